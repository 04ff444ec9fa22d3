/*
 * Observes a Glide GIF load for a message attachment, hiding the progress bar and logging the
 * attachment id on either outcome. When the GIF is ready, the attachment's download_state is
 * FAILED or NOT_COMPLETED, and utility.common reports the device online, it starts a
 * FileDownloadTask with resourceFile's path, passing on the views and listener it was given. Both
 * callbacks return false, leaving Glide to deliver the result to its target.
 */
package com.pririnia.utils

import android.os.AsyncTask
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import com.pririnia.extensions.hideAzView
import com.pririnia.main.interfaces.thread.AttachmentDownloadStatusListener
import com.pririnia.main.thread.messagemodel.AttachmentModel
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import java.io.File

class GifDownloadListener(
    private val progressbar: ProgressBar,
    private val utility: SelectImageUtility,
    private val messageAttachmentData: AttachmentModel,
    private val resourceFile: File,
    private val imageView: ImageView?,
    private val ivPlay: ImageView?,
    private val flImageLayout: FrameLayout?,
    private val attachmentDownloadStatusListener: AttachmentDownloadStatusListener?
) : RequestListener<GifDrawable> {

    override fun onResourceReady(
        resource: GifDrawable,
        model: Any,
        target: Target<GifDrawable>,
        dataSource: DataSource, isFirstResource: Boolean
    ): Boolean {
        progressbar.hideAzView()
        AzLog.logI(utility.TAG, "GIF_DOWNLOAD RESOURCE READY -" + messageAttachmentData.id)
        AzLog.logI(utility.TAG, "GIF_DOWNLOAD resourceFile.path -" + resourceFile.path)
        // download_state stores ordinals of Constants.DownloadStateData, so it is compared against
        // ordinal values; a null state or any other state skips the download.
        if (null != messageAttachmentData.download_state && (messageAttachmentData.download_state == Constants.DownloadStateData.FAILED.ordinal
                    || messageAttachmentData.download_state == Constants.DownloadStateData.NOT_COMPLETED.ordinal)
        ) {
            if (utility.common.isOnline(false)) {
                @Suppress("DEPRECATION") val fileDownloadTask = FileDownloadTask(
                    progressbar,
                    imageView,
                    ivPlay,
                    messageAttachmentData,
                    flImageLayout,
                    attachmentDownloadStatusListener
                )
                // executeOnExecutor with THREAD_POOL_EXECUTOR lets this task run in parallel with
                // other AsyncTasks instead of queuing on the default serial executor.
                fileDownloadTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, resourceFile.path)
            }
        }
        return false
    }

    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<GifDrawable>,
        isFirstResource: Boolean
    ): Boolean {
        progressbar.hideAzView()
        AzLog.logI(utility.TAG, "GIF_DOWNLOAD FAILED " + messageAttachmentData.id)
        return false
    }

}
