/*
 * Sends the remove-record request for a vaccine record and reports its progress and outcome
 * through a single LiveData. callRemoveRecordDetail posts Loading, builds the common parameters
 * plus the record id, and hands them to the worker request under this class's id. The network
 * manager then calls onResponse, onResponseError or onException, and each of these posts Success
 * or Error together with the request tag. The callback is registered under classUID when the view
 * model is created and unregistered when it is cleared.
 */
package com.pririnia.main.vaxigo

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
import java.util.HashMap

class VaccineRecordViewModel : BaseViewModel(), INetworkCallBack {

    var TAG: String? = VaccineRecordViewModel::class.simpleName

    /**
     * Key used both to register this callback with the network manager and to tag each outgoing
     * request.
     */
    private val classUID: Int = Constants.CLASS_UNIQUE_ID.vaccineRecordViewModel
    private var mRetrofitUtil: RetrofitUtil = RetrofitUtil.self
    private var mRetrofitManager: RetrofitManager = RetrofitManager.self
    private val _azApiResult = MutableLiveData<AzApiResult<Any?>>()
    val azApiResult: LiveData<AzApiResult<Any?>>
        get() = _azApiResult

    init {
        mRetrofitManager.setNetworkCallback(this, classUID)
    }

    fun callRemoveRecordDetail(recordId: Int) {
        // When offline, nothing is posted, so observers never see Loading for that attempt.
        if (common.isOnline(true)) {
            _azApiResult.value = AzApiResult.Loading()
            val mapParam: MutableMap<String, Any?> = HashMap()
            mapParam.putAll(mRetrofitUtil.getApiCommonParam(RetrofitUtil.API_COMMON_PARAM.ALL))
            // record_id is sent as a string and is added after the common parameters, so it
            // replaces any common entry with the same key.
            mapParam["record_id"] = recordId.toString()
            AzWorkerRequest.self.apiCallCommon(
                classUID,
                Constants.REQUEST_QUEUE_TAG.VAXIGO_REMOVE_RECORD,
                Constants.URL.removeRecord,
                mRetrofitUtil.getJsonDataFromMap(mapParam)
            )
        }
    }

    override fun onResponse(reqTag: String?, response: Any?) {
        // setValue must run on the main thread, so these callbacks are expected to arrive there.
        _azApiResult.value = AzApiResult.Success(response, reqTag)
    }

    override fun onResponseError(reqTag: String?, error: ResponseError, statusCode: Int) {
        _azApiResult.value = AzApiResult.Error(error, reqTag, statusCode)
    }

    override fun onException(reqTag: String?, ex: Exception) {
        _azApiResult.value = AzApiResult.Error(ex, reqTag)
    }

    override fun onCleared() {
        // unregister the network callback registered in init
        mRetrofitManager.unregisterNetworkCallback(this, classUID)
        // Unregistering before super.onCleared keeps the manager from calling back into a cleared
        // view model.
        super.onCleared()
    }

}
