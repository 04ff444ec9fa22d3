/*
 * Backs an insurance-policy form inside a lab or image order screen: it fills the bound views from
 * the patient and any saved policy, validates the input, and writes the values back into
 * insuranceData. The constructor runs init, setListener and process in that order. process
 * registers the network callback, loads the company and country lists, and applies the login
 * user's country address rules. Those rules set the zip range and the state, county and zip
 * required flags that checkValidation later reads. Photo picks are base64-encoded into
 * insuranceData for the card side picked most recently. The company popup picks a company by id
 * and name. showInsuranceDetailPage swaps this form with the detail view and notifies the detail
 * pages.
 */
package com.pririnia.main.labrx

import android.app.Activity
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.media.MediaScannerConnection
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.FrameLayout
import android.widget.PopupWindow
import android.widget.RelativeLayout
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.pririnia.ApplicationClass
import com.pririnia.R
import com.pririnia.databinding.DialogInsutanceCompanyListBinding
import com.pririnia.databinding.LabRxInsuranceDetailsBinding
import com.pririnia.extensions.getGenderSelection
import com.pririnia.extensions.resErrorToJson
import com.pririnia.extensions.setGenderSelection
import com.pririnia.extensions.setMaxLength
import com.pririnia.extensions.showHideAzView
import com.pririnia.main.base.BaseActivity
import com.pririnia.main.imagerx.CreateImageRxSearchActivity
import com.pririnia.main.imagerx.ImageRxDetailPage
import com.pririnia.main.patientform.BottomSheetCounty
import com.pririnia.main.patientform.BottomSheetState
import com.pririnia.main.patientform.CountrySettingModel
import com.pririnia.main.patientform.PatientDetailViewModel
import com.pririnia.main.patientform.PatientsInfoModel
import com.pririnia.main.signup.Country
import com.pririnia.main.user.InsuranceCompanyAdapter
import com.pririnia.main.user.InsuranceData
import com.pririnia.main.vaxigo.VaxigoProcess
import com.pririnia.main.vaxigo.master.CountyModel
import com.pririnia.main.vaxigo.master.InsuranceCompanyModel
import com.pririnia.main.vaxigo.master.StateData
import com.pririnia.network.INetworkCallBack
import com.pririnia.network.ResponseError
import com.pririnia.network.RetrofitManager
import com.pririnia.network.livedata.ApiError
import com.pririnia.permission.AzResultLocal
import com.pririnia.permission.FileResult
import com.pririnia.permission.PhotoPickerBottomSheet
import com.pririnia.realm.persistence.RealmManager
import com.pririnia.utils.AppDialogs
import com.pririnia.utils.AppMethods
import com.pririnia.utils.AzLog
import com.pririnia.utils.Common
import com.pririnia.utils.Constants
import com.pririnia.utils.SelectImageUtility
import com.pririnia.view.composeview.BottomSheetCommon
import com.pririnia.view.recyclerview.OnItemClickListener
import com.bumptech.glide.Glide
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File
import java.util.Calendar
import java.util.Date

/**
 * One instance drives one bound form. It is its own click listener for every tappable view wired
 * in setListener. It is also a network callback registered under classUID, so responses for that
 * id arrive in onResponse, onResponseError and onException.
 */
class RxInsuranceDetail(private val activity: Activity, private val binding: LabRxInsuranceDetailsBinding) : View.OnClickListener, INetworkCallBack {
    val TAG = RxInsuranceDetail::class.java.simpleName

    /**
     * Neither page is set in this class. Whichever is non-null is told to refresh its policy
     * spinner when the form is hidden.
     */
    var labRxDetailPage: LabRxDetailPage? = null
    var imageRxDetailPage: ImageRxDetailPage? = null
    internal var common: Common = Common.getSelf()
    private var mRetrofitManager: RetrofitManager = RetrofitManager.getSelf()
    /**
     * Used as the key for registering and unregistering this network callback, so both calls must
     * pass the same value.
     */
    private val classUID: Int = Constants.CLASS_UNIQUE_ID.rxInsuranceDetail
    var insuranceData: InsuranceData? = null
    var patientsInfoModel: PatientsInfoModel? = null
    var mPatientDetailViewModel: PatientDetailViewModel? = null
    /**
     * The company picked in the popup, or matched while filling a saved policy. When non-empty,
     * these override the policy's stored company on save. When empty, the stored company is kept.
     */
    private var sCompanyName: String = ""
    private var sCompanyId: String = ""
    /**
     * The locally stored company list. It is reloaded from the local database whenever it is null
     * or empty, in process and in showInsuranceDetailPage.
     */
    private var listInsuranceCompanyData: List<InsuranceCompanyModel>? = null
    /**
     * year, month and day start at today in init and are replaced by each date the user picks, so
     * the picker reopens on the last chosen date. month is zero-based, as Calendar uses it.
     */
    private var calendar: Calendar? = null
    private var datePickerDialog: DatePickerDialog? = null
    private var year = 0
    private var month = 0
    private var day = 0
    /**
     * Built lazily on the first company tap and rebuilt only when the company list reference has
     * changed; see openPopupCompanyNameSelection.
     */
    private var popupWindowCompanyName: PopupWindow? = null
    private var selectImageUtility: SelectImageUtility? = null
    private var rlLabDetailView: RelativeLayout? = null
    private var flLabRxInsuranceDetails: FrameLayout? = null
    private var appDialogs: AppDialogs? = null
    /**
     * Set by whichever card pin was tapped last. The picker result reads it later to decide
     * whether the front or the back image and encoding are filled.
     */
    private var isFrontPhoto = false
    /**
     * Loaded once in process and handed to the country bottom sheet on every country tap.
     */
    private var mCountryList: List<Country>? = null

    /**
     * The picker gives a zero-based month, so one is added before formatting. For example, 5
     * January 1990 arrives as (1990, 0, 5), becomes "01/05/1990" in month/day/year form, and is
     * then converted to the display date format before being shown.
     */
    private val datePickerListener = DatePickerDialog.OnDateSetListener { view, selectedYear, selectedMonth, selectedDay ->
        year = selectedYear
        month = selectedMonth
        day = selectedDay

        calendar?.set(selectedYear, selectedMonth, selectedDay)

        // The value is the formatted date text, not a number. If the conversion yields null, the
        // field is cleared.
        var dateInMillis = common.changeDateFormat(String.format("%02d", selectedMonth + 1) + "/" + String.format("%02d", selectedDay) + "/" + selectedYear, Constants.DATE_FORMAT.DAY_DATE_MDY, common.getDisplayDynamicDateFormat())
        binding.etInsHolderDOB.setText(dateInMillis ?: "")
    }

    /**
     * Returns false while the popup has not been created yet.
     */
    private fun isShownPopupCompanyName(): Boolean {
        return popupWindowCompanyName?.isShowing ?: false
    }

    // Declared before the init block so the range set while processing is kept
    private var rangeInsToZipCode = 1..5

    /**
     * The list the current popup's adapter was built with. It is compared by reference against
     * listInsuranceCompanyData to decide whether the popup must be rebuilt.
     */
    private var popupCompanyList: List<InsuranceCompanyModel>? = null

    /**
     * The order matters: init creates the calendar and sets common before process and the date
     * logic use them. This block runs after every property declared above it has been initialised.
     */
    init {

        init()
        setListener()
        process()
    }

    /**
     * Registers this object for network results before anything else. It then makes sure a company
     * list exists, loads the countries and applies the login country's address rules. Finally it
     * fills the gender spinner from the gender string array.
     */
    private fun process() {
        mRetrofitManager.setNetworkCallback(this, classUID)
        // The master company request is made only when no list is held and a user id is set. The
        // local read that follows runs in either case.
        if ((listInsuranceCompanyData?.size ?: 0) < 1) {
            if (Constants.USER_ID != null) {
                VaxigoProcess.getSelf().setListener(activity)
                VaxigoProcess.getSelf().callApiMasterSingleReq("insurance_companys", InsuranceCompanyModel::class.java)
            }
            // Reads whatever companies are stored locally at this moment; this call does not wait
            // for the request above.
            listInsuranceCompanyData = VaxigoProcess.getSelf().getAllInsuranceCompanyExists(RealmManager.self.realmInstance)
        }

        mCountryList = VaxigoProcess.getSelf().getAllCountry(Country::class.java)

        // Must run after the country list is loaded. It sets the country field, the zip range and
        // the required flags, and clears the state and county.
        resetValidationFlag()

        // checkValidation treats spinner position 0 as nothing selected, so the first entry of
        // this array acts as the prompt.
        val gender = activity.resources.getStringArray(R.array.gender)
        val adapter = ArrayAdapter(activity, R.layout.item_spinner_view, gender)
        binding.spnInsGender.adapter = adapter
    }

    /**
     * Clears only the holder name and date of birth fields. Gender stays as it is.
     */
    private fun resetPatientViews() {
        binding.etInsFirstName.setText("")
        binding.etInsLastName.setText("")
        binding.etInsMiddleName.setText("")
        binding.etInsHolderDOB.setText("")
    }

    /**
     * Clears the plan, ID, phone and claims address fields and both card images. The address,
     * country, state and county fields keep their current contents.
     */
    private fun resetInsuranceViews() {
        binding.etInsPlanName.setText("")
        binding.etInsInsuranceID.setText("")
        binding.etInsCompanyPhNo.setText("")
        binding.etInsClaimsAddr.setText("")
        binding.ivBackPhoto.setImageResource(0)
        binding.ivFrontPhoto.setImageResource(0)
    }

    /**
     * Patient values are written first. If the policy has a holder name, its values then overwrite
     * the name and date of birth fields, so the policy wins over the patient. Every policy field
     * is written inside one try block, so an exception stops the fill partway and is only logged.
     */
    private fun fillFormInsuranceDetails() {
        AzLog.logI(TAG, "==fillFormInsuranceDetails==")
        if (patientsInfoModel != null) {
            binding.etInsFirstName.setText(common.getStringValue(patientsInfoModel?.patientFirstName))
            binding.etInsLastName.setText(common.getStringValue(patientsInfoModel?.patientLastName))
            binding.etInsMiddleName.setText(common.getStringValue(patientsInfoModel?.patientMiddleName))
            if (!common.isStringEmpty(patientsInfoModel?.patientDob)) {
                // The patient DOB is converted from the display format to the same display format.
                // The policy DOB further down is converted from year-month-day.
                binding.etInsHolderDOB.setText(common.changeDateFormat(patientsInfoModel?.patientDob
                        ?: "", common.getDisplayDynamicDateFormat(), common.getDisplayDynamicDateFormat()))
            }

            // The stored gender number is shifted by one before it is passed to the spinner. For
            // example, a stored "0" becomes 1, which keeps position 0 free for the prompt.
            val patientGender = common.getNumber(patientsInfoModel?.patientGender ?: "0") + 1
            binding.spnInsGender.setGenderSelection(patientGender.toInt())
        } else {
            resetPatientViews()
        }

        if (insuranceData != null) {
            try {
                binding.etInsPlanName.setText(common.getStringValue(insuranceData?.plan_name))
                binding.etInsInsuranceID.setText(common.getStringValue(insuranceData?.insurance_id))
                binding.etInsCompanyPhNo.setText(common.getStringValue(insuranceData?.insurance_phone))
                binding.etInsClaimsAddr.setText(common.getStringValue(insuranceData?.insurance_address))

                binding.edtInsAddressLine1.setText(common.getStringValue(insuranceData?.address1))
                binding.edtInsAddressLine2.setText(common.getStringValue(insuranceData?.address2))
                binding.edtInsAddressCity.setText(common.getStringValue(insuranceData?.city))
                binding.edtInsAddressZip.setText(common.getStringValue(insuranceData?.zip))
                // The saved country, state and county come back with their ids, so a save keeps
                // them; a policy without them shows no state or county.
                VaxigoProcess.getSelf().getCountryFromId(null, common.getStringValue(insuranceData?.country_id))?.let {
                    binding.edtInsAddressCountry.setText(it.name)
                    binding.edtInsAddressCountry.tag = it.id
                    countrySettingUiValidation(Constants.COUNTRY_SETTING_FLAG.CS_UPDATE_INS_ADDR_COUNTRY_ID, it.code ?: common.getLoginUserCountryCode())
                }
                // Runs after the country rules are applied and before the saved state and county
                // are looked up. Those lookups can then put back the ids that this call clears.
                resetStateCounty(Constants.COUNTRY_SETTING_FLAG.CS_UPDATE_INS_ADDR_COUNTRY_ID, "")
                VaxigoProcess.getSelf().getStateFromId(null, common.getNumber(insuranceData?.state_id ?: "0").toInt())?.let {
                    binding.edtInsAddressState.setText(it.stateName)
                    binding.edtInsAddressState.tag = "" + it.stateId
                }
                VaxigoProcess.getSelf().getCountyModelFromId(null, common.getNumber(insuranceData?.county_id ?: "0").toInt())?.let {
                    binding.edtInsAddressCounty.setText(it.countyName)
                    binding.edtInsAddressCounty.tag = "" + it.countyId
                }

                // The holder name and DOB are applied only when a holder name is stored. A policy
                // without one keeps the patient's name and DOB.
                if (!common.isStringEmpty(insuranceData?.ins_holder_name)) {
                    // The name is split on single spaces, and the parts are read in the order
                    // checkValidation joins them. "A B" gives first A and last B. "A B C" gives
                    // first A, middle B and last C. Parts after the third are not used.
                    if (insuranceData?.ins_holder_name?.contains(" ") == true) {
                        val patientNames = insuranceData?.ins_holder_name?.split(" ")

                        binding.etInsFirstName.setText(common.getStringValue(patientNames?.get(0)))
                        // With exactly two parts, the second part is the last name and the middle
                        // name keeps its previous text.
                        if ((patientNames?.size ?: 0) > 1) {
                            binding.etInsLastName.setText(common.getStringValue(patientNames?.get(1)))
                        }
                        // With three or more parts, this overwrites the two-part assignment above:
                        // part two becomes the middle name and part three the last name.
                        if ((patientNames?.size ?: 0) > 2) {
                            binding.etInsMiddleName.setText(common.getStringValue(patientNames?.get(1)))
                            binding.etInsLastName.setText(common.getStringValue(patientNames?.get(2)))
                        }

                    } else {
                        binding.etInsFirstName.setText(common.getStringValue(insuranceData?.ins_holder_name))
                        binding.etInsLastName.setText("")
                        binding.etInsMiddleName.setText("")
                    }

                    // Saved DOBs are in year-month-day form, the same form checkValidation writes.
                    // An empty DOB clears the field rather than keeping the patient's DOB.
                    if (!common.isStringEmpty(insuranceData?.ins_holder_dob ?: "")) {
                        binding.etInsHolderDOB.setText(common.changeDateFormat(insuranceData?.ins_holder_dob
                                ?: "", Constants.DATE_FORMAT.DAY_DATE_YMD, common.getDisplayDynamicDateFormat()))
                    } else {
                        binding.etInsHolderDOB.setText("")
                    }
                }

                // Each card image is loaded from its stored URL with a placeholder shown while
                // loading and on error. A missing URL clears the image.
                if (!common.isStringEmpty(insuranceData?.front_pic)) {
                    Glide.with(activity)
                            .asBitmap()
                            .load(common.getGlideURL(insuranceData?.front_pic))
                            .placeholder(R.drawable.ic_baseline_image_24)
                            .error(R.drawable.ic_baseline_image_24)
                            .into(binding.ivFrontPhoto)
                } else {
                    binding.ivFrontPhoto.setImageResource(0)
                }
                if (!common.isStringEmpty(insuranceData?.back_pic)) {
                    Glide.with(activity)
                            .asBitmap()
                            .load(common.getGlideURL(insuranceData?.back_pic))
                            .placeholder(R.drawable.ic_baseline_image_24)
                            .error(R.drawable.ic_baseline_image_24)
                            .into(binding.ivBackPhoto)
                } else {
                    binding.ivBackPhoto.setImageResource(0)
                }

                // Resolves the stored company name against the loaded list so that both the id and
                // the name come from the list. The match only happens when the list is non-empty.
                if (!common.isStringEmpty(insuranceData?.company_name) && (listInsuranceCompanyData?.size ?: 0) > 0) {
                    // The match uses the model's equality against a model built from the stored
                    // name. -1 means no match, and then nothing is changed.
                    val idx = listInsuranceCompanyData?.indexOf(InsuranceCompanyModel(insuranceData?.company_name
                            ?: "")) ?: -1
                    if (idx > -1 && (listInsuranceCompanyData?.size ?: 0) > idx) {
                        val selectedCompanyInfo = listInsuranceCompanyData!![idx]

                        // Both the policy and the selection fields are updated, so a later save
                        // keeps this company even if the popup is never opened.
                        insuranceData?.company_name = selectedCompanyInfo.payerName
                        insuranceData?.company_id = selectedCompanyInfo.id
                        sCompanyId = selectedCompanyInfo.id ?: ""
                        sCompanyName = selectedCompanyInfo.payerName ?: ""
                        binding.tvCompanyName.setText(selectedCompanyInfo.payerName)
                    }
                }
            } catch (ex: Exception) {
                // The exception is only logged, and whatever fields were set before it stay in
                // place.
                common.showExceptionLog(ex)
            }
        } else {
            resetInsuranceViews()
        }
    }

    /**
     * Public entry point for showing a policy. Passing null clears the insurance fields but still
     * fills the holder fields from patientsInfoModel.
     */
    fun setAndFillInsuranceData(insuranceData: InsuranceData?) {
        AzLog.logI(TAG, "==set--setAndFillInsuranceData--==")
        this.insuranceData = insuranceData
        fillFormInsuranceDetails()
    }

    /**
     * Called from the constructor before any picker or listener can run. It can be called again to
     * reset the picker's start date to today.
     */
    fun init() {
        common = Common.getSelf()
        selectImageUtility = SelectImageUtility.getSelf()
        calendar = Calendar.getInstance()
        // The fallbacks never take effect here, because the calendar was created on the line
        // above.
        year = calendar?.get(Calendar.YEAR) ?: 2000
        month = calendar?.get(Calendar.MONTH) ?: 1
        day = calendar?.get(Calendar.DAY_OF_MONTH) ?: 1
    }

    /**
     * Each listed view routes to onClick, which dispatches on which view was tapped. A view added
     * to the layout needs a line here and a branch there.
     */
    private fun setListener() {
        binding.btnSaveInsurance.setOnClickListener(this)
        binding.etInsHolderDOB.setOnClickListener(this)
        binding.ivHelpClaimsAddr.setOnClickListener(this)
        binding.ivHelpCompanyPhNo.setOnClickListener(this)

        binding.ivFrontPin.setOnClickListener(this)
        binding.ivBackPin.setOnClickListener(this)
        binding.tvCompanyName.setOnClickListener(this)

        binding.edtInsAddressCountry.setOnClickListener(this)
        binding.edtInsAddressState.setOnClickListener(this)
        binding.edtInsAddressCounty.setOnClickListener(this)

        binding.ivHelpInsGender.setOnClickListener(this)
    }


    /**
     * A new dialog is created on each call, so only the latest one is tracked for dismiss.
     */
    private fun showDatePicker(day: Int, month: Int, year: Int) {
        datePickerDialog = DatePickerDialog(activity, datePickerListener, year, month, day)
        // Dates after the current moment cannot be picked, which keeps the date of birth in the
        // past.
        datePickerDialog?.datePicker?.maxDate = Date().time
        datePickerDialog?.show()
    }

    /**
     * Dismisses only the most recent date picker, and only if it is showing.
     */
    fun dismiss() {
        if (datePickerDialog != null && datePickerDialog?.isShowing == true) datePickerDialog?.dismiss()
    }

    /**
     * true shows this form and hides the detail view, and false does the reverse. Either layout
     * may be null if setLabDetailAndInsuranceDetailView was not called, in which case nothing is
     * toggled for it.
     */
    fun showInsuranceDetailPage(isVisible: Boolean) {
        AzLog.logI(TAG, "=showInsuranceDetailPage===isVisible==$isVisible")
        flLabRxInsuranceDetails?.let { showHideAzView(it, isVisible) }
        rlLabDetailView?.let { showHideAzView(it, !isVisible) }

        // Hiding the form is how a save is reported: saveInsuranceData calls this with false after
        // validation passes, and the detail pages then refresh their policy choice.
        if (!isVisible) {
            labRxDetailPage?.notifyChangeSpinnerSelectPolicy()
            imageRxDetailPage?.notifyChangeSpinnerSelectPolicy()
        }

        // Repeats the company load from process, so a list that was empty at construction can be
        // filled on a later show or hide.
        if ((listInsuranceCompanyData?.size ?: 0) < 1) {
            if (Constants.USER_ID != null) {
                VaxigoProcess.getSelf().setListener(activity)
                VaxigoProcess.getSelf().callApiMasterSingleReq("insurance_companys", InsuranceCompanyModel::class.java)
            }
            listInsuranceCompanyData = VaxigoProcess.getSelf().getAllInsuranceCompanyExists(RealmManager.self.realmInstance)
        }
    }

    /**
     * Must be called before showInsuranceDetailPage for the show and hide swap to have any effect.
     */
    fun setLabDetailAndInsuranceDetailView(rlLabDetailView: RelativeLayout?, flLabRxInsuranceDetails: FrameLayout?) {
        this.rlLabDetailView = rlLabDetailView
        this.flLabRxInsuranceDetails = flLabRxInsuranceDetails
    }

    /**
     * Checks the rules in order and stops at the first one that fails, showing its message as a
     * toast and returning false. The date of birth and gender rules do not move focus. On success
     * it creates insuranceData if needed, writes every form value into it and returns true.
     * Nothing is sent from here.
     */
    internal fun checkValidation(): Boolean {
        var errorMsg: String? = null
                // The first matching branch sets the message. If no branch matches, errorMsg stays
                // null and the form counts as valid.
                when {
                    common.isStringEmpty(binding.etInsFirstName.text?.toString()) -> {
                        errorMsg = activity.getString(R.string.user_profile_enter_first_name)
                        binding.etInsFirstName.requestFocus()
                    }
                    common.isStringEmpty(binding.etInsLastName.text?.toString()) -> {
                        errorMsg = activity.getString(R.string.user_profile_enter_last_name)
                        binding.etInsLastName.requestFocus()
                    }
                    common.isStringEmpty(binding.etInsHolderDOB.text?.toString()) -> {
                        errorMsg = activity.getString(R.string.v_enter_dob)
                    }
                    // Position 0 is the prompt entry, so an actual choice must be at position 1 or
                    // higher.
                    binding.spnInsGender.selectedItemPosition <= 0 -> {
                        errorMsg = activity.getString(R.string.select_gender)
                    }

                    common.isStringEmpty(binding.etInsPlanName.text?.toString()) -> {
                        errorMsg = activity.getString(R.string.v_enter_plan_name)
                        binding.etInsPlanName.requestFocus()
                    }
                    common.isStringEmpty(binding.etInsInsuranceID.text?.toString()) -> {
                        errorMsg = activity.getString(R.string.v_enter_insurance_id)
                        binding.etInsInsuranceID.requestFocus()
                    }
                    common.isStringEmpty(binding.etInsCompanyPhNo.text?.toString()) -> {
                        errorMsg = activity.getString(R.string.v_enter_insurance_phone)
                        binding.etInsCompanyPhNo.requestFocus()
                    }

                    // An address is accepted if either line is filled; only both being empty
                    // fails.
                    common.isStringEmpty("${binding.edtInsAddressLine1.text}") && common.isStringEmpty("${binding.edtInsAddressLine2.text}") -> {
                        errorMsg = activity.getString(R.string.enter_address)
                        binding.edtInsAddressLine1.requestFocus()
                    }
                    common.isStringEmpty(binding.edtInsAddressCity.text?.toString()) -> {
                        errorMsg = activity.getString(R.string.enter_city)
                        binding.edtInsAddressCity.requestFocus()
                    }
                    // The state and county rules apply only when their row is visible and the
                    // required tag set from the country rules is true. They check the stored id in
                    // the tag, not the shown text, so the "select state" placeholder text still
                    // fails.
                    common.getIsVisible(binding.llInsAddressState) && common.getIsRequired(binding.edtInsAddressState, R.id.tag_bill_state_req) && common.isStringEmpty("${binding.edtInsAddressState.tag ?: ""}") -> {
                        errorMsg = activity.getString(R.string.msg_select_state)
                        binding.edtInsAddressState.requestFocus()
                    }
                    common.getIsVisible(binding.llInsAddressCounty) && common.getIsRequired(binding.edtInsAddressCounty, R.id.tag_bill_county_req) && common.isStringEmpty("${binding.edtInsAddressCounty.tag ?: ""}") -> {
                        errorMsg = activity.getString(R.string.enter_county)
                        binding.edtInsAddressCounty.requestFocus()
                    }
                    // The zip range comes from the country rules and is 1..5 until they are
                    // applied. A hidden or optional zip row skips this check.
                    common.getIsVisible(binding.llInsAddressZip) && common.getIsRequired(binding.edtInsAddressZip, R.id.tag_bill_zip_req) && !common.isValidationMinMaxNumber("${binding.edtInsAddressZip.text}", rangeInsToZipCode.first, rangeInsToZipCode.last) -> {
                        // Picks the message. An empty zip asks for a zip code. A range such as
                        // 5..5 gives the single-limit message with 5. A range such as 3..10 gives
                        // the min-max message with 3 and 10.
                        errorMsg = if (common.isStringEmpty("${binding.edtInsAddressZip.text}")) {
                            activity.getString(R.string.enter_zipcode)
                        } else if (rangeInsToZipCode.first == rangeInsToZipCode.last) {
                            activity.getString(R.string.zip_same_limit, rangeInsToZipCode.first)
                        } else {
                            activity.getString(R.string.zip_min_max_limit, rangeInsToZipCode.first, rangeInsToZipCode.last)
                        }

                        binding.edtInsAddressZip.requestFocus()
                    }
                }

        // Every failing branch sets a non-empty message, so any failure returns here before
        // insuranceData is touched.
        if (!common.isStringEmpty(errorMsg)) {
            AppMethods.toastTablet(activity, errorMsg ?: "")
            return false
        } else {
            // A new policy object is created for a first entry, so the caller can read
            // insuranceData after this returns true.
            if (insuranceData == null) {
                insuranceData = InsuranceData()
            }
            // Joins the trimmed non-empty parts as first, middle, last with single spaces. For
            // example, "A", "" and "C" give "A C". This matches the splitting in
            // fillFormInsuranceDetails.
            var sFullInsHolderName = ""
            sFullInsHolderName = if (common.getStringValue(binding.etInsFirstName.text?.toString()?.trim()).isNotEmpty()) {
                binding.etInsFirstName.text?.toString()?.trim() ?: ""
            } else {
                ""
            }
            if (common.getStringValue(binding.etInsMiddleName.text?.toString()?.trim()).isNotEmpty()) {
                sFullInsHolderName += " ${binding.etInsMiddleName.text?.toString()?.trim()}"
            }
            if (common.getStringValue(binding.etInsLastName.text?.toString()?.trim()).isNotEmpty()) {
                sFullInsHolderName += " ${binding.etInsLastName.text?.toString()?.trim()}"
            }

            // getGenderSelection turns the spinner position back into the stored gender value.
            val sGenderSelectedValue = binding.spnInsGender.getGenderSelection()

            insuranceData?.also {
                it.ins_holder_name = sFullInsHolderName
                it.ins_holder_dob = common.changeDateFormat(common.getStringValue(binding.etInsHolderDOB.text?.toString()), common.getDisplayDynamicDateFormat(), Constants.DATE_FORMAT.DAY_DATE_YMD)
                it.plan_name = common.getStringValue(binding.etInsPlanName.text?.toString())
                it.insurance_id = common.getStringValue(binding.etInsInsuranceID.text?.toString())
                it.insurance_phone = common.getStringValue(binding.etInsCompanyPhNo.text?.toString())
                it.insurance_address = common.getStringValue(binding.etInsClaimsAddr.text?.toString())
                // A company picked in this session replaces the stored one. Otherwise the stored
                // id and name are kept, turned to non-null strings.
                it.company_id = if (common.isStringEmpty(sCompanyId)) common.getStringValue(it.company_id) else sCompanyId
                it.company_name = if (common.isStringEmpty(sCompanyName)) common.getStringValue(it.company_name) else sCompanyName
                it.gender = sGenderSelectedValue
                it.address1 = common.getStringValue(binding.edtInsAddressLine1.text?.toString() ?: "")
                it.address2 = common.getStringValue(binding.edtInsAddressLine2.text?.toString() ?: "")
                it.city = common.getStringValue(binding.edtInsAddressCity.text?.toString() ?: "")
                it.zip = common.getStringValue(binding.edtInsAddressZip.text?.toString() ?: "")
                // Country, state and county are saved from the view tags, which hold ids, not from
                // the shown names. An empty tag saves as empty.
                it.country_id = common.getStringValue("${binding.edtInsAddressCountry.tag ?: ""}")
                it.state_id = common.getStringValue("${binding.edtInsAddressState.tag ?: ""}")
                it.county_id = common.getStringValue("${binding.edtInsAddressCounty.tag ?: ""}")
            }

        }

        return true
    }

    /**
     * Hides the form only when validation passed; on failure the toast from checkValidation is the
     * only feedback.
     */
    private fun saveInsuranceData() {
        if (checkValidation()) {
            showInsuranceDetailPage(false)
        }
    }

    /**
     * Dispatches by comparing the tapped view against each bound view. A tap on a view with no
     * branch does nothing.
     */
    override fun onClick(v: View) {
        when (v) {
            binding.btnSaveInsurance -> {
                saveInsuranceData()
            }

            binding.ivHelpInsGender -> {
                val appDialogs = AppDialogs(activity)
                appDialogs.showAlertDialog(activity.getString(R.string.gender_info_title), activity.getString(R.string.gender_info), false)
            }
            // Picking a country applies that country's address rules, or the login country's rules
            // when the pick has no code. It also clears the state and county, because their ids
            // belong to the old country.
            binding.edtInsAddressCountry -> {
                BottomSheetCommon.openCountryBottomSheet(activity, mCountryList, object : BottomSheetCommon.OnItemClick {
                    override fun ItemClick(mCountry: Country?) {
                        binding.edtInsAddressCountry.also {
                            it.setText(mCountry?.name)
                            it.tag = mCountry?.id
                        }
                        countrySettingUiValidation(Constants.COUNTRY_SETTING_FLAG.CS_UPDATE_INS_ADDR_COUNTRY_ID, mCountry?.code
                                ?: common.getLoginUserCountryCode())
                        resetStateCounty(Constants.COUNTRY_SETTING_FLAG.CS_UPDATE_INS_ADDR_COUNTRY_ID, mCountry?.code
                                ?: common.getLoginUserCountryCode())
                    }
                })
            }

            // The county sheet opens only when the country tag is a number. The state id is passed
            // as is, so an empty state tag still goes through getNumber.
            binding.edtInsAddressCounty -> {
                val country_id = "${binding.edtInsAddressCountry.tag ?: ""}"
                val stateID = "${binding.edtInsAddressState.tag ?: ""}"

                if (!common.isStringEmpty(country_id) && common.isNumber(country_id)) {
                    // The picked county is shown by name and its id is kept in the tag for
                    // checkValidation and saving.
                    BottomSheetCounty.openStateBottomSheet(activity, common.getNumber(stateID).toInt(), common.getNumber(country_id).toInt(), object : BottomSheetCounty.OnItemClickCounty {
                        override fun ItemClickCounty(mCountyModel: CountyModel?) {
                            binding.edtInsAddressCounty.also {
                                it.setText(mCountyModel?.countyName)
                                it.tag = "" + mCountyModel?.countyId
                            }
                        }
                    })
                }
            }
            // The state sheet needs a numeric country id. It is not opened otherwise.
            binding.edtInsAddressState -> {
                val country_id = "${binding.edtInsAddressCountry.tag ?: ""}"
                if (!common.isStringEmpty(country_id) && common.isNumber(country_id)) {

                    BottomSheetState.openStateBottomSheet(activity, common.getNumber(country_id).toInt(), object : BottomSheetState.OnItemClickState {
                        override fun ItemClickState(mState: StateData?) {
                            binding.edtInsAddressState.also {
                                it.setText(mState?.stateName)
                                it.tag = "" + mState?.stateId
                            }
                            // A new state makes the previously chosen county invalid, so the
                            // county is cleared.
                            resetCounty(Constants.COUNTRY_SETTING_FLAG.CS_UPDATE_INS_ADDR_COUNTRY_ID)
                        }
                    })
                }
            }
            binding.etInsHolderDOB -> {
                showDatePicker(day, month, year)
            }

            // The flag must be set before the picker opens, because the picker result reads it
            // later to choose the card side.
            binding.ivFrontPin -> {
                isFrontPhoto = true
                openPhotoPicker(Constants.OPEN_ATTACHMENT.INSURANCE_FILE)
                common.hideKeyboard(activity)
            }
            binding.ivBackPin -> {
                isFrontPhoto = false
                openPhotoPicker(Constants.OPEN_ATTACHMENT.INSURANCE_FILE)
                common.hideKeyboard(activity)
            }

            // Opens or closes the company list popup.
            binding.tvCompanyName -> {
                openPopupCompanyNameSelection()
            }
            // Both help icons show the same alert text.
            binding.ivHelpCompanyPhNo -> {
                val msg = activity.getString(R.string.alert_lab_rx_insurance_ph_no)
                showAlert(msg, "")
            }
            binding.ivHelpClaimsAddr -> {
                val msg = activity.getString(R.string.alert_lab_rx_insurance_ph_no)
                showAlert(msg, "")
            }
        }
    }

    /**
     * Undoes the registration made in process, using the same classUID.
     */
    protected fun onDestroy() {
        mRetrofitManager.unregisterNetworkCallback(this, classUID)
    }

    /**
     * Only a search test list response of the expected type counts as success. Any other tag or
     * type shows the generic error toast. Either way the progress bar is hidden, including when an
     * exception is thrown.
     */
    override fun onResponse(reqTag: String?, response: Any?) {
        try {
            // The tag is compared ignoring case.
            if (reqTag != null && reqTag.equals(Constants.REQUEST_QUEUE_TAG.LAB_RX_SEARCH_TEST_LIST, true)
                    && response != null && response is LabRxCategoryTestListClass) {
                showProgressBar(false)
            } else {
                showProgressBar(false)
                AppMethods.toastTablet(activity, activity.getString(R.string.msg_something_wrong_try_again))
            }
        } catch (ex: Exception) {
            common.showExceptionLog(ex)
            showProgressBar(false)
        }
    }

    /**
     * The progress bar is hidden first for every error. Only errors for the search test list tag
     * are parsed further; all other tags are ignored after that.
     */
    override fun onResponseError(reqTag: String?, error: ResponseError, statusCode: Int) {

        showProgressBar(false)
        if (reqTag != null) {
            try {
                // Only 404 and 400 bodies are read; other status codes show nothing further.
                if (reqTag.equals(Constants.REQUEST_QUEUE_TAG.LAB_RX_SEARCH_TEST_LIST, true)) {
                    try {
                        when (statusCode) {
                            Constants.HTTP_STATUS_CODE.NOT_FOUND,
                            Constants.HTTP_STATUS_CODE.BAD_REQUEST -> {
                                // The error body is read as a string and parsed to JSON before any
                                // field is checked.
                                val errorJosn = error.errorResponse.errorBody()?.string().resErrorToJson()

                                // A body with "errors" goes to the shared API error handler, with
                                // or without "message". A body with only "message" shows that text
                                // as a toast. A body with neither shows nothing.
                                errorJosn.also {
                                    if (it.has("message")) {
                                        if (it.has("errors")) {
                                            ApiError.onResponseError(activity, reqTag, errorJosn, statusCode)
                                        } else {
                                            AppMethods.toastTablet(activity, errorJosn.optString("message"))
                                        }
                                    } else {
                                        if (it.has("errors")) {
                                            ApiError.onResponseError(activity, reqTag, errorJosn, statusCode)
                                        }
                                    }
                                }
                            }
                        }
                    } catch (e: Exception) {
                        common.showExceptionLog(e)
                    }

                }
            } catch (ex: Exception) {
                AppMethods.toastTablet(activity, activity.getString(R.string.msg_something_wrong_try_again))
                common.showExceptionLog(ex)
            }
        }
    }

    /**
     * Only hides the progress bar; no message is shown.
     */
    override fun onException(reqTag: String?, e: Exception) {
        showProgressBar(false)
    }


    /**
     * Only the two search activities shown here have a progress bar. For any other host activity
     * this does nothing.
     */
    fun showProgressBar(isShow: Boolean) {

        if (activity is CreateLabRxSearchActivity) {
            activity.showProgressBar(isShow)
        } else if (activity is CreateImageRxSearchActivity) {
            activity.showProgressBar(isShow)
        }
    }

    /**
     * Shows the message with an OK button that only closes the dialog. type is not read.
     */
    private fun showAlert(message: String, type: String) {
        appDialogs = AppDialogs(activity)
        appDialogs?.setOnDialogPositiveButtonClickListener(activity.getString(R.string.ok), object : AppDialogs.OnDialogPositiveButtonClickListener {
            override fun onPositiveButtonClick(dialog: DialogInterface, which: Int) {
            }
        })
        appDialogs?.showAlertDialog("", message, false)
    }

    /**
     * The host activity must be a BaseActivity and a LifecycleOwner, because it is cast to both.
     * Each call shows a new sheet and observes that sheet's result.
     */
    fun openPhotoPicker(openAttachment: Constants.OPEN_ATTACHMENT) {
        val sheet = PhotoPickerBottomSheet()
        val bundle = Bundle()
        // PDFs are disabled, so only images can be picked for the card.
        bundle.putBoolean(Constants.INTENT_KEY.KEY_PICKER_DISABLE_PDF, true)
        sheet.arguments = bundle
        sheet.show((activity as BaseActivity).supportFragmentManager, "${TAG}_ivPhoto")

        // The observer is tied to the activity's lifecycle, not to the sheet, and reacts to every
        // value the sheet posts.
        sheet.azResultLocal.observe((activity as LifecycleOwner)) {
            try {
                when (it) {
                    is AzResultLocal.Success -> {
                        // A success whose data is not a FileResult is ignored.
                        val res: FileResult? = it.data as? FileResult
                        res?.also { fileResult ->
                            AzLog.logD(TAG, "Success ${fileResult.code}")
                            // A result that carries a file is only logged. Only a URI result is
                            // turned into an image for the card.
                            if (fileResult.file != null) {
                                AzLog.logD(TAG, "File ${fileResult.file?.absoluteFile}")
                            } else if (fileResult.uri != null) {
                                AzLog.logD(TAG, "Uri ${fileResult.uri}")
                                // The URI is wrapped in an Intent so that updateSelectedFile and
                                // the image utility receive it in the same shape as an activity
                                // result.
                                val data = Intent()
                                data.data = fileResult.uri
                                // For camera results, the utility's imageUri is set before the
                                // image is processed.
                                if (fileResult.code == Constants.REQUEST_CODE.RESULT_LOAD_IMG_CAMERA) {
                                    selectImageUtility?.imageUri = fileResult.uri
                                }

                                // Only insurance attachments reach updateSelectedFile. Other
                                // attachment types are dropped here.
                                if (openAttachment == Constants.OPEN_ATTACHMENT.INSURANCE_FILE) {
                                    updateSelectedFile(fileResult.code, data)
                                }

                            }
                        }
                    }
                    is AzResultLocal.Error -> {
                        AzLog.logD(TAG, "Error ${it.errorMessage}")
                    }
                    else -> {}
                }
            } catch (ex: Exception) {
                common.showExceptionLog(ex)
            }
        }
    }

    /**
     * Shows the picked image on the card side chosen by isFrontPhoto, stores the returned path as
     * a File on the policy and starts its base64 encoding. A null intent does nothing. A new
     * policy object is created when none exists yet.
     */
    private fun updateSelectedFile(requestCode: Int, data: Intent?) {
        data?.let {
            // Ensures there is an object to hold the image before a policy has been filled or
            // validated.
            if (insuranceData == null) {
                insuranceData = InsuranceData()
            }
            try {
                var sImageName: String?
                if (isFrontPhoto) {
                    // setCameraGalleryImage shows the image in the given view and returns a path;
                    // a null return becomes an empty path.
                    sImageName = selectImageUtility?.setCameraGalleryImage(activity, requestCode, data, binding.ivFrontPhoto) ?: ""
                    // The File is stored before encoding starts, and setFileToByte reads it back
                    // from the policy.
                    insuranceData?.front_image_file = File(sImageName)
                    setFileToByte(isFrontPhoto, insuranceData?.front_image_file)
                } else {
                    sImageName = selectImageUtility?.setCameraGalleryImage(activity, requestCode, data, binding.ivBackPhoto) ?: ""
                    insuranceData?.back_image_file = File(sImageName)
                    setFileToByte(isFrontPhoto, insuranceData?.back_image_file)
                }
            } catch (ex: Exception) {
                common.showExceptionLog(ex)
            }

        }
    }

    /**
     * Produces a string of the MIME prefix followed by base64 data, and stores it on the front or
     * back slot of insuranceData. The work is asynchronous on both branches, so the slot is filled
     * some time after this returns.
     */
    private fun setFileToByte(isFrontPhoto: Boolean, imageFile: File?) {

        if (imageFile != null && insuranceData != null) {
            // The MIME prefix is worked out from the file path and put in front of the encoded
            // data.
            val sType = common.getMimeTypeFormat(imageFile.absolutePath ?: "")

            // On API 28 and up, the file is first run through the media scanner, and the encoding
            // happens in its completion callback.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                // The callback may run after the user picks another image. It writes to the side
                // captured in isFrontPhoto at call time, not to the current value of the field.
                MediaScannerConnection.scanFile(ApplicationClass.getSelf(), arrayOf(imageFile.absolutePath), null) { path, uri ->
                    var sByteImage: String?
                    if (uri == null) {
                        // With no media URI, the file itself is encoded; otherwise the returned
                        // URI is used.
                        sByteImage = AppMethods.getBase64EnocdeString(imageFile)
                    } else {
                        sByteImage = AppMethods.getBase64StringFromURI(imageFile, uri)
                    }

                    // Stores the result with the MIME prefix in front. If encoding returned null,
                    // the text "null" is stored.
                    if (isFrontPhoto) {
                        insuranceData?.sByteFront_image_file = "$sType$sByteImage"
                    } else {
                        insuranceData?.sByteBack_image_file = "$sType$sByteImage"
                    }

                }
            } else {
                // The key only tells fileToByteString which side to write. The current stored
                // string is passed along as the fallback value.
                val keyByteImage = if (isFrontPhoto) "card_front_image" else "card_back_image"
                val sByteImageFile = if (isFrontPhoto) insuranceData?.sByteFront_image_file else insuranceData?.sByteBack_image_file
                fileToByteString(keyByteImage, sType, sByteImageFile, imageFile)
            }
        }

    }

    /**
     * Runs the encoding on the IO dispatcher and stores the result on the main thread. A blank
     * result keeps the earlier string, so a failed encode does not wipe a previous image.
     */
    private fun fileToByteString(key: String, mimeType: String?, sByteImageFile: String?, pFile: File) {
        CoroutineScope(Dispatchers.Main).launch {
            // Encode off the main thread, then store the result on the matching card side
            val sByteImage = withContext(Dispatchers.IO) {
                AppMethods.getBase64EnocdeString(pFile)
            }
            // For example, a successful encode gives the MIME prefix followed by the base64 text,
            // while an empty encode gives back sByteImageFile unchanged. A null MIME type adds no
            // prefix.
            val sEncoded = if (common.isStringEmpty(sByteImage)) sByteImageFile else "${mimeType ?: ""}$sByteImage"
            if (key == "card_front_image") {
                insuranceData?.sByteFront_image_file = sEncoded
            } else {
                insuranceData?.sByteBack_image_file = sEncoded
            }
        }
    }

    /**
     * A tap toggles the popup: it closes the popup if it is showing and opens it otherwise.
     */
    private fun openPopupCompanyNameSelection() {
        try {
            // The popup and its list are created once and reused on later opens until a new
            // company list is loaded.
            if (popupWindowCompanyName == null || (!isShownPopupCompanyName() && popupCompanyList !== listInsuranceCompanyData)) {
                // A new layout is inflated for every rebuild, so the search text and filter from
                // an earlier popup are not carried over.
                val popUpBinding = DialogInsutanceCompanyListBinding.inflate(LayoutInflater.from(activity))

                // The popup fills the screen. Being focusable lets the search field get the
                // keyboard, and outside touches can dismiss it.
                popupWindowCompanyName = PopupWindow(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                popupWindowCompanyName?.also {
                    it.contentView = popUpBinding.root
                    it.isOutsideTouchable = true
                    it.isTouchable = true
                    it.isFocusable = true
                    it.update()
                }
                initCompanyNamePopup(popUpBinding)
            }

            // Checked after any rebuild, so a popup that is already showing is closed and not
            // rebuilt while it is visible.
            if (isShownPopupCompanyName()) {
                dismissPopupCompanyName()
            } else {
                // etInsFirstName is only used to get the window to show in. The popup is centred
                // regardless of that field's position.
                popupWindowCompanyName?.showAtLocation(binding.etInsFirstName, Gravity.CENTER, 0, 0)
            }

        } catch (ex: Exception) {
            common.showExceptionLog(ex)
        }
    }

    /**
     * Sets up a vertical company list with dividers, a close button and a search box that filters
     * the adapter on every keystroke. Picking a row sets the selection fields, writes the name
     * into tvCompanyName and closes the popup.
     */
    private fun initCompanyNamePopup(popUpBinding: DialogInsutanceCompanyListBinding) {
        common.applyRecyclerViewAnimation(popUpBinding.rvCompanyName)

        val companyLayoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        popUpBinding.rvCompanyName.layoutManager = companyLayoutManager
        popUpBinding.rvCompanyName.addItemDecoration(DividerItemDecoration(activity, DividerItemDecoration.VERTICAL))
        // The adapter keeps the list reference it gets here. The popup is built again when a new
        // list is loaded into listInsuranceCompanyData.
        val companyAdapter = InsuranceCompanyAdapter(activity, listInsuranceCompanyData)
        // Saved so openPopupCompanyNameSelection can detect that the company list has since been
        // replaced.
        popupCompanyList = listInsuranceCompanyData
        // Clicks read from filterList at the row's layout position, so the pick matches the
        // filtered rows on screen and not the full list.
        companyAdapter.setOnItemClickListener(object : OnItemClickListener<InsuranceCompanyAdapter.CompanyNameHolder> {
            override fun onItemClick(view: View, holder: InsuranceCompanyAdapter.CompanyNameHolder) {
                // A missing row or a null id or name becomes an empty string. An empty id then
                // falls back to the stored company id on save.
                sCompanyId = companyAdapter.filterList?.get(holder.layoutPosition)?.id ?: ""
                sCompanyName = companyAdapter.filterList?.get(holder.layoutPosition)?.payerName ?: ""
                binding.tvCompanyName.text = companyAdapter.filterList?.get(holder.layoutPosition)?.payerName ?: ""
                dismissPopupCompanyName()
            }

            override fun onLongClick(view: View, holder: InsuranceCompanyAdapter.CompanyNameHolder): Boolean {
                return false
            }
        })
        popUpBinding.rvCompanyName.adapter = companyAdapter

        // Closes the popup without changing the selection.
        popUpBinding.ivClose.setOnClickListener {
            dismissPopupCompanyName()
        }
        // Only onTextChanged acts: each change passes the whole current text to the adapter's
        // filter.
        popUpBinding.edtSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                companyAdapter.filter.filter(s)
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
    }

    /**
     * Hides the keyboard even when the popup was not showing, because the search field may still
     * hold focus.
     */
    fun dismissPopupCompanyName() {
        if (popupWindowCompanyName != null && popupWindowCompanyName?.isShowing == true) {
            popupWindowCompanyName?.dismiss()
        }
        common.hideKeyboard(activity)
    }


    /**
     * Finds the address rules for a country code and applies them to the address fields for the
     * given tag. The view model is created on first use.
     */
    fun countrySettingUiValidation(_apiTag: String, country_code: String) {
        AzLog.logD(TAG, "countrySettingUiValidation $_apiTag -- $country_code")
        // The view model is created here if none was set from outside, so callers need not set
        // mPatientDetailViewModel first.
        if (mPatientDetailViewModel == null) {
            mPatientDetailViewModel = PatientDetailViewModel()
        }

        // A model holding only the code is used as the search key, which depends on the model's
        // equality matching on the code.
        val countrySetting = CountrySettingModel()
        countrySetting.code = country_code
        var mCountrySettingModel: CountrySettingModel? = null
        // A null settings list gives -1, which leads to the default rules.
        val idx = mPatientDetailViewModel?.listCountrySettingModel?.indexOf(countrySetting) ?: -1
        // A match with country_id below 1 is treated like no match, so the default rules apply to
        // both cases.
        if (idx > -1) {
            mCountrySettingModel = mPatientDetailViewModel?.listCountrySettingModel!![idx]
            if (mCountrySettingModel!!.country_id < 1) {
                //country not exists in setting
                mCountrySettingModel = mPatientDetailViewModel?.defaultCountrySettingModel!!
            }
        } else {
            //country not exists in setting or no country selected
            mCountrySettingModel = mPatientDetailViewModel?.defaultCountrySettingModel!!
        }

        // Throws if the default rules are null, so the view model must supply default rules.
        updateCountryAddressFields(_apiTag, mCountrySettingModel!!)
    }


    /**
     * Updates only the insurance address views, and only when the tag is the insurance address
     * tag; other tags change nothing. The labels fall back to the app's own strings when a rule's
     * label is blank.
     */
    fun updateCountryAddressFields(_apiTag: String, mCountrySettingModel: CountrySettingModel) {
        // Blank or null labels fall back to the resource strings for zip, state and county.
        val zip = if (common.isStringEmpty(mCountrySettingModel.label_for_zip ?: "")) activity.getString(R.string.label_zipcode) else mCountrySettingModel.label_for_zip ?: ""
        val region = if (common.isStringEmpty(mCountrySettingModel.label_for_state ?: "")) activity.getString(R.string.label_state) else mCountrySettingModel.label_for_state ?: ""
        val county = if (common.isStringEmpty(mCountrySettingModel.label_for_county ?: "")) activity.getString(R.string.label_county) else mCountrySettingModel.label_for_county ?: ""
        // Each flag counts as on only when it equals the string "1"; any other value, including
        // null, turns it off.
        val isShowZip = mCountrySettingModel.need_to_display_zip == "1"
        val isShowRegion = mCountrySettingModel.need_to_display_state == "1"
        val isShowCounty = mCountrySettingModel.need_to_display_county == "1"
        val zip_max_length = mCountrySettingModel.zip_max_length
        val isAlphaNumeric = mCountrySettingModel.allow_alphanumeric_zipcode == "1"

        // The tag is compared ignoring case here. resetStateCounty and resetCounty compare with
        // exact equality.
        if (_apiTag.equals(Constants.COUNTRY_SETTING_FLAG.CS_UPDATE_INS_ADDR_COUNTRY_ID, true)) {
            // Assigned while the init block is still running, after the property initializer
            // has set the default range.
            rangeInsToZipCode = mCountrySettingModel.zip_min_length..mCountrySettingModel.zip_max_length

            binding.tvTagInsAddressZip.text = zip
            binding.tvTagInsAddressState.text = region
            binding.tvLabelInsAddressCounty.text = county

            // Clears any zip text when the row is hidden, so a stale value is not saved from a
            // hidden field.
            if (!isShowZip) {
                binding.edtInsAddressZip.setText("")
            }
            // The zip input length and keyboard type follow the country: a text keyboard when
            // alphanumeric zips are allowed, a number keyboard otherwise.
            binding.edtInsAddressZip.setMaxLength(zip_max_length)
            binding.edtInsAddressZip.inputType = if (isAlphaNumeric) InputType.TYPE_CLASS_TEXT else InputType.TYPE_CLASS_NUMBER
            // These tags are the required flags that checkValidation reads with the same ids.
            binding.edtInsAddressZip.setTag(R.id.tag_bill_zip_req, mCountrySettingModel.is_zip_required == "1")
            binding.edtInsAddressState.setTag(R.id.tag_bill_state_req, mCountrySettingModel.is_state_required == "1")
            binding.edtInsAddressCounty.setTag(R.id.tag_bill_county_req, mCountrySettingModel.is_county_required == "1")

            // The combined row stays visible if either state or county is shown. With both shown
            // the weight sum is 2 so they split the row; with one, 1 so it fills the row.
            showHideAzView(binding.llInsAddressStateCounty, isShowRegion || isShowCounty)
            binding.llInsAddressStateCounty.weightSum = if (isShowRegion && isShowCounty) 2f else 1f
            showHideAzView(binding.llInsAddressState, isShowRegion)
            showHideAzView(binding.llInsAddressCounty, isShowCounty)
            showHideAzView(binding.llInsAddressZip, isShowZip)
        }
    }

    /**
     * Restores the form to the login user's country: clears the required flags, fills the country
     * field, applies that country's rules, which set the flags again, and clears the state and
     * county.
     */
    fun resetValidationFlag() {
        binding.edtInsAddressZip.setTag(R.id.tag_bill_zip_req, false)
        binding.edtInsAddressState.setTag(R.id.tag_bill_state_req, false)
        binding.edtInsAddressCounty.setTag(R.id.tag_bill_county_req, false)
        setLoginUserDefaultCountry()
        // Must follow setLoginUserDefaultCountry so that the rules and the country field refer to
        // the same country.
        countrySettingUiValidation(Constants.COUNTRY_SETTING_FLAG.CS_UPDATE_INS_ADDR_COUNTRY_ID, common.getLoginUserCountryCode())
        resetStateCounty(Constants.COUNTRY_SETTING_FLAG.CS_UPDATE_INS_ADDR_COUNTRY_ID, common.getLoginUserCountryCode())
    }


    /**
     * Clears the state id and shows the select-state placeholder, then clears the county as well.
     * country_code is not read.
     */
    fun resetStateCounty(_apiTag: String, country_code: String) {
        if (_apiTag == Constants.COUNTRY_SETTING_FLAG.CS_UPDATE_INS_ADDR_COUNTRY_ID) {
            binding.edtInsAddressState.also {
                it.tag = ""
                it.setText(activity.getString(R.string.select_state))
            }
        }
        resetCounty(_apiTag)
    }

    /**
     * An empty tag marks the county as unset, which the required check in checkValidation treats
     * as missing.
     */
    fun resetCounty(_apiTag: String) {
        if (_apiTag == Constants.COUNTRY_SETTING_FLAG.CS_UPDATE_INS_ADDR_COUNTRY_ID) {
            binding.edtInsAddressCounty.also {
                it.tag = ""
                it.setText(activity.getString(R.string.select_county))
            }
        }
    }

    /**
     * If the login user has no country, the country field is left as it is.
     */
    fun setLoginUserDefaultCountry() {
        common.getLoginUserCountry()?.let {
            binding.edtInsAddressCountry.also { countryField ->
                countryField.setText(it.name)
                countryField.tag = it.id
            }
        }
    }
}
