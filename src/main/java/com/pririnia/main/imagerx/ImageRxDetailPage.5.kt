package com.pririnia.main.imagerx

import android.app.Activity
import android.view.View
import com.pririnia.R
import com.pririnia.databinding.ImageRxDetailPageBinding
import com.pririnia.extensions.hideAzView
import com.pririnia.extensions.showHideAzView
import com.pririnia.main.patientform.BottomSheetCounty
import com.pririnia.main.patientform.BottomSheetState
import com.pririnia.main.patientform.PatientDetailPage
import com.pririnia.main.signup.Country
import com.pririnia.main.user.UserModel
import com.pririnia.main.vaxigo.VaxigoProcess
import com.pririnia.main.vaxigo.master.CountyModel
import com.pririnia.main.vaxigo.master.StateData
import com.pririnia.network.INetworkCallBack
import com.pririnia.utils.Common
import com.pririnia.utils.Constants
import com.pririnia.view.composeview.BottomSheetCommon
import com.pririnia.view.composeview.ComposeChipsView

/**
 * This class handles clicks, address pickers and submit for the image Rx detail form, bound to one
 * ImageRxDetailPageBinding.
 */
class ImageRxDetailPage(
    private val imgRxDetailBinding: ImageRxDetailPageBinding
) : View.OnClickListener, ComposeChipsView.IFloatContainer, INetworkCallBack {
    private var filledProviderData: UserModel? = null
    private var isBillInsurance = false
    private var isForImagingUser = false
    private var mCountryList: MutableList<Country>? = null
    private var patientDetailPage: PatientDetailPage? = null

    private var activity: Activity? = null
    private lateinit var common: Common

    /**
     * This tracks which party pays. Only PATIENT shows the insurance choice and the "same as
     * owner" option.
     */
    enum class BILLING_ADDR_SELECT {
        PATIENT, ORDERING_PROVIDER, INSTITUTION, NA
    }

    enum class SHIPPING_ADDR_SELECT {
        PATIENT, ORDERING_PROVIDER, INSTITUTION, NA
    }

    override fun onClick(view: View) {

        when (view.id) {

            R.id.btnSubmitRequestRx -> {
                imgRxDetailBinding.btnSubmitRequestRx.requestFocus()
                // The progress bar doubles as a busy flag, so a repeated tap while it shows does
                // nothing. The activity must be a CreateImageRxSearchActivity; the cast throws
                // otherwise, including when it is null.
                val isUserDisable = (activity as CreateImageRxSearchActivity).isProgressDisplay()
                if (!isUserDisable) {
                    (activity as CreateImageRxSearchActivity).showProgressBar()
                    // Both "same as owner" checkboxes are copied into patientDetailPage before
                    // checkValidation runs.
                    patientDetailPage?.isSameAsShipping = imgRxDetailBinding.cbShipSameAsOwner.isChecked
                    patientDetailPage?.isSameAsBilling = imgRxDetailBinding.cbBillSameAsOwner.isChecked
                    if (checkValidation()) {
                        if (common.isOnline(true))
                            // The action is "send_rx" only when this page is not for an imaging
                            // user and the login type is not IMAGING_CENTRE. Either one being true
                            // gives "request_rx".
                            callSendRxMessage(if ((!isForImagingUser && Constants.USER_TYPE != Constants.USER.IMAGING_CENTRE)) "send_rx" else "request_rx")
                    } else
                        (activity as CreateImageRxSearchActivity).hideProgressBar()
                }
            }

            /** Billing Address Changes **/
            R.id.cbBillPatient -> setBillingAddressChecked(BILLING_ADDR_SELECT.PATIENT)

            R.id.cbBillOrderingProvider -> setBillingAddressChecked(BILLING_ADDR_SELECT.ORDERING_PROVIDER)

            R.id.cbBillInstitution -> setBillingAddressChecked(BILLING_ADDR_SELECT.INSTITUTION)

            R.id.cbBillNA -> setBillingAddressChecked(BILLING_ADDR_SELECT.NA)

            R.id.edtBillAddressCountry -> whenEdtBillAddressCountryClicked()

            R.id.edtBillAddressState -> whenEdtBillAddressStateClicked()

            R.id.edtBillAddressCounty -> whenEdtBillAddressCountyClicked()

            /** Shipping Address Changes **/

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

            R.id.edtShipAddressCountry -> whenEdtShipAddressCountryClicked()

            R.id.edtShipAddressState -> whenEdtShipAddressStateClicked()

            R.id.edtShipAddressCounty -> whenEdtShipAddressCountyClicked()


            /** Popup Add Pharmacy & Provider Display **/
            R.id.spPageTo -> whenSPPageToLayoutClicked()
            R.id.spCallTo -> whenSPCallToLayoutClicked()
            R.id.spFaxTo -> whenSPFaxToLayoutClicked()

            // All three views open the same search and pass the provider data filled so far, which
            // may be null.
            R.id.rlProviderView, R.id.rlPharmacyDropdownView, R.id.tvHeaderProviderName -> {
                (activity as CreateImageRxSearchActivity).displayRxSearchView(filledProviderData)
            }

            R.id.tvResetSTAT -> {
                resetSTATField()
            }
        }
    }

    private fun whenEdtBillAddressCountyClicked() {
        // A missing tag becomes "", which fails the check below, so no sheet opens.
        val countryId = imgRxDetailBinding.edtBillAddressCountry.tag?.toString() ?: ""
        val stateId = imgRxDetailBinding.edtBillAddressState.tag?.toString() ?: ""
        // The county sheet opens only when the country tag is a number. The state tag is not
        // checked and goes through getNumber as it is.
        if (!common.isStringEmpty(countryId) && common.isNumber(countryId)) {
            BottomSheetCounty.openStateBottomSheet(
                context = activity,
                selectedStateId = common.getNumber(stateId).toInt(),
                selectedCountryId = common.getNumber(countryId).toInt(),
                listener = object : BottomSheetCounty.OnItemClickCounty {
                    override fun ItemClickCounty(mCountyModel: CountyModel?) {
                        imgRxDetailBinding.edtBillAddressCounty.setText(mCountyModel?.countyName)
                        val id = mCountyModel?.countyId
                        // A null county id is stored as the text "null", not as an empty tag.
                        imgRxDetailBinding.edtBillAddressCounty.tag = "" + id.toString()
                    }
                })
        }
    }

    private fun whenEdtShipAddressCountyClicked() {
        val countryId = imgRxDetailBinding.edtShipAddressCountry.tag?.toString() ?: ""
        val stateId = imgRxDetailBinding.edtShipAddressState.tag?.toString() ?: ""
        if (!common.isStringEmpty(countryId) && common.isNumber(countryId)) {
            BottomSheetCounty.openStateBottomSheet(
                context = activity,
                selectedStateId = common.getNumber(stateId).toInt(),
                selectedCountryId = common.getNumber(countryId).toInt(),
                listener = object : BottomSheetCounty.OnItemClickCounty {
                    override fun ItemClickCounty(mCountyModel: CountyModel?) {
                        imgRxDetailBinding.edtShipAddressCounty.setText(mCountyModel?.countyName)
                        val id = mCountyModel?.countyId
                        imgRxDetailBinding.edtShipAddressCounty.tag = "" + id.toString()
                    }
                })
        }
    }

    private fun whenEdtShipAddressCountryClicked() {
        BottomSheetCommon.openCountryBottomSheet(activity,
            mCountryList, object : BottomSheetCommon.OnItemClick {
                override fun ItemClick(mCountry: Country?) {
                    imgRxDetailBinding.edtShipAddressCountry.setText(mCountry?.name)
                    // The country tag keeps the id, which the state and county pickers read. The
                    // settings calls below take the country code instead and fall back to the
                    // login user's country code when it is null.
                    imgRxDetailBinding.edtShipAddressCountry.tag = mCountry?.id
                    // The country settings change first, then the stale state and county are reset
                    // for the same flag.
                    changeCountrySetting(
                        Constants.COUNTRY_SETTING_FLAG.CS_UPDATE_RX_SHIP_COUNTRY_ID, mCountry?.code ?: common.getLoginUserCountryCode())
                    resetBillShipStateCounty(
                        Constants.COUNTRY_SETTING_FLAG.CS_UPDATE_RX_SHIP_COUNTRY_ID, mCountry?.code ?: common.getLoginUserCountryCode())
                }
            })
    }

    private fun whenSPFaxToLayoutClicked() {
        // The phone prefix pickers fall back to every stored country when mCountryList is null.
        // The address country pickers pass it as it is.
        BottomSheetCommon.openCountryBottomSheet(activity,
            mCountryList ?: VaxigoProcess.getSelf().getAllCountry(Country::class.java),
            object : BottomSheetCommon.OnItemClick {
            override fun ItemClick(mCountry: Country?) {
                // The field shows "+" and the ISD code, while the tag keeps the country code. A
                // null ISD code shows as "+null".
                imgRxDetailBinding.spFaxTo.setText("+" + mCountry?.isdCode?.toString())
                imgRxDetailBinding.spFaxTo.tag = mCountry?.code
            }
        })
    }

    private fun whenSPCallToLayoutClicked() {
        BottomSheetCommon.openCountryBottomSheet(activity,
            mCountryList ?: VaxigoProcess.getSelf().getAllCountry(Country::class.java),
            object : BottomSheetCommon.OnItemClick {
            override fun ItemClick(mCountry: Country?) {
                imgRxDetailBinding.spCallTo.setText("+" + mCountry?.isdCode?.toString())
                imgRxDetailBinding.spCallTo.tag = mCountry?.code
            }
        })
    }

    private fun whenSPPageToLayoutClicked() {
        BottomSheetCommon.openCountryBottomSheet(activity,
            mCountryList ?: VaxigoProcess.getSelf().getAllCountry(Country::class.java),
            object : BottomSheetCommon.OnItemClick {
            override fun ItemClick(mCountry: Country?) {
                imgRxDetailBinding.spPageTo.setText("+" + mCountry?.isdCode?.toString())
                imgRxDetailBinding.spPageTo.tag = mCountry?.code
            }
        })
    }

    private fun whenEdtShipAddressStateClicked() {
        val countryId = imgRxDetailBinding.edtShipAddressCountry.tag?.toString() ?: ""
        if ((!common.isStringEmpty(countryId) && common.isNumber(countryId))) {
            BottomSheetState.openStateBottomSheet(activity,
                common.getNumber(countryId).toInt(), listener = object : BottomSheetState.OnItemClickState {
                    override fun ItemClickState(mState: StateData?) {
                        imgRxDetailBinding.edtShipAddressState.setText(mState?.stateName)
                        val id = mState?.stateId
                        imgRxDetailBinding.edtShipAddressState.tag = "" + id.toString()
                        // Picking a new state resets the county chosen under the old one. The flag
                        // picks the shipping side.
                        resetPatientCounty(Constants.COUNTRY_SETTING_FLAG.CS_UPDATE_RX_SHIP_COUNTRY_ID)
                    }
                })
        }
    }

    private fun whenEdtBillAddressStateClicked() {
        // getStringValue is used in place of the ?: "" fallback of the other pickers, before the
        // same numeric check.
        val countryId = common.getStringValue(imgRxDetailBinding.edtBillAddressCountry.tag?.toString())
        if ((!common.isStringEmpty(countryId) && common.isNumber(countryId))) {
            BottomSheetState.openStateBottomSheet(activity,
                common.getNumber(countryId).toInt(), listener = object : BottomSheetState.OnItemClickState {
                override fun ItemClickState(mState: StateData?) {
                    imgRxDetailBinding.edtBillAddressState.setText(mState?.stateName)
                    val id = mState?.stateId
                    imgRxDetailBinding.edtBillAddressState.tag = "" + id.toString()
                    // Same reset as for shipping, with the billing flag.
                    resetPatientCounty(Constants.COUNTRY_SETTING_FLAG.CS_UPDATE_RX_BILL_COUNTRY_ID)
                }
            })
        }
    }

    private fun whenEdtBillAddressCountryClicked() {
        BottomSheetCommon.openCountryBottomSheet(activity,
            mCountryList, object : BottomSheetCommon.OnItemClick {
                override fun ItemClick(mCountry: Country?) {
                    imgRxDetailBinding.edtBillAddressCountry.setText(common.getStringValue(mCountry?.name))
                    imgRxDetailBinding.edtBillAddressCountry.tag = mCountry?.id
                    changeCountrySetting(
                        Constants.COUNTRY_SETTING_FLAG.CS_UPDATE_RX_BILL_COUNTRY_ID, mCountry?.code ?: common.getLoginUserCountryCode())
                    resetBillShipStateCounty(
                        Constants.COUNTRY_SETTING_FLAG.CS_UPDATE_RX_BILL_COUNTRY_ID, mCountry?.code ?: common.getLoginUserCountryCode())
                }
            })
    }

    /**
     * The four billing checkboxes act as one radio group: all are cleared and the optional views
     * hidden first, then only the chosen one is set.
     */
    private fun setBillingAddressChecked(billingAddrSelect: BILLING_ADDR_SELECT) {
        with(imgRxDetailBinding) {
            cbBillPatient.isChecked = false
            cbBillOrderingProvider.isChecked = false
            cbBillInstitution.isChecked = false
            cbBillNA.isChecked = false
            cbBillSameAsOwner.hideAzView()
            llBillInsurance.hideAzView()
        }

        when (billingAddrSelect) {
            BILLING_ADDR_SELECT.PATIENT -> {
                with(imgRxDetailBinding) {
                    cbBillPatient.isChecked = true
                    cbBillSameAsOwner.isChecked = false
                    /** Manage Insurance View **/
                    rbBillInsuranceYes.isChecked = true
                    rbBillInsuranceNo.isChecked = false

                    // cbBillPatient was just checked, so both views are shown here; the other
                    // branches leave them hidden.
                    cbBillSameAsOwner.showHideAzView(cbBillPatient.isChecked)
                    llBillInsurance.showHideAzView(cbBillPatient.isChecked)
                }
            }
            BILLING_ADDR_SELECT.ORDERING_PROVIDER -> {
                // isBillInsurance is cleared for every choice but PATIENT, which leaves it as it
                // was.
                isBillInsurance = false
                with(imgRxDetailBinding) {
                    cbBillOrderingProvider.isChecked = true
                    cbBillSameAsOwner.isChecked = false
                }
            }
            BILLING_ADDR_SELECT.INSTITUTION -> {
                isBillInsurance = false
                with(imgRxDetailBinding) {
                    cbBillInstitution.isChecked = true
                    cbBillSameAsOwner.isChecked = false
                }
            }
            BILLING_ADDR_SELECT.NA -> {
                isBillInsurance = false
                with(imgRxDetailBinding) {
                    cbBillNA.isChecked = true
                    // NA marks "same as owner" as checked even though the checkbox stays hidden.
                    cbBillSameAsOwner.isChecked = true
                }
            }
        }
    }

}
