/*
 * Requests a patient's vaccine data, saves it back, or looks a patient up by identifier, using
 * AzWorkerRequest with the common API parameters plus a facility id and patient id. Each request
 * uses its own request tag and first sets azApiResult to Loading. The network callback registered
 * in init under classUID publishes results as Success or Error until onCleared unregisters it.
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
import com.pririnia.utils.Constants.CLASS_UNIQUE_ID
import com.pririnia.utils.Constants.REQUEST_QUEUE_TAG
import com.pririnia.utils.Constants.URL
import org.json.JSONObject

class PatientGetVaccineViewModel : BaseViewModel(), INetworkCallBack {

    // Used to store this class Unique Id
    private val classUID = CLASS_UNIQUE_ID.patientGetVaccineViewModel

    private val mRetrofitUtil: RetrofitUtil
    private val mRetrofitManager: RetrofitManager

    private val _azApiResult = MutableLiveData<AzApiResult<Any>>()
    val azApiResult: LiveData<AzApiResult<Any>> get() = _azApiResult

    init {
        mRetrofitUtil = RetrofitUtil.self
        mRetrofitManager = RetrofitManager.self
        // Registers this view model under classUID, the id also passed to every apiCallCommon call
        // below.
        mRetrofitManager.setNetworkCallback(this, classUID)
    }

    fun getPatientVaccines(facilityId: Long?, patientId: Long?) {
        // Offline calls do nothing at all, including not setting Loading.
        if (common.isOnline(true)) {
            _azApiResult.value = AzApiResult.Loading()

            // create parameter
            val mMap = HashMap<String, Any>()
            // The common parameters go in first, so the keys set after them replace any common key
            // with the same name.
            mMap.putAll(mRetrofitUtil.getApiCommonParam(RetrofitUtil.API_COMMON_PARAM.ALL))
            // String concatenation turns null into the text "null": facilityId 12 gives "12",
            // while null gives "null".
            mMap["facility_id"] = "" + facilityId
            mMap["patient_id"] = "" + patientId

            // The VAXIGO_PATIENT_INFO tag tells this request apart from the other two sent by this
            // class.
            AzWorkerRequest.self.apiCallCommon(
                classUID,
                REQUEST_QUEUE_TAG.VAXIGO_PATIENT_INFO,
                URL.getPatientInfo,
                mRetrofitUtil.getJsonDataFromMap(mMap)
            )
        }
    }

    fun getSendPatientVaccines(facilityId: Long?, patientId: Long?, jsonObjectSendResponse: JSONObject?) {
        if (common.isOnline(true)) {
            _azApiResult.value = AzApiResult.Loading()

            // create parameter
            val mMap = HashMap<String, Any>()
            mMap.putAll(mRetrofitUtil.getApiCommonParam(RetrofitUtil.API_COMMON_PARAM.ALL))
            mMap["facility_id"] = "" + facilityId
            mMap["patient_id"] = "" + patientId

            // vaccineJsonData is added only when the given object has a "reload" key. If that
            // value is not a JSON object, optJSONObject returns null and the string sent is
            // "null".
            if(jsonObjectSendResponse != null && jsonObjectSendResponse.has("reload")) {
                mMap["vaccineJsonData"] = "" + jsonObjectSendResponse.optJSONObject("reload")
            }

            AzWorkerRequest.self.apiCallCommon(
                classUID,
                REQUEST_QUEUE_TAG.VAXIGO_SEND_PATIENT_INFO,
                URL.savePatientVaccine,
                mRetrofitUtil.getJsonDataFromMap(mMap)
            )
        }
    }

    fun getSinglePatientVaccines(facilityId: Long?, stateIdentifier: String?) {
        if (common.isOnline(true)) {
            _azApiResult.value = AzApiResult.Loading()

            // create parameter
            val mMap = HashMap<String, Any>()
            mMap.putAll(mRetrofitUtil.getApiCommonParam(RetrofitUtil.API_COMMON_PARAM.ALL))
            mMap["facility_id"] = "" + facilityId
            // The patient_id key carries the state identifier string here, not a numeric id.
            mMap["patient_id"] = "" + stateIdentifier

            AzWorkerRequest.self.apiCallCommon(
                classUID,
                REQUEST_QUEUE_TAG.VAXIGO_SINGLE_PATIENT_INFO,
                URL.sendPatientIdentifier,
                mRetrofitUtil.getJsonDataFromMap(mMap)
            )
        }
    }

    // common response
    override fun onResponse(reqTag: String?, response: Any?) {
        // The response is passed on as-is, paired with the request tag.
        _azApiResult.value = AzApiResult.Success(response, reqTag)
    }

    override fun onResponseError(reqTag: String?, error: ResponseError, statusCode: Int) {
        // Keeps the status code for server error replies.
        _azApiResult.value = AzApiResult.Error(error, reqTag, statusCode)
    }

    override fun onException(reqTag: String?, ex: java.lang.Exception) {
        // Exceptions become an Error without a status code.
        _azApiResult.value = AzApiResult.Error(ex, reqTag)
    }

    // when this view-model is destroyed, this will called.
    override fun onCleared() {
        // Removes the registration made in init before the base class is cleared.
        mRetrofitManager.unregisterNetworkCallback(this, classUID)
        super.onCleared()
    }
}
