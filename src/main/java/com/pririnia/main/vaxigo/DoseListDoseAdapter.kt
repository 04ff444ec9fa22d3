/*
 * Extends the dose headers adapter so that item clicks in the dose list are routed back into the
 * list activity. Each click first runs the base handling, then turns the tag into a TAG value and,
 * for the clicked position, either shows vaccine info, sends a validate or undo request through
 * the activity's view model, asks for confirmation before clearing a vaccination, or opens the
 * report list for that dose. The position indexes the activity's vaxigoUtility dose lists, so
 * those lists must line up with the adapter's rows.
 */
package com.pririnia.main.vaxigo

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import com.pririnia.R
import com.pririnia.extensions.showAzView
import com.pririnia.main.vaxigo.adapter.VaxigoDoseHeadersAdapter
import com.pririnia.main.vaxigo.model.GetDiseaseDosesData
import com.pririnia.main.vaxigo.model.SaveVaccineDetailData
import com.pririnia.main.vaxigo.model.VaxigoDoseData
import com.pririnia.utils.Constants

class DoseListDoseAdapter(
    private val listActivity: VaxigoDoseListActivity,
    arrayListVaxigoData: ArrayList<VaxigoDoseData>,
    arrayListVaccineData: ArrayList<GetDiseaseDosesData.Vaccine>,
    arrayListLocationGroups: ArrayList<GetDiseaseDosesData.LocationGroup>,
    currentUserId: Long,
    diseaseId: String,
    patientName: String,
    reportDetailActivityResultLauncher: ActivityResultLauncher<Intent>,
    gotoVaccineDetail: ActivityResultLauncher<Intent>,
) : VaxigoDoseHeadersAdapter(
    listActivity,
    arrayListVaxigoData,
    arrayListVaccineData,
    arrayListLocationGroups,
    currentUserId,
    diseaseId,
    patientName,
    reportDetailActivityResultLauncher,
    gotoVaccineDetail
) {

    override fun onItemClicked(position: Int, tag: Int) {
        super.onItemClicked(position, tag)
        val currentDiseaseId = listActivity.diseaseId
        // tag is an ordinal into TAG.values(), so a value outside that range throws; any TAG value
        // not listed here gets only the base handling.
        when (TAG.values()[tag]) {
            TAG.TAG_INFO, TAG.CUSTOM_VACCINE_INFO -> {
                listActivity.setVaccineData(position, TAG.values()[tag])
            }

            TAG.TAG_VALIDATE_UNDO -> {
                // When isOnline returns false, no request is made and the progress bar is not
                // shown.
                if (listActivity.common.isOnline(true)) {
                    listActivity.binding.progressBar.showAzView()
                    // A missing patient id falls back to 0, and a missing detail id or disease id
                    // falls back to an empty string, so the call is made whenever the device is
                    // online.
                    listActivity.vaxigoDoseViewModel.callValidateApi(
                        patientData?.user_id ?: 0,
                        listActivity.vaxigoUtility?.arrayListVaxigoDoseData?.get(position)?.getDiseaseDosesData?.detail?.id
                            ?: "",
                        currentDiseaseId ?: ""
                    )
                }
            }

            TAG.TAG_CLEAR_VACCINATION -> {
                if (listActivity.common.isOnline(true)) {
                    val getDiseaseDosesData =
                        listActivity.vaxigoUtility?.arrayListVaxigoDoseData?.get(position)?.getDiseaseDosesData
                    // An empty combine value gives the short warning; otherwise the longer warning
                    // is followed by a space and the combine text.
                    val message = if (listActivity.common.isStringEmpty(getDiseaseDosesData?.combine))
                        listActivity.getString(R.string.clear_vaccination_info_warning_2) else
                        listActivity.getString(R.string.clear_vaccination_info_warning) + " " + getDiseaseDosesData?.combine
                    // The dose data is force-unwrapped here, so a null entry at this position
                    // throws before the dialog is shown.
                    listActivity.showClearInfoDialog(message, getDiseaseDosesData!!)
                }
            }

            TAG.TAG_REPORT -> {

                // Builds the report key from the patient id, the numeric disease id (a missing id
                // is read as "0"), and the dose's age category and sort order, then opens the
                // report list with it; unlike the other cases there is no online check.
                val saveVaccineDetailData = SaveVaccineDetailData()
                saveVaccineDetailData.patientId = patientData?.user_id
                saveVaccineDetailData.diseaseId = listActivity.common.getNumber(currentDiseaseId ?: "0")
                saveVaccineDetailData.ageCategoryId =
                    listActivity.vaxigoUtility?.arrayListVaxigoDoses?.get(position)?.ageCategoryId
                saveVaccineDetailData.sortOrder =
                    listActivity.vaxigoUtility?.arrayListVaxigoDoses?.get(position)?.sortOrder
                val intent = Intent(listActivity, VaxigoReportListActivity::class.java)
                intent.putExtra(Constants.INTENT_KEY.KEY_VACCINE_DETAILS, saveVaccineDetailData)
                listActivity.startActivity(intent)
            }
        }

    }

}
