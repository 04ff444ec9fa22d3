/*
 * Provides a shared base activity that the app's screens extend for common lifecycle behaviour. It
 * applies the saved language and keeps an inactivity timer that user interaction restarts. On each
 * resume it refreshes banners for running video and phone calls, runs an app-update check, sets
 * the navigation and status bar colours, and starts an assistive service for users who are not
 * patients. For patients with geofence locations it runs a permission chain: fine location first,
 * then background location, then notifications, with each step continued from
 * onRequestPermissionsResult or onActivityResult. Much of its state lives in
 * ApplicationClass.self, so delayed callbacks act on whichever activity is current when they fire,
 * not necessarily this one.
 */
package com.pririnia.main.base

import android.Manifest
import android.app.Activity
import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.telephony.TelephonyManager
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.View
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

import com.pririnia.ApplicationClass
import com.pririnia.R
import com.pririnia.extensions.hideAzView
import com.pririnia.extensions.showAzView
import com.pririnia.extensions.showHideAzView
import com.pririnia.firebasemessaging.PririniaFirebaseMessagingService.UPGRADE_TYPE
import com.pririnia.main.appointment.geofence.GeoFenceLocationModel
import com.pririnia.main.appointment.geofence.GeoLocationProcess
import com.pririnia.main.home.MainActivity
import com.pririnia.main.imagerx.CreateImageRxSearchActivity
import com.pririnia.main.labrx.CreateLabRxSearchActivity
import com.pririnia.main.labrx.LabRxTestDetailActivity
import com.pririnia.main.labrx.results.LabRxResultsListActivity
import com.pririnia.main.notification.NotificationUtils
import com.pririnia.main.notification.service.OverlayService
import com.pririnia.main.other.BackgroundManager
import com.pririnia.main.passcode.PassCodeActivity
import com.pririnia.main.securerx.AddEditMedicationActivity
import com.pririnia.main.securerx.PrescriptionDetailActivity
import com.pririnia.main.securerx.RxStatusApproveActivity
import com.pririnia.main.securerx.SearchPharmacyActivity
import com.pririnia.main.securerx.SecureMessagingSearchPage
import com.pririnia.main.securerx.SecureRxSettingDataActivity
import com.pririnia.main.securerx.SignatureActivity
import com.pririnia.main.sleepcare.SCAgeLabDynamicActivity
import com.pririnia.main.sleepcare.SCBuyPririniaHSTActivity
import com.pririnia.main.sleepcare.SCHaveWesperLabActivity
import com.pririnia.main.sleepcare.SCHealthBoxActivity
import com.pririnia.main.sleepcare.SCHomeActivity
import com.pririnia.main.sleepcare.SCPrescriptionIncludedActivity
import com.pririnia.main.sleepcare.SCSeeDoctorOnlineActivity
import com.pririnia.main.sleepcare.SCSelectSessionActivity
import com.pririnia.main.sleepcare.SCYourSessionsActivity
import com.pririnia.main.splash.SplashActivity
import com.pririnia.main.sync.DataSyncActivity
import com.pririnia.main.videochat.CallingUtils
import com.pririnia.main.videochat.tokbox.TokboxScreensharingCapturer
import com.pririnia.realm.persistence.RealmManager
import com.pririnia.services.PririniaLocationService
import com.pririnia.utils.AlarmUtils
import com.pririnia.utils.AppDialogs
import com.pririnia.utils.AppMethods
import com.pririnia.utils.AppPreference
import com.pririnia.utils.AzLog
import com.pririnia.utils.Common
import com.pririnia.utils.Constants
import com.pririnia.utils.Constants.LOGIN_STATUS
import com.pririnia.utils.Constants.NOTIFICATION_TYPE
import com.pririnia.utils.Constants.REQUEST_CODE
import com.pririnia.utils.Constants.REQUEST_PERMISSION
import com.pririnia.utils.Constants.USER
import com.pririnia.utils.Constants.USER_TYPE
import com.pririnia.utils.LocaleManager
import com.pririnia.utils.MultiLanguageUtils
import com.google.android.material.snackbar.Snackbar
import com.opentok.android.BaseVideoRenderer
import com.opentok.android.Publisher
import com.opentok.android.PublisherKit

import io.realm.Realm

import java.util.Locale

/**
 * Subclasses get every lifecycle override below, so one that overrides onCreate, onResume or
 * onRequestPermissionsResult must call super for the timer, the banners and the permission chain
 * to keep working.
 */
open class BaseActivity : AppCompatActivity() {
    /**
     * Tag for log lines, and the suffix of the crash event name written when onCreate or
     * onRestoreInstanceState fails.
     */
    private var TAG_BASE = BaseActivity::class.simpleName
    /**
     * The handler and the runnable are created once in onCreate through initRunnable. Both stay
     * null if an earlier exception there skips that call, and each use below checks for null
     * first.
     */
    private var handler: Handler? = null
    private var runnable: Runnable? = null
    /**
     * True when no timer restart is queued, so the next user interaction may schedule one. It is
     * set false while a restart is pending, and back to true when the runnable runs or when the UI
     * is hidden.
     */
    private var isRunnableRunning = true
    private var deviceConfiguration: Configuration? = null
    /**
     * The call banner views are looked up lazily and then cached. They stay null, and are looked
     * up again on each access, when the current layout has no such view.
     */
    private var runningCallView: View? = null

    private var rlRunningCallVoice: View? = null

    private var isRunningCallViewVisible = true
    /**
     * The property accessors get explicit JVM names so they do not clash with the hand-written
     * getCommon and setCommon functions, which would otherwise compile to the same JVM signatures.
     */
    @get:JvmName("commonProperty")
    @set:JvmName("commonPropertySet")
    var common: Common = Common.self

    fun getCommon(): Common = common

    fun setCommon(common: Common) {
        this.common = common
    }
    /**
     * Exposed as a plain field for Java callers; it must be set through setToolbarBase before
     * getToolbarBase is called.
     */
    @JvmField var toolbarBase: Toolbar? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        try {
            // A null saved state is replaced by an empty Bundle, so the superclass always receives
            // a non-null one.
            super.onCreate(savedInstanceState ?: Bundle())
            AzLog.logD(TAG_BASE, "onCreate  USER_TYPE- ${Constants.USER_TYPE?.name}")
            // Autofill is disabled and the timer runnable is prepared here, before any touch can
            // reach onUserInteraction.
            disableAutoFill()
            initRunnable()
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // Keep the app content out of the recents screenshot
                setRecentsScreenshotEnabled(false)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // Any exception during creation is swallowed and reported as a custom crash event
            // carrying the device brand, model and SDK level, so the activity goes on with
            // whatever state was set before the failure.
            val deBugMessage =
                "onCreate : Ex-BaseActivity on ${Build.BRAND}#Model :${Build.MODEL}#SDKVersion:${Build.VERSION.SDK_INT}"
            common.setCrashlyticsCustomEvent("error_log_${TAG_BASE}", Constants.USER_TYPE?.name, deBugMessage)
        }
    }

    override fun attachBaseContext(newBase: Context?) {
        try {
            // The locale comes from the language saved by LocaleManager and is applied to the base
            // context before the superclass attaches it, so resources resolve in that language. If
            // anything throws, the unmodified context is attached instead so the activity can
            // still start.
            val locale = Locale(LocaleManager.getLanguage(newBase))
            val newContext = newBase?.let { MultiLanguageUtils.updateLocale(it, locale) } ?: newBase
            super.attachBaseContext(newContext)
        } catch (e: Exception) {
            common.showExceptionLog(e)
            super.attachBaseContext(newBase)
        }
    }

    override fun onStart() {
        // Each time the activity becomes visible, the timeout flag is cleared and the inactivity
        // timer is restarted.
        ApplicationClass.self.setIsTimeout(false)
        // The stored interval is treated as minutes and converted to milliseconds, so an interval
        // of 5 gives a timeoutTime of 300000 ms.
        Constants.timeoutTime = AppPreference.getTimeoutInterval(this) * 60000L
        common.startTimerTask()
        super.onStart()
    }

    private fun initRunnable() {
        // The no-argument Handler binds to the looper of the calling thread, which here is the
        // main thread because onCreate runs there.
        handler = Handler()
        // The runnable re-reads the interval, so a changed preference takes effect on the next
        // restart, and it reopens the gate for onUserInteraction.
        runnable = Runnable {
            isRunnableRunning = true
            Constants.timeoutTime = AppPreference.getTimeoutInterval(this) * 60000L
            common.startTimerTask()
        }
    }

    fun setToolbarBase(toolbar: Toolbar) {
        toolbarBase = toolbar
    }

    fun getToolbarBase(): Toolbar {
        // Throws a NullPointerException when no toolbar has been set.
        return toolbarBase!!
    }

    override fun onCreateView(name: String, context: Context, attrs: AttributeSet): View? {
        return super.onCreateView(name, context, attrs)
    }

    override fun onUserInteraction() {
        // After a timeout, the first interaction only clears the timeout flag and does not restart
        // the timer; the next interaction does.
        if (ApplicationClass.self.isTimeout()) {
            ApplicationClass.self.setIsTimeout(false)
            return
        }
        // Restarts are debounced. The first interaction queues the runnable 1000 ms later and
        // closes the gate, and interactions before it runs are ignored. For example, touches at 0,
        // 300 and 800 ms cause one timer restart at about 1000 ms.
        if (isRunnableRunning) {
            isRunnableRunning = false
            if (runnable != null) {
                if (handler != null) {
                    // Any run still queued is removed first, so at most one restart is pending.
                    handler?.removeCallbacks(runnable!!)
                }
                if (handler != null) { //wait for 1000ms
                    handler?.postDelayed(runnable!!, 1000)
                }
            }
        }
    }

    override fun onTrimMemory(level: Int) {
        // When the whole UI goes to the background, the overlay service is stopped and any queued
        // timer restart is dropped. The gate is reopened so the first interaction after returning
        // schedules a fresh restart.
        if (level == TRIM_MEMORY_UI_HIDDEN) {
            stopService(Intent(this, OverlayService::class.java))
            if (runnable != null) {
                if (handler != null) {
                    handler!!.removeCallbacks(runnable!!)
                }
            }
            isRunnableRunning = true
        }
        super.onTrimMemory(level)
    }

    /*-- For video Chat Running state--*/
    override fun onResume() {
        super.onResume()
        // Both call banners are refreshed on every resume from global call state: the phone banner
        // while the telephony state is off-hook, and the video banner while a connector object
        // exists.
        if (ApplicationClass.self.statusPhoneCall == TelephonyManager.CALL_STATE_OFFHOOK) {
            setPhoneCallRunning(true)
        } else {
            setPhoneCallRunning(false)
        }
        if (ApplicationClass.self.getmVidyoConnector() != null) {
            setRunningCallViewVisibility(true)
        } else {
            setRunningCallViewVisibility(false)
        }
        ApplicationClass.self.enableDisableVideoPreview(false)

        // Splash and passcode screens are excluded. On every other screen the update check runs
        // 3000 ms after resume and acts on whichever activity is current by then.
        if (this !is SplashActivity && this !is PassCodeActivity) {
            Handler(Looper.getMainLooper()).postDelayed({
                showForcedUpdateAppDialog()
            }, 3000)
        }
        // Screens listed here use the isLightColor scheme, which sets its own navigation bar
        // colour and puts the toolbar colour on the status bar.
        val isLightColor = this is SCHomeActivity
                || this is SCHealthBoxActivity
                || this is SCSelectSessionActivity
                || this is SCBuyPririniaHSTActivity
                || this is SCSeeDoctorOnlineActivity
                || this is SCHaveWesperLabActivity
                || this is SCAgeLabDynamicActivity
                || this is SCYourSessionsActivity
                || this is SCPrescriptionIncludedActivity
                || this is LabRxResultsListActivity
                || this is PrescriptionDetailActivity
                || this is SecureMessagingSearchPage
                || this is RxStatusApproveActivity
                || this is CreateImageRxSearchActivity
                || this is CreateLabRxSearchActivity
                || this is LabRxTestDetailActivity
                || this is AddEditMedicationActivity
                || this is SecureRxSettingDataActivity
                || this is SignatureActivity
                || this is SearchPharmacyActivity
        // MainActivity and DataSyncActivity take precedence over isLightColor. Every other screen
        // gets one of the two remaining colours, chosen by isLightColor.
        window?.navigationBarColor = if (this is MainActivity || this is DataSyncActivity) {
            Color.parseColor("#393f53")
        } else {
            if (isLightColor) {
                Color.parseColor("#006080")
            } else {
                Color.parseColor("#d7d8dc")
            }
        }
        // The status bar colour is changed only for isLightColor screens; all others keep the
        // colour they already have.
        if (isLightColor) {
            common.setStatusBarColor(this, R.color.clr_azsp_bg_toolbar)
        }

        // The assistive service is started only for users whose status is online and who are not
        // patients. It starts 3000 ms later, and only if ignoreDisplayCommon returns false for
        // this activity at that moment.
        if (AppPreference.getUserStatus(this) == LOGIN_STATUS.ONLINE) {
            if (Constants.USER_TYPE != USER.PATIENT) {
                Handler(Looper.getMainLooper()).postDelayed({
                    if (!common.ignoreDisplayCommon(this)) {
                        common.startAssistiveTouchService(this)
                    }
                }, 3000)
            }
        }
    }

    private fun showForcedUpdateAppDialog() {
        // The upgrade type is read from preferences as an int. A value of -1 skips the check; any
        // other value is used as an index into UPGRADE_TYPE.values(), so it must be a valid
        // ordinal.
        val intType =
            AppPreference.getIntPref(
                ApplicationClass.self?.currentClass,
                AppPreference.PREF_APP_UPDATE,
                AppPreference.PREF_KEY.UPGRADE_TYPE
            )
        if (intType != -1) {
            val upgradeType = UPGRADE_TYPE.values()[intType].ordinal.let {
                UPGRADE_TYPE.values()[it]
            }

            // Each listed upgrade type calls versionUpdate with the current activity, which is not
            // necessarily this one.
            when (upgradeType) {
                UPGRADE_TYPE.OPTIONAL -> {
                    AppMethods.self.versionUpdate(ApplicationClass.self.currentClass)
                }

                UPGRADE_TYPE.FORCED -> {
                    AppMethods.self.versionUpdate(ApplicationClass.self.currentClass)
                }

                UPGRADE_TYPE.SUPER_FORCED -> {
                    AppMethods.self.versionUpdate(ApplicationClass.self.currentClass)
                }
            }
        }
    }

    override fun onPause() {
        super.onPause()
    }

    fun setRunningCallVisibility(isRunningCallViewShow: Boolean) {
        isRunningCallViewVisible = isRunningCallViewShow
    }

    /**
     * Returns the cached banner, or on first use looks it up in this activity's layout. The result
     * is null when the layout lacks rlRunningCall.
     */
    fun getRunningCallView(): View? {
        if (runningCallView == null) {
            runningCallView = findViewById(R.id.rlRunningCall)
        }
        return runningCallView
    }

    /**
     * Uses the same lazy lookup for the phone-call banner. Any exception from the lookup is
     * printed, and the cached field, possibly null, is returned.
     */
    fun getRunningPhoneCallView(): View? {
        try {
            if (rlRunningCallVoice == null) {
                rlRunningCallVoice = findViewById(R.id.rlRunningCallVoice)
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
        return rlRunningCallVoice
    }

    fun setRunningCallViewVisibility(visibility: Boolean) {
        // On layouts without the banner, this method does nothing.
        if (getRunningCallView() == null) return
        // Showing makes the banner visible and clickable. While a connector exists, a click
        // resumes the video call on the current activity; otherwise the click only hides the
        // banner. The running message is set only when the connector also has a live connection.
        if (visibility) {
            getRunningCallView()?.showAzView()
            getRunningCallView()?.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    if (ApplicationClass.self.getmVidyoConnector() != null
                        && ApplicationClass.self.currentClass != null
                    ) {
                        CallingUtils.getSelf(ApplicationClass.self)
                            .resumeCall(ApplicationClass.self.currentClass!!)
                    } else {
                        getRunningCallView()?.hideAzView()
                    }
                }
            })
            if (ApplicationClass.self.getmVidyoConnector() != null
                && ApplicationClass.self.getmVidyoConnector()?.connection != null
            ) {
                setRunningCallMsg(getString(R.string.msg_call_is_running), R.color.green_light)
            }
        } else {
            // Hiding clears the click handler and first shows an end message on a red background.
            // When the call was auto-disconnected, the message names the user who did not respond.
            // The auto-disconnect flag is then reset, so the next hide shows the plain ended
            // message.
            runningCallView?.setOnClickListener(null)
            val message: String =
                if (ApplicationClass.self.isCallAutoDisconnect)
                    ApplicationClass.self.notRespondUserName + " " + getString(R.string.msg_did_not_responded)
                else
                    getString(R.string.msg_call_ended)
            setRunningCallMsg(message, R.color.light_red)
            ApplicationClass.self.setCallAutoDisconnect(false, null)
            // After 1000 ms the banner is hidden on whichever activity is current then, so the end
            // message stays visible briefly even if the user has navigated. If the current
            // activity is null or not a BaseActivity, the cast throws and this activity's banner
            // is hidden instead.
            Handler(Looper.getMainLooper()).postDelayed({
                try {
                    (ApplicationClass.self.currentClass as BaseActivity).run {
                        if ((ApplicationClass.self.currentClass as BaseActivity).getRunningCallView() != null) {
                            (ApplicationClass.self.currentClass as BaseActivity).getRunningCallView()?.hideAzView()
                        }
                    }
                } catch (e: Exception) {
                    getRunningCallView()?.hideAzView()
                }
            }, 1000)
        }
    }

    /**
     * Shows or hides the phone-call banner and sets its click handler on every call. A click
     * resumes the phone call only while the line is off-hook, and the finally block hides the
     * banner whether resuming succeeded, was skipped or threw.
     */
    fun setPhoneCallRunning(visibility: Boolean) {
        if (getRunningPhoneCallView() == null) return

        getRunningPhoneCallView()?.showHideAzView(visibility)
        getRunningPhoneCallView()?.setOnClickListener {
            try {
                if (ApplicationClass.self.statusPhoneCall == TelephonyManager.CALL_STATE_OFFHOOK) {
                    CallingUtils.getSelf(ApplicationClass.self)
                        .resumePhoneCall(ApplicationClass.self.currentClass!!)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                getRunningPhoneCallView()?.hideAzView()
            }


        }

    }

    /**
     * bgColor is a colour resource id resolved through ContextCompat, not a raw ARGB value.
     */
    fun setRunningCallMsg(message: String, bgColor: Int) {
        if (getRunningCallView() != null) {
            getRunningCallView()?.findViewById<TextView>(R.id.tvRunningCall)?.text = message
            getRunningCallView()?.setBackgroundColor(
                ContextCompat.getColor(
                    this,
                    bgColor
                )
            )
        }
    }

    override fun onDestroy() {
        isRunningCallViewVisible = false
        super.onDestroy()
    }


    /**
     * Back on the root activity of the task stops the overlay service before the default handling.
     * Back on any other activity leaves the service running.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (isTaskRoot) {
                stopService(Intent(this, OverlayService::class.java))
            }
        }
        return super.onKeyDown(keyCode, event)
    }


    /**
     * Results arrive here from the overlay-permission screen and from the exact-alarm settings
     * screen, which is opened with three request codes. Each exact-alarm code retries the work
     * that needed the alarm, and only when access is now granted.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_CODE.OVERLAY_PERMISSION_REQ_CODE) {
            // When permission is denied, a toast explains the need and the dialog-showing flag is
            // cleared. When it is granted, any permission dialog still open is dismissed before
            // the grant is reported.
            if (!Settings.canDrawOverlays(this)) {
                AppMethods.toastTablet(this, getString(R.string.permission_overlay))
                NotificationUtils.self.isPermissionDialogShowing = false
            } else {
                if (AppDialogs.permissionDialog?.isShowing == true)
                    AppDialogs.permissionDialog?.dismiss()
                NotificationUtils.self.permissionGranted()
            }
        } else if (requestCode == REQUEST_CODE.REQ_EXACT_ALARM_PERMISSION_FOR_MSG) {
            if (canScheduleExactAlarms()) {
                AlarmUtils.self.checkForUnreadNotification(NOTIFICATION_TYPE.MESSAGE)
                AlarmUtils.self.checkForUnreadNotification(NOTIFICATION_TYPE.APPOINTMENT)
            }
        } else if (requestCode == REQUEST_CODE.REQ_EXACT_ALARM_PERMISSION_FOR_APPT) {
            if (canScheduleExactAlarms()) {
                AlarmUtils.self.checkForUnreadNotification(NOTIFICATION_TYPE.APPOINTMENT)
            }
        } else if (requestCode == REQUEST_CODE.REQ_EXACT_ALARM_PERMISSION_FOR_LOCATION) {
            // The location code restarts the geofence flow with a null realm, so the locations are
            // queried asynchronously.
            if (canScheduleExactAlarms()) {
                requestLocationPermission(null)
            }
        }
    }

    /**
     * Below API 31 exact alarms need no special access, so the result is true; from API 31 on,
     * AlarmManager decides.
     */
    private fun canScheduleExactAlarms(): Boolean =
        Build.VERSION.SDK_INT < Build.VERSION_CODES.S ||
            (getSystemService(Context.ALARM_SERVICE) as AlarmManager).canScheduleExactAlarms()

    override fun onBackPressed() {
        super.onBackPressed()
        // The slide animation is applied after the default back handling has finished the
        // activity.
        overridePendingTransition(R.anim.slid_in_left, R.anim.slid_out_right)
    }

    private fun disableAutoFill() {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // From API 26 the decor view and all its descendants are excluded from autofill,
                // so no field on these screens offers it.
                this.window.decorView.importantForAutofill =
                    View.IMPORTANT_FOR_AUTOFILL_NO_EXCLUDE_DESCENDANTS
            }
        } catch (e: Exception) {
            common.showExceptionLog(e)
        }
    }


    fun requestLocationPermission(realm: Realm?) {
        // Only patients enter the geofence flow. With a realm from the caller, the locations are
        // read directly on the caller's thread. Otherwise an async transaction on the shared realm
        // reads them on Realm's background thread, so onGeoFenceLocationCount then runs off the
        // main thread.
        if (USER_TYPE == USER.PATIENT) {
            realm?.let {
                onGeoFenceLocationCount(GeoLocationProcess.self.getGeoLocationlist(realm))
            } ?: RealmManager.self.realmInstance.executeTransactionAsync {
                onGeoFenceLocationCount(GeoLocationProcess.self.getGeoLocationlist(it!!))
            }
        }
    }

    fun onGeoFenceLocationCount(geoFanceLocationList: List<GeoFenceLocationModel>?) {
        // A null list counts as zero, and zero skips location entirely and goes straight to
        // notification permission.
        val size = geoFanceLocationList?.size ?: 0
        if (USER_TYPE == USER.PATIENT) {
            if (size > 0) {
                // When fine location is missing, it is requested together with coarse location
                // 1000 ms later on the current activity, and the method returns;
                // onRequestPermissionsResult continues from there. The delayed post also moves the
                // request onto the main thread. If the dialog was already shown, a missing fine
                // permission does not stop the method here, but the background request and the
                // service start then do nothing, because both require fine location.
                if (!common.isPermissionAvailable(Manifest.permission.ACCESS_FINE_LOCATION)
                    && !MainActivity.isLocationPermissionDialogShown()
                ) {
                    Handler(Looper.getMainLooper()).postDelayed({
                        if (ApplicationClass.self.currentClass != null) {
                            val permissionList = ArrayList<String>()
                            permissionList.add(Manifest.permission.ACCESS_FINE_LOCATION)
                            permissionList.add(Manifest.permission.ACCESS_COARSE_LOCATION)
                            ActivityCompat.requestPermissions(
                                ApplicationClass.self.currentClass!!,
                                permissionList.toTypedArray(),
                                REQUEST_PERMISSION.ACCESS_FINE_LOCATION
                            )
                        }

                    }, 1000)
                    return
                }
                // With fine location held, background location is asked for next; if it is already
                // granted, notification permission is asked for instead.
                if (!common.isPermissionAvailable(Manifest.permission.ACCESS_BACKGROUND_LOCATION)) {
                    requestBackgroundLocationPermission()
                } else {
                    requestNotificationPermission()
                }
                // A running location service is asked to show its location request dialog;
                // otherwise the service is started.
                if (PririniaLocationService.mSelf != null) {
                    PririniaLocationService.mSelf?.displayLocationRequestDialog()
                } else {
                    if (size > 0) {
                        startPririniaLocationSerice()
                    }
                }
            } else {
                requestNotificationPermission()
            }
        }


    }


    private fun requestBackgroundLocationPermission() {
        // Acts only when fine location is held, background location is not, the API is 29 or
        // higher and a current activity exists. The rationale check is made on this activity,
        // while the request goes to the current one.
        if (common.isPermissionAvailable(Manifest.permission.ACCESS_FINE_LOCATION) && !common.isPermissionAvailable(
                Manifest.permission.ACCESS_BACKGROUND_LOCATION
            )
        ) {
            if (ApplicationClass.self.currentClass != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                Handler(Looper.getMainLooper()).postDelayed({
                    val permissionList = arrayOf(Manifest.permission.ACCESS_BACKGROUND_LOCATION)
                    // When the system would not show a rationale, only MainActivity gets a 5000 ms
                    // Snackbar, whose action opens this app's details settings. Otherwise a toast
                    // comes before the runtime request.
                    if (!shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_BACKGROUND_LOCATION)) {
                        if (ApplicationClass.self.currentClass is MainActivity) {
                            Snackbar.make(
                                (ApplicationClass.self.currentClass as MainActivity).tabContent as View,
                                "Please select Allow all the time for location access permission",
                                5000
                            ).setAction("Setting") {
                                val intent = Intent(
                                    Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                    Uri.parse("package:" + this.packageName)
                                )
                                ApplicationClass.self.currentClass?.startActivity(intent)
                            }.show()
                        }
                    } else {
                        AppMethods.toastTablet(
                            ApplicationClass.self.currentClass,
                            "Please Allow location access all the time"
                        )
                        ActivityCompat.requestPermissions(
                            ApplicationClass.self.currentClass!!,
                            permissionList,
                            REQUEST_PERMISSION.BACKGROUND_LOCATION
                        )
                    }
                }, 1000)
            }
        }
    }

    fun startPririniaLocationSerice() {
        // Requires fine location. Below API 26 a plain service start is used. From API 26, when no
        // service instance exists, API 31 and above with the app in the background sets an exact
        // alarm for the current time that starts the service as a foreground service through an
        // immutable PendingIntent. If exact alarms are not allowed, the alarm settings screen
        // opens instead, and onActivityResult retries through requestLocationPermission. In the
        // foreground, startForegroundService is called directly.
        if (common.isPermissionAvailable(Manifest.permission.ACCESS_FINE_LOCATION)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                if (PririniaLocationService.mSelf == null) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && BackgroundManager.self.isInBackground) {
                        val pendingIntent: PendingIntent = PendingIntent.getForegroundService(
                            this, 0,
                            Intent(this, PririniaLocationService::class.java),
                            PendingIntent.FLAG_IMMUTABLE
                        )
                        val alarmManager: AlarmManager =
                            getSystemService(Activity.ALARM_SERVICE) as AlarmManager
                        if (alarmManager.canScheduleExactAlarms()) {
                            alarmManager.setExactAndAllowWhileIdle(
                                AlarmManager.RTC_WAKEUP,
                                System.currentTimeMillis(), pendingIntent
                            )
                        } else {
                            AppMethods.openAlarmReminderSettings(
                                REQUEST_CODE.REQ_EXACT_ALARM_PERMISSION_FOR_LOCATION,
                                this
                            )
                        }
                    } else {
                        startForegroundService(Intent(this, PririniaLocationService::class.java))
                    }
                } else {
                    // When an instance is already running, it is taken out of the foreground and
                    // its notification is removed.
                    PririniaLocationService.mSelf?.stopForeground(true)
                }
            } else {
                startService(Intent(this, PririniaLocationService::class.java))
            }
        }
    }

    fun requestNotificationPermission() {
        // Acts only on API 33 and above, only while MainActivity is current, and only when the
        // permission is missing. Without a rationale, the runtime request is made after 1000 ms,
        // after rechecking that MainActivity is still current. With a rationale, a manual
        // permission dialog with the notification texts is shown after 1000 ms on the current
        // activity.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ApplicationClass.self.currentClass is MainActivity) {
                val permissionList = arrayOf(Manifest.permission.POST_NOTIFICATIONS)
                if (!common.isPermissionAvailable(permissionList[0])) {
                    if (!shouldShowRequestPermissionRationale(permissionList[0])) {
                        Handler(Looper.getMainLooper()).postDelayed({
                            val activity = ApplicationClass.self.currentClass
                            if (activity != null && activity is MainActivity) {
                                ActivityCompat.requestPermissions(
                                    activity,
                                    permissionList,
                                    REQUEST_PERMISSION.POST_NOTIFICATION
                                )
                            }
                        }, 1000)

                    } else {
                        Handler(Looper.getMainLooper()).postDelayed({
                            ApplicationClass.self.currentClass?.let {
                                AppDialogs(it).showManualPermissionDialog(
                                    getString(R.string.notifications), getString(R.string.permission_app_notifications_on)
                                )
                            }
                        }, 1000)



                    }
                }
            }

        }
    }


    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray,
    ) {
        // Continues the chain started in onGeoFenceLocationCount. Only the first grant result is
        // checked, which is fine location because it was requested first. A grant starts the
        // service and asks for background location; a denial shows a toast and moves on to
        // notification permission.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        AzLog.logI(TAG_BASE, "onRequestPermissionsResult")
        if (requestCode == REQUEST_PERMISSION.ACCESS_FINE_LOCATION) {
            if (grantResults.size > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startPririniaLocationSerice()
                requestBackgroundLocationPermission()
            } else {
                AppMethods.toastTablet(this, getString(R.string.mgs_allow_location_permission))
                requestNotificationPermission()
            }
        } else if (requestCode == REQUEST_PERMISSION.BACKGROUND_LOCATION) {
            // Any non-empty background result, granted or not, leads to notification permission.
            // An empty result, as when the request is interrupted, ends the chain.
            if (grantResults.isNotEmpty()) {
                requestNotificationPermission()
            }
        }
    }


    private fun screenSharingPublish() {
        try {
            if (ApplicationClass.self.sessionVideo != null &&
                ApplicationClass.self.screenSharePublisherVideo != null
            ) {
                val rootView = window.decorView.rootView
                val screenSharingCapturer =
                    TokboxScreensharingCapturer.getSelf(
                        ApplicationClass.self.applicationContext,
                        rootView
                    )
                screenSharingCapturer.setShareView(
                    ApplicationClass.self.applicationContext,
                    rootView
                )

                val publisher = Publisher.Builder(
                    ApplicationClass.self.applicationContext
                )
                    .name("publisher_name").build()
                publisher?.setPublisherVideoType(PublisherKit.PublisherKitVideoType.PublisherKitVideoTypeScreen)
                publisher?.setAudioFallbackEnabled(false)
                publisher?.setStyle(
                    BaseVideoRenderer.STYLE_VIDEO_SCALE,
                    BaseVideoRenderer.STYLE_VIDEO_FILL
                )
                publisher?.setCapturer(screenSharingCapturer)
                ApplicationClass.self.screenSharePublisherVideo = publisher
                ApplicationClass.self.sessionVideo?.publish(ApplicationClass.self.screenSharePublisherVideo)

            }
        } catch (e: Exception) {
            common.showExceptionLog(e)
        }

    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        deviceConfiguration = newConfig
    }

    /**
     * Does nothing by default; subclasses may override it to react to a settings intent.
     */
    open fun onSettingsChanged(intent: Intent) {

    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        // A failure while restoring saved view state is swallowed, logged and reported with device
        // details as in onCreate, so the activity keeps running without the restored state.
        try {
            super.onRestoreInstanceState(savedInstanceState)
            AzLog.logD("BaseActivity", "onRestoreInstanceState")
        } catch (e: Exception) {
            common.showExceptionLog(e)
            val deBugMessage =
                "onRestoreInstanceState : Ex-BaseActivity on ${Build.BRAND}#Model :${Build.MODEL}#SDKVersion:${Build.VERSION.SDK_INT}"
            common.setCrashlyticsCustomEvent("error_log_${TAG_BASE}", Constants.USER_TYPE?.name, deBugMessage)
        }

    }


}
