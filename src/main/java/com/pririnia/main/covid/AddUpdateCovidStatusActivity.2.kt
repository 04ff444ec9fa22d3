package com.pririnia.main.covid

import android.net.Uri
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.pririnia.R
import com.pririnia.databinding.ActivityAddUpdateCovidStatusBinding
import com.pririnia.extensions.hideAzView
import com.pririnia.extensions.showAzView
import com.pririnia.extensions.showHideAzView
import com.pririnia.main.base.BaseActivity
import com.pririnia.main.covid.model.AntibodyModel
import com.pririnia.main.covid.model.CovidOptionModel
import com.pririnia.main.covid.model.DiagnosticModel
import com.pririnia.main.covid.model.ImmunizationModel
import com.pririnia.main.covid.model.TemperatureModel
import com.pririnia.main.thread.ThreadUtility
import com.pririnia.network.INetworkCallBack
import com.pririnia.utils.AppMethods
import com.pririnia.utils.Constants
import com.pririnia.utils.SelectImageUtility

class AddUpdateCovidStatusActivity : BaseActivity(), INetworkCallBack, View.OnClickListener {

    /**
     * Each constant carries the numeric type id used for lookup, and the declaration order does
     * not follow those ids, so resolve by typeId rather than by ordinal.
     */
    enum class FROM_TYPE(val typeId: Int) {
        ANTIBODY(2),
        DIAGNOSTIC(1),
        IMMUNIZATION(3),
        TEMPERATURE(4);

        companion object {
            fun getFromTypeId(typeId: Int): FROM_TYPE {
                for (mType in values()) {
                    if (mType.typeId == typeId) {
                        return mType
                    }
                }
                // Any id that matches no constant falls back to ANTIBODY instead of failing.
                return ANTIBODY
            }
        }
    }

    private lateinit var binding: ActivityAddUpdateCovidStatusBinding
    private var fileTitle = "Test"
    private var medicalRecordFileURL: String? = null
    private var selectedCovidOption: CovidOptionModel = CovidOptionModel()

    private var mDiagnosticModel: DiagnosticModel? = null
    private var mAntibodyModel: AntibodyModel? = null
    private var mImmunizationModel: ImmunizationModel? = null
    private var mTemperatureModel: TemperatureModel? = null

    private var isVerified: String? = null
    private var verifiedBy: String? = null
    private var verifiedDate: String? = null
    private var readRecordId: String? = null
    private var isRead: Int? = null
    private var covid_edit_access: Int = 0

    /**
     * Copies whichever record matches currentFrom into the form, then decides editability, the
     * verification views and the delete button from the user type and the verified flag.
     */
    private fun setupFillData(currentFrom: FROM_TYPE) {
        when (currentFrom) {
            FROM_TYPE.DIAGNOSTIC -> {
                // is_positive maps "0", "1" and "2" to distinct checkStatus calls; null becomes ""
                // and, like any other value, gets the default call.
                if (mDiagnosticModel != null) {
                    /*Pre Fill Data*/
                    when (mDiagnosticModel?.is_positive ?: "") {
                        "0" -> checkStatus(false, true)
                        "1" -> checkStatus(true)
                        "2" -> checkStatus(false, false, true)
                        else -> checkStatus()
                    }

                    /*FillOther 1 Data*/
                    binding.edtOther1.setText(mDiagnosticModel?.testing_location_other ?: "")
                    /*fill Date Time*/
                    var strDate = ""
                    // A value holding both a space and a colon is parsed as date plus time and
                    // shown with a time part; anything else is parsed as a date alone. A null
                    // result from the conversion becomes "".
                    strDate = if (mDiagnosticModel?.testing_datetime?.contains(" ") == true
                        && mDiagnosticModel?.testing_datetime?.contains(":") == true) {
                        common.changeDateFormat(mDiagnosticModel?.testing_datetime
                            ?: "", Constants.DATE_FORMAT.DATE_YMD_TIME_HMS, common.displayDynamicDateFormat + " " + Constants.DATE_FORMAT.TIME_HH_MM_A) ?: ""
                    } else {
                        common.changeDateFormat(mDiagnosticModel?.testing_datetime
                            ?: "", Constants.DATE_FORMAT.DAY_DATE_YMD, common.displayDynamicDateFormat) ?: ""
                    }
                    // The sample-collected label and view appear only when a date was produced, so
                    // an empty or unparseable date leaves the default label.
                    if (!common.isStringEmpty(strDate)) {
                        binding.tvTagDate.setText(getString(R.string.lbl_date_time_sample_collected))
                        showAzView(binding.tvSampleDate)
                    }
                    binding.edtDate.setText(strDate)
                    /*Record Title*/
                    binding.edtRecordTitle.setText(mDiagnosticModel?.medical_record_title
                        ?: "")
                    /*Record File*/
                    medicalRecordFileURL = mDiagnosticModel?.medical_record_file
                    /*Diagnostic Option, isVerified*/
                    selectedCovidOption.id = mDiagnosticModel?.testing_type
                    selectedCovidOption.name = mDiagnosticModel?.testing_title
                    isVerified = mDiagnosticModel?.is_verified
                    verifiedBy = mDiagnosticModel?.verified_by
                    verifiedDate = mDiagnosticModel?.verified_date
                    readRecordId = mDiagnosticModel?.id
                    isRead = mDiagnosticModel?.is_read
                }
            }
            FROM_TYPE.ANTIBODY -> {
                // Only "0" and "1" are recognised here; null or any other value gets the default
                // checkStatus call.
                if (mAntibodyModel != null) {
                    /*Pre Fill Data*/
                    if (mAntibodyModel?.antibody_present == "0") {
                        checkStatus(false, true)
                    } else if (mAntibodyModel?.antibody_present == "1") {
                        checkStatus(true)
                    } else {
                        checkStatus()
                    }
                    /*FillOther 1 Data*/
                    binding.edtOther1.setText(mAntibodyModel?.testing_location_other ?: "")
                    /*fill Date Time*/
                    var strDate = ""
                    strDate = if (mAntibodyModel?.testing_datetime?.contains(" ") == true
                        && mAntibodyModel?.testing_datetime?.contains(":") == true) {
                        common.changeDateFormat(mAntibodyModel?.testing_datetime
                            ?: "", Constants.DATE_FORMAT.DATE_YMD_TIME_HMS, common.displayDynamicDateFormat + " " + Constants.DATE_FORMAT.TIME_HH_MM_A) ?: ""
                    } else {
                        common.changeDateFormat(mAntibodyModel?.testing_datetime
                            ?: "", Constants.DATE_FORMAT.DAY_DATE_YMD, common.displayDynamicDateFormat) ?: ""
                    }
                    if (!common.isStringEmpty(strDate)) {
                        binding.tvTagDate.setText(getString(R.string.lbl_date_time_sample_collected))
                        showAzView(binding.tvSampleDate)
                    }
                    binding.edtDate.setText(strDate)
                    /*Record Title*/
                    binding.edtRecordTitle.setText(mAntibodyModel?.medical_record_title ?: "")
                    /*Record File*/
                    medicalRecordFileURL = mAntibodyModel?.medical_record_file
                    /*Antibody Option*/
                    selectedCovidOption.id = mAntibodyModel?.testing_type
                    selectedCovidOption.name = mAntibodyModel?.testing_title
                    isVerified = mAntibodyModel?.is_verified
                    verifiedBy = mAntibodyModel?.verified_by
                    verifiedDate = mAntibodyModel?.verified_date
                    readRecordId = mAntibodyModel?.id
                    isRead = mAntibodyModel?.is_read
                }
            }
            FROM_TYPE.IMMUNIZATION -> {
                if (mImmunizationModel != null) {
                    /*FillOther 1 And Other 2 Data*/
                    binding.edtOther1.setText(mImmunizationModel?.administration_facility_other ?: "")
                    binding.edtOther2.setText(mImmunizationModel?.administered_by_other ?: "")
                    /*fill Date Time*/
                    val strDate = common.changeDateFormat(mImmunizationModel?.administration_date
                        ?: "", Constants.DATE_FORMAT.DAY_DATE_YMD, common.displayDynamicDateFormat)
                    binding.edtDate.setText(strDate)
                    /*Preferred Address Fill*/
                    binding.edtPatientAddLine1.setText(mImmunizationModel?.address1 ?: "")
                    binding.edtPatientAddLine2.setText(mImmunizationModel?.address2 ?: "")
                    binding.edtPatientCity.setText(mImmunizationModel?.city ?: "")
                    binding.edtPatientZip.setText(mImmunizationModel?.zip ?: "")
                    /*Immunization Option, isVerified*/
                    selectedCovidOption.id = mImmunizationModel?.immunization_type
                    selectedCovidOption.name = mImmunizationModel?.immunization_title
                    isVerified = mImmunizationModel?.is_verified
                    verifiedBy = mImmunizationModel?.verified_by
                    verifiedDate = mImmunizationModel?.verified_date
                    readRecordId = mImmunizationModel?.id
                    isRead = mImmunizationModel?.is_read
                    binding.edtVaccineName.setText(selectedCovidOption.name ?: "")
                    fillCountryStateData()
                }
            }
            // Unlike the other branches, this one sets neither readRecordId, isRead nor the record
            // file or option.
            FROM_TYPE.TEMPERATURE -> {
                if (mTemperatureModel != null) {
                    binding.edtTemperature.setText(mTemperatureModel?.temperature_degrees ?: "")
                    isVerified = mTemperatureModel?.is_verified
                    verifiedBy = mTemperatureModel?.verified_by
                    verifiedDate = mTemperatureModel?.verified_date
                    /*set Selection Pre Chosen*/
                    val strTemperatureIn = mTemperatureModel?.temp_in ?: ""
                    // Only "C", in any case, changes the spinner; every other value leaves the
                    // current selection untouched.
                    if (strTemperatureIn.equals("C", true)) {
                        binding.spTemperatureType.setSelection(1)
                    }
                }
            }
        }
        // Within this method only the diagnostic and antibody branches assign
        // medicalRecordFileURL, so for the other types this depends on its prior value.
        if (!common.isStringEmpty(medicalRecordFileURL)) {
            hideAzView(binding.ivAddPhoto)
            val attachmentType = SelectImageUtility.self.getAttachmentTypefromURI(Uri.parse(medicalRecordFileURL), medicalRecordFileURL)
            // Images and GIFs are loaded as a preview; every other attachment type shows its type
            // icon centred instead.
            if (attachmentType == ThreadUtility.ATTACHMENT_TYPE.IMAGE || attachmentType == ThreadUtility.ATTACHMENT_TYPE.GIF) {
                binding.ivPhoto.scaleType = ImageView.ScaleType.FIT_CENTER
                SelectImageUtility.self.loadProfilePicFromUrl(
                    this,
                    medicalRecordFileURL,
                    binding.ivPhoto,
                    binding.progressBarImage,
                    AppMethods.getGlideImageOptions(R.drawable.ic_baseline_image_24),
                    R.drawable.ic_baseline_image_24)
                binding.ivPhoto.setBackgroundResource(R.drawable.only_blue_border)
            } else {
                binding.ivPhoto.scaleType = ImageView.ScaleType.CENTER
                binding.ivPhoto.setImageResource(attachmentType.getDownloadCompleteImageId(this))
            }
            // Read after the title field was filled above, so it reflects the record's title.
            fileTitle = binding.edtRecordTitle.text?.toString() ?: ""
        }
        if (Constants.USER_TYPE == Constants.USER.PATIENT) {
            // A verified value of "1", compared ignoring case, makes the whole form read-only for
            // a patient.
            if (isVerified?.equals("1", true) == true) {
                onlyViewPurposeForm()
                showAzView(binding.tvVerified)
                showAzView(binding.clVerified)
                hideAzView(binding.btnChooseFile)
                hideAzView(binding.chbVerifyRecord)
                // Must follow onlyViewPurposeForm, which disables every control; this re-enables
                // only the photo.
                binding.ivPhoto.isEnabled = true
                val strVerifiedDate = if (!common.isStringEmpty(verifiedDate)) {
                    common.changeDateFormat(verifiedDate
                        ?: "", Constants.DATE_FORMAT.DAY_DATE_YMD, common.displayDynamicDateFormat) ?: ""
                } else {
                    ""
                }
                // Verifier on the first line and the formatted date on the second; either may be
                // empty.
                binding.tvVerifiedDetail.text = "${verifiedBy ?: ""}".plus("\n").plus(strVerifiedDate)
            }
            // Immunization records are labelled verified and may show a confirmed panel; all other
            // types are labelled validated.
            if (currentFrom == FROM_TYPE.IMMUNIZATION && mImmunizationModel != null) {
                binding.tvVerified.text = getString(R.string.lbl_verified)
                if (mImmunizationModel?.confirm_status == "2") {
                    showAzView(binding.clConfirmed)
                }
                if (!common.isStringEmpty(mImmunizationModel?.confirm_by)) {
                    binding.tvConfirmedDetail.text = common.getStringValue(mImmunizationModel?.confirm_by)
                }
            } else {
                binding.tvVerified.text = getString(R.string.lbl_validated)
            }
        } else {
            if (currentFrom != FROM_TYPE.TEMPERATURE) {
                // Only these three user types see the verify checkbox, and never for temperature
                // records.
                if (Constants.USER_TYPE == Constants.USER.PROVIDER || Constants.USER_TYPE == Constants.USER.PHARMACIST || Constants.USER_TYPE == Constants.USER.LABORATORY) {
                    showAzView(binding.chbVerifyRecord)
                    binding.chbVerifyRecord.isChecked = isVerified?.equals("1", true) ?: false
                } else {
                    hideAzView(binding.chbVerifyRecord)
                }
            } else {
                hideAzView(binding.chbVerifyRecord)
            }
            // With no edit access the form is read-only even though the checkbox may be shown.
            if (covid_edit_access == 0) {
                onlyViewPurposeForm()
            }
        }
        // This runs after any onlyViewPurposeForm call, so it decides the delete button's final
        // visibility when isVerified is present.
        if (currentFrom != FROM_TYPE.TEMPERATURE && !common.isStringEmpty(isVerified)) {
            binding.tvDeleteTest.showHideAzView(!(isVerified?.equals("1", true) ?: true))
            if (Constants.USER_TYPE != Constants.USER.PATIENT) {
                showAzView(binding.tvDeleteTest)
            }
        }
    }


    /**
     * Disables every descendant of the main layout and hides both submit and delete.
     */
    fun onlyViewPurposeForm() {
        disableEnableControls(false, binding.llMainLayout)
        hideAzView(binding.btnSubmit)
        hideAzView(binding.tvDeleteTest)
    }

    /**
     * Recurses through nested groups so every descendant is set; vg itself is left unchanged.
     */
    fun disableEnableControls(enable: Boolean, vg: ViewGroup) {
        for (i in 0 until vg.childCount) {
            val child = vg.getChildAt(i)
            child.isEnabled = enable
            if (child is ViewGroup) {
                disableEnableControls(enable, child)
            }
        }
    }


    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar up arrow behaves like the back button.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }


}
