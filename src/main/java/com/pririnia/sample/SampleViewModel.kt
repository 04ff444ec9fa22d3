/*
 * Sends a request for one medical record's details and exposes whether that request is pending. At
 * construction the instance registers itself with RetrofitManager under classUID as the network
 * callback. callGetRecordDetails then queues the request through AzWorkerRequest, and any of the
 * three callbacks clears the loading flag. onCleared unregisters the callback under the same
 * classUID.
 */
package com.pririnia.sample

import androidx.lifecycle.MutableLiveData
import com.pririnia.azwork.AzWorkerRequest
import com.pririnia.main.base.BaseViewModel
import com.pririnia.network.INetworkCallBack
import com.pririnia.network.ResponseError
import com.pririnia.network.RetrofitManager
import com.pririnia.network.RetrofitUtil
import com.pririnia.utils.AzLog
import com.pririnia.utils.Constants

class SampleViewModel : BaseViewModel(), INetworkCallBack {

    //---------------------------------------------------------------------------------
    // VARIABLES
    //---------------------------------------------------------------------------------
    private var TAG = SampleViewModel::class.simpleName
    private var mRetrofitUtil: RetrofitUtil = RetrofitUtil.self
    private var mRetrofitManager: RetrofitManager = RetrofitManager.self

    /**
     * Key for this instance's callback registration; the same value must go to both
     * setNetworkCallback and unregisterNetworkCallback so the pair matches.
     */
    private val classUID: Int = Constants.CLASS_UNIQUE_ID.sampleViewModel

    /**
     * Becomes true when a request is queued, and false when any callback arrives or queuing
     * throws.
     */
    val isLoading = MutableLiveData<Boolean>()

    init {
        // Register Network Callback for Class Instance
        mRetrofitManager.setNetworkCallback(this, classUID)
    }

    fun setLoading(loading: Boolean){
        // Assigning value goes through LiveData.setValue, which must run on the main thread.
        isLoading.value = loading
    }

    //---------------------------------------------------------------------------------
    // WEB API METHODS
    //---------------------------------------------------------------------------------
    /**
     * Call API to get record details
     */
    fun callGetRecordDetails(medical_record_id: Long?) {
        try {
            // When offline nothing is sent and isLoading keeps its previous value.
            if (common.isOnline(true)) {
                setLoading(true)
                val map = HashMap<String, Any?>()
                map.putAll(RetrofitUtil.self.getApiCommonParam(RetrofitUtil.API_COMMON_PARAM.ALL))
                // String concatenation turns the Long into text, so 42 becomes "42" and a null id
                // becomes "null".
                map["medical_record_id"] = "" + medical_record_id
                // The queue tag comes back as reqTag in the callbacks below, though they only log
                // it.
                AzWorkerRequest.self.apiCallCommon(classUID,
                    Constants.REQUEST_QUEUE_TAG.LAB_GET_RECORD_DETAILS,
                    Constants.URL.laboratoryGetRecordDetails, mRetrofitUtil.getJsonDataFromMap(map))
            }
        } catch (e: Exception) {
            // Only a failure while building or queuing the request lands here; server errors come
            // back through onResponseError instead.
            setLoading(false)
            common.showExceptionLog(e)
        }
    }

    //---------------------------------------------------------------------------------
    // NETWORK RETURN CALLBACKS
    //---------------------------------------------------------------------------------
    override fun onResponse(reqTag: String?, response: Any?) {
        // The response body is ignored; only the loading flag and a log line change.
        setLoading(false)
        AzLog.logD(TAG, "onResponse : $reqTag")
    }

    override fun onResponseError(reqTag: String?, error: ResponseError, statusCode: Int) {
        setLoading(false)
        AzLog.logD(TAG, "onResponseError : $reqTag")
    }

    override fun onException(reqTag: String?, e: Exception) {
        setLoading(false)
        AzLog.logD(TAG, "onException : $reqTag")
    }

    //---------------------------------------------------------------------------------
    // VIEW MODEL METHODS
    //---------------------------------------------------------------------------------
    override fun onCleared() {
        // Unregisters before the base cleanup so no callback reaches a cleared model.
        onDestroy()
        super.onCleared()
    }

    // Call this method in onCleared() / onDestroy() LifeCycleEvent
    fun onDestroy(){
        // Unregister Network Callback
        mRetrofitManager.unregisterNetworkCallback(this, classUID)
    }
}
