/*
 * Edits section 1 of a vaccine report. An incoming Section1 from the launching intent fills the
 * form; on Save the form is read back into a fresh Section1, the phone number is checked, and
 * ReportDataSaveViewModel is asked to save it. onCreate runs init, setListener and process in that
 * order, and process loads states, countries and the four horizontal row lists before
 * setPatientData copies the incoming values into the views. The view model's result LiveData
 * drives the progress bar, and a success tagged VAXIGO_SAVE_REPORT_DETAIL returns the section to
 * the caller with RESULT_OK and closes the screen.
 */
package com.pririnia.main.vaxigo

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.os.Parcelable
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.MenuItem
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.CompoundButton
import android.widget.RadioButton
import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pririnia.R
import com.pririnia.databinding.ActivityVaxigoReportPatientDetailBinding
import com.pririnia.extensions.hideAzView
import com.pririnia.extensions.showAzView
import com.pririnia.main.base.BaseActivity
import com.pririnia.main.signup.Country
import com.pririnia.main.vaxigo.adapter.AllVaccinesAdapter
import com.pririnia.main.vaxigo.master.StateData
import com.pririnia.main.vaxigo.model.SaveVaccineDetailData
import com.pririnia.main.vaxigo.model.report.InBrotherOrSister
import com.pririnia.main.vaxigo.model.report.InPatient
import com.pririnia.main.vaxigo.model.report.Oldvaccine
import com.pririnia.main.vaxigo.model.report.Section1
import com.pririnia.main.vaxigo.model.report.Vaccine
import com.pririnia.main.vaxigo.model.report.VaccineReport
import com.pririnia.network.ResponseError
import com.pririnia.network.livedata.ApiError
import com.pririnia.network.livedata.AzApiResult
import com.pririnia.utils.AppDialogs
import com.pririnia.utils.AppMethods
import com.pririnia.utils.Common
import com.pririnia.utils.Constants
import com.pririnia.utils.DatePickerCommon
import com.pririnia.view.composeview.BottomSheetCommon
import java.util.ArrayList
import java.util.Calendar

/**
 * The activity is its own listener for clicks, check changes, text changes and the state spinner,
 * so each callback below either switches on the view id or ignores which view fired.
 */
class ReportPatientAndVaccineDetailActivity : BaseActivity(),
    View.OnClickListener, CompoundButton.OnCheckedChangeListener, TextWatcher,
    AdapterView.OnItemSelectedListener {

    private lateinit var binding: ActivityVaxigoReportPatientDetailBinding

    /**
     * Hour and minute used to open the time picker, overwritten by the listener on each pick.
     */
    private var hour = 0
    private var minute = 0
    private var calDob: Calendar? = null
    private var calFormDate: Calendar? = null
    private var calPatientDied: Calendar? = null
    /**
     * calVaccine and calAdverseEvent seed the time picker's start time in onClick and receive the
     * hour and minute chosen in timePickerListener.
     */
    private var calVaccine: Calendar? = null
    private var calAdverseEvent: Calendar? = null
    private var calDateReceived: Calendar? = null

    /**
     * Four adapters of the same class, told apart by the LAYOUT_ID passed in process;
     * setPatientData fills them from the incoming section and setVaccineOldVaccineData reads their
     * bound rows back.
     */
    private var allVaccinesAdapter: AllVaccinesAdapter? = null
    private var oldVaccineAdapter: AllVaccinesAdapter? = null
    private var patientAdapter: AllVaccinesAdapter? = null
    private var brotherSisterAdapter: AllVaccinesAdapter? = null

    /**
     * Loaded in process; spinner and bottom-sheet positions index straight into these lists, so
     * their order is the display order.
     */
    private val arrayListState = ArrayList<StateData>()
    private val countryList = ArrayList<Country>()

    internal var datePickerDialog: DatePickerDialog? = null

    /**
     * Set in onClick just after the dialog is shown; the listener only runs when the user
     * confirms, so it still sees the value for the field that opened the dialog.
     */
    private var isVaccineTime = false //true for vaccine time, False for Adverse Event time

    /**
     * vaccineReportData is created in init only when the intent carries report details, otherwise
     * lazily by setPatientDetail; saveVaccineDetailData is passed unchanged into the save call.
     */
    private var vaccineReportData: VaccineReport? = null
    private var saveVaccineDetailData: SaveVaccineDetailData? = null

    /** Save All Patient and Vaccine Details */
    private val reportPatientVaccineViewModel: ReportDataSaveViewModel by viewModels()
    /** TimePickerDialog Listener */
    private val timePickerListener =

        TimePickerDialog.OnTimeSetListener { timePicker, hour, minute ->
            this.hour = hour
            this.minute = minute
            // Both time fields share this listener, and isVaccineTime picks the target Calendar,
            // text field and meridiem spinner. Example: hour 14, minute 5 stores 14:05 in the
            // Calendar, writes the raw "14:5" text, replaces it with that value converted from
            // TIME_HH_MM to the hh:mm pattern (empty if the conversion yields null), and selects
            // meridiem index 1 because 14 is not below 12.
            if (isVaccineTime) {
                calVaccine?.set(Calendar.HOUR_OF_DAY, hour)
                calVaccine?.set(Calendar.MINUTE, minute)
                binding.edtVaccineTime.setText("$hour:$minute")

                var date = common.changeDateFormat(
                    "$hour:$minute",
                    Constants.DATE_FORMAT.TIME_HH_MM, "hh:mm"
                )

                binding.edtVaccineTime.setText(date?:"")
                common.setSpinnerSelection(
                    binding.spVaccineDTMeridiem, if (hour < 12) 0 else 1
                )
            } else {
                // Same steps for the adverse-event time; hour 9, for instance, would select
                // meridiem index 0.
                calAdverseEvent?.set(Calendar.HOUR_OF_DAY, hour)
                calAdverseEvent?.set(Calendar.MINUTE, minute)
                binding.edtAdverseEventTime.setText("$hour:$minute")

                var date = common.changeDateFormat(
                    "$hour:$minute",
                    Constants.DATE_FORMAT.TIME_HH_MM, "hh:mm"
                )

                binding.edtAdverseEventTime.setText(date?:"")
                common.setSpinnerSelection(
                    binding.spAdverseEventMeridiem, if (hour < 12) 0 else 1
                )
            }
        }

    /** Get Vaccine Selected item Position */
    private fun getVaccinationItem():String{
        // Maps the four vaccinated-at radio buttons to codes "0" to "3"; with none checked it
        // returns "0", the same code as the first button. setVaccinationItem does the reverse
        // mapping when loading.
        return if (binding.rbPrivateDoctor.isChecked)
            "0"
        else if (binding.rbPublicHealth.isChecked)
            "1"
        else if (binding.rbMilitaryClinic.isChecked)
            "2"
        else if (binding.rbVaccinatedAtOther.isChecked)
            "3"
        else "0"
    }

    /**
     * Same encoding for how the vaccine was purchased; setVaccinePurchaseWithItem reverses it, and
     * an unchecked group also yields "0".
     */
    private fun getVaccinePurchaseWith():String{
        return if (binding.rbPrivateFund.isChecked)
            "0"
        else if (binding.rbPublicFund.isChecked)
            "1"
        else if (binding.rbMilitaryFund.isChecked)
            "2"
        else if (binding.rbPurchasedOther.isChecked)
            "3"
        else "0"
    }

    /**
     * Same encoding for where the adverse event was reported; nothing checked falls back to "0",
     * the code of rbReportedNo, and setReportedAdverseEventItem reverses it.
     */
    private fun getReportedAdverseEvent():String{
        return if (binding.rbReportedNo.isChecked)
            "0"
        else if (binding.rbToDoctor.isChecked)
            "1"
        else if (binding.rbHealthDepartment.isChecked)
            "2"
        else if (binding.rbToManufacturer.isChecked)
            "3"
        else "0"
    }

    /**
     * Read-only view of the Save button's current enabled state.
     */
    val isSaveBtnEnabled:Boolean
        get() = binding.btnSubmit.isEnabled

    /** Activity OnCreate */
    override fun onCreate(savedInstanceState: Bundle?) {
        // Order matters: init sets common and reads the intent extras, setListener attaches the
        // watchers, then process loads lists and fills the form. Because watchers are attached
        // before setPatientData runs, any prefilled non-empty text already enables Save, and its
        // setChecked calls already pass through onCheckedChanged.
        super.onCreate(savedInstanceState)

        binding = ActivityVaxigoReportPatientDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Slides this screen in from the right; onPause plays the opposite slide.
        overridePendingTransition(R.anim.slid_in_right, R.anim.slid_out_left)


        init()
        setListener()
        process()

    }

    /** Initialise Views */
    fun init() {
        // common is set first because the rest of init, setListener and process call it.
        common = Common.self
        initObservers()
        // A report-details extra becomes section1 of a new VaccineReport; without it
        // vaccineReportData stays null and setPatientData leaves the form empty.
        if (intent.hasExtra(Constants.INTENT_KEY.KEY_REPORT_DETAILS)) {
            vaccineReportData = VaccineReport()
            vaccineReportData!!.section1 = intent.getParcelableExtra(
                Constants.INTENT_KEY.KEY_REPORT_DETAILS)
        }
        // Kept only to be passed into savePatientReportDetail.
        if (intent.hasExtra(Constants.INTENT_KEY.KEY_VACCINE_DETAILS)) saveVaccineDetailData =
            intent.getParcelableExtra(Constants.INTENT_KEY.KEY_VACCINE_DETAILS)
        binding.includeHeader.llToolbarTitle.gravity = Gravity.START or Gravity.CENTER_VERTICAL
        (binding.includeHeader.llToolbarTitle.layoutParams as Toolbar.LayoutParams).gravity =
            Gravity.START or Gravity.CENTER_VERTICAL
        binding.includeHeader.toolbarTitle.setTextColor(
            common.getColor(this, R.color.text_color)
        )
        // Save starts disabled and half transparent; onTextChanged, onItemSelected and
        // setSaveEnabled are what turn it on.
        binding.btnSubmit.isEnabled = false
        binding.btnSubmit.alpha = 0.5f
        common.setVaxigoActionBar(
            this,
            binding.includeHeader.toolbar,
            getString(R.string.form_header_patient_vaccine_details),
            0, R.color.white
        )

        binding.cbPatientDied.setButtonDrawable(R.drawable.cb_share_selector)
        binding.cbIllness.setButtonDrawable(R.drawable.cb_share_selector)
        binding.cbEmergencyRoom.setButtonDrawable(R.drawable.cb_share_selector)
        binding.cbRequiredHospitalize.setButtonDrawable(R.drawable.cb_share_selector)
        binding.cbProlongation.setButtonDrawable(R.drawable.cb_share_selector)
        binding.cbDisability.setButtonDrawable(R.drawable.cb_share_selector)
        binding.cbNone.setButtonDrawable(R.drawable.cb_share_selector)
        binding.cbInPatient.setButtonDrawable(R.drawable.cb_share_selector)
        binding.cbBrotherSister.setButtonDrawable(R.drawable.cb_share_selector)

        // Every Calendar starts at the current moment, so the time pickers open at the current
        // hour and minute until a time is picked.
        calDob = Calendar.getInstance()
        calFormDate = Calendar.getInstance()
        calPatientDied = Calendar.getInstance()
        calVaccine = Calendar.getInstance()
        calAdverseEvent = Calendar.getInstance()
        calDateReceived = Calendar.getInstance()

    }


    /** Initialise Observers */
    private fun initObservers() {
        // Each state of the save request is rendered here: Loading shows the progress bar, which
        // also blocks onClick, and Success or Error hides it. Success hands the tag and data to
        // onResponse; a ResponseError goes to ApiError with its status code, any other Exception
        // shows a generic toast, and an error of another type only hides the bar. Exceptions
        // thrown while handling are logged, not rethrown.
        val azApiResultLiveData = reportPatientVaccineViewModel.getAzApiResult()
        azApiResultLiveData.observe(this, Observer { azApiResult ->
            try {
                when (azApiResult) {
                    is AzApiResult.Success<*> -> {
                        binding.progressBar.hideAzView()
                        onResponse(azApiResult.reqTag, azApiResult.data)
                    }
                    is AzApiResult.Error -> {
                        binding.progressBar.hideAzView()
                        if (azApiResult.error is ResponseError) {
                            ApiError.onResponseError(
                                this,
                                azApiResult.reqTag, azApiResult.error,
                                azApiResult.statusCode
                            )
                        } else if (azApiResult.error is Exception) {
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
        })
    }

    /** setListener For all Views */
    fun setListener() {
        // Date and time fields are click targets for pickers, yet they also carry text watchers,
        // so text written into them enables Save just as typing does.
        binding.btnSubmit.setOnClickListener(this)
        binding.edtCountryCode.setOnClickListener(this)
        binding.edtFirstName.addTextChangedListener(this)
        binding.edtLastName.addTextChangedListener(this)
        binding.edtMiddleName.addTextChangedListener(this)
        binding.edtAddLine1.addTextChangedListener(this)
        binding.edtAddLine2.addTextChangedListener(this)
        binding.edtAddLine3.addTextChangedListener(this)
        binding.edtCity.addTextChangedListener(this)
        binding.edtZipCode.addTextChangedListener(this)
        binding.edtTelephone.addTextChangedListener(this)
        binding.edtState.addTextChangedListener(this)
        binding.edtDob.setOnClickListener(this)
        binding.edtDateFormCompleted.setOnClickListener(this)
        binding.edtPatientDiedDate.setOnClickListener(this)
        binding.edtVaccineDate.setOnClickListener(this)
        binding.edtAdverseEventDate.setOnClickListener(this)
        binding.edtVaccineTime.setOnClickListener(this)
        binding.edtAdverseEventTime.setOnClickListener(this)
        binding.edtDateReceivedBy.setOnClickListener(this)
        binding.ivHelpGender.setOnClickListener(this)
        binding.edtCountyName.addTextChangedListener(this)
        binding.edtDob.addTextChangedListener(this)
        binding.edtPatientAge.addTextChangedListener(this)
        binding.edtDateFormCompleted.addTextChangedListener(this)
        binding.edtDescribeEvents.addTextChangedListener(this)
        binding.edtPatientDiedDate.addTextChangedListener(this)
        binding.edtRequiredDays.addTextChangedListener(this)
        binding.edtVaccineDate.addTextChangedListener(this)
        binding.edtVaccineTime.addTextChangedListener(this)
        binding.edtAdverseEventDate.addTextChangedListener(this)
        binding.edtAdverseEventTime.addTextChangedListener(this)
        binding.edtDiagnosticTest.addTextChangedListener(this)
        binding.edtOtherMedications.addTextChangedListener(this)
        binding.edtIllnessAtTime.addTextChangedListener(this)
        binding.edtExistingPhysician.addTextChangedListener(this)
        binding.edtLb.addTextChangedListener(this)
        binding.edtOz.addTextChangedListener(this)
        binding.edtNoOfBrotherSister.addTextChangedListener(this)
        binding.edtProjectReportNo.addTextChangedListener(this)
        binding.edtDateReceivedBy.addTextChangedListener(this)

        // The radio buttons are wired one by one to onCheckedChanged, which unchecks the siblings
        // in each group of four by hand.
        binding.rbPrivateDoctor.setOnCheckedChangeListener(this)
        binding.rbPublicHealth.setOnCheckedChangeListener(this)
        binding.rbMilitaryClinic.setOnCheckedChangeListener(this)
        binding.rbVaccinatedAtOther.setOnCheckedChangeListener(this)
        binding.rbPrivateFund.setOnCheckedChangeListener(this)
        binding.rbPublicFund.setOnCheckedChangeListener(this)
        binding.rbMilitaryFund.setOnCheckedChangeListener(this)
        binding.rbPurchasedOther.setOnCheckedChangeListener(this)
        binding.rbReportedNo.setOnCheckedChangeListener(this)
        binding.rbToDoctor.setOnCheckedChangeListener(this)
        binding.rbHealthDepartment.setOnCheckedChangeListener(this)
        binding.rbToManufacturer.setOnCheckedChangeListener(this)
        binding.cbInPatient.setOnCheckedChangeListener(this)
        binding.cbBrotherSister.setOnCheckedChangeListener(this)
        binding.spState.onItemSelectedListener = this

        common.hideKeyboardTouchView(binding.svPatientDetail, this)
        common.hideKeyboardTouchView(binding.rvAllVaccine, this)
        common.hideKeyboardTouchView(binding.rvOldVaccine, this)
        common.hideKeyboardTouchView(binding.rvPatient, this)
        common.hideKeyboardTouchView(binding.rvBrotherSister, this)
    }

    fun process() {
        setLabelData()
        // States replace any previous list; countries are appended, and a null result leaves the
        // country list unchanged.
        val allStates = VaxigoProcess.self.getAllState(StateData::class.java)
        arrayListState.clear()
        arrayListState.addAll(allStates)
        val arrCountry = VaxigoProcess.self.getAllCountry(Country::class.java)
        arrCountry?.let { countryList.addAll(it) }
        // ArrayAdapter shows each StateData through its toString, since the items are not
        // CharSequences.
        val stateAdapter = ArrayAdapter(this, R.layout.item_spinner_view, arrayListState)
        binding.spState.adapter = stateAdapter

        // The description field wraps and shows up to four lines.
        binding.edtDescribeEvents.isSingleLine = false
        binding.edtDescribeEvents.setMaxLines(4);

        // Each list is seeded with one empty item, so there is a row to type into before
        // setPatientData adds stored entries.
        allVaccinesAdapter = AllVaccinesAdapter(
            this@ReportPatientAndVaccineDetailActivity,
            VaccineReport.LAYOUT_ID.ZERO, binding.rvAllVaccine
        )
        allVaccinesAdapter?.addNewVaccineData(Vaccine())

        // All four lists lay out their rows horizontally.
        val allVaccineLayout = LinearLayoutManager(this)
        allVaccineLayout.setOrientation(LinearLayoutManager.HORIZONTAL)
        binding.rvAllVaccine.layoutManager = allVaccineLayout
        binding.rvAllVaccine.smoothScrollToPosition(0)
        binding.rvAllVaccine.adapter = allVaccinesAdapter

        oldVaccineAdapter = AllVaccinesAdapter(
            this@ReportPatientAndVaccineDetailActivity,
            VaccineReport.LAYOUT_ID.ONE, binding.rvOldVaccine
        )
        oldVaccineAdapter?.addNewVaccineData(Oldvaccine())
        val oldVaccineLayout = LinearLayoutManager(this)
        oldVaccineLayout.setOrientation(LinearLayoutManager.HORIZONTAL)
        binding.rvOldVaccine.layoutManager = oldVaccineLayout
        binding.rvOldVaccine.smoothScrollToPosition(0)
        binding.rvOldVaccine.adapter = oldVaccineAdapter


        patientAdapter = AllVaccinesAdapter(
            this@ReportPatientAndVaccineDetailActivity,
            VaccineReport.LAYOUT_ID.TWO, binding.rvPatient
        )
        patientAdapter?.addNewVaccineData(InPatient())
        val patientLayout = LinearLayoutManager(this)
        patientLayout.setOrientation(LinearLayoutManager.HORIZONTAL)
        binding.rvPatient.layoutManager = patientLayout
        binding.rvPatient.smoothScrollToPosition(0)
        binding.rvPatient.adapter = patientAdapter


        brotherSisterAdapter = AllVaccinesAdapter(
            this@ReportPatientAndVaccineDetailActivity,
            VaccineReport.LAYOUT_ID.THREE, binding.rvBrotherSister
        )
        brotherSisterAdapter?.addNewVaccineData(InBrotherOrSister())

        val brotherSisterLayout = LinearLayoutManager(this)
        brotherSisterLayout.setOrientation(LinearLayoutManager.HORIZONTAL)
        binding.rvBrotherSister.layoutManager = brotherSisterLayout
        binding.rvBrotherSister.smoothScrollToPosition(0)
        binding.rvBrotherSister.adapter = brotherSisterAdapter

        // Called last, once states, countries and adapters exist, because it looks up indexes in
        // those lists and feeds items to the adapters.
        setPatientData()

    }


    /**
     * On a configuration change this activity handles itself, a showing dialog held in
     * datePickerDialog is dismissed.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        if (datePickerDialog != null && datePickerDialog!!.isShowing) {
            datePickerDialog!!.dismiss()
        }
    }

    private fun setLabelData() {
        // Prefixes the numbers 1, 3 and 5 to three labels in code rather than in the layout.
        binding.txtState.text = "1. " + getString(R.string.label_state)
        binding.txtDob.text = "3. " + getString(R.string.lbl_date_of_birth)
        binding.txtSex.text = "5. " + getString(R.string.sex)
    }

    /** setPatientData in views */
    fun setPatientData() {

        // Copies each incoming section1 value into the views, and does nothing when no report
        // details were passed. Stored dates are in DAY_DATE_DMY and are shown in the format from
        // getDisplayDynamicDateFormat; setPatientDetail converts them back.
        if (vaccineReportData?.section1 != null) {
            val section1 = vaccineReportData?.section1
            binding.edtFirstName.setText(common.getStringValue(section1?.patientFirst))
            binding.edtLastName.setText(common.getStringValue(section1?.patientLast))
            binding.edtMiddleName.setText(common.getStringValue(section1?.patientMiddleName))
            binding.edtAddLine1.setText(common.getStringValue(section1?.patientAddressLine1))
            binding.edtAddLine2.setText(common.getStringValue(section1?.patientAddressLine2))
            binding.edtAddLine3.setText(common.getStringValue(section1?.patientAddressLine3))
            binding.edtCity.setText(common.getStringValue(section1?.patientCity))
            binding.edtZipCode.setText(common.getStringValue(section1?.patientZip))
            binding.edtTelephone.setText(common.getStringValue(section1?.patientTelephoneNo))
            binding.edtState.setText(common.getStringValue(section1?.state))
            // A state id is applied only when present, not "0" and numeric; a probe StateData with
            // that id is found by contains and indexOf, which rely on StateData's equals, and the
            // spinner moves to that index. An id not in the list leaves the spinner where it is.
            if (!common.isStringEmpty(section1?.patientStateId) &&
                !section1?.patientStateId.equals("0")
            ) {
                if (common.isNumber(section1?.patientStateId ?: "")) {
                    val state = StateData()
                    state.stateId = section1?.patientStateId!!.toInt()
                    if (arrayListState.contains(state)) {
                        common.setSpinnerSelection(
                            binding.spState,
                            arrayListState.indexOf(state)
                        )
                    }
                }
            }
            binding.edtCountyName.setText(common.getStringValue(section1?.countyWhereAdministered))
            binding.edtDob.setText(
                common.changeDateFormat(
                    common.getStringValue(
                        section1?.dateOfBirth
                    ),
                    Constants.DATE_FORMAT.DAY_DATE_DMY,
                    common.getDisplayDynamicDateFormat()
                )
            )
            binding.edtPatientAge.setText(common.getStringValue(section1?.patientAge))
            // Only "1" after trimming selects female; any other value, including null, selects
            // male, matching the "1" or "0" that setPatientDetail writes.
            val gender = section1?.sex?.trim()
            if (gender == "1") {
                binding.rbFemale.isChecked = true
            } else {
                binding.rbMale.isChecked = true
            }
            binding.edtDateFormCompleted.setText(
                common.changeDateFormat(
                    common.getStringValue(
                        section1?.dateformcompleted
                    ),
                    Constants.DATE_FORMAT.DAY_DATE_DMY, common.getDisplayDynamicDateFormat()
                )
            )
            binding.edtDescribeEvents.setText(section1?.describeAdverseEvents)
            // Flags are stored as 1 or 0; only 1 checks a box, and a null flag leaves it
            // unchecked. The death date is only filled in when the died flag is 1.
            if (section1?.patientDied != null && section1.patientDied == 1) {
                binding.cbPatientDied.isChecked = true
                binding.edtPatientDiedDate.setText(
                    common.changeDateFormat(
                        common.getStringValue(section1.patientDiedDate ?: ""),
                        Constants.DATE_FORMAT.DAY_DATE_DMY, common.getDisplayDynamicDateFormat()
                    )
                )
            }
            if (section1?.lifeThreateningIllness != null && section1.lifeThreateningIllness == 1) {
                binding.cbIllness.isChecked = true
            }
            if (section1?.requiredEmergencyRoom != null && section1.requiredEmergencyRoom == 1) {
                binding.cbEmergencyRoom.isChecked = true
            }
            // Hospital days are only shown together with the hospitalization flag.
            if (section1?.requiredHospitalization != null && section1.requiredHospitalization == 1) {
                binding.cbRequiredHospitalize.isChecked = true
                binding.edtRequiredDays.setText(section1.requiredHospitalizationDays ?: "")
            }
            if (section1?.resultedInProlongation != null && section1.resultedInProlongation == 1) {
                binding.cbProlongation.isChecked = true
            }
            if (section1?.resultedInPermanentDisability != null && section1.resultedInPermanentDisability == 1) {
                binding.cbDisability.isChecked = true
            }
            if (section1?.noneOfTheAbove != null && section1.noneOfTheAbove == 1) {
                binding.cbNone.isChecked = true
            }
            // The stored number is used as the child index of rgPatientRecovered. setPatientDetail
            // writes "0" for rbRecoveredYes, "1" for rbRecoveredNo and "2" for neither, so loading
            // "1" checks the group's second child.
            if (common.isNumber(section1?.patientRecovered ?: "")) {
                val rdPatientRecovered = binding.rgPatientRecovered.getChildAt(
                    section1?.patientRecovered!!.toInt()
                ) as RadioButton?
                rdPatientRecovered!!.isChecked = true
            }
            // The stored value is split on spaces into date, time and meridiem, the shape
            // setPatientDetail builds. Example: a three-part value whose third part is "am" in any
            // case selects meridiem index 0; two parts, or any other third part, select index 1,
            // because the spinner is set whenever the value is non-empty.
            if (!common.isStringEmpty(section1?.dateOfVaccination)) {
                val arrVaccineDate = section1?.dateOfVaccination?.split(" ")
                if ((arrVaccineDate?.size ?: 0) > 0) {
                    binding.edtVaccineDate.setText(
                        common.changeDateFormat(
                            arrVaccineDate?.get(0)?:"",
                            Constants.DATE_FORMAT.DAY_DATE_DMY,
                            common.getDisplayDynamicDateFormat()
                        )
                    )
                }
                if ((arrVaccineDate?.size ?: 0) > 1) {
                    binding.edtVaccineTime.setText(arrVaccineDate?.get(1)?:"")
                }
                common.setSpinnerSelection(
                    binding.spVaccineDTMeridiem,
                    if ((arrVaccineDate?.size
                            ?: 0) > 2 && arrVaccineDate!![2].equals("AM", ignoreCase = true)
                    ) 0 else 1
                )
            }
            // Same split and meridiem rule for the adverse-event date and time.
            if (!common.isStringEmpty(section1?.adverseEvent)) {
                val arrAdverseDate = section1?.adverseEvent?.split(" ")
                if ((arrAdverseDate?.size ?: 0) > 0) {
                    binding.edtAdverseEventDate.setText(
                        common.changeDateFormat(
                            common.getStringValue(arrAdverseDate?.get(0)),
                            Constants.DATE_FORMAT.DAY_DATE_DMY, common.getDisplayDynamicDateFormat()
                        )
                    )
                }
                if ((arrAdverseDate?.size ?: 0) > 1) {
                    binding.edtAdverseEventTime.setText(arrAdverseDate?.get(1)?:"")
                }
                common.setSpinnerSelection(
                    binding.spAdverseEventMeridiem,
                    if ((arrAdverseDate?.size
                            ?: 0) > 2 && arrAdverseDate!![2].equals("AM", ignoreCase = true)
                    ) 0 else 1
                )
            }
            binding.edtDiagnosticTest.setText(section1?.relevantDiagnosticTests?:"")

            // A non-empty incoming vaccines list is handed to allVaccinesAdapter cast to
            // ArrayList<Any>, and the list is redrawn.
            if ((vaccineReportData?.section1?.vaccines?.size ?: 0) > 0) {
                if (allVaccinesAdapter != null) {
                    allVaccinesAdapter!!.setAllVaccineList(
                        vaccineReportData?.section1?.vaccines as java.util.ArrayList<Any>)
                }
                allVaccinesAdapter?.notifyDataSetChanged()
            }
            if ((vaccineReportData?.section1?.oldvaccines?.size ?: 0) > 0) {
                // More than two old vaccines lose their last entry before display, and the
                // incoming list itself is changed. Example: four entries become three; two entries
                // stay two.
                if ((vaccineReportData?.section1?.oldvaccines?.size ?: 0) > 2) vaccineReportData?.section1?.oldvaccines?.removeAt(
                    (vaccineReportData?.section1?.oldvaccines?.size ?: 1) - 1
                )
                if (oldVaccineAdapter != null) {
                    oldVaccineAdapter!!.setAllVaccineList(
                        vaccineReportData?.section1?.oldvaccines as java.util.ArrayList<Any>)
                }
                oldVaccineAdapter?.notifyDataSetChanged()
            }
            // Codes that are not numbers fall back to 0, which checks the first button of the
            // group; numbers outside 0 to 3 match no branch and leave the buttons as they are.
            setVaccinationItem(
                if (common.isNumber(
                        section1?.vaccinated ?: ""
                    )
                ) section1?.vaccinated!!.toInt() else 0
            )
            setVaccinePurchaseWithItem(
                if (common.isNumber(
                        section1?.vaccinePurchased ?: ""
                    )
                ) section1?.vaccinePurchased!!.toInt() else 0
            )

            binding.edtOtherMedications.setText(common.getStringValue(section1?.otherMedications))
            binding.edtIllnessAtTime.setText(
                common.getStringValue(section1?.illnessAtTimeOfVaccination)
            )
            binding.edtExistingPhysician.setText(
                common.getStringValue(section1?.preExistingPhysicianDiagnosed)
            )
            setReportedAdverseEventItem(
                if (common.isNumber(
                        section1?.haveYouReported ?: ""
                    )
                ) section1?.haveYouReported!!.toInt() else 0
            )

            binding.edtLb.setText(common.getStringValue(section1?.birthWeightIb))
            binding.edtOz.setText(common.getStringValue(section1?.birthWeightOz))
            binding.edtNoOfBrotherSister.setText(common.getStringValue(section1?.noOfBrothersAndSisters))
            binding.edtProjectReportNo.setText(common.getStringValue(section1?.mfrImmProjReportNo))
            if (!common.isStringEmpty(section1?.dateReceivedByMfrImmProj ?: "")) binding.edtDateReceivedBy.setText(
                common.changeDateFormat(
                    common.getStringValue(
                        section1?.dateReceivedByMfrImmProj ?: ""
                    ),
                    Constants.DATE_FORMAT.DAY_DATE_DMY, common.getDisplayDynamicDateFormat()
                )
            )
            // Like patientRecovered, each stored code is used as the child index of its radio
            // group.
            if (common.isNumber(section1?.dayReport15 ?: "")) {
                val rbDayReport = binding.rgDayReport.getChildAt(
                    section1?.dayReport15!!.toInt()
                ) as RadioButton?
                rbDayReport!!.isChecked = true
            }
            if (common.isNumber(section1?.reportType ?: "")) {
                val rbReportType = binding.rgReportType.getChildAt(
                    section1?.reportType!!.toInt()
                ) as RadioButton?
                rbReportType!!.isChecked = true
            }

            // Checking these boxes already runs onCheckedChanged; the calls below then set the
            // rows' enabled state again from whether a stored entry exists, not from the flag.
            binding.cbInPatient.isChecked = section1?.isInPatient == 1
            binding.cbBrotherSister.isChecked = section1?.isInBrotherOrSister == 1

            // A stored in-patient entry goes through addNewVaccineData, the same call that seeded
            // the blank item in process.
            if (section1?.inPatient != null) {
                patientAdapter?.addNewVaccineData(section1.inPatient as Any)
                patientAdapter?.notifyDataSetChanged()
                setInPatientChecked(true)
            } else setInPatientChecked(false)

            // Only the first brother-or-sister entry is loaded; an empty list or a null first
            // entry greys out the rows.
            if ((section1?.inBrotherOrSister?.size ?: 0) > 0) {
                if (section1?.inBrotherOrSister?.get(0) != null) {
                    brotherSisterAdapter?.addNewVaccineData(section1.inBrotherOrSister!![0] as Any)
                    brotherSisterAdapter?.notifyDataSetChanged()
                    setBrotherSisterChecked(true)
                } else setBrotherSisterChecked(false)
            } else setBrotherSisterChecked(false)

            // The saved prefix is a country code; a probe Country with that code is found through
            // Country's equals, and a match shows "+" with its ISD code while the tag keeps the
            // code for saving and validation.
            var country = Country()
            country.code = common.getStringValue(section1?.patientTelephoneNoPrefix ?: "")
            var i = countryList.indexOf(country)
            if (i > -1) {
                binding.edtCountryCode.setText("+" + countryList[i].isdCode)
                binding.edtCountryCode.tag = countryList[i].code
            }
        }
    }

    /** Read the form fields into a new Section1 of the report */
    private fun setPatientDetail() {
        // Builds a new Section1 from the views on each Save and replaces section1 with it, so
        // incoming values that have no view are not carried over. Dates go from the display format
        // back to DAY_DATE_DMY.
        if (vaccineReportData == null) vaccineReportData = VaccineReport()
        val section = Section1()
        section.patientFirst = binding.edtFirstName.text.toString()
        section.patientLast = binding.edtLastName.text.toString()
        section.patientMiddleName = binding.edtMiddleName.text.toString()
        section.patientAddressLine1 = binding.edtAddLine1.text.toString()
        section.patientAddressLine2 = binding.edtAddLine2.text.toString()
        section.patientAddressLine3 = binding.edtAddLine3.text.toString()
        section.patientCity = binding.edtCity.text.toString()
        section.patientZip = binding.edtZipCode.text.toString()
        section.patientTelephoneNo = binding.edtTelephone.text.toString()
        section.state = binding.edtState.text.toString()
        // A state other than position 0 also enables Save here; the id is then stored from the
        // selected entry in either case, so position 0 stores the first entry's id.
        if (binding.spState.selectedItemPosition > 0) {
            section.patientStateId = "" + arrayListState[(binding.spState.selectedItemPosition)].stateId
            binding.btnSubmit.isEnabled = true
        }
        section.patientStateId = "" + arrayListState[(binding.spState.selectedItemPosition)].stateId
        section.patientTelephoneNoPrefix =
            if (binding.edtCountryCode.tag != null) binding.edtCountryCode.tag.toString() else ""

        section.countyWhereAdministered = binding.edtCountyName.text.toString()
        section.dateOfBirth = common.changeDateFormat(
            binding.edtDob.text?.toString()?:"",
            common.getDisplayDynamicDateFormat(),
            Constants.DATE_FORMAT.DAY_DATE_DMY
        )
        section.patientAge = binding.edtPatientAge.text.toString()
        // Female is stored as "1", anything else as "0".
        if (binding.rbFemale.isChecked) section.sex = "1" else section.sex = "0"
        section.dateformcompleted = common.changeDateFormat(
            binding.edtDateFormCompleted.text?.toString()?:"",
            common.getDisplayDynamicDateFormat(),
            Constants.DATE_FORMAT.DAY_DATE_DMY
        )
        section.describeAdverseEvents = binding.edtDescribeEvents.text?.toString()?:""
        if (binding.cbPatientDied.isChecked) {
            section.patientDied = 1
            section.patientDiedDate = common.changeDateFormat(
                binding.edtPatientDiedDate.text?.toString()?:"",
                common.getDisplayDynamicDateFormat(),
                Constants.DATE_FORMAT.DAY_DATE_DMY
            )
        } else {
            section.patientDied = 0
        }
        section.lifeThreateningIllness = if (binding.cbIllness.isChecked) 1 else 0
        section.requiredEmergencyRoom = if (binding.cbEmergencyRoom.isChecked) 1 else 0
        section.requiredHospitalization = if (binding.cbRequiredHospitalize.isChecked) 1 else 0
        section.requiredHospitalizationDays = binding.edtRequiredDays.text?.toString()?:""
        section.resultedInProlongation = if (binding.cbProlongation.isChecked) 1 else 0
        section.resultedInPermanentDisability = if (binding.cbDisability.isChecked) 1 else 0
        section.noneOfTheAbove = if (binding.cbNone.isChecked) 1 else 0

        // Recovered yes, no and neither are stored as "0", "1" and "2".
        if (binding.rbRecoveredYes.id == binding.rgPatientRecovered.checkedRadioButtonId) section.patientRecovered =
            "0"
        else if (binding.rbRecoveredNo.id == binding.rgPatientRecovered.checkedRadioButtonId) section.patientRecovered =
            "1"
        else section.patientRecovered = "2"
        // The converted date, the time and the meridiem are joined with spaces, with 00:00 when no
        // time was typed. Example: converted date D, an empty time field and PM in the spinner
        // give "D 00:00 PM". With an empty date the field is left unset.
        if (binding.edtVaccineDate.text.toString().trim().isNotEmpty()) {
            section.dateOfVaccination =
                common.changeDateFormat(
                    binding.edtVaccineDate.text?.toString()?:"",
                    common.getDisplayDynamicDateFormat(),
                    Constants.DATE_FORMAT.DAY_DATE_DMY
                ) +
                        (if (binding.edtVaccineTime.text.toString().trim().isNotEmpty())
                            " " + binding.edtVaccineTime.text + " "
                        else " 00:00 ") + binding.spVaccineDTMeridiem.selectedItem
        }
        // Built the same way for the adverse event.
        if (binding.edtAdverseEventDate.text.toString().trim().length > 0) {
            section.adverseEvent =
                common.changeDateFormat(
                    binding.edtAdverseEventDate.text.toString() ?: "",
                    common.getDisplayDynamicDateFormat(),
                    Constants.DATE_FORMAT.DAY_DATE_DMY
                ) +
                        (if (binding.edtAdverseEventTime.text.toString().trim().isNotEmpty())
                            " " + binding.edtAdverseEventTime.text + " "
                        else " 00:00 ") + binding.spAdverseEventMeridiem.selectedItem

        }
        section.relevantDiagnosticTests = binding.edtDiagnosticTest.text?.toString()?:""
        // The rows of the four lists are read in the middle of the form; see
        // setVaccineOldVaccineData for which rows are reached.
        setVaccineOldVaccineData(section)
        section.vaccinated = getVaccinationItem()
        section.vaccinePurchased = getVaccinePurchaseWith()
        section.otherMedications = binding.edtOtherMedications.text.toString()
        section.illnessAtTimeOfVaccination = binding.edtIllnessAtTime.text.toString()
        section.preExistingPhysicianDiagnosed = binding.edtExistingPhysician.text.toString()
        section.haveYouReported = getReportedAdverseEvent()
        section.birthWeightIb = binding.edtLb.text.toString()
        section.birthWeightOz = binding.edtOz.text.toString()
        section.noOfBrothersAndSisters = binding.edtNoOfBrotherSister.text.toString()
        section.mfrImmProjReportNo = binding.edtProjectReportNo.text.toString()
        section.dateReceivedByMfrImmProj = common.changeDateFormat(
            binding.edtDateReceivedBy.text?.toString() ?: "",
            common.getDisplayDynamicDateFormat(),
            Constants.DATE_FORMAT.DAY_DATE_DMY
        )
        // Yes and initial are stored as "0", anything else as "1".
        section.dayReport15 = if (binding.rbDayReportYes.isChecked) "0" else "1"
        section.reportType = if (binding.rbInitial.isChecked) "0" else "1"
        if (vaccineReportData != null) vaccineReportData!!.section1 = section
    }

    private fun checkValidation() {
        // Characters up to space are trimmed at both ends and inner spaces removed, then the
        // number and the tagged country code, or an empty code, are validated; a failure returns
        // here and nothing is sent.
        val mobileNo = binding.edtTelephone.text.toString().trim { it <= ' ' }
            .replace(" ", "")
        var countryCode = ""
        val countryCodeView: Any? = binding.edtCountryCode.tag
        if (countryCodeView != null) countryCode = countryCodeView.toString()
        if (!AppMethods.self.validateMobileNumber(
                this,
                mobileNo, countryCode,
                true
            )
        ) {
            return
        }

        // onClick calls setPatientDetail just before this, so the section sent is the one just
        // read from the form; the result arrives through the observer from initObservers.
        reportPatientVaccineViewModel.savePatientReportDetail(saveVaccineDetailData,
            vaccineReportData?.section1,null,null,"section1")
    }

    private fun showTimePicker(hour: Int, minute: Int) {
        // The last argument opens the dialog in 24-hour mode; the listener then turns the pick
        // into hh:mm text plus the meridiem spinner.
        val timePickerDialog = TimePickerDialog(
            this,
            timePickerListener, hour, minute, true
        )
        timePickerDialog.show()
    }


    /**
     * Each group of four buttons is kept to one checked button by hand: checking one calls the
     * group's setter, which sets that button and clears the other three. Those clears re-enter
     * here with isChecked false and are ignored, and setting the already checked button again
     * fires no callback, so the calls don't loop. The two check boxes react to both checking and
     * unchecking.
     */
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        if (isChecked) {
            when (buttonView.id) {
                R.id.rbPrivateDoctor -> setVaccineAt(privateDoctor = true)

                R.id.rbPublicHealth -> setVaccineAt(publicHealth = true)

                R.id.rbMilitaryClinic -> setVaccineAt(militaryClinic = true)

                R.id.rbVaccinatedAtOther -> setVaccineAt(vaccinatedAtOther = true)

                R.id.rbPrivateFund -> setVaccinePurchaseWith(privateFund = true)

                R.id.rbPublicFund -> setVaccinePurchaseWith(publicFund = true)

                R.id.rbMilitaryFund -> setVaccinePurchaseWith(militaryFund = true)

                R.id.rbPurchasedOther -> setVaccinePurchaseWith(purchasedOther = true)

                R.id.rbReportedNo -> setReportedAdverseEvent(notReported = true)

                R.id.rbToDoctor -> setReportedAdverseEvent(toDoctor = true)

                R.id.rbHealthDepartment -> setReportedAdverseEvent(toHealthDept = true)

                R.id.rbToManufacturer -> setReportedAdverseEvent(toManufacture = true)
            }
        }
        if (buttonView.id == R.id.cbInPatient) {
            setInPatientChecked(isChecked)
        }
        if (buttonView.id == R.id.cbBrotherSister) setBrotherSisterChecked(isChecked)
    }

    /**
     * Sets all four vaccinated-at buttons at once; every caller passes true for a single one.
     */
    private fun setVaccineAt(
        privateDoctor: Boolean = false, publicHealth: Boolean = false,
        militaryClinic: Boolean = false, vaccinatedAtOther: Boolean = false
    ){
        binding.rbPrivateDoctor.setChecked(privateDoctor)
        binding.rbPublicHealth.setChecked(publicHealth)
        binding.rbMilitaryClinic.setChecked(militaryClinic)
        binding.rbVaccinatedAtOther.setChecked(vaccinatedAtOther)
    }

    /**
     * Codes 0 to 3 check the matching button; any other value changes nothing.
     */
    private fun setVaccinationItem(itemPosition:Int){
        when(itemPosition)
        {
            0 -> setVaccineAt(privateDoctor = true)
            1 -> setVaccineAt(publicHealth = true)
            2 -> setVaccineAt(militaryClinic = true)
            3 -> setVaccineAt(vaccinatedAtOther = true)
        }
    }

    /**
     * Same one-of-four setter for the purchase group.
     */
    private fun setVaccinePurchaseWith(
        privateFund: Boolean = false, publicFund: Boolean = false,
        militaryFund: Boolean = false, purchasedOther: Boolean = false
    ){
        binding.rbPrivateFund.setChecked(privateFund)
        binding.rbPublicFund.setChecked(publicFund)
        binding.rbMilitaryFund.setChecked(militaryFund)
        binding.rbPurchasedOther.setChecked(purchasedOther)
    }

    /**
     * Reverse of getVaccinePurchaseWith; codes outside 0 to 3 change nothing.
     */
    private fun setVaccinePurchaseWithItem(itemPosition:Int){
        when(itemPosition)
        {
            0 -> setVaccinePurchaseWith(privateFund = true)
            1 -> setVaccinePurchaseWith(publicFund = true)
            2 -> setVaccinePurchaseWith(militaryFund = true)
            3 -> setVaccinePurchaseWith(purchasedOther = true)
        }
    }

    /**
     * Same one-of-four setter for the reported-to group.
     */
    private fun setReportedAdverseEvent(
        notReported: Boolean = false, toDoctor: Boolean = false,
        toHealthDept: Boolean = false, toManufacture: Boolean = false){
        binding.rbReportedNo.setChecked(notReported)
        binding.rbToDoctor.setChecked(toDoctor)
        binding.rbHealthDepartment.setChecked(toHealthDept)
        binding.rbToManufacturer.setChecked(toManufacture)
    }

    /**
     * Reverse of getReportedAdverseEvent; codes outside 0 to 3 change nothing.
     */
    private fun setReportedAdverseEventItem(itemPosition:Int){
        when(itemPosition)
        {
            0 -> setReportedAdverseEvent(notReported = true)
            1 -> setReportedAdverseEvent(toDoctor = true)
            2 -> setReportedAdverseEvent(toHealthDept = true)
            3 -> setReportedAdverseEvent(toManufacture = true)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The toolbar's up arrow hides the keyboard and then goes back as the system back
            // button does.
            android.R.id.home -> {
                common.hideKeyboard(this@ReportPatientAndVaccineDetailActivity)
                onBackPressed()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onClick(v: View) {

        // Taps are ignored while a save request shows the progress bar.
        if (binding.progressBar.visibility == View.VISIBLE) return
        when (v.id) {

            // Each date field opens the shared date picker bound to that field.
            R.id.edtDob ->
                DatePickerCommon.showDatePicker(this, binding.edtDob)

            R.id.edtDateFormCompleted ->
                DatePickerCommon.showDatePicker(this, binding.edtDateFormCompleted)

            R.id.edtPatientDiedDate ->
                DatePickerCommon.showDatePicker(this, binding.edtPatientDiedDate)

            R.id.edtVaccineDate ->
                DatePickerCommon.showDatePicker(this, binding.edtVaccineDate)

            R.id.edtAdverseEventDate ->
                DatePickerCommon.showDatePicker(this, binding.edtAdverseEventDate)

            R.id.edtDateReceivedBy ->
                DatePickerCommon.showDatePicker(this, binding.edtDateReceivedBy)

            R.id.ivHelpGender -> AppDialogs(this).showAlertDialog(
                getString(R.string.gender_info_title),
                getString(
                    R.string.gender_info
                ), false
            )

            R.id.edtVaccineTime -> {
                // The picker opens at the stored vaccine time, with 12:01 only if calVaccine is
                // null; isVaccineTime is set after show, which is in time because the listener
                // runs only on confirm.
                hour = if (calVaccine!=null)
                    calVaccine!![Calendar.HOUR_OF_DAY] else 12
                minute =
                    if (calVaccine!=null) calVaccine!![Calendar.MINUTE] else 1
                showTimePicker(hour, minute)
                isVaccineTime = true
            }
            R.id.edtAdverseEventTime -> {

                // Same for the adverse-event time, clearing isVaccineTime so the listener writes
                // the adverse-event fields.
                hour = if (calAdverseEvent!=null)
                    calAdverseEvent!![Calendar.HOUR_OF_DAY] else 12
                minute =
                    if (calAdverseEvent!=null) calAdverseEvent!![Calendar.MINUTE] else 1
                showTimePicker(hour, minute)
                isVaccineTime = false
            }
            // Reading the form must come before validation, since checkValidation sends
            // vaccineReportData.section1.
            R.id.btnSubmit -> {
                setPatientDetail()
                checkValidation()
            }
            // Picking a country shows "+" and its ISD code, and the tag keeps the country code
            // read by checkValidation and setPatientDetail.
            R.id.edtCountryCode -> BottomSheetCommon.openCountryBottomSheet(this,
                countryList,
                object : BottomSheetCommon.OnItemClick {

                    override fun ItemClick(mCountry: Country?) {
                        binding.edtCountryCode.setText("+" + mCountry?.isdCode)
                        binding.edtCountryCode.tag = mCountry?.code
                    }
                })
        }
    }

    /**
     * Only the save-report request is handled: the response body is not read, and the section
     * built by setPatientDetail is returned as a Parcelable under KEY_SECTION_1 with RESULT_OK
     * before the screen closes. Any other tag does nothing.
     */
    fun onResponse(reqTag: String?, response: Any?) {
        if (reqTag != null && reqTag.equals(
                Constants.REQUEST_QUEUE_TAG.VAXIGO_SAVE_REPORT_DETAIL, ignoreCase = true
            )
        ) {
            common.hideKeyboard(this)
            val resultIntent = Intent()
            if (vaccineReportData?.section1 != null) resultIntent.putExtra(
                Constants.INTENT_KEY.KEY_SECTION_1, vaccineReportData!!.section1 as Parcelable
            )
            setResult(RESULT_OK, resultIntent)
            finish()
        }
    }

    /**
     * Plays the reverse slide as the screen leaves.
     */
    override fun onPause() {
        super.onPause()
        overridePendingTransition(R.anim.slid_in_left, R.anim.slid_out_right)
    }

    /**
     * Reads the rows of the four lists into section1. findViewHolderForAdapterPosition only finds
     * holders RecyclerView currently has for a position and returns null otherwise. The first
     * three loops stop before the last adapter position, so with n items positions 0 to n-2 are
     * read, and with only the single seeded item none are.
     */
    fun setVaccineOldVaccineData(section1: Section1) {

        val vaccineList = ArrayList<Vaccine>()

        val oldVaccineList = ArrayList<Oldvaccine>()

        var patient: InPatient? = null

        val brotherOrSisterList = ArrayList<InBrotherOrSister>()

        // For the main list only, a position without a holder falls back to the adapter's stored
        // item at that index when it is a Vaccine.
        for (i in 0 until (binding.rvAllVaccine.adapter?.getItemCount()?.minus(1) ?: 0)) {
            val vh: RecyclerView.ViewHolder? =
                binding.rvAllVaccine.findViewHolderForAdapterPosition(i)
            if (vh is AllVaccinesAdapter.AllVaccineViewHolder) {
                val vaxigoAllVaccine = Vaccine()
                vaxigoAllVaccine.vaccine = vh.binding.edtVaccineType.text?.toString()?:""
                vaxigoAllVaccine.manufacturer = vh.binding.edtManufacturer.text?.toString()?:""
                vaxigoAllVaccine.lotNumber = vh.binding.edtLotNumber.text?.toString()?:""
                vaxigoAllVaccine.routeSite = vh.binding.edtRoute.text?.toString()?:""
                vaxigoAllVaccine.noPreviousDoses = vh.binding.edtNoPreviousDose.text?.toString()?:""
                vaccineList.add(vaxigoAllVaccine)
            } else if (allVaccinesAdapter?.vaccineList?.size ?: 0 > i) {
                (allVaccinesAdapter?.vaccineList?.get(i) as? Vaccine)?.let { vaccineList.add(it) }
            }
        }

        // Old vaccines also take the date given; positions without a holder are skipped.
        for (i in 0 until (binding.rvOldVaccine.adapter?.getItemCount()?.minus(1) ?: 0)) {
            val vh: RecyclerView.ViewHolder? =
                binding.rvOldVaccine.findViewHolderForAdapterPosition(i)
            if (vh is AllVaccinesAdapter.AllVaccineViewHolder) {
                val vaxigoOldVaccine = Oldvaccine()
                vaxigoOldVaccine.vaccine = vh.binding.edtVaccineType.text?.toString()?:""
                vaxigoOldVaccine.manufacturer = vh.binding.edtManufacturer.text?.toString()?:""
                vaxigoOldVaccine.lotNumber = vh.binding.edtLotNumber.text?.toString()?:""
                vaxigoOldVaccine.routeSite = vh.binding.edtRoute.text?.toString()?:""
                vaxigoOldVaccine.noPreviousDoses = vh.binding.edtNoPreviousDose.text?.toString()?:""
                vaxigoOldVaccine.dateGiven = vh.binding.edtDateGiven.text?.toString()?:""
                oldVaccineList.add(vaxigoOldVaccine)
            }
        }

        // In-patient rows reuse the vaccine row's fields: type, manufacturer, lot and route hold
        // adverse event, onset age, vaccine type and dose number. Only one InPatient is kept, the
        // last row read.
        for (i in 0 until (binding.rvPatient.adapter?.getItemCount()?.minus(1) ?: 0)) {
            val vh: RecyclerView.ViewHolder? =
                binding.rvPatient.findViewHolderForAdapterPosition(i)
            if (vh is AllVaccinesAdapter.AllVaccineViewHolder) {
                val vaxigoinPatientVaccine = InPatient()
                vaxigoinPatientVaccine.adverseEvent = vh.binding.edtVaccineType.text?.toString()?:""
                vaxigoinPatientVaccine.onsetAge = vh.binding.edtManufacturer.text?.toString()?:""
                vaxigoinPatientVaccine.typeVaccine = vh.binding.edtLotNumber.text?.toString()?:""
                vaxigoinPatientVaccine.doseNoInSeries = vh.binding.edtRoute.text?.toString()?:""
                patient = vaxigoinPatientVaccine
            }
        }

        // This loop is bounded by the number of attached child views minus one, not by the
        // adapter's item count.
        for (i in 0 until binding.rvBrotherSister.childCount-1) {
            val vh: RecyclerView.ViewHolder? =
                binding.rvBrotherSister.findViewHolderForAdapterPosition(i)
            if (vh is AllVaccinesAdapter.AllVaccineViewHolder) {
                val vaxigoinPatientVaccine = InBrotherOrSister()
                vaxigoinPatientVaccine.adverseEvent = vh.binding.edtVaccineType.text?.toString()?:""
                vaxigoinPatientVaccine.onsetAge = vh.binding.edtManufacturer.text?.toString()?:""
                vaxigoinPatientVaccine.typeVaccine = vh.binding.edtLotNumber.text?.toString()?:""
                vaxigoinPatientVaccine.doseNoInSeries = vh.binding.edtRoute.text?.toString()?:""
                brotherOrSisterList.add(vaxigoinPatientVaccine)
            }
        }

        // Lists are set only when something was read, otherwise section1 keeps its defaults. Each
        // is flag becomes 1 only when rows were read and its check box is checked, and 0 in every
        // other case.
        if (vaccineList.size > 0) section1.vaccines = vaccineList
        if (oldVaccineList.size > 0) section1.oldvaccines = oldVaccineList
        if (patient != null) {
            if (binding.cbInPatient.isChecked) {
                section1.isInPatient = 1
                section1.inPatient = patient
            } else section1.isInPatient = 0
        } else section1.isInPatient = 0

        if (brotherOrSisterList.size > 0) {
            if (binding.cbBrotherSister.isChecked) {
                section1.isInBrotherOrSister = 1
                section1.inBrotherOrSister = brotherOrSisterList
            } else section1.isInBrotherOrSister = 0
        } else section1.isInBrotherOrSister = 0
    }

    /**
     * Any non-empty text in a watched field enables Save; clearing a field does not disable it
     * again.
     */
    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        if (s.toString().length > 0){
            if(!binding.btnSubmit.isEnabled)
                setSaveEnabled(true)
        }
    }

    override fun afterTextChanged(s: Editable) {}

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

    /**
     * Keeps the enabled state and the 1 or 0.5 alpha in step.
     */
    fun setSaveEnabled(enabled: Boolean) {
        binding.btnSubmit.isEnabled = enabled
        binding.btnSubmit.alpha = if(enabled) 1f else 0.5f
    }

    /**
     * Selecting any state but position 0 enables Save and restores full opacity.
     */
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        if(position != 0 && !binding.btnSubmit.isEnabled){

            binding.btnSubmit.isEnabled = true
            binding.btnSubmit.alpha = 1f
        }
    }

    override fun onNothingSelected(parent: AdapterView<*>) {}

    /**
     * Enables or disables the four text fields and fades the header of each in-patient row that
     * has a holder; as in setVaccineOldVaccineData, the last position and unbound rows are not
     * reached.
     */
    fun setInPatientChecked(checked: Boolean) {
        for (i in 0 until (binding.rvPatient.adapter?.getItemCount()?.minus(1) ?: 0)) {
            val vh: RecyclerView.ViewHolder? =
                binding.rvPatient.findViewHolderForAdapterPosition(i)
            if (vh is AllVaccinesAdapter.AllVaccineViewHolder) {
                vh.binding.edtVaccineType.isEnabled = checked
                vh.binding.edtManufacturer.isEnabled = checked
                vh.binding.edtLotNumber.isEnabled = checked
                vh.binding.edtRoute.isEnabled = checked
                vh.binding.llHeader.setAlpha(if (checked) 1f else 0.5f)
            }
        }
    }

    /**
     * Same for the brother-or-sister rows, here bounded by the adapter's item count.
     */
    fun setBrotherSisterChecked(checked: Boolean) {
        for (i in 0 until (binding.rvBrotherSister.adapter?.getItemCount()?.minus(1) ?: 0)) {
            val vh: RecyclerView.ViewHolder? =
                binding.rvBrotherSister.findViewHolderForAdapterPosition(i)
            if (vh is AllVaccinesAdapter.AllVaccineViewHolder) {
                vh.binding.edtVaccineType.isEnabled = checked
                vh.binding.edtManufacturer.isEnabled = checked
                vh.binding.edtLotNumber.isEnabled = checked
                vh.binding.edtRoute.isEnabled = checked
                vh.binding.llHeader.setAlpha(if (checked) 1f else 0.5f)
            }
        }
    }

}
