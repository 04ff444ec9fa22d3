package com.pririnia.main.labrx

import android.app.Activity
import android.widget.ArrayAdapter
import com.pririnia.R
import com.pririnia.databinding.LabRxDetailPageBinding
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
import android.view.View
import java.util.ArrayList

open class LabRxDetailPage(private val labRxDetailBinding: LabRxDetailPageBinding) : View.OnClickListener, ComposeChipsView.IFloatContainer, INetworkCallBack {
    enum class SHIPPING_ADDR_SELECT {
        PATIENT, ORDERING_PROVIDER, INSTITUTION, NA
    }

    enum class BILLING_ADDR_SELECT {
        PATIENT, ORDERING_PROVIDER, INSTITUTION, NA
    }

    enum class SPINNER_RX_INFO_TYPE(type: Int) {
        HUMAN(0), VET(1);

        /**
         * HUMAN is 0 and VET is 1. Only code in this module can change it.
         */
        var rxInfoTypeValue: Int = type
            internal set
    }

    private var patientDetailPage: PatientDetailPage? = null
    private var loginUserData: UserModel? = null
    private lateinit var stateDataList: ArrayList<StateData>
    private lateinit var insuranceDataList: ArrayList<InsuranceData>
    private lateinit var mRxProcess: RxProcess
    private lateinit var activity: Activity
    private var userAccDetailsList: ArrayList<UserModel>? = null
    private var prUserId: Long = 0
    private var isInsuranceDetailVisible = false

    private var apptId: Long = 0

    lateinit var common: Common

    /*
    set insurance spinner data
     */
    private var insuranceListAdapter: ArrayAdapter<InsuranceData>? = null
    /**
     * Each call appends another "add new" entry with id 0 to the end of insuranceDataList, then
     * selects position 0. So the first existing policy is shown, or the "add new" entry if the
     * list was empty.
     */
    private fun setInsuranceAdapterList() {
        val insuranceData = InsuranceData()
        insuranceData.id = 0L
        insuranceData.company_name = activity.getString(R.string.lbl_add_new)
        insuranceData.company_id = ""
        insuranceData.plan_name = ""
        insuranceData.insurance_id = ""
        insuranceData.ins_holder_dob = ""
        insuranceData.ins_holder_name = ""
        insuranceDataList.add(insuranceData)
        insuranceListAdapter = ArrayAdapter(activity, R.layout.item_spinner_view, insuranceDataList)
        labRxDetailBinding.spSelectPolicy.adapter = insuranceListAdapter
        isInsuranceDetailVisible = false
        labRxDetailBinding.spSelectPolicy.setSelection(0)
    }

    /**
     * This method used to set hint label as per selected rx_info_type
     */
    fun changeLabelHintAsPerRxInfoType(rxInfoTypeEnum: SPINNER_RX_INFO_TYPE) {
        common.hideKeyboard(activity)
        // Labels and the address section change only for HUMAN. For VET they keep whatever was set
        // before.
        if (rxInfoTypeEnum == SPINNER_RX_INFO_TYPE.HUMAN) {
            labRxDetailBinding.llHumanRxInfo.showAzView()
            labRxDetailBinding.cbIncludePatient.text = activity.getString(R.string.label_include_patient_thread)
            labRxDetailBinding.llShipBillAddress.showAzView()
            patientDetailPage?.resetAllInfo()
            labRxDetailBinding.cbBillSameAsOwner.text = activity.getString(R.string.label_same_as_patient)
            labRxDetailBinding.cbShipSameAsOwner.text = activity.getString(R.string.label_same_as_patient)
        }
        // Both "same as" boxes are cleared for every type before the default address choice below
        // is applied.
        labRxDetailBinding.cbBillSameAsOwner.isChecked = false
        labRxDetailBinding.cbShipSameAsOwner.isChecked = false

        // With an appointment id, billing and shipping default to the patient; otherwise neither
        // is selected.
        if (apptId > 0) {
            setBillingAddressChecked(BILLING_ADDR_SELECT.PATIENT)
            setShippingAddressChecked(SHIPPING_ADDR_SELECT.PATIENT)
        } else {
            setBillingAddressChecked(BILLING_ADDR_SELECT.NA)
            setShippingAddressChecked(SHIPPING_ADDR_SELECT.NA)
        }
    }

    private fun setLoginUserData(userType: Constants.USER) {
        val cureentUserType = Constants.USER_TYPE
        // Laboratory users, and target types other than provider or pharmacist, only get their
        // provider fields shown or hidden. Nothing is prefilled from the logged-in user in that
        // case.
        if (cureentUserType == Constants.USER.LABORATORY || (userType != Constants.USER.PROVIDER &&
                    userType != Constants.USER.PHARMACIST)) {
            hideShowProviderOtherDetail(userType)
            if (userType == Constants.USER.PHARMACIST) {
                labRxDetailBinding.tvPharmacyName.text = loginUserData?.name
            }
        } else {
            // Builds a separate model holding only the identity fields the provider chip needs,
            // rather than passing loginUserData itself.
            val userData = UserModel()
            userData.pririnia_handle = loginUserData?.pririnia_handle
            userData.first_name = loginUserData?.first_name
            userData.last_name = loginUserData?.last_name
            userData.user_id = loginUserData?.user_id
            userData.business_name = loginUserData?.business_name
            userData.business_id = loginUserData?.business_id
            userData.email = loginUserData?.email
            setChipViewCustomToken(userData, ComposeSearchUtility.ComposeDataType.RX_PROVIDER)
            hideShowProviderOtherDetail(userType)
            labRxDetailBinding.edtProviderFirstName.setText(common.setCapitalizeFirstChar(loginUserData?.first_name))
            labRxDetailBinding.edtProviderLastName.setText(common.setCapitalizeFirstChar(loginUserData?.last_name))
            // Null or empty values are written as "" so the field is cleared.
            labRxDetailBinding.edtBusinessName.setText(if (common.isStringEmpty(loginUserData?.business_name)) "" else loginUserData?.business_name)
            labRxDetailBinding.edtBusinessCity.setText(if (common.isStringEmpty(loginUserData?.city)) "" else loginUserData?.city)
            labRxDetailBinding.edtBusinessZipCode.setText(if (common.isStringEmpty(loginUserData?.zipcode)) "" else loginUserData?.zipcode)
            labRxDetailBinding.edtBusinessAddressLine1.setText(if (common.isStringEmpty(loginUserData?.address1)) "" else loginUserData?.address1)
            labRxDetailBinding.edtBusinessAddressLine2.setText(if (common.isStringEmpty(loginUserData?.address2)) "" else loginUserData?.address2)
            // The state spinner is moved only for a positive state_id. With a null or zero id it
            // keeps its current selection.
            if ((loginUserData?.state_id ?: 0) > 0) {
                val stateData = StateData()
                stateData.stateId = (loginUserData?.state_id ?: 0).toInt()
                var index = stateDataList.indexOf(stateData)
                // indexOf returns -1 when no entry matches, so this clamps a missing state to the
                // first spinner row. Index 0 is also written back as 0.
                if (index <= 0) {
                    index = 0
                }
                labRxDetailBinding.spBusinessState.setSelection(index)
            }
            // Stays 0 when there is no logged-in user data.
            prUserId = (loginUserData?.user_id ?: 0L)
            // Only the first returned settings entry is used. If the list is null or empty, the
            // licence, DEA and NPI fields are left untouched.
            userAccDetailsList = mRxProcess.getUserRxSettingData(null, loginUserData?.user_id)
            if ((userAccDetailsList?.size ?: 0) > 0) {
                val accDetailData = userAccDetailsList?.get(0)
                var licenceNo = ""
                val mlicenses = accDetailData?.rxInfo?.licenses
                if ((mlicenses?.size ?: 0) > 0) {
                    // first licence that has a number
                    val license = mlicenses?.firstOrNull { !common.isStringEmpty(it.license_no) }
                    licenceNo = license?.license_no ?: ""
                }
                labRxDetailBinding.edtLicenceNumber.setText(common.getStringValue(licenceNo))
                labRxDetailBinding.edtDeaNumber.setText(common.getStringValue(accDetailData?.rxInfo?.dea))
                labRxDetailBinding.edtNpi.setText(common.getStringValue(accDetailData?.rxInfo?.npi))
            }
            if (userType == Constants.USER.PHARMACIST) {
                labRxDetailBinding.tvPharmacyName.text = loginUserData?.name
            }
        }
    }
}
