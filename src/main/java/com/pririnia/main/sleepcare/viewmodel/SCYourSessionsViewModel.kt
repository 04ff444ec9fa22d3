/*
 * Loads a patient's previous sessions and reports the result as AzApiResult values on azApiResult.
 * The ViewModel registers with RetrofitManager under classUID at construction and unregisters in
 * onCleared. getPreviousSessions posts Loading before queuing the request, so observers see
 * Loading and then Success or Error.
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

class SCYourSessionsViewModel : BaseViewModel(), INetworkCallBack {
    private val classUID = Constants.CLASS_UNIQUE_ID.SCYourSessionsViewModel
    private var mRetrofitUtil = RetrofitUtil.self
    private var mRetrofitManager: RetrofitManager = RetrofitManager.self

    private var _azApiResult = MutableLiveData<AzApiResult<Any>>()
    val azApiResult: LiveData<AzApiResult<Any>>
        get() = _azApiResult

    init {
        mRetrofitManager.setNetworkCallback(this, classUID)
    }

    /**
     * For example, getPreviousSessions(42) sends patient_id 42, user_id 42, sync_id "" and
     * max_count Constants.REQUEST_MAX_COUNT on top of the common params. A non-empty sync_id is
     * passed through unchanged.
     */
    fun getPreviousSessions(patientId: Long, sync_id: String = "") {

        val params = HashMap<String, Any>()
        params.putAll(mRetrofitUtil.getApiCommonParam(RetrofitUtil.API_COMMON_PARAM.ALL))
        params["patient_id"] = patientId
        params["user_id"] = patientId
        params["sync_id"] = sync_id
        params["max_count"] = Constants.REQUEST_MAX_COUNT

        _azApiResult.value = AzApiResult.Loading()
        // Make API call
        AzWorkerRequest.self.apiCallCommon(classUID,
            Constants.REQUEST_QUEUE_TAG.GET_WESPER_SESSION_LIST,
            Constants.URL.GetWesperSessionList,
            mRetrofitUtil.getJsonDataFromMap(params),
            2)

    }

    /**
     * reqTag lets observers match the result to the session-list request.
     */
    override fun onResponse(reqTag: String?, response: Any?) {
        _azApiResult.value = AzApiResult.Success(response, reqTag)
    }

    override fun onResponseError(reqTag: String?, error: ResponseError, statusCode: Int) {
        _azApiResult.value = AzApiResult.Error(error, reqTag, statusCode)
    }

    override fun onException(reqTag: String?, ex: Exception) {
        _azApiResult.value = AzApiResult.Error(ex, reqTag)
    }

    /**
     * Undoes the registration made in init before the base class clears.
     */
    override fun onCleared() {
        mRetrofitManager.unregisterNetworkCallback(this, classUID)
        super.onCleared()
    }
}
