package com.pririnia.main.vaxigo

import android.content.Intent
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import com.pririnia.ApplicationClass
import com.pririnia.R
import com.pririnia.extensions.resErrorToJson
import com.pririnia.main.addressbook.AddressBookProcess
import com.pririnia.main.addressbook.AddressBookUtility.TAB_PROVIDER
import com.pririnia.main.base.BaseActivity
import com.pririnia.main.otp.OtpScreenActivity
import com.pririnia.main.otp.OtpScreenActivity.VERIFY_OTP
import com.pririnia.main.patientform.PatientDetailPage
import com.pririnia.main.vaxigo.master.StateData
import com.pririnia.main.vaxigo.model.PatientDiseaseDetailData
import com.pririnia.network.ResponseError
import com.pririnia.utils.AppMethods
import com.pririnia.utils.Constants
import com.pririnia.utils.Constants.HTTP_STATUS_CODE
import com.pririnia.utils.Constants.INTENT_KEY
import com.pririnia.utils.Constants.REQUEST_QUEUE_TAG
import com.pririnia.utils.Constants.USER
import com.pririnia.utils.Constants.USER_ID
import com.pririnia.utils.Constants.USER_TYPE
import com.pririnia.view.composeview.ComposeChipsView
import org.json.JSONException
import org.json.JSONObject

class VaxigoPatientDetailsActivity : BaseActivity(), View.OnClickListener,
    ComposeChipsView.IFloatContainer {

    private var patient: PatientDiseaseDetailData.Patient? = null
    private var patientDetailPage: PatientDetailPage? = null
    private var mVaxigoProcess: VaxigoProcess = VaxigoProcess.self
    private var dateOfBirth: String? = null


    /**
     * Only an OK result that carries data closes this screen with the patient. Any other result
     * leaves the user here.
     */
    private val resultImmunizationRegistry: ActivityResultLauncher<Intent?> =
        registerForActivityResult(
            StartActivityForResult()
        ) { result: ActivityResult ->
            if (result.data != null && result.resultCode == RESULT_OK) {
                setResultAndFinish()
                return@registerForActivityResult
            }

        }


    private val resultOtpVerification: ActivityResultLauncher<Intent?> =
        registerForActivityResult(
            StartActivityForResult()
        ) { result: ActivityResult ->
            if (result.data != null && result.resultCode == RESULT_OK) patient?.dob = dateOfBirth

        }

    private fun setViewsEnable(enable: Boolean) {
        patientDetailPage?.parentInfoBinding?.acPatientEmailAddress?.isEnabled = enable
        patientDetailPage?.childInfoBinding?.edtParentCellPhone?.isEnabled = enable
    }

    override fun onPanelClosed(featureId: Int, menu: Menu) {
        super.onPanelClosed(featureId, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                common.hideKeyboard(this@VaxigoPatientDetailsActivity)
                onBackPressed()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onBackPressed() {
        // Back always reports RESULT_CANCELED. The transition is set after finish() so the
        // slide-out plays on exit.
        setResult(RESULT_CANCELED)
        finish()
        overridePendingTransition(R.anim.slid_in_left, R.anim.slid_out_right)
    }

    fun onResponse(reqTag: String?, response: Any?) {
        when (reqTag) {
            REQUEST_QUEUE_TAG.PATIENT_EDIT_ADD_DETAIL -> {
                // The response for this tag is cast to JSONObject, so any other type throws here.
                parseJsoResponseEditProfile(response as JSONObject)
                // Only non-patient users refresh the provider's patient tab. The listener is set
                // before the refresh so it receives the callbacks.
                if (USER_TYPE != USER.PATIENT) {

                    val addressBookProcess = AddressBookProcess.self
                    addressBookProcess.setListener(this)
                    addressBookProcess.refreshTabs(
                        null,
                        false,
                        TAB_PROVIDER.PATIENT,
                        null
                    )
                }
            }
        }
    }

    private fun parseJsoResponseEditProfile(jsonObject: JSONObject?) {
        if (jsonObject != null) {
            when (jsonObject.optInt("status")) {
                1 -> {
                    val message = jsonObject.optString("message")
                    AppMethods.toastTablet(this@VaxigoPatientDetailsActivity, message)
                    // The value is 0 when the response has no "data" object or no "user_id". A 0
                    // here is what sends the flow toward the registry form below.
                    patient?.user_id = jsonObject.optJSONObject("data")?.optLong("user_id") ?: 0
                    patient?.profile_pic =
                        jsonObject.optJSONObject("data")?.optString("profile_pic") ?: ""
                    // A null dob becomes "", and the value is kept in dateOfBirth so a later OTP
                    // success can write it back onto the patient.
                    dateOfBirth = patient?.dob ?: ""
                    patient?.dob = dateOfBirth
                    // Patients return straight away. Other users may continue to the registry
                    // form.
                    if (USER_TYPE == USER.PATIENT)
                        setResultAndFinish()
                    else {
                        val mUsersDataSyncDetail = ApplicationClass.self.getUsersDataSyncDetails()

                        // A newly added patient in Texas or Montana continues to the state immunization registry form
                        if (mUsersDataSyncDetail != null && patient?.user_id != null
                            && patient?.user_id == 0L
                        ) {
                            val stateCode = mUsersDataSyncDetail.getStateCode(
                                USER_ID?.toLong() ?: 0
                            )

                            val mStateListData =
                                mVaxigoProcess.getState(StateData::class.java, stateCode)

                            // A null or other state code skips the registry form and returns the
                            // patient at once.
                            if (stateCode != null && (stateCode == Constants.TEXAS_STATE_CODE
                                        || stateCode == Constants.MONTANA_STATE_CODE)
                            ) {
                                val mStateName = if (stateCode == Constants.TEXAS_STATE_CODE)
                                    VaxigoUtility.IMMUNIZATION_FORM_TYPE.TEXAS
                                else
                                    VaxigoUtility.IMMUNIZATION_FORM_TYPE.MONTANA
                                val intent =
                                    Intent(
                                        this@VaxigoPatientDetailsActivity,
                                        ImmunizationRegistryFormActivity::class.java
                                    )
                                // The form type travels as an enum ordinal, so reordering
                                // IMMUNIZATION_FORM_TYPE changes which form the receiver opens.
                                intent.putExtra(
                                    INTENT_KEY.FORM_TYPE,
                                    mStateName.ordinal
                                )
                                intent.putExtra(INTENT_KEY.PATIENT_DATA, patient)
                                intent.putExtra(INTENT_KEY.STATE_LIST_DATA, mStateListData)
                                intent.putExtra(INTENT_KEY.ADD_DEPENDENT, true)
                                resultImmunizationRegistry.launch(intent)
                            } else {
                                setResultAndFinish()
                            }
                        } else {
                            setResultAndFinish()
                        }
                    }
                }

                // Status 2 shows the server message and then asks for mobile OTP verification,
                // passing along the request that was just sent.
                2 -> {
                    val message = jsonObject.optString("message")
                    AppMethods.toastTablet(this@VaxigoPatientDetailsActivity, message)
                    val intent = Intent(
                        this@VaxigoPatientDetailsActivity,
                        OtpScreenActivity::class.java
                    )
                    // The extra is null when the view model holds no request JSON.
                    intent.putExtra(INTENT_KEY.REQUEST_DATA, vaxigoPatientDetailViewModel.requestJSON?.toString())
                    intent.putExtra(INTENT_KEY.PATIENT_DATA, patient)
                    intent.putExtra(
                        INTENT_KEY.KEY_VERIFY_OPT,
                        VERIFY_OTP.ADD_PATIENT_MOBILE
                    )
                    resultOtpVerification.launch(intent)
                }

                else -> {
                    var message = ""
                    val errors = jsonObject.optJSONArray("errors")
                    if (errors != null) {
                        if (errors.length() > 0) {
                            // Each error may set the message from "pririnia_handle". Then every error
                            // from this index onward is checked for "email". If a handle message
                            // is already set, the email text is replaced by the generic "already
                            // taken" string.
                            for (i in 0 until errors.length()) {
                                val error = errors.getJSONObject(i).toString()
                                // contains() checks the whole serialized object, so a match can
                                // come from a key or from a value.
                                if (error.contains("pririnia_handle")) {
                                    message = errors.getJSONObject(i).getString("pririnia_handle")
                                }
                                for (j in i until errors.length()) {
                                    val email = errors.getJSONObject(j).toString()
                                    if (email.contains("email")) {
                                        message = if (message.isEmpty())
                                            errors.getJSONObject(j).get("email").toString()
                                        else
                                            getString(R.string.signup_email_already_taken)
                                    }
                                }
                                // The first non-empty message is shown and parsing stops, so a
                                // "mobile" error is only reached when no handle or email message
                                // was found.
                                if (message.isNotEmpty()) {
                                    AppMethods.toastTablet(
                                        this@VaxigoPatientDetailsActivity,
                                        message
                                    )
                                    return
                                }
                                if (errors.getJSONObject(i)
                                        .toString()
                                        .contains("mobile")
                                ) {
                                    // A mobile error opens the same OTP flow as status 2, and its
                                    // text stops the fallback toast below.
                                    message = errors.getJSONObject(i).get("mobile").toString()
                                    val intent = Intent(
                                        this@VaxigoPatientDetailsActivity,
                                        OtpScreenActivity::class.java
                                    )
                                    intent.putExtra(INTENT_KEY.REQUEST_DATA, vaxigoPatientDetailViewModel.requestJSON?.toString())
                                    intent.putExtra(INTENT_KEY.PATIENT_DATA, patient)
                                    intent.putExtra(
                                        INTENT_KEY.KEY_VERIFY_OPT,
                                        VERIFY_OTP.ADD_PATIENT_MOBILE
                                    )
                                    resultOtpVerification.launch(intent)
                                }
                            }
                        }
                    }
                    if (common.isStringEmpty(message)) {
                        // getString throws JSONException when "message" is absent. From
                        // onResponseError that exception is caught and logged.
                        message = jsonObject.getString("message")
                        if (!common.isStringEmpty(message))
                            AppMethods.toastTablet(this@VaxigoPatientDetailsActivity, message)
                    }
                }
            }
        }
    }

    /**
     * Callers get RESULT_OK with the current patient, which may be null, under PATIENT_DATA.
     */
    private fun setResultAndFinish() {
        val dataIntent = Intent()
        dataIntent.putExtra(INTENT_KEY.PATIENT_DATA, patient)
        setResult(RESULT_OK, dataIntent)
        finish()
    }

    fun onResponseError(
        reqTag: String?,
        error: ResponseError?,
        statusCode: Int?
    ) {
        val msg = getString(R.string.msg_something_wrong_try_again)
        try {
            // Any status other than 500, including a missing one, has its error body parsed with
            // the same status rules as a success. A 500 only shows the generic message.
            if (statusCode == null || statusCode != HTTP_STATUS_CODE.INTERNAL_SERVER_ERROR) {
                val jsonObject = resErrorToJson(error?.errorResponse?.errorBody()?.string())
                parseJsoResponseEditProfile(jsonObject)
            } else AppMethods.toastTablet(this@VaxigoPatientDetailsActivity, msg)
        } catch (e: JSONException) {
            common.showExceptionLog(e)
        }
    }
}
