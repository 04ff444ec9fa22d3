package com.pririnia.main.appointment

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.PopupWindow
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.FragmentManager
import com.pririnia.ApplicationClass
import com.pririnia.R
import com.pririnia.databinding.AppointmentListActivityBinding
import com.pririnia.extensions.hideAzView
import com.pririnia.extensions.showAzView
import com.pririnia.main.appointment.adapter.AppointmentFooterViewHolder
import com.pririnia.main.appointment.adapter.AppointmentsAdapter
import com.pririnia.main.appointment.model.AppointmentModel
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
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.TimeZone

open class AppointmentsFragment : BaseFragment(), View.OnClickListener, DateSelectedListener, OnHeaderClickListener
    , AppointmentFilter.OnFilterListener, SearchView.OnCloseListener, SearchView.OnQueryTextListener
    , OnItemClickListener<AppointmentsAdapter.AppointmentHolder>, OnHintDisplayListener
    , ComposeChipsView.IAddressBookDataListener, ComposeChipsView.IFloatContainer, OnStatusClickListener
    , OnMessageReceiveListener, OnLoadMoreClickListener<AppointmentFooterViewHolder> {

    private var mainActivity: MainActivity? = null
    private lateinit var binding: AppointmentListActivityBinding
    private var apptFilterFragment: AppointmentFilterFragment? = null
    private var mAppointmentOnDemandFragment: AppointmentOnDemandFragment? =null
    private var menu: Menu? = null

    private var popupWindowForAllTypeAppt: PopupWindow? = null
    private var seperatorView: View? = null
    private var popupWindowTitle: PopupWindow? = null
    private var popupWindowRVAdapter: HeaderDropdownAdapter? = null
    private var fragmentManager1: FragmentManager? = null
    private var appointmentViewModel: AppointmentViewModel? = null

    private var allApptFilterType: ALL_APPT_FILTER_TYPE? = null
    private var apptAllTypesFilterCategory: Constants.APPT_ALL_TYPES_FILTER_CATEGORY? = null

    private var appointmentList = ArrayList<AppointmentModel>()
    private var apptDataUtility: ApptDataUtility? = null

    enum class ALL_APPT_FILTER_TYPE {
        SCHEDULED,
        ANYTIME,
        UNCLAIM
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                // An open subtitle popup takes priority: Home only dismisses it and consumes the
                // event, and the filter is not opened.
                mainActivity?.let {
                    if (it.isSubTitlePopupWindowShown()){
                        it.dismissSubTitlePopupWindow()
                        return true
                    }

                }
                // ON_CLAIM is chosen only when the on-demand fragment reports a visible UI and its
                // container is visible; otherwise the filter opens on NORMAL.
                var filerOpen = Constants.FILTER_OPEN.NORMAL
                mAppointmentOnDemandFragment?.let{
                    if (it.isVisibleUiView() && binding.flOnDemandAppt.visibility == View.VISIBLE){
                        filerOpen = Constants.FILTER_OPEN.ON_CLAIM
                    }
                }
                // The filter fragment and child fragment manager are created on the first press
                // only; later presses re-attach the same instance, so its state carries over
                // between openings.
                if (fragmentManager1 != null && apptFilterFragment != null) {
                    fragmentManager1?.beginTransaction()?.let {
                        it.replace(
                            R.id.flFilterAppt,
                            apptFilterFragment!!,
                            "AppointmentFilterFragment"
                        ).commitAllowingStateLoss()
                    }
                    apptFilterFragment?.openOnlineFilterTag(filerOpen)
                } else {
                    apptFilterFragment = AppointmentFilterFragment()
                    fragmentManager1 = childFragmentManager
                    fragmentManager1?.beginTransaction()?.let {
                        it.replace(
                            R.id.flFilterAppt,
                            apptFilterFragment!!,
                            "AppointmentFilterFragment"
                        )?.commitAllowingStateLoss()
                    }
                }
                apptFilterFragment?.setOnStatusClickListener(this)
                // Commits are not applied immediately, so a fragment created just now may not be
                // attached yet. The 300 ms delay gives it time before the tag is opened; on later
                // presses the tag is opened twice.
                Handler(Looper.getMainLooper()).postDelayed({
                    apptFilterFragment?.openOnlineFilterTag(filerOpen)
                }, 300)
                // The filter view is toggled only after the options menu has been created.
                if (menu != null) {
                    apptDataUtility?.appointmentFilter?.toggleFilterView(requireActivity() as Activity)
                }
                if (popupWindowForAllTypeAppt?.isShowing == true){
                    popupWindowForAllTypeAppt?.dismiss()
                }
            }
            R.id.action_add -> {
                //Toggle the search view
                if(apptDataUtility?.selectedMenu == ApptDataUtility.APPT_MENU.ON_DEMAND) {
                    return false
                }else if (!(Constants.USER_TYPE == Constants.USER.PATIENT || Constants.USER_TYPE == Constants.USER.STAFF)
                    && allApptFilterType == ALL_APPT_FILTER_TYPE.UNCLAIM){
                    //if user is neither patient nor staff
                    return false
                }

                if (binding.svAppointment.isShown) {
                    hideAzView(binding.svAppointment)
                    clearSearchFocus()
                } else {
                    showAzView(binding.svAppointment)
                    binding.svAppointment.requestFocus()
                    binding.svAppointment.requestFocusFromTouch()
                    //Show a soft keyboard
                    var imm: InputMethodManager? =
                        activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
                    imm?.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)
                }
                // The filter tab views are refreshed on every search toggle, and any open header
                // popups are closed.
                setAllApptFilterViews()
                popupWindowTitle?.let{
                    if (it.isShowing)
                        it.dismiss()
                }
                popupWindowForAllTypeAppt?.let {
                    if (it.isShowing)
                        it.dismiss()
                }
            }
        }
        return super.onOptionsItemSelected(item)
    }

    // Without a main selection this falls back to ALL. The enum ordinal is used as the adapter
    // position, so the dropdown order must match APPT_MENU, and a null selection selects position
    // 0.
    private fun resetLastMenuOption() {
        val menuSelection = apptDataUtility?.apptMainSelectedMenu ?: ApptDataUtility.APPT_MENU.ALL
        apptDataUtility?.selectedMenu = menuSelection
        popupWindowRVAdapter?.setSelected(apptDataUtility?.selectedMenu?.ordinal?:0)
        GetAppointmentOnMenuSelect()
    }

    private fun setViewOnAllApptFilterClicked(allApptFilterType: ALL_APPT_FILTER_TYPE) {
        this.allApptFilterType = allApptFilterType
        // remove view from the parent
        if (seperatorView?.parent != null) (seperatorView?.parent as ViewGroup).removeView(seperatorView)
        when (allApptFilterType) {
            ALL_APPT_FILTER_TYPE.SCHEDULED -> {
                // set separator view to selected view
                binding.llScheduledFilterContainer.addView(seperatorView)

                // Only the selected container is fully opaque; the other two are dimmed to 0.4.
                binding.llScheduledFilterContainer.alpha = 1f
                binding.llAnyTimeFilterContainer.alpha = 0.4f
                binding.llUnclaimedFilterContainer.alpha = 0.4f
            }

            ALL_APPT_FILTER_TYPE.ANYTIME -> {
                // set separator view to selected view
                binding.llAnyTimeFilterContainer.addView(seperatorView)

                binding.llAnyTimeFilterContainer.alpha = 1f
                binding.llScheduledFilterContainer.alpha = 0.4f
                binding.llUnclaimedFilterContainer.alpha = 0.4f
            }

            ALL_APPT_FILTER_TYPE.UNCLAIM -> {
                // set separator view to selected view
                binding.llUnclaimedFilterContainer.addView(seperatorView)

                binding.llUnclaimedFilterContainer.alpha = 1f
                binding.llScheduledFilterContainer.alpha = 0.4f
                binding.llAnyTimeFilterContainer.alpha = 0.4f
            }
        }
    }

    private fun getApptAllFilterData(selectedDate: Calendar?, selectedDateInst: Date?) {
        val localTimeZone: TimeZone = ApplicationClass.self.getLoginUserTimezone()

        val currentDate = selectedDate?.get(Calendar.DATE) ?: 0
        common.singleDigitWithZero(currentDate)
        var startDateStr = ""
        var endDateStr = ""
        val startDateCal = Calendar.getInstance(localTimeZone)
        // A null date falls back to now, and the day is cut at midnight in the login user's
        // timezone, not the device's.
        startDateCal.time = selectedDate?.time ?: Date()
        startDateCal[Calendar.HOUR_OF_DAY] = 0
        startDateCal[Calendar.MINUTE] = 0
        startDateCal[Calendar.SECOND] = 0
        startDateCal[Calendar.MILLISECOND] = 0
        var dateFormat: SimpleDateFormat = SimpleDateFormat(Constants.DATE_FORMAT.DATE_YMD_TIME_HMS)
        // Local day bounds are sent as UTC. Example: in a UTC+05:30 zone, local 00:00:00 formats
        // as 18:30:00 of the previous UTC day, and local 23:59:59 as 18:29:59 of the selected day.
        dateFormat.timeZone = TimeZone.getTimeZone("UTC")
        startDateStr = dateFormat.format(startDateCal.time)

        // end of the selected day: 23:59:59
        val endDateCal = startDateCal.clone() as Calendar
        // Adding 23 hours and then setting 59 minutes and 59 seconds gives 23:59:59 local on a
        // 24-hour day.
        endDateCal.add(Calendar.HOUR_OF_DAY, 23)
        endDateCal[Calendar.MINUTE] = 59
        endDateCal[Calendar.SECOND] = 59
        endDateCal[Calendar.MILLISECOND] = 0
        dateFormat = SimpleDateFormat(Constants.DATE_FORMAT.DATE_YMD_TIME_HMS)
        dateFormat.timeZone = TimeZone.getTimeZone("UTC")
        endDateStr = dateFormat.format(endDateCal.time)


        val convertStartDateLocal1 = SimpleDateFormat(Constants.DATE_FORMAT.DATE_YMD_TIME_HMS)
        convertStartDateLocal1.timeZone = TimeZone.getTimeZone("UTC")
        // Parsing with the same UTC pattern gives back the formatted instants, truncated to the
        // pattern's precision.
        val startDate: Date = convertStartDateLocal1.parse(startDateStr)

        val convertEndDateLocal1 = SimpleDateFormat(Constants.DATE_FORMAT.DATE_YMD_TIME_HMS)
        convertEndDateLocal1.timeZone = TimeZone.getTimeZone("UTC")
        val endDate: Date = convertEndDateLocal1.parse(endDateStr)

        var strProviderIds: String = ""
        var strSvcId: String = ""
        if (!common.isStringEmpty(apptDataUtility?.strProviderIds)) {
            strProviderIds = apptDataUtility?.strProviderIds ?: ""
        }
        // Selected provider ids override the general list when both are non-empty; if both are
        // empty, an empty string is sent.
        if (!common.isStringEmpty(apptDataUtility?.strSelProviderIds)) {
            strProviderIds = apptDataUtility?.strSelProviderIds ?: ""
        }
        if (!common.isStringEmpty(apptDataUtility?.strGroupIds)) {
            strSvcId = apptDataUtility?.strGroupIds ?: ""
        }
        // Unread counts for both ANYTIME and SCHEDULED are requested whatever tab is active, so
        // both badges stay current.
        appointmentViewModel?.getUnreadCountAnyTme(
            ALL_APPT_FILTER_TYPE.ANYTIME,
            startDate,
            endDate,
            strProviderIds,
            strSvcId,
            apptDataUtility?.selectedMenu,
            apptAllTypesFilterCategory,
            selectedDateInst,
            false,true)

        appointmentViewModel?.getUnreadCountSchudel(
            ALL_APPT_FILTER_TYPE.SCHEDULED,
            startDate,
            endDate,
            strProviderIds,
            strSvcId,
            apptDataUtility?.selectedMenu,
            apptAllTypesFilterCategory,
            selectedDateInst,
            false,true)
        // The list is emptied before the request is issued. It is fetched for the current filter
        // type, which may still be null.
        appointmentList.clear()
        appointmentViewModel?.getappointmentListByFileter(
            allApptFilterType ,
            startDate,
            endDate,
            strProviderIds,
            strSvcId,
            apptDataUtility?.selectedMenu,
            apptAllTypesFilterCategory,
            selectedDateInst,
            false,false)
    }

}
