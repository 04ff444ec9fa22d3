/*
 * Screen for adding or editing one medication entry: in edit mode it reads a MedicationModelClass
 * from the intent and fills the form, spinners, dose-time list and provider chip from it, and on
 * submit it writes the form back into that model, or a new one, and returns it as the activity
 * result. Spinner choices come from three JSON assets parsed by AddEditMedicationVM; unit spinners
 * save their keys, the frequency and with-food spinners save their text, and getIndex maps saved
 * values back to positions. Typing in Medication mode runs a debounced search through the view
 * model, whose LiveData result feeds a fresh autocomplete adapter, and picking a suggestion stores
 * its key as drugCode. The provider chip keeps its selection in the ComposeSearchUtility
 * singleton, and the chip callbacks keep selectedProvider and the model's provider in step.
 */
package com.pririnia.main.securerx

import android.app.DatePickerDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.MenuItem
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.widget.AppCompatSpinner
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.pririnia.R
import com.pririnia.databinding.AddMedicationActivityBinding
import com.pririnia.extensions.hideAzView
import com.pririnia.extensions.showAzView
import com.pririnia.main.addressbook.AddressBookProcess
import com.pririnia.main.base.BaseActivity
import com.pririnia.main.securerx.adapter.AddTimeAdapter
import com.pririnia.main.securerx.adapter.RxAutoCompleteAdapter
import com.pririnia.main.securerx.adapter.RxSpinnerAdapter
import com.pririnia.main.securerx.model.MedicationModelClass
import com.pririnia.main.securerx.model.SearchMedicationModel
import com.pririnia.main.securerx.model.SpinnerDataModel
import com.pririnia.main.securerx.vm.AddEditMedicationVM
import com.pririnia.main.user.UserModel
import com.pririnia.realm.persistence.RealmManager
import com.pririnia.utils.AppMethods
import com.pririnia.utils.AzLog
import com.pririnia.utils.Common
import com.pririnia.utils.Constants
import com.pririnia.view.composeview.ComposeChipsView
import com.pririnia.view.composeview.ComposeSearchUtility
import com.google.gson.JsonParser
import java.util.Calendar

class AddEditMedicationActivity : BaseActivity(), View.OnClickListener, ComposeChipsView.IFloatContainer {

    private lateinit var mContext: Context
    private lateinit var binding: AddMedicationActivityBinding
    private val TAG = AddEditMedicationActivity::class.simpleName
    private var mAddEditMedicationVM: AddEditMedicationVM? = null
    private var isSimpleView = true
    private var addTimeAdapter: AddTimeAdapter? = null
    private var isEdit: Boolean = false
    private var medicationModelClassModel: MedicationModelClass? = null
    /**
     * Starts with one empty entry so the dose-time list shows one blank row; AddTimeAdapter is
     * built on this same list object, and the add-row click appends to it directly.
     */
    private var doseList: ArrayList<String>? = ArrayList()
    private var timeUnitList: ArrayList<SpinnerDataModel>? = null
    private var medicationUnitList: ArrayList<SpinnerDataModel>? = null
    private var routeUnitList: ArrayList<SpinnerDataModel>? = null
    /**
     * Raw JSON text of the asset files, read once in process() and parsed into the three spinner
     * lists.
     */
    private var jsonMedicationUnit: String = ""
    private var jsonTimeUnit: String = ""
    private var jsonUnit: String = ""
    private var selectedProvider: UserModel? = null
    private var titleHeader: String? = null
    /**
     * Main-looper handler used only to debounce the search; each keystroke clears every pending
     * callback on it before posting a new one.
     */
    private var mHandler = Handler(Looper.getMainLooper())
    /**
     * Last text sent to the search, or the text of the last picked suggestion; a new search runs
     * only when the field differs from this, ignoring case.
     */
    private var previousMedicationSearch: String = ""
    private var medicationSearchAdapter: ArrayAdapter<*>? = null
    /**
     * True once the field holds a picked suggestion or a prefilled drug code; while false, leaving
     * the field in Medication mode clears the text and drugCode.
     */
    private var isSelectSearchMedication = false

    /**
     * The call order matters: process() runs fillData() before setListener() attaches the
     * TextWatcher, so prefilled text starts no search.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = AddMedicationActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        overridePendingTransition(
            R.anim.slid_in_right,
            R.anim.slid_out_left
        )
        mAddEditMedicationVM = AddEditMedicationVM()
        mAddEditMedicationVM?.setListener()
        // init() must run before process(), because process() relies on mContext, common, isEdit
        // and the model that init() sets.
        init()
        process()
        setListener()

        // Each non-null list of search results replaces the autocomplete adapter; a null value is
        // ignored.
        mAddEditMedicationVM?.listSearchMedicationModel?.observe(this) {
            it?.let {
                setMedicationAdapter(it)
            }
        }
    }
    /**.
     * <h1>Initialization</h1>
     * */
    fun init() {
        try {
            mContext = this
            common = Common.self
            // A missing extra means add mode.
            isEdit =
                intent.getBooleanExtra(Constants.INTENT_KEY.KEY_IS_EDIT_MEDICATION, false)

            titleHeader = intent?.getStringExtra(Constants.INTENT_KEY.KEY_TITLE)
            if (isEdit) {
                // The model is read only in edit mode. In add mode it stays null until saveData()
                // or until a search suggestion is picked.
                medicationModelClassModel =
                    intent.getParcelableExtra(Constants.INTENT_KEY.KEY_PASTPRESCRIPTIONCLASS)
            }
            binding.chipViewProviderPririniaName.setContainerListener(this)

            binding.rvDoseTimeList.layoutManager = LinearLayoutManager(this)
            binding.rvDoseTimeList.isNestedScrollingEnabled = false
            val mToolbar = findViewById<Toolbar>(R.id.toolbar)

            common.setAppActionBarNew(
                this,
                mToolbar,
                true,
                titleHeader ?: getString(R.string.secure_messaging_rx)
            )

            // Seeds the single empty dose-time row, which fillData() may replace with the saved
            // times in edit mode.
            doseList?.add("")
            addTimeAdapter = AddTimeAdapter(this, doseList!!)
            binding.rvDoseTimeList.adapter = addTimeAdapter

            common.setEditTextScrollable(binding.edtDirection)
            common.setEditTextScrollable(binding.edtWhyIndicated)
        } catch (ex: Exception) {
            common.showExceptionLog(ex)
        }
    }

    /**
     * private to set OnClickListener
     * */
    private fun setListener() {
        binding.tvAddDoseTime.setOnClickListener(this)
        binding.cvAddDoesTime.setOnClickListener(this)
        binding.edtStartDate.setOnClickListener(this)
        binding.edtUpToDate.setOnClickListener(this)
        binding.tvEnhancedView.setOnClickListener(this)
        binding.tvSimpleView.setOnClickListener(this)
        binding.btnSubmitMedication.setOnClickListener(this)
        binding.acSearchMedication.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(text: Editable) {
            }

            override fun beforeTextChanged(s: CharSequence, p1: Int, p2: Int, p3: Int) {
            }

            // The search runs only while the Medication radio button is checked; in compound or
            // custom mode the field is free text.
            override fun onTextChanged(text: CharSequence?, p1: Int, p2: Int, p3: Int) {
                if (binding.rbMedication.isChecked) {
                    text?.let { text ->
                        mHandler.removeCallbacksAndMessages(null)
                        // debounce the medication search
                        mHandler.postDelayed({
                            // Needs at least three characters, so with "as" nothing happens and
                            // with "asp" a search can run.
                            if (text.toString().length > 2) {
                                // The first search always runs, because no adapter exists yet;
                                // after that, a text equal to the previous search apart from case
                                // is skipped, for example "Asp" after "asp".
                                if (medicationSearchAdapter == null || !text.toString()
                                        .equals(previousMedicationSearch, true)
                                ) {
                                    // A new search means the text no longer matches a picked
                                    // suggestion, so a later focus loss will clear it unless a new
                                    // item is picked.
                                    isSelectSearchMedication = false
                                    previousMedicationSearch = text.toString()
                                    AzLog.logD(
                                        TAG,
                                        "==api call==previousMedicationSearch="
                                    )
                                    mAddEditMedicationVM?.medicationApiCall(previousMedicationSearch)
                                }
                            }
                        }, 300L)
                    }
                }

            }

        })

        // Losing focus in Medication mode without picking a suggestion wipes the typed name and
        // drugCode, so only names chosen from the list, or prefilled with a code, remain.
        binding.acSearchMedication.setOnFocusChangeListener { v, hasFocus ->
            if (!hasFocus) {
                //check no item selected from list then.
                if (!isSelectSearchMedication) {
                    if (binding.rbMedication.isChecked){
                        binding.acSearchMedication.setText("")
                        medicationModelClassModel?.drugCode=""
                    }
                }
            }
        }
    }

    /**
     * private to load the unit lists and set up the form views
     ***/
    private fun process() {

        // A missing asset falls back to an empty string before it is parsed below.
        jsonMedicationUnit = common.loadJSONFromAsset(mContext, "medication_unit.json") ?: ""
        jsonTimeUnit = common.loadJSONFromAsset(mContext, "time_unit.json") ?: ""
        jsonUnit = common.loadJSONFromAsset(mContext, "route_unit.json") ?: ""
        // Clears any selection left in the shared ComposeSearchUtility state before the chip view
        // is reset for this screen.
        resetProviderChip()

        // Sets the chip up for single selection among providers; the user id is passed to
        // resetView, or an empty string when it is null.
        binding.chipViewProviderPririniaName.apply {
            setUserType(Constants.USER.PROVIDER)
            resetView(
                ComposeSearchUtility.ComposeDataType.ALL_TYPE_PROVIDER,
                ComposeSearchUtility.SelectionType.SINGLE,
                Constants.USER_ID ?: ""
            )
            setDropdownAnchorView(binding.chipViewProviderPririniaName)
        }

        // readParametersMap turns each parsed JSON object into the list of key and value pairs the
        // RxSpinnerAdapter shows.
        medicationUnitList =
            mAddEditMedicationVM?.readParametersMap(
                JsonParser().parse(jsonMedicationUnit)
                    .asJsonObject
            )

        timeUnitList =
            mAddEditMedicationVM?.readParametersMap(
                JsonParser().parse(jsonTimeUnit)
                    .asJsonObject
            )
        routeUnitList =
            mAddEditMedicationVM?.readParametersMap(
                JsonParser().parse(jsonUnit)
                    .asJsonObject
            )

        // Key "0" placeholder put at position 0, which getKeySpinner reads as no selection.
        val placeholder = SpinnerDataModel()
        placeholder.key = ("0")
        placeholder.value = getString(R.string.lbl_select_dispense_unit)
        medicationUnitList?.let { medicationUnitListLocal ->
            if (medicationUnitListLocal.isNotEmpty()) {
                binding.spnSigUnit.adapter =
                    RxSpinnerAdapter(mContext, R.layout.item_spinner_view, medicationUnitListLocal)
                // Overwrites the first parsed entry in place after the adapter is built; the sig
                // and dispense spinners share this one list, so both show the placeholder at
                // position 0.
                medicationUnitListLocal[0] = placeholder
            }
        }

        // Built whether or not the list is empty or null, unlike the sig unit adapter above.
        binding.spnDispenseUnit.adapter =
            RxSpinnerAdapter(mContext, R.layout.item_spinner_view, medicationUnitList)
        binding.spnDurationUnit.adapter =
            RxSpinnerAdapter(mContext, R.layout.item_spinner_view, timeUnitList)
        binding.spnRoute.adapter = RxSpinnerAdapter(mContext, R.layout.item_spinner_view, routeUnitList)
        val with_food_list = resources.getStringArray(R.array.with_food)
        binding.spnWithFood.adapter =
            ArrayAdapter(mContext, R.layout.item_spinner_view, with_food_list)
        val medication_frequency_list = resources.getStringArray(R.array.medication_frequency)
        binding.spnFrequency.adapter =
            ArrayAdapter(mContext, R.layout.item_spinner_view, medication_frequency_list)

        // Filling happens before the radio listener below is attached, so checking rbMedication in
        // fillData() does not clear the prefilled name and drugCode.
        if (isEdit && medicationModelClassModel != null) {
            fillData()
        }
        // Switching back to Medication mode clears the field and drugCode, so a medication always
        // has to be picked again from the search results.
        binding.rbMedication.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                isSelectSearchMedication = false
                binding.acSearchMedication.setText("")
                medicationModelClassModel?.drugCode=""
            }
        }
        common.hideKeyboardTouchView(binding.nestedScrollView, this)
    }

    /**
     * Empties both the shared selection and the chip's shown tags, showing the provider hint text
     * again.
     */
    private fun resetProviderChip() {
        binding.chipViewProviderPririniaName.removeAllSelection()
        binding.chipViewProviderPririniaName.clearTag(
            ComposeSearchUtility.ComposeDataType.ALL_TYPE_PROVIDER,
            ComposeSearchUtility.SelectionType.SINGLE,
            getString(R.string.enter_recipients_provider)
        )
    }

    /**
     * to handle clicks
     * @param view view
     */
    override fun onClick(view: View) {
        fun viewClick() {
            when (view.id) {
                R.id.btnSubmitMedication -> {
                    // Clearing focus first fires the focus listener, so an unpicked name in
                    // Medication mode is wiped before validation and then fails it.
                    binding.acSearchMedication.clearFocus()
                    if (checkValidation()) {
                        // saveData() fills or creates the model, which is then returned to the
                        // caller under the same key it was read from in edit mode.
                        saveData()
                        val resultExtras = Bundle()
                        resultExtras.putParcelable(
                            Constants.INTENT_KEY.KEY_PASTPRESCRIPTIONCLASS,
                            medicationModelClassModel
                        )
                        val intent = Intent()
                        intent.putExtras(resultExtras)
                        setResult(RESULT_OK, intent)
                        finish()
                    }
                }
                R.id.tvAddDoseTime, R.id.cvAddDoesTime -> {
                    binding.acSearchMedication.clearFocus()
                    // A new empty row is added only when the adapter's getDoseTimeList has as many
                    // entries as doseList; otherwise a toast asks for the missing dose time.
                    if (addTimeAdapter?.getDoseTimeList()?.size == doseList?.size) {
                        doseList?.add("")
                        addTimeAdapter?.notifyDataSetChanged()
                    } else {
                        AppMethods.toastTablet(
                            mContext,
                            getString(R.string.enter_time_dose_zone)
                        )
                    }
                }
                R.id.edtStartDate -> showDatePickerDialog(binding.edtStartDate)
                R.id.edtUpToDate -> showDatePickerDialog(binding.edtUpToDate)
                R.id.tvEnhancedView -> setToggleView(false)
                R.id.tvSimpleView -> setToggleView(true)
            }
        }
        viewClick()
    }

    /**
     * to handle the selected menu item
     * @param item item
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's up arrow acts like the back button.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    private fun fillData() {
        // isCompound "1", in any case, selects compound or custom mode; any other value, including
        // null, selects Medication mode.
        if (medicationModelClassModel?.isCompound.equals("1", true)) {
            binding.rbCompoundAndCustom.isChecked = true
        } else {
            binding.rbMedication.isChecked = true
            // A saved drug code counts as a picked suggestion, so leaving the field later keeps
            // the prefilled name.
            if (!common.isStringEmpty(medicationModelClassModel?.drugCode)) {
                isSelectSearchMedication =true
                medicationModelClassModel?.apply {
                    drugCode = drugCode ?: ""
                }
            }
        }

        // Shows compoundDescription when it is not empty, otherwise description, after passing it
        // through handleEscapeCharacter twice.
        binding.acSearchMedication.setText(
            common.handleEscapeCharacter(
                common.handleEscapeCharacter(
                    if (common.isStringEmpty(medicationModelClassModel!!.compoundDescription)) medicationModelClassModel!!.description else medicationModelClassModel!!.compoundDescription
                ) ?: ""
            )
        )
        binding.edtSig.setText(medicationModelClassModel?.dose ?: "")
        // Unit and route spinners match the saved keys; frequency matches its saved text; values
        // not found fall back to position 0.
        medicationModelClassModel?.let { medicationModelClassModelObjects ->
            binding.spnSigUnit.setSelection(getIndex(binding.spnSigUnit, medicationModelClassModel!!.doseUnit))
            binding.spnRoute.setSelection(getIndex(binding.spnRoute, medicationModelClassModel!!.route))
            binding.spnDispenseUnit.setSelection(getIndex(binding.spnDispenseUnit, medicationModelClassModel!!.dispenseUnit))
            binding.spnFrequency.setSelection(getIndex(binding.spnFrequency, medicationModelClassModel!!.frequency))

            binding.spnDurationUnit.setSelection(getIndex(binding.spnDurationUnit, medicationModelClassModel!!.durationUnit))
        }

        binding.edtDispense.setText(medicationModelClassModel?.dispense ?: "")
        // An empty refill field is shown as "0" when the saved value is null.
        binding.edtRefills.setText(medicationModelClassModel?.refill ?: "0")
        binding.edtDuration.setText(medicationModelClassModel?.duration ?: "")

        binding.edtDirection.setText(common.handleEscapeCharacter(medicationModelClassModel?.directions) ?: "")

        // withFood "1" selects the Yes entry and anything else the No entry, matched by text
        // against the with_food array.
        binding.spnWithFood.setSelection(
            getIndex(
                binding.spnWithFood,
                getString(if (medicationModelClassModel?.withFood.equals("1")) R.string.yes else R.string.no)
            )
        )

        // The adapter is rebuilt on the model's own doseTime list, so edits to rows change that
        // list directly; a null list is replaced and an empty one gets one blank row.
        doseList = medicationModelClassModel?.doseTime
        if (doseList == null) {
            doseList = ArrayList()
        }
        if ((doseList?.size ?: 0) < 1) {
            doseList?.add("")
        }
        addTimeAdapter = AddTimeAdapter(this, doseList!!)
        binding.rvDoseTimeList.adapter = addTimeAdapter
        addTimeAdapter?.notifyDataSetChanged()
        binding.chkEmail.isChecked =
            medicationModelClassModel?.isEmailNotify.equals("1", true)
        binding.chkPushNotification.isChecked =
            medicationModelClassModel?.isPushNotification.equals("1", true)
        // If either saved date contains ':', both are parsed with DATE_YMD_TIME_HMS; otherwise
        // both are taken to be in the display format already.
        val dateFormat: String = if (medicationModelClassModel?.startDate != null && medicationModelClassModel?.startDate!!.contains(":")) {
            Constants.DATE_FORMAT.DATE_YMD_TIME_HMS
        } else if (medicationModelClassModel?.uptoDate != null && medicationModelClassModel?.uptoDate!!.contains(":")) {
            Constants.DATE_FORMAT.DATE_YMD_TIME_HMS
        } else {
            common.displayDynamicDateFormat
        }
        // Blank dates show as empty text; others are converted into the display format used by the
        // date picker.
        val startDateStr = if (common.isDateBlank(medicationModelClassModel?.startDate)) "" else common.changeDateFormat(
            medicationModelClassModel!!.startDate!!, dateFormat, common.displayDynamicDateFormat
        )
        val uptoDateStr = if (common.isDateBlank(medicationModelClassModel?.uptoDate)) "" else common.changeDateFormat(
            medicationModelClassModel!!.uptoDate!!, dateFormat, common.displayDynamicDateFormat
        )

        binding.edtStartDate.setText(startDateStr)
        binding.edtUpToDate.setText(uptoDateStr)
        binding.edtPrescribedAddedBy.setText(medicationModelClassModel?.prescribed ?: "")
        binding.edtWhyIndicated.setText(medicationModelClassModel?.notes ?: "")

        // Substitution is shown as permitted only for "1", in any case; null or any other value
        // selects dispense as written.
        if (medicationModelClassModel?.allowSubstitution != null && medicationModelClassModel?.allowSubstitution.equals("1", true)) {
            binding.rbSubstitutionPermitted.isChecked = true
        } else {
            binding.rbDispenseAsWritten.isChecked =
                true
        }
        // A saved provider is put back into the shared selection and the chip view is reset again
        // so it draws that provider as the selected token.
        if (medicationModelClassModel?.selectedProvider != null) {
            ComposeSearchUtility.self.addSelectedDataType(
                ComposeSearchUtility.ComposeDataType.ALL_TYPE_PROVIDER,
                medicationModelClassModel?.selectedProvider!!
            )
            ComposeSearchUtility.self.isApplyFilter = true
            binding.chipViewProviderPririniaName.apply {
                resetView(
                    ComposeSearchUtility.ComposeDataType.ALL_TYPE_PROVIDER,
                    ComposeSearchUtility.SelectionType.SINGLE,
                    Constants.USER_ID ?: ""
                )
                setDropdownAnchorView(binding.chipViewProviderPririniaName)
            }
        }
    }

    /**
     * Copies every form field into the model, creating one in add mode when no suggestion was
     * picked; the dates are converted last.
     */
    private fun saveData() {
        if (medicationModelClassModel == null) {
            medicationModelClassModel = MedicationModelClass()
        }
        medicationModelClassModel?.apply {
            isEdit = this@AddEditMedicationActivity.isEdit
            // Only a non-null chip selection overwrites the model's provider; removing the token
            // clears both in onTokenRemoved.
            this@AddEditMedicationActivity.selectedProvider?.let { selectedProvider = it }
            description = binding.acSearchMedication.text?.toString() ?: ""
            // Both description fields receive the same search text whatever the mode, and
            // isCompound records which mode it belongs to.
            compoundDescription = binding.acSearchMedication.text?.toString() ?: ""
            isCompound = if (binding.rbMedication.isChecked)
                "0"//false
            else
                "1"//true
            dose = binding.edtSig.text.toString()
            doseUnit = getKeySpinner(binding.spnSigUnit)
            route = getKeySpinner(binding.spnRoute)
            dispense = binding.edtDispense.text.toString()
            dispenseUnit = getKeySpinner(binding.spnDispenseUnit)
            frequency = getKeySpinnerString(binding.spnFrequency)
            refill = binding.edtRefills.text.toString()
            duration = binding.edtDuration.text.toString()
            durationUnit = getKeySpinner(binding.spnDurationUnit)
            directions = binding.edtDirection.text.toString()
            // Position 0 of the with-food spinner yields an empty string, which is not Yes, so it
            // saves as "0".
            withFood =
                if (getKeySpinnerString(binding.spnWithFood).equals(getString(R.string.yes), true)) "1" else "0"
            // Saves the dose times as the adapter reports them, not the raw doseList with its
            // blank rows.
            doseTime = addTimeAdapter?.getDoseTimeList()
            isEmailNotify = if (binding.chkEmail.isChecked) "1" else "0"
            isPushNotification = if (binding.chkPushNotification.isChecked) "1" else "0"
            prescribed = binding.edtPrescribedAddedBy.text.toString()
            notes = binding.edtWhyIndicated.text.toString()
            // "1" unless Dispense As Written is checked.
            allowSubstitution = if (!binding.rbDispenseAsWritten.isChecked) "1" else "0"
        }

        // Picks the parse format for both fields: DATE_YMD_TIME_HMS if either text contains ':',
        // else the display format; both are then stored in DATE_YMD_TIME_HMS.
        val dateFormat: String =
            if (!binding.edtStartDate.text.toString().contains(":"))
                if (!binding.edtUpToDate.text.toString().contains(":"))
                    common.displayDynamicDateFormat
                else
                    Constants.DATE_FORMAT.DATE_YMD_TIME_HMS
            else
                Constants.DATE_FORMAT.DATE_YMD_TIME_HMS
        val startDateStr = if (common.isDateBlank(binding.edtStartDate.text.toString())) "" else common.changeDateFormat(
            binding.edtStartDate.text.toString(),
            dateFormat,
            Constants.DATE_FORMAT.DATE_YMD_TIME_HMS
        )
        val uptoDateStr = if (common.isDateBlank(binding.edtUpToDate.text.toString())) "" else common.changeDateFormat(
            binding.edtUpToDate.text.toString(),
            dateFormat,
            Constants.DATE_FORMAT.DATE_YMD_TIME_HMS
        )

        medicationModelClassModel?.startDate = (startDateStr ?: "")
        medicationModelClassModel?.uptoDate = (uptoDateStr ?: "")
    }

    /**
     * Position 0 is treated as no selection and gives an empty string; otherwise the selected
     * SpinnerDataModel's key, or "" if the key is null.
     */
    private fun getKeySpinner(spinner: Spinner): String {
        return if (spinner.selectedItemPosition == 0) {
            ""
        } else {
            (spinner.selectedItem as SpinnerDataModel).key ?: ""
        }
    }

    /**
     * Same rule as getKeySpinner, but returns the selected item's text, for spinners backed by
     * string arrays.
     */
    private fun getKeySpinnerString(spinner: Spinner): String {
        return if (spinner.selectedItemPosition == 0) {
            ""
        } else {
            spinner.selectedItem.toString()
        }
    }

    /**
     * Reverse of the two getKey methods: returns the first position whose SpinnerDataModel key or
     * String item equals the value, ignoring case, and 0 when the value is null or not found.
     */
    private fun getIndex(spinner: AppCompatSpinner, myString: String?): Int {
        var index = 0
        if (myString == null) {
            return 0
        }
        for (i in 0 until spinner.count) {
            if (spinner.adapter.getItem(i) is SpinnerDataModel && (spinner.adapter.getItem(i) as SpinnerDataModel).key.equals(myString, true)) {
                return i
            } else if (spinner.adapter.getItem(i) is String && spinner.adapter.getItem(i)
                    .toString().equals(myString, true)
            ) {
                return i
            }
        }
        return index
    }

    /**
     * show DatePickerDialog
     *
     * @param edtText field that receives the picked date
     */
    private fun showDatePickerDialog(edtText: EditText) {
        // Defaults to today; a date already in the field replaces the defaults below.
        val c = Calendar.getInstance()
        var year = c[Calendar.YEAR]
        var month = c[Calendar.MONTH]
        var day = c[Calendar.DAY_OF_MONTH]

        if (!common.isStringEmpty(edtText.text.toString())) {
            // Converts the shown date into DAY_DATE_MDY and splits it on '/', reading month, day
            // and year from positions 0, 1 and 2.
            val splitDate = common.changeDateFormat(
                edtText.text.toString(),
                common.displayDynamicDateFormat,
                Constants.DATE_FORMAT.DAY_DATE_MDY
            )!!.split("/".toRegex())
                .dropLastWhile { it.isEmpty() }
                .toTypedArray()
            // The picker takes zero-based months, so a text month of 03 becomes index 2.
            month = splitDate[0].toInt() - 1
            day = Integer.valueOf(splitDate[1])
            year = Integer.valueOf(splitDate[2])
        }
        val mDatePicker =
            DatePickerDialog(this, { _, selectedYear, monthOfYear, dayOfMonth ->
                Calendar.getInstance().set(selectedYear, monthOfYear, dayOfMonth)
                // Turns the zero-based month back into a padded number, so month index 0 and day 5
                // give "01" and "05", then formats the month/day/year string into the display
                // format.
                val mouth = String.format("%02d", monthOfYear + 1)
                val day = String.format("%02d", dayOfMonth)
                val mDate = common.changeDateFormat(
                    mouth + "/" + day + "/" + selectedYear,
                    Constants.DATE_FORMAT.DAY_DATE_MDY,
                    common.displayDynamicDateFormat
                )
                edtText.setText(mDate ?: "")
            }, year, month, day)
        mDatePicker.show()
    }

    /**
     * set style
     * @param isSimpleViewLocal boolean
     */
    private fun setToggleView(isSimpleViewLocal: Boolean) {
        // Highlights the chosen tab, removes the highlight from the other, and shows llEnhance
        // only in enhanced mode.
        if (isSimpleViewLocal) {
            isSimpleView = true
            // The left padding of tvEnhancedView is read before the backgrounds change and applied
            // to all four sides of both tabs, so the swap leaves them with equal padding.
            val padding = binding.tvEnhancedView.paddingLeft
            binding.tvSimpleView.setTextColor(ContextCompat.getColor(mContext, R.color.white))
            binding.tvSimpleView.background =
                ContextCompat.getDrawable(mContext, R.drawable.rounded_corner_textview_light_green)
            binding.tvEnhancedView.setTextColor(ContextCompat.getColor(mContext, R.color.black))
            binding.tvEnhancedView.background = null
            binding.llEnhance.hideAzView()
            binding.tvSimpleView.setPadding(padding, padding, padding, padding)
            binding.tvEnhancedView.setPadding(padding, padding, padding, padding)
        } else {
            isSimpleView = false
            val padding = binding.tvEnhancedView.paddingLeft
            binding.tvEnhancedView.setTextColor(ContextCompat.getColor(mContext, R.color.white))
            binding.tvEnhancedView.background =
                ContextCompat.getDrawable(mContext, R.drawable.rounded_corner_textview_light_green)
            binding.tvSimpleView.setTextColor(ContextCompat.getColor(mContext, R.color.black))
            binding.tvSimpleView.background = null
            binding.llEnhance.showAzView()
            binding.tvSimpleView.setPadding(padding, padding, padding, padding)
            binding.tvEnhancedView.setPadding(padding, padding, padding, padding)
        }
    }


    /**
     * The only required field is the medication name; every other field may be left empty.
     */
    fun checkValidation(): Boolean {
        if (common.isStringEmpty(binding.acSearchMedication.text.toString())) {
            AppMethods.toastTablet(mContext, getString(R.string.hint_medication))
            return false
        }
        return true
    }

    override fun onTokenSelected(
        composedView: ComposeChipsView,
        mObject: Any,
        position: Int,
        isSelected: Boolean
    ) {

    }

    override fun onSelectedItem(
        composedView: ComposeChipsView,
        token: Any,
        dataType: ComposeSearchUtility.ComposeDataType?,
        isChecked: Boolean
    ): Boolean {
        return true
    }

    override fun onUpdateViewVisibility(
        composeView: ComposeChipsView,
        visibleStatus: Int,
        dataType: ComposeSearchUtility.ComposeDataType?,
        isCustom: Boolean
    ) {

    }

    override fun onTokenCreateBefore(
        composedView: ComposeChipsView,
        data: Any,
        dataType: ComposeSearchUtility.ComposeDataType,
        isCustom: Boolean
    ): Boolean {
        return true
    }

    /**
     * Records the chosen user first, then resets the chip when the token's user is not a provider,
     * pharmacist, lab or image user.
     */
    override fun onTokenCreateAfter(
        composedView: ComposeChipsView,
        data: Any,
        dataType: ComposeSearchUtility.ComposeDataType,
        isCustom: Boolean
    ) {
        setSelectedUserData(composedView, dataType, isCustom, data)
        if (data is UserModel) {
            if (!common.isProviderOrPharmacistOrLabOrImageUser(data.userType)) {
                resetProviderChip()
            }
        }
    }

    override fun onViewTextChanged() {
    }

    /**
     * Removing the provider token clears it from both the screen and the model, so saveData() will
     * not restore it.
     */
    override fun onTokenRemoved(
        composedView: ComposeChipsView,
        mObject: Any,
        position: Int
    ) {
        selectedProvider = null
        medicationModelClassModel?.selectedProvider = null
    }

    private fun setSelectedUserData(
        composeView: View,
        dataType: ComposeSearchUtility.ComposeDataType,
        isCustom: Boolean,
        data: Any
    ) {
        // Reads the current selection from the shared ComposeSearchUtility state rather than from
        // the token passed in; only its first entry is used, since the chip allows a single
        // selection.
        val dataTypeList =
            ComposeSearchUtility.self.getSelectedDataTypeList(dataType)
        if (dataTypeList.size > 0) {
            var mContact: UserModel? = dataTypeList[0] as UserModel
            if (isCustom) {
                // A null or non-positive user_id marks an address-book entry. It is resolved by
                // pririnia_handle, or by name when that is null, and replaced only when the result is
                // a provider, pharmacist, lab or image user.
                if ((mContact!!.user_id ?: 0L) <= 0L) {//address book
                    val userFromHandle =
                        AddressBookProcess.self.getUserDatafromHandle(
                            RealmManager.self.realmInstance,
                            mContact.pririnia_handle ?: mContact.getName(), dataType.userTypeId
                        )
                    if (common.isProviderOrPharmacistOrLabOrImageUser(userFromHandle?.userType)) {
                        mContact = userFromHandle
                    }
                }
            }

            // Falls back to the token's own data when no contact was found and the token is a
            // UserModel.
            if (mContact == null && data !is UserModel) {
                AzLog.logD(TAG, "setSelectedUserData---addressBookData  no found-----")
            } else {
                val addressBookData = mContact ?: data as UserModel
                AzLog.logD(TAG, "setSelectedUserData---addressBookData = ${addressBookData.user_id}")
                // Only the provider type is stored here; other data types leave selectedProvider
                // unchanged.
                when (dataType) {
                    ComposeSearchUtility.ComposeDataType.ALL_TYPE_PROVIDER -> {
                        selectedProvider = addressBookData
                    }
                    else -> {
                    }
                }
            }
        } else {
            AzLog.logD(TAG, "setSelectedUserData---clearUserData---dataTypeList!=0--")
        }
        // Runs on every branch; in add mode the model may still be null, and then saveData()
        // copies selectedProvider later.
        medicationModelClassModel?.selectedProvider = selectedProvider
    }

    override fun onDestroy() {
        super.onDestroy()
        // Lets the view model release what it holds once the screen goes away.
        mAddEditMedicationVM?.onDestroy()
    }

    /**
     * A new adapter and click listener are made for each result list; the clicked position
     * indexes the adapter's shown, filtered rows.
     */
    fun setMedicationAdapter(searchMedicationList: ArrayList<SearchMedicationModel>?) {
        if (searchMedicationList != null) {

            // Each result list gets a fresh RxAutoCompleteAdapter; a non-null adapter also lets
            // later searches skip repeats of previousMedicationSearch.
            medicationSearchAdapter = RxAutoCompleteAdapter(this, R.layout.item_spinner_multiline_view, searchMedicationList)
            binding.acSearchMedication.setAdapter(medicationSearchAdapter)
            medicationSearchAdapter?.notifyDataSetChanged()

            binding.acSearchMedication.onItemClickListener =
                AdapterView.OnItemClickListener { _, itemView, position, _ ->
                    isSelectSearchMedication = true
                    // Stores the picked row's text so that, when it matches the text put into the
                    // field, the debounced search treats it as already searched.
                    previousMedicationSearch = (itemView?.findViewById<View>(R.id.textView) as TextView).text?.toString() ?: ""
                    if (medicationModelClassModel == null) {
                        medicationModelClassModel = MedicationModelClass()
                    }
                    medicationModelClassModel?.also {
                        // In add mode the model is created here, so the drugCode is kept.
                        it.drugCode = (medicationSearchAdapter?.getItem(position) as? SearchMedicationModel)?.key ?: ""
                    }
                    AzLog.logD(TAG, "=acSearchMedication==previousMedicationSearch=$previousMedicationSearch ===sel-==pos=$position")

                }
        }
    }
}
