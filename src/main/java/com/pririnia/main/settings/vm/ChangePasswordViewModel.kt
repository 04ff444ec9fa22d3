/*
 * Sends a change-password request built from a caller-supplied map and publishes Loading, then
 * Success or Error, through azApiResult. The view model registers as network callback under
 * classUID in init, passes that classUID with the request, and unregisters in onCleared.
 */
package com.pririnia.main.settings.vm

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

import java.util.HashMap

class ChangePasswordViewModel : BaseViewModel(), INetworkCallBack {
    var TAG: String? = ChangePasswordViewModel::class.simpleName
    private  val classUID= Constants.CLASS_UNIQUE_ID.changePasswordViewModel
    private val _azApiResult = MutableLiveData<AzApiResult<Any>>()
    val azApiResult: LiveData<AzApiResult<Any>>
        get() = _azApiResult

    init {
        RetrofitManager.self.setNetworkCallback(this,classUID)
    }

    /**
     * The map is serialized as it is. No common API parameters are added here, so the caller must
     * supply every field the endpoint needs.
     */
    fun callChangePassword(map: HashMap<String, Any>) {
        _azApiResult.value = AzApiResult.Loading()
        AzWorkerRequest.self.apiCallCommon(
            classUID,
            Constants.REQUEST_QUEUE_TAG.CHANGE_PASSWORD, Constants.URL.changePasswordURL,
            RetrofitUtil.self.getJsonDataFromMap(map)
        )
    }

    override fun onResponse(reqTag: String?, response: Any?) {
        // setValue requires the main thread, so the network layer must deliver callbacks there.
        _azApiResult.value = AzApiResult.Success(response, reqTag)
    }

    override fun onResponseError(reqTag: String?, error: ResponseError, statusCode: Int) {
        // The status code travels with the error so observers can react to specific server
        // responses.
        _azApiResult.value = AzApiResult.Error(error, reqTag, statusCode)
    }

    override fun onException(reqTag: String?, ex: Exception) {
        _azApiResult.value = AzApiResult.Error(ex, reqTag)
    }

    override fun onCleared() {
        RetrofitManager.self.unregisterNetworkCallback(this,classUID)
        super.onCleared()
    }
}
