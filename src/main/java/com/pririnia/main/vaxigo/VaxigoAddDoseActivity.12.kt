package com.pririnia.main.vaxigo

import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.text.method.TextKeyListener
import android.view.View
import android.widget.AdapterView
import com.pririnia.databinding.ActivityVaxigoAddDoseBinding
import com.pririnia.extensions.isStringEmpty
import com.pririnia.extensions.isStringTrueOr1
import com.pririnia.main.base.BaseActivity
import com.pririnia.main.vaxigo.adapter.LocationStickyHeaderSpinnerAdapter
import com.pririnia.main.vaxigo.model.GetDiseaseDosesData
import com.pririnia.main.vaxigo.model.GetDiseaseDosesData.LocationGroup
import com.pririnia.main.vaxigo.model.GetDiseaseDosesData.Vaccine
import com.pririnia.main.vaxigo.model.InventoryVaccineModel
import com.pririnia.main.vaxigo.model.SaveVaccineDetailData
import com.pririnia.main.vaxigo.model.VaccineLocationModel
import com.pririnia.utils.AzLog
import com.pririnia.utils.Constants

class VaxigoAddDoseActivity : BaseActivity(), View.OnClickListener,
    AdapterView.OnItemSelectedListener {


    private lateinit var binding: ActivityVaxigoAddDoseBinding
    private val TAG = VaxigoAddDoseActivity::class.java.simpleName

    private var dose: GetDiseaseDosesData.Dose? = null
    private var saveVaccineDetailData: SaveVaccineDetailData? = null
    private var isEditMode = false
    private var isHistorical = false
    var isItemSelectedLocationFacility = false
    private var updateViewDelay = false
    private var is_vaccine_inventory = "0"

    private var arrayListVaccine = ArrayList<Vaccine>()
    private var arrayListVaccineAll: ArrayList<Vaccine>? = null
    private var arrayListLocationGroup: ArrayList<LocationGroup>? = null

    private var listInventoryVaccineModel = ArrayList<InventoryVaccineModel>()
    private var listVaccineLocationModel = ArrayList<VaccineLocationModel>()
    private var groupedDataVaccineLocationModel = ArrayList<VaccineLocationModel>()
    private var mLocationStickyHeaderSpinnerAdapter: LocationStickyHeaderSpinnerAdapter? = null


    /**
     * Only rebuilds the vaccine list when the location uses inventory; otherwise arrayListVaccine
     * is left as it is. With inventory on but no inventory items, the list is cleared and stays
     * empty.
     */
    private fun updateSpinnerVaccine() {
        if (isStringTrueOr1(is_vaccine_inventory)) {

            arrayListVaccine.clear()
            if (listInventoryVaccineModel.size > 0) {
                //update vaccine list as per Inventory list..
                if ((arrayListVaccineAll?.size ?: 0) > 0) {

                    arrayListVaccineAll!!.forEach { itemvaccine ->
                        if (!common.isStringEmpty(itemvaccine.vaccinesId)) {
                            // Membership is tested with indexOf on a probe that has only the
                            // vaccine id set, so the match depends on how InventoryVaccineModel
                            // defines equals.
                            val itemInventory = InventoryVaccineModel()
                            itemInventory.setVaccine_id(itemvaccine.vaccinesId)
                            //isContain
                            if (listInventoryVaccineModel.indexOf(itemInventory) > -1) {
                                arrayListVaccine.add(itemvaccine)
                            }
                        }
                    }

                }

            }
        }

    }

    /**
     * Groups keep the order in which each category first appears, and items keep their order
     * inside a group. For example, A:x, B:y, A:z gives header A, x, z, header B, y.
     */
    private fun groupByCategory(dataList: List<VaccineLocationModel>): List<VaccineLocationModel> {
        val resultList = ArrayList<VaccineLocationModel>()

        val groupedData = dataList.groupBy {
            it.category
        }
        for ((category, settingModel) in groupedData) {
            // Items with an empty category are added without a header row.
            if (!common.isStringEmpty(category)) {

                val model = VaccineLocationModel()
                model.id = category
                model.name = category
                model.category = category
                model.id = category
                model?.isHeader = true
                resultList?.add(model)
            }

            resultList?.addAll(settingModel)
        }

        return resultList
    }

    /* Vaccine Location*/
    private fun updateStickySpinnerVaccineLocation() {

        AzLog.logD(TAG, "updateStickySpinnerVaccineLocation")

        groupedDataVaccineLocationModel.clear()

        groupedDataVaccineLocationModel.addAll(groupByCategory(listVaccineLocationModel))


        mLocationStickyHeaderSpinnerAdapter = LocationStickyHeaderSpinnerAdapter(this@VaxigoAddDoseActivity, groupedDataVaccineLocationModel)
        binding.acFacilityLocation.setAdapter(mLocationStickyHeaderSpinnerAdapter)
        mLocationStickyHeaderSpinnerAdapter?.notifyDataSetChanged()

        // updateFacilityLocationView clears the text for non-historical doses, so the saved
        // facility name must be set after it.
        if (isEditMode) {
            updateFacilityLocationView()
            if (!common.isStringEmpty(dose?.detail?.facility)) {
                binding.acFacilityLocation.setText(dose?.detail?.facility ?: "")
            }
            // facilityId is only restored when it is numeric, so a non-numeric id leaves the field
            // text without a selected id.
            if (!common.isStringEmpty(dose?.detail?.facilityId) && common.isNumber(dose?.detail?.facilityId ?: "")) {
                isItemSelectedLocationFacility = true
                saveVaccineDetailData?.facilityId = common.getNumber(dose?.detail?.facilityId ?: "0")
            }
        }
        binding.acFacilityLocation.setOnItemClickListener { adapterView, view, position, l ->

            val selectedVaccineLocationModel = mLocationStickyHeaderSpinnerAdapter!!.getFilteredItems().get(position) as VaccineLocationModel

            val id: String = selectedVaccineLocationModel.id ?: ""
            val name: String = selectedVaccineLocationModel.name ?: ""
            AzLog.logD(TAG, "=acFacilityLocation==name=$name" + " ===id==$id" + "==sel-==pos=$position")

            if (!selectedVaccineLocationModel.isHeader) {

                selectionFacility(selectedVaccineLocationModel)
                binding.acFacilityLocation.setText(name)
                // The setText calls above fire onTextChanged, which clears this flag, so it has to
                // be set after them.
                isItemSelectedLocationFacility = true
            } else {
                binding.acFacilityLocation.setText("")
                saveVaccineDetailData?.facilityId = 0
                updateReportRadioButton()
            }

        }

        binding.acFacilityLocation.onFocusChangeListener = object : View.OnFocusChangeListener {
            override fun onFocusChange(view: View?, hasFocus: Boolean) {
                if (hasFocus) {
                    binding.acFacilityLocation.showDropDown()
                    // Historical doses allow typed facility names, so the keyboard stays available
                    // for them.
                    if (!isHistorical) common.hideKeyboard(this@VaxigoAddDoseActivity)
                }
            }

        }

        binding.acFacilityLocation.setOnClickListener {
            //To Display entire dropDown list if it has been closed
            binding.acFacilityLocation.showDropDown()
            if (!isHistorical) common.hideKeyboard(this@VaxigoAddDoseActivity)
        }

        binding.acFacilityLocation.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {

                //To Display entire dropDown list if text is empty
                if (isStringEmpty(text.toString())) {
                    binding.acFacilityLocation.showDropDown()
                    if (!isHistorical) common.hideKeyboard(this@VaxigoAddDoseActivity)
                }

                // Any typing drops the selection. The delayed check below runs after a click
                // handler has set the flag again, so only free text without a picked item reaches
                // it.
                isItemSelectedLocationFacility = false
                //Check after a short delay whether a facility has been selected...
                val handler = Handler(Looper.getMainLooper())
                handler.postDelayed({
                    if (isHistorical) {
                        //Historical---------------------
                        if (!isItemSelectedLocationFacility) {
                            // A historical dose with a typed, unselected facility is forced to not
                            // report.
                            if (binding.rbReportYes.isEnabled) {
                                //manual set No..
                                binding.rbReportYes.isChecked = false
                                binding.rbReportNo.isChecked = true
                                updateReportRadioButton(false)
                            }
                        }
                    }
                }, 300) // Delay in milliseconds

            }

            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun afterTextChanged(editable: Editable?) {
            }

        })
    }


    private fun updateFacilityLocationView() {
        common.hideKeyboard(this@VaxigoAddDoseActivity)
        // Patients keep the field as configured elsewhere.
        if (Constants.USER_TYPE == Constants.USER.PATIENT) {
            return
        }
        if (!isHistorical) {
            //set data to null and disable editable ..
            binding.acFacilityLocation.setText("")
            // Without a key listener and with TYPE_NULL, non-historical doses can only take a
            // facility from the dropdown.
            binding.acFacilityLocation.keyListener = null
            //editable text not allow..
            binding.acFacilityLocation.inputType = InputType.TYPE_NULL
        } else {

            binding.acFacilityLocation.apply {
                isFocusable = true
                isFocusableInTouchMode = true
                isEnabled = true
                inputType = InputType.TYPE_CLASS_TEXT
                keyListener = TextKeyListener.getInstance()

            }

            //set enable Editable EditTextView..
        }

    }


    private fun selectionFacility(selectedVaccineLocationModel: VaccineLocationModel) {

        // A missing or non-numeric id gives 0, which clears facilityId instead of selecting.
        if (common.getNumber(selectedVaccineLocationModel.id ?: "0") > 0) {
            var locationId = common.getNumber(selectedVaccineLocationModel.id ?: "0")
            saveVaccineDetailData?.facilityId = locationId
            saveVaccineDetailData?.facility = selectedVaccineLocationModel.name.toString()
            binding.acFacilityLocation.setText(saveVaccineDetailData?.facility.toString())

            // The location is found with indexOf on a probe that has only location_id set.
            val locationGroup = LocationGroup()
            locationGroup.location_id = locationId
            val indexLocationGroup = arrayListLocationGroup?.indexOf(locationGroup) ?: -1
            if (indexLocationGroup > -1) {
                //isContain
                val locationGroupModel = arrayListLocationGroup?.get(indexLocationGroup)
                // is_vaccine_inventory must be updated before callInventoryAPI and the vaccine
                // list refresh below, because both depend on it.
                is_vaccine_inventory = if (locationGroupModel?.is_inventory == 1) "1" else "0"
                // A location outside the registry forces the report choice to No.
                if (locationGroupModel?.is_registry == 0) {
                    //isRegistry by location true or false
                    //manual set No..
                    binding.rbReportYes.setChecked(false);
                    binding.rbReportNo.setChecked(true);
                    updateReportRadioButton(false)
                } else updateReportRadioButton()

            } else {
                updateReportRadioButton()

            }
            callInventoryAPI()

            if ((arrayListVaccineAll?.size ?: 0) > 0 && is_vaccine_inventory == "0") {
                //if the chosen location is not inventoriable, update the vaccine list
                updateVaccineAdapterHistorical(binding.rbHistorical.isChecked, false)
            }

        } else {
            saveVaccineDetailData?.facilityId = 0
        }

        if (Constants.USER_TYPE != Constants.USER.PATIENT) {
            //Provider List
            if (selectedVaccineLocationModel.category.equals("Business Location", true)) {
                getProvidersOfLocationGroup(saveVaccineDetailData?.facilityId.toString())
            } else {
                getProvidersOfLocationGroup("0")
            }
        }
        if (updateViewDelay) {
            resetInventoryData()
        }
    }


}
