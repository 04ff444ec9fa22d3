/*
 * Saves one section of a report to the server as a draft and publishes the progress through
 * LiveData. savePatientReportDetail builds the request map from the common API parameters, four
 * ids from SaveVaccineDetailData and the JSON of the chosen section, with submit set to 0. It
 * sends the map through AzWorkerRequest. RetrofitManager then calls back into onResponse,
 * onResponseError or onException, which turn the outcome into AzApiResult values. The callback is
 * registered in init and removed in onCleared.
 */
package com.pririnia.main.vaxigo

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.pririnia.azwork.AzWorkerRequest
import com.pririnia.main.base.BaseViewModel
import com.pririnia.main.vaxigo.model.SaveVaccineDetailData
import com.pririnia.main.vaxigo.model.report.Section1
import com.pririnia.main.vaxigo.model.report.Section2
import com.pririnia.main.vaxigo.model.report.Section3
import com.pririnia.network.INetworkCallBack
import com.pririnia.network.ResponseError
import com.pririnia.network.RetrofitManager
import com.pririnia.network.RetrofitUtil
import com.pririnia.network.livedata.AzApiResult
import com.pririnia.utils.Constants
import com.google.gson.Gson
import org.json.JSONException
import org.json.JSONObject

class ReportDataSaveViewModel : BaseViewModel(), INetworkCallBack{

    val TAG = ReportDataSaveViewModel::class.simpleName
    private val classUID: Int = Constants.CLASS_UNIQUE_ID.reportPatientAndVaccineViewModel
    private var mRetrofitUtil: RetrofitUtil = RetrofitUtil.self
    private var mRetrofitManager: RetrofitManager = RetrofitManager.self

    private val _azApiResult = MutableLiveData<AzApiResult<Any>>()

    init {

        mRetrofitManager.setNetworkCallback(this, classUID)
    }

    fun getAzApiResult(): LiveData<AzApiResult<Any>> {
        return _azApiResult
    }
    /**
     * Gives the same LiveData as a property; JvmName stops its getter from clashing on the JVM
     * with getAzApiResult().
     */
    val azApiResult: LiveData<AzApiResult<Any>> @JvmName("azApiResultLiveData") get() = _azApiResult

    fun savePatientReportDetail(
        saveVaccineDetailData: SaveVaccineDetailData?,
        section1: Section1? = null,
        section2: Section2? = null,
        section3: Section3? = null,
        sectionName: String
    ) {

        // When offline, no request is made and no Loading value is posted.
        if (common.isOnline(true)) {
            _azApiResult.value = AzApiResult.Loading()

            val urlParam = HashMap<String, Any>()
            urlParam.putAll(mRetrofitUtil.getApiCommonParam(RetrofitUtil.API_COMMON_PARAM.ALL))
            // A null detail object or null id is sent as an empty string, not left out.
            urlParam["age_category_id"] = saveVaccineDetailData?.ageCategoryId ?: ""
            urlParam["patient_id"] = saveVaccineDetailData?.patientId ?: ""
            urlParam["sort_order"] = saveVaccineDetailData?.sortOrder ?: ""
            urlParam["disease_id"] = saveVaccineDetailData?.diseaseId ?: ""
            val gson = Gson()
            var sectionJsonData: JSONObject? = null
            try {
                // sectionName picks which section argument is serialized, and the others are
                // ignored. For example, "section2" puts the JSON of section2 under key "section2".
                // A name that matches no branch leaves sectionJsonData null, so "" is sent.
                when (sectionName) {
                    "section1" -> {
                        // A null section becomes Gson's JSON string "\"\"", which JSONObject
                        // rejects with JSONException; the catch then leaves the value "".
                        sectionJsonData = JSONObject(gson.toJson(section1 ?: ""))
                    }
                    "section2" -> {
                        sectionJsonData = JSONObject(gson.toJson(section2 ?: ""))
                    }
                    "section3" -> {
                        sectionJsonData = JSONObject(gson.toJson(section3 ?: ""))
                    }
                }
            } catch (e: JSONException) {
                common.showExceptionLog(e)
            }
            urlParam[sectionName] = sectionJsonData ?: ""
            // 0 marks a draft save of one section, whereas ReportListViewModel.saveReportDetail
            // sends 1 with every section empty.
            urlParam["submit"] = 0

            AzWorkerRequest.self.apiCallCommon(
                classUID,
                Constants.REQUEST_QUEUE_TAG.VAXIGO_SAVE_REPORT_DETAIL,
                Constants.URL.saveReportAdverseDetail,
                mRetrofitUtil.getJsonDataFromMap(urlParam)
            )
        }
    }

    override fun onResponse(reqTag: String?, response: Any?) {

        // The request tag travels with the result, so observers can tell which call finished.
        _azApiResult.value = AzApiResult.Success(response, reqTag)
    }

    override fun onResponseError(reqTag: String?, error: ResponseError, statusCode: Int) {
        _azApiResult.value = AzApiResult.Error(error, reqTag, statusCode)
    }

    override fun onException(reqTag: String?, ex: Exception) {
        // Unlike onResponseError, an exception carries no HTTP status code.
        _azApiResult.value = AzApiResult.Error(ex, reqTag)
    }

    override fun onCleared() {
        // Unregisters the callback so a finished view model gets no further responses.
        mRetrofitManager.unregisterNetworkCallback(this, classUID)
        super.onCleared()
    }

}
