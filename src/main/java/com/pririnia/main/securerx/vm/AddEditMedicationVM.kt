/*
 * Searches medications by keyword and publishes the matches for a view. medicationApiCall sends
 * the request through AzWorkerRequest. The RetrofitManager callback registered in init delivers
 * the reply to onResponse. parseMedicationSearchAsyncTask then turns the reply's data array into
 * key/value models on an IO thread and publishes them on listSearchMedicationModel. Only replies
 * carrying the medication search tag are handled, and errors are only logged. The owner has to
 * call onDestroy to unregister the callback and cancel any running parse.
 */
package com.pririnia.main.securerx.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.pririnia.azwork.AzWorkerRequest
import com.pririnia.main.base.BaseViewModel
import com.pririnia.main.securerx.model.SearchMedicationModel
import com.pririnia.main.securerx.model.SpinnerDataModel
import com.pririnia.network.INetworkCallBack
import com.pririnia.network.ResponseError
import com.pririnia.network.RetrofitManager
import com.pririnia.network.RetrofitUtil
import com.pririnia.utils.AzLog
import com.pririnia.utils.Constants
import com.google.gson.JsonObject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject

class AddEditMedicationVM : BaseViewModel(), INetworkCallBack {

    private var TAG = AddEditMedicationVM::class.simpleName

    //Utility
    private val mRetrofitUtil = RetrofitUtil.getSelf()

    // Retrofit Variable
    private var mRetrofitManager: RetrofitManager = RetrofitManager.getSelf()
    /**
     * Passed both when registering the callback and with each request, so replies for this view
     * model reach this callback.
     */
    private val classUID = Constants.CLASS_UNIQUE_ID.addEditMedicationVM

    // Medication search variable
    var mParseMedicationSearchAsyncTask: Job? = null
    /**
     * Mirrors the last list published to listSearchMedicationModel, and is reset to empty each
     * time a parse starts.
     */
    var searchMedicationList: ArrayList<SearchMedicationModel>? = null
    private val _listSearchMedicationModel =
        MutableLiveData<ArrayList<SearchMedicationModel>>()
    val listSearchMedicationModel: LiveData<ArrayList<SearchMedicationModel>> =
        _listSearchMedicationModel

    init {
        setListener()
    }

    fun setListener() {
        mRetrofitManager.setNetworkCallback(this, classUID)
    }

    fun onDestroy() {
        mRetrofitManager.unregisterNetworkCallback(this, classUID)

        if(mParseMedicationSearchAsyncTask != null){
            if (mParseMedicationSearchAsyncTask?.isCancelled == false) {
                mParseMedicationSearchAsyncTask?.cancel()
            }
        }
    }

    /**
     * ************ SEARCH MEDICATION *****************
     */
    private fun parseMedicationSearchAsyncTask(response: Any) {
        searchMedicationList = ArrayList()
        // Launched on Main so the LiveData can be set with value. The scope is not tied to the
        // view model, so only the saved Job lets onResponse and onDestroy cancel it.
        mParseMedicationSearchAsyncTask = CoroutineScope(Dispatchers.Main).launch {
            val parsedList = ArrayList<SearchMedicationModel>()
            withContext(Dispatchers.IO) {
                try {

                    // Cancellation is checked once, before parsing. If cancel arrives later, the
                    // loop still finishes, but withContext then throws on return, so that stale
                    // list is never published.
                    if (mParseMedicationSearchAsyncTask?.isCancelled == true) return@withContext

                    // JSONObject parsing or  jsonObject parsing
                    val mJsonObject: JSONObject = JSONObject("" + response)

                    // A missing or empty data array leaves parsedList empty, so observers still
                    // receive an empty list.
                    val mJSONArray: JSONArray? = mJsonObject.optJSONArray("data")
                    if (mJSONArray != null && mJSONArray.length() > 0) {
                        val len = mJSONArray.length()
                        for (i in 0 until len) {
                            // A non-object entry yields null here, the next call throws, and
                            // parsing stops at that entry. Entries added before it are still
                            // published.
                            val userJsonObject = mJSONArray.optJSONObject(i)

                            // optString yields an empty string rather than null when code or name
                            // is missing.
                            val jsonStr_code: String = userJsonObject.optString("code")
                            val jsonStr_name: String = userJsonObject.optString("name")

                            val mSearchMedicationModel = SearchMedicationModel()
                            mSearchMedicationModel.key = jsonStr_code // Code of the medication
                            mSearchMedicationModel.value = jsonStr_name // Medication name

                            parsedList.add(mSearchMedicationModel)

                        }
                    }
                } catch (e: Exception) {
                    // Errors are logged and swallowed, so whatever was parsed before the error is
                    // still published.
                    common.showExceptionLog(e)
                }
            }
            searchMedicationList = parsedList
            if (searchMedicationList != null) {
                _listSearchMedicationModel.value = searchMedicationList
            }
        }
    }

    /*
    * This method reads the dynamic key/value pairs of a json object into a list.
    * */
    fun readParametersMap(jsonObject: JsonObject?): java.util.ArrayList<SpinnerDataModel>? {
        // Turns each top-level entry into a SpinnerDataModel holding the key and the value as a
        // string. It returns null for null input and an empty list for {}. For example, {"1":"mg"}
        // gives one model with key "1" and value "mg". A nested object as a value makes asString
        // throw.
        if (jsonObject != null) {
            val paramatersJ = jsonObject.asJsonObject
            val mDataModelList = java.util.ArrayList<SpinnerDataModel>()
            // iterating over key/value entries
            for ((key, jsonValue) in paramatersJ.entrySet()) {
                val value: String = jsonValue.asString

                val spinnerDataModel = SpinnerDataModel()
                spinnerDataModel.key = key
                spinnerDataModel.value = value

                mDataModelList.add(spinnerDataModel)
            }
            return mDataModelList
        }
        return null
    }

    fun medicationApiCall(searchKeyword: String) {
        // When offline, no request is sent and the published list stays as it was.
        if (!common.isOnline(false)) {
            return
        }

        val paramsMap = HashMap<String, Any?>()
        // The common params go in first, so drug_val, added after them, wins if a common param
        // uses the same key.
        paramsMap.putAll(mRetrofitUtil.getApiCommonParam(RetrofitUtil.API_COMMON_PARAM.ALL))
        paramsMap["drug_val"] = "" + searchKeyword
        AzWorkerRequest.self.apiCallCommon(
            classUID,
            Constants.REQUEST_QUEUE_TAG.MEDICATION_SERCH_API_TAG, Constants.URL.rxSearchMedication,
            mRetrofitUtil.getJsonDataFromMap(paramsMap),
        )
    }

    /**
     * Null responses and replies with any other tag are ignored.
     */
    override fun onResponse(reqTag: String?, response: Any?) {
        if (response != null) {
            if (reqTag.equals(
                    Constants.REQUEST_QUEUE_TAG.MEDICATION_SERCH_API_TAG,
                    true,
                )) {
                // Cancels an earlier parse still running, so a slower old reply cannot overwrite
                // newer results.
                if (mParseMedicationSearchAsyncTask != null) {
                    if (mParseMedicationSearchAsyncTask?.isCancelled == false) {
                        mParseMedicationSearchAsyncTask?.cancel()
                    }
                }
                parseMedicationSearchAsyncTask(response)
            }
        }
    }

    /**
     * Only the tag is logged. The list is left unchanged, so observers receive no failure signal.
     */
    override fun onResponseError(reqTag: String?, error: ResponseError, statusCode: Int) {
        AzLog.logI(TAG, "==onException===$reqTag")
        if (reqTag.equals(
                Constants.REQUEST_QUEUE_TAG.MEDICATION_SERCH_API_TAG,
                true,
            )) {
        }
    }

    override fun onException(reqTag: String?, e: Exception) {
        AzLog.logI(TAG, "==onException===$reqTag")
        if (reqTag.equals(
                Constants.REQUEST_QUEUE_TAG.MEDICATION_SERCH_API_TAG,
                true,
            )) {
        }
    }

    /**
     * Only logs before delegating. Unregistering the callback and cancelling the parse happen in
     * onDestroy.
     */
    override fun onCleared() {
        AzLog.logD(TAG, "==onCleared==")

        super.onCleared()
    }

}
