/*
 * Runs an idle countdown that logs the user out and sends them to the login or passcode screen
 * when it runs out. start() builds a MyCountDownTimer that ticks about every five seconds. Each
 * tick runs an OnTickAsyncTask that reconnects the chat connection if needed and stores the
 * remaining time. When the timer finishes, timeout() runs if data is synced, the lock screen is
 * disabled and kiosk mode is off. The static mSelf exposes the running instance and is cleared by
 * stop(). onTaskRemoved handles the app being swiped from recents: it either logs out a kiosk
 * session, or cleans up and broadcasts a restart action.
 */
package com.pririnia.services

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.AsyncTask
import android.os.Build
import android.os.CountDownTimer
import android.os.IBinder

import com.pririnia.ApplicationClass
import com.pririnia.R
import com.pririnia.azwork.AzWorkerRequest
import com.pririnia.azwork.JSDDataSyncServiceUtils
import com.pririnia.extensions.clearActivityStack
import com.pririnia.main.home.MainActivity
import com.pririnia.main.login.LoginActivity
import com.pririnia.main.notification.AppNotificationBuilder
import com.pririnia.main.notification.NotificationUtils
import com.pririnia.main.notification.service.OverlayService
import com.pririnia.main.other.BackgroundManager
import com.pririnia.main.passcode.PassCodeActivity
import com.pririnia.main.sync.AppUpdateSyncActivity
import com.pririnia.main.sync.DataSyncActivity
import com.pririnia.main.videochat.VideoCallIntentService
import com.pririnia.main.videochat.VideoCallProcess
import com.pririnia.utils.AppMethods
import com.pririnia.utils.AppPreference
import com.pririnia.utils.AzLog
import com.pririnia.utils.Common
import com.pririnia.utils.Constants
import com.pririnia.utils.DBBackup
import com.pririnia.xmpputils.ServiceRestartSensor
import com.pririnia.xmpputils.SmackConnection
import com.pririnia.xmpputils.SmackService
import com.pririnia.xmpputils.SocketConnection

import org.jetbrains.anko.doAsync

class TimeoutService : Service() {

    //---------------------------------------------------------------------------------
    // COMPANION OBJECT
    //---------------------------------------------------------------------------------
    companion object {

        /**
         * Set in onCreate and start and cleared in stop, so self reads null after a stop even
         * while Android still keeps the service object alive.
         */
        var mSelf: TimeoutService? = null

        val self: TimeoutService?
            get() = mSelf
        /**
         * The JvmName keeps this function from clashing on the JVM with the getSelf() getter
         * generated for the self property.
         */
        @JvmName("getSelfFun") fun getSelf(): TimeoutService? = self
    }

    //---------------------------------------------------------------------------------
    // VARIABLES
    //---------------------------------------------------------------------------------
    private var TAG = TimeoutService::class.simpleName
    /**
     * Only one timer is kept; start() cancels the old one before replacing it.
     */
    private var countDownTimer: MyCountDownTimer? = null
    private var common = Common.self

    override fun onCreate() {
        super.onCreate()
        mSelf = this
        AzLog.logD(TAG, "===TimeoutService-----onCreate-----==")
    }

    /**
     * Every start command restarts the countdown from its full length, which resets the idle
     * period; START_NOT_STICKY keeps the system from recreating the service after killing it.
     */
    override fun onStartCommand(intent: Intent, flags: Int, startId: Int): Int {
        start()
        return Service.START_NOT_STICKY
    }

    override fun onBind(intent: Intent): IBinder? {
        return null
    }

    override fun onDestroy() {
        super.onDestroy()
        stop()
    }

    fun start() {
        // Reassigned because a previous stop() may have nulled mSelf while this object lived on.
        mSelf = this
        if (countDownTimer != null)
            countDownTimer!!.cancel()

        // The 5000 ms interval makes onTick fire roughly every five seconds until
        // Constants.timeoutTime elapses.
        countDownTimer = MyCountDownTimer(Constants.timeoutTime, 5000)
        countDownTimer!!.start()
    }

    fun stop() {
        if (countDownTimer != null)
            countDownTimer!!.cancel()
        mSelf = null
    }

    fun timeout() {
        // On the login, passcode or sync screens nothing happens; returning early also skips
        // stop(), so mSelf stays set.
        if (ApplicationClass.self.currentClass != null) {
            if (ApplicationClass.self.currentClass is LoginActivity
                || ApplicationClass.self.currentClass is PassCodeActivity
                || ApplicationClass.self.currentClass is AppUpdateSyncActivity
                || ApplicationClass.self.currentClass is DataSyncActivity
            ) {
                return
            }
        }

        // With a video connector present or the lock screen not disabled, nothing below runs and
        // the method goes straight to stop().
        if (ApplicationClass.self.getmVidyoConnector() == null && common.isLockScreenDisabled(this)) {
            ApplicationClass.self.setIsTimeout(true)
            AppMethods.clearMessageNotifications(ApplicationClass.self)
            // The session is cleared before any screen change, so the next screen starts logged
            // out.
            AppMethods.self.clearPrefAndLogout(false)

            MainActivity.locationPermissionDialogShown = false

            ApplicationClass.self.clearCache()

            //lock timeout section
            if (BackgroundManager.self.isInBackground) {
                // Background branch: exits the application toward the target screen instead of
                // opening it over the current activity.
                AzLog.logD("Seconds Timeout_1", "" + common.currentTimestamp)
                if (ApplicationClass.self.currentClass != null) {
                    val usersDataSyncDetails =
                        ApplicationClass.self.getUsersDataSyncDetails()
                    if (usersDataSyncDetails != null) {
                        // A missing user id becomes 0 and a missing passcode becomes -1; any value
                        // at or below -1 leads to Login. For example, no stored passcode gives -1
                        // and goes to Login, while a passcode of 0 goes to PassCode.
                        val userSyncDetails = usersDataSyncDetails.getUserSyncDetails(ApplicationClass.self.loginData?.user_id ?: 0L)
                        if ((userSyncDetails?.passcode ?: -1) <= -1) {
                            AppMethods.self.exitApplication(
                                ApplicationClass.self.currentClass,
                                LoginActivity::class.java
                            )
                        } else {
                            AppMethods.self.exitApplication(
                                ApplicationClass.self.currentClass,
                                PassCodeActivity::class.java, false
                            )
                        }
                    } else {
                        // With no sync details at all, the passcode screen is chosen.
                        AppMethods.self.exitApplication(
                            ApplicationClass.self.currentClass,
                            PassCodeActivity::class.java, false
                        )
                    }
                } else {
                    // Without a current activity, the application object is the origin for the
                    // exit.
                    AppMethods.self.exitApplication(
                        ApplicationClass.self,
                        LoginActivity::class.java
                    )
                }

            } else {
                AzLog.logD("Seconds Timeout_2", "" + common.currentTimestamp)

                // Foreground branch: open overlay windows are updated before navigating.
                if (OverlayService.self.isMessageWindowShowing) {
                    AppNotificationBuilder.self.updateMessageUi(false)
                }
                if (OverlayService.self.isCallWindowShowing) {
                    // A count window or a missed call closes the call window outright; otherwise
                    // the call UI is only updated.
                    if (OverlayService.self.isCallCountWindowVisible || (OverlayService.self.callNotificationParamModel?.isMissedCall ?: false)) {
                        OverlayService.self.closeCallWindow()
                    } else {
                        AppNotificationBuilder.self.updateCallUi(false)
                    }
                }

                val dataSyncDetails = ApplicationClass.self.getUsersDataSyncDetails()
                val intent: Intent
                if (ApplicationClass.self.currentClass != null) {
                    if (dataSyncDetails != null) {
                        // Same passcode rule as above, except a missing loginData passes a null
                        // user id to the lookup.
                        if ((dataSyncDetails.getUserSyncDetails(if (ApplicationClass.self.loginData != null) ApplicationClass.self.loginData?.user_id else null)?.passcode ?: -1) <= -1) {
                            intent = Intent(
                                ApplicationClass.self.currentClass,
                                LoginActivity::class.java
                            )
                            intent.putExtra(Constants.INTENT_KEY.KEY_IS_TIMEOUT, true)
                            // Only the login route clears the activity stack; the passcode route
                            // stays on top of the current activity.
                            intent.clearActivityStack()
                        } else {
                            intent = Intent(
                                ApplicationClass.self.currentClass,
                                PassCodeActivity::class.java
                            )
                            intent.putExtra(Constants.INTENT_KEY.KEY_IS_TIMEOUT, true)
                            intent.putExtra(
                                Constants.INTENT_KEY.KEY_SECURITY_TYPE,
                                Constants.SECURITY_TYPE.VERIFY_PASSCODE.ordinal
                            )
                            intent.putExtra(
                                Constants.INTENT_KEY.KEY_MESSAGE,
                                getString(R.string.verify_passcode)
                            )
                        }
                    } else {
                        intent = Intent(
                            ApplicationClass.self.currentClass,
                            PassCodeActivity::class.java
                        )
                        intent.putExtra(Constants.INTENT_KEY.KEY_IS_TIMEOUT, true)
                        intent.putExtra(
                            Constants.INTENT_KEY.KEY_SECURITY_TYPE,
                            Constants.SECURITY_TYPE.VERIFY_PASSCODE.ordinal
                        )
                        intent.putExtra(Constants.INTENT_KEY.KEY_MESSAGE, getString(R.string.verify_passcode))
                    }
                    // Launched for a result with the TIME_OUT request code so the current activity
                    // can react when the check finishes.
                    ApplicationClass.self.currentClass
                        ?.startActivityForResult(intent, Constants.REQUEST_CODE.TIME_OUT)
                } else {
                    intent = Intent(ApplicationClass.self, LoginActivity::class.java)
                    intent.putExtra(Constants.INTENT_KEY.KEY_IS_TIMEOUT, true)
                    // Starting an activity from a Service context requires FLAG_ACTIVITY_NEW_TASK;
                    // CLEAR_TASK drops any existing task.
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    startActivity(intent)
                }
            }
        }
        // Reached on every path except the early return for the excluded screens.
        stop()
    }

    /**
     * Holds the latest tick's task so the next tick can cancel it.
     */
    internal var onTickAsyncTask: OnTickAsyncTask? = null

    inner class OnTickAsyncTask : AsyncTask<Long, Long, String>() {

        override fun onPreExecute() {
            super.onPreExecute()
            try {
                // Without login data the task is cancelled and the whole countdown stopped, so the
                // timer ends without calling timeout().
                if (ApplicationClass.self.onlyLoginData == null) {
                    cancel(true)
                    mSelf?.stop()
                }
            } catch (e: Exception) {
                common.showExceptionLog(e)
                mSelf?.stop()
            }

        }

        override fun doInBackground(vararg millisUntilFinished: Long?): String {
            try {
                // A cancel from onPreExecute is honoured here, skipping all work.
                if (!isCancelled) {
                    // Check connection is present or not, if not then start connection
                    if (Constants.USER_ID != null && SmackService.self == null &&
                        DBBackup.self.isUserDataSynced()
                    ) {
                        // No service exists yet: reset the connection flag and start a connection.
                        AppPreference.setConnectionReset(ApplicationClass.self, false)
                        common.smackConnectionStart()
                    } else if (SocketConnection.ConnectionState.DISCONNECTED == SmackService.state
                        && Constants.USER_ID != null && SmackService.self != null && DBBackup.self.isUserDataSynced()
                    ) {
                        // The service exists but reports DISCONNECTED: start the connection again.
                        AppPreference.setConnectionReset(ApplicationClass.self, false)
                        common.smackConnectionStart()
                    } else if (ApplicationClass.self.isUserSync) {
                        // Otherwise a pending user sync restarts the existing service once, and
                        // the flag is reset so later ticks skip this.
                        SmackService.self?.clear()
                        SmackService.self?.start()
                        ApplicationClass.self.isUserSync = false
                    }

                    if (ApplicationClass.self.getmVidyoConnector() == null) {
                        // Saves the remaining milliseconds on each tick, with 0 when the argument
                        // is null.
                        AppPreference.setElapseTimeoutInterval(this@TimeoutService, millisUntilFinished[0] ?: 0L)
                    } else {
                        // While a video connector exists, the countdown is stopped so no timeout
                        // fires during a call.
                        mSelf?.stop()
                    }
                }
            } catch (e: Exception) {
                common.showExceptionLog(e)
                mSelf?.stop()
            }

            // The result string is not used anywhere.
            return ""
        }
    }

    inner class MyCountDownTimer(startTime: Long, interval: Long) : CountDownTimer(startTime, interval) {

        override fun onTick(millisUntilFinished: Long) {
            AzLog.logD("Seconds Remaining_3 ", "" + millisUntilFinished / 1000)
            // Asks the previous tick's task to stop before a new one starts.
            if (onTickAsyncTask != null && !onTickAsyncTask!!.isCancelled) {
                onTickAsyncTask!!.cancel(true)
            }
            onTickAsyncTask = OnTickAsyncTask()
            // AsyncTask.execute runs tasks one after another on the default serial executor.
            onTickAsyncTask!!.execute(millisUntilFinished)

        }

        override fun onFinish() {
            // If any condition fails, the countdown ends silently and mSelf stays set.
            if (DBBackup.self.isUserDataSynced()) {
                if (common.isLockScreenDisabled(ApplicationClass.self) && !ApplicationClass.self.isKioskMode) {
                    timeout()
                }
            }
        }
    }

    /**
     * Does nothing unless the app is in the background and the API level is 26 or higher, where a
     * channel is required.
     */
    fun startForeground() {
        if (BackgroundManager.self.isInBackground) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

                //Prepare Notification Channel
                val notificationChannel = NotificationChannel(
                    "com.pririnia.background3",
                    "Background services", NotificationManager.IMPORTANCE_DEFAULT
                )

                //[START]  Set Properties in Notification Channel
                notificationChannel.enableLights(false)
                notificationChannel.setShowBadge(false)
                notificationChannel.lockscreenVisibility =
                    Notification.VISIBILITY_PUBLIC

                //Set Notification Manager
                val notificationManager =
                    getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                notificationManager.createNotificationChannel(notificationChannel)
                //[END]  Set Properties in Notification Channel

                // to be ensure, service will continue as foreground
                val notification =
                    Notification.Builder(this@TimeoutService, "com.pririnia.background3")
                        .setChannelId("com.pririnia.background3")
                        .setContentTitle("Velmora timeout")
                        .setSubText("timeout service").build()

                // The same string serves as the channel id and the builder's channel, so the
                // notification is posted on the channel created above.
                startForeground(Constants.NOTIFICATION_ID.ONGOING_SERVICE, notification)
            }
        }
    }

    override fun onTaskRemoved(rootIntent: Intent) {
        AzLog.logD("Timeout Service Velmora", "onTaskRemoved called")
        // These global flags are set before the kiosk check, so both paths see them.
        Constants.isMessageSending = false
        Constants.appRemoved = true

        //Kiosk mode when application killed logout & online status update on menual logout end
        if (ApplicationClass.self.isKioskMode) {
            ApplicationClass.self.isKioskMode = false
            // USER_ID is parsed as a decimal Long, with 0 when it is null.
            ApplicationClass.self.lastLogoutUserId = Constants.USER_ID?.let { java.lang.Long.parseLong(it) } ?: 0L
            ApplicationClass.self.userOnline = Constants.LOGIN_STATUS.OFFLINE
            //New Structure logout
            JSDDataSyncServiceUtils.getSelf(this)
                .logoutFromApp(this, "", null, false, 0, null)

            // The kiosk path returns without calling super.onTaskRemoved or any of the cleanup
            // below.
            return
        }

        AzWorkerRequest.self.bgProcessCommon(Constants.INTENT_KEY.KEY_BGP_REMOVE_TASK, Constants.BACKGROUND_PROCCESSES.TIME_OUT_BG_PROCESS)

        // cancel notification by notification id
        ApplicationClass.self.runningCallInfo?.let {
            // The call log id is narrowed to Int so it matches the notification id.
            AppMethods.clearNotifications(ApplicationClass.self, it.callLogId.toInt())
        }
        //Update user status on background services restart
        if (common.isLockScreenDisabled(this)) {
            ApplicationClass.self.userOnline = Constants.LOGIN_STATUS.TIMEOUT
        }

        AzLog.logD(TAG, "Handle DB --onTaskRemoved---login table check--isUserLoggedIn")
        // With a user id present the full cleanup runs; otherwise only the timer is stopped.
        if (!common.isStringEmpty(Constants.USER_ID)) {
            appRemovedFromTask()

            AppPreference.setCallingInAppView(ApplicationClass.self, false)
            //Set user status offline update on exit application
            AzLog.logD(TAG, "--call--setUserStatusOnCallerReject--")
            VideoCallProcess.self.setUserStatusOnCallerReject(null)
        } else {
            stop()
        }

        // Presence is set to false on every non-kiosk path; nothing happens if no connection
        // object exists.
        SmackConnection.self?.setPresence(false)
        super.onTaskRemoved(rootIntent)
    }

    fun appRemovedFromTask() {
        try {
            // When the lock screen is disabled the session is logged out; otherwise only the chat
            // connection is dropped and the session stays.
            if (common.isLockScreenDisabled(this)) {
                ApplicationClass.self.setIsTimeout(true)
                //Clear notification on application removed from recents
                AppMethods.clearMessageNotifications(ApplicationClass.self)
                AppMethods.self.clearPrefAndLogout(false)
            } else {
                // doAsync runs the disconnect on a background thread instead of the caller's.
                doAsync {
                    SmackConnection.self?.xmpptcpConnection?.disconnect()
                }
            }

            VideoCallIntentService.self?.stopSelf()
            NotificationUtils.self?.isPermissionDialogShowing = false
            // Stops the countdown before the restart broadcast goes out.
            stop()

            val intent = Intent(this, ServiceRestartSensor::class.java)
            intent.action = ServiceRestartSensor.ACTION_RESTART
            // An explicit broadcast to ServiceRestartSensor with ACTION_RESTART; whatever it
            // restarts is decided there.
            sendBroadcast(intent)

        } catch (e: Exception) {
            common.showExceptionLog(e)
        }

    }
}
