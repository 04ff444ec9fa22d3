/*
 * Drives the lab order form of CreateLabRxSearchActivity: it fills provider, patient, bill-to and
 * ship-to, insurance, STAT, race, ethnicity, medication and point-of-care result fields, checks
 * them and posts one create-order request. The constructor builds the patient, insurance and
 * medication helpers, wires listeners, applies the login user's country rules and reads
 * appointment ids from the launching intent. Callers then feed in selections, section flags and
 * saved lab details before submit. checkValidation runs ordered checks, callSendRxMessage builds
 * the parameter map, and replies return through the INetworkCallBack methods registered under
 * classUID until onDestroy.
 */
package com.pririnia.main.labrx

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.OpenableColumns
import android.text.InputType
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import com.pririnia.ApplicationClass
import com.pririnia.R
import com.pririnia.azwork.AzWorkerRequest
import com.pririnia.databinding.CreateLabRxSearchActivityBinding
import com.pririnia.databinding.LabRxDetailPageBinding
import com.pririnia.extensions.addColon
import com.pririnia.extensions.addRequired
import com.pririnia.extensions.hideAzView
import com.pririnia.extensions.isStringTrueOr1
import com.pririnia.extensions.isValidFileExtension
import com.pririnia.extensions.setMaxLength
import com.pririnia.extensions.showAzView
import com.pririnia.extensions.showHideAzView
import com.pririnia.main.addressbook.AddressBookProcess
import com.pririnia.main.appointment.AppointmentProcess
import com.pririnia.main.interfaces.PatientInfoUpdateListener
import com.pririnia.main.patientform.BottomSheetCounty
import com.pririnia.main.patientform.BottomSheetState
import com.pririnia.main.patientform.CountrySettingModel
import com.pririnia.main.patientform.GsonBillShipAddressDataClass
import com.pririnia.main.patientform.MedicationListViewModel
import com.pririnia.main.patientform.PatientDetailPage
import com.pririnia.main.patientform.PatientDetailViewModel
import com.pririnia.main.securerx.AddressType
import com.pririnia.main.securerx.AppScopeManager
import com.pririnia.main.securerx.RxProcess
import com.pririnia.main.securerx.adapter.RxUserInfoAdapter
import com.pririnia.main.securerx.model.Address
import com.pririnia.main.securerx.model.GsonLabDetailDataClass
import com.pririnia.main.securerx.model.License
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
import com.pririnia.main.vaxigo.master.EthnicityModel
import com.pririnia.main.vaxigo.master.RaceModel
import com.pririnia.main.vaxigo.master.StateData
import com.pririnia.network.INetworkCallBack
import com.pririnia.network.ResponseError
import com.pririnia.network.RetrofitManager
import com.pririnia.network.RetrofitUtil
import com.pririnia.network.livedata.ApiError
import com.pririnia.permission.AzResultLocal
import com.pririnia.permission.FileResult
import com.pririnia.permission.PhotoPickerBottomSheet
import com.pririnia.realm.persistence.RealmManager
import com.pririnia.utils.AppMethods
import com.pririnia.utils.AzLog
import com.pririnia.utils.Common
import com.pririnia.utils.Constants
import com.pririnia.utils.Constants.INTENT_KEY
import com.pririnia.utils.Constants.OPEN_ATTACHMENT
import com.pririnia.utils.Constants.REQUEST_CODE
import com.pririnia.utils.Constants.USER
import com.pririnia.utils.SelectImageUtility
import com.pririnia.utils.Validation
import com.pririnia.utils.ViewAnimationUtils
import com.pririnia.view.composeview.BottomSheetCommon
import com.pririnia.view.composeview.ComposeChipsView
import com.pririnia.view.composeview.ComposeSearchUtility
import com.pririnia.view.composeview.ComposeSearchUtility.ComposeDataType
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.util.ArrayList
import java.util.HashMap
import kotlin.ranges.IntRange
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject


/**
 * Not a View itself: the page holds the activity and the screen binding and is the click listener
 * for many widgets, the container listener of both chip views and the network callback for the
 * create-order request. Several methods cast activity to CreateLabRxSearchActivity without a
 * check, so those paths throw ClassCastException if the page is given any other activity.
 */
class LabRxDetailPage(
    var activity: Activity,
    private val binding: CreateLabRxSearchActivityBinding
) :
    View.OnClickListener, ComposeChipsView.IFloatContainer, INetworkCallBack{
    /**
     * Log tag, also reused as the fragment tag prefix when the photo picker sheet is shown.
     */
    internal val TAG = LabRxDetailPage::class.java.simpleName

    private var parentView: View? = null
    private var chipViewClickListener: ComposeChipsView? = null
    /**
     * Provider user id sent as pr_userid. It comes from the login user, from a provider chosen in
     * the chip view, or at send time from selectedProviderData. Removing the provider token sets
     * it back to 0, and 0 makes the request send the filled provider's handle instead.
     */
    private var prUserId: Long = 0L
    /**
     * Appointment id from the launching intent, 0 without one. A positive value defaults bill-to
     * and ship-to to the patient, lets ordering-provider billing copy the appointment location's
     * address, clears bill fields on other billing choices, adds appointment_id to the request and
     * schedules the appointment patient fill.
     */
    private var apptId: Long = 0L
    /**
     * Draft id from the intent, read only when an appointment id is present; sent as draft_id when
     * positive.
     */
    private var draftId: Long = 0L
    /**
     * Role the form is filled for, set by changeFieldLabelAsPerUserLogin. PHARMACIST leaves pr_npi
     * empty in the request and turns on pharmacist mode in ComposeSearchUtility; any non-null
     * value locks the info-type spinner.
     */
    var selectedUser: Constants.USER? = null
    var patientDetailPage: PatientDetailPage? = null
    /**
     * Helper that owns the insurance detail panel; its insuranceData is the policy sent with the
     * request, and it holds a back reference to this page.
     */
    private var rxInsuranceDetail: RxInsuranceDetail? = null
    internal var common: Common = Common.self
    private var mRxProcess = RxProcess.self
    private var medicationListViewModel: MedicationListViewModel? = null
    private var stateDataList: ArrayList<StateData> = ArrayList()
    private var mRetrofitUtil = RetrofitUtil.self
    /**
     * Patient id from the intent, handed to the medication list when its section is shown.
     */
    private var patientId: Long = 0L
    /**
     * Point-of-care result file as a MIME prefix followed by Base64 text. Empty means no usable
     * file; checkValidation rejects the upload option while it is empty, and each encoder clears
     * it on failure.
     */
    private var resultPdfBase64: String = ""
    /**
     * Makes only the first setSTATData call with isStat true load the country list and attach the
     * code pickers' listeners; later calls only show or hide the block.
     */
    private var isCountryCodeDataSet = false
    /**
     * Country list for the STAT code pickers, null until setSTATData runs with isStat true. The
     * STAT pickers load all countries themselves while it is null; the bill and ship country
     * pickers pass it to the bottom sheet as it is.
     */
    private var mCountryList: List<Country>? = null
    var rlLabDetailView :RelativeLayout? = null
    var flLabRxInsuranceDetails :FrameLayout? = null

    /**
     * Pharmacist user picked in the search view; readable from outside but written only through
     * setPharmacySerchSelectedData.
     */
    var selectedPharmacistData: UserModel? = null
        private set
    var pharmacySelectedData: PharmacyDataClass? = null
    /**
     * The property's own setter would have the same JVM signature as this function, so the
     * function gets another JVM name; Kotlin callers still write setPharmacySelectedData.
     */
    @JvmName("assignPharmacySelectedData") fun setPharmacySelectedData(value: PharmacyDataClass?) { pharmacySelectedData = value }
    private var selectedPrUserId = 0L

    /**
     * Saved bill and ship addresses of the current patient. Choosing the patient as bill-to or
     * ship-to copies from it; when it is null, patient shipping clears the ship fields while
     * patient billing leaves the bill fields alone unless an appointment is open.
     */
    var patientBillShipAddress: GsonBillShipAddressDataClass? = null

    /**
     * Field that gets focus and is enabled after checkValidation fails; reset to null at the start
     * of each check.
     */
    private var edRequiredField: EditText? = null
    private var insuranceListAdapter: ArrayAdapter<InsuranceData>? = null
    /**
     * Set by the Yes/No insurance radio group and cleared by every non-patient billing choice.
     * bill_to_insurance is sent as 1 only when this is true and an insurance record is loaded.
     */
    private var isBillInsurance = false
    /**
     * True when the search view returned a pharmacy object; makes submit send rx_type request_rx.
     */
    private var isForLabUser = false
    /**
     * Lets the policy spinner ignore its first selection after setInsuranceAdapterList replaces
     * the adapter, so loading the list does not open or fill the insurance page by itself.
     */
    private var isInsuranceDetailVisible = false
    private var isPrescInfo = false
    private var localFilePath: File? = null
    private var mAddedByAddressBookData: UserModel? = null
    /**
     * Created on first use; supplies the per-country address settings and the default setting used
     * when a code has no valid entry.
     */
    private var mPatientDetailViewModel: PatientDetailViewModel? = null
    /**
     * Request parameters of the last submit. Kept as a field because onResponseError hands the
     * same map, and its pr_pririnia value, to the invite flow when the server reports new users.
     */
    private var map: MutableMap<String, Any>? = null
    private var message: String? = null
    private var selectImageUtility: SelectImageUtility? = null
    private var selectedOtherUser: UserModel? = null
    private var selectedProviderData: UserModel? = null
    private var spinnerArrayAdapter: RxUserInfoAdapter? = null
    /**
     * Path that SelectImageUtility returns for the picked image or file, used to build the Base64
     * result.
     */
    private var statusImagePath: String? = null
    /**
     * Number of pharmacists available to a staff user; 1 or fewer hides the dropdown arrow and
     * disables the pharmacy dropdown.
     */
    private var totalPharmacistCount: Long = 0L
    /**
     * Rx setting records of the current provider; only the first entry is read, for licence, DEA
     * and NPI numbers.
     */
    private var userAccDetailsList: ArrayList<UserModel>? = null

    /**
     * When false, the next info-type spinner selection keeps the provider fields. The spinner
     * listener sets it back to true after every selection, so only one selection is skipped each
     * time manageRxInfoMenu or the staff path clears it.
     */
    private var isResetProviderChipData = false

    /**
     * Patient's saved policies followed by one "add new" entry, in spinner order; spinner
     * positions index straight into this list.
     */
    private var insuranceDataList: ArrayList<InsuranceData> = ArrayList()
    /**
     * Info-type spinner items. addRxInfoTypeItem clears it before adding, so it holds one HUMAN
     * entry or none.
     */
    private var rxInfoTypeList: ArrayList<RxInfoType> = ArrayList()

    /**
     * Spinner backing lists whose position 0 is a placeholder with id 0; the request sends the id
     * at the selected position only for positions above 0.
     */
    private var raceDataList: ArrayList<RaceModel> = ArrayList()
    private var ethnicityDataList: ArrayList<EthnicityModel> = ArrayList()
    private var mRetrofitManager: RetrofitManager = RetrofitManager.self
    /**
     * Identifies this page to RetrofitManager and AzWorkerRequest so that replies to its requests
     * come back to the INetworkCallBack methods here.
     */
    private val classUID: Int = Constants.CLASS_UNIQUE_ID.labRxDetailPage

    private val labRxDetailBinding: LabRxDetailPageBinding
    /**
     * Provider handle read from saved lab details; when non-empty it overrides pr_pririnia in the
     * request.
     */
    private var pr_pririnia = ""

    /**
     * Selected tests as JSON, sent as selected_tests; checkValidation needs this or
     * fillPanelTestSetting to be non-empty.
     */
    var fillTestResult = JSONArray()
    var fillPanelTestSetting = JSONArray()
    /**
     * Same JVM-name split as for the pharmacy setter: the property setters already use the setX
     * signatures.
     */
    @JvmName("assignFillTestResult") fun setFillTestResult(value: JSONArray) { fillTestResult = value }
    @JvmName("assignFillPanelTestSetting") fun setFillPanelTestSetting(value: JSONArray) { fillPanelTestSetting = value }
    /**
     * Raw test and panel items taken from saved lab details; fillLaboratoryDetails builds the JSON
     * arrays from them.
     */
    var selectedTests = ArrayList<LabRxSelectedTests>()
    var selected_panels = ArrayList<LabRxSelectedTests>()

    /**
     * Allowed zip length for bill-to and ship-to, 1..5 until a country setting replaces it with
     * its zip_min_length..zip_max_length; checkValidation reads both bounds.
     */
    private var rangeBillToZipCode = IntRange(1, 5)
    private var rangeShipToZipCode = IntRange(1, 5)

    /**
     * Chosen info type; position 0 turns on patient validation and allows pr_npi to be sent. Reset
     * to null by setRxInfoTypeData and refilled by addRxInfoTypeItem.
     */
    private var rxInfoTypeSelected: RxInfoType? = null

    /**
     * Non-provider user put into the provider chip while acting for a pharmacist. The search view
     * receives it, medications may take it as prescriber, and its handle is sent as pr_pririnia
     * when prUserId is 0.
     */
    private var filledProviderData: UserModel? = null

    private var loginUserData : UserModel? = null
    /**
     * Provider speciality; isUserVetetarian returns HUMAN, so manageRxInfoMenu takes its HUMAN
     * path.
     */
    enum class RX_PROVIDER_SPEC{
        HUMAN,
        VET,
        HUMAN_VET
    }
    /**
     * Order matters: every helper reads labRxDetailBinding, so it is taken first. init creates the
     * helper pages and chip views, setListener wires the widgets, resetValidationFlag applies the
     * login user's country rules to both address blocks, and process registers the network
     * callback and reads the intent, so apptId is still 0 during the first three steps.
     */
    init {
        labRxDetailBinding = binding.layoutLabRxDetail
        loginUserData = ApplicationClass.self.getLoginData()
        init()
        setListener()
        resetValidationFlag()
        process()
    }

    /**
     * Maps the checked bill-to box to the API word, checking patient, then provider, then
     * institute; with none checked the result is "na". Used for bill_to and for address_of of the
     * bill address.
     */
    private fun getAddressOfBilling() : String {
        return if (labRxDetailBinding.cbBillPatient.isChecked){
            "patient"
        } else if(labRxDetailBinding.cbBillOrderingProvider.isChecked){
            "provider"
        } else if(labRxDetailBinding.cbBillInstitution.isChecked){
            "institute"
        } else "na"
    }

    /**
     * Same mapping for the ship-to boxes, used for ship_to and for the ship address's address_of.
     */
    private fun getAddressOfShipping() : String {
        return if (labRxDetailBinding.cbShipPatient.isChecked){
            "patient"
        } else if(labRxDetailBinding.cbShipOrderingProvider.isChecked){
            "provider"
        } else if(labRxDetailBinding.cbShipInstitution.isChecked){
            "institute"
        } else "na"
    }

    /**
     * Returns HUMAN in every case; manageRxInfoMenu branches on it.
     */
    private fun isUserVetetarian(): RX_PROVIDER_SPEC {
        return RX_PROVIDER_SPEC.HUMAN
    }

    /**
     * Stores the two container views and forwards them to the insurance helper. init also forwards
     * these fields, but before any caller can set them, so this call is what hands over the real
     * views.
     */
    fun setLabDetailAndInsuranceDetailView(rlLabDetailView :RelativeLayout, flLabRxInsuranceDetails : FrameLayout){
        this.rlLabDetailView = rlLabDetailView
        this.flLabRxInsuranceDetails = flLabRxInsuranceDetails
        rxInsuranceDetail?.setLabDetailAndInsuranceDetailView(rlLabDetailView, flLabRxInsuranceDetails)
    }

    fun hideSTAT() {
        hideAzView(labRxDetailBinding.llStat)
    }

    /**
     * Hides the medication section and empties the medication list helper, so no prescription is
     * collected on submit.
     */
    fun clearMedicationData() {
        hideAzView(labRxDetailBinding.llMedication)
        medicationListViewModel?.clearMedicationData()
    }

    fun clearResultPointOfCare() {
        hideAzView(labRxDetailBinding.llResultPointOfCare)
    }

    /**
     * Builds the helper pages on the included sub-bindings, resets both chip views and starts
     * collecting bill/ship address updates.
     */
    private fun init() {

        common = Common.self

        // The patient page works in lab mode (set below); its include-patient labels, insurance
        // radio group and same-as flags are driven from this page.
        patientDetailPage = PatientDetailPage(activity, binding.layoutLabRxDetail.layoutPatientInfo)
        rxInsuranceDetail = RxInsuranceDetail(activity, binding.layoutLabRxInsuranceDetail)
        medicationListViewModel =
            MedicationListViewModel(activity, binding.layoutLabRxDetail.layoutCommonMedicationList)
        rxInsuranceDetail?.setLabDetailAndInsuranceDetailView(rlLabDetailView, flLabRxInsuranceDetails)

        // Back reference so the insurance helper can call into this page.
        rxInsuranceDetail?.labRxDetailPage = this

        patientDetailPage?.setOpenFrom(PatientDetailPage.OPEN_FROM.LAB_RX)

        // Zip fields start numeric; updateCountryAddressFields later switches them to text for
        // countries that allow letters.
        labRxDetailBinding.edtBillAddressZip.inputType = InputType.TYPE_CLASS_NUMBER
        labRxDetailBinding.edtShipAddressZip.inputType = InputType.TYPE_CLASS_NUMBER
        labRxDetailBinding.edtBusinessZipCode.inputType = InputType.TYPE_CLASS_NUMBER

        common.setEditTextScrollable(labRxDetailBinding.etAdditionalNotes)

        hideAzView(labRxDetailBinding.llBillInsurance)

        hideAzView(labRxDetailBinding.llStat)

        hideAzView(labRxDetailBinding.rlSendToOther)


        // ComposeSearchUtility is a shared singleton, so selections left by another screen are
        // cleared before the chips are set up.
        ComposeSearchUtility.self.clearSelection()
        ComposeSearchUtility.self.setSelectionList("")

        // Provider chip accepts a single RX_PROVIDER token, with the current user id passed in;
        // its dropdown is anchored to the chip view itself.
        labRxDetailBinding.chipViewProvider.userType = Constants.USER.PROVIDER
        labRxDetailBinding.chipViewProvider.resetView(
            ComposeSearchUtility.ComposeDataType.RX_PROVIDER,
            ComposeSearchUtility.SelectionType.SINGLE,
            Constants.USER_ID ?: ""
        )
        labRxDetailBinding.chipViewProvider.dropdownAnchorView =
            labRxDetailBinding.chipViewProvider

        // Other-recipient chip accepts a single token from all users, anchored the same way.
        labRxDetailBinding.chipViewOther.resetView(
            ComposeSearchUtility.ComposeDataType.ALL_USER,
            ComposeSearchUtility.SelectionType.SINGLE,
            Constants.USER_ID ?: ""
        )
        labRxDetailBinding.chipViewOther.dropdownAnchorView =
            labRxDetailBinding.chipViewOther

        // Staff users can type into the provider chip to choose the provider they act for.
        if (Constants.USER_TYPE == Constants.USER.STAFF) {
            labRxDetailBinding.chipViewProvider.edtAddChips?.isEnabled = true
            labRxDetailBinding.chipViewProvider.edtAddChips?.isFocusable = true
            labRxDetailBinding.chipViewProvider.getChildAt(0).isClickable = true

        }


        // Sets the patient page labels for the unchecked include-patient state.
        changeLabelHintAsPerIncludePatientOwner(false)


        // The patient page receives the insurance radio group so it can work with the billing
        // insurance choice.
        patientDetailPage?.setLabRxInsuranceRadioGroup(labRxDetailBinding.rgBillInsurance)


        // Observe LabReq state
        AppScopeManager.restartScope()
        // The shared app scope is restarted and collection runs under the process lifecycle: it
        // stops when the app leaves the STARTED state and starts again on return. cancelScope ends
        // it.
        AppScopeManager.appScope.launch {
            ProcessLifecycleOwner.get().repeatOnLifecycle(Lifecycle.State.STARTED) {
                observeLabRxState(this@LabRxDetailPage)
            }
        }

    }

    /**
     * Feeds the shared bill/ship address state into the page until the calling coroutine is
     * cancelled.
     */
    private suspend fun observeLabRxState(page: LabRxDetailPage) {
        page.collectBillShipAddress()
    }

    
    /**
     * Copies the patient's saved bill and/or ship address into the form. An empty address_type
     * updates both sides, otherwise only the named side, and a side is touched only while its
     * patient box is checked. The first entry whose address_type matches, ignoring case, is used;
     * a side with no match is reset. Example: address_type BILL, bill-to patient checked and data
     * holding only a SHIP entry gives an empty bill block with the login user's country.
     */
    internal fun updateBillShipAddress(
        billShipAddress: GsonBillShipAddressDataClass?,
        address_type: String = ""
    ) {
        try {
                    AzLog.logD(
                        TAG,
                        "updateBillShipAddress - billShipAddress: " + if ((billShipAddress != null) and (billShipAddress?.data != null)) billShipAddress?.data?.size else null
                    )

                    if (billShipAddress != null) {
                        // Either both sides are requested (empty type) or only the bill side; the
                        // bill-to patient box must also be checked.
                        if (labRxDetailBinding.cbBillPatient.isChecked && (address_type.length == 0 || address_type == AddressType.BILL.value)) {
                            val billAddress: Address? =
                                billShipAddress?.data?.find {
                                    (it?.address_type.equals(
                                        AddressType.BILL.value,
                                        ignoreCase = true
                                    ))

                                }
                            if (billAddress != null) {
                                AzLog.logD(TAG, "billAddress - address1: ${billAddress.address1}")

                                // A missing country id is looked up as 0; when the lookup finds
                                // nothing, the United States fallback below applies.
                                val countryFromId: Country? =
                                    VaxigoProcess.self.getCountryFromId(
                                        realm = null,
                                        country_id = "${common.getNumber(billAddress.country ?: "0").toInt()}"
                                    )
                                // Country rules are applied first and then state and county are
                                // reset to their placeholders; the block below writes the saved
                                // state and county afterwards. In the reverse order the reset
                                // would wipe the saved values.
                                if (countryFromId != null) {
                                    changeCountrySetting(
                                        Constants.COUNTRY_SETTING_FLAG.CS_UPDATE_RX_BILL_COUNTRY_ID,
                                        countryFromId.code ?: common.loginUserCountryCode
                                    )
                                    resetBillShipStateCounty(
                                        Constants.COUNTRY_SETTING_FLAG.CS_UPDATE_RX_BILL_COUNTRY_ID,
                                        countryFromId.code ?: common.loginUserCountryCode
                                    )
                                }
                                with(labRxDetailBinding) {
                                    edtBillAddressLine1.setText(billAddress.address1)
                                    edtBillAddressLine2.setText(billAddress.address2)
                                    edtBillAddressCity.setText(billAddress.city)
                                    edtBillAddressZip.setText(billAddress.zip)

                                    // County and state are looked up from local master data by
                                    // numeric id; a missing id is read as 0.
                                    val county =
                                        VaxigoProcess.self.getCountyModelFromId(
                                            realm = null,
                                            countyId = common.getNumber(
                                                billAddress.county ?: "0"
                                            ).toInt()
                                        )
                                    val state: StateData? = VaxigoProcess.self.getStateFromId(
                                        realm = null,
                                        stateId = common.getNumber(billAddress.state ?: "0")
                                            .toInt()
                                    )

                                    // Tags hold the ids that the request and the state/county
                                    // checks read; the text holds only the visible name.
                                    edtBillAddressCounty.tag = county?.countyId ?: ""
                                    edtBillAddressCounty.setText(county?.countyName ?: "")

                                    edtBillAddressState.setText(state?.stateName ?: "")
                                    edtBillAddressState.tag = "${state?.stateId}"

                                    edtBillAddressCountry.setText(countryFromId?.name ?: "")
                                    edtBillAddressCountry.tag = "${countryFromId?.id}"
                                    
                                    // With an unknown country the block shows the United States
                                    // string resources, and the country rules and state/county
                                    // reset above are skipped.
                                    if (countryFromId == null) {
                                        edtBillAddressCountry.tag = activity.getString(R.string.united_states_id)
                                        edtBillAddressCountry.setText(activity.getString(R.string.united_states))
                                    }
                                }
                            } else {
                                // No saved bill address: the bill fields are cleared rather than
                                // left holding values from before.
                                resetBillShipAddress(AddressType.BILL.value)
                            }

                        }

                        // Ship side mirrors the bill side, using the SHIP entry and the ship-to
                        // patient box.
                        if (labRxDetailBinding.cbShipPatient.isChecked && (address_type.length == 0 || address_type == AddressType.SHIP.value)) {
                            val shipAddress: Address? =
                                billShipAddress?.data?.find {
                                    (it?.address_type.equals(
                                        AddressType.SHIP.value,
                                        ignoreCase = true
                                    ))

                                }
                            if (shipAddress != null) {
                                AzLog.logD(TAG, "shipAddress - address1: ${shipAddress.address1}")

                                val countryFromId: Country? =
                                    VaxigoProcess.self.getCountryFromId(
                                        realm = null,
                                        country_id = "${common.getNumber(shipAddress.country ?: "0").toInt()}"
                                    )
                                if (countryFromId != null) {
                                    changeCountrySetting(
                                        Constants.COUNTRY_SETTING_FLAG.CS_UPDATE_RX_SHIP_COUNTRY_ID,
                                        countryFromId.code ?: common.loginUserCountryCode
                                    )
                                    resetBillShipStateCounty(
                                        Constants.COUNTRY_SETTING_FLAG.CS_UPDATE_RX_SHIP_COUNTRY_ID,
                                        countryFromId.code ?: common.loginUserCountryCode
                                    )
                                }

                                with(labRxDetailBinding) {
                                    edtShipAddressLine1.setText(shipAddress.address1)
                                    edtShipAddressLine2.setText(shipAddress.address2)
                                    edtShipAddressCity.setText(shipAddress.city)
                                    edtShipAddressZip.setText(shipAddress.zip)

                                    val county =
                                        VaxigoProcess.self.getCountyModelFromId(
                                            realm = null,
                                            countyId = common.getNumber(
                                                shipAddress.county ?: "0"
                                            ).toInt()
                                        )
                                    val state: StateData? = VaxigoProcess.self.getStateFromId(
                                        realm = null,
                                        stateId = common.getNumber(shipAddress.state ?: "0")
                                            .toInt()
                                    )

                                    edtShipAddressCounty.tag = county?.countyId ?: ""
                                    edtShipAddressCounty.setText(county?.countyName ?: "")

                                    edtShipAddressState.setText(state?.stateName ?: "")
                                    edtShipAddressState.tag = "${state?.stateId}"

                                    edtShipAddressCountry.setText(countryFromId?.name ?: "")
                                    edtShipAddressCountry.tag = "${countryFromId?.id}"
                                    
                                    if (countryFromId == null) {
                                        edtShipAddressCountry.tag = activity.getString(R.string.united_states_id)
                                        edtShipAddressCountry.setText(activity.getString(R.string.united_states))
                                    }
                                }
                            } else {
                                resetBillShipAddress(AddressType.SHIP.value)
                            }
                        }
                    }
        } catch (e: Exception) {
            // Any lookup or parse error is logged, and the fields keep whatever was written before
            // it.
            common.showErrorLog(e)
        }
    }

    /**
     * Clears one address block and puts the login user's country back, or the United States
     * strings when there is none. The country rules, zip range and required flags stay as they
     * were; a type other than BILL or SHIP does nothing.
     */
    private fun resetBillShipAddress(address_type: String) {
                    AzLog.logD(TAG, "resetBillShipAddress - Data address_type: $address_type")
                    with(labRxDetailBinding) {
                        if (address_type == AddressType.BILL.value) {
                            edtBillAddressLine1.setText("")
                            edtBillAddressLine2.setText("")
                            edtBillAddressCity.setText("")
                            edtBillAddressZip.setText("")

                            edtBillAddressState.setText("")
                            edtBillAddressState.tag = ""

                            edtBillAddressCounty.setText("")
                            edtBillAddressCounty.tag = ""

                            val loginUserCountry = common.loginUserCountry
                            if (loginUserCountry != null) {
                                edtBillAddressCountry.setText(loginUserCountry.name)
                                edtBillAddressCountry.tag = loginUserCountry.id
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

                            val loginUserCountry = common.loginUserCountry
                            if (loginUserCountry != null) {
                                edtShipAddressCountry.setText(loginUserCountry.name)
                                edtShipAddressCountry.tag = loginUserCountry.id
                            } else {
                                edtShipAddressCountry.tag = activity.getString(R.string.united_states_id)
                                edtShipAddressCountry.setText(activity.getString(R.string.united_states))
                            }
                        }
                    }
    }

    /**
     * Runs last in the constructor. Loads states into the business state spinner, reads the
     * appointment, draft and patient ids from the intent, and for laboratory logins treats the
     * login user as the chosen lab. Both default recipients, patient and ordering provider, are
     * checked so the "send result to" check passes without user action.
     */
    private fun process() {
                    selectImageUtility = SelectImageUtility.self

                    // Registered before any request is made, so the create-order reply reaches
                    // onResponse; onDestroy unregisters it.
                    mRetrofitManager.setNetworkCallback(this, classUID)

                    // The spinner adapter shares stateDataList, so spinner positions index into it
                    // when pr_state is built; position 0 is sent as no state.
                    val data: ArrayList<StateData> =
                        VaxigoProcess.self.getAllState(classz = StateData::class.java)
                    stateDataList.clear()
                            stateDataList.addAll(data)
                            val stateAdapter = ArrayAdapter(
                                activity,
                                R.layout.item_spinner_view, stateDataList
                            )
                            labRxDetailBinding.spBusinessState.adapter = stateAdapter

                    setRxInfoTypeData()
                    // Draft and patient ids are read only when an appointment id is present.
                    if (activity.intent != null && activity.intent.hasExtra(Constants.INTENT_KEY.APPT_ID)) {
                        apptId = activity.intent?.getLongExtra(Constants.INTENT_KEY.APPT_ID, -1) ?: 0
                        if (activity.intent != null && activity.intent.hasExtra(Constants.INTENT_KEY.DRAFT_ID)) {
                            draftId = activity.intent?.getLongExtra(Constants.INTENT_KEY.DRAFT_ID, -1) ?: 0
                        }
                        if (activity.intent != null && activity.intent.hasExtra(Constants.INTENT_KEY.PATIENT_ID)) {
                            patientId = activity.intent?.getLongExtra(Constants.INTENT_KEY.PATIENT_ID, 0) ?: 0

                        }
                        AzLog.logI("RxDetailPage", "process-apptId" + apptId)
                    }

                    hideAzView(labRxDetailBinding.rlSendToOther)

                    try {
                        // A laboratory login acts as its own lab: name, fax and business id come
                        // from the login user, with an empty pid.
                        if (Constants.USER_TYPE == Constants.USER.LABORATORY && loginUserData != null) {
                            val pdc = PharmacyDataClass()
                            pdc.name = loginUserData?.name
                            pdc.fax = loginUserData?.fax ?: ""
                            pdc.business_id = "${loginUserData?.business_id}"
                            pdc.pid = ""
                            pharmacySelectedData = pdc
                        }
                        labRxDetailBinding.cbSendPatient.isChecked = true
                        labRxDetailBinding.cbSendOrderingProvider.isChecked = true
                        setLabelText()
                    } catch (e: Exception) {
                        common.showExceptionLog(e)
                    }
    }

    /**
     * Marks the STAT numbers, address labels, city and other-recipient fields as required in their
     * labels.
     */
    private fun setLabelText() {
        labRxDetailBinding.tvTagCallTo.text = activity.getString(R.string.hint_call_to).addRequired()
        labRxDetailBinding.tvTagFaxTo.text = activity.getString(R.string.hint_fax_to).addRequired()
        labRxDetailBinding.tvTagPageTo.text = activity.getString(R.string.hint_page_to).addRequired()

        labRxDetailBinding.tvTagBillToAddress.text =
            activity.getString(R.string.label_bill_to_address).addRequired()
        labRxDetailBinding.tvTagShipToAddress.text =
            activity.getString(R.string.label_ship_to_address).addRequired()

        labRxDetailBinding.tvTagBillAddressCity.text =
            activity.getString(R.string.label_city).addRequired()
        labRxDetailBinding.tvTagShipAddressCity.text =
            activity.getString(R.string.label_city).addRequired()

        labRxDetailBinding.tvTagOtherUsername.text =
            activity.getString(R.string.label_PRIRINIA_username_email).addRequired()
        labRxDetailBinding.tvTagOtherFirstName.text =
            activity.getString(R.string.tag_first_name).addRequired()
        labRxDetailBinding.tvTagOtherLastName.text =
            activity.getString(R.string.tag_last_name).addRequired()
    }

    /**
     * Info type offered in the spinner; only HUMAN is ever added, with position 0.
     */
    enum class SPINNER_RX_INFO_TYPE(type: Int) {

        HUMAN(0), VET(1);

        var rxInfoTypeValue: Int = type
            internal set
    }

    /**
     * Handles view all the listener initialize
     *
     */
    private fun setListener() {
        // The three header views all open the search view, passing filledProviderData.
        labRxDetailBinding.rlPharmacyDropdownView.setOnClickListener(this)
        labRxDetailBinding.tvHeaderProviderName.setOnClickListener(this)
        labRxDetailBinding.rlProviderView.setOnClickListener(this)
        labRxDetailBinding.btnSubmitRequestRx.setOnClickListener(this)

        //add listener to get float container data or any event
        labRxDetailBinding.chipViewProvider.setContainerListener(this)
        labRxDetailBinding.chipViewOther.setContainerListener(this)

        // The bill and ship boxes behave as radio groups. They use click listeners, so code that
        // sets isChecked does not start another round of setBillingAddressChecked or
        // setShippingAddressChecked.
        labRxDetailBinding.cbBillPatient.setOnClickListener(this)
        labRxDetailBinding.cbBillOrderingProvider.setOnClickListener(this)
        labRxDetailBinding.cbBillInstitution.setOnClickListener(this)
        labRxDetailBinding.cbBillNA.setOnClickListener(this)
        labRxDetailBinding.cbShipPatient.setOnClickListener(this)
        labRxDetailBinding.cbShipOrderingProvider.setOnClickListener(this)
        labRxDetailBinding.cbShipInstitution.setOnClickListener(this)
        labRxDetailBinding.cbShipNA.setOnClickListener(this)
        labRxDetailBinding.tvResetSTAT.setOnClickListener(this)

        // Country, state and county fields open bottom-sheet pickers in onClick.
        labRxDetailBinding.edtBillAddressCountry.setOnClickListener(this)
        labRxDetailBinding.edtShipAddressCountry.setOnClickListener(this)

        labRxDetailBinding.edtShipAddressState.setOnClickListener(this)
        labRxDetailBinding.edtBillAddressState.setOnClickListener(this)
        labRxDetailBinding.edtBillAddressCounty.setOnClickListener(this)
        labRxDetailBinding.edtShipAddressCounty.setOnClickListener(this)

        //Event for Send to other switch on/off. Panel get open and close
        labRxDetailBinding.cbSendOther.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                ViewAnimationUtils.expand(labRxDetailBinding.rlSendToOther)
            } else {
                ViewAnimationUtils.collapse(labRxDetailBinding.rlSendToOther)
            }
            // Opening the panel re-enables every control inside it, undoing an earlier read-only
            // pass over the form.
            if (isChecked)
                disableEnableControls(true, labRxDetailBinding.rlSendToOther)
        }

        //Handle event for onItemSelected on RxInfoType Spinner.
        labRxDetailBinding.spSelectRxInfoType.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            // Both the resource text and the English literals for owner and patient info map to
            // HUMAN. After that, unless the flag says to skip once, a non-provider user without a
            // chosen provider gets the provider names, chip and chip search reset.
            override fun onItemSelected(adapterView: AdapterView<*>?, view: View?, position: Int, id: Long) {
                val selectedRxInfoType = adapterView?.getItemAtPosition(position).toString()
                AzLog.logI(TAG, "selectedRxInfoType" + selectedRxInfoType)
                if (selectedRxInfoType == activity.getString(R.string.owner_info) || selectedRxInfoType == "Owner's Info") {
                    addRxInfoTypeItem(SPINNER_RX_INFO_TYPE.HUMAN)
                    rxInfoTypeSelected = rxInfoTypeList[0]
                    changeLabelHintAsPerRxInfoType(SPINNER_RX_INFO_TYPE.HUMAN)
                } else if (selectedRxInfoType == activity.getString(R.string.patient_info) || selectedRxInfoType == "Patient's Info") {
                    addRxInfoTypeItem(SPINNER_RX_INFO_TYPE.HUMAN)
                    rxInfoTypeSelected = rxInfoTypeList[0]
                    changeLabelHintAsPerRxInfoType(SPINNER_RX_INFO_TYPE.HUMAN)
                }
                // Skipped right after manageRxInfoMenu or the staff path set the flag to false, so
                // the spinner's own initial selection keeps the filled provider.
                if (isResetProviderChipData) {

                    if (Constants.USER_TYPE != Constants.USER.PROVIDER) {
                        if (selectedProviderData == null) {
                            labRxDetailBinding.edtProviderFirstName.setText("")
                            labRxDetailBinding.edtProviderLastName.setText("")
                            clearProviderChipview()
                            labRxDetailBinding.chipViewProvider.setUserType(Constants.USER.PROVIDER)
                            labRxDetailBinding.chipViewProvider.resetView(ComposeSearchUtility.ComposeDataType.RX_PROVIDER, ComposeSearchUtility.SelectionType.SINGLE, Constants.USER_ID
                                    ?: "")
                            labRxDetailBinding.chipViewProvider.setDropdownAnchorView(labRxDetailBinding.chipViewProvider)
                        }
                    }
                }
                // Re-arms the reset for every later user selection.
                isResetProviderChipData = true
            }//end fun onItemSelected

            override fun onNothingSelected(adapterView: AdapterView<*>) {

            }
        }//end spSelectRxInfoType.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {

        //Handle the event for onItemSelected of Select policy spinner. Get panel get open and close.
        labRxDetailBinding.spSelectPolicy.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {

            override fun onItemSelected(adapterView: AdapterView<*>?, view: View?, pos: Int, id: Long) {
                // The first selection only marks the insurance detail as ready
                if (!isInsuranceDetailVisible) {
                    isInsuranceDetailVisible = true
                    return
                }
                // pos comes from the adapter built on insuranceDataList, so it indexes the same
                // list.
                if (insuranceDataList.size >= pos && insuranceDataList[pos] != null) {
                    AzLog.logD(TAG, "=selected insID=" + (insuranceDataList[pos]).insurance_id)
                    val edtItem: String? = labRxDetailBinding.spSelectPolicy.selectedItem?.toString()?.trim()
                    // The last entry is the "add new" placeholder: it opens an empty insurance
                    // page and hides the edit icon; a saved policy shows the edit icon instead.
                    if (edtItem.equals(activity.getString(R.string.lbl_add_new), true)) { // add new
                        hideAzView(labRxDetailBinding.ivEditPolicy)
                        AzLog.logD(TAG, "=selected selectedItem=" + edtItem)

                        rxInsuranceDetail?.showInsuranceDetailPage(true)
                    } else {
                        AzLog.logD(TAG, "=selected selectedItem=" + edtItem)
                        showAzView(labRxDetailBinding.ivEditPolicy)
                    }
                    // A new click listener replaces the old one on each selection, capturing the
                    // current pos.
                    labRxDetailBinding.ivEditPolicy.setOnClickListener {
                        AzLog.logD(TAG, "=selected selectedItem=" + edtItem)
                        rxInsuranceDetail?.showInsuranceDetailPage(true)
                        // setAndFillInsuranceData below already assigns insuranceData on every
                        // selection. The tap assigns it again from this pos, which covers a later
                        // change to insuranceData.
                        rxInsuranceDetail?.insuranceData = insuranceDataList[pos]
                    }

                    // Loads the chosen policy into the insurance helper; the company id is then
                    // resolved below.
                    rxInsuranceDetail?.setAndFillInsuranceData(insuranceDataList[pos])

                    // company_id is derived from company_name through the local insurance company
                    // data: an empty name gives "", a found company with id 12 gives "12", and a
                    // name with no company gives "".
                    if (rxInsuranceDetail?.insuranceData != null) {
                        try {
                            var charta = rxInsuranceDetail?.insuranceData?.company_name
                            var companyId: String = ""
                            if (common.isStringEmpty(charta))
                                rxInsuranceDetail?.insuranceData?.company_id = companyId
                            else {
                                val insuranceCompanyData = mRxProcess.getInsuranceCompanyData(null, charta)
                                if ((insuranceCompanyData?.id ?: -1L) > -1L) {
                                    rxInsuranceDetail?.insuranceData?.company_id = "" + insuranceCompanyData?.id
                                } else {
                                    rxInsuranceDetail?.insuranceData?.company_id = ""
                                }

                            }
                            AzLog.logD(TAG, "=companyId=" + rxInsuranceDetail?.insuranceData?.company_id)
                        } catch (e: Exception) {
                            common.showExceptionLog(e)
                        }
                    }

                }
            }

            override fun onNothingSelected(adapterView: AdapterView<*>) {

            }
        }//end labRxDetailBinding.spSelectPolicy.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {

        //Handle for change event control of Include patient owner checkbox.
        labRxDetailBinding.cbIncludePatient.setOnCheckedChangeListener { buttonView, isChecked ->
            changeLabelHintAsPerIncludePatientOwner(isChecked)
        }//end labRxDetailBinding.cbIncludePatient.setOnCheckedChangeListener { buttonView, isChecked ->

        //Handle event for same as billing address checkbox.
        //Get panel open and close as per checkbox state. If checked then not required billing address.
        labRxDetailBinding.cbBillSameAsOwner.setOnCheckedChangeListener { buttonView, isChecked ->
            patientDetailPage?.let {
                // Passed to the patient page before its validation reads it.
                it.isSameAsBilling = isChecked
            }
            // Checked hides the bill address block, since the patient's own address is then used.
            if (isChecked) {
                ViewAnimationUtils.collapse(labRxDetailBinding.llBillAddress)
            } else {
                ViewAnimationUtils.expand(labRxDetailBinding.llBillAddress)
            }
            if (isChecked)
                disableEnableControls(true, labRxDetailBinding.llBillAddress)
        }//end labRxDetailBinding.cbBillSameAsOwner.setOnCheckedChangeListener { buttonView, isChecked ->

        //Handle event for same as shipping address checkbox.
        //Get panel open and close as per checkbox state. If checked then not required shipping address.
        labRxDetailBinding.cbShipSameAsOwner.setOnCheckedChangeListener { buttonView, isChecked ->
            patientDetailPage?.let {
                it.isSameAsShipping = isChecked
            }
            if (isChecked) {
                ViewAnimationUtils.collapse(labRxDetailBinding.llShipAddress)
            } else {
                ViewAnimationUtils.expand(labRxDetailBinding.llShipAddress)
            }
            if (isChecked)
                disableEnableControls(true, labRxDetailBinding.llShipAddress)
        }//end labRxDetailBinding.cbShipSameAsOwner.setOnCheckedChangeListener { buttonView, isChecked ->

        //Handle event for bill insurance. If billing insurance is "YES" then get the
        //patient's saved insurance list and show it on the select policy number combo box.
        labRxDetailBinding.rgBillInsurance.setOnCheckedChangeListener { group, checkedId ->
            when (checkedId) {
                // Yes: the policy list is rebuilt from the patient's saved insurances, followed by
                // the "add new" entry, and the patient data is handed to the insurance helper.
                R.id.rbBillInsuranceYes -> {
                    isBillInsurance = true
                    ViewAnimationUtils.expand(labRxDetailBinding.rlSelectPolicy)

                    val patientDependentData = patientDetailPage?.patientDependentData
                    insuranceDataList.clear()
                    // The patient record is read from the address book by the patient id that the
                    // patient page holds.
                    val patient = AddressBookProcess.self.getUserModelFromIdAsyncCopy(null, patientDependentData?.patientId)
                    // Elvis binds tighter than >, so this reads (size ?: 0) > 0 and an absent list
                    // counts as empty.
                    if (patient?.insuranceData?.size ?: 0 > 0) {
                        for (insuranceData in patient?.insuranceData!!) {
                            insuranceDataList.add(insuranceData)
                        }
                    }
                    AzLog.logI(TAG, "insuranceDataList - size" + insuranceDataList.size)
                    setInsuranceAdapterList()
                    rxInsuranceDetail?.patientsInfoModel = patientDependentData
                }//end R.id.rbBillInsuranceYes -> {

                // No: hides the policy picker; a loaded insuranceData stays but is not sent,
                // because isBillInsurance is false.
                R.id.rbBillInsuranceNo -> {
                    isBillInsurance = false
                    ViewAnimationUtils.collapse(labRxDetailBinding.rlSelectPolicy)
                }//end R.id.rbBillInsuranceNo -> {
            }
        }//end labRxDetailBinding.rgBillInsurance.setOnCheckedChangeListener { group, checkedId ->
    }//end private fun setListener() {

    /**
     * Dismisses the helper pages' popups so none stays attached across a configuration change.
     */
    fun onConfigurationChanged() {
        rxInsuranceDetail?.dismiss()
        patientDetailPage?.dismiss()
    }

    /**
     * Ship-to choice passed to setShippingAddressChecked; the API words come from
     * getAddressOfShipping.
     */
    enum class SHIPPING_ADDR_SELECT {
        PATIENT, ORDERING_PROVIDER, INSTITUTION, NA
    }

    /**
     * Bill-to choice passed to setBillingAddressChecked; the API words come from
     * getAddressOfBilling.
     */
    enum class BILLING_ADDR_SELECT {
        PATIENT, ORDERING_PROVIDER, INSTITUTION, NA
    }

    /**
     * Appends the "add new" entry with id 0 and empty fields as the last item, rebinds the spinner
     * and selects position 0, which is the first saved policy or, with none saved, "add new". The
     * flag reset makes the listener ignore that selection. Each call appends another placeholder,
     * so callers clear the list first.
     */
    private fun setInsuranceAdapterList() {
        val insuranceData = InsuranceData()
        insuranceData.id = 0L
        insuranceData.company_name = activity.getString(R.string.lbl_add_new)
        insuranceData.company_id = ""
        insuranceData.plan_name = ""
        insuranceData.insurance_id = ""
        insuranceData.ins_holder_dob = ""
        insuranceData.ins_holder_name = ""
        insuranceDataList.add(insuranceData)
        insuranceListAdapter = ArrayAdapter(activity, R.layout.item_spinner_view, insuranceDataList)
        labRxDetailBinding.spSelectPolicy.adapter = insuranceListAdapter
        isInsuranceDetailVisible = false
        labRxDetailBinding.spSelectPolicy.setSelection(0)
    }

    /**
     * This method used to set hint label as per selected rx_info_type
     */
    fun changeLabelHintAsPerRxInfoType(rxInfoTypeEnum: SPINNER_RX_INFO_TYPE) {
        // Shows the human patient section, resets the patient page and sets patient wording. Both
        // same-as boxes are unchecked first; then an appointment defaults bill-to and ship-to to
        // the patient, otherwise to N/A, which checks same-as again.
        common.hideKeyboard(activity)
        if (rxInfoTypeEnum == SPINNER_RX_INFO_TYPE.HUMAN) {
            labRxDetailBinding.llHumanRxInfo.showAzView()
            labRxDetailBinding.cbIncludePatient.text = activity.getString(R.string.label_include_patient_thread)
            labRxDetailBinding.llShipBillAddress.showAzView()
            patientDetailPage?.resetAllInfo()
            labRxDetailBinding.cbBillSameAsOwner.text = activity.getString(R.string.label_same_as_patient)
            labRxDetailBinding.cbShipSameAsOwner.text = activity.getString(R.string.label_same_as_patient)
        }
        labRxDetailBinding.cbBillSameAsOwner.isChecked = false
        labRxDetailBinding.cbShipSameAsOwner.isChecked = false

        // The patient choice can fill addresses from patientBillShipAddress and turns on billing
        // insurance.
        if (apptId > 0) {
            setBillingAddressChecked(BILLING_ADDR_SELECT.PATIENT)
            setShippingAddressChecked(SHIPPING_ADDR_SELECT.PATIENT)
        } else {
            setBillingAddressChecked(BILLING_ADDR_SELECT.NA)
            setShippingAddressChecked(SHIPPING_ADDR_SELECT.NA)
        }
    }

    /**
     * Fills the provider block from the login user. Laboratory logins, and roles other than
     * provider and pharmacist, only set which name fields are editable and, for pharmacists, the
     * pharmacy name. Otherwise the login user becomes a custom provider token, names and business
     * address are copied, the business state is selected, and licence, DEA and NPI come from the
     * first rx setting record. Example: a laboratory login arrives with PROVIDER, takes the first
     * branch and ends with locked name fields.
     */
    private fun setLoginUserData(userType: Constants.USER) {
        val cureentUserType = Constants.USER_TYPE
        if (cureentUserType == Constants.USER.LABORATORY || (userType != Constants.USER.PROVIDER &&
                    userType != Constants.USER.PHARMACIST)) {
            hideShowProviderOtherDetail(userType)
            if (userType == Constants.USER.PHARMACIST) {
                labRxDetailBinding.tvPharmacyName.text = loginUserData?.name
            }
        } else {
            val userData = UserModel()
            userData.pririnia_handle = loginUserData?.pririnia_handle
            userData.first_name = loginUserData?.first_name
            userData.last_name = loginUserData?.last_name
            userData.user_id = loginUserData?.user_id
            userData.business_name = loginUserData?.business_name
            userData.business_id = loginUserData?.business_id
            userData.email = loginUserData?.email
            setChipViewCustomToken(userData, ComposeSearchUtility.ComposeDataType.RX_PROVIDER)
            hideShowProviderOtherDetail(userType)
            labRxDetailBinding.edtProviderFirstName.setText(common.setCapitalizeFirstChar(loginUserData?.first_name))
            labRxDetailBinding.edtProviderLastName.setText(common.setCapitalizeFirstChar(loginUserData?.last_name))
            labRxDetailBinding.edtBusinessName.setText(if (common.isStringEmpty(loginUserData?.business_name)) "" else loginUserData?.business_name)
            labRxDetailBinding.edtBusinessCity.setText(if (common.isStringEmpty(loginUserData?.city)) "" else loginUserData?.city)
            labRxDetailBinding.edtBusinessZipCode.setText(if (common.isStringEmpty(loginUserData?.zipcode)) "" else loginUserData?.zipcode)
            labRxDetailBinding.edtBusinessAddressLine1.setText(if (common.isStringEmpty(loginUserData?.address1)) "" else loginUserData?.address1)
            labRxDetailBinding.edtBusinessAddressLine2.setText(if (common.isStringEmpty(loginUserData?.address2)) "" else loginUserData?.address2)
            // State 0 or a missing state leaves the spinner as it is.
            if ((loginUserData?.state_id ?: 0) > 0) {
                val stateData = StateData()
                stateData.stateId = (loginUserData?.state_id ?: 0).toInt()
                // indexOf compares against a StateData carrying only stateId, so the match depends
                // on StateData's equality; a miss (-1) falls back to position 0.
                var index = stateDataList.indexOf(stateData)
                if (index <= 0) {
                    index = 0
                }
                labRxDetailBinding.spBusinessState.setSelection(index)
            }
            prUserId = (loginUserData?.user_id ?: 0L)
            // Only the first record is used; the licence number is the first licence that has one.
            userAccDetailsList = mRxProcess.getUserRxSettingData(null, loginUserData?.user_id)
            if ((userAccDetailsList?.size ?: 0) > 0) {
                val accDetailData = userAccDetailsList?.get(0)
                var licenceNo = ""
                val mlicenses = accDetailData?.rxInfo?.licenses
                if ((mlicenses?.size ?: 0) > 0) {
                    // first licence that has a number
                    val license = mlicenses?.firstOrNull { !common.isStringEmpty(it.license_no) }
                    licenceNo = license?.license_no ?: ""
                }
                labRxDetailBinding.edtLicenceNumber.setText(common.getStringValue(licenceNo))
                labRxDetailBinding.edtDeaNumber.setText(common.getStringValue(accDetailData?.rxInfo?.dea))
                labRxDetailBinding.edtNpi.setText(common.getStringValue(accDetailData?.rxInfo?.npi))
            }
            if (userType == Constants.USER.PHARMACIST) {
                labRxDetailBinding.tvPharmacyName.text = loginUserData?.name
            }
        }
    }

    /**
     * Handles every widget that registered this page as its click listener.
     */
    override fun onClick(view: View) {
        when (view.id) {
            // Submit. The check on the progress bar ignores taps while a request is under way; the
            // bar stays visible on success and is hidden on each failure path here.
            R.id.btnSubmitRequestRx -> {
                labRxDetailBinding.btnSubmitRequestRx.requestFocus()
                if (!(activity as CreateLabRxSearchActivity).isProgressDisplay()) {
                    (activity as CreateLabRxSearchActivity).showProgressBar(true)
                    // Same-as flags are copied into the patient page before validation runs.
                    patientDetailPage?.isSameAsShipping = labRxDetailBinding.cbShipSameAsOwner.isChecked
                    patientDetailPage?.isSameAsBilling = labRxDetailBinding.cbBillSameAsOwner.isChecked
                    if (checkValidation()) {
                        if (common.isOnline(true)) {
                            // request_rx when a lab pharmacy was chosen through the search view or
                            // the user is a laboratory, otherwise send_rx.
                            callSendRxMessage(
                                when {
                                    isForLabUser -> "request_rx"

                                    Constants.USER_TYPE == Constants.USER.LABORATORY -> "request_rx"

                                    else -> "send_rx"
                                }
                            )
                        } else {
                            (activity as CreateLabRxSearchActivity).showProgressBar(false)
                        }
                    } else {
                        (activity as CreateLabRxSearchActivity).showProgressBar(false)
                    }
                }
            }

            // All three header areas reopen the search view with the filled provider.
            R.id.rlProviderView -> {
                (activity as CreateLabRxSearchActivity).displayRxSearchView(filledProviderData)
            }

            R.id.rlPharmacyDropdownView -> {
                (activity as CreateLabRxSearchActivity).displayRxSearchView(filledProviderData)
            }

            R.id.tvHeaderProviderName -> {
                (activity as CreateLabRxSearchActivity).displayRxSearchView(filledProviderData)
            }

            // File chooser for the point-of-care result; ignored while a request is running.
            R.id.btnChooseFile, R.id.ivPhotoUpload -> {
                AzLog.logD(TAG, "=choose image or file=")
                if (activity is CreateLabRxSearchActivity)
                    if ((activity as CreateLabRxSearchActivity).isProgressDisplay()) {
                        AzLog.logD(TAG, "loading....")
                        return
                    }

                if (activity is CreateLabRxSearchActivity)
                    openPhotoPicker(Constants.OPEN_ATTACHMENT.LAB_RX_FILE)
            }

            R.id.tvResetSTAT -> {
                resetSTATField()
            }

            // The STAT code pickers share one callback; the clicked view's id picks the field,
            // which shows "+" and the ISD code with the country code in its tag.
            R.id.spCallTo, R.id.spFaxTo, R.id.spPageTo -> {
                BottomSheetCommon.openCountryBottomSheet(
                    activity,
                    (mCountryList ?: VaxigoProcess.self.getAllCountry(Country::class.java)) as MutableList<Country>?,
                    object : BottomSheetCommon.OnItemClick {
                        override fun ItemClick(mCountry: Country?) {
                            when (view.id) {
                                R.id.spCallTo -> {
                                    labRxDetailBinding.spCallTo.setText("+" + mCountry?.isdCode)
                                    labRxDetailBinding.spCallTo.tag = mCountry?.code
                                }

                                R.id.spFaxTo -> {
                                    labRxDetailBinding.spFaxTo.setText("+" + mCountry?.isdCode)
                                    labRxDetailBinding.spFaxTo.tag = mCountry?.code
                                }

                                R.id.spPageTo -> {
                                    labRxDetailBinding.spPageTo.setText("+" + mCountry?.isdCode)
                                    labRxDetailBinding.spPageTo.tag = mCountry?.code
                                }
                            }
                        }
                    }
                )
            }

            // Changing the bill country applies that country's rules and clears state and county,
            // since they belonged to the old country.
            R.id.edtBillAddressCountry -> {
                BottomSheetCommon.openCountryBottomSheet(
                    activity,
                    mCountryList,
                    object : BottomSheetCommon.OnItemClick {
                        override fun ItemClick(mCountry: Country?) {
                            labRxDetailBinding.edtBillAddressCountry.setText(mCountry?.name)
                            labRxDetailBinding.edtBillAddressCountry.tag = mCountry?.id
                            // A null pick falls back to the login user's country code for the
                            // rules.
                            changeCountrySetting(
                                Constants.COUNTRY_SETTING_FLAG.CS_UPDATE_RX_BILL_COUNTRY_ID,
                                mCountry?.code ?: common.getLoginUserCountryCode()
                            )
                            resetBillShipStateCounty(
                                Constants.COUNTRY_SETTING_FLAG.CS_UPDATE_RX_BILL_COUNTRY_ID,
                                mCountry?.code ?: common.getLoginUserCountryCode()
                            )
                        }
                    }
                )
            }

            // The state picker needs a numeric country id in the country tag; without one the tap
            // does nothing.
            R.id.edtBillAddressState -> {
                val selectedCountryId = labRxDetailBinding.edtBillAddressCountry.tag?.toString() ?: ""
                if (!common.isStringEmpty(selectedCountryId) && common.isNumber(selectedCountryId)) {
                    BottomSheetState.openStateBottomSheet(
                        activity,
                        common.getNumber(selectedCountryId).toInt(),
                        object : BottomSheetState.OnItemClickState {
                            override fun ItemClickState(mState: StateData?) {
                                labRxDetailBinding.edtBillAddressState.setText(mState?.stateName)
                                labRxDetailBinding.edtBillAddressState.tag = mState?.stateId.toString()
                                // A new state invalidates the county, so it is reset to its
                                // placeholder.
                                resetPatientCounty(Constants.COUNTRY_SETTING_FLAG.CS_UPDATE_RX_BILL_COUNTRY_ID)
                            }
                        }
                    )
                }
            }

            // The county picker is keyed by the state and country ids held in the tags.
            R.id.edtBillAddressCounty -> {
                val selectedCountryId = labRxDetailBinding.edtBillAddressCountry.tag?.toString() ?: ""
                val selectedStateId = labRxDetailBinding.edtBillAddressState.tag?.toString() ?: ""
                if (!common.isStringEmpty(selectedCountryId) && common.isNumber(selectedCountryId)) {
                    BottomSheetCounty.openStateBottomSheet(
                        activity,
                        common.getNumber(selectedStateId).toInt(),
                        common.getNumber(selectedCountryId).toInt(),
                        object : BottomSheetCounty.OnItemClickCounty {
                            override fun ItemClickCounty(mCountyModel: CountyModel?) {
                                labRxDetailBinding.edtBillAddressCounty.setText(mCountyModel?.countyName)
                                labRxDetailBinding.edtBillAddressCounty.tag = mCountyModel?.countyId.toString()
                            }
                        }
                    )
                }
            }

            R.id.edtShipAddressCountry -> {
                BottomSheetCommon.openCountryBottomSheet(
                    activity,
                    mCountryList,
                    object : BottomSheetCommon.OnItemClick {
                        override fun ItemClick(mCountry: Country?) {
                            labRxDetailBinding.edtShipAddressCountry.setText(mCountry?.name)
                            labRxDetailBinding.edtShipAddressCountry.tag = mCountry?.id
                            changeCountrySetting(
                                Constants.COUNTRY_SETTING_FLAG.CS_UPDATE_RX_SHIP_COUNTRY_ID,
                                mCountry?.code ?: common.getLoginUserCountryCode()
                            )
                            resetBillShipStateCounty(
                                Constants.COUNTRY_SETTING_FLAG.CS_UPDATE_RX_SHIP_COUNTRY_ID,
                                mCountry?.code ?: common.getLoginUserCountryCode()
                            )
                        }
                    }
                )
            }

            R.id.edtShipAddressState -> {
                val selectedCountryId = labRxDetailBinding.edtShipAddressCountry.tag?.toString() ?: ""
                if (!common.isStringEmpty(selectedCountryId) && common.isNumber(selectedCountryId)) {
                    BottomSheetState.openStateBottomSheet(
                        activity,
                        common.getNumber(selectedCountryId).toInt(),
                        object : BottomSheetState.OnItemClickState {
                            override fun ItemClickState(mState: StateData?) {
                                labRxDetailBinding.edtShipAddressState.setText(mState?.stateName)
                                labRxDetailBinding.edtShipAddressState.tag = mState?.stateId.toString()
                                resetPatientCounty(Constants.COUNTRY_SETTING_FLAG.CS_UPDATE_RX_SHIP_COUNTRY_ID)
                            }
                        }
                    )
                }
            }

            R.id.edtShipAddressCounty -> {
                val selectedCountryId = labRxDetailBinding.edtShipAddressCountry.tag?.toString() ?: ""
                val selectedStateId = labRxDetailBinding.edtShipAddressState.tag?.toString() ?: ""
                if (!common.isStringEmpty(selectedCountryId) && common.isNumber(selectedCountryId)) {
                    BottomSheetCounty.openStateBottomSheet(
                        activity,
                        common.getNumber(selectedStateId).toInt(),
                        common.getNumber(selectedCountryId).toInt(),
                        object : BottomSheetCounty.OnItemClickCounty {
                            override fun ItemClickCounty(mCountyModel: CountyModel?) {
                                labRxDetailBinding.edtShipAddressCounty.setText(mCountyModel?.countyName)
                                labRxDetailBinding.edtShipAddressCounty.tag = mCountyModel?.countyId.toString()
                            }
                        }
                    )
                }
            }

            // Each box click routes to the radio-style helpers below.
            R.id.cbBillPatient -> {
                setBillingAddressChecked(BILLING_ADDR_SELECT.PATIENT)
            }

            R.id.cbBillOrderingProvider -> {
                setBillingAddressChecked(BILLING_ADDR_SELECT.ORDERING_PROVIDER)
            }

            R.id.cbBillInstitution -> {
                setBillingAddressChecked(BILLING_ADDR_SELECT.INSTITUTION)
            }

            R.id.cbBillNA -> {
                setBillingAddressChecked(BILLING_ADDR_SELECT.NA)
            }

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


        }

    }

    /**
     * Radio-style bill-to selection: all four boxes and the same-as/insurance views are reset,
     * then the chosen case applies. Patient checks Yes for insurance, which fires the radio
     * group's listener when it changes the checked button, and copies the patient's bill address,
     * returning early when that data exists. With an appointment, ordering provider copies the
     * appointment location's address. Example: apptId 0 with INSTITUTION leaves the typed bill
     * address untouched.
     */
    private fun setBillingAddressChecked(billing_addr_select: BILLING_ADDR_SELECT) {
        labRxDetailBinding.cbBillPatient.isChecked = false
        labRxDetailBinding.cbBillOrderingProvider.isChecked = false
        labRxDetailBinding.cbBillInstitution.isChecked = false
        labRxDetailBinding.cbBillNA.isChecked = false

        // Same-as and insurance show only for the patient choice.
        labRxDetailBinding.cbBillSameAsOwner.hideAzView()
        labRxDetailBinding.llBillInsurance.hideAzView()

        when (billing_addr_select) {
            BILLING_ADDR_SELECT.PATIENT -> {
                labRxDetailBinding.cbBillPatient.isChecked = true
                labRxDetailBinding.cbBillSameAsOwner.isChecked = false
                labRxDetailBinding.rbBillInsuranceYes.isChecked = true
                labRxDetailBinding.rbBillInsuranceNo.isChecked = false

                labRxDetailBinding.cbBillSameAsOwner.showHideAzView(labRxDetailBinding.cbBillPatient.isChecked)
                labRxDetailBinding.llBillInsurance.showHideAzView(labRxDetailBinding.cbBillPatient.isChecked)

                val patientBillShipAddress = patientBillShipAddress
                if (patientBillShipAddress != null) {
                    updateBillShipAddress(patientBillShipAddress, AddressType.BILL.value)
                    return
                }
            }

            BILLING_ADDR_SELECT.ORDERING_PROVIDER -> {
                isBillInsurance = false
                labRxDetailBinding.cbBillOrderingProvider.isChecked = true
                labRxDetailBinding.cbBillSameAsOwner.isChecked = false

                // Without an appointment there is no location to copy from.
                if (apptId <= 0) return
                AzLog.logI(TAG, "=Update Location Billing Address for ORDERING_PROVIDER - apptId - =$apptId")
                updateOrderingProviderBillingAddress()
            }

            BILLING_ADDR_SELECT.INSTITUTION -> {
                isBillInsurance = false

                labRxDetailBinding.cbBillInstitution.isChecked = true
                labRxDetailBinding.cbBillSameAsOwner.isChecked = false
            }

            BILLING_ADDR_SELECT.NA -> {
                isBillInsurance = false

                labRxDetailBinding.cbBillNA.isChecked = true
                // N/A checks same-as, which hides the bill address block; the check then does not
                // ask for a bill address.
                labRxDetailBinding.cbBillSameAsOwner.isChecked = true
            }
        }

        // Reached by every choice except patient with saved data and ordering provider without an
        // appointment; with an appointment, every choice but ordering provider clears the bill
        // fields.
        if (apptId <= 0) return
        // for other than ORDERING_PROVIDER
        if (billing_addr_select != BILLING_ADDR_SELECT.ORDERING_PROVIDER) {
            clearBillingAddress()
        }
    }

    /**
     * Radio-style ship-to selection without insurance or appointment rules. Patient copies the
     * saved ship address or clears the fields; ordering provider and institution clear the ship
     * fields; N/A checks same-as, which hides the ship block.
     */
    private fun setShippingAddressChecked(shipping_addr_select: SHIPPING_ADDR_SELECT) = with(labRxDetailBinding) {

        cbShipPatient.isChecked = false
        cbShipOrderingProvider.isChecked = false
        cbShipInstitution.isChecked = false
        cbShipNA.isChecked = false

        cbShipSameAsOwner.hideAzView()

        when (shipping_addr_select) {
            SHIPPING_ADDR_SELECT.PATIENT -> {
                cbShipPatient.isChecked = true
                cbShipSameAsOwner.isChecked = false
                cbShipSameAsOwner.showHideAzView(cbShipPatient.isChecked)

                patientBillShipAddress?.let {
                    updateBillShipAddress(it, AddressType.SHIP.value)
                } ?:run {
                    resetBillShipAddress(AddressType.SHIP.value)
                }
            }
            SHIPPING_ADDR_SELECT.ORDERING_PROVIDER -> {
                cbShipOrderingProvider.isChecked = true
                cbShipSameAsOwner.isChecked = false
                resetBillShipAddress(AddressType.SHIP.value)
            }
            SHIPPING_ADDR_SELECT.INSTITUTION -> {
                cbShipInstitution.isChecked = true
                cbShipSameAsOwner.isChecked = false
                resetBillShipAddress(AddressType.SHIP.value)
            }
            SHIPPING_ADDR_SELECT.NA -> {
                cbShipNA.isChecked = true
                cbShipSameAsOwner.isChecked = true
            }
        }
    }

    /**
     * Runs ordered checks and stops at the first failure: each later block runs only while message
     * is still empty. Order: patient details, bill then ship address, other recipient, at least
     * one recipient, tests, STAT numbers, point-of-care result, provider names. A failure toasts
     * the message, focuses and enables edRequiredField when one was set, and returns false.
     */
    fun checkValidation(): Boolean {

        edRequiredField = null
        message = null

        //region For Patient
        if (rxInfoTypeSelected?.position == 0 && patientDetailPage?.checkValidation(labRxDetailBinding.cbIncludePatient.isChecked) != null) {
            // The patient page returns an error text, or null when its data passes; patient checks
            // run only for info-type position 0.
            message = patientDetailPage?.checkValidation(labRxDetailBinding.cbIncludePatient.isChecked)
        }
        //endregion

        //region Shipping Address
        if (common.isStringEmpty(message) && labRxDetailBinding.llShipBillAddress.visibility == View.VISIBLE) {
            // Address checks run only while the bill/ship section is shown. A side with same-as
            // checked is skipped, and either address line satisfies the address check.
            if (!labRxDetailBinding.cbBillSameAsOwner.isChecked && common.isStringEmpty(labRxDetailBinding.edtBillAddressLine1.text.toString()) && common.isStringEmpty(labRxDetailBinding.edtBillAddressLine2.text.toString())) {
                message = activity.getString(R.string.msg_bill_address)
                edRequiredField = labRxDetailBinding.edtBillAddressLine1
            } else if (!labRxDetailBinding.cbBillSameAsOwner.isChecked && common.isStringEmpty(labRxDetailBinding.edtBillAddressCity.text?.toString())) {
                message = activity.getString(R.string.msg_bill_enter_city)
                edRequiredField = labRxDetailBinding.edtBillAddressCity
            } else if (!labRxDetailBinding.cbBillSameAsOwner.isChecked && common.getIsVisible(labRxDetailBinding.llBillAddressState) && common.getIsRequired(labRxDetailBinding.edtBillAddressState, R.id.tag_bill_state_req) && common.isStringEmpty(labRxDetailBinding.edtBillAddressState.tag?.toString() ?:"")) {
                // State, county and zip are checked only when their row is visible and the country
                // rule tagged them as required. State and county are judged by their id tag, since
                // the text holds a placeholder after a reset.
                message = activity.getString(R.string.msg_bill_select_state)
                labRxDetailBinding.edtBillAddressState.requestFocus()
            } else if (!labRxDetailBinding.cbBillSameAsOwner.isChecked && common.getIsVisible(labRxDetailBinding.llBillAddressCounty) && common.getIsRequired(labRxDetailBinding.edtBillAddressCounty, R.id.tag_bill_county_req) && common.isStringEmpty(labRxDetailBinding.edtBillAddressCounty.tag?.toString() ?: "")) {
                message = activity.getString(R.string.enter_county)
                labRxDetailBinding.edtBillAddressCounty.requestFocus()
            } else if (!labRxDetailBinding.cbBillSameAsOwner.isChecked && common.getIsVisible(labRxDetailBinding.llBillAddressZip) && common.getIsRequired(labRxDetailBinding.edtBillAddressZip, R.id.tag_bill_zip_req) && (!common.isValidationMinMaxNumber(labRxDetailBinding.edtBillAddressZip.text.toString(), rangeBillToZipCode.first, rangeBillToZipCode.last))) {

                // An empty zip asks for a zip; a rejected non-empty zip names the range, with one
                // number when the bounds match. Example: range 5..5 uses the single-limit text
                // with 5, range 3..10 the min-max text.
                message = if (common.isStringEmpty(labRxDetailBinding.edtBillAddressZip.text.toString()))
                    activity.getString(R.string.msg_bill_enter_zipcode)
                else {
                    if (rangeBillToZipCode.first == rangeBillToZipCode.last)
                        activity.getString(R.string.zip_same_limit, rangeBillToZipCode.first)
                    else
                        activity.getString(R.string.zip_min_max_limit, rangeBillToZipCode.first, rangeBillToZipCode.last)
                }
                edRequiredField = labRxDetailBinding.edtBillAddressZip
            } else if (!labRxDetailBinding.cbShipSameAsOwner.isChecked && common.isStringEmpty(labRxDetailBinding.edtShipAddressLine1.text.toString()) && common.isStringEmpty(labRxDetailBinding.edtShipAddressLine2.text.toString())) {
                message = activity.getString(R.string.msg_ship_address)
                edRequiredField = labRxDetailBinding.edtShipAddressLine1
            } else if (!labRxDetailBinding.cbShipSameAsOwner.isChecked && common.isStringEmpty(labRxDetailBinding.edtShipAddressCity.text.toString())) {
                message = activity.getString(R.string.msg_ship_enter_city)
                edRequiredField = labRxDetailBinding.edtShipAddressCity
            } else if (!labRxDetailBinding.cbShipSameAsOwner.isChecked && common.getIsVisible(labRxDetailBinding.llShipAddressState) && common.getIsRequired(labRxDetailBinding.edtShipAddressState, R.id.tag_ship_state_req) && common.isStringEmpty(labRxDetailBinding.edtShipAddressState.tag?.toString() ?: "")) {
                message = activity.getString(R.string.msg_ship_select_state)
                labRxDetailBinding.edtShipAddressState.requestFocus()
            } else if (!labRxDetailBinding.cbShipSameAsOwner.isChecked && common.getIsVisible(labRxDetailBinding.llShipAddressCounty) && common.getIsRequired(labRxDetailBinding.edtShipAddressCounty, R.id.tag_ship_county_req) && common.isStringEmpty(labRxDetailBinding.edtShipAddressCounty.tag?.toString() ?: "")) {
                message = activity.getString(R.string.enter_county)
                labRxDetailBinding.edtShipAddressCounty.requestFocus()
            } else if (!labRxDetailBinding.cbShipSameAsOwner.isChecked && common.getIsVisible(labRxDetailBinding.llShipAddressZip) && common.getIsRequired(labRxDetailBinding.edtShipAddressZip, R.id.tag_ship_zip_req) && (!common.isValidationMinMaxNumber(labRxDetailBinding.edtShipAddressZip.text.toString(), rangeShipToZipCode.first, rangeShipToZipCode.last))) {
                message = if (common.isStringEmpty(labRxDetailBinding.edtShipAddressZip.text.toString()))
                    activity.getString(R.string.msg_bill_enter_zipcode)
                else {
                    if (rangeShipToZipCode.first == rangeShipToZipCode.last)
                        activity.getString(R.string.zip_same_limit, rangeShipToZipCode.first)
                    else
                        activity.getString(R.string.zip_min_max_limit, rangeShipToZipCode.first, rangeShipToZipCode.last)
                }
                edRequiredField = labRxDetailBinding.edtShipAddressZip
            }
        }
        //endregion Shipping Address

        //region Send Result To
        if (common.isStringEmpty(message) && labRxDetailBinding.rlSendToOther.visibility == View.VISIBLE) {

            // With the other-recipient panel open, either a chip token or a typed username or
            // email is needed, then first and last names.
            if (labRxDetailBinding.chipViewOther.tokenCount < 1 && common.isStringEmpty(labRxDetailBinding.etOtherUserNameEmail.text?.toString())) {
                message = activity.getString(R.string.msg_send_result_other_username)
                labRxDetailBinding.etOtherUserNameEmail.isEnabled = true
            } else if (common.isStringEmpty(labRxDetailBinding.edtOtherFirstName.text?.toString())) {
                message = activity.getString(R.string.msg_send_result_other_fname)
                edRequiredField = labRxDetailBinding.edtOtherFirstName
                labRxDetailBinding.edtOtherFirstName.isEnabled = true
            } else if (common.isStringEmpty(labRxDetailBinding.edtOtherLastName.text?.toString())) {
                message = activity.getString(R.string.msg_send_result_other_lname)
                edRequiredField = labRxDetailBinding.edtOtherLastName
                labRxDetailBinding.edtOtherLastName.isEnabled = true
            }
        }

        // At least one recipient must be chosen.
        if (common.isStringEmpty(message) && !labRxDetailBinding.cbSendPatient.isChecked && !labRxDetailBinding.cbSendOrderingProvider.isChecked && !labRxDetailBinding.cbSendOther.isChecked) {
            message = activity.getString(R.string.msg_send_result_to)
            labRxDetailBinding.cbSendOrderingProvider.requestFocus()
        }
        //endregion Send Result To

        //region Lab rx category testing
        if (common.isStringEmpty(message) && (fillTestResult == null || fillTestResult!!.length() < 1) && (fillPanelTestSetting == null || fillPanelTestSetting!!.length() < 1)) {

            // At least one test or one panel must be selected.
            message = activity.getString(R.string.msg_select_lab_rx_test)
            labRxDetailBinding.btnSelectLabRxCategoryTest.isEnabled = true
        }
        //endregion

        //region Stat
        if (common.isStringEmpty(message) && labRxDetailBinding.llStat.visibility == View.VISIBLE) {
            // With STAT shown, at least one number is needed; a filled call number needs 7 or more
            // characters, fax and page numbers 4 or more. Example: call "12345" fails with the
            // call-to message.
            if (common.isStringEmpty(labRxDetailBinding.etCallTo.text?.toString()) && common.isStringEmpty(labRxDetailBinding.etFaxTo.text?.toString()) && common.isStringEmpty(labRxDetailBinding.etPageTo.text?.toString())) {
                message = activity.getString(R.string.msg_stat_number)
                edRequiredField = labRxDetailBinding.etCallTo
            } else if (!common.isStringEmpty(labRxDetailBinding.etCallTo.text?.toString()) && labRxDetailBinding.etCallTo.text!!.toString().length < 7) {
                message = activity.getString(R.string.msg_valid_stat_call_to)
                edRequiredField = labRxDetailBinding.etCallTo
            } else if (!common.isStringEmpty(labRxDetailBinding.etFaxTo.text?.toString()) && labRxDetailBinding.etFaxTo.text!!.toString().length < 4) {
                message = activity.getString(R.string.msg_valid_stat_fax_to)
                edRequiredField = labRxDetailBinding.etFaxTo
            } else if (!common.isStringEmpty(labRxDetailBinding.etPageTo.text?.toString()) && labRxDetailBinding.etPageTo.text!!.toString().length < 4) {
                message = activity.getString(R.string.msg_valid_stat_page_to)
                edRequiredField = labRxDetailBinding.etPageTo
            }
        }
        //endregion Stat

        //region PointOfCare Result
        if (common.isStringEmpty(message) && labRxDetailBinding.llResultPointOfCare.visibility == View.VISIBLE) {
            // Point-of-care needs a choice, and the upload choice needs an encoded file.
            if (!labRxDetailBinding.rbUploadResultPdf.isChecked && !labRxDetailBinding.rbGenerateSendResultPdf.isChecked) {
                message = activity.getString(R.string.msg_select_result)
            } else if (common.isStringEmpty(resultPdfBase64) && labRxDetailBinding.rbUploadResultPdf.isChecked) {
                message = activity.getString(R.string.msg_select_result_file)
            }
        }
        //endregion

        //region Provider Signature
        if (message == null && common.isStringEmpty(labRxDetailBinding.edtProviderFirstName.text?.toString())) {
            // Provider names are checked last.
            message = activity.getString(R.string.msg_provider_first_name)
            edRequiredField = labRxDetailBinding.edtProviderFirstName
        } else if (message == null && common.isStringEmpty(labRxDetailBinding.edtProviderLastName.text?.toString())) {
            message = activity.getString(R.string.msg_provider_last_name)
            edRequiredField = labRxDetailBinding.edtProviderLastName
        }
        //endregion Provider Signature

        if (message != null) {
            // edRequiredField is enabled here because read-only passes may have disabled it.
            AppMethods.toastTablet(activity, message!!)
            edRequiredField?.let {
                it.requestFocus()
                if (!it.isEnabled)
                    it.isEnabled = true
            }
            return false
        }
        return true
    }

    /**
     * Recipient list in the fixed order patient, provider, other; validation keeps it from being
     * empty.
     */
    private fun sendResultToString(): JSONArray {

        val array = JSONArray()

        if (labRxDetailBinding.cbSendPatient.isChecked) {
            array.put("patient")
        }
        if (labRxDetailBinding.cbSendOrderingProvider.isChecked) {
            array.put("provider")
        }
        if (labRxDetailBinding.cbSendOther.isChecked) {
            array.put("other")
        }
        return array
    }


    // Collects the lab order form values into the request map and sends the create-order request.
    private fun callSendRxMessage(rxType: String) {
        // Builds a fresh parameter map, then posts it with tag LAB_CREATE_ORDER. Any exception
        // here toasts a generic error and hides the progress bar; success leaves the bar for the
        // reply handlers to hide.
        try {
            // The caller has already shown the progress bar, so it is hidden before returning
            // here.
            if (!common.isOnline(false)) {
                // Offline: the caller showed progress, so it is hidden again here.
                AppMethods.toastTablet(
                    activity, activity.getString(R.string.internet_not_available)
                )
                (activity as? CreateLabRxSearchActivity)?.showProgressBar(false)
                return
            }

            (activity as CreateLabRxSearchActivity).showProgressBar(true)

            // Common parameters go in first so the form values below override any key with the
            // same name.
            map = HashMap()
            map!!.putAll(RetrofitUtil.self.getApiCommonParam(RetrofitUtil.API_COMMON_PARAM.ALL))
            map!!["types"] = "provider"
            map!!["tab"] = "organizations"
            // clinic_name, npa and business_email depend on the role. Laboratories send their own
            // business; providers and pharmacists send the chosen pharmacy's name and fax. Other
            // roles, such as staff, use the pharmacy when a provider is chosen and no pharmacist,
            // otherwise the picked pharmacist's business and email, switching clinic_name to the
            // pharmacy when that user's type is PHARMACIST and a pharmacy is chosen.
            if (Constants.USER_TYPE == Constants.USER.LABORATORY) {
                map!!["clinic_name"] = loginUserData?.business_name.orEmpty()
                map!!["business_email"] = loginUserData?.email.orEmpty()
            } else {
                if (Constants.USER_TYPE == Constants.USER.PROVIDER || Constants.USER_TYPE == Constants.USER.PHARMACIST) {
                    if (pharmacySelectedData != null) {
                        map!!["clinic_name"] = pharmacySelectedData?.name.orEmpty()
                        map!!["npa"] = pharmacySelectedData?.fax.orEmpty()
                    } else {
                        map!!["clinic_name"] = ""
                        map!!["npa"] = ""
                    }
                    map!!["business_email"] = ""
                } else {
                    if (selectedProviderData != null && selectedPharmacistData == null) {
                        map!!["clinic_name"] = pharmacySelectedData?.name.orEmpty()
                        map!!["npa"] = pharmacySelectedData?.fax.orEmpty()
                        map!!["business_email"] = ""
                    } else {
                        map!!["clinic_name"] = selectedPharmacistData?.business_name.orEmpty()
                        map!!["business_email"] = selectedPharmacistData?.email.orEmpty()
                        if (pharmacySelectedData != null) {
                            if (selectedPharmacistData != null) {
                                if (Constants.USER.getUserType(selectedPharmacistData?.user_type_id) == Constants.USER.PHARMACIST) {
                                    map!!["clinic_name"] = pharmacySelectedData?.name.orEmpty()
                                    map!!["business_email"] = selectedPharmacistData?.email.orEmpty()
                                }
                            }
                        }
                    }
                }
            }
            // During an appointment an empty clinic_name is filled from the chosen pharmacy.
            if (apptId > 0) {
                if (map!!.containsKey("clinic_name")) {
                    val clinic_name = map!!["clinic_name"]?.toString()
                    if (common.isStringEmpty(clinic_name)) {
                        if (pharmacySelectedData != null) {
                            map!!["clinic_name"] = pharmacySelectedData?.name.orEmpty()
                            map!!["npa"] = pharmacySelectedData?.fax.orEmpty()
                        }
                    }
                }
            }
            // The lab pid is sent only by non-laboratory users who chose a lab.
            if (Constants.USER_TYPE != Constants.USER.LABORATORY) {
                if (pharmacySelectedData != null) {
                    map!!["sel_lab_p_id"] = common.getStringValue(pharmacySelectedData?.pid.orEmpty())
                } else {
                    map!!["sel_lab_p_id"] = ""
                }
            } else {
                map!!["sel_lab_p_id"] = ""
            }

            try {
                val patientDependentData = patientDetailPage?.patientDependentData
                // Decides whether the profile addresses below come from the parent or from the
                // patient.
                val depend = patientDependentData?.isDependent == true

                //Dependent Details
                val dob = common.getDatePassInAPI(patientDependentData?.patientDob) ?: ""
                // Patient and parent details go as one nested JSON object under parent_dependent;
                // missing values are sent as empty strings.
                val jsonObject = JSONObject()
                jsonObject.put("ins_first_name", patientDependentData?.patientFirstName)
                jsonObject.put("ins_last_name", patientDependentData?.patientLastName ?: "")
                jsonObject.put("ins_middle_name", patientDependentData?.patientMiddleName ?: "")
                jsonObject.put("ins_dob", dob)
                jsonObject.put("ins_gender", patientDependentData?.patientGender ?: "")
                jsonObject.put("parent_first_name", patientDependentData?.parentFirstName ?: "")
                jsonObject.put("parent_last_name", patientDependentData?.parentLastName ?: "")
                jsonObject.put("parent_middle_name", patientDependentData?.parentMiddleName ?: "")
                jsonObject.put("relation_to_patient", patientDependentData?.parentRelationShip ?: "")
                jsonObject.put("parent_email", patientDependentData?.parentEmail ?: "")
                val parent_dob = common.getDatePassInAPI(
                    patientDependentData?.parentDob
                )
                jsonObject.put("parent_dob", parent_dob ?: "")
                jsonObject.put("parent_gender", patientDependentData?.parentGender ?: "")
                jsonObject.put(
                    "parent_cell_phone_code",
                    patientDependentData?.parentCellPhoneCode ?: ""
                )
                jsonObject.put("parent_cell_phone", patientDependentData?.parentCellPhone ?: "")
                jsonObject.put("parent_add1", patientDependentData?.parentAdd1 ?: "")
                jsonObject.put("parent_add2", patientDependentData?.parentAdd2 ?: "")
                jsonObject.put("parent_city", patientDependentData?.parentCity ?: "")
                jsonObject.put("parent_country", patientDependentData?.parentCountry ?: "")
                jsonObject.put("parent_state", patientDependentData?.parentState ?: "")
                jsonObject.put("parent_county", patientDependentData?.parentCounty ?: "")
                jsonObject.put("parent_zip", patientDependentData?.parentZip ?: "")
                jsonObject.put(
                    "parent_child_email",
                    patientDependentData?.patientDependentEmail ?: ""
                )
                jsonObject.put(
                    "parent_child_cellphone_code",
                    patientDependentData?.patientDependentCellPhoneCode ?: ""
                )
                jsonObject.put(
                    "parent_child_mobile", patientDependentData?.patientDependentMobile ?: ""
                )
                jsonObject.put("patient_email", patientDependentData?.patientEmail ?: "")
                jsonObject.put(
                    "cell_phone_code", patientDependentData?.patientCellPhoneCode ?: ""
                )
                jsonObject.put(
                    "cell_phone", patientDependentData?.patienCellPhoneNumber ?: ""
                )
                jsonObject.put(
                    "patient_address1", patientDependentData?.patientAddress1 ?: ""
                )
                jsonObject.put(
                    "patient_address2", patientDependentData?.patientAddress2 ?: ""
                )
                jsonObject.put(
                    "patient_city", patientDependentData?.patientCity ?: ""
                )
                jsonObject.put(
                    "patient_country", patientDependentData?.patientCountry ?: ""
                )
                jsonObject.put("patient_state", patientDependentData?.patientStateCode ?: "")
                jsonObject.put(
                    "patient_county", patientDependentData?.patientCounty ?: ""
                )
                jsonObject.put("patient_zip", patientDependentData?.patientZip ?: "")
                // Dependent flag is sent as "Y" or "N".
                jsonObject.put("dependent", if (depend) "Y" else "N")
                jsonObject.put("patient_id", patientDependentData?.patientId ?: "")
                jsonObject.put(
                    "hid_parent_patient_id", patientDependentData?.parentPatientId ?: ""
                )
                AzLog.logI(
                    "IDs", "Patient Id == >" + patientDependentData?.patientId
                            + " parent patient id ==> " + patientDependentData?.parentPatientId
                )
                map!!["parent_dependent"] = jsonObject


                // An addresses array is built when the section is shown or either same-as box is
                // checked. Per side, an open address block sends the typed fields unless same-as
                // is checked, in which case the patient's (for dependents, the parent's) profile
                // address is sent. A hidden block still sends the profile address when same-as is
                // checked and N/A is not. The array is added only when it holds at least one
                // entry.
                if (labRxDetailBinding.llShipBillAddress.visibility == View.VISIBLE || labRxDetailBinding.cbBillSameAsOwner.isChecked || labRxDetailBinding.cbShipSameAsOwner.isChecked) {
                    val addressJsonArray = JSONArray()
                    try {
                        if (labRxDetailBinding.llBillAddress.visibility == View.VISIBLE) {
                            if (!labRxDetailBinding.cbBillSameAsOwner.isChecked) {
                                val addressJsonObject = JSONObject()
                                // State, country and county come from the fields' id tags, not
                                // their displayed names.
                                addAddressJsonData(
                                    addressJsonObject,
                                    labRxDetailBinding.edtBillAddressLine1.text?.toString().orEmpty(),
                                    labRxDetailBinding.edtBillAddressLine2.text?.toString().orEmpty(),
                                    AddressType.BILL.value,
                                    labRxDetailBinding.edtBillAddressCity.text?.toString().orEmpty(),
                                    "${common.getStringValue(labRxDetailBinding.edtBillAddressState.tag?.toString().orEmpty())}",
                                    labRxDetailBinding.edtBillAddressZip.text?.toString().orEmpty(),
                                    getAddressOfBilling(),
                                    "${common.getStringValue(labRxDetailBinding.edtBillAddressCountry.tag?.toString().orEmpty())}",
                                    "${common.getStringValue(labRxDetailBinding.edtBillAddressCounty.tag?.toString().orEmpty())}",
                                    )
                                addressJsonArray.put(addressJsonObject)
                            }
                            else {
                                val addressJsonObject = JSONObject()
                                addAddressJsonData(
                                    addressJsonObject,
                                    if (depend) patientDependentData?.parentAdd1.orEmpty() else patientDependentData?.patientAddress1.orEmpty(),
                                    if (depend) patientDependentData?.parentAdd2.orEmpty() else patientDependentData?.patientAddress2.orEmpty(),
                                    AddressType.BILL.value,
                                    if (depend) patientDependentData?.parentCity.orEmpty() else patientDependentData?.patientCity.orEmpty(),
                                    if (depend) patientDependentData?.parentState.orEmpty() else patientDependentData?.patientStateCode.orEmpty(),
                                    if (depend) patientDependentData?.parentZip.orEmpty() else patientDependentData?.patientZip.orEmpty(),
                                    getAddressOfBilling(),
                                    if (depend) patientDependentData?.parentCountry.orEmpty() else patientDependentData?.patientCountry.orEmpty(),
                                    if (depend) patientDependentData?.parentCounty.orEmpty() else patientDependentData?.patientCounty.orEmpty(),
                                )
                                addressJsonArray.put(addressJsonObject)
                            }
                        }
                        else if (labRxDetailBinding.cbBillSameAsOwner.isChecked && !labRxDetailBinding.cbBillNA.isChecked) { //Bill profile yes
                            // Profile address for a hidden bill block whose same-as is checked
                            // outside N/A.
                            val addressJsonObject = JSONObject()
                            addAddressJsonData(
                                addressJsonObject,
                                if (depend) patientDependentData?.parentAdd1.orEmpty() else patientDependentData?.patientAddress1.orEmpty(),
                                if (depend) patientDependentData?.parentAdd2.orEmpty() else patientDependentData?.patientAddress2.orEmpty(),
                                AddressType.BILL.value,
                                if (depend) patientDependentData?.parentCity.orEmpty() else patientDependentData?.patientCity.orEmpty(),
                                if (depend) patientDependentData?.parentState.orEmpty() else patientDependentData?.patientStateCode.orEmpty(),
                                if (depend) patientDependentData?.parentZip.orEmpty() else patientDependentData?.patientZip.orEmpty(),
                                getAddressOfBilling(),
                                if (depend) patientDependentData?.parentCountry.orEmpty() else patientDependentData?.patientCountry.orEmpty(),
                                if (depend) patientDependentData?.parentCounty.orEmpty() else patientDependentData?.patientCounty.orEmpty(),
                            )
                            addressJsonArray.put(addressJsonObject)
                        }

                        if (labRxDetailBinding.llShipAddress.visibility == View.VISIBLE) {
                            if (!labRxDetailBinding.cbShipSameAsOwner.isChecked) {
                                val addressJsonObject = JSONObject()
                                addAddressJsonData(
                                    addressJsonObject,
                                    labRxDetailBinding.edtShipAddressLine1.text?.toString().orEmpty(),
                                    labRxDetailBinding.edtShipAddressLine2.text?.toString().orEmpty(),
                                    AddressType.SHIP.value,
                                    labRxDetailBinding.edtShipAddressCity.text?.toString().orEmpty(),
                                    "${common.getStringValue(labRxDetailBinding.edtShipAddressState.tag?.toString().orEmpty())}",
                                    labRxDetailBinding.edtShipAddressZip.text?.toString().orEmpty(),
                                    getAddressOfShipping(),
                                    common.getStringValue(labRxDetailBinding.edtShipAddressCountry.tag?.toString().orEmpty()),
                                    common.getStringValue(labRxDetailBinding.edtShipAddressCounty.tag?.toString().orEmpty()),
                                )
                                addressJsonArray.put(addressJsonObject)
                            }
                            else {
                                val addressJsonObject = JSONObject()
                                addAddressJsonData(
                                    addressJsonObject,
                                    if (depend) patientDependentData?.parentAdd1.orEmpty() else patientDependentData?.patientAddress1.orEmpty(),
                                    if (depend) patientDependentData?.parentAdd2.orEmpty() else patientDependentData?.patientAddress2.orEmpty(),
                                    AddressType.SHIP.value,
                                    if (depend) patientDependentData?.parentCity.orEmpty() else patientDependentData?.patientCity.orEmpty(),
                                    if (depend) patientDependentData?.parentState.orEmpty() else patientDependentData?.patientStateCode.orEmpty(),
                                    if (depend) patientDependentData?.parentZip.orEmpty() else patientDependentData?.patientZip.orEmpty(),
                                    getAddressOfShipping(),
                                    if (depend) patientDependentData?.parentCountry.orEmpty() else patientDependentData?.patientCountry.orEmpty(),
                                    if (depend) patientDependentData?.parentCounty.orEmpty() else patientDependentData?.patientCounty.orEmpty(),
                                )
                                addressJsonArray.put(addressJsonObject)
                            }
                        }
                        else if (labRxDetailBinding.cbShipSameAsOwner.isChecked && !labRxDetailBinding.cbShipNA.isChecked) { //Ship profile yes
                            // Ship counterpart of the profile address case.
                            val addressJsonObject = JSONObject()
                            addAddressJsonData(
                                addressJsonObject,
                                if (depend) patientDependentData?.parentAdd1.orEmpty() else patientDependentData?.patientAddress1.orEmpty(),
                                if (depend) patientDependentData?.parentAdd2.orEmpty() else patientDependentData?.patientAddress2.orEmpty(),
                                AddressType.SHIP.value,
                                if (depend) patientDependentData?.parentCity.orEmpty() else patientDependentData?.patientCity.orEmpty(),
                                if (depend) patientDependentData?.parentState.orEmpty() else patientDependentData?.patientStateCode.orEmpty(),
                                if (depend) patientDependentData?.parentZip.orEmpty() else patientDependentData?.patientZip.orEmpty(),
                                getAddressOfShipping(),
                                if (depend) patientDependentData?.parentCountry.orEmpty() else patientDependentData?.patientCountry.orEmpty(),
                                if (depend) patientDependentData?.parentCounty.orEmpty() else patientDependentData?.patientCounty.orEmpty(),
                            )
                            addressJsonArray.put(addressJsonObject)
                        }
                    } catch (ex: Exception) {
                        common.showExceptionLog(ex)
                    }

                    if (addressJsonArray.length() > 0)
                        map!!["addresses"] = addressJsonArray
                }

                // Only medications marked selected are sent. presciption gets the array, or ""
                // when the section is hidden, the list is empty or nothing is selected.
                if (labRxDetailBinding.llMedication.visibility == View.VISIBLE) {
                    val medicationCount = (medicationListViewModel?.tabActiveMedicationList?.size ?: 0)
                    if (medicationCount > 0) {
                        val medications = JSONArray()
                        medicationListViewModel?.tabActiveMedicationList!!.forEach { mmc ->
                            if (mmc.isSelected == true) {
                                val medicationObj = JSONObject()
                                medicationObj.put("pririnia_medications_pmi", common.getStringValueWithDefaultValue(mmc.id, ""))
                                medicationObj.put(
                                    "pririnia_medications_directions", common.getStringValueWithDefaultValue(
                                        mmc.directions, ""
                                    )
                                )
                                medicationObj.put("pririnia_medications", common.getStringValueWithDefaultValue(mmc.description, ""))
                                medicationObj.put("pririnia_medications_notes", common.getStringValueWithDefaultValue(mmc.notes, ""))
                                medicationObj.put("pririnia_medications_units", common.getStringValueWithDefaultValue(mmc.doseUnit, ""))
                                if (mmc.selectedProvider != null) {
                                    medicationObj.put(
                                        "pririnia_medications_prescribedid_", common.getStringValueWithDefaultValue(
                                            "${mmc.selectedProvider?.user_id}", "0"
                                        )
                                    )
                                    medicationObj.put(
                                        "pririnia_medications_prescribed_", common.getStringValueWithDefaultValue(
                                            mmc.selectedProvider?.pririnia_handle, ""
                                        )
                                    )
                                } else {
                                    // A medication without a prescriber takes one from this page:
                                    // selectedProviderData, then filledProviderData, then
                                    // selectedPharmacistData, each non-null one overriding the
                                    // previous, and the choice is stored back on the medication.
                                    // mAddedByAddressBookData keeps its value across items.
                                    // Example: provider and pharmacist both set gives the
                                    // pharmacist.
                                    if (mmc.selectedProvider == null) {
                                        if (selectedProviderData != null) mAddedByAddressBookData = selectedProviderData
                                        if (filledProviderData != null) mAddedByAddressBookData = filledProviderData
                                        if (selectedPharmacistData != null) mAddedByAddressBookData = selectedPharmacistData
                                        mmc.selectedProvider = mAddedByAddressBookData
                                    }
                                    if (mmc.selectedProvider != null) {
                                        medicationObj.put(
                                            "pririnia_medications_prescribedid_", common.getStringValueWithDefaultValue(
                                                "${mmc.selectedProvider?.user_id}", "0"
                                            )
                                        )
                                        medicationObj.put(
                                            "pririnia_medications_prescribed_", common.getStringValueWithDefaultValue(
                                                mmc.selectedProvider?.pririnia_handle, ""
                                            )
                                        )
                                    }
                                    else {
                                        // No prescriber at all is sent as id "0" and an empty
                                        // handle.
                                        medicationObj.put("pririnia_medications_prescribedid_", "0")
                                        medicationObj.put("pririnia_medications_prescribed_", "")
                                    }
                                }
                                medicationObj.put("pririnia_medications_notifybye", common.getStringValueWithDefaultValue(mmc.isEmailNotify, "0"))
                                medicationObj.put("pririnia_medications_notifybyp", common.getStringValueWithDefaultValue(mmc.isPushNotification, "0"))
                                medicationObj.put("pririnia_medications_route", common.getStringValueWithDefaultValue(mmc.route, ""))
                                medicationObj.put("pririnia_medications_withfood", common.getStringValueWithDefaultValue(mmc.withFood, ""))
                                medicationObj.put("pririnia_medications_dispenseunits", common.getStringValueWithDefaultValue(mmc.dispenseUnit, ""))
                                medicationObj.put("pririnia_medications_frequency", common.getStringValueWithDefaultValue(mmc.frequency, ""))
                                medicationObj.put("pririnia_medications_duration_unit", common.getStringValueWithDefaultValue(mmc.durationUnit, ""))
                                medicationObj.put("pririnia_medications_enddate", common.getStringValueWithDefaultValue(mmc.uptoDate, ""))
                                medicationObj.put("pririnia_medications_startdate", common.getStringValueWithDefaultValue(mmc.startDate, ""))
                                medicationObj.put("pririnia_medications_duration", common.getStringValueWithDefaultValue(mmc.duration, ""))
                                medicationObj.put("pririnia_medications_dose", common.getStringValueWithDefaultValue(mmc.dose, ""))
                                medicationObj.put(
                                    "pririnia_medications_dispense", common.getStringValueWithDefaultValue(
                                        mmc.dispense, ""
                                    )
                                )
                                medicationObj.put(
                                    "pririnia_medications_compoundsel", common.getStringValueWithDefaultValue(
                                        mmc.isCompound, ""
                                    )
                                )
                                medicationObj.put("pririnia_medications_drugcode", common.getStringValueWithDefaultValue(mmc.drugCode, ""))
                                medicationObj.put("pririnia_medications_refills", common.getStringValueWithDefaultValue(mmc.refill, ""))
                                medicationObj.put(
                                    "substitution", common.getStringValueWithDefaultValue(
                                        mmc.allowSubstitution, ""
                                    )
                                )
                                // Blank dose times are dropped.
                                val doseTimeJson = JSONArray()
                                mmc.doseTime?.forEach {
                                    if (!common.isStringEmpty(it)) {
                                        doseTimeJson.put(common.getStringValueWithDefaultValue(it, ""))
                                    }
                                }
                                medicationObj.put("dose_times", doseTimeJson)
                                medications.put(medicationObj)
                            }
                        }
                        if (medications.length() > 0) map!!["presciption"] = medications
                        else map!!["presciption"] = ""
                    }
                    else map!!["presciption"] = ""
                }
                else map!!["presciption"] = ""
            } catch (ex: Exception) {
                common.showExceptionLog(ex)
            }

            map!!["pr_fname"] = labRxDetailBinding.edtProviderFirstName.text?.toString().orEmpty()
            map!!["pr_lname"] = labRxDetailBinding.edtProviderLastName.text?.toString().orEmpty()
            map!!["pr_business"] = labRxDetailBinding.edtBusinessName.text?.toString().orEmpty()
            map!!["pr_licence"] = labRxDetailBinding.edtLicenceNumber.text?.toString().orEmpty()
            map!!["is_updated"] = "0"
            map!!["pr_dea"] = labRxDetailBinding.edtDeaNumber.text?.toString().orEmpty()
            // NPI only for info-type position 0 and when the form is not filled for a pharmacist.
            map!!["pr_npi"] = if (rxInfoTypeSelected != null && rxInfoTypeSelected!!.position == 0 && selectedUser != Constants.USER.PHARMACIST) {
                labRxDetailBinding.edtNpi.text?.toString().orEmpty()
            } else ""
            map!!["with_new_users"] = 0
            // A provider picked through the search view supplies the id when none was set.
            if (selectedProviderData != null && prUserId == 0L) prUserId = selectedProviderData?.user_id ?: 0L
            // Without a provider user id, the filled provider's handle is sent. A non-empty
            // pr_pririnia field then overrides it.
            if (prUserId <= 0L) map!!["pr_pririnia"] = filledProviderData?.pririnia_handle.orEmpty()
            if (pr_pririnia.isNotEmpty()) {
                map!!["pr_pririnia"] = pr_pririnia
                map!!["pr_fname"] = labRxDetailBinding.edtProviderFirstName.text?.toString().orEmpty()
                map!!["pr_lname"] = labRxDetailBinding.edtProviderLastName.text?.toString().orEmpty()
            }
            map!!["pr_userid"] = prUserId.toString()
            map!!["pr_business_add1"] = labRxDetailBinding.edtBusinessAddressLine1.text?.toString().orEmpty()
            map!!["pr_business_add2"] = labRxDetailBinding.edtBusinessAddressLine2.text?.toString().orEmpty()
            map!!["pr_city"] = labRxDetailBinding.edtBusinessCity.text?.toString().orEmpty()
            // Spinner position 0 is sent as empty; other positions send that state's id from
            // stateDataList.
            map!!["pr_state"] = if (labRxDetailBinding.spBusinessState.selectedItemPosition == 0) {
                ""
            } else {
                stateDataList[labRxDetailBinding.spBusinessState.selectedItemPosition].stateId
            }
            map!!["pr_zip"] = labRxDetailBinding.edtBusinessZipCode.text?.toString().orEmpty()
            // Include-patient flag as "1" or "0".
            map!!["include_patient"] = if (labRxDetailBinding.cbIncludePatient.isChecked) "1" else "0"
            map!!["rx_type"] = rxType

            map!!["send_result_to"] = sendResultToString()
            map!!["icd_codes"] = common.getStringValue(labRxDetailBinding.etIcdCodes.text?.toString())
            map!!["additional_notes"] = common.getStringValue(labRxDetailBinding.etAdditionalNotes.text?.toString())
            map!!["bill_to"] = getAddressOfBilling()
            map!!["ship_to"] = getAddressOfShipping()
            // Insurance billing only when Yes was chosen and a policy is loaded.
            map!!["bill_to_insurance"] = if (isBillInsurance && rxInsuranceDetail?.insuranceData != null) "1" else "0"
            if (labRxDetailBinding.llStat.visibility == View.VISIBLE) {
                map!!["stat_call_to"] = common.getStringValue(labRxDetailBinding.etCallTo.text?.toString())
                map!!["stat_fax_to"] = common.getStringValue(labRxDetailBinding.etFaxTo.text?.toString())
                map!!["stat_page_to"] = common.getStringValue(labRxDetailBinding.etPageTo.text?.toString())

                // Each STAT number is sent with its country code from the picker's tag, and the
                // code is sent empty when the number is empty.
                var stat_call_to1 = common.getStringValue(labRxDetailBinding.etCallTo.text?.toString())
                stat_call_to1 = if (stat_call_to1.isNotEmpty()) labRxDetailBinding.spCallTo.tag?.toString().orEmpty() else ""
                map!!["stat_call_to1"] = common.getStringValue(stat_call_to1)

                var stat_fax_to1 = common.getStringValue(labRxDetailBinding.etFaxTo.text?.toString())
                stat_fax_to1 = if (stat_fax_to1.isNotEmpty()) labRxDetailBinding.spFaxTo.tag?.toString().orEmpty() else ""
                map!!["stat_fax_to1"] = common.getStringValue(stat_fax_to1)

                var stat_page_to1 = common.getStringValue(labRxDetailBinding.etPageTo.text?.toString())
                stat_page_to1 = if (stat_page_to1.isNotEmpty()) labRxDetailBinding.spPageTo.tag?.toString().orEmpty() else ""
                map!!["stat_page_to1"] = common.getStringValue(stat_page_to1)
            }

            // Race and ethnicity ids only when their sections are shown; placeholder position 0
            // sends "".
            if (labRxDetailBinding.llRace.visibility == View.VISIBLE) {
                if (raceDataList.isNotEmpty() && labRxDetailBinding.spRace.selectedItemPosition > 0)
                    map!!["race_id"] = raceDataList[labRxDetailBinding.spRace.selectedItemPosition].id ?: 0
                else
                    map!!["race_id"] = ""
            }
            if (labRxDetailBinding.llEthnicity.visibility == View.VISIBLE) {
                if (ethnicityDataList.isNotEmpty() && labRxDetailBinding.spEthnicity.selectedItemPosition > 0)
                    map!!["ethinicity_id"] = ethnicityDataList[labRxDetailBinding.spEthnicity.selectedItemPosition].id ?: 0
                else
                    map!!["ethinicity_id"] = ""
            }
            // generate sends no file; upload sends the MIME-prefixed Base64 text. A hidden section
            // sends both empty.
            if (labRxDetailBinding.llResultPointOfCare.visibility == View.VISIBLE) {
                if (labRxDetailBinding.rbGenerateSendResultPdf.isChecked) {
                    map!!["results_pdf"] = "generate"
                    map!!["result_pdf_file"] = ""
                }
                else {
                    map!!["results_pdf"] = "upload"
                    map!!["result_pdf_file"] = resultPdfBase64
                }
            }
            else {
                map!!["results_pdf"] = ""
                map!!["result_pdf_file"] = ""
            }

            // Insurance JSON and card images are added only with a loaded policy and the insurance
            // block shown. Each card image is sent from the helper's pre-encoded text when
            // present, otherwise as MIME prefix plus Base64 of the existing file.
            if (rxInsuranceDetail?.insuranceData != null && labRxDetailBinding.llBillInsurance.visibility == View.VISIBLE) {
                val insuranceJson = JSONObject()
                labPatientInsuranceDetails(insuranceJson)
                map!!["insurance"] = insuranceJson
                if (rxInsuranceDetail?.insuranceData?.front_image_file != null && rxInsuranceDetail?.insuranceData?.front_image_file!!.exists()) {
                    val format = common.getMimeTypeFormat(rxInsuranceDetail?.insuranceData?.front_image_file?.absolutePath.orEmpty())
                    val sByteFrontImageFile = rxInsuranceDetail?.insuranceData?.sByteFront_image_file
                    if (sByteFrontImageFile != null)
                        map!!["card_front_image"] = sByteFrontImageFile
                    else
                        map!!["card_front_image"] = format + AppMethods.getBase64EnocdeString(rxInsuranceDetail?.insuranceData?.front_image_file!!)
                }

                if (rxInsuranceDetail?.insuranceData?.back_image_file != null && rxInsuranceDetail?.insuranceData?.back_image_file!!.exists()) {
                    val format =
                        common.getMimeTypeFormat(rxInsuranceDetail?.insuranceData?.back_image_file?.absolutePath.orEmpty())
                    val sByteBackImageFile = rxInsuranceDetail?.insuranceData?.sByteBack_image_file
                    if (sByteBackImageFile != null)
                        map!!["card_back_image"] = sByteBackImageFile
                    else
                        map!!["card_back_image"] = format + AppMethods.getBase64EnocdeString(rxInsuranceDetail?.insuranceData?.back_image_file!!)
                }

            }


            // Tests and panels are always added; validation has already checked that one of them
            // is not empty.
            fillTestResult?.let {
                map!!["selected_tests"] = it
            }

            fillPanelTestSetting?.let {
                map!!["selected_panels"] = it
            }


            if (labRxDetailBinding.cbSendOther.isChecked) {
                if (selectedOtherUser != null) {
                    // Recipient precedence: email, replaced by parent email when present, replaced
                    // by handle when present. A typed value is used when no chip user was chosen.
                    var otherEmail = if (common.isStringEmpty(selectedOtherUser?.email)) "" else selectedOtherUser?.email.orEmpty()
                    if (!common.isStringEmpty(selectedOtherUser?.parentEmail)) otherEmail = selectedOtherUser?.parentEmail.orEmpty()
                    if (!common.isStringEmpty(selectedOtherUser?.pririnia_handle)) otherEmail = selectedOtherUser?.pririnia_handle.orEmpty()
                    map!!["send_result_other"] = otherEmail
                }
                else {
                    map!!["send_result_other"] = common.getStringValue(labRxDetailBinding.etOtherUserNameEmail.text?.toString())
                }
                map!!["other_f_name"] = common.getStringValue(
                    labRxDetailBinding.edtOtherFirstName.text?.toString()
                )
                map!!["other_l_name"] = common.getStringValue(
                    labRxDetailBinding.edtOtherLastName.text?.toString()
                )
            }

            // Appointment and draft ids only when positive.
            if (apptId > 0) map!!["appointment_id"] = "$apptId"
            if (draftId > 0) map!!["draft_id"] = "$draftId"

            // The reply arrives on onResponse, onResponseError or onException for this classUID.
            AzWorkerRequest.self.apiCallCommon(
                classUID,
                Constants.REQUEST_QUEUE_TAG.LAB_CREATE_ORDER,
                Constants.URL.laboratoryCreateOrder,
                mRetrofitUtil.getJsonDataFromMap(map)
            )
        } catch (ex: Exception) {
            common.showExceptionLog(ex)
            AppMethods.toastTablet(activity, activity.getString(R.string.msg_something_wrong_try_again))
            if (activity is CreateLabRxSearchActivity) {
                (activity as CreateLabRxSearchActivity).showProgressBar(false)
            }
        }
    }

    //endregion

    //region Common Methods

    private fun labPatientInsuranceDetails(json: JSONObject?) {
        // Fills the insurance JSON from the helper's loaded policy; a null object or missing
        // policy writes nothing. On error it toasts a generic message and hides the progress bar.
        try {
            val rxInsuranceDetail: RxInsuranceDetail? = this.rxInsuranceDetail
            val insuranceData: InsuranceData? = rxInsuranceDetail?.insuranceData
            if (json != null && insuranceData != null) {
                json.put("id", common.getStringValueWithDefaultValue(insuranceData.id.toString(), "0"))
                var fName = ""
                var mName = ""
                var lName = ""
                // Holder name is split as "first last" or "first middle last"
                if (!common.isStringEmpty(insuranceData.ins_holder_name)) {
                    // The holder name is split on single spaces: "A" gives first only; "A B" gives
                    // first A and last B; "A B C" gives first A, middle B and last C, and words
                    // after the third are dropped. Consecutive spaces produce empty parts.
                    if (insuranceData.ins_holder_name?.contains(" ") == true) {
                        val name: List<String>? = insuranceData.ins_holder_name?.split(" ")
                        fName = common.getStringValue(name?.get(0))
                        if ((name?.size ?: 0) > 1)
                            lName = common.getStringValue(name?.get(1))
                        if ((name?.size ?: 0) > 2) {
                            mName = common.getStringValue(name?.get(1) ?: "")
                            lName = common.getStringValue(name?.get(2) ?: "")
                        }
                    } else
                        fName = common.getStringValue(insuranceData.ins_holder_name)
                }
                // DOB is converted from the year-month-day format to the month-day-year format; an
                // empty DOB stays empty.
                var dob = ""
                if (!common.isStringEmpty(insuranceData.ins_holder_dob))
                    dob = common.changeDateFormat(
                        insuranceData.ins_holder_dob ?: "",
                        Constants.DATE_FORMAT.DAY_DATE_YMD,
                        Constants.DATE_FORMAT.DAY_DATE_MMDDYY
                    )
                json.put("first_name", fName)
                json.put("last_name", lName)
                json.put("middle_name", mName)
                json.put("dob", dob)
                json.put("gender", "${insuranceData.gender}")
                json.put("company", common.getStringValueWithDefaultValue(insuranceData.company_id, ""))
                json.put("plan", common.getStringValueWithDefaultValue(insuranceData.plan_name, ""))
                json.put("policy", common.getStringValueWithDefaultValue(insuranceData.insurance_id, ""))
                json.put("company_phone", common.getStringValueWithDefaultValue(insuranceData.insurance_phone, ""))
                json.put("claim_address", common.getStringValueWithDefaultValue(insuranceData.insurance_address, ""))
                json.put("address1", common.getStringValueWithDefaultValue(insuranceData.address1, ""))
                json.put("address2", common.getStringValueWithDefaultValue(insuranceData.address2, ""))
                json.put("city", common.getStringValueWithDefaultValue(insuranceData.city, ""))
                json.put("state", common.getStringValueWithDefaultValue(insuranceData.state_id, ""))
                json.put("zip", common.getStringValueWithDefaultValue(insuranceData.zip, ""))
                val country = common.getStringValueWithDefaultValue(insuranceData.country_id, "")
                val county = common.getStringValueWithDefaultValue(insuranceData.county_id, "")
                // Empty country and county are sent as "0".
                json.put("country", if (common.isStringEmpty(country)) "0" else country)
                json.put("county", if (common.isStringEmpty(county)) "0" else county)
            }
        } catch (e: Exception) {
            common.showExceptionLog(e)
            AppMethods.toastTablet(activity, activity.getString(R.string.msg_something_wrong_try_again))
            (activity as? CreateLabRxSearchActivity)?.showProgressBar(false)
        }
    }


    //endregion

    //region Add JSON data Methods


    private fun addAddressJsonData(
        jSONObject: JSONObject?,
        address1: String?,
        address2: String?,
        addressType: String?,
        city: String?,
        state: String?,
        zip: String?,
        address: String?,
        country: String = "",
        county: String = ""
    ) {
        // Writes one address object; a null object is left alone. The address argument is stored
        // as address_of (patient, provider, institute or na), and an empty country or county
        // becomes "0".
        try {

            if (jSONObject != null) {
                jSONObject.put("address1", address1)
                jSONObject.put("address2", address2)
                jSONObject.put("address_type", addressType)
                jSONObject.put("city", city)
                jSONObject.put("state", state)
                jSONObject.put("zip", zip)
                jSONObject.put("address_of", address)
                jSONObject.put("country", if (common.isStringEmpty(country)) "0" else country)
                jSONObject.put("county", if (common.isStringEmpty(county)) "0" else county)
            }
        } catch (e: Exception) {
            common.showExceptionLog(e)
        }
    }

    /**
     * Called by the search view. isForLabUser follows whether a pharmacy object came back, which
     * later picks request_rx.
     */
    fun setPharmacySerchSelectedData(pharmacistData: UserModel?, pharmacyDataClass: PharmacyDataClass?) {
        this.selectedPharmacistData = pharmacistData
        this.pharmacySelectedData = pharmacyDataClass
        this.isForLabUser = pharmacyDataClass != null
    }

    /**
     * Records the provider chosen in the search view; changeFieldLabelAsPerUserLogin and the staff
     * paths read it.
     */
    fun setSelectedProviderData(providerData: UserModel?) {
        this.selectedProviderData = providerData
        this.selectedPrUserId = providerData?.user_id ?: 0
    }


    /**
     * Sets up the provider block for the login role. Pharmacists fill from their own login and act
     * as pharmacist. Staff act for the chosen provider when one is set, otherwise for the chosen
     * pharmacist, so the setters above must run first. All other roles fill from the login user as
     * provider. Each path loads the matching rx settings, then the info-type menu is rebuilt.
     */
    fun changeFieldLabelAsPerUserLogin() {
        when (Constants.USER_TYPE) {
            USER.PHARMACIST -> {

                showAzView(labRxDetailBinding.chipViewProvider)
                setLoginUserData(USER.PHARMACIST)
                hideAzView(labRxDetailBinding.llHeaderRx)
                isPrescInfo = true
                selectedUser = USER.PHARMACIST
                // The third argument is passed only on this path; its effect belongs to RxProcess.
                userAccDetailsList = mRxProcess.getUserRxSettingData(
                    RealmManager.self.realmInstance, Constants.USER_ID?.toLong() ?: 0, true
                )
                selectedPrUserId = 0
                prUserId = 0
            }
            USER.STAFF -> {
                showAzView(labRxDetailBinding.chipViewProvider)
                showAzView(labRxDetailBinding.llHeaderRx)
                // The provider is fixed, so its chip is hidden and the next spinner selection must
                // not clear it.
                if (selectedProviderData != null) {
                    isResetProviderChipData = false
                    labRxDetailBinding.labelTo.setText(activity.getString(R.string.label_to).addColon())
                    hideAzView(labRxDetailBinding.chipViewProvider)
                    selectedUser = USER.PROVIDER
                    userAccDetailsList = mRxProcess.getUserRxSettingData(
                        RealmManager.self.realmInstance, selectedProviderData?.user_id ?: 0
                    )
                    selectedPrUserId = selectedProviderData?.user_id ?: 0
                } else {
                    // With one pharmacist or none there is nothing to switch to, so the dropdown
                    // is disabled.
                    if (totalPharmacistCount <= 1) {
                        labRxDetailBinding.ivDownArrow.visibility = View.INVISIBLE
                        labRxDetailBinding.rlPharmacyDropdownView.isEnabled = false
                    } else {
                        showAzView(labRxDetailBinding.ivDownArrow)
                        labRxDetailBinding.rlPharmacyDropdownView.isEnabled = true
                    }
                    // "To:" when the picked user is a pharmacist, otherwise "on behalf of".
                    labRxDetailBinding.labelTo.setText(
                        if (selectedPharmacistData?.userType == USER.PHARMACIST)
                            activity.getString(R.string.label_to).addColon()
                        else
                            activity.getString(
                                R.string.label_behalf_of_colon
                            )
                    )
                    isPrescInfo = true
                    selectedUser = USER.PHARMACIST
                    userAccDetailsList = mRxProcess.getUserRxSettingData(
                        RealmManager.self.realmInstance, this.selectedPharmacistData?.user_id ?: 0
                    )
                    showAzView(labRxDetailBinding.chipViewProvider)
                    selectedPrUserId = 0
                }
                setLoginUserData(USER.STAFF)
            }
            else -> {
                showAzView(labRxDetailBinding.llHeaderRx)
                if (Constants.USER_TYPE == USER.PHARMACIST) {
                    showAzView(labRxDetailBinding.chipViewProvider)
                } else {
                    hideAzView(labRxDetailBinding.chipViewProvider)
                }
                setLoginUserData(USER.PROVIDER)
                selectedUser = USER.PROVIDER
                userAccDetailsList = mRxProcess.getUserRxSettingData(
                    RealmManager.self.realmInstance, Constants.USER_ID?.toLong() ?: 0
                )
                selectedPrUserId = Constants.USER_ID?.toLong() ?: 0
            }
        }

        // Pharmacist mode in the shared search follows selectedUser.
        ComposeSearchUtility.self.setPharmacistSelect(selectedUser == USER.PHARMACIST)
        manageRxInfoMenu()
        common.hideKeyboard(activity)
    }


    //endregion

    //region Public Methods

    fun manageRxInfoMenu() {
        // Rebuilds the info-type spinner. The when covers every spec with one branch; for
        // non-provider users it also sets the skip flag so the coming selection keeps provider
        // data. With an appointment the patient fill is posted 600 ms later, after the spinner's
        // selection callback, which resets patient info, has had time to run.
        setRxInfoTypeData()
        val spec: RX_PROVIDER_SPEC = isUserVetetarian()
        when (spec) {

            RX_PROVIDER_SPEC.VET, RX_PROVIDER_SPEC.HUMAN, RX_PROVIDER_SPEC.HUMAN_VET,
            -> {
                // Any known role locks the spinner.
                if (selectedUser != null) {
                    labRxDetailBinding.spSelectRxInfoType.isEnabled = false
                    labRxDetailBinding.spSelectRxInfoType.setBackgroundResource(R.drawable.spinner_rx_user_info)
                }
                if (Constants.USER_TYPE != USER.PROVIDER) {
                    when (spec) {

                        RX_PROVIDER_SPEC.VET -> {
                            /*Spec is VET but the login user is not a provider,
                            so show HUMAN type data*/
                            isResetProviderChipData = false
                           addRxInfoTypeItem(SPINNER_RX_INFO_TYPE.HUMAN)
                            labRxDetailBinding.spSelectRxInfoType.setSelection(0)
                        }

                        RX_PROVIDER_SPEC.HUMAN_VET -> {
                            isResetProviderChipData = false
                            addRxInfoTypeItem(SPINNER_RX_INFO_TYPE.HUMAN)
                            labRxDetailBinding.spSelectRxInfoType.setSelection(0)
                        }
                        else -> {
                            isResetProviderChipData = false
                           addRxInfoTypeItem(SPINNER_RX_INFO_TYPE.HUMAN)
                            labRxDetailBinding.spSelectRxInfoType.setSelection(0)
                        }
                    }
                } else {
                   addRxInfoTypeItem(SPINNER_RX_INFO_TYPE.HUMAN)
                    labRxDetailBinding.spSelectRxInfoType.setSelection(0)
                }
                if (apptId > 0) {
                    Handler(Looper.getMainLooper()).postDelayed({
                        patientDetailPage?.setAppointmentPatientData()
                    }, 600)
                }
            }
        }
    }

    //endregion

    // region Interface Implemented Methods

    override fun onTokenCreateAfter(composedView: ComposeChipsView, data: Any, dataType: ComposeDataType,
        isCustom: Boolean) {

        // Token events are routed by the id of the chip view that raised them.
        if (composedView.id==R.id.chipViewProvider)
        {
            setSelectedUserData(composedView,dataType,isCustom)
        }else if (composedView.id==R.id.chipViewOther){
            setSelectedOtherUserData(composedView,dataType,isCustom)
        }

    }

    /**
     * Removing the provider token clears provider data; removing the other token clears and
     * unlocks the other-recipient names.
     */
    override fun onTokenRemoved(composedView: ComposeChipsView, mObject: Any, position: Int) {

        if (composedView.id==R.id.chipViewProvider)
        {
            clearComposeViewRefData(composedView)
        }else if (composedView.id==R.id.chipViewOther){
            with(labRxDetailBinding) {
                edtOtherFirstName.setText("")
                edtOtherLastName.setText("")
                edtOtherFirstName.isEnabled=true
                edtOtherLastName.isEnabled=true
            }
            selectedOtherUser=null
        }
    }

    //endregion

    fun clearComposeViewRefData(composedView: View) {
        // Clears provider fields for the provider chip, then unlocks the name fields for staff
        // acting for a pharmacist and for pharmacist logins. && binds tighter than ||, so the
        // pharmacist login alone is enough. Both provider ids go back to 0.
        if (composedView.id == R.id.chipViewProvider) {
            clearProviderData()
        }

        if (selectedProviderData == null && selectedPharmacistData != null ||
            Constants.USER_TYPE == USER.PHARMACIST) {
            labRxDetailBinding.edtProviderFirstName.isEnabled = true
            labRxDetailBinding.edtProviderLastName.isEnabled = true
        }
        prUserId = 0
        selectedPrUserId = 0
    }

    //region Data Clear methods

    fun clearProviderData() {
        // Empties the provider block and puts the business state spinner at position 0.
        with(labRxDetailBinding) {
            edtProviderFirstName.setText("")
            edtProviderLastName.setText("")
            edtBusinessName.setText("")
            edtLicenceNumber.setText("")
            edtDeaNumber.setText("")
            edtNpi.setText("")
            edtBusinessAddressLine1.setText("")
            edtBusinessAddressLine2.setText("")
            edtBusinessCity.setText("")
            spBusinessState.setSelection(0)
            edtBusinessZipCode.setText("")
        }
    }

    /**
     * Clears the chip, the shared selection and the provider fields together.
     */
    fun clearPatientProviderData() {
        labRxDetailBinding.chipViewProvider.clearTagView()
        resetChipViewData()
        clearProviderData()
    }

    /**
     * Reads the first selected item of the given type. A user with a handle and a valid email
     * fills the names and locks each non-empty one; otherwise a toast asks for a valid handle, the
     * names stay editable and the user is still kept. Anything that is not a UserModel clears the
     * choice. An empty selection changes nothing.
     */
    private fun setSelectedOtherUserData(composeView: View,
                                         dataType: ComposeSearchUtility.ComposeDataType, isCustom: Boolean
    ){
        val userList = ComposeSearchUtility.self.getSelectedDataTypeList(dataType)

        val adapterPosition = 0
        if (userList.size > 0) {
            when {

                userList[adapterPosition] is UserModel  -> {
                    val userAccModel = userList[adapterPosition] as UserModel

                    if((common!!.isStringEmpty(userAccModel.pririnia_handle) || !Validation.isValidEmail(userAccModel.email))){
                        AppMethods.toastTablet(activity, activity!!.getString(R.string.enter_valid_pririnia_handle))
                        selectedOtherUser = userAccModel
                        labRxDetailBinding!!.edtOtherFirstName.isEnabled = true
                        labRxDetailBinding!!.edtOtherLastName.isEnabled = true
                        return
                    }

                    selectedOtherUser = userAccModel
                    labRxDetailBinding!!.edtOtherFirstName.setText(userAccModel.first_name)
                    labRxDetailBinding!!.edtOtherLastName.setText(userAccModel.last_name)

                    //disable first and last name if it is already available in the selected object
                    if (!common!!.isStringEmpty(userAccModel.first_name)){
                        labRxDetailBinding!!.edtOtherFirstName.isEnabled = false
                    }

                    if (!common!!.isStringEmpty(userAccModel.last_name)){
                        labRxDetailBinding!!.edtOtherLastName.isEnabled = false
                    }

                }else -> {
                    AppMethods.toastTablet(activity, activity!!.getString(R.string.msg_invalid_user_selection))
                    selectedOtherUser = null
                    labRxDetailBinding!!.edtOtherFirstName.isEnabled = true
                    labRxDetailBinding!!.edtOtherLastName.isEnabled = true
                }
            }
        }
    }

    /**
     * Handles a new provider token: earlier provider data is cleared first, then the first
     * selected user is applied. A custom token with user id 0 is replaced by the address-book user
     * with that handle when one exists.
     */
    private fun setSelectedUserData(composeView: View,
                                    dataType: ComposeSearchUtility.ComposeDataType, isCustom: Boolean
    ) {
        val userList = ComposeSearchUtility.self.getSelectedDataTypeList(
            dataType
        )

        //check for the deselection
        clearComposeViewRefData(composeView)
        if (userList.size != 0) {

            val adapterPosition = 0

            var userAccModel = userList[adapterPosition] as UserModel

            if (isCustom) {
                if (userAccModel.user_id != null && userAccModel.user_id!! == 0L) {
                    val savedAccModel: UserModel? = AddressBookProcess.self.getUserDatafromHandle(
                        RealmManager.self.realmInstance, userAccModel.getName(), dataType.getUserTypeId()
                    )
                    if (savedAccModel != null) {
                        userAccModel = savedAccModel
                    }
                }
            }
            // A non-provider user in a provider chip: the handle must look like an email or a
            // toast warns. For pharmacist logins, or staff acting for a pharmacist, the user is
            // kept as filledProviderData with editable names and no provider id. Other cases leave
            // the fields cleared.
            if (
                ( ComposeSearchUtility.ComposeDataType.RX_PROVIDER == dataType || ComposeSearchUtility.ComposeDataType.RX_PROVIDER_HUMAN == dataType || ComposeSearchUtility.ComposeDataType.RX_PROVIDER_VET == dataType) &&
                userAccModel.userType != Constants.USER.PROVIDER
            ){
               if(common!!.isStringEmpty(userAccModel.pririnia_handle) || !Validation.isValidEmail(userAccModel.pririnia_handle)){
                   AppMethods.toastTablet(activity,activity!!.getString(R.string.msg_pririnia_handle))
               }

                if(Constants.USER_TYPE == Constants.USER.PHARMACIST ||
                    selectedProviderData == null && selectedPharmacistData != null)
                {
                    filledProviderData = userAccModel
                    labRxDetailBinding!!.edtProviderFirstName.isEnabled = true
                    labRxDetailBinding!!.edtProviderLastName.isEnabled = true
                    selectedPrUserId = 0
                    return
                }

            } else{
                // A real provider: its rx settings are loaded, the fields filled, and the names
                // locked for pharmacist logins or staff acting for a pharmacist.
                userAccDetailsList = mRxProcess!!.getUserRxSettingData(null,userAccModel.user_id)
                setSelectedUserData(userAccModel,dataType)
                if(selectedProviderData == null && selectedPharmacistData != null || Constants.USER_TYPE == Constants.USER.PHARMACIST)
                {
                    labRxDetailBinding!!.edtProviderFirstName.isEnabled = false
                    labRxDetailBinding!!.edtProviderLastName.isEnabled = false
                }
            }
        }
    }

    /**
     * Fills the provider block from a user for the provider data types; other types change
     * nothing. Ids, names, business address, business state and licence, DEA and NPI are copied.
     * The header shows the name only for users with a positive id, and the activity's provider
     * name changes only while selectedProviderData is set.
     */
    fun setSelectedUserData(addressBookData: UserModel?, dataType: ComposeSearchUtility.ComposeDataType) {

        if (addressBookData == null) return

        val s_phnCode = Country()
        val s_faxCode = Country()
        if (addressBookData.country_code != null) {
            s_faxCode.code = addressBookData.country_code
        }
        if (addressBookData.phone_country_code != null) {
            s_phnCode.code = addressBookData.phone_country_code
        }
        //fill the provider fields from the selected data
        when (dataType) {
            ComposeSearchUtility.ComposeDataType.RX_PROVIDER_HUMAN,ComposeSearchUtility.ComposeDataType.RX_PROVIDER_VET, ComposeSearchUtility.ComposeDataType.RX_PROVIDER -> {

                prUserId = addressBookData.user_id ?: 0L
                selectedPrUserId = addressBookData.user_id ?: 0L

                //append the data to rx provider ctv
                labRxDetailBinding!!.edtProviderFirstName.setText(common!!.setCapitalizeFirstChar(addressBookData.first_name))
                labRxDetailBinding!!.edtProviderLastName.setText(common!!.setCapitalizeFirstChar(addressBookData.last_name))
                labRxDetailBinding!!.edtBusinessName.setText(if (common!!.isStringEmpty(addressBookData.business_name)) "" else addressBookData.business_name)
                labRxDetailBinding!!.edtBusinessCity.setText(if (common!!.isStringEmpty(addressBookData.city)) "" else addressBookData.city)
                labRxDetailBinding!!.edtBusinessZipCode.setText(if (common!!.isStringEmpty(addressBookData.zipcode)) "" else addressBookData.zipcode)
                labRxDetailBinding!!.edtBusinessAddressLine1.setText(if (common!!.isStringEmpty(addressBookData.address1)) "" else addressBookData.address1)
                labRxDetailBinding!!.edtBusinessAddressLine2.setText(if (common!!.isStringEmpty(addressBookData.address2)) "" else addressBookData.address2)
                // indexOf matches on StateData's equality with only stateId set; a miss or index 0
                // selects position 0.
                if ((addressBookData.state_id ?: 0) > 0) {

                    val indxPostn: Int =  stateDataList!!.indexOf(StateData().apply {
                        this.stateId = addressBookData.state_id ?: 0
                    })
                      //set Default state selection as parent business state selection at 0
                          labRxDetailBinding!!.spBusinessState.setSelection(if (indxPostn > 0) indxPostn else 0)
                }

                // Custom users with id 0 keep the old header.
                if ((addressBookData.user_id ?: 0L) > 0L) {
                    labRxDetailBinding!!.tvHeaderProviderName.text = addressBookData.name
                    if(selectedProviderData != null){
                        (activity as CreateLabRxSearchActivity).setProviderName(addressBookData.getName())
                    }
                }

                userAccDetailsList = mRxProcess!!.getUserRxSettingData(null,addressBookData.user_id)
                if ((userAccDetailsList?.size ?: 0) > 0 ) {

                     val accModel:UserModel? = userAccDetailsList?.get(0)

                    val size: Int =
                        if (accModel?.rxInfo?.licenses != null) accModel.rxInfo!!.licenses!!.size else 0

                     var strLicense = ""

                    // The first licence with a number wins.
                    if (size > 0) {
                        for (item:License in accModel!!.rxInfo!!.licenses!!) {
                            if (common!!.isStringEmpty(item.license_no)) continue
                            strLicense = item.license_no ?: ""
                            break
                        }
                    }
                     labRxDetailBinding!!.edtLicenceNumber.setText(common!!.getStringValue(strLicense))
                     labRxDetailBinding!!.edtDeaNumber.setText(common!!.getStringValue(if(accModel?.rxInfo != null) accModel.rxInfo!!.dea else null))
                     labRxDetailBinding!!.edtNpi.setText(common!!.getStringValue(if(accModel?.rxInfo != null) accModel.rxInfo!!.npi else null))
                }
                // Get the state values from user address data.
                if (addressBookData.state_id != null) {
                    // Runs for any non-null state id, so an id of 0 also resets the spinner to
                    // position 0.
                    val indxPostn = stateDataList!!.indexOf(StateData().apply{
                        this.stateId = addressBookData.state_id ?: 0
                    })

                    labRxDetailBinding!!.spBusinessState.setSelection(if (indxPostn > 0) indxPostn else 0)
                }
            }
            else -> {

            }
        }

        common!!.hideKeyboard(activity)
    }

    /**
     * Puts a custom token into the provider chip, named "first last", or only the first name when
     * the last is empty, and registers it in the shared selection so getSelectedDataTypeList
     * returns it.
     */
    fun setChipViewCustomToken(addressBookData: UserModel, dataType: ComposeSearchUtility.ComposeDataType) {

        val provName: String = (addressBookData.first_name + " "
                + (if (common!!.isStringEmpty(addressBookData.last_name)) "" else addressBookData.last_name)).trim()
            labRxDetailBinding!!.chipViewProvider.createCustomToken(provName, addressBookData, dataType)
            ComposeSearchUtility.self.addSelectedDataType(dataType, addressBookData)
    }

     /**
      * Empties the selection and list, adds the HUMAN item and binds the adapter, which is created
      * once and reused.
      */
     fun setRxInfoTypeData() {
        try {
            rxInfoTypeSelected = null
            rxInfoTypeList!!.clear()
            addRxInfoTypeItem(SPINNER_RX_INFO_TYPE.HUMAN)

            if (spinnerArrayAdapter == null) {
                spinnerArrayAdapter = RxUserInfoAdapter(
                    activity as Context,
                    android.R.layout.simple_spinner_item,
                    rxInfoTypeList!!
                )
            }
            spinnerArrayAdapter?.setDropDownViewResource(R.layout.item_spinner_view)
            labRxDetailBinding!!.spSelectRxInfoType.adapter = spinnerArrayAdapter
        } catch (ex: Exception) {
            common!!.showExceptionLog(ex)
        }
    }

    /**
     * Replaces the list with one entry for HUMAN; VET leaves it empty. The entry becomes the
     * selection only when none is set.
     */
    private fun addRxInfoTypeItem(rxInfoTypeEnum: SPINNER_RX_INFO_TYPE) {
        rxInfoTypeList!!.clear()

        if (rxInfoTypeEnum == SPINNER_RX_INFO_TYPE.HUMAN) {
            val rxInfoType = RxInfoType()
            rxInfoType.name = activity!!.getString(R.string.patient_info)
            rxInfoType.position = 0
            rxInfoType.value = activity!!.getString(R.string.lbl_switch_vet_prescribing)
            rxInfoTypeList!!.add(rxInfoType)

            if (rxInfoTypeSelected == null) {
                rxInfoTypeSelected = rxInfoType
            }
        }
        spinnerArrayAdapter?.notifyDataSetChanged()
    }

    /**
     * Clears the shared selection and stops the provider chip's database task.
     */
    fun resetChipViewData() {
        ComposeSearchUtility.self.clearSelection()
        labRxDetailBinding!!.chipViewProvider.cancelDbTask()
    }

    fun manageProviderHeaderData(){
        labRxDetailBinding!!.dividerViewProvider.showAzView()
        labRxDetailBinding!!.tvHeaderProviderName.text = selectedProviderData?.name
    }

    fun setPharmacyName(name: String){
        labRxDetailBinding!!.dividerViewProvider.showAzView()
        labRxDetailBinding!!.tvHeaderProviderName.text = name
    }

    fun hideDividerViewOfProvider(){
        labRxDetailBinding!!.dividerViewProvider.hideAzView()
    }

    /**
     * Shows the chosen pharmacy name.
     */
    fun managePharmacyData(){
        labRxDetailBinding!!.tvPharmacyName.text = pharmacySelectedData?.name
    }

     /**
      * Hides the provider detail block; names are editable for pharmacists, laboratories and staff
      * without a chosen provider, and locked for everyone else.
      */
     fun hideShowProviderOtherDetail(userType: Constants.USER) {

        labRxDetailBinding!!.llProviderDetailInfo.hideAzView()
        when(userType){
            Constants.USER.PHARMACIST,Constants.USER.LABORATORY  -> {
                labRxDetailBinding!!.edtProviderFirstName.isEnabled = true
                labRxDetailBinding!!.edtProviderLastName.isEnabled = true
            }
            Constants.USER.STAFF -> {
                if(selectedProviderData != null){
                    labRxDetailBinding!!.edtProviderFirstName.isEnabled = false
                    labRxDetailBinding!!.edtProviderLastName.isEnabled = false
                } else{
                    labRxDetailBinding!!.edtProviderFirstName.isEnabled = true
                    labRxDetailBinding!!.edtProviderLastName.isEnabled = true
                }
            }
            else -> {
                labRxDetailBinding!!.edtProviderFirstName.isEnabled = false
                labRxDetailBinding!!.edtProviderLastName.isEnabled = false
            }
        }
    }



    fun setPrescInfo(isPrescInfo: Boolean) {
        this.isPrescInfo = isPrescInfo
    }

     private fun changeLabelHintAsPerIncludePatientOwner(isCheckBoxChecked: Boolean) {
        if (patientDetailPage != null) {
            patientDetailPage!!.changeLabelHintAsPerIncludePatientOwner(isCheckBoxChecked)
        }
    }

    fun setTotalPharmacistCount(totalPharmacistCount:Long){
        this.totalPharmacistCount = totalPharmacistCount
    }

    fun clearProviderChipview() {
        labRxDetailBinding!!.chipViewProvider.clearTagView()
        resetChipViewData()
    }

    fun setParentPopupView(view: View) {
        parentView = view
    }

    /**
     * Prepares the provider and other-user chips and the start-date fields. The views read through
     * the extension properties below are looked up by id and throw when absent. stateDataList is
     * replaced by the US state list, and both start dates default to the current system date.
     */
    fun initiateFloatContainer() {

        chipViewClickListener =  labRxDetailBinding!!.chipViewProvider

        labRxDetailBinding!!.chipViewProvider.setHint(R.string.msg_select_provider)
        labRxDetailBinding!!.chipViewOtherUser.setHint(R.string.hint_other_user_name)

        labRxDetailBinding!!.edtProviderFirstName.setText("")
        labRxDetailBinding!!.edtProviderLastName.setText("")

        // Swaps the provider label for the user label in the header text.
        labRxDetailBinding!!.tvHeaderProviderNameRxInfo.text = labRxDetailBinding!!.tvHeaderProviderNameRxInfo.text.toString().replace(Constants.LBL_PROVIDER,Constants.LBL_USER)

        rxInfoTypeList = ArrayList()
        stateDataList = common!!.getStateDataList(activity,Constants.CONST_US_CODE)

        labRxDetailBinding!!.edtProviderStartDate.setText(common!!.getCurrentSystemDate())
        labRxDetailBinding!!.edtOtherStartDate.setText(common!!.getCurrentSystemDate())

        // Limits chip autocomplete to providers and other users.
        ComposeChipsView.setAutoCompleteFilterList(listOf<ComposeSearchUtility.ComposeDataType>(ComposeSearchUtility.ComposeDataType.RX_PROVIDER, ComposeSearchUtility.ComposeDataType.RX_OTHER_USER))
    }

    fun callOnClick(v: View?) {
        // The scroll is posted so it runs after layout; the date picker opens at once for either
        // date field.
        labRxDetailBinding!!.swIncludePrescriptionOwnerInfo.scrollToBottom()
        when (v?.getId()) {
            R.id.edtProviderStartDate ->
                PopupDatePickerUtility().getFullDatePickerDialog(activity, labRxDetailBinding!!.edtProviderStartDate, Constants.DATE_FORMAT_APPOINTMENT,false,false )

            R.id.edtOtherStartDate ->                PopupDatePickerUtility().getFullDatePickerDialog(activity, labRxDetailBinding!!.edtOtherStartDate, Constants.DATE_FORMAT_APPOINTMENT,false,false)

        }
    }

    fun onServerRequestFailure(requestCode: Int,errMsg:String?) {

    }

    fun onServerRequestComplete(requestCode: Int, response: Any?) {

    }

    fun onServerRequestTimeout(requestCode: Int) {

    }



    /**
     * Shows or hides STAT. The first time it is shown, the country list is loaded, the first
     * country becomes each picker's default and the pickers' click listeners are attached; an
     * empty list leaves the picker text as it was.
     */
    fun setSTATData(isStat: Boolean) {
        with(labRxDetailBinding) {
            llStat.showHideAzView( isStat)
            if (!isCountryCodeDataSet && isStat) {
                isCountryCodeDataSet = true
                mCountryList = VaxigoProcess.self.getAllCountry(Country::class.java)
                if ((mCountryList?.size ?: 0) > 0) {
                    val countryDefault: Country? = mCountryList?.get(0)
                    setCountryTagAndText(spCallTo, countryDefault)
                    setCountryTagAndText(spFaxTo, countryDefault)
                    setCountryTagAndText(spPageTo, countryDefault)
                }
                spCallTo.setOnClickListener(this@LabRxDetailPage) // Set click listener here
                spFaxTo.setOnClickListener(this@LabRxDetailPage)
                spPageTo.setOnClickListener(this@LabRxDetailPage)
            }
        }
    }

    /**
     * Shows "+" and the ISD code, with the country code in the tag for the request.
     */
    private fun setCountryTagAndText(view: TextView, country: Country?) {
        view.text = "+" + country?.isdCode
        view.tag = country?.code
    }


    /**
     * The medication helper gets the patient id and the patient page when the section is shown.
     */
    fun setMedicationUI(is_medication :Boolean) {
        labRxDetailBinding.llMedication.showHideAzView(is_medication)
        medicationListViewModel?.setMedicationUI(is_medication, patientId, patientDetailPage)
        labRxDetailBinding.llMedication.isEnabled = true
    }

    /**
     * Shows the chosen sections, fills their spinners, selects the patient's saved race and
     * ethnicity and listens for patient changes so the selection follows a newly chosen patient.
     */
    fun setEthnicityRaceUI(is_ethnicity : Boolean, is_race : Boolean) {
        labRxDetailBinding.llEthnicity.showHideAzView(is_ethnicity)
        labRxDetailBinding.llRace.showHideAzView(is_race)

        labRxDetailBinding.llEthnicity.isEnabled = true
        labRxDetailBinding.llRace.isEnabled = true

        labRxDetailBinding.spEthnicity.isEnabled = true
        labRxDetailBinding.spRace.isEnabled = true

        if(is_ethnicity) {
           setEthnicitySpinnerData()
        }
        if(is_race) {
            setRaceSpinnerData()
        }
        updatePatientRaceEthnicityData()

        patientDetailPage?.setPatientInfoUpdateListener(object :PatientInfoUpdateListener {
            override fun onChangePatientInfoId(parentPatientId: Long?, patientId: Long?) {
                // Only a real patient id triggers a refresh, and only while either section is
                // visible.
                if ((patientId?:0L) > 0L) {
                    AzLog.logD(TAG,"Update patientId : $patientId")
                    if (labRxDetailBinding.llEthnicity.visibility ==  View.VISIBLE
                        || labRxDetailBinding.llRace.visibility == View.VISIBLE
                    ) {
                        updatePatientRaceEthnicityData()
                    }
                }
            }

        })
    }

    /**
     * Selects the patient's saved ethnicity and race. Matching uses the models' equality with only
     * id set; a saved id of 0, an empty list or no match leaves the spinner as it is.
     */
    fun updatePatientRaceEthnicityData() {
       val patientData =   patientDetailPage?.patientDependentData
        if ((patientData?.patientId ?: 0L) > 0L) {
            val userEthnicityRaceData = AddressBookProcess.self.getUserModelFromIdAsync(null, patientData?.patientId)
            AzLog.logD(TAG, "ethinicity_id : ${userEthnicityRaceData?.ethinicity_id}")
            AzLog.logD(TAG, "race_id : ${userEthnicityRaceData?.race_id}")
            if (ethnicityDataList.size > 0 && (userEthnicityRaceData?.ethinicity_id?:0) > 0) {
                val ethnicity = EthnicityModel()
                ethnicity.id = userEthnicityRaceData?.ethinicity_id
                val indexSelected: Int = ethnicityDataList.indexOf(ethnicity)
                AzLog.logD(TAG, "Ethnicity indexSelected : $indexSelected")

                if (indexSelected > -1) {
                    labRxDetailBinding.spEthnicity.setSelection(indexSelected)
                }
            }

            if (raceDataList.size > 0 && (userEthnicityRaceData?.race_id?:0) > 0) {
                val race = RaceModel()
                race.id = userEthnicityRaceData?.race_id
                val indexSelected: Int = raceDataList.indexOf(race)
                AzLog.logD(TAG, "Race indexSelected : $indexSelected")

                if (indexSelected > -1) {
                    labRxDetailBinding.spRace.setSelection(indexSelected)
                }
            }
        }

    }

    /**
     * Shows the point-of-care block, routes both choose buttons to onClick, and expands the upload
     * area for the upload choice, collapsing it for generate.
     */
    fun setResultPointOfCarePdfUI(point_of_care_lab_test: Boolean) {
        with(labRxDetailBinding){
            llResultPointOfCare.showHideAzView(point_of_care_lab_test)

            btnChooseFile.setOnClickListener(this@LabRxDetailPage)
            ivPhotoUpload.setOnClickListener(this@LabRxDetailPage)

            rgResultPdf.setOnCheckedChangeListener { group, _ ->
                when (group?.checkedRadioButtonId) {
                    R.id.rbUploadResultPdf -> {
                        ViewAnimationUtils.expand(rlResultPdfUpload)
                    }

                    R.id.rbGenerateSendResultPdf -> {
                        ViewAnimationUtils.collapse(rlResultPdfUpload)
                    }
                }
            }
        }
    }

    /**
     * Opens a new picker sheet with PDFs allowed and observes its result with the activity's
     * lifecycle. Only Uri results are processed: a camera Uri is stored on SelectImageUtility, and
     * LAB_RX_FILE results go to updateSelectedFile; File results are only logged.
     */
    fun openPhotoPicker(openAttachment: OPEN_ATTACHMENT) {

        val photoPickerBottomSheet = PhotoPickerBottomSheet()
        photoPickerBottomSheet.arguments = Bundle().apply {
            putBoolean(INTENT_KEY.KEY_PICKER_DISABLE_PDF,false)
        }
        photoPickerBottomSheet.show((activity as CreateLabRxSearchActivity).supportFragmentManager,TAG + "_ivPhoto")
        photoPickerBottomSheet.azResultLocal.observe(activity as CreateLabRxSearchActivity) { result ->
            try {
                when (result) {
                    is AzResultLocal.Success -> {
                        if (result.data is FileResult) {
                            AzLog.logD(TAG, "Success ${result.data.code}")
                            if (result.data.file != null) {
                                AzLog.logD(TAG, "File ${result.data.file?.absoluteFile}")

                            } else if (result.data.uri != null) {
                                AzLog.logD(TAG, "Uri ${result.data.uri}")
                                val resultData = Intent()
                                resultData.data = result.data.uri
                                if(result.data.code == REQUEST_CODE.RESULT_LOAD_IMG_CAMERA) {
                                    selectImageUtility?.imageUri = result.data.uri
                                }
                                if(openAttachment == OPEN_ATTACHMENT.LAB_RX_FILE) {
                                    updateSelectedFile(result.data.code, resultData)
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
        }
    }


    /**
     * PDFs on Android 9 and later are copied to the cache and encoded from the copy after the IO
     * finishes. Other picks are encoded from SelectImageUtility's returned path; camera pictures
     * on Android 9 and later are also copied and encoded, so both writes reach resultPdfBase64 and
     * the later one is kept.
     */
    private fun updateSelectedFile(requestCode : Int, data: Intent?) {
        if (requestCode == REQUEST_CODE.RESULT_LOAD_PDF && Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            if (data?.data != null) {
                copyFileToAppDir(data?.data!!)
                statusImagePath = selectImageUtility?.setCameraGalleryImage(
                    activity,
                    requestCode, data,labRxDetailBinding.ivPhotoUpload as ImageView
                )
            } else {
                AzLog.logD(TAG, "File uri not found")
            }
        } else {
            statusImagePath = selectImageUtility?.setCameraGalleryImage(
                activity,
                requestCode, data,labRxDetailBinding.ivPhotoUpload as ImageView
            )

            updateBase64ImageResultPDF(statusImagePath, requestCode)

            if (requestCode == REQUEST_CODE.RESULT_LOAD_IMG_CAMERA
                && selectImageUtility?.imageUri != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                copyFileToAppDir(selectImageUtility?.imageUri!!)
            }
        }
    }

    /**
     * Drops the loaded policy so bill_to_insurance is 0 and no insurance JSON is sent.
     */
    fun clearInsurance(){
        rxInsuranceDetail?.insuranceData  = null
    }

    /**
     * Refreshes the policy spinner after the list was changed in place.
     */
    fun notifyChangeSpinnerSelectPolicy(){
        insuranceListAdapter?.notifyDataSetChanged()
    }

    /**
     * Empties the STAT numbers and puts each code picker back to the first country, or to the
     * select label when no list is loaded.
     */
    private fun resetSTATField() {
        try {
            with(labRxDetailBinding) {
                etCallTo.setText("")
                etFaxTo.setText("")
                etPageTo.setText("")
                if ((mCountryList?.size ?: 0) > 0) {
                    val countryDefault: Country? = mCountryList?.get(0)
                    setCountryTagAndText(spCallTo, countryDefault)
                    setCountryTagAndText(spFaxTo, countryDefault)
                    setCountryTagAndText(spPageTo, countryDefault)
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
     * Fills the spinner when the list has at most the placeholder or the spinner has no items: a
     * placeholder with id 0 first, then the ethnicity records read with id as the unique field.
     */
    private fun setEthnicitySpinnerData() {
        if (ethnicityDataList.size <= 1 || (labRxDetailBinding.spEthnicity.adapter?.count?:0) <= 0) {
            val eron = EthnicityModel()
            eron.id = 0
            eron.name = activity.getString(R.string.select_ethnicity)
            ethnicityDataList.add(eron)
            ethnicityDataList.addAll(
                VaxigoProcess.self.getListFromClassUniqueField(
                    RealmManager.self.realmInstance, EthnicityModel::class.java, "id")!!
            )
            val adapterEthnicity = ArrayAdapter(
                activity as Context, R.layout.item_spinner_view, ethnicityDataList
            )
            labRxDetailBinding.spEthnicity.adapter = adapterEthnicity
        }
    }

    /**
     * Same fill rule for race.
     */
    private fun setRaceSpinnerData() {
        if (raceDataList.size <= 1 || (labRxDetailBinding.spRace.adapter?.count?:0) <= 0) {
            val race = RaceModel()
            race.id = 0
            race.name = activity.getString(R.string.select_race)
            raceDataList.add(race)
            raceDataList.addAll(
                VaxigoProcess.self.getListFromClassUniqueField(
                    RealmManager.self.realmInstance, RaceModel::class.java, "id",
                )!!
            )
            val adapterRace = ArrayAdapter(
                activity as Context, R.layout.item_spinner_view, raceDataList
            )
            labRxDetailBinding.spRace.adapter = adapterRace
        }
    }

    /**
     * Hides progress for every reply, then handles only the create-order tag. A non-JSON body is
     * ignored. Status 1 toasts the server message or a default, logs a crash-reporting event with
     * the role and finishes the activity with RESULT_OK; any other status toasts the server
     * message or a generic error.
     */
    override fun onResponse(reqTag: String?, response: Any?) {
        try {
            if (activity is CreateLabRxSearchActivity)
                (activity as CreateLabRxSearchActivity).showProgressBar(false)
            when {
                reqTag != null && reqTag.contains(
                    Constants.REQUEST_QUEUE_TAG.LAB_CREATE_ORDER,
                    true
                ) -> {
                    if (response !is JSONObject) return
                    var strMsg = response.optString("message")
                    when (response.optInt("status")) {
                        1 -> {

                            AppMethods.toastTablet(
                                activity,
                                if (common.isStringEmpty(strMsg)) activity.getString(R.string.thread_add_success_msg) else strMsg
                            )

                            common.setCrashlyticsCustomEvent(
                                "laborderrx_create",
                                Constants.USER_TYPE?.name
                            )
                            activity.setResult(Activity.RESULT_OK)
                            activity.finish()
                        }
                        else -> {
                            if (common.isStringEmpty(strMsg))
                                strMsg =
                                    activity.getString(R.string.msg_something_wrong_try_again)

                            AppMethods.toastTablet(activity, strMsg)
                        }
                    }
                }

                else -> Unit
            }
        } catch (e: Exception) {
            common.showExceptionLog(e)
            if (activity is CreateLabRxSearchActivity)
                (activity as CreateLabRxSearchActivity).showProgressBar(false)
        }
    }

    /**
     * For create-order errors with NOT_FOUND, BAD_REQUEST or BAD_REQUEST_99, the error body is
     * read once (an OkHttp body can be consumed only once) and parsed. A data object with
     * new_users starts the invite flow with the same map. Otherwise a body with errors goes to
     * ApiError and one with only a message is toasted. Other status codes only hide progress.
     */
    override fun onResponseError(reqTag: String?, error: ResponseError, statusCode: Int) {
        try {
            if (activity is CreateLabRxSearchActivity)
                (activity as CreateLabRxSearchActivity).showProgressBar(false)
            when {
                reqTag != null
                        && reqTag.contains(
                    Constants.REQUEST_QUEUE_TAG.LAB_CREATE_ORDER,
                    true
                )
                -> when (statusCode) {
                    Constants.HTTP_STATUS_CODE.NOT_FOUND,
                    Constants.HTTP_STATUS_CODE.BAD_REQUEST,
                    Constants.HTTP_STATUS_CODE.BAD_REQUEST_99 -> {
                        try {
                            val strError: String =
                                error.errorResponse.errorBody()?.string() ?: ""
                            val jObject = JSONObject(strError)
                            if (jObject.has("data") && jObject.optJSONObject("data") != null && jObject.getJSONObject(
                                    "data"
                                ).has("new_users")
                            ) {
                                val data: GsonInviteUserObjectData = common.converToPojo(
                                    jObject.toString(),
                                    GsonInviteUserObjectData::class.java
                                )
                                // The invite flow gets the submitted map and the provider handle
                                // as receiver.
                                ParseCreateConvInviteUser(activity).apply {
                                    this.map = this@LabRxDetailPage.map
                                    // An absent or non-String "pr_pririnia" gives an empty
                                    // receiver.
                                    receiver = this@LabRxDetailPage.map?.get("pr_pririnia") as? String ?: ""
                                    attachmentPath = ""
                                    groupReceiver = ""
                                    groupTitle = ""
                                    inviteFromScreen =
                                        ParseCreateConvInviteUser.INVITE_FROM_SCREEN.RX_MESSAGING
                                    parseCreateConvInviteUser(data)
                                }
                            } else {
                                when {
                                    jObject.has("message") -> {
                                        when {
                                            jObject.has("errors") -> {
                                                ApiError.onResponseError(
                                                    activity,
                                                    reqTag,
                                                    jObject,
                                                    statusCode
                                                )
                                            }
                                            else -> {
                                                var message = jObject.optString("message")
                                                if (common.isStringEmpty(message))
                                                    message =
                                                        activity.getString(R.string.msg_something_wrong_try_again)

                                                AppMethods.toastTablet(activity, message)
                                            }
                                        }
                                    }
                                    jObject.has("errors") -> {
                                        ApiError.onResponseError(
                                            activity,
                                            reqTag,
                                            jObject,
                                            statusCode
                                        )
                                    }
                                    else -> {
                                        var message = jObject.optString("message")
                                        if (common.isStringEmpty(message))
                                            message =
                                                activity.getString(R.string.msg_something_wrong_try_again)

                                        AppMethods.toastTablet(activity, message)
                                    }
                                }
                            }

                        } catch (e: Exception) {
                            common.showExceptionLog(e)
                        }
                    }
                    else -> Unit

                }
                else -> Unit
            }
        } catch (e: Exception) {
            AppMethods.toastTablet(
                activity,
                activity.getString(R.string.msg_something_wrong_try_again)
            )
            common.showExceptionLog(e)
        }
    }

    /**
     * Network exceptions hide progress and show a generic error.
     */
    override fun onException(reqTag: String?, e: Exception) {
        if (activity is CreateLabRxSearchActivity)
            (activity as CreateLabRxSearchActivity).showProgressBar(false)

        AppMethods.toastTablet(
            activity,
            activity.getString(R.string.msg_something_wrong_try_again)
        )
    }

    /**
     * Copies the appointment location's address into the bill block when it has an address line.
     * City and zip follow; the state is set only for a positive id, and country and county are
     * left alone.
     */
    private fun updateOrderingProviderBillingAddress() {
        try {
            if (apptId > 0) {
                val appointmentModel = AppointmentProcess.self.getSingleAppointmentData(apptId)
                val locationId = appointmentModel?.location ?: 0L
                if (locationId > 0) {
                    val group = AddressBookProcess.self.getProviderGroupModelFromId(
                        null,
                        appointmentModel?.location
                    )
                    if (!common.isStringEmpty(group?.address1) || !common.isStringEmpty(group?.address2)) {
                        labRxDetailBinding.edtBillAddressLine1.setText(group?.address1 ?: "")
                        labRxDetailBinding.edtBillAddressLine2.setText(group?.address2 ?: "")
                        labRxDetailBinding.edtBillAddressCity.setText(group?.city ?: "")
                        labRxDetailBinding.edtBillAddressZip.setText(group?.zip ?: "")
                        if (common.getNumber(group?.state ?: "0") > 0) {
                            val state = VaxigoProcess.self.getStateFromId(
                                null,
                                common.getNumber(
                                    group?.state ?: "0"
                                ).toInt()
                            )
                            labRxDetailBinding.edtBillAddressState.setText(state?.stateName ?: "")
                            labRxDetailBinding.edtBillAddressState.tag = "${state?.stateId}"
                        }
                    }
                }
            }
        } catch (e: Exception) {
            common.showExceptionLog(e)
        }
    }

    /**
     * Clears bill address lines, city and zip, and resets state and county to placeholders; the
     * country text stays.
     */
    private fun clearBillingAddress() {
        labRxDetailBinding.apply {
            edtBillAddressLine1.setText("")
            edtBillAddressLine2.setText("")
            edtBillAddressCity.setText("")
            edtBillAddressZip.setText("")
            this@LabRxDetailPage.resetBillShipStateCounty(
                _apiTag = Constants.COUNTRY_SETTING_FLAG.CS_UPDATE_RX_BILL_COUNTRY_ID,
                country_code = common.getLoginUserCountryCode()
            )
        }
    }


    /**
     * Passes the last edited medication to the list helper.
     */
    fun setLastEditedPrescription(medicationModelClass: MedicationModelClass?) {
        this.medicationListViewModel?.setLastEditedPrescription(medicationModelClass)
    }

    /**
     * Loads saved lab order details into the form; synchronized on the page. Send-to, bill-to and
     * ship-to choices are applied first, and the saved addresses then overwrite whatever those
     * choices filled. Tests and panels become fillTestResult and fillPanelTestSetting and decide
     * which sections show; edit_allowed "0" locks most of the form. Race and ethnicity are
     * selected only after setEthnicityRaceUI fills their spinners. Errors are logged and the rest
     * of the fill is skipped.
     */
    @Synchronized
    fun fillLaboratoryDetails(mGsonLabDetailDataClass: GsonLabDetailDataClass?) {
        try {
            if (mGsonLabDetailDataClass?.data != null) {
                labRxDetailBinding.cbIncludePatient.isChecked =
                    mGsonLabDetailDataClass.data?.include_patient.isStringTrueOr1()

                labRxDetailBinding.etIcdCodes.setText(mGsonLabDetailDataClass.data?.icd_codes?:"")

                // ADDITIONAL NOTES
                labRxDetailBinding.etAdditionalNotes.setText(mGsonLabDetailDataClass.data?.additional_notes?:"")

                // Recipient boxes change only when the saved list is not empty.
                if (mGsonLabDetailDataClass.data?.send_results_to?.size ?: 0 > 0) {
                    labRxDetailBinding.cbSendPatient.isChecked = mGsonLabDetailDataClass.data?.send_results_to?.contains("patient")?:false
                    labRxDetailBinding.cbSendOrderingProvider.isChecked =
                        mGsonLabDetailDataClass.data?.send_results_to?.contains("provider")?:false
                    labRxDetailBinding.cbSendOther.isChecked = mGsonLabDetailDataClass.data?.send_results_to?.contains("other")?:false
                }

                // BILL_TO
                val bill_addr_select: BILLING_ADDR_SELECT
                val billTo = mGsonLabDetailDataClass.data?.bill_to
                if (!common.isStringEmpty(billTo)) {
                    // Matching is by substring, checked in order patient, provider, institute;
                    // anything else is N/A. Example: "ordering provider" selects
                    // ORDERING_PROVIDER.
                    bill_addr_select = if (billTo?.let { it.contains("patient", ignoreCase = true) } == true) {
                        BILLING_ADDR_SELECT.PATIENT
                    } else if (billTo?.let { it.contains("provider", ignoreCase = true) } == true) {
                        BILLING_ADDR_SELECT.ORDERING_PROVIDER
                    } else if (billTo?.let { it.contains("institute", ignoreCase = true) } == true) {
                        BILLING_ADDR_SELECT.INSTITUTION
                    } else {
                        BILLING_ADDR_SELECT.NA
                    }

                    if (billTo?.let { it.contains("patient", ignoreCase = true) } == true) {
                        labRxDetailBinding.cbBillSameAsOwner.isChecked = false
                    }

                    setBillingAddressChecked(bill_addr_select)
                }


                // SHIP_TO
                val ship_addr_select: SHIPPING_ADDR_SELECT
                val shipTo = mGsonLabDetailDataClass.data?.ship_to
                if (!common.isStringEmpty(shipTo)) {

                    ship_addr_select = if (shipTo?.let { it.contains("patient", ignoreCase = true) } == true) {
                        SHIPPING_ADDR_SELECT.PATIENT
                    } else if (shipTo?.let { it.contains("provider", ignoreCase = true) } == true) {
                        SHIPPING_ADDR_SELECT.ORDERING_PROVIDER
                    } else if (shipTo?.let { it.contains("institute", ignoreCase = true) } == true) {
                        SHIPPING_ADDR_SELECT.INSTITUTION
                    } else {
                        SHIPPING_ADDR_SELECT.NA
                    }

                    if (shipTo?.let { it.contains("patient", ignoreCase = true) } == true) {
                        labRxDetailBinding.cbShipSameAsOwner.isChecked = false
                    }

                    setShippingAddressChecked(ship_addr_select)
                }


                // Billing Address
                if (mGsonLabDetailDataClass.data?.bill_to_address?.size?:0 > 0) {
                    // Only the first saved address is used. Country, state and county are looked
                    // up only for positive ids, and the country rules are not applied here.
                    val billingAddress = mGsonLabDetailDataClass.data?.bill_to_address?.get(0)
                    labRxDetailBinding.edtBillAddressLine1.setText(billingAddress?.address1 ?: "")
                    labRxDetailBinding.edtBillAddressLine2.setText(billingAddress?.address2 ?: "")
                    labRxDetailBinding.edtBillAddressCity.setText(billingAddress?.city ?: "")
                    if (common.getNumber(billingAddress?.country ?: "0") > 0L) {
                        val countryId: Long = common.getNumber(billingAddress?.country ?: "0")
                        val countryObj: Country? = VaxigoProcess.self.getCountryFromId( null, (countryId.toInt().toString() + ""))
                        labRxDetailBinding.edtBillAddressCountry.setText(countryObj?.name ?: "")
                        labRxDetailBinding.edtBillAddressCountry.tag = "" + countryObj?.id
                    }

                    if (common.getNumber(billingAddress?.state ?: "0") > 0L) {
                        val stateId: Long = common.getNumber(billingAddress?.state ?: "0")
                        val stateData: StateData? = VaxigoProcess.self.getStateFromId( null, stateId.toInt())
                        labRxDetailBinding.edtBillAddressState.setText(stateData?.stateName ?: "")
                        labRxDetailBinding.edtBillAddressState.tag = "" + stateData?.stateId
                    }

                    if (common.getNumber(billingAddress?.county ?: "0") > 0L) {
                        val countyId: Long = common.getNumber(billingAddress?.county ?: "0")
                        val countyModel: CountyModel? = VaxigoProcess.self.getCountyModelFromId( null, countyId.toInt())
                        labRxDetailBinding.edtBillAddressCounty.setText(countyModel?.countyName ?: "")
                        labRxDetailBinding.edtBillAddressCounty.tag = "" + countyModel?.countyId
                    }
                    labRxDetailBinding.edtBillAddressZip.setText(billingAddress?.zip ?: "")
                }


                // Shipping Address
                if (mGsonLabDetailDataClass.data?.ship_to_address?.size?:0 > 0) {
                    val shippingAddress = mGsonLabDetailDataClass.data?.ship_to_address?.get(0)
                    labRxDetailBinding.edtShipAddressLine1.setText(shippingAddress?.address1 ?: "")
                    labRxDetailBinding.edtShipAddressLine2.setText(shippingAddress?.address2 ?: "")
                    labRxDetailBinding.edtShipAddressCity.setText(shippingAddress?.city ?: "")
                    if (common.getNumber(shippingAddress?.country ?: "0") > 0L) {
                        val countryId: Long = common.getNumber(shippingAddress?.country ?: "0")
                        val countryObj: Country? = VaxigoProcess.self.getCountryFromId( null, (countryId.toInt().toString() + ""))
                        labRxDetailBinding.edtShipAddressCountry.setText(countryObj?.name ?: "")
                        labRxDetailBinding.edtShipAddressCountry.tag = "" + countryObj?.id
                    }

                    if (common.getNumber(shippingAddress?.state ?: "0") > 0L) {
                        val stateId: Long = common.getNumber(shippingAddress?.state ?: "0")
                        val stateData: StateData? = VaxigoProcess.self.getStateFromId( null, stateId.toInt())
                        labRxDetailBinding.edtShipAddressState.setText(stateData?.stateName ?: "")
                        labRxDetailBinding.edtShipAddressState.tag = "" + stateData?.stateId
                    }

                    if (common.getNumber(shippingAddress?.county ?: "0") > 0L) {
                        val countyId: Long = common.getNumber(shippingAddress?.county ?: "0")
                        val countyModel: CountyModel? = VaxigoProcess.self.getCountyModelFromId( null, countyId.toInt())
                        labRxDetailBinding.edtShipAddressCounty.setText(countyModel?.countyName ?: "")
                        labRxDetailBinding.edtShipAddressCounty.tag = "" + countyModel?.countyId
                    }
                    labRxDetailBinding.edtShipAddressZip.setText(shippingAddress?.zip ?: "")

                }
            }


            // SELECTED CATEGORY-TEST
            var isStat = false

            var isMedicationSelectedTest = false
            var isEthnicitySelectedTest = false
            var isRaceSelectedTest = false
            var isPointOfCareSelectedTest = false

            // Each test becomes a JSON entry, and a readable summary is built: a name line, a type
            // line from option_text or field_label, the collection type and, when fasting is
            // needed, its hours. Flags for STAT, medication, race, ethnicity and point-of-care
            // turn on when any test has them. Example: no_of_hours "1" uses the singular hour
            // word, "12" the plural.
            val selectedTestCount = mGsonLabDetailDataClass?.data?.selected_tests?.size?:0
            if (selectedTestCount > 0) {
                var textInstruction = ""
                // Earlier test JSON is replaced, not appended to.
                this.fillTestResult = JSONArray()
                selectedTests = mGsonLabDetailDataClass?.data?.selected_tests!!
                mGsonLabDetailDataClass?.data?.selected_tests!!.forEach { testResultItem: LabRxSelectedTests ->
                    val jsonObject = JSONObject()
                    jsonObject.putOpt("test_id", common.getStringValue(testResultItem.test_id))
                    jsonObject.putOpt("category_id", common.getStringValue(testResultItem.cat_id))
                    jsonObject.putOpt("stat", common.getStringValue(testResultItem.stat))
                    jsonObject.putOpt("fasting_required", common.getStringValue(testResultItem.fasting_required))
                    jsonObject.putOpt("no_of_hours", common.getStringValue(testResultItem.no_of_hours))

                    jsonObject.putOpt("device_code", common.getStringValue(testResultItem.device_code))
                    jsonObject.putOpt("required_device_code_laborder", common.getStringValue(testResultItem.required_device_code_laborder))

                    jsonObject.putOpt("sample_type", common.getStringValue(testResultItem.sample_type))
                    jsonObject.putOpt("collection_date", common.getStringValue(testResultItem.collection_date))
                    jsonObject.putOpt("option_id", common.getStringValue(testResultItem.option_id))
                    jsonObject.putOpt("option_text", common.getStringValue(testResultItem.option_text))
                    jsonObject.putOpt("collection_type", common.getStringValue(testResultItem.collection_type))
                    jsonObject.putOpt("test_result_id", common.getStringValue(testResultItem.test_result_id))
                    jsonObject.putOpt("point_of_care_lab_test", common.getStringValue(testResultItem.point_of_care_lab_test))
                    jsonObject.putOpt("sample_collection_type", common.getStringValue(testResultItem.sample_collection_type))

                    if (null != fillTestResult) {
                        fillTestResult!!.put(jsonObject)
                    }

                    if (!isMedicationSelectedTest && testResultItem.is_medication.isStringTrueOr1()) {
                        isMedicationSelectedTest = true
                    }

                    if (!isRaceSelectedTest && testResultItem.is_race.isStringTrueOr1()) {
                        isRaceSelectedTest = true
                    }

                    if (!isEthnicitySelectedTest && testResultItem.is_ethnicity.isStringTrueOr1()) {
                        isEthnicitySelectedTest = true
                    }

                    if (!isPointOfCareSelectedTest && testResultItem.point_of_care_lab_test.isStringTrueOr1()) {
                        isPointOfCareSelectedTest = true
                    }

                    textInstruction = textInstruction + "\n" + activity.getString(R.string.lbl_test_name) + " : " + common.getStringValue(testResultItem.cpt_code) + common.getStringValue(testResultItem.test_code) + ". " + common.getStringValue(testResultItem.test_name)

                    if (!common.isStringEmpty(testResultItem.option_text)) {
                        textInstruction = textInstruction + "\n" + activity.getString(R.string.lbl_type) + ": " + common.getStringValue(testResultItem.option_text)
                    } else {
                        if (!common.isStringEmpty(testResultItem.field_label)) {
                            textInstruction = textInstruction + "\n" + activity.getString(R.string.lbl_type) + ": " + common.getStringValue(testResultItem.field_label)
                        }
                    }

                    textInstruction = textInstruction + "\n" + activity.getString(R.string.label_collection_type) + ": " + common.getStringValue(testResultItem.collection_lable)

                    if (testResultItem.fasting_required.isStringTrueOr1()) {
                        if (!common.isStringEmpty(testResultItem.no_of_hours)) {
                            val hourOrHours = if (testResultItem.no_of_hours == "1") {
                                activity.getString(R.string.lbl_hour)
                            } else {
                                activity.getString(R.string.lbl_hours)
                            }
                            textInstruction = textInstruction + "\n" + testResultItem.no_of_hours + " " + hourOrHours + " " + activity.getString(R.string.lbl_fasting_required)
                        }
                    }

                    textInstruction = textInstruction + "\n"

                    if (!isStat && testResultItem.stat.isStringTrueOr1()) {
                        isStat = true
                    }
                } // end foreach


                AzLog.logD(TAG, "fillTestResult = $fillTestResult")
                showAzView(labRxDetailBinding.tvSelectedCategoryTests)
                labRxDetailBinding.tvSelectedCategoryTests.text = textInstruction.trim()
            } // end if (selectedTestCount > 0)



            // PANEL SELECTED TEST
            val panelTestCount = mGsonLabDetailDataClass?.data?.selected_panels?.size?:0
            // Panels become JSON entries; required_device_code_laborder is added only when
            // non-empty, while option_text is always present. Any panel marked STAT turns STAT on.
            if (panelTestCount > 0) {
                // FILL PANEL TEST SETTING
                fillPanelTestSetting = JSONArray()
                selected_panels = mGsonLabDetailDataClass?.data?.selected_panels!!

                // CHECK STAT OBJECT
                selected_panels.forEach { panelData: LabRxSelectedTests ->
                    if (!isStat && panelData.stat.isStringTrueOr1()) {
                        isStat = true
                    }
                }


                // The panel settings are built from the selected panels
                selected_panels.forEach { panelTestResultItem: LabRxSelectedTests ->
                    val jsonObject = JSONObject()
                    jsonObject.putOpt("panel_id", common.getStringValue(panelTestResultItem.panel_id))
                    jsonObject.putOpt("stat", common.getStringValue(panelTestResultItem.stat))
                    jsonObject.putOpt("category_id", common.getStringValue(panelTestResultItem.cat_id))

                    jsonObject.putOpt("fasting_required", common.getStringValue(panelTestResultItem.fasting_required))
                    jsonObject.putOpt("no_of_hours", common.getStringValue(panelTestResultItem.no_of_hours))

                    jsonObject.putOpt("collection_type", common.getStringValue(panelTestResultItem.collection_type))

                    jsonObject.putOpt("device_code", common.getStringValue(panelTestResultItem.device_code))

                    jsonObject.putOpt("sample_type", common.getStringValue(panelTestResultItem.sample_type))
                    jsonObject.putOpt("sample_collection_type", common.getStringValue(panelTestResultItem.sample_collection_type))
                    jsonObject.putOpt("collection_date", common.getStringValue(panelTestResultItem.collection_date))


                    if (common.getStringValue(panelTestResultItem.required_device_code_laborder).isNotEmpty()) {
                        jsonObject.putOpt("required_device_code_laborder",  common.getStringValue(panelTestResultItem.required_device_code_laborder))
                    }

                    if (common.getStringValue(panelTestResultItem.option_text).isNotEmpty()) {
                        jsonObject.putOpt("option_text",  common.getStringValue(panelTestResultItem.option_text))
                    } else {
                        jsonObject.putOpt("option_text", "")
                    }

                    if (null != fillPanelTestSetting) {
                        fillPanelTestSetting!!.put(jsonObject)
                    }

                    if (!isStat && panelTestResultItem.stat.isStringTrueOr1()) {
                        isStat = true
                    }
                }
                AzLog.logD(TAG, "fillPanelTestSetting = $fillPanelTestSetting")
            } // end if (panelTestCount > 0)



            // EDIT ALLOWED
            if (mGsonLabDetailDataClass?.data?.edit_allowed == "0") {
                // edit_allowed "0" disables headers, include-patient, addresses, diagnoses and
                // recipients, but re-enables insurance, any empty address block and both same-as
                // boxes so missing data can still be entered.
                labRxDetailBinding.btnSelectLabRxCategoryTest.isEnabled = false
                labRxDetailBinding.etAdditionalNotes.isEnabled = false

                disableEnableControls(false, labRxDetailBinding.llHeaderRx)
                disableEnableControls(false, labRxDetailBinding.rlIncludePatient)
                disableEnableControls(false, labRxDetailBinding.llShipBillAddress)

                disableEnableControls(false, labRxDetailBinding.llDiagnosesSignsSymptoms)
                disableEnableControls(false, labRxDetailBinding.rlResultSendTo)

                disableEnableControls(true, labRxDetailBinding.llBillInsurance)

                val billAddressBlank = common.isStringEmpty(
                    (labRxDetailBinding.edtBillAddressLine1.text?.toString() ?: "") +
                            (labRxDetailBinding.edtBillAddressLine2.text?.toString() ?: "")
                )
                if (billAddressBlank) {
                    disableEnableControls(true, labRxDetailBinding.llBillAddress)
                }

                val shipAddressBlank = common.isStringEmpty(
                    (labRxDetailBinding.edtShipAddressLine1.text?.toString() ?: "") +
                            (labRxDetailBinding.edtShipAddressLine2.text?.toString() ?: "")
                )
                if (shipAddressBlank) {
                    disableEnableControls(true, labRxDetailBinding.llShipAddress)
                }

                labRxDetailBinding.cbShipSameAsOwner.isEnabled = true
                labRxDetailBinding.cbBillSameAsOwner.isEnabled = true
            }



            // STAT
            setSTATData(isStat)


            // ETHNICITY RACE
            setEthnicityRaceUI(isEthnicitySelectedTest, isRaceSelectedTest)


            // MEDICATION
            setMedicationUI(isMedicationSelectedTest)


            // POINT OF CARE
            setResultPointOfCarePdfUI(isPointOfCareSelectedTest)


            // RACE
            if (!common.isStringEmpty(mGsonLabDetailDataClass?.data?.race_id) && raceDataList.size > 0) {
                // The race spinner was filled by setEthnicityRaceUI just above; a saved id not in
                // the list leaves it unchanged.
                val raceModel = RaceModel()
                raceModel.setId((common.getNumber(mGsonLabDetailDataClass?.data?.race_id?.toString()?:"0")).toInt())
                val indexRace = raceDataList.indexOf(raceModel)

                if (indexRace > -1) {
                    labRxDetailBinding.spRace.setSelection(indexRace)
                }
            }


            // ETHNICITY
            if (!common.isStringEmpty(mGsonLabDetailDataClass?.data?.ethinicity_id) && ethnicityDataList.size > 0) {
                val ethnicityModel = EthnicityModel()
                ethnicityModel.id = common.getNumber(mGsonLabDetailDataClass?.data?.ethinicity_id?:"0").toInt()
                val indexEthnicity = ethnicityDataList.indexOf(ethnicityModel)

                if (indexEthnicity > -1) {
                    labRxDetailBinding.spEthnicity.setSelection(indexEthnicity)
                }
            }


            // OTHER SENT TO
            if (!common.isStringEmpty(mGsonLabDetailDataClass?.data?.send_result_other)) {
                // A saved other recipient is shown as locked plain text in place of the chip.
                labRxDetailBinding.etOtherUserNameEmail.setText(common.getStringValue(mGsonLabDetailDataClass?.data?.send_result_other))

                showAzView(labRxDetailBinding.etOtherUserNameEmail)
                hideAzView(labRxDetailBinding.chipViewOther)

                labRxDetailBinding.etOtherUserNameEmail.isEnabled = false
            }
            // Other first name
            if (!common.isStringEmpty(mGsonLabDetailDataClass?.data?.other_f_name)) {
                labRxDetailBinding.edtOtherFirstName.isEnabled = false
                labRxDetailBinding.edtOtherFirstName.setText(common.getStringValue(mGsonLabDetailDataClass?.data?.other_f_name))
            }
            // Other last name
            if (!common.isStringEmpty(mGsonLabDetailDataClass?.data?.other_l_name)) {
                labRxDetailBinding.edtOtherLastName.isEnabled = false
                labRxDetailBinding.edtOtherLastName.setText(common.getStringValue(mGsonLabDetailDataClass?.data?.other_l_name))
            }

            // A read-only recipient disables the other box and the name row.
            if (mGsonLabDetailDataClass?.data?.is_readonly_send_result_other != null && mGsonLabDetailDataClass.data?.is_readonly_send_result_other.isStringTrueOr1()) {
                labRxDetailBinding.cbSendOther.isEnabled = false
                labRxDetailBinding.llOtherFirstLastName.isEnabled = false
            }


            // Provider names are filled only when pr_pririnia is set. pr_pririnia is kept in the field
            // for use outside this method.
            if (!common.isStringEmpty(mGsonLabDetailDataClass?.data?.pr_pririnia)) {
                // Saved provider names are applied only together with a handle.
                pr_pririnia = mGsonLabDetailDataClass?.data?.pr_pririnia?:""

                labRxDetailBinding.edtProviderFirstName.setText(
                    common.setCapitalizeFirstChar(
                        mGsonLabDetailDataClass?.data?.pr_fname
                    )
                )
                labRxDetailBinding.edtProviderLastName.setText(
                    common.setCapitalizeFirstChar(
                        mGsonLabDetailDataClass?.data?.pr_lname
                    )
                )
            }

        } catch (ex: java.lang.Exception) {
            common.showErrorLog(ex)
        }
    }

    /**
     * Value 1 disables every control under the main layout and hides submit; null or any other
     * value changes nothing.
     */
    @Synchronized
    fun setReadOnlyForm(set_readonly_form: Int?) {
        try {
            if (set_readonly_form != null) {
                if (set_readonly_form == 1) {
                    disableEnableControls(false, labRxDetailBinding.llMain)
                    showHideAzView(labRxDetailBinding.btnSubmitRequestRx, false)
                }
            }
        } catch (e: Exception) {
            common.showErrorLog(e)
        }
    }


    /**
     * Enables or disables every descendant, recursing into nested groups. The submit button is
     * left enabled in all cases; setReadOnlyForm hides it instead.
     */
    private fun disableEnableControls(isEnable: Boolean, vg: ViewGroup?) {
        if (vg == null) return

        for (i in 0 until vg.childCount) {
            val childAt = vg.getChildAt(i)
            if (childAt != null && childAt.id == labRxDetailBinding.btnSubmitRequestRx.id) {
                childAt.isEnabled = true
            } else {
                childAt.isEnabled = isEnable
            }
            if (childAt is ViewGroup) {
                disableEnableControls(isEnable, childAt)
            }
        }
    }

    /**
     * update value with BASE64
     *
     * @param statusImagePath : path of image
     */
    private fun updateBase64ImageResultPDF(statusImagePath: String?, requestCode: Int) {

        // Encodes the picked file as MIME prefix plus Base64. Nothing happens for an empty path; a
        // missing file or an error clears the result. Files failing isValidFileExtension reset the
        // preview icon, toast the extension and clear the result. On Android 9 and later the file
        // is media-scanned first and encoded from the returned Uri, or from the file when the scan
        // gives none; this runs in the scanner's callback, after this method has returned.
        try {
            if (!common.isStringEmpty(statusImagePath)) {
                val imgFile = File(statusImagePath ?: "")
                if (imgFile.exists()) {
                    val mimeType = common.getMimeTypeFormat(statusImagePath!!)

                    if (mimeType.isValidFileExtension()) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                            MediaScannerConnection.scanFile(
                                ApplicationClass.self as Context,
                                arrayOf(imgFile.absolutePath),
                                null
                            ) { path, uriImage ->

                                AzLog.logD(TAG, "uriImage = $uriImage")

                                if (uriImage == null) {
                                    val imgBase64 = AppMethods.getBase64EnocdeString(imgFile)
                                    if (!common.isStringEmpty(imgBase64)) {
                                        resultPdfBase64 = "$mimeType$imgBase64"
                                    } else {
                                        resultPdfBase64 = ""
                                    }
                                } else {
                                    val imgBase64 =
                                        AppMethods.getBase64StringFromURI(imgFile, uriImage)
                                    if (!common.isStringEmpty(imgBase64)) {
                                        resultPdfBase64 = "$mimeType$imgBase64"
                                    } else {
                                        resultPdfBase64 = ""
                                    }
                                }
                            }
                        } else {
                            val imgBase64 = AppMethods.getBase64EnocdeString(imgFile)
                            if (!common.isStringEmpty(imgBase64)) {
                                resultPdfBase64 = "$mimeType$imgBase64"
                            } else {
                                resultPdfBase64 = ""
                            }
                        }
                    } else {
                        val imgExt = common.getMimeTypeForUpload(statusImagePath)
                        labRxDetailBinding.ivPhotoUpload.setImageResource(R.drawable.ic_camera_image)
                        AppMethods.toastTablet(
                            activity, activity.getString(
                                R.string.msg_invalid_extension, "" + imgExt
                            )
                        )
                        resultPdfBase64 = ""
                    }

                } else {
                    resultPdfBase64 = ""
                }
            }
        } catch (e: Exception) {
            common.showExceptionLog(e)
            resultPdfBase64 = ""
        }

    }

    fun getLocalFilePath(): File? {
        return localFilePath
    }

    fun setLocalFilePath(pLocalFilePath: File?) {
        this.localFilePath = pLocalFilePath
    }

    /**
     * Writes the Uri's content to the cache on the IO dispatcher and continues on the main thread.
     * An accepted file is encoded and the copy deleted; a rejected type resets the preview, toasts
     * and clears the result. A failed write only logs.
     */
    private fun copyFileToAppDir(uri: Uri) {
        CoroutineScope(Dispatchers.Main).launch {
            val cachedFilePath = withContext(Dispatchers.IO) {
                writeFileContent(uri)
            }
            if (cachedFilePath != null) {
                AzLog.logD(TAG, "Cached file path - $cachedFilePath")
                val mimeType = common.getMimeTypeFormat(cachedFilePath)
                if (mimeType.isValidFileExtension()) {
                    updateBase64ForPDF(cachedFilePath)
                } else {
                    val imgExt = common.getMimeTypeForUpload(cachedFilePath)
                    labRxDetailBinding.ivPhotoUpload.setImageResource(R.drawable.ic_camera_image)
                    AppMethods.toastTablet(
                        activity, activity.getString(
                            R.string.msg_invalid_extension, "" + imgExt
                        )
                    )
                    resultPdfBase64 = ""
                }
            } else {
                AzLog.logD(TAG, "Writing failed")
            }
        }
    }

    /**
     * Copy file to app directory
     *
     * @param uri    : URI of file
     * @return : Path of Created file, or null when the file can't be opened
     */
    @Throws(IOException::class)
    fun writeFileContent(uri: Uri): String? {
        // Copies the content into the app cache under the source's display name. Only the last
        // path segment of the name is kept, and a name whose canonical parent is not the cache
        // folder is refused. Example: a display name of ".." puts the target's canonical parent
        // above the cache folder, so null is returned. Null also comes back when no stream is
        // opened.
        AzLog.logD(TAG, "writeFileContent uri : $uri")
        var filePath: String?
        val resolver = activity.getContentResolver()
        var filePathColumnFileInputStream: InputStream? = null
        var fileOutputStream: OutputStream?
        if (resolver != null) {
            filePathColumnFileInputStream = resolver.openInputStream(uri)
        }

        if (filePathColumnFileInputStream != null) {
            val cachedPath = AppMethods.self.getCacheFolderPath(activity)
            val fileName = File(getFileDisplayName(uri).toString()).name
            val targetFile = File(cachedPath + File.separator + fileName)
            if (targetFile.canonicalFile.parentFile != File(cachedPath + File.separator).canonicalFile) {
                AzLog.logD(TAG, "Invalid file name : $fileName")
                filePathColumnFileInputStream.close()
                return null
            }
            // localFilePath is set before the copy, so it names the target even if writing then
            // fails.
            localFilePath = targetFile
            filePath = localFilePath!!.absolutePath
            AzLog.logD(TAG, "filePath : $filePath")
            fileOutputStream = FileOutputStream(filePath)
            try {
                // Copies in 1 KB chunks until read returns no bytes; both streams are closed even
                // on failure.
                val buffer = ByteArray(1024)
                while (true) {
                    val length = filePathColumnFileInputStream.read(buffer)
                    if (length <= 0) {
                        break
                    }
                    fileOutputStream.write(buffer, 0, length)
                }

                fileOutputStream.flush()
            } finally {
                fileOutputStream.close()
                filePathColumnFileInputStream.close()
            }
            return filePath ?: ""
        }
        return null
    }

    /**
     * Reads DISPLAY_NAME from the first row of a query over all columns; the cursor is closed by
     * use. No row, a failed query or a missing column gives null.
     */
    private fun getFileDisplayName(uri: Uri): String? {
        // There's no need to filter, sort, or select fields, since we want
        // all fields for one document.
        var displayName: String? = null
        var cursor: Cursor? = null
        try {
            val resolver = activity.contentResolver
            if (resolver != null) {
                cursor = resolver.query(uri, null, null, null, null, null)
            }
        } catch (ex: Exception) {
            common.showExceptionLog(ex)
        }
        try {
            // moving to the first row in the cursor.
            cursor.use { cursor ->
                // if we get a valid file.
                if (cursor != null && cursor.moveToFirst()) {
                    val displayNameIndex =
                        cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                    displayName = cursor.getString(displayNameIndex)
                    AzLog.logD(TAG, "Display Name $displayName")
                } else {
                    displayName = null
                }
            }
        } catch (ex: Exception) {
            common.showExceptionLog(ex)
        }
        return displayName
    }

    /**
     * update value with BASE64
     *
     * @param statusImagePath : path of image
     */
    private fun updateBase64ForPDF(statusImagePath: String) {
        // Clears the result first, so a missing file or failed encode leaves it empty. After a
        // successful encode the cache copy is deleted.
        try {
            resultPdfBase64 = ""
            if (!common.isStringEmpty(statusImagePath)) {
                val imgFile = File(statusImagePath)
                var fullMimeTypeWithBase64 = ""
                if (imgFile.exists()) {
                    val mimeType = common.getMimeTypeFormat(statusImagePath)

                    val imgBase64 = AppMethods.getBase64EnocdeString(imgFile)
                    if (!common.isStringEmpty(imgBase64)) {
                        fullMimeTypeWithBase64 = "$mimeType$imgBase64"
                        resultPdfBase64 = fullMimeTypeWithBase64
                        imgFile.delete()
                    } else {
                        resultPdfBase64 = ""
                    }
                }
            }
            AzLog.logD(TAG, "resultPdfBase64 = $resultPdfBase64")
        } catch (ex: Exception) {
            common.showExceptionLog(ex)
        }

    }


    /**
     * Releases everything tied to the page: network callback, medication helper, shared chip
     * selection and the address-collection scopes.
     */
    fun onDestroy() {
        mRetrofitManager.unregisterNetworkCallback(this, classUID)
        medicationListViewModel?.onDestroy()
        resetChipViewData()
        cancelScope()
    }

    /**
     * Ensures the settings view model exists, then applies the rules for the given side.
     */
    fun changeCountrySetting(_apiTag: String, country_code: String) {
        AzLog.logD(TAG, "changeCountrySetting $_apiTag -- $country_code")
        if (mPatientDetailViewModel == null) {
            mPatientDetailViewModel = PatientDetailViewModel()
        }
        countrySettingUiValidation(_apiTag, country_code)
    }

    /**
     * Resets the given side's state to its placeholder with an empty tag, then its county.
     */
    fun resetBillShipStateCounty(_apiTag: String, country_code: String) {
        if (_apiTag == Constants.COUNTRY_SETTING_FLAG.CS_UPDATE_RX_BILL_COUNTRY_ID) {
            labRxDetailBinding.edtBillAddressState.setTag("")
            labRxDetailBinding.edtBillAddressState.setText(activity.getString(R.string.select_state))
        } else if (_apiTag == Constants.COUNTRY_SETTING_FLAG.CS_UPDATE_RX_SHIP_COUNTRY_ID) {
            labRxDetailBinding.edtShipAddressState.setTag("")
            labRxDetailBinding.edtShipAddressState.setText(activity.getString(R.string.select_state))
        }
        resetPatientCounty(_apiTag)
    }

    /**
     * Reset the patient County
     *
     * @param _apiTag : given api Tag
     */
    fun resetPatientCounty(_apiTag: String) {
        // County placeholder and empty tag for the given side; any other tag changes nothing.
        if (_apiTag == Constants.COUNTRY_SETTING_FLAG.CS_UPDATE_RX_BILL_COUNTRY_ID) {
            labRxDetailBinding.edtBillAddressCounty.tag = ""
            labRxDetailBinding.edtBillAddressCounty.setText(
                activity.getString(R.string.select_county)
            )

        } else if (_apiTag == Constants.COUNTRY_SETTING_FLAG.CS_UPDATE_RX_SHIP_COUNTRY_ID) {
            labRxDetailBinding.edtShipAddressCounty.tag = ""
            labRxDetailBinding.edtShipAddressCounty.setText(
                activity.getString(R.string.select_county)
            )

        }
    }

    /**
     * Set selected country setting value and related value
     *
     * @param _apiTag      : API tag
     * @param country_code : Selected country code
     */
    fun countrySettingUiValidation(_apiTag: String, country_code: String) {
        // Finds the setting for the country code through CountrySettingModel's equality; no match,
        // or a match with a country id below 1, uses the default setting. The result drives
        // updateCountryAddressFields.
        AzLog.logD(TAG, "countrySettingUiValidation $_apiTag -- $country_code")
        if (mPatientDetailViewModel == null)
            mPatientDetailViewModel = PatientDetailViewModel()
        val searchCountrySettingModel = CountrySettingModel()
        searchCountrySettingModel.code = country_code
        val index =
            mPatientDetailViewModel?.listCountrySettingModel?.indexOf(searchCountrySettingModel) ?: -1
        var mCountrySettingModel: CountrySettingModel
        if (index > -1) {
            mCountrySettingModel =
                mPatientDetailViewModel?.listCountrySettingModel?.get(index)!!
            // Fall back to the default setting when the matched entry has no valid id
            if (mCountrySettingModel.country_id < 1) {
                mCountrySettingModel = mPatientDetailViewModel?.defaultCountrySettingModel!!
            }
        } else {
            mCountrySettingModel = mPatientDetailViewModel?.defaultCountrySettingModel!!
        }
        // Update country data
        updateCountryAddressFields(_apiTag, mCountrySettingModel)
    }

    /**
     * Applies one country setting to the bill or ship block: labels (string resources when the
     * setting has none), the zip range and maximum length, numeric or text zip input, the required
     * tags checkValidation reads, and which of state, county and zip show. A hidden zip is
     * emptied. Example: min 5, max 5, zip shown and required gives range 5..5, a 5-character limit
     * and a required zip.
     */
    fun updateCountryAddressFields(_apiTag: String, mCountrySettingModel: CountrySettingModel) {
        val bTagForZipCode: String
        val bTagForState: String
        val bTagForCounty: String
        val bDisplayZipCode: Boolean
        val bDisplayState: Boolean
        val bDisplayCounty: Boolean
        val iZipMaxLength: Int
        val bAlphaNumericZipCode: Boolean
        bTagForZipCode = if (common.isStringEmpty(mCountrySettingModel.label_for_zip ?: "")) {
            activity.getString(R.string.label_zipcode)
        } else {
            mCountrySettingModel.label_for_zip ?: ""
        }
        bTagForState = if (common.isStringEmpty(mCountrySettingModel.label_for_state ?: "")) {
            activity.getString(R.string.label_state)
        } else {
            mCountrySettingModel.label_for_state ?: ""
        }
        bTagForCounty = if (common.isStringEmpty(mCountrySettingModel.label_for_county ?: "")) {
            activity.getString(R.string.label_county)
        } else {
            mCountrySettingModel.label_for_county ?: ""
        }
        bDisplayZipCode = mCountrySettingModel.need_to_display_zip == "1"
        bDisplayState = mCountrySettingModel.need_to_display_state == "1"
        bDisplayCounty = mCountrySettingModel.need_to_display_county == "1"
        iZipMaxLength = mCountrySettingModel.zip_max_length
        bAlphaNumericZipCode = mCountrySettingModel.allow_alphanumeric_zipcode == "1"

        labRxDetailBinding.apply {
            if (_apiTag.equals(
                    Constants.COUNTRY_SETTING_FLAG.CS_UPDATE_RX_BILL_COUNTRY_ID,
                    ignoreCase = true
                )
            ) {


                rangeBillToZipCode =
                    IntRange(mCountrySettingModel.zip_min_length, mCountrySettingModel.zip_max_length)

                tvTagBillAddressZip.text = bTagForZipCode
                tvTagBillAddressState.text = bTagForState
                tvLabelBillAddressCounty.text = bTagForCounty


                if (!bDisplayZipCode) {
                    edtBillAddressZip.setText("")
                }
                edtBillAddressZip.setMaxLength(iZipMaxLength)
                edtBillAddressZip.inputType =
                    if (bAlphaNumericZipCode) InputType.TYPE_CLASS_TEXT else InputType.TYPE_CLASS_NUMBER
                edtBillAddressZip.setTag(
                    R.id.tag_bill_zip_req,
                    mCountrySettingModel.is_zip_required == "1"
                )
                edtBillAddressState.setTag(
                    R.id.tag_bill_state_req,
                    mCountrySettingModel.is_state_required == "1"
                )
                edtBillAddressCounty.setTag(
                    R.id.tag_bill_county_req,
                    mCountrySettingModel.is_county_required == "1"
                )
                // State and county share a row that shows when either does; its weight sum is 2
                // when both show, so each takes half.
                llBillAddressStateCounty.showHideAzView(bDisplayState || bDisplayCounty)
                llBillAddressStateCounty.weightSum = if (bDisplayState && bDisplayCounty) 2.0f else 1.0f
                llBillAddressState.showHideAzView(bDisplayState)
                llBillAddressCounty.showHideAzView(bDisplayCounty)
                llBillAddressZip.showHideAzView(bDisplayZipCode)
            } else if (_apiTag.equals(
                    Constants.COUNTRY_SETTING_FLAG.CS_UPDATE_RX_SHIP_COUNTRY_ID,
                    ignoreCase = true)) {

                rangeShipToZipCode =
                    IntRange(mCountrySettingModel.zip_min_length, mCountrySettingModel.zip_max_length)

                tvTagShipAddressZip.text = bTagForZipCode
                tvTagShipAddressState.text = bTagForState
                tvLabelShipAddressCounty.text = bTagForCounty


                if (!bDisplayZipCode) {
                    edtShipAddressZip.setText("")
                }
                edtShipAddressZip.setMaxLength(iZipMaxLength)
                edtShipAddressZip.inputType =
                    if (bAlphaNumericZipCode) InputType.TYPE_CLASS_TEXT else InputType.TYPE_CLASS_NUMBER
                edtShipAddressZip.setTag(
                    R.id.tag_ship_zip_req,
                    mCountrySettingModel.is_zip_required == "1"
                )
                edtShipAddressState.setTag(
                    R.id.tag_ship_state_req,
                    mCountrySettingModel.is_state_required == "1"
                )
                edtShipAddressCounty.setTag(
                    R.id.tag_ship_county_req,
                    mCountrySettingModel.is_county_required == "1"
                )
                llShipAddressStateCounty.showHideAzView(bDisplayState || bDisplayCounty)
                llShipAddressStateCounty.weightSum = if (bDisplayState && bDisplayCounty) 2.0f else 1.0f
                llShipAddressState.showHideAzView(bDisplayState)
                llShipAddressCounty.showHideAzView(bDisplayCounty)
                llShipAddressZip.showHideAzView(bDisplayZipCode)
            }
        }
    }


    /**
     * Clears every required flag, then applies the login user's country to both blocks and resets
     * their state and county, giving a known starting point before process runs.
     */
    fun resetValidationFlag() {
        labRxDetailBinding.apply {
            edtBillAddressZip.setTag(
                R.id.tag_bill_zip_req,
                false
            )
            edtBillAddressState.setTag(
                R.id.tag_bill_state_req,
                false
            )
            edtBillAddressCounty.setTag(
                R.id.tag_bill_county_req,
                false
            )
            edtShipAddressZip.setTag(
                R.id.tag_ship_zip_req,
                false
            )
            edtShipAddressState.setTag(
                R.id.tag_ship_state_req,
                false
            )
            edtShipAddressCounty.setTag(
                R.id.tag_ship_county_req,
                false
            )

            setLoginUserDefaultCountry()
            changeCountrySetting(
                Constants.COUNTRY_SETTING_FLAG.CS_UPDATE_RX_BILL_COUNTRY_ID,
                common.loginUserCountryCode
            )
            resetBillShipStateCounty(
                Constants.COUNTRY_SETTING_FLAG.CS_UPDATE_RX_BILL_COUNTRY_ID,
                common.loginUserCountryCode
            )

            changeCountrySetting(
                Constants.COUNTRY_SETTING_FLAG.CS_UPDATE_RX_SHIP_COUNTRY_ID,
                common.loginUserCountryCode
            )
            resetBillShipStateCounty(
                Constants.COUNTRY_SETTING_FLAG.CS_UPDATE_RX_SHIP_COUNTRY_ID,
                common.loginUserCountryCode
            )
        }
    }


    /**
     * With no login country the country fields keep their layout text.
     */
    fun setLoginUserDefaultCountry() {
        common.getLoginUserCountry()?.let {
            labRxDetailBinding.apply {
                edtBillAddressCountry.setText(it.name)
                edtBillAddressCountry.setTag(it.id)
                edtShipAddressCountry.setText(it.name)
                edtShipAddressCountry.setTag(it.id)
            }
        }
    }

    /**
     * Show or hide the lab test fragment container
     */
    fun hideTestFragment(visible: Boolean) {
        // Shows the lab test container when visible is true and hides it otherwise.
        binding.apply {
            flLabRxTest.showHideAzView(visible)
        }
    }

    /**
     * Cancels the patient page's scope and the shared app scope started in init.
     */
    fun cancelScope() {
        AzLog.logD(
            TAG,
            "cancelScope --  scopeJob"
        )
        patientDetailPage?.cancelScope()
        AppScopeManager.cancelScope()
    }

    override fun onUpdateViewVisibility(
        composeView: ComposeChipsView,
        visibleStatus: Int,
        dataType: ComposeSearchUtility.ComposeDataType?,
        isCustom: Boolean
    ) {

    }

    override fun onTokenSelected(
        composedView: ComposeChipsView,
        mObject: Any,
        position: Int,
        isSelected: Boolean
    ) {

    }

    /**
     * Accepts every token.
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
     * Accepts every selection.
     */
    override fun onSelectedItem(composedView: ComposeChipsView, token: Any, dataType: ComposeSearchUtility.ComposeDataType?,isChecked:Boolean): Boolean {
        return true
    }

    override fun onViewTextChanged() {

    }
}

// Views that the provider/other-user start-date section reads by id. The lab layout's binding
// has no fields for them, so they are looked up in the page's own view tree; a missing view
// fails with the id that was asked for.
private val LabRxDetailPageBinding.chipViewOtherUser: ComposeChipsView
    get() = ViewCompat.requireViewById(root, R.id.chipViewOtherUser)
private val LabRxDetailPageBinding.tvHeaderProviderNameRxInfo: TextView
    get() = ViewCompat.requireViewById(root, R.id.tvHeaderProviderNameRxInfo)
private val LabRxDetailPageBinding.edtProviderStartDate: EditText
    get() = ViewCompat.requireViewById(root, R.id.edtProviderStartDate)
private val LabRxDetailPageBinding.edtOtherStartDate: EditText
    get() = ViewCompat.requireViewById(root, R.id.edtOtherStartDate)
private val LabRxDetailPageBinding.swIncludePrescriptionOwnerInfo: NestedScrollView
    get() = ViewCompat.requireViewById(root, R.id.swIncludePrescriptionOwnerInfo)

/**
 * Scrolls to the end of the content once the current layout pass is done.
 */
private fun NestedScrollView.scrollToBottom() {
    post { fullScroll(View.FOCUS_DOWN) }
}
