/*
 * Turns requests handed over in Bundles into network calls, and routes the server's replies back
 * into the local Realm database, notifications and screens. onStartJSDDataSyncService either
 * replays a generic API request through apiCallCommon or starts a named background process:
 * app-removed cleanup, the offline message send queue, or Rx sync. Each request carries a tag
 * string. RetrofitManager reports the result to onResponse, onResponseError or onException, which
 * choose a handler by testing which tag constants the tag contains. Offline messages go out one at
 * a time: sendMessageProcess keeps the message in dbOffineMessageSend and sets the shared
 * Constants.isMessageSending flag, and saveSendMessage or the error handlers clear the flag and
 * start the next send.
 */
package com.pririnia.azwork

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.AsyncTask
import android.os.Build
import android.os.Bundle

import com.pririnia.ApplicationClass
import com.pririnia.R
import com.pririnia.extensions.clearActivityStack
import com.pririnia.main.addressbook.AddressBookProcess
import com.pririnia.main.addressbook.AddressBookUtility
import com.pririnia.main.appointment.WebDetailActivity
import com.pririnia.main.appointment.geofence.GeoLocationProcess
import com.pririnia.main.login.LoginActivity
import com.pririnia.main.notification.NotificationUtils
import com.pririnia.main.notification.service.OverlayService
import com.pririnia.main.other.BackgroundManager
import com.pririnia.main.securerx.RxProcess
import com.pririnia.main.sync.SyncAPIModel
import com.pririnia.main.sync.SyncUtility
import com.pririnia.main.thread.DBThreadUtility
import com.pririnia.main.thread.ThreadUtility
import com.pririnia.main.thread.createconversation.GsonThreadObjectData
import com.pririnia.main.thread.messagemodel.AttachmentModel
import com.pririnia.main.thread.messagemodel.GsonChangeReadStatus
import com.pririnia.main.thread.messagemodel.MessageModel
import com.pririnia.main.thread.messagemodel.ReadStatusModel
import com.pririnia.main.thread.messagemodel.SendMessageResponseModel
import com.pririnia.main.thread.threadmodel.ThreadModel
import com.pririnia.main.videochat.CallingLogClass
import com.pririnia.main.videochat.VideoCallIntentService
import com.pririnia.main.videochat.VideoCallProcess
import com.pririnia.main.videochat.tokbox.TokBoxVideoCallActivity
import com.pririnia.network.INetworkCallBack
import com.pririnia.network.ResponseError
import com.pririnia.network.RetrofitCallback
import com.pririnia.network.RetrofitManager
import com.pririnia.network.RetrofitUtil
import com.pririnia.realm.ModelProvider
import com.pririnia.realm.persistence.RealmManager
import com.pririnia.services.TimeoutService
import com.pririnia.utils.AlarmUtils
import com.pririnia.utils.AppMethods
import com.pririnia.utils.AppPreference
import com.pririnia.utils.AzLog
import com.pririnia.utils.Common
import com.pririnia.utils.Constants
import com.pririnia.utils.EventBusHandler
import com.pririnia.utils.SelectImageUtility
import com.pririnia.xmpputils.ServiceRestartSensor
import com.pririnia.xmpputils.SmackConnection
import com.google.gson.JsonObject

import io.realm.Realm
import io.realm.RealmList
import io.realm.RealmResults

import java.io.File
import java.util.ArrayList
import java.util.HashMap

import kotlin.text.Regex

import org.jetbrains.anko.doAsync
import org.jetbrains.anko.onComplete
import org.json.JSONObject

import retrofit2.Call

/**
 * Used as a single process-wide instance held in the companion's mSelf. The constructor registers
 * the instance with RetrofitManager under getClassUniqueId, so calls enqueued with that class code
 * report back to the three INetworkCallBack methods below.
 */
class JSDDataSyncServiceUtils(context: Context) : INetworkCallBack {

    private var TAG: String? = JSDDataSyncServiceUtils::class.simpleName
    private var networkManager: RetrofitManager? = RetrofitManager.getSelf()
    private var mRetrofitUtil: RetrofitUtil = RetrofitUtil.getSelf()
    private var eventBusHandler: EventBusHandler? = EventBusHandler.self
    private var common: Common = Common.self

    /**
     * Last removal task that removeFromTask started, kept so the next removal request can cancel
     * it before starting a new one.
     */
    private var bgAppRemoveTask: BgAppRemoveTask? = null

    /**
     * The offline message whose send is in flight. sendMessageProcess sets it,
     * apiCallSendOfflineMessage builds the request from it, and saveSendMessage writes the
     * server's ids onto this same Realm object. That is why saveSendMessage checks isValid before
     * writing.
     */
    private var dbOffineMessageSend: MessageModel? = null

    init {
        // The companion's context and mSelf are set here, so an instance built directly rather
        // than through getSelf also becomes the shared one.
        JSDDataSyncServiceUtils.context = context
        mSelf = this

        networkManager = RetrofitManager.getSelf()
        eventBusHandler = EventBusHandler.self
        mRetrofitUtil = RetrofitUtil.getSelf()

        //set callBack network response
        networkManager?.setNetworkCallback(this, getClassUniqueId())
        AzLog.logI(TAG, "==constructor--call--==")
    }

    /**
     * A bundle is read in two independent parts: the network-request part under the first if, then
     * the background-process part in the when. A bundle carrying both markers triggers both. Every
     * failure is logged, and the method always returns 0.
     */
    fun onStartJSDDataSyncService(bundleData: Bundle): Int {
        try {
            AzLog.logI(TAG, "==onStartJSDDataSyncService==")
            // A replayed request needs both the NETWORK_REQUEST marker and the request JSON. A
            // JSON string that does not parse throws, and the catch below logs it, so no call is
            // made.
            if (bundleData.containsKey(Constants.INTENT_KEY.NETWORK_REQUEST)) {
                if (bundleData.containsKey(Constants.KEY_API_REQUEST_JSON)) {
                    try {
                        val apiDataJson = bundleData.getString(Constants.KEY_API_REQUEST_JSON)
                        val jsonObject = JSONObject(apiDataJson)
                        AzLog.logI(TAG, "==KEY_API_REQUEST_HASHCODE--==" + bundleData.getString(Constants.KEY_API_REQUEST_HASHCODE))
                        // With no retry count in the bundle, 0 is passed as the try count.
                        var maxTryData = 0
                        if (bundleData.containsKey(Constants.KEY_API_REQUEST_MAX_RETRY)) {
                            maxTryData = bundleData.getInt(Constants.KEY_API_REQUEST_MAX_RETRY, 0)
                        }
                        // The hash code string becomes the class code through toInt. A non-numeric
                        // value throws and is caught below. A missing one gives a null class code,
                        // which apiCallCommon replaces with getClassUniqueId. An absent URL is
                        // passed as an empty string rather than null.
                        apiCallCommon(
                            bundleData.getString(Constants.KEY_API_REQUEST_HASHCODE)?.toInt(),
                            bundleData.getString(Constants.KEY_API_REQUEST_TAG),
                            bundleData.getString(Constants.KEY_API_REQUEST_URL) ?: "",
                            jsonObject,
                            maxTryData
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
            when {
                bundleData.containsKey(Constants.INTENT_KEY.BACKGROUND_PROCESS_REQUEST) -> {
                    if (bundleData.containsKey(Constants.KEY_BG_PROCESS_REQUEST_TAG)) {
                        try {
                            val strProcessTag = bundleData.getString(Constants.KEY_BG_PROCESS_REQUEST_TAG)
                            AzLog.logI(TAG, "==BACKGROUND_PROCESS_REQUEST==strProcessTag==$strProcessTag")

                            when {
                                // Process tags are compared without regard to case. A tag that
                                // matches none of the three is only logged.
                                strProcessTag != null && strProcessTag.equals(Constants.BACKGROUND_PROCCESSES.TIME_OUT_BG_PROCESS, true) -> {
                                    // The timeout process does anything only while the stored user
                                    // status is ONLINE. It then starts BgAppRemoveTask with the
                                    // string form of KEY_BGP_REMOVE_TASK as its tag.
                                    if (AppPreference.getUserStatus(ApplicationClass.getSelf()!!) == Constants.LOGIN_STATUS.ONLINE) {
                                        this.removeFromTask(Constants.INTENT_KEY.KEY_BGP_REMOVE_TASK.toString() + "")
                                    }

                                }
                                strProcessTag != null && strProcessTag.equals(Constants.BACKGROUND_PROCCESSES.SEND_MESSAGE_PROCESS, true) -> {
                                    //check and send offline msg
                                    this.sendMessageProcess(null)
                                }
                                // With null realm and class code, callRxSync falls back to
                                // getRealmInstance and to this class's id.
                                strProcessTag != null && strProcessTag.equals(Constants.BACKGROUND_PROCCESSES.RX_SYNC_PROCESS, true) -> {
                                    //call RxSync
                                    this.callRxSync(null, null)
                                }
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                    }
                }
            }
        } catch (e: Exception) {
            common.showExceptionLog(e)
        }
        return 0
    }

    /**
     * A response or tag that is null is ignored. Branches test for substrings without regard to
     * case, and the first match wins. A tag containing several of these constants is therefore
     * handled by the earliest branch, so the place a new tag goes in this list matters.
     */
    override fun onResponse(reqTag: String?, response: Any?) {
        AzLog.logI(TAG, "onResponse--$reqTag")
        if (response != null && reqTag != null) {
            when {
                reqTag.contains(Constants.REQUEST_QUEUE_TAG.THREAD_ONLINE, true) -> DBThreadUtility.getSelf().parseSyncThreadProcess(reqTag, response, true, false, null)
                reqTag.contains(Constants.REQUEST_QUEUE_TAG.THREAD_PUSH, true) -> DBThreadUtility.getSelf().parseSyncThreadProcess(reqTag, response, true, false, null)
                reqTag.contains(Constants.REQUEST_QUEUE_TAG.THREAD_LIST_SYNC_BY_IDS, true) -> DBThreadUtility.getSelf().parseSyncThreadProcess(reqTag, response, true, false, null)
                reqTag.contains(Constants.REQUEST_QUEUE_TAG.SYNC_TOP_THRD_MSG_NEW_SYNC, true) -> DBThreadUtility.getSelf().parseNewSyncThreadProcess(reqTag, response, true, false, null)
                reqTag.contains(Constants.REQUEST_QUEUE_TAG.THREAD, true) -> DBThreadUtility.getSelf().parseSyncThreadProcess(reqTag, response, true, false, null)
                // The retry counter and the sending flag are cleared before saveSendMessage runs.
                // saveSendMessage calls sendMessageProcess for the next message, and that call
                // returns at once while isMessageSending is still true.
                reqTag.contains(Constants.REQUEST_QUEUE_TAG.MESSAGE_SEND, true) -> {
                    Constants.retryMessageSend = 0
                    Constants.isMessageSending = false
                    this.saveSendMessage(null, response)
                }
                reqTag.contains(Constants.REQUEST_QUEUE_TAG.MESSAGE_SET_ALL_ACKNOWLEDGEMENT, true) -> {
                    AzLog.logI(TAG, "==MESSAGE_SET_ALL_ACKNOWLEDGEMENT===")
                    // Only a JSONObject response with status "1" and a non-empty message_id string
                    // marks messages as ACK. The whole message_id string is passed in one call.
                    // Any other response falls through without change.
                    if (response is JSONObject) {
                        val jsonObject = response as JSONObject?
                        val status = jsonObject!!.optString("status", "0")
                        AzLog.logI(TAG, "==jsonObject===$response")
                        val message_ids = jsonObject.optString("message_id", "")
                        if (status.equals("1", true)) {
                            if (message_ids.isNotEmpty()) {
                                DBThreadUtility.getSelf()
                                        .updateOnlyMessageStatusByIds(null, message_ids, ThreadUtility.MESSAGE_STATUS.ACK.ordinal)
                            }
                            return
                        }
                    }
                }
                // Same handling as the bulk acknowledgement above, for the message_id of a single
                // acknowledgement.
                reqTag.contains(Constants.REQUEST_QUEUE_TAG.MESSAGE_SET_ACKNOWLEDGEMENT, true) -> {
                    if (response is JSONObject) {
                        val jsonObject = response as JSONObject?
                        val status = jsonObject!!.optString("status", "0")
                        val message_id = jsonObject.optString("message_id", "")
                        if (status.equals("1", true)) {
                            if (message_id.isNotEmpty()) {
                                DBThreadUtility.getSelf()
                                        .updateOnlyMessageStatusByIds(null, message_id, ThreadUtility.MESSAGE_STATUS.ACK.ordinal)
                            }
                            return
                        }
                    }
                }
                // A response to a no-prescription Rx sync first enqueues a full Rx sync and then
                // parses this response. The new call is only enqueued, so parseRxSync runs on this
                // response before the new one arrives.
                reqTag.contains(Constants.REQUEST_QUEUE_TAG.RXSYNC_NO_PRESCRIPTION, true) -> {
                    if (reqTag.contains(Constants.REQUEST_QUEUE_TAG.RXSYNC_NO_PRESCRIPTION, true)) {
                        callRxSync(null, null)
                    }
                    RxProcess.getSelf().parseRxSync(reqTag, response)
                }
                reqTag.contains(Constants.REQUEST_QUEUE_TAG.RXSYNC, true) -> {
                    if (reqTag.contains(Constants.REQUEST_QUEUE_TAG.RXSYNC_NO_PRESCRIPTION, true)) {
                        callRxSync(null, null)
                    }
                    RxProcess.getSelf().parseRxSync(reqTag, response)
                }
                // Full and single dynamic-data sync responses go to the same parser.
                reqTag.contains(Constants.REQUEST_QUEUE_TAG.SYNC_DYNAMIC_DATA, true) -> SyncUtility.getSelf().parseSyncDynamicData(reqTag, response)
                reqTag.contains(Constants.REQUEST_QUEUE_TAG.SYNC_DYNAMIC_SINGLE_DATA, true) -> SyncUtility.getSelf().parseSyncDynamicData(reqTag, response)
                reqTag.contains(Constants.REQUEST_QUEUE_TAG.LOGOUT, true) || reqTag.contains(Constants.REQUEST_QUEUE_TAG.LOGOUT_UNAUTHORIZED, true) -> {
                    // Logout responses arriving here are never a user switch, so the switch user
                    // id is 0.
                    parseJsonLogoutResponse(context, reqTag, response, false, 0L)
                }

                // A conversation created for a call log is converted with Gson. Its tag carries
                // the call log id before "|".
                reqTag.contains(Constants.REQUEST_QUEUE_TAG.MESSAGE_CREATE_CALL_LOG, true) -> if (response is JSONObject) {
                    parseJsonCreateConversion(reqTag, common.converToPojo(response.toString(), GsonThreadObjectData::class.java))
                }
                reqTag.contains(Constants.REQUEST_QUEUE_TAG.GET_CALL_LOG, true) || reqTag.contains(Constants.REQUEST_QUEUE_TAG.GET_CALL_LOG_COUNT, true) -> VideoCallProcess.getSelf().parseCallLogResponse(reqTag, response)

                // A survey response opens WebDetailActivity from the application context. Android
                // requires FLAG_ACTIVITY_NEW_TASK to start an activity from a non-Activity
                // context, hence the flag. Nothing opens unless status is "1" and data holds
                // survey_url.
                response is JSONObject && reqTag.contains(Constants.REQUEST_QUEUE_TAG.CHECK_FOR_SURVEY, true)
                        && ApplicationClass.getSelf()!!.applicationContext != null -> {
                    try {
                        AzLog.logD(TAG, "onResponse-CHECK_FOR_SURVEY-$response")
                        if (response.optString("status", "0").equals("1", true) && response.has("data")) {
                            val obDetail = response.optJSONObject("data")
                            if (obDetail != null && obDetail.has("survey_url")) {
                                val surveyURL = obDetail.optString("survey_url")
                                AzLog.logD(TAG, "onResponse-CHECK_FOR_SURVEY-surveyURL= $surveyURL")
                                val webIntent = Intent(ApplicationClass.getSelf()!!.applicationContext, WebDetailActivity::class.java)
                                webIntent.putExtra(Constants.INTENT_KEY.KEY_WEB_URL, surveyURL)
                                webIntent.putExtra(Constants.INTENT_KEY.KEY_WEB_TITLE, "Survey")
                                webIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                ApplicationClass.getSelf()!!.startActivity(webIntent)
                            }
                        }
                    } catch (e: Exception) {
                        common.showExceptionLog(e)
                    }
                }
                reqTag.contains(Constants.REQUEST_QUEUE_TAG.MESSAGE_CHANGE_READ_STATUS, true) -> {
                    AzLog.logI(TAG, "==Update----MESSAGE_CHANGE_READ_STATUS----")
                    // The tag of this request ends in the message id and the thread id, and
                    // parseChangeMessageReadStatus reads them back from it.
                    this.parseChangeMessageReadStatus(reqTag, common.converToPojo(response.toString(), GsonChangeReadStatus::class.java))
                }
            }

        }
    }

    /**
     * A failed message send clears the sending flag and tries again through sendMessageProcess,
     * which picks a message from the offline store anew. The shared retryMessageSend counter
     * allows 5 retries: the values 0 to 4 each pass the check and are incremented. At 5, only a
     * log line is written. Only a successful send resets the counter.
     */
    override fun onResponseError(reqTag: String?, error: ResponseError, statusCode: Int) {
        try {
            AzLog.logE(TAG, "onResponseError--" + reqTag)
            if (reqTag != null && reqTag.contains(Constants.REQUEST_QUEUE_TAG.MESSAGE_SEND, true)) {
                Constants.isMessageSending = false
                if (Constants.retryMessageSend < 5) {
                    Constants.retryMessageSend++
                    this.sendMessageProcess(null)
                } else {
                    AzLog.logE(TAG, "onResponseError--dbOffineMessageSend--deleteFromRealm")
                }
            } else if (reqTag != null && reqTag.contains(Constants.REQUEST_QUEUE_TAG.SYNC_TOP_THRD_MSG_NEW_SYNC, true)) {
                //update same old sync date
                updateSyncDateSameAsOld()
            } else if (reqTag != null && reqTag.contains(Constants.REQUEST_QUEUE_TAG.LOGOUT, true)) {
                // Failed logout and online-thread requests close the progress dialog and show the
                // generic "try again" message.
                common.progressDialogDismiss()
                AppMethods.toastTablet(context, context?.resources?.getString(R.string.msg_something_wrong_try_again))
            } else if (reqTag != null && reqTag.contains(Constants.REQUEST_QUEUE_TAG.THREAD_ONLINE, true)) {
                common.progressDialogDismiss()
                AppMethods.toastTablet(context, context?.resources?.getString(R.string.msg_something_wrong_try_again))
            }
        } catch (Ex: Exception) {
            common.showExceptionLog(Ex)
            // The catch logs error.message, so the log shows the server error even when handling
            // it threw.
            AzLog.logE(TAG, "onResponseError--Exception--" + reqTag + "==error.message==" + error.message)
        }

    }

    /**
     * Follows the same branches as onResponseError for calls that threw rather than returned an
     * error. A tag that common.isStringEmpty rejects is only logged.
     */
    override fun onException(reqTag: String?, e: Exception) {
        try {
            AzLog.logE(TAG, "onException--" + reqTag + "==Exception==" + e.message)
            if (common.isStringEmpty(reqTag)) {
                return
            }
            if (reqTag != null && reqTag.contains(Constants.REQUEST_QUEUE_TAG.MESSAGE_SEND, true)) {
                Constants.isMessageSending = false
                // Shares the retry counter with onResponseError, so errors and exceptions together
                // allow 5 retries before a successful send resets it.
                if (Constants.retryMessageSend < 5) {
                    Constants.retryMessageSend++
                    this.sendMessageProcess(null)
                } else {
                    AzLog.logE(TAG, "onResponseError--dbOffineMessageSend--deleteFromRealm")
                }
            } else if (reqTag != null && reqTag.contains(Constants.REQUEST_QUEUE_TAG.SYNC_TOP_THRD_MSG_NEW_SYNC, true)) {
                //update same old sync date
                updateSyncDateSameAsOld()
            } else if (reqTag != null && reqTag.contains(Constants.REQUEST_QUEUE_TAG.LOGOUT, true)) {
                common.progressDialogDismiss()
                AppMethods.toastTablet(context, context?.resources?.getString(R.string.msg_something_wrong_try_again))
            } else if (reqTag != null && reqTag.contains(Constants.REQUEST_QUEUE_TAG.THREAD_ONLINE, true)) {
                common.progressDialogDismiss()
                AppMethods.toastTablet(context, context?.resources?.getString(R.string.msg_something_wrong_try_again))
            }
        } catch (ex: Exception) {
            common.showExceptionLog(ex)
        }
    }

    /**
     * Reads a copy of the sync record keyed "message_sync_date-" plus the thread-message sync URL.
     * When its update date is non-empty, the method stores that same date again with the
     * SYNC_UPDATE flag and the stored page, or 0 when there is none. The write runs in
     * executeTransactionAsync on a background Realm. Any exception is printed and otherwise
     * ignored.
     */
    fun updateSyncDateSameAsOld() {
        try {
            var syncAPISyncUpdate: SyncAPIModel? = SyncUtility.getSelf().getCopySyncAPIModel(null, "message_sync_date-" + Constants.URL.threadMessageSync)
            if ((!common.isStringEmpty(syncAPISyncUpdate?.syncAPI_SyncUpdate))) {
                getRealmInstance()?.executeTransactionAsync { realm ->
                    SyncUtility.getSelf().setSyncDateAsync(realm, "message_sync_date-" + Constants.URL.threadMessageSync
                            , Constants.API_REQUEST_FLAG.SYNC_UPDATE,
                            syncAPISyncUpdate?.syncAPI_SyncUpdate!!,
                            syncAPISyncUpdate?.page ?: 0)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Enqueues a POST of jsonReq to url through the main Retrofit service. The result arrives
     * later through RetrofitCallback, which carries the class code, the tag (empty if null) and
     * tryCount.
     */
    fun apiCallCommon(classCode: Int?, tag: String?, url: String?, jsonReq: JSONObject?, tryCount: Int = 0): Unit {
        AzLog.logI(TAG, "==classCode--0--==" + classCode)
        AzLog.logI(TAG, "=api-tag=" + tag + "--url-" + url + "--jsonReq--" + jsonReq)
        // A class code that is null or at most 1 is replaced with this class's id. For example, 1
        // becomes getClassUniqueId(), while 42 stays 42.
        val mClassCode = if ((classCode ?: 0) <= 1) getClassUniqueId() else classCode
        AzLog.logI(TAG, "==classCode--1--==" + classCode)
        // The call is dropped with only a log line when the URL is null or empty, jsonReq is null,
        // or common.isOnline(false) reports no connection.
        if (url != null && !common.isStringEmpty(url) && jsonReq != null && common.isOnline(false)) {
            val call: Call<JsonObject>? = mRetrofitUtil.iRetrofitApiService?.apiCallCommon(url, mRetrofitUtil.getRequestBody(null, jsonReq))
            call?.enqueue(RetrofitCallback(mClassCode ?: getClassUniqueId(), tag ?: "", tryCount))
        } else {
            AzLog.logI(TAG, "=tag=" + tag + "--url null---jsonReq--" + jsonReq + "--or no net connection")
        }
    }

    /**
     * Works like apiCallCommon, but uses the async Retrofit service and has no connectivity check.
     * Callers such as callSyncDynamicDataAsync check connectivity themselves.
     */
    fun apiCallCommonAsync(classCode: Int?, tag: String?, url: String?, jsonReq: JSONObject?, tryCount: Int = 0): Unit {
        AzLog.logI(TAG, "==classCode--0--==" + classCode)
        AzLog.logI(TAG, "=api-tag=" + tag + "--url-" + url + "--jsonReq--" + jsonReq)
        val mClassCode = if ((classCode ?: 0) <= 1) getClassUniqueId() else classCode
        AzLog.logI(TAG, "==classCode--1--==" + classCode)
        if (url != null && !common.isStringEmpty(url) && jsonReq != null) {
            val call: Call<JsonObject>? = mRetrofitUtil.iRetrofitApiServiceAsync?.apiCallCommon(url, mRetrofitUtil.getRequestBody(null, jsonReq))
            call?.enqueue(RetrofitCallback(mClassCode ?: getClassUniqueId(), tag ?: "", tryCount))
        } else {
            AzLog.logD(TAG, "=tag=" + tag + "--url null---jsonReq--" + jsonReq)
        }
    }


    /**
     * Any earlier task not yet cancelled is cancelled with interruption. The safe call leaves a
     * null field alone. The new task runs on THREAD_POOL_EXECUTOR, so it does not wait behind
     * other AsyncTasks on the default serial executor.
     */
    private fun removeFromTask(tag: String) {
        if (bgAppRemoveTask == null || !bgAppRemoveTask!!.isCancelled)
            bgAppRemoveTask?.cancel(true)
        bgAppRemoveTask = BgAppRemoveTask(tag)
        bgAppRemoveTask?.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR)
    }

    /**
     * When common.isLockScreenDisabled is true, the session is ended: the timeout flag is set,
     * message notifications are cleared and preferences are cleared with a logout. Otherwise only
     * the XMPP connection is dropped. The disconnect goes through doAsync because this method is
     * called from onPostExecute on the main thread.
     */
    fun appRemovedFromTask() {
        if (common.isLockScreenDisabled(ApplicationClass.getSelf()!!)) {
            ApplicationClass.getSelf()!!.setIsTimeout(true)
            AppMethods.clearMessageNotifications(ApplicationClass.getSelf()!!)
            AppMethods.self.clearPrefAndLogout(false)
        } else {
            doAsync {
                SmackConnection.getSelf()?.xmpptcpConnection?.disconnect()
            }
        }

        // These steps run in both cases: the video call service stops, the permission dialog flag
        // resets, TimeoutService stops, and ServiceRestartSensor receives ACTION_RESTART.
        VideoCallIntentService.self?.stopSelf()
        NotificationUtils.self.isPermissionDialogShowing = false
        TimeoutService.getSelf()?.stop()

        val restartServiceIntent = Intent(ApplicationClass.getSelf(), ServiceRestartSensor::class.java)
        restartServiceIntent.action = ServiceRestartSensor.ACTION_RESTART
        ApplicationClass.getSelf()!!.sendBroadcast(restartServiceIntent)
    }

    fun getDbOffineMessageSend(): MessageModel? {
        return dbOffineMessageSend
    }

    /**
     * Replaces the message that the next send response will be written onto in saveSendMessage.
     */
    fun setDbOffineMessageSend(dbOffineMessageSend: MessageModel?) {
        this.dbOffineMessageSend = dbOffineMessageSend
    }

    /**
     * Nothing starts while another send is in flight or while common.isOnline(false) reports no
     * connection.
     */
    fun sendMessageProcess(realm: Realm?) {
        AzLog.logD(TAG, "===sendMessageProcess==")
        if (!Constants.isMessageSending && common.isOnline(false)) {
            //Pick Message from Offline message
            this.dbOffineMessageSend = DBThreadUtility.getSelf().getSingleOfflineMessageFirstOrLast(realm, true, true)
            if ((dbOffineMessageSend?.message_id ?: 0L) > 0 && !common.isStringEmpty(dbOffineMessageSend?.offline_msg_id)) {
                Constants.isMessageSending = true
                apiCallSendOfflineMessage()
            } else {
                Constants.isMessageSending = false
                AzLog.logD(TAG, "===sendMessageProcess--offline or sending msg in progress 1==")
            }
        } else {
            AzLog.logD(TAG, "===sendMessageProcess--offline or sending msg in progress==")
        }
    }

    /**
     * Returns at once when offline. A stored Rx sync date that common.isStringEmpty rejects is
     * sent as an empty string.
     */
    fun callRxSync(realm: Realm?, classCode: Int?) {
        if (!common.isOnline(false)) {
            AzLog.logI(TAG, "callRxSync--internet issue")
            return
        }
        var rxSyncDate = SyncUtility.getSelf().getSyncDate(realm ?: getRealmInstance(), Constants.URL.rxSync)
        rxSyncDate = if (common.isStringEmpty(rxSyncDate)) "" else rxSyncDate
        val mapData: MutableMap<String, Any?> = HashMap()
        mapData.putAll(mRetrofitUtil.getApiCommonParam(RetrofitUtil.API_COMMON_PARAM.ALL))
        mapData["sync_date"] = rxSyncDate
        // The class code threshold here is <= 0, while apiCallCommon uses <= 1. For example, null
        // becomes getClassUniqueId() here, and 1 passes this check but is replaced inside
        // apiCallCommon.
        this.apiCallCommon(if ((classCode ?: -1) <= 0) getClassUniqueId() else classCode, Constants.REQUEST_QUEUE_TAG.RXSYNC, Constants.URL.rxSync, mRetrofitUtil.getJsonDataFromMap(mapData))
    }

    /**
     * With isPrescription "0", sync_date is sent empty and the tag is RXSYNC_NO_PRESCRIPTION.
     * onResponse then follows that response with a plain callRxSync. Any other value keeps the
     * stored date and the RXSYNC tag. A null value is sent as "1". Both variants pass
     * Constants.API_MAX_TRY_2 as the try count.
     */
    fun callRxSyncPrescriptionFlag(realm: Realm?, classCode: Int?, isPrescription: String?) {
        if (!common.isOnline(false)) {
            AzLog.logI(TAG, "callRxSyncPrescriptionFlag--internet issue")
            return
        }
        var rxSyncDate = SyncUtility.getSelf().getSyncDate(realm ?: getRealmInstance(), Constants.URL.rxSync)
        rxSyncDate = if (common.isStringEmpty(rxSyncDate) || isPrescription?.equals("0") == true) "" else rxSyncDate
        val mapData: MutableMap<String, Any?> = HashMap()
        mapData.putAll(mRetrofitUtil.getApiCommonParam(RetrofitUtil.API_COMMON_PARAM.ALL))
        mapData["sync_date"] = rxSyncDate
        mapData["is_prescription"] = isPrescription ?: "1"
        if (isPrescription?.equals("0") == true) {
            this.apiCallCommon(if ((classCode ?: -1) <= 0) getClassUniqueId() else classCode, Constants.REQUEST_QUEUE_TAG.RXSYNC_NO_PRESCRIPTION, Constants.URL.rxSync, mRetrofitUtil.getJsonDataFromMap(mapData), Constants.API_MAX_TRY_2)// 1 or 0 1 for include prescription and 0 for do not include prescription.
        } else {
            this.apiCallCommon(if ((classCode ?: -1) <= 0) getClassUniqueId() else classCode, Constants.REQUEST_QUEUE_TAG.RXSYNC, Constants.URL.rxSync, mRetrofitUtil.getJsonDataFromMap(mapData), Constants.API_MAX_TRY_2)// 1 or 0 1 for include prescription and 0 for do not include prescription.
        }
    }

    /**
     * Connectivity is checked here because apiCallCommonAsync has no such check. The request
     * carries the stored dynamic-data sync date and type, with an empty string when type is null.
     * Without a tag, SYNC_DYNAMIC_DATA is used, so onResponse sends the reply to
     * parseSyncDynamicData.
     */
    fun callSyncDynamicDataAsync(realm: Realm?, classCode: Int?, reqTag: String?, type: String?) {
        if (!common.isOnline(false)) {
            AzLog.logI(TAG, "callSyncDynamicDataAsync--internet issue")
            return
        }
        var rxSyncDate = SyncUtility.getSelf().getSyncDate(realm ?: getRealmInstance(), Constants.URL.syncDynamicData)
        rxSyncDate = if (common.isStringEmpty(rxSyncDate)) "" else rxSyncDate
        val mapData: MutableMap<String, Any?> = HashMap()
        mapData.putAll(mRetrofitUtil.getApiCommonParam(RetrofitUtil.API_COMMON_PARAM.ALL))
        mapData["sync_date"] = rxSyncDate
        mapData["type"] = type ?: ""
        apiCallCommonAsync(if ((classCode ?: -1) <= 0) getClassUniqueId() else classCode, reqTag
                ?: Constants.REQUEST_QUEUE_TAG.SYNC_DYNAMIC_DATA, Constants.URL.syncDynamicData, mRetrofitUtil.getJsonDataFromMap(mapData))

    }

    /**
     * Builds the send request from dbOffineMessageSend. Each path below tags the call MESSAGE_SEND
     * followed by "_" and the thread id, so onResponse matches it on the MESSAGE_SEND substring.
     */
    private fun apiCallSendOfflineMessage() {
        AzLog.logD(TAG, "===apiCallSendOfflineMessage==")

        AzLog.logD(TAG, "=apiCallSendOfflineMessage==TODO : Handle later check with thread participant Query if User exist in Participant Table then pass 1 else 0")
        val params: MutableMap<String, Any?> = HashMap()
        params.putAll(mRetrofitUtil.getApiCommonParam(RetrofitUtil.API_COMMON_PARAM.ALL))
        // Null reply and thread ids are sent as the text "null". The offline id and ack status are
        // converted to text even when null.
        params["offline_msg_id"] = "" + dbOffineMessageSend?.offline_msg_id.toString()
        params["reply_message_id"] = "" + (dbOffineMessageSend?.reply_message_id?.toString() ?: "null")
        params["content"] = "" + (dbOffineMessageSend?.content ?: "")
        params["thread_id"] = "" + (dbOffineMessageSend?.thread_id?.toString() ?: "null")
        params["isthreadParticipant"] = 1//if user is participant then 1
        params["ack"] = "" + dbOffineMessageSend?.ack_status
        // When no branch below sets an attachment, the request goes out with this empty attachment
        // value.
        params["attachment"] = ""
        // Only the first attachment of the message is sent.
        val model: AttachmentModel? = if ((dbOffineMessageSend?.attachments?.size ?: 0) > 0) dbOffineMessageSend?.attachments?.get(0) else null
        if (model != null && !common.isStringEmpty(model.fullPath)) {
            val file = File(model.fullPath)
            if (file.exists()) {
                AzLog.logI(TAG, "=mAttachmentModel==file is exist===" + file)
                val mimeFormat = common.getMimeTypeFormat(model.fullPath!!)
                // On Android P and above, PDFs are Base64-encoded here directly. For any other
                // type, or a PDF that gives an empty encoding, the file is first scanned with
                // MediaScannerConnection.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    val tId = dbOffineMessageSend?.thread_id
                    run {
                        val mimeType = common.getMimeTypeFormat(model.fullPath!!)
                        // only pdf files are encoded directly here
                        val encodedAttachment: String = if (mimeType.contains("pdf", false)) {
                            val fileToBase64 = AppMethods.getBase64EnocdeString(file) ?: ""
                            if (!common.isStringEmpty(fileToBase64)) {
                                "$mimeType$fileToBase64"
                            } else ""
                        } else ""
                        if (!common.isStringEmpty(encodedAttachment)) {
                            params["attachment"] = encodedAttachment
                            apiCallCommon(getClassUniqueId(), "" + Constants.REQUEST_QUEUE_TAG.MESSAGE_SEND + "_" + tId, Constants.URL.sendMessage, mRetrofitUtil.getJsonDataFromMap(params))
                        } else {
                            // scan the file to read it through its media uri, then send in the background
                            MediaScannerConnection.scanFile(ApplicationClass.getSelf()!!,
                                    arrayOf(file.absolutePath), null)
                            { _, imageUri ->
                                AzLog.logD(TAG, "uriImage = $imageUri")
                                // The scanner callback returns the content URI, or null. Encoding
                                // runs on a background thread: through the URI when there is one,
                                // otherwise from the file. Anko's onComplete then sends the
                                // request on the main thread.
                                doAsync {
                                    if (imageUri == null) {
                                        params["attachment"] = mimeType + AppMethods.getBase64EnocdeString(file)
                                    } else {
                                        params["attachment"] = mimeType + AppMethods.getBase64StringFromURI(file, imageUri)
                                    }
                                    onComplete {
                                        apiCallCommon(getClassUniqueId(), "" + Constants.REQUEST_QUEUE_TAG.MESSAGE_SEND + "_" + tId, Constants.URL.sendMessage, mRetrofitUtil.getJsonDataFromMap(params))
                                    }
                                }
                            }
                        }
                    }
                } else {
                    // Below Android P, the file is read directly and sent as its MIME format
                    // string followed by its Base64 text.
                    params["attachment"] = "$mimeFormat" + AppMethods.getBase64EnocdeString(file)
                    apiCallCommon(getClassUniqueId(), Constants.REQUEST_QUEUE_TAG.MESSAGE_SEND + "_" + dbOffineMessageSend?.thread_id, Constants.URL.sendMessage, mRetrofitUtil.getJsonDataFromMap(params))
                }
            } else {
                // A message whose attachment file is gone is still sent, with the empty attachment
                // value.
                AzLog.logD(TAG, "=mAttachmentModel==file not exist===$file")
                apiCallCommon(getClassUniqueId(), Constants.REQUEST_QUEUE_TAG.MESSAGE_SEND + "_" + dbOffineMessageSend?.thread_id, Constants.URL.sendMessage, mRetrofitUtil.getJsonDataFromMap(params))
            }
        } else if ((dbOffineMessageSend?.attachments?.size ?: 0) > 0) {
            // The message lists an attachment but has no local path, so it goes out without
            // attachment data.
            apiCallCommon(getClassUniqueId(), Constants.REQUEST_QUEUE_TAG.MESSAGE_SEND + "_" + dbOffineMessageSend?.thread_id, Constants.URL.sendMessage, mRetrofitUtil.getJsonDataFromMap(params))
        } else if ((dbOffineMessageSend?.content
                        ?: "").length <= 1500) { // content up to 1500 chars goes through AzWorkerRequest, longer content through a direct call
            AzLog.logI(TAG, "=Content length < 1500==use AzWorkerRequest=")
            AzWorkerRequest.getSelf().apiCallCommon(getClassUniqueId(), Constants.REQUEST_QUEUE_TAG.MESSAGE_SEND + "_" + dbOffineMessageSend?.thread_id, Constants.URL.sendMessage, mRetrofitUtil.getJsonDataFromMap(params))
        } else {
            AzLog.logI(TAG, "=Content length > 1500==NO use AzWorkerRequest=")
            apiCallCommon(getClassUniqueId(), Constants.REQUEST_QUEUE_TAG.MESSAGE_SEND + "_" + dbOffineMessageSend?.thread_id, Constants.URL.sendMessage, mRetrofitUtil.getJsonDataFromMap(params))
        }
    }

    /**
     * Fetch message_id from response; if message_id > 0 then the sent message is saved to realm and the next offline message is sent.
     */
    private fun saveSendMessage(realm: Realm?, response: Any?) {
        // The in-flight message gets the server's message_id and status, and the next offline
        // message is sent. A refusal with unauthorize deletes the thread's offline messages
        // instead.
        AzLog.logD(TAG, "===saveSendMessage==response==" + response)
        var msgId: Long? = null
        var mSendMessageResponseModel: SendMessageResponseModel? = null
        try {
            // optLong gives 0 when data has no message_id. A missing data object leaves msgId
            // null. Both values skip the save below.
            if (response is JSONObject) {
                val messageResponseObject = response.optJSONObject("data")
                val status = response.optInt("status")
                val unauthorize = response.optInt("unauthorize")
                val message = response.optString("message")
                if (messageResponseObject != null) {
                    msgId = messageResponseObject.optLong("message_id")
                    mSendMessageResponseModel = common.converToPojo(messageResponseObject.toString(), SendMessageResponseModel::class.java)
                }
                // A refusal marked unauthorize shows the server's message, or the generic one when
                // it is empty. It deletes the in-flight message together with every offline
                // message of the same thread, refreshes that thread's last message and counts, and
                // moves on to the next offline message.
                if (status == 0 && unauthorize == 1) {
                    AzLog.logD(TAG, "===send-message---unauthorize---==dbOffineMessageSend==delete--message--=")
                    AppMethods.toastTablet(context, if (common.isStringEmpty(message)) context?.resources?.getString(R.string.msg_something_wrong_try_again) else message)
                    val threadArrList = ArrayList<ThreadModel>().apply {
                        this.add(ThreadModel().also {
                            it.thread_id = dbOffineMessageSend?.thread_id ?: 0
                        })
                    }

                    // The id list starts with the in-flight message id (0 when it is null), and
                    // each offline message in the thread is then added.
                    val syncMessageIds: ArrayList<Long?> = ArrayList<Long?>().also {
                        it.add(dbOffineMessageSend?.message_id ?: 0L)
                    }

                    val listMsg: RealmResults<MessageModel>? = DBThreadUtility.getSelf().getAllOfflineMessageFromThreadId(realm, threadArrList[0].thread_id)
                    if ((listMsg?.size ?: 0) > 0) {
                        listMsg!!.forEach {
                            syncMessageIds.add(it?.message_id ?: 0)
                        }
                    }
                    DBThreadUtility.getSelf().deleteMultipleMessages(realm, null, syncMessageIds, null)//delete last and all offline

                    //Update thread last message
                    DBThreadUtility.getSelf().updateThreadLastMsgUnreadCountAckCount(realm, threadArrList)

                    //Send Next Message in line
                    sendMessageProcess(realm)
                }
            }
        } catch (e: Exception) {
            common.showExceptionLog(e)
        }
        // Only a positive server message_id updates the local message and starts the next send.
        // Otherwise only a log line is written.
        if ((msgId ?: 0) > 0) {
            // The thread is loaded only for a positive thread id. Its participants are needed for
            // the read statuses below.
            var mThreadModelLocal: ThreadModel? = if (dbOffineMessageSend?.thread_id ?: 0 > 0) {
                DBThreadUtility.getSelf().getThreadModelFromId(realm, dbOffineMessageSend?.thread_id
                        ?: 0)
            } else {
                null
            }
            val mAttachmentModel = AttachmentModel()

            // A list sync that stored the server's copy first deleted this offline row: that copy stands alone.
            if (dbOffineMessageSend?.isValid == true) ModelProvider.get().mRealmModule.runTransaction(if (realm != null) realm else getRealmInstance()) {
                dbOffineMessageSend?.message_id = msgId
                dbOffineMessageSend?.message_status = ThreadUtility.MESSAGE_STATUS.SEND.ordinal
                // The offline id is cleared, and sendMessageProcess never starts a send for a
                // message without one.
                dbOffineMessageSend?.offline_msg_id = null
                // The reply id is overwritten only when the server returned a positive one.
                if ((mSendMessageResponseModel?.reply_message_id ?: 0) > 0) {
                    dbOffineMessageSend?.reply_message_id = mSendMessageResponseModel?.reply_message_id ?: 0
                }
                // add a read status for every active participant except the current user
                if ((dbOffineMessageSend?.read_status?.size ?: 0) <= 0 && (mThreadModelLocal?.participants?.size
                                ?: 0) > 0) {
                    dbOffineMessageSend?.read_status = RealmList()
                    val participants = mThreadModelLocal?.participants
                    participants!!.forEach {
                        if ((it.status == 1) && (it.user_id != (Constants.USER_ID?.toLong() ?: null))) {
                            val readStatus = ReadStatusModel()
                            readStatus.message_id = msgId
                            readStatus.thread_id = it.thread_id
                            readStatus.user_id = it.user_id
                            readStatus.provider_group_id = it.provider_group_id// assign group id
                            readStatus.staff_type_id = it.staff_type_id  //assign staff type id
                            readStatus.read_date = ""
                            readStatus.ack_date = ""
                            readStatus.ack_status = dbOffineMessageSend?.ack_status ?: "0"
                            dbOffineMessageSend?.read_status?.add(readStatus)
                        }
                    }
                }

                // The first local attachment's path and type are kept in a new, unmanaged
                // AttachmentModel before the old attachment rows are deleted from Realm. That
                // model is either re-added as COMPLETED or used as the source file for the
                // server's attachments.
                if ((dbOffineMessageSend?.attachments?.size ?: 0) > 0) {
                    mAttachmentModel.fullPath = (dbOffineMessageSend?.attachments?.get(0) ?: AttachmentModel()).fullPath
                    mAttachmentModel.download_state = Constants.DownloadStateData.COMPLETED.ordinal
                    mAttachmentModel.attachmentTypeId = (dbOffineMessageSend?.attachments?.get(0) ?: AttachmentModel()).attachmentTypeId

                    mAttachmentModel.thread_id = dbOffineMessageSend?.thread_id
                    mAttachmentModel.message_id = dbOffineMessageSend?.message_id
                    //delete offline thread file and other offline file
                    val fromFile = File(mAttachmentModel.fullPath ?: "")
                    dbOffineMessageSend?.attachments?.deleteAllFromRealm()

                    if ((mSendMessageResponseModel?.attachments?.size ?: 0) > 0) {
                        dbOffineMessageSend?.attachments = RealmList()
                        mSendMessageResponseModel?.attachments?.forEach { apiAttachmentModel ->
                            apiAttachmentModel.thread_id = dbOffineMessageSend?.thread_id
                            apiAttachmentModel.message_id = dbOffineMessageSend?.message_id
                            //Usual attachment Type
                            apiAttachmentModel.attachmentTypeId = if (!apiAttachmentModel.attachment.isNullOrEmpty() && !common.isStringEmpty(apiAttachmentModel.attachment)) {
                                //call manually attachmnet Type checker
                                SelectImageUtility.getSelf().getAttachmentTypefromURI(Uri.parse(apiAttachmentModel.attachment), apiAttachmentModel.attachment ?: "").value
                            } else {
                                1
                            }

                            AzLog.logI(TAG, "===apiAttachmentModel=url-attachment==" + apiAttachmentModel.attachment)
                            // With exactly one server attachment and a known local path, the local
                            // file is renamed to this message's attachment path and marked
                            // COMPLETED if it has no state. Otherwise the local file is deleted
                            // and an attachment with no state is marked NOT_COMPLETED.
                            if (!common.isStringEmpty(mAttachmentModel.fullPath) && mSendMessageResponseModel?.attachments?.size == 1) {
                                if (apiAttachmentModel.download_state == null) {
                                    apiAttachmentModel.download_state = Constants.DownloadStateData.COMPLETED.ordinal
                                }
                                // old name changes with message id
                                val destinationFile = File(AppMethods.self?.getMessageAttachmentPath(apiAttachmentModel))
                                if (!common.isStringEmpty(destinationFile.absolutePath)) {
                                    fromFile.renameTo(destinationFile)
                                    apiAttachmentModel.fullPath = destinationFile.absolutePath
                                }
                            } else {
                                common.deleteFiles(fromFile)
                                if (apiAttachmentModel.download_state == null) {
                                    apiAttachmentModel.download_state = Constants.DownloadStateData.NOT_COMPLETED.ordinal
                                }
                            }
                            dbOffineMessageSend?.attachments?.add(apiAttachmentModel)
                        }
                    } else {
                        dbOffineMessageSend?.attachments?.add(mAttachmentModel)
                    }
                }
                // Writes the changed message back through its own Realm.
                dbOffineMessageSend?.realm?.insertOrUpdate(dbOffineMessageSend)
            }

            // When the server returned attachments, this deletes whatever is at the original local
            // path. After a successful rename above, nothing is left there.
            val deleteFile = File(mAttachmentModel.fullPath ?: "")
            if ((mSendMessageResponseModel?.attachments?.size ?: 0) > 0) common.deleteFiles(deleteFile)//delete file on attachment copy to local
            AzLog.logD(TAG, "===saveSendMessage==dbOffineMessageSend==insertOrUpdate=")
            //Send Next Message in line
            sendMessageProcess(realm)
        } else {
            AzLog.logD(TAG, "===sendMessageProcess---Fail not found ==message_id==")
        }

        AzLog.logD(TAG, "===mSendMessageResponseModel===message_id==" + mSendMessageResponseModel?.message_id + "==\n===lastmessage_id=" + mSendMessageResponseModel?.lastmessage_id)
        // Runs whether or not the message was saved. With a logged-in user and a positive
        // lastmessage_id from the server, a thread list sync update starts from that id.
        if (Constants.USER_ID != null && (mSendMessageResponseModel?.lastmessage_id
                        ?: 0) > 0) {
            AppMethods.self.callThreadListSyncUpdate(context, mSendMessageResponseModel?.lastmessage_id
                    ?: 0)
        }
    }

    /**
     * bundleKey is compared without regard to case against three keys: the group list refresh,
     * offline geofence upload (patients only), and the upload of read statuses recorded while
     * offline.
     */
    fun callMessageGroupListAndOtherCommonUse(jobTag: String, bundleKey: String) {
        if (bundleKey.equals(Constants.INTENT_KEY.CALL_MESSAGE_GROUP_LIST, true)) {
            callGroupList()
        } else if (bundleKey.equals(Constants.INTENT_KEY.KEY_SEND_GEOFENCE_LOCATIONS, true)) {
            AzLog.logD(TAG, "=KEY_SEND_GEOFENCE_LOCATIONS=Send Offline Geofance")
            if (Constants.USER_TYPE == Constants.USER.PATIENT) {
                GeoLocationProcess.getSelf().sendGeoFenceOfflineLocationData()
            }
        } else if (bundleKey.equals(Constants.INTENT_KEY.CHANGE_MESSAGE_READ_STATUS, true)) {
            AzLog.logD(TAG, "======Send Offline CHANGE_MESSAGE_READ_STATUS message update===")
            //Send Update Offline Message Read Status
            val listOfflineReadMessages = arrayListOf<MessageModel>()
            // Collects thread last messages with status READ_OFFLINE. The requests go out only
            // when online.
            val listMessages = DBThreadUtility.getSelf().getAllThreadLastMessageByStatus(null, null, ThreadUtility.MESSAGE_STATUS.READ_OFFLINE.ordinal, true)
            if ((listMessages?.size ?: 0) > 0) {
                listOfflineReadMessages.addAll(listMessages!!)
            }//update read status for offline read  msg
            if (listOfflineReadMessages.size > 0 && common.isOnline(false)) {
                listOfflineReadMessages.forEach { mMessageModel ->
                    if ((mMessageModel?.message_id ?: 0) > 0) {
                        AzLog.logD(TAG, "===listMessages===thread_id==" + mMessageModel.thread_id + "===message_id==" + mMessageModel.message_id)
                        val params: MutableMap<String, Any?> = HashMap()
                        params.putAll(mRetrofitUtil.getApiCommonParam(RetrofitUtil.API_COMMON_PARAM.ALL))
                        params["message_id"] = "" + (mMessageModel?.message_id ?: 0)
                        // One request per message with a positive id. The tag ends in
                        // "_messageId_threadId", for example "_55_7", which
                        // parseChangeMessageReadStatus splits back into message 55 and thread 7.
                        AzWorkerRequest.getSelf().apiCallCommon(getClassUniqueId(), Constants.REQUEST_QUEUE_TAG.MESSAGE_CHANGE_READ_STATUS + "_" + mMessageModel?.message_id + "_" + mMessageModel?.thread_id, Constants.URL.messageChangeReadStatus, mRetrofitUtil.getJsonDataFromMap(params))
                    }

                }
            }
        }
    }

    /**
     * Does nothing when offline. The stored context, or the application context when there is
     * none, owns the address book process and also receives its callbacks. The GROUPS tab is
     * refreshed from the patient or the provider tab set, depending on USER_TYPE.
     */
    fun callGroupList() {
        if (common.isOnline(false)) {
            val addressBookProcess = AddressBookProcess.getSelf(context ?: ApplicationClass.appContext)
            addressBookProcess.setListener(context
                    ?: ApplicationClass.appContext)
            if (Constants.USER_TYPE == Constants.USER.PATIENT) {
                addressBookProcess.refreshTabs(getRealmInstance(), false, AddressBookUtility.TAB_PATIENT.GROUPS, null)
            } else { //PROVIDER
                addressBookProcess.refreshTabs(getRealmInstance(), false, AddressBookUtility.TAB_PROVIDER.GROUPS, null)
            }
        }
    }

    /**
     * The progress dialog is dismissed and the global auth key cleared before the response is even
     * inspected. A response that is not a JSONObject only shows the generic message.
     */
    fun parseJsonLogoutResponse(context: Context?, reqTag: String?, response: Any?, isForSwitchUser: Boolean, switchUserId: Long?) {
        try {
            AzLog.logI(TAG, "==parseJsonLogoutResponse==reqTag=$reqTag=switchUserId=$switchUserId")
            common.progressDialogDismiss()
            AppMethods.setAuthkey_global("")
            if (response is JSONObject) {
                ApplicationClass.getSelf()!!.setLastLogoutUserId(Constants.USER_ID?.toLong() ?: 0)
                val message = response.optString("message")
                val status = response.optString("status", "0")
                // This check is case-sensitive, unlike onResponse. An unauthorized-logout tag
                // always logs out, whatever the status.
                if (reqTag != null && reqTag.contains(Constants.REQUEST_QUEUE_TAG.LOGOUT_UNAUTHORIZED , false)) {
                    logoutFromApp(context, reqTag, response, isForSwitchUser, switchUserId, message)
                } else if (status == "0") {
                    // A message containing "email" or "errors" is read as JSON, and the first
                    // element of that array is shown. A message that contains the word but is not
                    // JSON throws, and the catch below logs it.
                    if (message.contains("email", false)) {
                        val emailError = JSONObject(message).optJSONArray("email")
                        if (emailError.length() >= 1) {
                            AppMethods.toastTablet(context, emailError.get(0).toString())
                        }
                    } else if (message.contains("errors", false)) {
                        val emailError = JSONObject(message).optJSONArray("errors")
                        if (emailError.length() >= 1) {
                            AppMethods.toastTablet(context, emailError.get(0).toString())
                        }
                    } else {
                        AppMethods.toastTablet(context, message)
                    }
                } else {
                    // Every other status completes the logout.
                    logoutFromApp(context, reqTag, response, isForSwitchUser, switchUserId, message)
                }
                //Cancel Alarm
                AlarmUtils.getSelf().cancelAllAlarm()
                AlarmUtils.getSelf().cancelAlarmByType(Constants.NOTIFICATION_TYPE.UPCOMING_APPOINTMENT)
            } else {
                AppMethods.toastTablet(context, context?.resources?.getString(R.string.msg_something_wrong_try_again))
            }
        } catch (e: Exception) {
            common.showExceptionLog(e)
        }

    }

    /**
     * Session data goes first: auth key, message notifications, preferences, scheduled jobs and
     * kiosk mode. Then the context is chosen, falling back to the current screen when the caller
     * gave none.
     */
    fun logoutFromApp(mContext: Context?, reqTag: String?, response: Any?, isForSwitchUser: Boolean, switchUserId: Long?, message: String?) {
        try {


            AppMethods.setAuthkey_global("")
            AppMethods.clearMessageNotifications(ApplicationClass.getSelf()!!)
            AppMethods.self.clearPrefAndLogout(true)
            AppMethods.self.cancelJob("")
            ApplicationClass.getSelf()!!.setKioskMode(false)

            var fromContext = mContext
            if (fromContext == null)
                fromContext = ApplicationClass.getSelf()!!.currentClass
            common.stopTimeoutTask()
            // For a user switch, the target user id is stored in the saved sync details so it
            // outlasts the cleared session.
            if (isForSwitchUser) {
                val usersDataSyncDetails = ApplicationClass.getSelf()!!.getUsersDataSyncDetails()
                if (usersDataSyncDetails != null) {
                    switchUserId?.let { usersDataSyncDetails.switchUserId = it }
                    AppPreference.setUserDataSyncDetails(if (fromContext != null) fromContext else ApplicationClass.getSelf()!!, usersDataSyncDetails)
                }
            }
            // Open overlay call or message windows are closed only when OverlayService has been
            // set up.
            if (OverlayService.isInit()) {
                val instance = OverlayService.getSelf()
                if (instance.isCallWindowShowing) instance.closeCallWindow()
                if (instance.isMessageWindowShowing) instance.closeMessageWindow()
            }
            // The server message is shown only from an Activity context.
            if (fromContext is Activity) {
                if (!common.isStringEmpty(message)) {
                    AppMethods.toastTablet(fromContext, message)
                }
            }
            ApplicationClass.getSelf()!!.clearCache()
            // Navigation is skipped while LoginActivity is showing. Otherwise it happens unless
            // the logout is unauthorized and the app is in the background. For example, an
            // unauthorized logout in the foreground opens LoginActivity, but in the background it
            // does not.
            if ((ApplicationClass.getSelf()!!.currentClass is LoginActivity)) {
                AzLog.logI(TAG, "User already in LoginActivity screen")
            } else if (!(reqTag != null && reqTag.contains(Constants.REQUEST_QUEUE_TAG.LOGOUT_UNAUTHORIZED, false))
                    || !BackgroundManager.getSelf().isInBackground) {
                val intent = Intent(fromContext ?: ApplicationClass.getSelf()!!, LoginActivity::class.java)
                intent.clearActivityStack()
                intent.putExtra(Constants.INTENT_KEY.LOGIN, "")
                if (fromContext != null) {
                    // Starting from the given context, and finishing it when it is an Activity,
                    // removes the old screen. Without a context, the application starts the login
                    // screen.
                    fromContext.startActivity(intent)
                    if (fromContext is Activity) fromContext.finish()
                } else {
                    ApplicationClass.getSelf()!!.startActivity(intent)
                }
            }
        } catch (e: Exception) {
            common.showExceptionLog(e)
        }
    }

    /**
     * Saves the thread id of the created conversation into its call log and syncs the thread.
     * @param reqTag
     * @param gsonData
     */
    private fun parseJsonCreateConversion(reqTag: String?, gsonData: GsonThreadObjectData): Int {
        // The value is the number of threads in the response. It is 0 when there are none or when
        // parsing fails.
        var mConversationList = 0
        try {
            AzLog.logI(TAG, "==parseJsonCreateConversion==reqTag==$reqTag")
            // call log id is the part of the tag before "|"
            var callLogId: Long = if (reqTag != null && reqTag.contains("|", false)) {
                val logId = reqTag.split("|")[0]
                if (common.isNumber(logId)) {
                    logId.toLong()
                } else 0
            } else
                0

            if (gsonData.data == null) {
                return mConversationList
            }

            if (gsonData.data?.threadConversationDataList.isNullOrEmpty()) {
                return mConversationList
            }
            mConversationList = gsonData.data?.threadConversationDataList?.size ?: 0
            // Only the first thread's id is used. With no stored call log for that id, a new
            // CallingLogClass is saved with the thread id.
            val threadId = gsonData.data?.threadConversationDataList?.get(0)?.thread_id ?: 0
            var callingLogClass = VideoCallProcess.getSelf().getCallLogFromId(null, callLogId) ?: CallingLogClass()
            callingLogClass.threadId = threadId
            VideoCallProcess.getSelf().saveCallLogClass(null, callingLogClass)
            // The same tag and data then go through the normal thread sync parse. reqTag is
            // non-null here because onResponse drops null tags.
            DBThreadUtility.getSelf().parseSyncThreadProcess(reqTag!!, gsonData, true, false, null)
        } catch (e: Exception) {
            common.showExceptionLog(e)
        }
        return mConversationList
    }

    /**
     * Updates the (READ_OFFLINE) read status of the last read message in realm after the server accepted it.
     *
     * @param reqTag
     * @param gsonChangeReadStatus
     */
    private fun parseChangeMessageReadStatus(reqTag: String?, gsonChangeReadStatus: GsonChangeReadStatus) {
        try {
            AzLog.logI(TAG, "==parseChangeMessageReadStatus==--reqTag--$reqTag")
            // Nothing changes unless the server returned status 1 and a non-empty read_date.
            if (gsonChangeReadStatus.status == 1) {
                if (!gsonChangeReadStatus.data?.read_date.isNullOrEmpty() && gsonChangeReadStatus.data?.read_date!!.isNotEmpty()) {
                    val readDate = gsonChangeReadStatus.data?.read_date
                    // The two ids are taken from the last two "_"-separated segments of the tag.
                    // Trailing empty segments are dropped first. The second-to-last segment is
                    // read as the message id and the last as the thread id. A non-numeric segment
                    // throws and is caught below, so the read status is left unchanged.
                    val threadId = reqTag!!.split(Regex("_")).dropLastWhile { it.isEmpty() }.toTypedArray()[reqTag.split(Regex("_")).dropLastWhile { it.isEmpty() }.toTypedArray().size - 1].toLong()
                    val messageId = reqTag.split(Regex("_")).dropLastWhile { it.isEmpty() }.toTypedArray()[reqTag.split(Regex("_")).dropLastWhile { it.isEmpty() }.toTypedArray().size - 2].toLong()

                    if (!common.isStringEmpty(readDate)) {
                        // Moves the message from READ_OFFLINE to READ with the server's read date,
                        // using the ids taken from the tag.
                        val lastUpdatedMessage = DBThreadUtility.getSelf().updateOfflineThreadMessageReadStatus(messageId, threadId, ThreadUtility.MESSAGE_STATUS.READ_OFFLINE.ordinal, ThreadUtility.MESSAGE_STATUS.READ.ordinal, true, readDate)
                        AzLog.logI(TAG, "==Update messages ...last msg id=" + lastUpdatedMessage?.message_id)
                    } else {
                        AzLog.logI(TAG, "==read_date--Empty==")
                    }
                }
            }
        } catch (e: Exception) {
            common.showExceptionLog(e)
        }

    }

    /**
     * Fallback Realm for every method here whose caller passed a null realm.
     */
    fun getRealmInstance(): Realm {
        return RealmManager.getSelf().realmInstance
    }

    /**
     * Runs the app-removed cleanup: network-side steps in the background, screen and notification
     * steps on the main thread.
     */
    private inner class BgAppRemoveTask(private var tag: String) : AsyncTask<String, Void, String>() {

        /**
         * Stops the timeout service and sets the XMPP presence to unavailable off the main thread.
         * A task cancelled before it starts returns null. AsyncTask then calls onCancelled instead
         * of onPostExecute, so that null does not reach onPostExecute.
         */
        override fun doInBackground(vararg strings: String): String? {
            if (isCancelled) {
                return null
            }
            TimeoutService.getSelf()?.stop()
            SmackConnection.getSelf()?.setPresence(false)
            return tag
        }

        override fun onPostExecute(s: String) {
            super.onPostExecute(s)
            // Nothing runs if the task was cancelled or no context was ever set.
            if (!isCancelled && context != null) {
                try {

                    appRemovedFromTask()

                    //clear call windows and all notification
                    AppPreference.setCallingInAppView(ApplicationClass.getSelf()!!, false)
                    VideoCallProcess.getSelf().setUserStatusOnCallerReject(null)
                    // The notification cleared is the one for the running call's log id: taken
                    // from TokBoxVideoCallActivity when it is the current screen, otherwise from
                    // runningCallInfo. A log id of 0 or less clears nothing.
                    if (ApplicationClass.getSelf()!!.currentClass is TokBoxVideoCallActivity) {
                        val tokBoxCallActivity = ApplicationClass.getSelf()!!.currentClass as TokBoxVideoCallActivity
                        if (tokBoxCallActivity.getCallLogId() > 0) {
                            AppMethods.clearNotifications(context!!, tokBoxCallActivity.getCallLogId().toInt())
                        }
                    } else {
                        val callInfo = ApplicationClass.getSelf()!!.runningCallInfo
                        if ((callInfo?.callLogId ?: 0) > 0) {
                            AppMethods.clearNotifications(context!!, callInfo?.callLogId!!.toInt())
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }
        }
    }

    /**
     * The default class code for requests and the key this instance registers its network callback
     * under.
     */
    fun getClassUniqueId(): Int {
        return Constants.CLASS_UNIQUE_ID.JSDDataSyncServiceUtils
    }

    companion object {
        private var context: Context? = null
        private var mSelf: JSDDataSyncServiceUtils? = null

        /**
         * Every call replaces the shared context with the caller's, even when the instance already
         * exists. Later toasts and address book refreshes use that latest context.
         */
        fun getSelf(mContext: Context): JSDDataSyncServiceUtils {
            context = mContext
            if (mSelf == null) {
                mSelf = JSDDataSyncServiceUtils(mContext)
            }
            return mSelf!!
        }
    }
}
