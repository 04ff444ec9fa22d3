package com.pririnia.main.labrx

import android.view.View
import android.widget.AdapterView
import com.pririnia.R
import com.pririnia.databinding.LabRxDetailPageBinding
import com.pririnia.extensions.hideAzView
import com.pririnia.extensions.showAzView
import com.pririnia.main.addressbook.AddressBookProcess
import com.pririnia.main.patientform.PatientDetailPage
import com.pririnia.main.securerx.RxProcess
import com.pririnia.main.securerx.model.RxInfoType
import com.pririnia.main.user.InsuranceData
import com.pririnia.main.user.UserModel
import com.pririnia.network.INetworkCallBack
import com.pririnia.utils.AzLog
import com.pririnia.utils.Common
import com.pririnia.utils.Constants
import com.pririnia.utils.ViewAnimationUtils
import com.pririnia.view.composeview.ComposeChipsView
import com.pririnia.view.composeview.ComposeSearchUtility

/**
 * This class wires the lab Rx detail form: billing and shipping panels, provider chips, the Rx
 * info type, and insurance policy selection.
 */
class LabRxDetailPage : View.OnClickListener, ComposeChipsView.IFloatContainer, INetworkCallBack {

    val TAG = LabRxDetailPage::class.java.simpleName

    /**
     * This stays false until the policy spinner has fired once; that first event is not treated as
     * a user choice.
     */
    private var isInsuranceDetailVisible = false

    private var isBillInsurance = false

    private var rxInfoTypeList: ArrayList<RxInfoType> = ArrayList()

    private var rxInfoTypeSelected: RxInfoType? = null

    private var patientDetailPage: PatientDetailPage? = null

    private var selectedProviderData: UserModel? = null

    internal lateinit var common: Common

    enum class SPINNER_RX_INFO_TYPE(type: Int) {

        HUMAN(0), VET(1);

        var rxInfoTypeValue: Int = type
            internal set
    }

    private var rxInsuranceDetail: RxInsuranceDetail? = null

    private lateinit var mRxProcess: RxProcess

    /**
     * This stays false until the Rx info type spinner has fired once.
     */
    private var isResetProviderChipData = false

    /**
     * This must be initialised before Bill Insurance Yes is chosen or the policy spinner fires, or
     * access throws.
     */
    private lateinit var insuranceDataList: ArrayList<InsuranceData>

    private lateinit var labRxDetailBinding: LabRxDetailPageBinding

    /**
     * Handles view all the listener initialize
     *
     */
    private fun setListener() {
        labRxDetailBinding.rlPharmacyDropdownView.setOnClickListener(this)
        labRxDetailBinding.tvHeaderProviderName.setOnClickListener(this)
        labRxDetailBinding.rlProviderView.setOnClickListener(this)
        labRxDetailBinding.btnSubmitRequestRx.setOnClickListener(this)

        //add listener to get float container data or any event
        labRxDetailBinding.chipViewProvider.setContainerListener(this)
        labRxDetailBinding.chipViewOther.setContainerListener(this)

        labRxDetailBinding.cbBillPatient.setOnClickListener(this)
        labRxDetailBinding.cbBillOrderingProvider.setOnClickListener(this)
        labRxDetailBinding.cbBillInstitution.setOnClickListener(this)
        labRxDetailBinding.cbBillNA.setOnClickListener(this)
        labRxDetailBinding.cbShipPatient.setOnClickListener(this)
        labRxDetailBinding.cbShipOrderingProvider.setOnClickListener(this)
        labRxDetailBinding.cbShipInstitution.setOnClickListener(this)
        labRxDetailBinding.cbShipNA.setOnClickListener(this)
        labRxDetailBinding.tvResetSTAT.setOnClickListener(this)

        labRxDetailBinding.edtBillAddressCountry.setOnClickListener(this)
        labRxDetailBinding.edtShipAddressCountry.setOnClickListener(this)

        labRxDetailBinding.edtShipAddressState.setOnClickListener(this)
        labRxDetailBinding.edtBillAddressState.setOnClickListener(this)
        labRxDetailBinding.edtBillAddressCounty.setOnClickListener(this)
        labRxDetailBinding.edtShipAddressCounty.setOnClickListener(this)

        //Event for Send to other switch on/off. Panel get open and close
        labRxDetailBinding.cbSendOther.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                ViewAnimationUtils.expand(labRxDetailBinding.rlSendToOther)
            } else {
                ViewAnimationUtils.collapse(labRxDetailBinding.rlSendToOther)
            }
            // Controls are re-enabled only when the panel opens; closing it leaves their state
            // unchanged.
            if (isChecked)
                disableEnableControls(true, labRxDetailBinding.rlSendToOther)
        }

        //Handle event for onItemSelected on RxInfoType Spinner.
        labRxDetailBinding.spSelectRxInfoType.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(adapterView: AdapterView<*>?, view: View?, position: Int, id: Long) {
                val selectedRxInfoType = adapterView?.getItemAtPosition(position).toString()
                AzLog.logI(TAG, "selectedRxInfoType" + selectedRxInfoType)
                // The item text is compared with both the string resource and the English literal,
                // so either form matches.
                if (selectedRxInfoType == activity.getString(R.string.owner_info) || selectedRxInfoType == "Owner's Info") {
                    addRxInfoTypeItem(SPINNER_RX_INFO_TYPE.HUMAN)
                    // This needs addRxInfoTypeItem to leave at least one entry in rxInfoTypeList;
                    // otherwise index 0 throws.
                    rxInfoTypeSelected = rxInfoTypeList[0]
                    changeLabelHintAsPerRxInfoType(SPINNER_RX_INFO_TYPE.HUMAN)
                } else if (selectedRxInfoType == activity.getString(R.string.patient_info) || selectedRxInfoType == "Patient's Info") {
                    addRxInfoTypeItem(SPINNER_RX_INFO_TYPE.HUMAN)
                    rxInfoTypeSelected = rxInfoTypeList[0]
                    changeLabelHintAsPerRxInfoType(SPINNER_RX_INFO_TYPE.HUMAN)
                }
                if (isResetProviderChipData) {

                    // When the signed-in user is a provider, the provider fields are never cleared
                    // here.
                    if (Constants.USER_TYPE != Constants.USER.PROVIDER) {
                        // A provider that is already chosen stays in place. Only an empty
                        // selection re-initialises the chip view for single provider search.
                        if (selectedProviderData == null) {
                            labRxDetailBinding.edtProviderFirstName.setText("")
                            labRxDetailBinding.edtProviderLastName.setText("")
                            clearProviderChipview()
                            labRxDetailBinding.chipViewProvider.setUserType(Constants.USER.PROVIDER)
                            labRxDetailBinding.chipViewProvider.resetView(ComposeSearchUtility.ComposeDataType.RX_PROVIDER, ComposeSearchUtility.SelectionType.SINGLE, Constants.USER_ID
                                    ?: "")
                            labRxDetailBinding.chipViewProvider.setDropdownAnchorView(labRxDetailBinding.chipViewProvider)
                        }
                    }
                }
                // The first spinner callback only sets this flag. Provider chips are reset only on
                // later selections.
                isResetProviderChipData = true
            }//end fun onItemSelected

            override fun onNothingSelected(adapterView: AdapterView<*>) {

            }
        }//end spSelectRxInfoType.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {

        //Handle the event for onItemSelected of Select policy spinner. Get panel get open and close.
        labRxDetailBinding.spSelectPolicy.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {

            override fun onItemSelected(adapterView: AdapterView<*>?, view: View?, pos: Int, id: Long) {
                // The first selection only marks the insurance detail as ready
                if (!isInsuranceDetailVisible) {
                    isInsuranceDetailVisible = true
                    return
                }
                // The size check runs before the lookup, so an out-of-range position skips this
                // whole block instead of throwing.
                if (insuranceDataList.size >= pos && insuranceDataList[pos] != null) {
                    AzLog.logD(TAG, "=selected insID=" + (insuranceDataList[pos]).insurance_id)
                    val edtItem: String? = labRxDetailBinding.spSelectPolicy.selectedItem?.toString()?.trim()
                    if (edtItem.equals(activity.getString(R.string.lbl_add_new), true)) { // add new
                        hideAzView(labRxDetailBinding.ivEditPolicy)
                        AzLog.logD(TAG, "=selected selectedItem=" + edtItem)

                        rxInsuranceDetail?.showInsuranceDetailPage(true)
                    } else {
                        AzLog.logD(TAG, "=selected selectedItem=" + edtItem)
                        showAzView(labRxDetailBinding.ivEditPolicy)
                    }
                    // The click listener is replaced on every selection and captures this pos and
                    // edtItem. The edit icon therefore always opens the policy selected most
                    // recently.
                    labRxDetailBinding.ivEditPolicy.setOnClickListener {
                        AzLog.logD(TAG, "=selected selectedItem=" + edtItem)
                        rxInsuranceDetail?.showInsuranceDetailPage(true)
                        // insuranceData is assigned only when the edit icon is tapped.
                        // insuranceData2 is updated on every selection, so the two can refer to
                        // different policies.
                        rxInsuranceDetail?.insuranceData = insuranceDataList[pos]
                    }

                    rxInsuranceDetail?.insuranceData2 = insuranceDataList[pos]

                    // This derives company_id from company_name. A blank name gives "". A name
                    // found with id 12 gives "12". A missing lookup, or an id below 0, gives "".
                    if (rxInsuranceDetail?.insuranceData != null) {
                        try {
                            var charta = rxInsuranceDetail?.insuranceData?.company_name
                            var companyId: String = ""
                            if (common.isStringEmpty(charta))
                                rxInsuranceDetail?.insuranceData?.company_id = companyId
                            else {
                                val insuranceCompanyData = mRxProcess.getInsuranceCompanyData(null, charta)
                                // A null lookup result counts as -1, so it takes the not-found
                                // branch.
                                if ((insuranceCompanyData?.id ?: -1L) > -1L) {
                                    rxInsuranceDetail?.insuranceData?.company_id = "" + insuranceCompanyData?.id
                                } else {
                                    rxInsuranceDetail?.insuranceData?.company_id = ""
                                }

                            }
                            AzLog.logD(TAG, "=companyId=" + rxInsuranceDetail?.insuranceData?.company_id)
                        } catch (e: Exception) {
                            // Lookup failures are only logged, and company_id may be left as it
                            // was.
                            common.showExceptionLog(e)
                        }
                    }

                }
            }

            override fun onNothingSelected(adapterView: AdapterView<*>) {

            }
        }//end labRxDetailBinding.spSelectPolicy.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {

        //Handle for change event control of Include patient owner checkbox.
        labRxDetailBinding.cbIncludePatient.setOnCheckedChangeListener { buttonView, isChecked ->
            changeLabelHintAsPerIncludePatientOwner(isChecked)
        }//end labRxDetailBinding.cbIncludePatient.setOnCheckedChangeListener { buttonView, isChecked ->

        //Handle event for same as billing address checkbox.
        //Get panel open and close as per checkbox state. If checked then not required billing address.
        labRxDetailBinding.cbBillSameAsOwner.setOnCheckedChangeListener { buttonView, isChecked ->
            patientDetailPage?.let {
                // The flag is stored only if a patient detail page exists; otherwise only the
                // panel changes.
                it.sameAsBilling = isChecked
            }
            if (isChecked) {
                ViewAnimationUtils.collapse(labRxDetailBinding.llBillAddress)
            } else {
                ViewAnimationUtils.expand(labRxDetailBinding.llBillAddress)
            }
            if (isChecked)
                // The billing controls are re-enabled as the panel collapses, so they are not left
                // disabled if it is reopened.
                disableEnableControls(true, labRxDetailBinding.llBillAddress)
        }//end labRxDetailBinding.cbBillSameAsOwner.setOnCheckedChangeListener { buttonView, isChecked ->

        //Handle event for same as shipping address checkbox.
        //Get panel open and close as per checkbox state. If checked then not required shipping address.
        labRxDetailBinding.cbShipSameAsOwner.setOnCheckedChangeListener { buttonView, isChecked ->
            patientDetailPage?.let {
                it.sameAsShipping = isChecked
            }
            if (isChecked) {
                ViewAnimationUtils.collapse(labRxDetailBinding.llShipAddress)
            } else {
                ViewAnimationUtils.expand(labRxDetailBinding.llShipAddress)
            }
            if (isChecked)
                // The shipping controls are re-enabled as the panel collapses, so they are not
                // left disabled if it is reopened.
                disableEnableControls(true, labRxDetailBinding.llShipAddress)
        }//end labRxDetailBinding.cbShipSameAsOwner.setOnCheckedChangeListener { buttonView, isChecked ->

        //Handle event for bill insurance. If billing insurance is "YES" then get the
        //patient's saved insurance list and show it on the select policy number combo box.
        labRxDetailBinding.rgBillInsurance.setOnCheckedChangeListener { group, checkedId ->
            when (checkedId) {
                R.id.rbBillInsuranceYes -> {
                    // This records that insurance billing is on; choosing No clears it.
                    isBillInsurance = true
                    ViewAnimationUtils.expand(labRxDetailBinding.rlSelectPolicy)

                    val patientDependentData = patientDetailPage?.patientDependentData
                    // The list is cleared on each Yes selection, so choosing Yes again does not
                    // add duplicate policies.
                    insuranceDataList.clear()
                    val patient = AddressBookProcess.self.getUserModelFromIdAsyncCopy(null, patientDependentData?.patientId)
                    // If the patient is not found or has no insurance, the list stays empty and
                    // the adapter is still refreshed with it.
                    if (patient?.insuranceData?.size ?: 0 > 0) {
                        // The size check above ensures insuranceData is non-null here.
                        for (insuranceData in patient?.insuranceData!!) {
                            insuranceDataList.add(insuranceData)
                        }
                    }
                    AzLog.logI(TAG, "insuranceDataList - size" + insuranceDataList.size)
                    setInsuranceAdapterList()
                    // The patient's data is passed on even when it is null.
                    rxInsuranceDetail?.setPatientsInfoModel(patientDependentData)
                }//end R.id.rbBillInsuranceYes -> {

                R.id.rbBillInsuranceNo -> {
                    isBillInsurance = false
                    ViewAnimationUtils.collapse(labRxDetailBinding.rlSelectPolicy)
                }//end R.id.rbBillInsuranceNo -> {
            }
        }//end labRxDetailBinding.rgBillInsurance.setOnCheckedChangeListener { group, checkedId ->
    }//end private fun setListener() {

    /**
     * Both dialogs are closed when the configuration changes. Either may be null and is then
     * skipped.
     */
    fun onConfigurationChanged() {
        rxInsuranceDetail?.dismiss()
        patientDetailPage?.dismiss()
    }
}
