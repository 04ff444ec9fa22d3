/*
 * Runs the debugger screen's server switch: it hands itself to the shared RetrofitManager under
 * its class id and waits for a logout request to finish. On a LOGOUT reply, an error or an
 * exception, it ends in clearAppDataAndChangeServerTask. That method wipes the session, stores the
 * server type picked on the screen's radio buttons and closes the activity. clearAppData ends by
 * sending the user to LoginActivity, and onCleared removes the callback using the same class id.
 */
package com.pririnia.main.debugger

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.pririnia.ApplicationClass
import com.pririnia.azwork.JSDDataSyncServiceUtils
import com.pririnia.extensions.hideAzView
import com.pririnia.main.base.BaseViewModel
import com.pririnia.main.login.LoginActivity
import com.pririnia.main.notification.service.OverlayService
import com.pririnia.main.videochat.VideoCallProcess
import com.pririnia.network.INetworkCallBack
import com.pririnia.network.ResponseError
import com.pririnia.network.RetrofitManager
import com.pririnia.services.TimeoutService
import com.pririnia.utils.AppMethods
import com.pririnia.utils.AppPreference
import com.pririnia.utils.AzLog
import com.pririnia.utils.Common
import com.pririnia.utils.Constants

class DebuggerViewModel(
    mActivity: DebuggerActivity
) : BaseViewModel(), INetworkCallBack {

    /**
     * Nullable, so every use is null-safe; where a Context is needed the code falls back to
     * ApplicationClass.self.
     */
    private var mActivity: DebuggerActivity? = mActivity
    var TAG: String? = DebuggerViewModel::class.simpleName
    private val classUID: Int = Constants.CLASS_UNIQUE_ID.debuggerViewModel
    var mRetrofitManager: RetrofitManager = RetrofitManager.getSelf()

    /**
     * Must run before the logout request is sent so its replies reach this object; onDestroy
     * undoes it with the same classUID.
     */
    fun setListener(mContext: Activity) {
        mRetrofitManager.setNetworkCallback(this, classUID)
    }

    override fun onCleared() {
        super.onCleared()
        onDestroy()
    }

    /**
     * Only a LOGOUT tag (matched ignoring case) is parsed; any other tag goes straight to finally,
     * which runs the cleanup even if parsing throws.
     */
    override fun onResponse(reqTag: String?, response: Any?) {
        try {
            if (reqTag != null && reqTag.equals(Constants.REQUEST_QUEUE_TAG.LOGOUT, true)) {
                VideoCallProcess.getSelf().setUserStatusOnCallerReject(null)
                //End user logout session
                JSDDataSyncServiceUtils.getSelf(mActivity ?: ApplicationClass.self).parseJsonLogoutResponse(mActivity, reqTag, response, false, 0L)
            }
        } catch (e: Exception) {
            getCommon().showExceptionLog(e)
        } finally {
            clearAppDataAndChangeServerTask()
        }
    }

    /**
     * Failed logout still switches servers: the spinner is hidden and the same cleanup runs.
     */
    override fun onResponseError(reqTag: String?, error: ResponseError, statusCode: Int) {
        mActivity?.pbDebugger?.hideAzView()
        clearAppDataAndChangeServerTask()
    }

    override fun onException(reqTag: String?, e: Exception) {
        mActivity?.pbDebugger?.hideAzView()
        clearAppDataAndChangeServerTask()
    }

    /**
     * Data is cleared before the new server type is stored. Example: dev button checked gives
     * DEVELOPMENT; unchecked, or mActivity null, gives STAGING.
     */
    fun clearAppDataAndChangeServerTask() {
        clearAppData()
        AppPreference.setServerType(
            mActivity ?: ApplicationClass.self, if (mActivity?.rbDevServer?.isChecked == true) {
                Constants.SERVER_TYPE.DEVELOPMENT
            } else {
                Constants.SERVER_TYPE.STAGING
            }
        )
        mActivity?.pbDebugger?.hideAzView()
        mActivity?.finish()

    }

    /**
     * Inner catch logs any Exception so the login redirect below still runs; the outer catch only
     * sees non-Exception Throwables, redirects to login too, then rethrows.
     */
    private fun clearAppData() {
        try {
            try {
                Common.getSelf().logI(TAG, "======clearAppData======")
                val usersDataSyncDetails = ApplicationClass.getSelf().getUsersDataSyncDetails()
                //--Force Timeout Service to end user session
                if (Constants.USER_ID != null && TimeoutService.getSelf() != null && AppPreference.getUserStatus(mActivity ?: ApplicationClass.self) != Constants.LOGIN_STATUS.TIMEOUT){
                    TimeoutService.getSelf()?.timeout()
                }
                OverlayService.getSelf()?.closeCallWindow()
                OverlayService.getSelf()?.closeMessageWindow()
                if (usersDataSyncDetails != null) {
                    // Every user is marked unsynced and the details are saved back to preferences.
                    usersDataSyncDetails.setAllUserToUnsyncedStatus()
                    AppPreference.setUserDataSyncDetails(ApplicationClass.getSelf(), usersDataSyncDetails)
                }
                AppMethods.clearMessageNotifications(ApplicationClass.getSelf())
                AppMethods.getSelf().clearPrefAndLogout(true)
                AppMethods.getSelf().cancelJob("")
                // The timeout task is stopped only while the service instance still exists.
                if (TimeoutService.getSelf() != null) {
                    getCommon().stopTimeoutTask()
                }
                ApplicationClass.getSelf().clearCache()
                AzLog.logD(
                    TAG,
                    "=Need to check==change or remove DB -- deleteConfiguration -- ==="
                )
            } catch (e: Exception) {
                getCommon().showExceptionLog(e)
            }
        } catch (th: Throwable) {
            // Same redirect as the normal path, so login opens even when an Error aborts cleanup.
            val intentLogin = Intent(mActivity, LoginActivity::class.java)
            intentLogin.putExtra(Constants.INTENT_KEY.LOGIN, "AppUpdate")
            intentLogin.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            mActivity?.startActivity(intentLogin)
            // Whichever activity ApplicationClass reports as current is finished behind the login
            // screen.
            if (ApplicationClass.getSelf().getCurrentClass() != null) {
                ApplicationClass.getSelf().getCurrentClass()?.finish()
            }
            throw th
        }
        // Return to the login screen
        val intentLogin = Intent(mActivity, LoginActivity::class.java)
        intentLogin.putExtra(Constants.INTENT_KEY.LOGIN, "AppUpdate")
        intentLogin.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        mActivity?.startActivity(intentLogin)
        if (ApplicationClass.getSelf().getCurrentClass() != null) {
            ApplicationClass.getSelf().getCurrentClass()?.finish()
        }
    }


    /**
     * Called from onCleared; uses the classUID given in setListener.
     */
    fun onDestroy() {
        if (mRetrofitManager != null) mRetrofitManager.unregisterNetworkCallback(this, classUID)
    }
}
