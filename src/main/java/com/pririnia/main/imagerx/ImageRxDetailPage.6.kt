package com.pririnia.main.imagerx

import android.app.Activity
import android.view.View
import android.widget.EditText
import com.pririnia.R
import com.pririnia.databinding.ImageRxDetailPageBinding
import com.pririnia.extensions.hideAzView
import com.pririnia.extensions.showHideAzView
import com.pririnia.main.patientform.PatientDetailPage
import com.pririnia.main.securerx.model.RxInfoType
import com.pririnia.network.INetworkCallBack
import com.pririnia.utils.AppMethods
import com.pririnia.utils.Common
import com.pririnia.view.composeview.ComposeChipsView
import kotlin.ranges.IntRange
import org.json.JSONArray

class ImageRxDetailPage : View.OnClickListener, ComposeChipsView.IFloatContainer, INetworkCallBack {
	private val imgRxDetailBinding: ImageRxDetailPageBinding
	private lateinit var activity: Activity
	private lateinit var common: Common

	private var rxInfoTypeSelected: RxInfoType? = null

	private var message: String? = null
	private var edRequiredField: EditText? = null

	private var fillTestResult: JSONArray? = null

	private lateinit var rangeBillToZipCode: IntRange
	private lateinit var rangeShipToZipCode: IntRange

	private var patientDetailPage: PatientDetailPage? = null
	enum class SHIPPING_ADDR_SELECT {
		PATIENT, ORDERING_PROVIDER, INSTITUTION, NA
	}

	/**
	 * Unchecks all four ship options and hides cbShipSameAsOwner before checking exactly one
	 * option, so only one stays checked. Only PATIENT shows cbShipSameAsOwner again, unchecked;
	 * every other choice leaves it hidden.
	 */
	private fun setShippingAddressChecked(shipping_addr_select: SHIPPING_ADDR_SELECT) {
		imgRxDetailBinding.cbShipPatient.isChecked = false
		imgRxDetailBinding.cbShipOrderingProvider.isChecked = false
		imgRxDetailBinding.cbShipInstitution.isChecked = false
		imgRxDetailBinding.cbShipNA.isChecked = false
		imgRxDetailBinding.cbShipSameAsOwner.hideAzView()

		when (shipping_addr_select) {
			SHIPPING_ADDR_SELECT.PATIENT -> {
				imgRxDetailBinding.cbShipPatient.isChecked = true
				imgRxDetailBinding.cbShipSameAsOwner.isChecked = false
				imgRxDetailBinding.cbShipSameAsOwner.showHideAzView(imgRxDetailBinding.cbShipPatient.isChecked)
			}
			SHIPPING_ADDR_SELECT.ORDERING_PROVIDER -> {
				imgRxDetailBinding.cbShipOrderingProvider.isChecked = true
				imgRxDetailBinding.cbShipSameAsOwner.isChecked = false
			}
			SHIPPING_ADDR_SELECT.INSTITUTION -> {
				imgRxDetailBinding.cbShipInstitution.isChecked = true
				imgRxDetailBinding.cbShipSameAsOwner.isChecked = false
			}
			SHIPPING_ADDR_SELECT.NA -> {
				// NA checks the hidden cbShipSameAsOwner, which makes checkValidation skip every
				// ship-to address check.
				imgRxDetailBinding.cbShipNA.isChecked = true
				imgRxDetailBinding.cbShipSameAsOwner.isChecked = true
			}
		}
	}

	/**
	 * Runs the checks in a fixed order and keeps only the first failure. Each later block runs
	 * only while message is still empty. Returns false after showing the toast, or true when every
	 * check passes.
	 */
	fun checkValidation(): Boolean {
		edRequiredField = null
		message = null

		// Patient fields are validated only when the selected Rx info type is at position 0. Only
		// a non-null result from patientDetailPage is kept as the message.
		if (rxInfoTypeSelected != null && rxInfoTypeSelected?.position == 0 && patientDetailPage?.checkValidation(imgRxDetailBinding.cbIncludePatient.isChecked) != null) {
			message = patientDetailPage?.checkValidation(imgRxDetailBinding.cbIncludePatient.isChecked)
		}
		// ---Billing to address validation---
		if (common.isStringEmpty(message) && imgRxDetailBinding.llShipBillAddress.visibility == View.VISIBLE) {
			// Bill checks are skipped when cbBillSameAsOwner is checked. Either address line is
			// enough. Ship checks share this else-if chain, so they run only after every bill
			// check passes.
			if (!imgRxDetailBinding.cbBillSameAsOwner.isChecked && common.isStringEmpty(imgRxDetailBinding.edtBillAddressLine1.text.toString()) && common.isStringEmpty(imgRxDetailBinding.edtBillAddressLine2.text.toString())) {
				message = activity.getString(R.string.msg_bill_address)
				edRequiredField = imgRxDetailBinding.edtBillAddressLine1
			} else if (!imgRxDetailBinding.cbBillSameAsOwner.isChecked && common.isStringEmpty(imgRxDetailBinding.edtBillAddressCity.text?.toString())) {
				message = activity.getString(R.string.msg_bill_enter_city)
				edRequiredField = imgRxDetailBinding.edtBillAddressCity
			} else if (!imgRxDetailBinding.cbBillSameAsOwner.isChecked && common.getIsVisible(imgRxDetailBinding.llBillAddressState) && common.getIsRequired(imgRxDetailBinding.edtBillAddressState,R.id.tag_bill_state_req) && common.isStringEmpty(imgRxDetailBinding.edtBillAddressState.tag?.toString() ?: "")) {
				message = activity.getString(R.string.msg_bill_select_state)
				imgRxDetailBinding.edtBillAddressState.requestFocus()
			} else if (!imgRxDetailBinding.cbBillSameAsOwner.isChecked && common.getIsVisible(imgRxDetailBinding.llBillAddressCounty) && common.getIsRequired(imgRxDetailBinding.edtBillAddressCounty,R.id.tag_bill_county_req) && common.isStringEmpty(imgRxDetailBinding.edtBillAddressCounty.tag?.toString() ?: "")) {
				message = activity.getString(R.string.enter_county)
				imgRxDetailBinding.edtBillAddressCounty.requestFocus()
			} else if (!imgRxDetailBinding.cbBillSameAsOwner.isChecked && common.getIsVisible(imgRxDetailBinding.llBillAddressZip) && common.getIsRequired(imgRxDetailBinding.edtBillAddressZip,R.id.tag_bill_zip_req) && !common.isValidationMinMaxNumber(imgRxDetailBinding.edtBillAddressZip.text.toString(), rangeBillToZipCode.first, rangeBillToZipCode.last)) {
				message = if (common.isStringEmpty(imgRxDetailBinding.edtBillAddressZip.text.toString())) activity.getString(R.string.msg_bill_enter_zipcode) else if (rangeBillToZipCode.first == rangeBillToZipCode.last) activity.getString(R.string.zip_same_limit, rangeBillToZipCode.first) else activity.getString(R.string.zip_min_max_limit, rangeBillToZipCode.first, rangeBillToZipCode.last)
				edRequiredField = imgRxDetailBinding.edtBillAddressZip
			}
			// ---Ship to address validation---
			else if (!imgRxDetailBinding.cbShipSameAsOwner.isChecked && common.isStringEmpty(imgRxDetailBinding.edtShipAddressLine1.text.toString()) && common.isStringEmpty(imgRxDetailBinding.edtShipAddressLine2.text.toString())) {
				message = activity.getString(R.string.msg_ship_address)
				edRequiredField = imgRxDetailBinding.edtShipAddressLine1
			} else if (!imgRxDetailBinding.cbShipSameAsOwner.isChecked && common.isStringEmpty(imgRxDetailBinding.edtShipAddressCity.text.toString())) {
				message = activity.getString(R.string.msg_ship_enter_city)
				edRequiredField = imgRxDetailBinding.edtShipAddressCity
			} else if (!imgRxDetailBinding.cbShipSameAsOwner.isChecked && common.getIsVisible(imgRxDetailBinding.llShipAddressState)  && common.getIsRequired(imgRxDetailBinding.edtShipAddressState,R.id.tag_ship_state_req) && common.isStringEmpty(imgRxDetailBinding.edtShipAddressState.tag?.toString() ?: "")) {
				message = activity.getString(R.string.msg_ship_select_state)
				imgRxDetailBinding.edtShipAddressState.requestFocus()
			} else if (!imgRxDetailBinding.cbShipSameAsOwner.isChecked && common.getIsVisible(imgRxDetailBinding.llShipAddressCounty) && common.getIsRequired(imgRxDetailBinding.edtShipAddressCounty,R.id.tag_ship_county_req) && common.isStringEmpty(imgRxDetailBinding.edtShipAddressCounty.tag?.toString() ?: "")) {
				message = activity.getString(R.string.enter_county)
				imgRxDetailBinding.edtShipAddressCounty.requestFocus()
			} else if (!imgRxDetailBinding.cbShipSameAsOwner.isChecked && common.getIsVisible(imgRxDetailBinding.llShipAddressZip) && common.getIsRequired(imgRxDetailBinding.edtShipAddressZip,R.id.tag_ship_zip_req) && !common.isValidationMinMaxNumber(imgRxDetailBinding.edtShipAddressZip.text.toString(), rangeShipToZipCode.first, rangeShipToZipCode.last)) {
				message = if (common.isStringEmpty(imgRxDetailBinding.edtShipAddressZip.text.toString())) activity.getString(R.string.msg_bill_enter_zipcode) else if (rangeShipToZipCode.first == rangeShipToZipCode.last) activity.getString(R.string.zip_same_limit, rangeShipToZipCode.first) else activity.getString(R.string.zip_min_max_limit, rangeShipToZipCode.first, rangeShipToZipCode.last)
				edRequiredField = imgRxDetailBinding.edtShipAddressZip
			}
		}

		// --send result to other validation --
		if (common.isStringEmpty(message) && imgRxDetailBinding.rlSendToOther.visibility == View.VISIBLE) {
			// The chip view is not an EditText, so no field gets focus for this message.
			if (imgRxDetailBinding.chipViewOther.tokenCount < 1) {
				message = activity.getString(R.string.msg_send_result_other_username)
			} else if (common.isStringEmpty(imgRxDetailBinding.edtOtherFirstName.text?.toString())) {
				message = activity.getString(R.string.msg_send_result_other_fname)
				edRequiredField = imgRxDetailBinding.edtOtherFirstName
			} else if (common.isStringEmpty(imgRxDetailBinding.edtOtherLastName.text?.toString())) {
				message = activity.getString(R.string.msg_send_result_other_lname)
				edRequiredField = imgRxDetailBinding.edtOtherLastName
			}
		}
		// -Send results to validation-
		if (common.isStringEmpty(message) && (!imgRxDetailBinding.cbSendPatient.isChecked && !imgRxDetailBinding.cbSendOrderingProvider.isChecked && !imgRxDetailBinding.cbSendOther.isChecked)) {
			message = activity.getString(R.string.msg_send_result_to)
			imgRxDetailBinding.cbSendOrderingProvider.requestFocus()
		}

		//ICD Code
		if (common.isStringEmpty(message) && common.isStringEmpty(imgRxDetailBinding.etIcdCodes.text?.toString())) {
			message = activity.getString(R.string.msg_icd_code)
			edRequiredField = imgRxDetailBinding.etIcdCodes
		}

		// Fill Result Validation
		if (common.isStringEmpty(message) && (fillTestResult == null || fillTestResult?.length() ?: 0 < 1)) {
			message = activity.getString(R.string.msg_select_image_rx_study)
		}

		// ---STAT Page Validation---
		if (common.isStringEmpty(message) && imgRxDetailBinding.llStat.visibility == View.VISIBLE) {
			// At least one STAT number is required. A filled call-to needs 7 or more characters,
			// and a filled fax-to or page-to needs 4 or more. Empty fields are not length-checked.
			if (common.isStringEmpty(imgRxDetailBinding.etCallTo.text?.toString())
				&& common.isStringEmpty(imgRxDetailBinding.etFaxTo.text?.toString())
				&& common.isStringEmpty(imgRxDetailBinding.etPageTo.text?.toString())
			) {
				message = activity.getString(R.string.msg_stat_number)
				edRequiredField = imgRxDetailBinding.etCallTo
			}
			else if (!common.isStringEmpty(imgRxDetailBinding.etCallTo.text?.toString()) && imgRxDetailBinding.etCallTo.text?.toString()?.length?:0 < 7) {
				message = activity.getString(R.string.msg_valid_stat_call_to)
				edRequiredField = imgRxDetailBinding.etCallTo
			}
			else if (!common.isStringEmpty(imgRxDetailBinding.etFaxTo.text?.toString()) && imgRxDetailBinding.etFaxTo.text?.toString()?.length?:0 < 4) {
				message = activity.getString(R.string.msg_valid_stat_fax_to)
				edRequiredField = imgRxDetailBinding.etFaxTo
			}
			else if (!common.isStringEmpty(imgRxDetailBinding.etPageTo.text?.toString()) && imgRxDetailBinding.etPageTo.text?.toString()?.length?:0 < 4) {
				message = activity.getString(R.string.msg_valid_stat_page_to)
				edRequiredField = imgRxDetailBinding.etPageTo
			}
		}

		// Provider First Name
		if (message == null && common.isStringEmpty(imgRxDetailBinding.edtProviderFirstName.text?.toString())) {
			message = activity.getString(R.string.msg_provider_first_name)
			edRequiredField = imgRxDetailBinding.edtProviderFirstName
		}
		// Provider Last Name
		else if (message==null && common.isStringEmpty(imgRxDetailBinding.edtProviderLastName.text?.toString())) {
			message = activity.getString(R.string.msg_provider_last_name)
			edRequiredField = imgRxDetailBinding.edtProviderLastName
		}

		// ---Show validation message---
		if (message != null) {
			AppMethods.toastTablet(activity, message)
			// A disabled field is enabled again so the user can correct it after it takes focus.
			edRequiredField?.run {
				requestFocus()
				if (!isEnabled) {
					isEnabled = true
				}
			}
			return false
		}
		return true
	}

	// ---Send result to string---
	private fun sendResultToString(): JSONArray {
		val jsonArray = JSONArray()
		if (imgRxDetailBinding.cbSendPatient.isChecked) {
			jsonArray.put("patient")
		}
		if (imgRxDetailBinding.cbSendOrderingProvider.isChecked) {
			jsonArray.put("provider")
		}
		if (imgRxDetailBinding.cbSendOther.isChecked) {
			jsonArray.put("other")
		}
		return jsonArray
	}
}
