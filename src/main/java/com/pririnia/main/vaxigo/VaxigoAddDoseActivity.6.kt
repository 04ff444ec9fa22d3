package com.pririnia.main.vaxigo

import android.view.View
import android.widget.AdapterView
import com.pririnia.R
import com.pririnia.main.base.BaseActivity
import com.pririnia.main.vaxigo.master.AdverseReactionModel
import com.pririnia.main.vaxigo.master.BodyLocationModel
import com.pririnia.main.vaxigo.master.CompletionStatusModel
import com.pririnia.main.vaxigo.master.ContraindicationModel
import com.pririnia.main.vaxigo.master.FundingSourceModel
import com.pririnia.main.vaxigo.master.RouteAdministratorModel
import com.pririnia.main.vaxigo.master.VcfEligibilityModel
import com.pririnia.main.vaxigo.model.GetDiseaseDosesData
import com.pririnia.main.vaxigo.model.SaveVaccineDetailData
import com.pririnia.main.vaxigo.model.VaxigoDoseData.DOSE_TYPE
import com.pririnia.databinding.ActivityVaxigoAddDoseBinding
import com.pririnia.utils.AppMethods
import com.pririnia.utils.Constants

open class VaxigoAddDoseActivity : BaseActivity(), View.OnClickListener,
    AdapterView.OnItemSelectedListener {
    //Activity Objects
    private lateinit var binding: ActivityVaxigoAddDoseBinding
    /**
     * Every write below goes through ?., so if this is still null the checks run but no field is
     * filled, and submission is still attempted.
     */
    private var saveVaccineDetailData: SaveVaccineDetailData? = null
    private var doseType: DOSE_TYPE? = null
    private var bodyLocationDataList: List<BodyLocationModel>? = null
    private var routeAdministratorList: List<RouteAdministratorModel>? = null
    private var completionStatusList: List<CompletionStatusModel>? = null
    private var dose: GetDiseaseDosesData.Dose? = null
    private var isHistorical = false
    private var isItemSelectedLocationFacility = false
    private var administeredDate: String? = null
    private var expirationDate: String? = null
    private var isValidVaccine: Boolean = false
    private var vcfEligibilityList: List<VcfEligibilityModel> = ArrayList()
    private var listFundingSourceModel: List<FundingSourceModel> = ArrayList()
    private var listAdverseReactionModel: List<AdverseReactionModel> = ArrayList()
    private var listContraindication: List<ContraindicationModel> = ArrayList()

    //  Set/Prepare data reuqest for submittion
    private fun setAndSubmitRequestData() {
        // Any exception thrown while validating or filling the request is only logged, and
        // submitVaccinationData is not reached.
        try {
            val isFacilityLocationEmpty = common.isStringEmpty(binding.acFacilityLocation.text.toString())

            // Focus moves here after the facility text is read and before any validation message
            // is shown.
            binding.txtProviderLocationGroup.requestFocus()
            if(binding.acFacilityLocation.visibility == View.VISIBLE && isFacilityLocationEmpty){
                // Both branches block submission. Being historical changes only the wording,
                // because a historical entry may be typed while a current one should come from the
                // list.
                if(isHistorical)
                    AppMethods.toastTablet(this, "Please enter facility location")
                else
                    AppMethods.toastTablet(this, "Please select facility location from the list")
                return
            }

            if(!isHistorical) {
                if(binding.llVfcEligibility.visibility == View.VISIBLE) {
                    // Position 0 is treated as "nothing chosen", and <= 0 also rejects -1, the
                    // spinner's value when no row is selected.
                    if(binding.spVcfEligibility.selectedItemPosition <= 0){
                        AppMethods.toastTablet(this, getString(R.string.msg_select_vfc_eligibility))
                        return
                    }
                }
            }

            if(!isHistorical) {
                if(binding.llFundingSource.visibility == View.VISIBLE) {
                    if(binding.spFundingSource.selectedItemPosition <= 0){
                        AppMethods.toastTablet(this, getString(R.string.msg_select_funding_source))
                        return
                    }
                }
            }

            if(binding.edtVaccineName.text.toString().length==0){
                AppMethods.toastTablet(this, getString(R.string.select_vaccine_name))
                return
            }

            if(common.isStringEmpty(binding.edtDateAdministered.text.toString())) {
                AppMethods.toastTablet(this, getString(R.string.enter_date_administered))
                return
            }

            if(!isHistorical) {
                if(Constants.USER_TYPE != Constants.USER.PATIENT) {
                    if(binding.rlSelectAdministeredBy.visibility == View.VISIBLE) {
                        if(binding.spnAdministeredBy.selectedItemPosition==0){
                            AppMethods.toastTablet(this, getString(R.string.msg_administered_type))
                            return
                        }
                    }
                    if(common.isStringEmpty(binding.edtAdministeredBy.text.toString())){
                        AppMethods.toastTablet(this, getString(R.string.msg_administered_by))
                        return
                    }
                }
            }

            // Volume is required only when a non-placeholder completion status matches the
            // complete or partially administered text (ignoring case) or has id 1 or 4.
            if(!isHistorical) {
                if(binding.spVolume.visibility == View.VISIBLE) {
                    if(binding.spVolume.selectedItemPosition <= 0) {
                        if(binding.spCompletionStatus.selectedItemPosition>0){
                            val statusPos = binding.spCompletionStatus.selectedItemPosition
                            // This indexes the list by spinner position, so the list must hold one
                            // entry per spinner row in the same order.
                            val selectedStatus = completionStatusList?.get(statusPos)
                            if ((selectedStatus?.name?.equals(getString(R.string.status_complete), true) == true) ||
                                (selectedStatus?.id == 1) ||
                                (selectedStatus?.name?.equals(getString(R.string.status_partially_administered), ignoreCase = true) == true) ||
                                (selectedStatus?.id == 4)) {
                                AppMethods.toastTablet(this, getString(R.string.msg_select_volume))
                                return
                            }
                        }
                    }
                }
            }

            if(binding.llOtherDetails.visibility==View.VISIBLE) {
                if (binding.spRouteAdministered.selectedItemPosition <= 0) {
                    AppMethods.toastTablet(this, getString(R.string.msg_select_route_administration))
                    return
                }
            }

            // A vaccine stored in the name field's tag takes precedence over the dose's own
            // detail. A missing id is sent as -1.
            if(binding.edtVaccineName.tag is GetDiseaseDosesData.Vaccine){
                val vaccine = binding.edtVaccineName.tag as GetDiseaseDosesData.Vaccine
                saveVaccineDetailData?.vaccineName = vaccine.name ?: ""
                saveVaccineDetailData?.vaccinesId = vaccine.vaccinesId?.toLong() ?: -1
            }else{
                saveVaccineDetailData?.vaccineName = dose?.detail?.name ?: ""
                saveVaccineDetailData?.vaccinesId = dose?.detail?.vaccinesId?.toLong() ?: -1
            }

            // Only the edit types send detailId. Any other dose type leaves these fields as they
            // already are.
            when(doseType){
                DOSE_TYPE.ADD_CUSTOM_DOSE -> {
                    saveVaccineDetailData?.newRecommendedAge = "-1"
                }

                DOSE_TYPE.ADD_DEFAULT_DOSE -> {
                    saveVaccineDetailData?.doseId = dose?.doseId?.toLong()
                }

                DOSE_TYPE.EDIT_DEFAULT_DOSE, DOSE_TYPE.EDIT_CUSTOM_DOSE -> {
                    saveVaccineDetailData?.doseId = dose?.doseId?.toLong()
                    saveVaccineDetailData?.detailId = dose?.detail?.id
                }
                else -> {
                }
            }

            saveVaccineDetailData?.manufacturer = binding.edtManufacturer.text.toString()
            saveVaccineDetailData?.ndc = binding.edtNDC.text.toString()
            saveVaccineDetailData?.volume = binding.edtVolume.text.toString()
            saveVaccineDetailData?.lotSize = binding.edtLot.text.toString()
            saveVaccineDetailData?.dateAdmintered = administeredDate
            // Both ids come from the list entry at the spinner's position and fall back to 0 when
            // the list or entry is null.
            saveVaccineDetailData?.routeAdministered = routeAdministratorList?.get(binding.spRouteAdministered.selectedItemPosition)?.id ?: 0
            saveVaccineDetailData?.completionStatus = completionStatusList?.get(binding.spCompletionStatus.selectedItemPosition)?.id ?: 0
            saveVaccineDetailData?.expirationDate = expirationDate
            saveVaccineDetailData?.facility = binding.acFacilityLocation.text.toString()
            // If the text was typed rather than picked from the suggestions, any facility id set
            // earlier is cleared to 0. A picked item keeps its id.
            if(!isItemSelectedLocationFacility)
                saveVaccineDetailData?.facilityId = 0
            saveVaccineDetailData?.enteredBy = binding.edtEnteredBy.text.toString()
            saveVaccineDetailData?.whoAdministered = binding.edtAdministeredBy.text.toString()
            saveVaccineDetailData?.orderingProvider = binding.edtOrderingProvider.text.toString()
            // Both ordering provider fields are filled from the same input.
            saveVaccineDetailData?.whoOrderingProvider = binding.edtOrderingProvider.text.toString()
            saveVaccineDetailData?.notes = binding.edtNotes.text.toString()
            // The historical flag is sent as the two-character "01" or "00", while registry uses
            // "1" or "0".
            saveVaccineDetailData?.historical_notes = if(binding.rbHistorical.isChecked) "01" else "00"
            saveVaccineDetailData?.registry = if(binding.rbReportYes.isChecked) "1" else "0"

            //check for refused explain by reason
            if(binding.edtRefused.visibility == View.VISIBLE)
                saveVaccineDetailData?.explain_by_reason = binding.edtRefused.text.toString()
            else
                saveVaccineDetailData?.explain_by_reason = ""

            // The last body location entry stands for "other", which takes free text
            if(binding.spBodyLocation.selectedItemPosition == bodyLocationDataList?.size?.minus(1))
                saveVaccineDetailData?.otherLocation = binding.edtOther.text.toString()

            // These four lists are indexed directly by spinner position, so row order must match
            // list order. An empty list leaves its field unchanged.
            if(vcfEligibilityList.count() > 0)
                if(binding.spVcfEligibility.selectedItemPosition <= vcfEligibilityList.count())
                    saveVaccineDetailData?.vcfEligibility = vcfEligibilityList[binding.spVcfEligibility.selectedItemPosition].id.toString()

            if(listFundingSourceModel.count() > 0)
                if(binding.spFundingSource.selectedItemPosition <= listFundingSourceModel.count())
                    saveVaccineDetailData?.funding_source = listFundingSourceModel[binding.spFundingSource.selectedItemPosition].id.toString()

            if(listAdverseReactionModel.count() > 0)
                if(binding.spAdverseReaction.selectedItemPosition <= listAdverseReactionModel.count())
                    saveVaccineDetailData?.adverse_reaction = listAdverseReactionModel[binding.spAdverseReaction.selectedItemPosition].id.toString()

            if(listContraindication.count() > 0)
                if(binding.spContraindication.selectedItemPosition <= listContraindication.count())
                    saveVaccineDetailData?.contraindication = listContraindication[binding.spContraindication.selectedItemPosition].id.toString()

            //Check & Set valid & reason for validation
            if(Constants.USER_TYPE == Constants.USER.PROVIDER){
                if(isValidVaccine){
                    saveVaccineDetailData?.valid = "1"
                    saveVaccineDetailData?.explainationForInvalid = ""
                }else{
                    saveVaccineDetailData?.valid = "0"
                    saveVaccineDetailData?.explainationForInvalid = binding.edtExplainBox.text.toString()
                }
            }

            // Let's submit data to save
            submitVaccinationData()
        } catch (e: Exception) {
            common.showExceptionLog(e)
        }
    }
}
