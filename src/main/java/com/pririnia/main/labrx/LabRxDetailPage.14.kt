package com.pririnia.main.labrx

import android.app.Activity
import android.text.InputType
import android.view.View
import com.pririnia.R
import com.pririnia.databinding.CreateLabRxSearchActivityBinding
import com.pririnia.databinding.LabRxDetailPageBinding
import com.pririnia.extensions.setMaxLength
import com.pririnia.extensions.showHideAzView
import com.pririnia.main.patientform.CountrySettingModel
import com.pririnia.main.patientform.PatientDetailPage
import com.pririnia.main.securerx.AppScopeManager
import com.pririnia.network.INetworkCallBack
import com.pririnia.utils.AzLog
import com.pririnia.utils.Common
import com.pririnia.utils.Constants
import com.pririnia.view.composeview.ComposeChipsView
import com.pririnia.view.composeview.ComposeSearchUtility

open class LabRxDetailPage : View.OnClickListener, ComposeChipsView.IFloatContainer, INetworkCallBack {

    private lateinit var activity: Activity

    internal lateinit var TAG: String
    internal lateinit var common: Common

    private var rangeBillToZipCode: IntRange? = null
    private var rangeShipToZipCode: IntRange? = null

    private var patientDetailPage: PatientDetailPage? = null

    private lateinit var binding: CreateLabRxSearchActivityBinding
    private lateinit var labRxDetailBinding: LabRxDetailPageBinding

    fun updateCountryAddressFields(_apiTag: String, mCountrySettingModel: CountrySettingModel) {
        val bTagForZipCode: String
        val bTagForState: String
        val bTagForCounty: String
        val bDisplayZipCode: Boolean
        val bDisplayState: Boolean
        val bDisplayCounty: Boolean
        val iZipMaxLength: Int
        val bAlphaNumericZipCode: Boolean
        // An empty or null label from the settings falls back to the default string resource.
        bTagForZipCode = if (common.isStringEmpty(mCountrySettingModel.label_for_zip ?: "")) {
            activity.getString(R.string.label_zipcode)
        } else {
            mCountrySettingModel.label_for_zip ?: ""
        }
        bTagForState = if (common.isStringEmpty(mCountrySettingModel.label_for_state ?: "")) {
            activity.getString(R.string.label_state)
        } else {
            mCountrySettingModel.label_for_state ?: ""
        }
        bTagForCounty = if (common.isStringEmpty(mCountrySettingModel.label_for_county ?: "")) {
            activity.getString(R.string.label_county)
        } else {
            mCountrySettingModel.label_for_county ?: ""
        }
        // Only the exact string "1" turns a flag on. Null, empty or any other value hides the
        // field.
        bDisplayZipCode = mCountrySettingModel.need_to_display_zip == "1"
        bDisplayState = mCountrySettingModel.need_to_display_state == "1"
        bDisplayCounty = mCountrySettingModel.need_to_display_county == "1"
        iZipMaxLength = mCountrySettingModel.zip_max_length
        bAlphaNumericZipCode = mCountrySettingModel.allow_alphanumeric_zipcode == "1"

        labRxDetailBinding.apply {
            // Only the bill and ship tags are handled. Any other tag leaves the views untouched,
            // though the labels and flags above are still computed.
            if (_apiTag.equals(
                    Constants.COUNTRY_SETTING_FLAG.CS_UPDATE_RX_BILL_COUNTRY_ID,
                    ignoreCase = true
                )
            ) {


                // Min to max, both inclusive, from the country settings. If the minimum is above
                // the maximum, the range is empty.
                rangeBillToZipCode =
                    IntRange(mCountrySettingModel.zip_min_length, mCountrySettingModel.zip_max_length)

                tvTagBillAddressZip.text = bTagForZipCode
                tvTagBillAddressState.text = bTagForState
                tvLabelBillAddressCounty.text = bTagForCounty


                // A hidden zip field is cleared so a value typed for the previous country does not
                // stay behind while it cannot be seen.
                if (!bDisplayZipCode) {
                    edtBillAddressZip.setText("")
                }
                // Max length and input type are applied even when the zip is hidden, so they are
                // already right if a later country shows it.
                edtBillAddressZip.setMaxLength(iZipMaxLength)
                edtBillAddressZip.inputType =
                    if (bAlphaNumericZipCode) InputType.TYPE_CLASS_TEXT else InputType.TYPE_CLASS_NUMBER
                // The required rule is kept as a Boolean tag on the field, under its own id. Only
                // the exact value "1" marks it required.
                edtBillAddressZip.setTag(
                    R.id.tag_bill_zip_req,
                    mCountrySettingModel.is_zip_required == "1"
                )
                edtBillAddressState.setTag(
                    R.id.tag_bill_state_req,
                    mCountrySettingModel.is_state_required == "1"
                )
                edtBillAddressCounty.setTag(
                    R.id.tag_bill_county_req,
                    mCountrySettingModel.is_county_required == "1"
                )
                llBillAddressStateCounty.showHideAzView(bDisplayState || bDisplayCounty)
                // The weight sum is 2 only when both state and county show. Otherwise a single
                // visible child gets the whole row.
                llBillAddressStateCounty.weightSum = if (bDisplayState && bDisplayCounty) 2.0f else 1.0f
                llBillAddressState.showHideAzView(bDisplayState)
                llBillAddressCounty.showHideAzView(bDisplayCounty)
                llBillAddressZip.showHideAzView(bDisplayZipCode)
            } else if (_apiTag.equals(
                    Constants.COUNTRY_SETTING_FLAG.CS_UPDATE_RX_SHIP_COUNTRY_ID,
                    ignoreCase = true)) {

                rangeShipToZipCode =
                    IntRange(mCountrySettingModel.zip_min_length, mCountrySettingModel.zip_max_length)

                tvTagShipAddressZip.text = bTagForZipCode
                tvTagShipAddressState.text = bTagForState
                tvLabelShipAddressCounty.text = bTagForCounty


                if (!bDisplayZipCode) {
                    edtShipAddressZip.setText("")
                }
                edtShipAddressZip.setMaxLength(iZipMaxLength)
                edtShipAddressZip.inputType =
                    if (bAlphaNumericZipCode) InputType.TYPE_CLASS_TEXT else InputType.TYPE_CLASS_NUMBER
                edtShipAddressZip.setTag(
                    R.id.tag_ship_zip_req,
                    mCountrySettingModel.is_zip_required == "1"
                )
                edtShipAddressState.setTag(
                    R.id.tag_ship_state_req,
                    mCountrySettingModel.is_state_required == "1"
                )
                edtShipAddressCounty.setTag(
                    R.id.tag_ship_county_req,
                    mCountrySettingModel.is_county_required == "1"
                )
                llShipAddressStateCounty.showHideAzView(bDisplayState || bDisplayCounty)
                llShipAddressStateCounty.weightSum = if (bDisplayState && bDisplayCounty) 2.0f else 1.0f
                llShipAddressState.showHideAzView(bDisplayState)
                llShipAddressCounty.showHideAzView(bDisplayCounty)
                llShipAddressZip.showHideAzView(bDisplayZipCode)
            }
        }
    }


    fun resetValidationFlag() {
        labRxDetailBinding.apply {
            // All six required tags are cleared before the login user's country is applied again.
            // This keeps a field from holding a required flag left by the previous country.
            edtBillAddressZip.setTag(
                R.id.tag_bill_zip_req,
                false
            )
            edtBillAddressState.setTag(
                R.id.tag_bill_state_req,
                false
            )
            edtBillAddressCounty.setTag(
                R.id.tag_bill_county_req,
                false
            )
            edtShipAddressZip.setTag(
                R.id.tag_ship_zip_req,
                false
            )
            edtShipAddressState.setTag(
                R.id.tag_ship_state_req,
                false
            )
            edtShipAddressCounty.setTag(
                R.id.tag_ship_county_req,
                false
            )

            // The country fields are reset first, then the bill settings and then the ship
            // settings are applied for that same country code.
            setLoginUserDefaultCountry()
            changeCountrySetting(
                Constants.COUNTRY_SETTING_FLAG.CS_UPDATE_RX_BILL_COUNTRY_ID,
                common.loginUserCountryCode
            )
            resetBillShipStateCounty(
                Constants.COUNTRY_SETTING_FLAG.CS_UPDATE_RX_BILL_COUNTRY_ID,
                common.loginUserCountryCode
            )

            changeCountrySetting(
                Constants.COUNTRY_SETTING_FLAG.CS_UPDATE_RX_SHIP_COUNTRY_ID,
                common.loginUserCountryCode
            )
            resetBillShipStateCounty(
                Constants.COUNTRY_SETTING_FLAG.CS_UPDATE_RX_SHIP_COUNTRY_ID,
                common.loginUserCountryCode
            )
        }
    }


    fun setLoginUserDefaultCountry() {
        // With no login country, both country fields keep their current text and tag.
        common.getLoginUserCountry()?.let {
            labRxDetailBinding.apply {
                edtBillAddressCountry.setText(it.name)
                // The tag holds the country id, while the visible text holds its name.
                edtBillAddressCountry.setTag(it.id)
                edtShipAddressCountry.setText(it.name)
                edtShipAddressCountry.setTag(it.id)
            }
        }
    }

    /**
     * Show or hide the lab test fragment container
     */
    fun hideTestFragment(visible: Boolean) {
        binding.apply {
            flLabRxTest.showHideAzView(visible)
        }
    }

    fun cancelScope() {
        AzLog.logD(
            TAG,
            "cancelScope --  scopeJob"
        )
        // The patient page scope is cancelled only if that page exists. The app-wide scope is
        // always cancelled.
        patientDetailPage?.cancelScope()
        AppScopeManager.cancelScope()
    }

    override fun onUpdateViewVisibility(
        composeView: ComposeChipsView,
        visibleStatus: Int,
        dataType: ComposeSearchUtility.ComposeDataType?,
        isCustom: Boolean
    ) {

    }

    override fun onTokenSelected(
        composedView: ComposeChipsView,
        mObject: Any,
        position: Int,
        isSelected: Boolean
    ) {

    }

    override fun onTokenCreateBefore(
        composedView: ComposeChipsView,
        data: Any,
        dataType: ComposeSearchUtility.ComposeDataType,
        isCustom: Boolean
    ): Boolean {

        // Returning true lets every token be created, with no filtering.
        return true
    }

    override fun onSelectedItem(composedView: ComposeChipsView, token: Any, dataType: ComposeSearchUtility.ComposeDataType?,isChecked:Boolean): Boolean {
        // Every selection is accepted.
        return true
    }

    override fun onViewTextChanged() {

    }

    enum class BILLING_ADDR_SELECT {
        PATIENT, ORDERING_PROVIDER, INSTITUTION, NA
    }

    enum class SHIPPING_ADDR_SELECT {
        PATIENT, ORDERING_PROVIDER, INSTITUTION, NA
    }

    enum class SPINNER_RX_INFO_TYPE(type: Int) {
        HUMAN(0), VET(1);

        /**
         * The value can be set only inside this module: HUMAN is 0 and VET is 1.
         */
        var rxInfoTypeValue: Int = type
            internal set
    }

    enum class RX_PROVIDER_SPEC {
        HUMAN, VET, HUMAN_VET
    }
}
