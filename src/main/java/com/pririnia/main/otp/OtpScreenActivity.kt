/*
 * Collects an OTP for signup, mobile update or adding a patient mobile, working from a JSON
 * request passed in the intent. onCreate reads that request and the VERIFY_OTP mode. The resend
 * button asks the view model for a new code, sent to a phone number found in the request. The
 * submit button adds the entered OTP to the request and sends it for checking. The public methods
 * end the flow by returning a user id as the result, opening the main or sync screen, or going to
 * login.
 */
package com.pririnia.main.otp

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.pririnia.R
import com.pririnia.databinding.ActivityOtpScreenBinding
import com.pririnia.main.base.BaseActivity
import com.pririnia.main.home.MainActivity
import com.pririnia.main.login.LoginActivity
import com.pririnia.main.sync.DataSyncActivity
import com.pririnia.main.sync.SyncUtility
import com.pririnia.utils.AppMethods
import com.pririnia.utils.Constants
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import org.json.JSONException
import org.json.JSONObject

class OtpScreenActivity : BaseActivity(), View.OnClickListener {
    private lateinit var binding: ActivityOtpScreenBinding
    var requestJSON: JSONObject? = null
    private var verifyOtp: VERIFY_OTP? = null
    /**
     * Built with this activity when the object is constructed, before onCreate runs.
     */
    private var otpViewModel = OtpViewModel(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityOtpScreenBinding.inflate(layoutInflater)
        setContentView(binding.root)
        overridePendingTransition(R.anim.slid_in_left, R.anim.slid_out_right)
        init()
        setListener()
        process()

    }

    private fun setListener() {
        binding.btnOtpSend.setOnClickListener(this)
        binding.btnOtpResend.setOnClickListener(this)
        binding.imgClose.setOnClickListener(this)


    }

    private fun process() {
        try {
            // A missing or empty request closes the screen, because every action reads
            // requestJSON.
            if (common!!.isStringEmpty(intent.getStringExtra(Constants.INTENT_KEY.REQUEST_DATA))) {
                AppMethods.toastTablet(this, getString(R.string.msg_something_wrong_try_again))
                onBackPressed()
                return
            }
            requestJSON = JSONObject(intent.getStringExtra(Constants.INTENT_KEY.REQUEST_DATA))
            // The cast allows null, so the mode can stay null and then neither special branch
            // applies. A parse failure is only logged, which leaves requestJSON null.
            verifyOtp = intent.getSerializableExtra(Constants.INTENT_KEY.KEY_VERIFY_OPT) as VERIFY_OTP?
        } catch (e: Exception) {
            common!!.showExceptionLog(e)
        }
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.btnOtpResend -> if (common!!.isOnline(true)) {
                val parameters = LinkedHashMap<String, String>()
                // optString returns an empty string for a missing key, so the isStringEmpty check
                // below starts the fallback.
                var cellPhone = requestJSON?.optString("mobile")
                var cellPhoneCode = requestJSON?.optString("country_code")
                if(common!!.isStringEmpty(cellPhone)){
                    // The fallback reads the phone from the nested parent_dependent object. It
                    // replaces the country code only if the top-level one is empty.
                    if(requestJSON != null && requestJSON!!.has("parent_dependent")){
                        val parentDependent = requestJSON?.optJSONObject("parent_dependent")
                        cellPhone = parentDependent?.optString("cell_phone")
                        if (common!!.isStringEmpty(cellPhoneCode)) {
                            cellPhoneCode = parentDependent?.optString("cell_phone_code")
                        }
                    }
                }
                // In UPDATE_MOBILE mode the user_info values override any phone found above,
                // including the country code.
                if(verifyOtp == VERIFY_OTP.UPDATE_MOBILE){
                    if(requestJSON != null && requestJSON!!.has("user_info")){
                        val userInfo = requestJSON?.optJSONObject("user_info")
                        cellPhone = userInfo?.optString("mobile")
                        cellPhoneCode = userInfo?.optString("country_code")
                    }
                }
                // If no source gave a phone number, the screen closes instead of sending.
                if (common!!.isStringEmpty(cellPhone)) {
                    AppMethods.toastTablet(this, getString(R.string.msg_something_wrong_try_again))
                    onBackPressed()
                    return
                }
                parameters.put("mobile", cellPhone?:"")
                parameters.put("country_code", cellPhoneCode?:"")
                otpViewModel?.sendOTPData(parameters)
            }

            R.id.btnOtpSend -> {
                val etOtp = binding.etOtp.text.toString().trim()
                // The input is trimmed, so an entry of only spaces counts as empty.
                if (etOtp.length == 0) {
                    AppMethods.toastTablet(this, getString(R.string.enter_otp_value))
                    return
                }
                if (common!!.isOnline(true)) {
                    // The OTP goes into the same request object, so a second submit overwrites the
                    // earlier value.
                    requestJSON?.put("otp", etOtp)
                    // && binds tighter than ||, so the JSON form is sent when the request has
                    // parent_dependent or the mode is UPDATE_MOBILE. Otherwise the request is
                    // turned into a map.
                    if (requestJSON != null && requestJSON!!.has("parent_dependent") || verifyOtp == VERIFY_OTP.UPDATE_MOBILE) {
                        otpViewModel?.callOTPData(map = null, verifyOtp = verifyOtp, requestJson = requestJSON)
                    } else {
                        val gson = Gson()
                        val hashMapType = object : TypeToken<Map<String?, Any?>?>() {}.type
                        // In a Map of Any, Gson turns JSON numbers into Double values, so an id of
                        // 5 arrives as 5.0.
                        val params = gson.fromJson<Map<String, Any>>(if (requestJSON != null) requestJSON.toString() else null, hashMapType)
                        otpViewModel?.callOTPData(params, verifyOtp)
                    }
                }
            }

            R.id.imgClose -> {
                finish()
            }
        }
    }

    private fun init() {}

    @Throws(JSONException::class)
    fun crashlyticsSignupEvent(result: Boolean) {
        // getString throws JSONException when first_name, last_name or email is missing; the
        // @Throws annotation passes that on to the caller.
        common!!.CrashlyticsSignupEvent(
            "parseJsonSignUp", result, "${requestJSON?.getString("first_name")} ${requestJSON?.getString("last_name")}", requestJSON?.getString("email") ?: ""
        )
    }

    fun redirectPreviousScreen(jsonObject: JSONObject) {
        try {
            // optInt gives 0 for a missing user_id. A missing data object throws instead; the
            // catch still returns RESULT_OK but with no user id extra.
            val userId = jsonObject.getJSONObject("data").optInt("user_id")
            val intent = Intent()
            intent.putExtra(Constants.INTENT_KEY.USER_ID, userId)
            setResult(Activity.RESULT_OK, intent)
            finish()
        } catch (e: Exception) {
            e.printStackTrace()
            setResult(Activity.RESULT_OK, Intent())
            finish()
        }
    }

    fun openMainActivity() {
        // Goes to the main screen if the user data is already synced, otherwise to the sync
        // screen.
        val intentLogin = if(SyncUtility.self.isUserDataSynced()) Intent(this, MainActivity::class.java) else Intent(this, DataSyncActivity::class.java)
        openActivity(intentLogin)
    }

    fun openLoginActivity() {
        val intentLogin = Intent(this, LoginActivity::class.java)
        openActivity(intentLogin)
    }

    private fun openActivity(intentLogin: Intent) {
        intentLogin.putExtra(Constants.INTENT_KEY.LOGIN, "login")
        // CLEAR_TOP removes any activities above an existing instance of the target. finish()
        // drops this screen in every case.
        intentLogin.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        startActivity(intentLogin)
        finish()
    }

    /**
     * The mode comes in from the caller. It decides which request form is submitted and where
     * resend reads the phone number.
     */
    enum class VERIFY_OTP {
        ADD_PATIENT_MOBILE,
        SIGNUP,
        UPDATE_MOBILE
    }
}
