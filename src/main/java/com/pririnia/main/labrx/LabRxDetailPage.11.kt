package com.pririnia.main.labrx

import android.app.Activity
import android.view.View
import com.pririnia.R
import com.pririnia.databinding.LabRxDetailPageBinding
import com.pririnia.main.addressbook.AddressBookProcess
import com.pririnia.main.appointment.AppointmentProcess
import com.pririnia.main.patientform.MedicationListViewModel
import com.pririnia.main.securerx.model.MedicationModelClass
import com.pririnia.main.thread.createconversation.GsonInviteUserObjectData
import com.pririnia.main.thread.createconversation.ParseCreateConvInviteUser
import com.pririnia.main.vaxigo.VaxigoProcess
import com.pririnia.network.INetworkCallBack
import com.pririnia.network.ResponseError
import com.pririnia.network.livedata.ApiError
import com.pririnia.utils.AppMethods
import com.pririnia.utils.Common
import com.pririnia.utils.Constants
import com.pririnia.view.composeview.ComposeChipsView
import org.json.JSONObject

class LabRxDetailPage(private val labRxDetailBinding: LabRxDetailPageBinding) :
    View.OnClickListener,
    ComposeChipsView.IFloatContainer,
    INetworkCallBack {


    private var apptId: Long = 0
    private var map: MutableMap<String, Any>? = hashMapOf()
    private var medicationListViewModel: MedicationListViewModel? = null
    private lateinit var activity: Activity

    internal lateinit var common: Common
    private var message = ""

    override fun onResponse(reqTag: String?, response: Any?) {
        try {
            // The progress bar is hidden before the response is parsed, so every later branch and
            // the catch leave it hidden. Hosts other than CreateLabRxSearchActivity are left
            // untouched.
            if (activity is CreateLabRxSearchActivity)
                (activity as CreateLabRxSearchActivity).showProgressBar(false)
            when {
                // Tags match by case-insensitive substring, so a tag with extra text around
                // LAB_CREATE_ORDER still matches.
                reqTag != null && reqTag.contains(
                    Constants.REQUEST_QUEUE_TAG.LAB_CREATE_ORDER,
                    true
                ) -> {
                    // Non-JSON responses are dropped silently; only the progress bar changes.
                    if (response !is JSONObject) return
                    var strMsg = response.optString("message")
                    // Only status 1 counts as success. A missing status reads as 0 through optInt
                    // and takes the error branch.
                    when (response.optInt("status")) {
                        1 -> {

                            AppMethods.toastTablet(
                                activity,
                                if (common.isStringEmpty(message)) activity.getString(R.string.thread_add_success_msg) else message
                            )

                            common.setCrashlyticsCustomEvent(
                                "laborderrx_create",
                                Constants.USER_TYPE?.name
                            )
                            // The result is set before finish so the caller receives RESULT_OK.
                            activity.setResult(Activity.RESULT_OK)
                            activity.finish()
                        }
                        else -> {
                            if (common.isStringEmpty(strMsg))
                                strMsg =
                                    activity.getString(R.string.msg_something_wrong_try_again)

                            AppMethods.toastTablet(activity, strMsg)
                        }
                    }
                }

                else -> Unit
            }
        } catch (e: Exception) {
            common.showExceptionLog(e)
            if (activity is CreateLabRxSearchActivity)
                (activity as CreateLabRxSearchActivity).showProgressBar(false)
        }
    }

    override fun onResponseError(reqTag: String?, error: ResponseError, statusCode: Int) {
        try {
            if (activity is CreateLabRxSearchActivity)
                (activity as CreateLabRxSearchActivity).showProgressBar(false)
            when {
                reqTag != null
                        && reqTag.contains(
                    Constants.REQUEST_QUEUE_TAG.LAB_CREATE_ORDER,
                    true
                )
                -> when (statusCode) {
                    // Only these three status codes have their body parsed; any other error code
                    // is ignored after hiding the progress bar.
                    Constants.HTTP_STATUS_CODE.NOT_FOUND,
                    Constants.HTTP_STATUS_CODE.BAD_REQUEST,
                    Constants.HTTP_STATUS_CODE.BAD_REQUEST_99 -> {
                        try {
                            val strError: String =
                                error.errorResponse.errorBody()?.string() ?: ""
                            val jObject = JSONObject(strError)
                            // A "data" object carrying "new_users" is sent to the invite flow
                            // instead of an error message.
                            if (jObject.has("data") && jObject.optJSONObject("data") != null && jObject.getJSONObject(
                                    "data"
                                ).has("new_users")
                            ) {
                                val data: GsonInviteUserObjectData? = common.converToPojo(
                                    jObject.toString(),
                                    GsonInviteUserObjectData::class.java
                                )
                                ParseCreateConvInviteUser(activity).apply {
                                    this.map = this@LabRxDetailPage.map
                                    // The cast throws when "pr_pririnia" is absent or not a String;
                                    // the inner catch then only logs it.
                                    receiver = this@LabRxDetailPage.map?.get("pr_pririnia") as String
                                    attachmentPath = ""
                                    groupReceiver = ""
                                    groupTitle = ""
                                    inviteFromScreen =
                                        ParseCreateConvInviteUser.INVITE_FROM_SCREEN.RX_MESSAGING
                                    parseCreateConvInviteUser(data)
                                }
                            } else {
                                when {
                                    // When "errors" is present, ApiError handles the body whether
                                    // or not "message" exists; a message alone becomes a toast.
                                    jObject.has("message") -> {
                                        when {
                                            jObject.has("errors") -> {
                                                ApiError.onResponseError(
                                                    activity,
                                                    reqTag,
                                                    jObject,
                                                    statusCode
                                                )
                                            }
                                            else -> {
                                                var message = jObject.optString("message")
                                                if (common.isStringEmpty(message))
                                                    message =
                                                        activity.getString(R.string.msg_something_wrong_try_again)

                                                AppMethods.toastTablet(activity, message)
                                            }
                                        }
                                    }
                                    jObject.has("errors") -> {
                                        ApiError.onResponseError(
                                            activity,
                                            reqTag,
                                            jObject,
                                            statusCode
                                        )
                                    }
                                    else -> {
                                        // Neither key is present here, so optString yields "" and
                                        // the generic retry text is shown.
                                        var message = jObject.optString("message")
                                        if (common.isStringEmpty(message))
                                            message =
                                                activity.getString(R.string.msg_something_wrong_try_again)

                                        AppMethods.toastTablet(activity, message)
                                    }
                                }
                            }

                        } catch (e: Exception) {
                            common.showExceptionLog(e)
                        }
                    }
                    else -> Unit

                }
                else -> Unit
            }
        } catch (e: Exception) {
            // Only failures outside the inner try reach this catch, and it is the only one that
            // also toasts.
            AppMethods.toastTablet(
                activity,
                activity.getString(R.string.msg_something_wrong_try_again)
            )
            common.showExceptionLog(e)
        }
    }

    /**
     * Any tag gets the same generic toast; the exception itself is not logged here.
     */
    override fun onException(reqTag: String?, e: Exception) {
        if (activity is CreateLabRxSearchActivity)
            (activity as CreateLabRxSearchActivity).showProgressBar(false)

        AppMethods.toastTablet(
            activity,
            activity.getString(R.string.msg_something_wrong_try_again)
        )
    }

    /**
     * Prefills billing from the appointment's location group. It needs apptId > 0 and location >
     * 0, and overwrites fields only when address1 or address2 is non-empty. A null city or zip
     * clears that field.
     */
    private fun updateOrderingProviderBillingAddress() {
        try {
            if (apptId > 0) {
                val appointmentModel = AppointmentProcess.self.getSingleAppointmentData(apptId)
                val locationId = appointmentModel?.location ?: 0L
                if (locationId > 0) {
                    val group = AddressBookProcess.self.getProviderGroupModelFromId(
                        null,
                        appointmentModel?.location
                    )
                    if (!common.isStringEmpty(group?.address1) || !common.isStringEmpty(group?.address2)) {
                        labRxDetailBinding.edtBillAddressLine1.setText(group?.address1 ?: "")
                        labRxDetailBinding.edtBillAddressLine2.setText(group?.address2 ?: "")
                        labRxDetailBinding.edtBillAddressCity.setText(group?.city ?: "")
                        labRxDetailBinding.edtBillAddressZip.setText(group?.zip ?: "")
                        // The group state is a numeric id string. The "0" default skips the lookup
                        // and leaves the state field as it was.
                        if (common.getNumber(group?.state ?: "0") > 0) {
                            val state = VaxigoProcess.self.getStateFromId(
                                null,
                                common.getNumber(
                                    group?.state ?: "0"
                                ).toInt()
                            )
                            labRxDetailBinding.edtBillAddressState.setText(state?.stateName ?: "")
                            // The tag holds the state id and the text holds the display name.
                            labRxDetailBinding.edtBillAddressState.tag = "${state?.stateId}"
                        }
                    }
                }
            }
        } catch (e: Exception) {
            common.showExceptionLog(e)
        }
    }

    private fun clearBillingAddress() {
        labRxDetailBinding.apply {
            edtBillAddressLine1.setText("")
            edtBillAddressLine2.setText("")
            edtBillAddressCity.setText("")
            edtBillAddressZip.setText("")
            // State and county are reset for the logged-in user's country code, not left empty.
            this@LabRxDetailPage.resetBillShipStateCounty(
                _apiTag = Constants.COUNTRY_SETTING_FLAG.CS_UPDATE_RX_BILL_COUNTRY_ID,
                country_code = common.getLoginUserCountryCode()
            )
        }
    }


    /**
     * Does nothing while medicationListViewModel is null.
     */
    fun setLastEditedPrescription(medicationModelClass: MedicationModelClass?) {
        this.medicationListViewModel?.setLastEditedPrescription(medicationModelClass)
    }

}
