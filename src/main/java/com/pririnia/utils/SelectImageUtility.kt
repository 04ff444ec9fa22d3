/*
 * Picks, resolves and previews chat attachments: it launches gallery, document and camera pickers,
 * turns the returned Uris into file paths, and shows images, GIFs, videos and first PDF pages in
 * ImageViews through Glide and PdfRenderer. The camera launchers store the Uri of a newly inserted
 * MediaStore row in imageUri, and setCameraGalleryImage and getUriFromIntentData read it back
 * later, so a capture result must reach the same instance that started the capture. Path
 * resolution runs through getPath or getPathFile, which choose by Uri authority and scheme between
 * getDataColumn queries, environment-based storage paths and byte copies into cache or internal
 * storage. loadImageFromUrl records each attachment URL it starts loading in downloadPendingList.
 * The companion object lazily creates one shared instance.
 */
package com.pririnia.utils

import android.app.Activity
import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.pdf.PdfRenderer
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.AsyncTask
import android.os.Build
import android.provider.DocumentsContract
import android.provider.MediaStore
import android.provider.OpenableColumns
import android.text.TextUtils
import android.webkit.MimeTypeMap
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar

import androidx.activity.result.ActivityResultLauncher
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import com.pririnia.ApplicationClass
import com.pririnia.R
import com.pririnia.extensions.hideAzView
import com.pririnia.extensions.isImageTypeExtension
import com.pririnia.extensions.showAzView
import com.pririnia.main.interfaces.thread.AttachmentDownloadStatusListener
import com.pririnia.main.thread.ThreadUtility.ATTACHMENT_TYPE
import com.pririnia.main.thread.messagemodel.AttachmentModel
import com.pririnia.utils.Constants.DownloadStateData
import com.pririnia.utils.Constants.REQUEST_CODE
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target

import org.jetbrains.anko.doAsync
import org.jetbrains.anko.onComplete

import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.net.URLDecoder
import java.net.URLEncoder
import java.util.Locale
import java.util.regex.Pattern

/**
 * Open so subclasses can override getResizedBitmap, getPathFile and isWhatsAppFile. An instance
 * keeps pick state between launching a picker and handling its result: pickCodeForFileOrPhoto,
 * imageUri and localFilePath. It also keeps the pending-download list, which is a plain ArrayList
 * used without any locking.
 */
open class SelectImageUtility {
    /**
     * Read from the runtime class, so a subclass logs under its own simple name rather than under
     * SelectImageUtility.
     */
    var TAG: String = javaClass.simpleName
    val common: Common = Common.self

    private val imageMaxSize = 5000
    /**
     * Chooses the picker that loadPickPDFOrPhotoGallery opens. RESULT_LOAD_PDF and
     * RESULT_LOAD_PDF_2 open the PDF picker, and any other value, the default included, opens the
     * image gallery. The Int overloads also use this value as the request code, so the result
     * handler sees the same code.
     */
    var pickCodeForFileOrPhoto = REQUEST_CODE.RESULT_LOAD_IMG_GALLERY
    private val downloadPendingList: ArrayList<String>
    /**
     * Set by the camera launchers to the MediaStore row that the camera app writes into. The
     * camera branch of setCameraGalleryImage(Intent) and getUriFromIntentData read it back, and
     * the PDF branch uses it as a fallback. Most launchers reset it to null first, so a Uri from
     * an earlier capture is not reused.
     */
    var imageUri: Uri? = null
    /**
     * Destination file of the most recent writeFileContent copy; each successful call overwrites
     * it.
     */
    var localFilePath: File? = null


    init {

        this.downloadPendingList = ArrayList()
    }

    /**
     * Plain contains check, so the lookup is a linear scan by string equality over the URLs added
     * so far.
     */
    fun isDownloadPending(url: String?): Boolean {
        return downloadPendingList.contains(url)
    }

    /**
     * Skips empty and duplicate URLs, so each URL is stored at most once and the single remove in
     * removeFromDownloadPendingList clears it entirely.
     */
    fun addDownloadPendingList(url: String?) {
        if (!common.isStringEmpty(url) && !downloadPendingList.contains(url))
            downloadPendingList.add(url!!)
    }

    /**
     * Removing an absent URL changes nothing, so calling this twice for the same URL is harmless.
     */
    fun removeFromDownloadPendingList(url: String?) {
        if (downloadPendingList.contains(url))
            downloadPendingList.remove(url)
    }

    /**
     * Reads only: it queries the MediaStore DATA column for the given Uri and returns the first
     * row's path, or null when the cursor has no rows. If the resolver returns a null cursor, the
     * `!!` throws a NullPointerException. A missing DATA column makes getColumnIndexOrThrow throw.
     * In both cases the finally block still closes any cursor before the exception propagates.
     */
    fun saveOriginalImage(activity: Activity, imageUri: Uri): String? {
        val column = arrayOf(MediaStore.Images.Media.DATA, MediaStore.Images.Media._ID)
        var cursor: Cursor? = null
        var fileUrl: String? = null
        try {
            cursor = activity.contentResolver.query(imageUri, column, null, null, null)
            val column_index_data =
                    cursor!!.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
            // An empty result yields null, and the camera branches and setDefaultOrientation
            // respond to null by retrying through getPath.
            fileUrl = if (cursor.getCount() > 0 && cursor.moveToFirst()) {
                cursor.getString(column_index_data)
            } else {
                null
            }
        } finally {
            cursor?.close()
        }
        return fileUrl
    }

    /**
     * Clears imageUri before opening the picker, so a capture Uri left from an earlier camera
     * launch cannot be mistaken for this pick's result. The picker is chosen from
     * pickCodeForFileOrPhoto, which is also passed on as the request code.
     */
    fun loadPickPDFOrPhotoGallery(activity: Activity) {
        imageUri = null
        when (pickCodeForFileOrPhoto) {
            REQUEST_CODE.RESULT_LOAD_PDF, REQUEST_CODE.RESULT_LOAD_PDF_2 -> loadPDFfromGallery(activity, pickCodeForFileOrPhoto)
            else -> loadImagefromGallery(activity, pickCodeForFileOrPhoto)
        }
    }

    /**
     * Launcher-based counterpart: the picker is chosen by the same codes, but each
     * ActivityResultLauncher carries its own callback, so no request code is passed.
     */
    fun loadPickPDFOrPhotoGallery(
        activity: Activity,
        galleryLauncher: ActivityResultLauncher<String>,
        pdfLauncher: ActivityResultLauncher<String>
    ) {
        imageUri = null
        when (pickCodeForFileOrPhoto) {
            REQUEST_CODE.RESULT_LOAD_PDF, REQUEST_CODE.RESULT_LOAD_PDF_2 -> loadPDFfromGallery(activity, pdfLauncher)
            else -> loadImagefromGallery(activity, galleryLauncher)
        }
    }

    /**
     * ACTION_PICK on the external images collection; EXTRA_LOCAL_ONLY asks the picker for items
     * already on the device. The chosen Uri arrives in onActivityResult under requestCode.
     */
    fun loadImagefromGallery(activity: Activity, requestCode: Int) {
        imageUri = null
        val intent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
        intent.putExtra(Intent.EXTRA_LOCAL_ONLY, true)
        activity.startActivityForResult(intent, requestCode)
    }

    fun loadImagefromGallery(activity: Activity, galleryLauncher: ActivityResultLauncher<String>) {
        galleryLauncher.launch("image/*")
    }

    fun loadPDFfromGallery(activity: Activity, requestCode: Int) {
        imageUri = null
        val intent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
        // Intent.setType clears the data Uri passed to the constructor, and the next line swaps
        // the action to GET_CONTENT. The intent therefore ends up as a plain "application/pdf"
        // content request rather than a pick from the images collection.
        intent.type = "application/pdf"
        intent.action = Intent.ACTION_GET_CONTENT
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
        // The read and write grant flags are added before launch, and EXTRA_LOCAL_ONLY limits the
        // picker to content already stored on the device.
        intent.putExtra(Intent.EXTRA_LOCAL_ONLY, true)
        activity.startActivityForResult(
            intent,
            requestCode
        )
    }

    /**
     * The contract behind pdfLauncher receives only the MIME string; imageUri is left unchanged.
     */
    fun loadPDFfromGallery(activity: Activity, pdfLauncher: ActivityResultLauncher<String>) {
        pdfLauncher.launch("application/pdf")
    }

    /**
     * Inserts an empty MediaStore image row titled with the current timestamp plus ".jpg", then
     * passes its Uri as EXTRA_OUTPUT, so the camera app writes the full-size photo into that row.
     * The Uri stays in imageUri for the result handler.
     */
    fun loadImagefromCamera(activity: Activity, requestCode: Int) {
        ApplicationClass.self.enableDisableVideoPreview(true)
        imageUri = null
        val fileName =
            common.currentTimestamp.toString() + ".jpg"

        val values = ContentValues()
        values.put(MediaStore.Images.Media.TITLE, fileName)
        values.put(MediaStore.Images.Media.DESCRIPTION, "")
        // If insert returns null, imageUri stays null, and the camera branch of
        // setCameraGalleryImage(Intent) is skipped because that branch requires imageUri to be
        // non-null.
        imageUri =
            activity.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
        val cameraintent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        cameraintent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri)
        activity.startActivityForResult(cameraintent, requestCode)
    }

    /**
     * Same row insertion as the Int overload; the TakePicture-style launcher receives the Uri
     * directly.
     */
    fun loadImagefromCamera(activity: Activity, cameraLauncher: ActivityResultLauncher<Uri>) {
        ApplicationClass.self.enableDisableVideoPreview(true)
        imageUri = null
        val fileName =
            common.currentTimestamp.toString() + ".jpg"

        val values = ContentValues()
        values.put(MediaStore.Images.Media.TITLE, fileName)
        values.put(MediaStore.Images.Media.DESCRIPTION, "")
        imageUri =
            activity.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
        // When insert returned null nothing is launched, so the launcher's callback never fires
        // for this attempt.
        imageUri?.let { cameraLauncher.launch(it) }
    }

    /**
     * Fragment variant: starting from the fragment sends the result to the fragment's
     * onActivityResult rather than the activity's. The row is inserted through the host activity's
     * resolver.
     */
    fun loadImagefromCamera(mFragment: Fragment, requestCode: Int) {
        ApplicationClass.self.enableDisableVideoPreview(true)
        imageUri = null
        val fileName =
            common.currentTimestamp.toString() + ".jpg"

        val values = ContentValues()
        values.put(MediaStore.Images.Media.TITLE, fileName)
        values.put(MediaStore.Images.Media.DESCRIPTION, "")
        imageUri = mFragment.requireActivity().contentResolver.insert(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
            values
        )
        val cameraintent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        cameraintent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri)
        mFragment!!.startActivityForResult(cameraintent, requestCode)
    }

    /**
     * Handles an onActivityResult for the gallery, camera or PDF request codes. It resolves a
     * local file path for the pick, previews it in ivMessageAttachment when one is given, stores
     * the path as the view's tag under the view's id, and returns the path. Any other request
     * code, or a missing Intent or imageUri, skips every branch: the method still shows the view,
     * tags it and returns "". IOException from writeFileContent propagates to the caller.
     */
    @Throws(IOException::class)
    fun setCameraGalleryImage(
        activity: Activity, requestCode: Int, data: Intent?,
        ivMessageAttachment: ImageView?
    ): String? {
        val fallbackDrawable = R.drawable.ic_corrupt
        // Starting at "" rather than null matters at the end: the `fileUrl ?:
        // selectedImage!!.path` fallback only reaches `!!` when a branch set fileUrl to null.
        var fileUrl: String? = ""
        val options = RequestOptions()
            .error(fallbackDrawable)
            .fallback(fallbackDrawable)
            .centerCrop()

        var selectedImage: Uri? = null
        // Gallery branch; both gallery request codes are treated alike and need a non-null result
        // Intent.
        if ((requestCode == REQUEST_CODE.RESULT_LOAD_IMG_GALLERY || requestCode == REQUEST_CODE.RESULT_LOAD_IMG_GALLERY_2) && data != null) {
            val dataSyncDetails = ApplicationClass.self.dataSyncDetails
            // Null dataSyncDetails counts as 0 with minimize off, so no dialog appears. Otherwise
            // the notice shows while the count is below 2, and compressDialogCount + 1 is written
            // back for the current user. If dataSyncDetails reads back that stored count, a count
            // starting at 0 shows the notice on two picks (0, then 1) and stops at 2.
            val compressDialogCount: Int =
                    (dataSyncDetails?.compressDialogCount ?: 0).toInt()
            if ((dataSyncDetails?.compressDialogCount
                    ?: 0) < 2 && (dataSyncDetails?.isMinimizeEnable == true)
            ) {
                AppDialogs(activity).showAlertDialog("", activity.getString(R.string.msg_minimized_image), false)
                val usersDataSyncDetails = ApplicationClass.self.getUsersDataSyncDetails()
                usersDataSyncDetails?.setCompressDialogCount(Constants.USER_ID?.toLong(), compressDialogCount + 1)
                AppPreference.setUserDataSyncDetails(ApplicationClass.self, usersDataSyncDetails)

            }
            // The query asks for _ID, DATA and MIME_TYPE; filePathColumn[1] and [2] below refer to
            // DATA and MIME_TYPE by position.
            selectedImage = data.data
            val filePathColumn = arrayOf(MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA, MediaStore.Images.Media.MIME_TYPE)
            if (selectedImage != null) {
                val cursor = activity.contentResolver.query(selectedImage, filePathColumn, null, null, null)
                // The type first comes from the Uri (resolver type or extension). A non-null
                // MIME_TYPE from the MediaStore row replaces it.
                var filetype = getAttachmentTypefromURI(selectedImage, selectedImage.path)
                if (cursor != null) {
                    // With no row, fileUrl stays "" and the content is resolved below.
                    if (cursor.moveToFirst()) {
                        fileUrl = cursor.getString(cursor.getColumnIndexOrThrow(filePathColumn[1]))
                        val mimeType = cursor.getString(cursor.getColumnIndexOrThrow(filePathColumn[2]))
                        if (mimeType != null) {
                            filetype = getAttachementType(mimeType)
                        }
                    }
                    if (!cursor.isClosed) cursor.close()
                } else {
                    // Without a cursor, the Uri's own path stands in for the file path. For a
                    // content Uri this is the provider path, for example "/document/image:12".
                    fileUrl = selectedImage.path
                }
                // No DATA path found: on API 28 and above the content is copied into the app cache
                // by writeFileContent; below 28 getPathFile resolves or copies it using the
                // current screen's context.
                if (common.isStringEmpty(fileUrl)) {
                    fileUrl = if (Build.VERSION.SDK_INT >= 28) writeFileContent(selectedImage!!, activity)
                    else
                        getPathFile(ApplicationClass.self!!.currentClass, selectedImage)
                }
                // Images below API 28 load from the file path with a blocking progress dialog. The
                // listener dismisses the dialog on success and on failure. Returning false from
                // both callbacks lets Glide still deliver the bitmap or error drawable to the
                // target.
                if (filetype == ATTACHMENT_TYPE.IMAGE) {
                    if (ivMessageAttachment != null && Build.VERSION.SDK_INT < 28) {
                        common.progressDialogShow(activity, activity.getString(R.string.msg_wait), false)
                        Glide.with(activity)
                            .asBitmap()
                            .load(fileUrl)
                            .listener(object : RequestListener<Bitmap> {
                                override fun onResourceReady(resource: Bitmap, model: Any,
                                                             target: Target<Bitmap>, dataSource: DataSource,
                                                             isFirstResource: Boolean): Boolean {
                                    common.progressDialogDismiss()
                                    ivMessageAttachment?.setImageBitmap(resource)
                                    return false
                                }

                                override fun onLoadFailed(e: GlideException?, model: Any?,
                                                          target: Target<Bitmap>, isFirstResource: Boolean): Boolean {
                                    common.progressDialogDismiss()
                                    return false
                                }
                            })
                            .into(ivMessageAttachment)

                    } else {
                        // Reached on API 28 and above, or below 28 when there is no view. The full
                        // image is decoded once through a file descriptor as a readability check.
                        // Glide then loads the returned Uri, and only when that decode succeeded
                        // and a view exists.
                        AzLog.logD(TAG, "=selectedImage uri=$selectedImage")
                        val parcelFileDescriptor = activity.contentResolver?.openFileDescriptor(selectedImage, "r")
                        val fileDescriptor = parcelFileDescriptor?.fileDescriptor
                        val imageBitmap = BitmapFactory.decodeFileDescriptor(fileDescriptor)
                        parcelFileDescriptor?.close()
                        if (ivMessageAttachment != null && imageBitmap != null && data.data != null) {
                            Glide.with(activity).load(data.data).into(ivMessageAttachment)
                            AzLog.logD(TAG, "=imageBitmap-->width=" + imageBitmap.width + "srcImgPath = \n" + fileUrl)
                        }
                    }
                } else if (filetype == ATTACHMENT_TYPE.GIF) {
                    // GIFs below 28 are animated from the file path. On 28 and above the first
                    // frame is decoded from the result Uri, and Glide then loads the same Uri.
                    val requestOptions = RequestOptions()
                        .error(R.drawable.ic_corrupt)
                        .fallback(R.drawable.ic_corrupt)
                    if (ivMessageAttachment != null) {
                        if (Build.VERSION.SDK_INT < 28) {
                            Glide.with(activity).asGif().apply(requestOptions).load(fileUrl).into(ivMessageAttachment)
                        } else {
                            AzLog.logD(TAG, "=selectedImage uri=$selectedImage")
                            if (data.data != null) {
                                val parcelFileDescriptor = activity.contentResolver?.openFileDescriptor(data.data!!, "r")
                                val fileDescriptor = parcelFileDescriptor?.fileDescriptor
                                val imageBitmap = BitmapFactory.decodeFileDescriptor(fileDescriptor)
                                parcelFileDescriptor?.close()
                                if (data.data != null) {
                                    // The decoded still frame is shown at once, then replaced when
                                    // Glide's GIF load finishes.
                                    if (imageBitmap != null) ivMessageAttachment.setImageBitmap(imageBitmap)
                                    Glide.with(activity).load(data.data!!).into(ivMessageAttachment)
                                    AzLog.logD(TAG, "=imageBitmap-->width=" + imageBitmap?.width + "srcImgPath = \n" + fileUrl)
                                }
                            }
                        }
                    }
                } else if (ivMessageAttachment != null) {
                    if (Build.VERSION.SDK_INT < 28) {
                        Glide.with(activity).asGif().load(fileUrl).into(ivMessageAttachment)
                    } else {
                        AzLog.logD(TAG, "=selectedImage uri=$selectedImage")
                        if (data.data != null) {
                            Glide.with(activity).load(data.data!!).into(ivMessageAttachment)
                        }
                    }

                }
            }

        } else if ((requestCode == REQUEST_CODE.RESULT_LOAD_IMG_CAMERA || requestCode == REQUEST_CODE.RESULT_LOAD_IMG_CAMERA_2) && imageUri != null) {
            // Camera branch: the photo is located through the Uri stored at launch, not through
            // the result Intent, which the camera may return empty when EXTRA_OUTPUT was set.
            selectedImage = imageUri

            // The MediaStore DATA column comes first; getPath is the fallback when that yields no
            // row.
            fileUrl = saveOriginalImage(activity, selectedImage!!)
            if (fileUrl == null) {

                fileUrl = getPath(ApplicationClass.self!!.currentClass, selectedImage)
            }
            if (ivMessageAttachment != null) {
                if (Build.VERSION.SDK_INT >= 28) {
                    AzLog.logD(TAG, "=selectedImage uri=$selectedImage")
                    val parcelFileDescriptor = activity.contentResolver?.openFileDescriptor(selectedImage, "r")
                    val imageBitmap = BitmapFactory.decodeFileDescriptor(parcelFileDescriptor?.fileDescriptor)
                    parcelFileDescriptor?.close()
                    // The Glide fallback prefers a Uri carried by the result Intent and otherwise
                    // uses the inserted MediaStore Uri.
                    val imageSource = data?.data ?: selectedImage
                    // A decoded bitmap wider than 20 px is shown directly; for example, a
                    // 4000-px-wide photo is set at once. A failed decode, or a width of 20 px or
                    // less, falls back to Glide with the corrupt-image error and fallback
                    // drawables. disallowHardwareConfig keeps the decoded bitmap in ordinary
                    // memory.
                    if (imageBitmap != null && imageBitmap.width > 20) {
                        ivMessageAttachment.setImageBitmap(imageBitmap)
                    } else {
                        Glide.with(activity)
                            .load(imageSource)
                            .apply(options)
                            .disallowHardwareConfig()
                            .into(ivMessageAttachment)
                    }
                    AzLog.logD(TAG, "=imageBitmap-->width=" + imageBitmap?.width + "srcImgPath = \n" + fileUrl)
                    if (imageBitmap != null) {
                        // The bitmap is handed to FileSaveTask only when the decode succeeded.
                        // fileUrl!! requires one of the two path lookups above to have produced a
                        // path.
                        FileSaveTask(File(fileUrl!!), true).execute(imageBitmap)
                    }
                } else {
                    // Below API 28 the dialog is opened here and nothing in this method dismisses
                    // it; the bitmap, the view, the path, this instance and the activity all go to
                    // CameraGalleryBitmapTarget.
                    common.progressDialogShow(activity, activity.getString(R.string.msg_wait), false)
                    Glide.with(activity)
                        .asBitmap()
                        .load(fileUrl)
                        .into(CameraGalleryBitmapTarget(ivMessageAttachment, fileUrl, this, activity))
                }
            }

        } else if ((requestCode == REQUEST_CODE.RESULT_LOAD_PDF || requestCode == REQUEST_CODE.RESULT_LOAD_PDF_2) && data != null) {
            // PDF branch: the PDF icon is set first, so the view shows something even when no path
            // resolves.
            ivMessageAttachment?.setImageResource(R.drawable.ic_pdf)
            // Falls back to imageUri when the result Intent carries no Uri.
            selectedImage = data.data ?: imageUri
            if (selectedImage != null) {
                fileUrl = if (Build.VERSION.SDK_INT >= 28)
                    writeFileContent(selectedImage, activity)
                else
                    getPathFile(ApplicationClass.self!!.currentClass, selectedImage)
                // A document picked through the PDF picker whose resolved path has an image upload
                // type is previewed from its Uri instead of keeping the PDF icon.
                if (!common.isStringEmpty(fileUrl) && common.getMimeTypeForUpload(fileUrl ?: "").isImageTypeExtension() && ivMessageAttachment != null) Glide.with(activity)
                    .load(selectedImage)
                    .into(ivMessageAttachment)
            }
        }

        if (ivMessageAttachment != null) ivMessageAttachment.showAzView()
        // Readers of the tag keyed by the view's id get the resolved path, or the Uri's path when
        // resolution produced null.
        ivMessageAttachment?.setTag(ivMessageAttachment.id, fileUrl ?: selectedImage!!.path)
        return fileUrl
    }

    /**
     * Variant for ActivityResultLauncher callbacks that pass the picked Uri instead of an Intent.
     * The camera and PDF branches match the Intent overload. For gallery picks it matches the
     * Uri's trailing number against MediaStore image ids, and its previews load straight from the
     * Uri with no API-level split.
     */
    @Throws(IOException::class)
    fun setCameraGalleryImage(
        activity: Activity, requestCode: Int, selectedImage: Uri?,
        ivMessageAttachment: ImageView?
    ): String? {
        val fallbackDrawable = R.drawable.ic_corrupt
        val options = RequestOptions()
            .error(fallbackDrawable)
            .fallback(fallbackDrawable)
            .centerCrop()
        var fileUrl: String? = ""
        if ((requestCode == REQUEST_CODE.RESULT_LOAD_IMG_GALLERY ||
                    requestCode == REQUEST_CODE.RESULT_LOAD_IMG_GALLERY_2) &&
            selectedImage != null
        ) {
            // Unlike the Intent overload, dataSyncDetails and getUsersDataSyncDetails are
            // dereferenced with `!!`, so a null value throws instead of skipping the notice.
            val dataSyncDetails = ApplicationClass.self.dataSyncDetails!!
            val compressDialogCount: Int = dataSyncDetails.compressDialogCount
            if (dataSyncDetails.compressDialogCount < 2 && dataSyncDetails.isMinimizeEnable) {
                AppDialogs(activity).showAlertDialog(
                    "",
                    activity.getString(R.string.msg_minimized_image),
                    false
                )
                val usersDataSyncDetails = ApplicationClass.self.getUsersDataSyncDetails()!!
                usersDataSyncDetails.setCompressDialogCount(
                    Constants.USER_ID?.toLong(),
                    compressDialogCount + 1
                )
                AppPreference.setUserDataSyncDetails(
                    ApplicationClass.self!!,
                    usersDataSyncDetails
                )

            }
            val filePathColumn = arrayOf(
                MediaStore.Images.Media._ID,
                MediaStore.Images.Media.DATA,
                MediaStore.Images.Media.MIME_TYPE
            )
            val pdfIdPattern = Pattern.compile("(\\d+)$") // match digits at end of string
            val pdfIdMatcher =
                pdfIdPattern.matcher(selectedImage.toString()) // get the digits from string

            if (!pdfIdMatcher.find()) {
                AzLog.logD(TAG, "ID for requested image not found: $selectedImage")
                return ""
            }

            val pdfId = arrayOf(pdfIdMatcher.group())
            // Looks the number up as an _ID in the shared external images table rather than
            // querying the picked Uri itself. Only a Uri whose trailing number is a MediaStore
            // image id gets a DATA path and MIME type.
            val cursor = activity.contentResolver.query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                filePathColumn,
                filePathColumn[0] + "=?",
                pdfId,
                null
            )

            var filetype = getAttachmentTypefromURI(selectedImage, selectedImage.path)
            if (cursor != null) {
                // If the id matches no row, fileUrl stays "" and the type is the Uri's.
                if (cursor.moveToFirst()) {
                    fileUrl =
                        cursor.getString(cursor.getColumnIndexOrThrow(filePathColumn[1]))
                    val mimeType =
                        cursor.getString(cursor.getColumnIndexOrThrow(filePathColumn[2]))
                    if (mimeType != null) {
                        filetype = getAttachementType(mimeType)
                    }
                }
                if (!cursor.isClosed) cursor.close()
            } else {
                // A null cursor leaves the Uri's own path as the returned file path.
                fileUrl = selectedImage.path
            }
            // Each gallery preview below loads from the picked Uri rather than from fileUrl, so a
            // row without a DATA path still shows the image.
            if (filetype == ATTACHMENT_TYPE.IMAGE) {
                AzLog.logD(TAG, "=selectedImage uri=$selectedImage")
                if (ivMessageAttachment != null) {
                    Glide.with(activity)
                        .asBitmap()
                        .load(selectedImage)
                        .into(ivMessageAttachment)
                    AzLog.logD(TAG, "srcImgPath = \n" + selectedImage.path)
                }
            } else if (filetype == ATTACHMENT_TYPE.GIF) {
                if (ivMessageAttachment != null) {
                    Glide.with(activity)
                        .asGif()
                        .apply(options)
                        .load(selectedImage)
                        .into(ivMessageAttachment)
                    AzLog.logD(TAG, "srcImgPath = \n" + fileUrl)
                }
            } else {
                if (ivMessageAttachment != null) {
                    AzLog.logD(TAG, "=selectedImage uri=$selectedImage")
                    Glide.with(activity).load(selectedImage).into(ivMessageAttachment)
                }
            }

        } else if ((requestCode == REQUEST_CODE.RESULT_LOAD_IMG_CAMERA ||
                    requestCode == REQUEST_CODE.RESULT_LOAD_IMG_CAMERA_2) &&
            selectedImage != null
        ) {
            // Same lookup order as the Intent overload: the DATA column of the Uri, then getPath.
            fileUrl = saveOriginalImage(activity, selectedImage)
            if (fileUrl == null) {

                fileUrl =
                    getPath(ApplicationClass.self!!.currentClass, selectedImage)
            }
            if (ivMessageAttachment != null) {
                if (Build.VERSION.SDK_INT >= 28) {
                    AzLog.logD(TAG, "=selectedImage uri=$selectedImage")
                    val parcelFileDescriptor =
                        activity.contentResolver?.openFileDescriptor(selectedImage, "r")
                    val imageBitmap =
                        BitmapFactory.decodeFileDescriptor(parcelFileDescriptor?.fileDescriptor)
                    parcelFileDescriptor?.close()
                    // Same 20-px width threshold as the Intent overload; the Glide fallback always
                    // uses selectedImage, because no Intent is available.
                    if (imageBitmap != null && imageBitmap.width > 20) {
                        ivMessageAttachment.setImageBitmap(imageBitmap)
                    } else {
                        Glide.with(activity)
                            .load(selectedImage)
                            .apply(options)
                            .disallowHardwareConfig()
                            .into(ivMessageAttachment)
                    }
                    AzLog.logD(
                        TAG,
                        "=imageBitmap-->width=" + imageBitmap?.width + "srcImgPath = \n" + fileUrl
                    )
                    if (imageBitmap != null) {
                        FileSaveTask(File(fileUrl!!), true).execute(imageBitmap)
                    }
                } else {
                    // Below API 28 this overload hands the load to CameraGalleryImageTarget, not
                    // CameraGalleryBitmapTarget; the dialog is again left open by this method.
                    common.progressDialogShow(activity, activity.getString(R.string.msg_wait), false)
                    Glide.with(activity)
                        .asBitmap()
                        .load(fileUrl)
                        .into(CameraGalleryImageTarget(ivMessageAttachment, fileUrl, this, activity))
                }
            }

        } else if ((requestCode == REQUEST_CODE.RESULT_LOAD_PDF ||
                    requestCode == REQUEST_CODE.RESULT_LOAD_PDF_2) &&
            selectedImage != null
        ) {
            ivMessageAttachment?.setImageResource(R.drawable.ic_pdf)
            fileUrl = if (Build.VERSION.SDK_INT >= 28) writeFileContent(
                selectedImage,
                activity
            ) else getPathFile(
                ApplicationClass.self.currentClass,
                selectedImage
            )

            // The type check matches substrings, ignoring case, of the upload MIME type: any
            // string containing png, gif, jpg or jpeg counts as an image. For example,
            // "image/jpeg" matches through "jpeg".
            if (!common.isStringEmpty(fileUrl) && (common.getMimeTypeForUpload(
                    fileUrl ?: ""
                ).let {
                    (it.contains("png", true) || it.contains(
                        "gif",
                        true
                    )
                            || it.contains("jpg", true) || it.contains("jpeg", true))
                }) && ivMessageAttachment != null
            ) Glide.with(activity)
                .load(selectedImage)
                .into(ivMessageAttachment)
        }

        ivMessageAttachment?.showAzView()

        // Uses a safe call for the fallback, so with both the path and the Uri null the tag is
        // simply null and nothing throws.
        ivMessageAttachment?.setTag(
            ivMessageAttachment.id,
            fileUrl ?: selectedImage?.path
        )
        return fileUrl
    }

    /**
     * Shows the progress bar before starting the request. Hiding it is left to
     * HideProgressListener, and the path is wrapped by getGlideURL before loading.
     */
    fun loadImageFromUrl(context: Context, view: ImageView, progressBar: ProgressBar, path: String) {
        progressBar.showAzView()
        val glideUrl = common.getGlideURL(path)
        Glide.with(context)
            .asDrawable()
            .load(glideUrl)
            .listener(HideProgressListener(progressBar))
            .into(view)
    }

    /**
     * Only RESULT_LOAD_IMG_GALLERY and RESULT_LOAD_IMG_CAMERA are handled; the _2 codes and all
     * other codes return null. Gallery picks show the same capped minimize notice as
     * setCameraGalleryImage and return the Intent's Uri. Camera picks return imageUri when it is
     * set.
     */
    fun getUriFromIntentData(activity: Activity, requestCode: Int, data: Intent?): Uri? {
        var selectedImage: Uri? = null
        if (requestCode == REQUEST_CODE.RESULT_LOAD_IMG_GALLERY && data != null) {
            val dataSyncDetails = ApplicationClass.self.dataSyncDetails
            val compressDialogCount: Int =
                    (dataSyncDetails?.compressDialogCount ?: 0).toInt()
            if ((dataSyncDetails?.compressDialogCount
                    ?: 0) < 2 && (dataSyncDetails?.isMinimizeEnable == true)
            ) {
                AppDialogs(activity).showAlertDialog(
                    "",
                    activity.getString(R.string.msg_minimized_image),
                    false
                )
                val usersDataSyncDetails = ApplicationClass.self.getUsersDataSyncDetails()
                usersDataSyncDetails?.setCompressDialogCount(
                    Constants.USER_ID?.toLong(),
                    compressDialogCount + 1
                )
                AppPreference.setUserDataSyncDetails(ApplicationClass.self, usersDataSyncDetails)

            }
            selectedImage = data.data


        } else if (requestCode == REQUEST_CODE.RESULT_LOAD_IMG_CAMERA && imageUri != null) {

            selectedImage = imageUri
        }

        return selectedImage
    }

    /**
     * Return uri type for the given url, if the type is unknown then it will create a guess based on
     * extension
     *
     * @param uri : uri that we want to get file type for
     */
    fun getAttachmentTypefromURI(uri: Uri, url: String?): ATTACHMENT_TYPE {
        var attachmentType: ATTACHMENT_TYPE? = null
        var type: String?
        try {
            if (uri.scheme == "content") {
                val cr = ApplicationClass.self.contentResolver
                type = cr.getType(uri)
            } else {
                val fileExtension = MimeTypeMap.getFileExtensionFromUrl(uri.toString())
                type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(
                    fileExtension!!.lowercase(
                        Locale.ROOT
                    )
                )
            }
        } catch (e: Exception) {
            AzLog.logI(TAG, "Extention_not_supported_from_this_path = $uri")
            type = null
        }

        // The extension table is consulted only when no MIME type was found. An unknown MIME type
        // such as "image/webp" still goes through getAttachementType and becomes DOCS, whereas an
        // unknown extension becomes IMAGE.
        if (type == null) {
            attachmentType = getAttachementTypeFromExtention(getFileExtention(uri, url))
        }
        AzLog.logI(TAG, "Extention = " + (type ?: url))
        return attachmentType ?: getAttachementType(type)
    }

    /**
     * Exact, case-sensitive matching of the whole MIME string. Null and any unlisted type, for
     * example "video/x-matroska", fall to DOCS.
     */
    fun getAttachementType(mimeType: String?): ATTACHMENT_TYPE {
        val attachmentType = when (mimeType) {
            "application/pdf" -> ATTACHMENT_TYPE.PDF

            "application/vnd.ms-excel",
            "application/vnd.oasis.opendocument.spreadsheet-template",
            "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet",
            "application/vnd.oasis.opendocument.spreadsheet" -> ATTACHMENT_TYPE.EXCEL

            "video/dv", "video/3gp",
            "video/avi",
            "video/m4v",
            "video/mkv",
            "video/mp4",
            "video/x-flv",
            "video/mov",
            "video/quicktime" -> ATTACHMENT_TYPE.VIDEO

            "audio/mpeg",
            "audio/mp3" -> ATTACHMENT_TYPE.AUDIO

            "application/msword",
            "application/vnd.openxmlformats-officedocument.wordprocessingml.document",
            "application/vnd.openxmlformats-officedocument.wordprocessingml.template" -> ATTACHMENT_TYPE.DOCS

            "image/gif" -> ATTACHMENT_TYPE.GIF

            "image/jpg",
            "image/jpeg",
            "image/heif",
            "image/png" -> ATTACHMENT_TYPE.IMAGE

            "text/comma-separated-values" -> ATTACHMENT_TYPE.CSV

            "application/vnd.ms-powerpoint" -> ATTACHMENT_TYPE.PPT

            "application/vnd.openxmlformats-officedocument.spreadsheetml.template" -> ATTACHMENT_TYPE.EXCEL

            "application/zip" -> ATTACHMENT_TYPE.ZIP

            "text/html" -> ATTACHMENT_TYPE.HTML

            else -> ATTACHMENT_TYPE.DOCS
        }
        return attachmentType
    }

    /**
     * Exact, case-sensitive matching of a bare extension. Null, "", upper-case forms such as
     * "PNG", and unlisted ones such as "docx" all fall to IMAGE.
     */
    fun getAttachementTypeFromExtention(extention: String?): ATTACHMENT_TYPE {
        val attachmentType = when (extention) {
            "pdf" -> ATTACHMENT_TYPE.PDF
            "xls" -> ATTACHMENT_TYPE.EXCEL
            "3gp",
            "avi",
            "flv",
            "mkv",
            "mp4",
            "mov" -> ATTACHMENT_TYPE.VIDEO
            "mp3" -> ATTACHMENT_TYPE.AUDIO
            "doc" -> ATTACHMENT_TYPE.DOCS
            "gif" -> ATTACHMENT_TYPE.GIF
            "jpg", "jpeg", "heif", "png" -> ATTACHMENT_TYPE.IMAGE
            "csv" -> ATTACHMENT_TYPE.CSV
            "ppt" -> ATTACHMENT_TYPE.PPT
            "zip" -> ATTACHMENT_TYPE.ZIP
            "html" -> ATTACHMENT_TYPE.HTML

            else -> ATTACHMENT_TYPE.IMAGE
        }
        return attachmentType
    }

    fun getFileExtention(uri: Uri, filePath: String?): String {
        var filePath: String? = filePath
        val extension = MimeTypeMap.getFileExtensionFromUrl(uri.toString())
        if (common.isStringEmpty(extension)) {
            if (uri.path != null)
                filePath = uri.path
            else if (uri.toString() != null)
                filePath = uri.toString()

            if (filePath != null) {
                if (filePath.contains(".")) {
                    val lastDot = filePath.lastIndexOf(".")
                    return filePath.substring(lastDot + 1, filePath.length)
                }
            }

        } else {
            return extension
        }
        return ""
    }

    /**
     * Null context returns null. Document Uris from the downloads or media providers are mapped to
     * a MediaStore or downloads row and queried for _data. Other document authorities, such as
     * external storage, fall through to null. Plain content Uris are queried directly, and file
     * Uris return their path.
     */
    fun getPath(context: Context?, uri: Uri): String? {

        // DocumentProvider
        if (context != null) {
            if (DocumentsContract.isDocumentUri(
                    context,
                    uri
                )
            ) {
                if (isDownloadsDocument(uri)) {
                    // DownloadsProvider
                    val id = DocumentsContract.getDocumentId(uri)
                    // The document id must parse as a Long. An id such as "raw:/storage/x.pdf"
                    // throws NumberFormatException, which this method does not catch.
                    val contentUri = ContentUris.withAppendedId(
                        Uri.parse("content://downloads/public_downloads"),
                        java.lang.Long.valueOf(id)
                    )

                    return getDataColumn(context, contentUri, null, null)
                } else if (isMediaDocument(uri)) {
                    // MediaProvider
                    val docId = DocumentsContract.getDocumentId(uri)
                    val split =
                        docId.split(Regex(":")).dropLastWhile { it.isEmpty() }.toTypedArray()
                    // Media document ids look like "image:1234", giving type "image" and row id
                    // "1234". An unlisted type leaves contentUri null, and getDataColumn then
                    // returns null after logging the failed query.
                    val type = split[0]

                    var contentUri: Uri? = null
                    if ("image" == type) {
                        contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                    } else if ("video" == type) {
                        contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                    } else if ("audio" == type) {
                        contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
                    }

                    return getDataColumn(context, contentUri, "_id=?", arrayOf(split[1]))
                }
            } else {
                // MediaStore (and general)
                if ("content".equals(uri.scheme!!, ignoreCase = true)) {
                    return getDataColumn(context, uri, null, null)
                } else if ("file".equals(uri.scheme!!, ignoreCase = true)) {
                    return uri.path
                }
            }
        }

        return null
    }

    /**
     * Get the value of the data column for this Uri. This is useful for
     * MediaStore Uris, and other file-based ContentProviders.
     *
     * @param context       The context.
     * @param uri           The Uri to query.
     * @param selection     (Optional) Filter used in the query.
     * @param selectionArgs (Optional) Selection arguments used in the query.
     * @return The value of the _data column, which is typically a file path.
     */
    fun getDataColumn(
        context: Context, uri: Uri?, selection: String?,
        selectionArgs: Array<String>?
    ): String? {
        // Returns the _data string of the first row only. Any exception, including a null uri
        // hitting `!!` or a missing column, is logged, and the method returns null after the
        // cursor is closed.
        var cursor: Cursor? = null
        val column = "_data"
        val projection = arrayOf(column)

        try {
            cursor = context.contentResolver.query(
                uri!!, projection, selection, selectionArgs,
                null
            )
            if (cursor != null && cursor.moveToFirst()) {
                val column_index = cursor.getColumnIndexOrThrow(column)
                return cursor.getString(column_index)
            }
        } catch (e: Exception) {
            common.showExceptionLog(e)
        } finally {
            cursor?.close()
        }
        return null
    }

    /**
     * @param uri The Uri to check.
     *
     * @return Whether the Uri authority is ExternalStorageProvider.
     */
    fun isExternalStorageDocument(uri: Uri): Boolean {
        // Only isExternalStorageDocument is used by getPathFile; getPath has no branch for this
        // authority.
        return "com.android.externalstorage.documents" == uri.authority
    }

    /**
     * @param uri The Uri to check.
     *
     * @return Whether the Uri authority is DownloadsProvider.
     */
    fun isDownloadsDocument(uri: Uri): Boolean {
        // Used by both getPath and getPathFile to pick the downloads id handling.
        return "com.android.providers.downloads.documents" == uri.authority
    }

    /**
     * @param uri The Uri to check.
     *
     * @return Whether the Uri authority is MediaProvider.
     */
    fun isMediaDocument(uri: Uri): Boolean {
        // Document ids from this authority have the "type:id" form that both path resolvers split
        // on the colon.
        return "com.android.providers.media.documents" == uri.authority
    }

    fun loadProfilePicFromUrl(
        context: Context, profilePic: String?, imageView: ImageView,
        progressbar: ProgressBar?, options: RequestOptions, defaultImage: Int,
        defaultBackground: Int? = null
    ) {
        try {
            // When the Activity is finishing, the application context is used instead, so Glide
            // does not start a load bound to a closing activity.
            val ctx = if (context is Activity && context.isFinishing) ApplicationClass.context else context
            val defaultRoundedCorner = R.drawable.rounded_corner_ab_staff
            // Three cases: the group sentinel strings, compared ignoring case, map to local
            // drawables; any other non-empty value is loaded remotely; an empty value shows
            // defaultImage. Every case sets the background to defaultBackground or the rounded
            // corner, except that the remote case skips it when defaultImage is -1. Any exception
            // is logged, not thrown.
            if (!common.isStringEmpty(profilePic) && (profilePic.equals(ApplicationClass.self.getString(R.string.icon_staff_type_group), true)
                        || profilePic.equals(ApplicationClass.self.getString(R.string.icon_business_location_group), true))
            ) {

                val res = if (profilePic.equals(
                        ApplicationClass.self.getString(R.string.icon_staff_type_group),
                        true
                    )
                ) R.drawable.ic_stafftype else R.drawable.ic_phisical_loc
                Glide.with(ctx)
                    .load(res)
                    .apply(options)
                    .into(imageView)
                imageView.setBackgroundResource(defaultBackground
                        ?: defaultRoundedCorner)
            } else if (!common.isStringEmpty(profilePic)) {
                if (progressbar != null) progressbar.showAzView()
                if (defaultImage != -1) {
                    imageView.setBackgroundResource(defaultBackground
                            ?: defaultRoundedCorner)
                }
                // The progress bar shown above is passed to ProfilePicListener together with the
                // view and background; this method does not hide it.
                Glide.with(ctx)
                    .asDrawable()
                    .load(common.getGlideURL(profilePic))
                    .apply(options)
                    .listener(ProfilePicListener(progressbar, imageView, defaultBackground))
                    .into(imageView)


            } else {
                Glide.with(ctx)
                    .load(defaultImage)
                    .apply(options)
                    .into(imageView)
                imageView.setBackgroundResource(defaultBackground
                        ?: defaultRoundedCorner)
            }
        } catch (e: Exception) {
            common.showExceptionLog(e)
        }

    }

    fun reInitImage(context: Context, file: File?, path: String, options: RequestOptions?, imageView: ImageView) {
        // Without caller options, a circle-crop default is used with the disk and memory caches
        // both skipped, so a file rewritten at the same path is decoded again rather than served
        // from cache.
        val requestOptions = options ?: AppMethods.getGlideImageRoundendCornerOptionsforCircleCrop(
            R.drawable.icon_default_userpic
        ).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true)
        // A null file loads the path string; otherwise the image is loaded from the downsampled
        // bitmap returned by decodeFile.
        Glide.with(context)
            .asBitmap()
            .load(if (file == null) path else decodeFile(file))
            .apply(requestOptions)
            .into(imageView)
        imageView.setTag(imageView.id, path)
    }

    /**
     * Decodes in two passes: the first reads only the dimensions, and the second decodes with a
     * power-of-two inSampleSize. The loop halves while both halved sides stay at least 512. For
     * example, 4000×3000 halves to 2000×1500 and then 1000×750, and stops because 500 < 512,
     * giving scale 4. Missing files and any Error, OutOfMemoryError included, yield null.
     */
    fun decodeFile(f: File): Bitmap? {
        try {
            //Decode image size
            val boundsOptions = BitmapFactory.Options()
            boundsOptions.inJustDecodeBounds = true
            BitmapFactory.decodeStream(FileInputStream(f), null, boundsOptions)

            //The new size we want to scale to
            val REQUIRED_SIZE = 512

            //Find the correct scale value. It should be the power of 2.
            var width_tmp = boundsOptions.outWidth
            var height_tmp = boundsOptions.outHeight
            var scale = 1
            while (true) {
                if (width_tmp / 2 < REQUIRED_SIZE || height_tmp / 2 < REQUIRED_SIZE) {
                    break
                }
                width_tmp /= 2
                height_tmp /= 2
                scale *= 2
            }

            //Decode with inSampleSize
            val decodeOptions = BitmapFactory.Options()
            decodeOptions.inSampleSize = scale
            return BitmapFactory.decodeStream(FileInputStream(f), null, decodeOptions)
        } catch (e: FileNotFoundException) {
        } catch (e: Error) {
        }

        return null
    }

    /**
     * URL-decodes with UTF-8; for example, "a%20b" gives "a b". Malformed input such as a lone "%"
     * throws, which is logged, and the original id is returned unchanged.
     */
    fun getDecodedName(id: String): String {
        var decoded = id
        try {
            decoded = URLDecoder.decode(id, "UTF-8")
        } catch (e: Exception) {
            common.showExceptionLog(e)
        }

        return decoded
    }

    /**
     * URL-encodes with UTF-8 form rules, so "a b" becomes "a+b". On any exception the input is
     * returned as is.
     */
    fun getEncodedName(id: String): String {
        var encoded = id
        try {
            encoded = URLEncoder.encode(id, "UTF-8")
        } catch (e: Exception) {
            common.showExceptionLog(e)
        }

        return encoded
    }

    /**
     * Shows an already downloaded attachment file according to its type: images and videos through
     * Glide from the file Uri with LoadImageFromStorageListener, GIFs animated, PDFs as a rendered
     * first page when isPDFPreviewEnable is true, and every other case as the type's
     * download-complete icon centred on the gradientStart background. The image, video and GIF
     * branches tint frameLayout with colorCode when both are given.
     */
    fun loadImageFromStorage(
        context: Context, resourceFile: File, messageAttachmentData: AttachmentModel,
        imageView: ImageView, frameLayout: FrameLayout?,
        colorCode: Int?, isPDFPreviewEnable: Boolean = false
    ) {
        val requestOptions = RequestOptions()
            .error(R.drawable.ic_corrupt)
            .fallback(R.drawable.ic_corrupt)
            .centerCrop()
        val attachmentType = messageAttachmentData.attachmentType
        val fileUri = Uri.fromFile(resourceFile)
        if (attachmentType == ATTACHMENT_TYPE.IMAGE || attachmentType == ATTACHMENT_TYPE.VIDEO) {
            Glide.with(context)
                .load(fileUri.toString())
                .apply(requestOptions)
                .disallowHardwareConfig()
                .listener(LoadImageFromStorageListener(imageView, resourceFile, fileUri, context, requestOptions))
                .into(imageView)
            if (colorCode != null && frameLayout != null) {
                frameLayout.setBackgroundColor(ContextCompat.getColor(context, colorCode))
            }
        } else if (attachmentType == ATTACHMENT_TYPE.GIF) {
            imageView.scaleType = ImageView.ScaleType.FIT_XY
            if (Build.VERSION.SDK_INT >= 28) {
                try {
                    // On API 28 and above, paths containing the app's package name load directly.
                    // Other paths are passed to the media scanner first, and the GIF is loaded
                    // from the Uri it reports.
                    if (resourceFile.absolutePath?.contains("com.pririnia") == true) {
                        Glide.with(context)
                            .asGif()
                            .apply(requestOptions)
                            .disallowHardwareConfig()
                            .load(fileUri)
                            .into(imageView)
                    } else {

                        // The scanner callback may run off the main thread, so the Glide load is
                        // posted back through doAsync/onComplete. The load is skipped when the
                        // Activity context is destroyed, since Glide rejects loads for destroyed
                        // activities.
                        MediaScannerConnection.scanFile(
                            ApplicationClass.self,
                            arrayOf(resourceFile.absolutePath), null
                        ) { path, uri ->
                            // fall back to the file uri when the scanner returns none
                            var scannedUri: Uri? = uri
                            if (scannedUri == null) {
                                scannedUri = fileUri
                            }

                            doAsync {
                                onComplete {
                                    if (context !is Activity || !context.isDestroyed) Glide.with(context)
                                        .asGif()
                                        .apply(requestOptions)
                                        .disallowHardwareConfig()
                                        .load(scannedUri)
                                        .into(imageView)
                                }
                            }
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else {
                Glide.with(context)
                    .asGif()
                    .apply(requestOptions)
                    .disallowHardwareConfig()
                    .load(fileUri.toString())
                    .into(imageView)
            }
            if (colorCode != null && frameLayout != null)
                frameLayout.setBackgroundColor(ContextCompat.getColor(context, colorCode))
        } else if (attachmentType == ATTACHMENT_TYPE.PDF && isPDFPreviewEnable) {
            AzLog.logD(TAG, "isPDFPreviewEnable $isPDFPreviewEnable")

            if (resourceFile.exists()) {
                // `use` closes the file descriptor after rendering. A failure inside falls back to
                // the download-complete icon, but a failure to open the descriptor itself is not
                // caught here.
                context.contentResolver.openFileDescriptor(Uri.fromFile(resourceFile), "r")?.use {
                    try {

                        // Only page 0 is rendered, at the page's size in points, into an ARGB_8888
                        // bitmap filled white. Rendering onto a transparent bitmap would leave
                        // unpainted page areas transparent.
                        val mRenderer = PdfRenderer(it)
                        val mCurrentPage = mRenderer.openPage(0)

                        val bitmap = Bitmap.createBitmap(
                            mCurrentPage.width,
                            mCurrentPage.height, Bitmap.Config.ARGB_8888
                        )
                        val canvas = Canvas(bitmap)
                        canvas.drawColor(Color.WHITE)
                        canvas.drawBitmap(bitmap, 0f, 0f, null)
                        mCurrentPage.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
                        mCurrentPage.close()
                        // Pages 20 px wide or narrower are only logged, and the view keeps
                        // whatever it showed before.
                        if (bitmap != null && bitmap.width > 20) {
                            imageView.scaleType = ImageView.ScaleType.CENTER_CROP
                            imageView.setImageBitmap(bitmap)
                        } else {
                            AzLog.logD(TAG, "PDF View bitmap is null")
                        }

                    } catch (e: Exception) {
                        e.printStackTrace()
                        Glide.with(context)
                            .load(attachmentType.getDownloadCompleteImageId(context))
                            .apply(RequestOptions().centerInside())
                            .into(imageView)
                        imageView.scaleType = ImageView.ScaleType.CENTER_INSIDE

                        frameLayout?.setBackgroundColor(ContextCompat.getColor(context, R.color.gradientStart))
                    }
                }
            } else {
                AzLog.logD(TAG, "PDF View resourceFile - not exist ${resourceFile.absolutePath}")
                Glide.with(context)
                    .load(attachmentType.getDownloadCompleteImageId(context))
                    .apply(RequestOptions().centerInside())
                    .into(imageView)
                imageView.scaleType = ImageView.ScaleType.CENTER_INSIDE
                if (frameLayout != null) frameLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.gradientStart))
            }
        } else {
            Glide.with(context)
                .load(attachmentType.getDownloadCompleteImageId(context))
                .apply(RequestOptions().centerInside())
                .into(imageView)
            imageView.scaleType = ImageView.ScaleType.CENTER_INSIDE
            if (frameLayout != null) frameLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.gradientStart))
        }
    }

    /**
     * Starts a network load for an attachment and shows its progress. Images and GIFs go through
     * Glide with listeners that receive resourceFile. Videos get a Glide preview, PDFs a
     * first-page render when the file already exists, and other types the pending icon. For
     * everything except images and GIFs, a FileDownloadTask then fetches the file into
     * resourceFile. An empty attachment URL returns before anything changes.
     */
    fun loadImageFromUrl(context: Context, resourceFile: File, messageAttachmentData: AttachmentModel,
                         imageView: ImageView, ivLeftDownload: ImageView,
                         progressbar: ProgressBar, ivPlay: ImageView?,
                         flImageLayout: FrameLayout,
                         colorCode: Int,
                         attachmentDownloadStatusListener: AttachmentDownloadStatusListener?, isPDFPreviewEnable: Boolean = false) {
        if (common.isStringEmpty(messageAttachmentData.attachment ?: "")) return

        val attachmentType = messageAttachmentData.attachmentType

        // Recorded as pending before any request starts, so isDownloadPending reports true while
        // Glide or the download task is running.
        addDownloadPendingList(messageAttachmentData.attachment!!)
        // SIZE_ORIGINAL makes Glide decode at the source's full resolution instead of the view's
        // size; the result is then fitted with centerInside.
        val requestOptions = RequestOptions()
            .error(R.drawable.ic_corrupt)
            .centerInside()
            .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
            .fallback(R.drawable.ic_corrupt)

        progressbar.showAzView()
        ivLeftDownload.hideAzView()


        if (attachmentType == ATTACHMENT_TYPE.IMAGE) {
            Glide.with(context)
                .asBitmap()
                .apply(requestOptions)
                .load(common.getGlideURL(messageAttachmentData.attachment!!))
                .disallowHardwareConfig()
                .listener(DownloadedImageListener(
                    progressbar,
                    imageView,
                    this,
                    attachmentDownloadStatusListener,
                    messageAttachmentData,
                    resourceFile
                ))
                .into(imageView)
            if (ivPlay != null) ivPlay.hideAzView()
            flImageLayout.setBackgroundColor(ContextCompat.getColor(context, colorCode))
        } else if (attachmentType == ATTACHMENT_TYPE.GIF) {
            Glide.with(context)
                .asGif()
                .apply(requestOptions)
                .load(common.getGlideURL(messageAttachmentData.attachment!!))
                .disallowHardwareConfig()
                .listener(
                    GifDownloadListener(
                        progressbar,
                        this,
                        messageAttachmentData,
                        resourceFile,
                        imageView,
                        ivPlay,
                        flImageLayout,
                        attachmentDownloadStatusListener
                    )
                )
                .into(imageView)
            if (ivPlay != null) ivPlay.hideAzView()
            flImageLayout.setBackgroundColor(ContextCompat.getColor(context, colorCode))

        } else {
            imageView.showAzView()
            if (attachmentType == ATTACHMENT_TYPE.VIDEO) {
                Glide.with(context)
                    .load(common.getGlideURL(messageAttachmentData.attachment!!))
                    .apply(requestOptions)
                    .into(imageView)
            } else if (attachmentType == ATTACHMENT_TYPE.PDF) {
                // A file already present at resourceFile is previewed at once. A missing one shows
                // the pending icon while the download below runs.
                if (resourceFile.exists()) {
                    context.contentResolver.openFileDescriptor(Uri.fromFile(resourceFile), "r")?.use {
                        try {

                            val mRenderer = PdfRenderer(it)
                            val mCurrentPage = mRenderer.openPage(0)

                            val bitmap = Bitmap.createBitmap(
                                mCurrentPage.width,
                                mCurrentPage.height, Bitmap.Config.ARGB_8888
                            )
                            val canvas = Canvas(bitmap)
                            canvas.drawColor(Color.WHITE)
                            canvas.drawBitmap(bitmap, 0f, 0f, null)
                            mCurrentPage.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
                            mCurrentPage.close()
                            if (bitmap != null && bitmap.width > 20) {
                                imageView.scaleType = ImageView.ScaleType.CENTER_CROP
                                imageView.setImageBitmap(bitmap)
                            } else {
                                AzLog.logD(TAG, "PDF View bitmap is null")
                            }
                        } catch (e: Exception) {
                            // A partial or corrupt file shows the pending icon, as a missing one does.
                            e.printStackTrace()
                            imageView.scaleType = ImageView.ScaleType.CENTER_INSIDE
                            Glide.with(ApplicationClass.self)
                                .load(attachmentType.getDownloadPendingImageId(ApplicationClass.self))
                                .apply(requestOptions)
                                .into(imageView)
                        }
                    }
                } else {
                    imageView.scaleType = ImageView.ScaleType.CENTER_INSIDE
                    Glide.with(ApplicationClass.self)
                        .load(attachmentType.getDownloadPendingImageId(ApplicationClass.self))
                        .apply(requestOptions)
                        .into(imageView)
                }
            } else {
                imageView.scaleType = ImageView.ScaleType.CENTER_INSIDE
                Glide.with(ApplicationClass.self)
                    .load(attachmentType.getDownloadPendingImageId(ApplicationClass.self))
                    .apply(requestOptions)
                    .into(imageView)

            }
            // A download starts only when the device is online and download_state is null, FAILED
            // or NOT_COMPLETED. Because && binds tighter than ||, the test reads (non-null and
            // FAILED) or (non-null and NOT_COMPLETED). Any other state starts nothing.
            if (messageAttachmentData.download_state == null) {
                // executeOnExecutor with THREAD_POOL_EXECUTOR lets several attachment downloads
                // run in parallel instead of queueing on AsyncTask's serial default.
                if (common.isOnline(false)) FileDownloadTask(
                    progressbar, imageView, ivPlay, messageAttachmentData,
                    flImageLayout, attachmentDownloadStatusListener, isPDFPreviewEnable
                )
                    .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, resourceFile.path)

            } else if (messageAttachmentData.download_state != null
                    && messageAttachmentData.download_state == DownloadStateData.FAILED.ordinal || messageAttachmentData.download_state != null
                    && messageAttachmentData.download_state == DownloadStateData.NOT_COMPLETED.ordinal
            ) {

                if (common.isOnline(false)) FileDownloadTask(
                    progressbar, imageView, ivPlay, messageAttachmentData, flImageLayout,
                    attachmentDownloadStatusListener, isPDFPreviewEnable
                )
                    .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, resourceFile.path)
            }

        }


    }

    /**
     * Height comes before width in the parameters. Each axis is scaled independently through a
     * Matrix, without filtering. For example, a 200×100 image with newHeight 50 and newWidth 100
     * gets factors 0.5 and 0.5 and comes out 100×50. Unequal factors distort the aspect ratio.
     */
    open fun getResizedBitmap(image: Bitmap, newHeight: Int, newWidth: Int): Bitmap {
        val width = image.width
        val height = image.height
        val scaleWidth = newWidth.toFloat() / width
        val scaleHeight = newHeight.toFloat() / height
        // CREATE A MATRIX FOR THE MANIPULATION
        val matrix = Matrix()
        // RESIZE THE BIT MAP
        matrix.postScale(scaleWidth, scaleHeight)

        // "RECREATE" THE NEW BITMAP
        return Bitmap.createBitmap(
            image, 0, 0, width, height, matrix, false
        )
    }

    /**
     * Shows the type's pending-download icon, centred and without hardware bitmaps, on a
     * background colored from colorCode, for attachments that have not been fetched yet.
     */
    fun setThumbImageForAutoDownload(
        context: Context,
        attachmentType: ATTACHMENT_TYPE,
        imageView: ImageView,
        flImageLayout: FrameLayout,
        colorCode: Int
    ) {
        val requestOptions = RequestOptions()
            .error(R.drawable.ic_corrupt)
            .centerInside()
            .fallback(R.drawable.ic_corrupt)
        Glide.with(context)
            .load(attachmentType.getDownloadPendingImageId(context))
            .apply(requestOptions)
            .disallowHardwareConfig()
            .into(imageView)
        imageView.scaleType = ImageView.ScaleType.CENTER_INSIDE
        flImageLayout.setBackgroundColor(
            ContextCompat.getColor(
                context,
                colorCode
            )
        )
    }

    /**
     * Opens a progress dialog and resolves a path: the MediaStore DATA column for camera results,
     * then getPath. The bitmap loaded from that path goes to DefaultOrientationTarget with this
     * instance. If no path is found, nothing is loaded and this method leaves the dialog open.
     */
    fun setDefaultOrientation(activity: Activity, uri: Uri, requestCode: Int) {
        common.progressDialogShow(activity, activity.getString(R.string.msg_wait), false)
        var fileUrl: String? = null
        if (requestCode == REQUEST_CODE.RESULT_LOAD_IMG_CAMERA) {
            fileUrl = saveOriginalImage(activity, uri)
        }

        if (fileUrl == null) {

            fileUrl = getPath(ApplicationClass.self!!.currentClass, uri)
        }

        if (fileUrl != null) {

            Glide.with(activity)
                .asBitmap()
                .load(fileUrl)
                .into(DefaultOrientationTarget(fileUrl, this))
        }
    }

    /**
     * Resolves a document or content Uri to a readable path, copying bytes when no path exists.
     * The checks run in order: external storage documents, downloads documents, media documents,
     * Drive, WhatsApp, then plain content and file schemes. A null context is replaced by the
     * application instance, but getDriveFilePath in the document branch still receives the
     * original givenContext.
     */
    open fun getPathFile(givenContext: Context?, uri: Uri): String? {

        val context = givenContext ?: ApplicationClass.self
        if (isExternalStorageDocument(uri)) {
            // An id such as "primary:DCIM/a.jpg" splits into the volume and "DCIM/a.jpg", which
            // getPathFromExtSD joins to a storage root taken from the environment.
            val docId = DocumentsContract.getDocumentId(uri)
            val split = docId.split(Regex(":")).toTypedArray()
            val type = split[0]
            val extSdPath = getPathFromExtSD(split)
            return if (extSdPath != "")
                extSdPath
            else
                null

        } else if (isDownloadsDocument(uri)) {
            var cursor: Cursor? = null
            try {
                cursor = context.contentResolver.query(
                    uri,
                    arrayOf(MediaStore.MediaColumns.DISPLAY_NAME),
                    null,
                    null,
                    null
                )
                // The provider's row holds the display name but no _data, so the path is resolved
                // from the document id below.
            } finally {
                cursor?.close()
            }

            var id = DocumentsContract.getDocumentId(uri)
            if (!TextUtils.isEmpty(id)) {
                // "raw:" ids already contain a path; for example,
                // "raw:/storage/emulated/0/Download/a.pdf" gives
                // "/storage/emulated/0/Download/a.pdf".
                if (id.startsWith("raw:")) {
                    return id.replaceFirst("raw:".toRegex(), "")
                }
                val contentUriPrefixesToTry = arrayOf(
                    "content://downloads/public_downloads",
                    "content://downloads/my_downloads"
                )
                for (contentUriPrefix in contentUriPrefixesToTry) {
                    try {
                        val contentUri = ContentUris.withAppendedId(
                            Uri.parse(contentUriPrefix),
                            java.lang.Long.valueOf(id)
                        )
                        // The id is appended to the public_downloads content Uri and the _data
                        // column of that row is returned, even when the query yields null.
                        return getDataColumn(context, contentUri, null, null)
                    } catch (e: NumberFormatException) {
                        // A non-numeric id makes Long.valueOf throw, and the Uri path is returned
                        // instead with any leading "/document/raw:" or "raw:" prefix removed.
                        return uri.path!!
                            .replaceFirst("^/document/raw:".toRegex(), "")
                            .replaceFirst("^raw:".toRegex(), "")
                    }

                }
            }

        } else if (isMediaDocument(uri)) {
            // Same "type:id" split as in getPath; an id without a colon makes split[1] throw
            // IndexOutOfBoundsException.
            val docId = DocumentsContract.getDocumentId(uri)
            val split = docId.split(":")
            val type = split[0]
            var contentUri: Uri? = null
            if ("image" == type) {
                contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
            } else if ("video" == type) {
                contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI
            } else if ("audio" == type) {
                contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
            }
            return getDataColumn(context, contentUri, "_id=?", arrayOf(split[1]))
        } else if (isGoogleDriveUri(uri)) {
            // Drive and WhatsApp content cannot be resolved to a path, so it is copied into the
            // app's cache or files directory, and the copy's path is returned.
            return getDriveFilePath(uri, givenContext)
        } else if (isWhatsAppFile(uri)) {
            return getFilePathForWhatsApp(uri, context)
        }

        if ("content".equals(uri.scheme, ignoreCase = true)) {

            // Return the remote address
            if (isGooglePhotosUri(uri)) return uri.lastPathSegment

            // From Android Q on, other content is copied into filesDir/userfiles; older versions
            // query the _data column instead.
            return if (isGoogleDriveUri(uri)) {
                getDriveFilePath(uri, context)
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                copyFileToInternalStorage(uri, "userfiles", context)
            } else {
                getDataColumn(context, uri, null, null)
            }

        } else if ("file".equals(uri.scheme, ignoreCase = true)) {
            return uri.path
        }
        return null


    }

    fun fileExists(filePath: String): Boolean {
        val file = File(filePath)
        return file.exists()
    }

    /**
     * Tries SECONDARY_STORAGE and then EXTERNAL_STORAGE as roots for the relative part. The
     * EXTERNAL_STORAGE candidate is returned even when no file exists there. For example, with
     * EXTERNAL_STORAGE "/sdcard", ["primary", "DCIM/a.jpg"] gives "/sdcard/DCIM/a.jpg". An unset
     * variable is concatenated as the text "null".
     */
    fun getPathFromExtSD(pathData: Array<String>): String? {
        val type = pathData[0]
        val relativePath = "/" + pathData[1]
        var fullPath = ""

        val secondaryStorage: String? = System.getenv("SECONDARY_STORAGE")
        val externalStorage: String? = System.getenv("EXTERNAL_STORAGE")
        fullPath = secondaryStorage + relativePath
        if (fileExists(fullPath)) {
            return fullPath
        }
        fullPath = externalStorage + relativePath
        if (fileExists(fullPath)) {
            return fullPath
        }

        return fullPath
    }

    /**
     * Copies the provider's content into cacheDir under its display name and returns that path. An
     * existing file with the same name is overwritten. Copy errors are logged, and the path is
     * still returned, so the file may be partial or empty.
     */
    fun getDriveFilePath(uri: Uri, givenContext: Context?): String? {
        val context = givenContext ?: ApplicationClass.self
        val returnCursor = context.contentResolver.query(uri, null, null, null, null)
        /*
         * Get the column indexes of the data in the Cursor,
         * move to the first row in the Cursor, get the data,
         * and display it.
         */
        val nameIndex = returnCursor?.getColumnIndex(OpenableColumns.DISPLAY_NAME)
        val sizeIndex = returnCursor?.getColumnIndex(OpenableColumns.SIZE)
        returnCursor?.moveToFirst()
        val name = returnCursor?.getString(nameIndex!!)
        val size = returnCursor?.getLong(sizeIndex!!)
        val file = File(context.cacheDir, lastNameSegment(name))
        try {
            val inputStream = context.contentResolver.openInputStream(uri)
            val outputStream = FileOutputStream(file)
            var read: Int
            val maxBufferSize = 1 * 1024 * 1024
            val bytesAvailable = inputStream?.available()

            // The buffer is min(available, 1 MiB); for example, 300,000 bytes available gives a
            // 300,000-byte buffer, and 5,000,000 gives 1,048,576.
            val bufferSize = Math.min(bytesAvailable!!, maxBufferSize)
            // available() may report 0 for streamed content; a zero-length buffer would never reach end of stream
            val buffers = ByteArray(if (bufferSize > 0) bufferSize else 1024)
            while (true) {
                read = inputStream.read(buffers)
                if (read == -1) {
                    break
                }
                outputStream.write(buffers, 0, read)
            }
            AzLog.logD("File Size", "Size " + file.length())
            inputStream.close()
            outputStream.close()
            AzLog.logD("File Path", "Path " + file.path)
            AzLog.logD("File Size", "Size " + file.length().toString())
        } catch (e: Exception) {
            common.showExceptionLog(e)
        }

        return file.path
    }

    /**
     * Copies the Uri's bytes into filesDir/newDirName/<display name>, or directly into filesDir
     * when newDirName is "". mkdir creates only that one directory level. A file with the same
     * name is overwritten. Errors are logged, and the output path is returned regardless.
     */
    fun copyFileToInternalStorage(uri: Uri, newDirName: String, givenContext: Context?): String? {
        val context = givenContext ?: ApplicationClass.self
        val returnCursor = context.contentResolver.query(
            uri,
            arrayOf(OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE),
            null,
            null,
            null
        )


        /*
     * Get the column indexes of the data in the Cursor,
     * move to the first row in the Cursor, get the data,
     * and display it.
     */
        val nameIndex = returnCursor?.getColumnIndex(OpenableColumns.DISPLAY_NAME)
        val sizeIndex = returnCursor?.getColumnIndex(OpenableColumns.SIZE)
        returnCursor?.moveToFirst()
        val name = returnCursor?.getString(nameIndex!!)
        val size = returnCursor?.getLong(sizeIndex!!)

        val output: File
        if (newDirName != "") {
            val dir = File(context.filesDir.toString() + "/" + newDirName)
            if (!dir.exists()) {
                dir.mkdir()
            }
            output = File(context.filesDir.toString() + "/" + newDirName + "/" + lastNameSegment(name))
        } else {
            output = File(context.filesDir.toString() + "/" + lastNameSegment(name))
        }
        try {
            val inputStream = context.contentResolver.openInputStream(uri)
            val outputStream = FileOutputStream(output)
            var read: Int
            // A fixed 1 KiB buffer; the loop ends only on -1 from read.
            val maxBufferSize = 1 * 1024
            val buffers = ByteArray(maxBufferSize)
            while (true) {
                read = inputStream!!.read(buffers)
                if (read == -1) {
                    break
                }
                outputStream.write(buffers, 0, read)
            }

            inputStream!!.close()
            outputStream.close()

        } catch (e: Exception) {
            common.showExceptionLog(e)
        }

        return output.path
    }

    /**
     * WhatsApp media is always copied, into filesDir/whatsapp.
     */
    fun getFilePathForWhatsApp(uri: Uri, givenContext: Context?): String? {
        return copyFileToInternalStorage(uri, "whatsapp", givenContext)
    }

    /**
     * getPathFile returns the last path segment for this authority rather than a local file path.
     */
    fun isGooglePhotosUri(uri: Uri): Boolean {
        return "com.google.android.apps.photos.content" == uri.authority
    }

    open fun isWhatsAppFile(uri: Uri): Boolean {
        return "com.whatsapp.provider.media" == uri.authority
    }

    /**
     * Both the current and the legacy Drive storage authorities are treated as Drive.
     */
    fun isGoogleDriveUri(uri: Uri): Boolean {
        return "com.google.android.apps.docs.storage" == uri.authority || "com.google.android.apps.docs.storage.legacy" == uri.authority
    }

    /**
     * Copies the Uri's bytes into the app cache folder from AppMethods, under the file-name part
     * of the provider's display name. The destination is stored in localFilePath and its absolute
     * path returned. A null activity, or an input stream that fails to open, returns null.
     * IOException from reading or writing propagates.
     */
    @Throws(IOException::class)
    fun writeFileContent(uri: Uri, activity: Activity?): String? {
        val resolver = activity?.contentResolver
        val inputStream = if (activity != null && resolver != null) {
            resolver.openInputStream(uri)
        } else {
            null
        }

        if (inputStream != null) {
            val fileName = activity?.let { AppMethods.self.getCacheFolderPath(it) }
            localFilePath = File(fileName + File.separator + lastNameSegment(getFileDisplayName(uri, activity)))
            val destinationPath = localFilePath?.absolutePath
            val outputStream = FileOutputStream(destinationPath)
            val buf = ByteArray(1024)
            var len: Int
            while (true) {
                len = inputStream.read(buf)
                // read returns 0 only for a zero-length buffer, and this buffer holds 1024 bytes,
                // so in practice the loop stops on -1 at end of stream.
                if (len <= 0) {
                    break
                }
                outputStream.write(buf, 0, len)
            }
            outputStream.flush()
            outputStream.close()
            return destinationPath
        } else {
            return null
        }
    }

    /**
     * Keeps only the part after the last separator; for example, "a/b/c.jpg" gives "c.jpg". A
     * display name containing slashes therefore cannot add subdirectories to the target path.
     */
    private fun lastNameSegment(name: String?): String? {
        return name?.let { File(it).name }
    }

    /**
     * Queries all columns of the Uri and returns DISPLAY_NAME from the first row. A null activity,
     * a null cursor or an empty cursor gives null. `use` closes the cursor on every path.
     */
    fun getFileDisplayName(uri: Uri, activity: Activity?): String? {

        val resolver = activity?.contentResolver
        val cursor = if (activity != null && resolver != null) {
            resolver.query(uri, null, null, null, null, null)
        } else null

        return cursor.use {
            // moveToFirst() returns false if the cursor has 0 rows.
            if (cursor != null && cursor.moveToFirst()) {

                // "Display Name" is provider-specific and might not necessarily be the file name.
                val displayName: String? = cursor.getString(
                    cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                )
                AzLog.logD(TAG, "Display Name $displayName")
                displayName
            } else {
                null
            }
        }
    }

    /**
     * Holds one lazily created shared instance. getInstance, instance, getSelf and self all return
     * the object stored in mSelf, which is created on first access and can be replaced within the
     * module.
     */
    companion object {

        internal var mSelf: SelectImageUtility? = null

        fun getInstance(): SelectImageUtility = instance
        /**
         * The JvmName is needed because the property getter would otherwise compile to
         * getInstance(), clashing with the function declared above. The same applies to self and
         * getSelf below.
         */
        @get:JvmName("instanceProperty") val instance: SelectImageUtility
            get() {
                if (mSelf == null) {
                    mSelf = SelectImageUtility()
                }
                return mSelf!!
            }

        fun getSelf(): SelectImageUtility {
            if (mSelf == null) {
                mSelf = SelectImageUtility()
            }
            return mSelf!!
        }
        val self: SelectImageUtility @JvmName("self") get() = getSelf()
    }


}
