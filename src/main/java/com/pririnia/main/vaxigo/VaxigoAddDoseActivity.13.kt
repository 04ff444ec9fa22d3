package com.pririnia.main.vaxigo

import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import com.pririnia.R
import com.pririnia.databinding.ActivityVaxigoAddDoseBinding
import com.pririnia.extensions.addRequired
import com.pririnia.extensions.hideAzView
import com.pririnia.extensions.isStringTrueOr1
import com.pririnia.extensions.showAzView
import com.pririnia.main.base.BaseActivity
import com.pririnia.main.vaxigo.adapter.VaxigoInventoryBaseAdapter
import com.pririnia.main.vaxigo.model.GetDiseaseDosesData
import com.pririnia.main.vaxigo.model.InventoryVaccineModel
import com.pririnia.main.vaxigo.model.SaveVaccineDetailData
import com.pririnia.utils.Constants
import com.pririnia.view.BottomSheetView

class VaxigoAddDoseActivity : BaseActivity(), View.OnClickListener,
    AdapterView.OnItemSelectedListener {

    private lateinit var binding: ActivityVaxigoAddDoseBinding
    private var bottomsheetDialog: BottomSheetView? = null
    private var isHistorical = false
    private var arrayListVaccine = arrayListOf<GetDiseaseDosesData.Vaccine>()
    private var arrayListVaccineAll = arrayListOf<GetDiseaseDosesData.Vaccine>()
    private var listNDC = arrayListOf<String>()
    private var listInventoryVaccineModel = arrayListOf<InventoryVaccineModel>()
    private var displayInventoryList = arrayListOf<InventoryVaccineModel>()
    private var listVolume = arrayListOf<String>()
    private var dose: GetDiseaseDosesData.Dose? = null
    private var saveVaccineDetailData: SaveVaccineDetailData? = null
    private var is_vaccine_inventory: String? = null

    private fun updateVaccineAdapterHistorical(isHistorical: Boolean, isFirst: Boolean) {
        arrayListVaccine.clear()
        this.isHistorical = isHistorical
        updateFacilityLocationView()
        // A null id becomes the text "null" here, so vaccineId is never a Kotlin null.
        val vaccineId = saveVaccineDetailData?.vaccinesId.toString()
        // Historical entry lists every vaccine, including deleted ones.
        if (this.isHistorical && !arrayListVaccineAll.isNullOrEmpty()) {
            arrayListVaccine.addAll(arrayListVaccineAll)
        } else if (!arrayListVaccineAll.isNullOrEmpty()) {
            // Skip deleted vaccines, but keep the already saved one on the first load
            val list =
                arrayListVaccineAll.filter {
                    ((it.vaccine_substitutes_deleted.equals(
                        "0",
                        true
                    ) && it.vaccine_deleted.equals("0", true)) ||
                            (isFirst && vaccineId == it.vaccinesId))
                }
            arrayListVaccine.addAll(list)
        }
        if (!common.isStringEmpty(vaccineId)) {
            var newVaccinesModel = GetDiseaseDosesData.Vaccine()
            newVaccinesModel.vaccinesId = vaccineId
            // The probe holds only vaccinesId, so this finds a match only if Vaccine equality
            // compares vaccinesId. The matched list entry then replaces the probe, so name and
            // other details come from the list.
            if (arrayListVaccine.contains(newVaccinesModel)) {
                val indexOf = arrayListVaccine.indexOf(newVaccinesModel)
                if (indexOf > -1) {
                    newVaccinesModel = arrayListVaccine[indexOf]
                }
                binding.edtVaccineName.tag = newVaccinesModel
                binding.edtVaccineName.setText(newVaccinesModel.name ?: "")
                // toLong throws if vaccinesId is not numeric text.
                saveVaccineDetailData?.vaccinesId = newVaccinesModel.vaccinesId?.toLong()
                saveVaccineDetailData?.vaccineName = newVaccinesModel.name ?: ""
                setVaccineInfo(newVaccinesModel, true)
                // Patients never request the NDC list.
                if (Constants.USER_TYPE != Constants.USER.PATIENT) {
                    getAddDoseViewModel().getNDCList(saveVaccineDetailData?.vaccinesId.toString())
                }
            }
        }
        // Historical doses leave these fields optional. Otherwise they are marked required.
        // Facility location is always required.
        if (this.isHistorical) {
            binding.tvTagVcfEligibility.text = getString(R.string.vaxigo_vcf_eligibility)
            binding.tvTagFundingSource.text = getString(R.string.lbl_funding_source)
            binding.tvTagVolume.text = getString(R.string.vaxigo_volume)
            binding.tvTagAdministeredBy.text = getString(R.string.lbl_administered_by)
        } else {
            binding.tvTagVcfEligibility.text =
                getString(R.string.vaxigo_vcf_eligibility).addRequired()
            binding.tvTagFundingSource.text = getString(R.string.lbl_funding_source).addRequired()
            binding.tvTagVolume.text = getString(R.string.vaxigo_volume).addRequired()
            binding.tvTagAdministeredBy.text =
                getString(R.string.lbl_administered_by).addRequired()
        }
        binding.txtProviderLocationGroup.text =
            getString(R.string.lbl_facility_location).addRequired()
    }

    private fun updateSpinnerInventory() {
        binding.edtExpirationDate.isEnabled = true
        // The expiration date is re-enabled on every call. The section stays hidden when inventory
        // is off or there are no inventory rows.
        if (!is_vaccine_inventory.isStringTrueOr1() || listInventoryVaccineModel.size <= 0) {
              binding.llChooseInventory.hideAzView()
            return
        }
        if(binding.edtVaccineName.tag == null)
        {
            binding.llChooseInventory.hideAzView()
        }
        else {
            // A null id counts as 0, and then the spinner is left unchanged.
            if ((saveVaccineDetailData?.vaccinesId ?: 0L) > 0L) {
                binding.llChooseInventory.showAzView()
                displayInventoryList.clear()
                // Placeholder row at index 0, marked as not expired.
                InventoryVaccineModel().apply {
                    text = getString(R.string.select_inventory)
                    is_expired = "0"
                }.also {
                    displayInventoryList.add(it)
                }
                // Only rows for the selected vaccine are shown. Each row's text is overwritten,
                // for example qty "5" and lot "L1" give "<exp_date> : QTY - 5 : Lot# - L1".
                listInventoryVaccineModel.forEach { inventoryModel ->
                    if (inventoryModel.vaccine_id.equals(saveVaccineDetailData?.vaccinesId.toString(),
                            true)
                    ) {
                        val sbDescription: StringBuilder = StringBuilder()
                        sbDescription.append(common.getStringValue(inventoryModel.exp_date))
                        if (inventoryModel.qty != null && !common.isStringEmpty(inventoryModel.qty)) {
                            sbDescription.append(" : QTY - ${common.getStringValue(inventoryModel.qty)}")
                        }
                        if (inventoryModel.lot_no != null && !common.isStringEmpty(inventoryModel.lot_no)) {
                            sbDescription.append(" : Lot# - ${common.getStringValue(inventoryModel.lot_no)}")
                        }
                        inventoryModel.text = sbDescription.toString()
                        displayInventoryList.add(inventoryModel)
                    }
                }
                val inventoryAdapter= VaxigoInventoryBaseAdapter(this, displayInventoryList)

                binding.spChooseInventory.adapter  =inventoryAdapter
            }
        }
    }

    private fun updateSpinnerNDC() {
        // The placeholder goes at index 0 so the index of a saved NDC is also its spinner
        // position.
        listNDC.add(0, getString(R.string.select_ndc))
        // With no saved NDC, the typed NDC text is used for the preselection.
        if (common.isStringEmpty(saveVaccineDetailData?.ndc)) {
            saveVaccineDetailData?.ndc = binding.edtNDC.text?.toString()
        }
        binding.spNDC.adapter = ArrayAdapter(this, R.layout.item_spinner_view, listNDC)
        if (!common.isStringEmpty(saveVaccineDetailData?.ndc)) {
            val indexOf = listNDC.indexOf(saveVaccineDetailData?.ndc ?: "")
            if (indexOf > -1) {
                binding.spNDC.setSelection(indexOf)
            }
        }
    }

    private fun updateVolumeSpinner() {
        binding.spVolume.showAzView()
        binding.edtVolume.hideAzView()
        listVolume.clear()
        listVolume.add(getString(R.string.select_volume))
        // The volume choices are fixed strings, and dose volume must match one exactly. For
        // example "0.50" does not match "0.5", and then the placeholder stays selected.
        listVolume.addAll(listOf("0.1","0.25","0.3","0.5",
            "0.65","0.75","1","1.25","1.5","1.75","2"))
        binding.spVolume.adapter = ArrayAdapter(this, R.layout.item_spinner_view, listVolume)
        val indexOf = listVolume.indexOf(dose?.detail?.volume ?: "")
        if (indexOf > -1) {
            binding.spVolume.setSelection(indexOf)
        }
    }

    /**
     * A visible bottom sheet handles back first and the activity stays open.
     */
    override fun onBackPressed() {
        bottomsheetDialog?.let { bottomsheetDialog ->
            if (bottomsheetDialog.isVisible) {
                bottomsheetDialog.onBackPressCall()
                return
            } else {
                super.onBackPressed()
            }
        } ?: super.onBackPressed()
    }

    override fun onNothingSelected(parent: AdapterView<*>) {
    }

    /**
     * Order matters here. The tag and vaccinesId are set before updateSpinnerInventory, which
     * hides the inventory when the tag is null and fills it only when vaccinesId is above zero.
     */
    fun updateSelectedVaccine(any: GetDiseaseDosesData.Vaccine) {
        binding.edtVaccineName.tag = any
        binding.edtVaccineName.setText(any.name ?: "")
        setAlphaOfReportInfo(1f, true)
        binding.edtManufacturer.setText(any.manufacturer)
        saveVaccineDetailData?.let { saveVaccineDetailData ->
            saveVaccineDetailData.vaccinesId = any.vaccinesId?.toLong()
            saveVaccineDetailData.vaccineName = any.name
            saveVaccineDetailData.manufacturer = any.manufacturer
        }
        setVaccineInfo(any, false)
        if (is_vaccine_inventory.isStringTrueOr1()) {
            updateSpinnerInventory()
        }
        if (Constants.USER_TYPE != Constants.USER.PATIENT) {
            getAddDoseViewModel().getNDCList(saveVaccineDetailData?.vaccinesId.toString())
        }
    }
}
