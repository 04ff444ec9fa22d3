package com.pririnia.main.home

import android.view.View
import android.view.ViewTreeObserver
import androidx.appcompat.widget.SearchView
import com.pririnia.R
import com.pririnia.databinding.ActivityMainBinding
import com.pririnia.extensions.showAzView
import com.pririnia.main.addressbook.AddressBookPagerFragment
import com.pririnia.main.appointment.AppointmentsFragment
import com.pririnia.main.base.BaseActivity
import com.pririnia.main.base.BaseFragment
import com.pririnia.main.interfaces.home.OnHeaderClickListener
import com.pririnia.main.thread.ThreadFragment
import com.pririnia.main.thread.ThreadUtility
import com.pririnia.main.vaxigo.VaxigoFragment
import com.pririnia.utils.Constants
import com.pririnia.utils.HintData
import com.google.android.material.tabs.TabLayout

/**
 * Hosts the tab fragments and draws toolbar hints over the selected one.
 */
class MainActivity : BaseActivity(), View.OnClickListener, TabLayout.OnTabSelectedListener {

    private lateinit var binding: ActivityMainBinding
    /**
     * Decides which hint and refresh branches below apply.
     */
    private var selectedFragment: BaseFragment? = null
    private var navigationUtils: NavigationUtils? = null
    private var onHeaderClickListener: OnHeaderClickListener? = null

    private val isHintRefresh = false

    //hint
    private val hintDataList: ArrayList<HintData> = ArrayList()

    /* Address Book */

    fun setAddressBookHintDisplay(threadView: View?) {
        if (Constants.HINT_DISPLAY && isHintRefresh) {
            // INVISIBLE keeps the overlay in the layout but hidden. The listener checks for this
            // state before it shows hints, so if anything else changes the visibility first, no
            // hints are added.
            binding.layoutHint.hintLayout.visibility = View.INVISIBLE
            if (threadView != null) {
                // Hint positions come from the views on screen, so they are computed in a layout
                // callback rather than right away.
                threadView.viewTreeObserver?.addOnGlobalLayoutListener(object :
                    ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        // Hints are built at most once: a non-empty list means they already exist.
                        // A zero width means the view has not been laid out, so its position would
                        // be wrong.
                        if (hintDataList.size == 0 && threadView.width != 0 && threadView.isShown) {
                            if (binding.layoutHint.hintLayout.visibility == View.INVISIBLE) {
                                showAzView(binding.layoutHint.hintLayout)
                                // Entries are passed to setXYGenerateView in the order they are
                                // added.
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
                                // Removing the listener right after the hints are built stops
                                // later layout passes from running this again.
                                threadView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                            }
                        }
                    }
                })
            }
        }
    }

    fun setThreadHintDisplay(customSearchView: SearchView?, customactionview: View?) {
        // Thread hints apply only while the thread list is the selected fragment.
        if (selectedFragment is ThreadFragment && Constants.HINT_DISPLAY && isHintRefresh) {
            binding.layoutHint.hintLayout.visibility = View.INVISIBLE
            // Falls back to the action view when the search view has no tree observer
            val searchViewObserver = customSearchView?.viewTreeObserver
            // Without a search view, only the acknowledge hint for the action view can be placed.
            if (customSearchView != null && searchViewObserver != null) {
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

                                // The action view is optional, so its hint is added only when one
                                // is given.
                                if (customactionview != null) {
                                    hintDataList.add(
                                        this@MainActivity.common.getToolbarXYofView(
                                            this@MainActivity, binding.includetoolbar.toolbar, customactionview,
                                            getString(R.string.hint_threadlist_ack)
                                        )
                                    )
                                }

                                // Every user type except PATIENT gets the provider hint text for
                                // the same fab.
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
                                // The observer is read from the view again here instead of reusing
                                // the one captured above, because the captured one may no longer
                                // be alive.
                                customSearchView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                            }
                        }
                    }
                })
            } else if (customactionview != null) {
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
        // Appointment hints apply only while the appointments fragment is selected and the action
        // view is given.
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

    fun setOnHeaderClickListener(onHeaderClickListener: OnHeaderClickListener) {
        this.onHeaderClickListener = onHeaderClickListener
    }

    fun onUpdateFragment(mObject: Any) {
        // Only Int updates are forwarded, and only to the Vaxigo fragment; anything else is
        // ignored.
        if (selectedFragment is VaxigoFragment && mObject is Int) {
            (selectedFragment as VaxigoFragment).onUpdate(mObject)
        }
    }

    fun refreshListData() {
        if (selectedFragment is ThreadFragment) {
            // The thread list reloads only when ThreadUtility reports that the main list needs a
            // refresh. The other fragment types take no action here.
            if (ThreadUtility.getSelf().isRefreshMainList()) {
                selectedFragment?.onUpdate(true)
            }
        } else if (selectedFragment is AppointmentsFragment) {
        } else if (selectedFragment is AddressBookPagerFragment) {

        }
    }

    /**
     * When no instance is held, a new one is built over the tab layout. This needs binding to be
     * set first, since reading a lateinit property before that throws.
     */
    fun getNavigationUtils(): NavigationUtils {
        return navigationUtils ?: NavigationUtils(this, binding.tabLayout)
    }
}
