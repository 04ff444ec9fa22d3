/*
 * Runs a consent form for a state immunization registry in one of three layouts (Texas, Montana or
 * any other state), chosen by an integer form-type extra, and prefills it from a patient passed in
 * the launching intent. onCreate inflates the layout, then init reads the extras and shows the
 * chosen form, setListener wires only that form's views, and process fills it with data. Submit
 * copies field values back into the patient object, validates the form and hands it to the view
 * model, whose results arrive through one observed result stream. A success response with the
 * expected tag and status sets RESULT_OK and closes the screen. Fields such as filePath,
 * dateOfBirth and year/month/day are shared by the signature launchers, the date picker and the
 * validators.
 */
package com.pririnia.main.vaxigo

import android.app.Activity
import android.app.DatePickerDialog
import android.content.Intent
import android.content.res.Configuration
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.view.Gravity
import android.view.MenuItem
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.pririnia.ApplicationClass
import com.pririnia.R
import com.pririnia.databinding.ImmunizationRegistryFormActivityBinding
import com.pririnia.extensions.getGenderSelection
import com.pririnia.extensions.hideAzView
import com.pririnia.extensions.setGenderSelection
import com.pririnia.extensions.showAzView
import com.pririnia.main.base.BaseActivity
import com.pririnia.main.securerx.SignatureActivity
import com.pririnia.main.signup.Country
import com.pririnia.main.vaxigo.master.CountyModel
import com.pririnia.main.vaxigo.master.StateData
import com.pririnia.main.vaxigo.model.PatientDiseaseDetailData
import com.pririnia.network.ResponseError
import com.pririnia.network.livedata.ApiError
import com.pririnia.network.livedata.AzApiResult
import com.pririnia.utils.AppDialogs
import com.pririnia.utils.AppMethods
import com.pririnia.utils.Constants
import com.pririnia.view.composeview.BottomSheetCommon
import com.bumptech.glide.Glide
import org.json.JSONObject
import java.io.File
import java.util.ArrayList
import java.util.Calendar
import java.util.Date

/**
 * Implements OnItemSelectedListener only for the Texas state spinner, set in setTexasFormData.
 * Implements OnClickListener for every view registered in setListener and initOtherForm, so
 * onClick dispatches on view id.
 */
class ImmunizationRegistryFormActivity : BaseActivity(), AdapterView.OnItemSelectedListener,
    View.OnClickListener {

    private lateinit var binding: ImmunizationRegistryFormActivityBinding
    private var TAG = ImmunizationRegistryFormActivity::class.simpleName

    /**
     * Read from the launching intent in init, defaulting to 0 when the extra is absent.
     */
    private var shareCovidCredentialType = 0
    /**
     * Patient passed by the caller. Prefill reads it, and setRegistryFormData writes edited values
     * back into the same object before it goes to the view model. When null, nothing is prefilled.
     */
    private var patientData: PatientDiseaseDetailData.Patient? = null
    /**
     * State passed in the intent. Its name titles the other-state form and fills the {statename}
     * placeholder, and it is sent with every submission.
     */
    private var state: StateData? = null
    /**
     * Rebuilt by getCounty on each state change. Index 0 always holds the select-county
     * placeholder with countyId 0, so list positions match spinner positions.
     */
    private var countyDataList: MutableList<CountyModel>? = null
    /**
     * Backs the Texas state spinner, so validation and onItemSelected read the selected StateData
     * by spinner position.
     */
    private var stateDataList: MutableList<StateData>? = null
    /**
     * Birth date as a day/month/year string, filled from the patient's dob or from the picker; the
     * validators treat an empty value as missing. It starts as "" so the Montana check, which only
     * tests isEmpty, catches the no-date case.
     */
    private var dateOfBirth: String? = ""
    internal var datePickerDialog: DatePickerDialog? = null
    /**
     * Last loaded or picked birth date, with the month zero-based as in Calendar. year is also
     * compared with cyear to choose between adult and child wording.
     */
    private var month = 0
    private var year = 0
    private var day = 0
    /**
     * Set to now in initTexasForm and used as today when setUserDataAsPerAgeGroup measures age in
     * days. A picked Texas date is later written into it.
     */
    private var calTexasDOB: Calendar? = null
    /**
     * Set to now in initMontanaForm, shown as the form's date and used as the picker's starting
     * date. A picked Montana date replaces it.
     */
    private var calMontanaDob: Calendar? = null
    /**
     * Current year, taken in the form's init step. Age group is decided by cyear - year alone,
     * ignoring month and day, so someone born late in the year 18 years back already counts as an
     * adult.
     */
    private var cyear = 0
    /**
     * Chosen once in onCreate from the FORM_TYPE extra. Every when over it selects the matching
     * form, and a null value takes the empty else branches.
     */
    private var formType: VaxigoUtility.IMMUNIZATION_FORM_TYPE? = null
    /**
     * Gender spinner adapter shared by the Texas and Montana forms. Position 0 counts as no
     * selection in validation.
     */
    private var arrayAdapter: ArrayAdapter<String>? = null
    /**
     * Path of the saved signature image returned by SignatureActivity. One field serves both
     * forms, and it is passed back in so the signature screen can open with the prior image.
     */
    private var filePath: String? = null
    /**
     * Guards the info tooltip so a second tap while it is showing neither restarts the animation
     * nor queues another hide.
     */
    private var isTooltipEnabled = false
    /**
     * Tells the shared datePickerListener which form's date field to fill.
     */
    private var dateSelector: DATE_SELETOR? = null
    /**
     * When true, the toolbar's home button finishes with RESULT_OK instead of a plain back press.
     */
    private var addDependent = false

    private val immunizationRegistryFromViewModel: ImmunizationRegistryFromViewModel by viewModels()

    /**
     * Result of the Texas signature screen. filePath is stored whenever a path comes back. The
     * preview is shown and the tap label hidden only when that file exists on disk, while
     * validation only checks that the path is present.
     */
    private val texasSignatureResult = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK && result.data != null) {
            filePath = result.data!!.extras?.getString(
                Constants.INTENT_KEY.KEY_IMG_STR
            )
            if (filePath != null) {
                AppMethods.toastTablet(
                    this,
                    getString(R.string.signature_added_success)
                )
                val file = File(filePath!!)
                if (file.exists()) {
                    binding.consentFormForTexas.includeSignatureView.imgSignature.showAzView()
                    Glide.with(this)
                        .load(Uri.fromFile(file))
                        .into(binding.consentFormForTexas.includeSignatureView.imgSignature)
                    binding.consentFormForTexas.includeSignatureView.tvSignLabel.hideAzView()
                }
            }
        }
    }

    /**
     * Same handling as texasSignatureResult, but it updates the Montana form's image and label
     * views.
     */
    private val montanaSignatureResult = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK && result.data != null) {
            filePath = result.data!!.extras?.getString(
                Constants.INTENT_KEY.KEY_IMG_STR
            )
            if (filePath != null) {
                AppMethods.toastTablet(
                    this,
                    getString(R.string.signature_added_success)
                )
                val file = File(filePath!!)
                if (file.exists()) {
                    binding.consentFormForMontana.imgMFormSignature.showAzView()
                    Glide.with(this)
                        .load(Uri.fromFile(file))
                        .into(binding.consentFormForMontana.imgMFormSignature)
                    binding.consentFormForMontana.tvMFormSignLabel.hideAzView()
                }
            }
        }
    }

    /**
     * Wrapped in try so any exception during setup, including a missing or out-of-range form type,
     * is logged by common.showExceptionLog instead of ending the activity. The screen then stays
     * only partly set up.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        try {
            binding = ImmunizationRegistryFormActivityBinding.inflate(layoutInflater)
            setContentView(binding.root)
            overridePendingTransition(R.anim.slid_in_right, R.anim.slid_out_left)

            // A missing extra gives -1, and values()[-1] throws ArrayIndexOutOfBoundsException,
            // which the catch below handles. An index past the last constant throws the same way.
            formType = VaxigoUtility.IMMUNIZATION_FORM_TYPE.values()[intent.getIntExtra(
                Constants.INTENT_KEY.FORM_TYPE, -1
            )]

            // Order matters here. init sets formType-dependent views, the calendars, cyear and the
            // gender adapter that process later reads.
            init()
            setListener()
            process()
        } catch (e: Exception) {
            common.showExceptionLog(e)
        }
    }

    private fun init() {
        // Observers are attached first, so a result posted while the rest of setup runs is still
        // handled.
        initObservers()
        binding.includeHeader.llSaveButton.showAzView()
        binding.includeHeader.btnSave.text = getString(R.string.submit)

        // Adapter over the gender string array. Its first entry sits at position 0, which
        // validation treats as not chosen.
        val arrayGender = resources.getStringArray(R.array.array_gender)
        arrayAdapter = ArrayAdapter(this, R.layout.item_spinner_view, arrayGender)

        // Close icon used as the up button. Its tap arrives in onOptionsItemSelected as
        // android.R.id.home.
        binding.includeHeader.toolbar.setNavigationIcon(R.drawable.icon_close)
        setSupportActionBar(binding.includeHeader.toolbar)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        supportActionBar?.setDisplayShowHomeEnabled(false)
        supportActionBar?.setBackgroundDrawable(
            ColorDrawable(
                ContextCompat.getColor(this, R.color.white)
            )
        )
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // Intent extras are read before the form-specific init calls, which use state and
        // patientData.
        patientData = intent.getParcelableExtra(Constants.INTENT_KEY.PATIENT_DATA)
        shareCovidCredentialType =
            intent.getIntExtra(Constants.INTENT_KEY.KEY_SHARE_COVID_CREDENTIAL_TYPE, 0)
        state = intent.getParcelableExtra(Constants.INTENT_KEY.STATE_LIST_DATA)
        addDependent = intent.getBooleanExtra(Constants.INTENT_KEY.ADD_DEPENDENT, false)

        when (formType) {
            VaxigoUtility.IMMUNIZATION_FORM_TYPE.OTHER -> {
                initOtherForm()
            }

            VaxigoUtility.IMMUNIZATION_FORM_TYPE.TEXAS -> {
                initTexasForm()
            }

            VaxigoUtility.IMMUNIZATION_FORM_TYPE.MONTANA -> {
                initMontanaForm()
            }
            else -> {

            }
        }
    }


    /**
     * Handles every state of the view model's result stream. Success is acted on only when the tag
     * is IMMUNIZATION_CONSENT_FORM and the data is a JSONObject. A ResponseError goes to ApiError
     * with its tag and status code, any other exception shows a generic toast, and Loading shows
     * the progress bar. Exceptions inside are logged.
     */
    private fun initObservers() {
        immunizationRegistryFromViewModel.azApiResult.observe(this) { result ->
            try {
                when (result) {
                    is AzApiResult.Success -> {
                        binding.progressBar.hideAzView()
                        if (result.reqTag == Constants.REQUEST_QUEUE_TAG.IMMUNIZATION_CONSENT_FORM) {
                            if (result.data is JSONObject) {
                                parseJsoResponseConsentForm(result.data)
                            }
                        }
                    }
                    is AzApiResult.Error -> {
                        binding.progressBar.hideAzView()
                        if (result.error is ResponseError) {
                            ApiError.onResponseError(
                                this,
                                result.reqTag,
                                result.error,
                                result.statusCode
                            )
                        } else if (result.error is Exception) {
                            AppMethods.toastTablet(
                                this,
                                resources.getString(R.string.msg_something_wrong_try_again)
                            )
                        }
                    }
                    is AzApiResult.Loading -> {
                        binding.progressBar.showAzView()
                    }
                }
            } catch (e: Exception) {
                common.showErrorLog(e)
            }
        }
    }

    /**
     * Fills the chosen form after init. For the other-state form, the state name replaces
     * "{statename}" in the terms text; the true flag makes the match ignore case. With no state,
     * the placeholder becomes empty. Example: "...{StateName}..." with stateName "Ohio" becomes
     * "...Ohio...".
     */
    private fun process() {
        when (formType) {
            VaxigoUtility.IMMUNIZATION_FORM_TYPE.OTHER -> {
                var description = getString(R.string.texas_consent_desc1)
                description = description.replace("{statename}", state?.stateName ?: "", true)
                binding.consentsFormOther.txtTerms.text = description
            }

            VaxigoUtility.IMMUNIZATION_FORM_TYPE.TEXAS -> setTexasFormData()
            VaxigoUtility.IMMUNIZATION_FORM_TYPE.MONTANA -> setMontanaFormData()
            else -> {

            }
        }
    }

    /**
     * Every form gets the submit listener. The other listeners are registered only for the views
     * of the visible form.
     */
    fun setListener() {
        binding.includeHeader.btnSave.setOnClickListener(this)
        when (formType) {
            VaxigoUtility.IMMUNIZATION_FORM_TYPE.OTHER -> {
                binding.consentsFormOther.txtTerms.setOnClickListener(this)
                // The submit button is enabled at full opacity only while the terms box is
                // checked. Unchecked, it drops to 0.4 alpha and is disabled, matching the start
                // state set in initOtherForm.
                binding.consentsFormOther.cbTerms.setOnCheckedChangeListener { _, isChecked ->
                    binding.includeHeader.btnSave.alpha =
                        if (isChecked) 1.0f else 0.4f
                    binding.includeHeader.btnSave.isEnabled = isChecked
                }
                binding.consentsFormOther.ivInfo.setOnClickListener(this)
            }

            VaxigoUtility.IMMUNIZATION_FORM_TYPE.TEXAS -> {
                binding.consentFormForTexas.includeSignatureView.tvSignLabel.setOnClickListener(
                    this
                )
                binding.consentFormForTexas.includeSignatureView.imgSignature.setOnClickListener(
                    this
                )
                binding.consentFormForTexas.edtDob.setOnClickListener(this)
                binding.consentFormForTexas.rlPrivacyInformation.setOnClickListener(this)
                binding.consentFormForTexas.spCountryCode.setOnClickListener(this)
                binding.consentFormForTexas.ivHelpChildGender.setOnClickListener(this)
            }

            VaxigoUtility.IMMUNIZATION_FORM_TYPE.MONTANA -> {
                binding.consentFormForMontana.edtMformDob.setOnClickListener(this)
                binding.consentFormForMontana.edtDate.setOnClickListener(this)
                binding.consentFormForMontana.tvMFormSignLabel.setOnClickListener(this)
                binding.consentFormForMontana.imgMFormSignature.setOnClickListener(this)
                binding.consentFormForMontana.ivHelpGender.setOnClickListener(this)
            }
            else -> {

            }
        }
    }

    /**
     * Swaps the title for a logo aligned to the start and centred vertically, and shows the
     * Montana scroll view. It prefills the name as first name plus last name, separated by a
     * space.
     */
    private fun initMontanaForm() {
        val headerBinding = binding.includeHeader
        headerBinding.toolbarTitle.hideAzView()
        headerBinding.ivVaxigoLogo.showAzView()
        headerBinding.ivVaxigoLogo.setImageResource(R.drawable.immtrax_montana_logo)

        // The cast assumes the logo sits directly in the Toolbar; other layout params would make
        // it throw.
        var toolBarLayout =
            headerBinding.ivVaxigoLogo.layoutParams as Toolbar.LayoutParams
        toolBarLayout.gravity = Gravity.START or Gravity.CENTER_VERTICAL
        headerBinding.ivVaxigoLogo.layoutParams = toolBarLayout

        binding.svMontana.showAzView()
        binding.consentFormForMontana.edName.setText(
            patientData?.first_name + " " + patientData?.last_name
        )
        binding.consentFormForMontana.cbMFormGrantIncludeInfo.setButtonDrawable(
            R.drawable.cb_immutrac_consent_selector
        )

        // Must run before setMontanaFormData, which reads cyear and calMontanaDob.
        calMontanaDob = Calendar.getInstance()
        cyear = calMontanaDob?.get(Calendar.YEAR) ?: 0
    }

    /**
     * Shows the state name as the title in black. Submit starts disabled at 0.4 alpha until the
     * terms box is checked.
     */
    private fun initOtherForm() {
        val headerBinding = binding.includeHeader
        headerBinding.toolbarTitle.showAzView()
        headerBinding.toolbarTitle.text = state?.stateName
        headerBinding.toolbarTitle.setTextColor(
            ActivityCompat.getColor(
                this,
                R.color.black
            )
        )
        headerBinding.btnSave.alpha = 0.4f
        headerBinding.btnSave.isEnabled = false

        val otherBinding = binding.consentsFormOther
        otherBinding.root.showAzView()

        otherBinding.cbTerms.setButtonDrawable(
            R.drawable.cb_immutrac_consent_selector
        )
        otherBinding.ivInfo.setOnClickListener(this)
    }

    /**
     * Same logo setup as initMontanaForm with a different image, then shows the Texas scroll view.
     */
    private fun initTexasForm() {
        val headerBinding = binding.includeHeader
        headerBinding.toolbarTitle.hideAzView()
        headerBinding.ivVaxigoLogo.showAzView()
        headerBinding.ivVaxigoLogo.setImageResource(R.drawable.immutrac_top_logo)
        val toolBarLayout =
            headerBinding.ivVaxigoLogo.layoutParams as Toolbar.LayoutParams
        toolBarLayout.gravity = Gravity.START or Gravity.CENTER_VERTICAL
        headerBinding.ivVaxigoLogo.layoutParams = toolBarLayout
        binding.svConsentForm.showAzView()
        binding.consentFormForTexas.cbGrantIncludeInfo.setButtonDrawable(
            R.drawable.cb_immutrac_consent_selector
        )

        // Taken as now before setUserDataAsPerAgeGroup runs, so the newborn check measures age
        // against the moment the form opened.
        calTexasDOB = Calendar.getInstance()
        cyear = calTexasDOB?.get(Calendar.YEAR) ?: 0
    }

    /**
     * Sets the language and gender adapters, prefills the patient fields, then loads all states
     * and binds the state spinner. The selection listener is attached only after setStateList has
     * made the initial selection.
     */
    private fun setTexasFormData() {
        val languageAdapter = ArrayAdapter.createFromResource(
            this,
            R.array.array_language,
            R.layout.spinner_item
        )
        binding.consentFormForTexas.spLanguage.adapter = languageAdapter
        binding.consentFormForTexas.spGender.adapter = arrayAdapter

        setUserDataAsPerAgeGroup()

        // Fresh lists are made here. Afterwards, getCounty clears and refills countyDataList in
        // place.
        stateDataList = ArrayList()
        countyDataList = ArrayList()

        val stateList = VaxigoProcess.self.getAllState(
            StateData::class.java
        )

        if (stateList.size > 0) {
            stateDataList?.addAll(stateList)
        }

        setStateList()
        binding.consentFormForTexas.spState.onItemSelectedListener = this
    }

    /**
     * The Montana form only needs the gender adapter before prefilling from the patient.
     */
    private fun setMontanaFormData() {
        binding.consentFormForMontana.spMFormGender.adapter = arrayAdapter
        setMontanaUserDataAsPerAgeGroup()
    }

    /**
     * Preselects the patient's state. A probe StateData with only stateId set is looked up with
     * indexOf, so the match depends on how StateData defines equality. If it is not found (-1), or
     * the patient has no state (id 0), position 0 is used. A non-numeric patientData.state makes
     * toInt throw.
     */
    private fun setStateList() {
        val aaStateList =
            ArrayAdapter(this, R.layout.item_spinner_view, stateDataList!!)
        binding.consentFormForTexas.spState.adapter = aaStateList

        val stateModel = StateData()
        stateModel.stateId = if (patientData?.state != null) patientData?.state!!.toInt() else 0
        val selection = stateDataList?.indexOf(stateModel) ?: 0
        binding.consentFormForTexas.spState.setSelection(if (selection > -1) selection else 0)
    }

    /**
     * Routes submit to the check for the visible form. The other-state form has no field checks
     * here; its only gate is the terms box, which keeps the button disabled.
     */
    private fun checkValidation() {
        when (formType) {
            VaxigoUtility.IMMUNIZATION_FORM_TYPE.OTHER -> {
                immunizationRegistryFromViewModel.saveRegistryFormForOthers(
                    patientData,
                    filePath,
                    state,
                )
            }

            VaxigoUtility.IMMUNIZATION_FORM_TYPE.TEXAS -> {
                checkValidationForTexas()
            }

            VaxigoUtility.IMMUNIZATION_FORM_TYPE.MONTANA -> {
                checkValidationForMontana()
            }
            else -> {

            }
        }
    }

    /**
     * Checks fields in a fixed order and stops at the first failure, showing its toast and
     * focusing the field where there is one. Text fields are trimmed first, so whitespace-only
     * input counts as empty. The mother fields are required only while their rows are visible,
     * which setUserDataAsPerAgeGroup decides by age.
     */
    private fun checkValidationForTexas() {
        val firstName = binding.consentFormForTexas.edtFirstName.text.toString().trim()
        val lastName = binding.consentFormForTexas.edtLastName.text.toString().trim()
        val motherFName = binding.consentFormForTexas.edtMotherFName.text.toString().trim()
        val motherMaidenName = binding.consentFormForTexas.edtMotherMaidenName.text.toString().trim()
        val addressForTexas = binding.consentFormForTexas.edtAddress.text.toString().trim()
        val city = binding.consentFormForTexas.edtCity.text.toString().trim()
        val zip = binding.consentFormForTexas.edtZipCode.text.toString().trim()
        val printedName = binding.consentFormForTexas.edtPrintedName.text.toString().trim()

        if (common.isStringEmpty(firstName)) {
            AppMethods.toastTablet(this, getString(R.string.user_profile_enter_first_name))
            binding.consentFormForTexas.edtFirstName.requestFocus()
        } else if (common.isStringEmpty(lastName)) {
            AppMethods.toastTablet(this, getString(R.string.user_profile_enter_last_name))
            binding.consentFormForTexas.edtLastName.requestFocus()
        } else if (binding.consentFormForTexas.spGender.selectedItemPosition == 0) {
            AppMethods.toastTablet(this, getString(R.string.select_gender))
            return
        } else if (common.isStringEmpty(dateOfBirth)) {
            AppMethods.toastTablet(this, getString(R.string.enter_dob))
            binding.consentFormForTexas.edtDob.requestFocus()
        } else if (common.isStringEmpty(motherFName) && binding.consentFormForTexas.llMotherFirstName.isVisible) {
            AppMethods.toastTablet(this, getString(R.string.enter_mother_first_name))
            binding.consentFormForTexas.edtMotherFName.requestFocus()
        } else if (common.isStringEmpty(motherMaidenName) && binding.consentFormForTexas.llMotherMaidenName.isVisible) {
            AppMethods.toastTablet(this, getString(R.string.enter_mother_maiden_name))
            binding.consentFormForTexas.edtMotherMaidenName.requestFocus()
        } else if (common.isStringEmpty(addressForTexas)) {
            AppMethods.toastTablet(this, getString(R.string.enter_address))
            binding.consentFormForTexas.edtAddress.requestFocus()
        } else if (common.isStringEmpty(binding.consentFormForTexas.edtTelephoneNo
                .text.toString().trim().replace(" ", ""))
        ) {
            AppMethods.toastTablet(this, getString(R.string.user_profile_enter_mobile_number))
            binding.consentFormForTexas.edtTelephoneNo.requestFocus()
        } else if (binding.consentFormForTexas.edtTelephoneNo
                .text.toString().trim().replace(" ", "").length < resources.getInteger(R.integer.mob_num_minimum_limit)
        ) {
            AppMethods.toastTablet(this, getString(R.string.user_profile_enter_valid_mobile_number))
            binding.consentFormForTexas.edtTelephoneNo.requestFocus()
        } else if (common.isStringEmpty(city)) {
            AppMethods.toastTablet(this, getString(R.string.enter_city))
            binding.consentFormForTexas.edtCity.requestFocus()
        } else if (binding.consentFormForTexas.spState.selectedItemPosition == 0) {
            AppMethods.toastTablet(this, getString(R.string.msg_select_state))
            return
        } else if (common.isStringEmpty(zip)) {
            AppMethods.toastTablet(this, getString(R.string.enter_zip_code))
            binding.consentFormForTexas.edtZipCode.requestFocus()
        } else if (common.isStringEmpty(printedName)) {
            AppMethods.toastTablet(this, getString(R.string.enter_patient_name))
            binding.consentFormForTexas.edtPrintedName.requestFocus()
        } else if (common.isStringEmpty(filePath)) {
            AppMethods.toastTablet(this, getString(R.string.enter_signature))
        } else if ((binding.consentFormForTexas.cbGrantIncludeInfo.isVisible) && !binding.consentFormForTexas.cbGrantIncludeInfo.isChecked) {
            AppMethods.toastTablet(this, getString(R.string.grant_permission_select_cb))
        } else {
            // Values not held in patientData are read here. isMotherData and hasDialCode tell the
            // view model whether the mother fields and the dial code apply.
            val isMotherData = binding.consentFormForTexas.llMotherMaidenName.isVisible
            val hasDialCode = binding.consentFormForTexas.spCountryCode.isVisible
            // The tag holds the country code chosen in the country sheet, or "US" when that
            // country has no code.
            val dialCode = binding.consentFormForTexas.spCountryCode.tag.toString()
            val address2 = binding.consentFormForTexas.edtApartment.text.toString()
            val printedName = binding.consentFormForTexas.edtPrintedName.text.toString()
            val gender = binding.consentFormForTexas.spGender.getGenderSelection()
            // Spinner positions index straight into the lists because each adapter was built from
            // the same list. County position 0 yields the placeholder with countyId 0.
            val stateId =
                stateDataList?.get(binding.consentFormForTexas.spState.selectedItemPosition)?.stateId
                    ?: 0
            val countyId =
                countyDataList?.get(binding.consentFormForTexas.spCounty.selectedItemPosition)?.countyId
                    ?: 0

            immunizationRegistryFromViewModel.saveRegistryFormForTexas(
                patientData,
                filePath,
                state,
                hasDialCode,
                dialCode,
                isMotherData,
                address2,
                printedName,
                gender,
                stateId,
                countyId
            )
        }
    }

    /**
     * Checks name, gender, date of birth, signature and the grant box in that order, stopping at
     * the first failure with its toast.
     */
    private fun checkValidationForMontana() {
        val name = binding.consentFormForMontana.edName.text.toString()

        if (common.isStringEmpty(name)) {
            AppMethods.toastTablet(this, getString(R.string.msg_name))
            binding.consentFormForMontana.edName.requestFocus()
        } else if (binding.consentFormForMontana.spMFormGender.selectedItemPosition == 0) {
            AppMethods.toastTablet(this, getString(R.string.select_gender))
        } else if (dateOfBirth?.isEmpty() == true) {
            AppMethods.toastTablet(this, getString(R.string.enter_dob))
            binding.consentFormForMontana.edtMformDob.requestFocus()
        } else if (common.isStringEmpty(filePath)) {
            AppMethods.toastTablet(this, getString(R.string.enter_signature))
        } else if ((binding.consentFormForMontana.cbMFormGrantIncludeInfo.isVisible) && !binding.consentFormForMontana.cbMFormGrantIncludeInfo.isChecked) {
            // The message gets "adults's" when cyear - year is at least 18, else "child's".
            // Because a picked date updates year, it can change this wording.
            AppMethods.toastTablet(
                this,
                java.lang.String.format(
                    getString(R.string.grant_permission_select_montana_cb),
                    if (cyear - year >= 18) "adults's" else "child's"
                )
            )
        } else {
            val gender = binding.consentFormForMontana.spMFormGender.getGenderSelection()

            immunizationRegistryFromViewModel.saveRegistryFormForMontana(
                patientData,
                filePath,
                state,
                name,
                gender
            )
        }
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            // Submit first writes the form fields into patientData and then validates. patientData
            // is therefore changed even when validation fails.
            R.id.btnSave -> {
                setRegistryFormData()
                checkValidation()
            }

            // Both Texas signature views open the signature screen, passing the current path if
            // there is one.
            R.id.imgSignature, R.id.tvSignLabel -> {
                val intent = Intent(this, SignatureActivity::class.java)
                if (filePath != null) {
                    intent.putExtra(Constants.INTENT_KEY.KEY_IMG_STR, filePath)
                }
                texasSignatureResult.launch(intent)
            }

            R.id.tvMFormSignLabel, R.id.imgMFormSignature -> {
                val intent = Intent(this, SignatureActivity::class.java)
                if (filePath != null) {
                    intent.putExtra(Constants.INTENT_KEY.KEY_IMG_STR, filePath)
                }
                montanaSignatureResult.launch(intent)
            }

            // Opens at the stored birth date, loaded from the patient or from the last pick. With
            // no patient, all three values are still 0.
            R.id.edtDob -> {
                dateSelector = DATE_SELETOR.TEXAS_FORM_DOB
                showDatePicker(day, month, year)
            }

            R.id.rlPrivacyInformation -> startActivity(
                Intent(
                    this,
                    PrivacyNotificationActivity::class.java
                )
            )

            // Toggling the checkbox fires its change listener, which enables or disables submit.
            R.id.txtTerms -> {
                binding.consentsFormOther.cbTerms.isChecked =
                    !binding.consentsFormOther.cbTerms.isChecked
            }

            // Shows the tooltip with a fade-in and posts a task that, after 3000 ms, leaves it
            // INVISIBLE and clears the flag so it can be shown again.
            R.id.ivInfo -> {
                if (!isTooltipEnabled) {
                    isTooltipEnabled = true
                    val animation: Animation =
                        AnimationUtils.loadAnimation(this, android.R.anim.fade_in)
                    binding.consentsFormOther.llToolTip.startAnimation(animation)
                    binding.consentsFormOther.llToolTip.showAzView()

                    // Fade the tooltip out again after a few seconds
                    Handler().postDelayed({
                        val animationR =
                            AnimationUtils.loadAnimation(this, android.R.anim.fade_out)
                        binding.consentsFormOther.llToolTip.startAnimation(animationR)
                        binding.consentsFormOther.llToolTip.visibility = View.INVISIBLE
                        isTooltipEnabled = false
                    }, 3000)
                }
            }

            // The picker opens at calMontanaDob, which is today until a date is picked. The birth
            // date loaded into year/month/day by setMontanaUserDataAsPerAgeGroup is kept until a
            // date is set.
            R.id.edtMformDob -> {
                dateSelector = DATE_SELETOR.MONTANA_FORM_DOB
                showDatePicker(
                    calMontanaDob?.get(Calendar.DAY_OF_MONTH) ?: 0,
                    calMontanaDob?.get(Calendar.MONTH) ?: 0,
                    calMontanaDob?.get(Calendar.YEAR) ?: 0
                )
            }

            // The chosen country shows as "+" followed by its ISD code, and its code goes into the
            // tag read at submit. "US" is used when the code is null.
            R.id.spCountryCode -> {
                BottomSheetCommon.openCountryBottomSheet(
                    this, null,
                    object : BottomSheetCommon.OnItemClick {
                        override fun ItemClick(country: Country?) {
                            binding.consentFormForTexas.spCountryCode.text = "+${country?.isdCode}"
                            binding.consentFormForTexas.spCountryCode.tag = country?.code ?: "US"
                        }
                    })
            }

            // Both gender help icons show the same gender info dialog.
            R.id.ivHelpChildGender, R.id.ivHelpGender -> {
                AppDialogs(this).showAlertDialog(
                    getString(R.string.gender_info_title),
                    getString(R.string.gender_info),
                    false
                )
            }
        }
    }

    /**
     * Plays the reverse slide as the screen leaves; onCreate played the forward one.
     */
    override fun onPause() {
        super.onPause()
        overridePendingTransition(R.anim.slid_in_left, R.anim.slid_out_right)
    }

    /**
     * Acts only on a status equal to API_RESPONSE_SUCESS: it shows a toast, sets RESULT_OK with an
     * empty intent, hides the keyboard and finishes. Any other status is ignored without a
     * message, and a missing status reads as 0 through optInt.
     */
    private fun parseJsoResponseConsentForm(responseJObj: JSONObject) {
        try {
            val status = responseJObj.optInt("status")
            if (status == Constants.HTTP_STATUS_CODE.API_RESPONSE_SUCESS) {
                val msg = getString(R.string.consent_submit_successfully)
                AppMethods.toastTablet(this, msg)
                setResult(Activity.RESULT_OK, Intent())
                common.hideKeyboard(this@ImmunizationRegistryFormActivity)
                finish()
            }
        } catch (e: Exception) {
            common.showExceptionLog(e)
        }
    }

    /**
     * For the other-state form, the personal fields are blanked, so only the patient's remaining
     * fields go with that submission. The Texas form copies the raw, untrimmed text of each field
     * plus the current dateOfBirth. The Montana form updates only dob.
     */
    private fun setRegistryFormData() {
        when (formType) {

            VaxigoUtility.IMMUNIZATION_FORM_TYPE.OTHER -> {
                patientData?.apply {
                    this.first_name = ""
                    this.middleName = ""
                    this.last_name = ""
                    this.dob = ""
                    this.motherFirstname = ""
                    this.motherMaidenname = ""
                    this.address1 = ""
                    this.city = ""
                    this.zipcode = ""
                    this.mobile = ""
                }
            }

            VaxigoUtility.IMMUNIZATION_FORM_TYPE.TEXAS -> {
                patientData?.apply {
                    this.first_name = binding.consentFormForTexas.edtFirstName.text.toString()
                    this.middleName = binding.consentFormForTexas.edtMiddleName.text.toString()
                    this.last_name = binding.consentFormForTexas.edtLastName.text.toString()
                    this.dob = dateOfBirth
                    this.motherFirstname = binding.consentFormForTexas.edtMotherFName.text.toString()
                    this.motherMaidenname =
                        binding.consentFormForTexas.edtMotherMaidenName.text.toString()
                    this.address1 = binding.consentFormForTexas.edtAddress.text.toString()
                    this.city = binding.consentFormForTexas.edtCity.text.toString()
                    this.zipcode = binding.consentFormForTexas.edtZipCode.text.toString()
                    this.mobile = binding.consentFormForTexas.edtTelephoneNo.text.toString()
                }
            }

            VaxigoUtility.IMMUNIZATION_FORM_TYPE.MONTANA -> {
                patientData?.apply {
                    this.dob = dateOfBirth
                }
            }

            else -> {

            }
        }
    }

    /**
     * Arguments are in Calendar form, with the month zero-based. A maxDate of now stops future
     * dates from being picked. The dialog is kept in a field so onConfigurationChanged can dismiss
     * it.
     */
    private fun showDatePicker(day: Int, month: Int, year: Int) {
        datePickerDialog =
            DatePickerDialog(this, datePickerListener, year, month, day)
        val datePicker = datePickerDialog!!.datePicker
        datePicker?.maxDate = Date().time
        datePickerDialog?.show()
    }

    /**
     * Shared callback for both birth-date pickers. It stores the pick in year/month/day and builds
     * a zero-padded month/day/year string to convert into the display format. It sets dateOfBirth
     * unpadded as day/month/year. Example: selectedMonth 2 and selectedDay 5 give "03/05/<year>"
     * for the display conversion and "5/3/<year>" for dateOfBirth.
     */
    private val datePickerListener =
        DatePickerDialog.OnDateSetListener { _, selectedYear, selectedMonth, selectedDay ->
            year = selectedYear
            month = selectedMonth
            day = selectedDay

            val date = common.changeDateFormat(
                String.format("%02d", month + 1) + "/" + String.format(
                    "%02d",
                    day
                ) + "/" + year,
                Constants.DATE_FORMAT.DAY_DATE_MDY, getCommon().getDisplayDynamicDateFormat()
            )

            // If dateSelector was never set, year/month/day are still stored but no form field
            // changes.
            when (dateSelector) {
                DATE_SELETOR.TEXAS_FORM_DOB -> {
                    calTexasDOB?.set(year, month, day)

                    binding.consentFormForTexas.edtDob.setText(date ?: "")
                    dateOfBirth = "$day/${month + 1}/$year"
                }
                DATE_SELETOR.MONTANA_FORM_DOB -> {
                    calMontanaDob?.set(year, month, day)

                    binding.consentFormForMontana.edtMformDob.setText(date ?: "")
                    dateOfBirth = "$day/${month + 1}/$year"
                }
                else -> {

                }
            }
        }

    /**
     * Android calls this only for configuration changes the activity declares it handles. An open
     * picker is dismissed there rather than left showing.
     */
    override fun onConfigurationChanged(config: Configuration) {
        super.onConfigurationChanged(config)
        if (datePickerDialog != null && datePickerDialog!!.isShowing) {
            datePickerDialog?.dismiss()
        }
    }

    /**
     * Prefills the Texas form and picks one of three age layouts. Adults hide the mother rows and
     * the grant box and prefill the printed name with the patient's name. Children over 30 days
     * old and newborns show the mother rows and prefill it with the logged-in user's name. Only
     * newborns show the grant box.
     */
    private fun setUserDataAsPerAgeGroup() {
        if (patientData != null) {

            binding.consentFormForTexas.edtFirstName.setText(patientData?.first_name)
            binding.consentFormForTexas.edtMiddleName.setText(patientData?.middleName)
            binding.consentFormForTexas.edtLastName.setText(patientData?.last_name)
            binding.consentFormForTexas.edtDob.setText(
                getCommon().getDOBInDisplayFormat(
                    patientData?.dob ?: ""
                )
            )

            // This dateOfBirth comes from converting the pattern named DAY_DATE_YMD to
            // DAY_DATE_DMY, while a picked date is built by hand as day/month/year.
            dateOfBirth = getCommon().changeDateFormat(
                patientData?.dob ?: "",
                Constants.DATE_FORMAT.DAY_DATE_YMD, Constants.DATE_FORMAT.DAY_DATE_DMY
            )

            // The dob is read at 23:59:59 of its day. The result is multiplied by 1000 below, so
            // dateToTimestamp's value is treated as seconds.
            val timestamp = getCommon().dateToTimestamp(
                patientData?.dob + " 23:59:59",
                Constants.DATE_FORMAT.DATE_YMD_TIME_HMS
            )

            val cal = Calendar.getInstance()
            cal.timeInMillis = timestamp * 1000

            year = cal.get(Calendar.YEAR)
            month = cal.get(Calendar.MONTH)
            day = cal.get(Calendar.DAY_OF_MONTH)

            // Age in days, used to tell newborns apart from older children
            val dateDiff = calTexasDOB?.let {
                (it.timeInMillis - cal.timeInMillis) / (1000 * 60 * 60 * 24.toFloat())
            } ?: 0f

            // The stored gender is shifted by one to a spinner position because position 0 is not
            // a choice. Example: gender 0 maps to position 1. A null gender gives 0, leaving the
            // spinner on its prompt so validation asks for it.
            val gender: Int = patientData?.gender?.plus(1) ?: 0

            binding.consentFormForTexas.edtMotherMaidenName
                .setText(patientData?.motherMaidenname)
            binding.consentFormForTexas.edtMotherFName
                .setText(patientData?.motherFirstname)
            binding.consentFormForTexas.spGender
                .setGenderSelection(gender)
            binding.consentFormForTexas.edtAddress
                .setText(patientData?.address1)
            binding.consentFormForTexas.edtApartment
                .setText(patientData?.address2)
            binding.consentFormForTexas.edtTelephoneNo
                .setText(patientData?.mobile)
            binding.consentFormForTexas.edtCity
                .setText(patientData?.city)
            binding.consentFormForTexas.edtZipCode
                .setText(patientData?.zipcode)

            // Example: with cyear - year = 0 and the patient 45 days old by dateDiff, the middle
            // branch runs. At 10 days old, or when calTexasDOB is null so that dateDiff is 0, the
            // newborn branch runs.
            if (cyear - year >= 18) {
                binding.consentFormForTexas.txtMotherDetails.hideAzView()
                binding.consentFormForTexas.llMotherFirstName.hideAzView()
                binding.consentFormForTexas.llMotherMaidenName.hideAzView()
                binding.consentFormForTexas.tvFirstName.text =
                    getString(R.string.tag_first_name)
                binding.consentFormForTexas.tvMiddleName.text =
                    getString(R.string.tag_middle_name)
                binding.consentFormForTexas.tvLastName.text =
                    getString(R.string.tag_last_name)
                binding.consentFormForTexas.tvGender.text =
                    getString(R.string.lbl_gender)
                binding.consentFormForTexas.tvBirthDate.text =
                    getString(R.string.lbl_date_of_birth)
                binding.consentFormForTexas.tvAddress.text =
                    getString(R.string.lbl_address)
                binding.consentFormForTexas.tvAgeGroupInfo.showAzView()
                binding.consentFormForTexas.tvAgeGroupInfo.text =
                    getString(R.string.label_date_above_age_18)
                binding.consentFormForTexas.tvPrintedNameInfo.text =
                    getString(R.string.label_sign_for_age_above_18)
                binding.consentFormForTexas.cbGrantIncludeInfo.hideAzView()
                binding.consentFormForTexas.tvConsentGrantMainInfo1.text =
                    getString(R.string.consent_desc_1_above_18)
                binding.consentFormForTexas.tvConsentGrantMainInfo2.text =
                    getString(R.string.consent_desc_2_above_18)
                binding.consentFormForTexas.edtPrintedName
                    .setText(patientData?.first_name + " " + patientData?.last_name)
            } else if (cyear - year < 18 && dateDiff > 30) {
                // For anyone under 18, the printed name defaults to the logged-in user's name
                // rather than the patient's.
                val userModel = ApplicationClass.self?.loginData
                binding.consentFormForTexas.txtMotherDetails.showAzView()
                binding.consentFormForTexas.llMotherFirstName.showAzView()
                binding.consentFormForTexas.llMotherMaidenName.showAzView()
                binding.consentFormForTexas.tvFirstName.text =
                    getString(R.string.label_child_firstname)
                binding.consentFormForTexas.tvMiddleName.text =
                    getString(R.string.label_child_middlename)
                binding.consentFormForTexas.tvLastName.text =
                    getString(R.string.label_child_lastname)
                binding.consentFormForTexas.tvGender.text =
                    getString(R.string.label_child_gender)
                binding.consentFormForTexas.tvBirthDate.text =
                    getString(R.string.label_child_birthdate)
                binding.consentFormForTexas.tvAddress.text =
                    getString(R.string.label_child_address)
                binding.consentFormForTexas.tvAgeGroupInfo.showAzView()
                binding.consentFormForTexas.tvAgeGroupInfo.text =
                    getString(R.string.label_date_under_age_18)
                binding.consentFormForTexas.tvPrintedNameInfo.text =
                    getString(R.string.label_sign_for_age_under_18)
                binding.consentFormForTexas.cbGrantIncludeInfo.hideAzView()
                binding.consentFormForTexas.tvConsentGrantMainInfo1.text =
                    getString(R.string.consent_desc_1_under_18)
                binding.consentFormForTexas.tvConsentGrantMainInfo2.text =
                    getString(R.string.consent_desc_2_under_18)
                binding.consentFormForTexas.edtPrintedName
                    .setText(userModel?.first_name + " " + userModel?.last_name)
            } else {
                val userModel = ApplicationClass.self?.loginData
                binding.consentFormForTexas.txtMotherDetails.showAzView()
                binding.consentFormForTexas.llMotherFirstName.showAzView()
                binding.consentFormForTexas.llMotherMaidenName.showAzView()
                binding.consentFormForTexas.tvFirstName.text =
                    getString(R.string.label_child_firstname)
                binding.consentFormForTexas.tvMiddleName.text =
                    getString(R.string.label_child_middlename)
                binding.consentFormForTexas.tvLastName.text =
                    getString(R.string.label_child_lastname)
                binding.consentFormForTexas.tvGender.text =
                    getString(R.string.label_child_gender)
                binding.consentFormForTexas.tvBirthDate.text =
                    getString(R.string.label_child_birthdate)
                binding.consentFormForTexas.tvAddress.text =
                    getString(R.string.label_mothers_address)
                binding.consentFormForTexas.tvAgeGroupInfo.showAzView()
                binding.consentFormForTexas.tvAgeGroupInfo.text =
                    getString(R.string.label_new_born_only)
                binding.consentFormForTexas.tvPrintedNameInfo.text =
                    getString(R.string.label_sign_for_age_under_18)
                binding.consentFormForTexas.cbGrantIncludeInfo.showAzView()
                binding.consentFormForTexas.tvConsentGrantMainInfo1.text =
                    getString(R.string.consent_desc_1_new_born)
                binding.consentFormForTexas.tvConsentGrantMainInfo2.text =
                    getString(R.string.consent_desc_2_new_born)
                binding.consentFormForTexas.edtPrintedName
                    .setText(userModel?.first_name + " " + userModel?.last_name)
            }
            // After every age branch, both consent texts are collapsed to three lines with view
            // more and view less toggles.
            binding.consentFormForTexas.tvConsentGrantMainInfo1
                .makeTextViewResizable(
                    3,
                    resources.getString(R.string.view_more),
                    resources.getString(R.string.view_less)
                )
            binding.consentFormForTexas.tvConsentGrantMainInfo2
                .makeTextViewResizable(
                    3,
                    resources.getString(R.string.view_more),
                    resources.getString(R.string.view_less)
                )
        }
    }

    /**
     * Loads year/month/day from the patient's dob the same way as the Texas prefill, then sets the
     * gender and the displayed birth date and switches the wording on cyear - year. Unlike the
     * Texas prefill, dateOfBirth is overwritten only when dob is not empty; otherwise it stays "".
     */
    private fun setMontanaUserDataAsPerAgeGroup() {
        if (patientData != null) {
            val timestamp = getCommon().dateToTimestamp(
                patientData?.dob + " 23:59:59",
                Constants.DATE_FORMAT.DATE_YMD_TIME_HMS
            )

            val cal = Calendar.getInstance()
            cal.timeInMillis = timestamp * 1000

            year = cal.get(Calendar.YEAR)
            month = cal.get(Calendar.MONTH)
            day = cal.get(Calendar.DAY_OF_MONTH)

            val gender = patientData?.gender?.plus(1) ?: 0

            binding.consentFormForMontana.spMFormGender.setGenderSelection(gender)
            binding.consentFormForMontana.edtMformDob
                .setText(common.getDOBInDisplayFormat(patientData?.dob ?: ""))

            if (!common.isStringEmpty(patientData?.dob)) {
                dateOfBirth = getCommon().changeDateFormat(
                    patientData?.dob ?: "",
                    Constants.DATE_FORMAT.DAY_DATE_YMD,
                    Constants.DATE_FORMAT.DAY_DATE_DMY
                )
            }

            // calMontanaDob still holds the time the form opened, so edtDate shows that day in the
            // display format.
            if (calMontanaDob != null) {
                val date = getCommon().changeDateFormat(
                    String.format("%02d", (calMontanaDob?.get(Calendar.MONTH) ?: 0) + 1)
                        + "/" + String.format("%02d", calMontanaDob?.get(Calendar.DAY_OF_MONTH))
                        + "/" + calMontanaDob?.get(Calendar.YEAR), Constants.DATE_FORMAT.DAY_DATE_MDY,
                    getCommon().getDisplayDynamicDateFormat()
                )

                binding.consentFormForMontana.edtDate.setText(date)
            }

            if (cyear - year >= 18) {
                binding.consentFormForMontana.tvMAgeGroupInfo
                    .setText(R.string.label_immtrax_adults_form)
                binding.consentFormForMontana.tvMName.setText(R.string.lbl_name)
            } else {
                binding.consentFormForMontana.tvMAgeGroupInfo
                    .setText(R.string.label_immtrax_childs_form)
                binding.consentFormForMontana.tvMName.setText(R.string.label_child_name)
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // With addDependent, the caller gets RESULT_OK even though nothing was submitted.
            // Otherwise the normal back handling runs.
            if (addDependent) {
                setResult(Activity.RESULT_OK)
                finish()
            } else {
                onBackPressed()
            }
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Runs on each Texas state spinner selection. position indexes stateDataList because the
     * adapter wraps that list.
     */
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        val stateId = stateDataList?.get(position)?.stateId ?: 0

        getCounty(stateId)
    }

    /**
     * Rebuilds the county list for stateId with the placeholder at index 0, rebinds the spinner,
     * then preselects the patient's county if it is found. A countyId that is blank or not
     * positive, or one getCountyModel cannot resolve, leaves the placeholder as the match, so
     * position 0 stays selected.
     */
    private fun getCounty(stateId: Int) {
        countyDataList?.clear()
        var countyData = CountyModel()
        countyData.countyId = 0
        countyData.countyName = getString(R.string.select_county)
        countyDataList?.add(countyData)
        // Both branches run the same query for stateId and append its results only when the list
        // is non-empty.
        if (!common.isStringEmpty(patientData?.state)) {
            val countyList =
                VaxigoProcess.self.getCountyList(
                    CountyModel::class.java,
                    stateId
                )
            if ((countyList?.size ?: 0) > 0) {
                countyList?.let { countyDataList?.addAll(it) }
            }
        } else {
            val countyList =
                VaxigoProcess.self.getCountyList(
                    CountyModel::class.java,
                    stateId
                )
            if ((countyList?.size ?: 0) > 0) {
                countyList?.let { countyDataList?.addAll(it) }
            }
        }

        val aaCountyList =
            ArrayAdapter(this, R.layout.item_spinner_view, countyDataList!!)
        binding.consentFormForTexas.spCounty.adapter = aaCountyList

        // A missing countyId becomes "-1", which fails the > 0 test below.
        val countyId = patientData?.countyId?.trim() ?: "-1"

        if (getCommon().getNumber(countyId) > 0) {
            countyData = VaxigoProcess.self.getCountyModel(
                CountyModel::class.java,
                countyId.toInt(),
                stateId
            )
                ?: countyData
        }
        // contains and indexOf rely on CountyModel equality to match the fetched model with an
        // entry in the list.
        if (countyDataList?.contains(countyData) == true) {
            binding.consentFormForTexas.spCounty
                .setSelection(countyDataList?.indexOf(countyData) ?: 0)
        }
    }

    /**
     * Nothing to do when no state is selected; the counties stay as last built.
     */
    override fun onNothingSelected(parent: AdapterView<*>?) {}

    /**
     * Which date field the shared picker callback fills; set in onClick before the picker opens.
     */
    private enum class DATE_SELETOR {
        TEXAS_FORM_DOB, MONTANA_FORM_DOB
    }
}
