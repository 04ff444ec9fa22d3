package com.pririnia.main.home

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.pririnia.ApplicationClass
import com.pririnia.R
import com.pririnia.databinding.ActivityMainBinding
import com.pririnia.extensions.hideAzView
import com.pririnia.extensions.showAzView
import com.pririnia.main.appointment.AppointmentsFragment
import com.pririnia.main.appointment.MemberShipFragment
import com.pririnia.main.base.BaseActivity
import com.pririnia.main.base.BaseFragment
import com.pririnia.main.covid.CovidCredentialTabFragment
import com.pririnia.main.covid.CovidPatientListFragment
import com.pririnia.main.home.NavigationUtils.APP_MENU
import com.pririnia.main.interfaces.home.OnDrawerListener
import com.pririnia.main.more.MoreFragment
import com.pririnia.main.pdfcenter.PdfCenterActivity
import com.pririnia.main.pdfcenter.PdfCenterData
import com.pririnia.main.thread.ThreadFragment
import com.pririnia.main.user.UserModel
import com.pririnia.main.vaxigo.PatientListFragment
import com.pririnia.main.vaxigo.VaxigoFragment
import com.pririnia.main.vaxigo.model.PatientDiseaseDetailData
import com.pririnia.main.xmpp.utils.OnMessageReceiveListener
import com.pririnia.utils.AppDialogs
import com.pririnia.utils.AzLog
import com.pririnia.utils.Constants
import com.pririnia.utils.Constants.INTENT_KEY.IS_FIRSTTIME
import com.pririnia.utils.Constants.INTENT_KEY.KEY_APPOINTMENT_ID
import com.pririnia.utils.Constants.INTENT_KEY.KEY_PDF_CENTER
import com.pririnia.utils.Constants.INTENT_KEY.KEY_PDF_CENTER_DATA
import com.pririnia.utils.Constants.INTENT_KEY.KEY_THREAD_ID
import com.pririnia.utils.Constants.INTENT_KEY.NOTIFICATION_TYPE
import com.pririnia.utils.Constants.INTENT_KEY.SELECTED_MENU
import com.pririnia.utils.Constants.USER
import com.pririnia.utils.Constants.USER_TYPE
import com.google.android.material.tabs.TabLayout

open class MainActivity : BaseActivity(),
    View.OnClickListener,
    TabLayout.OnTabSelectedListener {

    private var onMessageReceiveListener: OnMessageReceiveListener? = null
    private var onDrawerListener: OnDrawerListener? = null
    private val TAG = MainActivity::class.simpleName
    private var apptId: Long = 0
    private var threadId: Long = 0
    private var selected_menu = 0

    private lateinit var binding: ActivityMainBinding
    private var loginData: UserModel? = null
    private var fragmentManager: FragmentManager? = null
    private var selectedFragment: BaseFragment? = null
    private var menuVisible = false

    companion object {
        private var isLocationPermissionDialogShown = false
    }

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
        // Patients get their own Vaxigo screen, and every other user type gets the patient list.
        selectedFragment =
            if (USER_TYPE == USER.PATIENT) {
                VaxigoFragment()
            } else PatientListFragment()

        if (USER_TYPE == USER.PATIENT) {
            val bundle = Bundle()
            bundle.putBoolean(IS_FIRSTTIME, true)
            selectedFragment?.arguments = bundle
        }
        // Non-patients leave with the toolbar hidden, before any of the toolbar setup below.
        if (USER_TYPE != USER.PATIENT) {
            hideAzView(binding.includetoolbar.toolbar)
            fragmentManager?.beginTransaction()?.addToBackStack(selectedFragment!!::class.simpleName)?.commitAllowingStateLoss()
            return
        }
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

        // The tint is applied only when setActionBar left a navigation icon in place.
        if (binding.includetoolbar.toolbar.navigationIcon != null) {
            val navigationIcon = binding.includetoolbar.toolbar.navigationIcon!!
            DrawableCompat.setTint(navigationIcon, ContextCompat.getColor(this, R.color.vaxigo_learn_icon))
        }

        binding.includetoolbar.toolbarTitle.setCompoundDrawablesWithIntrinsicBounds(null, null, ActivityCompat.getDrawable(this, R.drawable.ic_dropdown_light), null)
        binding.includetoolbar.toolbarTitle.compoundDrawablePadding = resources.getDimension(R.dimen.dim_8).toInt()
    }

    fun displayPatientDisease(patient: PatientDiseaseDetailData.Patient?) {
        // Nothing happens unless a fragment is already selected. The new screen is added on top
        // rather than replaced, so back returns to the previous fragment.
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
        // invalidateOptionsMenu rebuilds the menu so it picks up the new menuVisible value.
        menuVisible =true
        invalidateOptionsMenu()
        validateFabIcon(APP_MENU.VAXIGO)
    }
    // endregion

    // region for covid
    private fun inflateCovidCredentialsFragment() {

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

        // This runs right after setActionBar on the same toolbar and title, so this call's
        // settings are the ones applied last.
        getCommon()?.setAppActionBar(this, binding.includetoolbar.toolbar, false, getLoginData()?.first_name + " " + getLoginData()?.last_name)

        binding.includetoolbar.toolbarTitle.setCompoundDrawablesWithIntrinsicBounds(null, null, ActivityCompat.getDrawable(this, R.drawable.ic_dropdown_light), null)
        binding.includetoolbar.toolbarTitle.compoundDrawablePadding = resources.getDimension(R.dimen.dim_8).toInt()
    }
    // endregion

    fun setOnMessageReceiveListener(onMessageReceiveListener: OnMessageReceiveListener) {
        this.onMessageReceiveListener = onMessageReceiveListener
    }

    fun setOnDrawerListener(onDrawerListener: OnDrawerListener) {
        this.onDrawerListener = onDrawerListener
    }

    private fun showPaymentSettingDialog(title: String?) {
        getString(R.string.ok).run {
            AppDialogs(this@MainActivity).apply {
                setOnDialogPositiveButtonClickListener(this@run, object : AppDialogs.OnDialogPositiveButtonClickListener {
                    override fun onPositiveButtonClick() {
                    }
                })
                showAlertDialog("", getString(R.string.msg_payment_setting), false)
            }
        }
    }

    /**
     * The login data is fetched once and cached. After the first non-null value, later changes in
     * ApplicationClass are not seen here.
     */
    private fun getLoginData(): UserModel? {
        if (loginData == null)
            loginData = ApplicationClass.self.loginData
        return loginData
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // This flag lives in the companion object, so every MainActivity instance shares it; each
        // new intent clears it so the dialog may show again.
        isLocationPermissionDialogShown = false

        // A pending deep link takes precedence, and the menu, thread and appointment extras are
        // then not read.
        if ((ApplicationClass.self.isLaunchFromDeepLink))
            handleDeepLinkCallBack()
        else if ((intent.hasExtra(SELECTED_MENU))) {
            // The value is used directly as a tab index for getTabAt below.
            selected_menu = intent.getIntExtra(SELECTED_MENU, APP_MENU.VAXIGO.menuValue())
            // When the extra is absent, threadId keeps whatever value an earlier intent left.
            if (intent.hasExtra(KEY_THREAD_ID)) {
                threadId = intent.getLongExtra(KEY_THREAD_ID, 0)
            }
            if (intent.hasExtra(KEY_APPOINTMENT_ID)) {
                apptId = intent.getLongExtra(KEY_APPOINTMENT_ID, 0)
            }
        }

        // Measured before select() so it reflects the tab that was showing when this intent
        // arrived, not the one just selected.
        val isSameTab = (selected_menu == binding.tabLayout.selectedTabPosition)
        binding.tabLayout.getTabAt(selected_menu)?.select()

        // This checks the fragment held after the tab was selected above.
        when (selectedFragment) {
            is ThreadFragment -> {
                // A thread is opened only when it was already the visible tab. A zero id means no
                // thread was targeted, so the list just refreshes. A nonzero id on another tab
                // does nothing here.
                if (threadId != 0L && isSameTab) {
                    (selectedFragment as ThreadFragment).goToThreadConversation(threadId)
                } else if (threadId == 0L) {
                    selectedFragment?.onUpdate(true)
                }
            }

            is AppointmentsFragment -> {
                // Appointments use a greater-than-zero test, while threads use not-zero.
                if ((apptId > 0) && isSameTab) {
                    AzLog.logD(TAG, "# MAIN # onNewIntent-selectedFragment : # goToApptDetails -- apptId: $apptId")
                    (selectedFragment as AppointmentsFragment).goToApptDetails(apptId)
                } else if (apptId == 0L) {
                    selectedFragment?.onUpdate(true)
                }
            }

            is MoreFragment -> {

                // opens the PDF center screen, passing on the PDF center data when present
                if ((intent.hasExtra(KEY_PDF_CENTER_DATA))) {
                    // The cast targets a nullable type, so a null extra yields null here.
                    val pdfCenterData = intent.getParcelableExtra<Parcelable>(KEY_PDF_CENTER_DATA) as PdfCenterData?
                    val intentPdfCenter = Intent(ApplicationClass.self.currentClass as Context, PdfCenterActivity::class.java)
                    // The flag is sent even when there is no PDF data to pass along.
                    intentPdfCenter.putExtra(KEY_PDF_CENTER, true)
                    if (pdfCenterData != null) {
                        intentPdfCenter.putExtra(KEY_PDF_CENTER_DATA, pdfCenterData)
                    }
                    startActivity(intentPdfCenter)
                }

                if ((intent.hasExtra(NOTIFICATION_TYPE))) {
                    selectedFragment?.onUpdate(true)
                }
            }
            else -> {
                // Any other fragment leaves the toolbar without a navigation icon.
                binding.includetoolbar.toolbar.navigationIcon = null
            }
        }

        // This runs after every branch, whatever fragment is selected.
        openWesperResultScreen(intent.data)
        overridePendingTransition(R.anim.slid_in_right, R.anim.slid_out_left)
    }
}
