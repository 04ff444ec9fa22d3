package com.pririnia.main.vaxigo

import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import com.pririnia.ApplicationClass
import com.pririnia.R
import com.pririnia.databinding.ActivityVaxigoAddDoseBinding
import com.pririnia.extensions.hideAzView
import com.pririnia.extensions.isStringTrueOr1
import com.pririnia.extensions.showAzView
import com.pririnia.main.addressbook.AddressBookProcess
import com.pririnia.main.base.BaseActivity
import com.pririnia.main.user.UserModel
import com.pririnia.main.vaxigo.model.GetDiseaseDosesData
import com.pririnia.main.vaxigo.model.SaveVaccineDetailData
import com.pririnia.realm.persistence.RealmManager
import com.pririnia.utils.Constants
import com.pririnia.view.composeview.ComposeSearchUtility

/**
 * Both spinners share one list, listAdminBy, and it always holds a "Select" placeholder at index
 * 0.
 */
class VaxigoAddDoseActivity : BaseActivity(), View.OnClickListener, AdapterView.OnItemSelectedListener {

    private var mAdapterAdministeredBy: ArrayAdapter<UserModel>? = null
    private var mAdapterOderingProvider: ArrayAdapter<UserModel>? = null
    private val listAdminBy: ArrayList<UserModel> = ArrayList()
    private var saveVaccineDetailData: SaveVaccineDetailData? = null
    private var loginData: UserModel? = null
    private lateinit var binding: ActivityVaxigoAddDoseBinding
    private var isEditMode: Boolean = false
    private lateinit var listNDC: ArrayList<String>
    private var dose: GetDiseaseDosesData.Dose? = null
    private var isInventoryNotInLive: Boolean = false
    private var is_vaccine_inventory: String? = null
    private var locationGroupIds: String? = null

    private fun updateSpinnerLocationId(locationGroupId: String?)
    {
        listAdminBy.clear()
        val model = UserModel()
        model.name = getString(R.string.select)
        model.first_name = getString(R.string.select)
        model.last_name = ""
        // A user_id of 0 marks the placeholder; the index > 0 checks below never select it.
        model.user_id = 0L;
        listAdminBy.add(model)

        mAdapterAdministeredBy = ArrayAdapter(this, R.layout.item_spinner_view, listAdminBy)
        binding.spnAdministeredBy.adapter = mAdapterAdministeredBy
        binding.spnAdministeredBy.setSelection(0)

        mAdapterOderingProvider = ArrayAdapter(this, R.layout.item_spinner_view, listAdminBy)
        binding.spnOrderingProvider.adapter = mAdapterOderingProvider
        binding.spnOrderingProvider.setSelection(0)
        // A new provider list drops any earlier choice, so both ids go back to -1 (none).
        saveVaccineDetailData?.whoAdministeredId = -1
        saveVaccineDetailData?.whoOrderingProviderId = -1

        var listAllAdminBy: ArrayList<Any>
        // A group id of "0" loads providers from the stored locationGroupIds, or from the whole
        // business if there are none.
        if(locationGroupId != null && locationGroupId.equals("0", true)) {
            listAllAdminBy = if(!common.isStringEmpty(this.locationGroupIds) && !this.locationGroupIds.equals("0", true)) {
                // Providers of the given location groups, with stray commas and spaces cleaned up
                this.locationGroupIds =
                    this.locationGroupIds!!.replace("^(,|\\s)*|(,|\\s)*$".toRegex(), "")
                // For example, " ,12, ,34 ," becomes "12, ,34" after the trim above and "12,34"
                // after this line.
                this.locationGroupIds = this.locationGroupIds!!.replace("(\\,\\s*)+".toRegex(), ",")
                AddressBookProcess.self.getProviderInfoBasedOnBusinessGroupId(
                    RealmManager.self.realmInstance,
                    Constants.USER_ID?.toLong() ?: 0,
                    "0",
                    this.locationGroupIds)
            } else{
                // Providers of the whole business
                AddressBookProcess.self.getProviderInfoBasedOnBusiness(
                    RealmManager.self.realmInstance,
                    ApplicationClass.self.businessId)

            }
        }else{
            listAllAdminBy = ComposeSearchUtility.self.readDataFromDB(ComposeSearchUtility.ComposeDataType.MY_BUSINESS_LOCATIONS_PROVIDER,
                Constants.USER_ID ?: "", locationGroupId ?: "")
        }

        if (listAllAdminBy.isNotEmpty()) {
            for (data in listAllAdminBy) {
                // Entries that are not UserModel are skipped.
                if (data is UserModel) {
                    listAdminBy.add(data)
                }
            }
        }
        // The adapters wrap listAdminBy itself, so they must be told it grew.
        mAdapterAdministeredBy?.notifyDataSetChanged()
        mAdapterOderingProvider?.notifyDataSetChanged()

    }
    private fun getProvidersOfLocationGroup(locationGroupId: String? = null) {
        updateSpinnerLocationId(locationGroupId)
        if (this.isEditMode) {
            // The flag is cleared so the saved dose's choices are restored only on the first load.
            // Later reloads default to the logged-in user.
            this.isEditMode = false
            this.binding.edtEnteredBy.setText(dose?.detail?.enteredBy ?: "")
            saveVaccineDetailData?.enteredById =
                getCommon().getNumber(dose?.detail?.enteredById ?: "-1", -1)
            if (!getCommon().isStringEmpty(dose?.detail?.whoAdministeredId) && getCommon().isNumber(
                    dose?.detail?.whoAdministeredId ?: ""
                ) && dose?.detail?.whoAdministeredId?.toInt() ?: 0 > 0
            ) {
                val model = UserModel()
                model.user_id = dose?.detail?.whoAdministeredId?.toLong()
                // An index > 0 means a real provider was found. It rules out both not found (-1)
                // and the placeholder (0).
                val index = listAdminBy.indexOf(model)
                if (index > 0) {
                    this.binding.spnAdministeredBy.setSelection(index)
                }
                showAzView(this.binding.rlSelectAdministeredBy)
                hideAzView(this.binding.rlAdministeredBy)
            } else {
                // INVISIBLE keeps the row's layout space, where hideAzView is used elsewhere.
                this.binding.rlSelectAdministeredBy.visibility = View.INVISIBLE
                showAzView(this.binding.rlAdministeredBy)
            }

            if (!getCommon().isStringEmpty(dose?.detail?.ordering_provider_id) && getCommon().isNumber(
                    dose?.detail?.ordering_provider_id ?: ""
                ) && dose?.detail?.ordering_provider_id?.toInt() ?: 0 > 0
            ) {
                val model = UserModel()
                model.user_id = dose?.detail?.ordering_provider_id?.toLong()
                val index = listAdminBy.indexOf(model)
                if (index > 0) {
                    this.binding.spnOrderingProvider.setSelection(index)
                }
                showAzView(this.binding.rlSelectOrderingProvider)
                hideAzView(this.binding.rlOrderingProvider)
            } else {
                this.binding.rlSelectOrderingProvider.visibility = View.INVISIBLE
                showAzView(this.binding.rlOrderingProvider)
            }
        } else {
            // Outside edit mode, the logged-in user is preselected as both administering and
            // ordering provider, if listed.
            val model = UserModel()
            model.user_id = Constants.USER_ID?.toLong()
            val index = listAdminBy.indexOf(model)
            if (index > 0) {
                this.binding.spnAdministeredBy.setSelection(index)
                this.binding.spnOrderingProvider.setSelection(index)
            }
            saveVaccineDetailData?.enteredById = loginData?.user_id ?: -1
            saveVaccineDetailData?.enteredBy = loginData?.name ?: ""

            this.binding.edtEnteredBy.setText(saveVaccineDetailData?.enteredBy.toString())
        }

    }
    private fun callInventoryAPI() {
        // The inventory list is requested only when the funding source is set and not "0",
        // is_vaccine_inventory is true or 1, and facilityId > 0.
        if (!isInventoryNotInLive) {
            var hideChooseInventory = false
            if (common!!.isStringEmpty(saveVaccineDetailData?.funding_source)) {
                hideChooseInventory = true
            } else if (saveVaccineDetailData != null && saveVaccineDetailData!!.funding_source != null && saveVaccineDetailData!!.funding_source == "0") {
                hideChooseInventory = true
            }
            if (!hideChooseInventory && isStringTrueOr1(is_vaccine_inventory) && saveVaccineDetailData?.facilityId ?: 0 > 0) {
                addDoseViewModel.getInventoryVaccineList(
                    saveVaccineDetailData?.diseaseId.toString(), saveVaccineDetailData?.funding_source?:"", saveVaccineDetailData?.facilityId.toString())
            }
        }
    }
    private fun resetInventoryData() {
        binding.edtVaccineName.setTag(null)
        binding.edtVaccineName.text = ""
        binding.edtExpirationDate.text = ""
        // The expiration date is made editable again after being filled from inventory.
        binding.edtExpirationDate.isEnabled = true
        binding.edtLot.text = ""
        binding.edtNDC.text = ""
        hideAzView(binding.llChooseInventory)
        hideAzView(binding.llCvxCode)
        // listNDC is emptied here, and updateSpinnerNDC then refreshes the NDC spinner from it.
        listNDC.clear()
        updateSpinnerNDC()
    }


}
