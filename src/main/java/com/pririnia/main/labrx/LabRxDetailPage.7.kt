package com.pririnia.main.labrx

import android.app.Activity
import android.view.View
import com.pririnia.R
import com.pririnia.azwork.AzWorkerRequest
import com.pririnia.databinding.LabRxDetailPageBinding
import com.pririnia.main.patientform.MedicationListViewModel
import com.pririnia.main.patientform.PatientDetailPage
import com.pririnia.main.securerx.AddressType
import com.pririnia.main.securerx.model.PharmacyDataClass
import com.pririnia.main.securerx.model.RxInfoType
import com.pririnia.main.user.UserModel
import com.pririnia.main.vaxigo.master.EthnicityModel
import com.pririnia.main.vaxigo.master.RaceModel
import com.pririnia.main.vaxigo.master.StateData
import com.pririnia.network.INetworkCallBack
import com.pririnia.network.RetrofitUtil
import com.pririnia.utils.AppMethods
import com.pririnia.utils.AzLog
import com.pririnia.utils.Common
import com.pririnia.utils.Constants
import com.pririnia.view.composeview.ComposeChipsView
import java.util.ArrayList
import java.util.HashMap
import org.json.JSONArray
import org.json.JSONObject

/**
 * Lab order detail form. It handles clicks, network callbacks and chip float containers, and
 * builds the create-order request from the form's state.
 */
open class LabRxDetailPage : INetworkCallBack, View.OnClickListener, ComposeChipsView.IFloatContainer {

    private lateinit var activity: Activity
    internal lateinit var common: Common
    /**
     * Derived from the class name, so every instance shares this value. It is passed as the owner
     * id of each request sent from here.
     */
    private val classUID = LabRxDetailPage::class.java.name.hashCode()
    private lateinit var mRetrofitUtil : RetrofitUtil
    /**
     * Fallback prescriber, filled while serializing medications.
     */
    private var mAddedByAddressBookData: UserModel? = null
    private lateinit var labRxDetailBinding: LabRxDetailPageBinding

    private var map: MutableMap<String, Any>? = null
    private var loginUserData: UserModel? = null
    private var patientDetailPage: PatientDetailPage? = null
    private var selectedUser: Constants.USER? = null
    private var isBillInsurance: Boolean = false
    /**
     * Sent as result_pdf_file only when the upload option is chosen.
     */
    private var resultPdfBase64: String = ""
    private var pr_pririnia: String = ""
    private var fillTestResult: JSONArray? = null
    private var fillPanelTestSetting: JSONArray? = null
    private var selectedProviderData: UserModel? = null
    /**
     * 0 means no provider user id is known yet.
     */
    private var prUserId: Long = 0L
    private var filledProviderData: UserModel? = null
    private var selectedOtherUser: UserModel? = null
    private var rxInsuranceDetail: RxInsuranceDetail? = null
    private var pharmacySelectedData: PharmacyDataClass? = null
    private var selectedPharmacistData: UserModel? = null
    /**
     * apptId and draftId are 0 when absent; only positive values are sent.
     */
    private var apptId : Long = 0L
    private var draftId : Long = 0L
    private var patientId : Long = 0L
    private var rxInfoTypeSelected: RxInfoType? = null
    private lateinit var stateDataList: ArrayList<StateData>
    private lateinit var raceDataList: ArrayList<RaceModel>
    private lateinit var ethnicityDataList: ArrayList<EthnicityModel>
    /**
     * Its tabActiveMedicationList supplies the presciption entries.
     */
    private var medicationListViewModel : MedicationListViewModel? = null


    // Collects the lab order form values into the request map and sends the create-order request.
    private fun callSendRxMessage(rxType: String) {
        try {
            // The connectivity check runs before the progress bar is shown, so returning here
            // leaves nothing to hide.
            if (!common.isOnline(false)) {
                AppMethods.toastTablet(
                    activity, activity.getString(R.string.internet_not_available)
                )
                return
            }

            (activity as CreateLabRxSearchActivity).showProgressBar(true)

            // A new map on each call, so keys from an earlier send, such as addresses or
            // insurance, are not carried over.
            map = HashMap()
            // Common params go in first, so any later key with the same name replaces them.
            map!!.putAll(RetrofitUtil.self.getApiCommonParam(RetrofitUtil.API_COMMON_PARAM.ALL))
            map!!["types"] = "provider"
            map!!["tab"] = "organizations"
            // A laboratory user sends its own business name and email and no npa key.
            if (Constants.USER_TYPE == Constants.USER.LABORATORY) {
                map!!["clinic_name"] = loginUserData?.business_name.orEmpty()
                map!!["business_email"] = loginUserData?.email.orEmpty()
            } else {
                // Providers and pharmacists send the selected pharmacy's name, with its fax as
                // npa. Both are "" when no pharmacy is selected, and business_email is always ""
                // here.
                if (Constants.USER_TYPE == Constants.USER.PROVIDER || Constants.USER_TYPE == Constants.USER.PHARMACIST) {
                    if (pharmacySelectedData != null) {
                        map!!["clinic_name"] = pharmacySelectedData?.name.orEmpty()
                        map!!["npa"] = pharmacySelectedData?.fax.orEmpty()
                    } else {
                        map!!["clinic_name"] = ""
                        map!!["npa"] = ""
                    }
                    map!!["business_email"] = ""
                } else {
                    // A provider chosen without a pharmacist uses the pharmacy's name and fax.
                    if (selectedProviderData != null && selectedPharmacistData == null) {
                        map!!["clinic_name"] = pharmacySelectedData?.name.orEmpty()
                        map!!["npa"] = pharmacySelectedData?.fax.orEmpty()
                        map!!["business_email"] = ""
                    } else {
                        // This branch writes no npa key. The pharmacist's business name is
                        // replaced by the pharmacy name only when a pharmacy is selected and the
                        // pharmacist's user type resolves to PHARMACIST.
                        map!!["clinic_name"] = selectedPharmacistData?.business_name.orEmpty()
                        map!!["business_email"] = selectedPharmacistData?.email.orEmpty()
                        if (pharmacySelectedData != null) {
                            if (selectedPharmacistData != null) {
                                if (Constants.USER.getUserType(selectedPharmacistData?.user_type_id) == Constants.USER.PHARMACIST) {
                                    map!!["clinic_name"] = pharmacySelectedData?.name.orEmpty()
                                    map!!["business_email"] = selectedPharmacistData?.email.orEmpty()
                                }
                            }
                        }
                    }
                }
            }
            // For an appointment, a clinic name left empty above is backfilled from the selected
            // pharmacy's name and fax.
            if (apptId > 0) {
                if (map!!.containsKey("clinic_name")) {
                    val clinic_name = map!!["clinic_name"]?.toString()
                    if (common.isStringEmpty(clinic_name)) {
                        if (pharmacySelectedData != null) {
                            map!!["clinic_name"] = pharmacySelectedData?.name.orEmpty()
                            map!!["npa"] = pharmacySelectedData?.fax.orEmpty()
                        }
                    }
                }
            }
            // The lab pid is sent only for non-laboratory users with a selected pharmacy,
            // otherwise "".
            if (Constants.USER_TYPE != Constants.USER.LABORATORY) {
                if (pharmacySelectedData != null) {
                    map!!["sel_lab_p_id"] = common.getStringValue(pharmacySelectedData?.pid.orEmpty())
                } else {
                    map!!["sel_lab_p_id"] = ""
                }
            } else {
                map!!["sel_lab_p_id"] = ""
            }

            // A failure while building the dependent, address or medication data is only logged.
            // The rest of the order is still sent, possibly without parent_dependent, addresses or
            // presciption.
            try {
                val patientDependentData = patientDetailPage?.patientDependentData
                // A missing patientDependentData counts as not dependent.
                val depend = patientDependentData?.isDependent == true

                //Dependent Details
                val dob = common.getDatePassInAPI(patientDependentData?.patientDob) ?: ""
                val jsonObject = JSONObject()
                // This is the only field here without a "" fallback. org.json drops a key whose
                // put value is null, so ins_first_name is absent when the first name is null.
                jsonObject.put("ins_first_name", patientDependentData?.patientFirstName)
                jsonObject.put("ins_last_name", patientDependentData?.patientLastName ?: "")
                jsonObject.put("ins_middle_name", patientDependentData?.patientMiddleName ?: "")
                jsonObject.put("ins_dob", dob)
                jsonObject.put("ins_gender", patientDependentData?.patientGender ?: "")
                jsonObject.put("parent_first_name", patientDependentData?.parentFirstName ?: "")
                jsonObject.put("parent_last_name", patientDependentData?.parentLastName ?: "")
                jsonObject.put("parent_middle_name", patientDependentData?.parentMiddleName ?: "")
                jsonObject.put("relation_to_patient", patientDependentData?.parentRelationShip ?: "")
                jsonObject.put("parent_email", patientDependentData?.parentEmail ?: "")
                val parent_dob = common.getDatePassInAPI(
                    patientDependentData?.parentDob
                )
                jsonObject.put("parent_dob", parent_dob ?: "")
                jsonObject.put("parent_gender", patientDependentData?.parentGender ?: "")
                jsonObject.put(
                    "parent_cell_phone_code",
                    patientDependentData?.parentCellPhoneCode ?: ""
                )
                jsonObject.put("parent_cell_phone", patientDependentData?.parentCellPhone ?: "")
                jsonObject.put("parent_add1", patientDependentData?.parentAdd1 ?: "")
                jsonObject.put("parent_add2", patientDependentData?.parentAdd2 ?: "")
                jsonObject.put("parent_city", patientDependentData?.parentCity ?: "")
                jsonObject.put("parent_country", patientDependentData?.parentCountry ?: "")
                jsonObject.put("parent_state", patientDependentData?.parentState ?: "")
                jsonObject.put("parent_country", patientDependentData?.parentCounty ?: "")
                jsonObject.put("parent_zip", patientDependentData?.parentZip ?: "")
                jsonObject.put(
                    "parent_child_email",
                    patientDependentData?.patientDependentEmail ?: ""
                )
                jsonObject.put(
                    "parent_child_cellphone_code",
                    patientDependentData?.patientDependentCellPhoneCode ?: ""
                )
                jsonObject.put(
                    "parent_child_mobile", patientDependentData?.patientDependentMobile ?: ""
                )
                jsonObject.put("patient_email", patientDependentData?.patientEmail ?: "")
                jsonObject.put(
                    "cell_phone_code", patientDependentData?.patientCellPhoneCode ?: ""
                )
                jsonObject.put(
                    "cell_phone", patientDependentData?.patienCellPhoneNumber ?: ""
                )
                jsonObject.put(
                    "patient_address1", patientDependentData?.patientAddress1 ?: ""
                )
                jsonObject.put(
                    "patient_address2", patientDependentData?.patientAddress2 ?: ""
                )
                jsonObject.put(
                    "patient_city", patientDependentData?.patientCity ?: ""
                )
                jsonObject.put(
                    "patient_country", patientDependentData?.patientCountry ?: ""
                )
                jsonObject.put("patient_state", patientDependentData?.patientStateCode ?: "")
                jsonObject.put(
                    "patient_county", patientDependentData?.patientCounty ?: ""
                )
                jsonObject.put("patient_zip", patientDependentData?.patientZip ?: "")
                // Sent as "Y" or "N".
                jsonObject.put("dependent", if (depend) "Y" else "N")
                jsonObject.put("patient_id", patientDependentData?.patientId ?: "")
                jsonObject.put(
                    "hid_parent_patient_id", patientDependentData?.parentPatientId ?: ""
                )
                AzLog.logI(
                    "IDs", "Patient Id == >" + patientDependentData?.patientId
                            + " parent patient id ==> " + patientDependentData?.parentPatientId
                )
                map!!["parent_dependent"] = jsonObject


                // Addresses are built when the bill/ship section is shown or either same-as-owner
                // box is checked. Bill entries are added before ship entries.
                if (labRxDetailBinding.llShipBillAddress.visibility == View.VISIBLE || labRxDetailBinding.cbBillSameAsOwner.isChecked || labRxDetailBinding.cbShipSameAsOwner.isChecked) {
                    val addressJsonArray = JSONArray()
                    try {
                        // With the bill section visible, the typed address is used unless
                        // same-as-owner is checked. In that case the owner's address is copied in.
                        if (labRxDetailBinding.llBillAddress.visibility == View.VISIBLE) {
                            if (!labRxDetailBinding.cbBillSameAsOwner.isChecked) {
                                val addressJsonObject = JSONObject()
                                addAddressJsonData(
                                    addressJsonObject,
                                    labRxDetailBinding.edtBillAddressLine1.text?.toString().orEmpty(),
                                    labRxDetailBinding.edtBillAddressLine2.text?.toString().orEmpty(),
                                    AddressType.BILL.value,
                                    labRxDetailBinding.edtBillAddressCity.text?.toString().orEmpty(),
                                    "${common.getStringValue(labRxDetailBinding.edtBillAddressState.tag?.toString().orEmpty())}",
                                    labRxDetailBinding.edtBillAddressZip.text?.toString().orEmpty(),
                                    getAddressOfBilling(),
                                    "${common.getStringValue(labRxDetailBinding.edtBillAddressCountry.tag?.toString().orEmpty())}",
                                    "${common.getStringValue(labRxDetailBinding.edtBillAddressCounty.tag?.toString().orEmpty())}",
                                    )
                                addressJsonArray.put(addressJsonObject)
                            }
                            else {
                                val addressJsonObject = JSONObject()
                                // The owner is the parent for a dependent patient, otherwise the
                                // patient. The same choice applies to every owner-address block
                                // below.
                                addAddressJsonData(
                                    addressJsonObject,
                                    if (depend) patientDependentData?.parentAdd1.orEmpty() else patientDependentData?.patientAddress1.orEmpty(),
                                    if (depend) patientDependentData?.parentAdd2.orEmpty() else patientDependentData?.patientAddress2.orEmpty(),
                                    AddressType.BILL.value,
                                    if (depend) patientDependentData?.parentCity.orEmpty() else patientDependentData?.patientCity.orEmpty(),
                                    if (depend) patientDependentData?.parentState.orEmpty() else patientDependentData?.patientStateCode.orEmpty(),
                                    if (depend) patientDependentData?.parentZip.orEmpty() else patientDependentData?.patientZip.orEmpty(),
                                    getAddressOfBilling(),
                                    if (depend) patientDependentData?.parentCountry.orEmpty() else patientDependentData?.patientCountry.orEmpty(),
                                    if (depend) patientDependentData?.parentCounty.orEmpty() else patientDependentData?.patientCounty.orEmpty(),
                                )
                                addressJsonArray.put(addressJsonObject)
                            }
                        }
                        else if (labRxDetailBinding.cbBillSameAsOwner.isChecked && !labRxDetailBinding.cbBillNA.isChecked) { //Bill profile yes
                            val addressJsonObject = JSONObject()
                            addAddressJsonData(
                                addressJsonObject,
                                if (depend) patientDependentData?.parentAdd1.orEmpty() else patientDependentData?.patientAddress1.orEmpty(),
                                if (depend) patientDependentData?.parentAdd2.orEmpty() else patientDependentData?.patientAddress2.orEmpty(),
                                AddressType.BILL.value,
                                if (depend) patientDependentData?.parentCity.orEmpty() else patientDependentData?.patientCity.orEmpty(),
                                if (depend) patientDependentData?.parentState.orEmpty() else patientDependentData?.patientStateCode.orEmpty(),
                                if (depend) patientDependentData?.parentZip.orEmpty() else patientDependentData?.patientZip.orEmpty(),
                                getAddressOfBilling(),
                                if (depend) patientDependentData?.parentCountry.orEmpty() else patientDependentData?.patientCountry.orEmpty(),
                                if (depend) patientDependentData?.parentCounty.orEmpty() else patientDependentData?.patientCounty.orEmpty(),
                            )
                            addressJsonArray.put(addressJsonObject)
                        }

                        if (labRxDetailBinding.llShipAddress.visibility == View.VISIBLE) {
                            if (!labRxDetailBinding.cbShipSameAsOwner.isChecked) {
                                val addressJsonObject = JSONObject()
                                addAddressJsonData(
                                    addressJsonObject,
                                    labRxDetailBinding.edtShipAddressLine1.text?.toString().orEmpty(),
                                    labRxDetailBinding.edtShipAddressLine2.text?.toString().orEmpty(),
                                    AddressType.SHIP.value,
                                    labRxDetailBinding.edtShipAddressCity.text?.toString().orEmpty(),
                                    "${common.getStringValue(labRxDetailBinding.edtShipAddressState.tag?.toString().orEmpty())}",
                                    labRxDetailBinding.edtShipAddressZip.text?.toString().orEmpty(),
                                    getAddressOfShipping(),
                                    common.getStringValue(labRxDetailBinding.edtShipAddressCountry.tag?.toString().orEmpty()),
                                    common.getStringValue(labRxDetailBinding.edtShipAddressCounty.tag?.toString().orEmpty()),
                                )
                                addressJsonArray.put(addressJsonObject)
                            }
                            else {
                                val addressJsonObject = JSONObject()
                                addAddressJsonData(
                                    addressJsonObject,
                                    if (depend) patientDependentData?.parentAdd1.orEmpty() else patientDependentData?.patientAddress1.orEmpty(),
                                    if (depend) patientDependentData?.parentAdd2.orEmpty() else patientDependentData?.patientAddress2.orEmpty(),
                                    AddressType.SHIP.value,
                                    if (depend) patientDependentData?.parentCity.orEmpty() else patientDependentData?.patientCity.orEmpty(),
                                    if (depend) patientDependentData?.parentState.orEmpty() else patientDependentData?.patientStateCode.orEmpty(),
                                    if (depend) patientDependentData?.parentZip.orEmpty() else patientDependentData?.patientZip.orEmpty(),
                                    getAddressOfShipping(),
                                    if (depend) patientDependentData?.parentCountry.orEmpty() else patientDependentData?.patientCountry.orEmpty(),
                                    if (depend) patientDependentData?.parentCounty.orEmpty() else patientDependentData?.patientCounty.orEmpty(),
                                )
                                addressJsonArray.put(addressJsonObject)
                            }
                        }
                        else if (labRxDetailBinding.cbShipSameAsOwner.isChecked && !labRxDetailBinding.cbShipNA.isChecked) { //Ship profile yes
                            val addressJsonObject = JSONObject()
                            addAddressJsonData(
                                addressJsonObject,
                                if (depend) patientDependentData?.parentAdd1.orEmpty() else patientDependentData?.patientAddress1.orEmpty(),
                                if (depend) patientDependentData?.parentAdd2.orEmpty() else patientDependentData?.patientAddress2.orEmpty(),
                                AddressType.SHIP.value,
                                if (depend) patientDependentData?.parentCity.orEmpty() else patientDependentData?.patientCity.orEmpty(),
                                if (depend) patientDependentData?.parentState.orEmpty() else patientDependentData?.patientStateCode.orEmpty(),
                                if (depend) patientDependentData?.parentZip.orEmpty() else patientDependentData?.patientZip.orEmpty(),
                                getAddressOfShipping(),
                                if (depend) patientDependentData?.parentCountry.orEmpty() else patientDependentData?.patientCountry.orEmpty(),
                                if (depend) patientDependentData?.parentCounty.orEmpty() else patientDependentData?.patientCounty.orEmpty(),
                            )
                            addressJsonArray.put(addressJsonObject)
                        }
                    } catch (ex: Exception) {
                        common.showExceptionLog(ex)
                    }

                    // The addresses key is omitted when no entry was built.
                    if (addressJsonArray.length() > 0)
                        map!!["addresses"] = addressJsonArray
                }

                // presciption is a JSON array of selected medications. It is "" when the section
                // is hidden, the list is empty, or nothing is selected.
                if (labRxDetailBinding.llMedication.visibility == View.VISIBLE) {
                    val medicationCount = (medicationListViewModel?.tabActiveMedicationList?.size ?: 0)
                    if (medicationCount > 0) {
                        val medications = JSONArray()
                        medicationListViewModel?.tabActiveMedicationList!!.forEach { mmc ->
                            if (mmc.isSelected == true) {
                                val c = JSONObject()
                                c.put("pririnia_medications_pmi", common.getStringValueWithDefaultValue(mmc.id, ""))
                                c.put(
                                    "pririnia_medications_directions", common.getStringValueWithDefaultValue(
                                        mmc.directions, ""
                                    )
                                )
                                c.put("pririnia_medications", common.getStringValueWithDefaultValue(mmc.description, ""))
                                c.put("pririnia_medications_notes", common.getStringValueWithDefaultValue(mmc.notes, ""))
                                c.put("pririnia_medications_units", common.getStringValueWithDefaultValue(mmc.doseUnit, ""))
                                // The prescriber comes from the medication's own selectedProvider
                                // when set. Otherwise a fallback is chosen and written back into
                                // mmc.selectedProvider, so the list item keeps it for later sends.
                                if (mmc.selectedProvider != null) {
                                    c.put(
                                        "pririnia_medications_prescribedid_", common.getStringValueWithDefaultValue(
                                            "${mmc.selectedProvider?.user_id}", "0"
                                        )
                                    )
                                    c.put(
                                        "pririnia_medications_prescribed_", common.getStringValueWithDefaultValue(
                                            mmc.selectedProvider?.pririnia_handle, ""
                                        )
                                    )
                                } else {
                                    if (mmc.selectedProvider == null) {
                                        // Later assignments win, so the fallback priority is
                                        // pharmacist, then filled provider, then selected
                                        // provider. If all three are null, mAddedByAddressBookData
                                        // keeps whatever an earlier call left in it.
                                        if (selectedProviderData != null) mAddedByAddressBookData = selectedProviderData
                                        if (filledProviderData != null) mAddedByAddressBookData = filledProviderData
                                        if (selectedPharmacistData != null) mAddedByAddressBookData = selectedPharmacistData
                                        mmc.selectedProvider = mAddedByAddressBookData
                                    }
                                    if (mmc.selectedProvider != null) {
                                        c.put(
                                            "pririnia_medications_prescribedid_", common.getStringValueWithDefaultValue(
                                                "${mmc.selectedProvider?.user_id}", "0"
                                            )
                                        )
                                        c.put(
                                            "pririnia_medications_prescribed_", common.getStringValueWithDefaultValue(
                                                mmc.selectedProvider?.pririnia_handle, ""
                                            )
                                        )
                                    }
                                    else {
                                        // With no prescriber at all, the id is sent as "0" and the
                                        // handle as "".
                                        c.put("pririnia_medications_prescribedid_", "0")
                                        c.put("pririnia_medications_prescribed_", "")
                                    }
                                }
                                // Notification flags default to "0" when unset.
                                c.put("pririnia_medications_notifybye", common.getStringValueWithDefaultValue(mmc.isEmailNotify, "0"))
                                c.put("pririnia_medications_notifybyp", common.getStringValueWithDefaultValue(mmc.isPushNotification, "0"))
                                c.put("pririnia_medications_route", common.getStringValueWithDefaultValue(mmc.route, ""))
                                c.put("pririnia_medications_withfood", common.getStringValueWithDefaultValue(mmc.withFood, ""))
                                c.put("pririnia_medications_dispenseunits", common.getStringValueWithDefaultValue(mmc.dispenseUnit, ""))
                                c.put("pririnia_medications_frequency", common.getStringValueWithDefaultValue(mmc.frequency, ""))
                                c.put("pririnia_medications_duration_unit", common.getStringValueWithDefaultValue(mmc.durationUnit, ""))
                                c.put("pririnia_medications_enddate", common.getStringValueWithDefaultValue(mmc.uptoDate, ""))
                                c.put("pririnia_medications_startdate", common.getStringValueWithDefaultValue(mmc.startDate, ""))
                                c.put("pririnia_medications_duration", common.getStringValueWithDefaultValue(mmc.duration, ""))
                                c.put("pririnia_medications_dose", common.getStringValueWithDefaultValue(mmc.dose, ""))
                                c.put(
                                    "pririnia_medications_dispense", common.getStringValueWithDefaultValue(
                                        mmc.dispense, ""
                                    )
                                )
                                c.put(
                                    "pririnia_medications_compoundsel", common.getStringValueWithDefaultValue(
                                        mmc.isCompound, ""
                                    )
                                )
                                c.put("pririnia_medications_drugcode", common.getStringValueWithDefaultValue(mmc.drugCode, ""))
                                c.put("pririnia_medications_refills", common.getStringValueWithDefaultValue(mmc.refill, ""))
                                c.put(
                                    "substitution", common.getStringValueWithDefaultValue(
                                        mmc.allowSubstitution, ""
                                    )
                                )
                                // Empty dose times are dropped. A null doseTime list yields an
                                // empty array rather than a missing key.
                                val doseTimeJson = JSONArray()
                                mmc.doseTime?.forEach {
                                    if (!common.isStringEmpty(it)) {
                                        doseTimeJson.put(common.getStringValueWithDefaultValue(it, ""))
                                    }
                                }
                                c.put("dose_times", doseTimeJson)
                                medications.put(c)
                            }
                        }
                        if (medications.length() > 0) map!!["presciption"] = medications
                        else map!!["presciption"] = ""
                    }
                    else map!!["presciption"] = ""
                }
                else map!!["presciption"] = ""
            } catch (ex: Exception) {
                common.showExceptionLog(ex)
            }

            map!!["pr_fname"] = labRxDetailBinding.edtProviderFirstName.text?.toString().orEmpty()
            map!!["pr_lname"] = labRxDetailBinding.edtProviderLastName.text?.toString().orEmpty()
            map!!["pr_business"] = labRxDetailBinding.edtBusinessName.text?.toString().orEmpty()
            map!!["pr_licence"] = labRxDetailBinding.edtLicenceNumber.text?.toString().orEmpty()
            map!!["is_updated"] = "0"
            map!!["pr_dea"] = labRxDetailBinding.edtDeaNumber.text?.toString().orEmpty()
            // NPI is sent only when the first rx info type is selected and the selected user is
            // not a pharmacist.
            map!!["pr_npi"] = if (rxInfoTypeSelected != null && rxInfoTypeSelected!!.position == 0 && selectedUser != Constants.USER.PHARMACIST) {
                labRxDetailBinding.edtNpi.text?.toString().orEmpty()
            } else ""
            map!!["with_new_users"] = 0
            // prUserId is a field, so once filled from selectedProviderData it is not refreshed on
            // later sends while it stays non-zero.
            if (selectedProviderData != null && prUserId == 0L) prUserId = selectedProviderData?.user_id ?: 0L
            // Without a provider user id, the filled provider's handle is sent. A non-empty
            // pr_pririnia field then overrides it.
            if (prUserId <= 0L) map!!["pr_pririnia"] = filledProviderData?.pririnia_handle.orEmpty()
            if (pr_pririnia.isNotEmpty()) {
                map!!["pr_pririnia"] = pr_pririnia
                map!!["pr_fname"] = labRxDetailBinding.edtProviderFirstName.text?.toString().orEmpty()
                map!!["pr_lname"] = labRxDetailBinding.edtProviderLastName.text?.toString().orEmpty()
            }
            map!!["pr_userid"] = prUserId.toString()
            map!!["pr_business_add1"] = labRxDetailBinding.edtBusinessAddressLine1.text?.toString().orEmpty()
            map!!["pr_business_add2"] = labRxDetailBinding.edtBusinessAddressLine2.text?.toString().orEmpty()
            map!!["pr_city"] = labRxDetailBinding.edtBusinessCity.text?.toString().orEmpty()
            // Spinner position 0 is the placeholder and maps to "". stateDataList is indexed by
            // spinner position, so it must hold a matching entry at index 0 for the other
            // positions to line up.
            map!!["pr_state"] = if (labRxDetailBinding.spBusinessState.selectedItemPosition == 0) {
                ""
            } else {
                stateDataList[labRxDetailBinding.spBusinessState.selectedItemPosition].stateId
            }
            map!!["pr_zip"] = labRxDetailBinding.edtBusinessZipCode.text?.toString().orEmpty()
            map!!["include_patient"] = if (labRxDetailBinding.cbIncludePatient.isChecked) "1" else "0"
            map!!["rx_type"] = rxType

            map!!["send_result_to"] = sendResultToString()
            map!!["icd_codes"] = common.getStringValue(labRxDetailBinding.etIcdCodes.text?.toString())
            map!!["additional_notes"] = common.getStringValue(labRxDetailBinding.etAdditionalNotes.text?.toString())
            map!!["bill_to"] = getAddressOfBilling()
            map!!["ship_to"] = getAddressOfShipping()
            // "1" only when billing to insurance is chosen and insurance data exists.
            map!!["bill_to_insurance"] = if (isBillInsurance && rxInsuranceDetail?.insuranceData != null) "1" else "0"
            // The stat keys are sent only while the stat section is visible.
            if (labRxDetailBinding.llStat.visibility == View.VISIBLE) {
                map!!["stat_call_to"] = common.getStringValue(labRxDetailBinding.etCallTo.text?.toString())
                map!!["stat_fax_to"] = common.getStringValue(labRxDetailBinding.etFaxTo.text?.toString())
                map!!["stat_page_to"] = common.getStringValue(labRxDetailBinding.etPageTo.text?.toString())

                // Each *_to1 value carries the spinner's tag only when the matching number field
                // is non-empty. For example, an empty call-to field gives stat_call_to1 = "".
                var stat_call_to1 = common.getStringValue(labRxDetailBinding.etCallTo.text?.toString())
                stat_call_to1 = if (stat_call_to1.isNotEmpty()) labRxDetailBinding.spCallTo.tag?.toString().orEmpty() else ""
                map!!["stat_call_to1"] = common.getStringValue(stat_call_to1)

                var stat_fax_to1 = common.getStringValue(labRxDetailBinding.etFaxTo.text?.toString())
                stat_fax_to1 = if (stat_fax_to1.isNotEmpty()) labRxDetailBinding.spFaxTo.tag?.toString().orEmpty() else ""
                map!!["stat_fax_to1"] = common.getStringValue(stat_fax_to1)

                var stat_page_to1 = common.getStringValue(labRxDetailBinding.etPageTo.text?.toString())
                stat_page_to1 = if (stat_page_to1.isNotEmpty()) labRxDetailBinding.spPageTo.tag?.toString().orEmpty() else ""
                map!!["stat_page_to1"] = common.getStringValue(stat_page_to1)
            }

            if (labRxDetailBinding.llRace.visibility == View.VISIBLE) {
                // Race and ethnicity follow the same placeholder rule: position 0 sends "", and a
                // null id sends 0. The key is left out entirely while its section is hidden.
                if (raceDataList.isNotEmpty() && labRxDetailBinding.spRace.selectedItemPosition > 0)
                    map!!["race_id"] = raceDataList[labRxDetailBinding.spRace.selectedItemPosition].id ?: 0
                else
                    map!!["race_id"] = ""
            }
            if (labRxDetailBinding.llEthnicity.visibility == View.VISIBLE) {
                if (ethnicityDataList.isNotEmpty() && labRxDetailBinding.spEthnicity.selectedItemPosition > 0)
                    map!!["ethinicity_id"] = ethnicityDataList[labRxDetailBinding.spEthnicity.selectedItemPosition].id ?: 0
                else
                    map!!["ethinicity_id"] = ""
            }
            // When the point-of-care result section is hidden, both result keys are sent as "".
            // "upload" attaches resultPdfBase64 and "generate" sends an empty file.
            if (labRxDetailBinding.llResultPointOfCare.visibility == View.VISIBLE) {
                if (labRxDetailBinding.rbGenerateSendResultPdf.isChecked) {
                    map!!["results_pdf"] = "generate"
                    map!!["result_pdf_file"] = ""
                }
                else {
                    map!!["results_pdf"] = "upload"
                    map!!["result_pdf_file"] = resultPdfBase64
                }
            }
            else {
                map!!["results_pdf"] = ""
                map!!["result_pdf_file"] = ""
            }

            // Insurance is attached only when data exists and its section is visible.
            // bill_to_insurance is set separately above from isBillInsurance.
            if (rxInsuranceDetail?.insuranceData != null && labRxDetailBinding.llBillInsurance.visibility == View.VISIBLE) {
                val insuranceJson = JSONObject()
                labPatientInsuranceDetails(insuranceJson)
                map!!["insurance"] = insuranceJson
                // A card image is sent only if its file still exists. A cached string in
                // sByteFront_image_file is preferred, otherwise the mime prefix is prepended to
                // the file's base64.
                if (rxInsuranceDetail?.insuranceData?.front_image_file != null && rxInsuranceDetail?.insuranceData?.front_image_file!!.exists()) {
                    val format = common.getMimeTypeFormat(rxInsuranceDetail?.insuranceData?.front_image_file?.absolutePath.orEmpty())
                    val sByteFrontImageFile = rxInsuranceDetail?.insuranceData?.sByteFront_image_file
                    if (sByteFrontImageFile != null)
                        map!!["card_front_image"] = sByteFrontImageFile
                    else
                        map!!["card_front_image"] = format + AppMethods.getBase64EnocdeString(rxInsuranceDetail?.insuranceData?.front_image_file)
                }

                if (rxInsuranceDetail?.insuranceData?.back_image_file != null && rxInsuranceDetail?.insuranceData?.back_image_file!!.exists()) {
                    val format =
                        common.getMimeTypeFormat(rxInsuranceDetail?.insuranceData?.back_image_file?.absolutePath.orEmpty())
                    val sByteBackImageFile = rxInsuranceDetail?.insuranceData?.sByteBack_image_file
                    if (sByteBackImageFile != null)
                        map!!["card_back_image"] = sByteBackImageFile
                    else
                        map!!["card_back_image"] = format + AppMethods.getBase64EnocdeString(rxInsuranceDetail?.insuranceData?.back_image_file)
                }

            }


            // Tests and panels are sent only when filled. A null array leaves the key out.
            fillTestResult?.let {
                map!!["selected_tests"] = it
            }

            fillPanelTestSetting?.let {
                map!!["selected_panels"] = it
            }


            if (labRxDetailBinding.cbSendOther.isChecked) {
                if (selectedOtherUser != null) {
                    // Later assignments win, so the other recipient is the handle if present, then
                    // the parent email, then the email. Free text is used only when no user was
                    // picked.
                    var otherEmail = if (common.isStringEmpty(selectedOtherUser?.email)) "" else selectedOtherUser?.email.orEmpty()
                    if (!common.isStringEmpty(selectedOtherUser?.parentEmail)) otherEmail = selectedOtherUser?.parentEmail.orEmpty()
                    if (!common.isStringEmpty(selectedOtherUser?.pririnia_handle)) otherEmail = selectedOtherUser?.pririnia_handle.orEmpty()
                    map!!["send_result_other"] = otherEmail
                }
                else {
                    map!!["send_result_other"] = common.getStringValue(labRxDetailBinding.etOtherUserNameEmail.text?.toString())
                }
                map!!["other_f_name"] = common.getStringValue(
                    labRxDetailBinding.edtOtherFirstName.text?.toString()
                )
                map!!["other_l_name"] = common.getStringValue(
                    labRxDetailBinding.edtOtherLastName.text?.toString()
                )
            }

            // Zero means no appointment or draft, so those keys are sent only for positive ids.
            if (apptId > 0) map!!["appointment_id"] = "$apptId"
            if (draftId > 0) map!!["draft_id"] = "$draftId"

            // The request is tagged with classUID and the lab create-order queue tag.
            AzWorkerRequest.self.apiCallCommon(
                classUID,
                Constants.REQUEST_QUEUE_TAG.LAB_CREATE_ORDER,
                Constants.URL.laboratoryCreateOrder,
                mRetrofitUtil.getJsonDataFromMap(map)
            )
        } catch (ex: Exception) {
            // Any failure while building or queuing shows a retry toast. The progress bar is
            // hidden only when the host is a CreateLabRxSearchActivity.
            common.showExceptionLog(ex)
            AppMethods.toastTablet(activity, activity.getString(R.string.msg_something_wrong_try_again))
            if (activity is CreateLabRxSearchActivity) {
                (activity as CreateLabRxSearchActivity).showProgressBar(false)
            }
        }
    }
}
