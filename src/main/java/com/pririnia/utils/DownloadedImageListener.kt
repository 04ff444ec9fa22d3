/*
 * Observes a Glide bitmap download for a message attachment. On either outcome it hides the
 * progress bar, sets the image's scale type and removes the request model's string form from the
 * utility's pending-download list. On success the bitmap is written to resourceFile by
 * FileSaveTask, which also receives the attachment and the status listener. On failure the status
 * listener, if present, is sent the FAILED ordinal. Both callbacks return false, so Glide still
 * delivers the result or error to its target.
 */
package com.pririnia.utils

import android.graphics.Bitmap
import android.widget.ImageView
import android.widget.ProgressBar
import com.pririnia.extensions.hideAzView
import com.pririnia.main.interfaces.thread.AttachmentDownloadStatusListener
import com.pririnia.main.thread.messagemodel.AttachmentModel
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import java.io.File

class DownloadedImageListener(
    private val progressbar: ProgressBar,
    private val imageView: ImageView,
    private val utility: SelectImageUtility,
    private val attachmentDownloadStatusListener: AttachmentDownloadStatusListener?,
    private val messageAttachmentData: AttachmentModel?,
    private val resourceFile: File?
) : RequestListener<Bitmap> {

    override fun onResourceReady(
        resource: Bitmap,
        model: Any,
        target: Target<Bitmap>,
        dataSource: DataSource, isFirstResource: Boolean
    ): Boolean {
        progressbar.hideAzView()
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        if (model != null) {
            // The model's toString is the key into the pending list, so it must match the key used
            // when the entry was added.
            utility.removeFromDownloadPendingList(model.toString())
            AzLog.logI(
                utility.TAG,
                "loadImageFromUrl--resourceFile - $resourceFile"
            )
            val fileSaveTask =
                FileSaveTask(resourceFile, messageAttachmentData, attachmentDownloadStatusListener)
            fileSaveTask.execute(resource)
        }
        return false
    }

    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<Bitmap>,
        isFirstResource: Boolean
    ): Boolean {
        progressbar.hideAzView()
        imageView.scaleType = ImageView.ScaleType.CENTER_INSIDE
        if (model != null) {
            utility.removeFromDownloadPendingList(model.toString())
        }
        if (null != attachmentDownloadStatusListener) {
            attachmentDownloadStatusListener.downloadStatus(
                messageAttachmentData,
                Constants.DownloadStateData.FAILED.ordinal
            )
        }
        return false
    }

}
