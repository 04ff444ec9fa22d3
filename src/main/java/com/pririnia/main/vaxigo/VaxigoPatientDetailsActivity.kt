/*
 * Shows and edits one patient profile for the vaccination module. The patient comes from a parcel
 * in the intent, or starts empty when the intent marks it as new. onCreate runs three steps in
 * order: init fills the spinners and lookup lists, setListener wires the clicks, and process
 * copies the patient into the fields, applies the country's address rules and builds the list of
 * mandatory fields. On save, setPatientDetail copies the fields back into patient, checkValidation
 * and validateMotherSection check them, and VaxigoPatientDetailViewModel sends the edit. The view
 * model's azApiResult routes the reply to onResponse or onResponseError, which either finish with
 * the patient, open OTP verification, or open a state registry form.
 */
package com.pririnia.main.vaxigo

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.text.InputType
import android.view.Gravity
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.ArrayAdapter
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import com.pririnia.ApplicationClass
import com.pririnia.R
import com.pririnia.databinding.ActivityVaxigoPatientDetailBinding
import com.pririnia.extensions.addRequired
import com.pririnia.extensions.getGenderSelection
import com.pririnia.extensions.hideAzView
import com.pririnia.extensions.isStringTrueOr1
import com.pririnia.extensions.resErrorToJson
import com.pririnia.extensions.setGenderSelection
import com.pririnia.extensions.setMaxLength
import com.pririnia.extensions.showAzView
import com.pririnia.extensions.showHideAzView
import com.pririnia.main.addressbook.AddressBookProcess
import com.pririnia.main.addressbook.AddressBookUtility.TAB_PROVIDER
import com.pririnia.main.base.BaseActivity
import com.pririnia.main.login.PatientFieldsModel
import com.pririnia.main.otp.OtpScreenActivity
import com.pririnia.main.otp.OtpScreenActivity.VERIFY_OTP
import com.pririnia.main.patientform.BottomSheetCounty
import com.pririnia.main.patientform.BottomSheetState
import com.pririnia.main.patientform.CountrySettingModel
import com.pririnia.main.patientform.PatientDetailPage
import com.pririnia.main.patientform.PatientDetailViewModel
import com.pririnia.main.signup.Country
import com.pririnia.main.sync.SyncUtility
import com.pririnia.main.user.UserModel
import com.pririnia.main.vaxigo.master.CountyModel
import com.pririnia.main.vaxigo.master.EthnicityModel
import com.pririnia.main.vaxigo.master.LanguagesModel
import com.pririnia.main.vaxigo.master.RaceModel
import com.pririnia.main.vaxigo.master.RelationModel
import com.pririnia.main.vaxigo.master.StateData
import com.pririnia.main.vaxigo.model.PatientDiseaseDetailData
import com.pririnia.network.ResponseError
import com.pririnia.network.livedata.AzApiResult
import com.pririnia.realm.persistence.RealmManager
import com.pririnia.utils.AppDialogs
import com.pririnia.utils.AppMethods
import com.pririnia.utils.AzLog
import com.pririnia.utils.Constants
import com.pririnia.utils.Constants.HTTP_STATUS_CODE
import com.pririnia.utils.Constants.INTENT_KEY
import com.pririnia.utils.Constants.PATIENT_FIELD_ID
import com.pririnia.utils.Constants.REQUEST_QUEUE_TAG
import com.pririnia.utils.Constants.USER
import com.pririnia.utils.Constants.USER_ID
import com.pririnia.utils.Constants.USER_TYPE
import com.pririnia.utils.DatePickerCommon
import com.pririnia.view.composeview.BottomSheetCommon
import com.pririnia.view.composeview.ComposeChipsView
import com.pririnia.view.composeview.ComposeSearchUtility
import java.util.ArrayList
import java.util.Calendar
import kotlin.ranges.IntRange
import org.json.JSONException
import org.json.JSONObject


/**
 * Listens for clicks on its own views and serves as the float container for ComposeChipsView,
 * whose callbacks are mostly empty here. Selected ids live in view tags: the country, state,
 * county and born-state fields keep the chosen id in their tag, and setPatientDetail reads those
 * tags back into patient. Clearing or changing a tag therefore changes what gets saved.
 */
class VaxigoPatientDetailsActivity : BaseActivity(), View.OnClickListener,
    ComposeChipsView.IFloatContainer {

    /**
     * Sends the add or edit request through callEditPatientDetail and publishes its progress in
     * azApiResult. It also keeps the request's requestJSON, which is forwarded to the OTP screen.
     */
    private val vaxigoPatientDetailViewModel: VaxigoPatientDetailViewModel by viewModels()
    /**
     * Supplies listCountrySettingModel and defaultCountrySettingModel, from which
     * countrySettingUiValidation picks the zip, state and county rules for a country code.
     */
    private val mPatientDetailViewModel: PatientDetailViewModel by viewModels()

    private lateinit var binding: ActivityVaxigoPatientDetailBinding

    /**
     * Birth time as "hour:minute" text, taken from the stored patient or from the last time picker
     * pick. setPatientDetail copies it into patient unchanged.
     */
    private var birthTime: String? = null
    private var calendar: Calendar? = null
    private var dateOfBirth: String? = null
    private var datePickerDialog: DatePickerDialog? = null
    private var ethnicityDataList: MutableList<EthnicityModel?>? = null
    /**
     * Start values for the time picker. init sets them to the current time, process overwrites
     * them from a stored birth time, and each pick in showTimePicker overwrites them again.
     */
    private var hour: Int = 0
    /**
     * Required and visible flags for the patient's own state, county and zip.
     * updateCountryAddressFields sets them from the chosen country's settings, and
     * validateMotherSection reads the required flags.
     */
    private var isCountyRequired: Boolean = false
    /**
     * Set from IS_NEW_PATIENT in the intent, defaulting to false. When true, patient starts as an
     * empty object and process shows defaults instead of loading stored values.
     */
    private var isNew: Boolean = false
    private var isStateRequired: Boolean = false
    private var isVisibleCounty: Boolean = false
    private var isVisibleState: Boolean = false
    private var isVisibleZip: Boolean = false
    private var isZipRequired: Boolean = false
    private var languagesDataList: MutableList<LanguagesModel?>? = null
    /**
     * When not null, this list feeds the country bottom sheet; otherwise the sheet gets every
     * country from VaxigoProcess.
     */
    private var mCountryList: List<Country>? = null
    private var minute: Int = 0
    /**
     * The record being edited. If the screen is not new and the intent has no PATIENT_PROFILE
     * parcel, it is null, and every patient?. read or write below is skipped.
     */
    private var patient: PatientDiseaseDetailData.Patient? = null
    private var patientDetailPage: PatientDetailPage? = null
    private var raceDataList: MutableList<RaceModel?>? = null
    private var relationDataList: MutableList<RelationModel?>? = null

    /**
     * Read from the intent only when the extra is present, otherwise left at 0. It is passed
     * unchanged to callEditPatientDetail on save.
     */
    private var shareCovidCredentialType: Int = 0

    val TAG: String = VaxigoPatientDetailsActivity::class.java.simpleName
    private var stateDataList = ArrayList<StateData?>()
    /**
     * Options for the born-state sheet. process also searches it for the patient's stored
     * bornStateId to show that state's name.
     */
    private var outOfUsStateList: ArrayList<StateData> = ArrayList()
    /**
     * Filled once in init. process looks up the patient's country_code here to show the phone dial
     * code.
     */
    private var countryList = ArrayList<Country>()
    /**
     * Ids of the patient fields that must be filled. process builds it from the stored field
     * settings or from the SyncUtility defaults, and updateValidateFields and both validators read
     * it.
     */
    private var arrMandatoryFields = ArrayList<String>()
    /**
     * Allowed zip length, both ends inclusive. Each applied country setting replaces it with
     * zip_min_length..zip_max_length. When both ends are equal, for example 5..5, the error
     * message uses the single-limit string.
     */
    private var rangeZipCode: IntRange = 1..5

    private var mVaxigoProcess = VaxigoProcess.self

    /**
     * Both launchers are registered as field initializers, so they exist before the activity
     * starts, which the result API requires. Both hand the result to processResult, so returning
     * from the registry form ends this screen the same way as returning from OTP.
     */
    private val resultImmunizationRegistry =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            processResult(result)
        }

    private val resultOtpVerification =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            processResult(result)
        }

    /**
     * The order matters: init creates patientDetailPage and the lists that process indexes into.
     * An exception in any of the three steps is only logged, and the screen stays as far as setup
     * got.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        try {
            binding = ActivityVaxigoPatientDetailBinding.inflate(layoutInflater)
            setContentView(binding.getRoot())
            overridePendingTransition(R.anim.slid_in_right, R.anim.slid_out_left)
            init()
            setListener()
            process()
        } catch (e: Exception) {
            common.showExceptionLog(e)
        }
    }

    /**
     * Builds everything process depends on: the observer, countryList, patientDetailPage, patient,
     * the spinner lists with their adapters, and the two state lists.
     */
    private fun init() {
        // The observer is attached before any request can be sent, so the first Loading result
        // already shows the progress bar.
        initObservers()
        mVaxigoProcess.getAllCountry(Country::class.java)?.let { countryList.addAll(it) }
        hideAzView(binding.layoutViewPatientInfo.llPatientInfoPage)
        // Wraps the included patient-info layout. Its field settings (dbPatientFieldsModel),
        // dependent checks and parent bindings are used throughout process and the validators.
        patientDetailPage =
            PatientDetailPage(this, binding.layoutViewPatientInfo)
        patientDetailPage?.setOpenFrom(PatientDetailPage.OPEN_FROM.VAXIGO_PROFILE)
        binding.includeHeader.llToolbarTitle.gravity = Gravity.START or Gravity.CENTER_VERTICAL
        binding.includeHeader.toolbarTitle.setTextColor(ContextCompat.getColor(this, R.color.white))
        // A missing intent or missing extra both count as an existing patient.
        this.isNew = intent?.getBooleanExtra(Constants.INTENT_KEY.IS_NEW_PATIENT, false) ?: false

        if (intent != null && intent!!.hasExtra(Constants.INTENT_KEY.KEY_SHARE_COVID_CREDENTIAL_TYPE)) {
            this.shareCovidCredentialType =
                intent?.getIntExtra(Constants.INTENT_KEY.KEY_SHARE_COVID_CREDENTIAL_TYPE, 0) ?: 0
        }

        // A new profile gets a fresh Patient. Otherwise the parcel is used as passed in, and a
        // missing parcel leaves patient null.
        this.patient =
            if (this.isNew) {
                PatientDiseaseDetailData.Patient()
            } else {
                intent.extras?.getParcelable<PatientDiseaseDetailData.Patient>(Constants.INTENT_KEY.PATIENT_PROFILE)
            }


        // Each list gets a placeholder with id 0 at position 0, so spinner position 0 means
        // nothing is chosen. The race and ethnicity checks in validateMotherSection rely on this.
        // Saving position 0 stores id 0, and setPatientDetail skips the relation when it is at 0.
        this.relationDataList = ArrayList<RelationModel?>()
        this.raceDataList = ArrayList<RaceModel?>()
        this.ethnicityDataList = ArrayList<EthnicityModel?>()
        this.languagesDataList = ArrayList<LanguagesModel?>()
        // The birth-order spinner stays disabled until "yes" is chosen for multiple birth, either
        // by the listener in setListener or by process for a stored "1".
        binding.spBirthOrder.isEnabled = false

        this.calendar = Calendar.getInstance()
        this.hour = calendar?.get(Calendar.HOUR_OF_DAY) ?: 0
        minute = calendar?.get(Calendar.MINUTE) ?: 0

        // Both state lists are cleared before filling, so calling init twice does not duplicate
        // entries.
        this.stateDataList?.clear()
        this.stateDataList.addAll(
            mVaxigoProcess.getAllState(StateData::class.java)
        )


        this.outOfUsStateList.clear()
        this.outOfUsStateList.addAll(
            mVaxigoProcess.getAllStateOutOfUS(
                StateData::class.java
            )
        )


        val relationModelSelect = RelationModel()
        relationModelSelect.id = 0
        relationModelSelect.name = getString(R.string.select_relation)

        relationDataList?.add(relationModelSelect)
        // Adds the relation options for this screen after the placeholder. A null result leaves
        // only the placeholder.
        mVaxigoProcess.getRelation(
            Constants.RELATION_SHIP_MODULE_SCREEN.VAXIGO_PATIENT_DETAIL
        )?.let { relationDataList?.addAll(it) }

        // self relationship is only kept for an existing non-dependent patient
        if (Constants.USER_TYPE == Constants.USER.PATIENT) {
            // For a patient user, the entry is removed when the record is new, has no parent_id,
            // or has a non-zero parent_id. It stays only when parent_id is exactly 0. remove
            // deletes the first entry equal to a model with id 1 under RelationModel's equals.
            if (isNew || patient?.parent_id == null || patient?.parent_id != 0L) {
                val relationModelSelf = RelationModel()
                relationModelSelf.id = 1
                relationDataList?.remove(relationModelSelf)
            }
        }

        // relationDataList was assigned a few lines above, so the !! cannot fail here.
        var mListAdapter = ArrayAdapter(this, R.layout.item_spinner_view, relationDataList!!)
        binding.spRelation?.adapter = mListAdapter

        var genderArray = resources.getStringArray(R.array.gender)
        var adapter = ArrayAdapter(this, R.layout.item_spinner_view, genderArray)
        binding.spnGender.adapter = adapter

        val raceModel = RaceModel()
        raceModel.id = 0
        raceModel.name = getString(R.string.select_race)
        raceDataList?.add(raceModel)
        // Fills race options from the store without duplicate ids. The result is cast to the row
        // type, and a null result makes !! throw, which stops setup in onCreate's catch. The
        // ethnicity and language lists below follow the same pattern.
        raceDataList?.addAll(
            mVaxigoProcess.getListFromClassUniqueField(
                RealmManager.self.realmInstance,
                RaceModel::class.java,
                "id"
            )!! as Collection<RaceModel?>
        )

        var arrayAdapterRace = ArrayAdapter(this, R.layout.item_spinner_view, raceDataList!!)
        binding.spRace.adapter = arrayAdapterRace

        val ethnicityModel = EthnicityModel()
        ethnicityModel.id = 0
        ethnicityModel.name = getString(R.string.select_ethnicity)
        ethnicityDataList?.add(ethnicityModel)
        ethnicityDataList?.addAll(
            mVaxigoProcess.getListFromClassUniqueField(
                RealmManager.self.realmInstance,
                EthnicityModel::class.java,
                "id"
            )!! as Collection<EthnicityModel?>
        )

        var arrayAdapterEthnicity =
            ArrayAdapter(this, R.layout.item_spinner_view, ethnicityDataList!!)
        binding.spEthnicity?.adapter = arrayAdapterEthnicity

        val languageModel = LanguagesModel()
        languageModel.id = 0
        languageModel.name = getString(R.string.select_language)
        languagesDataList?.add(languageModel)
        languagesDataList?.addAll(
            mVaxigoProcess.getListFromClassUniqueField(
                RealmManager.self.realmInstance,
                LanguagesModel::class.java,
                "id"
            )!! as Collection<LanguagesModel?>
        )

        var arrayAdapterLanguage = ArrayAdapter(this, R.layout.item_spinner_view, languagesDataList!!)
        binding.spLanguage?.adapter = arrayAdapterLanguage


        // Patient users see the patient-facing relationship label. Providers and staff see their
        // own wording.
        if (Constants.USER_TYPE == Constants.USER.PATIENT) {
            binding.tvRelation.text = getString(R.string.vaxigo_relationship)
        } else {
            binding.tvRelation.text = getString(R.string.vaxigo_relationship_provider_staff_user)
        }

        // A patient user always sees the relation row and starts as not dependent. Example: with
        // USER_ID "42", the patient info block is shown only when patient.user_id is 42, that is,
        // when the user edits their own record.
        if (Constants.USER_TYPE == Constants.USER.PATIENT) {
            showAzView(binding.llRelation)
            binding.layoutViewPatientInfo.rbNotDependent.isChecked = true
            patientDetailPage?.setViewVisibility(false)
            binding.llPatientInfo.visibility = if (Constants.USER_ID?.toLong() != patient?.user_id) View.GONE else View.VISIBLE

        } else {
            hideAzView(binding.llRelation)
        }

    }

    /**
     * Maps each AzApiResult to the progress bar and a handler. The bar's visibility also acts as a
     * busy flag: onClick ignores every click while it is shown, which prevents a second save.
     */
    private fun initObservers() {

        vaxigoPatientDetailViewModel.azApiResult.observe(this) { result ->
            try {
                when (result) {
                    is AzApiResult.Loading -> showAzView(binding.progressBar)
                    is AzApiResult.Success -> {
                        hideAzView(binding.progressBar)
                        onResponse(result.reqTag, result.data)
                    }

                    is AzApiResult.Error -> {
                        hideAzView(binding.progressBar)
                        // Only a ResponseError carries a response body to parse. Any other
                        // Exception shows the generic toast, and other error types just hide the
                        // bar.
                        if (result.error is ResponseError) {
                            onResponseError(
                                result.reqTag,
                                (result.error as ResponseError?)!!,
                                result.statusCode
                            )
                        } else if (result.error is Exception) {
                            AppMethods.toastTablet(this, getString(R.string.msg_something_wrong_try_again))
                        }
                    }
                }
            } catch (e: java.lang.Exception) {
                common.showErrorLog(e)
            }
        }
    }


    /**
     * Copies patient into the form, or sets defaults for a new profile, then builds
     * arrMandatoryFields and updates the labels. updateDynamicUi runs first so that later
     * getIsVisible checks see the final layout.
     */
    private fun process() {
        var country: Country
        val allCountry = mVaxigoProcess.getAllCountry(Country::class.java)

        updateDynamicUi()

        // An empty tag means no born state is chosen. The branches below replace it with "-1" for
        // other or with a state id.
        binding.edtBornState.tag = ""
        if (!isNew) {
            // dependent patient: load parent and patient users
            if ((patient?.parent_id ?: 0L) != 0L) {
                val userModel = AddressBookProcess.self.getUserModelFromIdAsync(
                    RealmManager.self.realmInstance,
                    patient?.parent_id ?: 0L
                )
                val patientUserModel = AddressBookProcess.self.getUserModelFromIdAsync(
                    RealmManager.self.realmInstance,
                    patient?.user_id ?: 0L
                )
                if (userModel != null) {
                    // Only the listed display fields are copied into a fresh UserModel, which then
                    // becomes the PARENT_USER selection in the shared ComposeSearchUtility.
                    // onDestroy clears that selection.
                    val tempModel = UserModel()
                    tempModel.user_id = userModel.user_id
                    tempModel.userType = userModel.userType
                    tempModel.pririnia_handle = userModel.pririnia_handle
                    tempModel.first_name = userModel.first_name
                    tempModel.last_name = userModel.last_name
                    tempModel.business_name = userModel.business_name
                    tempModel.phone = userModel.phone
                    tempModel.profile_pic = userModel.profile_pic
                    tempModel.name = userModel.name
                    ComposeSearchUtility.self.addSelectedDataType(
                        ComposeSearchUtility.ComposeDataType.PARENT_USER, tempModel
                    )
                    ComposeSearchUtility.self.isApplyFilter = true
                    // Marks the page as dependent before filling it with the patient user, so the
                    // dependent layout is in place when setPatientDetail runs on the page.
                    patientDetailPage?.checkIfDependent(true)
                    patientDetailPage?.setPatientDetail(patientUserModel, false)
                } else {
                    // parent user not available in db so call api to get data
                    val missingParentModel = UserModel()
                    missingParentModel.user_id = patient?.parent_id
                    missingParentModel.profile_pic = ""
                    missingParentModel.name = ""
                    // The parent is not stored locally, so its profile is requested only when
                    // online and the id is positive. Until then the page is shown as not
                    // dependent.
                    if (common.isOnline(false) && ((missingParentModel.user_id ?: 0L) > 0L)) {
                        AddressBookProcess.self.callUserProfile(
                            this,
                            missingParentModel.user_id.toString() + "",
                            Constants.REQUEST_QUEUE_TAG.USER_PROFILE,
                            "",
                            "",
                            "",
                            ""
                        )
                    }
                    patientDetailPage?.checkIfDependent(false)
                }
            } else {
                // A non-dependent record cannot change its relation.
                binding.spRelation.isEnabled = false
                patientDetailPage?.checkIfDependent(false)
            }

            binding.edtFirstName.setText(patient?.first_name)
            binding.edtLastName.setText(patient?.last_name)
            binding.edtMiddleInitial.setText(patient?.middleName)

            // Keeps a stored date only if it matches one of the two accepted formats and its year
            // is after 1899; otherwise dob becomes empty. The result is written to both the field
            // and dateOfBirth, because saving reads dateOfBirth, not the field text.
            if (!common.isDateBlank(patient?.dob)) {
                // Check dob should be greater than 1899.
                // The date may also be in yyyy-mm-dd;
                if (common.isValidDateFormat(patient?.dob ?: "", Constants.DATE_FORMAT.DAY_DATE_MMDDYY)) {
                    // Example: "03-15-1985" splits into three parts, the third part is 1985, which
                    // is greater than 1899, so the date is changed to the display format.
                    // "03-15-1890" fails the year test and dob becomes "".
                    val mmddyyyy = patient?.dob?.split("-")

                    // convert to proper format only if date is valid
                    if ((mmddyyyy?.count() ?: 0) > 1 && (mmddyyyy?.get(2)?.toInt() ?: 0) > 1899) {
                        patient?.dob =
                            common.changeDateFormat(
                                patient?.dob ?: "",
                                Constants.DATE_FORMAT.DAY_DATE_MMDDYY,
                                common.displayDynamicDateFormat
                            )
                    } else {
                        patient?.dob = ""
                    }
                } else {
                    if (common.isValidDateFormat(patient?.dob ?: "", Constants.DATE_FORMAT.DAY_DATE_YMD)) {
                        // Here the year is the first part. For example, "1985-03-15" passes
                        // because 1985 is greater than 1899, and the date is reformatted from
                        // year-month-day to the display format.
                        val yyyymmdd = patient?.dob?.split("-")
                        // convert to proper format only if date is valid
                        if ((yyyymmdd?.count() ?: 0) > 1 && (yyyymmdd?.get(0)?.toInt() ?: 0) > 1899) {
                            patient?.dob =
                                common.changeDateFormat(
                                    patient?.dob ?: "",
                                    Constants.DATE_FORMAT.DAY_DATE_YMD,
                                    common.displayDynamicDateFormat
                                )
                        } else {
                            patient?.dob = ""
                        }
                    } else {
                        patient?.dob = ""
                    }
                }
                binding.edtDob.setText(patient?.dob ?: "")
                dateOfBirth = binding.edtDob.text.toString()
            }

            // Splits the stored time on ":" into hour and minute. A part that is not a number
            // becomes 0. Example: "14:30" gives hour 14 and minute 30, which become the picker's
            // start time.
            if (!common.isStringEmpty(patient?.birthTime)) {
                birthTime = patient?.birthTime
                val time = birthTime?.split(":")?.dropLastWhile { it.isEmpty() }?.toTypedArray()
                hour = if (common.isNumber(time?.get(0) ?: "")) {
                    time?.get(0)!!.toInt()
                } else {
                    0
                }
                minute = if (common.isNumber(time?.get(1) ?: "")) {
                    time?.get(1)!!.toInt()
                } else {
                    0
                }

                binding.edtBirthTime.setText(birthTime)
            }

            patientDetailPage?.parentInfoBinding?.acPatientEmailAddress?.setText(
                patient?.email
            )

            binding.edtbirthFacilityName.setText(patient?.birthFacilityName)

            // Finds the country with the patient's country_code in countryList. The phone prefix
            // shows "+" with its ISD code, and the field's tag keeps the country code.
            country = Country()
            country.code = patient?.country_code
            val selCountryIndex = countryList.indexOf(country)
            if (selCountryIndex > -1) {
                patientDetailPage?.parentInfoBinding?.edtPatientCellCountryCode?.setText("+" + countryList[selCountryIndex].isdCode)
                patientDetailPage?.parentInfoBinding?.edtPatientCellCountryCode?.tag = countryList[selCountryIndex].code
            }
            patientDetailPage?.parentInfoBinding?.edtPatientCellPhone?.setText(patient?.mobile)

            // Patient Mother details
            binding.edtMotherMaidenName.setText(patient?.motherMaidenname)
            binding.edtMotherFName.setText(patient?.motherFirstname)
            binding.edtMotherMiddleName.setText(patient?.motherMiddlename)
            binding.edtMotherLName.setText(patient?.motherLastname)
            binding.edtEmployeeCode.setText(patient?.employeeCode)
            // Passes gender plus one, so a stored 0 becomes 1 and a null gender passes 0.
            binding.spnGender.setGenderSelection(patient?.gender?.plus(1) ?: 0)
            // When the record belongs to the logged-in user, the relation spinner is swapped for a
            // fixed, disabled "account holder" text, and parent_relation is forced to 0.
            if (patient?.user_id == Constants.USER_ID?.toLong()) {
                // login user is selected
                binding.spRelation.hideAzView()
                binding.edtRelation.showAzView()
                binding.edtRelation.setText(getString(R.string.account_holder))
                binding.edtRelation.isEnabled = false
                patient?.parent_relation = 0
            } else {
                // select the patient's relation to the parent
                if (patient?.parent_relation != 0) {
                    val relation = RelationModel()
                    relation.id = patient?.parent_relation ?: 0
                    if (relationDataList?.contains(relation) == true) {
                        binding.spRelation.setSelection(relationDataList?.indexOf(relation) ?: 0)
                    }
                }
            }
            // A stored "1" means multiple birth. The stored birthOrder becomes the spinner
            // position; when it is empty, position 1 is used. Because setListener ran first,
            // check() fires its listener when the checked button changes, and the stored order is
            // applied after that.
            if (patient?.isMultipleBirth == "1") {
                binding.rgMultiBirth.check(R.id.rbYes)
                binding.spBirthOrder.isEnabled = true
                if (!common.isStringEmpty(patient?.birthOrder)) {
                    binding.spBirthOrder.setSelection(patient?.birthOrder!!.toInt())
                } else {
                    binding.spBirthOrder.setSelection(1)
                }
            } else {
                binding.rgMultiBirth.check(R.id.rbNo)
                binding.spBirthOrder.isEnabled = false
            }

            // Patient Address details
            binding.edtLine1.setText(patient?.address1)
            binding.edtLine2.setText(patient?.address2)
            binding.edtCity.setText(patient?.city)
            binding.edtZipCode.setText(patient?.zipcode)

            // Finds the country by id in the full country list. The field's tag gets the country
            // id, and that country's settings are applied; if the country has no code, the
            // logged-in user's country code is used.
            country = Country()
            country.id = patient?.country_id
            val pos_country = if (allCountry != null) {
                allCountry.indexOf(country)
            } else {
                -1
            }

            if (pos_country > -1) {
                val selectedCountry = allCountry?.get(pos_country)
                binding.edtVxCountryName.setText(selectedCountry?.name ?: "")
                binding.edtVxCountryName.tag = selectedCountry?.id
                changeCountrySetting(
                    Constants.COUNTRY_SETTING_FLAG.CS_UPDATE_VAXIGO_COUNTRY_ID,
                    selectedCountry?.code ?: common.loginUserCountryCode
                )
            }

            val model = StateData()
            val bornStateModel = StateData()

            // state_id overrides state when both are positive numbers. Example: state "12" and
            // state_id "30" give stateId 30. When neither is positive, the state field keeps its
            // layout value.
            if (common.getNumber(patient?.state ?: "0") > 0) {
                model.stateId = patient?.state?.trim()?.toInt() ?: 0
            }

            if (common.getNumber(patient?.state_id ?: "0") > 0) {
                model.stateId = patient?.state_id?.trim()?.toInt() ?: 0
            }

            if (model.stateId > 0) {
                val stateModel = mVaxigoProcess.getStateFromId(null, model.stateId)
                binding.edtState.setText(stateModel?.stateName ?: "")
                binding.edtState.tag = stateModel?.stateId.toString()
            }

            // The county is shown only for a numeric, positive countyId. The field's tag keeps the
            // county id as text.
            if (common.isNumber(patient?.countyId ?: "")
                && common.getNumber(patient?.countyId ?: "0") > 0
            ) {
                val countyModel = mVaxigoProcess.getCountyModelFromId(
                    null,
                    common.getNumber(patient?.countyId ?: "0").toInt()
                )
                binding.edtCounty.setText(countyModel?.countyName ?: "")
                binding.edtCounty.tag = countyModel?.countyId.toString()
            }
            // A stored free-text birth state switches the field to "Other", with tag "-1", and
            // shows the text box. The id -1 is then used for the lookup below.
            bornStateModel.stateId = patient?.bornStateId ?: 0
            if (!common.isStringEmpty(patient?.born_state_other) || binding.edtBornState.text?.toString()
                    ?.equals("other", true) == true
            ) {
                bornStateModel.stateId = -1
                binding.edtOtherBornState.showAzView()
                binding.edtOtherBornState.setText(patient?.born_state_other ?: "")
                binding.edtBornState.setText(getString(R.string.label_other))
                binding.edtBornState.tag = "-1"
            } else {
                binding.edtBornState.tag = ""
            }
            // When the list holds an entry equal to bornStateModel, its name and id replace the
            // field. An entry with id -1, or one whose name reads "other", keeps the free-text box
            // open; any other entry hides and clears it.
            if (outOfUsStateList.contains(bornStateModel)) {
                val stateIndex = outOfUsStateList.indexOf(bornStateModel)
                if (stateIndex > -1) {
                    val outOfUsStateModel = outOfUsStateList[stateIndex]
                    binding.edtBornState.setText(outOfUsStateModel.stateName.toString())
                    binding.edtBornState.tag = outOfUsStateModel.stateId.toString()
                    if (outOfUsStateModel.stateId == -1 || binding.edtBornState.text?.toString()
                            ?.equals("other", true) == true
                    ) {
                        binding.edtOtherBornState.showAzView()
                        binding.edtOtherBornState.setText(patient?.born_state_other ?: "")
                    } else {
                        binding.edtOtherBornState.hideAzView()
                        binding.edtOtherBornState.setText("")
                    }
                }
            }

            // Race, ethnicity and language are selected by id. An id that is not in the list
            // leaves the placeholder at position 0.
            val race = RaceModel()
            race.id = patient?.raceId ?: 0
            if (raceDataList?.contains(race) == true) {
                binding.spRace.setSelection(raceDataList?.indexOf(race) ?: 0)
            }

            val ethnicity = EthnicityModel()
            ethnicity.id = patient?.ethnicityId ?: 0
            if (ethnicityDataList?.contains(ethnicity) == true) {
                binding.spEthnicity.setSelection(ethnicityDataList?.indexOf(ethnicity) ?: 0)
            }

            val language = LanguagesModel()
            language.id = patient?.languageId ?: 0
            if (languagesDataList?.contains(language) == true) {
                binding.spLanguage.setSelection(languagesDataList?.indexOf(language) ?: 0)
            }

            // The title is the capitalized first and last name on a gray header, with dark title
            // text set just below.
            common.setVaxigoActionBar(
                this, binding.includeHeader.toolbar,
                common.setCapitalizeFirstChar(patient?.first_name) + " " + common.setCapitalizeFirstChar(
                    patient?.last_name
                ), 0,
                R.color.vaxigo_header_gray
            )
            binding.includeHeader.toolbarTitle.setTextColor(
                ContextCompat.getColor(this, R.color.empty_bg_dark)
            )
            binding.btnSaveVaxigoProfile.text = getString(R.string.label_save)
            binding.btnSaveVaxigoProfile.setPadding(10, 0, 10, 0)

            // For patient users, the email and phone block appears only on their own record.
            if (Constants.USER_TYPE == Constants.USER.PATIENT) {
                patientDetailPage?.parentInfoBinding?.llPatientEmailPhoneInfo?.visibility =
                    (if (Constants.USER_ID?.toLong() == patient?.user_id) View.VISIBLE else View.GONE)
            }

            // disable dependent options for an existing patient
            for (index in 0 until patientDetailPage?.patientInfoBinding?.rgDependent?.childCount!!) {
                val child = patientDetailPage?.patientInfoBinding?.rgDependent?.getChildAt(index)
                child?.isEnabled = false
                child?.alpha = 0.5f
            }
        } else {
            // if new, update all fields with default details
            common.setVaxigoActionBar(
                this, binding.includeHeader.toolbar,
                getString(R.string.new_profile), 0,
                R.color.white
            )
            binding.includeHeader.toolbarTitle.setTextColor(
                common.getColor(
                    this,
                    R.color.black
                )
            )
            binding.btnSaveVaxigoProfile.text = getString(R.string.vaxigo_profile_add)
            binding.spRelation.setSelection(0)
            if (Constants.USER_TYPE != Constants.USER.PATIENT) {
                patientDetailPage?.checkIfDependent(false)
            }

            // The form starts with the logged-in user's country, and the address rules of that
            // country are applied.
            setLoginUserDefaultCountry()
            changeCountrySetting(
                Constants.COUNTRY_SETTING_FLAG.CS_UPDATE_VAXIGO_COUNTRY_ID,
                common.loginUserCountryCode
            )
        }

        binding.btnSaveVaxigoProfile.setOnClickListener(this)

        // Set Mandatory fields validation
        if (patientDetailPage?.dbPatientFieldsModel != null && patientDetailPage!!.dbPatientFieldsModel!!.isValid) {
            if (patientDetailPage?.dbPatientFieldsModel?.size ?: 0 > 0) {
                arrMandatoryFields.clear()
                val iterator = patientDetailPage!!.dbPatientFieldsModel!!.iterator()
                // Updates validation fields based on the DB data
                while (iterator.hasNext()) {
                    val model = iterator.next()
                    if (model.is_mandatory.equals("1", true)) {
                        arrMandatoryFields.add(model.field_id ?: "")
                    }
                }
            } else {
                // when dbPatientFields table empty, added manually
                arrMandatoryFields.clear()
                arrMandatoryFields.addAll(SyncUtility.self.getDefaultValidationFields())
            }
        } else {
            // when dbPatientFields are not available, added manually
            arrMandatoryFields.clear()
            arrMandatoryFields.addAll(SyncUtility.self.getDefaultValidationFields())
        }
        updateValidateFields()
        setLabelText()
    }

    /**
     * Ethnicity and mother's first name are always marked required, matching
     * validateMotherSection, which always demands them. The mother's maiden name label gets no
     * marker.
     */
    private fun setLabelText() {
        binding.tvTagspEthnicity.text = addRequired(getString(R.string.label_ethnicity))
        binding.tvTagMotherMaidenName.text = getString(R.string.label_mothers_maidenname)
        binding.tvTagMotherFName.text = addRequired(getString(R.string.label_mothers_firstname))
    }

    /**
     * Adds the required marker to the labels whose ids appear in arrMandatoryFields, matched
     * case-insensitively; both address ids mark the single address label. It never removes a
     * marker, so a label marked earlier stays marked.
     */
    fun updateValidateFields() {
        try {
            if (arrMandatoryFields.size > 0) {
                for (fieldId in arrMandatoryFields) {
                    if (fieldId.equals(PATIENT_FIELD_ID.ADDRESS1, true) || fieldId.equals(PATIENT_FIELD_ID.ADDRESS2, true)) {
                        binding.tvLabelVxPatientAddress.text = addRequired(getString(R.string.lbl_address))
                    } else if (fieldId.equals(PATIENT_FIELD_ID.CITY, true)) {
                        binding.tvLabelVxPatientCity.text = addRequired(getString(R.string.label_city))
                    } else if (fieldId.equals(PATIENT_FIELD_ID.FIRST_NAME, true)) {
                        binding.tvTagFName.text = addRequired(getString(R.string.tag_first_name))
                    }else if (fieldId.equals(PATIENT_FIELD_ID.LAST_NAME, true)) {
                        binding.tvTagLName.text = addRequired(getString(R.string.tag_last_name))
                    }else if (fieldId.equals(PATIENT_FIELD_ID.DOB, true)) {
                        binding.tvTagDob.text = addRequired(getString(R.string.lbl_date_of_birth))
                    }else if (fieldId.equals(PATIENT_FIELD_ID.GENDER, true)) {
                        binding.tvTagGender.text = addRequired(getString(R.string.lbl_gender))
                    }
                }
            }
        } catch (e: Exception) {
            getCommon().showExceptionLog(e)
        }
    }

    /**
     * Updates the UI according to the saved field list
     */
    private fun updateDynamicUi() {
        // Runs only when patient field settings exist. With an empty or missing list, every field
        // keeps its visibility from the layout.
        var isDependent: Boolean = false
        val dbPatientFieldsModel = patientDetailPage?.dbPatientFieldsModel
        val size = dbPatientFieldsModel?.size ?: 0
        if (size > 0) {
            if (patientDetailPage != null && patientDetailPage!!.childInfoBinding != null && patientDetailPage!!.childInfoBinding!!.llParentPatient != null) {
                isDependent = patientDetailPage!!.childInfoBinding!!.llParentPatient!!.getVisibility() == View.VISIBLE
            }
            updatePatientCommonUI(isDependent)
        }
    }

    private fun updatePatientCommonUI(isDependent: Boolean) {
        val dbPatientFieldsModel = patientDetailPage?.dbPatientFieldsModel
        // One probe model is reused, with its field_id changed before each lookup. Each contains
        // call therefore depends on PatientFieldsModel's equals matching rows by field_id. A field
        // shows only when a row with its id exists.
        val obj = PatientFieldsModel()
        obj.field_id = PATIENT_FIELD_ID.LAST_NAME
        showHideAzView(binding.llvLname, dbPatientFieldsModel?.contains(obj) ?: false)
        obj.field_id = PATIENT_FIELD_ID.FIRST_NAME
        showHideAzView(binding.llvFname, dbPatientFieldsModel?.contains(obj) ?: false)
        obj.field_id = PATIENT_FIELD_ID.MIDDLE_NAME
        showHideAzView(binding.llvMname, dbPatientFieldsModel?.contains(obj) ?: false)
        // With both first and middle name visible the row's weight sum is 2, so each takes half.
        // If either is hidden the sum is 1, so the other fills the row.
        binding.llvFirstMidName.weightSum = if (binding.llvFname.visibility == View.GONE || binding.llvMname.visibility == View.GONE) 1f else 2f

        obj.field_id = PATIENT_FIELD_ID.DOB
        showHideAzView(binding.llvDob, dbPatientFieldsModel?.contains(obj) ?: false)

        binding.llvDobTime.weightSum = if (binding.llvDob.visibility == View.GONE) 1f else 2f

        obj.field_id = PATIENT_FIELD_ID.GENDER
        showHideAzView(binding.llvGender, dbPatientFieldsModel?.contains(obj) ?: false)

        obj.field_id = PATIENT_FIELD_ID.ADDRESS1
        showHideAzView(binding.edtLine1, dbPatientFieldsModel?.contains(obj) ?: false)

        obj.field_id = PATIENT_FIELD_ID.ADDRESS2
        showHideAzView(binding.edtLine2, dbPatientFieldsModel?.contains(obj) ?: false)

        // The address block shows when at least one of its two lines is visible.
        showHideAzView(binding.llvAddress, (binding.edtLine1.visibility != View.GONE) || (binding.edtLine2.visibility != View.GONE))


        obj.field_id = PATIENT_FIELD_ID.CITY
        showHideAzView(binding.llvCity, dbPatientFieldsModel?.contains(obj) ?: false)

        obj.field_id = PATIENT_FIELD_ID.COUNTRY_ID
        showHideAzView(binding.llvCountry, dbPatientFieldsModel?.contains(obj) ?: false)

        //if patient country is hidden so use parent country
        if (binding.llvCountry.visibility == View.GONE) {
            obj.field_id = PATIENT_FIELD_ID.PARENT_COUNTRY
            showHideAzView(binding.llvCountry, dbPatientFieldsModel?.contains(obj) ?: false)
        }

        //if patient and parent country are hidden so use the "parent_" prefixed country id
        if (binding.llvCountry.visibility == View.GONE) {
            obj.field_id = "parent_" + PATIENT_FIELD_ID.COUNTRY_ID
            showHideAzView(binding.llvCountry, dbPatientFieldsModel?.contains(obj) ?: false)
        }

        binding.llvCityCountry.weightSum = if (binding.llvCity.visibility == View.GONE || binding.llvCountry.visibility == View.GONE) 1f else 2f
    }

    /**
     * Closes an open date picker when the configuration changes, such as on rotation, so a dialog
     * for the old layout is not left showing.
     */
    public override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        if (datePickerDialog != null && datePickerDialog!!.isShowing()) {
            datePickerDialog?.dismiss()
        }
    }

    /**
     * Runs before process, so the multi-birth listener is already active when process checks a
     * radio button.
     */
    private fun setListener() {
        binding.edtDob.setOnClickListener(this)
        binding.edtBirthTime.setOnClickListener(this)
        binding.edtBornState.setOnClickListener(this)
        binding.edtVxCountryName.setOnClickListener(this)
        binding.edtState.setOnClickListener(this)
        binding.edtCounty.setOnClickListener(this)
        binding.ivHelpGender.setOnClickListener(this)
        binding.layoutViewPatientInfo.ivHelpPatientGender.setOnClickListener(this)
        /**
         * Handle birth order dropdown
         */
        binding.rgMultiBirth.setOnCheckedChangeListener { group, checkedId ->
            val enable = checkedId == R.id.rbYes
            binding.spBirthOrder.isEnabled = enable
            binding.spBirthOrder.setSelection(if (enable) 1 else 0)
        }

        // Touching the scroll view hides the keyboard.
        getCommon().hideKeyboardTouchView(binding.svPatientProfile, this)
    }

    private fun setViewsEnable(enable: Boolean) {
        patientDetailPage?.parentInfoBinding?.acPatientEmailAddress?.isEnabled = enable
        patientDetailPage?.childInfoBinding?.edtParentCellPhone?.isEnabled = enable
    }

    override fun onPanelClosed(featureId: Int, menu: Menu) {
        super.onPanelClosed(featureId, menu)
    }

    /**
     * The toolbar home button hides the keyboard and then leaves through the same path as the back
     * button.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                common.hideKeyboard(this@VaxigoPatientDetailsActivity)
                onBackPressed()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Leaving by back always reports RESULT_CANCELED and plays the reverse of the entry slide
     * animation.
     */
    override fun onBackPressed() {
        setResult(RESULT_CANCELED)
        finish()
        overridePendingTransition(R.anim.slid_in_left, R.anim.slid_out_right)
    }

    /**
     * Only the patient add/edit reply is handled, and its data must be a JSONObject. For
     * non-patient users the provider's patient tab is also refreshed; this happens after parsing,
     * which may already have finished the screen.
     */
    fun onResponse(reqTag: String?, response: Any?) {
        when (reqTag) {
            REQUEST_QUEUE_TAG.PATIENT_EDIT_ADD_DETAIL -> {
                parseJsoResponseEditProfile(response as JSONObject)
                if (USER_TYPE != USER.PATIENT) {

                    val addressBookProcess = AddressBookProcess.self
                    addressBookProcess.setListener(this)
                    addressBookProcess.refreshTabs(
                        null,
                        false,
                        TAB_PROVIDER.PATIENT,
                        null
                    )
                }
            }
        }
    }

    /**
     * Routes on "status": 1 is saved, 2 needs mobile OTP verification, and anything else is an
     * error list. The same parser also handles error bodies passed from onResponseError.
     */
    private fun parseJsoResponseEditProfile(jsonObject: JSONObject?) {
        if (jsonObject != null) {
            when (jsonObject.optInt("status")) {
                1 -> {
                    val message = jsonObject.optString("message")
                    AppMethods.toastTablet(this@VaxigoPatientDetailsActivity, message)
                    // Stores the user_id and profile_pic returned in "data". A missing data object
                    // gives user_id 0 and an empty picture.
                    patient?.user_id = jsonObject.optJSONObject("data")?.optLong("user_id") ?: 0
                    patient?.profile_pic =
                        jsonObject.optJSONObject("data")?.optString("profile_pic") ?: ""
                    dateOfBirth = patient?.dob ?: ""
                    patient?.dob = dateOfBirth
                    // A patient user finishes at once. For other users, the next screen depends on
                    // the sync details and the login user's state.
                    if (USER_TYPE == USER.PATIENT)
                        setResultAndFinish()
                    else {
                        val mUsersDataSyncDetail = ApplicationClass.self.getUsersDataSyncDetails()

                        // A newly added patient in Texas or Montana continues to the state immunization registry form
                        if (mUsersDataSyncDetail != null && patient?.user_id != null
                            && patient?.user_id == 0L
                        ) {
                            // Only when user_id is 0 after parsing and sync details exist is the
                            // login user's state code checked. A Texas or Montana code opens the
                            // registry form with that state's form type, passed as an ordinal.
                            val stateCode = mUsersDataSyncDetail.getStateCode(
                                USER_ID?.toLong() ?: 0
                            )

                            val mStateListData =
                                mVaxigoProcess.getState(StateData::class.java, stateCode)

                            if (stateCode != null && (stateCode == Constants.TEXAS_STATE_CODE
                                        || stateCode == Constants.MONTANA_STATE_CODE)
                            ) {
                                val mStateName = if (stateCode == Constants.TEXAS_STATE_CODE)
                                    VaxigoUtility.IMMUNIZATION_FORM_TYPE.TEXAS
                                else
                                    VaxigoUtility.IMMUNIZATION_FORM_TYPE.MONTANA
                                val intent =
                                    Intent(
                                        this@VaxigoPatientDetailsActivity,
                                        ImmunizationRegistryFormActivity::class.java
                                    )
                                intent.putExtra(
                                    INTENT_KEY.FORM_TYPE,
                                    mStateName.ordinal
                                )
                                // The form gets the patient, the state data for the login user's
                                // state code and ADD_DEPENDENT true. Its result returns through
                                // processResult, which then finishes this screen.
                                intent.putExtra(INTENT_KEY.PATIENT_DATA, patient)
                                intent.putExtra(INTENT_KEY.STATE_LIST_DATA, mStateListData)
                                intent.putExtra(INTENT_KEY.ADD_DEPENDENT, true)
                                resultImmunizationRegistry.launch(intent)
                            } else {
                                setResultAndFinish()
                            }
                        } else {
                            setResultAndFinish()
                        }
                    }
                }

                // Status 2 shows the server message and opens OTP verification, passing the
                // request JSON of the save call and the patient. The OTP result ends this screen
                // through processResult.
                2 -> {
                    val message = jsonObject.optString("message")
                    AppMethods.toastTablet(this@VaxigoPatientDetailsActivity, message)
                    val intent = Intent(
                        this@VaxigoPatientDetailsActivity,
                        OtpScreenActivity::class.java
                    )
                    intent.putExtra(INTENT_KEY.REQUEST_DATA, vaxigoPatientDetailViewModel.requestJSON?.toString())
                    intent.putExtra(INTENT_KEY.PATIENT_DATA, patient)
                    intent.putExtra(
                        INTENT_KEY.KEY_VERIFY_OPT,
                        VERIFY_OTP.ADD_PATIENT_MOBILE
                    )
                    resultOtpVerification.launch(intent)
                }

                else -> {
                    // Example: errors [{"pririnia_handle":"H"},{"email":"E"}]. At i=0 the message
                    // becomes "H"; the inner loop then finds email at j=1, and because the message
                    // is already set it becomes the "email already taken" string, which is shown
                    // before returning. If only an email error exists, its own text is shown.
                    var message = ""
                    val errors = jsonObject.optJSONArray("errors")
                    if (errors != null) {
                        if (errors.length() > 0) {
                            // Each error may set the message from "pririnia_handle". Then every error
                            // from this index onward is checked for "email". If a handle message
                            // is already set, the email text is replaced by the generic "already
                            // taken" string.
                            for (i in 0 until errors.length()) {
                                val error = errors.getJSONObject(i).toString()
                                if (error.contains("pririnia_handle")) {
                                    message = errors.getJSONObject(i).getString("pririnia_handle")
                                }
                                for (j in i until errors.length()) {
                                    val email = errors.getJSONObject(j).toString()
                                    if (email.contains("email")) {
                                        message = if (message.isEmpty())
                                            errors.getJSONObject(j).get("email").toString()
                                        else
                                            getString(R.string.signup_email_already_taken)
                                    }
                                }
                                if (message.isNotEmpty()) {
                                    AppMethods.toastTablet(
                                        this@VaxigoPatientDetailsActivity,
                                        message
                                    )
                                    return
                                }
                                // A "mobile" error is reached only when no handle or email message
                                // was found so far. It opens OTP verification and the loop goes on
                                // to the next error.
                                if (errors.getJSONObject(i)
                                        .toString()
                                        .contains("mobile")
                                ) {
                                    message = errors.getJSONObject(i).get("mobile").toString()
                                    val intent = Intent(
                                        this@VaxigoPatientDetailsActivity,
                                        OtpScreenActivity::class.java
                                    )
                                    intent.putExtra(INTENT_KEY.REQUEST_DATA, vaxigoPatientDetailViewModel.requestJSON?.toString())
                                    intent.putExtra(INTENT_KEY.PATIENT_DATA, patient)
                                    intent.putExtra(
                                        INTENT_KEY.KEY_VERIFY_OPT,
                                        VERIFY_OTP.ADD_PATIENT_MOBILE
                                    )
                                    resultOtpVerification.launch(intent)
                                }
                            }
                        }
                    }
                    // If the error list gave no message, the top-level "message" is shown when it
                    // is not empty.
                    if (common.isStringEmpty(message)) {
                        message = jsonObject.getString("message")
                        if (!common.isStringEmpty(message))
                            AppMethods.toastTablet(this@VaxigoPatientDetailsActivity, message)
                    }
                }
            }
        }
    }

    /**
     * Returns the patient, with any user_id or profile_pic set by the reply, to the caller as
     * RESULT_OK.
     */
    private fun setResultAndFinish() {
        val dataIntent = Intent()
        dataIntent.putExtra(INTENT_KEY.PATIENT_DATA, patient)
        setResult(RESULT_OK, dataIntent)
        finish()
    }

    /**
     * A status other than internal server error, or no status at all, has its error body parsed as
     * JSON and routed through the same status handling as a success. Example: a 4xx body with
     * status 0 and an errors array reaches the error-list branch, while a 500 only shows the
     * generic toast.
     */
    fun onResponseError(
        reqTag: String?,
        error: ResponseError?,
        statusCode: Int?
    ) {
        val msg = getString(R.string.msg_something_wrong_try_again)
        try {
            if (statusCode == null || statusCode != HTTP_STATUS_CODE.INTERNAL_SERVER_ERROR) {
                val jsonObject = resErrorToJson(error?.errorResponse?.errorBody()?.string())
                parseJsoResponseEditProfile(jsonObject)
            } else AppMethods.toastTablet(this@VaxigoPatientDetailsActivity, msg)
        } catch (e: JSONException) {
            common.showExceptionLog(e)
        }
    }

    /**
     * Every click is ignored while the progress bar shows, so the form cannot be changed or saved
     * again while a request runs.
     */
    override fun onClick(view: View) {
        if (binding.progressBar.visibility == View.VISIBLE)
            return

        when (view.id) {
            R.id.edtState -> {
                // stateId here holds the country field's tag. The state sheet opens only when that
                // tag is a number, so a country must be chosen first.
                val stateId = binding.edtVxCountryName.tag?.toString() ?: ""

                if (getCommon().isStringEmpty(stateId) || !getCommon().isNumber(stateId))
                    return

                val selectedCountryID = getCommon().getNumber(stateId).toInt()
                BottomSheetState.openStateBottomSheet(this@VaxigoPatientDetailsActivity,
                        selectedCountryID, object : BottomSheetState.OnItemClickState {
                    override fun ItemClickState(mState: StateData?) {
                        binding.edtState.setText(mState?.stateName)
                        binding.edtState.tag = mState?.stateId.toString() + ""
                        // Picking a new state clears the county, because the chosen county belongs
                        // to the old state.
                        resetCounty(Constants.COUNTRY_SETTING_FLAG.CS_UPDATE_VAXIGO_COUNTRY_ID)
                    }
                })
            }

            // setPatientDetail must run first: the checks read the copied values from patient, not
            // from the views.
            R.id.btnSaveVaxigoProfile -> {
                setPatientDetail()
                checkValidation()
            }
            R.id.edtDob -> {
                // The picker writes into edtDob. The callback then copies the field text into
                // dateOfBirth, which is what setPatientDetail saves.
                datePickerDialog = DatePickerCommon.showDatePicker(this, binding.edtDob,
                        object : DatePickerCommon.SetDatePickerDialogListener {
                            override fun setDate(date: String) {
                                dateOfBirth = binding.edtDob.text.toString()
                            }
                        })
            }
            R.id.ivClose -> {
                finish()
            }
            // Both gender help icons show the same information dialog.
            R.id.ivHelpGender,
            R.id.ivHelpPatientGender -> {
                val alertDialogs =
                        AppDialogs(this)
                val title = getString(R.string.gender_info_title)
                val message = getString(R.string.gender_info)
                alertDialogs.showAlertDialog(title, message, false)
            }


            // The county sheet needs a numeric country id from the country tag; the state tag is
            // converted with getNumber and may be empty.
            R.id.edtCounty -> {

                val countryId = binding.edtVxCountryName.tag?.toString() ?: ""
                val stateId = binding.edtState.tag?.toString() ?: ""

                if (getCommon().isStringEmpty(countryId) || !getCommon().isNumber(countryId))
                    return

                val selectedCountryID = getCommon().getNumber(countryId)
                val selectedStateId = getCommon().getNumber(stateId)

                BottomSheetCounty.openStateBottomSheet(this, selectedStateId.toInt(), selectedCountryID.toInt(),
                        object : BottomSheetCounty.OnItemClickCounty {
                            override fun ItemClickCounty(mCountyModel: CountyModel?) {

                                binding.edtCounty.setText(mCountyModel?.countyName)
                                binding.edtCounty.tag = mCountyModel?.countyId.toString()


                            }

                        })
            }
            // Picking a country stores its id in the tag, applies that country's address rules and
            // clears the state and county, which belonged to the old country.
            R.id.edtVxCountryName -> {
                BottomSheetCommon.openCountryBottomSheet(this, mCountryList
                        ?: mVaxigoProcess.getAllCountry(Country::class.java),
                        object : BottomSheetCommon.OnItemClick {
                            override fun ItemClick(mCountry: Country?) {

                                binding.edtVxCountryName.setText(mCountry?.name)
                                binding.edtVxCountryName.tag = mCountry?.id

                                changeCountrySetting(
                                        Constants.COUNTRY_SETTING_FLAG.CS_UPDATE_VAXIGO_COUNTRY_ID
                                        , mCountry?.code ?: getCommon().loginUserCountryCode
                                )

                                resetStateCounty(
                                        Constants.COUNTRY_SETTING_FLAG.CS_UPDATE_VAXIGO_COUNTRY_ID
                                        , mCountry?.code ?: getCommon().loginUserCountryCode
                                )


                            }
                        })
            }
            R.id.edtBirthTime -> {
                showTimePicker()
            }

            // Born state is chosen from outOfUsStateList. Its id is stored in the tag as an Int,
            // which setPatientDetail reads back through toString.
            R.id.edtBornState -> {
                val titleState = getString(R.string.search_state_or_province)

                BottomSheetCommon.openBottomSheetAny(this, titleState, outOfUsStateList,
                        object : BottomSheetCommon.OnItemClickAny {
                            override fun ItemClickAny(mAny: Any?) {


                                if (mAny is StateData) {
                                    binding.edtBornState.setText(mAny.stateName ?: "")
                                    binding.edtBornState.tag = mAny.stateId

                                    // Choosing "other", by id -1 or by name, opens the free-text
                                    // box. Any other state hides the box and clears it, so stale
                                    // text cannot later reset bornStateId to 0 in
                                    // setPatientDetail.
                                    if (mAny.stateId == -1 || (mAny.stateName
                                                    ?: "").equals("other", true)) {
                                        binding.edtOtherBornState.showAzView()

                                    } else {
                                        binding.edtOtherBornState.hideAzView()
                                        binding.edtOtherBornState.setText("")
                                    }
                                }


                            }
                        })
            }
        }
    }

    /**
     * Checks the patient's own name, dob and gender first, and the first failure shows a toast and
     * stops. Gender uses spinner position 0 as "not chosen".
     */
    private fun checkValidation() {

        if (arrMandatoryFields.contains(Constants.PATIENT_FIELD_ID.FIRST_NAME)
                && getCommon().isStringEmpty(patient?.first_name)) {
            AppMethods.toastTablet(this@VaxigoPatientDetailsActivity, getString(R.string.user_profile_enter_first_name))
            return
        }

        if (arrMandatoryFields.contains(Constants.PATIENT_FIELD_ID.LAST_NAME)
                && getCommon().isStringEmpty(patient?.last_name)) {
            AppMethods.toastTablet(this@VaxigoPatientDetailsActivity, getString(R.string.user_profile_enter_last_name))
            return
        }

        if (arrMandatoryFields.contains(Constants.PATIENT_FIELD_ID.MIDDLE_NAME)
                && getCommon().isStringEmpty(patient?.middleName)) {
            AppMethods.toastTablet(this@VaxigoPatientDetailsActivity, getString(R.string.user_profile_enter_middle_name))
            return
        }

        if (arrMandatoryFields.contains(Constants.PATIENT_FIELD_ID.DOB)
                && getCommon().isStringEmpty(patient?.dob)) {
            AppMethods.toastTablet(this@VaxigoPatientDetailsActivity, getString(R.string.enter_dob))
            return
        }
        if (arrMandatoryFields.contains(Constants.PATIENT_FIELD_ID.GENDER)) {
            if (binding.spnGender.selectedItemPosition == 0) {
                AppMethods.toastTablet(this@VaxigoPatientDetailsActivity, getString(R.string.msg_parent_gender))
                return
            }
        }
        // A patient user editing someone else's record skips the dependent page checks and goes
        // straight to the mother section.
        if (Constants.USER_TYPE == Constants.USER.PATIENT &&
                Constants.USER_ID?.toLong() != patient?.user_id) {
            validateMotherSection()
            return
        } else if (binding.layoutViewPatientInfo.rgDependent.checkedRadioButtonId == R.id.rbDependent) {
            var strMessage = ""

            strMessage = patientDetailPage?.checkValidationForDependent(true) ?: ""
            if (!getCommon().isStringEmpty(strMessage)) {
                AppMethods.toastTablet(this@VaxigoPatientDetailsActivity, strMessage)
                return
            } else {
                validateMotherSection()
            }
        } else if (binding.layoutViewPatientInfo.rgDependent.checkedRadioButtonId == R.id.rbNotDependent) {

            var strMessage = ""
            strMessage = patientDetailPage?.checkValidationForNotDependent(true) ?: ""

            if (!getCommon().isStringEmpty(strMessage)) {
                AppMethods.toastTablet(this@VaxigoPatientDetailsActivity, strMessage)
                return
            } else {
                validateMotherSection()
            }

        }

    }

    /**
     * Runs the remaining checks in order: the parent's address (only for non-patient users with
     * the parent block visible), the patient's own address, mother's first name, race and
     * ethnicity. Only when all of them pass is the save request sent.
     */
    fun validateMotherSection() {
        var address1 = ""

        // Holds the parent values collected by the page; its parentAdd1, parentCity, parentState,
        // parentCounty and parentZip fields are checked below.
        val phoneorDate =
        patientDetailPage?.patientDependentData

        // mother info validation
        if (Constants.USER_TYPE != Constants.USER.PATIENT && patientDetailPage?.childInfoBinding?.llParentPatient?.visibility == View.VISIBLE && getCommon().getIsVisible(
                patientDetailPage?.parentInfoBinding?.edtPatientAddLine1
            ) && arrMandatoryFields.contains(
                Constants.PATIENT_FIELD_ID.ADDRESS1
            ) && getCommon().isStringEmpty(phoneorDate?.parentAdd1)
        ) {
            AppMethods.toastTablet(
                this@VaxigoPatientDetailsActivity,
                getString(R.string.enter_address)
            )
            return
        } else if (Constants.USER_TYPE != Constants.USER.PATIENT && patientDetailPage?.childInfoBinding?.llParentPatient?.visibility == View.VISIBLE && getCommon().getIsVisible(
                patientDetailPage?.parentInfoBinding?.llPatientCity
            ) && arrMandatoryFields.contains(
                Constants.PATIENT_FIELD_ID.CITY
            ) && getCommon().isStringEmpty(phoneorDate?.parentCity)
        ) {
            AppMethods.toastTablet(
                this@VaxigoPatientDetailsActivity,
                getString(R.string.enter_city)
            )
            return
        } else if (Constants.USER_TYPE != Constants.USER.PATIENT && patientDetailPage?.childInfoBinding?.llParentPatient?.visibility == View.VISIBLE && getCommon().getIsVisible(
                patientDetailPage?.parentInfoBinding?.llPatientState
            ) && patientDetailPage?.isStateRequired == true && getCommon().isStringEmpty(
                phoneorDate?.parentState
            )
        ) {
            AppMethods.toastTablet(
                this@VaxigoPatientDetailsActivity,
                getString(R.string.msg_select_state)
            )
            return
        } else if (Constants.USER_TYPE != Constants.USER.PATIENT && patientDetailPage?.childInfoBinding?.llParentPatient?.visibility == View.VISIBLE && getCommon().getIsVisible(
                patientDetailPage?.parentInfoBinding?.llPatientCounty
            ) && patientDetailPage?.isCountyRequired == true && getCommon().isStringEmpty(
                phoneorDate?.parentCounty
            )
        ) {
            AppMethods.toastTablet(
                this@VaxigoPatientDetailsActivity,
                getString(R.string.enter_county)
            )
            return
        } else if (Constants.USER_TYPE != Constants.USER.PATIENT && patientDetailPage?.childInfoBinding?.llParentPatient?.visibility == View.VISIBLE && getCommon().getIsVisible(
                patientDetailPage?.parentInfoBinding?.llPatientZip
            ) && patientDetailPage?.isZipRequired == true && !(!getCommon().isStringEmpty(
                phoneorDate?.parentZip
            ) && getCommon().isValidationMinMaxNumber(
                phoneorDate?.parentZip ?: "",
                patientDetailPage?.rangeZipCode?.first ?: 0,
                patientDetailPage?.rangeZipCode?.last ?: 5
            ))
        ) {
            // a required ZIP that is missing or out of range stops the validation
            if (getCommon().isStringEmpty(phoneorDate?.parentZip)) {
                AppMethods.toastTablet(
                    this@VaxigoPatientDetailsActivity,
                    getString(R.string.enter_zip_code)
                )
            } else if (!getCommon().isValidationMinMaxNumber(
                    phoneorDate?.parentZip ?: address1,
                    patientDetailPage?.rangeZipCode?.first ?: 0,
                    (patientDetailPage?.rangeZipCode?.last ?: 5)
                )
            ) {
                AppMethods.toastTablet(
                    this@VaxigoPatientDetailsActivity,
                    if ((patientDetailPage?.rangeZipCode?.first ?: 0) == (patientDetailPage?.rangeZipCode?.last
                            ?: 5)
                    ) getString(R.string.zip_same_limit, (
                            patientDetailPage?.rangeZipCode?.first ?: 0)) else getString(
                        R.string.zip_min_max_limit,
                        (patientDetailPage?.rangeZipCode?.first ?: 0),(
                                patientDetailPage?.rangeZipCode?.last ?: 5)
                    )
                )
            }
            return
        }

        // The patient's own address is checked only when one of its lines is visible and ADDRESS1
        // is mandatory.
        if (getCommon().getIsVisible(binding.edtLine1) || getCommon().getIsVisible(
                binding.edtLine2
            )
        ) {
            if (arrMandatoryFields.contains(Constants.PATIENT_FIELD_ID.ADDRESS1) && getCommon().isStringEmpty(
                    patient?.address1
                )
            ) {
                AppMethods.toastTablet(
                    this@VaxigoPatientDetailsActivity,
                    getString(R.string.enter_address)
                )
                return
            }
        }
        if (getCommon().getIsVisible(binding.llvCity) && arrMandatoryFields.contains(Constants.PATIENT_FIELD_ID.CITY) && getCommon().isStringEmpty(
                patient?.city
            )
        ) {
            AppMethods.toastTablet(
                this@VaxigoPatientDetailsActivity,
                getString(R.string.enter_city)
            )
            return
        }
        // State and county are checked through the field tags, which hold the chosen ids;
        // resetStateCounty and resetCounty empty them.
        if (getCommon().getIsVisible(binding.llvState) && isStateRequired && getCommon().isStringEmpty(
                binding.edtState.tag?.toString() ?: ""
            )
        ) {
            AppMethods.toastTablet(
                this@VaxigoPatientDetailsActivity,
                getString(R.string.msg_select_state)
            )
            return
        }
        if (getCommon().getIsVisible(binding.llvCounty) && isCountyRequired && getCommon().isStringEmpty(
                binding.edtCounty.tag?.toString() ?: ""
            )
        ) {
            AppMethods.toastTablet(
                this@VaxigoPatientDetailsActivity,
                getString(R.string.enter_county)
            )
            return
        }
        // Same zip rule as for the parent, but using this screen's rangeZipCode and isZipRequired.
        // Both are set by updateCountryAddressFields when a country is applied.
        if (getCommon().getIsVisible(binding.llvZip) && isZipRequired && !(!getCommon().isStringEmpty(
                patient?.zipcode
            ) && getCommon().isValidationMinMaxNumber(
                patient?.zipcode ?: "",
                rangeZipCode.first,
                rangeZipCode.last
            ))
        ) {
            if (getCommon().isStringEmpty(patient?.zipcode)) {
                AppMethods.toastTablet(
                    this@VaxigoPatientDetailsActivity,
                    getString(R.string.enter_zip_code)
                )
            } else if (!getCommon().isValidationMinMaxNumber(
                    patient?.zipcode ?: "",
                    rangeZipCode.first,
                    rangeZipCode.last
                )
            ) {
                AppMethods.toastTablet(
                    this@VaxigoPatientDetailsActivity,
                    if (rangeZipCode.first == rangeZipCode.last) getString(
                        R.string.zip_same_limit,
                        rangeZipCode.first
                    ) else getString(
                        R.string.zip_min_max_limit,
                        rangeZipCode.first,
                        rangeZipCode.last
                    )
                )
            }
            return
        }
        // mother first name
        if (getCommon().isStringEmpty(patient?.motherFirstname)) {
            AppMethods.toastTablet(
                this@VaxigoPatientDetailsActivity,
                getString(R.string.enter_mother_first_name)
            )
            return
        } else if (binding.spRace.selectedItemPosition == 0) {
            AppMethods.toastTablet(
                this@VaxigoPatientDetailsActivity,
                getString(R.string.msg_select_race)
            )
            return
        } else if (binding.spEthnicity.selectedItemPosition == 0) {
            AppMethods.toastTablet(
                this@VaxigoPatientDetailsActivity,
                getString(R.string.msg_select_ethnicity)
            )
            return
        } else {
            // The relation id is taken from the spinner's current position, so the placeholder
            // gives id 0.
            val relationID =
                relationDataList?.get(binding.spRelation.selectedItemPosition)?.id
            vaxigoPatientDetailViewModel.callEditPatientDetail(
                patientDetailPage,
                patient,
                isNew,
                relationID,
                shareCovidCredentialType
            )
        }
    }

    /**
     * Copies every form value into patient, trimming text fields. It changes only patient; nothing
     * is sent until validation passes.
     */
    private fun setPatientDetail() {
        patient?.let { patient ->
            patient.first_name = binding.edtFirstName.text.toString().trim()
            patient.last_name = binding.edtLastName.text.toString().trim()
            patient.middleName = binding.edtMiddleInitial.text.toString().trim()
            // dob and birth time come from the fields kept in sync by the pickers and process, not
            // from the view text.
            patient.dob = dateOfBirth
            patient.birthTime = birthTime
            patient.birthFacilityName = binding.edtbirthFacilityName.text.toString().trim()

            // The relation is updated only from a visible spinner with a real choice. Otherwise
            // the previous parent_relation is kept, including the 0 set for an account holder.
            if (binding.spRelation.visibility == View.VISIBLE) {
                if (binding.spRelation.selectedItemPosition != 0) {
                    patient.parent_relation = relationDataList?.get(binding.spRelation.selectedItemPosition)?.id ?: 0
                }
            }

            patient.gender = binding.spnGender.getGenderSelection()

            patient.email = binding.layoutViewPatientInfo.layoutParentPatientInfo.acPatientEmailAddress.text.toString().trim()
            patient.mobile = binding.layoutViewPatientInfo.layoutParentPatientInfo.edtPatientCellPhone.text.toString().trim()
            patient.motherFirstname = binding.edtMotherFName.text.toString().trim()
            patient.motherLastname = binding.edtMotherLName.text.toString().trim()
            patient.motherMiddlename = binding.edtMotherMiddleName.text.toString().trim()
            patient.motherMaidenname = binding.edtMotherMaidenName.text.toString().trim()
            patient.employeeCode = binding.edtEmployeeCode.text.toString().trim()
            patient.isMultipleBirth = if (binding.rgMultiBirth.checkedRadioButtonId == R.id.rbYes) "1" else "0"
            // Only the first character of the selected birth-order text is stored, so an item
            // beginning with a digit keeps just that one digit.
            patient.birthOrder = binding.spBirthOrder.selectedItem.toString()[0].toString()
            patient.address1 = binding.edtLine1.text.toString().trim()
            patient.address2 = binding.edtLine2.text.toString().trim()
            patient.city = binding.edtCity.text.toString().trim()
            // Country, state and county are saved from their field tags as text. A null tag
            // becomes "".
            patient.country_id = if (binding.edtVxCountryName.tag == null) "" else binding.edtVxCountryName.tag.toString()
            patient.zipcode = binding.edtZipCode.text.toString().trim()
            patient.state_id = if (binding.edtState.tag == null) "" else binding.edtState.tag.toString()
            patient.countyId = if (binding.edtCounty.tag == null) "" else binding.edtCounty.tag.toString()
            patient.raceId = raceDataList?.get(binding.spRace.selectedItemPosition)?.id ?: 0
            patient.ethnicityId = ethnicityDataList?.get(binding.spEthnicity.selectedItemPosition)?.id ?: 0
            patient.languageId = languagesDataList?.get(binding.spLanguage.selectedItemPosition)?.id ?: 0

            // The born-state tag becomes a number: "-1" means other, and a null tag gives 0. If
            // free text was typed, bornStateId is set to 0, and the text in born_state_other is
            // saved instead.
            patient.bornStateId = getCommon().getNumber(if (binding.edtBornState.tag == null) "0" else binding.edtBornState.tag.toString()).toInt()

            patient.born_state_other = if (binding.edtOtherBornState.text == null) "" else binding.edtOtherBornState.text.toString()
            // A typed-in birth state replaces the selected one
            if (!getCommon().isStringEmpty(patient.born_state_other)) {
                patient.bornStateId = 0
            }

            // A patient user is always saved as the parent of the record. Other users use the user
            // id from the page's address book selection, or 0 when nothing is selected.
            patient.parent_id = if (Constants.USER_TYPE === Constants.USER.PATIENT) Constants.USER_ID?.toLong() else patientDetailPage?.addressBookDataFromPatientInfo.let { if (it != null) it.user_id else 0L }
        }
    }

    /**
     * Opens a 24-hour picker at the last hour and minute. The pick is stored without zero padding,
     * so 9:05 is saved as "9:5", which process can still parse.
     */
    private fun showTimePicker() {
        TimePickerDialog(this, { view, hourOfDay, minute ->
            binding.edtBirthTime.setText("$hourOfDay:$minute")
            this.hour = hourOfDay
            this.minute = minute

            birthTime = "$hourOfDay:$minute"
        }, hour, minute, true).show()
    }

    /**
     * When a chip view hides, the keyboard is hidden with it.
     */
    override fun onUpdateViewVisibility(
        composeView: ComposeChipsView,
        visibleStatus: Int,
        dataType: ComposeSearchUtility.ComposeDataType?,
        isCustom: Boolean
    ) {
        if (visibleStatus == View.GONE) {
            getCommon().hideKeyboard(this)
        }
    }

    /**
     * Hands this activity to the shared PatientDetailViewModel, then applies the settings for the
     * given country code.
     */
    fun changeCountrySetting(_apiTag: String, country_code: String) {
        AzLog.logD(TAG, "changeCountrySetting $_apiTag -- $country_code")
        mPatientDetailViewModel.setVaxigoPatientDetailsActivity(this)
        countrySettingUiValidation(_apiTag, country_code)
    }

    /**
     * Finds the settings whose code equals country_code. If none match, or the match has a
     * country_id below 1, the default settings are used. Only the vaxigo country tag updates the
     * address fields and the zip range.
     */
    fun countrySettingUiValidation(_apiTag: String, country_code: String) {
        AzLog.logD(TAG, "countrySettingUiValidation $_apiTag -- $country_code")
        val cs = CountrySettingModel()
        cs.code = country_code
        var newCountry: CountrySettingModel
        val indexCS: Int = mPatientDetailViewModel.listCountrySettingModel.indexOf(cs)
        if (indexCS > -1) {
            newCountry = mPatientDetailViewModel.listCountrySettingModel[indexCS]!!

            if (newCountry.country_id < 1) {
                newCountry = mPatientDetailViewModel.defaultCountrySettingModel
            }

        } else {
            newCountry = mPatientDetailViewModel.defaultCountrySettingModel
        }

        if (_apiTag.equals(
                Constants.COUNTRY_SETTING_FLAG.CS_UPDATE_VAXIGO_COUNTRY_ID,
                ignoreCase = true
            )
        ) {
            updateCountryAddressFields(newCountry)
            // Example: zip_min_length 5 and zip_max_length 9 give rangeZipCode 5..9, which
            // validateMotherSection uses for the patient's own zip.
            rangeZipCode = IntRange(newCountry.zip_min_length, newCountry.zip_max_length)
        }
    }

    /**
     * Applies one country's address rules: custom or default labels for zip, state and county, the
     * required and visible flags, the layout weights, and the zip field's length and input type.
     */
    fun updateCountryAddressFields(mCountrySettingModel: CountrySettingModel) {

        val zipCode = if (common.isStringEmpty(mCountrySettingModel.label_for_zip.orEmpty())) {
            getString(R.string.label_zipcode)
        } else {
            mCountrySettingModel.label_for_zip.orEmpty()
        }
        binding.tvLabelVxPatientZip.text = zipCode
        isZipRequired = mCountrySettingModel.is_zip_required.isStringTrueOr1()
        isStateRequired = mCountrySettingModel.is_state_required.isStringTrueOr1()
        isCountyRequired = mCountrySettingModel.is_county_required.isStringTrueOr1()

        isVisibleZip = mCountrySettingModel.need_to_display_zip.isStringTrueOr1()
        isVisibleState = mCountrySettingModel.need_to_display_state.isStringTrueOr1()
        isVisibleCounty = mCountrySettingModel.need_to_display_county.isStringTrueOr1()

        binding.llvZip.showHideAzView(isVisibleZip)
        binding.llvState.showHideAzView(isVisibleState)
        binding.llvCounty.showHideAzView(isVisibleCounty)

        // With both state and county visible, the row's weight sum is 2 and each takes half. With
        // one visible it is 1, and with neither the whole row is hidden.
        binding.llvStateCounty.weightSum = if (isVisibleState && isVisibleCounty) 2f else 1f
        binding.llvStateCounty.visibility = if (!isVisibleState && !isVisibleCounty) View.GONE else View.VISIBLE

        // A hidden zip is cleared, so a value from the previous country is not saved.
        if (!isVisibleZip) {
            binding.edtZipCode.setText("")
        }

        // The zip field's maximum length follows the country. Only an allow_alphanumeric_zipcode
        // value of exactly "1" allows text; anything else, including null, allows digits only.
        binding.edtZipCode.apply {
            setMaxLength(mCountrySettingModel.zip_max_length)
            inputType = mCountrySettingModel.allow_alphanumeric_zipcode?.let {
                if (it.equals("1"))
                    InputType.TYPE_CLASS_TEXT
                else
                    InputType.TYPE_CLASS_NUMBER
            } ?: InputType.TYPE_CLASS_NUMBER
        }

        val state = if (common.isStringEmpty(mCountrySettingModel.label_for_state.orEmpty())) {
            getString(R.string.label_state)
        } else {
            mCountrySettingModel.label_for_state.orEmpty()
        }
        binding.tvLabelVxPatientState.text = state

        val county = if (common.isStringEmpty(mCountrySettingModel.label_for_county.orEmpty())) {
            getString(R.string.label_county)
        } else {
            mCountrySettingModel.label_for_county.orEmpty()
        }
        binding.tvLabelVxPatientCounty.text = county
    }

    /**
     * Resets the state to its prompt with an empty tag, then resets the county the same way. The
     * empty tags make the required checks in validateMotherSection fail until new choices are
     * made.
     */
    fun resetStateCounty(_apiTag: String, country_code: String) {
        binding.edtState.tag = ""
        binding.edtState.setText(getString(R.string.select_state))
        resetCounty(_apiTag)
    }

    fun resetCounty(_apiTag: String) {
        binding.edtCounty.tag = ""
        binding.edtCounty.setText(getString(R.string.select_county))
    }

    /**
     * Fills the country field from the logged-in user's country when one exists; otherwise the
     * field keeps its layout value.
     */
    fun setLoginUserDefaultCountry() {
        val country = common.loginUserCountry
        country?.let {
            binding.edtVxCountryName.setText(it.name)
            binding.edtVxCountryName.tag = it.id
        }
    }

    /**
     * Shared by the registry and OTP launchers. On RESULT_OK with a USER_ID extra, that id is
     * stored, and -1 becomes 0. The screen then finishes with RESULT_OK and the patient, whatever
     * result code came back.
     */
    private fun processResult(result: ActivityResult?) {
        result?.let { _result ->
            if (_result.resultCode == RESULT_OK) {
                if (_result.data != null && _result.data!!.hasExtra(Constants.INTENT_KEY.USER_ID)) {
                    val userId = _result.data?.getLongExtra(Constants.INTENT_KEY.USER_ID, -1)
                    // A missing user id (-1) is stored as 0
                    patient?.user_id = if (userId == -1L) 0L else userId
                }
            }
            setResultAndFinish()
        }
    }

    override fun onViewTextChanged() {
    }

    /**
     * Accepts every selection without handling it here.
     */
    override fun onSelectedItem(
        composedView: ComposeChipsView,
        token: Any,
        dataType: ComposeSearchUtility.ComposeDataType?,
        isChecked: Boolean,
    ): Boolean {
        return true
    }

    override fun onTokenRemoved(composedView: ComposeChipsView, mObject: Any, position: Int) {
    }

    /**
     * Allows every chip to be created.
     */
    override fun onTokenCreateBefore(
        composedView: ComposeChipsView,
        data: Any,
        dataType: ComposeSearchUtility.ComposeDataType,
        isCustom: Boolean,
    ): Boolean {
        return true
    }

    override fun onTokenCreateAfter(
        composedView: ComposeChipsView,
        data: Any,
        dataType: ComposeSearchUtility.ComposeDataType,
        isCustom: Boolean,
    ) {
    }

    override fun onTokenSelected(composedView: ComposeChipsView, mObject: Any, position: Int, isSelected: Boolean) {
    }

    /**
     * Clears the shared ComposeSearchUtility selection, including the PARENT_USER chosen in
     * process, so the selection does not carry over to the next screen that uses it.
     */
    override fun onDestroy() {
        ComposeSearchUtility.getSelf().clearSelection()
        super.onDestroy()
    }
}
