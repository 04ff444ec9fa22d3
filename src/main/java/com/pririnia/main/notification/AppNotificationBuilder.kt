/*
 * OverlayService inflates each popup window and hands its view here, and each on…Received method
 * binds a view binding to that view, fills it from a JSON payload or a CallNotificationParamModel,
 * and sets click listeners that close the window through OverlayService and then start an
 * activity, send a message or send a broadcast. The message and call methods also store the
 * layout, payload and model, so updateMessageUi and updateCallUi can redraw the same popup later
 * when the user's login status changes; before the first of those calls there is nothing to update
 * and they return. Answers given in the call popup are written to the stored Realm call log.
 * showNotificationIndicator does not use any popup state: it counts the active calls in the DB and
 * posts or cancels the panel notification.
 */
package com.pririnia.main.notification

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.WindowManager
import androidx.core.app.NotificationCompat
import com.bumptech.glide.Glide
import com.pririnia.ApplicationClass
import com.pririnia.R
import com.pririnia.azwork.JSDDataSyncServiceUtils
import com.pririnia.databinding.NotificationPopupAppointmentBinding
import com.pririnia.databinding.NotificationPopupCallBinding
import com.pririnia.databinding.NotificationPopupMessageBinding
import com.pririnia.databinding.PopupCallCountBinding
import com.pririnia.main.notification.service.OverlayService
import com.pririnia.main.thread.DBThreadUtility
import com.pririnia.main.videochat.CallLogActivity
import com.pririnia.main.videochat.CallNotificationParamModel
import com.pririnia.main.videochat.CallingLogClass
import com.pririnia.main.videochat.CallingUtils
import com.pririnia.main.videochat.VideoCallIntentService
import com.pririnia.main.videochat.VideoCallProcess
import com.pririnia.main.videochat.tokbox.TokBoxVideoCallActivity
import com.pririnia.receiver.NotificationReceiver
import com.pririnia.utils.AppMethods
import com.pririnia.utils.AppPreference
import com.pririnia.utils.AzLog
import com.pririnia.utils.Common
import com.pririnia.utils.Constants
import com.pririnia.xmpputils.PushUtility
import org.json.JSONObject

/**
 * Fills the in-app popup windows that OverlayService inflates (message, call, call count,
 * appointment and general notifications), answers their buttons, and posts the active-call
 * indicator in the notification panel. One shared instance, reached through [self].
 */
class AppNotificationBuilder private constructor() {

    private val TAG = AppNotificationBuilder::class.java.simpleName
    private val common: Common = Common.self

    /** The call shown in the call popup, read back from the DB when it is updated. */
    var callingLogClass: CallingLogClass? = null
    /** True while the call popup shows an incoming (not missed) call. */
    var isCallingWindowShown: Boolean = false
    /** Room of the call shown in the call popup. */
    var roomName: String? = null

    /**
     * Set from outside through setMJSONObjectData, and used only as the fallback body in
     * onCustomNotificationReceived when no notificationBody is passed.
     */
    private var mJSONObjectData: JSONObject? = null
    /**
     * Kept so updateCallUi can hide Join for a missed call, and so updateDBonAcceptOrReject can
     * fall back to its callLogId when callingLogClass is null.
     */
    private var callNotificationParamModel: CallNotificationParamModel? = null

    /**
     * The most recently bound popup views. The update methods return early while these are null.
     */
    private var messageLayout: View? = null
    private var callLayout: View? = null
    /**
     * The listeners read this field when they are clicked, so they always act on the thread of the
     * latest message bound.
     */
    private var messageThreadId: Long = 0
    /**
     * The raw payload is kept so updateMessageUi can rebuild the sender name when the user becomes
     * active again.
     */
    private var messageData: String? = null

    private val handler = Handler(Looper.getMainLooper())

    fun setMJSONObjectData(jsonObject: JSONObject?) {
        mJSONObjectData = jsonObject
    }

    /**
     * The foreground activity when one is set, otherwise the application context. Starting an
     * activity from a non-activity context needs FLAG_ACTIVITY_NEW_TASK, which is why every
     * startActivity call here adds that flag.
     */
    private val context: Context
        get() = ApplicationClass.self.currentClass ?: ApplicationClass.self

    /** The popups show their content only while the user is logged in and not timed out. */
    private fun isUserActive(): Boolean =
        AppPreference.getUserStatus(ApplicationClass.self) == Constants.LOGIN_STATUS.ONLINE

    // ---------------------------------------------------------------- message popup

    fun onMessageReceived(layout: View?, windowManager: WindowManager?,
                          params: WindowManager.LayoutParams?, threadId: Long,
                          messageData: String?, notificationPriority: Int) {
        // With no layout nothing is bound, and the state from the previous message popup stays as
        // it was.
        if (layout == null) return
        messageLayout = layout
        messageThreadId = threadId
        this.messageData = messageData
        val binding = NotificationPopupMessageBinding.bind(layout)

        var senderName: String? = null
        var content: String? = null
        var profilePic: String? = null
        try {
            // For example, {"sender_name":"A","data":{"content":"Hi"}} gives sender "A" and text
            // "Hi". When there is no "data" object, the top-level object is read for every field.
            // A null payload parses as "{}" and gives empty strings. Invalid JSON is logged and
            // leaves all three values null, and they are then shown as "".
            val payload = JSONObject(messageData ?: "{}")
            val data = payload.optJSONObject("data") ?: payload
            senderName = payload.optString("sender_name", data.optString("sender_name"))
            content = data.optString("content")
            profilePic = data.optString("profile_pic", payload.optString("profile_pic"))
        } catch (e: Exception) {
            common.showExceptionLog(e)
        }
        binding.txtSenderName.text = senderName ?: ""
        binding.txtSenderMsg.text = content ?: ""
        Glide.with(layout.context.applicationContext)
            .load(common.getGlideURL(profilePic))
            .apply(AppMethods.getGlideImageRoundendCornerOptionsforCenterCrop(R.drawable.icon_default_userpic, 100))
            .into(binding.imgUserImage)
        // Each new message starts with the reply box closed and empty.
        binding.rlThreadConversation.visibility = View.GONE
        binding.edtMessage.setText("")

        binding.tvDismiss.setOnClickListener { OverlayService.self.closeMessageWindow() }
        binding.tvReply.setOnClickListener {
            // The reply box keeps the popup up until the message is sent or dismissed.
            OverlayService.self.stopHandler()
            binding.rlThreadConversation.visibility = View.VISIBLE
            binding.linearMsgOption.visibility = View.GONE
            binding.edtMessage.requestFocus()
        }
        binding.lvSend.setOnClickListener {
            // Blank or whitespace-only text shows a toast and leaves the popup open.
            val text = binding.edtMessage.text?.toString()?.trim() ?: ""
            if (text.isNotEmpty()) {
                sendMessage(messageThreadId, text)
                OverlayService.self.closeMessageWindow()
            } else {
                AppMethods.toastTablet(layout.context, layout.context.getString(R.string.enter_message_valid))
            }
        }
        binding.linearTop.setOnClickListener {
            OverlayService.self.closeMessageWindow()
            openThread(messageThreadId)
        }
        // This runs last so that the timed-out state overrides the visibilities set above.
        updateMessageUi(isUserActive())
    }

    /**
     * Shows the sender, text and reply options while the user is active; once the session has
     * timed out only the notice itself stays, and tapping it asks for the passcode first.
     */
    fun updateMessageUi(isActive: Boolean) {
        // Unlike onMessageReceived, the name here takes the top-level sender_name first and only
        // then the one under "data". A reply box that was closed while the user was inactive stays
        // closed when they become active again.
        val layout = messageLayout ?: return
        val binding = NotificationPopupMessageBinding.bind(layout)
        binding.txtSenderMsg.visibility = if (isActive) View.VISIBLE else View.GONE
        binding.linearMsgOption.visibility = if (isActive) View.VISIBLE else View.GONE
        if (!isActive) binding.rlThreadConversation.visibility = View.GONE
        binding.txtSenderName.text = if (isActive) {
            try {
                val payload = JSONObject(messageData ?: "{}")
                // For example, {"data":{"sender_name":"B"}} gives "B", and a payload with neither
                // key gives "".
                payload.optString("sender_name", payload.optJSONObject("data")?.optString("sender_name") ?: "")
            } catch (e: Exception) {
                ""
            }
        } else layout.context.getString(R.string.timeout_required_call)
    }

    fun sendMessage(threadId: Long, textMessage: String) {
        AzLog.logI(TAG, "=sendMessage==threadId=$threadId")
        // The message is built as an offline record and saved locally, and only then is the sync
        // process started. When getOfflineMessageData returns null, nothing is saved or sent.
        DBThreadUtility.self.getOfflineMessageData(null, 0, 0, threadId, textMessage, "", false, null)?.let {
            DBThreadUtility.self.saveSingleMessage(null, Constants.DATABASE_TAG.DB_SAVE_SINGLE_MESSAGE, it, null)
            JSDDataSyncServiceUtils.getSelf(ApplicationClass.self).sendMessageProcess(null)
        }
    }

    private fun openThread(threadId: Long) {
        // REORDER_TO_FRONT brings a running instance of the target activity forward instead of
        // stacking a new one, and the thread id goes along as an extra.
        val intent = PushUtility.self.getRedirectionIntent(context, Constants.NOTIFICATION_TYPE.MESSAGE)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
        intent.putExtra(Constants.INTENT_KEY.KEY_THREAD_ID, threadId)
        context.startActivity(intent)
    }

    // ---------------------------------------------------------------- call popups

    fun onCallReceived(layout: View?, windowManager: WindowManager?,
                       params: WindowManager.LayoutParams?,
                       model: CallNotificationParamModel?) {
        // Both the view and the call data are needed. Without either one, the popup state is left
        // unchanged.
        if (layout == null || model == null) return
        callLayout = layout
        callNotificationParamModel = model
        roomName = model.roomName
        // A model with no callLogId is looked up with id 0.
        callingLogClass = VideoCallProcess.self.getCallLogFromId(null, model.callLogId ?: 0L)
        // A null isMissedCall counts as an incoming call, so the flag is set to true.
        isCallingWindowShown = model.isMissedCall != true

        val binding = NotificationPopupCallBinding.bind(layout)
        binding.txtCallerName.text = model.fullName ?: model.pririniaName ?: ""
        // The label is chosen as follows: a missed call gives misses_call, the OMNI calling type
        // gives the video-calling text, and any other type gives the appointment-waiting text.
        binding.txtCallingType.text = layout.context.getString(
            if (model.isMissedCall == true) R.string.misses_call
            else if (model.callingType == Constants.CALLING_TYPE.OMNI) R.string.ph_video_calling
            else R.string.msg_appointment_call_waiting)
        Glide.with(layout.context.applicationContext)
            .load(common.getGlideURL(model.profilePic))
            .apply(AppMethods.getGlideImageRoundendCornerOptionsforCenterCrop(R.drawable.icon_default_userpic, 100))
            .into(binding.ivProfilePic)
        binding.linearSendMessage.visibility = View.GONE
        // The appointment-detail button and its divider appear only for the WAITING calling type.
        val isAppointment = model.callingType == Constants.CALLING_TYPE.WAITING
        binding.ivViewApptDetail.visibility = if (isAppointment) View.VISIBLE else View.GONE
        binding.vViewApptDetail.visibility = binding.ivViewApptDetail.visibility

        // The log is written as ACCEPT and the popup is closed before the online check. If the
        // device is offline, no call is started, but the written status stays.
        binding.ivJoin.setOnClickListener {
            updateDBonAcceptOrReject(CallingLogClass.CALL_STATUS.ACCEPT_CALL)
            dismiss()
            VideoCallIntentService.instance?.stopSelf()
            // During a call the user chooses between the running call and this one, as from the
            // notification's Answer.
            if (ApplicationClass.self.currentClass is TokBoxVideoCallActivity) {
                // Every null field of the model is passed on as 0, "", true or OMNI, so these
                // calls always get non-null values.
                CallingUtils.getSelf(context).showConnectNewCallDialog(context, model.userId ?: 0L, model.pririniaName ?: "",
                    model.callLogId ?: 0L, model.roomName ?: "", model.fullName ?: "", model.callType ?: 0, model.isIncoming ?: true,
                    model.callingType ?: Constants.CALLING_TYPE.OMNI, model.receiverAction ?: 0)
            } else if (common.isOnline(true)) {
                AppMethods.startCalling(context, model.userId ?: 0L, model.pririniaName ?: "",
                    model.callLogId ?: 0L, model.roomName ?: "", model.fullName ?: "",
                    model.callType ?: 0, model.isIncoming ?: true,
                    model.callingType ?: Constants.CALLING_TYPE.OMNI, model.callSourceId ?: 0L)
            }
        }
        // For a live call, a decline is sent to the caller and the log is marked MISSED_CALL. For
        // a missed-call popup, Reject only stops the service and closes the window.
        binding.ivReject.setOnClickListener {
            if (model.isMissedCall != true) {
                CallingUtils.callNotificationAcceptOrReject(context, Constants.CALL_STATUS.DECLINE,
                    (model.userId ?: 0L).toString(), model.roomName ?: "")
                updateDBonAcceptOrReject(CallingLogClass.CALL_STATUS.MISSED_CALL)
            }
            VideoCallIntentService.instance?.stopSelf()
            dismiss()
        }
        binding.ivMessage.setOnClickListener {
            // As with the message reply, the overlay's call handler is stopped before the message
            // box is opened.
            OverlayService.self.stopHandlerCall()
            binding.linearSendMessage.visibility =
                if (binding.linearSendMessage.visibility == View.VISIBLE) View.GONE else View.VISIBLE
        }
        binding.imgSend.setOnClickListener {
            val text = binding.edtMessage.text?.toString()?.trim() ?: ""
            if (text.isEmpty()) {
                AppMethods.toastTablet(layout.context, layout.context.getString(R.string.enter_message_valid))
                return@setOnClickListener
            }
            // The thread id is read from the DB when Send is clicked. If the log or thread is
            // missing, the id is 0, no message is sent, and the popup still closes.
            val threadId = VideoCallProcess.self.getCallLogFromId(null, model.callLogId ?: 0L)?.threadId ?: 0L
            if (threadId > 0) sendMessage(threadId, text)
            binding.edtMessage.setText("")
            dismiss()
        }
        binding.ivViewApptDetail.setOnClickListener {
            dismiss()
            val intent = PushUtility.self.getRedirectionIntent(context, Constants.NOTIFICATION_TYPE.APPOINTMENT)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            // The call's callSourceId is passed on as the appointment id.
            intent.putExtra(Constants.INTENT_KEY.KEY_APPOINTMENT_ID, model.callSourceId ?: 0L)
            context.startActivity(intent)
        }
        updateCallUi(isUserActive())
    }

    /**
     * While the session is timed out the call can only be declined: the caller is hidden and
     * join/message wait for the passcode.
     */
    fun updateCallUi(isActive: Boolean) {
        val layout = callLayout ?: return
        val model = callNotificationParamModel
        val binding = NotificationPopupCallBinding.bind(layout)
        // For example, an active user with a missed call gets the caller info and the message
        // button, but no Join. An inactive user gets only the wait text and the reject button.
        val isMissed = model?.isMissedCall == true
        binding.tvWait.visibility = if (isActive) View.GONE else View.VISIBLE
        binding.tvWait.text = layout.context.getString(R.string.timeout_required_call)
        binding.llPopupUserInfoLayout.visibility = if (isActive) View.VISIBLE else View.GONE
        binding.ivJoin.visibility = if (isActive && !isMissed) View.VISIBLE else View.GONE
        binding.viewCall.visibility = binding.ivJoin.visibility
        binding.ivMessage.visibility = if (isActive) View.VISIBLE else View.GONE
        binding.viewMessage.visibility = binding.ivMessage.visibility
        if (!isActive) binding.linearSendMessage.visibility = View.GONE
    }

    /**
     * This is the count popup shown in place of individual calls. It only needs the view and a
     * number.
     */
    fun onCallReceivedOnTimeOut(layout: View?, callCount: Long) {
        if (layout == null) return
        val binding = PopupCallCountBinding.bind(layout)
        // With a callCount of 3, the text reads "<call-count label> : 3".
        binding.tvMessage.text = layout.context.getString(R.string.ph_badge_call_count) + " : " + callCount
        binding.ivCall.setOnClickListener {
            OverlayService.self.closeCallWindow()
            NotificationUtils.self.showCallLogIfActiveCall()
        }
        binding.ivClose.setOnClickListener { OverlayService.self.closeCallWindow() }
    }

    /** Writes the answer given in the call popup to the stored call log. */
    fun updateDBonAcceptOrReject(callStatus: CallingLogClass.CALL_STATUS) {
        // The id of the log already shown wins over the model's id. When neither is known, nothing
        // is written.
        val callLogId = callingLogClass?.id ?: callNotificationParamModel?.callLogId ?: return
        // The log is read again here so the status is set on a current managed object.
        val log = VideoCallProcess.self.getCallLogFromId(null, callLogId) ?: return
        try {
            val realm = log.realm
            // Realm's executeTransaction cannot start while a transaction is already open. In that
            // case, or when the log has no realm, the field is set directly and the log is saved
            // through saveCallLogClass.
            if (realm != null && !realm.isInTransaction) {
                realm.executeTransaction { log.callStatus = callStatus.value }
            } else {
                log.callStatus = callStatus.value
                VideoCallProcess.self.saveCallLogClass(null, log)
            }
        } catch (e: Exception) {
            common.showExceptionLog(e)
        }
        // The popup's log now points to the object that was re-read.
        callingLogClass = log
    }

    fun dismiss() {
        // The flag is cleared before the window closes, so code that checks it during closing
        // already sees no call shown.
        isCallingWindowShown = false
        OverlayService.self.closeCallWindow()
    }

    fun stopHandler() {
        // Passing null removes every pending callback and message on this handler, and then the
        // overlay's own call handler is stopped as well.
        handler.removeCallbacksAndMessages(null)
        OverlayService.self.stopHandlerCall()
    }

    // ---------------------------------------------------------------- appointment / general

    fun onApptUpdatesNotificationReceived(layout: View?, apptId: Long, apptHeader: String?,
                                          messageData: String?, notificationPriority: Int) {
        if (layout == null) return
        val binding = NotificationPopupAppointmentBinding.bind(layout)
        var content = ""
        try {
            val json = JSONObject(messageData ?: "{}")
            val data = json.optJSONObject("data") ?: json
            // The content under "data" is preferred, with the top-level "content" as the fallback.
            // Bad JSON leaves the subheader empty.
            content = data.optString("content", json.optString("content"))
        } catch (e: Exception) {
            common.showExceptionLog(e)
        }
        binding.txtHeader.text = apptHeader ?: ""
        binding.txtSubHeader.text = content
        binding.rlApptNotification.setOnClickListener {
            // The window closes before the appointment screen opens, and the appointment id goes
            // along as an extra.
            OverlayService.self.closeApptNotificationWindow()
            val intent = PushUtility.self.getRedirectionIntent(context, Constants.NOTIFICATION_TYPE.APPOINTMENT)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.putExtra(Constants.INTENT_KEY.KEY_APPOINTMENT_ID, apptId)
            context.startActivity(intent)
        }
    }

    fun onNotificationReceived(layout: View?, title: String?, subTitle: String?,
                               notificationType: OverlayService.INAPP_NOTIFICATION_TYPE?,
                               contentType: OverlayService.INAPP_NOTIFICATION_TYPE?) {
        if (layout == null) return
        val binding = NotificationPopupAppointmentBinding.bind(layout)
        binding.txtHeader.text = title ?: ""
        binding.txtSubHeader.text = subTitle ?: ""
        // An empty subtitle hides the subheader line entirely instead of showing a blank one.
        binding.txtSubHeader.visibility = if (common.isStringEmpty(subTitle)) View.GONE else View.VISIBLE
        binding.rlApptNotification.setOnClickListener {
            OverlayService.self.closeNotificationWindow()
            // contentType takes precedence over notificationType. The call types open the call log
            // directly through NotificationUtils. Any type not listed here just closes the popup.
            val type = when (contentType ?: notificationType) {
                OverlayService.INAPP_NOTIFICATION_TYPE.CALL,
                OverlayService.INAPP_NOTIFICATION_TYPE.CALL_COUNT -> {
                    NotificationUtils.self.showCallLogIfActiveCall(); return@setOnClickListener
                }
                OverlayService.INAPP_NOTIFICATION_TYPE.APPOINTMENT,
                OverlayService.INAPP_NOTIFICATION_TYPE.APPT_REMINDER,
                OverlayService.INAPP_NOTIFICATION_TYPE.UPCOMING_APPT_REMINDER -> Constants.NOTIFICATION_TYPE.APPOINTMENT
                OverlayService.INAPP_NOTIFICATION_TYPE.VAXIGO -> Constants.NOTIFICATION_TYPE.VAXIGO
                OverlayService.INAPP_NOTIFICATION_TYPE.MESSAGE,
                OverlayService.INAPP_NOTIFICATION_TYPE.MESSAGE_REMINDER -> Constants.NOTIFICATION_TYPE.MESSAGE
                else -> return@setOnClickListener
            }
            val intent = PushUtility.self.getRedirectionIntent(context, type)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }

    /**
     * A payload with a session id (a sleep-care result) gets the message text as header and opens
     * the home screen with that session when tapped, as the system notification does.
     */
    fun onCustomNotificationReceived(layout: View?, message: String?, subTitle: String?,
                                     notificationBody: JSONObject?,
                                     notificationType: OverlayService.INAPP_NOTIFICATION_TYPE?,
                                     contentType: OverlayService.INAPP_NOTIFICATION_TYPE?) {
        if (layout == null) return
        // The passed body wins over the stored mJSONObjectData. If both are null, the header falls
        // back to "".
        val body = notificationBody ?: mJSONObjectData
        val binding = NotificationPopupAppointmentBinding.bind(layout)
        // The header is the message when one is given, otherwise the body's "content", otherwise
        // "".
        binding.txtHeader.text = message ?: body?.optString("content") ?: ""
        binding.txtSubHeader.text = subTitle ?: ""
        binding.txtSubHeader.visibility = if (common.isStringEmpty(subTitle)) View.GONE else View.VISIBLE
        binding.rlApptNotification.setOnClickListener {
            OverlayService.self.closeNotificationWindow()
            // The tap is sent as a broadcast to NotificationReceiver instead of starting an
            // activity. The session id is "" when the key is missing and null when there is no
            // body.
            val intent = Intent(context, NotificationReceiver::class.java)
            intent.action = VideoCallIntentService.ACTION_SLEEP_REPORT
            intent.putExtra(Constants.INTENT_KEY.KEY_SLEEP_SESSION_ID, body?.optString("session_id"))
            context.sendBroadcast(intent)
        }
    }

    // ---------------------------------------------------------------- notification panel

    /**
     * Posts (or clears) the ongoing panel notification that counts the calls still waiting for an
     * answer; tapping it opens the call log.
     */
    fun showNotificationIndicator() {
        val ctx: Context = ApplicationClass.self
        // This counts the calls in the RECEIVER_ACTIVE_CALL state for the current user. A USER_ID
        // that is not numeric is passed as null.
        val count = VideoCallProcess.self.getCallLogCount(null, Constants.USER_ID?.toLongOrNull(),
            CallingLogClass.CALLLOG.RECEIVER_ACTIVE_CALL)
        val manager = ctx.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val notificationId = Constants.NOTIFICATION_ID.ACTIVE_CALL
        // A count of zero or less removes the indicator instead of posting it.
        if (count <= 0) {
            manager.cancel(notificationId)
            return
        }
        // Notification channels exist only from Android O onward, so older versions skip channel
        // creation.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            PushUtility.self.getNotificationChannel(Constants.NOTIFICATION_TYPE.ACTIVE_CALL, manager,
                NotificationManager.IMPORTANCE_LOW)?.let { manager.createNotificationChannel(it) }
        }
        val intent = Intent(ctx, CallLogActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
        // The notification id also serves as the request code. UPDATE_CURRENT refreshes an
        // existing PendingIntent, and IMMUTABLE sets the mutability flag that newer Android
        // versions require.
        val pendingIntent = PendingIntent.getActivity(ctx, notificationId, intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        val builder = NotificationCompat.Builder(ctx, Constants.NOTIFICATION_TYPE.ACTIVE_CALL.notificationId.toString())
        common.setSmallIconNotification(builder)
        // The ongoing notification cannot be swiped away, and setOnlyAlertOnce keeps later count
        // updates silent.
        builder.setContentTitle(ctx.getString(R.string.msg_call_is_running))
            .setContentText(ctx.getString(R.string.ph_badge_call_count) + " : " + count)
            .setNumber(count)
            .setOngoing(true)
            .setOnlyAlertOnce(true)
            .setContentIntent(pendingIntent)
            .setPriority(NotificationCompat.PRIORITY_LOW)
        // Posting again with the same id replaces the previous indicator, so only one is ever
        // shown.
        manager.notify(notificationId, builder.build())
    }

    companion object {
        /**
         * The instance is created on the first read of self, and every later read returns the same
         * one.
         */
        internal var mSelf: AppNotificationBuilder? = null
        val self: AppNotificationBuilder
            get() {
                if (mSelf == null) {
                    mSelf = AppNotificationBuilder()
                }
                return mSelf ?: AppNotificationBuilder()
            }
    }
}
