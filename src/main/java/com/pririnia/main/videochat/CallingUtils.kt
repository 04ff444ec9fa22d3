/*
 * Holds the state of the running audio or video call and sends the call-related requests to the
 * server, as one shared instance. Most accessors delegate to the CallInfoClass kept on
 * ApplicationClass, which getCallInfo creates on first use, so every reader and writer works on
 * that same running-call object. Each request method builds a HashMap of parameters, merges the
 * common API parameters, turns the map into a JSON request body and enqueues it through Retrofit.
 * Each callback converts the Gson body to an org.json JSONObject, reports it to RetrofitManager
 * and then informs the listener, shows toasts and dismisses the progress dialog. Call-log helpers
 * build a CallingLogClass and hand it to VideoCallProcess for storage, and plain flags such as
 * mute, video-off and privacy are kept as fields that callers set.
 */
package com.pririnia.main.videochat

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.pririnia.ApplicationClass
import com.pririnia.R
import com.pririnia.main.notification.AppNotificationBuilder
import com.pririnia.main.user.UserModel
import com.pririnia.main.videochat.phonecall.MakePhoneCallActivity
import com.pririnia.main.videochat.tokbox.OpenTokConfig
import com.pririnia.main.videochat.tokbox.TokBoxVideoCallActivity
import com.pririnia.network.RetrofitManager
import com.pririnia.network.RetrofitUtil
import com.pririnia.utils.AppCustomDialog
import com.pririnia.utils.AppMethods
import com.pririnia.utils.AzLog
import com.pririnia.utils.Common
import com.pririnia.utils.Constants
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.opentok.android.Session
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * This class handles audio video call processing, which includes
 * - check pririnia name availability,
 * - send calling request by notification,
 * - keep running call info and audio video call attributes like mute/un-mute, video on-off, microphone privacy, and more.
 *
 */
class CallingUtils private constructor(context: Context?) {

    /**
     * Used by logI; the request methods declare their own local TAG, which logI does not see.
     */
    private val TAG = CallingUtils::class.simpleName
    private var common: Common = Common.self
    companion object {

        /**
         * Created by the first getSelf call and returned by every later one, so only the context
         * from that first call is stored and later context arguments are ignored.
         */
        private var mSelf: CallingUtils? = null
        var mRetrofitUtil: RetrofitUtil = RetrofitUtil.self
        /**
         * Passed to RetrofitManager with every response and error so that the results can be
         * traced back to this class.
         */
        private val classUID: Int = Constants.CLASS_UNIQUE_ID.callingUtils

        fun getSelf(context: Context): CallingUtils {
            if (mSelf == null) {
                mSelf = CallingUtils(context)
            }
            return mSelf!!
        }

        /**
         * Tells the server that the call for roomName was accepted or rejected, according to
         * status. Nothing is sent when context is null. On success the response is only logged and
         * the notification indicator is shown, while an error body or a failed request shows the
         * connection-timeout toast.
         */
        fun callNotificationAcceptOrReject(
            context: Context?,
            status: Constants.CALL_STATUS,
            userId: String,
            roomName: String
        ) {

            // Removes every "_share" from the id, so "42_share" is sent as "42"; ids without it
            // are sent unchanged.
            val destinationUserId = if (userId.contains("_share")) {
                userId.replace("_share".toRegex(), "")
            } else userId

            if (context != null) {
                val common: Common = Common.self
                val tag = "CallingUtils-callNotificationAcceptOrReject--"
                val mapData = HashMap<String, Any>()
                mapData["destination_userid"] = destinationUserId
                // The status is sent as its enum ordinal in string form, so the third constant
                // becomes "2"; reordering CALL_STATUS changes what the server receives.
                mapData["status"] = "" + status.ordinal
                mapData["room_name"] = roomName

                // Collects the room, the caller's name and the time now, and gets its payload and
                // title only after a successful response.
                val clcNew = CallingLogClass()
                clcNew.roomId = roomName
                clcNew.callingUserName = ApplicationClass.self.loginData?.name
                clcNew.callTime = common.getCurrentTimestamp()
                // putAll overwrites keys that already exist, so a common parameter with the same
                // name as one of the keys above replaces it.
                mapData.putAll(mRetrofitUtil.getApiCommonParam(RetrofitUtil.API_COMMON_PARAM.ALL))
                val callback: Callback<JsonObject> = object : Callback<JsonObject> {
                    override fun onResponse(call: Call<JsonObject>?, response: Response<JsonObject>?) {
                        try {
                            AzLog.logD(tag, "=onResponse=")
                            // Starts empty, so the payload stays "{}" when the body cannot be
                            // parsed.
                            var reciverResponse = JSONObject()
                            val jsonObject = response?.body()
                            if (jsonObject != null) {
                                // response cannot be null here because its body has just been
                                // read.
                                RetrofitUtil.self.logApiResponse(tag, response!!)
                                // The Gson round trip turns the Retrofit JsonObject into an
                                // org.json JSONObject, which is the type the rest of the callback
                                // uses.
                                val data: JsonElement = response.body() as JsonElement
                                val sGsonFromRetrofitToModel =
                                    Gson().toJson(data)
                                try {
                                    reciverResponse = JSONObject(sGsonFromRetrofitToModel)
                                } catch (e: JSONException) {
                                    e.printStackTrace()
                                }
                                RetrofitManager.self.callOnResponse(
                                    classUID,
                                    tag,
                                    jsonObject)

                                try {
                                    clcNew.payload = "" + reciverResponse
                                    clcNew.title = status.name

                                    //Add to Notification PANEL
                                    AppNotificationBuilder.self.showNotificationIndicator()
                                } catch (e: Exception) {
                                    common.showExceptionLog(e)
                                }
                            } else {
                                // A null body with no error body falls through and does nothing,
                                // with no toast.
                                try {
                                    if (response?.errorBody() != null) {
                                        RetrofitManager.self.callOnJSONResponseError(
                                            classUID,
                                            tag,
                                            null,
                                            response)
                                        AppMethods.toastTablet(context, context.getString(R.string.msg_connection_timeout))
                                        // Leaves onResponse after the error has been reported and
                                        // the toast shown.
                                        return
                                    }
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            }
                        } catch (e: Exception) {
                            common.showExceptionLog(e)
                        }
                    }

                    // Every transport failure shows the same timeout message, whatever t holds.
                    override fun onFailure(call: Call<JsonObject>?, t: Throwable?) {
                        AppMethods.toastTablet(context, context.getString(R.string.msg_connection_timeout))
                    }
                }

                // When the service is null the call chain stops at null, so no request is sent and
                // the callback never runs.
                val iRetrofitApiService = mRetrofitUtil.iRetrofitApiService
                iRetrofitApiService?.notificationForVideoCall(
                    Constants.URL.notificationForVideoCallAOrR,
                    mRetrofitUtil.getRequestBody(null, mRetrofitUtil.getJsonDataFromMap(mapData))
                )?.enqueue(callback)
            }
        }
    }


    var sessionJoinConnectCount: Int? = 0
    /**
     * Reads and writes go only through callers; no method shown here fills this list.
     */
    var arrayListPhoneCallLog: ArrayList<CallingLogClass> = ArrayList<CallingLogClass>()
    /**
     * Set through setCallToCS; callStartCallingRequest adds it to the request only when it equals
     * 1.
     */
    var toCS = 0

    /**
     * Holds the user ids from the "user_id" array of the last successful start-calling response.
     * It is cleared when a new call starts (addToCall 0) and again just before it is refilled.
     */
    var callToUserIds = ArrayList<String>()
    /**
     * Used for toasts and string lookups in the callbacks; when it is null the getString calls
     * fall back to the literal text.
     */
    private var context: Context?
    var receiverUserDataList: ArrayList<UserModel>?

    /**
     * Private Constructor
     *
     * @param context   Activity context
     */
    init {
        common = Common.self
        this.context = context
        receiverUserDataList = ArrayList()
    }

    /**
     * Returns the running call info, initializing it first when it does not exist.
     *
     */
    fun getCallInfo(): CallInfoClass? {
        // Creates the running call info on first access, so callers never need to create it
        // themselves.
        if (ApplicationClass.self.runningCallInfo == null) {
            ApplicationClass.self.initRunningCallInfo()
        }
        return ApplicationClass.self.runningCallInfo
    }
    /**
     * The JvmName renames the property getter so that it does not clash on the JVM with the
     * explicit getCallInfo function of the same signature; the same pattern is used for the
     * properties below.
     */
    @get:JvmName("callInfoProperty") val callInfo: CallInfoClass? get() = getCallInfo()

    fun getNumOfPeerConnected(): Int {
        val mCallInfo = getCallInfo()
        // Reports 0 when there is no call info.
        return mCallInfo?.connectedPeerCount ?: 0
    }
    @get:JvmName("numOfPeerConnectedProperty") val numOfPeerConnected: Int get() = getNumOfPeerConnected()

    fun getCallLogId(): Long {
        val mVideoCallActivity = getCallInfo()
        // Reports 0 when there is no call info.
        return mVideoCallActivity?.callLogId ?: 0
    }
    @get:JvmName("callLogIdProperty") val callLogId: Long get() = getCallLogId()

    fun getThreadId(): Long {
        var threadId: Long = 0
        val mCallInfo = getCallInfo()
        // Uses the running call's threadId only when it is positive. Otherwise it looks up the
        // stored call log by callLogId: with threadId 0 and callLogId 15, the result is the
        // threadId of call log 15, or 0 if there is no such log.
        if ((mCallInfo?.threadId ?: 0) > 0) {
            val mVideoCallActivity = getCallInfo()
            threadId = mVideoCallActivity?.threadId ?: 0
        } else {
            val mCallLog =
                VideoCallProcess.self.getCallLogFromId(null, getCallLogId())
            threadId = mCallLog?.threadId ?: 0
        }
        return threadId
    }

    /**
     * Writes only to the running call info, not to the stored call log that getThreadId falls back
     * to.
     */
    fun setThreadId(threadId: Long) {
        val mVideoCallActivity = getCallInfo()
        mVideoCallActivity?.threadId = threadId
    }
    @get:JvmName("threadIdProperty") @set:JvmName("threadIdPropertySet")
    var threadId: Long get() = getThreadId(); set(value) = setThreadId(value)

    /**
     * Getter of the connected remote peer id list
     *
     * @return ArrayList<String>   list of connected remote peer ids
     */
    fun getConnectedRemotePeerList(): ArrayList<String>? {
        val mCallInfo = getCallInfo()
        // Returns null when there is no call info.
        return mCallInfo?.connectedRemotePeerIdList
    }
    @get:JvmName("connectedRemotePeerListProperty") val connectedRemotePeerList: ArrayList<String>? get() = getConnectedRemotePeerList()

    /**
     * Clears the list in place; nothing happens when the call info or its list is null.
     */
    fun clearRemotePeerIdList() {
        val mCallInfo = getCallInfo()
        if (mCallInfo?.connectedRemotePeerIdList != null) {
            val mVideoCallActivity = getCallInfo()
            mVideoCallActivity?.connectedRemotePeerIdList?.clear()
        }
    }

    /**
     * Stores the call log id, room id and OpenTok session on the running call info, so later
     * getters such as getCallLogId read these values.
     */
    fun setCallInfoSession(
        callLogId: Long, roomId: String?,
        mSession: Session?
    ) {
        val mCallInfo = getCallInfo()
        mCallInfo?.callLogId = callLogId
        //Room id
        val mVideoCallActivity = getCallInfo()
        mVideoCallActivity?.roomId = roomId
        //Session value
        val mVideoCallActivityInstance = getCallInfo()
        mVideoCallActivityInstance?.session = mSession
    }

    /**
     * resumeCall passes this object as the CALL_DATA extra when it reopens the call screen.
     */
    fun setCallLogDetailInfo(callingLogClass: CallingLogClass) {
        val mCallInfo = getCallInfo()
        mCallInfo?.callingLogClass = callingLogClass
    }

    fun addRemotePeerInfo(
        remotePeerId: String
    ) {
        val mCallInfo = getCallInfo()
        mCallInfo?.addConnectedRemotePeerId(remotePeerId)
    }

    /**
     * Besides removing the peer, it records the current timestamp as that peer's leave time.
     */
    fun removeRemoteUserInfo(remotePeerId: String) {
        val mCallInfo = getCallInfo()
        mCallInfo?.removeRemotePeerId(remotePeerId)
        //Set Left Date time
        val mVideoCallActivity = getCallInfo()
        mVideoCallActivity?.setLeftDateTime(remotePeerId, common.getCurrentTimestamp())
    }

    /**
     * Returns null, not false, when there is no call info, unlike hasRequestedUserToRoom.
     */
    fun isRemotePeerExists(remotePeerId: String): Boolean? {
        val mCallInfo = getCallInfo()
        return mCallInfo?.isRemotePeerExists(remotePeerId)
    }

    fun addRequestedUserToRoom(userId: Long?) {
        val mCallInfo = getCallInfo()
        mCallInfo?.addRequestedUserToRoom(userId)
    }

    fun removeUserFromRequestToAdd(userId: Long?) {
        val mCallInfo = getCallInfo()
        mCallInfo?.removeUserFromRequestToAdd(userId)
    }

    fun hasRequestedUserToRoom(userId: Long?): Boolean {
        val mCallInfo = getCallInfo()
        // false when there is no call info.
        return mCallInfo?.hasRequestedUserToRoom(userId) ?: false
    }

    /**
     * false while a start-calling request is in flight; set true on every onResponse path through
     * its finally block and in onFailure. It stays false if the service is null and nothing is
     * sent.
     */
    var callStartCallingResponse = false

    /**
     * callStartCallingRequest resets this only when a new call starts (addToCall 0); no other
     * method here sets it.
     */
    var isStreamReceived = false

    /**
     * These flags are fields of the shared instance, not of the running call info, so they keep
     * their values from one call to the next unless callers reset them.
     */
    var isCameraPrivacy = false
    var isMicrophonePrivacy = false

    //Call status
    var isAudioMuted = false
    var isVideoOff = false

    /**
     * Requests a new token for the given session
     */
    fun callNewTokenRequest(tokenRequestListener: TokenRequestListener?, ot_sessionid: String?) {
        // Requests a token for the given session and, on status 1, stores it in
        // OpenTokConfig.token before telling the listener. A null session id is sent as an empty
        // string.
        val TAG = "CallingUtils-callNewTokenRequest--"

        val mapData = HashMap<String, Any>()
        mapData.put("ot_sessionid", ot_sessionid ?: "")


        // Logged before the common parameters are merged, so the logged JSON shows only
        // ot_sessionid.
        logI("New Token Request URL : " + Constants.URL.vidyoToken)
        logI("NEW_TOKEN REQUEST : " + JSONObject(mapData as Map<String, Any>?))

        mapData.putAll(mRetrofitUtil.getApiCommonParam(RetrofitUtil.API_COMMON_PARAM.ALL))

        val callback: Callback<JsonObject> = object : Callback<JsonObject> {
            override fun onResponse(call: Call<JsonObject>?, response: Response<JsonObject>?) {
                try {
                    AzLog.logD(TAG, "=onResponse=")
                    // Stays empty when parsing fails; the status check below then reads 0 and
                    // takes the failure branch.
                    var responseJon = JSONObject()
                    val jsonObject = response?.body()
                    if (jsonObject != null) {
                        //LOG
                        try {
                            RetrofitUtil.self.logApiResponse(TAG, response!!)

                            val data: JsonElement = response.body() as JsonElement
                            val sGsonFromRetrofitToModel =
                                Gson().toJson(data)
                            responseJon = JSONObject(sGsonFromRetrofitToModel)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        RetrofitManager.self.callOnResponse(classUID, TAG, jsonObject)
                    } else {
                        try {
                            if (response?.errorBody() != null) {
                                RetrofitManager.self.callOnJSONResponseError(
                                    classUID,
                                    TAG,
                                    null,
                                    response)

                                // The listener gets false together with the raw error-body text.
                                if(tokenRequestListener != null) {
                                    tokenRequestListener.onTokenRequestCompleted(
                                        false,
                                        response?.errorBody()?.string() ?: ""
                                    )
                                }

                                AppMethods.toastTablet(
                                    context,
                                    context?.getString(R.string.msg_connection_timeout)
                                        ?: "Connection timeout"
                                )
                                common.progressDialogDismiss()
                                // Returns after dismissing the dialog, so the status handling
                                // below does not run for error bodies.
                                return
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                    // Also reached when the body is null and there is no error body. responseJon
                    // is then empty, status reads 0, and the listener gets "Something went wrong".
                    try {
                        common.progressDialogDismiss()
                        // With no listener, the response only dismisses the dialog; the token is
                        // not stored in OpenTokConfig.
                        if(tokenRequestListener != null){
                            // optInt gives 0 when "status" is missing, which counts as failure.
                            val iStatus = responseJon.optInt("status")
                            val strToken = responseJon.optString("token")
                            if(iStatus == 1 && strToken != null){
                                OpenTokConfig.token = strToken
                                if(tokenRequestListener!= null) tokenRequestListener.onTokenRequestCompleted(true, strToken)
                            }else{
                                var strMsg = responseJon.optString("message");
                                // An empty or missing server message is replaced by a fixed text
                                // before it is shown and passed on.
                                if(common.isStringEmpty(strMsg)) strMsg = "Something went wrong"
                                AppMethods.toastTablet(context, strMsg)

                                if(tokenRequestListener!= null) tokenRequestListener.onTokenRequestCompleted(false, strMsg)
                            }
                        }

                    } catch (e: Exception) {
                        common.showExceptionLog(e)

                        // An exception while handling the status reaches the listener as false
                        // with the exception message.
                        if(tokenRequestListener!= null) tokenRequestListener.onTokenRequestCompleted(false, e.message?:"Something went wrong")
                        common.progressDialogDismiss()
                    }

                } catch (e: Exception) {
                    // Failures before the status handling, such as logging or reporting, only
                    // dismiss the dialog; the listener is not called from here.
                    common.showExceptionLog(e)
                    common.progressDialogDismiss()
                }
            }

            override fun onFailure(call: Call<JsonObject>?, t: Throwable?) {
                // The listener, the toast and the dialog are handled in that order on every
                // transport failure.
                if(tokenRequestListener != null) tokenRequestListener.onTokenRequestCompleted(false, "Something went wrong!")

                AppMethods.toastTablet(
                    context,
                    context?.getString(R.string.msg_connection_timeout) ?: "Connection timeout"
                )
                common.progressDialogDismiss()
            }
        }

        // Uses the same service method as the call notifications; only the URL argument differs.
        mRetrofitUtil.iRetrofitApiService?.notificationForVideoCall(
            Constants.URL.vidyoToken,
            mRetrofitUtil.getRequestBody(
                null, mRetrofitUtil.getJsonDataFromMap(
                    mapData as Map<String, Any>
                )
            )
        )?.enqueue(callback)
    }

    /**
     * Resumes the running video call
     *
     * @param context
     */
    fun resumeCall(context: Activity) {
        // The Intent is built from ApplicationClass.self.currentClass; the context argument is
        // used only to start the activity and to receive the result under RUNNING_CALL.
        val i = Intent(
            ApplicationClass.self.currentClass,
            TokBoxVideoCallActivity::class.java)

        // getSelf returns this same instance, because the constructor is private and only getSelf
        // creates one.
        i.putExtra(Constants.INTENT_KEY.CALL_DATA, getSelf(ApplicationClass.self).getCallInfo()?.callingLogClass)
        // REORDER_TO_FRONT brings an already running call screen forward instead of stacking a
        // second one. NEW_TASK is not set, so the result reaches the calling Activity.
        i.flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
        context.startActivityForResult(i, Constants.REQUEST_CODE.RUNNING_CALL)
    }

    fun resumePhoneCall(context: Activity) {
        // Passes no extras, unlike resumeCall; the result comes back under RUNNING_PHONE_CALL.
        val i = Intent(
            ApplicationClass.self.currentClass,
            MakePhoneCallActivity::class.java)
        i.flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
        context.startActivityForResult(i, Constants.REQUEST_CODE.RUNNING_PHONE_CALL)
    }

    /**
     * Sends the start calling request
     * *
     * @param destRef             pririnia name
     * @param callType
     * @param isRoomConnected
     * @param callingRequestListener
     * @param callingType         start calling/add to call
     * @param addToCall           check user add to call
     * @param destUserId          destination id of user
     * @param callLogId           callLogId
     */
    fun callStartCallingRequest(
        destRef: String?,
        callType: Int,
        isRoomConnected: Boolean,
        callingRequestListener: CallingRequestListener?,
        callingType: Constants.CALLING_TYPE?,
        addToCall: Int,
        destUserId: String?,
        callLogId: Long?
    ) {
        // Sends the request that starts a call or adds a user to the current one. The response
        // callback fills callToUserIds and reports the outcome to the listener.
        val TAG = "CallingUtils-callStartCallingRequest--"
        // Marks the request as in flight until the callback sets this back to true.
        callStartCallingResponse = false // Not callback

        // addToCall 0 starts a new call and drops the previous targets and stream flag. Any other
        // value keeps them, and only the value 1 also changes calling_type and clid below.
        if(addToCall == 0){
            callToUserIds.clear()
            isStreamReceived = false
        }

        val mapData = HashMap<String, Any>()
        if (destRef != null) {
            mapData["dest_ref"] = destRef
        }
        // The numeric values are sent as strings, for example callType 2 becomes "2".
        mapData["call_type"] = "" + callType
        mapData["add_to_call"] = "" + addToCall


        // dest_user_id is sent only when it is non-empty.
        if (destUserId != null && !common.isStringEmpty(destUserId)) {
            mapData["dest_user_id"] = destUserId
        }

        if (callingType != null) {
            // When adding to a call, calling_type is always "0" whatever callingType is; otherwise
            // it is the ordinal. Nothing is sent when callingType is null.
            if (addToCall == 1) {
                mapData["calling_type"] = "0" //notification data set regarding in incomingCall
            } else {
                mapData["calling_type"] = "" + callingType.ordinal
            }
        }

        // Where clid comes from: the open TokBox call screen's callLogId takes precedence, then a
        // positive callLogId argument. With addToCall 1, another activity in front and callLogId
        // 0, no clid is sent.
        if (ApplicationClass.self.currentClass is TokBoxVideoCallActivity && addToCall == 1) {
            mapData["clid"] = "" + (ApplicationClass.self.currentClass as TokBoxVideoCallActivity).callLogId
        } else if (addToCall == 1 && (callLogId ?: 0) > 0) {
            mapData["clid"] = "" + callLogId
        }

        // Sent as an Int, unlike the string values above.
        if (toCS == 1) mapData["toCS"] = toCS

        // Logged before the common parameters and userid are added.
        logI("VIDEO_CALL REQUEST : " + JSONObject(mapData as Map<String, Any>?))
        mapData.putAll(mRetrofitUtil.getApiCommonParam(RetrofitUtil.API_COMMON_PARAM.ALL))

        // Set after putAll, so it replaces any userid from the common parameters; "0" when USER_ID
        // is null.
        mapData["userid"] = Constants.USER_ID ?: "0"

        val callback: Callback<JsonObject> = object : Callback<JsonObject> {
            override fun onResponse(call: Call<JsonObject>?, response: Response<JsonObject>?) {
                try {
                    AzLog.logD(TAG, "=onResponse=")
                    var responseJon = JSONObject()
                    val jsonObject = response?.body()
                    if (jsonObject != null) {
                        //LOG
                        RetrofitUtil.self.logApiResponse(TAG, response!!)
                        val data: JsonElement = response.body() as JsonElement
                        val sGsonFromRetrofitToModel =
                            Gson().toJson(data)
                        try {
                            responseJon = JSONObject(sGsonFromRetrofitToModel)
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }
                        RetrofitManager.self.callOnResponse(classUID, TAG, jsonObject)
                    } else {
                        try {
                            if (response?.errorBody() != null) {
                                RetrofitManager.self.callOnJSONResponseError(
                                    classUID,
                                    TAG,
                                    null,
                                    response)

                                // The return below still runs the finally block, so
                                // callStartCallingResponse becomes true on this path as well.
                                if (callingRequestListener != null) callingRequestListener.onRequestCompleted(
                                    false,
                                    response.errorBody()?.string() ?: "")
                                AppMethods.toastTablet(
                                    context,
                                    context?.getString(R.string.msg_connection_timeout)
                                        ?: "Connection timeout"
                                )
                                common.progressDialogDismiss()
                                return
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                    // Without a listener, the response only dismisses the dialog and callToUserIds
                    // is left unchanged. With a listener, the dialog is not dismissed in this
                    // block.
                    if (callingRequestListener != null) {
                        val iStatus = responseJon.optInt("status")
                        // The request counts as successful when the response has an
                        // "incommingPushData" key, whatever its status, or when status is 1.
                        if (responseJon.has("incommingPushData") || iStatus == 1) {

                            // The listener runs before callToUserIds is rebuilt below, so during
                            // this call the list still holds what it held before.
                            if (callingRequestListener != null) callingRequestListener.onRequestCompleted(true, responseJon.toString())
                            val jsonArray = responseJon.optJSONArray("user_id")
                            callToUserIds.clear()
                            if (jsonArray != null) {
                                val size = jsonArray.length()
                                for (i in 0 until size) {
                                    // Each element is turned into a string, so a numeric id 12 is
                                    // added as "12"; empty or null entries are skipped.
                                    val refUserId = jsonArray.get(i)?.toString()
                                    if (!common.isStringEmpty(refUserId)) callToUserIds.add(refUserId!!)
                                }
                            }
                        } else {
                            // Failure message: the first "message" entry followed by the
                            // pririnia_handle values joined by commas. If there is no pririnia_handle
                            // array, destRef alone is appended, and it may be null. For example,
                            // message ["Busy"] and pririnia_handle ["a","b"] give "Busy " followed by
                            // a and b, comma separated.
                            val msgJArr = responseJon.optJSONArray("message")
                            val pririniaHandJArr = responseJon.optJSONArray("pririnia_handle")
                            val callToBusinessAccounts = ArrayList<String?>()

                            if (pririniaHandJArr != null) {
                                val iLoop = pririniaHandJArr.length()
                                for (i in 0 until iLoop) {
                                    val pririniaHandle = pririniaHandJArr.get(i).toString()
                                    callToBusinessAccounts.add(pririniaHandle)
                                }
                            } else callToBusinessAccounts.add(destRef)

                            // JSONArray.get(0) throws on an empty "message" array. That is caught
                            // below, and the listener gets false with the exception message.
                            val strMsg = if (msgJArr != null && msgJArr.get(0) != null) {
                                "" + msgJArr.get(0) +" "+ common.convertListToCommaSeparatedString(callToBusinessAccounts)
                            } else {
                                // Used when "message" is not an array, for example a plain string,
                                // which optString returns as it is.
                                responseJon.optString("message")
                            }

                            AppMethods.toastTablet(context, strMsg)

                            if (callingRequestListener != null) callingRequestListener.onRequestCompleted(false, strMsg)

                        }
                    } else {
                        common.progressDialogDismiss()
                    }
                } catch (e: Exception) {
                    // Any exception in the response handling reaches the listener as false, and
                    // the dialog is dismissed.
                    common.showExceptionLog(e)

                    if (callingRequestListener != null) callingRequestListener.onRequestCompleted(false, e.message ?: "Oops, Something went wrong!")
                    common.progressDialogDismiss()
                } finally {
                    // finally sets the flag on every path out of onResponse, including the early
                    // return.
                    callStartCallingResponse = true
                }
            }

            override fun onFailure(call: Call<JsonObject>?, t: Throwable?) {
                // Set first, so the flag is already true when the listener runs.
                callStartCallingResponse = true
                if (callingRequestListener != null) callingRequestListener.onRequestCompleted(
                    false,
                    t?.message ?: "Something went wrong!")

                AppMethods.toastTablet(
                    context,
                    context?.getString(R.string.msg_connection_timeout) ?: "Connection timeout"
                )
                common.progressDialogDismiss()
            }
        }

        mRetrofitUtil.iRetrofitApiService?.notificationForVideoCall(
            Constants.URL.notificationForVideoCall,
            mRetrofitUtil.getRequestBody(
                null, mRetrofitUtil.getJsonDataFromMap(
                    mapData as Map<String, Any>
                )
            )
        )?.enqueue(callback)
    }

    /**
     * check whether pririniaName is the pririnia handle of the logged in user
     * *
     * @param pririniaName   pririnia name
     * @return boolean false or true
     */
    fun checkYourSelfAvailability(pririniaName: String?): Boolean {
        // Compares the logged-in user's pririnia_handle without regard to case, so "Alice" matches
        // "alice". It returns false when there is no login data or handle, and also when
        // pririniaName is null.
        ApplicationClass.self.loginData?.pririnia_handle?.let {
            return it.equals(pririniaName, true)
        }?:run{
            return false
        }
    }

    fun setCallLogInitialInfo(
        callLogId: Long, sourceId: Long,
        sourceType: CallingLogClass.SOURCE_TYPE, callTime: Long,
        callingType: Constants.CALLING_TYPE, callType: Constants.CALL_TYPE,
        callStatus: CallingLogClass.CALL_STATUS?, isIncomingCall: Boolean,
        participantsIds: String, roomId: String?, receiverAction: Int, threadId: Long
    ): Int {

        // Builds a call-log record from the arguments and hands it to VideoCallProcess to insert
        // or update; the return value is always 0.
        val calllog = CallingLogClass()
        calllog.id = callLogId
        calllog.userId = (Constants.USER_ID?.toLong() ?: 0) as Long
        calllog.sourceId = sourceId
        calllog.sourceType = sourceType
        // The enums are stored as ordinals, while callStatus is stored as its value and only when
        // it is non-null; otherwise the record keeps its default.
        calllog.callingType = callingType.ordinal
        if (callStatus != null) {
            calllog.callStatus = callStatus.value
        }
        calllog.callType = callType.ordinal
        calllog.callTime = callTime
        calllog.isInComingCall = isIncomingCall
        //Participant id
        calllog.participantIds = participantsIds
        calllog.receiverAction = receiverAction
        calllog.threadId = threadId
        // A null roomId leaves the record's default room id in place.
        if (roomId != null) {
            calllog.roomId = roomId
        }
        VideoCallProcess.self.insertOrUpdateCallLogInitialInfo(null, calllog)
        return 0
    }

    fun setCallLogInitialInfoAddList(
        callLogId: Long, sourceId: Long,
        sourceType: CallingLogClass.SOURCE_TYPE, callTime: Long,
        callingType: Constants.CALLING_TYPE, callType: Constants.CALL_TYPE,
        callStatus: CallingLogClass.CALL_STATUS?, isIncomingCall: Boolean,
        participantsIds: String, roomId: String?, receiverAction: Int, threadId: Long, arrayListCallLog: ArrayList<CallingLogClass>?
    ): Int {

        // Same record as setCallLogInitialInfo, and it is also put into arrayListCallLog; a null
        // list means only the stored record is updated.
        val calllog = CallingLogClass()
        calllog.id = callLogId
        calllog.userId = (Constants.USER_ID?.toLong() ?: 0) as Long
        calllog.sourceId = sourceId
        calllog.sourceType = sourceType
        calllog.callingType = callingType.ordinal
        if (callStatus != null) {
            calllog.callStatus = callStatus.value
        }
        calllog.callType = callType.ordinal
        calllog.callTime = callTime
        calllog.isInComingCall = isIncomingCall
        //Participant id
        calllog.participantIds = participantsIds
        calllog.receiverAction = receiverAction
        calllog.threadId = threadId
        if (roomId != null) calllog.roomId = roomId
        VideoCallProcess.self.insertOrUpdateCallLogInitialInfo(null, calllog)

        //add list
        val index = arrayListCallLog?.indexOf(calllog) ?: -1
        if (index > -1) {
            arrayListCallLog?.set(index, calllog)
        } else {
            arrayListCallLog?.add(calllog)
        }
        return 0
    }

    /**
     * Add, Remove to incoming user list
     * *
     * @param userData new JoinToCallUserData
     */
    fun addReceiverUserData(userData: UserModel?) {
        // The property is nullable, so the list is created again here if something cleared it to
        // null.
        if (receiverUserDataList == null) {
            receiverUserDataList = ArrayList()
        }
        // Null input and entries equal to one already in the list are ignored.
        if (userData != null && !isReceiverExists(userData)) {
            receiverUserDataList?.add(userData)
        }
    }

    /**
     * Remove Receiver User Data
     * *
     * @param userId    id of user
     */
    fun removeReceiverUserData(userId: Long) {
        // Builds a probe that has only user_id set. The removal below finds a stored entry only if
        // UserModel equality matches on that field.
        val userData = UserModel()
        userData.user_id = userId
        // Remove duplicates
        if (receiverUserDataList != null) {
            // The LinkedHashSet drops duplicates and keeps the first occurrence of each in its
            // original order. Afterwards a single remove is enough to take out the matching user.
            val hs: Set<UserModel> = LinkedHashSet(receiverUserDataList!!)
            val listRemovedDup = ArrayList<UserModel>(hs)

            receiverUserDataList?.clear()
            receiverUserDataList?.addAll(listRemovedDup)

            //remove
            if (isReceiverExists(userData)) {
                receiverUserDataList?.remove(userData)
            }
        }
    }

    fun isReceiverExists(userData: UserModel?): Boolean {
        // false when the list is null; otherwise it relies on UserModel equality through contains.
        receiverUserDataList?.let {
            return receiverUserDataList?.contains(userData) ?: false
        }?:run{
            return false
        }
    }

    //Log I
    private fun logI(message: String) {
        AzLog.logI(TAG, message)
    }


    fun showConnectNewCallDialog(context: Context?, userId: Long?,pririniaName: String?,callLogId: Long?,roomName: String?,fullName: String?,callType: Int?,
                                 isIncoming: Boolean?,
                                 callingType: Constants.CALLING_TYPE?, receiverAction: Int?){

        // Opens the connect-new-call dialog with the given call details; touches outside it do not
        // close it.
        val connectNewCallDailog = AppCustomDialog(context, true, userId, pririniaName,callLogId,roomName,fullName,callType,isIncoming,callingType,receiverAction)
        connectNewCallDailog.setCanceledOnTouchOutside(false)
        connectNewCallDailog.show()
    }

    fun setCallToCS(toCS: Int){
        // Later start-calling requests include "toCS" only while this is 1.
        this.toCS = toCS
    }
}
