package com.pririnia.main.labrx

import android.app.Activity
import android.view.View
import com.pririnia.R
import com.pririnia.databinding.LabRxDetailPageBinding
import com.pririnia.extensions.hideAzView
import com.pririnia.extensions.showHideAzView
import com.pririnia.main.patientform.BottomSheetCounty
import com.pririnia.main.patientform.BottomSheetState
import com.pririnia.main.patientform.GsonBillShipAddressDataClass
import com.pririnia.main.patientform.PatientDetailPage
import com.pririnia.main.securerx.AddressType
import com.pririnia.main.signup.Country
import com.pririnia.main.user.UserModel
import com.pririnia.main.vaxigo.VaxigoProcess
import com.pririnia.main.vaxigo.master.CountyModel
import com.pririnia.main.vaxigo.master.StateData
import com.pririnia.network.INetworkCallBack
import com.pririnia.utils.AzLog
import com.pririnia.utils.Common
import com.pririnia.utils.Constants
import com.pririnia.view.composeview.BottomSheetCommon
import com.pririnia.view.composeview.ComposeChipsView

/**
 * Click and network handler for the lab Rx detail form. Most click branches cast activity to
 * CreateLabRxSearchActivity, so it must be that type when those branches run.
 */
class LabRxDetailPage: View.OnClickListener, ComposeChipsView.IFloatContainer, INetworkCallBack {

    enum class BILLING_ADDR_SELECT {
        PATIENT, ORDERING_PROVIDER, INSTITUTION, NA
    }

    enum class SHIPPING_ADDR_SELECT {
        PATIENT, ORDERING_PROVIDER, INSTITUTION, NA
    }

    private var isForLabUser = false
    private var activity: Activity? = null
    val TAG = ""
    var common = Common()
    private val labRxDetailBinding: LabRxDetailPageBinding
    private var filledProviderData: UserModel? = null
    private var isBillInsurance = false
    private var patientBillShipAddress: GsonBillShipAddressDataClass? = null
    private var mCountryList: MutableList<Country>? = null
    private var apptId: Long = 0
    private var patientDetailPage: PatientDetailPage? = null

    override fun onClick(view: View) {
        when (view.id) {
            R.id.btnSubmitRequestRx -> {
                // Moves focus off any field being edited so its value is committed before the form
                // is read.
                labRxDetailBinding.btnSubmitRequestRx.requestFocus()
                // While the progress bar shows, further taps are ignored. This keeps one tap from
                // sending the request twice.
                if (!(activity as CreateLabRxSearchActivity).isProgressDisplay()) {
                    (activity as CreateLabRxSearchActivity).showProgressBar(true)
                    // The same-as checkbox states are copied before validation, so the checks and
                    // the request use the state at the moment of submit.
                    patientDetailPage?.setSameAsShipping(labRxDetailBinding.cbShipSameAsOwner.isChecked)
                    patientDetailPage?.setSameAsBilling(labRxDetailBinding.cbBillSameAsOwner.isChecked)
                    if (checkValidation()) {
                        if (common.isOnline(true)) {
                            callSendRxMessage(
                                when {
                                    isForLabUser -> "request_rx"

                                    Constants.USER_TYPE == Constants.USER.LABORATORY -> "request_rx"

                                    else -> "send_rx"
                                }
                            )
                        }
                    } else {
                        (activity as CreateLabRxSearchActivity).showProgressBar(false)
                    }
                }
            }

            R.id.rlProviderView -> {
                (activity as CreateLabRxSearchActivity).displayRxSearchView(filledProviderData)
            }

            R.id.rlPharmacyDropdownView -> {
                (activity as CreateLabRxSearchActivity).displayRxSearchView(filledProviderData)
            }

            R.id.tvHeaderProviderName -> {
                (activity as CreateLabRxSearchActivity).displayRxSearchView(filledProviderData)
            }

            R.id.btnChooseFile, R.id.ivPhotoUpload -> {
                AzLog.logD(TAG, "=choose image or file=")
                // The first if has no braces and only guards the nested check. File picking is
                // blocked while loading and only happens for CreateLabRxSearchActivity.
                if (activity is CreateLabRxSearchActivity)
                    if ((activity as CreateLabRxSearchActivity).isProgressDisplay()) {
                        AzLog.logD(TAG, "loading....")
                        return
                    }

                if (activity is CreateLabRxSearchActivity)
                    openPhotoPicker(Constants.OPEN_ATTACHMENT.LAB_RX_FILE)
            }

            R.id.tvResetSTAT -> {
                resetSTATField()
            }

            // One handler serves all three phone-prefix fields. If mCountryList is null, it falls
            // back to every country from VaxigoProcess.
            R.id.spCallTo, R.id.spFaxTo, R.id.spPageTo -> {
                BottomSheetCommon.openCountryBottomSheet(
                    activity,
                    (mCountryList ?: VaxigoProcess.self.getAllCountry(Country::class.java)) as MutableList<Country>?,
                    object : BottomSheetCommon.OnItemClick {
                        override fun ItemClick(mCountry: Country?) {
                            // view is captured by the callback, so its id still tells which field
                            // to fill when the sheet returns.
                            when (view.id) {
                                R.id.spCallTo -> {
                                    labRxDetailBinding.spCallTo.setText("+" + mCountry?.isdCode)
                                    // These tags hold the country code, while the address-country
                                    // tags hold the country id.
                                    labRxDetailBinding.spCallTo.tag = mCountry?.code
                                }

                                R.id.spFaxTo -> {
                                    labRxDetailBinding.spFaxTo.setText("+" + mCountry?.isdCode)
                                    labRxDetailBinding.spFaxTo.tag = mCountry?.code
                                }

                                R.id.spPageTo -> {
                                    labRxDetailBinding.spPageTo.setText("+" + mCountry?.isdCode)
                                    labRxDetailBinding.spPageTo.tag = mCountry?.code
                                }
                            }
                        }
                    }
                )
            }

            R.id.edtBillAddressCountry -> {
                BottomSheetCommon.openCountryBottomSheet(
                    activity,
                    mCountryList,
                    object : BottomSheetCommon.OnItemClick {
                        override fun ItemClick(mCountry: Country?) {
                            labRxDetailBinding.edtBillAddressCountry.setText(mCountry?.name)
                            // The tag keeps the numeric country id, which the state and county
                            // pickers parse.
                            labRxDetailBinding.edtBillAddressCountry.tag = mCountry?.id
                            // A null selection falls back to the login user's country code.
                            // Country settings change before state and county are reset to match
                            // it.
                            changeCountrySetting(
                                Constants.COUNTRY_SETTING_FLAG.CS_UPDATE_RX_BILL_COUNTRY_ID,
                                mCountry?.code ?: common.getLoginUserCountryCode()
                            )
                            resetBillShipStateCounty(
                                Constants.COUNTRY_SETTING_FLAG.CS_UPDATE_RX_BILL_COUNTRY_ID,
                                mCountry?.code ?: common.getLoginUserCountryCode()
                            )
                        }
                    }
                )
            }

            R.id.edtBillAddressState -> {
                val selectedCountryId = labRxDetailBinding.edtBillAddressCountry.tag?.toString() ?: ""
                // The state picker opens only when a numeric country id is in the tag. Otherwise
                // the tap does nothing.
                if (!common.isStringEmpty(selectedCountryId) && common.isNumber(selectedCountryId)) {
                    BottomSheetState.openStateBottomSheet(
                        activity,
                        common.getNumber(selectedCountryId).toInt(),
                        object : BottomSheetState.OnItemClickState {
                            override fun ItemClickState(mState: StateData?) {
                                labRxDetailBinding.edtBillAddressState.setText(mState?.stateName)
                                labRxDetailBinding.edtBillAddressState.tag = mState?.stateId.toString()
                                // A new state invalidates the chosen county, so the county is
                                // reset.
                                resetPatientCounty(Constants.COUNTRY_SETTING_FLAG.CS_UPDATE_RX_BILL_COUNTRY_ID)
                            }
                        }
                    )
                }
            }

            R.id.edtBillAddressCounty -> {
                val selectedCountryId = labRxDetailBinding.edtBillAddressCountry.tag?.toString() ?: ""
                val selectedStateId = labRxDetailBinding.edtBillAddressState.tag?.toString() ?: ""
                // Only the country id is checked here. The state tag is passed through getNumber
                // as is.
                if (!common.isStringEmpty(selectedCountryId) && common.isNumber(selectedCountryId)) {
                    BottomSheetCounty.openStateBottomSheet(
                        activity,
                        common.getNumber(selectedStateId).toInt(),
                        common.getNumber(selectedCountryId).toInt(),
                        object : BottomSheetCounty.OnItemClickCounty {
                            override fun ItemClickCounty(mCountyModel: CountyModel?) {
                                labRxDetailBinding.edtBillAddressCounty.setText(mCountyModel?.countyName)
                                labRxDetailBinding.edtBillAddressCounty.tag = mCountyModel?.countyId.toString()
                            }
                        }
                    )
                }
            }

            R.id.edtShipAddressCountry -> {
                BottomSheetCommon.openCountryBottomSheet(
                    activity,
                    mCountryList,
                    object : BottomSheetCommon.OnItemClick {
                        override fun ItemClick(mCountry: Country?) {
                            labRxDetailBinding.edtShipAddressCountry.setText(mCountry?.name)
                            // Same as billing: the id goes into the tag for the ship state and
                            // county pickers.
                            labRxDetailBinding.edtShipAddressCountry.tag = mCountry?.id
                            changeCountrySetting(
                                Constants.COUNTRY_SETTING_FLAG.CS_UPDATE_RX_SHIP_COUNTRY_ID,
                                mCountry?.code ?: common.getLoginUserCountryCode()
                            )
                            resetBillShipStateCounty(
                                Constants.COUNTRY_SETTING_FLAG.CS_UPDATE_RX_SHIP_COUNTRY_ID,
                                mCountry?.code ?: common.getLoginUserCountryCode()
                            )
                        }
                    }
                )
            }

            R.id.edtShipAddressState -> {
                val selectedCountryId = labRxDetailBinding.edtShipAddressCountry.tag?.toString() ?: ""
                if (!common.isStringEmpty(selectedCountryId) && common.isNumber(selectedCountryId)) {
                    BottomSheetState.openStateBottomSheet(
                        activity,
                        common.getNumber(selectedCountryId).toInt(),
                        object : BottomSheetState.OnItemClickState {
                            override fun ItemClickState(mState: StateData?) {
                                labRxDetailBinding.edtShipAddressState.setText(mState?.stateName)
                                labRxDetailBinding.edtShipAddressState.tag = mState?.stateId.toString()
                                // Changing the ship state resets the ship county.
                                resetPatientCounty(Constants.COUNTRY_SETTING_FLAG.CS_UPDATE_RX_SHIP_COUNTRY_ID)
                            }
                        }
                    )
                }
            }

            R.id.edtShipAddressCounty -> {
                val selectedCountryId = labRxDetailBinding.edtShipAddressCountry.tag?.toString() ?: ""
                val selectedStateId = labRxDetailBinding.edtShipAddressState.tag?.toString() ?: ""
                if (!common.isStringEmpty(selectedCountryId) && common.isNumber(selectedCountryId)) {
                    BottomSheetCounty.openStateBottomSheet(
                        activity,
                        common.getNumber(selectedStateId).toInt(),
                        common.getNumber(selectedCountryId).toInt(),
                        object : BottomSheetCounty.OnItemClickCounty {
                            override fun ItemClickCounty(mCountyModel: CountyModel?) {
                                labRxDetailBinding.edtShipAddressCounty.setText(mCountyModel?.countyName)
                                labRxDetailBinding.edtShipAddressCounty.tag = mCountyModel?.countyId.toString()
                            }
                        }
                    )
                }
            }

            // The address-source checkboxes route through the set…Checked helpers, which keep one
            // choice per group.
            R.id.cbBillPatient -> {
                setBillingAddressChecked(BILLING_ADDR_SELECT.PATIENT)
            }

            R.id.cbBillOrderingProvider -> {
                setBillingAddressChecked(BILLING_ADDR_SELECT.ORDERING_PROVIDER)
            }

            R.id.cbBillInstitution -> {
                setBillingAddressChecked(BILLING_ADDR_SELECT.INSTITUTION)
            }

            R.id.cbBillNA -> {
                setBillingAddressChecked(BILLING_ADDR_SELECT.NA)
            }

            R.id.cbShipPatient -> {
                setShippingAddressChecked(SHIPPING_ADDR_SELECT.PATIENT)
            }

            R.id.cbShipOrderingProvider -> {
                setShippingAddressChecked(SHIPPING_ADDR_SELECT.ORDERING_PROVIDER)
            }

            R.id.cbShipInstitution -> {
                setShippingAddressChecked(SHIPPING_ADDR_SELECT.INSTITUTION)
            }

            R.id.cbShipNA -> {
                setShippingAddressChecked(SHIPPING_ADDR_SELECT.NA)
            }


        }

    }

    /**
     * Makes the four billing checkboxes act as one radio group: all are cleared, then exactly one
     * is checked. The same-as-owner box and the insurance block are hidden first, and only PATIENT
     * shows them again.
     */
    private fun setBillingAddressChecked(billing_addr_select: BILLING_ADDR_SELECT) {
        labRxDetailBinding.cbBillPatient.isChecked = false
        labRxDetailBinding.cbBillOrderingProvider.isChecked = false
        labRxDetailBinding.cbBillInstitution.isChecked = false
        labRxDetailBinding.cbBillNA.isChecked = false

        labRxDetailBinding.cbBillSameAsOwner.hideAzView()
        labRxDetailBinding.llBillInsurance.hideAzView()

        when (billing_addr_select) {
            BILLING_ADDR_SELECT.PATIENT -> {
                labRxDetailBinding.cbBillPatient.isChecked = true
                labRxDetailBinding.cbBillSameAsOwner.isChecked = false
                // Picking the patient defaults insurance to Yes. isBillInsurance is left unchanged
                // here, while every other choice resets it to false.
                labRxDetailBinding.rbBillInsuranceYes.isChecked = true
                labRxDetailBinding.rbBillInsuranceNo.isChecked = false

                // cbBillPatient was just checked, so both views always end up visible on this
                // path.
                labRxDetailBinding.cbBillSameAsOwner.showHideAzView(labRxDetailBinding.cbBillPatient.isChecked)
                labRxDetailBinding.llBillInsurance.showHideAzView(labRxDetailBinding.cbBillPatient.isChecked)

                // If the patient's address is known, it fills the billing fields and returns
                // early, which skips clearBillingAddress below. Without it, the fields keep their
                // current values, or are cleared when an appointment exists.
                val patientBillShipAddress = patientBillShipAddress
                if (patientBillShipAddress != null) {
                    updateBillShipAddress(patientBillShipAddress, AddressType.BILL.value)
                    return
                }
            }

            BILLING_ADDR_SELECT.ORDERING_PROVIDER -> {
                isBillInsurance = false
                labRxDetailBinding.cbBillOrderingProvider.isChecked = true
                labRxDetailBinding.cbBillSameAsOwner.isChecked = false

                // With no appointment (apptId 0 or less), nothing is fetched for the ordering
                // provider. The trailing check would return here anyway.
                if (apptId <= 0) return
                AzLog.logI(TAG, "=Update Location Billing Address for ORDERING_PROVIDER - apptId - =$apptId")
                updateOrderingProviderBillingAddress()
            }

            BILLING_ADDR_SELECT.INSTITUTION -> {
                isBillInsurance = false

                labRxDetailBinding.cbBillInstitution.isChecked = true
                labRxDetailBinding.cbBillSameAsOwner.isChecked = false
            }

            BILLING_ADDR_SELECT.NA -> {
                isBillInsurance = false

                labRxDetailBinding.cbBillNA.isChecked = true
                // NA marks same-as-owner checked even though that box stays hidden.
                labRxDetailBinding.cbBillSameAsOwner.isChecked = true
            }
        }

        // With no appointment, billing fields are never cleared. With one, every choice except
        // ORDERING_PROVIDER clears them, because that branch fills them itself.
        if (apptId <= 0) return
        // for other than ORDERING_PROVIDER
        if (billing_addr_select != BILLING_ADDR_SELECT.ORDERING_PROVIDER) {
            clearBillingAddress()
        }
    }

}
