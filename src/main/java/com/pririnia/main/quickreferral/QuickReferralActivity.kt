/*
 * Runs the quick-referral form. The user picks a referred provider and a referring provider in two
 * chip search views, enters patient details through PatientDetailPage, writes a reason and can
 * attach a file. Sending builds a request map that QuickReferralViewModel posts. Chip selections
 * live in the shared ComposeSearchUtility singleton, and token callbacks route into
 * setSelectedUserData, which copies the chosen user into the name, business and phone fields and
 * into quickReferralPreferenceData. That draft is restored from AppPreference in process, saved in
 * onDestroy while isFormPending is true, and erased only after onResponse sees a successful send.
 * onCreate runs init, setListener and process in that order, because process fills views and
 * helpers that init prepares.
 */
package com.pririnia.main.quickreferral

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Typeface
import android.media.MediaScannerConnection
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.InputFilter
import android.util.TypedValue
import android.view.Gravity
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.RadioButton
import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pririnia.ApplicationClass
import com.pririnia.R
import com.pririnia.databinding.QuickReferralActivityBinding
import com.pririnia.extensions.addRequired
import com.pririnia.extensions.hideAzView
import com.pririnia.extensions.showAzView
import com.pririnia.extensions.showHideAzView
import com.pririnia.main.addressbook.AddressBookProcess
import com.pririnia.main.base.BaseActivity
import com.pririnia.main.patientform.PatientDetailPage
import com.pririnia.main.securerx.RxProcess
import com.pririnia.main.securerx.SecureRxSettingDataActivity
import com.pririnia.main.signup.Country
import com.pririnia.main.thread.ThreadUtility
import com.pririnia.main.thread.createconversation.CreateConversationData
import com.pririnia.main.thread.createconversation.GsonThreadObjectData
import com.pririnia.main.thread.createconversation.ParseCreateConvAsyncTask
import com.pririnia.main.user.UserModel
import com.pririnia.main.vaxigo.VaxigoProcess
import com.pririnia.network.ResponseError
import com.pririnia.network.RetrofitUtil
import com.pririnia.network.livedata.ApiError
import com.pririnia.network.livedata.AzApiResult
import com.pririnia.permission.AzResultLocal
import com.pririnia.permission.FileResult
import com.pririnia.permission.PhotoPickerBottomSheet
import com.pririnia.realm.ModelProvider
import com.pririnia.realm.persistence.RealmManager
import com.pririnia.utils.AppDialogs
import com.pririnia.utils.AppMethods
import com.pririnia.utils.AppPreference
import com.pririnia.utils.AzLog
import com.pririnia.utils.Constants
import com.pririnia.utils.Constants.USER_SPECIALIZATION
import com.pririnia.utils.DatePickerCommon
import com.pririnia.utils.SelectImageUtility
import com.pririnia.view.CustomEditText
import com.pririnia.view.CustomTextView
import com.pririnia.view.composeview.BottomSheetCommon
import com.pririnia.view.composeview.ComposeChipsView
import com.pririnia.view.composeview.ComposeSearchUtility
import com.pririnia.view.composeview.ComposeSearchUtility.ComposeDataType
import com.pririnia.view.composeview.ComposeSearchUtility.SelectionType
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.io.File
import java.util.Calendar
import java.util.HashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject

class QuickReferralActivity : BaseActivity(), View.OnClickListener, View.OnTouchListener,
    ComposeChipsView.IFloatContainer {
    /**
     * Carries azApiResult. callQuickReferralJSON sends requests through it, and the observer
     * registered in initDataObserve handles Loading, Success and Error results.
     */
    internal val quickReferralViewModel: QuickReferralViewModel by viewModels()
    private lateinit var binding: QuickReferralActivityBinding
    private var calendar: Calendar? = null
    private var datePickerDialog: DatePickerDialog? = null
    private var day = 0
    /**
     * onResume and the toolbar home handler set this to false. onPause suppresses the activity
     * transition only while it is true.
     */
    private var flagAnimation = false
    private var loginData: UserModel? = null
    private var month = 0
    private var multipleAttachmentAdapter: QuickReferralAttachmentAdapter? = null
    private var patientDetailPage: PatientDetailPage? = null
    /**
     * Holds the form's text values. checkValidation rebuilds it from the inputs on every send
     * attempt, callQuickReferralJSON reads it right after, and reset replaces it with an empty
     * model.
     */
    private var quickReferralModel: QuickReferralModel? = null
    /**
     * Draft of the form kept across launches. setPrefsDataIfPending loads it, user selection and
     * attachment changes update it, and onDestroy either saves it or clears the stored copy.
     */
    private var quickReferralPreferenceData: QuickReferralPreferenceData? = null
    private var selectImageUtility: SelectImageUtility? = null
    private var year = 0
    private var TAG = QuickReferralActivity::class.simpleName

    /**
     * Recipient strings that checkValidation resolves from the chip selections. Each holds one
     * group contact, handle or email value, or stays empty when nothing is selected;
     * callQuickReferralJSON sends the provider and referrer strings.
     */
    private var recipientProvider: String? = ""
    private var recipientPatient: String? = ""
    private var recipientReferAzovName: String? = ""
    private var dateOfBirth: String? = ""
    private val countryList = ArrayList<Country>()
    /**
     * Shared with QuickReferralAttachmentAdapter in init, so this list is what the horizontal
     * attachment row draws from.
     */
    private val arrayListImages = ArrayList<String>()
    /**
     * Stays true until onResponse accepts a successful send. While it is true onDestroy writes the
     * draft to AppPreference; once it is false onDestroy stores null instead.
     */
    private var isFormPending = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Slide-in-from-right entry animation, applied before the layout is set.
        overridePendingTransition(R.anim.slid_in_right, R.anim.slid_out_left)
        binding = QuickReferralActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        init()
        setListener()
        process()
    }

    private fun init() {

        // Logged-in user. setReferDefaultProviderInfo uses it as the default referring provider,
        // and setSelectedUserData uses its country code as the referrer's fallback dial code.
        loginData = ApplicationClass.self.loginData
        selectImageUtility = SelectImageUtility
            .self
        // Assigning a new filters array replaces any length filter defined on the subtitle view,
        // so the subtitle is not cut short by a length limit.
        val filters = arrayOf(InputFilter.LengthFilter(Int.MAX_VALUE))
        binding.header.llToolbarTitle.gravity = Gravity.START or Gravity.CENTER_VERTICAL
        (binding.header.llToolbarTitle.layoutParams as Toolbar.LayoutParams).gravity =
            Gravity.START or Gravity.CENTER_VERTICAL
        showAzView(binding.header.llToolbarSubTitle)
        binding.header.tvToolbarSubtitle.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            resources.getDimension(R.dimen.txt_tiny)
        )
        binding.header.tvToolbarSubtitle.filters = filters
        binding.header.tvToolbarSubtitle.text = getString(R.string.label_referral_title)
        binding.header.tvToolbarSubtitle.setFontEnum(CustomTextView.FONT_ENUM.DARK)
        binding.header.tvToolbarSubtitle.setTextColor(
            ContextCompat.getColor(
                this,
                R.color.tr_gray_50
            )
        )
        binding.header.tvToolbarSubtitle.setPadding(resources.getDimensionPixelSize(R.dimen.dim_3), 0, 0, 0)
        binding.header.toolbarTitle.text = getString(R.string.quick_referrals)
        binding.header.toolbarTitle.setTextColor(
            ContextCompat.getColor(
                this,
                R.color.thread_main_name
            )
        )
        common.setVaxigoActionBar(
            this, binding.header.toolbar, getString(R.string.quick_referrals), 0,
            R.color.white
        )
        showAzView(binding.header.llSaveButton)
        binding.header.btnSave.text = getString(R.string.label_reset)

        // Focus is dropped from the contact and patient inputs before process restores the saved
        // draft into them.
        binding.edtReferreingPhoneNumber.clearFocus()
        binding.edtProvidersPhoneNumber.clearFocus()

        binding.edtProviderLastName.clearFocus()
        binding.edtBusinessName.clearFocus()
        binding.edtReferreingFirstName.clearFocus()
        binding.edtReferreingLastName.clearFocus()
        binding.edtReferreingBusinessName.clearFocus()
        binding.edPatientFirstName.clearFocus()
        binding.edPatientLastName.clearFocus()
        binding.edPatientMiddleInitiate.clearFocus()
        binding.edPatientDob.clearFocus()
        binding.edPatientPhone.clearFocus()
        calendar = Calendar.getInstance()
        year = calendar?.get(Calendar.YEAR) ?: 0
        month = calendar?.get(Calendar.MONTH) ?: 0
        day = calendar?.get(Calendar.DAY_OF_MONTH) ?: 0
        binding.cbPatientThread.typeface = common.getTypeface(
            Typeface.NORMAL
        )
        // Attachments scroll horizontally. The adapter is built over arrayListImages, the same
        // list this activity holds.
        val linearLayoutManager = LinearLayoutManager(applicationContext)
        linearLayoutManager.orientation = RecyclerView.HORIZONTAL
        binding.rvAttachment.layoutManager = linearLayoutManager
        multipleAttachmentAdapter = QuickReferralAttachmentAdapter(this, arrayListImages)
        binding.rvAttachment.adapter = multipleAttachmentAdapter
        // Registered during init, before process runs and before the send button can be pressed,
        // so the progress bar and onResponse are wired up before any request goes out.
        initDataObserve()
    }

    private fun setListener() {
        // Both chip views report token creation, removal and visibility changes back to this
        // activity through the IFloatContainer callbacks further down.
        binding.chipViewProviderPririniaName.setContainerListener(this)
        binding.chipViewReferrPririniaName.setContainerListener(this)
        binding.edPatientDob.setOnClickListener(this)

        binding.btnSend.setOnClickListener(this)
        binding.header.btnSave.setOnClickListener(this)
        binding.ivMessageAttachment.setOnClickListener(this)
        binding.ivRemoveAttachment.setOnClickListener(this)
        binding.ivAddAttachment.setOnClickListener(this)

        binding.edtProvidersCountryCode.setOnClickListener(this)
        binding.edtReferreingCountryCode.setOnClickListener(this)
        binding.edtPatientCountryCode.setOnClickListener(this)
        binding.edtPatientHomeCountryCode.setOnClickListener(this)
        binding.txtSelectBehalfOf.setOnClickListener(this)
        // Keeps the draft's include-patient flag in step with the check box. setDefaultInfo runs
        // before the draft is loaded, so while quickReferralPreferenceData is still null the safe
        // call makes this a no-op.
        binding.cbPatientThread.setOnCheckedChangeListener { _, b ->
            quickReferralPreferenceData?.isIncludePatient = b
        }
        // onTouch returns false, so the scroll view still handles the gesture after the touch hook
        // runs.
        binding.scMain.setOnTouchListener(this)
    }

    private fun process() {
        // Must run before setPrefsDataIfPending, because setReferDefaultProviderInfo looks up the
        // referrer's dial code in countryList.
        setCountryData()
        // Created before the draft is restored, so setPrefsDataIfPending can pass the saved
        // patient to setPatientDetail.
        patientDetailPage = PatientDetailPage(this, binding.layoutPatientInfo)
        patientDetailPage?.setOpenFrom(PatientDetailPage.OPEN_FROM.QUICK_REFERRAL)
        setDefaultInfo()
        setPrefsDataIfPending()

        // Non-staff users get the Rx setting check and have the on-behalf-of provider row hidden.
        // Staff users skip the check, and checkValidation then requires them to pick whom they act
        // for.
        if( Constants.USER_TYPE != Constants.USER.STAFF){
            checkForSettingValidation()
            hideAzView(binding.llStaffPrivilegeProvider)
        }else{
            showAzView(binding.llStaffPrivilegeProvider)
        }
        setLabelText()
    }

    /**
     * addRequired is applied to the first and last name labels of all three sections: referred
     * provider, referring provider and patient.
     */
    private fun setLabelText() {
        binding.tvTagProviderFName.text = getString(R.string.tag_first_name).addRequired()
        binding.tvTagReferreingFName.text = getString(R.string.tag_first_name).addRequired()
        binding.tvTagPatientFName.text = getString(R.string.tag_first_name).addRequired()

        binding.tvTagPatientLName.text = getString(R.string.tag_last_name).addRequired()
        binding.tvTagReferreingLName.text = getString(R.string.tag_last_name).addRequired()
        binding.tvTagProviderLName.text = getString(R.string.tag_last_name).addRequired()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Any open date-of-birth picker is dismissed when the activity handles a configuration
        // change. The user reopens it by tapping the date field, which stores the new dialog in
        // datePickerDialog.
        if (datePickerDialog != null && datePickerDialog!!.isShowing) {
            datePickerDialog!!.dismiss()
        }
    }

    /**
     * Decides whether to show the dialog that offers to open the Rx settings screen. Pharmacist,
     * lab and imaging users need a stored NPI. Providers are exempt when they have a business
     * category or a specialization listed below. Otherwise they need an NPI, a signature and a
     * specialization id above zero.
     */
    private fun checkForSettingValidation() {
        // The user id falls back to 0 when Constants.USER_ID is null. Only the first returned
        // entry is used as rxInfo, while the specialization test below scans every entry.
        val userRxSettingData =
            RxProcess.self.getUserRxSettingData(
                null, Constants.USER_ID?.toLong() ?: 0,
                common.isPharmacistOrLabOrImageUser(
                    Constants.USER_TYPE
                )
            )
        val rxInfo: UserModel? = userRxSettingData?.getOrNull(0)

        var alertTitle = ""
        var alertMessage = ""
        var showAletDialog = false
        var goToRxInfoPage = true

        // Non-provider branch: the dialog is shown when there are no setting rows or the first
        // row's NPI is empty.
        if (common.isPharmacistOrLabOrImageUser(Constants.USER_TYPE)) {// for nonProvider
            if (userRxSettingData.isNullOrEmpty() ||
                common.isStringEmpty(rxInfo?.rxInfo?.npi)
            ) {
                goToRxInfoPage = false
                showAletDialog = true
            }
        } else if (Constants.USER_TYPE == Constants.USER.PROVIDER) {

            // Specialization ids that exempt a provider from the prompt outright.
            val listSpecializationWhichCanNotSendQuickRef = listOf(
                USER_SPECIALIZATION.VETERINARIAN.value,
                USER_SPECIALIZATION.BEHAVIORAL_HEALTH_PROVIDER.value,
                USER_SPECIALIZATION.HEALTH_AND_WELLNESS_PROFESSIONAL.value,
                USER_SPECIALIZATION.VETERINARIAN.value,
                USER_SPECIALIZATION.SCHOOL_OR_UNIVERSITY.value,
                USER_SPECIALIZATION.CLINICAL_PHARMACIST_CANNOT_PRESCRIBE.value,
                USER_SPECIALIZATION.GENETIC_COUNSELOR.value
            )
            // Specialization ids that exempt a provider only when the NPI is filled in and the
            // signature is still empty.
            val listSpecializationWhichNeedSignatureToSendQuickRef = listOf(
                USER_SPECIALIZATION.PHARMACIST.value,
                USER_SPECIALIZATION.LABORATORY.value,
                USER_SPECIALIZATION.IMAGING_CENTRE.value,
                USER_SPECIALIZATION.DENTIST.value
            )

            // True when any setting row matches. Example: NPI present, signature empty, and one
            // row's specialization id is in the signature list, so the result is true and the
            // dialog is skipped. A row with a null specialization id never matches, because the
            // let returns null and null == true is false.
            val isBelongToProhibitedSpecialization =
                userRxSettingData?.any {
                    it.specializations?.id?.let { specializationId -> listSpecializationWhichCanNotSendQuickRef.contains(specializationId.toInt()) } == true
                            || (!common.isStringEmpty(
                        rxInfo?.rxInfo?.npi
                    ) && common.isStringEmpty(rxInfo?.rxInfo?.signature) &&
                            it.specializations?.id?.let { specializationId ->
                                listSpecializationWhichNeedSignatureToSendQuickRef.contains(
                                    specializationId.toInt()
                                )
                            } == true)
                } ?: false


            // A non-empty business category or an exempt specialization turns the dialog off,
            // whatever NPI or signature state the user has.
            if ((ApplicationClass.self.dataSyncDetails?.businessCategory?.length ?: 0) > 0 || isBelongToProhibitedSpecialization)
                showAletDialog = false
            else {
                // A missing NPI, a missing signature, or a specialization id that is null (read as
                // 0) or not positive triggers the dialog.
                if (common.isStringEmpty(rxInfo?.rxInfo?.npi) || common.isStringEmpty(rxInfo?.rxInfo?.signature) || (rxInfo?.specializations?.id
                        ?: 0L) <= 0L
                ) {
                    showAletDialog = true
                    goToRxInfoPage = common.isStringEmpty(rxInfo?.rxInfo?.signature)
                }
            }
        }
        // Both branches show the same setting-page title and message through showAlertSettingPage.
        if (showAletDialog) {
            if (goToRxInfoPage) {
                 alertTitle = resources.getString(R.string.alert_quick_ref_setting_page_title)
                 alertMessage = resources.getString(R.string.alert_quick_ref_setting_page_msg)
                showAlertSettingPage(alertTitle, alertMessage)
            } else {
                alertTitle = resources.getString(R.string.alert_quick_ref_setting_page_title)
                alertMessage = resources.getString(R.string.alert_quick_ref_setting_page_msg)
                showAlertSettingPage(alertTitle, alertMessage)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        flagAnimation = false
    }

    override fun onPause() {
        super.onPause()
        // A zero/zero override removes the enter and exit animations for this pause.
        if (flagAnimation) overridePendingTransition(0, 0)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Chip selections are cleared before saving. The referred and referring users are already
        // held in quickReferralPreferenceData, so the draft does not depend on the chip state.
        binding.chipViewProviderPririniaName.removeAllSelection()
        if (isFormPending) {
            // The designation is saved as the enum whose ordinal matches the checked button's
            // position in the radio group. Example: the third button checked gives index 2 and
            // values()[2]. With nothing checked, indexOfChild returns -1 and the previous
            // designation is left as it was.
            val checkedRadioButtonId = binding.rgDesignation.checkedRadioButtonId
            val radioButton = binding.rgDesignation.findViewById<View>(checkedRadioButtonId)
            val id = binding.rgDesignation.indexOfChild(radioButton)
            if (id != -1) quickReferralPreferenceData?.designation =
                QuickReferralPreferenceData.DESIGNATION.values()[id]

            val referredProvider = quickReferralPreferenceData?.referredToUserData
            if (referredProvider != null) {
                referredProvider.let {
                    // The text the user typed into the referred-provider fields is written onto
                    // the selected user object inside mRealmModule.runTransaction, so the saved
                    // draft reflects any edits made over the chosen contact.
                    ModelProvider.get().mRealmModule.runTransaction {
                        it.first_name = binding.edtProviderFirstName.text.toString().trim()
                        it.last_name = binding.edtProviderLastName.text.toString().trim()
                        it.business_name = binding.edtBusinessName.text.toString().trim()
                        it.phone = binding.edtProvidersPhoneNumber.text.toString().trim()
                    }
                }
                quickReferralPreferenceData?.referredToUserData = referredProvider
            }

            val referringProvider = quickReferralPreferenceData?.referringByUserData
            if (referringProvider != null) {
                referringProvider.let {
                    // Same write-back for the referring provider's edited name, business and phone
                    // fields.
                    ModelProvider.get().mRealmModule.runTransaction {
                        it.first_name = binding.edtReferreingFirstName.text.toString().trim()
                        it.last_name = binding.edtReferreingLastName.text.toString().trim()
                        it.business_name = binding.edtReferreingBusinessName.text.toString().trim()
                        it.phone = binding.edtReferreingPhoneNumber.text.toString().trim()
                    }
                }
                quickReferralPreferenceData?.referringByUserData = referringProvider
            }

            // Takes a fresh patient snapshot from PatientDetailPage. A non-empty patient phone
            // field then overrides that snapshot's mobile value.
            if (patientDetailPage != null)
                quickReferralPreferenceData?.patientUserData =
                    patientDetailPage?.addressBookDataFromPatientInfo
            quickReferralPreferenceData?.reasonForReferral =
                binding.edtMessage.text.toString().trim()
            if (!common.isStringEmpty(binding.edPatientPhone.text.toString()))
                quickReferralPreferenceData?.patientUserData?.mobile = binding.edPatientPhone.text.toString().trim()
            // Persists the draft. setPrefsDataIfPending reads it back on the next launch.
            AppPreference.setQuickRerferralDetails(this, quickReferralPreferenceData)
        } else {
            //reset quickreferral preference
            AppPreference.setQuickRerferralDetails(this, null)
        }
        // Cancels the referred chip view's database work as the final step of teardown.
        binding.chipViewProviderPririniaName.cancelDbTask()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar home button hides the keyboard, sets RESULT_OK and goes through
        // onBackPressed, which also clears the chip selections.
        if (item.itemId == android.R.id.home) {
            flagAnimation = false
            common.hideKeyboard(this)
            setResult(RESULT_OK)
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onClick(view: View) {
        when (view.id) {
            // A visible progress bar means a send is in flight, so reset is ignored until it
            // hides.
            R.id.btnSave -> if (!binding.progressBar.isShown) {
                reset()
            }
            R.id.btnSend -> if (!binding.progressBar.isShown) {
                // Shown before validation so repeated taps are ignored during validation and the
                // request. It is hidden here when validation fails; otherwise the azApiResult
                // observer hides it when the result arrives.
                showAzView(binding.progressBar)
                if (checkValidation()) {
                    common.hideKeyboard(this, binding.edtMessage)
                    // The attachment path is read from the image view's tag stored under the
                    // view's own id. setPrefsDataIfPending, reset and the clear dialog write that
                    // tag.
                    callQuickReferralJSON(binding.ivMessageAttachment.getTag(binding.ivMessageAttachment.id)?.toString())
                } else
                    hideAzView(binding.progressBar)
            }

            // The returned dialog is kept so onConfigurationChanged can dismiss it.
            R.id.edPatientDob -> datePickerDialog =
                DatePickerCommon.showDatePicker(this, binding.edPatientDob)

            // All four country-code fields share one bottom sheet. The chosen country writes "+"
            // plus its ISD code as the field text and stores its country code as the view tag.
            // callQuickReferralJSON and validateMobileNumber read that tag.
            R.id.edtProvidersCountryCode, R.id.edtReferreingCountryCode, R.id.edtPatientCountryCode, R.id.edtPatientHomeCountryCode -> {
                binding.edtProvidersCountryCode.setOnClickListener(this)
                binding.edtReferreingCountryCode.setOnClickListener(this)
                binding.edtPatientCountryCode.setOnClickListener(this)
                binding.edtPatientHomeCountryCode.setOnClickListener(this)
                BottomSheetCommon.openCountryBottomSheet(
                    this, countryList,
                    object : BottomSheetCommon.OnItemClick {
                        override fun ItemClick(country: Country?) {
                            (view as CustomEditText).setText("+" + country?.isdCode)
                            view.tag = country?.code
                        }
                    }
                )
            }

            // The add and preview icons both open the picker in PICK_FILE mode. openPhotoPicker
            // passes the flag that disables PDF choices.
            R.id.ivMessageAttachment,R.id.ivAddAttachment -> openPhotoPicker(Constants.OPEN_ATTACHMENT.PICK_FILE)
            R.id.ivRemoveAttachment -> showAttachmentClearDialog()

            // Opens the provider list used by staff to pick whom they refer on behalf of.
            R.id.txtSelectBehalfOf -> BottomSheetCommon.openProviderList(this)
        }
    }

    /**
     * Shows PhotoPickerBottomSheet and observes its result. A Success carrying a FileResult with a
     * uri is wrapped in an Intent and passed to SelectImageUtility, which puts the image into
     * ivMessageAttachment. A FileResult carrying only a file, or an Error, is only logged.
     * Exceptions inside the handler are logged rather than thrown.
     */
    fun openPhotoPicker(openAttachment: Constants.OPEN_ATTACHMENT) {
        val photoPicker = PhotoPickerBottomSheet()
        val bundle = Bundle()
        bundle.putBoolean(Constants.INTENT_KEY.KEY_PICKER_DISABLE_PDF, true)
        photoPicker.arguments = bundle
        photoPicker.show(supportFragmentManager, "${TAG}_ivPhoto")
        photoPicker.azResultLocal.observe(this) {
            try {
                when (it) {
                    is AzResultLocal.Success -> {
                        when (it.data) {
                            is FileResult -> {
                                val result = it.data
                                AzLog.logD(TAG, "Success ${result.code}")
                                if (result.file != null) {
                                    AzLog.logD(TAG, "File ${result.file?.absoluteFile}")
                                } else if (result.uri != null) {
                                    AzLog.logD(TAG, "Uri ${result.uri}")

                                    val intentData = Intent()
                                    intentData.setData(result.uri)
                                    // For camera results the uri is handed to SelectImageUtility
                                    // before setCameraGalleryImage is called.
                                    if (result.code == Constants.REQUEST_CODE.RESULT_LOAD_IMG_CAMERA) {
                                        selectImageUtility?.imageUri = result.uri
                                    }
                                    if (openAttachment == Constants.OPEN_ATTACHMENT.PICK_FILE) {
                                        selectImageUtility?.setCameraGalleryImage(
                                            this,
                                            result.code,
                                            intentData,
                                            binding.ivMessageAttachment
                                        )
                                        showAzView(binding.ivRemoveAttachment)
                                        // The draft takes whatever the attachment view's tag holds
                                        // after setCameraGalleryImage, so a later onDestroy saves
                                        // the picked path.
                                        if (quickReferralPreferenceData != null) {
                                            quickReferralPreferenceData?.attachment =
                                                binding.ivMessageAttachment.getTag(binding.ivMessageAttachment.id) as String?
                                        }
                                    }
                                }
                            }
                        }
                    }
                    is AzResultLocal.Error -> {
                        AzLog.logD(TAG, "Error ${it.errorMessage}")

                    }
                    else -> {}
                }
            } catch (ex: Exception) {
                common.showExceptionLog(ex)
            }
        }
    }

    /**
     * Builds the create-conversation request and hands it to the view model. It relies on
     * checkValidation having just filled quickReferralModel and the recipient strings. The
     * attachment, when present and readable, is sent as a Base64 string with its MIME prefix under
     * "atmnt"; every path ends in exactly one callCreateConversionJSON call.
     */
    private fun callQuickReferralJSON(imgPath: String?) {
        val checkedRadioButtonId: Int = binding.rgDesignation.checkedRadioButtonId
        val radioButton = binding.rgDesignation.findViewById<View>(checkedRadioButtonId)
        // Position of the checked designation button, sent as text. With nothing checked this is
        // -1, so "-1" is sent.
        val designation: Int = binding.rgDesignation.indexOfChild(radioButton)
        val reqParam = HashMap<String, Any?>()
        reqParam["rfrd_az_name"] = recipientProvider
        reqParam["rfrd_fname"] = quickReferralModel?.referredProvidersFirstName ?: ""
        reqParam["rfrd_lname"] = quickReferralModel?.referredProvidersLastName ?: ""
        reqParam["rfrd_biz_name"] = quickReferralModel?.referredProvidersBusinessName ?: ""
        reqParam["rfrd_ph_no"] = quickReferralModel?.referredProvidersOfficeNumber ?: ""
        // A country code is added only alongside a non-empty phone number, and it defaults to "US"
        // when the code field has no tag.
        if (!common.isStringEmpty(quickReferralModel?.referredProvidersOfficeNumber))
            reqParam["rfrd_cnt_code"] = binding.edtProvidersCountryCode.tag?.toString() ?: "US"
        reqParam["rfrd_desg"] = designation.toString()
        reqParam["rfrr_az_name"] = recipientReferAzovName
        reqParam["rfrr_fname"] = quickReferralModel?.referringProviderFirstName ?: ""
        reqParam["rfrr_lname"] = quickReferralModel?.referringProviderLastName ?: ""
        reqParam["rfrr_biz_name"] = quickReferralModel?.referringProviderBusinessName ?: ""
        reqParam["rfrr_ofc_ph_no"] = quickReferralModel?.referringProviderBusinessPhone ?: ""
        if (!common.isStringEmpty(quickReferralModel?.referringProviderBusinessPhone))
            reqParam["rfrr_cnt_code"] = binding.edtReferreingCountryCode.tag?.toString() ?: "US"
        try {
            // Patient and parent details come from PatientDetailPage, not from the patient fields
            // in quickReferralModel. If building the JSON throws, the error is logged and the
            // request goes out without "parent_dependent".
            val patientInfo = patientDetailPage?.patientDependentData

            val jsonObject = JSONObject()
            jsonObject.put("ins_first_name", patientInfo?.patientFirstName)
            jsonObject.put("ins_last_name", patientInfo?.patientLastName)
            jsonObject.put("ins_middle_name", patientInfo?.patientMiddleName)
            jsonObject.put(
                "ins_dob",
                common.getDatePassInAPI(patientInfo?.patientDob) ?: ""
            )
            jsonObject.put("ins_gender", patientInfo?.patientGender)
            jsonObject.put("parent_first_name", patientInfo?.parentFirstName)
            jsonObject.put("parent_last_name", patientInfo?.parentLastName)
            jsonObject.put("parent_middle_name", patientInfo?.parentMiddleName)
            jsonObject.put("relation_to_patient", patientInfo?.parentRelationShip)
            jsonObject.put("parent_email", patientInfo?.parentEmail)
            jsonObject.put(
                "parent_dob",
                common.getDatePassInAPI(patientInfo?.parentDob) ?: ""
            )
            jsonObject.put("parent_gender", patientInfo?.parentGender)
            jsonObject.put("parent_cell_phone_code", patientInfo?.parentCellPhoneCode)
            jsonObject.put("parent_cell_phone", patientInfo?.parentCellPhone)
            jsonObject.put("parent_add1", patientInfo?.parentAdd1)
            jsonObject.put("parent_add2", patientInfo?.parentAdd2)
            jsonObject.put("parent_city", patientInfo?.parentCity)
            jsonObject.put("parent_country", patientInfo?.parentCountry)
            jsonObject.put("parent_state", patientInfo?.parentState)
            jsonObject.put("parent_county", patientInfo?.parentCounty)
            jsonObject.put("parent_zip", patientInfo?.parentZip)
            jsonObject.put("parent_child_email", patientInfo?.patientDependentEmail)
            jsonObject.put("parent_child_cellphone_code", patientInfo?.patientDependentCellPhoneCode)
            jsonObject.put("parent_child_mobile", patientInfo?.patientDependentMobile)
            jsonObject.put("patient_email", patientInfo?.patientEmail)
            jsonObject.put("cell_phone_code", patientInfo?.patientCellPhoneCode)
            jsonObject.put("cell_phone", patientInfo?.patienCellPhoneNumber)
            jsonObject.put("patient_address1", patientInfo?.patientAddress1)
            jsonObject.put("patient_address2", patientInfo?.patientAddress2)
            jsonObject.put("patient_city", patientInfo?.patientCity)
            jsonObject.put("patient_country", patientInfo?.patientCountry)
            jsonObject.put("patient_state", patientInfo?.patientStateCode)
            jsonObject.put("patient_county", patientInfo?.patientCounty)
            jsonObject.put("patient_zip", patientInfo?.patientZip)
            // A missing snapshot counts as not dependent.
            jsonObject.put("dependent", if (patientInfo != null && patientInfo.isDependent) "Y" else "N")
            jsonObject.put("patient_id", patientInfo?.patientId)
            jsonObject.put("hid_parent_patient_id", patientInfo?.parentPatientId)

            reqParam["parent_dependent"] = jsonObject
        } catch (ex: Exception) {
            common.showExceptionLog(ex)
        }
        reqParam["t_typ"] = ThreadUtility.THREAD_TYPE.QUICK_REFERRAL.threadTypeId
        reqParam["cnt"] = quickReferralModel?.referralReason ?: ""
        // Thread id "0" together with the quick-referral thread type is what this request sends
        // for a new conversation.
        reqParam["thread_id"] = "0"
        // The check box state is sent as 1 or 0.
        reqParam["include_patient"] = if (binding.cbPatientThread.isChecked) 1 else 0
        // Common API parameters are merged last, so any key they share with the entries above
        // overrides those entries.
        reqParam.putAll(RetrofitUtil.self.getApiCommonParam(RetrofitUtil.API_COMMON_PARAM.ALL))
        if (!common.isStringEmpty(
                imgPath
            )
        ) {
            val file = File(imgPath!!)
            if (file.exists()) {
                val mimeFormat = common.getMimeTypeFormat(imgPath)
                // From Android P on, only PDFs are encoded straight from the file. Any other type,
                // or a PDF that fails to encode, leaves attachment empty and goes through the
                // media-scanner branch.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    val mimeFormat1 = common.getMimeTypeFormat(imgPath)
                    var attachment = ""
                    if (mimeFormat1.contains("pdf")) {
                        var base64EnocdeString =
                            AppMethods.getBase64EnocdeString(file)
                        if (base64EnocdeString == null) base64EnocdeString = ""
                        if (!common.isStringEmpty(base64EnocdeString)) attachment =
                            mimeFormat1 + base64EnocdeString
                    }
                    if (!common.isStringEmpty(attachment)) {
                        reqParam["atmnt"] = attachment
                        quickReferralViewModel.callCreateConversionJSON(reqParam)
                    } else {
                        // The scan's callback encodes from the returned uri, or from the file when
                        // the uri is null. An empty encoding sends "" instead of a bare MIME
                        // prefix.
                        MediaScannerConnection.scanFile(
                            ApplicationClass.self, arrayOf(
                                file.absolutePath
                            ), null
                        ) { _, uri ->
                            val encoded = if (uri == null)
                                AppMethods.getBase64EnocdeString(file)
                            else
                                AppMethods.getBase64StringFromURI(file, uri)
                            reqParam["atmnt"] = if (encoded.isNullOrEmpty()) "" else mimeFormat1 + encoded
                            // The view-model call is launched on Dispatchers.Main, moving it onto
                            // the main thread whichever thread delivered the scan callback.
                            CoroutineScope(Dispatchers.Main).launch {
                                quickReferralViewModel.callCreateConversionJSON(reqParam)
                            }
                        }
                    }
                } else {
                    // Before Android P the file is encoded directly, whatever its type.
                    val encoded = AppMethods.getBase64EnocdeString(file)
                    reqParam["atmnt"] = if (encoded.isNullOrEmpty()) "" else mimeFormat + encoded
                    quickReferralViewModel.callCreateConversionJSON(reqParam)
                }
            } else {
                // A stored path whose file no longer exists is sent as an empty attachment rather
                // than blocking the send.
                reqParam["atmnt"] = ""
                quickReferralViewModel.callCreateConversionJSON(reqParam)
            }
        } else {
            reqParam["atmnt"] = ""
            quickReferralViewModel.callCreateConversionJSON(reqParam)
        }
    }

    /**
     * Returns the data part of a parsed response, or null when the response or its data is null.
     * onResponse uses it to check whether any thread conversations came back.
     */
    private fun parseQuickReferralConversion(objectData: GsonThreadObjectData?): CreateConversationData? {
        try {
            if (objectData?.data != null) {
                return objectData.data
            }
        } catch (ex: Exception) {
            common.showExceptionLog(ex)
        }
        return null
    }

    /**
     * Clears the whole form. Fresh draft and model objects replace the old ones, both chips and
     * their fields are emptied, the logged-in user is re-added as the default referrer, and
     * designation, message, attachment and patient details are reset.
     */
    private fun reset() {
        quickReferralPreferenceData = QuickReferralPreferenceData()
        quickReferralModel = QuickReferralModel()
        binding.chipViewProviderPririniaName.removeAllSelection()
        binding.chipViewProviderPririniaName.clearTag(
            ComposeDataType.PROVIDER, SelectionType.SINGLE,
            getString(R.string.enter_recipients_provider)
        )
        clearComposeViewRefData(binding.chipViewProviderPririniaName)
        binding.chipViewReferrPririniaName.clearTag(
            ComposeDataType.REFERRING_PROVIDER, SelectionType.SINGLE,
            getString(R.string.enter_recipients_provider)
        )
        clearComposeViewRefData(binding.chipViewReferrPririniaName)
        // The default referrer is added to ComposeSearchUtility before resetView, so the rebuilt
        // referring chip shows it.
        setReferDefaultProviderInfo()
        binding.chipViewReferrPririniaName.resetView(
            ComposeDataType.REFERRING_PROVIDER, SelectionType.SINGLE,
            Constants.USER_ID ?: ""
        )
        binding.chipViewReferrPririniaName.setDropdownAnchorView(binding.chipViewReferrPririniaName)
        setDefaultInfo()
        // clearCheck is called only when a designation button is checked.
        if (binding.rgDesignation.checkedRadioButtonId != -1) binding.rgDesignation.clearCheck()
        binding.edtMessage.setText("")
        binding.ivMessageAttachment.setImageResource(R.drawable.rounded_border_imageview_light_green)
        // The attachment tag takes the fresh draft's attachment value, so callQuickReferralJSON
        // reads the same value the draft holds.
        binding.ivMessageAttachment.setTag(
            binding.ivMessageAttachment.id,
            quickReferralPreferenceData?.attachment
        )
        hideAzView(binding.ivRemoveAttachment)
        patientDetailPage?.resetAllInfo()
    }

    /**
     * Called from both process and reset. It limits both chip views to provider users, unchecks
     * include-patient, and shows the on-behalf-of row only for staff.
     */
    private fun setDefaultInfo() {
        binding.chipViewProviderPririniaName.setUserType(Constants.USER.PROVIDER)
        binding.chipViewReferrPririniaName.setUserType(Constants.USER.PROVIDER)
        binding.cbPatientThread.isChecked = false
        showHideAzView(binding.llStaffPrivilegeProvider,Constants.USER_TYPE == Constants.USER.STAFF)
    }

    /**
     * Restores a pending draft into the form: check box, reason, designation, attachment preview,
     * selected users and patient. Selected users are pushed into ComposeSearchUtility, then both
     * chip views are rebuilt with resetView so they show those selections. With no draft, an empty
     * one is created and the logged-in user becomes the referrer.
     */
    private fun setPrefsDataIfPending() {
        quickReferralPreferenceData = AppPreference.getQuickReferralDetails(this)
        if (quickReferralPreferenceData != null) {
            binding.cbPatientThread.isChecked =
                quickReferralPreferenceData?.isIncludePatient == true
            binding.edtMessage.setText(quickReferralPreferenceData?.reasonForReferral)
            // The saved enum ordinal is used as the radio group child index, which relies on the
            // buttons being laid out in the DESIGNATION order.
            if (quickReferralPreferenceData?.designation != null){
                val childAt =
                    binding.rgDesignation.getChildAt(quickReferralPreferenceData?.designation?.ordinal ?: 0)
                (childAt as RadioButton).isChecked = true
            }

            if (!common.isStringEmpty(quickReferralPreferenceData?.attachment)) {
                binding.ivMessageAttachment.setTag(
                    binding.ivMessageAttachment.id,
                    quickReferralPreferenceData?.attachment
                )
                showAzView(binding.ivRemoveAttachment)
                // A case-insensitive "gif" anywhere in the saved attachment path selects animated
                // loading. For example, a path ending in ".GIF" loads as a GIF, and any other path
                // loads as a bitmap. Both use the same placeholder and error image.
                if (quickReferralPreferenceData?.attachment?.lowercase()?.contains("gif") == true) {
                    Glide.with(this).asGif()
                        .load(common.getGlideURL(quickReferralPreferenceData?.attachment))
                        .placeholder(R.drawable.ic_baseline_image_24).error(
                            R.drawable.ic_baseline_image_24
                        ).into(binding.ivMessageAttachment)
                } else {
                    Glide.with(this).asBitmap()
                        .load(common.getGlideURL(quickReferralPreferenceData?.attachment))
                        .placeholder(R.drawable.ic_baseline_image_24).error(
                            R.drawable.ic_baseline_image_24
                        ).into(binding.ivMessageAttachment)
                }
            }

            val providerData = quickReferralPreferenceData?.referredToUserData
            if (providerData != null) {
                // Restoring a saved user means adding it to the singleton's selection for its data
                // type and setting isApplyFilter. The chip views read that state when resetView
                // runs below.
                ComposeSearchUtility.self.addSelectedDataType(
                    ComposeDataType.PROVIDER,
                    providerData
                )
                ComposeSearchUtility.self.isApplyFilter = true
            }
            val referrerProviderData = quickReferralPreferenceData?.referringByUserData
            if (referrerProviderData != null) {
                ComposeSearchUtility.self.addSelectedDataType(
                    ComposeDataType.REFERRING_PROVIDER,
                    referrerProviderData
                )
                ComposeSearchUtility.self.isApplyFilter = true
            }else{
                // A draft with no saved referrer falls back to the logged-in user.
                setReferDefaultProviderInfo()
            }

            if (quickReferralPreferenceData?.patientUserData != null) {
                patientDetailPage?.setPatientDetail(
                    quickReferralPreferenceData?.patientUserData,
                    false
                )
            }
        } else {
            quickReferralPreferenceData = QuickReferralPreferenceData()
            setReferDefaultProviderInfo()
        }
        // Both chip views are rebuilt after any selection changes above, passing the current user
        // id as text.
        binding.chipViewProviderPririniaName.resetView(
            ComposeDataType.PROVIDER, SelectionType.SINGLE,
            Constants.USER_ID.toString()
        )
        binding.chipViewProviderPririniaName.setDropdownAnchorView(binding.chipViewProviderPririniaName)
        binding.chipViewReferrPririniaName.resetView(
            ComposeDataType.REFERRING_PROVIDER, SelectionType.SINGLE,
            Constants.USER_ID.toString()
        )
        binding.chipViewReferrPririniaName.setDropdownAnchorView(binding.chipViewReferrPririniaName)
    }

    /**
     * For non-staff users, makes the logged-in user the referring provider. It copies the profile
     * fields into a new UserModel, fills the referrer inputs, sets the dial code when the country
     * is found, and adds the user to the REFERRING_PROVIDER selection. Staff users get nothing
     * here and choose a provider through the on-behalf-of picker.
     */
    private fun setReferDefaultProviderInfo() {
        if(loginData?.userType != Constants.USER.STAFF) {
            val userModel = UserModel()
            userModel.user_id = loginData?.user_id
            userModel.userType = loginData?.userType
            userModel.pririnia_handle = loginData?.pririnia_handle
            userModel.first_name = loginData?.first_name
            userModel.last_name = loginData?.last_name
            userModel.business_name = loginData?.business_name
            userModel.phone = loginData?.phone
            userModel.profile_pic = loginData?.profile_pic
            userModel.name = loginData?.name.toString()
            userModel.phone_country_code = loginData?.phone_country_code
            userModel.country_code = loginData?.country_code

            var country: Country? = null
            if (loginData?.country_code != null) {
                country = Country()
                country.code = loginData?.country_code
                // indexOf compares list entries with Country's equals against a Country that has
                // only its code set. A result of -1 leaves the dial-code field untouched.
                val index = countryList.indexOf(country)
                if (index > -1) {
                    binding.edtReferreingCountryCode.setText(
                        "+" + countryList[index].isdCode.toString().trim()
                    )
                    binding.edtReferreingCountryCode.setTag(
                        countryList[index].code.toString().trim()
                    )
                }
            }

            binding.edtReferreingFirstName.setText(common.setCapitalizeFirstChar(userModel.first_name))
            binding.edtReferreingLastName.setText(common.setCapitalizeFirstChar(userModel.last_name))
            binding.edtReferreingBusinessName
                .setText(common.setWordFirstCap(userModel.business_name ?: ""))
            binding.edtReferreingPhoneNumber.setText(userModel.phone)
            if (userModel.country_code != null && countryList.indexOf(country) > -1) {
                binding.edtReferreingCountryCode.setText(
                    "+" +
                            countryList[countryList.indexOf(country)].isdCode.toString()
                                .trim()
                )
                binding.edtReferreingCountryCode.setTag(
                    countryList[countryList.indexOf(country)].code.toString()
                        .trim()
                )
            }

            // Adding the user to the singleton selection is what makes the referring chip show it
            // after resetView.
            ComposeSearchUtility.self.addSelectedDataType(
                ComposeDataType.REFERRING_PROVIDER,
                userModel
            )
            ComposeSearchUtility.self.isApplyFilter = true
        }
    }

    /**
     * Resolves recipient strings from the chip selections, snapshots every input into
     * quickReferralModel, then runs ordered checks. The first failure shows a toast, usually
     * focuses the offending field, and returns false. callQuickReferralJSON runs only after this
     * returns true.
     */
    private fun checkValidation(): Boolean {
        var strRecipientList = StringBuilder("")
        recipientProvider = ""
        val providerList =
            ComposeSearchUtility.self.getSelectedDataTypeList(ComposeDataType.PROVIDER)
        if (providerList.size > 0) {
            val addressData = providerList[0] as UserModel
            if (addressData.userType == Constants.USER.BUSINESS_GROUP) {
                strRecipientList = strRecipientList.append(addressData.groupContacts).append(",")
            } else if (addressData.userType == Constants.USER.STAFF_TYPE) {
                strRecipientList = strRecipientList.append(addressData.pririnia_handle).append(",")
            } else {
                if (!common.isStringEmpty(
                        addressData.email
                    )
                ) strRecipientList =
                    strRecipientList.append(addressData.email).append(",") else strRecipientList =
                    strRecipientList.append(addressData.pririnia_handle).append(",")
            }
        }
        // With nothing selected, the email of the chip view's first token is used. An empty result
        // fails the check below.
        recipientProvider = if (strRecipientList.isNotEmpty()) {
            strRecipientList.toString().trim().substring(
                0,
                strRecipientList.length - 1
            )
        } else {
            val tokenData = binding.chipViewProviderPririniaName.getTokenData(0) as UserModel?
            tokenData?.email ?: ""
        }

        strRecipientList = StringBuilder("")
        recipientPatient = ""
        // The patient recipient uses the same first-entry rules. It only fills patientPririniaName
        // and is not part of any check here.
        val patientList =
            ComposeSearchUtility.self.getSelectedDataTypeList(ComposeDataType.PATIENT)
        if (patientList.size > 0) {
            val addressData = patientList[0] as UserModel
            if (
                addressData.userType == Constants.USER.BUSINESS_GROUP
            ) {
                strRecipientList = strRecipientList.append(addressData.groupContacts).append(",")
            } else if (
                addressData.userType == Constants.USER.STAFF_TYPE
            ) {
                strRecipientList = strRecipientList.append(addressData.pririnia_handle).append(",")
            } else {
                if (!common.isStringEmpty(
                        addressData.email
                    )
                ) strRecipientList =
                    strRecipientList.append(addressData.email).append(",") else strRecipientList =
                    strRecipientList.append(addressData.pririnia_handle).append(",")
            }
        }
        if (strRecipientList.isNotEmpty()) {
            recipientPatient = strRecipientList.toString().trim().substring(
                0,
                strRecipientList.length - 1
            )
        }

        strRecipientList = StringBuilder("")
        recipientReferAzovName = ""
        // The referring provider is resolved the same way. An empty result fails the
        // referring-name check below.
        val referredList = ComposeSearchUtility.self.getSelectedDataTypeList(
            ComposeDataType.REFERRING_PROVIDER
        )
        if (referredList.size > 0) {
            val addressData = referredList[0] as UserModel
            if (
                addressData.userType == Constants.USER.BUSINESS_GROUP
            ) {
                strRecipientList = strRecipientList.append(addressData.groupContacts).append(",")
            } else if (
                addressData.userType == Constants.USER.STAFF_TYPE
            ) {
                strRecipientList = strRecipientList.append(addressData.pririnia_handle).append(",")
            } else {
                if (!common.isStringEmpty(
                        addressData.email
                    )
                ) strRecipientList =
                    strRecipientList.append(addressData.email).append(",") else strRecipientList =
                    strRecipientList.append(addressData.pririnia_handle).append(",")
            }
        }
        if (strRecipientList.isNotEmpty()) {
            recipientReferAzovName = strRecipientList.toString().trim().substring(
                0, strRecipientList.length - 1
            )
        }

        quickReferralModel = QuickReferralModel()
        quickReferralModel?.referredProvidersFirstName =
            binding.edtProviderFirstName.text.toString()
        quickReferralModel?.referredProvidersLastName = binding.edtProviderLastName.text.toString()
        quickReferralModel?.referredProvidersBusinessName =
            binding.edtBusinessName.text.toString()
        quickReferralModel?.referredProvidersOfficeNumber =
            binding.edtProvidersPhoneNumber.text.toString()
        quickReferralModel?.referringProviderFirstName =
            binding.edtReferreingFirstName.text.toString()
        quickReferralModel?.referringProviderLastName =
            binding.edtReferreingLastName.text.toString()
        quickReferralModel?.referringProviderBusinessName =
            binding.edtReferreingBusinessName.text.toString()
        quickReferralModel?.referringProviderBusinessPhone =
            binding.edtReferreingPhoneNumber.text.toString()
        quickReferralModel?.patientPririniaName = recipientPatient
        quickReferralModel?.patientFirstName =
            binding.edPatientFirstName.text.toString()
        quickReferralModel?.patientLastName = binding.edPatientLastName.text.toString()
        quickReferralModel?.patientMiddleName =
            binding.edPatientMiddleInitiate.text.toString()
        quickReferralModel?.patientDob = this.dateOfBirth
        quickReferralModel?.patientGender = binding.spnGender.selectedItem.toString()
        quickReferralModel?.patientPhoneNumber = binding.edPatientPhone.text.toString()
        quickReferralModel?.patientHomePhone = binding.edPatientHomePhone.text.toString()
        quickReferralModel?.patientEmail = binding.edPatientEmail.text.toString()
        quickReferralModel?.referralReason = binding.edtMessage.text.toString()

        // Check order: behalf-of for staff, referred provider and names, referred phone,
        // designation, referring provider and names, referring phone, patient section, reason,
        // then self-referral.
        if (Constants.USER_TYPE == Constants.USER.STAFF &&
            common.isStringEmpty(
                binding.txtSelectBehalfOf.text.toString()
            )
        ) {
            AppMethods.toastTablet(this, getString(R.string.select_behalf_of))
            return false
        } else if (common.isStringEmpty(recipientProvider)) {
            AppMethods.toastTablet(
                this,
                getString(R.string.msg_referred_provider_pririnia_name)
            )
            binding.chipViewProviderPririniaName.getEdtAddChips()?.requestFocus()
            return false
        } else if (common.isStringEmpty(
                quickReferralModel?.referredProvidersFirstName
            )
        ) {
            AppMethods.toastTablet(this, getString(R.string.msg_referred_provider_first_name))
            binding.edtProviderFirstName.requestFocus()
            return false
        } else if (common.isStringEmpty(quickReferralModel?.referredProvidersLastName)) {
            AppMethods.toastTablet(this, getString(R.string.msg_referred_provider_last_name))
            binding.edtProviderLastName.requestFocus()
            return false
        } else if (!common.isStringEmpty(
                quickReferralModel?.referredProvidersOfficeNumber
            )
            && validateMobileNumber(
                binding.edtProvidersCountryCode,
                quickReferralModel?.referredProvidersOfficeNumber ?: "",
                USER_TYPE.REFERRED_PROVIDER
            )
        ) {
            binding.edtProvidersPhoneNumber.requestFocus()
            return false
        } else if (binding.llPersonIs.isShown && binding.rgDesignation.checkedRadioButtonId == -1) {
            AppMethods.toastTablet(this, getString(R.string.msg_referred_provider_designation))
            return false
        } else if (common.isStringEmpty(recipientReferAzovName)) {
            AppMethods.toastTablet(
                this,
                getString(R.string.msg_referring_provider_pririnia_name)
            )
            binding.chipViewReferrPririniaName.getEdtAddChips()?.requestFocus()
            return false
        } else if (common.isStringEmpty(
                quickReferralModel?.referringProviderFirstName
            )
        ) {
            AppMethods.toastTablet(this, getString(R.string.msg_referring_provider_first_name))
            binding.edtReferreingFirstName.requestFocus()
            return false
        } else if (common.isStringEmpty(quickReferralModel?.referringProviderLastName)) {
            AppMethods.toastTablet(this, getString(R.string.msg_referring_provider_last_name))
            binding.edtReferreingLastName.requestFocus()
            return false
        } else if (!common.isStringEmpty(
                quickReferralModel?.referringProviderBusinessPhone
            )
            && validateMobileNumber(
                binding.edtReferreingCountryCode,
                quickReferralModel?.referringProviderBusinessPhone ?: "",
                USER_TYPE.REFERRING_PROVIDER
            )
        ) {
            binding.edtReferreingPhoneNumber.requestFocus()
            return false
        } else if (!common.isStringEmpty(
                patientDetailPage?.checkValidation(
                    binding.cbPatientThread.isChecked
                )
            )
        ) {
            AppMethods.toastTablet(
                this,
                patientDetailPage?.checkValidation(binding.cbPatientThread.isChecked)
            )
            return false
        } else if (common.isStringEmpty(
                quickReferralModel?.referralReason
            )
        ) {
            AppMethods.toastTablet(this, getString(R.string.msg_reason_for_referral))
            binding.edtMessage.requestFocus()
            return false
        } else if (common.isOnline(true) && AddressBookProcess.self.getUserDetailsFoundFromString(
                Constants.USER_ID?.toLong() ?: 0, recipientProvider ?: ""
            ) > 0
        ) {  //validate self recipient
            AppMethods.toastTablet(this, getString(R.string.msg_cannot_sent_self))
            return false
        }


        return true
    }

    /**
     * Asks before removing the attachment. Yes restores the document icon and clears both the view
     * tag and the draft's attachment, so neither the next send nor onDestroy keeps the old path.
     * No only closes the dialog.
     */
    private fun showAttachmentClearDialog() {
        val dialogs = AppDialogs(this)
        dialogs.setOnDialogPositiveButtonClickListener(
            getString(R.string.yes),
            object : AppDialogs.OnDialogPositiveButtonClickListener {
                override fun onPositiveButtonClick(dialog: DialogInterface, which: Int) {
                    dialog.dismiss()
                    binding.ivMessageAttachment.setImageResource(R.drawable.ic_attachment_doc)
                    binding.ivMessageAttachment.setTag(binding.ivMessageAttachment.id, null)
                    quickReferralPreferenceData?.attachment = null
                    hideAzView(binding.ivRemoveAttachment)
                }
            })
        dialogs.setOnDialogNegativeButtonClickListener(
            getString(R.string.no),
            object : AppDialogs.OnDialogNegativeButtonClickListener {
                override fun onNegativeButtonClick(dialog: DialogInterface, which: Int) {
                    dialog.dismiss()
                }
            })
        dialogs.showAlertDialog(
            "",
            getString(R.string.msg_attachment_remove),false
        )
    }

    /**
     * The progress bar follows the request state. Success is passed to onResponse only for the
     * quick-referral request tag, compared ignoring case. A ResponseError goes to ApiError, a
     * plain Exception shows a generic toast, and any other error just hides the bar.
     */
    fun initDataObserve() {
        quickReferralViewModel.azApiResult.observe(this) {
            try {
                when (it) {
                    is AzApiResult.Success -> {
                        hideAzView(binding.progressBar)
                        if (it.reqTag.equals(Constants.REQUEST_QUEUE_TAG.MESSAGE_CREATE_QUICK_REFERRAL,true)) {
                            onResponse(it.reqTag, it.data)
                        }
                    }
                    is AzApiResult.Error -> {
                        hideAzView(binding.progressBar)
                        if (it.error is ResponseError) {
                            ApiError.onResponseError(
                                this,
                                it.reqTag,
                                it.error,
                                it.statusCode
                            )
                        } else if (it.error is Exception) {
                            AppMethods.toastTablet(
                                this,
                                getString(R.string.msg_something_wrong_try_again)
                            )
                        }
                    }
                    is AzApiResult.Loading -> showAzView(binding.progressBar)
                }
            } catch (ex: Exception) {
                common.showErrorLog(ex)
            }
        }
    }

    /**
     * Parses the raw response text into GsonThreadObjectData and shows any error list through
     * ParseCreateConvAsyncTask.
     */
    fun onResponse(reqTag: String?, response: Any?) {
        val type = object : TypeToken<GsonThreadObjectData?>() {}.type
        val threadObjectData = Gson().fromJson<GsonThreadObjectData>(
            (response).toString(),
            type
        )
        val conversationData = parseQuickReferralConversion(threadObjectData)
        if (threadObjectData?.errorsList != null) {
            ParseCreateConvAsyncTask.showErrorMessage(
                this,
                threadObjectData.errorsList
            )
        }
        // The send counts as done only when at least one thread conversation came back and the
        // status equals the success code. Example: status success with an empty list keeps the
        // form open and the draft pending.
        if ((conversationData?.threadConversationDataList?.size ?: 0) > 0
            && (threadObjectData?.status ?: -1) == Constants.HTTP_STATUS_CODE.API_RESPONSE_SUCESS
        ) {
            // Marking the form finished makes onDestroy erase the stored draft instead of saving
            // it.
            isFormPending = false
            ComposeSearchUtility.self.clearSelection()
            onBackPressed()
        }
    }

    override fun onBackPressed() {
        // Chip selections are held in the ComposeSearchUtility singleton, so they are cleared on
        // every back press. setPrefsDataIfPending re-adds them from the draft on the next launch.
        ComposeSearchUtility.self.clearSelection()
        super.onBackPressed()
    }

    /**
     * Any touch on the scroll view makes these sections visible again if they were INVISIBLE. A
     * drag also hides the keyboard when the input method is accepting text.
     */
    override fun onTouch(v: View, event: MotionEvent?): Boolean {
        when (v.id) {
            R.id.scMain -> {
                if (binding.llPatientInfo.visibility == View.INVISIBLE)
                    showAzView(binding.llPatientInfo)
                if (binding.llReferringProvider.visibility == View.INVISIBLE)
                    showAzView(binding.llReferringProvider)
                if (binding.txtPatientInfoTitle.visibility == View.INVISIBLE)
                    showAzView(binding.txtPatientInfoTitle)
                if (binding.llPatientAzovaname.visibility == View.INVISIBLE)
                    showAzView(binding.llPatientAzovaname)
                if (event?.action == MotionEvent.ACTION_MOVE) {
                    val isKeyboardUp = (getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager).isAcceptingText
                    if (isKeyboardUp) common.hideKeyboard(this)
                }
            }
        }
        // Returning false leaves the event to the scroll view's own handling.
        return false
    }

    override fun onSelectedItem(
        view: ComposeChipsView,
        token: Any,
        dataType: ComposeDataType?,
        isChecked: Boolean
    ): Boolean {

        // Accepts every selection without extra handling.
        return true
    }

    override fun onTokenCreateBefore(
        view: ComposeChipsView,
        data: Any,
        dataType: ComposeDataType,
        isCustom: Boolean
    ): Boolean {
        // Allows every token to be created.
        return true
    }

    override fun onTokenCreateAfter(
        composedView: ComposeChipsView,
        data: Any,
        dataType: ComposeDataType,
        isCustom: Boolean
    ) {
        // A new chip token immediately fills the matching provider fields and draft entry.
        setSelectedUserData(composedView, dataType, isCustom, data)
    }

    override fun onTokenSelected(
        composedView: ComposeChipsView,
        `object`: Any,
        position: Int,
        isRemove: Boolean
    ) {

    }

    override fun onTokenRemoved(composedView: ComposeChipsView, `object`: Any, position: Int) {
        // Removing a token clears the text fields and draft user that belong to that chip view.
        clearComposeViewRefData(composedView)
    }

    override fun onViewTextChanged() {}

    override fun onUpdateViewVisibility(
        view: ComposeChipsView,
        visibility: Int,
        dataType: ComposeDataType?,
        isCustom: Boolean
    ) {
        // When a chip view's dropdown becomes GONE, the keyboard is hidden and the fields are
        // refreshed from that view's current selection.
        if (visibility == View.GONE) {
            common.hideKeyboard(this)
            setTagCount(view, dataType, isCustom)
        }
    }

    private fun setTagCount(
        composeView: View,
        dataType: ComposeDataType?,
        isCustom: Boolean
    ) {
        // The on-behalf-of view is excluded, and null data means the selection is read only from
        // ComposeSearchUtility.
        if (dataType != null && composeView.id != R.id.txtSelectBehalfOf)
            setSelectedUserData(composeView, dataType, isCustom, null)
    }
    /**
     * Gates setSelectedUserData. A staff on-behalf-of pick clears it for 500 ms.
     */
    private var isSetStaffPrivilegeProvider = true
    /**
     * Fills the provider inputs and draft from the first selected user of the given data type. The
     * fields are first cleared for the calling view; an empty selection also clears that view's
     * draft user. PROVIDER fills the referred-provider inputs. REFERRING_PROVIDER and
     * STAFF_PRIVILEGE_PROVIDER fill the referrer inputs, and the staff case also replaces the
     * referring chip's selection with the chosen user.
     */
    fun setSelectedUserData(
        composeView: View?, dataType: ComposeDataType?,
        isCustom: Boolean, data: Any?
    ) {
        AzLog.logD(TAG, "setSelectedUserData---dataType = $dataType==isSetStaffPrivilegeProvider=$isSetStaffPrivilegeProvider")
        if (isSetStaffPrivilegeProvider) {
            var elementsInList =
                ComposeSearchUtility.self.getSelectedDataTypeList(dataType)
            // For an on-behalf-of pick, the passed user is appended to the list, so it becomes the
            // first element when nothing else was selected.
            if (ComposeDataType.STAFF_PRIVILEGE_PROVIDER == dataType && data != null)
                elementsInList.add(data)


            // The fields are cleared before the early return, so an emptied chip leaves blank
            // fields.
            clearComposeViewRefData(composeView)
            if (elementsInList.size == 0) {
                clearQuickReferralPrefUserData(composeView)
                return
            }
            var addressBookData = elementsInList[0] as UserModel
            // A custom token whose user id is 0 is looked up by its name as a handle for the data
            // type's user type. If nothing is found, the token's own data is kept.
            if (isCustom && addressBookData.user_id != null && addressBookData.user_id == 0L) {
                addressBookData = AddressBookProcess.self.getUserDatafromHandle(
                    RealmManager.self.realmInstance,
                    addressBookData.getName(), dataType?.userTypeId ?: 0
                ) ?: addressBookData
            }
            AzLog.logD(TAG, "setSelectedUserData---addressBookData = ${addressBookData.user_id}")

            var country = Country()
            var countryPhone = Country()
            if (addressBookData.country_code != null) countryPhone.code =
                addressBookData.country_code

            if (addressBookData.phone_country_code != null) country.code =
                addressBookData.phone_country_code

            when (dataType) {
                // Choosing yourself as the referred provider removes the chip's tag view and fills
                // nothing.
                ComposeDataType.PROVIDER -> if (composeView == binding.chipViewProviderPririniaName
                    && (addressBookData.user_id == Constants.USER_ID?.toLong())
                ) binding.chipViewProviderPririniaName.clearTagView() else {
                    // llPersonIs, and with it the designation requirement in checkValidation, is
                    // shown only when the referred user has no positive id.
                    setViewVisibility(binding.llPersonIs, (addressBookData.user_id ?: 0L) <= 0L)
                    binding.edtProviderFirstName.setText(
                        common
                            .setCapitalizeFirstChar(addressBookData.first_name)
                    )
                    binding.edtProviderLastName.setText(
                        common
                            .setCapitalizeFirstChar(addressBookData.last_name)
                    )
                    binding.edtBusinessName.setText(
                        common
                            .setWordFirstCap(addressBookData.business_name ?: "")
                    )
                    binding.edtProvidersPhoneNumber.setText(addressBookData.phone)
                    // The dial code is updated only when the user's country code is found in
                    // countryList. Otherwise the field keeps its earlier value.
                    if (addressBookData.country_code != null && countryList.indexOf(countryPhone) > -1) {
                        binding.edtProvidersCountryCode.setText(
                            "+" +
                                    countryList[countryList.indexOf(countryPhone)].isdCode.toString()
                        )
                        binding.edtProvidersCountryCode.setTag("" + countryList[countryList.indexOf(countryPhone)].code)
                    }
                    quickReferralPreferenceData?.referredToUserData = addressBookData
                }
                ComposeDataType.STAFF_PRIVILEGE_PROVIDER, ComposeDataType.REFERRING_PROVIDER ->
                {
                    // The referrer's dial code starts from the logged-in user's country. It is
                    // then replaced by the selected user's country when that one is found.
                    if (loginData?.country_code != null) {
                        val loginCountry = Country()
                        loginCountry.code = loginData?.country_code
                        val loginIndex = countryList.indexOf(loginCountry)
                        if (loginIndex > -1) {
                            binding.edtReferreingCountryCode.setText("+" +
                                    countryList[loginIndex].isdCode
                            )
                            binding.edtReferreingCountryCode.setTag(
                                countryList[loginIndex].code.toString()
                            )
                        }
                    }
                    binding.edtReferreingFirstName.setText(
                        common
                            .setCapitalizeFirstChar(addressBookData.first_name)
                    )
                    binding.edtReferreingLastName.setText(
                        common
                            .setCapitalizeFirstChar(addressBookData.last_name)
                    )
                    binding.edtReferreingBusinessName.setText(
                        common
                            .setWordFirstCap(addressBookData.business_name ?: "")
                    )
                    binding.edtReferreingPhoneNumber.setText(addressBookData.phone)
                    if (addressBookData.country_code != null && countryList.indexOf(countryPhone) > -1) {
                        binding.edtReferreingCountryCode.setText(
                            "+" +
                                     countryList[countryList.indexOf(countryPhone)].isdCode
                        )
                        binding.edtReferreingCountryCode.setTag(
                            countryList[countryList.indexOf(
                                countryPhone
                            )].code.toString()
                        )
                    }
                    // The selected referrer is kept in the draft so onDestroy can save it.
                    quickReferralPreferenceData?.referringByUserData = addressBookData

                    if (ComposeDataType.STAFF_PRIVILEGE_PROVIDER == dataType) {
                        // ignore selection callbacks triggered while the referring chip is rebuilt
                        isSetStaffPrivilegeProvider = false
                        Handler(Looper.getMainLooper()).postDelayed(
                            {
                                isSetStaffPrivilegeProvider = true
                            }, 500
                        )
                        // The chosen provider's name is shown on the on-behalf-of selector.
                        // checkValidation tests that text for staff users.
                        binding.txtSelectBehalfOf.text = common.setCapitalizeFirstChar(addressBookData.name)
                        // The referring chip's selection is replaced with the chosen provider, and
                        // the chip is rebuilt so it shows the same user the referrer fields now
                        // hold.
                        ComposeSearchUtility.self.clearSelection(ComposeDataType.REFERRING_PROVIDER)
                        binding.chipViewReferrPririniaName.clearTag(
                            ComposeDataType.REFERRING_PROVIDER, SelectionType.SINGLE,
                            getString(R.string.enter_recipients_provider)
                        )
                        binding.chipViewReferrPririniaName.setUserType(Constants.USER.PROVIDER)
                        ComposeSearchUtility.self.addSelectedDataType(
                            ComposeDataType.REFERRING_PROVIDER,
                            addressBookData
                        )
                        ComposeSearchUtility.self.isApplyFilter = true
                        binding.chipViewReferrPririniaName.resetView(
                            ComposeDataType.REFERRING_PROVIDER, SelectionType.SINGLE,
                            Constants.USER_ID ?: ""
                        )
                        binding.chipViewReferrPririniaName.setDropdownAnchorView(binding.chipViewReferrPririniaName)
                    }
                }
                else -> {}
            }
        }
    }

    /**
     * Removes the draft user that belongs to the given chip view. Other views leave the draft
     * unchanged.
     */
    private fun clearQuickReferralPrefUserData(composeChipsView: View?) {
        when (composeChipsView?.id) {
            R.id.chipViewProviderPririniaName -> {
                quickReferralPreferenceData?.referredToUserData = null
            }
            R.id.chipViewReferrPririniaName -> {
                quickReferralPreferenceData?.referringByUserData = null
            }
        }
    }

    /**
     * Empties the input fields tied to the given chip view and then its draft user. Clearing the
     * referred chip also shows llPersonIs again, so designation becomes required until a
     * registered user is chosen.
     */
    private fun clearComposeViewRefData(composedView: View?) {
        when (composedView?.id) {
            R.id.chipViewProviderPririniaName -> {
                binding.edtProviderFirstName.setText("")
                binding.edtProviderLastName.setText("")
                binding.edtBusinessName.setText("")
                binding.edtProvidersPhoneNumber.setText("")
                showAzView(binding.llPersonIs)
            }
            R.id.chipViewReferrPririniaName -> {
                binding.edtReferreingFirstName.setText("")
                binding.edtReferreingLastName.setText("")
                binding.edtReferreingBusinessName.setText("")
                binding.edtReferreingPhoneNumber.setText("")
            }
        }
        clearQuickReferralPrefUserData(composedView)
    }



    /**
     * Null views are ignored. Otherwise a true value shows the view and false hides it through
     * showHideAzView.
     */
    private fun setViewVisibility(view: View?, visibility: Boolean) {
        if (view != null) showHideAzView(view, visibility)
    }

    /**
     * Returns true when the number fails and has already shown a toast, and false when it passes.
     * An empty number gets a toast chosen by userType. A number shorter than the US minimum fails
     * when the country tag is "US". Every number is then checked against the general minimum.
     */
    fun validateMobileNumber(
        spinnerCountryCode: CustomEditText?,
        mobileNumber: String, userType: USER_TYPE
    ): Boolean {
        // A field without a tag yields the text "null" here, which is not "US", so only the
        // general minimum length applies.
        val countryCode =
            spinnerCountryCode?.tag.toString()
        if (common.isStringEmpty(mobileNumber)) {
            when (userType) {
                USER_TYPE.PATIENT -> AppMethods.toastTablet(
                    this,
                    getString(R.string.msg_patient_cell_phone_req)
                )

                USER_TYPE.REFERRED_PROVIDER -> AppMethods.toastTablet(
                    this,
                    getString(R.string.user_profile_enter_mobile_number)
                )

                USER_TYPE.REFERRING_PROVIDER -> AppMethods.toastTablet(
                    this,
                    getString(R.string.user_profile_enter_mobile_number)
                )
            }
            return true
        } else {
            if (countryCode.equals(
                    "US",
                    ignoreCase = true
                ) && mobileNumber.length < resources.getInteger(
                    R.integer.mob_num_us_minimum_limit
                )
            ) {
                AppMethods.toastTablet(
                    this,
                    getString(R.string.user_profile_us_valid_mobile_number)
                )
                return true
            }
            // The general minimum is also checked for US numbers that passed the US-specific
            // check.
            if (mobileNumber.length < resources.getInteger(
                    R.integer.mob_num_minimum_limit
                )
            ) {
                AppMethods.toastTablet(
                    this,
                    getString(R.string.user_profile_enter_valid_mobile_number)
                )
                return true
            }
        }
        return false
    }

    /**
     * Tells validateMobileNumber which missing-number message to show.
     */
    enum class USER_TYPE {
        PATIENT,
        REFERRING_PROVIDER,
        REFERRED_PROVIDER
    }

    /**
     * Loads the country list from VaxigoProcess only while countryList is empty, so repeat calls
     * do not add duplicates. A load failure is logged and leaves the list empty, and dial-code
     * lookups then find nothing.
     */
    fun setCountryData() {
        try {
            if (countryList.isEmpty()) {
                val arrCountry =
                    VaxigoProcess.self.getAllCountry(Country::class.java)
                if (!arrCountry.isNullOrEmpty()) {
                    countryList.addAll(arrCountry)
                }
            }
        } catch (ex: Exception) {
            common.showExceptionLog(ex)
        }
    }

    /**
     * Submit opens SecureRxSettingDataActivity for a result, passing REQUEST_ONLY_UPDATE_SETTING
     * both as an intent extra and as the request code. Skip only closes the dialog and leaves the
     * form usable.
     */
    private fun showAlertSettingPage(alertTitle: String, alertMessage: String) {
        val dialogs = AppDialogs(this)
        dialogs.setOnDialogPositiveButtonClickListener(
            getString(R.string.submit),
            object : AppDialogs.OnDialogPositiveButtonClickListener {
                override fun onPositiveButtonClick(dialog: DialogInterface, which: Int) {
                    dialog.dismiss()
                    val intent = Intent(
                        this@QuickReferralActivity,
                        SecureRxSettingDataActivity::class.java
                    )
                    intent.putExtra(
                        Constants.INTENT_KEY.KEY_REQUEST_CODE,
                        Constants.REQUEST_CODE.REQUEST_ONLY_UPDATE_SETTING
                    )
                    startActivityForResult(intent, Constants.REQUEST_CODE.REQUEST_ONLY_UPDATE_SETTING)
                }
            })
        dialogs.setOnDialogNegativeButtonClickListener(
            getString(R.string.label_skip),
            object : AppDialogs.OnDialogNegativeButtonClickListener {
                override fun onNegativeButtonClick(dialog: DialogInterface, which: Int) {
                    dialog.dismiss()
                }
            })
        dialogs.showAlertDialog(
            alertTitle, alertMessage
            ,false
        )
    }
}
