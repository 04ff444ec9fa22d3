/*
 * Fetches pharmacies for a zip code and distance and publishes the states loading, success and
 * error through azApiResult. At construction it registers itself with RetrofitManager as the
 * network callback for its classUID, and it unregisters in onCleared. Requests are sent through
 * AzWorkerRequest with the same classUID, and the responses come back through the INetworkCallBack
 * methods.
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

class PharmacistListViewModel : BaseViewModel(), INetworkCallBack {
    private val classUID: Int = Constants.CLASS_UNIQUE_ID.pharmacistListViewModel
    private val mRetrofitUtil = RetrofitUtil.getSelf()
    private val mRetrofitManager = RetrofitManager.getSelf()
    private val _azApiResult = MutableLiveData<AzApiResult<Any>>()
    /**
     * Observers get a read-only view; only this class writes through _azApiResult.
     */
    val azApiResult: LiveData<AzApiResult<Any>> = _azApiResult

    init {
        mRetrofitManager.setNetworkCallback(this, classUID)
    }

    fun getPharmacistList(zipCode: String, distance: String) {

        // Loading is emitted before the request starts, so observers can show progress before any
        // callback arrives.
        _azApiResult.value = AzApiResult.Loading()
        val params: HashMap<String, Any> = HashMap()
        // The common parameters go in first, so zipcode and distance overwrite any key they share
        // with them.
        params.putAll(mRetrofitUtil.getApiCommonParam(RetrofitUtil.API_COMMON_PARAM.ALL))
        params["zipcode"] = zipCode
        params["distance"] = distance

        AzWorkerRequest.getSelf().apiCallCommon(
            classUID,
            Constants.REQUEST_QUEUE_TAG.VAXIGO_GET_PHARMACY_LIST,
            Constants.URL.getPharmcyList(),
            mRetrofitUtil.getJsonDataFromMap(params)
        )
    }

    /**
     * LiveData.value may only be set on the main thread, so these callbacks must be delivered
     * there. reqTag lets observers tell which request answered.
     */
    override fun onResponse(reqTag: String?, response: Any?) {
        _azApiResult.value = AzApiResult.Success(response, reqTag)
    }

    /**
     * Server errors keep the HTTP status code; exceptions below are wrapped without one.
     */
    override fun onResponseError(reqTag: String?, error: ResponseError, statusCode: Int) {
        _azApiResult.value= AzApiResult.Error(error,reqTag,statusCode)
    }

    override fun onException(reqTag: String?, ex: Exception) {
        _azApiResult.value= AzApiResult.Error(ex,reqTag)
    }

    override fun onCleared() {
        mRetrofitManager.unregisterNetworkCallback(this, classUID)
        super.onCleared()
    }
}
