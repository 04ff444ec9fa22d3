package com.pririnia.main.appointment

import android.app.AlertDialog
import android.content.Intent
import android.view.Menu
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.RecyclerView
import com.pririnia.ApplicationClass
import com.pririnia.R
import com.pririnia.databinding.AppointmentListActivityBinding
import com.pririnia.extensions.hideAzView
import com.pririnia.extensions.showAzView
import com.pririnia.main.appointment.adapter.AppointmentFooterViewHolder
import com.pririnia.main.appointment.adapter.AppointmentsAdapter
import com.pririnia.main.appointment.adapter.AppointmentsAdapter.AppointmentHolder
import com.pririnia.main.appointment.model.AppointmentModel
import com.pririnia.main.appointment.model.AppointmentStatusModel
import com.pririnia.main.base.BaseFragment
import com.pririnia.main.home.MainActivity
import com.pririnia.main.home.NavigationUtils
import com.pririnia.main.interfaces.OnHintDisplayListener
import com.pririnia.main.interfaces.appt.DateSelectedListener
import com.pririnia.main.interfaces.appt.OnStatusClickListener
import com.pririnia.main.interfaces.home.OnHeaderClickListener
import com.pririnia.main.securerx.RxProcess
import com.pririnia.main.securerx.SecureRxSettingDataActivity
import com.pririnia.main.xmpp.utils.OnMessageReceiveListener
import com.pririnia.utils.AppPreference
import com.pririnia.utils.AzLog
import com.pririnia.utils.Constants
import com.pririnia.view.composeview.ComposeChipsView
import com.pririnia.view.recyclerview.OnItemClickListener
import com.pririnia.view.recyclerview.OnLoadMoreClickListener
import java.text.SimpleDateFormat
import java.util.Date

open class AppointmentsFragment : BaseFragment(), View.OnClickListener, DateSelectedListener,
    OnHeaderClickListener, AppointmentFilter.OnFilterListener, SearchView.OnCloseListener,
    SearchView.OnQueryTextListener, OnItemClickListener<AppointmentHolder>, OnHintDisplayListener,
    ComposeChipsView.IAddressBookDataListener, ComposeChipsView.IFloatContainer, OnStatusClickListener, OnMessageReceiveListener, OnLoadMoreClickListener<AppointmentFooterViewHolder?> {

    private lateinit var binding: AppointmentListActivityBinding
    private var appointmentViewModel: AppointmentViewModel? = null
    private var mainActivity: MainActivity? = null
    private var appointmentsAdapter: AppointmentsAdapter? = null

    private var menu: Menu? = null
    private var mAppointmentOnDemandFragment: AppointmentOnDemandFragment? = null
    private var apptDataUtility: ApptDataUtility? = null
    private var allApptFilterType: ALL_APPT_FILTER_TYPE? = null
    private var selectedType = 0
    private val startActivityForResultAddSignature: ActivityResultLauncher<Intent>
    private var signatureAppointmentModel: AppointmentModel? = null
    private var TAG = AppointmentsFragment::class.java.simpleName

    enum class ALL_APPT_FILTER_TYPE {
        SCHEDULED, ANYTIME, UNCLAIM
    }

    override fun onStatusClick(statusId: Int) {
        selectedType = statusId
        // Only status 0 changes the UI. Any other id is just stored in selectedType.
        when (statusId) {
            0 -> {
                hideShowFilterFragment(false, false)
                if (mAppointmentOnDemandFragment != null) {
                    mAppointmentOnDemandFragment!!.isVisibleUiView = false
                }
                hideAzView(binding.flOnDemandAppt)
                hideAzView(binding.btnSearchOnline)

                //set clicked option
                if (allApptFilterType == ALL_APPT_FILTER_TYPE.UNCLAIM) {
                    setViewOnAllApptFilterClicked(ALL_APPT_FILTER_TYPE.SCHEDULED)
                }
                if (apptDataUtility != null) {
                    apptDataUtility!!.selectedMenu = ApptDataUtility.APPT_MENU.ALL
                }
                if (apptDataUtility != null) {
                    apptDataUtility!!.apptMainSelectedMenu = ApptDataUtility.APPT_MENU.ALL
                }
                val filterView = apptDataUtility?.appointmentFilter?.filterView
                if (filterView != null) {
                    hideAzView(filterView)
                }
                resetLastMenuOption()
                common.setApptActionBar(
                    mainActivity!!, mainActivity?.toolbar,
                    NavigationUtils.APP_MENU.APPOINTMENT.getTitle(mainActivity!!), true
                )
                hideProgressBar()
            }
        }
    }

    override fun onApplyClick(
        patientList: ArrayList<Long?>,
        patientNameList: ArrayList<String?>,
        providerList: ArrayList<Long?>,
        statusIdList: ArrayList<String?>,
        statusIdsList: ArrayList<Int?>,
        selectedTypeList: ArrayList<AppointmentStatusModel>,
        startDate: String,
        endDate: String
    ) {

        //hide layout
        hideShowFilterFragment(false, false)

        //hide filter view
        val filterView = apptDataUtility?.appointmentFilter?.filterView
        if (filterView != null) {
            hideAzView(filterView)
        }

        var startFilterDateFinal: Date? = null
        var endFilterDateFinal: Date? = null

        //When on-demand selected
        if (mAppointmentOnDemandFragment != null && mAppointmentOnDemandFragment!!.isVisibleUiView && binding.flOnDemandAppt.getVisibility() == View.VISIBLE) {
            if (mAppointmentOnDemandFragment != null) {
                mAppointmentOnDemandFragment!!.callOnDemandAppointments(
                    patientList,
                    patientNameList,
                    startDate,
                    endDate
                )
            }
            if (mAppointmentOnDemandFragment != null) {
                mAppointmentOnDemandFragment!!.updateOnDemandCount()
            }
            hideProgressBar()
            return
        }


        // Upcoming, Past and All Appointments Fragment Button UI
        if (mAppointmentOnDemandFragment != null) {
            mAppointmentOnDemandFragment!!.isVisibleUiView = false
        }
        hideAzView(binding.flOnDemandAppt)
        showAzView(binding.btnSearchOnline)

        if (apptDataUtility != null) {
            apptDataUtility!!.selectedMenu = ApptDataUtility.APPT_MENU.ALL
        }
        if (apptDataUtility != null) {
            apptDataUtility!!.apptMainSelectedMenu = ApptDataUtility.APPT_MENU.ALL
        }

        //set Main toolbar title
        if (activity is MainActivity) {
            val value = ApptDataUtility.APPT_MENU.values()
            var title = value[0].getTitle(context ?: ApplicationClass.getContext())
            // The server label replaces the default title only when it is non-empty and the
            // default is the unclaimed-visits text.
            if (!common.isStringEmpty(AppointmentProcess.self.lbl_on_demand_tab) && title == getString(R.string.lbl_unclaimed_network_visits)) {
                title = AppointmentProcess.self.lbl_on_demand_tab ?: getString(R.string.lbl_unclaimed_network_visits)
            }
            (activity as MainActivity).tvTitle.text = title
        }

        //parse start date and end date
        if (startDate.isNotEmpty() || endDate.isNotEmpty()) {
            val apptTimezone = ApplicationClass.getSelf().getLoginUserTimezone()
            val format = common.displayDynamicDateFormat + " " + Constants.DATE_FORMAT.TIME_24_HH_MM_SS
            val df = SimpleDateFormat(format)
            // Bounds are read in the logged-in user's timezone, not the device's, so a day starts
            // and ends where the user's day does.
            df.timeZone = apptTimezone

            if (startDate.isNotEmpty()) {
                // The start bound is midnight and the end bound is 23:59:59, so both chosen days
                // fall wholly inside the range. The string must match
                // common.displayDynamicDateFormat, or parse throws ParseException.
                startFilterDateFinal = df.parse("$startDate 00:00:00")
            }
            if (endDate.isNotEmpty()) {
                endFilterDateFinal = df.parse("$endDate 23:59:59")
            }
        }
        if (appointmentViewModel != null) {
            appointmentViewModel?.getAppointmentByTypeAndStatus(
                patientList,
                providerList,
                statusIdList,
                selectedTypeList,
                startFilterDateFinal,
                endFilterDateFinal
            )
        }

        //to open in Search Online activity
        binding.btnSearchOnline.setOnClickListener { v: View? ->
            val intent = Intent(activity, SearchOnlineAppointmentActivity::class.java)
            intent.putExtra(Constants.INTENT_KEY.KEY_APPT_START_DATE, "" + startDate)
            intent.putExtra(Constants.INTENT_KEY.KEY_APPT_END_DATE, "" + endDate)
            intent.putExtra(Constants.INTENT_KEY.KEY_PATIENT_ID, "" + patientList)
            intent.putExtra(Constants.INTENT_KEY.KEY_PROVIDER_USER_ID, "" + providerList)
            intent.putExtra(Constants.INTENT_KEY.KEY_APPT_STATUS, "" + statusIdList)
            intent.putExtra(Constants.INTENT_KEY.KEY_APPT_STATUS_ID, "" + statusIdsList)
            intent.putExtra(
                Constants.INTENT_KEY.KEY_APPT_TYPE_ID,
                "" + if (selectedTypeList.size > 0) selectedTypeList[0].appointmentBusinessStatusModel?.status_id else ""
            )
            startActivity(intent)
        }


    }

    override fun onHintDisplay(view: View) {
        if (activity is MainActivity) {
            // The hint is shown and marked as seen only while the list is not scrolling. Otherwise
            // nothing is recorded, and it can show again later.
            if (binding.rvAppointments.getScrollState() == RecyclerView.SCROLL_STATE_IDLE) {
                AppPreference.setHintPageValue(
                    requireActivity(),
                    AppPreference.PREF_KEY.WT_APPOINTMENT,
                    true
                )
                (activity as MainActivity).setAppointmentHintViewDisplay(view)
            }
        }
    }

    override fun onItemClick(
        view: View,
        holder: AppointmentHolder
    ) {
        // The model is looked up by the holder's current layout position and may be null.
        var pos = holder.layoutPosition
        var appointmentModel = appointmentsAdapter?.getItem(pos)
        when (view.id) {
            R.id.ivVideoCall -> onVideoCallClick(holder)
            R.id.ivPhoneCall -> onPhoneCallClick(holder)
            R.id.ivConversation -> onMessageClick(holder)
            R.id.ivViewApptDetl -> onViewClick(holder)
            R.id.txtChange -> {
                val intent = Intent(activity, AppointmentStatusListActivity::class.java)
                intent.putExtra(Constants.INTENT_KEY.ARG_APPOINTMENT, appointmentModel)
                // Started from the fragment, so the result comes back here with
                // REQUEST_CODE_STATUS.
                startActivityForResult(intent, Constants.REQUEST_CODE.REQUEST_CODE_STATUS)
                AzLog.logI(TAG, "appt_id: " + appointmentModel?.id.toString())
            }
            R.id.ivSignature -> {
                val list = RxProcess.self.getUserRxSettingData(
                    null,
                    (Constants.USER_ID ?: "0").toLong()
                )
                var signature: String? = null
                if (!list.isNullOrEmpty()) {
                    // Only the first settings entry's signature is checked.
                    signature = list[0]?.rxInfo?.signature
                }
                if (common.isStringEmpty(signature)) {
                    AzLog.logD(TAG, "==Signature==is empty=")
                    //open signature screen
                    signatureAppointmentModel = appointmentModel
                    val intent = Intent(activity, SecureRxSettingDataActivity::class.java)
                    intent.putExtra(Constants.INTENT_KEY.KEY_REQUEST_CODE, Constants.REQUEST_CODE.REQUEST_APPT_SIGNATURE)
                    intent.putExtra(Constants.INTENT_KEY.ARG_APPOINTMENT, appointmentModel)
                    startActivityForResultAddSignature.launch(intent)
                } else {
                    val builder = AlertDialog.Builder(activity, R.style.MyAlertDialogTheme)
                    builder.setMessage("Are you sure want to approve chart?")
                    builder.setPositiveButton(resources.getString(R.string.approve)) { dialog, which ->
                        if (common.isOnline(true)) {
                            dialog.dismiss()
                            if (appointmentViewModel != null) {
                                appointmentViewModel!!.callSaveChartApproveAction(appointmentModel?.id)
                            }
                        }
                    }
                    builder.setNegativeButton(resources.getString(R.string.cancel)) { dialog, which ->
                        dialog.dismiss()
                    }
                    val alertDialog = builder.create()
                    alertDialog.show()
                }
            }
        }
    }

    private fun onViewClick(holder: AppointmentHolder) {
        var pos = holder.layoutPosition
        var appointmentModel = appointmentsAdapter?.getItem(pos)
        // A null model counts as id 0, so nothing opens without a positive id and a connection.
        if (common.isOnline(true) && (appointmentModel?.id ?: 0L) > 0L) {
            val url = Constants.URL.apptDetailsUrl + appointmentModel?.id + "/" + common.getUserIdAuthKeyAppendUrl(false) + "/view"
            val intent = Intent(activity, WebDetailActivity::class.java)
            intent.putExtra(Constants.INTENT_KEY.ARG_APPOINTMENT, appointmentModel)
            intent.putExtra(Constants.INTENT_KEY.KEY_WEB_URL, url)
            intent.putExtra(Constants.INTENT_KEY.KEY_REDIRECT_FROM_APPT, true)
            intent.putExtra(Constants.INTENT_KEY.KEY_WEB_TITLE, getString(R.string.lbl_appointment_detail))
            // Started from the host activity, so REQUEST_VIEW_APPT is delivered to the activity's
            // result handler, not to this fragment.
            activity?.startActivityForResult(
                intent, Constants.REQUEST_CODE.REQUEST_VIEW_APPT
            )
        }
    }

}
