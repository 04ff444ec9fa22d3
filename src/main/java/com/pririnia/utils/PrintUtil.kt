/*
 * Starts system print jobs, for a bitmap through androidx PrintHelper or for a PDF through
 * PrintManager with PdfDocumentAdapter. Callers use a lazily created shared instance. Each job
 * name ends in the current time in milliseconds, so repeated jobs get distinct names. Exceptions
 * are printed and not passed on, so callers get no signal of failure.
 */
package com.pririnia.utils

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.print.PrintDocumentAdapter
import android.print.PrintManager
import androidx.print.PrintHelper

internal class PrintUtil {
    fun doPhotoPrint(
        mContext: Context,
        bitmap: Bitmap
    ) {
        try {
            val photoPrinter = PrintHelper(mContext)
            // Fit mode scales the bitmap so the whole image fits on the page.
            photoPrinter.scaleMode = PrintHelper.SCALE_MODE_FIT
            photoPrinter.printBitmap(
                "print image" + System.currentTimeMillis(),
                bitmap
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun doPdfPrint(
        context : Context,
        filePath: String
    ) {
        try {
            val printManager: PrintManager = context.getSystemService(Context.PRINT_SERVICE) as PrintManager

            // The named argument leaves uri null, so the adapter reads from the file path.
            val printAdapter: PrintDocumentAdapter = PdfDocumentAdapter(context, filePath = filePath)

            printManager!!.print("Document_" + System.currentTimeMillis(), printAdapter, null)

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun doPdfPrintUri(
        context : Context,
        fileUri: Uri
    ) {
        try {
            val printManager: PrintManager = context.getSystemService(Context.PRINT_SERVICE) as PrintManager

            // Here only the Uri is set, and the adapter opens it through the content resolver.
            val printAdapter: PrintDocumentAdapter = PdfDocumentAdapter(context, uri = fileUri)

            printManager!!.print("Document_" + System.currentTimeMillis(), printAdapter, null)

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    companion object {
        internal var self: PrintUtil? = null

        fun getInstance(): PrintUtil {
            if (self == null) {
                self = PrintUtil()
            }
            return self!!
        }
        /**
         * The property delegates to getInstance. The JVM name keeps its getter from clashing with
         * the getInstance function.
         */
        @get:JvmName("instanceProperty") val instance: PrintUtil get() = getInstance()
    }
}
