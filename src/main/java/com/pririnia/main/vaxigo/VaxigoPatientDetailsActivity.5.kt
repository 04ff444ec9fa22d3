package com.pririnia.main.vaxigo

import android.app.DatePickerDialog
import android.view.View
import com.pririnia.R
import com.pririnia.databinding.ActivityVaxigoPatientDetailBinding
import com.pririnia.extensions.hideAzView
import com.pririnia.extensions.showAzView
import com.pririnia.main.base.BaseActivity
import com.pririnia.main.patientform.BottomSheetCounty
import com.pririnia.main.patientform.BottomSheetState
import com.pririnia.main.patientform.PatientDetailPage
import com.pririnia.main.signup.Country
import com.pririnia.main.vaxigo.master.CountyModel
import com.pririnia.main.vaxigo.master.StateData
import com.pririnia.main.vaxigo.model.PatientDiseaseDetailData
import com.pririnia.utils.AppDialogs
import com.pririnia.utils.AppMethods
import com.pririnia.utils.Constants
import com.pririnia.utils.DatePickerCommon
import com.pririnia.view.composeview.BottomSheetCommon
import com.pririnia.view.composeview.ComposeChipsView

class VaxigoPatientDetailsActivity : BaseActivity(), View.OnClickListener, ComposeChipsView.IFloatContainer {
    private lateinit var binding: ActivityVaxigoPatientDetailBinding

    private lateinit var datePickerDialog: DatePickerDialog

    private var patient: PatientDiseaseDetailData.Patient? = null
    private var patientDetailPage: PatientDetailPage? = null

    private var outOfUsStateList: ArrayList<StateData> = ArrayList()
    private var arrMandatoryFields = ArrayList<String>()
    private var mVaxigoProcess = VaxigoProcess.self

    override fun onClick(view: View) {
        // Taps are ignored while the progress bar is showing, so no picker or save starts during a
        // pending operation.
        if (binding.progressBar.visibility == View.VISIBLE)
            return

        when (view.id) {
            R.id.edtState -> {
                // The state sheet is keyed by the selected country, read from the country field's
                // tag. Nothing opens until that tag holds a number.
                val stateId = binding.edtVxCountryName.tag?.toString() ?: ""

                if (getCommon().isStringEmpty(stateId) || !getCommon().isNumber(stateId))
                    return

                val selectedCountryID = getCommon().getNumber(stateId).toInt()
                BottomSheetState.openStateBottomSheet(this@VaxigoPatientDetailsActivity,
                        selectedCountryID, object : BottomSheetState.OnItemClickState {
                    override fun ItemClickState(mState: StateData?) {
                        binding.edtState.setText(mState?.stateName)
                        binding.edtState.tag = mState?.stateId.toString() + ""
                        // The county belongs to the chosen state, so any earlier county is reset
                        // when the state changes.
                        resetCounty(Constants.COUNTRY_SETTING_FLAG.CS_UPDATE_VAXIGO_COUNTRY_ID)
                    }
                })
            }

            R.id.btnSaveVaxigoProfile -> {
                // The patient is filled from the form first, because every check below reads the
                // patient object rather than the views.
                setPatientDetail()
                checkValidation()
            }
            R.id.edtDob -> {
                datePickerDialog = DatePickerCommon.showDatePicker(this, binding.edtDob,
                        object : DatePickerCommon.SetDatePickerDialogListener {
                            override fun setDate(date: String) {
                                // This stores the field's text, as the picker has written it, and
                                // not the callback argument.
                                dateOfBirth = binding.edtDob.text.toString()
                            }
                        })
            }
            R.id.ivClose -> {
                finish()
            }
            R.id.ivHelpGender,
            R.id.ivHelpPatientGender -> {
                val alertDialogs =
                        AppDialogs(this)
                val title = getString(R.string.gender_info_title)
                val message = getString(R.string.gender_info)
                alertDialogs.showAlertDialog(title, message, false)
            }


            R.id.edtCounty -> {

                val countryId = binding.edtVxCountryName.tag?.toString() ?: ""
                val stateId = binding.edtState.tag?.toString() ?: ""

                // Only the country id is checked here. The state id is passed on as read from its
                // tag.
                if (getCommon().isStringEmpty(countryId) || !getCommon().isNumber(countryId))
                    return

                val selectedCountryID = getCommon().getNumber(countryId)
                val selectedStateId = getCommon().getNumber(stateId)

                BottomSheetCounty.openStateBottomSheet(this, selectedStateId.toInt(), selectedCountryID.toInt(),
                        object : BottomSheetCounty.OnItemClickCounty {
                            override fun ItemClickCounty(mCountyModel: CountyModel?) {

                                binding.edtCounty.setText(mCountyModel?.countyName)
                                binding.edtCounty.tag = mCountyModel?.countyId.toString()


                            }

                        })
            }
            R.id.edtVxCountryName -> {
                // The cached list is used when present, otherwise all countries are loaded from
                // the process.
                BottomSheetCommon.openCountryBottomSheet(this, mCountryList
                        ?: mVaxigoProcess.getAllCountry(Country::class.java),
                        object : BottomSheetCommon.OnItemClick {
                            override fun ItemClick(mCountry: Country?) {

                                binding.edtVxCountryName.setText(mCountry?.name)
                                binding.edtVxCountryName.tag = mCountry?.id

                                // When the picked country has no code, the logged-in user's
                                // country code is used for both the setting update and the reset.
                                changeCountrySetting(
                                        Constants.COUNTRY_SETTING_FLAG.CS_UPDATE_VAXIGO_COUNTRY_ID
                                        , mCountry?.code ?: getCommon().loginUserCountryCode
                                )

                                // Changing country resets both state and county, since both depend
                                // on the country.
                                resetStateCounty(
                                        Constants.COUNTRY_SETTING_FLAG.CS_UPDATE_VAXIGO_COUNTRY_ID
                                        , mCountry?.code ?: getCommon().loginUserCountryCode
                                )


                            }
                        })
            }
            R.id.edtBirthTime -> {
                showTimePicker()
            }

            R.id.edtBornState -> {
                val titleState = getString(R.string.search_state_or_province)

                BottomSheetCommon.openBottomSheetAny(this, titleState, outOfUsStateList,
                        object : BottomSheetCommon.OnItemClickAny {
                            override fun ItemClickAny(mAny: Any?) {


                                if (mAny is StateData) {
                                    binding.edtBornState.setText(mAny.stateName ?: "")
                                    binding.edtBornState.tag = mAny.stateId

                                    // A state id of -1, or the name "other" in any letter case,
                                    // opens the free-text field. Any other choice hides it and
                                    // clears its text.
                                    if (mAny.stateId == -1 || (mAny.stateName
                                                    ?: "").equals("other", true)) {
                                        binding.edtOtherBornState.showAzView()

                                    } else {
                                        binding.edtOtherBornState.hideAzView()
                                        binding.edtOtherBornState.setText("")
                                    }
                                }


                            }
                        })
            }
        }
    }

    private var dateOfBirth: String? = null
    private var mCountryList: List<Country>? = null

    /**
     * Checks run in order and stop at the first failure with a toast. A field is required only
     * when its id is in arrMandatoryFields.
     */
    private fun checkValidation() {

        if (arrMandatoryFields.contains(Constants.PATIENT_FIELD_ID.FIRST_NAME)
                && getCommon().isStringEmpty(patient?.first_name)) {
            AppMethods.toastTablet(this@VaxigoPatientDetailsActivity, getString(R.string.user_profile_enter_first_name))
            return
        }

        if (arrMandatoryFields.contains(Constants.PATIENT_FIELD_ID.LAST_NAME)
                && getCommon().isStringEmpty(patient?.last_name)) {
            AppMethods.toastTablet(this@VaxigoPatientDetailsActivity, getString(R.string.user_profile_enter_last_name))
            return
        }

        if (arrMandatoryFields.contains(Constants.PATIENT_FIELD_ID.MIDDLE_NAME)
                && getCommon().isStringEmpty(patient?.middleName)) {
            AppMethods.toastTablet(this@VaxigoPatientDetailsActivity, getString(R.string.user_profile_enter_middle_name))
            return
        }

        if (arrMandatoryFields.contains(Constants.PATIENT_FIELD_ID.DOB)
                && getCommon().isStringEmpty(patient?.dob)) {
            AppMethods.toastTablet(this@VaxigoPatientDetailsActivity, getString(R.string.enter_dob))
            return
        }
        if (arrMandatoryFields.contains(Constants.PATIENT_FIELD_ID.GENDER)) {
            // Position 0 counts as no gender selected.
            if (binding.spnGender.selectedItemPosition == 0) {
                AppMethods.toastTablet(this@VaxigoPatientDetailsActivity, getString(R.string.msg_parent_gender))
                return
            }
        }
        // A patient-type user editing a record whose user id differs from their own skips the
        // dependent checks and goes straight to the mother section.
        if (Constants.USER_TYPE == Constants.USER.PATIENT &&
                Constants.USER_ID?.toLong() != patient?.user_id) {
            validateMotherSection()
            return
        } else if (binding.layoutViewPatientInfo.rgDependent.checkedRadioButtonId == R.id.rbDependent) {
            var strMessage = ""

            strMessage = patientDetailPage?.checkValidationForDependent(true) ?: ""
            if (!getCommon().isStringEmpty(strMessage)) {
                AppMethods.toastTablet(this@VaxigoPatientDetailsActivity, strMessage)
                return
            } else {
                validateMotherSection()
            }
        } else if (binding.layoutViewPatientInfo.rgDependent.checkedRadioButtonId == R.id.rbNotDependent) {

            var strMessage = ""
            strMessage = patientDetailPage?.checkValidationForNotDependent(true) ?: ""

            if (!getCommon().isStringEmpty(strMessage)) {
                AppMethods.toastTablet(this@VaxigoPatientDetailsActivity, strMessage)
                return
            } else {
                validateMotherSection()
            }

        }

    }

}
