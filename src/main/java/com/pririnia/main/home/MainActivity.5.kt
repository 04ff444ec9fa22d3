package com.pririnia.main.home

import android.content.res.ColorStateList
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.pririnia.R
import com.pririnia.azwork.JSDDataSyncServiceUtils
import com.pririnia.databinding.ActivityMainBinding
import com.pririnia.extensions.hideAzView
import com.pririnia.extensions.showAzView
import com.pririnia.main.appointment.AppointmentsFragment
import com.pririnia.main.appointment.ApptDataUtility
import com.pririnia.main.base.BaseActivity
import com.pririnia.main.base.BaseFragment
import com.pririnia.main.covid.CovidCredentialTabFragment
import com.pririnia.main.home.NavigationUtils.APP_MENU
import com.pririnia.main.interfaces.home.OnHeaderClickListener
import com.pririnia.main.thread.ThreadFragment
import com.pririnia.main.thread.threadmodel.ThreadStatusData
import com.pririnia.main.vaxigo.VaxigoFragment
import com.pririnia.main.vaxigo.VaxigoProcess
import com.pririnia.utils.AppPreference
import com.pririnia.utils.Constants
import com.google.android.material.tabs.TabLayout
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe

class MainActivity : BaseActivity(), View.OnClickListener, TabLayout.OnTabSelectedListener {

    private lateinit var binding: ActivityMainBinding
    private var clickedView: View? = null
    private var isFABOpen = false
    private var navigationUtils: NavigationUtils? = null
    private var onHeaderClickListener: OnHeaderClickListener? = null
    private var selectedFragment: BaseFragment? = null

    /**
     * Receives every posted event type; only the String values "home" and "more" and ones
     * containing the patient reload marker have an effect.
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
            // This check is separate from the home/more branch, so a string matching both is
            // handled by both.
            if (Constants.USER_TYPE == Constants.USER.PATIENT && mAny.contains("Reload-@#pid-")) {
                lifecycleScope.launch {
                    // The selected fragment is read after the 500 ms wait, so only a
                    // PatientHomeFragment selected at that point receives the full event string.
                    delay(500)
                    if (getSelectedFragment() is PatientHomeFragment) getSelectedFragment()?.onUpdate(
                        (mAny)
                    )
                }
            }
        }
    }

    override fun onClick(view: View) {
        val pos = navigationUtils?.getTabEnumAt(binding.tabLayout.selectedTabPosition)
        when (view.id) {
            // Tapping the content area only closes an open FAB menu, for non-patients on the
            // message tab.
            R.id.content_frame -> {
                if (Constants.USER_TYPE != Constants.USER.PATIENT) {
                    if (pos === APP_MENU.MESSAGE && isFABOpen) {
                        closeFABMenu()
                    }
                }
            }
            R.id.llToolbarTitle, R.id.tvToolbarSubtitle -> if (pos == APP_MENU.ADDRESS_BOOK) {
                if (selectedFragment is CovidCredentialTabFragment) {
                    if(onHeaderClickListener!=null)
                    onHeaderClickListener!!.onHeaderTitleClick()
                }
            } else if (pos == APP_MENU.APPOINTMENT) {
                // The title and membership labels swap opacity, and the exact 0.3f comparison
                // depends on that literal value being assigned.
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
            R.id.fabIcon, R.id.rlFabAppt, R.id.viewTransparent -> if ((Constants.USER_TYPE != Constants.USER.PATIENT)) {
                if (pos === APP_MENU.MESSAGE) {
                    // Opens only when closed with the overlay gone and closes only when open with
                    // the overlay visible; any mixed state leaves the menu unchanged.
                    if (!isFABOpen && binding.viewTransparent.visibility == View.GONE) {
                        showFABMenu()
                        // Both guards share one counter. Starting from 0, the first click syncs
                        // (1) and requests thread statuses (2); the second click only syncs (3);
                        // later clicks do neither. The status request also runs on a click that
                        // closes the menu.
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

            R.id.llMembership ->{
                inflateMemberShipFragment(null)
                common.setApptActionBar(this, binding.includetoolbar.toolbar, ApptDataUtility.APPT_MENU.ALL.getTitle(this), false)
            }

            // The filter is toggled only while it is shown, so this click can only hide it.
            R.id.ivClose -> if (ApptDataUtility.mSelf.getSelf().appointmentFilter != null) {
                if (ApptDataUtility.mSelf.getSelf().appointmentFilter!!.isFilterViewShown) ApptDataUtility.mSelf
                    .getSelf().appointmentFilter?.toggleFilterView(this)
            }
            R.id.llConversionContainer, R.id.llGetConsultContainer, R.id.llCollaborateContainer, R.id.llQuickReferralContainer, R.id.llTelePharmaContainer, R.id.llImageRx, R.id.llLabRx, R.id.llSecureMessagingRx -> {
                clickedView = view
                // The view is disabled before navigating, so further taps are ignored while it
                // stays disabled.
                view.isEnabled = false
                setNavigation(view)
            }
        }
    }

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

    override fun onTabUnselected(tab: TabLayout.Tab?) {
        logI("onTabUnselected")
        navigationUtils?.setUnselectedTab(APP_MENU.getAppMenu(tab?.position ?: 0))
        if (Constants.USER_TYPE !== Constants.USER.PATIENT) {
            if (navigationUtils?.getTabEnumAt(tab?.position ?: 0) == APP_MENU.MESSAGE) {
                if (isFABOpen) closeFABMenu()
            }
        }
    }

    fun changeTabDynamically(selTabPosition: Int, unSelTabPosition: Int) {
        try {
            // getTabAt returns null for an out-of-range index, so an invalid position selects
            // nothing.
            if (binding.tabLayout.getTabAt(selTabPosition) != null) {
                binding.tabLayout.getTabAt(selTabPosition)!!.select()
            }
        } catch (ex: Exception) {
            common.showExceptionLog(ex)
        }
    }

    /**
     * The FAB and the appointment FAB are hidden first and then re-shown per tab. MESSAGE shows
     * the FAB, patient APPOINTMENT shows rlFabAppt, and every other tab keeps both hidden.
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

}
