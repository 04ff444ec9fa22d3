package com.pririnia.main.vaxigo

import android.app.DatePickerDialog
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewTreeObserver
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import com.pririnia.ApplicationClass
import com.pririnia.R
import com.pririnia.databinding.ActivityVaxigoAddDoseBinding
import com.pririnia.extensions.hideAzView
import com.pririnia.extensions.showAzView
import com.pririnia.main.base.BaseActivity
import com.pririnia.main.user.UserModel
import com.pririnia.main.vaxigo.adapter.LocationStickyHeaderSpinnerAdapter
import com.pririnia.main.vaxigo.master.AdverseReactionModel
import com.pririnia.main.vaxigo.master.BodyLocationModel
import com.pririnia.main.vaxigo.master.CompletionStatusModel
import com.pririnia.main.vaxigo.master.ContraindicationModel
import com.pririnia.main.vaxigo.master.FundingSourceModel
import com.pririnia.main.vaxigo.master.RouteAdministratorModel
import com.pririnia.main.vaxigo.master.VcfEligibilityModel
import com.pririnia.main.vaxigo.model.GetDiseaseDosesData.Cvx
import com.pririnia.main.vaxigo.model.GetDiseaseDosesData.Dose
import com.pririnia.main.vaxigo.model.GetDiseaseDosesData.LocationGroup
import com.pririnia.main.vaxigo.model.GetDiseaseDosesData.Vaccine
import com.pririnia.main.vaxigo.model.InventoryVaccineModel
import com.pririnia.main.vaxigo.model.SaveVaccineDetailData
import com.pririnia.main.vaxigo.model.VaccineLocationModel
import com.pririnia.main.vaxigo.model.VaxigoDoseData.DOSE_TYPE
import com.pririnia.utils.AppMethods
import com.pririnia.utils.Constants.INTENT_KEY
import com.pririnia.utils.Constants.USER
import com.pririnia.utils.Constants.USER_ID
import com.pririnia.utils.Constants.USER_TYPE
import com.pririnia.view.BottomSheetView

open class VaxigoAddDoseActivity : BaseActivity(), View.OnClickListener, AdapterView.OnItemSelectedListener {
    private var dose: Dose? = null

    // Other
    private var isEditMode = false
    private var isAdministered = false
    private var isInventoryNotInLive = false
    private  var datePickerDialog: DatePickerDialog?=null
    private  var adminstatorDatePicker: DatePickerDialog?=null

    var mLocationStickyHeaderSpinnerAdapter: LocationStickyHeaderSpinnerAdapter?=null
    private var expireDatePicker: DatePickerDialog?=null
    var isItemSelectedLocationFacility=false
    private lateinit var binding: ActivityVaxigoAddDoseBinding
    private var doseType: DOSE_TYPE? = null
    private var isHistorical = false
    private var mAdapterAdministeredBy: ArrayAdapter<UserModel>? = null
    private var mAdapterOderingProvider: ArrayAdapter<UserModel>? = null

    // in memory data
    private var bottomsheetDialog: BottomSheetView? = null
    private  var loginData: UserModel?=null
    private var bodyLocationDataList: List<BodyLocationModel>? = null
    private var routeAdministratorList: List<RouteAdministratorModel>? = null
    private var completionStatusList: List<CompletionStatusModel>? = null
    private var saveVaccineDetailData: SaveVaccineDetailData? = null
    private var listCvx: MutableList<Cvx>? = null

    private val TAG = "VaxigoAddDoseActivity"

    // vaccine management
    private var administeredDate: String = ""
    private var expirationDate: String = ""
    private var isValidVaccine = true
    private var arrayListVaccine: ArrayList<Vaccine> = ArrayList()
    private var arrayListVaccineAll: ArrayList<Vaccine> = ArrayList()
    private var arrayListLocationGroup: ArrayList<LocationGroup> = ArrayList()
    private var vcfEligibilityList: List<VcfEligibilityModel> = ArrayList()
    private var listFundingSourceModel: List<FundingSourceModel> = ArrayList()
    private var listAdverseReactionModel: List<AdverseReactionModel> = ArrayList()
    private var listContraindication: List<ContraindicationModel> = ArrayList()
    private val listAdminBy: ArrayList<UserModel?> = ArrayList()

    private var listNDC: ArrayList<String>? = ArrayList()
    private var listInventoryVaccineModel: ArrayList<InventoryVaccineModel>? = ArrayList()
    private var listVaccineLocationModel: ArrayList<VaccineLocationModel?>? = ArrayList()
    private var groupedDataVaccineLocationModel: ArrayList<VaccineLocationModel?>? = ArrayList()
    private var displayInventoryList: ArrayList<InventoryVaccineModel?>? = ArrayList()
    private var listVolume: ArrayList<String>? = ArrayList()
    /**
     * Stays -1 when the intent has no appointment id.
     */
    private var apptId: Long = -1
 private var locationGroupIds: String = "0"
    private val addDoseViewModel: AddDoseViewModel by viewModels()
    private var is_vaccine_inventory: String = "0"

    private var updateViewDelay = false

    /**
     * Registered as a property initializer because AndroidX requires result launchers to be
     * registered before the activity is started. An OK result from the launched screen closes this
     * one too and passes OK back to its caller.
     */
    private val resultCombinationVaccine = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        if (it.resultCode == RESULT_OK) {
            setResult(RESULT_OK)
            finish()
        }
    }
    /**
     * The binding must be inflated and set before init, since init reads and changes its views;
     * listeners are attached last, after the views are filled.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityVaxigoAddDoseBinding.inflate(layoutInflater)
        setContentView(binding.root)
        overridePendingTransition(R.anim.slid_in_right, R.anim.slid_out_left)
        init(intent)
        process()
        setListener()
    }

    /**
     * Runs on every global layout pass, so it decides from the current frame each time instead of
     * tracking open or close events.
     */
    private var keyboardOpenCLoseListener = ViewTreeObserver.OnGlobalLayoutListener {
        val r = Rect()

        binding.rlMain.getWindowVisibleDisplayFrame(r)
        val screenHeight = binding.rlMain.getRootView().height

        // Height not covered by the visible frame; grows when the soft keypad is shown.
        val keypadHeight = screenHeight - (r.bottom - r.top)

        // Frame shrinkage of 100 px or less counts as keyboard closed, so only a larger gap hides
        // the header views.
        if (keypadHeight > 100) {
            hideAzView(binding.rlVaxigo)
            hideAzView(binding.tvHeaderTitle)
            hideAzView(binding.tvHeaderSubTitle)
            // keyboard is opened
        } else {
            // keyboard is closed
            if (isEditMode) {
                showAzView(binding.rlVaxigo)
            }
            showAzView(binding.tvHeaderTitle)
            showAzView(binding.tvHeaderSubTitle)
        }
    }

    private fun init(intent: Intent) {
        initObservers()
        loginData = ApplicationClass.self.getLoginData()
        arrayListVaccine = ArrayList()
        bodyLocationDataList = ArrayList()
        routeAdministratorList = ArrayList()
        completionStatusList = ArrayList()
        if (isInventoryNotInLive) {
            is_vaccine_inventory = "0"
        }
        val bundle = intent.extras

        // The intent carries the dose type as an ordinal of DOSE_TYPE; a missing extra gives 0,
        // the first constant, and a value outside the constants' range throws.
        doseType = DOSE_TYPE.values()[intent.getIntExtra(INTENT_KEY.TAG_DOSE, 0)]

        if (bundle != null) {
            if (bundle.containsKey(INTENT_KEY.APPT_ID)) {
                this.apptId = bundle.getLong(INTENT_KEY.APPT_ID, -1)
            }
        }

        val authKey = AppMethods.createAuthKey(USER_ID)
        saveVaccineDetailData = SaveVaccineDetailData()
        // A null USER_ID leaves both user ids null; a non-numeric one throws
        // NumberFormatException.
        saveVaccineDetailData?.sessionUserId = USER_ID?.toLong()
        saveVaccineDetailData?.authKey = authKey
        saveVaccineDetailData?.userId = USER_ID?.toLong()
        // Defaults to 0 when the "patient_id" extra is absent.
        saveVaccineDetailData?.patientId = intent.getLongExtra("patient_id", 0L)
        // diseaseId is set only for a non-empty extra; a non-numeric value throws on toLong.
        if (!common.isStringEmpty(intent.getStringExtra("disease_id"))) {
            saveVaccineDetailData?.diseaseId =
                intent.getStringExtra("disease_id")?.toLong() ?: 0
        }

        // Null when the dose extra is missing, which leaves ageCategoryId null and makes the
        // adapter setups below use their defaults.
        val objData = bundle?.getParcelable<Dose>(INTENT_KEY.KEY_DOSE)
        dose = objData
        saveVaccineDetailData?.ageCategoryId = dose?.ageCategoryId
        binding.includetoolbar.llToolbarTitle.setGravity(Gravity.START or Gravity.CENTER_VERTICAL)
        var params: Toolbar.LayoutParams =
            binding.includetoolbar.llToolbarTitle.getLayoutParams() as Toolbar.LayoutParams
        params.gravity = Gravity.CENTER
        showAzView(binding.includetoolbar.llToolbarSubTitle)
        hideAzView(binding.includetoolbar.tvToolbarSubtitle)
        common.setVaxigoActionBar(
            this, binding.includetoolbar.toolbar,
            getString(R.string.new_profile), 0, R.color.white
            )

        hideAzView(binding.llCvxCode)

        //To set the Body Location adapter
        setBodyLocationAdapter()

        //To set the Route Administrators adapter
        setRouteAdministrator(if (common.isStringEmpty(dose?.detail?.routeAdministered)) -1 else dose?.detail?.routeAdministered!!.toInt())

        //To set the Completion status adapter
        setCompletionStatus(if (common.isStringEmpty(dose?.detail?.completionStatus)) 0 else dose?.detail?.completionStatus!!.toInt())
        if (USER_TYPE == USER.PATIENT) {
            hideAzView(binding.llOtherDetails)
            hideAzView(binding.llOther1)
            // INVISIBLE instead of hiding, so the expiration field keeps its space in the layout
            // for patients.
            binding.llExpirationDate.setVisibility(View.INVISIBLE)
            showAzView(binding.tvPatientOptionalInfo)
        }
    }

}
