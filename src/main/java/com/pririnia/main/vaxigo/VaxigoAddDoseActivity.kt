/*
 * Runs the form for adding or editing one vaccination dose of a patient, collecting every field
 * into a single SaveVaccineDetailData that is handed to AddDoseViewModel on submit. onCreate calls
 * init, process and setListener in that order. init creates the request object and the first
 * spinners from intent extras and Realm master data; process applies defaults, branches on the
 * DOSE_TYPE and, for non-patient users, requests vaccine locations; setListener wires the views
 * and builds the vaccine list. Replies come back through the view model's observed azApiResult and
 * are routed by request tag in onResponse, which fills the location, inventory and NDC lists.
 * Choosing a facility location drives the provider spinners, the registry radio buttons and the
 * inventory lookup, while the immunization type switches the required fields and the vaccine list
 * between historical and current.
 */
package com.pririnia.main.vaxigo

import android.annotation.SuppressLint
import android.app.Activity
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.method.TextKeyListener
import android.view.Gravity
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.pririnia.ApplicationClass
import com.pririnia.R
import com.pririnia.databinding.ActivityVaxigoAddDoseBinding
import com.pririnia.extensions.addRequired
import com.pririnia.extensions.hideAzView
import com.pririnia.extensions.isStringEmpty
import com.pririnia.extensions.isStringTrueOr1
import com.pririnia.extensions.showAzView
import com.pririnia.extensions.showHideAzView
import com.pririnia.main.addressbook.AddressBookProcess
import com.pririnia.main.base.BaseActivity
import com.pririnia.main.user.UserModel
import com.pririnia.main.vaxigo.adapter.LocationStickyHeaderSpinnerAdapter
import com.pririnia.main.vaxigo.adapter.VaxigoInventoryBaseAdapter
import com.pririnia.main.vaxigo.master.AdverseReactionModel
import com.pririnia.main.vaxigo.master.BodyLocationModel
import com.pririnia.main.vaxigo.master.CompletionStatusModel
import com.pririnia.main.vaxigo.master.ContraindicationModel
import com.pririnia.main.vaxigo.master.FundingSourceModel
import com.pririnia.main.vaxigo.master.RouteAdministratorModel
import com.pririnia.main.vaxigo.master.VcfEligibilityModel
import com.pririnia.main.vaxigo.model.GetDiseaseDosesData
import com.pririnia.main.vaxigo.model.GetDiseaseDosesData.Cvx
import com.pririnia.main.vaxigo.model.GetDiseaseDosesData.Dose
import com.pririnia.main.vaxigo.model.GetDiseaseDosesData.LocationGroup
import com.pririnia.main.vaxigo.model.GetDiseaseDosesData.Vaccine
import com.pririnia.main.vaxigo.model.GsonCombinationVaccineObjectData
import com.pririnia.main.vaxigo.model.GsonInventoryVaccineObjectData
import com.pririnia.main.vaxigo.model.GsonVaccineLocationObjectData
import com.pririnia.main.vaxigo.model.InventoryVaccineModel
import com.pririnia.main.vaxigo.model.SaveVaccineDetailData
import com.pririnia.main.vaxigo.model.VaccineLocationModel
import com.pririnia.main.vaxigo.model.VaxigoDoseData
import com.pririnia.main.vaxigo.model.VaxigoDoseData.DOSE_TYPE
import com.pririnia.network.ResponseError
import com.pririnia.network.livedata.ApiError
import com.pririnia.network.livedata.AzApiResult
import com.pririnia.realm.persistence.RealmManager
import com.pririnia.utils.AppDialogs
import com.pririnia.utils.AppMethods
import com.pririnia.utils.AzLog
import com.pririnia.utils.Constants
import com.pririnia.utils.Constants.INTENT_KEY
import com.pririnia.utils.Constants.USER
import com.pririnia.utils.Constants.USER_ID
import com.pririnia.utils.Constants.USER_TYPE
import com.pririnia.utils.DatePickerCommon
import com.pririnia.view.BottomSheetView
import com.pririnia.view.composeview.BottomSheetCommon
import com.pririnia.view.composeview.ComposeSearchUtility
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import org.json.JSONArray
import org.json.JSONObject


/**
 * One onClick and one onItemSelected serve every clickable view and spinner of the screen, each
 * dispatching on the view id, so a new widget needs a branch in the matching method as well as a
 * registration in setListener or setVaccineInfo.
 */
open class VaxigoAddDoseActivity : BaseActivity(), View.OnClickListener, AdapterView.OnItemSelectedListener {
    /**
     * Read from the KEY_DOSE parcelable in init; its detail pre-fills the form in the edit modes
     * and supplies the preselected ids of the master spinners. When it is null, those lookups fall
     * back to their placeholder entries.
     */
    private var dose: Dose? = null

    // Other
    private var isEditMode = false
    /**
     * Set to true by openAdminStatorDate and to false by openExpireDate, so it tells which of the
     * two date pickers was opened last.
     */
    private var isAdministered = false
    /**
     * When true, init forces inventory off, setFundingSource leaves the funding spinner unbuilt
     * and callInventoryAPI sends no request.
     */
    private var isInventoryNotInLive = false
    /**
     * Holds whichever date picker was opened last, so onConfigurationChanged can dismiss it on
     * rotation.
     */
    private  var datePickerDialog: DatePickerDialog?=null
    private  var adminstatorDatePicker: DatePickerDialog?=null

    /**
     * Adapter of the facility location field; its filteredItems list is what the item click
     * listener indexes, because the visible rows change as the user filters.
     */
    var mLocationStickyHeaderSpinnerAdapter: LocationStickyHeaderSpinnerAdapter?=null
    private var expireDatePicker: DatePickerDialog?=null
    /**
     * True only after a real list entry was picked, or after an edit dose with a numeric facility
     * id was loaded. Every text change resets it, and at submit a false value forces facilityId to
     * 0 so typed text is saved as a facility name only.
     */
    var isItemSelectedLocationFacility=false
    private lateinit var binding: ActivityVaxigoAddDoseBinding
    /**
     * Chosen from the ordinal in the TAG_DOSE extra; it decides the toolbar, the setup path in
     * process and which ids setAndSubmitRequestData writes.
     */
    private var doseType: DOSE_TYPE? = null
    /**
     * Mirrors the historical radio button; when true several required checks are skipped and the
     * facility field accepts typed text.
     */
    private var isHistorical = false
    /**
     * Both provider adapters wrap the same listAdminBy list, so a single notifyDataSetChanged pass
     * after refilling it updates both spinners.
     */
    private var mAdapterAdministeredBy: ArrayAdapter<UserModel>? = null
    private var mAdapterOderingProvider: ArrayAdapter<UserModel>? = null

    // in memory data
    private var bottomsheetDialog: BottomSheetView? = null
    /**
     * Logged-in user, used to prefill the entered-by and administered-by fields and as the default
     * provider selection.
     */
    private  var loginData: UserModel?=null
    /**
     * These three lists start empty in init and are filled by their set methods with a placeholder
     * at index 0, so a spinner position is always a direct index into the list.
     */
    private var bodyLocationDataList: MutableList<BodyLocationModel>? = null
    private var routeAdministratorList: MutableList<RouteAdministratorModel>? = null
    private var completionStatusList: MutableList<CompletionStatusModel>? = null
    /**
     * Request object built up across the whole screen and sent by submitVaccinationData; it is
     * created in init, which is why every later access uses the safe-call operator.
     */
    private var saveVaccineDetailData: SaveVaccineDetailData? = null
    /**
     * CVX codes of the chosen vaccine; the CVX spinner position indexes this list directly.
     */
    private var listCvx: List<GetDiseaseDosesData.Cvx>? = null

    private val TAG = "VaxigoAddDoseActivity"

    // vaccine management
    private var administeredDate: String = ""
    /**
     * Both dates are held as text in the display date format, the same format
     * compareExpirationDate parses them with.
     */
    private var expirationDate: String = ""
    /**
     * Follows the valid-vaccine radio group and is written to the request as isValid only for
     * provider users.
     */
    private var isValidVaccine = true
    /**
     * The list the vaccine picker shows; it is rebuilt from arrayListVaccineAll by historical mode
     * and narrowed by inventory, so it may be a subset.
     */
    private var arrayListVaccine: ArrayList<Vaccine> = ArrayList()
    /**
     * Full vaccine list from the intent; kept unchanged so the picker list can be rebuilt from it
     * at any time.
     */
    private var arrayListVaccineAll: ArrayList<Vaccine>? = null
    /**
     * Location groups from the intent, searched by location_id when a facility is picked to read
     * its inventory and registry flags.
     */
    private var arrayListLocationGroup: ArrayList<LocationGroup>? = null
    /**
     * For these four master lists, index 0 is a placeholder with id 0, so a spinner at position 0
     * means nothing was chosen.
     */
    private var vcfEligibilityList: MutableList<VcfEligibilityModel> = ArrayList()
    private var listFundingSourceModel: MutableList<FundingSourceModel> = ArrayList()
    private var listAdverseReactionModel: MutableList<AdverseReactionModel> = ArrayList()
    private var listContraindication: MutableList<ContraindicationModel> = ArrayList()
    /**
     * Provider choices for both the administered-by and ordering-provider spinners; index 0 is a
     * "Select" user with id 0, which is why selection checks test for positions above 0.
     */
    private val listAdminBy: ArrayList<UserModel> = ArrayList()

    /**
     * NDC values of the chosen vaccine; updateSpinnerNDC inserts the placeholder at index 0 each
     * time it runs.
     */
    private var listNDC = ArrayList<String>()
    /**
     * Raw inventory rows for the current disease, funding source and facility, as returned by the
     * inventory request.
     */
    private var listInventoryVaccineModel: ArrayList<InventoryVaccineModel> = ArrayList()
    /**
     * Locations as returned by the server, before headers are inserted.
     */
    private var listVaccineLocationModel = ArrayList<VaccineLocationModel>()
    /**
     * Locations with category header rows inserted, as shown by the facility adapter.
     */
    private var groupedDataVaccineLocationModel = ArrayList<VaccineLocationModel>()
    /**
     * Inventory rows for the selected vaccine with a placeholder row at index 0, so spinner
     * positions index it directly.
     */
    private var displayInventoryList = ArrayList<InventoryVaccineModel>()
    /**
     * Volume options with the placeholder at index 0.
     */
    private var listVolume = ArrayList<String>()
    /**
     * Appointment id from the APPT_ID extra; stays -1 when the extra is absent.
     */
    private var apptId: Long = -1
 /**
  * Comma-joined ids of all loaded locations, used to query providers of those groups; "0" until
  * locations arrive.
  */
 private var locationGroupIds: String = "0"
    private val addDoseViewModel: AddDoseViewModel by viewModels()
    /**
     * "1" when the selected facility's location group manages inventory, else "0"; it gates the
     * inventory request, the vaccine list narrowing and the inventory spinner.
     */
    private var is_vaccine_inventory: String = "0"

    /**
     * Guards resetInventoryData so selection callbacks fired while the form is being filled do not
     * clear the vaccine, lot and NDC fields; see setListener for when it turns true.
     */
    private var updateViewDelay = false

    /**
     * Registered while the activity is constructed, since the Activity Result API requires
     * registration before the activity is started.
     */
    private val resultCombinationVaccine = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        // A confirmed combination result is passed on and closes this screen too; any other result
        // leaves the form open for more edits.
        if (it.resultCode == RESULT_OK) {
            setResult(RESULT_OK)
            finish()
        }
    }
    /**
     * The order matters: process reads the request object and spinners created by init, and
     * setListener rebuilds the vaccine picker list from the arrayListVaccineAll that process
     * loads.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityVaxigoAddDoseBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Slides this screen in from the right; onPause sets the reverse animation for leaving.
        overridePendingTransition(R.anim.slid_in_right, R.anim.slid_out_left)
        init(intent)
        process()
        setListener()
    }

    /**
     * Attached only in landscape, where the soft keyboard leaves little room, to hide the header
     * views while it is open.
     */
    private var keyboardOpenCLoseListener = ViewTreeObserver.OnGlobalLayoutListener {
        val r = Rect()

        // The visible frame shrinks when the keyboard covers part of the window, while the root
        // view height stays the full height.
        binding.rlMain.getWindowVisibleDisplayFrame(r)
        val screenHeight = binding.rlMain.getRootView().height

        // Height not covered by the visible frame; grows when the soft keypad is shown.
        val keypadHeight = screenHeight - (r.bottom - r.top)

        // A gap above 100 pixels is treated as an open keyboard. For example, a root height of
        // 1200 and a visible frame of 700 give 500, so the headers hide; a gap of 60 from system
        // bars keeps them shown.
        if (keypadHeight > 100) {
            hideAzView(binding.rlVaxigo)
            hideAzView(binding.tvHeaderTitle)
            hideAzView(binding.tvHeaderSubTitle)
            // keyboard is opened
        } else {
            // keyboard is closed
            if (isEditMode) {
                // rlVaxigo is shown only in edit mode, so it is restored only then.
                showAzView(binding.rlVaxigo)
            }
            showAzView(binding.tvHeaderTitle)
            showAzView(binding.tvHeaderSubTitle)
        }
    }

    /**
     * Builds the request object and the static spinners from the intent; the dose-type specific
     * setup happens later in process.
     */
    private fun init(intent: Intent) {
        // Observers are registered before process issues its first request.
        initObservers()
        loginData = ApplicationClass.self.getLoginData()
        // The spinner builders below append to these lists, so they are replaced with empty lists
        // first.
        arrayListVaccine = ArrayList()
        bodyLocationDataList = ArrayList()
        routeAdministratorList = ArrayList()
        completionStatusList = ArrayList()
        // Forces inventory off when isInventoryNotInLive is set; otherwise is_vaccine_inventory
        // keeps its "0" default until a facility is picked.
        if (isInventoryNotInLive) {
            is_vaccine_inventory = "0"
        }
        val bundle = intent.extras

        // Picks the enum constant at the given ordinal, with 0 when the extra is absent; an
        // ordinal outside the enum range throws.
        doseType = DOSE_TYPE.values()[intent.getIntExtra(INTENT_KEY.TAG_DOSE, 0)]

        if (bundle != null) {
            // apptId stays -1 unless the bundle carries APPT_ID.
            if (bundle.containsKey(INTENT_KEY.APPT_ID)) {
                this.apptId = bundle.getLong(INTENT_KEY.APPT_ID, -1)
            }
        }

        // The auth key and the session and user ids all derive from USER_ID; toLong throws on a
        // non-numeric id and yields null when USER_ID is null.
        val authKey = AppMethods.createAuthKey(USER_ID)
        saveVaccineDetailData = SaveVaccineDetailData()
        saveVaccineDetailData?.sessionUserId = USER_ID?.toLong()
        saveVaccineDetailData?.authKey = authKey
        saveVaccineDetailData?.userId = USER_ID?.toLong()
        // A missing patient_id extra leaves patientId at 0.
        saveVaccineDetailData?.patientId = intent.getLongExtra("patient_id", 0L)
        // diseaseId is set only for non-empty text; otherwise the request keeps the value it was
        // created with.
        if (!common.isStringEmpty(intent.getStringExtra("disease_id"))) {
            saveVaccineDetailData?.diseaseId =
                intent.getStringExtra("disease_id")?.toLong() ?: 0
        }

        // getParcelable returns null when the key is absent, leaving dose null.
        dose = bundle?.getParcelable<Dose>(INTENT_KEY.KEY_DOSE)
        // The age category comes from the dose and is null when no dose was passed.
        saveVaccineDetailData?.ageCategoryId = dose?.ageCategoryId
        // The title container is aligned to the start while its toolbar layout gravity is
        // centered.
        binding.includetoolbar.llToolbarTitle.setGravity(Gravity.START or Gravity.CENTER_VERTICAL)
        var params: Toolbar.LayoutParams =
            binding.includetoolbar.llToolbarTitle.getLayoutParams() as Toolbar.LayoutParams
        params.gravity = Gravity.CENTER
        showAzView(binding.includetoolbar.llToolbarSubTitle)
        hideAzView(binding.includetoolbar.tvToolbarSubtitle)
        // Sets a default action bar title; setToolBar, called from process, replaces the title for
        // the actual dose type.
        common.setVaxigoActionBar(
            this, binding.includetoolbar.toolbar,
            getString(R.string.new_profile), 0, R.color.white
            )

        // CVX codes stay hidden until setVaccineInfo finds codes for the chosen vaccine.
        hideAzView(binding.llCvxCode)

        //To set the Body Location adapter
        setBodyLocationAdapter()

        //To set the Route Administrators adapter
        setRouteAdministrator(if (common.isStringEmpty(dose?.detail?.routeAdministered)) -1 else dose?.detail?.routeAdministered!!.toInt())

        //To set the Completion status adapter
        setCompletionStatus(if (common.isStringEmpty(dose?.detail?.completionStatus)) 0 else dose?.detail?.completionStatus!!.toInt())
        // Patients see a reduced form with an optional-info notice instead of the staff fields.
        if (USER_TYPE == USER.PATIENT) {
            hideAzView(binding.llOtherDetails)
            hideAzView(binding.llOther1)
            // INVISIBLE rather than hidden keeps the expiration row's space in the layout.
            binding.llExpirationDate.setVisibility(View.INVISIBLE)
            showAzView(binding.tvPatientOptionalInfo)
        }
    }


    /**
     * One LiveData carries the results of all view model requests, and each result is told apart
     * by its reqTag.
     */
    private fun initObservers() {
        val getVaccineListObservable = addDoseViewModel.azApiResult
        getVaccineListObservable.observe(this, Observer { result ->
            try {
                when (result) {
                    is AzApiResult.Success -> {
                        hideAzView(binding.progressBar)
                        // Successful replies are routed by tag in onResponse.
                        onResponse(result.reqTag, result.data)
                    }
                    is AzApiResult.Error -> {
                        hideAzView(binding.progressBar)
                        // An inventory failure is treated as an empty inventory: the list is
                        // cleared and updateSpinnerVaccine runs, which with inventory on leaves
                        // the vaccine picker list empty.
                        if (result.reqTag.equals(
                                Constants.REQUEST_QUEUE_TAG.GET_INVENTORY_VACCINE_LIST, true
                            )
                        ) {
                            listInventoryVaccineModel.clear()
                            updateSpinnerVaccine()
                        } else {
                            // Server errors go to the shared error handler; other exceptions only
                            // show a generic retry toast.
                            if (result.error is ResponseError) {
                                ApiError.onResponseError(
                                    this,
                                    result.reqTag,
                                    result.error, result.statusCode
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
                // Any exception thrown while handling a result is logged instead of crashing the
                // screen.
                common.showErrorLog(e)
            }
        })
    }

    /**
     * Applies per-user defaults, loads the lists passed in the intent, runs the dose-type setup,
     * builds the master spinners and, for non-patients, starts the location request.
     */
    private fun process() {
        // Non-patients start with today as the administered date, both in the field and in
        // administeredDate, which compareExpirationDate reads.
        val todayDate = DatePickerCommon.getTodayDate()
        if (Constants.USER_TYPE != Constants.USER.PATIENT) {
            showAzView(binding.llOtherDetails)
            showAzView(binding.llOther1)
            showAzView(binding.llValidVaccine)
            binding.edtDateAdministered.setText(todayDate)
            administeredDate = todayDate
            // Staff users leave administered-by blank to enter or pick it; other non-patient users
            // default to their own name.
            if (Constants.USER_TYPE == Constants.USER.STAFF) {
                binding.edtAdministeredBy.setText("")
            } else {
                binding.edtAdministeredBy.setText(loginData?.first_name + " " + loginData?.last_name)
            }
            // The entered-by name and id come from the logged-in user and the field is locked;
            // getProvidersOfLocationGroup may later replace them with the dose's saved values.
            binding.edtEnteredBy.setText(loginData?.name)
            if (saveVaccineDetailData != null) {
                saveVaccineDetailData?.enteredById = loginData?.user_id ?: -1
            }
            if (saveVaccineDetailData != null) {
                saveVaccineDetailData?.enteredBy = loginData?.name ?: ""
            }
            binding.edtEnteredBy.isEnabled = false
        }
        // setToolBar relies on doseType and dose, both set in init.
        setToolBar()

        //Get Intent data

        arrayListLocationGroup = intent.getParcelableArrayListExtra<LocationGroup>(
            Constants.INTENT_KEY.KEY_LOCATION_GROUP_LIST
        )
        // The intent's full list is copied into the picker list; setListener rebuilds it later for
        // the historical state.
        arrayListVaccineAll =
            intent.getParcelableArrayListExtra<Vaccine>(Constants.INTENT_KEY.KEY_VACCINE_LIST)

        // Copies only when the extra held at least one vaccine.
        if ((arrayListVaccineAll?.size ?: 0) > 0) {
            arrayListVaccine.addAll(arrayListVaccineAll!!)
        }
        // The dose number text becomes the sort order and is also shown in the toolbar title.
        saveVaccineDetailData?.sortOrder =
            intent.getStringExtra(Constants.INTENT_KEY.KEY_DOSE_NUMBER)

        if (Constants.USER_TYPE == Constants.USER.PATIENT) {
            hideAzView(binding.llLocationNotPatientAddDose)
        }

        // Add types get fresh defaults, edit types copy the existing dose detail into the form; a
        // null doseType does no setup.
        when (doseType) {
            DOSE_TYPE.ADD_CUSTOM_DOSE, DOSE_TYPE.ADD_DEFAULT_DOSE -> setupDose(doseType)
            DOSE_TYPE.EDIT_DEFAULT_DOSE -> editDefaultDose()
            DOSE_TYPE.EDIT_CUSTOM_DOSE -> editCustomDose()
            else -> {}
        }


        // Empty or missing values fall back to 0
        setVcfEligibility(dose?.detail?.vcfEligibility.let {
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
            if (!common.isStringEmpty(it)) it
            else 0
        }.toString().toInt())

        // Patients never see the funding, eligibility, reaction, contraindication or inventory
        // rows; others get the fixed volume spinner instead of free text.
        if (Constants.USER_TYPE == Constants.USER.PATIENT) {
            hideAzView(binding.llVfcEligibility)
            hideAzView(binding.llFundingSource)
            hideAzView(binding.llAdverseReaction)
            hideAzView(binding.llContraindication)
            hideAzView(binding.llChooseInventory)
        } else {
            updateVolumeSpinner()
        }
        // Marks the administered date and immunization type labels as required.
        setLabelText()
        // The location reply builds the facility list and, in edit mode, restores the facility and
        // its providers.
        if (Constants.USER_TYPE != Constants.USER.PATIENT) {
            addDoseViewModel.getVaccineLocation()
        }
    }

    /**
     * addRequired decorates the label text to show the field must be filled.
     */
    private fun setLabelText() {
        binding.tvTagDateAdministered.setText(
            addRequired(getString(R.string.date_of_administered))
        )
        binding.tvTagImmunizationType.setText(
            addRequired(getString(R.string.lbl_immunization_type))
        )
    }

    /**
     * A date picker open during rotation is dismissed, and the keyboard listener is attached or
     * removed to match the new orientation.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        if (datePickerDialog != null) {
            if (datePickerDialog!!.isShowing) {
                datePickerDialog!!.dismiss()
            }
        }
        val orientation = newConfig.orientation
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            binding.rlMain.getViewTreeObserver()
                .addOnGlobalLayoutListener(keyboardOpenCLoseListener)
        } else {
            // In portrait the listener is removed, so the header views it may have hidden are
            // shown again here.
            binding.rlMain.getViewTreeObserver()
                .removeOnGlobalLayoutListener(keyboardOpenCLoseListener)
            if (isEditMode) {
                showAzView(binding.rlVaxigo)
            }
            showAzView(binding.tvHeaderTitle)
            showAzView(binding.tvHeaderSubTitle)
        }
    }

    /**
     * Custom add doses get an add button, an editable recommended age and no header; all other
     * types get a save button and a header showing the disease and recommended age.
     */
    private fun setToolBar() {

        binding.includetoolbar.apply {

            if (doseType == DOSE_TYPE.ADD_CUSTOM_DOSE) {
                binding.btnSubmit.text = getString(R.string.vaxigo_profile_add)
                common.setVaxigoActionBar(
                    this@VaxigoAddDoseActivity,
                    toolbar,
                    getString(R.string.new_profile),
                    0,
                    R.color.white
                )
                binding.rlVaxigo.hideAzView()
                binding.edtRecommendedAge.isEnabled = true
                binding.includetoolbar.tvToolbarSubtitle.hideAzView()
                toolbarTitle.text = getString(R.string.new_vaccine)
                binding.tvHeaderTitle.hideAzView()
                binding.tvHeaderSubTitle.hideAzView()
            } else {
                binding.btnSubmit.text = getString(R.string.label_save)
                binding.edtVaccineName.showAzView()
                // The title reads like "DOSE 2", taking the number from the KEY_DOSE_NUMBER extra.
                toolbarTitle.text =
                    "${getString(R.string.lbl_dose).uppercase()} ${intent.getStringExtra(INTENT_KEY.KEY_DOSE_NUMBER)}"
                binding.tvHeaderTitle.showAzView()
                binding.tvHeaderTitle.text = intent.getStringExtra(INTENT_KEY.DISEASE_NAME)
                binding.edtRecommendedAge.isEnabled = false
                binding.tvHeaderSubTitle.showAzView()
                // The subtitle is the uppercase recommended-age label followed by ": " and the
                // dose's recommended age.
                binding.tvHeaderSubTitle.text =
                    "${
                        getString(R.string.hint_vaxigo_recommended_age).uppercase()
                    }${": "}${dose?.recommendedAge}"
                binding.tvHeaderSubTitle.setTextColor(
                    ContextCompat.getColor(
                        this@VaxigoAddDoseActivity,
                        R.color.share_txt_gray
                    )
                )
            }
            toolbarTitle.setTextColor(
                ContextCompat.getColor(
                    this@VaxigoAddDoseActivity,
                    R.color.btn_org_color
                )
            )
        }
    }

    /**
     * Shared setup for both add types: today's date, the "r_arm" body location key and the
     * per-user-type rows.
     */
    private fun setupDose(doseType: DOSE_TYPE?) {
        val todayDate: String = DatePickerCommon.getTodayDate()
        // Only the request field is set to "r_arm"; the body location spinner itself keeps its
        // placeholder selection.
        saveVaccineDetailData?.bodyLocation = "r_arm"
        saveVaccineDetailData?.dateAdmintered = todayDate
        administeredDate = todayDate
        binding.edtDateAdministered.setText(todayDate)

        // A custom dose starts with today as its expiration date in the request and lets the user
        // type the recommended age.
        if (doseType == DOSE_TYPE.ADD_CUSTOM_DOSE) {
            saveVaccineDetailData?.expirationDate = todayDate
            binding.edtRecommendedAge.isEnabled = true
        }
        // For a default dose, info and report stay dimmed and disabled until a vaccine is chosen,
        // when updateSelectedVaccine restores them.
        if (doseType == DOSE_TYPE.ADD_DEFAULT_DOSE) {
            setAlphaOfReportInfo(0.4f, false)
            binding.edtRecommendedAge.setText(
                "${getString(R.string.hint_vaxigo_recommended_age)}: ${dose?.recommendedAge}"
            )
        }
        // Non-patients start with the first real completion status; a size above 1 means at least
        // one entry besides the placeholder exists.
        if (Constants.USER_TYPE != USER.PATIENT) {
            binding.llValidVaccine.hideAzView()
            if ((completionStatusList?.size ?: 0) > 1) {
                binding.spCompletionStatus.setSelection(1)
            }
        } else {
            // Patients adding a dose cannot enter lot, NDC or volume.
            binding.llLotNcdVolume.hideAzView()
        }
        // false hides the patient-only optional rows on add.
        viewHideShowForPatientUser(false)
    }

    /**
     * Dims and disables the info and report links together.
     */
    private fun setAlphaOfReportInfo(alpha: Float, visibility: Boolean) {
        binding.txtInfo.isEnabled = visibility
        binding.txtInfo.alpha = alpha
        binding.txtReport.isEnabled = visibility
        binding.txtReport.alpha = alpha
    }

    /**
     * A default dose keeps its recommended age read-only, which setToolBar already arranged.
     */
    private fun editDefaultDose() {
        setCommonEditDoseData()
    }

    /**
     * Custom doses allow editing the recommended age; the rest is shared with default doses.
     */
    private fun editCustomDose() {
        binding.edtRecommendedAge.isEnabled = true
        setCommonEditDoseData()
    }

    /**
     * With no argument it restores both buttons; passing false dims them to 0.4 and disables them.
     */
    private fun updateReportRadioButton(isEnabled: Boolean = true) {
        val alpha = if (isEnabled) 1.0f else 0.4f

        binding.rbReportYes.alpha = alpha
        binding.rbReportNo.alpha = alpha

        binding.rbReportYes.isEnabled = isEnabled
        binding.rbReportNo.isEnabled = isEnabled
    }

    // Sets the given state on the view itself; all descendants are always disabled.
    private fun disableAllViews(v: View,isEnabled: Boolean=false) {
        v.isEnabled = isEnabled
        if (v is ViewGroup) {
            (0 until v.childCount).forEach {
                disableAllViews(v.getChildAt(it),false)
            }
        }
    }


    /**
     * Registers the screen as listener for its views, applies the initial historical state and
     * decides when inventory resets may start.
     */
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


        // Switching type rebuilds the picker list with isFirst false, so a saved vaccine that is
        // now deleted is left out of a non-historical list.
        binding.rgImmunizationType.setOnCheckedChangeListener { _, checkId ->
            if (binding.rgImmunizationType.checkedRadioButtonId == R.id.rbHistorical) {
                updateVaccineAdapterHistorical(true, false)
            } else {
                updateVaccineAdapterHistorical(false, false)
            }
        }

        // Answering No enables the explanation box, which is sent as the reason for an invalid
        // vaccine.
        binding.rgValidVaccine.setOnCheckedChangeListener { _, checkId ->
            when (binding.rgValidVaccine.checkedRadioButtonId) {
                R.id.rbYes -> {
                    isValidVaccine = true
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

        // Attaches the keyboard listener when the screen starts in landscape;
        // onConfigurationChanged handles later rotations.
        if (common.getScreenOrientation(this) == Configuration.ORIENTATION_LANDSCAPE) {
            binding.rlMain.viewTreeObserver.addOnGlobalLayoutListener(keyboardOpenCLoseListener)
        }
        // Hides the keyboard when the scroll view is touched.
        common.hideKeyboardTouchView(binding.svAddDose, this)

        //status historical
        updateVaccineAdapterHistorical(binding.rbHistorical.isChecked, true)

        // Add modes allow inventory resets at once. Edit modes wait 5000 ms, so funding source and
        // facility callbacks fired while the saved dose is loaded do not wipe the restored
        // vaccine, lot and NDC.
        if (doseType == VaxigoDoseData.DOSE_TYPE.ADD_CUSTOM_DOSE || doseType == VaxigoDoseData.DOSE_TYPE.ADD_DEFAULT_DOSE) {
            updateViewDelay = true
        } else {
            Handler(Looper.getMainLooper()).postDelayed(Runnable {
                updateViewDelay = true
            }, 5000)
        }
    }

    /**
     * Handles successful replies by request tag: the save result, the inventory list, the location
     * list and the NDC list.
     */
    fun onResponse(reqTag: String?, response: Any?) {

        // Save reply: on success either opens the combination vaccine screen or closes with
        // RESULT_OK; on failure shows the server message or a generic one.
        if (reqTag == Constants.REQUEST_QUEUE_TAG.SAVE_VACCINATION) {

            // The reply is converted from its text form into the combination vaccine data class.
            val mVaccinationData =
                common.converToPojo(response.toString(), GsonCombinationVaccineObjectData::class.java)

            if (mVaccinationData.status == Constants.HTTP_STATUS_CODE.API_RESPONSE_SUCESS) {

                val combinationVaccineData = mVaccinationData.data

                // A null showCombineDialog counts as false, so only a value equal to 1 opens the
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
                    // The detail id and patient id are passed along; this screen stays open until
                    // the launched one returns, and its RESULT_OK closes this one too.
                    resultCombinationVaccine.launch(intent)

                    // The server message is shown in both success branches.
                    AppMethods.toastTablet(this@VaxigoAddDoseActivity, mVaccinationData.message)

                } else {
                    AppMethods.toastTablet(this@VaxigoAddDoseActivity, mVaccinationData.message)
                    setResult(Activity.RESULT_OK)
                    finish()
                }

            } else {
                // An empty server message is replaced by the generic retry text.
                var message = mVaccinationData.message
                if (common.isStringEmpty(message))
                    message = getString(R.string.msg_something_wrong_try_again)
                AppMethods.toastTablet(this@VaxigoAddDoseActivity, message)
            }

        } else if (reqTag == Constants.REQUEST_QUEUE_TAG.GET_INVENTORY_VACCINE_LIST) {
            // The old inventory is cleared before parsing, so a non-success status leaves it
            // empty.
            listInventoryVaccineModel.clear()
            val mInventoryVaccineData =
                common.converToPojo(response.toString(), GsonInventoryVaccineObjectData::class.java)
            // Only a success status adds rows; updateSpinnerVaccine runs either way, so the picker
            // list follows what was kept.
            if (mInventoryVaccineData.status == Constants.HTTP_STATUS_CODE.API_RESPONSE_SUCESS) {
                mInventoryVaccineData.data?.listInventoryVaccineModel?.let {
                    listInventoryVaccineModel.addAll(
                        it
                    )
                }
            }

            updateSpinnerVaccine()

        } else if (reqTag == Constants.REQUEST_QUEUE_TAG.GET_VACCINE_LOCATION) {
            // The location list is replaced and every id joined with commas, null ids becoming
            // empty text. For ids "3", null and "7" the result is "3,,7", which
            // updateSpinnerLocationId cleans to "3,7".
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
            locationGroupIds = listVaccineLocationModel.joinToString(separator = ",") { it.id?: ""}

            if (isEditMode) {
                // A missing facilityId becomes "0" and fails the check below, so nothing is
                // preselected. The providers are loaded for the dose's facility, and the dose's
                // provider ids are kept.
                val locationId =  dose?.detail?.facilityId?: "0"
                if (common.getNumber(locationId) > 0) {
                    val formattedLocationId = common.getNumber(locationId)
                    updateSpinnerLocationId(formattedLocationId.toString())
                    saveVaccineDetailData?.whoAdministeredId = common.getNumber(dose?.detail?.whoAdministeredId, -1)
                    saveVaccineDetailData?.whoOrderingProviderId = common.getNumber(dose?.detail?.ordering_provider_id, -1)
                }
            }
            updateStickySpinnerVaccineLocation()
        } else if (reqTag == Constants.REQUEST_QUEUE_TAG.GET_VACCINE_NDC_LIST) {
            // Only a JSONObject reply is read; the NDC array may sit under "data" or at the top
            // level.
            if (response is JSONObject) {
                AzLog.logD(TAG, "req tag $reqTag-Response-$response")
                val data = if (response.has("data")) {
                    response.optJSONObject("data") ?: response
                } else {
                    response
                }
                // A missing "ndc" array gives an empty list; entries with empty ndc_value are
                // skipped.
                val ndcListJson = data.optJSONArray("ndc") ?: JSONArray()
                listNDC.clear()
                for (index in 0 until ndcListJson.length()) {
                    val ndcObj = ndcListJson.optJSONObject(index)
                    val ndcValue = ndcObj?.optString("ndc_value")
                    if (!common.isStringEmpty(ndcValue)) {
                        listNDC.add(ndcValue!!)
                    }
                }
            }
            // Runs even when the reply was not a JSONObject, rebuilding the spinner from the
            // current list.
            updateSpinnerNDC()
        }


    }


    /**
     * Sets the reverse slide animation used while this screen leaves.
     */
    override fun onPause() {
        super.onPause()
        overridePendingTransition(R.anim.slid_in_left, R.anim.slid_out_right)
    }

    /**
     * The toolbar home button behaves like the back key, so an open bottom sheet is closed first.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                common.hideKeyboard(this)
                onBackPressed()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Dispatches all click listeners by view id.
     */
    override fun onClick(view: View) {
        when (view.id) {
            R.id.txtInfo -> {
                getCommon().hideKeyboard(this)
                // A new info bottom sheet is created on each tap; the reference is kept so
                // onBackPressed can close it first.
                bottomsheetDialog = BottomSheetView(binding.layoutVaccineInfo.llInfoHeader)
                bottomsheetDialog!!.show(
                    supportFragmentManager,
                    ""
                )
                // Focus is cleared so no field stays focused behind the sheet.
                currentFocus?.clearFocus()
            }

            R.id.btnSubmit -> {
                getCommon().hideKeyboard(this@VaxigoAddDoseActivity)
                setAndSubmitRequestData()
            }

            R.id.txtReport -> {
                val intent = Intent(this@VaxigoAddDoseActivity, VaxigoReportListActivity::class.java)
                intent.putExtra(
                    Constants.INTENT_KEY.KEY_VACCINE_DETAILS,
                    saveVaccineDetailData
                )
                startActivity(intent)
            }

            R.id.edtVaccineName -> {
                val title = getString(R.string.hint_vaxigo_search_vaccine_name)

                // With an empty picker list, for example after an empty inventory, only a message
                // is shown.
                if (arrayListVaccine.size <= 0) {
                    AppMethods.toastTablet(
                        this@VaxigoAddDoseActivity,
                        getString(R.string.msg_no_vaccine)
                    )
                    return
                }
                // The picked item is checked to be a Vaccine before use, since the sheet returns
                // Any.
                BottomSheetCommon.openBottomSheetAny(this@VaxigoAddDoseActivity, title, arrayListVaccine, object : BottomSheetCommon.OnItemClickAny {
                    override fun ItemClickAny(mAny: Any?) {
                        if (mAny is GetDiseaseDosesData.Vaccine) {
                            // A different vaccine on a combination dose needs confirmation first
                            if (getCommon().isStringEmpty(mAny.vaccinesId) || mAny.vaccinesId != dose?.detail?.vaccinesId)
                                // Only a dose with non-empty combine text asks first. For a saved
                                // vaccine id "12", picking "15" opens the dialog and Continue
                                // applies it; picking "12" again skips the dialog.
                                if (!getCommon().isStringEmpty(dose?.combine)) {
                                    val dialogs = AppDialogs(this@VaxigoAddDoseActivity)
                                    val hepVaccine = getString(R.string.label_continue)
                                    dialogs.setOnDialogPositiveButtonClickListener(
                                        hepVaccine,
                                        object : AppDialogs.OnDialogPositiveButtonClickListener {
                                            override fun onPositiveButtonClick(dialog: DialogInterface, which: Int) {
                                                updateSelectedVaccine(mAny)
                                                dialog.dismiss()
                                            }
                                        }
                                    )
                                    val cancel = getString(R.string.cancel)
                                    dialogs.setOnDialogNegativeButtonClickListener(
                                        cancel,
                                        object : AppDialogs.OnDialogNegativeButtonClickListener {
                                            override fun onNegativeButtonClick(dialog: DialogInterface, which: Int) {
                                                dialog.dismiss()
                                            }
                                        }
                                    )
                                    val msgRemoveCombination =
                                        getString(R.string.msg_remove_combination_vaccine_detail)
                                    val lblRemoveCombination =
                                        getString(R.string.lbl_remove_combination_vaccine)
                                    dialogs.showAlertDialog(lblRemoveCombination, msgRemoveCombination, false)
                                    return
                                }
                            // Reached when the pick needs no confirmation.
                            updateSelectedVaccine(mAny)
                        }
                    }
                })
            }

            R.id.edtDateAdministered -> {
                openAdminStatorDate()
            }

            R.id.edtExpirationDate -> {
                openExpireDate()
            }

            R.id.rlNDC -> {
                binding.spNDC.performClick()
            }

            // Switches administered-by from free text to the provider spinner and opens its list
            // at once.
            R.id.txtSelectAdministeredBy -> {
                binding.rlSelectAdministeredBy.showAzView()
                binding.rlAdministeredBy.hideAzView()
                binding.spnAdministeredBy.performClick()
            }

            // Closing the spinner resets it to the placeholder, forgets the provider id and
            // returns to the free-text field.
            R.id.ivCloseAdministeredBy -> {
                binding.spnAdministeredBy.setSelection(0)
                saveVaccineDetailData?.whoAdministeredId = -1
                binding.rlSelectAdministeredBy.visibility = View.INVISIBLE
                binding.rlAdministeredBy.showAzView()
                binding.edtAdministeredBy.requestFocus()
            }

            // Same switch for the ordering provider.
            R.id.txtSelectOrderingProvider -> {
                binding.rlSelectOrderingProvider.showAzView()
                binding.rlOrderingProvider.hideAzView()
                binding.spnOrderingProvider.performClick()
            }

            // Same reset for the ordering provider, clearing its id to -1.
            R.id.ivCloseOrderingProvider -> {
                binding.spnOrderingProvider.setSelection(0)
                saveVaccineDetailData?.whoOrderingProviderId = -1
                binding.rlSelectOrderingProvider.visibility = View.INVISIBLE
                binding.rlOrderingProvider.showAzView()
                binding.edtOrderingProvider.requestFocus()
            }

            // The info sheet is shown again only when it is already visible; the keyboard is
            // hidden either way.
            R.id.slideUpVaccineInfo -> {
                if (bottomsheetDialog != null && bottomsheetDialog!!.isVisible) bottomsheetDialog!!.show(
                    supportFragmentManager,
                    ""
                )
                getCommon().hideKeyboard(this@VaxigoAddDoseActivity)
            }
        }
    }

    /**
     * Final step of submit: clears the CVX code when its row is hidden, works out the body
     * location, then hands everything to the view model.
     */
    private fun submitVaccinationData() {
        if (binding.llCvxCode.visibility != View.VISIBLE) {
            saveVaccineDetailData?.vaccineCVX = ""
        }
        val selectedNdc = getString(R.string.select_ndc)
        // The spinner position indexes bodyLocationDataList directly because the list and adapter
        // were built together.
        val bodyLocationId =
            bodyLocationDataList?.get(binding.spBodyLocation.selectedItemPosition)?.id ?: 0
        // The last body location entry is the custom one
        val isCustomBodyLocation = (bodyLocationDataList != null
                && binding.spBodyLocation.selectedItemPosition == bodyLocationDataList!!.size - 1)
        // selectedNdc is the placeholder text, passed so the view model can tell a chosen NDC from
        // the placeholder left in the field.
        addDoseViewModel.callPatientDiseaseList(
            saveVaccineDetailData,
            dose,
            apptId,
            is_vaccine_inventory,
            doseType,
            selectedNdc,
            bodyLocationId,
            isCustomBodyLocation
        )
    }

    /* this function is for comparing expiration data */
    private fun compareExpirationDate(compareExpirationDate: Boolean, editText: EditText) {
        // Checks that expiration is not before administration and shows the warning dialog when it
        // is; for example, administration on the 10th and expiration on the 5th warns, while the
        // reverse passes.
        var parsedExpirationDate: Date?
        val displayDateFormat = getCommon().displayDynamicDateFormat
        val mMedSimpleDateFormat = SimpleDateFormat(displayDateFormat)

        try {
            /*** compare date based on selected format */
            val displayDateFormat2 = DatePickerCommon.common.displayDynamicDateFormat
            val dateFormat = SimpleDateFormat(displayDateFormat2)

            // Nothing is checked unless both dates are present.
            if (!getCommon().isStringEmpty(expirationDate) && !getCommon()
                    .isStringEmpty(administeredDate)
            ) {
                parsedExpirationDate = dateFormat.parse(expirationDate!!)

                // A date that parses to null is replaced by the current time.
                if (parsedExpirationDate == null) {
                    parsedExpirationDate = Date()
                }
                var parsedAdministeredDate = dateFormat.parse(administeredDate!!)
                if (parsedAdministeredDate == null) {
                    parsedAdministeredDate = Date()
                }

                // true comes from the expiration picker and false from the administered picker;
                // both branches warn on the same order of dates.
                if (compareExpirationDate) {
                    if (parsedExpirationDate!!.compareTo(parsedAdministeredDate) < 0) {
                        val msgExpirationDate = getString(R.string.msg_expiration_date)
                        showExpirationDialog(msgExpirationDate, editText)
                        return
                    }
                } else {
                    // Repeats the non-empty check already made above.
                    if (!getCommon().isStringEmpty(expirationDate)) {
                        if (parsedAdministeredDate.compareTo(parsedExpirationDate) > 0) {
                            val msgExpirationDate = getString(R.string.msg_expiration_date)
                            showExpirationDialog(msgExpirationDate, editText)
                            return
                        }
                    }
                }
            }
        } catch (e: Exception) {
            // A parse failure is logged and no warning is shown.
            getCommon().showExceptionLog(e)
        }
    }

    /**
     * Opens the expiration picker; the picked date is shown, stored and checked against the
     * administered date.
     */
    fun openExpireDate() {
        isAdministered = false
        expireDatePicker = DatePickerCommon.showDatePicker(this,
            binding.edtExpirationDate,
            object : DatePickerCommon.SetDatePickerDialogListener {
                override fun setDate(date: String) {
                    binding.edtExpirationDate.setText(date)
                    expirationDate = date
                    // true selects the expiration-side branch of the comparison.
                    compareExpirationDate(true, binding.edtExpirationDate)
                }
            })
        datePickerDialog = expireDatePicker
    }

    /**
     * Opens the administered date picker limited to today, so a future date cannot be picked.
     */
    fun openAdminStatorDate() {
        try {
            isAdministered = true
            val date = Date()

            val calendar = Calendar.getInstance()
            calendar.time = date
            // The maximum date is the current moment in milliseconds.
            val maxDateTime = calendar.time
            val maxDateInMillis = maxDateTime.time

            // The overload with a maximum date limits the picker's range.
            adminstatorDatePicker = DatePickerCommon.showDatePicker(
                this,
                binding.edtDateAdministered,
                maxDateInMillis,
                object : DatePickerCommon.SetDatePickerDialogListener {
                    override fun setDate(date: String) {
                        binding.edtDateAdministered.setText(date)
                        administeredDate = date
                        compareExpirationDate(false, binding.edtDateAdministered)
                    }
                })
            datePickerDialog = adminstatorDatePicker
        } catch (e: Exception) {
            getCommon().showExceptionLog(e)
        }
    }

    /**
     * Proceed keeps both dates. Edit vaccine clears the expiration date and reopens the picker of
     * the field that triggered the warning.
     */
    private fun showExpirationDialog(
        message: String,
        editText: EditText?
    ) {
        val expirationDialogs = AppDialogs(this)

        val proceed = resources.getString(R.string.lbl_proceed)
        // Proceed only closes the dialog.
        expirationDialogs.setOnDialogPositiveButtonClickListener(
            proceed,
            object : AppDialogs.OnDialogPositiveButtonClickListener {
                override fun onPositiveButtonClick(dialog: DialogInterface, which: Int) {
                    dialog.dismiss()
                }
            }
        )

        val editVaccine = resources.getString(R.string.lbl_edit_vaccine)
        // The expiration date is cleared even when the administered field triggered the warning.
        expirationDialogs.setOnDialogNegativeButtonClickListener(editVaccine,
            object : AppDialogs.OnDialogNegativeButtonClickListener {
                override fun onNegativeButtonClick(
                    dialogInterface: DialogInterface,
                    i: Int
                ) {
                    binding.edtExpirationDate.setText("")
                    expirationDate = ""
                    // The editText id decides which picker opens again.
                    when (editText?.id) {
                        R.id.edtDateAdministered -> {
                            openAdminStatorDate()
                        }

                        R.id.edtExpirationDate -> {
                            openExpireDate()
                        }
                    }
                    dialogInterface.dismiss()
                }
            })

        // The warning title is shown over the given message.
        val expirationDate = getString(R.string.lbl_expiration_warning)
        expirationDialogs.showAlertDialog(expirationDate, message, false)
    }

    //  Set/Prepare data reuqest for submittion
    private fun setAndSubmitRequestData() {
        // Validates fields in order, stopping at the first failure with a toast, then copies the
        // form into the request and submits it.
        try {
            // A visible but empty facility field blocks the submit; the message differs because
            // historical entries allow typed text while others need a list pick.
            val isFacilityLocationEmpty = common.isStringEmpty(binding.acFacilityLocation.text.toString())

            binding.txtProviderLocationGroup.requestFocus()
            if(binding.acFacilityLocation.isShown && isFacilityLocationEmpty){
                if(isHistorical)
                    AppMethods.toastTablet(this, "Please enter facility location")
                else
                    AppMethods.toastTablet(this, "Please select facility location from the list")
                return
            }

            // VFC eligibility is required only for non-historical entries when its row is shown;
            // position 0 is the placeholder.
            if(!isHistorical) {
                if(binding.llVfcEligibility.visibility == View.VISIBLE) {
                    if(binding.spVcfEligibility.selectedItemPosition <= 0){
                        AppMethods.toastTablet(this, getString(R.string.msg_select_vfc_eligibility))
                        return
                    }
                }
            }

            // Funding source follows the same rule as eligibility.
            if(!isHistorical) {
                if(binding.llFundingSource.visibility == View.VISIBLE) {
                    if(binding.spFundingSource.selectedItemPosition <= 0){
                        AppMethods.toastTablet(this, getString(R.string.msg_select_funding_source))
                        return
                    }
                }
            }

            // An empty vaccine name always blocks the submit.
            if(binding.edtVaccineName.text.toString().length==0){
                AppMethods.toastTablet(this, getString(R.string.select_vaccine_name))
                return
            }

            // The administered date is required for every entry.
            if(common.isStringEmpty(binding.edtDateAdministered.text.toString())) {
                AppMethods.toastTablet(this, getString(R.string.enter_date_administered))
                return
            }

            // For non-historical entries by non-patients, a provider must be picked when the
            // spinner is shown, and the name field must not be empty.
            if(!isHistorical) {
                if(Constants.USER_TYPE != Constants.USER.PATIENT) {
                    if(binding.rlSelectAdministeredBy.visibility == View.VISIBLE) {
                        if(binding.spnAdministeredBy.selectedItemPosition==0){
                            AppMethods.toastTablet(this, getString(R.string.msg_administered_type))
                            return
                        }
                    }
                    if(common.isStringEmpty(binding.edtAdministeredBy.text.toString())){
                        AppMethods.toastTablet(this, getString(R.string.msg_administered_by))
                        return
                    }
                }
            }

            if(!isHistorical) {
                // Volume is needed only when its spinner shows and the status is complete or
                // partially administered, matched by name or by id 1 or 4. For example, status id
                // 4 with volume at position 0 stops the submit.
                if(binding.spVolume.isShown) {
                    if(binding.spVolume.selectedItemPosition <= 0) {
                        if(binding.spCompletionStatus.selectedItemPosition>0){
                            val statusPos = binding.spCompletionStatus.selectedItemPosition
                            val selectedStatus = completionStatusList?.get(statusPos)
                            if ((selectedStatus?.name?.equals(getString(R.string.status_complete), true) == true) ||
                                (selectedStatus?.id == 1) ||
                                (selectedStatus?.name?.equals(getString(R.string.status_partially_administered), ignoreCase = true) == true) ||
                                (selectedStatus?.id == 4)) {
                                AppMethods.toastTablet(this, getString(R.string.msg_select_volume))
                                return
                            }
                        }
                    }
                }
            }

            // Route of administration is required whenever the other-details row is shown.
            if(binding.llOtherDetails.visibility==View.VISIBLE) {
                if (binding.spRouteAdministered.selectedItemPosition <= 0) {
                    AppMethods.toastTablet(this, getString(R.string.msg_select_route_administration))
                    return
                }
            }

            // A vaccine stored as the field's tag wins; otherwise the dose's saved vaccine is
            // used, with -1 when there is none.
            if(binding.edtVaccineName.tag is GetDiseaseDosesData.Vaccine){
                val vaccine = binding.edtVaccineName.tag as GetDiseaseDosesData.Vaccine
                saveVaccineDetailData?.vaccineName = vaccine.name ?: ""
                saveVaccineDetailData?.vaccinesId = vaccine.vaccinesId?.toLong() ?: -1
            }else{
                saveVaccineDetailData?.vaccineName = dose?.detail?.name ?: ""
                saveVaccineDetailData?.vaccinesId = dose?.detail?.vaccinesId?.toLong() ?: -1
            }

            // Custom add sends "-1" as the new recommended age; default add sends the dose id;
            // edits send both the dose id and the detail id to update.
            when(doseType){
                DOSE_TYPE.ADD_CUSTOM_DOSE -> {
                    saveVaccineDetailData?.newRecommendedAge = "-1"
                }

                DOSE_TYPE.ADD_DEFAULT_DOSE -> {
                    saveVaccineDetailData?.doseId = dose?.doseId?.toLong()
                }

                DOSE_TYPE.EDIT_DEFAULT_DOSE, DOSE_TYPE.EDIT_CUSTOM_DOSE -> {
                    saveVaccineDetailData?.doseId = dose?.doseId?.toLong()
                    saveVaccineDetailData?.detailId = dose?.detail?.id
                }
                else -> {
                }
            }

            saveVaccineDetailData?.manufacturer = binding.edtManufacturer.text.toString()
            saveVaccineDetailData?.ndc = binding.edtNDC.text.toString()
            saveVaccineDetailData?.volume = binding.edtVolume.text.toString()
            saveVaccineDetailData?.lotSize = binding.edtLot.text.toString()
            // The administered date is sent in display format, as set by the picker or the edit
            // load.
            saveVaccineDetailData?.dateAdmintered = administeredDate
            // Route and status ids are read by spinner position; the placeholders give -1 for
            // route and 0 for status.
            saveVaccineDetailData?.routeAdministered = routeAdministratorList?.get(binding.spRouteAdministered.selectedItemPosition)?.id ?: 0
            saveVaccineDetailData?.completionStatus = completionStatusList?.get(binding.spCompletionStatus.selectedItemPosition)?.id ?: 0
            saveVaccineDetailData?.expirationDate = expirationDate
            saveVaccineDetailData?.facility = binding.acFacilityLocation.text.toString()
            // facilityId is forced to 0 when the text was typed rather than picked, while the
            // typed text is still sent as facility.
            if(!isItemSelectedLocationFacility)
                saveVaccineDetailData?.facilityId = 0
            saveVaccineDetailData?.enteredBy = binding.edtEnteredBy.text.toString()
            saveVaccineDetailData?.whoAdministered = binding.edtAdministeredBy.text.toString()
            saveVaccineDetailData?.orderingProvider = binding.edtOrderingProvider.text.toString()
            saveVaccineDetailData?.whoOrderingProvider = binding.edtOrderingProvider.text.toString()
            saveVaccineDetailData?.notes = binding.edtNotes.text.toString()
            // Historical is sent as "01" and non-historical as "00"; setCommonEditDoseData reads
            // back both "1" and "01" as historical.
            saveVaccineDetailData?.historical_notes = if(binding.rbHistorical.isChecked) "01" else "00"
            // Registry reporting is "1" only when Yes is checked.
            saveVaccineDetailData?.registry = if(binding.rbReportYes.isChecked) "1" else "0"

            //check for refused explain by reason
            if(binding.edtRefused.visibility == View.VISIBLE)
                saveVaccineDetailData?.explain_by_reason = binding.edtRefused.text.toString()
            else
                saveVaccineDetailData?.explain_by_reason = ""

            // The last body location entry stands for "other", which takes free text
            if(binding.spBodyLocation.selectedItemPosition == bodyLocationDataList?.size?.minus(1))
                saveVaccineDetailData?.otherLocation = binding.edtOther.text.toString()

            // Each master spinner position is mapped back to the model id, so the placeholder at
            // position 0 sends id 0.
            if(vcfEligibilityList.count() > 0)
                if(binding.spVcfEligibility.selectedItemPosition <= vcfEligibilityList.count())
                    saveVaccineDetailData?.vcfEligibility = vcfEligibilityList[binding.spVcfEligibility.selectedItemPosition].id.toString()

            if(listFundingSourceModel.count() > 0)
                if(binding.spFundingSource.selectedItemPosition <= listFundingSourceModel.count())
                    saveVaccineDetailData?.funding_source = listFundingSourceModel[binding.spFundingSource.selectedItemPosition].id.toString()

            if(listAdverseReactionModel.count() > 0)
                if(binding.spAdverseReaction.selectedItemPosition <= listAdverseReactionModel.count())
                    saveVaccineDetailData?.adverse_reaction = listAdverseReactionModel[binding.spAdverseReaction.selectedItemPosition].id.toString()

            if(listContraindication.count() > 0)
                if(binding.spContraindication.selectedItemPosition <= listContraindication.count())
                    saveVaccineDetailData?.contraindication = listContraindication[binding.spContraindication.selectedItemPosition].id.toString()

            //Check & Set valid & reason for validation
            if(Constants.USER_TYPE == Constants.USER.PROVIDER){
                // Validity and its explanation are sent only for provider users.
                if(isValidVaccine){
                    saveVaccineDetailData?.isValid = "1"
                    saveVaccineDetailData?.explainationForInvalid = ""
                }else{
                    saveVaccineDetailData?.isValid = "0"
                    saveVaccineDetailData?.explainationForInvalid = binding.edtExplainBox.text.toString()
                }
            }

            // Let's submit data to save
            submitVaccinationData()
        } catch (e: Exception) {
            // Any failure during validation or mapping is logged and nothing is submitted.
            common.showExceptionLog(e)
        }
    }

    /**
     * Builds the body location list as a "Select" entry with id -1, the Realm rows, then an
     * "Other" entry with id 0. With four Realm rows the list has six entries and "Other" sits at
     * index 5.
     */
    private fun setBodyLocationAdapter() {
        // Insert default value for select location
        val model = BodyLocationModel().apply {
            id = -1
            name = getString(R.string.select_location)
        }
        bodyLocationDataList?.add(model)
        // now fetch list from local DB
        var list: MutableList<BodyLocationModel>? = null
        // The rows are read from Realm unique by their id field.
        val dbList = VaxigoProcess.self.getListFromClassUniqueField(RealmManager.self.realmInstance, BodyLocationModel::class.java, "id")
        if (dbList != null) list = dbList.toMutableList()
        if ((list?.size ?: 0) > 0) bodyLocationDataList?.addAll(list ?: ArrayList())
        // Insert default value for other
        val modelOther = BodyLocationModel().apply {
            // "Other" must stay last: submit, onItemSelected and setBodyLocation all treat the
            // last index as the free-text location.
            id = 0
            name = getString(R.string.label_other)
        }
        bodyLocationDataList?.add(modelOther)
        // Now add list in spinner
        val adapter = ArrayAdapter(this@VaxigoAddDoseActivity, R.layout.item_spinner_view, bodyLocationDataList!!)
        binding.spBodyLocation.adapter = adapter
    }

    /**
     * Builds the route list with a placeholder of id -1 and preselects the given id. The probe
     * model carries only the id, so the match depends on the model's equality; not found or index
     * 0 both select the placeholder.
     */
    private fun setRouteAdministrator(bodyRouteSelectedId: Int) {
        // Insert default value for select route
        val model = RouteAdministratorModel().apply {
            // Patients see a "not submitted" placeholder instead of "select".
            id = -1
            name = if (Constants.USER_TYPE == Constants.USER.PATIENT) {
                getString(R.string.not_submitted)
            } else {
                getString(R.string.select)
            }
        }
        routeAdministratorList?.add(model)
        // now fetch list from local DB
        var list: MutableList<RouteAdministratorModel>? = null
        val dbList = VaxigoProcess.self.getListFromClassUniqueField(RealmManager.self.realmInstance, RouteAdministratorModel::class.java, "id")
        if (dbList != null) list = dbList.toMutableList()
        if ((list?.size ?: 0) > 0) routeAdministratorList?.addAll(list ?: ArrayList())
        val adapter = ArrayAdapter(this@VaxigoAddDoseActivity, R.layout.item_spinner_view, routeAdministratorList!!)
        binding.spRouteAdministered.adapter = adapter
        // Set pre selected route if exist
        val modelSelect = RouteAdministratorModel().apply {
            id = bodyRouteSelectedId
        }
        // indexOf gives -1 when missing, which the next line turns into position 0.
        val index = routeAdministratorList?.indexOf(modelSelect) ?: 0
        binding.spRouteAdministered.setSelection(if (index > 0) index else 0)
    }

    /**
     * Same as the route list, but the placeholder id is 0, so a saved status of 0 selects the
     * placeholder.
     */
    private fun setCompletionStatus(completionStatusSelectedId: Int) {
        // Insert default value for select completion status
        val model = CompletionStatusModel().apply {
            id = 0
            name = if (Constants.USER_TYPE == Constants.USER.PATIENT) {
                getString(R.string.not_submitted)
            } else {
                getString(R.string.select)
            }
        }
        completionStatusList?.add(model)
        // now fetch list from local DB
        var list: MutableList<CompletionStatusModel>? = null
        val dbList = VaxigoProcess.self.getListFromClassUniqueField(RealmManager.self.realmInstance, CompletionStatusModel::class.java, "id")
        if (dbList != null) list = dbList.toMutableList()
        if ((list?.size ?: 0) > 0) completionStatusList?.addAll(list ?: ArrayList())
        val adapter = ArrayAdapter(this@VaxigoAddDoseActivity, R.layout.item_spinner_view, completionStatusList!!)
        binding.spCompletionStatus.adapter = adapter
        // Set pre selected completion status if exist
        val modelSelect = CompletionStatusModel().apply {
            id = completionStatusSelectedId
        }
        // A missing id selects the placeholder at position 0.
        val index = completionStatusList?.indexOf(modelSelect) ?: 0
        binding.spCompletionStatus.setSelection(if (index > 0) index else 0)
    }

    /**
     * Also runs for programmatic setSelection calls, so loading saved values can trigger the same
     * side effects as a user choice.
     */
    @SuppressLint("SetTextI18n")
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        when {
            // A refused status, matched by name or by id 2, shows the refusal reason box; any
            // other status hides and clears it.
            parent?.id == R.id.spCompletionStatus -> {
                if ((completionStatusList?.size ?: 0) > 0) {
                    // The size check guards the get call on the status list.
                    if ((completionStatusList?.size ?: 0) >= position) {
                        val model = completionStatusList?.get(position)
                        // refused status selected, by name or by id
                        if (model?.name.equals(getString(R.string.status_refused), true) || model?.id == 2) {
                            // show refusal reason view
                            showAzView(binding.edtRefused)
                        } else {
                            // Clearing the text matters because submit sends the box's text only
                            // while it is visible.
                            hideAzView(binding.edtRefused)
                            binding.edtRefused.setText("")
                        }
                    } else {
                        hideAzView(binding.edtRefused)
                        binding.edtRefused.setText("")
                    }
                } else {
                    hideAzView(binding.edtRefused)
                    binding.edtRefused.setText("")
                }
            }
            // The free-text box shows only when the last entry, "Other", is chosen.
            parent?.id == R.id.spBodyLocation -> {
                hideAzView(binding.edtOther) // position 0 is for select value 1...N for built-in values and N+1 for others
                // Check for others if selected then show other view
                if (bodyLocationDataList?.isNotEmpty() != null && position == (bodyLocationDataList?.size ?: 0) - 1) {
                    // With six entries, position 5 shows the box.
                    showAzView(binding.edtOther)
                }

            }
            parent?.id == R.id.spChooseInventory -> {
                // Picking an inventory row with an expiration date copies that date, lot and NDC
                // into the form and locks the expiration field; picking the placeholder unlocks
                // it.
                if (position > 0) { // position 0 is select inventory so check above zero always for valid vaccine
                    val model = displayInventoryList[position]
                    val expDate = model.exp_date
                    if (!common.isStringEmpty(expDate)) {
                        // The inventory date is converted from DAY_DATE_YMD to the display format
                        // used by every other date of the form.
                        binding.edtExpirationDate.setText(common.changeDateFormat(expDate ?: "", Constants.DATE_FORMAT.DAY_DATE_YMD, common.getDisplayDynamicDateFormat()))
                        expirationDate = common.changeDateFormat(expDate ?: "", Constants.DATE_FORMAT.DAY_DATE_YMD, common.getDisplayDynamicDateFormat())
                        saveVaccineDetailData?.expirationDate = expirationDate
                        binding.edtExpirationDate.isEnabled = false
                        binding.edtLot.setText(common.getStringValue(displayInventoryList[position].lot_no))
                        binding.edtNDC.setText(common.getStringValue(displayInventoryList[position].ndc))
                    }

                } else {
                    binding.edtExpirationDate.isEnabled = true
                }
            }
            // The CVX code is taken from listCvx at the same position.
            parent?.id == R.id.spnCvxCode -> {
                saveVaccineDetailData?.vaccineCVX = listCvx?.get(position)?.codeValue
            }

            // Position 0 copies the placeholder text itself into the field and the request, which
            // is why submit passes that text along as selectedNdc.
            parent?.id == R.id.spNDC -> {
                binding.edtNDC.setText(listNDC[position])
                saveVaccineDetailData?.ndc = listNDC[position]
            }

            // Position 0 clears the volume; other positions copy the option text, such as "0.5".
            parent?.id == R.id.spVolume -> {
                when {
                    position <= 0 -> {
                        binding.edtVolume.setText("")
                        saveVaccineDetailData?.volume = ""
                    }
                    listVolume.size > 0 -> {
                        val selectedItem = listVolume[position]
                        binding.edtVolume.setText(selectedItem)
                        saveVaccineDetailData?.volume = selectedItem
                    }
                }

            }

            // Position 0 stores funding source "0"; another choice stores its id and requests the
            // inventory for it.
            parent?.id == R.id.spFundingSource -> {
                when {
                    position <= 0 -> {
                        saveVaccineDetailData?.funding_source = "0"
                    }
                    else -> {
                        saveVaccineDetailData?.funding_source = listFundingSourceModel[position].id.toString()
                        callInventoryAPI()
                    }
                }

                // After the start-up window, changing funding source clears the vaccine, lot and
                // NDC chosen under the old one.
                if (updateViewDelay) {
                    resetInventoryData()
                }
            }

            // Position 0 sets the name to "0" and leaves any earlier id in place.
            parent?.id == R.id.spnAdministeredBy -> {
                when {
                    position <= 0 -> {
                        //case of Select or None
                        saveVaccineDetailData?.whoAdministered = "0"
                    }
                    else -> { //This could be any user or patient else this array list item it will not  selected
                        // Only users with a positive id are taken; their id and name fill the
                        // request and the name field.
                        if ((listAdminBy[position].user_id ?: 0L) > 0L) {
                            saveVaccineDetailData?.whoAdministeredId = listAdminBy[position].user_id
                            saveVaccineDetailData?.whoAdministered = listAdminBy[position].name
                            binding.edtAdministeredBy.setText(saveVaccineDetailData?.whoAdministered.toString())
                        }
                    }
                }
            }

            // Same handling for the ordering provider.
            parent?.id == R.id.spnOrderingProvider -> {
                when {
                    position <= 0 -> {
                        //case of Select or None
                        saveVaccineDetailData?.whoOrderingProvider = "0"
                    }
                    else -> { //This could be any user or patient else this array list item it will not  selected
                        if ((listAdminBy[position].user_id ?: 0L) > 0L) {
                            saveVaccineDetailData?.whoOrderingProviderId = listAdminBy[position].user_id
                            saveVaccineDetailData?.whoOrderingProvider = listAdminBy[position].name
                            binding.edtOrderingProvider.setText(saveVaccineDetailData?.whoOrderingProvider.toString())
                        }
                    }
                }
            }
        }
    }

    // The stored location is either a numeric id or a location key such as "l_arm".
    private fun setBodyLocation() {
        // A numeric value is used as the id directly; the known keys map to ids 5, 1, 2 and 6, and
        // "other" selects the last entry.
        val location = dose?.detail?.location ?: ""
        val bodyLocationData = BodyLocationModel()
        if (getCommon().isNumber(location)) {
            bodyLocationData.id =
                location.toInt()
            setBodyLocation(bodyLocationData)
        } else {
            when (dose?.detail?.location ?: "") {
                "l_thigh" -> {
                    // Each mapped id is then selected through the overload below when it is
                    // present in the list.
                    bodyLocationData.id = 5
                    setBodyLocation(bodyLocationData)
                }
                "l_arm" -> {
                    bodyLocationData.id = 1
                    setBodyLocation(bodyLocationData)
                }
                "r_arm" -> {
                    bodyLocationData.id = 2
                    setBodyLocation(bodyLocationData)
                }
                "r_thigh" -> {
                    bodyLocationData.id = 6
                    setBodyLocation(bodyLocationData)
                }
                "other" -> {
                    // "Other" is selected by position instead of id, with the saved free text
                    // copied into the box.
                    bodyLocationData.id = 0
                    // "Other" is the last entry of the spinner
                    val index = (if ((bodyLocationDataList?.size ?: 0) >
                        0
                    ) (bodyLocationDataList?.size ?: 0) else 0) - 1
                    // With six entries the index is 5; an empty list gives -1, which selects
                    // position 0.
                    binding.spBodyLocation.setSelection(if (index > 0) index else 0)
                    binding.edtOther.setText(
                        dose?.detail?.otherLocation
                    )
                }
            }
        }
    }

    /**
     * Selects the entry whose equality matches the probe model and fills the free-text box when
     * that is the last, "Other", entry.
     */
    private fun setBodyLocation(bodyLocationData: BodyLocationModel) {
        if (bodyLocationDataList?.contains(
                bodyLocationData
            ) == true
        ) {
            val index = bodyLocationDataList?.indexOf(
                bodyLocationData
            ) ?: 0
            // indexOf is -1 when missing, so nothing is selected then.
            if (index > -1) {
                binding.spBodyLocation.setSelection(
                    index
                )
                // The free-text box gets the saved text only for the last entry.
                if (bodyLocationDataList != null && index == bodyLocationDataList?.size?.minus(
                        1
                    )
                ) {
                    binding.edtOther.setText(
                        dose?.detail?.otherLocation
                    )
                }
            }
        }
    }

    // Fills the edit form with the details of an existing dose, sets the validation
    // and vaccine fields, and shows or hides views according to the user type.
    private fun setCommonEditDoseData() {
        // isEditMode stays true until getProvidersOfLocationGroup consumes it once, and it also
        // tells the keyboard listener to restore rlVaxigo.
        isEditMode = true
        binding.rlVaxigo.showAzView()

        // A patient viewing a validated dose gets every view disabled, no submit button and the
        // detail rows shown read-only.
        if (Constants.USER_TYPE == Constants.USER.PATIENT && dose?.detail?.isValid.equals("1")) {
            disableAllViews(binding.llMainLayout)
            binding.llOtherDetails.showAzView()
            binding.llOther1.showAzView()
            binding.llExpirationDate.showAzView()
            binding.btnSubmit.hideAzView()

            binding.llLocationNotPatientAddDose.showAzView()
            viewHideShowForPatientUser(true)
            binding.edtNDC.showAzView()
            binding.spNDC.hideAzView()
        } else {
            // Editable case: patients get their optional rows hidden.
            viewHideShowForPatientUser(false)
            if (Constants.USER_TYPE == Constants.USER.PATIENT) {
                binding.llLocationNotPatientAddDose.hideAzView()
                binding.llLotNcdVolume.hideAzView()
            }
        }

        // Validity "1" checks Yes and shows the validated label with an icon; any other value
        // checks No and shows the saved explanation.
        if (dose?.detail?.isValid.equals("1")) {
            binding.rgValidVaccine.check(R.id.rbYes)
            binding.edtExplainBox.isEnabled = false
            binding.edtExplainBox.alpha = 0.2f
            binding.txtValidation.text = getString(R.string.lbl_validated)
            binding.txtValidation.rightDrawable(R.drawable.ic_share)

        } else {
            binding.rgValidVaccine.check(R.id.rbNo)
            binding.edtExplainBox.isEnabled = true
            binding.edtExplainBox.setText(dose?.detail?.explainationForInvalid)
            binding.edtExplainBox.alpha = 1f
            binding.txtValidation.text = getString(R.string.lbl_not_validated)
            binding.txtValidation.rightDrawable(0)

        }

        // Text fields copy the saved detail as is; the vaccine name may be replaced below when the
        // vaccine is found in the list.
        binding.edtVaccineName.setText(dose?.detail?.name)
        binding.edtRecommendedAge.setText(dose?.recommendedAge)
        binding.edtManufacturer.setText(dose?.detail?.manufacturer)
        binding.edtLot.setText(dose?.detail?.lotSize)
        binding.edtNDC.setText(dose?.detail?.ndc)
        // The saved NDC is stored so updateSpinnerNDC can preselect it.
        saveVaccineDetailData?.ndc = dose?.detail?.ndc
        binding.edtVolume.setText(dose?.detail?.volume)
        // An empty saved entered-by shows nothing for patients and the logged-in user's full name
        // for others.
        binding.edtEnteredBy.setText(if (common.isStringEmpty(dose?.detail?.enteredBy)) if (Constants.USER_TYPE == Constants.USER.PATIENT) "" else "${loginData?.first_name} ${loginData?.last_name}" else dose?.detail?.enteredBy)
        binding.edtOrderingProvider.setText(dose?.detail?.orderingProvider)

        // Body location is restored after the lists were built in init.
        setBodyLocation()

        // Applies the read-only lock again for a patient viewing a validated dose.
        if (Constants.USER_TYPE == Constants.USER.PATIENT && dose?.detail?.isValid.equals("1")) {
            disableAllViews(binding.llMainLayout)
            binding.btnSubmit.hideAzView()
        }

        // Info, report and validation links are shown only when editing.
        binding.txtInfo.showAzView()
        binding.txtReport.showAzView()
        binding.txtValidation.showAzView()

        // Both "1" and "01" mean historical; checking the radio fires the type listener, which
        // rebuilds the vaccine list.
        binding.rgImmunizationType.check(if (dose?.detail?.historical_notes.equals("1")) R.id.rbHistorical else if (dose?.detail?.historical_notes.equals("01")) R.id.rbHistorical else R.id.rbNonHistorical)

        // A saved vaccine id of "-1" means no vaccine, so info and report stay dimmed.
        if (dose?.detail?.vaccinesId.equals("-1")) {
            setAlphaOfReportInfo(.4f, false)
        } else {
            setAlphaOfReportInfo(1f, true)
        }

        // The saved vaccine is looked up in the picker list by its id; when found, the listed
        // entry fills the tag, the name, the info sheet and the NDC request.
        var vaccine = GetDiseaseDosesData.Vaccine()
        vaccine.vaccinesId = dose?.detail?.vaccinesId

        if (arrayListVaccine.contains(vaccine)) {
            var indexOf = arrayListVaccine.indexOf(vaccine)

            if (indexOf > -1) {
                vaccine = arrayListVaccine[indexOf]
            }

            binding.edtVaccineName.tag = vaccine
            binding.edtVaccineName.setText(vaccine.name ?: "")
            saveVaccineDetailData?.vaccinesId = vaccine.vaccinesId?.toLong()
            saveVaccineDetailData?.vaccineName = vaccine.name ?: ""
            setVaccineInfo(vaccine, true)
            // A null id is stored as 0 here.
            saveVaccineDetailData?.vaccinesId = (vaccine.vaccinesId ?: "0").toLong()
            // Patients do not load NDC lists.
            if (Constants.USER_TYPE != Constants.USER.PATIENT) {
                addDoseViewModel.getNDCList(saveVaccineDetailData?.vaccinesId.toString())
            }

        }

        // Null saved values become empty text.
        binding.edtAdministeredBy.setText(dose?.detail?.whoAdministered
                ?: "")

        binding.acFacilityLocation.setText(dose?.detail?.facility
                ?: "")
        binding.edtNotes.setText(dose?.detail?.notes
                ?: "")
        binding.edtRefused.setText(dose?.detail?.explain_by_reason
                ?: "")

        // Store the ids only when they are positive numbers
        if (common.getNumber(dose?.detail?.whoAdministeredId ?: "-1") > 0) {
            saveVaccineDetailData?.whoAdministeredId = common.getNumber(dose?.detail?.whoAdministeredId ?: "-1");
        }
        if (common.getNumber(dose?.detail?.ordering_provider_id ?: "-1") > 0) {
            saveVaccineDetailData?.whoOrderingProviderId = common.getNumber(dose?.detail?.ordering_provider_id
                    ?: "-1");
        }

        // Saved dates arrive as DAY_DATE_YMD and are converted to the display format for both the
        // fields and the stored strings.
        if (!common.isStringEmpty(dose?.detail?.dateAdministered)) {

            binding.edtDateAdministered.setText(common.changeDateFormat(dose?.detail?.dateAdministered
                    ?: "", Constants.DATE_FORMAT.DAY_DATE_YMD, common.displayDynamicDateFormat))
            administeredDate = common.changeDateFormat(dose?.detail?.dateAdministered
                    ?: "", Constants.DATE_FORMAT.DAY_DATE_YMD, common.displayDynamicDateFormat)

            saveVaccineDetailData?.dateAdmintered = administeredDate
        }
        if (!common.isStringEmpty(dose?.detail?.expirationDate)) {

            binding.edtExpirationDate.setText(common.changeDateFormat(dose?.detail?.expirationDate
                    ?: "", Constants.DATE_FORMAT.DAY_DATE_YMD, common.displayDynamicDateFormat))
            expirationDate = common.changeDateFormat(dose?.detail?.expirationDate
                    ?: "", Constants.DATE_FORMAT.DAY_DATE_YMD, common.displayDynamicDateFormat)

            saveVaccineDetailData?.expirationDate = expirationDate
        }

        // Patients see confirmation and validation icons instead of the editable state.
        if (Constants.USER_TYPE == Constants.USER.PATIENT) {
            // The confirmation row is shown only for disease id 24; confirm_status "2" and "3"
            // pick their own icons and any other value the red one.
            if (saveVaccineDetailData?.diseaseId == 24L) {

                binding.tvConfirmed.showAzView()
                binding.tvConfirmed.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(this@VaxigoAddDoseActivity, when {
                    dose?.detail?.confirm_status == "2" -> {
                        R.drawable.ic_round_done_green_18
                    }
                    dose?.detail?.confirm_status == "3" -> {
                        R.drawable.ic_unable_to_confirm
                    }
                    else -> {
                        R.drawable.ic_round_close_red_18
                    }
                }), null)

            } else {
                binding.tvConfirmed.hideAzView()
            }

            // The label always reads validated for patients; the icon follows isValid "1", "2" or
            // anything else.
            binding.txtValidation.text = getString(R.string.lbl_validated)

            binding.txtValidation.rightDrawable(when {
                dose?.detail?.isValid == "1" -> {
                    R.drawable.ic_round_done_green_18
                }
                dose?.detail?.isValid == "2" -> {
                    R.drawable.ic_unable_to_confirm
                }
                else -> {
                    R.drawable.ic_round_close_red_18
                }
            })
        }

    }

    /**
     * Only affects patients; isEdit true shows these rows, false hides them.
     */
    private fun viewHideShowForPatientUser(isEdit: Boolean) {
        if(Constants.USER_TYPE == Constants.USER.PATIENT) {
            binding.llImmunizationType.showHideAzView(isEdit)
            binding.llReportToRegistry.showHideAzView(isEdit)
            binding.llVfcEligibility.showHideAzView(isEdit)
        }
    }

    /**
     * Rebuilt from scratch each call, with a placeholder of id 0, then preselects the given id
     * when found; otherwise position 0 stays.
     */
    private fun setVcfEligibility(vcfEligibilityId: Int) {
        vcfEligibilityList.clear()

        // The placeholder at index 0 is what the submit checks rely on to detect no choice.
        vcfEligibilityList.add(
            VcfEligibilityModel().apply {
                id = 0
                name = getString(R.string.select_vfc_eligibility)
            }
        )

        // Master rows are read from Realm unique by id.
        val list = VaxigoProcess.self.getListFromClassUniqueField(
            RealmManager.self.realmInstance,
            VcfEligibilityModel::class.java,
            "id"
        )
        if((list?.size ?: 0) > 0) {
            vcfEligibilityList.addAll(list!!)
        }

        binding.spVcfEligibility.setAdapter(
            ArrayAdapter(
                this,
                R.layout.item_spinner_view,
                vcfEligibilityList
            )
        )

        /* Set Selection*/
        val indexSelect = vcfEligibilityList.indexOf(
            VcfEligibilityModel().apply {
                id = vcfEligibilityId
            }
        )
        // A missing id leaves the spinner's default first position.
        if(vcfEligibilityList.size > 0 && indexSelect >= 0) {
            binding.spVcfEligibility.setSelection(indexSelect)
        }

    }

    /**
     * Builds the funding source list like the other master lists, but also writes the starting id
     * into the request so callInventoryAPI sees it before any selection.
     */
    private fun setFundingSource(fundingSourceId: Int) {
        // Nothing is built while isInventoryNotInLive is set.
        if(!isInventoryNotInLive) {
            listFundingSourceModel.clear()

            listFundingSourceModel.add(
                FundingSourceModel().apply {
                    id = 0
                    code = ""
                    name = getString(R.string.select_funding_source)
                }
            )
            // Example: a saved funding source of 3 is stored as "3" before the spinner exists.
            saveVaccineDetailData?.funding_source = fundingSourceId.toString()

            val list = VaxigoProcess.self.getListFromClassUniqueField(
                RealmManager.self.realmInstance,
                FundingSourceModel::class.java,
                "id"
            )
            if((list?.size ?: 0) > 0) {
                listFundingSourceModel.addAll(list!!)
            }

            binding.spFundingSource.setAdapter(
                ArrayAdapter(
                    this,
                    R.layout.item_spinner_view,
                    listFundingSourceModel
                )
            )

            /* Set Selection*/
            val indexSelect = listFundingSourceModel.indexOf(
                FundingSourceModel().apply {
                    id = fundingSourceId
                }
            )
            // A missing id leaves the placeholder selected.
            if(listFundingSourceModel.size > 0 && indexSelect >= 0) {
                binding.spFundingSource.setSelection(indexSelect)
            }
        }
    }

    /**
     * Same pattern for adverse reactions, placeholder id 0.
     */
    private fun setAdverseReaction(adverseReactionId: Int) {
        listAdverseReactionModel.clear()

        listAdverseReactionModel.add(
            AdverseReactionModel().apply {
                id = 0
                code = ""
                name = getString(R.string.select_adverse_reaction)
            }
        )

        val list = VaxigoProcess.self.getListFromClassUniqueField(
            RealmManager.self.realmInstance,
            AdverseReactionModel::class.java,
            "id"
        )
        if((list?.size ?: 0) > 0) {
            listAdverseReactionModel.addAll(list!!)
        }

        binding.spAdverseReaction.setAdapter(
            ArrayAdapter(
                this,
                R.layout.item_spinner_view,
                listAdverseReactionModel
            )
        )

        /* Set Selection*/
        val indexSelect = listAdverseReactionModel.indexOf(
            AdverseReactionModel().apply {
                id = adverseReactionId
            }
        )
        if(listAdverseReactionModel.size > 0 && indexSelect >= 0) {
            binding.spAdverseReaction.setSelection(indexSelect)
        }
    }

    /**
     * Same pattern for contraindications, placeholder id 0.
     */
    private fun setContraindication(contraindicationId: Int) {
        listContraindication.clear()

        listContraindication.add(
            ContraindicationModel().apply {
                id = 0
                code = ""
                name = getString(R.string.select_contraindication)
            }
        )

        val list = VaxigoProcess.self.getListFromClassUniqueField(
            RealmManager.self.realmInstance,
            ContraindicationModel::class.java,
            "id"
        )
        if((list?.size ?: 0) > 0) {
            listContraindication.addAll(list!!)
        }

        binding.spContraindication.setAdapter(
            ArrayAdapter(
                this,
                R.layout.item_spinner_view,
                listContraindication
            )
        )

        /* Set Selection*/
        val indexSelect = listContraindication.indexOf(
            ContraindicationModel().apply {
                id = contraindicationId
            }
        )
        if(listContraindication.size > 0 && indexSelect >= 0) {
            binding.spContraindication.setSelection(indexSelect)
        }
    }

    /**
     * Sets only the right compound drawable; 0 removes it.
     */
    private fun TextView.rightDrawable(id: Int = 0) {
        this.setCompoundDrawablesWithIntrinsicBounds(0, 0, id, 0)
    }

    /**
     * Fills the info sheet from the vaccine's entry in arrayListVaccine and builds the CVX
     * spinner. The entity must be in that list, since a missing one gives index -1 and the list
     * access throws.
     */
    private fun setVaccineInfo(entity: GetDiseaseDosesData.Vaccine?, isEdit: Boolean) {
        // A null vaccine leaves the info sheet and CVX row unchanged.
        if (entity == null) return

        val vaccine = with(binding.layoutVaccineInfo) {
            // The listed entry is used for the sheet texts instead of the passed object.
            val entityRealm = arrayListVaccine[arrayListVaccine.indexOf(entity)]

            txtInfoVaccineName.setText(entityRealm.name)
            txtInfoIngredients.setText(entityRealm.ingredients)
            txtInfoContraindications.setText(entityRealm.contraindications)
            // The package insert and statement links are built as HTML anchors around the entry's
            // URLs, and LinkMovementMethod makes them clickable.
            txtInfoPackageInsert.text = getCommon().fromHtml(
                "<html><a href=\"" + entityRealm.packageInsertPdf + "\">"
                        + "${getString(R.string.lbl_package)}"
                        + "</a></html>"
            )
            txtInfoPackageInsert.movementMethod = LinkMovementMethod.getInstance()
            txtInfoVaccineStatement.text = getCommon().fromHtml(
                "<html><a href=\"" + entityRealm.educationMaterialsUrl + "\">"
                        + "${getString(R.string.lbl_statement)}"
                        + "</a></html>"
            )
            txtInfoVaccineStatement.movementMethod = LinkMovementMethod.getInstance()

            // When the passed vaccine has no CVX codes, the listed entry's codes are used instead.
            if (entity.listCvx.isEmpty() && arrayListVaccine.indexOf(entity) > -1)
                arrayListVaccine[arrayListVaccine.indexOf(entity)]
            else
                entity
        }

        // Without codes the CVX row is hidden; otherwise listCvx is replaced and the spinner
        // rebuilt.
        if (vaccine.listCvx.isEmpty())
            binding.llCvxCode.hideAzView()
        else {
            binding.llCvxCode.showAzView()
            listCvx = vaccine.listCvx

            binding.spnCvxCode.adapter = ArrayAdapter(
                this,
                R.layout.item_spinner_view,
                listCvx!!
            )
            binding.spnCvxCode.onItemSelectedListener = this
            // Selecting position 0 fires onItemSelected, which stores the first code in the
            // request.
            binding.spnCvxCode.setSelection(0)

            // In edit mode the saved code is reselected, matched case-insensitively; a code not in
            // the list leaves the first one.
            if (isEdit && !getCommon().isStringEmpty(dose?.detail?.codeValue)) {
                val cvxList = listCvx
                if (cvxList != null) {
                    val selectedIndex = cvxList.firstOrNull {
                        getCommon().getStringValue(it.codeValue).equals(dose?.detail?.codeValue, ignoreCase = true)
                    }?.let { cvxList.indexOf(it) } ?: -1

                    if (selectedIndex > -1 && cvxList.size > selectedIndex)
                        binding.spnCvxCode.setSelection(selectedIndex)
                }
            }
        }
    }

    /**
     * Rebuilds the provider choices: "0" loads providers of the joined location groups, or of the
     * whole business when none are known; any other value loads the providers of that one
     * location.
     */
    private fun updateSpinnerLocationId(locationGroupId: String?)
    {
        // Both spinners are reset to the placeholder and both provider ids to -1; callers restore
        // them afterwards when needed.
        listAdminBy.clear()
        val model = UserModel()
        model.name = getString(R.string.select)
        model.first_name = getString(R.string.select)
        model.last_name = ""
        model.user_id = 0L;
        listAdminBy.add(model)

        mAdapterAdministeredBy = ArrayAdapter(this, R.layout.item_spinner_view, listAdminBy)
        binding.spnAdministeredBy.adapter = mAdapterAdministeredBy
        binding.spnAdministeredBy.setSelection(0)

        mAdapterOderingProvider = ArrayAdapter(this, R.layout.item_spinner_view, listAdminBy)
        binding.spnOrderingProvider.adapter = mAdapterOderingProvider
        binding.spnOrderingProvider.setSelection(0)
        saveVaccineDetailData?.whoAdministeredId = -1
        saveVaccineDetailData?.whoOrderingProviderId = -1

        var listAllAdminBy: ArrayList<Any>
        // "0" means no single location; the group path is used only when locationGroupIds is known
        // and not "0".
        if(locationGroupId != null && locationGroupId.equals("0", true)) {
            listAllAdminBy = if(!common.isStringEmpty(this.locationGroupIds) && !this.locationGroupIds.equals("0", true)) {
                // Providers of the given location groups, with stray commas and spaces cleaned up
                this.locationGroupIds =
                    this.locationGroupIds!!.replace("^(,|\\s)*|(,|\\s)*$".toRegex(), "")
                // The first regex trims commas and spaces at both ends, this one collapses runs of
                // commas. Example: " 3,,7, " becomes "3,,7" and then "3,7".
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
            // Providers of one business location, read from the local database.
            listAllAdminBy = ComposeSearchUtility.self.readDataFromDB(ComposeSearchUtility.ComposeDataType.MY_BUSINESS_LOCATIONS_PROVIDER,
                Constants.USER_ID ?: "", locationGroupId ?: "")
        }

        // Only UserModel entries are added; other objects in the result are skipped.
        if (listAllAdminBy.isNotEmpty()) {
            for (data in listAllAdminBy) {
                if (data is UserModel) {
                    listAdminBy.add(data)
                }
            }
        }
        // Both adapters share listAdminBy, so notifying them shows the new providers.
        mAdapterAdministeredBy?.notifyDataSetChanged()
        mAdapterOderingProvider?.notifyDataSetChanged()

    }

    /**
     * Loads providers and then sets the selections. The first call in edit mode restores the
     * dose's saved entered-by and providers and clears isEditMode; later calls preselect the
     * logged-in user.
     */
    private fun getProvidersOfLocationGroup(locationGroupId: String? = null) {
        updateSpinnerLocationId(locationGroupId)
        if (this.isEditMode) {
            this.isEditMode = false
            this.binding.edtEnteredBy.setText(dose?.detail?.enteredBy ?: "")
            saveVaccineDetailData?.enteredById =
                getCommon().getNumber(dose?.detail?.enteredById ?: "-1", -1)
            // A saved administered-by id selects that provider and shows the spinner; otherwise
            // the free-text field is shown. Index 0 is the placeholder, so only indexes above 0
            // are selected.
            if (!getCommon().isStringEmpty(dose?.detail?.whoAdministeredId) && getCommon().isNumber(
                    dose?.detail?.whoAdministeredId ?: ""
                ) && dose?.detail?.whoAdministeredId?.toInt() ?: 0 > 0
            ) {
                val model = UserModel()
                model.user_id = dose?.detail?.whoAdministeredId?.toLong()
                val index = listAdminBy.indexOf(model)
                if (index > 0) {
                    this.binding.spnAdministeredBy.setSelection(index)
                }
                showAzView(this.binding.rlSelectAdministeredBy)
                hideAzView(this.binding.rlAdministeredBy)
            } else {
                // INVISIBLE keeps the spinner's space in the layout.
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
            // Preselects the logged-in user in both spinners when they are among the providers,
            // and makes them the entered-by user.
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

    /**
     * Requests inventory only when a funding source other than "0" is set, the facility manages
     * inventory and a positive facility id exists. For example, funding "2", inventory "1" and
     * facility 15 send a request; funding "0" sends none.
     */
    private fun callInventoryAPI() {
        if (!isInventoryNotInLive) {
            var hideChooseInventory = false
            // Empty or "0" funding means no inventory lookup.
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

    /**
     * Clears the chosen vaccine and everything taken from inventory, hides the inventory and CVX
     * rows and resets the NDC spinner to its placeholder.
     */
    private fun resetInventoryData() {
        binding.edtVaccineName.setTag(null)
        binding.edtVaccineName.setText("")
        binding.edtExpirationDate.setText("")
        binding.edtExpirationDate.isEnabled = true
        binding.edtLot.setText("")
        binding.edtNDC.setText("")
        hideAzView(binding.llChooseInventory)
        hideAzView(binding.llCvxCode)
        listNDC.clear()
        updateSpinnerNDC()
    }


    /**
     * With inventory on, the picker list is cut down to vaccines that have an inventory row; with
     * inventory off it is left unchanged.
     */
    private fun updateSpinnerVaccine() {
        if (isStringTrueOr1(is_vaccine_inventory)) {

            // The list is cleared first, so an empty inventory leaves no vaccine to pick.
            arrayListVaccine.clear()
            if (listInventoryVaccineModel.size > 0) {
                //update vaccine list as per Inventory list..
                if ((arrayListVaccineAll?.size ?: 0) > 0) {

                    // Each vaccine with an id is kept when a probe inventory row with that
                    // vaccine_id is found through indexOf.
                    arrayListVaccineAll!!.forEach { itemvaccine ->
                        if (!common.isStringEmpty(itemvaccine.vaccinesId)) {
                            val itemInventory = InventoryVaccineModel()
                            itemInventory.vaccine_id = itemvaccine.vaccinesId
                            //isContain
                            if (listInventoryVaccineModel.indexOf(itemInventory) > -1) {
                                arrayListVaccine.add(itemvaccine)
                            }
                        }
                    }

                }

            }
        }

    }

    /**
     * Returns each category's locations preceded by a header row, in order of first appearance.
     * Locations with an empty category get no header; for example A1, B1, A2 become header A, A1,
     * A2, header B, B1.
     */
    private fun groupByCategory(dataList: List<VaccineLocationModel>): List<VaccineLocationModel> {
        val resultList = ArrayList<VaccineLocationModel>()

        // groupBy keeps the order in which categories first appear.
        val groupedData = dataList.groupBy {
            it.category
        }
        for ((category, settingModel) in groupedData) {
            // The header row uses the category as its id, name and category and is flagged
            // isHeader.
            if (!common.isStringEmpty(category)) {

                val model = VaccineLocationModel()
                model.id = category
                model.name = category
                model.category = category
                model.id = category
                model?.isHeader = true
                resultList?.add(model)
            }

            resultList?.addAll(settingModel)
        }

        return resultList
    }

    /* Vaccine Location*/
    private fun updateStickySpinnerVaccineLocation() {

        // Rebuilds the facility list with headers, restores the saved facility in edit mode and
        // installs the field's click, focus and text listeners.
        AzLog.logD(TAG, "updateStickySpinnerVaccineLocation")

        // The grouped list is refilled in place, and a new adapter is built over it.
        groupedDataVaccineLocationModel.clear()

        groupedDataVaccineLocationModel.addAll(groupByCategory(listVaccineLocationModel))


        mLocationStickyHeaderSpinnerAdapter = LocationStickyHeaderSpinnerAdapter(this@VaxigoAddDoseActivity, groupedDataVaccineLocationModel)
        binding.acFacilityLocation.setAdapter(mLocationStickyHeaderSpinnerAdapter)
        mLocationStickyHeaderSpinnerAdapter?.notifyDataSetChanged()

        // In edit mode the saved facility text is shown and a numeric saved id counts as a picked
        // facility, so submit keeps the id.
        if (isEditMode) {
            updateFacilityLocationView()
            if (!common.isStringEmpty(dose?.detail?.facility)) {
                binding.acFacilityLocation.setText(dose?.detail?.facility ?: "")
            }
            if (!common.isStringEmpty(dose?.detail?.facilityId) && common.isNumber(dose?.detail?.facilityId ?: "")) {
                isItemSelectedLocationFacility = true
                saveVaccineDetailData?.facilityId = common.getNumber(dose?.detail?.facilityId ?: "0")
            }
        }
        // Taps are resolved through filteredItems because the position refers to the filtered
        // rows.
        binding.acFacilityLocation.setOnItemClickListener { adapterView, view, position, l ->

            val selectedVaccineLocationModel = mLocationStickyHeaderSpinnerAdapter!!.filteredItems.get(position) as VaccineLocationModel

            val id: String = selectedVaccineLocationModel.id ?: ""
            val name: String = selectedVaccineLocationModel.name ?: ""
            AzLog.logD(TAG, "=acFacilityLocation==name=$name" + " ===id==$id" + "==sel-==pos=$position")

            // A real location runs selectionFacility; a header tap clears the text and facility id
            // and restores the report buttons.
            if (!selectedVaccineLocationModel.isHeader) {

                selectionFacility(selectedVaccineLocationModel)
                binding.acFacilityLocation.setText(name)
                // Must come after setText, because the text watcher resets this flag on every
                // change.
                isItemSelectedLocationFacility = true
            } else {
                binding.acFacilityLocation.setText("")
                saveVaccineDetailData?.facilityId = 0
                updateReportRadioButton()
            }

        }

        // Focusing the field opens the full list; the keyboard is hidden unless typing is allowed
        // for historical entries.
        binding.acFacilityLocation.onFocusChangeListener = object : View.OnFocusChangeListener {
            override fun onFocusChange(view: View?, hasFocus: Boolean) {
                if (hasFocus) {
                    binding.acFacilityLocation.showDropDown()
                    if (!isHistorical) common.hideKeyboard(this@VaxigoAddDoseActivity)
                }
            }

        }

        // A click reopens the list after it was closed.
        binding.acFacilityLocation.setOnClickListener {
            //To Display entire dropDown list if it has been closed
            binding.acFacilityLocation.showDropDown()
            if (!isHistorical) common.hideKeyboard(this@VaxigoAddDoseActivity)
        }

        // Any text change marks the facility as not picked; an emptied field reopens the full
        // list.
        binding.acFacilityLocation.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {

                //To Display entire dropDown list if text is empty
                if (isStringEmpty(text.toString())) {
                    binding.acFacilityLocation.showDropDown()
                    if (!isHistorical) common.hideKeyboard(this@VaxigoAddDoseActivity)
                }

                isItemSelectedLocationFacility = false
                //Check after a short delay whether a facility has been selected...
                val handler = Handler(Looper.getMainLooper())
                // 300 ms later, a historical entry still without a picked facility has reporting
                // forced to No and the buttons disabled, unless they are already disabled.
                handler.postDelayed({
                    if (isHistorical) {
                        //Historical---------------------
                        if (!isItemSelectedLocationFacility) {
                            if (binding.rbReportYes.isEnabled) {
                                //manual set No..
                                binding.rbReportYes.isChecked = false
                                binding.rbReportNo.isChecked = true
                                updateReportRadioButton(false)
                            }
                        }
                    }
                }, 300) // Delay in milliseconds

            }

            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun afterTextChanged(editable: Editable?) {
            }

        })
    }


    /**
     * Non-historical entries may only pick a facility from the list, so typing is blocked and the
     * text cleared; historical entries may type freely. Patients are left untouched.
     */
    private fun updateFacilityLocationView() {
        common.hideKeyboard(this@VaxigoAddDoseActivity)
        if (Constants.USER_TYPE == Constants.USER.PATIENT) {
            return
        }
        if (!isHistorical) {
            //set data to null and disable editable ..
            binding.acFacilityLocation.setText("")
            // Removing the key listener and input type stops keyboard input while the dropdown
            // still works.
            binding.acFacilityLocation.keyListener = null
            //editable text not allow..
            binding.acFacilityLocation.inputType = InputType.TYPE_NULL
        } else {

            // Restores focus, enabled state, text input and a key listener for typed facility
            // names.
            binding.acFacilityLocation.apply {
                isFocusable = true
                isFocusableInTouchMode = true
                isEnabled = true
                inputType = InputType.TYPE_CLASS_TEXT
                keyListener = TextKeyListener.getInstance()

            }

            //set enable Editable EditTextView..
        }

    }


    /**
     * Applies a picked location: stores its id and name, reads its inventory and registry flags
     * from the location groups, requests inventory, reloads providers and may reset inventory
     * fields.
     */
    private fun selectionFacility(selectedVaccineLocationModel: VaccineLocationModel) {

        // A non-positive id leaves facilityId at 0 with no inventory or registry handling.
        if (common.getNumber(selectedVaccineLocationModel.id ?: "0") > 0) {
            var locationId = common.getNumber(selectedVaccineLocationModel.id ?: "0")
            saveVaccineDetailData?.facilityId = locationId
            saveVaccineDetailData?.facility = selectedVaccineLocationModel.name.toString()
            binding.acFacilityLocation.setText(saveVaccineDetailData?.facility.toString())

            val locationGroup = LocationGroup()
            locationGroup.location_id = locationId
            // The group is found by a probe that carries only location_id, so the match depends on
            // LocationGroup equality.
            val indexLocationGroup = arrayListLocationGroup?.indexOf(locationGroup) ?: -1
            if (indexLocationGroup > -1) {
                //isContain
                val locationGroupModel = arrayListLocationGroup?.get(indexLocationGroup)
                // is_inventory 1 turns inventory on; any other value turns it off.
                is_vaccine_inventory = if (locationGroupModel?.is_inventory == 1) "1" else "0"
                // A location with is_registry 0 forces reporting to No and disables the buttons;
                // otherwise they are enabled again.
                if (locationGroupModel?.is_registry == 0) {
                    //isRegistry by location true or false
                    //manual set No..
                    binding.rbReportYes.setChecked(false);
                    binding.rbReportNo.setChecked(true);
                    updateReportRadioButton(false)
                } else updateReportRadioButton()

            } else {
                updateReportRadioButton()

            }
            // Runs after is_vaccine_inventory is set, so the request uses the new location's flag.
            callInventoryAPI()

            // For a location without inventory the picker list is rebuilt from the full list,
            // undoing an earlier inventory cut.
            if ((arrayListVaccineAll?.size ?: 0) > 0 && is_vaccine_inventory == "0") {
                //if the chosen location is not inventoriable, update the vaccine list
                updateVaccineAdapterHistorical(binding.rbHistorical.isChecked, false)
            }

        } else {
            saveVaccineDetailData?.facilityId = 0
        }

        // Business Location entries load providers of that location; other categories pass "0" to
        // load providers by group.
        if (Constants.USER_TYPE != Constants.USER.PATIENT) {
            //Provider List
            if (selectedVaccineLocationModel.category.equals("Business Location", true)) {
                getProvidersOfLocationGroup(saveVaccineDetailData?.facilityId.toString())
            } else {
                getProvidersOfLocationGroup("0")
            }
        }
        // After the start-up window, a new facility clears the vaccine and inventory fields chosen
        // before.
        if (updateViewDelay) {
            resetInventoryData()
        }
    }

    /**
     * Sets historical mode, updates the facility field, rebuilds the picker list, restores the
     * current vaccine if it is still listed and switches which labels show as required.
     */
    private fun updateVaccineAdapterHistorical(isHistorical: Boolean, isFirst: Boolean) {
        arrayListVaccine.clear()
        // The field is set before updateFacilityLocationView, which reads it.
        this.isHistorical = isHistorical
        updateFacilityLocationView()
        // With no vaccine set this is the text "null", which matches no entry.
        val vaccineId = saveVaccineDetailData?.vaccinesId.toString()
        // Historical entries may use any vaccine; others only vaccines and substitutes not marked
        // deleted, except the saved vaccine on the first load.
        if (this.isHistorical && !arrayListVaccineAll.isNullOrEmpty()) {
            arrayListVaccine.addAll(arrayListVaccineAll!!)
        } else if (!arrayListVaccineAll.isNullOrEmpty()) {
            // Skip deleted vaccines, but keep the already saved one on the first load
            val list =
                arrayListVaccineAll!!.filter {
                    ((it.vaccine_substitutes_deleted.equals(
                        "0",
                        true
                    ) && it.vaccine_deleted.equals("0", true)) ||
                            (isFirst && vaccineId == it.vaccinesId))
                }
            // Example: a deleted vaccine with the saved id stays on the first call but is dropped
            // when the type is changed later.
            arrayListVaccine.addAll(list)
        }
        // When the current vaccine is still listed, its listed entry refills the name, tag, info
        // sheet and NDC list.
        if (!common.isStringEmpty(vaccineId)) {
            var newVaccinesModel = GetDiseaseDosesData.Vaccine()
            newVaccinesModel.vaccinesId = vaccineId
            if (arrayListVaccine.contains(newVaccinesModel)) {
                val indexOf = arrayListVaccine.indexOf(newVaccinesModel)
                if (indexOf > -1) {
                    newVaccinesModel = arrayListVaccine[indexOf]
                }
                binding.edtVaccineName.tag = newVaccinesModel
                binding.edtVaccineName.setText(newVaccinesModel.name ?: "")
                saveVaccineDetailData?.vaccinesId = newVaccinesModel.vaccinesId?.toLong()
                saveVaccineDetailData?.vaccineName = newVaccinesModel.name ?: ""
                // true lets setVaccineInfo reselect the dose's saved CVX code.
                setVaccineInfo(newVaccinesModel, true)
                if (Constants.USER_TYPE != Constants.USER.PATIENT) {
                    addDoseViewModel.getNDCList(saveVaccineDetailData?.vaccinesId.toString())
                }
            }
        }
        // Historical entries show these four labels without the required marker; other entries add
        // it, matching the checks in setAndSubmitRequestData.
        if (this.isHistorical) {
            binding.tvTagVcfEligibility.text = getString(R.string.vaxigo_vcf_eligibility)
            binding.tvTagFundingSource.text = getString(R.string.lbl_funding_source)
            binding.tvTagVolume.text = getString(R.string.vaxigo_volume)
            binding.tvTagAdministeredBy.text = getString(R.string.lbl_administered_by)
        } else {
            binding.tvTagVcfEligibility.text =
                getString(R.string.vaxigo_vcf_eligibility).addRequired()
            binding.tvTagFundingSource.text = getString(R.string.lbl_funding_source).addRequired()
            binding.tvTagVolume.text = getString(R.string.vaxigo_volume).addRequired()
            binding.tvTagAdministeredBy.text =
                getString(R.string.lbl_administered_by).addRequired()
        }
        // The facility label is always marked required.
        binding.txtProviderLocationGroup.text =
            getString(R.string.lbl_facility_location).addRequired()
    }

    /**
     * Shows the inventory spinner only when inventory is on, rows exist and a vaccine with a
     * positive id is chosen; the expiration field is unlocked first.
     */
    private fun updateSpinnerInventory() {
        binding.edtExpirationDate.isEnabled = true
        if (!is_vaccine_inventory.isStringTrueOr1() || listInventoryVaccineModel.size <= 0) {
              binding.llChooseInventory.hideAzView()
            return
        }
        // No vaccine tag means no vaccine was picked in this session, so the row stays hidden.
        if(binding.edtVaccineName.tag == null)
        {
            binding.llChooseInventory.hideAzView()
        }
        else {
            if ((saveVaccineDetailData?.vaccinesId ?: 0L) > 0L) {
                binding.llChooseInventory.showAzView()
                displayInventoryList.clear()
                // Placeholder row at index 0, matching the position 0 check in onItemSelected.
                InventoryVaccineModel().apply {
                    text = getString(R.string.select_inventory)
                    is_expired = "0"
                }.also {
                    displayInventoryList.add(it)
                }
                // Only rows whose vaccine_id equals the chosen vaccine id, ignoring case, are
                // listed.
                listInventoryVaccineModel.forEach { inventoryModel ->
                    if (inventoryModel.vaccine_id.equals(saveVaccineDetailData?.vaccinesId.toString(),
                            true)
                    ) {
                        // The row text joins expiration, quantity and lot; for exp_date E, qty 5
                        // and lot L1 it reads "E : QTY - 5 : Lot# - L1", leaving out empty parts.
                        val sbDescription: StringBuilder = StringBuilder()
                        sbDescription.append(common.getStringValue(inventoryModel.exp_date))
                        if (inventoryModel.qty != null && !common.isStringEmpty(inventoryModel.qty)) {
                            sbDescription.append(" : QTY - ${common.getStringValue(inventoryModel.qty)}")
                        }
                        if (inventoryModel.lot_no != null && !common.isStringEmpty(inventoryModel.lot_no)) {
                            sbDescription.append(" : Lot# - ${common.getStringValue(inventoryModel.lot_no)}")
                        }
                        inventoryModel.text = sbDescription.toString()
                        displayInventoryList.add(inventoryModel)
                    }
                }
                // The adapter is rebuilt on every call.
                val inventoryAdapter= VaxigoInventoryBaseAdapter(this, displayInventoryList)

                binding.spChooseInventory.adapter  =inventoryAdapter
            }
        }
    }

    /**
     * Puts the placeholder at index 0 and preselects the stored NDC, taking it from the text field
     * when the request has none.
     */
    private fun updateSpinnerNDC() {
        // Called after listNDC is refilled or cleared, so one placeholder is added per refill.
        listNDC.add(0, getString(R.string.select_ndc))
        if (common.isStringEmpty(saveVaccineDetailData?.ndc)) {
            saveVaccineDetailData?.ndc = binding.edtNDC.text?.toString()
        }
        binding.spNDC.adapter = ArrayAdapter(this, R.layout.item_spinner_view, listNDC)
        // A stored NDC absent from the list leaves the placeholder selected.
        if (!common.isStringEmpty(saveVaccineDetailData?.ndc)) {
            val indexOf = listNDC.indexOf(saveVaccineDetailData?.ndc ?: "")
            if (indexOf > -1) {
                binding.spNDC.setSelection(indexOf)
            }
        }
    }

    /**
     * Replaces the volume text field with a spinner of fixed volumes and preselects the saved
     * volume.
     */
    private fun updateVolumeSpinner() {
        binding.spVolume.showAzView()
        binding.edtVolume.hideAzView()
        listVolume.clear()
        listVolume.add(getString(R.string.select_volume))
        // Fixed choices; the spinner position is mapped back to these texts in onItemSelected.
        listVolume.addAll(listOf("0.1","0.25","0.3","0.5",
            "0.65","0.75","1","1.25","1.5","1.75","2"))
        binding.spVolume.adapter = ArrayAdapter(this, R.layout.item_spinner_view, listVolume)
        // The saved text must match an option exactly, so "0.5" is found while "0.50" leaves the
        // placeholder.
        val indexOf = listVolume.indexOf(dose?.detail?.volume ?: "")
        if (indexOf > -1) {
            binding.spVolume.setSelection(indexOf)
        }
    }

    /**
     * A visible bottom sheet takes the back press first; otherwise the normal back handling runs.
     */
    override fun onBackPressed() {
        bottomsheetDialog?.let { bottomsheetDialog ->
            if (bottomsheetDialog.isVisible) {
                bottomsheetDialog.onBackPressCall()
                return
            } else {
                super.onBackPressed()
            }
        } ?: super.onBackPressed()
    }

    /**
     * Nothing changes when a spinner loses its selection.
     */
    override fun onNothingSelected(parent: AdapterView<*>) {
    }

    /**
     * Applies a picked vaccine: sets the tag and name, enables info and report, stores its id,
     * name and manufacturer, then refreshes CVX, inventory and NDC data.
     */
    fun updateSelectedVaccine(any: GetDiseaseDosesData.Vaccine) {
        binding.edtVaccineName.tag = any
        binding.edtVaccineName.setText(any.name ?: "")
        // A chosen vaccine makes the info and report links usable.
        setAlphaOfReportInfo(1f, true)
        binding.edtManufacturer.setText(any.manufacturer)
        saveVaccineDetailData?.let { saveVaccineDetailData ->
            saveVaccineDetailData.vaccinesId = any.vaccinesId?.toLong()
            saveVaccineDetailData.vaccineName = any.name
            saveVaccineDetailData.manufacturer = any.manufacturer
        }
        // false means no saved CVX code is reselected, so the first code of the new vaccine is
        // used.
        setVaccineInfo(any, false)
        // The inventory spinner is rebuilt only when the facility manages inventory.
        if (is_vaccine_inventory.isStringTrueOr1()) {
            updateSpinnerInventory()
        }
        if (Constants.USER_TYPE != Constants.USER.PATIENT) {
            addDoseViewModel.getNDCList(saveVaccineDetailData?.vaccinesId.toString())
        }
    }
}
