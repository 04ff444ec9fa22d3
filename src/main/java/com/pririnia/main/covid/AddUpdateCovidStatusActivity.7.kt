package com.pririnia.main.covid

import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.ColorDrawable
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.pririnia.ApplicationClass
import com.pririnia.R
import com.pririnia.azwork.AzWorkerRequest
import com.pririnia.databinding.DialogCovidImmunityBinding
import com.pririnia.extensions.hideAzView
import com.pririnia.main.base.BaseActivity
import com.pririnia.main.other.FullScreenImageActivity
import com.pririnia.main.thread.messagemodel.AttachmentModel
import com.pririnia.main.vaxigo.ImmunityStatusImageAdapter
import com.pririnia.main.vaxigo.VaxigoDoseListActivity
import com.pririnia.main.vaxigo.model.PatientDiseaseDetailData
import com.pririnia.network.INetworkCallBack
import com.pririnia.network.RetrofitUtil
import com.pririnia.utils.AppMethods
import com.pririnia.utils.Constants
import com.pririnia.utils.SelectImageUtility
import java.io.File
import org.json.JSONArray
import org.json.JSONObject

/**
 * Form that sends one antibody or vaccine status record; every network reply comes back through
 * apiCallBack and is told apart by its request ID.
 */
class AddUpdateCovidStatusActivity : BaseActivity(), INetworkCallBack, View.OnClickListener {
    /**
     * typeId goes out as the string "type" in the update and read-record requests, so ANTIBODY
     * sends "0" and VACCINE sends "1".
     */
    enum class FROM_TYPE(val typeId: Int) {
        ANTIBODY(0),
        VACCINE(1)
    }

    private var diseaseData: PatientDiseaseDetailData.Disease = PatientDiseaseDetailData.Disease()
    private val classUID = Constants.CLASS_UNIQUE_ID.addUpdateCovidStatusActivity

    private var mRetrofitUtil = RetrofitUtil.getSelf()
    private var formType = FROM_TYPE.ANTIBODY
    private var mOpenPhotoPicker = Constants.OPEN_ATTACHMENT.CLOSE
    private var selectImageUtility: SelectImageUtility? = null
    private var immunityStatusDialog: Dialog? = null
    private var messageAttachmentData: AttachmentModel? = null
    private var localFilePath: File? = null
    private lateinit var immunityStatusDialogBinding: DialogCovidImmunityBinding
    private var imageAdapter: ImmunityStatusImageAdapter? = null

    private var patientData: PatientDiseaseDetailData.Patient? = null
    private var readRecordId: String? = null

    /**
     * The progress bar is hidden before anything else, so every early return below leaves it
     * hidden. A response without an ERROR key counts as success.
     */
    override fun apiCallBack(requestID: Int, dataHashMap: HashMap<String, Any>?) {
        showProgressBar(false)
        if (dataHashMap == null) {
            onApiError()
            return
        }

        val error = dataHashMap.containsKey(Constants.API_DATA_INDEX.ERROR)
        val errorFlag = if (error) {
            dataHashMap[Constants.API_DATA_INDEX.ERROR] as Boolean
        } else {
            false
        }

        if (requestID == Constants.REQUEST_QUEUE_TAG.SET_COVID_PATIENT_DETAIL_STATUS) {
            val dataString = if (errorFlag) "" else (dataHashMap[Constants.API_DATA_INDEX.DATA] as String)

            if (errorFlag) {
                Toast.makeText(this, "Could not update. Please try after sometime.", Toast.LENGTH_SHORT).show()
                return
            }

            RxBus.publish(RxBusData(Constants.EVENT.VACXIGO_DETAIL_UPDATE_DATA, ""))
            finish()
        } else if (requestID == Constants.REQUEST_QUEUE_TAG.GET_COVID_OPTIONS_MASTER) {
            val dataString = if (errorFlag) "" else (dataHashMap[Constants.API_DATA_INDEX.DATA] as String)

            if (errorFlag) {
                Toast.makeText(this, "Could not update. Please try after sometime.", Toast.LENGTH_SHORT).show()
                return
            }

            RxBus.publish(RxBusData(Constants.EVENT.VACXIGO_DETAIL_UPDATE_DATA, ""))
            callUpdateCovidDetails()
        } else if (requestID == Constants.REQUEST_QUEUE_TAG.VACCINE_GET_DOCUMENTS) {
            val dataString = if (errorFlag) "" else (dataHashMap[Constants.API_DATA_INDEX.DATA] as String)
            if (errorFlag) {
                Toast.makeText(this@AddUpdateCovidStatusActivity,
                    getString(R.string.lbl_error_could_not_add_image), Toast.LENGTH_SHORT).show()
                return
            }
            val documentResponse = mRetrofitUtil.getModelFromJsonString(dataString, DocumentResponse::class.java)
            // A statuscode of 418 is the only one that fills the adapter; any other code shows the
            // error toast.
            if (documentResponse.statuscode == 418) {
                imageAdapter?.setImageListadd(documentResponse.data)
            } else {
                Toast.makeText(this@AddUpdateCovidStatusActivity,
                    getString(R.string.lbl_error_could_not_add_image), Toast.LENGTH_SHORT).show()
            }
        } else if (requestID == Constants.REQUEST_QUEUE_TAG.IMMUNITY_STATUS_FILE_UPLOAD) {
            val dataString = if (errorFlag) "" else (dataHashMap[Constants.API_DATA_INDEX.DATA] as String)
            if (errorFlag) {
                Toast.makeText(this@AddUpdateCovidStatusActivity, getString(R.string.msg_image_uploaded_success), Toast.LENGTH_SHORT).show()
                return
            }

            val response = mRetrofitUtil.getModelFromJsonString(dataString, Response::class.java)
            // After a successful upload the document list is fetched again, so the dialog's list
            // picks up the new file.
            if (response.statuscode == 418) {
                AppMethods.toastTablet(this@AddUpdateCovidStatusActivity, getString(R.string.msg_image_uploaded_success))
                RxBus.publish(RxBusData(Constants.EVENT.VACXIGO_REFRESH_DATA, ""))
                callGetDocuments()
            } else {
                Toast.makeText(this@AddUpdateCovidStatusActivity, getString(R.string.msg_image_uploaded_success), Toast.LENGTH_SHORT).show()
            }
        } else if (requestID == Constants.REQUEST_QUEUE_TAG.SET_READ_COVID_RECORD) {
            val dataString = if (errorFlag) "" else (dataHashMap[Constants.API_DATA_INDEX.DATA] as String)

            if (errorFlag) {
                Toast.makeText(this, "Could not set read flag. Please try after sometime.", Toast.LENGTH_SHORT).show()
                return
            }
            RxBus.publish(RxBusData(Constants.EVENT.VACXIGO_DETAIL_REFRESH_DATA, ""))
            finish()
        }
    }

    override fun onApiError() {
        showProgressBar(false)
    }


    override fun onClick(v: View?) {
        when (v?.id) {

        }
    }
    private fun callGetCovidOptionsMaster() {
        if (getCommon().isOnline(true)) {
            showProgressBar(true)

            val dataMap = HashMap<String, Any>()
            dataMap.putAll(mRetrofitUtil.getApiCommonParam(RetrofitUtil.API_COMMON_PARAM.ALL))
            dataMap["type"] = "covid_options"
            dataMap["flag"] = Constants.API_REQUEST_FLAG.LAST_UPDATE

            AzWorkerRequest.getSelf().apiCallCommon(classUID,
                Constants.REQUEST_QUEUE_TAG.GET_COVID_OPTIONS_MASTER,
                Constants.URL.vaccineMasterList,
                mRetrofitUtil.getJsonDataFromMap(dataMap))
        } else {
            showProgressBar(false)
        }
    }

    private fun callUpdateCovidDetails() {
        if (getCommon().isOnline(true)) {
            showProgressBar(true)

            val dataMap = HashMap<String, Any>()
            dataMap.putAll(mRetrofitUtil.getApiCommonParam(RetrofitUtil.API_COMMON_PARAM.ALL))
            dataMap["type"] = "" + formType.typeId
            dataMap["disease_id"] = getCorrectDiseaseId()
            dataMap["doctor_id"] = ""
            dataMap["test_date"] = ""
            dataMap["test_result"] = diseaseData.positiveOption ?: Constants.COVID_TEST_POSITIVE_OPTION.INDEX_0
            // Both ids fall back from the patient's user_id to Constants.USER_ID, and then to an
            // empty string.
            dataMap["patient_id"] = patientData?.user_id ?: Constants.USER_ID ?: ""
            dataMap["user_id"] = patientData?.user_id ?: Constants.USER_ID ?: ""

            val data = JSONObject()
            var record_id = ""
            // With no record_id, "id" is sent as an empty string.
            if (!getCommon().isStringEmpty(diseaseData.record_id))
                record_id = diseaseData.record_id ?: ""
            data.put("id", record_id)
            data.put("disease_id", getCorrectDiseaseId())
            data.put("vaccine_disease_ids", "")
            data.put("first_dose_date", diseaseData.first_dose_date ?: "")
            data.put("second_dose_date", "")
            // A null option is sent as "0" in the nested data, while the top-level test_result
            // falls back to INDEX_0.
            var positiveOption = diseaseData.positiveOption ?: 0
            data.put("test_result", "" + positiveOption)

            // This overwrites quality_method_id and vaccine_name_id on diseaseData before they are
            // serialized below, so it must stay ahead of those puts. For example, option INDEX_2
            // sends method INDEX_3 with vaccine name 1. An option outside INDEX_0..INDEX_3 leaves
            // both fields as they were.
            when (positiveOption) {
                Constants.COVID_TEST_POSITIVE_OPTION.INDEX_0 -> {
                    diseaseData.quality_method_id = Constants.ANTIBODY_QUALITY_METHOD_ID.INDEX_1
                    diseaseData.vaccine_name_id = 0
                }
                Constants.COVID_TEST_POSITIVE_OPTION.INDEX_1 -> {
                    diseaseData.quality_method_id = Constants.ANTIBODY_QUALITY_METHOD_ID.INDEX_2
                    diseaseData.vaccine_name_id = 1
                }
                Constants.COVID_TEST_POSITIVE_OPTION.INDEX_2 -> {
                    diseaseData.quality_method_id = Constants.ANTIBODY_QUALITY_METHOD_ID.INDEX_3
                    diseaseData.vaccine_name_id = 1
                }
                Constants.COVID_TEST_POSITIVE_OPTION.INDEX_3 -> {
                    diseaseData.quality_method_id = Constants.ANTIBODY_QUALITY_METHOD_ID.INDEX_0
                    diseaseData.vaccine_name_id = 4
                }
            }

            // Null fields are sent as empty strings rather than JSON null.
            data.put("test_method_id", diseaseData.quality_method_id ?: "")
            data.put("part_of_trial", getPartOfTrialIntegerValue())
            data.put("vaccine_name", diseaseData.vaccine_name_id ?: "")
            data.put("others_vaccine", diseaseData.other_vaccine_name ?: "")
            data.put("vaccineHealthProvider", diseaseData.healthcareProviderValue ?: "")
            data.put("other_provider", diseaseData.healthcareProviderName ?: "")
            data.put("vaccine_lot_number", diseaseData.lot_number ?: "")
            data.put("vaccine_dose_type", diseaseData.vaccine_dose_type ?: "")
            data.put("is_fully_vac", getVaccinationCompltedIntegerVal())
            // Documents are not sent with this request; files go up separately through
            // callVaccineImmunityFileUpload.
            data.put("document_present", 0)

            val additional_data = JSONObject()
            additional_data.put("technician_name", "")
            additional_data.put("doc_type", "1")
            additional_data.put("vaccine_seq", "")
            data.put("additional_data", additional_data)

            dataMap["data"] = data
            AzWorkerRequest.getSelf().apiCallCommon(classUID,
                Constants.REQUEST_QUEUE_TAG.SET_COVID_PATIENT_DETAIL_STATUS,
                Constants.URL.updateCovidDetails,
                mRetrofitUtil.getJsonDataFromMap(dataMap))
        } else {
            showProgressBar(false)
        }
    }

    private fun callUpdateCovidDetailsCallback(
        additional_data: JSONObject,
        attachmentMimeTypeStr: String,
        file: File,
        data: JSONArray,
        dataMap: HashMap<String, Any>,
        activity: AddUpdateCovidStatusActivity,
        path: String,
        uri: Uri?
    ) {
        // The file is base64-encoded straight from disk, or through the scanner's URI when one was
        // returned. The mime format string comes first.
        if (uri == null) {
            additional_data.put("medical_record_file", attachmentMimeTypeStr + AppMethods.getBase64EnocdeString(file))
        } else {
            additional_data.put("medical_record_file", attachmentMimeTypeStr + AppMethods.getBase64StringFromURI(file, uri))
        }
        data.put(additional_data)
        if (data.length() > 0) {
            dataMap["data"] = data
        }
        AzWorkerRequest.getSelf().apiCallCommon(activity.classUID, Constants.REQUEST_QUEUE_TAG.SET_COVID_PATIENT_DETAIL_STATUS, Constants.URL.updateCovidDetails, activity.mRetrofitUtil.getJsonDataFromMap(dataMap))
    }

    /**
     * Only the VACCINE and ANTIBODY type ids pass through; any other disease type is sent as "0".
     */
    private fun getCorrectDiseaseId(): String {
        var id = 0
        if (diseaseData.disease_type_id == Constants.DISEASE_TYPE_ID.VACCINE)
            id = Constants.DISEASE_TYPE_ID.VACCINE
        if (diseaseData.disease_type_id == Constants.DISEASE_TYPE_ID.ANTIBODY)
            id = Constants.DISEASE_TYPE_ID.ANTIBODY
        return id.toString()
    }

    private fun getPartOfTrialIntegerValue(): Int {
        // A missing trial value is sent as INDEX_0.
        return (diseaseData.part_of_trial ?: Constants.DISEASE_TRIAL_TYPE.INDEX_0)
    }

    private fun getVaccinationCompltedIntegerVal(): String {
        // Only exactly 1 maps to "1"; null and every other value map to "0".
        return if (diseaseData.is_fully_vac == 1) "1" else "0"
    }

    private fun callSetReadCovidRecord() {
        if (getCommon().isOnline(true)) {
            showProgressBar(true)

            val data = HashMap<String, Any>()
            data.putAll(mRetrofitUtil.getApiCommonParam(RetrofitUtil.API_COMMON_PARAM.ALL))
            data["type"] = "" + formType.typeId
            data["id"] = readRecordId ?: ""
            // A null or non-positive patient user_id falls back to the logged-in
            // Constants.USER_ID.
            if ((patientData?.user_id ?: 0L) > 0) {
                data["patient_id"] = patientData?.user_id ?: ""
                data["user_id"] = patientData?.user_id ?: ""
            } else {
                data["patient_id"] = Constants.USER_ID ?: ""
                data["user_id"] = Constants.USER_ID ?: ""
            }

            AzWorkerRequest.getSelf().apiCallCommon(classUID,
                Constants.REQUEST_QUEUE_TAG.SET_READ_COVID_RECORD,
                Constants.URL.setReadCovidRec,
                mRetrofitUtil.getJsonDataFromMap(data))
        } else {
            showProgressBar(false)
        }
    }


    /**
     * Stores which attachment the picker is for before the camera permission check starts.
     */
    fun openPhotoPicker(mOpenPhotoPicker: Constants.OPEN_ATTACHMENT) {
        this.mOpenPhotoPicker = mOpenPhotoPicker
        AppMethods.checkCameraPermission(this, false)
    }

    /**
     * Each call builds a new dialog, binding and adapter, and replaces the previous ones held in
     * the fields.
     */
    private fun openPopupVaccineRecord() {
        selectImageUtility = SelectImageUtility.getSelf()
        immunityStatusDialog = Dialog(this@AddUpdateCovidStatusActivity).apply {
            setCancelable(true)
        }
        immunityStatusDialogBinding = DialogCovidImmunityBinding.inflate(LayoutInflater.from(this@AddUpdateCovidStatusActivity))
        immunityStatusDialog?.setContentView(immunityStatusDialogBinding.root)

        immunityStatusDialog?.window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }

        // This dims the activity's own window at half strength, not the dialog's window.
        window?.apply {
            addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            dimAmount = 0.5f
        }

        immunityStatusDialogBinding.edtImageText.setText("")
        immunityStatusDialogBinding.toolbarTitle.text = getString(R.string.lbl_attach_photo_of_vaccine_card)
        hideAzView(immunityStatusDialogBinding.llImagePreviewGlobal)
        immunityStatusDialogBinding.ivClose.setColorFilter(ContextCompat.getColor(this@AddUpdateCovidStatusActivity, R.color.white), PorterDuff.Mode.SRC_IN)

        immunityStatusDialogBinding.rvImageList.layoutManager = LinearLayoutManager(this@AddUpdateCovidStatusActivity)
        imageAdapter = ImmunityStatusImageAdapter(this@AddUpdateCovidStatusActivity, immunityStatusDialogBinding.rvImageList, object : VaxigoDoseListActivity.ImageViewListener {
            override fun onView(position: Int) {
                diseaseData.documents?.get(position)?.let {
                    // The match ignores case and accepts ".pdf" anywhere in the path.
                    if (it.filepath?.contains(".pdf", true) == true) {
                        val url = it.filepath ?: ""
                        val recordId = it.recordId ?: ""
                        val recordPath = AppMethods.getSelf().getSharedRecordsPath(this@AddUpdateCovidStatusActivity)
                        val extension = getCommon().getExtention(url)
                        // Cache name joins the values with no separator between the patient id and
                        // recordId. For example, USER_ID 12, no patient and recordId 7 give
                        // "12_07_file" followed by the extension.
                        val fileNameFull = Constants.USER_ID + "_" + (patientData?.user_id ?: 0L) + recordId + "_file" + extension

                        localFilePath = File(recordPath + File.separator + fileNameFull)
                        // A cached copy is opened without going online; otherwise the PDF is
                        // downloaded only when online. Nothing opens when offline and uncached.
                        if (localFilePath != null && localFilePath!!.exists())
                            openLocalPDFViewer(localFilePath, url, it.title)
                        else {
                            if (getCommon().isOnline(true)) {
                                downloadPDF(url, localFilePath?.absolutePath, it.title)
                            }
                        }
                        // Returning here keeps a PDF from also being sent to the full-screen image
                        // viewer. Non-PDF paths and missing documents fall through to that viewer.
                        return
                    }
                }
                val fullScreenImageActivity = Intent(this@AddUpdateCovidStatusActivity, FullScreenImageActivity::class.java)
                fullScreenImageActivity.putExtra(Constants.INTENT_KEY.KEY_ATTACHMENT_URL, diseaseData.documents?.get(position)?.filepath)
                fullScreenImageActivity.putExtra(Constants.INTENT_KEY.KEY_ATTACHMENT_URL_LOAD, true)
                fullScreenImageActivity.putExtra(Constants.INTENT_KEY.KEY_ATTACHMENT_URL_TITLE, diseaseData.documents?.get(position)?.title)
                startActivity(fullScreenImageActivity)
            }
        })
        // The list starts from the documents already on diseaseData; VACCINE_GET_DOCUMENTS replies
        // later add to it.
        imageAdapter?.setImageListadd(diseaseData.documents)
        immunityStatusDialogBinding.rvImageList.adapter = imageAdapter

        immunityStatusDialogBinding.txtSave.setOnClickListener {
            // Saving needs both a chosen file and a title. The title check is an exact empty
            // match, so a whitespace-only title passes.
            if (!getCommon().isStringEmpty(messageAttachmentData?.fullPath)) {
                val title = immunityStatusDialogBinding.edtImageText.text.toString()
                if (title == "") {
                    AppMethods.toastTablet(this,getString(R.string.msg_file_title_name))
                    return@setOnClickListener
                }
                hideAzView(immunityStatusDialogBinding.llImagePreviewGlobal)
                callVaccineImmunityFileUpload(messageAttachmentData?.fullPath ?: "", immunityStatusDialogBinding.edtImageText.text.toString())
            } else
                AppMethods.toastTablet(this,getString(R.string.msg_choose_file))
        }
        immunityStatusDialogBinding.btnAddFiles.setOnClickListener { view ->
            openPhotoPicker(Constants.OPEN_ATTACHMENT.VACCINE_CARD)
            getCommon().hideKeyboard(this@AddUpdateCovidStatusActivity)
        }
        immunityStatusDialogBinding.ivClose.setOnClickListener { immunityStatusDialog?.cancel() }
        // Dismisses a dialog that is still showing before the new one is shown.
        if (immunityStatusDialog?.isShowing == true) {
            immunityStatusDialog?.dismiss()
        }
        immunityStatusDialog?.show()
    }

    private fun callGetDocuments() {
        val dataMap = HashMap<String, Any>()
        dataMap.putAll(RetrofitUtil.getSelf().getApiCommonParam(RetrofitUtil.API_COMMON_PARAM.ALL))
        // Fetch and upload both use disease id TWENTY_FOUR and the same patient fallback, so the
        // list shows what was uploaded.
        dataMap["patient_id"] = if ((patientData?.user_id ?: 0L) > 0) patientData?.user_id ?: "" else Constants.USER_ID ?: ""
        dataMap["disease_id"] = Constants.DISEASE_ID.TWENTY_FOUR
        AzWorkerRequest.getSelf().apiCallCommon(classUID,
            Constants.REQUEST_QUEUE_TAG.VACCINE_GET_DOCUMENTS,
            Constants.URL.getdocuments, RetrofitUtil.getSelf().getJsonDataFromMap(dataMap))
    }

    /**
     * From Android P on, the file is first handed to the media scanner and uploaded from its
     * completion callback; older versions encode and upload it directly. Nothing is sent when the
     * file does not exist.
     */
    private fun callVaccineImmunityFileUpload(filePath: String, title: String?) {
        val dataMap = HashMap<String, Any>()
        dataMap.putAll(RetrofitUtil.getSelf().getApiCommonParam(RetrofitUtil.API_COMMON_PARAM.ALL))
        dataMap["patient_id"] = if ((patientData?.user_id ?: 0L) > 0) patientData?.user_id ?: "" else Constants.USER_ID ?: ""
        dataMap["disease_id"] = Constants.DISEASE_ID.TWENTY_FOUR
        dataMap["title"] = title ?: ""

        val file = File(filePath)
        if (file.exists()) {
            val attachmentMimeTypeStr = getCommon().getMimeTypeFormat(filePath)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                MediaScannerConnection.scanFile(ApplicationClass.getSelf(), arrayOf(file.absolutePath), null, object : MediaScannerConnection.OnScanCompletedListener {
                    override fun onScanCompleted(path: String?, uri: Uri?) {
                        vaccineImmunityFileUploadCallback(dataMap, attachmentMimeTypeStr, file, this@AddUpdateCovidStatusActivity, path, uri)
                    }
                })
            } else {
                // The payload is the mime format prefix followed by the base64 text of the whole
                // file.
                dataMap["file"] = attachmentMimeTypeStr + AppMethods.getBase64EnocdeString(file)
                AzWorkerRequest.getSelf().apiCallCommon(classUID,
                    Constants.REQUEST_QUEUE_TAG.IMMUNITY_STATUS_FILE_UPLOAD,
                    Constants.URL.immunityUploadRecordFile, RetrofitUtil.getSelf().getJsonDataFromMap(dataMap))
            }
        }
        getCommon().progressDialogShow(this@AddUpdateCovidStatusActivity, getString(R.string.loading_dots))
    }

    // Runs once the media scan is done; encodes the file (by URI when the scanner returned one) and uploads it
    private fun vaccineImmunityFileUploadCallback(
        dataMap: HashMap<String, Any>,
        attachmentMimeTypeStr: String?,
        file: File,
        activity: AddUpdateCovidStatusActivity,
        path: String?,
        uri: Uri?
    ) {
        if (uri == null) {
            dataMap["file"] = attachmentMimeTypeStr + AppMethods.getBase64EnocdeString(file)
        } else {
            dataMap["file"] = attachmentMimeTypeStr + AppMethods.getBase64StringFromURI(file, uri)
        }
        // Passing the activity's classUID tags this request the same way as the direct upload
        // path.
        AzWorkerRequest.getSelf().apiCallCommon(activity.classUID,
            Constants.REQUEST_QUEUE_TAG.IMMUNITY_STATUS_FILE_UPLOAD,
            Constants.URL.immunityUploadRecordFile, RetrofitUtil.getSelf().getJsonDataFromMap(dataMap))
    }
}
