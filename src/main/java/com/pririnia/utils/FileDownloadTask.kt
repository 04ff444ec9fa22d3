/*
 * Downloads one attachment's file in the background, then updates its stored model and the views
 * that show it. The constructor reads the attachment URL from the model and, when online, stores a
 * RUNNING state in a Realm transaction. doInBackground takes the target path as its first
 * parameter and streams the URL into a ".temp" sibling, which takes the target's name only if the
 * byte count reaches the declared length. It returns the COMPLETED or FAILED ordinal as a string,
 * which onPostExecute compares to choose what to report, store and draw, before it clears the
 * pending entry and sends a local broadcast.
 */
package com.pririnia.utils

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.pdf.PdfRenderer
import android.net.Uri
import android.os.AsyncTask
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.core.content.ContextCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.pririnia.ApplicationClass
import com.pririnia.R
import com.pririnia.extensions.addCustomHeader
import com.pririnia.extensions.hideAzView
import com.pririnia.extensions.showAzView
import com.pririnia.main.interfaces.thread.AttachmentDownloadStatusListener
import com.pririnia.main.thread.ThreadUtility.ATTACHMENT_TYPE
import com.pririnia.main.thread.messagemodel.AttachmentModel
import com.pririnia.realm.ModelProvider
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import java.io.File
import java.io.FileOutputStream
import java.net.HttpURLConnection
import java.net.URL

class FileDownloadTask(
    private val progressBar: ProgressBar?,
    private val imageView: ImageView?,
    private val ivPlay: ImageView?,
    private val mAttachmentModel: AttachmentModel?,
    private val flImageLayout: FrameLayout?,
    private val attachmentDownloadStatusListener: AttachmentDownloadStatusListener?,
    private val isPDFPreviewEnable: Boolean = false
) : AsyncTask<String, Int, String>() {
    /**
     * Assigned from params[0] in doInBackground and read in onPostExecute. It stays null when the
     * task fails early because it was offline at construction, and then the model update is
     * skipped.
     */
    var filePath: File? = null
    var TAG: String? = FileDownloadTask::class.simpleName
    private var common = Common.self
    /**
     * Copied from the model's attachment URL. If the model or its attachment is null, this stays
     * null and the check in doInBackground goes down the path that reports COMPLETED without
     * downloading.
     */
    private var path: String? = null
    /**
     * Resampled only in init, when the model has an attachment. Otherwise it keeps its default of
     * true.
     */
    var isOnline: Boolean = true

    /**
     * Marks the model RUNNING as soon as the task is built, when online. Connectivity is sampled
     * here once, before execute() is called.
     */
    init {
        if (mAttachmentModel?.attachment != null) {
            path = mAttachmentModel?.attachment
            isOnline = common.isOnline(false)
            // RUNNING is written only when online, so an offline task leaves the stored state
            // unchanged and later reports FAILED.
            if (isOnline) ModelProvider.get().mRealmModule.runTransaction {
                mAttachmentModel?.download_state =
                    Constants.DownloadStateData.RUNNING.ordinal
            }
        }
    }

    override fun onPreExecute() {
        super.onPreExecute()
        AzLog.logI(TAG, "=onPreExecute=")
    }

    override fun doInBackground(vararg params: String): String? {
        // Returning here happens before filePath is assigned, which is why onPostExecute finds
        // filePath null and does not touch the stored model.
        if (!isOnline) return "" + Constants.DownloadStateData.FAILED.ordinal
        var downloadState = Constants.DownloadStateData.RUNNING.ordinal
        this.filePath = File(params[0])

        // The download goes to a sibling file, for example "/dir/a.pdf" goes to "/dir/a.pdf.temp".
        // A partial transfer therefore never occupies the final name that the size check below
        // inspects.
        val tempFile = File(filePath?.path + ".temp")

        // Creates the parent directory before any stream is opened on the temp file inside it.
        common.dirChecker(filePath?.parent!!)
        try {
            // An existing file of at least 1024 bytes counts as already downloaded. A 500-byte
            // leftover fails this test and is fetched again.
            if (filePath == null || (filePath?.exists() == true && filePath!!.length() >= 1024) || common.isStringEmpty(
                    path
                )
            ) {
                downloadState = Constants.DownloadStateData.COMPLETED.ordinal
            } else {
                AzLog.logI(TAG, "==url download==" + path)
                AzLog.logI(TAG, "==filePath?.path==" + filePath?.path)
                // Connectivity is checked a second time here, because the state sampled in init
                // may have changed before the task ran.
                if (common.isOnline(false)) {
                    val url = URL(path!!)
                    val urlConnection = url.openConnection() as HttpURLConnection
                    // The custom headers must be added before inputStream is read, since reading
                    // it opens the connection and after that no more headers can be set.
                    urlConnection.addCustomHeader()

                    var total: Long = 0
                    var lengthOfFile: Long = -1
                    try {
                        urlConnection.inputStream.use { input ->
                            FileOutputStream(tempFile.path).use { output ->
                                lengthOfFile = urlConnection.getHeaderField("Content-Length")?.toLongOrNull() ?: -1

                                val data = ByteArray(1024)
                                var count: Int = input.read(data)
                                while (count != -1) {
                                    total += count
                                    // Percent of the declared length. For example, 512 bytes read
                                    // of 2048 publishes 25.
                                    publishProgress(((total * 100) / (lengthOfFile)).toInt())
                                    output.write(data, 0, count)
                                    count = input.read(data)
                                }
                                output.flush()
                            }
                        }
                    } finally {
                        // Disconnects whether the copy finished or threw, so a failed read still
                        // releases the connection before the outer catch deletes the temp file.
                        urlConnection.disconnect()
                    }
                    AzLog.logI(TAG, "==Download total" + total + " ----- lengthOfFile " + lengthOfFile + "==")

                    // A download is accepted when it reaches the declared length. When no length
                    // is declared (-1), a completed read is accepted.
                    if (total >= lengthOfFile) {
                        // The old target, such as a leftover under 1024 bytes, is removed first so
                        // the temp file can take its name.
                        if (filePath?.exists() == true) {
                            filePath?.delete()
                        }
                        downloadState = Constants.DownloadStateData.COMPLETED.ordinal
                        tempFile.renameTo(filePath)
                        AzLog.logI(
                            TAG,
                            "==COMPLETED---rename--tempFile---" + tempFile.absoluteFile + "--filePath--" + filePath?.absoluteFile + "=="
                        )
                        return "" + downloadState
                    } else {
                        // A short transfer, for example 3000 of 4096 bytes, discards the temp file
                        // so the next attempt starts from zero.
                        tempFile.delete()
                        AzLog.logI(TAG, "==FAILED--Partial download detected. Temp file deleted==")
                        return "" + Constants.DownloadStateData.FAILED.ordinal
                    }

                } else {
                    AzLog.logI(TAG, "==OFFLINE==")
                    downloadState = Constants.DownloadStateData.FAILED.ordinal
                    return "" + downloadState
                }
            }
        } catch (e: Exception) {
            // Any exception from the URL, the connection or file I/O ends here. The temp file is
            // removed and FAILED is returned.
            common.showExceptionLog(e)
            tempFile.delete()
            AzLog.logI(TAG, "==FAILED--Partial download detected. Temp file deleted==")
            return "" + Constants.DownloadStateData.FAILED.ordinal
        }
        // Reached only by the early COMPLETED branch above, because every download branch returns
        // on its own.
        return "" + downloadState
    }

    override fun onProgressUpdate(vararg progress: Int?) {
    }

    /**
     * Runs on the main thread. Only a result equal to the COMPLETED ordinal string counts as
     * success; any other string is treated as FAILED.
     */
    override fun onPostExecute(result: String) {
        try {
            AzLog.logI(TAG, "=onPostExecute==result=" + result)
            // The spinner is hidden before the null-model check, so it disappears even when
            // nothing else is updated.
            progressBar?.hideAzView()
            if (mAttachmentModel == null) {
                AzLog.logD(TAG, "=mAttachmentModel--is null==")
                return
            }
            val attachmentType = mAttachmentModel.attachmentType
            val attachment = mAttachmentModel.attachment
            // The listener hears the outcome before the stored model is changed below.
            attachmentDownloadStatusListener?.downloadStatus(
                mAttachmentModel,
                if (result.equals("" + Constants.DownloadStateData.COMPLETED.ordinal))
                    Constants.DownloadStateData.COMPLETED.ordinal
                else
                    Constants.DownloadStateData.FAILED.ordinal
            )
            if (filePath != null) {
                ModelProvider.get().mRealmModule.runTransaction {
                    mAttachmentModel?.fullPath = filePath?.absolutePath
                    // The type id is derived by parsing the attachment URL, and it falls back to 0
                    // when there is no attachment.
                    mAttachmentModel?.attachmentTypeId =
                        if (mAttachmentModel.attachment == null) 0 else SelectImageUtility.self.getAttachmentTypefromURI(
                            Uri.parse(mAttachmentModel.attachment),
                            mAttachmentModel?.attachment
                        ).value
                    mAttachmentModel?.download_state =
                        if (result.equals("" + Constants.DownloadStateData.COMPLETED.ordinal, ignoreCase = true)
                        ) Constants.DownloadStateData.COMPLETED.ordinal else Constants.DownloadStateData.FAILED.ordinal
                    // The fields are set inside the transaction in every case, but models marked
                    // isFromPDF are not passed to insertOrUpdate.
                    if (mAttachmentModel?.isFromPDF != true) mAttachmentModel?.realm?.insertOrUpdate(mAttachmentModel)
                }
            } else {
                AzLog.logI(TAG, "=filePath==is null==")
            }
            AzLog.logD(
                TAG,
                "=attachmentType--" + attachmentType.value + "=="
            )
            // The play icon is hidden for every type and shown again only for video.
            ivPlay?.hideAzView()
            // Video and GIF attachments only get the accent background. No image is loaded into
            // imageView for them.
            if (attachmentType == ATTACHMENT_TYPE.VIDEO || attachmentType == ATTACHMENT_TYPE.GIF) {
                if (attachmentType == ATTACHMENT_TYPE.VIDEO) {
                    ivPlay?.showAzView()
                    flImageLayout?.setBackgroundColor(
                        ContextCompat.getColor(
                            ApplicationClass.self,
                            R.color.primary_accent
                        )
                    )
                } else {
                    flImageLayout?.setBackgroundColor(
                        ContextCompat.getColor(
                            ApplicationClass.self,
                            R.color.primary_accent
                        )
                    )
                }
            } else if (imageView != null) {
                // Other types show the type's download-complete icon, centered. A PDF preview
                // below may replace it.
                Glide.with(ApplicationClass.self)
                    .load(
                        attachmentType.getDownloadCompleteImageId(
                            ApplicationClass.self
                        )
                    )
                    .apply(RequestOptions().centerInside())
                    .into(imageView)
                imageView.scaleType = ImageView.ScaleType.CENTER_INSIDE
                // The preview needs all three conditions: a path, the PDF type and the preview
                // flag. It is also skipped if the file is missing, for example after a failed
                // download.
                if (filePath != null && attachmentType == ATTACHMENT_TYPE.PDF && isPDFPreviewEnable) {
                    if (filePath!!.exists()) {
                        val mFileDescriptor =
                            ApplicationClass.self.contentResolver.openFileDescriptor(
                                Uri.fromFile(filePath),
                                "r"
                            )
                        mFileDescriptor?.use {
                            try {
                                // This is the PdfRenderer we use to render the PDF.
                                mFileDescriptor.let {
                                    // The renderer owns the descriptor while it is open. The page
                                    // and then the renderer are closed in finally blocks, in that
                                    // order, as PdfRenderer allows only one open page at a time.
                                    val pdfRenderer = PdfRenderer(it)
                                    try {
                                        val currentPage: Int = 0
                                        pdfRenderer.openPage(currentPage).let { currentPage ->
                                            try {
                                                // The bitmap matches the page's own width and height
                                                // in points, so large pages produce large bitmaps.
                                                val bitmap = Bitmap.createBitmap(
                                                    currentPage.width,
                                                    currentPage.height,
                                                    Bitmap.Config.ARGB_8888
                                                )
                                                val can = Canvas(bitmap)
                                                can.drawColor(Color.WHITE)
                                                can.drawBitmap(bitmap, 0f, 0f, null)

                                                // bitmap is pdf's image
                                                currentPage.render(
                                                    bitmap,
                                                    null,
                                                    null,
                                                    PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY
                                                )
                                                // A render wider than 20 pixels replaces the icon
                                                // and switches to crop scaling so the page fills the
                                                // frame.
                                                if (bitmap != null && bitmap.width > 20) {
                                                    AzLog.logD(ApplicationClass.self.TAG, "PDF View --SET--bitmap")
                                                    imageView.scaleType = ImageView.ScaleType.CENTER_CROP
                                                    imageView.setImageBitmap(bitmap)
                                                }
                                            } finally {
                                                currentPage.close()
                                            }
                                        }
                                    } finally {
                                        pdfRenderer.close()
                                    }
                                }
                            } catch (e: Exception) {
                                // A failed render falls back to the same centered icon that was
                                // loaded before the preview attempt.
                                e.printStackTrace()

                                Glide.with(ApplicationClass.self)
                                    .load(
                                        attachmentType.getDownloadCompleteImageId(
                                            ApplicationClass.self
                                        )
                                    )
                                    .apply(RequestOptions().centerInside())
                                    .into(imageView)
                                imageView.scaleType = ImageView.ScaleType.CENTER_INSIDE
                            }
                        }
                    } else {
                        AzLog.logD(TAG, "=Not exist - filePath ${filePath}==")
                    }
                } else {
                    AzLog.logD(TAG, "=--else--x-PDF--x-filePath----x-isPDFPreviewEnable ${isPDFPreviewEnable}==")
                }
                // Types that show an image, including PDF with or without a preview, get a white
                // background.
                flImageLayout?.setBackgroundColor(
                    ContextCompat.getColor(
                        ApplicationClass.self,
                        R.color.white
                    )
                )
            } else {
                AzLog.logD(TAG, "=imageview null==")
                flImageLayout?.setBackgroundColor(
                    ContextCompat.getColor(
                        ApplicationClass.self,
                        R.color.white
                    )
                )
            }
            // This runs after every view update in the try block. If an earlier step throws, the
            // outer catch skips it along with the broadcast.
            SelectImageUtility.self.removeFromDownloadPendingList(attachment)
            // The DOWNLOADED extra is true whether the result was COMPLETED or FAILED. The
            // broadcast is sent only when currentClass is non-null, because that context is used
            // to get the LocalBroadcastManager.
            Intent(Constants.PUSH_ACTION.PDF_CENTER.pushKeyName).apply {
                putExtra(
                    Constants.INTENT_KEY.DOWNLOADED,
                    true
                )
                try {
                    ApplicationClass.self.currentClass?.let {
                        LocalBroadcastManager.getInstance(it).sendBroadcast(this)
                    }
                } catch (e: Exception) {
                    AzLog.logE(TAG, "=Exception==" + e.message)
                    common.showExceptionLog(e)
                }
            }
        } catch (e: Exception) {
            // Failures in model or view updates are logged here instead of propagating, and the
            // steps after the failing one are skipped.
            AzLog.logE(TAG, "=Exception==" + e.message)
            common.showExceptionLog(e)
        }
    }

}
