package com.pririnia.main.imagerx

import android.view.View
import android.widget.AdapterView
import com.pririnia.R
import com.pririnia.databinding.ImageRxDetailPageBinding
import com.pririnia.extensions.hideAzView
import com.pririnia.extensions.showAzView
import com.pririnia.main.addressbook.AddressBookProcess
import com.pririnia.main.labrx.RxInsuranceDetail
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
import java.util.ArrayList

// Excerpt: this file holds part of the ImageRxDetailPage class. This part covers the
// rx info type enum, the listener setup for the detail page's views, and the
// configuration change handling. Members declared in other parts and used here:
//   fun getActivity(): Activity
//   private fun setInsuranceAdapterList()
//   fun changeLabelHintAsPerRxInfoType(rxInfoTypeEnum: SPINNER_RX_INFO_TYPE)
//   private fun addRxInfoTypeItem(rxInfoTypeEnum: SPINNER_RX_INFO_TYPE)
//   private fun changeLabelHintAsPerIncludePatientOwner(isChecked: Boolean)
//   fun clearProviderChipview()
class ImageRxDetailPage(attachedToParent: Boolean) : View.OnClickListener, INetworkCallBack,
    ComposeChipsView.IFloatContainer {

    private val TAG = ImageRxDetailPage::class.java.simpleName
    private lateinit var imgRxDetailBinding: ImageRxDetailPageBinding

    private lateinit var common: Common
    private lateinit var mRxProcess: RxProcess
    private var isBillInsurance: Boolean = false
    private var isInsuranceDetailVisible: Boolean = false

    private var imageRxInsuranceDetail: RxInsuranceDetail? = null

    private var rxInfoTypeSelected: RxInfoType? = null
    private var patientDetailPage: PatientDetailPage? = null
    private var selectedProviderData: UserModel? = null

    private var isResetProviderChipData: Boolean = false

    private lateinit var insuranceDataList: ArrayList<InsuranceData>
    private lateinit var rxInfoTypeList: ArrayList<RxInfoType>

    /**
     * Each constant carries its integer code in rxInfoTypeValue: HUMAN is 0 and VET is 1.
     */
    enum class SPINNER_RX_INFO_TYPE(type: Int) {
        HUMAN(0), VET(1);

        var rxInfoTypeValue: Int = 0
            internal set

        init {
            this.rxInfoTypeValue = type
        }
    }

    /**
     * Routes every click on these views to this class's onClick. Checkbox, radio group and spinner
     * changes get their own handlers below.
     */
    private fun setListener() {

        imgRxDetailBinding.rlPharmacyDropdownView.setOnClickListener(this)
        imgRxDetailBinding.tvHeaderProviderName.setOnClickListener(this)
        imgRxDetailBinding.rlProviderView.setOnClickListener(this)
        imgRxDetailBinding.btnSubmitRequestRx.setOnClickListener(this)
        imgRxDetailBinding.chipViewProvider.setContainerListener(this)
        imgRxDetailBinding.chipViewOther.setContainerListener(this)
        imgRxDetailBinding.cbBillPatient.setOnClickListener(this)
        imgRxDetailBinding.cbBillOrderingProvider.setOnClickListener(this)
        imgRxDetailBinding.cbBillInstitution.setOnClickListener(this)
        imgRxDetailBinding.cbBillNA.setOnClickListener(this)
        imgRxDetailBinding.cbShipPatient.setOnClickListener(this)
        imgRxDetailBinding.cbShipOrderingProvider.setOnClickListener(this)
        imgRxDetailBinding.cbShipInstitution.setOnClickListener(this)
        imgRxDetailBinding.cbShipNA.setOnClickListener(this)
        imgRxDetailBinding.tvResetSTAT.setOnClickListener(this)
        imgRxDetailBinding.edtBillAddressCountry.setOnClickListener(this)
        imgRxDetailBinding.edtShipAddressCountry.setOnClickListener(this)
        imgRxDetailBinding.edtShipAddressState.setOnClickListener(this)
        imgRxDetailBinding.edtBillAddressState.setOnClickListener(this)
        imgRxDetailBinding.edtBillAddressCounty.setOnClickListener(this)
        imgRxDetailBinding.edtShipAddressCounty.setOnClickListener(this)

        imgRxDetailBinding.cbSendOther.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                ViewAnimationUtils.expand(imgRxDetailBinding.rlSendToOther)
            } else {
                ViewAnimationUtils.collapse(imgRxDetailBinding.rlSendToOther)
            }
        }

        imgRxDetailBinding.spSelectRxInfoType
            .onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                val selectedRxInfoType = parent?.getItemAtPosition(position).toString()
                AzLog.logI(TAG, "selectedRxInfoType${selectedRxInfoType}")
                when (selectedRxInfoType) {
                    // Matches either the localized label or the English literal, so both spellings
                    // of the item are handled. Both branches select HUMAN and take
                    // rxInfoTypeList[0], so the list must be non-empty after addRxInfoTypeItem.
                    getActivity().getString(R.string.owner_info), "Owner's Info" -> {
                        addRxInfoTypeItem(SPINNER_RX_INFO_TYPE.HUMAN)
                        rxInfoTypeSelected = rxInfoTypeList[0]
                        changeLabelHintAsPerRxInfoType(SPINNER_RX_INFO_TYPE.HUMAN)
                    }
                    getActivity().getString(R.string.patient_info), "Patient's Info" -> {
                        addRxInfoTypeItem(SPINNER_RX_INFO_TYPE.HUMAN)
                        rxInfoTypeSelected = rxInfoTypeList[0]
                        changeLabelHintAsPerRxInfoType(SPINNER_RX_INFO_TYPE.HUMAN)
                    }
                }

                // The first selection leaves the provider chip untouched because the flag is still
                // false then. Later selections clear the provider fields and chip only for
                // non-provider users who have no selected provider.
                if (isResetProviderChipData && Constants.USER_TYPE != Constants.USER.PROVIDER && selectedProviderData == null) {

                    imgRxDetailBinding.edtProviderFirstName.setText("")
                    imgRxDetailBinding.edtProviderLastName.setText("")

                    clearProviderChipview()
                    val chipView = imgRxDetailBinding.chipViewProvider

                    chipView.setUserType(Constants.USER.PROVIDER)
                    chipView.resetView(ComposeSearchUtility.ComposeDataType.RX_PROVIDER,
                        ComposeSearchUtility.SelectionType.SINGLE, Constants.USER_ID ?: "")
                    chipView.setDropdownAnchorView(imgRxDetailBinding.chipViewProvider)
                }
                // Set after the check, so only the first callback skips the reset.
                isResetProviderChipData = true
            }

            override fun onNothingSelected(parent: AdapterView<*>) {}

        }

        imgRxDetailBinding.spSelectPolicy
            .onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, pos: Int, id: Long) {

                // The first selection callback only sets the flag and does nothing else.
                // Selections after it are handled as user picks.
                if (!isInsuranceDetailVisible) {
                    isInsuranceDetailVisible = true
                    return
                }
                // Ignores spinner positions that have no matching entry in insuranceDataList,
                // which also prevents an index error.
                if (insuranceDataList.size <= pos) {
                    return
                }
                AzLog.logD(TAG, "=selected insID=" + insuranceDataList[pos].insurance_id)

                val selectedItem = imgRxDetailBinding.spSelectPolicy.selectedItem?.toString()?.trim()

                if (selectedItem.equals(getActivity().getString(R.string.lbl_add_new), true)) {
                    imgRxDetailBinding.ivEditPolicy.hideAzView()
                    AzLog.logD(TAG, "=selected selectedItem=$selectedItem")
                    if (imageRxInsuranceDetail != null) {
                        imageRxInsuranceDetail?.showInsuranceDetailPage(true)
                    }

                } else {
                    AzLog.logD(TAG, "=selected selectedItem=$selectedItem")
                    imgRxDetailBinding.ivEditPolicy.showAzView()
                }
                // The edit listener is replaced on every selection, so it always uses the latest
                // pos.
                imgRxDetailBinding.ivEditPolicy.setOnClickListener {
                    AzLog.logD(TAG, "=selected selectedItem=$selectedItem")
                    if (imageRxInsuranceDetail != null) {
                        imageRxInsuranceDetail?.showInsuranceDetailPage(true)
                    }

                    if (imageRxInsuranceDetail != null) {
                        imageRxInsuranceDetail?.insuranceData = (insuranceDataList[pos])
                    }
                }

                // Runs for every selection, including the add-new item.
                imageRxInsuranceDetail?.insuranceData2 = insuranceDataList[pos]
                if (imageRxInsuranceDetail?.insuranceData != null) {
                    try {
                        val compName = imageRxInsuranceDetail?.insuranceData?.company_name
                        if (common.isStringEmpty(compName)) {
                            imageRxInsuranceDetail?.insuranceData?.company_id = ""
                        } else {
                            val insuranceCompanyModel = mRxProcess.getInsuranceCompanyData(null, compName)

                            // Only a non-negative id is stored. For example, id 12 gives "12",
                            // while a null model or id falls back to -1 and gives "".
                            imageRxInsuranceDetail?.insuranceData?.company_id =
                                if ((insuranceCompanyModel?.id ?: -1L) > -1L) "" + insuranceCompanyModel?.id.toString() else ""
                        }
                        AzLog.logD(TAG, "=companyId=" + imageRxInsuranceDetail?.insuranceData?.company_id)
                    } catch (e: Exception) {
                        common.showExceptionLog(e)
                    }
                }

            }

            override fun onNothingSelected(parent: AdapterView<*>) {}

        }

        imgRxDetailBinding.cbIncludePatient.setOnCheckedChangeListener { _, isChecked ->
            changeLabelHintAsPerIncludePatientOwner(isChecked)
        }

        // The patient page is updated first. Checking the box hides the separate billing address,
        // and unchecking shows it again.
        imgRxDetailBinding.cbBillSameAsOwner.setOnCheckedChangeListener { _, isChecked ->
            if (patientDetailPage != null) {
                patientDetailPage?.setSameAsBilling(isChecked)
            }
            if (isChecked) {
                ViewAnimationUtils.collapse(imgRxDetailBinding.llBillAddress)
            } else {
                ViewAnimationUtils.expand(imgRxDetailBinding.llBillAddress)
            }
        }

        // Does the same as the billing checkbox, for the shipping address.
        imgRxDetailBinding.cbShipSameAsOwner.setOnCheckedChangeListener { _, isChecked ->
            if (patientDetailPage != null) {
                patientDetailPage?.setSameAsShipping(isChecked)
            }
            if (isChecked) {
                ViewAnimationUtils.collapse(imgRxDetailBinding.llShipAddress)
            } else {
                ViewAnimationUtils.expand(imgRxDetailBinding.llShipAddress)
            }
        }

        imgRxDetailBinding.rgBillInsurance.setOnCheckedChangeListener { _, checkedId ->

            when (checkedId) {
                R.id.rbBillInsuranceNo -> {
                    isBillInsurance = false
                    ViewAnimationUtils.collapse(imgRxDetailBinding.rlSelectPolicy)
                }

                R.id.rbBillInsuranceYes -> {
                    isBillInsurance = true

                    ViewAnimationUtils.expand(imgRxDetailBinding.rlSelectPolicy)

                    val patientsInfoModel = patientDetailPage?.getPatientDependentData()

                    // Rebuilds the list from scratch every time Yes is chosen, so a previous
                    // patient's policies never remain. It stays empty when no patient or no
                    // insurance data is found.
                    insuranceDataList.clear()
                    val userModel = AddressBookProcess.self.getUserModelFromIdAsyncCopy(null, patientsInfoModel?.getPatientId())

                    if ((userModel?.insuranceData?.size ?: 0) > 0) {
                        val listTmp = userModel?.insuranceData
                        for (insuranceData in listTmp!!) {
                            insuranceDataList.add(insuranceData)
                        }
                    }
                    // Refreshes the adapter even when the list is empty, so the spinner never
                    // shows stale policies.
                    setInsuranceAdapterList()

                    if (imageRxInsuranceDetail != null) {
                        // Gives the insurance detail page the same patient used to load the
                        // policies.
                        imageRxInsuranceDetail?.patientsInfoModel = patientsInfoModel
                    }
                }
            }
        }
    }

    /**
     * Closes the insurance and patient detail pages when the configuration changes.
     */
    fun onConfigurationChanged() {
        //Close Insurance Detail page
        if (imageRxInsuranceDetail != null) {
            imageRxInsuranceDetail?.dismiss()
        }
        if (null != patientDetailPage) {
            patientDetailPage?.dismiss()
        }
    }
}
