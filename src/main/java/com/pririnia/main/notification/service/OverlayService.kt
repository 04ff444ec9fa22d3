/*
 * Shows the app's in-app popups (messages, incoming or missed calls, call counts, appointment
 * updates and general notifications) as overlay windows above other content. An Intent enters
 * through onStart, and its notification-type extra selects the branch of setWindowManagerLayout
 * that handles it. Each branch first rebuilds the shared params, windowManager and inflater,
 * closes any popup of the same kind, inflates a fresh PopupViewLayout and hands it to
 * AppNotificationBuilder to fill. It then adds the view to the window manager and posts a delayed
 * removal on that kind's own Handler. The close and stop methods cancel those pending removals,
 * and the close methods also detach the views.
 */
package com.pririnia.main.notification.service

import android.content.Context
import android.content.Intent
import android.graphics.PixelFormat
import android.os.Build
import android.os.Handler
import android.view.Gravity
import android.view.LayoutInflater
import android.view.WindowManager
import com.pririnia.ApplicationClass
import com.pririnia.R
import com.pririnia.main.notification.AppNotificationBuilder
import com.pririnia.main.notification.NotificationUtils
import com.pririnia.main.videochat.CallNotificationParamModel
import com.pririnia.main.videochat.VideoCallIntentService
import com.pririnia.utils.AzLog
import com.pririnia.utils.Common
import com.pririnia.utils.Constants
import com.pririnia.view.popuplayout.PopupViewLayout
import org.json.JSONObject

/**
 * The private constructor means instances come only from getSelf, which keeps one shared instance
 * across all callers.
 */
class OverlayService private constructor() {

    private var TAG: String? = OverlayService::class.simpleName

    companion object {
        /**
         * Holds the single instance once getSelf has created it, and stays null until then.
         */
        internal var overlayService: OverlayService? = null
        /**
         * Popup lifetime in seconds. Callers multiply it by 1000, so message, appointment,
         * notification and missed-call popups stay up for 5000 ms.
         */
        val NOTIFICATION_MSG_TIME_DURATION = 5
        fun isInit(): Boolean {
            return OverlayService.overlayService != null
        }

        /**
         * Creates the instance on the first call and returns the same object on every later call.
         */
        fun getSelf(): OverlayService {
            if (!isInit()) {
                OverlayService.overlayService = OverlayService()
            }
            if (OverlayService.overlayService == null) {
                OverlayService.overlayService = OverlayService()
            }
            return OverlayService.overlayService ?: OverlayService()
        }
        /**
         * Exposes getSelf as a property. The JvmName keeps its Java getter from clashing with
         * getSelf().
         */
        @get:JvmName("selfProperty") val self: OverlayService get() = getSelf()
    }

    private val common: Common = Common.self

    /**
     * Each popup kind keeps its current view in its own field, so one kind can be replaced or
     * closed without touching the others.
     */
    var layoutMessage: PopupViewLayout? = null
        private set
    /**
     * Shared by the incoming-call popup and the call-count popup, so showing one of them always
     * replaces the other.
     */
    private var layoutCall: PopupViewLayout? = null
    var layoutApptNotification: PopupViewLayout? = null
        private set

    var layoutNotification: PopupViewLayout? = null
        private set

    /**
     * These four getters are false when the layout is null or not shown. isShown needs the view
     * attached and visible along its parents, so a hidden call layout reads as not showing.
     */
    val isMessageWindowShowing: Boolean
        get() = if (layoutMessage != null) layoutMessage?.isShown ?: false else false

    val isCallWindowShowing: Boolean
        get() = if (layoutCall != null) layoutCall?.isShown ?: false else false

    val isApptNotificationWindowShowing: Boolean
        get() = if (layoutApptNotification != null)
            layoutApptNotification?.isShown ?: false else false

    val isNotificationWindowShowing: Boolean
        get() = if (layoutNotification != null) layoutNotification?.isShown ?: false else false

    //*******windowmanager params
    var windowManager: WindowManager? = null
    /**
     * Rebuilt by setParamForMessage or setParamForCall before each inflate. If it is still null,
     * the cast after inflate fails.
     */
    private var inflater: LayoutInflater? = null
    /**
     * Shared by every popup and overwritten before each new one, so a view added earlier keeps the
     * params it was added with.
     */
    var params: WindowManager.LayoutParams? = null
    /**
     * True only while the call-count popup is the current call layout. The CALL branch and
     * closeCallWindow set it back to false.
     */
    var isCallCountWindowVisible: Boolean = false

    /**
     * handler
     */
    private val messageHandler: Handler = Handler()
    /**
     * Like messageHandler, each Handler() binds to the looper of the thread that creates this
     * instance. That thread must have a looper (normally the main thread), or construction throws.
     */
    private val callHandler: Handler = Handler()
    private val apptHandler: Handler = Handler()
    private val notificationHandler: Handler = Handler()

    /**
     * Kept from the last CALL intent. The ring-time calculation reads it when the call timer is
     * set.
     */
    var callNotificationParamModel: CallNotificationParamModel? = null

    /**
     * Callers send these as ordinals, from MESSAGE = 0 to COMMON_NORMAL = 9. For example, extra
     * value 2 selects CALL_COUNT.
     */
    enum class INAPP_NOTIFICATION_TYPE {
        MESSAGE,
        CALL,
        CALL_COUNT,
        APPOINTMENT,
        VAXIGO,
        GENERAL,
        MESSAGE_REMINDER, APPT_REMINDER, UPCOMING_APPT_REMINDER,
        COMMON_NORMAL
    }

    /**
     * A null intent does nothing, so no popup or timer is created.
     */
    fun onStart(intent: Intent?) {
        if (intent != null) {
            AzLog.logI("StartService", "true")
            setWindowManagerLayout(intent)
        }
    }

    /**
     * Each branch must rebuild params before inflating, because the inflater and window manager
     * come from that setup step.
     */
    private fun setWindowManagerLayout(intent: Intent) {

        // The int extra is used as an index into values(). A missing extra gives 0, which is
        // MESSAGE, and any value outside 0..9 throws.
        val inAppNotificationType: OverlayService.INAPP_NOTIFICATION_TYPE = OverlayService.INAPP_NOTIFICATION_TYPE.values()[
                intent.getIntExtra(Constants.INTENT_KEY.KEY_NOTIFICATION_TYPE, 0)
        ]

        // Read for every type but used only by the GENERAL and COMMON_NORMAL branches, which pass
        // it on to the builder.
        val contentType: OverlayService.INAPP_NOTIFICATION_TYPE = OverlayService.INAPP_NOTIFICATION_TYPE.values()[
                intent.getIntExtra(Constants.INTENT_KEY.KEY_NOTIFICATION_CONTENT_TYPE, 0)
        ]

        when (inAppNotificationType) {
            OverlayService.INAPP_NOTIFICATION_TYPE.MESSAGE -> {
                setParamForMessage()

                // Only a visible popup is closed here. Removing a view that is not attached would
                // throw from WindowManager.
                val isMessageLayoutShown = layoutMessage?.isShown ?: false
                if (isMessageLayoutShown)
                    closeMessageWindow()

                // Inflated with a null parent because the overlay window itself becomes the root.
                layoutMessage = inflater?.inflate(R.layout.notification_popup_message, null)
                        as PopupViewLayout

                // Tags differ by kind: call 1, message 2, call count 3, appointment 4, general
                // notification 5.
                layoutMessage?.tag = 2

                // The builder gets the window manager and params as well as the view, along with
                // the thread id, text and priority. Missing extras arrive as 0 or null.
                AppNotificationBuilder.self.onMessageReceived(
                        layoutMessage, windowManager, params,
                        intent.getLongExtra(Constants.INTENT_KEY.KEY_THREAD_ID, 0L),
                        intent.getStringExtra(Constants.INTENT_KEY.KEY_MESSAGE),
                        intent.getIntExtra(Constants.INTENT_KEY.KEY_NOTIFICATION_PRIORITY, 0)
                )

                // Adds the view and schedules its removal after 5000 ms.
                setWindowManager(layoutMessage)
            }

            OverlayService.INAPP_NOTIFICATION_TYPE.CALL -> {

                // Cleared before any window work, so a count popup is not reported once an
                // incoming call replaces it.
                isCallCountWindowVisible = false

                // Calls use the message params too, not setParamForCall.
                setParamForMessage()

                // Checks the parent rather than isShown, so a call view hidden through
                // hideShowCallLayout but still attached is also removed.
                val isCallWindowShown = layoutCall?.parent != null
                if (isCallWindowShown)
                    closeCallWindow()

                layoutCall = inflater?.inflate(R.layout.notification_popup_call, null)
                        as PopupViewLayout

                layoutCall?.tag = 1


                // May be null if the extras lack call details. Later reads then fall back to
                // defaults.
                callNotificationParamModel =
                        intent.extras?.getParcelable(Constants.INTENT_KEY.KEY_CALL_DETAILS)

                //set notification parameters
                AppNotificationBuilder.self.onCallReceived(
                        layoutCall, windowManager, params, callNotificationParamModel
                )


                // Added directly instead of through setWindowManager, so the call gets its own
                // timer on callHandler.
                windowManager?.addView(layoutCall, params)

                val isMissedCall : Boolean = callNotificationParamModel?.isMissedCall ?: false
                // A missed call stays for 5000 ms. Otherwise the delay is the remaining ring time,
                // with callingTimeStamp taken as seconds. For example, with a call duration of 30
                // and a call that began 12 s ago, the delay is (30 - 12) * 1000 = 18000 ms. A call
                // older than the duration, or a null timestamp (taken as 0), gives a negative
                // delay, and the removal then runs at once.
                if (isMissedCall) {
                    setHandlerForCall((NOTIFICATION_MSG_TIME_DURATION * 1000).toLong())

                } else {
                    // remaining ring time in seconds, converted to milliseconds
                    setHandlerForCall(
                            (NotificationUtils.self.NOTIFICATION_CALL_TIME_DURATION -
                                    (((System.currentTimeMillis() / 1000L).minus(callNotificationParamModel
                                            ?.callingTimeStamp?:0L))))
                                    * 1000L
                    )
                }
            }

            OverlayService.INAPP_NOTIFICATION_TYPE.CALL_COUNT -> {

            // Must come before the flag is set to true, because closeCallWindow resets
            // isCallCountWindowVisible to false.
            closeCallWindow()
            isCallCountWindowVisible = true
                // Uses the call params, which differ from the message params only in the pre-O
                // window type, the flags and the pixel format.
                setParamForCall()

                layoutCall = inflater?.inflate(R.layout.popup_call_count, null)
                        as PopupViewLayout

                layoutCall?.tag = 3

                AppNotificationBuilder.self.onCallReceivedOnTimeOut(
                        layoutCall, intent.getLongExtra(Constants.INTENT_KEY.KEY_CALL_COUNT, 0L))
                // No timer is posted, so the count popup stays until closeCallWindow or another
                // call popup removes it.
                windowManager?.addView(layoutCall, params)
            }

            OverlayService.INAPP_NOTIFICATION_TYPE.APPOINTMENT -> {
                setParamForMessage()

                // Same replace-then-show order as the message branch, but on apptHandler and
                // layoutApptNotification.
                val isApptNotificationLayoutShown = layoutApptNotification?.isShown ?: false
                if (isApptNotificationLayoutShown)
                    closeApptNotificationWindow()

                layoutApptNotification = inflater?.inflate(R.layout.notification_popup_appointment, null)
                        as PopupViewLayout

                layoutApptNotification?.tag = 4

                // Passes the appointment id (0 if missing), status, message and priority extras to
                // the builder.
                AppNotificationBuilder.self.onApptUpdatesNotificationReceived(
                        layoutApptNotification,
                        intent.getLongExtra(Constants.INTENT_KEY.KEY_APPOINTMENT_ID, 0L),
                        intent.getStringExtra(Constants.INTENT_KEY.KEY_APPT_STATUS),
                        intent.getStringExtra(Constants.INTENT_KEY.KEY_MESSAGE),
                        intent.getIntExtra(Constants.INTENT_KEY.KEY_NOTIFICATION_PRIORITY, 0)
                )

                // Adds the view and schedules its removal after 5000 ms on apptHandler.
                setApptWindowManager(layoutApptNotification)
            }

            OverlayService.INAPP_NOTIFICATION_TYPE.GENERAL -> {
                setParamForMessage()

                val notificationLayoutShown = layoutNotification?.isShown?: false
                if (notificationLayoutShown)
                    closeNotificationWindow()


                // General notifications reuse the appointment popup layout but are stored in
                // layoutNotification.
                layoutNotification = inflater?.inflate(R.layout.notification_popup_appointment, null)
                        as PopupViewLayout
                layoutNotification?.tag = 5
                // The popup uses the custom view only when the JSON extra parses and contains a
                // session_id key.
                var notificationBody: JSONObject? = null
                var isCustomNotificationView = false
                // A missing or unparsable data extra raises no error here. The catch logs it, and
                // isCustomNotificationView stays false.
                try {
                    if (intent.hasExtra(Constants.INTENT_KEY.KEY_MESSAGE_DATA)) {
                        notificationBody = JSONObject(
                                intent.getStringExtra(Constants.INTENT_KEY.KEY_MESSAGE_DATA))
                        if (notificationBody.has("session_id"))
                            isCustomNotificationView = true
                    }
                } catch (e: Exception) {
                    common.showExceptionLog(e)
                } finally {
                    // a payload carrying a session id gets the custom layout
                    AppNotificationBuilder.self.setMJSONObjectData(null)
                    // The builder's JSON is cleared first, so a payload from an earlier
                    // notification is never reused by the plain view.
                    if (isCustomNotificationView && notificationBody != null) {
                        AppNotificationBuilder.self.setMJSONObjectData(notificationBody)
                        AppNotificationBuilder.self.onCustomNotificationReceived(
                                layoutNotification,
                                intent.getStringExtra(Constants.INTENT_KEY.KEY_MESSAGE), null,
                                notificationBody,
                                inAppNotificationType,
                                contentType
                        )
                    } else {
                        AppNotificationBuilder.self.onNotificationReceived(
                                layoutNotification,
                                intent.getStringExtra(Constants.INTENT_KEY.KEY_TITLE),
                                intent.getStringExtra(Constants.INTENT_KEY.KEY_MESSAGE),
                                inAppNotificationType,
                                contentType
                        )
                    }

                    // Runs in finally, so the popup is shown and timed even when parsing failed.
                    setNotificationWindowManager(layoutNotification)
                }
            }

            // Handled the same way as GENERAL, including the shared layout field, tag 5 and the
            // 5000 ms timer.
            OverlayService.INAPP_NOTIFICATION_TYPE.COMMON_NORMAL -> {
                setParamForMessage()

                val notificationLayoutShown = layoutNotification?.isShown?: false
                if (notificationLayoutShown)
                    closeNotificationWindow()


                layoutNotification = inflater?.inflate(R.layout.notification_popup_appointment, null)
                        as PopupViewLayout
                layoutNotification?.tag = 5
                var notificationBody: JSONObject? = null
                var isCustomNotificationView = false
                try {
                    if (intent.hasExtra(Constants.INTENT_KEY.KEY_MESSAGE_DATA)) {
                        notificationBody = JSONObject(
                                intent.getStringExtra(Constants.INTENT_KEY.KEY_MESSAGE_DATA))
                        if (notificationBody.has("session_id"))
                            isCustomNotificationView = true
                    }
                } catch (e: Exception) {
                    common.showExceptionLog(e)
                } finally {
                    // a payload carrying a session id gets the custom layout
                    AppNotificationBuilder.self.setMJSONObjectData(null)
                    if (isCustomNotificationView && notificationBody != null) {
                        AppNotificationBuilder.self.setMJSONObjectData(notificationBody)
                        AppNotificationBuilder.self.onCustomNotificationReceived(
                                layoutNotification,
                                intent.getStringExtra(Constants.INTENT_KEY.KEY_MESSAGE), null,
                                notificationBody,
                                inAppNotificationType,
                                contentType
                        )
                    } else {
                        AppNotificationBuilder.self.onNotificationReceived(
                                layoutNotification,
                                intent.getStringExtra(Constants.INTENT_KEY.KEY_TITLE),
                                intent.getStringExtra(Constants.INTENT_KEY.KEY_MESSAGE),
                                inAppNotificationType,
                                contentType
                        )
                    }

                    setNotificationWindowManager(layoutNotification)
                }
            }

            else -> {
            }
        }
    }

    /**
     * Builds the call-count window params and also refreshes the window manager and inflater.
     */
    private fun setParamForCall() {
        params = WindowManager.LayoutParams(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT,
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
                    WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                else
                    WindowManager.LayoutParams.TYPE_PRIORITY_PHONE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or
                        WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL,
                PixelFormat.TRANSPARENT
        )
        params?.windowAnimations = R.style.PopupAnimation
        params?.gravity = Gravity.START or Gravity.TOP

        windowManager = ApplicationClass.self.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val currentClass = ApplicationClass.self.currentClass
        if (currentClass != null && !currentClass.isFinishing) {
            inflater = LayoutInflater.from(currentClass)
        } else
            inflater = LayoutInflater.from(ApplicationClass.self)
    }

    /**
     * Sets the shared params, window manager and inflater for every popup except the call count.
     * The flags keep the overlay from taking focus and let touches outside it reach the windows
     * below.
     */
    private fun setParamForMessage() {
        // On any failure the exception is logged, and the previous params, window manager and
        // inflater stay in use.
        try {
            params = WindowManager.LayoutParams(
                    WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.WRAP_CONTENT,
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
                        WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                    else
                        WindowManager.LayoutParams.TYPE_PHONE,
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or
                            WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL or
                            WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM or
                            WindowManager.LayoutParams.FLAG_SPLIT_TOUCH,
                    PixelFormat.TRANSLUCENT
            )
            params?.windowAnimations = R.style.PopupAnimation
            params?.gravity = Gravity.START or Gravity.TOP

            windowManager = ApplicationClass.self.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            val currentClass = ApplicationClass.self.currentClass
            // Inflates with the current activity's theme when one is live, and falls back to the
            // application context while no activity is live or it is finishing.
            if (currentClass != null && !currentClass.isFinishing) {
                inflater = LayoutInflater.from(currentClass)
            } else
                inflater = LayoutInflater.from(ApplicationClass.self)
        } catch (e: Exception) {
            common.showExceptionLog(e)
        }

    }

    /**
     * Adding the view and posting its removal always happen together, so every message popup gets
     * a timer.
     */
    private fun setWindowManager(popupViewLayout: PopupViewLayout?) {
        windowManager?.addView(popupViewLayout, params)

        setHandlerForMessage(NOTIFICATION_MSG_TIME_DURATION * 1000)
    }

    private fun setApptWindowManager(popupViewLayout: PopupViewLayout?) {
        windowManager?.addView(popupViewLayout, params)

        setHandlerForApptNotification(OverlayService.NOTIFICATION_MSG_TIME_DURATION * 1000)
    }

    private fun setNotificationWindowManager(popupViewLayout: PopupViewLayout?) {
        windowManager?.addView(popupViewLayout, params)

        setHandlerForNotification(NOTIFICATION_MSG_TIME_DURATION * 1000)
    }

    /**
     * removeMessages(0) cancels the pending removal, because postDelayed posts its runnable as a
     * message with what 0. The view is then detached only if it is shown.
     */
    fun closeMessageWindow() {
        if (messageHandler != null) {
            messageHandler.removeMessages(0)
            if (layoutMessage?.isShown == true) {
                windowManager?.removeView(layoutMessage)
                AzLog.logI(TAG, "service -- OnStop Called")
            }
        }
    }

    fun closeApptNotificationWindow() {
        if (apptHandler != null) {
            apptHandler.removeMessages(0)
            if (layoutApptNotification?.isShown == true) {
                windowManager?.removeView(layoutApptNotification)
                AzLog.logI(TAG, "service -- OnStop Called")
            }
        }
    }

    fun closeNotificationWindow() {
        if (notificationHandler != null) {
            notificationHandler.removeMessages(0)
            if (layoutNotification?.isShown == true) {
                windowManager?.removeView(layoutNotification)
                AzLog.logI(TAG, "service--OnStop Called")
            }
        }
    }

    /**
     * Also clears isCallCountWindowVisible, so callers can use this to dismiss either call popup.
     */
    fun closeCallWindow() {
        if (callHandler != null) {
            isCallCountWindowVisible = false
            callHandler.removeMessages(0)
            // Checks the parent, so a hidden but attached call view is still detached.
            if (layoutCall?.parent != null) {
                windowManager?.removeView(layoutCall)
                AzLog.logI(TAG, "service -- OnStop Called")
            }
        }
    }

    /**
     * Changes only visibility. The view stays attached, and its timer still fires and removes it.
     */
    fun hideShowCallLayout(visibility: Int) {
        layoutCall?.visibility = visibility
    }

    /**
     * The stop methods cancel the pending removal but leave the view attached, so the popup stays
     * until a close method runs.
     */
    fun stopHandler() {
        if (messageHandler != null) {
            messageHandler.removeMessages(0)
        }
    }

    fun stopApptHandler() {
        if (apptHandler != null) {
            apptHandler.removeMessages(0)
        }
    }

    fun stopNotificationHandler() {
        if (notificationHandler != null) {
            notificationHandler.removeMessages(0)
        }
    }

    fun stopHandlerCall() {
        if (callHandler != null) {
            callHandler.removeMessages(0)
        }
    }

    fun setHandlerForMessage(duration: Int) {
        // The check runs when the timer fires, because the popup may already have been closed or
        // replaced. Removing a detached view would throw.
        messageHandler?.postDelayed({
            if (layoutMessage?.isShown == true) {
                windowManager?.removeView(layoutMessage)
            }
        }, duration.toLong())
    }

    fun setHandlerForApptNotification(duration: Int) {
        apptHandler?.postDelayed({
            if (layoutApptNotification?.isShown == true) {
                windowManager?.removeView(layoutApptNotification)
            }
        }, duration.toLong())
    }

    fun setHandlerForNotification(duration: Int) {
        notificationHandler?.postDelayed({
            if (layoutNotification?.isShown == true) {
                windowManager?.removeView(layoutNotification)
            }
        }, duration.toLong())
    }

    /**
     * When the ring or missed-call time ends and the call view is still attached, this stops the
     * running VideoCallIntentService (if any) before removing the view.
     */
    private fun setHandlerForCall(duration: Long) {
        callHandler?.postDelayed({
            if (layoutCall?.parent != null) {
                VideoCallIntentService.instance?.stopSelf()

                windowManager?.removeView(layoutCall)
            }
        }, duration)
    }

}
