/*
 * Routes request outcomes to the INetworkCallBack registered under the request's id, through one
 * shared instance obtained from getSelf. A listener must be registered before its response
 * arrives, because results for unknown ids reach no listener. An HTTP 401 on any request other
 * than the unauthorized-logout one is not passed to the listener. Instead a logout request is
 * issued, and isUnauthorizedCalled stops further 401s from issuing more until a response or
 * failure carrying the logout tag clears it.
 */
package com.pririnia.network


import com.pririnia.ApplicationClass
import com.pririnia.azwork.AzWorkerRequest
import com.pririnia.utils.AppPreference
import com.pririnia.utils.AzLog
import com.pririnia.utils.Common
import com.pririnia.utils.Constants

import java.util.HashMap

import retrofit2.Response

class RetrofitManager private constructor() {
    private var isUnauthorizedCalled = false
    private val TAG = RetrofitManager::class.java.simpleName
    /**
     * Maps a class code to its listener. A second registration under the same code replaces the
     * first.
     */
    private var iNetworkCallBackMap: MutableMap<Int, INetworkCallBack>?=null

    companion object {
        private var mSelf: RetrofitManager? = null

        /**
         * Created on first use, and later calls return the same instance, so the listener map and
         * the unauthorized flag are shared by all callers.
         */
        fun getSelf(): RetrofitManager {
            if (null == mSelf) {
                mSelf = RetrofitManager()
            }
            return mSelf!!
        }
        val self: RetrofitManager @JvmName("self") get() = getSelf()
    }

    private var common: Common = Common.self

    init {
        common = Common.self
        if (iNetworkCallBackMap == null)
            iNetworkCallBackMap = HashMap()
    }

    @Throws(ClassCastException::class)
    fun setNetworkCallback(mObject : Any, classCode: Int){
        // Throws ClassCastException when mObject does not implement INetworkCallBack.
        addNetworkCallBack(classCode, mObject as INetworkCallBack)
    }

    fun setNetworkCallback(iNetworkCallBack: INetworkCallBack, classCode: Int) {
        addNetworkCallBack(classCode, iNetworkCallBack)
    }

    private fun addNetworkCallBack(hasCode: Int, iNetworkCallBack: INetworkCallBack){
        if (iNetworkCallBackMap == null) iNetworkCallBackMap = HashMap()
        iNetworkCallBackMap!!.put(hasCode, iNetworkCallBack)
    }

    fun unregisterNetworkCallback(
        mObject: Any?,
        classUID: Int = -1
    ) {
        // Removal is by classUID alone. With the default -1, nothing is removed unless a listener
        // was registered under -1.
        if(iNetworkCallBackMap?.containsKey(classUID) == true) iNetworkCallBackMap?.remove(classUID)
    }

    fun setUnauthorizedCalled(isUnauthorizedCalled: Boolean) {
        this.isUnauthorizedCalled = isUnauthorizedCalled
    }
    /**
     * Method for success callback(Success) in all request
     * @param tag -> tag of the request
     * @param response -> Data from server
     */
    fun callOnResponse(callBackId: Int, tag: String?, response: Any?) {
        // If the listener's onResponse throws, the catch below logs the exception and passes it to
        // that listener's onException, so one request can reach both methods.
        try {
            if (tag?.equals(Constants.REQUEST_QUEUE_TAG.LOGOUT_UNAUTHORIZED, ignoreCase = true) == true) {
                setUnauthorizedCalled(false)
            }
            if (iNetworkCallBackMap?.containsKey(callBackId) == true) {
                val iNetworkCallBack =
                    iNetworkCallBackMap!![callBackId]!!
                iNetworkCallBack.onResponse(tag, response)
            }
        } catch (e: Exception) {
            common.showExceptionLog(e)
            if (iNetworkCallBackMap!!.containsKey(callBackId)) {
                val iNetworkCallBack =
                    iNetworkCallBackMap!![callBackId]!!
                iNetworkCallBack.onException(tag, e)
            }
            AzLog.logI(TAG, "Request Tag : $tag Exception: ${e.message}")
        }
    }

    /**
     * Method for failure callback
     * @param tag -> tag of the request
     * @param e -> exception of the request
     */
    fun callOnException(
            callBackId: Int,
            tag: String, e: Exception
    ) {
        // A failed unauthorized-logout request also resets isUnauthorizedCalled.
        if (tag.equals(Constants.REQUEST_QUEUE_TAG.LOGOUT_UNAUTHORIZED, ignoreCase = true)) {
            setUnauthorizedCalled(false)
        }
        // A failure for an unregistered id is discarded without logging.
        if (iNetworkCallBackMap?.containsKey(callBackId) == true) {
            val iNetworkCallBack =
                    iNetworkCallBackMap!![callBackId]!!
            iNetworkCallBack.onException(tag, e)
        }
    }
    fun callOnJSONResponseError(
            callBackId: Int, tag: String?,
            error: Any?,
            response: Response<*>
    ) {
        // The catch below also absorbs the IOException that onResponseError may declare, and any
        // failure while starting the logout request.
        try {
            val statusCode = response.code()
            if (tag?.equals(
                            Constants.REQUEST_QUEUE_TAG.LOGOUT_UNAUTHORIZED,
                            ignoreCase = true
                    ) == true
            ) {
                setUnauthorizedCalled(false)
            }
            if (iNetworkCallBackMap?.containsKey(callBackId) == true) {
                if (iNetworkCallBackMap!![callBackId] != null) {
                    // Example: status 404 goes straight to onResponseError. A 401 on an ordinary
                    // request takes the logout branch. A 401 on the logout request itself falls to
                    // the last branch and reaches its listener.
                    if (statusCode != Constants.HTTP_STATUS_CODE.UNAUTHORIZED) {
                        val iNetworkCallBack =
                                iNetworkCallBackMap!![callBackId]
                        iNetworkCallBack?.onResponseError(tag, ResponseError(response), statusCode)
                    } else if (statusCode == Constants.HTTP_STATUS_CODE.UNAUTHORIZED && tag?.equals(
                                    Constants.REQUEST_QUEUE_TAG.LOGOUT_UNAUTHORIZED,
                                    ignoreCase = true
                            ) != true
                    ) {
                        // The flag is still set from an earlier 401, so this one is dropped
                        // without notifying the listener.
                        if (isUnauthorizedCalled) return
                        setUnauthorizedCalled(true)
                        // The logout payload is the common API parameters plus the stored session
                        // id, read under a key prefixed with Constants.USER_ID.
                        val param: MutableMap<String, Any> =
                            HashMap()
                        param.putAll(
                            RetrofitUtil.getSelf()
                                .getApiCommonParam(RetrofitUtil.API_COMMON_PARAM.ALL)
                        )
                        param["session_id"] = AppPreference.getStringPref(
                            ApplicationClass.self,
                            Constants.USER_ID + AppPreference.PREF_SESSION_ID,
                            AppPreference.PREF_KEY.SESSION_KEY_VALUE
                        ) ?: ""

                        // Issued with callback id 0 and the LOGOUT_UNAUTHORIZED tag, which is the
                        // tag the three dispatch methods check to clear isUnauthorizedCalled.
                        AzWorkerRequest.self
                                .apiCallCommon(
                                        0,
                                        Constants.REQUEST_QUEUE_TAG.LOGOUT_UNAUTHORIZED, Constants.URL.logoutUrl,
                                        RetrofitUtil.getSelf().getJsonDataFromMap(param)
                                )
                    } else {
                        val iNetworkCallBack =
                                iNetworkCallBackMap!![callBackId]
                        iNetworkCallBack?.onResponseError(tag, ResponseError(response), statusCode)
                    }
                }
            } else {
                // Unlike callOnResponse and callOnException, this method logs an unknown id.
                AzLog.logI(TAG, "===callOnJSONResponseError==callBackId==Key not found==$callBackId=")
            }
        } catch (e: Exception) {
            common.showExceptionLog(e)
        }
    }
}
