/*
 * Fetches user details for a patient and reports the result as AzApiResult values on azApiResult.
 * The ViewModel registers with RetrofitManager under classUID at construction and unregisters in
 * onCleared. getWesperUserDetail posts Loading and then queues the request, and the
 * INetworkCallBack methods turn the reply into Success or Error.
 */
package com.pririnia.main.sleepcare.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.pririnia.azwork.AzWorkerRequest
import com.pririnia.main.base.BaseViewModel
import com.pririnia.network.INetworkCallBack
import com.pririnia.network.ResponseError
import com.pririnia.network.RetrofitManager
import com.pririnia.network.RetrofitUtil
import com.pririnia.network.livedata.AzApiResult
import com.pririnia.utils.Constants

class SCWesperUserInfoViewModel : BaseViewModel(), INetworkCallBack {
    private val classUID = Constants.CLASS_UNIQUE_ID.SCWesperUserInfoViewModel
    private var mRetrofitUtil = RetrofitUtil.self
    private var mRetrofitManager: RetrofitManager = RetrofitManager.self

    private var _azApiResult = MutableLiveData<AzApiResult<Any>>()
    val azApiResult: LiveData<AzApiResult<Any>>
        get() = _azApiResult

    init {
        mRetrofitManager.setNetworkCallback(this, classUID)
    }

    /**
     * Merges the common API params with the patient id and queues the request under
     * GET_WESPER_USER_DETAIL; the reqTag in each result identifies the request.
     */
    fun getWesperUserDetail(patientId: Long) {

        val params = HashMap<String, Any>()
        params.putAll(mRetrofitUtil.getApiCommonParam(RetrofitUtil.API_COMMON_PARAM.ALL))
        params["patient_id"] = patientId
        // The same id is sent under both patient_id and user_id.
        params["user_id"] = patientId

        _azApiResult.value = AzApiResult.Loading()
        // Make API call
        AzWorkerRequest.self.apiCallCommon(classUID,
            Constants.REQUEST_QUEUE_TAG.GET_WESPER_USER_DETAIL,
            Constants.URL.GetWesperUserDetails,
            mRetrofitUtil.getJsonDataFromMap(params),
            2)

    }

    override fun onResponse(reqTag: String?, response: Any?) {
        _azApiResult.value = AzApiResult.Success(response, reqTag)
    }

    /**
     * Error responses keep their HTTP statusCode, while exceptions produce an Error without one.
     */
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
