package com.pririnia.main.home

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import com.pririnia.ApplicationClass
import com.pririnia.R
import com.pririnia.azwork.JSDDataSyncServiceUtils
import com.pririnia.databinding.ActivityMainBinding
import com.pririnia.main.appointment.AppointmentsFragment
import com.pririnia.main.base.BaseActivity
import com.pririnia.main.base.BaseFragment
import com.pririnia.main.other.BackgroundManager
import com.pririnia.main.thread.ThreadFragment
import com.pririnia.main.vaxigo.PatientListFragment
import com.pririnia.main.vaxigo.VaxigoFragment
import com.pririnia.main.videochat.VideoCallProcess
import com.pririnia.main.xmpp.utils.OnMessageReceiveListener
import com.pririnia.utils.AppMethods
import com.pririnia.utils.AppPreference
import com.pririnia.utils.Common
import com.pririnia.utils.Constants
import com.pririnia.utils.EventBusHandler
import com.google.android.material.tabs.TabLayout
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Home screen host that handles tab selection and clicks on the toolbar and fab menu. Tabs and
 * incoming message events are routed to the fragment held in selectedFragment.
 */
class MainActivity : BaseActivity(),
    View.OnClickListener, TabLayout.OnTabSelectedListener {

    companion object {
        var isLocationPermissionDialogShown = false
    }

    private var isCallLogDisplay = false
    private var apptId: Long = 0
    private var threadId: Long = 0
    private var apptUncondition = 0
    private lateinit var binding: ActivityMainBinding
    private var mainViewModel: MainViewModel? = null
    private var selected_menu = 0
    private var navigationUtils: NavigationUtils? = null
    private var messageReceiveBroadcastReceiver: BroadcastReceiver? = null
    private var onMessageReceiveListener: OnMessageReceiveListener? = null
    private var eventBusHandler: EventBusHandler? = null
    private var fragmentManager: FragmentManager? = null
    var selectedFragment: BaseFragment? = null
    private var openFrom: String = ""
    private var fabOpen: Animation? = null
    private var fadIn: Animation? = null
    private var rotateBackward: Animation? = null
    private var rotateForward: Animation? = null
    private var seperatorView: View? = null
    private var y70 = 0
    private var y60 = 0

    private fun init() {
        try {
            // The flag lives in the companion object, so it is shared by every instance. It is
            // cleared here so that this launch can show the location dialog again.
            isLocationPermissionDialogShown = false
            common = Common.self
            common.startTimerTask()
            eventBusHandler = EventBusHandler.self
            eventBusHandler?.register(this)
            val mIntent: Intent? = intent
            fragmentManager = supportFragmentManager
            if (mIntent?.hasExtra(Constants.INTENT_KEY.KEY_OPEN_FROM) == true) {
                (mIntent.getStringExtra(Constants.INTENT_KEY.KEY_OPEN_FROM).toString()).also {
                    openFrom = it
                }
            }
            //If user launch from deep link notification
            if (ApplicationClass.self.isLaunchFromDeepLink()) {
                // A deep link takes priority. In that case selected_menu, threadId, apptId and
                // apptUncondition keep their defaults of 0.
                handleDeepLinkCallBack()
            } else {
                //Opened with a specific menu selected
                if (mIntent != null && mIntent.hasExtra(Constants.INTENT_KEY.SELECTED_MENU)) {
                    // MESSAGE is used only when the extra is present but not stored as an Int.
                    selected_menu = mIntent.getIntExtra(
                        Constants.INTENT_KEY.SELECTED_MENU,
                        NavigationUtils.APP_MENU.MESSAGE.menuValue()
                    )
                    // 0 means no thread or appointment was passed.
                    threadId = mIntent.getLongExtra(Constants.INTENT_KEY.KEY_THREAD_ID, 0)
                    apptId = mIntent.getLongExtra(Constants.INTENT_KEY.KEY_APPOINTMENT_ID, 0L)
                    apptUncondition = mIntent.getIntExtra(
                        Constants.INTENT_KEY.KEY_APPOINTMENT_UNCONDITION,
                        0
                    )
                } else {
                    //Otherwise use the user's default menu once their data is synced
                    if (Constants.USER_ID != null) {
                        getLoginData()
                        val mMTPDDataSyncDetails = ApplicationClass.self
                            .getUsersDataSyncDetails()
                        // If USER_ID is not numeric, toLong() throws. The catch below then skips
                        // the rest of init, including the toolbar and navigation setup.
                        if (mMTPDDataSyncDetails != null && mMTPDDataSyncDetails.isUserDataSynced(
                                Constants.USER_ID?.toLong() ?: 0L
                            )
                        ) {
                            selected_menu =
                                mMTPDDataSyncDetails.getMyDefaultMenu(
                                    Constants.USER_ID?.toLong() ?: 0L
                                )
                                    .menuValue()
                            // Patients always start on HOME, whatever their synced default menu
                            // is.
                            if (Constants.USER_TYPE == Constants.USER.PATIENT) {
                                selected_menu = NavigationUtils.APP_MENU.HOME.menuValue()
                            }
                        }
                    }
                }
            }
            setToolbarBase(binding.includetoolbar.toolbar)
            isLocationPermissionDialogShown = false
            seperatorView =
                LayoutInflater.from(this).inflate(R.layout.view_tab, null, false)
            navigationUtils =
                NavigationUtils(this, binding.tabLayout)

            fabOpen = AnimationUtils.loadAnimation(applicationContext, R.anim.fab_open)
            rotateForward = AnimationUtils.loadAnimation(applicationContext, R.anim.rotate_forward)
            rotateBackward =
                AnimationUtils.loadAnimation(applicationContext, R.anim.rotate_backward)
            fadIn = AnimationUtils.loadAnimation(applicationContext, R.anim.fab_label_fade_in)

            y70 =
                resources.getDimension(R.dimen.standard_50).toInt()
            y60 =
                resources.getDimension(R.dimen.standard_50).toInt()
            // Permission Check
            if (Constants.USER_TYPE == Constants.USER.PATIENT) {
                // This coroutine runs on lifecycleScope, so it is cancelled if the activity is
                // destroyed within the 500 ms delay. If so, neither the permission request nor the
                // sleep report happens.
                lifecycleScope.launch {
                    delay(500)
                    requestLocationPermission(null)
                    if (mIntent != null && mIntent.hasExtra(Constants.INTENT_KEY.KEY_SLEEP_SESSION_ID)) {
                        val sessionId =
                            mIntent.getStringExtra(Constants.INTENT_KEY.KEY_SLEEP_SESSION_ID)?.trim()
                                ?: ""
                        // The id is trimmed, so a blank or whitespace-only id opens no report.
                        if (!common.isStringEmpty(sessionId)) {
                            openSleepSessionReport(sessionId)
                        }
                    }
                }
            } else {
                // Non-patients get the notification permission request instead, with no delay and
                // no sleep-session check.
                requestNotificationPermission()
            }
            //Update Online/Offline status
            ApplicationClass.self.setUserOnline(Constants.LOGIN_STATUS.ONLINE)
        } catch (e: Exception) {
            // Any exception ends init at the failing step. Steps after it, such as setting the
            // user online, do not run.
            common.showExceptionLog(e)
        }
    }

    /**
     * Every view here uses this activity as its click listener, so all clicks are handled by one
     * onClick.
     */
    private fun setListener() {
        binding.tabLayout.addOnTabSelectedListener(this)
        binding.rlFabAppt.setOnClickListener(this)
        binding.fabIcon.setOnClickListener(this)
        binding.llSecureMessagingRx.setOnClickListener(this)
        binding.llLabRx.setOnClickListener(this)
        binding.llImageRx.setOnClickListener(this)
        binding.llQuickReferralContainer.setOnClickListener(this)
        binding.llConversionContainer.setOnClickListener(this)
        binding.llGetConsultContainer.setOnClickListener(this)
        binding.llCollaborateContainer.setOnClickListener(this)
        binding.llTelePharmaContainer.setOnClickListener(this)
        binding.includetoolbar.llMembership.setOnClickListener(this)
        binding.includetoolbar.ivClose.setOnClickListener(this)
        binding.includetoolbar.toolbar.setOnClickListener(this)
        binding.viewTransparent.setOnClickListener(this)
    }

    private fun process() {
        try {
            navigationUtils?.apply {
                // An unknown selected_menu value falls back to the MESSAGE tab.
                setupTabView(
                    R.layout.item_bottom_tabs,
                    getTabEnumAt(selected_menu) ?: NavigationUtils.APP_MENU.MESSAGE,
                    this@MainActivity
                )
            }
            isCallLogDisplay = intent.hasExtra(Constants.INTENT_KEY.CallLOG_DISPLAY)
            // Clear any message notifications
            AppMethods.clearMessageNotifications(this)
            // Events are forwarded only when a listener is set. Call and claim events go only to
            // AppointmentsFragment, and vaccine events only to VaxigoFragment or
            // PatientListFragment. Any other type goes to every fragment except
            // AppointmentsFragment.
            messageReceiveBroadcastReceiver = object : BroadcastReceiver() {
                override fun onReceive(context: Context, intent: Intent) {
                    if (onMessageReceiveListener != null) {
                        when (intent.getStringExtra(Constants.KEY_EVENT_TYPE)) {
                            Constants.NOTIFICATION_MESSAGE_TYPE.CALL_REQUEST, Constants.NOTIFICATION_MESSAGE_TYPE.CALL_RESPONSE, Constants.NOTIFICATION_MESSAGE_TYPE.APPT_CLAIM -> if (selectedFragment is AppointmentsFragment) onMessageReceiveListener?.onMessageReceive(
                                this@MainActivity, intent
                            )
                            Constants.NOTIFICATION_MESSAGE_TYPE.THREAD_DELETE -> {
                                // Thread deletes bypass the listener and refresh ThreadFragment
                                // directly.
                                if (selectedFragment is ThreadFragment) {
                                    selectedFragment?.onUpdate(true)
                                }
                            }
                            Constants.NOTIFICATION_MESSAGE_TYPE.VACCINE, Constants.NOTIFICATION_MESSAGE_TYPE.SHARE_VACCINE -> if (selectedFragment is VaxigoFragment || selectedFragment is PatientListFragment) onMessageReceiveListener?.onMessageReceive(
                                this@MainActivity, intent
                            )
                            else -> {
                                if (!(selectedFragment is AppointmentsFragment)) onMessageReceiveListener?.onMessageReceive(
                                    this@MainActivity, intent
                                )
                            }
                        }
                    }
                }
            }
            //Call Get Call Log API's
            if (common.isOnline(false)) {
                // This is skipped entirely when offline at launch. In that case no call log, Rx or
                // dynamic sync is requested here.
                lifecycleScope.launch {
                    delay(500)
                    VideoCallProcess.self.callGetCallLogList(
                        0,
                        Constants.REQUEST_QUEUE_TAG.GET_CALL_LOG_COUNT
                    )

                    //If user is not patients then calling Rx Sync Api
                    if (Constants.USER_TYPE != Constants.USER.PATIENT) {
                        // Rx sync runs only for non-patient users.
                        JSDDataSyncServiceUtils.getSelf(this@MainActivity)
                            .callRxSync(null, null)
                    }
                    // Dynamic data sync needs a non-empty user id.
                    if (!common.isStringEmpty(Constants.USER_ID)) {
                        JSDDataSyncServiceUtils.getSelf(this@MainActivity)
                            .callSyncDynamicDataAsync(
                                null,
                                null,
                                Constants.REQUEST_QUEUE_TAG.SYNC_DYNAMIC_DATA,
                                null
                            )
                    }
                }
            }
            AppPreference.setKotlinAppVersionPreference(
                this, Common.self.getCurrentVersionCode()
            )
            // For example, BRAND "google", MODEL "Pixel 7" and SDK 34 give "#Brand :google#Model
            // :Pixel 7#SDKVersion:34".
            var eventInfo =
                "#Brand :" + Build.BRAND + "#Model :" + Build.MODEL + "#SDKVersion:" + Build.VERSION.SDK_INT
            common.setCrashlyticsCustomEvent(
                "home_page",
                Constants.USER_TYPE?.name,
                eventInfo
            )
        } catch (e: Exception) {
            common.showExceptionLog(e)
        } finally {
            // The finally block means this runs even when the steps above threw. Its 800 ms delay
            // is longer than the 500 ms delay on the sync coroutine, so the sync requests start
            // about 300 ms before background APIs are enabled.
            lifecycleScope.launch {
                delay(800)
                BackgroundManager.self.callBgApis = true
                // Nothing is requested while mainViewModel is null.
                mainViewModel?.callVaccineMasterList()
            }
        }
    }
}
