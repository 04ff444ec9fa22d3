package com.pririnia.main.imagerx

import android.app.Activity
import android.view.View
import android.widget.ArrayAdapter
import com.pririnia.R
import com.pririnia.databinding.ImageRxDetailPageBinding
import com.pririnia.extensions.showAzView
import com.pririnia.main.patientform.PatientDetailPage
import com.pririnia.main.securerx.RxProcess
import com.pririnia.main.user.InsuranceData
import com.pririnia.main.user.UserModel
import com.pririnia.main.vaxigo.master.StateData
import com.pririnia.network.INetworkCallBack
import com.pririnia.utils.Common
import com.pririnia.utils.Constants
import com.pririnia.view.composeview.ComposeChipsView
import com.pririnia.view.composeview.ComposeSearchUtility

// This part of the class sets up the insurance policy spinner, changes the labels for the
// rx info type, and fills the provider and pharmacist details from the login user into the form.
// Members used here, declared in other parts:
//   private fun setBillingAddressChecked(billingAddrSelect: BILLING_ADDR_SELECT)
//   private fun setShippingAddressChecked(shippingAddrSelect: SHIPPING_ADDR_SELECT)
//   fun setChipViewCustomToken(addressBookData: UserModel, dataType: ComposeSearchUtility.ComposeDataType)
//   fun hideShowProviderOtherDetail(userType: Constants.USER)
class ImageRxDetailPage : View.OnClickListener, ComposeChipsView.IFloatContainer, INetworkCallBack {

    private lateinit var activity: Activity
    private lateinit var common: Common
    private lateinit var insuranceDataList: ArrayList<InsuranceData>
    private var insuranceListAdapter: ArrayAdapter<InsuranceData>? = null
    private lateinit var mRxProcess: RxProcess
    private lateinit var stateDataList: ArrayList<StateData>
    private var apptId: Long = 0
    private val imgRxDetailBinding: ImageRxDetailPageBinding
    private var isInsuranceDetailVisible: Boolean = false
    private var loginUserData: UserModel? = null
    private var patientDetailPage: PatientDetailPage? = null
    private var prUserId: Long = 0
    private var userAccDetailsList: ArrayList<UserModel>? = null

    enum class BILLING_ADDR_SELECT {
        PATIENT, ORDERING_PROVIDER, INSTITUTION, NA
    }

    enum class SHIPPING_ADDR_SELECT {
        PATIENT, ORDERING_PROVIDER, INSTITUTION, NA
    }

    /**
     * rxInfoTypeValue holds the spinner index (HUMAN 0, VET 1). It can be reassigned only within
     * this module.
     */
    enum class SPINNER_RX_INFO_TYPE(type: Int) {
        HUMAN(0),
        VET(1);

        var rxInfoTypeValue: Int = type
            internal set
    }

    /**
     * Appends an "add new" entry with id 0 to the end of insuranceDataList, so it follows any
     * policies already loaded.
     */
    private fun setInsuranceAdapterList() {
        val data = InsuranceData()
        data.id = 0
        data.company_name = activity.getString(R.string.lbl_add_new)
        data.company_id = ""
        data.plan_name = ""
        data.insurance_id = ""
        data.ins_holder_dob = ""
        data.ins_holder_name = ""
        insuranceDataList.add(data)
        // ArrayAdapter keeps this list, so later changes to insuranceDataList show in the spinner
        // after notifyDataSetChanged.
        insuranceListAdapter = ArrayAdapter(
            activity, R.layout.item_spinner_view, insuranceDataList
        )
        imgRxDetailBinding.spSelectPolicy.adapter = insuranceListAdapter
        isInsuranceDetailVisible = false
        // Position 0 is the first loaded policy, or the "add new" entry only when the list held
        // nothing before.
        imgRxDetailBinding.spSelectPolicy.setSelection(0)
    }

    /**
     * Labels change only for HUMAN. VET keeps the current labels, but both types clear the two
     * "same as" boxes.
     */
    fun changeLabelHintAsPerRxInfoType(rxInfoTypeEnum: SPINNER_RX_INFO_TYPE) {
        common.hideKeyboard(activity)
        imgRxDetailBinding.apply {
            if (rxInfoTypeEnum == SPINNER_RX_INFO_TYPE.HUMAN) {
                llHumanRxInfo.showAzView()
                cbIncludePatient.text = activity.getString(R.string.label_include_patient_thread)
                llShipBillAddress.showAzView()
                patientDetailPage?.resetAllInfo()
                cbBillSameAsOwner.text = activity.getString(R.string.label_same_as_patient)
                cbShipSameAsOwner.text = activity.getString(R.string.label_same_as_patient)
            }
            // Cleared first so the address calls below decide the final checked state.
            cbBillSameAsOwner.isChecked = false
            cbShipSameAsOwner.isChecked = false
        }
        // With an appointment (apptId > 0) the patient address is picked for billing and shipping.
        // Otherwise neither is picked.
        if (apptId > 0) {
            setBillingAddressChecked(BILLING_ADDR_SELECT.PATIENT)
            setShippingAddressChecked(SHIPPING_ADDR_SELECT.PATIENT)
        } else {
            setBillingAddressChecked(BILLING_ADDR_SELECT.NA)
            setShippingAddressChecked(SHIPPING_ADDR_SELECT.NA)
        }
    }

    /**
     * Only PROVIDER fills the provider form. PHARMACIST fills only the pharmacy name, and other
     * types only toggle the provider detail views.
     */
    private fun setLoginUserData(userType: Constants.USER) {
        if (userType == Constants.USER.PROVIDER) {
            // Copies just the fields the chip token needs, not the whole login user.
            val providerSelect = UserModel()
            providerSelect.pririnia_handle = loginUserData?.pririnia_handle
            providerSelect.first_name = loginUserData?.first_name
            providerSelect.last_name = loginUserData?.last_name
            providerSelect.user_id = loginUserData?.user_id
            providerSelect.business_name = loginUserData?.business_name
            providerSelect.business_id = loginUserData?.business_id
            providerSelect.email = loginUserData?.email
            setChipViewCustomToken(providerSelect, ComposeSearchUtility.ComposeDataType.RX_PROVIDER)
            hideShowProviderOtherDetail(userType)
            imgRxDetailBinding.apply {
                edtProviderFirstName.setText(common.setCapitalizeFirstChar(loginUserData?.first_name))
                edtProviderLastName.setText(common.setCapitalizeFirstChar(loginUserData?.last_name))
                edtBusinessName.setText(loginUserData?.business_name ?: "")
                edtBusinessCity.setText(loginUserData?.city ?: "")
                edtBusinessZipCode.setText(loginUserData?.zipcode ?: "")
                edtBusinessAddressLine1.setText(loginUserData?.address1 ?: "")
                edtBusinessAddressLine2.setText(loginUserData?.address2 ?: "")
            }
            // A null or 0 state_id leaves the state spinner as it is.
            if ((loginUserData?.state_id ?: 0) > 0) {
                val selectedState = StateData()
                selectedState.stateId = loginUserData?.state_id ?: 0
                var position = stateDataList.indexOf(selectedState)
                // indexOf gives -1 when no state matches, so -1 becomes 0. For example, 5 stays 5.
                position = if (position > 0) position else 0
                imgRxDetailBinding.spBusinessState.setSelection(position)
            }
            // Stays 0 when there is no login user.
            prUserId = loginUserData?.user_id ?: 0
            userAccDetailsList = mRxProcess.getUserRxSettingData(null, loginUserData?.user_id)
            // Only the first settings entry is read. DEA and NPI come from it too.
            if (userAccDetailsList?.size ?: 0 > 0) {
                val list = userAccDetailsList?.get(0)
                var licenceNo = ""
                // Use the first license that has a number
                if ((list?.rxInfo?.licenses?.size ?: 0) > 0) {
                    // The size check above means licenses is non-null here.
                    for (inx in list?.rxInfo?.licenses!!) {
                        if (!common.isStringEmpty(inx.license_no)) {
                            // licenceNo stays "" when no license has a number.
                            licenceNo = inx.license_no ?: ""
                            break
                        }
                    }
                }
                imgRxDetailBinding.apply {
                    edtLicenceNumber.setText(common.getStringValue(licenceNo))
                    edtDeaNumber.setText(common.getStringValue(list?.rxInfo?.dea))
                    edtNpi.setText(common.getStringValue(list?.rxInfo?.npi))
                }
            }
        } else {
            hideShowProviderOtherDetail(userType)
            if (userType == Constants.USER.PHARMACIST) {
                imgRxDetailBinding.tvPharmacyName.text = loginUserData?.name
            }
        }
    }
}
