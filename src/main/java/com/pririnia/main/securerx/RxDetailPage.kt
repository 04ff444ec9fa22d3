/*
 * Runs the detail form of the secure Rx message screen. The search side passes in the chosen
 * pharmacy, pharmacist and provider. From these, and from the login user type, the page works out
 * the prescriber id (selectedPrUserId) and the isPrescInfo flag, and pushes both into the
 * prescription rows adapter. The send buttons collect the filled rows and the form data into one
 * request. The activity hands that answer and the past-prescription answer back to onResponse; the
 * past-prescription answer fills the tab lists and opens a popup. Two background jobs run
 * alongside: the office-address lookup and the bill/ship watcher, and onDestroy cancels both.
 */
package com.pririnia.main.securerx

import android.app.Activity
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.PopupWindow
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.pririnia.ApplicationClass
import com.pririnia.R
import com.pririnia.databinding.DialogPastPrescriptionListBinding
import com.pririnia.databinding.LayoutVetRxBinding
import com.pririnia.databinding.SearchPharmacyDetailPageBinding
import com.pririnia.databinding.SecureMessageSearchPageBinding
import com.pririnia.extensions.addColon
import com.pririnia.extensions.hideAzView
import com.pririnia.extensions.showAzView
import com.pririnia.extensions.showHideAzView
import com.pririnia.main.addressbook.AddressBookProcess
import com.pririnia.main.patientform.GsonBillShipAddressDataClass
import com.pririnia.main.patientform.PatientDetailPage
import com.pririnia.main.securerx.adapter.PastPrescriptionDataAdapter
import com.pririnia.main.securerx.adapter.PrescriptionAdapter
import com.pririnia.main.securerx.model.Address
import com.pririnia.main.securerx.model.License
import com.pririnia.main.securerx.model.MedicationModelClass
import com.pririnia.main.securerx.model.PharmacyDataClass
import com.pririnia.main.securerx.model.Prescription
import com.pririnia.main.securerx.model.RxAddressData
import com.pririnia.main.user.UserModel
import com.pririnia.main.vaxigo.VaxigoProcess
import com.pririnia.main.vaxigo.master.StateData
import com.pririnia.network.ResponseError
import com.pririnia.network.RetrofitUtil
import com.pririnia.azwork.AzWorkerRequest
import com.pririnia.realm.persistence.RealmManager
import com.pririnia.utils.AppMethods
import com.pririnia.utils.AzLog
import com.pririnia.utils.Common
import com.pririnia.utils.Constants
import com.pririnia.utils.Constants.USER
import com.pririnia.view.composeview.ComposeSearchUtility
import com.pririnia.view.composeview.ComposeSearchUtility.ComposeDataType
import com.pririnia.view.recyclerview.OnItemClickListener
import com.pririnia.view.CustomEditText
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject

/**
 * Detail form of the secure Rx message screen, built on the screen's layoutSMRXDetail section:
 * pharmacy, provider (chip, NPI, DEA, licence, business address), patient, office and bill/ship
 * addresses and the prescription rows. SecureMessagingSearchPage owns the network callback and
 * forwards the RX_MESSAGE and RX_PAST_PRESCRIPTION results here.
 */
class RxDetailPage(
    internal val activity: SecureMessagingSearchPage,
    private val binding: SecureMessageSearchPageBinding
) {
    internal val TAG = RxDetailPage::class.java.simpleName
    internal var common: Common = Common.self
    /**
     * Every form field used here lives in this included layout, not directly in the screen
     * binding.
     */
    private val detailBinding: SearchPharmacyDetailPageBinding = binding.layoutSMRXDetail
    /**
     * Holds the owner fields of a veterinary prescription; autoFillOwnerData writes into it.
     */
    internal val vetRxBinding: LayoutVetRxBinding = detailBinding.layoutVetRx
    private val mRxProcess = RxProcess.self
    /**
     * Passed as the first argument of every apiCallCommon call made here.
     */
    private val classUID = Constants.CLASS_UNIQUE_ID.rxDetailPage

    /**
     * Anchor for the past-prescription popup; while it is null the popup is shown over
     * binding.root.
     */
    private var parentView: View? = null
    private var patientDetailPage: PatientDetailPage? = null
    /**
     * Its name is shown in the form and sent as clinic_name, and its fax is sent as npa.
     */
    private var pharmacySelectedData: PharmacyDataClass? = null
    private var selectedPharmacistData: UserModel? = null
    private var selectedProviderData: UserModel? = null
    /**
     * Prescriber id sent as pr_userid and given to the adapter; 0 stands for no prescriber, which
     * is what the pharmacist paths set.
     */
    private var selectedPrUserId: Long = 0L
    /**
     * Starts false, so the adapter is built with false; later values reach it through
     * setIsPrescInfo.
     */
    private var isPrescInfo = false
    /**
     * Rx settings records of the current prescriber; setSelectedUserData reads only the first one.
     */
    private var userAccDetailsList: ArrayList<UserModel>? = null
    /**
     * Backs the business state spinner, so an index in this list is also a spinner position.
     */
    private val stateDataList = ArrayList<StateData>()
    private var prescriptionAdapter: PrescriptionAdapter? = null
    /**
     * One pending medication: notifyPrescriptionAdapter places it into the rows and then clears
     * it.
     */
    private var lastEditedPrescription: MedicationModelClass? = null
    private var officeAddressAdapter: ArrayAdapter<RxAddressData>? = null
    /**
     * Kept only so onDestroy can cancel the watcher loop.
     */
    private var billShipAddressJob: Job? = null
    /**
     * At most one popup exists at a time, because showPastPrescriptionPopup dismisses the previous
     * one first.
     */
    private var popupPastPrescription: PopupWindow? = null

    /**
     * The running office-address lookup. A newer keystroke cancels it, and AddressDataFilter
     * stops when it sees it cancelled.
     */
    internal var readAddressDataFromDB: Job? = null

    /**
     * Past prescriptions of the patient as the server sent them; PrescriptionListFiller splits
     * them into the two popup tabs.
     */
    internal val pastPrescriptionDataArrayList = ArrayList<MedicationModelClass>()
    /**
     * Filled by PrescriptionListFiller; onResponse clears both tab lists before each fill, so old
     * entries never pile up.
     */
    internal val tabActiveMedicationList = ArrayList<MedicationModelClass>()
    internal val tabPastPrescriptionsList = ArrayList<MedicationModelClass>()

    /**
     * False when no popup was created or after dismissPopupPastPrescription has set it to null.
     */
    val isShownPopupPastPrescription: Boolean
        get() = popupPastPrescription?.isShowing == true

    init {
        // The patient page is built first, so the scope restart described below happens before the
        // bill/ship launch.
        patientDetailPage = PatientDetailPage(activity, detailBinding.layoutPatientInfo)
        patientDetailPage?.setOpenFrom(PatientDetailPage.OPEN_FROM.MESSAGE_RX)
        // The spinner and the adapter must exist before any selection method below uses them.
        setStateList()
        setPrescriptionList()
        setOfficeAddressSearch()
        // The three buttons share one sender and differ only in the rx_type value they send.
        detailBinding.btnSubmitCreateNotification.setOnClickListener { callSendRxMessage("send_rx") }
        detailBinding.btnSubmitRefillRx.setOnClickListener { callSendRxMessage("refill_rx") }
        detailBinding.btnSubmitRequestRx.setOnClickListener { callSendRxMessage("request_rx") }
        // The patient page restarts the shared scope when it is built, so this launch goes into
        // the new scope and lives until onDestroy or the next restart.
        billShipAddressJob = AppScopeManager.appScope.launch {
            // The watcher runs each time the whole app reaches STARTED and is cancelled when the
            // app goes to the background. The outer launch stays suspended here until
            // billShipAddressJob is cancelled.
            ProcessLifecycleOwner.get().repeatOnLifecycle(Lifecycle.State.STARTED) {
                BillShipAddressWatcher(this@RxDetailPage).run()
            }
        }
    }

    /**
     * Only stores the view; it is read when the past-prescription popup opens.
     */
    fun setParentPopupView(view: View) {
        parentView = view
    }

    //region Setup

    private fun setStateList() {
        // Clearing first means a repeated call does not list the states twice.
        stateDataList.clear()
        stateDataList.addAll(VaxigoProcess.self.getAllState(StateData::class.java))
        detailBinding.spBusinessState.adapter =
            ArrayAdapter(activity, R.layout.item_spinner_view, stateDataList)
    }

    private fun setPrescriptionList() {
        // The adapter gets the rows RecyclerView and the current isPrescInfo flag.
        prescriptionAdapter = PrescriptionAdapter(activity, detailBinding.rvPrescription, isPrescInfo)
        detailBinding.rvPrescription.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        // The list always starts with one empty row to type into.
        prescriptionAdapter?.addNewPharmacyData(Prescription())
        prescriptionAdapter?.setOnItemClickListener(object : OnItemClickListener<PrescriptionAdapter.PrescriptionViewHolder> {
            override fun onItemClick(view: View, holder: PrescriptionAdapter.PrescriptionViewHolder) {
                when (view.id) {
                    // Only starts the request; the popup opens later, when onResponse gets a
                    // successful RX_PAST_PRESCRIPTION answer.
                    R.id.rlPastPrescription, R.id.cvPrescription -> callPastPrescriptionApi()
                    R.id.rlAddMedication -> {
                        val intent = Intent(activity, AddEditMedicationActivity::class.java)
                        intent.putExtra(Constants.INTENT_KEY.KEY_TITLE, activity.getString(R.string.medication))
                        intent.putExtra(Constants.INTENT_KEY.KEY_IS_EDIT_MEDICATION, false)
                        // The result arrives in the activity's onActivityResult under
                        // REQUEST_ADD_EDIT_MEDICATION, not in this page.
                        activity.startActivityForResult(intent, Constants.REQUEST_CODE.REQUEST_ADD_EDIT_MEDICATION)
                    }
                }
            }

            // Long presses are not consumed.
            override fun onLongClick(view: View, holder: PrescriptionAdapter.PrescriptionViewHolder): Boolean = false
        })
        detailBinding.rvPrescription.adapter = prescriptionAdapter
    }

    private fun setOfficeAddressSearch() {
        detailBinding.acOfficeLine1.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // While a picked suggestion is written into the field, isPerformingCompletion is
                // true; returning here keeps the picked text from starting a fresh lookup.
                if (detailBinding.acOfficeLine1.isPerformingCompletion) return
                readOfficeAddressData()
            }
        })
        detailBinding.acOfficeLine1.setOnItemClickListener { parent, _, position, _ ->
            val address = parent.getItemAtPosition(position) as? RxAddressData ?: return@setOnItemClickListener
            detailBinding.edtOfficeLine2.setText(address.address2 ?: "")
            detailBinding.edtOfficeCity.setText(address.city ?: "")
            detailBinding.edtOfficeZip.setText(address.zip ?: "")
            // The state id is resolved to a name for display, and the tag keeps the id as text, or
            // empty text when no state matches.
            val state = VaxigoProcess.self.getStateFromId(null, address.state)
            detailBinding.edtOfficeState.setText(state?.stateName ?: "")
            detailBinding.edtOfficeState.tag = if (state != null) "${state.stateId}" else ""
        }
    }

    /**
     * Looks up the office locations of the login user's business. Each keystroke cancels the
     * previous lookup, and a cancelled lookup never touches the field's adapter.
     */
    private fun readOfficeAddressData() {
        // Stops the earlier lookup so only the latest keystroke can fill the dropdown.
        readAddressDataFromDB?.cancel()
        // The scope is not tied to the activity; onDestroy cancels only the job stored in this
        // field.
        readAddressDataFromDB = CoroutineScope(Dispatchers.Main).launch {
            val addressDataList = ArrayList<RxAddressData>()
            // Without login data or a business id the value is 0, no search runs, and the filter
            // gets null.
            val businessId = ApplicationClass.self.loginData?.business_id ?: 0L
            // This read runs on the main thread; only the filtering moves to IO.
            val listProviderGroupModel = if (businessId > 0) mRxProcess.getAddressSearchData(null, businessId) else null
            val result = withContext(Dispatchers.IO) {
                AddressDataFilter(this@RxDetailPage, listProviderGroupModel, addressDataList).run()
            }
            // The adapter is replaced only when the filter returned a result and found at least
            // one address, so an empty search keeps the earlier suggestions.
            if (result != null && readAddressDataFromDB?.isCancelled == false && addressDataList.size > 0) {
                officeAddressAdapter = ArrayAdapter(activity, android.R.layout.simple_dropdown_item_1line, addressDataList)
                detailBinding.acOfficeLine1.setAdapter(officeAddressAdapter)
            }
        }
    }

    //endregion

    //region Login user labels

    /**
     * Shows the provider chip, the Rx header and the "to" label for the login user type, loads the
     * Rx settings of the user the prescription is written for, and tells the prescription rows
     * which provider is selected.
     */
    fun changeFieldLabelAsPerUserLogin() {
        // Published to ComposeSearchUtility after the branch; it is true only on the pharmacist
        // paths.
        var isPharmacistSelect = false
        // Three cases: pharmacist login, staff login (with or without a chosen provider), and
        // every other user type.
        when (Constants.USER_TYPE) {
            USER.PHARMACIST -> {
                showAzView(detailBinding.chipViewProvider)
                hideAzView(detailBinding.llHeaderRx)
                isPrescInfo = true
                isPharmacistSelect = true
                // A pharmacist loads their own settings with the extra true argument and starts
                // with no prescriber (id 0).
                userAccDetailsList = mRxProcess.getUserRxSettingData(
                    RealmManager.self.realmInstance, Constants.USER_ID?.toLong() ?: 0, true
                )
                selectedPrUserId = 0
            }
            USER.STAFF -> {
                showAzView(detailBinding.llHeaderRx)
                // Staff with a chosen provider hide the provider chip and prescribe as that
                // provider.
                if (selectedProviderData != null) {
                    // A staff user acting for a provider writes with that provider's settings.
                    detailBinding.labelTo.text = activity.getString(R.string.label_to).addColon()
                    hideAzView(detailBinding.chipViewProvider)
                    userAccDetailsList = mRxProcess.getUserRxSettingData(
                        RealmManager.self.realmInstance, selectedProviderData?.user_id ?: 0
                    )
                    selectedPrUserId = selectedProviderData?.user_id ?: 0
                } else {
                    // Staff without a provider see "to" when the picked user is a pharmacist, and
                    // "behalf of" otherwise.
                    detailBinding.labelTo.text =
                        if (selectedPharmacistData?.userType == USER.PHARMACIST)
                            activity.getString(R.string.label_to).addColon()
                        else
                            activity.getString(R.string.label_behalf_of_colon)
                    isPrescInfo = true
                    isPharmacistSelect = true
                    // If no pharmacist is picked, the settings are loaded for user id 0.
                    userAccDetailsList = mRxProcess.getUserRxSettingData(
                        RealmManager.self.realmInstance, selectedPharmacistData?.user_id ?: 0
                    )
                    showAzView(detailBinding.chipViewProvider)
                    selectedPrUserId = 0
                }
            }
            else -> {
                showAzView(detailBinding.llHeaderRx)
                hideAzView(detailBinding.chipViewProvider)
                userAccDetailsList = mRxProcess.getUserRxSettingData(
                    RealmManager.self.realmInstance, Constants.USER_ID?.toLong() ?: 0
                )
                // Any other login user prescribes as themselves.
                selectedPrUserId = Constants.USER_ID?.toLong() ?: 0
            }
        }
        // After the branch, the flags and the prescriber id are pushed into the adapter and every
        // row is redrawn; a prescriber chosen earlier is overwritten on the pharmacist paths.
        ComposeSearchUtility.self.setPharmacistSelect(isPharmacistSelect)
        prescriptionAdapter?.setSelectedProviderId(selectedPrUserId)
        prescriptionAdapter?.setIsPrescInfo(isPrescInfo)
        prescriptionAdapter?.notifyDataSetChanged()
        common.hideKeyboard(activity)
    }

    //endregion

    //region Pharmacy and provider

    fun setPharmacySelectedData(pharmacyDataClass: PharmacyDataClass?) {
        pharmacySelectedData = pharmacyDataClass
        // The rows adapter gets the pharmacy's business id as a number.
        prescriptionAdapter?.businessId = common.getNumber(pharmacyDataClass?.business_id)
    }

    fun managePharmacyData() {
        // With no pharmacy the name text is empty, because TextView shows null as empty.
        detailBinding.tvPharmacyName.text = pharmacySelectedData?.name
    }

    fun setPrescInfo(isPrescInfo: Boolean) {
        // Every row is redrawn so each one picks up the new flag.
        this.isPrescInfo = isPrescInfo
        prescriptionAdapter?.setIsPrescInfo(isPrescInfo)
        prescriptionAdapter?.notifyDataSetChanged()
    }

    /**
     * A pharmacist picked by a staff user stands in for the pharmacy; both are kept together.
     */
    fun setPharmacySearchSelectedData(pharmacistData: UserModel?, pharmacyDataClass: PharmacyDataClass?) {
        selectedPharmacistData = pharmacistData
        // Goes through setPharmacySelectedData so the adapter's business id is updated too.
        setPharmacySelectedData(pharmacyDataClass)
    }

    fun setSelectedProviderData(providerData: UserModel?) {
        selectedProviderData = providerData
        // Passing null resets the prescriber to 0 and marks the adapter as having no provider.
        selectedPrUserId = providerData?.user_id ?: 0
        prescriptionAdapter?.setSelectedProviderId(selectedPrUserId)
        prescriptionAdapter?.isProviderSelected = providerData != null
    }

    fun manageProviderHeaderData() {
        showAzView(detailBinding.dividerViewProvider)
        // The divider is shown together with the name; hideDividerViewOfProvider hides it again.
        detailBinding.tvHeaderProviderName.text = selectedProviderData?.name
    }

    fun hideDividerViewOfProvider() {
        hideAzView(detailBinding.dividerViewProvider)
    }

    fun clearProviderChipview() {
        // Clears only the chip and the shared selection; the typed provider fields keep their
        // text, unlike clearPatientProviderData.
        detailBinding.chipViewProvider.clearTagView()
        resetChipViewData()
    }

    private fun resetChipViewData() {
        // The shared search selection and the chip's running database task are reset together with
        // the chip.
        ComposeSearchUtility.self.clearSelection()
        detailBinding.chipViewProvider.cancelDbTask()
    }

    private fun clearProviderData() {
        with(detailBinding) {
            edtProviderFirstName.setText("")
            edtProviderLastName.setText("")
            edtBusinessName.setText("")
            edtLicenceNumber.setText("")
            edtDeaNumber.setText("")
            edtNpi.setText("")
            edtBusinessAddressLine1.setText("")
            edtBusinessAddressLine2.setText("")
            edtBusinessCity.setText("")
            // The state spinner goes back to its first entry rather than to no selection.
            spBusinessState.setSelection(0)
            edtBusinessZipCode.setText("")
        }
    }

    /**
     * Clears the chip, the shared selection and all provider fields in one call.
     */
    fun clearPatientProviderData() {
        detailBinding.chipViewProvider.clearTagView()
        resetChipViewData()
        clearProviderData()
    }

    /**
     * Fills the provider block from the chosen provider and the first of that provider's Rx
     * settings records (first non-empty licence number, DEA, NPI).
     */
    fun setSelectedUserData(addressBookData: UserModel?, dataType: ComposeDataType) {
        // A null user changes nothing, and the keyboard stays open.
        if (addressBookData == null) return
        when (dataType) {
            // Only the three provider types fill the form; any other type only hides the keyboard.
            ComposeDataType.RX_PROVIDER, ComposeDataType.RX_PROVIDER_HUMAN, ComposeDataType.RX_PROVIDER_VET -> {
                // A user without an id sets the prescriber to 0.
                selectedPrUserId = addressBookData.user_id ?: 0L
                prescriptionAdapter?.setSelectedProviderId(selectedPrUserId)
                with(detailBinding) {
                    edtProviderFirstName.setText(common.setCapitalizeFirstChar(addressBookData.first_name))
                    edtProviderLastName.setText(common.setCapitalizeFirstChar(addressBookData.last_name))
                    edtBusinessName.setText(addressBookData.business_name ?: "")
                    edtBusinessAddressLine1.setText(addressBookData.address1 ?: "")
                    edtBusinessAddressLine2.setText(addressBookData.address2 ?: "")
                    edtBusinessCity.setText(addressBookData.city ?: "")
                    edtBusinessZipCode.setText(addressBookData.zipcode ?: "")
                    // indexOf relies on StateData equality; a miss and index 0 both select the
                    // first entry.
                    val statePosition = stateDataList.indexOf(StateData().apply { setStateId(addressBookData.state_id ?: 0) })
                    spBusinessState.setSelection(if (statePosition > 0) statePosition else 0)
                }
                // The header name is set only for a stored user with a positive id; the activity
                // also gets the name only when a staff provider was chosen earlier.
                if ((addressBookData.user_id ?: 0L) > 0L) {
                    detailBinding.tvHeaderProviderName.text = addressBookData.name
                    if (selectedProviderData != null) activity.setProviderName(addressBookData.getName())
                }
                // Replaces the settings list with this provider's records.
                userAccDetailsList = mRxProcess.getUserRxSettingData(null, addressBookData.user_id)
                val accModel: UserModel? = userAccDetailsList?.firstOrNull()
                if (accModel != null) {
                    var strLicense = ""
                    // Takes the first licence with a non-empty number: for licences "", "A123",
                    // "B9" the field shows "A123". With none, the field is cleared.
                    for (item: License in accModel.rxInfo?.licenses ?: emptyList<License>()) {
                        if (common.isStringEmpty(item.license_no)) continue
                        strLicense = item.license_no ?: ""
                        break
                    }
                    detailBinding.edtLicenceNumber.setText(strLicense)
                    detailBinding.edtDeaNumber.setText(common.getStringValue(accModel.rxInfo?.dea))
                    detailBinding.edtNpi.setText(common.getStringValue(accModel.rxInfo?.npi))
                }
            }
            else -> {}
        }
        common.hideKeyboard(activity)
    }

    /**
     * Shows the provider as a chip and registers it in the shared selection.
     */
    fun setChipViewCustomToken(addressBookData: UserModel, dataType: ComposeDataType) {
        // For first name "Ann" and an empty last name this gives "Ann " and then "Ann" after trim.
        val provName: String = (addressBookData.first_name + " " +
                (if (common.isStringEmpty(addressBookData.last_name)) "" else addressBookData.last_name)).trim()
        detailBinding.chipViewProvider.createCustomToken(provName, addressBookData, dataType)
        // The chip and the shared selection are kept in step; clearProviderChipview and
        // clearPatientProviderData undo both.
        ComposeSearchUtility.self.addSelectedDataType(dataType, addressBookData)
    }

    //endregion

    //region Owner and addresses

    /**
     * Fills the owner of a veterinary prescription from the picked suggestion's stored user.
     */
    fun autoFillOwnerData(searchType: Constants.SEARCH_TYPE, userId: Long) {
        AzLog.logD(TAG, "autoFillOwnerData - $searchType - $userId")
        // If no stored user has this id, the method returns and the owner field is left as it is.
        // Only the first name is filled.
        val owner: UserModel = AddressBookProcess.self.getUserModelFromIdAsync(null, userId) ?: return
        vetRxBinding.acOwnerFirstName.setText(common.setCapitalizeFirstChar(owner.first_name))
        // Setting text on an AutoCompleteTextView can start filtering and open its list, so the
        // list is closed right away.
        vetRxBinding.acOwnerFirstName.dismissDropDown()
    }

    /**
     * Copies the patient's BILL entry into the bill block while "same as owner" is checked for
     * billing, and the SHIP entry into the ship block likewise. A missing entry leaves the block as
     * it is.
     */
    internal fun updateBillShipAddress(billShipAddress: GsonBillShipAddressDataClass) {
        // Any error is logged and not passed on to the caller.
        try {
            AzLog.logD(TAG, "updateBillShipAddress - ${billShipAddress.data?.size}")
            with(detailBinding) {
                if (cbBillSameAsOwner.isChecked) {
                    // Takes the first entry whose type matches, ignoring case; null entries never
                    // match.
                    billShipAddress.data?.find { it?.address_type.equals(AddressType.BILL.value, true) }?.let {
                        fillAddress(it, edtBillAddressLine1, edtBillAddressLine2, edtBillAddressCity, edtBillAddressZip,
                            edtBillAddressState, edtBillAddressCounty, edtBillAddressCountry)
                    }
                }
                if (cbShipSameAsOwner.isChecked) {
                    billShipAddress.data?.find { it?.address_type.equals(AddressType.SHIP.value, true) }?.let {
                        fillAddress(it, edtShipAddressLine1, edtShipAddressLine2, edtShipAddressCity, edtShipAddressZip,
                            edtShipAddressState, edtShipAddressCounty, edtShipAddressCountry)
                    }
                }
            }
        } catch (e: Exception) {
            common.showExceptionLog(e)
        }
    }

    private fun fillAddress(
        address: Address, line1: CustomEditText?, line2: CustomEditText?, city: CustomEditText?, zip: CustomEditText?,
        state: CustomEditText?, county: CustomEditText?, country: CustomEditText?
    ) {
        // Missing parts become empty text, so old values in the block are overwritten.
        line1?.setText(address.address1 ?: "")
        line2?.setText(address.address2 ?: "")
        city?.setText(address.city ?: "")
        zip?.setText(address.zip ?: "")
        // The stored state text is read as a number, with "0" when it is missing. An id with no
        // match leaves the name and the tag empty.
        val stateData = VaxigoProcess.self.getStateFromId(null, common.getNumber(address.state ?: "0").toInt())
        state?.setText(stateData?.stateName ?: "")
        state?.tag = if (stateData != null) "${stateData.stateId}" else ""
        val countyModel = VaxigoProcess.self.getCountyModelFromId(null, common.getNumber(address.county ?: "0").toInt())
        county?.setText(countyModel?.countyName ?: "")
        // The county tag holds the model's id, or empty text when no county matches.
        county?.tag = countyModel?.countyId ?: ""
        // The country id is looked up as text; when no country matches, the block falls back to
        // the United States name and id from resources.
        val countryData = VaxigoProcess.self.getCountryFromId(null, "${common.getNumber(address.country ?: "0").toInt()}")
        if (countryData != null) {
            country?.setText(countryData.name ?: "")
            country?.tag = "${countryData.id}"
        } else {
            country?.setText(activity.getString(R.string.united_states))
            country?.tag = activity.getString(R.string.united_states_id)
        }
    }

    //endregion

    //region Prescriptions

    /**
     * Stores what the prescription detail screen returned for one row: the readable text, the
     * compound request it was built from, and the refill count.
     */
    fun setPrescValue(quantityValue: String, quantityRefrence: String, refill: String, position: Int) {
        // A position that does not hold a Prescription, or a missing adapter, changes nothing.
        val prescription = prescriptionAdapter?.getItem(position) as? Prescription ?: return
        // The readable text goes into notes; the send request and the empty-row test in
        // notifyPrescriptionAdapter both read it.
        prescription.notes = quantityValue
        prescription.formualryData = quantityRefrence
        // Only the first kept row's refill is sent, as refills.
        prescription.refill = refill
        prescriptionAdapter?.setPrescriptionData(prescription, position)
    }

    fun setLastEditedPrescription(medicationModelClass: MedicationModelClass?) {
        lastEditedPrescription = medicationModelClass
    }

    /**
     * Puts the last added or edited medication into the prescription rows: it replaces the last
     * row while that row is still empty, otherwise it is added as a new row.
     */
    fun notifyPrescriptionAdapter() {
        // Rows [empty] plus a medication give one filled row; rows [filled] give a second row.
        // Every row is redrawn even when nothing is pending.
        val adapter = prescriptionAdapter ?: return
        val medication = lastEditedPrescription
        if (medication != null) {
            val lastRow = adapter.prescriptionList.lastOrNull() as? Prescription
            // A row counts as empty when it has no medication and no notes.
            if (lastRow != null && lastRow.medicationModelClass == null && common.isStringEmpty(lastRow.notes)) {
                lastRow.medicationModelClass = medication
            } else {
                adapter.addNewPharmacyData(Prescription().apply { medicationModelClass = medication })
            }
            // Cleared so the next call does not add the same medication again.
            lastEditedPrescription = null
        }
        adapter.notifyDataSetChanged()
    }

    private fun callPastPrescriptionApi() {
        // Without a chosen patient, or when offline, no request is made and no progress bar is
        // shown.
        val patientId = patientDetailPage?.patientId ?: 0L
        if (patientId <= 0L || !common.isOnline(true)) return
        activity.showProgressBar(true)
        val map = HashMap<String, Any>()
        map.putAll(RetrofitUtil.self.getApiCommonParam(RetrofitUtil.API_COMMON_PARAM.ALL))
        // The patient id is sent as text.
        map["patient_id"] = "" + patientId
        AzWorkerRequest.self.apiCallCommon(
            classUID, Constants.REQUEST_QUEUE_TAG.RX_PAST_PRESCRIPTION,
            Constants.URL.pastPrescription, RetrofitUtil.self.getJsonDataFromMap(map)
        )
    }

    /**
     * Sends the Rx message of the form ([rxType]: send, refill or request): the patient, the
     * prescriber, the pharmacy and the filled prescription rows. The activity forwards the
     * RX_MESSAGE answer to onResponse.
     */
    private fun callSendRxMessage(rxType: String) {
        // Offline: nothing is sent and the progress bar stays hidden.
        if (!common.isOnline(true)) return
        // Rows with neither notes nor a medication are dropped; for three rows with an empty
        // middle one, two are sent.
        val rows = prescriptionAdapter?.prescriptionList?.filterIsInstance<Prescription>()
            ?.filter { !common.isStringEmpty(it.notes) || it.medicationModelClass != null } ?: emptyList()
        activity.showProgressBar(true)
        val map = HashMap<String, Any>()
        map.putAll(RetrofitUtil.self.getApiCommonParam(RetrofitUtil.API_COMMON_PARAM.ALL))
        map["rx_type"] = rxType
        map["patient_id"] = "" + (patientDetailPage?.patientId ?: 0L)
        map["pr_userid"] = "" + selectedPrUserId
        map["clinic_name"] = pharmacySelectedData?.name ?: ""
        // The npa value is taken from the pharmacy's fax.
        map["npa"] = pharmacySelectedData?.fax ?: ""
        map["include_patient"] = if (detailBinding.cbIncludePatient.isChecked) "1" else "0"
        // Each row gives its notes, or else its medication's description, joined by newlines:
        // "Amoxicillin 500mg" and a "Ibuprofen" row give "Amoxicillin 500mg\nIbuprofen".
        map["presciption"] = rows.joinToString("\n") { if (!common.isStringEmpty(it.notes)) it.notes!! else it.medicationModelClass?.description ?: "" }
        // "0" when no row is kept.
        map["refills"] = rows.firstOrNull()?.refill ?: "0"
        AzWorkerRequest.self.apiCallCommon(
            classUID, Constants.REQUEST_QUEUE_TAG.RX_MESSAGE,
            Constants.URL.sendRxMessage, RetrofitUtil.self.getJsonDataFromMap(map)
        )
    }

    private fun showPastPrescriptionPopup() {
        // Closes any popup still open, so only one is ever shown.
        dismissPopupPastPrescription()
        val popupBinding = DialogPastPrescriptionListBinding.inflate(LayoutInflater.from(activity))
        // A focusable popup takes key input, so the back key closes it.
        val popup = PopupWindow(popupBinding.root, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true)
        popupBinding.rvStatusList.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        // Each tab switch builds a new adapter, so Done sees only the picks made on the tab shown
        // last.
        var shownAdapter: PastPrescriptionDataAdapter? = null
        val showTab: (ArrayList<MedicationModelClass>, Boolean) -> Unit = { list, isActiveTab ->
            popupBinding.tvActiveMedications.isSelected = isActiveTab
            popupBinding.tvPastRx.isSelected = !isActiveTab
            shownAdapter = PastPrescriptionDataAdapter(activity, RxProcess.OPEN_FROM_PRESCRIPTION.MESSAGE_RX, list)
            popupBinding.rvStatusList.adapter = shownAdapter
            showHideAzView(popupBinding.tvNoData, list.isEmpty())
        }
        popupBinding.tvActiveMedications.setOnClickListener { showTab(tabActiveMedicationList, true) }
        popupBinding.tvPastRx.setOnClickListener { showTab(tabPastPrescriptionsList, false) }
        popupBinding.ivClose.setOnClickListener { dismissPopupPastPrescription() }
        popupBinding.btnDone.setOnClickListener {
            // The picked medications become prescription rows, one row each.
            shownAdapter?.pastPrescriptionSelectedDataList?.forEach {
                setLastEditedPrescription(it)
                notifyPrescriptionAdapter()
            }
            dismissPopupPastPrescription()
        }
        // Opens on active medications when there are any, otherwise on past prescriptions.
        showTab(if (tabActiveMedicationList.isNotEmpty()) tabActiveMedicationList else tabPastPrescriptionsList,
            tabActiveMedicationList.isNotEmpty())
        popupPastPrescription = popup
        // Shown centred over the parent popup view if one was set.
        popup.showAtLocation(parentView ?: binding.root, Gravity.CENTER, 0, 0)
    }

    fun dismissPopupPastPrescription() {
        popupPastPrescription?.dismiss()
        // Set to null so isShownPopupPastPrescription becomes false and a second dismiss does
        // nothing.
        popupPastPrescription = null
    }

    //endregion

    //region Network results forwarded by the activity

    fun onResponse(reqTag: String?, response: Any?) {
        try {
            // Answers that are not JSON objects, or that have no tag, are ignored; tags are
            // matched with a case-insensitive contains.
            if (reqTag == null || response !is JSONObject) return
            when {
                reqTag.contains(Constants.REQUEST_QUEUE_TAG.RX_PAST_PRESCRIPTION, true) -> {
                    val data: MedicationModelClass = common.converToPojo(response.toString(), MedicationModelClass::class.java)
                    // Only status 1 replaces the list, refills both tabs and opens the popup; any
                    // other status shows the server message or the generic one.
                    if (data.status == 1) {
                        pastPrescriptionDataArrayList.clear()
                        data.data?.let { pastPrescriptionDataArrayList.addAll(it) }
                        tabActiveMedicationList.clear()
                        tabPastPrescriptionsList.clear()
                        PrescriptionListFiller(this).run()
                        showPastPrescriptionPopup()
                    } else {
                        AppMethods.toastTablet(activity,
                            if (common.isStringEmpty(data.message)) activity.getString(R.string.msg_something_wrong_try_again) else data.message)
                    }
                }
                reqTag.contains(Constants.REQUEST_QUEUE_TAG.RX_MESSAGE, true) -> {
                    val message = response.optString("message")
                    // A successful send closes the activity with RESULT_OK, so the caller can tell
                    // the message went out.
                    if (response.optInt("status") == 1) {
                        AppMethods.toastTablet(activity,
                            if (common.isStringEmpty(message)) activity.getString(R.string.thread_add_success_msg) else message)
                        activity.setResult(Activity.RESULT_OK)
                        activity.finish()
                    } else {
                        AppMethods.toastTablet(activity,
                            if (common.isStringEmpty(message)) activity.getString(R.string.msg_something_wrong_try_again) else message)
                    }
                }
            }
        } catch (e: Exception) {
            common.showExceptionLog(e)
        }
    }

    /**
     * Shows the server's message from the error body, or the generic one when there is none.
     */
    fun onResponseError(reqTag: String?, error: ResponseError, statusCode: Int) {
        AzLog.logD(TAG, "onResponseError - $reqTag - $statusCode")
        var message = ""
        try {
            // When the body is missing or is not JSON, the message stays empty and the generic
            // text is shown.
            val body = error.errorResponse.errorBody()?.string() ?: ""
            if (body.isNotEmpty()) message = JSONObject(body).optString("message")
        } catch (e: Exception) {
            common.showExceptionLog(e)
        }
        AppMethods.toastTablet(activity,
            if (common.isStringEmpty(message)) activity.getString(R.string.msg_something_wrong_try_again) else message)
    }

    /**
     * Only logs; the user sees no message.
     */
    fun onException(reqTag: String, e: Exception) {
        AzLog.logD(TAG, "onException - $reqTag")
        common.showExceptionLog(e)
    }

    //endregion

    fun onConfigurationChanged() {
        // Open windows are closed on a configuration change rather than being laid out again.
        patientDetailPage?.dismiss()
        dismissPopupPastPrescription()
    }

    /**
     * Cancels the latest address lookup and the watcher, and closes the popup.
     */
    fun onDestroy() {
        readAddressDataFromDB?.cancel()
        billShipAddressJob?.cancel()
        dismissPopupPastPrescription()
    }
}
