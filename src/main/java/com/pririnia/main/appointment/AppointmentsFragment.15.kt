package com.pririnia.main.appointment

import android.view.Menu
import android.view.View
import android.widget.PopupWindow
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import com.pririnia.ApplicationClass
import com.pririnia.databinding.AppointmentListActivityBinding
import com.pririnia.extensions.hideAzView
import com.pririnia.extensions.showHideAzView
import com.pririnia.main.appointment.adapter.AppointmentFooterViewHolder
import com.pririnia.main.appointment.adapter.AppointmentsAdapter
import com.pririnia.main.base.BaseFragment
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

class AppointmentsFragment : BaseFragment(), View.OnClickListener, DateSelectedListener,
    OnHeaderClickListener, AppointmentFilter.OnFilterListener, SearchView.OnCloseListener,
    SearchView.OnQueryTextListener, OnItemClickListener<AppointmentsAdapter.AppointmentHolder>,
    OnHintDisplayListener, ComposeChipsView.IAddressBookDataListener,
    ComposeChipsView.IFloatContainer, OnStatusClickListener, OnMessageReceiveListener,
    OnLoadMoreClickListener<AppointmentFooterViewHolder> {

    private var menu: Menu? = null
    private var lastSelected: ApptDataUtility.APPT_MENU? = null

    private var dateSelectorUtils: DateSelectorUtils? = null
    private var apptDataUtility: ApptDataUtility? = null
    private var apptAllTypesFilterCategory: Constants.APPT_ALL_TYPES_FILTER_CATEGORY? = null
    private lateinit var binding: AppointmentListActivityBinding

    private var popupWindowForAllTypeAppt: PopupWindow? = null

    enum class ALL_APPT_FILTER_TYPE {SCHEDULED, ANYTIME, UNCLAIM}

    private fun clearSearchFocus() {
        binding.svAppointment.clearFocus()
        // Passing false clears the text without submitting the empty query.
        binding.svAppointment.setQuery("", false)
    }

    private fun setAllApptFilterViews() {
        // Nothing changes unless the fragment is hosted by MainActivity and apptDataUtility is
        // set, so views keep their previous state otherwise.
        if (activity is MainActivity && apptDataUtility != null) {
            // The filter bar shows only when filter data is not being shown and the search view is
            // hidden.
            binding.llFilter.visibility =
                if (apptDataUtility?.isShowFilterData == true) View.GONE
                else if (binding.svAppointment.visibility == View.GONE) View.VISIBLE else View.GONE
            if (Constants.USER_TYPE != Constants.USER.PATIENT) {
                showHideAzView(
                    binding.layoutCalenderView.cvCalanderView,
                    apptDataUtility?.isShowFilterData != true &&
                            binding.svAppointment.visibility == View.GONE &&
                            apptDataUtility?.selectedMenu == ApptDataUtility.APPT_MENU.ALL
                )
                hideAzView(binding.layoutAppointmentFilter.cvApptFilterProvideSearch)

                // The location filter is hidden for the ALL and ASSIGN_TO_ME menus and shown for
                // every other menu.
                binding.llLocationFilter.visibility =
                    if (apptDataUtility?.selectedMenu == ApptDataUtility.APPT_MENU.ALL ||
                        apptDataUtility?.selectedMenu == ApptDataUtility.APPT_MENU.ASSIGN_TO_ME
                    ) View.GONE
                    else View.VISIBLE
                binding.llScheduledFilterContainer.visibility =
                    if (apptDataUtility?.selectedMenu == ApptDataUtility.APPT_MENU.ALL) View.VISIBLE else View.GONE
                binding.llAnyTimeFilterContainer.visibility =
                    if (apptDataUtility?.selectedMenu == ApptDataUtility.APPT_MENU.ALL) View.VISIBLE else View.GONE
                // The unclaimed filter shows only when show_on_demand_tab is "1", ignoring case; a
                // null value hides it.
                if (AppointmentProcess.getSelf().show_on_demand_tab?.equals("1", true) == true) {
                    binding.llUnclaimedFilterContainer.visibility =
                        if (apptDataUtility?.selectedMenu == ApptDataUtility.APPT_MENU.ALL) View.VISIBLE else View.GONE
                } else {
                    hideAzView(binding.llUnclaimedFilterContainer)
                }
                // Reset the all-type filter only when the selected menu has changed
                if (lastSelected != null && lastSelected == apptDataUtility?.selectedMenu) {
                    return
                }
                // Recorded before the reset, so later calls with the same menu return early and
                // keep the user's chosen filter; the first call always resets because lastSelected
                // starts null.
                lastSelected = apptDataUtility?.selectedMenu
                clearAllTypeDataApptFilter()

            } else {
                // Patients get none of the filter containers, and lastSelected is left unchanged
                // for them.
                hideAzView(binding.llFilter)
                hideAzView(binding.llScheduledFilterContainer)
                hideAzView(binding.llAnyTimeFilterContainer)
                hideAzView(binding.llUnclaimedFilterContainer)
            }
        }
    }

    /**
     * Restores the defaults: the SCHEDULED tab, both business searches off and the ALL_AAPT
     * category.
     */
    private fun clearAllTypeDataApptFilter() {
        dateSelectorUtils?.resetData()
        setViewOnAllApptFilterClicked(ALL_APPT_FILTER_TYPE.SCHEDULED)
        apptDataUtility?.isProviderByBusinessSearchEnabled = false
        apptDataUtility?.isLocationByBusinessSearchEnabled = false
        apptAllTypesFilterCategory = Constants.APPT_ALL_TYPES_FILTER_CATEGORY.ALL_AAPT
        binding.btnAllTypes.text =
            apptAllTypesFilterCategory?.getTabDesc(activity)
        if (apptAllTypesFilterCategory?.tabColorRes != null) {
            binding.vLineApptType.setBackgroundColor(
                ContextCompat.getColor(
                    activity ?: ApplicationClass.getContext(),
                    apptAllTypesFilterCategory?.tabColorRes ?: 0
                )
            )
        }

        // The fallback keeps apptFilterCategory non-null.
        apptDataUtility?.apptFilterCategory = apptAllTypesFilterCategory
            ?: Constants.APPT_ALL_TYPES_FILTER_CATEGORY.ALL_AAPT
        if (popupWindowForAllTypeAppt != null && popupWindowForAllTypeAppt!!.isShowing) {
            popupWindowForAllTypeAppt?.dismiss()
        }
        // The reference is dropped whether or not the popup was showing.
        popupWindowForAllTypeAppt = null
    }

}
