package com.pririnia.main.vaxigo

import android.text.InputType
import android.view.View
import androidx.activity.result.ActivityResult
import com.pririnia.R
import com.pririnia.databinding.ActivityVaxigoPatientDetailBinding
import com.pririnia.extensions.isStringTrueOr1
import com.pririnia.extensions.setMaxLength
import com.pririnia.extensions.showHideAzView
import com.pririnia.main.base.BaseActivity
import com.pririnia.main.patientform.CountrySettingModel
import com.pririnia.main.vaxigo.model.PatientDiseaseDetailData
import com.pririnia.utils.Constants
import com.pririnia.view.composeview.ComposeChipsView
import com.pririnia.view.composeview.ComposeSearchUtility

open class VaxigoPatientDetailsActivity : BaseActivity(), View.OnClickListener, ComposeChipsView.IFloatContainer {

    private lateinit var binding: ActivityVaxigoPatientDetailBinding

    private var patient: PatientDiseaseDetailData.Patient? = null

    private var isVisibleZip: Boolean = false
    private var isVisibleState: Boolean = false
    private var isVisibleCounty: Boolean = false

    private var isZipRequired: Boolean = false
    private var isStateRequired: Boolean = false
    private var isCountyRequired: Boolean = false

    fun updateCountryAddressFields(mCountrySettingModel: CountrySettingModel) {

        // A null or empty country label falls back to the default string; the same applies to
        // state and county.
        val zipCode = if (common.isStringEmpty(mCountrySettingModel.label_for_zip.orEmpty())) {
            getString(R.string.label_zipcode)
        } else {
            mCountrySettingModel.label_for_zip.orEmpty()
        }
        binding.tvLabelVxPatientZip.text = zipCode
        isZipRequired = mCountrySettingModel.is_zip_required.isStringTrueOr1()
        isStateRequired = mCountrySettingModel.is_state_required.isStringTrueOr1()
        isCountyRequired = mCountrySettingModel.is_county_required.isStringTrueOr1()

        isVisibleZip = mCountrySettingModel.need_to_display_zip.isStringTrueOr1()
        isVisibleState = mCountrySettingModel.need_to_display_state.isStringTrueOr1()
        isVisibleCounty = mCountrySettingModel.need_to_display_county.isStringTrueOr1()

        binding.llvZip.showHideAzView(isVisibleZip)
        binding.llvState.showHideAzView(isVisibleState)
        binding.llvCounty.showHideAzView(isVisibleCounty)

        // Two visible fields split the row evenly; with one, a weight sum of 1 lets it fill the
        // row.
        binding.llvStateCounty.weightSum = if (isVisibleState && isVisibleCounty) 2f else 1f
        binding.llvStateCounty.visibility = if (!isVisibleState && !isVisibleCounty) View.GONE else View.VISIBLE

        // A hidden zip field is emptied so an earlier value does not stay in the form.
        if (!isVisibleZip) {
            binding.edtZipCode.setText("")
        }

        binding.edtZipCode.apply {
            setMaxLength(mCountrySettingModel.zip_max_length)
            // Alphanumeric input only when the flag is exactly "1", unlike the "true" or "1" flags
            // above; a null or any other value gives numeric input.
            inputType = mCountrySettingModel.allow_alphanumeric_zipcode?.let {
                if (it.equals("1"))
                    InputType.TYPE_CLASS_TEXT
                else
                    InputType.TYPE_CLASS_NUMBER
            } ?: InputType.TYPE_CLASS_NUMBER
        }

        val state = if (common.isStringEmpty(mCountrySettingModel.label_for_state.orEmpty())) {
            getString(R.string.label_state)
        } else {
            mCountrySettingModel.label_for_state.orEmpty()
        }
        binding.tvLabelVxPatientState.text = state

        val county = if (common.isStringEmpty(mCountrySettingModel.label_for_county.orEmpty())) {
            getString(R.string.label_county)
        } else {
            mCountrySettingModel.label_for_county.orEmpty()
        }
        binding.tvLabelVxPatientCounty.text = county
    }

    /**
     * Clearing the state also clears the county. An empty tag marks no selection, and the text
     * shows the prompt.
     */
    fun resetStateCounty(_apiTag: String, country_code: String) {
        binding.edtState.tag = ""
        binding.edtState.setText(getString(R.string.select_state))
        resetCounty(_apiTag)
    }

    fun resetCounty(_apiTag: String) {
        binding.edtCounty.tag = ""
        binding.edtCounty.setText(getString(R.string.select_county))
    }

    /**
     * With no login country the field is left as it is; the tag holds the country id.
     */
    fun setLoginUserDefaultCountry() {
        val country = common.loginUserCountry
        country?.let {
            binding.edtVxCountryName.setText(it.name)
            binding.edtVxCountryName.tag = it.id
        }
    }

    private fun processResult(result: ActivityResult?) {
        // A null result does nothing; any other result finishes the screen, even when it is not
        // RESULT_OK.
        result?.let { _result ->
            if (_result.resultCode == RESULT_OK) {
                // The user id is copied only on RESULT_OK with the extra present.
                if (_result.data != null && _result.data!!.hasExtra(Constants.INTENT_KEY.USER_ID)) {
                    val userId = _result.data?.getLongExtra(Constants.INTENT_KEY.USER_ID, -1)
                    // A missing user id (-1) is stored as 0
                    patient?.user_id = if (userId == -1L) 0L else userId
                }
            }
            setResultAndFinish()
        }
    }

    override fun onViewTextChanged() {
    }

    override fun onSelectedItem(
        composedView: ComposeChipsView,
        token: Any,
        dataType: ComposeSearchUtility.ComposeDataType?,
        isChecked: Boolean,
    ): Boolean {
        return true
    }

    override fun onTokenRemoved(composedView: ComposeChipsView, mObject: Any, position: Int) {
    }

    override fun onTokenCreateBefore(
        composedView: ComposeChipsView,
        data: Any,
        dataType: ComposeSearchUtility.ComposeDataType,
        isCustom: Boolean,
    ): Boolean {
        return true
    }

    override fun onTokenCreateAfter(
        composedView: ComposeChipsView,
        data: Any,
        dataType: ComposeSearchUtility.ComposeDataType,
        isCustom: Boolean,
    ) {
    }

    override fun onTokenSelected(composedView: ComposeChipsView, mObject: Any, position: Int, isSelected: Boolean) {
    }

    /**
     * Clears the selection held by ComposeSearchUtility so it does not carry over past this
     * screen.
     */
    override fun onDestroy() {
        ComposeSearchUtility.getSelf().clearSelection()
        super.onDestroy()
    }
}
