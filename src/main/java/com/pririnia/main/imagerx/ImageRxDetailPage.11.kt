package com.pririnia.main.imagerx

import android.app.Activity
import android.text.InputType
import android.view.View
import com.pririnia.R
import com.pririnia.databinding.ImageRxDetailPageBinding
import com.pririnia.extensions.setMaxLength
import com.pririnia.extensions.showHideAzView
import com.pririnia.main.patientform.CountrySettingModel
import com.pririnia.main.patientform.PatientDetailPage
import com.pririnia.main.patientform.PatientDetailViewModel
import com.pririnia.main.securerx.AppScopeManager
import com.pririnia.network.INetworkCallBack
import com.pririnia.utils.AzLog
import com.pririnia.utils.Common
import com.pririnia.utils.Constants
import com.pririnia.view.composeview.ComposeChipsView
import com.pririnia.view.composeview.ComposeSearchUtility

class ImageRxDetailPage : View.OnClickListener, ComposeChipsView.IFloatContainer,
    INetworkCallBack {
    enum class BILLING_ADDR_SELECT { PATIENT, ORDERING_PROVIDER, INSTITUTION, NA }
    enum class RX_PROVIDER_SPEC { HUMAN, VET, HUMAN_VET }
    enum class SHIPPING_ADDR_SELECT { PATIENT, ORDERING_PROVIDER, INSTITUTION, NA }

    enum class SPINNER_RX_INFO_TYPE(type: Int) {
        HUMAN(0), VET(1);

        var rxInfoTypeValue: Int = type
            internal set
    }

    lateinit var TAG: String
    private lateinit var activity: Activity
    private lateinit var common: Common
    private lateinit var imgRxDetailBinding: ImageRxDetailPageBinding
    private var rangeBillToZipCode: IntRange? = null
    private var rangeShipToZipCode: IntRange? = null

    private var mPatientDetailViewModel: PatientDetailViewModel? = null
    private var patientDetailPage: PatientDetailPage? = null

    /* ---------------------- UI validation ---------------------- */
    fun countrySettingUiValidation(_apiTag: String, country_code: String) {
        AzLog.logD(TAG, "countrySettingUiValidation $_apiTag -- $country_code")
        // The view model is created on first use and reused on later calls.
        if (mPatientDetailViewModel == null) mPatientDetailViewModel =
            PatientDetailViewModel()
        // The value is copied into a local so the null check below holds for the lookup.
        val patientDetail_ViewModel = mPatientDetailViewModel
        val mCountrySettingModel = CountrySettingModel()
        mCountrySettingModel.code = country_code
        var index = -1
        if (patientDetail_ViewModel != null) {
            val listCountrySettingModel = patientDetail_ViewModel.listCountrySettingModel
            if (listCountrySettingModel != null) {
                // The probe model carries only the code, so indexOf finds an entry through
                // CountrySettingModel's equals. The index stays -1 when the list is null or
                // nothing matches.
                index =
                    listCountrySettingModel.indexOf(mCountrySettingModel)
            }
        }
        val selectedCountrySettingModel: CountrySettingModel
        // If no entry matches, the default settings are used. In that case the default model must
        // be non-null, or the !! below throws.
        if (index > -1) {
            var countrySettingModel =
                mPatientDetailViewModel?.listCountrySettingModel?.get(index)!!
            // Fall back to the default settings when the matched entry has no valid country id
            if (countrySettingModel.country_id < 1) countrySettingModel =
                mPatientDetailViewModel?.defaultCountrySettingModel!!
            selectedCountrySettingModel = countrySettingModel
        } else {
            selectedCountrySettingModel = mPatientDetailViewModel?.defaultCountrySettingModel!!
        }
        updateCountryAddressFields(_apiTag, selectedCountrySettingModel)
    }

    /* ---------------------- Update UI + constraints ---------------------- */
    fun updateCountryAddressFields(_apiTag: String, mCountrySettingModel: CountrySettingModel) {
        // Empty or null labels fall back to string resources. The ?: "" only satisfies the
        // nullable type.
        val zipTitle = if (common.isStringEmpty(mCountrySettingModel.label_for_zip))
            activity.getString(R.string.label_zipcode) else mCountrySettingModel.label_for_zip ?: ""
        val stateTitle = if (common.isStringEmpty(mCountrySettingModel.label_for_state))
            activity.getString(R.string.label_state) else mCountrySettingModel.label_for_state ?: ""
        val countyTitle = if (common.isStringEmpty(mCountrySettingModel.label_for_county))
            activity.getString(R.string.label_county) else mCountrySettingModel.label_for_county ?: ""
        // Display, required and alphanumeric flags count only when they equal the string "1". Null
        // or any other value means false.
        val isDisplayZip =
            mCountrySettingModel.need_to_display_zip == "1"
        val isDisplayState =
            mCountrySettingModel.need_to_display_state == "1"
        val isDisplayCounty =
            mCountrySettingModel.need_to_display_county == "1"
        val zipMaxLength =
            mCountrySettingModel.zip_max_length
        val isAlphaNumericZip =
            mCountrySettingModel.allow_alphanumeric_zipcode == "1"

        // The tag is matched ignoring case. Any tag other than the bill or ship flag changes
        // nothing.
        if (_apiTag.equals(
                Constants.COUNTRY_SETTING_FLAG.CS_UPDATE_RX_BILL_COUNTRY_ID,
                ignoreCase = true
            )
        ) {
            // The bill zip range runs from the minimum to the maximum length, e.g. min 5 and max 9
            // gives 5..9. If min is greater than max, the range is empty.
            rangeBillToZipCode = IntRange(
                mCountrySettingModel.zip_min_length,
                mCountrySettingModel.zip_max_length
            )
            imgRxDetailBinding.tvTagBillAddressZip.setText(zipTitle)
            imgRxDetailBinding.tvTagBillAddressState.setText(stateTitle)
            imgRxDetailBinding.tvLabelBillAddressCounty.setText(countyTitle)
            // A hidden zip field is cleared so it keeps no value the user can no longer see or
            // edit.
            if (!isDisplayZip) imgRxDetailBinding.edtBillAddressZip.setText("")
            // The maximum length is applied even when the zip field is hidden.
            imgRxDetailBinding.edtBillAddressZip.setMaxLength(zipMaxLength)
            // Alphanumeric zips get a text keyboard, and all others get a number-only keyboard.
            imgRxDetailBinding.edtBillAddressZip.inputType =
                if (isAlphaNumericZip) InputType.TYPE_CLASS_TEXT else InputType.TYPE_CLASS_NUMBER
            // Required flags are stored as view tags under separate bill and ship keys, so both
            // forms can hold different rules at once.
            imgRxDetailBinding.edtBillAddressZip.setTag(
                R.id.tag_bill_zip_req,
                mCountrySettingModel.is_zip_required == "1"
            )
            imgRxDetailBinding.edtBillAddressState.setTag(
                R.id.tag_bill_state_req,
                mCountrySettingModel.is_state_required == "1"
            )
            imgRxDetailBinding.edtBillAddressCounty.setTag(
                R.id.tag_bill_county_req,
                mCountrySettingModel.is_county_required == "1"
            )
            imgRxDetailBinding.llBillAddressStateCounty.showHideAzView(isDisplayState || isDisplayCounty)
            // The weight sum follows the number of visible children: 2 when both state and county
            // show, otherwise 1. It is also 1 when neither shows, in which case the row is hidden.
            imgRxDetailBinding.llBillAddressStateCounty.setWeightSum((if (isDisplayState && isDisplayCounty) 2 else 1).toFloat())
            imgRxDetailBinding.llBillAddressState.showHideAzView(isDisplayState)
            imgRxDetailBinding.llBillAddressCounty.showHideAzView(isDisplayCounty)
            imgRxDetailBinding.llBillAddressZip.showHideAzView(isDisplayZip)
        } else if (_apiTag.equals(
                Constants.COUNTRY_SETTING_FLAG.CS_UPDATE_RX_SHIP_COUNTRY_ID,
                ignoreCase = true
            )
        ) {
            // The ship zip range is built the same way as the bill one. For example, min 3 and max
            // 10 gives 3..10.
            rangeShipToZipCode = IntRange(
                mCountrySettingModel.zip_min_length,
                mCountrySettingModel.zip_max_length
            )
            imgRxDetailBinding.tvTagShipAddressZip.setText(zipTitle)
            imgRxDetailBinding.tvTagShipAddressState.setText(stateTitle)
            imgRxDetailBinding.tvLabelShipAddressCounty.setText(countyTitle)
            if (!isDisplayZip) imgRxDetailBinding.edtShipAddressZip.setText("")
            imgRxDetailBinding.edtShipAddressZip.setMaxLength(zipMaxLength)
            imgRxDetailBinding.edtShipAddressZip.inputType =
                if (isAlphaNumericZip) InputType.TYPE_CLASS_TEXT else InputType.TYPE_CLASS_NUMBER
            imgRxDetailBinding.edtShipAddressZip.setTag(
                R.id.tag_ship_zip_req,
                mCountrySettingModel.is_zip_required == "1"
            )
            imgRxDetailBinding.edtShipAddressState.setTag(
                R.id.tag_ship_state_req,
                mCountrySettingModel.is_state_required == "1"
            )
            imgRxDetailBinding.edtShipAddressCounty.setTag(
                R.id.tag_ship_county_req,
                mCountrySettingModel.is_county_required == "1"
            )
            imgRxDetailBinding.llShipAddressStateCounty.showHideAzView(isDisplayState || isDisplayCounty)
            imgRxDetailBinding.llShipAddressStateCounty.setWeightSum((if (isDisplayState && isDisplayCounty) 2 else 1).toFloat())
            imgRxDetailBinding.llShipAddressState.showHideAzView(isDisplayState)
            imgRxDetailBinding.llShipAddressCounty.showHideAzView(isDisplayCounty)
            imgRxDetailBinding.llShipAddressZip.showHideAzView(isDisplayZip)
        }
    }

    /* ---------------------- Reset for fresh entry ---------------------- */
    // Clear required tags on all address fields, then reapply the login user's country settings
    fun resetValidationFlag() {
        imgRxDetailBinding.edtBillAddressZip.setTag(R.id.tag_bill_zip_req, false)
        imgRxDetailBinding.edtBillAddressState.setTag(R.id.tag_bill_state_req, false)
        imgRxDetailBinding.edtBillAddressCounty.setTag(R.id.tag_bill_county_req, false)
        imgRxDetailBinding.edtShipAddressZip.setTag(R.id.tag_ship_zip_req, false)
        imgRxDetailBinding.edtShipAddressState.setTag(R.id.tag_ship_state_req, false)
        imgRxDetailBinding.edtShipAddressCounty.setTag(R.id.tag_ship_county_req, false)
        // The country fields are filled first, then the bill and ship settings are applied for the
        // login user's country code.
        setLoginUserDefaultCountry()
        changeCountrySetting(
            Constants.COUNTRY_SETTING_FLAG.CS_UPDATE_RX_BILL_COUNTRY_ID,
            common.getLoginUserCountryCode()
        )
        resetBillShipStateCounty(
            Constants.COUNTRY_SETTING_FLAG.CS_UPDATE_RX_BILL_COUNTRY_ID,
            common.getLoginUserCountryCode()
        )
        changeCountrySetting(
            Constants.COUNTRY_SETTING_FLAG.CS_UPDATE_RX_SHIP_COUNTRY_ID,
            common.getLoginUserCountryCode()
        )
        resetBillShipStateCounty(
            Constants.COUNTRY_SETTING_FLAG.CS_UPDATE_RX_SHIP_COUNTRY_ID,
            common.getLoginUserCountryCode()
        )
    }

    fun setLoginUserDefaultCountry() {
        val country = common.getLoginUserCountry()
        // With no login country, both country fields keep their current text and tag.
        if (country != null) {
            imgRxDetailBinding.edtBillAddressCountry.setText(country.name)
            imgRxDetailBinding.edtBillAddressCountry.setTag(country.id)
            imgRxDetailBinding.edtShipAddressCountry.setText(country.name)
            imgRxDetailBinding.edtShipAddressCountry.setTag(country.id)
        }
    }

    /**
     * The patient page scope is cancelled if that page exists, then the shared app scope is always
     * cancelled.
     */
    fun cancelScope() {
        AzLog.logD(TAG, "cancelScope --  scopeJob")
        patientDetailPage?.cancelScope()
        AppScopeManager.cancelScope()
    }

    /* ---------------------- Chips/Compose callbacks ---------------------- */
    override fun onUpdateViewVisibility(
        composeView: ComposeChipsView,
        visibleStatus: Int,
        dataType: ComposeSearchUtility.ComposeDataType?,
        isCustom: Boolean
    ) {
    }

    override fun onTokenCreateBefore(
        composedView: ComposeChipsView,
        data: Any,
        dataType: ComposeSearchUtility.ComposeDataType,
        isCustom: Boolean
    ): Boolean {
        // Every token is accepted before creation.
        return true
    }

    override fun onSelectedItem(
        composedView: ComposeChipsView,
        token: Any,
        dataType: ComposeSearchUtility.ComposeDataType?,
        isChecked: Boolean
    ): Boolean {
        return true
    }

    override fun onTokenSelected(
        composedView: ComposeChipsView,
        mObject: Any,
        position: Int,
        isSelected: Boolean
    ) {
    }

    override fun onViewTextChanged() {}
}
