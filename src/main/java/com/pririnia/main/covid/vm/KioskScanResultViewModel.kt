/*
 * Requests the scan result for a patient at a kiosk and exposes the request's progress as
 * LiveData. When it is created, the view model registers itself with RetrofitManager as the
 * network callback under its class ID. Outcomes then reach onResponse, onResponseError or
 * onException, which publish Success or Error. onCleared removes that registration.
 */
package com.pririnia.main.covid.vm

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

class KioskScanResultViewModel : BaseViewModel(), INetworkCallBack {

    var TAG: String? = KioskScanResultViewModel::class.simpleName
    private val classUID: Int = Constants.CLASS_UNIQUE_ID.kioskScanResultViewModel

    /**
     * Mutable backing holder written only by this class. Observers get the read-only azApiResult
     * view of it.
     */
    private val _azApiResult = MutableLiveData<AzApiResult<Any>>()
    val azApiResult: LiveData<AzApiResult<Any>>
        get() = _azApiResult

    init {
        RetrofitManager.self.setNetworkCallback(this, classUID)
    }

    fun callCheckScanQRKioskResult(patientId: String, kioskProfileid: String) {
        // Loading is published before the request is sent so observers can show progress.
        // Whichever callback fires next replaces it. Assigning value rather than posting it means
        // this must run on the main thread.
        _azApiResult.value = AzApiResult.Loading()
        val map: HashMap<String, Any> = HashMap()
        // The common parameters go in first, so if one of them shares a key with patient_id or
        // kiosk_profileid, the caller's value put below wins.
        map.putAll(RetrofitUtil.self.getApiCommonParam(RetrofitUtil.API_COMMON_PARAM.ALL))
        map.put("patient_id", patientId)
        map.put("kiosk_profileid", kioskProfileid)
        AzWorkerRequest.self.apiCallCommon(
            classUID,
            Constants.REQUEST_QUEUE_TAG.GET_SCAN_COVID_QRCODE_RESULT,
            Constants.URL.getScanCovidQrcodeResult,
            RetrofitUtil.self.getJsonDataFromMap(map)
        )
    }

    override fun onResponse(reqTag: String?, response: Any?) {
        // reqTag is passed through so an observer can tell which request this result belongs to.
        _azApiResult.value = AzApiResult.Success(response, reqTag)
    }

    override fun onResponseError(reqTag: String?, error: ResponseError, statusCode: Int) {
        _azApiResult.value = AzApiResult.Error(error, reqTag, statusCode)
    }

    override fun onException(reqTag: String?, ex: Exception) {
        // Exceptions share the Error state with server errors, but they are built without a status
        // code.
        _azApiResult.value = AzApiResult.Error(ex, reqTag)
    }

    override fun onCleared() {
        RetrofitManager.self.unregisterNetworkCallback(this, classUID)
        super.onCleared()
    }
}
