/*
 * Shows and edits the signed-in user's profile: names, birth date, gender, handle, email, phone
 * with country code, time zone, billing address, profile picture and, for patients, a photo ID.
 * onCreate builds the views, applies the login user's country rules to the address block, binds
 * the locally stored user through updateUI and, when online, asks the server for fresh data; that
 * reply is saved to Realm and bound again. Saving runs checkValidation and then callUpdateProfile;
 * a success refetches, while status 2 opens the OTP screen with the saved request, and a confirmed
 * OTP refetches too. Picked images pass through a photo picker and a cropper, and pickPhotoFor
 * decides which image the crop replaces. A visible progress bar acts as the busy flag that blocks
 * clicks and back navigation.
 */
package com.pririnia.main.profile

import android.app.Activity
import android.app.DatePickerDialog
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.text.InputType
import android.view.MenuItem
import android.view.View
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.ImageView

import androidx.lifecycle.Observer

import com.pririnia.ApplicationClass
import com.pririnia.R
import com.pririnia.azwork.AzWorkerRequest
import com.pririnia.databinding.ActivityUserProfileBinding
import com.pririnia.extensions.StrEnc_ASECBC
import com.pririnia.extensions.StrTokenExpUID
import com.pririnia.extensions.addRequired
import com.pririnia.extensions.clearActivityStack
import com.pririnia.extensions.getGenderSelection
import com.pririnia.extensions.hideAzView
import com.pririnia.extensions.setGenderSelection
import com.pririnia.extensions.setMaxLength
import com.pririnia.extensions.showHideAzView
import com.pririnia.main.addressbook.AddressBookProcess
import com.pririnia.main.base.BaseActivity
import com.pririnia.main.home.MainActivity
import com.pririnia.main.otp.OtpScreenActivity
import com.pririnia.main.patientform.BottomSheetCounty
import com.pririnia.main.patientform.BottomSheetState
import com.pririnia.main.patientform.CountrySettingModel
import com.pririnia.main.patientform.PatientDetailViewModel
import com.pririnia.main.signup.Country
import com.pririnia.main.signup.TimezoneModel
import com.pririnia.main.user.UserModel
import com.pririnia.main.vaxigo.VaxigoProcess
import com.pririnia.main.vaxigo.master.CountyModel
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
import com.pririnia.utils.AppDialogs
import com.pririnia.utils.AppMethods
import com.pririnia.utils.AppPreference
import com.pririnia.utils.AppUtils
import com.pririnia.utils.AzLog
import com.pririnia.utils.Common
import com.pririnia.utils.Constants
import com.pririnia.utils.Constants.AppLanguages
import com.pririnia.utils.Constants.CLASS_UNIQUE_ID
import com.pririnia.utils.Constants.COUNTRY_SETTING_FLAG.CS_UPDATE_RX_BILL_COUNTRY_ID
import com.pririnia.utils.Constants.DATE_FORMAT.DAY_DATE_YMD
import com.pririnia.utils.Constants.OPEN_ATTACHMENT
import com.pririnia.utils.Constants.USER
import com.pririnia.utils.Constants.USER_ID
import com.pririnia.utils.Constants.USER_TYPE
import com.pririnia.utils.DatePickerCommon
import com.pririnia.utils.LocaleManager
import com.pririnia.utils.SelectImageUtility
import com.pririnia.view.composeview.BottomSheetCommon
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.theartofdev.edmodo.cropper.CropImage

import java.io.File
import java.util.ArrayList
import java.util.HashMap

import org.json.JSONObject

/**
 * Acts as its own click listener and network callback; process registers it with RetrofitManager
 * under classUID, and requests go out through AzWorkerRequest with the same classUID, so replies
 * come back to onResponse, onResponseError or onException and are told apart by request tag.
 */
class ProfileActivity : BaseActivity(), View.OnClickListener, INetworkCallBack {

    /**
     * Inflated in onCreate before init and every later step, so no method that touches the views
     * may run before that point.
     */
    lateinit var binding: ActivityUserProfileBinding
    private var TAG: String = ProfileActivity::class.java.simpleName
    /**
     * Passed both to the network callback registration and to every AzWorkerRequest call, which
     * ties the replies to this screen.
     */
    private val classUID: Int = CLASS_UNIQUE_ID.profileActivity
    private var userModel: UserModel? = null
    /**
     * Filled by checkValidation with the trimmed phone text, spaces removed; callUpdateProfile
     * reads it, so validation has to run before the update request is built.
     */
    private var mobileNumber: String? = null
    /**
     * Holds the validation error text; onResponse also reads it on update success and shows it in
     * place of the default success text when it is not empty.
     */
    private var message: String? = null
    /**
     * URI of the cropped profile picture; callUpdateProfile encodes the file it points to, and it
     * is cleared after a successful update so the next save sends an empty profile_pic.
     */
    private var profilePicUri: Uri? = null
    /**
     * URI of the cropped photo-ID image, encoded into photoid_image by callUpdateProfile when its
     * file exists.
     */
    private var photoIdUri: Uri? = null
    /**
     * Assigned at the end of onCreate, after process, so the updateUI run made from process skips
     * the calls that go through this field with the safe-call operator.
     */
    private var selectImageUtility: SelectImageUtility? = null
    /**
     * Round-corner Glide options built once in init and reused for the profile image in updateUI
     * and after a crop.
     */
    private var optionsProfile: RequestOptions? = null
    /**
     * Set just before the picker opens and read when the crop result returns; it chooses which
     * image receives the crop and, when 0, fixes the crop aspect ratio.
     */
    private var pickPhotoFor = 0 // 0: profile_pick_rep;  1: userPhotoIDProof

    /**
     * Keeps the dialog returned by DatePickerCommon when the birth-date field is tapped.
     */
    private var patientDatePicker: DatePickerDialog? = null
    /**
     * Field that receives focus after a failed validation; it stays null for the gender, state and
     * county checks, which request focus on their own views.
     */
    private var edRequiredField: EditText? = null
    /**
     * Set in updateUI when the server's language differs from the stored app language;
     * onBackPressed then rebuilds the task from MainActivity instead of simply going back.
     */
    private var isChangeLanguage = false
    //region For time zone
    private var countryList: ArrayList<Country> = ArrayList()
    private var mVaxigoProcess = VaxigoProcess.self
    /**
     * Backs the time-zone spinner adapter, so a spinner position is also an index here;
     * callUpdateProfile relies on that to read the chosen zone's id.
     */
    private var timeZoneList: ArrayList<TimezoneModel> = ArrayList()
    /**
     * Id of the country chosen for the time zone, set in updateUI or by the time-zone country
     * picker and written as country_id in the update request.
     */
    private var countryIdTimeZone: String? = null
    // endregion

    // region for country setting
    private var mPatientDetailViewModel: PatientDetailViewModel? = null
    // endregion
    private var mRetrofitUtil = RetrofitUtil.self
    private var mRetrofitManager = RetrofitManager.self
    private val REQUEST_CODE_VERIFY_OTP = 100
    /**
     * Copy of the last update request; forwarded to the OTP screen when the server asks for mobile
     * verification.
     */
    private var requestJSON: JSONObject? = null
    /**
     * Allowed zip length bounds used by the zip check in checkValidation;
     * updateCountryAddressFields replaces them with the selected country's min and max.
     */
    private var rangeBillToZipCode = 1..5

    /**
     * Steps run in a fixed order: inflate and set content, init the toolbar, reset address rules,
     * load and bind data, then attach listeners. Any exception is only logged, so the screen can
     * stay partly set up.
     */
    public override fun onCreate(savedInstanceState: Bundle?) {
        try {
            super.onCreate(savedInstanceState)
            overridePendingTransition(R.anim.slid_in_right, R.anim.slid_out_left)
            binding = ActivityUserProfileBinding.inflate(layoutInflater)
            setContentView(binding.root)

            init()
            // Runs before process so the login user's country rules are applied first and the
            // user's saved billing country, applied inside updateUI, replaces them.
            resetValidationFlag()
            process()
            setListener()
            // Assigned last, after the first updateUI call has already run.
            selectImageUtility = SelectImageUtility.self
        } catch (e: Exception) {
            common.showExceptionLog(e)
        }
    }

    /**
     * Initialise views or variables
     */
    private fun init() {
        // The drawable serves as placeholder and error image for the profile picture loads that
        // use these options.
        optionsProfile = AppMethods.getGlideImageRoundendCornerOptionsforCenterCrop(R.drawable.icon_default_userpic, 150)
        binding.toolbar.setNavigationIcon(R.drawable.ic_round_arrow_back_ios_36)
        // The built-in title is blanked so that only toolbarTitle shows the screen name.
        binding.toolbar.title = ""
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayShowHomeEnabled(false)
        binding.toolbarTitle.text = getString(R.string.label_my_profile)
    }

    /**
     * Process or load data
     */
    fun process() {
        // Registers the listener and asks for the time-zone master list before anything reads
        // stored time zones.
        mVaxigoProcess.setListener(this)
        mVaxigoProcess.callApiMasterSingleReq("timezone", TimezoneModel::class.java);
        // When checkNullBlankValue returns a Country for the id field, the country master list is
        // requested again.
        val country = mVaxigoProcess.checkNullBlankValue(null, "id", Country::class.java) as Country?
        if (country != null) {
            mVaxigoProcess.callSingleTypeMasterList("country")
        }
        // region for country setting
        mRetrofitManager.setNetworkCallback(this, classUID)
        // endregion

        // region Country list
        var mCountry = mVaxigoProcess.getAllCountry(Country::class.java)
        // The list is cleared and refilled from the store; when the store returns null it stays
        // empty.
        countryList.clear()
        if (mCountry != null) {
            countryList.addAll(mCountry)
        }
        // endregion

        //region For set gender spinner
        val gender = resources.getStringArray(R.array.gender)
        // Position 0 of this array is the placeholder that checkValidation rejects and updateUI
        // selects for a user without a gender.
        val adptGender = ArrayAdapter(this, R.layout.item_spinner_view, gender)
        binding.spnGender.adapter = adptGender
        //endregion

        // region Get user detail
        userModel = AddressBookProcess.self.getUserModelFromIdAsync(null, if (USER_ID != null) USER_ID?.toLong() else null)
        // Binds whatever is cached now; with a null model updateUI only sets up the photo-ID row,
        // hides the staff address block and attaches keyboard hiding.
        updateUI(userModel)
        // endregion

        // region for set Country list
        if (countryList.size <= 1)
            mVaxigoProcess.callSingleTypeMasterList("country")
        // endregion

        // region for apicall for get user profile data
        if (common.isOnline(false)) {
            callGetProfileData()
        }
        // endregion
        setLabelText()// Add asterisk
    }

    private fun setLabelText() {
        // Required markers are added to the labels for first name, last name, email, username and
        // address.
        binding.tvFirstName.text = this.getString(R.string.tag_first_name).addRequired()
        binding.tvLastName.text = this.getString(R.string.tag_last_name).addRequired()
        binding.tvTagEmail.text = this.getString(R.string.lbl_email).addRequired()
        binding.tvTagUsername.text = this.getString(R.string.username).addRequired()
        binding.tvTagAddress.text = this.getString(R.string.lbl_address).addRequired()
    }

    /**
     * Register listener
     */
    private fun setListener() {
        // Every tappable view is routed to onClick, which dispatches on the view id.
        binding.btnSaveProfile.setOnClickListener(this)
        binding.edtDob.setOnClickListener(this)
        binding.edtCountry.setOnClickListener(this)
        binding.spCountryCodes.setOnClickListener(this)
        binding.ivHelpGender.setOnClickListener(this)

        binding.ivEditPhoto.setOnClickListener(this)
        binding.ivProfileUserimage.setOnClickListener(this)
        binding.btnChoosePhotoIdFile.setOnClickListener(this)

        binding.ivPhotoId.setOnClickListener(this)

        // The gender help icon is shown only to patients.
        binding.ivHelpGender.showHideAzView(USER_TYPE == USER.PATIENT)

        // Address fields
        binding.edtBillAddressCountry.setOnClickListener(this)
        binding.edtBillAddressState.setOnClickListener(this)
        binding.edtBillAddressCounty.setOnClickListener(this)
    }

    /**
     * Bind data to ui
     */
    private fun updateUI(userModel: UserModel?) {
        // Binds a UserModel to the form; called from process with cached data and again after
        // server data has been saved. Any exception is only logged, so binding can stop partway
        // with earlier fields already filled.
        try {
            // The photo-ID row is shown only for patients.
            binding.rlPhotoId.showHideAzView(USER_TYPE == USER.PATIENT)

            if (userModel != null) {
                // An empty picture path leaves the default background; otherwise the picture is
                // loaded through selectImageUtility and a different background is set.
                if (common.isStringEmpty(userModel.profile_pic)) {
                    binding.ivProfileUserimage.setBackgroundResource(R.drawable.rounded_corner_ab_staff)
                } else {
                    if (optionsProfile != null)
                        selectImageUtility?.loadProfilePicFromUrl(this@ProfileActivity, userModel.profile_pic,
                                binding.ivProfileUserimage, null, optionsProfile!!, R.drawable.icon_default_userpic)
                    binding.ivProfileUserimage.setBackgroundResource(R.drawable.ic_rb_uncheck_add_patient)
                }

                binding.tvName.text = userModel.name
                binding.edtFirstName.setText(userModel.first_name ?: "")
                binding.edtLastName.setText(userModel.last_name ?: "")
                binding.edtMiddleName.setText(userModel.middleName ?: "")
                binding.edtUsername.setText(userModel.pririnia_handle ?: "")
                binding.edtPhone.setText(userModel.mobile ?: "")
                binding.edtEmail.setText(userModel.email ?: "")
                binding.tvProfileDesignation.text = userModel.designation
                binding.edtDob.setText(common.changeDateFormat(userModel.dob ?: "", DAY_DATE_YMD, common.displayDynamicDateFormat))

                val countryObj = Country()
                countryObj.code = userModel.country_code
                // A probe Country carrying only the code is matched through indexOf, so the lookup
                // depends on Country's equality; when nothing matches, the country-code field is
                // left unchanged.
                var index = countryList.indexOf(countryObj)
                if (index > -1) {
                    binding.spCountryCodes.setText("+${countryList.get(index).isdCode}")
                    // The tag holds the country code that checkValidation and callUpdateProfile
                    // read back, falling back to US when it is missing.
                    binding.spCountryCodes.tag = countryList.get(index).code
                }
                binding.edtBillAddressLine1.setText(userModel.address1 ?: "")
                binding.edtBillAddressLine2.setText(userModel.address2 ?: "")
                binding.edtBillAddressCity.setText(userModel.city ?: "")
                binding.edtBillAddressZip.setText(userModel.zipcode ?: "")

                // A country_id that is null or not above zero skips this block; otherwise the
                // stored country fills the field, its id goes into the tag and its code, or US
                // when the lookup fails, sets the zip, state and county rules.
                if (common.getNumber(userModel.country_id ?: "0") > 0) {
                    val modelCountry = VaxigoProcess.self.getCountryFromId(null, "" + common.getNumber(userModel.country_id ?: "0").toInt())
                    binding.edtBillAddressCountry.setText(modelCountry?.name ?: "")
                    binding.edtBillAddressCountry.tag = "" + modelCountry?.id
                    changeCountrySetting(CS_UPDATE_RX_BILL_COUNTRY_ID, modelCountry?.code ?: "US")
                }

                // The state field's tag holds the state id as a string; checkValidation and
                // callUpdateProfile read that tag, not the text.
                if ((userModel.state_id?.toInt() ?: 0) > 0) {
                    val modelState = VaxigoProcess.self.getStateFromId(null, userModel.state_id?.toInt() ?: 0)
                    binding.edtBillAddressState.setText(modelState?.stateName ?: "")
                    binding.edtBillAddressState.tag = "" + modelState?.stateId
                }

                // The county field follows the same rule: the visible name goes in the text and
                // the id in the tag.
                if (userModel.county_id > 0) {
                    val modelCounty = VaxigoProcess.self.getCountyModelFromId(null, userModel.county_id)
                    binding.edtBillAddressCounty.setText(modelCounty?.countyName ?: "")
                    binding.edtBillAddressCounty.tag = "" + modelCounty?.countyId
                }


                //region Set gender of patient
                val gender = if (userModel.gender != null) userModel.gender?.toInt()!! + 1 else 0
                binding.spnGender.setGenderSelection(gender) // gender+1 (because 0 is 'Select Gender');
                //endregion

                // region Set designation
                val dataSyncDetails = ApplicationClass.self.dataSyncDetails
                binding.tvProfileDesignation.text = if (dataSyncDetails?.userModel?.designationType == null)
                    userModel.userType?.getTitle(this) else dataSyncDetails.userModel?.designationType?.getTitle(this)

                if (USER_TYPE == USER.PROVIDER) {
                    // Providers see a business category instead: the one in the sync details when
                    // it is not empty, else the user's own, with the user type's title passed as
                    // the default.
                    binding.tvProfileDesignation.text = Common.self.getStringValueWithDefaultValue(if (ApplicationClass.self.dataSyncDetails?.businessCategory?.length ?: 0 > 0)
                        ApplicationClass.self.dataSyncDetails?.businessCategory else ApplicationClass.self.dataSyncDetails?.userModel?.business_category, USER_TYPE?.getTitle(this)
                            ?: "")
                } else {
                    binding.tvProfileDesignation.text = if (dataSyncDetails?.userModel?.designationType == null)
                        userModel?.userType?.getTitle(this) else dataSyncDetails.userModel?.designationType?.getTitle(this)
                }
                //endregion


                //region for Timezone
                val timeZoneModelList = mVaxigoProcess.getTimezoneFromCountryCode(null, null)
                val checkTimeZoneModel = TimezoneModel()
                checkTimeZoneModel.id = 8
                // When the stored zones include one equal to a model with id 8, and the app-wide
                // updateDBTimeZone flag is not yet set, all stored zones are deleted and fetched
                // again; setting the flag limits this to once for the life of ApplicationClass.
                if (timeZoneModelList != null && timeZoneModelList.contains(checkTimeZoneModel) && !ApplicationClass.self.updateDBTimeZone) {
                    // delete all timezone and get fresh data
                    AzLog.logD(TAG, "Delete all timezone data")
                    mVaxigoProcess.getTimezoneDeleteAll(null)
                    mVaxigoProcess.callApiMasterSingleReq("timezone", TimezoneModel::class.java);
                    ApplicationClass.self.updateDBTimeZone = true
                }
                // The time-zone country comes from the user's zone: the zone matched by name gives
                // a country code, and US is used when there is no match or no code; that country
                // then fills edtCountry and countryIdTimeZone.
                val timeZoneCountry = Country()
                val time = TimezoneModel()
                time.zone_name = userModel?.time_zone
                val timeZoneIndex = timeZoneModelList?.indexOf(time) ?: -1
                if (timeZoneIndex > -1) {
                    timeZoneCountry.code = timeZoneModelList?.get(timeZoneIndex)?.country_code
                    AzLog.logD(TAG, "country_code: ${timeZoneCountry.code} and time_zone: ${userModel?.time_zone}")
                }
                if (common.isStringEmpty(timeZoneCountry.code))
                    timeZoneCountry.code = "US"
                val indexOf = countryList.indexOf(timeZoneCountry)
                if (indexOf > -1) {
                    val countryModel = countryList.get(indexOf)
                    binding.edtCountry.setText("" + countryModel.name)
                    binding.edtCountry.tag = countryModel.code
                    countryIdTimeZone = countryModel.id
                }
                // The spinner is rebuilt with only the zones of the chosen country; if the user's
                // zone is not among them, the spinner keeps its first item.
                timeZoneList.clear()
                val timeZoneModel = mVaxigoProcess.getTimezoneFromCountryCode(null, binding.edtCountry.tag?.toString() ?: "")
                if (timeZoneModel?.size ?: 0 > 0)
                    timeZoneList.addAll(timeZoneModel!!)
                val adpSpnTimeZoneAdaptor = ArrayAdapter(this, R.layout.item_spinner_view, timeZoneList)
                binding.spnTimeZone.adapter = adpSpnTimeZoneAdaptor
                val checkTime = TimezoneModel()
                checkTime.zone_name = userModel?.time_zone
                val selectedZoneIndex = timeZoneList.indexOf(checkTime)
                if (selectedZoneIndex > -1 && selectedZoneIndex < timeZoneList.size)
                    binding.spnTimeZone.setSelection(selectedZoneIndex)
                //endregion

                if (!common.isStringEmpty(userModel?.profile_pic)) {
                    Glide.with(this)
                            .asBitmap()
                            .load(common.getGlideURL(userModel?.profile_pic))
                            .placeholder(R.drawable.ic_baseline_image_24)
                            .error(R.drawable.ic_baseline_image_24)
                            .into(object : SimpleTarget<Bitmap>() {
                                override fun onResourceReady(bitmap: Bitmap, transition: Transition<in Bitmap>?) {
                                    val token = AppUtils.getColorInt(bitmap)
                                    try {
                                        AppPreference.setUserProfilePicColor(this@ProfileActivity, token)
                                    } catch (e: Exception) {
                                        common.showExceptionLog(e)
                                    }
                                }
                            })
                }

                // A non-empty language for a user with a positive id is mapped: "es" in any case
                // gives Spanish and any other value English. When it differs from the stored app
                // language, including when no sync entry exists for the user, the language is
                // saved, the locale switched, the application told of the new configuration and
                // isChangeLanguage set.
                val language = (userModel?.language ?: "").trim()
                if (!common.isStringEmpty(language) && (userModel?.user_id ?: 0L > 0L)) {
                    val newAppLang = if (language.equals("es", true)) AppLanguages.SPANISH else AppLanguages.ENGLISH
                    var dataSyncDetails = ApplicationClass.self.getUsersDataSyncDetails()
                    var dataSyncUserModel = dataSyncDetails?.getUserSyncDetails(userModel?.user_id)
                    if (dataSyncUserModel?.appLanguage != newAppLang) {
                        dataSyncUserModel?.appLanguage = newAppLang
                        dataSyncDetails?.putUserSyncDetails(if (USER_ID != null) USER_ID?.toLong() else null, dataSyncUserModel)
                        AppPreference.setUserDataSyncDetails(this, dataSyncDetails)
                        LocaleManager.setNewLocale(this, language)
                        ApplicationClass.self.onConfigurationChanged(resources.configuration)
                        isChangeLanguage = true
                    }
                }
            }

            // Patients with a model get their photo-ID image loaded with fit-centre scaling and a
            // border.
            if (USER_TYPE == USER.PATIENT && userModel != null) {
                binding.ivPhotoId.scaleType = ImageView.ScaleType.FIT_CENTER
                SelectImageUtility.self.loadProfilePicFromUrl(this, userModel?.user_photoid_image
                        ?: "test", binding.ivPhotoId, null, AppMethods.getGlideImageOptions(R.drawable.ic_baseline_image_24), R.drawable.ic_baseline_image_24)
                binding.ivPhotoId.setBackgroundResource(R.drawable.only_blue_border)
            }
            if (USER_TYPE == USER.STAFF) {
                // Hiding the address block for staff also disables the address checks, since
                // checkValidation tests this view's visibility.
                binding.llAddressInfo.hideAzView()
            }
            common.hideKeyboardTouchView(binding.nestedScrollView, this)
        } catch (e: Exception) {
            common.showErrorLog(e)
        }
    }

    /**
     * The toolbar's home arrow goes through onBackPressed, so the busy check and the
     * language-change restart still apply.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onClick(view: View) {
        val id = view.id
        // Taps are ignored while a request is running, shown by the visible progress bar.
        if (binding.progressBar.visibility == View.VISIBLE)
            return
        when (id) {
            R.id.btnSaveProfile -> {
                // Validation runs first, then the online check; the bar shown here is hidden again
                // by whichever callback receives the reply.
                if (checkValidation() && common.isOnline(true)) {
                    binding.nestedScrollView.scrollTo(0, 0)

                    common.setViewHideShow(binding.progressBar, true)

                    callUpdateProfile()
                }
            }

            R.id.ivHelpGender -> {
                val alertDialog = AppDialogs(this)
                alertDialog.showAlertDialog(getString(R.string.gender_info_title), getString(R.string.gender_info), false)
            }

            // The picker writes the chosen date straight into edtDob.
            R.id.edtDob -> patientDatePicker = DatePickerCommon.showDatePicker(this, binding.edtDob)
            R.id.spCountryCodes -> {

                // Opens the country sheet with null in place of countryList; the selection sets
                // "+" plus the ISD code as text and the code as tag, with US when the code is
                // null.
                BottomSheetCommon.openCountryBottomSheet(this, null, object : BottomSheetCommon.OnItemClick {
                    override fun ItemClick(mCountry: Country?) {
                        binding.spCountryCodes.setText("+${mCountry?.isdCode}")
                        binding.spCountryCodes.tag = mCountry?.code ?: "US"
                    }
                })

            }

            // Profile picture: a later crop result goes to profilePicUri and the crop is held to a
            // fixed aspect ratio.
            R.id.ivEditPhoto, R.id.ivProfileUserimage -> {
                pickPhotoFor = 0
                openPhotoPicker(OPEN_ATTACHMENT.PICK_FILE)
            }

            R.id.edtCountry -> {

                // Changing the time-zone country resets the zone list and rebuilds the adapter, so
                // the spinner starts at the first zone of the new country and countryIdTimeZone
                // follows the choice.
                BottomSheetCommon.openCountryBottomSheet(this, countryList, object : BottomSheetCommon.OnItemClick {
                    override fun ItemClick(mCountry: Country?) {
                        binding.edtCountry.setText("" + mCountry?.name)
                        binding.edtCountry.tag = mCountry?.code
                        countryIdTimeZone = mCountry?.id
                        timeZoneList.clear()
                        var timeZoneModel = mVaxigoProcess.getTimezoneFromCountryCode(null, binding.edtCountry.tag?.toString() ?: "")
                        if (timeZoneModel?.size ?: 0 > 0)
                            timeZoneList.addAll(timeZoneModel!!)
                        val adpSpnTimeZoneAdaptor = ArrayAdapter(this@ProfileActivity, R.layout.item_spinner_view, timeZoneList)
                        binding.spnTimeZone.adapter = adpSpnTimeZoneAdaptor
                    }
                })

            }

            // Photo ID: a later crop result goes to photoIdUri and the crop aspect ratio is not
            // fixed.
            R.id.btnChoosePhotoIdFile, R.id.ivPhotoId -> {
                pickPhotoFor = 1
                openPhotoPicker(OPEN_ATTACHMENT.PICK_FILE)
            }


            R.id.edtBillAddressCountry -> {
                // Unlike the other two country fields, this tag holds the country id; the new code
                // resets the address rules and clears the state and county, which belonged to the
                // previous country.
                BottomSheetCommon.openCountryBottomSheet(this@ProfileActivity, countryList, object : BottomSheetCommon.OnItemClick {
                    override fun ItemClick(mCountry: Country?) {
                        binding.edtBillAddressCountry.setText(mCountry?.name)
                        binding.edtBillAddressCountry.tag = mCountry?.id
                        changeCountrySetting(CS_UPDATE_RX_BILL_COUNTRY_ID, mCountry?.code ?: common.getLoginUserCountryCode())
                        resetBillShipStateCounty(CS_UPDATE_RX_BILL_COUNTRY_ID, mCountry?.code ?: common.getLoginUserCountryCode())
                    }
                })
            }

            R.id.edtBillAddressState -> {
                // The state sheet opens only when the billing country tag is a number; otherwise
                // the tap does nothing. Picking a state clears the county.
                val strCountryId = binding.edtBillAddressCountry.tag?.toString() ?: ""
                if (!common.isStringEmpty(strCountryId) && common.isNumber(strCountryId)) {
                    BottomSheetState.openStateBottomSheet(this@ProfileActivity,
                            common.getNumber(strCountryId).toInt(), object : BottomSheetState.OnItemClickState {
                        override fun ItemClickState(mState: StateData?) {
                            binding.edtBillAddressState.setText(mState?.stateName)
                            binding.edtBillAddressState.tag = "" + mState?.stateId
                            resetPatientCounty(CS_UPDATE_RX_BILL_COUNTRY_ID)
                        }
                    })
                }

            }

            R.id.edtBillAddressCounty -> {
                // The county sheet needs a numeric country tag; the state tag is passed through
                // getNumber whether or not a state was chosen.
                val strCountryId = binding.edtBillAddressCountry.tag?.toString() ?: ""
                val strStateId = binding.edtBillAddressState.tag?.toString() ?: ""
                if (!common.isStringEmpty(strCountryId) && common.isNumber(strCountryId)) {
                    BottomSheetCounty.openStateBottomSheet(this@ProfileActivity,
                            common.getNumber(strStateId).toInt(), common.getNumber(strCountryId).toInt(),
                            object : BottomSheetCounty.OnItemClickCounty {
                                override fun ItemClickCounty(mCountyModel: CountyModel?) {
                                    binding.edtBillAddressCounty.setText(mCountyModel?.countyName)
                                    binding.edtBillAddressCounty.tag = "" + mCountyModel?.countyId
                                }
                            })
                }

            }

        }
    }

    fun checkValidation(): Boolean {
        // Checks run in a fixed order and the first failure wins, so each save shows one message
        // and focuses one field. It returns true only when no message was set, and as a side
        // effect it fills mobileNumber.
        edRequiredField = null // initialise every time with null
        message = null

        val username = binding.edtUsername.text?.toString() ?: ""
        // For example, "555 123 4567" becomes "5551234567", ten characters long.
        mobileNumber = binding.edtPhone.text.toString().trim()
        mobileNumber = mobileNumber?.replace(" ", "")
        val countryCode = binding.spCountryCodes.tag?.toString() ?: "US"
        // The address checks apply only while the address block is visible, which is not the case
        // for staff.
        val showAddressField = binding.llAddressInfo.visibility == View.VISIBLE

        when {
            common.isStringEmpty(binding.edtFirstName.text?.toString()) -> {
                message = getString(R.string.user_profile_enter_first_name)
                edRequiredField = binding.edtFirstName
            }
            common.isStringEmpty(binding.edtLastName.text?.toString()) -> {
                message = getString(R.string.user_profile_enter_last_name)
                edRequiredField = binding.edtLastName
            }
            common.isStringEmpty(binding.edtDob.text?.toString()) -> {
                message = getString(R.string.user_profile_enter_dob)
                edRequiredField = binding.edtDob
            }

            binding.spnGender.selectedItemPosition <= 0 -> {
                message = getString(R.string.select_gender)
                // A spinner is not an EditText, so it takes focus here and edRequiredField stays
                // null.
                binding.spnGender.requestFocus()
            }

            common.isStringEmpty(username) -> {
                message = getString(R.string.user_profile_enter_pririnia_username)
                edRequiredField = binding.edtUsername
            }
            // The minimum and maximum username lengths come from integer resources; the format
            // check runs only after both length checks pass.
            username.length < resources.getInteger(R.integer.azovaname_min_length) -> {
                message = "Contoso Username should be a minimum of 7 characters"
                edRequiredField = binding.edtUsername
            }
            username.length > resources.getInteger(R.integer.azovaname_max_length) -> {
                message = getString(R.string.user_profile_enter_aziva_handle_limit)
                edRequiredField = binding.edtUsername
            }
            !common.isValidPririniaHandle(username) -> {
                message = getString(R.string.msg_valid_pririnia_handle)
                edRequiredField = binding.edtUsername
            }

            common.isStringEmpty(binding.edtEmail.text?.toString()) -> {
                message = getString(R.string.user_profile_enter_email)
                edRequiredField = binding.edtEmail
            }

            // Phone is optional: an empty value skips both checks. With country code US the number
            // needs at least 10 digits, so "12345" fails here; for every country it must also
            // reach mob_num_minimum_limit.
            mobileNumber != "" && countryCode.equals("US", true) && (mobileNumber?.length
                    ?: 0) < 10 -> {
                message = getString(R.string.user_profile_us_valid_mobile_number)
                edRequiredField = binding.edtPhone
            }

            mobileNumber != "" && (mobileNumber?.length
                    ?: 0) < resources.getInteger(R.integer.mob_num_minimum_limit) -> {
                message = getString(R.string.user_profile_enter_valid_mobile_number)
                edRequiredField = binding.edtPhone
            }

            else -> {
                if (showAddressField) {
                    when {
                        // Only one of the two address lines has to be filled.
                        common.isStringEmpty(binding.edtBillAddressLine1.text?.toString()) &&
                                common.isStringEmpty(binding.edtBillAddressLine2.text?.toString()) -> {
                            message = getString(R.string.enter_address)
                            edRequiredField = binding.edtBillAddressLine1
                        }

                        common.isStringEmpty(binding.edtBillAddressCity.text?.toString()) -> {
                            message = getString(R.string.enter_city)
                            edRequiredField = binding.edtBillAddressCity
                        }

                        // State is required only while its row is visible and tag_bill_state_req
                        // is true; the check reads the tag, because after a reset the text holds
                        // the select-state placeholder and the tag is empty.
                        common.getIsVisible(binding.llBillAddressState) && common.getIsRequired(binding.edtBillAddressState, R.id.tag_bill_state_req)
                                && common.isStringEmpty(binding.edtBillAddressState.tag?.toString() ?: "") -> {
                            message = getString(R.string.msg_select_state)
                            binding.edtBillAddressState.requestFocus()
                        }

                        // County follows the same rule, using tag_bill_county_req and the county
                        // tag.
                        common.getIsVisible(binding.llBillAddressCounty) && common.getIsRequired(binding.edtBillAddressCounty, R.id.tag_bill_county_req)
                                && common.isStringEmpty(binding.edtBillAddressCounty.tag?.toString() ?: "") -> {
                            message = getString(R.string.enter_county)
                            binding.edtBillAddressCounty.requestFocus()
                        }

                        // The zip is checked against rangeBillToZipCode; the message depends on
                        // the case: empty, a single exact length such as 5..5, or a span such as
                        // 3..10.
                        common.getIsVisible(binding.llBillAddressZip) && common.getIsRequired(binding.edtBillAddressZip, R.id.tag_bill_zip_req)
                                && !common.isValidationMinMaxNumber(binding.edtBillAddressZip.text.toString(), rangeBillToZipCode.first, rangeBillToZipCode.last) -> {
                            message = if (common.isStringEmpty(binding.edtBillAddressZip.text.toString()))
                                getString(R.string.enter_zip_code)
                            else if (rangeBillToZipCode.first == rangeBillToZipCode.last)
                                getString(R.string.zip_same_limit, rangeBillToZipCode.first)
                            else getString(R.string.zip_min_max_limit, rangeBillToZipCode.first,
                                    rangeBillToZipCode.last)
                            edRequiredField = binding.edtBillAddressZip
                        }
                    }
                }
            }

        }

        // The message is shown as a toast; the field, if any, is focused and re-enabled when
        // disabled, and false stops the save.
        if (message != null) {
            AppMethods.toastTablet(this, message!!)
            if (edRequiredField != null) {
                edRequiredField?.requestFocus()
                if (edRequiredField == null || !edRequiredField!!.isEnabled) {
                    edRequiredField?.isEnabled = true
                }
            }
            return false
        } else
            return true

    }

    /**
     * Get User data
     */
    private fun callGetProfileData() {
        // A missing USER_ID is sent as "0"; the id goes through StrTokenExpUID and then
        // StrEnc_ASECBC before it is placed in user_id beside the common API parameters.
        val userId = USER_ID ?: "0"
        val encUserIdExpireToken = userId.StrTokenExpUID(userId)
        AzLog.logD(TAG, "encUserIdExpireToken $encUserIdExpireToken")

        val map = HashMap<String, Any>()

        map.putAll(mRetrofitUtil.getApiCommonParam(RetrofitUtil.API_COMMON_PARAM.ALL))
        map["user_id"] = encUserIdExpireToken.StrEnc_ASECBC()

        // The reply arrives in onResponse under GET_USER_DATA; the progress bar shown next is
        // hidden there or in the error callbacks.
        AzWorkerRequest.self.apiCallCommon(classUID, Constants.REQUEST_QUEUE_TAG.GET_USER_DATA, Constants.URL.userProfile, mRetrofitUtil.getJsonDataFromMap(map))
        common.setViewHideShow(binding.progressBar, true)
    }

    /**
     * Update Profile
     */
    private fun callUpdateProfile() {
        // Builds one request: common parameters, country code, mobile and encoded images at the
        // top level, and the form fields in a user_info JSONObject. It depends on mobileNumber
        // having been filled by checkValidation.
        val map = HashMap<String, Any>()

        map.putAll(mRetrofitUtil.getApiCommonParam(RetrofitUtil.API_COMMON_PARAM.ALL))
        var gender = binding.spnGender.getGenderSelection()


        var userObj = JSONObject()
        // The ids come from the model bound last, or 0 when none is loaded.
        userObj.put("user_id", userModel?.user_id ?: 0L)
        userObj.put("user_type_id", userModel?.user_type_id ?: 0)

        userObj.put("first_name", binding.edtFirstName.text?.toString()?.trim() ?: "")
        userObj.put("last_name", binding.edtLastName.text?.toString()?.trim() ?: "")
        userObj.put("middle_name", binding.edtMiddleName.text?.toString()?.trim() ?: "")
        userObj.put("dob", common.getDatePassInAPI(binding.edtDob.text?.toString()?.trim() ?: "") ?: "")
        userObj.put("gender", gender)

        userObj.put("pririnia_handle", binding.edtUsername.text?.toString()?.trim() ?: "")
        userObj.put("email", binding.edtEmail.text?.toString()?.trim() ?: "")

        userObj.put("country_code", binding.spCountryCodes.tag?.toString() ?: "US")
        userObj.put("mobile", mobileNumber ?: "")

        userObj.put("country_id", countryIdTimeZone ?: "")
        // Sends the id of the zone at the selected spinner position, and an empty string when the
        // list is empty or the position is -1.
        userObj.put("timezone_id", if (timeZoneList.size > 0) "" + if (binding.spnTimeZone.selectedItemPosition > -1) timeZoneList.get(binding.spnTimeZone.selectedItemPosition).id else "" else "")


        // region sent to parent
        map["country_code"] = binding.spCountryCodes.tag?.toString() ?: "US"
        map["mobile"] = mobileNumber ?: ""
        // A new image is sent only when its cropped file exists: the value is the prefix from
        // getMimeTypeFormat followed by the file's Base64 text; in every other case an empty
        // string is sent.
        if (!common.isStringEmpty(profilePicUri?.toString())) {
            val file = File(profilePicUri?.path)
            val fileExtension: String = common.getMimeTypeFormat("$profilePicUri")
            if (file.exists()) {
                map["profile_pic"] = "$fileExtension${AppMethods.getBase64EnocdeString(file)}"
            } else
                map["profile_pic"] = ""
        } else {
            map["profile_pic"] = ""
        }

        if (!common.isStringEmpty(photoIdUri?.toString())) {
            val file = File(photoIdUri?.path)
            val fileExtension: String = common.getMimeTypeFormat("$photoIdUri")
            if (file.exists()) {
                map["photoid_image"] = "$fileExtension${AppMethods.getBase64EnocdeString(file)}"
            } else
                map["photoid_image"] = ""
        } else {
            map["photoid_image"] = ""
        }

        // Address Data
        val userBillAddressStateId = (binding.edtBillAddressState.tag?.toString()?.trim()
                ?: "")
        val userBillAddressCountyId = (binding.edtBillAddressCounty.tag?.toString()
                ?: "")
        val userBillAddressCountryId = (binding.edtBillAddressCountry.tag?.toString()
                ?: "")
        userObj.put("address1", binding.edtBillAddressLine1.text?.toString()?.trim() ?: "")
        userObj.put("address2", binding.edtBillAddressLine2.text?.toString()?.trim() ?: "")
        userObj.put("city", binding.edtBillAddressCity.text?.toString()?.trim() ?: "")
        userObj.put("state_id", if (common.isStringEmpty(userBillAddressStateId)) "0" else userBillAddressStateId)
        userObj.put("county_id", if (common.isStringEmpty(userBillAddressCountyId)) "0" else userBillAddressCountyId)
        // JSONObject.put replaces the country_id written earlier from countryIdTimeZone, so the
        // billing country id is the one that is sent.
        userObj.put("country_id", if (common.isStringEmpty(userBillAddressCountryId)) "0" else userBillAddressCountryId)
        userObj.put("zip", binding.edtBillAddressZip.text?.toString()?.trim() ?: "")

        map["user_info"] = userObj
        // endregion
        requestJSON = JSONObject(map)
        AzWorkerRequest.self.apiCallCommon(classUID, Constants.REQUEST_QUEUE_TAG.UPDATE_PROFILE_DATA, Constants.URL.updateuserprofile, mRetrofitUtil.getJsonDataFromMap(map))
    }

    // region :: Server Response
    /**
     * Handle common success response
     */
    override fun onResponse(reqTag: String?, response: Any?) {
        // Every reply hides the progress bar first, whichever request it answers.
        common.setViewHideShow(binding.progressBar, false)
        if (reqTag != null && reqTag.equals(Constants.REQUEST_QUEUE_TAG.GET_USER_DATA, true)) {
            // Only a reply whose status equals API_RESPONSE_SUCESS is used; other fetch replies
            // are ignored without a message.
            if (response is JSONObject && response.optInt("status") == Constants.HTTP_STATUS_CODE.API_RESPONSE_SUCESS) {
                // fetch api data and save into other user fetch table
                val dataObject = response.getJSONObject("data")

                if (dataObject != null) {

                    // The data is saved in an async Realm transaction; the success block then
                    // reads a copy back, fills language and photo-ID path from the raw JSON when
                    // the stored model lacks them, and binds it. A failure is only logged.
                    RealmManager.self.realmInstance.executeTransactionAsync({ realm ->
                        AddressBookProcess.self.saveUser(realm, dataObject, false)
                    }, {
                        AzLog.logI(TAG, "==success - fetch from geo fence table=")
                        userModel = AddressBookProcess.self.getUserModelFromIdAsyncCopy(null, if (USER_ID != null) USER_ID?.toLong() else null)
                        if (common.isStringEmpty(userModel?.language) && dataObject.has("language"))
                            userModel?.language = dataObject.optString("language")

                        if (common.isStringEmpty(userModel?.user_photoid_image) && dataObject.has("user_photoid_image"))
                            userModel?.user_photoid_image = dataObject.optString("user_photoid_image")

                        updateUI(userModel)
                    }, { e ->
                        AzLog.logI(TAG, "error --- : " + e.message)
                    })
                }

            }
        } else if (reqTag != null && reqTag.equals(Constants.REQUEST_QUEUE_TAG.UPDATE_PROFILE_DATA, true)) {
            if (response is JSONObject) {
                var message: String = response.optString("message")
                val status = response.optInt("status")
                // On success the cropped profile picture is forgotten, data is fetched again and a
                // Crashlytics event records the user type. The toast reads the activity field
                // this.message, not the local message declared above.
                if (status == Constants.HTTP_STATUS_CODE.API_RESPONSE_SUCESS) {
                    profilePicUri = null
                    callGetProfileData()
                    AppMethods.toastTablet(this, if (common.isStringEmpty(this.message)) getString(R.string.update_success_msg) else this.message!!)
                    common.setCrashlyticsCustomEvent("update_profile", USER_TYPE?.name)
                } else if (status == 2) {
                    val message = response.optString("message")
                    AppMethods.toastTablet(this, message)
                    val intent = Intent(this, OtpScreenActivity::class.java)
                    intent.putExtra(Constants.INTENT_KEY.REQUEST_DATA, requestJSON?.toString())
                    intent.putExtra(Constants.INTENT_KEY.KEY_VERIFY_OPT, OtpScreenActivity.VERIFY_OTP.UPDATE_MOBILE)
                    startActivityForResult(intent, REQUEST_CODE_VERIFY_OTP)
                } else {
                    // An empty server message falls back to the generic error text.
                    if (common.isStringEmpty(message))
                        message = getString(R.string.msg_something_wrong_try_again)
                    AppMethods.toastTablet(this, message)
                }
            }
        }
    }

    /**
     * Reads the error body as JSON; a body that cannot be parsed throws, and the catch shows the
     * generic message. OkHttp's errorBody string can be read only once.
     */
    override fun onResponseError(reqTag: String?, error: ResponseError, statusCode: Int) {
        common.setViewHideShow(binding.progressBar, false)
        try {
            var response = error.errorResponse.errorBody()?.string() ?: ""
            val json = JSONObject(response)
            var optInt = json.optInt("status")
            // Status 2 on an update also starts OTP verification; the server message is shown only
            // when it mentions "otp".
            if (reqTag != null && reqTag.equals(Constants.REQUEST_QUEUE_TAG.UPDATE_PROFILE_DATA, true) && optInt == 2) {
                val message = json.optString("message") ?: ""
                if (message.contains("otp", true))
                    AppMethods.toastTablet(this, message)
                val intent = Intent(this, OtpScreenActivity::class.java)
                intent.putExtra(Constants.INTENT_KEY.REQUEST_DATA, requestJSON?.toString())
                intent.putExtra(Constants.INTENT_KEY.KEY_VERIFY_OPT, OtpScreenActivity.VERIFY_OTP.UPDATE_MOBILE)
                startActivityForResult(intent, REQUEST_CODE_VERIFY_OTP)
            } else {
                if (json.has("message")) {
                    // A body with an "errors" key goes to ApiError; otherwise its message, or the
                    // generic text, is shown.
                    if (json.has("errors")) {
                        ApiError.onResponseError(this, reqTag, json, statusCode)
                    } else {
                        var message: String = json.optString("message")
                        if (common.isStringEmpty(message))
                            message = getString(R.string.msg_something_wrong_try_again)
                        AppMethods.toastTablet(this, message)
                    }
                } else {
                    if (json.has("errors")) {
                        ApiError.onResponseError(this, reqTag, json, statusCode)
                    } else {
                        var message: String = json.optString("message")
                        if (common.isStringEmpty(message))
                            message = getString(R.string.msg_something_wrong_try_again)
                        AppMethods.toastTablet(this, message)
                    }
                }
            }
        } catch (e: Exception) {
            common.showExceptionLog(e)
            AppMethods.toastTablet(this, getString(R.string.msg_something_wrong_try_again))
        }
    }

    /**
     * A thrown request only hides the bar and shows the generic message.
     */
    override fun onException(reqTag: String?, e: Exception) {
        common.setViewHideShow(binding.progressBar, false)
        AppMethods.toastTablet(this, getString(R.string.msg_something_wrong_try_again))
    }

    /**
     * Do before perform back pressed
     */
    override fun onBackPressed() {

        // Back is blocked while a request runs, so replies never arrive after the screen is gone.
        if (binding.progressBar.visibility == View.VISIBLE) {
            AppMethods.toastTablet(this, getString(R.string.msg_sync_plz_wait))
            return
        }

        // After a language change the whole task is finished and MainActivity started with a
        // cleared stack, so every screen is rebuilt under the new locale.
        if (isChangeLanguage) {
            val intentMainHome = Intent(this, MainActivity::class.java)
            intentMainHome.clearActivityStack()
            finishAffinity()
            startActivity(intentMainHome)
        } else
            super.onBackPressed()
    }
    // endregion

    // region for country setting
    fun changeCountrySetting(_apiTag: String, country_code: String) {

        AzLog.logD(TAG, "changeCountrySetting ${_apiTag} -- ${country_code}")

        // The view model is created on first use and kept for later country changes.
        if (mPatientDetailViewModel == null)
            mPatientDetailViewModel = PatientDetailViewModel()
        countrySettingUiValidation(_apiTag, country_code)
    }

    fun resetBillShipStateCounty(_apiTag: String, country_code: String) {

        // Only the billing tag resets the state: the empty tag makes validation and the request
        // treat it as unset, while the text shows the placeholder.
        if (_apiTag == CS_UPDATE_RX_BILL_COUNTRY_ID) {
            binding.edtBillAddressState.tag = ""
            binding.edtBillAddressState.setText(getString(R.string.select_state))
        }
        resetPatientCounty(_apiTag)
    }

    fun resetPatientCounty(_apiTag: String) {

        // The county is cleared the same way and is also reset alone when a new state is picked.
        if (_apiTag == CS_UPDATE_RX_BILL_COUNTRY_ID) {
            binding.edtBillAddressCounty.tag = ""
            binding.edtBillAddressCounty.setText(getString(R.string.select_county))
        }
    }

    fun countrySettingUiValidation(_apiTag: String, country_code: String) {
        AzLog.logD(TAG, "countrySettingUiValidation ${_apiTag} -- ${country_code}")
        if (mPatientDetailViewModel == null)
            mPatientDetailViewModel = PatientDetailViewModel()

        // A probe model carrying only the code is matched through indexOf in the view model's
        // list. The default setting is used when the list is null, the code is not found or the
        // match has a country_id below 1; for example, a code absent from the list gives the
        // default.
        var countrySettingModel = CountrySettingModel()
        countrySettingModel.code = country_code
        var mCountrySettingModel: CountrySettingModel = if (mPatientDetailViewModel != null && mPatientDetailViewModel?.listCountrySettingModel != null &&
                mPatientDetailViewModel?.listCountrySettingModel?.indexOf(countrySettingModel)!! > -1) {

            mPatientDetailViewModel?.listCountrySettingModel?.get(mPatientDetailViewModel?.listCountrySettingModel!!.indexOf(countrySettingModel))!!

        } else {
            mPatientDetailViewModel?.defaultCountrySettingModel!!
        }
        if (mCountrySettingModel.country_id < 1)
            mCountrySettingModel = mPatientDetailViewModel?.defaultCountrySettingModel!!

        // Update ui on action based
        updateCountryAddressFields(_apiTag, mCountrySettingModel)
    }

    fun updateCountryAddressFields(_apiTag: String, mCountrySettingModel: CountrySettingModel) {
        // Empty labels fall back to the app's default zip, state and county strings.
        var label_for_zip: String = if (common.isStringEmpty(mCountrySettingModel.label_for_zip ?: "")) getString(R.string.label_zipcode) else (mCountrySettingModel.label_for_zip ?: "")
        var label_for_state: String = if (common.isStringEmpty(mCountrySettingModel.label_for_state ?: "")) getString(R.string.label_state) else (mCountrySettingModel.label_for_state
                ?: "")
        var label_for_county: String = if (common.isStringEmpty(mCountrySettingModel.label_for_county ?: "")) getString(R.string.label_county) else (mCountrySettingModel.label_for_county
                ?: "")

        // A flag counts as true only when it equals "1"; any other value or null is false.
        var need_to_display_zip: Boolean = mCountrySettingModel.need_to_display_zip?.equals("1") ?: false
        var need_to_display_state: Boolean = mCountrySettingModel.need_to_display_state?.equals("1") ?: false
        var need_to_display_county: Boolean = mCountrySettingModel.need_to_display_county?.equals("1") ?: false

        var zip_max_length: Int = mCountrySettingModel.zip_max_length
        var allow_alphanumeric_zipcode: Boolean = mCountrySettingModel.allow_alphanumeric_zipcode?.equals("1") ?: false

        // Only the billing tag updates the views. For example, zip min 5, max 5, display "1" and
        // alphanumeric "0" give a numeric keyboard, at most 5 characters, and the exact-length
        // message on failure.
        if (_apiTag.equals(CS_UPDATE_RX_BILL_COUNTRY_ID, true)) {
            rangeBillToZipCode = (mCountrySettingModel.zip_min_length..mCountrySettingModel.zip_max_length)
            binding.tvTagBillAddressZip.text = label_for_zip
            binding.tvTagBillAddressState.text = label_for_state
            binding.tvLabelBillAddressCounty.text = label_for_county
            if (!need_to_display_zip)
                // A zip hidden for this country is cleared, so an old value is not sent.
                binding.edtBillAddressZip.setText("")
            binding.edtBillAddressZip.setMaxLength(zip_max_length)
            binding.edtBillAddressZip.inputType = if (allow_alphanumeric_zipcode) InputType.TYPE_CLASS_TEXT else InputType.TYPE_CLASS_NUMBER

            // These tags feed the required checks in checkValidation.
            binding.edtBillAddressZip.setTag(R.id.tag_bill_zip_req, mCountrySettingModel.is_zip_required?.equals("1") ?: false)
            binding.edtBillAddressState.setTag(R.id.tag_bill_state_req, mCountrySettingModel.is_state_required?.equals("1") ?: false)
            binding.edtBillAddressCounty.setTag(R.id.tag_bill_county_req, mCountrySettingModel.is_county_required?.equals("1") ?: false)

            binding.llBillAddressStateCounty.showHideAzView(need_to_display_state || need_to_display_county)
            // A weight sum of 2 lets state and county share the row when both are shown; with one
            // field shown the sum is 1.
            binding.llBillAddressStateCounty.weightSum = if (need_to_display_state && need_to_display_county) 2f else 1f
            binding.llBillAddressState.showHideAzView(need_to_display_state)
            binding.llBillAddressCounty.showHideAzView(need_to_display_county)

            binding.llBillAddressZip.showHideAzView(need_to_display_zip)
        }
    }

    fun resetValidationFlag() {
        // All three required flags start false, then the login user's country sets real rules and
        // the state and county are cleared. onCreate calls this before any data is bound.
        binding.edtBillAddressZip.setTag(R.id.tag_bill_zip_req, false)
        binding.edtBillAddressState.setTag(R.id.tag_bill_state_req, false)
        binding.edtBillAddressCounty.setTag(R.id.tag_bill_county_req, false)
        changeCountrySetting(CS_UPDATE_RX_BILL_COUNTRY_ID, common.getLoginUserCountryCode())
        resetBillShipStateCounty(CS_UPDATE_RX_BILL_COUNTRY_ID, common.getLoginUserCountryCode())
    }

    // endregion

    // region :: Select Image Code
    fun openPhotoPicker(openAttachment: OPEN_ATTACHMENT) {
        // Each call creates a new sheet with PDF picking turned off and observes its result for
        // this activity's lifecycle.
        val picker = PhotoPickerBottomSheet()
        val bundle = Bundle()
        bundle.putBoolean(Constants.INTENT_KEY.KEY_PICKER_DISABLE_PDF, true)
        picker.arguments = bundle
        picker.show(supportFragmentManager, "${TAG}_ivPhoto")

        picker.azResultLocal.observe(this, Observer {

            try {
                when (it) {
                    is AzResultLocal.Success -> {
                        val result = it.data
                        if (result is FileResult) {
                            AzLog.logD(TAG, "Success ${result.code}")
                            // A result that is only a File is logged and not used; only a URI
                            // leads to cropping.
                            if (result.file != null) {
                                AzLog.logD(TAG, "File ${result.file?.absoluteFile}")
                            } else if (result.uri != null) {
                                AzLog.logD(TAG, "Uri ${result.uri}")
                                val resultIntent = Intent()
                                resultIntent.data = result.uri
                                // For camera results the URI is kept on selectImageUtility as
                                // well.
                                if (result.code == Constants.REQUEST_CODE.RESULT_LOAD_IMG_CAMERA) {
                                    // if camera then set captured imageurl into @selectImageUtility
                                    selectImageUtility?.imageUri = result.uri
                                }

                                if (openAttachment == OPEN_ATTACHMENT.PICK_FILE) {
                                    // The crop opens at a 3:3 ratio, fixed only for the profile
                                    // picture; it returns through onActivityResult with
                                    // CROP_IMAGE_ACTIVITY_REQUEST_CODE.
                                    CropImage.activity(result.uri).setAspectRatio(3, 3)
                                            .setFixAspectRatio(pickPhotoFor == 0)
                                            .start(this)
                                }
                            }
                        }
                    }
                    is AzResultLocal.Error -> {
                        // Picker errors are only logged.
                        AzLog.logD(TAG, "Error ${it.errorMessage}")
                    }
                    else -> {}
                }
            } catch (e: Exception) {
                common.showExceptionLog(e)
            }


        })

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        try {

            // Only results marked RESULT_OK are handled; a cancelled OTP or crop changes nothing.
            if (resultCode == Activity.RESULT_OK) {
                if (requestCode == REQUEST_CODE_VERIFY_OTP) {
                    // A confirmed OTP means the update went through, so data is fetched again and
                    // success is shown.
                    callGetProfileData()
                    AppMethods.toastTablet(this@ProfileActivity, getString(R.string.update_success_msg))
                }
                if (requestCode == Constants.REQUEST_CODE.IMAGE_CROP || requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
                    val result = CropImage.getActivityResult(data)
                    try {
                        // pickPhotoFor, set when the picker opened, decides the target: 0 updates
                        // the profile picture, its preview and stored colour; 1 updates the photo
                        // ID.
                        if (pickPhotoFor == 0) {
                            profilePicUri = result.uri
                            AzLog.logI(TAG, "IMAGE_CROP-or-CROP_IMAGE_ACTIVITY_REQUEST_CODE-profilePicUri-$profilePicUri")
                            // A crop with no URI leaves the preview unchanged.
                            if (profilePicUri != null && optionsProfile != null) {
                                selectImageUtility?.reInitImage(this, null, "$profilePicUri", optionsProfile!!, binding.ivProfileUserimage)
                                if (!common.isStringEmpty(profilePicUri?.toString())) {
                                    Glide.with(this)
                                            .asBitmap()
                                            .load(profilePicUri)
                                            .placeholder(R.drawable.ic_baseline_image_24)
                                            .error(R.drawable.ic_baseline_image_24)
                                            .into(object : SimpleTarget<Bitmap>() {
                                                override fun onResourceReady(bitmap: Bitmap, transition: Transition<in Bitmap>?) {
                                                    val token = AppUtils.getColorInt(bitmap)
                                                    try {
                                                        AppPreference.setUserProfilePicColor(this@ProfileActivity, token)
                                                    } catch (e: Exception) {
                                                        common.showExceptionLog(e)
                                                    }
                                                }
                                            })
                                }
                            }
                        } else if (pickPhotoFor == 1) {
                            photoIdUri = result.uri
                            // The photo-ID preview uses fit-centre scaling, since its crop is not
                            // held to a fixed ratio.
                            binding.ivPhotoId.scaleType = ImageView.ScaleType.FIT_CENTER
                            selectImageUtility?.reInitImage(this, null, "$photoIdUri", RequestOptions().fitCenter(), binding.ivPhotoId)
                            binding.ivPhotoId.setBackgroundResource(R.drawable.only_blue_border)
                        }

                    } catch (e: Exception) {
                        common.showExceptionLog(e)
                    }
                }
            }
        } catch (e: Exception) {
            common.showExceptionLog(e)
        }
    }
    // endregion


}
