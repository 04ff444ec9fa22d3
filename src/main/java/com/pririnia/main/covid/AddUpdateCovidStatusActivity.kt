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

// Lets you add, edit and view patients covid data
class AddUpdateCovidStatusActivity : BaseActivity(), INetworkCallBack, View.OnClickListener {
    private lateinit var binding: ActivityAddUpdateCovidStatusBinding
    private var anyModel: Any? = null// keeps parcelable model which came from previous screen
    private var mAntibodyModel: AntibodyModel? = null
    private var mDiagnosticModel: DiagnosticModel? = null
    private var mImmunizationModel: ImmunizationModel? = null
    private var mTemperatureModel: TemperatureModel? = null
    private var title: String? = null
    private var datePickerDialog: DatePickerDialog? = null
    private var selectImageUtility: SelectImageUtility? = null
    private var builder: AlertDialog.Builder? = null// alert dialog builder
    private var covid_edit_access = 0
    private var deleteDocAtPos: Int? = null

    // dialog
    private var immunityStatusDialog: Dialog? = null
    private var immunityStatusDialogBinding: DialogCovidImmunityBinding? = null

    private var imageAdapter: ImmunityStatusImageAdapter? = null
    private var patientData: PatientDiseaseDetailData.Patient? = null

    private var isCovidTestChecked = false
    private var isRead: Int? = null
    private var isVerified: String? = null
    private var localFilePath: File? = null
    private var medicalImagePath: String? = null
    private var medicalRecordFileURL: String? = null
    private var messageAttachmentData: AttachmentModel? = null
    private var prevlocalFilePath: File? = null
    private var readRecordId: String? = null
    private var verifiedBy: String? = null
    private var verifiedDate: String? = null
    private var TAG = AddUpdateCovidStatusActivity::class.simpleName
    private var networkManager = RetrofitManager.self
    private var mRetrofitUtil = RetrofitUtil.self
    private var fileTitle = "Test"
    private var selectedCovidOption = CovidOptionModel()
    private var listCovidOptionModel = ArrayList<CovidOptionModel>()
    private var listCovidTestModel = ArrayList<CovidOptionModel>()
    private var listCovidAdministeredByModel = ArrayList<CovidOptionModel>()
    private var isDoseAdded = true
    private var countryList = ArrayList<Country>()
    private var stateDataList = ArrayList<StateData>()
    private var mLocaleCountry = ""
    private var diseaseData = PatientDiseaseDetailData.Disease()
    private var formType = FROM_TYPE.ANTIBODY
    private val classUID = Constants.CLASS_UNIQUE_ID.AddUpdateCovidStatusActivity

    enum class FROM_TYPE(val typeId: Int) {
        ANTIBODY(2), DIAGNOSTIC(1), IMMUNIZATION(3), TEMPERATURE(4);

        companion object {
            /**
             * Ids do not follow declaration order (DIAGNOSTIC is 1, ANTIBODY is 2), so look types
             * up by typeId and never by ordinal. Any unknown id falls back to ANTIBODY instead of
             * failing.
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

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        overridePendingTransition(R.anim.slid_in_right, R.anim.slid_out_left)
        binding = ActivityAddUpdateCovidStatusBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Order matters: process() reads formType and title set by getIntentData(), and
        // setListener() uses common, which init() assigns.
        getIntentData()
        init()
        setListener()
        process()
    }

    private fun getIntentData() {
        val bundle = intent?.extras
        // The runtime class of the parcelable decides the form type. If the key is missing or the
        // class matches none of the four, formType stays ANTIBODY and no model field is set.
        if (bundle != null && bundle.containsKey(Constants.INTENT_KEY.KEY_ANY_MODEL)) {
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
            // The false default never applies because the key was just checked. With no key,
            // isDoseAdded keeps its initial true.
            isDoseAdded = bundle.getBoolean(Constants.INTENT_KEY.KEY_IS_DOSE_ADDED, false)
        }
        if (bundle != null && bundle.containsKey(Constants.INTENT_KEY.KEY_COVID_EDIT_ACCESS)) {
            // With no key this stays 0.
            covid_edit_access = bundle.getInt(Constants.INTENT_KEY.KEY_COVID_EDIT_ACCESS, 0)
        }
    }

    // Initialize objects
    private fun init() {
        common = Common.self
        networkManager.setNetworkCallback(this, classUID)
        selectImageUtility = SelectImageUtility.self
        common.setAppActionBar(this, binding.includetoolbar.toolbar, getString(R.string.menu_covid_credentials_tm))
    }

    /**listener*/
    private fun setListener() {
        binding.btnSubmit.setOnClickListener(this)
        binding.edtDate.setOnClickListener(this)
        binding.edtVaccineName.setOnClickListener(this)
        binding.ivPhoto.setOnClickListener(this)
        binding.btnChooseFile.setOnClickListener(this)
        binding.btnVaccineCard.setOnClickListener(this)
        binding.tvDeleteTest.setOnClickListener(this)

        // Any of the three buttons marks a result as chosen. Nothing here resets the flag to
        // false. A cleared group reports -1, which matches no branch and leaves the flag as it
        // was.
        binding.rgCovidTest.setOnCheckedChangeListener { group, _ ->
            when (group.checkedRadioButtonId) {
                R.id.rbYes -> isCovidTestChecked = true
                R.id.rbNo -> isCovidTestChecked = true
                R.id.rbIndeterminate -> isCovidTestChecked = true
            }
        }
        binding.edtPatientCountryName.setOnClickListener(this)
        // Hide keyboard when touch on view other then edit text
        common.hideKeyboardTouchView(binding.nestedScrollView, this)
    }

    // Basic process parts
    // set action bar title and fill the form for the current type
    private fun process() {
        if (!common.isStringEmpty(title)) {
            // Replaces the default title set in init() when the caller passed one.
            common.setAppActionBar(this, binding.includetoolbar.toolbar, title)
        }
        // fill ui data as per form type
        setupFillUI(formType)
        setupFillData(formType)
        // Temperature forms skip both the option master fetch and the read marking.
        if (formType != FROM_TYPE.TEMPERATURE) {
            // fetch the covid option master data
            callGetCovidOptionsMaster()
            // Only a patient marks the record read, and only when isRead is exactly 0 (null skips
            // it) and there is a record id to send.
            if (Constants.USER_TYPE == Constants.USER.PATIENT && isRead == 0 && !common.isStringEmpty(readRecordId)) {
                callSetReadCovidRecord()
            }
        }
        // The medical record section shows only for antibody and diagnostic forms.
        showHideAzView(binding.llMedicalRecord, !(formType == FROM_TYPE.TEMPERATURE || formType == FROM_TYPE.IMMUNIZATION))
        binding.tvTagAdministeredType.text = getString(R.string.lbl_administered_by).addRequired()
        binding.tvLabelPatientCountry.text = getString(R.string.label_country).addRequired()

    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Closes an open date picker when the configuration changes so it does not stay on screen.
        if (datePickerDialog != null && datePickerDialog!!.isShowing) datePickerDialog?.dismiss()
    }

    /** Setup UI for displaying views, edittext and text views if necessary else hide */
    private fun setupFillUI(formType: FROM_TYPE) {
        // Hidden first so the vaccine card shows only for immunization, which shows it again
        // below.
        hideAzView(binding.rlVaccineCard)
        // ANTIBODY falls into the empty branch and keeps the layout's default views and labels.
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
                // The second "other" field is shown only to non-patient users.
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
                fillCountryState()
                showAzView(binding.rlVaccineCard)

                // Documents load only when online. Otherwise the list is not requested here.
                if (common.isOnline(true)) {
                    callGetDocuments()
                }
            }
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
        // All three are set on every call, so the defaults (all false) clear the whole group.
        binding.rbYes.isChecked = yes
        binding.rbNo.isChecked = no
        binding.rbIndeterminate.isChecked = indeterminate
    }

    // positive button deletes the test when online, negative button closes the dialog
    private var dialogClickListener = DialogInterface.OnClickListener { dialog, which ->
        when (which) {
            DialogInterface.BUTTON_NEGATIVE -> dialog.dismiss()
            DialogInterface.BUTTON_POSITIVE -> {
                // When offline, the dialog stays open and no update is sent, so the user can try
                // again.
                if (common.isOnline(true)) {
                    dialog.dismiss()
                    // true is passed on this delete path of the update call.
                    callUpdateCovidDetails(true)
                }
            }
        }
    }
}
