package com.pririnia.main.labrx

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.view.View
import com.pririnia.R
import com.pririnia.databinding.LabRxDetailPageBinding
import com.pririnia.extensions.addColon
import com.pririnia.extensions.hideAzView
import com.pririnia.extensions.showAzView
import com.pririnia.main.patientform.PatientDetailPage
import com.pririnia.main.securerx.RxProcess
import com.pririnia.main.securerx.model.PharmacyDataClass
import com.pririnia.main.user.InsuranceData
import com.pririnia.main.user.UserModel
import com.pririnia.network.INetworkCallBack
import com.pririnia.realm.persistence.RealmManager
import com.pririnia.utils.AppMethods
import com.pririnia.utils.Common
import com.pririnia.utils.Constants
import com.pririnia.utils.Constants.USER
import com.pririnia.view.composeview.ComposeChipsView
import com.pririnia.view.composeview.ComposeSearchUtility
import com.pririnia.view.composeview.ComposeSearchUtility.ComposeDataType
import org.json.JSONObject

class LabRxDetailPage(
    private val activity: Activity,
    private val labRxDetailBinding: LabRxDetailPageBinding,
    private val prescriptionProcess: LabRxProcess
) : View.OnClickListener, ComposeChipsView.IFloatContainer, INetworkCallBack {
    /**
     * The helper needs the activity set before any of its toast, keyboard or date calls.
     */
    private val common: Common = Common().apply {
        setContext(activity)
    }
    private var isResetProviderChipData = false

    //region Variable Declaration

    private val mRxProcess: RxProcess = RxProcess(activity, RxProcess.REQUESTING_FROM.COMMON)

    private var userAccDetailsList: ArrayList<UserModel>? = null

    private var selectedUser: Constants.USER? = null

    private var totalPharmacistCount: Long = 0

    private var prUserId: Long = 0

    private var patientDetailPage: PatientDetailPage? = null

    private var selectedPrUserId: Long = 0

    private var isPrescInfo = false

    private var selectedProviderData: UserModel? = null

    private var rxInsuranceDetail: RxInsuranceDetail? = null

    private var apptId: Long = 0

    private var selectedPharmacistData: UserModel? = null

    private var pharmacySelectedData: PharmacyDataClass? = null

    private var selectedOtherUser: UserModel? = null

    private var isForLabUser = false

    //endregion

    //region Common Methods

    private fun labPatientInsuranceDetails(json: JSONObject?) {
        // On any failure the JSON may already be partly filled. The user sees a retry message and
        // the progress bar is hidden.
        try {
            val rxInsuranceDetail: RxInsuranceDetail? = this.rxInsuranceDetail
            val insuranceData: InsuranceData? = rxInsuranceDetail?.insuranceData
            // Nothing is written when there is no JSON target or no insurance data, so the
            // caller's object stays unchanged.
            if (json != null && insuranceData != null) {
                json.put("id", common.getStringValueWithDefaultValue(insuranceData.id.toString(), "0"))
                var fName = ""
                var mName = ""
                var lName = ""
                // Holder name is split as "first last" or "first middle last"
                if (!common.isStringEmpty(insuranceData.ins_holder_name)) {
                    if (insuranceData.ins_holder_name?.contains(" ") == true) {
                        // The holder name is split on single spaces: "Ann Lee" gives first "Ann"
                        // and last "Lee", and "Ann May Lee" gives first "Ann", middle "May" and
                        // last "Lee". Words after the third are dropped, and a double space yields
                        // an empty token in its place.
                        val name: List<String>? = insuranceData.ins_holder_name?.split(" ")
                        fName = common.getStringValue(name?.get(0))
                        if ((name?.size ?: 0) > 1)
                            lName = common.getStringValue(name?.get(1))
                        if ((name?.size ?: 0) > 2) {
                            mName = common.getStringValue(name?.get(1) ?: "")
                            lName = common.getStringValue(name?.get(2) ?: "")
                        }
                    } else
                        fName = common.getStringValue(insuranceData.ins_holder_name)
                }
                var dob = ""
                if (!common.isStringEmpty(insuranceData.ins_holder_dob))
                    // Reformats the date from DAY_DATE_YMD to DAY_DATE_MMDDYY. An empty date is
                    // sent as "".
                    dob = common.changeDateFormat(
                        insuranceData.ins_holder_dob ?: "",
                        Constants.DATE_FORMAT.DAY_DATE_YMD,
                        Constants.DATE_FORMAT.DAY_DATE_MMDDYY
                    )
                json.put("first_name", fName)
                json.put("last_name", lName)
                json.put("middle_name", mName)
                json.put("dob", dob)
                json.put("gender", "${insuranceData.gender}")
                json.put("company", common.getStringValueWithDefaultValue(insuranceData.company_id, ""))
                json.put("plan", common.getStringValueWithDefaultValue(insuranceData.plan_name, ""))
                json.put("policy", common.getStringValueWithDefaultValue(insuranceData.insurance_id, ""))
                json.put("company_phone", common.getStringValueWithDefaultValue(insuranceData.insurance_phone, ""))
                json.put("claim_address", common.getStringValueWithDefaultValue(insuranceData.insurance_address, ""))
                json.put("address1", common.getStringValueWithDefaultValue(insuranceData.address1, ""))
                json.put("address2", common.getStringValueWithDefaultValue(insuranceData.address2, ""))
                json.put("city", common.getStringValueWithDefaultValue(insuranceData.city, ""))
                json.put("state", common.getStringValueWithDefaultValue(insuranceData.state_id, ""))
                json.put("zip", common.getStringValueWithDefaultValue(insuranceData.zip, ""))
                val country = common.getStringValueWithDefaultValue(insuranceData.county_id, "")
                val county = common.getStringValueWithDefaultValue(insuranceData.county_id, "")
                // Empty values are sent as "0" instead of an empty string, matching
                // addAddressJsonData.
                json.put("country", if (common.isStringEmpty(country)) "0" else country)
                json.put("county", if (common.isStringEmpty(county)) "0" else county)
            }
        } catch (e: Exception) {
            common.showExceptionLog(e)
            AppMethods.toastTablet(activity, activity.getString(R.string.msg_something_wrong_try_again))
            (activity as? CreateLabRxSearchActivity)?.showProgressBar(false)
        }
    }


    //endregion

    //region Add JSON data Methods


    private fun addAddressJsonData(
        jSONObject: JSONObject?,
        address1: String?,
        address2: String?,
        addressType: String?,
        city: String?,
        state: String?,
        zip: String?,
        address: String?,
        country: String = "",
        county: String = ""
    ) {
        try {

            if (jSONObject != null) {
                // With org.json, putting a null value removes the key, so null address parts are
                // left out of the payload rather than sent as null.
                jSONObject.put("address1", address1)
                jSONObject.put("address2", address2)
                jSONObject.put("address_type", addressType)
                jSONObject.put("city", city)
                jSONObject.put("state", state)
                jSONObject.put("zip", zip)
                jSONObject.put("address_of", address)
                // An empty country or county is sent as "0", so callers that leave out these
                // arguments always send "0" for both.
                jSONObject.put("country", if (common.isStringEmpty(country)) "0" else country)
                jSONObject.put("county", if (common.isStringEmpty(county)) "0" else county)
            }
        } catch (e: Exception) {
            common.showExceptionLog(e)
        }
    }

    fun setPharmacySerchSelectedData(pharmacistData: UserModel?, pharmacyDataClass: PharmacyDataClass?) {
        this.selectedPharmacistData = pharmacistData
        this.pharmacySelectedData = pharmacyDataClass
        // Any pharmacy data, even with a null pharmacist, switches this page to the lab-user flow.
        this.isForLabUser = pharmacyDataClass != null
    }

    fun setSelectedProviderData(providerData: UserModel?) {
        this.selectedProviderData = providerData
        // A null provider resets the selected provider id to 0.
        this.selectedPrUserId = providerData?.user_id ?: 0
    }


    /**
     * Sets selectedUser, the Rx setting list and the selected provider id from the login type,
     * then refreshes the info menu.
     */
    fun changeFieldLabelAsPerUserLogin() {
        when (Constants.USER_TYPE) {
            USER.PHARMACIST -> {

                showAzView(labRxDetailBinding.chipViewProvider)
                setLoginUserData(USER.PHARMACIST)
                hideAzView(labRxDetailBinding.llHeaderRx)
                isPrescInfo = true
                selectedUser = USER.PHARMACIST
                // For a pharmacist login, provider ids start at 0 until a provider chip is chosen.
                userAccDetailsList = mRxProcess.getUserRxSettingData(
                    RealmManager.self.realmInstance, Constants.USER_ID?.toLong() ?: 0, true
                )
                selectedPrUserId = 0
                prUserId = 0
            }
            USER.STAFF -> {
                showAzView(labRxDetailBinding.chipViewProvider)
                showAzView(labRxDetailBinding.llHeaderRx)
                // When a staff user already has a provider, the provider chip is hidden and that
                // provider's settings are used.
                if (selectedProviderData != null) {
                    isResetProviderChipData = false
                    labRxDetailBinding.labelTo.setText(addColon(activity.getString(R.string.label_to)))
                    hideAzView(labRxDetailBinding.chipViewProvider)
                    selectedUser = USER.PROVIDER
                    userAccDetailsList = mRxProcess.getUserRxSettingData(
                        RealmManager.self.realmInstance, selectedProviderData?.user_id ?: 0
                    )
                    selectedPrUserId = selectedProviderData?.user_id ?: 0
                } else {
                    // With one pharmacist or none there is nothing to pick. The arrow is made
                    // INVISIBLE, so it keeps its layout space, and the dropdown is disabled.
                    if (totalPharmacistCount <= 1) {
                        labRxDetailBinding.ivDownArrow.visibility = View.INVISIBLE
                        labRxDetailBinding.rlPharmacyDropdownView.isEnabled = false
                    } else {
                        showAzView(labRxDetailBinding.ivDownArrow)
                        labRxDetailBinding.rlPharmacyDropdownView.isEnabled = true
                    }
                    labRxDetailBinding.labelTo.setText(
                        if (selectedPharmacistData?.userType == USER.PHARMACIST)
                            addColon(activity.getString(R.string.label_to))
                        else
                            activity.getString(
                                R.string.label_behalf_of_colon
                            )
                    )
                    isPrescInfo = true
                    selectedUser = USER.PHARMACIST
                    // Without a provider, the settings come from the chosen pharmacist, or from id
                    // 0 when there is none.
                    userAccDetailsList = mRxProcess.getUserRxSettingData(
                        RealmManager.self.realmInstance, this.selectedPharmacistData?.user_id ?: 0
                    )
                    showAzView(labRxDetailBinding.chipViewProvider)
                    selectedPrUserId = 0
                }
                setLoginUserData(USER.STAFF)
            }
            else -> {
                showAzView(labRxDetailBinding.llHeaderRx)
                if (Constants.USER_TYPE == USER.PHARMACIST) {
                    showAzView(labRxDetailBinding.chipViewProvider)
                } else {
                    hideAzView(labRxDetailBinding.chipViewProvider)
                }
                setLoginUserData(USER.PROVIDER)
                selectedUser = USER.PROVIDER
                userAccDetailsList = mRxProcess.getUserRxSettingData(
                    RealmManager.self.realmInstance, Constants.USER_ID?.toLong() ?: 0
                )
                selectedPrUserId = Constants.USER_ID?.toLong() ?: 0
            }
        }

        // This must run after the branch above has set selectedUser, so the search utility sees
        // the final pharmacist or provider mode.
        ComposeSearchUtility.self.setPharmacistSelect(selectedUser == USER.PHARMACIST)
        manageRxInfoMenu()
        common.hideKeyboard(activity)
    }


    //endregion

    //region Public Methods

    fun manageRxInfoMenu() {
        setRxInfoTypeData()
        val spec: RX_PROVIDER_SPEC = isUserVetetarian()
        when (spec) {

            RX_PROVIDER_SPEC.VET, RX_PROVIDER_SPEC.HUMAN, RX_PROVIDER_SPEC.HUMAN_VET,
            -> {
                // Once a user is selected, the info-type spinner is locked and restyled.
                if (selectedUser != null) {
                    labRxDetailBinding.spSelectRxInfoType.isEnabled = false
                    labRxDetailBinding.spSelectRxInfoType.setBackgroundResource(R.drawable.spinner_rx_user_info)
                }
                if (Constants.USER_TYPE != USER.PROVIDER) {
                    // Every spec here ends with the HUMAN item selected at position 0.
                    when (spec) {

                        RX_PROVIDER_SPEC.VET -> {
                            /*Spec is VET but the login user is not a provider,
                            so show HUMAN type data*/
                            isResetProviderChipData = false
                           addRxInfoTypeItem(SPINNER_RX_INFO_TYPE.HUMAN)
                            labRxDetailBinding.spSelectRxInfoType.setSelection(0)
                        }

                        RX_PROVIDER_SPEC.HUMAN_VET -> {
                            isResetProviderChipData = false
                            addRxInfoTypeItem(SPINNER_RX_INFO_TYPE.HUMAN)
                            labRxDetailBinding.spSelectRxInfoType.setSelection(0)
                        }
                        else -> {
                            isResetProviderChipData = false
                           addRxInfoTypeItem(SPINNER_RX_INFO_TYPE.HUMAN)
                            labRxDetailBinding.spSelectRxInfoType.setSelection(0)
                        }
                    }
                } else {
                   addRxInfoTypeItem(SPINNER_RX_INFO_TYPE.HUMAN)
                    labRxDetailBinding.spSelectRxInfoType.setSelection(0)
                }
                // Runs on the main thread 600 ms after the spinner selection above. If
                // patientDetailPage is still null by then, nothing happens.
                if (apptId > 0) {
                    Handler(Looper.getMainLooper()).postDelayed({
                        patientDetailPage?.setAppointmentPatientData()
                    }, 600)
                }
            }
        }
    }

    //endregion

    // region Interface Implemented Methods

    override fun onTokenCreateAfter(composedView: ComposeChipsView, data: Any, dataType: ComposeDataType,
        isCustom: Boolean) {

        // Token events are routed by view id. Events from other chip views are ignored.
        if (composedView.id==R.id.chipViewProvider)
        {
            setSelectedUserData(composedView,dataType,isCustom)
        }else if (composedView.id==R.id.chipViewOther){
            setSelectedOtherUserData(composedView,dataType,isCustom)
        }

    }

    override fun onTokenRemoved(composedView: ComposeChipsView, mObject: Any, position: Int) {

        if (composedView.id==R.id.chipViewProvider)
        {
            // Removing the provider chip clears the provider fields and both provider ids.
            clearComposeViewRefData(composedView)
        }else if (composedView.id==R.id.chipViewOther){
            // Removing the other-user chip reopens manual name entry and drops the selected other
            // user.
            with(labRxDetailBinding) {
                edtOtherFirstName.setText("")
                edtOtherLastName.setText("")
                edtOtherFirstName.isEnabled=true
                edtOtherLastName.isEnabled=true
            }
            selectedOtherUser=null
        }
    }

    //endregion

    fun clearComposeViewRefData(composedView: View) {
        if (composedView.id == R.id.chipViewProvider) {
            clearProviderData()
        }

        // The && binds before the ||, so the name fields reopen either when a pharmacist is chosen
        // with no provider, or whenever the login user is a pharmacist.
        if (selectedProviderData == null && selectedPharmacistData != null ||
            Constants.USER_TYPE == USER.PHARMACIST) {
            labRxDetailBinding.edtProviderFirstName.isEnabled = true
            labRxDetailBinding.edtProviderLastName.isEnabled = true
        }
        // Both ids are reset no matter which view was passed in.
        prUserId = 0
        selectedPrUserId = 0
    }

    //region Data Clear methods

    fun clearProviderData() {
        with(labRxDetailBinding) {
            edtProviderFirstName.setText("")
            edtProviderLastName.setText("")
            edtBusinessName.setText("")
            edtLicenceNumber.setText("")
            edtDeaNumber.setText("")
            edtNpi.setText("")
            edtBusinessAddressLine1.setText("")
            edtBusinessAddressLine2.setText("")
            edtBusinessCity.setText("")
            // The state spinner goes back to its first entry rather than to an empty value.
            spBusinessState.setSelection(0)
            edtBusinessZipCode.setText("")
        }
    }

    fun clearPatientProviderData() {
        // Order: the chip tags are cleared first, then the chip's own data, then the text fields.
        labRxDetailBinding.chipViewProvider.clearTagView()
        resetChipViewData()
        clearProviderData()
    }

    //endregion


    enum class RX_PROVIDER_SPEC() {
        HUMAN(),
        VET(),
        HUMAN_VET()
    }

    enum class SPINNER_RX_INFO_TYPE(type: Int) {
        HUMAN(0),
        VET(1);

        /**
         * The value comes from the constructor and can only be changed from within the module.
         */
        var rxInfoTypeValue: Int = type
            internal set
    }

}
