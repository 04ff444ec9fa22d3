package com.pririnia.main.appointment

import android.content.res.Configuration
import android.view.View
import android.widget.PopupWindow
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SearchView
import com.pririnia.ApplicationClass
import com.pririnia.databinding.AppointmentListActivityBinding
import com.pririnia.main.addressbook.ProviderGroupModel
import com.pririnia.main.appointment.adapter.AppointmentFooterViewHolder
import com.pririnia.main.appointment.adapter.AppointmentsAdapter
import com.pririnia.main.appointment.model.AppointmentModel
import com.pririnia.main.base.BaseFragment
import com.pririnia.main.home.MainActivity
import com.pririnia.main.interfaces.OnHintDisplayListener
import com.pririnia.main.interfaces.appt.DateSelectedListener
import com.pririnia.main.interfaces.appt.OnStatusClickListener
import com.pririnia.main.interfaces.home.OnHeaderClickListener
import com.pririnia.main.user.UserModel
import com.pririnia.main.xmpp.utils.OnMessageReceiveListener
import com.pririnia.utils.AppPreference
import com.pririnia.utils.AzLog
import com.pririnia.utils.Constants
import com.pririnia.view.composeview.ComposeChipsView
import com.pririnia.view.composeview.ComposeSearchUtility
import com.pririnia.view.recyclerview.OnItemClickListener
import com.pririnia.view.recyclerview.OnLoadMoreClickListener

class AppointmentsFragment : BaseFragment(),
    View.OnClickListener,
    DateSelectedListener,
    OnHeaderClickListener,
    AppointmentFilter.OnFilterListener,
    SearchView.OnCloseListener,
    SearchView.OnQueryTextListener,
    OnItemClickListener<AppointmentsAdapter.AppointmentHolder>,
    OnHintDisplayListener,
    ComposeChipsView.IAddressBookDataListener,
    ComposeChipsView.IFloatContainer, OnStatusClickListener,
    OnMessageReceiveListener, OnLoadMoreClickListener<AppointmentFooterViewHolder> {

    private var TAG: String? = AppointmentsFragment::class.simpleName
    private lateinit var binding: AppointmentListActivityBinding

    private var appointmentViewModel: AppointmentViewModel? = null
    private var appointmentsAdapter: AppointmentsAdapter? = null
    private var dateSelectorUtils: DateSelectorUtils? = null
    private var apptDataUtility: ApptDataUtility? = null
    private var popupWindowTitle: PopupWindow? = null
    private var popupWindowForAllTypeAppt: PopupWindow? = null
    private var relatedUserId: Long = 0
    private var threadId: Long = 0
    private var listSelectedLocation:ArrayList<Any>? = arrayListOf()
    private var listSelectedProvider:ArrayList<Any>? = arrayListOf()

    private var strAllGroupIds: String = ""
    private var allPhysicalLocationRelatedList:ArrayList<Any>? = arrayListOf()
    private var appointmentList: ArrayList<AppointmentModel>? = ArrayList()

    /**
     * Builds the comma-separated group ids from the user's business locations, falling back to
     * user id "0" when none is set. With no stored default location, every location is
     * preselected. With no locations at all, both group ids become "0" and the list is loaded
     * without a location filter.
     */
    private fun GetPhysicalLocationFromDB() {
        allPhysicalLocationRelatedList?.clear()
        allPhysicalLocationRelatedList =
            ComposeSearchUtility.getSelf().readDataFromDB( ComposeSearchUtility.ComposeDataType.MY_BUSINESS_LOCATIONS,Constants.USER_ID?:"0","")



        if (allPhysicalLocationRelatedList != null && allPhysicalLocationRelatedList!!.size > 0){
            strAllGroupIds = ""
            // The application context stands in when the fragment has no activity, so preferences
            // can still be read and written.
            val selectedLocation = AppPreference.getApptDefaultLocation(activity?: ApplicationClass.getContext())
            allPhysicalLocationRelatedList?.forEach {
                if (it is ProviderGroupModel){
                    strAllGroupIds += it.id.toString()+","
                    // Locations are preselected only when no default is stored, and each location
                    // is added once.
                    if (selectedLocation == null || selectedLocation!!.size<1) {
                        if (listSelectedLocation?.contains(it) == false)
                            listSelectedLocation?.add(it)
                    }
                }
            }
            if (selectedLocation!!.size>0){
                // Drop stored default locations that no longer exist
                val iter : MutableIterator<Any> = selectedLocation!!.iterator()
                while (iter.hasNext())
                {
                    val pModel = iter.next()
                    if (pModel  is ProviderGroupModel)
                    {
                        if (allPhysicalLocationRelatedList?.contains(pModel) != true){
                            iter.remove()
                        }
                    }
                }

            }
            // Writes back the pruned list so removed locations are not offered again.
            if (selectedLocation != null){
                AppPreference.setApptDefaultLocation(activity?: ApplicationClass.getContext(),selectedLocation)
            }
            // Trim leading/trailing commas and whitespace, then collapse repeated separators
            strAllGroupIds = strAllGroupIds.replace(Regex("^(,|\\s)*|(,|\\s)*$"), "")
            // For example, ",12, ,34," becomes "12, ,34" after the trim and "12,34" after this
            // step.
            strAllGroupIds = strAllGroupIds.replace(Regex("(\\,\\s*)+"), ",")
            AzLog.logI(TAG,"=strAllGroupIds="+strAllGroupIds)
            apptDataUtility?.setAllStrGroupIds(strAllGroupIds)
            GetProvidersLocationFromDB(strAllGroupIds,true)

        }else{
            // With no locations, both group ids are set to "0" rather than left empty.
            listSelectedLocation?.clear()
            listSelectedProvider?.clear()
            apptDataUtility?.setAllStrGroupIds("0")
            apptDataUtility?.setStrGroupIds("0")
            setAsDefaultApt()
            GetAppointmentOnMenuSelect()
        }

    }



    /**
     * Loads only in all-appointments mode or when a related user or thread is set. The empty view
     * is driven only in the general list, not for a user or thread.
     */
    private fun GetAppointmentOnMenuSelect() {
        if (apptDataUtility?.isForAllAppt == true || relatedUserId != 0L || threadId != 0L) {
            hideProgressBar()
            if (relatedUserId == 0L && threadId == 0L) {
                setEmptyView((appointmentList?.size ?: 0) <= 0)
            }
            // Any appointment id handed over by the activity is opened before the list is fetched.
            if (activity is MainActivity) {
                var apptId = (activity as MainActivity).getApptId()
                AzLog.logD(
                    TAG,
                    "# GetAppointmentOnMenuSelect # arguments # goToApptDetails -- apptId: $apptId"
                )
                goToApptDetails(apptId)
            }
            if (apptDataUtility?.selectedMenu == ApptDataUtility.APPT_MENU.ALL) {
                getApptAllFilterData(dateSelectorUtils?.calender,null)
            } else {
                getAppointmentBaseOnSelection(null)
            }
        }
    }

    fun unreadAnyTimeCount(unreadAnytimeAppt: Int) {
        binding.btnUnreadAnyTimeAppt.visibility =
            if (unreadAnytimeAppt > 0) View.VISIBLE else View.GONE
        // The count is concatenated into a String because setText(Int) would treat it as a string
        // resource id.
        binding.btnUnreadAnyTimeAppt.text = "" + unreadAnytimeAppt

    }

    fun unreadScheduledCount(unreadScheduledAppt: Int) {
        binding.btnUnreadScheduledAppt.visibility =
            if (unreadScheduledAppt > 0) View.VISIBLE else View.GONE
        binding.btnUnreadScheduledAppt.text = "" + unreadScheduledAppt
    }

    /**
     * Returns false when back closed the filter view or a chip popup, and true when none was open.
     * The action bar is shown again in every case.
     */
    override fun onBackPressed(): Boolean {
        var isHandle = true
        apptDataUtility?.appointmentFilter?.let {
            if (it.isFilterViewShown) {
                it.toggleFilterView(activity!!)
                isHandle = false
            }
        }
        if(binding.layoutAppointmentFilter.cvLocation.isPopupWindowShown) {
            binding.layoutAppointmentFilter.cvLocation.hidePopupwindow()
            isHandle = false
        }

        if(binding.layoutAppointmentFilter.cvProvider.isPopupWindowShown) {
            binding.layoutAppointmentFilter.cvProvider.hidePopupwindow()
            isHandle = false
        }


        if (activity is AppCompatActivity) {
            (activity as AppCompatActivity).supportActionBar?.show()
        }

        if (apptDataUtility?.isShowFilterData == true) {
            apptDataUtility?.appointmentFilterData?.clearAptFilterData()
        }

        return isHandle
    }

    fun dismissSwipe() {
        if (binding.swipeRefresh.isRefreshing)
            binding.swipeRefresh.isRefreshing = false
    }

    fun dismissPopWindow() {
        if (popupWindowTitle?.isShowing == true)
            popupWindowTitle?.dismiss()
    }

    /**
     * Every id is followed by the separator, so ids 5 and 7 with "," give "5,7,".
     */
    private fun listToStr(userModelList: List<UserModel>, s: String): String {
        var userIds: String = ""
        for (userModel in userModelList) {
            userIds += userModel.user_id.toString() + s
        }
        return userIds
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding.layoutAppointmentFilter.cvLocation.clearTagView()
        binding.layoutAppointmentFilter.cvProvider.clearTagView()
        // Resets the shared flag so the next view starts without filter data.
        ApptDataUtility.getSelf().isShowFilterData = false
        appointmentViewModel?.removeObserverAppointment()
        if (popupWindowForAllTypeAppt != null && popupWindowForAllTypeAppt!!.isShowing) {
            popupWindowForAllTypeAppt?.dismiss()
        }

    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            landscapeModeUiChanges()
        } else {
            portraitModeUiChanges()
        }

        // Setting the adapter again makes the list build fresh item views after the orientation
        // change.
        if (appointmentsAdapter != null) binding.rvAppointments.adapter = appointmentsAdapter
    }

}
