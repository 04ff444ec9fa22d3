package com.pririnia.main.appointment

import android.os.Build
import android.view.Gravity
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.core.widget.PopupWindowCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pririnia.ApplicationClass
import com.pririnia.R
import com.pririnia.databinding.AppointmentListActivityBinding
import com.pririnia.databinding.PopupWindowNewLvBinding
import com.pririnia.extensions.hideAzView
import com.pririnia.main.appointment.adapter.AppointmentFooterViewHolder
import com.pririnia.main.appointment.adapter.AppointmentsAdapter
import com.pririnia.main.base.BaseFragment
import com.pririnia.main.home.HeaderDropdownAdapter
import com.pririnia.main.home.MainActivity
import com.pririnia.main.interfaces.OnHintDisplayListener
import com.pririnia.main.interfaces.appt.DateSelectedListener
import com.pririnia.main.interfaces.appt.OnStatusClickListener
import com.pririnia.main.interfaces.home.OnHeaderClickListener
import com.pririnia.main.xmpp.utils.OnMessageReceiveListener
import com.pririnia.utils.Constants
import com.pririnia.view.composeview.ComposeChipsView
import com.pririnia.view.recyclerview.OnItemClickListener
import com.pririnia.view.recyclerview.OnLoadMoreClickListener

class AppointmentsFragment : BaseFragment(), View.OnClickListener, DateSelectedListener, OnHeaderClickListener,
    AppointmentFilter.OnFilterListener, SearchView.OnCloseListener, SearchView.OnQueryTextListener,
    OnItemClickListener<AppointmentsAdapter.AppointmentHolder>, OnHintDisplayListener, ComposeChipsView.IAddressBookDataListener,
    ComposeChipsView.IFloatContainer, OnStatusClickListener, OnMessageReceiveListener, OnLoadMoreClickListener<AppointmentFooterViewHolder> {

    enum class ALL_APPT_FILTER_TYPE { SCHEDULED, ANYTIME, UNCLAIM }

    private var mainActivity: MainActivity? = null
    private var menu: Menu? = null
    private var dateSelectorUtils: DateSelectorUtils? = null
    private lateinit var binding: AppointmentListActivityBinding
    private var apptDataUtility: ApptDataUtility? = null
    private var allApptFilterType: ALL_APPT_FILTER_TYPE? = null
    private var apptAllTypesFilterCategory: Constants.APPT_ALL_TYPES_FILTER_CATEGORY? = null

    private var popupWindowTitle: PopupWindow? = null
    private var popupWindowForAllTypeAppt: PopupWindow? = null
    private lateinit var popupWindowApptCategoryFilterAdapter: HeaderDropdownAdapter

    private var mAppointmentOnDemandFragment: AppointmentOnDemandFragment? = null
    private var apptFilterFragment: AppointmentFilterFragment? = null

    private fun displayApptFilterWindow(v: View) {
        try {
            // The window, its binding and the adapter are built once and reused. The adapter is
            // lateinit and assigned only inside this block, so the notify call below depends on
            // this block having completed at least once.
            if (popupWindowForAllTypeAppt == null) {
                popupWindowForAllTypeAppt = PopupWindow(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                val binding = PopupWindowNewLvBinding.inflate(LayoutInflater.from(context))
                // Outside touches are turned off below, so tapping this full-width backdrop is how
                // the popup gets dismissed.
                binding.rlPopupWindow.setOnClickListener { popupWindowForAllTypeAppt?.dismiss() }

                val params = binding.rvPopupwindow.layoutParams
                // The list takes the screen width divided by 1.8. For example, 1080 px gives 600
                // px.
                params.width = (common.getScreenWidth(requireActivity()) / 1.8).toInt()
                binding.rvPopupwindow.layoutParams = params

                val layoutManager = LinearLayoutManager(context)
                binding.rvPopupwindow.layoutManager = layoutManager
                popupWindowApptCategoryFilterAdapter = HeaderDropdownAdapter(context ?: ApplicationClass.context).apply {
                    setApptAllTypesFilter(HeaderDropdownAdapter.MODULE_HEADER.APPOINTMENT_APPT_ALL_FILTER)
                }
                popupWindowApptCategoryFilterAdapter.setData(
                    Constants.APPT_ALL_TYPES_FILTER_CATEGORY.getArrTitles(context ?: ApplicationClass.context),
                    Constants.APPT_ALL_TYPES_FILTER_CATEGORY.resColor
                )
                popupWindowApptCategoryFilterAdapter.setOnItemClickListener(object : OnItemClickListener<RecyclerView.ViewHolder> {
                    override fun onItemClick(view: View, holder: RecyclerView.ViewHolder) {
                        popupWindowForAllTypeAppt?.dismiss()
                        hideAzView(this@AppointmentsFragment.binding.layoutCalenderView.calendarView)
                        // Maps the tapped row straight to an enum constant, so the adapter rows
                        // must stay in the same order as APPT_ALL_TYPES_FILTER_CATEGORY.values().
                        // A position past the end throws, and the catch below logs it.
                        apptAllTypesFilterCategory = Constants.APPT_ALL_TYPES_FILTER_CATEGORY.values()[holder.layoutPosition]
                        this@AppointmentsFragment.binding.btnAllTypes.text = apptAllTypesFilterCategory?.getTabDesc(activity)
                        apptAllTypesFilterCategory?.let { this@AppointmentsFragment.binding.vLineApptType.setBackgroundColor(ContextCompat.getColor(activity ?: ApplicationClass.context, it.tabColorRes)) }
                        // A null category is sent as ALL_AAPT so the utility always receives a
                        // value.
                        apptDataUtility?.setApptFilterCategory(apptAllTypesFilterCategory
                            ?: Constants.APPT_ALL_TYPES_FILTER_CATEGORY.ALL_AAPT)
                        if (apptDataUtility?.selectedMenu == ApptDataUtility.APPT_MENU.ALL) {
                            // Unclaimed on-demand list is showing: reload it instead of the scheduled data
                            if (allApptFilterType == ALL_APPT_FILTER_TYPE.UNCLAIM && this@AppointmentsFragment.binding.flOnDemandAppt.visibility == View.VISIBLE) {
                                if (mAppointmentOnDemandFragment?.isVisibleUiView == true) {
                                    mAppointmentOnDemandFragment?.callOnDemandAppointments(
                                        filterCategory = apptAllTypesFilterCategory?.ordinal ?: 0,
                                        isAllFilter = (apptAllTypesFilterCategory?.ordinal ?: 0) == 0
                                    )
                                    mAppointmentOnDemandFragment?.updateOnDemandCount()
                                    hideProgressBar()
                                }
                            } else getApptAllFilterData(dateSelectorUtils?.calender, null)
                        } else getAppointmentBaseOnSelection(null)
                    }

                    override fun onLongClick(view: View, holder: RecyclerView.ViewHolder) = false
                })
                binding.rvPopupwindow.adapter = popupWindowApptCategoryFilterAdapter

                popupWindowForAllTypeAppt?.contentView = binding.root
                setPopupWindowToActivity()
            }

            popupWindowApptCategoryFilterAdapter.notifyDataSetChanged()
            popupWindowForAllTypeAppt?.isOutsideTouchable = false

            // A second tap on the anchor while the popup is open closes it instead of reopening
            // it.
            if (popupWindowForAllTypeAppt?.isShowing == true) {
                popupWindowForAllTypeAppt?.dismiss()
            } else if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N) {
                val location = IntArray(2)
                v.getLocationInWindow(location)
                popupWindowForAllTypeAppt?.showAtLocation(v, Gravity.NO_GRAVITY, 0, location[1] + v.height)
            } else {
                popupWindowForAllTypeAppt?.let { PopupWindowCompat.showAsDropDown(it, v, 0, 0, 0) }
            }
        } catch (ex: Exception) {
            common.showExceptionLog(ex)
        }
    }

    private fun setPopupWindowToActivity() {
        val activity = activity
        if (activity is MainActivity)
            activity.setPopupWindow(popupWindowTitle)
    }

    /**
     * isVisible true enters filter mode, which hides the bottom bar, the add and clear items and
     * the search view and sets the filter title. False restores the list chrome from the current
     * filter state.
     */
    private fun hideShowFilterFragment(isVisible: Boolean, isClearFilter: Boolean) {
        if (isVisible) {
            // For patients the FAB is shown while the filter is open and hidden when it closes.
            if (Constants.USER_TYPE == Constants.USER.PATIENT && mainActivity != null)
                common.showHideViewAnimation(mainActivity?.getFabIcon(), View.VISIBLE)
            mainActivity?.navigationUtils?.hideBottomTabBar()
            menu?.let { menu ->
                val itemAdd = menu.findItem(R.id.action_add)
                val itemClear = menu.findItem(R.id.action_clear)
                itemAdd?.isVisible = false
                clearSearchFocus()
                hideAzView(binding.svAppointment)
                mainActivity?.apply {
                    setSubtitleVisibility(View.GONE, View.GONE)
                    common.setApptActionBar(this, toolbarBase, getString(R.string.label_filter), false)
                }
                itemClear?.isVisible = false
            }
            if (apptFilterFragment != null && isClearFilter) apptFilterFragment?.resetFilterView()
        } else {
            if (Constants.USER_TYPE == Constants.USER.PATIENT && mainActivity != null)
                common.showHideViewAnimation(mainActivity?.getFabIcon(), View.GONE)
            mainActivity?.navigationUtils?.showBottomBar()
            menu?.let { menu ->
                val itemAdd = menu.findItem(R.id.action_add)
                val itemClear = menu.findItem(R.id.action_clear)
                // The add and clear items are mutually exclusive. Add shows only when no filter
                // results are displayed, and clear only when they are.
                itemAdd?.isVisible = apptDataUtility?.isShowFilterData() != true
                // The search view can only be hidden here, never re-shown if it was already gone.
                if (binding.svAppointment.visibility == View.VISIBLE) {
                    binding.svAppointment.visibility = if (apptDataUtility?.isShowFilterData() == true) View.VISIBLE else View.GONE
                }
                itemClear?.isVisible = apptDataUtility?.isShowFilterData() == true
            }

            mainActivity?.let { act ->
                act.setSubtitleVisibility(View.GONE, View.GONE)
                // The subtitle appears only on staging builds. Its second part is hidden for
                // patients or while filter results are shown.
                if (ApplicationClass.self.isStagingServerType()) mainActivity?.setSubtitleVisibility(
                    View.VISIBLE,
                    if (apptDataUtility?.isShowFilterData() == true || Constants.USER_TYPE == Constants.USER.PATIENT) View.GONE else View.VISIBLE
                )
                val title = apptDataUtility?.selectedMenu?.getTitle(act)
                common.setApptActionBar(act, act.toolbarBase, title, true)
            }
            // The else belongs to the inner if. With a filter fragment present, clearing resets
            // its view and otherwise it is adjusted. With none, nothing happens.
            if (apptFilterFragment != null) if (isClearFilter) apptFilterFragment?.resetFilterView()
            else apptFilterFragment?.adjustFilterView()
            setAllApptFilterViews()
        }
    }

}
