/*
 * Requests either an appointment's pre/post observation test details or a restart of video
 * observation, and handles the network results for both. Each request posts the caller's map as a
 * JSON body under its own request tag. RetrofitManager returns results under classUID to
 * onResponse, onResponseError or onException, and the tag picks the handling. Test details are
 * stored in mPrePostObservationData and announced through the activity-scoped SharedViewModel, so
 * observers read the field after the event. A restart either refuses a call that has already been
 * observed or stores the token and starts a waiting video call, and the callback registered in
 * init is removed in onCleared.
 */
package com.pririnia.main.videochat.observation

import android.app.Activity

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider

import com.pririnia.ApplicationClass
import com.pririnia.R
import com.pririnia.main.base.BaseViewModel
import com.pririnia.main.videochat.CallingLogClass
import com.pririnia.main.videochat.tokbox.OpenTokConfig
import com.pririnia.network.INetworkCallBack
import com.pririnia.network.ResponseError
import com.pririnia.network.RetrofitCallback
import com.pririnia.network.RetrofitManager
import com.pririnia.network.RetrofitUtil
import com.pririnia.utils.AppMethods
import com.pririnia.utils.AppPreference
import com.pririnia.utils.AzLog
import com.pririnia.utils.Constants

import org.json.JSONObject

/**
 * The context is optional: without a FragmentActivity no SharedViewModel is obtained and no
 * test-details event is sent, and with a null context a restart cannot start a call.
 */
class PrePostObservationViewModel(private var mContext: Activity?) : BaseViewModel(), INetworkCallBack {

    private val TAG = PrePostObservationViewModel::class.java.simpleName
    private val mRetrofitUtil = RetrofitUtil.self
    private val mRetrofitManager = RetrofitManager.self
    /**
     * Key under which this instance registers with RetrofitManager; the same value is given to
     * each RetrofitCallback so that results are delivered back to this object.
     */
    private val classUID = Constants.CLASS_UNIQUE_ID.prePostObservationViewModel
    private var mSharedViewModel: SharedViewModel? = null
    /**
     * Filled from either API's data and read by observers after the API_RES_PREPOST_OBSERVATION
     * event; it keeps its earlier value when a response carries no data.
     */
    var mPrePostObservationData: PrePostObservationData? = null

    init {
        // Registration happens before any request can be made, so no response arrives before this
        // listener exists.
        mRetrofitManager.setNetworkCallback(this, classUID)
        // Scoping the provider to the activity gives every fragment of that activity the same
        // SharedViewModel instance, which is how they receive events from here.
        if (mContext != null && mContext is FragmentActivity) {
            mSharedViewModel =
                ViewModelProvider(mContext as FragmentActivity).get(SharedViewModel::class.java)
        }
    }

    /**
     * When iRetrofitApiService is null, the safe calls skip the request, so no callback fires and
     * any open progress dialog is not dismissed here.
     */
    fun callGetAppointmentTestDetails(postParam:MutableMap<String, Any?>?){

        val apiService = mRetrofitUtil.iRetrofitApiService
        val url: String = Constants.URL.getAppointmentTestDetails

        apiService?.apptCommon(
            url,
            mRetrofitUtil.getRequestBody(null, mRetrofitUtil.getJsonDataFromMap(postParam))
        )?.enqueue(
            RetrofitCallback(
                classUID,
                Constants.REQUEST_QUEUE_TAG.APPOINTMENT_TEST_OBSERVATION_PRE_POST,
                Constants.API_MAX_TRY_2
            )
        )
    }

    /**
     * Same request shape as the test-details call, but its tag sends the success result to
     * parseRestartVideoCallObservation.
     */
    fun callRestartVideoObservation(postParam:MutableMap<String, Any?>?){

        val apiService = mRetrofitUtil.iRetrofitApiService
        val url: String = Constants.URL.restartVideoObservation

        apiService?.apptCommon(
            url,
            mRetrofitUtil.getRequestBody(null, mRetrofitUtil.getJsonDataFromMap(postParam))
        )?.enqueue(
            RetrofitCallback(
                classUID,
                Constants.REQUEST_QUEUE_TAG.APPOINTMENT_DEEPLINK_RESTART_VIDEO_OBSERVATION,
                Constants.API_MAX_TRY_2
            )
        )
    }

    override fun onResponse(reqTag: String?, response: Any?) {

        try {
            AzLog.logD(TAG, "onResponse $reqTag")
            // Responses under any other tag are ignored by this listener.
            if (reqTag == Constants.REQUEST_QUEUE_TAG.APPOINTMENT_TEST_OBSERVATION_PRE_POST ||
                reqTag == Constants.REQUEST_QUEUE_TAG.APPOINTMENT_DEEPLINK_RESTART_VIDEO_OBSERVATION) {

                // The dialog is dismissed before parsing, so it closes even if a non-JSON body or
                // a failed conversion follows.
                getCommon().progressDialogDismiss()

                if (response is JSONObject) {
                    AzLog.logD(TAG, "response $response")

                    // optInt returns 0 when "status" is missing or not numeric, and such a
                    // response goes to the failure branch unless that value equals the success
                    // code.
                    val statusCode = response.optInt("status")
                    val message = response.optString("message")
                    if (statusCode == Constants.HTTP_STATUS_CODE.API_RESPONSE_SUCESS) {


                        if (reqTag == Constants.REQUEST_QUEUE_TAG.APPOINTMENT_DEEPLINK_RESTART_VIDEO_OBSERVATION) {

                            val mGsonRecallObservationResponseData = getCommon().converToPojo(response.toString(),GsonRecallObservationResponseData::class.java)
                            parseRestartVideoCallObservation(mGsonRecallObservationResponseData)

                        }else {

                            val mGsonPrePostObservationResponseData = getCommon().converToPojo(response.toString(),GsonPrePostObservationResponseData::class.java)
                            // When data is null, the stored details stay unchanged and no event is
                            // sent.
                            mGsonPrePostObservationResponseData.data?.let {
                                mPrePostObservationData = it
                                // The event carries only a flag; observers must read
                                // mPrePostObservationData themselves.
                                mSharedViewModel?.sendDataEvent(Constants.SHARED_DATA_FLAG.API_RES_PREPOST_OBSERVATION)
                            }
                        }
                    } else {

                        AzLog.logD(TAG, "message - $message")

                        // Only restart failures show the server message; test-details failures are
                        // only logged.
                        if (reqTag == Constants.REQUEST_QUEUE_TAG.APPOINTMENT_DEEPLINK_RESTART_VIDEO_OBSERVATION) {

                            if (!getCommon().isStringEmpty(message)) {
                                AppMethods.toastTablet(
                                    ApplicationClass.appContext,
                                    message
                                )
                            }
                        }
                    }
                }
            }
        } catch (e: Exception) {
            // Any exception, including a failed conversion, is logged instead of propagated.
            getCommon().showErrorLog(e)
        }
    }

    /**
     * Only dismisses the dialog; the user sees no message for an error response.
     */
    override fun onResponseError(reqTag: String?, error: ResponseError, statusCode: Int) {

        try {
            AzLog.logD(TAG, "onResponseError $reqTag  statusCode $statusCode")

            if (reqTag == Constants.REQUEST_QUEUE_TAG.APPOINTMENT_TEST_OBSERVATION_PRE_POST ||
                reqTag == Constants.REQUEST_QUEUE_TAG.APPOINTMENT_DEEPLINK_RESTART_VIDEO_OBSERVATION) {

                getCommon().progressDialogDismiss()
            }
        } catch (e: Exception) {
            getCommon().showErrorLog(e)
        }
    }

    override fun onException(reqTag: String?, e: Exception) {

        try {
            AzLog.logD(TAG, "onException $reqTag")

            if (reqTag == Constants.REQUEST_QUEUE_TAG.APPOINTMENT_TEST_OBSERVATION_PRE_POST ||
                reqTag == Constants.REQUEST_QUEUE_TAG.APPOINTMENT_DEEPLINK_RESTART_VIDEO_OBSERVATION) {

                AppMethods.toastTablet(
                    ApplicationClass.appContext,
                    ApplicationClass.appContext.getString(R.string.msg_something_wrong_try_again)
                )
            }
            // Runs for every tag, unlike the dismissal in onResponseError, which is limited to
            // this class's two tags.
            getCommon().progressDialogDismiss()
        } catch (e: Exception) {
            getCommon().showErrorLog(e)
        }
    }

    fun parseRestartVideoCallObservation(mGsonRecallObservationResponseData :GsonRecallObservationResponseData) {

        val message = mGsonRecallObservationResponseData.message
        // Null data goes to the else branch, which toasts the server message or the generic retry
        // text when that message is empty.
        if(mGsonRecallObservationResponseData.data != null) {
            val recallObservationData = mGsonRecallObservationResponseData.data as RecallObservationData
            // Replaces the stored details only when present; unlike the test-details path, no
            // shared event is sent here.
            recallObservationData.prePostObservationData?.let {
                mPrePostObservationData = recallObservationData.prePostObservationData
            }

            val callStateObservationModel = recallObservationData.callStateObservationModel
            // Missing ids become 0L and missing strings become "", so the call setup below gets
            // non-null values.
            val appointmentId = recallObservationData.appointment_id ?: 0L
            val threadId = recallObservationData.thread_id ?: 0L
            val clid = recallObservationData.clid ?: 0L
            var openToken = recallObservationData.vidyo_token ?: ""
            val room_id = recallObservationData.room_id ?: ""

            // A missing call_state counts as 0 for both states, so the call proceeds. For example,
            // pre 1 and post 0 proceeds, while pre 1 and post 2 shows the toast and returns.
            val pre_observation: Int = callStateObservationModel?.preObservation ?: 0
            val post_observation: Int = callStateObservationModel?.postObservation ?: 0
            val aIProcessResult: Int = callStateObservationModel?.AIprocessResult ?: 0

            //if observation is already exists then not allow for observation again.
            if (pre_observation != 0 && post_observation != 0) {
                val msg = if (getCommon().isStringEmpty(message))
                    "Video observation process already completed by this call."
                else
                    message
                AppMethods.toastTablet(
                    ApplicationClass.appContext,
                    msg
                )
                return
            }

            // With a null context nothing below runs: no token is saved and no call starts.
            if (mContext != null) {
                val clc = CallingLogClass()
                clc.id = clid
                clc.sourceId = appointmentId
                clc.threadId = threadId
                clc.roomId = room_id

                clc.callType = Constants.CALL_TYPE.VIDEO.ordinal
                // The token goes into both OpenTokConfig and preferences before the online check,
                // so it is saved even when the call does not start.
                OpenTokConfig.token = openToken
                AppPreference.setVidyoToken(ApplicationClass.self, openToken)

                // The waiting ordinal is turned back into its enum by getCallType to give the
                // category passed to startCalling.
                clc.callingType = Constants.CALLING_TYPE.WAITING.ordinal
                val calling_category: Constants.CALLING_TYPE =
                    Constants.CALLING_TYPE.getCallType(clc.callingType)

                if (getCommon().isOnline(true)) {
                    // participantIds, pririniaHandle and callingUserName are not set above, so
                    // each is passed as its value or falls back to 0L or "" when null.
                    AppMethods.startCalling(
                        mContext!!,
                        recallObservationData,
                        CallingLogClass.SOURCE_TYPE.APPOINTMENT,
                        if (clc.participantIds != null) clc.participantIds!!.toLong() else 0L, clc.pririniaHandle ?: "",
                        clc.id, clc.roomId ?: "", clc.callingUserName ?: "",
                        clc.callType, false, calling_category,
                        clc.sourceId
                    )
                }
            }
        } else{
            var msg = message
            if(getCommon().isStringEmpty(msg)){
                msg = ApplicationClass.appContext.getString(R.string.msg_something_wrong_try_again)
            }
            AppMethods.toastTablet(
                ApplicationClass.appContext,
                msg
            )
        }
    }

    /**
     * Unregistering stops RetrofitManager from delivering results to a cleared view model.
     */
    override fun onCleared() {
        super.onCleared()
        mRetrofitManager.unregisterNetworkCallback(this, classUID)
    }
}
