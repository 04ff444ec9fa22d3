package com.pririnia.main.appointment

import android.Manifest
import android.content.Intent
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.widget.SearchView
import com.pririnia.R
import com.pririnia.databinding.AppointmentListActivityBinding
import com.pririnia.main.addressbook.AddressBookProcess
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
import com.pririnia.main.thread.ThreadConversionActivity
import com.pririnia.main.thread.ThreadUtility
import com.pririnia.main.user.UserModel
import com.pririnia.main.xmpp.utils.OnMessageReceiveListener
import com.pririnia.utils.AppMethods
import com.pririnia.utils.Constants
import com.pririnia.view.composeview.ComposeChipsView
import com.pririnia.view.composeview.ComposeSearchUtility
import com.pririnia.view.recyclerview.OnItemClickListener
import com.pririnia.view.recyclerview.OnLoadMoreClickListener

class AppointmentsFragment : BaseFragment(), View.OnClickListener,
    DateSelectedListener, OnHeaderClickListener,
    AppointmentFilter.OnFilterListener, SearchView.OnCloseListener,
    SearchView.OnQueryTextListener, OnItemClickListener<AppointmentsAdapter.AppointmentHolder>,
    OnHintDisplayListener, ComposeChipsView.IAddressBookDataListener, ComposeChipsView.IFloatContainer,
    OnStatusClickListener, OnMessageReceiveListener, OnLoadMoreClickListener<AppointmentFooterViewHolder> {
    private lateinit var binding: AppointmentListActivityBinding
    private var appointmentsAdapter: AppointmentsAdapter? = null
    private var apptFilterFragment: AppointmentFilterFragment? = null
    private var listSelectedLocation: ArrayList<Any>? = ArrayList()
    private var listSelectedProvider: ArrayList<Any>? = ArrayList()
    private var apptDataUtility: ApptDataUtility? = null
    var microPhonePermission = false
    var cameraPermission = false
    private lateinit var appointmentsClassClick: AppointmentModel
    private var appointmentList: ArrayList<AppointmentModel>? = ArrayList()
    private var appointmentViewModel: AppointmentViewModel? = null
    private lateinit var requestMultiplePermissions: ActivityResultLauncher<Array<String>>
    private var dateSelectorUtils: DateSelectorUtils? = null
    var tempListDisplay: ArrayList<AppointmentModel> = ArrayList()

    enum class ALL_APPT_FILTER_TYPE {
        SCHEDULED,
        ANYTIME,
        UNCLAIM,
    }

    private var allApptFilterType: ALL_APPT_FILTER_TYPE? = null

    private fun onMessageClick(holder: AppointmentsAdapter.AppointmentHolder) {
        val appointmentModel: AppointmentModel? = appointmentsAdapter?.getItem(holder.layoutPosition)
        // A missing appointment or thread id becomes 0, and only a positive id opens the
        // conversation; any other value shows the intake-form toast instead.
        val threadId: Long = appointmentModel?.thread_id ?: 0
        if (threadId > 0) {
            val intent = Intent(activity, ThreadConversionActivity::class.java)
            intent.putExtra(Constants.INTENT_KEY.KEY_THREAD_ID, threadId)
            intent.putExtra(Constants.INTENT_KEY.KEY_VIDEO, appointmentModel?.is_video)
            intent.putExtra(Constants.INTENT_KEY.KEY_REDIRECT_FROM_APPT, true)
            intent.putExtra(Constants.INTENT_KEY.KEY_THREAD_TYPE, ThreadUtility.THREAD_TYPE.APPOINTMENT.ordinal)
            activity?.startActivity(intent)
        } else {
            AppMethods.toastTablet(activity, getString(R.string.msg_submit_intake_form_to_access_call))
        }
    }

    private fun onPhoneCallClick(holder: AppointmentsAdapter.AppointmentHolder) {
        // If a call is already active, nothing happens, and the clicked item is not read.
        if (common.isCallActive(requireActivity(), false))
            return
        appointmentsClassClick = appointmentsAdapter?.getItem(holder.layoutPosition)!!
        // Non-patient users with a primary patient always return inside this block. Patients go on
        // to the provider check below. Non-patients whose appointment has no primary patient fall
        // through to the "no cell" toast.
        if (Constants.USER_TYPE !== Constants.USER.PATIENT && appointmentsClassClick.primaryPatient != null) {
            val patient = appointmentsClassClick.primaryPatient
            var patModel: UserModel? = patient
            if (common.isStringEmpty(patModel?.mobile)) {
                // Patients without their own number are reached through the parent account
                if ((patModel?.parent_id ?: 0) > 0) {
                    patModel = AddressBookProcess.self.getUserModelFromIdAsync(null, patModel?.parent_id)
                }
            }

            // The number is checked again because the parent lookup may also give no mobile
            // number.
            if (!common.isStringEmpty(patModel?.mobile)) {
                // An appointment without an id is passed as 0.
                AppMethods.startPhoneCall(requireActivity(), patModel, appointmentsClassClick.id ?: 0)
                return
            }
            AppMethods.toastTablet(requireActivity(), getString(R.string.msg_no_cell_found))
            return
        }
        if (Constants.USER_TYPE == Constants.USER.PATIENT) {
            val usrModel = appointmentsClassClick.primaryProvider
            if (!common.isStringEmpty(usrModel?.mobile)) {
                AppMethods.startPhoneCall(requireActivity(), usrModel, appointmentsClassClick.id ?: 0)
                return
            }
        }
        AppMethods.toastTablet(requireActivity(), getString(R.string.msg_no_cell_found))
    }

    private fun onVideoCallClick(holder: AppointmentsAdapter.AppointmentHolder) {
        if (common.isCallActive(requireActivity(), false))
            return
        // The clicked appointment is kept in a field because the permission request finishes
        // asynchronously, after this method has returned.
        appointmentsClassClick = appointmentsAdapter?.getItem(holder.layoutPosition)!!
        requestMultiplePermissions.launch(arrayOf(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO))
    }

    override fun onQueryTextSubmit(query: String?): Boolean {
        // With results on screen, the keyboard is hidden; with none, the search view only loses
        // focus. Returning true marks the submit as handled.
        if ((appointmentList?.size ?: 0) > 0) {
            common.hideKeyboard(requireActivity(), binding.svAppointment)
        } else {
            binding.svAppointment.clearFocus()
        }
        return true
    }

    override fun onQueryTextChange(newText: String?): Boolean {
        // The text is stored before branching so every path sees the current query; null is stored
        // as an empty string.
        apptDataUtility?.searchedText = newText ?: ""
        // Clearing the query restores a list instead of searching. The order matters: first the
        // ALL menu reload for non-patients in MainActivity, then an active filter, then the
        // default selection.
        if (newText?.length == 0) {
            if (activity is MainActivity && Constants.USER_TYPE !== Constants.USER.PATIENT) {
                if (apptDataUtility?.selectedMenu === ApptDataUtility.APPT_MENU.ALL) {
                    getApptAllFilterData(dateSelectorUtils?.calender, null)
                    return true
                }
            }
            // While filter data exists, only the flag is set here and no reload is started.
            if (apptDataUtility?.appointmentFilterData?.hasFilterData() == true) {
                ApptDataUtility.self.showFilterData = true
                return true
            }
            ApptDataUtility.self.showFilterData = false
            getAppointmentBaseOnSelection(null)
        } else {
            // Typing drops any filter, so search and filter results never combine.
            apptDataUtility?.appointmentFilterData?.clearAptFilterData()
            apptDataUtility?.showFilterData = false
            appointmentViewModel?.searchAppointment(apptDataUtility?.searchedText ?: "")
        }
        return true
    }

    override fun onHeaderRightClick(view: View) {
        if (activity == null)
            return
        val intent = Intent(activity, WebDetailActivity::class.java)
        intent.putExtra(Constants.INTENT_KEY.KEY_WEB_URL, Constants.URL.createAppoitmentUrl + common.getUserIdAuthKeyAppendUrl(true))
        intent.putExtra(Constants.INTENT_KEY.KEY_WEB_TITLE, getString(R.string.label_appointment))
        intent.putExtra(Constants.INTENT_KEY.KEY_IS_RELOAD, false)
        startActivityForResult(intent, Constants.REQUEST_CODE.REQUEST_APPT_CREATE)
    }

    override fun onFilterViewToggle(isVisible: Boolean) {
        // isClear stays false unless the filter fragment's view exists.
        var isClear=false
        if (apptFilterFragment?.view!=null){
            isClear = apptFilterFragment?.isFilterDataCleared == true
        }
        hideShowFilterFragment(isVisible,isClear)
        // The UNCLAIM filter type never resets the status when the filter closes.
        if(allApptFilterType!=ALL_APPT_FILTER_TYPE.UNCLAIM){
            if (!isVisible && apptFilterFragment?.isClearData == true) {
                onStatusClick(0)
            }
        }

    }

    override fun onTokenCreateAfter(composedView: ComposeChipsView, data: Any, dataType: ComposeSearchUtility.ComposeDataType, isCustom: Boolean) {
        if (composedView.id == R.id.cvLocation) {
            if (data is ProviderGroupModel) {
                // The contains check keeps each location only once, even if the same token is
                // created again.
                if (listSelectedLocation?.contains(data) != true) {
                    listSelectedLocation?.add(data)
                }
            } else {
                binding.layoutAppointmentFilter.cvLocation.removeAllSelection()
                binding.layoutAppointmentFilter.cvLocation.clearTagView()
                listSelectedLocation?.clear()
            }
            setLocationText()
        } else if (composedView.id == R.id.cvProvider) {
            if (data is UserModel) {
                if (listSelectedProvider?.contains(data) != true) {
                    listSelectedProvider?.add(data)
                }
            } else {
                // Any data other than a UserModel clears all provider selections of this data type
                // and their tags.
                binding.layoutAppointmentFilter.cvProvider.removeAllSelection(ComposeSearchUtility.ComposeDataType.MY_BUSINESS_LOCATIONS_PROVIDER)
                binding.layoutAppointmentFilter.cvProvider.clearTagView()
                listSelectedProvider?.clear()
            }
            setProviderText()
        }
    }

    override fun onTokenRemoved(composedView: ComposeChipsView, mObject: Any, position: Int) {
        if (composedView.id == R.id.cvLocation) {
            if (listSelectedLocation?.contains(mObject) == true) {
                listSelectedLocation?.remove(mObject)
            }
            setLocationText()
        } else if (composedView.id == R.id.cvProvider) {
            if (listSelectedProvider?.contains(mObject) == true) {
                listSelectedProvider?.remove(mObject)
            }
            setProviderText()
        }
    }

    fun updateSubtitleCount(count: Int) {
        // The subtitle is only set when the host is AppointmentsActivity. For example, a count of
        // 5 is shown as "(5)".
        if ((activity != null) && (activity !is MainActivity) && activity is AppointmentsActivity) {
            (activity as AppointmentsActivity).setSubTitle(String.format("(%s)", count))
        }
    }
}
