package com.pririnia.main.imagerx

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.view.View
import com.pririnia.R
import com.pririnia.databinding.CreateImageRxSearchActivityBinding
import com.pririnia.databinding.ImageRxDetailPageBinding
import com.pririnia.extensions.addColon
import com.pririnia.extensions.hideAzView
import com.pririnia.extensions.showAzView
import com.pririnia.main.labrx.RxInsuranceDetail
import com.pririnia.main.patientform.PatientDetailPage
import com.pririnia.main.securerx.RxProcess
import com.pririnia.main.securerx.model.PharmacyDataClass
import com.pririnia.main.user.UserModel
import com.pririnia.network.INetworkCallBack
import com.pririnia.realm.persistence.RealmManager
import com.pririnia.utils.Common
import com.pririnia.utils.Constants
import com.pririnia.utils.Constants.DATE_FORMAT
import com.pririnia.utils.Constants.USER
import com.pririnia.view.composeview.ComposeChipsView
import com.pririnia.view.composeview.ComposeSearchUtility
import org.json.JSONObject

/**
 * Drives the image Rx detail section. It tracks the chosen provider, pharmacist and pharmacy,
 * fills request JSON with insurance and address data, and handles chip add and remove events from
 * the provider and "other" views.
 */
class ImageRxDetailPage(
    private var activity: Activity,
    private val binding: CreateImageRxSearchActivityBinding,
    private var common: Common,
    private var mRxProcess: RxProcess,
    private val imgRxDetailBinding: ImageRxDetailPageBinding
) : View.OnClickListener, ComposeChipsView.IFloatContainer, INetworkCallBack {

    private var pharmacySelectedData: PharmacyDataClass? = null
    private var userAccDetailsList: ArrayList<UserModel>? = null
    private var apptId: Long = 0
    private var selectedPharmacistData: UserModel? = null
    private var selectedProviderData: UserModel? = null
    private var isPrescInfo = false
    private var isResetProviderChipData = false
    private var totalPharmacistCount = 0L
    private var selectedUser: USER? = null
    private var selectedOtherUser: UserModel? = null
    private var isForImagingUser = false
    private var prUserId: Long = 0
    private var selectedPrUserId: Long = 0

    private var imageRxInsuranceDetail: RxInsuranceDetail? = null
    private var patientDetailPage: PatientDetailPage? = null

    enum class RX_PROVIDER_SPEC {
        HUMAN, VET, HUMAN_VET
    }

    /**
     * HUMAN maps to 0 and VET to 1. The setter is internal, so code outside this module can only
     * read the value.
     */
    enum class SPINNER_RX_INFO_TYPE(rxInfoTypeValue: Int) {
        HUMAN(0), VET(1);

        var rxInfoTypeValue = rxInfoTypeValue
            internal set
    }

    private fun labPatientInsuranceDetails(requestJson: JSONObject?) {
        try {
            val tempString = "0"
            var policyHolderFirstName: String
            var policyHolderLastName = ""
            var policyHolderMiddleName = ""
            val common = common
            val insData = imageRxInsuranceDetail?.insuranceData
            // Nothing is written when either the request or the insurance data is null. Exceptions
            // are logged, not rethrown, so the JSON may be left partly filled.
            if (requestJson != null && insData != null) {
                var id = "" + insData.id
                // tempString ("0") is passed as the default for the id.
                id = common.getStringValueWithDefaultValue(id, tempString)
                requestJson.put("id", id)
                if (!common.isStringEmpty(insData.ins_holder_name)) {
                    val ln = insData.ins_holder_name
                    if (ln != null && ln.contains(" ")) {
                        // The name is split on single spaces. "A B" gives first A and last B. "A B
                        // C" gives first A, middle B and last C. Parts past the third are dropped,
                        // and double spaces produce empty parts.
                        val splitNames = ln.split(" ")
                        policyHolderFirstName = common.getStringValue(splitNames[0])
                        policyHolderLastName =
                            if (splitNames.size > 1) common.getStringValue(splitNames[1]) else ""
                        if (splitNames.size > 2) {
                            policyHolderMiddleName = common.getStringValue(splitNames[1])
                            policyHolderLastName = common.getStringValue(splitNames[2])
                        }
                    } else {
                        policyHolderFirstName = common.getStringValue(insData.ins_holder_name)
                    }
                } else {
                    policyHolderFirstName = ""
                }
                var selpolicyholderdob = ""
                // When the holder date of birth is empty, "dob" is sent as an empty string.
                // Otherwise it is converted from DAY_DATE_YMD to DAY_DATE_MMDDYY.
                if (!common.isStringEmpty(insData.ins_holder_dob)) {
                    val policyholderdob = insData.ins_holder_dob
                    selpolicyholderdob = common.changeDateFormat(
                        policyholderdob ?: "",
                        DATE_FORMAT.DAY_DATE_YMD,
                        DATE_FORMAT.DAY_DATE_MMDDYY
                    )
                }
                requestJson.put("first_name", policyHolderFirstName)
                requestJson.put("last_name", policyHolderLastName)
                requestJson.put("middle_name", policyHolderMiddleName)
                requestJson.put("dob", selpolicyholderdob)
                requestJson.put("gender", "" + insData.gender)
                requestJson.put("company", common.getStringValueWithDefaultValue(insData.company_id,""))
                requestJson.put("plan", common.getStringValueWithDefaultValue(insData.plan_name,""))
                requestJson.put("policy", common.getStringValueWithDefaultValue(insData.insurance_id,""))
                requestJson.put("company_phone", common.getStringValueWithDefaultValue(insData.insurance_phone,""))
                requestJson.put("claim_address", common.getStringValueWithDefaultValue(insData.insurance_address,""))
                requestJson.put("address1", common.getStringValueWithDefaultValue(insData.address1,""))
                requestJson.put("address2", common.getStringValueWithDefaultValue(insData.address2,""))
                requestJson.put("city", common.getStringValueWithDefaultValue(insData.city,""))
                requestJson.put("state", common.getStringValueWithDefaultValue(insData.state_id,""))
                requestJson.put("zip", common.getStringValueWithDefaultValue(insData.zip,""))
                var strCunty = common.getStringValueWithDefaultValue(insData.county_id,"")
                var strCntry = common.getStringValueWithDefaultValue(insData.county_id,"")
                // An empty value is sent as "0", not as an empty string.
                strCunty = if (common.isStringEmpty(strCunty)) "0" else strCunty
                strCntry = if (!common.isStringEmpty(strCntry)) strCntry else "0"
                requestJson.put("country", strCunty)
                requestJson.put("county", strCntry)
            }
        } catch (e: java.lang.Exception) {
            common.showExceptionLog(e)
        }
    }

    private fun addAddressJsonData(
        requestJson: JSONObject?,
        address1: String,
        address2: String,
        address_type: String,
        city: String,
        state: String,
        zip: String,
        addressof: String?,
        country: String = "",
        county: String = ""
    ) {
        // A null request is ignored silently. Empty country or county values are sent as "0".
        if (requestJson == null) return
        try {
            requestJson.put("address1", address1)
            requestJson.put("address2", address2)
            requestJson.put("address_type", address_type)
            requestJson.put("city", city)
            requestJson.put("state", state)
            requestJson.put("zip", zip)
            requestJson.put("address_of", addressof)
            requestJson.put("country", if (common.isStringEmpty(country)) "0" else country)
            requestJson.put("county", if (common.isStringEmpty(county)) "0" else county)
        } catch (e: java.lang.Exception) {
            common.showExceptionLog(e)
        }
    }

    fun setPharmacySerchSelectedData(pharmacistData: UserModel?, pharmacyDataClass: PharmacyDataClass?) {
        selectedPharmacistData = pharmacistData
        pharmacySelectedData = pharmacyDataClass
        // Any non-null pharmacy marks this as an imaging-user selection.
        isForImagingUser = pharmacyDataClass != null
    }

    fun setSelectedProviderData(providerData: UserModel?) {
        selectedProviderData = providerData
        // A null provider resets the selected provider id to 0.
        selectedPrUserId = selectedProviderData?.user_id?:0L
    }

    /**
     * Three login cases. A pharmacist, lab or image user acts as PHARMACIST. STAFF acts for the
     * chosen provider or, if none is chosen, for the pharmacist. Any other type acts as PROVIDER
     * for itself. Each case loads the Rx settings for the matching user id, falling back to 0.
     */
    fun changeFieldLabelAsPerUserLogin() {
        if (common.isPharmacistOrLabOrImageUser(Constants.USER_TYPE)) {
            showAzView(imgRxDetailBinding.chipViewProvider)
            setLoginUserData(USER.PHARMACIST)
            hideAzView(imgRxDetailBinding.llHeaderRx)
            isPrescInfo = true
            selectedUser = USER.PHARMACIST
            userAccDetailsList = mRxProcess.getUserRxSettingData(
                RealmManager.getSelf().realmInstance,
                Constants.USER_ID?.toLong() ?: 0, true
            )
            selectedPrUserId = 0
            prUserId = selectedPrUserId
        } else if (Constants.USER_TYPE == USER.STAFF) {
            showAzView(imgRxDetailBinding.chipViewProvider)
            showAzView(imgRxDetailBinding.llHeaderRx)
            if (selectedProviderData != null) {
                isResetProviderChipData = false
                imgRxDetailBinding.labelTo.text =
                    addColon(activity.getString(R.string.label_to))
                hideAzView(imgRxDetailBinding.chipViewProvider)
                selectedUser = USER.PROVIDER
                userAccDetailsList = mRxProcess.getUserRxSettingData(
                    RealmManager.getSelf().realmInstance,
                    selectedProviderData?.user_id?: 0
                )
                selectedPrUserId = selectedProviderData?.user_id?: 0
            } else {

                // With zero or one pharmacist there is nothing to switch to, so the dropdown is
                // disabled. INVISIBLE keeps the arrow's space in the layout.
                if (totalPharmacistCount <= 1) {
                    imgRxDetailBinding.ivDownArrow.visibility = View.INVISIBLE
                    imgRxDetailBinding.rlPharmacyDropdownView.isEnabled = false
                } else {
                    showAzView(imgRxDetailBinding.ivDownArrow)
                    imgRxDetailBinding.rlPharmacyDropdownView.isEnabled = true
                }
                // The label reads "To:" when the chosen user is a pharmacist, and "behalf of"
                // otherwise.
                if (selectedPharmacistData?.userType === USER.PHARMACIST) {
                    binding.labelTo.text =
                        addColon(activity.getString(R.string.label_to))
                } else {
                    binding.labelTo.text = activity.getString(R.string.label_behalf_of_colon)
                }
                isPrescInfo = true
                selectedUser = USER.PHARMACIST
                userAccDetailsList = mRxProcess.getUserRxSettingData(
                    RealmManager.getSelf().realmInstance,
                    selectedPharmacistData?.user_id?: 0
                )
                showAzView(imgRxDetailBinding.chipViewProvider)
                selectedPrUserId = 0
            }
            setLoginUserData(USER.STAFF)
        } else {
            showAzView(imgRxDetailBinding.llHeaderRx)
            hideAzView(imgRxDetailBinding.chipViewProvider)
            setLoginUserData(USER.PROVIDER)
            selectedUser = USER.PROVIDER
            userAccDetailsList = mRxProcess.getUserRxSettingData(
                RealmManager.getSelf().realmInstance,
                Constants.USER_ID?.toLong() ?: 0
            )
            selectedPrUserId = Constants.USER_ID?.toLong() ?: 0
        }
        // This runs after the branches so the search utility sees the final selectedUser.
        ComposeSearchUtility.getSelf().setPharmacistSelect(selectedUser == USER.PHARMACIST)
        manageRxInfoMenu()
        common.hideKeyboard(activity)
    }

    fun manageRxInfoMenu() {
        setRxInfoTypeData()
        val rx_spec = isUserVetetarian()

        // Once a user role is set, the Rx info type spinner is locked.
        if (selectedUser != null) {
            imgRxDetailBinding.spSelectRxInfoType.isEnabled = false
            imgRxDetailBinding.spSelectRxInfoType.setBackgroundResource(R.drawable.spinner_rx_user_info)
        }
        if (Constants.USER_TYPE != USER.PROVIDER) {
            // Every spec ends with the HUMAN item at position 0. For non-provider logins the
            // provider chip reset flag is also cleared.
            when (rx_spec) {
                RX_PROVIDER_SPEC.HUMAN_VET -> {
                    ( false).apply { isResetProviderChipData = this }
                    addRxInfoTypeItem(SPINNER_RX_INFO_TYPE.HUMAN)
                    imgRxDetailBinding.spSelectRxInfoType.setSelection(0)
                }

                RX_PROVIDER_SPEC.VET -> {
                    ( false).apply { isResetProviderChipData = this }
                    addRxInfoTypeItem(SPINNER_RX_INFO_TYPE.HUMAN)
                    imgRxDetailBinding.spSelectRxInfoType.setSelection(0)
                }

                else -> {
                    ( false).apply { isResetProviderChipData = this }
                    addRxInfoTypeItem(SPINNER_RX_INFO_TYPE.HUMAN)
                    imgRxDetailBinding.spSelectRxInfoType.setSelection(0)
                }
            }
        } else {
            addRxInfoTypeItem(SPINNER_RX_INFO_TYPE.HUMAN)
            imgRxDetailBinding.spSelectRxInfoType.setSelection(0)
        }

        // This is only scheduled for a positive appointment id. It runs on the main thread 600 ms
        // later. patientDetailPage is checked when it runs, so a null page at that point skips the
        // call.
        if (apptId > 0) {
            Handler(Looper.getMainLooper()).postDelayed(
                {
                    if (patientDetailPage != null) patientDetailPage?.setAppointmentPatientData()
                },
                600
            )
        }
    }

    override fun onTokenCreateAfter(
        composedView: ComposeChipsView,
        data: Any,
        dataType: ComposeSearchUtility.ComposeDataType,
        isCustom: Boolean
    ) {
        // Events are routed by view id. Chips from any other view are ignored.
        if (composedView.id == R.id.chipViewProvider) {
            setSelectedUserData(composedView, dataType, isCustom)
        } else if (composedView.id == R.id.chipViewOther) {
            setSelectedOtherUserData(composedView, dataType, isCustom)
        }
    }

    override fun onTokenRemoved(
        composedView: ComposeChipsView,
        mObject: Any,
        position: Int
    ) {
        if (composedView.id == R.id.chipViewProvider) {
            clearComposeViewRefData(composedView)
        } else if (composedView.id == R.id.chipViewOther) {
            // Removing the "other" chip clears the manual name fields and makes them editable
            // again.
            imgRxDetailBinding.edtOtherFirstName.setText("")
            imgRxDetailBinding.edtOtherLastName.setText("")
            imgRxDetailBinding.edtOtherFirstName.isEnabled = true
            imgRxDetailBinding.edtOtherLastName.isEnabled = true
            selectedOtherUser = null
        }
    }


    fun clearComposeViewRefData(composedView: View) {
        //reset provider data
        if (composedView.id == R.id.chipViewProvider) {
            clearProviderData()
        }
        // && binds tighter than ||. The fields reopen when no provider is set but a pharmacist is,
        // or whenever the login is a pharmacist.
        if (selectedProviderData == null && selectedPharmacistData != null || Constants.USER_TYPE == USER.PHARMACIST) {
            imgRxDetailBinding.edtProviderFirstName.isEnabled = true
            imgRxDetailBinding.edtProviderLastName.isEnabled = true
        }
        // Both provider ids are reset to 0 whichever view triggered the clear.
        prUserId = 0
        selectedPrUserId = prUserId
    }
}
