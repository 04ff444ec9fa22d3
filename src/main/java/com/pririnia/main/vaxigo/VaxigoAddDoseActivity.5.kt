package com.pririnia.main.vaxigo

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.widget.AdapterView
import android.widget.EditText
import com.pririnia.R
import com.pririnia.databinding.ActivityVaxigoAddDoseBinding
import com.pririnia.extensions.hideAzView
import com.pririnia.extensions.showAzView
import com.pririnia.main.base.BaseActivity
import com.pririnia.main.vaxigo.master.BodyLocationModel
import com.pririnia.main.vaxigo.model.GetDiseaseDosesData
import com.pririnia.main.vaxigo.model.SaveVaccineDetailData
import com.pririnia.main.vaxigo.model.VaxigoDoseData
import com.pririnia.utils.AppDialogs
import com.pririnia.utils.AppMethods
import com.pririnia.utils.Constants
import com.pririnia.utils.DatePickerCommon
import com.pririnia.view.BottomSheetView
import com.pririnia.view.composeview.BottomSheetCommon
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date

/**
 * Screen for recording a vaccine dose: vaccine choice, administered and expiration dates, NDC,
 * body location, administrator and ordering provider, then submission.
 */
open class VaxigoAddDoseActivity : BaseActivity(), View.OnClickListener, AdapterView.OnItemSelectedListener {
    private lateinit var binding: ActivityVaxigoAddDoseBinding
    private var bottomsheetDialog: BottomSheetView? = null
    private var bodyLocationDataList: List<BodyLocationModel>? = null
    private var arrayListVaccine: ArrayList<GetDiseaseDosesData.Vaccine> = ArrayList()
    private var apptId: Long = 0
    private var dose: GetDiseaseDosesData.Dose? = null
    private var saveVaccineDetailData: SaveVaccineDetailData? = null
    private var adminstatorDatePicker: DatePickerDialog? = null
    private var expireDatePicker: DatePickerDialog? = null
    private var is_vaccine_inventory: String? = null
    private var administeredDate: String? = null
    private var expirationDate: String? = null
    private var doseType: VaxigoDoseData.DOSE_TYPE? = null

    private var isAdministered = false

    override fun onClick(view: View) {
        when (view.id) {
            R.id.txtInfo -> {
                getCommon().hideKeyboard(this)
                bottomsheetDialog = BottomSheetView(binding.layoutVaccineInfo.llInfoHeader)
                bottomsheetDialog!!.show(
                    supportFragmentManager,
                    ""
                )
                currentFocus?.clearFocus()
            }

            R.id.btnSubmit -> {
                getCommon().hideKeyboard(this@VaxigoAddDoseActivity)
                setAndSubmitRequestData()
            }

            R.id.txtReport -> {
                // saveVaccineDetailData may still be null here and is passed on as is.
                val intent = Intent(this@VaxigoAddDoseActivity, VaxigoReportListActivity::class.java)
                intent.putExtra(
                    Constants.INTENT_KEY.KEY_VACCINE_DETAILS,
                    saveVaccineDetailData
                )
                startActivity(intent)
            }

            R.id.edtVaccineName -> {
                val title = getString(R.string.hint_vaxigo_search_vaccine_name)

                // With no vaccines loaded, show a toast instead of an empty sheet.
                if (arrayListVaccine.size <= 0) {
                    AppMethods.toastTablet(
                        this@VaxigoAddDoseActivity,
                        getString(R.string.msg_no_vaccine)
                    )
                    return
                }
                BottomSheetCommon.openBottomSheetAny(this@VaxigoAddDoseActivity, title, arrayListVaccine, object : BottomSheetCommon.OnItemClickAny {
                    override fun ItemClickAny(mAny: Any?) {
                        if (mAny is GetDiseaseDosesData.Vaccine) {
                            // A different vaccine on a combination dose needs confirmation first
                            if (getCommon().isStringEmpty(mAny.vaccinesId) || mAny.vaccinesId != dose?.detail?.vaccinesId)
                                // An empty vaccinesId also counts as a different vaccine. On
                                // Cancel the current selection stays as it is.
                                if (!getCommon().isStringEmpty(dose?.combine)) {
                                    val dialogs = AppDialogs(this@VaxigoAddDoseActivity)
                                    val hepVaccine = getString(R.string.label_continue)
                                    dialogs.setOnDialogPositiveButtonClickListener(
                                        hepVaccine,
                                        object : AppDialogs.OnDialogPositiveButtonClickListener {
                                            override fun onPositiveButtonClick(dialog: DialogInterface, which: Int) {
                                                updateSelectedVaccine(mAny)
                                                dialog.dismiss()
                                            }
                                        }
                                    )
                                    val cancel = getString(R.string.cancel)
                                    dialogs.setOnDialogNegativeButtonClickListener(
                                        cancel,
                                        object : AppDialogs.OnDialogNegativeButtonClickListener {
                                            override fun onNegativeButtonClick(dialog: DialogInterface, which: Int) {
                                                dialog.dismiss()
                                            }
                                        }
                                    )
                                    val msgRemoveCombination =
                                        getString(R.string.msg_remove_combination_vaccine_detail)
                                    val lblRemoveCombination =
                                        getString(R.string.lbl_remove_combination_vaccine)
                                    dialogs.showAlertDialog(lblRemoveCombination, msgRemoveCombination, false)
                                    // Returning here means updateSelectedVaccine runs only from
                                    // the Continue button, never straight after the sheet closes.
                                    return
                                }
                            updateSelectedVaccine(mAny)
                        }
                    }
                })
            }

            R.id.edtDateAdministered -> {
                openAdminStatorDate()
            }

            R.id.edtExpirationDate -> {
                openExpireDate()
            }

            R.id.rlNDC -> {
                // Tapping anywhere on the row opens the NDC spinner.
                binding.spNDC.performClick()
            }

            R.id.txtSelectAdministeredBy -> {
                // Swap the free-text row for the spinner row, then open the spinner at once.
                binding.rlSelectAdministeredBy.showAzView()
                binding.rlAdministeredBy.hideAzView()
                binding.spnAdministeredBy.performClick()
            }

            R.id.ivCloseAdministeredBy -> {
                binding.spnAdministeredBy.setSelection(0)
                // -1 marks that no administrator is chosen. The spinner goes back to its first
                // entry.
                saveVaccineDetailData?.whoAdministeredId = -1
                // INVISIBLE rather than hidden keeps the row's space, so the free-text field does
                // not shift.
                binding.rlSelectAdministeredBy.visibility = View.INVISIBLE
                binding.rlAdministeredBy.showAzView()
                binding.edtAdministeredBy.requestFocus()
            }

            R.id.txtSelectOrderingProvider -> {
                // Same swap as for the administrator: show the spinner row, hide free text, open
                // the list.
                binding.rlSelectOrderingProvider.showAzView()
                binding.rlOrderingProvider.hideAzView()
                binding.spnOrderingProvider.performClick()
            }

            R.id.ivCloseOrderingProvider -> {
                binding.spnOrderingProvider.setSelection(0)
                // -1 marks that no ordering provider is chosen. The spinner goes back to its first
                // entry.
                saveVaccineDetailData?.whoOrderingProviderId = -1
                binding.rlSelectOrderingProvider.visibility = View.INVISIBLE
                binding.rlOrderingProvider.showAzView()
                binding.edtOrderingProvider.requestFocus()
            }

            R.id.slideUpVaccineInfo -> {
                // This acts only on a sheet that already exists and is visible. If txtInfo has
                // never been tapped, nothing is shown.
                if (bottomsheetDialog != null && bottomsheetDialog!!.isVisible) bottomsheetDialog!!.show(
                    supportFragmentManager,
                    ""
                )
                getCommon().hideKeyboard(this@VaxigoAddDoseActivity)
            }
        }
    }

    /**
     * Sends the dose, appointment and form selections to the view model in one call.
     */
    private fun submitVaccinationData() {
        // Clear the CVX code while its row is hidden, so a value left over from an earlier vaccine
        // is not submitted.
        if (binding.llCvxCode.visibility != View.VISIBLE) {
            saveVaccineDetailData?.vaccineCVX = ""
        }
        val selectedNdc = getString(R.string.select_ndc)
        // Falls back to id 0 when no body location list has loaded.
        val bodyLocationId =
            bodyLocationDataList?.get(binding.spBodyLocation.selectedItemPosition)?.id ?: 0
        // The last body location entry is the custom one
        val isCustomBodyLocation = (bodyLocationDataList != null
                && binding.spBodyLocation.selectedItemPosition == bodyLocationDataList!!.size - 1)
        getAddDoseViewModel().callPatientDiseaseList(
            saveVaccineDetailData,
            dose,
            apptId,
            is_vaccine_inventory,
            doseType,
            selectedNdc,
            bodyLocationId,
            isCustomBodyLocation
        )
    }

    /* this function is for comparing expiration data */
    private fun compareExpirationDate(compareExpirationDate: Boolean, editText: EditText) {
        var date1: Date?
        val displayDateFormat = getCommon().displayDynamicDateFormat
        val mMedSimpleDateFormat = SimpleDateFormat(displayDateFormat)

        try {
            /*** compare date based on selected format */
            val displayDateFormat2 = DatePickerCommon.getCommon().displayDynamicDateFormat
            val dateFormat = SimpleDateFormat(displayDateFormat2)

            // The check runs only when both dates are set, so picking the first of the two never
            // warns. A string the format cannot parse throws, is logged below, and shows no
            // warning.
            if (!getCommon().isStringEmpty(expirationDate) && !getCommon()
                    .isStringEmpty(administeredDate)
            ) {
                date1 = dateFormat.parse(expirationDate!!)

                if (date1 == null) {
                    date1 = Date()
                }
                var date2 = dateFormat.parse(administeredDate!!)
                if (date2 == null) {
                    date2 = Date()
                }

                // True when the expiration date was just picked: the warning shows if expiration
                // falls before the administered date. False when the administered date was just
                // picked: it shows if administered falls after expiration. Equal dates pass either
                // way. For example, expiration on the 1st with administration on the 5th warns
                // from both pickers.
                if (compareExpirationDate) {
                    if (date1!!.compareTo(date2) < 0) {
                        val msgExpirationDate = getString(R.string.msg_expiration_date)
                        showExpirationDialog(msgExpirationDate, editText)
                        return
                    }
                } else {
                    if (!getCommon().isStringEmpty(expirationDate)) {
                        if (date2.compareTo(date1) > 0) {
                            val msgExpirationDate = getString(R.string.msg_expiration_date)
                            showExpirationDialog(msgExpirationDate, editText)
                            return
                        }
                    }
                }
            }
        } catch (e: Exception) {
            getCommon().showExceptionLog(e)
        }
    }

    fun openExpireDate() {
        // Records that the expiration picker was opened last.
        isAdministered = false
        expireDatePicker = DatePickerCommon.showDatePicker(this,
            binding.edtExpirationDate,
            object : DatePickerCommon.SetDatePickerDialogListener {
                override fun setDate(date: String) {
                    binding.edtExpirationDate.setText(date)
                    expirationDate = date
                    compareExpirationDate(true, binding.edtExpirationDate)
                }
            })
    }

    fun openAdminStatorDate() {
        try {
            // Records that the administered-date picker was opened last.
            isAdministered = true
            val date = Date()

            val calendar = Calendar.getInstance()
            calendar.time = date
            // The current moment is passed as the latest selectable time for the administered
            // date.
            val maxDateTime = calendar.time
            val maxDateInMillis = maxDateTime.time

            adminstatorDatePicker = DatePickerCommon.showDatePicker(
                this,
                binding.edtDateAdministered,
                maxDateInMillis,
                object : DatePickerCommon.SetDatePickerDialogListener {
                    override fun setDate(date: String) {
                        binding.edtDateAdministered.setText(date)
                        administeredDate = date
                        compareExpirationDate(false, binding.edtDateAdministered)
                    }
                })
        } catch (e: Exception) {
            getCommon().showExceptionLog(e)
        }
    }

    private fun showExpirationDialog(
        message: String,
        editText: EditText?
    ) {
        val expirationDialogs = AppDialogs(this)

        val proceed = resources.getString(R.string.lbl_proceed)
        expirationDialogs.setOnDialogPositiveButtonClickListener(
            proceed,
            object : AppDialogs.OnDialogPositiveButtonClickListener {
                override fun onPositiveButtonClick(dialog: DialogInterface, which: Int) {
                    // Proceed keeps both dates as picked.
                    dialog.dismiss()
                }
            }
        )

        val editVaccine = resources.getString(R.string.lbl_edit_vaccine)
        expirationDialogs.setOnDialogNegativeButtonClickListener(editVaccine,
            object : AppDialogs.OnDialogNegativeButtonClickListener {
                override fun onNegativeButtonClick(
                    dialogInterface: DialogInterface,
                    i: Int
                ) {
                    // Edit vaccine always clears the expiration date, whichever picker raised the
                    // warning. It then reopens the picker of the field passed in.
                    binding.edtExpirationDate.setText("")
                    expirationDate = ""
                    when (editText?.id) {
                        R.id.edtDateAdministered -> {
                            openAdminStatorDate()
                        }

                        R.id.edtExpirationDate -> {
                            openExpireDate()
                        }
                    }
                    dialogInterface.dismiss()
                }
            })

        val expirationDate = getString(R.string.lbl_expiration_warning)
        expirationDialogs.showAlertDialog(expirationDate, message, false)
    }

}
