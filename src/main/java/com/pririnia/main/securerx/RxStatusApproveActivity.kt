/*
 * Shows one prescription handed over by the calling screen so a provider can review it, edit the
 * medication, sign it and approve it on the server. onCreate runs init, which reads the intent
 * extras and picks the layout, then process, which starts the full prescription fetch and fills
 * the views, then setListener, which wires clicks and the address autocomplete.
 * mPastPrescriptionClass is the shared medication draft: the server response, the medication
 * editor result, the refill field and the substitution radio group all write into it, and
 * approveByProviderStatus serializes it. Results from the view model come back through one
 * LiveData observer and are routed to onResponse, onResponseError or onException by request tag. A
 * successful approval updates the local thread status, starts an Rx sync and closes the screen
 * with RESULT_OK.
 */
package com.pririnia.main.securerx

import android.app.Activity
import android.content.Intent
import android.graphics.PorterDuff
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.RadioButton
import androidx.activity.viewModels
import com.pririnia.ApplicationClass
import com.pririnia.R
import com.pririnia.azwork.JSDDataSyncServiceUtils
import com.pririnia.databinding.SecureRxStatusApprovePageBinding
import com.pririnia.extensions.addColon
import com.pririnia.extensions.hideAzView
import com.pririnia.extensions.showAzView
import com.pririnia.main.addressbook.AddressBookProcess
import com.pririnia.main.base.BaseActivity
import com.pririnia.main.securerx.model.MedicationModelClass
import com.pririnia.main.securerx.model.PastPrescriptionSingleClass
import com.pririnia.main.securerx.model.Prescription
import com.pririnia.main.securerx.model.RxAddressData
import com.pririnia.main.securerx.vm.RxStatusApproveViewModel
import com.pririnia.main.thread.DBThreadUtility
import com.pririnia.main.thread.ThreadUtility
import com.pririnia.main.user.UserModel
import com.pririnia.main.vaxigo.VaxigoProcess
import com.pririnia.main.vaxigo.master.RelationModel
import com.pririnia.main.vaxigo.master.StateData
import com.pririnia.network.ResponseError
import com.pririnia.network.RetrofitUtil
import com.pririnia.network.livedata.AzApiResult
import com.pririnia.realm.ModelProvider
import com.pririnia.utils.AppMethods
import com.pririnia.utils.AzLog
import com.pririnia.utils.Constants
import com.bumptech.glide.Glide
import java.io.File
import java.util.ArrayList
import java.util.HashMap
import com.pririnia.main.addressbook.ProviderGroupModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject

class RxStatusApproveActivity : BaseActivity(), View.OnClickListener {

    /**
     * Log tag used by the response and error callbacks.
     */
    private val TAG: String = RxStatusApproveActivity::class.java.simpleName
    /**
     * Prescriptions passed in by the caller; only the element at index 0 is ever read.
     */
    private var prescriptionList: ArrayList<Prescription>? = null
    private lateinit var binding: SecureRxStatusApprovePageBinding
    private val mRetrofitUtil = RetrofitUtil.self
    /**
     * Medication draft that approval sends. It is replaced whole by parsePrescriptionData and
     * onActivityResult, and it is changed field by field by the refill, notes and substitution
     * handling.
     */
    private var mPastPrescriptionClass: MedicationModelClass = MedicationModelClass()
    /**
     * Set to true only after the server accepts the approval. A later Approve tap then finishes
     * with RESULT_OK instead of sending the request again.
     */
    private var rxStatusApprove: Boolean = false
    private val mRxProcess = RxProcess.self
    private var loginUserData: UserModel? = null
    /**
     * Handle to the most recent address search coroutine, so that new typing can cancel a search
     * that is still running.
     */
    var readAddressDataFromDB: Job? = null
    /**
     * State master list behind the office state spinner. Lookups build a StateData that holds only
     * stateId and find its position with indexOf.
     */
    private val stateDataList: ArrayList<StateData> = ArrayList()
    /**
     * Suggestion adapter for the first office address line. It is built at most once, and while it
     * is non-null, typing starts no further search.
     */
    private var arrayAdapter: ArrayAdapter<RxAddressData>? = null
    /**
     * Current signature image path, either local or remote. checkValidation refuses to approve
     * while it is empty.
     */
    private var filePath: String? = null
    /**
     * Thread id from the intent, defaulting to 0. It is sent as thread_id and is also used to
     * reload prescriptions and the local thread model.
     */
    private var threadId: Long = 0
    /**
     * Status that is written into the local thread model after a successful approval. It defaults
     * to 0 when the extra is missing.
     */
    private var threadStatusId: Int = 0
    /**
     * Runs both network calls and publishes their progress and results on azApiResult.
     */
    private val mRxStatusApproveViewModel: RxStatusApproveViewModel by viewModels()
    /**
     * The order matters here. init sets the visibility of the office block and the spinner
     * adapter; process then relies on that adapter for setSelection; setListener checks the same
     * visibility to decide whether to attach the autocomplete.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SecureRxStatusApprovePageBinding.inflate(layoutInflater)
        setContentView(binding.root)
        overridePendingTransition(R.anim.slid_in_right, R.anim.slid_out_left)
        init()
        process()
        setListener()
    }

    private fun init() {
        loginUserData = ApplicationClass.self.loginData
        // Missing extras fall back to 0, and a threadId of 0 disables the reload from local
        // storage below.
        threadId = intent.getLongExtra(Constants.INTENT_KEY.KEY_THREAD_ID, 0)
        threadStatusId = intent.getIntExtra(Constants.INTENT_KEY.KEY_THREAD_STATUS, 0)
        prescriptionList =
            intent.getSerializableExtra(Constants.INTENT_KEY.KEY_PRESCRIPTION_LIST) as ArrayList<Prescription>
        val prescriptionListCount = prescriptionList?.size ?: 0
        if (prescriptionListCount > 0) {
            // If the passed list has no address_new and a thread id is known, the whole list is
            // reloaded from local storage by thread id, so that the bill and ship address rows are
            // available to process.
            if (threadId > 0) {
                if (prescriptionList?.get(0)?.address_new == null) {
                    prescriptionList =
                        mRxProcess.getAllPrescriptionFromThreadId(null, threadId)
                }
            }
        }
        // The office zip field accepts digits only.
        binding.edtOfficeZip.inputType = InputType.TYPE_CLASS_NUMBER
        // The tag holds the substitution flag as Int 0 or 1. It starts at 0 and process overwrites
        // it from the prescription.
        binding.rgDispenseWith.tag = 0
        val allStates = VaxigoProcess.self.getAllState(StateData::class.java)
        this.stateDataList.clear()
        this.stateDataList.addAll(allStates)
        if ((prescriptionList?.size ?: 0) > 0) {
            val prescription = prescriptionList!![0]
            // A null or non-positive patient_id marks an office stock order. The editable ship-to
            // form and state spinner are shown, and the patient, guardian and animal blocks are
            // hidden.
            if ((prescription.patient_id ?: 0L) <= 0) {
                showAzView(binding.llOfficeStockInfo)
                binding.tvPatientOwnerInfo.text = getString(R.string.label_ship_to_address)
                hideAzView(binding.rlPatientInfo)
                hideAzView(binding.clGuardingInfo)
                hideAzView(binding.clAnimalInfo)
                // The spinner gets its adapter only in this branch, which is the only branch that
                // calls setSelection on it.
                binding.spOfficeState.adapter =
                    ArrayAdapter(this, R.layout.item_spinner_view, this.stateDataList)
            } else {
                showAzView(binding.rlPatientInfo)
                hideAzView(binding.llOfficeStockInfo)
                // For a patient order, is_vetrx equal to 1 selects the animal and owner layout.
                // Any other value selects the patient and guardian layout.
                if (prescription.is_vetrx == 1) {
                    hideAzView(binding.clGuardingInfo)
                    showAzView(binding.clAnimalInfo)
                    binding.tvPatientOwnerInfo.text = getString(R.string.owner_info)
                } else {
                    showAzView(binding.clGuardingInfo)
                    hideAzView(binding.clAnimalInfo)
                    binding.tvPatientOwnerInfo.text = getString(R.string.patient_info)
                }
            }
        }
        common.setActionBar(
            this,
            binding.includetoolbar.toolbar,
            getString(R.string.header_status_approve_page),
            R.drawable.icon_back,
            R.color.header_blue,
            R.color.white
        )
        // Tints the back icon white so it matches the header colors passed to setActionBar.
        binding.includetoolbar.toolbar.navigationIcon?.setColorFilter(
            common.getColor(this, R.color.white),
            PorterDuff.Mode.SRC_ATOP
        )
    }

    private fun process() {
        common.hideKeyboard(this)
        // Registers the result observer before the fetch below is started.
        initDataObserve()
        if ((prescriptionList?.size ?: 0) > 0) {
            val prescription = prescriptionList?.get(0)
            AzLog.logI("=prescription=", "=prescription-id=" + prescription?.id)
            // Requests the full medication record for the first prescription. Its success response
            // later replaces mPastPrescriptionClass and refreshes the form through
            // parsePrescriptionData.
            if (!common.isStringEmpty(prescription?.id.toString())) {
                callGetPrescription(prescription?.id.toString())
            }
            if ((prescription?.patient_id ?: 0L) <= 0) {
                val address = prescription?.address
                // Office case: the editable fields are prefilled from prescription.address,
                // trimmed, with empty values becoming "".
                binding.acOfficeLine1.setText(if (common.isStringEmpty(address?.address_line1)) "" else address?.address_line1?.trim()?.toString())
                binding.edtOfficeLine2.setText(if (common.isStringEmpty(address?.address_line2)) "" else address?.address_line2?.trim()?.toString())
                binding.edtOfficeCity.setText(if (common.isStringEmpty(address?.city)) "" else address?.city?.trim()?.toString())
                binding.edtOfficeZip.setText(if (common.isStringEmpty(address?.zip)) "" else address?.zip?.trim()?.toString())
                // The state is stored as a numeric string. For example, "12" builds StateData with
                // stateId 12 and selects its spinner row. No match gives -1, which is clamped to
                // row 0, and checkValidation rejects row 0 as no state chosen.
                if (common.getNumber(address?.state ?: "0") > 0) {
                    val stateData = StateData()
                    stateData.stateId = common.getNumber(address?.state ?: "0").toInt()
                    var addressIndex: Int = stateDataList.indexOf(stateData)
                    addressIndex = if (addressIndex > 0) addressIndex else 0
                    binding.spOfficeState.setSelection(addressIndex)
                }
            } else {
                // Patient case: each address_new entry fills a read-only block. Its type is
                // matched case-insensitively by substring, and bill is tested first, so a type
                // containing both values fills only the bill block. Entries matching neither are
                // ignored.
                if ((prescription?.address_new?.size ?: 0) > 0) {
                    prescription?.address_new?.forEach() { value ->
                        var stateName: String = ""
                        if (common.getNumber(value?.state ?: "0") > 0) {
                            val stateData = StateData()
                            stateData.stateId = common.getNumber(value?.state ?: "0").toInt()
                            var addressIndex: Int = stateDataList.indexOf(stateData)
                            addressIndex = if (addressIndex > 0) addressIndex else 0
                            // A state name is shown only for a match at index 1 or later. Index 0
                            // or no match leaves the name empty, and the view then shows the dash
                            // placeholder.
                            stateName = if (addressIndex > 0 && stateDataList.size > addressIndex) {
                                stateDataList[addressIndex].stateName ?: ""
                            } else {
                                ""
                            }
                        }
                        if (value?.address_type?.contains(AddressType.BILL.value, true) == true) {
                            showAzView(binding.clBillToAddress)
                            binding.tvBillAddress1.text = if (common.isStringEmpty(value?.address_line1)) getString(R.string.dash_place_holder) else value?.address_line1?.trim()?.toString()
                            binding.tvBillAddress2.text = if (common.isStringEmpty(value?.address_line2)) getString(R.string.dash_place_holder) else value?.address_line2?.trim()?.toString()
                            binding.tvBillCity.text = if (common.isStringEmpty(value?.city)) getString(R.string.dash_place_holder) else value?.city?.trim()?.toString()
                            binding.tvBillState.text = if (common.isStringEmpty(stateName)) getString(R.string.dash_place_holder) else stateName?.trim()?.toString()
                            binding.tvBillZip.text = if (common.isStringEmpty(value?.zip)) getString(R.string.dash_place_holder) else value?.zip?.trim()?.toString()
                        } else if (value?.address_type?.contains(AddressType.SHIP.value, true) == true) {
                            showAzView(binding.clShipToAddress)
                            binding.tvShipAddress1.text = if (common.isStringEmpty(value?.address_line1)) getString(R.string.dash_place_holder) else value?.address_line1?.trim()?.toString()
                            binding.tvShipAddress2.text = if (common.isStringEmpty(value?.address_line2)) getString(R.string.dash_place_holder) else value?.address_line2?.trim()?.toString()
                            binding.tvShipCity.text = if (common.isStringEmpty(value?.city)) getString(R.string.dash_place_holder) else value?.city?.trim()?.toString()
                            binding.tvShipState.text = if (common.isStringEmpty(stateName)) getString(R.string.dash_place_holder) else stateName?.trim()?.toString()
                            binding.tvShipZip.text = if (common.isStringEmpty(value?.zip)) getString(R.string.dash_place_holder) else value?.zip?.trim()?.toString()
                        }
                    }
                }
                // Loads the patient from the local address book. The guardian is looked up only
                // when the patient has a parent_id above 0.
                val userData =
                    AddressBookProcess.self.getUserModelFromIdAsync(null, prescription?.patient_id)
                val parentData =
                    if ((userData?.parent_id ?: 0L) > 0) AddressBookProcess.self.getUserModelFromIdAsync(
                        null,
                        userData?.parent_id
                    ) else null
                if (prescription?.is_vetrx == 1) {
                    binding.tvAnimalName.text = if (common.isStringEmpty(prescription.animal_name)) getString(R.string.dash_place_holder) else prescription.animal_name?.trim()?.toString()
                    binding.tvSpecies.text = if (common.isStringEmpty(prescription.animal_species)) getString(R.string.dash_place_holder) else prescription.animal_species?.trim()?.toString()
                } else {
                    // Finds the guardian relation by id in the list for the patient detail screen.
                    // Only a match at index 1 or later is used; index 0, no match or an empty list
                    // gives null.
                    val relationModel = RelationModel()
                    relationModel.id = userData?.parent_relation ?: 0
                    val tempPatientRelation =
                        VaxigoProcess.self.getRelation(Constants.RELATION_SHIP_MODULE_SCREEN.RX_PATIENT_DETAIL)
                    val relationData: RelationModel? =
                        if ((tempPatientRelation?.size ?: 0) > 0) {
                            val index = tempPatientRelation?.indexOf(relationModel) ?: -1
                            if (index > 0 && (tempPatientRelation?.size
                                    ?: 0) > index && tempPatientRelation != null
                            ) tempPatientRelation[index] else null
                        } else {
                            null
                        }
                    // Joins the first and last name with a space and trims the result. For
                    // example, first "A" with an empty last name gives "A ", which becomes "A",
                    // and two empty parts give "".
                    val parentName: String =
                        "${(if (common.isStringEmpty(parentData?.first_name)) "" else parentData?.first_name?.trim()?.toString())} ${(if (common.isStringEmpty(parentData?.last_name)) "" else parentData?.last_name?.trim()?.toString())}".trim()
                            .toString()
                    // The guardian block is hidden only when both the guardian name and the
                    // relation name are empty. Otherwise any missing part shows the dash
                    // placeholder.
                    if (common.isStringEmpty(parentName) && common.isStringEmpty(relationData?.name)) {
                        hideAzView(binding.clGuardingInfo)
                    } else {
                        binding.tvGuardianName.text =
                            if (common.isStringEmpty(parentName)) getString(R.string.dash_place_holder) else parentName.trim()
                                .toString()
                        binding.tvRelationName.text =
                            if (common.isStringEmpty(relationData?.name)) getString(R.string.dash_place_holder) else relationData?.name
                    }
                }
                val userName: String =
                    "${(if (common.isStringEmpty(userData?.first_name)) "" else userData?.first_name?.trim()?.toString())} ${(if (common.isStringEmpty(userData?.last_name)) "" else userData?.last_name?.trim()?.toString())}".trim()
                        .toString()
                binding.tvName.text =
                    if (common.isStringEmpty(userName)) getString(R.string.dash_place_holder) else userName.trim()
                        .toString()
                // The date of birth is converted from DAY_DATE_YMD to the app's display date
                // format.
                binding.tvDob.text =
                    if (common.isStringEmpty(userData?.dob)) getString(R.string.dash_place_holder) else common.changeDateFormat(
                        userData?.dob ?: "",
                        Constants.DATE_FORMAT.DAY_DATE_YMD,
                        common.displayDynamicDateFormat
                    )
                // The email falls back from the patient's email to the guardian's email, and then
                // to the dash placeholder.
                binding.tvEmail.text =
                    if (common.isStringEmpty(userData?.email)) if (common.isStringEmpty(parentData?.email)) getString(
                        R.string.dash_place_holder
                    ) else parentData?.email else userData?.email
            }
            // Seeds the draft with the listed refill and notes, so that approval and the
            // medication editor have values before the server record arrives. A null refill
            // becomes "" in the draft but "0" in the field.
            mPastPrescriptionClass.refill = prescription?.refill ?: ""
            mPastPrescriptionClass.notes = common.getStringValue(prescription?.notes)
            binding.edtReffils.setText(prescription?.refill ?: "0")
            // The message field cannot be typed into. Tapping it opens the medication editor
            // through onClick.
            binding.edtPrescriptionMessage.isFocusable = false
            // The notes pass through handleEscapeCharacter twice before display.
            // updatePrescriptionData does the same.
            binding.edtPrescriptionMessage.setText(
                common.handleEscapeCharacter(
                    common.handleEscapeCharacter(
                        prescription?.notes
                    ) ?: ""
                )
            )
            // Checks child 1 when is_substitution is 1 and child 0 otherwise. The checked-change
            // listener is not attached until setListener, so the tag and the draft are set by hand
            // here to keep the three in step.
            if (prescription != null) {
                (binding.rgDispenseWith.getChildAt(if (prescription.is_substitution == 1) 1 else 0) as RadioButton).isChecked =
                    true
                binding.rgDispenseWith.tag =
                    if (prescription.is_substitution == 1) 1 else 0
                mPastPrescriptionClass.allowSubstitution =
                    if (prescription.is_substitution == 1) "1" else "0"
            }
        }
        // Starts from the signature stored on the logged-in user's rx info, if there is one.
        setSignatureInView(loginUserData?.rxInfo?.signature)
        setLabelText()
    }

    /**
     * Sets every field caption from string resources, with a colon appended by addColon.
     */
    private fun setLabelText() {
        binding.tvHintGuardingName.text = getString(R.string.lbl_name).addColon()
        binding.tvHintRelation.text = getString(R.string.lbl_relation).addColon()
        binding.tvHintAnimalName.text = getString(R.string.label_animal_name).addColon()
        binding.tvHintSpecies.text = getString(R.string.label_species).addColon()

        binding.tvTagName.text = getString(R.string.lbl_name).addColon()
        binding.tvTagDob.text = getString(R.string.lbl_dob).addColon()
        binding.tvTagEmail.text = getString(R.string.lbl_email).addColon()

        binding.tvHintBillZip.text = getString(R.string.label_zip).addColon()

        binding.tvHintShipZip.text = getString(R.string.label_zip).addColon()
        binding.tvhintBillState.text = getString(R.string.label_state).addColon()
        binding.tvhintShipState.text = getString(R.string.label_state).addColon()
        binding.tvhintBillCity.text = getString(R.string.label_city).addColon()
        binding.tvhintShipCity.text = getString(R.string.label_city).addColon()
        binding.tvhintBillAddress1.text = getString(R.string.label_address1).addColon()
        binding.tvhintShipAddress1.text = getString(R.string.label_address1).addColon()
        binding.tvhintBillAddress2.text = getString(R.string.label_address2).addColon()
        binding.tvhintShipAddress2.text = getString(R.string.label_address2).addColon()
    }

    private fun setListener() {
        binding.btnApprove.setOnClickListener(this)
        binding.includeSignatureView.tvSignLabel.setOnClickListener(this)
        binding.includeSignatureView.imgSignature.setOnClickListener(this)
        binding.cvPrescription.setOnClickListener(this)
        binding.edtPrescriptionMessage.setOnClickListener(this)
        // The autocomplete and suggestion pick are wired only when init made the office block
        // visible. Patient orders never search addresses.
        if (binding.llOfficeStockInfo.visibility == View.VISIBLE) {
            binding.acOfficeLine1.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(
                    s: CharSequence,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                }

                // Any non-empty text cancels a search that is still running. A new search starts
                // only while no adapter exists, so a search can run again only until the first
                // non-empty result list has been attached.
                override fun afterTextChanged(edt: Editable) {
                    if (edt.toString().isNotEmpty()) {
                        if (readAddressDataFromDB != null) {
                            if (readAddressDataFromDB?.isActive == true) {
                                readAddressDataFromDB?.cancel()
                            }
                        }
                        if (arrayAdapter == null) {
                            readAddressDataFromDB(edt.toString())
                        }
                    }
                }

            })
            // Picking a suggestion copies its second line, city and zip into the form.
            binding.acOfficeLine1.onItemClickListener =
                AdapterView.OnItemClickListener { parent, view, position, id ->
                    val value = parent.getItemAtPosition(position) as RxAddressData?
                    if (value != null) {
                        binding.edtOfficeLine2.setText(value.address2 ?: "")
                        binding.edtOfficeCity.setText(value.city ?: "")
                        binding.edtOfficeZip.setText(value.zip ?: "")
                        // A positive state selects the matching spinner row, or row 0 when there
                        // is no match. A state of 0 leaves the current selection unchanged.
                        if (value.state > 0) {
                            val stateData = StateData()
                            stateData.stateId = value.state
                            var addressIndex: Int = stateDataList.indexOf(stateData)
                            addressIndex = if (addressIndex > 0) addressIndex else 0
                            binding.spOfficeState.setSelection(addressIndex)
                        }
                    }
                }
        }
        // Maps the checked button's position to the flag. Position 0 gives tag 0 and "0"; position
        // 1 gives tag 1 and "1".
        binding.rgDispenseWith.setOnCheckedChangeListener { _, _ ->
            val radioButton = binding.rgDispenseWith.indexOfChild(
                findViewById(binding.rgDispenseWith.checkedRadioButtonId)
            )
            binding.rgDispenseWith.tag = if (radioButton > 0) 1 else 0
            mPastPrescriptionClass.allowSubstitution = if (radioButton == 0) "0" else "1"
        }
        // Lets the multi-line message field scroll inside the outer scroll view.
        common.setEditTextScrollable(binding.edtPrescriptionMessage as EditText)
        common.hideKeyboardTouchView(binding.scPharmacyDetail, this)
    }

    /**
     * The rules are tested in order and only the first failure is reported. The office address
     * rules apply only when the office block is visible. The address passes if either line has
     * text, and spinner position 0 counts as no state. A failure shows a toast, focuses the
     * offending field (the signature rule has no field to focus) and returns false.
     */
    fun checkValidation(): Boolean {
        var msg: String? = null
        var requestFocusView: View? = null
        when {
            (binding.llOfficeStockInfo.visibility == View.VISIBLE && common.isStringEmpty(
                binding.acOfficeLine1.text?.toString()
            ) && common.isStringEmpty(
                binding.edtOfficeLine2.text?.toString()
            )) -> {
                msg = getString(R.string.msg_office_address)
                requestFocusView = binding.acOfficeLine1
            }
            binding.llOfficeStockInfo.visibility == View.VISIBLE && common.isStringEmpty(
                binding.edtOfficeCity.text?.toString()
            ) -> {
                msg = getString(R.string.enter_city)
                requestFocusView = binding.edtOfficeCity
            }
            binding.llOfficeStockInfo.visibility == View.VISIBLE && binding.spOfficeState.selectedItemPosition == 0 -> {
                msg = getString(R.string.msg_select_state)
                requestFocusView = binding.spOfficeState
            }
            binding.llOfficeStockInfo.visibility == View.VISIBLE && common.isStringEmpty(
                binding.edtOfficeZip.text?.toString()
            ) -> {
                msg = getString(R.string.enter_zip_code)
                requestFocusView = binding.edtOfficeZip
            }
            common.isStringEmpty(binding.edtPrescriptionMessage.text?.toString()) -> {
                msg = getString(R.string.enter_prescription)
                requestFocusView = binding.edtPrescriptionMessage
            }
            common.isStringEmpty(binding.edtReffils.text?.toString()) -> {
                msg = getString(R.string.enter_refill)
                requestFocusView = binding.edtReffils
            }
            common.isStringEmpty(filePath) -> msg = getString(R.string.msg_signature)
        }
        if (msg != null) {
            AppMethods.toastTablet(this, msg)
            requestFocusView?.requestFocus()
            return false
        }
        return true
    }

    /**
     * The toolbar home arrow behaves like the back button.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Reuses the search menu layout with its first item hidden and its add item removed, so no
     * action items remain visible.
     */
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_search_view, menu)
        menu?.getItem(0)?.isVisible = false
        menu?.removeItem(R.id.action_add)
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * Sends the prescription id together with the common API parameters. Nothing is requested when
     * isOnline returns false.
     */
    private fun callGetPrescription(prescriptionId: String) {
        if (common.isOnline(true)) {
            val params = HashMap<String, Any>()
            params.putAll(mRetrofitUtil.getApiCommonParam(RetrofitUtil.API_COMMON_PARAM.ALL))
            params["id"] = prescriptionId
            mRxStatusApproveViewModel.callGetPrescriptionById(params)
        }
    }

    /**
     * Builds one form-style request from the form and the draft, then hands it to the view model.
     * When offline, only a toast is shown.
     */
    private fun approveByProviderStatus() {
        if (common.isOnline(true)) {
            val params = HashMap<String, Any>()
            params.putAll(mRetrofitUtil.getApiCommonParam(RetrofitUtil.API_COMMON_PARAM.ALL))
            // Starts as the plain message text. It is replaced by the JSON array below when that
            // array is built.
            params["presciption"] = binding.edtPrescriptionMessage.text?.toString() ?: ""
            params["refills"] = binding.edtReffils.text?.toString() ?: ""
            // Sends the substitution tag as the string "0" or "1".
            params["m_substitution"] = "" + (binding.rgDispenseWith.tag ?: 0)
            // Office orders add a one-element addresses array of type "stock". The state sent is
            // the selected StateData converted to a string, not its id.
            if (binding.llOfficeStockInfo.visibility == View.VISIBLE) {
                try {
                    val jsonArray = JSONArray()
                    val jsonCompInner = JSONObject()
                    jsonCompInner.put(
                        "address1",
                        binding.acOfficeLine1.text?.toString()?.trim()?.toString() ?: ""
                    )
                    jsonCompInner.put(
                        "address2",
                        binding.edtOfficeLine2.text?.toString()?.trim()?.toString() ?: ""
                    )
                    jsonCompInner.put("address_type", "stock")
                    jsonCompInner.put(
                        "city",
                        binding.edtOfficeCity.text?.toString()?.trim()?.toString() ?: ""
                    )
                    jsonCompInner.put(
                        "state",
                        binding.spOfficeState.selectedItem?.toString()?.trim()?.toString() ?: ""
                    )
                    jsonCompInner.put(
                        "zip",
                        binding.edtOfficeZip.text?.toString()?.trim()?.toString() ?: ""
                    )
                    jsonArray.put(jsonCompInner)
                    if (jsonArray.length() > 0) {
                        params["addresses"] = jsonArray
                    }
                } catch (e: Exception) {
                    common.showExceptionLog(e)
                }
            }
            params["pr_userid"] = Constants.USER_ID ?: ""
            params["thread_id"] = "" + threadId
            // Marks the thread as approved by the provider. is_updated is "1" and the attachment
            // field is sent empty.
            params["status_id"] = ThreadUtility.RX_PROVIDER_STATUS_APPROVED_BY_PROVIDER
            params["is_updated"] = "1"
            params["atmt"] = ""
            // Wraps the draft into a one-element array. The element carries the notes, refills and
            // substitution, plus a medication object whose fields default to "" or "0" when the
            // draft value is empty.
            try {
                val jsonArray = JSONArray()
                val jsonCompInner = JSONObject()
                jsonCompInner.put("m_prescription", mPastPrescriptionClass.notes)
                jsonCompInner.put("m_refills", binding.edtReffils.text.toString())
                jsonCompInner.put(
                    "m_substitution",
                    (binding.rgDispenseWith.tag ?: 0) as Int
                )

                val jsonObj = JSONObject()
                jsonObj.put(
                    "pririnia_medications_pmi",
                    common.getStringValueWithDefaultValue(mPastPrescriptionClass.id, "")
                )
                jsonObj.put(
                    "pririnia_medications_directions",
                    common.getStringValueWithDefaultValue(mPastPrescriptionClass.directions, "")
                )
                // The medication text prefers the description and falls back to the notes, then to
                // "".
                jsonObj.put(
                    "pririnia_medications",
                    common.getStringValueWithDefaultValue(
                        mPastPrescriptionClass.description,
                        common.getStringValueWithDefaultValue(mPastPrescriptionClass.notes, "")
                    )
                )
                jsonObj.put(
                    "pririnia_medications_notes",
                    common.getStringValueWithDefaultValue(mPastPrescriptionClass.notes, "")
                )
                jsonObj.put(
                    "pririnia_medications_units",
                    common.getStringValueWithDefaultValue(mPastPrescriptionClass.doseUnit, "")
                )

                // Prescriber id and handle come from the selected provider. Without a provider,
                // both are sent as empty strings.
                if (mPastPrescriptionClass.selectedProvider != null) {
                    jsonObj.put(
                        "pririnia_medications_prescribedid_",
                        common.getStringValueWithDefaultValue(
                            "" + mPastPrescriptionClass.selectedProvider?.user_id,
                            "0"
                        )
                    )
                    jsonObj.put(
                        "pririnia_medications_prescribed_",
                        common.getStringValueWithDefaultValue(
                            mPastPrescriptionClass.selectedProvider?.pririnia_handle,
                            ""
                        )
                    )
                } else {
                    jsonObj.put("pririnia_medications_prescribedid_", "")
                    jsonObj.put("pririnia_medications_prescribed_", "")
                }
                jsonObj.put(
                    "pririnia_medications_notifybye",
                    common.getStringValueWithDefaultValue(
                        mPastPrescriptionClass.isEmailNotify,
                        "0"
                    )
                )
                jsonObj.put(
                    "pririnia_medications_notifybyp",
                    common.getStringValueWithDefaultValue(
                        mPastPrescriptionClass.isPushNotification,
                        "0"
                    )
                )
                jsonObj.put(
                    "pririnia_medications_route",
                    common.getStringValueWithDefaultValue(mPastPrescriptionClass.route, "")
                )
                jsonObj.put(
                    "pririnia_medications_withfood",
                    common.getStringValueWithDefaultValue(mPastPrescriptionClass.withFood, "")
                )
                jsonObj.put(
                    "pririnia_medications_dispenseunits",
                    common.getStringValueWithDefaultValue(mPastPrescriptionClass.dispenseUnit, "")
                )
                jsonObj.put(
                    "pririnia_medications_frequency",
                    common.getStringValueWithDefaultValue(mPastPrescriptionClass.frequency, "")
                )
                jsonObj.put(
                    "pririnia_medications_duration_unit",
                    common.getStringValueWithDefaultValue(mPastPrescriptionClass.durationUnit, "")
                )
                jsonObj.put(
                    "pririnia_medications_enddate",
                    common.getStringValueWithDefaultValue(mPastPrescriptionClass.uptoDate, "")
                )
                jsonObj.put(
                    "pririnia_medications_startdate",
                    common.getStringValueWithDefaultValue(mPastPrescriptionClass.startDate, "")
                )
                jsonObj.put(
                    "pririnia_medications_duration",
                    common.getStringValueWithDefaultValue(mPastPrescriptionClass.duration, "")
                )
                jsonObj.put(
                    "pririnia_medications_dose",
                    common.getStringValueWithDefaultValue(mPastPrescriptionClass.dose, "")
                )
                jsonObj.put(
                    "pririnia_medications_dispense",
                    common.getStringValueWithDefaultValue(mPastPrescriptionClass.dispense, "")
                )
                jsonObj.put(
                    "pririnia_medications_compoundsel",
                    common.getStringValueWithDefaultValue(mPastPrescriptionClass.isCompound, "")
                )
                jsonObj.put(
                    "pririnia_medications_drugcode",
                    common.getStringValueWithDefaultValue(mPastPrescriptionClass.drugCode, "")
                )

                // Only non-empty dose times are copied into the array.
                val timeArray = JSONArray()
                mPastPrescriptionClass.doseTime?.forEach {
                    if (!common.isStringEmpty(it)) {
                        timeArray.put(common.getStringValueWithDefaultValue(it, ""))
                    }
                }

                jsonObj.put("dose_times", timeArray)
                jsonCompInner.put("medication", jsonObj)
                jsonArray.put(jsonCompInner)
                if (jsonArray.length() > 0) {
                    params["presciption"] = jsonArray
                }
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                mRxStatusApproveViewModel.callRxApproveStatusByProvider(params)
            }
        } else {
            AppMethods.toastTablet(this, getString(R.string.internet_not_available))
        }
    }


    /**
     * Loading shows the progress bar, which onClick checks to ignore taps while a request runs.
     * Success and error hide it again and dispatch by request tag. An error that is neither a
     * ResponseError nor an Exception is dropped.
     */
    fun initDataObserve() {
        mRxStatusApproveViewModel.azApiResult.observe(this) { data ->
            try {
                when (data) {
                    is AzApiResult.Success -> {
                        hideAzView(binding.pbApproveStatus)
                        onResponse(data.reqTag, data.data)
                    }
                    is AzApiResult.Error -> {
                        hideAzView(binding.pbApproveStatus)
                        when (data.error) {
                            is ResponseError -> {
                                onResponseError(
                                    data.reqTag,
                                    data.error as ResponseError,
                                    data.statusCode
                                )
                            }
                            is Exception -> {
                                onException(data.reqTag, data.error as Exception)
                            }
                        }
                    }
                    is AzApiResult.Loading -> {
                        showAzView(binding.pbApproveStatus)
                    }
                }
            } catch (e: Exception) {
                common.showErrorLog(e)
            }
        }
    }

    /**
     * The response is treated as a JSONObject. The status comes from its "status" field and the
     * text from its "message" field, and a null response gives status 0, which is handled as a
     * failure.
     */
    fun onResponse(reqTag: String?, response: Any?) {
        try {
            AzLog.logI(TAG, "==onResponse==reqTag=+" + reqTag)
            var msg: String = ""
            val statusCode: Int = if (response != null) {
                val dataJson = (response as JSONObject)
                msg = dataJson.optString("message") ?: ""
                (response as JSONObject).optInt("status")
            } else {
                0
            }
            when {
                reqTag.equals(Constants.REQUEST_QUEUE_TAG.STATUS_APPROVE, true) -> {
                    if (statusCode == Constants.HTTP_STATUS_CODE.API_RESPONSE_SUCESS) {
                        // Inside a realm transaction, stores the new status on the local thread
                        // record, if that record exists.
                        val model = DBThreadUtility.self.getThreadModelFromId(null, threadId)
                        model?.let {
                            ModelProvider.get().mRealmModule.runTransaction {
                                model.status = threadStatusId
                                model.realm?.insertOrUpdate(model)
                            }
                        }
                        rxStatusApprove = true
                        // Starts an Rx sync so local data picks up the server's changes.
                        JSDDataSyncServiceUtils.getSelf(this).callRxSync(null, null);
                        setResult(RESULT_OK)
                        // The server's message is used when present. Otherwise a default success
                        // text is shown, after which the screen closes.
                        if (common.isStringEmpty(msg)) {
                            msg = getString(R.string.status_changed_success)
                        }
                        AppMethods.toastTablet(this, msg)
                        finish()
                    } else {
                        if (common.isStringEmpty(msg)) {
                            msg = getString(R.string.msg_something_wrong_try_again)
                        }
                        AppMethods.toastTablet(this, msg)
                    }
                }
                // Only a success status with a body is handled. The JSON is converted to
                // PastPrescriptionSingleClass and applied to the draft.
                reqTag.equals(Constants.REQUEST_QUEUE_TAG.RX_GET_PRESCRIPTION, true) -> {
                    if (statusCode == Constants.HTTP_STATUS_CODE.API_RESPONSE_SUCESS && response != null) {
                        val prescriptionSingleClass = common.converToPojo(
                            (response as JSONObject).toString(),
                            PastPrescriptionSingleClass::class.java
                        )
                        parsePrescriptionData(prescriptionSingleClass)
                    }
                }
            }
        } catch (e: Exception) {
            common.showExceptionLog(e)
        } finally {
            // Hides the progress bar even if the handling above threw.
            hideAzView(binding.pbApproveStatus)
        }
    }

    /**
     * Reads "message" from the JSON error body. An empty or non-JSON body makes the JSONObject
     * constructor throw, and the catch then shows the generic error toast.
     */
    fun onResponseError(reqTag: String?, error: ResponseError, statusCode: Int) {
        try {
            AzLog.logI(TAG, "==onResponseError==reqTag=+" + reqTag)
            val errorMsg = error?.errorResponse?.errorBody()?.string() ?: ""
            var msg = JSONObject(errorMsg).optString("message")
            if (reqTag.equals(Constants.REQUEST_QUEUE_TAG.STATUS_APPROVE, true) ||
                reqTag.equals(Constants.REQUEST_QUEUE_TAG.RX_GET_PRESCRIPTION, true)
            ) {
                if (common.isStringEmpty(msg)) {
                    msg = getString(R.string.msg_something_wrong_try_again)
                }
                AppMethods.toastTablet(this, msg)
            }
        } catch (e: Exception) {
            AppMethods.toastTablet(this, getString(R.string.msg_something_wrong_try_again))
            common.showExceptionLog(e)
        }
    }

    /**
     * Exceptions get the generic retry toast only. The tag is logged, not shown.
     */
    fun onException(reqTag: String?, e: Exception) {
        AzLog.logI(TAG, "==onException==reqTag=+" + reqTag)
        AppMethods.toastTablet(this, getString(R.string.msg_something_wrong_try_again))
    }

    /**
     * A non-null data field replaces the whole draft and refreshes the form. Null data leaves both
     * unchanged.
     */
    private fun parsePrescriptionData(pastPrescriptionSingleClass: PastPrescriptionSingleClass?) {
        try {
            if (pastPrescriptionSingleClass?.data != null) {
                mPastPrescriptionClass = pastPrescriptionSingleClass.data as MedicationModelClass
                updatePrescriptionData()

            }
        }catch (e:Exception){
            common.showExceptionLog(e)
        }
    }


    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * While the progress bar is shown, every tap is ignored, which prevents a second request or
     * screen launch.
     */
    override fun onClick(view: View) {
        val id = view.id
        if (!binding.pbApproveStatus.isShown) {
            when (id) {
                R.id.btnApprove -> {
                    if (checkValidation()) {
                        // Moves focus to the message field and hides the keyboard before
                        // submitting.
                        binding.edtPrescriptionMessage.requestFocus()
                        common.hideKeyboard(this, binding.edtPrescriptionMessage)
                        if (rxStatusApprove) {
                            setResult(Activity.RESULT_OK)
                            finish()
                        } else {
                            approveByProviderStatus()
                        }
                    } else {
                        hideAzView(binding.pbApproveStatus)
                    }
                }
                R.id.edtPrescriptionMessage, R.id.cvPrescription -> {
                    // Copies the typed refill into the draft first, so that the editor receives
                    // the current value.
                    mPastPrescriptionClass.refill = binding.edtReffils.text.toString()
                    val intent = Intent(this, AddEditMedicationActivity::class.java)
                    intent.putExtra(
                        Constants.INTENT_KEY.KEY_TITLE,
                        "" + getString(R.string.header_status_approve_page)
                    )
                    // Passes the draft as a Parcelable. The edited copy comes back under the same
                    // key in onActivityResult.
                    intent.putExtra(
                        Constants.INTENT_KEY.KEY_PASTPRESCRIPTIONCLASS,
                        mPastPrescriptionClass as Parcelable
                    )
                    intent.putExtra(Constants.INTENT_KEY.KEY_IS_EDIT_MEDICATION, true)
                    startActivityForResult(intent, Constants.REQUEST_CODE.REQUEST_ADD_EDIT_MEDICATION)
                }
                R.id.imgSignature, R.id.tvSignLabel -> {
                    val intent = Intent(this, SignatureActivity::class.java)
                    // Passes the existing signature path, when there is one, so the signature
                    // screen receives the current image.
                    if (filePath != null) {
                        intent.putExtra(Constants.INTENT_KEY.KEY_IMG_STR, filePath)
                    }
                    startActivityForResult(intent, Constants.REQUEST_CODE.REQUEST_SIGNATURE)
                }
            }
        }
    }

    /**
     * Only results that carry RESULT_OK and data are handled. A signature result without extras
     * passes null, which clears filePath and makes checkValidation fail until the provider signs
     * again.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && data != null) {
            if (requestCode == Constants.REQUEST_CODE.REQUEST_SIGNATURE) {
                val filePath: String? = if (data.extras != null) {
                    data.extras?.getString(Constants.INTENT_KEY.KEY_IMG_STR)
                } else {
                    null
                }
                setSignatureInView(filePath)
            } else if (requestCode == Constants.REQUEST_CODE.REQUEST_ADD_EDIT_MEDICATION) {
                // The editor must return the draft under KEY_PASTPRESCRIPTIONCLASS, or the
                // non-null assertion throws.
                mPastPrescriptionClass =
                    data.extras?.getParcelable(Constants.INTENT_KEY.KEY_PASTPRESCRIPTIONCLASS)!!
                updatePrescriptionData()
            }
        }
    }

    /**
     * Runs only when the draft has a refill value. It then rewrites the refill and message fields
     * and the substitution choice from the draft.
     */
    private fun updatePrescriptionData() {
        if (!common.isStringEmpty(mPastPrescriptionClass.refill)) {
            binding.edtReffils.setText(common.getStringValue(mPastPrescriptionClass.refill))
            binding.edtPrescriptionMessage.setText(
                common.handleEscapeCharacter(
                    common.handleEscapeCharacter(
                        mPastPrescriptionClass.notes
                    ) ?: ""
                )
            )
            // A compound description wins over a plain description, and either one replaces the
            // notes in both the message field and the draft. Approval therefore sends it as
            // m_prescription.
            if (!common.isStringEmpty(mPastPrescriptionClass.description)
                || !common.isStringEmpty(mPastPrescriptionClass.compoundDescription)
            ) {
                val prescriptionText = common.handleEscapeCharacter(
                    common.handleEscapeCharacter(
                        if (!common.isStringEmpty(mPastPrescriptionClass.compoundDescription)) mPastPrescriptionClass.compoundDescription else mPastPrescriptionClass.description
                            ?: ""
                    ) ?: ""
                ) ?: ""
                binding.edtPrescriptionMessage.setText(prescriptionText)
                mPastPrescriptionClass.notes = prescriptionText
            }
            (binding.rgDispenseWith.getChildAt(
                if (mPastPrescriptionClass.allowSubstitution.equals(
                        "1",
                        true
                    )
                ) 1 else 0
            ) as RadioButton).isChecked = true
            // The listener is attached by the time this runs, so checking the radio button above
            // has already set the same tag and draft values. This line keeps the tag consistent
            // regardless.
            binding.rgDispenseWith.tag =
                if (mPastPrescriptionClass.allowSubstitution.equals("1", true)) 1 else 0
        }
    }

    /**
     * Stores the path first. Only a non-empty path updates the view: the success toast appears
     * only for an existing local file, the image is shown and the "sign" label is hidden.
     */
    private fun setSignatureInView(path: String?) {
        this.filePath = path
        if (!common.isStringEmpty(filePath)) {
            try {
                val imageFile = File(filePath!!)
                if (imageFile.exists()) {
                    AppMethods.toastTablet(
                        this,
                        getString(R.string.signature_added_success)
                    )
                }
                showAzView(binding.includeSignatureView.imgSignature)
                // A local file is shown directly, otherwise the path is loaded as a remote image
                Glide.with(this)
                    .load(if (imageFile.exists()) Uri.fromFile(imageFile) else common.getGlideURL(
                        path
                    ))
                    .into(binding.includeSignatureView.imgSignature)
                hideAzView(binding.includeSignatureView.tvSignLabel)
            }catch (e:Exception){
                common.showExceptionLog(e)
            }
        }
    }

    /**
     * Runs on the main dispatcher. It loads the business's address search data (only when
     * business_id is above 0), fills addressDataList on the IO dispatcher, then attaches a
     * suggestion adapter on the main thread.
     */
    private fun readAddressDataFromDB(addressLine1: String) {
        readAddressDataFromDB = CoroutineScope(Dispatchers.Main).launch {
            val addressDataList: ArrayList<RxAddressData> = ArrayList()
            var finalAddressDataList: ArrayList<ProviderGroupModel>? = null
            addressDataList.clear()
            val businessId = loginUserData?.business_id ?: 0L
            if (businessId > 0) {
                finalAddressDataList = mRxProcess.getAddressSearchData(null, businessId)
            }
            // Copy the search results into the adapter list off the main thread
            withContext(Dispatchers.IO) {
                RxStatusAddressDataFilter(this@RxStatusApproveActivity, finalAddressDataList, addressDataList).run()
            }
            // Skips attaching when the current search job has been cancelled by newer typing.
            if (readAddressDataFromDB != null) {
                if (readAddressDataFromDB?.isCancelled == false) {
                    try {
                        // The adapter is created once and only from a non-empty list. Setting it
                        // ends further searches in afterTextChanged.
                        if (arrayAdapter == null && addressDataList.size > 0) {
                            arrayAdapter = ArrayAdapter<RxAddressData>(
                                this@RxStatusApproveActivity,
                                android.R.layout.simple_dropdown_item_1line, addressDataList
                            )
                            binding.acOfficeLine1.setAdapter(arrayAdapter)
                        }
                    } catch (e: Exception) {
                        common.showExceptionLog(e)
                    }
                }
            }
        }
    }
}
