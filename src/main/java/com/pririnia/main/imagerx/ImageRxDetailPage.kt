package com.pririnia.main.imagerx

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
import com.pririnia.databinding.CreateImageRxSearchActivityBinding
import com.pririnia.databinding.ImageRxDetailPageBinding
import com.pririnia.extensions.hideAzView
import com.pririnia.main.labrx.RxInsuranceDetail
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
import com.pririnia.main.vaxigo.master.StateData
import com.pririnia.network.INetworkCallBack
import com.pririnia.network.RetrofitManager
import com.pririnia.network.RetrofitUtil
import com.pririnia.utils.Common
import com.pririnia.utils.Constants
import com.pririnia.view.composeview.ComposeChipsView
import com.pririnia.view.composeview.ComposeSearchUtility
import kotlinx.coroutines.launch
import org.json.JSONArray

class ImageRxDetailPage : View.OnClickListener, ComposeChipsView.IFloatContainer, INetworkCallBack {
    var activity: Activity
    private val binding: CreateImageRxSearchActivityBinding
    val TAG = ImageRxDetailPage::class.simpleName

    private var parentView: View? = null
    private var common = Common.self
    private var mRxProcess: RxProcess = RxProcess.self
    private val classUID: Int = Constants.CLASS_UNIQUE_ID.imageRxDetailPage
    private var patientDetailPage: PatientDetailPage? = null
    private var patientId: Long = 0
    private var rlLabDetailView: RelativeLayout? = null
    private var flImageRxInsuranceDetails: FrameLayout? = null
    private var imageRxInsuranceDetail: RxInsuranceDetail? = null
    private var mAddedByAddressBookData: UserModel? = null
    private lateinit var mPatientDetailViewModel: PatientDetailViewModel
    private var mCountryList: List<Country>? = null
    private var stateDataList: ArrayList<StateData> = ArrayList()
    var selectedPharmacistData: UserModel? = null
        private set
    var pharmacySelectedData: PharmacyDataClass? = null
    private var rxInfoTypeSelected: RxInfoType? = null
    private var apptId: Long = 0
    private var mRetrofitUtil: RetrofitUtil = RetrofitUtil.self
    private var isResetProviderChipData: Boolean = true
    private var isPrescInfo: Boolean = false
    private var totalPharmacistCount: Long = 0
    private var prUserId: Long = 0          // Rx provider user id
    private var selectedOtherUser: UserModel? = null
    private var insuranceDataList: ArrayList<InsuranceData> = java.util.ArrayList()
    private var isInsuranceDetailVisible: Boolean = false
    private var rxInfoTypeList: ArrayList<RxInfoType> = java.util.ArrayList()
    private var insuranceListAdapter: ArrayAdapter<InsuranceData>? = null
    private lateinit var spinnerArrayAdapter: RxUserInfoAdapter
    private var selectedProviderData: UserModel? = null
    private var filledProviderData: UserModel? = null
    private var selectedUser: Constants.USER? = null
    private var edRequiredField: EditText? = null
    private var mRetrofitManager: RetrofitManager = RetrofitManager.self
    private var userAccDetailsList: ArrayList<UserModel>? = null
    var fillTestResult: JSONArray? = JSONArray()
    private var message: String? = null
    private var rangeBillToZipCode = 1..5
    private var rangeShipToZipCode = 1..5
    private var isCountryCodeDataSet = false
    private var selectedPrUserId: Long = 0
    private var medicationListViewModel: MedicationListViewModel? = null
    private var isBillInsurance: Boolean = false
    private var isForImagingUser: Boolean = false
    private val imgRxDetailBinding: ImageRxDetailPageBinding
    private var map: MutableMap<String, Any>? = null
    private var loginUserData:UserModel = ApplicationClass.self.loginData

    enum class RX_PROVIDER_SPEC {
        HUMAN,
        VET,
        HUMAN_VET
    }

    /**
     * init runs first because it builds the patient, insurance and medication sub-views and
     * configures the chip views that the later setup steps work on.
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
     * Checkboxes are tested in a fixed order (patient, provider, institute), so if several are
     * checked the first one wins. Returns "na" when none is checked.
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
     * Same priority and "na" fallback as the billing address.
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
     * Always reports HUMAN, whatever the user.
     */
    private fun isUserVetetarian(): RX_PROVIDER_SPEC {
        return RX_PROVIDER_SPEC.HUMAN
    }

    fun setLabDetailAndInsuranceDetailView(rlLabDetailView: RelativeLayout, flImageRxInsuranceDetails: FrameLayout) {
        this.rlLabDetailView = rlLabDetailView
        this.flImageRxInsuranceDetails = flImageRxInsuranceDetails
        // After init this is non-null, so views set later are forwarded at once.
        imageRxInsuranceDetail?.setLabDetailAndInsuranceDetailView(rlLabDetailView, flImageRxInsuranceDetails)
    }

    /**
     * The list is refreshed right after clearing so the view shows the empty state.
     */
    fun clearMedicationData() {
        medicationListViewModel?.clearMedicationData()
        medicationListViewModel?.updateMedicationList()
    }

    private fun init() {
        common = Common.self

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

        // Called from the constructor, so both views are still null here; the real views reach the
        // insurance detail only through setLabDetailAndInsuranceDetailView.
        imageRxInsuranceDetail?.setLabDetailAndInsuranceDetailView(rlLabDetailView, flImageRxInsuranceDetails)
        imageRxInsuranceDetail?.setImageRxDetailPage(this)
        patientDetailPage?.setOpenFrom(PatientDetailPage.OPEN_FROM.IMAGE_RX)

        // Zip fields accept digits only through the numeric keyboard.
        imgRxDetailBinding.edtBillAddressZip.inputType = InputType.TYPE_CLASS_NUMBER
        imgRxDetailBinding.edtShipAddressZip.inputType = InputType.TYPE_CLASS_NUMBER
        imgRxDetailBinding.edtBusinessZipCode.inputType = InputType.TYPE_CLASS_NUMBER

        common.setEditTextScrollable(imgRxDetailBinding.etAdditionalNotes)
        common.setEditTextScrollable(imgRxDetailBinding.etIcdCodes)
        imgRxDetailBinding.llBillInsurance.hideAzView()
        imgRxDetailBinding.llStat.hideAzView()
        imgRxDetailBinding.rlSendToOther.hideAzView()

        // The search utility is a shared singleton, so its selection is cleared before the chips
        // are reset; otherwise a previous screen's choice would carry over.
        ComposeSearchUtility.self.clearSelection()
        ComposeSearchUtility.self.setSelectionList("")
        imgRxDetailBinding.chipViewProvider.setUserType(Constants.USER.PROVIDER)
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

        // Only staff get an editable provider chip input; other users keep the chip view's own
        // default state.
        if (Constants.USER_TYPE == Constants.USER.STAFF) {
            imgRxDetailBinding.chipViewProvider.edtAddChips?.isEnabled = true
            imgRxDetailBinding.chipViewProvider.edtAddChips?.isFocusable = true
            imgRxDetailBinding.chipViewProvider.getChildAt(0).isClickable = true
        }

        // The form starts with the patient-owner option treated as checked.
        changeLabelHintAsPerIncludePatientOwner(isChecked = true)
        patientDetailPage?.setLabRxInsuranceRadioGroup(imgRxDetailBinding.rgBillInsurance)

        // The scope is restarted before launching, so this page's collector starts in a fresh app
        // scope.
        AppScopeManager.restartScope()
        AppScopeManager.appScope.launch {
            // Tied to the whole app process, not this activity: observeLifecycle runs each time
            // the app reaches STARTED and is cancelled when it drops below.
            ProcessLifecycleOwner.get().repeatOnLifecycle(Lifecycle.State.STARTED) {
                this@ImageRxDetailPage.observeLifecycle()
            }
        }
    }

}
