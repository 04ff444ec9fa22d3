/*
 * Uploads a vaccine record file for a patient as a base64 string inside a JSON request and reports
 * Loading, Success or Error through one LiveData. In init it registers its INetworkCallBack with
 * RetrofitManager under classUID. It sends the upload through AzWorkerRequest with that id and the
 * VACCINE_FILE_UPLOAD tag, and it unregisters in onCleared. On Android P and later the upload
 * waits for a media scan of the file, while earlier versions encode and send the file at once.
 */
package com.pririnia.main.vaxigo

import android.media.MediaScannerConnection
import android.os.Build
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.pririnia.ApplicationClass
import com.pririnia.azwork.AzWorkerRequest
import com.pririnia.main.base.BaseViewModel
import com.pririnia.network.INetworkCallBack
import com.pririnia.network.ResponseError
import com.pririnia.network.RetrofitManager
import com.pririnia.network.RetrofitUtil
import com.pririnia.network.livedata.AzApiResult
import com.pririnia.utils.AppMethods
import com.pririnia.utils.AzLog
import com.pririnia.utils.Constants
import com.pririnia.utils.Constants.REQUEST_QUEUE_TAG
import java.io.File
import java.io.FileNotFoundException

class AddVaccineRecordViewModel : BaseViewModel(), INetworkCallBack {
    var TAG: String? = null
    /**
     * Assigned in init together with the two helpers below; the same id is used for the callback
     * registration and for the upload call.
     */
    private val classUID: Int
    private var mRetrofitUtil: RetrofitUtil
    private var mRetrofitManager: RetrofitManager
    private val _azApiResult = MutableLiveData<AzApiResult<Any>>()
    val azApiResult: LiveData<AzApiResult<Any>>
        get() = _azApiResult

    init {
        classUID = Constants.CLASS_UNIQUE_ID.addVaccineRecordViewModel
        TAG = AddVaccineRecordViewModel::class.java.simpleName
        mRetrofitUtil = RetrofitUtil.self
        mRetrofitManager = RetrofitManager.self
        mRetrofitManager.setNetworkCallback(this, classUID)
    }

    /**
     * Posts Loading, then either starts the upload or posts a FileNotFoundException error tagged
     * VACCINE_FILE_UPLOAD for a null path or a missing file. While offline nothing is posted.
     */
    fun callVaccineFileUpload(patientId: Int,path:String?) {
        if (common.isOnline(true)) {
            _azApiResult.setValue(AzApiResult.Loading())
            val requestHashMap = HashMap<String,Any>()
            requestHashMap.putAll(mRetrofitUtil.getApiCommonParam(RetrofitUtil.API_COMMON_PARAM.ALL))

            requestHashMap["patient_id"] = patientId.toString()
            // When path is null or the file does not exist, no request is sent and an error is
            // posted instead, so observers do not stay at Loading.
            if(path!=null){
                val file = File(path)
                if(file.exists()){
                    // The file field is this prefix followed directly by the base64 content.
                    val mimeTypeFormat = common.getMimeTypeFormat(path)
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                        // Upload once the media scanner has resolved the file's content uri
                        MediaScannerConnection.scanFile(ApplicationClass.self,
                            arrayOf(file.absolutePath),
                            null
                        ) { _, uri ->
                            AzLog.logD(TAG, "uriImage = $uri")
                            // When the scan yields no content uri, the file itself is encoded, the
                            // same way as on versions before P.
                            if(uri==null){
                                requestHashMap["file"] = mimeTypeFormat+ AppMethods.getBase64EnocdeString(file)
                            }else{
                                requestHashMap["file"] = mimeTypeFormat+ AppMethods.getBase64StringFromURI(file,uri)
                            }
                            // The send happens inside the scan callback, so it runs only after the
                            // scan completes, by which time this method has already returned.
                            AzWorkerRequest.self.apiCallCommon(classUID,REQUEST_QUEUE_TAG.VACCINE_FILE_UPLOAD,Constants.URL.vaccineFileUpload,mRetrofitUtil.getJsonDataFromMap(requestHashMap))
                        }
                    }else{
                        requestHashMap["file"] = mimeTypeFormat+ AppMethods.getBase64EnocdeString(file)
                        AzWorkerRequest.self.apiCallCommon(classUID,REQUEST_QUEUE_TAG.VACCINE_FILE_UPLOAD,Constants.URL.vaccineFileUpload,mRetrofitUtil.getJsonDataFromMap(requestHashMap))
                    }
                    // Returning skips the error below, which is reached only when no upload was
                    // started.
                    return
                }
            }
            // With a null path the exception carries no message.
            _azApiResult.value = AzApiResult.Error(FileNotFoundException(path), REQUEST_QUEUE_TAG.VACCINE_FILE_UPLOAD)
        }
    }

    override fun onResponse(reqTag: String?, response: Any?) {
        _azApiResult.value = AzApiResult.Success(response, reqTag)
    }

    override fun onResponseError(reqTag: String?, error: ResponseError, statusCode: Int) {
        _azApiResult.value = AzApiResult.Error(error, reqTag, statusCode)
    }

    override fun onException(reqTag: String?, ex: Exception) {
        _azApiResult.value = AzApiResult.Error(ex, reqTag)
    }

    override fun onCleared() {
        mRetrofitManager.unregisterNetworkCallback(this, classUID)
        super.onCleared()
    }
}
