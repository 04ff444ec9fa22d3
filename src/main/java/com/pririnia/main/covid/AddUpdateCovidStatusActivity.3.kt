package com.pririnia.main.covid

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.Intent
import android.net.Uri
import android.view.View
import com.pririnia.R
import com.pririnia.databinding.ActivityAddUpdateCovidStatusBinding
import com.pririnia.extensions.hideAzView
import com.pririnia.extensions.showAzView
import com.pririnia.main.appointment.WebDetailActivity
import com.pririnia.main.base.BaseActivity
import com.pririnia.main.covid.model.CovidOptionModel
import com.pririnia.main.other.FullScreenImageActivity
import com.pririnia.main.signup.Country
import com.pririnia.main.thread.ThreadUtility
import com.pririnia.main.vaxigo.model.PatientDiseaseDetailData
import com.pririnia.network.INetworkCallBack
import com.pririnia.utils.AppMethods
import com.pririnia.utils.Constants
import com.pririnia.utils.Constants.DATE_FORMAT
import com.pririnia.utils.DatePickerCommon
import com.pririnia.utils.SelectImageUtility
import com.pririnia.view.composeview.BottomSheetCommon
import java.io.File
import java.util.Calendar
import java.util.Date

// This file is one part of the AddUpdateCovidStatusActivity class. It holds the click handling for the
// screen's views, with the date and time pickers, attachment opening and the country sheet.
// Members used here that other parts declare:
// fun checkValidation(formType: FROM_TYPE): Boolean
// fun callUpdateCovidDetails(z: Boolean = false)
// private fun callGetCovidOptionsMaster()
// private fun openPopupVaccineRecord()
// fun openPhotoPicker(openAttachment: Constants.OPEN_ATTACHMENT)
// private fun downloadPDF(urlLink: String?, localPath: String?)
// private fun openLocalPDFViewer(inFile: File)
// private fun alertDeleteTest()
open class AddUpdateCovidStatusActivity : BaseActivity(), INetworkCallBack, View.OnClickListener {
    private lateinit var binding: ActivityAddUpdateCovidStatusBinding

    private var datePickerDialog: DatePickerDialog? = null
    private var localFilePath: File? = null
    private var medicalImagePath: String? = null
    private var medicalRecordFileURL: String? = null
    private var patientData: PatientDiseaseDetailData.Patient? = null
    private var listCovidOptionModel: ArrayList<CovidOptionModel> = ArrayList()
    private var isDoseAdded: Boolean = true

    private var countryList: ArrayList<Country> = ArrayList()
    private var formType: FROM_TYPE = FROM_TYPE.ANTIBODY

    enum class FROM_TYPE(val typeId: Int) {
        ANTIBODY(2), DIAGNOSTIC(1), IMMUNIZATION(3), TEMPERATURE(4);

        companion object {
            /**
             * The lookup matches typeId, not ordinal, because the ids don't follow declaration
             * order. An unknown id falls back to ANTIBODY.
             */
            fun getFromTypeId(typeId: Int): FROM_TYPE {
                for (item in values()) {
                    if (item.typeId == typeId)
                        return item
                }
                return ANTIBODY
            }
        }
    }

    override fun onClick(v: View?) {
        // Clicks are ignored while the progress bar shows, so a request in flight can't be started
        // twice or overlapped by another action.
        if (binding.progressBar.isShown)
            return

        if (v?.id == R.id.btnSubmit) {
            if (checkValidation(formType)) {
                getCommon().hideKeyboard(this@AddUpdateCovidStatusActivity)
                callUpdateCovidDetails()
            }
        } else if (v?.id == R.id.edtVaccineName) {
            // When no options are loaded, this tap fetches them instead of opening an empty sheet.
            if (listCovidOptionModel.size > 0) {
                BottomSheetCommon.openBottomSheetAny(
                    this@AddUpdateCovidStatusActivity, resources.getString(R.string.hint_search_immunization), listCovidOptionModel, object : BottomSheetCommon.OnItemClickAny {
                        override fun ItemClickAny(`object`: Any?) {
                            if (`object` is CovidOptionModel) {
                                binding.edtVaccineName.setText(getCommon().getStringValue(`object`.name))
                                // The tag holds the chosen CovidOptionModel; the text is for
                                // display only.
                                binding.edtVaccineName.tag = `object`
                            }
                        }
                    })
            } else {
                callGetCovidOptionsMaster()
            }
        } else if (v?.id == R.id.edtDate) {
            try {
                val date = Date()
                val c = Calendar.getInstance()
                c.time = date
                val currentDate = c.time.time
                // Immunization records take a date only; every other form type takes a date
                // followed by a time.
                if (formType == FROM_TYPE.IMMUNIZATION) {
                    datePickerDialog = DatePickerCommon.showDatePicker(this@AddUpdateCovidStatusActivity, binding.edtDate, currentDate)
                } else {
                    val calendar = Calendar.getInstance();
                    var hour = calendar.get(Calendar.HOUR_OF_DAY);
                    var mins = calendar.get(Calendar.MINUTE);

                    val currentPickerDate = binding.edtDate.text?.toString() ?: ""
                    // The picker is preset from the field only when it already holds a date and
                    // time (has ':' and ' '). The time part is reformatted to
                    // DATE_FORMAT.TIME_HH_MM and split on ':'; otherwise it starts at the current
                    // hour and minute.
                    if (currentPickerDate.contains(":") && currentPickerDate.contains(" ")) {
                        val changeDate = getCommon().changeDateFormat(
                            getCommon().getStringValue(currentPickerDate),
                            "${getCommon().getDisplayDynamicDateFormat()} ${DATE_FORMAT.TIME_HH_MM_A}",
                            DATE_FORMAT.TIME_HH_MM
                        )
                        val splitValue = changeDate?.split(":")
                        if ((splitValue?.size ?: 0) > 0) {
                            hour = getCommon().getNumber(splitValue?.get(0) ?: "1").toInt()
                            mins = getCommon().getNumber(splitValue?.get(1) ?: "1").toInt()
                        }
                    }

                    DatePickerCommon.showDatePicker(
                        this@AddUpdateCovidStatusActivity,
                        binding.edtDate, currentDate,
                        setDatePickerDialogListener = object : DatePickerCommon.SetDatePickerDialogListener {
                            override fun setDate(date: String) {
                                // By now the date picker has written the chosen date into edtDate;
                                // the time is appended to it, giving "date time". If the time
                                // dialog is cancelled, the field keeps the date only and the label
                                // is not switched.
                                val previousDate = binding.edtDate?.text?.toString()

                                TimePickerDialog(
                                    this@AddUpdateCovidStatusActivity,
                                    { timePicker, selectedHour, selectedMinute ->
                                        val changeDate = getCommon().changeDateFormat(
                                            getCommon().getStringValue("${selectedHour}:${selectedMinute}"),
                                            DATE_FORMAT.TIME_HH_MM, DATE_FORMAT.TIME_HH_MM_A
                                        )

                                        binding.edtDate.setText("${previousDate ?: ""} $changeDate")
                                        binding.tvTagDate.setText(getString(R.string.lbl_date_time_sample_collected))

                                        showAzView(binding.tvSampleDate)
                                    },
                                    hour,
                                    mins,
                                    true
                                ).apply {
                                    setTitle(getString(R.string.select_time))
                                }.show()
                            }
                        })
                }
            } catch (e: Exception) {
                getCommon().showExceptionLog(e)
            }
        } else if (v?.id == R.id.ivPhoto) {
            getCommon().hideKeyboard(this@AddUpdateCovidStatusActivity)
            // The stored attachment URL opens only while no local image path is set.
            if (!getCommon().isStringEmpty(medicalRecordFileURL) && getCommon().isStringEmpty(medicalImagePath)) {
                val attachmentType = SelectImageUtility.self.getAttachmentTypefromURI(Uri.parse(medicalRecordFileURL), medicalRecordFileURL)
                // Document types don't open as images. PDFs are viewed from a local copy, the
                // others through the Google viewer URL in WebDetailActivity, online only.
                if (attachmentType === ThreadUtility.ATTACHMENT_TYPE.PDF || attachmentType === ThreadUtility.ATTACHMENT_TYPE.DOCS || attachmentType === ThreadUtility.ATTACHMENT_TYPE.EXCEL || attachmentType === ThreadUtility.ATTACHMENT_TYPE.PPT || attachmentType === ThreadUtility.ATTACHMENT_TYPE.NOTEPAD) {
                    if (attachmentType === ThreadUtility.ATTACHMENT_TYPE.PDF) {
                        val filePath = AppMethods.self.getSharedRecordsPath(this@AddUpdateCovidStatusActivity)
                        val fileName = getCommon().getFileNameWithExtensionFromUrl(medicalRecordFileURL ?: "")

                        // The cached file name is prefixed with Constants.USER_ID and the
                        // patient's user_id (0 when there is no patient), so equal names from
                        // different patients don't collide. For example, values 12 and 34 with
                        // "report.pdf" give "12_34_report.pdf".
                        val newfileName = Constants.USER_ID + "_" + (patientData?.user_id ?: 0L) + "_" + fileName
                        val file = File(filePath + File.separator + newfileName)
                        // Kept in localFilePath; the same path is the download target.
                        localFilePath = file

                        // An already cached PDF opens without a network check; otherwise it is
                        // downloaded only when online.
                        if (file.exists()) {
                            openLocalPDFViewer(file)
                        } else {
                            if (getCommon().isOnline(true)) {
                                downloadPDF(medicalRecordFileURL, localFilePath?.absolutePath)
                            }
                        }
                    } else {
                        if (getCommon().isOnline(true)) {
                            val intentThreadActivity = Intent(this@AddUpdateCovidStatusActivity, WebDetailActivity::class.java)
                            intentThreadActivity.putExtra(Constants.INTENT_KEY.KEY_WEB_URL, Constants.URL.getGoogleViewerUrl + medicalRecordFileURL)
                            intentThreadActivity.putExtra(Constants.INTENT_KEY.KEY_WEB_TITLE, resources.getString(R.string.lbl_attachment))
                            startActivity(intentThreadActivity)
                        }
                    }

                } else if (attachmentType === ThreadUtility.ATTACHMENT_TYPE.IMAGE || attachmentType === ThreadUtility.ATTACHMENT_TYPE.GIF) {
                    val intent = Intent(this@AddUpdateCovidStatusActivity, FullScreenImageActivity::class.java)
                    intent.putExtra(Constants.INTENT_KEY.KEY_ATTACHMENT_URL, medicalRecordFileURL)
                    intent.putExtra(Constants.INTENT_KEY.KEY_ATTACHMENT_URL_LOAD, true)
                    intent.putExtra(Constants.INTENT_KEY.KEY_ATTACHMENT_URL_TITLE, resources.getString(R.string.lbl_attachment))
                    startActivity(intent)
                } else if (!getCommon().isStringEmpty(medicalImagePath)) {
                    val intent = Intent(this@AddUpdateCovidStatusActivity, FullScreenImageActivity::class.java)
                    intent.putExtra(Constants.INTENT_KEY.KEY_ATTACHMENT_URL, medicalImagePath)
                    intent.putExtra(Constants.INTENT_KEY.KEY_ATTACHMENT_URL_LOAD, true)
                    intent.putExtra(Constants.INTENT_KEY.KEY_ATTACHMENT_URL_TITLE, resources.getString(R.string.lbl_attachment))
                    startActivity(intent)
                }
            }
        } else if (v?.id == R.id.tvDeleteTest) {
            alertDeleteTest()
        }  else if (v?.id == R.id.btnChooseFile) {
            getCommon().hideKeyboard(this@AddUpdateCovidStatusActivity)
            openPhotoPicker(Constants.OPEN_ATTACHMENT.COVID_RESULT_FILE)
        } else if (v?.id == R.id.btnVaccineCard) {
            // The vaccine card can be attached only after dose details are entered.
            if (!isDoseAdded) {
                AppMethods.toastTablet(this, "Please enter vaccination details for each vaccine that you have received before you attach a photo of your vaccine card.")
                return
            }
            getCommon().hideKeyboard(this@AddUpdateCovidStatusActivity)
            openPopupVaccineRecord()
        } else if (v?.id == R.id.edtPatientCountryName) {
            BottomSheetCommon.openCountryBottomSheet(
                this@AddUpdateCovidStatusActivity, countryList,
                object : BottomSheetCommon.OnItemClick {
                    override fun ItemClick(`object`: Country?) {
                        binding.edtPatientCountryName.setText(`object`?.name)
                        // The tag holds the country id; the text holds only its name.
                        binding.edtPatientCountryName.tag = `object`?.id

                        // The state row is shown only for the United States, matched
                        // case-insensitively against the localized name.
                        if (`object`?.name?.equals(getString(R.string.united_states), true) ?: false)
                            showAzView(binding.llPatientState)
                        else {
                            hideAzView(binding.llPatientState)

                            // On hiding, the state spinner goes back to its first entry so a state
                            // chosen for an earlier country doesn't stay selected.
                            if ((binding.spPatientState.adapter?.count
                                    ?: 0) > 0
                            )
                                binding.spPatientState.setSelection(0)
                        }

                        // Weight sum is 2 when the zip and state rows both show, else 1, so the
                        // visible rows share the full width.
                        val count = if (binding.llPatientZip.visibility != View.GONE) {
                            if (binding.llPatientState?.visibility != View.GONE) 2f else 1f
                        } else 1f
                        binding.llPatientZipState.weightSum = count
                    }
                }
            )
        }
    }
}
