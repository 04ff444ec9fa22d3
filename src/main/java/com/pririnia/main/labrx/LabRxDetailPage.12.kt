package com.pririnia.main.labrx

import android.app.Activity
import android.content.Context
import android.view.View
import com.pririnia.R
import com.pririnia.databinding.LabRxDetailPageBinding
import com.pririnia.extensions.hideAzView
import com.pririnia.extensions.isStringTrueOr1
import com.pririnia.extensions.showAzView
import com.pririnia.main.securerx.model.GsonLabDetailDataClass
import com.pririnia.main.signup.Country
import com.pririnia.main.vaxigo.VaxigoProcess
import com.pririnia.main.vaxigo.master.CountyModel
import com.pririnia.main.vaxigo.master.EthnicityModel
import com.pririnia.main.vaxigo.master.RaceModel
import com.pririnia.main.vaxigo.master.StateData
import com.pririnia.network.INetworkCallBack
import com.pririnia.utils.AzLog
import com.pririnia.utils.Common
import com.pririnia.view.composeview.ComposeChipsView
import org.json.JSONArray
import org.json.JSONObject

// This file shows one part of the LabRxDetailPage class: the code that fills the lab order
// screen from the loaded lab detail data, including addresses, tests, panels and send-to options.
// Members used here but declared in other parts of the class:
//   private fun setBillingAddressChecked(billing_addr_select: BILLING_ADDR_SELECT)
//   private fun setShippingAddressChecked(shipping_addr_select: SHIPPING_ADDR_SELECT)
//   fun setSTATData(isStat: Boolean)
//   fun setMedicationUI(is_medication: Boolean)
//   fun setEthnicityRaceUI(is_ethnicity: Boolean, is_race: Boolean)
//   fun setResultPointOfCarePdfUI(point_of_care_lab_test: Boolean)
//   private fun disableEnableControls(enable: Boolean, vg: ViewGroup)
open class LabRxDetailPage(context: Context?, loadInitView: Boolean) : View.OnClickListener,
    ComposeChipsView.IFloatContainer, INetworkCallBack {

    private var activity: Activity
    internal val TAG: String = LabRxDetailPage::class.java.simpleName
    internal var common: Common
    private var raceDataList: ArrayList<RaceModel> = ArrayList()
    private var ethnicityDataList: ArrayList<EthnicityModel> = ArrayList()
    private val labRxDetailBinding: LabRxDetailPageBinding
    private var pr_pririnia: String = ""
    private var fillTestResult: JSONArray? = null
    private var fillPanelTestSetting: JSONArray? = null
    private var selectedTests: ArrayList<LabRxSelectedTests> = ArrayList()
    private var selected_panels: ArrayList<LabRxSelectedTests> = ArrayList()

    /**
     * The order here mirrors the matching order used when reading bill_to.
     */
    enum class BILLING_ADDR_SELECT {
        PATIENT,
        ORDERING_PROVIDER,
        INSTITUTION,
        NA
    }

    enum class SHIPPING_ADDR_SELECT {
        PATIENT,
        ORDERING_PROVIDER,
        INSTITUTION,
        NA
    }

    init {
        // The context must be an Activity. A null or non-Activity context throws here, during
        // construction.
        this.activity = context as Activity
        common = Common(activity, TAG)
        // The binding is inflated once per instance with no parent view.
        labRxDetailBinding = LabRxDetailPageBinding.inflate(activity.layoutInflater)
    }

    /**
     * Locks on this instance, so two calls cannot interleave their writes to fillTestResult,
     * fillPanelTestSetting, selectedTests and selected_panels.
     */
    @Synchronized
    fun fillLaboratoryDetails(mGsonLabDetailDataClass: GsonLabDetailDataClass?) {
        try {
            // With null data, the address section is skipped but the rest still runs. The counts
            // are 0 and every flag is false, so the STAT, race, medication and point-of-care UI
            // are set to their false state.
            if (mGsonLabDetailDataClass?.data != null) {
                labRxDetailBinding.cbIncludePatient.isChecked =
                    isStringTrueOr1(mGsonLabDetailDataClass.data?.include_patient)

                labRxDetailBinding.etIcdCodes.setText(mGsonLabDetailDataClass.data?.icd_codes?:"")

                // ADDITIONAL NOTES
                labRxDetailBinding.etAdditionalNotes.setText(mGsonLabDetailDataClass.data?.additional_notes?:"")

                // Unlike bill_to, these are exact, case-sensitive element matches. An empty or
                // null list leaves all three boxes as they were.
                if (mGsonLabDetailDataClass.data?.send_results_to?.size ?: 0 > 0) {
                    labRxDetailBinding.cbSendPatient.isChecked = mGsonLabDetailDataClass.data?.send_results_to?.contains("patient")?:false
                    labRxDetailBinding.cbSendOrderingProvider.isChecked =
                        mGsonLabDetailDataClass.data?.send_results_to?.contains("provider")?:false
                    labRxDetailBinding.cbSendOther.isChecked = mGsonLabDetailDataClass.data?.send_results_to?.contains("other")?:false
                }

                // BILL_TO
                val bill_addr_select: BILLING_ADDR_SELECT
                val billTo = mGsonLabDetailDataClass.data?.bill_to
                // Null or empty bill_to skips the whole selection, so setBillingAddressChecked is
                // not called at all.
                if (!common.isStringEmpty(billTo)) {
                    // Substring match, case-insensitive, tried in order patient, provider,
                    // institute. So "Patient_Provider" gives PATIENT, "INSTITUTE" gives
                    // INSTITUTION, and any other text gives NA.
                    bill_addr_select = if (billTo?.let { it.contains("patient", ignoreCase = true) } == true) {
                        BILLING_ADDR_SELECT.PATIENT
                    } else if (billTo?.let { it.contains("provider", ignoreCase = true) } == true) {
                        BILLING_ADDR_SELECT.ORDERING_PROVIDER
                    } else if (billTo?.let { it.contains("institute", ignoreCase = true) } == true) {
                        BILLING_ADDR_SELECT.INSTITUTION
                    } else {
                        BILLING_ADDR_SELECT.NA
                    }

                    // The same-as-owner box is cleared before setBillingAddressChecked runs, and
                    // only for the patient choice. Other choices leave it as it was.
                    if (billTo?.let { it.contains("patient", ignoreCase = true) } == true) {
                        labRxDetailBinding.cbBillSameAsOwner.isChecked = false
                    }

                    setBillingAddressChecked(bill_addr_select)
                }


                // SHIP_TO
                val ship_addr_select: SHIPPING_ADDR_SELECT
                val shipTo = mGsonLabDetailDataClass.data?.ship_to
                if (!common.isStringEmpty(shipTo)) {

                    ship_addr_select = if (shipTo?.let { it.contains("patient", ignoreCase = true) } == true) {
                        SHIPPING_ADDR_SELECT.PATIENT
                    } else if (shipTo?.let { it.contains("provider", ignoreCase = true) } == true) {
                        SHIPPING_ADDR_SELECT.ORDERING_PROVIDER
                    } else if (shipTo?.let { it.contains("institute", ignoreCase = true) } == true) {
                        SHIPPING_ADDR_SELECT.INSTITUTION
                    } else {
                        SHIPPING_ADDR_SELECT.NA
                    }

                    if (shipTo?.let { it.contains("patient", ignoreCase = true) } == true) {
                        labRxDetailBinding.cbShipSameAsOwner.isChecked = false
                    }

                    setShippingAddressChecked(ship_addr_select)
                }


                // Billing Address
                if (mGsonLabDetailDataClass.data?.bill_to_address?.size?:0 > 0) {
                    // Only the first address in the list is used. Any further entries are ignored.
                    val billingAddress = mGsonLabDetailDataClass.data?.bill_to_address?.get(0)
                    labRxDetailBinding.edtBillAddressLine1.setText(billingAddress?.address1 ?: "")
                    labRxDetailBinding.edtBillAddressLine2.setText(billingAddress?.address2 ?: "")
                    labRxDetailBinding.edtBillAddressCity.setText(billingAddress?.city ?: "")
                    // A missing or non-positive country, state or county leaves that field's text
                    // and tag as they were. A missing value defaults to "0", which fails the > 0
                    // check.
                    if (common.getNumber(billingAddress?.country ?: "0") > 0L) {
                        val countryId: Long = common.getNumber(billingAddress?.country ?: "0")
                        // Example: country "12" parses to 12L, then goes to the lookup as the
                        // string "12".
                        val countryObj: Country? = VaxigoProcess.self.getCountryFromId( null, (countryId.toInt().toString() + ""))
                        labRxDetailBinding.edtBillAddressCountry.setText(countryObj?.name ?: "")
                        // If the lookup finds nothing, the text becomes "" but the tag becomes the
                        // string "null", because "" + null is "null".
                        labRxDetailBinding.edtBillAddressCountry.tag = "" + countryObj?.id
                    }

                    if (common.getNumber(billingAddress?.state ?: "0") > 0L) {
                        val stateId: Long = common.getNumber(billingAddress?.state ?: "0")
                        val stateData: StateData? = VaxigoProcess.self.getStateFromId( null, stateId.toInt())
                        labRxDetailBinding.edtBillAddressState.setText(stateData?.stateName ?: "")
                        labRxDetailBinding.edtBillAddressState.tag = "" + stateData?.stateId
                    }

                    if (common.getNumber(billingAddress?.county ?: "0") > 0L) {
                        val countyId: Long = common.getNumber(billingAddress?.county ?: "0")
                        val countyModel: CountyModel? = VaxigoProcess.self.getCountyModelFromId( null, countyId.toInt())
                        labRxDetailBinding.edtBillAddressCounty.setText(countyModel?.countyName ?: "")
                        labRxDetailBinding.edtBillAddressCounty.tag = "" + countyModel?.countyId
                    }
                    // Zip is written even when country, state or county were skipped.
                    labRxDetailBinding.edtBillAddressZip.setText(billingAddress?.zip ?: "")
                }


                // Shipping Address
                if (mGsonLabDetailDataClass.data?.ship_to_address?.size?:0 > 0) {
                    val shippingAddress = mGsonLabDetailDataClass.data?.ship_to_address?.get(0)
                    labRxDetailBinding.edtShipAddressLine1.setText(shippingAddress?.address1 ?: "")
                    labRxDetailBinding.edtShipAddressLine2.setText(shippingAddress?.address2 ?: "")
                    labRxDetailBinding.edtShipAddressCity.setText(shippingAddress?.city ?: "")
                    if (common.getNumber(shippingAddress?.country ?: "0") > 0L) {
                        val countryId: Long = common.getNumber(shippingAddress?.country ?: "0")
                        val countryObj: Country? = VaxigoProcess.self.getCountryFromId( null, (countryId.toInt().toString() + ""))
                        labRxDetailBinding.edtShipAddressCountry.setText(countryObj?.name ?: "")
                        labRxDetailBinding.edtShipAddressCountry.tag = "" + countryObj?.id
                    }

                    if (common.getNumber(shippingAddress?.state ?: "0") > 0L) {
                        val stateId: Long = common.getNumber(shippingAddress?.state ?: "0")
                        val stateData: StateData? = VaxigoProcess.self.getStateFromId( null, stateId.toInt())
                        labRxDetailBinding.edtShipAddressState.setText(stateData?.stateName ?: "")
                        labRxDetailBinding.edtShipAddressState.tag = "" + stateData?.stateId
                    }

                    if (common.getNumber(shippingAddress?.county ?: "0") > 0L) {
                        val countyId: Long = common.getNumber(shippingAddress?.county ?: "0")
                        val countyModel: CountyModel? = VaxigoProcess.self.getCountyModelFromId( null, countyId.toInt())
                        labRxDetailBinding.edtShipAddressCounty.setText(countyModel?.countyName ?: "")
                        labRxDetailBinding.edtShipAddressCounty.tag = "" + countyModel?.countyId
                    }
                    labRxDetailBinding.edtShipAddressZip.setText(shippingAddress?.zip ?: "")

                }
            }


            // SELECTED CATEGORY-TEST
            var isStat = false

            // These flags only go from false to true. Any one test with the value set is enough,
            // and the later UI calls see the combined result.
            var isMedicationSelectedTest = false
            var isEthnicitySelectedTest = false
            var isRaceSelectedTest = false
            var isPointOfCareSelectedTest = false

            // A count above 0 implies the list is non-null, which is what makes the !! below hold.
            val selectedTestCount = mGsonLabDetailDataClass?.data?.selected_tests?.size?:0
            if (selectedTestCount > 0) {
                var textInstruction = ""
                // fillTestResult, fillPanelTestSetting, selectedTests and selected_panels are
                // replaced only when the new data has entries. With an empty list they keep the
                // values from the previous call.
                this.fillTestResult = JSONArray()
                selectedTests = mGsonLabDetailDataClass?.data?.selected_tests!!
                mGsonLabDetailDataClass?.data?.selected_tests!!.forEach { testResultItem: LabRxSelectedTests ->
                    val jsonObject = JSONObject()
                    jsonObject.putOpt("test_id", common.getStringValue(testResultItem.test_id))
                    jsonObject.putOpt("category_id", common.getStringValue(testResultItem.cat_id))
                    jsonObject.putOpt("stat", common.getStringValue(testResultItem.stat))
                    jsonObject.putOpt("fasting_required", common.getStringValue(testResultItem.fasting_required))
                    jsonObject.putOpt("no_of_hours", common.getStringValue(testResultItem.no_of_hours))

                    jsonObject.putOpt("device_code", common.getStringValue(testResultItem.device_code))
                    jsonObject.putOpt("required_device_code_laborder", common.getStringValue(testResultItem.required_device_code_laborder))

                    jsonObject.putOpt("sample_type", common.getStringValue(testResultItem.sample_type))
                    jsonObject.putOpt("collection_date", common.getStringValue(testResultItem.collection_date))
                    jsonObject.putOpt("option_id", common.getStringValue(testResultItem.option_id))
                    jsonObject.putOpt("option_text", common.getStringValue(testResultItem.option_text))
                    jsonObject.putOpt("collection_type", common.getStringValue(testResultItem.collection_type))
                    jsonObject.putOpt("test_result_id", common.getStringValue(testResultItem.test_result_id))
                    jsonObject.putOpt("point_of_care_lab_test", common.getStringValue(testResultItem.point_of_care_lab_test))
                    jsonObject.putOpt("sample_collection_type", common.getStringValue(testResultItem.sample_collection_type))

                    if (null != fillTestResult) {
                        fillTestResult!!.put(jsonObject)
                    }

                    if (!isMedicationSelectedTest && isStringTrueOr1(testResultItem.is_medication)) {
                        isMedicationSelectedTest = true
                    }

                    if (!isRaceSelectedTest && isStringTrueOr1(testResultItem.is_race)) {
                        isRaceSelectedTest = true
                    }

                    if (!isEthnicitySelectedTest && isStringTrueOr1(testResultItem.is_ethnicity)) {
                        isEthnicitySelectedTest = true
                    }

                    if (!isPointOfCareSelectedTest && isStringTrueOr1(testResultItem.point_of_care_lab_test)) {
                        isPointOfCareSelectedTest = true
                    }

                    // Example: cpt_code "A", test_code "B", test_name "C" adds "\n<lbl_test_name>
                    // : AB. C". The two codes are joined with no separator.
                    textInstruction = textInstruction + "\n" + activity.getString(R.string.lbl_test_name) + " : " + common.getStringValue(testResultItem.cpt_code) + common.getStringValue(testResultItem.test_code) + ". " + common.getStringValue(testResultItem.test_name)

                    // option_text wins over field_label. If both are blank, no type line is
                    // written.
                    if (!common.isStringEmpty(testResultItem.option_text)) {
                        textInstruction = textInstruction + "\n" + activity.getString(R.string.lbl_type) + ": " + common.getStringValue(testResultItem.option_text)
                    } else {
                        if (!common.isStringEmpty(testResultItem.field_label)) {
                            textInstruction = textInstruction + "\n" + activity.getString(R.string.lbl_type) + ": " + common.getStringValue(testResultItem.field_label)
                        }
                    }

                    textInstruction = textInstruction + "\n" + activity.getString(R.string.label_collection_type) + ": " + common.getStringValue(testResultItem.collection_lable)

                    // The fasting line needs both the flag and a non-empty hour count. A true flag
                    // with blank hours adds nothing.
                    if (isStringTrueOr1(testResultItem.fasting_required)) {
                        if (!common.isStringEmpty(testResultItem.no_of_hours)) {
                            // This is an exact string compare. Only "1" takes the singular, so
                            // "01" or "1.0" get lbl_hours. Example: "8" gives "8 <lbl_hours>
                            // <lbl_fasting_required>".
                            val hourOrHours = if (testResultItem.no_of_hours == "1") {
                                activity.getString(R.string.lbl_hour)
                            } else {
                                activity.getString(R.string.lbl_hours)
                            }
                            textInstruction = textInstruction + "\n" + testResultItem.no_of_hours + " " + hourOrHours + " " + activity.getString(R.string.lbl_fasting_required)
                        }
                    }

                    // Each test ends with an extra newline, so the blocks are separated by a blank
                    // line. The trim at display removes the leading and trailing newlines.
                    textInstruction = textInstruction + "\n"

                    // isStat collects STAT from the tests, the panels and the panel-row loop.
                    // setSTATData runs only after all of them.
                    if (!isStat && isStringTrueOr1(testResultItem.stat)) {
                        isStat = true
                    }
                } // end foreach


                AzLog.logD(TAG, "fillTestResult = $fillTestResult")
                showAzView(labRxDetailBinding.tvSelectedCategoryTests)
                labRxDetailBinding.tvSelectedCategoryTests.text = textInstruction.trim()
            } // end if (selectedTestCount > 0)



            // PANEL SELECTED TEST
            val panelTestCount = mGsonLabDetailDataClass?.data?.selected_panels?.size?:0
            if (panelTestCount > 0) {
                // FILL PANEL TEST SETTING
                fillPanelTestSetting = JSONArray()
                selected_panels = mGsonLabDetailDataClass?.data?.selected_panels!!

                // CHECK STAT OBJECT
                selected_panels.forEach { panelData: LabRxSelectedTests ->
                    if (!isStat && isStringTrueOr1(panelData.stat)) {
                        isStat = true
                    }
                }


                // The panel settings are built from the selected tests
                mGsonLabDetailDataClass?.data?.selected_tests!!.forEach { panelTestResultItem: LabRxSelectedTests ->
                    val jsonObject = JSONObject()
                    jsonObject.putOpt("panel_id", common.getStringValue(panelTestResultItem.panel_id))
                    jsonObject.putOpt("stat", common.getStringValue(panelTestResultItem.stat))
                    jsonObject.putOpt("category_id", common.getStringValue(panelTestResultItem.cat_id))

                    jsonObject.putOpt("fasting_required", common.getStringValue(panelTestResultItem.fasting_required))
                    jsonObject.putOpt("no_of_hours", common.getStringValue(panelTestResultItem.no_of_hours))

                    jsonObject.putOpt("collection_type", common.getStringValue(panelTestResultItem.collection_type))

                    jsonObject.putOpt("device_code", common.getStringValue(panelTestResultItem.device_code))

                    jsonObject.putOpt("sample_type", common.getStringValue(panelTestResultItem.sample_type))
                    jsonObject.putOpt("sample_collection_type", common.getStringValue(panelTestResultItem.sample_collection_type))
                    jsonObject.putOpt("collection_date", common.getStringValue(panelTestResultItem.collection_date))


                    // Unlike the test rows, required_device_code_laborder is added only when
                    // non-empty, while option_text is always present and falls back to "".
                    if (common.getStringValue(panelTestResultItem.required_device_code_laborder).isNotEmpty()) {
                        jsonObject.putOpt("required_device_code_laborder",  common.getStringValue(panelTestResultItem.required_device_code_laborder))
                    }

                    if (common.getStringValue(panelTestResultItem.option_text).isNotEmpty()) {
                        jsonObject.putOpt("option_text",  common.getStringValue(panelTestResultItem.option_text))
                    } else {
                        jsonObject.putOpt("option_text", "")
                    }

                    if (null != fillPanelTestSetting) {
                        fillPanelTestSetting!!.put(jsonObject)
                    }

                    if (!isStat && isStringTrueOr1(panelTestResultItem.stat)) {
                        isStat = true
                    }
                }
                AzLog.logD(TAG, "fillPanelTestSetting = $fillPanelTestSetting")
            } // end if (panelTestCount > 0)



            // EDIT ALLOWED
            if (mGsonLabDetailDataClass?.data?.edit_allowed == "0") {
                labRxDetailBinding.btnSelectLabRxCategoryTest.isEnabled = false
                labRxDetailBinding.etAdditionalNotes.isEnabled = false

                disableEnableControls(false, labRxDetailBinding.llHeaderRx)
                disableEnableControls(false, labRxDetailBinding.rlIncludePatient)
                disableEnableControls(false, labRxDetailBinding.llShipBillAddress)

                disableEnableControls(false, labRxDetailBinding.llDiagnosesSignsSymptoms)
                disableEnableControls(false, labRxDetailBinding.rlResultSendTo)

                // This runs after the block disables, so these ends win: insurance stays editable,
                // and each address block stays editable only while both of its lines are blank.
                disableEnableControls(true, labRxDetailBinding.llBillInsurance)

                val b1 = common.isStringEmpty(
                    (labRxDetailBinding.edtBillAddressLine1.text?.toString() ?: "") +
                            (labRxDetailBinding.edtBillAddressLine2.text?.toString() ?: "")
                )
                if (b1) {
                    disableEnableControls(true, labRxDetailBinding.llBillAddress)
                }

                val b2 = common.isStringEmpty(
                    (labRxDetailBinding.edtShipAddressLine1.text?.toString() ?: "") +
                            (labRxDetailBinding.edtShipAddressLine2.text?.toString() ?: "")
                )
                if (b2) {
                    disableEnableControls(true, labRxDetailBinding.llShipAddress)
                }

                // Set last so both same-as-owner boxes end enabled, even if an earlier disable
                // call reached them.
                labRxDetailBinding.cbShipSameAsOwner.isEnabled = true
                labRxDetailBinding.cbBillSameAsOwner.isEnabled = true
            }



            // STAT
            setSTATData(isStat)


            // ETHNICITY RACE
            setEthnicityRaceUI(isEthnicitySelectedTest, isRaceSelectedTest)


            // MEDICATION
            setMedicationUI(isMedicationSelectedTest)


            // POINT OF CARE
            setResultPointOfCarePdfUI(isPointOfCareSelectedTest)


            // RACE
            if (!common.isStringEmpty(mGsonLabDetailDataClass?.data?.race_id) && raceDataList.size > 0) {
                val raceModel = RaceModel()
                // race_id goes through toString because getNumber takes a string. A missing value
                // becomes 0.
                raceModel.setId((common.getNumber(mGsonLabDetailDataClass?.data?.race_id?.toString()?:"0")).toInt())
                val indexRace = raceDataList.indexOf(raceModel)

                if (indexRace > -1) {
                    labRxDetailBinding.spRace.setSelection(indexRace)
                }
            }


            // ETHNICITY
            if (!common.isStringEmpty(mGsonLabDetailDataClass?.data?.ethinicity_id) && ethnicityDataList.size > 0) {
                // Same lookup as race, using the field name ethinicity_id as spelled in the data
                // class.
                val ethnicityModel = EthnicityModel()
                ethnicityModel.setId(common.getNumber(mGsonLabDetailDataClass?.data?.ethinicity_id?:"0").toInt())
                val indexEthnicity = ethnicityDataList.indexOf(ethnicityModel)

                if (indexEthnicity > -1) {
                    labRxDetailBinding.spEthnicity.setSelection(indexEthnicity)
                }
            }


            // OTHER SENT TO
            if (!common.isStringEmpty(mGsonLabDetailDataClass?.data?.send_result_other)) {
                labRxDetailBinding.etOtherUserNameEmail.setText(common.getStringValue(mGsonLabDetailDataClass?.data?.send_result_other))

                showAzView(labRxDetailBinding.etOtherUserNameEmail)
                hideAzView(labRxDetailBinding.chipViewOther)

                labRxDetailBinding.etOtherUserNameEmail.isEnabled = false
            }
            // Other first name
            if (!common.isStringEmpty(mGsonLabDetailDataClass?.data?.other_f_name)) {
                // Each name field is locked only when it has a stored value. Blank names stay
                // editable.
                labRxDetailBinding.edtOtherFirstName.isEnabled = false
                labRxDetailBinding.edtOtherFirstName.setText(common.getStringValue(mGsonLabDetailDataClass?.data?.other_f_name))
            }
            // Other last name
            if (!common.isStringEmpty(mGsonLabDetailDataClass?.data?.other_l_name)) {
                labRxDetailBinding.edtOtherLastName.isEnabled = false
                labRxDetailBinding.edtOtherLastName.setText(common.getStringValue(mGsonLabDetailDataClass?.data?.other_l_name))
            }

            // The read-only flag disables the other checkbox and the name container. The name
            // fields themselves are governed by the checks above.
            if (mGsonLabDetailDataClass?.data?.is_readonly_send_result_other != null && isStringTrueOr1(mGsonLabDetailDataClass.data?.is_readonly_send_result_other)) {
                labRxDetailBinding.cbSendOther.isEnabled = false
                labRxDetailBinding.llOtherFirstLastName.isEnabled = false
            }


            // Provider names are filled only when pr_pririnia is set. pr_pririnia is kept in the field
            // for use outside this method.
            if (!common.isStringEmpty(mGsonLabDetailDataClass?.data?.pr_pririnia)) {
                pr_pririnia = mGsonLabDetailDataClass?.data?.pr_pririnia?:""

                labRxDetailBinding.edtProviderFirstName.setText(
                    common.setCapitalizeFirstChar(
                        mGsonLabDetailDataClass?.data?.pr_fname
                    )
                )
                labRxDetailBinding.edtProviderLastName.setText(
                    common.setCapitalizeFirstChar(
                        mGsonLabDetailDataClass?.data?.pr_lname
                    )
                )
            }

        } catch (ex: java.lang.Exception) {
            // Any exception ends the method at that point. Later steps such as the tests, the
            // flags, the STAT and race UI and the other-recipient fields are skipped, and the
            // error is only logged.
            common.showErrorLog(ex)
        }
    }

}
