/*
 * Loads a covid patient list through the shared Retrofit setup and republishes each outcome as
 * LiveData. When constructed, the view model registers itself with the RetrofitManager singleton
 * under its class id, and onCleared removes that registration. The onResponse, onResponseError and
 * onException callbacks each replace azApiResult with a Success or Error. callCovidPatientList
 * first sets Loading, then posts the common parameters plus optional patient ids as a JSON body.
 */
package com.pririnia.main.covid

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.pririnia.main.base.BaseViewModel
import com.pririnia.main.vaxigo.VaxigoUtility
import com.pririnia.network.INetworkCallBack
import com.pririnia.network.ResponseError
import com.pririnia.network.RetrofitCallback
import com.pririnia.network.RetrofitManager
import com.pririnia.network.RetrofitUtil
import com.pririnia.network.livedata.AzApiResult
import com.pririnia.utils.Constants

class CovidPatientListViewModel : BaseViewModel(), INetworkCallBack {

    var TAG: String? = CovidPatientListViewModel::class.simpleName
    /**
     * This id is both the key for the registration in init and the id handed to every
     * RetrofitCallback made here.
     */
    private val classUID: Int = Constants.CLASS_UNIQUE_ID.covidPatientListViewModel
    private var mRetrofitManager = RetrofitManager.getSelf()
    private var vaxigoUtility: VaxigoUtility

    init {
        mRetrofitManager.setNetworkCallback(this, classUID)
        vaxigoUtility = VaxigoUtility.getSelf()
    }

    /**
     * LiveData's setValue asserts the main thread, so these assignments rely on the callbacks
     * being delivered there.
     */
    private var _azApiResult = MutableLiveData<AzApiResult<Any?>>()
    val azApiResult: LiveData<AzApiResult<Any?>> get() = _azApiResult

    /* Call API For Covid Patient List */
    fun callCovidPatientList(patientId: String, requestQueueTag: String) {
        //Post ApiResponse value as loading
        _azApiResult.value = AzApiResult.Loading()
        val map: HashMap<String, Any> = HashMap()
        map.putAll(RetrofitUtil.getSelf().getApiCommonParam(RetrofitUtil.API_COMMON_PARAM.ALL))
        // An empty patientId leaves out "patient_ids", so the request carries only the common
        // parameters.
        if (!common.isStringEmpty(patientId))
            map.put("patient_ids", patientId)

        //Api Call
        val apiService = RetrofitUtil.getSelf().iRetrofitApiService ?: return
        apiService.vaxigoPatientList(
            Constants.URL.covidPatientList,
            RetrofitUtil.getSelf().getRequestBody(null, RetrofitUtil.getSelf().getJsonDataFromMap(map))
        )
            ?.enqueue(RetrofitCallback(classUID, requestQueueTag))

    }


    override fun onResponse(reqTag: String?, response: Any?) {
        // Post livedata value as success if api response is success
        _azApiResult.value = AzApiResult.Success(response, reqTag)
    }

    override fun onResponseError(reqTag: String?, error: ResponseError, statusCode: Int) {
        // Post livedata value as Error if api response is failed
        _azApiResult.value = AzApiResult.Error(error, reqTag, statusCode)
    }

    /**
     * Errors from exceptions carry no status code, unlike those from onResponseError.
     */
    override fun onException(reqTag: String?, ex: Exception) {
        // Post livedata value as Error if any network related exception occurs
        _azApiResult.value = AzApiResult.Error(ex, reqTag)
    }

    override fun onCleared() {
        // Remove network callback
        mRetrofitManager.unregisterNetworkCallback(this, classUID)
        super.onCleared()
    }

}
