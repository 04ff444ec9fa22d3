package com.pririnia.main.appointment

import android.view.Menu
import android.view.View
import android.widget.PopupWindow
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SearchView
import com.pririnia.R
import com.pririnia.databinding.AppointmentListActivityBinding
import com.pririnia.extensions.hideAzView
import com.pririnia.extensions.showAzView
import com.pririnia.extensions.showHideAzView
import com.pririnia.main.appointment.adapter.AppointmentFooterViewHolder
import com.pririnia.main.appointment.adapter.AppointmentsAdapter
import com.pririnia.main.appointment.model.AppointmentModel
import com.pririnia.main.base.BaseFragment
import com.pririnia.main.home.MainActivity
import com.pririnia.main.home.NavigationUtils
import com.pririnia.main.interfaces.OnHintDisplayListener
import com.pririnia.main.interfaces.appt.DateSelectedListener
import com.pririnia.main.interfaces.appt.OnStatusClickListener
import com.pririnia.main.interfaces.home.OnHeaderClickListener
import com.pririnia.main.xmpp.utils.OnMessageReceiveListener
import com.pririnia.utils.Constants
import com.pririnia.view.composeview.ComposeChipsView
import com.pririnia.view.recyclerview.OnItemClickListener
import com.pririnia.view.recyclerview.OnLoadMoreClickListener
import java.util.ArrayList

class AppointmentsFragment : BaseFragment(), View.OnClickListener, DateSelectedListener,
        OnHeaderClickListener, AppointmentFilter.OnFilterListener, SearchView.OnCloseListener,
        SearchView.OnQueryTextListener, OnItemClickListener<AppointmentsAdapter.AppointmentHolder>, OnHintDisplayListener,
        ComposeChipsView.IAddressBookDataListener, ComposeChipsView.IFloatContainer, OnStatusClickListener, OnMessageReceiveListener, OnLoadMoreClickListener<AppointmentFooterViewHolder> {
    override fun showProgressBar() {
        binding.pbAppointment.showAzView()
    }

    private lateinit var binding: AppointmentListActivityBinding

    private var appointmentList: ArrayList<AppointmentModel>? = ArrayList<AppointmentModel>()

    private var mainActivity: MainActivity? = null
    private var dateSelectorUtils: DateSelectorUtils? = null

    private var popupWindowForAllTypeAppt: PopupWindow? = null

    // App Menu
    private var menu: Menu? = null
    private var apptFilterFragment: AppointmentFilterFragment? = null


    private var mAppointmentOnDemandFragment: AppointmentOnDemandFragment? = null
    private var apptDataUtility: ApptDataUtility? = null
    private var subTitleZero: String = ""
    private var strSelGroupIds: String = ""

    private var allApptFilterType: ALL_APPT_FILTER_TYPE? = null

    enum class VIEW_VISBILE_GONE_TYPE {
        EVISIT, ALL, SCHEDULED, ANYTIME
    }

    enum class ALL_APPT_FILTER_TYPE {
        SCHEDULED, ANYTIME, UNCLAIM
    }

    override fun onCalenderViewVisible(isCalenderViewVisible: Boolean) {
        if (isCalenderViewVisible) {
            binding.rlEmptyView.hideAzView()
        } else {
            // A null list is not counted as empty here, so the empty view stays hidden until a
            // list exists.
            binding.rlEmptyView.visibility = if (appointmentList?.size == 0) View.VISIBLE else View.GONE
        }
    }

    override fun onLeftFilterClicked() {
        popupWindowForAllTypeAppt?.apply {
            if (isShowing) {
                dismiss()
            }
        }

        binding.layoutAppointmentFilter.cvApptFilterProvideSearch.showAzView()
        binding.layoutCalenderView.cvCalanderView.hideAzView()
        // isShown is true only when the panel and all its ancestors are visible and attached, so
        // the empty view can still appear if the fragment itself is not on screen.
        binding.rlEmptyView.visibility =
            if (binding.layoutAppointmentFilter.cvApptFilterProvideSearch.isShown) View.GONE else View.VISIBLE
        getSetAsDefaultAptLocations(true)
    }

    /**
     * Called Click of clear filter button menu option.
     */
    private fun clearFilterData() {
        // Everything inside runs only once the options menu exists; otherwise only the online
        // search button is hidden.
        menu?.run {
            apptFilterFragment?.resetFilterView()
            if (context is MainActivity) {
                (activity as MainActivity).tvToolbarSubTitle?.isEnabled = true
                (activity as MainActivity).toolbar?.isEnabled = true
            }
            // Add and clear are kept mutually exclusive; with no data utility, add is shown and
            // clear is hidden.
            menu?.findItem(R.id.action_add)?.isVisible = !(apptDataUtility?.isShowFilterData() ?: false)
            menu?.findItem(R.id.action_clear)?.isVisible = apptDataUtility?.isShowFilterData() ?: false

            // Unclaimed is left only for users other than patients and staff, so clearing the
            // filter returns them to the scheduled view.
            if ((Constants.USER_TYPE != Constants.USER.PATIENT && Constants.USER_TYPE != Constants.USER.STAFF) && allApptFilterType == ALL_APPT_FILTER_TYPE.UNCLAIM) {
                setViewOnAllApptFilterClicked(ALL_APPT_FILTER_TYPE.SCHEDULED)
            }

            resetLastMenuOption()
            // Throws if mainActivity is still null when a menu exists.
            common.setApptActionBar(mainActivity!! as AppCompatActivity, mainActivity?.toolbar, NavigationUtils.APP_MENU.APPOINTMENT.getTitle(
                    mainActivity!!
            ), true)

            mAppointmentOnDemandFragment?.setVisibleUiView(false)
            binding.flOnDemandAppt.hideAzView()
        }
        binding.btnSearchOnline.hideAzView()
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.action_clear -> {
                clearFilterData()
            }
            R.id.btnUnclaimed -> {

                popupWindowForAllTypeAppt?.apply {
                    if (isShowing) {
                        dismiss()
                    }
                }

                // Unclaimed reuses the anytime visibility layout, then shows the on-demand
                // container on top of it.
                viewVisbleGone(VIEW_VISBILE_GONE_TYPE.ANYTIME)
                setViewOnAllApptFilterClicked(ALL_APPT_FILTER_TYPE.UNCLAIM)
                binding.flOnDemandAppt.showAzView()

                if(activity is MainActivity)
                    (activity as MainActivity).setSubTitle(subTitleZero)

                // Opening the on-demand fragment needs the fragment attached, so the call is
                // skipped when it is not.
                if (isAdded)
                    openOnDemandFragment()

                mAppointmentOnDemandFragment?.run {
                    setVisibleUiView(true)
                }
            }
            R.id.btnScheduled -> {
                // Any open type popup is closed before the view changes, so it does not stay over
                // the new list.
                popupWindowForAllTypeAppt?.apply {
                    if (isShowing) {
                        dismiss()
                    }
                }
                viewVisbleGone(VIEW_VISBILE_GONE_TYPE.SCHEDULED)
                getApptAllFilterData(dateSelectorUtils?.getCalender(), null)

                mAppointmentOnDemandFragment?.setVisibleUiView(false)
                binding.flOnDemandAppt.hideAzView()
            }
            R.id.btnAnyTime -> {
                popupWindowForAllTypeAppt?.apply {
                    if (isShowing) {
                        dismiss()
                    }
                }
                viewVisbleGone(VIEW_VISBILE_GONE_TYPE.ANYTIME)
                getApptAllFilterData(dateSelectorUtils?.getCalender(), null)

                mAppointmentOnDemandFragment?.setVisibleUiView(false)
                binding.flOnDemandAppt.hideAzView()
            }

            R.id.btnAllTypes -> {
                displayApptFilterWindow(binding.btnAllTypes)
            }

            R.id.btnRetry -> {
                // The retry view is hidden before loading so a failed load can show it again.
                setRetryViewVisibility(false)
                loadAppointment()
            }
            R.id.tvLocation -> binding.layoutAppointmentFilter.cvLocation.openListDirect("")

            R.id.tvProvider ->
                if (!common.isStringEmpty(strSelGroupIds))
                    binding.layoutAppointmentFilter.cvProvider.openListDirect(strSelGroupIds)

            R.id.tvClear -> resetLocationProviderFilter()

            R.id.btnApply -> applayProviderFilter()

            R.id.rlSetAsDefault -> {
                binding.layoutAppointmentFilter.rlSetAsDefault.isSelected =
                    !binding.layoutAppointmentFilter.rlSetAsDefault.isSelected
            }

            R.id.ivApptFilterPrSearchClose -> {
                // The close button first closes whichever dropdown is open, location before
                // provider, and closes the panel only when none is open.
                if (binding.layoutAppointmentFilter.cvLocation.isPopupWindowShown) {
                    binding.layoutAppointmentFilter.cvLocation.hidePopupwindow()
                } else if (binding.layoutAppointmentFilter.cvProvider.isPopupWindowShown) {
                    binding.layoutAppointmentFilter.cvProvider.hidePopupwindow()
                } else {
                    // The calendar comes back only for the all-appointments menu.
                    binding.layoutCalenderView.cvCalanderView.showHideAzView(apptDataUtility?.selectedMenu == ApptDataUtility.APPT_MENU.ALL)
                    binding.layoutAppointmentFilter.cvApptFilterProvideSearch.hideAzView()
                    // Unlike the calendar callback, a null list counts as empty here.
                    setEmptyView((appointmentList?.size ?: 0) == 0)
                }
            }

            R.id.llLocationFilter -> {
                // Ignored until the date selector exists, since opening the filter panel depends
                // on it.
                if (dateSelectorUtils != null)
                    onLeftFilterClicked()
            }
        }
    }

}
