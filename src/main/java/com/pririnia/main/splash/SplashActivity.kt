/*
 * Launch screen that decides which screen the app opens on. onCreate shows the system splash,
 * waits for the first pre-draw before inflating its own layout, deletes the cache folder in the
 * background, and after Constants.DELAY_TIME_OUT runs onProcess. onProcess wipes stored data when
 * an older install is detected, loads usersDataSyncDetails and loginStatus, registers the network
 * callback and calls appInvite. appInvite parses a custom-scheme link itself, asks Firebase
 * Dynamic Links about any other intent data, or goes straight to setNavigation. Links go through
 * redirectDeepLink, which checks the link's ids against the signed-in user and may open a logout
 * dialog whose request result comes back through the INetworkCallBack methods.
 */
package com.pririnia.main.splash

import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewTreeObserver
import android.view.WindowInsets
import android.view.WindowManager
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.lifecycle.lifecycleScope
import com.pririnia.ApplicationClass
import com.pririnia.R
import com.pririnia.azwork.JSDDataSyncServiceUtils
import com.pririnia.extensions.resErrorToJson
import com.pririnia.firebasemessaging.PririniaFirebaseMessagingService
import com.pririnia.main.addressbook.AddressBookProcess
import com.pririnia.main.base.BaseActivity
import com.pririnia.main.home.MainActivity
import com.pririnia.main.intro.IntroActivity
import com.pririnia.main.login.LoginActivity
import com.pririnia.main.passcode.PassCodeActivity
import com.pririnia.main.sync.DataSyncActivity
import com.pririnia.main.sync.DataSyncDetails
import com.pririnia.main.sync.SyncUtility
import com.pririnia.main.sync.UsersDataSyncDetails
import com.pririnia.main.user.UserModel
import com.pririnia.main.videochat.CallingLogClass
import com.pririnia.main.videochat.CallingUtils
import com.pririnia.main.videochat.VideoCallProcess
import com.pririnia.network.INetworkCallBack
import com.pririnia.network.ResponseError
import com.pririnia.network.RetrofitManager
import com.pririnia.realm.persistence.RealmManager
import com.pririnia.utils.AppDialogs
import com.pririnia.utils.AppMethods
import com.pririnia.utils.AppPreference
import com.pririnia.utils.AzLog
import com.pririnia.utils.Constants
import com.pririnia.utils.Constants.APP_PAYMENT_SETTING_PACKAGE
import com.pririnia.utils.Constants.CALL_TYPE
import com.pririnia.utils.Constants.CLASS_UNIQUE_ID
import com.pririnia.utils.Constants.INTENT_KEY
import com.pririnia.utils.Constants.INVITE_EVENT_TYPE
import com.pririnia.utils.Constants.LOGIN_STATUS
import com.pririnia.utils.Constants.REQUEST_QUEUE_TAG
import com.pririnia.utils.Constants.SECURITY_TYPE
import com.pririnia.utils.Constants.USER
import com.pririnia.utils.Constants.WESPER_STATE
import com.pririnia.utils.DeepLink
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.google.firebase.dynamiclinks.PendingDynamicLinkData
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Registers itself with RetrofitManager under classUID in onProcess and unregisters in onDestroy.
 * Between those calls, results of the logout request sent from the deep-link dialog reach
 * onResponse, onResponseError or onException.
 */
open class SplashActivity : BaseActivity(), INetworkCallBack {
    /**
     * Assigned only in popupDeepLinkLogout, so reading it before that dialog has been built throws
     * UninitializedPropertyAccessException.
     */
    lateinit var builder: AlertDialog.Builder
    /**
     * Set in onProcess before appInvite runs: OFFLINE after a data wipe, otherwise the stored user
     * status. redirectDeepLink and the delayed block in setNavigation both read it, so they must
     * only run after onProcess has assigned it.
     */
    lateinit var loginStatus: LOGIN_STATUS
    /**
     * Null after a wipe, otherwise loaded from ApplicationClass. setNavigation offers the passcode
     * screen only when this is non-null and holds a passcode other than -1 for the current
     * USER_ID.
     */
    private var usersDataSyncDetails: UsersDataSyncDetails? = null
    /**
     * Wait in milliseconds applied inside setNavigation, on top of the Constants.DELAY_TIME_OUT
     * wait before onProcess.
     */
    private val NAVIGATION_DELAY: Long = 100

    private val TAG = "SplashActivity"
    /**
     * The same manager object is used to register this activity in onProcess and to unregister it
     * in onDestroy, both keyed by classUID.
     */
    private var mRetrofitManager = RetrofitManager.getSelf()
    /**
     * Passed to setNetworkCallback, unregisterNetworkCallback and callLogout, so all three refer
     * to this screen by the same id.
     */
    private val classUID = CLASS_UNIQUE_ID.splashActivity


    /**
     * Starts three independent tracks. The pre-draw listener inflates the layout on the first
     * frame. A lifecycle coroutine waits and then runs onProcess. A separate main-scope coroutine
     * clears the cache folder. An exception while starting any of them is only logged, and
     * navigation then depends on whatever has already been launched.
     */
    @Synchronized
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        try {
            // Shows the androidx system splash. setupPreDrawListener then swaps in the activity's
            // own layout when the first frame is about to draw.
            installSplashScreen()
            setupPreDrawListener()
            // Resets the app-removed flag on every launch through this screen.
            Constants.setAppRemoved(false)
            // lifecycleScope cancels this coroutine if the activity is destroyed during the delay.
            // In that case onProcess, and with it every navigation decision, never runs for that
            // instance.
            lifecycleScope.launch {
                AzLog.logD(TAG, "delay - ${Constants.DELAY_TIME_OUT}")
                delay(Constants.DELAY_TIME_OUT)
                onProcess()
            }

            // Delete the cache folder on the IO dispatcher
            CoroutineScope(Dispatchers.Main).launch {
                // The path is resolved on Main while the activity context is at hand, and only the
                // recursive delete moves to IO. This scope is not tied to the lifecycle, so the
                // delete goes on even after the splash has finished.
                val cacheFolderPath = AppMethods.getSelf().getCacheFolderPath(this@SplashActivity)
                withContext(Dispatchers.IO) {
                    try {
                        val file = File(cacheFolderPath)
                        common.deleteFiles(file)
                    } catch (e: Exception) {
                        // A failed delete is only logged; it does not affect the navigation chain.
                        common.showExceptionLog(e)
                    }
                }
            }
        } catch (e: Exception) {
            common.showExceptionLog(e)
        }
    }

    /**
     * Defers setContentView until the decor content is about to draw for the first time. The
     * layout inflation and the full-screen setup run inside that single callback.
     */
    private fun setupPreDrawListener() {
        val content: View = requireViewById<View>(android.R.id.content)
        content.viewTreeObserver.addOnPreDrawListener(
            object : ViewTreeObserver.OnPreDrawListener {
                override fun onPreDraw(): Boolean {
                    try {
                        // Removed first because pre-draw listeners fire before every frame. If it
                        // stayed registered, the layout would be inflated again on each later
                        // frame.
                        content.viewTreeObserver.removeOnPreDrawListener(this)
                        setContentView(R.layout.activity_splash)
                        getActionBar()?.hide()
                        getSupportActionBar()?.hide()
                        // API 30 and newer hide the status bar through WindowInsetsController.
                        // Older releases fall back to the deprecated FLAG_FULLSCREEN window flag.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                            window.insetsController?.hide(WindowInsets.Type.statusBars())
                        } else {
                            @Suppress("DEPRECATION")
                            window.setFlags(
                                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                                WindowManager.LayoutParams.FLAG_FULLSCREEN
                            )
                        }
                    } catch (e: Exception) {
                        common.showExceptionLog(e)
                    }
                    // Returning true lets the current frame go ahead and draw.
                    return true
                }
            }
        )
    }

    /**
     * Runs once on the main thread after the launch delay. The work after appInvite runs as soon
     * as appInvite returns, because navigation is either posted with a delay or waits for an
     * asynchronous Firebase result. So the resets at the end always happen before the next
     * activity starts.
     */
    private fun onProcess() {
        try {
            val OLDVersionCode = common.getOLDVersionCode()
            // A past version code below 1 means none was recorded, so the current code is stored
            // as the past version. OLDVersionCode keeps its old value, so the wipe check below
            // still skips this launch. Example: fresh install, old code 0, so the current code is
            // stored and there is no wipe.
            if (OLDVersionCode < 1) {
                AppPreference.setUpdatePastVersionPreference(this, common.getCurrentVersionCode())
            }
            val kotlinAppVersion = common.getKotlinAppVersion()
            //if app installed old version than remove all data, and show login
            if (OLDVersionCode > 0 && kotlinAppVersion <= 0 && !ApplicationClass.getSelf().allDataRemoved) {
                // The auth key and user identity are cleared before the folders are deleted. With
                // USER_ID null, setNavigation loads no login data and falls through to the login
                // or intro screen.
                AppMethods.setAuthkey_global("")
                Constants.USER_ID = null
                Constants.USER_TYPE = null
                ApplicationClass.getSelf().deleteAppAllMainFolder()
                AppPreference.setKotlinAppVersionPreference(
                    this,
                    common.getCurrentVersionCode()
                )
                // Process-wide guard, so the wipe is not repeated if onProcess runs again while
                // the process lives.
                ApplicationClass.getSelf().allDataRemoved = true
                usersDataSyncDetails = null
                // After a wipe the user counts as offline, whatever status was stored before.
                loginStatus = LOGIN_STATUS.OFFLINE
            } else {
                // Normal path: the sync details and user status stored from earlier sessions drive
                // the passcode and sync choices in setNavigation.
                usersDataSyncDetails = ApplicationClass.getSelf().getUsersDataSyncDetails()
                loginStatus = AppPreference.getUserStatus(this)
            }

            //Creating app folders
            AppMethods.makeAppDirIfNotExists(this)
            // Must be registered before appInvite can open the logout dialog, because that
            // request's result is delivered only through this callback.
            mRetrofitManager.setNetworkCallback(this, classUID)
            AppMethods
                .clearNotifications(this, Constants.NOTIFICATION_ID.FCM_MESSAGE_ID)

            //set Update preference
            if (AppPreference.getIntPref(
                    ApplicationClass.getSelf(),
                    AppPreference.PREF_APP_UPDATE,
                    AppPreference.PREF_KEY.APP_SETTING_LATTER
                ) == PririniaFirebaseMessagingService.UPGRADE_TYPE_OPTIONAL.LATTER.ordinal
            ) {
                // If the user chose "later" for an optional update in settings, the choice is
                // reset to NONE here. It therefore lasts only until the next launch through this
                // screen.
                AppPreference.setUpdatePreferenceFromSettingLatter(
                    ApplicationClass.getSelf(),
                    PririniaFirebaseMessagingService.UPGRADE_TYPE_OPTIONAL.NONE.ordinal
                )
            }

            //check invite process
            appInvite()
            // These resets run after appInvite returns but before any posted navigation fires, so
            // the next screen sees the cleared values.
            Constants.setCALL_RX_SYNC_MAX_TRY(0)
            common.setStatusBarColor(this, R.color.white)
            // Clears the global auth key on every launch; on the wipe path it was already cleared
            // above.
            AppMethods.setAuthkey_global("")
            Constants.setDraftMessageChecked(false)
        } catch (e: Exception) {
            common.showExceptionLog(e)
        }
    }

    private fun appInvite() {
        if (intent?.data != null) {
            val data = intent?.data
            if (common.getStringValue(data?.toString()).contains("pririnia://") &&
                common.getStringValue(data?.toString()).contains("et=")
            ) {
                var deepLinkUrl = common.getStringValue(data?.toString())
                val char = "#"
                val urlParts: List<String> = deepLinkUrl.split(char)

                if (urlParts.size > 0) {
                    deepLinkUrl = urlParts[0]
                    AzLog.logD("New link deepLinkUrl: $deepLinkUrl")
                } else {
                    AzLog.logD("No '#' character found in the URL")
                }
                val deepLink = DeepLink()
                // The parsed link carries the event type and the user ids that redirectDeepLink
                // compares with the signed-in user.
                deepLink.parse(deepLinkUrl, false)
                redirectDeepLink(deepLink)
                // Recorded after redirectDeepLink has returned, by which time either navigation is
                // posted or a dialog is open.
                common.setCrashlyticsCustomEvent("open_deeplink", 
                    Constants.USER_TYPE?.name, "eventType ${deepLink.eventType}")
            } else {
                // Firebase resolves the intent asynchronously, and each outcome ends in either
                // redirectDeepLink or setNavigation. The listeners are bound to this activity, so
                // Play services drops them when it stops.
                FirebaseDynamicLinks.getInstance().getDynamicLink(intent)
                    .addOnSuccessListener(this) { pendingDynamicLinkData: PendingDynamicLinkData? ->
                        if (common.getStringValue(data?.toString()).contains(
                                WESPER_STATE.SCHEMA_PRIRINIA_WESPERSESSION
                            )
                        ) {
                            // A URI containing the wespersession scheme bypasses dynamic-link
                            // handling even if Firebase returned data. setNavigation later copies
                            // this same URI onto the next activity's intent.
                            AzLog.logI(TAG, "------------splash---wespersession-----------------")
                            ApplicationClass.getSelf().setIsFromDeepLink(false)
                            setNavigation()
                        } else if (pendingDynamicLinkData == null) {
                            // No pending dynamic link, so this is a plain start: the deep-link
                            // flag is cleared and normal navigation follows.
                            ApplicationClass.getSelf().setIsFromDeepLink(false)
                            setNavigation()
                        } else {
                            //Get deep link from result (may be null if no link is found)
                            val deepLink: Uri?
                            deepLink = pendingDynamicLinkData.link
                            val inviteObj = DeepLink()
                            // A result without a link parses an empty string, and redirectDeepLink
                            // then decides from whatever event type that yields.
                            inviteObj.parse(deepLink?.toString() ?: "", false)
                            redirectDeepLink(inviteObj)
                        }
                    }
                    .addOnFailureListener(this) {
                        // A failed lookup falls back to normal navigation, so the splash does not
                        // hang waiting on Firebase.
                        ApplicationClass.getSelf().setIsFromDeepLink(false)
                        setNavigation()
                    }
            }
        } else {
            // Launch without intent data: plain navigation with the deep-link flag off.
            ApplicationClass.getSelf().setIsFromDeepLink(false)
            setNavigation()
        }
    }

    /**
     * A signed-in user whose status is not OFFLINE goes to LoginActivity in kiosk mode; otherwise
     * they go to the passcode, login, main or sync screen. Without such a user the target is
     * LoginActivity when the DISPLAY_INTRO preference is true, otherwise IntroActivity.
     */
    private fun setNavigation() {
        AzLog.logI(TAG, "==setNavigation=")
        val uri = intent?.data
        // uri is captured before posting, and the target activity is chosen NAVIGATION_DELAY (100
        // ms) later on the main looper. Login data is loaded only when USER_ID is non-empty.
        Handler(Looper.getMainLooper()).postDelayed({
            val loginData: UserModel? = if (!common.isStringEmpty(Constants.USER_ID)) {
                // The Realm instance is refreshed on this thread before loginData is read.
                RealmManager.getSelf().updateRealmInstance()
                ApplicationClass.getSelf().loginData
            } else {
                null
            }
            // A null status counts as signed in. Only an explicit OFFLINE ordinal sends the user
            // down the login or intro branch.
            if (loginData != null && (loginData.status == null || loginData.status != LOGIN_STATUS.OFFLINE.ordinal)) {
                val intent: Intent
                // The kiosk preference value "1" forces LoginActivity even for a signed-in user,
                // ahead of every passcode and sync check.
                if (AppPreference.getDynamicLoginDataPreference(
                        ApplicationClass.getSelf(),
                        "pref_is_kiosk"
                    ) == "1"
                ) {
                    intent = Intent(this, LoginActivity::class.java)
                } else{
                    // With the lock screen disabled and sync details present, a stored passcode
                    // alone triggers verification, whatever loginStatus is. Otherwise a passcode
                    // is asked for only on TIMEOUT. Example: passcode set, status not TIMEOUT,
                    // data synced leads to PassCodeActivity here, but to MainActivity in the outer
                    // else chain.
                    intent = if (common.isLockScreenDisabled(this)
                        && usersDataSyncDetails != null && Constants.USER_ID != null
                    ) {
                        val psdUserSyncDetails: DataSyncDetails? =
                            usersDataSyncDetails?.getUserSyncDetails(Constants.USER_ID?.toLong())
                        // -1 means no passcode: a missing user entry and a null passcode both map
                        // to it.
                        val passcode =
                            usersDataSyncDetails?.getUserSyncDetails(Constants.USER_ID?.toLong())?.passcode ?: -1
                        if (psdUserSyncDetails != null && passcode != -1) {
                            Intent(this, PassCodeActivity::class.java).apply {
                                putExtra(
                                    INTENT_KEY.KEY_SECURITY_TYPE,
                                    SECURITY_TYPE.VERIFY_PASSCODE.ordinal
                                )
                                // The message is msg_passcode_for, a space and newline, the prefix
                                // with a leading space when not empty, then a space and the name.
                                // Example: prefix "Dr." gives "<text> \n Dr. <name>"; an empty
                                // prefix gives "<text> \n <name>".
                                val userPrefix = loginData.prefix ?: ""
                                putExtra(
                                    INTENT_KEY.KEY_MESSAGE,
                                    getString(R.string.msg_passcode_for) + " \n" + (if (!common.isStringEmpty(
                                            userPrefix
                                        )
                                    ) " $userPrefix" else "") + " " + loginData.name
                                )
                                putExtra(INTENT_KEY.KEY_SET_PASSCODE, false)
                            }
                        } else if (loginStatus == LOGIN_STATUS.TIMEOUT
                            && (usersDataSyncDetails?.getUserSyncDetails(Constants.USER_ID?.toLong())?.passcode
                                ?: -1)
                            != -1
                            && usersDataSyncDetails != null
                        ) {
                            Intent(this, PassCodeActivity::class.java).apply {
                                putExtra(
                                    INTENT_KEY.KEY_SECURITY_TYPE,
                                    SECURITY_TYPE.VERIFY_PASSCODE.ordinal
                                )
                                val userPrefix = loginData.prefix ?: ""
                                putExtra(
                                    INTENT_KEY.KEY_MESSAGE,
                                    getString(R.string.msg_passcode_for) + " \n" + (if (!common.isStringEmpty(
                                            userPrefix
                                        )
                                    ) " $userPrefix" else "") + " " + loginData.name
                                )
                                putExtra(INTENT_KEY.KEY_SET_PASSCODE, false)
                            }
                        } else if (loginStatus == LOGIN_STATUS.TIMEOUT) {
                            // TIMEOUT without a stored passcode means a full login.
                            Intent(this, LoginActivity::class.java)
                        } else if (SyncUtility.getSelf().isUserDataSynced()) {
                            // Only the synced path to MainActivity reports the user to Crashlytics
                            // and sets the UTC sync flag.
                            common.sendInfotoCrashlytics(loginData)
                            ApplicationClass.getSelf().setFlagUserSyncApptUTC()
                            Intent(this, MainActivity::class.java).apply {
                                putExtra(
                                    INTENT_KEY.MAIN_THREAD_LIST, INTENT_KEY.MAIN_THREAD_LIST
                                )
                            }
                        } else {
                            // Data not yet synced sends the user to the sync screen before the
                            // main screen.
                            Intent(this, DataSyncActivity::class.java)
                        }
                    } else if (loginStatus == LOGIN_STATUS.TIMEOUT
                        && usersDataSyncDetails != null
                        && (usersDataSyncDetails?.getUserSyncDetails(Constants.USER_ID?.toLong())?.passcode
                            ?: -1) != -1
                    ) {
                        Intent(this, PassCodeActivity::class.java).apply {
                            putExtra(
                                INTENT_KEY.KEY_SECURITY_TYPE,
                                SECURITY_TYPE.VERIFY_PASSCODE.ordinal
                            )
                            val userPrefix = loginData.prefix ?: ""
                            putExtra(
                                INTENT_KEY.KEY_MESSAGE,
                                getString(R.string.msg_passcode_for) + " \n" + (if (!common.isStringEmpty(
                                        userPrefix
                                    )
                                ) " $userPrefix" else "") + " " + loginData.name
                            )
                            putExtra(INTENT_KEY.KEY_SET_PASSCODE, false)
                        }
                    } else if (loginStatus == LOGIN_STATUS.TIMEOUT) {
                        Intent(this, LoginActivity::class.java)
                    } else if (SyncUtility.getSelf().isUserDataSynced()) {
                        common.sendInfotoCrashlytics(loginData)
                        ApplicationClass.getSelf().setFlagUserSyncApptUTC()
                        Intent(this, MainActivity::class.java).apply {
                            putExtra(
                                INTENT_KEY.MAIN_THREAD_LIST, INTENT_KEY.MAIN_THREAD_LIST
                            )
                        }
                    } else {
                        Intent(this, DataSyncActivity::class.java)
                    }
                }
                // Only a wespersession URI is forwarded as intent data. Other deep links reach
                // later screens through Constants.deepLink, which redirectDeepLink sets.
                if (common.getStringValue(uri?.toString()).contains(
                        WESPER_STATE.SCHEMA_PRIRINIA_WESPERSESSION
                    )
                ) {
                    intent.setData(uri)
                }
                // openActivity also finishes the splash, so this block runs at most once per
                // instance that reaches it.
                openActivity(intent)
            } else if (AppPreference.getBooleanPref(
                    this,
                    AppPreference.PREF_PAGE_DISPLAY,
                    AppPreference.PREF_KEY.DISPLAY_INTRO
                )
            ) {
                openActivity(Intent(this, LoginActivity::class.java))
            } else {
                openActivity(Intent(this, IntroActivity::class.java))
            }
        }, NAVIGATION_DELAY)
    }

    /**
     * Tags each outgoing intent with LOGIN set to "splash" and starts it with CLEAR_TOP and
     * NEW_TASK. It then finishes this activity, so Back never returns to the splash.
     */
    fun openActivity(intentLogin: Intent) {
        intentLogin.putExtra(INTENT_KEY.LOGIN, "splash")
        intentLogin.setFlags(
            Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
        )
        intentLogin.addFlags(
            Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
        )
        startActivity(intentLogin)
        finish()
    }

    /**
     * Overwritten by each link handled in redirectDeepLink and read by popupDeepLinkLogout to
     * personalise the greeting. It is empty when the link has no user name.
     */
    var deepLinkUserName = ""

    /**
     * Publishes the link in Constants.deepLink and sets the deep-link flag, then branches on the
     * event type. When the signed-in user does not match the link's ids, it shows the logout
     * prompt or an alert instead of navigating. With no USER_ID, and for every checked type except
     * VIDEO_CALL when loginStatus is TIMEOUT, the match is skipped and navigation goes ahead.
     */
    private fun redirectDeepLink(deepLink: DeepLink) {
        AzLog.logI(TAG, "==redirectDeepLink=")
        val inviteType: INVITE_EVENT_TYPE? = INVITE_EVENT_TYPE.getEventType(deepLink.eventType)
        val eventType = deepLink.eventType
        deepLinkUserName = deepLink.userName ?: ""
        ApplicationClass.getSelf().setIsFromDeepLink(true)
        // Set before the branch so later screens can read the link. The VIDEO_CALL branch also
        // reads callingType back from it.
        Constants.deepLink = deepLink
        AzLog.logI(TAG, "==inviteType==$inviteType")
        when (inviteType) {
            INVITE_EVENT_TYPE.AUDIO_CALL -> {
                common.debugShowToast("Audio call")
                // Strict match: the link's userId must equal the signed-in USER_ID. A mismatch
                // asks whether to log out.
                if (Constants.USER_ID != null && loginStatus != LOGIN_STATUS.TIMEOUT) {
                    val isVerifyWhitelist = deepLink.userId == Constants.USER_ID!!.toLong()
                    if (isVerifyWhitelist) {
                        setNavigation()
                    } else {
                        popupDeepLinkLogout(eventType)
                    }
                } else {
                    setNavigation()
                }
            }

            // Unlike the other checked types, a TIMEOUT status does not skip the user match here;
            // only a missing USER_ID does.
            INVITE_EVENT_TYPE.VIDEO_CALL -> {
                common.debugShowToast("Video call")
                if (Constants.USER_ID != null) {
                    val isVerifyWhitelist = deepLink.userId == Constants.USER_ID!!.toLong()
                    if (isVerifyWhitelist) {
                        val selfViewFamilyUserStr = deepLink.vo
                        // vo equal to "1" together with a non-empty paramStr takes the branch that
                        // only logs. Every other matching video link seeds the call log before
                        // navigating.
                        if (selfViewFamilyUserStr != null && selfViewFamilyUserStr == "1"
                            && !common.isStringEmpty(deepLink.paramStr)
                        ) {
                            AzLog.logD(TAG, "Manage Observation call")
                        } else {
                            //setting up call log
                            val callingType = Constants.deepLink?.callingType ?: 0
                            val callTypeFromObj = Constants.CALLING_TYPE.getCallType(callingType)
                            CallingUtils.getSelf(this).setCallLogInitialInfo(
                                deepLink.callLogId,
                                deepLink.appointmentId,
                                CallingLogClass.SOURCE_TYPE.APPOINTMENT,
                                deepLink.callLogTime,
                                callTypeFromObj,
                                CALL_TYPE.VIDEO,
                                CallingLogClass.CALL_STATUS.RECEIVER_ACTIVE_CALL,
                                true,
                                deepLink.callerId.toString(),
                                deepLink.roomId,
                                0,
                                0
                            )
                        }
                        setNavigation()
                    } else {
                        popupDeepLinkLogout(eventType)
                    }
                } else {
                    setNavigation()
                }
            }

            INVITE_EVENT_TYPE.LOGIN -> {
                common.debugShowToast("Login Again")
                // LOGIN and SIGNUP clear the deep-link flag so navigation runs as a plain start.
                // Constants.deepLink still holds the link.
                ApplicationClass.getSelf().setIsFromDeepLink(false)
                setNavigation()
            }

            INVITE_EVENT_TYPE.SIGNUP -> {
                common.debugShowToast("Create Account")
                ApplicationClass.getSelf().setIsFromDeepLink(false)
                setNavigation()
            }

            INVITE_EVENT_TYPE.THREAD -> {
                common.debugShowToast("Thread")
                // Same strict userId match as AUDIO_CALL, skipped when there is no USER_ID or on
                // TIMEOUT.
                if (Constants.USER_ID != null && loginStatus != LOGIN_STATUS.TIMEOUT) {
                    val isVerifyWhitelist = deepLink.userId == Constants.USER_ID!!.toLong()
                    if (isVerifyWhitelist) {
                        setNavigation()
                    } else {
                        popupDeepLinkLogout(eventType)
                    }
                } else {
                    setNavigation()
                }
            }

            INVITE_EVENT_TYPE.ADDRESS_BOOK -> {
                common.debugShowToast("Address Book")
                if (Constants.USER_ID != null && loginStatus != LOGIN_STATUS.TIMEOUT) {
                    val isVerifyWhitelist = deepLink.userId == Constants.USER_ID!!.toLong()
                    if (isVerifyWhitelist) {
                        setNavigation()
                    } else {
                        popupDeepLinkLogout(eventType)
                    }
                } else {
                    setNavigation()
                }
            }

            INVITE_EVENT_TYPE.APPOINTMENT -> {
                common.debugShowToast("Appointment --#et-4")
                if (Constants.USER_ID != null && loginStatus != LOGIN_STATUS.TIMEOUT) {
                    // Only patients are matched; other user types always continue. A link with
                    // neither id positive matches anyone, otherwise a positive id must equal
                    // USER_ID. Example: USER_ID 10 with userId 0 and parentUserId 10 matches.
                    // userId 7 with parentUserId 0 does not match and needs apptUncondition 1 to
                    // go on.
                    if (Constants.USER_TYPE == USER.PATIENT) {
                        val isVerifyWhitelist =
                            ((deepLink.userId > 0) && (deepLink.userId == Constants.USER_ID!!.toLong())) ||
                                    ((deepLink.parentUserId > 0) && (deepLink.parentUserId == Constants.USER_ID!!.toLong())) ||
                                    (deepLink.parentUserId <= 0 && deepLink.userId <= 0)

                        if (isVerifyWhitelist) {
                            setNavigation()
                        } else if (deepLink.apptUncondition == 1) {
                            setNavigation()
                        } else {
                            popupDeepLinkLogout(eventType)
                        }
                    } else {
                        setNavigation()
                    }
                } else {
                    setNavigation()
                }
            }

            INVITE_EVENT_TYPE.PROGRAM_MEMBERSHIP -> {
                common.debugShowToast("Program & Membership")
                if (Constants.USER_ID != null && loginStatus != LOGIN_STATUS.TIMEOUT) {
                    // Either userId or parentUserId may equal USER_ID. Unlike APPOINTMENT there is
                    // no positivity test and no case for links without ids.
                    val isVerifyWhitelist = deepLink.userId == Constants.USER_ID!!.toLong() ||
                            deepLink.parentUserId == Constants.USER_ID!!.toLong()

                    if (isVerifyWhitelist) {
                        setNavigation()
                    } else {
                        popupDeepLinkLogout(eventType)
                    }
                } else {
                    setNavigation()
                }
            }

            INVITE_EVENT_TYPE.OUTGOING_VIDEO_CALL -> {
                common.debugShowToast("OUTGOING_VIDEO_CALL #et-8-- use for appt video call")
                if (Constants.USER_ID != null && loginStatus != LOGIN_STATUS.TIMEOUT) {
                    val isVerifyWhitelist = (deepLink.userId == Constants.USER_ID!!.toLong()) ||
                            (deepLink.parentUserId == Constants.USER_ID!!.toLong())
                    if (isVerifyWhitelist) {
                        setNavigation()
                    } else {
                        popupDeepLinkLogout(eventType)
                    }
                } else {
                    setNavigation()
                }
            }

            INVITE_EVENT_TYPE.VAXIGO_TAB -> {
                common.debugShowToast("VAXIGO_TAB")
                if (Constants.USER_ID != null && loginStatus != LOGIN_STATUS.TIMEOUT) {
                    val isVerifyWhitelist = deepLink.userId == Constants.USER_ID!!.toLong()
                    if (isVerifyWhitelist) {
                        setNavigation()
                    } else {
                        popupDeepLinkLogout(eventType)
                    }
                } else {
                    setNavigation()
                }
            }

            // No user check: these types always navigate, and the deep-link flag stays set.
            INVITE_EVENT_TYPE.COVID_ASSESSMENT_APPT_SURVEY,
            INVITE_EVENT_TYPE.SLEEP_TEST,
            -> {
                common.debugShowToast("COVID_ASSESSMENT_APPT_SURVEY  / SLEEP_TEST - $inviteType")
                setNavigation()
            }

            INVITE_EVENT_TYPE.SLEEP_TEST_VIEW_REPORT -> {
                common.debugShowToast("SLEEP_TEST_VIEW_REPORT- $inviteType")
                if (Constants.USER_ID != null && loginStatus != LOGIN_STATUS.TIMEOUT) {
                    val isVerifyWhitelist = (deepLink.userId == Constants.USER_ID!!.toLong()) ||
                            (deepLink.parentUserId == Constants.USER_ID!!.toLong())
                    if (isVerifyWhitelist) {
                        setNavigation()
                    } else {
                        popupDeepLinkLogout(eventType)
                    }
                } else {
                    setNavigation()
                }
            }

            INVITE_EVENT_TYPE.COVID_CREDENTIAL_DETAIL -> {
                common.debugShowToast("COVID_CREDENTIAL_DETAIL- $inviteType")
                if (Constants.USER_ID != null && loginStatus != LOGIN_STATUS.TIMEOUT) {
                    // Patients: if neither id matches, a child user of the signed-in user with the
                    // link's userId also grants access. Failing that, a shared link (is_sharing
                    // "1") gets a no-access alert and other links get the logout prompt.
                    if (Constants.USER_TYPE == USER.PATIENT) {
                        val isVerifyWhitelist = (deepLink.userId == Constants.USER_ID!!.toLong()) ||
                                (deepLink.parentUserId == Constants.USER_ID!!.toLong())
                        val childObj = if (!isVerifyWhitelist && !common.isStringEmpty(Constants.USER_ID)
                            && deepLink.userId > 0
                        ) {
                            // Realm is refreshed before the child lookup; the lookup runs only
                            // when the ids did not match and userId is positive.
                            RealmManager.getSelf().updateRealmInstance()
                            AddressBookProcess.getSelf()
                                .getChildUserModelFromIdAsync(null, deepLink.userId, Constants.USER_ID?.toLong())

                        } else {
                            null
                        }
                        if (isVerifyWhitelist) {
                            setNavigation()
                        } else if (childObj != null) {
                            setNavigation()
                        } else if (deepLink.`is_sharing` == "1") {
                            alertMessage(
                                eventType,
                                getString(R.string.lbl_alert),
                                getString(R.string.do_not_have_access)
                            )
                        } else {
                            popupDeepLinkLogout(eventType)
                        }
                    } else {
                        // Non-patients pass only when the stored PAY_COVIDCREDENTIAL value equals
                        // the PAYMENT_DONE ordinal as text, ignoring case. Example: if
                        // PAYMENT_DONE were the second constant, the stored value must be "1".
                        // Otherwise a payment alert closes the splash.
                        val isPaymentSetting = AppPreference.getPaymentSettingPreference(
                            ApplicationClass.getSelf(),
                            AppPreference.PREF_KEY.PAY_COVIDCREDENTIAL
                        )
                        if (isPaymentSetting
                                .equals(
                                    "" + APP_PAYMENT_SETTING_PACKAGE.PAYMENT_DONE.ordinal,
                                    true
                                )
                        ) {
                            setNavigation()
                        } else {
                            alertMessage(
                                eventType,
                                getString(R.string.lbl_alert),
                                getString(R.string.msg_payment_setting)
                            )
                        }
                    }
                } else {
                    setNavigation()
                }
            }

            INVITE_EVENT_TYPE.LAB_RESULT -> {
                common.debugShowToast("LAB_RESULT --#et-15")
                if (Constants.USER_ID != null && loginStatus != LOGIN_STATUS.TIMEOUT) {
                    // && binds tighter than ||, so this has the same grouping as APPOINTMENT. Here
                    // it applies to every user type and has no apptUncondition fallback.
                    val isVerifyWhitelist =
                        (deepLink.userId > 0) && (deepLink.userId == Constants.USER_ID!!.toLong()) ||
                                (deepLink.parentUserId > 0) && (deepLink.parentUserId == Constants.USER_ID!!.toLong()) ||
                                (deepLink.parentUserId <= 0 && deepLink.userId <= 0)
                    if (isVerifyWhitelist) {
                        setNavigation()
                    } else {
                        popupDeepLinkLogout(eventType)
                    }
                } else {
                    setNavigation()
                }
            }

            INVITE_EVENT_TYPE.APPT_CALL_OBSERVATION -> {
                common.debugShowToast("APPT_CALL_OBSERVATION --#et-16")
                if (Constants.USER_ID != null && loginStatus != LOGIN_STATUS.TIMEOUT) {
                    // Same id rule as LAB_RESULT, but only patients are checked; other user types
                    // continue directly.
                    if (Constants.USER_TYPE == USER.PATIENT) {
                        val isVerifyWhitelist =
                            (deepLink.userId > 0) && (deepLink.userId == Constants.USER_ID!!.toLong()) ||
                                    (deepLink.parentUserId > 0) && (deepLink.parentUserId == Constants.USER_ID!!.toLong()) ||
                                    (deepLink.parentUserId <= 0 && deepLink.userId <= 0)
                        if (isVerifyWhitelist) {
                            setNavigation()
                        } else {
                            popupDeepLinkLogout(eventType)
                        }
                    } else {
                        setNavigation()
                    }
                } else {
                    setNavigation()
                }
            }

            INVITE_EVENT_TYPE.COMPOSE_MESSAGE -> {
                common.debugShowToast("COMPOSE_MESSAGE --#et-17")
                if (Constants.USER_ID != null && loginStatus != LOGIN_STATUS.TIMEOUT) {
                    // Same id rule as LAB_RESULT: a positive id must match, and a link with no
                    // positive id matches anyone.
                    val isVerifyWhitelist =
                        (deepLink.userId > 0) && (deepLink.userId == Constants.USER_ID!!.toLong()) ||
                                (deepLink.parentUserId > 0) && (deepLink.parentUserId == Constants.USER_ID!!.toLong()) ||
                                (deepLink.parentUserId <= 0 && deepLink.userId <= 0)
                    if (isVerifyWhitelist) {
                        setNavigation()
                    } else {
                        popupDeepLinkLogout(eventType)
                    }
                } else {
                    setNavigation()
                }
            }

            else -> {
                // Unknown or null event types clear the deep-link flag and continue as a plain
                // start.
                common.debugShowToast("inviteType$inviteType")
                ApplicationClass.getSelf().setIsFromDeepLink(false)
                setNavigation()
            }

        }
    }

    /**
     * OK sends the logout request, whose result arrives through the network callbacks, and closes
     * the dialog without finishing this activity. Cancel clears the deep-link flag and finishes
     * the splash without opening any other screen.
     */
    internal var dialogDeepLinkLogout = DialogInterface.OnClickListener { dialog, choice ->
        when (choice) {
            DialogInterface.BUTTON_POSITIVE -> {
                VideoCallProcess.getSelf()
                    .callLogout(this, classUID, REQUEST_QUEUE_TAG.LOGOUT)
                dialog.dismiss()
            }

            DialogInterface.BUTTON_NEGATIVE -> {
                ApplicationClass.getSelf().setIsFromDeepLink(false)
                dialog.dismiss()
                finish()
            }
        }
    }

    /**
     * Text comes from deeplinkMessage. Only a null type falls back to logout_confirmation, because
     * unknown types give an empty string, which is not null. When a user name is known and the
     * message contains the msg_hello_comma text plus a space, the name is inserted before the
     * comma. Example: if that text were "Hello,", "Hello, " becomes "Hello <name>, ".
     */
    fun popupDeepLinkLogout(eventType: Int?) {
        AzLog.logI(TAG, "==popupDeepLinkLogout=")
        AzLog.logI(TAG, "==deepLinkUserName= $deepLinkUserName")
        try {
            var strMessage: String? = deeplinkMessage(eventType)
            if (strMessage == null) strMessage = getString(R.string.logout_confirmation)
            val strHelloComma = getString(R.string.msg_hello_comma) + " "
            if (!common.isStringEmpty(deepLinkUserName) && strMessage.contains(strHelloComma)) {
                strMessage = strMessage.replace(
                    strHelloComma,
                    strHelloComma.replace(",", "") + deepLinkUserName + ", "
                )
            }
            builder = AlertDialog.Builder(this, R.style.MyAlertDialogTheme)
            builder.setTitle("")
            builder.setMessage(strMessage)
                .setPositiveButton(getString(R.string.ok), dialogDeepLinkLogout)
                .setNegativeButton(getString(R.string.cancel), dialogDeepLinkLogout)
            // Not cancelable, so the user must pick OK or Cancel; both paths are handled in
            // dialogDeepLinkLogout.
            builder.setCancelable(false)
            builder.create()
            builder.show()
        } catch (e: Exception) {
            common.showExceptionLog(e)
        }
    }

    /**
     * A single-button alert whose OK clears the deep-link flag and finishes the splash without
     * navigating. eventType is only used in the log line.
     */
    fun alertMessage(eventType: Int?, title: String?, message: String) {
        AzLog.logI(TAG, "==alertMessage=$eventType : $message")
        val dialogs = AppDialogs(this)
        dialogs.setOnDialogPositiveButtonClickListener(
            getString(R.string.ok),
            object : AppDialogs.OnDialogPositiveButtonClickListener {
                override fun onPositiveButtonClick(dialog: DialogInterface, which: Int) {
                    ApplicationClass.getSelf().setIsFromDeepLink(false)
                    dialog.dismiss()
                    finish()
                }
            })

        dialogs.showAlertDialog(title ?: "", message, false)
    }


    /**
     * Maps an event type to the prompt text shown before logout, and several types share a string.
     * It returns null for a null type and an empty string for any type without an entry, such as
     * LOGIN, SIGNUP, ADDRESS_BOOK or an unmatched code.
     */
    fun deeplinkMessage(eventType: Int?): String? {
        if (eventType == null) return null
        val inviteType: INVITE_EVENT_TYPE? = INVITE_EVENT_TYPE.getEventType(eventType)
        when (inviteType) {
            INVITE_EVENT_TYPE.THREAD -> return getString(R.string.threadlist_message)
            INVITE_EVENT_TYPE.APPOINTMENT -> return getString(R.string.appointment_message)
            INVITE_EVENT_TYPE.AUDIO_CALL -> return getString(R.string.video_message)
            INVITE_EVENT_TYPE.VIDEO_CALL -> return getString(R.string.video_message)
            INVITE_EVENT_TYPE.PROGRAM_MEMBERSHIP -> return getString(R.string.appointment_message)
            INVITE_EVENT_TYPE.OUTGOING_VIDEO_CALL -> return getString(R.string.outgoing_video_message)
            INVITE_EVENT_TYPE.VAXIGO_TAB -> return getString(R.string.vaxigo_tab_message)
            INVITE_EVENT_TYPE.COVID_ASSESSMENT_APPT_SURVEY -> return getString(R.string.covid_checkin_tab_message)
            INVITE_EVENT_TYPE.SLEEP_TEST -> return getString(R.string.sleep_test_tab_message)
            INVITE_EVENT_TYPE.SLEEP_TEST_VIEW_REPORT -> return getString(R.string.sleep_test_tab_message)
            INVITE_EVENT_TYPE.COVID_CREDENTIAL_DETAIL -> return getString(R.string.covid_detail_tab_message)
            INVITE_EVENT_TYPE.LAB_RESULT -> return getString(R.string.lab_results_message)
            INVITE_EVENT_TYPE.APPT_CALL_OBSERVATION -> return getString(R.string.complete_observation_message)
            INVITE_EVENT_TYPE.COMPOSE_MESSAGE -> return getString(R.string.compose_message)
            else -> return ""
        }
    }

    /**
     * Only the LOGOUT tag is handled; responses with other tags are ignored. The progress dialog
     * is dismissed and the caller-reject status reset before the raw response goes to
     * parseJsonLogoutResponse, with this activity as context.
     */
    override fun onResponse(reqTag: String?, response: Any?) {
        AzLog.logI(TAG, "==onResponse==reqTag=$reqTag")
        if (reqTag != null && reqTag.equals(REQUEST_QUEUE_TAG.LOGOUT, ignoreCase = true)) {
            common.progressDialogDismiss()
            VideoCallProcess.getSelf().setUserStatusOnCallerReject(null)
            JSDDataSyncServiceUtils.getSelf(this)
                .parseJsonLogoutResponse(
                    this,
                    reqTag,
                    response,
                    false,
                    0
                )
        }
    }

    /**
     * For LOGOUT, it reads the error body once, since an OkHttp body can only be consumed once. It
     * shows that body's "message" field if present, else a generic toast, then finishes. The
     * finally block dismisses the progress dialog for every tag, even when parsing throws.
     */
    override fun onResponseError(reqTag: String?, error: ResponseError, statusCode: Int) {
        try {
            AzLog.logI(TAG, "=onResponseError--reqTag=$reqTag")
            if (reqTag != null && reqTag.equals(REQUEST_QUEUE_TAG.LOGOUT, ignoreCase = true)) {
                val errorText: String =
                    error.errorResponse.errorBody()?.string() ?: ""
                val jsonObject = errorText.resErrorToJson()
                if (jsonObject.has("message")) {
                    AppMethods.toastTablet(this, jsonObject.getString("message"))
                } else {
                    AppMethods.toastTablet(
                        this, getString(
                            R.string.msg_something_wrong_try_again
                        )
                    )
                }
                finish()
            }
        } catch (e: Exception) {
            common.showExceptionLog(e)
        } finally {
            common.progressDialogDismiss()
        }
    }

    /**
     * The progress dialog is dismissed for any tag; the toast and finish happen only for LOGOUT.
     */
    override fun onException(reqTag: String?, e: Exception) {
        AzLog.logI(TAG, "=onException--reqTag=$reqTag")
        common.progressDialogDismiss()
        if (reqTag != null && reqTag.equals(REQUEST_QUEUE_TAG.LOGOUT, ignoreCase = true)) {
            AppMethods.toastTablet(
                this, getString(
                    R.string.msg_something_wrong_try_again
                )
            )
            finish()
        }
    }

    /**
     * Stores the current version as the Kotlin app version on every destroy, so from the next
     * launch the wipe condition in onProcess is false, if that code is positive. It then
     * unregisters the network callback, and errors are only printed.
     */
    override fun onDestroy() {
        super.onDestroy()
        try {
            AppPreference.setKotlinAppVersionPreference(this, common.getCurrentVersionCode())
            mRetrofitManager.unregisterNetworkCallback(this, classUID)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}
