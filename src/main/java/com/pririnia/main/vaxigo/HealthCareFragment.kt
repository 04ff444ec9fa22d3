/*
 * Lets the user share a patient's vaccination records with one category of recipients, chosen by
 * the SHARE_WITH argument; after a successful share it may route into a Texas or Montana
 * immunization registry form. init reads the arguments and attaches the observer, and process
 * resets the chip selection and asks the view model for the recipient list. Every view model
 * result (loading, success or error) arrives in one observer, which passes successes to onResponse
 * by request tag. Recipients come from provider chips held in the ComposeSearchUtility singleton,
 * the comma-separated handle field, and the id lists handed to HealthcareAdapter. setShareEnabled
 * recomputes the Share button from these plus the terms checkbox, shareRecords sends them, and the
 * success reply then decides between closing, a completion screen or a registry form.
 */
package com.pririnia.main.vaxigo

import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.text.method.ScrollingMovementMethod
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pririnia.ApplicationClass
import com.pririnia.R
import com.pririnia.databinding.FragmentHealthcareProfessionalsBinding
import com.pririnia.extensions.hideAzView
import com.pririnia.extensions.showAzView
import com.pririnia.main.base.BaseFragment
import com.pririnia.main.interfaces.click.OnCheckChangedListener
import com.pririnia.main.user.UserModel
import com.pririnia.main.vaxigo.VaxigoUtility.IMMUNIZATION_FORM_TYPE
import com.pririnia.main.vaxigo.VaxigoUtility.IMMUNIZATION_FORM_TYPE.MONTANA
import com.pririnia.main.vaxigo.VaxigoUtility.IMMUNIZATION_FORM_TYPE.TEXAS
import com.pririnia.main.vaxigo.adapter.HealthcareAdapter
import com.pririnia.main.vaxigo.master.StateData
import com.pririnia.main.vaxigo.model.GsonShareUserObjectData
import com.pririnia.main.vaxigo.model.PatientDiseaseDetailData.Patient
import com.pririnia.main.vaxigo.model.ShareProfileData
import com.pririnia.main.vaxigo.model.ShareUserFieldsData
import com.pririnia.network.ResponseError
import com.pririnia.network.livedata.ApiError
import com.pririnia.network.livedata.AzApiResult
import com.pririnia.utils.AppMethods
import com.pririnia.utils.Constants
import com.pririnia.utils.Constants.SHARE_WITH
import com.pririnia.view.composeview.ComposeChipsView
import com.pririnia.view.composeview.ComposeSearchUtility
import com.pririnia.view.composeview.ComposeSearchUtility.ComposeDataType
import com.pririnia.view.composeview.ComposeSearchUtility.SelectionType
import com.pririnia.view.slideuplayout.OnSlideUpLayoutListener
import com.pririnia.view.slideuplayout.SlidingUpLayout
import java.util.Locale
import org.json.JSONException
import org.json.JSONObject

/**
 * Serves as its own listener for clicks, slide panel events, touches, adapter check changes and
 * chip container callbacks; most of these callbacks end in setShareEnabled, so the Share button
 * tracks every change in recipients or terms.
 */
class HealthCareFragment : BaseFragment(), View.OnClickListener, OnSlideUpLayoutListener,
        View.OnTouchListener, OnCheckChangedListener, ComposeChipsView.IFloatContainer {
    /**
     * Assigned in onCreateView; any view access before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentHealthcareProfessionalsBinding
    /**
     * Scoped to this fragment by viewModels(); its single azApiResult stream carries the results
     * of both the list request and the share request.
     */
    private val healthcareFragmentViewModel: HealthcareFragmentViewModel by viewModels()
    val TAG = HealthCareFragment::class.java
    /**
     * Comma-joined form of arrSelectedIds, rebuilt in shareRecords right before each share call.
     */
    internal var shareUserIds = ""
    /**
     * Comes from the STATE_LIST_DATA argument; openImmunizationForm looks up the full StateData
     * entry for a form state here.
     */
    private var arrayListState: List<StateData>? = null
    /**
     * Replaced by the server list of the current category in onResponse and then handed to
     * setAdapter.
     */
    private var arrayListUsers: ArrayList<ShareUserFieldsData>? = null
    /**
     * Created once in init and never reassigned, so the adapter and this fragment always refer to
     * the same list; shareRecords and setShareEnabled read its size.
     */
    private var arrSelectedIds: ArrayList<String>? = null
    /**
     * Same single instance as the adapter's; checkProviderState walks it in order to pick a
     * registry form state.
     */
    private var arrSelectedStateIds: ArrayList<String>? = null
    /**
     * Set in init from the ordinal stored in the arguments; it drives the header, the list picked
     * from the response and the post-share route.
     */
    private var shareWith: SHARE_WITH? = null
    /**
     * May be replaced by the matching instance from VaxigoUtility in init, or by an edited patient
     * returned from the details screen.
     */
    private var patientData: Patient? = null
    private var schoolName: String? = null
    private var shareUserType: String? = null
    private var builder: AlertDialog.Builder? = null
    /**
     * Read from the arguments with 0 as default; 1 switches to the covid texts and makes a
     * successful share close the screen with no registry form step.
     */
    private var shareCovidCredentialType = 0

    /**
     * Result of the registry form: only RESULT_OK closes this screen, with the slide-out animation
     * and a hidden keyboard.
     */
    private val resultConsentForm = registerForActivityResult(ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        if (result.resultCode == Activity.RESULT_OK) {
            activity?.onBackPressed()
            activity?.overridePendingTransition(R.anim.slid_in_left, R.anim.slid_out_right)
            common.hideKeyboard(requireActivity())
        }
    }

    /**
     * Result of the patient details screen; only RESULT_OK with a PATIENT_DATA extra replaces
     * patientData and leaves this screen.
     */
    private val resultEditPatient = registerForActivityResult(ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        val intent = result.data
        if (result.resultCode == Activity.RESULT_OK && intent != null) {
            if (intent.hasExtra(Constants.INTENT_KEY.PATIENT_DATA)) {
                patientData = intent.getParcelableExtra(Constants.INTENT_KEY.PATIENT_DATA)
                activity?.onBackPressed()
            }
        }
    }

    /**
     * Used by the incomplete-profile dialog in openImmunizationForm; only the positive button
     * acts, opening the patient details screen in edit mode (IS_NEW_PATIENT false) with the
     * current patient.
     */
    internal var dialogClickListener =
            DialogInterface.OnClickListener { dialog: DialogInterface, which: Int ->
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    dialog.dismiss()
                    val bundle = Bundle()
                    bundle.putParcelable(Constants.INTENT_KEY.PATIENT_PROFILE, patientData)
                    val intent = Intent(
                            activity,
                            VaxigoPatientDetailsActivity::class.java
                    )
                    intent.putExtra(Constants.INTENT_KEY.IS_NEW_PATIENT, false)
                    intent.putExtras(bundle)
                    resultEditPatient.launch(intent)
                }
            }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentHealthcareProfessionalsBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Must fill shareWith, patientData, schoolName and the lists before process reads them; the
     * observer is attached first, so any result is handled from the start.
     */
    override fun init(view: View) {
        initObservers()
        arrayListUsers = ArrayList()
        arrSelectedIds = ArrayList()
        arrSelectedStateIds = ArrayList()
        val arguments = arguments
        // getInt returns 0 when the key is missing, and the fallback covers null arguments, so
        // both cases pick the first SHARE_WITH constant; an ordinal outside the enum throws.
        shareWith = SHARE_WITH.values()[arguments?.getInt(Constants.INTENT_KEY.TAG_SHARE_WITH) ?: 0]
        patientData = arguments?.getParcelable(Constants.INTENT_KEY.PATIENT_DATA)
        shareCovidCredentialType = arguments?.getInt(Constants.INTENT_KEY.KEY_SHARE_COVID_CREDENTIAL_TYPE, 0) ?: 0
        // Use the patient instance kept by VaxigoUtility
        val patientArrayList: List<Patient?>? = VaxigoUtility.self.patientArrayList
        // indexOf matches by Patient's equals; on a hit, the instance from the VaxigoUtility list
        // is used from here on.
        val index = patientArrayList?.indexOf(patientData)
        if (index != null && index != -1) {
            patientData = patientArrayList.get(index)
        }
        if (arguments != null && arguments.containsKey(Constants.INTENT_KEY.KEY_SCHOOL_NAME)) {
            schoolName = arguments.getString(Constants.INTENT_KEY.KEY_SCHOOL_NAME)
        }
        // The state list argument is required: casting to a non-null List throws when it is
        // missing.
        arrayListState = arguments?.getParcelableArrayList<StateData>(Constants.INTENT_KEY.STATE_LIST_DATA) as List<StateData>
        binding.includeVaxigoTermPolicy.txtInfoIngredients.movementMethod = ScrollingMovementMethod()
        binding.cbTerms.setButtonDrawable(R.drawable.cb_immutrac_consent_selector)
        binding.btnShare.setOnClickListener(this@HealthCareFragment)
    }

    /**
     * Handles one result stream for both requests, told apart by reqTag. Success and Error both
     * hide progress and re-enable the terms checkbox, which shareRecords disables while a share is
     * running. An error shows a server error through ApiError or a generic toast, and only a
     * failed list fetch shows the retry view. Any exception raised while handling is logged and
     * not rethrown.
     */
    private fun initObservers() {
        healthcareFragmentViewModel.azApiResult.observe(this, { azApiResult: AzApiResult<Any> ->
            try {
                when (azApiResult) {
                    is AzApiResult.Success -> {
                        hideAzView(binding.progressBar)
                        binding.cbTerms.isEnabled = true
                        onResponse(azApiResult.reqTag, azApiResult.data)
                        showHideRetryView(false)
                    }
                    is AzApiResult.Error -> {
                        hideAzView(binding.progressBar)
                        binding.cbTerms.isEnabled = true
                        if (azApiResult.error is ResponseError) {
                            ApiError.onResponseError(activity, azApiResult.reqTag, azApiResult.error, azApiResult.statusCode)
                        } else if (azApiResult.error is Exception) {
                            AppMethods.toastTablet(activity, resources.getString(R.string.msg_something_wrong_try_again))
                        }
                        // Only the recipient list request offers retry; a failed share leaves the
                        // form as it is so the user can press Share again.
                        if (azApiResult.reqTag == Constants.REQUEST_QUEUE_TAG.GET_SHARE_USER_LIST) showHideRetryView(true)
                    }
                    is AzApiResult.Loading -> {
                        showAzView(binding.progressBar)
                        common.hideKeyboard(activity)
                    }
                }
            } catch (e: Exception) {
                common.showErrorLog(e)
            }
        })
    }

    /**
     * Wires every listener, then sets the terms checkbox label: the patient text for patient
     * users, otherwise the provider/staff text, or the covid variant when shareCovidCredentialType
     * is 1.
     */
    override fun setListener() {
        binding.chipViewShereeProviderPririniaName.setContainerListener(this)
        binding.btnShare.setOnClickListener(this)
        binding.ivClose.setOnClickListener(this)
        binding.txtTermsPolicy.setOnClickListener(this)
        binding.includeVaxigoTermPolicy.ivDownArrow.setOnClickListener(this)
        binding.rlListTerms.setOnClickListener(this)
        binding.slideUpTerms.setOnSlideUpLayoutListener(this)
        binding.slideUpTerms.setOnClickListener(this)
        binding.layoutRetry.btnRetry.setOnClickListener(this)
        binding.edtPririniaHandle.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            // Every edit of the handle field re-evaluates the Share button.
            override fun afterTextChanged(s: Editable?) {
                if (s != null) {
                    setShareEnabled()
                }
            }
        })
        binding.rvHealthcare.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Any scroll state change in the recipient list hides the keyboard.
                common.hideKeyboard(requireActivity())
            }
        })
        showAzView(binding.txtTermsPolicy)
        if (Constants.USER_TYPE === Constants.USER.PATIENT) {
            binding.cbTerms.text = getString(R.string.header_terms_patient)
        } else {
            binding.cbTerms.text = getString(R.string.header_terms_provider_staff)
            if (shareCovidCredentialType == 1) {
                binding.cbTerms.text = getString(R.string.header_terms_covid_provider_staff)
            }
        }
        // Checking the terms opens the terms panel full screen and hides the terms link;
        // unchecking hides the panel only if it is showing. Both paths re-evaluate the Share
        // button, because the checkbox is part of its condition.
        binding.cbTerms.setOnCheckedChangeListener { buttonView: CompoundButton?, isChecked: Boolean ->
            if (isChecked) {
                binding.slideUpTerms.setFullScreenOffset()
                binding.slideUpTerms.setSlidingPanState(SlidingUpLayout.SlidingState.EXPANDED)
                hideAzView(binding.txtTermsPolicy)
                common.hideKeyboard(requireActivity())
            } else {
                if (!binding.slideUpTerms.isHidden) {
                    binding.slideUpTerms.setSlidingPanState(SlidingUpLayout.SlidingState.HIDDEN)
                    showAzView(binding.txtTermsPolicy)
                }
            }
            setShareEnabled()
        }
    }

    /**
     * Clears the ComposeSearchUtility singleton selection first, so chips from an earlier screen
     * are not counted as recipients, then configures the views for shareWith and requests the
     * recipient list. shareUserType, set in the when below, is sent with that request and with
     * retries.
     */
    override fun process() {
        showAzView(binding.cbTerms)
        ComposeSearchUtility.self.clearSelection()
        ComposeSearchUtility.self.selectionList = ""
        binding.chipViewShereeProviderPririniaName.setContainerListener(this)
        binding.chipViewShereeProviderPririniaName.resetView(ComposeDataType.PROVIDER, SelectionType.MULTIPLE, Constants.USER_ID ?: "")
        binding.chipViewShereeProviderPririniaName.setHintToView(getString(R.string.hint_edt_share))
        // && binds tighter than ||, so this reads (provider and healthcare professionals) or
        // (provider and employers); only then do chips replace the free-text handle field.
        if (Constants.USER_TYPE == Constants.USER.PROVIDER && shareWith == SHARE_WITH.HEALTHCARE_PROFESSIONALS || Constants.USER_TYPE == Constants.USER.PROVIDER && shareWith == SHARE_WITH.EMPLOYERS) {
            showAzView(binding.chipViewShereeProviderPririniaName)
            hideAzView(binding.edtPririniaHandle)
        }
        when (shareWith) {
            SHARE_WITH.HEALTHCARE_PROFESSIONALS -> {
                shareUserType = getString(R.string.share_with_provider)
                binding.txtHeader.setTextColor(ContextCompat.getColor(requireActivity(), R.color.share_txt_orange))
                binding.txtHeader.text = getString(R.string.health_professionals)
                binding.txtEmptyView.text = String.format(getString(R.string.label_empty_vaxigo_share), getString(R.string.health_professionals))
            }
            SHARE_WITH.PHARMACISTS -> {
                shareUserType = getString(R.string.share_with_pharmasist)
                binding.txtHeader.setTextColor(ContextCompat.getColor(requireActivity(), R.color.share_txt_blue))
                binding.txtHeader.text = getString(R.string.share_with_pharmasist)
                binding.txtEmptyView.text = String.format(getString(R.string.label_empty_vaxigo_share), getString(R.string.pharmacists))
            }
            SHARE_WITH.EMPLOYERS -> {
                shareUserType = getString(R.string.share_with_employers)
                binding.txtHeader.setTextColor(ContextCompat.getColor(requireActivity(), R.color.share_txt_dark_gray))
                binding.txtHeader.text = getString(R.string.employers_and_organizations)
                binding.txtEmptyView.text = String.format(getString(R.string.label_empty_vaxigo_share), getString(R.string.employers_and_organizations))
            }
            // Schools use schoolName as the header when given, otherwise a default title chosen by
            // the covid flag; the recipient list stays hidden for this category.
            SHARE_WITH.SCHOOLS_UNIVERSITIES -> {
                shareUserType = getString(R.string.share_with_school)
                binding.txtHeader.setTextColor(ContextCompat.getColor(requireActivity(), R.color.share_txt_gray))
                if (common.isStringEmpty(schoolName)) {
                    if (shareCovidCredentialType == 1) binding.txtHeader.text = getString(R.string.lbl_schools_universities) else binding.txtHeader.text = getString(R.string.school_uni_emp_health_org)
                } else {
                    binding.txtHeader.text = schoolName
                }
                hideAzView(binding.txtQuickShareTo)
                showAzView(binding.ivSchoolOrg)
                showAzView(binding.txtShareWithOrg)
                if (shareCovidCredentialType == 1) binding.txtShareWithOrg.text = getString(R.string.share_with_organization_covid)
                hideAzView(binding.rvHealthcare)
            }
            else -> {
            }
        }
        binding.txtPatientName.text = getString(R.string.lbl_patient) + ": " + common.setCapitalizeFirstChar(patientData?.first_name + " " + patientData?.last_name)
        // A null patient or user_id turns into an empty string, so the request is still made.
        val userId = (patientData?.user_id ?: "").toString()
        healthcareFragmentViewModel.callGetShareUserList(userId, shareUserType, shareCovidCredentialType)
    }

    /**
     * While the terms panel is visible, a back press only hides it and returns false, without
     * passing the press to the base class.
     */
    override fun onBackPressed(): Boolean {
        return if (binding.slideUpTerms.isHidden) {
            super.onBackPressed()
        } else {
            binding.slideUpTerms.setSlidingPanState(SlidingUpLayout.SlidingState.HIDDEN)
            false
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
    }

    /**
     * Builds a new layout manager and adapter on every call, passing the shared selection lists
     * and registering this fragment for check changes, so ticking an item updates the Share
     * button.
     */
    fun setAdapter(arrayListUsers: ArrayList<ShareUserFieldsData>?) {
        val linearLayoutManager = LinearLayoutManager(activity
        )
        binding.rvHealthcare.layoutManager = linearLayoutManager
        val healthcareAdapter = HealthcareAdapter(activity, arrayListUsers, arrSelectedIds, arrSelectedStateIds)
        healthcareAdapter.setItemCheckChangeListener(this@HealthCareFragment)
        binding.rvHealthcare.itemAnimator = DefaultItemAnimator()
        binding.rvHealthcare.adapter = healthcareAdapter
    }

    /**
     * Routes clicks by view id; the terms link and the panel controls open or close the terms
     * panel and keep the handle field's keyboard out of the way.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.ivClose -> {
                activity?.onBackPressed()
                activity?.overridePendingTransition(R.anim.slid_in_left, R.anim.slid_out_right)
                common.hideKeyboard(requireActivity())
            }
            R.id.ivDownArrow, R.id.slideUpTerms -> {
                if (binding.slideUpTerms.slidingState == SlidingUpLayout.SlidingState.EXPANDED) binding.slideUpTerms.setSlidingPanState(SlidingUpLayout.SlidingState.HIDDEN)
                showAzView(binding.txtTermsPolicy)
                common.hideKeyboard(requireActivity())
            }
            R.id.rlListTerms -> {
                common.hideKeyboard(requireActivity())
            }
            R.id.txtTermsPolicy -> {
                binding.slideUpTerms.setFullScreenOffset()
                binding.slideUpTerms.setSlidingPanState(SlidingUpLayout.SlidingState.EXPANDED)
                binding.edtPririniaHandle.clearFocus()
                common.hideKeyboard(requireActivity())
                hideAzView(binding.txtTermsPolicy)
            }
            R.id.btnShare -> {
                // Share runs whenever the terms panel is not being dragged; during a drag a tap on
                // Share does nothing, since the EXPANDED branch cannot match in that state.
                if (binding.slideUpTerms.slidingState != SlidingUpLayout.SlidingState.DRAGGING) {
                    shareRecords()
                    return
                }
                if (binding.slideUpTerms.slidingState == SlidingUpLayout.SlidingState.EXPANDED) {
                    binding.slideUpTerms.setSlidingPanState(SlidingUpLayout.SlidingState.HIDDEN)
                    showAzView(binding.txtTermsPolicy)
                    return
                }
            }
            // Retry repeats the same list request as process, with the same user id, share type
            // and covid flag.
            R.id.btnRetry -> {
                showHideRetryView(false)
                val userId = (patientData?.user_id ?: "").toString()
                healthcareFragmentViewModel.callGetShareUserList(userId, shareUserType, shareCovidCredentialType)
            }
        }
    }

    // Comma separated e-mails (or handles when no e-mail) of the selected providers
    private val providerHandle: String
        get() {
            // Rebuilt on every read from the singleton selection. Example: selected users with
            // email a@x and with no email but handle bob give "a@x,bob,", and the last comma is
            // trimmed to "a@x,bob"; no selection gives "".
            val primaryId = StringBuilder()
            for (`object` in ComposeSearchUtility.self.getSelectedDataTypeList(ComposeDataType.PROVIDER)) {
                // Every selected PROVIDER item must be a UserModel, or this cast throws.
                val selectContactsModel: UserModel = `object` as UserModel
                if (!common.isStringEmpty(selectContactsModel.email)) {
                    primaryId.append(selectContactsModel.email)
                } else {
                    primaryId.append(selectContactsModel.pririnia_handle)
                }
                primaryId.append(",")
            }
            return if (primaryId.length > 0) {
                primaryId.substring(0, primaryId.length - 1)
            } else ""
        }

    /**
     * True when any of the five profile fields the registry form needs is empty;
     * openImmunizationForm then shows the complete-profile dialog instead of the form.
     */
    private val isUserDataEmpty: Boolean
        get() = (common.isStringEmpty(patientData?.first_name)
                || common.isStringEmpty(patientData?.last_name)
                || common.isStringEmpty(patientData?.dob)
                || common.isStringEmpty(patientData?.motherFirstname)
                || common.isStringEmpty(patientData?.motherMaidenname))

    private fun shareRecords() {
        val pririniaHandle = binding.edtPririniaHandle.text.toString().lowercase(Locale.getDefault())
        val pririniaHandleList = pririniaHandle.split("\\s*,\\s*".toRegex()).dropLastWhile { it.isEmpty() }
        val pririniaLoginHandle = ApplicationClass.self.loginData
        val providerHandleList: ArrayList<String> = ArrayList(providerHandle.split("\\s*,\\s*".toRegex()).dropLastWhile { it.isEmpty() })
        providerHandleList.addAll(pririniaHandleList)

        // Sharing with the logged in user is not allowed
        for (s in providerHandleList) {
            // Comparison ignores case against both the login e-mail and handle; with no login data
            // both equals calls are false, so nothing is blocked.
            if (s.equals(pririniaLoginHandle?.email, ignoreCase = true) || s.equals(pririniaLoginHandle?.pririnia_handle, ignoreCase = true)) {
                AppMethods.toastTablet(activity, getString(R.string.share_error_message))
                return
            }
        }

        // Precedence makes this chips or ticked ids or (typed text and online): the online check
        // only applies when the typed field alone supplies recipients.
        if (providerHandle.isNotEmpty() || (arrSelectedIds?.size ?: 0) > 0 || binding.edtPririniaHandle.text.toString() != "" && common.isOnline(true)) {
            shareUserIds = common.convertListToCommaSeparatedString(arrSelectedIds!!)
            if (!binding.slideUpTerms.isHidden) {
                binding.slideUpTerms.setSlidingPanState(SlidingUpLayout.SlidingState.HIDDEN)
                showAzView(binding.txtTermsPolicy)
            }
            val userId = patientData?.user_id
            // The typed field is sent trimmed in its original case, not the lowercased list used
            // for the self check.
            healthcareFragmentViewModel.shareReportWithHealthCare(userId, shareWith, providerHandle, binding.edtPririniaHandle.text.toString().trim(), shareUserIds, shareCovidCredentialType)
            // Stays disabled until the observer's Success or Error re-enables it, so the terms
            // cannot be toggled mid-request.
            binding.cbTerms.isEnabled = false
            common.hideKeyboard(activity)
        } else {
            AppMethods.toastTablet(context, getString(R.string.message_toast_select_someone))
        }
    }

    /**
     * Clears the singleton chip selection so the next screen that uses it starts empty.
     */
    override fun onDestroy() {
        ComposeSearchUtility.self.clearSelection()
        ComposeSearchUtility.self.selectionList = ""
        super.onDestroy()
    }

    /**
     * List responses are parsed from the string form of the response into the sub-list of the
     * current category; share responses close the terms panel and are parsed 500 ms later on the
     * main handler.
     */
    fun onResponse(reqTag: String?, response: Any?) {
        if (reqTag == Constants.REQUEST_QUEUE_TAG.GET_SHARE_USER_LIST) {
            try {
                showHideRetryView(false)
                // The old list is cleared before parsing, so a failed parse does not leave a stale
                // list to reuse.
                arrayListUsers?.clear()
                val gsonShareUserObjectData: GsonShareUserObjectData = common.converToPojo(response.toString(), GsonShareUserObjectData::class.java)
                val shareProfileData: ShareProfileData? = gsonShareUserObjectData.data
                when (shareWith) {
                    SHARE_WITH.HEALTHCARE_PROFESSIONALS -> {
                        // An empty or missing provider list shows the empty view and keeps the
                        // previous adapter in place.
                        if (shareProfileData?.provider.isNullOrEmpty()) {
                            showAzView(binding.txtEmptyView)
                            return
                        }
                        arrayListUsers = shareProfileData?.provider as ArrayList<ShareUserFieldsData>?
                        setAdapter(arrayListUsers)
                    }
                    SHARE_WITH.PHARMACISTS -> {
                        if (shareProfileData?.pharmasist.isNullOrEmpty()) {
                            showAzView(binding.txtEmptyView)
                            // Only the pharmacist branch also hides the list when empty.
                            hideAzView(binding.rvHealthcare)
                            return
                        }
                        arrayListUsers = shareProfileData?.pharmasist as ArrayList<ShareUserFieldsData>?
                        setAdapter(arrayListUsers)
                    }
                    SHARE_WITH.EMPLOYERS -> {
                        if (shareProfileData?.employers.isNullOrEmpty()) {
                            showAzView(binding.txtEmptyView)
                            return
                        }
                        arrayListUsers = shareProfileData?.employers as ArrayList<ShareUserFieldsData>?
                        setAdapter(arrayListUsers)
                    }
                    // Schools set an adapter only for a non-empty list; an empty list changes
                    // nothing, since process already hid the list.
                    SHARE_WITH.SCHOOLS_UNIVERSITIES -> if (!shareProfileData?.school.isNullOrEmpty()) {
                        arrayListUsers = shareProfileData?.school as ArrayList<ShareUserFieldsData>?
                        setAdapter(arrayListUsers)
                        return
                    }
                    else -> {
                    }
                }
            } catch (e: Exception) {
                common.showExceptionLog(e)
            }
        } else if (reqTag.equals(Constants.REQUEST_QUEUE_TAG.SHARE_VACCINATION, ignoreCase = true)) {
            hideAzView(binding.progressBar)
            if (!binding.slideUpTerms.isHidden) {
                binding.slideUpTerms.setSlidingPanState(SlidingUpLayout.SlidingState.HIDDEN)
                showAzView(binding.txtTermsPolicy)
            }
            // The response must be a JSONObject for this request tag.
            Handler().postDelayed({ parseJsoResponseShareVaccinationDetail(response as JSONObject) }, 500)
        }
    }

    /***
     * Handles the share vaccination response: shows its message and moves on to the next step.
     *
     * @param jsonObject
     */
    private fun parseJsoResponseShareVaccinationDetail(jsonObject: JSONObject) {
        try {
            // Both status and the data object are required here; if either is missing, getInt or
            // getJSONObject throws, the exception is logged, and no message is shown.
            val response_code = jsonObject.getInt("status")
            val jsonUserData = jsonObject.getJSONObject("data").optJSONObject("user_data")
            // The contains check looks at the whole serialised object, so any key or value
            // containing "data" passes it.
            if (jsonObject.toString().contains("data")) {
                // The message inside data wins; the top-level message is only used when the inner
                // one is empty.
                var message: String? = jsonObject.optJSONObject("data")?.optString("message")
                if (common.isStringEmpty(message)) {
                    message = jsonObject.optString("message")
                }
                if (response_code == Constants.HTTP_STATUS_CODE.API_RESPONSE_SUCESS) {
                    if (!common.isStringEmpty(message)) AppMethods.toastTablet(activity, message)
                    if (shareCovidCredentialType == 1) {
                        activity?.onBackPressed()
                        return
                    }
                    // Healthcare professionals, pharmacists and employers go on to the registry
                    // form check; schools open the completion screen and finish the activity; any
                    // other value just goes back.
                    when (shareWith) {
                        SHARE_WITH.HEALTHCARE_PROFESSIONALS, SHARE_WITH.PHARMACISTS, SHARE_WITH.EMPLOYERS -> {
                        }
                        SHARE_WITH.SCHOOLS_UNIVERSITIES -> {
                            val intent = Intent(activity, SharedCompletedActivity::class.java)
                            intent.putExtra(Constants.INTENT_KEY.KEY_USER_NAME, patientData?.first_name + " " + patientData?.last_name)
                            startActivity(intent)
                            activity?.overridePendingTransition(R.anim.slid_in_right, R.anim.slid_out_left)
                            activity?.finish()
                            return
                        }
                        else -> {
                            activity?.onBackPressed()
                            return
                        }
                    }
                    checkProviderState(jsonUserData)
                } else {
                    if (!common.isStringEmpty(message)) AppMethods.toastTablet(activity, message)
                }
            }
        } catch (e: Exception) {
            common.showExceptionLog(e)
        }
    }

    private fun checkProviderState(jsonUserData: JSONObject?) {
        // The patient's state ids are kept as one comma-separated string; a null patient or field
        // gives a null list, which counts as lacking every state.
        val patientStateList: List<String>? = patientData?.stateObtainedId?.split(",")
        // Walks the ticked states in order and opens the form for the first Texas or Montana state
        // the patient lacks, then stops. Example: ticked ids A (not a form state) then Texas,
        // neither held: A skips, Texas opens its form. If no ticked state qualifies, the last
        // iteration falls back to the state in the server's user_data.
        if ((arrSelectedStateIds?.size ?: 0) > 0) {
            for ((index, state) in arrSelectedStateIds!!.withIndex()) {
                val contains = patientStateList?.contains(state) ?: false
                val isLastItem = (index == arrSelectedStateIds!!.size - 1)
                if (!contains && isImmunizationState(state)) {
                    openImmunizationForm(state)
                    break
                } else if (isLastItem)
                    openImmunizationForm(jsonUserData, patientStateList)
            }
        } else {
            openImmunizationForm(jsonUserData, patientStateList)
        }
    }

    /**
     * Ids must be numeric strings; toInt throws NumberFormatException otherwise.
     */
    private fun isImmunizationState(stateId: String): Boolean {
        return stateId.toInt() == TEXAS.stateId || stateId.toInt() == MONTANA.stateId
    }

    /**
     * Takes only Texas or Montana ids: any id other than Texas is treated as Montana.
     */
    private fun openImmunizationForm(stateId: String) {
        if (isUserDataEmpty) {
            // The non-cancelable dialog forces the user through dialogClickListener to complete
            // the profile before any form opens.
            builder = AlertDialog.Builder(activity, R.style.MyAlertDialogTheme).setMessage(getString(R.string.vaxigo_complete_profile_msg))
            builder?.setPositiveButton(getString(R.string.ok), dialogClickListener)
                    ?.setCancelable(false)
            builder?.show()
        } else {
            // A StateData carrying only the id is used to find the full entry in arrayListState,
            // so the lookup relies on StateData's equals.
            val stateData = StateData()
            val formType: IMMUNIZATION_FORM_TYPE
            formType = if (stateId.toInt() == TEXAS.stateId) TEXAS else MONTANA
            stateData.stateId = formType.stateId
            val intent = Intent(activity, ImmunizationRegistryFormActivity::class.java)
            // The form type is sent as its enum ordinal, so the form screen has to map it back
            // with the same enum order.
            intent.putExtra(Constants.INTENT_KEY.FORM_TYPE, formType.ordinal)
            intent.putExtra(Constants.INTENT_KEY.PATIENT_DATA, patientData)
            intent.putExtra(Constants.INTENT_KEY.KEY_SHARE_COVID_CREDENTIAL_TYPE, shareCovidCredentialType)
            intent.putExtra(Constants.INTENT_KEY.STATE_LIST_DATA, arrayListState?.get(arrayListState?.indexOf(stateData) ?: 0))
            resultConsentForm.launch(intent)
            // This screen goes back right after launching the form.
            activity?.onBackPressed()
        }
    }

    private fun openImmunizationForm(jsonUserData: JSONObject?, patientStateList: List<String>?) {
        try {
            if (jsonUserData != null) {
                // A missing state_id throws JSONException, which is caught below: the error is
                // logged and the screen still closes.
                val stateId = jsonUserData.getString("state_id")
                // The user_data state opens a form only when it is Texas or Montana and the patient
                // has no state list or the list lacks that id. Otherwise the screen just closes.
                val isFormState = stateId.toIntOrNull() == TEXAS.stateId || stateId.toIntOrNull() == MONTANA.stateId
                if (isFormState && (patientStateList == null || !patientStateList.contains(stateId))) {
                    openImmunizationForm(stateId)
                } else {
                    activity?.onBackPressed()
                }
            } else {
                activity?.onBackPressed()
            }
        } catch (jsonException: JSONException) {
            common.showExceptionLog(jsonException)
            activity?.onBackPressed()
        }
    }

    /**
     * The toolbar home button goes through this fragment's onBackPressed, so an open terms panel
     * closes before the screen does.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == android.R.id.home) {
            onBackPressed()
            true
        } else super.onOptionsItemSelected(item)
    }

    /**
     * The panel turns transparent while being dragged; the application context stands in when the
     * fragment is detached.
     */
    override fun onStartOfSlide(layout: SlidingUpLayout, state: SlidingUpLayout.SlidingState) {
        if (state == SlidingUpLayout.SlidingState.DRAGGING) {
            layout.setBackgroundColor(ContextCompat.getColor(context ?: ApplicationClass.context, android.R.color.transparent))
        }
    }

    /**
     * The white background comes back once the panel settles hidden or expanded.
     */
    override fun onEndOfSlide(layout: SlidingUpLayout, state: SlidingUpLayout.SlidingState) {
        if (state == SlidingUpLayout.SlidingState.HIDDEN || state == SlidingUpLayout.SlidingState.EXPANDED) {
            layout.setBackgroundColor(ContextCompat.getColor(activity ?: ApplicationClass.context, R.color.white))
        }
    }

    /**
     * Hides the keyboard and returns false, so the touch still reaches the view's own handling.
     */
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        common.hideKeyboard(requireActivity())
        return false
    }

    // Sharing needs a recipient and accepted terms
    fun setShareEnabled() {
        // Example: typed "bob" with the terms unchecked keeps Share disabled; checking the terms
        // enables it. Whitespace-only text counts as a recipient here, because only its length is
        // tested.
        binding.btnShare.setEnabled((providerHandle.length > 0 || binding.edtPririniaHandle.text.toString().length > 0 || (arrSelectedIds?.size ?: 0) > 0) && binding.cbTerms.isChecked)
    }

    private fun showHideRetryView(isShow: Boolean) {
        // Never shown for schools, whose recipient list is hidden anyway.
        binding.layoutRetry.rlRetry.visibility = if (isShow && shareWith != SHARE_WITH.SCHOOLS_UNIVERSITIES) View.VISIBLE else View.GONE
    }

    /**
     * Called by the adapter when an item is ticked or unticked.
     */
    override fun onCheckChange(v: View?) {
        setShareEnabled()
    }

    /**
     * Adding or removing a provider chip changes providerHandle, so both callbacks recompute the
     * Share button.
     */
    override fun onTokenCreateAfter(composedView: ComposeChipsView, data: Any, dataType: ComposeDataType, isCustom: Boolean) {
        setShareEnabled()
    }

    /**
     * Returns true for every token, with no filtering of any kind.
     */
    override fun onTokenCreateBefore(composedView: ComposeChipsView, data: Any, dataType: ComposeDataType, isCustom: Boolean): Boolean {
        return true
    }

    override fun onUpdateViewVisibility(composeView: ComposeChipsView, visibleStatus: Int, dataType: ComposeDataType?, isCustom: Boolean) {}
    override fun onTokenRemoved(composedView: ComposeChipsView, `object`: Any, position: Int) {
        setShareEnabled()
    }

    override fun onViewTextChanged() {}
    override fun onTokenSelected(composedView: ComposeChipsView, `object`: Any, position: Int, isSelected: Boolean) {}
    override fun onSelectedItem(composedView: ComposeChipsView, token: Any, dataType: ComposeDataType?, isChecked: Boolean): Boolean {
        return true
    }

    override fun onUpdate(`object`: Any) {}
}
