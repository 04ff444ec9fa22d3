/*
 * Handles the outcome of a Glide bitmap load for a full-screen attachment. On either outcome it
 * hides the progress bar and clears the attachment from the fragment's pending-download list. On
 * success it also hands the bitmap to FileSaveTask to be written into the given file.
 */
package com.pririnia.main.other

import android.graphics.Bitmap
import android.widget.ProgressBar

import com.pririnia.extensions.hideAzView
import com.pririnia.main.thread.messagemodel.AttachmentModel
import com.pririnia.utils.FileSaveTask
import com.pririnia.utils.SelectImageUtility
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

import java.io.File

class BitmapRequestListener(
    private val progressbar: ProgressBar,
    private val fragment: FullScreenImageActivity.AttachmentFragment,
    private val msgAttachmentData: AttachmentModel,
    private val resourceFile: File?
) : RequestListener<Bitmap> {

    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<Bitmap>,
        isFirstResource: Boolean
    ): Boolean {
        progressbar.hideAzView()
        fragment.selectImageUtility?.removeFromDownloadPendingList(msgAttachmentData.attachment)
        // Returning false leaves Glide to apply its own failure handling to the target.
        return false
    }

    override fun onResourceReady(
        resource: Bitmap,
        model: Any,
        target: Target<Bitmap>?,
        dataSource: DataSource,
        isFirstResource: Boolean
    ): Boolean {
        progressbar.hideAzView()
        // With no destination file the bitmap is only displayed, so nothing is saved and the
        // pending entry keyed by the model remains.
        if (model != null && resourceFile != null) {
            // Save the downloaded file
            FileSaveTask(resourceFile, msgAttachmentData, null).execute(resource)
            // Remove from pending downloads
            fragment.selectImageUtility?.removeFromDownloadPendingList(model.toString())
        }
        return false
    }
}
