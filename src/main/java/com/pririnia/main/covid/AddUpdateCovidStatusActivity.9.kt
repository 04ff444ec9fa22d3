package com.pririnia.main.covid

import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.lifecycle.Observer
import com.pririnia.R
import com.pririnia.databinding.ActivityAddUpdateCovidStatusBinding
import com.pririnia.databinding.DialogCovidImmunityBinding
import com.pririnia.extensions.addCustomHeader
import com.pririnia.extensions.hideAzView
import com.pririnia.extensions.showAzView
import com.pririnia.main.base.BaseActivity
import com.pririnia.main.thread.PDFViewActivity
import com.pririnia.main.thread.ThreadUtility
import com.pririnia.main.thread.messagemodel.AttachmentModel
import com.pririnia.network.INetworkCallBack
import com.pririnia.permission.AzResultLocal
import com.pririnia.permission.FileResult
import com.pririnia.permission.PhotoPickerBottomSheet
import com.pririnia.utils.AzLog
import com.pririnia.utils.Common
import com.pririnia.utils.Constants
import com.pririnia.utils.SelectImageUtility
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.onComplete
import java.io.File
import java.io.FileOutputStream
import java.net.HttpURLConnection
import java.net.URL

class AddUpdateCovidStatusActivity : BaseActivity(), INetworkCallBack, View.OnClickListener {

    private var TAG = AddUpdateCovidStatusActivity::class.simpleName
    private lateinit var binding: ActivityAddUpdateCovidStatusBinding
    private var builder: AlertDialog.Builder? = null
    private var selectImageUtility: SelectImageUtility? = null
    private var isRead: Int? = null
    private var readRecordId: String? = null
    private var localFilePath: File? = null
    private lateinit var immunityStatusDialogBinding: DialogCovidImmunityBinding
    private var messageAttachmentData: AttachmentModel? = null
    var prevlocalFilePath: File? = null
    private var medicalImagePath: String? = ""
    private var medicalRecordFileURL: String? = null

    /**
     * The default listener does nothing, so both dialog buttons only dismiss unless this is
     * reassigned.
     */
    internal var dialogClickListener: DialogInterface.OnClickListener =
        DialogInterface.OnClickListener { _, _ -> }

    fun openPhotoPicker(openAttachment: Constants.OPEN_ATTACHMENT) {
        val photoPickerBottomSheet = PhotoPickerBottomSheet()
        val bundleArg = Bundle()
        bundleArg.putBoolean(Constants.INTENT_KEY.KEY_PICKER_DISABLE_PDF, false)
        photoPickerBottomSheet.arguments = bundleArg
        photoPickerBottomSheet.show(supportFragmentManager, TAG + "_ivPhoto")
        photoPickerBottomSheet.azResultLocal.observe(this, Observer { result ->
            try {
                when (result) {
                    is AzResultLocal.Success -> {
                        // Only results that carry a uri and no file are handled; other results are
                        // ignored.
                        if (result.data is FileResult) {
                            val fileData = result.data as FileResult
                            AzLog.logD(TAG, "Success ${fileData.code}")
                            if (fileData.file == null && fileData.uri != null) {
                                val data = Intent()
                                data.data = fileData.uri
                                // For camera captures the uri is also stored on selectImageUtility
                                // before the image is set.
                                if (fileData.code == Constants.REQUEST_CODE.RESULT_LOAD_IMG_CAMERA) {
                                    selectImageUtility?.imageUri = fileData.uri
                                }
                                // openAttachment decides the target: the result file goes to
                                // ivPhoto, and the vaccine card goes to the immunity dialog
                                // preview.
                                if (openAttachment == Constants.OPEN_ATTACHMENT.COVID_RESULT_FILE) {
                                    binding.ivPhoto.scaleType = ImageView.ScaleType.FIT_CENTER
                                    medicalImagePath =
                                        selectImageUtility?.setCameraGalleryImage(
                                            this,
                                            fileData.code,
                                            data,
                                            binding.ivPhoto
                                        )
                                    binding.ivAddPhoto?.hideAzView()
                                } else if (openAttachment == Constants.OPEN_ATTACHMENT.VACCINE_CARD) {
                                    val imagePath =
                                        selectImageUtility?.setCameraGalleryImage(
                                            this,
                                            fileData.code,
                                            data,
                                            immunityStatusDialogBinding.imgAdd
                                        )
                                    // A null imagePath makes the File constructor throw. The catch
                                    // below handles it, and the preview is then not shown.
                                    val filename = File(imagePath)
                                    messageAttachmentData = AttachmentModel()
                                    with(messageAttachmentData) {
                                        this?.fileStorageLocation = filename.parent
                                        // Takes the text after the last "/", e.g. "/a/b/card.jpg"
                                        // gives "card.jpg". fullPath joins it back with the parent
                                        // directory.
                                        this?.storageFileName = imagePath?.substring(
                                            imagePath.lastIndexOf("/") + 1
                                        )
                                        this?.fullPath =
                                            "${this?.fileStorageLocation}/${this?.storageFileName}"
                                        // An existing attachment value is kept; otherwise it takes
                                        // the full path.
                                        if (Common.self.isStringEmpty(this?.attachment)) {
                                            this?.attachment = this?.fullPath
                                        }
                                        this?.attachmentTypeId = 1
                                        this?.attachmentType = ThreadUtility.ATTACHMENT_TYPE.getEnum(
                                            messageAttachmentData?.attachmentTypeId ?: 0
                                        )
                                    }
                                    immunityStatusDialogBinding.llImagePreviewGlobal.showAzView()
                                }
                            }
                        }
                    }
                    is AzResultLocal.Error -> {
                        AzLog.logD(TAG, "Error ${result.errorMessage}")
                    }
                }
            } catch (e: Exception) {
                common.showExceptionLog(e)
            }
        })
    }

    fun downloadPDF(urlLink: String?, localPath: String?, title: String?) {
        showProgressBar(true)
        common.progressDialogShow(this, getString(R.string.downloading))
        doAsync {
            try {
                // Before a new download, the old temp file is removed only when its name differs
                // from the file opened last time. A file with the same name is kept, and the
                // exists() check below then reuses it without downloading.
                if (localFilePath?.name != prevlocalFilePath?.name) {
                    if (localFilePath?.exists() == true) {
                        localFilePath?.delete()
                    }
                }
                // localPath is only checked for emptiness; the file actually written is the
                // localFilePath field.
                if (!common.isStringEmpty(urlLink)
                    && !common.isStringEmpty(localPath)
                ) {

                    // Create target File/path
                    common.dirChecker(localFilePath?.parent!!)
                    // Download only when no local copy exists; an existing file is opened as is.
                    if (localFilePath?.exists() == false && urlLink != null) {
                        // download the file
                        AzLog.logI(TAG, "==filePath?.path==" + localFilePath?.path)
                        val conn = (URL(urlLink).openConnection()) as HttpURLConnection
                        conn.addCustomHeader()
                        val inputStream = conn.inputStream

                        val outputStream =
                            FileOutputStream(localFilePath?.path)
                        val totalSize = conn.contentLength
                        // Long keeps 100 * loadedByteOverall from overflowing, which an Int would
                        // do past about 21 MB.
                        var loadedByteOverall: Long = 0
                        val buffer = ByteArray(1024)
                        var len1: Int = inputStream.read(buffer);
                        while (len1 != -1) {
                            loadedByteOverall += len1
                            // Multiplying before dividing keeps integer precision, e.g. 512 of
                            // 2048 bytes gives 100 * 512 / 2048 = 25. The value is only logged.
                            val downloadProgressTemp: Int =
                                ((100 * loadedByteOverall / totalSize)).toInt()
                            AzLog.logD(TAG, "download progress..." + downloadProgressTemp)
                            outputStream.write(buffer, 0, len1);
                            len1 = inputStream.read(buffer)
                        }
                        inputStream.close()
                        outputStream.flush()
                        outputStream.close()
                    }
                } else {
                    AzLog.logD(TAG, "=no need to download file=")
                }
            } catch (e: Exception) {
                common.showExceptionLog(e)
                if (localFilePath?.exists() == true) {
                    localFilePath?.delete()
                }
            }
            // Anko runs this block on the UI thread, so the dialog and views can be touched here.
            onComplete {
                common.progressDialogDismiss()
                showProgressBar(false)
                openLocalPDFViewer(localFilePath, urlLink, title)
                // Recording the opened file lets the next call with the same file name keep it
                // instead of deleting it.
                prevlocalFilePath = localFilePath
            }
        }
    }

    fun openLocalPDFViewer(
        inFile: File?,
        medicalRecordFileURL: String?,
        title: String?
    ) {
        val uri = Uri.parse(
            "content://" + getString(R.string.authorities_content_provider) +
                    File.separator + inFile?.absolutePath
        )
        val intent = Intent(this, PDFViewActivity::class.java)
        intent.putExtra(
            Constants.INTENT_KEY.KEY_WEB_TITLE,
            title ?: "Attachment"
        )
        intent.putExtra(Constants.INTENT_KEY.KEY_FILE_URI, uri)
        intent.putExtra(
            Constants.INTENT_KEY.KEY_WEB_URL,
            medicalRecordFileURL
        )
        startActivity(intent)
    }

    /**
     * Unlike the public overload, this one never deletes an earlier file, so any existing
     * localFilePath is reused.
     */
    private fun downloadPDF(urlLink: String?, localPath: String?) {
        AzLog.logD(TAG, "downloadPDF - urlLink : $urlLink")
        showProgressBar(true)
        binding.progressBarImage.showAzView()
        doAsync {
            try {
                if (!common.isStringEmpty(urlLink) && !common.isStringEmpty(localPath)) {
                    AzLog.logI(TAG, "==url download==" + urlLink)
                    common.dirChecker(localFilePath?.parent!!)
                    if (localFilePath?.exists() == false && urlLink != null) {
                        AzLog.logI(TAG, "==filePath?.path==" + localFilePath?.path)
                        val conn = (URL(urlLink).openConnection()) as HttpURLConnection
                        conn.addCustomHeader()
                        val inputStream = conn.inputStream
                        val outputStream =
                            FileOutputStream(localFilePath?.path)
                        val totalSize = conn.contentLength
                        var loadedByteOverall: Long = 0
                        val buffer = ByteArray(1024)
                        var len1: Int = inputStream.read(buffer)
                        while (len1 != -1) {
                            loadedByteOverall += len1
                            val downloadProgressTemp: Int =
                                ((100 * loadedByteOverall / totalSize)).toInt()
                            AzLog.logD(TAG, "download progress..." + downloadProgressTemp)
                            outputStream.write(buffer, 0, len1);
                            len1 = inputStream.read(buffer)
                        }
                        inputStream.close()
                        outputStream.flush()
                        outputStream.close()
                    }
                } else {
                    AzLog.logD(TAG, "=no need to download file=")
                }
            } catch (e: Exception) {
                common.showExceptionLog(e)
                if (localFilePath?.exists() == true) {
                    localFilePath?.delete()
                }
            }

            onComplete {
                binding.progressBarImage.hideAzView()
                showProgressBar(false)
                // The viewer receives the medicalRecordFileURL field, not the url passed to this
                // download.
                openLocalPDFViewer(localFilePath)
            }
        }
    }

    private fun openLocalPDFViewer(inFile: File?) {
        val uri = Uri.parse(
            "content://" + getString(R.string.authorities_content_provider) +
                    File.separator + inFile?.absolutePath
        )
        val intent = Intent(this, PDFViewActivity::class.java)
        intent.putExtra(
            Constants.INTENT_KEY.KEY_WEB_TITLE,
            getString(R.string.lbl_attachment)
        )
        intent.putExtra(Constants.INTENT_KEY.KEY_FILE_URI, uri)
        intent.putExtra(
            Constants.INTENT_KEY.KEY_WEB_URL,
            medicalRecordFileURL
        )
        startActivity(intent)
    }

    private fun alertDeleteTest() {
        common.hideKeyboard(this)
        builder = AlertDialog.Builder(this, R.style.MyAlertDialogTheme)
            .setMessage(getString(R.string.msg_delete_this_record))
        builder?.setPositiveButton(getString(R.string.yes), dialogClickListener)
            ?.setNegativeButton(getString(R.string.no), dialogClickListener)
        builder?.show()
    }

    override fun onDestroy() {
        super.onDestroy()
        //delete temp file
        if (localFilePath?.exists() == true) {
            localFilePath?.delete()
        }
    }

    /**
     * The typeIds do not follow declaration order, so lookups must go by typeId and never by
     * ordinal.
     */
    enum class FROM_TYPE(val typeId: Int) {
        ANTIBODY(2),
        DIAGNOSTIC(1),
        IMMUNIZATION(3),
        TEMPERATURE(4);

        companion object {
            fun getFromTypeId(typeId: Int): FROM_TYPE? {
                for (state in values()) {
                    if (state.typeId == typeId) {
                        return state
                    }
                }
                // Any unmatched typeId falls back to ANTIBODY, so this never returns null.
                return ANTIBODY
            }
        }

    }

    override fun onBackPressed() {
        // A patient leaving an unread record (isRead == 0) that has a record id reports success;
        // every other case reports RESULT_CANCELED. The result is set before super.onBackPressed()
        // finishes the activity.
        if (Constants.USER_TYPE == Constants.USER.PATIENT && isRead != null && isRead == 0 && !common.isStringEmpty(
                readRecordId
            )
        ) {
            finishWithSuccess()
        } else {
            setResult(RESULT_CANCELED)
        }
        super.onBackPressed()
    }
}
