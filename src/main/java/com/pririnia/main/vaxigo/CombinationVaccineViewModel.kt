/*
 * Sends a patient's selected combination vaccine doses to a save endpoint and turns the server's
 * reply into LiveData for the screen. At construction the view model registers itself with
 * RetrofitManager under classUID, and it unregisters in onCleared, so replies come back through
 * the INetworkCallBack methods. callSaveCombinationVaccine sets loading to true and queues the
 * request. onResponse, onResponseError and onException each set loading back to false. They then
 * post a success message, an error message or the generic error toast.
 */
package com.pririnia.main.vaxigo

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.pririnia.azwork.AzWorkerRequest
import com.pririnia.extensions.resErrorToJson
import com.pririnia.main.base.BaseViewModel
import com.pririnia.network.INetworkCallBack
import com.pririnia.network.ResponseError
import com.pririnia.network.RetrofitManager
import com.pririnia.network.RetrofitUtil
import com.pririnia.utils.Constants
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class CombinationVaccineViewModel : BaseViewModel(), INetworkCallBack {

    /**
     * The same id is passed to setNetworkCallback, apiCallCommon and unregisterNetworkCallback.
     */
    private val classUID = Constants.CLASS_UNIQUE_ID.combinationVaccineViewModel
    private val mRetrofitUtil = RetrofitUtil.self
    private val mRetrofitManager = RetrofitManager.self

    private val _isLoading = MutableLiveData<Boolean>()
    private val _errorToast = MutableLiveData<Boolean>()
    private val _errorMsg = MutableLiveData<String?>()
    private val _successMsg = MutableLiveData<String?>()

    val isLoading: LiveData<Boolean>
        get() = _isLoading

    val errorToast: LiveData<Boolean>
        get() = _errorToast

    val errorMsg: LiveData<String?>
        get() = _errorMsg

    val successMsg: LiveData<String?>
        get() = _successMsg

    init {
        mRetrofitManager.setNetworkCallback(this, classUID)
    }

    fun callSaveCombinationVaccine(
        mapDoseSelected: Map<Int, Int>?,
        detailId: String,
        patientId: String
    ) {
        // When offline, nothing is sent and isLoading is left unchanged.
        if (common.isOnline(true)) {
            _isLoading.value = true

            val doseList = JSONArray()
            // The map must not be null here or this throws. Entries keep the map's iteration
            // order, so {12=1, 15=2} becomes
            // [{"combination_id":12,"sort_order":1},{"combination_id":15,"sort_order":2}].
            mapDoseSelected!!.entries.forEach { entry ->
                val combinationId = JSONObject().apply {
                    put("combination_id", entry.key)
                    put("sort_order", entry.value)
                }
                doseList.put(combinationId)
            }

            val requestParam: MutableMap<String, Any> = HashMap()
            requestParam["doses"] = doseList
            requestParam["detail_id"] = detailId
            requestParam["patient_id"] = patientId

            // putAll runs after the request fields, so a common param with the key doses,
            // detail_id or patient_id would replace that value.
            requestParam.putAll(mRetrofitUtil.getApiCommonParam(RetrofitUtil.API_COMMON_PARAM.ALL))

            AzWorkerRequest.self.apiCallCommon(
                classUID,
                Constants.REQUEST_QUEUE_TAG.SAVE_COMBINATION_VACCINE,
                Constants.URL.saveCombinationVaccine,
                mRetrofitUtil.getJsonDataFromMap(requestParam)
            )
        }
    }

    override fun onResponse(reqTag: String?, response: Any?) {
        // Loading is cleared before the tag check, so a reply with any tag ends the spinner.
        _isLoading.value = false

        if (Constants.REQUEST_QUEUE_TAG.SAVE_COMBINATION_VACCINE == reqTag) {
            val json = response as JSONObject
            try {
                val status = json.getInt("status")
                // On success, only the server's message is posted. On any other status, the errors
                // array is read instead.
                if (status == Constants.HTTP_STATUS_CODE.API_RESPONSE_SUCESS) {
                    val message = json.getString("message")
                    _successMsg.value = message
                } else {
                    // Join all error values, one per line
                    var errorMsg: String = ""
                    // The error values are joined in order:
                    // [{"dose":"Required"},{"date":"Invalid"}] gives "Required\nInvalid". A
                    // missing errors array throws and lands in the catch below.
                    val erroresjsonArray = json.getJSONArray("errors")
                    for (j in 0 until erroresjsonArray.length()) {
                        val itemj = erroresjsonArray.optJSONObject(j)
                        val it: Iterator<*> = itemj.keys()
                        while (it.hasNext()) {
                            val key = it.next() as String
                            if (common.isStringEmpty(errorMsg)) {
                                errorMsg = itemj.optString(key)
                            } else {
                                errorMsg += "\n${itemj.optString(key)}"
                            }
                        }
                    }
                    _errorMsg.value = errorMsg
                }
            } catch (e: JSONException) {
                // A malformed reply is only logged. Neither message LiveData nor errorToast
                // changes, so the screen shows nothing.
                common.showExceptionLog(e)
            }
        }
    }

    override fun onResponseError(reqTag: String?, error: ResponseError, statusCode: Int) {
        _isLoading.value = false
        try {
            val errorBody = error.errorResponse.errorBody()
            val json = errorBody?.string().resErrorToJson()
            var jsonmessage = json.optString("message")
            // With no message, the error values are joined the same way as in onResponse.
            if (common.isStringEmpty(jsonmessage)) {
                // Fall back to the joined error values when no message is given
                var errorMsg: String? = ""
                val erroresjsonArray = json.getJSONArray("errors")
                for (j in 0 until erroresjsonArray.length()) {
                    val itemj: JSONObject = erroresjsonArray.optJSONObject(j)
                    val it: Iterator<*> = itemj.keys()
                    while (it.hasNext()) {
                        val key = it.next() as String
                        if (common.isStringEmpty(errorMsg)) {
                            errorMsg = itemj.optString(key)
                        } else {
                            errorMsg += "\n${itemj.optString(key)}"
                        }
                    }
                }
                jsonmessage = errorMsg
            }

            // An empty message and an empty errors list fall through to the generic toast.
            if (!common.isStringEmpty(jsonmessage)) {
                _errorMsg.value = jsonmessage
            } else {
                _errorToast.value = true
            }
        } catch (e: Exception) {
            common.showExceptionLog(e)
            _errorToast.value = true
        }
    }

    override fun onException(reqTag: String?, e: Exception) {
        _isLoading.value = false
        // reqTag is not checked, so an exception from any request shows the toast.
        _errorToast.value = true
    }

    override fun onCleared() {
        // Unregistering before super.onCleared stops this cleared view model from receiving
        // further callbacks.
        mRetrofitManager.unregisterNetworkCallback(this, classUID)
        super.onCleared()
    }
}
