/*
 * Receives Firebase Cloud Messaging pushes and turns them into app actions. Each message is posted
 * back to the main thread, where messageReceived acts only outside kiosk mode. When the app is in
 * the background or XMPP is down, it pulls a JSON payload out of the message and hands it to
 * parseFCMPush; otherwise it only refreshes XMPP presence. parseFCMPush records the payload,
 * restarts or refreshes XMPP, applies login-status rules, then dispatches on event_type to
 * PushUtility, ConnectionUtils, NotificationUtils or AppMethods. The companion appUpdate
 * separately stores upgrade settings from a payload string and may start the update flow.
 */
package com.pririnia.firebasemessaging

import com.pririnia.ApplicationClass
import com.pririnia.R
import com.pririnia.main.home.NavigationUtils.APP_MENU
import com.pririnia.main.notification.NotificationUtils
import com.pririnia.main.other.BackgroundManager
import com.pririnia.main.passcode.PassCodeActivity
import com.pririnia.main.splash.SplashActivity
import com.pririnia.main.sync.AppUpdateSyncActivity
import com.pririnia.main.sync.DataSyncActivity
import com.pririnia.main.thread.DBThreadUtility
import com.pririnia.main.videochat.VideoCallIntentService
import com.pririnia.utils.AppMethods
import com.pririnia.utils.AppPreference
import com.pririnia.utils.AppPreference.PREF_KEY
import com.pririnia.utils.AzLog
import com.pririnia.utils.Common
import com.pririnia.utils.Constants
import com.pririnia.utils.Constants.LOGIN_STATUS
import com.pririnia.utils.Constants.NOTIFICATION_MESSAGE_TYPE
import com.pririnia.utils.Constants.NOTIFICATION_TYPE
import com.pririnia.utils.Constants.REQUEST_QUEUE_TAG
import com.pririnia.xmpputils.ConnectionUtils
import com.pririnia.xmpputils.PushUtility
import com.pririnia.xmpputils.SmackConnection
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import java.text.DateFormat
import java.util.Date
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.onComplete
import org.jivesoftware.smack.packet.Presence
import org.json.JSONException
import org.json.JSONObject

class PririniaFirebaseMessagingService : FirebaseMessagingService() {

    /**
     * Set by messageReceived just before each parseFCMPush call: true for the mycustomkey and
     * plain data shapes, false for the aps shape. parseFCMPush reads it to decide whether ids such
     * as message_id and receiver_id are taken from the nested data object or from the payload top
     * level, so it must be set before every parse.
     */
    private var isMyCustomeKey = false
    private var TAG = PririniaFirebaseMessagingService::class.simpleName
    var common: Common = Common.getSelf()

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)
        AzLog.logI(TAG, "--onMessageReceived--")
        // Anko runs the outer block on a background executor, but onComplete posts messageReceived
        // back to the main thread. All parsing and dispatch below therefore run on the UI thread,
        // one message after another.
        doAsync {
            onComplete {
                messageReceived(remoteMessage)
            }
        }
    }

    fun messageReceived(remoteMessage: RemoteMessage?) {
        AzLog.logI(TAG, "--messageReceived--")
        try {
            AzLog.logI(TAG, "onMessageReceived")

            if (!ApplicationClass.getSelf()!!.isKioskMode) {
                if (remoteMessage != null) {
                    val isBackground = BackgroundManager.getSelf().isInBackground
                    // A null isConnected result, meaning there is no SmackConnection, counts as
                    // disconnected because of the != true test.
                    if (isBackground || SmackConnection.getSelf()?.isConnected() != true) {

                        var JSONbody: JSONObject = JSONObject()

                        // Fallback for notification-only messages: the body is parsed as JSON when
                        // it contains the text data anywhere. A body that is not valid JSON throws
                        // JSONException, which the outer catch logs.
                        if (remoteMessage.getData().isEmpty() && remoteMessage.notification?.body?.contains("data") == true) {
                            JSONbody = JSONObject(remoteMessage.notification!!.body)
                        }

                        // A non-empty data map replaces whatever the notification body produced,
                        // so data wins when both are present. Map values stay strings, so nested
                        // objects arrive as JSON text and are re-parsed below.
                        if (remoteMessage.getData() is Map<*, *> && remoteMessage.getData().isNotEmpty()) {
                            val data: Map<String, String> = remoteMessage.getData() as Map<String, String>
                            JSONbody = JSONObject(data)
                        }
                        AzLog.logI(TAG, "jsonbody-->" + JSONbody)

                        // Three payload shapes are tried in order: a mycustomkey string, an aps
                        // object, then a data field. The contains checks scan the whole serialized
                        // body, so the text data in any key or value satisfies them. If no shape
                        // matches, nothing is parsed and isMyCustomeKey keeps its previous value.
                        if (JSONbody.has("mycustomkey") && JSONbody.toString().contains("data")) {
                            isMyCustomeKey = true
                            val customKeyString = JSONbody.optString("mycustomkey")
                            try {
                                if (common!!.isValidJSONString(customKeyString)) {
                                    parseFCMPush(JSONObject(customKeyString))
                                }
                            } catch (e: JSONException) {
                                common!!.showExceptionLog(e)
                            }

                        } else if (JSONbody.has("aps")) {
                            isMyCustomeKey = false
                            val apsString = JSONbody.optString("aps")
                            try {
                                val apsObj = JSONObject(apsString)
                                val fromjid = JSONbody.optString("from_jid")
                                // The alert text is read as the sender JID, one separator
                                // character, then JSON. For a from_jid of user@host (9 characters)
                                // the payload starts at index 10. An alert shorter than that
                                // throws StringIndexOutOfBoundsException, which is not a
                                // JSONException and so falls to the outer catch.
                                val alertString = apsObj.optString("alert")
                                // Skip the sender JID prefix and its separator
                                val alertPayload = alertString.substring(fromjid!!.length + 1)
                                if (common!!.isValidJSONString(alertPayload)) {
                                    parseFCMPush(JSONObject(alertPayload))
                                }
                            } catch (e: JSONException) {
                                common?.showExceptionLog(e)
                            }

                        } else if (JSONbody != null && JSONbody.toString().contains("data")) {
                            isMyCustomeKey = true
                            val MycustomString = JSONbody.optString("data")
                            try {
                                if (common!!.isValidJSONString(MycustomString)) {
                                    parseFCMPush(JSONObject(MycustomString))
                                }
                            } catch (e: JSONException) {
                                common?.showExceptionLog(e)
                            }

                        }

                    } else {
                        AzLog.logI(TAG, "==onMessageReceived==call==checkPresence==")
                        // In the foreground with a live connection the push content is not parsed;
                        // only presence is checked. An available presence stanza is sent only when
                        // stream management is enabled, and send failures are logged and
                        // swallowed.
                        SmackConnection.getSelf()?.checkPresence()

                        val presence = Presence(Presence.Type.available)
                        try {
                            if (SmackConnection.getSelf()?.xmpptcpConnection?.isSmEnabled == true) {
                                SmackConnection.getSelf()?.xmpptcpConnection?.sendStanza(presence)
                            }
                        } catch (e: Exception) {
                            AzLog.logD(TAG, "messageReceived - FCM -SmackConnection- Exception")
                            common?.showExceptionLog(e)
                        }

                    }
                }
            }
        } catch (e: Exception) {
            common?.showExceptionLog(e)
        }
    }

    override fun onCreate() {
        super.onCreate()
        AzLog.logI(TAG, "Service Created")
    }

    override fun onDestroy() {
        super.onDestroy()
        AzLog.logI(TAG, "Service Destroyed...")
    }

    private fun parseFCMPush(fcmData: JSONObject?) {

        // Pushes arriving while a sync or app-update screen is in front are dropped before
        // anything is recorded or reconnected. The same happens before dataSyncDetails is loaded.
        if (ApplicationClass.getSelf()!!.getCurrentClass() is DataSyncActivity ||
                ApplicationClass.getSelf()!!.getCurrentClass() is AppUpdateSyncActivity) {
            return
        }

        val dataSyncDetails = ApplicationClass.getSelf()?.dataSyncDetails ?: return

        val loginStatus = AppPreference.getUserStatus(ApplicationClass.getSelf())
        val eventType = fcmData?.optString("event_type")
        // Uses the nested data object when present, else the whole payload, so dataObject is null
        // only when fcmData is null.
        val dataObject = fcmData?.optJSONObject("data") ?: (fcmData ?: null)

        // Every push with a non-empty event_type is recorded with the local date-time string, the
        // raw payload and the source tag FCM, whichever branch handles it later.
        if (!common!!.isStringEmpty(eventType)) {
            val currentDateTimeString = DateFormat.getDateTimeInstance().format(Date())
            PushUtility.getSelf()!!.setPushPayload(eventType,
                    currentDateTimeString,
                    fcmData?.toString(),
                    "FCM")
        }

        // Runs for every event that gets this far, including events whose branches below do
        // nothing further.
        reInitXMPP()

        // Call pushes skip the login-status check. For other events, a TIMEOUT user gets the
        // logout-style push and processing continues, while an OFFLINE user gets it and processing
        // stops here.
        if (eventType != NOTIFICATION_MESSAGE_TYPE.CALL_RESPONSE &&
                eventType != NOTIFICATION_MESSAGE_TYPE.CALL_REQUEST) {

            if (loginStatus == LOGIN_STATUS.TIMEOUT || loginStatus == LOGIN_STATUS.OFFLINE) {
                val senderName = fcmData?.optString("sender_name")
                PushUtility.getSelf()?.displayPushForLogout(fcmData, eventType, senderName)
                if (loginStatus === LOGIN_STATUS.OFFLINE) {
                    return
                }
            }
        }
        // optLong returns 0 for a missing message_id, so messageId stays null only when its source
        // object is null, and 0 is then passed to isPushInserted. The message is queued and the
        // queue run only when isPushInserted returns true for that id under MESSAGE_RECEIVE_PUSH.
        if (eventType == NOTIFICATION_MESSAGE_TYPE.THREAD_MESSAGE) {
            var messageId: Long? = null
            if (isMyCustomeKey) {
                if (dataObject != null) {
                    messageId = dataObject.optLong("message_id")
                }
            } else {
                if (fcmData != null) {
                    messageId = fcmData.optLong("message_id")
                }
            }
            val connectionUtils = ConnectionUtils.getSelf(ApplicationClass.getSelf())

            if (connectionUtils.isPushInserted(if (messageId != null) messageId else 0, PREF_KEY.MESSAGE_RECEIVE_PUSH)) {
                if (fcmData != null) {
                    val msgPush = connectionUtils.HandleMessagePush(ApplicationClass.getSelf(), null, fcmData, eventType)
                    connectionUtils.addMessagePushToQueue(msgPush)
                    connectionUtils.executeMessagePushTaskFromQueue()
                    return
                }
            }
        } else if (eventType == NOTIFICATION_MESSAGE_TYPE.MESSAGE_READ) {
            PushUtility.getSelf()?.onReadStatusPushReceive(ApplicationClass.getSelf()?.getCurrentClass(), fcmData, eventType)
            return
        } else if (eventType == NOTIFICATION_MESSAGE_TYPE.MESSAGE_DELETE) {
            // The delete is applied only when receiver_id equals the last logged-in user id. The
            // id comes from the nested data object for the custom-key shapes and from the top
            // level for aps.
            val receiverId: Long? = if (isMyCustomeKey) dataObject?.optLong("receiver_id") else fcmData?.optLong("receiver_id")
            val userId = ApplicationClass.getSelf()?.getLastLoginUserId()
            if (receiverId == null || receiverId != userId) return
            PushUtility.getSelf()?.onDeleteMessagePushReceive(ApplicationClass.getSelf()?.getCurrentClass(), fcmData, eventType)
            return
        } else if (eventType == NOTIFICATION_MESSAGE_TYPE.APPOINTMENT_EDIT ||
                eventType == NOTIFICATION_MESSAGE_TYPE.APPOINTMENT_CREATE) {
            // receiver_id, kept in messageId, is read from the shape-specific source first, then
            // from the top level, then from the nested object while it is still below 1. Example:
            // an aps payload carrying receiver_id only inside data gives 0 from fcmData twice,
            // then the nested value.
            var messageId: Long = 0
            if (isMyCustomeKey) {
                messageId = dataObject?.optLong("receiver_id") ?: 0
            } else {
                messageId = fcmData?.optLong("receiver_id") ?: 0
            }
            if (messageId < 1) {
                messageId = fcmData?.optLong("receiver_id") ?: 0
            }
            if (messageId < 1) {
                messageId = dataObject?.optLong("receiver_id") ?: 0
            }

            if (dataSyncDetails!!.isApptAlertEnable && dataSyncDetails.isUnreadApptAlertEnable) {
                // The interval is in minutes and is converted to seconds for the job; an interval
                // of 5 gives 300000 ms, then 300 s. The reminder job is scheduled for any
                // appointment push when both alert flags are on, even when the receiver check
                // below fails.
                val timeInMillis = (dataSyncDetails.unreadApptInterval * 60 * 1000).toLong()
                val timeInSecond = java.util.concurrent.TimeUnit.MILLISECONDS.toSeconds(timeInMillis).toInt()
                AppMethods.getSelf().scheduleNotificationJob(timeInSecond, NOTIFICATION_TYPE.APPOINTMENT.notificationTag)
            }

            if (dataObject != null && fcmData != null && dataSyncDetails.isApptAlertEnable) {
                val userId = ApplicationClass.getSelf()?.getLastLoginUserId()
                if (userId == messageId) {
                    PushUtility.getSelf()?.onApptPush(ApplicationClass.getSelf(), eventType, fcmData, dataObject.toString())
                }
            }
        } else if (eventType == NOTIFICATION_MESSAGE_TYPE.CALL_REQUEST) {
            if (dataSyncDetails.isCallAlertEnable) {
                if (dataObject == null) return
                try {
                    // Here the receiver id is always read from dataObject, which is the nested
                    // data or the whole payload, not chosen by shape. It must equal the last
                    // logged-in user id before the call request is shown.
                    val jsonData = JSONObject(dataObject?.toString())
                    val receiverUserId = jsonData.optLong("receiver_id")
                    val userId = ApplicationClass.getSelf()?.getLastLoginUserId()
                    if (receiverUserId == null || fcmData == null ||
                            receiverUserId != userId) return
                    PushUtility.getSelf()?.onCallRequest(ApplicationClass.getSelf(), ApplicationClass.getSelf()?.getCurrentClass(), eventType, fcmData, dataObject.toString())
                } catch (e: JSONException) {
                    common!!.showExceptionLog(e)
                }
            }

        } else if (eventType == NOTIFICATION_MESSAGE_TYPE.CALL_RESPONSE) {
            if (dataSyncDetails.isCallAlertEnable) {
                // Call responses are forwarded with no receiver check; only the call alert setting
                // gates them.
                PushUtility.getSelf()?.onCallResponse(ApplicationClass.getSelf(), ApplicationClass.getSelf()?.getCurrentClass(), eventType, fcmData, dataObject?.toString())
            }
        } else if (eventType == NOTIFICATION_MESSAGE_TYPE.APPT_CLAIM) {
            // The appointment tab indicator is set before the claim is handled, for every claim
            // push.
            PushUtility.getSelf()?.settabNtfIndicator(APP_MENU.APPOINTMENT)
            PushUtility.getSelf()?.onApptClaim(ApplicationClass.getSelf(), ApplicationClass.getSelf()?.getCurrentClass(), eventType, fcmData, dataObject?.toString())
        } else if (eventType == NOTIFICATION_MESSAGE_TYPE.VACCINE) {
            PushUtility.getSelf()?.onVaccinePush(ApplicationClass.getSelf(), ApplicationClass.getSelf()?.getCurrentClass(), eventType, fcmData, dataObject?.toString())
        } else if (eventType == NOTIFICATION_MESSAGE_TYPE.SHARE_VACCINE) {
            // For this event, receiver_id is always read from the top level, whatever the payload
            // shape.
            val receiverId: Long? = fcmData?.optLong("receiver_id")
            val userId = ApplicationClass.getSelf()?.getLastLoginUserId()
            if (receiverId == null || receiverId != userId || dataObject == null) return
            PushUtility.getSelf()?.onVaccineSharePush(ApplicationClass.getSelf(), ApplicationClass.getSelf()?.getCurrentClass(), eventType, fcmData, dataObject.toString())
        } else if (eventType == NOTIFICATION_MESSAGE_TYPE.MESSAGE_WIDGET) {
        } else if (eventType == NOTIFICATION_MESSAGE_TYPE.THREAD_DELETE) {
            //region Thread Tracker
            PushUtility.getSelf()?.onThreadDelete(null)
            //endregion
        } else if (eventType == NOTIFICATION_MESSAGE_TYPE.THREAD_START ||
                eventType == NOTIFICATION_MESSAGE_TYPE.THREAD_STOP) {

        } else if (eventType == NOTIFICATION_MESSAGE_TYPE.THREAD_MUTING) {
            //region Thread Tracker
            if (fcmData == null) {
                return
            }
            // dataObject falls back to fcmData, so after the null check above it is non-null and
            // the empty-string fallback is not reached.
            PushUtility.getSelf()?.onThreadMuteUnmute(ApplicationClass.getSelf()?.getCurrentClass(), eventType, fcmData, dataObject?.toString() ?: "")
            //endregion
        } else if (eventType == NOTIFICATION_MESSAGE_TYPE.THREAD_STATUS_CHANGE) {
            // Status changes start a thread sync tagged THREAD_PUSH; the payload itself is not
            // passed on.
            DBThreadUtility.getSelf()?.callThreadSync(ApplicationClass.getSelf(), REQUEST_QUEUE_TAG.THREAD_PUSH)
        } else if (eventType == NOTIFICATION_MESSAGE_TYPE.THREAD_NAME_CHANGE ||
                eventType == NOTIFICATION_MESSAGE_TYPE.PDF_CENTER) {
        } else if (eventType == NOTIFICATION_MESSAGE_TYPE.SEND_GEO_LOCATION) {

            PushUtility.getSelf()?.onGeoLocationPush(ApplicationClass.getSelf(), ApplicationClass.getSelf()?.getCurrentClass(), eventType, fcmData, dataObject!!.toString())

        } else if (eventType == NOTIFICATION_MESSAGE_TYPE.APPT_REMINDER) {
            // Reminders need both appt_id and content. In the background a system notification is
            // posted directly; in the foreground the in-app notification service gets the whole
            // payload and the localized reminder title, with -1 as its last argument.
            if (dataObject != null && dataObject.has("appt_id") && dataObject.has("content")) {
                val isBackground = BackgroundManager.getSelf().isInBackground
                if (isBackground) {
                    AppMethods.sendAPPTNotification(ApplicationClass.getSelf(), dataObject.optLong("appt_id"), dataObject.optString("content"))
                } else {
                    NotificationUtils.self.startApptNotificationMessageService(dataObject.optLong("appt_id"), fcmData.toString(), ApplicationClass.getSelf()?.getLocaleUpdatedContext()?.getString(R.string.appt_reminder).toString(), -1)
                }
            }
        } else if (eventType == NOTIFICATION_MESSAGE_TYPE.OOM_ACTION) {
            // OOM_ACTION pushes stop here, after the shared recording and reconnect steps above.
            return
        } else if (eventType == NOTIFICATION_MESSAGE_TYPE.SLEEP_REPORT) {
            //region Sleep Report
            if (dataObject != null && dataObject.has("session_id") && dataObject.has("message")) {
                // Same background/foreground split as appointment reminders, keyed on session_id
                // and message; the foreground path passes only the nested data as its payload.
                val isBackground = BackgroundManager.getSelf().isInBackground
                if (isBackground) {
                    AppMethods.sendSleepReportNotification(ApplicationClass.getSelf(), dataObject.optString("session_id"), dataObject.optString("message"))
                } else {
                    NotificationUtils.self.startNormalNotificationMessageService(ApplicationClass.getSelf()!!.getString(R.string.title_pririnia_sleep_care), dataObject.optString("message"), dataObject.toString(), -1)
                }
            }
            //endregion
        } else if (eventType == NOTIFICATION_MESSAGE_TYPE.PDF_DELETE) {
            // Same receiver rule as MESSAGE_DELETE: the source of receiver_id follows the payload
            // shape, and it must match the last logged-in user.
            val receiverId: Long? = if (isMyCustomeKey) dataObject?.optLong("receiver_id") else fcmData?.optLong("receiver_id")
            val userId = ApplicationClass.getSelf()?.getLastLoginUserId()
            if (receiverId == null || receiverId != userId) return
            PushUtility.getSelf()?.onDeletePDFPushReceive(ApplicationClass.getSelf()?.getCurrentClass(), fcmData, eventType)
        } else if (eventType == NOTIFICATION_MESSAGE_TYPE.CLEARANCE) {
            var receiverId: Long? = null
            if (isMyCustomeKey) {
                receiverId = dataObject?.optLong("receiver_id")
            } else {
                receiverId = fcmData?.optLong("receiver_id")
            }
            // A missing user id becomes 0, and receiver ids of 0 or below are rejected, so an
            // absent receiver_id never matches.
            val userId: Long = ApplicationClass.getSelf()?.getLastLoginUserId() ?: 0
            if ((receiverId ?: 0) <= 0 || receiverId != userId || dataObject == null)
                return
            if (!dataObject.has("content") &&
                    !fcmData!!.has("content"))
                return
            // The message text falls back from nested content to top-level content to a localized
            // default. optString returns an empty string for a missing key, which isStringEmpty
            // catches.
            var message = dataObject.optString("content")
            if (common!!.isStringEmpty(message)) {
                message = fcmData?.optString("content")
            }
            if (common!!.isStringEmpty(message)) {
                message = ApplicationClass.getSelf()?.getString(R.string.lbl_simple_health_pass_updated)
            }
            val isBackground = BackgroundManager.getSelf().isInBackground
            if (isBackground) {
                // The payload passed on follows the shape: nested data for the custom-key shapes,
                // top level for aps.
                AppMethods.sendNormalNotification(ApplicationClass.getSelf(), if (isMyCustomeKey) dataObject else fcmData, message!!, VideoCallIntentService.ACTION_VIEW_HOME)
            } else {
                NotificationUtils.self.startNormalNotificationMessageService(message ?: "", "", if (isMyCustomeKey) dataObject.toString() else fcmData.toString(), -1)
            }

        }
    }

    /**
     * In the foreground, refreshes presence on a live XMPP connection or starts a new connection
     * through Common; in the background it does nothing.
     */
    private fun reInitXMPP() {
        val isBackground = BackgroundManager.getSelf().isInBackground
        if (!isBackground) {
            if (SmackConnection.getSelf()?.isConnected() == true) {
                SmackConnection.getSelf()?.setPresence(true)
            } else {
                common?.smackConnectionStart()
            }
        }
    }

    /**
     * Stores the refreshed FCM token in the preferences.
     */
    override fun onNewToken(refreshToken: String) {
        super.onNewToken(refreshToken)
        AppPreference.setFcmTokenPreference(this, refreshToken)
    }

    //region Upgrade Type fetch from firebase push

    enum class UPGRADE_TYPE {OPTIONAL, FORCED, SUPER_FORCED}

    /**
     * Stored by ordinal in preferences, so NONE must stay first with value 0. appUpdate writes
     * NONE for non-optional upgrades, which clears any earlier choice.
     */
    enum class UPGRADE_TYPE_OPTIONAL {
        NONE, SETTING_OK, LATTER
    }

    //endregion

    companion object {

        /**
         * Parses an update payload string, stores the version name and code, upgrade type, target
         * user and force flag, then asks the current screen to run the update flow. Null data
         * returns at once; parse and number errors are logged through Common and stop the update.
         */
        fun appUpdate(data: String?) {
            var bundle: JSONObject? = null
            var upgradeType: Int
            val common = Common.getSelf()

            try {
                if (data == null)
                    return

                bundle = JSONObject(data)
                val currentVersionName = bundle.optString("app_version_name")
                val currentVersionCode = bundle.optInt("app_version_code")
                // and_upgrade_status is compared with UPGRADE_TYPE ordinals: 0 optional, 1 forced,
                // 2 super forced. A missing key falls back to the application default.
                upgradeType = bundle.optInt("and_upgrade_status", ApplicationClass.getSelf()!!.getDefaultUpgradeType())

                val force = bundle.optInt("and_force_ver", 0)
                var id = "0"
                if (Constants.USER_ID != null) {
                    id = Constants.USER_ID.toString()
                }
                // user_id defaults to Constants.USER_ID, or to 0 when that is null. A USER_ID
                // whose text is not a number throws NumberFormatException, which the catch below
                // logs.
                val user_id = bundle.optLong("user_id", java.lang.Long.valueOf(id))

                common!!.getOLDVersionCode()

                AppPreference.setUpdatePreference(ApplicationClass.getSelf(),
                        currentVersionCode,
                        true,
                        currentVersionName,
                        upgradeType,
                        user_id,
                        force)

                if (upgradeType != UPGRADE_TYPE.OPTIONAL.ordinal) {
                    // Not give LATTER option for super forced and forced push upgrade
                    AppPreference.setUpdatePreferenceFromSettingLatter(ApplicationClass.getSelf(),
                            UPGRADE_TYPE_OPTIONAL.NONE.ordinal)
                }
                val currentActivity = ApplicationClass.getSelf()?.getCurrentClass()
                // No update flow is started while there is no current activity or the splash or
                // passcode screen is showing. The preferences written above still hold the update.
                if (currentActivity == null || currentActivity is SplashActivity || currentActivity is PassCodeActivity) {
                    return
                } else if (currentActivity is PassCodeActivity) {
                }

                AppMethods.getSelf().versionUpdate(currentActivity)
            } catch (exc: Exception) {
                common!!.showExceptionLog(exc)
            }

        }
    }
}
