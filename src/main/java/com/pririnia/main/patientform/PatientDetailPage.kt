/*
 * Binds a patient detail form, with an optional parent or guardian block for dependents, to local
 * patient records and to per-country field rules. Typing in a name or email field runs a local
 * search whose matches feed a suggestion adapter; picking a match, or handing in an address-book
 * UserModel or appointment ids, fills the form through autoFillPatientData and setParentData.
 * Country choices go through changeCountrySetting, which resets phone and zip length limits and
 * the state, county and zip rows, while a bill/ship address flow collected in process can
 * overwrite the address afterwards. checkValidation walks the mandatory fields in a fixed order
 * and returns the first message, and getPatientDependentData packs the form into a
 * PatientsInfoModel. The constructor must run init before process, because init loads the field
 * rules and normally creates the view model whose flow process collects.
 */
package com.pririnia.main.patientform

import android.app.Activity
import android.app.DatePickerDialog
import android.content.Context
import android.graphics.Point
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup

import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.repeatOnLifecycle

import com.pririnia.R
import com.pririnia.databinding.ViewChildPatientInfoBinding
import com.pririnia.databinding.ViewParentPatientInfoBinding
import com.pririnia.databinding.ViewPatientInfoBinding
import com.pririnia.extensions.addRequired
import com.pririnia.extensions.getGenderSelection
import com.pririnia.extensions.hideAzView
import com.pririnia.extensions.setGenderSelection
import com.pririnia.extensions.setMaxLength
import com.pririnia.extensions.showAzView
import com.pririnia.extensions.showHideAzView
import com.pririnia.main.addressbook.AddressBookProcess
import com.pririnia.main.interfaces.PatientInfoUpdateListener
import com.pririnia.main.login.PatientFieldsModel
import com.pririnia.main.securerx.AddressType
import com.pririnia.main.securerx.AppScopeManager
import com.pririnia.main.securerx.RxProcess
import com.pririnia.main.securerx.adapter.PrescriptionAdapter
import com.pririnia.main.signup.Country
import com.pririnia.main.sync.SyncUtility
import com.pririnia.main.user.UserModel
import com.pririnia.main.vaxigo.VaxigoProcess
import com.pririnia.main.vaxigo.master.CountyModel
import com.pririnia.main.vaxigo.master.RelationModel
import com.pririnia.main.vaxigo.master.StateData
import com.pririnia.utils.AppDialogs
import com.pririnia.utils.AzLog
import com.pririnia.utils.Common
import com.pririnia.utils.Constants
import com.pririnia.utils.DatePickerCommon
import com.pririnia.view.composeview.BottomSheetCommon

import io.realm.RealmResults

import java.util.ArrayList
import java.util.Calendar

import kotlinx.coroutines.launch

/**
 * The page registers itself as click, check-change and touch listener on its own views, so every
 * view callback it wires lands in onClick, onCheckedChanged or onTouch below and is routed by view
 * id.
 */
class PatientDetailPage(
    internal val activity: Activity,
    val patientInfoBinding: ViewPatientInfoBinding,
) : View.OnClickListener, RadioGroup.OnCheckedChangeListener, View.OnTouchListener {

    internal var TAG = PatientDetailPage::class.simpleName
    /**
     * Copy of the chosen patient as a UserModel, kept only for QUICK_REFERRAL and VAXIGO_PROFILE.
     * setAddressBookDataFromPatientInfo writes it, and resetAllInfo and clearParentData set it
     * back to null for those screens.
     */
    var addressBookDataFromPatientInfo: UserModel? = null
        internal set
    /**
     * Field rules loaded in init. A field's row is shown only when this list contains a model
     * equal to a probe carrying that field_id, as tested by updateDynamicView and its helpers, and
     * when it is invalid or empty no row visibility is changed at all.
     */
    var dbPatientFieldsModel: RealmResults<PatientFieldsModel>? = null
    private var llVaxigoStateCounty: LinearLayout? = null
    /**
     * User id of the selected patient; 0, or null, which callers treat as 0, means no patient is
     * chosen. Every change should be followed by setPatientIdNotifyPrescriptionAdapter so the
     * prescription adapter and the listener see the new id.
     */
    var patientId: Long? = 0L
        private set
    private var apptId: Long = 0
    private var mPatientInfoUpdateListener: PatientInfoUpdateListener? = null
    /**
     * Allowed zip length bounds for checkValidation. 1..5 applies until a country setting replaces
     * it through countrySettingUiValidation.
     */
    var rangeZipCode: IntRange = (1..5)
    val parentInfoBinding: ViewParentPatientInfoBinding = patientInfoBinding.layoutParentPatientInfo
    val childInfoBinding: ViewChildPatientInfoBinding = parentInfoBinding.parentGaurdianLayout
    /**
     * Suggestion adapters for the parent and patient search fields. Null means the next search
     * builds a fresh adapter and binds it to the field named by its search type, which is why
     * clearTextWatcher nulls both when the user moves to another field.
     */
    private var parentInfoArrayAdapter: SuggestionArrayAdapter? = null
    private var patientInfoArrayAdapter: SuggestionArrayAdapter? = null
    private var year: Int = 2000
    private var month: Int = 1
    private var day: Int = 1
    private var pYear: Int = 2000
    private var pMonth: Int = 1
    private var pDay: Int = 1
    private var calendar: Calendar? = null
    private var pCalander: Calendar? = null
    /**
     * Backs the relation spinner position for position: index 0 is the placeholder with id 0, so
     * getPatientDependentData can index this list with the spinner's selected position.
     */
    private var relationDataList = ArrayList<RelationModel>()
    /**
     * User id of the linked parent or guardian; 0 means no parent is linked.
     */
    private var parentPatientId: Long = 0
    private var patientDatePicker: DatePickerDialog? = null
    private var parentDatePicker: DatePickerDialog? = null
    /**
     * Created lazily by changeCountrySetting, countrySettingUiValidation or autoFillPatientData;
     * it supplies the country settings list, the default setting and the bill/ship address flow.
     */
    private var mPatientDetailViewModel: PatientDetailViewModel? = null
    private var prescriptionAdapter: PrescriptionAdapter? = null
    private var parentTextWatcher: ParentTextWatcher? = null
    private var patientTextWatcher: PatientTextWatcher? = null
    private var common = Common.self
    private var countryList = ArrayList<Country>()

    /**
     * Which screen hosts the form. It changes how the dependent buttons behave, whether address
     * fields are validated, whether a bill/ship address request is made and whether
     * addressBookDataFromPatientInfo is kept.
     */
    private var openFrom = OPEN_FROM.MESSAGE_RX
    /**
     * When set through setLabRxInsuranceRadioGroup, autoFillPatientData checks the child at index
     * 1 each time a patient is filled in.
     */
    internal var rgBillInsurance: RadioGroup? = null
    /**
     * Result and focus target of the current checkValidation pass; the dependent and not-dependent
     * helpers write into the same two fields, so they must only be called after checkValidation
     * has reset them.
     */
    private var message: String? = null
    private var edRequiredField: EditText? = null
    /**
     * Phone length bounds used for both the patient and parent cell fields; 6..12 until a country
     * setting replaces it.
     */
    private var rangeMobileNo: IntRange = (6..12)
    /**
     * field_id values that must be filled. init fills it, updateStarSignMandatoryFields marks
     * their labels and checkValidation tests against it.
     */
    private var arrMandatoryFields = ArrayList<String>()
    private var vaxigoProcess = VaxigoProcess.self

    /**
     * True when either the billing or the shipping flag is set; both flags are plain state that
     * this class only stores.
     */
    internal val isSameAsPatientOrOwnerChecked: Boolean get() = isSameAsBilling || isSameAsShipping
    internal var isSameAsBilling = false
    internal var isSameAsShipping = false
    /**
     * Set from the active country setting by updateCountryAddressFields. checkValidation reads the
     * state, county and zip required flags, so they follow the last country applied with a
     * COUNTRY_ID or ALL tag.
     */
    internal var isVisibleCounty = false
    internal var isVisibleState = false
    internal var isCountyRequired = false
    internal var isStateRequired = false
    internal var isVisibleZip = false
    internal var isZipRequired = false

    /**
     * Host screens. MESSAGE_RX, LAB_RX and IMAGE_RX request a bill/ship address after autofill;
     * QUICK_REFERRAL and VAXIGO_PROFILE keep addressBookDataFromPatientInfo; VAXIGO_PROFILE also
     * skips address validation and keeps the dependent buttons locked when a search field is
     * emptied.
     */
    enum class OPEN_FROM {
        MESSAGE_RX,
        LAB_RX,
        IMAGE_RX,
        QUICK_REFERRAL,
        VAXIGO_PROFILE
    }

    /**
     * Watches one patient search field; onClick attaches a new instance with that field's search
     * type, so searchType tells clearAllData which sibling fields to empty and tells the search
     * which column to match.
     */
    inner class PatientTextWatcher(private var searchType: Constants.SEARCH_TYPE) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(
            charSequence: CharSequence,
            start: Int,
            before: Int,
            count: Int,
        ) {
            AzLog.logI(TAG, "onTextChange==$charSequence")
            // An empty field means the user has cleared the search. A previously selected patient
            // is then wiped and the form falls back to not dependent.
            if (charSequence.toString() == "") {
                if ((patientId ?: 0L) > 0L) {
                    clearAllData(searchType)
                }
                // Checking the button fires onCheckedChanged, which hides the parent block through
                // setViewVisibility(false).
                patientInfoBinding.rgDependent.check(R.id.rbNotDependent)
                if (patientInfoBinding.rgDependent.childCount > 0) {
                    for (i in 0 until patientInfoBinding.rgDependent.childCount) {
                        // autoFillPatientData disables these buttons after a pick; outside
                        // VAXIGO_PROFILE they are re-enabled here so the user can choose again.
                        if (openFrom != OPEN_FROM.VAXIGO_PROFILE) {
                            patientInfoBinding.rgDependent.getChildAt(i)?.isEnabled = true
                        }
                    }
                }
            } else if (openFrom != OPEN_FROM.VAXIGO_PROFILE || !patientInfoBinding.rbNotDependent.isChecked()) {
                // Outside VAXIGO_PROFILE every non-empty change searches; inside it, a search runs
                // only while the not-dependent button is unchecked.
                searchUserByDataFromDB(searchType, searchWord = charSequence.toString(), isOnlyParent = false)
            }
        }

        override fun afterTextChanged(s: Editable) {
        }
    }

    /**
     * Watches one parent search field; its search type drives clearParentData on empty text and
     * the column matched by the parent-only search.
     */
    inner class ParentTextWatcher(private var searchType: Constants.SEARCH_TYPE) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(
            charSequence: CharSequence,
            start: Int,
            before: Int,
            count: Int,
        ) {
            if (charSequence.toString() == "") {
                // Only a linked parent triggers clearing; with parentPatientId still 0 there is
                // nothing to undo besides re-enabling the buttons.
                if (parentPatientId != 0L) {
                    clearParentData(searchType)
                }
                if (patientInfoBinding.rgDependent.childCount > 0) {
                    for (i in 0 until patientInfoBinding.rgDependent.childCount) {
                        patientInfoBinding.rgDependent.getChildAt(i)?.isEnabled = true
                    }
                }
            } else {
                // isOnlyParent routes the results to the parent adapter instead of the patient
                // one.
                searchUserByDataFromDB(searchType, searchWord = charSequence.toString(), isOnlyParent = true)
            }
        }

        override fun afterTextChanged(s: Editable) {
        }
    }

    /**
     * Order matters: init loads the field rules and country setting the other steps read,
     * setListener wires the views, and process builds spinners, applies the rules to row
     * visibility and starts collecting the bill/ship address flow.
     */
    init {
        init()
        setListener()
        process()
    }

    /**
     * Must be called after construction to leave the MESSAGE_RX default. In VAXIGO_PROFILE a
     * patient user never sees the dependent choice, while other users see the address block only
     * while the dependent button is checked.
     */
    fun setOpenFrom(openFrom: OPEN_FROM) {
        this.openFrom = openFrom
        if (this.openFrom == OPEN_FROM.VAXIGO_PROFILE) {
            if (Constants.USER_TYPE == Constants.USER.PATIENT) {
                patientInfoBinding.llDependent.visibility = View.GONE
            } else {
                parentInfoBinding.llAddress.visibility = if (patientInfoBinding.rbDependent.isChecked) View.VISIBLE else View.GONE
            }
        }
    }

    /**
     * Optional outer row that updateCountryAddressFields passes to showHideAzView with whether the
     * state or county row is visible.
     */
    fun setVaxigoStateCountyLayout(llVaxigoStateCounty: LinearLayout?) {
        this.llVaxigoStateCounty = llVaxigoStateCounty
    }

    val patientDependentData: PatientsInfoModel @JvmName("patientDependentData") get() = getPatientDependentData()
    /**
     * Reads the form into a new PatientsInfoModel. The dependent radio decides which set of fields
     * is filled, and the other set is written as empty strings so the model never carries stale
     * values from the other mode.
     */
    fun getPatientDependentData(): PatientsInfoModel {
        var patientModelinfo = PatientsInfoModel()
        // Both ids are passed through unchanged, so a patient or parent picked from search is sent
        // with its user id while typed-in data keeps 0.
        patientModelinfo.isDependent = patientInfoBinding.rgDependent.checkedRadioButtonId == R.id.rbDependent
        patientModelinfo.patientFirstName = (patientInfoBinding.acPatientFirstName.text?.toString() ?: "").trim()
        patientModelinfo.patientLastName = (patientInfoBinding.acPatientLastName.text?.toString() ?: "").trim()
        patientModelinfo.patientMiddleName = (patientInfoBinding.edtPatientMiddleName.text?.toString() ?: "").trim()
        patientModelinfo.patientDob = patientInfoBinding.edtPatientDob.text?.toString() ?: ""
        // getGenderSelection is stored as its string form, so for a model built here the gender is
        // text, not a number.
        patientModelinfo.patientGender = patientInfoBinding.spnPatientGender.getGenderSelection().toString()
        patientModelinfo.patientId = patientId
        patientModelinfo.parentPatientId = parentPatientId


        if (patientInfoBinding.rgDependent.checkedRadioButtonId == R.id.rbDependent) {
            patientModelinfo.parentFirstName = childInfoBinding.acParentFirstName.text.toString().trim()
            patientModelinfo.parentLastName = childInfoBinding.acParentLastName.text.toString().trim()
            patientModelinfo.parentMiddleName =
                childInfoBinding.edtParentMiddleName.text.toString().trim()
            // Assumes the spinner still uses relationDataList; with the placeholder selected this
            // yields "0".
            patientModelinfo.parentRelationShip =
                relationDataList[childInfoBinding.spParentRelation.selectedItemPosition].id.toString()
            patientModelinfo.parentEmail = childInfoBinding.acParentEmailAddress.text.toString().trim()
            patientModelinfo.parentDob = childInfoBinding.edParentDob.text.toString().trim()
            patientModelinfo.parentGender = childInfoBinding.spnParentGender.getGenderSelection().toString()

            // Country codes live in the view tag, set when a country is picked; the visible text
            // holds only the "+" dialing code.
            patientModelinfo.parentCellPhoneCode =
                childInfoBinding.edtParentCellCountryCode.tag.toString().trim()
            patientModelinfo.parentCellPhone = childInfoBinding.edtParentCellPhone.text.toString().trim()

            // isShown is true only when the view and all its ancestors are visible, so these three
            // values are read only while llPatientEmailPhoneInfo is on screen and are otherwise
            // sent as empty.
            patientModelinfo.patientDependentEmail =
                if (!parentInfoBinding.llPatientEmailPhoneInfo.isShown) "" else parentInfoBinding.acPatientEmailAddress.text?.toString()?.trim() ?: ""
            patientModelinfo.patientDependentCellPhoneCode =
                if (!parentInfoBinding.llPatientEmailPhoneInfo.isShown) "" else parentInfoBinding.edtPatientCellCountryCode.tag?.toString()?.trim() ?: ""
            patientModelinfo.patientDependentMobile =
                if (!parentInfoBinding.llPatientEmailPhoneInfo.isShown) "" else parentInfoBinding.edtPatientCellPhone.text?.toString()?.trim() ?: ""

            // For a dependent patient the address fields are sent as the parent's address
            patientModelinfo.parentAdd1 = parentInfoBinding.edtPatientAddLine1.text.toString().trim()
            patientModelinfo.parentAdd2 = parentInfoBinding.edtPatientAddLine2.text.toString().trim()
            patientModelinfo.parentCity = parentInfoBinding.edtPatientCity.text.toString()
            // Country, state and county are sent as their ids from the tags, and as empty when
            // their row is not shown; for example a hidden county row yields "" even if a county
            // tag is still set.
            patientModelinfo.parentCountry = if (!parentInfoBinding.llPatientCountry.isShown) "" else parentInfoBinding.edtPatientCountryName.tag?.toString()?.trim() ?: ""
            patientModelinfo.parentState = if (!parentInfoBinding.llPatientState.isShown) "" else parentInfoBinding.edtPatientState.tag?.toString()?.trim() ?: ""
            patientModelinfo.parentCounty = if (!parentInfoBinding.llPatientCounty.isShown) "" else parentInfoBinding.edtPatientCounty.tag?.toString()?.trim() ?: ""
            patientModelinfo.parentZip = parentInfoBinding.edtPatientZip.text.toString().trim()

            // Patient contact and address fields stay empty for a dependent patient
            patientModelinfo.patientEmail = ""
            patientModelinfo.patientCellPhoneCode = ""
            patientModelinfo.patienCellPhoneNumber = ""
            patientModelinfo.patientAddress1 = ""
            patientModelinfo.patientAddress2 = ""
            patientModelinfo.patientCity = ""
            patientModelinfo.patientCountry = ""
            patientModelinfo.patientStateCode = ""
            patientModelinfo.patientCounty = ""
            patientModelinfo.patientZip = ""
        } else {
            patientModelinfo.parentFirstName = ""
            patientModelinfo.parentLastName = ""
            patientModelinfo.parentMiddleName = ""
            patientModelinfo.parentRelationShip = ""
            patientModelinfo.parentEmail = ""
            patientModelinfo.parentDob = ""
            patientModelinfo.parentGender = ""
            patientModelinfo.parentCellPhoneCode = ""
            patientModelinfo.parentCellPhone = ""
            patientModelinfo.patientDependentEmail = ""
            patientModelinfo.patientDependentCellPhoneCode = ""
            patientModelinfo.patientDependentMobile = ""
            patientModelinfo.parentAdd1 = ""
            patientModelinfo.parentAdd2 = ""
            patientModelinfo.parentCity = ""
            patientModelinfo.parentCountry = ""
            patientModelinfo.parentState = ""
            patientModelinfo.parentCounty = ""
            patientModelinfo.parentZip = ""

            patientModelinfo.patientEmail = parentInfoBinding.acPatientEmailAddress.text.toString().trim()

            // In both screens a missing tag becomes "US"; the VAXIGO_PROFILE branch spells the
            // null test out instead of using the elvis chain.
            patientModelinfo.patientCellPhoneCode =
                if (openFrom == OPEN_FROM.VAXIGO_PROFILE)
                    if (parentInfoBinding.edtPatientCellCountryCode.tag == null) {
                        "US"
                    } else {
                        parentInfoBinding.edtPatientCellCountryCode.tag.toString().trim()
                    }
                else
                {
                    parentInfoBinding.edtPatientCellCountryCode.tag?.toString()?.trim() ?: "US"
                }

            patientModelinfo.patienCellPhoneNumber = parentInfoBinding.edtPatientCellPhone.text.toString().trim()
            patientModelinfo.patientAddress1 = parentInfoBinding.edtPatientAddLine1.text.toString().trim()
            patientModelinfo.patientAddress2 = parentInfoBinding.edtPatientAddLine2.text.toString().trim()
            patientModelinfo.patientCity = parentInfoBinding.edtPatientCity.text.toString().trim()
            patientModelinfo.patientCountry = if (!parentInfoBinding.llPatientCountry.isShown) "" else parentInfoBinding.edtPatientCountryName.tag?.toString()?.trim() ?: ""
            patientModelinfo.patientStateCode = if (!parentInfoBinding.llPatientState.isShown) "" else parentInfoBinding.edtPatientState.tag?.toString()?.trim() ?: ""
            patientModelinfo.patientCounty = if (!parentInfoBinding.llPatientCounty.isShown) "" else parentInfoBinding.edtPatientCounty.tag?.toString()?.trim() ?: ""
            patientModelinfo.patientZip = parentInfoBinding.edtPatientZip.text.toString().trim()

        }
        return patientModelinfo
    }

    /**
     * Sets up defaults: the guardian block hidden, numeric zip input, calendar values, the
     * mandatory field list and the login user's country. Any exception is logged and the remaining
     * steps are skipped, which can leave the view model uncreated.
     */
    fun init() {
        try {
            // The guardian block starts hidden; setViewVisibility and resetAllInfo toggle it
            // later.
            hideAzView(parentInfoBinding.parentGaurdianLayout.root)
            val point = Point()
            activity.windowManager.defaultDisplay.getSize(point)

            // Numeric until updateCountryAddressFields allows alphanumeric zip codes for a
            // country.
            parentInfoBinding.edtPatientZip.inputType = InputType.TYPE_CLASS_NUMBER
            calendar = Calendar.getInstance()
            pCalander = Calendar.getInstance()
            // The elvis fallbacks only apply if the Calendar instance were null; they do not
            // replace real dates.
            year = calendar?.get(Calendar.YEAR) ?: 2000
            month = calendar?.get(Calendar.MONTH) ?: 1
            day = calendar?.get(Calendar.DAY_OF_MONTH) ?: 1
            pYear = pCalander?.get(Calendar.YEAR) ?: 2000
            pMonth = pCalander?.get(Calendar.MONTH) ?: 1
            pDay = pCalander?.get(Calendar.DAY_OF_MONTH) ?: 1

            changeLabelHintAsPerIncludePatientOwner(true)

            // Field rules come from SyncUtility; only a valid, non-empty result replaces
            // arrMandatoryFields, otherwise the default validation field list is used.
            dbPatientFieldsModel = SyncUtility.self.getAllPatientFieldsModel(null, false)
            if ((dbPatientFieldsModel != null && dbPatientFieldsModel?.isValid!!) && (dbPatientFieldsModel?.size ?: 0) > 0) {
                arrMandatoryFields.clear()
                // A field counts as mandatory when is_mandatory equals "1" ignoring case; a null
                // field_id is stored as an empty string.
                dbPatientFieldsModel?.forEach { model ->
                    if (model.is_mandatory?.equals("1", true) == true) {
                        arrMandatoryFields.add(model.field_id ?: "")
                    }
                }
            } else {
                arrMandatoryFields.clear()
                arrMandatoryFields.addAll(SyncUtility.self.getDefaultValidationFields())
            }
            // Must run after arrMandatoryFields is filled, since it only marks labels for ids
            // already in the list.
            updateStarSignMandatoryFields()
            // Applies the login user's country to the address and phone fields and creates the
            // view model through changeCountrySetting.
            setLoginUserDefaultCountry()
        } catch (ex: Exception) {
            common.showExceptionLog(ex)
        }
    }

    /**
     * Appends the required marker to the label of each field id in arrMandatoryFields. Labels not
     * in the list keep their layout text, so running it again after the list shrinks would not
     * remove markers.
     */
    private fun updateStarSignMandatoryFields() {
        try {
            if (arrMandatoryFields.size > 0) {
                arrMandatoryFields.forEach {
                    when {
                        it.equals(Constants.PATIENT_FIELD_ID.FIRST_NAME, true) -> {
                            patientInfoBinding.tvFirstName.text = activity.getString(R.string.tag_first_name).addRequired()
                        }
                        it.equals(Constants.PATIENT_FIELD_ID.LAST_NAME, true) -> {
                            patientInfoBinding.tvLastName.text = activity.getString(R.string.tag_last_name).addRequired()
                        }
                        it.equals(Constants.PATIENT_FIELD_ID.MIDDLE_NAME, true) -> {
                            patientInfoBinding.tvMiddleName.text = activity.getString(R.string.tag_middle_name).addRequired()
                        }
                        it.equals(Constants.PATIENT_FIELD_ID.DOB, true) -> {
                            patientInfoBinding.tvDOB.text = activity.getString(R.string.lbl_date_of_birth).addRequired()
                        }
                        it.equals(Constants.PATIENT_FIELD_ID.GENDER, true) -> {
                            patientInfoBinding.tvGender.text = activity.getString(R.string.lbl_gender).addRequired()
                        }
                        it.equals(Constants.PATIENT_FIELD_ID.EMAIL, true) -> {
                            parentInfoBinding.tvPatientEmailAddress.text = activity.getString(R.string.tag_patient_email).addRequired()
                        }
                        it.equals(Constants.PATIENT_FIELD_ID.MOBILE, true) -> {
                            parentInfoBinding.tvPatientCellPhone.text = activity.getString(R.string.tag_patient_cell_phone).addRequired()
                        }
                        // Both address lines share a single label, so either id marks it.
                        it.equals(Constants.PATIENT_FIELD_ID.ADDRESS1, true) || it.equals(Constants.PATIENT_FIELD_ID.ADDRESS2, true) -> {
                            parentInfoBinding.tvLabelPatientAddress.text = activity.getString(R.string.lbl_address).addRequired()
                        }
                        it.equals(Constants.PATIENT_FIELD_ID.CITY, true) -> {
                            parentInfoBinding.tvLabelPatientCity.text = activity.getString(R.string.label_city).addRequired()
                        }
                        it.equals(Constants.PATIENT_FIELD_ID.COUNTRY_ID, true) -> {
                            parentInfoBinding.tvLabelPatientCountry.text = activity.getString(R.string.label_country).addRequired()
                        }
                        it.equals(Constants.PATIENT_FIELD_ID.STATE_ID, true) -> {
                            parentInfoBinding.tvLabelPatientState.text = activity.getString(R.string.label_state).addRequired()
                        }
                        it.equals(Constants.PATIENT_FIELD_ID.COUNTY_ID, true) -> {
                            parentInfoBinding.tvLabelPatientCounty.text = activity.getString(R.string.label_county).addRequired()
                        }
                        it.equals(Constants.PATIENT_FIELD_ID.ZIP, true) -> {
                            parentInfoBinding.tvLabelPatientZip.text = activity.getString(R.string.label_zipcode).addRequired()
                        }
                        it.equals(Constants.PATIENT_FIELD_ID.PARENT_EMAIL, true) -> {
                            childInfoBinding.tvParentEmailAddress.text = activity.getString(R.string.tag_parent_guardian_email).addRequired()
                        }
                        it.equals(Constants.PATIENT_FIELD_ID.PARENT_PARENT_RELATION, true) -> {
                            childInfoBinding.tvParenRelation.text = activity.getString(R.string.tag_relation_to_patient).addRequired()
                        }
                        it.equals(Constants.PATIENT_FIELD_ID.PARENT_FIRST_NAME, true) -> {
                            childInfoBinding.tvParentFirstName.text = activity.getString(R.string.tag_first_name).addRequired()
                        }
                        it.equals(Constants.PATIENT_FIELD_ID.PARENT_LAST_NAME, true) -> {
                            childInfoBinding.tvParentLastName.text = activity.getString(R.string.tag_last_name).addRequired()
                        }
                        it.equals(Constants.PATIENT_FIELD_ID.PARENT_MIDDLE_NAME, true) -> {
                            childInfoBinding.tvParentMiddleName.text = activity.getString(R.string.tag_middle_name).addRequired()
                        }
                        it.equals(Constants.PATIENT_FIELD_ID.PARENT_DOB, true) -> {
                            childInfoBinding.tvParentDOB.text = activity.getString(R.string.lbl_date_of_birth).addRequired()
                        }
                        it.equals(Constants.PATIENT_FIELD_ID.PARENT_GENDER, true) -> {
                            childInfoBinding.tvParentGender.text = activity.getString(R.string.lbl_gender).addRequired()
                        }
                        it.equals(Constants.PATIENT_FIELD_ID.PARENT_MOBILE, true) -> {
                            childInfoBinding.tvParentCellPhone.text = activity.getString(R.string.tag_cell_phone).addRequired()
                        }
                    }
                }
            }
        } catch (ex: Exception) {
            common.showExceptionLog(ex)
        }
    }

    /**
     * Autocomplete fields get both a touch and a click listener: onTouch forwards to performClick,
     * so touching a field attaches its search watcher even when the touch alone would not produce
     * a click.
     */
    fun setListener() {
        patientInfoBinding.run {
            edtPatientDob.setOnClickListener(this@PatientDetailPage)
            rgDependent.setOnCheckedChangeListener(this@PatientDetailPage)
            acPatientFirstName.setOnTouchListener(this@PatientDetailPage)
            acPatientLastName.setOnTouchListener(this@PatientDetailPage)
            acPatientFirstName.setOnClickListener(this@PatientDetailPage)
            acPatientLastName.setOnClickListener(this@PatientDetailPage)
            ivHelpPatientGender.setOnClickListener(this@PatientDetailPage)
        }
        childInfoBinding.run {
            edParentDob.setOnClickListener(this@PatientDetailPage)
            acParentFirstName.setOnTouchListener(this@PatientDetailPage)
            acParentLastName.setOnTouchListener(this@PatientDetailPage)
            acParentEmailAddress.setOnTouchListener(this@PatientDetailPage)
            acParentFirstName.setOnClickListener(this@PatientDetailPage)
            acParentLastName.setOnClickListener(this@PatientDetailPage)
            acParentEmailAddress.setOnClickListener(this@PatientDetailPage)
            // The dialing-code fields open a country picker instead of taking typed input.
            edtParentCellCountryCode.setOnClickListener(this@PatientDetailPage)
            ivHelpGender.setOnClickListener(this@PatientDetailPage)
        }
        parentInfoBinding.run {
            acPatientEmailAddress.setOnTouchListener(this@PatientDetailPage)
            acPatientEmailAddress.setOnClickListener(this@PatientDetailPage)
            edtPatientCellCountryCode.setOnClickListener(this@PatientDetailPage)
            edtPatientCountryName.setOnClickListener(this@PatientDetailPage)
            edtPatientState.setOnClickListener(this@PatientDetailPage)
            edtPatientCounty.setOnClickListener(this@PatientDetailPage)
        }
    }

    /**
     * Builds the spinners and relation list, applies the field rules for the current dependent
     * choice and starts the bill/ship address collector. It runs once from the constructor, after
     * init.
     */
    private fun process() {
        hideAzView(childInfoBinding.llParentPatient)

        // One adapter instance serves both gender spinners, so they share the same entries and
        // positions.
        val genderAdapter = ArrayAdapter(
            activity, R.layout.item_spinner_view, activity.resources.getStringArray(R.array.gender)
        )
        patientInfoBinding.spnPatientGender.adapter = genderAdapter
        childInfoBinding.spnParentGender.adapter = genderAdapter
        // The country list is loaded once here and reused by every picker and every lookup by code
        // or id.
        VaxigoProcess.self.getAllCountry(Country::class.java)?.let { countryList.addAll(it) }
        setRelationSpinner()
        updateDynamicView(patientInfoBinding.rbDependent.isChecked)
        // The shared app scope is restarted before launching, so a scope cancelled by an earlier
        // cancelScope can be used again; cancelScope stops this collector.
        AppScopeManager.restartScope()
        AppScopeManager.appScope.launch {
            // repeatOnLifecycle runs the block each time the process reaches STARTED and cancels
            // it when it drops below; the view model is read again on each run, so one created
            // later is picked up on the next start.
            ProcessLifecycleOwner.get().repeatOnLifecycle(Lifecycle.State.STARTED) {
                mPatientDetailViewModel?.billShipAddressFlow?.collect { billShipAddress ->
                    updateBillShipAddress(billShipAddress)
                }
            }
        }

    }

    /**
     * Applies a bill/ship address result to the address fields. Only the entry whose address_type
     * matches HOME ignoring case is used; with none, the address fields and state/county are
     * blanked. A null argument throws at the !! and is logged, leaving the form untouched.
     */
    internal fun updateBillShipAddress(billShipAddress: GsonBillShipAddressDataClass?) {
        try {
            AzLog.logD(TAG, "updateBillShipAddress - billShipAddress: ${billShipAddress?.data?.size}")
            val homeAddress = billShipAddress!!.data?.find { it.address_type.equals(AddressType.HOME.value, true) }
            if (homeAddress == null) {
                resetPatientStateCounty()
                parentInfoBinding.edtPatientAddLine1.setText("")
                parentInfoBinding.edtPatientAddLine2.setText("")
                parentInfoBinding.edtPatientCity.setText("")
                parentInfoBinding.edtPatientZip.setText("")
            } else {
                AzLog.logD(TAG, "homeAddress - address1: ${homeAddress.address1}")
                // Missing ids are parsed from "0"; the country, county and state lookups then
                // return whatever VaxigoProcess gives for that id.
                val countryId = common.getNumber(homeAddress.country ?: "0").toInt()
                val mCountry = VaxigoProcess.self.getCountryFromId(null, "" + countryId)
                // Only a known country resets state and county and applies its country rules; an
                // unknown one leaves the previous rules in place.
                if (mCountry != null) {
                    resetPatientStateCounty()
                    changeCountrySetting(
                        Constants.COUNTRY_SETTING_FLAG.CS_UPDATE_RX_BILL_COUNTRY_ID,
                        mCountry.code ?: common.getLoginUserCountryCode()
                    )
                }

                val profileAddr1 = homeAddress.address1
                val profileAddr2 = homeAddress.address2
                val profileCity = homeAddress.city
                val profileZip = homeAddress.zip

                val countyId = common.getNumber(homeAddress.county ?: "0").toInt()
                val mCounty = VaxigoProcess.self.getCountyModelFromId(null, countyId)

                val stateID = common.getNumber(homeAddress.state ?: "0").toInt()
                val mState = VaxigoProcess.self.getStateFromId(null, stateID)

                parentInfoBinding.edtPatientAddLine1.setText(homeAddress.address1)
                // County and state tags fall back to empty strings when no match is found, which
                // checkValidation treats as not chosen.
                parentInfoBinding.run {
                    edtPatientAddLine1.setText(profileAddr1)
                    edtPatientAddLine2.setText(profileAddr2)
                    edtPatientCity.setText(profileCity)
                    edtPatientZip.setText(profileZip)
                    edtPatientCounty.tag = mCounty?.countyId ?: ""
                    edtPatientCounty.setText(mCounty?.countyName ?: "")
                    edtPatientState.setText(mState?.stateName ?: "")
                    edtPatientState.tag = mState?.stateId?.toString() ?: ""
                    edtPatientCountryName.setText(mCountry?.name ?: "")
                    edtPatientCountryName.tag = "" + mCountry?.id
                    // With no matching country the tag would hold "null", so the United States
                    // resource id and name are written instead.
                    if (mCountry == null) {
                        edtPatientCountryName.tag = activity.getString(R.string.united_states_id)
                        edtPatientCountryName.setText(activity.getString(R.string.united_states))
                    }
                }
            }
        } catch (ex: Exception) {
            common.showErrorLog(ex)
        }
    }

    /**
     * Builds the relation choices: a placeholder with id 0 first, then the relations for this
     * screen. It appends to relationDataList, so calling it twice would duplicate entries.
     */
    private fun setRelationSpinner() {
        val dialRelation = RelationModel()
        dialRelation.id = 0
        dialRelation.name = activity.getString(R.string.select_relation)
        relationDataList.add(dialRelation)
        val arrRelations = VaxigoProcess.self.getRelation(Constants.RELATION_SHIP_MODULE_SCREEN.RX_PATIENT_DETAIL)
        if ((arrRelations?.size ?: 0) > 0) {
            arrRelations?.let { relationDataList.addAll(it) }
        }
        // Any relation equal to a probe with id 1 is dropped; whether a probe matches depends on
        // how RelationModel equality is defined.
        val removedRelation = RelationModel()
        removedRelation.id = 1
        if (relationDataList.contains(removedRelation)) {
            relationDataList.remove(removedRelation)
        }
        val relationSpnArrayAdapter =
            ArrayAdapter(activity, R.layout.item_spinner_view, relationDataList)
        childInfoBinding.spParentRelation.adapter = relationSpnArrayAdapter
    }

    /**
     * Picks up appointment ids from the activity intent. Both extras must be present to overwrite
     * the ids, and the patient is searched by id only when both ids are above 0.
     */
    fun setAppointmentPatientData() {
        if (activity.intent.hasExtra(Constants.INTENT_KEY.APPT_ID) && activity.intent.hasExtra(
                Constants.INTENT_KEY.PATIENT_ID
            )
        ) {
            patientId = activity.intent.getLongExtra(Constants.INTENT_KEY.PATIENT_ID, 0)
            apptId = activity.intent.getLongExtra(Constants.INTENT_KEY.APPT_ID, 0)
            AzLog.logI(
                "=PATIENT_ID=", "PatientDetailPage-patientUserId$patientId"
            )
            AzLog.logI("=APPT_ID=", "PatientDetailPage-apptId$apptId")
            setPatientIdNotifyPrescriptionAdapter()
        }
        // The search by id autofills from the first match, with PATIENT_FIRST_NAME as the search
        // type.
        if ((patientId ?: 0L) > 0L && apptId > 0) {
            searchUserByDataFromDB(Constants.SEARCH_TYPE.PATIENT_FIRST_NAME, true, patientId ?: 0, "", false)
        }
    }

    /**
     * Creates a patient suggestion adapter and binds it to the one field matching the search type;
     * other types leave the adapter unbound.
     */
    private fun setPatientAdapter(
        patientInfoList: ArrayList<PatientInfo>,
        searchType: Constants.SEARCH_TYPE
    ) {
        patientInfoArrayAdapter = PatientDetailPagePatientAdapter(patientInfoList, this, searchType, activity)
        when (searchType) {
            Constants.SEARCH_TYPE.PATIENT_FIRST_NAME -> {
                patientInfoBinding.acPatientFirstName.setAdapter(patientInfoArrayAdapter)
            }
            Constants.SEARCH_TYPE.PATIENT_LAST_NAME -> {
                patientInfoBinding.acPatientLastName.setAdapter(patientInfoArrayAdapter)
            }
            Constants.SEARCH_TYPE.PATIENT_EMAIL -> {
                parentInfoBinding.acPatientEmailAddress.setAdapter(patientInfoArrayAdapter)
            }
            else -> {}
        }
    }

    /**
     * Parent counterpart of setPatientAdapter, binding to the parent first name, last name or
     * email field.
     */
    private fun setParentPatientAdapter(
        patientInfoList: ArrayList<PatientInfo>,
        searchType: Constants.SEARCH_TYPE
    ) {
        parentInfoArrayAdapter = PatientDetailPageParentPatientAdapter(patientInfoList, this, searchType, activity)
        when (searchType) {
            Constants.SEARCH_TYPE.PARENT_FIRST_NAME -> {
                childInfoBinding.acParentFirstName.setAdapter(parentInfoArrayAdapter)
            }
            Constants.SEARCH_TYPE.PARENT_LAST_NAME -> {
                childInfoBinding.acParentLastName.setAdapter(parentInfoArrayAdapter)
            }
            Constants.SEARCH_TYPE.PARENT_EMAIL -> {
                childInfoBinding.acParentEmailAddress.setAdapter(parentInfoArrayAdapter)
            }
            else -> {}
        }
    }

    /**
     * Handles a tap on a parent suggestion. It fills the three search fields, stores the parent id
     * (null becomes 0), clears focus from the field that was searched and, when the full UserModel
     * is found, fills the rest through setParentData.
     */
    internal fun autoFillOnParentSearch(searchType: Constants.SEARCH_TYPE, patientInfo: PatientInfo) {
        val parentData: UserModel? =
            AddressBookProcess.self.getUserModelFromIdAsync(null, patientInfo.user_id)
        // Disable the dependent radio buttons
        for (i in 0 until patientInfoBinding.rgDependent.childCount) {
            patientInfoBinding.rgDependent.getChildAt(i)?.isEnabled = false
        }

        childInfoBinding.acParentFirstName.setText(patientInfo.first_name)
        childInfoBinding.acParentLastName.setText(patientInfo.last_name)
        childInfoBinding.acParentEmailAddress.setText(patientInfo.email)
        parentPatientId = patientInfo.user_id ?: 0
        when (searchType) {
            Constants.SEARCH_TYPE.PARENT_FIRST_NAME -> {
                childInfoBinding.acParentFirstName.clearFocus()
            }
            Constants.SEARCH_TYPE.PARENT_LAST_NAME -> {
                childInfoBinding.acParentLastName.clearFocus()
            }
            Constants.SEARCH_TYPE.PARENT_EMAIL -> {
                childInfoBinding.acParentEmailAddress.clearFocus()
            }
            else -> {}
        }
        parentData?.let {
            setParentData(patientInfo, it)
        }
        // Only the first name field is re-enabled here; last name and email keep whatever enabled
        // state they had.
        childInfoBinding.acParentFirstName.isEnabled = true
    }

    /**
     * Routes clicks by view id: date fields open pickers, country, state and county fields open
     * bottom sheets, search fields swap in a new text watcher and the help icons show the gender
     * explanation.
     */
    override fun onClick(view: View) {
        when (view.id) {
            R.id.edtPatientDob -> {
                patientDatePicker =
                    DatePickerCommon.showDatePicker(activity, patientInfoBinding.edtPatientDob)
            }
            // Picking a country stores its id in the tag, clears state and county because they
            // belong to the old country, and applies the new country's address rules.
            R.id.edtPatientCountryName -> {
                BottomSheetCommon.openCountryBottomSheet(
                    activity, countryList, object : BottomSheetCommon.OnItemClick {
                        override fun ItemClick(country: Country?) {
                            parentInfoBinding.run {
                                edtPatientCountryName.setText(country?.name)
                                edtPatientCountryName.tag = country?.id
                                resetPatientStateCounty()
                                changeCountrySetting(
                                    Constants.COUNTRY_SETTING_FLAG.CS_UPDATE_COUNTRY_ID,
                                    country?.code ?: common.getLoginUserCountryCode()
                                )
                            }
                        }
                    })
            }
            R.id.edtPatientState -> {

                // State choices need a numeric country id in the tag; with an empty or non-numeric
                // tag nothing opens.
                val countryId = parentInfoBinding.edtPatientCountryName.tag?.toString() ?: ""
                if (!common.isStringEmpty(countryId) && common.isNumber(countryId)) {
                    BottomSheetState.openStateBottomSheet(
                        activity, common.getNumber(countryId).toInt(), object : BottomSheetState.OnItemClickState {
                            override fun ItemClickState(mState: StateData?) {
                                parentInfoBinding.run {
                                    edtPatientState.setText(mState?.stateName)
                                    edtPatientState.tag = "" + mState?.stateId
                                    // A new state invalidates the county, so only the county is
                                    // reset.
                                    resetPatientCounty()
                                }
                            }
                        })
                }
            }
            // The county sheet gets both ids; an empty state tag is passed through getNumber, and
            // the check only guards the country id.
            R.id.edtPatientCounty -> {
                val countryId = parentInfoBinding.edtPatientCountryName.tag?.toString() ?: ""
                val stateID = parentInfoBinding.edtPatientState.tag?.toString() ?: ""
                if (!common.isStringEmpty(countryId) && common.isNumber(countryId)) {
                    BottomSheetCounty.openStateBottomSheet(
                        activity,
                        common.getNumber(stateID).toInt(),
                        common.getNumber(countryId).toInt(),
                        object : BottomSheetCounty.OnItemClickCounty {
                            override fun ItemClickCounty(mCountyModel: CountyModel?) {
                                parentInfoBinding.run {
                                    edtPatientCounty.setText(mCountyModel?.countyName)
                                    edtPatientCounty.tag = "" + mCountyModel?.countyId
                                }
                            }
                        })
                }

            }
            R.id.edParentDob -> {
                parentDatePicker =
                    DatePickerCommon.showDatePicker(activity, childInfoBinding.edParentDob)
            }
            // Each search field swaps in its own watcher: clearTextWatcher first detaches the
            // previous one from all six fields, so at most one field carries a patient or parent
            // watcher and repeated clicks never stack watchers.
            R.id.acPatientFirstName -> {
                clearTextWatcher()
                patientTextWatcher = PatientTextWatcher(Constants.SEARCH_TYPE.PATIENT_FIRST_NAME)
                patientInfoBinding.acPatientFirstName.addTextChangedListener(patientTextWatcher)
            }
            R.id.acPatientLastName -> {
                clearTextWatcher()
                patientTextWatcher = PatientTextWatcher(Constants.SEARCH_TYPE.PATIENT_LAST_NAME)
                patientInfoBinding.acPatientLastName.addTextChangedListener(patientTextWatcher)
                // The last name suggestions are widened to the whole last/middle row; its width is
                // zero until that row has been laid out.
                patientInfoBinding.acPatientLastName.dropDownWidth =
                    patientInfoBinding.llLastMiddleName.width
            }
            R.id.acPatientEmailAddress -> {
                clearTextWatcher()
                patientTextWatcher = PatientTextWatcher(Constants.SEARCH_TYPE.PATIENT_EMAIL)
                parentInfoBinding.acPatientEmailAddress.addTextChangedListener(patientTextWatcher)
            }
            R.id.acParentFirstName -> {
                clearTextWatcher()
                parentTextWatcher = ParentTextWatcher(Constants.SEARCH_TYPE.PARENT_FIRST_NAME)
                childInfoBinding.acParentFirstName.addTextChangedListener(parentTextWatcher)
            }
            R.id.acParentLastName -> {
                clearTextWatcher()
                parentTextWatcher = ParentTextWatcher(Constants.SEARCH_TYPE.PARENT_LAST_NAME)
                childInfoBinding.acParentLastName.addTextChangedListener(parentTextWatcher)
                childInfoBinding.acParentLastName.dropDownWidth =
                    childInfoBinding.llChildPatientName.width

            }
            R.id.acParentEmailAddress -> {
                clearTextWatcher()
                parentTextWatcher = ParentTextWatcher(Constants.SEARCH_TYPE.PARENT_EMAIL)
                childInfoBinding.acParentEmailAddress.addTextChangedListener(parentTextWatcher)
            }
            // The parent dialing code shows "+" and the ISD code while the tag keeps the country
            // code, and the phone length limits follow the picked country.
            R.id.edtParentCellCountryCode -> {
                BottomSheetCommon.openCountryBottomSheet(
                    activity, countryList, object : BottomSheetCommon.OnItemClick {
                        override fun ItemClick(country: Country?) {
                            childInfoBinding.edtParentCellCountryCode.setText("+" + country?.isdCode)
                            childInfoBinding.edtParentCellCountryCode.tag = country?.code
                            changeCountrySetting(
                                Constants.COUNTRY_SETTING_FLAG.CS_UPDATE_PARENT_MOBILE,
                                country?.code ?: common.getLoginUserCountryCode()
                            )
                        }
                    })
            }
            // Same as the parent code field, for the patient cell phone; getPatientDependentData
            // reads this tag.
            R.id.edtPatientCellCountryCode -> {
                BottomSheetCommon.openCountryBottomSheet(
                    activity, countryList, object : BottomSheetCommon.OnItemClick {
                        override fun ItemClick(country: Country?) {
                            parentInfoBinding.edtPatientCellCountryCode.setText("+" + country?.isdCode)
                            parentInfoBinding.edtPatientCellCountryCode.tag = country?.code
                            changeCountrySetting(
                                Constants.COUNTRY_SETTING_FLAG.CS_UPDATE_MOBILE,
                                country?.code ?: common.getLoginUserCountryCode()
                            )
                        }
                    })
            }

            R.id.ivHelpPatientGender,
            R.id.ivHelpGender -> {
                AppDialogs(activity).showAlertDialog(activity.getString(R.string.gender_info_title), activity.getString(R.string.gender_info), false)
            }
        }
    }

    /**
     * A blank tag with placeholder text is the "nothing chosen" state; validation and
     * getPatientDependentData read the tag, not the text.
     */
    fun resetPatientStateCounty() {
        parentInfoBinding.run {
            edtPatientState.tag = ""
            edtPatientState.setText(activity.getString(R.string.select_state))
            resetPatientCounty()
        }
    }

    fun resetPatientCounty() {
        parentInfoBinding.run {
            edtPatientCounty.tag = ""
            edtPatientCounty.setText(activity.getString(R.string.select_county))
        }
    }

    /*Removes the current text watchers and drops the suggestion adapters*/
    private fun clearTextWatcher() {
        parentInfoArrayAdapter = null
        patientInfoArrayAdapter = null
        patientInfoBinding.acPatientFirstName.removeTextChangedListener(patientTextWatcher)
        patientInfoBinding.acPatientLastName.removeTextChangedListener(patientTextWatcher)
        parentInfoBinding.acPatientEmailAddress.removeTextChangedListener(patientTextWatcher)
        childInfoBinding.acParentFirstName.removeTextChangedListener(parentTextWatcher)
        childInfoBinding.acParentLastName.removeTextChangedListener(parentTextWatcher)
        childInfoBinding.acParentEmailAddress.removeTextChangedListener(parentTextWatcher)
    }


    /*Setup dependent radio button click*/
    override fun onCheckedChanged(radioGroup: RadioGroup?, checkedId: Int) {
        // In VAXIGO_PROFILE the patient email suggestions are attached only for dependents and
        // removed otherwise; in every screen the visibility of the parent and contact blocks
        // follows the choice.
        when (checkedId) {
            R.id.rbDependent -> {
                if (openFrom == OPEN_FROM.VAXIGO_PROFILE) {
                    parentInfoBinding.acPatientEmailAddress.setAdapter(patientInfoArrayAdapter)
                }
                setViewVisibility(true)
            }
            R.id.rbNotDependent -> {
                if (openFrom == OPEN_FROM.VAXIGO_PROFILE) {
                    parentInfoBinding.acPatientEmailAddress.setAdapter(null)
                }
                setViewVisibility(false)
            }
        }
    }

    /**
     * Shows the parent block and hides the patient email/phone panel for dependents, and the
     * reverse otherwise, then reapplies the field rules for the new mode.
     */
    fun setViewVisibility(isDependent: Boolean) {
        showHideAzView(childInfoBinding.llParentPatient, isDependent)
        showHideAzView(parentInfoBinding.llPatientEmailPhoneInfo, !isDependent)
        showHideAzView(parentInfoBinding.parentGaurdianLayout.root, isDependent)
        // The vertical connector lines appear only for dependents on the Rx screens;
        // QUICK_REFERRAL and VAXIGO_PROFILE never show them.
        if (isDependent && (openFrom != OPEN_FROM.QUICK_REFERRAL && openFrom != OPEN_FROM.VAXIGO_PROFILE)) {
            showAzView(childInfoBinding.vVerticalLineParentPatient)
            showAzView(parentInfoBinding.vVerticalLinellParentPInfo)
        } else {
            hideAzView(childInfoBinding.vVerticalLineParentPatient)
            hideAzView(parentInfoBinding.vVerticalLinellParentPInfo)
        }
        // In VAXIGO_PROFILE the address block is shown only for a dependent and only when the
        // logged-in user is not a patient.
        if (openFrom == OPEN_FROM.VAXIGO_PROFILE) {
            showHideAzView(
                parentInfoBinding.llAddress,
                isDependent && Constants.USER.PATIENT != Constants.USER_TYPE
            )
        }
        updateDynamicView(isDependent)
    }

    /**
     * Shows or hides rows based on whether dbPatientFieldsModel holds each field id; parent rows
     * are only touched for dependents. Without valid rules nothing changes, so rows keep their
     * layout visibility.
     */
    private fun updateDynamicView(isDependent: Boolean) {
        if (dbPatientFieldsModel?.isValid == true && (dbPatientFieldsModel?.size ?: 0) > 0) {
            if (isDependent) {
                // One probe model is reused with a changing field_id; contains compares it against
                // each rule, so the result depends on PatientFieldsModel equality.
                var fieldModel = PatientFieldsModel()
                fieldModel.field_id = Constants.PATIENT_FIELD_ID.PARENT_EMAIL
                showHideAzView(childInfoBinding.llParentEmailAddress, dbPatientFieldsModel?.contains(fieldModel) == true)
                fieldModel.field_id = Constants.PATIENT_FIELD_ID.PARENT_PARENT_RELATION
                showHideAzView(childInfoBinding.llChildRelationShip, dbPatientFieldsModel?.contains(fieldModel) == true)
                fieldModel.field_id = Constants.PATIENT_FIELD_ID.PARENT_FIRST_NAME
                showHideAzView(childInfoBinding.llParentFirstName, dbPatientFieldsModel?.contains(fieldModel) == true)
                fieldModel.field_id = Constants.PATIENT_FIELD_ID.PARENT_LAST_NAME
                showHideAzView(childInfoBinding.llParentLastName, dbPatientFieldsModel?.contains(fieldModel) == true)
                fieldModel.field_id = Constants.PATIENT_FIELD_ID.PARENT_MIDDLE_NAME
                showHideAzView(childInfoBinding.llParentMiddleName, dbPatientFieldsModel?.contains(fieldModel) == true)
                // A shared row is shown if either child is visible, and its weightSum is 1 when
                // one child is gone so the survivor fills the row; with both visible it is 2 and
                // they split evenly.
                showHideAzView(childInfoBinding.llChildPatientName, childInfoBinding.llParentLastName.isVisible || childInfoBinding.llParentMiddleName.isVisible)
                childInfoBinding.llChildPatientName.weightSum =
                    if (childInfoBinding.llParentLastName.visibility == View.GONE || childInfoBinding.llParentMiddleName.visibility == View.GONE) 1f else 2f
                fieldModel.field_id = Constants.PATIENT_FIELD_ID.PARENT_DOB
                childInfoBinding.llParentDob.visibility = if (dbPatientFieldsModel?.contains(fieldModel) == true) View.VISIBLE else View.GONE
                fieldModel.field_id = Constants.PATIENT_FIELD_ID.PARENT_GENDER
                childInfoBinding.llParentGender.visibility = if (dbPatientFieldsModel?.contains(fieldModel) == true) View.VISIBLE else View.GONE
                showHideAzView(childInfoBinding.llParentDobGender, childInfoBinding.llParentDob.isVisible || childInfoBinding.llParentGender.isVisible)
                childInfoBinding.llParentDobGender.weightSum = if (childInfoBinding.llParentDob.visibility == View.GONE || childInfoBinding.llParentGender.visibility == View.GONE) 1f else 2f
                fieldModel.field_id = Constants.PATIENT_FIELD_ID.PARENT_MOBILE
                showHideAzView(childInfoBinding.llParentCellNumber, dbPatientFieldsModel?.contains(fieldModel) == true)
            }
            updatePatientCommonUI(isDependent)
            updatePatientAddressUI(isDependent)
        }
    }

    /**
     * Applies the field rules to name, date of birth and gender rows; email and phone rows are
     * only updated when not dependent, since the dependent layout hides that panel as a whole.
     */
    private fun updatePatientCommonUI(isDependent: Boolean) {
        var fieldModel = PatientFieldsModel()
        fieldModel.field_id = Constants.PATIENT_FIELD_ID.FIRST_NAME
        showHideAzView(patientInfoBinding.llFirstName, dbPatientFieldsModel?.contains(fieldModel) == true)
        fieldModel.field_id = Constants.PATIENT_FIELD_ID.LAST_NAME
        showHideAzView(patientInfoBinding.llLastName, dbPatientFieldsModel?.contains(fieldModel) == true)
        fieldModel.field_id = Constants.PATIENT_FIELD_ID.MIDDLE_NAME
        showHideAzView(patientInfoBinding.llMiddleName, dbPatientFieldsModel?.contains(fieldModel) == true)
        showHideAzView(patientInfoBinding.llLastMiddleName, patientInfoBinding.llLastName.isVisible || patientInfoBinding.llMiddleName.isVisible)
        patientInfoBinding.llLastMiddleName.weightSum =
            if (patientInfoBinding.llLastName.visibility == View.GONE || patientInfoBinding.llMiddleName.visibility == View.GONE) 1f else 2f
        fieldModel.field_id = Constants.PATIENT_FIELD_ID.DOB
        showHideAzView(patientInfoBinding.llDob, dbPatientFieldsModel?.contains(fieldModel) == true)
        fieldModel.field_id = Constants.PATIENT_FIELD_ID.GENDER
        showHideAzView(patientInfoBinding.llGender, dbPatientFieldsModel?.contains(fieldModel) == true)
        showHideAzView(patientInfoBinding.llDobGender, patientInfoBinding.llDob.isVisible || patientInfoBinding.llGender.isVisible)
        patientInfoBinding.llDobGender.weightSum =
            if (patientInfoBinding.llDob.visibility == View.GONE || patientInfoBinding.llGender.visibility == View.GONE) 1f else 2f
        if (!isDependent) {
            fieldModel.field_id = Constants.PATIENT_FIELD_ID.EMAIL
            showHideAzView(parentInfoBinding.llEmail, dbPatientFieldsModel?.contains(fieldModel) == true)
            fieldModel.field_id = Constants.PATIENT_FIELD_ID.MOBILE
            showHideAzView(parentInfoBinding.llPhoneInfo, dbPatientFieldsModel?.contains(fieldModel) == true)
        }
    }

    /**
     * Dependents look up address rules under "parent_" prefixed ids, so with ADDRESS1 as an
     * example a dependent needs a "parent_" plus ADDRESS1 rule for the first line to show.
     */
    private fun updatePatientAddressUI(isDependent: Boolean) {
        val controlIdPrefix = if (isDependent) "parent_" else ""
        var fieldModel = PatientFieldsModel()
        fieldModel.field_id = "${controlIdPrefix}${Constants.PATIENT_FIELD_ID.ADDRESS1}"
        showHideAzView(parentInfoBinding.edtPatientAddLine1, dbPatientFieldsModel?.contains(fieldModel) == true)
        fieldModel.field_id = "${controlIdPrefix}${Constants.PATIENT_FIELD_ID.ADDRESS2}"
        showHideAzView(parentInfoBinding.edtPatientAddLine2, dbPatientFieldsModel?.contains(fieldModel) == true)
        showHideAzView(parentInfoBinding.llSubPatientAddress, parentInfoBinding.edtPatientAddLine1.isVisible || parentInfoBinding.edtPatientAddLine2.isVisible)

        fieldModel.field_id = "${controlIdPrefix}${Constants.PATIENT_FIELD_ID.CITY}"
        showHideAzView(parentInfoBinding.llPatientCity, dbPatientFieldsModel?.contains(fieldModel) == true)
        // The country row is tried under up to three ids, stopping at the first that shows it:
        // PARENT_COUNTRY, then COUNTRY_ID, then the prefixed COUNTRY_ID. When not dependent the
        // prefix is empty, so the last try repeats the second.
        fieldModel.field_id = "${Constants.PATIENT_FIELD_ID.PARENT_COUNTRY}"
        showHideAzView(parentInfoBinding.llPatientCountry, dbPatientFieldsModel?.contains(fieldModel) == true)
        if (parentInfoBinding.llPatientCountry.visibility == View.GONE) {
            fieldModel.field_id = "${Constants.PATIENT_FIELD_ID.COUNTRY_ID}"
            showHideAzView(parentInfoBinding.llPatientCountry, dbPatientFieldsModel?.contains(fieldModel) == true)

        }
        if (parentInfoBinding.llPatientCountry.visibility == View.GONE) {
            fieldModel.field_id = "${controlIdPrefix}${Constants.PATIENT_FIELD_ID.COUNTRY_ID}"
            showHideAzView(parentInfoBinding.llPatientCountry, dbPatientFieldsModel?.contains(fieldModel) == true)
        }
        showHideAzView(parentInfoBinding.llPatientCityCountry, parentInfoBinding.llPatientCity.isVisible || parentInfoBinding.llPatientCountry.isVisible)
        parentInfoBinding.llPatientCityCountry.weightSum =
            if (parentInfoBinding.llPatientCity.visibility == View.GONE || parentInfoBinding.llPatientCountry.visibility == View.GONE) 1f else 2f
    }

    /**
     * Runs a local lookup and pushes the matches to the matching suggestion adapter. With
     * isSearchPatientId and an id above 0 it looks up by user id, otherwise by searchWord in the
     * column for searchType; the patientId parameter here is separate from the patientId property.
     */
    fun searchUserByDataFromDB(
        searchType: Constants.SEARCH_TYPE?,
        isSearchPatientId: Boolean = false,
        patientId: Long = 0,
        searchWord: String,
        isOnlyParent: Boolean = false
    ) {
        val tempPatientInfo = ArrayList<PatientInfo>()
        val userData = if (isSearchPatientId && patientId > 0) {
            RxProcess.self.getPatientUserInfoByUserID(null, patientId)
        } else {
            RxProcess.self.getPatientUserInfoByName(null, searchWord, searchType)
        }
        // A null or empty result leaves an empty list, so the adapter is still updated and its old
        // suggestions are replaced by none.
        if (userData.isNullOrEmpty().not()) {
            tempPatientInfo.addAll(getUserModelToPatientInfo(userData!!))
        } else {
            tempPatientInfo.clear()
        }
        // An existing adapter just gets new data; a new one is only built when searchType is not
        // null, because the adapter is bound to the field for that type.
        if (isOnlyParent) {
            if (parentInfoArrayAdapter == null) {
                searchType?.let { setParentPatientAdapter(tempPatientInfo, it) }
            } else {
                parentInfoArrayAdapter?.setData(tempPatientInfo)
            }
        } else {
            if (patientInfoArrayAdapter == null) {
                searchType?.let { setPatientAdapter(tempPatientInfo, it) }
            } else {
                patientInfoArrayAdapter?.setData(tempPatientInfo)
            }
        }
        // Only the patient adapter is refreshed after 300 ms, on the main thread; the parent
        // adapter relies on its setData call.
        Handler(Looper.getMainLooper()).postDelayed({
            patientInfoArrayAdapter?.notifyDataSetChanged()
        }, 300)

        // A search by id fills the form from the first match right away, with the keyboard closed.
        // With no match the form is left as it is.
        if (isSearchPatientId && patientId > 0) {
            // dismissing keyboard
            val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(patientInfoBinding.acPatientFirstName.windowToken, 0)
            tempPatientInfo.firstOrNull()?.let {
                autoFillPatientData(searchType ?: Constants.SEARCH_TYPE.ALL, patientInfo = it)
            }
        }
    }

    /**
     * Maps each UserModel into a PatientInfo in the same order, capitalising the first character
     * of the names and turning a null date of birth or handle into an empty string and a null
     * gender or user type into 0.
     */
    fun getUserModelToPatientInfo(userInfoList: List<UserModel>): ArrayList<PatientInfo> {
        val patientInfoList = ArrayList<PatientInfo>()
        if (userInfoList.isNotEmpty()) {
            for (p_for in userInfoList.indices) {
                val userInfo = userInfoList[p_for]
                val patientInfo = PatientInfo()
                patientInfo.user_id = userInfo.user_id
                patientInfo.name = common.setCapitalizeFirstChar(userInfo.getName())
                patientInfo.prefix = common.setCapitalizeFirstChar(userInfo.prefix)
                patientInfo.first_name = common.setCapitalizeFirstChar(userInfo.first_name)
                patientInfo.last_name = common.setCapitalizeFirstChar(userInfo.last_name)
                patientInfo.middle_name = common.setCapitalizeFirstChar(userInfo.middleName)
                patientInfo.dob = userInfo.dob ?: ""
                patientInfo.pririnia_handle = userInfo.pririnia_handle ?: ""
                patientInfo.gender = userInfo.gender ?: 0
                patientInfo.parent_id = userInfo.parent_id
                patientInfo.email = userInfo.email
                patientInfo.address1 = userInfo.address1
                patientInfo.address2 = userInfo.address2
                patientInfo.city = userInfo.city
                patientInfo.stateId = userInfo.state_id ?: 0
                // The state code is the state id as text, for example a state_id of 7 gives "7"
                // and a null one gives "0".
                patientInfo.stateCode = "" + (userInfo.state_id ?: 0)
                patientInfo.county_id = userInfo.county_id.toString()
                patientInfo.zipCode = userInfo.zipcode
                patientInfo.parentRelation = userInfo.parent_relation
                patientInfo.mobile = userInfo.mobile
                patientInfo.phone = userInfo.phone
                patientInfo.user_type_id = userInfo.user_type_id ?: 0
                patientInfo.userType = userInfo.getUserType()
                patientInfo.profile_pic = userInfo.profile_pic
                patientInfo.country_id = userInfo.country_id
                patientInfo.country_code = userInfo.country_code
                patientInfo.phone_country_code = userInfo.phone_country_code
                patientInfoList.add(patientInfo)
            }
        }
        return patientInfoList
    }

    /**
     * Like getUserModelToPatientInfo for one user, but without name, prefix and pririnia handle. Used
     * when a record is handed in from the address book.
     */
    private fun getUserModelToPatientInfoModel(userModel: UserModel): PatientInfo {

        val patientInfo = PatientInfo()

        patientInfo.user_id = userModel.user_id
        patientInfo.first_name = common.setCapitalizeFirstChar(userModel.first_name)
        patientInfo.last_name = common.setCapitalizeFirstChar(userModel.last_name)
        patientInfo.middle_name = common.setCapitalizeFirstChar(userModel.middleName)
        patientInfo.dob = userModel.dob ?: ""
        patientInfo.gender = userModel.gender ?: 0
        patientInfo.parent_id = userModel.parent_id
        patientInfo.email = userModel.email
        patientInfo.address1 = userModel.address1
        patientInfo.address2 = userModel.address2
        patientInfo.city = userModel.city
        patientInfo.country_id = userModel.country_id
        patientInfo.country_code = userModel.country_code
        patientInfo.stateId = userModel.state_id ?: 0
        patientInfo.stateCode = "" + (userModel.state_id ?: 0)
        patientInfo.county_id = userModel.county_id.toString()
        patientInfo.zipCode = userModel.zipcode
        patientInfo.parentRelation = userModel.parent_relation
        patientInfo.mobile = userModel.mobile
        patientInfo.phone = userModel.phone
        patientInfo.phone_country_code = userModel.phone_country_code
        patientInfo.user_type_id = userModel.user_type_id ?: 0
        patientInfo.userType = userModel.getUserType()
        patientInfo.profile_pic = userModel.profile_pic
        return patientInfo
    }

    /**
     * Fills the form from a chosen PatientInfo. A patient with a known parent is filled as a
     * dependent with the parent block locked; otherwise it is filled as not dependent with its own
     * address. Afterwards the prescription adapter and listener are told the new ids, and errors
     * are logged and stop the fill part way.
     */
    internal fun autoFillPatientData(
        searchType: Constants.SEARCH_TYPE?,
        isSetComposeChipsView: Boolean = true,
        patientInfo: PatientInfo? = PatientInfo()
    ) {
        try {
            // The parent's record is loaded first; finding it is what later selects the dependent
            // path.
            val userModelFromId = AddressBookProcess.self.getUserModelFromIdAsync(null, patientInfo?.parent_id)
            // Disable the dependent radio buttons
            for (i in 0 until patientInfoBinding.rgDependent.childCount) {
                patientInfoBinding.rgDependent.getChildAt(i)?.isEnabled = false
            }

            AzLog.logI("ParentId", "" + patientInfo?.parent_id)
            // Only Rx screens ask for the bill/ship address; the reply arrives through the flow
            // collected in process and can overwrite the address filled below.
            if (openFrom == OPEN_FROM.MESSAGE_RX ||
                    openFrom == OPEN_FROM.LAB_RX ||
                    openFrom == OPEN_FROM.IMAGE_RX) {
                if (mPatientDetailViewModel == null) {
                    mPatientDetailViewModel = PatientDetailViewModel()
                }
                mPatientDetailViewModel?.setPatientDetailPage(this)
                val patientUserId = patientInfo?.user_id ?: 0
                mPatientDetailViewModel?.callGetBillShipAddress(patientUserId)
            }

            // The name fields lose their suggestion lists before their text is set
            // programmatically.
            patientInfoBinding.acPatientFirstName.setAdapter(null)
            patientInfoBinding.acPatientLastName.setAdapter(null)

            patientInfoBinding.acPatientFirstName.setText(patientInfo?.first_name)
            patientInfoBinding.acPatientLastName.setText(patientInfo?.last_name)
            patientInfoBinding.edtPatientMiddleName.setText(patientInfo?.middle_name)
            // Dates are stored in the DAY_DATE_YMD format and shown in the user's display format.
            patientInfoBinding.edtPatientDob.setText(
                common.changeDateFormat(
                    patientInfo?.dob ?: "",
                    Constants.DATE_FORMAT.DAY_DATE_YMD,
                    common.getDisplayDynamicDateFormat()
                )
            )
            // The spinner is offset by one from the stored gender, since position 0 counts as no
            // choice in validation; gender 0 gives position 1 and a null patientInfo gives 0.
            val formGender = if (patientInfo != null) patientInfo.gender + 1 else 0
            patientInfoBinding.spnPatientGender.setGenderSelection(formGender)

            // The phone dialing code is matched by country code through Country equality; without
            // a match the previous code and phone limits stay.
            val newCountry = Country()
            newCountry.code = patientInfo?.country_code
            val countryIndex = countryList.indexOf(newCountry)
            if (countryIndex > -1) {
                val mCountry = countryList[countryIndex]
                parentInfoBinding.edtPatientCellCountryCode.setText("+" + mCountry.isdCode)
                parentInfoBinding.edtPatientCellCountryCode.tag = mCountry.code
                changeCountrySetting(
                    Constants.COUNTRY_SETTING_FLAG.CS_UPDATE_MOBILE,
                    mCountry.code ?: common.getLoginUserCountryCode()
                )
            }

            parentInfoBinding.edtPatientCellPhone.setText(patientInfo?.mobile)
            parentInfoBinding.acPatientEmailAddress.setText(patientInfo?.email)

            // The dependent path needs both a parent_id other than 0 and a parent record.
            if (patientInfo?.parent_id != 0L && userModelFromId != null) {
                childInfoBinding.acParentFirstName.setText(userModelFromId.first_name)
                childInfoBinding.acParentLastName.setText(userModelFromId.last_name)
                childInfoBinding.acParentEmailAddress.setText(userModelFromId.email)
                parentPatientId = userModelFromId.user_id ?: 0
                patientId = patientInfo?.user_id
                // Checking the button fires onCheckedChanged and shows the parent block before
                // setParentData fills it.
                patientInfoBinding.rgDependent.check(R.id.rbDependent)
                when (searchType) {
                    Constants.SEARCH_TYPE.PATIENT_FIRST_NAME -> {
                        patientInfoBinding.acPatientFirstName.clearFocus()
                    }
                    Constants.SEARCH_TYPE.PATIENT_LAST_NAME -> {
                        patientInfoBinding.acPatientLastName.clearFocus()
                    }
                    Constants.SEARCH_TYPE.PATIENT_EMAIL -> {
                        parentInfoBinding.acPatientEmailAddress.clearFocus()
                    }
                    else -> {}
                }
                setParentData(patientInfo, userModelFromId)
                // The linked parent's names are locked so they cannot drift from parentPatientId;
                // in VAXIGO_PROFILE the email stays editable.
                childInfoBinding.acParentFirstName.isEnabled = false
                childInfoBinding.acParentLastName.isEnabled = false
                if (openFrom != OPEN_FROM.VAXIGO_PROFILE) {
                    childInfoBinding.acParentEmailAddress.isEnabled = false
                }
            } else {
                when (searchType) {
                    Constants.SEARCH_TYPE.PATIENT_FIRST_NAME -> {
                        patientInfoBinding.acPatientFirstName.clearFocus()
                    }
                    Constants.SEARCH_TYPE.PATIENT_LAST_NAME -> {
                        patientInfoBinding.acPatientLastName.clearFocus()
                    }
                    Constants.SEARCH_TYPE.PATIENT_EMAIL -> {
                        parentInfoBinding.acPatientEmailAddress.clearFocus()
                    }
                    else -> {}
                }

                // Not dependent, so any previously linked parent id is dropped.
                parentPatientId = 0

                patientId = patientInfo?.user_id
                patientInfoBinding.rgDependent.check(R.id.rbNotDependent)
                AzLog.logD(TAG, "Child Info - address1: ${patientInfo?.address1}")
                parentInfoBinding.edtPatientAddLine1.setText(patientInfo?.address1)
                parentInfoBinding.edtPatientAddLine2.setText(patientInfo?.address2)
                parentInfoBinding.edtPatientCity.setText(patientInfo?.city)
                parentInfoBinding.edtPatientZip.setText(patientInfo?.zipCode)
                // The address country is matched by id, not by code as the phone country above.
                val newCountry = Country()
                newCountry.id = patientInfo?.country_id
                val countryIndex = countryList.indexOf(newCountry)
                if (countryIndex > -1) {
                    val mCountry = countryList[countryIndex]
                    parentInfoBinding.edtPatientCountryName.setText(mCountry.name ?: "")
                    parentInfoBinding.edtPatientCountryName.tag = mCountry.id
                    changeCountrySetting(
                        Constants.COUNTRY_SETTING_FLAG.CS_UPDATE_COUNTRY_ID,
                        mCountry.code ?: common.getLoginUserCountryCode()
                    )
                }
                // State and county are only filled for ids above 0; otherwise the previous tags
                // and text stay.
                if ((patientInfo?.stateId ?: 0) > 0) {
                    val mState = vaxigoProcess.getStateFromId(null, patientInfo?.stateId ?: 0)
                    parentInfoBinding.edtPatientState.setText(mState?.stateName ?: "")
                    parentInfoBinding.edtPatientState.tag = "" + mState?.stateId
                }
                val _countyId = common.getNumber(patientInfo?.county_id ?: "0").toInt()
                if (_countyId > 0) {
                    val mCounty = vaxigoProcess.getCountyModelFromId(null, _countyId)
                    parentInfoBinding.edtPatientCounty.setText(mCounty?.countyName ?: "")
                    parentInfoBinding.edtPatientCounty.tag = "" + mCounty?.countyId
                }

                childInfoBinding.acParentFirstName.isEnabled = true
                childInfoBinding.acParentLastName.isEnabled = true
                childInfoBinding.acParentEmailAddress.isEnabled = true
            }
            // Outside VAXIGO_PROFILE the dependent radio group itself is disabled after a fill;
            // clearParentData enables it again.
            if (openFrom != OPEN_FROM.VAXIGO_PROFILE) {
                setVisibilityOnAutoFill(false)
            }
            setPatientIdNotifyPrescriptionAdapter()
            rgBillInsurance?.getChildAt(1)?.let { radiobuton ->
                (radiobuton as RadioButton).isChecked = true
            }
            // Only these two screens keep a UserModel copy of the chosen patient.
            if ((openFrom == OPEN_FROM.QUICK_REFERRAL || openFrom == OPEN_FROM.VAXIGO_PROFILE) && patientInfo != null) {
                setAddressBookDataFromPatientInfo(patientInfo, isSetComposeChipsView)
            }
        } catch (ex: Exception) {
            common.showExceptionLog(ex)
        }
    }

    /**
     * Empties every patient, parent and address field, resets the spinners, state and county,
     * hides the guardian block and zeroes both ids, then reports the change.
     */
    fun resetAllInfo() {
        patientInfoBinding.run {
            acPatientFirstName.setText("")
            edtPatientMiddleName.setText("")
            acPatientLastName.setText("")
            edtPatientDob.setText("")
            spnPatientGender.setSelection(0)
        }
        parentInfoBinding.run {
            acPatientEmailAddress.setText("")
            edtPatientCellPhone.setText("")
            edtPatientAddLine1.setText("")
            edtPatientAddLine2.setText("")
            edtPatientCity.setText("")
            edtPatientZip.setText("")
        }
        childInfoBinding.run {
            acParentFirstName.setText("")
            edtParentMiddleName.setText("")
            acParentLastName.setText("")
            spParentRelation.setSelection(0)
            acParentEmailAddress.setText("")
            edtParentCellPhone.setText("")
        }
        resetPatientStateCounty()
        hideAzView(parentInfoBinding.parentGaurdianLayout.root)
        patientId = 0
        parentPatientId = 0
        setPatientIdNotifyPrescriptionAdapter()

        if (openFrom == OPEN_FROM.QUICK_REFERRAL || openFrom == OPEN_FROM.VAXIGO_PROFILE) {
            setAddressBookDataFromPatientInfo(null, false)
        }
    }

    /**
     * Returns the first validation message, or null when every check passes; the dependent and
     * not-dependent helpers return an empty string instead in VAXIGO_PROFILE. The matching field,
     * when there is one, gets focus before returning.
     */
    fun checkValidation(isIncludePatient: Boolean): String? {
        edRequiredField = null
        message = null
        // Patient fields are checked in screen order and stop at the first failure; hidden fields
        // are skipped even when mandatory.
        if (common.getIsVisible(patientInfoBinding.acPatientFirstName) && arrMandatoryFields.contains(Constants.PATIENT_FIELD_ID.FIRST_NAME) &&
            common.isStringEmpty(
                patientInfoBinding.acPatientFirstName.text.toString()
            )
        ) {
            message = activity.getString(R.string.msg_patient_first_name)
            edRequiredField = patientInfoBinding.acPatientFirstName
        }
        else if (common.getIsVisible(patientInfoBinding.acPatientLastName) && arrMandatoryFields.contains(Constants.PATIENT_FIELD_ID.LAST_NAME) &&
            common.isStringEmpty(
                patientInfoBinding.acPatientLastName.text.toString()
            )
        ) {
            message = activity.getString(R.string.msg_patient_last_name)
            edRequiredField = patientInfoBinding.acPatientLastName
        } else if (common.getIsVisible(patientInfoBinding.edtPatientMiddleName) && arrMandatoryFields.contains(Constants.PATIENT_FIELD_ID.MIDDLE_NAME) &&
            common.isStringEmpty(patientInfoBinding.edtPatientMiddleName.text.toString())
        ) {
            message = activity.getString(R.string.msg_patient_middle_name)
            edRequiredField = patientInfoBinding.edtPatientMiddleName
        } else if (common.getIsVisible(patientInfoBinding.edtPatientDob) && arrMandatoryFields.contains(Constants.PATIENT_FIELD_ID.DOB) &&
            common.isStringEmpty(patientInfoBinding.edtPatientDob.text.toString())
        ) {
            message = activity.getString(R.string.msg_patient_dob)
            edRequiredField = patientInfoBinding.edtPatientDob
        }
        else if (arrMandatoryFields.contains(Constants.PATIENT_FIELD_ID.GENDER) &&
            patientInfoBinding.spnPatientGender.selectedItemPosition == 0
        ) {
            // Gender has no visibility test; position 0 counts as no choice, and the spinner is
            // focused directly because edRequiredField only holds EditTexts.
            message = activity.getString(R.string.msg_patient_gender)
            patientInfoBinding.spnPatientGender.requestFocus()
        }
        else if (patientInfoBinding.rgDependent.checkedRadioButtonId == R.id.rbDependent) {
            // The helpers write message and edRequiredField directly; their return value is not
            // used here.
            checkValidationForDependent(isIncludePatient)
        } else if (patientInfoBinding.rgDependent.checkedRadioButtonId == R.id.rbNotDependent) {
            checkValidationForNotDependent(isIncludePatient)
        }
        // Address checks run only when nothing failed so far, and never in VAXIGO_PROFILE.
        if (common.isStringEmpty(message) && openFrom != OPEN_FROM.VAXIGO_PROFILE) {
            when {
                common.getIsVisible(parentInfoBinding.edtPatientAddLine1) && arrMandatoryFields.contains(Constants.PATIENT_FIELD_ID.ADDRESS1) &&
                        common.isStringEmpty(parentInfoBinding.edtPatientAddLine1.text.toString()) -> {
                    message = activity.getString(R.string.msg_patient_address)
                    edRequiredField = parentInfoBinding.edtPatientAddLine1
                }
                common.getIsVisible(parentInfoBinding.edtPatientAddLine2) && arrMandatoryFields.contains(Constants.PATIENT_FIELD_ID.ADDRESS2) &&
                        common.isStringEmpty(parentInfoBinding.edtPatientAddLine2.text.toString()) -> {
                    message = activity.getString(R.string.msg_patient_address)
                    edRequiredField = parentInfoBinding.edtPatientAddLine2
                }
                common.getIsVisible(parentInfoBinding.llPatientCity) && arrMandatoryFields.contains(Constants.PATIENT_FIELD_ID.CITY) &&
                        common.isStringEmpty(parentInfoBinding.edtPatientCity.text.toString()) -> {
                    message = activity.getString(R.string.msg_patient_city)
                    edRequiredField = parentInfoBinding.edtPatientCity
                }
                common.getIsVisible(parentInfoBinding.llPatientCountry) && arrMandatoryFields.contains(Constants.PATIENT_FIELD_ID.COUNTRY_ID) &&
                        common.isStringEmpty(parentInfoBinding.edtPatientCountryName.text.toString()) -> {
                    // The country check reads the visible name, and no field receives focus for
                    // it.
                    message = activity.getString(R.string.msg_patient_country)
                }
                else -> {
                    // State and county are tested by tag because the placeholder text set by
                    // resetPatientStateCounty is never empty.
                    if (common.getIsVisible(parentInfoBinding.llPatientState) && isStateRequired &&
                            common.isStringEmpty(parentInfoBinding.edtPatientState.tag?.toString() ?: "")) {
                        message = activity.getString(R.string.msg_patient_state)
                    } else if (common.getIsVisible(parentInfoBinding.llPatientCounty) && isCountyRequired &&
                            common.isStringEmpty(parentInfoBinding.edtPatientCounty.tag?.toString() ?: "")) {
                        message = activity.getString(R.string.enter_county)
                    } else if (common.getIsVisible(parentInfoBinding.llPatientZip) && isZipRequired) {
                       // An empty zip fails first; otherwise its length must fall within
                       // rangeZipCode. With 5..5 the message states 5 through zip_same_limit, with
                       // 5..9 zip_min_max_limit gets 5 and 9.
                       if(common.isStringEmpty(parentInfoBinding.edtPatientZip.text.toString())) {
                            message = activity.getString(R.string.msg_patient_zip)
                           edRequiredField = parentInfoBinding.edtPatientZip
                        } else if (!common.isValidationMinMaxNumber(
                               parentInfoBinding.edtPatientZip.text.toString(), rangeZipCode.first, rangeZipCode.last
                           )
                       ) {
                            message = if (rangeZipCode.first == rangeZipCode.last) activity.getString(R.string.zip_same_limit, rangeZipCode.first) else activity.getString(
                                R.string.zip_min_max_limit,
                                rangeZipCode.first,
                                rangeZipCode.last
                            )
                           edRequiredField = parentInfoBinding.edtPatientZip
                        }
                    }
                }
            }
        }
        // Focus moves to the failing field, if one was recorded, so the user lands where the error
        // is.
        edRequiredField?.requestFocus()
        return message
    }

    /**
     * Checks the parent fields in order and stops at the first failure, leaving it in message and
     * edRequiredField.
     */
    fun checkValidationForDependent(isIncludePatient: Boolean): String? {
        // In VAXIGO_PROFILE the result starts as an empty string, which callers treat like no
        // error.
        if (openFrom == OPEN_FROM.VAXIGO_PROFILE) {
            message = ""
        }
        when {
            arrMandatoryFields.contains(Constants.PATIENT_FIELD_ID.PARENT_FIRST_NAME) && common.isStringEmpty(
                childInfoBinding.acParentFirstName.text.toString()
            ) -> {
                message = activity.getString(R.string.msg_parent_first_name)
                edRequiredField = childInfoBinding.acParentFirstName
            }
            arrMandatoryFields.contains(Constants.PATIENT_FIELD_ID.PARENT_LAST_NAME) && common.isStringEmpty(
                childInfoBinding.acParentLastName.text.toString()
            ) -> {
                message = activity.getString(R.string.msg_parent_last_name)
                childInfoBinding.acParentLastName.requestFocus()
            }
            arrMandatoryFields.contains(Constants.PATIENT_FIELD_ID.PARENT_MIDDLE_NAME) && common.isStringEmpty(
                childInfoBinding.edtParentMiddleName.text.toString()
            ) -> {
                message = activity.getString(R.string.msg_parent_middle_name)
                childInfoBinding.edtParentMiddleName.requestFocus()
            }
            arrMandatoryFields.contains(Constants.PATIENT_FIELD_ID.PARENT_PARENT_RELATION) &&
                    childInfoBinding.spParentRelation.selectedItemPosition == 0 -> {
                message = activity.getString(R.string.msg_select_relation_patient)
                childInfoBinding.spParentRelation.requestFocus()
            }
            // A parent email is only checked when mandatory and non-empty, so an empty email
            // passes even when it is in the mandatory list.
            arrMandatoryFields.contains(Constants.PATIENT_FIELD_ID.PARENT_EMAIL) &&
                    common.isStringEmpty(childInfoBinding.acParentEmailAddress.text.toString()).not() &&
                    common.validateEmail(childInfoBinding.acParentEmailAddress.text.toString()).not() -> {
                message = activity.getString(R.string.msg_valid_email)
                childInfoBinding.acParentEmailAddress.requestFocus()
            }
            arrMandatoryFields.contains(Constants.PATIENT_FIELD_ID.PARENT_DOB) && common.isStringEmpty(
                childInfoBinding.edParentDob.text.toString()
            ) -> {
                message = activity.getString(R.string.msg_parent_dob)
                edRequiredField = childInfoBinding.edParentDob
            }
            arrMandatoryFields.contains(Constants.PATIENT_FIELD_ID.PARENT_GENDER) &&
                    childInfoBinding.spnParentGender.selectedItemPosition == 0 -> {
                message = activity.getString(R.string.msg_parent_gender)
                childInfoBinding.spnParentGender.requestFocus()
            }
            // The cell number is tested only while its row is visible: it must be present when
            // mandatory and, when given, its length must fall within rangeMobileNo, for example
            // 6..12 by default.
            childInfoBinding.llParentCellNumber.isVisible -> {
                if (arrMandatoryFields.contains(Constants.PATIENT_FIELD_ID.PARENT_MOBILE) && common.isStringEmpty(childInfoBinding.edtParentCellPhone.text.toString())) {
                    message = activity.getString(R.string.user_profile_enter_mobile_number)
                    edRequiredField = childInfoBinding.edtParentCellPhone
                } else if (!common.isStringEmpty(childInfoBinding.edtParentCellPhone.text.toString()) && !common.isValidationMinMaxNumber(
                        childInfoBinding.edtParentCellPhone.text.toString(), rangeMobileNo.first, rangeMobileNo.last
                    )
                ) {
                    message = if (rangeMobileNo.first == rangeMobileNo.last) activity.getString(R.string.cell_same_limit, rangeMobileNo.first) else activity.getString(
                        R.string.cell_min_max_limit,
                        rangeMobileNo.first,
                        rangeMobileNo.last
                    )
                    edRequiredField = childInfoBinding.edtParentCellPhone
                }
            }
        }
        // Only VAXIGO_PROFILE focuses here; on other screens checkValidation focuses after the
        // helper returns.
        if (openFrom == OPEN_FROM.VAXIGO_PROFILE) {
            edRequiredField?.requestFocus()
        }
        return message
    }

    /**
     * Fills the parent block and the shared address fields from the parent's UserModel and
     * switches the form to dependent; the address written here is the parent's, so it replaces any
     * patient address shown before.
     */
    private fun setParentData(patientInfo: PatientInfo?, userData: UserModel) {
        try {
            childInfoBinding.edtParentCellPhone.isEnabled = true
            patientInfoBinding.rgDependent.check(R.id.rbDependent)
            childInfoBinding.edParentDob.setText(
                common.changeDateFormat(
                    userData.dob ?: "",
                    Constants.DATE_FORMAT.DAY_DATE_YMD, common.getDisplayDynamicDateFormat()
                )
            )
            childInfoBinding.edtParentMiddleName.setText(userData.middleName ?: "")
            // Same offset as the patient gender: stored gender plus one, with a null gender giving
            // the no-choice position 0.
            val formGender = if (userData.gender != null) userData.gender!! + 1 else 0
            childInfoBinding.spnParentGender.setGenderSelection(formGender)

            childInfoBinding.edtParentCellPhone.setText(userData.mobile ?: "")
            parentInfoBinding.edtPatientZip.setText(userData.zipcode ?: "")

            // The parent's dialing code is matched by country code, and when found the phone
            // limits follow that country.
            val newCountry = Country()
            newCountry.code = userData.country_code
            val countryIndex = countryList.indexOf(newCountry)
            if (countryIndex > -1) {
                val mCountry = countryList[countryIndex]
                childInfoBinding.edtParentCellCountryCode.setText("+" + mCountry.isdCode)
                childInfoBinding.edtParentCellCountryCode.tag = mCountry.code ?: ""
                changeCountrySetting(
                    Constants.COUNTRY_SETTING_FLAG.CS_UPDATE_PARENT_MOBILE,
                    mCountry.code ?: common.getLoginUserCountryCode()
                )
            }
            // The relation is found by relation id through RelationModel equality; an unknown id
            // leaves the spinner where it was.
            if (patientInfo != null) {
                val parentRelationModel = RelationModel()
                parentRelationModel.id = patientInfo.parentRelation
                val spnPos = relationDataList.indexOf(parentRelationModel)
                if (spnPos > -1) {
                    childInfoBinding.spParentRelation.setSelection(spnPos)
                }
            }
            AzLog.logD(TAG, "setParentData - userData - address1: ${userData.address1}")
            parentInfoBinding.edtPatientAddLine1.setText(userData.address1)
            parentInfoBinding.edtPatientAddLine2.setText(userData.address2)
            parentInfoBinding.edtPatientCity.setText(userData.city)
            parentInfoBinding.edtPatientZip.setText(userData.zipcode)

            val addressCountry = Country()
            addressCountry.id = userData.country_id
            val addressCountryIndex = countryList.indexOf(addressCountry)
            if (addressCountryIndex > -1) {
                val mCountry = countryList[addressCountryIndex]
                parentInfoBinding.edtPatientCountryName.setText(mCountry.name ?: "")
                parentInfoBinding.edtPatientCountryName.tag = mCountry.id
                changeCountrySetting(
                    Constants.COUNTRY_SETTING_FLAG.CS_UPDATE_COUNTRY_ID,
                    mCountry.code ?: common.getLoginUserCountryCode()
                )
            }
            // State and county are filled only for positive ids; a missing state id is treated as
            // 0.
            if ((userData.state_id ?: 0) > 0) {
                val stateRef = vaxigoProcess.getStateFromId(null, userData.state_id ?: 0)
                parentInfoBinding.edtPatientState.setText(stateRef?.stateName ?: "")
                parentInfoBinding.edtPatientState.tag = "" + stateRef?.stateId
            }
            if (userData.county_id > 0) {
                val countyRef = vaxigoProcess.getCountyModelFromId(null, userData.county_id)
                parentInfoBinding.edtPatientCounty.setText(countyRef?.countyName ?: "")
                parentInfoBinding.edtPatientCounty.tag = "" + countyRef?.countyId
            }
        } catch (ex: Exception) {
            common.showExceptionLog(ex)
        }
    }

    /**
     * Runs when the user empties a patient search field while a patient is selected. The other two
     * search fields are emptied and the patient's own details, id and parent block are cleared,
     * then the id change is reported.
     */
    private fun clearAllData(searchType: Constants.SEARCH_TYPE) {
        when (searchType) {
            Constants.SEARCH_TYPE.PATIENT_FIRST_NAME -> {
                patientInfoBinding.acPatientLastName.setText("")
                parentInfoBinding.acPatientEmailAddress.setText("")
            }
            Constants.SEARCH_TYPE.PATIENT_LAST_NAME -> {
                patientInfoBinding.acPatientFirstName.setText("")
                parentInfoBinding.acPatientEmailAddress.setText("")
            }
            Constants.SEARCH_TYPE.PATIENT_EMAIL -> {
                patientInfoBinding.acPatientFirstName.setText("")
                patientInfoBinding.acPatientLastName.setText("")
            }
            else -> {}
        }

        patientInfoBinding.edtPatientMiddleName.setText("")
        patientInfoBinding.edtPatientDob.setText("")
        patientInfoBinding.spnPatientGender.setSelection(0)

        // The id is zeroed before notifying, so the prescription adapter and listener see that no
        // patient is chosen.
        patientId = 0
        clearParentData(Constants.SEARCH_TYPE.ALL)
        setPatientIdNotifyPrescriptionAdapter()
    }

    /**
     * Drops the linked parent: the other parent search fields, the parent details and the shared
     * contact and address fields are cleared and all parent fields are re-enabled. ALL clears all
     * three search fields.
     */
    private fun clearParentData(searchType: Constants.SEARCH_TYPE) {
        parentPatientId = 0
        // Unlocks the dependent radio group that autoFillPatientData disabled.
        setVisibilityOnAutoFill(true)
        when (searchType) {
            Constants.SEARCH_TYPE.PARENT_FIRST_NAME -> {
                childInfoBinding.acParentLastName.setText("")
                childInfoBinding.acParentEmailAddress.setText("")
            }
            Constants.SEARCH_TYPE.PARENT_LAST_NAME -> {
                childInfoBinding.acParentFirstName.setText("")
                childInfoBinding.acParentEmailAddress.setText("")
            }
            Constants.SEARCH_TYPE.PARENT_EMAIL -> {
                childInfoBinding.acParentFirstName.setText("")
                childInfoBinding.acParentLastName.setText("")
            }
            Constants.SEARCH_TYPE.ALL -> {
                childInfoBinding.acParentFirstName.setText("")
                childInfoBinding.acParentLastName.setText("")
                childInfoBinding.acParentEmailAddress.setText("")
            }
            else -> {}
        }
        childInfoBinding.edParentDob.setText("")
        childInfoBinding.edtParentMiddleName.setText("")
        childInfoBinding.edtParentCellPhone.setText("")
        childInfoBinding.spParentRelation.setSelection(0)
        childInfoBinding.spnParentGender.setSelection(0)

        childInfoBinding.acParentFirstName.isEnabled = true
        childInfoBinding.acParentLastName.isEnabled = true
        childInfoBinding.acParentEmailAddress.isEnabled = true

        // The shared address is cleared because it was filled from the parent's record by
        // setParentData.
        parentInfoBinding.edtPatientCellPhone.setText("")
        parentInfoBinding.edtPatientAddLine1.setText("")
        parentInfoBinding.edtPatientAddLine2.setText("")
        parentInfoBinding.edtPatientCity.setText("")
        parentInfoBinding.edtPatientZip.setText("")
        resetPatientStateCounty()

        if (openFrom == OPEN_FROM.QUICK_REFERRAL || openFrom == OPEN_FROM.VAXIGO_PROFILE) {
            setAddressBookDataFromPatientInfo(null, false)
        }
    }

    /**
     * Only the radio group's own enabled flag changes; its buttons are handled separately by the
     * watchers and autofill code.
     */
    private fun setVisibilityOnAutoFill(isVisibility: Boolean) {
        patientInfoBinding.rgDependent.isEnabled = isVisibility
    }

    /**
     * Forwards touches on the search fields to performClick so onClick installs that field's
     * watcher. Returning false leaves the normal touch handling, such as focus and cursor
     * placement, in place.
     */
    override fun onTouch(view: View?, motionEvent: MotionEvent?): Boolean {
        when (view?.id) {
            R.id.acPatientFirstName -> {
                patientInfoBinding.acPatientFirstName.performClick()
            }
            R.id.acPatientLastName -> {
                patientInfoBinding.acPatientLastName.performClick()
            }
            R.id.acPatientEmailAddress -> {
                parentInfoBinding.acPatientEmailAddress.performClick()
            }
            R.id.acParentFirstName -> {
                childInfoBinding.acParentFirstName.performClick()
            }
            R.id.acParentLastName -> {
                childInfoBinding.acParentLastName.performClick()
            }
            R.id.acParentEmailAddress -> {
                childInfoBinding.acParentEmailAddress.performClick()
            }
        }
        return false
    }

    /**
     * Checks the patient email and cell phone for a not-dependent patient and stops at the first
     * failure. The email is only tested when mandatory and non-empty.
     */
    fun checkValidationForNotDependent(isIncludePatient: Boolean): String? {

        if (openFrom == OPEN_FROM.VAXIGO_PROFILE) {
            message = ""
        }
        when {
            arrMandatoryFields.contains(Constants.PATIENT_FIELD_ID.EMAIL) && common.isStringEmpty(parentInfoBinding.acPatientEmailAddress.text.toString()).not() &&
                    common.validateEmail(parentInfoBinding.acPatientEmailAddress.text.toString()).not() -> {
                message = activity.getString(R.string.msg_valid_email)
                edRequiredField = parentInfoBinding.acPatientEmailAddress
            }
            // The phone check runs only while its row is shown and uses the same length rule as
            // the parent phone.
            parentInfoBinding.llPhoneInfo.isVisible -> {
                if (arrMandatoryFields.contains(Constants.PATIENT_FIELD_ID.MOBILE) && common.isStringEmpty(parentInfoBinding.edtPatientCellPhone.text.toString())) {
                    message = activity.getString(R.string.user_profile_enter_mobile_number)
                    edRequiredField = parentInfoBinding.edtPatientCellPhone
                } else if (!common.isStringEmpty(parentInfoBinding.edtPatientCellPhone.text.toString()) && !common.isValidationMinMaxNumber(
                        parentInfoBinding.edtPatientCellPhone.text.toString(), rangeMobileNo.first, rangeMobileNo.last
                    )
                ) {
                    message = if (rangeMobileNo.first == rangeMobileNo.last) activity.getString(R.string.cell_same_limit, rangeMobileNo.first) else activity.getString(
                        R.string.cell_min_max_limit,
                        rangeMobileNo.first,
                        rangeMobileNo.last
                    )
                    edRequiredField = parentInfoBinding.edtPatientCellPhone
                }
            }
            else -> {}
        }
        return message
    }

    fun setPrescriptionAdapter(prescriptionAdapter: PrescriptionAdapter) {
        this.prescriptionAdapter = prescriptionAdapter
    }

    /**
     * Pushes the current patientId (null becomes 0) to the prescription adapter, refreshes it, and
     * reports both the parent and patient ids to the listener.
     */
    private fun setPatientIdNotifyPrescriptionAdapter() {
        if (prescriptionAdapter != null) {
            prescriptionAdapter?.setSelectedPatientUserId(patientId ?: 0)
        }
        prescriptionAdapter?.notifyDataSetChanged()
        mPatientInfoUpdateListener?.onChangePatientInfoId(parentPatientId, patientId)
    }

    fun setPatientInfoUpdateListener(mPatientInfoUpdateListener: PatientInfoUpdateListener?) {
        this.mPatientInfoUpdateListener = mPatientInfoUpdateListener
    }

    fun setLabRxInsuranceRadioGroup(rgBillInsurance: RadioGroup) {
        this.rgBillInsurance = rgBillInsurance
    }

    /**
     * Fills the form from an address-book UserModel, or resets it for null. The keyboard is closed
     * first, and any failure during the fill resets the whole form.
     */
    fun setPatientDetail(addressBookData: UserModel?, isSetComposeChipsView: Boolean) {
        try {
            if (addressBookData == null) {
                resetAllInfo();
            } else {
                AzLog.logI("Patient First Name", addressBookData.first_name)
                val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(patientInfoBinding.acPatientFirstName.windowToken, 0);
                autoFillPatientData(Constants.SEARCH_TYPE.PATIENT_FIRST_NAME, isSetComposeChipsView, getUserModelToPatientInfoModel(addressBookData))
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
            resetAllInfo()
        }
    }

    /**
     * Rebuilds addressBookDataFromPatientInfo from a PatientInfo, or clears it for null. The
     * display name is the trimmed first and last names joined by a space, and a missing user type
     * becomes PATIENT.
     */
    fun setAddressBookDataFromPatientInfo(patientInfo: PatientInfo?, isSetComposeChipsView: Boolean) {
        try {
            addressBookDataFromPatientInfo = UserModel()
            if (patientInfo == null) {
                addressBookDataFromPatientInfo = null;
            } else {
                addressBookDataFromPatientInfo?.user_id = patientInfo.user_id
                addressBookDataFromPatientInfo?.first_name = patientInfo.first_name
                addressBookDataFromPatientInfo?.last_name = patientInfo.last_name
                addressBookDataFromPatientInfo?.middleName = patientInfo.middle_name
                addressBookDataFromPatientInfo?.setName("${addressBookDataFromPatientInfo?.first_name?.trim()} ${addressBookDataFromPatientInfo?.last_name?.trim()}")
                addressBookDataFromPatientInfo?.dob = patientInfo.dob
                addressBookDataFromPatientInfo?.pririnia_handle = patientInfo.pririnia_handle
                addressBookDataFromPatientInfo?.gender = patientInfo.gender
                addressBookDataFromPatientInfo?.parent_id = patientInfo.parent_id
                addressBookDataFromPatientInfo?.email = patientInfo.email
                addressBookDataFromPatientInfo?.address1 = patientInfo.address1
                addressBookDataFromPatientInfo?.address2 = patientInfo.address2
                addressBookDataFromPatientInfo?.city = patientInfo.city
                addressBookDataFromPatientInfo?.state_id = patientInfo.stateId
                addressBookDataFromPatientInfo?.zipcode = patientInfo.zipCode
                addressBookDataFromPatientInfo?.parent_relation = patientInfo.parentRelation
                addressBookDataFromPatientInfo?.mobile = patientInfo.mobile
                addressBookDataFromPatientInfo?.phone = patientInfo.phone
                addressBookDataFromPatientInfo?.user_type_id = patientInfo.user_type_id
                addressBookDataFromPatientInfo?.setUserType(patientInfo.userType ?: Constants.USER.PATIENT)
                addressBookDataFromPatientInfo?.profile_pic = patientInfo.profile_pic
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * Checking the button fires onCheckedChanged, so the parent block and field rules follow as if
     * the user had clicked.
     */
    fun checkIfDependent(isSelected: Boolean) {
        patientInfoBinding.rgDependent.check(if (isSelected) R.id.rbDependent else R.id.rbNotDependent)
    }

    /**
     * Closes whichever date pickers are open, so none is left showing after its host goes away.
     */
    fun dismiss() {
        if (parentDatePicker != null && parentDatePicker!!.isShowing) {
            parentDatePicker?.dismiss();
        }
        if (patientDatePicker != null && patientDatePicker!!.isShowing) {
            patientDatePicker?.dismiss();
        }
    }

    /**
     * Ensures the view model exists and knows this page, then applies the country rules for the
     * given tag and country code.
     */
    fun changeCountrySetting(_apiTag: String, country_code: String) {
        AzLog.logD(TAG, "changeCountrySetting $_apiTag -- $country_code")
        if (mPatientDetailViewModel == null) {
            mPatientDetailViewModel = PatientDetailViewModel()
        }
        mPatientDetailViewModel?.setPatientDetailPage(this)
        countrySettingUiValidation(_apiTag, country_code)
    }

    /**
     * Finds the country setting for country_code and applies the part named by the tag: mobile
     * tags set phone length limits, COUNTRY_ID sets the address rows and zip limits, ALL does
     * both. A tag that equals none of these leaves the form unchanged.
     */
    fun countrySettingUiValidation(_apiTag: String, country_code: String) {
        AzLog.logD(TAG, "countrySettingUiValidation $_apiTag -- $country_code")
        if (mPatientDetailViewModel == null) {
            mPatientDetailViewModel = PatientDetailViewModel()
            mPatientDetailViewModel?.setPatientDetailPage(this)
        }
        val mCountrySettingModelForValidation = CountrySettingModel()
        mCountrySettingModelForValidation.code = country_code
        // The lookup uses a probe with only the code set, so a match depends on
        // CountrySettingModel equality; a missing list or view model gives -1.
        val index_mCountrySetting = mPatientDetailViewModel?.listCountrySettingModel?.indexOf(mCountrySettingModelForValidation) ?: -1
        val mCountrySettingModelToAssignToUI = if (index_mCountrySetting > -1) {
            mPatientDetailViewModel?.listCountrySettingModel?.get(index_mCountrySetting).let {
                // A matched setting with a country_id below 1, or a null one, is replaced by the
                // default setting, as is a code that is not in the list.
                if ((it?.country_id ?: -1) < 1) mPatientDetailViewModel?.defaultCountrySettingModel else it
            }
        } else {
            mPatientDetailViewModel?.defaultCountrySettingModel
        }
        // With no default setting either, the current limits and rows stay as they are.
        if (mCountrySettingModelToAssignToUI == null) {
            return
        }
        when {
            // Both mobile tags update both phone fields, so picking a parent dialing code also
            // changes the patient's phone limits.
            _apiTag.equals(Constants.COUNTRY_SETTING_FLAG.CS_UPDATE_MOBILE, true) ||
                    _apiTag.equals(Constants.COUNTRY_SETTING_FLAG.CS_UPDATE_PARENT_MOBILE, true) -> {
                parentInfoBinding.edtPatientCellPhone.setMaxLength(mCountrySettingModelToAssignToUI.cell_max_length)
                childInfoBinding.edtParentCellPhone.setMaxLength(mCountrySettingModelToAssignToUI.cell_max_length)
                rangeMobileNo =
                    IntRange(mCountrySettingModelToAssignToUI.cell_min_length, mCountrySettingModelToAssignToUI.cell_max_length)
            }
            _apiTag.equals(Constants.COUNTRY_SETTING_FLAG.CS_UPDATE_COUNTRY_ID, true) -> {
                updateCountryAddressFields(mCountrySettingModelToAssignToUI)
                rangeZipCode = IntRange(mCountrySettingModelToAssignToUI.zip_min_length, mCountrySettingModelToAssignToUI.zip_max_length)
            }
            _apiTag.equals(Constants.COUNTRY_SETTING_FLAG.CS_UPDATE_ALL, true) -> {
                parentInfoBinding.edtPatientCellPhone.setMaxLength(
                    mCountrySettingModelToAssignToUI.cell_max_length
                )
                childInfoBinding.edtParentCellPhone.setMaxLength(
                    mCountrySettingModelToAssignToUI.cell_max_length
                )
                updateCountryAddressFields(mCountrySettingModelToAssignToUI)
                rangeMobileNo =
                    IntRange(mCountrySettingModelToAssignToUI.cell_min_length, mCountrySettingModelToAssignToUI.cell_max_length)
                rangeZipCode = IntRange(mCountrySettingModelToAssignToUI.zip_min_length, mCountrySettingModelToAssignToUI.zip_max_length)
            }
        }
    }

    /**
     * Applies one country setting to the address area: labels, required flags, which of zip, state
     * and county show, and zip length and input type. A null setting gives default labels, all
     * flags false, hidden rows and a zip limit of 5.
     */
    fun updateCountryAddressFields(mCountrySettingModel: CountrySettingModel?) {
        parentInfoBinding.run {
            val lblZipcode = if (common.isStringEmpty(mCountrySettingModel?.label_for_zip ?: "")) activity.getString(R.string.label_zipcode)
            else (mCountrySettingModel?.label_for_zip ?: "")
            tvLabelPatientZip.text = lblZipcode
            // Flags are on only when the setting holds the text "1".
            isZipRequired = mCountrySettingModel?.is_zip_required?.equals("1") ?: false
            isStateRequired = mCountrySettingModel?.is_state_required?.equals("1") ?: false
            isCountyRequired = mCountrySettingModel?.is_county_required?.equals("1") ?: false


            isVisibleZip =  mCountrySettingModel?.need_to_display_zip?.equals("1") ?: false
            llPatientZip.visibility = if (isVisibleZip) View.VISIBLE else View.GONE
            // A hidden zip is emptied so getPatientDependentData does not send a value the user
            // cannot see.
            if (!isVisibleZip) edtPatientZip.setText("")
            edtPatientZip.setMaxLength(mCountrySettingModel?.zip_max_length ?: 5)
            // Zip input becomes free text only when alphanumeric codes are allowed; otherwise only
            // numbers can be typed.
            edtPatientZip.inputType =  if (mCountrySettingModel?.allow_alphanumeric_zipcode?.equals("1") == true) InputType.TYPE_CLASS_TEXT else InputType.TYPE_CLASS_NUMBER

            val lblState = if (common.isStringEmpty(mCountrySettingModel?.label_for_state ?: "")) activity.getString(R.string.label_state)
            else (mCountrySettingModel?.label_for_state ?: "")
            tvLabelPatientState.text = lblState
            val lblCounty = if (common.isStringEmpty(mCountrySettingModel?.label_for_county ?: ""))  activity.getString(R.string.label_county)
            else (mCountrySettingModel?.label_for_county ?: "")
            tvLabelPatientCounty.text = lblCounty

            isVisibleState = mCountrySettingModel?.need_to_display_state?.equals("1") ?: false
            showHideAzView(llPatientState, isVisibleState)
            isVisibleCounty = mCountrySettingModel?.need_to_display_county?.equals("1") ?: false
            showHideAzView(llPatientCounty, isVisibleCounty)
            showHideAzView(llPatientZipState, llPatientCounty.isVisible || llPatientState.isVisible)
            // Same rule as the other shared rows: 1 when state or county is gone so the visible
            // one fills the row, 2 when both show.
            llPatientZipState.weightSum = if (llPatientCounty.visibility == View.GONE || llPatientState.visibility == View.GONE)  1f else 2f

            // The outer row is shown when either the state or the county is visible.
            showHideAzView(llVaxigoStateCounty, isVisibleState || isVisibleCounty)
        }
    }

    /**
     * Presets the address country and both dialing codes from the login user's country when one is
     * known, then always applies all country rules for the login user's country code.
     */
    fun setLoginUserDefaultCountry(){
        val loginUserCountry = common.getLoginUserCountry()
        if(loginUserCountry != null) {
             parentInfoBinding.run {
                edtPatientCountryName.setText(loginUserCountry.name)
                edtPatientCountryName.tag = loginUserCountry.id
                edtPatientCellCountryCode.setText("+" + loginUserCountry.isdCode)
                edtPatientCellCountryCode.tag = loginUserCountry.code
                 childInfoBinding.edtParentCellCountryCode.setText("+" + loginUserCountry.isdCode)
                 childInfoBinding.edtParentCellCountryCode.tag = loginUserCountry.code
                resetPatientStateCounty()
            }
        }
        changeCountrySetting( Constants.COUNTRY_SETTING_FLAG.CS_UPDATE_ALL, common.getLoginUserCountryCode() )
    }

    /**
     * Cancels the shared app scope, which also stops the bill/ship address collector started in
     * process until process runs again.
     */
    fun cancelScope(){
        AzLog.logD(TAG,"cancelScope --  scopeJob")
        AppScopeManager.cancelScope()
    }

    fun changeLabelHintAsPerIncludePatientOwner(isChecked: Boolean) {
    }

}
