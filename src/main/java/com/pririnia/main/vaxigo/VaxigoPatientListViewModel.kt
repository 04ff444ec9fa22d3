/*
 * Fetches a patient's disease list through the shared Retrofit layer and publishes loading,
 * success and error states through azApiResult. At creation the view model registers itself as a
 * network callback under its class id, and onCleared unregisters it. Responses routed to that id
 * arrive in onResponse, onResponseError or onException. Each result carries the request tag passed
 * to callPatientDiseaseList, so observers can tell requests apart.
 */
package com.pririnia.main.vaxigo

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

class VaxigoPatientListViewModel : BaseViewModel(), INetworkCallBack {

    var TAG: String? = VaxigoPatientListViewModel::class.simpleName
    private val classUID: Int = Constants.CLASS_UNIQUE_ID.vaxigoPatientListViewModel
    private val _azApiResult = MutableLiveData<AzApiResult<Any>>()
    val azApiResult: LiveData<AzApiResult<Any>>
        get() = _azApiResult
    private lateinit var vaxigoUtility: VaxigoUtility

    init {
        RetrofitManager.self.setNetworkCallback(this, classUID)
        vaxigoUtility = VaxigoUtility.self
    }


    fun callPatientDiseaseList(patientId: String, requestQueueTag: String) {
        // Loading is posted before the request is built. Setting value directly means this must
        // run on the main thread.
        _azApiResult.value = AzApiResult.Loading()

        val param = HashMap<String, Any>()
        param.putAll(RetrofitUtil.self.getApiCommonParam(RetrofitUtil.API_COMMON_PARAM.ALL))

        // patient_ids is sent only when it is non-empty; otherwise only the common parameters go
        // out.
        if (!common.isStringEmpty(patientId)) {
            param["patient_ids"] = patientId
        }

        val call = RetrofitUtil.self.iRetrofitApiService?.vaxigoPatientList(
            Constants.URL.vaxigoPatientList,
            RetrofitUtil.self.getRequestBody(
                null,
                RetrofitUtil.self.getJsonDataFromMap(param)
            )
        )

        // If the API service is null, nothing is enqueued and the state remains Loading.
        call?.enqueue(RetrofitCallback(classUID, requestQueueTag))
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
        // Unregistering stops responses that arrive later from reaching a cleared view model.
        RetrofitManager.self.unregisterNetworkCallback(this, classUID)
        super.onCleared()
    }
}
