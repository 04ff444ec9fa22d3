package com.pririnia.utils

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.AudioAttributes
import android.os.Build
import androidx.core.app.NotificationCompat
import com.pririnia.ApplicationClass
import com.pririnia.R
import com.pririnia.main.home.NavigationUtils.APP_MENU
import com.pririnia.main.notification.NotificationUtils
import com.pririnia.main.sync.DataSyncDetails
import com.pririnia.main.user.UserModel
import com.pririnia.main.videochat.CallNotificationParamModel
import com.pririnia.main.videochat.VideoCallIntentService
import com.pririnia.main.videochat.VideoCallIntentService.Companion.ACTION_ACCEPT
import com.pririnia.main.videochat.VideoCallIntentService.Companion.ACTION_CALL_RUNNING
import com.pririnia.main.videochat.VideoCallIntentService.Companion.ACTION_CONTENT_CALL_CLICK
import com.pririnia.main.videochat.VideoCallIntentService.Companion.ACTION_MISSED_CALL
import com.pririnia.main.videochat.VideoCallIntentService.Companion.ACTION_REJECT
import com.pririnia.main.videochat.VideoCallIntentService.Companion.ACTION_VIEW_HOME
import com.pririnia.main.videochat.VideoCallIntentService.Companion.SCREEN_OFF
import com.pririnia.receiver.NotificationReceiver
import com.pririnia.receiver.NotificationReceiverActivity
import com.pririnia.utils.Constants.CALLING_TYPE
import com.pririnia.utils.Constants.INTENT_KEY
import com.pririnia.utils.Constants.LOGIN_STATUS
import com.pririnia.utils.Constants.NOTIFICATION_ID
import com.pririnia.utils.Constants.NOTIFICATION_TYPE
import com.pririnia.utils.Constants.SECURITY_TYPE
import com.pririnia.xmpputils.PushUtility
import java.io.Serializable
import org.json.JSONObject

open class AppMethods {

    companion object {
        private val common = Common.self

        /**
         * Posts a general message notification that opens the home view unless viewAction names
         * another action.
         */
        fun sendNormalNotification(context: Context, mJSONObject: JSONObject?, message: String?, viewAction: String?) {
            common.onScreenIfIdeal()
            val mStatus = AppPreference.getUserStatus(context)
            val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val notificationChannel =
                    PushUtility.self.getNotificationChannel(NOTIFICATION_TYPE.MESSAGE, notificationManager, NotificationManager.IMPORTANCE_HIGH)
                val audioAttributes = AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                    .build()
                // The sound has to be on the channel before it is created, because Android ignores
                // sound changes on a channel that already exists.
                notificationChannel?.setSound(common.messageSoundUri, audioAttributes)
                if (notificationChannel != null) {
                    notificationManager.createNotificationChannel(notificationChannel)
                }
            }
            val builder: NotificationCompat.Builder = NotificationCompat.Builder(context, NOTIFICATION_TYPE.MESSAGE.notificationId.toString())
            val intent = Intent()
            intent.action = viewAction ?: ACTION_VIEW_HOME
            common.setSmallIconNotification(builder)
            builder.setContentTitle(context.getString(R.string.app_name))
                .setContentText(message)
                .setSubText(if(mStatus != LOGIN_STATUS.ONLINE ) context.getString(R.string.timeout_required_for_msg) else "")
                .setDefaults(Notification.DEFAULT_VIBRATE)
                .setPriority(Notification.PRIORITY_HIGH)
                .setAutoCancel(true)
            builder.build().flags = builder.build().flags or Notification.FLAG_AUTO_CANCEL
            builder.setContentIntent(getPendingIntent(context, 0, intent, getFlagImmutableUpdateCurrent()))
            // Before Android O there are no channels, so the sound is set on each notification
            // instead.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O)
                builder.setSound(common.messageSoundUri)

            // Message notifications always post under the fixed id 2001, so each new one replaces
            // the previous one; the history entry records that id for the message slot.
            NotificationHistoryData.self.setNotificationValue(NOTIFICATION_ID.MESSAGE.toLong(), 2001L)
            notificationManager.notify(2001, builder.build())
        }

        /**
         * Builds a message notification from a JSON payload, using a shortened sender name.
         */
        fun sendNotificationOfUnreadMessages(context: Context, pushThreadId: Long?, messageData: String?) {
            try {
                // A malformed or absent payload throws here and is only logged by the catch.
                val mPayload: JSONObject = JSONObject(messageData)
                val mData = mPayload.optJSONObject("data")
                // optString returns "" rather than null for a missing key, so the !! further down
                // does not throw for that case.
                var mSenderName: String? = mPayload.optString("sender_name")
                if (!common.isStringEmpty(mSenderName)) {
                    val mNameArray: Array<String> =
                        mSenderName!!.split("\\s".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                    // Shortens the name to the first initial plus the second word, e.g. "Ann Lee"
                    // becomes "A.Lee" and "Ann" becomes "A". Leading whitespace leaves an empty
                    // first token, so get(0) throws and the catch below logs it.
                    mSenderName = mNameArray[0].get(0).toString() + (if (mNameArray.size > 1) "." + mNameArray[1] else "")
                }
                // When "data" is missing, mData is null and its toString() passes the text "null".
                PushUtility.self.sendMessageNotification(context, mSenderName!!, pushThreadId, mData.toString(), mPayload)
            } catch (e: Exception) {
                common.showExceptionLog(e)
            }
        }

        /**
         * Posts an ongoing, silent "call is running" notification keyed by the call log id, which
         * tapping reopens through ACTION_CALL_RUNNING.
         */
        fun sendNotification(context: Context, notificationId: Long, name: String) {
            val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val notificationChannel =
                    PushUtility.self.getNotificationChannel(NOTIFICATION_TYPE.OTHER, notificationManager, NotificationManager.IMPORTANCE_HIGH)
                if (notificationChannel != null) {
                    notificationManager.createNotificationChannel(notificationChannel)
                }
            }
            val builder: NotificationCompat.Builder = NotificationCompat.Builder(context, NOTIFICATION_TYPE.OTHER.notificationId.toString())

            val intent = Intent()
            intent.action = ACTION_CALL_RUNNING
            intent.putExtra(INTENT_KEY.KEY_CALL_LOG_ID, notificationId)
            common.setSmallIconNotification(builder)
            builder.setContentTitle(name)
                .setContentText(context.getString(R.string.msg_call_is_running))
                .setPriority(Notification.PRIORITY_MAX)
                .setAutoCancel(false)
                .setDefaults(Notification.DEFAULT_SOUND)
                .setOngoing(true)
                .setSilent(true)
            // Ids above the Int range wrap. The truncated value is used both as the request code
            // and as the notify id, so updates and cancels must use the same Int.
            val mNotificationId = notificationId.toInt()
            val pendingIntent: PendingIntent = getPendingIntent(
                context,
                mNotificationId,
                intent,
                getFlagImmutableUpdateCurrent()
            )
            if ( Build.MANUFACTURER.equals(Constants.xiaomiDevice, ignoreCase = true) ||
                Build.BRAND.equals(Constants.xiaomiDevice, ignoreCase = true)) {
                builder.setContentIntent(pendingIntent)
            } else {
                builder.setContentIntent(pendingIntent)
            }
            notificationManager.notify(mNotificationId, builder.build())
        }

        /**
         * Posts either a missed-call notice or an ongoing incoming-call notification with answer
         * and reject actions. Both use the call log id as the notification id.
         */
        fun sendNotification(context: Context, callNotificationParamModel: CallNotificationParamModel) {
            val dataSyncDetails: DataSyncDetails? = ApplicationClass.self.dataSyncDetails
            // The whole call alert, including the missed-call notice, is skipped unless call
            // alerts are enabled in the synced details.
            if (dataSyncDetails?.isCallAlertEnable!!) {
                common.onScreenIfIdeal()
                val mStatus = AppPreference.getUserStatus(context)
                val notificationManager =
                    context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    val notificationChannel =
                        PushUtility.self.getNotificationChannel(
                            NOTIFICATION_TYPE.ACTIVE_CALL,
                            notificationManager,
                            NotificationManager.IMPORTANCE_HIGH
                        )
                    if (notificationChannel != null) {
                        notificationManager.createNotificationChannel(notificationChannel)
                    }
                }
                val builder: NotificationCompat.Builder = NotificationCompat.Builder(
                    context,
                    NOTIFICATION_TYPE.ACTIVE_CALL.notificationId.toString()
                )
                // get passcode
                val passcode = ApplicationClass.self.getUsersDataSyncDetails()?.getPasscode(Constants.USER_ID?.toLong() ?: 0)
                if (callNotificationParamModel.isMissedCall == true) {
                    // The service that rings or vibrates for the incoming call is stopped, because
                    // the call is no longer answerable.
                    val videoCallService = VideoCallIntentService.instance
                    videoCallService?.stopSelf()
                    val mMissCallIntent = Intent()
                    mMissCallIntent.action = ACTION_MISSED_CALL
                    mMissCallIntent.putExtra(
                        INTENT_KEY.NOTIFICATION_TYPE,
                        NOTIFICATION_TYPE.MISSED_CALL.ordinal
                    )
                    mMissCallIntent.putExtra(INTENT_KEY.SELECTED_MENU,APP_MENU.MORE.menuValue())

                    // Any value other than -1 adds the passcode-verify extras, including a null
                    // result when no user sync details are loaded.
                    if(passcode != -1) {
                        mMissCallIntent.putExtra(INTENT_KEY.KEY_SECURITY_TYPE, SECURITY_TYPE.VERIFY_PASSCODE.ordinal)
                        mMissCallIntent.putExtra(INTENT_KEY.KEY_MESSAGE, context.getString(R.string.verify_passcode))
                    }

                    if (callNotificationParamModel.callingType === CALLING_TYPE.OMNI) {
                        common.setSmallIconNotification(builder)
                        builder.setContentTitle(if(mStatus == LOGIN_STATUS.ONLINE)
                            context.resources.getString(R.string.misses_call) else
                            context.resources.getString(R.string.timeout_missed_call_msg))
                            .setAutoCancel(true)
                            .setDefaults(16)
                            .setPriority(Notification.PRIORITY_HIGH)
                        if(mStatus == LOGIN_STATUS.ONLINE)
                            builder.setContentText(callNotificationParamModel.fullName)
                    } else {
                        common.setSmallIconNotification(builder)
                        builder.setContentTitle(if(mStatus == LOGIN_STATUS.ONLINE)
                            context.resources.getString(R.string.msg_appointment_call_waiting) else
                            context.resources.getString(R.string.timeout_required_for_call))
                            .setContentText(if(mStatus == LOGIN_STATUS.ONLINE)
                                ""  else
                                context.resources.getString(R.string.timeout_appointment_call_msg))
                            .setAutoCancel(true)
                            .setDefaults(16)
                            .setPriority(Notification.PRIORITY_HIGH)
                    }
                    // Without FLAG_UPDATE_CURRENT, an existing PendingIntent with the same action
                    // and request code 0 keeps the extras it was first created with; the extras
                    // put above only apply when none exists yet.
                    builder.setContentIntent(
                        getPendingIntent(
                            context,
                            0,
                            mMissCallIntent,
                            PendingIntent.FLAG_IMMUTABLE
                        )
                    )
                    builder.build().flags = builder.build().flags or Notification.FLAG_AUTO_CANCEL
                    // The notification id is the call log id cut to Int, the same id the
                    // incoming-call branch posts under, so a missed call replaces the ringing
                    // notification for that call instead of adding a second one.
                    builder.setSound(null)
                    NotificationHistoryData.self.setNotificationValue(NOTIFICATION_ID.ACTIVE_CALL.toLong(), callNotificationParamModel.callLogId!!)
                    notificationManager.notify(callNotificationParamModel.callLogId!!.toInt(), builder.build())
                } else {
                    // The ringing service is started only when audio or vibration is requested for
                    // this call.
                    if (callNotificationParamModel.playAudio!! || callNotificationParamModel.doVibration!!) {
                        val startServiceIntent = Intent(ApplicationClass.self, VideoCallIntentService::class.java)
                        self.startService(startServiceIntent)
                    }

                    val mScreenOff = Intent()
                    mScreenOff.action = SCREEN_OFF
                    val mAcceptCallIntent = Intent()
                    mAcceptCallIntent.action = ACTION_CONTENT_CALL_CLICK
                    mAcceptCallIntent.addCategory(Intent.CATEGORY_LAUNCHER)
                    mAcceptCallIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or
                            Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT
                    mAcceptCallIntent.putExtra(INTENT_KEY.SELECTED_MENU,APP_MENU.MORE.menuValue())

                    // From Android 12 an activity can no longer be started from a receiver
                    // launched by a notification tap, so the tap goes straight to an activity
                    // there. The check below uses the same level, 31.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) { // android 12
                        mAcceptCallIntent.setClass(context, NotificationReceiver::class.java)
                    } else {
                        mAcceptCallIntent.setClass(context, NotificationReceiverActivity::class.java)
                    }
                    if(passcode != -1) {
                        mAcceptCallIntent.putExtra(INTENT_KEY.KEY_SECURITY_TYPE, SECURITY_TYPE.VERIFY_PASSCODE.ordinal)
                        mAcceptCallIntent.putExtra(INTENT_KEY.KEY_MESSAGE, context.getString(R.string.verify_passcode))
                    }

                    // A null callingType puts a null extra, which readers of the ordinal must
                    // handle.
                    mAcceptCallIntent.putExtra(
                        INTENT_KEY.CALLING_TYPE,
                        callNotificationParamModel.callingType?.ordinal as Serializable?
                    )
                    // OMNI calls open as an active call; every other calling type opens as an
                    // appointment.
                    if (callNotificationParamModel.callingType === CALLING_TYPE.OMNI) {
                        mAcceptCallIntent.putExtra(
                            INTENT_KEY.NOTIFICATION_TYPE,
                            NOTIFICATION_TYPE.ACTIVE_CALL.ordinal
                        )
                    } else {
                        mAcceptCallIntent.putExtra(
                            INTENT_KEY.NOTIFICATION_TYPE,
                            NOTIFICATION_TYPE.APPOINTMENT.ordinal
                        )
                    }

                    val mDetailPageIntent = getPendingIntent(
                        context,
                        0,
                        mAcceptCallIntent,
                        getFlagImmutableUpdateCurrent()
                    )
                    val mJoinCallIntent = Intent()
                    mJoinCallIntent.action = ACTION_ACCEPT
                    mJoinCallIntent.putExtra(INTENT_KEY.USER_ID, callNotificationParamModel.userId as Serializable?)
                    mJoinCallIntent.putExtra(INTENT_KEY.KEY_ROOM_NAME, callNotificationParamModel.roomName)
                    mJoinCallIntent.putExtra(INTENT_KEY.KEY_USER_NAME, callNotificationParamModel.fullName)
                    mJoinCallIntent.putExtra(INTENT_KEY.CALL_TYPE, callNotificationParamModel.callType as Serializable?)
                    mJoinCallIntent.putExtra(
                        INTENT_KEY.CALLING_TYPE,
                        callNotificationParamModel.callingType?.ordinal as Serializable?
                    )
                    mJoinCallIntent.putExtra(INTENT_KEY.KEY_IS_INCOMING_CALL, true)
                    mJoinCallIntent.putExtra(INTENT_KEY.KEY_CALL_LOG_ID, callNotificationParamModel.callLogId as Serializable?)
                    mJoinCallIntent.putExtra(INTENT_KEY.RECEIVER_ACTION, callNotificationParamModel.receiverAction as Serializable?)
                    mJoinCallIntent.putExtra(INTENT_KEY.KEY_SOURCE_ID, callNotificationParamModel.callSourceId as Serializable?)

                    val mCutCallIntent = Intent()
                    mCutCallIntent.action = ACTION_REJECT
                    mCutCallIntent.putExtra(INTENT_KEY.USER_ID, callNotificationParamModel.userId as Serializable?)
                    mCutCallIntent.putExtra(INTENT_KEY.KEY_ROOM_NAME, callNotificationParamModel.roomName)
                    mCutCallIntent.putExtra(INTENT_KEY.KEY_CALL_LOG_ID, callNotificationParamModel.callLogId as Serializable?)
                    mCutCallIntent.setClass(
                        context,
                        if (Build.VERSION.SDK_INT < 31) NotificationReceiver::class.java  else NotificationReceiverActivity::class.java
                    )
                    // The join, reject and close intents share the callLogId request code but have
                    // different actions, so they stay three distinct PendingIntents;
                    // FLAG_UPDATE_CURRENT refreshes their extras for each new call.
                    val mJoinCallPendingIntent = getPendingIntent(
                        context,
                        callNotificationParamModel.callLogId!!.toInt(),
                        mJoinCallIntent,
                        getFlagImmutableUpdateCurrent()
                    )
                    val mCutCallPendingIntent = PendingIntent.getBroadcast(
                        context,
                        callNotificationParamModel.callLogId!!.toInt(),
                        mCutCallIntent,
                        getFlagImmutableUpdateCurrent()
                    )
                    val mCLosePendingIntent = PendingIntent.getBroadcast(
                        context,
                        callNotificationParamModel.callLogId!!.toInt(),
                        mScreenOff,
                        getFlagImmutableUpdateCurrent()
                    )

                    val action = NotificationCompat.Action.Builder(
                        R.drawable.ic_reject, context.getString(R.string.reject), mCutCallPendingIntent
                    ).build()

                    // Offline users get a "view" action instead of "answer", with the same join
                    // intent behind it.
                    val action1 = NotificationCompat.Action.Builder(
                        if(mStatus == LOGIN_STATUS.ONLINE) R.drawable.ic_accept else R.drawable.icon_eye_enable,
                        if(mStatus == LOGIN_STATUS.ONLINE) context.getString(R.string.answer) else context.getString(R.string.lbl_view),
                        mJoinCallPendingIntent
                    ).build()

                    val guestUser: UserModel? = ApplicationClass.self.loginData
                    // callType 1 is shown as "video" and any other value as "audio". With no login
                    // data the template prints "null" for the guest name.
                    val loggedInUserName = "${guestUser?.name}, ${callNotificationParamModel.fullName} has logged in for a ${if (callNotificationParamModel.callType == 1) "video" else "audio"} call with you."
                    val loggedInMessage = if (mStatus == LOGIN_STATUS.ONLINE)
                        loggedInUserName
                    else
                        (context).resources.getString(R.string.timeout_required_for_call)
                    // The collapsed view shows loggedInMessage; the expanded BigTextStyle text
                    // adds the hint to open the app.
                    val finalLoggedInMessage = loggedInMessage + " Open the " + context.getString(R.string.app_name) + " app to join."

                    common.setSmallIconNotification(builder)
                    builder.setContentTitle(
                        context.getString(R.string.app_name)
                    ).setContentText(loggedInMessage)
                        .setStyle(NotificationCompat.BigTextStyle().bigText(finalLoggedInMessage))
                        .setDefaults(Notification.DEFAULT_ALL)
                        .setPriority(Notification.PRIORITY_HIGH)
                        .setAutoCancel(false)
                        .setOngoing(true)

                    // Offline users also get the timeout hint as subtext so it shows without
                    // expanding.
                    if(mStatus != LOGIN_STATUS.ONLINE) {
                        builder.setSubText(context.resources.getString(R.string.timeout_required_for_call) +
                                ". Open the " +
                                context.getString(R.string.app_name) +
                                " app to join.")
                    }

                    if (!Build.MANUFACTURER.equals(Constants.xiaomiDevice, ignoreCase = true) &&
                        !Build.BRAND.equals(Constants.xiaomiDevice, ignoreCase = true)
                    ) {
                        builder.setContentIntent(mCutCallPendingIntent)
                            .setContentIntent(mJoinCallPendingIntent)
                            .setContentIntent(mCLosePendingIntent)
                            .addAction(action)
                            .setContentIntent(mDetailPageIntent)
                            .addAction(action1)
                    }
                    else {
                        builder.addAction(
                            if(mStatus == LOGIN_STATUS.ONLINE) R.drawable.ic_accept else R.drawable.icon_eye_enable,
                            context.getString(if(mStatus == LOGIN_STATUS.ONLINE) R.string.answer else R.string.lbl_view),
                            mJoinCallPendingIntent
                        ).setContentIntent(mDetailPageIntent)
                            .addAction(
                                R.drawable.ic_reject,
                                context.getString(R.string.reject),
                                mCutCallPendingIntent
                            )
                    }
                    // Schedules removal of the incoming-call popup after the call timeout. Null
                    // user id, room name or log id fall back to 0 or "".
                    autoDismissPopup(context, NotificationUtils.self.NOTIFICATION_CALL_TIME_DURATION, callNotificationParamModel.userId ?: 0, callNotificationParamModel.roomName ?: "", callNotificationParamModel.callLogId ?: 0)
                    // Records which id the active-call slot now uses so later code can find and
                    // clear this notification.
                    NotificationHistoryData.self.setNotificationValue(NOTIFICATION_ID.ACTIVE_CALL.toLong(), callNotificationParamModel.callLogId)
                    notificationManager.notify(callNotificationParamModel.callLogId!!.toInt(), builder.build())
                }
            }
        }

    }
}
