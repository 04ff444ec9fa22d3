package com.pririnia.main.covid

import android.view.View
import com.pririnia.R
import com.pririnia.databinding.ActivityAddUpdateCovidStatusBinding
import com.pririnia.main.base.BaseActivity
import com.pririnia.main.covid.model.AntibodyModel
import com.pririnia.main.covid.model.CovidOptionModel
import com.pririnia.main.covid.model.DiagnosticModel
import com.pririnia.main.covid.model.ImmunizationModel
import com.pririnia.main.covid.model.TemperatureModel
import com.pririnia.network.INetworkCallBack
import com.pririnia.utils.AppMethods
import com.pririnia.utils.Common

class AddUpdateCovidStatusActivity : BaseActivity(), INetworkCallBack, View.OnClickListener {

    private lateinit var binding: ActivityAddUpdateCovidStatusBinding
    private var mAntibodyModel: AntibodyModel? = null
    private var mDiagnosticModel: DiagnosticModel? = null
    private var mImmunizationModel: ImmunizationModel? = null
    private var mTemperatureModel: TemperatureModel? = null
    private var isCovidTestChecked = false

    private val listCovidOptionModel = ArrayList<CovidOptionModel>()//CollectionType or TestingType
    private val listCovidTestModel = ArrayList<CovidOptionModel>()
    private val listCovidAdministeredByModel = ArrayList<CovidOptionModel>()

    /**
     * Declaration order does not match typeId, so look types up by typeId, never by ordinal.
     */
    enum class FROM_TYPE(val typeId: Int) {
        ANTIBODY(2),
        DIAGNOSTIC(1),
        IMMUNIZATION(3),
        TEMPERATURE(4);

        companion object {
            // Falls back to ANTIBODY when no type has the given id
            fun getFromTypeId(typeId: Int): FROM_TYPE {
                return FROM_TYPE.values().find { it.typeId == typeId } ?: ANTIBODY
            }
        }
    }

    // Validates the form for the given type and copies the entered values into its model;
    // shows the first error as a toast and returns false when something is missing.
    fun checkValidation(formType: FROM_TYPE): Boolean {
        // Status codes go to the model as strings: "1" positive or yes, "0" negative or no, "2"
        // indeterminate.
        val POSITIVE = "1"
        val NEGATIVE = "0"
        val INDETERMINATE = "2"
        // Holds the first error message found; an empty value means the form is valid.
        var empty = ""
        when (formType) {
            FROM_TYPE.DIAGNOSTIC -> {
                // The checks run in order and stop at the first failure, so only one message is
                // shown. A position <= 0 covers both the placeholder and no selection (-1).
                if (!isCovidTestChecked) empty = getString(R.string.msg_testing_diagnostic_test)
                else if (binding.spTestType.selectedItemPosition <= 0)
                    empty = getString(R.string.msg_collection_type)
                else if (binding.spTestType2.selectedItemPosition <= 0)
                    empty = getString(R.string.msg_testing_type)
                else if (binding.spAdministeredType.selectedItemPosition <= 0)
                    empty = getString(R.string.msg_administered_type)
                else if (common.isStringEmpty(binding.edtDate.text?.toString())) {
                    empty = getString(R.string.msg_testing_date)
                } else {
                    // Every model write uses ?., so a null model still passes validation but
                    // nothing is stored.
                    mDiagnosticModel?.testing_location_other =
                        common.getStringValue(binding.edtOther1.text?.toString())

                    var dateInAPI = binding.edtDate.text?.toString()

                    if (!common.isStringEmpty(dateInAPI)){
                    // Text holding both ":" and " " is taken as a 12-hour date-time and converted
                    // to 24-hour; anything else is parsed as a plain date.
                    if (dateInAPI?.contains(":") == true && dateInAPI?.contains(" ") == true) {
                        dateInAPI = common.getDateTime12To24PassInAPI(dateInAPI) ?: ""
                    } else {
                        dateInAPI = common.getDatePassInAPI(dateInAPI) ?: ""
                    }

                    // A date-only value gets " 00:00" appended, so the API always receives a date
                    // and a time. If a conversion returns null, the value becomes "" and then ends
                    // up as just " 00:00".
                    if (!dateInAPI.contains(":")){
                        dateInAPI += " 00:00"
                    }}
                    mDiagnosticModel?.testing_datetime = dateInAPI

                    // With neither rbYes nor rbIndeterminate checked, the result is "0", so having
                    // no selection counts as negative.
                    val positive = if (binding.rbYes.isChecked) POSITIVE
                    else if (binding.rbIndeterminate.isChecked) INDETERMINATE
                    else NEGATIVE
                    mDiagnosticModel?.is_positive = positive
                    mDiagnosticModel?.medical_record_title =
                        common.getStringValue(binding.edtRecordTitle.text?.toString())

                    // is_verified is written only while the checkbox is visible; otherwise the
                    // model keeps whatever value it already had.
                    if (binding.chbVerifyRecord.visibility == View.VISIBLE)
                        mDiagnosticModel?.is_verified =
                            if (binding.chbVerifyRecord.isChecked) POSITIVE else NEGATIVE


                    // Index 0 is the placeholder entry. The upper bound check skips the copy when
                    // the list is shorter than the spinner, leaving the model's previous
                    // testing_type and testing_title in place.
                    if (binding.spTestType.selectedItemPosition > 0 && binding.spTestType.selectedItemPosition < listCovidOptionModel.size) {
                        val model =
                            listCovidOptionModel.get(binding.spTestType.selectedItemPosition)
                        mDiagnosticModel?.testing_type = model.id ?: ""
                        mDiagnosticModel?.testing_title = model.name ?: ""
                    }

                    if (binding.spTestType2.selectedItemPosition > 0 && binding.spTestType2.selectedItemPosition < listCovidTestModel.size) {
                        val model =
                            listCovidTestModel.get(binding.spTestType2.selectedItemPosition)
                        mDiagnosticModel?.report_test_type = model.id ?: ""
                        mDiagnosticModel?.report_test_type_title = model.name ?: ""
                    }

                    if (binding.spAdministeredType.selectedItemPosition > 0 && binding.spAdministeredType.selectedItemPosition < listCovidAdministeredByModel.size) {
                        val model =
                            listCovidAdministeredByModel.get(binding.spAdministeredType.selectedItemPosition)
                        mDiagnosticModel?.administered_type = model.id ?: ""
                        mDiagnosticModel?.administered_type_title = model.name ?: ""
                    }
                }
            }
            FROM_TYPE.IMMUNIZATION -> {
                if (common.isStringEmpty(binding.edtVaccineName.text?.toString())) {
                    empty = getString(R.string.msg_immunization_type)
                } else if (binding.edtVaccineName.text?.toString()?.equals("SELECT", true) == true) {
                    empty = getString(R.string.msg_immunization_type)
                } else if (common.isStringEmpty(binding.edtOther1.text?.toString())) {
                    // Only the location and temperature checks move focus to the failing field.
                    binding.edtOther1.requestFocus()
                    empty = getString(R.string.msg_name_of_location)
                } else if (common.isStringEmpty(binding.edtDate.text?.toString())) {
                    empty = getString(R.string.msg_immunization_date)
                } else {
                    mImmunizationModel?.administration_facility_other =
                        common.getStringValue(binding.edtOther1.text?.toString())
                    mImmunizationModel?.administered_by_other =
                        common.getStringValue(binding.edtOther2.text?.toString())
                    // Immunization stores only a date; unlike the test forms, no time is appended.
                    mImmunizationModel?.administration_date =
                        common.getDatePassInAPI(
                            common.getStringValue(
                                binding.edtDate.text?.toString()
                            )
                        )

                    if (binding.chbVerifyRecord.visibility == View.VISIBLE)
                        mImmunizationModel?.is_verified =
                            if (binding.chbVerifyRecord.isChecked) POSITIVE else NEGATIVE

                    // The vaccine id and title come from the field's tag, not its text. If the tag
                    // is not a CovidOptionModel, validation still passes and the immunization type
                    // fields are left unchanged.
                    if (binding.edtVaccineName.tag != null && binding.edtVaccineName.tag is CovidOptionModel) {
                        val model = binding.edtVaccineName.tag as CovidOptionModel
                        mImmunizationModel?.immunization_type = model.id ?: ""
                        mImmunizationModel?.immunization_title = model.name ?: ""
                    }
                }
            }
            FROM_TYPE.TEMPERATURE -> {
                if (common.isStringEmpty(binding.edtTemperature.text?.toString())) {
                    binding.edtTemperature.requestFocus()
                    empty = getString(R.string.msg_temperature)
                } else {
                    // The temperature is stored as the raw entered text; it is never parsed or
                    // range-checked.
                    mTemperatureModel?.temperature_degrees =
                        binding.edtTemperature.text?.toString() ?: ""
                    // Position 0 is Fahrenheit; every other position is Celsius.
                    mTemperatureModel?.temp_in =
                        if (binding.spTemperatureType.selectedItemPosition == 0) "F" else "C"
                }
            }
            FROM_TYPE.ANTIBODY -> {
                // For antibody tests, spTestType is the testing type. Diagnostic tests use it as
                // the collection type instead.
                if (!isCovidTestChecked) empty = getString(R.string.msg_testing_antibody_test)
                else if (binding.spTestType.selectedItemPosition <= 0)
                    empty = getString(R.string.msg_testing_type)
                else if (common.isStringEmpty(binding.edtDate.text?.toString())) {
                    empty = getString(R.string.msg_collection_date_time)
                } else {

                    mAntibodyModel?.testing_location_other =
                        common.getStringValue(binding.edtOther1.text?.toString())

                    var dateInAPI = binding.edtDate.text?.toString()

                    if (!common.isStringEmpty(dateInAPI)){
                    if (dateInAPI?.contains(":") == true && dateInAPI?.contains(" ") == true) {
                        dateInAPI = common.getDateTime12To24PassInAPI(dateInAPI) ?: ""
                    } else {
                        dateInAPI = common.getDatePassInAPI(dateInAPI) ?: ""
                    }

                        if (!dateInAPI.contains(":")){
                            dateInAPI += " 00:00"
                        }}

                    mAntibodyModel?.testing_datetime = dateInAPI
                    // Antibody results are only yes or no. Anything other than rbYes is stored as
                    // "0", including rbIndeterminate.
                    mAntibodyModel?.antibody_present = if (binding.rbYes.isChecked) "1" else "0"
                    mAntibodyModel?.medical_record_title =
                        common.getStringValue(binding.edtRecordTitle.text?.toString())

                    if (binding.chbVerifyRecord.visibility == View.VISIBLE)
                        mAntibodyModel?.is_verified =
                            if (binding.chbVerifyRecord.isChecked) POSITIVE else NEGATIVE

                    if (binding.spTestType.selectedItemPosition > 0 && binding.spTestType.selectedItemPosition < listCovidOptionModel.size) {
                        val model =
                            listCovidOptionModel.get(binding.spTestType.selectedItemPosition)
                        mAntibodyModel?.testing_type = model.id ?: ""
                        mAntibodyModel?.testing_title = model.name ?: ""
                    }
                }
            }
        }

        return if (common.isStringEmpty(empty)) true
        else {
            AppMethods.toastTablet(this, empty)
            false
        }
    }
}
