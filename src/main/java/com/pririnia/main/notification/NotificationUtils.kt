/*
 * Routes in-app alerts to overlay windows drawn by OverlayService. The alerts are messages,
 * appointments, general or normal pushes, call counts, and incoming or missed calls. Each public
 * start method saves the request in instance fields, often plays a sound, then on the main thread
 * checks overlay permission. With permission, a display method either updates the overlay already
 * showing through AppNotificationBuilder or builds an Intent for OverlayService.self.onStart;
 * without it, a permission dialog opens. The saved fields let permissionGranted replay the latest
 * request, so each new request replaces the pending one; callers share one instance through the
 * companion self.
 */
package com.pririnia.main.notification

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.view.View

import com.pririnia.ApplicationClass
import com.pririnia.main.notification.service.OverlayService
import com.pririnia.main.sync.DataSyncDetails
import com.pririnia.main.videochat.CallLogActivity
import com.pririnia.main.videochat.CallNotificationParamModel
import com.pririnia.main.videochat.VideoCallIntentService
import com.pririnia.main.videochat.VideoCallProcess
import com.pririnia.utils.AppDialogs
import com.pririnia.utils.AzLog
import com.pririnia.utils.Common
import com.pririnia.utils.Constants
import com.pririnia.utils.DBBackup

class NotificationUtils() {

    /**
     * Kind of the latest request; permissionGranted dispatches on it to replay that request after
     * the user allows overlays.
     */
    private var inappNotificationType: OverlayService.INAPP_NOTIFICATION_TYPE? = null
    private var title: String? = null
    private var subtile: String? = null
    private var apptHeader: String? = null
    /**
     * Shared by the message, appointment and normal requests, so each start method overwrites
     * whatever the previous request left here.
     */
    private var messageData: String? = null
    private var threadId: Long = 0
    private var apptId: Long = 0
    /**
     * Priority of the latest request, forwarded to the overlay under KEY_NOTIFICATION_PRIORITY by
     * every intent builder except the call-count one.
     */
    private var notificationPriority = 0
    private val TAG = NotificationUtils::class.java.simpleName
    /**
     * While true, showPermissionDialog does not open another dialog; this class reads the flag but
     * leaves setting it to other code.
     */
    var isPermissionDialogShowing = false
    /**
     * Latest call request; displayCallWindow compares it with the model the overlay is already
     * showing.
     */
    private var callNotificationParamModel: CallNotificationParamModel? = null
    private var common = Common.self
    val NOTIFICATION_CALL_TIME_DURATION = 45

    /**
     * The sound plays before the permission check, so it plays even when no window can be drawn.
     * Posting to a main-looper Handler means, unlike the other start methods, the window is
     * attempted even when no activity is current.
     */
    fun startNotificationMessageService(threadId: Long, messageData: String, notificationPriority: Int) {
        this.notificationPriority = notificationPriority
        this.inappNotificationType = OverlayService.INAPP_NOTIFICATION_TYPE.MESSAGE
        this.threadId = threadId
        this.messageData = messageData

        common.playSoundUri(ApplicationClass.self, common.getMessageSoundUri())
        Handler(Looper.getMainLooper()).post {
            if (checkPermission()) {
                displayMessageWindow()
            } else {
                showPermissionDialog(ApplicationClass.self.getCurrentClass() ?: ApplicationClass.getContext())
            }
        }
    }

    /**
     * After the sound, nothing is shown if no activity is current, but the saved fields still let
     * permissionGranted replay this appointment later.
     */
    fun startApptNotificationMessageService(apptId: Long, messageData: String, apptHeader: String, notificationPriority: Int) {
        this.notificationPriority = notificationPriority
        this.inappNotificationType = OverlayService.INAPP_NOTIFICATION_TYPE.APPOINTMENT
        this.apptId = apptId
        this.apptHeader = apptHeader
        this.messageData = messageData

        common.playSoundUri(ApplicationClass.self, common.getApptSoundUri())
        val activity = ApplicationClass.self.getCurrentClass()
        if (activity != null) {
            activity.runOnUiThread {
                if (checkPermission()) {
                    displayAppointmentWindow()
                } else {
                    showPermissionDialog(ApplicationClass.self.getCurrentClass() ?: ApplicationClass.getContext())
                }
            }
        }

    }

    /**
     * A null jsonData is stored as an empty string, so the normal-push intent always carries a
     * non-null KEY_MESSAGE_DATA.
     */
    fun startNormalNotificationMessageService(title: String,
                                              subtitle: String?, jsonData: String?, notificationPriority: Int) {
        this.notificationPriority = notificationPriority
        this.inappNotificationType = OverlayService.INAPP_NOTIFICATION_TYPE.COMMON_NORMAL
        this.title = title
        this.subtile = subtitle
        this.messageData = jsonData ?: ""

        common.playSoundUri(ApplicationClass.self, common.getMessageSoundUri())
        val activity = ApplicationClass.self.getCurrentClass()
        if (activity != null) {
            activity.runOnUiThread {
                if (checkPermission()) {
                    displayNormalNotificationWindow(inappNotificationType)
                } else {
                    showPermissionDialog(ApplicationClass.self.getCurrentClass() ?: ApplicationClass.getContext())
                }
            }
        }

    }

    /**
     * The stored type is always GENERAL; the notificationType argument only picks the sound and is
     * passed on as the content type. Sound example: APPT_REMINDER with isApptAlertEnable false, or
     * with no sync details, plays nothing but still shows the window; any type outside the listed
     * branches always plays the message sound.
     */
    fun startCommonMessageNotificationService(title: String,
                                              subtitle: String, notificationType: OverlayService.INAPP_NOTIFICATION_TYPE, notificationPriority: Int, uri: Uri?) {
        val dataSyncDetails = ApplicationClass.self.dataSyncDetails
        this.notificationPriority = notificationPriority
        this.inappNotificationType = OverlayService.INAPP_NOTIFICATION_TYPE.GENERAL
        this.title = title
        this.subtile = subtitle
        when (notificationType) {
            OverlayService.INAPP_NOTIFICATION_TYPE.CALL -> if (dataSyncDetails != null && dataSyncDetails.isCallAlertEnable) {
                common.playSoundUri(ApplicationClass.self, common.getMessageSoundUri())
            }
            OverlayService.INAPP_NOTIFICATION_TYPE.APPOINTMENT, OverlayService.INAPP_NOTIFICATION_TYPE.APPT_REMINDER -> if (dataSyncDetails != null && dataSyncDetails.isApptAlertEnable) {
                common.playSoundUri(ApplicationClass.self, common.getApptSoundUri())
            }
            OverlayService.INAPP_NOTIFICATION_TYPE.UPCOMING_APPT_REMINDER -> if (dataSyncDetails != null && dataSyncDetails.isApptAlertEnable) {
                common.playSoundUri(ApplicationClass.self, common.getApptSoundUri())
            }
            else -> common.playSoundUri(ApplicationClass.self, common.getMessageSoundUri())
        }

        val activity = ApplicationClass.self.getCurrentClass()
        if (activity != null) {
            activity.runOnUiThread {
                if (checkPermission()) {
                    displayNotificationWindow(notificationType)
                } else {
                    showPermissionDialog(ApplicationClass.self.getCurrentClass() ?: ApplicationClass.getContext())
                }
            }
        }
    }


    /**
     * No sound is played and the count is not saved, so permissionGranted cannot replay this
     * request.
     */
    fun startCallService(count: Long) {
        inappNotificationType = OverlayService.INAPP_NOTIFICATION_TYPE.CALL_COUNT
        val activity: Activity? = ApplicationClass.self.getCurrentClass()
        if (activity != null) {
            activity.runOnUiThread {
                if (checkPermission()) {
                    displayCallCountWindow(count)
                } else {
                    showPermissionDialog(ApplicationClass.self.getCurrentClass() ?: ApplicationClass.getContext())
                }
            }

        }
    }

    /**
     * The dialog is built with the current activity when there is one, falling back to the
     * application context at every call site.
     */
    private fun showPermissionDialog(context: Context) {
        val appDialogs = AppDialogs(context)
        if (!isPermissionDialogShowing) {
            appDialogs.showOverlayPermissionDialog()
        }
    }

    /**
     * A visible message window is updated in place with the new thread and text; otherwise, or
     * when the overlay service has no instance, a fresh window is requested. A call window that is
     * not the call-count window blocks the message entirely.
     */
    private fun displayMessageWindow() {
        val instance = OverlayService.self
        if (instance != null) {
            if (instance.isCallWindowShowing && !instance.isCallCountWindowVisible) return
            if (instance.isMessageWindowShowing) {
                AppNotificationBuilder.self.onMessageReceived(instance.layoutMessage as View, instance.windowManager, instance.params, threadId, messageData, notificationPriority)
            } else {
                startOverLayMessageService(threadId, messageData, notificationPriority)
            }
        } else {
            startOverLayMessageService(threadId, messageData, notificationPriority)
        }
    }


    /**
     * Same decision as for messages: update the appointment window if it is visible, else request
     * a new one, and drop the request while a full call window is on screen.
     */
    private fun displayAppointmentWindow() {
        val instance = OverlayService.self
        if (instance != null) {
            if (instance.isCallWindowShowing && !instance.isCallCountWindowVisible) return
            if (instance.isApptNotificationWindowShowing) {
                AppNotificationBuilder.self.onApptUpdatesNotificationReceived(instance.layoutApptNotification as View, apptId, apptHeader, messageData, notificationPriority)
            } else {
                startOverLayApptPushService(apptId, messageData, notificationPriority)
            }
        } else {
            startOverLayApptPushService(apptId, messageData, notificationPriority)
        }
    }

    /**
     * Updates a visible general notification window with the saved title and subtitle, or requests
     * a new GENERAL window with notificationType as its content type.
     */
    private fun displayNotificationWindow(notificationType: OverlayService.INAPP_NOTIFICATION_TYPE?) {
        val instance = OverlayService.self
        if (instance != null) {
            if (instance.isCallWindowShowing && !instance.isCallCountWindowVisible) return

            if (instance.isNotificationWindowShowing) {
                AppNotificationBuilder.self.onNotificationReceived(instance.layoutNotification as View, title, subtile, notificationType, notificationType)
            } else {
                startOverLayPushService(notificationPriority, notificationType)
            }
        } else {
            startOverLayPushService(notificationPriority, notificationType)
        }
    }

    /**
     * Differs from displayNotificationWindow only when no window is visible: the new window is
     * requested through startOverLayNormalPushService, which also carries messageData.
     */
    private fun displayNormalNotificationWindow(notificationType: OverlayService.INAPP_NOTIFICATION_TYPE?) {
        val instance = OverlayService.self
        if (instance != null) {
            if (instance.isCallWindowShowing && !instance.isCallCountWindowVisible) return

            if (instance.isNotificationWindowShowing) {
                AppNotificationBuilder.self.onNotificationReceived(instance.layoutNotification as View, title, subtile, notificationType, notificationType)
            } else {
                startOverLayNormalPushService(notificationPriority, notificationType)
            }
        } else {
            startOverLayNormalPushService(notificationPriority, notificationType)
        }
    }

    private fun displayCallCountWindow(count: Long) {
        startOverlayCallService(count)
    }

    /**
     * Decides whether the saved call replaces the call already on screen. With no overlay
     * instance, no shown model or no call window, the call is simply shown.
     */
    private fun displayCallWindow() {
        val instance = OverlayService.self
        if (instance != null && instance.callNotificationParamModel != null && instance.isCallWindowShowing) {
            // A shown missed-call window is replaced by a new incoming call
            if (!(callNotificationParamModel?.isMissedCall ?: false)
                    && instance.callNotificationParamModel?.isMissedCall ?: false) {
                if (instance.isCallWindowShowing) {
                    instance.closeCallWindow()
                }
                startOverLayCallService(callNotificationParamModel, OverlayService.INAPP_NOTIFICATION_TYPE.CALL, notificationPriority)
            } else {
                // Same call id means the shown call is refreshed: close it, stop the ringing
                // service, show it again. Example: call 7 showing and call 7 arrives, so it is
                // replaced; call 8 arrives while incoming call 7 shows, so nothing changes.
                if (instance.callNotificationParamModel?.callLogId == callNotificationParamModel?.callLogId) {
                    if (instance.isCallWindowShowing) {
                        instance.closeCallWindow()
                    }
                    VideoCallIntentService.instance?.stopSelf()
                    startOverLayCallService(callNotificationParamModel, OverlayService.INAPP_NOTIFICATION_TYPE.CALL, notificationPriority)
                }
            }
        } else {
            startOverLayCallService(callNotificationParamModel, OverlayService.INAPP_NOTIFICATION_TYPE.CALL, notificationPriority)
        }
    }

    /**
     * Returns before saving anything when call alerts are off or sync details are missing, so such
     * a call cannot be replayed by permissionGranted. A null priority becomes 0.
     */
    fun startNotificationCallService(callNotificationParamModel: CallNotificationParamModel) {
        val dataSyncDetails = ApplicationClass.self.dataSyncDetails
        if (!(dataSyncDetails != null && dataSyncDetails.isCallAlertEnable)) return
        this.callNotificationParamModel = callNotificationParamModel
        this.notificationPriority = callNotificationParamModel.notificationPriority ?: 0
        this.inappNotificationType = OverlayService.INAPP_NOTIFICATION_TYPE.CALL
        val activity: Activity? = ApplicationClass.self.getCurrentClass()
        if (activity != null) {
            activity.runOnUiThread {
                if (checkPermission()) {
                    // While the call log screen is open, the overlay window is skipped and the
                    // call log is left to present the call.
                    if (!CallLogActivity.isCallLogDisplaying) {
                        displayCallWindow()
                    }
                } else {
                    // Without overlay permission a missed call also stops the ringing service,
                    // since no window will replace it.
                    if (callNotificationParamModel.isMissedCall ?: false) {
                        VideoCallIntentService.instance?.stopSelf()
                    }
                    showPermissionDialog(ApplicationClass.self.getCurrentClass() ?: ApplicationClass.getContext())
                }
            }
        }


        // This runs on the caller's thread right away, outside the posted block, so ringing starts
        // for an incoming call even without overlay permission or a current activity. Missed calls
        // never start it.
        if (!(callNotificationParamModel.isMissedCall ?: false)) {
            if (!CallLogActivity.isCallLogDisplaying) {
                val i = Intent(ApplicationClass.self, VideoCallIntentService::class.java)
                // The audio and vibration choices of the call travel as extras for the ringing
                // service to read.
                i.putExtra(Constants.INTENT_KEY.KEY_AUDIO_SETTING, callNotificationParamModel.playAudio)
                i.putExtra(Constants.INTENT_KEY.KEY_VIBRTATION_SETTING, callNotificationParamModel.doVibration)
                ApplicationClass.self.startService(i)
            }
        }
    }

    /**
     * Closes the overlay call window only if one is showing; like the start methods it needs a
     * current activity and overlay permission.
     */
    fun dismissCallNotification() {
        val activity: Activity? = ApplicationClass.self.getCurrentClass()
        if (activity != null) {
            activity.runOnUiThread {
                if (checkPermission()) {
                    val instance = OverlayService.self
                    if (instance.isCallWindowShowing) {
                        instance.closeCallWindow()
                    }
                } else {
                    showPermissionDialog(ApplicationClass.self.getCurrentClass() ?: ApplicationClass.getContext())
                }
            }
        }
    }

    fun checkPermission(): Boolean {
        // The current activity is the context, or the application context when there is none. A
        // false result routes every request to the permission dialog.
        return if (!Settings.canDrawOverlays(ApplicationClass.self.getCurrentClass() ?: ApplicationClass.getContext())) {
            false
        } else {
            true
        }
    }

    /**
     * Each overlay builder is synchronized on this instance and passes a component-less Intent
     * straight to onStart of the running OverlayService rather than through Context.startService.
     * The type travels as an enum ordinal, so the receiver must decode it with the same enum
     * order.
     */
    @Synchronized
    private fun startOverLayMessageService(threadId: Long, messageData: String?, priority: Int) {
        val serviceIntent = Intent()
        serviceIntent.putExtra(Constants.INTENT_KEY.KEY_NOTIFICATION_TYPE, OverlayService.INAPP_NOTIFICATION_TYPE.MESSAGE.ordinal)
        serviceIntent.putExtra(Constants.INTENT_KEY.KEY_THREAD_ID, threadId)
        serviceIntent.putExtra(Constants.INTENT_KEY.KEY_MESSAGE, messageData)
        serviceIntent.putExtra(Constants.INTENT_KEY.KEY_NOTIFICATION_PRIORITY, priority)
        OverlayService.self.onStart(serviceIntent)
    }

    /**
     * The appointment header is read from the field, not a parameter, and sent under
     * KEY_APPT_STATUS.
     */
    @Synchronized
    private fun startOverLayApptPushService(apptId: Long, messageData: String?, priority: Int) {
        val serviceIntent = Intent()
        serviceIntent.putExtra(Constants.INTENT_KEY.KEY_NOTIFICATION_TYPE, OverlayService.INAPP_NOTIFICATION_TYPE.APPOINTMENT.ordinal)
        serviceIntent.putExtra(Constants.INTENT_KEY.KEY_APPOINTMENT_ID, apptId)
        serviceIntent.putExtra(Constants.INTENT_KEY.KEY_MESSAGE, messageData)
        serviceIntent.putExtra(Constants.INTENT_KEY.KEY_APPT_STATUS, apptHeader)
        serviceIntent.putExtra(Constants.INTENT_KEY.KEY_NOTIFICATION_PRIORITY, priority)
        OverlayService.self.onStart(serviceIntent)
    }

    /**
     * The window type is always GENERAL; the real kind goes under KEY_NOTIFICATION_CONTENT_TYPE,
     * and the subtitle is sent as KEY_MESSAGE.
     */
    @Synchronized
    private fun startOverLayPushService(priority: Int, notificationType: OverlayService.INAPP_NOTIFICATION_TYPE?) {
        val serviceIntent = Intent()
        serviceIntent.putExtra(Constants.INTENT_KEY.KEY_NOTIFICATION_TYPE, OverlayService.INAPP_NOTIFICATION_TYPE.GENERAL.ordinal)
        serviceIntent.putExtra(Constants.INTENT_KEY.KEY_MESSAGE, subtile)
        serviceIntent.putExtra(Constants.INTENT_KEY.KEY_TITLE, title)
        serviceIntent.putExtra(Constants.INTENT_KEY.KEY_NOTIFICATION_CONTENT_TYPE, notificationType?.ordinal)
        serviceIntent.putExtra(Constants.INTENT_KEY.KEY_NOTIFICATION_PRIORITY, priority)
        OverlayService.self.onStart(serviceIntent)
    }

    /**
     * Here the window type is the given type itself, falling back to COMMON_NORMAL when it is
     * null, and messageData is added under KEY_MESSAGE_DATA.
     */
    @Synchronized
    private fun startOverLayNormalPushService(priority: Int, notificationType: OverlayService.INAPP_NOTIFICATION_TYPE?) {
        val serviceIntent = Intent()
        serviceIntent.putExtra(Constants.INTENT_KEY.KEY_NOTIFICATION_TYPE, notificationType?.ordinal ?: OverlayService.INAPP_NOTIFICATION_TYPE.COMMON_NORMAL.ordinal)
        serviceIntent.putExtra(Constants.INTENT_KEY.KEY_MESSAGE, subtile)
        serviceIntent.putExtra(Constants.INTENT_KEY.KEY_TITLE, title)
        serviceIntent.putExtra(Constants.INTENT_KEY.KEY_MESSAGE_DATA, messageData)
        serviceIntent.putExtra(Constants.INTENT_KEY.KEY_NOTIFICATION_CONTENT_TYPE, notificationType?.ordinal)
        serviceIntent.putExtra(Constants.INTENT_KEY.KEY_NOTIFICATION_PRIORITY, priority)
        OverlayService.self.onStart(serviceIntent)
    }

    /**
     * Only the type and the count are sent; no priority is attached.
     */
    @Synchronized
    private fun startOverlayCallService(callCount: Long) {
        val serviceIntent = Intent()
        serviceIntent.putExtra(Constants.INTENT_KEY.KEY_NOTIFICATION_TYPE, OverlayService.INAPP_NOTIFICATION_TYPE.CALL_COUNT.ordinal)
        serviceIntent.putExtra(Constants.INTENT_KEY.KEY_CALL_COUNT, callCount)
        OverlayService.self.onStart(serviceIntent)
    }

    /**
     * The call model is wrapped as a Parcelable in a Bundle; a null model is put in as well.
     */
    @Synchronized
    private fun startOverLayCallService(callNotificationParamModel: CallNotificationParamModel?, callNotificationType: OverlayService.INAPP_NOTIFICATION_TYPE, priority: Int) {
        val serviceIntent = Intent()
        serviceIntent.putExtra(Constants.INTENT_KEY.KEY_NOTIFICATION_TYPE, callNotificationType.ordinal)
        val bundle = Bundle()
        bundle.putParcelable(Constants.INTENT_KEY.KEY_CALL_DETAILS, callNotificationParamModel)
        serviceIntent.putExtras(bundle)
        serviceIntent.putExtra(Constants.INTENT_KEY.KEY_NOTIFICATION_PRIORITY, priority)
        OverlayService.self.onStart(serviceIntent)
    }

    /**
     * Replays the latest saved request, meant to follow the user granting overlay permission.
     * COMMON_NORMAL is replayed through displayNotificationWindow; CALL_COUNT and any other kind
     * do nothing.
     */
    fun permissionGranted() {
        if (inappNotificationType != null) {
            when (inappNotificationType) {
                OverlayService.INAPP_NOTIFICATION_TYPE.CALL -> {
                    if (!CallLogActivity.isCallLogDisplaying) {
                        displayCallWindow()
                    }
                }
                OverlayService.INAPP_NOTIFICATION_TYPE.APPOINTMENT -> displayAppointmentWindow()
                OverlayService.INAPP_NOTIFICATION_TYPE.MESSAGE -> displayMessageWindow()
                OverlayService.INAPP_NOTIFICATION_TYPE.GENERAL -> displayNotificationWindow(inappNotificationType)
                OverlayService.INAPP_NOTIFICATION_TYPE.COMMON_NORMAL -> displayNotificationWindow(inappNotificationType)
                else -> {}
            }
        }
    }

    /**
     * A missed call on screen is closed, any other shown call has its UI updated, and with no call
     * window the active calls are checked. The user's logout time is then set to 0 when a user id
     * exists.
     */
    fun displayOrUpdateNotification(context: Context) {
        val modelParms = OverlayService.self.callNotificationParamModel
        if (OverlayService.self.isCallWindowShowing && (modelParms?.isMissedCall ?: false)) {
            OverlayService.self.closeCallWindow()
        } else {
            if (OverlayService.self.isCallWindowShowing) {
                AppNotificationBuilder.self.updateCallUi(true)
            } else {
                getActiveCalls()
            }
        }
        if (Constants.USER_ID != null) {
            DBBackup.self.setUserLogoutTime(context, Constants.USER_ID?.toLong() ?: 0, 0)
        }
    }

    /**
     * Refreshes the call log screen if it is the current activity, otherwise opens it from the
     * current activity; with no current activity nothing happens.
     */
    fun showCallLogIfActiveCall() {
        if (ApplicationClass.self.getCurrentClass() is CallLogActivity) {
            (ApplicationClass.self.getCurrentClass() as CallLogActivity).updateData()
        } else {
            val activity = ApplicationClass.self.getCurrentClass()
            val intent = Intent(activity, CallLogActivity::class.java)
            if (activity != null) {
                activity.startActivity(intent)
            }
        }
    }

    /**
     * Counts active calls since the stored logout time of the user, with id 0 when USER_ID is
     * null. The check runs only while the video connector has no connection; a count above 0 opens
     * the call log and shows the notification indicator.
     */
    private fun getActiveCalls() {

        val details = ApplicationClass.self.getUsersDataSyncDetails()
        val startDate = details?.getUserLogoutTime(Constants.USER_ID?.toLong() ?: 0)
        if (ApplicationClass.self?.getmVidyoConnector()?.connection == null) {
            val callCount = VideoCallProcess.getSelf().getActiveCallByTimeout(null, startDate)
            AzLog.logI(TAG, "-callCount-" + callCount)
            if (callCount > 0) {
                showCallLogIfActiveCall()
                AppNotificationBuilder.self.showNotificationIndicator()
            }
        }
    }

    /**
     * The shared instance is created on first access of self and reused after that; the fallback
     * after the null check hands out a fresh, unstored instance if mSelf has been cleared
     * meanwhile.
     */
    companion object {
        internal var mSelf: NotificationUtils? = null
        val self: NotificationUtils
            get() {
                if (mSelf == null) {
                    mSelf = NotificationUtils()
                }
                return mSelf ?: NotificationUtils()
            }
    }

}
