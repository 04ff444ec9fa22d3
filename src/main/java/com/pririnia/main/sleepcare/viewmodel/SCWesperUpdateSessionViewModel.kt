/*
 * Sends a session-update request through AzWorkerRequest and publishes its progress and outcome as
 * AzApiResult values on azApiResult. The ViewModel registers with RetrofitManager under classUID
 * when it is created and unregisters in onCleared. Between those two calls, INetworkCallBack
 * methods report the reply. getWesperUpdateUserSession posts Loading before it queues the call, so
 * observers see Loading and then Success or Error.
 */
package com.pririnia.main.sleepcare.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.pririnia.ApplicationClass
import com.pririnia.azwork.AzWorkerRequest
import com.pririnia.main.base.BaseViewModel
import com.pririnia.network.INetworkCallBack
import com.pririnia.network.ResponseError
import com.pririnia.network.RetrofitManager
import com.pririnia.network.RetrofitUtil
import com.pririnia.network.livedata.AzApiResult
import com.pririnia.utils.AppPreference
import com.pririnia.utils.Constants

class SCWesperUpdateSessionViewModel : BaseViewModel(), INetworkCallBack {
    private val classUID = Constants.CLASS_UNIQUE_ID.SCWesperUpdateSessionViewModel
    private var mRetrofitUtil = RetrofitUtil.self
    private var mRetrofitManager: RetrofitManager = RetrofitManager.self

    private var _azApiResult = MutableLiveData<AzApiResult<Any>>()
    val azApiResult: LiveData<AzApiResult<Any>>
        get() = _azApiResult

    /**
     * Registration happens at construction so that it is in place before any request is sent.
     */
    init {
        mRetrofitManager.setNetworkCallback(this, classUID)
    }

    /**
     * The body is built from the common API params plus the whole caller map, serialised as JSON
     * under "wesper_data". The user name and session id are also copied to top-level keys. For
     * example, {"username":"a","sessionid":"s1"} gives user_name "a" and SessionID "s1", and if
     * neither key is present both become empty strings.
     */
    fun getWesperUpdateUserSession(reqHashMap: HashMap<String,Any>) {
        val updateSessionReqHashMap = HashMap<String, Any>()
        updateSessionReqHashMap.putAll(mRetrofitUtil.getApiCommonParam(RetrofitUtil.API_COMMON_PARAM.ALL))
        updateSessionReqHashMap["wesper_data"] = mRetrofitUtil.getJsonDataFromMap(reqHashMap)
        // username is checked before user_name, so it wins when both are present; "" + turns a
        // value of any type into a String.
        val user_name: String = if (reqHashMap.containsKey("username")) {
            "" + reqHashMap["username"]!!
        } else if (reqHashMap.containsKey("user_name")) {
            "" + reqHashMap["user_name"]!!
        } else ""
        // SessionID is checked before the lower-case sessionid.
        val SessionID: String = if (reqHashMap.containsKey("SessionID")) {
            "" + reqHashMap["SessionID"]!!
        } else if (reqHashMap.containsKey("sessionid")) {
            "" + reqHashMap["sessionid"]!!
        } else ""
        updateSessionReqHashMap["user_name"] = user_name
        updateSessionReqHashMap["SessionID"] = SessionID

        _azApiResult.value = AzApiResult.Loading()

        AzWorkerRequest.self.apiCallCommon(classUID,
            Constants.REQUEST_QUEUE_TAG.GET_WESPER_UPDATE_USER_SESSION,
            Constants.URL.GetWesperUpdateUserSession,
            mRetrofitUtil.getJsonDataFromMap(updateSessionReqHashMap),
            2)

        // The stored session preference is emptied as soon as the call is queued, not when the
        // reply arrives.
        AppPreference.setDynamicLoginDataPreference(ApplicationClass.self, "pref_wesper_session_data", "")
    }

    /**
     * LiveData.value may only be set on the main thread, so these callbacks rely on being called
     * there.
     */
    override fun onResponse(reqTag: String?, response: Any?) {
        _azApiResult.value = AzApiResult.Success(response, reqTag)
    }

    override fun onResponseError(reqTag: String?, error: ResponseError, statusCode: Int) {
        _azApiResult.value = AzApiResult.Error(error, reqTag, statusCode)
    }

    override fun onException(reqTag: String?, ex: Exception) {
        _azApiResult.value = AzApiResult.Error(ex, reqTag)
    }

    /**
     * Undoes the registration made in init.
     */
    override fun onCleared() {
        mRetrofitManager.unregisterNetworkCallback(this, classUID)
        super.onCleared()
    }
}
