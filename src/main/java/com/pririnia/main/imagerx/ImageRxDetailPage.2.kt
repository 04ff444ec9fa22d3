package com.pririnia.main.imagerx

import android.app.Activity
import android.view.View
import android.widget.ArrayAdapter
import com.pririnia.R
import com.pririnia.databinding.ImageRxDetailPageBinding
import com.pririnia.extensions.addRequired
import com.pririnia.extensions.hideAzView
import com.pririnia.main.patientform.GsonBillShipAddressDataClass
import com.pririnia.main.securerx.AddressType
import com.pririnia.main.securerx.model.PharmacyDataClass
import com.pririnia.main.signup.Country
import com.pririnia.main.user.UserModel
import com.pririnia.main.vaxigo.VaxigoProcess
import com.pririnia.main.vaxigo.master.CountyModel
import com.pririnia.main.vaxigo.master.StateData
import com.pririnia.network.INetworkCallBack
import com.pririnia.network.RetrofitManager
import com.pririnia.utils.AzLog
import com.pririnia.utils.Common
import com.pririnia.utils.Constants
import com.pririnia.view.composeview.ComposeChipsView
import java.util.ArrayList

class ImageRxDetailPage : View.OnClickListener, ComposeChipsView.IFloatContainer, INetworkCallBack {

    val TAG: String
    private val classUID: Int

    private lateinit var activity: Activity

    private lateinit var mRetrofitManager: RetrofitManager
    private lateinit var common: Common

    private var loginUserData: UserModel? = null

    private lateinit var stateDataList: ArrayList<StateData>

    private var pharmacySelectedData: PharmacyDataClass? = null

    private val imgRxDetailBinding: ImageRxDetailPageBinding

    /**
     * Fills the bill and ship sections from the first entry of each address_type, matched without
     * regard to case. A type with no entry has its section reset instead. Everything runs in one
     * try, so a null argument or a failed step stops all later steps, including the ship section,
     * and only logs the error.
     */
    internal fun updateBillShipAddress(billShipAddress: GsonBillShipAddressDataClass?) {
        try {
            AzLog.logD(TAG, "updateBillShipAddress - billShipAddress: ${billShipAddress?.data?.size}")
            val billAddress = billShipAddress!!.data?.find { it.address_type.equals(AddressType.BILL.value, ignoreCase = true) }
            if (billAddress != null) {
                AzLog.logD(TAG, "billAddress - address1: ${billAddress.address1}")
                // A missing country id becomes "0" before the lookup. The text must parse as an
                // Int, or the catch below ends the whole update.
                val countryId = common.getNumber(billAddress.country ?: "0").toInt()
                val countryData: Country? = VaxigoProcess.self.getCountryFromId(null, "$countryId")

                // The country setting and the state/county reset only run for a known country.
                // Without one, both keep their current setting.
                if (countryData != null) {
                    changeCountrySetting(Constants.COUNTRY_SETTING_FLAG.CS_UPDATE_RX_BILL_COUNTRY_ID, countryData.code ?: common.loginUserCountryCode)
                    resetBillShipStateCounty(Constants.COUNTRY_SETTING_FLAG.CS_UPDATE_RX_BILL_COUNTRY_ID, countryData.code ?: common.loginUserCountryCode)
                }

                imgRxDetailBinding.apply {
                    edtBillAddressLine1.setText(billAddress.address1)
                    edtBillAddressLine2.setText(billAddress.address2)
                    edtBillAddressCity.setText(billAddress.city)
                    edtBillAddressZip.setText(billAddress.zip)
                }

                val countyId = common.getNumber(billAddress.county ?: "0").toInt()
                val countyData: CountyModel? = VaxigoProcess.self.getCountyModelFromId(null, countyId)

                val stateId = common.getNumber(billAddress.state ?: "0").toInt()
                val stateData: StateData? = VaxigoProcess.self.getStateFromId(null, stateId)
                imgRxDetailBinding.apply {
                    edtBillAddressCounty.tag = countyData?.countyId ?: ""
                    edtBillAddressCounty.setText(countyData?.countyName ?: "")
                    edtBillAddressState.setText(stateData?.stateName ?: "")
                    edtBillAddressState.tag = "${stateData?.stateId}"
                    edtBillAddressCountry.setText(countryData?.name ?: "")
                    edtBillAddressCountry.tag = "${countryData?.id}"

                    // An unknown country replaces the empty name and tag just set with the United
                    // States.
                    if (countryData == null) {
                        edtBillAddressCountry.tag = activity.getString(R.string.united_states_id)
                        edtBillAddressCountry.setText(activity.getString(R.string.united_states))
                    }
                }
            } else {
                resetBillShipAddress(AddressType.BILL.value)
            }
            // This reuses the `!!`-checked argument from the bill step, so it is never reached
            // with null.
            val shipAddress = billShipAddress.data?.find { it.address_type.equals(AddressType.SHIP.value, ignoreCase = true) }
            if (shipAddress != null) {
                AzLog.logD(TAG, "shipAddress - address1: ${shipAddress.address1}")
                val countryId = common.getNumber(shipAddress.country ?: "0").toInt()
                val countryData: Country? = VaxigoProcess.self.getCountryFromId(null, "$countryId")
                if (countryData != null) {
                    changeCountrySetting(Constants.COUNTRY_SETTING_FLAG.CS_UPDATE_RX_SHIP_COUNTRY_ID, countryData.code ?: common.loginUserCountryCode)
                    resetBillShipStateCounty(Constants.COUNTRY_SETTING_FLAG.CS_UPDATE_RX_SHIP_COUNTRY_ID, countryData.code ?: common.loginUserCountryCode)
                }
                imgRxDetailBinding.apply {
                    edtShipAddressLine1.setText(shipAddress.address1)
                    edtShipAddressLine2.setText(shipAddress.address2)
                    edtShipAddressCity.setText(shipAddress.city)
                    edtShipAddressZip.setText(shipAddress.zip)
                }
                val countyId = common.getNumber(shipAddress.county ?: "0").toInt()
                val countyData: CountyModel? = VaxigoProcess.self.getCountyModelFromId(null, countyId)
                val stateId = common.getNumber(shipAddress.state ?: "0").toInt()
                val stateData: StateData? = VaxigoProcess.self.getStateFromId(null, stateId)
                imgRxDetailBinding.apply {
                    edtShipAddressCounty.tag = countyData?.countyId ?: ""
                    edtShipAddressCounty.setText(countyData?.countyName ?: "")
                    edtShipAddressState.setText(stateData?.stateName ?: "")
                    edtShipAddressState.tag = "${stateData?.stateId}"
                    edtShipAddressCountry.setText(countryData?.name ?: "")
                    edtShipAddressCountry.tag = "${countryData?.id}"

                    if (countryData == null) {
                        edtShipAddressCountry.tag = activity.getString(R.string.united_states_id)
                        edtShipAddressCountry.setText(activity.getString(R.string.united_states))
                    }
                }
            } else {
                resetBillShipAddress(AddressType.SHIP.value)
            }
        } catch (e: Exception) {
            common.showErrorLog(e)
        }
    }

    /**
     * Clears one section and sets its country to the login user's country, or the United States if
     * there is none. Any address_type other than BILL or SHIP changes nothing.
     */
    private fun resetBillShipAddress(address_type: String) {
        AzLog.logD(TAG, "resetBillShipAddress - Data address_type: $address_type")
        imgRxDetailBinding.apply {
            if (address_type == AddressType.BILL.value) {
                edtBillAddressLine1.setText("")
                edtBillAddressLine2.setText("")
                edtBillAddressCity.setText("")
                edtBillAddressZip.setText("")
                edtBillAddressState.setText("")
                edtBillAddressState.tag = ""
                edtBillAddressCounty.setText("")
                edtBillAddressCounty.tag = ""

                val defaultCountry = common.loginUserCountry
                if (defaultCountry != null) {
                    edtBillAddressCountry.setText(defaultCountry.name)
                    edtBillAddressCountry.tag = defaultCountry.id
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

                val defaultCountry = common.loginUserCountry
                if (defaultCountry != null) {
                    edtShipAddressCountry.setText(defaultCountry.name)
                    edtShipAddressCountry.tag = defaultCountry.id
                } else {
                    edtShipAddressCountry.tag = activity.getString(R.string.united_states_id)
                    edtShipAddressCountry.setText(activity.getString(R.string.united_states))
                }
            }
        }
    }

    private var apptId: Long = 0L
    private var patientId: Long = 0L
    private fun process() {
        // Registers this page under classUID before any request is made, so responses can be
        // matched to it.
        mRetrofitManager.setNetworkCallback(this, classUID)
        val allStates: ArrayList<StateData> = VaxigoProcess.self.getAllState(StateData::class.java)
        // The list is refilled in place rather than appended to, so calling this again does not
        // duplicate states in the spinner.
        stateDataList.clear()
        stateDataList.addAll(allStates)
        val spinnerStateAdapter = ArrayAdapter(activity, R.layout.item_spinner_view, stateDataList)
        imgRxDetailBinding.spBusinessState.adapter = spinnerStateAdapter

        setRxInfoTypeData()

        // The patient id is read only when an appointment id is present. The -1 default applies
        // only if the extra exists but does not hold a Long. The `?: 0L` fallbacks cannot apply
        // once hasExtra has returned true.
        if (activity.intent?.hasExtra(Constants.INTENT_KEY.APPT_ID) == true) {
            apptId = activity.intent?.getLongExtra(Constants.INTENT_KEY.APPT_ID, -1) ?: 0L
            if (activity.intent?.hasExtra(Constants.INTENT_KEY.PATIENT_ID) == true) {
                patientId = activity.intent?.getLongExtra(Constants.INTENT_KEY.PATIENT_ID, 0) ?: 0L
            }
            AzLog.logI("RxDetailPage", "process-apptId$apptId")
        }
        imgRxDetailBinding.rlSendToOther.hideAzView()
        try {
            // An imaging centre user is preselected as the destination: their own name, fax and
            // business id, with an empty pid.
            if (Constants.USER_TYPE == Constants.USER.IMAGING_CENTRE && loginUserData != null) {
                val data = PharmacyDataClass().apply {
                    name = loginUserData?.name
                    fax = loginUserData?.fax
                    business_id = "${loginUserData?.business_id}"
                    pid = ""
                }
                pharmacySelectedData = data
            }
            // Both recipients start checked. An exception here skips setMedicationUI and
            // setLabelText, and is only logged.
            imgRxDetailBinding.cbSendPatient.isChecked = true
            imgRxDetailBinding.cbSendOrderingProvider.isChecked = true

            setMedicationUI(false)
            setLabelText()
        } catch (e: Exception) {
            common.showExceptionLog(e)
        }
    }

    /**
     * Marks the call, fax, page, address, city and other-recipient labels as required using
     * addRequired.
     */
    private fun setLabelText() {
        imgRxDetailBinding.apply {
            tvTagCallTo.text = activity.getString(R.string.hint_call_to).addRequired()
            tvTagFaxTo.text = activity.getString(R.string.hint_fax_to).addRequired()
            tvTagPageTo.text = activity.getString(R.string.hint_page_to).addRequired()
            tvTagBillToAddress.text = activity.getString(R.string.label_bill_to_address).addRequired()
            tvTagShipToAddress.text = activity.getString(R.string.label_ship_to_address).addRequired()

            tvTagBillAddressCity.text = activity.getString(R.string.label_city).addRequired()
            tvTagShipAddressCity.text = activity.getString(R.string.label_city).addRequired()

            tvTagOtherUsername.text = activity.getString(R.string.label_PRIRINIA_username_email).addRequired()
            tvTagOtherLastName.text = activity.getString(R.string.tag_last_name).addRequired()
            tvTagOtherFirstName.text = activity.getString(R.string.tag_first_name).addRequired()
        }
    }

}
