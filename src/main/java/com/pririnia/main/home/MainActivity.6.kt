package com.pririnia.main.home

import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import com.pririnia.ApplicationClass
import com.pririnia.R
import com.pririnia.databinding.ActivityMainBinding
import com.pririnia.extensions.hideAzView
import com.pririnia.main.appointment.AppointmentsFragment
import com.pririnia.main.base.BaseActivity
import com.pririnia.main.base.BaseFragment
import com.pririnia.main.vaxigo.PatientListFragment
import com.pririnia.main.vaxigo.VaxigoFragment
import com.pririnia.utils.AppMethods
import com.pririnia.utils.AzLog
import com.pririnia.utils.Constants
import com.google.android.material.tabs.TabLayout
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class MainActivity : BaseActivity(), View.OnClickListener,
    TabLayout.OnTabSelectedListener {

    companion object {
        var isLocationPermissionDialogShown: Boolean = false
    }

    private var seperatorView: View? = null
    fun setSubtitleVisibility(visibility: Int, dropdownIndicatorVisibility: Int) {
        seperatorView?.let {
            if (it.parent != null) {
                (it.parent as ViewGroup).removeView(it)
            }
        }

        if (selectedFragment is AppointmentsFragment) {
            setVisibilityMemberShip(true)
            binding.includetoolbar.apply {
                llMembership.alpha = 0.3f
                tvToolbarSubtitle.maxWidth =
                    resources.getDimension(R.dimen.dim_100).toInt()
                tvToolbarSubtitle.ellipsize = TextUtils.TruncateAt.MARQUEE
                llToolbarTitle.addView(seperatorView)
                // A MARQUEE ellipsize only scrolls while the view is selected.
                tvToolbarSubtitle.isSelected = true
            }
            if (ApplicationClass.self.isOpenMembership) {
                lifecycleScope.launch {
                    delay(500)
                    // The flag is cleared before the click, so the membership entry opens
                    // automatically only once per request.
                    ApplicationClass.self.isOpenMembership = false
                    binding.includetoolbar.llMembership.performClick()
                }
            }
        } else {
            setVisibilityMemberShip(false)
            binding.includetoolbar.llToolbarTitle.alpha = 1.0f

        }
        if (apptModule == APPT_MODULE.APPONTMENT && selectedFragment is AppointmentsFragment
            && Constants.USER_TYPE != Constants.USER.PATIENT
        ) {
            binding.includetoolbar.toolbarTitle.setCompoundDrawablesRelativeWithIntrinsicBounds(
                0,
                0,
                R.drawable.ic_dropdown,
                0
            )
            // getDimension gives pixels, which are truncated and then multiplied by the density
            // truncated to a whole number, so a density of 2.75 counts as 2.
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

    fun getTvToolbarSubTitle(): TextView {
        return binding.includetoolbar.tvToolbarSubtitle
    }

    fun getLayoutToolbarTitle(): LinearLayout {
        return binding.includetoolbar.llToolbarTitle
    }

    fun getToolbarTitleTextView(): TextView {
        return binding.includetoolbar.toolbarTitle
    }

    fun getAddressBookImageView(): ImageView {
        return binding.includetoolbar.ivAddressBook
    }

    fun setSubTitle(subTitle: String) {
        binding.includetoolbar.apply {
            tvToolbarSubtitle.text = subTitle
            llToolbarTitle.setOnClickListener(this@MainActivity)
            tvToolbarSubtitle.setOnClickListener(this@MainActivity)
        }
    }

    override fun onBackPressed() {
        AzLog.logI("backStackCount", "" + fragmentManager?.backStackEntryCount)
        if (isFABOpen) {
            closeFABMenu()
            return
        }
        // With no fragmentManager the count is null, which is not 0, so the else branch runs.
        if (fragmentManager?.backStackEntryCount == 0) {
            var isFinish =
                if (selectedFragment != null) selectedFragment!!.onBackPressed() else true
            if (navigationUtils?.isTabLayoutVisible() != true && isFinish) {
                navigationUtils?.showBottomBar()
            }

            displayExitMessage(isFinish)

        } else {
            if (selectedFragment is VaxigoFragment || selectedFragment is PatientListFragment) {
                fragmentManager?.apply {
                    // Inclusive pop removes the top entry. The id falls back to 0 when there is no
                    // entry.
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
        // An open subtitle popup consumes the back press. The exit logic runs only when nothing
        // was dismissed.
        if (!dismissSubTitlePopupWindow() && isFinish) {
            if (pressAgain) {
                pressAgain = false
                super.onBackPressed()
                overridePendingTransition(R.anim.slid_in_left, R.anim.slid_out_right)
            } else {
                pressAgain = true
                AppMethods.toastTablet(this, getString(R.string.msg_back_exist))
            }
            // Every counted press starts its own 2-second reset of pressAgain.
            lifecycleScope.launch {
                delay(2000)
                pressAgain = false
            }

        }
    }

    private var isFABOpen: Boolean = false
    private var subTitlePopupWindow: PopupWindow? = null

    fun setPopupWindow(popupWindow: PopupWindow?) {
        subTitlePopupWindow = popupWindow
    }

    fun dismissSubTitlePopupWindow(): Boolean {
        // Returns true only when a shown popup was actually dismissed, so callers know the back
        // press was used.
        if (isSubTitlePopupWindowShown()) {
            subTitlePopupWindow?.dismiss()
            return true
        }
        return false
    }


    fun setFloatingButtonVisibility(isVisible: Boolean) {
        if (isVisible) {
            binding.fabIcon.show()
            binding.fabIcon.isClickable = true
        } else {
            // The menu is closed before hiding so that isFABOpen does not stay true behind a
            // hidden button.
            if (isFABOpen) {
                closeFABMenu()
            }
            binding.fabIcon.hide()
            binding.fabIcon.isClickable = false

        }
    }

    private var pressAgain: Boolean = false
    private var selectedFragment: BaseFragment? = null
    private var navigationUtils: NavigationUtils? = null
    private lateinit var binding: ActivityMainBinding


    private var fragmentManager: FragmentManager? = null

    private var apptModule: APPT_MODULE? = null

    private enum class APPT_MODULE {
        APPONTMENT, PROGRAM_MEMBERSHIP
    }


    fun getToolbar() = binding.includetoolbar.toolbar
}
