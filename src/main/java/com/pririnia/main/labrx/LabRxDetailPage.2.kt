package com.pririnia.main.labrx

import android.app.Activity
import android.view.View
import android.widget.ArrayAdapter
import com.pririnia.R
import com.pririnia.databinding.LabRxDetailPageBinding
import com.pririnia.extensions.addRequired
import com.pririnia.extensions.hideAzView
import com.pririnia.main.patientform.GsonBillShipAddressDataClass
import com.pririnia.main.securerx.AddressType
import com.pririnia.main.securerx.model.Address
import com.pririnia.main.securerx.model.PharmacyDataClass
import com.pririnia.main.signup.Country
import com.pririnia.main.user.UserModel
import com.pririnia.main.vaxigo.VaxigoProcess
import com.pririnia.main.vaxigo.master.StateData
import com.pririnia.network.INetworkCallBack
import com.pririnia.network.RetrofitManager
import com.pririnia.utils.AzLog
import com.pririnia.utils.Common
import com.pririnia.utils.Constants
import com.pririnia.utils.SelectImageUtility
import com.pririnia.view.composeview.ComposeChipsView

class LabRxDetailPage : View.OnClickListener, ComposeChipsView.IFloatContainer, INetworkCallBack {
    private val classUID = Common.getUIDForClass
    private lateinit var labRxDetailBinding: LabRxDetailPageBinding

    private lateinit var TAG: String
    private lateinit var common: Common
    private lateinit var activity: Activity

    private lateinit var mRetrofitManager: RetrofitManager
    private var stateDataList: ArrayList<StateData> = ArrayList()
    private var pharmacySelectedData: PharmacyDataClass? = null

    private var loginUserData: UserModel? = null
    private var selectImageUtility: SelectImageUtility? = null

    private var apptId: Long = 0
    private var draftId: Long = 0
    private var patientId: Long = 0
    
    private fun updateBillShipAddress(
        billShipAddress: GsonBillShipAddressDataClass?,
        address_type: String
    ) {
        try {
                    AzLog.logD(
                        TAG,
                        "updateBillShipAddress - billShipAddress: " + if ((billShipAddress != null) and (billShipAddress?.data != null)) billShipAddress?.data?.size else null
                    )

                    if (billShipAddress != null) {
                        // An empty address_type fills both the bill and ship blocks. "BILL" or
                        // "SHIP" fills only that block. Nothing is filled unless the matching
                        // "patient" checkbox is checked, so an unchecked block keeps whatever the
                        // user typed.
                        if (labRxDetailBinding.cbBillPatient.isChecked && (address_type.length == 0 || address_type == AddressType.BILL.value)) {
                            // The first entry whose address_type equals BILL, ignoring case, wins.
                            // Later BILL entries are ignored.
                            val billAddress: Address? =
                                billShipAddress?.data?.find {
                                    (it?.address_type.equals(
                                        AddressType.BILL.value,
                                        ignoreCase = true
                                    ))

                                }
                            if (billAddress != null) {
                                AzLog.logD(TAG, "billAddress - address1: ${billAddress.address1}")

                                val countryFromId: Country? =
                                    VaxigoProcess.self.getCountryFromId(
                                        countryList = null,
                                        country_id = "${common.getNumber(billAddress.country ?: "0").toInt()}"
                                    )
                                // The country setting and the state/county reset run only when the
                                // id matched a country. With no match, the earlier state and
                                // county settings stay in place. A country without a code falls
                                // back to the logged-in user's country code.
                                if (countryFromId != null) {
                                    changeCountrySetting(
                                        Constants.COUNTRY_SETTING_FLAG.CS_UPDATE_RX_BILL_COUNTRY_ID,
                                        countryFromId.code ?: common.loginUserCountryCode
                                    )
                                    resetBillShipStateCounty(
                                        Constants.COUNTRY_SETTING_FLAG.CS_UPDATE_RX_BILL_COUNTRY_ID,
                                        countryFromId.code ?: common.loginUserCountryCode
                                    )
                                }
                                with(labRxDetailBinding) {
                                    edtBillAddressLine1.setText(billAddress.address1)
                                    edtBillAddressLine2.setText(billAddress.address2)
                                    edtBillAddressCity.setText(billAddress.city)
                                    edtBillAddressZip.setText(billAddress.zip)

                                    val county =
                                        VaxigoProcess.self.getCountyModelFromId(
                                            countyModels = null,
                                            countyId = common.getNumber(
                                                billAddress.county ?: "0"
                                            ).toInt()
                                        )
                                    val state: StateData? = VaxigoProcess.self.getStateFromId(
                                        stateModels = null,
                                        stateId = common.getNumber(billAddress.state ?: "0")
                                            .toInt()
                                    )

                                    // The county tag holds the raw countyId, or "" when no county
                                    // matched, so readers of the tag must accept either.
                                    edtBillAddressCounty.tag = county?.countyId ?: ""
                                    edtBillAddressCounty.setText(county?.countyName ?: "")

                                    edtBillAddressState.setText(state?.stateName ?: "")
                                    edtBillAddressState.tag = "${state?.stateId}"

                                    edtBillAddressCountry.setText(countryFromId?.name ?: "")
                                    edtBillAddressCountry.tag = "${countryFromId?.id}"
                                    
                                    // This runs after the name and tag were set from
                                    // countryFromId, so when no country matched the id, United
                                    // States overrides the blank name and the tag of "null".
                                    if (countryFromId == null) {
                                        edtBillAddressCountry.tag = activity.getString(R.string.united_states_id)
                                        edtBillAddressCountry.setText(activity.getString(R.string.united_states))
                                    }
                                }
                            } else {
                                // When the data holds no BILL entry, the bill fields are cleared
                                // back to the default country rather than left holding an earlier
                                // address.
                                resetBillShipAddress(AddressType.BILL.value)
                            }

                        }

                        // This mirrors the bill branch: an empty address_type or the SHIP value,
                        // and only while cbShipPatient is checked.
                        if (labRxDetailBinding.cbShipPatient.isChecked && (address_type.length == 0 || address_type == AddressType.SHIP.value)) {
                            val shipAddress: Address? =
                                billShipAddress?.data?.find {
                                    (it?.address_type.equals(
                                        AddressType.SHIP.value,
                                        ignoreCase = true
                                    ))

                                }
                            if (shipAddress != null) {
                                AzLog.logD(TAG, "shipAddress - address1: ${shipAddress.address1}")

                                val countryFromId: Country? =
                                    VaxigoProcess.self.getCountryFromId(
                                        countryList = null,
                                        country_id = "${common.getNumber(shipAddress.country ?: "0").toInt()}"
                                    )
                                // This is the same rule as the bill side: the ship country setting
                                // changes only for a matched country.
                                if (countryFromId != null) {
                                    changeCountrySetting(
                                        Constants.COUNTRY_SETTING_FLAG.CS_UPDATE_RX_SHIP_COUNTRY_ID,
                                        countryFromId.code ?: common.loginUserCountryCode
                                    )
                                    resetBillShipStateCounty(
                                        Constants.COUNTRY_SETTING_FLAG.CS_UPDATE_RX_SHIP_COUNTRY_ID,
                                        countryFromId.code ?: common.loginUserCountryCode
                                    )
                                }

                                with(labRxDetailBinding) {
                                    edtShipAddressLine1.setText(shipAddress.address1)
                                    edtShipAddressLine2.setText(shipAddress.address2)
                                    edtShipAddressCity.setText(shipAddress.city)
                                    edtShipAddressZip.setText(shipAddress.zip)

                                    val county =
                                        VaxigoProcess.self.getCountyModelFromId(
                                            countyModels = null,
                                            countyId = common.getNumber(
                                                shipAddress.county ?: "0"
                                            ).toInt()
                                        )
                                    val state: StateData? = VaxigoProcess.self.getStateFromId(
                                        stateModels = null,
                                        stateId = common.getNumber(shipAddress.state ?: "0")
                                            .toInt()
                                    )

                                    edtShipAddressCounty.tag = county?.countyId ?: ""
                                    edtShipAddressCounty.setText(county?.countyName ?: "")

                                    edtShipAddressState.setText(state?.stateName ?: "")
                                    edtShipAddressState.tag = "${state?.stateId}"

                                    edtShipAddressCountry.setText(countryFromId?.name ?: "")
                                    edtShipAddressCountry.tag = "${countryFromId?.id}"
                                    
                                    // As on the bill side, a country id with no match ends with
                                    // United States in both the text and the tag.
                                    if (countryFromId == null) {
                                        edtShipAddressCountry.tag = activity.getString(R.string.united_states_id)
                                        edtShipAddressCountry.setText(activity.getString(R.string.united_states))
                                    }
                                }
                            } else {
                                // When the data holds no SHIP entry, the ship fields are cleared.
                                resetBillShipAddress(AddressType.SHIP.value)
                            }
                        }
                    }
        } catch (e: Exception) {
            common.showErrorLog(e)
        }
    }

    private fun resetBillShipAddress(address_type: String) {
                    AzLog.logD(TAG, "resetBillShipAddress - Data address_type: $address_type")
                    with(labRxDetailBinding) {
                        // Only the exact BILL or SHIP value clears anything. An empty or other
                        // value leaves every field unchanged.
                        if (address_type == AddressType.BILL.value) {
                            edtBillAddressLine1.setText("")
                            edtBillAddressLine2.setText("")
                            edtBillAddressCity.setText("")
                            edtBillAddressZip.setText("")

                            edtBillAddressState.setText("")
                            edtBillAddressState.tag = ""

                            edtBillAddressCounty.setText("")
                            edtBillAddressCounty.tag = ""

                            // The cleared country defaults to the logged-in user's country, or to
                            // United States when that is null.
                            val loginUserCountry = common.loginUserCountry
                            if (loginUserCountry != null) {
                                edtBillAddressCountry.setText(loginUserCountry.name)
                                edtBillAddressCountry.tag = loginUserCountry.id
                            } else {
                                edtBillAddressCountry.tag = activity.getString(R.string.united_states_id)
                                edtBillAddressCountry.setText(activity.getString(R.string.united_states))
                            }

                        } else if (address_type == AddressType.SHIP.value) {
                            edtShipAddressLine1.setText("")
                            edtShipAddressLine2.setText("")
                            edtShipAddressCity.setText("")
                            edtShipAddressZip.setText("")

                            edtShipAddressState.setText("")
                            edtShipAddressState.tag = ""

                            edtShipAddressCounty.setText("")
                            edtShipAddressCounty.tag = ""

                            val loginUserCountry = common.loginUserCountry
                            if (loginUserCountry != null) {
                                edtShipAddressCountry.setText(loginUserCountry.name)
                                edtShipAddressCountry.tag = loginUserCountry.id
                            } else {
                                edtShipAddressCountry.tag = activity.getString(R.string.united_states_id)
                                edtShipAddressCountry.setText(activity.getString(R.string.united_states))
                            }
                        }
                    }
    }

    private fun process() {
                    selectImageUtility = SelectImageUtility.self

                    // The callback is registered under classUID so responses can be routed back to
                    // this instance.
                    mRetrofitManager.setNetworkCallback(this, classUID)

                    val data: ArrayList<StateData> =
                        VaxigoProcess.self.getAllState(stateModels = StateData::class.java)
                    // The list is cleared and refilled in place because the adapter below is built
                    // on this same list object.
                    stateDataList.clear()
                            stateDataList.addAll(data)
                            val stateAdapter = ArrayAdapter(
                                activity,
                                R.layout.item_spinner_view, stateDataList
                            )
                            labRxDetailBinding.spBusinessState.adapter = stateAdapter

                    setRxInfoTypeData()
                    // The draft and patient ids are read only when an appointment id is present.
                    // Without APPT_ID all three stay 0.
                    if (activity.intent != null && activity.intent.hasExtra(Constants.INTENT_KEY.APPT_ID)) {
                        // hasExtra was just checked, so -1 appears only if the extra is not a
                        // long. The `?: 0` covers a null intent, which the check above already
                        // excludes.
                        apptId = activity.intent?.getLongExtra(Constants.INTENT_KEY.APPT_ID, -1) ?: 0
                        if (activity.intent != null && activity.intent.hasExtra(Constants.INTENT_KEY.DRAFT_ID)) {
                            draftId = activity.intent?.getLongExtra(Constants.INTENT_KEY.DRAFT_ID, -1) ?: 0
                        }
                        if (activity.intent != null && activity.intent.hasExtra(Constants.INTENT_KEY.PATIENT_ID)) {
                            // A missing or non-long patient id reads as 0 here, unlike the -1 used
                            // for the appointment and draft ids.
                            patientId = activity.intent?.getLongExtra(Constants.INTENT_KEY.PATIENT_ID, 0) ?: 0

                        }
                        AzLog.logI("RxDetailPage", "process-apptId" + apptId)
                    }

                    // The send-to-other section is hidden when the page is first set up.
                    hideAzView(labRxDetailBinding.rlSendToOther)

                    try {
                        // A laboratory user acts as its own recipient. The selection is built from
                        // the login user, with an empty pid, and a null fax becomes "".
                        if (Constants.USER_TYPE == Constants.USER.LABORATORY && loginUserData != null) {
                            val pdc = PharmacyDataClass()
                            pdc.name = loginUserData?.name
                            pdc.fax = loginUserData?.fax ?: ""
                            pdc.business_id = "${loginUserData?.business_id}"
                            pdc.pid = ""
                            pharmacySelectedData = pdc
                        }
                        // Both the patient and the ordering provider are selected by default.
                        labRxDetailBinding.cbSendPatient.isChecked = true
                        labRxDetailBinding.cbSendOrderingProvider.isChecked = true
                        setLabelText()
                    } catch (e: Exception) {
                        common.showExceptionLog(e)
                    }
    }

    /**
     * This marks each of these labels as a required field through addRequired.
     */
    private fun setLabelText() {
        labRxDetailBinding.tvTagCallTo.text = addRequired(activity.getString(R.string.hint_call_to))
        labRxDetailBinding.tvTagFaxTo.text = addRequired(activity.getString(R.string.hint_fax_to))
        labRxDetailBinding.tvTagPageTo.text = addRequired(activity.getString(R.string.hint_page_to))

        labRxDetailBinding.tvTagBillToAddress.text =
            addRequired(activity.getString(R.string.label_bill_to_address))
        labRxDetailBinding.tvTagShipToAddress.text =
            addRequired(activity.getString(R.string.label_ship_to_address))

        labRxDetailBinding.tvTagBillAddressCity.text =
            addRequired(activity.getString(R.string.label_city))
        labRxDetailBinding.tvTagShipAddressCity.text =
            addRequired(activity.getString(R.string.label_city))

        labRxDetailBinding.tvTagOtherUsername.text =
            addRequired(activity.getString(R.string.label_PRIRINIA_username_email))
        labRxDetailBinding.tvTagOtherFirstName.text =
            addRequired(activity.getString(R.string.tag_first_name))
        labRxDetailBinding.tvTagOtherLastName.text =
            addRequired(activity.getString(R.string.tag_last_name))
    }

}
