package com.pririnia.main.home

import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.pririnia.R
import com.pririnia.databinding.ActivityMainBinding
import com.pririnia.extensions.hideAzView
import com.pririnia.extensions.showAzView
import com.pririnia.main.addressbook.ViewAddressBookActivity
import com.pririnia.main.appointment.AppointmentsFragment
import com.pririnia.main.base.BaseActivity
import com.pririnia.main.base.BaseFragment
import com.pririnia.main.more.MoreFragment
import com.pririnia.main.thread.ThreadFragment
import com.pririnia.main.thread.ThreadUtility
import com.pririnia.utils.AzLog
import com.pririnia.utils.Constants
import com.google.android.material.tabs.TabLayout

open class MainActivity : BaseActivity(), View.OnClickListener, TabLayout.OnTabSelectedListener {


    private val TAG = MainActivity::class.simpleName
    private lateinit var binding: ActivityMainBinding
    private var makeVideoCall: Int = 0
    private var threadId: Long = 0
    private var apptId: Long = 0

    private var selectedFragment: BaseFragment? = null
    private var isFABOpen: Boolean = false
    private var menuVisible: Boolean = false

    private var fragmentManager: FragmentManager? = null


    private var seperatorView: View? = null
    private var memebershipUserId: Int = 0
    private var apptUncondition: Int = 0

    private var isCallLogDisplay: Boolean = false

    private var openFrom: String = ""

    private var apptModule: APPT_MODULE? = null

    private enum class APPT_MODULE {
        APPONTMENT, PROGRAM_MEMBERSHIP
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
     * The appointments tab uses its own FAB container, rlFabAppt. Every other tab shares fabIcon.
     */
    fun getFabIcon(): View {

        return if (selectedFragment is AppointmentsFragment) {
            binding.rlFabAppt
        } else {
            binding.fabIcon
        }
    }

    /**
     * Toggles the filter icon and both subtitle views together, so they always share the same
     * visibility.
     */
    fun manageToolBar(isVisible: Boolean) {
        if (isVisible) {
            binding.includetoolbar.toolbar.setNavigationIcon(R.drawable.ic_nav_filter)
        } else {
            binding.includetoolbar.toolbar.navigationIcon = null
        }
        val visibility = if (isVisible) View.VISIBLE else View.GONE
        setSubtitleVisibility(visibility, visibility)

        // Hiding the toolbar on the thread tab also hides an open thread filter, so it is not left
        // showing without its toolbar.
        if (selectedFragment is ThreadFragment && !isVisible) {
            val threadFilter = ThreadUtility.self.threadFilter
            threadFilter?.hideFilterView()
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        // actionBarSize can differ between orientations, so the tab bar height is recomputed on
        // each configuration change.
        resetTabLayoutHeight()
        setDynamicMarginToFabBtn()

        // Only a defined orientation closes an open FAB menu. ORIENTATION_UNDEFINED leaves it as
        // it was.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE || newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            if (isFABOpen) {
                closeFABMenu()
            }
        }
    }


    private fun resetTabLayoutHeight() {

        val typedValue = TypedValue()
        theme?.resolveAttribute(android.R.attr.actionBarSize, typedValue, true)
        val actionBarHeight = resources.getDimensionPixelSize(typedValue.resourceId)

        // New params are built each time, so the tab bar stays full width and pinned to the bottom
        // of the CoordinatorLayout.
        val lp = CoordinatorLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, actionBarHeight)
        lp.gravity = Gravity.BOTTOM
        binding.tabLayout.layoutParams = lp

    }

    /**
     * Switches the visible tab. Any exception is logged and null is returned; otherwise the
     * current selectedFragment is returned, which may be left over from an earlier tab when the
     * chosen branch doesn't assign one.
     */
    private fun showSelectedDrawerItem(selectedTab: NavigationUtils.APP_MENU?): Fragment? {
        try {
            binding.includetoolbar.toolbar.showAzView()

            logI("--showSelectedDrawerItem--backStackCount == " + fragmentManager?.backStackEntryCount)
            // Pops at most one back-stack entry, so a tab switch discards only the top pushed
            // screen. A failed pop is logged and the switch still goes on.
            try {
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

                when (selectedTab) {
                    NavigationUtils.APP_MENU.MESSAGE -> {
                        menuVisible = false
                        selectedFragment = ThreadFragment()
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

                        // This bundle is always created, so mBundle is non-null for APPOINTMENT
                        // and the later mBundle!! cannot fail.
                        with(Bundle()) {

                            // An apptId of 0 means no appointment, so the id, video-call flag and
                            // condition are only passed for a positive id.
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

                        if (apptModule == APPT_MODULE.PROGRAM_MEMBERSHIP) {
                            // This replaces the Int put under the same key above with a Long
                            // holding apptId, since a Bundle keeps one value per key. Readers must
                            // use getLong.
                            mBundle!!.putLong(Constants.INTENT_KEY.KEY_MEMBERSHIP_USER_ID, apptId)
                            inflateMemberShipFragment(mBundle)
                            common.setApptActionBar(this@MainActivity, toolbar, NavigationUtils.APP_MENU.APPOINTMENT.getTitle(this@MainActivity), false)
                        } else {
                            common.setApptActionBar(this@MainActivity, toolbar, NavigationUtils.APP_MENU.APPOINTMENT.getTitle(this@MainActivity), true)
                        }
                        setSubTitle("")
                        // Reset after use, so the membership view opens only for the request that
                        // set PROGRAM_MEMBERSHIP; the next APPOINTMENT selection opens plain
                        // appointments.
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
                        navigationUtils.showBottomBar()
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
                            // openFrom is cleared before use, so the sleep-care extras are
                            // forwarded only once and later HOME selections open a plain home
                            // screen.
                            if (openFrom == "PRIRINIA_SLEEP_CARE") {
                                openFrom = ""
                                val intent = intent
                                val thisIntent = intent
                                // A missing extra gives 0, and only a positive id is forwarded
                                // below.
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


                selectedFragment?.run {

                    // Arguments are only set when a bundle was built. For example, MESSAGE with
                    // threadId 0 starts ThreadFragment without arguments.
                    if (null != mBundle) {
                        arguments = mBundle
                    }

                    invalidateOptionsMenu()

                    validateFabIcon(selectedTab)

                    // The fragment's class name is its tag. commitAllowingStateLoss lets the
                    // switch happen after state is saved, at the cost of losing it if the activity
                    // is then recreated.
                    this@MainActivity.fragmentManager?.beginTransaction()?.replace(R.id.tabContent, this, this::class.simpleName)?.commitAllowingStateLoss()
                }
            }
            return selectedFragment
        } catch (e: Exception) {
            common.showExceptionLog(e)
        }
        return null
    }


    fun inflateMemberShipFragment(bundle: Bundle?) {

        // An alpha of 1 on llMembership marks the membership view as already shown, so a repeated
        // call does nothing.
        if (binding.includetoolbar.llMembership.alpha == 1f) {
            return
        }
        binding.includetoolbar.llToolbarTitle.alpha = 0.3f
        binding.includetoolbar.llToolbarSubTitle.visibility = View.INVISIBLE
        binding.includetoolbar.llMembership.alpha = 1.0f
        binding.includetoolbar.llToolbarSubTitle.isEnabled = true
        binding.includetoolbar.llToolbarTitle.isEnabled = true

        // A view can have only one parent and addView throws if it already has one, so the
        // separator is detached first.
        if (null != seperatorView?.parent) {

            (seperatorView?.parent as ViewGroup).removeView(seperatorView)
        }
        binding.includetoolbar.llMembership.addView(seperatorView)

        // The appointments popup is dismissed before its screen is replaced by the membership
        // view.
        if (selectedFragment is AppointmentsFragment) {
            (selectedFragment as AppointmentsFragment).dismissPopWindow()
        }

        displayMemberShipFragment(bundle)

        if (binding.rlFabAppt.visibility == View.VISIBLE) {
            binding.rlFabAppt.hideAzView()
        }
        binding.includetoolbar.toolbar.navigationIcon = null

    }


}
