/*
 * Runs the patient sign-up screen: it collects profile fields, checks them in a fixed order, and
 * passes a request map to SignUpViewModel when the confirm button is pressed. onCreate inflates
 * the binding, builds the clickable terms text, wires the listeners and loads the US time zones.
 * Picking a country reloads the time zone spinner from a background filter of an asset list.
 * checkValidation copies field text into the string properties, and onClick then reads them to
 * build the request, which is also kept as JSON for the OTP screen. The public open* methods,
 * crashlyticsSignupEvent and photoCapture are not called inside this class.
 */
package com.pririnia.main.signup

import android.app.DatePickerDialog
import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import android.widget.ArrayAdapter
import android.widget.RadioGroup
import android.widget.TextView
import com.pririnia.R
import com.pririnia.data.Assetshelper
import com.pririnia.data.EnumHelper
import com.pririnia.databinding.DialogRegisterationBinding
import com.pririnia.databinding.SignupActivityBinding
import com.pririnia.extensions.showAzView
import com.pririnia.main.base.BaseActivity
import com.pririnia.main.login.LoginActivity
import com.pririnia.main.other.TermAndConditionsActivity
import com.pririnia.main.otp.OtpScreenActivity
import com.pririnia.main.sync.DataSyncActivity
import com.pririnia.permission.AzResultLocal
import com.pririnia.permission.PhotoPickerBottomSheet
import com.pririnia.utils.AppDialogs
import com.pririnia.utils.AppMethods
import com.pririnia.utils.AzLog
import com.pririnia.utils.Constants
import com.pririnia.utils.Constants.INTENT_KEY
import com.pririnia.utils.DatePickerCommon
import com.pririnia.view.composeview.BottomSheetCommon
import com.bumptech.glide.Glide
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.onComplete
import org.json.JSONObject
import java.io.File

class SignUpActivity : BaseActivity(), View.OnClickListener,
    RadioGroup.OnCheckedChangeListener {
    // View Binding
    private lateinit var binding: SignupActivityBinding

    // Variable Declaration
    private var birthDatePicker: DatePickerDialog? = null
    /**
     * Filled by checkValidation on each confirm click, together with the fields below, and read by
     * onClick right after validation passes.
     */
    private var firstName: String?=null
    private var lastName: String?=null
    private var pririniaHandle: String?=null
    private var email: String?=null
    private var mobileNumber: String?=null
    private var password: String?=null
    private var confPassword: String?=null
    /**
     * The date as shown in etSignupDob; onClick converts it with getDatePassInAPI before sending.
     */
    private var strDOB: String?=null
    /**
     * Index of the checked button among rgSignupGender's children, so the second button gives 1.
     * It is -1 when no button is checked, and no validation step rejects that.
     */
    private var gender = 0
    /**
     * Set each time the "Other" radio button opens the registration dialog; onClick dismisses it
     * when it is showing.
     */
    private var dialog: Dialog? = null

    /**
     * Backs the time zone spinner's adapter, so a spinner position is also an index into this
     * list. It is only changed on the main thread in updateTimeZone's completion block.
     */
    private val timeZoneList = ArrayList<TimezoneModel>()
    /**
     * Full time zone list loaded once from assets; it is reloaded only while it holds one entry or
     * fewer.
     */
    private var allTimeZoneList = ArrayList<TimezoneModel>()
    private val signUpViewModel = SignUpViewModel(this)

    /**
     * Snapshot of the last request map built on confirm; openOtpScreen sends it as a string. It
     * stays null until a confirm click passes validation.
     */
    private var requestJSON: JSONObject?=null
    /**
     * Country code whose zones are currently loaded. It starts as "-" so the first updateTimeZone
     * call always runs.
     */
    private var prevSelectedTimeZone :String="-"
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must exist before init and setListener, since both read its views.
        binding = SignupActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        overridePendingTransition(R.anim.slid_in_right, R.anim.slid_out_left)
        setSupportActionBar(binding.layoutToolbar.toolbar)
        common.setAppActionBar(
            this,
            binding.layoutToolbar.toolbar,
            getString(R.string.header_signup)
        )
        init()
        setListener()
        // Loads the US zones so the spinner has entries before any country is picked.
        process()
    }

    private fun init() {
        val acceptText = getString(R.string.signup_tc_a_i_accept_understand) + " "
        val andTheText = " " + getString(R.string.signup_tc_b_and_the) + " "
        val builder = SpannableStringBuilder(acceptText)
        val termsText = SpannableString(getString(R.string.signup_tc_c_terms))
        val privacyText = SpannableString(getString(R.string.signup_tc_d_use_privacy_statement))

        // The span covers the whole terms text, from 0 to its length, so a tap anywhere on it
        // opens TermAndConditionsActivity with the terms label.
        termsText.setSpan(object : ClickableSpan() {
            override fun onClick(view: View) {
                val intentLink = Intent(this@SignUpActivity, TermAndConditionsActivity::class.java)
                intentLink.putExtra(
                    INTENT_KEY.KEY_ABOUT, resources.getString(R.string.label_term_conditions)
                )
                startActivity(intentLink)
            }
        }, 0, termsText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        builder.append(termsText)
        builder.append(andTheText)

        privacyText.setSpan(object : ClickableSpan() {
            override fun onClick(view: View) {
                val intentLink = Intent(this@SignUpActivity, TermAndConditionsActivity::class.java)
                intentLink.putExtra(
                    INTENT_KEY.KEY_ABOUT, resources.getString(R.string.label_privacy_policy)
                )
                startActivity(intentLink)
            }
        }, 0, privacyText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        builder.append(privacyText)

        binding.cbSignupConfirm.setText(builder)
        // Without LinkMovementMethod the ClickableSpans would never receive taps.
        binding.cbSignupConfirm
            .setMovementMethod(LinkMovementMethod.getInstance())
    }

    private fun setListener() {
        binding.etSignupDob.setOnClickListener(this)
        binding.btSignupConfirm.setOnClickListener(this)
        binding.edtCountry.setOnClickListener(this)
        binding.spCountryCode.setOnClickListener(this)
        binding.ivHelpGender.setOnClickListener(this)
        // Only checked changes on rgSignupAs are handled; the gender group is read directly during
        // validation.
        binding.rgSignupAs.setOnCheckedChangeListener(this)
        common.hideKeyboardTouchView(binding.svSingup,this@SignUpActivity)
    }
    private fun process() {
        updateTimeZone("US")
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.btSignupConfirm -> {
                // Validation also fills the string properties used below; on failure it has
                // already shown a toast, and the keyboard is still hidden.
                if (checkValidation()) {
                    val req = HashMap<String, Any>()
                    req["first_name"] = common.setWordFirstCap(firstName?:"")
                    req["last_name"] = common.setWordFirstCap(lastName?:"")
                    req["pririnia_handle"] = pririniaHandle?:""
                    req["email"] = email ?: ""
                    // The tag is set only by the country code picker, so "US" is used until a code
                    // is chosen.
                    req["country_code"] = binding.spCountryCode.tag?.toString() ?: "US"
                    req["mobile"] = mobileNumber?:""
                    req["password"] = password?:""
                    req["password_confirmation"] = confPassword
                        ?: ""
                    // An empty date string is passed through the converter, and a null result
                    // becomes "".
                    req["dob"] = common.getDatePassInAPI(
                        strDOB ?: ""
                    ) ?: ""
                    req["gender"] = gender
                    req["do_not_send_newsletter"] =
                        if (binding.cbSignupMarketing.isChecked) "1" else "0"
                    req["usertype"] = EnumHelper().getUserTypeId(
                        Constants.USER.PATIENT
                    ).toString()
                    req["devicetype"] = "1"
                    req["devicetoken"] = "0"
                    req["authkey"] = ""
                    req["sessuserid"] = "0"
                    // An empty spinner reports position -1, so this guard falls back to the fixed
                    // country and timezone IDs. That happens when no zone matched the chosen
                    // country.
                    if (timeZoneList.isNotEmpty() && binding.spnTimeZone.selectedItemPosition > -1) {
                        val mTimezone = timeZoneList[binding.spnTimeZone.selectedItemPosition]
                        req["country_id"] = "" + (mTimezone.country_id ?: "231") // Default Country ID is 231
                        req["timezone_id"] = "" + mTimezone.id
                    } else {
                        req["country_id"] =
                            "" + getString(R.string.united_states_id)
                        req["timezone_id"] = "1"
                    }

                    // Kept so the OTP screen receives the same fields that were sent.
                    requestJSON = JSONObject(req as Map<*, *>)
                    // Online state was already checked in checkValidation; it is checked again
                    // here, passing false instead of true.
                    if (common.isOnline(false)) {
                        signUpViewModel.signupAPICall(req,email,password)
                    } else {
                        AppMethods.toastTablet(
                            this,
                            getString(R.string.internet_not_available)
                        )
                    }
                }
                common.hideKeyboard(this)
            }
            R.id.edtCountry -> {
                BottomSheetCommon.openCountryBottomSheet(
                    this,
                    null,
                    object : BottomSheetCommon.OnItemClick {
                        override fun ItemClick(mCountry: Country?) {
                            // The request takes country_id from the selected time zone row, not
                            // from this tag, so the country only matters through updateTimeZone.
                            binding.edtCountry.setText(""+mCountry?.name)
                            binding.edtCountry.tag = mCountry?.code ?: "US"
                            // A null country falls back to "US", and the update is skipped if
                            // those zones are already loaded.
                            updateTimeZone(mCountry?.code ?: "US")
                        }

                    })
            }
            // DatePickerCommon shows the picker and writes into etSignupDob; the returned dialog
            // is only stored.
            R.id.etSignupDob -> birthDatePicker =
                DatePickerCommon.showDatePicker(this, binding.etSignupDob)
            R.id.ivCloseDialog -> {
                dialog?.dismiss()
                // Re-checking Patient undoes the "Other" choice that opened the dialog.
                binding.rbSignupPatient.isChecked=true
            }

            R.id.ivHelpGender -> {
                AppDialogs(this).showAlertDialog(
                    getString(R.string.gender_info_title),
                    getString(R.string.gender_info), false
                )
            }
            R.id.spCountryCode -> {
                BottomSheetCommon.openCountryBottomSheet(
                    this,
                    null,
                    object : BottomSheetCommon.OnItemClick {
                        override fun ItemClick(mCountry: Country?) {
                            // Only the dial code and tag change; the time zone list is not
                            // reloaded from here.
                            binding.spCountryCode.setText("+"+mCountry?.isdCode)
                            binding.spCountryCode.tag = mCountry?.code ?: "US"

                        }

                    })
            }

            // The four dialog entries open TermAndConditionsActivity with a web URL and the tapped
            // text as its title. Healthcare and behavioral entries share the provider URL.
            R.id.tvHealthcareProfessional -> {
                val intentTermspolicy = Intent(this, TermAndConditionsActivity::class.java)
                intentTermspolicy.putExtra(
                    INTENT_KEY.KEY_WEB_URL,
                    getString(R.string.signup_provider_web_url)
                )
                intentTermspolicy.putExtra(INTENT_KEY.KEY_ABOUT, (view as TextView).text.toString())
                startActivity(intentTermspolicy)
            }

            R.id.tvBehavioralHealthcareProfesstional -> {
                val intentTermspolicyB = Intent(this, TermAndConditionsActivity::class.java)
                intentTermspolicyB.putExtra(
                    INTENT_KEY.KEY_WEB_URL,
                    getString(R.string.signup_provider_web_url)
                )
                intentTermspolicyB.putExtra(INTENT_KEY.KEY_ABOUT, (view as TextView).text.toString())
                startActivity(intentTermspolicyB)
            }

            R.id.tvPharmacies -> {
                val intentTermspolicyC = Intent(this, TermAndConditionsActivity::class.java)
                intentTermspolicyC.putExtra(
                    INTENT_KEY.KEY_WEB_URL,
                    getString(R.string.signup_pharmacies_web_url)
                )
                intentTermspolicyC.putExtra(INTENT_KEY.KEY_ABOUT, (view as TextView).text.toString())
                startActivity(intentTermspolicyC)
            }

            R.id.tvLaboratory -> {
                val intentTermspolicyD = Intent(this, TermAndConditionsActivity::class.java)
                intentTermspolicyD.putExtra(
                    INTENT_KEY.KEY_WEB_URL,
                    getString(R.string.signup_laboratory_web_url)
                )
                intentTermspolicyD.putExtra(INTENT_KEY.KEY_ABOUT, (view as TextView).text.toString())
                startActivity(intentTermspolicyD)
            }

        }
        // Runs after every click, so tapping any dialog entry also closes the dialog and restores
        // the Patient choice. After ivCloseDialog the dialog is no longer showing and this block
        // does nothing.
        if (dialog != null) {
            if (dialog!!.isShowing) {
                binding.rbSignupPatient.isChecked = true
                dialog?.dismiss()
            }
        }
    }

    private fun checkValidation(): Boolean {
        // All fields are trimmed before checking, so input of only spaces counts as empty.
        firstName=binding.etFirstName.text.toString().trim()
        lastName=binding.etLastname.text.toString().trim()
        pririniaHandle=binding.etPririniaHandle.text.toString().trim()
        email=binding.etEmail.text.toString().trim()
        val countryCode: String? = binding.spCountryCode.tag?.toString() ?: "US"
        mobileNumber=binding.etMobileNumber.text.toString().trim()
        // Inner spaces are removed before length checks, so "555 123 4567" is counted as 10
        // characters.
        mobileNumber=mobileNumber?.replace(" ","")?.trim()
        password=binding.etPassword.text.toString().trim()
        confPassword=binding.etConfirmPassword.text.toString().trim()
        strDOB=binding.etSignupDob.text.toString().trim()
        // With no button checked, findViewById(-1) yields null and indexOfChild returns -1.
        gender = binding.rgSignupGender.indexOfChild(
            findViewById(binding.rgSignupGender.checkedRadioButtonId)
        )

        // Checks stop at the first failure, so only one toast is shown per confirm click, in the
        // order the fields appear here.
        if (firstName?.isEmpty() == true) {
            AppMethods.toastTablet(
                this,
                getString(R.string.user_profile_enter_first_name)
            )
            return false
        }
        if (lastName?.isEmpty() == true){
            AppMethods.toastTablet(this,getString(R.string.user_profile_enter_last_name))
            return false
        }
        if (common.isStringEmpty(pririniaHandle)){
            AppMethods.toastTablet(this,getString(R.string.user_profile_enter_pririnia_username))
            return false
        }
        // Minimum and maximum lengths come from integer resources, and the format check runs only
        // after both pass.
        if ((pririniaHandle?.length?:0)<resources.getInteger(R.integer.azovaname_min_length)){
            AppMethods.toastTablet(this,"PRIRINIA Username should be a minimum of 7 characters")
            return false
        }
        if ((pririniaHandle?.length?:0)>resources.getInteger(R.integer.azovaname_max_length)){
            AppMethods.toastTablet(this,getString(R.string.user_profile_enter_aziva_handle_limit))
            return false
        }
        if (!common.isValidPririniaHandle(pririniaHandle?:"")){
            AppMethods.toastTablet(this,getString(R.string.msg_valid_pririnia_handle))
            return false
        }

        if (email?.isEmpty()==true){
            AppMethods.toastTablet(this,getString(R.string.user_profile_enter_email))
            return false
        }

        if (mobileNumber?.isEmpty()==true){
            AppMethods.toastTablet(this, getString(R.string.user_profile_enter_mobile_number))
            return false
        }
        // US numbers must meet the US minimum, and every number, US or not, must also meet the
        // general minimum below.
        if (countryCode.equals("US",true) && (mobileNumber?.length?:0)<resources.getInteger(R.integer.mob_num_us_minimum_limit)){
            AppMethods.toastTablet(
                this,
                getString(R.string.user_profile_us_valid_mobile_number)
            )
            return false
        }
        if ((mobileNumber?.length?:0)<resources.getInteger(R.integer.mob_num_minimum_limit)){
            AppMethods.toastTablet(this, getString(R.string.user_profile_enter_valid_mobile_number))
            return false
        }
        if (strDOB?.isEmpty()==true){
            AppMethods.toastTablet(this,getString(R.string.hint_select_date))
            return false
        }
        if (password?.isEmpty()==true){
            AppMethods.toastTablet(this, getString(R.string.user_profile_enter_password))
            return false
        }
        if (!common.validatePassword(password?:"")) {
            AppMethods.toastTablet(
                this,
                getString(R.string.msg_password_validation)
            )
            return false
        }
        if (confPassword?.isEmpty()==true){
            AppMethods.toastTablet(
                this,
                getString(R.string.user_profile_enter_password_confirm)
            )
            return false
        }
        // Both values are already trimmed, so passwords differing only in outer spaces count as
        // equal.
        if (password != confPassword) {
            AppMethods.toastTablet(
                this,
                getString(R.string.user_profile_enter_password_not_match)
            )
            return false
        }
        if (!binding.cbSignupConfirm.isChecked) {
            AppMethods.toastTablet(this, getString(R.string.user_profile_check_tos))
            return false
        }
        // Passing true here, versus false in onClick, changes how isOnline itself behaves; this
        // method also shows its own toast.
        if (!common.isOnline(true)) {
            AppMethods.toastTablet(this, getString(R.string.internet_not_available))
            return false
        }

        return true

    }

    //AppBar Action
    override fun onOptionsItemSelected(menuItem: MenuItem): Boolean {
        when (menuItem.itemId) {
            // Routed through onBackPressed so the toolbar back button plays the same reverse
            // slide.
            android.R.id.home -> onBackPressed()
            else -> return super.onOptionsItemSelected(menuItem)
        }
        return true
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Must follow super.onBackPressed so the closing transition uses the reverse slide.
        overridePendingTransition(R.anim.slid_in_left, R.anim.slid_out_right)
    }

    fun updateTimeZone(countryCode: String) {
        // Case-insensitive, so "us" after "US" loads nothing new. prevSelectedTimeZone changes
        // only on completion, so two quick calls for new codes both run their filter.
        if (!prevSelectedTimeZone.equals(countryCode, true)) {
            doAsync {
                // The spinner adapter wraps timeZoneList, so matches are collected here and copied
                // into it on completion, where a fresh adapter is set.
                val filteredList = ArrayList<TimezoneModel>()

                // A null result from the assets helper leaves an empty list, so the filter below
                // adds nothing and the spinner becomes empty.
                if (allTimeZoneList.size <= 1) {
                    allTimeZoneList.clear()
                    allTimeZoneList =
                        Assetshelper().getStaticAllTimezone(this@SignUpActivity) ?: ArrayList()
                }
                if (allTimeZoneList.size > 1) {
                    for (timezoneModel in allTimeZoneList) {
                        // Zones with a null country_code never match.
                        if (timezoneModel.country_code?.equals(countryCode, true) == true) {
                            filteredList.add(timezoneModel)
                        }
                    }
                }

                // Runs back on the UI thread, where the spinner list and adapter may be changed.
                onComplete {
                    timeZoneList.clear()
                    timeZoneList.addAll(filteredList)
                    val paidAmountAdapter: ArrayAdapter<TimezoneModel> = ArrayAdapter(
                        this@SignUpActivity,
                        R.layout.item_spinner_view,
                        timeZoneList
                    )
                    // A new adapter resets the selection to the first matching zone, if there is
                    // one.
                    binding.spnTimeZone.adapter = paidAmountAdapter
                    prevSelectedTimeZone = countryCode
                }
            }
        }

    }

    /**
     * Built anew each time "Other" is checked; the earlier dialog object in the field is replaced.
     */
    private fun showOtherUserDialog() {
        dialog = Dialog(this)
        // This local binding shadows the activity's binding inside this method.
        val binding: DialogRegisterationBinding =
            DialogRegisterationBinding.inflate(layoutInflater)
        dialog?.setContentView(binding.root)
        val layoutParams = WindowManager.LayoutParams()
        layoutParams.copyFrom(dialog?.window?.attributes)
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
        layoutParams.height =
            WindowManager.LayoutParams.WRAP_CONTENT
        dialog?.window?.attributes = layoutParams
        dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
        // Not cancelable, so only the close icon or an entry tap, both handled in onClick,
        // dismisses it.
        dialog?.setCancelable(false)
        binding.tvHealthcareProfessional.setText(R.string.healthcare_professional)
        binding.tvBehavioralHealthcareProfesstional.text = getString(R.string.lbl_behavioral_health_professional)
        binding.tvPharmacies.text = getString(R.string.pharmacies)
        binding.tvLaboratory.text = getString(R.string.lbl_laboratory)
        // The activity is the listener, so these clicks reach the shared onClick branches.
        binding.ivCloseDialog.setOnClickListener(this)
        binding.tvHealthcareProfessional.setOnClickListener(this)
        binding.tvBehavioralHealthcareProfesstional.setOnClickListener(this)
        binding.tvPharmacies.setOnClickListener(this)
        binding.tvLaboratory.setOnClickListener(this)
        dialog?.show()
    }

    override fun onCheckedChanged(radioGroup: RadioGroup?, checkedId: Int) {
        // Only the "Other" button reacts; re-checking Patient from onClick also fires this method
        // without effect.
        when (checkedId) {
            R.id.rbSignupOther -> showOtherUserDialog()
        }
    }

    fun openOtpScreen() {
        val loginIntent = Intent(this, OtpScreenActivity::class.java)
        // If no confirm click built the request, requestJSON is null and the extra is the text
        // "null".
        loginIntent.putExtra(Constants.INTENT_KEY.REQUEST_DATA, requestJSON.toString())
        loginIntent.putExtra(
            Constants.INTENT_KEY.KEY_VERIFY_OPT,
            OtpScreenActivity.VERIFY_OTP.SIGNUP
        )
        startActivity(loginIntent)
    }

    fun openMainActivity() {
        openActivity(Intent(this, DataSyncActivity::class.java))
    }

    fun openLoginActivity() {
        openActivity(Intent(this, LoginActivity::class.java))
    }

    private fun openActivity(intentLogin: Intent) {
        // Both target screens receive the same LOGIN extra and task flags.
        intentLogin.putExtra(INTENT_KEY.LOGIN, "login")
        // CLEAR_TOP with NEW_TASK removes screens above the target, and finish drops this screen,
        // so back does not return to sign-up.
        intentLogin.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intentLogin)
        finish()
    }

    fun crashlyticsSignupEvent(result: Boolean){
        // Reads the current field text, not the trimmed values saved by checkValidation.
        common.CrashlyticsSignupEvent("parseJsonSignUp",result,"${binding.etFirstName.text} ${binding.etLastname.text}",binding.etEmail.text.toString())
    }

    fun photoCapture(){
        // The photo view is shown and becomes clickable only after this method runs.
        binding.ivPhoto.showAzView()
       binding.ivPhoto.setOnClickListener {
           val bottomSheetFragment = PhotoPickerBottomSheet()
           val bundle = Bundle()
           bundle.putBoolean(INTENT_KEY.KEY_PICKER_DISABLE_PDF,true)
           bottomSheetFragment.arguments = bundle
           bottomSheetFragment.show(supportFragmentManager, "${TAG}_ivPhoto")
           // A new sheet and observer are created on each tap, tied to this activity's lifecycle.
           bottomSheetFragment.azResultLocal.observe(this@SignUpActivity) { res ->
               when (res) {
                   is AzResultLocal.Success -> {
                       // A Uri result is loaded into ivPhoto with Glide; a File result is only
                       // logged and not displayed.
                       if (res.data is Uri) {
                           AzLog.logD(TAG, "Success ${res.data as Uri}")
                           Glide.with(this).load(res.data as Uri).into(binding.ivPhoto)

                       } else if (res.data is File) {
                           AzLog.logD(TAG, "Success ${(res.data as File).absoluteFile}")
                       }
                   }
                   is AzResultLocal.Error -> {
                       AzLog.logD(TAG, "Error ${res.errorMessage}")
                   }
                   else -> {
                   }
               }
           }
       }
    }

    companion object {
        /**
         * Also used to build the photo sheet's fragment tag, "SignUpActivity_ivPhoto".
         */
        private const val TAG = "SignUpActivity"
    }
}
