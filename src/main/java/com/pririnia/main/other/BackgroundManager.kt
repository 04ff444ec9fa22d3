/*
 * Keeps one app-wide record of whether any of the app's activities is visible, driven by the
 * activity lifecycle callbacks it registers when it is constructed. A pause schedules a delayed
 * background transition, and a resume cancels it; if the app was in the background, the resume
 * runs the foreground work instead. Entering the foreground can request the call log, start a
 * sync, handle the geofence location service, notify listeners, restore the chat connection and
 * clear call notifications. Entering the background notifies listeners, posts or clears call
 * notifications, moves the location service to the foreground and later marks presence offline.
 * init(context) should run early, because steps that need a context are skipped or use the
 * application context until it does.
 */
package com.pririnia.main.other

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import com.pririnia.ApplicationClass
import com.pririnia.azwork.JSDDataSyncServiceUtils
import com.pririnia.main.appointment.AppointmentProcess
import com.pririnia.main.appointment.geofence.GeoLocationProcess
import com.pririnia.main.assistivetouch.AssistiveTouchService
import com.pririnia.main.home.MainActivity
import com.pririnia.main.login.LoginActivity
import com.pririnia.main.notification.service.OverlayService
import com.pririnia.main.splash.SplashActivity
import com.pririnia.main.sync.AppUpdateSyncActivity
import com.pririnia.main.sync.DataSyncActivity
import com.pririnia.main.sync.SyncUtility
import com.pririnia.main.videochat.CallLogActivity
import com.pririnia.main.videochat.VideoCallProcess
import com.pririnia.main.videochat.chat.CallingConvActivity
import com.pririnia.main.videochat.tokbox.TokBoxVideoCallActivity
import com.pririnia.realm.persistence.RealmManager
import com.pririnia.services.PririniaLocationService
import com.pririnia.utils.AppMethods
import com.pririnia.utils.AppPreference
import com.pririnia.utils.AzLog
import com.pririnia.utils.Common
import com.pririnia.utils.Constants
import com.pririnia.xmpputils.SmackConnection

/**
 * Tracks whether the app is in the foreground or background using the
 * activities' resume and pause callbacks. The background transition is
 * delayed by BACKGROUND_DELAY; if another activity resumes before it runs,
 * the transition is cancelled, so switching between activities is not
 * treated as going to the background.
 */
class BackgroundManager private constructor(application: Application) : Application.ActivityLifecycleCallbacks {
    private val TAG = BackgroundManager::class.java.simpleName

    /**
     * The pending background Runnable. It is non-null only between a pause and either its own run
     * or a later resume, and it is the handle used to cancel the transition.
     */
    private var mBackgroundTransition: Runnable? = null

    /**
     * Starts as true, so the first activity to resume counts as a return to the foreground and
     * runs the foreground work.
     */
    var isInBackground = true
        private set
    /**
     * Set only by init. Later steps check it for null and then skip the step or use
     * ApplicationClass.getContext().
     */
    private var context: Context? = null
    /**
     * A plain list, so duplicates are kept. Registering the same listener twice gives two
     * callbacks, and each unregister removes one occurrence.
     */
    private val listeners = ArrayList<Listener>()
    /**
     * Created without an explicit Looper, so it uses the looper of the thread that constructs the
     * manager. The background Runnable is posted to this handler and removed from it.
     */
    private val mBackgroundDelayHandler = Handler()
    /**
     * When this is a CallLogActivity at foreground time, the call-log request, Rx sync and
     * geofence handling are all skipped.
     */
    var previousContext: Context? = null

    private var common: Common
    /**
     * Must be true for the foreground path to request the call log or start Rx sync.
     */
    var isCallBgApis = false

    interface Listener {
        fun onBecameForeground()

        fun onBecameBackground()
    }

    init {
        common = Common.self

        // Registering here means each construction adds one more set of callbacks. getSelf builds
        // the instance only once.
        application.registerActivityLifecycleCallbacks(this)
    }

    fun init(context: Context) {
        this.context = context
    }

    /**
     * Reads the stored geofence list. If it is null or empty, the location service is stopped.
     * Otherwise, on Android O and later, the service is started as a foreground service if it is
     * not running, or only leaves foreground state if it is running. Older versions use
     * startService.
     */
    private fun getGeoFenceLocationData() {

        val size: Int
        val geoLocationlist = GeoLocationProcess.self
                .getGeoLocationlist(RealmManager.getSelf().realmInstance)

        // A null list counts as size 0, so it takes the stop path.
        size = geoLocationlist?.size ?: 0
        AzLog.logI(TAG, "=GetGeoFenceLocationData=" + size)
        if (size <= 0) {
            PririniaLocationService.mSelf?.stopForeground(true)
            PririniaLocationService.mSelf?.stopSelf()
            return
        }

        // From Android O, a service started while the app may be in the background has to go
        // through startForegroundService.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (PririniaLocationService.mSelf == null) {
                if (context != null) {
                    context!!.startForegroundService(Intent(context,
                            PririniaLocationService::class.java))
                }
            } else {
                PririniaLocationService.mSelf?.stopForeground(true)
            }

        } else {
            if (context != null) {
                context!!.startService(Intent(context,
                        PririniaLocationService::class.java))
            }
        }

    }


    fun registerListener(listener: Listener) {
        listeners.add(listener)
    }

    fun unregisterListener(listener: Listener) {
        listeners.remove(listener)
    }

    /**
     * Records the new activity as current before any resume or pause callback for it.
     */
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        ApplicationClass.getSelf().currentActivity = activity
        AzLog.logI(TAG, "onActivityCreated - setFlags - FLAG_SECURE")
    }

    override fun onActivityDestroyed(activity: Activity) {
        AzLog.logI(TAG, "onActivityDestroyed--Destroyed" + activity::class.simpleName)
        if (activity is TokBoxVideoCallActivity) {
            AzLog.logI(TAG, "Finish Call")
        }
    }

    /**
     * Cancels the pending transition first, so moving from one activity to another does not count
     * as going to the background. Example: A pauses at t=0 and the transition is set for t=500 ms;
     * B resumes at t=200, the Runnable is removed, isInBackground stays false and no listener is
     * called.
     */
    override fun onActivityResumed(activity: Activity) {
        ApplicationClass.getSelf().currentActivity = activity
        // Cleared on every resume, not only on a return from the background.
        Constants.appRemoved = false
        if (mBackgroundTransition != null) {
            mBackgroundDelayHandler.removeCallbacks(mBackgroundTransition!!)
            mBackgroundTransition = null
        }

        if (isInBackground) {
            isInBackground = false
            notifyOnBecameForeground()
            ApplicationClass.getSelf().enableDisableVideoPreview(true)
            ApplicationClass.getSelf().enableDisableVideoPreview(false)
        }
        // Shows the call layout again on resume when the CALL_VIEW preference is set. The
        // background Runnable hides that layout when the call window is showing.
        if (AppPreference.getBooleanPref(activity, AppPreference.PREF_NAME_NOTIFICATION,
                        AppPreference.PREF_KEY.CALL_VIEW) && OverlayService.getSelf() != null) {
            AppPreference.setCallingInAppView(activity, false)
            OverlayService.getSelf()?.hideShowCallLayout(View.VISIBLE)
        }
    }

    /**
     * Schedules only when in the foreground with nothing already pending, so repeated pauses do
     * not stack Runnables.
     */
    override fun onActivityPaused(activity: Activity) {
        AzLog.logI(TAG, "onActivityPaused - setFlags - FLAG_SECURE")

        if (!isInBackground && mBackgroundTransition == null) {
            // Sets the flag and clears the pending reference before any other work. A resume after
            // this point sees the background state and runs the foreground path.
            mBackgroundTransition = Runnable {
                isInBackground = true
                mBackgroundTransition = null
                if (AssistiveTouchService.isRunning()) {
                    if (context != null) {
                        context!!.stopService(Intent(context, AssistiveTouchService::class.java))
                    }
                }
                notifyOnBecameBackground()
                // Picks the notification by current screen. The video call activity uses its own
                // callLogId and userName. CallingConvActivity uses the running call info and also
                // needs a calling user name. Any other screen only clears the running call's
                // notification, and only when no call is running.
                if (context != null && ApplicationClass.getSelf().getCurrentClass() is TokBoxVideoCallActivity) {
                    val activity = ApplicationClass.getSelf().getCurrentClass() as TokBoxVideoCallActivity
                    if (ApplicationClass.getSelf().isCallRunning()) {
                        AzLog.logI(TAG, "CALL_LOG_ID: " + activity.callLogId)
                        AppMethods.sendNotification(context
                                ?: ApplicationClass.getContext(), activity.callLogId,
                                activity.userName ?: "")
                    } else {
                        AppMethods.clearNotifications(context
                                ?: ApplicationClass.getContext(), activity.callLogId.toInt())
                    }
                } else if (ApplicationClass.getSelf().getCurrentClass() is CallingConvActivity) {
                    val mCallInfo = ApplicationClass.getSelf().getRunningCallInfo()
                    if (mCallInfo != null && context != null) {
                        if (ApplicationClass.getSelf().isCallRunning() && mCallInfo.callingLogClass != null && mCallInfo.callingLogClass?.callingUserName != null) {
                            AzLog.logI(TAG, "CALL_LOG_ID: " + mCallInfo.callLogId)
                            AppMethods.sendNotification(context
                                    ?: ApplicationClass.getContext(), mCallInfo.callLogId,
                                    mCallInfo.callingLogClass?.callingUserName ?: "")
                        } else {
                            AppMethods.clearNotifications(context
                                    ?: ApplicationClass.getContext(), mCallInfo.callLogId.toInt())
                        }
                    }
                } else {
                    val mCallInfo = ApplicationClass.getSelf().getRunningCallInfo()
                    if (context != null && mCallInfo != null && !ApplicationClass.getSelf().isCallRunning()) {
                        AppMethods.clearNotifications(context
                                ?: ApplicationClass.getContext(), mCallInfo.callLogId.toInt())
                    }
                }

                // If the call window is showing, stores the in-app flag as true and hides the
                // layout. The message window is closed whenever the overlay service exists.
                if (OverlayService.getSelf() != null) {
                    if (OverlayService.getSelf()!!.isCallWindowShowing) {
                        AppPreference.setCallingInAppView(ApplicationClass.getSelf().getCurrentClass()
                                ?: ApplicationClass.getContext(), true)
                        OverlayService.getSelf()?.hideShowCallLayout(View.GONE)
                    }
                    OverlayService.getSelf()?.closeMessageWindow()
                }
            }

            // Runs after BACKGROUND_DELAY, 500 ms. This is the window a following resume has to
            // cancel it.
            mBackgroundDelayHandler.postDelayed(mBackgroundTransition!!,
                    BACKGROUND_DELAY.toLong())
        }
    }

    /**
     * Clears the global auth key on every return. The work that depends on the user runs only when
     * USER_ID is non-empty.
     */
    private fun notifyOnBecameForeground() {
        AppMethods.authkey_global = ""
        if (!common.isStringEmpty(Constants.USER_ID)) {
            val status = AppPreference.getUserStatus(context ?: ApplicationClass.getContext())
            // No call-log request is made after CallLogActivity or on the login, splash or sync
            // screens. Otherwise the request needs isCallBgApis, a connection, ONLINE status,
            // synced user data and no kiosk mode.
            if ((previousContext != null && previousContext is CallLogActivity)
                    || ApplicationClass.getSelf().getCurrentClass() is LoginActivity
                    || ApplicationClass.getSelf().getCurrentClass() is SplashActivity
                    || ApplicationClass.getSelf().getCurrentClass() is AppUpdateSyncActivity
                    || ApplicationClass.getSelf().getCurrentClass() is DataSyncActivity) {
                common?.logI(TAG, "==notifyOnBecameForeground==callGetCallLogList==no..api..call...")
            } else if (isCallBgApis && common.isOnline(false) && status == Constants.LOGIN_STATUS.ONLINE && SyncUtility.self.isUserDataSynced() && !ApplicationClass.getSelf().isKioskMode) {
                VideoCallProcess.self.callGetCallLogList(0,
                        Constants.REQUEST_QUEUE_TAG.GET_CALL_LOG_COUNT)
            }

            // This skip list also contains the video call activity. Rx sync runs only for
            // non-patient users, and geofence handling only for patients.
            if ((previousContext != null && previousContext is CallLogActivity)
                    || ApplicationClass.getSelf().getCurrentClass() is TokBoxVideoCallActivity
                    || ApplicationClass.getSelf().getCurrentClass() is LoginActivity
                    || ApplicationClass.getSelf().getCurrentClass() is SplashActivity
                    || ApplicationClass.getSelf().getCurrentClass() is AppUpdateSyncActivity
                    || ApplicationClass.getSelf().getCurrentClass() is DataSyncActivity) {
                common?.logI(TAG,
                        "==notifyOnBecameForeground==callRxSync+geofence==no..api..call...")
            } else {
                if (isCallBgApis && context != null && Constants.USER_TYPE != null && Constants.USER_TYPE != Constants.USER.PATIENT && !ApplicationClass.getSelf().isKioskMode) {
                    JSDDataSyncServiceUtils.getSelf(context!!).callRxSync(null, null)
                }

                if (Constants.USER_TYPE != null && Constants.USER_TYPE == Constants.USER.PATIENT) {
                    getGeoFenceLocationData()
                }
            }

            // Set whenever a user is logged in, whichever branch above was taken.
            AppointmentProcess.self.isReloadNetworkVisitTab = true
        }
        // Each listener runs inside its own try, so one that throws does not stop the others or
        // the rest of the foreground work.
        for (listener in listeners) {
            try {
                listener.onBecameForeground()
            } catch (exc: Exception) {
                common.showExceptionLog(exc)
            }

        }

        // While the app is visible, the location service leaves foreground state.
        // notifyOnBecameBackground calls startForeground on it again.
        PririniaLocationService.mSelf?.stopForeground(true)

        // Waits 300 ms on the main looper, then checks the flag again, so a quick return to the
        // background skips this. If there is no connection or it is not connected, it is started;
        // otherwise presence is set to available.
        Handler(Looper.getMainLooper()).postDelayed({
            if (!isInBackground) {
                if (SmackConnection.getSelf() == null || !SmackConnection.getSelf()!!.isConnected()) {
                    common.smackConnectionStart()
                } else {
                    SmackConnection.getSelf()?.setPresence(true)
                }
            }
        }, 300)

        if (ApplicationClass.getSelf().getCurrentClass() is TokBoxVideoCallActivity) {
            val activity = ApplicationClass.getSelf().getCurrentClass() as TokBoxVideoCallActivity
            // Only ids above 0 are handled. Whether or not the call is running, the notification
            // for that id is cleared.
            if (activity.callLogId > 0) {
                if (ApplicationClass.getSelf().isCallRunning()) {
                    AzLog.logI(TAG, "CALL_LOG_ID: " + activity.callLogId)
                    AppMethods.clearNotifications(context ?: ApplicationClass.getContext(),
                            activity.callLogId.toInt())
                } else {
                    AppMethods.clearNotifications(context ?: ApplicationClass.getContext(),
                            activity.callLogId.toInt())
                }
            }
        } else {
            // On other screens, clears the running call's notification when its id is above 0.
            val callInfo = ApplicationClass.getSelf().getRunningCallInfo()
            if (callInfo != null && callInfo.callLogId > 0) {
                AppMethods.clearNotifications(context ?: ApplicationClass.getContext(),
                        callInfo.callLogId.toInt())
            }
        }
    }

    private fun notifyOnBecameBackground() {
        // Listener exceptions are printed and the loop goes on.
        for (listener in listeners) {
            try {
                listener.onBecameBackground()
            } catch (exc: Exception) {
                exc.printStackTrace()
            }

        }

        // On the video call screen, a running call gets a notification built from callLogId and
        // userName, with an empty name when null. Otherwise the notification for that id is
        // cleared.
        if (ApplicationClass.getSelf().getCurrentClass() is TokBoxVideoCallActivity) {
            val activity = ApplicationClass.getSelf().getCurrentClass() as TokBoxVideoCallActivity
            if (ApplicationClass.getSelf().isCallRunning()) {
                AzLog.logI(TAG, "CALL_LOG_ID: " + activity.callLogId)
                AppMethods.sendNotification(context
                        ?: ApplicationClass.getContext(), activity.callLogId,
                        activity.userName ?: "")
            } else {
                AppMethods.clearNotifications(context
                        ?: ApplicationClass.getContext(), activity.callLogId.toInt())
            }
        } else {
            val callInfo = ApplicationClass.getSelf().getRunningCallInfo()
            // Elsewhere, the notification is cleared only when call info exists and no call is
            // running.
            if (callInfo != null && !ApplicationClass.getSelf().isCallRunning()) {
                AppMethods.clearNotifications(context
                        ?: ApplicationClass.getContext(), callInfo.callLogId.toInt())
            }
        }

        PririniaLocationService.mSelf?.startForeground()

        // Presence goes offline only after XMPP_OFFLINE_TIMEOUT, and only if the app is still in
        // the background and a connection exists. A return within the timeout keeps presence
        // available.
        if (SmackConnection.getSelf() != null) {
            Handler().postDelayed({
                if (isInBackground && SmackConnection.getSelf() != null) {
                    SmackConnection.getSelf()!!.setPresence(false)
                }
            }, Constants.XMPP_OFFLINE_TIMEOUT)
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityStarted(activity: Activity) {
        AzLog.logI(TAG, "onActivityStarted--Started--" + activity::class.simpleName)
        // Reads the current class before it is overwritten below. A MainActivity starting while
        // the video call activity is current refreshes its list.
        if (ApplicationClass.getSelf().getCurrentClass() != null) {
            if (ApplicationClass.getSelf().getCurrentClass() is TokBoxVideoCallActivity) {
                if (activity is MainActivity) {
                    activity.refreshListData()
                }
            }
        }
        ApplicationClass.getSelf().currentActivity = activity
        // All notifications are cleared on every activity start.
        AppMethods.clearAllNotifications(activity)
    }

    override fun onActivityStopped(activity: Activity) {}

    companion object {
        /**
         * Delay in milliseconds between a pause and the background transition.
         */
        val BACKGROUND_DELAY: Long = 500
        private var mSelf: BackgroundManager? = null

        /**
         * Builds the manager, and so registers its callbacks, on the first call. Later calls
         * return the stored instance.
         */
        fun getSelf(): BackgroundManager {
            if (mSelf == null) {
                mSelf = BackgroundManager(ApplicationClass.getSelf() as Application)
            }
            return mSelf ?: BackgroundManager(ApplicationClass.getSelf() as Application)
        }
        /**
         * The getter needs its own JVM name because a property named self would otherwise compile
         * to a getSelf() that clashes with the function above.
         */
        @get:JvmName("selfProperty") val self: BackgroundManager get() = getSelf()
    }
}
