package com.pririnia.main.vaxigo

import android.app.DatePickerDialog
import android.content.res.Configuration
import android.view.View
import com.pririnia.R
import com.pririnia.databinding.ActivityVaxigoPatientDetailBinding
import com.pririnia.extensions.addRequired
import com.pririnia.extensions.showHideAzView
import com.pririnia.main.base.BaseActivity
import com.pririnia.main.login.PatientFieldsModel
import com.pririnia.main.patientform.PatientDetailPage
import com.pririnia.utils.Constants.PATIENT_FIELD_ID
import com.pririnia.view.composeview.ComposeChipsView

class VaxigoPatientDetailsActivity : BaseActivity(), View.OnClickListener, ComposeChipsView.IFloatContainer {
    private lateinit var binding: ActivityVaxigoPatientDetailBinding
    var datePickerDialog: DatePickerDialog? = null
    private var patientDetailPage: PatientDetailPage? = null
    private var arrMandatoryFields=ArrayList<String>()

    private fun setLabelText() {
        binding.tvTagspEthnicity.text = addRequired(getString(R.string.label_ethnicity))
        binding.tvTagMotherMaidenName.text = getString(R.string.label_mothers_maidenname)
        binding.tvTagMotherFName.text = addRequired(getString(R.string.label_mothers_firstname))
    }

    fun updateValidateFields() {
        try {
            // Labels are only ever marked required here and never reverted, so an empty list
            // changes nothing.
            if (arrMandatoryFields.size > 0) {
                for (fieldId in arrMandatoryFields) {
                    // Either address line being mandatory marks the shared address label. Matching
                    // ignores case.
                    if (fieldId.equals(PATIENT_FIELD_ID.ADDRESS1, true) || fieldId.equals(PATIENT_FIELD_ID.ADDRESS2, true)) {
                        binding.tvLabelVxPatientAddress.text = addRequired(getString(R.string.lbl_address))
                    } else if (fieldId.equals(PATIENT_FIELD_ID.CITY, true)) {
                        binding.tvLabelVxPatientCity.text = addRequired(getString(R.string.label_city))
                    } else if (fieldId.equals(PATIENT_FIELD_ID.FIRST_NAME, true)) {
                        binding.tvTagFName.text = addRequired(getString(R.string.tag_first_name))
                    }else if (fieldId.equals(PATIENT_FIELD_ID.LAST_NAME, true)) {
                        binding.tvTagLName.text = addRequired(getString(R.string.tag_last_name))
                    }else if (fieldId.equals(PATIENT_FIELD_ID.DOB, true)) {
                        binding.tvTagDob.text = addRequired(getString(R.string.lbl_date_of_birth))
                    }else if (fieldId.equals(PATIENT_FIELD_ID.GENDER, true)) {
                        binding.tvTagGender.text = addRequired(getString(R.string.lbl_gender))
                    }
                }
            }
        } catch (e: Exception) {
            getCommon().showExceptionLog(e)
        }
    }

    /**
     * Updates the UI according to the saved field list
     */
    private fun updateDynamicUi() {
        var isDependent: Boolean = false
        val dbPatientFieldsModel = patientDetailPage?.dbPatientFieldsModel
        val size = dbPatientFieldsModel?.size ?: 0
        // A null or empty field list leaves every view as it is.
        if (size > 0) {
            // The patient counts as dependent only when the parent section exists and is visible.
            if (patientDetailPage != null && patientDetailPage!!.childInfoBinding != null && patientDetailPage!!.childInfoBinding!!.llParentPatient != null) {
                isDependent = patientDetailPage!!.childInfoBinding!!.llParentPatient!!.getVisibility() == View.VISIBLE
            }
            updatePatientCommonUI(isDependent)
        }
    }

    private fun updatePatientCommonUI(isDependent: Boolean) {
        val dbPatientFieldsModel = patientDetailPage?.dbPatientFieldsModel
        // One instance is reused for every lookup, so each field_id assignment must come right
        // before its contains check. The match depends on how PatientFieldsModel defines equality.
        val obj = PatientFieldsModel()
        obj.field_id = PATIENT_FIELD_ID.LAST_NAME
        showHideAzView(binding.llvLname, dbPatientFieldsModel?.contains(obj) ?: false)
        obj.field_id = PATIENT_FIELD_ID.FIRST_NAME
        showHideAzView(binding.llvFname, dbPatientFieldsModel?.contains(obj) ?: false)
        obj.field_id = PATIENT_FIELD_ID.MIDDLE_NAME
        showHideAzView(binding.llvMname, dbPatientFieldsModel?.contains(obj) ?: false)
        // If either name is hidden, a weight of 1 lets the remaining one fill the row. If both are
        // shown, the weight is 2.
        binding.llvFirstMidName.weightSum = if (binding.llvFname.visibility == View.GONE || binding.llvMname.visibility == View.GONE) 1f else 2f

        obj.field_id = PATIENT_FIELD_ID.DOB
        showHideAzView(binding.llvDob, dbPatientFieldsModel?.contains(obj) ?: false)

        binding.llvDobTime.weightSum = if (binding.llvDob.visibility == View.GONE) 1f else 2f

        obj.field_id = PATIENT_FIELD_ID.GENDER
        showHideAzView(binding.llvGender, dbPatientFieldsModel?.contains(obj) ?: false)

        obj.field_id = PATIENT_FIELD_ID.ADDRESS1
        showHideAzView(binding.edtLine1, dbPatientFieldsModel?.contains(obj) ?: false)

        obj.field_id = PATIENT_FIELD_ID.ADDRESS2
        showHideAzView(binding.edtLine2, dbPatientFieldsModel?.contains(obj) ?: false)

        // The address block is shown when at least one line is shown, so it must follow both line
        // checks.
        showHideAzView(binding.llvAddress, (binding.edtLine1.visibility != View.GONE) || (binding.edtLine2.visibility != View.GONE))


        obj.field_id = PATIENT_FIELD_ID.CITY
        showHideAzView(binding.llvCity, dbPatientFieldsModel?.contains(obj) ?: false)

        obj.field_id = PATIENT_FIELD_ID.COUNTRY_ID
        showHideAzView(binding.llvCountry, dbPatientFieldsModel?.contains(obj) ?: false)

        //if patient country is hidden so use parent country
        if (binding.llvCountry.visibility == View.GONE) {
            obj.field_id = PATIENT_FIELD_ID.PARENT_COUNTRY
            showHideAzView(binding.llvCountry, dbPatientFieldsModel?.contains(obj) ?: false)
        }

        //if patient and parent country are hidden so use the "parent_" prefixed country id
        if (binding.llvCountry.visibility == View.GONE) {
            obj.field_id = "parent_" + PATIENT_FIELD_ID.COUNTRY_ID
            showHideAzView(binding.llvCountry, dbPatientFieldsModel?.contains(obj) ?: false)
        }

        // This must run after the country fallbacks so the weight reflects the final country
        // visibility. With both city and country shown the weight is 2, otherwise 1.
        binding.llvCityCountry.weightSum = if (binding.llvCity.visibility == View.GONE || binding.llvCountry.visibility == View.GONE) 1f else 2f
    }

    public override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // The open date picker is dismissed on configuration change.
        if (datePickerDialog != null && datePickerDialog!!.isShowing()) {
            datePickerDialog?.dismiss()
        }
    }

    private fun setListener() {
        binding.edtDob.setOnClickListener(this)
        binding.edtBirthTime.setOnClickListener(this)
        binding.edtBornState.setOnClickListener(this)
        binding.edtVxCountryName.setOnClickListener(this)
        binding.edtState.setOnClickListener(this)
        binding.edtCounty.setOnClickListener(this)
        binding.ivHelpGender.setOnClickListener(this)
        binding.layoutViewPatientInfo.ivHelpPatientGender.setOnClickListener(this)
        /**
         * Handle birth order dropdown
         */
        binding.rgMultiBirth.setOnCheckedChangeListener { group, checkedId ->
            val enable = checkedId == R.id.rbYes
            binding.spBirthOrder.isEnabled = enable
            // "Yes" enables the spinner at index 1. Any other choice disables it and resets it to
            // index 0.
            binding.spBirthOrder.setSelection(if (enable) 1 else 0)
        }

        getCommon().hideKeyboardTouchView(binding.svPatientProfile, this)
    }

}
