/*
 * Hosts the app's bottom-tab home screen and swaps one fragment at a time into tabContent. It
 * picks the starting tab from a deep link, from SELECTED_MENU intent extras, or from the user's
 * synced default menu. The choice is stored in selected_menu before process() builds the tabs.
 * onTabSelected feeds showSelectedDrawerItem, which builds the fragment, sets up the toolbar and
 * floating button, and stores the fragment in selectedFragment. Toolbar, FAB, broadcast and
 * event-bus inputs are then routed by the type of selectedFragment, or through listeners that
 * fragments register here. For non-patients on the message tab, the FAB opens a speed-dial menu
 * whose item layout is computed in showFABMenu and reversed in closeFABMenu.
 */
package com.pririnia.main.home

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.animation.Animation
import android.widget.FrameLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import com.pririnia.ApplicationClass
import com.pririnia.R
import com.pririnia.databinding.ActivityMainBinding
import com.pririnia.extensions.observeOnce
import com.pririnia.main.appointment.AppointmentProcess
import com.pririnia.main.base.BaseActivity
import com.pririnia.main.base.BaseFragment
import com.pririnia.main.interfaces.home.OnDrawerListener
import com.pririnia.main.interfaces.home.OnFabClickListener
import com.pririnia.main.interfaces.home.OnHeaderClickListener
import com.pririnia.main.learningcenter.LCDetailVideoPdfActivity
import com.pririnia.main.learningcenter.LearningCenterFragmentActivity
import com.pririnia.main.learningcenter.LearningCenterProcess
import com.pririnia.main.learningcenter.LearningCenterViewModel
import com.pririnia.main.securerx.RxProcess
import com.pririnia.main.sync.SyncUtility
import com.pririnia.main.user.UserModel
import com.pririnia.main.videochat.observation.PrePostObservationViewModel
import com.pririnia.main.xmpp.utils.OnMessageReceiveListener
import com.pririnia.network.RetrofitUtil
import com.pririnia.network.livedata.AzApiResult
import com.pririnia.realm.persistence.RealmManager
import com.pririnia.utils.AppMethods
import com.pririnia.utils.AppPreference
import com.pririnia.utils.AzLog
import com.pririnia.utils.Constants
import com.pririnia.utils.EventBusHandler
import com.pririnia.utils.HintData
import com.pririnia.utils.LearningCenterDialog
import com.google.android.material.tabs.TabLayout
import android.content.DialogInterface
import android.content.Intent
import android.view.LayoutInflater
import android.view.animation.AnimationUtils
import androidx.lifecycle.lifecycleScope
import com.pririnia.azwork.JSDDataSyncServiceUtils
import com.pririnia.main.appointment.AppointmentsFragment
import com.pririnia.main.other.BackgroundManager
import com.pririnia.main.thread.ThreadFragment
import com.pririnia.main.vaxigo.PatientListFragment
import com.pririnia.main.vaxigo.VaxigoFragment
import com.pririnia.main.videochat.VideoCallProcess
import com.pririnia.utils.Common
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import android.content.res.ColorStateList
import android.content.res.Configuration
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.pririnia.extensions.hideAzView
import com.pririnia.extensions.showAzView
import android.content.IntentFilter
import android.view.Menu
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.pririnia.extensions.showHideAzView
import com.pririnia.main.appointment.ApptDataUtility
import com.pririnia.main.covid.CovidCredentialTabFragment
import com.pririnia.main.home.NavigationUtils.APP_MENU
import com.pririnia.main.thread.threadmodel.ThreadStatusData
import com.pririnia.main.vaxigo.VaxigoProcess
import org.greenrobot.eventbus.Subscribe
import android.text.TextUtils
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.view.ViewTreeObserver
import androidx.appcompat.widget.SearchView
import com.pririnia.main.addressbook.AddressBookPagerFragment
import com.pririnia.main.thread.ThreadUtility
import android.os.Parcelable
import com.pririnia.main.addressbook.AddressBookProcess
import com.pririnia.main.appointment.WebDetailActivity
import com.pririnia.main.covid.CovidCredentialTabActivity
import com.pririnia.main.covid.CovidCredentialsDetailActivity
import com.pririnia.main.covid.CovidPatientListActivity
import com.pririnia.main.labrx.results.LabRxResultActivity
import com.pririnia.main.labrx.results.LabRxResultsListActivity
import com.pririnia.main.thread.createconversation.CreateConversationActivity
import com.pririnia.main.vaxigo.model.PatientDiseaseDetailData
import com.pririnia.main.videochat.CallLogActivity
import com.pririnia.main.videochat.CallingLogClass
import com.pririnia.main.videochat.CallingUtils
import java.io.Serializable
import com.pririnia.main.addressbook.ViewAddressBookActivity
import com.pririnia.main.more.MoreFragment
import androidx.core.app.ActivityCompat
import androidx.core.graphics.drawable.DrawableCompat
import com.pririnia.main.appointment.MemberShipFragment
import com.pririnia.main.covid.CovidPatientListFragment
import com.pririnia.main.pdfcenter.PdfCenterActivity
import com.pririnia.main.pdfcenter.PdfCenterData
import com.pririnia.utils.AppDialogs
import com.pririnia.utils.Constants.INTENT_KEY.IS_FIRSTTIME
import com.pririnia.utils.Constants.INTENT_KEY.KEY_APPOINTMENT_ID
import com.pririnia.utils.Constants.INTENT_KEY.KEY_PDF_CENTER
import com.pririnia.utils.Constants.INTENT_KEY.KEY_PDF_CENTER_DATA
import com.pririnia.utils.Constants.INTENT_KEY.KEY_THREAD_ID
import com.pririnia.utils.Constants.INTENT_KEY.NOTIFICATION_TYPE
import com.pririnia.utils.Constants.INTENT_KEY.SELECTED_MENU
import com.pririnia.utils.Constants.USER
import com.pririnia.utils.Constants.USER_TYPE
import android.net.Uri
import androidx.activity.viewModels
import com.pririnia.main.sleepcare.SCWesperResultActivity
import com.pririnia.main.sleepcare.WesperUtils
import com.pririnia.main.sleepcare.viewmodel.SCWesperUpdateSessionViewModel

/**
 * Acts as the click listener for its own toolbar, FAB and speed-dial views, and as the tab
 * listener for binding.tabLayout. It is declared open, so other activities can extend it.
 */
open class MainActivity : BaseActivity(), View.OnClickListener, TabLayout.OnTabSelectedListener {
    /**
     * Appointment to open when the APPOINTMENT tab is built. It is put in the fragment bundle only
     * when it is greater than 0. It is set from intent extras, from deep links, or through
     * setApptId.
     */
    private var apptId: Long = 0
    /**
     * Chooses between the plain appointment list and program membership on the next APPOINTMENT
     * tab build. showSelectedDrawerItem resets it to APPONTMENT after use, so a membership deep
     * link applies only once.
     */
    private var apptModule: APPT_MODULE? = null
    /**
     * Extra flag passed to AppointmentsFragment with the appointment id. It comes from the intent
     * or the deep link and is 0 when absent.
     */
    private var apptUncondition = 0
    private lateinit var binding: ActivityMainBinding
    /**
     * Speed-dial item that was disabled on click to block repeat taps. onResume enables it again
     * when the user returns from the screen it opened.
     */
    private var clickedView: View? = null
    private var eventBusHandler: EventBusHandler? = null
    private var fabOpen: Animation? = null
    private var fadIn: Animation? = null
    private var fragmentManager: FragmentManager? = null
    /**
     * The JVM accessor names are renamed so they do not collide with the explicit
     * isCallLogDisplay() and setCallLogDisplay() functions further down.
     */
    @get:JvmName("isCallLogDisplayValue") @set:JvmName("setCallLogDisplayValue")
    var isCallLogDisplay = false
    /**
     * True while the speed-dial menu is open. showFABMenu sets it at the end. closeFABMenu clears
     * it only after its 140 ms delay.
     */
    private var isFABOpen = false
    /**
     * False until the first onResume finishes. Because of this, the patient-home appointment sync
     * in onResume runs only on later resumes, not on the first one.
     */
    private var isResumePatientHome = false
    private var isResumeThread = false
    private var loginData: UserModel? = null
    private var mainViewModel: MainViewModel? = null
    /**
     * Set to 1 only by the OUTGOING_VIDEO_CALL deep link. It is sent to AppointmentsFragment
     * together with apptId.
     */
    private var makeVideoCall = 0
    /**
     * Membership user id from a PROGRAM_MEMBERSHIP deep link. It is put in the appointment bundle
     * only while apptModule is PROGRAM_MEMBERSHIP.
     */
    private var memebershipUserId = 0
    /**
     * Visibility of the first options-menu item. It is read in onCreateOptionsMenu, and every tab
     * branch sets it before calling invalidateOptionsMenu().
     */
    private var menuVisible = false
    /**
     * Built in process() but only registered in onResume. It is unregistered and registered again
     * on each resume, and unregistered in onDestroy.
     */
    private var messageReceiveBroadcastReceiver: BroadcastReceiver? = null
    @JvmField var navigationUtils: NavigationUtils? = null
    private var onDrawerListener: OnDrawerListener? = null
    private var onFabClickListener: OnFabClickListener? = null
    private var onHeaderClickListener: OnHeaderClickListener? = null
    private var onMessageReceiveListener: OnMessageReceiveListener? = null
    private var prePostObservationViewModel: PrePostObservationViewModel? = null
    /**
     * Armed by the first back press in displayExitMessage. It is cleared 2 seconds later, by the
     * second press, or by any activity result.
     */
    private var pressAgain = false
    private var rotateBackward: Animation? = null
    private var rotateForward: Animation? = null
    /**
     * Value of the tab to select. It is filled in by init(), handleDeepLinkCallBack or
     * onNewIntent, and read by process() and onNewIntent. It is 0 when none of the sources supply
     * a value.
     */
    private var selected_menu = 0
    /**
     * One separator view, inflated once. setSubtitleVisibility and inflateMemberShipFragment move
     * it between the title layout and the membership layout, always detaching it from its current
     * parent first.
     */
    private var seperatorView: View? = null
    /**
     * Popup registered by a fragment through setPopupWindow. A back press dismisses it before it
     * can count toward exiting.
     */
    private var subTitlePopupWindow: PopupWindow? = null
    /**
     * Thread to open on the message tab. It is passed to ThreadFragment in a bundle when it is
     * greater than 0. onNewIntent uses it to jump straight into a conversation.
     */
    private var threadId: Long = 0
    private var vaxigoDefaultUserId = 0
    private val TAG = MainActivity::class.simpleName
    /**
     * Launch source taken from the KEY_OPEN_FROM extra. The HOME tab checks it for
     * "PRIRINIA_SLEEP_CARE" and clears it after one use.
     */
    private var openFrom = ""
    private val isHintRefresh = true
    //hint
    private val hintDataList = ArrayList<HintData>()
    private var y70 = 70
    private var y60 = 70
    /**
     * One-shot guard for openWesperResultScreen. onCreate sets it to true, and the first matching
     * URI sets it to false, so one activity instance opens the result screen at most once.
     */
    private var openWesperResult = true

    /**
     * Fragment currently shown in tabContent, or the one about to be shown. Broadcast routing,
     * back handling, header clicks and onNewIntent all branch on its runtime type.
     */
    var selectedFragment: BaseFragment? = null
    val tvTitle: TextView
        get() = binding.includetoolbar.toolbarTitle
    /**
     * Explicit Java-callable getter under another JVM name, so it does not clash with the
     * generated getTvTitle accessor of the property above.
     */
    @JvmName("tvTitleView") fun getTvTitle(): TextView = tvTitle
    val isSubtitleShown: Boolean
        get() = binding.includetoolbar.llToolbarSubTitle.isShown
    val subTitleLayout: View
        get() = binding.includetoolbar.llToolbarSubTitle
    val fragment: Fragment?
        get() = selectedFragment
    /**
     * True only when a popup is registered and is currently showing. A null popup counts as not
     * shown.
     */
    fun isSubTitlePopupWindowShown(): Boolean
        = if (subTitlePopupWindow != null && (subTitlePopupWindow?.isShowing ?: false)) {
            true
        } else false
    val tabContent: FrameLayout
        get() = binding.tabContent

    // staff, pharmacist/lab/image users and providers with an rx specialization see secure messaging
    private fun isDisplaySecureMessing(): Boolean
        {
            // Staff and pharmacist, lab or imaging users return true at once, without any settings
            // lookup.
            if (Constants.USER_TYPE === Constants.USER.STAFF
                || common.isPharmacistOrLabOrImageUser(Constants.USER_TYPE)
            ) return true
            // For providers, only the first stored Rx setting is checked. The result is true when
            // its specialization's master record has is_rx equal to 1; a missing record counts as
            // 0.
            if (Constants.USER_TYPE === Constants.USER.PROVIDER) {
                val rxProcess = RxProcess.self
                val userRxSettingList = rxProcess.getUserRxSettingData(null, Constants.USER_ID?.toLong())
                if (userRxSettingList != null && userRxSettingList.size > 0) {
                    val model = userRxSettingList[0]
                    val specialization = model.specializations
                    val masterSpecializationModel =
                        rxProcess.getMasterSpecializationFromId(null, specialization?.id)
                    val isRx = masterSpecializationModel?.is_rx ?: 0
                    if (isRx == 1) return true
                }
            }
            return false
        }
    /**
     * Only pharmacists get the tele-pharmacy item in the speed-dial menu.
     */
    private fun isDisplayTelePharmacy(): Boolean
        {
            if (Constants.USER_TYPE === Constants.USER.PHARMACIST) return true
            return false
        }

    fun setOnFabClickListener(onFabClickListener: OnFabClickListener) {
        this.onFabClickListener = onFabClickListener
    }

    /**
     * A null savedInstanceState is replaced with an empty Bundle before it reaches the superclass.
     * Every failure inside the body is caught and logged with device details, so onCreate itself
     * does not throw.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState ?: Bundle())
        try {
            openWesperResult = true
            // The binding must exist before anything below runs, because setDynamicMarginToFabBtn,
            // init, setListener and process all dereference the lateinit binding.
            binding = ActivityMainBinding.inflate(layoutInflater)
            setContentView(binding.root)
            common.setDateFormat("")
            setDynamicMarginToFabBtn()
            // Kiosk mode is switched off both in the application object and in the "pref_is_kiosk"
            // login preference, so reaching this screen always leaves kiosk mode.
            ApplicationClass.self.setKioskMode(false)
            AzLog.logD(TAG, "onCreate")
            AppPreference.setDynamicLoginDataPreference(
                ApplicationClass.self,
                "pref_is_kiosk",
                "0"
            )
            // Created before init() so that later calls in this method, and the delayed
            // callVaccineMasterList in process(), have a view model to use.
            mainViewModel = MainViewModel(this)
            // The Realm instance is refreshed only when a user id is present.
            if (!common.isStringEmpty(Constants.USER_ID)) {
                RealmManager.self.updateRealmInstance()
            }
            // The order matters. init() decides selected_menu and creates navigationUtils,
            // setListener() wires the click handlers, and process() builds the tab view from that
            // selected_menu.
            init()
            setListener()
            process()
            // Copies three stored login preferences into AppointmentProcess, which controls the
            // appointment tabs (collaboration, on-demand and its label). This happens after the
            // tabs have been built.
            AppointmentProcess.self
                .show_collab_tab =
                    AppPreference.getDynamicLoginDataPreference(
                        ApplicationClass.self,
                        "show_collab_tab"
                    )
            AppointmentProcess.self
                .show_on_demand_tab =
                    AppPreference.getDynamicLoginDataPreference(
                        ApplicationClass.self,
                        "show_on_demand_tab"
                    )
            AppointmentProcess.self
                .lbl_on_demand_tab =
                    AppPreference.getDynamicLoginDataPreference(
                        ApplicationClass.self,
                        "lbl_on_demand_tab"
                    )


            ApplicationClass.self.setFlagUserSyncApptUTC()
            AppMethods.setAuthkey_global("")
            // Hands the launch URI to the sleep-session result check, which acts only for patients
            // and only on a matching URI.
            openWesperResultScreen(intent?.data)
            // One-time migration step. When the flag is set, it is cleared and the learning-center
            // sync date is blanked, so the next learning-center sync starts without a stored date.
            if (common.isMigrateLcSyncDateBlank()) {
                common.setMigrateLcSyncDateBlank(false)
                LearningCenterProcess.self.updateLearningCenterSyncDate("")
            }
        } catch (ex: Exception) {
            common.showExceptionLog(ex)
            val strErrorLog =
                "onCreate : Ex-" + TAG + " on " + Build.BRAND + "#Model :" + Build.MODEL + "#SDKVersion:" + Build.VERSION.SDK_INT
            common.setCrashlyticsCustomEvent(
                "error_log_" + TAG,
                Constants.USER_TYPE?.name,
                strErrorLog
            )
        }
    }

    /**
     * Requests learning-center data, passing the last stored sync date, and then shows the
     * learning-center dialog once for non-patients.
     */
    private fun checkForLearningCenter() {
        AzLog.logD(TAG, "====CALL--checkForLearningCenter--==")
        val mLearningCenterViewModel = LearningCenterViewModel()
        val mRealm = RealmManager.self.getRealmInstance()
        var strSyncDate: String? = ""
        strSyncDate = SyncUtility.self.getSyncDate(mRealm, Constants.URL.learningCenterGetData)
        // A null or empty stored sync date is normalised to an empty string before it goes into
        // the sync_date parameter.
        strSyncDate = if (common.isStringEmpty(strSyncDate)) "" else strSyncDate
        val params = HashMap<String, Any>()
        params.putAll(RetrofitUtil.self.getApiCommonParam(RetrofitUtil.API_COMMON_PARAM.ALL))
        params["sync_date"] = strSyncDate ?: ""
        // The request is sent only when online. The one-shot observer below is registered either
        // way, so offline it waits for a result that this call did not request.
        if (common.isOnline(false)) {
            mLearningCenterViewModel.learningCenterList(params, false)
        }
        // observeOnce removes itself after the first emission. Only a Success result whose reqTag
        // is GET_LEARNING_CENTER_DATA leads to the dialog.
        mLearningCenterViewModel.azApiResult.observeOnce(this, Observer { result ->
            AzLog.logD(TAG, "===mLearningCenterViewModel==AzApiResult--observe---MainActivity==")
            if (result is AzApiResult.Success<*>) {
                val successResultSub = result as AzApiResult.Success<*>
                if (Constants.USER_TYPE !== Constants.USER.PATIENT && successResultSub.reqTag == Constants.REQUEST_QUEUE_TAG.GET_LEARNING_CENTER_DATA) {

                    // no learning center dialog over overlay screens or the learning center screens
                    val currentClass = ApplicationClass.self?.currentClass
                    val activity: Activity? = currentClass
                    // When the current screen is one that ignoreDisplayOverlayCheckOpenScreen
                    // reports as true, the dialog is skipped.
                    val isContinue = common.ignoreDisplayOverlayCheckOpenScreen(currentClass)
                    if (isContinue) return@Observer
                    if (activity is LearningCenterFragmentActivity || activity is LCDetailVideoPdfActivity) return@Observer
                    var context: Context? = activity
                    // With no current activity, the application context is used to show the
                    // dialog.
                    if (context == null) context = ApplicationClass.self
                    LearningCenterDialog.getInstance(context).show()
                }
            }
        })
    }

    /**
     * Pins both floating buttons to the bottom end, with a bottom margin of dim_16 plus the
     * action-bar height. That margin clears the bottom tab bar, which resetTabLayoutHeight sizes
     * to the action-bar height. For example, if dim_16 resolves to 42 px and the action bar to 147
     * px, the bottom margin is 189 px and the end margin is 42 px.
     */
    private fun setDynamicMarginToFabBtn() {
        val fabMargin = resources.getDimension(R.dimen.dim_16).toInt()
        val tv = TypedValue()
        theme?.resolveAttribute(android.R.attr.actionBarSize, tv, true)
        // The theme attribute resolves to a dimension resource id, and getDimensionPixelSize turns
        // that id into pixels.
        val actionBarHeight = resources.getDimensionPixelSize(tv.resourceId)
        var margin = fabMargin + actionBarHeight

        //set margin to fab
        var layoutParams: CoordinatorLayout.LayoutParams = CoordinatorLayout.LayoutParams(
            CoordinatorLayout.LayoutParams.WRAP_CONTENT,
            CoordinatorLayout.LayoutParams.WRAP_CONTENT
        )
        layoutParams.gravity = Gravity.END or Gravity.BOTTOM
        layoutParams.setMargins(0, 0, fabMargin, margin)
        binding.fabIcon.layoutParams = layoutParams

        //set margin to fab-ppe
        layoutParams = CoordinatorLayout.LayoutParams(
            CoordinatorLayout.LayoutParams.WRAP_CONTENT,
            CoordinatorLayout.LayoutParams.WRAP_CONTENT
        )
        layoutParams.gravity = Gravity.END or Gravity.BOTTOM
        layoutParams.setMargins(0, 0, fabMargin, margin)
        binding.rlFabAppt.layoutParams = layoutParams
    }


    private enum class APPT_MODULE {
        APPONTMENT, PROGRAM_MEMBERSHIP
    }

    companion object {
        @JvmField var isLocationPermissionDialogShown = false
        fun isLocationPermissionDialogShown() = isLocationPermissionDialogShown
        var locationPermissionDialogShown: Boolean get() = isLocationPermissionDialogShown; set(value) { isLocationPermissionDialogShown = value }
    }

    /**
     * Runs once from onCreate. It registers this activity with the event bus, chooses
     * selected_menu and the thread, appointment and PDF extras, creates NavigationUtils and loads
     * the FAB animations. It then requests location permission (patients) or notification
     * permission (others). An exception is logged and skips the remaining steps.
     */
    private fun init() {
        try {
            isLocationPermissionDialogShown = false
            common = Common.self
            common.startTimerTask()
            eventBusHandler = EventBusHandler.self
            // Registered here and unregistered in onDestroy. Events reach onEvent in between.
            eventBusHandler?.register(this)
            val mIntent: Intent? = intent
            fragmentManager = supportFragmentManager
            // toString() on the extra means a null value becomes the text "null", not an empty
            // string.
            if (mIntent?.hasExtra(Constants.INTENT_KEY.KEY_OPEN_FROM) == true) {
                (mIntent.getStringExtra(Constants.INTENT_KEY.KEY_OPEN_FROM).toString()).also {
                    openFrom = it
                }
            }
            //If user launch from deep link notification
            if (ApplicationClass.self.isLaunchFromDeepLink()) {
                handleDeepLinkCallBack()
            } else {
                //Opened with a specific menu selected
                if (mIntent != null && mIntent.hasExtra(Constants.INTENT_KEY.SELECTED_MENU)) {
                    // Explicit extras win over the synced default menu. When SELECTED_MENU is
                    // present, the thread, appointment and uncondition extras fall back to 0 if
                    // absent.
                    selected_menu = mIntent.getIntExtra(
                        Constants.INTENT_KEY.SELECTED_MENU,
                        NavigationUtils.APP_MENU.MESSAGE.menuValue()
                    )
                    threadId = mIntent.getLongExtra(Constants.INTENT_KEY.KEY_THREAD_ID, 0)
                    apptId = mIntent.getLongExtra(Constants.INTENT_KEY.KEY_APPOINTMENT_ID, 0L)
                    apptUncondition = mIntent.getIntExtra(
                        Constants.INTENT_KEY.KEY_APPOINTMENT_UNCONDITION,
                        0
                    )
                    // The PDF center is opened only when SELECTED_MENU is present. onNewIntent
                    // does the same for the More tab.
                    openPdfCenter(mIntent)
                } else {
                    //Otherwise use the user's default menu once their data is synced
                    if (Constants.USER_ID != null) {
                        getLoginData()
                        val mMTPDDataSyncDetails = ApplicationClass.self
                            .getUsersDataSyncDetails()
                        // The default menu is used only after this user's data has been synced.
                        // Patients are then always moved to HOME. If the data is not synced,
                        // selected_menu stays at 0.
                        if (mMTPDDataSyncDetails != null && mMTPDDataSyncDetails.isUserDataSynced(
                                Constants.USER_ID?.toLong() ?: 0L
                            )
                        ) {
                            selected_menu =
                                mMTPDDataSyncDetails.getMyDefaultMenu(
                                    Constants.USER_ID?.toLong() ?: 0L
                                )
                                    .menuValue()
                            if (Constants.USER_TYPE == Constants.USER.PATIENT) {
                                selected_menu = NavigationUtils.APP_MENU.HOME.menuValue()
                            }
                        }
                    }
                }
            }
            setToolbarBase(binding.includetoolbar.toolbar)
            isLocationPermissionDialogShown = false
            // Inflated without a parent, so it can be added to either toolbar layout later.
            seperatorView =
                LayoutInflater.from(this).inflate(R.layout.view_tab, null, false)
            navigationUtils =
                NavigationUtils(this, binding.tabLayout)

            // Loaded once and reused by every open and close of the speed-dial menu.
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
                // For patients, a coroutine tied to the activity lifecycle waits 500 ms, asks for
                // location permission, and then opens the sleep-session report when a non-blank
                // session id extra is present.
                lifecycleScope.launch {
                    delay(500)
                    requestLocationPermission(null)
                    if (mIntent != null && mIntent.hasExtra(Constants.INTENT_KEY.KEY_SLEEP_SESSION_ID)) {
                        val sessionId =
                            mIntent.getStringExtra(Constants.INTENT_KEY.KEY_SLEEP_SESSION_ID)?.trim()
                                ?: ""
                        if (!common.isStringEmpty(sessionId)) {
                            openSleepSessionReport(sessionId)
                        }
                    }
                }
            } else {
                requestNotificationPermission()
            }
            //Update Online/Offline status
            ApplicationClass.self.setUserOnline(Constants.LOGIN_STATUS.ONLINE)
        } catch (e: Exception) {
            common.showExceptionLog(e)
        }
    }

    /**
     * Routes every toolbar, FAB and speed-dial click to onClick, and tab changes to onTabSelected
     * and onTabUnselected.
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
                // If selected_menu has no matching tab, getTabEnumAt returns null and MESSAGE is
                // used as the fallback initial tab.
                setupTabView(
                    R.layout.item_bottom_tabs,
                    getTabEnumAt(selected_menu) ?: NavigationUtils.APP_MENU.MESSAGE,
                    this@MainActivity
                )
            }
            isCallLogDisplay = intent.hasExtra(Constants.INTENT_KEY.CallLOG_DISPLAY)
            // Clear any message notifications
            AppMethods.clearMessageNotifications(this)
            // Forwards thread-update broadcasts by event type. Call request, call response and
            // claim go only to AppointmentsFragment. Thread delete refreshes ThreadFragment
            // directly. Vaccine and share-vaccine go only to the vaccine screens. Any other type
            // goes to every fragment except AppointmentsFragment. Nothing is delivered while no
            // listener is registered.
            messageReceiveBroadcastReceiver = object : BroadcastReceiver() {
                override fun onReceive(context: Context, intent: Intent) {
                    if (onMessageReceiveListener != null) {
                        when (intent.getStringExtra(Constants.KEY_EVENT_TYPE)) {
                            Constants.NOTIFICATION_MESSAGE_TYPE.CALL_REQUEST, Constants.NOTIFICATION_MESSAGE_TYPE.CALL_RESPONSE, Constants.NOTIFICATION_MESSAGE_TYPE.APPT_CLAIM -> if (selectedFragment is AppointmentsFragment) onMessageReceiveListener?.onMessageReceive(
                                this@MainActivity, intent
                            )
                            // This case calls onUpdate(true) on the fragment itself instead of the
                            // listener, but it still runs only when a listener is registered.
                            Constants.NOTIFICATION_MESSAGE_TYPE.THREAD_DELETE -> {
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
                lifecycleScope.launch {
                    delay(500)
                    VideoCallProcess.self.callGetCallLogList(
                        0,
                        Constants.REQUEST_QUEUE_TAG.GET_CALL_LOG_COUNT
                    )

                    //If user is not patients then calling Rx Sync Api
                    if (Constants.USER_TYPE != Constants.USER.PATIENT) {
                        JSDDataSyncServiceUtils.getSelf(this@MainActivity)
                            .callRxSync(null, null)
                    }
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
            // Stores the current version code on every home-screen start.
            AppPreference.setKotlinAppVersionPreference(
                this, Common.self.getCurrentVersionCode()
            )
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
            // The finally block runs even when the try block threw. After 800 ms it enables
            // background API calls and loads the vaccine master list.
            lifecycleScope.launch {
                delay(800)
                BackgroundManager.self.isCallBgApis = true
                mainViewModel?.callVaccineMasterList()
            }
        }
    }

    /**
     * Vertical step between stacked speed-dial items, in pixels. showFABMenu and closeFABMenu add
     * it once for each visible item above the first.
     */
    private var fabItemSpacing : Int = 0

    /**
     * Base vertical offset of the first speed-dial item. It is used both as the open start point
     * and as the closed resting translation.
     */
    private var baseOffset : Int = 0

    // Opens the floating action button menu: shows the menu items and starts their animations.
    private fun showFABMenu() {
        binding.viewTransparent.showAzView()
        this.onFabClickListener?.onFabClick(true)

        // The Rx items are adjusted only when secure messaging applies. Lab users see only Lab Rx,
        // imaging users only Image Rx, pharmacists Secure Messaging and Lab, and everyone else all
        // three. Otherwise their visibility is left as it was.
        val isDisplaySecureMessing = isDisplaySecureMessing()
        if (isDisplaySecureMessing) {
            if (Constants.USER_TYPE==Constants.USER.LABORATORY){
                binding.llSecureMessagingRx.hideAzView()
                binding.llImageRx.hideAzView()
                binding.llLabRx.showAzView()
            }else if (Constants.USER_TYPE==Constants.USER.IMAGING_CENTRE){
                binding.llSecureMessagingRx.hideAzView()
                binding.llLabRx.hideAzView()
                binding.llImageRx.showAzView()
            }else {
                binding.llSecureMessagingRx.showAzView()
                binding.llLabRx.showAzView()
                if (Constants.USER_TYPE==Constants.USER.PHARMACIST){
                    binding.llImageRx.hideAzView()
                }else {
                    binding.llImageRx.showAzView()
                }
            }

        }

        // These four items are shown on every open, whatever the user type.
        binding.llQuickReferralContainer.showAzView()
        binding.llConversionContainer.showAzView()
        binding.llGetConsultContainer.showAzView()
        binding.llCollaborateContainer.showAzView()

        // Items move up, so they use negative Y translations. The first column's X equals minus
        // the first item's Y offset. The second column's X is shifted left by three item steps and
        // right by dim_40.
        var translationYPx = baseOffset + resources.getDimension(R.dimen.dim_32)
        var translationXPx = -resources.getDimension(R.dimen.dim_8)
        val firstColumnTranslationXPx = -translationYPx
        var secondColumnTranslationXPx = firstColumnTranslationXPx - fabItemSpacing * 3 + resources.getDimension(R.dimen.dim_40)


        val isLandScapedMode = getCommon().getScreenOrientation(this)==Configuration.ORIENTATION_LANDSCAPE
        // In landscape the items are laid out in two columns
        if (isLandScapedMode) {
            translationYPx = resources.getDimension(R.dimen.dim_24)
            secondColumnTranslationXPx = -baseOffset - (fabItemSpacing + resources.getDimension(R.dimen.dim_7)) * 5
            translationXPx = firstColumnTranslationXPx
        }

        binding.llConversionContainer.animate().translationY(-translationYPx).translationX(translationXPx)
        // Each visible item is placed one step above the previous one. For example, with
        // baseOffset 0, dim_32 at 84 px and a step of 120 px, the items sit at Y −84 (conversion),
        // −204 (secure), −324 (lab) and −444 (image), then −564 for quick referral.
        var itemTranslationYPx = fabItemSpacing + translationYPx

        if (isDisplaySecureMessing) {
            if (binding.llSecureMessagingRx.isVisible) {
                binding.llSecureMessagingRx.animate().translationY(-itemTranslationYPx).translationX(translationXPx)
                itemTranslationYPx += fabItemSpacing
            }
            if (binding.llLabRx.isVisible) {
                binding.llLabRx.animate().translationY(-itemTranslationYPx).translationX(translationXPx)
                itemTranslationYPx += fabItemSpacing
            }
            if (binding.llImageRx.isVisible) {
                binding.llImageRx.animate().translationY(-itemTranslationYPx).translationX(translationXPx)
                itemTranslationYPx += fabItemSpacing
            }
        }
        var isAnotherMenuVisible = false
        // In landscape with all three Rx items visible, quick referral starts the second column at
        // the base height, so the stack stays short enough to fit.
        if (isLandScapedMode && isDisplaySecureMessing && binding.llSecureMessagingRx.isVisible && binding.llLabRx.isVisible && binding.llImageRx.isVisible) {
            isAnotherMenuVisible = true
            itemTranslationYPx = translationYPx
            translationXPx = secondColumnTranslationXPx
        }
        binding.llQuickReferralContainer.animate().translationY(-itemTranslationYPx).translationX(translationXPx)
        itemTranslationYPx += fabItemSpacing
        // In landscape with only some Rx items visible, the column break moves down one slot, so
        // Get Consult begins the second column instead.
        if (isLandScapedMode && isDisplaySecureMessing && (binding.llLabRx.isVisible || binding.llImageRx.isVisible)) {
            if (!isAnotherMenuVisible) {
                isAnotherMenuVisible = true
                itemTranslationYPx = translationYPx
                translationXPx = secondColumnTranslationXPx
            }
        }
        binding.llGetConsultContainer.animate().translationY(-itemTranslationYPx).translationX(translationXPx)
        itemTranslationYPx += fabItemSpacing
        // In portrait, with secure messaging, or once the second column is in use, Collaborate
        // continues the current stack one step above Get Consult. Only landscape without secure
        // messaging puts it at the base height in the landscape second column.
        if (!isLandScapedMode || isDisplaySecureMessing || isAnotherMenuVisible) {
            secondColumnTranslationXPx = translationXPx
            translationYPx = itemTranslationYPx
        }
        binding.llCollaborateContainer.animate().translationY(-translationYPx).translationX(secondColumnTranslationXPx)
        // Tele-pharmacy, when shown, sits one step above Collaborate in the same column.
        val telePharmaTranslationYPx = translationYPx + fabItemSpacing
        binding.fabIcon.startAnimation(this.rotateForward)
        binding.llConversionContainer.startAnimation(this.fabOpen)

        if (isDisplaySecureMessing) {
            if (binding.llSecureMessagingRx.isVisible) {
                binding.llSecureMessagingRx.startAnimation(this.fabOpen)
            }
            if (binding.llLabRx.isVisible) {
                binding.llLabRx.startAnimation(this.fabOpen)
            }
            if (binding.llImageRx.isVisible) {
                binding.llImageRx.startAnimation(this.fabOpen)
            }
        }

        binding.llQuickReferralContainer.startAnimation(this.fabOpen)
        binding.llGetConsultContainer.startAnimation(this.fabOpen)
        binding.llCollaborateContainer.startAnimation(this.fabOpen)
        binding.fabIcon.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(this, R.color.color_dark_gray))

        // A single fade animation object is reused with a changing duration, which staggers the
        // items. Conversion takes 100 ms and each visible Rx item 150 ms plus 100 ms per earlier
        // Rx item. With all three shown: 150, 250 and 350, then quick referral 450, consult 550,
        // collaborate 600 and tele-pharmacy 700.
        fadIn?.duration = 100
        binding.llConversionContainer.startAnimation(fadIn)

        var fadTime = 150
        if (isDisplaySecureMessing) {
            if (binding.llSecureMessagingRx.isVisible) {
                fadIn?.duration = fadTime.toLong()
                binding.llSecureMessagingRx.startAnimation(fadIn)
                fadTime += 100
            }
            if (binding.llLabRx.isVisible) {
                fadIn?.duration = fadTime.toLong()
                binding.llLabRx.startAnimation(fadIn)
                fadTime += 100
            }
            if (binding.llImageRx.isVisible) {
                fadIn?.duration = fadTime.toLong()
                binding.llImageRx.startAnimation(fadIn)
                fadTime += 100
            }
        }
        fadIn?.duration = fadTime.toLong()
        binding.llQuickReferralContainer.startAnimation(fadIn)
        fadIn?.duration = (fadTime + 100).toLong()
        binding.llGetConsultContainer.startAnimation(fadIn)
        fadIn?.duration = (fadTime + 150).toLong()
        binding.llCollaborateContainer.startAnimation(fadIn)

        if (isDisplayTelePharmacy()) {
            val telePharmaFadTime = fadTime + 250
            binding.llTelePharmaContainer.showAzView()
            binding.llTelePharmaContainer.animate()?.translationY(-telePharmaTranslationYPx)?.translationX(secondColumnTranslationXPx)
            binding.llTelePharmaContainer.startAnimation(fabOpen)
            fadIn?.duration = telePharmaFadTime.toLong()
            binding.llTelePharmaContainer.startAnimation(fadIn)
        }


        // Set only after the layout and animations start, so onClick's checks see the menu as open
        // from this point.
        isFABOpen = true
    }

    /**
     * Public forwarder for callers outside the activity. Like onActivityResult below, it drops
     * results that carry no data.
     */
    fun passActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (data != null) {
            selectedFragment?.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * Reverses showFABMenu. Every item slides back to X 0, at baseOffset plus one step for each
     * visible item in the same order as the open stack. The FAB takes the orange tint again.
     * Visibility and isFABOpen change 140 ms later.
     */
    private fun closeFABMenu() {
        binding.viewTransparent.hideAzView()
        onFabClickListener?.onFabClick(false)
        binding.fabIcon.startAnimation(rotateBackward)

        // Offsets here are positive, the reverse of the negative open translations. For example,
        // with baseOffset 0 and a step of 120 px, conversion returns to 0 and each later visible
        // item to one more step down.
        var offset = baseOffset.toFloat()
        binding.llConversionContainer.animate()?.translationY(offset)?.translationX(0f)

        isDisplaySecureMessing()
        val secureMessagingView = binding.llSecureMessagingRx
        if (secureMessagingView.isVisible) {
            offset += fabItemSpacing
            binding.llSecureMessagingRx.animate()?.translationY(offset)?.translationX(0f)
        }

        val labView = binding.llLabRx
        if (labView.isVisible) {
            offset += fabItemSpacing
            binding.llLabRx.animate()?.translationY(offset)?.translationX(0f)
        }

        val imageView = binding.llImageRx
        if (imageView.isVisible) {
            offset += fabItemSpacing
            binding.llImageRx.animate()?.translationY(offset)?.translationX(0f)
        }

        offset += fabItemSpacing
        binding.llQuickReferralContainer.animate()?.translationY(offset)?.translationX(0f)

        offset += fabItemSpacing
        binding.llGetConsultContainer.animate()?.translationY(offset)?.translationX(0f)

        offset += fabItemSpacing
        binding.llCollaborateContainer.animate()?.translationY(offset)?.translationX(0f)

        offset += fabItemSpacing
        binding.llTelePharmaContainer.animate()?.translationY(offset)?.translationX(0f)

        binding.fabIcon.backgroundTintList =
            ColorStateList.valueOf(ContextCompat.getColor(this, R.color.btn_org_color))

        // hide the menu items once the closing animation has run
        lifecycleScope.launch {
            delay(140)
            binding.llTelePharmaContainer.hideAzView()
            binding.llCollaborateContainer.hideAzView()
            binding.llGetConsultContainer.hideAzView()
            binding.llQuickReferralContainer.hideAzView()
            binding.llConversionContainer.hideAzView()
            binding.llSecureMessagingRx.hideAzView()
            binding.llLabRx.hideAzView()
            binding.llImageRx.hideAzView()
            isFABOpen = false
        }
    }

    /**
     * Does nothing unless a fragment has registered a header listener. On the message tab,
     * non-patients first close an open menu. After 180 ms, longer than closeFABMenu's 140 ms hide
     * delay, the click is passed on as onHeaderRightClick.
     */
    private fun setNavigation(view: View) {
        if (onHeaderClickListener != null) {
            if (Constants.USER_TYPE != Constants.USER.PATIENT) {
                // close the FAB menu when the message tab is selected
                var tabEnum: NavigationUtils.APP_MENU?
                tabEnum = navigationUtils?.getTabEnumAt(binding.tabLayout.selectedTabPosition)
                if (tabEnum == NavigationUtils.APP_MENU.MESSAGE) {
                    if (isFABOpen) {
                        closeFABMenu()
                    }
                }
            }

            lifecycleScope.launch {
                delay(180)
                onHeaderClickListener?.onHeaderRightClick(view)
            }
        }
    }

    /**
     * Re-enables the speed-dial item disabled in onClick. The receiver is unregistered and then
     * registered again, so repeated resumes never leave it registered twice. The patient-home
     * appointment sync runs only on resumes after the first. super.onResume is called last.
     */
    override fun onResume() {
        if (clickedView != null) {
            if (!clickedView!!.isEnabled) {
                clickedView!!.isEnabled = true
            }
        }
        getCommon().hideKeyboard(this)
        messageReceiveBroadcastReceiver?.let {
            try {
                LocalBroadcastManager.getInstance(this).unregisterReceiver(it)
            } catch (ex: Exception) {
                getCommon().showExceptionLog(ex)
            }
            LocalBroadcastManager.getInstance(this).registerReceiver(
                it, IntentFilter(Constants.PUSH_ACTION.RECEIVER_SEND_MSG_THREAD_UPDATE.pushKeyName)
            )
        }
        //call appointment list
        if (isResumePatientHome && selectedFragment is PatientHomeFragment) (selectedFragment as PatientHomeFragment).callSyncAppointmentList()
        // The toolbar is installed again on every resume, because other screens can share the same
        // action-bar plumbing.
        val toolbar = binding.includetoolbar.toolbar
        setToolbarBase(toolbar)
        isResumeThread = true
        isResumePatientHome = true
        super.onResume()
    }

    /**
     * Only logs. The catch branch relaunches this activity with clear-top, single-top and new-task
     * flags if logging throws.
     */
    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        try {
            AzLog.logI(TAG, "onRestoreInstanceState")
        } catch (e: Exception) {
            getCommon().showExceptionLog(e)
            val errorMessage = "onRestoreInstanceState : Ex-MainActivity on " + Build.BRAND + "#Model :" + Build.MODEL + "#SDKVersion:" + Build.VERSION.SDK_INT
            getCommon().setCrashlyticsCustomEvent("error_log_" + TAG, Constants.USER_TYPE?.name, errorMessage)
            val intent = Intent(this, MainActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(intent)
        }
    }

    /**
     * Undoes what onCreate and onResume set up: the local broadcast receiver, the view model, the
     * event-bus registration and any visible app-update dialog. It then drops the fragment
     * reference.
     */
    override fun onDestroy() {
        super.onDestroy()
        messageReceiveBroadcastReceiver?.let {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(it)
        }
        mainViewModel?.onDestroy()
        if (ApplicationClass.self.mAppUpdateDialog?.isShowing == true) {
            ApplicationClass.self.mAppUpdateDialog?.dismiss()
        }
        eventBusHandler?.unregister(this)
        selectedFragment = null
    }

    /**
     * Runs again after each invalidateOptionsMenu() in the tab and patient-detail code. The first
     * item follows menuVisible.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.main, menu)
        menu.getItem(0).setVisible(menuVisible)
        // Only the Messages tab acts on Refresh, and only while its own options menu is on.
        menu.findItem(R.id.menu_refresh)?.isVisible = (selectedFragment as? ThreadFragment)?.hasOptionsMenu() == true
        return true
    }

    /**
     * Any activity result disarms the pending double-back exit. Results with data go to the
     * current fragment before the superclass handles them.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        pressAgain = false
        if (data != null) selectedFragment?.onActivityResult(requestCode, resultCode, data)
        super.onActivityResult(requestCode, resultCode, data)
    }

    fun setVisibilityMemberShip(isVisible: Boolean) {
        binding.includetoolbar.llMembership.showHideAzView(isVisible)
    }

    /**
     * Event-bus entry point. Only String events act: "home" selects tab 0, "more" selects tab 4
     * for patients and tab 3 for others. For patients, any text containing "Reload-@#pid-" is
     * passed whole to PatientHomeFragment.onUpdate after 500 ms.
     */
    @Subscribe
    fun onEvent(mAny: Any?) {
        if (mAny is String) {
            if (mAny == "home") {
                changeTabDynamically(0, 0)
            } else if (mAny == "more") {
                changeTabDynamically(
                    if (Constants.USER_TYPE == Constants.USER.PATIENT) {
                        4
                    } else {
                        3
                    }, 0
                )
            }
            if (Constants.USER_TYPE == Constants.USER.PATIENT && mAny.contains("Reload-@#pid-")) {
                lifecycleScope.launch {
                    delay(500)
                    if (selectedFragment is PatientHomeFragment) selectedFragment?.onUpdate(
                        (mAny)
                    )
                }
            }
        }
    }

    /**
     * pos is the menu behind the currently selected tab. Toolbar, FAB and speed-dial clicks are
     * all interpreted relative to it.
     */
    override fun onClick(view: View) {
        val pos = navigationUtils?.getTabEnumAt(binding.tabLayout.selectedTabPosition)
        when (view.id) {
            R.id.content_frame -> {
                if (Constants.USER_TYPE != Constants.USER.PATIENT) {
                    if (pos === APP_MENU.MESSAGE && isFABOpen) {
                        closeFABMenu()
                    }
                }
            }
            // On the address-book tab, a title tap goes to the header listener only when the
            // patient credential tab fragment is showing.
            R.id.llToolbarTitle, R.id.tvToolbarSubtitle -> if (pos == APP_MENU.ADDRESS_BOOK) {
                if (selectedFragment is CovidCredentialTabFragment) {
                    if(onHeaderClickListener!=null)
                    onHeaderClickListener!!.onHeaderTitleClick()
                }
            } else if (pos == APP_MENU.APPOINTMENT) {
                // A title alpha of exactly 0.3 marks the dimmed state. Tapping it restores full
                // alpha, dims membership and rebuilds the APPOINTMENT tab. Otherwise the
                // appointment dropdown opens for patients and non-patients alike.
                if (binding.includetoolbar.llToolbarTitle.alpha == 0.3f) {
                    binding.includetoolbar.llToolbarTitle.alpha = 1.0f
                    binding.includetoolbar.llMembership.alpha = 0.3f
                    showSelectedDrawerItem(APP_MENU.APPOINTMENT)
                } else {
                    if (Constants.USER_TYPE !== Constants.USER.PATIENT){
                        val fragment = selectedFragment
                        if (fragment is AppointmentsFragment) {
                            fragment.showDropdown(binding.includetoolbar.toolbar)
                        }
                    }
                    if( Constants.USER_TYPE == Constants.USER.PATIENT) {
                        val fragment = selectedFragment
                        if (fragment is AppointmentsFragment) {
                            fragment.showDropdown(binding.includetoolbar.toolbar)
                        }
                    }
                }
            } else if (pos == APP_MENU.MESSAGE) {
                (selectedFragment as ThreadFragment).showDropdown(binding.includetoolbar.toolbar)
            } else {
                if (selectedFragment is VaxigoFragment) {
                    if(onHeaderClickListener!=null)
                    onHeaderClickListener!!.onHeaderTitleClick()
                }
            }
            // Patients, and non-patients on other tabs, send FAB taps to setNavigation. On the
            // message tab, non-patients toggle the menu; the visibility of the transparent overlay
            // must match the open flag before a toggle happens.
            R.id.fabIcon, R.id.rlFabAppt, R.id.viewTransparent -> if ((Constants.USER_TYPE != Constants.USER.PATIENT)) {
                if (pos === APP_MENU.MESSAGE) {
                    if (!isFABOpen && binding.viewTransparent.visibility == View.GONE) {
                        showFABMenu()
                        // CALL_RX_SYNC_MAX_TRY is a shared counter that caps both extra requests.
                        // Starting from 0, the first open runs the Rx sync (1) and then the
                        // thread-status request (2). The second tap runs only the Rx sync (3), and
                        // later taps run neither.
                        if (Constants.CALL_RX_SYNC_MAX_TRY < 3) {
                            JSDDataSyncServiceUtils.getSelf(this).callRxSync(null, null)
                            Constants.CALL_RX_SYNC_MAX_TRY++
                        }
                    } else if (isFABOpen && binding.viewTransparent.visibility == View.VISIBLE) closeFABMenu()
                    if (Constants.CALL_RX_SYNC_MAX_TRY < 2) {
                        VaxigoProcess.getSelf().setListener(this)
                        VaxigoProcess.getSelf()
                            .callApiMasterSingleReq(
                                "thread_type_status",
                                ThreadStatusData::class.java
                            )
                        Constants.CALL_RX_SYNC_MAX_TRY++
                    }
                } else {
                    setNavigation(view)
                }
            } else {
                setNavigation(view)
            }

            // Opens program membership in place of the appointment list and relabels the toolbar
            // with the ALL appointment title.
            R.id.llMembership ->{
                inflateMemberShipFragment(null)
                common.setApptActionBar(this, binding.includetoolbar.toolbar, ApptDataUtility.APPT_MENU.ALL.getTitle(this), false)
            }

            // The close icon acts only when an appointment filter exists and its view is shown; it
            // then toggles the filter view closed.
            R.id.ivClose -> if (ApptDataUtility.getSelf().appointmentFilter != null) {
                if (ApptDataUtility.getSelf().appointmentFilter!!.isFilterViewShown()) ApptDataUtility
                    .getSelf().appointmentFilter?.toggleFilterView(this)
            }
            // Each speed-dial item is disabled before navigating, so a double tap cannot fire
            // twice. onResume enables it again.
            R.id.llConversionContainer, R.id.llGetConsultContainer, R.id.llCollaborateContainer, R.id.llQuickReferralContainer, R.id.llTelePharmaContainer, R.id.llImageRx, R.id.llLabRx, R.id.llSecureMessagingRx -> {
                clickedView = view
                view.isEnabled = false
                setNavigation(view)
            }
        }
    }

    /**
     * Reacts to the user or to code selecting a tab. APPOINTMENT hides the FAB first. An unknown
     * position falls back to MESSAGE for the tab styling. The fragment is built by
     * showSelectedDrawerItem, and the tab title's notification status is cleared.
     */
    override fun onTabSelected(tab: TabLayout.Tab?) {
        logI("onTabSelected")
        val tabEnum: APP_MENU? = navigationUtils?.getTabEnumAt(tab?.position ?: 0)
        if (tabEnum === APP_MENU.APPOINTMENT) {
            setFloatingButtonVisibility(false)
        }
        navigationUtils?.setSelectedTab(tabEnum ?: APP_MENU.MESSAGE)
        this.showSelectedDrawerItem(tabEnum)
        AppPreference.setNotificationStatus(this, tabEnum?.getTitle(this) ?: "", false)
    }

    /**
     * Leaving the message tab closes an open speed-dial menu for non-patients. The tab's
     * unselected styling uses APP_MENU.getAppMenu for the position.
     */
    override fun onTabUnselected(tab: TabLayout.Tab?) {
        logI("onTabUnselected")
        navigationUtils?.setUnselectedTab(APP_MENU.getAppMenu(tab?.position ?: 0))
        if (Constants.USER_TYPE !== Constants.USER.PATIENT) {
            if (navigationUtils?.getTabEnumAt(tab?.position ?: 0) == APP_MENU.MESSAGE) {
                if (isFABOpen) closeFABMenu()
            }
        }
    }

    /**
     * Selecting a tab fires onTabSelected, which rebuilds the fragment. Selecting the tab that is
     * already selected reaches only the empty onTabReselected. A missing position is ignored, and
     * exceptions are only logged.
     */
    fun changeTabDynamically(selTabPosition: Int, unSelTabPosition: Int) {
        try {
            if (binding.tabLayout.getTabAt(selTabPosition) != null) {
                binding.tabLayout.getTabAt(selTabPosition)!!.select()
            }
        } catch (ex: Exception) {
            common.showExceptionLog(ex)
        }
    }

    /**
     * Starts from both floating buttons hidden. MESSAGE shows the main FAB. APPOINTMENT for
     * patients shows the appointment FAB instead. ADDRESS_BOOK and the patient appointment case
     * also make the four speed-dial items invisible. Every other tab leaves both buttons hidden.
     */
    private fun validateFabIcon(pos: APP_MENU) {
        setFloatingButtonVisibility(false)
        hideAzView(binding.rlFabAppt)
        if (APP_MENU.ADDRESS_BOOK == pos) {
            binding.fabIcon.backgroundTintList = ColorStateList.valueOf(
                ContextCompat.getColor(
                    this,
                    R.color.btn_org_color
                )
            )
            binding.llQuickReferralContainer.visibility = View.INVISIBLE
            binding.llConversionContainer.visibility = View.INVISIBLE
            binding.llGetConsultContainer.visibility = View.INVISIBLE
            binding.llCollaborateContainer.visibility = View.INVISIBLE
        } else if (APP_MENU.MESSAGE == pos) {
            setFloatingButtonVisibility(true)
            binding.fabIcon.backgroundTintList = ColorStateList.valueOf(
                ContextCompat.getColor(
                    this,
                    R.color.btn_org_color
                )
            )
        } else if ((APP_MENU.APPOINTMENT == pos) && Constants.USER.PATIENT == Constants.USER_TYPE) {
            if (binding.rlFabAppt.visibility == View.GONE) showAzView(binding.rlFabAppt)
            binding.fabIcon.backgroundTintList = ColorStateList.valueOf(
                ContextCompat.getColor(
                    this,
                    R.color.btn_org_color
                )
            )
            binding.llQuickReferralContainer.visibility = View.INVISIBLE
            binding.llConversionContainer.visibility = View.INVISIBLE
            binding.llGetConsultContainer.visibility = View.INVISIBLE
            binding.llCollaborateContainer.visibility = View.INVISIBLE
        }
    }

    fun setSubtitleVisibility(visibility: Int, dropdownIndicatorVisibility: Int) {
        // The separator is detached from its old parent first, because adding a view that still
        // has a parent throws IllegalStateException.
        seperatorView?.let {
            if (it.parent != null) {
                (it.parent as ViewGroup).removeView(it)
            }
        }

        // On the appointment list, the membership switch is shown dimmed. The subtitle scrolls as
        // a width-capped marquee, which needs isSelected set to true. The separator is attached to
        // the title.
        if (selectedFragment is AppointmentsFragment) {
            setVisibilityMemberShip(true)
            binding.includetoolbar.apply {
                llMembership.alpha = 0.3f
                tvToolbarSubtitle.maxWidth =
                    resources.getDimension(R.dimen.dim_100).toInt()
                tvToolbarSubtitle.ellipsize = TextUtils.TruncateAt.MARQUEE
                llToolbarTitle.addView(seperatorView)
                tvToolbarSubtitle.isSelected = true
            }
            // A pending open-membership request is consumed once. After 500 ms the flag is cleared
            // and the membership view is clicked, which reaches onClick and
            // inflateMemberShipFragment.
            if (ApplicationClass.self.isOpenMembership) {
                lifecycleScope.launch {
                    delay(500)
                    ApplicationClass.self.isOpenMembership = false
                    binding.includetoolbar.llMembership.performClick()
                }
            }
        } else {
            setVisibilityMemberShip(false)
            binding.includetoolbar.llToolbarTitle.alpha = 1.0f

        }
        // The dropdown arrow appears only for non-patients on the appointment list. Padding is
        // dim_2 in pixels times the integer screen density; for example, 6 px at density 3 gives
        // 18 px.
        if (apptModule == APPT_MODULE.APPONTMENT && selectedFragment is AppointmentsFragment
            && Constants.USER_TYPE != Constants.USER.PATIENT
        ) {
            binding.includetoolbar.toolbarTitle.setCompoundDrawablesRelativeWithIntrinsicBounds(
                0,
                0,
                R.drawable.ic_dropdown,
                0
            )
            binding.includetoolbar.toolbarTitle.compoundDrawablePadding =
                resources.getDimension(R.dimen.dim_2).toInt() * (resources.displayMetrics.density.toInt())
        } else {
            binding.includetoolbar.toolbarTitle.setCompoundDrawablesRelativeWithIntrinsicBounds(
                0,
                0,
                0,
                0
            )
        }
        binding.includetoolbar.llToolbarSubTitle.visibility = visibility
        binding.includetoolbar.toolbarDownIndicator.visibility = dropdownIndicatorVisibility

    }

    val tvToolbarSubTitle: TextView get() {
        return binding.includetoolbar.tvToolbarSubtitle
    }

    val layoutToolbarTitle: LinearLayout get() {
        return binding.includetoolbar.llToolbarTitle
    }

    val toolbarTitleTextView: TextView get() {
        return binding.includetoolbar.toolbarTitle
    }

    val addressBookImageView: ImageView get() {
        return binding.includetoolbar.ivAddressBook
    }

    /**
     * Besides setting the text, this makes both the title and the subtitle report clicks to
     * onClick, where the handling depends on the current tab.
     */
    fun setSubTitle(subTitle: String) {
        binding.includetoolbar.apply {
            tvToolbarSubtitle.text = subTitle
            llToolbarTitle.setOnClickListener(this@MainActivity)
            tvToolbarSubtitle.setOnClickListener(this@MainActivity)
        }
    }

    override fun onBackPressed() {
        AzLog.logI("backStackCount", "" + fragmentManager?.backStackEntryCount)
        // An open speed-dial menu takes priority: the press only closes it.
        if (isFABOpen) {
            closeFABMenu()
            return
        }
        // With an empty back stack, the fragment's onBackPressed decides whether exiting is
        // allowed; with no fragment, exiting is allowed. A hidden bottom bar is shown again before
        // the exit check.
        if (fragmentManager?.backStackEntryCount == 0) {
            var isFinish =
                if (selectedFragment != null) selectedFragment!!.onBackPressed() else true
            if (navigationUtils?.isTabLayoutVisible != true && isFinish) {
                navigationUtils?.showBottomBar()
            }

            displayExitMessage(isFinish)

        } else {
            // With entries on the back stack, only the vaccine screens react. The top entry is
            // popped, the toolbar hidden, and the fragment tagged "PatientListFragment" restored
            // as current. The tag matches the class simple name used when fragments are committed
            // here.
            if (selectedFragment is VaxigoFragment || selectedFragment is PatientListFragment) {
                fragmentManager?.apply {
                    popBackStack(
                        fragmentManager?.getBackStackEntryAt(fragmentManager!!.backStackEntryCount - 1)?.id
                            ?: 0,
                        FragmentManager.POP_BACK_STACK_INCLUSIVE
                    )
                }
                hideAzView(binding.includetoolbar.toolbar)
                if (selectedFragment is PatientListFragment)
                    displayExitMessage(true)
                selectedFragment =
                    fragmentManager?.findFragmentByTag("PatientListFragment") as BaseFragment
                selectedFragment?.setListener()
                selectedFragment?.process()
            }
        }
    }

    // A second back press within 2 seconds closes the activity
    private fun displayExitMessage(isFinish: Boolean) {
        // A showing subtitle popup consumes the press. Otherwise the first press shows a toast and
        // arms pressAgain. A second press within 2 seconds calls the superclass back handling with
        // a slide transition.
        if (!dismissSubTitlePopupWindow() && isFinish) {
            if (pressAgain) {
                pressAgain = false
                super.onBackPressed()
                overridePendingTransition(R.anim.slid_in_left, R.anim.slid_out_right)
            } else {
                pressAgain = true
                AppMethods.toastTablet(this, getString(R.string.msg_back_exist))
            }
            lifecycleScope.launch {
                delay(2000)
                pressAgain = false
            }

        }
    }

    /**
     * Fragments register their subtitle dropdown here, so back presses can close it first.
     */
    fun setPopupWindow(popupWindow: PopupWindow?) {
        subTitlePopupWindow = popupWindow
    }

    /**
     * Returns true only when a showing popup was dismissed. onBackPressed relies on that to stop
     * the press there.
     */
    fun dismissSubTitlePopupWindow(): Boolean {
        if (isSubTitlePopupWindowShown()) {
            subTitlePopupWindow?.dismiss()
            return true
        }
        return false
    }

    /**
     * Hiding the FAB closes an open speed-dial menu first, so menu items never stay out without
     * their button. Clickability follows visibility.
     */
    fun setFloatingButtonVisibility(isVisible: Boolean) {
        if (isVisible) {
            binding.fabIcon.show()
            binding.fabIcon.isClickable = true
        } else {
            if (isFABOpen) {
                closeFABMenu()
            }
            binding.fabIcon.hide()
            binding.fabIcon.isClickable = false

        }
    }

    val toolbar get() = binding.includetoolbar.toolbar
    /**
     * Explicit Java-style getter under a separate JVM name, so it does not clash with the
     * property's generated accessor.
     */
    @JvmName("toolbarView") fun getToolbar() = toolbar

    /* Address Book */

    fun setAddressBookHintDisplay(threadView: View?) {
        // Waits for layout until the given view has a width and is shown, then adds two hints (the
        // menu view and the FAB) and removes the listener. Because hints are added only while
        // hintDataList is empty, hints are built at most once per activity.
        if (Constants.HINT_DISPLAY && isHintRefresh) {
            binding.layoutHint.hintLayout.visibility = View.INVISIBLE
            if (threadView != null) {
                threadView.viewTreeObserver?.addOnGlobalLayoutListener(object :
                    ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        if (hintDataList.size == 0 && threadView.width != 0 && threadView.isShown) {
                            if (binding.layoutHint.hintLayout.visibility == View.INVISIBLE) {
                                showAzView(binding.layoutHint.hintLayout)
                                hintDataList.add(
                                    this@MainActivity.common.getToolbarXYofView(
                                        this@MainActivity, binding.includetoolbar.toolbar, threadView,
                                        getString(R.string.hint_addressbook_menu)
                                    )
                                )
                                hintDataList.add(
                                    this@MainActivity.common.getToolBarTitlePosition(
                                        this@MainActivity,
                                        binding.includetoolbar.toolbar,
                                        binding.fabIcon,
                                        getString(R.string.hint_addressbook_fabicon)
                                    )
                                )
                                binding.layoutHint.hintLayout.setXYGenerateView(hintDataList)
                                threadView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                            }
                        }
                    }
                })
            }
        }
    }

    fun setThreadHintDisplay(customSearchView: SearchView?, customactionview: View?) {
        if (selectedFragment is ThreadFragment && Constants.HINT_DISPLAY && isHintRefresh) {
            binding.layoutHint.hintLayout.visibility = View.INVISIBLE
            // Falls back to the action view when the search view has no tree observer
            val searchViewObserver = customSearchView?.viewTreeObserver
            if (customSearchView != null && searchViewObserver != null) {
                // Adds the search hint, then the acknowledge hint when the action view exists,
                // then a FAB hint worded for providers or for patients. The listener is removed
                // once the hints are placed.
                searchViewObserver.addOnGlobalLayoutListener(object :
                    ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        if (hintDataList.size == 0 && customSearchView.width != 0) {
                            if (binding.layoutHint.hintLayout.visibility == View.INVISIBLE) {
                                showAzView(binding.layoutHint.hintLayout)
                                hintDataList.add(
                                    this@MainActivity.common.getToolBarTitlePosition(
                                        this@MainActivity, binding.includetoolbar.toolbar,
                                        customSearchView, getString(R.string.hint_thread_search_menu)
                                    )
                                )

                                if (customactionview != null) {
                                    hintDataList.add(
                                        this@MainActivity.common.getToolbarXYofView(
                                            this@MainActivity, binding.includetoolbar.toolbar, customactionview,
                                            getString(R.string.hint_threadlist_ack)
                                        )
                                    )
                                }

                                if (Constants.USER_TYPE != Constants.USER.PATIENT) {
                                    hintDataList.add(
                                        this@MainActivity.common.getToolBarTitlePosition(
                                            this@MainActivity,
                                            binding.includetoolbar.toolbar,
                                            binding.fabIcon,
                                            getString(R.string.hint_create_thread_fabicon_provider)
                                        )
                                    )
                                } else {
                                    hintDataList.add(
                                        this@MainActivity.common.getToolBarTitlePosition(
                                            this@MainActivity,
                                            binding.includetoolbar.toolbar,
                                            binding.fabIcon,
                                            getString(R.string.hint_create_thread_fabicon_patient)
                                        )
                                    )
                                }
                                binding.layoutHint.hintLayout.setXYGenerateView(hintDataList)
                                customSearchView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                            }
                        }
                    }
                })
            } else if (customactionview != null) {
                // Without a usable search view, only the acknowledge hint for the action view is
                // shown.
                customactionview.viewTreeObserver
                    ?.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                        override fun onGlobalLayout() {
                            if (hintDataList.size == 0 && customactionview.width != 0) {
                                if (binding.layoutHint.hintLayout.visibility == View.INVISIBLE) {
                                    showAzView(binding.layoutHint.hintLayout)
                                    hintDataList.add(
                                        this@MainActivity.common.getToolbarXYofView(
                                            this@MainActivity,
                                            binding.includetoolbar.toolbar,
                                            customactionview,
                                            getString(R.string.hint_threadlist_ack))
                                    )
                                    binding.layoutHint.hintLayout.setXYGenerateView(hintDataList)
                                    customactionview.viewTreeObserver.removeOnGlobalLayoutListener(this)
                                }
                            }
                        }
                    })
            }
        }
    }

    fun setAppointmentHintViewDisplay(customactionview: View?) {
        // Shows the single appointment hint once the action view is measured, and only while
        // AppointmentsFragment is current.
        if (selectedFragment is AppointmentsFragment && Constants.HINT_DISPLAY && isHintRefresh) {
            binding.layoutHint.hintLayout.visibility = View.INVISIBLE
            if (customactionview != null) {
                customactionview.viewTreeObserver
                    ?.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                        override fun onGlobalLayout() {
                            if (hintDataList.size == 0 && customactionview.width != 0) {
                                if (binding.layoutHint.hintLayout.visibility == View.INVISIBLE) {
                                    showAzView(binding.layoutHint.hintLayout)
                                    hintDataList.add(
                                        this@MainActivity.common.getToolbarXYofView(
                                            this@MainActivity,
                                            binding.includetoolbar.toolbar,
                                            customactionview,
                                            getString(R.string.hint_apt))
                                    )
                                    binding.layoutHint.hintLayout.setXYGenerateView(hintDataList)
                                    customactionview.viewTreeObserver?.removeOnGlobalLayoutListener(this)
                                }
                            }
                        }
                    })
            }
        }
    }

    /**
     * Only one header listener is kept; each new registration replaces the previous one.
     */
    fun setOnHeaderClickListener(onHeaderClickListener: OnHeaderClickListener) {
        this.onHeaderClickListener = onHeaderClickListener
    }

    fun onUpdateFragment(mObject: Any) {
        // Only Int updates reach the fragment, and only when VaxigoFragment is current.
        if (selectedFragment is VaxigoFragment && mObject is Int) {
            (selectedFragment as VaxigoFragment).onUpdate(mObject)
        }
    }

    fun refreshListData() {
        // Only the thread list acts, refreshing when ThreadUtility reports that the main list
        // needs it.
        if (selectedFragment is ThreadFragment) {
            if (ThreadUtility.getSelf().isRefreshMainList()) {
                selectedFragment?.onUpdate(true)
            }
        } else if (selectedFragment is AppointmentsFragment) {
        } else if (selectedFragment is AddressBookPagerFragment) {

        }
    }

    fun getNavigationUtils(): NavigationUtils {
        // When navigationUtils is still null, a new instance is returned but not stored, so
        // separate calls get separate instances.
        return navigationUtils ?: NavigationUtils(this, binding.tabLayout)
    }

    // Routes the pending deep link to its screen, call or report and sets the menu to select.
    private fun handleDeepLinkCallBack() {
        // Maps the stored deep link's event type to selected_menu and sometimes launches a screen
        // at once. An unknown event type returns before the deep-link flag at the end is cleared.
        val data = intent
        val eventType = Constants.INVITE_EVENT_TYPE.getEventType(Constants.deepLink?.eventType ?: 0)
            ?: return
        when (eventType) {
            Constants.INVITE_EVENT_TYPE.THREAD -> {
                selected_menu = NavigationUtils.APP_MENU.MESSAGE.menuValue()
                // The thread id is taken only when positive, so a missing or zero id keeps the
                // thread chosen earlier.
                if (Constants.deepLink?.threadId ?: 0 > 0) threadId =
                    Constants.deepLink?.threadId ?: 0
            }

            Constants.INVITE_EVENT_TYPE.AUDIO_CALL, Constants.INVITE_EVENT_TYPE.VIDEO_CALL -> {
                val callLogInfo = Constants.deepLink
                selected_menu = data.getIntExtra(
                    Constants.INTENT_KEY.SELECTED_MENU,
                    NavigationUtils.APP_MENU.MESSAGE.menuValue()
                )
                // vo "1" with a non-empty paramStr means a managed observation. It restarts only
                // when the link's user matches the logged-in user and the device is online;
                // otherwise it is logged. Any other call link records the call-log details as an
                // active received video call and opens CallLogActivity.
                val isMangeObservation: Boolean = callLogInfo?.vo == "1"
                if (isMangeObservation && !getCommon().isStringEmpty(callLogInfo?.paramStr)) {
                    AzLog.logD(TAG, "Manage Observation call")
                    if (Constants.USER_ID != null && Constants.USER_ID == "" + callLogInfo?.userId) {
                        if (getCommon().isOnline(true)) {
                            prePostObservationViewModel = PrePostObservationViewModel(this)
                            getCommon().progressDialogShow(this, getString(R.string.msg_wait), true)
                            val tempMap = HashMap<String, Any?>()
                            tempMap.putAll(RetrofitUtil.self.getApiCommonParam(RetrofitUtil.API_COMMON_PARAM.ALL))
                            tempMap["paramStr"] = callLogInfo?.paramStr ?: ""
                            prePostObservationViewModel?.callRestartVideoObservation(tempMap)
                        }
                    } else {
                        AzLog.logD(TAG, "Login user and deeplink user not match")
                    }
                } else {
                    CallingUtils.getSelf(this@MainActivity)
                        .setCallLogInitialInfo(
                            callLogInfo?.callLogId ?: 0,
                            0,
                            CallingLogClass.SOURCE_TYPE.APPOINTMENT,
                            callLogInfo?.callLogTime ?: 0,
                            Constants.CALLING_TYPE.getCallType(callLogInfo?.callingType ?: 0),
                            Constants.CALL_TYPE.VIDEO,
                            CallingLogClass.CALL_STATUS.RECEIVER_ACTIVE_CALL,
                            true,
                            callLogInfo?.callerId?.toString() ?: "",
                            callLogInfo?.roomId ?: "", 0, 0
                        )
                    startActivity(Intent(this@MainActivity, CallLogActivity::class.java))
                }
            }


            Constants.INVITE_EVENT_TYPE.APPOINTMENT -> {
                selected_menu = NavigationUtils.APP_MENU.APPOINTMENT.menuValue()
                apptModule = APPT_MODULE.APPONTMENT
                // Only a positive appointment id is taken, together with its uncondition flag. The
                // APPOINTMENT tab then passes both to the fragment.
                if (Constants.deepLink?.appointmentId ?: 0 > 0) {
                    setApptId(Constants.deepLink?.appointmentId ?: 0)
                    apptUncondition = Constants.deepLink?.apptUncondition ?: 0
                }
            }
            Constants.INVITE_EVENT_TYPE.OUTGOING_VIDEO_CALL -> {
                selected_menu = NavigationUtils.APP_MENU.APPOINTMENT.menuValue()
                apptModule = APPT_MODULE.APPONTMENT
                // The OUTGOING_VIDEO_CALL link opens the appointment tab with makeVideoCall set to
                // 1, so the fragment places a call for that appointment.
                if (Constants.deepLink?.appointmentId ?: 0 > 0) {
                    setApptId(Constants.deepLink?.appointmentId!!)
                    makeVideoCall = 1
                }
            }
            Constants.INVITE_EVENT_TYPE.ADDRESS_BOOK -> {
                selected_menu = data.getIntExtra(
                    Constants.INTENT_KEY.SELECTED_MENU,
                    NavigationUtils.APP_MENU.ADDRESS_BOOK.menuValue()
                )
            }
            Constants.INVITE_EVENT_TYPE.VAXIGO_TAB -> {
                // Patients reach this feature through the MORE tab; other users have a dedicated
                // VAXIGO tab.
                selected_menu = (
                        if (Constants.USER_TYPE === Constants.USER.PATIENT
                        ) NavigationUtils.APP_MENU.MORE.menuValue() else NavigationUtils.APP_MENU.VAXIGO.menuValue()
                        )
            }

            Constants.INVITE_EVENT_TYPE.PROGRAM_MEMBERSHIP -> {
                selected_menu = NavigationUtils.APP_MENU.APPOINTMENT.menuValue()
                apptModule = APPT_MODULE.PROGRAM_MEMBERSHIP
                if (Constants.deepLink?.membershipId ?: 0 > 0) {
                    memebershipUserId = Constants.deepLink?.membershipId!!
                }
            }

            Constants.INVITE_EVENT_TYPE.COVID_ASSESSMENT_APPT_SURVEY -> {
                AzLog.logD(TAG, "deepLink COVID_ASSESSMENT_APPT_SURVEY----et-11----")
                selected_menu = NavigationUtils.APP_MENU.ADDRESS_BOOK.menuValue()
                if (Constants.USER_TYPE === Constants.USER.PATIENT) {
                    selected_menu = NavigationUtils.APP_MENU.HOME.menuValue()
                }
                var deepLinkId: String = ""
                Constants.deepLink?.deeplinkId?.let {
                    deepLinkId = it;
                }
                // A from-type of −1 means no type was given, and nothing opens. Type 0 builds the
                // survey path, any other value the assessment path. For example, with id "abc",
                // type 0 gives appUrl + "/patient/apptsurveyform?id=abc&device=unknown" titled
                // "Survey".
                val deepLinkFromType = Constants.deepLink?.deeplinkFromType ?: -1

                if (getCommon().isOnline(true)) {
                    if (!getCommon().isStringEmpty(Constants.deepLink?.deeplinkId) && deepLinkFromType > -1) {
                        val url =
                            ApplicationClass.self.appUrl + "/patient" + (if (deepLinkFromType == 0) ("/apptsurveyform?id=" + deepLinkId + "&device=unknown") else ("/" + deepLinkId + "/assessmentformview?device=unknown"))
                        val i = Intent(this@MainActivity, WebDetailActivity::class.java)
                        i.putExtra(Constants.INTENT_KEY.KEY_WEB_URL, url)
                        i.putExtra(
                            Constants.INTENT_KEY.KEY_WEB_TITLE,
                            if (deepLinkFromType == 0) "Survey" else "Assessment"
                        )
                        startActivity(i)
                    }
                }

            }

            Constants.INVITE_EVENT_TYPE.COVID_CREDENTIAL_DETAIL -> {
                selected_menu = NavigationUtils.APP_MENU.ADDRESS_BOOK.menuValue()
                var i1: Intent? = null
                var isNext = false
                var patientData: PatientDiseaseDetailData.Patient? = null
                // Patients opening someone else's credential (neither themselves nor their parent)
                // continue only if that user is a child with a positive user_id. Opening their own
                // or their parent's credential goes straight to the detail screen.
                if (Constants.USER_TYPE === Constants.USER.PATIENT) {
                    if (Constants.deepLink?.userId != Constants.USER_ID?.toLong() && Constants.deepLink?.parentUserId != Constants.USER_ID?.toLong()) {
                    if (!getCommon().isStringEmpty(Constants.USER_ID)) {
                        if (Constants.deepLink?.userId ?: 0 > 0) {
                            val childUserModel =
                                AddressBookProcess.self.getChildUserModelFromIdAsync(
                                    null,
                                    Constants.deepLink?.userId,
                                    Constants.USER_ID?.toLong()
                                )
                            if (childUserModel != null && (childUserModel.user_id ?: 0) > 0) {
                                i1 = Intent(
                                    this@MainActivity,
                                    CovidCredentialsDetailActivity::class.java
                                )
                                patientData =
                                    VaxigoProcess.self.getPatientData(Constants.deepLink?.userId ?: 0)
                                isNext = true
                                i1.putExtra(Constants.INTENT_KEY.PATIENT_DATA, patientData as Parcelable)
                            }
                        }
                    }
                        } else {
                            i1 = Intent(this@MainActivity, CovidCredentialsDetailActivity::class.java)
                            isNext = true
                            patientData =
                                VaxigoProcess.self.getPatientData(Constants.deepLink?.userId ?: 0)
                            i1.putExtra(Constants.INTENT_KEY.PATIENT_DATA, patientData as Parcelable)
                        }

                } else {
                        // Non-patients need the credential payment setting marked done; otherwise
                        // a notice dialog is shown and nothing opens. Shared links with a user
                        // open the tab screen for that user. Otherwise patient records open the
                        // tab screen and anything else the patient list.
                        if (AppPreference.getPaymentSettingPreference(
                                ApplicationClass.self,
                                AppPreference.PREF_KEY.PAY_COVIDCREDENTIAL
                        ).equals(
                                    "" + Constants.APP_PAYMENT_SETTING_PACKAGE.PAYMENT_DONE.ordinal,
                                    ignoreCase = true
                                )
                        ) {
                            if (Constants.deepLink?.is_sharing ?: "0" == "1" && Constants.deepLink?.userId ?: 0 > 0) {
                                    i1 = Intent(
                                        this@MainActivity,
                                        CovidCredentialTabActivity::class.java
                                    )
                                    patientData =
                                        VaxigoProcess.self.getPatientData(Constants.deepLink?.userId ?: 0)
                                    isNext = true
                                    i1.putExtra(Constants.INTENT_KEY.PATIENT_DATA, patientData as Parcelable)
                                    i1.putExtra(
                                        Constants.INTENT_KEY.PATIENT_ID,
                                        Constants.deepLink?.userId ?: 0
                                    )
                            } else {
                                if (Constants.deepLink?.userId ?: 0 > 0) {
                                    patientData =
                                        VaxigoProcess.self.getPatientData(Constants.deepLink?.userId ?: 0)
                                }
                                if (patientData != null && patientData.userType === Constants.USER.PATIENT) {
                                    i1 = Intent(
                                        this@MainActivity,
                                        CovidCredentialTabActivity::class.java
                                    )
                                    i1.putExtra(Constants.INTENT_KEY.PATIENT_DATA, patientData)
                                    i1.putExtra(
                                        Constants.INTENT_KEY.PATIENT_ID,
                                        Constants.deepLink?.userId ?: 0
                                    )
                                    isNext = true
                                } else {
                                    isNext = true
                                    i1 = Intent(this@MainActivity, CovidPatientListActivity::class.java)
                               }
                            }
                        } else {
                            val title = getString(R.string.menu_covid_credentials)
                            showPaymentSettingDialog(title)
                        }
                }
                // The sharing flag and the deep-link marker are added only to an intent that is
                // actually about to start.
                if (Constants.deepLink?.is_sharing ?: "0" == "1") {
                    if (isNext && i1 != null) {
                        i1.putExtra(
                            Constants.INTENT_KEY.KEY_COVID_IS_SHARING,
                            "" + (Constants.deepLink?.is_sharing ?: "0")
                        )
                    }
                }
                if (isNext && i1 != null) {
                    i1.putExtra(Constants.INTENT_KEY.KEY_COVID_CREDENTIAL_DETAIL_DEEPLINK, "1")
                }
                if (isNext && i1 != null) {
                    startActivity(i1)
                }
            }

            Constants.INVITE_EVENT_TYPE.SLEEP_TEST -> {
                // Only re-selects the user's default menu, or HOME for patients, once their data
                // is synced; no screen is opened.
                if (Constants.USER_ID != null && getLoginData() != null) {
                    val userDataSyncDetails = ApplicationClass.self.getUsersDataSyncDetails()
                    if (userDataSyncDetails != null && userDataSyncDetails.isUserDataSynced(
                            Constants.USER_ID?.toLong() ?: 0
                        )
                    ) {
                        selected_menu = userDataSyncDetails.getMyDefaultMenu(getLoginData()?.user_id ?: 0).menuValue()
                        if (Constants.USER_TYPE === Constants.USER.PATIENT) {
                            selected_menu = NavigationUtils.APP_MENU.HOME.menuValue()
                        }
                    }
                }
            }
            Constants.INVITE_EVENT_TYPE.SLEEP_TEST_VIEW_REPORT -> {
                if (Constants.USER_ID != null && getLoginData() != null) {
                    val userDataSyncDetails = ApplicationClass.self.getUsersDataSyncDetails()
                    if (userDataSyncDetails != null && userDataSyncDetails.isUserDataSynced(
                            Constants.USER_ID?.toLong() ?: 0
                        )
                    ) {
                        selected_menu = userDataSyncDetails.getMyDefaultMenu(getLoginData()?.user_id ?: 0)
                            .menuValue()
                        if (Constants.USER_TYPE === Constants.USER.PATIENT) {
                            selected_menu = NavigationUtils.APP_MENU.HOME.menuValue()
                            // Patients with a non-empty session id go straight to the web report
                            // after the tab is chosen.
                            if (!getCommon().isStringEmptyOrNull(Constants.deepLink?.sleepSessionId)) {
                                val sleepSessionId = Constants.deepLink?.sleepSessionId!!.trim()
                                openSleepSessionReport(sleepSessionId)
                            }
                        }
                    }
                }
            }
            Constants.INVITE_EVENT_TYPE.LAB_RESULT -> {
                if (Constants.USER_ID != null && getLoginData() != null) {
                    val userDataSyncDetails = ApplicationClass.self.getUsersDataSyncDetails()
                    if (userDataSyncDetails != null && userDataSyncDetails.isUserDataSynced(
                            Constants.USER_ID?.toLong() ?: 0
                        )
                    ) {
                        selected_menu = userDataSyncDetails.getMyDefaultMenu(getLoginData()?.user_id ?: 0)
                            .menuValue()
                        if (Constants.USER_TYPE === Constants.USER.PATIENT) {
                            selected_menu = NavigationUtils.APP_MENU.HOME.menuValue()
                        }
                        // Opens the single record when the link names one, else the results list
                        run {
                            if (!getCommon().isStringEmptyOrNull(Constants.deepLink?.medicalRecordId)) {
                                // getNumber parses the record id. A missing id parses from "0",
                                // fails the positive check, and falls through to the results list
                                // for the link's user.
                                if (getCommon().getNumber(
                                        Constants.deepLink?.medicalRecordId ?: "0"
                                    ) > 0
                                ) {
                                    val resultIntent = Intent(this, LabRxResultActivity::class.java)
                                    resultIntent.putExtra(
                                        Constants.INTENT_KEY.KEY_TITLE,
                                        getString(R.string.lbl_lab_results)
                                    )
                                    resultIntent.putExtra(
                                        Constants.INTENT_KEY.KEY_RECORD_ID,
                                        getCommon().getNumber(
                                            Constants.deepLink?.medicalRecordId ?: "0"
                                        )
                                    )
                                    startActivity(resultIntent)
                                    return@run
                                }
                            }
                            val resultsListIntent = Intent(this, LabRxResultsListActivity::class.java)
                            resultsListIntent.putExtra(
                                Constants.INTENT_KEY.PATIENT_ID,
                                Constants.deepLink?.userId as Serializable?
                            )
                            startActivity(resultsListIntent)
                        }
                    }
                }
            }
            Constants.INVITE_EVENT_TYPE.APPT_CALL_OBSERVATION -> {
                AzLog.logD(TAG, "deepLink APPT_CALL_OBSERVATION----et-16----")
               if (Constants.USER_ID != null && getLoginData() != null) {
                   val userDataSyncDetails = ApplicationClass.self.getUsersDataSyncDetails()
                   if (userDataSyncDetails != null && userDataSyncDetails.isUserDataSynced(
                           Constants.USER_ID?.toLong() ?: 0
                       )
                   ) {
                       selected_menu = userDataSyncDetails.getMyDefaultMenu(getLoginData()?.user_id ?: 0)
                           .menuValue()
                       if (Constants.USER_TYPE === Constants.USER.PATIENT) {
                           selected_menu = NavigationUtils.APP_MENU.HOME.menuValue()
                           if (getCommon().isOnline(true)) {
                               // Builds appointment_web/<id>/mobileobservation?step=<step> and
                               // appends the user and auth query part. Only the plain URL is
                               // logged. A missing step is sent as 0.
                               if (Constants.deepLink?.appointmentId ?: 0 > 0) {
                                   val observationUrl = Constants.URL.appointment_web + "/" +((Constants.deepLink?.appointmentId ?: 0))+ "/mobileobservation?step="+ ((Constants.deepLink?.step ?: 0))
                                   val url = observationUrl + "&" + getCommon().getUserIdAuthKeyAppendUrl(true)
                                   AzLog.logD(TAG, "--redirect link webpage--loadURL-->$observationUrl")
                                   val observationIntent = Intent(this@MainActivity, WebDetailActivity::class.java)
                                   observationIntent.putExtra(Constants.INTENT_KEY.KEY_WEB_URL, url)
                                   observationIntent.putExtra(Constants.INTENT_KEY.KEY_WEB_TITLE, "Observation")
                                   startActivity(observationIntent)
                               }
                           }

                       }
                   }
               }
            }
            Constants.INVITE_EVENT_TYPE.COMPOSE_MESSAGE -> {
                AzLog.logD(TAG, "deepLink COMPOSE_MESSAGE----et-17----")
                if (Constants.USER_ID != null && getLoginData() != null) {
                    // A non-empty handle from the link is wrapped in a bare UserModel, so
                    // CreateConversationActivity starts a conversation with that handle
                    // preselected.
                    if (!getCommon().isStringEmpty(Constants.deepLink?.pririniaHandle ?: "")) {
                        val userDataSyncDetails = ApplicationClass.self.getUsersDataSyncDetails()
                        if (userDataSyncDetails != null && userDataSyncDetails.isUserDataSynced(
                                Constants.USER_ID?.toLong() ?: 0
                            )
                        ) {
                            selected_menu = userDataSyncDetails.getMyDefaultMenu(getLoginData()?.user_id ?: 0)
                                .menuValue()
                            var pririniaHandle: String = ""
                            Constants.deepLink?.pririniaHandle?.let {
                                pririniaHandle = it;
                            }
                            val threadPrivateData = UserModel()
                            threadPrivateData.pririnia_handle = pririniaHandle
                            val intent = Intent(this, CreateConversationActivity::class.java)
                            intent.putExtra(Constants.INTENT_KEY.KEY_SELECTED_DATA, threadPrivateData)
                            intent.putExtra(
                                Constants.INTENT_KEY.KEY_MODEL_TYPE,
                                Constants.MODEL_TYPE.KEY_USER_MODEL
                            )
                            startActivity(intent)
                        }
                    }
                }
            }

            else -> {}
        }
        // Marks the deep link as consumed, so later onCreate or onNewIntent calls fall back to
        // intent extras.
        ApplicationClass.self.setIsFromDeepLink(false)
    }

    fun setThreadId(threadId: Long) {
        this.threadId = threadId
    }

    fun getApptId(): Long {
        return apptId
    }

    fun setApptId(id: Long) {
        this.apptId = id
    }

    private fun logI(message: String) {
        AzLog.logI(TAG, message)
    }

    fun isCallLogDisplay(): Boolean {
        return isCallLogDisplay
    }

    fun setCallLogDisplay(callLogDisplay: Boolean) {
        isCallLogDisplay = callLogDisplay
    }

    /**
     * The appointment list uses its own floating button, so callers positioning hints or tips get
     * whichever button is actually in use.
     */
    val fabIcon: View get() {

        return if (selectedFragment is AppointmentsFragment) {
            binding.rlFabAppt
        } else {
            binding.fabIcon
        }
    }
    @JvmName("fabIconView") fun getFabIcon(): View = fabIcon

    /**
     * Shows or hides the filter navigation icon together with the subtitle and its dropdown
     * indicator. Hiding on the thread list also closes the thread filter.
     */
    fun manageToolBar(isVisible: Boolean) {
        if (isVisible) {
            binding.includetoolbar.toolbar.setNavigationIcon(R.drawable.ic_nav_filter)
        } else {
            binding.includetoolbar.toolbar.navigationIcon = null
        }
        val visibility = if (isVisible) View.VISIBLE else View.GONE
        setSubtitleVisibility(visibility, visibility)

        if (selectedFragment is ThreadFragment && !isVisible) {
            val threadFilter = ThreadUtility.self.threadFilter
            threadFilter?.hideFilterView()
        }
    }

    /**
     * Re-sizes the tab bar and the FAB margins for the new configuration. An open menu is closed,
     * because its offsets were computed for the old orientation.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        resetTabLayoutHeight()
        setDynamicMarginToFabBtn()

        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE || newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            if (isFABOpen) {
                closeFABMenu()
            }
        }
    }

    /**
     * Sets the bottom tab bar to match width and the current action-bar height, the same height
     * setDynamicMarginToFabBtn adds to the FAB margin.
     */
    private fun resetTabLayoutHeight() {

        val typedValue = TypedValue()
        theme?.resolveAttribute(android.R.attr.actionBarSize, typedValue, true)
        val actionBarHeight = resources.getDimensionPixelSize(typedValue.resourceId)

        val lp = CoordinatorLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, actionBarHeight)
        lp.gravity = Gravity.BOTTOM
        binding.tabLayout.layoutParams = lp

    }

    private fun showSelectedDrawerItem(selectedTab: NavigationUtils.APP_MENU?): Fragment? {
        try {
            binding.includetoolbar.toolbar.showAzView()

            logI("--showSelectedDrawerItem--backStackCount == " + fragmentManager?.backStackEntryCount)
            try {
                // Pops at most one back-stack entry, right away, before the new tab is built, such
                // as the entry pushed for the non-patient lists.
                fragmentManager?.run {

                    if (backStackEntryCount > 0) {
                        popBackStackImmediate()
                    }
                }
            } catch (e: Exception) {
                common.showExceptionLog(e)
            }
            binding.includetoolbar.tvToolbarSubtitle.clear()

            if (selectedTab != null) {
                var mBundle: Bundle? = null
                common.setAppActionBar(this@MainActivity, binding.includetoolbar.toolbar, false, selectedTab.getTitle(this@MainActivity))

                // Each branch sets menuVisible, the toolbar widgets and usually selectedFragment.
                // VAXIGO and ADDRESS_BOOK delegate fragment creation to helpers. The shared block
                // below then applies the bundle and commits.
                when (selectedTab) {
                    NavigationUtils.APP_MENU.MESSAGE -> {
                        menuVisible = false
                        selectedFragment = ThreadFragment()
                        // The thread id is sent only when it is positive; otherwise the list opens
                        // without a target thread.
                        if (threadId > 0) {
                            mBundle = Bundle()
                            mBundle!!.putLong(Constants.INTENT_KEY.KEY_THREAD_ID, threadId)
                        }


                        setSubtitleVisibility(View.VISIBLE, View.VISIBLE)
                        validateFabIcon(selectedTab)

                        binding.includetoolbar.tvUnreadCount.hideAzView()
                        binding.includetoolbar.ivVaxigoLogo.hideAzView()
                        binding.includetoolbar.ivAddressBook.showAzView()
                        binding.includetoolbar.llToolbarTitle.showAzView()

                        binding.includetoolbar.toolbar.setNavigationIcon(R.drawable.ic_nav_filter)

                        setFloatingButtonVisibility(true)
                        // Opens the address book in location-selection mode. Its result comes back
                        // through onActivityResult to the thread fragment.
                        binding.includetoolbar.ivAddressBook.setOnClickListener {
                            val dialogIntent = Intent(
                                    this@MainActivity,
                                    ViewAddressBookActivity::class.java)
                            dialogIntent.putExtra(Constants.INTENT_KEY.IS_LOCATION_SELECTION, true)
                            startActivityForResult(dialogIntent, Constants.REQUEST_CODE.REQUEST_ADDRESS_BOOK)
                        }

                    }
                    NavigationUtils.APP_MENU.VAXIGO -> {
                        menuVisible = true
                        inflateVaxigoFragment()
                        binding.includetoolbar.ivAddressBook.hideAzView()
                        binding.includetoolbar.tvUnreadCount.hideAzView()

                    }
                    NavigationUtils.APP_MENU.APPOINTMENT -> {
                        menuVisible = false
                        setVisibilityMemberShip(true)
                        selectedFragment = AppointmentsFragment()

                        // A bundle is always attached here, even when empty. The id extras are
                        // added only for a positive apptId, and the membership id only in
                        // PROGRAM_MEMBERSHIP mode.
                        with(Bundle()) {

                            if (apptId > 0) {
                                putLong(Constants.INTENT_KEY.KEY_APPOINTMENT_ID, apptId)
                                putInt(Constants.INTENT_KEY.KEY_APPOINTMENT_IS_MAKE_VIDEO_CALL, makeVideoCall)
                                putInt(Constants.INTENT_KEY.KEY_APPOINTMENT_UNCONDITION, apptUncondition)
                            }
                            if (apptModule == APPT_MODULE.PROGRAM_MEMBERSHIP) {
                                putInt(Constants.INTENT_KEY.KEY_MEMBERSHIP_USER_ID, memebershipUserId)
                            }
                            mBundle = this
                        }
                        setSubtitleVisibility(View.VISIBLE, View.GONE)
                        binding.includetoolbar.tvToolbarSubtitle.text = ""
                        binding.includetoolbar.tvUnreadCount.hideAzView()
                        binding.includetoolbar.ivVaxigoLogo.hideAzView()
                        binding.includetoolbar.ivAddressBook.hideAzView()
                        binding.includetoolbar.llToolbarTitle.showAzView()
                        binding.includetoolbar.toolbar.navigationIcon = null

                        // In membership mode the membership fragment is shown on top and the
                        // appointment title gets no dropdown. The mode is then reset, so the next
                        // build shows the plain list.
                        if (apptModule == APPT_MODULE.PROGRAM_MEMBERSHIP) {
                            inflateMemberShipFragment(mBundle)
                            common.setApptActionBar(this@MainActivity, toolbar, NavigationUtils.APP_MENU.APPOINTMENT.getTitle(this@MainActivity), false)
                        } else {
                            common.setApptActionBar(this@MainActivity, toolbar, NavigationUtils.APP_MENU.APPOINTMENT.getTitle(this@MainActivity), true)
                        }
                        setSubTitle("")
                        apptModule = APPT_MODULE.APPONTMENT
                    }

                    NavigationUtils.APP_MENU.ADDRESS_BOOK -> {
                        menuVisible = false
                        setSubtitleVisibility(View.GONE, View.GONE)
                        binding.includetoolbar.ivVaxigoLogo.hideAzView()
                        binding.includetoolbar.ivAddressBook.hideAzView()
                        setFloatingButtonVisibility(false)
                        inflateCovidCredentialsFragment()
                        binding.includetoolbar.toolbar.navigationIcon = null
                        navigationUtils?.showBottomBar()
                    }
                    NavigationUtils.APP_MENU.MORE -> {
                        menuVisible = false
                        selectedFragment = MoreFragment()

                        binding.includetoolbar.ivVaxigoLogo.showAzView()
                        binding.includetoolbar.tvUnreadCount.hideAzView()
                        binding.includetoolbar.ivAddressBook.hideAzView()
                        binding.includetoolbar.ivVaxigoLogo.setImageResource(R.drawable.ic_pririnia_header);
                        setSubtitleVisibility(View.GONE, View.GONE)
                        binding.includetoolbar.llToolbarTitle.hideAzView()
                        binding.includetoolbar.toolbar.navigationIcon = null

                    }
                    NavigationUtils.APP_MENU.HOME -> {
                        if (Constants.USER_TYPE == Constants.USER.PATIENT) {
                            binding.includetoolbar.toolbar.hideAzView()
                            menuVisible = false
                            selectedFragment = PatientHomeFragment()
                            // Sleep-care launches pass a positive patient id on to
                            // PatientHomeFragment, together with the open-from marker. openFrom is
                            // cleared so a later HOME build ignores it.
                            if (openFrom == "PRIRINIA_SLEEP_CARE") {
                                openFrom = ""
                                val intent = intent
                                val thisIntent = intent
                                val patientId = if (intent?.hasExtra(Constants.INTENT_KEY.KEY_PATIENT_ID) == true && thisIntent != null) {
                                    thisIntent.getLongExtra(Constants.INTENT_KEY.KEY_PATIENT_ID, 0)
                                } else {
                                    0L
                                }
                                if (patientId > 0) {
                                    mBundle = Bundle()
                                    mBundle.putLong(Constants.INTENT_KEY.KEY_PATIENT_ID, patientId)
                                    mBundle.putString(Constants.INTENT_KEY.KEY_OPEN_FROM, "PRIRINIA_SLEEP_CARE")
                                }
                            }
                        }

                    }

                }


                // Every branch that set a fragment ends here. The bundle is attached, the options
                // menu refreshed and the FAB validated. The fragment replaces tabContent with its
                // class simple name as tag, committed allowing state loss so it can run after
                // state is saved.
                selectedFragment?.run {

                    if (null != mBundle) {
                        arguments = mBundle
                    }

                    invalidateOptionsMenu()

                    validateFabIcon(selectedTab)

                    this@MainActivity.fragmentManager?.beginTransaction()?.replace(R.id.tabContent, this, this::class.simpleName)?.commitAllowingStateLoss()
                }
            }
            // Returns the fragment now current, or null when the build threw.
            return selectedFragment
        } catch (e: Exception) {
            common.showExceptionLog(e)
        }
        return null
    }

    fun inflateMemberShipFragment(bundle: Bundle?) {

        // A membership alpha of 1 means membership is already showing, so the call is ignored.
        // Otherwise the title is dimmed to 0.7, membership is highlighted, the separator moves to
        // it, open appointment popups close, and the appointment FAB hides.
        if (binding.includetoolbar.llMembership.alpha == 1f) {
            return
        }
        binding.includetoolbar.llToolbarTitle.alpha = 0.7f
        binding.includetoolbar.llToolbarSubTitle.visibility = View.INVISIBLE
        binding.includetoolbar.llMembership.alpha = 1.0f
        binding.includetoolbar.llToolbarSubTitle.isEnabled = true
        binding.includetoolbar.llToolbarTitle.isEnabled = true

        if (null != seperatorView?.parent) {

            (seperatorView?.parent as ViewGroup).removeView(seperatorView)
        }
        binding.includetoolbar.llMembership.addView(seperatorView)

        if (selectedFragment is AppointmentsFragment) {
            (selectedFragment as AppointmentsFragment).dismissPopWindow()
        }

        displayMemberShipFragment(bundle)

        if (binding.rlFabAppt.visibility == View.VISIBLE) {
            binding.rlFabAppt.hideAzView()
        }
        binding.includetoolbar.toolbar.navigationIcon = null

    }

    /**
     * Replaces tabContent with a new membership fragment carrying the given bundle, which may be
     * null, without adding to the back stack.
     */
    private fun displayMemberShipFragment(bundle: Bundle?) {
        getCommon()?.hideKeyboard(this)
        selectedFragment = MemberShipFragment()
        selectedFragment?.arguments = bundle
        if (selectedFragment != null) {
            fragmentManager?.beginTransaction()?.replace(
                R.id.tabContent,
                selectedFragment as Fragment,
                selectedFragment!!::class.simpleName
            )?.commitAllowingStateLoss()
        }
    }

    // region for Vaxigo
    private fun inflateVaxigoFragment() {
        // Patients get VaxigoFragment flagged as a first-time open. Others get the patient list,
        // which hides the toolbar and pushes an empty back-stack entry. onBackPressed later pops
        // that entry to restore the list.
        selectedFragment =
            if (USER_TYPE == USER.PATIENT) {
                VaxigoFragment()
            } else PatientListFragment()

        if (USER_TYPE == USER.PATIENT) {
            val bundle = Bundle()
            bundle.putBoolean(IS_FIRSTTIME, true)
            selectedFragment?.arguments = bundle
        }
        if (USER_TYPE != USER.PATIENT) {
            hideAzView(binding.includetoolbar.toolbar)
            fragmentManager?.beginTransaction()?.addToBackStack(selectedFragment!!::class.simpleName)?.commitAllowingStateLoss()
            return
        }
        // Patient toolbar: full name title with the learn icon as navigation, tinted, plus a light
        // dropdown arrow after the title.
        showAzView(binding.includetoolbar.toolbar)

        setSubtitleVisibility(View.GONE, View.GONE)
        showAzView(binding.includetoolbar.llToolbarTitle)
        binding.includetoolbar.llToolbarTitle.setOnClickListener(this)
        getCommon().setActionBar(
                this,
                binding.includetoolbar.toolbar,
                getLoginData()?.first_name + " " + getLoginData()?.last_name,
                R.drawable.ic_learn,
                R.color.white,
                R.color.msg_txt
        )

        if (binding.includetoolbar.toolbar.navigationIcon != null) {
            val navigationIcon = binding.includetoolbar.toolbar.navigationIcon!!
            DrawableCompat.setTint(navigationIcon, ContextCompat.getColor(this, R.color.vaxigo_learn_icon))
        }

        binding.includetoolbar.toolbarTitle.setCompoundDrawablesWithIntrinsicBounds(null, null, ActivityCompat.getDrawable(this, R.drawable.ic_dropdown_light), null)
        binding.includetoolbar.toolbarTitle.compoundDrawablePadding = resources.getDimension(R.dimen.dim_8).toInt()
    }

    fun displayPatientDisease(patient: PatientDiseaseDetailData.Patient?) {
        // Adds a VaxigoFragment for the patient's user_id on top of the current fragment and
        // pushes it on the back stack. Nothing happens when no fragment is current.
        if (selectedFragment != null) {
            selectedFragment = VaxigoFragment()
            val bundle = Bundle()
            bundle.putLong(
                    Constants.INTENT_KEY.PATIENT_ID,
                    patient?.user_id ?: 0
            )
            val transaction = fragmentManager?.beginTransaction()
            selectedFragment?.arguments = bundle
            transaction?.add(R.id.tabContent, selectedFragment!!)
            transaction?.addToBackStack(selectedFragment!!::class.simpleName)?.commitAllowingStateLoss()
        } else {
            return
        }

        // The toolbar then shows the patient's name with a back icon, and an edit icon after the
        // title. The options menu item is made visible.
        with(binding.includetoolbar) {
            showAzView(toolbar)
            showAzView(llToolbarTitle)
            setSubtitleVisibility(View.GONE, View.GONE)
            llToolbarTitle.setOnClickListener(this@MainActivity)
            getCommon().setActionBar(
                this@MainActivity,
                toolbar,
                "${patient?.first_name} ${patient?.last_name}",
                R.drawable.icon_back,
                R.color.white,
                R.color.msg_txt
            )
            toolbarTitle.setCompoundDrawablesWithIntrinsicBounds(null, null, ActivityCompat.getDrawable(this@MainActivity, R.drawable.vaxigo_icon_edit), null)
            toolbarTitle.compoundDrawablePadding = resources.getDimension(R.dimen.dim_8).toInt()
        }
        menuVisible =true
        invalidateOptionsMenu()
        validateFabIcon(APP_MENU.VAXIGO)
    }

    // endregion

    // region for covid
    private fun inflateCovidCredentialsFragment() {

        // Mirrors inflateVaxigoFragment. Patients get the credential tab fragment under a name
        // title; others get the patient list with the toolbar hidden and an empty back-stack
        // entry.
        selectedFragment = if (USER_TYPE == USER.PATIENT) {
            CovidCredentialTabFragment()
        } else CovidPatientListFragment()

        if (USER_TYPE != USER.PATIENT) {
            hideAzView(binding.includetoolbar.toolbar)
            fragmentManager?.beginTransaction()?.addToBackStack(selectedFragment!!::class.simpleName)?.commitAllowingStateLoss()
            return
        }
        showAzView(binding.includetoolbar.toolbar)

        setSubtitleVisibility(View.GONE, View.GONE)
        showAzView(binding.includetoolbar.llToolbarTitle)
        binding.includetoolbar.llToolbarTitle.setOnClickListener(this)
        getCommon()?.setActionBar(
                this,
                binding.includetoolbar.toolbar,
                getLoginData()?.first_name + " " + getLoginData()?.last_name,
                R.drawable.ic_dropdown,
                R.color.white,
                R.color.msg_txt
        )

        getCommon()?.setAppActionBar(this, binding.includetoolbar.toolbar, false, getLoginData()?.first_name + " " + getLoginData()?.last_name)

        binding.includetoolbar.toolbarTitle.setCompoundDrawablesWithIntrinsicBounds(null, null, ActivityCompat.getDrawable(this, R.drawable.ic_dropdown_light), null)
        binding.includetoolbar.toolbarTitle.compoundDrawablePadding = resources.getDimension(R.dimen.dim_8).toInt()
    }

    // endregion

    fun setOnMessageReceiveListener(onMessageReceiveListener: OnMessageReceiveListener) {
        // Only one message listener is kept. The broadcast receiver in process() drops events
        // while none is set.
        this.onMessageReceiveListener = onMessageReceiveListener
    }

    fun removeOnMessageReceiveListener(onMessageReceiveListener: OnMessageReceiveListener) {
        // Clears the listener only when the caller still owns it, so a fragment leaving late
        // cannot remove the listener of the fragment that replaced it.
        if (this.onMessageReceiveListener === onMessageReceiveListener) this.onMessageReceiveListener = null
    }

    fun setOnDrawerListener(onDrawerListener: OnDrawerListener) {
        this.onDrawerListener = onDrawerListener
    }

    private fun showPaymentSettingDialog(title: String?) {
        // Shows a message-only alert whose OK button does nothing extra beyond the dialog's own
        // behavior.
        getString(R.string.ok).run {
            AppDialogs(this@MainActivity).apply {
                setOnDialogPositiveButtonClickListener(this@run, object : AppDialogs.OnDialogPositiveButtonClickListener {
                    override fun onPositiveButtonClick(dialog: DialogInterface, which: Int) {
                    }
                })
                showAlertDialog("", getString(R.string.msg_payment_setting), false)
            }
        }
    }

    private fun getLoginData(): UserModel? {
        // Reads the application's login data once and caches it. Later calls return the cached
        // model, and calls repeat the lookup only while it is still null.
        if (loginData == null)
            loginData = ApplicationClass.self.loginData
        return loginData
    }

    /** Opens the PDF center screen when the intent carries PDF center data, passing it on when not null. */
    private fun openPdfCenter(intent: Intent) {
        if ((intent.hasExtra(KEY_PDF_CENTER_DATA))) {
            // The extra is read as a generic Parcelable and cast to a nullable PdfCenterData. A
            // null value still opens the PDF center, just without data.
            val pdfCenterData = intent.getParcelableExtra<Parcelable>(KEY_PDF_CENTER_DATA) as PdfCenterData?
            val intentPdfCenter = Intent(this, PdfCenterActivity::class.java)
            intentPdfCenter.putExtra(KEY_PDF_CENTER, true)
            if (pdfCenterData != null) {
                intentPdfCenter.putExtra(KEY_PDF_CENTER_DATA, pdfCenterData)
            }
            startActivity(intentPdfCenter)
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Like init(), this prefers a pending deep link over SELECTED_MENU extras. Here the
        // default menu is VAXIGO, and thread or appointment ids change only when their extras are
        // present.
        isLocationPermissionDialogShown = false

        if ((ApplicationClass.self.isLaunchFromDeepLink()))
            handleDeepLinkCallBack()
        else if ((intent.hasExtra(SELECTED_MENU))) {
            selected_menu = intent.getIntExtra(SELECTED_MENU, APP_MENU.VAXIGO.menuValue())
            if (intent.hasExtra(KEY_THREAD_ID)) {
                threadId = intent.getLongExtra(KEY_THREAD_ID, 0)
            }
            if (intent.hasExtra(KEY_APPOINTMENT_ID)) {
                apptId = intent.getLongExtra(KEY_APPOINTMENT_ID, 0)
            }
        }

        // selected_menu is used as a tab position. isSameTab is taken before selecting, because
        // selecting a different tab rebuilds selectedFragment through onTabSelected.
        val isSameTab = (selected_menu == binding.tabLayout.selectedTabPosition)
        binding.tabLayout.getTabAt(selected_menu)?.select()

        when (selectedFragment) {
            is ThreadFragment -> {
                // On the same tab, the existing list jumps to the thread. On a changed tab, the
                // new fragment already got threadId in its bundle. An id of 0 just refreshes. The
                // appointment branch below follows the same pattern.
                if (threadId != 0L && isSameTab) {
                    (selectedFragment as ThreadFragment).goToThreadConversation(threadId)
                } else if (threadId == 0L) {
                    selectedFragment?.onUpdate(true)
                }
            }

            is AppointmentsFragment -> {
                if ((apptId > 0) && isSameTab) {
                    AzLog.logD(TAG, "# MAIN # onNewIntent-selectedFragment : # goToApptDetails -- apptId: $apptId")
                    (selectedFragment as AppointmentsFragment).goToApptDetails(apptId)
                } else if (apptId == 0L) {
                    selectedFragment?.onUpdate(true)
                }
            }

            is MoreFragment -> {

                // On the More tab, PDF center extras open that screen, and a notification-type
                // extra refreshes the fragment.
                openPdfCenter(intent)

                if ((intent.hasExtra(NOTIFICATION_TYPE))) {
                    selectedFragment?.onUpdate(true)
                }
            }
            else -> {
                binding.includetoolbar.toolbar.navigationIcon = null
            }
        }

        // The result-URI check runs for each new intent, but the one-shot flag means only the
        // first matching URI in this activity's life opens the screen.
        openWesperResultScreen(intent.data)
        overridePendingTransition(R.anim.slid_in_right, R.anim.slid_out_left)
    }

    fun openWesperResultScreen(dataWesper: Uri?) {

        // Acts only for patients, only once, and only when the URI text contains the session
        // schema constant. The URI is passed unchanged to the result activity, marked as opened
        // from this screen.
        if (openWesperResult && dataWesper != null
            && Constants.USER_TYPE == Constants.USER.PATIENT
            && common.getStringValue(dataWesper.toString()).contains(
                Constants.WESPER_STATE.SCHEMA_PRIRINIA_WESPERSESSION
            )
        ) {
            openWesperResult = false
            val webActivity = Intent(this, SCWesperResultActivity::class.java)
            webActivity.putExtra(
                Constants.INTENT_KEY.KEY_OPEN_FROM,
                "MainActivity"
            )
            webActivity.data = dataWesper
            startActivity(webActivity)
        }
    }

    /* Wesper Pending Data Upload */
    fun callWesperPendingDataUpload() {

        // Replays a stored session URI: it is parsed into its query key-value map and uploaded
        // through the update view model, but only when online. Failures are logged only.
        try {
            val wesperSessionData = AppPreference.getDynamicLoginDataPreference(
                ApplicationClass.self, "pref_wesper_session_data"
            )

            if (!common.isStringEmpty(wesperSessionData)
                && wesperSessionData!!.contains(
                    Constants.WESPER_STATE.SCHEMA_PRIRINIA_WESPERSESSION
                )
            ) {

                val dataWesper = Uri.parse(wesperSessionData)
                val dataWesperMap = WesperUtils.getQueryKeyValueMap(dataWesper)

                if (this@MainActivity.common.isOnline(false)) {
                    // A local delegated property: viewModels() resolves the activity-scoped view
                    // model lazily when it is first used on the next line.
                    val pendingUploadViewModel by viewModels<SCWesperUpdateSessionViewModel>()
                    pendingUploadViewModel.getWesperUpdateUserSession(dataWesperMap)
                    return
                }
            }

        } catch (e: Exception) {
            common.showErrorLog(e)
        }
    }

    fun openSleepSessionReport(sleepSessionId: String) {
        try {
            AzLog.logD(TAG, "main-openSleepSessionReport-sleepSessionId--$sleepSessionId")
            // Picks one of two report base URLs by server type and appends the session id and the
            // fromMobile flag. For example, session "s1" gives base +
            // "?sessionId=s1&fromMobile=true".
            val websiteUrl =
                ((if (ApplicationClass.self.isDevServerType())
                    Constants.URL.webWesperReportLive
                else
                    Constants.URL.webWesperReportBeta)
                    + "?sessionId=" + sleepSessionId + "&fromMobile=true")

            val webActivity = Intent(this, WebDetailActivity::class.java)
            webActivity.putExtra(Constants.INTENT_KEY.KEY_WEB_URL, websiteUrl)
            webActivity.putExtra(Constants.INTENT_KEY.KEY_WEB_TITLE, getString(R.string.title_pririnia_sleep_care))
            startActivity(webActivity)
        } catch (e: Exception) {
            common.showExceptionLog(e)
        }
    }

    /**
     * Tapping the current tab again does nothing, so changeTabDynamically to the tab already shown
     * does not rebuild its fragment.
     */
    override fun onTabReselected(tab: TabLayout.Tab?) {}
}
