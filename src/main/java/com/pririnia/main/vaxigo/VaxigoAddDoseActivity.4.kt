package com.pririnia.main.vaxigo

import android.app.Activity
import android.content.Intent
import android.content.res.Configuration
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.MenuItem
import android.view.View
import android.view.ViewTreeObserver
import android.widget.AdapterView
import androidx.activity.result.ActivityResultLauncher
import com.pririnia.R
import com.pririnia.databinding.ActivityVaxigoAddDoseBinding
import com.pririnia.main.base.BaseActivity
import com.pririnia.main.vaxigo.model.GetDiseaseDosesData
import com.pririnia.main.vaxigo.model.GsonCombinationVaccineObjectData
import com.pririnia.main.vaxigo.model.GsonInventoryVaccineObjectData
import com.pririnia.main.vaxigo.model.GsonVaccineLocationObjectData
import com.pririnia.main.vaxigo.model.InventoryVaccineModel
import com.pririnia.main.vaxigo.model.SaveVaccineDetailData
import com.pririnia.main.vaxigo.model.VaccineLocationModel
import com.pririnia.main.vaxigo.model.VaxigoDoseData
import com.pririnia.utils.AppMethods
import com.pririnia.utils.AzLog
import com.pririnia.utils.Constants
import org.json.JSONArray
import org.json.JSONObject

class VaxigoAddDoseActivity : BaseActivity(), View.OnClickListener,
    AdapterView.OnItemSelectedListener {

    private lateinit var binding: ActivityVaxigoAddDoseBinding
    private var dose: GetDiseaseDosesData.Dose? = null
    private var doseType: VaxigoDoseData.DOSE_TYPE? = null
    private var isEditMode = false
    private var saveVaccineDetailData: SaveVaccineDetailData? = null
    private var updateViewDelay = false
    private val TAG: String = VaxigoAddDoseActivity::class.java.simpleName
    private var isValidVaccine = false
    private var listNDC = ArrayList<String>()
    private var listInventoryVaccineModel = ArrayList<InventoryVaccineModel>()
    private var listVaccineLocationModel = ArrayList<VaccineLocationModel>()
    private var locationGroupIds: String? = null
    private lateinit var resultCombinationVaccine: ActivityResultLauncher<Intent>


    private fun setListener() {

        binding.spBodyLocation.onItemSelectedListener = this
        binding.spCompletionStatus.onItemSelectedListener = this
        binding.spVolume.onItemSelectedListener = this
        binding.spNDC.onItemSelectedListener = this


        binding.btnSubmit.setOnClickListener(this)
        binding.txtInfo.setOnClickListener(this)
        binding.txtReport.setOnClickListener(this)
        binding.txtSelectAdministeredBy.setOnClickListener(this)
        binding.txtSelectOrderingProvider.setOnClickListener(this)
        binding.ivCloseAdministeredBy.setOnClickListener(this)
        binding.ivCloseOrderingProvider.setOnClickListener(this)
        binding.edtDateAdministered.setOnClickListener(this)
        binding.edtExpirationDate.setOnClickListener(this)
        binding.edtVaccineName.setOnClickListener(this)
        binding.rlNDC.setOnClickListener(this)


        binding.spnAdministeredBy.onItemSelectedListener = this
        binding.spnOrderingProvider.onItemSelectedListener = this
        binding.spChooseInventory.onItemSelectedListener = this
        binding.spFundingSource.onItemSelectedListener = this


        binding.rgImmunizationType.setOnCheckedChangeListener { _, checkId ->
            if (binding.rgImmunizationType.checkedRadioButtonId == R.id.rbHistorical) {
                updateVaccineAdapterHistorical(true, false)
            } else {
                updateVaccineAdapterHistorical(false, false)
            }
        }

        binding.rgValidVaccine.setOnCheckedChangeListener { _, checkId ->
            when (binding.rgValidVaccine.checkedRadioButtonId) {
                R.id.rbYes -> {
                    isValidVaccine = true
                    // Answering yes disables and dims the explanation box, and any other choice
                    // re-enables it.
                    binding.edtExplainBox.isEnabled = false
                    binding.edtExplainBox.alpha = 0.2f
                }
                else -> {
                    isValidVaccine = false
                    binding.edtExplainBox.isEnabled = true
                    binding.edtExplainBox.alpha = 1f
                }
            }
        }

        if (common.getScreenOrientation(this) == Configuration.ORIENTATION_LANDSCAPE) {
            // This listener is registered only in landscape, so the title is never hidden in
            // portrait.
            binding.rlMain.viewTreeObserver.addOnGlobalLayoutListener(keyboardOpenCLoseListener)
        }
        common.hideKeyboardTouchView(binding.svAddDose, this)

        //status historical
        updateVaccineAdapterHistorical(binding.rbHistorical.isChecked, true)

        // Add-dose types enable title hiding at once. Every other type waits 5000 ms, so for the
        // first five seconds the title stays visible even with the keyboard open.
        if (doseType == VaxigoDoseData.DOSE_TYPE.ADD_CUSTOM_DOSE || doseType == VaxigoDoseData.DOSE_TYPE.ADD_DEFAULT_DOSE) {
            updateViewDelay = true
        } else {
            Handler(Looper.getMainLooper()).postDelayed(Runnable {
                updateViewDelay = true
            }, 5000)
        }
    }

    private var keyboardOpenCLoseListener: ViewTreeObserver.OnGlobalLayoutListener? = ViewTreeObserver.OnGlobalLayoutListener {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            val heightDiff = binding.rlMain.rootView.height - binding.rlMain.height
            // The keyboard is assumed open when the root view exceeds this layout by more than 15%
            // of the root height. With a root of 2000 px and rlMain at 1600 px, the difference is
            // 400 px, which is over 300, so the title is hidden. It is hidden only once
            // updateViewDelay is set.
            if (heightDiff > binding.rlMain.rootView.height * 0.15) {
                // if more than 15% of the screen, it's probably a keyboard...
                if (updateViewDelay) binding.rlTitle.visibility = View.GONE
            } else {
                binding.rlTitle.visibility = View.VISIBLE
            }
        }
    }

    fun onResponse(reqTag: String?, response: Any?) {

        if (reqTag == Constants.REQUEST_QUEUE_TAG.SAVE_VACCINATION) {

            val mVaccinationData =
                common.converToPojo(response.toString(), GsonCombinationVaccineObjectData::class.java)

            if (mVaccinationData.status == 1) {

                val combinationVaccineData = mVaccinationData.data

                // A null showCombineDialog counts as false, and only the value 1 opens the
                // combination screen.
                if (combinationVaccineData != null && combinationVaccineData.showCombineDialog?.equals(1)?: false) {

                    val intent = Intent(
                        this@VaxigoAddDoseActivity,
                        CombinationVaccineActivity::class.java
                    )
                    intent.putExtra(
                        Constants.INTENT_KEY.KEY_COMBINATION_VACCINE_DATA,
                        combinationVaccineData
                    )
                    intent.putExtra("detail_id", combinationVaccineData.detail?.id)
                    intent.putExtra("patient_id", saveVaccineDetailData?.patientId)
                    // The activity stays open here, and its result is handled through
                    // resultCombinationVaccine.
                    resultCombinationVaccine.launch(intent)

                    AppMethods.toastTablet(this@VaxigoAddDoseActivity, mVaccinationData.message)

                } else {
                    AppMethods.toastTablet(this@VaxigoAddDoseActivity, mVaccinationData.message)
                    setResult(Activity.RESULT_OK)
                    finish()
                }

            } else {
                var message = mVaccinationData.message
                // If the server gives no message, a generic retry text is shown instead.
                if (common.isStringEmpty(message))
                    message = getString(R.string.msg_something_wrong_try_again)
                AppMethods.toastTablet(this@VaxigoAddDoseActivity, message)
            }

        } else if (reqTag == Constants.REQUEST_QUEUE_TAG.GET_INVENTORY_VACCINE_LIST) {
            // The list is cleared before parsing, so a failed status leaves it empty and the
            // spinner is still refreshed.
            listInventoryVaccineModel.clear()
            val mInventoryVaccineData =
                common.converToPojo(response.toString(), GsonInventoryVaccineObjectData::class.java)
            if (mInventoryVaccineData.status == Constants.HTTP_STATUS_CODE.API_RESPONSE_SUCESS) {
                mInventoryVaccineData.data?.listInventoryVaccineModel?.let {
                    listInventoryVaccineModel.addAll(
                        it
                    )
                }
            }

            updateSpinnerVaccine()

        } else if (reqTag == Constants.REQUEST_QUEUE_TAG.GET_VACCINE_LOCATION) {
            // On a failed status the list stays empty and locationGroupIds becomes "".
            listVaccineLocationModel.clear()
            val mVaccineLocationData =
                common.converToPojo(response.toString(), GsonVaccineLocationObjectData::class.java)
            if (mVaccineLocationData.status == Constants.HTTP_STATUS_CODE.API_RESPONSE_SUCESS) {
                mVaccineLocationData.data?.let {
                    listVaccineLocationModel.addAll(
                        it
                    )
                }
            }
            // Locations with a null id still add an empty entry, so ids "3", null, "7" give
            // "3,,7". An empty list gives "".
            locationGroupIds = listVaccineLocationModel.joinToString(separator = ",") { it.id?: ""}

            if (isEditMode) {
                // A missing facilityId becomes "0" and fails the check below, so nothing is
                // preselected. The spinner value comes from saveVaccineDetailData, not from the
                // dose.
                val locationId =  dose?.detail?.facilityId?: "0"
                if (common.getNumber(locationId) > 0) {
                    val formattedLocationId = saveVaccineDetailData?.facilityId
                    updateSpinnerLocationId(formattedLocationId.toString())
                }
            }
            updateStickySpinnerVaccineLocation()
        } else if (reqTag == Constants.REQUEST_QUEUE_TAG.GET_VACCINE_NDC_LIST) {
            if (response is JSONObject) {
                AzLog.logD(TAG, "req tag $reqTag-Response-$response")
                // The payload is read either as {"data":{"ndc":[...]}} or as a bare {"ndc":[...]}.
                // A missing array is treated as empty.
                val data = if (response.has("data")) {
                    response.optJSONObject("data") ?: response
                } else {
                    response
                }
                val ndcListJson = data.optJSONArray("ndc") ?: JSONArray()
                listNDC.clear()
                for (index in 0 until ndcListJson.length()) {
                    val ndcObj = ndcListJson.optJSONObject(index)
                    val ndcValue = ndcObj?.optString("ndc_value")
                    // Entries without a non-empty ndc_value are dropped.
                    if (!common.isStringEmpty(ndcValue)) {
                        listNDC.add(ndcValue!!)
                    }
                }
            }
            // This runs even when the response is not a JSONObject, and in that case listNDC keeps
            // its previous contents.
            updateSpinnerNDC()
        }


    }


    override fun onPause() {
        super.onPause()
        // The slide animation applies when this screen leaves.
        overridePendingTransition(R.anim.slid_in_left, R.anim.slid_out_right)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                // The keyboard is hidden before navigating back.
                common.hideKeyboard(this)
                onBackPressed()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }
}
