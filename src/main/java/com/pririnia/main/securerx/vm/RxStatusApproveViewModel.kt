/*
 * Sends two prescription requests, a provider status-approve message and a fetch of a prescription
 * by id, and reports both through one LiveData of AzApiResult. Each call first posts Loading. The
 * network callback registered in init then posts Success with the response, or Error with the
 * failure, each carrying the request tag so observers can tell the calls apart. Because both calls
 * share one LiveData, a later state replaces an earlier one, and observers see results in arrival
 * order. onCleared unregisters the callback.
 */
package com.pririnia.main.securerx.vm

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

class RxStatusApproveViewModel : BaseViewModel(), INetworkCallBack {

    private val classUID = Constants.CLASS_UNIQUE_ID.rxStatusApproveViewModel

    private var mRetrofitUtil: RetrofitUtil = RetrofitUtil.getSelf()
    private var mRetrofitManager: RetrofitManager = RetrofitManager.getSelf()

    private var _azApiResult = MutableLiveData<AzApiResult<Any?>>()
    val azApiResult: LiveData<AzApiResult<Any?>>
        get() = _azApiResult

    init {
        mRetrofitManager.setNetworkCallback(this, classUID)
    }

    //call api
    fun callRxApproveStatusByProvider(reqMap: Map<String, Any?>) {
        // The value is set directly, which LiveData allows only on the main thread, so callers
        // must call from there.
        _azApiResult.value = AzApiResult.Loading()
        AzWorkerRequest.self.apiCallCommon(
            classUID, Constants.REQUEST_QUEUE_TAG.STATUS_APPROVE,
            Constants.URL.sendRxMessage, mRetrofitUtil.getJsonDataFromMap(reqMap)
        )
    }

    //call api
    fun callGetPrescriptionById(reqMap: Map<String, Any?>) {
        _azApiResult.value = AzApiResult.Loading()
        AzWorkerRequest.self.apiCallCommon(
            classUID, Constants.REQUEST_QUEUE_TAG.RX_GET_PRESCRIPTION,
            Constants.URL.rxGetPrescription, mRetrofitUtil.getJsonDataFromMap(reqMap)
        )
    }

    /**
     * The response is passed through unparsed, and the tag tells observers which of the two calls
     * it answers.
     */
    override fun onResponse(reqTag: String?, response: Any?) {
        _azApiResult.value = AzApiResult.Success(response, reqTag)
    }

    override fun onResponseError(reqTag: String?, error: ResponseError, statusCode: Int) {
        _azApiResult.value = AzApiResult.Error(error, reqTag, statusCode)
    }

    /**
     * An exception becomes an Error with no status code, unlike onResponseError, which keeps the
     * status code.
     */
    override fun onException(reqTag: String?, ex: Exception) {
        _azApiResult.value = AzApiResult.Error(ex, reqTag)
    }

    override fun onCleared() {
        mRetrofitManager.unregisterNetworkCallback(this, classUID)
        super.onCleared()
    }
}
