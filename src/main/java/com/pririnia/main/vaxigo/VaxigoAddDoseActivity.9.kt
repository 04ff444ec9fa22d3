package com.pririnia.main.vaxigo

import android.view.View
import android.widget.AdapterView
import androidx.core.content.ContextCompat
import com.pririnia.R
import com.pririnia.databinding.ActivityVaxigoAddDoseBinding
import com.pririnia.extensions.hideAzView
import com.pririnia.extensions.showAzView
import com.pririnia.main.base.BaseActivity
import com.pririnia.main.user.UserModel
import com.pririnia.main.vaxigo.model.GetDiseaseDosesData
import com.pririnia.main.vaxigo.model.SaveVaccineDetailData
import com.pririnia.utils.Constants

class VaxigoAddDoseActivity : BaseActivity(), View.OnClickListener, AdapterView.OnItemSelectedListener {

    private var loginData: UserModel? = null

    private var saveVaccineDetailData: SaveVaccineDetailData? = null
    private lateinit var binding: ActivityVaxigoAddDoseBinding
    private var isEditMode = false
    private var dose: GetDiseaseDosesData.Dose? = null

    private var administeredDate: String? = null
    private var expirationDate: String? = null

    // Fills the edit form with the details of an existing dose, sets the validation
    // and vaccine fields, and shows or hides views according to the user type.
    private fun setCommonEditDoseData() {
        isEditMode = true
        binding.rlVaxigo.showAzView()

        // Null dose or detail makes equals false, so such a dose goes to the editable branch. Only
        // a patient viewing a dose whose isValid() is "1" gets a read-only form with the submit
        // button hidden.
        if (Constants.USER_TYPE == Constants.USER.PATIENT && dose?.detail?.isValid().equals("1")) {
            disableAllViews(binding.llMainLayout)
            binding.llOtherDetails.showAzView()
            binding.llOther1.showAzView()
            binding.llExpirationDate.showAzView()
            binding.btnSubmit.hideAzView()

            binding.llLocationNotPatientAddDose.showAzView()
            viewHideShowForPatientUser(true)
            binding.edtNDC.showAzView()
            binding.spNDC.hideAzView()
        } else {
            viewHideShowForPatientUser(false)
            if (Constants.USER_TYPE == Constants.USER.PATIENT) {
                binding.llLocationNotPatientAddDose.hideAzView()
                binding.llLotNcdVolume.hideAzView()
            }
        }

        if (dose?.detail?.isValid().equals("1")) {
            binding.rgValidVaccine.check(R.id.rbYes)
            binding.edtExplainBox.isEnabled = false
            binding.edtExplainBox.alpha = 0.2f
            binding.txtValidation.text = getString(R.string.lbl_validated)
            binding.txtValidation.rightDrawable(R.drawable.ic_share)

        } else {
            binding.rgValidVaccine.check(R.id.rbNo)
            binding.edtExplainBox.isEnabled = true
            binding.edtExplainBox.setText(dose?.detail?.explainationForInvalid)
            binding.edtExplainBox.alpha = 1f
            binding.txtValidation.text = getString(R.string.vaxigo_validation)
            binding.txtValidation.rightDrawable(0)

        }

        binding.edtVaccineName.setText(dose?.detail?.name)
        binding.edtRecommendedAge.setText(dose?.recommendedAge)
        binding.edtManufacturer.setText(dose?.detail?.manufacturer)
        binding.edtLot.setText(dose?.detail?.lotSize)
        binding.edtNDC.setText(dose?.detail?.ndc)
        saveVaccineDetailData?.ndc = dose?.detail?.ndc
        binding.edtVolume.setText(dose?.detail?.volume)
        // When enteredBy is empty, patients see a blank field and other users see the logged-in
        // user's name.
        binding.edtEnteredBy.setText(if (common.isStringEmpty(dose?.detail?.enteredBy)) if (Constants.USER_TYPE == Constants.USER.PATIENT) "" else "${loginData?.first_name} ${loginData?.last_name}" else dose?.detail?.enteredBy)
        binding.edtOrderingProvider.setText(dose?.detail?.orderingProvider)

        setBodyLocation()

        // Repeated after the fields are filled and setBodyLocation runs, so the read-only state
        // wins over anything those steps enable.
        if (Constants.USER_TYPE == Constants.USER.PATIENT && dose?.detail?.isValid().equals("1")) {
            disableAllViews(binding.llMainLayout)
            binding.btnSubmit.hideAzView()
        }

        binding.txtInfo.showAzView()
        binding.txtReport.showAzView()
        binding.txtValidation.showAzView()

        // Both "1" and "01" mean historical. Any other value, or null, selects non-historical.
        binding.rgImmunizationType.check(if (dose?.detail?.historical_notes.equals("1")) R.id.rbHistorical else if (dose?.detail?.historical_notes.equals("01")) R.id.rbHistorical else R.id.rbNonHistorical)

        // A vaccinesId of "-1" dims the report and info views to 0.4 alpha and disables them.
        if (dose?.detail?.vaccinesId.equals("-1")) {
            setAlphaOfReportInfo(.4f, false)
        } else {
            setAlphaOfReportInfo(1f, true)
        }

        // The probe carries only vaccinesId, so contains and indexOf match an entry only if
        // Vaccine.equals treats the id as enough. With no match the whole block is skipped and the
        // name from the detail stays in place.
        var vaccine = GetDiseaseDosesData.Vaccine()
        vaccine.vaccinesId = dose?.detail?.vaccinesId

        if (arrayListVaccine.contains(vaccine)) {
            var indexOf = arrayListVaccine.indexOf(vaccine)

            if (indexOf > -1) {
                vaccine = arrayListVaccine[indexOf]
            }

            binding.edtVaccineName.tag = vaccine
            binding.edtVaccineName.setText(vaccine.name ?: "")
            saveVaccineDetailData?.vaccinesId = vaccine.vaccinesId?.toLong()
            saveVaccineDetailData?.vaccineName = vaccine.name ?: ""
            setVaccineInfo(vaccine, true)
            // Written again after setVaccineInfo, with a null id stored as 0. A non-numeric id
            // throws NumberFormatException here and above.
            saveVaccineDetailData?.vaccinesId = (vaccine.vaccinesId ?: "0").toLong()
            if (Constants.USER_TYPE != Constants.USER.PATIENT) {
                // Only non-patients get the NDC list, because patients see the plain NDC text
                // field instead of the spinner.
                getAddDoseViewModel().getNDCList(saveVaccineDetailData?.vaccinesId.toString())
            }

        }

        binding.edtAdministeredBy.setText(dose?.detail?.whoAdministered
                ?: "")

        binding.acFacilityLocation.setText(dose?.detail?.facility
                ?: "")
        binding.edtNotes.setText(dose?.detail?.notes
                ?: "")
        binding.edtRefused.setText(dose?.detail?.explain_by_reason
                ?: "")

        // Store the ids only when they are positive numbers
        if (common.getNumber(dose?.detail?.whoAdministeredId ?: "-1") > 0) {
            saveVaccineDetailData?.whoAdministeredId = common.getNumber(dose?.detail?.whoAdministeredId ?: "-1");
        }
        if (common.getNumber(dose?.detail?.ordering_provider_id ?: "-1") > 0) {
            saveVaccineDetailData?.whoOrderingProviderId = common.getNumber(dose?.detail?.ordering_provider_id
                    ?: "-1");
        }

        if (!common.isStringEmpty(dose?.detail?.dateAdministered)) {

            // The stored dates are in year-month-day form. Both the field and the saved data get
            // the display-format string.
            binding.edtDateAdministered.setText(common.changeDateFormat(dose?.detail?.dateAdministered
                    ?: "", Constants.DATE_FORMAT.DAY_DATE_YMD, common.displayDynamicDateFormat))
            administeredDate = common.changeDateFormat(dose?.detail?.dateAdministered
                    ?: "", Constants.DATE_FORMAT.DAY_DATE_YMD, common.displayDynamicDateFormat)

            saveVaccineDetailData?.dateAdmintered = administeredDate
        }
        if (!common.isStringEmpty(dose?.detail?.expirationDate)) {

            binding.edtExpirationDate.setText(common.changeDateFormat(dose?.detail?.expirationDate
                    ?: "", Constants.DATE_FORMAT.DAY_DATE_YMD, common.displayDynamicDateFormat))
            expirationDate = common.changeDateFormat(dose?.detail?.expirationDate
                    ?: "", Constants.DATE_FORMAT.DAY_DATE_YMD, common.displayDynamicDateFormat)

            saveVaccineDetailData?.expirationDate = expirationDate
        }

        if (Constants.USER_TYPE == Constants.USER.PATIENT) {
            // Only disease 24 shows the confirmation icon: "2" is confirmed, "3" is unable to
            // confirm, and anything else is the red cross.
            if (saveVaccineDetailData?.diseaseId == 24L) {

                binding.tvConfirmed.showAzView()
                binding.tvConfirmed.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(this@VaxigoAddDoseActivity, when {
                    dose?.detail?.confirm_status == "2" -> {
                        R.drawable.ic_round_done_green_18
                    }
                    dose?.detail?.confirm_status == "3" -> {
                        R.drawable.ic_unable_to_confirm
                    }
                    else -> {
                        R.drawable.ic_round_close_red_18
                    }
                }), null)

            } else {
                binding.tvConfirmed.hideAzView()
            }

            // For patients the label always reads validated, replacing the text set above. Only
            // the icon differs, following isValid(): "1" is done, "2" is unable, and anything else
            // is the cross.
            binding.txtValidation.text = getString(R.string.lbl_validated)

            binding.txtValidation.rightDrawable(when {
                dose?.detail?.isValid() == "1" -> {
                    R.drawable.ic_round_done_green_18
                }
                dose?.detail?.isValid() == "2" -> {
                    R.drawable.ic_unable_to_confirm
                }
                else -> {
                    R.drawable.ic_round_close_red_18
                }
            })
        }

    }

    private var arrayListVaccine: ArrayList<GetDiseaseDosesData.Vaccine> = arrayListOf()

}
