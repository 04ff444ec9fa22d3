/*
 * Runs the lab search test list request and reports its progress through one LiveData. The view
 * model registers itself with RetrofitManager under its class id when it is created. Results then
 * come back through the INetworkCallBack methods. After Loading is set at call time, each callback
 * posts Success or Error, carrying the request tag, to the same LiveData. The registration is
 * removed in onCleared.
 */
package com.pririnia.main.labrx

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

class LabRxTestViewModel : BaseViewModel(), INetworkCallBack {

    private var mRetrofitManager: RetrofitManager = RetrofitManager.self
    private val classUID: Int = Constants.CLASS_UNIQUE_ID.labRxTestViewModel
    private var _azApiResult = MutableLiveData<AzApiResult<Any>>()

    val azApiResult: LiveData<AzApiResult<Any>>
        get() = _azApiResult

    init {
        mRetrofitManager.setNetworkCallback(this, classUID)
    }

    /**
     * Call Lab Rx Search Test list APi
     */
    fun callLabRxSearchTest(param: Map<String?, Any?>?) {

        _azApiResult.value = AzApiResult.Loading()

        AzWorkerRequest.self.apiCallCommon(
            classUID,
            Constants.REQUEST_QUEUE_TAG.LAB_RX_SEARCH_TEST_LIST,
            Constants.URL.laboratorySearchTestList,
            RetrofitUtil.self.getJsonDataFromMap(param)
        )
    }


    /**
     * These callbacks assign value, so they must arrive on the main thread. The reqTag lets
     * observers tell requests apart.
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

    override fun onCleared() {
        // Unregisters before clearing so that no later callback targets a cleared view model.
        mRetrofitManager.unregisterNetworkCallback(this, classUID)
        super.onCleared()
    }
}
