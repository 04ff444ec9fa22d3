/*
 * Fetches a patient's adverse-report form and submits the finished report, with both outcomes
 * shared through one LiveData stream. getReportFormDetail and saveReportDetail build the same base
 * map: the common API parameters plus age category, patient, sort order and disease ids, with ""
 * for missing values. They differ in URL, request tag and extra fields. Observers tell the results
 * apart by the reqTag carried in AzApiResult, because both requests feed the same onResponse and
 * error callbacks. The view model registers with RetrofitManager in init and unregisters in
 * onCleared.
 */
package com.pririnia.main.vaxigo

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.pririnia.azwork.AzWorkerRequest
import com.pririnia.main.base.BaseViewModel
import com.pririnia.main.vaxigo.model.SaveVaccineDetailData
import com.pririnia.network.INetworkCallBack
import com.pririnia.network.ResponseError
import com.pririnia.network.RetrofitManager
import com.pririnia.network.RetrofitUtil
import com.pririnia.network.livedata.AzApiResult
import com.pririnia.utils.Constants

class ReportListViewModel : BaseViewModel(), INetworkCallBack {

    val TAG = ReportListViewModel::class.simpleName
    private val classUID: Int = Constants.CLASS_UNIQUE_ID.reportListViewModel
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
     * The same LiveData as a property; the JvmName avoids a JVM signature clash with
     * getAzApiResult().
     */
    val azApiResult: LiveData<AzApiResult<Any>> @JvmName("azApiResultLiveData") get() = _azApiResult

    /**
     * Function to submit the report by age category id, patient id, sort order and disease id
     *
     * @param saveVaccineDetailData
     */
    fun saveReportDetail(saveVaccineDetailData: SaveVaccineDetailData?) {

        // When offline nothing is sent and no Loading state is posted.
        if (common.isOnline(true)) {
            // Loading is posted before the request, so observers can show progress until a Success
            // or Error arrives.
            _azApiResult.value = AzApiResult.Loading()
            val urlParam = HashMap<String, Any>()
            urlParam.putAll(mRetrofitUtil.getApiCommonParam(RetrofitUtil.API_COMMON_PARAM.ALL))
            urlParam["age_category_id"] = saveVaccineDetailData?.ageCategoryId ?: ""
            urlParam["patient_id"] = saveVaccineDetailData?.patientId ?: ""
            urlParam["sort_order"] = saveVaccineDetailData?.sortOrder ?: ""
            urlParam["disease_id"] = saveVaccineDetailData?.diseaseId ?: ""
            // submit = 1 sends the final submission, with all three sections empty, unlike the
            // one-section draft save in ReportDataSaveViewModel, which sends submit = 0.
            urlParam["submit"] = 1
            urlParam["section1"] = ""
            urlParam["section2"] = ""
            urlParam["section3"] = ""

            // Uses the same URL and tag as the draft save, so only the submit and section fields
            // set this call apart.
            AzWorkerRequest.self.apiCallCommon(
                classUID,
                Constants.REQUEST_QUEUE_TAG.VAXIGO_SAVE_REPORT_DETAIL,
                Constants.URL.saveReportAdverseDetail,
                mRetrofitUtil.getJsonDataFromMap(urlParam)
            )
        }
    }

    /**
     * Function to get report form details by age category id, patient id, sort order and disease id
     *
     * @param saveVaccineDetailData
     */
    fun getReportFormDetail(saveVaccineDetailData: SaveVaccineDetailData?) {
        // Only the four ids are sent, with no submit flag or section fields.
        if (common.isOnline(true)) {
            _azApiResult.value = AzApiResult.Loading()
            val urlParam = HashMap<String, Any>()
            urlParam.putAll(mRetrofitUtil.getApiCommonParam(RetrofitUtil.API_COMMON_PARAM.ALL))
            urlParam["age_category_id"] = saveVaccineDetailData?.ageCategoryId ?: ""
            urlParam["patient_id"] = saveVaccineDetailData?.patientId ?: ""
            urlParam["sort_order"] = saveVaccineDetailData?.sortOrder ?: ""
            urlParam["disease_id"] = saveVaccineDetailData?.diseaseId ?: ""

            // Has its own tag and URL, so a Success with VAXIGO_REPORT_DETAIL carries form data,
            // not a save result.
            AzWorkerRequest.self.apiCallCommon(
                classUID,
                Constants.REQUEST_QUEUE_TAG.VAXIGO_REPORT_DETAIL,
                Constants.URL.reportAdverseDetail,
                mRetrofitUtil.getJsonDataFromMap(urlParam)
            )
        }
    }

    /**
     * Results of both requests arrive here, and the reqTag is copied into the result so the two
     * can be told apart.
     */
    override fun onResponse(reqTag: String?, response: Any?) {
        _azApiResult.value = AzApiResult.Success(response, reqTag)
    }

    override fun onResponseError(reqTag: String?, error: ResponseError, statusCode: Int) {
        _azApiResult.value = AzApiResult.Error(error, reqTag, statusCode)
    }

    override fun onException(reqTag: String?, ex: Exception) {
        // Exceptions become Error results without a status code.
        _azApiResult.value = AzApiResult.Error(ex, reqTag)
    }

    override fun onCleared() {
        // Removes the registration made in init.
        mRetrofitManager.unregisterNetworkCallback(this, classUID)
        super.onCleared()
    }

}
