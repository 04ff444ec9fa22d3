/*
 * Drives one screen that shows, edits or deletes a single COVID record of one of four kinds:
 * antibody test, diagnostic test, immunization or temperature. The kind is chosen by the runtime
 * class of the Parcelable model passed in the intent. onCreate reads the extras, registers this
 * activity as the network callback, wires the views, then lays out and pre-fills the form for the
 * chosen FROM_TYPE; except for temperature, it also requests the option master list. On submit,
 * checkValidation copies the form back into that same model, and callUpdateCovidDetails turns
 * whichever model is non-null into a JSON request, adding a base64 attachment where one was
 * picked. Server replies return through onResponse, onResponseError or onException, matched by
 * request tag, and fill the spinners, merge the vaccine-card document list or finish the screen
 * with RESULT_OK.
 */
package com.pririnia.main.covid

import android.app.AlertDialog
import android.app.DatePickerDialog
import android.app.Dialog
import android.content.DialogInterface
import android.content.res.Configuration
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import com.pririnia.R
import com.pririnia.databinding.ActivityAddUpdateCovidStatusBinding
import com.pririnia.databinding.DialogCovidImmunityBinding
import com.pririnia.extensions.addRequired
import com.pririnia.extensions.hideAzView
import com.pririnia.extensions.showAzView
import com.pririnia.extensions.showHideAzView
import com.pririnia.main.base.BaseActivity
import com.pririnia.main.covid.model.AntibodyModel
import com.pririnia.main.covid.model.CovidOptionModel
import com.pririnia.main.covid.model.DiagnosticModel
import com.pririnia.main.covid.model.ImmunizationModel
import com.pririnia.main.covid.model.TemperatureModel
import com.pririnia.main.signup.Country
import com.pririnia.main.thread.messagemodel.AttachmentModel
import com.pririnia.main.vaxigo.ImmunityStatusImageAdapter
import com.pririnia.main.vaxigo.master.StateData
import com.pririnia.main.vaxigo.model.PatientDiseaseDetailData
import com.pririnia.network.INetworkCallBack
import com.pririnia.network.RetrofitManager
import com.pririnia.network.RetrofitUtil
import com.pririnia.utils.Common
import com.pririnia.utils.Constants
import com.pririnia.utils.SelectImageUtility
import java.io.File
import android.net.Uri
import android.view.MenuItem
import android.view.ViewGroup
import android.widget.ImageView
import com.pririnia.main.thread.ThreadUtility
import com.pririnia.utils.AppMethods
import android.app.TimePickerDialog
import android.content.Intent
import com.pririnia.main.appointment.WebDetailActivity
import com.pririnia.main.other.FullScreenImageActivity
import com.pririnia.utils.Constants.DATE_FORMAT
import com.pririnia.utils.DatePickerCommon
import com.pririnia.view.composeview.BottomSheetCommon
import java.util.Calendar
import java.util.Date
import android.widget.ArrayAdapter
import com.pririnia.main.vaxigo.VaxigoProcess
import java.util.Locale
import android.media.MediaScannerConnection
import android.os.Build
import com.pririnia.ApplicationClass
import com.pririnia.azwork.AzWorkerRequest
import org.json.JSONArray
import org.json.JSONObject
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.WindowManager
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.pririnia.main.vaxigo.VaxigoDoseListActivity
import com.pririnia.main.covid.model.GsonCovidOptions
import com.pririnia.main.vaxigo.model.PatientDiseaseDetailData.Document
import com.pririnia.network.ResponseError
import com.pririnia.network.livedata.ApiError
import androidx.lifecycle.Observer
import com.pririnia.extensions.addCustomHeader
import com.pririnia.main.thread.PDFViewActivity
import com.pririnia.permission.AzResultLocal
import com.pririnia.permission.FileResult
import com.pririnia.permission.PhotoPickerBottomSheet
import com.pririnia.utils.AzLog
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.onComplete
import java.io.FileOutputStream
import java.net.HttpURLConnection
import java.net.URL

// Lets you add, edit and view patients covid data
/**
 * Add / Update Covid Status
 */
@Suppress("NAME_SHADOWING", "LiftReturnOrAssignment")
class AddUpdateCovidStatusActivity : BaseActivity(), INetworkCallBack, View.OnClickListener {
    //region binding object
    private lateinit var binding: ActivityAddUpdateCovidStatusBinding
    /**
     * getIntentData checks the runtime class of this object to pick formType. It then casts the
     * object into exactly one of the four typed model fields below, so later edits go into the
     * instance that came from the caller.
     */
    private var anyModel: Any? = null// keeps parcelable model which came from previous screen
    /**
     * At most one of these four model fields is set. callUpdateCovidDetails tests them in the
     * order antibody, diagnostic, immunization, temperature, so the non-null one decides the
     * "type" value sent to the server.
     */
    private var mAntibodyModel: AntibodyModel? = null
    //region global variables
    private var mDiagnosticModel: DiagnosticModel? = null
    private var mImmunizationModel: ImmunizationModel? = null
    private var mTemperatureModel: TemperatureModel? = null
    /**
     * Optional toolbar title from the intent. When it is empty, process keeps the default title
     * that init set.
     */
    private var title: String? = null
    /**
     * Only the immunization date picker is stored here, so onConfigurationChanged can dismiss it.
     * The date-and-time path for the other types does not keep its dialog.
     */
    private var datePickerDialog: DatePickerDialog? = null
    private var selectImageUtility: SelectImageUtility? = null
    private var builder: AlertDialog.Builder? = null// alert dialog builder
    /**
     * Read from the intent and 0 when the extra is absent. For non-patient users, 0 turns the
     * whole form read-only in setupFillData.
     */
    private var covid_edit_access = 0
    /**
     * Position handed to callVaccineImmunityFileDelete. It is held until the delete reply arrives,
     * so onResponse knows which row to remove, and then reset to null.
     */
    private var deleteDocAtPos: Int? = null

    // dialog
    private var immunityStatusDialog: Dialog? = null
    /**
     * Inflated anew in openPopupVaccineRecord. The VACCINE_CARD branch of openPhotoPicker writes
     * into it, so it is only valid after that popup has been opened at least once.
     */
    private lateinit var immunityStatusDialogBinding: DialogCovidImmunityBinding

    //recyclerivew adapterr
    private var imageAdapter: ImmunityStatusImageAdapter? = null
    /**
     * When its user_id is above 0, every request here acts on this patient. Otherwise the requests
     * fall back to Constants.USER_ID.
     */
    private var patientData: PatientDiseaseDetailData.Patient? = null

    /**
     * Becomes true once any of the three result radio buttons is checked. Diagnostic and antibody
     * validation refuses to submit while it is false.
     */
    private var isCovidTestChecked = false
    /**
     * Read flag of the opened record. With value 0 and a non-empty readRecordId, a patient's visit
     * marks the record read in process, and onBackPressed then reports success to the caller.
     */
    private var isRead: Int? = null
    /**
     * Verification flag kept as a string. "1", compared ignoring case, means verified: it locks
     * the form for patients and hides the delete link.
     */
    private var isVerified: String? = null
    /**
     * Target of the current PDF download or cached copy. Both downloadPDF overloads and both
     * openLocalPDFViewer paths share it, and onDestroy deletes the file it points to.
     */
    private var localFilePath: File? = null
    /**
     * Local path of a result attachment newly picked in this session. When set,
     * callUpdateCovidDetails encodes this file into the request, and the ivPhoto click no longer
     * opens the stored server file. It is cleared after a successful save.
     */
    private var medicalImagePath: String? = null
    /**
     * Server URL of the attachment already stored on the record. It is filled only from the
     * diagnostic or antibody model.
     */
    private var medicalRecordFileURL: String? = null
    /**
     * Describes the vaccine-card image picked in the popup. Its fullPath is what the popup's save
     * button uploads.
     */
    private var messageAttachmentData: AttachmentModel? = null
    /**
     * Last file opened by the titled downloadPDF. Comparing its name with localFilePath decides
     * whether an existing file at the new target is deleted before downloading.
     */
    private var prevlocalFilePath: File? = null
    /**
     * Id of the opened record. It is sent by callSetReadCovidRecord and checked again in
     * onBackPressed.
     */
    private var readRecordId: String? = null
    private var verifiedBy: String? = null
    private var verifiedDate: String? = null
    /**
     * Used as the log tag and as the prefix of the picker fragment tag.
     */
    private var TAG = AddUpdateCovidStatusActivity::class.simpleName
    /**
     * Shared network manager. init registers this activity on it under classUID, so replies for
     * this screen reach onResponse and the error callbacks.
     */
    private var networkManager = RetrofitManager.self
    private var mRetrofitUtil = RetrofitUtil.self
    /**
     * Overwritten with the record title when an existing attachment is shown.
     */
    private var fileTitle = "Test"
    //region global data objects
    private var selectedCovidOption = CovidOptionModel()
    /**
     * The three option lists feed the form's own option (spTestType, or the vaccine bottom sheet
     * for immunization), the test type (items of type "4") and the administered-by choice (items
     * of type "5"). Index 0 of each spinner list is a "Select" placeholder.
     */
    private var listCovidOptionModel = ArrayList<CovidOptionModel>()
    private var listCovidTestModel = ArrayList<CovidOptionModel>()
    private var listCovidAdministeredByModel = ArrayList<CovidOptionModel>()
    /**
     * Defaults to true. Only an intent that carries the key with false makes btnVaccineCard show a
     * toast instead of the popup.
     */
    private var isDoseAdded = true
    /**
     * Both lists are filled in fillCountryState for immunization forms only. The chosen country id
     * is stored in edtPatientCountryName.tag, and the state is read by spinner position from
     * stateDataList.
     */
    private var countryList = ArrayList<Country>()
    private var stateDataList = ArrayList<StateData>()
    /**
     * Device country name, rendered in English through Locale.US. It preselects a country when the
     * record supplies none.
     */
    private var mLocaleCountry = ""
    /**
     * Its documents list backs the vaccine-card popup adapter. Document and upload replies are
     * merged into it.
     */
    private var diseaseData = PatientDiseaseDetailData.Disease()
    /**
     * Defaults to ANTIBODY, so an intent without a recognised model shows the antibody layout with
     * no pre-filled data.
     */
    private var formType = FROM_TYPE.ANTIBODY
    /**
     * Identifier under which this screen registers for network callbacks and issues every request.
     */
    private val classUID = Constants.CLASS_UNIQUE_ID.AddUpdateCovidStatusActivity

    /**
     * ******************Functional Utility Methods************************
     */

    /**
     * From type that is 1- For diagnostic,2- for Antibody,3- for immunization
     */
    enum class FROM_TYPE(val typeId: Int) {
        /**
         * typeId is sent as the "type" of the mark-as-read request. parseCovidOptions filters
         * options with the same digits: "1" diagnostic, "2" antibody, "3" immunization.
         */
        ANTIBODY(2), DIAGNOSTIC(1), IMMUNIZATION(3), TEMPERATURE(4);

        companion object {
            /**
             * Linear search over the four values. An unknown id, for example 7, falls through to
             * ANTIBODY instead of failing.
             */
            fun getFromTypeId(typeId: Int): FROM_TYPE {
                for (tt in values()) {
                    if (tt.typeId == typeId) {
                        return tt
                    }
                }
                return ANTIBODY
            }
        }
    }

    /**
     * The call order matters. getIntentData sets formType and the models that everything else
     * reads. init assigns common and registers the callback before any request. setListener
     * attaches the radio listener before process pre-checks buttons, and process lays out and
     * fills the form.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Slide-in animation for entering this screen.
        overridePendingTransition(R.anim.slid_in_right, R.anim.slid_out_left)
        binding = ActivityAddUpdateCovidStatusBinding.inflate(layoutInflater)
        setContentView(binding.root)

        getIntentData()
        init()
        setListener()
        process()
    }

    /**
     * Each extra is read only when its key is present. An absent key keeps the field default:
     * ANTIBODY form, no title, isDoseAdded true, edit access 0.
     */
    private fun getIntentData() {
        val bundle = intent?.extras
        if (bundle != null && bundle.containsKey(Constants.INTENT_KEY.KEY_ANY_MODEL)) {
            // The typed casts below share this instance, so the values checkValidation writes land
            // in the object the caller passed.
            anyModel = bundle.getParcelable<Parcelable>(Constants.INTENT_KEY.KEY_ANY_MODEL)
            if (anyModel is AntibodyModel) {
                formType = FROM_TYPE.ANTIBODY
                mAntibodyModel = anyModel as AntibodyModel
            } else if (anyModel is DiagnosticModel) {
                formType = FROM_TYPE.DIAGNOSTIC
                mDiagnosticModel = anyModel as DiagnosticModel
            } else if (anyModel is ImmunizationModel) {
                formType = FROM_TYPE.IMMUNIZATION
                mImmunizationModel = anyModel as ImmunizationModel
            } else if (anyModel is TemperatureModel) {
                formType = FROM_TYPE.TEMPERATURE
                mTemperatureModel = anyModel as TemperatureModel
            }
        }
        if (bundle != null && bundle.containsKey(Constants.INTENT_KEY.KEY_TITLE)) {
            title = bundle.getString(Constants.INTENT_KEY.KEY_TITLE)
        }
        if (bundle != null && bundle.containsKey(Constants.INTENT_KEY.PATIENT_DATA)) {
            patientData = bundle.getParcelable(Constants.INTENT_KEY.PATIENT_DATA)
        }
        if (bundle != null && bundle.containsKey(Constants.INTENT_KEY.KEY_IS_DOSE_ADDED)) {
            // The false default can never apply here, because containsKey was checked first.
            // Without the key, the field stays true.
            isDoseAdded = bundle.getBoolean(Constants.INTENT_KEY.KEY_IS_DOSE_ADDED, false)
        }
        if (bundle != null && bundle.containsKey(Constants.INTENT_KEY.KEY_COVID_EDIT_ACCESS)) {
            covid_edit_access = bundle.getInt(Constants.INTENT_KEY.KEY_COVID_EDIT_ACCESS, 0)
        }
    }

    // Initialize objects
    private fun init() {
        // common must be assigned before setListener and process, which both call it.
        common = Common.self
        // Registering under classUID is what routes this screen's replies to onResponse,
        // onException and onResponseError.
        networkManager.setNetworkCallback(this, classUID)
        selectImageUtility = SelectImageUtility.self
        // Default title. process replaces it when the intent supplied a non-empty title.
        common.setAppActionBar(this, binding.includetoolbar.toolbar, getString(R.string.menu_covid_credentials_tm))
    }

    /**listener*/
    private fun setListener() {
        // Every clickable view below goes through onClick, which dispatches on the view id.
        binding.btnSubmit.setOnClickListener(this)
        binding.edtDate.setOnClickListener(this)
        binding.edtVaccineName.setOnClickListener(this)
        binding.ivPhoto.setOnClickListener(this)
        binding.btnChooseFile.setOnClickListener(this)
        binding.btnVaccineCard.setOnClickListener(this)
        binding.tvDeleteTest.setOnClickListener(this)

        // Any of the three buttons counts as an answer, including "No" and "Indeterminate".
        // Because this runs before process, the pre-fill done by checkStatus also passes through
        // this listener.
        binding.rgCovidTest.setOnCheckedChangeListener { group, _ ->
            when (group.checkedRadioButtonId) {
                R.id.rbYes -> isCovidTestChecked = true
                R.id.rbNo -> isCovidTestChecked = true
                R.id.rbIndeterminate -> isCovidTestChecked = true
            }
        }
        // Opens the country bottom sheet for immunization forms.
        binding.edtPatientCountryName.setOnClickListener(this)
        // Hide keyboard when touch on view other then edit text
        common.hideKeyboardTouchView(binding.nestedScrollView, this)
    }

    // Basic process parts
    // set action bar title and fill the form for the current type
    private fun process() {
        // A non-empty title from the intent overrides the default toolbar title.
        if (!common.isStringEmpty(title)) {
            common.setAppActionBar(this, binding.includetoolbar.toolbar, title)
        }
        // fill ui data as per form type
        setupFillUI(formType)
        // setupFillUI must run first. For immunization it loads countryList and stateDataList,
        // which fillCountryStateData in setupFillData then searches. setupFillData's role-based
        // locking also acts on the views setupFillUI has just shown.
        setupFillData(formType)
        // Temperature records use no option master list and no read flag.
        if (formType != FROM_TYPE.TEMPERATURE) {
            // fetch the covid option master data
            callGetCovidOptionsMaster()
            // Only patients mark a record read, and only when it is unread (isRead 0) and has an
            // id. setupFillData sets both values, which is why this check comes after it.
            if (Constants.USER_TYPE == Constants.USER.PATIENT && isRead == 0 && !common.isStringEmpty(readRecordId)) {
                callSetReadCovidRecord()
            }
        }
        // The medical-record attachment block is shown only for diagnostic and antibody forms.
        showHideAzView(binding.llMedicalRecord, !(formType == FROM_TYPE.TEMPERATURE || formType == FROM_TYPE.IMMUNIZATION))
        binding.tvTagAdministeredType.text = getString(R.string.lbl_administered_by).addRequired()
        binding.tvLabelPatientCountry.text = getString(R.string.label_country).addRequired()

    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // A showing immunization date picker is closed when the configuration changes.
        if (datePickerDialog != null && datePickerDialog!!.isShowing) datePickerDialog?.dismiss()
    }

    /** Setup UI for displaying views, edittext and text views if necessary else hide */
    private fun setupFillUI(formType: FROM_TYPE) {
        // The vaccine card area starts hidden. Only the immunization branch shows it again.
        hideAzView(binding.rlVaccineCard)
        // ANTIBODY reaches the empty else branch and keeps the layout's default views and labels.
        when (formType) {
            FROM_TYPE.DIAGNOSTIC -> {
                binding.tvTagRadio.text = getString(R.string.lbl_covid_test_result_diagnostic)
                binding.tvTagTestType.text = getString(R.string.label_collection_type).addRequired()
                binding.tvTagDate.text = getString(R.string.lbl_testing_date)
                binding.rbYes.text = getString(R.string.lbl_positive)
                binding.rbNo.text = getString(R.string.lbl_negative)
                showAzView(binding.rbIndeterminate)
                showAzView(binding.llTestType)
                showAzView(binding.llAdministeredType)
            }
            FROM_TYPE.IMMUNIZATION -> {
                hideAzView(binding.llRadioButton)
                showAzView(binding.llAddressInfo)
                showAzView(binding.edtVaccineName)
                hideAzView(binding.spTestType)
                // The second free-text field, which holds administered_by_other, is shown only to
                // non-patient users.
                if (Constants.USER_TYPE != Constants.USER.PATIENT) {
                    showAzView(binding.tvOtherTag2)
                    showAzView(binding.edtOther2)
                }
                showAzView(binding.tvTagEgOtherTag1)
                binding.tvTagTestType.text = getString(R.string.lbl_immunization_type_req)
                binding.tvTagDate.text = getString(R.string.lbl_immunization_date_req)
                binding.tvOtherTag1.text = getString(R.string.lbl_name_of_location_req)
                binding.tvOtherTag1.isAllCaps = false
                binding.edtOther1.hint = getString(R.string.lbl_name_of_location)
                // Loads the country and state data and the state spinner adapter, and preselects a
                // locale-based country when no model was passed.
                fillCountryState()
                showAzView(binding.rlVaccineCard)

                // Documents for the vaccine-card popup are requested right away, so the list can
                // be ready when the user opens it. Offline, the popup shows whatever diseaseData
                // already holds.
                if (common.isOnline(true)) {
                    callGetDocuments()
                }
            }
            // Temperature shows only the degree field and unit spinner. The result radio buttons
            // and the other-type block are hidden.
            FROM_TYPE.TEMPERATURE -> {
                hideAzView(binding.llRadioButton)
                hideAzView(binding.llOtherType)
                showAzView(binding.llTemperature)
            }
            else -> {
            }
        }
    }

    /* Utils */
    fun checkStatus(yes: Boolean = false, no: Boolean = false, indeterminate: Boolean = false) {
        // Sets all three buttons at once; called with no arguments, it clears them. For example,
        // checkStatus(false, true) checks only rbNo.
        binding.rbYes.isChecked = yes
        binding.rbNo.isChecked = no
        binding.rbIndeterminate.isChecked = indeterminate
    }

    // positive button deletes the test when online, negative button closes the dialog
    private var dialogClickListener = DialogInterface.OnClickListener { dialog, which ->
        when (which) {
            DialogInterface.BUTTON_NEGATIVE -> dialog.dismiss()
            // When offline, the dialog stays open and nothing is sent, so the user can retry.
            DialogInterface.BUTTON_POSITIVE -> {
                if (common.isOnline(true)) {
                    dialog.dismiss()
                    // Sends the current model unchanged with "delete" set to "1". No validation
                    // runs first.
                    callUpdateCovidDetails(true)
                }
            }
        }
    }

    /**
     * Copies the received model into the views and into the shared fields (selected option,
     * verification, read flag, attachment URL). It then shows the attachment preview and applies
     * role-based locking. With a null model only the common tail runs, and then it depends on the
     * user type.
     */
    private fun setupFillData(currentFrom: FROM_TYPE) {
        when (currentFrom) {
            FROM_TYPE.DIAGNOSTIC -> {
                // is_positive maps "0" to rbNo, "1" to rbYes and "2" to rbIndeterminate. Any other
                // value, including null, clears all three.
                if (mDiagnosticModel != null) {
                    /*Pre Fill Data*/
                    when (mDiagnosticModel?.is_positive ?: "") {
                        "0" -> checkStatus(false, true)
                        "1" -> checkStatus(true)
                        "2" -> checkStatus(false, false, true)
                        else -> checkStatus()
                    }

                    /*FillOther 1 Data*/
                    binding.edtOther1.setText(mDiagnosticModel?.testing_location_other ?: "")
                    /*fill Date Time*/
                    var strDate = ""
                    // A stored value containing both a space and a colon is read as date plus time
                    // with DATE_YMD_TIME_HMS and shown with a 12-hour time. Any other value is
                    // read as a date only. A failed conversion leaves an empty string.
                    strDate = if (mDiagnosticModel?.testing_datetime?.contains(" ") == true
                        && mDiagnosticModel?.testing_datetime?.contains(":") == true) {
                        common.changeDateFormat(mDiagnosticModel?.testing_datetime
                            ?: "", Constants.DATE_FORMAT.DATE_YMD_TIME_HMS, common.displayDynamicDateFormat + " " + Constants.DATE_FORMAT.TIME_HH_MM_A) ?: ""
                    } else {
                        common.changeDateFormat(mDiagnosticModel?.testing_datetime
                            ?: "", Constants.DATE_FORMAT.DAY_DATE_YMD, common.displayDynamicDateFormat) ?: ""
                    }
                    // A non-empty date switches the label to the sample-collected wording. This is
                    // the same wording the time picker sets after a new choice.
                    if (!common.isStringEmpty(strDate)) {
                        binding.tvTagDate.setText(getString(R.string.lbl_date_time_sample_collected))
                        showAzView(binding.tvSampleDate)
                    }
                    binding.edtDate.setText(strDate)
                    /*Record Title*/
                    binding.edtRecordTitle.setText(mDiagnosticModel?.medical_record_title
                        ?: "")
                    /*Record File*/
                    medicalRecordFileURL = mDiagnosticModel?.medical_record_file
                    /*Diagnostic Option, isVerified*/
                    selectedCovidOption.id = mDiagnosticModel?.testing_type
                    // Together with the id set just above, this name identifies the option that
                    // parseCovidOptions later preselects.
                    selectedCovidOption.name = mDiagnosticModel?.testing_title
                    isVerified = mDiagnosticModel?.is_verified
                    verifiedBy = mDiagnosticModel?.verified_by
                    verifiedDate = mDiagnosticModel?.verified_date
                    readRecordId = mDiagnosticModel?.id
                    isRead = mDiagnosticModel?.is_read
                }
            }
            FROM_TYPE.ANTIBODY -> {
                // Antibody has no indeterminate state. antibody_present "0" checks rbNo, "1"
                // checks rbYes, and anything else leaves both unchecked.
                if (mAntibodyModel != null) {
                    /*Pre Fill Data*/
                    if (mAntibodyModel?.antibody_present == "0") {
                        checkStatus(false, true)
                    } else if (mAntibodyModel?.antibody_present == "1") {
                        checkStatus(true)
                    } else {
                        checkStatus()
                    }
                    /*FillOther 1 Data*/
                    binding.edtOther1.setText(mAntibodyModel?.testing_location_other ?: "")
                    /*fill Date Time*/
                    var strDate = ""
                    // Same date versus date-and-time detection as the diagnostic branch, based on
                    // a space and a colon in the stored value.
                    strDate = if (mAntibodyModel?.testing_datetime?.contains(" ") == true
                        && mAntibodyModel?.testing_datetime?.contains(":") == true) {
                        common.changeDateFormat(mAntibodyModel?.testing_datetime
                            ?: "", Constants.DATE_FORMAT.DATE_YMD_TIME_HMS, common.displayDynamicDateFormat + " " + Constants.DATE_FORMAT.TIME_HH_MM_A) ?: ""
                    } else {
                        common.changeDateFormat(mAntibodyModel?.testing_datetime
                            ?: "", Constants.DATE_FORMAT.DAY_DATE_YMD, common.displayDynamicDateFormat) ?: ""
                    }
                    if (!common.isStringEmpty(strDate)) {
                        binding.tvTagDate.setText(getString(R.string.lbl_date_time_sample_collected))
                        showAzView(binding.tvSampleDate)
                    }
                    binding.edtDate.setText(strDate)
                    /*Record Title*/
                    binding.edtRecordTitle.setText(mAntibodyModel?.medical_record_title ?: "")
                    /*Record File*/
                    medicalRecordFileURL = mAntibodyModel?.medical_record_file
                    /*Antibody Option*/
                    selectedCovidOption.id = mAntibodyModel?.testing_type
                    selectedCovidOption.name = mAntibodyModel?.testing_title
                    isVerified = mAntibodyModel?.is_verified
                    verifiedBy = mAntibodyModel?.verified_by
                    verifiedDate = mAntibodyModel?.verified_date
                    readRecordId = mAntibodyModel?.id
                    isRead = mAntibodyModel?.is_read
                }
            }
            // Immunization keeps no time part. It fills the location, administered-by, address,
            // vaccine name and country or state fields.
            FROM_TYPE.IMMUNIZATION -> {
                if (mImmunizationModel != null) {
                    /*FillOther 1 And Other 2 Data*/
                    binding.edtOther1.setText(mImmunizationModel?.administration_facility_other ?: "")
                    binding.edtOther2.setText(mImmunizationModel?.administered_by_other ?: "")
                    /*fill Date Time*/
                    val strDate = common.changeDateFormat(mImmunizationModel?.administration_date
                        ?: "", Constants.DATE_FORMAT.DAY_DATE_YMD, common.displayDynamicDateFormat)
                    // The immunization date is shown without a time, matching the date-only picker
                    // used for this type in onClick.
                    binding.edtDate.setText(strDate)
                    /*Preferred Address Fill*/
                    binding.edtPatientAddLine1.setText(mImmunizationModel?.address1 ?: "")
                    binding.edtPatientAddLine2.setText(mImmunizationModel?.address2 ?: "")
                    binding.edtPatientCity.setText(mImmunizationModel?.city ?: "")
                    binding.edtPatientZip.setText(mImmunizationModel?.zip ?: "")
                    /*Immunization Option, isVerified*/
                    selectedCovidOption.id = mImmunizationModel?.immunization_type
                    selectedCovidOption.name = mImmunizationModel?.immunization_title
                    isVerified = mImmunizationModel?.is_verified
                    verifiedBy = mImmunizationModel?.verified_by
                    verifiedDate = mImmunizationModel?.verified_date
                    readRecordId = mImmunizationModel?.id
                    isRead = mImmunizationModel?.is_read
                    // The vaccine name is shown at once. The field's tag is set later, by
                    // parseCovidOptions or the bottom sheet, and checkValidation changes the
                    // stored type only when a tag is present.
                    binding.edtVaccineName.setText(selectedCovidOption.name ?: "")
                    // Runs here with the record's country and state, because fillCountryState
                    // skipped this call when a model was present.
                    fillCountryStateData()
                }
            }
            FROM_TYPE.TEMPERATURE -> {
                if (mTemperatureModel != null) {
                    binding.edtTemperature.setText(mTemperatureModel?.temperature_degrees ?: "")
                    isVerified = mTemperatureModel?.is_verified
                    verifiedBy = mTemperatureModel?.verified_by
                    verifiedDate = mTemperatureModel?.verified_date
                    /*set Selection Pre Chosen*/
                    val strTemperatureIn = mTemperatureModel?.temp_in ?: ""
                    // Spinner index 1 stands for Celsius and the default 0 for Fahrenheit.
                    // checkValidation maps them back to "C" and "F".
                    if (strTemperatureIn.equals("C", true)) {
                        binding.spTemperatureType.setSelection(1)
                    }
                }
            }
        }
        // Only the diagnostic and antibody branches set medicalRecordFileURL, so only those forms
        // show an existing attachment preview.
        if (!common.isStringEmpty(medicalRecordFileURL)) {
            hideAzView(binding.ivAddPhoto)
            // The attachment type is worked out from the URL. Images and GIFs are loaded into
            // ivPhoto with a border, and other types show a type icon.
            val attachmentType = SelectImageUtility.self.getAttachmentTypefromURI(Uri.parse(medicalRecordFileURL), medicalRecordFileURL)
            if (attachmentType == ThreadUtility.ATTACHMENT_TYPE.IMAGE || attachmentType == ThreadUtility.ATTACHMENT_TYPE.GIF) {
                binding.ivPhoto.scaleType = ImageView.ScaleType.FIT_CENTER
                SelectImageUtility.self.loadProfilePicFromUrl(
                    this,
                    medicalRecordFileURL,
                    binding.ivPhoto,
                    binding.progressBarImage,
                    AppMethods.getGlideImageOptions(R.drawable.ic_baseline_image_24),
                    R.drawable.ic_baseline_image_24)
                binding.ivPhoto.setBackgroundResource(R.drawable.only_blue_border)
            } else {
                // Non-image files show the type's download-complete icon, centred, instead of a
                // preview.
                binding.ivPhoto.scaleType = ImageView.ScaleType.CENTER
                binding.ivPhoto.setImageResource(attachmentType!!.getDownloadCompleteImageId(this))
            }
            // Kept alongside the preview: the record title entered for this attachment.
            fileTitle = binding.edtRecordTitle.text?.toString() ?: ""
        }
        // Patients see verification and confirmation details. Other roles get the verify checkbox
        // and the edit-access rule instead.
        if (Constants.USER_TYPE == Constants.USER.PATIENT) {
            // A verified record is read-only for a patient: inputs are disabled and submit and
            // delete are hidden. ivPhoto is then re-enabled so the attachment can still be opened.
            if (isVerified?.equals("1", true) == true) {
                onlyViewPurposeForm()
                showAzView(binding.tvVerified)
                showAzView(binding.clVerified)
                hideAzView(binding.btnChooseFile)
                hideAzView(binding.chbVerifyRecord)
                binding.ivPhoto.isEnabled = true
                // The verified date is converted from DAY_DATE_YMD only when present. Otherwise
                // the second line stays empty.
                val strVerifiedDate = if (!common.isStringEmpty(verifiedDate)) {
                    common.changeDateFormat(verifiedDate
                        ?: "", Constants.DATE_FORMAT.DAY_DATE_YMD, common.displayDynamicDateFormat) ?: ""
                } else {
                    ""
                }
                // Verifier name and date on two lines. Either part may be empty.
                binding.tvVerifiedDetail.text = "${verifiedBy ?: ""}".plus("\n").plus(strVerifiedDate)
            }
            // Immunization uses the "verified" label and can also show a confirmation block when
            // confirm_status is "2". Every other type uses the "validated" label.
            if (currentFrom == FROM_TYPE.IMMUNIZATION && mImmunizationModel != null) {
                binding.tvVerified.text = getString(R.string.lbl_verified)
                if (mImmunizationModel?.confirm_status == "2") {
                    showAzView(binding.clConfirmed)
                }
                if (!common.isStringEmpty(mImmunizationModel?.confirm_by)) {
                    binding.tvConfirmedDetail.text = common.getStringValue(mImmunizationModel?.confirm_by)
                }
            } else {
                binding.tvVerified.text = getString(R.string.lbl_validated)
            }
        } else {
            // Temperature never gets the verify checkbox, whatever the role.
            if (currentFrom != FROM_TYPE.TEMPERATURE) {
                // Only providers, pharmacists and laboratories see the checkbox, and it is preset
                // from isVerified. checkValidation sends its state only while it is visible.
                if (Constants.USER_TYPE == Constants.USER.PROVIDER || Constants.USER_TYPE == Constants.USER.PHARMACIST || Constants.USER_TYPE == Constants.USER.LABORATORY) {
                    showAzView(binding.chbVerifyRecord)
                    binding.chbVerifyRecord.isChecked = isVerified?.equals("1", true) ?: false
                } else {
                    hideAzView(binding.chbVerifyRecord)
                }
            } else {
                hideAzView(binding.chbVerifyRecord)
            }
            // Edit access 0 locks the form for every non-patient role, including those that see
            // the checkbox.
            if (covid_edit_access == 0) {
                onlyViewPurposeForm()
            }
        }
        // This runs after the locking above, so it decides the final visibility of tvDeleteTest.
        // An unverified flag such as "0" shows the link and "1" hides it. For non-patients, the
        // link is then shown whatever the flag is.
        if (currentFrom != FROM_TYPE.TEMPERATURE && !common.isStringEmpty(isVerified)) {
            binding.tvDeleteTest.showHideAzView(!(isVerified?.equals("1", true) ?: true))
            if (Constants.USER_TYPE != Constants.USER.PATIENT) {
                showAzView(binding.tvDeleteTest)
            }
        }
    }

    /**
     * Disables every control under llMainLayout and hides both actions. The form can still be
     * viewed and scrolled.
     */
    fun onlyViewPurposeForm() {
        disableEnableControls(false, binding.llMainLayout)
        hideAzView(binding.btnSubmit)
        hideAzView(binding.tvDeleteTest)
    }

    /**
     * Recurses through nested groups so every descendant gets the same enabled state. The group
     * passed in is left unchanged.
     */
    fun disableEnableControls(enable: Boolean, vg: ViewGroup) {
        for (i in 0 until vg.childCount) {
            val child = vg.getChildAt(i)
            child.isEnabled = enable
            if (child is ViewGroup) {
                disableEnableControls(enable, child)
            }
        }
    }

    /**
     * The toolbar home button goes through onBackPressed, so the read-record result logic there
     * still applies.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * While progressBar is visible, every tap is ignored. This blocks a second submit, picker or
     * download while a request or download runs.
     */
    override fun onClick(v: View?) {
        if (binding.progressBar.isShown)
            return

        // Submit sends only after validation has copied the form into the model. Otherwise
        // checkValidation has already shown the first error.
        if (v?.id == R.id.btnSubmit) {
            if (checkValidation(formType)) {
                getCommon().hideKeyboard(this@AddUpdateCovidStatusActivity)
                callUpdateCovidDetails()
            }
        } else if (v?.id == R.id.edtVaccineName) {
            // If the options are not loaded yet, for example because the device was offline at
            // start, a new fetch is started instead of the sheet, and the user taps again once it
            // arrives.
            if (listCovidOptionModel.size > 0) {
                BottomSheetCommon.openBottomSheetAny(
                    this@AddUpdateCovidStatusActivity, resources.getString(R.string.hint_search_immunization), listCovidOptionModel, object : BottomSheetCommon.OnItemClickAny {
                        override fun ItemClickAny(`object`: Any?) {
                            if (`object` is CovidOptionModel) {
                                // The chosen model is stored as the field's tag. checkValidation
                                // reads the immunization type and title from that tag.
                                binding.edtVaccineName.setText(getCommon().getStringValue(`object`.name))
                                binding.edtVaccineName.tag = `object`
                            }
                        }
                    })
            } else {
                callGetCovidOptionsMaster()
            }
        } else if (v?.id == R.id.edtDate) {
            try {
                // currentDate is the current time in milliseconds, passed on to DatePickerCommon
                // with the target field.
                val date = Date()
                val c = Calendar.getInstance()
                c.time = date
                val currentDate = c.time.time
                // Immunization asks for a date only, and the dialog is kept for dismissal on
                // configuration change.
                if (formType == FROM_TYPE.IMMUNIZATION) {
                    datePickerDialog = DatePickerCommon.showDatePicker(this@AddUpdateCovidStatusActivity, binding.edtDate, currentDate)
                } else {
                    // For the other types, the time picker starts at the current hour and minute
                    // unless the field already holds a date and time.
                    val calendar = Calendar.getInstance();
                    var hour = calendar.get(Calendar.HOUR_OF_DAY);
                    var mins = calendar.get(Calendar.MINUTE);

                    val currentPickerDate = binding.edtDate.text?.toString() ?: ""
                    // An existing date-time entry is reformatted to TIME_HH_MM and split on ':'.
                    // For example, a result of "13:30" starts the picker at hour 13 and minute 30.
                    if (currentPickerDate.contains(":") && currentPickerDate.contains(" ")) {
                        val changeDate = getCommon().changeDateFormat(
                            getCommon().getStringValue(currentPickerDate),
                            "${getCommon().getDisplayDynamicDateFormat()} ${DATE_FORMAT.TIME_HH_MM_A}",
                            DATE_FORMAT.TIME_HH_MM
                        )
                        val splitValue = changeDate?.split(":")
                        if ((splitValue?.size ?: 0) > 0) {
                            hour = getCommon().getNumber(splitValue?.get(0) ?: "1").toInt()
                            mins = getCommon().getNumber(splitValue?.get(1) ?: "1").toInt()
                        }
                    }

                    // After a date is chosen, setDate opens a time picker. The final text is the
                    // date, a space, then the time.
                    DatePickerCommon.showDatePicker(
                        this@AddUpdateCovidStatusActivity,
                        binding.edtDate, currentDate,
                        setDatePickerDialogListener = object : DatePickerCommon.SetDatePickerDialogListener {
                            override fun setDate(date: String) {
                                // previousDate is whatever edtDate holds when setDate fires. The
                                // chosen time is appended to it.
                                val previousDate = binding.edtDate?.text?.toString()

                                // The 24-hour choice is converted to TIME_HH_MM_A. The field then
                                // ends in the same date-time form that setupFillData shows and
                                // that checkValidation detects by its space and colon.
                                TimePickerDialog(
                                    this@AddUpdateCovidStatusActivity,
                                    { timePicker, selectedHour, selectedMinute ->
                                        val changeDate = getCommon().changeDateFormat(
                                            getCommon().getStringValue("${selectedHour}:${selectedMinute}"),
                                            DATE_FORMAT.TIME_HH_MM, DATE_FORMAT.TIME_HH_MM_A
                                        )

                                        // The label switches to the sample-collected wording once
                                        // a time has been chosen.
                                        binding.edtDate.setText("${previousDate ?: ""} $changeDate")
                                        binding.tvTagDate.setText(getString(R.string.lbl_date_time_sample_collected))

                                        showAzView(binding.tvSampleDate)
                                    },
                                    hour,
                                    mins,
                                    true
                                ).apply {
                                    setTitle(getString(R.string.select_time))
                                }.show()
                            }
                        })
                }
            } catch (e: Exception) {
                getCommon().showExceptionLog(e)
            }
        } else if (v?.id == R.id.ivPhoto) {
            getCommon().hideKeyboard(this@AddUpdateCovidStatusActivity)
            // The stored server attachment is opened only when no new local file has been picked
            // in this session.
            if (!getCommon().isStringEmpty(medicalRecordFileURL) && getCommon().isStringEmpty(medicalImagePath)) {
                val attachmentType = SelectImageUtility.self.getAttachmentTypefromURI(Uri.parse(medicalRecordFileURL), medicalRecordFileURL)
                // PDFs are cached and opened in the PDF viewer. Word, Excel, PowerPoint and text
                // files are opened through the web viewer URL instead.
                if (attachmentType === ThreadUtility.ATTACHMENT_TYPE.PDF || attachmentType === ThreadUtility.ATTACHMENT_TYPE.DOCS || attachmentType === ThreadUtility.ATTACHMENT_TYPE.EXCEL || attachmentType === ThreadUtility.ATTACHMENT_TYPE.PPT || attachmentType === ThreadUtility.ATTACHMENT_TYPE.NOTEPAD) {
                    if (attachmentType === ThreadUtility.ATTACHMENT_TYPE.PDF) {
                        // The cache file name is the viewer's USER_ID, the patient id (0 when
                        // absent) and the URL's file name, joined by "_". A later tap finds the
                        // same file and skips the download.
                        val filePath = AppMethods.self.getSharedRecordsPath(this@AddUpdateCovidStatusActivity)
                        val fileName = getCommon().getFileNameWithExtensionFromUrl(medicalRecordFileURL ?: "")

                        val newfileName = Constants.USER_ID + "_" + (patientData?.user_id ?: 0L) + "_" + fileName
                        val file = File(filePath + File.separator + newfileName)
                        localFilePath = file

                        if (file.exists()) {
                            openLocalPDFViewer(file)
                        } else {
                            if (getCommon().isOnline(true)) {
                                downloadPDF(medicalRecordFileURL, localFilePath?.absolutePath)
                            }
                        }
                    } else {
                        // Non-PDF documents need a connection, because they are shown through
                        // getGoogleViewerUrl followed by the file URL.
                        if (getCommon().isOnline(true)) {
                            val intentThreadActivity = Intent(this@AddUpdateCovidStatusActivity, WebDetailActivity::class.java)
                            intentThreadActivity.putExtra(Constants.INTENT_KEY.KEY_WEB_URL, Constants.URL.getGoogleViewerUrl + medicalRecordFileURL)
                            intentThreadActivity.putExtra(Constants.INTENT_KEY.KEY_WEB_TITLE, resources.getString(R.string.lbl_attachment))
                            startActivity(intentThreadActivity)
                        }
                    }

                } else if (attachmentType === ThreadUtility.ATTACHMENT_TYPE.IMAGE || attachmentType === ThreadUtility.ATTACHMENT_TYPE.GIF) {
                    // Images and GIFs are loaded from the URL in the full-screen viewer.
                    val intent = Intent(this@AddUpdateCovidStatusActivity, FullScreenImageActivity::class.java)
                    intent.putExtra(Constants.INTENT_KEY.KEY_ATTACHMENT_URL, medicalRecordFileURL)
                    intent.putExtra(Constants.INTENT_KEY.KEY_ATTACHMENT_URL_LOAD, true)
                    intent.putExtra(Constants.INTENT_KEY.KEY_ATTACHMENT_URL_TITLE, resources.getString(R.string.lbl_attachment))
                    startActivity(intent)
                } else if (!getCommon().isStringEmpty(medicalImagePath)) {
                    val intent = Intent(this@AddUpdateCovidStatusActivity, FullScreenImageActivity::class.java)
                    intent.putExtra(Constants.INTENT_KEY.KEY_ATTACHMENT_URL, medicalImagePath)
                    intent.putExtra(Constants.INTENT_KEY.KEY_ATTACHMENT_URL_LOAD, true)
                    intent.putExtra(Constants.INTENT_KEY.KEY_ATTACHMENT_URL_TITLE, resources.getString(R.string.lbl_attachment))
                    startActivity(intent)
                }
            }
        } else if (v?.id == R.id.tvDeleteTest) {
            // Asks for confirmation first. The positive button sends the delete request.
            alertDeleteTest()
        }  else if (v?.id == R.id.btnChooseFile) {
            getCommon().hideKeyboard(this@AddUpdateCovidStatusActivity)
            // The picked file is stored as the result attachment and previewed in ivPhoto.
            openPhotoPicker(Constants.OPEN_ATTACHMENT.COVID_RESULT_FILE)
        } else if (v?.id == R.id.btnVaccineCard) {
            // The vaccine card upload is refused until dose details exist, as signalled by the
            // intent flag.
            if (!isDoseAdded) {
                AppMethods.toastTablet(this, "Please enter vaccination details for each vaccine that you have received before you attach a photo of your vaccine card.")
                return
            }
            getCommon().hideKeyboard(this@AddUpdateCovidStatusActivity)
            openPopupVaccineRecord()
        } else if (v?.id == R.id.edtPatientCountryName) {
            // The country's id goes in the field tag, which callUpdateCovidDetails sends as
            // "country".
            BottomSheetCommon.openCountryBottomSheet(
                this@AddUpdateCovidStatusActivity, countryList,
                object : BottomSheetCommon.OnItemClick {
                    override fun ItemClick(`object`: Country?) {
                        binding.edtPatientCountryName.setText(`object`?.name)
                        binding.edtPatientCountryName.tag = `object`?.id

                        // Only the United States shows the state spinner. Any other country hides
                        // it and resets its selection to 0.
                        if (`object`?.name?.equals(getString(R.string.united_states), true) ?: false)
                            showAzView(binding.llPatientState)
                        else {
                            hideAzView(binding.llPatientState)

                            if ((binding.spPatientState.adapter?.count
                                    ?: 0) > 0
                            )
                                binding.spPatientState.setSelection(0)
                        }

                        // Zip and state share one row. weightSum becomes 2 when both are visible
                        // and 1 otherwise.
                        val count = if (binding.llPatientZip.visibility != View.GONE) {
                            if (binding.llPatientState?.visibility != View.GONE) 2f else 1f
                        } else 1f
                        binding.llPatientZipState.weightSum = count
                    }
                }
            )
        }
    }

    /**
     * Fills countryList and stateDataList from VaxigoProcess and gives the state spinner an
     * adapter. countryList is appended to without clearing, while stateDataList is cleared first.
     */
    fun fillCountryState() {
        try {
            // A null result leaves countryList as it was.
            VaxigoProcess.self.getAllCountry(Country::class.java)?.let {
                countryList.addAll(it)
            }
            stateDataList.clear()
            stateDataList.addAll(VaxigoProcess.self.getAllState(StateData::class.java))
            val adapter = ArrayAdapter(
                this@AddUpdateCovidStatusActivity,
                R.layout.item_spinner_view,
                stateDataList
            )
            binding.spPatientState.adapter = adapter
            // Device country name in English, used by fillCountryStateData as a fallback match.
            mLocaleCountry = Locale.getDefault().getDisplayCountry(Locale.US)
            // A new record gets a locale-based country here. With a model, setupFillData calls
            // fillCountryStateData later.
            if (mImmunizationModel == null) {
                fillCountryStateData()
            }
        } catch (e: Exception) {
            common.showExceptionLog(e)
        }
    }

    fun fillCountryStateData() {
        // Matches the state and country with indexOf, using probe objects that carry only an id.
        // Whether a probe matches therefore depends on the equality of StateData and Country.
        var selectedState = StateData()
        // A null state uses "-1" as the probe id, and the spinner then keeps its current
        // selection.
        selectedState.stateId = common.getNumber(mImmunizationModel?.state ?: "-1").toInt()
        var index = stateDataList.indexOf(selectedState)
        if (index > -1)
            binding.spPatientState.setSelection(index)

        var country = Country()
        country.id = mImmunizationModel?.country
        // With a known country, the name and id fill the field and set state visibility. Without
        // one, the locale fallback below is tried.
        index = countryList.indexOf(country)
        if (index > -1) {
            binding.edtPatientCountryName.setText(countryList[index].name ?: "")
            binding.edtPatientCountryName.tag = countryList[index].id
            // The same United States rule as the country picker: only that country keeps the state
            // row.
            if ((countryList[index].name ?: "").equals(getString(R.string.united_states), true)) {
                binding.llPatientState.showAzView()
            } else {
                binding.llPatientState.hideAzView()
                if ((binding.spPatientState.adapter?.count ?: 0) > 0) {
                    binding.spPatientState?.setSelection(0)
                }
            }
            // Same rule as in onClick: the weight is 1 when either zip or state is hidden.
            binding.llPatientZipState.weightSum =
                if (binding.llPatientZip.visibility == View.GONE || binding.llPatientState.visibility == View.GONE) 1f else 2f
        } else {
            // Fall back to the first country whose name contains the device locale's country
            if (!common.isStringEmpty(mLocaleCountry) && countryList.size > 0) {
                // Stops at the first country whose name contains the locale name, ignoring case.
                // If none matches, the country field stays empty.
                for (data in countryList) {
                    if (data.name?.contains(mLocaleCountry, true) == true) {
                        binding.edtPatientCountryName.setText(data.name ?: "")
                        binding.edtPatientCountryName.tag = data.id
                        if ((data.name ?: "").equals(getString(R.string.united_states), true)) {
                            binding.llPatientState.showAzView()
                        } else {
                            binding.llPatientState.hideAzView()
                            if ((binding.spPatientState.adapter?.count ?: 0) > 0) {
                                binding.spPatientState?.setSelection(0)
                            }
                        }
                        binding.llPatientZipState.weightSum =
                            if (binding.llPatientZip.visibility == View.GONE || binding.llPatientState.visibility == View.GONE) 1f else 2f
                        break
                    }
                }
            }
        }
    }

    // Validates the form for the given type and copies the entered values into its model;
    // shows the first error as a toast and returns false when something is missing.
    fun checkValidation(formType: FROM_TYPE): Boolean {
        // Flags are sent as strings: "1" means positive or verified, "0" negative or unverified,
        // "2" indeterminate.
        val POSITIVE = "1"
        val NEGATIVE = "0"
        val INDETERMINATE = "2"
        // Holds the first error found. The checks run in order, so only one toast appears and the
        // model is left untouched when any check fails.
        var empty = ""
        when (formType) {
            FROM_TYPE.DIAGNOSTIC -> {
                // Diagnostic needs a result, a collection type, a test type, an administered-by
                // choice and a date, in that order. A spinner position of 0 is the Select
                // placeholder, so <= 0 means nothing was chosen.
                if (!isCovidTestChecked) empty = getString(R.string.msg_testing_diagnostic_test)
                else if (binding.spTestType.selectedItemPosition <= 0)
                    empty = getString(R.string.msg_collection_type)
                else if (binding.spTestType2.selectedItemPosition <= 0)
                    empty = getString(R.string.msg_testing_type)
                else if (binding.spAdministeredType.selectedItemPosition <= 0)
                    empty = getString(R.string.msg_administered_type)
                else if (common.isStringEmpty(binding.edtDate.text?.toString())) {
                    empty = getString(R.string.msg_testing_date)
                } else {
                    // From here on every field is copied into the shared model that
                    // callUpdateCovidDetails serialises.
                    mDiagnosticModel?.testing_location_other =
                        common.getStringValue(binding.edtOther1.text?.toString())

                    // A date-time entry goes through getDateTime12To24PassInAPI and a date-only
                    // entry through getDatePassInAPI.
                    var dateInAPI = binding.edtDate.text?.toString()

                    if (!common.isStringEmpty(dateInAPI)){
                    if (dateInAPI?.contains(":") == true && dateInAPI?.contains(" ") == true) {
                        dateInAPI = common.getDateTime12To24PassInAPI(dateInAPI) ?: ""
                    } else {
                        dateInAPI = common.getDatePassInAPI(dateInAPI) ?: ""
                    }

                    // If the converted value still has no colon, " 00:00" is appended so the
                    // server always receives a time. A date-only entry therefore ends in " 00:00".
                    if (!dateInAPI.contains(":")){
                        dateInAPI += " 00:00"
                    }}
                    mDiagnosticModel?.testing_datetime = dateInAPI

                    // rbYes gives "1", rbIndeterminate gives "2", and anything else gives "0".
                    val positive = if (binding.rbYes.isChecked) POSITIVE
                    else if (binding.rbIndeterminate.isChecked) INDETERMINATE
                    else NEGATIVE
                    mDiagnosticModel?.is_positive = positive
                    mDiagnosticModel?.medical_record_title =
                        common.getStringValue(binding.edtRecordTitle.text?.toString())

                    // is_verified is overwritten only while the checkbox is visible, so patients
                    // and view-only roles keep the stored flag.
                    if (binding.chbVerifyRecord.visibility == View.VISIBLE)
                        mDiagnosticModel?.is_verified =
                            if (binding.chbVerifyRecord.isChecked) POSITIVE else NEGATIVE


                    // The upper bound check keeps get from going past the list. Position 0, the
                    // placeholder, is excluded.
                    if (binding.spTestType.selectedItemPosition > 0 && binding.spTestType.selectedItemPosition < listCovidOptionModel.size) {
                        val model =
                            listCovidOptionModel.get(binding.spTestType.selectedItemPosition)
                        mDiagnosticModel?.testing_type = model.id ?: ""
                        mDiagnosticModel?.testing_title = model.name ?: ""
                    }

                    // Test type comes from listCovidTestModel, which holds only type "4" items
                    // after the placeholder.
                    if (binding.spTestType2.selectedItemPosition > 0 && binding.spTestType2.selectedItemPosition < listCovidTestModel.size) {
                        val model =
                            listCovidTestModel.get(binding.spTestType2.selectedItemPosition)
                        mDiagnosticModel?.report_test_type = model.id ?: ""
                        mDiagnosticModel?.report_test_type_title = model.name ?: ""
                    }

                    // Administered-by comes from listCovidAdministeredByModel, which holds type
                    // "5" items after the placeholder.
                    if (binding.spAdministeredType.selectedItemPosition > 0 && binding.spAdministeredType.selectedItemPosition < listCovidAdministeredByModel.size) {
                        val model =
                            listCovidAdministeredByModel.get(binding.spAdministeredType.selectedItemPosition)
                        mDiagnosticModel?.administered_type = model.id ?: ""
                        mDiagnosticModel?.administered_type_title = model.name ?: ""
                    }
                }
            }
            // Immunization needs a vaccine name other than "SELECT" (any case), a location and a
            // date. The second free-text field is optional.
            FROM_TYPE.IMMUNIZATION -> {
                if (common.isStringEmpty(binding.edtVaccineName.text?.toString())) {
                    empty = getString(R.string.msg_immunization_type)
                } else if (binding.edtVaccineName.text?.toString()?.equals("SELECT", true) == true) {
                    empty = getString(R.string.msg_immunization_type)
                } else if (common.isStringEmpty(binding.edtOther1.text?.toString())) {
                    // Focus is moved to the missing location field before the toast is shown.
                    binding.edtOther1.requestFocus()
                    empty = getString(R.string.msg_name_of_location)
                } else if (common.isStringEmpty(binding.edtDate.text?.toString())) {
                    empty = getString(R.string.msg_immunization_date)
                } else {
                    mImmunizationModel?.administration_facility_other =
                        common.getStringValue(binding.edtOther1.text?.toString())
                    mImmunizationModel?.administered_by_other =
                        common.getStringValue(binding.edtOther2.text?.toString())
                    // The displayed date is converted to the API format with no time part, unlike
                    // the test forms.
                    mImmunizationModel?.administration_date =
                        common.getDatePassInAPI(
                            common.getStringValue(
                                binding.edtDate.text?.toString()
                            )
                        )

                    // As for diagnostic, the verify flag is written only when the checkbox is
                    // shown.
                    if (binding.chbVerifyRecord.visibility == View.VISIBLE)
                        mImmunizationModel?.is_verified =
                            if (binding.chbVerifyRecord.isChecked) POSITIVE else NEGATIVE

                    // Type and title change only when a CovidOptionModel is attached as the tag.
                    // Otherwise the values loaded from the record stay.
                    if (binding.edtVaccineName.tag != null && binding.edtVaccineName.tag is CovidOptionModel) {
                        val model = binding.edtVaccineName.tag as CovidOptionModel
                        mImmunizationModel?.immunization_type = model.id ?: ""
                        mImmunizationModel?.immunization_title = model.name ?: ""
                    }
                }
            }
            // Temperature needs only the degree text. The unit comes from the spinner position.
            FROM_TYPE.TEMPERATURE -> {
                if (common.isStringEmpty(binding.edtTemperature.text?.toString())) {
                    binding.edtTemperature.requestFocus()
                    empty = getString(R.string.msg_temperature)
                } else {
                    mTemperatureModel?.temperature_degrees =
                        binding.edtTemperature.text?.toString() ?: ""
                    // Position 0 is "F"; every other position is "C".
                    mTemperatureModel?.temp_in =
                        if (binding.spTemperatureType.selectedItemPosition == 0) "F" else "C"
                }
            }
            // Antibody checks a result, the test type and the date. It skips the collection and
            // administered-by spinners that only diagnostic shows.
            FROM_TYPE.ANTIBODY -> {
                if (!isCovidTestChecked) empty = getString(R.string.msg_testing_antibody_test)
                else if (binding.spTestType.selectedItemPosition <= 0)
                    empty = getString(R.string.msg_testing_type)
                else if (common.isStringEmpty(binding.edtDate.text?.toString())) {
                    empty = getString(R.string.msg_collection_date_time)
                } else {

                    mAntibodyModel?.testing_location_other =
                        common.getStringValue(binding.edtOther1.text?.toString())

                    // Same date conversion and " 00:00" padding as diagnostic.
                    var dateInAPI = binding.edtDate.text?.toString()

                    if (!common.isStringEmpty(dateInAPI)){
                    if (dateInAPI?.contains(":") == true && dateInAPI?.contains(" ") == true) {
                        dateInAPI = common.getDateTime12To24PassInAPI(dateInAPI) ?: ""
                    } else {
                        dateInAPI = common.getDatePassInAPI(dateInAPI) ?: ""
                    }

                        if (!dateInAPI.contains(":")){
                            dateInAPI += " 00:00"
                        }}

                    mAntibodyModel?.testing_datetime = dateInAPI
                    // Only rbYes gives "1"; any other state is sent as "0".
                    mAntibodyModel?.antibody_present = if (binding.rbYes.isChecked) "1" else "0"
                    mAntibodyModel?.medical_record_title =
                        common.getStringValue(binding.edtRecordTitle.text?.toString())

                    if (binding.chbVerifyRecord.visibility == View.VISIBLE)
                        mAntibodyModel?.is_verified =
                            if (binding.chbVerifyRecord.isChecked) POSITIVE else NEGATIVE

                    if (binding.spTestType.selectedItemPosition > 0 && binding.spTestType.selectedItemPosition < listCovidOptionModel.size) {
                        val model =
                            listCovidOptionModel.get(binding.spTestType.selectedItemPosition)
                        mAntibodyModel?.testing_type = model.id ?: ""
                        mAntibodyModel?.testing_title = model.name ?: ""
                    }
                }
            }
        }

        // An empty error string means every check passed. Otherwise the message is toasted and the
        // caller does not send.
        return if (common.isStringEmpty(empty)) true
        else {
            AppMethods.toastTablet(this, empty)
            false
        }
    }

    /**
     * Reuses the launching intent as the result data, with REQUEST_DATA set to "Success", and
     * closes the screen.
     */
    fun finishWithSuccess() {
        intent.putExtra(Constants.INTENT_KEY.REQUEST_DATA, "Success")
        setResult(RESULT_OK, intent)
        finish()
    }

    @Synchronized
    fun callUpdateCovidDetails(deleteTest: Boolean = false) {
        // @Synchronized locks on the activity while the request is built. The reply comes back
        // under SET_COVID_PATIENT_DETAIL_STATUS in onResponse. Offline, only the progress bar is
        // hidden.
        if (common.isOnline(true)) {
            showProgressBar(true)
            var commonParms = HashMap<String, Any>()
            commonParms.putAll(mRetrofitUtil.getApiCommonParam(RetrofitUtil.API_COMMON_PARAM.ALL))
            // With a patient selected, both patient_id and user_id carry that patient's id.
            // Otherwise only patient_id is set, to the current user.
            if ((patientData?.user_id ?: 0L) > 0L) {
                commonParms["patient_id"] = patientData?.user_id ?: ""
                commonParms["user_id"] = patientData?.user_id ?: ""
            } else {
                commonParms["patient_id"] = Constants.USER_ID ?: ""
            }

            // "data" always holds a one-element array containing jsonDataObject.
            var jsonDataArray = JSONArray()
            var jsonDataObject = JSONObject()
            // Only the first non-null model is serialised, tested in this order. If all four are
            // null, the object carries only the optional delete and file keys.
            if (mAntibodyModel != null) {
                jsonDataObject.put("type", "antibody")

                jsonDataObject.put("id", mAntibodyModel?.id ?: "")
                jsonDataObject.put("is_positive", mAntibodyModel?.is_positive ?: "")
                jsonDataObject.put("testing_type", mAntibodyModel?.testing_type ?: "")
                jsonDataObject.put("testing_title", mAntibodyModel?.testing_title ?: "")
                jsonDataObject.put("testing_location", mAntibodyModel?.testing_location ?: "")
                jsonDataObject.put("testing_location_other", mAntibodyModel?.testing_location_other ?: "")
                // The model's testing_datetime goes out under the key "testing_date".
                jsonDataObject.put("testing_date", mAntibodyModel?.testing_datetime ?: "")
                jsonDataObject.put("is_verified", mAntibodyModel?.is_verified ?: "")

                jsonDataObject.put("antibody_present", mAntibodyModel?.antibody_present ?: "")
                jsonDataObject.put("medical_record_id", mAntibodyModel?.medical_record_id ?: "")
                jsonDataObject.put("medical_record_title", mAntibodyModel?.medical_record_title ?: "")

            } else if (mDiagnosticModel != null) {
                jsonDataObject.put("type", "diagnostic")

                jsonDataObject.put("id", mDiagnosticModel?.id ?: "")
                jsonDataObject.put("is_positive", mDiagnosticModel?.is_positive ?: "")
                jsonDataObject.put("testing_type", mDiagnosticModel?.testing_type ?: "")
                jsonDataObject.put("testing_title", mDiagnosticModel?.testing_title ?: "")

                jsonDataObject.put("report_test_type", mDiagnosticModel?.report_test_type ?: "")
                jsonDataObject.put("report_test_type_title", mDiagnosticModel?.report_test_type_title ?: "")
                jsonDataObject.put("administered_type", mDiagnosticModel?.administered_type ?: "")
                jsonDataObject.put("administered_type_title", mDiagnosticModel?.administered_type_title ?: "")

                jsonDataObject.put("testing_location", mDiagnosticModel?.testing_location ?: "")
                jsonDataObject.put("testing_location_other", mDiagnosticModel?.testing_location_other ?: "")
                jsonDataObject.put("testing_date", mDiagnosticModel?.testing_datetime ?: "")
                jsonDataObject.put("is_verified", mDiagnosticModel?.is_verified ?: "")

                jsonDataObject.put("medical_record_id", mDiagnosticModel?.medical_record_id ?: "")
                jsonDataObject.put("medical_record_title", mDiagnosticModel?.medical_record_title ?: "")


            } else if (mImmunizationModel != null) {
                jsonDataObject.put("type", "immunization")

                jsonDataObject.put("id", mImmunizationModel?.id ?: "")
                jsonDataObject.put("immunization_type", mImmunizationModel?.immunization_type ?: "")
                jsonDataObject.put("immunization_title", mImmunizationModel?.immunization_title ?: "")
                jsonDataObject.put("administration_date", mImmunizationModel?.administration_date ?: "")
                jsonDataObject.put("administration_facility", mImmunizationModel?.administration_facility ?: "")
                jsonDataObject.put("administration_facility_other", mImmunizationModel?.administration_facility_other ?: "")
                jsonDataObject.put("administered_by", mImmunizationModel?.administered_by ?: "")
                jsonDataObject.put("administered_by_other", mImmunizationModel?.administered_by_other ?: "")
                jsonDataObject.put("is_verified", mImmunizationModel?.is_verified ?: "")

                // The country is sent as the id stored in the field's tag, or an empty string when
                // none was chosen.
                jsonDataObject.put("country", "" +
                        (binding.edtPatientCountryName.tag?.toString() ?: ""))
                // The address fields come straight from the views and are trimmed, not from the
                // model.
                jsonDataObject.put("zip", binding.edtPatientZip.text?.toString()?.trim() ?: "")
                jsonDataObject.put("city", binding.edtPatientCity.text?.toString()?.trim() ?: "")
                jsonDataObject.put("address1", binding.edtPatientAddLine1.text?.toString()?.trim() ?: "")
                jsonDataObject.put("address2", binding.edtPatientAddLine2.text?.toString()?.trim() ?: "")
                // The state id is taken from stateDataList at the spinner's position, and only
                // while the state row is visible. Otherwise an empty string is sent.
                jsonDataObject.put("state", if (binding.llPatientState.visibility == View.VISIBLE) "" + stateDataList[binding.spPatientState.selectedItemPosition].stateId else "")

            } else if (mTemperatureModel != null) {
                jsonDataObject.put("type", "temperature")
                jsonDataObject.put("temperature_degrees", mTemperatureModel?.temperature_degrees ?: "")
                jsonDataObject.put("temp_in", mTemperatureModel?.temp_in ?: "")
                jsonDataObject.put("result_flag", mTemperatureModel?.result_flag ?: "")
            }

            // The delete flag is added on top of the normal fields. The whole record is sent
            // either way.
            if (deleteTest) {
                jsonDataObject.put("delete", "1")
            }


            // Only non-temperature records carry medical_record_file. It holds the encoded picked
            // file when that file exists, and otherwise an empty string. Each path sends exactly
            // one request.
            if (mTemperatureModel == null) {
                if (!common.isStringEmpty(medicalImagePath)) {
                    var f = File(medicalImagePath ?: "")
                    if (f.exists()) {
                        // The value is the mime-type prefix from getMimeTypeFormat, immediately
                        // followed by the file's base64 text.
                        var strImageType = common.getMimeTypeFormat(medicalImagePath!!)
                        // On API 28 and above, the payload is built and sent inside the media-scan
                        // callback, so the request goes out after the scan completes rather than
                        // before this method returns.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                            MediaScannerConnection.scanFile(
                                ApplicationClass.getSelf(),
                                arrayOf(f.absolutePath),
                                null
                            ) { s, uri ->
                                jsonDataObject.put("medical_record_file", strImageType + AppMethods.getBase64EnocdeString(f))
                                jsonDataArray.put(jsonDataObject)
                                if (jsonDataArray.length() > 0) {
                                    commonParms["data"] = jsonDataArray
                                }
                                AzWorkerRequest.self.apiCallCommon(
                                    classUID,
                                    Constants.REQUEST_QUEUE_TAG.SET_COVID_PATIENT_DETAIL_STATUS,
                                    Constants.URL.updateCovidDetails,
                                    mRetrofitUtil.getJsonDataFromMap(commonParms)
                                )
                            }
                        } else {
                            jsonDataObject.put("medical_record_file", strImageType + AppMethods.getBase64EnocdeString(f))
                            jsonDataArray.put(jsonDataObject)
                            if (jsonDataArray.length() > 0) {
                                commonParms["data"] = jsonDataArray
                            }
                            AzWorkerRequest.self.apiCallCommon(classUID,
                                Constants.REQUEST_QUEUE_TAG.SET_COVID_PATIENT_DETAIL_STATUS,
                                Constants.URL.updateCovidDetails,
                                mRetrofitUtil.getJsonDataFromMap(commonParms))
                        }
                    } else {
                        // A path that no longer exists on disk is sent as an empty attachment,
                        // without any error.
                        jsonDataObject.put("medical_record_file", "")
                        jsonDataArray.put(jsonDataObject)
                        if (jsonDataArray.length() > 0) {
                            commonParms["data"] = jsonDataArray
                        }
                        AzWorkerRequest.self.apiCallCommon(classUID,
                            Constants.REQUEST_QUEUE_TAG.SET_COVID_PATIENT_DETAIL_STATUS,
                            Constants.URL.updateCovidDetails,
                            mRetrofitUtil.getJsonDataFromMap(commonParms))
                    }
                } else {
                    jsonDataObject.put("medical_record_file", "")
                    jsonDataArray.put(jsonDataObject)
                    if (jsonDataArray.length() > 0) {
                        commonParms["data"] = jsonDataArray
                    }
                    AzWorkerRequest.self.apiCallCommon(classUID,
                        Constants.REQUEST_QUEUE_TAG.SET_COVID_PATIENT_DETAIL_STATUS,
                        Constants.URL.updateCovidDetails,
                        mRetrofitUtil.getJsonDataFromMap(commonParms))
                }
            } else {
                // Temperature records never carry an attachment.
                jsonDataArray.put(jsonDataObject)
                if (jsonDataArray.length() > 0) {
                    commonParms["data"] = jsonDataArray
                }
                AzWorkerRequest.self.apiCallCommon(classUID,
                    Constants.REQUEST_QUEUE_TAG.SET_COVID_PATIENT_DETAIL_STATUS,
                    Constants.URL.updateCovidDetails,
                    mRetrofitUtil.getJsonDataFromMap(commonParms))

            }
        } else {
            // Offline: the progress bar is cleared so taps are accepted again.
            showProgressBar(false)
        }
    }

    /**
     * Requests the full option master list. The reply, tagged GET_COVID_OPTIONS_MASTER, is parsed
     * by parseCovidOptions, which filters it by form type.
     */
    private fun callGetCovidOptionsMaster() {
        if (getCommon().isOnline(true)) {
            showProgressBar(true)

            val dataMap = HashMap<String, Any>()
            dataMap.putAll(mRetrofitUtil.getApiCommonParam(RetrofitUtil.API_COMMON_PARAM.ALL))
            dataMap["type"] = "covid_options"
            // LAST_UPDATE is sent as the request flag.
            dataMap["flag"] = Constants.API_REQUEST_FLAG.LAST_UPDATE

            AzWorkerRequest.getSelf().apiCallCommon(classUID,
                Constants.REQUEST_QUEUE_TAG.GET_COVID_OPTIONS_MASTER,
                Constants.URL.vaccineMasterList,
                mRetrofitUtil.getJsonDataFromMap(dataMap))
        } else {
            showProgressBar(false)
        }
    }

    /**
     * Marks the opened record as read. No branch of onResponse handles its success reply, so only
     * the progress bar is hidden then.
     */
    private fun callSetReadCovidRecord() {
        if (getCommon().isOnline(true)) {
            showProgressBar(true)

            val data = HashMap<String, Any>()
            data.putAll(mRetrofitUtil.getApiCommonParam(RetrofitUtil.API_COMMON_PARAM.ALL))
            // The type is formType.typeId as text: for example "1" for diagnostic or "3" for
            // immunization.
            data["type"] = "" + formType.typeId
            data["id"] = readRecordId ?: ""
            // Without a selected patient, both ids fall back to the current user.
            if ((patientData?.user_id ?: 0L) > 0) {
                data["patient_id"] = patientData?.user_id ?: ""
                data["user_id"] = patientData?.user_id ?: ""
            } else {
                data["patient_id"] = Constants.USER_ID ?: ""
                data["user_id"] = Constants.USER_ID ?: ""
            }

            AzWorkerRequest.getSelf().apiCallCommon(classUID,
                Constants.REQUEST_QUEUE_TAG.SET_READ_COVID_RECORD,
                Constants.URL.setReadCovidRec,
                mRetrofitUtil.getJsonDataFromMap(data))
        } else {
            showProgressBar(false)
        }
    }

    /**
     * Shows a new picker sheet with PDFs allowed and observes its result for this activity's
     * lifecycle. openAttachment decides whether the picked file becomes the record attachment or
     * the vaccine-card image.
     */
    fun openPhotoPicker(openAttachment: Constants.OPEN_ATTACHMENT) {
        val photoPickerBottomSheet = PhotoPickerBottomSheet()
        val bundleArg = Bundle()
        bundleArg.putBoolean(Constants.INTENT_KEY.KEY_PICKER_DISABLE_PDF, false)
        photoPickerBottomSheet.arguments = bundleArg
        photoPickerBottomSheet.show(supportFragmentManager, TAG + "_ivPhoto")
        // Errors are only logged. Any exception while handling a result is logged by
        // showExceptionLog and not rethrown.
        photoPickerBottomSheet.azResultLocal.observe(this, Observer { result ->
            try {
                when (result) {
                    is AzResultLocal.Success -> {
                        if (result.data is FileResult) {
                            val fileData = result.data as FileResult
                            AzLog.logD(TAG, "Success ${fileData.code}")
                            // Only results with a URI and no File are handled. The URI is wrapped
                            // in an Intent for setCameraGalleryImage.
                            if (fileData.file == null && fileData.uri != null) {
                                val data = Intent()
                                data.data = fileData.uri
                                // Camera results also update the utility's imageUri before the
                                // image is processed.
                                if (fileData.code == Constants.REQUEST_CODE.RESULT_LOAD_IMG_CAMERA) {
                                    selectImageUtility?.imageUri = fileData.uri
                                }
                                // For the record attachment, the returned path becomes
                                // medicalImagePath and the add-photo hint is hidden.
                                if (openAttachment == Constants.OPEN_ATTACHMENT.COVID_RESULT_FILE) {
                                    binding.ivPhoto.scaleType = ImageView.ScaleType.FIT_CENTER
                                    medicalImagePath =
                                        selectImageUtility?.setCameraGalleryImage(
                                            this,
                                            fileData.code,
                                            data,
                                            binding.ivPhoto
                                        )
                                    binding.ivAddPhoto?.hideAzView()
                                } else if (openAttachment == Constants.OPEN_ATTACHMENT.VACCINE_CARD) {
                                    // For the vaccine card, the image is shown in the popup's
                                    // preview and described by a new AttachmentModel.
                                    val imagePath =
                                        selectImageUtility?.setCameraGalleryImage(
                                            this,
                                            fileData.code,
                                            data,
                                            immunityStatusDialogBinding.imgAdd
                                        )
                                    // The storage location is the file's parent folder and the
                                    // name is the text after the last '/'. For example,
                                    // "/a/b/c.jpg" gives "/a/b" and "c.jpg", so fullPath rebuilds
                                    // "/a/b/c.jpg".
                                    val filename = File(imagePath)
                                    messageAttachmentData = AttachmentModel()
                                    with(messageAttachmentData) {
                                        this?.fileStorageLocation = filename.parent
                                        this?.storageFileName = imagePath?.substring(
                                            imagePath.lastIndexOf("/") + 1
                                        )
                                        this?.fullPath =
                                            "${this?.fileStorageLocation}/${this?.storageFileName}"
                                        // attachment is filled with fullPath when it is still
                                        // empty.
                                        if (Common.self.isStringEmpty(this?.attachment)) {
                                            this?.attachment = this?.fullPath
                                        }
                                        // Type id 1 is turned into its ATTACHMENT_TYPE through
                                        // getEnum.
                                        this?.attachmentTypeId = 1
                                        this?.attachmentType = ThreadUtility.ATTACHMENT_TYPE.getEnum(
                                            messageAttachmentData?.attachmentTypeId ?: 0
                                        )
                                    }
                                    // Shows the preview block, which the save button hides again
                                    // when it uploads.
                                    immunityStatusDialogBinding.llImagePreviewGlobal.showAzView()
                                }
                            }
                        }
                    }
                    is AzResultLocal.Error -> {
                        AzLog.logD(TAG, "Error ${result.errorMessage}")
                    }
                    else -> {}
                }
            } catch (e: Exception) {
                common.showExceptionLog(e)
            }
        })
    }

    /**
     * Builds a new dialog and binding on every call, so immunityStatusDialogBinding always points
     * at the latest popup, and the vaccine-card picker branch writes into it.
     */
    private fun openPopupVaccineRecord() {
        selectImageUtility = SelectImageUtility.getSelf()
        immunityStatusDialog = Dialog(this@AddUpdateCovidStatusActivity).apply {
            setCancelable(true)
        }
        immunityStatusDialogBinding = DialogCovidImmunityBinding.inflate(LayoutInflater.from(this@AddUpdateCovidStatusActivity))
        immunityStatusDialog?.setContentView(immunityStatusDialogBinding.root)

        immunityStatusDialog?.window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }

        // The dim flags are applied to the activity's window, not to the dialog's.
        window?.apply {
            addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            setDimAmount(0.5f)
        }

        // The title field and the preview start empty each time the popup opens.
        immunityStatusDialogBinding.edtImageText.setText("")
        immunityStatusDialogBinding.toolbarTitle.text = getString(R.string.lbl_attach_photo_of_vaccine_card)
        hideAzView(immunityStatusDialogBinding.llImagePreviewGlobal)
        immunityStatusDialogBinding.ivClose.setColorFilter(ContextCompat.getColor(this@AddUpdateCovidStatusActivity, R.color.white), PorterDuff.Mode.SRC_IN)

        immunityStatusDialogBinding.rvImageList.layoutManager = LinearLayoutManager(this@AddUpdateCovidStatusActivity)
        // A tap on a list row opens that document.
        imageAdapter = ImmunityStatusImageAdapter(this@AddUpdateCovidStatusActivity, immunityStatusDialogBinding.rvImageList, object : VaxigoDoseListActivity.ImageViewListener {
            override fun onView(position: Int) {
                diseaseData.documents?.get(position)?.let {
                    // Entries whose filepath contains ".pdf" are cached and opened in the PDF
                    // viewer. Every other entry goes to the full-screen image view.
                    if (it.filepath?.contains(".pdf", true) == true) {
                        val url = it.filepath ?: ""
                        val recordId = it.recordId ?: ""
                        val recordPath = AppMethods.getSelf().getSharedRecordsPath(this@AddUpdateCovidStatusActivity)
                        val extension = getCommon().getExtention(url)
                        // Cache name joins the values with "_" between them. For example, USER_ID
                        // 12, no patient and recordId 7 give "12_0_7_file" followed by the
                        // extension.
                        val fileNameFull = Constants.USER_ID + "_" + (patientData?.user_id ?: 0L) + "_" + recordId + "_file" + extension

                        // The cached file is reused if present. Otherwise it is downloaded through
                        // the titled downloadPDF, which opens the viewer when done.
                        localFilePath = File(recordPath + File.separator + fileNameFull)
                        if (localFilePath != null && localFilePath!!.exists())
                            openLocalPDFViewer(localFilePath, url, it.title)
                        else {
                            if (getCommon().isOnline(true)) {
                                downloadPDF(url, localFilePath?.absolutePath, it.title)
                            }
                        }
                        // The return skips the image viewer below once a PDF has been handled.
                        return
                    }
                }
                // Non-PDF documents are loaded by URL in the full-screen viewer, with the document
                // title.
                val fullScreenImageActivity = Intent(this@AddUpdateCovidStatusActivity, FullScreenImageActivity::class.java)
                fullScreenImageActivity.putExtra(Constants.INTENT_KEY.KEY_ATTACHMENT_URL, diseaseData.documents?.get(position)?.filepath)
                fullScreenImageActivity.putExtra(Constants.INTENT_KEY.KEY_ATTACHMENT_URL_LOAD, true)
                fullScreenImageActivity.putExtra(Constants.INTENT_KEY.KEY_ATTACHMENT_URL_TITLE, diseaseData.documents?.get(position)?.title)
                startActivity(fullScreenImageActivity)
            }
        })
        // The adapter starts with the documents already held in diseaseData.
        imageAdapter?.setImageListadd(diseaseData.documents)
        immunityStatusDialogBinding.rvImageList.adapter = imageAdapter

        // An upload needs both a picked file and a non-empty title. The upload reply then merges
        // new documents into the list in onResponse.
        immunityStatusDialogBinding.txtSave.setOnClickListener {
            if (!getCommon().isStringEmpty(messageAttachmentData?.fullPath)) {
                val title = immunityStatusDialogBinding.edtImageText.text.toString()
                // An empty title blocks the upload and keeps the preview visible.
                if (title == "") {
                    AppMethods.toastTablet(this,getString(R.string.msg_file_title_name))
                    return@setOnClickListener
                }
                hideAzView(immunityStatusDialogBinding.llImagePreviewGlobal)
                callVaccineImmunityFileUpload(messageAttachmentData?.fullPath ?: "", immunityStatusDialogBinding.edtImageText.text.toString())
            } else
                AppMethods.toastTablet(this,getString(R.string.msg_choose_file))
        }
        // Opens the picker in VACCINE_CARD mode, so the result fills this popup's preview.
        immunityStatusDialogBinding.btnAddFiles.setOnClickListener { view ->
            openPhotoPicker(Constants.OPEN_ATTACHMENT.VACCINE_CARD)
            getCommon().hideKeyboard(this@AddUpdateCovidStatusActivity)
        }
        // The close icon cancels the popup. Any picked but unsaved image stays in
        // messageAttachmentData.
        immunityStatusDialogBinding.ivClose.setOnClickListener { immunityStatusDialog?.cancel() }
        if (immunityStatusDialog?.isShowing == true) {
            immunityStatusDialog?.dismiss()
        }
        immunityStatusDialog?.show()
    }

    /**
     * Requests the documents for disease id TWENTY_FOUR. The reply is handled in the same
     * onResponse branch as an upload reply.
     */
    private fun callGetDocuments() {
        val dataMap = HashMap<String, Any>()
        dataMap.putAll(RetrofitUtil.getSelf().getApiCommonParam(RetrofitUtil.API_COMMON_PARAM.ALL))
        // Uses the selected patient when one exists, otherwise the current user.
        dataMap["patient_id"] = if ((patientData?.user_id ?: 0L) > 0) patientData?.user_id ?: "" else Constants.USER_ID ?: ""
        dataMap["disease_id"] = Constants.DISEASE_ID.TWENTY_FOUR
        AzWorkerRequest.getSelf().apiCallCommon(classUID,
            Constants.REQUEST_QUEUE_TAG.VACCINE_GET_DOCUMENTS,
            Constants.URL.getdocuments, RetrofitUtil.getSelf().getJsonDataFromMap(dataMap))
    }

    /**
     * Uploads the file as a mime-type prefix plus base64 text, together with the title and disease
     * id, under IMMUNITY_STATUS_FILE_UPLOAD.
     */
    private fun callVaccineImmunityFileUpload(filePath: String, title: String?) {
        val dataMap = HashMap<String, Any>()
        dataMap.putAll(RetrofitUtil.getSelf().getApiCommonParam(RetrofitUtil.API_COMMON_PARAM.ALL))
        dataMap["patient_id"] = if ((patientData?.user_id ?: 0L) > 0) patientData?.user_id ?: "" else Constants.USER_ID ?: ""
        dataMap["disease_id"] = Constants.DISEASE_ID.TWENTY_FOUR
        dataMap["title"] = title ?: ""

        val file = File(filePath)
        // The request is sent only when the file exists on disk.
        if (file.exists()) {
            val attachmentMimeTypeStr = getCommon().getMimeTypeFormat(filePath)
            // On API 28 and above, encoding and sending happen in
            // vaccineImmunityFileUploadCallback once the media scan finishes.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                MediaScannerConnection.scanFile(ApplicationClass.getSelf(), arrayOf(file.absolutePath), null, object : MediaScannerConnection.OnScanCompletedListener {
                    override fun onScanCompleted(path: String?, uri: Uri?) {
                        vaccineImmunityFileUploadCallback(dataMap, attachmentMimeTypeStr, file, this@AddUpdateCovidStatusActivity, path, uri)
                    }
                })
            } else {
                // On older versions, the file is encoded and sent right away.
                dataMap["file"] = attachmentMimeTypeStr + AppMethods.getBase64EnocdeString(file)
                AzWorkerRequest.getSelf().apiCallCommon(classUID,
                    Constants.REQUEST_QUEUE_TAG.IMMUNITY_STATUS_FILE_UPLOAD,
                    Constants.URL.immunityUploadRecordFile, RetrofitUtil.getSelf().getJsonDataFromMap(dataMap))
            }
        }
        // The loading dialog is dismissed by onResponse, onException or onResponseError.
        getCommon().progressDialogShow(this@AddUpdateCovidStatusActivity, getString(R.string.loading_dots))
    }

    // Runs once the media scan is done; encodes the file (by URI when the scanner returned one) and uploads it
    private fun vaccineImmunityFileUploadCallback(
        dataMap: HashMap<String, Any>,
        attachmentMimeTypeStr: String?,
        file: File,
        activity: AddUpdateCovidStatusActivity,
        path: String?,
        uri: Uri?
    ) {
        // Without a scanned URI, the file is read directly. With one, getBase64StringFromURI gets
        // both the file and the URI.
        if (uri == null) {
            dataMap["file"] = attachmentMimeTypeStr + AppMethods.getBase64EnocdeString(file)
        } else {
            dataMap["file"] = attachmentMimeTypeStr + AppMethods.getBase64StringFromURI(file, uri)
        }
        AzWorkerRequest.getSelf().apiCallCommon(activity.classUID,
            Constants.REQUEST_QUEUE_TAG.IMMUNITY_STATUS_FILE_UPLOAD,
            Constants.URL.immunityUploadRecordFile, RetrofitUtil.getSelf().getJsonDataFromMap(dataMap))
    }

    //endregion
    //endregion

    companion object {
        private fun callVaccineImmunityFileUploadLambda(params: HashMap<String, Any>,
                                                fileName: String, file: File, activity: AddUpdateCovidStatusActivity, docExtension: String, docURI: Uri?) {
            if (docURI == null) params["file"] = fileName + AppMethods.getBase64EnocdeString(file)
            else params["file"] = fileName + AppMethods.getBase64StringFromURI(file, docURI)
            //call api
            AzWorkerRequest.self.apiCallCommon(activity.classUID,
                    Constants.REQUEST_QUEUE_TAG.IMMUNITY_STATUS_FILE_UPLOAD, Constants.URL.immunityUploadRecordFile,
                    RetrofitUtil.self.getJsonDataFromMap(params))
        }
    }

    //endregion

    //region Overriden methods

        /**
     * Server api call for deleting file from server
     * @parma position position of file that is deleting
     */
    fun callVaccineImmunityFileDelete(position: Int) {
        // The position is kept so the delete reply can remove the same row from the adapter.
        deleteDocAtPos = position
        val param = HashMap<String, Any>()
        param.putAll(RetrofitUtil.self.getApiCommonParam(RetrofitUtil.API_COMMON_PARAM.ALL))
        // record_id is taken from the document at this position in diseaseData.documents.
        param["record_id"] = diseaseData.documents?.get(position)?.recordId.toString()
        AzWorkerRequest.self.apiCallCommon(classUID,
                Constants.REQUEST_QUEUE_TAG.IMMUNITY_STATUS_FILE_DELETE, Constants.URL.deleteFile, RetrofitUtil.self.getJsonDataFromMap(param))
        // The loading dialog stays up until a reply or error arrives.
        getCommon().progressDialogShow(this, getString(R.string.loading_dots));
    }

    /**
     * Every reply first clears the progress bar, is then routed by reqTag, and ends by dismissing
     * the loading dialog. A null response matches no branch. Parsing exceptions are logged, not
     * rethrown.
     */
    override fun onResponse(reqTag: String?, response: Any?) {
        try {
            showProgressBar(false)
            when {
                // Only a JSONObject reply is read. Status 1 counts as success, and any other
                // status shows the server message or a generic error.
                reqTag == Constants.REQUEST_QUEUE_TAG.SET_COVID_PATIENT_DETAIL_STATUS && response != null -> {
                    if (response is JSONObject) {
                        val message = response.optString("message")
                        // optInt gives 0 when "status" is missing, which lands in the error
                        // branch.
                        val status = response.optInt("status")
                        when (status) {
                            1 -> {
                                // Clearing the path stops the same file from being sent again
                                // before the screen closes.
                                medicalImagePath = ""
                                AppMethods.toastTablet(this, if (getCommon().isStringEmpty(message)) getString(R.string.msg_save_successfully) else message)
                                this.finishWithSuccess()
                            }
                            else -> {
                                AppMethods.toastTablet(this, if (getCommon().isStringEmpty(message)) getString(R.string.msg_something_wrong_try_again) else message)
                            }
                        }
                    }
                }

                // The reply is converted to GsonCovidOptions. A null result shows a generic error
                // and leaves the spinners as they were.
                reqTag == Constants.REQUEST_QUEUE_TAG.GET_COVID_OPTIONS_MASTER && response != null -> {
                    /*Convert response in pojo*/
                    val mResponse = getCommon().converToPojo(response.toString(), GsonCovidOptions::class.java)
                    /*Check response is not null*/
                    when {
                        mResponse != null -> {
                            /*Parse response*/
                            parseCovidOptions(mResponse)
                        }
                        else -> {
                            AppMethods.toastTablet(this, getString(R.string.msg_something_wrong_try_again))
                        }
                    }
                }
                // Upload and document-list replies share one format and are merged the same way.
                response != null && (reqTag == Constants.REQUEST_QUEUE_TAG.IMMUNITY_STATUS_FILE_UPLOAD
                        || reqTag == Constants.REQUEST_QUEUE_TAG.VACCINE_GET_DOCUMENTS) -> {
                    // The loading dialog shown by the upload call is closed here.
                    getCommon().progressDialogDismiss()
                    val apiResponse = JSONObject(response.toString())
                    val status = apiResponse.optInt("status")
                    /*get to data*/
                    val dataObject = apiResponse.optJSONObject("data")
                    // Only a success status together with a data object changes the list.
                    if (status == Constants.HTTP_STATUS_CODE.API_RESPONSE_SUCESS && dataObject != null) {
                        //region for images
                        val jsonArray = dataObject.optJSONArray("documents")
                        // An empty or missing "documents" array leaves the list unchanged.
                        if (jsonArray != null && jsonArray.length() > 0) {
                            /*Collect new files in the list and notify adapter*/
                            val documentsList = ArrayList<Document>()
                            // New documents are placed before the existing ones. Unseen items are
                            // collected first, then the old list is appended. For example,
                            // existing [A, B] and reply [C, A] give [C, A, B].
                            for (i in 0 until jsonArray.length()) {
                                val jsonObject = jsonArray.getJSONObject(i)
                                val document = Document()
                                document.recordId = jsonObject.optInt("record_id")
                                document.title = jsonObject.optString("title")
                                document.filepath = jsonObject.optString("filepath")
                                //Add only new document not availble in tehcurrentlist
                                if (diseaseData.documents?.contains(document) != true) documentsList.add(document)
                            }
                            val jsonObject = jsonArray.getJSONObject(0)
                            val document = Document()
                            document.recordId = jsonObject.optInt("record_id")
                            document.title = jsonObject.optString("title")
                            document.filepath = jsonObject.optString("filepath")
                            // The adapter is refreshed only when something new arrived.
                            if (documentsList.size > 0) {
                                // The existing documents follow the new ones in the combined list.
                                if ((diseaseData.documents?.size ?: 0) > 0) documentsList.addAll(diseaseData.documents!!)
                                diseaseData.documents = documentsList
                                /*Add date in recycler view*/
                                imageAdapter?.setImageListadd(diseaseData.documents)
                                imageAdapter?.notifyDataSetChanged()
                            }
                        }
                    }

                }
                // A successful delete removes the remembered row from the adapter's own list.
                response != null && reqTag == Constants.REQUEST_QUEUE_TAG.IMMUNITY_STATUS_FILE_DELETE -> {
                    /*Remove item in the list and notyfy the adapter*/
                    if (deleteDocAtPos != null && JSONObject(response.toString()).optInt("status") == Constants.HTTP_STATUS_CODE.API_RESPONSE_SUCESS) {
                        // deleteDocAtPos was checked for null just above, so the !! only runs on a
                        // stored position.
                        imageAdapter?.imageList?.removeAt(deleteDocAtPos!!)
                        imageAdapter?.notifyDataSetChanged()
                        /*set delete document position to null*/
                        deleteDocAtPos = null
                    }

                }
            }
            // Reached after every branch, including unmatched tags.
            getCommon().progressDialogDismiss()
        } catch (e: Exception) {
            getCommon().showExceptionLog(e)
        }
    }

    /**
     * Any request failure clears both progress indicators and shows a generic retry message,
     * whatever the tag.
     */
    override fun onException(reqTag: String?, e: Exception) {
        try {
            showProgressBar(false)
            getCommon().progressDialogDismiss()
            AppMethods.toastTablet(this, getString(R.string.msg_something_wrong_try_again))
        } catch (e1: Exception) {
            getCommon().showExceptionLog(e1)
        }
    }

    /**
     * Only the save, options and mark-as-read tags get ApiError handling. Errors for other tags
     * just clear the progress indicators.
     */
    override fun onResponseError(reqTag: String?, error: ResponseError, statusCode: Int) {
        try {
            showProgressBar(false)
            getCommon().progressDialogDismiss()
            when (reqTag) {
                Constants.REQUEST_QUEUE_TAG.SET_COVID_PATIENT_DETAIL_STATUS,
                Constants.REQUEST_QUEUE_TAG.GET_COVID_OPTIONS_MASTER,
                Constants.REQUEST_QUEUE_TAG.SET_READ_COVID_RECORD -> {
                    ApiError.onResponseError(this, reqTag, error, statusCode)
                }
            }
        } catch (e: Exception) {
            getCommon().showExceptionLog(e)
        }
    }

    /**
     * Parse Covid option
     */
    @Synchronized
    fun parseCovidOptions(mGsonCovidOptions: GsonCovidOptions) {
        // Rebuilds the option lists from the master reply. It sets the spinner adapters, then
        // preselects the record's option, test type and administered-by choice by equality lookup.
        listCovidTestModel.clear()
        listCovidOptionModel.clear()
        val modelDefaultToSelectTest = CovidOptionModel()
        modelDefaultToSelectTest.name = getString(R.string.select)
        // Immunization gets no placeholder, because its list feeds the vaccine bottom sheet, where
        // every entry should be a real choice.
        if (formType != FROM_TYPE.IMMUNIZATION) listCovidOptionModel.add(modelDefaultToSelectTest)
        // The same placeholder instance heads the test-type and administered-by lists.
        listCovidTestModel.add(modelDefaultToSelectTest)
        listCovidAdministeredByModel.add(modelDefaultToSelectTest)
        if (mGsonCovidOptions.data?.listCovidOptions?.size ?: 0 > 0) {
            /*now filter the data according to the form type: Diagnostic,antobody,immunization*/
            val type = when (formType) {
                FROM_TYPE.DIAGNOSTIC -> "1"
                FROM_TYPE.IMMUNIZATION -> "3"
                else -> "2"
            }
            /*Now loop out*/
            mGsonCovidOptions.data?.listCovidOptions?.forEach { item ->
                if (item.type == type) {
                    listCovidOptionModel.add(item)
                }
                /*If add from diagnostic then put covid thest type in diff list*/
                if (item.type == "4") {
                    // Only the diagnostic form later shows these two lists, in spTestType2 and
                    // spAdministeredType.
                    listCovidTestModel.add(item)
                } else if (item.type == "5") {
                    listCovidAdministeredByModel.add(item)
                }
            }
        }
        /*Apply adapter*/
        val spinnerListAdapter = ArrayAdapter(this, R.layout.item_spinner_view, listCovidOptionModel)
        /*select proper item*/
        binding.spTestType.adapter = spinnerListAdapter
        // spTestType is given the filtered list for every form type, including immunization.
        spinnerListAdapter.notifyDataSetChanged()
        /*Select the previously selected option*/
        if (!getCommon().isStringEmpty(selectedCovidOption.id) && formType != FROM_TYPE.IMMUNIZATION) {
            /*By Seting position of selected item in the list*/
            val index = listCovidOptionModel.indexOf(selectedCovidOption)
            // Only the first match is selected, found by CovidOptionModel equality with the loaded
            // id and name.
            if (index > 0 && index < listCovidOptionModel.size) binding.spTestType.setSelection(index)
        }
        /*By default give name and tag for immunization*/
        if (formType == FROM_TYPE.IMMUNIZATION && !getCommon().isStringEmpty(selectedCovidOption.name)) {
            // The stored option becomes the tag, so submitting unchanged keeps the same
            // immunization type.
            binding.edtVaccineName.setText(getCommon().getStringValue(selectedCovidOption.name))
            binding.edtVaccineName.tag = selectedCovidOption
        }
        /*If type is Diagnostic then, add drop deown for test type and administered by*/
        if (formType == FROM_TYPE.DIAGNOSTIC) {
            // The test-type spinner is preselected from the record's report_test_type and its
            // title.
            val spinnerListAdapterTestType = ArrayAdapter(this, R.layout.item_spinner_view, listCovidTestModel)
            /*select proper item*/
            binding.spTestType2.adapter = spinnerListAdapterTestType
            spinnerListAdapterTestType.notifyDataSetChanged()
            // The probe carries both id and name. As with the main option, the spinner moves only
            // when indexOf finds a match past the placeholder.
            val currentSelectTestOption = CovidOptionModel()
            currentSelectTestOption.id = mDiagnosticModel?.report_test_type
            currentSelectTestOption.name = mDiagnosticModel?.report_test_type_title
            if (!getCommon().isStringEmpty(currentSelectTestOption.id)) {
                val index = listCovidTestModel.indexOf(currentSelectTestOption)
                if (index > 0 && index < listCovidTestModel.size) binding.spTestType2.setSelection(index)
            }

            val spinnerListAdapterAdminByType = ArrayAdapter(this, R.layout.item_spinner_view, listCovidAdministeredByModel)
            /*select proper item*/
            binding.spAdministeredType.adapter = spinnerListAdapterAdminByType
            spinnerListAdapterAdminByType.notifyDataSetChanged()
            val currentSelectTogCovidAdministeredByOption = CovidOptionModel()
            currentSelectTogCovidAdministeredByOption.id = mDiagnosticModel?.administered_type
            currentSelectTogCovidAdministeredByOption.name = mDiagnosticModel?.administered_type_title
            if (!getCommon().isStringEmpty(currentSelectTogCovidAdministeredByOption.id)) {
                val index = listCovidAdministeredByModel.indexOf(currentSelectTogCovidAdministeredByOption)
                if (index > 0 && index < listCovidAdministeredByModel.size) binding.spAdministeredType.setSelection(index)
            }

        }
    }

    /**
     * Show Progress bar
     */
    fun showProgressBar(isShow: Boolean) {
        // This visibility is what onClick checks to ignore taps.
        binding.progressBar.showHideAzView(isShow)
    }

    /**
     * Used by the vaccine-card popup. It downloads into localFilePath on a doAsync worker, then on
     * the UI thread opens the viewer with the title and remembers the file as prevlocalFilePath.
     */
    fun downloadPDF(urlLink: String?, localPath: String?, title: String?) {
        showProgressBar(true)
        common.progressDialogShow(this, getString(R.string.downloading))
        // Work inside doAsync runs off the main thread. The viewer is opened only from onComplete.
        doAsync {
            try {
                // When a different file name is requested than last time, an existing file at the
                // new path is deleted so it is downloaded fresh.
                if (localFilePath?.name != prevlocalFilePath?.name) {
                    if (localFilePath?.exists() == true) {
                        localFilePath?.delete()
                    }
                }
                // An empty URL or local path skips the download, but onComplete still opens the
                // viewer.
                if (!common.isStringEmpty(urlLink)
                    && !common.isStringEmpty(localPath)
                ) {

                    // Create target File/path
                    common.dirChecker(localFilePath?.parent!!)
                    // The file is downloaded only when it is missing. An existing cached file is
                    // used as is.
                    if (localFilePath?.exists() == false && urlLink != null) {
                        // download the file
                        AzLog.logI(TAG, "==filePath?.path==" + localFilePath?.path)
                        // addCustomHeader is applied to the connection before the response stream
                        // is opened.
                        val conn = (URL(urlLink).openConnection()) as HttpURLConnection
                        try {
                            conn.addCustomHeader()
                            // The response is copied in 1024-byte chunks. use closes both streams
                            // even when an exception is thrown.
                            conn.inputStream.use { inputStream ->

                                FileOutputStream(localFilePath?.path).use { outputStream ->
                                    val totalSize = conn.contentLength
                                    // Counts bytes so far, for the progress log line only.
                                    var loadedByteOverall: Long = 0
                                    val buffer = ByteArray(1024)
                                    var bytesRead: Int = inputStream.read(buffer);
                                    while (bytesRead != -1) {
                                        loadedByteOverall += bytesRead
                                        // Progress in percent. For example, 512 of 2048 bytes
                                        // gives 100 * 512 / 2048 = 25. The value is only logged.
                                        val downloadProgressTemp: Int =
                                            ((100 * loadedByteOverall / totalSize)).toInt()
                                        AzLog.logD(TAG, "download progress..." + downloadProgressTemp)
                                        outputStream.write(buffer, 0, bytesRead);
                                        bytesRead = inputStream.read(buffer)
                                    }
                                    inputStream.close()
                                    outputStream.flush()
                                    outputStream.close()
                                }
                            }
                        } finally {
                            conn.disconnect()
                        }
                    }
                } else {
                    AzLog.logD(TAG, "=no need to download file=")
                }
            } catch (e: Exception) {
                // On failure, a partial file is deleted so the next tap downloads it again.
                common.showExceptionLog(e)
                if (localFilePath?.exists() == true) {
                    localFilePath?.delete()
                }
            }
            // onComplete runs on the UI thread after the worker block, even after a failure, so
            // the viewer is opened whether or not the file exists.
            onComplete {
                common.progressDialogDismiss()
                showProgressBar(false)
                openLocalPDFViewer(localFilePath, urlLink, title)
                // Remembered for the file-name comparison at the start of the next download.
                prevlocalFilePath = localFilePath
            }
        }
    }

    /**
     * Builds a content URI from the provider authority string, a separator and the file's absolute
     * path. The title defaults to "Attachment", and the source URL travels as KEY_WEB_URL.
     */
    fun openLocalPDFViewer(
        inFile: File?,
        medicalRecordFileURL: String?,
        title: String?
    ) {
        // A null file still produces a URI string, because the path part is simply left out.
        val uri = Uri.parse(
            "content://" + getString(R.string.authorities_content_provider) +
                    File.separator + inFile?.absolutePath
        )
        // The viewer receives the title, the content URI and the original URL.
        val intent = Intent(this, PDFViewActivity::class.java)
        intent.putExtra(
            Constants.INTENT_KEY.KEY_WEB_TITLE,
            title ?: "Attachment"
        )
        intent.putExtra(Constants.INTENT_KEY.KEY_FILE_URI, uri)
        intent.putExtra(
            Constants.INTENT_KEY.KEY_WEB_URL,
            medicalRecordFileURL
        )
        startActivity(intent)
    }

    /**
     * Used for the record attachment. Unlike the titled overload, it never deletes an existing
     * file or updates prevlocalFilePath, and it shows progressBarImage instead of the loading
     * dialog.
     */
    private fun downloadPDF(urlLink: String?, localPath: String?) {
        AzLog.logD(TAG, "downloadPDF - urlLink : $urlLink")
        showProgressBar(true)
        binding.progressBarImage.showAzView()
        doAsync {
            try {
                // The same guard and copy loop as the titled overload. An existing file is reused
                // without downloading.
                if (!common.isStringEmpty(urlLink) && !common.isStringEmpty(localPath)) {
                    AzLog.logI(TAG, "==url download==" + urlLink)
                    // The parent folder is checked or created before writing.
                    common.dirChecker(localFilePath?.parent!!)
                    if (localFilePath?.exists() == false && urlLink != null) {
                        AzLog.logI(TAG, "==filePath?.path==" + localFilePath?.path)
                        val conn = (URL(urlLink).openConnection()) as HttpURLConnection
                        try {
                            conn.addCustomHeader()
                            conn.inputStream.use { inputStream ->
                                FileOutputStream(localFilePath?.path).use { outputStream ->
                                    val totalSize = conn.contentLength
                                    var loadedByteOverall: Long = 0
                                    val buffer = ByteArray(1024)
                                    var bytesRead: Int = inputStream.read(buffer)
                                    while (bytesRead != -1) {
                                        loadedByteOverall += bytesRead
                                        val downloadProgressTemp: Int =
                                            ((100 * loadedByteOverall / totalSize)).toInt()
                                        AzLog.logD(TAG, "download progress..." + downloadProgressTemp)
                                        outputStream.write(buffer, 0, bytesRead);
                                        bytesRead = inputStream.read(buffer)
                                    }
                                    inputStream.close()
                                    outputStream.flush()
                                    outputStream.close()
                                }
                            }
                        } finally {
                            conn.disconnect()
                        }
                    }
                } else {
                    AzLog.logD(TAG, "=no need to download file=")
                }
            } catch (e: Exception) {
                common.showExceptionLog(e)
                if (localFilePath?.exists() == true) {
                    localFilePath?.delete()
                }
            }

            // On the UI thread, the image spinner and the progress bar are hidden and the viewer
            // is opened, whether the download succeeded or not.
            onComplete {
                binding.progressBarImage.hideAzView()
                showProgressBar(false)
                openLocalPDFViewer(localFilePath)
            }
        }
    }

    /**
     * Same URI form as the titled overload. The title is the attachment label, and KEY_WEB_URL is
     * taken from the medicalRecordFileURL field.
     */
    private fun openLocalPDFViewer(inFile: File?) {
        val uri = Uri.parse(
            "content://" + getString(R.string.authorities_content_provider) +
                    File.separator + inFile?.absolutePath
        )
        val intent = Intent(this, PDFViewActivity::class.java)
        intent.putExtra(
            Constants.INTENT_KEY.KEY_WEB_TITLE,
            getString(R.string.lbl_attachment)
        )
        // The record's own URL is passed along with the local content URI.
        intent.putExtra(Constants.INTENT_KEY.KEY_FILE_URI, uri)
        intent.putExtra(
            Constants.INTENT_KEY.KEY_WEB_URL,
            medicalRecordFileURL
        )
        startActivity(intent)
    }

    /**
     * Closes the keyboard and asks yes or no. Both buttons go to dialogClickListener, which sends
     * the delete on yes.
     */
    private fun alertDeleteTest() {
        common.hideKeyboard(this)
        // A new builder is made on each call and kept in the builder field.
        builder = AlertDialog.Builder(this, R.style.MyAlertDialogTheme)
            .setMessage(getString(R.string.msg_delete_this_record))
        builder?.setPositiveButton(getString(R.string.yes), dialogClickListener)
            ?.setNegativeButton(getString(R.string.no), dialogClickListener)
        builder?.show()
    }

    /**
     * Deletes the PDF that localFilePath points to, so a cached copy lasts only while this screen
     * is alive. Only that last target is removed.
     */
    override fun onDestroy() {
        super.onDestroy()
        //delete temp file
        if (localFilePath?.exists() == true) {
            localFilePath?.delete()
        }
    }

    /**
     * A patient leaving a record that was unread on entry returns RESULT_OK through
     * finishWithSuccess. Every other exit returns RESULT_CANCELED.
     */
    override fun onBackPressed() {
        if (Constants.USER_TYPE == Constants.USER.PATIENT && isRead != null && isRead == 0 && !common.isStringEmpty(
                readRecordId
            )
        ) {
            // finishWithSuccess already calls finish. super.onBackPressed still runs afterwards in
            // both branches.
            finishWithSuccess()
        } else {
            setResult(RESULT_CANCELED)
        }
        super.onBackPressed()
    }
}
