/*
 * Drives a screen for either changing or resetting the account password. onCreate runs init, which
 * reads the intent extras, picks the mode, sets the toolbar title, shows or hides the
 * current-password field and subscribes to the view model; process then fills in a missing user
 * name from the address book. A button tap runs checkValidation, and only when it returns no
 * message are the request parameters built and passed to ChangePasswordViewModel. Results come
 * back through the observer, which toggles the progress bar and sends success to onResponse and
 * errors to ApiError or a toast. The visible progress bar also blocks a second tap while a request
 * is running.
 */
package com.pririnia.main.settings

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.EditText
import androidx.activity.viewModels
import androidx.core.view.isVisible
import com.pririnia.R
import com.pririnia.databinding.ActivityChangePasswordBinding
import com.pririnia.extensions.hideAzView
import com.pririnia.extensions.showAzView
import com.pririnia.main.addressbook.AddressBookProcess
import com.pririnia.main.base.BaseActivity
import com.pririnia.main.settings.vm.ChangePasswordViewModel
import com.pririnia.network.ResponseError
import com.pririnia.network.RetrofitUtil
import com.pririnia.network.livedata.ApiError
import com.pririnia.network.livedata.AzApiResult
import com.pririnia.utils.AppMethods
import com.pririnia.utils.Constants
import org.json.JSONObject

class ChangePasswordActivity : BaseActivity(), View.OnClickListener {

    private lateinit var binding: ActivityChangePasswordBinding

    /**
     * Set by checkValidation to the first field that failed, or null when every check passed;
     * onClick reuses it to refocus that field.
     */
    private var edRequiredField: EditText? = null
    private var validationMessage: String? = null
    /**
     * 1 means change mode, where the user types the current password; any other value means reset
     * mode, which sends userCurrentPassword instead. It stays 1 when the extra is absent.
     */
    private var isChangePassword = 1
    private var userName = ""
    /**
     * When non-empty, onClick adds authkey, user_id and sessuserid to the request; when empty
     * those keys are left out.
     */
    private var authKey = ""
    private var userId = ""
    private var userCurrentPassword = ""
    private val changePasswordViewModel by viewModels<ChangePasswordViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        overridePendingTransition(R.anim.slid_in_right, R.anim.slid_out_left)
        binding = ActivityChangePasswordBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // init must run before process and before any tap, since it sets the mode, the intent
        // values and the result observer.
        init()
        setListener()
        process()
    }

    private fun init() {
        val mIntent = intent
        if (mIntent != null) {
            val extras = mIntent.extras
            if (extras != null && extras.containsKey(Constants.INTENT_KEY.KEY_CHANGE_PASSWORD)) {
                isChangePassword = extras.getInt(Constants.INTENT_KEY.KEY_CHANGE_PASSWORD, 1)
            }
            if (extras != null && extras.containsKey(Constants.INTENT_KEY.KEY_USER_NAME)) {
                userName = extras.getString(Constants.INTENT_KEY.KEY_USER_NAME) ?: ""
            }
            if (extras != null && extras.containsKey(Constants.INTENT_KEY.KEY_USER_PASSWORD)) {
                userCurrentPassword = extras.getString(Constants.INTENT_KEY.KEY_USER_PASSWORD) ?: ""
            }
            if (extras != null && extras.containsKey(Constants.INTENT_KEY.AUTHKEY)) {
                authKey = extras.getString(Constants.INTENT_KEY.AUTHKEY) ?: ""
            }
            if (extras != null && extras.containsKey(Constants.INTENT_KEY.USER_ID)) {
                userId = extras.getString(Constants.INTENT_KEY.USER_ID) ?: ""
            }
        }
        // The current-password field is shown only in change mode; reset uses the supplied password.
        if (isChangePassword == 1) binding.etCurrentLayout.showAzView() else binding.etCurrentLayout.hideAzView()
        if (isChangePassword == 1) {
            getCommon()
                .setAppActionBar(
                    this,
                    binding.lltoolbar.toolbar,
                    getString(R.string.change_password)
                )
            binding.tvDetail.hideAzView()
        } else {
            getCommon()
                .setAppActionBar(
                    this,
                    binding.lltoolbar.toolbar,
                    getString(R.string.reset_password)
                )
            binding.tvDetail.showAzView()
        }
        initObservers()
    }

    private fun setListener() {
        binding.btnChangePassword.setOnClickListener(this)
    }

    private fun process() {
        // The lookup runs only when the intent gave no user name and Constants.USER_ID parses to a
        // positive number.
        if (getCommon().isStringEmpty(userName) && (Constants.USER_ID?.toLong() ?: 0L) > 0L) {
            val model = AddressBookProcess.self.getUserModelFromIdAsync(null, Constants.USER_ID?.toLong())
            // The handle is preferred and the email is the fallback; if the lookup returns null,
            // userName stays empty.
            userName = model?.pririnia_handle ?: ""
            if (getCommon().isStringEmpty(userName)) {
                userName = model?.email ?: ""
            }
        }
    }

    private fun initObservers() {
        changePasswordViewModel.azApiResult.observe(this) {
            try {
                when (it) {
                    is AzApiResult.Loading -> {
                        binding.progressBar.showAzView()
                    }
                    is AzApiResult.Success -> {
                        binding.progressBar.hideAzView()
                        // reqTag is passed along so that onResponse can ignore results from other
                        // requests.
                        onResponse(it.reqTag, it.data)
                    }
                    is AzApiResult.Error -> {
                        binding.progressBar.hideAzView()
                        // A ResponseError goes to the shared handler with its status code, and any
                        // other Exception gets a generic toast; an error of any other type only
                        // hides the progress bar.
                        if (it.error is ResponseError) {
                            ApiError.onResponseError(this, it.reqTag, it.error, it.statusCode)
                        } else if (it.error is Exception) {
                            AppMethods.toastTablet(this, getString(R.string.msg_something_wrong_try_again))
                        }
                    }
                }
            } catch (e: Exception) {
                getCommon().showErrorLog(e)
            }
        }
    }

    private fun onResponse(reqTag: String?, response: Any?) {
        // The tag is matched by substring, so any tag that contains the change-password tag is
        // handled here.
        if (reqTag?.contains(Constants.REQUEST_QUEUE_TAG.CHANGE_PASSWORD) == true) {
            var strMessage = ""
            var intStatus = 0
            if (response is JSONObject) {
                // A non-JSON response leaves the message empty and the status 0. For example,
                // {"status":1,"message":""} toasts the default success text and closes the screen,
                // while {"status":0,"message":"Wrong password"} toasts that text and keeps the
                // screen open.
                strMessage = response.optString("message")
                intStatus = response.optInt("status")
            }
            AppMethods.toastTablet(
                this,
                if (getCommon().isStringEmpty(strMessage)) getString(R.string.msg_password_update_successfully)
                else strMessage
            )
            if (intStatus == 1) {
                onBackPressed()
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // Up navigation reports cancellation to the caller; a successful change leaves through
            // onBackPressed instead.
            setResult(RESULT_CANCELED)
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onPause() {
        super.onPause()
        // Plays the reverse of the slide set in onCreate.
        overridePendingTransition(R.anim.slid_in_left, R.anim.slid_out_right)
    }

    override fun onClick(v: View?) {
        // A visible progress bar means a request is running, so taps are ignored until the
        // observer hides it.
        if (binding.progressBar.isVisible) {
            return
        }
        if (v?.id == R.id.btnChangePassword) {
            validationMessage = checkValidation()
            if (!getCommon().isStringEmpty(validationMessage)) {
                AppMethods.toastTablet(this, validationMessage)
                // An enabled failing field only gets focus; a disabled one is re-enabled so the
                // user can correct it.
                if (edRequiredField != null) {
                    edRequiredField!!.requestFocus()
                    if (edRequiredField!!.isEnabled) {
                        return
                    }
                    if (edRequiredField != null) {
                        edRequiredField!!.isEnabled = true
                    }
                }
            } else {
                if (getCommon().isOnline(true)) {
                    val param = HashMap<String, Any>()
                    // The common parameters go in first, so the keys set below replace any common
                    // key with the same name.
                    param.putAll(RetrofitUtil.self.getApiCommonParam(RetrofitUtil.API_COMMON_PARAM.ALL))
                    param["username"] = userName.trim()
                    param["current_password"] =
                        if (isChangePassword == 1) binding.etCurrentPassword.text.toString().trim() else userCurrentPassword
                    param["password"] = binding.etNewPassword.text.toString().trim()
                    if (!getCommon().isStringEmpty(authKey)) {
                        param["authkey"] = authKey
                        param["user_id"] = userId
                        param["sessuserid"] = userId
                    }
                    changePasswordViewModel.callChangePassword(param)
                }
            }
        }
    }

    /**
     * Runs the checks in order and reports only the first rule that fails: current password (only
     * while its layout is visible), new password present, new password strong, confirmation
     * present, and confirmation equal. Each value is trimmed first, so leading and trailing spaces
     * never count. It also hides the keyboard and focuses the failing field, and it returns null
     * when every check passes.
     */
    fun checkValidation(): String? {
        validationMessage = null
        edRequiredField = null
        getCommon().hideKeyboard(this)
        when {
            // Checking the layout's visibility ties this rule to the mode that init chose.
            binding.etCurrentLayout.isVisible && getCommon().isStringEmpty(
                binding.etCurrentPassword.text.toString().trim()
            ) -> {
                edRequiredField = binding.etCurrentPassword
                validationMessage = getString(R.string.msg_enter_current_password)
            }
            getCommon().isStringEmpty(binding.etNewPassword.text.toString().trim()) -> {
                edRequiredField = binding.etNewPassword
                validationMessage = getString(R.string.msg_enter_new_password)
            }
            !isValidPassword(binding.etNewPassword.text.toString().trim()) -> {
                edRequiredField = binding.etNewPassword
                validationMessage = getString(R.string.msg_password_validation)
            }
            getCommon().isStringEmpty(binding.etConfirmPassword.text.toString().trim()) -> {
                edRequiredField = binding.etConfirmPassword
                validationMessage = getString(R.string.user_profile_enter_password_confirm)
            }
            binding.etNewPassword.text.toString().trim() != binding.etConfirmPassword.text.toString()
                .trim() -> {
                edRequiredField = binding.etConfirmPassword
                validationMessage = getString(R.string.user_profile_enter_password_not_match)
            }
        }
        if (edRequiredField != null) {
            edRequiredField!!.requestFocus()
        }
        return validationMessage
    }

    // At least 8 characters with a digit, a lowercase and an uppercase letter
    private fun isValidPassword(password: String?): Boolean {
        // .{8,} accepts any characters, so symbols count toward the length. For example,
        // "abcDEF12" passes and "abcdefg1" fails for lacking an uppercase letter.
        val pattern = Regex("^(?=.*[0-9])(?=.*[a-z])(?=.*[A-Z]).{8,}$")
        // A null password is rejected.
        return password != null && pattern.find(password) != null
    }
}
