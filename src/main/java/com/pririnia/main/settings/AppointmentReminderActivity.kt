/*
 * Shows toggles for appointment reminders. The set comes from SettingsData.initReminderNftBlocks
 * and is picked by an intent extra: patient-to-provider, or provider-to-provider. Each toggle
 * writes one flag onto the current user's DataSyncDetails, saves the whole sync object through
 * AppPreference and sets isModifyData. On back, changes are sent to the server through the view
 * model only when common.isOnline(false) is true. The view model's azApiResult LiveData is
 * observed: a success is passed to onResponse, and an error goes to ApiError or to a toast.
 */
package com.pririnia.main.settings

import android.os.Bundle
import android.view.MenuItem

import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar

import com.pririnia.ApplicationClass
import com.pririnia.R
import com.pririnia.databinding.ActivityAppointmentReminderBinding
import com.pririnia.main.base.BaseActivity
import com.pririnia.main.settings.vm.AppointmentReminderViewModel
import com.pririnia.main.sync.DataSyncDetails
import com.pririnia.main.videochat.VideoCallProcess
import com.pririnia.network.ResponseError
import com.pririnia.network.livedata.ApiError
import com.pririnia.network.livedata.AzApiResult
import com.pririnia.utils.AppMethods
import com.pririnia.utils.AppPreference
import com.pririnia.utils.Constants

class AppointmentReminderActivity : BaseActivity(), SettingsAdapter.OnItemClick{

    private lateinit var binding: ActivityAppointmentReminderBinding

    private var reminderSettings: ArrayList<SettingsItemDetails>? = null
    private var reminderSettingsAdapter: SettingsAdapter? = null
    private var settingsData: SettingsData? = null
    /**
     * The default is true, the same as the intent default read in init.
     */
    private var isPatientToPatient:Boolean = true
    /**
     * In this class it is set only by onCheckedChange and is never reset to false.
     */
    private var isModifyData:Boolean = false // if this flag true then settings updated

    /**
     * This is a lazy ViewModel scoped to this activity, so it keeps its state across configuration
     * changes.
     */
    private val appointmentReminderViewModel : AppointmentReminderViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        overridePendingTransition(R.anim.slid_in_right, R.anim.slid_out_left)
        binding = ActivityAppointmentReminderBinding.inflate(layoutInflater)
        setContentView(binding.root)
        init()
        setListener()
        process()
    }

    fun init(){
        // A missing extra means the patient-to-provider reminders are shown.
        isPatientToPatient = intent.getBooleanExtra(Constants.INTENT_KEY.APPOINTMENT_REMINDER_TYPE, true)
        common.setAppActionBar(this,findViewById<Toolbar>(R.id.toolbar),
            getString(if (isPatientToPatient) R.string.patient_to_provider else R.string.provider_to_provider))

        reminderSettings = ArrayList()
        settingsData = SettingsData()

        // The observer is registered in init, before process fills the list.
        initObservers()
    }

    fun setListener(){

    }

    fun process(){
        reminderSettings = settingsData?.initReminderNftBlocks(this,isPatientToPatient)
        reminderSettingsAdapter = SettingsAdapter(this,reminderSettings!!,this)
        binding.rvNotificationReminder.adapter = reminderSettingsAdapter
    }

    private fun initObservers(){
        // The observer is tied to this activity's lifecycle, so results arrive only while it is
        // active.
        appointmentReminderViewModel.azApiResult.observe(this) { result ->
            try {
                when (result) {
                    is AzApiResult.Loading -> {

                    }
                    is AzApiResult.Success -> {

                        onResponse(result.reqTag, result.data)
                    }
                    is AzApiResult.Error -> {
                        result.error?.let {
                            // Errors that are null, or that are neither a ResponseError nor an
                            // Exception, are ignored.
                            when (it) {
                                is ResponseError -> {
                                    ApiError.onResponseError(this, result.reqTag,
                                        it, result.statusCode)
                                }
                                is Exception -> {
                                    AppMethods.toastTablet(this,  getString(R.string.msg_something_wrong_try_again))

                                }
                            }
                        }
                    }
                }
            }catch (e:Exception){
                // Any failure while handling a result is logged here and not rethrown.
                common.showErrorLog(e)
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onBackPressed() {
        // When offline, the changes stay only in the local preference that onCheckedChange saved.
        if (isModifyData && common.isOnline(false)) {//if network available then call this
            appointmentReminderViewModel.callUpdateAppointmentReminderSettings()
        }
        super.onBackPressed()
        // Plays the reverse slide after the activity starts finishing.
        overridePendingTransition(R.anim.slid_in_left, R.anim.slid_out_right)

    }

    fun onResponse(reqTag:String?,response:Any?){
        when {
            // The match ignores case and looks for the tag inside reqTag, so a longer tag that
            // contains either constant still matches. Any other tag is ignored.
            reqTag?.contains(Constants.REQUEST_QUEUE_TAG.GET_CALL_LOG,true) == true || reqTag?.contains(Constants.REQUEST_QUEUE_TAG.GET_CALL_LOG_COUNT,true) == true -> {
                VideoCallProcess.self.parseCallLogResponse(reqTag,response)
            }
        }
    }
    override fun onCheckedChange(itemId: Int, pos: Int, setting: SettingsItemDetails) {
        isModifyData = true
        // If this is null, userSyncDetails stays null, every safe-call assignment below is
        // skipped, and AppPreference still receives null.
        val userSyncObj = ApplicationClass.self.getUsersDataSyncDetails()
        var userSyncDetails: DataSyncDetails? = null
        if (userSyncObj != null) {
            // The record is looked up by Constants.USER_ID parsed as a Long.
            userSyncDetails = userSyncObj.getUserSyncDetails(Constants.USER_ID?.toLong())
        }
        // Each reminder id sets exactly one flag to the toggle's state. For example, checking
        // RMDR_1H_PRIOR_HOUSE_CALL sets is1HourPtpHouseCallEnable to true. An unknown id changes
        // no flag, but the object is still saved below.
        if (itemId == Constants.SETTINGS.RMDR_1D_PRIOR_OFFICE_VISIT){
            userSyncDetails?.is1DayPtpOfficeEnable = setting.isChecked
        }else if (itemId == Constants.SETTINGS.RMDR_1H_PRIOR_OFFICE_VISIT) {
            userSyncDetails?.is1HourPtpOfficeEnable = setting.isChecked
        }else if (itemId == Constants.SETTINGS.RMDR_15M_PRIOR_OFFICE_VISIT) {
            userSyncDetails?.is15MinutePtpOfficeEnable = setting.isChecked
        }else if (itemId == Constants.SETTINGS.RMDR_1D_PRIOR_PTP_E_VISIT){
            userSyncDetails?.is1DayPtpEvisitEnable = setting.isChecked
        }else if (itemId == Constants.SETTINGS.RMDR_1H_PRIOR_PTP_E_VISIT) {
            userSyncDetails?.is1HourPtpEvisitEnable = setting.isChecked
        }else if (itemId == Constants.SETTINGS.RMDR_15M_PRIOR_PTP_E_VISIT) {
            userSyncDetails?.is15MinutePtpEvisitEnable = setting.isChecked
        }else if (itemId == Constants.SETTINGS.RMDR_1D_PRIOR_PRP_E_VISIT){
            userSyncDetails?.is1DayPrpEvisitEnable = setting.isChecked
        }else if (itemId == Constants.SETTINGS.RMDR_1H_PRIOR_PRP_E_VISIT) {
            userSyncDetails?.is1HourPrpEvisitEnable = setting.isChecked
        }else if (itemId == Constants.SETTINGS.RMDR_15M_PRIOR_PRP_E_VISIT) {
            userSyncDetails?.is15MinutePrpEvisitEnable = setting.isChecked
        }else if (itemId == Constants.SETTINGS.RMDR_1D_PRIOR_HOUSE_CALL){
            userSyncDetails?.is1DayPtpHouseCallEnable = setting.isChecked
        }else if (itemId == Constants.SETTINGS.RMDR_1H_PRIOR_HOUSE_CALL) {
            userSyncDetails?.is1HourPtpHouseCallEnable = setting.isChecked
        }else if (itemId == Constants.SETTINGS.RMDR_15M_PRIOR_HOUSE_CALL) {
            userSyncDetails?.is15MinutePtpHouseCallEnable = setting.isChecked
        }else if (itemId == Constants.SETTINGS.RMDR_1D_PRIOR_HEALTH_PROGRAM) {
            userSyncDetails?.is1DayPtpHealthProgramEnable = setting.isChecked
        }else if (itemId == Constants.SETTINGS.RMDR_1H_PRIOR_HEALTH_PROGRAM) {
            userSyncDetails?.is1HourPtpHealthProgramEnable = setting.isChecked
        }else if (itemId == Constants.SETTINGS.RMDR_15M_PRIOR_HEALTH_PROGRAM) {
            userSyncDetails?.is15MinutePtpHealthProgramEnable = setting.isChecked
        }
        if (userSyncObj != null) {
            // Stores the edited record back under the same user id.
            userSyncObj.putUserSyncDetails(Constants.USER_ID?.toLong(), userSyncDetails)
        }
        // The whole sync object is saved on every toggle, not only when the screen closes.
        AppPreference.setUserDataSyncDetails(this@AppointmentReminderActivity,userSyncObj)
    }

    /**
     * Item clicks and selections are not used on this screen.
     */
    override fun onItemClick(itemId: Int, pos: Int, setting: SettingsItemDetails) {
    }

    override fun onItemSelected(itemId: Int, pos: Int, setting: SettingsItemDetails) {
    }
}
