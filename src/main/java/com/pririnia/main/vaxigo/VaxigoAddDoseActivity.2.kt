package com.pririnia.main.vaxigo

import android.app.DatePickerDialog
import android.content.res.Configuration
import android.view.View
import android.view.ViewTreeObserver
import android.widget.AdapterView
import androidx.lifecycle.Observer
import com.pririnia.R
import com.pririnia.databinding.ActivityVaxigoAddDoseBinding
import com.pririnia.extensions.addRequired
import com.pririnia.extensions.hideAzView
import com.pririnia.extensions.showAzView
import com.pririnia.main.base.BaseActivity
import com.pririnia.main.user.UserModel
import com.pririnia.main.vaxigo.model.GetDiseaseDosesData.Dose
import com.pririnia.main.vaxigo.model.GetDiseaseDosesData.LocationGroup
import com.pririnia.main.vaxigo.model.GetDiseaseDosesData.Vaccine
import com.pririnia.main.vaxigo.model.InventoryVaccineModel
import com.pririnia.main.vaxigo.model.SaveVaccineDetailData
import com.pririnia.main.vaxigo.model.VaxigoDoseData.DOSE_TYPE
import com.pririnia.network.ResponseError
import com.pririnia.network.livedata.ApiError
import com.pririnia.network.livedata.AzApiResult
import com.pririnia.utils.AppMethods
import com.pririnia.utils.Constants
import com.pririnia.utils.DatePickerCommon

class VaxigoAddDoseActivity : BaseActivity(), View.OnClickListener,
    AdapterView.OnItemSelectedListener {

    private var doseType: DOSE_TYPE? = null
    private var arrayListVaccine: ArrayList<Vaccine> = ArrayList()
    private var arrayListVaccineAll: ArrayList<Vaccine>? = null
    private var arrayListLocationGroup: ArrayList<LocationGroup>? = null
    private lateinit var binding: ActivityVaxigoAddDoseBinding
    private var dose: Dose? = null
    private var loginData: UserModel? = null
    private var saveVaccineDetailData: SaveVaccineDetailData? = null
    private var isEditMode: Boolean = false
    private var listInventoryVaccineModel: ArrayList<InventoryVaccineModel> = ArrayList()
    private var keyboardOpenCLoseListener: ViewTreeObserver.OnGlobalLayoutListener? = null

    /**
     * Maps each API result to the progress bar state. Success responses go to onResponse with
     * their request tag.
     */
    private fun initObservers() {
        val getVaccineListObservable = addDoseViewModel.azApiResult
        getVaccineListObservable.observe(this, Observer { result ->
            try {
                // Any exception thrown while handling a result is logged here, so a bad response
                // cannot end the observer with a crash.
                when (result) {
                    is AzApiResult.Success -> {
                        hideAzView(binding.progressBar)
                        onResponse(result.reqTag, result.data)
                    }
                    is AzApiResult.Error -> {
                        hideAzView(binding.progressBar)
                        // A failed inventory fetch is not reported to the user. The inventory list
                        // is emptied and the vaccine spinner is rebuilt so it shows no stale
                        // inventory entries.
                        if (result.reqTag.equals(
                                Constants.REQUEST_QUEUE_TAG.GET_INVENTORY_VACCINE_LIST, true
                            )
                        ) {
                            listInventoryVaccineModel.clear()
                            updateSpinnerVaccine()
                        } else {
                            if (result.error is ResponseError) {
                                ApiError.onResponseError(
                                    this,
                                    result.reqTag,
                                    result.error as ResponseError, result.statusCode
                                )
                            } else if (result.error is Exception) {
                                AppMethods.toastTablet(
                                    this, resources.getString(R.string.msg_something_wrong_try_again)
                                )
                            }
                        }
                    }
                    is AzApiResult.Loading -> {
                        showAzView(binding.progressBar)
                    }
                }
            } catch (e: Exception) {
                common.showErrorLog(e)
            }
        })
    }

    private var administeredDate: String? = null
    private var datePickerDialog: DatePickerDialog? = null

    /**
     * Fills the form from the logged-in user and the intent extras, then prepares it for the
     * requested dose type. Patients get a reduced form with no location, funding or inventory
     * sections.
     */
    private fun process() {
        val todayDate = DatePickerCommon.getTodayDate()
        if (Constants.USER_TYPE != Constants.USER.PATIENT) {
            showAzView(binding.llOtherDetails)
            showAzView(binding.llOther1)
            showAzView(binding.llValidVaccine)
            binding.edtDateAdministered.setText(todayDate)
            administeredDate = todayDate
            // Staff enter the administering person by hand. Other non-patient roles get the
            // logged-in user's name filled in.
            if (Constants.USER_TYPE == Constants.USER.STAFF) {
                binding.edtAdministeredBy.setText("")
            } else {
                binding.edtAdministeredBy.setText(loginData?.first_name + " " + loginData?.last_name)
            }
            binding.edtEnteredBy.setText(loginData?.name)
            // These fields are only set when the save model exists. A missing login gives an id of
            // -1 and an empty name.
            if (saveVaccineDetailData != null) {
                saveVaccineDetailData?.enteredById = loginData?.user_id ?: -1
            }
            if (saveVaccineDetailData != null) {
                saveVaccineDetailData?.enteredBy = loginData?.name ?: ""
            }
            binding.edtEnteredBy.isEnabled = false
        }
        setToolBar()

        //Get Intent data

        arrayListLocationGroup = intent.getParcelableArrayListExtra<LocationGroup>(
            Constants.INTENT_KEY.KEY_LOCATION_GROUP_LIST
        )
        arrayListVaccineAll =
            intent.getParcelableArrayListExtra<Vaccine>(Constants.INTENT_KEY.KEY_VACCINE_LIST)

        // arrayListVaccine is a separate working list. arrayListVaccineAll keeps the list exactly
        // as received in the intent, and addAll appends to whatever is already in the working
        // list.
        if ((arrayListVaccineAll?.size ?: 0) > 0) {
            arrayListVaccine.addAll(arrayListVaccineAll!!)
        }
        saveVaccineDetailData?.sortOrder =
            intent.getStringExtra(Constants.INTENT_KEY.KEY_DOSE_NUMBER)

        if (Constants.USER_TYPE == Constants.USER.PATIENT) {
            hideAzView(binding.llLocationNotPatientAddDose)
        }

        when (doseType) {
            DOSE_TYPE.ADD_CUSTOM_DOSE, DOSE_TYPE.ADD_DEFAULT_DOSE -> setupDose(doseType)
            DOSE_TYPE.EDIT_DEFAULT_DOSE -> editDefaultDose()
            DOSE_TYPE.EDIT_CUSTOM_DOSE -> editCustomDose()
            else -> {}
        }


        // Empty or missing values fall back to 0
        setVcfEligibility(dose?.detail?.vcfEligibility.let {
            // Kotlin's toInt() throws NumberFormatException if a non-empty value is not numeric.
            // Note that the null-safe call ends before let, so let also runs when the value is
            // null.
            if (common.isStringEmpty(it)) 0
            else it
        }.toString().toInt())

        setFundingSource(dose?.detail?.funding_source.let {
            if (common.isStringEmpty(it)) 0
            else it
        }.toString().toInt())

        setAdverseReaction(dose?.detail?.adverse_reaction.let {
            if (common.isStringEmpty(it)) 0
            else it
        }.toString().toInt())

        setContraindication(dose?.detail?.contraindication.let {
            // The branches are swapped compared with the three calls above, but the result is the
            // same: empty or missing becomes 0.
            if (!common.isStringEmpty(it)) it
            else 0
        }.toString().toInt())

        if (Constants.USER_TYPE == Constants.USER.PATIENT) {
            hideAzView(binding.llVfcEligibility)
            hideAzView(binding.llFundingSource)
            hideAzView(binding.llAdverseReaction)
            hideAzView(binding.llContraindication)
            hideAzView(binding.llChooseInventory)
        } else {
            updateVolumeSpinner()
        }
        setLabelText()
        // Locations are requested only for users who can see the location section, which is hidden
        // for patients above.
        if (Constants.USER_TYPE != Constants.USER.PATIENT) {
            addDoseViewModel.getVaccineLocation()
        }
    }

    private fun setLabelText() {
        binding.tvTagDateAdministered.setText(
            addRequired(getString(R.string.date_of_administered))
        )
        binding.tvTagImmunizationType.setText(
            addRequired(getString(R.string.lbl_immunization_type))
        )
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Any open date picker is closed before the layout is adjusted for the new orientation.
        if (datePickerDialog != null) {
            if (datePickerDialog!!.isShowing) {
                datePickerDialog!!.dismiss()
            }
        }
        val orientation = newConfig.orientation
        // The layout listener is attached only in landscape. Portrait removes it and shows the
        // header views again, since they may have been hidden while it was active.
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            binding.rlMain.getViewTreeObserver()
                .addOnGlobalLayoutListener(keyboardOpenCLoseListener)
        } else {
            binding.rlMain.getViewTreeObserver()
                .removeOnGlobalLayoutListener(keyboardOpenCLoseListener)
            if (isEditMode) {
                showAzView(binding.rlVaxigo)
            }
            showAzView(binding.tvHeaderTitle)
            showAzView(binding.tvHeaderSubTitle)
        }
    }

}
