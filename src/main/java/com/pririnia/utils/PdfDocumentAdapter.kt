/*
 * Feeds an existing PDF to the Android print framework byte for byte, reading from a content Uri
 * or else from a file path. onLayout does no pagination: it reports a document of unknown page
 * count, marked as changed. onWrite copies the source into the destination descriptor in 1 KB
 * chunks and checks for cancellation between chunks. It reports all pages, whatever page ranges
 * were requested. A Uri takes precedence when both sources are given.
 */
package com.pririnia.utils

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.os.CancellationSignal
import android.os.ParcelFileDescriptor
import android.print.PageRange
import android.print.PrintAttributes
import android.print.PrintDocumentAdapter
import android.print.PrintDocumentInfo
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.InputStream

class PdfDocumentAdapter(
    private val context: Context,
    private val uri: Uri? = null,  // Allow null
    private val filePath: String? = null
) : PrintDocumentAdapter() {

    override fun onLayout(
        oldAttributes: PrintAttributes?,
        newAttributes: PrintAttributes?,
        cancellationSignal: CancellationSignal?,
        callback: LayoutResultCallback?,
        extras: Bundle?
    ) {
        // Cancellation is honoured only before layout starts.
        if (cancellationSignal?.isCanceled == true) {
            callback?.onLayoutCancelled()
            return
        }

        // Every job uses this fixed document name.
        val info = PrintDocumentInfo.Builder("MyPDFFile.pdf")
            .setContentType(PrintDocumentInfo.CONTENT_TYPE_DOCUMENT)
            .setPageCount(PrintDocumentInfo.PAGE_COUNT_UNKNOWN)
            .build()

        // Passing true marks the layout as changed, so the framework requests a write.
        callback?.onLayoutFinished(info, true)
    }


    override fun onWrite(
        pages: Array<PageRange>,
        destination: ParcelFileDescriptor,
        cancellationSignal: CancellationSignal,
        callback: WriteResultCallback
    ) {
        try {
            val inputStream: InputStream = when {
                // openInputStream can return null, and that falls through to onWriteFailed.
                uri != null -> context.contentResolver.openInputStream(uri)
                filePath != null -> FileInputStream(filePath)
                else -> null
            } ?: run {
                callback.onWriteFailed("Unable to open input stream.")
                return
            }

            val outputStream = FileOutputStream(destination.fileDescriptor)
            val buffer = ByteArray(1024)
            var bytesRead: Int

            try {
                // Copy until end of input or until the job is cancelled
                while (inputStream.read(buffer).also { bytesRead = it } >= 0 && !cancellationSignal.isCanceled) {
                    outputStream.write(buffer, 0, bytesRead)
                }
            } finally {
                // The nested finally still closes the output stream if closing the input stream
                // throws.
                try {
                    inputStream.close()
                } finally {
                    outputStream.close()
                }
            }
            if (cancellationSignal.isCanceled) {
                callback.onWriteCancelled()
                return
            }
            // The requested pages are ignored, and the whole file is reported as written.
            callback.onWriteFinished(arrayOf(PageRange.ALL_PAGES))
        } catch (e: Exception) {
            // Open, read and write failures, such as a missing file, are reported here with the
            // exception message.
            callback.onWriteFailed(e.message)
        }
    }

}
