/*
 * Turns incoming push payloads into app-side effects: system notifications, in-app overlays, local
 * Realm and preference updates, call-state changes and broadcasts to the current activity. One
 * PushUtility instance is reached through the companion's self. Many handlers return early when
 * Constants.USER_ID is null, parse the JSON payload, update stored data through the process and
 * utility singletons, and finish with ConnectionUtils.callBroadcastOnCurrentActivity when
 * SmackConnection.self exists. BackgroundManager's isInBackground decides between a system
 * notification, built here or by AppMethods, and an overlay started through NotificationUtils.
 * Message-delete, read-status and PDF-delete pushes become AsyncTasks held in three companion
 * queues. Each queue runs one task at a time and advances from that task's onPostExecute.
 */
package com.pririnia.xmpputils

import android.app.Activity
import android.app.AlarmManager
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.AudioAttributes
import android.net.Uri
import android.os.AsyncTask
import android.os.Build
import android.os.Handler
import android.os.Looper

import androidx.core.app.NotificationCompat
import androidx.core.app.RemoteInput

import com.pririnia.ApplicationClass
import com.pririnia.R
import com.pririnia.extensions.clearActivityStack
import com.pririnia.main.addressbook.AddressBookProcess
import com.pririnia.main.appointment.AppointmentProcess
import com.pririnia.main.appointment.ApptDataUtility
import com.pririnia.main.base.BaseActivity
import com.pririnia.main.home.MainActivity
import com.pririnia.main.home.NavigationUtils
import com.pririnia.main.interfaces.appt.OnClaimAppointmentListener
import com.pririnia.main.login.LoginActivity
import com.pririnia.main.notification.AppNotificationBuilder
import com.pririnia.main.notification.NotificationReplyActivity
import com.pririnia.main.notification.NotificationUtils
import com.pririnia.main.notification.service.OverlayService
import com.pririnia.main.other.BackgroundManager
import com.pririnia.main.passcode.PassCodeActivity
import com.pririnia.main.pdfcenter.PdfCenterData
import com.pririnia.main.pdfcenter.PdfCenterProcess
import com.pririnia.main.thread.DBThreadUtility
import com.pririnia.main.thread.ThreadUtility
import com.pririnia.main.thread.threadmodel.ThreadModel
import com.pririnia.main.user.UserModel
import com.pririnia.main.vaxigo.VaxigoDoseListActivity
import com.pririnia.main.videochat.CallLogActivity
import com.pririnia.main.videochat.CallNotificationParamModel
import com.pririnia.main.videochat.CallingLogClass
import com.pririnia.main.videochat.CallingUtils
import com.pririnia.main.videochat.ReceiverUserData
import com.pririnia.main.videochat.VideoCallIntentService
import com.pririnia.main.videochat.VideoCallProcess
import com.pririnia.main.videochat.chat.CallingConvActivity
import com.pririnia.main.videochat.tokbox.OpenTokConfig
import com.pririnia.main.videochat.tokbox.TokBoxVideoCallActivity
import com.pririnia.main.videochat.tokbox.TokboxRemoteCamerasUtility
import com.pririnia.main.videochat.tokbox.TokboxVideoFragment
import com.pririnia.realm.ModelProvider
import com.pririnia.realm.persistence.RealmManager
import com.pririnia.services.PririniaLocationService
import com.pririnia.utils.AppDialogs
import com.pririnia.utils.AppMethods
import com.pririnia.utils.AppPreference
import com.pririnia.utils.AzLog
import com.pririnia.utils.Common
import com.pririnia.utils.Constants
import com.pririnia.utils.EventBusHandler
import com.pririnia.utils.NotificationHistoryData

import io.realm.Realm

import java.util.ArrayList
import java.util.TimeZone

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import org.json.JSONException
import org.json.JSONObject

/**
 * The constructor is private, so the only instance is the one that the companion's self creates on
 * first use. Instance state is small: the claim listener, the log tag, the Common helper and two
 * PendingIntent flag sets. The task queues live in the companion so the nested task classes can
 * reach them without an instance.
 */
class PushUtility private constructor() {
    /**
     * Only one listener is held. setOnClaimAppointmentListener replaces it, and passing null
     * clears it. onApptClaim notifies it after every parsed claim push, whether or not the
     * appointment was found locally.
     */
    private var onClaimAppointmentListener: OnClaimAppointmentListener? = null
    internal var TAG = PushUtility::class.simpleName
    private var common = Common.self
    /**
     * Used for content intents, which the system only has to fire as they are. FLAG_UPDATE_CURRENT
     * makes a matching existing PendingIntent take the extras of the newest Intent instead of
     * keeping the first ones.
     */
    private val flagImmutableUpdateCurrent = PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
    /**
     * Used only for the inline reply action. A PendingIntent that carries a RemoteInput must be
     * mutable so the system can add the typed reply text to its Intent before delivery.
     */
    private val flagMutableUpdateCurrent = PendingIntent.FLAG_MUTABLE or PendingIntent.FLAG_UPDATE_CURRENT

    /**
     * Shows an alert for a push without its real content. Each event type maps to a fixed generic
     * string and a subtext asking the user to sign in again. In the background it plays the type's
     * sound and posts the notification from sendNotificationForLogin; in the foreground it starts
     * the in-app overlay through NotificationUtils instead. Nothing happens when dataSyncDetails
     * is null or when the event type matches none of the branches.
     */
    fun displayPushForLogout(jsonObject: JSONObject?, eventType: String?, senderName: String?) {
        val dataSyncDetails = ApplicationClass.self.dataSyncDetails
        val mAppContext = ApplicationClass.self
        if (dataSyncDetails != null) {
            if (eventType == Constants.NOTIFICATION_MESSAGE_TYPE.THREAD_MESSAGE) {
                // These defaults survive only when parsing fails. sn starts at 1, which the check
                // below treats as "no alert". A malformed data string throws a JSONException
                // inside the try, leaves sn at 1 and so suppresses the notification.
                var messageId: Long = 0
                var sn = 1
                var title = ""
                try {
                    // The message may be nested under a "data" field that holds a JSON string, or
                    // message_id and sn may sit at the top level. On both paths optInt returns 0
                    // for a missing sn, so a payload without sn passes the sn != 1 check.
                    if (!common.isStringEmpty(jsonObject?.optString("data"))) {
                        val threadObj = JSONObject(jsonObject?.optString("data"))
                        messageId = threadObj.optLong("message_id")
                        sn = threadObj.optInt("sn")
                    } else {
                        if (jsonObject != null) messageId = jsonObject.optLong("message_id")
                        sn = jsonObject?.optInt("sn") ?: 0
                    }
                    // optString never returns null, so title becomes "" when msg_title is absent,
                    // and the foreground path below then builds its own title.
                    jsonObject?.optString("msg_title")?.let { title = it }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // All three conditions must hold: sn is not 1, ConnectionUtils reports
                // isPushInserted for this message id under MESSAGE_RECEIVE_PUSH, and message
                // alerts are enabled. Example: data {"message_id":55,"sn":2} with alerts on gives
                // an alert only if isPushInserted(55, ...) returns true.
                if (sn != 1 && ConnectionUtils.getSelf(ApplicationClass.self).isPushInserted(messageId,
                        AppPreference.PREF_KEY.MESSAGE_RECEIVE_PUSH) && dataSyncDetails.isMessageAlertEnable) {
                    val thradMesgSoundUri = common.messageSoundUri
                    val notificationMessage = mAppContext.resources.getString(R.string.timeout_message)
                    // In the background the sound is played directly, and the system notification
                    // carries the generic timeout_message. msg_title is not used on this path.
                    if (BackgroundManager.self.isInBackground) {
                        common.playSoundUri(ApplicationClass.self, thradMesgSoundUri)
                        self.sendNotificationForLogin(mAppContext, notificationMessage, mAppContext.getString(R.string.timeout_required_for_msg))
                    } else {
                        // Foreground title choice: a non-empty msg_title wins. Failing that, when
                        // there is a sender name and sync details for the last-logged-in user, the
                        // title is "<own user name>, <sender>" followed by
                        // background_thread_default_message. Otherwise it is the generic
                        // timeout_message.
                        if (common.isStringEmpty(title)) {
                            title = if (senderName != null && senderName.length > 0 && ApplicationClass.self.getUsersDataSyncDetails() != null && ApplicationClass.self.getUsersDataSyncDetails()
                                    ?.getUserSyncDetails(ApplicationClass.self.lastLoginUserId) != null) {
                                val userDataSyncDetails = ApplicationClass.self.getUsersDataSyncDetails()
                                    ?.getUserSyncDetails(ApplicationClass.self.lastLoginUserId)
                                userDataSyncDetails?.userName + ", " + senderName + mAppContext
                                    .resources.getString(R.string.background_thread_default_message)
                            } else {
                                notificationMessage
                            }
                        }
                        NotificationUtils.self.startCommonMessageNotificationService(title, mAppContext.getString(R.string.timeout_required_for_msg), OverlayService.INAPP_NOTIFICATION_TYPE.MESSAGE, -1, thradMesgSoundUri)
                    }
                }
            } else if (eventType == Constants.NOTIFICATION_MESSAGE_TYPE.APPOINTMENT_EDIT || eventType == Constants.NOTIFICATION_MESSAGE_TYPE.APPT_REMINDER) {
                // Edit and reminder pushes share the appt_updated text. Both are gated by the
                // appointment alert setting and use the appointment sound in both the background
                // and foreground paths.
                if (dataSyncDetails.isApptAlertEnable) {
                    val apptSoundUri = common.apptSoundUri
                    val notificationMessage = mAppContext.getString(R.string.appt_updated)
                    if (BackgroundManager.self.isInBackground) {
                        common.playSoundUri(ApplicationClass.self, apptSoundUri)
                        self.sendNotificationForLogin(ApplicationClass.self, notificationMessage, mAppContext.getString(R.string.timeout_required_for_appt))
                    } else {
                        NotificationUtils.self.startCommonMessageNotificationService(notificationMessage, mAppContext.getString(R.string.timeout_required_for_appt), OverlayService.INAPP_NOTIFICATION_TYPE.APPOINTMENT, -1, apptSoundUri)
                    }
                }
            } else if (eventType == Constants.NOTIFICATION_MESSAGE_TYPE.APPOINTMENT_CREATE) {
                // Creation differs from the edit branch only in its appt_created text.
                if (dataSyncDetails.isApptAlertEnable) {
                    val apptSoundUri = common.apptSoundUri
                    val notificationMessage = mAppContext.getString(R.string.appt_created)
                    if (BackgroundManager.self.isInBackground) {
                        common.playSoundUri(ApplicationClass.self, common.apptSoundUri)
                        self.sendNotificationForLogin(ApplicationClass.self, notificationMessage, mAppContext.getString(R.string.timeout_required_for_appt))
                    } else {
                        NotificationUtils.self.startCommonMessageNotificationService(notificationMessage, mAppContext.getString(R.string.timeout_required_for_appt), OverlayService.INAPP_NOTIFICATION_TYPE.APPOINTMENT, -1, apptSoundUri)
                    }
                }
            } else if (eventType == Constants.NOTIFICATION_MESSAGE_TYPE.CALL_REQUEST || eventType == Constants.NOTIFICATION_MESSAGE_TYPE.CALL_RESPONSE) {
                if (dataSyncDetails.isCallAlertEnable) {
                    // Call pushes use the URI parsed from Constants.DEFAULT_URI.MESSAGE_SOUND_URI
                    // rather than common.messageSoundUri or the call sound, both for direct
                    // playback and for the overlay.
                    val videoSoundtUri = Uri.parse(Constants.DEFAULT_URI.MESSAGE_SOUND_URI)
                    val notificationMessage = mAppContext.getString(R.string.timeout_video_call_msg)
                    if (BackgroundManager.self.isInBackground) {
                        common.playSoundUri(ApplicationClass.self, videoSoundtUri)
                        self.sendNotificationForLogin(ApplicationClass.self, notificationMessage, mAppContext.getString(R.string.timeout_required_call))
                    } else {
                        NotificationUtils.self.startCommonMessageNotificationService(notificationMessage, mAppContext.getString(R.string.timeout_required_call), OverlayService.INAPP_NOTIFICATION_TYPE.CALL, -1, videoSoundtUri)
                    }
                }
            } else if (eventType == Constants.NOTIFICATION_MESSAGE_TYPE.SHARE_VACCINE) {
                // Vaccine-sharing pushes are gated by the message alert setting, not a setting of
                // their own, and they use the VAXIGO overlay type in the foreground.
                if (dataSyncDetails.isMessageAlertEnable) {
                    val notificationMessage = mAppContext.getString(R.string.shared_record)
                    val thradMesgSoundUri = common.messageSoundUri
                    if (BackgroundManager.self.isInBackground) {
                        common.playSoundUri(ApplicationClass.self, thradMesgSoundUri)
                        self.sendNotificationForLogin(mAppContext, notificationMessage, mAppContext.getString(R.string.timeout_required_for_records))
                    } else {
                        NotificationUtils.self.startCommonMessageNotificationService(notificationMessage, mAppContext.getString(R.string.timeout_required_for_records), OverlayService.INAPP_NOTIFICATION_TYPE.VAXIGO, -1, thradMesgSoundUri)
                    }
                }
            } else if (eventType == Constants.NOTIFICATION_MESSAGE_TYPE.PDF_CENTER) {
                // PDF center pushes are gated by the message alert setting and reuse the MESSAGE
                // overlay type with their own timeout texts.
                if (dataSyncDetails.isMessageAlertEnable) {
                    val thradMesgSoundUri = common.messageSoundUri
                    val notificationMessage = mAppContext.getString(R.string.timeout_message_pdf)
                    if (BackgroundManager.self.isInBackground) {
                        common.playSoundUri(ApplicationClass.self, thradMesgSoundUri)
                        self.sendNotificationForLogin(mAppContext, notificationMessage, mAppContext.getString(R.string.timeout_required_for_pdf))
                    } else {
                        NotificationUtils.self.startCommonMessageNotificationService(notificationMessage, mAppContext.getString(R.string.timeout_required_for_pdf), OverlayService.INAPP_NOTIFICATION_TYPE.MESSAGE, -1, thradMesgSoundUri)
                    }
                }
            } else if (eventType == Constants.NOTIFICATION_MESSAGE_TYPE.ECCF_SIGN) {
                // This branch checks no alert setting, so an ECCF_SIGN push is announced whenever
                // dataSyncDetails exists. Its subtext is the generic timeout_required_for_login.
                val thradMesgSoundUri = common.messageSoundUri
                val notificationMessage = mAppContext.getString(R.string.timeout_eccf_sign)
                if (BackgroundManager.self.isInBackground) {
                    common.playSoundUri(ApplicationClass.self, thradMesgSoundUri)
                    self.sendNotificationForLogin(mAppContext, notificationMessage, mAppContext.getString(R.string.timeout_required_for_login))
                } else {
                    NotificationUtils.self.startCommonMessageNotificationService(notificationMessage, mAppContext.getString(R.string.timeout_required_for_login), OverlayService.INAPP_NOTIFICATION_TYPE.MESSAGE, -1, thradMesgSoundUri)
                }
            } else if (eventType == Constants.NOTIFICATION_MESSAGE_TYPE.CLEARANCE) {
                if (dataSyncDetails.isMessageAlertEnable) {
                    try {
                        // Here the text shown comes from the payload: data.content when data is
                        // present, then the top-level content, then the
                        // lbl_simple_health_pass_updated string. Example:
                        // {"data":"{\"content\":\"\"}","content":"Pass updated"} yields an empty
                        // data.content, so the second fallback gives "Pass updated".
                        val message = jsonObject
                        var decodeContent = ""
                        if (!common.isStringEmpty(message?.optString("data"))) {
                            val threadObj = JSONObject(message?.optString("data") ?: "")
                            decodeContent = threadObj.optString("content") ?: ""
                        } else {
                            decodeContent = message?.optString("content") ?: ""
                        }
                        if (common.isStringEmpty(decodeContent)) {
                            decodeContent = jsonObject?.optString("content") ?: ""
                        }
                        val thradMesgSoundUri = common.messageSoundUri
                        if (common.isStringEmpty(decodeContent)) {
                            decodeContent = mAppContext.getString(R.string.lbl_simple_health_pass_updated)
                        }
                        if (BackgroundManager.self.isInBackground) {
                            common.playSoundUri(ApplicationClass.self, common.messageSoundUri)
                            self.sendNotificationForLogin(ApplicationClass.self, decodeContent, mAppContext.getString(R.string.timeout_required_for_records))
                        } else {
                            NotificationUtils.self.startCommonMessageNotificationService(decodeContent, mAppContext.getString(R.string.timeout_required_for_records), OverlayService.INAPP_NOTIFICATION_TYPE.MESSAGE, -1, thradMesgSoundUri)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }
    }

    /**
     * Posts a system notification that shows only the given text and, when tapped, opens a sign-in
     * screen chosen from the stored login status. TIMEOUT opens PassCodeActivity when a passcode
     * is stored and LoginActivity otherwise. OFFLINE and every other status open LoginActivity,
     * the class set first. The notification id is always 0, so each call replaces the previous one
     * and any notification that fireAnyNotification posted under id 0.
     */
    fun sendNotificationForLogin(context: Context, title: String, subText: String) {
        val dataSyncDetails = ApplicationClass.self.getUsersDataSyncDetails()
        try {
            common.onScreenIfIdeal()
            val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

            val mBuilder = NotificationCompat.Builder(context, Constants.NOTIFICATION_TYPE.MESSAGE.notificationId.toString())
            val intent = Intent()
            // If the target activity is already in the task, CLEAR_TOP removes the activities
            // above it. SINGLE_TOP then hands this intent to the existing instance through
            // onNewIntent instead of recreating it.
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
            common.setSmallIconNotification(mBuilder)
            mBuilder.setTicker(context.getString(R.string.app_name))
                .setWhen(0)
                .setContentTitle(context.getString(R.string.app_name))
                .setContentText(title)
                .setSubText(subText)
                .setDefaults(Notification.DEFAULT_LIGHTS)
                .setPriority(Notification.PRIORITY_HIGH)
            intent.setClass(context, LoginActivity::class.java)

            val liveStatus = AppPreference.getUserStatus(context)
            if (liveStatus == Constants.LOGIN_STATUS.TIMEOUT) {
                // A missing sync-details object and a missing passcode both fall back to -1, which
                // selects LoginActivity. Any other value opens PassCodeActivity. Values above -1
                // also get the VERIFY_PASSCODE security type and the verify_passcode message; for
                // example, a stored 1234 produces PassCodeActivity with both extras.
                val tempPasscode = dataSyncDetails?.getPasscode(ApplicationClass.self.lastLoginUserId) ?: -1
                intent.setClass(context, if (tempPasscode != -1) PassCodeActivity::class.java else LoginActivity::class.java)
                if (tempPasscode > -1) {
                    intent.putExtra(Constants.INTENT_KEY.KEY_SECURITY_TYPE, Constants.SECURITY_TYPE.VERIFY_PASSCODE.ordinal)
                    intent.putExtra(Constants.INTENT_KEY.KEY_MESSAGE, context.getString(R.string.verify_passcode))
                }
            } else if (liveStatus == Constants.LOGIN_STATUS.OFFLINE) {
                intent.setClass(context, LoginActivity::class.java)
            }
            // The MESSAGE type ordinal tells the launched screen which kind of notification opened
            // it.
            intent.putExtra(Constants.INTENT_KEY.NOTIFICATION_TYPE, Constants.NOTIFICATION_TYPE.MESSAGE.ordinal)
            // Request code 0 with FLAG_UPDATE_CURRENT: a later call with an equal Intent (same
            // action, data and component; extras are not compared) reuses this PendingIntent and
            // replaces its extras with this call's.
            val startAppPendingIntent = PendingIntent.getActivity(context, 0, intent, flagImmutableUpdateCurrent)
            mBuilder.setContentIntent(startAppPendingIntent)
            mBuilder.setAutoCancel(true)
            // Before Android O the sound is set on the notification itself. From O onward the
            // builder sound is cleared because sound is a property of the notification channel.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                mBuilder.setSound(common.messageSoundUri)
            } else {
                mBuilder.setSound(null)
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val channel = getNotificationChannel(Constants.NOTIFICATION_TYPE.MESSAGE, manager, NotificationManager.IMPORTANCE_HIGH)
                mBuilder.setSound(null)
                if (channel != null) {
                    channel.setSound(null, null)
                    manager.createNotificationChannel(channel)
                }
            }

            // Records 0 against NOTIFICATION_ID.MESSAGE in NotificationHistoryData, where
            // sendMessageNotification records a thread id under the same key.
            NotificationHistoryData.self.setNotificationValue(Constants.NOTIFICATION_ID.MESSAGE.toLong(), 0L)
            manager.notify(0, mBuilder.build())
        } catch (e: Exception) {
            this.common.showExceptionLog(e)
        }
    }

    /**
     * Builds a generic notification that opens a caller-supplied Intent. Only the
     * NOTIFY_CALL_POST_OBSERVATION type string is handled; any other string does nothing.
     * notificationType selects the channel and the history key and falls back to OTHER when null.
     * uriSound replaces the message sound, but only below Android O, where sound is set on the
     * notification.
     */
    fun fireAnyNotification(context: Context, title: String, description: String, type: String, redirectIntent: Intent, notificationType: Constants.NOTIFICATION_TYPE? = null, mAnyData: Any? = null, uriSound: Uri? = null) {
        try {
            when (type) {
                Constants.CUSTOM_NOTIFICATION.NOTIFY_CALL_POST_OBSERVATION -> {
                    common.onScreenIfIdeal()
                    val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                    val channelID = notificationType?.notificationId?.toString() ?: Constants.NOTIFICATION_TYPE.OTHER.notificationId.toString()
                    val mBuilder = NotificationCompat.Builder(context, channelID)
                    common.setSmallIconNotification(mBuilder)
                    mBuilder.setTicker(context.getString(R.string.app_name))
                        .setWhen(0)
                        .setContentTitle(context.getString(R.string.app_name))
                        .setContentText(title)
                        .setSubText(description)
                        .setAutoCancel(true)
                        .setDefaults(Notification.DEFAULT_LIGHTS)
                        .setPriority(Notification.PRIORITY_HIGH)
                    // Request code 0 with FLAG_UPDATE_CURRENT: a later call with an equal redirect
                    // Intent (same action, data and component) reuses this PendingIntent and takes
                    // the newer extras.
                    val startAppPendingIntent = PendingIntent.getActivity(context, 0, redirectIntent, flagImmutableUpdateCurrent)
                    mBuilder.setContentIntent(startAppPendingIntent)
                    mBuilder.build().flags = mBuilder.build().flags or Notification.FLAG_AUTO_CANCEL
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                        mBuilder.setSound(uriSound ?: common.messageSoundUri)
                    } else {
                        mBuilder.setSound(null)
                    }
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        // The channel is created with IMPORTANCE_LOW only if it does not exist
                        // yet. An existing channel keeps the importance it was first created with.
                        val channel = getNotificationChannel(notificationType ?: Constants.NOTIFICATION_TYPE.OTHER, manager, NotificationManager.IMPORTANCE_LOW)
                        channel?.apply {
                            setSound(null, null)
                            manager.createNotificationChannel(this)
                        }
                    }
                    // The history key is the type's notificationId, or NOTIFICATION_ID.OTHER when
                    // no type was given, and the stored value is 0.
                    NotificationHistoryData.self.setNotificationValue(notificationType?.notificationId?.toLong() ?: Constants.NOTIFICATION_ID.OTHER.toLong(), 0L)
                    manager.notify(0, mBuilder.build())
                }
            }
        } catch (e: Exception) {
            common.showExceptionLog(e)
        }
    }

    /**
     * Posts the system notification for one chat message. Both the notification id and the reply
     * PendingIntent's request code are the thread id, so a new message in the same thread replaces
     * the earlier notification. The login status shapes the result: OFFLINE shows only
     * timeout_message, TIMEOUT adds a sign-in subtext, and only ONLINE gets the inline reply
     * action. A null thread id falls back to 0 in every id.
     */
    fun sendMessageNotification(context: Context, userName: String, threadId: Long?, messageData: String?, jObjPush: JSONObject?) {
        val dataSyncDetails = ApplicationClass.self.getUsersDataSyncDetails()
        try {
            common.onScreenIfIdeal()

            var title: String? = null
            // optString gives "" when msg_title is absent, so the fallback title below applies
            // both to a missing key and to a null jObjPush.
            if (jObjPush != null) title = jObjPush.optString("msg_title")
            val userDataSyncDetails = dataSyncDetails?.getUserSyncDetails(ApplicationClass.self.lastLoginUserId)
            val mLiveStatus = AppPreference.getUserStatus(context)
            val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

            val mBuilder = NotificationCompat.Builder(context, Constants.NOTIFICATION_TYPE.MESSAGE.notificationId.toString())
            val replyLabel = context.getString(R.string.enter_reply)
            // RemoteInput results come back keyed by AppMethods.KEY_TEXT_REPLY, so whatever
            // handles the reply intent has to read the text under that same key.
            val remoteInput = RemoteInput.Builder(AppMethods.KEY_TEXT_REPLY).setLabel(replyLabel).build()
            val replyIntent = Intent()
            replyIntent.action = VideoCallIntentService.ACTION_REPLY_MESSAGE
            replyIntent.putExtra(Constants.INTENT_KEY.SELECTED_MENU, NavigationUtils.APP_MENU.MESSAGE.menuValue())
            replyIntent.clearActivityStack()

            // The thread id and message text are attached only for a positive thread id. With a
            // null or 0 id the reply intent carries just the menu selection.
            if ((threadId ?: 0L) > 0L) {
                replyIntent.putExtra(Constants.INTENT_KEY.KEY_THREAD_ID, threadId)
                if (!common.isStringEmpty(messageData)) {
                    replyIntent.putExtra(Constants.INTENT_KEY.KEY_MESSAGE, messageData)
                }
            }
            replyIntent.setClass(context, NotificationReplyActivity::class.java)
            // Every thread's reply intent has the same action and class, and the request code is
            // the thread id. Each thread resolves to its own PendingIntent, and
            // FLAG_UPDATE_CURRENT gives it the extras of that thread's most recent call.
            val replyPendingIntent = PendingIntent.getActivity(context, threadId?.toInt() ?: 0, replyIntent, flagMutableUpdateCurrent)
            val replyAction = NotificationCompat.Action.Builder(R.drawable.ic_reply_white, "Reply", replyPendingIntent).addRemoteInput(remoteInput).build()
            common.setSmallIconNotification(mBuilder)
            mBuilder.setTicker(context.getString(R.string.app_name))
                .setWhen(0)
                .setContentTitle(context.getString(R.string.app_name))
            // OFFLINE: the notification gets no sender name, title or message text, only the
            // generic timeout_message under the app name.
            if (mLiveStatus == Constants.LOGIN_STATUS.OFFLINE) {
                mBuilder.setContentText(context.resources.getString(R.string.timeout_message))
            } else {
                if (common.isStringEmpty(title)) {
                    title = userDataSyncDetails?.userName + ", " + userName + context.resources.getString(R.string.background_thread_default_message)
                }

                // If messageData contains "content" but is not valid JSON, parsing throws here and
                // the catch only prints it. The content title then stays the app name and no inbox
                // style is set.
                try {
                    AzLog.logD(TAG, "==messageData=$messageData")
                    var decodeContent = ""
                    // messageData is parsed only when the raw string contains "content" anywhere;
                    // otherwise the single inbox line is empty. The content is trimmed, and when
                    // is_html is "1" (in any case) it is passed through common.fromHtml and
                    // converted to plain text.
                    if (messageData != null && messageData.contains("content")) {
                        val jsonObj = JSONObject(messageData)
                        decodeContent = jsonObj.optString("content")?.trim() ?: ""
                        val isHtml_content = jsonObj.has("is_html") && jsonObj.optString("is_html").equals("1", true)
                        if (isHtml_content) decodeContent = common.fromHtml(decodeContent).toString()
                    }
                    mBuilder.setContentTitle(title)
                    val inboxStyle = NotificationCompat.InboxStyle()
                    inboxStyle.addLine(decodeContent)
                    mBuilder.setStyle(inboxStyle)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            // setDefaults affects devices below Android O only. From O onward vibration comes from
            // the channel, which getNotificationChannel creates with vibration disabled.
            mBuilder.setDefaults(Notification.DEFAULT_VIBRATE)
                .setPriority(Notification.PRIORITY_HIGH)

            val intent = Intent()
            intent.action = VideoCallIntentService.ACTION_VIEW_MESSAGE
            intent.putExtra(Constants.INTENT_KEY.KEY_THREAD_ID, threadId)

            if (mLiveStatus == Constants.LOGIN_STATUS.TIMEOUT) {
                mBuilder.setSubText(context.resources.getString(R.string.timeout_required_for_msg))
            }
            // Inline reply is not offered on Xiaomi devices
            if (mLiveStatus == Constants.LOGIN_STATUS.ONLINE
                && !Build.MANUFACTURER.equals(Constants.xiaomiDevice, ignoreCase = true)
                && !Build.BRAND.equals(Constants.xiaomiDevice, ignoreCase = true)
            ) {
                mBuilder.addAction(replyAction)
            }
            // Unlike the reply action, this content intent is immutable because nothing has to
            // write into it before it is delivered.
            val startAppPendingIntent = AppMethods.getPendingIntent(context, threadId?.toInt() ?: 0, intent, flagImmutableUpdateCurrent)
            mBuilder.setContentIntent(startAppPendingIntent)
            mBuilder.setAutoCancel(true)
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                mBuilder.setSound(common.messageSoundUri)
            } else {
                mBuilder.setSound(null)
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // getNotificationChannel leaves an existing channel untouched. This call and
                // sendNotificationForLogin both create the MESSAGE channel with IMPORTANCE_HIGH.
                val channel = getNotificationChannel(Constants.NOTIFICATION_TYPE.MESSAGE, manager, NotificationManager.IMPORTANCE_HIGH)
                if (channel != null) {
                    manager.createNotificationChannel(channel)
                    val notificationSoundAttributes = AudioAttributes.Builder()
                        .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                        .build()
                    channel.setSound(common.messageSoundUri, notificationSoundAttributes)
                }
            }
            NotificationHistoryData.self.setNotificationValue(Constants.NOTIFICATION_ID.MESSAGE.toLong(), threadId)
            // Long.toInt keeps the low 32 bits, so thread ids within Int range map one to one onto
            // notification ids.
            manager.notify(threadId?.toInt() ?: 0, mBuilder.build())
        } catch (e: Exception) {
            common.showExceptionLog(e)
        }
    }

    /**
     * Read-status pushes are queued rather than run directly. The new task is appended, and the
     * queue starts its head only if the head is not already running. A task added while another
     * runs waits until the running task's onPostExecute removes itself and starts the next, so
     * acknowledgements are applied in arrival order.
     */
    fun onReadStatusPushReceive(currentActivity: Activity?, jsonBody: JSONObject?, eventName: String) {
        val msgRStatusAsyncTask = HandleMessageReadStatusPush(currentActivity, jsonBody, eventName)
        addMsgReadStatusPushToQueue(msgRStatusAsyncTask)
        executeMsgReadStatusPushTaskFromQueue()
    }

    /**
     * A comma-separated message_id is split into one task per id. Each task gets a copy of the
     * whole body with message_id replaced by its single id. Example: "12,15," splits into "12",
     * "15" and "", dropLastWhile removes the trailing empty entry, and two tasks are queued. A
     * single id, a missing message_id or a null body queues one task with the body as given.
     */
    fun onDeleteMessagePushReceive(currentActivity: Activity?, jsonBody: JSONObject?, eventName: String?) {
        val messageIDS = jsonBody?.optString("message_id")
        if (messageIDS != null && messageIDS.contains(",")) {
            try {
                // Only trailing empty pieces are dropped. An empty piece between two commas is
                // kept and goes through getStringValueWithDefaultValue with "0" as its default.
                val messageIds = messageIDS.split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                for (messageId in messageIds) {
                    // Copying through toString gives each task its own JSONObject, so putting
                    // message_id for one id does not change the body that another queued task
                    // holds.
                    val deleteBody = JSONObject(jsonBody.toString())
                    deleteBody.put("message_id", common.getStringValueWithDefaultValue(messageId, "0"))
                    val msgDeleteAsyncTask = HandleMessageDeletePush(currentActivity, deleteBody, eventName ?: "")
                    addMsgDeletePushToQueue(msgDeleteAsyncTask)
                    // Calling execute after every add starts only the first task.
                    // executeOnExecutor sets the head to RUNNING at once, so later calls in this
                    // loop find it running and do nothing.
                    executeMsgDeletePushTaskFromQueue()
                }
            } catch (e: Exception) {
                common.showExceptionLog(e)
            }
        } else {
            val msgDeleteAsyncTask = HandleMessageDeletePush(currentActivity, jsonBody, eventName)
            addMsgDeletePushToQueue(msgDeleteAsyncTask)
            executeMsgDeletePushTaskFromQueue()
        }
    }

    /**
     * Follows the same queue pattern as read status: one HandlePDFDeletePush per push, appended
     * and started only when the PDF queue's head is not running.
     */
    fun onDeletePDFPushReceive(currentActivity: Activity?, jsonBody: JSONObject?, eventName: String) {
        val pdfDeleteAsyncTask = HandlePDFDeletePush(currentActivity, jsonBody, eventName)
        addPDFDeletePushToQueue(pdfDeleteAsyncTask)
        executePDFDeletePushTaskFromQueue()
    }

    /**
     * Returns the channel for a notification type and creates it on first use; below Android O it
     * returns null. The channel id is the type's notificationId as a string, so each type maps to
     * exactly one channel. A new channel gets vibration off and a sound chosen by type:
     * appointment kinds get the appointment sound, active and missed calls the call sound, and
     * anything else the message sound. importance is used only at creation; an existing channel is
     * returned unchanged.
     */
    fun getNotificationChannel(notificaionType: Constants.NOTIFICATION_TYPE, notificationManager: NotificationManager, importance: Int): NotificationChannel? {
        var channel: NotificationChannel? = null
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationId = notificaionType.notificationId
            val channelId = notificationId.toString()
            val channelName = Constants.NOTIFICATION_TYPE.getChannelFromId(notificationId)
            val channelDescription = Constants.NOTIFICATION_TYPE.getChannelDescFromIdFor(notificationId)

            val attributes = AudioAttributes.Builder()
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                .build()
            channel = notificationManager.getNotificationChannel(channelId)
            // Create the channel with a sound matching its type when it does not exist yet
            if (channel == null) {
                channel = NotificationChannel(channelId, channelName, importance)
                channel.description = channelDescription

                channel.enableVibration(false)
                when (notificaionType) {
                    Constants.NOTIFICATION_TYPE.APPOINTMENT, Constants.NOTIFICATION_TYPE.UPCOMING_APPOINTMENT -> channel.setSound(common.apptSoundUri, attributes)
                    Constants.NOTIFICATION_TYPE.ACTIVE_CALL, Constants.NOTIFICATION_TYPE.MISSED_CALL -> channel.setSound(common.callSoundUri, attributes)
                    else -> channel.setSound(common.messageSoundUri, attributes)
                }
                notificationManager.createNotificationChannel(channel)
            }
        }
        return channel
    }

    /**
     * Targets are chosen in order. An active connector from getmVidyoConnector leads to the call
     * screen, brought to front. TIMEOUT leads to the passcode or login screen, OFFLINE to login,
     * and anything else to MainActivity with the stack cleared above it. The tab of the
     * notification's kind is sent as SELECTED_MENU (More for calls and other kinds) and the type
     * ordinal as NOTIFICATION_TYPE.
     */
    fun getRedirectionIntent(context: Context, notificaitonType: Constants.NOTIFICATION_TYPE): Intent {
        val userStatus = AppPreference.getUserStatus(context)
        val intent = Intent()
        intent.putExtra(Constants.INTENT_KEY.SELECTED_MENU, when (notificaitonType) {
            Constants.NOTIFICATION_TYPE.MESSAGE -> NavigationUtils.APP_MENU.MESSAGE
            Constants.NOTIFICATION_TYPE.APPOINTMENT, Constants.NOTIFICATION_TYPE.UPCOMING_APPOINTMENT -> NavigationUtils.APP_MENU.APPOINTMENT
            Constants.NOTIFICATION_TYPE.ADDRESS_BOOK -> NavigationUtils.APP_MENU.ADDRESS_BOOK
            Constants.NOTIFICATION_TYPE.VAXIGO -> NavigationUtils.APP_MENU.VAXIGO
            else -> NavigationUtils.APP_MENU.MORE
        }.menuValue())

        var tempPasscode: Int? = null
        val dataSyncDetails = ApplicationClass.self.getUsersDataSyncDetails()

        // The connector check comes first, so while a call connector exists every notification
        // redirects to the call screen, whatever the login status.
        if (ApplicationClass.self.getmVidyoConnector() != null) {
            intent.setClass(context, TokBoxVideoCallActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
        } else if (userStatus == Constants.LOGIN_STATUS.TIMEOUT) {
            tempPasscode = dataSyncDetails?.getPasscode(ApplicationClass.self.lastLoginUserId)
            // A missing passcode (null) or a stored -1 goes to LoginActivity.
            intent.setClass(context, if (tempPasscode != null && tempPasscode != -1) PassCodeActivity::class.java else LoginActivity::class.java)
            if (tempPasscode != null && tempPasscode != -1) {
                intent.putExtra(Constants.INTENT_KEY.KEY_SECURITY_TYPE, Constants.SECURITY_TYPE.VERIFY_PASSCODE.ordinal)
                intent.putExtra(Constants.INTENT_KEY.KEY_MESSAGE, context.getString(R.string.verify_passcode))
            }
        } else if (userStatus == Constants.LOGIN_STATUS.OFFLINE) {
            intent.setClass(context, LoginActivity::class.java)
        } else {
            intent.setClass(context, MainActivity::class.java)
            // With CLEAR_TOP and no SINGLE_TOP, a standard-launch-mode MainActivity already in the
            // task is finished and recreated with this intent, and the activities above it are
            // removed.
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
        }

        intent.putExtra(Constants.INTENT_KEY.NOTIFICATION_TYPE, notificaitonType.ordinal)

        return intent
    }

    /**
     * When any push related appointment refresh call appointment service here.
     *
     * @param context    Context
     * @param eventName  String
     * @param jsonBody   JSONObject
     * @param messageData String
     */
    fun onApptPush(context: Context, eventName: String, jsonBody: JSONObject, messageData: String) {
        // Read before the USER_ID check. A null dataSyncDetails counts as alerts disabled below.
        val dataSyncDetails = ApplicationClass.self.dataSyncDetails
        if (Constants.USER_ID == null)
            return
        // The appointment tab is flagged before the payload is parsed, so a push with malformed
        // messageData still leaves the indicator set before the JSONException is logged.
        AppPreference.setNotificationStatus(context, NavigationUtils.APP_MENU.APPOINTMENT.toString(), true)
        settabNtfIndicator(NavigationUtils.APP_MENU.APPOINTMENT)
        try {
            val data = JSONObject(messageData)
            val appointmentId = data.optLong("appt_id")
            // Every push with a positive appt_id triggers a SYNC_UPDATE request, including pushes
            // that the sn check below keeps from being shown.
            if (appointmentId > 0) AppointmentProcess.self.callAppointmentRequest(context, Constants.API_REQUEST_FLAG.SYNC_UPDATE, null, appointmentId)
            val isAlertEnable = dataSyncDetails?.isApptAlertEnable ?: false
            // Only pushes without a non-zero "sn" are shown
            if (data.has("sn") && data.optInt("sn") != 0)
                return
            if (isAlertEnable) {
                // Foreground pushes go to the in-app overlay along with the full push body;
                // background pushes become a system notification through
                // AppMethods.sendAPPTNotification. Any event other than APPOINTMENT_EDIT gets the
                // appt_created text.
                if (!BackgroundManager.self.isInBackground) {
                    if (eventName == Constants.NOTIFICATION_MESSAGE_TYPE.APPOINTMENT_EDIT)
                        NotificationUtils.self.startApptNotificationMessageService(appointmentId, jsonBody.toString(), context.getString(R.string.appt_updated), -1)
                    else
                        NotificationUtils.self.startApptNotificationMessageService(appointmentId, jsonBody.toString(), context.getString(R.string.appt_created), -1)
                } else if (dataSyncDetails?.isApptAlertEnable ?: false) {
                    if (eventName == Constants.NOTIFICATION_MESSAGE_TYPE.APPOINTMENT_EDIT)
                        AppMethods.sendAPPTNotification(context, appointmentId, context.getString(R.string.appt_updated))
                    else
                        AppMethods.sendAPPTNotification(context, appointmentId, context.getString(R.string.appt_created))
                }
            }
        } catch (e: JSONException) {
            common.showExceptionLog(e)
        }
    }

    /**
     * When any push related on demand claimed appointment  call appointment service here from push.
     *
     * @param context    Context
     * @param eventName  String
     * @param jsonBody   JSONObject
     * @param messageData String
     */
    fun onApptClaim(context: Context, currentActivity: Activity?, eventName: String, jsonBody: JSONObject?, messageData: String?) {
        if (Constants.USER_ID == null)
            return
        try {
            // messageData must be a JSON object string; a missing claim_by or appt_id reads as 0.
            val data = JSONObject(messageData)
            // The main list is flagged for refresh before anything else, whatever the outcome of
            // the claim.
            ThreadUtility.self.setRefreshMainList(true)
            val claimId = data.optInt("claim_by")
            val id = data.optInt("appt_id")

            val appointmentId = id.toLong()

            val appointmentModel = if (AppointmentProcess.self.getSingleAppointmentData(appointmentId) != null) AppointmentProcess.self.getSingleAppointmentData(appointmentId) else null

            if (appointmentModel != null) {
                // A claim is stored locally in only two cases: an ON_DEMAND appointment claimed by
                // someone other than this user, or a GET_CONSULT appointment claimed by this user.
                // Example: an ON_DEMAND appointment with claim_by equal to USER_ID is left
                // unchanged locally, though the SYNC_UPDATE request below is still made.
                if (claimId > 0) {
                    if (appointmentModel.is_appt_type == ApptDataUtility.APPT_TYPE.ON_DEMAND.id && claimId != Constants.USER_ID!!.toInt()) {
                        AppointmentProcess.self.updateAppointmentDataClaimId(null, appointmentModel, claimId.toLong())
                    } else if (appointmentModel.is_appt_type == ApptDataUtility.APPT_TYPE.GET_CONSULT.id && claimId == Constants.USER_ID!!.toInt())
                        AppointmentProcess.self.updateAppointmentDataClaimId(null, appointmentModel, claimId.toLong())
                }
                if (SmackConnection.self != null) {
                    ConnectionUtils.getSelf(context).callBroadcastOnCurrentActivity(currentActivity, eventName, jsonBody, appointmentId, null)
                }
                AppointmentProcess.self.callAppointmentRequest(context, Constants.API_REQUEST_FLAG.SYNC_UPDATE, null, appointmentId)
            } else {
                // An appointment that is not stored locally is requested only when the device is
                // online and appt_id is positive, and no broadcast is sent in that case.
                if (common.isOnline(false) && id > 0) {
                    AppointmentProcess.self.callAppointmentRequest(context, Constants.API_REQUEST_FLAG.SYNC_UPDATE, null, appointmentId)
                }
            }
            // The listener is told even when the appointment is not stored locally; in that case
            // the model passed is null.
            onClaimAppointmentListener?.onClaimAppointment(appointmentId, appointmentModel)
        } catch (e: JSONException) {
            common.showExceptionLog(e)
        }
    }

    fun setOnClaimAppointmentListener(mOnClaimAppointmentListener: OnClaimAppointmentListener?) {
        onClaimAppointmentListener = mOnClaimAppointmentListener
    }

    fun onVaccinePush(context: Context, currentActivity: Activity?, eventName: String, jsonBody: JSONObject?, messageData: String?) {
        if (Constants.USER_ID == null)
            return
        try {
            // Order: the VAXIGO tab is flagged, VaxigoDoseListActivity is marked as having a
            // vaccine update, the push is broadcast, and only then is the parsed message handed
            // over. A messageData that is not JSON therefore fails at the last step, after the
            // flags and the broadcast.
            AppPreference.setNotificationStatus(context, NavigationUtils.APP_MENU.VAXIGO.toString(), true)
            self.settabNtfIndicator(NavigationUtils.APP_MENU.VAXIGO)
            VaxigoDoseListActivity.setVaccineUpdate(true)
            if (SmackConnection.self != null) {
                ConnectionUtils.getSelf(context).callBroadcastOnCurrentActivity(currentActivity, eventName, jsonBody, 0L, null)
            }
            VaxigoDoseListActivity.setJObjMessage(JSONObject(messageData))
        } catch (e: Exception) {
            common.showExceptionLog(e)
        }
    }

    fun setPushPayload(eventType: String?, time: String?, payload: String?, pushType: String?) {
        AzLog.logD(TAG, "setPushPayload--No any process--")
    }

    fun onMessageWidget(context: Context, currentActivity: Activity?, eventName: String, jsonBody: JSONObject) {
        if (Constants.USER_ID == null)
            return
        try {
            // thread_id is read from the nested data object. A body without data throws inside the
            // try and is logged, so no broadcast is sent.
            val threadId = jsonBody.optJSONObject("data").optLong("thread_id")
            AzLog.logD(TAG, "TODO : Handle later Push === onMessageWidget")
            ConnectionUtils.getSelf(context).callBroadcastOnCurrentActivity(currentActivity, eventName, jsonBody, threadId, null)
        } catch (e: Exception) {
            common.showExceptionLog(e)
        }
    }

    fun onPdfGenerated(context: Context, currentActivity: Activity?, senderId: String, eventName: String, jsonBody: JSONObject) {
        if (Constants.USER_ID == null)
            return
        try {
            // getJSONObject throws when data is missing, which ends the handler before anything is
            // saved.
            val data = jsonBody.getJSONObject("data")
            // optString returns "" rather than null for a missing message, so the dialog below is
            // shown whenever an activity is present.
            val message = data?.optString("message")
            val id = data.optInt("id")
            val docType = data.optString("doc_type")
            val createdDate = data.optString("created_date")
            val startDate = data.optString("start_date")
            val endDate = data.optString("end_date")
            val fileType = data.optString("file_type")
            val url = data.optString("url")

            // The push's senderId becomes the record's userId. The message text is shown to the
            // user but is not stored on the record.
            val pdfCenterData = PdfCenterData()
            pdfCenterData.id = id.toLong()
            pdfCenterData.docType = docType
            pdfCenterData.createdAt = createdDate
            pdfCenterData.endDate = endDate
            pdfCenterData.fileType = fileType
            pdfCenterData.startDate = startDate
            pdfCenterData.url = url
            pdfCenterData.userId = senderId

            // The record is handed to ModelProvider before the notification or dialog is shown.
            ModelProvider.get().saveAnyModel(Constants.DATABASE_TAG.DB_INSERT_PDF_CENTER, PdfCenterData::class.java, pdfCenterData, null)
            if (BackgroundManager.self.isInBackground) {
                AppMethods.sendNotificationPfdGenerated(context, pdfCenterData)
            } else {
                if (currentActivity != null && message != null) {
                    val handler = Handler(Looper.getMainLooper())
                    // Dialogs must be shown on the UI thread, so the call is posted to the main
                    // looper whatever thread delivered the push.
                    handler.post { AppDialogs.showPdfGeneratedDialog(currentActivity, message, pdfCenterData) }
                }
            }
            if (SmackConnection.self != null) {
                ConnectionUtils.getSelf(context).callBroadcastOnCurrentActivity(currentActivity, eventName, jsonBody, 123L, null)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun parsePusheCCFSignature(context: Context, currentActivity: Activity?, eventName: String, jsonBody: JSONObject) {
        if (Constants.USER_ID == null)
            return
        try {
            AzLog.logD(TAG, "Handle Push === parsePusheCCFSignature")
            // optJSONObject gives null for a missing data object, and that null goes to the dialog
            // as it is. In the background nothing is shown and no notification is posted by this
            // method.
            val data = jsonBody.optJSONObject("data")
            if (!(BackgroundManager.self.isInBackground)) {
                if (currentActivity != null) {
                    Handler(Looper.getMainLooper()).post { AppDialogs.showeCCFSignatureDialog(currentActivity, data) }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Applies a start, stop or delete action on a thread when the push was sent by the current user.
     * @param eventName
     * @param jsonBody
     * @param messageData
     * */
    fun onThreadStartStopDelete(currentActivity: Activity?, eventName: String, jsonBody: JSONObject, messageData: String) {
        AzLog.logD(TAG, "===onThreadStartStopDelete===")
        if (Constants.USER_ID == null)
            return
        try {
            val threadId = jsonBody.optLong("thread_id")
            val senderId = jsonBody.optLong("sender_id")
            // senderId must be positive and equal to USER_ID. Pushes about other users' actions
            // are ignored entirely, with no database change and no broadcast.
            if (senderId > 0 && senderId == Constants.USER_ID?.toLong()) {
                val data = JSONObject(messageData)
                // thread_status is used as an ordinal into THREAD_ACTION, so it must lie between 0
                // and values().size - 1. A missing value reads as 0, the first constant.
                val threadStatus = Constants.THREAD_ACTION.values()[data.optInt("thread_status")]
                AzLog.logD("Push Start_Stop_api", threadId.toString() + " - " + threadStatus.actionValue)

                val threadUtility = DBThreadUtility.self
                val threadModel = threadUtility.getThreadModelFromId(null, threadId)
                // Threads that are not stored locally, or are stored with a non-positive id, are
                // skipped, and this applies to DELETE_THREAD as well.
                if (threadModel != null && threadModel.thread_id > 0) {
                    when (threadStatus) {
                        Constants.THREAD_ACTION.START_THREAD, Constants.THREAD_ACTION.STOP_THREAD -> {
                            // Only the participant whose user_id equals the sender is updated, and
                            // the loop stops at the first match. Its status becomes the action's
                            // actionValue inside a Realm transaction.
                            if ((threadModel.participants?.size ?: 0) > 0) {
                                for (threadParticipantModel in threadModel.participants!!) {
                                    if (senderId == threadParticipantModel.user_id) {
                                        ModelProvider.get().mRealmModule.runTransaction {
                                            threadParticipantModel.status = threadStatus.actionValue
                                            threadParticipantModel.realm.insertOrUpdate(threadParticipantModel)
                                        }
                                        break
                                    }
                                }
                            }
                            AzLog.logD(TAG, "===onThreadStartStopDelete===STOP_THREAD==handle--in db---")
                            if (SmackConnection.self != null && currentActivity != null) {
                                ConnectionUtils.getSelf(currentActivity).callBroadcastOnCurrentActivity(currentActivity, eventName, jsonBody, threadId, null)
                            }
                        }
                        Constants.THREAD_ACTION.DELETE_THREAD -> {
                            onThreadDelete(threadId)
                        }
                        else -> {
                        }
                    }
                    // START and STOP already broadcast inside the when. This second broadcast
                    // covers DELETE_THREAD and every other action, so each push is broadcast once.
                    if (threadStatus != Constants.THREAD_ACTION.START_THREAD && threadStatus != Constants.THREAD_ACTION.STOP_THREAD
                        && SmackConnection.self != null && currentActivity != null) {
                        ConnectionUtils.getSelf(currentActivity).callBroadcastOnCurrentActivity(currentActivity, eventName, jsonBody, threadId, null)
                    }
                }
            }
        } catch (e: JSONException) {
            common.showExceptionLog(e)
        }
    }

    /**
     * Removes a thread and everything that DBThreadUtility.deleteThreadAllDetails ties to it, in
     * an asynchronous Realm transaction, so the call returns before the rows are gone. A null, 0
     * or negative thread id does nothing.
     */
    fun onThreadDelete(threadId: Long?) {
        AzLog.logD(TAG, "--onThreadDelete--Handle db and files  while delete thread like delete all messages/attachments/readstatus/and single thread")
        if ((threadId ?: 0L) > 0L) {
            RealmManager.self.realmInstance.executeTransactionAsync(Realm.Transaction { realm ->
                DBThreadUtility.self.deleteThreadAllDetails(realm, threadId)
            })
        }
    }

    /**
     * Stores thread_status from messageData on the locally stored thread inside a Realm
     * transaction, then broadcasts the push. getInt throws when thread_status is missing; the
     * exception is caught and logged and the thread is left unchanged. The main-list refresh flag
     * is set before parsing, so it is set either way.
     */
    fun onThreadStatusChanged(currentActivity: Activity?, eventName: String, jsonBody: JSONObject, messageData: String) {
        if (Constants.USER_ID == null)
            return
        ThreadUtility.self.setRefreshMainList(true)
        try {
            val threadId = jsonBody.optLong("thread_id")
            val threadStatus = JSONObject(messageData).getInt("thread_status")
            val threadModel = DBThreadUtility.self.getThreadModelFromId(null, threadId)
            if (threadModel != null && threadModel.thread_id > 0) {
                ModelProvider.get().mRealmModule.runTransaction {
                    threadModel.status = threadStatus
                    threadModel.realm.insertOrUpdate(threadModel)
                }
                if (SmackConnection.self != null && currentActivity != null) {
                    ConnectionUtils.getSelf(currentActivity).callBroadcastOnCurrentActivity(currentActivity, eventName, jsonBody, threadId, null)
                }
            }
        } catch (e: Exception) {
            common.showExceptionLog(e)
        }
    }

    /**
     * Renames a locally stored thread from a push, but only when sn equals 1. Any other sn,
     * including a missing one read as 0, changes nothing. An empty thread_name or a thread not
     * stored locally also leaves the name unchanged and skips the broadcast.
     */
    fun onThreadNameChange(currentActivity: Activity?, eventName: String, jsonBody: JSONObject, messageData: String) {
        if (Constants.USER_ID == null)
            return
        try {
            val data = JSONObject(messageData)
            ThreadUtility.self.setRefreshMainList(true)
            val threadId = jsonBody.optLong("thread_id")
            val serialNo = data.optInt("sn")
            if (serialNo == 1) {
                val threadName = data.optString("thread_name")
                val threadModel = DBThreadUtility.self.getThreadModelFromId(null, threadId)
                if (!common.isStringEmpty(threadName) && (threadModel?.thread_id ?: 0L) > 0) {
                    ModelProvider.get().mRealmModule.runTransaction {
                        threadModel?.thread_name = threadName
                        threadModel?.realm?.insertOrUpdate(threadModel)
                    }
                    if (SmackConnection.self != null && currentActivity != null) {
                        ConnectionUtils.getSelf(currentActivity).callBroadcastOnCurrentActivity(currentActivity, eventName, jsonBody, threadId, null)
                    }
                }
            }
        } catch (e: Exception) {
            common.showExceptionLog(e)
        }
    }

    /**
     * The patient id is appended as a string, and a missing patient_id adds "0". With no list
     * stored yet the id starts a new one.
     */
    fun onVaccineSharePush(context: Context, currentActivity: Activity?, eventName: String, jsonBody: JSONObject?, messageData: String?) {
        if (Constants.USER_ID == null)
            return
        AppPreference.setNotificationStatus(context, NavigationUtils.APP_MENU.VAXIGO.toString(), true)
        self.settabNtfIndicator(NavigationUtils.APP_MENU.VAXIGO)
        try {
            val data = JSONObject(messageData)
            val patientId = data.optLong("patient_id")
            AzLog.logD(TAG, "--onVaccineSharePush---TODO: if need to show push then uncomment bellow code..\n same push getting from covid share record so comment Display Push")
            // A null list from getSharedUsers starts a fresh one, and the result is written back
            // through setShareRecordsPush. Nothing checks for duplicates, so the same patient
            // pushed twice is stored twice.
            val notificationList = AppPreference.getSharedUsers(context) ?: ArrayList()
            notificationList.add("$patientId")
            AppPreference.setShareRecordsPush(context, notificationList)
            // The broadcast uses the current activity as its context when one exists and the
            // application context otherwise.
            val self = ConnectionUtils.getSelf(currentActivity ?: ApplicationClass.context)
            self?.callBroadcastOnCurrentActivity(currentActivity, eventName, jsonBody, 0L, null)
        } catch (e: JSONException) {
            common.showExceptionLog(e)
        }
    }

    /**
     * Handles only patients with a USER_ID. When PririniaLocationService is already running (mSelf
     * set) and a context is given, the push goes to parseGeoLocationPush. When the service is not
     * running and fine location permission is granted, the service is started instead.
     */
    fun onGeoLocationPush(context: Context?, currentActivity: Activity?, eventName: String, jsonBody: JSONObject?, messageData: String?) {
        if (Constants.USER_ID != null && Constants.USER_TYPE == Constants.USER.PATIENT && PririniaLocationService.mSelf != null && context != null) {
            parseGeoLocationPush(context, jsonBody, messageData)
        } else if (Constants.USER_TYPE == Constants.USER.PATIENT && Constants.USER_ID != null && PririniaLocationService.mSelf == null && common.isPermissionAvailable(android.Manifest.permission.ACCESS_FINE_LOCATION)) {
            // Start the location service; from the background on Android 12+ this goes through an exact alarm
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                if (PririniaLocationService.mSelf == null) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && BackgroundManager.self.isInBackground) {
                        val pendingIntent = PendingIntent.getForegroundService(
                            context,
                            0,
                            Intent(context, PririniaLocationService::class.java),
                            PendingIntent.FLAG_IMMUTABLE
                        )
                        val alarmManager = context?.getSystemService(Context.ALARM_SERVICE) as AlarmManager
                        // canScheduleExactAlarms is false when the exact-alarm permission has not
                        // been granted. In that case the service is not started, and the user is
                        // sent to the alarm settings with REQ_EXACT_ALARM_PERMISSION_FOR_LOCATION.
                        if (alarmManager.canScheduleExactAlarms()) {
                            alarmManager.setExactAndAllowWhileIdle(
                                AlarmManager.RTC_WAKEUP,
                                System.currentTimeMillis(),
                                pendingIntent
                            )
                        } else {
                            AppMethods.openAlarmReminderSettings(Constants.REQUEST_CODE.REQ_EXACT_ALARM_PERMISSION_FOR_LOCATION, currentActivity)
                        }
                    } else {
                        // A service started through startForegroundService has to call
                        // startForeground shortly after it starts.
                        context?.startForegroundService(Intent(context, PririniaLocationService::class.java))
                    }
                } else {
                    PririniaLocationService.mSelf?.stopForeground(true)
                }
            } else {
                // Below Android O a plain startService is enough to run the location service.
                context?.startService(Intent(context, PririniaLocationService::class.java))
            }
        }
    }

    /**
     * Switches the OOM setting for the logged-in user from a push and persists it. It only acts
     * when receiver_id equals lastLoginUserId, and the push is broadcast in every parsed case.
     * Example: oom_action 1 enables OOM without a sync. oom_action 0 disables it and starts a
     * thread sync. Any other value, such as 2, disables it without a sync.
     */
    fun onOOMActionReceived(context: Context, currentActivity: Activity?, eventName: String, jsonBody: JSONObject, messageData: String) {
        if (Constants.USER_ID == null)
            return
        try {
            val data = JSONObject(messageData)
            val action = data.optInt("oom_action")
            val receiverId = data.optLong("receiver_id")
            // A push addressed to any other receiver changes no settings and still reaches the
            // broadcast below.
            if (receiverId == ApplicationClass.self.lastLoginUserId) {
                val dataSyncDetails = ApplicationClass.self.getUsersDataSyncDetails()
                if (dataSyncDetails != null) {
                    val usersDataObj = dataSyncDetails.getUserSyncDetails(Constants.USER_ID?.toLong())
                    // The flag is set on the sync-details object in memory and then saved with
                    // setUserDataSyncDetails, so the preference store holds the new value.
                    usersDataObj?.isOOMEnable = action == 1
                }
                if (dataSyncDetails != null) {
                    AppPreference.setUserDataSyncDetails(ApplicationClass.self, dataSyncDetails)
                }
                if (action == 0)
                    DBThreadUtility.self.callThreadSync(ApplicationClass.self, Constants.REQUEST_QUEUE_TAG.THREAD_PUSH)
            }
            val self = ConnectionUtils.getSelf(context)
            self?.callBroadcastOnCurrentActivity(currentActivity, eventName, jsonBody, 0L, null)
        } catch (e: Exception) {
            common.showExceptionLog(e)
        }
    }

    private fun parseGeoLocationPush(context: Context, jsonBody: JSONObject?, messageData: String?) {
        CoroutineScope(Dispatchers.Main).launch {
        }
    }

    /**
     * Handles an incoming call request. It drops requests for a session already joined, records
     * the call's initial info in CallingUtils, fetches the caller's profile if it is not fully
     * known, and then either announces the call or logs it as missed according to its age and
     * calling type. Background announcements go through AppMethods.sendNotification and foreground
     * ones through NotificationUtils.startNotificationCallService.
     */
    fun onCallRequest(context: Context, currentActivity: Activity?, eventName: String, jsonBody: JSONObject, messageData: String) {
        AzLog.logD(TAG, "-----onCallRequest----")
        val dataSyncDetails = ApplicationClass.self.dataSyncDetails
        try {
            val data = JSONObject(messageData)
            val callingLogId = data.optLong("clid")
            val threadId = data.optLong("thread_id")
            val utcTimestamp = data.optLong("utc_timestamp")
            val userId = data.optLong("userid")
            val callType = data.optInt("receiver_action")
            val callerProfilePic = data.optString("caller_profile_pic")
            val vidyoToken = data.optString("vidyo_token")
            val roomName = data.optString("room_name").trim()
            // Already auto-joined to the same TokBox session, or in it: consume the request
            if (ApplicationClass.self.currentClass is TokBoxVideoCallActivity) {
                if (TokboxVideoFragment.isAutoJoin) {
                    if (roomName == TokboxVideoFragment.room_name) {
                        TokboxVideoFragment.room_name = ""
                        return
                    }
                }
            }
            // A request for the session already held in sessionVideo is also dropped, before any
            // state is touched.
            if (roomName == ApplicationClass.self.sessionVideo?.sessionId) return
            // The token is persisted only when it is present, but OpenTokConfig always takes both
            // values, so an empty token overwrites the previous one there.
            if (!common.isStringEmpty(vidyoToken)) AppPreference.setVidyoToken(context, vidyoToken)
            OpenTokConfig.sessionId = roomName
            OpenTokConfig.token = vidyoToken

            val source_id = data.optLong("call_source_id")
            // A positive call_source_id marks a thread call, otherwise an appointment call.
            // call_type defaults to VIDEO when absent; when present it must be a valid CALL_TYPE
            // ordinal.
            val sourceType = if (source_id > 0) CallingLogClass.SOURCE_TYPE.THREAD else CallingLogClass.SOURCE_TYPE.APPOINTMENT
            val callingType = Constants.CALLING_TYPE.getCallType(data.optInt("calling_type"))
            val displayName = data.optString("display_name")
            val callTypeEnum = if (data.has("call_type")) Constants.CALL_TYPE.values()[data.optInt("call_type")] else Constants.CALL_TYPE.VIDEO
            // CallingUtils receives the call's initial info with RECEIVER_ACTIVE_CALL before the
            // age decisions below, so it is set even for requests that are later treated as
            // missed.
            CallingUtils.getSelf(context).setCallLogInitialInfo(callingLogId, source_id, sourceType, utcTimestamp, callingType, callTypeEnum, CallingLogClass.CALL_STATUS.RECEIVER_ACTIVE_CALL, false, "" + userId, roomName, callType, threadId)
            // Fetch the caller's profile when it is not fully known locally
            val callerUserModel = AddressBookProcess.self.getUserModelFromIdAsync(null, userId)
            // A profile request is made when the caller is not stored, has no positive id or has
            // an empty pririnia_handle, and only while online. callerFromPush is not saved; only
            // its user id is used.
            if (callerUserModel == null || (callerUserModel.user_id ?: 0L) <= 0 || common.isStringEmpty(callerUserModel.pririnia_handle)) {
                val callerFromPush = UserModel()
                callerFromPush.user_id = userId
                callerFromPush.profile_pic = callerProfilePic
                callerFromPush.name = displayName
                if (common.isOnline(false) && (callerFromPush.user_id ?: 0L) > 0) {
                    AddressBookProcess.self.callUserProfile(context, "" + callerFromPush.user_id, Constants.REQUEST_QUEUE_TAG.USER_PROFILE, "", "", "", "")
                }
            }

            // When VideoCallIntentService is running or the call screen is open, the request is
            // announced straight away without any age check, and the method returns.
            if (VideoCallIntentService.self != null || ApplicationClass.self.currentClass is TokBoxVideoCallActivity) {
                val modelCallParams = CallNotificationParamModel(false, true, userId, callingLogId, callTypeEnum.ordinal, callingType, "", roomName,
                    displayName, source_id, utcTimestamp, callType, 1, dataSyncDetails?.isCallAlertEnable, false, callerProfilePic)
                if (BackgroundManager.self.isInBackground) AppMethods.sendNotification(context, modelCallParams)
                else NotificationUtils.self.startNotificationCallService(modelCallParams)
                return
            }
            val currentDate = common.currentDateInUTC
            val callTime = common.timestampToDate(utcTimestamp, Constants.DATE_FORMAT.DATE_YMD_TIME_HMS, TimeZone.getTimeZone("UTC"))
            // OMNI calls: a nonzero timestamp at least MISSED_CALL_TIME_ELAPSE old by
            // getSecondsDifference switches the log to MISSED_CALL and sends the missed variant. A
            // zero timestamp always counts as fresh. A fresh call is broadcast to the current
            // activity and then announced.
            if (callingType == Constants.CALLING_TYPE.OMNI) {
                if (utcTimestamp != 0L && common.getSecondsDifference(currentDate, callTime!!) >= Constants.MISSED_CALL_TIME_ELAPSE) {
                    // Too old: log it as a missed call
                    var callLogClass = VideoCallProcess.self.getCallLogFromRoomName(null, roomName)
                    callLogClass = callLogClass ?: CallingLogClass()
                    callLogClass.callStatus = CallingLogClass.CALL_STATUS.MISSED_CALL.ordinal
                    VideoCallProcess.self.saveCallLogClass(null, callLogClass)

                    val modelCallParams = CallNotificationParamModel(true, true, userId, callingLogId, callTypeEnum.ordinal, callingType, "", roomName,
                        displayName, source_id, utcTimestamp, callType, 1, dataSyncDetails?.isCallAlertEnable, false, callerProfilePic)
                    if (BackgroundManager.self.isInBackground) AppMethods.sendNotification(context, modelCallParams)
                    else NotificationUtils.self.startNotificationCallService(modelCallParams)
                } else {
                    if (SmackConnection.self != null) {
                        ConnectionUtils.getSelf(currentActivity ?: ApplicationClass.context).callBroadcastOnCurrentActivity(currentActivity, eventName, jsonBody, callingLogId, null)
                    }
                    val modelCallParams = CallNotificationParamModel(false, true, userId, callingLogId, callTypeEnum.ordinal, callingType, "", roomName,
                        displayName, source_id, utcTimestamp, callType, 0, dataSyncDetails?.isCallAlertEnable, false, callerProfilePic)
                    if (BackgroundManager.self.isInBackground) AppMethods.sendNotification(context, modelCallParams)
                    else NotificationUtils.self.startNotificationCallService(modelCallParams)
                }
            } else {
                AzLog.logD(TAG, "TODO : Handle DB later -updateAppointmentOnRequestCall- Remove commented code bellow")

                // Other calling types are announced only when the call is at most
                // MISSED_CALL_TIME_ELAPSE old, and older requests produce nothing. At exactly that
                // age an OMNI call is treated as missed while other types are still announced,
                // because one check uses >= and the other <=.
                if (common.getSecondsDifference(currentDate, callTime!!) <= Constants.MISSED_CALL_TIME_ELAPSE) {
                    val modelCallParams = CallNotificationParamModel(false, true, userId, callingLogId, callTypeEnum.ordinal, callingType, "", roomName,
                        displayName, source_id, utcTimestamp, callType, 0, dataSyncDetails?.isCallAlertEnable, false, callerProfilePic)
                    if (BackgroundManager.self.isInBackground) AppMethods.sendNotification(context, modelCallParams)
                    else NotificationUtils.self.startNotificationCallService(modelCallParams)
                }
            }
        } catch (e: JSONException) {
            common.showExceptionLog(e)
        }
    }

    /**
     * Applies another party's response to a call. The response can be an accept, busy, hold,
     * decline by the callee or decline by the caller; a response carrying this user's own id is a
     * change made on another device. Each status updates the call log, the open call screen or
     * CallingUtils, and shows a toast or notification where needed. Every Exception is caught and
     * logged.
     */
    fun onCallResponse(context: Context, currentActivity: Activity?, eventName: String, jsonBody: JSONObject?, messageData: String?) {
        try {
            AzLog.logD(TAG, "==onCallResponse==messageData==$messageData")
            val dataSyncDetails = ApplicationClass.self.dataSyncDetails
            val data = JSONObject(messageData ?: "")
            // status is an ordinal into Constants.CALL_STATUS, and a missing status reads as 0,
            // the first constant. An out-of-range value ends in the catch, which also skips the
            // final broadcast. userid, held in flag, is the user the response is about and is
            // compared with USER_ID throughout.
            val status_enum = Constants.CALL_STATUS.values()[data.optInt("status")]
            val roomName = data.optString("room_name")
            val flag = data.optLong("userid")
            val callerName = data.optString("display_name")
            var mCallingLogClass: CallingLogClass? = VideoCallProcess.self.getCallLogFromRoomName(null, roomName)
            // A room with no stored log gets a fresh CallingLogClass, so callLogId below is
            // whatever id a new instance carries.
            mCallingLogClass = mCallingLogClass ?: CallingLogClass()

            val callLogId = mCallingLogClass.id

            // A response from another user marks the local call log as missed
            if (flag != Constants.USER_ID?.toLong()) {
                mCallingLogClass.callStatus = CallingLogClass.CALL_STATUS.MISSED_CALL.ordinal
                VideoCallProcess.self.saveCallLogClass(null, mCallingLogClass)
            }

            if (status_enum != Constants.CALL_STATUS.DECLINE && status_enum != Constants.CALL_STATUS.CALLER_DECLINE && status_enum != Constants.CALL_STATUS.NO_RESPONSE) {
                if (status_enum == Constants.CALL_STATUS.ACCEPT) {
                    if ((Constants.USER_ID?.toLong() ?: 0L) == flag) { // accepted by this user on another device
                        handleSelfPush(context, roomName, CallingLogClass.CALL_STATUS.ACCEPT_CALL)
                    } else {
                        // Another user accepted: a CallingConvActivity on screen is closed, and an
                        // open outgoing call screen records who accepted.
                        if (ApplicationClass.self.currentClass is CallingConvActivity) ApplicationClass.self.currentClass?.finish()
                        if (ApplicationClass.self.currentClass is TokBoxVideoCallActivity) {
                            val activity = ApplicationClass.self.currentClass as TokBoxVideoCallActivity
                            if (!activity.isInComingCall) {
                                // Connected room: the acceptor is added to receiverUserDataList
                                // unless already present. Not yet connected: a ReceiverUserData is
                                // appended to acceptedUserList, and for a one-to-one call or the
                                // first acceptance it is also marked ACCEPT_CALL and written to
                                // index 0.
                                if (activity.isRoomConnected) {
                                    val userModel = AddressBookProcess.self.getUserModelFromIdAsync(null, flag)
                                    if (CallingUtils.getSelf(context).receiverUserDataList?.contains(userModel) == true) {
                                        AzLog.logD(TAG, "--handle start call...if needed...old code comment--")
                                    } else if (userModel != null) {
                                        CallingUtils.getSelf(context).addReceiverUserData(userModel)
                                    }
                                } else {
                                    val receiverUserData = ReceiverUserData()
                                    receiverUserData.userId = flag
                                    activity.acceptedUserList?.add(receiverUserData)
                                    // Example: in a group call with an empty list, the list
                                    // reaches size 1, so the new entry is marked accepted and
                                    // placed at index 0. A second acceptor in the same group call
                                    // is only appended.
                                    if (!activity.isGroupCall || activity.acceptedUserList?.size == 1) {
                                        receiverUserData.callStatus = ReceiverUserData.CALL_STATUS.ACCEPT_CALL.ordinal
                                        activity.acceptedUserList!![0] = receiverUserData
                                    }
                                }
                            }
                        }
                    }
                } else if (status_enum == Constants.CALL_STATUS.BUSY) {
                    val callerName = data.optString("display_name")
                    // BUSY shows a toast with the caller name on the UI thread and ends the call
                    // screen only when its room has not connected yet.
                    if (ApplicationClass.self.currentClass != null) ApplicationClass.self.currentClass!!.runOnUiThread {
                        AppMethods.toastTablet(ApplicationClass.self.currentClass, "$callerName is not available.")
                        if (ApplicationClass.self.currentClass is TokBoxVideoCallActivity) {
                            val activity = ApplicationClass.self.currentClass as TokBoxVideoCallActivity
                            if (!activity.isRoomConnected) {
                                activity.finishCall()
                            }
                        }
                    }
                } else if (status_enum == Constants.CALL_STATUS.HOLD) {
                    // Only a hold made by this user on another device is handled, by marking the
                    // local log HOLD.
                    if ((Constants.USER_ID?.toLong() ?: 0L) == flag) {
                        handleSelfPush(context, roomName, CallingLogClass.CALL_STATUS.HOLD)
                    }
                }
            } else if (status_enum == Constants.CALL_STATUS.CALLER_DECLINE) {
                // CALLER_DECLINE takes callingType and callType from the stored log, not from the
                // push, so the log's callType must be a valid CALL_TYPE ordinal.
                val callingType = Constants.CALLING_TYPE.getCallType(mCallingLogClass.callingType)
                val senderName = data.optString("display_name")
                val senderProfilePic = data.optString("caller_profile_pic")
                val callType = Constants.CALL_TYPE.values()[mCallingLogClass.callType]
                val callStatus = mCallingLogClass.callStatus
                // MISSED_CALL is in the accepted set because the log was switched to MISSED_CALL
                // above whenever the responder is another user.
                if (callStatus == CallingLogClass.CALL_STATUS.RECEIVER_ACTIVE_CALL.ordinal || callStatus == CallingLogClass.CALL_STATUS.HOLD.ordinal || callStatus == CallingLogClass.CALL_STATUS.ACCEPT_CALL.ordinal || callStatus == CallingLogClass.CALL_STATUS.MISSED_CALL.ordinal) {
                    if (ApplicationClass.self.currentClass is TokBoxVideoCallActivity && (ApplicationClass.self.currentClass as TokBoxVideoCallActivity).callLogId == callLogId) {
                        // Finish only when no other peer is still connected
                        if (CallingUtils.getSelf(ApplicationClass.self).numOfPeerConnected <= 1) (ApplicationClass.self.currentClass as TokBoxVideoCallActivity).finishCall()
                    } else {
                        val videoNotifyModel = CallNotificationParamModel(true, true, flag, callLogId, callType.ordinal, callingType, "", roomName,
                            senderName, 0L, 0L, 0, 0, dataSyncDetails?.isCallAlertEnable, false, senderProfilePic)
                        if (flag != Constants.USER_ID?.toLong()) {
                            if (BackgroundManager.self.isInBackground) AppMethods.sendNotification(context, videoNotifyModel)
                            else {
                                // In the foreground the old notification for this log is cleared
                                // first. A WAITING call while MainActivity is current is announced
                                // only when MainActivity has a selectedFragment, and the video
                                // notifications are cleared afterwards.
                                AppMethods.clearNotifications(context, videoNotifyModel.callLogId?.toInt() ?: 0)
                                if (callingType == Constants.CALLING_TYPE.WAITING && currentActivity is MainActivity) {
                                    if (currentActivity.selectedFragment != null) {
                                        NotificationUtils.self.startNotificationCallService(videoNotifyModel)
                                        AppMethods.clearVideoNotifications(context)
                                    }
                                } else NotificationUtils.self.startNotificationCallService(videoNotifyModel)
                            }
                        } else {
                            // A caller decline carrying this user's own id means the call ended on
                            // another device, so the log is marked CALL_FINISH.
                            handleSelfPush(context, roomName, CallingLogClass.CALL_STATUS.CALL_FINISH)
                        }
                    }
                }
            } else if (status_enum == Constants.CALL_STATUS.DECLINE) {
                if (Constants.USER_ID != null && flag == Constants.USER_ID?.toLong()) { // declined by this user on another device
                    handleSelfPush(context, roomName, CallingLogClass.CALL_STATUS.CALL_FINISH)
                } else {
                    val callingUtils = CallingUtils.getSelf(context)
                    // The decliner's id is removed from callToUserIds as a string. The list's size
                    // is checked again below to decide whether to start the 20-second check.
                    if (callingUtils.callToUserIds.size > 0 && callingUtils.callToUserIds.contains("" + flag)) {
                        callingUtils.callToUserIds.remove("" + flag)
                        AzLog.logD(TAG, "==callToUserIds==remove-id==$flag")
                    }
                    if (ApplicationClass.self.currentClass is TokBoxVideoCallActivity) {
                        AzLog.logD(TAG, "==push--callLogId$callLogId==push--roomName$roomName")
                        AzLog.logD(TAG, "==TokBoxVideoCallActivity--callLogId==" + (ApplicationClass.self.currentClass as TokBoxVideoCallActivity).callLogId + "==TokBoxVideoCallActivity--roomName==" + (ApplicationClass.self.currentClass as TokBoxVideoCallActivity).roomName)
                    }
                    // For group calls the log may not match, so the room name is compared as well
                    if (ApplicationClass.self.currentClass is TokBoxVideoCallActivity && (((ApplicationClass.self.currentClass as TokBoxVideoCallActivity).roomName.equals(roomName, ignoreCase = true)) || (ApplicationClass.self.currentClass as TokBoxVideoCallActivity).callLogId == callLogId && callLogId > 0)) {
                        val activity = ApplicationClass.self.currentClass as TokBoxVideoCallActivity
                        // The notification for this log is cleared here only in the background.
                        if (BackgroundManager.self.isInBackground) AppMethods.clearNotifications(context, callLogId.toInt())
                        // In a group call, the decliner's entry in acceptedUserList is replaced by
                        // a DECLINE_CALL entry, matched by ReceiverUserData equality, and
                        // startVideoCallForOtherGroupUsers is called.
                        if (activity.isGroupCall) {
                            val receiverUserData = ReceiverUserData()
                            receiverUserData.userId = flag
                            receiverUserData.callStatus = ReceiverUserData.CALL_STATUS.DECLINE_CALL.ordinal
                            if (activity.acceptedUserList?.contains(receiverUserData) == true) {
                                activity.acceptedUserList!![activity.acceptedUserList!!.indexOf(receiverUserData)] = receiverUserData
                            }
                            activity.startVideoCallForOtherGroupUsers()
                        }
                        // The toast depends on the room state. A connected room shows
                        // user_reject_call and removes the decliner from the receiver list; an
                        // unconnected room shows the name followed by msg_receiver_reject_call.
                        if (activity.isRoomConnected) {
                            showMessage(context, context.getString(R.string.user_reject_call))
                            callingUtils.removeReceiverUserData(flag)
                        } else showMessage(context, callerName + context.getString(R.string.msg_receiver_reject_call))
                    } else {
                        val callInfo = callingUtils.callInfo
                        if (callInfo != null && callInfo.callLogId == callLogId && ApplicationClass.self.getmVidyoConnector() != null && callingUtils.numOfPeerConnected <= 0) showMessage(context, callerName + context.getString(R.string.msg_receiver_reject_call)) else showMessage(context, callerName + context.getString(R.string.msg_receiver_reject_call))
                    }
                    // End the call if no stream arrives within 20 seconds
                    if (!callingUtils.isStreamReceived && ApplicationClass.self.currentClass is TokBoxVideoCallActivity && callingUtils.callToUserIds.size < 1) {
                        // When it runs, the delayed block reads isStreamReceived and currentClass
                        // again, so a stream or a screen change within the 20 seconds changes the
                        // outcome. If the call screen is still current, it finishes the call;
                        // otherwise the call state is reset here.
                        Handler().postDelayed({
                            AzLog.logD(TAG, "DECLINE - End call after 20 sec")
                            if (!callingUtils.isStreamReceived) {
                                if (ApplicationClass.self.currentClass is TokBoxVideoCallActivity) {
                                    AzLog.logD(TAG, "TokBoxVideoCallActivity -- activity open")
                                    (ApplicationClass.self.currentClass as TokBoxVideoCallActivity).finishCall()
                                } else {
                                    AzLog.logD(TAG, "Other Activity --activity open")
                                    // With no call screen to finish, each piece of call state is
                                    // reset: media flags, callToUserIds, the connector
                                    // (disconnected, then set to null), screen share, remote
                                    // cameras, the running-call banner, notifications for this
                                    // log, the thread id and the start time.
                                    callingUtils.isVideoOff = false
                                    callingUtils.isAudioMuted = false
                                    callingUtils.isStreamReceived = false
                                    callingUtils.callToUserIds.clear()
                                    callingUtils.sessionJoinConnectCount = 0
                                    ApplicationClass.self.getmVidyoConnector()?.disconnect()
                                    ApplicationClass.self.screenSharePublisherVideo = null
                                    TokboxRemoteCamerasUtility.self.destroyInstance()
                                    if (ApplicationClass.self.currentClass is BaseActivity) (ApplicationClass.self.currentClass as BaseActivity).setRunningCallViewVisibility(false)
                                    ApplicationClass.self.setmVidyoConnector(null)
                                    ApplicationClass.self.isCallRunning = false
                                    AppMethods.clearVideoNotifications(ApplicationClass.self)
                                    AppMethods.clearNotifications(ApplicationClass.self, callLogId.toInt())
                                    callingUtils.threadId = 0L
                                    callingUtils.clearRemotePeerIdList()
                                    ApplicationClass.self.startCallDateTime = 0L
                                }
                            }
                        }, (20 * 1000).toLong())
                    }
                }
            }
            // Every response, whatever its status, is broadcast to the current activity after the
            // local handling when SmackConnection.self exists.
            if (SmackConnection.self != null) {
                ConnectionUtils.getSelf(currentActivity ?: ApplicationClass.context).callBroadcastOnCurrentActivity(currentActivity, eventName, jsonBody, 0L, null)
            }
        } catch (e: Exception) {
            common.showExceptionLog(e)
        }
    }

    /**
     * Records a phone call announced by push in CallingUtils.arrayListPhoneCallLog for this user,
     * refreshes the assistive ball, and broadcasts the push when CallLogActivity is showing.
     * Fields come from the nested data object. The log is marked PHONE_ACTIVE_CALL with
     * isInComingCall false, and the pushing user's id becomes participantIds.
     */
    fun handleRequestPhoneCallPush(context: Context?, currentActivity: Activity?, eventName: String, jsonBody: JSONObject?, messageData: String?) {
        try {
            AzLog.logD(TAG, "-----handleRequestPhoneCallPush----")
            AzLog.logD(TAG, "-----messageData----$messageData")
            AzLog.logD(TAG, "-----jsonBody----$jsonBody")
            val callingUtils = CallingUtils.getSelf(ApplicationClass.self)
            val phoneCallLog = CallingLogClass()
            val data = jsonBody?.optJSONObject("data")
            if (data != null) {
                val callLogId = data.optLong("vclid")
                val roomName = data.optString("room_name").trim()
                val callingType = Constants.CALLING_TYPE.getCallType(data.optInt("calling_type"))
                val sourceId = data.optLong("call_source_id")
                // Here a non-positive call_source_id means a thread call and a positive one an
                // appointment call. call_type must be a valid CALL_TYPE ordinal, and a missing one
                // reads as 0.
                val sourceType = if (sourceId <= 0) CallingLogClass.SOURCE_TYPE.THREAD else CallingLogClass.SOURCE_TYPE.APPOINTMENT
                val callType = Constants.CALL_TYPE.values()[data.optInt("call_type")]
                val utcTimestamp = data.optLong("utc_timestamp")
                val userId = data.optInt("userid")
                val receiverAction = data.optInt("receiver_action")
                val threadId = data.optLong("thread_id")
                val appointmentName = data.optString("appointment_name")
                val phoneNumber = data.optString("phone_number")
                val callingDateTime = data.optString("calling_datetime")
                phoneCallLog.id = callLogId
                phoneCallLog.userId = Constants.USER_ID?.toLong() ?: 0L
                phoneCallLog.appointment_name = appointmentName
                phoneCallLog.phone_number = phoneNumber
                phoneCallLog.calling_datetime = callingDateTime
                phoneCallLog.callTime = utcTimestamp
                // Without a usable timestamp the call time comes from the date string
                if (utcTimestamp < 100L) {
                    // Example: with utc_timestamp missing (0), callTime is whatever
                    // dateToTimestamp returns for calling_datetime read as DATE_YMD_TIME_HMS.
                    phoneCallLog.callTime = VideoCallProcess.common.dateToTimestamp(callingDateTime, Constants.DATE_FORMAT.DATE_YMD_TIME_HMS)
                }
                phoneCallLog.sourceId = sourceId
                phoneCallLog.sourceType = sourceType
                phoneCallLog.callingType = callingType.ordinal
                phoneCallLog.callStatus = CallingLogClass.CALL_STATUS.PHONE_ACTIVE_CALL.value
                phoneCallLog.callType = callType.ordinal
                phoneCallLog.isInComingCall = false
                phoneCallLog.participantIds = userId.toString()
                phoneCallLog.receiverAction = receiverAction
                phoneCallLog.threadId = threadId
                if (roomName != null) {
                    phoneCallLog.roomId = roomName
                }
            }
            // A log equal to one already in the list, as CallingLogClass equality decides, is not
            // added again.
            if (!callingUtils.arrayListPhoneCallLog.contains(phoneCallLog)) {
                callingUtils.arrayListPhoneCallLog?.add(phoneCallLog)
            }
            common.updateAssistiveBall()
            if (currentActivity is CallLogActivity && SmackConnection.self != null) {
                ConnectionUtils.getSelf(currentActivity).callBroadcastOnCurrentActivity(currentActivity, eventName, jsonBody, 0L, null)
            }
        } catch (e: Exception) {
            common.showExceptionLog(e)
        }
    }

    /**
     * Brings this device in line after the same user acted on a call on another device. The room's
     * log gets callStatus, VideoCallIntentService stops, and a showing overlay call window is
     * closed in the foreground. When the call screen is not current, the background path clears
     * the video notifications and returns. The foreground path dismisses the calling window only
     * when it shows exactly this room name, compared case-sensitively.
     */
    private fun handleSelfPush(context: Context, roomName: String, callStatus: CallingLogClass.CALL_STATUS) {
        AzLog.logD(TAG, "=handleSelfPush==Video call==roomName=$roomName==")
        var callLogClass = VideoCallProcess.self.getCallLogFromRoomName(null, roomName)
        callLogClass = callLogClass ?: CallingLogClass()
        callLogClass.callStatus = callStatus.value
        VideoCallProcess.self.saveCallLogClass(null, callLogClass)
        VideoCallIntentService.self?.stopSelf()
        if (!BackgroundManager.self.isInBackground && OverlayService.self.isCallWindowShowing) {
            OverlayService.self.closeCallWindow()
        }
        if (ApplicationClass.self.currentClass !is TokBoxVideoCallActivity) {
            if (BackgroundManager.self.isInBackground) {
                AppMethods.clearVideoNotifications(context)
                return
            }
            if (AppNotificationBuilder.self.isCallingWindowShown
                && AppNotificationBuilder.self.roomName.equals(roomName, ignoreCase = false)) {
                // dismiss runs on the UI thread through the current activity. With no current
                // activity only stopHandler runs, and the window is not dismissed here.
                ApplicationClass.self.currentClass?.runOnUiThread { AppNotificationBuilder.self.dismiss() }
                AppNotificationBuilder.self.stopHandler()
            }
        }
    }

    /**
     * Posting to the main looper lets this be called from any thread. The message is dropped if no
     * activity is current when the posted block runs.
     */
    private fun showMessage(context: Context, message: String) {
        Handler(Looper.getMainLooper()).post {
            if (ApplicationClass.self.currentClass != null) {
                AppMethods.toastTablet(context, message)
            }
        }
    }

    /**
     * Shows the new-item indicator on a navigation tab, only while the app is in the foreground
     * and MainActivity is current. The MainActivity check runs inside runOnUiThread because the
     * current activity can change before the posted block executes.
     */
    fun settabNtfIndicator(ntfReceivedOf: NavigationUtils.APP_MENU) {
        if (!(BackgroundManager.self.isInBackground)) {
            if (ApplicationClass.self.currentClass != null) {
                ApplicationClass.self.currentClass!!.runOnUiThread {
                    if (ApplicationClass.self.currentClass is MainActivity) {
                        (ApplicationClass.self.currentClass as MainActivity).navigationUtils?.setNtfIndicatorVisibility(
                            ntfReceivedOf)
                    }
                }
            }
        }
    }

    /**
     * Updates a thread's mute date from a push whose fields are either nested under data or at the
     * top level. muting_action "1", which is also the default when absent, sends an empty
     * mute_date; any other action passes mute_date through. Example:
     * {"data":{"thread_id":7,"muting_action":"0","mute_date":"D"}} calls updateThreadMuteUnmute
     * with 7 and "D".
     */
    fun onThreadMuteUnmute(currentActivity: Activity?, eventName: String, jsonBody: JSONObject?, messageData: String?) {
        AzLog.logD(TAG, "=onThreadMuteUnmute===eventName==$eventName==")
        if (Constants.USER_ID == null)
            return
        try {
            var data = jsonBody
            if (data != null && data.has("data")) {
                data = data.optJSONObject("data")
            }
            val threadId = data?.optLong("thread_id", 0L)
            val muting_action = data?.optString("muting_action", "1")
            var mute_date = data?.optString("mute_date", "")
            if (muting_action.equals("1", ignoreCase = true)) mute_date = ""
            DBThreadUtility.self.updateThreadMuteUnmute(null, threadId, mute_date)
        } catch (e: Exception) {
            common.showExceptionLog(e)
        }
    }

    /**
     * Queued task for one message-delete push. doInBackground only reads thread_id and message_id
     * and returns the message id as text. onPostExecute posts the body, starts the Realm delete,
     * and finally removes this task from the head of the delete queue and starts the next one.
     */
    class HandleMessageDeletePush(private var currentActivity: Activity?, private var jsonBody: JSONObject?, private var eventName: String?) :
        AsyncTask<String?, Void?, String?>() {
        private var messageId: Long = 0
        private var receiverId: Long = 0
        private var sn = 0
        private var threadId: Long = 0
        var common = Common.self

        override fun doInBackground(vararg strings: String?): String? {
            return try {
                ThreadUtility.self.setRefreshMainList(true)
                // A null body gives 0 for both ids, so the result is "0", and the task still
                // completes and advances the queue.
                threadId = jsonBody?.optLong("thread_id") ?: 0L
                messageId = jsonBody?.optLong("message_id") ?: 0L
                "" + messageId
            } catch (e: Exception) {
                common.showExceptionLog(e)
                null
            }
        }

        override fun onPostExecute(messageId: String?) {
            super.onPostExecute(messageId)
            if (messageId != null) {
                if (jsonBody != null) {
                    // The whole push body goes to EventBusHandler before the local delete is
                    // started.
                    EventBusHandler.self.post(jsonBody)
                }
                if (common.isNumber(messageId)) {
                    val mMessageIds = ArrayList<Long>()
                    mMessageIds.add(messageId.toLong())
                    // The delete runs in an asynchronous Realm transaction, so it may finish after
                    // the next queued task has already started.
                    RealmManager.self.realmInstance.executeTransactionAsync(Realm.Transaction { realm: Realm ->
                        DBThreadUtility.self.deleteMultipleMessages(realm, null, mMessageIds, null)
                    })
                }
            }
            // Removal has to come before execute. This task is still RUNNING while onPostExecute
            // runs, so if it stayed at index 0 the execute call would find a running head and
            // start nothing.
            removeMsgDeletePushTaskFromQueue(0)
            executeMsgDeletePushTaskFromQueue()
        }
    }

    /**
     * Queued task for one read-status push. All of its work happens in onPostExecute on the main
     * thread, and doInBackground returns at once. It applies the acknowledgement to stored
     * messages through updateMessageAck. When MainActivity is current and the thread id is
     * positive, it also calls updateThreadLastMsgUnreadCountAckCount for that thread.
     */
    class HandleMessageReadStatusPush(private var currentActivity: Activity?, private var jsonBody: JSONObject?, private var eventName: String) :
        AsyncTask<String?, Void?, String?>() {
        internal var callLogId: Long = 0
        internal var senderId: Long = 0
        internal var sn = 0
        internal var threadId: Long = 0
        var common = Common.self

        override fun doInBackground(vararg strings: String?): String? {
            return ""
        }

        override fun onPostExecute(messageData1: String?) {
            super.onPostExecute(messageData1)
            AzLog.logD("PushUtility", "==HandleMessageReadStatusPush--onPostExecute--===")
            try {
                ThreadUtility.self.setRefreshMainList(true)
                threadId = jsonBody?.optLong("thread_id") ?: 0L

                // The whole body is passed as a string to updateMessageAck along with the thread
                // id, inside an asynchronous Realm transaction.
                RealmManager.self.realmInstance.executeTransactionAsync(Realm.Transaction { realm ->
                    DBThreadUtility.self.updateMessageAck(realm, jsonBody?.toString(), threadId, true)
                })
                if (currentActivity is MainActivity && threadId > 0) {
                    AzLog.logD("=PushUtility=", "==HandleMessageReadStatusPush--updateThreadLastMsgUnreadCountAckCount--==threadId==" + threadId)
                    // Only thread_id is set on this ThreadModel before it goes to
                    // updateThreadLastMsgUnreadCountAckCount; no other field is filled in.
                    val threadModel = ThreadModel()
                    threadModel.thread_id = threadId
                    val threadModels = ArrayList<ThreadModel>()
                    threadModels.add(threadModel)
                    RealmManager.self.realmInstance.executeTransactionAsync(Realm.Transaction { realm ->
                        DBThreadUtility.self.updateThreadLastMsgUnreadCountAckCount(realm, threadModels)
                    })
                }
            } catch (e: Exception) {
                common.showExceptionLog(e)
            }
            // This runs after the try, so a failed update still removes this task and lets the
            // queue advance.
            removeMsgReadStatusPushTaskFromQueue(0)
            executeMsgReadStatusPushTaskFromQueue()
        }
    }

    /**
     * Queued task for one PDF-delete push. doInBackground stores document_id, defaulting to "", in
     * the field. onPostExecute deletes that document through PdfCenterProcess, broadcasts, posts
     * the body to EventBusHandler, and then advances the PDF queue.
     */
    class HandlePDFDeletePush(private var currentActivity: Activity?, private var jsonBody: JSONObject?, private var eventName: String) :
        AsyncTask<String?, Void?, String?>() {
        private var receiverId: Long = 0
        private var sn = 0
        private var documentId: String = ""
        var common = Common.self

        override fun doInBackground(vararg strings: String?): String? {
            return try {
                // A null body throws at !! and the result is null. onPostExecute then skips all
                // work but still advances the queue.
                documentId = jsonBody!!.optString("document_id", "")
                "" + documentId
            } catch (e: Exception) {
                common.showExceptionLog(e)
                null
            }
        }

        override fun onPostExecute(documentId: String?) {
            super.onPostExecute(documentId)
            if (documentId != null) {
                AzLog.logD("HandlePDFDeletePush", "documentId = $documentId")
                // An empty document_id skips the delete and the broadcast, and the body is still
                // posted to EventBusHandler.
                if (!common.isStringEmpty(this.documentId)) {
                    AzLog.logD("=PushUtility=HandlePDFDeletePush=", "TODO : Handle later From DB call -- deleteMultipleAttachmentFromDocument")
                    PdfCenterProcess.self.deletePDFSuccess(this.documentId.trim())
                    ConnectionUtils.getSelf(currentActivity ?: ApplicationClass.context).callBroadcastOnCurrentActivity(currentActivity, eventName, jsonBody, 123L, null)
                }
                if (jsonBody != null) {
                    EventBusHandler.self.post(jsonBody)
                }
            }
            removePDFDeletePushTaskFromQueue(0)
            executePDFDeletePushTaskFromQueue()
        }
    }

    /**
     * Holds the singleton and the three task queues. Each queue is created lazily by its add
     * method, and each execute method dereferences its queue with !!, so execute must only run
     * after at least one add.
     */
    companion object {
        internal var mSelf: PushUtility? = null

        /**
         * The instance is created on first access without any locking; every later access returns
         * that same instance.
         */
        val self: PushUtility
            get() {
                if (mSelf == null) mSelf = PushUtility()
                return mSelf!!
            }
        /**
         * The property's getter already compiles to getSelf() on the JVM, so this function needs
         * the different JVM name getSelfFun to avoid a clash, while Kotlin callers see both.
         */
        @JvmName("getSelfFun") fun getSelf(): PushUtility = self

        // Pushes of each kind are handled one task at a time, in arrival order
        private var messageReadStatusAsycTaskQueue: ArrayList<HandleMessageReadStatusPush>? = null

        private fun addMsgReadStatusPushToQueue(handleMessageReadStatusPush: HandleMessageReadStatusPush) {
            if (messageReadStatusAsycTaskQueue == null) {
                messageReadStatusAsycTaskQueue = ArrayList()
            }
            messageReadStatusAsycTaskQueue?.add(handleMessageReadStatusPush)
        }

        private fun executeMsgReadStatusPushTaskFromQueue() {
            if (!messageReadStatusAsycTaskQueue!!.isEmpty()) {
                if (messageReadStatusAsycTaskQueue!![0] != null && messageReadStatusAsycTaskQueue!![0].status != AsyncTask.Status.RUNNING) {
                    messageReadStatusAsycTaskQueue!![0].executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR)
                }
            }
        }

        /**
         * The tasks call this with 0, which removes the head. A null or empty queue is left alone.
         */
        private fun removeMsgReadStatusPushTaskFromQueue(position: Int) {
            if (messageReadStatusAsycTaskQueue != null && !messageReadStatusAsycTaskQueue!!.isEmpty()) {
                messageReadStatusAsycTaskQueue?.removeAt(position)
            }
        }

        private var messageDeleteAsyncTaskQueue: ArrayList<HandleMessageDeletePush>? = null

        private fun addMsgDeletePushToQueue(handleMessageDeletePush: HandleMessageDeletePush) {
            if (messageDeleteAsyncTaskQueue == null) {
                messageDeleteAsyncTaskQueue = ArrayList()
            }
            messageDeleteAsyncTaskQueue?.add(handleMessageDeletePush)
        }

        private fun executeMsgDeletePushTaskFromQueue() {
            if (!messageDeleteAsyncTaskQueue!!.isEmpty()) {
                if (messageDeleteAsyncTaskQueue!![0] != null && messageDeleteAsyncTaskQueue!![0].status != AsyncTask.Status.RUNNING) {
                    messageDeleteAsyncTaskQueue!![0].executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR)
                }
            }
        }

        private fun removeMsgDeletePushTaskFromQueue(position: Int) {
            if (messageDeleteAsyncTaskQueue != null && !messageDeleteAsyncTaskQueue!!.isEmpty()) {
                messageDeleteAsyncTaskQueue?.removeAt(position)
            }
        }

        private var pdfDeleteAsyncTaskQueue: ArrayList<HandlePDFDeletePush>? = null

        private fun addPDFDeletePushToQueue(handleMessageDeletePush: HandlePDFDeletePush) {
            if (pdfDeleteAsyncTaskQueue == null) {
                pdfDeleteAsyncTaskQueue = ArrayList()
            }
            pdfDeleteAsyncTaskQueue?.add(handleMessageDeletePush)
        }

        private fun executePDFDeletePushTaskFromQueue() {
            if (!pdfDeleteAsyncTaskQueue!!.isEmpty()) {
                if (pdfDeleteAsyncTaskQueue!![0] != null && pdfDeleteAsyncTaskQueue!![0].status != AsyncTask.Status.RUNNING) {
                    pdfDeleteAsyncTaskQueue!![0].executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR)
                }
            }
        }

        private fun removePDFDeletePushTaskFromQueue(position: Int) {
            if (pdfDeleteAsyncTaskQueue != null && !pdfDeleteAsyncTaskQueue!!.isEmpty()) {
                pdfDeleteAsyncTaskQueue?.removeAt(position)
            }
        }
    }
}
