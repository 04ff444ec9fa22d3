package com.pririnia.main.addressbook

import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup.LayoutParams
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.widget.PopupWindowCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pririnia.ApplicationClass
import com.pririnia.R
import com.pririnia.databinding.FragmentAddressBookBinding
import com.pririnia.databinding.PopupwindowLvBinding
import com.pririnia.extensions.showAzView
import com.pririnia.main.addressbook.AddressBookUtility.TAB_PATIENT
import com.pririnia.main.addressbook.AddressBookUtility.TAB_PROVIDER
import com.pririnia.main.addressbook.adapter.ABPagerAdapter
import com.pririnia.main.addressbook.adapter.AddressBookAdapter
import com.pririnia.main.addressbook.adapter.SelectedItemAdapter
import com.pririnia.main.base.BaseFragment
import com.pririnia.main.home.HeaderDropdownAdapter
import com.pririnia.main.home.MainActivity
import com.pririnia.main.interfaces.OnHintDisplayListener
import com.pririnia.main.interfaces.SelectionDialogCloseListener
import com.pririnia.main.interfaces.click.OnMoreInfoClickListener
import com.pririnia.main.interfaces.click.OnMultipleSelectionClickListener
import com.pririnia.utils.AzLog
import com.pririnia.utils.Constants
import com.pririnia.view.recyclerview.OnItemClickListener
import com.pririnia.view.recyclerview.stickyrecycleview.StickyRecyclerHeadersTouchListener

open class AddressBookPagerFragment : BaseFragment(), View.OnClickListener, SearchView.OnQueryTextListener,
    SearchView.OnCloseListener, StickyRecyclerHeadersTouchListener.OnHeaderClickListener, View.OnFocusChangeListener, SelectionDialogCloseListener,
    OnItemClickListener<RecyclerView.ViewHolder>, OnMultipleSelectionClickListener, OnMoreInfoClickListener<AddressBookAdapter.ABViewHolder>,
    AddressBookItemMenu.OnAddressBookItemMenuListener, OnHintDisplayListener {

    private lateinit var binding: FragmentAddressBookBinding

    private var addressBookAdapter: AddressBookAdapter? = null
    private var pagerAdapter: ABPagerAdapter? = null
    private var selectedAdapter: SelectedItemAdapter? = null
    private var popupWindow: PopupWindow? = null
    private var popupWindowRVAdapter: HeaderDropdownAdapter? = null

    private val tabFragemntList = ArrayList<BaseFragment>()
    private var tabFragmentNameArray: Array<String>? = null

    private var isShow: Boolean = false
    private var selectedMode = Constants.CHOICE_MODE.SINGLE_CHOICE
    private val addressBookSelectionList = ArrayList<Any>()

    private var isLocationSelection = false

    companion object {
        /**
         * With no argument, the fragment opens in location-selection mode.
         */
        fun newInstance(): AddressBookPagerFragment {
            val args = Bundle()
            args.putBoolean(Constants.INTENT_KEY.IS_LOCATION_SELECTION, true)
            val fragment = AddressBookPagerFragment()
            fragment.arguments = args
            return fragment
        }

        fun newInstance(isLocationSelection: Boolean): AddressBookPagerFragment {
            val args = Bundle()
            args.putBoolean(Constants.INTENT_KEY.IS_LOCATION_SELECTION, isLocationSelection)
            val fragment = AddressBookPagerFragment()
            fragment.arguments = args
            return fragment
        }
    }

    private fun performActionOnClose(userData: Any?) {
        selectedAdapter?.notifyDataSetChanged()
        addressBookAdapter?.notifyDataSetChanged()
        // Only the visible tab's fragment gets userData; the other tabs are not updated here.
        pagerAdapter?.getItem(binding.viewPager.currentItem)?.onUpdate(userData)
        setMultiSelectionWindowCallEnabled()
        // The count labels track the list size. An empty list closes the panel and resets the
        // toolbar icon.
        if (addressBookSelectionList.isNotEmpty()) {
            binding.txtAddressBookSelected.text = addressBookSelectionList.size.toString()
            binding.popupSelectedConv.txtSelected.text = addressBookSelectionList.size.toString() + " " + getString(R.string.selected)
        } else {
            hideShowSelectionDialog()
            manageToolbarIcon()
        }
    }

    fun hideShowSelectionDialog() {
        val popupSearchSelectedRv = binding.popupSelectedConv.rvSearchSelected
        setAddressBookSelectionAdapter(popupSearchSelectedRv)

        // The margin is worked out from the state before the toggle below. In
        // AddressBookFragmentActivity, closing uses half the screen height minus the header height
        // (1920 and 120 give 840), and opening uses 0. Other hosts use half the screen height
        // (960) to close and -20 to open.
        val marginTop: Int = if (activity is AddressBookFragmentActivity) {
            if (isShow) {
                (getCommon().getScreenHeight(activity!!) / 2) - binding.popupSelectedConv.rvselectedheader.height
            } else {
                0
            }
        } else {
            if (isShow) {
                getCommon().getScreenHeight(activity!!) / 2
            } else {
                -20
            }
        }
        // In single-choice mode the panel is never opened; every call there closes it.
        if (!isShow && selectedMode != Constants.CHOICE_MODE.SINGLE_CHOICE) {
            isShow = true
            showBottomView(marginTop)
        } else {
            isShow = false
            hideBottomView(marginTop)
        }
    }

    /**
     * Show dropdown for select fragment to make changes inside them
     */
    fun showDropdown(anchorView: View) {
        // While the selection panel is open, the tap closes that panel instead of opening the
        // dropdown.
        if (isShow)
            hideShowSelectionDialog()
        else
            try {
                // The popup, its list and its titles are built once on first use and reused on
                // later calls.
                if (popupWindow == null) {
                    popupWindow = PopupWindow(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
                    val popupBinding = PopupwindowLvBinding.inflate(LayoutInflater.from(context))
                    popupBinding.rlPopupWindow.setOnClickListener {
                        popupWindow?.dismiss()
                    }
                    val layoutManager = LinearLayoutManager(context)
                    popupBinding.rvPopupwindow.layoutManager = layoutManager
                    popupBinding.rvPopupwindow.setDividerDecoration()
                    popupBinding.rvPopupwindow.setDividerHeight(resources.getDimensionPixelOffset(R.dimen.dim_1))
                    // When the fragment is detached, the application context is used so the
                    // adapter can still be created.
                    popupWindowRVAdapter = HeaderDropdownAdapter(context ?: ApplicationClass.appContext)
                    val titles = if (Constants.USER_TYPE == Constants.USER.PATIENT) {
                        TAB_PATIENT.getTitles(activity)
                    } else {
                        TAB_PROVIDER.getTitles(activity)
                    }
                    tabFragmentNameArray = titles
                    popupWindowRVAdapter?.setData(titles, if (Constants.USER_TYPE == Constants.USER.PATIENT) TAB_PATIENT.getResColor() else TAB_PROVIDER.getResColor())
                    popupBinding.rvPopupwindow.adapter = popupWindowRVAdapter
                    popupWindow?.contentView = popupBinding.root
                    setPopupWindowToActivity()
                }

                // A second tap while the popup is showing dismisses it, so the anchor works as a
                // toggle.
                if (popupWindow != null && popupWindow!!.isShowing) {
                    popupWindow?.dismiss()
                } else {
                    // On API 24 only, the popup is placed by window coordinates instead of as a
                    // dropdown: x is 0 and y is the toolbar's top in the window plus its height,
                    // so it opens just under the toolbar. For example, a toolbar at y 72 with
                    // height 168 gives y 240.
                    if (Build.VERSION.SDK_INT == 24) {
                        var coordinates = IntArray(2)
                        if (baseActivity != null || baseActivity?.getToolbarBase() != null) {
                            baseActivity?.getToolbarBase()?.getLocationInWindow(coordinates)
                        } else {
                            // Without a base activity there is no toolbar to measure, so this logs
                            // and returns without showing the popup.
                            AzLog.logI("AddressBookTabFragment", "Extend BaseActivity and call setToolBar method.")
                            return
                        }
                        popupWindow?.showAtLocation(activity?.window?.decorView, Gravity.NO_GRAVITY, 0, coordinates[1] + (baseActivity?.getToolbarBase()?.height ?: 0))
                    } else {
                        if (popupWindow != null) {
                            PopupWindowCompat.showAsDropDown(popupWindow!!, anchorView, 0, 0, 0)
                        }
                    }
                }

            } catch (e: Exception) {
                getCommon().showExceptionLog(e)
            }
    }

    /**
     * Builds the tab fragments for the user type and attaches them to the view pager and tab layout
     */
    private fun setViewPagerAdapter() {
        try {
            if (Constants.USER_TYPE == Constants.USER.PATIENT) {
                // Tabs must be added in enum ordinal order. setSubTitle looks up the enum by pager
                // position, and each fragment gets its own ordinal.
                tabFragemntList.add(UsersFragment.newInstance(TAB_PATIENT.PROVIDER.ordinal))
                tabFragemntList.add(GroupsFragment.newInstance(TAB_PATIENT.GROUPS.ordinal, isLocationSelection))
                tabFragemntList.add(OrganizationFragment.newInstance(TAB_PATIENT.ORGANIZATIONS.ordinal, isLocationSelection))
                tabFragemntList.add(UsersFragment.newInstance(TAB_PATIENT.OTHERS.ordinal))
            } else {
                tabFragemntList.add(OrganizationFragment.newInstance(TAB_PROVIDER.OFFICE.ordinal, isLocationSelection))
                tabFragemntList.add(UsersFragment.newInstance(TAB_PROVIDER.PATIENT.ordinal))
                tabFragemntList.add(GroupsFragment.newInstance(TAB_PROVIDER.GROUPS.ordinal, isLocationSelection))
                tabFragemntList.add(OrganizationFragment.newInstance(TAB_PROVIDER.ORGANIZATIONS.ordinal, isLocationSelection))
                tabFragemntList.add(UsersFragment.newInstance(TAB_PROVIDER.OTHERS.ordinal))
            }
            // Titles come from the same enum as the fragments, so each title lines up with the
            // fragment at the same index.
            tabFragmentNameArray = if (Constants.USER_TYPE == Constants.USER.PATIENT) {
                TAB_PATIENT.getTitles(activity)
            } else {
                TAB_PROVIDER.getTitles(activity)
            }
            pagerAdapter = ABPagerAdapter(childFragmentManager, tabFragmentNameArray, tabFragemntList)
            binding.viewPager.adapter = pagerAdapter
            // Setting the limit to the tab count keeps every tab fragment attached while the user
            // moves between tabs.
            binding.viewPager.offscreenPageLimit = tabFragemntList.size
            binding.tabLayout.showAzView()
            binding.tabLayout.setupWithViewPager(binding.viewPager)
        } catch (e: Exception) {
            getCommon().showExceptionLog(e)
        }
    }

    /**
     * Shows the current tab's subtitle in the toolbar of the hosting activity
     */
    private fun setAddressBookTitle() {
        if (activity is MainActivity) {
            val parent = (activity as MainActivity).getSubTitleLayout()
            setSubTitle(parent, binding.viewPager.currentItem)
            if (!(activity as MainActivity).isSubtitleShown()) {
                (activity as MainActivity).setSubtitleVisibility(View.GONE, View.GONE)
            }
        } else if (activity is ViewAddressBookActivity) {
            val parent = (activity as ViewAddressBookActivity).getSubTitleLayout()
            setSubTitle(parent, binding.viewPager.currentItem)
            if (!(activity as ViewAddressBookActivity).isSubtitleShown()) {
                (activity as ViewAddressBookActivity).setSubtitleVisibility(View.GONE, View.GONE)
            }
        } else {
            // Any host that is neither MainActivity nor ViewAddressBookActivity is cast to
            // AddressBookFragmentActivity, so other hosts throw ClassCastException.
            val parent = (activity as AddressBookFragmentActivity).getLlToolbarSubTitle()
            setSubTitle(parent, binding.viewPager.currentItem)
        }
    }

    /**
     * Sets the subtitle text and its tint for the tab at the given position
     */
    private fun setSubTitle(parent: View, position: Int) {
        // The position must fall within the enum for the current user type, or values() throws an
        // index error.
        var bgRes = 0
        val value: String = if (Constants.USER_TYPE == Constants.USER.PATIENT) {
            val patientTab = TAB_PATIENT.values()[position]
            bgRes = patientTab.getTabColorRes()
            patientTab.toString()
        } else {
            val providerTab = TAB_PROVIDER.values()[position]
            bgRes = providerTab.getTabColorRes()
            providerTab.toString()
        }
        parent.findViewById<TextView>(R.id.tvToolbarSubtitle).text = value
        val textViewSubTitle = parent.findViewById<TextView>(R.id.tvToolbarSubtitle)
        // The subtitle text and the down arrow get the same tab colour, so both show which tab is
        // selected.
        textViewSubTitle.setTextColor(ContextCompat.getColor(context ?: ApplicationClass.appContext, bgRes))
        val imgDown = parent.findViewById<ImageView>(R.id.toolbar_downIndicator)
        val drawable = imgDown.drawable
        DrawableCompat.setTint(drawable, ContextCompat.getColor(context ?: ApplicationClass.appContext, bgRes))
    }

}
