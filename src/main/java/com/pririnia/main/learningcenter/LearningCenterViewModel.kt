package com.pririnia.main.learningcenter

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

/**
 * Learning center requests: the training list (saved to Realm by LearningCenterProcess before the
 * result is posted) and marking a material as read. Every outcome goes to [azApiResult], and its
 * reqTag tells the two requests apart.
 */
class LearningCenterViewModel : BaseViewModel(), INetworkCallBack {

    private var mRetrofitManager: RetrofitManager = RetrofitManager.self
    private val classUID: Int = Constants.CLASS_UNIQUE_ID.learningCenterViewModel
    private val _azApiResult = MutableLiveData<AzApiResult<Any?>>()

    val azApiResult: LiveData<AzApiResult<Any?>>
        get() = _azApiResult

    init {
        mRetrofitManager.setNetworkCallback(this, classUID)
    }

    /**
     * Asks for the trainings changed since the sync date in [params]. With showLoading false no
     * Loading state is posted, so a screen that only waits for the result is not redrawn.
     */
    fun learningCenterList(params: Map<String, Any?>, showLoading: Boolean = true) {
        // The callback may have been taken over by another instance since init.
        mRetrofitManager.setNetworkCallback(this, classUID)
        if (showLoading) _azApiResult.value = AzApiResult.Loading()
        AzWorkerRequest.self.apiCallCommon(
            classUID,
            Constants.REQUEST_QUEUE_TAG.GET_LEARNING_CENTER_DATA,
            Constants.URL.learningCenterGetData,
            RetrofitUtil.self.getJsonDataFromMap(params)
        )
    }

    /** Marks the material in params["material_id"] as read. */
    fun readMaterialLC(params: Map<String, Any?>) {
        mRetrofitManager.setNetworkCallback(this, classUID)
        _azApiResult.value = AzApiResult.Loading()
        AzWorkerRequest.self.apiCallCommon(
            classUID,
            Constants.REQUEST_QUEUE_TAG.READ_MATERIAL_LC_DATA,
            Constants.URL.learningCenterUpdateData,
            RetrofitUtil.self.getJsonDataFromMap(params)
        )
    }

    override fun onResponse(reqTag: String?, response: Any?) {
        if (reqTag == Constants.REQUEST_QUEUE_TAG.GET_LEARNING_CENTER_DATA) {
            // The save's callback comes back on this (main) thread's looper.
            LearningCenterProcess.self.parseLearningCenterData(response) {
                _azApiResult.value = AzApiResult.Success(response, reqTag)
            }
        } else {
            _azApiResult.value = AzApiResult.Success(response, reqTag)
        }
    }

    override fun onResponseError(reqTag: String?, error: ResponseError, statusCode: Int) {
        _azApiResult.value = AzApiResult.Error(error, reqTag, statusCode)
    }

    override fun onException(reqTag: String?, ex: Exception) {
        _azApiResult.value = AzApiResult.Error(ex, reqTag)
    }

    /** For owners that create this ViewModel by hand: stops the network callbacks. */
    fun onDestroy() {
        mRetrofitManager.unregisterNetworkCallback(this, classUID)
    }

    override fun onCleared() {
        mRetrofitManager.unregisterNetworkCallback(this, classUID)
        super.onCleared()
    }
}
