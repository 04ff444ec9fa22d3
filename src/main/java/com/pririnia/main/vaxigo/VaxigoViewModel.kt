/*
 * Fetches a patient's disease list over Retrofit and publishes each outcome as an AzApiResult on
 * one LiveData. The constructor registers the instance with RetrofitManager under classUID, the
 * same id handed to each RetrofitCallback, and onCleared removes that registration. Results come
 * back through the three INetworkCallBack overrides, each carrying the caller's request tag. The
 * companion keeps one shared instance and a separate LiveData for a disease-update ActivityResult.
 */
package com.pririnia.main.vaxigo

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.pririnia.main.base.BaseViewModel
import com.pririnia.main.vaxigo.master.StateData
import com.pririnia.network.INetworkCallBack
import com.pririnia.network.IRetrofitApiService
import com.pririnia.network.ResponseError
import com.pririnia.network.RetrofitCallback
import com.pririnia.network.RetrofitManager
import com.pririnia.network.RetrofitUtil
import com.pririnia.network.livedata.AzApiResult
import com.pririnia.utils.Constants
import com.google.gson.JsonObject
import retrofit2.Call

class VaxigoViewModel : BaseViewModel(), INetworkCallBack {
    var TAG = VaxigoViewModel::class.simpleName
    private val classUID = Constants.CLASS_UNIQUE_ID.vaxigoViewModel

    private val _azApiResult = MutableLiveData<AzApiResult<Any>>()
    val azApiResult: LiveData<AzApiResult<Any>> get() = _azApiResult
    private var vaxigoUtility:VaxigoUtility

    companion object {
        internal var mVaxigoViewModel: VaxigoViewModel? = null

        private val _diseaseUpdateResult = MutableLiveData<ActivityResult?>()
        internal val diseaseUpdateResult: LiveData<ActivityResult?> get() = _diseaseUpdateResult
        fun setDiseaseUpdateResult(result: ActivityResult?) {
            _diseaseUpdateResult.value = result
        }

        /**
         * Creates the instance on the first call and returns that same one afterwards; the
         * Activity argument is not used.
         */
        fun getSelf(mContext: Activity): VaxigoViewModel {
            if (mVaxigoViewModel == null) {
                mVaxigoViewModel = VaxigoViewModel()
            }
            return mVaxigoViewModel!!
        }
    }

    init {
        RetrofitManager.getSelf().setNetworkCallback(this, classUID)
        vaxigoUtility = VaxigoUtility.getSelf()
    }

    fun callPatientDiseaseList(patientId: Long, requestQueueTag: String) {
        // When offline nothing is posted, not even Loading.
        if (common.isOnline(true)) {
            _azApiResult.value = AzApiResult.Loading()
            val apiCommonParamMap = HashMap<String, Any>()
            // A patientId of 0 leaves out the patient_ids key.
            if (patientId != 0L)
                apiCommonParamMap["patient_ids"] = patientId
            // putAll runs after patient_ids is set, so a common parameter with that same key would
            // replace it.
            apiCommonParamMap.putAll(RetrofitUtil.getSelf().getApiCommonParam(RetrofitUtil.API_COMMON_PARAM.ALL))
            val iRetrofitApiService: IRetrofitApiService? =
                RetrofitUtil.getSelf().iRetrofitApiService
            if (iRetrofitApiService != null) {
                val vaxigoPatient: Call<JsonObject>? = iRetrofitApiService.vaxigoPatientList(
                    Constants.URL.vaxigoPatientList,
                    RetrofitUtil.getSelf()
                        .getRequestBody(null, RetrofitUtil.getSelf().getJsonDataFromMap(apiCommonParamMap))
                )
                vaxigoPatient?.enqueue(
                    RetrofitCallback(classUID, requestQueueTag)
                )
            }
        }
    }

    /**
     * Refills the caller's list in place with the stored states minus the first entry and returns
     * that same list; for example, 5 stored states give 4.
     */
    fun getStateDataList(stateDataList: ArrayList<StateData>): ArrayList<StateData> {
        val list = VaxigoProcess.self.getAllState(StateData::class.java)
        stateDataList.clear()
        stateDataList.addAll(list)
        if (stateDataList.size > 0)
            stateDataList.removeAt(0)
        // With nothing stored, the list comes back empty and a load of the vaccine master list is
        // requested.
        if (list.size < 1)
            VaxigoProcess.self.callVaccineMasterList(false)
        return stateDataList
    }

    override fun onResponse(reqTag: String?, response: Any?) {
        // The request tag lets observers tell which call a result belongs to.
        _azApiResult.value = AzApiResult.Success(response, reqTag)
    }

    override fun onResponseError(reqTag: String?, error: ResponseError, statusCode: Int) {
        _azApiResult.value = AzApiResult.Error(error, reqTag, statusCode)
    }

    override fun onException(reqTag: String?, ex: Exception) {
        // Exceptions carry no status code, unlike onResponseError.
        _azApiResult.value = AzApiResult.Error(ex, reqTag)
    }

    override fun onCleared() {
        RetrofitManager.getSelf().unregisterNetworkCallback(this, classUID)
        super.onCleared()
    }
}
