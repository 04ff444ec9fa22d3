package com.pririnia.main.imagerx

import android.app.Activity
import android.view.View
import com.pririnia.R
import com.pririnia.azwork.AzWorkerRequest
import com.pririnia.databinding.ImageRxDetailPageBinding
import com.pririnia.main.labrx.RxInsuranceDetail
import com.pririnia.main.patientform.MedicationListViewModel
import com.pririnia.main.patientform.PatientDetailPage
import com.pririnia.main.patientform.PatientsInfoModel
import com.pririnia.main.securerx.AddressType
import com.pririnia.main.securerx.model.MedicationModelClass
import com.pririnia.main.securerx.model.PharmacyDataClass
import com.pririnia.main.securerx.model.RxInfoType
import com.pririnia.main.user.UserModel
import com.pririnia.main.vaxigo.master.StateData
import com.pririnia.network.INetworkCallBack
import com.pririnia.network.RetrofitUtil
import com.pririnia.utils.AppMethods
import com.pririnia.utils.AzLog
import com.pririnia.utils.Common
import com.pririnia.utils.Constants
import com.pririnia.view.composeview.ComposeChipsView
import org.json.JSONArray
import org.json.JSONObject

/**
 * Collects the imaging order form and sends it to the imaging-centre create-order endpoint. It
 * also acts as the click, chip-container and network callback, so the screen passes one instance
 * to all three.
 */
class ImageRxDetailPage : View.OnClickListener, ComposeChipsView.IFloatContainer, INetworkCallBack {
    private var imgRxDetailBinding: ImageRxDetailPageBinding? = null

    private var apptId: Long = 0
    private var filledProviderData: UserModel? = null
    private var imageRxInsuranceDetail: RxInsuranceDetail? = null
    private var isBillInsurance = false
    private var patientId: Long = 0
    private var prUserId: Long = 0
    private var rxInfoTypeSelected: RxInfoType? = null
    /**
     * Read by spinner position when building "pr_state", so entry N must match spinner item N,
     * including the placeholder at position 0.
     */
    private var stateDataList: ArrayList<StateData>? = ArrayList()
    /**
     * Starts as the logged-in user type. It only gates "pr_npi": a pharmacist never sends an NPI.
     */
    private var selectedUser = Constants.USER_TYPE
    private var mAddedByAddressBookData: UserModel? = null
    private var medicationListViewModel: MedicationListViewModel? = null
    private var patientDetailPage: PatientDetailPage? = null
    private var pharmacySelectedData: PharmacyDataClass? = null

    private var selectedProviderData: UserModel? = null
    private var selectedPharmacistData: UserModel? = null

    /**
     * Starts as an empty array rather than null, so "selected_study" is sent as [] until a study
     * list replaces it.
     */
    private var fillTestResult: JSONArray? = JSONArray()
    private var map: MutableMap<String, Any>? = null
    private var selectedOtherUser: UserModel? = null
    private var loginUserData: UserModel? = null

    private lateinit var activity: Activity
    private lateinit var common: Common
    private lateinit var mRetrofitUtil: RetrofitUtil
    /**
     * Tags the request sent from this instance, so each page's requests can be told apart in the
     * shared queue.
     */
    private val classUID: Int = hashCode()


    /**
     * Builds the create-order request from the form and the selected patient, pharmacy, provider
     * and insurance, then queues it. Offline, it only shows a toast. An exception is logged and no
     * request is queued, unless it falls inside one of the inner try blocks.
     */
    private fun callSendRxMessage(rxType: String) {
        try {
            val pharmacyData: PharmacyDataClass? = pharmacySelectedData
            // Checked before the progress bar is shown, so the offline path never leaves a spinner
            // up.
            if (!common.isOnline(false)) {
                AppMethods.toastTablet(activity, activity.getString(R.string.internet_not_available))
                return
            }
            (activity as CreateImageRxSearchActivity).showProgressBar()
            val map: MutableMap<String, Any> = HashMap()
            // The field points at this same map instance, so every key added below is also visible
            // through it.
            this.map = map
            // Common parameters go in first, so any key written later with the same name replaces
            // the common value.
            map.putAll(RetrofitUtil.self.getApiCommonParam(RetrofitUtil.API_COMMON_PARAM.ALL))
            map["types"] = "provider"
            map["tab"] = "organizations"
            // "clinic_name" depends on the logged-in role. An imaging centre sends its own
            // business data. A provider or pharmacist sends the selected pharmacy's name, and its
            // fax as "npa".
            if (Constants.USER_TYPE == Constants.USER.IMAGING_CENTRE) {
                map["clinic_name"] = loginUserData?.business_name ?: ""
                map["business_email"] = loginUserData?.email ?: ""
            } else if (Constants.USER_TYPE == Constants.USER.PROVIDER || Constants.USER_TYPE == Constants.USER.PHARMACIST) {
                if (pharmacyData != null) {
                    map["clinic_name"] = pharmacyData.name ?: ""
                    map["npa"] = pharmacyData.fax ?: ""
                } else {
                    map["clinic_name"] = ""
                    map["npa"] = ""
                }
                map["business_email"] = ""
            } else {
                // Other roles: with a provider but no pharmacist selected, the pharmacy is used as
                // above. Otherwise the pharmacist's business data is used, and "npa" is not sent.
                if (selectedProviderData != null && selectedPharmacistData == null) {
                    map["clinic_name"] = pharmacyData?.name ?: ""
                    map["npa"] = pharmacyData?.fax ?: ""
                    map["business_email"] = ""
                } else {
                    map["clinic_name"] = selectedPharmacistData?.business_name ?: ""
                    map["business_email"] = selectedPharmacistData?.email ?: ""
                    // When the selected user really is a pharmacist and a pharmacy is chosen, the
                    // pharmacy name replaces the pharmacist's business name.
                    if (pharmacyData != null && selectedPharmacistData != null) {
                        if (Constants.USER.getUserType(selectedPharmacistData?.user_type_id) == Constants.USER.PHARMACIST) {
                            map["clinic_name"] = pharmacyData.name ?: ""
                            map["business_email"] = selectedPharmacistData?.email ?: ""
                        }
                    }
                }
            }
            // Imaging-centre users never send a selected centre id, and neither does anyone
            // without a chosen pharmacy.
            if (Constants.USER_TYPE != Constants.USER.IMAGING_CENTRE && pharmacyData != null) {
                map["sel_imgcenter_p_id"] = common.getStringValue(pharmacyData.pid ?: "")
            } else {
                map["sel_imgcenter_p_id"] = ""
            }
            // A failure in the patient, address or medication section is only logged. The request
            // still goes out, with whatever keys were added before the failure.
            try {
                val patientMainData: PatientsInfoModel? = patientDetailPage?.patientDependentData
                // With no patient data, isDependent is false and every field below falls back to
                // "". The exception is "ins_first_name": putting null into a JSONObject drops the
                // key, so it is left out.
                val isDependent: Boolean = patientMainData != null && patientMainData.isDependent
                val depObj = JSONObject()
                depObj.put("ins_first_name", patientMainData?.patientFirstName)
                depObj.put("ins_last_name", patientMainData?.patientLastName ?: "")
                depObj.put("ins_middle_name", patientMainData?.patientMiddleName ?: "")
                depObj.put("ins_dob", common.getDatePassInAPI(patientMainData?.patientDob) ?: "")
                depObj.put("ins_gender", patientMainData?.patientGender ?: "")
                depObj.put("parent_first_name", patientMainData?.parentFirstName ?: "")
                depObj.put("parent_last_name", patientMainData?.parentLastName ?: "")
                depObj.put("parent_middle_name", patientMainData?.parentMiddleName ?: "")
                depObj.put("relation_to_patient", patientMainData?.parentRelationShip ?: "")
                depObj.put("parent_email", patientMainData?.parentEmail ?: "")
                depObj.put("parent_dob", common.getDatePassInAPI(patientMainData?.parentDob) ?: "")
                depObj.put("parent_gender", patientMainData?.parentGender ?: "")
                depObj.put("parent_cell_phone_code", patientMainData?.parentCellPhoneCode ?: "")
                depObj.put("parent_cell_phone", patientMainData?.parentCellPhone ?: "")
                depObj.put("parent_add1", patientMainData?.parentAdd1 ?: "")
                depObj.put("parent_add2", patientMainData?.parentAdd2 ?: "")
                depObj.put("parent_city", patientMainData?.parentCity ?: "")
                depObj.put("parent_country", patientMainData?.parentCountry ?: "")
                depObj.put("parent_state", patientMainData?.parentState ?: "")
                depObj.put("parent_county", patientMainData?.parentCounty ?: "")
                depObj.put("parent_zip", patientMainData?.parentZip ?: "")
                depObj.put("parent_child_email", patientMainData?.patientDependentEmail ?: "")
                depObj.put("parent_child_cellphone_code", patientMainData?.patientDependentCellPhoneCode ?: "")
                depObj.put("parent_child_mobile", patientMainData?.patientDependentMobile ?: "")
                depObj.put("patient_email", patientMainData?.patientEmail ?: "")
                depObj.put("cell_phone_code", patientMainData?.patientCellPhoneCode ?: "")
                depObj.put("cell_phone", patientMainData?.patienCellPhoneNumber ?: "")
                depObj.put("patient_address1", patientMainData?.patientAddress1 ?: "")
                depObj.put("patient_address2", patientMainData?.patientAddress2 ?: "")
                depObj.put("patient_city", patientMainData?.patientCity ?: "")
                depObj.put("patient_country", patientMainData?.patientCountry ?: "")
                depObj.put("patient_state", patientMainData?.patientStateCode ?: "")
                depObj.put("patient_county", patientMainData?.patientCounty ?: "")
                depObj.put("patient_zip", patientMainData?.patientZip ?: "")
                depObj.put("dependent", if (isDependent) "Y" else "N")
                depObj.put("patient_id", patientMainData?.patientId ?: "")
                depObj.put("hid_parent_patient_id", patientMainData?.parentPatientId ?: "")
                AzLog.logI("IDs",
                    "Patient Id == >" + patientMainData?.patientId + " parent patient id ==> " + patientMainData?.parentPatientId)
                map["parent_dependent"] = depObj

                /**
                 * Address Detail section
                 */
                if (imgRxDetailBinding!!.llShipBillAddress!!.visibility == View.VISIBLE ||
                    imgRxDetailBinding!!.cbBillSameAsOwner!!.isChecked ||
                    imgRxDetailBinding!!.cbShipSameAsOwner!!.isChecked
                ) {
                    // Entries are added one at a time. If a later entry throws, the entries
                    // already added are still sent.
                    val addressArray = JSONArray()
                    try {

                        //handling for Billing address
                        if (imgRxDetailBinding!!.llBillAddress!!.visibility == View.VISIBLE) {
                            if (!imgRxDetailBinding!!.cbBillSameAsOwner!!.isChecked) {
                                val billAddress = JSONObject()
                                // State, country and county are sent from the field tags, not the
                                // visible text. An untagged field sends "".
                                val stateBillId = if (imgRxDetailBinding!!.edtBillAddressState!!.tag !=
                                    null
                                ) imgRxDetailBinding!!.edtBillAddressState!!.tag.toString() else ""
                                addAddressJsonData(billAddress,
                                    if (imgRxDetailBinding!!.edtBillAddressLine1!!.text !=
                                        null
                                    ) imgRxDetailBinding!!.edtBillAddressLine1!!.text.toString() else "",
                                    if (imgRxDetailBinding!!.edtBillAddressLine2!!.text !=
                                        null
                                    ) imgRxDetailBinding!!.edtBillAddressLine2!!.text.toString() else "",
                                    AddressType.BILL.value,
                                    if (imgRxDetailBinding!!.edtBillAddressCity!!.text !=
                                        null
                                    ) imgRxDetailBinding!!.edtBillAddressCity!!.text.toString() else "",
                                    "" + common.getStringValue(stateBillId),
                                    if (imgRxDetailBinding!!.edtBillAddressZip!!.text !=
                                        null
                                    ) imgRxDetailBinding!!.edtBillAddressZip!!.text.toString() else "",
                                    getAddressOfBilling(),
                                    common.getStringValue(if (imgRxDetailBinding!!.edtBillAddressCountry!!.tag != null) imgRxDetailBinding!!.edtBillAddressCountry!!.tag.toString() else ""),
                                    common.getStringValue(if (imgRxDetailBinding!!.edtBillAddressCounty!!.tag != null) imgRxDetailBinding!!.edtBillAddressCounty!!.tag.toString() else ""))
                                addressArray.put(billAddress)
                            } else if (imgRxDetailBinding!!.cbBillSameAsOwner!!.isChecked) {
                                val billAddress = JSONObject()
                                addAddressJsonData(billAddress,
                                    if (isDependent) patientMainData?.parentAdd1 ?: "" else patientMainData?.patientAddress1 ?: "",
                                    if (isDependent) patientMainData?.parentAdd2 ?: "" else patientMainData?.patientAddress2 ?: "",
                                    AddressType.BILL.value,
                                    if (isDependent) patientMainData?.parentCity ?: "" else patientMainData?.patientCity ?: "",
                                    if (isDependent) patientMainData?.parentState ?: "" else patientMainData?.patientStateCode ?: "",
                                    if (isDependent) patientMainData?.parentZip ?: "" else patientMainData?.patientZip ?: "",
                                    getAddressOfBilling(),
                                    if (isDependent) patientMainData?.parentCountry ?: "" else patientMainData?.patientCountry ?: "",
                                    if (isDependent) patientMainData?.parentCounty ?: "" else patientMainData?.patientCounty ?: "")
                                addressArray.put(billAddress)
                            }
                        } else if (imgRxDetailBinding!!.cbBillSameAsOwner!!.isChecked &&
                            !imgRxDetailBinding!!.cbBillNA!!.isChecked
                        ) {
                            val billAddress = JSONObject()
                            addAddressJsonData(billAddress,
                                if (isDependent) patientMainData?.parentAdd1 ?: "" else patientMainData?.patientAddress1 ?: "",
                                if (isDependent) patientMainData?.parentAdd2 ?: "" else patientMainData?.patientAddress2 ?: "",
                                AddressType.BILL.value,
                                if (isDependent) patientMainData?.parentCity ?: "" else patientMainData?.patientCity ?: "",
                                if (isDependent) patientMainData?.parentState ?: "" else patientMainData?.patientStateCode ?: "",
                                if (isDependent) patientMainData?.parentZip ?: "" else patientMainData?.patientZip ?: "",
                                getAddressOfBilling(),
                                if (isDependent) patientMainData?.parentCountry ?: "" else patientMainData?.patientCountry ?: "",
                                if (isDependent) patientMainData?.parentCounty ?: "" else patientMainData?.patientCounty ?: "")
                            addressArray.put(billAddress)
                        }

                        //handling for Shipping address
                        if (imgRxDetailBinding!!.llShipAddress!!.visibility == View.VISIBLE) {
                            if (!imgRxDetailBinding!!.cbShipSameAsOwner!!.isChecked) {
                                val shipAddress = JSONObject()
                                val stateShipId = if (imgRxDetailBinding!!.edtShipAddressState!!.tag !=
                                    null
                                ) imgRxDetailBinding!!.edtShipAddressState!!.tag.toString() else ""
                                addAddressJsonData(shipAddress,
                                    if (imgRxDetailBinding!!.edtShipAddressLine1!!.text !=
                                        null
                                    ) imgRxDetailBinding!!.edtShipAddressLine1!!.text.toString() else "",
                                    if (imgRxDetailBinding!!.edtShipAddressLine2!!.text !=
                                        null
                                    ) imgRxDetailBinding!!.edtShipAddressLine2!!.text.toString() else "",
                                    AddressType.SHIP.value,
                                    if (imgRxDetailBinding!!.edtShipAddressCity!!.text !=
                                        null
                                    ) imgRxDetailBinding!!.edtShipAddressCity!!.text.toString() else "",
                                    "" + common.getStringValue(stateShipId),
                                    if (imgRxDetailBinding!!.edtShipAddressZip!!.text !=
                                        null
                                    ) imgRxDetailBinding!!.edtShipAddressZip!!.text.toString() else "",
                                    getAddressOfShipping(),
                                    common.getStringValue(imgRxDetailBinding!!.edtShipAddressCountry!!.tag?.toString()),
                                    common.getStringValue(imgRxDetailBinding!!.edtShipAddressCounty!!.tag?.toString()))
                                addressArray.put(shipAddress)
                            } else if (imgRxDetailBinding!!.cbShipSameAsOwner!!.isChecked) {
                                val shipAddress = JSONObject()
                                addAddressJsonData(shipAddress,
                                    if (isDependent) patientMainData?.parentAdd1 ?: "" else patientMainData?.patientAddress1 ?: "",
                                    if (isDependent) patientMainData?.parentAdd2 ?: "" else patientMainData?.patientAddress2 ?: "",
                                    AddressType.SHIP.value,
                                    if (isDependent) patientMainData?.parentCity ?: "" else patientMainData?.patientCity ?: "",
                                    if (isDependent) patientMainData?.parentState ?: "" else patientMainData?.patientStateCode ?: "",
                                    if (isDependent) patientMainData?.parentZip ?: "" else patientMainData?.patientZip ?: "",
                                    getAddressOfShipping(),
                                    if (isDependent) patientMainData?.parentCountry ?: "" else patientMainData?.patientCountry ?: "",
                                    if (isDependent) patientMainData?.parentCounty ?: "" else patientMainData?.patientCounty ?: "")
                                addressArray.put(shipAddress)
                            }
                        } else if (imgRxDetailBinding!!.cbShipSameAsOwner!!.isChecked &&
                            !imgRxDetailBinding!!.cbShipNA!!.isChecked
                        ) {
                            val shipAddress = JSONObject()
                            addAddressJsonData(shipAddress,
                                if (isDependent) patientMainData?.parentAdd1 ?: "" else patientMainData?.patientAddress1 ?: "",
                                if (isDependent) patientMainData?.parentAdd2 ?: "" else patientMainData?.patientAddress2 ?: "",
                                AddressType.SHIP.value,
                                if (isDependent) patientMainData?.parentCity ?: "" else patientMainData?.patientCity ?: "",
                                if (isDependent) patientMainData?.parentState ?: "" else patientMainData?.patientStateCode ?: "",
                                if (isDependent) patientMainData?.parentZip ?: "" else patientMainData?.patientZip ?: "",
                                getAddressOfShipping(),
                                if (isDependent) patientMainData?.parentCountry ?: "" else patientMainData?.patientCountry ?: "",
                                if (isDependent) patientMainData?.parentCounty ?: "" else patientMainData?.patientCounty ?: "")
                            addressArray.put(shipAddress)
                        }
                    } catch (e: Exception) {
                        common.showExceptionLog(e)
                    }
                    // When no address entry was built, the "addresses" key is left out entirely
                    // rather than sent empty.
                    if (addressArray.length() > 0) {
                        map["addresses"] = addressArray
                    }
                }
                if (imgRxDetailBinding!!.llMedication!!.visibility == View.VISIBLE) {
                    // "presciption" is always present: an array of selected medications, or ""
                    // when the section is hidden, the list is empty or nothing is selected.
                    if ((medicationListViewModel?.tabActiveMedicationList?.size ?: 0) > 0) {
                        val mmcArray = JSONArray()
                        // Only items marked selected are sent. The `!!` holds because the size
                        // check above passed.
                        for (mmc: MedicationModelClass in medicationListViewModel?.tabActiveMedicationList!!) if (mmc.isSelected == true) {
                            val mmcObj = JSONObject()
                            mmcObj.put("pririnia_medications_pmi",
                                common.getStringValueWithDefaultValue(mmc.id, ""))
                            mmcObj.put("pririnia_medications_directions",
                                common.getStringValueWithDefaultValue(mmc.directions, ""))
                            mmcObj.put("pririnia_medications",
                                common.getStringValueWithDefaultValue(mmc.description, ""))
                            mmcObj.put("pririnia_medications_notes",
                                common.getStringValueWithDefaultValue(mmc.notes, ""))
                            mmcObj.put("pririnia_medications_units",
                                common.getStringValueWithDefaultValue(mmc.doseUnit, ""))
                            if (mmc.selectedProvider != null) {
                                mmcObj.put("pririnia_medications_prescribedid_",
                                    common.getStringValueWithDefaultValue("" + mmc.selectedProvider?.user_id, "0"))
                                mmcObj.put("pririnia_medications_prescribed_",
                                    common.getStringValueWithDefaultValue(mmc.selectedProvider?.pririnia_handle,
                                        ""))
                            } else {
                                // Fallback prescriber for an item with none. Later checks win, so
                                // the order is pharmacist, then filled provider, then selected
                                // provider.
                                if (mmc.selectedProvider == null && selectedProviderData != null) {
                                    mAddedByAddressBookData = selectedProviderData
                                }
                                if (mmc.selectedProvider == null && filledProviderData != null) {
                                    mAddedByAddressBookData = filledProviderData
                                }
                                if (mmc.selectedProvider == null && selectedPharmacistData != null) {
                                    mAddedByAddressBookData = selectedPharmacistData
                                }
                                // Written back into the medication model, so the item keeps this
                                // prescriber after the send.
                                if (mmc.selectedProvider == null) {
                                    mmc.selectedProvider = mAddedByAddressBookData
                                }
                                // mAddedByAddressBookData is never cleared here. When all three
                                // sources are null, a value from an earlier item or an earlier
                                // call is reused.
                                if (mmc.selectedProvider != null) {
                                    mmcObj.put("pririnia_medications_prescribedid_",
                                        common.getStringValueWithDefaultValue("" + mmc.selectedProvider?.user_id, "0"))
                                    mmcObj.put("pririnia_medications_prescribed_",
                                        common.getStringValueWithDefaultValue(mmc.selectedProvider?.pririnia_handle,
                                            ""))
                                } else {
                                    // With no prescriber at all, "0" and "" are sent so both keys
                                    // are always present.
                                    mmcObj.put("pririnia_medications_prescribedid_", "0")
                                    mmcObj.put("pririnia_medications_prescribed_", "")
                                }
                            }
                            mmcObj.put("pririnia_medications_notifybye",
                                common.getStringValueWithDefaultValue(mmc.isEmailNotify, "0"))
                            mmcObj.put("pririnia_medications_notifybyp",
                                common.getStringValueWithDefaultValue(mmc.isPushNotification, "0"))
                            mmcObj.put("pririnia_medications_route",
                                common.getStringValueWithDefaultValue(mmc.route, ""))
                            mmcObj.put("pririnia_medications_withfood",
                                common.getStringValueWithDefaultValue(mmc.withFood, ""))
                            mmcObj.put("pririnia_medications_dispenseunits",
                                common.getStringValueWithDefaultValue(mmc.dispenseUnit, ""))
                            mmcObj.put("pririnia_medications_frequency",
                                common.getStringValueWithDefaultValue(mmc.frequency, ""))
                            mmcObj.put("pririnia_medications_duration_unit",
                                common.getStringValueWithDefaultValue(mmc.durationUnit, ""))
                            mmcObj.put("pririnia_medications_enddate",
                                common.getStringValueWithDefaultValue(mmc.uptoDate, ""))
                            mmcObj.put("pririnia_medications_startdate",
                                common.getStringValueWithDefaultValue(mmc.startDate, ""))
                            mmcObj.put("pririnia_medications_duration",
                                common.getStringValueWithDefaultValue(mmc.duration, ""))
                            mmcObj.put("pririnia_medications_dose",
                                common.getStringValueWithDefaultValue(mmc.dose, ""))
                            mmcObj.put("pririnia_medications_dispense",
                                common.getStringValueWithDefaultValue(mmc.dispense, ""))
                            mmcObj.put("pririnia_medications_compoundsel",
                                common.getStringValueWithDefaultValue(mmc.isCompound, ""))
                            mmcObj.put("pririnia_medications_drugcode",
                                common.getStringValueWithDefaultValue(mmc.drugCode, ""))
                            mmcObj.put("pririnia_medications_refills",
                                common.getStringValueWithDefaultValue(mmc.refill, ""))
                            mmcObj.put("substitution",
                                common.getStringValueWithDefaultValue(mmc.allowSubstitution, ""))
                            val doseArray = JSONArray()
                            if (mmc.doseTime != null) {
                                for (time: String in mmc.doseTime!!) {
                                    // Empty dose times are dropped, so an item with times
                                    // ["08:00", ""] sends ["08:00"].
                                    if (!common.isStringEmpty(time)) doseArray.put(common.getStringValueWithDefaultValue(
                                        time,
                                        ""))
                                }
                            }
                            mmcObj.put("dose_times", doseArray)
                            mmcArray.put(mmcObj)
                        }
                        if (mmcArray.length() > 0) {
                            map["presciption"] = mmcArray
                        } else {
                            map["presciption"] = ""
                        }
                    } else {
                        map["presciption"] = ""
                    }
                } else {
                    map["presciption"] = ""
                }
            } catch (e: Exception) {
                common.showExceptionLog(e)
            }
            map["pr_fname"] = if ((imgRxDetailBinding!!.edtProviderFirstName!!.text !=
                        null)
            ) imgRxDetailBinding!!.edtProviderFirstName!!.text.toString() else ""
            map["pr_lname"] = if ((imgRxDetailBinding!!.edtProviderLastName!!.text !=
                        null)
            ) imgRxDetailBinding!!.edtProviderLastName!!.text.toString() else ""
            map["pr_business"] = if ((imgRxDetailBinding!!.edtBusinessName!!.text !=
                        null)
            ) imgRxDetailBinding!!.edtBusinessName!!.text.toString() else ""
            map["pr_licence"] = if ((imgRxDetailBinding!!.edtLicenceNumber!!.text !=
                        null)
            ) imgRxDetailBinding!!.edtLicenceNumber!!.text.toString() else ""
            // This path always reports the order as not updated.
            val isUpdated = "0"
            map["is_updated"] = isUpdated
            map["pr_dea"] = if ((imgRxDetailBinding!!.edtDeaNumber!!.text !=
                        null)
            ) imgRxDetailBinding!!.edtDeaNumber!!.text.toString() else ""
            // The NPI is sent only when the first Rx info type is selected and the user is not a
            // pharmacist. Otherwise it is "".
            map["pr_npi"] =
                if (rxInfoTypeSelected != null && rxInfoTypeSelected!!.position == 0 && selectedUser !=
                    Constants.USER.PHARMACIST
                ) if ((
                            imgRxDetailBinding!!.edtNpi!!.text != null
                            )
                ) imgRxDetailBinding!!.edtNpi!!.text.toString()
                else "" else ""
            map["with_new_users"] = 0
            // A provider id already set is kept. The selected provider fills it only while it is
            // still 0.
            if (selectedProviderData != null && prUserId == 0L) {
                prUserId = selectedProviderData?.user_id ?: 0L
            }

            // The provider handle is sent only when no user id is known, so the provider can still
            // be identified without one.
            if (prUserId == 0L) {
                map["pr_pririnia"] = filledProviderData?.pririnia_handle ?: ""
            }
            // An unknown provider goes out as "0".
            map["pr_userid"] = prUserId.toString() + ""
            map["pr_business_add1"] = if ((imgRxDetailBinding!!.edtBusinessAddressLine1!!.text !=
                        null)
            ) imgRxDetailBinding!!.edtBusinessAddressLine1!!.text.toString() else ""
            map["pr_business_add2"] = if ((imgRxDetailBinding!!.edtBusinessAddressLine2!!.text !=
                        null)
            ) imgRxDetailBinding!!.edtBusinessAddressLine2!!.text.toString() else ""
            map["pr_city"] = if ((imgRxDetailBinding!!.edtBusinessCity!!.text !=
                        null)
            ) imgRxDetailBinding!!.edtBusinessCity!!.text.toString() else ""
            // Position 0 is the placeholder and sends "". Any other position indexes stateDataList
            // directly. A list shorter than the spinner throws here, and the whole request is
            // dropped.
            map["pr_state"] =
                if ((imgRxDetailBinding!!.spBusinessState!!.selectedItemPosition ==
                            0)
                ) "" else stateDataList!![imgRxDetailBinding!!.spBusinessState!!.selectedItemPosition].stateId
            map["pr_zip"] = if ((imgRxDetailBinding!!.edtBusinessZipCode!!.text !=
                        null)
            ) imgRxDetailBinding!!.edtBusinessZipCode!!.text.toString() else ""
            map["include_patient"] = if (imgRxDetailBinding!!.cbIncludePatient!!.isChecked) "1" else "0"
            map["rx_type"] = rxType
            map["send_result_to"] = sendResultToString()
            map["icd_codes"] =
                common.getStringValue(imgRxDetailBinding!!.etIcdCodes!!.text?.toString())
            map["additional_notes"] =
                common.getStringValue(imgRxDetailBinding!!.etAdditionalNotes!!.text?.toString())
            map["bill_to"] = getAddressOfBilling()
            map["ship_to"] = getAddressOfShipping()
            // Insurance billing needs both the flag and loaded insurance data. With either
            // missing, "0" is sent.
            map["bill_to_insurance"] =
                if (isBillInsurance && imageRxInsuranceDetail?.insuranceData != null) "1" else "0"
            // The stat contact keys are sent only while the stat section is shown.
            if (imgRxDetailBinding!!.llStat!!.visibility == View.VISIBLE) {
                map["stat_call_to"] =
                    common.getStringValue(imgRxDetailBinding!!.etCallTo!!.text?.toString())
                map["stat_fax_to"] =
                    common.getStringValue(imgRxDetailBinding!!.etFaxTo!!.text?.toString())
                map["stat_page_to"] =
                    common.getStringValue(imgRxDetailBinding!!.etPageTo!!.text?.toString())
                // Each "*_to1" value is the matching spinner's tag, sent only when its number
                // field has text. An empty "call to" field sends "" here.
                map["stat_call_to1"] =
                    common.getStringValue(common.getStringValue(imgRxDetailBinding!!.etCallTo!!.text?.toString()).length
                        .let { if (it > 0) imgRxDetailBinding!!.spCallTo!!.tag?.toString() else "" })
                map["stat_fax_to1"] =
                    common.getStringValue(common.getStringValue(imgRxDetailBinding!!.etFaxTo!!.text?.toString()).length
                        .let { if (it > 0) imgRxDetailBinding!!.spFaxTo!!.tag?.toString() else "" })
                map["stat_page_to1"] =
                    common.getStringValue(common.getStringValue(imgRxDetailBinding!!.etPageTo!!.text?.toString()).length
                        .let { if (it > 0) imgRxDetailBinding!!.spPageTo!!.tag?.toString() else "" })
            }

            // Insurance details and the insurance card images
            if (imageRxInsuranceDetail?.insuranceData != null) {
                val insuranceObject = JSONObject()
                labPatientInsuranceDetails(insuranceObject)
                map["insurance"] = insuranceObject
                // An already encoded card string is preferred. Otherwise the image file is
                // encoded, with the MIME prefix in front. A missing file leaves the key out.
                if (imageRxInsuranceDetail?.insuranceData?.front_image_file != null) {
                    val frontImageFile = imageRxInsuranceDetail?.insuranceData?.front_image_file
                    if (frontImageFile != null && frontImageFile.exists()) {
                        val mimeType = common.getMimeTypeFormat(frontImageFile.absolutePath ?: "")
                        map["card_front_image"] =
                            if (imageRxInsuranceDetail?.insuranceData?.sByteFront_image_file != null)
                                imageRxInsuranceDetail?.insuranceData?.sByteFront_image_file ?: ""
                            else mimeType + AppMethods.getBase64EnocdeString(frontImageFile)
                    }
                }
                if (imageRxInsuranceDetail?.insuranceData?.back_image_file != null) {
                    val backImageFile = imageRxInsuranceDetail?.insuranceData?.back_image_file!!
                    if (backImageFile.exists()) {
                        val mimeType = common.getMimeTypeFormat(backImageFile.absolutePath ?: "")
                        map["card_back_image"] =
                            if (imageRxInsuranceDetail?.insuranceData?.sByteBack_image_file != null)
                                imageRxInsuranceDetail?.insuranceData?.sByteBack_image_file ?: ""
                            else mimeType + AppMethods.getBase64EnocdeString(backImageFile)
                    }
                }
            }

            // Sent as [] by default, because the field starts as an empty array.
            if (fillTestResult != null) {
                map["selected_study"] = fillTestResult!!
            }

            //send result to other person data
            if (imgRxDetailBinding!!.cbSendOther!!.isChecked) {
                if (selectedOtherUser != null) {
                    var emailNumberValue = ""
                    if (!common.isStringEmpty(selectedOtherUser?.email)) {
                        emailNumberValue = selectedOtherUser?.email ?: ""
                    }
                    if (!common.isStringEmpty(selectedOtherUser?.parentEmail)) {
                        emailNumberValue = selectedOtherUser?.parentEmail ?: ""
                    }
                    if (!common.isStringEmpty(selectedOtherUser?.pririnia_handle)) {
                        emailNumberValue = selectedOtherUser?.pririnia_handle ?: ""
                    }
                    map["send_result_other"] = emailNumberValue
                } else {
                    map["send_result_other"] =
                        common.getStringValue(imgRxDetailBinding!!.etOtherUserNameEmail!!.text?.toString())
                }
                map["other_f_name"] =
                    common.getStringValue(imgRxDetailBinding!!.edtOtherFirstName!!.text?.toString())
                map["other_l_name"] =
                    common.getStringValue(imgRxDetailBinding!!.edtOtherLastName!!.text?.toString())
            }

            // The appointment id is left out unless it is positive.
            if (apptId > 0) {
                map["appointment_id"] = apptId.toString() + ""
            }

            // Queued under this instance's tag and the create-order queue tag. The map is
            // converted to JSON just before sending.
            AzWorkerRequest.self
                .apiCallCommon(
                    classUID,
                    Constants.REQUEST_QUEUE_TAG.IMAGING_CENTER_CREATE_ORDER,
                    Constants.URL.imagingCenterCreateOrder,
                    mRetrofitUtil.getJsonDataFromMap(map)
                )


        } catch (e: Exception) {
            // Reached for any failure outside the inner blocks, including a missing binding view
            // or a wrong host activity. The request is not queued.
            common.showExceptionLog(e)
        }
    }


}
