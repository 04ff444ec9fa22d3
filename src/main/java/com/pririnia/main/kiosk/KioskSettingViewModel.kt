/*
 * Sends the kiosk clinic list request and routes its outcome back to KioskSettingActivity. The
 * request registers this object as the network callback under classUID and then enqueues the call
 * with the GET_KIOSK_CLINIC tag. The three callbacks pick a branch by request tag. Success hides
 * the retry panel, stops the spinner and hands the converted response to parseKioskClinicList,
 * while an error or exception shows the retry panel. LOGOUT-tagged results dismiss the progress
 * dialog, and on success the response is also passed to the data-sync logout parser.
 */
package com.pririnia.main.kiosk

import com.pririnia.azwork.JSDDataSyncServiceUtils
import com.pririnia.extensions.resErrorToJson
import com.pririnia.main.base.BaseViewModel
import com.pririnia.main.videochat.VideoCallProcess
import com.pririnia.network.INetworkCallBack
import com.pririnia.network.ResponseError
import com.pririnia.network.RetrofitCallback
import com.pririnia.network.RetrofitManager
import com.pririnia.network.RetrofitUtil
import com.pririnia.utils.AppMethods
import com.pririnia.utils.AzLog
import com.pririnia.utils.Constants

class KioskSettingViewModel : BaseViewModel, INetworkCallBack {
    var TAG: String? = KioskSettingViewModel::class.simpleName
    private var mContext: KioskSettingActivity
    private val classUID = Constants.CLASS_UNIQUE_ID.kioskSettingViewModel

    constructor(mContext: KioskSettingActivity) {
        this.mContext = mContext
    }

    fun kioskClinicListApiCall(map: HashMap<String, Any?>) {
        // Registers this object under classUID, the same id given to RetrofitCallback below,
        // before the call is queued.
        RetrofitManager.self.setNetworkCallback(this, classUID)
        // The body is the map serialised to JSON, with null passed as the first argument to
        // getRequestBody.
        val call = RetrofitUtil.self.iRetrofitApiService?.kiskoSettings(
            Constants.URL.kioskClinicList,
            RetrofitUtil.self.getRequestBody(null, RetrofitUtil.self.getJsonDataFromMap(map))
        )
        call?.enqueue(
            RetrofitCallback(
                classUID,
                Constants.REQUEST_QUEUE_TAG.GET_KIOSK_CLINIC
            )
        )
    }


    override fun onResponse(reqTag: String?, response: Any?) {
        when {
            // Matching uses contains, not equals, so any tag that includes GET_KIOSK_CLINIC lands
            // here.
            reqTag != null && reqTag.contains(Constants.REQUEST_QUEUE_TAG.GET_KIOSK_CLINIC) -> {
                mContext.retryGone()
                mContext.showProgressBar(false)
                // The response is converted from its string form. If the result is not a
                // GsonKioskClinicListClass, nothing is parsed and the pager is not rebuilt,
                // although the spinner has already stopped and the retry panel is hidden.
                val gkclc = common.converToPojo("$response", GsonKioskClinicListClass::class.java)
                if (gkclc is GsonKioskClinicListClass) {
                    mContext.parseKioskClinicList(reqTag, gkclc)
                }
            }
            // LOGOUT is matched by case-insensitive equality here, but by contains in the error
            // and exception branches.
            reqTag != null && reqTag.equals(
                Constants.REQUEST_QUEUE_TAG.LOGOUT,
                ignoreCase = true
            ) -> {
                common.progressDialogDismiss()
                VideoCallProcess.self.setUserStatusOnCallerReject(null)
                if (mContext != null) {
                    JSDDataSyncServiceUtils.getSelf(mContext).parseJsonLogoutResponse(
                        mContext,
                        reqTag, response, false, 0
                    )
                }
            }
        }
    }

    override fun onResponseError(reqTag: String?, error: ResponseError, statusCode: Int) {
        when {
            reqTag != null && reqTag.contains(Constants.REQUEST_QUEUE_TAG.GET_KIOSK_CLINIC) -> {
                mContext.retryVisible()
                mContext.showProgressBar(false)
            }
            reqTag != null && reqTag.contains(Constants.REQUEST_QUEUE_TAG.LOGOUT) -> {
                try {
                    AzLog.logI(
                        TAG,
                        "=onResponseError--reqTag=$reqTag"
                    )
                    // A missing error body becomes an empty string. The server text is shown only
                    // when the JSON has a "message" key, any parse failure is logged, and finally
                    // dismisses the dialog in every case.
                    val resError = error.errorResponse.errorBody()?.string() ?: ""
                    val jsonError = resError.resErrorToJson()
                    if (jsonError.has("message")) {
                        AppMethods.toastTablet(mContext, jsonError.getString("message"))
                    }
                } catch (ex: Exception) {
                    common.showExceptionLog(ex)
                } finally {
                    common.progressDialogDismiss()
                }
            }
        }
    }

    /**
     * For the clinic list, thrown exceptions are handled the same way as error responses. For
     * logout, only the progress dialog is dismissed.
     */
    override fun onException(reqTag: String?, e: Exception) {
        when {
            reqTag != null && reqTag.contains(Constants.REQUEST_QUEUE_TAG.GET_KIOSK_CLINIC) -> {
                mContext.retryVisible()
                mContext.showProgressBar(false)
            }
            reqTag != null && reqTag.contains(Constants.REQUEST_QUEUE_TAG.LOGOUT) -> {
                common.progressDialogDismiss()
            }
        }
    }
}
