package com.pririnia.main.labrx

import android.app.Activity
import android.content.Context
import android.database.Cursor
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.provider.OpenableColumns
import android.view.View
import android.view.ViewGroup
import com.pririnia.ApplicationClass
import com.pririnia.R
import com.pririnia.databinding.LabRxDetailPageBinding
import com.pririnia.extensions.isValidFileExtension
import com.pririnia.extensions.showHideAzView
import com.pririnia.main.patientform.CountrySettingModel
import com.pririnia.main.patientform.MedicationListViewModel
import com.pririnia.main.patientform.PatientDetailViewModel
import com.pririnia.network.INetworkCallBack
import com.pririnia.network.RetrofitManager
import com.pririnia.utils.AppMethods
import com.pririnia.utils.AzLog
import com.pririnia.utils.Common
import com.pririnia.utils.Constants
import com.pririnia.view.composeview.ComposeChipsView
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class LabRxDetailPage : View.OnClickListener, ComposeChipsView.IFloatContainer, INetworkCallBack {

    internal val TAG = LabRxDetailPage::class.java.simpleName
    private lateinit var labRxDetailBinding: LabRxDetailPageBinding
    private lateinit var activity: Activity
    internal var common: Common = Common.self
    private var medicationListViewModel: MedicationListViewModel? = null
    private var mPatientDetailViewModel: PatientDetailViewModel? = null
    private lateinit var mRetrofitManager: RetrofitManager
    private val classUID = getRandomUID()
    private var resultPdfBase64: String? = null
    private var localFilePath: File? = null

    @Synchronized
    fun setReadOnlyForm(set_readonly_form: Int?) {
        try {
            if (set_readonly_form != null) {
                // Only the value 1 locks the form; null or any other value leaves the controls as
                // they are, and nothing here re-enables them.
                if (set_readonly_form == 1) {
                    disableEnableControls(false, labRxDetailBinding.llMain)
                    showHideAzView(labRxDetailBinding.btnSubmitRequestRx, false)
                }
            }
        } catch (e: Exception) {
            common.showErrorLog(e)
        }
    }


    private fun disableEnableControls(isEnable: Boolean, vg: ViewGroup?) {
        if (vg == null) return

        for (i in 0 until vg.childCount) {
            val childAt = vg.getChildAt(i)
            // The submit button keeps enabled = true even when everything else is disabled;
            // setReadOnlyForm hides it separately.
            if (childAt != null && childAt.id == labRxDetailBinding.btnSubmitRequestRx.id) {
                childAt.isEnabled = true
            } else {
                childAt.isEnabled = isEnable
            }
            if (childAt is ViewGroup) {
                // Recurses into nested groups, so every descendant view gets the same enabled
                // state.
                disableEnableControls(isEnable, childAt)
            }
        }
    }

    /**
     * update value with BASE64
     *
     * @param statusImagePath : path of image
     */
    private fun updateBase64ImageResultPDF(statusImagePath: String?, requestCode: Int) {

        try {
            // A null or empty path leaves resultPdfBase64 unchanged; only a missing file or an
            // invalid extension clears it.
            if (!common.isStringEmpty(statusImagePath)) {
                val imgFile = File(statusImagePath ?: "")
                if (imgFile.exists()) {
                    val mimeType = common.getMimeTypeFormat(statusImagePath!!)

                    if (isValidFileExtension(mimeType)) {
                        // From API 28 the result is only set inside the scan callback, so
                        // resultPdfBase64 may not be updated yet when this method returns.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                            MediaScannerConnection.scanFile(
                                ApplicationClass.self as Context,
                                arrayOf(imgFile.absolutePath),
                                null
                            ) { path, uriImage ->

                                AzLog.logD(TAG, "uriImage = $uriImage")

                                // When the scanner gives no content URI, the file is read directly
                                // instead.
                                if (uriImage == null) {
                                    val imgBase64 = AppMethods.getBase64EnocdeString(imgFile)
                                    if (!common.isStringEmpty(imgBase64)) {
                                        // Stored as the getMimeTypeFormat value followed directly
                                        // by the Base64 text, with no separator added here.
                                        resultPdfBase64 = "$mimeType$imgBase64"
                                    } else {
                                        resultPdfBase64 = ""
                                    }
                                } else {
                                    val imgBase64 =
                                        AppMethods.getBase64StringFromURI(imgFile, uriImage)
                                    if (!common.isStringEmpty(imgBase64)) {
                                        resultPdfBase64 = "$mimeType$imgBase64"
                                    } else {
                                        resultPdfBase64 = ""
                                    }
                                }
                            }
                        } else {
                            val imgBase64 = AppMethods.getBase64EnocdeString(imgFile)
                            if (!common.isStringEmpty(imgBase64)) {
                                resultPdfBase64 = "$mimeType$imgBase64"
                            } else {
                                resultPdfBase64 = ""
                            }
                        }
                    } else {
                        val imgExt = common.getMimeTypeForUpload(statusImagePath)
                        labRxDetailBinding.ivPhotoUpload.setImageResource(R.drawable.ic_camera_image)
                        AppMethods.toastTablet(
                            activity, activity.getString(
                                R.string.msg_invalid_extension, "" + imgExt
                            )
                        )
                        resultPdfBase64 = ""
                    }

                } else {
                    resultPdfBase64 = ""
                }
            }
        } catch (e: Exception) {
            common.showExceptionLog(e)
            resultPdfBase64 = ""
        }

    }

    fun getLocalFilePath(): File? {
        return localFilePath
    }

    fun setLocalFilePath(pLocalFilePath: File?) {
        this.localFilePath = pLocalFilePath
    }

    private fun copyFileToAppDir(uri: Uri) {
        CoroutineScope(Dispatchers.Main).launch {
            // Copying runs on the IO dispatcher, and the result is handled back on Main because
            // the failure branch updates views and shows a toast.
            val cachedFilePath = withContext(Dispatchers.IO) {
                writeFileContent(uri)
            }
            if (cachedFilePath != null) {
                AzLog.logD(TAG, "Cached file path - $cachedFilePath")
                val mimeType = common.getMimeTypeFormat(cachedFilePath)
                if (isValidFileExtension(mimeType)) {
                    updateBase64ForPDF(cachedFilePath)
                } else {
                    val imgExt = common.getMimeTypeForUpload(cachedFilePath)
                    labRxDetailBinding.ivPhotoUpload.setImageResource(R.drawable.ic_camera_image)
                    AppMethods.toastTablet(
                        activity, activity.getString(
                            R.string.msg_invalid_extension, "" + imgExt
                        )
                    )
                    resultPdfBase64 = ""
                }
            } else {
                AzLog.logD(TAG, "Writing failed")
            }
        }
    }

    /**
     * Copy file to app directory
     *
     * @param uri    : URI of file
     * @return : Path of Created file, or null when the file can't be opened
     */
    @Throws(IOException::class)
    fun writeFileContent(uri: Uri): String? {
        AzLog.logD(TAG, "writeFileContent uri : $uri")
        var filePath: String?
        val resolver = activity.getContentResolver()
        var filePathColumnFileInputStream: InputStream? = null
        var fileOutputStream: OutputStream?
        if (resolver != null) {
            filePathColumnFileInputStream = resolver.openInputStream(uri)
        }

        if (filePathColumnFileInputStream != null) {
            val cachedPath = AppMethods.self.getCacheFolderPath(activity)
            // Only the last path segment of the provider's display name is kept, so slashes in
            // that name cannot reach other folders. A null display name becomes the literal name
            // "null".
            val fileName = File(getFileDisplayName(uri).toString()).name
            val targetFile = File(cachedPath + File.separator + fileName)
            // Canonical paths resolve any "." or ".." in the name, so a file is only written when
            // its parent is exactly the cache folder; otherwise the input stream is closed and
            // null is returned.
            if (targetFile.canonicalFile.parentFile != File(cachedPath + File.separator).canonicalFile) {
                AzLog.logD(TAG, "Invalid file name : $fileName")
                filePathColumnFileInputStream.close()
                return null
            }
            // localFilePath points at the target before any bytes are copied, so getLocalFilePath
            // returns it even if the copy below throws partway.
            localFilePath = targetFile
            filePath = localFilePath!!.absolutePath
            AzLog.logD(TAG, "filePath : $filePath")
            fileOutputStream = FileOutputStream(filePath)

            val buffer = ByteArray(1024)
            while (true) {
                // read returns -1 at end of stream, which ends the loop; each write uses length,
                // so a short final read copies only the bytes actually read.
                val length = filePathColumnFileInputStream.read(buffer)
                if (length <= 0) {
                    break
                }
                fileOutputStream.write(buffer, 0, length)
            }

            fileOutputStream.flush()
            fileOutputStream.close()
            return filePath ?: ""
        }
        return null
    }

    private fun getFileDisplayName(uri: Uri): String? {
        // There's no need to filter, sort, or select fields, since we want
        // all fields for one document.
        var displayName: String? = null
        var cursor: Cursor? = null
        try {
            val resolver = activity.contentResolver
            if (resolver != null) {
                // If the query throws, the error is logged and cursor stays null; use accepts
                // null, so the method returns null.
                cursor = resolver.query(uri, null, null, null, null, null)
            }
        } catch (ex: Exception) {
            common.showExceptionLog(ex)
        }
        try {
            // moving to the first row in the cursor.
            cursor.use { cursor ->
                // if we get a valid file.
                if (cursor != null && cursor.moveToFirst()) {
                    val displayNameIndex =
                        cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                    displayName = cursor.getString(displayNameIndex)
                    AzLog.logD(TAG, "Display Name $displayName")
                } else {
                    displayName = null
                }
            }
        } catch (ex: Exception) {
            // Any exception while reading the row, such as a missing DISPLAY_NAME column, is
            // logged and null is returned.
            common.showExceptionLog(ex)
        }
        return displayName
    }

    /**
     * update value with BASE64
     *
     * @param statusImagePath : path of image
     */
    private fun updateBase64ForPDF(statusImagePath: String) {
        try {
            // Cleared first, so an exception or a missing file leaves an empty value rather than
            // the previous upload's data.
            resultPdfBase64 = ""
            if (!common.isStringEmpty(statusImagePath)) {
                val imgFile = File(statusImagePath)
                var fullMimeTypeWithBase64 = ""
                if (imgFile.exists()) {
                    val mimeType = common.getMimeTypeFormat(statusImagePath)

                    val imgBase64 = AppMethods.getBase64EnocdeString(imgFile)
                    if (!common.isStringEmpty(imgBase64)) {
                        fullMimeTypeWithBase64 = "$mimeType$imgBase64"
                        resultPdfBase64 = fullMimeTypeWithBase64
                        // The cached copy is deleted only after a non-empty encoding is stored; if
                        // encoding returns empty, the file stays in the cache folder.
                        imgFile.delete()
                    } else {
                        resultPdfBase64 = ""
                    }
                }
            }
            AzLog.logD(TAG, "resultPdfBase64 = $resultPdfBase64")
        } catch (ex: Exception) {
            common.showExceptionLog(ex)
        }

    }


    fun onDestroy() {
        // classUID is generated once per instance and identifies this page's callback when it is
        // unregistered.
        mRetrofitManager.unregisterNetworkCallback(this, classUID)
        medicationListViewModel?.onDestroy()
        resetChipViewData()
        cancelScope()
    }

    fun changeCountrySetting(_apiTag: String, country_code: String) {
        AzLog.logD(TAG, "changeCountrySetting $_apiTag -- $country_code")
        // Created on demand, because countrySettingUiValidation reads the country lists from this
        // model.
        if (mPatientDetailViewModel == null) {
            mPatientDetailViewModel = PatientDetailViewModel()
        }
        countrySettingUiValidation(_apiTag, country_code)
    }

    fun resetBillShipStateCounty(_apiTag: String, country_code: String) {
        // Tags that match neither bill nor ship leave both the state fields and the county fields
        // untouched.
        if (_apiTag == Constants.COUNTRY_SETTING_FLAG.CS_UPDATE_RX_BILL_COUNTRY_ID) {
            labRxDetailBinding.edtBillAddressState.setTag("")
            labRxDetailBinding.edtBillAddressState.setText(activity.getString(R.string.select_state))
        } else if (_apiTag == Constants.COUNTRY_SETTING_FLAG.CS_UPDATE_RX_SHIP_COUNTRY_ID) {
            labRxDetailBinding.edtShipAddressState.setTag("")
            labRxDetailBinding.edtShipAddressState.setText(activity.getString(R.string.select_state))
        }
        resetPatientCounty(_apiTag)
    }

    /**
     * Reset the patient County
     *
     * @param _apiTag : given api Tag
     */
    fun resetPatientCounty(_apiTag: String) {
        if (_apiTag == Constants.COUNTRY_SETTING_FLAG.CS_UPDATE_RX_BILL_COUNTRY_ID) {
            labRxDetailBinding.edtBillAddressCounty.tag = ""
            labRxDetailBinding.edtBillAddressCounty.setText(
                activity.getString(R.string.select_county)
            )

        } else if (_apiTag == Constants.COUNTRY_SETTING_FLAG.CS_UPDATE_RX_SHIP_COUNTRY_ID) {
            labRxDetailBinding.edtShipAddressCounty.tag = ""
            labRxDetailBinding.edtShipAddressCounty.setText(
                activity.getString(R.string.select_county)
            )

        }
    }

    /**
     * Set selected country setting value and related value
     *
     * @param _apiTag      : API tag
     * @param country_code : Selected country code
     */
    fun countrySettingUiValidation(_apiTag: String, country_code: String) {
        AzLog.logD(TAG, "countrySettingUiValidation $_apiTag -- $country_code")
        if (mPatientDetailViewModel == null)
            mPatientDetailViewModel = PatientDetailViewModel()
        val searchCountrySettingModel = CountrySettingModel()
        searchCountrySettingModel.code = country_code
        // indexOf compares a probe model that carries only the code, so the match depends on how
        // CountrySettingModel defines equality. A null list gives -1 and the default setting.
        val index =
            mPatientDetailViewModel?.listCountrySettingModel?.indexOf(searchCountrySettingModel) ?: -1
        var mCountrySettingModel: CountrySettingModel
        if (index > -1) {
            mCountrySettingModel =
                mPatientDetailViewModel?.listCountrySettingModel?.get(index)!!
            // Fall back to the default setting when the matched entry has no valid id
            if (mCountrySettingModel.country_id < 1) {
                // If defaultCountrySettingModel is null, the !! throws a NullPointerException
                // here; the exception is not caught in this method.
                mCountrySettingModel = mPatientDetailViewModel?.defaultCountrySettingModel!!
            }
        } else {
            mCountrySettingModel = mPatientDetailViewModel?.defaultCountrySettingModel!!
        }
        // Update country data
        updateCountryAddressFields(_apiTag, mCountrySettingModel)
    }

}
