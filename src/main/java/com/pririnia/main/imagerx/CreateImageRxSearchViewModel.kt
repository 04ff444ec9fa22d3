/*
 * Sends the imaging center search request and passes its network results back to the hosting
 * activity. setListener registers this object with RetrofitManager under a fixed class id,
 * callGetImagingCenterList sends the request through AzWorkerRequest, and the three callbacks
 * forward responses, errors and exceptions to the activity. onDestroy removes the registration, so
 * setListener should run before the call and onDestroy should run when the screen ends.
 */
package com.pririnia.main.imagerx

import android.app.Activity

import com.pririnia.azwork.AzWorkerRequest
import com.pririnia.main.base.BaseViewModel
import com.pririnia.network.INetworkCallBack
import com.pririnia.network.ResponseError
import com.pririnia.network.RetrofitManager
import com.pririnia.network.RetrofitUtil
import com.pririnia.utils.Constants

open class CreateImageRxSearchViewModel(private var mContext: Activity) : BaseViewModel(),
    INetworkCallBack {
    private var TAG = CreateImageRxSearchViewModel::class.simpleName
    private var mRetrofitUtil = RetrofitUtil.self
    private var mRetrofitManager = RetrofitManager.self
    private val classUID = Constants.CLASS_UNIQUE_ID.createImageRxSearchViewModel


    fun setListener(mContext: Activity) {
        mRetrofitManager.setNetworkCallback(this, classUID)
    }

    fun callGetImagingCenterList(map: Map<String, Any?>?) {
        AzWorkerRequest.self.apiCallCommon(
            classUID,
            Constants.REQUEST_QUEUE_TAG.GET_IMAGING_CENTER_LIST,
            Constants.URL.imagingCenterSearchList,
            mRetrofitUtil.getJsonDataFromMap(map)
        )
    }


    /**
     * Each callback casts mContext to CreateImageRxSearchActivity, so this view model works only
     * with that activity, and any other Activity throws ClassCastException.
     */
    override fun onResponse(reqTag: String?, response: Any?) {
        (mContext as CreateImageRxSearchActivity).onResponse(reqTag, response)
    }

    override fun onResponseError(reqTag: String?, error: ResponseError, statusCode: Int) {
        (mContext as CreateImageRxSearchActivity).onResponseError(reqTag, error, statusCode)
    }

    override fun onException(reqTag: String?, e: Exception) {
        (mContext as CreateImageRxSearchActivity).onException(reqTag, e)
    }

    fun onDestroy() {
        mRetrofitManager.unregisterNetworkCallback(this, classUID)
    }
}
