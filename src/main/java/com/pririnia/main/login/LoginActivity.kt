package com.pririnia.main.login

import android.content.Intent
import android.os.Bundle
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.widget.CompoundButton
import com.pririnia.ApplicationClass
import com.pririnia.R
import com.pririnia.databinding.LoginActivityBinding
import com.pririnia.extensions.hideAzView
import com.pririnia.extensions.showAzView
import com.pririnia.main.base.BaseActivity
import com.pririnia.main.home.MainActivity
import com.pririnia.main.signup.SignUpActivity
import com.pririnia.main.sync.DataSyncActivity
import com.pririnia.main.sync.SyncUtility
import com.pririnia.utils.AppMethods
import com.pririnia.utils.Constants

/**
 * <h>LoginActivity</h>
 * <p>Signs a user in with email (or username) and password through LoginViewModel. On success the
 * view model calls openMainActivity, which goes on to MainActivity when the user's data is
 * already synced and to DataSyncActivity otherwise; a status "2" answer is sent to
 * ChangePasswordActivity by the view model itself. "Forgot password" opens ForgotPasswordDialog,
 * whose input comes back through OnForgotPasswordInputListener.</p>
 */
class LoginActivity : BaseActivity(), View.OnClickListener,
    CompoundButton.OnCheckedChangeListener, ForgotPasswordDialog.OnForgotPasswordInputListener {

    private lateinit var binding: LoginActivityBinding
    private lateinit var loginViewModel: LoginViewModel
    private var forgotPasswordDialog: ForgotPasswordDialog? = null

    /**
     * True when the screen was opened by the session timeout (KEY_IS_TIMEOUT). The last user's
     * email is then filled in and "other user" lets another user sign in instead.
     */
    private var isFromTimeout = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = LoginActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        overridePendingTransition(R.anim.slid_in_right, R.anim.slid_out_left)
        init()
        setListener()
        process()
    }

    private fun init() {
        loginViewModel = LoginViewModel(this)
        isFromTimeout = intent?.getBooleanExtra(Constants.INTENT_KEY.KEY_IS_TIMEOUT, false) ?: false
    }

    private fun setListener() {
        binding.btSignIn.setOnClickListener(this)
        binding.tvForgotPassword.setOnClickListener(this)
        binding.rlForgotPass.setOnClickListener(this)
        binding.tvSignUp.setOnClickListener(this)
        binding.rlSignup.setOnClickListener(this)
        binding.tvOtherUser.setOnClickListener(this)
        binding.cbPasswordVisibility.setOnCheckedChangeListener(this)
    }

    private fun process() {
        binding.etPassword.transformationMethod = PasswordTransformationMethod.getInstance()
        binding.cbPasswordVisibility.isChecked = false
        // On a timeout the last logged-in user's email is kept, so only the password is asked.
        val lastUserEmail = lastLoginEmail()
        if (isFromTimeout && !common.isStringEmpty(lastUserEmail)) {
            binding.etEmail.setText(lastUserEmail)
            binding.etEmail.isEnabled = false
            binding.tvOtherUser.showAzView()
            binding.etPassword.requestFocus()
        } else {
            binding.tvOtherUser.hideAzView()
            // After Switch user, the chosen user's email is filled in and only the password is asked.
            val switchUserEmail = switchUserEmail()
            if (!common.isStringEmpty(switchUserEmail)) {
                binding.etEmail.setText(switchUserEmail)
                binding.etPassword.requestFocus()
            }
        }
    }

    private fun lastLoginEmail(): String {
        val usersDataSyncDetails = ApplicationClass.self.getUsersDataSyncDetails() ?: return ""
        return usersDataSyncDetails.getEmail(usersDataSyncDetails.lastLoginUserId) ?: ""
    }

    private fun switchUserEmail(): String {
        val usersDataSyncDetails = ApplicationClass.self.getUsersDataSyncDetails() ?: return ""
        if (usersDataSyncDetails.switchUserId <= 0) return ""
        return usersDataSyncDetails.getEmail(usersDataSyncDetails.switchUserId) ?: ""
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.btSignIn -> signIn()
            R.id.tvForgotPassword, R.id.rlForgotPass -> showForgotPasswordDialog()
            R.id.tvSignUp, R.id.rlSignup -> {
                val intentSignUp = Intent(this, SignUpActivity::class.java)
                startActivity(intentSignUp)
            }
            R.id.tvOtherUser -> {
                // Another user signs in: the fields are cleared and the email can be typed.
                binding.etEmail.isEnabled = true
                binding.etEmail.setText("")
                binding.etPassword.setText("")
                binding.tvOtherUser.hideAzView()
                binding.etEmail.requestFocus()
            }
        }
    }

    private fun signIn() {
        val email = binding.etEmail.text.toString().trim()
        val password = binding.etPassword.text.toString()
        if (common.isStringEmpty(email)) {
            AppMethods.toastTablet(this, getString(R.string.user_profile_enter_email_or_username))
            binding.etEmail.requestFocus()
            return
        }
        if (common.isStringEmpty(password)) {
            AppMethods.toastTablet(this, getString(R.string.user_profile_enter_password))
            binding.etPassword.requestFocus()
            return
        }
        if (common.isOnline(true)) {
            common.hideKeyboard(this)
            loginViewModel.loginApiCall(email, password)
        }
    }

    private fun showForgotPasswordDialog() {
        val email = binding.etEmail.text.toString().trim()
        if (forgotPasswordDialog == null) {
            forgotPasswordDialog = ForgotPasswordDialog(this, true, email)
        } else {
            forgotPasswordDialog?.setEmailID(email)
        }
        forgotPasswordDialog?.show()
    }

    /**
     * Called by ForgotPasswordDialog with the trimmed email or username.
     */
    override fun onInputSet(value: String) {
        if (common.isOnline(true)) {
            loginViewModel.forgotPassApiCall(value)
        }
    }

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        if (buttonView.id == R.id.cbPasswordVisibility) {
            val selection = binding.etPassword.selectionEnd
            binding.etPassword.transformationMethod = if (isChecked)
                HideReturnsTransformationMethod.getInstance()
            else
                PasswordTransformationMethod.getInstance()
            // The cursor stays where it was after the text is redrawn.
            if (selection >= 0) binding.etPassword.setSelection(selection)
        }
    }

    /**
     * Called by LoginViewModel when the login request fails.
     */
    fun crashlyticsLoginEvent() {
        common.CrashlyticsLoginEvent("onResponseError", false, "", binding.etEmail.text.toString())
    }

    /**
     * Called by LoginViewModel after a successful login. MainActivity opens only once the user's
     * data is synced; otherwise DataSyncActivity syncs it first.
     */
    fun openMainActivity() {
        val intentMain = if (SyncUtility.getSelf().isUserDataSynced()) {
            Intent(this, MainActivity::class.java).apply {
                putExtra(Constants.INTENT_KEY.MAIN_THREAD_LIST, Constants.INTENT_KEY.MAIN_THREAD_LIST)
            }
        } else {
            Intent(this, DataSyncActivity::class.java)
        }
        // A wesper-session link that led here is handed on to the next screen.
        val uri = intent?.data
        if (common.getStringValue(uri?.toString()).contains(Constants.WESPER_STATE.SCHEMA_PRIRINIA_WESPERSESSION)) {
            intentMain.data = uri
        }
        openActivity(intentMain)
    }

    private fun openActivity(intentNext: Intent) {
        intentNext.putExtra(Constants.INTENT_KEY.LOGIN, "login")
        // CLEAR_TOP with NEW_TASK plus finish keeps Back from returning to the login screen.
        intentNext.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intentNext)
        finish()
    }

    override fun onBackPressed() {
        // The login screen is the bottom of its task, so Back closes the app.
        if (isFromTimeout || isTaskRoot) {
            ApplicationClass.self.finishActivity()
            return
        }
        super.onBackPressed()
    }

    override fun onDestroy() {
        forgotPasswordDialog?.let {
            if (it.isShowing) it.dismiss()
        }
        loginViewModel.onDestroy()
        super.onDestroy()
    }
}
