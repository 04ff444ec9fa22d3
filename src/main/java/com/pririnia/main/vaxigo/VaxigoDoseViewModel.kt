/*
 * Sends the vaccine dose and immunity-document requests for one patient and disease, and turns the
 * replies into LiveData the screen observes. The dose list, validate and clear calls go through
 * Retrofit, while file upload, file delete and immunity-status change go through AzWorkerRequest.
 * Every request carries classUID and a request tag, and the replies come back through the
 * INetworkCallBack methods, which branch on that tag. The patient and disease ids saved by the
 * Retrofit calls let a successful validate or clear reload the dose list. diseaseData is updated
 * in place so the screen can read the new documents or status once it sees the posted tag.
 */
package com.pririnia.main.vaxigo

import android.media.MediaScannerConnection
import android.os.Build
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.pririnia.ApplicationClass
import com.pririnia.azwork.AzWorkerRequest
import com.pririnia.extensions.resErrorToJson
import com.pririnia.main.base.BaseViewModel
import com.pririnia.main.vaxigo.model.PatientDiseaseDetailData
import com.pririnia.network.INetworkCallBack
import com.pririnia.network.ResponseError
import com.pririnia.network.RetrofitCallback
import com.pririnia.network.RetrofitManager
import com.pririnia.network.RetrofitUtil
import com.pririnia.utils.AppMethods
import com.pririnia.utils.AzLog
import com.pririnia.utils.Constants
import org.json.JSONObject
import java.io.File

class VaxigoDoseViewModel() : BaseViewModel(), INetworkCallBack {
    var TAG = VaxigoDoseViewModel::class.simpleName
    /**
     * The same id is given to the callback registration in init and to every request below, so
     * replies tagged with it reach this instance's onResponse and error methods.
     */
    private val classUID = Constants.CLASS_UNIQUE_ID.vaxigoDoeseViewModel
    private var vaxigoUtility: VaxigoUtility? = null

    /**
     * Set from outside; the upload and status branches of onResponse change its documents and
     * immunityStatus in place, and leave it untouched while it is null.
     */
    var diseaseData: PatientDiseaseDetailData.Disease? = null

    /**
     * Taken from vaxigoUtility.setDoseList after each dose-list reply, or 0 when the utility is
     * null.
     */
    var detailedDoseCount: Int = 0


    /**
     * Remembered by the three Retrofit calls so onResponse can re-request the dose list after a
     * validate or clear succeeds.
     */
    private var patientId: Long = 0
    private var diseaseId = ""
    /**
     * Set to true by every branch of onResponse except dose list and validate, and never reset
     * here, so it records that some change went through.
     */
    var isDoseUpdate : Boolean = false
    /**
     * Written only by the file-delete branch of onResponse, just before that tag is posted.
     */
    var isFileDeleted : Boolean = false

    private val _responseMessage: MutableLiveData<String> = MutableLiveData()
    val responseMessage: LiveData<String> = _responseMessage

    //if got any api error
    private val _errorMsg: MutableLiveData<String> = MutableLiveData()
    val errorMsg: LiveData<String> = _errorMsg

    //if got any exception
    private val _errorToast: MutableLiveData<Boolean> = MutableLiveData()
    val errorToast: LiveData<Boolean> = _errorToast

    //if got timeout
    private val _isTimeOut: MutableLiveData<Boolean> = MutableLiveData()
    val isTimeOut: LiveData<Boolean> = _isTimeOut

    //for get response
    private val _responseReqTag: MutableLiveData<String> = MutableLiveData()
    val responseReqTag: LiveData<String> = _responseReqTag

    /**
     * Registration happens once per instance and is undone in onCleared, so replies can only
     * arrive while the ViewModel is alive.
     */
    init {
        RetrofitManager.self.setNetworkCallback(this, classUID)
        vaxigoUtility = VaxigoUtility.self
    }

    /*
    * call dose list api
    */
    fun callDoseList(patient_id: Long, disease_id: String) {
        // When offline, nothing is sent and the stored ids keep their old values.
        if (!getCommon().isOnline(true))
            return

        patientId = patient_id
        diseaseId = disease_id

        // The shared common parameters go in first, so patient_id and disease_id overwrite any
        // keys of the same name.
        val hashMap = HashMap<String, Any>()
        hashMap.putAll(RetrofitUtil.self.getApiCommonParam(RetrofitUtil.API_COMMON_PARAM.ALL))
        hashMap["patient_id"] = patient_id
        hashMap["disease_id"] = disease_id

        // If the API service is null, the safe calls skip the request without any error.
        RetrofitUtil.self.iRetrofitApiService?.apiCallCommon(
            Constants.URL.doseList,
            RetrofitUtil.self.getRequestBody(null, RetrofitUtil.self.getJsonDataFromMap(hashMap))
        )?.enqueue(RetrofitCallback(classUID, Constants.REQUEST_QUEUE_TAG.DOSE_LIST))
    }

    /*
    * call validate api
    */
    fun callValidateApi(patient_id: Long, detailId: String, disease_id: String) {
        if (!getCommon().isOnline(true))
            return
        patientId = patient_id
        diseaseId = disease_id

        val hashMap = HashMap<String, Any>()
        hashMap.putAll(RetrofitUtil.self.getApiCommonParam(RetrofitUtil.API_COMMON_PARAM.ALL))
        hashMap["patient_id"] = patient_id
        hashMap["disease_id"] = disease_id
        // Unlike the dose-list call, this request also sends detail_id so the server knows which
        // dose entry to validate.
        hashMap["detail_id"] = detailId // detailId

        RetrofitUtil.self.iRetrofitApiService?.apiCallCommon(
            Constants.URL.validateVaccination,
            RetrofitUtil.self.getRequestBody(null, RetrofitUtil.self.getJsonDataFromMap(hashMap))
        )?.enqueue(RetrofitCallback(classUID, Constants.REQUEST_QUEUE_TAG.VALIDATE_VACCINATION))
    }

    /*
   * call clear vaccination api
   */
    fun callClearVaccinationApi(patient_id: Long, detailId: String, disease_id: String) {
        if (!getCommon().isOnline(true))
            return
        patientId = patient_id
        diseaseId = disease_id

        val hashMap = HashMap<String, Any>()
        hashMap.putAll(RetrofitUtil.self.getApiCommonParam(RetrofitUtil.API_COMMON_PARAM.ALL))
        hashMap["patient_id"] = patient_id
        hashMap["disease_id"] = disease_id
        hashMap["detail_id"] = detailId // detailId

        RetrofitUtil.self.iRetrofitApiService?.apiCallCommon(
            Constants.URL.clearVaccinationDetail,
            RetrofitUtil.self.getRequestBody(null, RetrofitUtil.self.getJsonDataFromMap(hashMap))
        )?.enqueue(RetrofitCallback(classUID, Constants.REQUEST_QUEUE_TAG.CLEAR_VACCINATION))
    }

    /*
  * call ImmunityFileUpload Api
  */
    fun callVaccineImmunityFileUpload(patientId: Long, path: String, title: String?,diseaseId:Long) {
        if (!getCommon().isOnline(true)) {
            return
        }
        val requestMap: HashMap<String, Any> = HashMap()
        requestMap.putAll(RetrofitUtil.self.getApiCommonParam(RetrofitUtil.API_COMMON_PARAM.ALL))
        requestMap["patient_id"] = patientId.toString()
        requestMap["disease_id"] = diseaseId
        requestMap["title"] = title ?: ""

        val file = File(path)

        // A missing file sends nothing and gives the caller no feedback.
        if (file.exists()) {
            val fileData = getCommon().getMimeTypeFormat(path)

            // From API P on, the file is first passed to the media scanner, and the upload is sent
            // only from its completion callback, so it goes out asynchronously after this method
            // returns.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                MediaScannerConnection.scanFile(
                    ApplicationClass.self,
                    arrayOf(file.getAbsolutePath()),
                    null
                ) { path, uri ->
                    AzLog.logD(TAG,"uriImage = $uri")
                    // When the scan returns no uri, the file is encoded straight from disk, as on
                    // older versions; otherwise it is encoded using the scanned uri. In both cases
                    // the value is the mime-type prefix followed by the Base64 text.
                    if(uri == null){
                        (fileData + AppMethods.getBase64EnocdeString(file)).also { requestMap["file"] = it }
                    }else {
                        (fileData + AppMethods.getBase64StringFromURI(file, uri)).also { requestMap["file"] = it }
                    }
                    AzWorkerRequest.self.apiCallCommon(
                        classUID,
                        Constants.REQUEST_QUEUE_TAG.IMMUNITY_STATUS_FILE_UPLOAD,
                        Constants.URL.immunityUploadRecordFile,
                        RetrofitUtil.self.getJsonDataFromMap(requestMap)
                    )
                }
            }else{
                (fileData + AppMethods.getBase64EnocdeString(file)).also { requestMap["file"] = it }
                AzWorkerRequest.self.apiCallCommon(
                    classUID,
                    Constants.REQUEST_QUEUE_TAG.IMMUNITY_STATUS_FILE_UPLOAD,
                    Constants.URL.immunityUploadRecordFile,
                    RetrofitUtil.self.getJsonDataFromMap(requestMap)
                )
            }
        }

    }

    /*
  * call Vaccine Immunity File Delete Api
  */
    fun callVaccineImmunityFileDelete(recordId: String) {
        if (!getCommon().isOnline(true)) {
            return
        }
        val requestMap: HashMap<String, Any> = HashMap()
        requestMap.putAll(RetrofitUtil.self.getApiCommonParam(RetrofitUtil.API_COMMON_PARAM.ALL))
        requestMap["record_id"] = recordId
        AzWorkerRequest.self.apiCallCommon(
            classUID,
            Constants.REQUEST_QUEUE_TAG.IMMUNITY_STATUS_FILE_DELETE,
            Constants.URL.deleteFile,
            RetrofitUtil.self.getJsonDataFromMap(requestMap)
        )
    }

    /*
    * call Vaccine Immunity Status Change Api
    */
    fun callVaccineImmunityStatusChange(immunityStatus: String?,userId:String,diseaseId:Long) {
        if (!getCommon().isOnline(true)) {
            return
        }
        val requestMap: HashMap<String, Any> = HashMap()
        requestMap.putAll(RetrofitUtil.self.getApiCommonParam(RetrofitUtil.API_COMMON_PARAM.ALL))
        // Whatever is passed as userId is sent as patient_id.
        requestMap["patient_id"] = userId// this is userId
        requestMap["disease_id"] = diseaseId
        // Only the exact string "1" becomes "0"; null, "0" or any other value is sent as "1".
        requestMap["immunity_status"] = if(immunityStatus == "1") "0" else "1" // toggle between 1 and 0
        AzWorkerRequest.self.apiCallCommon(
            classUID,
            Constants.REQUEST_QUEUE_TAG.IMMUNITY_STATUS_FILE_STATUS,
            Constants.URL.immunityStatus, RetrofitUtil.self.getJsonDataFromMap(requestMap)
        )
    }

    /**
     * Each reply is matched by its tag, and every path, including a thrown exception, ends by
     * dismissing the progress dialog.
     */
    override fun onResponse(reqTag: String?, response: Any?) {
        try {
            if (reqTag == Constants.REQUEST_QUEUE_TAG.DOSE_LIST) {
                // A null response is passed on as an empty string.
                vaxigoUtility?.onDoseListResponse(response ?: "")
               // The count is read after the utility has parsed the reply, then the tag is posted
               // so observers read fresh data.
               detailedDoseCount =  vaxigoUtility?.setDoseList(null) ?: 0
                _responseReqTag.value = reqTag
            } else if (reqTag == Constants.REQUEST_QUEUE_TAG.VALIDATE_VACCINATION && response is JSONObject) {
                val responseObject = response
                // The reply is only handled when its JSON text contains "data" anywhere; otherwise
                // no message is posted.
                if (responseObject.toString().contains("data")) {
                    val message = responseObject.optString("message")
                    val status = responseObject.optInt("status")
                    // On success the dose list is fetched again with the ids stored by the
                    // original call, so the screen refreshes after its message is shown.
                    if (status == Constants.HTTP_STATUS_CODE.API_RESPONSE_SUCESS && getCommon().isOnline(true))
                        callDoseList(patientId, diseaseId)
                    _responseMessage.value = message
                }
            }else if (reqTag == Constants.REQUEST_QUEUE_TAG.CLEAR_VACCINATION && response is JSONObject) {
                val responseObject = response
                if (responseObject.toString().contains("data")) {
                    val message = responseObject.getString("message")
                    // The status is read as a string here and compared to the success code's
                    // string form, unlike the validate branch, which reads it as an int.
                    val status = responseObject.getString("status")
                    isDoseUpdate = true
                    if (status == Constants.HTTP_STATUS_CODE.API_RESPONSE_SUCESS.toString() && getCommon().isOnline(true))
                        callDoseList(patientId, diseaseId)
                    _responseMessage.value = message
                }
            } else if(reqTag == Constants.REQUEST_QUEUE_TAG.IMMUNITY_STATUS_FILE_UPLOAD && response != null){
                isDoseUpdate = true
                try {
                    // The reply is parsed from its text, and a parse failure is logged here
                    // without reaching the outer handler.
                    val responseObject = JSONObject(response.toString())
                    val status = responseObject.optInt("status")
                    val dataObject = responseObject.optJSONObject("data")
                    if (status == Constants.HTTP_STATUS_CODE.API_RESPONSE_SUCESS && dataObject != null){
                        val documentsArray = dataObject.optJSONArray("documents")
                        if(documentsArray != null && documentsArray.length() > 0){
                            val listOfDocument = ArrayList<PatientDiseaseDetailData.Document>()
                            val len = documentsArray.length()
                            for (i in 0 until len) {
                                val doc = documentsArray.getJSONObject(i)
                                val document = PatientDiseaseDetailData.Document()
                                document.recordId = doc.optInt("record_id")
                                document.title = doc.optString("title")
                                document.filepath = doc.optString("filepath")
                                // Documents that diseaseData already holds, by contains, are
                                // skipped, so repeated uploads do not add duplicates.
                                val checkUserDoc = diseaseData != null && diseaseData?.documents != null && diseaseData?.documents?.contains(document) == true
                                if(!checkUserDoc){
                                    listOfDocument.add(document)
                                }
                            }
                            if(listOfDocument.size > 0){
                                val len = if(diseaseData != null && diseaseData?.documents != null) diseaseData?.documents?.size ?: 0 else 0
                                if(len > 0){
                                    // New documents go first and existing ones after; with
                                    // existing [A, B] and a reply of [B, C], the list becomes [C,
                                    // A, B].
                                    listOfDocument.addAll(diseaseData?.documents ?: ArrayList())
                                }
                                diseaseData?.documents = listOfDocument
                                // The tag is posted only when at least one new document was found.
                                _responseReqTag.value = reqTag
                            }
                        }
                    }
                }catch (ex : Exception){
                    getCommon().showErrorLog(ex)
                }
            } else if(reqTag == Constants.REQUEST_QUEUE_TAG.IMMUNITY_STATUS_FILE_DELETE){
                // Posted whatever the response holds; isFileDeleted tells whether the server deleted it.
                isDoseUpdate = true
                // If the response is not valid JSON, the constructor throws, the outer catch logs
                // it, isFileDeleted keeps its old value and no tag is posted.
                isFileDeleted = response != null && JSONObject(response.toString()).optInt("status") == Constants.HTTP_STATUS_CODE.API_RESPONSE_SUCESS
                _responseReqTag.value = reqTag
            } else if(reqTag == Constants.REQUEST_QUEUE_TAG.IMMUNITY_STATUS_FILE_STATUS && response != null){
                isDoseUpdate = true
                val responseObject = JSONObject(response.toString())
                val status = responseObject.optInt("status")
                val message = responseObject.optString("message")
                if(status == Constants.HTTP_STATUS_CODE.API_RESPONSE_SUCESS){
                    // The server's value replaces the local one rather than the toggled value that
                    // was sent, and nothing is posted when the status is not success.
                    diseaseData?.immunityStatus = responseObject.optString("immunity_status")
                    _responseReqTag.value = reqTag
                    _responseMessage.value = message
                }
            }
        } catch (ex: Exception) {
            getCommon().showErrorLog(ex)
        } finally {
            getCommon().progressDialogDismiss()
        }
    }

    override fun onResponseError(reqTag: String?, error: ResponseError, statusCode: Int) {
        try {
            // Both 500 and 503 are treated as a timeout, and the error body is not read.
            if (statusCode == Constants.HTTP_STATUS_CODE.INTERNAL_SERVER_ERROR || statusCode == Constants.HTTP_STATUS_CODE.SERVICE_UNAVAILABLE)
                _isTimeOut.value = true
            else {
                val responseError =
                    error.errorResponse.errorBody()?.string().resErrorToJson()
                var strMsg: String? = responseError.optString("message")
                // With no top-level message, every value in each object of the errors array is
                // joined by newlines; for example, [{"email":"bad"},{"name":"missing"}] gives
                // "bad\nmissing".
                if (getCommon().isStringEmpty(strMsg)) {
                    // A body without an errors array makes getJSONArray throw, so the catch below
                    // posts the generic error toast.
                    val errors = responseError.getJSONArray("errors")
                    for (i in 0 until errors.length()) {
                        val error = errors.optJSONObject(i)
                        val keys = error.keys()
                        while (keys.hasNext()) {
                            val key = keys.next()
                            if (getCommon().isStringEmpty(strMsg))
                                strMsg = error.optString(key)
                            else
                                strMsg += "\n" + error.optString(key)
                        }
                    }
                }
                // An empty message after both lookups falls back to the toast flag instead of an
                // empty text.
                if (!getCommon().isStringEmpty(strMsg))
                    _errorMsg.value = strMsg
                else
                    _errorToast.value = true
            }
        } catch (ex: Exception) {
            getCommon().showErrorLog(ex)
            _errorToast.value = true
        } finally {
            getCommon().progressDialogDismiss()
        }
    }

    /**
     * Logs the exception, flags the generic error toast and dismisses the progress dialog,
     * whatever the request tag was.
     */
    override fun onException(reqTag: String?, e: Exception) {
        getCommon().showExceptionLog(e)
        _errorToast.value = true
        getCommon().progressDialogDismiss()
    }

    override fun onCleared() {
        // Unregistering before the parent cleanup stops late replies from reaching a cleared
        // ViewModel.
        RetrofitManager.self.unregisterNetworkCallback(this, classUID)
        super.onCleared()
    }
}
