/*
 * Posts settings from a caller-supplied map to the OOM-settings URL through the Retrofit service.
 * The result reaches azApiResult through the INetworkCallBack overrides. The view model registers
 * itself under classUID in init and unregisters in onCleared. No Loading state is published, so
 * observers only see the final Success or Error.
 */
package com.pririnia.main.settings.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.pririnia.main.base.BaseViewModel
import com.pririnia.network.INetworkCallBack
import com.pririnia.network.ResponseError
import com.pririnia.network.RetrofitCallback
import com.pririnia.network.RetrofitManager
import com.pririnia.network.RetrofitUtil
import com.pririnia.network.livedata.AzApiResult
import com.pririnia.utils.Constants

import java.util.HashMap

class SettingViewModel : BaseViewModel(), INetworkCallBack {
    var TAG: String? = SettingViewModel::class.simpleName
    private val classUID = Constants.CLASS_UNIQUE_ID.settingViewModel
    private val _azApiResult = MutableLiveData<AzApiResult<Any>>()
    val azApiResult: LiveData<AzApiResult<Any>>
        get() = _azApiResult

    init {
        RetrofitManager.self.setNetworkCallback(this, classUID)

    }

    fun settingApiCall(map: HashMap<String, Any>) {
        // If iRetrofitApiService is null, request is null, nothing is enqueued and no result is
        // ever posted.
        val request = RetrofitUtil.self.iRetrofitApiService?.settings(
            Constants.URL.setOOM,
            RetrofitUtil.self.getRequestBody(null, RetrofitUtil.self.getJsonDataFromMap(map))

        )
        // The callback carries classUID, the same ID registered in init, along with the SET_OOM
        // tag that comes back as reqTag.
        request?.enqueue(
            RetrofitCallback(
                classUID,
                Constants.REQUEST_QUEUE_TAG.SET_OOM
            )
        )
    }

    override fun onResponse(reqTag: String?, response: Any?) {
        _azApiResult.value = AzApiResult.Success(response, reqTag)
    }

    override fun onResponseError(reqTag: String?, error: ResponseError, statusCode: Int) {
        // setValue must be called on the main thread, and so must the onException path below.
        _azApiResult.value =
            AzApiResult.Error(error, reqTag, statusCode)
    }

    override fun onException(reqTag: String?, ex: Exception) {
        _azApiResult.value = AzApiResult.Error(ex, reqTag)
    }

    public override fun onCleared() {
        RetrofitManager.self.unregisterNetworkCallback(this,  classUID)
        super.onCleared()
    }


}
