/*
 * Sends a quick referral request and reports its progress through one LiveData stream. At creation
 * the view model registers itself with RetrofitManager under its class id, and it unregisters in
 * onCleared. Replies for that id arrive in onResponse, onResponseError or onException. Each one
 * turns the reply into a Success or Error result tagged with the request tag.
 */
package com.pririnia.main.quickreferral

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.pririnia.main.base.BaseViewModel
import com.pririnia.network.INetworkCallBack
import com.pririnia.network.ResponseError
import com.pririnia.network.RetrofitCallback
import com.pririnia.network.RetrofitManager
import com.pririnia.network.RetrofitUtil
import com.pririnia.network.livedata.AzApiResult
import com.pririnia.utils.Constants

class QuickReferralViewModel : BaseViewModel(), INetworkCallBack {
    private val classUID = Constants.CLASS_UNIQUE_ID.quickReferralViewModel

    init {
        RetrofitManager.self.setNetworkCallback(this, classUID)
    }

    private var _azApiResult = MutableLiveData<AzApiResult<Any?>>()

    /**
     * The value is assigned directly, so these callbacks must run on the main thread, because
     * LiveData rejects setValue from other threads.
     */
    override fun onResponse(reqTag: String?, response: Any?) {
        _azApiResult.value = AzApiResult.Success(response, reqTag)
    }

    /**
     * Only this path passes the HTTP status code on; exceptions produce an Error without one.
     */
    override fun onResponseError(reqTag: String?, error: ResponseError, statusCode: Int) {
        _azApiResult.value = AzApiResult.Error(error, reqTag, statusCode)
    }

    override fun onException(reqTag: String?, ex: Exception) {
        _azApiResult.value = AzApiResult.Error(ex, reqTag)
    }

    val azApiResult: LiveData<AzApiResult<Any?>>
        get() = _azApiResult

    override fun onCleared() {
        RetrofitManager.self.unregisterNetworkCallback(this, classUID)
        super.onCleared()
    }

    fun callCreateConversionJSON(map: Map<String, Any?>?) {
        // Loading is emitted before the call is enqueued, so observers see it ahead of the reply.
        // If iRetrofitApiService is null, no call is made and Loading stays the latest value.
        _azApiResult.value = AzApiResult.Loading()
        RetrofitUtil.self.iRetrofitApiService?.quickReferral(
            Constants.URL.quickReferral,
            RetrofitUtil.self.getRequestBody(
                null,
                RetrofitUtil.self.getJsonDataFromMap(map)
            )
        )
            ?.enqueue(RetrofitCallback(classUID, Constants.REQUEST_QUEUE_TAG.MESSAGE_CREATE_QUICK_REFERRAL))
    }
}
