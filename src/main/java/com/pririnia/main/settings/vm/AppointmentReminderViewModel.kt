/*
 * Sends the user's appointment reminder settings to the profile-update endpoint and reports
 * progress and outcome through one LiveData. The request is built from the cached sync details of
 * the current user, not from arguments. In init the view model registers itself as network
 * callback under classUID, and it passes the same classUID with each request. The three callback
 * overrides turn replies into Success or Error values, and onCleared removes the registration.
 */
package com.pririnia.main.settings.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.pririnia.ApplicationClass
import com.pririnia.azwork.AzWorkerRequest
import com.pririnia.main.base.BaseViewModel
import com.pririnia.network.INetworkCallBack
import com.pririnia.network.ResponseError
import com.pririnia.network.RetrofitManager
import com.pririnia.network.RetrofitUtil
import com.pririnia.network.livedata.AzApiResult
import com.pririnia.utils.Constants

import java.util.HashMap

import org.json.JSONObject

class AppointmentReminderViewModel : BaseViewModel(), INetworkCallBack {
    var TAG: String? = AppointmentReminderViewModel::class.simpleName

    private val classUID = Constants.CLASS_UNIQUE_ID.appointmentReminderViewModel

    private val _azApiResult = MutableLiveData<AzApiResult<Any>>()
    val azApiResult: LiveData<AzApiResult<Any>>
        get() = _azApiResult

    init {
        RetrofitManager.self.setNetworkCallback(this, classUID)
    }

    fun callUpdateAppointmentReminderSettings() {
        // Loading is published before the request is queued, so observers see it before any
        // Success or Error.
        _azApiResult.value = AzApiResult.Loading()
        // If the sync details or the user's entry are missing, old is null and every flag below
        // becomes "0", which sends all reminders as off.
        val old = ApplicationClass.self.getUsersDataSyncDetails()
            ?.getUserSyncDetails(Constants.USER_ID?.toLong())
        val data = HashMap<String, Any>()

        // Each reminder group is a JSON object with keys day, hour and minute. The minute key
        // carries the 15-minute flag.
        val providerFaceToFace = JSONObject()
        providerFaceToFace.put("day", booleanTo10(old?.is1DayPtpEvisitEnable))
        providerFaceToFace.put("hour", booleanTo10(old?.is1HourPtpEvisitEnable))
        providerFaceToFace.put("minute", booleanTo10(old?.is15MinutePtpEvisitEnable))
        data["appt_push_reminder_pt_evisit"] = providerFaceToFace

        val providerOffice = JSONObject()
        providerOffice.put("day", booleanTo10(old?.is1DayPtpOfficeEnable))
        providerOffice.put("hour", booleanTo10(old?.is1HourPtpOfficeEnable))
        providerOffice.put("minute", booleanTo10(old?.is15MinutePtpOfficeEnable))
        data["appt_push_reminder_pt_office"] = providerOffice

        val providerHouseCall = JSONObject()
        providerHouseCall.put("day", booleanTo10(old?.is1DayPtpHouseCallEnable))
        providerHouseCall.put("hour", booleanTo10(old?.is1HourPtpHouseCallEnable))
        providerHouseCall.put("minute", booleanTo10(old?.is15MinutePtpHouseCallEnable))
        data["appt_push_reminder_pt_housecall"] = providerHouseCall

        val providerHealthProvgram = JSONObject()
        providerHealthProvgram.put("day", booleanTo10(old?.is1DayPtpHealthProgramEnable))
        providerHealthProvgram.put("hour", booleanTo10(old?.is1HourPtpHealthProgramEnable))
        providerHealthProvgram.put("minute", booleanTo10(old?.is15MinutePtpHealthProgramEnable))
        data["appt_push_reminder_pt_health"] = providerHealthProvgram

        // This group reads the Prp flags, while the four groups above read the Ptp flags.
        val prEvisit = JSONObject()
        prEvisit.put("day", booleanTo10(old?.is1DayPrpEvisitEnable))
        prEvisit.put("hour", booleanTo10(old?.is1HourPrpEvisitEnable))
        prEvisit.put("minute", booleanTo10(old?.is15MinutePrpEvisitEnable))
        data["appt_push_reminder_pr_evisit"] = prEvisit


        // putAll runs after the reminder keys are added, so a common parameter with the same key
        // would replace a reminder entry.
        data.putAll(RetrofitUtil.self.getApiCommonParam(RetrofitUtil.API_COMMON_PARAM.ALL))
        AzWorkerRequest.self.apiCallCommon(
            classUID,
            Constants.REQUEST_QUEUE_TAG.UPDATE_PROFILE,
            Constants.URL.updateProfile,
            RetrofitUtil.self.getJsonDataFromMap(data)
        )
    }

    /**
     * Only an explicit true gives "1". false and null both give "0", so an unknown setting is sent
     * as off.
     */
    private fun booleanTo10(b: Boolean?): String {
        return if (b == true) {
            "1"
        } else {
            "0"
        }
    }

    override fun onResponse(reqTag: String?, response: Any?) {
        // setValue is used, so these callbacks must run on the main thread.
        _azApiResult.value = AzApiResult.Success(response, reqTag)
    }

    override fun onResponseError(reqTag: String?, error: ResponseError, statusCode: Int) {
        // The HTTP status code is kept so observers can tell one server error from another.
        _azApiResult.value = AzApiResult.Error(error, reqTag, statusCode)
    }

    override fun onException(reqTag: String?, ex: Exception) {
        // Exceptions carry no status code, unlike the error path above.
        _azApiResult.value = AzApiResult.Error(ex, reqTag)
    }

    override fun onCleared() {
        // This undoes the registration made in init, under the same classUID.
        RetrofitManager.self.unregisterNetworkCallback(this, classUID)
        super.onCleared()
    }
}
