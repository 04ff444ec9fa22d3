package com.pririnia.main.vaxigo

import android.app.TimePickerDialog
import android.view.View
import com.pririnia.R
import com.pririnia.databinding.ActivityVaxigoPatientDetailBinding
import com.pririnia.extensions.getGenderSelection
import com.pririnia.main.base.BaseActivity
import com.pririnia.main.patientform.CountrySettingModel
import com.pririnia.main.patientform.PatientDetailPage
import com.pririnia.main.vaxigo.master.EthnicityModel
import com.pririnia.main.vaxigo.master.LanguagesModel
import com.pririnia.main.vaxigo.master.RaceModel
import com.pririnia.main.vaxigo.master.RelationModel
import com.pririnia.main.vaxigo.model.PatientDiseaseDetailData
import com.pririnia.utils.AzLog
import com.pririnia.utils.Constants
import com.pririnia.view.composeview.ComposeChipsView
import com.pririnia.view.composeview.ComposeSearchUtility

class VaxigoPatientDetailsActivity : BaseActivity(), View.OnClickListener, ComposeChipsView.IFloatContainer {
    private val TAG = VaxigoPatientDetailsActivity::class.simpleName

    private lateinit var binding: ActivityVaxigoPatientDetailBinding

    private var patient: PatientDiseaseDetailData.Patient? = null
    private var patientDetailPage: PatientDetailPage? = null
    private var dateOfBirth: String? = null
    private var languagesDataList: List<LanguagesModel>? = null
    private var relationDataList: List<RelationModel>? = null
    private var raceDataList: List<RaceModel>? = null
    private var ethnicityDataList: List<EthnicityModel>? = null
    /**
     * Default zip length of 1 to 5, replaced by the country's min and max once a country update
     * arrives.
     */
    private var rangeZipCode = IntRange(1, 5)

    var minute: Int = 0
    var hour: Int = 0
    var birthTime: String? = null

    private fun setPatientDetail() {
        patient?.let { patient ->
            patient.first_name = binding.edtFirstName.text.toString().trim()
            patient.last_name = binding.edtLastName.text.toString().trim()
            patient.middleName = binding.edtMiddleInitial.text.toString().trim()
            patient.dob = dateOfBirth
            patient.birthTime = birthTime
            patient.birthFacilityName = binding.edtbirthFacilityName.text.toString().trim()

            if (binding.spRelation.visibility == View.VISIBLE) {
                // Position 0 is skipped, so a relation is only written for a real choice and
                // otherwise keeps its previous value.
                if (binding.spRelation.selectedItemPosition != 0) {
                    patient.parent_relation = relationDataList?.get(binding.spRelation.selectedItemPosition)?.id ?: 0
                }
            }

            patient.gender = binding.spnGender.getGenderSelection()

            patient.email = binding.layoutViewPatientInfo.layoutParentPatientInfo.acPatientEmailAddress.text.toString().trim()
            patient.mobile = binding.layoutViewPatientInfo.layoutParentPatientInfo.edtPatientCellPhone.text.toString().trim()
            patient.motherFirstname = binding.edtMotherFName.text.toString().trim()
            patient.motherLastname = binding.edtMotherLName.text.toString().trim()
            patient.motherMiddlename = binding.edtMotherMiddleName.text.toString().trim()
            patient.motherMaidenname = binding.edtMotherMaidenName.text.toString().trim()
            patient.employeeCode = binding.edtEmployeeCode.text.toString().trim()
            patient.multipleBirth = if (binding.rgMultiBirth.checkedRadioButtonId == R.id.rbYes) "1" else "0"
            // Only the first character of the selected item's text is kept, so "2nd" becomes "2";
            // an item with empty text would throw here.
            patient.birthOrder = binding.spBirthOrder.selectedItem.toString()[0].toString()
            patient.address1 = binding.edtLine1.text.toString().trim()
            patient.address2 = binding.edtLine2.text.toString().trim()
            patient.city = binding.edtCity.text.toString().trim()
            // The tag holds the chosen id; an empty string means nothing was picked.
            patient.country_id = if (binding.edtVxCountryName.tag == null) "" else binding.edtVxCountryName.tag.toString()
            patient.zipcode = binding.edtZipCode.text.toString().trim()
            patient.state_id = if (binding.edtState.tag == null) "" else binding.edtState.tag.toString()
            patient.countyId = if (binding.edtCounty.tag == null) "" else binding.edtCounty.tag.toString()
            // These spinner positions index the lists directly, position 0 included, so each list
            // must line up with its spinner entries; a null list gives id 0.
            patient.raceId = raceDataList?.get(binding.spRace.selectedItemPosition)?.id ?: 0
            patient.ethnicityId = ethnicityDataList?.get(binding.spEthnicity.selectedItemPosition)?.id ?: 0
            patient.languageId = languagesDataList?.get(binding.spLanguage.selectedItemPosition)?.id ?: 0

            // With no born-state tag, "0" is used, so bornStateId becomes 0.
            patient.bornStateId = getCommon().getNumber(if (binding.edtBornState.tag == null) "0" else binding.edtBornState.tag.toString()).toInt()

            patient.born_state_other = if (binding.edtOtherBornState.text == null) "" else binding.edtOtherBornState.text.toString()
            // A typed-in birth state replaces the selected one
            if (!getCommon().isStringEmpty(patient.born_state_other)) {
                patient.bornStateId = 0
            }

            // A patient user is their own parent; other users take the user id from the address
            // book entry, or 0 when there is none.
            patient.parent_id = if (Constants.USER_TYPE === Constants.USER.PATIENT) Constants.USER_ID?.toLong() else patientDetailPage?.addressBookDataFromPatientInfo.let { if (it != null) it.user_id else 0L }
        }
    }

    private fun showTimePicker() {
        TimePickerDialog(this, { view, hourOfDay, minute ->
            binding.edtBirthTime.setText("$hourOfDay:$minute")
            this.hour = hourOfDay
            this.minute = minute

            birthTime = "$hourOfDay:$minute"
        }, hour, minute, true).show()
    }

    override fun onUpdateViewVisibility(
        composeView: ComposeChipsView,
        visibleStatus: Int,
        dataType: ComposeSearchUtility.ComposeDataType,
        isCustom: Boolean
    ) {
        // Hiding the chip view also closes the soft keyboard.
        if (visibleStatus == View.GONE) {
            getCommon().hideKeyboard(this)
        }
    }

    fun changeCountrySetting(_apiTag: String, country_code: String) {
        AzLog.logD(TAG, "changeCountrySetting $_apiTag -- $country_code")
        getMPatientDetailViewModel().setVaxigoPatientDetailsActivity(this)
        countrySettingUiValidation(_apiTag, country_code)
    }

    fun countrySettingUiValidation(_apiTag: String, country_code: String) {
        AzLog.logD(TAG, "countrySettingUiValidation $_apiTag -- $country_code")
        val cs = CountrySettingModel()
        cs.code = country_code
        var newCountry: CountrySettingModel
        // The probe has only its code set, so a match depends on how CountrySettingModel compares
        // entries.
        val indexCS: Int = getMPatientDetailViewModel().listCountrySettingModel.indexOf(cs)
        if (indexCS > -1) {
            newCountry = getMPatientDetailViewModel().listCountrySettingModel[indexCS]

            // An entry with a country_id below 1 is treated as unusable and the default is used
            // instead.
            if (newCountry.country_id < 1) {
                newCountry = getMPatientDetailViewModel().defaultCountrySettingModel
            }

        } else {
            newCountry = getMPatientDetailViewModel().defaultCountrySettingModel
        }

        // Only the update tag applies address fields and the zip length range; other tags resolve
        // the country without changing the screen.
        if (_apiTag.equals(
                Constants.COUNTRY_SETTING_FLAG.CS_UPDATE_VAXIGO_COUNTRY_ID,
                ignoreCase = true
            )
        ) {
            updateCountryAddressFields(newCountry)
            rangeZipCode = IntRange(newCountry.zip_min_length, newCountry.zip_max_length)
        }
    }
}
