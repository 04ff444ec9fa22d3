package com.pririnia.main.labrx

import android.app.Activity
import android.view.View
import android.widget.EditText
import com.pririnia.R
import com.pririnia.databinding.LabRxDetailPageBinding
import com.pririnia.extensions.hideAzView
import com.pririnia.extensions.showHideAzView
import com.pririnia.main.patientform.GsonBillShipAddressDataClass
import com.pririnia.main.patientform.PatientDetailPage
import com.pririnia.main.securerx.AddressType
import com.pririnia.main.securerx.model.RxInfoType
import com.pririnia.network.INetworkCallBack
import com.pririnia.utils.AppMethods
import com.pririnia.utils.Common
import com.pririnia.view.composeview.ComposeChipsView
import kotlin.ranges.IntRange
import org.json.JSONArray

/**
 * Screen logic for the lab Rx detail form. It drives the ship-to checkbox group and checks the
 * form field by field before it is sent.
 */
open class LabRxDetailPage :
    View.OnClickListener,
    INetworkCallBack,
    ComposeChipsView.IFloatContainer {

    lateinit var common: Common

    private lateinit var labRxDetailBinding: LabRxDetailPageBinding
    private lateinit var activity: Activity
    private var patientDetailPage: PatientDetailPage? = null
    private var patientBillShipAddress: GsonBillShipAddressDataClass? = null
    private var resultPdfBase64: String? = null
    private var message: String? = null
    private var edRequiredField: EditText? = null
    private var rxInfoTypeSelected: RxInfoType? = null

    private var fillTestResult: JSONArray? = null
    private var fillPanelTestSetting: JSONArray? = null

    /**
     * Bounds passed to isValidationMinMaxNumber for the bill-to zip. Both ranges must be assigned
     * before checkValidation reaches a zip check, or reading the lateinit throws.
     */
    private lateinit var rangeBillToZipCode: IntRange
    private lateinit var rangeShipToZipCode: IntRange

    /**
     * Ship-to choices. setShippingAddressChecked keeps exactly one matching checkbox checked.
     */
    enum class SHIPPING_ADDR_SELECT {
        PATIENT, ORDERING_PROVIDER, INSTITUTION, NA
    }

    private fun setShippingAddressChecked(shipping_addr_select: SHIPPING_ADDR_SELECT) = with(labRxDetailBinding) {

        // Clear all four first so that switching options never leaves two boxes checked.
        cbShipPatient.isChecked = false
        cbShipOrderingProvider.isChecked = false
        cbShipInstitution.isChecked = false
        cbShipNA.isChecked = false

        // Hidden for every option. Only PATIENT shows it again, because cbShipPatient is checked
        // just before showHideAzView runs.
        cbShipSameAsOwner.hideAzView()

        when (shipping_addr_select) {
            SHIPPING_ADDR_SELECT.PATIENT -> {
                cbShipPatient.isChecked = true
                cbShipSameAsOwner.isChecked = false
                cbShipSameAsOwner.showHideAzView(cbShipPatient.isChecked)

                // Prefill the ship fields from the patient's stored address, or blank them when
                // none is loaded.
                patientBillShipAddress?.let {
                    updateBillShipAddress(it, AddressType.SHIP.value)
                } ?:run {
                    resetBillShipAddress(AddressType.SHIP.value)
                }
            }
            SHIPPING_ADDR_SELECT.ORDERING_PROVIDER -> {
                cbShipOrderingProvider.isChecked = true
                cbShipSameAsOwner.isChecked = false
                resetBillShipAddress(AddressType.SHIP.value)
            }
            SHIPPING_ADDR_SELECT.INSTITUTION -> {
                cbShipInstitution.isChecked = true
                cbShipSameAsOwner.isChecked = false
                resetBillShipAddress(AddressType.SHIP.value)
            }
            SHIPPING_ADDR_SELECT.NA -> {
                cbShipNA.isChecked = true
                // NA marks the ship address as same as owner. checkValidation then skips every
                // ship-address check, and the ship fields are left as they are.
                cbShipSameAsOwner.isChecked = true
            }
        }
    }

    /**
     * Returns true when the form can be submitted. Checks run in a fixed order and stop at the
     * first failure: patient, bill/ship address, result recipients, tests, stat numbers,
     * point-of-care result, provider name. On failure the message is toasted, and the field, when
     * one is known, is focused and enabled.
     */
    fun checkValidation(): Boolean {

        // Reset so that an error from an earlier run cannot carry over into this one.
        edRequiredField = null
        message = null

        //region For Patient
        if (rxInfoTypeSelected?.position == 0 && patientDetailPage?.checkValidation(labRxDetailBinding.cbIncludePatient.isChecked) != null) {
            // Only for the rx info type at position 0. A null result from the patient page means
            // it passed.
            message = patientDetailPage?.checkValidation(labRxDetailBinding.cbIncludePatient.isChecked)
        }
        //endregion

        //region Shipping Address
        if (common.isStringEmpty(message) && labRxDetailBinding.llShipBillAddress.visibility == View.VISIBLE) {
            // Every bill check is skipped when billing is same as owner. Either address line alone
            // satisfies this check.
            if (!labRxDetailBinding.cbBillSameAsOwner.isChecked && common.isStringEmpty(labRxDetailBinding.edtBillAddressLine1.text.toString()) && common.isStringEmpty(labRxDetailBinding.edtBillAddressLine2.text.toString())) {
                message = activity.getString(R.string.msg_bill_address)
                edRequiredField = labRxDetailBinding.edtBillAddressLine1
            } else if (!labRxDetailBinding.cbBillSameAsOwner.isChecked && common.isStringEmpty(labRxDetailBinding.edtBillAddressCity.text?.toString())) {
                message = activity.getString(R.string.msg_bill_enter_city)
                edRequiredField = labRxDetailBinding.edtBillAddressCity
            } else if (!labRxDetailBinding.cbBillSameAsOwner.isChecked && common.getIsVisible(labRxDetailBinding.llBillAddressState) && common.getIsRequired(labRxDetailBinding.edtBillAddressState, R.id.tag_bill_state_req) && common.isStringEmpty(labRxDetailBinding.edtBillAddressState.tag?.toString() ?:"")) {
                // State and county are read from the field's tag, not its text. They count only
                // when visible and tagged as required. They take focus directly, because
                // edRequiredField stays null for them.
                message = activity.getString(R.string.msg_bill_select_state)
                labRxDetailBinding.edtBillAddressState.requestFocus()
            } else if (!labRxDetailBinding.cbBillSameAsOwner.isChecked && common.getIsVisible(labRxDetailBinding.llBillAddressCounty) && common.getIsRequired(labRxDetailBinding.edtBillAddressCounty, R.id.tag_bill_county_req) && common.isStringEmpty(labRxDetailBinding.edtBillAddressCounty.tag?.toString() ?: "")) {
                message = activity.getString(R.string.enter_county)
                labRxDetailBinding.edtBillAddressCounty.requestFocus()
            } else if (!labRxDetailBinding.cbBillSameAsOwner.isChecked && common.getIsVisible(labRxDetailBinding.llBillAddressZip) && common.getIsRequired(labRxDetailBinding.edtBillAddressZip, R.id.tag_bill_zip_req) && (!common.isValidationMinMaxNumber(labRxDetailBinding.edtBillAddressZip.text.toString(), rangeBillToZipCode.first, rangeBillToZipCode.last))) {

                // An empty zip gets the enter-zip message. Otherwise the zip failed
                // isValidationMinMaxNumber. For a range such as 5..5 the single-value text is
                // shown, and for 5..9 both bounds are shown.
                message = if (common.isStringEmpty(labRxDetailBinding.edtBillAddressZip.text.toString()))
                    activity.getString(R.string.msg_bill_enter_zipcode)
                else {
                    if (rangeBillToZipCode.first == rangeBillToZipCode.last)
                        activity.getString(R.string.zip_same_limit, rangeBillToZipCode.first)
                    else
                        activity.getString(R.string.zip_min_max_limit, rangeBillToZipCode.first, rangeBillToZipCode.last)
                }
                edRequiredField = labRxDetailBinding.edtBillAddressZip
            } else if (!labRxDetailBinding.cbShipSameAsOwner.isChecked && common.isStringEmpty(labRxDetailBinding.edtShipAddressLine1.text.toString()) && common.isStringEmpty(labRxDetailBinding.edtShipAddressLine2.text.toString())) {
                message = activity.getString(R.string.msg_ship_address)
                edRequiredField = labRxDetailBinding.edtShipAddressLine1
            } else if (!labRxDetailBinding.cbShipSameAsOwner.isChecked && common.isStringEmpty(labRxDetailBinding.edtShipAddressCity.text.toString())) {
                message = activity.getString(R.string.msg_ship_enter_city)
                edRequiredField = labRxDetailBinding.edtShipAddressCity
            } else if (!labRxDetailBinding.cbShipSameAsOwner.isChecked && common.getIsVisible(labRxDetailBinding.llShipAddressState) && common.getIsRequired(labRxDetailBinding.edtShipAddressState, R.id.tag_ship_state_req) && common.isStringEmpty(labRxDetailBinding.edtShipAddressState.tag?.toString() ?: "")) {
                message = activity.getString(R.string.msg_ship_select_state)
                labRxDetailBinding.edtShipAddressState.requestFocus()
            } else if (!labRxDetailBinding.cbShipSameAsOwner.isChecked && common.getIsVisible(labRxDetailBinding.llShipAddressCounty) && common.getIsRequired(labRxDetailBinding.edtShipAddressCounty, R.id.tag_ship_county_req) && common.isStringEmpty(labRxDetailBinding.edtShipAddressCounty.tag?.toString() ?: "")) {
                message = activity.getString(R.string.enter_county)
                labRxDetailBinding.edtShipAddressCounty.requestFocus()
            } else if (!labRxDetailBinding.cbShipSameAsOwner.isChecked && common.getIsVisible(labRxDetailBinding.llShipAddressZip) && common.getIsRequired(labRxDetailBinding.edtShipAddressZip, R.id.tag_ship_zip_req) && (!common.isValidationMinMaxNumber(labRxDetailBinding.edtShipAddressZip.text.toString(), rangeShipToZipCode.first, rangeShipToZipCode.last))) {
                message = if (common.isStringEmpty(labRxDetailBinding.edtShipAddressZip.text.toString()))
                    activity.getString(R.string.msg_bill_enter_zipcode)
                else {
                    if (rangeShipToZipCode.first == rangeShipToZipCode.last)
                        activity.getString(R.string.zip_same_limit, rangeShipToZipCode.first)
                    else
                        activity.getString(R.string.zip_min_max_limit, rangeShipToZipCode.first, rangeShipToZipCode.last)
                }
                edRequiredField = labRxDetailBinding.edtShipAddressZip
            }
        }
        //endregion Shipping Address

        //region Send Result To
        if (common.isStringEmpty(message) && labRxDetailBinding.rlSendToOther.visibility == View.VISIBLE) {

            // A recipient may be given either as at least one chip or as text still typed in the
            // field.
            if (labRxDetailBinding.chipViewOther.tokenCount < 1 && common.isStringEmpty(labRxDetailBinding.etOtherUserNameEmail.text?.toString())) {
                message = activity.getString(R.string.msg_send_result_other_username)
                labRxDetailBinding.etOtherUserNameEmail.isEnabled = true
            } else if (common.isStringEmpty(labRxDetailBinding.edtOtherFirstName.text?.toString())) {
                message = activity.getString(R.string.msg_send_result_other_fname)
                edRequiredField = labRxDetailBinding.edtOtherFirstName
                labRxDetailBinding.edtOtherFirstName.isEnabled = true
            } else if (common.isStringEmpty(labRxDetailBinding.edtOtherLastName.text?.toString())) {
                message = activity.getString(R.string.msg_send_result_other_lname)
                edRequiredField = labRxDetailBinding.edtOtherLastName
                labRxDetailBinding.edtOtherLastName.isEnabled = true
            }
        }

        // At least one of patient, ordering provider or other must receive the result.
        if (common.isStringEmpty(message) && !labRxDetailBinding.cbSendPatient.isChecked && !labRxDetailBinding.cbSendOrderingProvider.isChecked && !labRxDetailBinding.cbSendOther.isChecked) {
            message = activity.getString(R.string.msg_send_result_to)
            labRxDetailBinding.cbSendOrderingProvider.requestFocus()
        }
        //endregion Send Result To

        //region Lab rx category testing
        if (common.isStringEmpty(message) && (fillTestResult == null || fillTestResult!!.length() < 1) && (fillPanelTestSetting == null || fillPanelTestSetting!!.length() < 1)) {

            // Passes when either the chosen tests or the panel test settings hold at least one
            // entry.
            message = activity.getString(R.string.msg_select_lab_rx_test)
            labRxDetailBinding.btnSelectLabRxCategoryTest.isEnabled = true
        }
        //endregion

        //region Stat
        if (common.isStringEmpty(message) && labRxDetailBinding.llStat.visibility == View.VISIBLE) {
            // Any one of call, fax or page is enough. Each filled number must still meet its
            // length: call at least 7 characters, fax and page at least 4. A call-to of "12345" is
            // rejected.
            if (common.isStringEmpty(labRxDetailBinding.etCallTo.text?.toString()) && common.isStringEmpty(labRxDetailBinding.etFaxTo.text?.toString()) && common.isStringEmpty(labRxDetailBinding.etPageTo.text?.toString())) {
                message = activity.getString(R.string.msg_stat_number)
                edRequiredField = labRxDetailBinding.etCallTo
            } else if (!common.isStringEmpty(labRxDetailBinding.etCallTo.text?.toString()) && labRxDetailBinding.etCallTo.text!!.toString().length < 7) {
                message = activity.getString(R.string.msg_valid_stat_call_to)
                edRequiredField = labRxDetailBinding.etCallTo
            } else if (!common.isStringEmpty(labRxDetailBinding.etFaxTo.text?.toString()) && labRxDetailBinding.etFaxTo.text!!.toString().length < 4) {
                message = activity.getString(R.string.msg_valid_stat_fax_to)
                edRequiredField = labRxDetailBinding.etFaxTo
            } else if (!common.isStringEmpty(labRxDetailBinding.etPageTo.text?.toString()) && labRxDetailBinding.etPageTo.text!!.toString().length < 4) {
                message = activity.getString(R.string.msg_valid_stat_page_to)
                edRequiredField = labRxDetailBinding.etPageTo
            }
        }
        //endregion Stat

        //region PointOfCare Result
        if (common.isStringEmpty(message) && labRxDetailBinding.llResultPointOfCare.visibility == View.VISIBLE) {
            // One result mode must be picked. Upload also needs a PDF already loaded into
            // resultPdfBase64.
            if (!labRxDetailBinding.rbUploadResultPdf.isChecked && !labRxDetailBinding.rbGenerateSendResultPdf.isChecked) {
                message = activity.getString(R.string.msg_select_result)
            } else if (common.isStringEmpty(resultPdfBase64) && labRxDetailBinding.rbUploadResultPdf.isChecked) {
                message = activity.getString(R.string.msg_select_result_file)
            }
        }
        //endregion

        //region Provider Signature
        if (message == null && common.isStringEmpty(labRxDetailBinding.edtProviderFirstName.text?.toString())) {
            // Provider name is checked only when no earlier check set a message.
            message = activity.getString(R.string.msg_provider_first_name)
            edRequiredField = labRxDetailBinding.edtProviderFirstName
        } else if (message == null && common.isStringEmpty(labRxDetailBinding.edtProviderLastName.text?.toString())) {
            message = activity.getString(R.string.msg_provider_last_name)
            edRequiredField = labRxDetailBinding.edtProviderLastName
        }
        //endregion Provider Signature

        if (message != null) {
            // Enabling is needed as well as focus, because several branches can point at a field
            // that may be disabled.
            AppMethods.toastTablet(activity, message!!)
            edRequiredField?.let {
                it.requestFocus()
                if (!it.isEnabled)
                    it.isEnabled = true
            }
            return false
        }
        return true
    }

    /**
     * Builds recipient keys in the fixed order patient, provider, other. With patient and other
     * checked it gives ["patient","other"]. It is empty when nothing is checked, which
     * checkValidation rejects.
     */
    private fun sendResultToString(): JSONArray {

        val array = JSONArray()

        if (labRxDetailBinding.cbSendPatient.isChecked) {
            array.put("patient")
        }
        if (labRxDetailBinding.cbSendOrderingProvider.isChecked) {
            array.put("provider")
        }
        if (labRxDetailBinding.cbSendOther.isChecked) {
            array.put("other")
        }
        return array
    }
}
