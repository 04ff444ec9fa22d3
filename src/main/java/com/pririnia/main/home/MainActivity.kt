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

open class MainActivity : BaseActivity(), View.OnClickListener, TabLayout.OnTabSelectedListener {
    private var apptId: Long = 0
    private var apptModule: APPT_MODULE? = null
    private var apptUncondition = 0
    private lateinit var binding: ActivityMainBinding
    private var clickedView: View? = null
    private var eventBusHandler: EventBusHandler? = null
    private var fabOpen: Animation? = null
    private var fadIn: Animation? = null
    private var fragmentManager: FragmentManager? = null
    private var isCallLogDisplay = false
    private var isFABOpen = false
    private var isResumePatientHome = false
    private var isResumeThread = false
    private var loginData: UserModel? = null
    private var mainViewModel: MainViewModel? = null
    private var makeVideoCall = 0
    private var memebershipUserId = 0
    private var menuVisible = false
    private var messageReceiveBroadcastReceiver: BroadcastReceiver? = null
    private var navigationUtils: NavigationUtils? = null
    private var onDrawerListener: OnDrawerListener? = null
    private var onFabClickListener: OnFabClickListener? = null
    private var onHeaderClickListener: OnHeaderClickListener? = null
    private var onMessageReceiveListener: OnMessageReceiveListener? = null
    private var prePostObservationViewModel: PrePostObservationViewModel? = null
    private var pressAgain = false
    private var rotateBackward: Animation? = null
    private var rotateForward: Animation? = null
    private var selected_menu = 0
    private var seperatorView: View? = null
    private var subTitlePopupWindow: PopupWindow? = null
    private var threadId: Long = 0
    private var vaxigoDefaultUserId = 0
    private val TAG = MainActivity::class.simpleName
    private var openFrom = ""
    private val isHintRefresh = true
    private val hintDataList = ArrayList<HintData>()
    private var y70 = 70
    private var y60 = 70
    private var openWesperResult = true

    var selectedFragment: BaseFragment? = null
    val tvTitle: TextView
        get() = binding.includetoolbar.toolbarTitle
    val isSubtitleShown: Boolean
        get() = binding.includetoolbar.llToolbarSubTitle.isShown
    val subTitleLayout: View
        get() = binding.includetoolbar.llToolbarSubTitle
    val fragment: Fragment?
        get() = selectedFragment
    /**
     * This is false when no popup has been created yet.
     */
    val isSubTitlePopupWindowShown: Boolean
        get() = if (subTitlePopupWindow != null && (subTitlePopupWindow?.isShowing ?: false)) {
            true
        } else false
    val tabContent: FrameLayout
        get() = binding.tabContent

    // staff, pharmacist/lab/image users and providers with an rx specialization see secure messaging
    private val isDisplaySecureMessing: Boolean
        private get() {
            if (Constants.USER_TYPE === Constants.USER.STAFF
                || common.isPharmacistOrLabOrImageUser(Constants.USER_TYPE)
            ) return true
            if (Constants.USER_TYPE === Constants.USER.PROVIDER) {
                val rxProcess = RxProcess.self
                val userRxSettingList = rxProcess.getUserRxSettingData(null, Constants.USER_ID?.toLong())
                // Only the first rx setting entry decides the result, and an empty or null list
                // means no secure messaging.
                if (userRxSettingList != null && userRxSettingList.size > 0) {
                    val model = userRxSettingList[0] as UserModel
                    val specialization = model.specializations
                    val masterSpecializationModel =
                        rxProcess.getMasterSpecializationFromId(null, specialization?.id)
                    // A missing specialization or master record counts as is_rx 0, which hides the
                    // feature.
                    val isRx = masterSpecializationModel?.is_rx() ?: 0
                    if (isRx == 1) return true
                }
            }
            return false
        }
    private val isDisplayTelePharmacy: Boolean
        private get() {
            if (Constants.USER_TYPE === Constants.USER.PHARMACIST) return true
            return false
        }

    fun setOnFabClickListener(onFabClickListener: OnFabClickListener) {
        this.onFabClickListener = onFabClickListener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // A null saved state is swapped for an empty Bundle, so super always receives a non-null
        // bundle, and on a fresh start that bundle has no entries.
        super.onCreate(savedInstanceState ?: Bundle())
        // All setup runs inside this try. An exception stops the remaining steps and is only
        // logged and reported with the brand, model and SDK level. If inflation fails, binding
        // stays uninitialized and any later read of it throws.
        try {
            openWesperResult = true
            binding = ActivityMainBinding.inflate(layoutInflater)
            setContentView(binding.root)
            common.setDateFormat("")
            // This must run after binding is inflated because it writes layout params on binding
            // views.
            setDynamicMarginToFabBtn()
            // Kiosk mode is switched off in memory and in the stored login data on every create of
            // this screen.
            ApplicationClass.self.setKioskMode(false)
            AzLog.logD(TAG, "onCreate")
            AppPreference.setDynamicLoginDataPreference(
                ApplicationClass.self,
                "pref_is_kiosk",
                "0"
            )
            mainViewModel = MainViewModel(this)
            // The Realm instance is refreshed only once a user id is known.
            if (!common.isStringEmpty(Constants.USER_ID)) {
                RealmManager.self.updateRealmInstance()
            }
            init()
            setListener()
            process()
            // The tab flags are copied from stored login data into AppointmentProcess each time
            // this screen is created.
            AppointmentProcess.self
                .setShow_collab_tab(
                    AppPreference.getDynamicLoginDataPreference(
                        ApplicationClass.self,
                        "show_collab_tab"
                    )
                )
            AppointmentProcess.self
                .setShow_on_demand_tab(
                    AppPreference.getDynamicLoginDataPreference(
                        ApplicationClass.self,
                        "show_on_demand_tab"
                    )
                )
            AppointmentProcess.self
                .setLbl_on_demand_tab(
                    AppPreference.getDynamicLoginDataPreference(
                        ApplicationClass.self,
                        "lbl_on_demand_tab"
                    )
                )


            ApplicationClass.self.setFlagUserSyncApptUTC()
            AppMethods.setAuthkey_global("")
            // intent.data may be null when the screen is not opened from a link.
            openWesperResultScreen(intent?.data)
            if (common.isMigrateLcSyncDateBlank()) {
                // The flag is cleared before the reset, so the learning center sync date is
                // blanked only once.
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

    private fun checkForLearningCenter() {
        AzLog.logD(TAG, "====CALL--checkForLearningCenter--==")
        val mLearningCenterViewModel = LearningCenterViewModel()
        val mRealm = RealmManager.self.getRealmInstance()
        var strSyncDate: String? = ""
        strSyncDate = SyncUtility.self.getSyncDate(mRealm, Constants.URL.learningCenterGetData)
        // A null or empty sync date is normalized to "", so the parameter sent is never null.
        strSyncDate = if (common.isStringEmpty(strSyncDate)) "" else strSyncDate
        val params = HashMap<String, Any>()
        params.putAll(RetrofitUtil.self.getApiCommonParam(RetrofitUtil.API_COMMON_PARAM.ALL))
        params["sync_date"] = strSyncDate
        // The request is sent only when online, but the observer below is registered either way.
        if (common.isOnline(false)) {
            mLearningCenterViewModel.learningCenterList(params, false)
        }
        // observeOnce handles a single emission, so later results of this view model don't reopen
        // the dialog.
        observeOnce(mLearningCenterViewModel.azApiResult, this, Observer<Any?> { result ->
            AzLog.logD(TAG, "===mLearningCenterViewModel==AzApiResult--observe---MainActivity==")
            if (result is AzApiResult.Success<*>) {
                val successResultSub = result as AzApiResult.Success<*>
                // Patients never get the dialog, and only results tagged as learning center data
                // trigger it.
                if (Constants.USER_TYPE !== Constants.USER.PATIENT && successResultSub.reqTag == Constants.REQUEST_QUEUE_TAG.GET_LEARNING_CENTER_DATA) {

                    // no learning center dialog over overlay screens or the learning center screens
                    val currentClass = ApplicationClass.self?.currentClass
                    val activity: Activity? = currentClass
                    val isContinue = common.ignoreDisplayOverlayCheckOpenScreen(currentClass)
                    if (isContinue) return@Observer
                    if (activity is LearningCenterFragmentActivity || activity is LCDetailVideoPdfActivity) return@Observer
                    var context: Context? = activity
                    // When no activity is current, the dialog falls back to the application
                    // context.
                    if (context == null) context = ApplicationClass.self
                    LearningCenterDialog.getInstance(context).show()
                }
            }
        })
    }

    private fun setDynamicMarginToFabBtn() {
        val fabMargin = resources.getDimension(R.dimen.dim_16).toInt()
        val tv = TypedValue()
        theme?.resolveAttribute(android.R.attr.actionBarSize, tv, true)
        // This relies on actionBarSize resolving to a resource. If the theme lacks it, resourceId
        // stays 0 and this call throws, which the try in onCreate catches.
        val actionBarHeight = resources.getDimensionPixelSize(tv.resourceId)
        // The FAB sits above the action-bar height plus its normal margin. For example, a 48px
        // dim_16 and a 168px action bar give a bottom margin of 216px, with 48px on the end side.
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
        /**
         * This flag lives in the companion object, so it is shared by every instance in the
         * process.
         */
        var isLocationPermissionDialogShown = false
    }
}
