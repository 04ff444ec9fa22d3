package com.pririnia.main.vaxigo

import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import androidx.core.content.ContextCompat
import com.pririnia.R
import com.pririnia.databinding.ActivityVaxigoAddDoseBinding
import com.pririnia.extensions.hideAzView
import com.pririnia.extensions.showAzView
import com.pririnia.main.base.BaseActivity
import com.pririnia.main.vaxigo.master.CompletionStatusModel
import com.pririnia.main.vaxigo.model.GetDiseaseDosesData
import com.pririnia.main.vaxigo.model.SaveVaccineDetailData
import com.pririnia.main.vaxigo.model.VaxigoDoseData.DOSE_TYPE
import com.pririnia.utils.Constants
import com.pririnia.utils.Constants.INTENT_KEY
import com.pririnia.utils.Constants.USER
import com.pririnia.utils.DatePickerCommon

/**
 * Add/edit screen for one vaccine dose; which fields, header and button label appear depends on
 * doseType.
 */
open class VaxigoAddDoseActivity() : BaseActivity(), View.OnClickListener,
    AdapterView.OnItemSelectedListener {

    private lateinit var binding: ActivityVaxigoAddDoseBinding
    private var saveVaccineDetailData: SaveVaccineDetailData? = null
    private var dose: GetDiseaseDosesData.Dose? = null
    private var completionStatusList: List<CompletionStatusModel>? = null
    private var administeredDate: String = ""
    private var doseType: DOSE_TYPE? = null

    private fun setToolBar() {

        binding.includetoolbar.apply {

            // Every type other than ADD_CUSTOM_DOSE, including null, takes the fixed-dose header,
            // where the recommended age is read-only.
            if (doseType == DOSE_TYPE.ADD_CUSTOM_DOSE) {
                binding.btnSubmit.text = getString(R.string.vaxigo_profile_add)
                common.setVaxigoActionBar(
                    this@VaxigoAddDoseActivity,
                    toolbar,
                    getString(R.string.new_profile),
                    0,
                    R.color.white
                )
                binding.rlVaxigo.hideAzView()
                binding.edtRecommendedAge.isEnabled = true
                binding.includetoolbar.tvToolbarSubtitle.hideAzView()
                toolbarTitle.text = getString(R.string.new_vaccine)
                binding.tvHeaderTitle.hideAzView()
                binding.tvHeaderSubTitle.hideAzView()
            } else {
                binding.btnSubmit.text = getString(R.string.label_save)
                binding.edtVaccineName.showAzView()
                toolbarTitle.text =
                    "${getString(R.string.lbl_dose).uppercase()} ${intent.getStringExtra(INTENT_KEY.KEY_DOSE_NUMBER)}"
                binding.tvHeaderTitle.showAzView()
                binding.tvHeaderTitle.text = intent.getStringExtra(INTENT_KEY.DISEASE_NAME)
                binding.edtRecommendedAge.isEnabled = false
                binding.tvHeaderSubTitle.showAzView()
                binding.tvHeaderSubTitle.text =
                    "${
                        getString(R.string.hint_vaxigo_recommended_age).uppercase()
                    }${": "}${dose?.recommendedAge}"
                binding.tvHeaderSubTitle.setTextColor(
                    ContextCompat.getColor(
                        this@VaxigoAddDoseActivity,
                        R.color.share_txt_gray
                    )
                )
            }
            toolbarTitle.setTextColor(
                ContextCompat.getColor(
                    this@VaxigoAddDoseActivity,
                    R.color.btn_org_color
                )
            )
        }
    }

    /**
     * The parameter shadows the doseType property, so the branches below follow the argument, not
     * the field.
     */
    private fun setupDose(doseType: DOSE_TYPE?) {
        val todayDate: String = DatePickerCommon.getTodayDate()
        // The safe calls skip these writes while saveVaccineDetailData is null, but
        // administeredDate and the field are still set to today.
        saveVaccineDetailData?.bodyLocation = "r_arm"
        saveVaccineDetailData?.dateAdmintered = todayDate
        administeredDate = todayDate
        binding.edtDateAdministered.setText(todayDate)

        if (doseType == DOSE_TYPE.ADD_CUSTOM_DOSE) {
            saveVaccineDetailData?.expirationDate = todayDate
            binding.edtRecommendedAge.isEnabled = true
        }
        if (doseType == DOSE_TYPE.ADD_DEFAULT_DOSE) {
            // Default doses dim and disable info and report, using the same 0.4 alpha as
            // updateReportRadioButton.
            setAlphaOfReportInfo(0.4f, false)
            binding.edtRecommendedAge.setText(
                "${getString(R.string.hint_vaxigo_recommended_age)}: ${dose?.recommendedAge}"
            )
        }
        // Patients never see the lot/volume block, and other users never see the valid-vaccine
        // block.
        if (Constants.USER_TYPE != USER.PATIENT) {
            binding.llValidVaccine.hideAzView()
            // Index 1 is selected only when the list has at least two entries, so setSelection is
            // never handed an index past the end.
            if ((completionStatusList?.size ?: 0) > 1) {
                binding.spCompletionStatus.setSelection(1)
            }
        } else {
            binding.llLotNcdVolume.hideAzView()
        }
        viewHideShowForPatientUser(false)
    }

    private fun setAlphaOfReportInfo(alpha: Float, visibility: Boolean) {
        binding.txtInfo.isEnabled = visibility
        binding.txtInfo.alpha = alpha
        binding.txtReport.isEnabled = visibility
        binding.txtReport.alpha = alpha
    }

    private fun editDefaultDose() {
        setCommonEditDoseData()
    }

    private fun editCustomDose() {
        // Custom doses re-enable recommended age, which setToolBar disables for every non-custom
        // type.
        binding.edtRecommendedAge.isEnabled = true
        setCommonEditDoseData()
    }

    /**
     * Calling with no argument restores full opacity and re-enables both radio buttons.
     */
    private fun updateReportRadioButton(isEnabled: Boolean = true) {
        val alpha = if (isEnabled) 1.0f else 0.4f

        binding.rbReportYes.alpha = alpha
        binding.rbReportNo.alpha = alpha

        binding.rbReportYes.isEnabled = isEnabled
        binding.rbReportNo.isEnabled = isEnabled
    }

    // Sets the given state on the view itself; all descendants are always disabled.
    private fun disableAllViews(v: View,isEnabled: Boolean=false) {
        v.isEnabled = isEnabled
        if (v is ViewGroup) {
            (0 until v.childCount).forEach {
                disableAllViews(v.getChildAt(it),false)
            }
        }
    }

}
