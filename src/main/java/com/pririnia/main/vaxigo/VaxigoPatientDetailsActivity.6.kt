package com.pririnia.main.vaxigo

import android.view.View
import com.pririnia.R
import com.pririnia.databinding.ActivityVaxigoPatientDetailBinding
import com.pririnia.main.base.BaseActivity
import com.pririnia.main.patientform.PatientDetailPage
import com.pririnia.main.vaxigo.master.RelationModel
import com.pririnia.main.vaxigo.model.PatientDiseaseDetailData
import com.pririnia.utils.AppMethods
import com.pririnia.utils.Constants
import com.pririnia.view.composeview.ComposeChipsView

class VaxigoPatientDetailsActivity : BaseActivity(), View.OnClickListener,
    ComposeChipsView.IFloatContainer {
    private lateinit var binding: ActivityVaxigoPatientDetailBinding
    /**
     * Required flags for the patient's own state, county and ZIP. Address and city depend instead
     * on arrMandatoryFields.
     */
    private var isCountyRequired = false
    private var isNew = false
    private var isStateRequired = false
    private var isZipRequired = false
    private var patient: PatientDiseaseDetailData.Patient? = null
    private var patientDetailPage: PatientDetailPage? = null
    private var relationDataList: List<RelationModel>? = null
    private var shareCovidCredentialType = 0
    private var arrMandatoryFields = ArrayList<String>()
    /**
     * Passed as min and max to isValidationMinMaxNumber for the patient's own ZIP. The default is
     * 1..5 until something else sets it.
     */
    private var rangeZipCode = 1..5

    /**
     * Checks the mother and address fields in a fixed order and stops at the first failure,
     * showing one toast and returning. callEditPatientDetail runs only when every check passes.
     */
    fun validateMotherSection() {
        var address1 = ""

        // Parent values entered on patientDetailPage. This is null when that page is null, and
        // then the parent checks below are skipped because the visibility test fails.
        val phoneorDate =
        patientDetailPage?.patientDependentData

        // mother info validation
        if (Constants.USER_TYPE != Constants.USER.PATIENT && patientDetailPage?.childInfoBinding?.llParentPatient?.visibility == View.VISIBLE && getCommon().getIsVisible(
                patientDetailPage?.parentInfoBinding?.edtPatientAddLine1
            ) && arrMandatoryFields.contains(
                Constants.PATIENT_FIELD_ID.ADDRESS1
            ) && getCommon().isStringEmpty(phoneorDate?.parentAdd1)
        ) {
            // Parent checks run only for non-patient users while llParentPatient is shown. They
            // use patientDetailPage's own required flags and ZIP range, not this activity's.
            AppMethods.toastTablet(
                this@VaxigoPatientDetailsActivity,
                getString(R.string.enter_address)
            )
            return
        } else if (Constants.USER_TYPE != Constants.USER.PATIENT && patientDetailPage?.childInfoBinding?.llParentPatient?.visibility == View.VISIBLE && getCommon().getIsVisible(
                patientDetailPage?.parentInfoBinding?.llPatientCity
            ) && arrMandatoryFields.contains(
                Constants.PATIENT_FIELD_ID.CITY
            ) && getCommon().isStringEmpty(phoneorDate?.parentCity)
        ) {
            AppMethods.toastTablet(
                this@VaxigoPatientDetailsActivity,
                getString(R.string.enter_city)
            )
            return
        } else if (Constants.USER_TYPE != Constants.USER.PATIENT && patientDetailPage?.childInfoBinding?.llParentPatient?.visibility == View.VISIBLE && getCommon().getIsVisible(
                patientDetailPage?.parentInfoBinding?.llPatientState
            ) && patientDetailPage?.isStateRequired == true && getCommon().isStringEmpty(
                phoneorDate?.parentState
            )
        ) {
            AppMethods.toastTablet(
                this@VaxigoPatientDetailsActivity,
                getString(R.string.msg_select_state)
            )
            return
        } else if (Constants.USER_TYPE != Constants.USER.PATIENT && patientDetailPage?.childInfoBinding?.llParentPatient?.visibility == View.VISIBLE && getCommon().getIsVisible(
                patientDetailPage?.parentInfoBinding?.llPatientCounty
            ) && patientDetailPage?.isCountyRequired == true && getCommon().isStringEmpty(
                phoneorDate?.parentCounty
            )
        ) {
            AppMethods.toastTablet(
                this@VaxigoPatientDetailsActivity,
                getString(R.string.enter_county)
            )
            return
        } else if (Constants.USER_TYPE != Constants.USER.PATIENT && patientDetailPage?.childInfoBinding?.llParentPatient?.visibility == View.VISIBLE && getCommon().getIsVisible(
                patientDetailPage?.parentInfoBinding?.llPatientZip
            ) && patientDetailPage?.isZipRequired == true && !(!getCommon().isStringEmpty(
                phoneorDate?.parentZip
            ) && getCommon().isValidationMinMaxNumber(
                phoneorDate?.parentZip ?: "",
                patientDetailPage?.rangeZipCode?.first ?: 0,
                patientDetailPage?.rangeZipCode?.last ?: 5
            ))
        ) {
            // a required ZIP that is missing or out of range stops the validation
            if (getCommon().isStringEmpty(phoneorDate?.parentZip)) {
                AppMethods.toastTablet(
                    this@VaxigoPatientDetailsActivity,
                    getString(R.string.enter_zip_code)
                )
            } else if (!getCommon().isValidationMinMaxNumber(
                    phoneorDate?.parentZip ?: address1,
                    patientDetailPage?.rangeZipCode?.first ?: 0,
                    (patientDetailPage?.rangeZipCode?.last ?: 5)
                )
            ) {
                // The message shows the bounds. With a range of 5..5 it uses zip_same_limit with
                // 5, and with 1..5 it uses zip_min_max_limit with 1 and 5.
                AppMethods.toastTablet(
                    this@VaxigoPatientDetailsActivity,
                    if ((patientDetailPage?.rangeZipCode?.first ?: 0) == (patientDetailPage?.rangeZipCode?.last
                            ?: 5)
                    ) getString(R.string.zip_same_limit, (
                            patientDetailPage?.rangeZipCode?.first ?: 0)) else getString(
                        R.string.zip_min_max_limit,
                        (patientDetailPage?.rangeZipCode?.first ?: 0),(
                                patientDetailPage?.rangeZipCode?.last ?: 5)
                    )
                )
            }
            return
        }

        if (getCommon().getIsVisible(binding.edtLine1) || getCommon().getIsVisible(
                binding.edtLine2
            )
        ) {
            if (arrMandatoryFields.contains(Constants.PATIENT_FIELD_ID.ADDRESS1) && getCommon().isStringEmpty(
                    patient?.address1
                )
            ) {
                AppMethods.toastTablet(
                    this@VaxigoPatientDetailsActivity,
                    getString(R.string.enter_address)
                )
                return
            }
        }
        if (getCommon().getIsVisible(binding.llvCity) && arrMandatoryFields.contains(Constants.PATIENT_FIELD_ID.CITY) && getCommon().isStringEmpty(
                patient?.city
            )
        ) {
            AppMethods.toastTablet(
                this@VaxigoPatientDetailsActivity,
                getString(R.string.enter_city)
            )
            return
        }
        // State here, and county below, are read from the field's tag, not its text. A null tag
        // becomes "" and fails the check when the field is required.
        if (getCommon().getIsVisible(binding.llvState) && isStateRequired && getCommon().isStringEmpty(
                binding.edtState.tag?.toString() ?: ""
            )
        ) {
            AppMethods.toastTablet(
                this@VaxigoPatientDetailsActivity,
                getString(R.string.msg_select_state)
            )
            return
        }
        if (getCommon().getIsVisible(binding.llvCounty) && isCountyRequired && getCommon().isStringEmpty(
                binding.edtCounty.tag?.toString() ?: ""
            )
        ) {
            AppMethods.toastTablet(
                this@VaxigoPatientDetailsActivity,
                getString(R.string.enter_county)
            )
            return
        }
        // Fails when the ZIP is empty or isValidationMinMaxNumber rejects it for rangeZipCode. The
        // inner branches pick which of the two messages to show.
        if (getCommon().getIsVisible(binding.llvZip) && isZipRequired && !(!getCommon().isStringEmpty(
                patient?.zipcode
            ) && getCommon().isValidationMinMaxNumber(
                patient?.zipcode ?: "",
                rangeZipCode.first,
                rangeZipCode.last
            ))
        ) {
            if (getCommon().isStringEmpty(patient?.zipcode)) {
                AppMethods.toastTablet(
                    this@VaxigoPatientDetailsActivity,
                    getString(R.string.enter_zip_code)
                )
            } else if (!getCommon().isValidationMinMaxNumber(
                    patient?.zipcode ?: "",
                    rangeZipCode.first,
                    rangeZipCode.last
                )
            ) {
                AppMethods.toastTablet(
                    this@VaxigoPatientDetailsActivity,
                    if (rangeZipCode.first == rangeZipCode.last) getString(
                        R.string.zip_same_limit,
                        rangeZipCode.first
                    ) else getString(
                        R.string.zip_min_max_limit,
                        rangeZipCode.first,
                        rangeZipCode.last
                    )
                )
            }
            return
        }
        // mother first name
        if (getCommon().isStringEmpty(patient?.motherFirstname)) {
            // The mother's first name is always required, whatever the field visibility or
            // arrMandatoryFields.
            AppMethods.toastTablet(
                this@VaxigoPatientDetailsActivity,
                getString(R.string.enter_mother_first_name)
            )
            return
        } else if (binding.spRace.selectedItemPosition == 0) {
            AppMethods.toastTablet(
                this@VaxigoPatientDetailsActivity,
                getString(R.string.msg_select_race)
            )
            return
        } else if (binding.spEthnicity.selectedItemPosition == 0) {
            AppMethods.toastTablet(
                this@VaxigoPatientDetailsActivity,
                getString(R.string.msg_select_ethnicity)
            )
            return
        } else {
            // The relation is looked up by spinner position, so relationDataList must be in the
            // same order as the spinner items. relationID is null when relationDataList is null.
            val relationID =
                relationDataList?.get(binding.spRelation.selectedItemPosition)?.id
            getVaxigoPatientDetailViewModel().callEditPatientDetail(
                patientDetailPage,
                patient,
                isNew,
                relationID,
                shareCovidCredentialType
            )
        }
    }

}
