package com.pririnia.main.labrx

import android.app.Activity
import android.text.InputType
import android.view.View
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.RelativeLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import com.pririnia.ApplicationClass
import com.pririnia.databinding.CreateLabRxSearchActivityBinding
import com.pririnia.databinding.LabRxDetailPageBinding
import com.pririnia.extensions.hideAzView
import com.pririnia.main.patientform.GsonBillShipAddressDataClass
import com.pririnia.main.patientform.MedicationListViewModel
import com.pririnia.main.patientform.PatientDetailPage
import com.pririnia.main.patientform.PatientDetailViewModel
import com.pririnia.main.securerx.AppScopeManager
import com.pririnia.main.securerx.RxProcess
import com.pririnia.main.securerx.adapter.RxUserInfoAdapter
import com.pririnia.main.securerx.model.PharmacyDataClass
import com.pririnia.main.securerx.model.RxInfoType
import com.pririnia.main.signup.Country
import com.pririnia.main.user.InsuranceData
import com.pririnia.main.user.UserModel
import com.pririnia.main.vaxigo.master.EthnicityModel
import com.pririnia.main.vaxigo.master.RaceModel
import com.pririnia.main.vaxigo.master.StateData
import com.pririnia.network.INetworkCallBack
import com.pririnia.network.RetrofitManager
import com.pririnia.network.RetrofitUtil
import com.pririnia.utils.Common
import com.pririnia.utils.Constants
import com.pririnia.utils.SelectImageUtility
import com.pririnia.view.composeview.ComposeChipsView
import com.pririnia.view.composeview.ComposeSearchUtility
import java.io.File
import java.util.ArrayList
import kotlin.ranges.IntRange
import kotlinx.coroutines.launch
import org.json.JSONArray

/**
 * Builds the lab request detail form inside the given screen binding. Creating an instance wires
 * the child helpers, listeners and validation state, then starts observing right away.
 */
class LabRxDetailPage(
    var activity: Activity,
    private val binding: CreateLabRxSearchActivityBinding
) :
    View.OnClickListener, ComposeChipsView.IFloatContainer, INetworkCallBack{
    private val TAG = LabRxDetailPage::class.simpleName

    private var parentView: View? = null
    private var prUserId: Long = 0L
    private var apptId: Long = 0L
    private var draftId: Long = 0L
    var selectedUser: Constants.USER? = null
    var patientDetailPage: PatientDetailPage? = null
    private var rxInsuranceDetail: RxInsuranceDetail? = null
    private var common = Common.self
    private var mRxProcess = RxProcess.self
    private var medicationListViewModel: MedicationListViewModel? = null
    private var stateDataList: ArrayList<StateData> = ArrayList()
    private var mRetrofitUtil = RetrofitUtil.self
    private var patientId: Long = 0L
    private var resultPdfBase64: String = ""
    private var isCountryCodeDataSet = false
    private var mCountryList: List<Country>? = null
    var rlLabDetailView :RelativeLayout? = null
    var flLabRxInsuranceDetails :FrameLayout? = null

    var selectedPharmacistData: UserModel? = null
        /**
         * Readable from outside but only changed within this class.
         */
        private set
    var pharmacySelectedData: PharmacyDataClass? = null
    private var selectedPrUserId = 0L

    var patientBillShipAddress: GsonBillShipAddressDataClass? = null

    private var edRequiredField: EditText? = null
    private var insuranceListAdapter: ArrayAdapter<InsuranceData>? = null
    private var isBillInsurance = false
    private var isForLabUser = false
    private var isInsuranceDetailVisible = false
    private var isPrescInfo = false
    private var localFilePath: File? = null
    private var mAddedByAddressBookData: UserModel? = null
    private var mPatientDetailViewModel: PatientDetailViewModel? = null
    private var map: Map<String, Any>? = null
    private var message: String? = null
    private var selectImageUtility: SelectImageUtility? = null
    private var selectedOtherUser: UserModel? = null
    private var selectedProviderData: UserModel? = null
    private var spinnerArrayAdapter: RxUserInfoAdapter? = null
    private var statusImagePath: String? = null
    private var totalPharmacistCount: Long = 0L
    private var userAccDetailsList: ArrayList<UserModel>? = null

    var isResetProviderChipData: Boolean = true

    private var insuranceDataList: ArrayList<InsuranceData> = ArrayList()
    private var rxInfoTypeList: ArrayList<RxInfoType> = ArrayList()

    private var raceDataList: ArrayList<RaceModel> = ArrayList()
    private var ethnicityDataList: ArrayList<EthnicityModel> = ArrayList()
    private var mRetrofitManager: RetrofitManager = RetrofitManager.self
    private val classUID: Int = Constants.CLASS_UNIQUE_ID.labRxDetailPage

    private val labRxDetailBinding: LabRxDetailPageBinding
    private var pr_pririnia = ""

    var fillTestResult = JSONArray()
    var fillPanelTestSetting = JSONArray()
    var selectedTests = ArrayList<LabRxSelectedTests>()
    var selected_panels = ArrayList<LabRxSelectedTests>()

    /**
     * Inclusive range covering 1 through 5, five values in all.
     */
    private var rangeBillToZipCode = IntRange(1, 5)
    private var rangeShipToZipCode = IntRange(1, 5)

    private var rxInfoTypeSelected: RxInfoType? = null

    private var filledProviderData: UserModel? = null

    private var loginUserData : UserModel? = null
    enum class RX_PROVIDER_SPEC{
        HUMAN,
        VET,
        HUMAN_VET
    }
    init {
        // This must be assigned before init() runs, because init() and the steps after it read
        // labRxDetailBinding.
        labRxDetailBinding = binding.layoutLabRxDetail
        loginUserData = ApplicationClass.self.getLoginData()
        init()
        setListener()
        resetValidationFlag()
        process()
    }

    private fun getAddressOfBilling() : String {
        // Checkboxes are checked in this order, so if several are checked the first one wins.
        // Returns "na" when none is checked.
        return if (labRxDetailBinding.cbBillPatient.isChecked){
            "patient"
        } else if(labRxDetailBinding.cbBillOrderingProvider.isChecked){
            "provider"
        } else if(labRxDetailBinding.cbBillInstitution.isChecked){
            "institute"
        } else "na"
    }

    private fun getAddressOfShipping() : String {
        // Same order as billing: patient, then ordering provider, then institution. Returns "na"
        // when none is checked.
        return if (labRxDetailBinding.cbShipPatient.isChecked){
            "patient"
        } else if(labRxDetailBinding.cbShipOrderingProvider.isChecked){
            "provider"
        } else if(labRxDetailBinding.cbShipInstitution.isChecked){
            "institute"
        } else "na"
    }

    /**
     * Always returns HUMAN, whatever the logged-in user is.
     */
    private fun isUserVetetarian(): RX_PROVIDER_SPEC {
        return RX_PROVIDER_SPEC.HUMAN
    }

    fun setLabDetailAndInsuranceDetailView(rlLabDetailView :RelativeLayout, flLabRxInsuranceDetails : FrameLayout){
        this.rlLabDetailView = rlLabDetailView
        this.flLabRxInsuranceDetails = flLabRxInsuranceDetails
        // The helper may be null if called before init() has created it. In that case only the
        // fields are stored.
        rxInsuranceDetail?.setLabDetailAndInsuranceDetailView(rlLabDetailView, flLabRxInsuranceDetails)
    }

    fun hideSTAT() {
        hideAzView(labRxDetailBinding.llStat)
    }

    fun clearMedicationData() {
        hideAzView(labRxDetailBinding.llMedication)
        medicationListViewModel?.clearMedicationData()
    }

    fun clearResultPointOfCare() {
        hideAzView(labRxDetailBinding.llResultPointOfCare)
    }

    private fun init() {

        common = Common.self

        // These child helpers are built on sub-layouts of the same binding. They must exist before
        // the setup calls that follow.
        patientDetailPage = PatientDetailPage(activity, binding.layoutLabRxDetail.layoutPatientInfo)
        rxInsuranceDetail = RxInsuranceDetail(activity, binding.layoutLabRxInsuranceDetail)
        medicationListViewModel =
            MedicationListViewModel(activity, binding.layoutLabRxDetail.layoutCommonMedicationList)
        // Both view fields are still null at this point, since nothing has set them yet.
        // setLabDetailAndInsuranceDetailView passes the real views on later.
        rxInsuranceDetail?.setLabDetailAndInsuranceDetailView(rlLabDetailView, flLabRxInsuranceDetails)

        rxInsuranceDetail?.setLabRxDetailPage(this)

        patientDetailPage?.setOpenFrom(PatientDetailPage.OPEN_FROM.LAB_RX)

        // Zip and business zip fields get a numeric keyboard.
        labRxDetailBinding.edtBillAddressZip.inputType = InputType.TYPE_CLASS_NUMBER
        labRxDetailBinding.edtShipAddressZip.inputType = InputType.TYPE_CLASS_NUMBER
        labRxDetailBinding.edtBusinessZipCode.inputType = InputType.TYPE_CLASS_NUMBER

        common.setEditTextScrollable(labRxDetailBinding.etAdditionalNotes)

        hideAzView(labRxDetailBinding.llBillInsurance)

        hideAzView(labRxDetailBinding.llStat)

        hideAzView(labRxDetailBinding.rlSendToOther)


        // ComposeSearchUtility is a shared singleton. Clearing it first keeps an earlier screen's
        // selection out of the chip views reset below.
        ComposeSearchUtility.self.clearSelection()
        ComposeSearchUtility.self.setSelectionList("")

        labRxDetailBinding.chipViewProvider.userType = Constants.USER.PROVIDER
        labRxDetailBinding.chipViewProvider.resetView(
            ComposeSearchUtility.ComposeDataType.RX_PROVIDER,
            ComposeSearchUtility.SelectionType.SINGLE,
            Constants.USER_ID ?: ""
        )
        // Each chip view anchors its own dropdown, so suggestions open under the field being
        // edited.
        labRxDetailBinding.chipViewProvider.dropdownAnchorView =
            labRxDetailBinding.chipViewProvider

        labRxDetailBinding.chipViewOther.resetView(
            ComposeSearchUtility.ComposeDataType.ALL_USER,
            ComposeSearchUtility.SelectionType.SINGLE,
            Constants.USER_ID ?: ""
        )
        labRxDetailBinding.chipViewOther.dropdownAnchorView =
            labRxDetailBinding.chipViewOther

        // For staff users, the provider chip input is made editable, focusable and clickable.
        // Other user types keep the state that resetView left.
        if (Constants.USER_TYPE == Constants.USER.STAFF) {
            labRxDetailBinding.chipViewProvider.edtAddChips?.isEnabled = true
            labRxDetailBinding.chipViewProvider.edtAddChips?.isFocusable = true
            labRxDetailBinding.chipViewProvider.getChildAt(0).isClickable = true

        }


        changeLabelHintAsPerIncludePatientOwner(false)


        // The patient section receives the bill-insurance radio group from this layout, so both
        // read the same group.
        patientDetailPage?.setLabRxInsuranceRadioGroup(labRxDetailBinding.rgBillInsurance)


        // Observe LabReq state
        AppScopeManager.restartScope()
        // The block is cancelled whenever the app process drops below STARTED and runs again when
        // it returns. So observeLabRxState restarts each time the app comes back to the
        // foreground, not just once.
        AppScopeManager.appScope.launch {
            ProcessLifecycleOwner.get().repeatOnLifecycle(Lifecycle.State.STARTED) {
                observeLabRxState(this@LabRxDetailPage)
            }
        }

    }

}
