/*
 * Sends the logout request for the current user and handles its result, handing the chosen user id
 * onward so the switch can finish. setListener must run before callLogout, because results come
 * back to this object through RetrofitManager, matched by classUID and then by the LOGOUT request
 * tag. callLogout opens a progress dialog. Each callback closes it when it gets a LOGOUT result,
 * and onException closes it for any tag.
 */
package com.pririnia.main.switchuser

import android.app.Activity
import com.pririnia.ApplicationClass
import com.pririnia.R
import com.pririnia.azwork.JSDDataSyncServiceUtils
import com.pririnia.extensions.resErrorToJson
import com.pririnia.main.base.BaseViewModel
import com.pririnia.main.videochat.VideoCallIntentService
import com.pririnia.main.videochat.VideoCallProcess
import com.pririnia.network.INetworkCallBack
import com.pririnia.network.ResponseError
import com.pririnia.network.RetrofitCallback
import com.pririnia.network.RetrofitManager
import com.pririnia.network.RetrofitUtil
import com.pririnia.utils.AppMethods
import com.pririnia.utils.AppPreference
import com.pririnia.utils.Constants

class SwitchUserViewModel(private var mContext: Activity) : BaseViewModel(), INetworkCallBack {
    /**
     * Set by callLogout and read only in onResponse, which passes it to parseJsonLogoutResponse.
     */
    private var switchedUserId = 0L
    private var TAG: String? = SwitchUserViewModel::class.simpleName
    private val classUID = Constants.CLASS_UNIQUE_ID.switchUserViewModel

    /**
     * The parameter is unused; the call registers this object under classUID.
     */
    fun setListener(mContext: Activity) {
        RetrofitManager.getSelf().setNetworkCallback(this, classUID)
    }

    fun callLogout(switchedUserId: Long) {
        this.switchedUserId = switchedUserId
        // Stops the video call service only if an instance exists; a null self skips it.
        VideoCallIntentService.self?.stopSelf()
        common.progressDialogShow(mContext, mContext.getString(R.string.msg_wait))
        val headerMap: MutableMap<String?, Any?> = HashMap()
        headerMap.putAll(RetrofitUtil.getSelf().getApiCommonParam(RetrofitUtil.API_COMMON_PARAM.ALL))
        // Sends "0" when no user is logged in.
        headerMap["userid"] = if (Constants.USER_ID != null) Constants.USER_ID else "0"
        // The session id is stored under a key prefixed with the user id, so this reads the
        // session of the user being logged out; a missing value is sent as "".
        headerMap["session_id"] = AppPreference.getStringPref(ApplicationClass.getSelf(), Constants.USER_ID + AppPreference.PREF_SESSION_ID, AppPreference.PREF_KEY.SESSION_KEY_VALUE) ?: ""
        // The logout URL goes through the service's login method, with the body built as JSON from
        // headerMap; RetrofitCallback tags the result with classUID and LOGOUT.
        RetrofitUtil.getSelf().iRetrofitApiService?.login(Constants.URL.logoutUrl, RetrofitUtil.getSelf().getRequestBody(null, RetrofitUtil.getSelf().getJsonDataFromMap(headerMap)))
            ?.enqueue(RetrofitCallback(classUID, Constants.REQUEST_QUEUE_TAG.LOGOUT))
    }

    override fun onResponse(reqTag: String?, response: Any?) {
        if (reqTag != null) {
            if (reqTag.equals(Constants.REQUEST_QUEUE_TAG.LOGOUT, ignoreCase = true)) {
                common.progressDialogDismiss()
                // Clears the call status before the logout response is parsed with switchedUserId.
                VideoCallProcess.getSelf().setUserStatusOnCallerReject(null)
                JSDDataSyncServiceUtils.getSelf(mContext).parseJsonLogoutResponse(mContext, reqTag, response, true, switchedUserId)
            }
        }
    }

    override fun onResponseError(reqTag: String?, error: ResponseError, statusCode: Int) {
        if (reqTag != null) {
            if (reqTag.equals(Constants.REQUEST_QUEUE_TAG.LOGOUT, ignoreCase = true)) {
                try {
                    common.progressDialogDismiss()
                    // An absent error body becomes "", and only a "message" field is shown. Any
                    // exception while reading or parsing is logged, with no other effect.
                    val errorResponse = error.errorResponse.errorBody()?.string() ?: ""
                    val jsonObject = errorResponse.resErrorToJson()
                    if (jsonObject.has("message")) {
                        AppMethods.toastTablet(mContext, jsonObject.getString("message"))
                    }
                } catch (e: Exception) {
                    common.showExceptionLog(e)
                }
            }
        }
    }

    override fun onException(reqTag: String?, e: Exception) {
        // Dismissed before the tag check, so an exception for any request tag closes the dialog.
        common.progressDialogDismiss()
        if (reqTag != null) {
            if (reqTag.equals(Constants.REQUEST_QUEUE_TAG.LOGOUT, ignoreCase = true)) {
                AppMethods.toastTablet(mContext, mContext.getString(R.string.msg_something_wrong_try_again))
                common.showExceptionLog(e)
            }
        }
    }
}
