package com.pririnia.main.appointment

import android.view.View
import androidx.appcompat.widget.SearchView
import com.pririnia.ApplicationClass
import com.pririnia.databinding.AppointmentListActivityBinding
import com.pririnia.extensions.hideAzView
import com.pririnia.extensions.showAzView
import com.pririnia.extensions.showHideAzView
import com.pririnia.main.addressbook.ProviderGroupModel
import com.pririnia.main.appointment.adapter.AppointmentFooterViewHolder
import com.pririnia.main.appointment.adapter.AppointmentsAdapter
import com.pririnia.main.base.BaseFragment
import com.pririnia.main.interfaces.OnHintDisplayListener
import com.pririnia.main.interfaces.appt.DateSelectedListener
import com.pririnia.main.interfaces.appt.OnStatusClickListener
import com.pririnia.main.interfaces.home.OnHeaderClickListener
import com.pririnia.main.user.UserModel
import com.pririnia.main.xmpp.utils.OnMessageReceiveListener
import com.pririnia.utils.AppPreference
import com.pririnia.view.composeview.ComposeChipsView
import com.pririnia.view.composeview.ComposeSearchUtility
import com.pririnia.view.recyclerview.OnItemClickListener
import com.pririnia.view.recyclerview.OnLoadMoreClickListener

open class AppointmentsFragment : BaseFragment(), View.OnClickListener,
    DateSelectedListener, OnHeaderClickListener, AppointmentFilter.OnFilterListener, SearchView.OnCloseListener,
    SearchView.OnQueryTextListener, OnItemClickListener<AppointmentsAdapter.AppointmentHolder>, OnHintDisplayListener,
    ComposeChipsView.IAddressBookDataListener, ComposeChipsView.IFloatContainer, OnStatusClickListener,
    OnMessageReceiveListener, OnLoadMoreClickListener<AppointmentFooterViewHolder> {
    private lateinit var binding: AppointmentListActivityBinding

    private var lastSelectMainMenu: ApptDataUtility.APPT_MENU? = null
    private var isReloadDataSelection: Boolean = false
    private var dateSelectorUtils: DateSelectorUtils? = null
    private var apptDataUtility: ApptDataUtility? = null
    private var strSelGroupIds: String = ""
    private var strSelProviderIds: String = ""
    private var listSelectedLocation: ArrayList<Any>? = ArrayList()
    private var listSelectedProvider: ArrayList<Any>? = ArrayList()
    private var strAllGroupIds: String = ""
    private var allPhysicalLocationRelatedList: ArrayList<Any>? = ArrayList()
    private var strAllProviderIds: String = ""
    private var allProvidersLocationRelatedList: ArrayList<Any>? = ArrayList()


    enum class ALL_APPT_FILTER_TYPE {
        SCHEDULED, ANYTIME, UNCLAIM
    }

    enum class VIEW_VISBILE_GONE_TYPE {
        EVISIT, ALL, SCHEDULED, ANYTIME
    }

    /**
     * All four types show the filter row and calendar card and hide the full calendar. SCHEDULED
     * and ANYTIME also switch the filter tab.
     */
    private fun viewVisbleGone(type: VIEW_VISBILE_GONE_TYPE) {
        when (type) {
            VIEW_VISBILE_GONE_TYPE.EVISIT -> {
                binding.llFilter.showAzView()
                binding.layoutCalenderView.cvCalanderView.showAzView()
                binding.layoutCalenderView.calendarView.hideAzView()

            }

            VIEW_VISBILE_GONE_TYPE.ALL -> {
                binding.llFilter.showAzView()
                binding.layoutCalenderView.cvCalanderView.showAzView()
                binding.layoutCalenderView.calendarView.hideAzView()
            }

            VIEW_VISBILE_GONE_TYPE.SCHEDULED -> {
                binding.llFilter.showAzView()
                binding.layoutCalenderView.cvCalanderView.showAzView()
                binding.layoutCalenderView.calendarView.hideAzView()
                setViewOnAllApptFilterClicked(ALL_APPT_FILTER_TYPE.SCHEDULED)
            }

            VIEW_VISBILE_GONE_TYPE.ANYTIME -> {
                binding.llFilter.showAzView()
                binding.layoutCalenderView.cvCalanderView.showAzView()
                binding.layoutCalenderView.calendarView.hideAzView()
                setViewOnAllApptFilterClicked(ALL_APPT_FILTER_TYPE.ANYTIME)
            }
        }
    }


    private fun getSetAsDefaultAptLocations(isFromSubFilter: Boolean) {

        // Selection is reloaded when the main menu changed since the last call
        isReloadDataSelection = false
        // A first call always counts as a reload. While apptDataUtility or its selectedMenu is
        // null, lastSelectMainMenu stays null, so every call reloads.
        if (lastSelectMainMenu != null) {
            if (lastSelectMainMenu != apptDataUtility?.selectedMenu) {
                lastSelectMainMenu = apptDataUtility?.selectedMenu
                isReloadDataSelection = true
            }

        } else {
            lastSelectMainMenu = apptDataUtility?.selectedMenu
            isReloadDataSelection = true
        }

        var arrLocation: ArrayList<Any> = ArrayList()

        // A saved default location list takes priority over everything else. After a reload the
        // selection falls back to all related locations. Otherwise the current selection is kept
        // unless it is null or empty.
        arrLocation = AppPreference.getApptDefaultLocation(
            activity ?: ApplicationClass.context
        )
        if (arrLocation.size > 0) {
            resetLocationProviderFilter()
            listSelectedLocation = AppPreference.getApptDefaultLocation(
                activity ?: ApplicationClass.context
            )
        } else if (isReloadDataSelection) {
            resetLocationProviderFilter()
            listSelectedLocation = java.util.ArrayList()
            listSelectedLocation?.let {
                allPhysicalLocationRelatedList?.let { it1 -> it.addAll(it1) }
            }
        } else if (listSelectedLocation == null || (listSelectedLocation?.size ?: 0) < 1) {
            resetLocationProviderFilter()
            listSelectedLocation = java.util.ArrayList()
            listSelectedLocation?.let {
                allPhysicalLocationRelatedList?.let { it1 -> it.addAll(it1) }
            }
        }

        // Chips are rebuilt only when called from the sub filter. Only ProviderGroupModel entries
        // get chips; any other type is skipped silently.
        if (listSelectedLocation != null && listSelectedLocation!!.size >= 1) {
            binding.layoutAppointmentFilter.tvLocation.text = ""
            strSelGroupIds = ""
            if (isFromSubFilter) {
                for (obj in listSelectedLocation!!) {
                    try {
                        if (obj is ProviderGroupModel) {
                            if (arrLocation.size > 0) {
                                // The set-as-default toggle is lit only when saved defaults exist.
                                binding.layoutAppointmentFilter.rlSetAsDefault.isSelected = true
                            }
                            addChipsProviderAndLocations(
                                obj, ComposeSearchUtility.ComposeDataType.MY_BUSINESS_LOCATIONS
                            )
                        }
                    } catch (ex: Exception) {
                        common.showExceptionLog(ex)
                    }
                }
            }
        } else {
            // Keeps listSelectedLocation non-null for the provider step and later size checks.
            listSelectedLocation = ArrayList()
        }

        if (!isFromSubFilter) setFilterLocationDot()

        // Providers are resolved after locations because the provider lookup reads strSelGroupIds,
        // which is cleared above.
        getAsDefaultAptProvider(isFromSubFilter)
    }

    private fun getAsDefaultAptProvider(isFromSubFilter: Boolean) {
        // Saved default providers win. With none saved, the selection becomes every provider in
        // allProvidersLocationRelatedList.
        listSelectedProvider =
            AppPreference.getApptDefaultProvider(activity ?: ApplicationClass.context)
        if ((listSelectedProvider?.size ?: 0) < 1) {
            listSelectedProvider = ArrayList()
            if (!common.isStringEmpty(strSelGroupIds)) {
                // The lookup is skipped while strSelGroupIds is empty. It runs before
                // allProvidersLocationRelatedList is copied.
                GetProvidersLocationFromDB(strSelGroupIds, false)
            }
            allProvidersLocationRelatedList?.let { listSelectedProvider?.addAll(it) }
        }

        if (listSelectedProvider != null && listSelectedProvider!!.size >= 1) {
            binding.layoutAppointmentFilter.tvProvider.text = ""
            strSelProviderIds = ""
            if (isFromSubFilter) {
                for (obj in listSelectedProvider!!) {
                    try {
                        // Only UserModel entries get provider chips.
                        if (obj is UserModel) {
                            addChipsProviderAndLocations(
                                obj,
                                ComposeSearchUtility.ComposeDataType.MY_BUSINESS_LOCATIONS_PROVIDER
                            )
                        }
                    } catch (ex: java.lang.Exception) {
                        common.showExceptionLog(ex)
                    }
                }
            }
        } else {
            listSelectedProvider = ArrayList()
        }
    }

    /**
     * Clears the chips, lists and labels of both locations and providers, so a location reset
     * never leaves stale provider picks behind.
     */
    private fun resetLocationProviderFilter() {
        binding.layoutAppointmentFilter.cvLocation.removeAllSelection()
        binding.layoutAppointmentFilter.cvLocation.clearTagView()
        listSelectedLocation?.clear()
        setLocationText()
        binding.layoutAppointmentFilter.cvProvider.removeAllSelection(
            ComposeSearchUtility.ComposeDataType.MY_BUSINESS_LOCATIONS_PROVIDER
        )
        binding.layoutAppointmentFilter.cvProvider.clearTagView()
        listSelectedProvider?.clear()
        setProviderText()
        setFilterLocationDot()
    }

    private fun applayProviderFilter() {
        val strSelectedLocationId = apptDataUtility?.strGroupIds
        // With no locations picked, the query falls back to all group ids instead of an empty
        // filter.
        if (listSelectedLocation == null || listSelectedLocation!!.size <= 0) {
            setClearResetAllLocationData()
        }
        if (!common.isStringEmpty(strAllGroupIds)) {
            GetProvidersLocationFromDB(strAllGroupIds, false)
        }
        if (listSelectedProvider == null || listSelectedProvider!!.size <= 0) {
            setClearResetAllProviderData()
        }
        if (!common.isStringEmpty(strSelProviderIds)) {
            GetProvidersLocationFromDB(strAllGroupIds, false)
        }
        // The business-search flags follow whether any ids ended up set. An empty id string turns
        // the flag off.
        apptDataUtility?.let { it.isProviderByBusinessSearchEnabled = !common.isStringEmpty(apptDataUtility?.strProviderIds) }
        apptDataUtility?.let { it.isLocationByBusinessSearchEnabled = !common.isStringEmpty(apptDataUtility?.strGroupIds) }
        // The ALL menu loads by the current calendar date and keeps the calendar card visible.
        // Other menus load from the menu selection alone.
        if (apptDataUtility?.selectedMenu == ApptDataUtility.APPT_MENU.ALL) {
            getApptAllFilterData(dateSelectorUtils?.calender, null)
            binding.layoutCalenderView.cvCalanderView.showHideAzView(
                apptDataUtility?.selectedMenu == ApptDataUtility.APPT_MENU.ALL
            )
        } else {
            getAppointmentBaseOnSelection(null)
        }
        binding.layoutAppointmentFilter.cvApptFilterProvideSearch.hideAzView()
        // With set-as-default on, the current lists are saved as defaults and read back on the
        // next getSetAsDefaultAptLocations call.
        if (binding.layoutAppointmentFilter.rlSetAsDefault.isSelected) {
            setAsDefaultApt()
        } else {
            setApplyFilterLocationDot()
        }
    }

    private fun setClearResetAllLocationData() {
        // Selected ids are blanked only when an "all" id set exists, so the query then uses the
        // "all" ids. allStrProviderIds is copied even when empty.
        if (!common.isStringEmpty(strAllProviderIds)) {
            apptDataUtility?.selectedStrProviderIds = ""
        }
        apptDataUtility?.allStrProviderIds = strAllProviderIds
        if (!common.isStringEmpty(strAllGroupIds)) {
            apptDataUtility?.selectedStrGroupIds = ""
            if (!common.isStringEmpty(strAllProviderIds)) {
                apptDataUtility?.selectedStrProviderIds = ""
            }
            apptDataUtility?.allStrGroupIds = strAllGroupIds
            apptDataUtility?.allStrProviderIds = strAllProviderIds
        }
    }

    /**
     * Same fallback as for locations, applied to providers only.
     */
    private fun setClearResetAllProviderData() {
        if (!common.isStringEmpty(strAllProviderIds)) {
            apptDataUtility?.selectedStrProviderIds = ""
        }
        apptDataUtility?.allStrProviderIds = strAllProviderIds
    }

    private fun setAsDefaultApt() {
        AppPreference.setApptDefaultLocation(
            activity ?: ApplicationClass.context, listSelectedLocation
        )
        AppPreference.setApptDefaultProvider(
            activity ?: ApplicationClass.context, listSelectedProvider
        )
        setFilterLocationDot()
    }

}
