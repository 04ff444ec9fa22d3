/*
 * Runs the imaging order form inside CreateImageRxSearchActivity. It owns the patient, insurance
 * and medication sub-views, the provider and send-to-other chip pickers, the bill and ship address
 * blocks with their per-country rules, the STAT contact block and the submit path. The constructor
 * calls init, setListener, resetValidationFlag and process in that order, and the activity then
 * passes in provider, pharmacy, study and pharmacist-count data through the public setters. On
 * submit, checkValidation stops at the first failing rule, and callSendRxMessage builds one
 * parameter map from the views and stored selections and posts it through AzWorkerRequest under
 * the IMAGING_CENTER_CREATE_ORDER tag. The INetworkCallBack methods registered under classUID then
 * finish the activity with RESULT_OK, show an error, or start the invite flow with the saved map,
 * while a coroutine started in init pushes stored bill and ship addresses into the form until
 * onDestroy cancels its scope.
 */
package com.pririnia.main.imagerx

import android.app.Activity
import android.app.Activity.RESULT_OK
import android.os.Handler
import android.os.Looper
import android.text.InputType
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import com.pririnia.ApplicationClass
import com.pririnia.R
import com.pririnia.azwork.AzWorkerRequest
import com.pririnia.databinding.CreateImageRxSearchActivityBinding
import com.pririnia.databinding.ImageRxDetailPageBinding
import com.pririnia.extensions.addColon
import com.pririnia.extensions.addRequired
import com.pririnia.extensions.hideAzView
import com.pririnia.extensions.resErrorToJson
import com.pririnia.extensions.setMaxLength
import com.pririnia.extensions.showAzView
import com.pririnia.extensions.showHideAzView
import com.pririnia.main.addressbook.AddressBookProcess
import com.pririnia.main.labrx.RxInsuranceDetail
import com.pririnia.main.patientform.BottomSheetCounty
import com.pririnia.main.patientform.BottomSheetState
import com.pririnia.main.patientform.CountrySettingModel
import com.pririnia.main.patientform.GsonBillShipAddressDataClass
import com.pririnia.main.patientform.MedicationListViewModel
import com.pririnia.main.patientform.PatientDetailPage
import com.pririnia.main.patientform.PatientDetailViewModel
import com.pririnia.main.patientform.PatientsInfoModel
import com.pririnia.main.securerx.AddressType
import com.pririnia.main.securerx.AppScopeManager
import com.pririnia.main.securerx.RxProcess
import com.pririnia.main.securerx.adapter.RxUserInfoAdapter
import com.pririnia.main.securerx.model.MedicationModelClass
import com.pririnia.main.securerx.model.PharmacyDataClass
import com.pririnia.main.securerx.model.RxInfoType
import com.pririnia.main.signup.Country
import com.pririnia.main.thread.createconversation.GsonInviteUserObjectData
import com.pririnia.main.thread.createconversation.ParseCreateConvInviteUser
import com.pririnia.main.user.InsuranceData
import com.pririnia.main.user.UserModel
import com.pririnia.main.vaxigo.VaxigoProcess
import com.pririnia.main.vaxigo.master.CountyModel
import com.pririnia.main.vaxigo.master.StateData
import com.pririnia.network.INetworkCallBack
import com.pririnia.network.ResponseError
import com.pririnia.network.RetrofitManager
import com.pririnia.network.RetrofitUtil
import com.pririnia.network.livedata.ApiError
import com.pririnia.realm.persistence.RealmManager
import com.pririnia.utils.AppMethods
import com.pririnia.utils.AzLog
import com.pririnia.utils.Common
import com.pririnia.utils.Constants
import com.pririnia.utils.Constants.COUNTRY_SETTING_FLAG
import com.pririnia.utils.Constants.DATE_FORMAT
import com.pririnia.utils.Constants.HTTP_STATUS_CODE
import com.pririnia.utils.Constants.REQUEST_QUEUE_TAG
import com.pririnia.utils.Constants.USER
import com.pririnia.utils.Validation
import com.pririnia.utils.ViewAnimationUtils
import com.pririnia.view.composeview.BottomSheetCommon
import com.pririnia.view.composeview.ComposeChipsView
import com.pririnia.view.composeview.ComposeSearchUtility
import java.util.ArrayList
import kotlin.ranges.IntRange
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONObject


/**
 * One object plays three roles: click listener for its own views, container listener for both chip
 * views, and network callback. All three roles read and write the selection fields below, so a
 * provider picked through a chip is the one that callSendRxMessage later sends.
 */
class ImageRxDetailPage : View.OnClickListener, ComposeChipsView.IFloatContainer, INetworkCallBack {
    private var activity: Activity
    fun getActivity(): Activity = activity
    private val binding: CreateImageRxSearchActivityBinding
    val TAG = ImageRxDetailPage::class.java.simpleName

    private var parentView: View? = null
    private var common = Common.self
    private var mRxProcess: RxProcess = RxProcess.self
    /**
     * The same key is used to register in process, to send the request in callSendRxMessage and to
     * unregister in onDestroy, so all three calls refer to one registration.
     */
    private val classUID: Int = Constants.CLASS_UNIQUE_ID.imageRxDetailPage
    private var patientDetailPage: PatientDetailPage? = null
    private var patientId: Long = 0
    private var rlLabDetailView: RelativeLayout? = null
    private var flImageRxInsuranceDetails: FrameLayout? = null
    private var imageRxInsuranceDetail: RxInsuranceDetail? = null
    private var mAddedByAddressBookData: UserModel? = null
    private var mPatientDetailViewModel: PatientDetailViewModel? = null
    private var mCountryList: List<Country>? = null
    private var stateDataList: ArrayList<StateData> = ArrayList()
    private var selectedPharmacistData: UserModel? = null
    fun getSelectedPharmacistData(): UserModel? = selectedPharmacistData
    private var pharmacySelectedData: PharmacyDataClass? = null
    fun getPharmacySelectedData(): PharmacyDataClass? = pharmacySelectedData
    fun setPharmacySelectedData(pharmacySelectedData: PharmacyDataClass?) { this.pharmacySelectedData = pharmacySelectedData }
    private var rxInfoTypeSelected: RxInfoType? = null
    /**
     * Read from the launching intent in process. Any value above zero makes the form default bill
     * and ship to the patient, schedules setAppointmentPatientData in manageRxInfoMenu and adds
     * appointment_id to the request.
     */
    private var apptId: Long = 0
    private var mRetrofitUtil: RetrofitUtil = RetrofitUtil.self
    /**
     * Starts false, so the first rx-info spinner callback does not clear the provider chip. That
     * callback sets it to true, and manageRxInfoMenu sets it back to false for non-provider users
     * just before it reselects the spinner.
     */
    private var isResetProviderChipData: Boolean = false
    private var isPrescInfo: Boolean = false
    /**
     * Set by setTotalPharmacistCount and read only in the staff branch of
     * changeFieldLabelAsPerUserLogin. There, a count of zero or one disables the pharmacy
     * dropdown, so the count has to be set before that method runs.
     */
    private var totalPharmacistCount: Long = 0
    private var prUserId: Long = 0          // Rx provider user id
    /**
     * User chosen in the send-to-other chip view. When it is set, its email, parent email or
     * handle becomes send_result_other; when it is null, the typed text is sent instead.
     */
    private var selectedOtherUser: UserModel? = null
    /**
     * Backs the policy spinner. It is rebuilt each time Bill Insurance is switched to Yes and
     * always ends with the add-new row, so a spinner position equals the list index.
     */
    private var insuranceDataList: ArrayList<InsuranceData> = java.util.ArrayList()
    /**
     * One-shot flag. While it is false, the next policy spinner callback only flips it to true and
     * returns, which swallows the callback caused by installing a new adapter.
     */
    private var isInsuranceDetailVisible: Boolean = false
    private var rxInfoTypeList: ArrayList<RxInfoType> = java.util.ArrayList()
    private var insuranceListAdapter: ArrayAdapter<InsuranceData>? = null
    private var spinnerArrayAdapter: RxUserInfoAdapter? = null
    /**
     * Provider handed in by the activity through setSelectedProviderData. Whether it is set
     * changes the staff editing rules, the clinic_name branch, the pr_userid fallback and the
     * medication prescriber fallback.
     */
    private var selectedProviderData: UserModel? = null
    /**
     * Non-provider user picked in the provider chip while the form acts for a pharmacist. When no
     * provider user id is known, its handle is sent as pr_pririnia, and it also serves as a
     * fallback prescriber for medications.
     */
    private var filledProviderData: UserModel? = null
    /**
     * Role the form acts for, set by changeFieldLabelAsPerUserLogin. PHARMACIST suppresses pr_npi,
     * and any non-null value makes manageRxInfoMenu lock the rx-info spinner.
     */
    private var selectedUser: Constants.USER? = null
    /**
     * Field that checkValidation focuses and re-enables after a failure. It is reset to null at
     * the start of each run, and the state and county rules leave it null because they focus their
     * own views.
     */
    private var edRequiredField: EditText? = null
    private var mRetrofitManager: RetrofitManager = RetrofitManager.self
    private var userAccDetailsList: ArrayList<UserModel>? = null
    /**
     * Selected studies, set from outside through setFillTestResult. checkValidation requires at
     * least one entry, and the array is sent unchanged as selected_study.
     */
    private var fillTestResult: JSONArray? = JSONArray()
    fun setFillTestResult(fillTestResult: JSONArray?) { this.fillTestResult = fillTestResult }
    /**
     * Holds the first validation error of the current checkValidation run; null means every rule
     * passed.
     */
    private var message: String? = null
    /**
     * Allowed bill zip length, first to last inclusive. It starts at 1..5 and is replaced from the
     * country settings in updateCountryAddressFields; the ship range on the next line works the
     * same way.
     */
    private var rangeBillToZipCode = 1..5
    private var rangeShipToZipCode = 1..5
    /**
     * Guards setSTATData so the country list is loaded, and the three prefix pickers get their
     * click listeners, only the first time STAT is shown.
     */
    private var isCountryCodeDataSet = false
    /**
     * Tracks the chosen provider's user id next to prUserId. clearComposeViewRefData zeroes both
     * together.
     */
    private var selectedPrUserId: Long = 0
    private var medicationListViewModel: MedicationListViewModel? = null
    private var isBillInsurance: Boolean = false
    /**
     * Becomes true once setPharmacySerchSelectedData receives a non-null pharmacy. On submit it
     * switches rx_type from send_rx to request_rx.
     */
    private var isForImagingUser: Boolean = false
    private val imgRxDetailBinding: ImageRxDetailPageBinding
    /**
     * Last request map built by callSendRxMessage. patientValues refers to the same instance, so
     * the two always show the same keys.
     */
    private var map: MutableMap<String, Any>? = null
    /**
     * Read from ApplicationClass once, when the page is constructed. A later reassignment of
     * ApplicationClass.self.loginData does not update this field.
     */
    private var loginUserData:UserModel? = ApplicationClass.self.loginData

    /**
     * Provider kinds that manageRxInfoMenu switches on. isUserVetetarian yields only HUMAN.
     */
    enum class RX_PROVIDER_SPEC {
        HUMAN,
        VET,
        HUMAN_VET
    }

    /**
     * The order of these calls matters. init creates the sub-pages and chip views that setListener
     * wires up, and resetValidationFlag applies the login user's country rules before process
     * reads the intent and sets the form defaults.
     */
    constructor(activity: Activity, binding: CreateImageRxSearchActivityBinding) {
        this.activity = activity
        this.binding = binding
        this.imgRxDetailBinding = binding.layoutImgRxDetailPage
        init()
        setListener()
        resetValidationFlag()
        process()
    }

    /**
     * Checkboxes are tested in the order patient, provider, institution, so the first checked one
     * wins. When none of them is checked, including when only cbBillNA is checked, the result is
     * "na". The value is sent both as bill_to and as address_of inside the bill address entry.
     */
    private fun getAddressOfBilling(): String {
        if (imgRxDetailBinding.cbBillPatient.isChecked()) {
            return "patient"
        } else if (imgRxDetailBinding.cbBillOrderingProvider.isChecked()) {
            return "provider"
        } else if (imgRxDetailBinding.cbBillInstitution.isChecked()) {
            return "institute"
        }
        return "na"
    }

    /**
     * Uses the same precedence as getAddressOfBilling on the ship checkboxes. Its result feeds
     * ship_to and the ship entry's address_of.
     */
    private fun getAddressOfShipping(): String {
        if (imgRxDetailBinding.cbShipPatient.isChecked()) {
            return "patient"
        } else if (imgRxDetailBinding.cbShipOrderingProvider.isChecked()) {
            return "provider"
        } else if (imgRxDetailBinding.cbShipInstitution.isChecked()) {
            return "institute"
        }
        return "na"
    }

    fun hideSTAT() {
        imgRxDetailBinding.llStat.hideAzView()
    }

    /**
     * Always returns HUMAN, so manageRxInfoMenu takes its final else branch for every non-provider
     * user.
     */
    private fun isUserVetetarian(): RX_PROVIDER_SPEC {
        return RX_PROVIDER_SPEC.HUMAN
    }

    /**
     * init hands rlLabDetailView and flImageRxInsuranceDetails to RxInsuranceDetail while both are
     * still null. This setter stores the real views and forwards them again, so the insurance
     * detail only gets real views after this call.
     */
    fun setLabDetailAndInsuranceDetailView(rlLabDetailView: RelativeLayout, flImageRxInsuranceDetails: FrameLayout) {
        this.rlLabDetailView = rlLabDetailView
        this.flImageRxInsuranceDetails = flImageRxInsuranceDetails
        imageRxInsuranceDetail?.setLabDetailAndInsuranceDetailView(rlLabDetailView, flImageRxInsuranceDetails)
    }

    /**
     * Delegates to the medication view model: the data is cleared first and the list is updated
     * afterwards, so the update sees the cleared data.
     */
    fun clearMedicationData() {
        medicationListViewModel?.clearMedicationData()
        medicationListViewModel?.updateMedicationList()
    }

    private fun init() {
        common = Common.self

        // All three sub-views are built on included layouts of the same activity binding, so each
        // of them writes into the screen that this page manages.
        patientDetailPage = PatientDetailPage(
            this.activity,
            binding.layoutImgRxDetailPage.layoutPatientInfo
        )
        imageRxInsuranceDetail = RxInsuranceDetail(
            this.activity,
            binding.layoutInsuranceDetails
        )
        medicationListViewModel = MedicationListViewModel(
            this.activity,
            binding.layoutImgRxDetailPage.layoutCommonMedicationList)

        // Both view arguments are still null at this point, because
        // setLabDetailAndInsuranceDetailView has not been called yet.
        imageRxInsuranceDetail?.setLabDetailAndInsuranceDetailView(rlLabDetailView, flImageRxInsuranceDetails)
        imageRxInsuranceDetail?.imageRxDetailPage = this
        patientDetailPage?.setOpenFrom(PatientDetailPage.OPEN_FROM.IMAGE_RX)

        // The three zip fields start out digits-only. updateCountryAddressFields later switches a
        // bill or ship zip to text input for countries that allow alphanumeric codes.
        imgRxDetailBinding.edtBillAddressZip.inputType = InputType.TYPE_CLASS_NUMBER
        imgRxDetailBinding.edtShipAddressZip.inputType = InputType.TYPE_CLASS_NUMBER
        imgRxDetailBinding.edtBusinessZipCode.inputType = InputType.TYPE_CLASS_NUMBER

        common.setEditTextScrollable(imgRxDetailBinding.etAdditionalNotes)
        common.setEditTextScrollable(imgRxDetailBinding.etIcdCodes)
        // The insurance, STAT and send-to-other blocks start out passed through hideAzView.
        // setBillingAddressChecked, setSTATData and the cbSendOther listener are what bring them
        // back.
        imgRxDetailBinding.llBillInsurance.hideAzView()
        imgRxDetailBinding.llStat.hideAzView()
        imgRxDetailBinding.rlSendToOther.hideAzView()

        // ComposeSearchUtility is a shared singleton, so the selection left by an earlier screen
        // is cleared before the chip views are reset against it.
        ComposeSearchUtility.self.clearSelection()
        ComposeSearchUtility.self.setSelectionList("")
        imgRxDetailBinding.chipViewProvider.setUserType(Constants.USER.PROVIDER)
        // The provider chip is set up for a single RX_PROVIDER selection, with the logged-in user
        // id as the selected value. chipViewOther below takes a single user of any type.
        imgRxDetailBinding.chipViewProvider.resetView(
            mOpenFor = ComposeSearchUtility.ComposeDataType.RX_PROVIDER,
            selectionType = ComposeSearchUtility.SelectionType.SINGLE,
            selectedValue = Constants.USER_ID ?: ""
        )
        imgRxDetailBinding.chipViewProvider.setDropdownAnchorView(imgRxDetailBinding.chipViewProvider)
        imgRxDetailBinding.chipViewOther.resetView(
            mOpenFor = ComposeSearchUtility.ComposeDataType.ALL_USER,
            selectionType = ComposeSearchUtility.SelectionType.SINGLE,
            selectedValue = Constants.USER_ID ?: ""
        )
        imgRxDetailBinding.chipViewOther.setDropdownAnchorView(imgRxDetailBinding.chipViewOther)

        // For staff users, the provider chip input is explicitly enabled and focusable and its
        // first child clickable, so they can search for the provider they act for.
        if (Constants.USER_TYPE == Constants.USER.STAFF) {
            imgRxDetailBinding.chipViewProvider.edtAddChips?.isEnabled = true
            imgRxDetailBinding.chipViewProvider.edtAddChips?.isFocusable = true
            imgRxDetailBinding.chipViewProvider.getChildAt(0).isClickable = true
        }

        // Applies the checked-state labels to the patient block before any listener is attached.
        changeLabelHintAsPerIncludePatientOwner(isChecked = true)
        patientDetailPage?.setLabRxInsuranceRadioGroup(imgRxDetailBinding.rgBillInsurance)

        // restartScope runs before launch, so the collector starts in a fresh scope; cancelScope
        // in onDestroy ends it.
        AppScopeManager.restartScope()
        AppScopeManager.appScope.launch {
            // repeatOnLifecycle on the process owner runs observeLifecycle each time the app
            // reaches STARTED and cancels it when the app drops below that state. Address updates
            // are therefore applied only while the app is in the foreground.
            ProcessLifecycleOwner.get().repeatOnLifecycle(Lifecycle.State.STARTED) {
                this@ImageRxDetailPage.observeLifecycle()
            }
        }
    }

    /**
     * Feeds the shared bill/ship address state into this page until the calling coroutine is
     * cancelled.
     */
    private suspend fun observeLifecycle() {
        BillShipAddressWatcher(this).watch()
    }


    internal fun updateBillShipAddress(billShipAddress: GsonBillShipAddressDataClass?) {
        // Any exception, including a null argument reaching the !! below, is caught and logged.
        // Neither address block is changed in that case.
        try {
            AzLog.logD(TAG, "updateBillShipAddress - billShipAddress: ${billShipAddress?.data?.size}")
            // The first entry whose address_type matches the bill value, ignoring case, is used;
            // later matches are ignored.
            val billAddress = billShipAddress!!.data?.find { it.address_type.equals(AddressType.BILL.value, ignoreCase = true) }
            if (billAddress != null) {
                AzLog.logD(TAG, "billAddress - address1: ${billAddress.address1}")
                // Country, county and state arrive as strings and are parsed through getNumber,
                // with "0" used when a value is absent.
                val countryId = common.getNumber(billAddress.country ?: "0").toInt()
                val countryData: Country? = VaxigoProcess.self.getCountryFromId(null, "$countryId")

                // The country rules and the state/county reset run before the address is written.
                // resetBillShipStateCounty clears the state and county tags and text, so running
                // it after the writes below would wipe them.
                if (countryData != null) {
                    changeCountrySetting(Constants.COUNTRY_SETTING_FLAG.CS_UPDATE_RX_BILL_COUNTRY_ID, countryData.code ?: common.loginUserCountryCode)
                    resetBillShipStateCounty(Constants.COUNTRY_SETTING_FLAG.CS_UPDATE_RX_BILL_COUNTRY_ID, countryData.code ?: common.loginUserCountryCode)
                }

                imgRxDetailBinding.apply {
                    edtBillAddressLine1.setText(billAddress.address1)
                    edtBillAddressLine2.setText(billAddress.address2)
                    edtBillAddressCity.setText(billAddress.city)
                    edtBillAddressZip.setText(billAddress.zip)
                }

                val countyId = common.getNumber(billAddress.county ?: "0").toInt()
                val countyData: CountyModel? = VaxigoProcess.self.getCountyModelFromId(null, countyId)

                val stateId = common.getNumber(billAddress.state ?: "0").toInt()
                val stateData: StateData? = VaxigoProcess.self.getStateFromId(null, stateId)
                imgRxDetailBinding.apply {
                    edtBillAddressCounty.tag = countyData?.countyId ?: ""
                    edtBillAddressCounty.setText(countyData?.countyName ?: "")
                    edtBillAddressState.setText(stateData?.stateName ?: "")
                    edtBillAddressState.tag = stateData?.stateId?.toString() ?: ""
                    edtBillAddressCountry.setText(countryData?.name ?: "")
                    edtBillAddressCountry.tag = "${countryData?.id}"

                    // When no country matched, the template above leaves the tag as the text
                    // "null", so both tag and text are replaced with the united_states resources.
                    if (countryData == null) {
                        edtBillAddressCountry.tag = activity.getString(R.string.united_states_id)
                        edtBillAddressCountry.setText(activity.getString(R.string.united_states))
                    }
                }
            } else {
                // With no bill entry in the update, the bill fields are cleared and fall back to
                // the default country.
                resetBillShipAddress(AddressType.BILL.value)
            }
            // Ship handling mirrors the bill block, including running the country reset before the
            // field writes.
            val shipAddress = billShipAddress.data?.find { it.address_type.equals(AddressType.SHIP.value, ignoreCase = true) }
            if (shipAddress != null) {
                AzLog.logD(TAG, "shipAddress - address1: ${shipAddress.address1}")
                val countryId = common.getNumber(shipAddress.country ?: "0").toInt()
                val countryData: Country? = VaxigoProcess.self.getCountryFromId(null, "$countryId")
                if (countryData != null) {
                    changeCountrySetting(Constants.COUNTRY_SETTING_FLAG.CS_UPDATE_RX_SHIP_COUNTRY_ID, countryData.code ?: common.loginUserCountryCode)
                    resetBillShipStateCounty(Constants.COUNTRY_SETTING_FLAG.CS_UPDATE_RX_SHIP_COUNTRY_ID, countryData.code ?: common.loginUserCountryCode)
                }
                imgRxDetailBinding.apply {
                    edtShipAddressLine1.setText(shipAddress.address1)
                    edtShipAddressLine2.setText(shipAddress.address2)
                    edtShipAddressCity.setText(shipAddress.city)
                    edtShipAddressZip.setText(shipAddress.zip)
                }
                val countyId = common.getNumber(shipAddress.county ?: "0").toInt()
                val countyData: CountyModel? = VaxigoProcess.self.getCountyModelFromId(null, countyId)
                val stateId = common.getNumber(shipAddress.state ?: "0").toInt()
                val stateData: StateData? = VaxigoProcess.self.getStateFromId(null, stateId)
                imgRxDetailBinding.apply {
                    edtShipAddressCounty.tag = countyData?.countyId ?: ""
                    edtShipAddressCounty.setText(countyData?.countyName ?: "")
                    edtShipAddressState.setText(stateData?.stateName ?: "")
                    edtShipAddressState.tag = "${stateData?.stateId}"
                    edtShipAddressCountry.setText(countryData?.name ?: "")
                    edtShipAddressCountry.tag = "${countryData?.id}"

                    if (countryData == null) {
                        edtShipAddressCountry.tag = activity.getString(R.string.united_states_id)
                        edtShipAddressCountry.setText(activity.getString(R.string.united_states))
                    }
                }
            } else {
                resetBillShipAddress(AddressType.SHIP.value)
            }
        } catch (e: Exception) {
            common.showErrorLog(e)
        }
    }

    /**
     * Compares address_type exactly, unlike the case-insensitive lookup in updateBillShipAddress,
     * and any other value changes nothing. The country falls back to the login user's country, and
     * to the united_states resources when that is null.
     */
    private fun resetBillShipAddress(address_type: String) {
        AzLog.logD(TAG, "resetBillShipAddress - Data address_type: $address_type")
        imgRxDetailBinding.apply {
            if (address_type == AddressType.BILL.value) {
                edtBillAddressLine1.setText("")
                edtBillAddressLine2.setText("")
                edtBillAddressCity.setText("")
                edtBillAddressZip.setText("")
                edtBillAddressState.setText("")
                edtBillAddressState.tag = ""
                edtBillAddressCounty.setText("")
                edtBillAddressCounty.tag = ""

                val defaultCountry = common.loginUserCountry
                if (defaultCountry != null) {
                    edtBillAddressCountry.setText(defaultCountry.name)
                    edtBillAddressCountry.tag = defaultCountry.id
                } else {
                    edtBillAddressCountry.tag = activity.getString(R.string.united_states_id)
                    edtBillAddressCountry.setText(activity.getString(R.string.united_states))
                }
            } else if (address_type == AddressType.SHIP.value) {
                edtShipAddressLine1.setText("")
                edtShipAddressLine2.setText("")
                edtShipAddressCity.setText("")
                edtShipAddressZip.setText("")
                edtShipAddressState.setText("")
                edtShipAddressState.tag = ""
                edtShipAddressCounty.setText("")
                edtShipAddressCounty.tag = ""

                val defaultCountry = common.loginUserCountry
                if (defaultCountry != null) {
                    edtShipAddressCountry.setText(defaultCountry.name)
                    edtShipAddressCountry.tag = defaultCountry.id
                } else {
                    edtShipAddressCountry.tag = activity.getString(R.string.united_states_id)
                    edtShipAddressCountry.setText(activity.getString(R.string.united_states))
                }
            }
        }
    }

    private fun process() {
        // Registers this page for network callbacks under classUID; onDestroy removes the
        // registration with the same key.
        mRetrofitManager.setNetworkCallback(this, classUID)
        // stateDataList backs spBusinessState. Position 0 is treated as no state chosen elsewhere,
        // so pr_state is sent empty while position 0 is selected.
        val allStates: ArrayList<StateData> = VaxigoProcess.self.getAllState(StateData::class.java)
        stateDataList.clear()
        stateDataList.addAll(allStates)
        val spinnerStateAdapter = ArrayAdapter(activity, R.layout.item_spinner_view, stateDataList)
        imgRxDetailBinding.spBusinessState.adapter = spinnerStateAdapter

        // Installs the rx-info adapter. When the spinner delivers its first selection callback,
        // isResetProviderChipData is still false, so that callback does not clear the provider
        // chip.
        setRxInfoTypeData()

        if (activity.intent?.hasExtra(Constants.INTENT_KEY.APPT_ID) == true) {
            // hasExtra was checked first, so the id comes from the intent; the patient id is read
            // only when it is present too, and otherwise stays 0.
            apptId = activity.intent?.getLongExtra(Constants.INTENT_KEY.APPT_ID, -1) ?: 0L
            if (activity.intent?.hasExtra(Constants.INTENT_KEY.PATIENT_ID) == true) {
                patientId = activity.intent?.getLongExtra(Constants.INTENT_KEY.PATIENT_ID, 0) ?: 0L
            }
            AzLog.logI("RxDetailPage", "process-apptId$apptId")
        }
        imgRxDetailBinding.rlSendToOther.hideAzView()
        try {
            // An imaging centre orders for itself. Its own name, fax and business id become the
            // selected pharmacy with an empty pid, and callSendRxMessage sends sel_imgcenter_p_id
            // empty for this user type.
            if (Constants.USER_TYPE == Constants.USER.IMAGING_CENTRE && loginUserData != null) {
                val data = PharmacyDataClass().apply {
                    name = loginUserData?.name
                    fax = loginUserData?.fax
                    business_id = "${loginUserData?.business_id}"
                    pid = ""
                }
                pharmacySelectedData = data
            }
            // Patient and ordering provider are preselected as result recipients, so the
            // send-results rule in checkValidation passes by default.
            imgRxDetailBinding.cbSendPatient.isChecked = true
            imgRxDetailBinding.cbSendOrderingProvider.isChecked = true

            // Turns medication off: llMedication becomes GONE, so callSendRxMessage sends
            // presciption as an empty string.
            setMedicationUI(false)
            setLabelText()
        } catch (e: Exception) {
            common.showExceptionLog(e)
        }
    }

    /**
     * Marks the STAT, address, city and send-to-other labels with addRequired. The rules that
     * enforce these fields are in checkValidation.
     */
    private fun setLabelText() {
        imgRxDetailBinding.apply {
            tvTagCallTo.text = activity.getString(R.string.hint_call_to).addRequired()
            tvTagFaxTo.text = activity.getString(R.string.hint_fax_to).addRequired()
            tvTagPageTo.text = activity.getString(R.string.hint_page_to).addRequired()
            tvTagBillToAddress.text = activity.getString(R.string.label_bill_to_address).addRequired()
            tvTagShipToAddress.text = activity.getString(R.string.label_ship_to_address).addRequired()

            tvTagBillAddressCity.text = activity.getString(R.string.label_city).addRequired()
            tvTagShipAddressCity.text = activity.getString(R.string.label_city).addRequired()

            tvTagOtherUsername.text = activity.getString(R.string.label_PRIRINIA_username_email).addRequired()
            tvTagOtherLastName.text = activity.getString(R.string.tag_last_name).addRequired()
            tvTagOtherFirstName.text = activity.getString(R.string.tag_first_name).addRequired()
        }
    }

    /**
     * This page only ever passes HUMAN. rxInfoTypeValue copies the constructor argument, and its
     * setter is internal.
     */
    enum class SPINNER_RX_INFO_TYPE(type: Int) {
        HUMAN(0), VET(1);

        var rxInfoTypeValue: Int = 0
            internal set

        init {
            this.rxInfoTypeValue = type
        }
    }

    private fun setListener() {

        // Every click registered here goes to onClick, which dispatches on the view id.
        imgRxDetailBinding.rlPharmacyDropdownView.setOnClickListener(this)
        imgRxDetailBinding.tvHeaderProviderName.setOnClickListener(this)
        imgRxDetailBinding.rlProviderView.setOnClickListener(this)
        imgRxDetailBinding.btnSubmitRequestRx.setOnClickListener(this)
        imgRxDetailBinding.chipViewProvider.setContainerListener(this)
        imgRxDetailBinding.chipViewOther.setContainerListener(this)
        imgRxDetailBinding.cbBillPatient.setOnClickListener(this)
        imgRxDetailBinding.cbBillOrderingProvider.setOnClickListener(this)
        imgRxDetailBinding.cbBillInstitution.setOnClickListener(this)
        imgRxDetailBinding.cbBillNA.setOnClickListener(this)
        imgRxDetailBinding.cbShipPatient.setOnClickListener(this)
        imgRxDetailBinding.cbShipOrderingProvider.setOnClickListener(this)
        imgRxDetailBinding.cbShipInstitution.setOnClickListener(this)
        imgRxDetailBinding.cbShipNA.setOnClickListener(this)
        imgRxDetailBinding.tvResetSTAT.setOnClickListener(this)
        imgRxDetailBinding.edtBillAddressCountry.setOnClickListener(this)
        imgRxDetailBinding.edtShipAddressCountry.setOnClickListener(this)
        imgRxDetailBinding.edtShipAddressState.setOnClickListener(this)
        imgRxDetailBinding.edtBillAddressState.setOnClickListener(this)
        imgRxDetailBinding.edtBillAddressCounty.setOnClickListener(this)
        imgRxDetailBinding.edtShipAddressCounty.setOnClickListener(this)

        // rlSendToOther is expanded or collapsed with the checkbox. checkValidation applies the
        // send-to-other rules only while that row is VISIBLE.
        imgRxDetailBinding.cbSendOther.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                ViewAnimationUtils.expand(imgRxDetailBinding.rlSendToOther)
            } else {
                ViewAnimationUtils.collapse(imgRxDetailBinding.rlSendToOther)
            }
        }

        imgRxDetailBinding.spSelectRxInfoType
            .onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // Matches the item's toString against the localized labels and against fixed
                // English fallbacks. Any other text leaves the list and the selection untouched,
                // but still reaches the provider reset below.
                val selectedRxInfoType = parent?.getItemAtPosition(position).toString()
                AzLog.logI(TAG, "selectedRxInfoType${selectedRxInfoType}")
                when (selectedRxInfoType) {
                    getActivity().getString(R.string.owner_info), "Owner's Info" -> {
                        addRxInfoTypeItem(SPINNER_RX_INFO_TYPE.HUMAN)
                        // addRxInfoTypeItem keeps an earlier selection, so the new single item is
                        // assigned here explicitly. checkValidation and pr_npi both test for
                        // position 0.
                        rxInfoTypeSelected = rxInfoTypeList[0]
                        changeLabelHintAsPerRxInfoType(SPINNER_RX_INFO_TYPE.HUMAN)
                    }
                    getActivity().getString(R.string.patient_info), "Patient's Info" -> {
                        addRxInfoTypeItem(SPINNER_RX_INFO_TYPE.HUMAN)
                        rxInfoTypeSelected = rxInfoTypeList[0]
                        changeLabelHintAsPerRxInfoType(SPINNER_RX_INFO_TYPE.HUMAN)
                    }
                }

                // The provider name and chip are cleared only after the first callback, only for
                // non-provider users, and only when the activity handed in no provider. A
                // preselected provider therefore survives reselection.
                if (isResetProviderChipData && Constants.USER_TYPE != Constants.USER.PROVIDER && selectedProviderData == null) {

                    imgRxDetailBinding.edtProviderFirstName.setText("")
                    imgRxDetailBinding.edtProviderLastName.setText("")

                    clearProviderChipview()
                    val chipView = imgRxDetailBinding.chipViewProvider

                    chipView.setUserType(Constants.USER.PROVIDER)
                    chipView.resetView(ComposeSearchUtility.ComposeDataType.RX_PROVIDER,
                        ComposeSearchUtility.SelectionType.SINGLE, Constants.USER_ID ?: "")
                    chipView.setDropdownAnchorView(imgRxDetailBinding.chipViewProvider)
                }
                // Set after the check, so the very first callback never resets anything.
                isResetProviderChipData = true
            }

            override fun onNothingSelected(parent: AdapterView<*>) {}

        }

        imgRxDetailBinding.spSelectPolicy
            .onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, pos: Int, id: Long) {

                // The first callback after setInsuranceAdapterList comes from installing the
                // adapter rather than from the user, so it is ignored.
                if (!isInsuranceDetailVisible) {
                    isInsuranceDetailVisible = true
                    return
                }
                // Stops positions beyond the list before they are used to index insuranceDataList
                // below.
                if (insuranceDataList.size <= pos) {
                    return
                }
                AzLog.logD(TAG, "=selected insID=" + insuranceDataList[pos].insurance_id)

                val selectedItem = imgRxDetailBinding.spSelectPolicy.selectedItem?.toString()?.trim()

                // The add-new row, which setInsuranceAdapterList appends last, opens the insurance
                // detail page and hides the edit icon instead of showing it.
                if (selectedItem.equals(getActivity().getString(R.string.lbl_add_new), true)) {
                    imgRxDetailBinding.ivEditPolicy.hideAzView()
                    AzLog.logD(TAG, "=selected selectedItem=$selectedItem")
                    if (imageRxInsuranceDetail != null) {
                        imageRxInsuranceDetail?.showInsuranceDetailPage(true)
                    }

                } else {
                    AzLog.logD(TAG, "=selected selectedItem=$selectedItem")
                    imgRxDetailBinding.ivEditPolicy.showAzView()
                }
                // The edit icon's listener is replaced on every selection and captures this pos,
                // so editing always opens the policy that is currently selected.
                imgRxDetailBinding.ivEditPolicy.setOnClickListener {
                    AzLog.logD(TAG, "=selected selectedItem=$selectedItem")
                    if (imageRxInsuranceDetail != null) {
                        imageRxInsuranceDetail?.showInsuranceDetailPage(true)
                    }

                    if (imageRxInsuranceDetail != null) {
                        imageRxInsuranceDetail?.insuranceData = (insuranceDataList[pos])
                    }
                }

                // After the policy is filled in, company_id is rebuilt from the company name. An
                // empty name gives "", and a lookup whose id is above -1 gives that id as text.
                // For example, a model with id 12 gives "12", while no model gives -1 and so "".
                imageRxInsuranceDetail?.setAndFillInsuranceData(insuranceDataList[pos])
                if (imageRxInsuranceDetail?.insuranceData != null) {
                    try {
                        val compName = imageRxInsuranceDetail?.insuranceData?.company_name
                        if (common.isStringEmpty(compName)) {
                            imageRxInsuranceDetail?.insuranceData?.company_id = ""
                        } else {
                            val insuranceCompanyModel = mRxProcess.getInsuranceCompanyData(null, compName)

                            imageRxInsuranceDetail?.insuranceData?.company_id =
                                if ((insuranceCompanyModel?.id ?: -1L) > -1L) "" + insuranceCompanyModel?.id.toString() else ""
                        }
                        AzLog.logD(TAG, "=companyId=" + imageRxInsuranceDetail?.insuranceData?.company_id)
                    } catch (e: Exception) {
                        common.showExceptionLog(e)
                    }
                }

            }

            override fun onNothingSelected(parent: AdapterView<*>) {}

        }

        // Relabels the patient block whenever Include Patient changes. The same checkbox decides
        // include_patient on submit.
        imgRxDetailBinding.cbIncludePatient.setOnCheckedChangeListener { _, isChecked ->
            changeLabelHintAsPerIncludePatientOwner(isChecked)
        }

        // Keeps patientDetailPage in step with the checkbox. callSendRxMessage uses both this
        // checkbox and the visibility of llBillAddress to choose between the typed fields and the
        // patient address.
        imgRxDetailBinding.cbBillSameAsOwner.setOnCheckedChangeListener { _, isChecked ->
            if (patientDetailPage != null) {
                patientDetailPage?.isSameAsBilling = isChecked
            }
            if (isChecked) {
                ViewAnimationUtils.collapse(imgRxDetailBinding.llBillAddress)
            } else {
                ViewAnimationUtils.expand(imgRxDetailBinding.llBillAddress)
            }
        }

        // Ship counterpart of the bill same-as toggle; it drives isSameAsShipping and
        // llShipAddress.
        imgRxDetailBinding.cbShipSameAsOwner.setOnCheckedChangeListener { _, isChecked ->
            if (patientDetailPage != null) {
                patientDetailPage?.isSameAsShipping = isChecked
            }
            if (isChecked) {
                ViewAnimationUtils.collapse(imgRxDetailBinding.llShipAddress)
            } else {
                ViewAnimationUtils.expand(imgRxDetailBinding.llShipAddress)
            }
        }

        // This listener also fires when setBillingAddressChecked checks rbBillInsuranceYes for
        // patient billing, which is how choosing patient billing loads the policies.
        imgRxDetailBinding.rgBillInsurance.setOnCheckedChangeListener { _, checkedId ->

            when (checkedId) {
                R.id.rbBillInsuranceNo -> {
                    isBillInsurance = false
                    ViewAnimationUtils.collapse(imgRxDetailBinding.rlSelectPolicy)
                }

                R.id.rbBillInsuranceYes -> {
                    isBillInsurance = true

                    ViewAnimationUtils.expand(imgRxDetailBinding.rlSelectPolicy)

                    // Policies come from the patient's address book record. The list is cleared
                    // first, so selecting Yes again does not stack duplicates.
                    val patientsInfoModel = patientDetailPage?.getPatientDependentData()

                    insuranceDataList.clear()
                    val userModel = AddressBookProcess.self.getUserModelFromIdAsyncCopy(null, patientsInfoModel?.patientId)

                    if ((userModel?.insuranceData?.size ?: 0) > 0) {
                        val listTmp = userModel?.insuranceData
                        for (insuranceData in listTmp!!) {
                            insuranceDataList.add(insuranceData)
                        }
                    }
                    // Appends the add-new row and installs a fresh adapter, which also resets the
                    // one-shot flag.
                    setInsuranceAdapterList()

                    if (imageRxInsuranceDetail != null) {
                        imageRxInsuranceDetail?.patientsInfoModel = patientsInfoModel
                    }
                }
            }
        }
    }

    /**
     * Dismisses the insurance detail and patient detail pages when the activity reports a
     * configuration change.
     */
    fun onConfigurationChanged() {
        //Close Insurance Detail page
        if (imageRxInsuranceDetail != null) {
            imageRxInsuranceDetail?.dismiss()
        }
        if (null != patientDetailPage) {
            patientDetailPage?.dismiss()
        }
    }

    /**
     * Choices for setBillingAddressChecked; each one maps to one of the four bill checkboxes.
     */
    enum class BILLING_ADDR_SELECT {
        PATIENT, ORDERING_PROVIDER, INSTITUTION, NA
    }

    enum class SHIPPING_ADDR_SELECT {
        PATIENT, ORDERING_PROVIDER, INSTITUTION, NA
    }

    /**
     * The add-new placeholder has id 0 and empty fields and is appended after the stored policies.
     * For example, two policies give three rows: indices 0 and 1 hold the policies and 2 holds
     * add-new. Position 0 is selected afterwards, and the resulting callback is swallowed because
     * isInsuranceDetailVisible was just set to false.
     */
    private fun setInsuranceAdapterList() {
        val data = InsuranceData()
        data.id = 0
        data.company_name = activity.getString(R.string.lbl_add_new)
        data.company_id = ""
        data.plan_name = ""
        data.insurance_id = ""
        data.ins_holder_dob = ""
        data.ins_holder_name = ""
        insuranceDataList.add(data)
        insuranceListAdapter = ArrayAdapter(
            activity, R.layout.item_spinner_view, insuranceDataList
        )
        imgRxDetailBinding.spSelectPolicy.adapter = insuranceListAdapter
        isInsuranceDetailVisible = false
        imgRxDetailBinding.spSelectPolicy.setSelection(0)
    }

    /**
     * Both same-as checkboxes are unchecked first, which expands both address blocks. The default
     * choice is applied next. With an appointment (apptId > 0), bill and ship go to the patient.
     * Otherwise both go to NA, which checks same-as again and collapses the blocks.
     */
    fun changeLabelHintAsPerRxInfoType(rxInfoTypeEnum: SPINNER_RX_INFO_TYPE) {
        common.hideKeyboard(activity)
        imgRxDetailBinding.apply {
            if (rxInfoTypeEnum == SPINNER_RX_INFO_TYPE.HUMAN) {
                llHumanRxInfo.showAzView()
                cbIncludePatient.text = activity.getString(R.string.label_include_patient_thread)
                llShipBillAddress.showAzView()
                patientDetailPage?.resetAllInfo()
                cbBillSameAsOwner.text = activity.getString(R.string.label_same_as_patient)
                cbShipSameAsOwner.text = activity.getString(R.string.label_same_as_patient)
            }
            cbBillSameAsOwner.isChecked = false
            cbShipSameAsOwner.isChecked = false
        }
        if (apptId > 0) {
            setBillingAddressChecked(BILLING_ADDR_SELECT.PATIENT)
            setShippingAddressChecked(SHIPPING_ADDR_SELECT.PATIENT)
        } else {
            setBillingAddressChecked(BILLING_ADDR_SELECT.NA)
            setShippingAddressChecked(SHIPPING_ADDR_SELECT.NA)
        }
    }

    private fun setLoginUserData(userType: Constants.USER) {
        if (userType == Constants.USER.PROVIDER) {
            // A partial copy of the login user becomes the chip token, so only the fields copied
            // here travel with it.
            val providerSelect = UserModel()
            providerSelect.pririnia_handle = loginUserData?.pririnia_handle
            providerSelect.first_name = loginUserData?.first_name
            providerSelect.last_name = loginUserData?.last_name
            providerSelect.user_id = loginUserData?.user_id
            providerSelect.business_name = loginUserData?.business_name
            providerSelect.business_id = loginUserData?.business_id
            providerSelect.email = loginUserData?.email
            setChipViewCustomToken(providerSelect, ComposeSearchUtility.ComposeDataType.RX_PROVIDER)
            hideShowProviderOtherDetail(userType)
            imgRxDetailBinding.apply {
                edtProviderFirstName.setText(common.setCapitalizeFirstChar(loginUserData?.first_name))
                edtProviderLastName.setText(common.setCapitalizeFirstChar(loginUserData?.last_name))
                edtBusinessName.setText(loginUserData?.business_name ?: "")
                edtBusinessCity.setText(loginUserData?.city ?: "")
                edtBusinessZipCode.setText(loginUserData?.zipcode ?: "")
                edtBusinessAddressLine1.setText(loginUserData?.address1 ?: "")
                edtBusinessAddressLine2.setText(loginUserData?.address2 ?: "")
            }
            // indexOf matches the state only as far as StateData equality allows. A result of -1
            // or 0 both map to position 0, which callSendRxMessage sends as an empty pr_state.
            if ((loginUserData?.state_id ?: 0) > 0) {
                val selectedState = StateData()
                selectedState.stateId = loginUserData?.state_id ?: 0
                var position = stateDataList.indexOf(selectedState)
                position = if (position > 0) position else 0
                imgRxDetailBinding.spBusinessState.setSelection(position)
            }
            // The login provider's own user id becomes pr_userid on submit.
            prUserId = loginUserData?.user_id ?: 0
            userAccDetailsList = mRxProcess.getUserRxSettingData(null, loginUserData?.user_id)
            // Only the first rx settings record is read. Given licence numbers "", "A1" and "B2",
            // the loop below stops at "A1".
            if (userAccDetailsList?.size ?: 0 > 0) {
                val list = userAccDetailsList?.get(0)
                var licenceNo = ""
                // Use the first license that has a number
                if ((list?.rxInfo?.licenses?.size ?: 0) > 0) {
                    for (inx in list?.rxInfo?.licenses!!) {
                        if (!common.isStringEmpty(inx.license_no)) {
                            licenceNo = inx.license_no ?: ""
                            break
                        }
                    }
                }
                imgRxDetailBinding.apply {
                    edtLicenceNumber.setText(common.getStringValue(licenceNo))
                    edtDeaNumber.setText(common.getStringValue(list?.rxInfo?.dea))
                    edtNpi.setText(common.getStringValue(list?.rxInfo?.npi))
                }
            }
        } else {
            // Staff and pharmacists only get the editing rules from hideShowProviderOtherDetail. A
            // pharmacist additionally sees its own name as the pharmacy.
            hideShowProviderOtherDetail(userType)
            if (userType == Constants.USER.PHARMACIST) {
                imgRxDetailBinding.tvPharmacyName.text = loginUserData?.name
            }
        }
    }

    override fun onClick(view: View) {

        when (view.id) {

            R.id.btnSubmitRequestRx -> {
                imgRxDetailBinding.btnSubmitRequestRx.requestFocus()
                // While the progress bar is showing, a tap does nothing, so a pending submit
                // cannot be started a second time.
                val isUserDisable = (activity as CreateImageRxSearchActivity).isProgressDisplay()
                if (!isUserDisable) {
                    (activity as CreateImageRxSearchActivity).showProgressBar()
                    // The same-as states are copied into patientDetailPage before validation, so
                    // both its checks and the payload see the current checkboxes.
                    patientDetailPage?.isSameAsShipping = imgRxDetailBinding.cbShipSameAsOwner.isChecked
                    patientDetailPage?.isSameAsBilling = imgRxDetailBinding.cbBillSameAsOwner.isChecked
                    if (checkValidation()) {
                        if (common.isOnline(true))
                            // rx_type is send_rx only when no imaging pharmacy was chosen and the
                            // user is not an imaging centre; otherwise it is request_rx. If the
                            // device is offline or validation fails, the progress bar is hidden
                            // again.
                            callSendRxMessage(if ((!isForImagingUser && Constants.USER_TYPE != Constants.USER.IMAGING_CENTRE)) "send_rx" else "request_rx")
                        else
                            (activity as CreateImageRxSearchActivity).hideProgressBar()
                    } else
                        (activity as CreateImageRxSearchActivity).hideProgressBar()
                }
            }

            /** Billing Address Changes **/
            R.id.cbBillPatient -> setBillingAddressChecked(BILLING_ADDR_SELECT.PATIENT)

            R.id.cbBillOrderingProvider -> setBillingAddressChecked(BILLING_ADDR_SELECT.ORDERING_PROVIDER)

            R.id.cbBillInstitution -> setBillingAddressChecked(BILLING_ADDR_SELECT.INSTITUTION)

            R.id.cbBillNA -> setBillingAddressChecked(BILLING_ADDR_SELECT.NA)

            R.id.edtBillAddressCountry -> whenEdtBillAddressCountryClicked()

            R.id.edtBillAddressState -> whenEdtBillAddressStateClicked()

            R.id.edtBillAddressCounty -> whenEdtBillAddressCountyClicked()

            /** Shipping Address Changes **/

            R.id.cbShipPatient -> {
                setShippingAddressChecked(SHIPPING_ADDR_SELECT.PATIENT)
            }

            R.id.cbShipOrderingProvider -> {
                setShippingAddressChecked(SHIPPING_ADDR_SELECT.ORDERING_PROVIDER)
            }

            R.id.cbShipInstitution -> {
                setShippingAddressChecked(SHIPPING_ADDR_SELECT.INSTITUTION)
            }

            R.id.cbShipNA -> {
                setShippingAddressChecked(SHIPPING_ADDR_SELECT.NA)
            }

            R.id.edtShipAddressCountry -> whenEdtShipAddressCountryClicked()

            R.id.edtShipAddressState -> whenEdtShipAddressStateClicked()

            R.id.edtShipAddressCounty -> whenEdtShipAddressCountyClicked()


            /** Popup Add Pharmacy & Provider Display **/
            R.id.spPageTo -> whenSPPageToLayoutClicked()
            R.id.spCallTo -> whenSPCallToLayoutClicked()
            R.id.spFaxTo -> whenSPFaxToLayoutClicked()

            // These three views open the search screen and pass it any non-provider user entered
            // through the provider chip.
            R.id.rlProviderView, R.id.rlPharmacyDropdownView, R.id.tvHeaderProviderName -> {
                (activity as CreateImageRxSearchActivity).displayRxSearchView(filledProviderData)
            }

            R.id.tvResetSTAT -> {
                resetSTATField()
            }
        }
    }

    /**
     * The county picker needs a numeric country id in the country tag; without one the tap does
     * nothing. The state tag goes through getNumber, and the picked county's id is stored as the
     * tag that checkValidation and the payload read.
     */
    private fun whenEdtBillAddressCountyClicked() {
        val countryId = imgRxDetailBinding.edtBillAddressCountry.tag?.toString() ?: ""
        val stateId = imgRxDetailBinding.edtBillAddressState.tag?.toString() ?: ""
        if (!common.isStringEmpty(countryId) && common.isNumber(countryId)) {
            BottomSheetCounty.openStateBottomSheet(
                activity,
                common.getNumber(stateId).toInt(),
                common.getNumber(countryId).toInt(),
                object : BottomSheetCounty.OnItemClickCounty {
                    override fun ItemClickCounty(mCountyModel: CountyModel?) {
                        imgRxDetailBinding.edtBillAddressCounty.setText(mCountyModel?.countyName)
                        val id = mCountyModel?.countyId
                        imgRxDetailBinding.edtBillAddressCounty.tag = "" + id.toString()
                    }
                })
        }
    }

    /**
     * Ship copy of the bill county picker, reading the ship country and state tags.
     */
    private fun whenEdtShipAddressCountyClicked() {
        val countryId = imgRxDetailBinding.edtShipAddressCountry.tag?.toString() ?: ""
        val stateId = imgRxDetailBinding.edtShipAddressState.tag?.toString() ?: ""
        if (!common.isStringEmpty(countryId) && common.isNumber(countryId)) {
            BottomSheetCounty.openStateBottomSheet(
                activity,
                common.getNumber(stateId).toInt(),
                common.getNumber(countryId).toInt(),
                object : BottomSheetCounty.OnItemClickCounty {
                    override fun ItemClickCounty(mCountyModel: CountyModel?) {
                        imgRxDetailBinding.edtShipAddressCounty.setText(mCountyModel?.countyName)
                        val id = mCountyModel?.countyId
                        imgRxDetailBinding.edtShipAddressCounty.tag = "" + id.toString()
                    }
                })
        }
    }

    /**
     * Passes mCountryList as it stands, unlike the STAT pickers, which load every country when it
     * is null. After a pick, the country rules are applied and the old state and county are
     * cleared, because they belonged to the previous country.
     */
    private fun whenEdtShipAddressCountryClicked() {
        BottomSheetCommon.openCountryBottomSheet(activity,
            mCountryList, object : BottomSheetCommon.OnItemClick {
                override fun ItemClick(mCountry: Country?) {
                    imgRxDetailBinding.edtShipAddressCountry.setText(mCountry?.name)
                    imgRxDetailBinding.edtShipAddressCountry.tag = mCountry?.id
                    changeCountrySetting(
                        Constants.COUNTRY_SETTING_FLAG.CS_UPDATE_RX_SHIP_COUNTRY_ID, mCountry?.code ?: common.getLoginUserCountryCode())
                    resetBillShipStateCounty(
                        Constants.COUNTRY_SETTING_FLAG.CS_UPDATE_RX_SHIP_COUNTRY_ID, mCountry?.code ?: common.getLoginUserCountryCode())
                }
            })
    }

    /**
     * Fax prefix picker: the text becomes "+" plus the ISD code, and the country code goes into
     * the tag. callSendRxMessage sends that tag as stat_fax_to1 when a fax number is entered; an
     * ISD code of 44 shows "+44".
     */
    private fun whenSPFaxToLayoutClicked() {
        BottomSheetCommon.openCountryBottomSheet(activity,
            mCountryList ?: VaxigoProcess.getSelf().getAllCountry(Country::class.java),
            object : BottomSheetCommon.OnItemClick {
            override fun ItemClick(mCountry: Country?) {
                imgRxDetailBinding.spFaxTo.setText("+" + mCountry?.isdCode?.toString())
                imgRxDetailBinding.spFaxTo.tag = mCountry?.code
            }
        })
    }

    /**
     * Same as the fax picker, for the call number; its tag becomes stat_call_to1.
     */
    private fun whenSPCallToLayoutClicked() {
        BottomSheetCommon.openCountryBottomSheet(activity,
            mCountryList ?: VaxigoProcess.getSelf().getAllCountry(Country::class.java),
            object : BottomSheetCommon.OnItemClick {
            override fun ItemClick(mCountry: Country?) {
                imgRxDetailBinding.spCallTo.setText("+" + mCountry?.isdCode?.toString())
                imgRxDetailBinding.spCallTo.tag = mCountry?.code
            }
        })
    }

    /**
     * Same as the fax picker, for the pager number; its tag becomes stat_page_to1.
     */
    private fun whenSPPageToLayoutClicked() {
        BottomSheetCommon.openCountryBottomSheet(activity,
            mCountryList ?: VaxigoProcess.getSelf().getAllCountry(Country::class.java),
            object : BottomSheetCommon.OnItemClick {
            override fun ItemClick(mCountry: Country?) {
                imgRxDetailBinding.spPageTo.setText("+" + mCountry?.isdCode?.toString())
                imgRxDetailBinding.spPageTo.tag = mCountry?.code
            }
        })
    }

    /**
     * Requires a numeric ship country tag. Choosing a state clears the ship county, because the
     * county list depends on the state.
     */
    private fun whenEdtShipAddressStateClicked() {
        val countryId = imgRxDetailBinding.edtShipAddressCountry.tag?.toString() ?: ""
        if ((!common.isStringEmpty(countryId) && common.isNumber(countryId))) {
            BottomSheetState.openStateBottomSheet(activity,
                common.getNumber(countryId).toInt(), object : BottomSheetState.OnItemClickState {
                    override fun ItemClickState(mState: StateData?) {
                        imgRxDetailBinding.edtShipAddressState.setText(mState?.stateName)
                        val id = mState?.stateId
                        imgRxDetailBinding.edtShipAddressState.tag = "" + id.toString()
                        resetPatientCounty(Constants.COUNTRY_SETTING_FLAG.CS_UPDATE_RX_SHIP_COUNTRY_ID)
                    }
                })
        }
    }

    /**
     * Bill counterpart of the ship state picker. getStringValue turns a missing tag into a string
     * before the numeric check.
     */
    private fun whenEdtBillAddressStateClicked() {
        val countryId = common.getStringValue(imgRxDetailBinding.edtBillAddressCountry.tag?.toString())
        if ((!common.isStringEmpty(countryId) && common.isNumber(countryId))) {
            BottomSheetState.openStateBottomSheet(activity,
                common.getNumber(countryId).toInt(), object : BottomSheetState.OnItemClickState {
                override fun ItemClickState(mState: StateData?) {
                    imgRxDetailBinding.edtBillAddressState.setText(mState?.stateName)
                    val id = mState?.stateId
                    imgRxDetailBinding.edtBillAddressState.tag = "" + id.toString()
                    resetPatientCounty(Constants.COUNTRY_SETTING_FLAG.CS_UPDATE_RX_BILL_COUNTRY_ID)
                }
            })
        }
    }

    /**
     * Same steps as the ship country picker, applied to the bill fields and bill settings flag.
     */
    private fun whenEdtBillAddressCountryClicked() {
        BottomSheetCommon.openCountryBottomSheet(activity,
            mCountryList, object : BottomSheetCommon.OnItemClick {
                override fun ItemClick(mCountry: Country?) {
                    imgRxDetailBinding.edtBillAddressCountry.setText(common.getStringValue(mCountry?.name))
                    imgRxDetailBinding.edtBillAddressCountry.tag = mCountry?.id
                    changeCountrySetting(
                        Constants.COUNTRY_SETTING_FLAG.CS_UPDATE_RX_BILL_COUNTRY_ID, mCountry?.code ?: common.getLoginUserCountryCode())
                    resetBillShipStateCounty(
                        Constants.COUNTRY_SETTING_FLAG.CS_UPDATE_RX_BILL_COUNTRY_ID, mCountry?.code ?: common.getLoginUserCountryCode())
                }
            })
    }

    /**
     * Makes the four checkboxes behave like a radio group: all are cleared and the same-as box and
     * insurance block are hidden, then one choice is applied. PATIENT shows both and checks Bill
     * Insurance Yes, which loads the policies through the rgBillInsurance listener. NA checks
     * same-as, whose listener collapses llBillAddress, so the typed bill address is neither
     * validated nor sent. The other two uncheck same-as and clear isBillInsurance.
     */
    private fun setBillingAddressChecked(billingAddrSelect: BILLING_ADDR_SELECT) {
        with(imgRxDetailBinding) {
            cbBillPatient.isChecked = false
            cbBillOrderingProvider.isChecked = false
            cbBillInstitution.isChecked = false
            cbBillNA.isChecked = false
            cbBillSameAsOwner.hideAzView()
            llBillInsurance.hideAzView()
        }

        when (billingAddrSelect) {
            BILLING_ADDR_SELECT.PATIENT -> {
                with(imgRxDetailBinding) {
                    cbBillPatient.isChecked = true
                    cbBillSameAsOwner.isChecked = false
                    /** Manage Insurance View **/
                    rbBillInsuranceYes.isChecked = true
                    rbBillInsuranceNo.isChecked = false

                    cbBillSameAsOwner.showHideAzView(cbBillPatient.isChecked)
                    llBillInsurance.showHideAzView(cbBillPatient.isChecked)
                }
            }
            BILLING_ADDR_SELECT.ORDERING_PROVIDER -> {
                isBillInsurance = false
                with(imgRxDetailBinding) {
                    cbBillOrderingProvider.isChecked = true
                    cbBillSameAsOwner.isChecked = false
                }
            }
            BILLING_ADDR_SELECT.INSTITUTION -> {
                isBillInsurance = false
                with(imgRxDetailBinding) {
                    cbBillInstitution.isChecked = true
                    cbBillSameAsOwner.isChecked = false
                }
            }
            BILLING_ADDR_SELECT.NA -> {
                isBillInsurance = false
                with(imgRxDetailBinding) {
                    cbBillNA.isChecked = true
                    cbBillSameAsOwner.isChecked = true
                }
            }
        }
    }

    /**
     * Same pattern for shipping, without an insurance block. Only PATIENT shows the same-as box,
     * and NA checks it, so validation and the payload skip the ship fields.
     */
    private fun setShippingAddressChecked(shipping_addr_select: SHIPPING_ADDR_SELECT) {
        imgRxDetailBinding.cbShipPatient.isChecked = false
        imgRxDetailBinding.cbShipOrderingProvider.isChecked = false
        imgRxDetailBinding.cbShipInstitution.isChecked = false
        imgRxDetailBinding.cbShipNA.isChecked = false
        imgRxDetailBinding.cbShipSameAsOwner.hideAzView()

        when (shipping_addr_select) {
            SHIPPING_ADDR_SELECT.PATIENT -> {
                imgRxDetailBinding.cbShipPatient.isChecked = true
                imgRxDetailBinding.cbShipSameAsOwner.isChecked = false
                imgRxDetailBinding.cbShipSameAsOwner.showHideAzView(imgRxDetailBinding.cbShipPatient.isChecked)
            }
            SHIPPING_ADDR_SELECT.ORDERING_PROVIDER -> {
                imgRxDetailBinding.cbShipOrderingProvider.isChecked = true
                imgRxDetailBinding.cbShipSameAsOwner.isChecked = false
            }
            SHIPPING_ADDR_SELECT.INSTITUTION -> {
                imgRxDetailBinding.cbShipInstitution.isChecked = true
                imgRxDetailBinding.cbShipSameAsOwner.isChecked = false
            }
            SHIPPING_ADDR_SELECT.NA -> {
                imgRxDetailBinding.cbShipNA.isChecked = true
                imgRxDetailBinding.cbShipSameAsOwner.isChecked = true
            }
        }
    }

    fun checkValidation(): Boolean {
        // Each run starts clean. The rules run in a fixed order, and each later block first checks
        // that no message is set yet, so only the first failure is reported.
        edRequiredField = null
        message = null

        // Patient rules apply only when the rx-info selection is at position 0. A non-null result
        // from patientDetailPage becomes the message.
        if (rxInfoTypeSelected != null && rxInfoTypeSelected?.position == 0 && patientDetailPage?.checkValidation(imgRxDetailBinding.cbIncludePatient.isChecked) != null) {
            message = patientDetailPage?.checkValidation(imgRxDetailBinding.cbIncludePatient.isChecked)
        }
        // ---Billing to address validation---
        if (common.isStringEmpty(message) && imgRxDetailBinding.llShipBillAddress.visibility == View.VISIBLE) {
            if (!imgRxDetailBinding.cbBillSameAsOwner.isChecked && common.isStringEmpty(imgRxDetailBinding.edtBillAddressLine1.text.toString()) && common.isStringEmpty(imgRxDetailBinding.edtBillAddressLine2.text.toString())) {
                message = activity.getString(R.string.msg_bill_address)
                edRequiredField = imgRxDetailBinding.edtBillAddressLine1
            } else if (!imgRxDetailBinding.cbBillSameAsOwner.isChecked && common.isStringEmpty(imgRxDetailBinding.edtBillAddressCity.text?.toString())) {
                message = activity.getString(R.string.msg_bill_enter_city)
                edRequiredField = imgRxDetailBinding.edtBillAddressCity
            } else if (!imgRxDetailBinding.cbBillSameAsOwner.isChecked && common.getIsVisible(imgRxDetailBinding.llBillAddressState) && common.getIsRequired(imgRxDetailBinding.edtBillAddressState,R.id.tag_bill_state_req) && common.isStringEmpty(imgRxDetailBinding.edtBillAddressState.tag?.toString() ?: "")) {
                message = activity.getString(R.string.msg_bill_select_state)
                imgRxDetailBinding.edtBillAddressState.requestFocus()
            } else if (!imgRxDetailBinding.cbBillSameAsOwner.isChecked && common.getIsVisible(imgRxDetailBinding.llBillAddressCounty) && common.getIsRequired(imgRxDetailBinding.edtBillAddressCounty,R.id.tag_bill_county_req) && common.isStringEmpty(imgRxDetailBinding.edtBillAddressCounty.tag?.toString() ?: "")) {
                message = activity.getString(R.string.enter_county)
                imgRxDetailBinding.edtBillAddressCounty.requestFocus()
            } else if (!imgRxDetailBinding.cbBillSameAsOwner.isChecked && common.getIsVisible(imgRxDetailBinding.llBillAddressZip) && common.getIsRequired(imgRxDetailBinding.edtBillAddressZip,R.id.tag_bill_zip_req) && !common.isValidationMinMaxNumber(imgRxDetailBinding.edtBillAddressZip.text.toString(), rangeBillToZipCode.first, rangeBillToZipCode.last)) {
                // The message is chosen like this: an empty zip gives the enter-zip text; a fixed
                // range such as 5..5 gives zip_same_limit with 5; a range such as 3..10 gives
                // zip_min_max_limit with 3 and 10.
                message = if (common.isStringEmpty(imgRxDetailBinding.edtBillAddressZip.text.toString())) activity.getString(R.string.msg_bill_enter_zipcode) else if (rangeBillToZipCode.first == rangeBillToZipCode.last) activity.getString(R.string.zip_same_limit, rangeBillToZipCode.first) else activity.getString(R.string.zip_min_max_limit, rangeBillToZipCode.first, rangeBillToZipCode.last)
                edRequiredField = imgRxDetailBinding.edtBillAddressZip
            }
            // ---Ship to address validation---
            else if (!imgRxDetailBinding.cbShipSameAsOwner.isChecked && common.isStringEmpty(imgRxDetailBinding.edtShipAddressLine1.text.toString()) && common.isStringEmpty(imgRxDetailBinding.edtShipAddressLine2.text.toString())) {
                message = activity.getString(R.string.msg_ship_address)
                edRequiredField = imgRxDetailBinding.edtShipAddressLine1
            } else if (!imgRxDetailBinding.cbShipSameAsOwner.isChecked && common.isStringEmpty(imgRxDetailBinding.edtShipAddressCity.text.toString())) {
                message = activity.getString(R.string.msg_ship_enter_city)
                edRequiredField = imgRxDetailBinding.edtShipAddressCity
            } else if (!imgRxDetailBinding.cbShipSameAsOwner.isChecked && common.getIsVisible(imgRxDetailBinding.llShipAddressState)  && common.getIsRequired(imgRxDetailBinding.edtShipAddressState,R.id.tag_ship_state_req) && common.isStringEmpty(imgRxDetailBinding.edtShipAddressState.tag?.toString() ?: "")) {
                message = activity.getString(R.string.msg_ship_select_state)
                imgRxDetailBinding.edtShipAddressState.requestFocus()
            } else if (!imgRxDetailBinding.cbShipSameAsOwner.isChecked && common.getIsVisible(imgRxDetailBinding.llShipAddressCounty) && common.getIsRequired(imgRxDetailBinding.edtShipAddressCounty,R.id.tag_ship_county_req) && common.isStringEmpty(imgRxDetailBinding.edtShipAddressCounty.tag?.toString() ?: "")) {
                message = activity.getString(R.string.enter_county)
                imgRxDetailBinding.edtShipAddressCounty.requestFocus()
            } else if (!imgRxDetailBinding.cbShipSameAsOwner.isChecked && common.getIsVisible(imgRxDetailBinding.llShipAddressZip) && common.getIsRequired(imgRxDetailBinding.edtShipAddressZip,R.id.tag_ship_zip_req) && !common.isValidationMinMaxNumber(imgRxDetailBinding.edtShipAddressZip.text.toString(), rangeShipToZipCode.first, rangeShipToZipCode.last)) {
                message = if (common.isStringEmpty(imgRxDetailBinding.edtShipAddressZip.text.toString())) activity.getString(R.string.msg_bill_enter_zipcode) else if (rangeShipToZipCode.first == rangeShipToZipCode.last) activity.getString(R.string.zip_same_limit, rangeShipToZipCode.first) else activity.getString(R.string.zip_min_max_limit, rangeShipToZipCode.first, rangeShipToZipCode.last)
                edRequiredField = imgRxDetailBinding.edtShipAddressZip
            }
        }

        // --send result to other validation --
        if (common.isStringEmpty(message) && imgRxDetailBinding.rlSendToOther.visibility == View.VISIBLE) {
            // Needs at least one token in chipViewOther, then a non-empty first name and a
            // non-empty last name, checked in that order.
            if (imgRxDetailBinding.chipViewOther.tokenCount < 1) {
                message = activity.getString(R.string.msg_send_result_other_username)
            } else if (common.isStringEmpty(imgRxDetailBinding.edtOtherFirstName.text?.toString())) {
                message = activity.getString(R.string.msg_send_result_other_fname)
                edRequiredField = imgRxDetailBinding.edtOtherFirstName
            } else if (common.isStringEmpty(imgRxDetailBinding.edtOtherLastName.text?.toString())) {
                message = activity.getString(R.string.msg_send_result_other_lname)
                edRequiredField = imgRxDetailBinding.edtOtherLastName
            }
        }
        // -Send results to validation-
        if (common.isStringEmpty(message) && (!imgRxDetailBinding.cbSendPatient.isChecked && !imgRxDetailBinding.cbSendOrderingProvider.isChecked && !imgRxDetailBinding.cbSendOther.isChecked)) {
            message = activity.getString(R.string.msg_send_result_to)
            imgRxDetailBinding.cbSendOrderingProvider.requestFocus()
        }

        //ICD Code
        if (common.isStringEmpty(message) && common.isStringEmpty(imgRxDetailBinding.etIcdCodes.text?.toString())) {
            message = activity.getString(R.string.msg_icd_code)
            edRequiredField = imgRxDetailBinding.etIcdCodes
        }

        // Fill Result Validation
        if (common.isStringEmpty(message) && (fillTestResult == null || fillTestResult?.length() ?: 0 < 1)) {
            message = activity.getString(R.string.msg_select_image_rx_study)
        }

        // ---STAT Page Validation---
        if (common.isStringEmpty(message) && imgRxDetailBinding.llStat.visibility == View.VISIBLE) {
            if (common.isStringEmpty(imgRxDetailBinding.etCallTo.text?.toString())
                && common.isStringEmpty(imgRxDetailBinding.etFaxTo.text?.toString())
                && common.isStringEmpty(imgRxDetailBinding.etPageTo.text?.toString())
            ) {
                message = activity.getString(R.string.msg_stat_number)
                edRequiredField = imgRxDetailBinding.etCallTo
            }
            else if (!common.isStringEmpty(imgRxDetailBinding.etCallTo.text?.toString()) && imgRxDetailBinding.etCallTo.text?.toString()?.length?:0 < 7) {
                message = activity.getString(R.string.msg_valid_stat_call_to)
                edRequiredField = imgRxDetailBinding.etCallTo
            }
            else if (!common.isStringEmpty(imgRxDetailBinding.etFaxTo.text?.toString()) && imgRxDetailBinding.etFaxTo.text?.toString()?.length?:0 < 4) {
                message = activity.getString(R.string.msg_valid_stat_fax_to)
                edRequiredField = imgRxDetailBinding.etFaxTo
            }
            else if (!common.isStringEmpty(imgRxDetailBinding.etPageTo.text?.toString()) && imgRxDetailBinding.etPageTo.text?.toString()?.length?:0 < 4) {
                message = activity.getString(R.string.msg_valid_stat_page_to)
                edRequiredField = imgRxDetailBinding.etPageTo
            }
        }

        // Provider First Name
        if (message == null && common.isStringEmpty(imgRxDetailBinding.edtProviderFirstName.text?.toString())) {
            message = activity.getString(R.string.msg_provider_first_name)
            edRequiredField = imgRxDetailBinding.edtProviderFirstName
        }
        // Provider Last Name
        else if (message==null && common.isStringEmpty(imgRxDetailBinding.edtProviderLastName.text?.toString())) {
            message = activity.getString(R.string.msg_provider_last_name)
            edRequiredField = imgRxDetailBinding.edtProviderLastName
        }

        // ---Show validation message---
        if (message != null) {
            AppMethods.toastTablet(activity, message)
            edRequiredField?.run {
                requestFocus()
                if (!isEnabled) {
                    isEnabled = true
                }
            }
            return false
        }
        return true
    }

    // ---Send result to string---
    private fun sendResultToString(): JSONArray {
        val jsonArray = JSONArray()
        if (imgRxDetailBinding.cbSendPatient.isChecked) {
            jsonArray.put("patient")
        }
        if (imgRxDetailBinding.cbSendOrderingProvider.isChecked) {
            jsonArray.put("provider")
        }
        if (imgRxDetailBinding.cbSendOther.isChecked) {
            jsonArray.put("other")
        }
        return jsonArray
    }


    private fun callSendRxMessage(rxType: String) {
        // Any exception while the request is being built is caught and logged, and no request is
        // sent in that case.
        try {
            val pharmacyData: PharmacyDataClass? = pharmacySelectedData
            // The caller has already shown the progress bar, so it is hidden before returning
            // here.
            if (!common.isOnline(false)) {
                AppMethods.toastTablet(activity, activity.getString(R.string.internet_not_available))
                (activity as CreateImageRxSearchActivity).hideProgressBar()
                return
            }
            (activity as CreateImageRxSearchActivity).showProgressBar()
            val map: MutableMap<String, Any> = HashMap()
            // The fields point at this same map instance, so every key added below is also visible
            // through them.
            this.map = map
            patientValues = map
            // The common API parameters go in first, so the order-specific keys below replace any
            // that share a name.
            map.putAll(RetrofitUtil.self.getApiCommonParam(RetrofitUtil.API_COMMON_PARAM.ALL))
            map["types"] = "provider"
            map["tab"] = "organizations"
            // clinic_name and business_email depend on who orders. An imaging centre uses its own
            // business name and email. A provider or pharmacist sends the selected pharmacy's
            // name, with its fax as npa. Staff sends the pharmacy when a provider but no
            // pharmacist was picked; otherwise it sends the pharmacist's business, and the
            // pharmacy name takes over when that user's type maps to PHARMACIST.
            if (Constants.USER_TYPE == Constants.USER.IMAGING_CENTRE) {
                map["clinic_name"] = loginUserData?.business_name ?: ""
                map["business_email"] = loginUserData?.email ?: ""
            } else if (Constants.USER_TYPE == Constants.USER.PROVIDER || Constants.USER_TYPE == Constants.USER.PHARMACIST) {
                if (pharmacyData != null) {
                    map["clinic_name"] = pharmacyData.name ?: ""
                    map["npa"] = pharmacyData.fax ?: ""
                } else {
                    map["clinic_name"] = ""
                    map["npa"] = ""
                }
                map["business_email"] = ""
            } else {
                if (selectedProviderData != null && selectedPharmacistData == null) {
                    map["clinic_name"] = pharmacyData?.name ?: ""
                    map["npa"] = pharmacyData?.fax ?: ""
                    map["business_email"] = ""
                } else {
                    map["clinic_name"] = selectedPharmacistData?.business_name ?: ""
                    map["business_email"] = selectedPharmacistData?.email ?: ""
                    if (pharmacyData != null && selectedPharmacistData != null) {
                        if (Constants.USER.getUserType(selectedPharmacistData?.user_type_id) == Constants.USER.PHARMACIST) {
                            map["clinic_name"] = pharmacyData.name ?: ""
                            map["business_email"] = selectedPharmacistData?.email ?: ""
                        }
                    }
                }
            }
            // The pid is sent only for non-imaging-centre orders that have a selected pharmacy;
            // every other case sends an empty string.
            if (Constants.USER_TYPE != Constants.USER.IMAGING_CENTRE && pharmacyData != null) {
                map["sel_imgcenter_p_id"] = common.getStringValue(pharmacyData.pid ?: "")
            } else {
                map["sel_imgcenter_p_id"] = ""
            }
            try {
                // patientDependentData may be null, and the object is still built with empty
                // values. ins_first_name can be missing, because org.json removes a key when put
                // is given a null value.
                val patientMainData: PatientsInfoModel? = patientDetailPage?.patientDependentData
                // isDependent makes every same-as address entry below use the parent's address
                // rather than the patient's, and it is sent as dependent "Y" or "N".
                val isDependent: Boolean = patientMainData != null && patientMainData.isDependent
                val depObj = JSONObject()
                depObj.put("ins_first_name", patientMainData?.patientFirstName)
                depObj.put("ins_last_name", patientMainData?.patientLastName ?: "")
                depObj.put("ins_middle_name", patientMainData?.patientMiddleName ?: "")
                depObj.put("ins_dob", common.getDatePassInAPI(patientMainData?.patientDob) ?: "")
                depObj.put("ins_gender", patientMainData?.patientGender ?: "")
                depObj.put("parent_first_name", patientMainData?.parentFirstName ?: "")
                depObj.put("parent_last_name", patientMainData?.parentLastName ?: "")
                depObj.put("parent_middle_name", patientMainData?.parentMiddleName ?: "")
                depObj.put("relation_to_patient", patientMainData?.parentRelationShip ?: "")
                depObj.put("parent_email", patientMainData?.parentEmail ?: "")
                depObj.put("parent_dob", common.getDatePassInAPI(patientMainData?.parentDob) ?: "")
                depObj.put("parent_gender", patientMainData?.parentGender ?: "")
                depObj.put("parent_cell_phone_code", patientMainData?.parentCellPhoneCode ?: "")
                depObj.put("parent_cell_phone", patientMainData?.parentCellPhone ?: "")
                depObj.put("parent_add1", patientMainData?.parentAdd1 ?: "")
                depObj.put("parent_add2", patientMainData?.parentAdd2 ?: "")
                depObj.put("parent_city", patientMainData?.parentCity ?: "")
                depObj.put("parent_country", patientMainData?.parentCountry ?: "")
                depObj.put("parent_state", patientMainData?.parentState ?: "")
                depObj.put("parent_county", patientMainData?.parentCounty ?: "")
                depObj.put("parent_zip", patientMainData?.parentZip ?: "")
                depObj.put("parent_child_email", patientMainData?.patientDependentEmail ?: "")
                depObj.put("parent_child_cellphone_code", patientMainData?.patientDependentCellPhoneCode ?: "")
                depObj.put("parent_child_mobile", patientMainData?.patientDependentMobile ?: "")
                depObj.put("patient_email", patientMainData?.patientEmail ?: "")
                depObj.put("cell_phone_code", patientMainData?.patientCellPhoneCode ?: "")
                depObj.put("cell_phone", patientMainData?.patienCellPhoneNumber ?: "")
                depObj.put("patient_address1", patientMainData?.patientAddress1 ?: "")
                depObj.put("patient_address2", patientMainData?.patientAddress2 ?: "")
                depObj.put("patient_city", patientMainData?.patientCity ?: "")
                depObj.put("patient_country", patientMainData?.patientCountry ?: "")
                depObj.put("patient_state", patientMainData?.patientStateCode ?: "")
                depObj.put("patient_county", patientMainData?.patientCounty ?: "")
                depObj.put("patient_zip", patientMainData?.patientZip ?: "")
                depObj.put("dependent", if (isDependent) "Y" else "N")
                depObj.put("patient_id", patientMainData?.patientId ?: "")
                depObj.put("hid_parent_patient_id", patientMainData?.parentPatientId ?: "")
                AzLog.logI("IDs",
                    "Patient Id == >" + patientMainData?.patientId + " parent patient id ==> " + patientMainData?.parentPatientId)
                map["parent_dependent"] = depObj

                /**
                 * Address Detail section
                 */
                if (imgRxDetailBinding!!.llShipBillAddress!!.visibility == View.VISIBLE ||
                    imgRxDetailBinding!!.cbBillSameAsOwner!!.isChecked ||
                    imgRxDetailBinding!!.cbShipSameAsOwner!!.isChecked
                ) {
                    // Addresses are collected only when the address section is visible or a
                    // same-as box is checked. The addresses key is added only if at least one
                    // entry was produced.
                    val addressArray = JSONArray()
                    try {

                        //handling for Billing address
                        if (imgRxDetailBinding!!.llBillAddress!!.visibility == View.VISIBLE) {
                            // With the bill block visible, an unchecked same-as sends the typed
                            // fields together with the state, country and county tags. A checked
                            // same-as sends the patient or parent address.
                            if (!imgRxDetailBinding!!.cbBillSameAsOwner!!.isChecked) {
                                val billAddress = JSONObject()
                                val stateBillId = if (imgRxDetailBinding!!.edtBillAddressState!!.tag !=
                                    null
                                ) imgRxDetailBinding!!.edtBillAddressState!!.tag.toString() else ""
                                addAddressJsonData(billAddress,
                                    if (imgRxDetailBinding!!.edtBillAddressLine1!!.text !=
                                        null
                                    ) imgRxDetailBinding!!.edtBillAddressLine1!!.text.toString() else "",
                                    if (imgRxDetailBinding!!.edtBillAddressLine2!!.text !=
                                        null
                                    ) imgRxDetailBinding!!.edtBillAddressLine2!!.text.toString() else "",
                                    AddressType.BILL.value,
                                    if (imgRxDetailBinding!!.edtBillAddressCity!!.text !=
                                        null
                                    ) imgRxDetailBinding!!.edtBillAddressCity!!.text.toString() else "",
                                    "" + common.getStringValue(stateBillId),
                                    if (imgRxDetailBinding!!.edtBillAddressZip!!.text !=
                                        null
                                    ) imgRxDetailBinding!!.edtBillAddressZip!!.text.toString() else "",
                                    getAddressOfBilling(),
                                    common.getStringValue(if (imgRxDetailBinding!!.edtBillAddressCountry!!.tag != null) imgRxDetailBinding!!.edtBillAddressCountry!!.tag.toString() else ""),
                                    common.getStringValue(if (imgRxDetailBinding!!.edtBillAddressCounty!!.tag != null) imgRxDetailBinding!!.edtBillAddressCounty!!.tag.toString() else ""))
                                addressArray.put(billAddress)
                            } else if (imgRxDetailBinding!!.cbBillSameAsOwner!!.isChecked) {
                                val billAddress = JSONObject()
                                addAddressJsonData(billAddress,
                                    if (isDependent) patientMainData?.parentAdd1 ?: "" else patientMainData?.patientAddress1 ?: "",
                                    if (isDependent) patientMainData?.parentAdd2 ?: "" else patientMainData?.patientAddress2 ?: "",
                                    AddressType.BILL.value,
                                    if (isDependent) patientMainData?.parentCity ?: "" else patientMainData?.patientCity ?: "",
                                    if (isDependent) patientMainData?.parentState ?: "" else patientMainData?.patientStateCode ?: "",
                                    if (isDependent) patientMainData?.parentZip ?: "" else patientMainData?.patientZip ?: "",
                                    getAddressOfBilling(),
                                    if (isDependent) patientMainData?.parentCountry ?: "" else patientMainData?.patientCountry ?: "",
                                    if (isDependent) patientMainData?.parentCounty ?: "" else patientMainData?.patientCounty ?: "")
                                addressArray.put(billAddress)
                            }
                        } else if (imgRxDetailBinding!!.cbBillSameAsOwner!!.isChecked &&
                            !imgRxDetailBinding!!.cbBillNA!!.isChecked
                        ) {
                            // The bill block is collapsed here. Same-as without NA still sends the
                            // patient or parent address, while NA, which also checks same-as,
                            // sends no bill entry. For example, after choosing NA both cbBillNA
                            // and cbBillSameAsOwner are checked, so nothing is added.
                            val billAddress = JSONObject()
                            addAddressJsonData(billAddress,
                                if (isDependent) patientMainData?.parentAdd1 ?: "" else patientMainData?.patientAddress1 ?: "",
                                if (isDependent) patientMainData?.parentAdd2 ?: "" else patientMainData?.patientAddress2 ?: "",
                                AddressType.BILL.value,
                                if (isDependent) patientMainData?.parentCity ?: "" else patientMainData?.patientCity ?: "",
                                if (isDependent) patientMainData?.parentState ?: "" else patientMainData?.patientStateCode ?: "",
                                if (isDependent) patientMainData?.parentZip ?: "" else patientMainData?.patientZip ?: "",
                                getAddressOfBilling(),
                                if (isDependent) patientMainData?.parentCountry ?: "" else patientMainData?.patientCountry ?: "",
                                if (isDependent) patientMainData?.parentCounty ?: "" else patientMainData?.patientCounty ?: "")
                            addressArray.put(billAddress)
                        }

                        //handling for Shipping address
                        if (imgRxDetailBinding!!.llShipAddress!!.visibility == View.VISIBLE) {
                            // Ship handling follows the bill rules, using the ship fields and
                            // getAddressOfShipping.
                            if (!imgRxDetailBinding!!.cbShipSameAsOwner!!.isChecked) {
                                val shipAddress = JSONObject()
                                val stateShipId = if (imgRxDetailBinding!!.edtShipAddressState!!.tag !=
                                    null
                                ) imgRxDetailBinding!!.edtShipAddressState!!.tag.toString() else ""
                                addAddressJsonData(shipAddress,
                                    if (imgRxDetailBinding!!.edtShipAddressLine1!!.text !=
                                        null
                                    ) imgRxDetailBinding!!.edtShipAddressLine1!!.text.toString() else "",
                                    if (imgRxDetailBinding!!.edtShipAddressLine2!!.text !=
                                        null
                                    ) imgRxDetailBinding!!.edtShipAddressLine2!!.text.toString() else "",
                                    AddressType.SHIP.value,
                                    if (imgRxDetailBinding!!.edtShipAddressCity!!.text !=
                                        null
                                    ) imgRxDetailBinding!!.edtShipAddressCity!!.text.toString() else "",
                                    "" + common.getStringValue(stateShipId),
                                    if (imgRxDetailBinding!!.edtShipAddressZip!!.text !=
                                        null
                                    ) imgRxDetailBinding!!.edtShipAddressZip!!.text.toString() else "",
                                    getAddressOfShipping(),
                                    common.getStringValue(imgRxDetailBinding!!.edtShipAddressCountry!!.tag?.toString()),
                                    common.getStringValue(imgRxDetailBinding!!.edtShipAddressCounty!!.tag?.toString()))
                                addressArray.put(shipAddress)
                            } else if (imgRxDetailBinding!!.cbShipSameAsOwner!!.isChecked) {
                                val shipAddress = JSONObject()
                                addAddressJsonData(shipAddress,
                                    if (isDependent) patientMainData?.parentAdd1 ?: "" else patientMainData?.patientAddress1 ?: "",
                                    if (isDependent) patientMainData?.parentAdd2 ?: "" else patientMainData?.patientAddress2 ?: "",
                                    AddressType.SHIP.value,
                                    if (isDependent) patientMainData?.parentCity ?: "" else patientMainData?.patientCity ?: "",
                                    if (isDependent) patientMainData?.parentState ?: "" else patientMainData?.patientStateCode ?: "",
                                    if (isDependent) patientMainData?.parentZip ?: "" else patientMainData?.patientZip ?: "",
                                    getAddressOfShipping(),
                                    if (isDependent) patientMainData?.parentCountry ?: "" else patientMainData?.patientCountry ?: "",
                                    if (isDependent) patientMainData?.parentCounty ?: "" else patientMainData?.patientCounty ?: "")
                                addressArray.put(shipAddress)
                            }
                        } else if (imgRxDetailBinding!!.cbShipSameAsOwner!!.isChecked &&
                            !imgRxDetailBinding!!.cbShipNA!!.isChecked
                        ) {
                            // Collapsed ship block: same logic as the collapsed bill case, so NA
                            // adds no ship entry.
                            val shipAddress = JSONObject()
                            addAddressJsonData(shipAddress,
                                if (isDependent) patientMainData?.parentAdd1 ?: "" else patientMainData?.patientAddress1 ?: "",
                                if (isDependent) patientMainData?.parentAdd2 ?: "" else patientMainData?.patientAddress2 ?: "",
                                AddressType.SHIP.value,
                                if (isDependent) patientMainData?.parentCity ?: "" else patientMainData?.patientCity ?: "",
                                if (isDependent) patientMainData?.parentState ?: "" else patientMainData?.patientStateCode ?: "",
                                if (isDependent) patientMainData?.parentZip ?: "" else patientMainData?.patientZip ?: "",
                                getAddressOfShipping(),
                                if (isDependent) patientMainData?.parentCountry ?: "" else patientMainData?.patientCountry ?: "",
                                if (isDependent) patientMainData?.parentCounty ?: "" else patientMainData?.patientCounty ?: "")
                            addressArray.put(shipAddress)
                        }
                    } catch (e: Exception) {
                        common.showExceptionLog(e)
                    }
                    if (addressArray.length() > 0) {
                        map["addresses"] = addressArray
                    }
                }
                // Prescriptions are sent only while llMedication is VISIBLE. Otherwise, or when
                // nothing is selected, presciption is an empty string rather than an array.
                if (imgRxDetailBinding!!.llMedication!!.visibility == View.VISIBLE) {
                    if ((medicationListViewModel?.tabActiveMedicationList?.size ?: 0) > 0) {
                        val mmcArray = JSONArray()
                        // Only medications whose isSelected is true are included.
                        for (mmc: MedicationModelClass in medicationListViewModel?.tabActiveMedicationList!!) if (mmc.isSelected == true) {
                            val mmcObj = JSONObject()
                            mmcObj.put("pririnia_medications_pmi",
                                common.getStringValueWithDefaultValue(mmc.id, ""))
                            mmcObj.put("pririnia_medications_directions",
                                common.getStringValueWithDefaultValue(mmc.directions, ""))
                            mmcObj.put("pririnia_medications",
                                common.getStringValueWithDefaultValue(mmc.description, ""))
                            mmcObj.put("pririnia_medications_notes",
                                common.getStringValueWithDefaultValue(mmc.notes, ""))
                            mmcObj.put("pririnia_medications_units",
                                common.getStringValueWithDefaultValue(mmc.doseUnit, ""))
                            if (mmc.selectedProvider != null) {
                                mmcObj.put("pririnia_medications_prescribedid_",
                                    common.getStringValueWithDefaultValue("" + mmc.selectedProvider?.user_id, "0"))
                                mmcObj.put("pririnia_medications_prescribed_",
                                    common.getStringValueWithDefaultValue(mmc.selectedProvider?.pririnia_handle,
                                        ""))
                            } else {
                                // When the item has no prescriber, the fallbacks are tried in the
                                // order selectedProviderData, filledProviderData,
                                // selectedPharmacistData, and each later non-null one overwrites
                                // the earlier one, so the pharmacist wins when all three exist.
                                // The choice is written back into the item and kept in
                                // mAddedByAddressBookData for the items that follow.
                                if (mmc.selectedProvider == null && selectedProviderData != null) {
                                    mAddedByAddressBookData = selectedProviderData
                                }
                                if (mmc.selectedProvider == null && filledProviderData != null) {
                                    mAddedByAddressBookData = filledProviderData
                                }
                                if (mmc.selectedProvider == null && selectedPharmacistData != null) {
                                    mAddedByAddressBookData = selectedPharmacistData
                                }
                                if (mmc.selectedProvider == null) {
                                    mmc.selectedProvider = mAddedByAddressBookData
                                }
                                if (mmc.selectedProvider != null) {
                                    mmcObj.put("pririnia_medications_prescribedid_",
                                        common.getStringValueWithDefaultValue("" + mmc.selectedProvider?.user_id, "0"))
                                    mmcObj.put("pririnia_medications_prescribed_",
                                        common.getStringValueWithDefaultValue(mmc.selectedProvider?.pririnia_handle,
                                            ""))
                                } else {
                                    // With no prescriber at all, id "0" and an empty handle are
                                    // sent.
                                    mmcObj.put("pririnia_medications_prescribedid_", "0")
                                    mmcObj.put("pririnia_medications_prescribed_", "")
                                }
                            }
                            mmcObj.put("pririnia_medications_notifybye",
                                common.getStringValueWithDefaultValue(mmc.isEmailNotify, "0"))
                            mmcObj.put("pririnia_medications_notifybyp",
                                common.getStringValueWithDefaultValue(mmc.isPushNotification, "0"))
                            mmcObj.put("pririnia_medications_route",
                                common.getStringValueWithDefaultValue(mmc.route, ""))
                            mmcObj.put("pririnia_medications_withfood",
                                common.getStringValueWithDefaultValue(mmc.withFood, ""))
                            mmcObj.put("pririnia_medications_dispenseunits",
                                common.getStringValueWithDefaultValue(mmc.dispenseUnit, ""))
                            mmcObj.put("pririnia_medications_frequency",
                                common.getStringValueWithDefaultValue(mmc.frequency, ""))
                            mmcObj.put("pririnia_medications_duration_unit",
                                common.getStringValueWithDefaultValue(mmc.durationUnit, ""))
                            mmcObj.put("pririnia_medications_enddate",
                                common.getStringValueWithDefaultValue(mmc.uptoDate, ""))
                            mmcObj.put("pririnia_medications_startdate",
                                common.getStringValueWithDefaultValue(mmc.startDate, ""))
                            mmcObj.put("pririnia_medications_duration",
                                common.getStringValueWithDefaultValue(mmc.duration, ""))
                            mmcObj.put("pririnia_medications_dose",
                                common.getStringValueWithDefaultValue(mmc.dose, ""))
                            mmcObj.put("pririnia_medications_dispense",
                                common.getStringValueWithDefaultValue(mmc.dispense, ""))
                            mmcObj.put("pririnia_medications_compoundsel",
                                common.getStringValueWithDefaultValue(mmc.isCompound, ""))
                            mmcObj.put("pririnia_medications_drugcode",
                                common.getStringValueWithDefaultValue(mmc.drugCode, ""))
                            mmcObj.put("pririnia_medications_refills",
                                common.getStringValueWithDefaultValue(mmc.refill, ""))
                            mmcObj.put("substitution",
                                common.getStringValueWithDefaultValue(mmc.allowSubstitution, ""))
                            // Empty dose times are skipped, so dose_times can be shorter than
                            // doseTime.
                            val doseArray = JSONArray()
                            if (mmc.doseTime != null) {
                                for (time: String in mmc.doseTime!!) {
                                    if (!common.isStringEmpty(time)) doseArray.put(common.getStringValueWithDefaultValue(
                                        time,
                                        ""))
                                }
                            }
                            mmcObj.put("dose_times", doseArray)
                            mmcArray.put(mmcObj)
                        }
                        if (mmcArray.length() > 0) {
                            map["presciption"] = mmcArray
                        } else {
                            map["presciption"] = ""
                        }
                    } else {
                        map["presciption"] = ""
                    }
                } else {
                    map["presciption"] = ""
                }
            } catch (e: Exception) {
                common.showExceptionLog(e)
            }
            // Provider and business fields are sent as typed; a null text becomes an empty string.
            map["pr_fname"] = if ((imgRxDetailBinding!!.edtProviderFirstName!!.text !=
                        null)
            ) imgRxDetailBinding!!.edtProviderFirstName!!.text.toString() else ""
            map["pr_lname"] = if ((imgRxDetailBinding!!.edtProviderLastName!!.text !=
                        null)
            ) imgRxDetailBinding!!.edtProviderLastName!!.text.toString() else ""
            map["pr_business"] = if ((imgRxDetailBinding!!.edtBusinessName!!.text !=
                        null)
            ) imgRxDetailBinding!!.edtBusinessName!!.text.toString() else ""
            map["pr_licence"] = if ((imgRxDetailBinding!!.edtLicenceNumber!!.text !=
                        null)
            ) imgRxDetailBinding!!.edtLicenceNumber!!.text.toString() else ""
            val isUpdated = "0"
            map["is_updated"] = isUpdated
            map["pr_dea"] = if ((imgRxDetailBinding!!.edtDeaNumber!!.text !=
                        null)
            ) imgRxDetailBinding!!.edtDeaNumber!!.text.toString() else ""
            // pr_npi is filled only when the rx-info selection is at position 0 and the form does
            // not act for a pharmacist; otherwise it is empty.
            map["pr_npi"] =
                if (rxInfoTypeSelected != null && rxInfoTypeSelected!!.position == 0 && selectedUser !=
                    Constants.USER.PHARMACIST
                ) if ((
                            imgRxDetailBinding!!.edtNpi!!.text != null
                            )
                ) imgRxDetailBinding!!.edtNpi!!.text.toString()
                else "" else ""
            map["with_new_users"] = 0
            // If neither the login user nor the chip set a provider id, the provider handed in by
            // the activity supplies prUserId. If the id is still 0, the handle of the filled
            // non-provider user is sent as pr_pririnia, which onResponseError later reads back
            // from this map.
            if (selectedProviderData != null && prUserId == 0L) {
                prUserId = selectedProviderData?.user_id ?: 0L
            }

            if (prUserId == 0L) {
                map["pr_pririnia"] = filledProviderData?.pririnia_handle ?: ""
            }
            map["pr_userid"] = prUserId.toString() + ""
            map["pr_business_add1"] = if ((imgRxDetailBinding!!.edtBusinessAddressLine1!!.text !=
                        null)
            ) imgRxDetailBinding!!.edtBusinessAddressLine1!!.text.toString() else ""
            map["pr_business_add2"] = if ((imgRxDetailBinding!!.edtBusinessAddressLine2!!.text !=
                        null)
            ) imgRxDetailBinding!!.edtBusinessAddressLine2!!.text.toString() else ""
            map["pr_city"] = if ((imgRxDetailBinding!!.edtBusinessCity!!.text !=
                        null)
            ) imgRxDetailBinding!!.edtBusinessCity!!.text.toString() else ""
            // Position 0 of spBusinessState means no state, so pr_state is sent empty; any other
            // position sends that entry's stateId.
            map["pr_state"] =
                if ((imgRxDetailBinding!!.spBusinessState!!.selectedItemPosition ==
                            0)
                ) "" else stateDataList!![imgRxDetailBinding!!.spBusinessState!!.selectedItemPosition].stateId
            map["pr_zip"] = if ((imgRxDetailBinding!!.edtBusinessZipCode!!.text !=
                        null)
            ) imgRxDetailBinding!!.edtBusinessZipCode!!.text.toString() else ""
            map["include_patient"] = if (imgRxDetailBinding!!.cbIncludePatient!!.isChecked) "1" else "0"
            map["rx_type"] = rxType
            map["send_result_to"] = sendResultToString()
            map["icd_codes"] =
                common.getStringValue(imgRxDetailBinding!!.etIcdCodes!!.text?.toString())
            map["additional_notes"] =
                common.getStringValue(imgRxDetailBinding!!.etAdditionalNotes!!.text?.toString())
            map["bill_to"] = getAddressOfBilling()
            map["ship_to"] = getAddressOfShipping()
            // Insurance is billed only when Yes was chosen and a policy is loaded in the detail
            // page.
            map["bill_to_insurance"] =
                if (isBillInsurance && imageRxInsuranceDetail?.insuranceData != null) "1" else "0"
            // STAT numbers are sent only while the STAT block is visible. Each key ending in 1
            // carries the matching picker's country code tag, but only when its number is
            // non-empty. For example, a fax number with an empty call number gives stat_fax_to1
            // the fax picker's code and stat_call_to1 an empty string.
            if (imgRxDetailBinding!!.llStat!!.visibility == View.VISIBLE) {
                map["stat_call_to"] =
                    common.getStringValue(imgRxDetailBinding!!.etCallTo!!.text?.toString())
                map["stat_fax_to"] =
                    common.getStringValue(imgRxDetailBinding!!.etFaxTo!!.text?.toString())
                map["stat_page_to"] =
                    common.getStringValue(imgRxDetailBinding!!.etPageTo!!.text?.toString())
                map["stat_call_to1"] =
                    common.getStringValue(common.getStringValue(imgRxDetailBinding!!.etCallTo!!.text?.toString()).length
                        .let { if (it > 0) imgRxDetailBinding!!.spCallTo!!.tag?.toString() else "" })
                map["stat_fax_to1"] =
                    common.getStringValue(common.getStringValue(imgRxDetailBinding!!.etFaxTo!!.text?.toString()).length
                        .let { if (it > 0) imgRxDetailBinding!!.spFaxTo!!.tag?.toString() else "" })
                map["stat_page_to1"] =
                    common.getStringValue(common.getStringValue(imgRxDetailBinding!!.etPageTo!!.text?.toString()).length
                        .let { if (it > 0) imgRxDetailBinding!!.spPageTo!!.tag?.toString() else "" })
            }

            // Insurance details and the insurance card images
            if (imageRxInsuranceDetail?.insuranceData != null) {
                val insuranceObject = JSONObject()
                labPatientInsuranceDetails(insuranceObject)
                map["insurance"] = insuranceObject
                // For each card side, a prepared encoded string on the insurance data is
                // preferred. Otherwise an existing file is read and sent as its MIME prefix
                // followed by the Base64 content; a missing file adds no key.
                if (imageRxInsuranceDetail?.insuranceData?.front_image_file != null) {
                    val frontImageFile = imageRxInsuranceDetail?.insuranceData?.front_image_file
                    if (frontImageFile != null && frontImageFile.exists()) {
                        val mimeType = common.getMimeTypeFormat(frontImageFile.absolutePath ?: "")
                        map["card_front_image"] =
                            if (imageRxInsuranceDetail?.insuranceData?.sByteFront_image_file != null)
                                imageRxInsuranceDetail?.insuranceData?.sByteFront_image_file ?: ""
                            else mimeType + AppMethods.getBase64EnocdeString(frontImageFile)
                    }
                }
                if (imageRxInsuranceDetail?.insuranceData?.back_image_file != null) {
                    val backImageFile = imageRxInsuranceDetail?.insuranceData?.back_image_file!!
                    if (backImageFile.exists()) {
                        val mimeType = common.getMimeTypeFormat(backImageFile.absolutePath ?: "")
                        map["card_back_image"] =
                            if (imageRxInsuranceDetail?.insuranceData?.sByteBack_image_file != null)
                                imageRxInsuranceDetail?.insuranceData?.sByteBack_image_file ?: ""
                            else mimeType + AppMethods.getBase64EnocdeString(backImageFile)
                    }
                }
            }

            if (fillTestResult != null) {
                map["selected_study"] = fillTestResult!!
            }

            //send result to other person data
            if (imgRxDetailBinding!!.cbSendOther!!.isChecked) {
                // For a user picked in the chip, the last non-empty value among email, parent
                // email and handle wins. For example, a user with both an email and a handle sends
                // the handle.
                if (selectedOtherUser != null) {
                    var emailNumberValue = ""
                    if (!common.isStringEmpty(selectedOtherUser?.email)) {
                        emailNumberValue = selectedOtherUser?.email ?: ""
                    }
                    if (!common.isStringEmpty(selectedOtherUser?.parentEmail)) {
                        emailNumberValue = selectedOtherUser?.parentEmail ?: ""
                    }
                    if (!common.isStringEmpty(selectedOtherUser?.pririnia_handle)) {
                        emailNumberValue = selectedOtherUser?.pririnia_handle ?: ""
                    }
                    map["send_result_other"] = emailNumberValue
                } else {
                    // Without a chip user, the typed username or email is sent.
                    map["send_result_other"] =
                        common.getStringValue(imgRxDetailBinding!!.etOtherUserNameEmail!!.text?.toString())
                }
                map["other_f_name"] =
                    common.getStringValue(imgRxDetailBinding!!.edtOtherFirstName!!.text?.toString())
                map["other_l_name"] =
                    common.getStringValue(imgRxDetailBinding!!.edtOtherLastName!!.text?.toString())
            }

            if (apptId > 0) {
                map["appointment_id"] = apptId.toString() + ""
            }

            // Posts the map as JSON under IMAGING_CENTER_CREATE_ORDER. onResponse and
            // onResponseError act only on callbacks whose tag contains that value.
            AzWorkerRequest.self
                .apiCallCommon(
                    classUID,
                    Constants.REQUEST_QUEUE_TAG.IMAGING_CENTER_CREATE_ORDER,
                    Constants.URL.imagingCenterCreateOrder,
                    mRetrofitUtil.getJsonDataFromMap(map)
                )


        } catch (e: Exception) {
            common.showExceptionLog(e)
        }
    }

    private fun labPatientInsuranceDetails(requestJson: JSONObject?) {
        try {
            val defaultId = "0"
            var policyHolderFirstName: String
            var policyHolderLastName = ""
            var policyHolderMiddleName = ""
            val common = common
            val insData = imageRxInsuranceDetail?.insuranceData
            if (requestJson != null && insData != null) {
                var id = "" + insData.id
                // defaultId ("0") is passed as the default for the id.
                id = common.getStringValueWithDefaultValue(id, defaultId)
                requestJson.put("id", id)
                // The holder name is split on single spaces. One word gives the first name; two
                // give first and last; three or more give first, middle and last, ignoring further
                // words. For example, "Ann Marie Lee" gives Ann, Marie and Lee, while "Ann  Lee"
                // with a double space gives an empty middle name and Lee as last name.
                if (!common.isStringEmpty(insData.ins_holder_name)) {
                    val holderName = insData.ins_holder_name
                    if (holderName != null && holderName.contains(" ")) {
                        val splitNames = holderName.split(" ")
                        policyHolderFirstName = common.getStringValue(splitNames[0])
                        policyHolderLastName =
                            if (splitNames.size > 1) common.getStringValue(splitNames[1]) else ""
                        if (splitNames.size > 2) {
                            policyHolderMiddleName = common.getStringValue(splitNames[1])
                            policyHolderLastName = common.getStringValue(splitNames[2])
                        }
                    } else {
                        policyHolderFirstName = common.getStringValue(insData.ins_holder_name)
                    }
                } else {
                    policyHolderFirstName = ""
                }
                var selpolicyholderdob = ""
                // The date of birth is converted from DATE_FORMAT.DAY_DATE_YMD to
                // DATE_FORMAT.DAY_DATE_MMDDYY; an empty date is sent as an empty string.
                if (!common.isStringEmpty(insData.ins_holder_dob)) {
                    val policyholderdob = insData.ins_holder_dob
                    selpolicyholderdob = common.changeDateFormat(
                        policyholderdob ?: "",
                        DATE_FORMAT.DAY_DATE_YMD,
                        DATE_FORMAT.DAY_DATE_MMDDYY
                    )
                }
                requestJson.put("first_name", policyHolderFirstName)
                requestJson.put("last_name", policyHolderLastName)
                requestJson.put("middle_name", policyHolderMiddleName)
                requestJson.put("dob", selpolicyholderdob)
                requestJson.put("gender", "" + insData.gender)
                requestJson.put("company", common.getStringValueWithDefaultValue(insData.company_id,""))
                requestJson.put("plan", common.getStringValueWithDefaultValue(insData.plan_name,""))
                requestJson.put("policy", common.getStringValueWithDefaultValue(insData.insurance_id,""))
                requestJson.put("company_phone", common.getStringValueWithDefaultValue(insData.insurance_phone,""))
                requestJson.put("claim_address", common.getStringValueWithDefaultValue(insData.insurance_address,""))
                requestJson.put("address1", common.getStringValueWithDefaultValue(insData.address1,""))
                requestJson.put("address2", common.getStringValueWithDefaultValue(insData.address2,""))
                requestJson.put("city", common.getStringValueWithDefaultValue(insData.city,""))
                requestJson.put("state", common.getStringValueWithDefaultValue(insData.state_id,""))
                requestJson.put("zip", common.getStringValueWithDefaultValue(insData.zip,""))
                var strCunty = common.getStringValueWithDefaultValue(insData.county_id,"")
                var strCntry = common.getStringValueWithDefaultValue(insData.country_id,"")
                // An empty county id or country id is sent as "0".
                strCunty = if (common.isStringEmpty(strCunty)) "0" else strCunty
                strCntry = if (!common.isStringEmpty(strCntry)) strCntry else "0"
                requestJson.put("country", strCntry)
                requestJson.put("county", strCunty)
            }
        } catch (e: java.lang.Exception) {
            common.showExceptionLog(e)
        }
    }

    /**
     * Writes one address entry into the given object in place, and does nothing for a null object.
     * An empty country or county becomes "0". Callers pass AddressType values as address_type and
     * the getAddressOf results as address_of.
     */
    private fun addAddressJsonData(
        requestJson: JSONObject?,
        address1: String,
        address2: String,
        address_type: String,
        city: String,
        state: String,
        zip: String,
        addressof: String?,
        country: String = "",
        county: String = ""
    ) {
        if (requestJson == null) return
        try {
            requestJson.put("address1", address1)
            requestJson.put("address2", address2)
            requestJson.put("address_type", address_type)
            requestJson.put("city", city)
            requestJson.put("state", state)
            requestJson.put("zip", zip)
            requestJson.put("address_of", addressof)
            requestJson.put("country", if (common.isStringEmpty(country)) "0" else country)
            requestJson.put("county", if (common.isStringEmpty(county)) "0" else county)
        } catch (e: java.lang.Exception) {
            common.showExceptionLog(e)
        }
    }

    /**
     * Stores the pharmacist and pharmacy chosen on the search screen. A non-null pharmacy marks
     * the order as a request to an imaging centre.
     */
    fun setPharmacySerchSelectedData(pharmacistData: UserModel?, pharmacyDataClass: PharmacyDataClass?) {
        selectedPharmacistData = pharmacistData
        pharmacySelectedData = pharmacyDataClass
        isForImagingUser = pharmacyDataClass != null
    }

    /**
     * Also sets selectedPrUserId from the provider, or 0 when there is none.
     */
    fun setSelectedProviderData(providerData: UserModel?) {
        selectedProviderData = providerData
        selectedPrUserId = selectedProviderData?.user_id?:0L
    }

    /**
     * Decides which role the form acts for from the login type and the current selections, loads
     * that role's rx settings and sets the provider ids. It then updates the shared search utility
     * and rebuilds the rx-info menu.
     */
    fun changeFieldLabelAsPerUserLogin() {
        // Pharmacist, lab or imaging users act as pharmacist with no provider id yet, so the
        // provider is picked through the chip.
        if (common.isPharmacistOrLabOrImageUser(Constants.USER_TYPE)) {
            showAzView(imgRxDetailBinding.chipViewProvider)
            setLoginUserData(USER.PHARMACIST)
            hideAzView(imgRxDetailBinding.llHeaderRx)
            isPrescInfo = true
            selectedUser = USER.PHARMACIST
            userAccDetailsList = mRxProcess.getUserRxSettingData(
                RealmManager.self.realmInstance,
                Constants.USER_ID?.toLong() ?: 0, true
            )
            selectedPrUserId = 0
            prUserId = selectedPrUserId
        } else if (Constants.USER_TYPE == USER.STAFF) {
            showAzView(imgRxDetailBinding.chipViewProvider)
            showAzView(imgRxDetailBinding.llHeaderRx)
            if (selectedProviderData != null) {
                isResetProviderChipData = false
                imgRxDetailBinding.labelTo.text =
                    activity.getString(R.string.label_to).addColon()
                hideAzView(imgRxDetailBinding.chipViewProvider)
                selectedUser = USER.PROVIDER
                userAccDetailsList = mRxProcess.getUserRxSettingData(
                    RealmManager.self.realmInstance,
                    selectedProviderData?.user_id?: 0
                )
                selectedPrUserId = selectedProviderData?.user_id?: 0
            } else {

                if (totalPharmacistCount <= 1) {
                    imgRxDetailBinding.ivDownArrow.visibility = View.INVISIBLE
                    imgRxDetailBinding.rlPharmacyDropdownView.isEnabled = false
                } else {
                    showAzView(imgRxDetailBinding.ivDownArrow)
                    imgRxDetailBinding.rlPharmacyDropdownView.isEnabled = true
                }
                if (selectedPharmacistData?.userType === USER.PHARMACIST) {
                    binding.labelTo.text =
                        activity.getString(R.string.label_to).addColon()
                } else {
                    binding.labelTo.text = activity.getString(R.string.label_behalf_of_colon)
                }
                isPrescInfo = true
                selectedUser = USER.PHARMACIST
                userAccDetailsList = mRxProcess.getUserRxSettingData(
                    RealmManager.self.realmInstance,
                    selectedPharmacistData?.user_id?: 0
                )
                showAzView(imgRxDetailBinding.chipViewProvider)
                selectedPrUserId = 0
            }
            setLoginUserData(USER.STAFF)
        } else {
            showAzView(imgRxDetailBinding.llHeaderRx)
            hideAzView(imgRxDetailBinding.chipViewProvider)
            setLoginUserData(USER.PROVIDER)
            selectedUser = USER.PROVIDER
            userAccDetailsList = mRxProcess.getUserRxSettingData(
                RealmManager.self.realmInstance,
                Constants.USER_ID?.toLong() ?: 0
            )
            selectedPrUserId = Constants.USER_ID?.toLong() ?: 0
        }
        // Tells the shared search utility whether pharmacist mode is on, then rebuilds the rx-info
        // menu.
        ComposeSearchUtility.self.setPharmacistSelect(selectedUser == USER.PHARMACIST)
        manageRxInfoMenu()
        common.hideKeyboard(activity)
    }

    /**
     * Rebuilds the single rx-info entry and locks the spinner once a role is set. Every branch of
     * the when adds HUMAN and selects position 0; for non-providers, isResetProviderChipData is
     * cleared first so this selection does not wipe the provider chip. With an appointment, the
     * patient data fill is posted on the main looper with a 600 ms delay.
     */
    fun manageRxInfoMenu() {
        setRxInfoTypeData()
        val rx_spec = isUserVetetarian()

        if (selectedUser != null) {
            imgRxDetailBinding.spSelectRxInfoType.isEnabled = false
            imgRxDetailBinding.spSelectRxInfoType.setBackgroundResource(R.drawable.spinner_rx_user_info)
        }
        if (Constants.USER_TYPE != USER.PROVIDER) {
            when (rx_spec) {
                RX_PROVIDER_SPEC.HUMAN_VET -> {
                    ( false).apply { isResetProviderChipData = this }
                    addRxInfoTypeItem(SPINNER_RX_INFO_TYPE.HUMAN)
                    imgRxDetailBinding.spSelectRxInfoType.setSelection(0)
                }

                RX_PROVIDER_SPEC.VET -> {
                    ( false).apply { isResetProviderChipData = this }
                    addRxInfoTypeItem(SPINNER_RX_INFO_TYPE.HUMAN)
                    imgRxDetailBinding.spSelectRxInfoType.setSelection(0)
                }

                else -> {
                    ( false).apply { isResetProviderChipData = this }
                    addRxInfoTypeItem(SPINNER_RX_INFO_TYPE.HUMAN)
                    imgRxDetailBinding.spSelectRxInfoType.setSelection(0)
                }
            }
        } else {
            addRxInfoTypeItem(SPINNER_RX_INFO_TYPE.HUMAN)
            imgRxDetailBinding.spSelectRxInfoType.setSelection(0)
        }

        if (apptId > 0) {
            Handler(Looper.getMainLooper()).postDelayed(
                {
                    if (patientDetailPage != null) patientDetailPage?.setAppointmentPatientData()
                },
                600
            )
        }
    }

    /**
     * Routes a new token by chip view id: provider tokens refill the provider fields, and tokens
     * in the other view fill the send-to-other names.
     */
    override fun onTokenCreateAfter(
        composedView: ComposeChipsView,
        data: Any,
        dataType: ComposeSearchUtility.ComposeDataType,
        isCustom: Boolean
    ) {
        if (composedView.id == R.id.chipViewProvider) {
            setSelectedUserData(composedView, dataType, isCustom)
        } else if (composedView.id == R.id.chipViewOther) {
            setSelectedOtherUserData(composedView, dataType, isCustom)
        }
    }

    /**
     * Removing the provider token clears the provider fields and ids. Removing the other token
     * clears and unlocks the names and forgets the user, so send_result_other falls back to the
     * typed text.
     */
    override fun onTokenRemoved(
        composedView: ComposeChipsView,
        mObject: Any,
        position: Int
    ) {
        if (composedView.id == R.id.chipViewProvider) {
            clearComposeViewRefData(composedView)
        } else if (composedView.id == R.id.chipViewOther) {
            imgRxDetailBinding.edtOtherFirstName.setText("")
            imgRxDetailBinding.edtOtherLastName.setText("")
            imgRxDetailBinding.edtOtherFirstName.isEnabled = true
            imgRxDetailBinding.edtOtherLastName.isEnabled = true
            selectedOtherUser = null
        }
    }


    /**
     * Clears the provider fields only for the provider chip, and always zeroes both provider ids.
     * Because && binds before ||, a pharmacist login unlocks the name fields whatever the
     * selections are.
     */
    fun clearComposeViewRefData(composedView: View) {
        //reset provider data
        if (composedView.id == R.id.chipViewProvider) {
            clearProviderData()
        }
        if (selectedProviderData == null && selectedPharmacistData != null || Constants.USER_TYPE == USER.PHARMACIST) {
            imgRxDetailBinding.edtProviderFirstName.isEnabled = true
            imgRxDetailBinding.edtProviderLastName.isEnabled = true
        }
        prUserId = 0
        selectedPrUserId = prUserId
    }

    fun clearProviderData(){
        imgRxDetailBinding.edtProviderFirstName.setText("")
        imgRxDetailBinding.edtProviderLastName.setText("")
        imgRxDetailBinding.edtBusinessName.setText("")
        imgRxDetailBinding.edtLicenceNumber.setText("")
        imgRxDetailBinding.edtDeaNumber.setText("")
        imgRxDetailBinding.edtNpi.setText("")
        imgRxDetailBinding.edtBusinessAddressLine1.setText("")
        imgRxDetailBinding.edtBusinessAddressLine2.setText("")
        imgRxDetailBinding.edtBusinessCity.setText("")
        imgRxDetailBinding.spBusinessState.setSelection(0)
        imgRxDetailBinding.edtBusinessZipCode.setText("")
    }

    /**
     * Clears the provider chip tokens, the shared chip selection and the provider fields, in that
     * order.
     */
    fun clearPatientProviderData(){
        imgRxDetailBinding.chipViewProvider.clearTagView()
        resetChipViewData()
        clearProviderData()
    }


    /**
     * Uses the first selected entry. A user with no handle or an invalid email is still kept after
     * a toast, but the name fields stay editable. A valid user fills the names and locks each
     * non-empty one. A non-UserModel entry clears the selection, and an empty list changes
     * nothing.
     */
    private fun setSelectedOtherUserData(
        composeView: View,
        dataType: ComposeSearchUtility.ComposeDataType,
        isCustom: Boolean
    ) {
        val modelList = ComposeSearchUtility.self.getSelectedDataTypeList(dataType)
        if(modelList.size > 0) {
            if(modelList[0] is UserModel) {
                val model = modelList[0] as UserModel
                if (common.isStringEmpty(model.pririnia_handle)||!Validation.isValidEmail(model.email)) {
                    AppMethods.toastTablet(
                        activity,
                        activity.getString(R.string.enter_valid_pririnia_handle)
                    )
                    selectedOtherUser = model
                    imgRxDetailBinding.edtOtherFirstName.isEnabled = true
                    imgRxDetailBinding.edtOtherLastName.isEnabled = true
                }else{
                    selectedOtherUser = model
                    imgRxDetailBinding.edtOtherFirstName.setText(model.first_name)
                    imgRxDetailBinding.edtOtherLastName.setText(model.last_name)

                    if (!common.isStringEmpty(model.first_name)) {
                        imgRxDetailBinding.edtOtherFirstName.isEnabled = false
                    }
                    if (!common.isStringEmpty(model.last_name)) {
                        imgRxDetailBinding.edtOtherLastName.isEnabled = false
                    }
                }
            }
            else{
                AppMethods.toastTablet(activity,activity.getString(R.string.msg_invalid_user_selection))
                selectedOtherUser = null
                imgRxDetailBinding.edtOtherFirstName.isEnabled = true
                imgRxDetailBinding.edtOtherLastName.isEnabled = true
            }
        }
    }





    /**
     * Applies the first selected chip entry to the provider form fields.
     */

    private fun setSelectedUserData(
        composeView: View,
        dataType: ComposeSearchUtility.ComposeDataType,
        isCustom: Boolean
    ) {
        // The provider fields are cleared first, so values from the previous provider do not
        // remain when the new one lacks them.
        val modelList = ComposeSearchUtility.self.getSelectedDataTypeList(dataType)
        clearComposeViewRefData(composeView)
        if (modelList.size > 0) {
            // Expects the first selected entry to be a UserModel.
            var model = modelList[0] as UserModel
            // A typed token with user id 0 is looked up in the address book by name and user type.
            // When a match is found, the stored user replaces the token's model.
            if (isCustom) {
                if (model.user_id == 0L) {
                    val userDatafromHandle = AddressBookProcess
                        .getSelf().getUserDatafromHandle(
                            RealmManager.self.realmInstance,
                            model.getName(),
                            dataType.userTypeId
                        )
                    if (userDatafromHandle != null) {
                        model = userDatafromHandle
                    }
                }
            }
            if(ComposeSearchUtility.ComposeDataType.RX_PROVIDER == dataType
                || ComposeSearchUtility.ComposeDataType.RX_PROVIDER_HUMAN == dataType
                || ComposeSearchUtility.ComposeDataType.RX_PROVIDER_VET == dataType){
                // Only a real provider fills the provider block and loads its rx settings. When
                // the form acts for a pharmacist, the names are then locked.
                if(model.userType == Constants.USER.PROVIDER){
                    userAccDetailsList = mRxProcess.getUserRxSettingData(null,model.user_id)
                    setSelectedUserData(model,dataType)
                    if((selectedProviderData == null && selectedPharmacistData != null) || Constants.USER_TYPE == Constants.USER.PHARMACIST) {
                        imgRxDetailBinding.edtProviderFirstName.isEnabled = false
                        imgRxDetailBinding.edtProviderLastName.isEnabled = false
                    }
                }
                else{
                    // Any other user type is kept as filledProviderData only when the form acts
                    // for a pharmacist, with editable names and no provider id. A toast warns when
                    // its handle is empty or not a valid email.
                    if(common.isStringEmpty(model.pririnia_handle) || !Validation.isValidEmail(model.pririnia_handle)){
                        AppMethods.toastTablet(activity,activity.getString(R.string.msg_pririnia_handle))
                    }
                    if((selectedProviderData == null && selectedPharmacistData != null) || Constants.USER_TYPE == Constants.USER.PHARMACIST) {
                        filledProviderData = model
                        imgRxDetailBinding.edtProviderFirstName.isEnabled = true
                        imgRxDetailBinding.edtProviderLastName.isEnabled = true
                        selectedPrUserId = 0
                    }
                }
            }
            else{
                // For chip types other than the three RX provider types, the block is filled
                // without the user-type check.
                userAccDetailsList = mRxProcess.getUserRxSettingData(null,model.user_id)
                setSelectedUserData(model,dataType)
                if((selectedProviderData == null && selectedPharmacistData != null) || Constants.USER_TYPE == Constants.USER.PHARMACIST) {
                    imgRxDetailBinding.edtProviderFirstName.isEnabled = false
                    imgRxDetailBinding.edtProviderLastName.isEnabled = false
                }
            }
        }
    }

    /**
     * Only the three RX provider data types write anything; for other types the keyboard is just
     * hidden. A null user does nothing.
     */
    fun setSelectedUserData(
        addressBookData: UserModel?,
        dataType: ComposeSearchUtility.ComposeDataType
    ) {
        if (addressBookData != null) {
            val countyCode = Country()
            val phoneCountryCode = Country()

            if(addressBookData.country_code != null)
                countyCode.code = addressBookData.country_code!!
            if(addressBookData.phone_country_code != null)
                phoneCountryCode.code = addressBookData.phone_country_code!!

            when (dataType) {
                ComposeSearchUtility.ComposeDataType.RX_PROVIDER_HUMAN,ComposeSearchUtility.ComposeDataType.RX_PROVIDER_VET,ComposeSearchUtility.ComposeDataType.RX_PROVIDER -> {

                    // Both ids take the user's id, or 0 when it is absent; this is the pr_userid
                    // sent later.
                    prUserId = addressBookData.user_id ?: 0
                    selectedPrUserId = addressBookData.user_id ?: 0

                    imgRxDetailBinding.edtProviderFirstName.setText(common.setCapitalizeFirstChar(addressBookData.first_name))
                    imgRxDetailBinding.edtProviderLastName.setText(common.setCapitalizeFirstChar(addressBookData.last_name))
                    imgRxDetailBinding.edtBusinessName.setText(common.getStringValue(addressBookData.business_name))
                    imgRxDetailBinding.edtBusinessCity.setText(common.getStringValue(addressBookData.city))
                    imgRxDetailBinding.edtBusinessZipCode.setText(common.getStringValue(addressBookData.zipcode))
                    imgRxDetailBinding.edtBusinessAddressLine1.setText(common.getStringValue(addressBookData.address1))
                    imgRxDetailBinding.edtBusinessAddressLine2.setText(common.getStringValue(addressBookData.address2))
                    // A state index of -1 or 0 both become position 0, which means no state on
                    // submit.
                    if((addressBookData.state_id?:0) > 0){
                        val country = StateData()
                        country.stateId = addressBookData.state_id ?: 0
                        var state = 0
                        state = stateDataList.indexOf(country)
                        if (state <= 0) {
                            state = 0
                        }
                        imgRxDetailBinding.spBusinessState.setSelection(state)
                    }
                    // The activity's provider name is updated only when the activity handed in a
                    // provider.
                    if((addressBookData.user_id?:0L) > 0){
                        imgRxDetailBinding.tvHeaderProviderName.text = addressBookData.name
                        if (selectedProviderData != null)
                            (activity as CreateImageRxSearchActivity).setProviderName(addressBookData.getName())
                    }
                    //calling fun to set med license
                    userAccDetailsList = mRxProcess.getUserRxSettingData(null,addressBookData.user_id)
                    // Licence, DEA and NPI come from the first rx settings record, and the licence
                    // is the first one with a non-empty number.
                    if(userAccDetailsList?.size ?: 0 > 0){
                        val userDetails = userAccDetailsList?.get(0)
                        var licenseNo = ""
                        if(userDetails?.rxInfo?.licenses?.size ?: 0 > 0){
                            val getLicense = userDetails?.rxInfo?.licenses?.find { v->
                                !common.isStringEmpty(v.license_no)
                            }
                            licenseNo = getLicense?.license_no ?: ""
                        }
                        imgRxDetailBinding.edtLicenceNumber.setText(common.getStringValue(licenseNo))
                        imgRxDetailBinding.edtDeaNumber.setText(common.getStringValue(userDetails?.rxInfo?.dea))
                        imgRxDetailBinding.edtNpi.setText(common.getStringValue(userDetails?.rxInfo?.npi))
                    }
                    if(addressBookData.state_id != null){
                        val country = StateData()
                        country.stateId = addressBookData.state_id ?: 0
                        var state = 0
                        state = stateDataList.indexOf(country)
                        if (state <= 0) {
                            state = 0
                        }
                        imgRxDetailBinding.spBusinessState.setSelection(state)
                    }
                }
                else -> {}
            }
            common.hideKeyboard(activity)
        }


    }

    /**
     * The token label is the first name plus the last name when present, trimmed: first name "A"
     * with an empty last name gives "A". The user is also registered in the shared selection, so
     * getSelectedDataTypeList returns it.
     */
    fun setChipViewCustomToken(
        addressBookData: UserModel,
        dataType: ComposeSearchUtility.ComposeDataType
    ) {
        val name =
            "${addressBookData.first_name} ${if (common.isStringEmpty(addressBookData.last_name)) "" else addressBookData.last_name}".trim()

        imgRxDetailBinding.chipViewProvider.createCustomToken(
            name,
            addressBookData,
            dataType
        )
        ComposeSearchUtility.self.addSelectedDataType(dataType, addressBookData)
    }

    /**
     * Clears the selection first, so addRxInfoTypeItem adopts the new item. The adapter is created
     * only once, around rxInfoTypeList, so later clear-and-add cycles reach the spinner through
     * notifyDataSetChanged.
     */
    fun setRxInfoTypeData(){
        try {
            rxInfoTypeSelected = null
            rxInfoTypeList.clear()
            addRxInfoTypeItem(SPINNER_RX_INFO_TYPE.HUMAN)
            if (spinnerArrayAdapter == null) {
                spinnerArrayAdapter = RxUserInfoAdapter(
                    activity,
                    android.R.layout.simple_spinner_item,
                    rxInfoTypeList
                )
            }
            spinnerArrayAdapter?.setDropDownViewResource(R.layout.item_spinner_view)
            imgRxDetailBinding.spSelectRxInfoType.adapter = spinnerArrayAdapter

        }catch (e:Exception){
            common.showExceptionLog(e)
        }
    }

    /**
     * Always leaves exactly one item, at position 0, for HUMAN. An existing selection is kept,
     * which is why callers assign rxInfoTypeSelected again after calling this.
     */
    private fun addRxInfoTypeItem(rxInfoTypeEnum:SPINNER_RX_INFO_TYPE){
        rxInfoTypeList.clear()
        if(rxInfoTypeEnum == SPINNER_RX_INFO_TYPE.HUMAN){
            val item = RxInfoType()
            item.name =  activity.getString(R.string.patient_info)
            item.position = 0
            item.value = activity.getString(R.string.lbl_switch_vet_prescribing)
            rxInfoTypeList.add(item)
            if(rxInfoTypeSelected == null){
                rxInfoTypeSelected = item
            }
        }
        spinnerArrayAdapter?.notifyDataSetChanged()
    }

    /**
     * Clears the selection held by the shared search singleton and calls cancelDbTask on the
     * provider chip. onDestroy calls this, so a later screen does not start with this page's
     * selection.
     */
    fun resetChipViewData() {
        ComposeSearchUtility.self.clearSelection()
        imgRxDetailBinding.chipViewProvider.cancelDbTask()
    }

    fun manageProviderHeaderData(){
        imgRxDetailBinding.dividerViewProvider.showAzView()
        imgRxDetailBinding.tvHeaderProviderName.text = selectedProviderData?.name
    }

    fun setPharmacyName(name:String){
        imgRxDetailBinding.dividerViewProvider.showAzView()
        imgRxDetailBinding.tvHeaderProviderName.text = name
    }

    fun hideDividerViewOfProvider(){
        imgRxDetailBinding.dividerViewProvider.hideAzView()
    }

    fun managePharmacyData(){
        imgRxDetailBinding.tvPharmacyName.text = pharmacySelectedData?.name
    }

    /**
     * Same map instance as map, assigned in callSendRxMessage. onResponseError hands it to the
     * invite flow and reads pr_pririnia from it; it is null until the first submit.
     */
    private var patientValues: MutableMap<String, Any>? = null

    /**
     * llProviderDetailInfo goes through hideAzView in every case. The name fields are editable for
     * a pharmacist, for staff only while no provider is selected, and locked for everyone else.
     */
    fun hideShowProviderOtherDetail(userType: Constants.USER) {
        with(imgRxDetailBinding) {
            llProviderDetailInfo.hideAzView()
            when (userType) {
                Constants.USER.PHARMACIST -> {
                    edtProviderFirstName.isEnabled = true
                    edtProviderLastName.isEnabled = true
                }
                Constants.USER.STAFF -> {
                    // Staff can edit the provider name only while no provider is selected
                    if (selectedProviderData != null) {
                        edtProviderFirstName.isEnabled = false
                        edtProviderLastName.isEnabled = false
                    } else {
                        edtProviderFirstName.isEnabled = true
                        edtProviderLastName.isEnabled = true
                    }
                }
                else -> {
                    edtProviderFirstName.isEnabled = false
                    edtProviderLastName.isEnabled = false
                }
            }
        }
    }

    fun setPrescInfo(isPrescInfo: Boolean) {
        this.isPrescInfo = isPrescInfo
    }

    private fun changeLabelHintAsPerIncludePatientOwner(isChecked: Boolean) {
        patientDetailPage?.changeLabelHintAsPerIncludePatientOwner(isChecked)
    }

    fun setTotalPharmacistCount(totalPharmacistCount: Long) {
        this.totalPharmacistCount = totalPharmacistCount
    }

    fun clearProviderChipview() {
        imgRxDetailBinding.chipViewProvider.clearTagView()
        resetChipViewData()
    }

    fun setParentPopupView(view: View) {
        parentView = view
    }

    fun hideTestFragment(visible: Boolean) {
        binding.flImageRxStudy.showHideAzView(visible)
    }

    /**
     * Toggles the STAT block on every call. On the first call with true, the first country in the
     * list becomes the default prefix of all three pickers and their click listeners are attached;
     * later calls only toggle.
     */
    fun setSTATData(isStat: Boolean) {
        imgRxDetailBinding.llStat.showHideAzView(isStat)
        // The country list is loaded only once, the first time STAT is shown
        if (!isCountryCodeDataSet && isStat) {
            isCountryCodeDataSet = true
            mCountryList = VaxigoProcess.self.getAllCountry(Country::class.java)
            if ((mCountryList?.size ?: 0) > 0) {
                val country = mCountryList?.get(0)
                with(imgRxDetailBinding) {
                    setCountryTagAndText(spCallTo, country)
                    setCountryTagAndText(spFaxTo, country)
                    setCountryTagAndText(spPageTo, country)
                }
            }
            imgRxDetailBinding.spCallTo.setOnClickListener(this)
            imgRxDetailBinding.spFaxTo.setOnClickListener(this)
            imgRxDetailBinding.spPageTo.setOnClickListener(this)
        }
    }

    fun clearInsurance() {
        imageRxInsuranceDetail?.insuranceData = null
    }

    fun notifyChangeSpinnerSelectPolicy() {
        insuranceListAdapter?.notifyDataSetChanged()
    }

    /**
     * Shows "+" followed by the ISD code and keeps the country code in the tag; an ISD code of 1
     * gives "+1".
     */
    private fun setCountryTagAndText(view: TextView, country: Country?) {
        view.text = "+" + country?.isdCode.toString()
        view.tag = country?.code
    }

    /**
     * Clears all three numbers and restores the first country as the prefix. When no list was
     * loaded, which is the case until STAT is first shown, the select label is shown instead.
     */
    private fun resetSTATField() {
        try {
            with(imgRxDetailBinding) {
                etCallTo.setText("")
                etFaxTo.setText("")
                etPageTo.setText("")
                if ((mCountryList?.size ?: 0) > 0) {
                    val country = mCountryList?.get(0)
                    setCountryTagAndText(spCallTo, country)
                    setCountryTagAndText(spFaxTo, country)
                    setCountryTagAndText(spPageTo, country)
                } else {
                    spCallTo.text = activity.getString(R.string.lbl_select_small)
                    spFaxTo.text = activity.getString(R.string.lbl_select_small)
                    spPageTo.text = activity.getString(R.string.lbl_select_small)
                }
            }
        } catch (e: Exception) {
            common.showExceptionLog(e)
        }
    }

    /**
     * callSendRxMessage checks this visibility before it sends prescriptions. The patient id read
     * from the intent is passed on to the medication view model.
     */
    private fun setMedicationUI(is_medication: Boolean) {
        imgRxDetailBinding.llMedication.visibility = if (is_medication) View.VISIBLE else View.GONE
        medicationListViewModel?.setMedicationUI(is_medication, patientId, patientDetailPage)
    }

    fun setLastEditedPrescription(medicationModelClass: MedicationModelClass?) {
        medicationListViewModel?.setLastEditedPrescription(medicationModelClass)
    }

    override fun onResponse(reqTag: String?, response: Any?) {
        try {
            if (reqTag.isNullOrEmpty())
                return
            when {
                reqTag.contains(REQUEST_QUEUE_TAG.IMAGING_CENTER_CREATE_ORDER, true) -> {
                    // The progress bar is hidden for every response with this tag, before the body
                    // is examined.
                    if (activity is CreateImageRxSearchActivity) (activity as CreateImageRxSearchActivity).hideProgressBar()
                    if (response == null || response is JSONObject) {
                        var message = ""
                        // status is read with optInt, so a missing status or a null response gives
                        // 0 and counts as failure. Only status 1 succeeds: the message or the
                        // default success text is shown, the imageorderrx_create event is passed
                        // to setCrashlyticsCustomEvent, and the activity finishes with RESULT_OK.
                        // A response that is neither null nor a JSONObject shows nothing.
                        val status: Int = if (response is JSONObject) {
                            message = response.optString("message")
                            response.optInt("status");
                        } else 0
                        when (status) {
                            1 -> {
                                AppMethods.toastTablet(
                                    activity, if (common.isStringEmpty(message)) activity.getString(R.string.thread_add_success_msg) else {
                                        message
                                    }
                                )
                                common.setCrashlyticsCustomEvent("imageorderrx_create", Constants.USER_TYPE?.name)
                                activity.setResult(RESULT_OK)
                                activity.finish()

                            }
                            else -> {
                                AppMethods.toastTablet(
                                    activity,
                                    if (common.isStringEmpty(message)) activity.getString(R.string.msg_something_wrong_try_again) else message
                                )
                            }
                        }
                    }
                }
                else -> {
                }
            }
        } catch (e: Exception) {
            common.showExceptionLog(e)
            (activity as CreateImageRxSearchActivity).hideProgressBar()
        }
    }

    override fun onResponseError(reqTag: String?, error: ResponseError, statusCode: Int) {
        try {
            // The progress bar is hidden before anything else, for any tag.
            if (activity is CreateImageRxSearchActivity) (activity as CreateImageRxSearchActivity).hideProgressBar()

            if (reqTag.isNullOrEmpty())
                return
            when {
                reqTag.contains(REQUEST_QUEUE_TAG.IMAGING_CENTER_CREATE_ORDER, true) -> {
                    // Only not-found and the two bad-request codes are examined; any other code
                    // ends with just the progress bar hidden.
                    if (statusCode == HTTP_STATUS_CODE.NOT_FOUND || statusCode == HTTP_STATUS_CODE.BAD_REQUEST || statusCode == HTTP_STATUS_CODE.BAD_REQUEST_99) {
                        // The error body stream can be read only once, so the parsed resJson is
                        // reused for every check below.
                        val response: String? = error.errorResponse.errorBody()?.string()
                        val resJson = response.resErrorToJson()
                        try {
                            // A data object that contains new_users starts the invite flow, using
                            // the request map saved by the last submit.
                            if (resJson.has("data") && resJson.optJSONObject("data") != null
                                && resJson.getJSONObject("data").has("new_users")
                            ) {
                                val data = common.converToPojo(
                                    resJson.toString(), GsonInviteUserObjectData::class.java
                                )
                                ParseCreateConvInviteUser(activity).apply {
                                    this.map = this@ImageRxDetailPage.patientValues
                                    // The receiver falls back to an empty string when "pr_pririnia"
                                    // is missing from the form values.
                                    receiver = (patientValues?.get("pr_pririnia") as String?) ?: ""
                                    attachmentPath = ""
                                    groupReceiver = ""
                                    groupTitle = ""
                                    inviteFromScreen = ParseCreateConvInviteUser.INVITE_FROM_SCREEN.RX_MESSAGING
                                }.parseCreateConvInviteUser(data)

                            } else {
                                // Without new_users, an errors key goes to ApiError; otherwise a
                                // message key is shown as a toast, and when neither key exists a
                                // generic retry text is shown.
                                if (resJson.has("message")) {
                                    if (resJson.has("errors")) {
                                        ApiError.onResponseError(activity, reqTag, resJson, statusCode)
                                    } else {
                                        AppMethods.toastTablet(activity, resJson.getString("message"))
                                    }
                                } else {
                                    if (resJson.has("errors")) {
                                        ApiError.onResponseError(activity, reqTag, resJson, statusCode)
                                    } else {
                                        AppMethods.toastTablet(activity, activity.getString(R.string.msg_something_wrong_try_again))
                                    }
                                }
                            }
                        } catch (e: Exception) {
                            common.showExceptionLog(e)
                        }
                    }
                }
            }
        } catch (e: Exception) {
            AppMethods.toastTablet(activity, activity.getString(R.string.msg_something_wrong_try_again))
            common.showExceptionLog(error)
        }
    }

    /**
     * Any exception on a request hides the progress bar and shows the generic retry text, whatever
     * the tag.
     */
    override fun onException(reqTag: String?, e: Exception) {
        if (activity is CreateImageRxSearchActivity) (activity as CreateImageRxSearchActivity).hideProgressBar()
        AppMethods.toastTablet(activity, activity.getString(R.string.msg_something_wrong_try_again))
    }

    /**
     * Unregisters with the classUID used in process, releases the medication view model, clears
     * the shared chip selection and cancels the scope started in init, which stops the address
     * observer.
     */
    fun onDestroy() {
        mRetrofitManager.unregisterNetworkCallback(this@ImageRxDetailPage, classUID)
        medicationListViewModel?.onDestroy()
        resetChipViewData()
        cancelScope()
    }

    /**
     * Creates the view model on first use, then hands over to countrySettingUiValidation. _apiTag
     * selects the bill or the ship block.
     */
    fun changeCountrySetting(_apiTag: String, country_code: String) {
        AzLog.logD(TAG, "changeCountrySetting $_apiTag -- $country_code")

        if (mPatientDetailViewModel == null)
            mPatientDetailViewModel = PatientDetailViewModel()
        countrySettingUiValidation(_apiTag, country_code)
    }

    /**
     * Empties the state tag, so a required-state check fails until a new state is picked, and
     * shows the select-state placeholder. The county is then reset the same way.
     */
    fun resetBillShipStateCounty(_apiTag: String, country_code: String) {
        when (_apiTag) {
            COUNTRY_SETTING_FLAG.CS_UPDATE_RX_BILL_COUNTRY_ID -> {
                with(imgRxDetailBinding.edtBillAddressState) {
                    tag = ""
                    setText(activity.getString(R.string.select_state))
                }
            }
            COUNTRY_SETTING_FLAG.CS_UPDATE_RX_SHIP_COUNTRY_ID -> {
                with(imgRxDetailBinding.edtShipAddressState) {
                    tag = ""
                    setText(activity.getString(R.string.select_state))
                }
            }
        }
        resetPatientCounty(_apiTag)
    }

    /**
     * A tag other than the bill and ship flags leaves both county fields unchanged.
     */
    fun resetPatientCounty(_apiTag: String) {
        when (_apiTag) {
            COUNTRY_SETTING_FLAG.CS_UPDATE_RX_BILL_COUNTRY_ID -> {
                with(imgRxDetailBinding.edtBillAddressCounty) {
                    tag = ""
                    setText(activity.getString(R.string.select_county))
                }
            }
            COUNTRY_SETTING_FLAG.CS_UPDATE_RX_SHIP_COUNTRY_ID -> {
                with(imgRxDetailBinding.edtShipAddressCounty) {
                    tag = ""
                    setText(activity.getString(R.string.select_county))
                }
            }
        }
    }

    /* ---------------------- UI validation ---------------------- */
    fun countrySettingUiValidation(_apiTag: String, country_code: String) {
        // Finds the settings entry for the country code through indexOf, which relies on
        // CountrySettingModel equality. The default settings are used when no entry matches or
        // when the match has a country id below 1, and both paths expect
        // defaultCountrySettingModel to be non-null.
        AzLog.logD(TAG, "countrySettingUiValidation $_apiTag -- $country_code")
        if (mPatientDetailViewModel == null) mPatientDetailViewModel =
            PatientDetailViewModel()
        val patientDetail_ViewModel = mPatientDetailViewModel
        val mCountrySettingModel = CountrySettingModel()
        mCountrySettingModel.code = country_code
        var index = -1
        if (patientDetail_ViewModel != null) {
            val listCountrySettingModel = patientDetail_ViewModel.listCountrySettingModel
            if (listCountrySettingModel != null) {
                index =
                    listCountrySettingModel.indexOf(mCountrySettingModel)
            }
        }
        val selectedCountrySettingModel: CountrySettingModel
        if (index > -1) {
            var countrySettingModel =
                mPatientDetailViewModel?.listCountrySettingModel?.get(index)!!
            // Fall back to the default settings when the matched entry has no valid country id
            if (countrySettingModel.country_id < 1) countrySettingModel =
                mPatientDetailViewModel?.defaultCountrySettingModel!!
            selectedCountrySettingModel = countrySettingModel
        } else {
            selectedCountrySettingModel = mPatientDetailViewModel?.defaultCountrySettingModel!!
        }
        updateCountryAddressFields(_apiTag, selectedCountrySettingModel)
    }

    /* ---------------------- Update UI + constraints ---------------------- */
    fun updateCountryAddressFields(_apiTag: String, mCountrySettingModel: CountrySettingModel) {
        // Labels fall back to the app's own strings when the settings give none. The display,
        // required and alphanumeric flags are true only for the exact string "1".
        val zipTitle = if (common.isStringEmpty(mCountrySettingModel.label_for_zip))
            activity.getString(R.string.label_zipcode) else mCountrySettingModel.label_for_zip ?: ""
        val stateTitle = if (common.isStringEmpty(mCountrySettingModel.label_for_state))
            activity.getString(R.string.label_state) else mCountrySettingModel.label_for_state ?: ""
        val countyTitle = if (common.isStringEmpty(mCountrySettingModel.label_for_county))
            activity.getString(R.string.label_county) else mCountrySettingModel.label_for_county ?: ""
        val isDisplayZip =
            mCountrySettingModel.need_to_display_zip == "1"
        val isDisplayState =
            mCountrySettingModel.need_to_display_state == "1"
        val isDisplayCounty =
            mCountrySettingModel.need_to_display_county == "1"
        val zipMaxLength =
            mCountrySettingModel.zip_max_length
        val isAlphaNumericZip =
            mCountrySettingModel.allow_alphanumeric_zipcode == "1"

        // The tag comparison ignores case, and a tag matching neither flag changes nothing.
        if (_apiTag.equals(
                Constants.COUNTRY_SETTING_FLAG.CS_UPDATE_RX_BILL_COUNTRY_ID,
                ignoreCase = true
            )
        ) {
            // Example: zip_min_length 5 and zip_max_length 9 make the bill range 5..9, which
            // checkValidation reports through zip_min_max_limit.
            rangeBillToZipCode = IntRange(
                mCountrySettingModel.zip_min_length,
                mCountrySettingModel.zip_max_length
            )
            imgRxDetailBinding.tvTagBillAddressZip.setText(zipTitle)
            imgRxDetailBinding.tvTagBillAddressState.setText(stateTitle)
            imgRxDetailBinding.tvLabelBillAddressCounty.setText(countyTitle)
            // A hidden zip is cleared, so a stale value is not sent.
            if (!isDisplayZip) imgRxDetailBinding.edtBillAddressZip.setText("")
            imgRxDetailBinding.edtBillAddressZip.setMaxLength(zipMaxLength)
            imgRxDetailBinding.edtBillAddressZip.inputType =
                if (isAlphaNumericZip) InputType.TYPE_CLASS_TEXT else InputType.TYPE_CLASS_NUMBER
            // checkValidation reads these tag slots through getIsRequired, using the same ids.
            imgRxDetailBinding.edtBillAddressZip.setTag(
                R.id.tag_bill_zip_req,
                mCountrySettingModel.is_zip_required == "1"
            )
            imgRxDetailBinding.edtBillAddressState.setTag(
                R.id.tag_bill_state_req,
                mCountrySettingModel.is_state_required == "1"
            )
            imgRxDetailBinding.edtBillAddressCounty.setTag(
                R.id.tag_bill_county_req,
                mCountrySettingModel.is_county_required == "1"
            )
            // The combined row shows when either state or county shows, and its weight sum is 2
            // when both are shown and 1 otherwise.
            imgRxDetailBinding.llBillAddressStateCounty.showHideAzView(isDisplayState || isDisplayCounty)
            imgRxDetailBinding.llBillAddressStateCounty.setWeightSum((if (isDisplayState && isDisplayCounty) 2 else 1).toFloat())
            imgRxDetailBinding.llBillAddressState.showHideAzView(isDisplayState)
            imgRxDetailBinding.llBillAddressCounty.showHideAzView(isDisplayCounty)
            imgRxDetailBinding.llBillAddressZip.showHideAzView(isDisplayZip)
        } else if (_apiTag.equals(
                Constants.COUNTRY_SETTING_FLAG.CS_UPDATE_RX_SHIP_COUNTRY_ID,
                ignoreCase = true
            )
        ) {
            // Ship settings go through the same steps, using the ship range, labels and tag ids.
            rangeShipToZipCode = IntRange(
                mCountrySettingModel.zip_min_length,
                mCountrySettingModel.zip_max_length
            )
            imgRxDetailBinding.tvTagShipAddressZip.setText(zipTitle)
            imgRxDetailBinding.tvTagShipAddressState.setText(stateTitle)
            imgRxDetailBinding.tvLabelShipAddressCounty.setText(countyTitle)
            if (!isDisplayZip) imgRxDetailBinding.edtShipAddressZip.setText("")
            imgRxDetailBinding.edtShipAddressZip.setMaxLength(zipMaxLength)
            imgRxDetailBinding.edtShipAddressZip.inputType =
                if (isAlphaNumericZip) InputType.TYPE_CLASS_TEXT else InputType.TYPE_CLASS_NUMBER
            imgRxDetailBinding.edtShipAddressZip.setTag(
                R.id.tag_ship_zip_req,
                mCountrySettingModel.is_zip_required == "1"
            )
            imgRxDetailBinding.edtShipAddressState.setTag(
                R.id.tag_ship_state_req,
                mCountrySettingModel.is_state_required == "1"
            )
            imgRxDetailBinding.edtShipAddressCounty.setTag(
                R.id.tag_ship_county_req,
                mCountrySettingModel.is_county_required == "1"
            )
            imgRxDetailBinding.llShipAddressStateCounty.showHideAzView(isDisplayState || isDisplayCounty)
            imgRxDetailBinding.llShipAddressStateCounty.setWeightSum((if (isDisplayState && isDisplayCounty) 2 else 1).toFloat())
            imgRxDetailBinding.llShipAddressState.showHideAzView(isDisplayState)
            imgRxDetailBinding.llShipAddressCounty.showHideAzView(isDisplayCounty)
            imgRxDetailBinding.llShipAddressZip.showHideAzView(isDisplayZip)
        }
    }

    /* ---------------------- Reset for fresh entry ---------------------- */
    // Clear required tags on all address fields, then reapply the login user's country settings
    fun resetValidationFlag() {
        imgRxDetailBinding.edtBillAddressZip.setTag(R.id.tag_bill_zip_req, false)
        imgRxDetailBinding.edtBillAddressState.setTag(R.id.tag_bill_state_req, false)
        imgRxDetailBinding.edtBillAddressCounty.setTag(R.id.tag_bill_county_req, false)
        imgRxDetailBinding.edtShipAddressZip.setTag(R.id.tag_ship_zip_req, false)
        imgRxDetailBinding.edtShipAddressState.setTag(R.id.tag_ship_state_req, false)
        imgRxDetailBinding.edtShipAddressCounty.setTag(R.id.tag_ship_county_req, false)
        // The default country text is set before the rules are applied, and each side's state and
        // county are reset after its rules. Both blocks end on the login user's country with
        // nothing selected.
        setLoginUserDefaultCountry()
        changeCountrySetting(
            Constants.COUNTRY_SETTING_FLAG.CS_UPDATE_RX_BILL_COUNTRY_ID,
            common.getLoginUserCountryCode()
        )
        resetBillShipStateCounty(
            Constants.COUNTRY_SETTING_FLAG.CS_UPDATE_RX_BILL_COUNTRY_ID,
            common.getLoginUserCountryCode()
        )
        changeCountrySetting(
            Constants.COUNTRY_SETTING_FLAG.CS_UPDATE_RX_SHIP_COUNTRY_ID,
            common.getLoginUserCountryCode()
        )
        resetBillShipStateCounty(
            Constants.COUNTRY_SETTING_FLAG.CS_UPDATE_RX_SHIP_COUNTRY_ID,
            common.getLoginUserCountryCode()
        )
    }

    /**
     * When there is no login country, the country fields keep their current text and tag.
     */
    fun setLoginUserDefaultCountry() {
        val country = common.getLoginUserCountry()
        if (country != null) {
            imgRxDetailBinding.edtBillAddressCountry.setText(country.name)
            imgRxDetailBinding.edtBillAddressCountry.setTag(country.id)
            imgRxDetailBinding.edtShipAddressCountry.setText(country.name)
            imgRxDetailBinding.edtShipAddressCountry.setTag(country.id)
        }
    }

    /**
     * Cancels the patient page's scope and the shared app scope; init calls restartScope on that
     * shared scope before it launches the observer.
     */
    fun cancelScope() {
        AzLog.logD(TAG, "cancelScope --  scopeJob")
        patientDetailPage?.cancelScope()
        AppScopeManager.cancelScope()
    }

    /* ---------------------- Chips/Compose callbacks ---------------------- */
    override fun onUpdateViewVisibility(
        composeView: ComposeChipsView,
        visibleStatus: Int,
        dataType: ComposeSearchUtility.ComposeDataType?,
        isCustom: Boolean
    ) {
    }

    /**
     * Accepts every token without checks; the selected data is handled after creation in
     * onTokenCreateAfter.
     */
    override fun onTokenCreateBefore(
        composedView: ComposeChipsView,
        data: Any,
        dataType: ComposeSearchUtility.ComposeDataType,
        isCustom: Boolean
    ): Boolean {
        return true
    }

    /**
     * Always allows the item selection.
     */
    override fun onSelectedItem(
        composedView: ComposeChipsView,
        token: Any,
        dataType: ComposeSearchUtility.ComposeDataType?,
        isChecked: Boolean
    ): Boolean {
        return true
    }

    override fun onTokenSelected(
        composedView: ComposeChipsView,
        mObject: Any,
        position: Int,
        isSelected: Boolean
    ) {
    }

    override fun onViewTextChanged() {}
}
