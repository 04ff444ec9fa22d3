/*
 * Shows a four-digit passcode screen that either sets a new passcode, which must be entered twice
 * and match, or checks the stored one to unlock the app. onCreate reads the launch extras in init,
 * then process sets up the toolbar, the digit fields and any notification redirect, then
 * setListener wires the keypad. Each key press fills the focused field and moves focus on, and a
 * delayed check calls onPasscodeInputed once all four fields hold a digit. A correct code marks
 * the user online and then either finishes or opens MainActivity with the collected redirect. A
 * wrong code shakes the layout and counts the attempt.
 */
package com.pririnia.main.passcode

import android.app.KeyguardManager
import android.app.NotificationManager
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.InputFilter
import android.text.InputType
import android.text.method.PasswordTransformationMethod
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.EditText
import com.pririnia.ApplicationClass
import com.pririnia.R
import com.pririnia.databinding.ActivityPasslockBinding
import com.pririnia.extensions.showAzView
import com.pririnia.main.base.BaseActivity
import com.pririnia.main.home.MainActivity
import com.pririnia.main.home.NavigationUtils.APP_MENU
import com.pririnia.main.login.LoginActivity
import com.pririnia.main.notification.AppNotificationBuilder
import com.pririnia.main.notification.NotificationUtils
import com.pririnia.main.notification.service.OverlayService
import com.pririnia.main.other.BackgroundManager
import com.pririnia.main.sync.UsersDataSyncDetails
import com.pririnia.main.user.UserModel
import com.pririnia.main.videochat.VideoCallIntentService
import com.pririnia.realm.persistence.RealmManager
import com.pririnia.utils.AppMethods
import com.pririnia.utils.AppPreference
import com.pririnia.utils.Constants
import com.pririnia.utils.Constants.INTENT_KEY
import com.pririnia.utils.Constants.LOGIN_STATUS
import com.pririnia.utils.Constants.NOTIFICATION_TYPE
import com.pririnia.utils.Constants.SECURITY_TYPE
import com.pririnia.view.CustomButton

/**
 * Receives keypad button clicks through onClick and touches on the four digit fields through
 * onTouch.
 */
class PassCodeActivity : BaseActivity(), View.OnClickListener,
    View.OnTouchListener {
    private lateinit var binding: ActivityPasslockBinding
    private var TAG = PassCodeActivity::class.simpleName
    /**
     * Set to the field that was last given focus, alongside each requestFocus call.
     */
    private var edFocus: EditText? = null
    private lateinit var filters: Array<InputFilter?>
    /**
     * First entry in SET_PASSCODE mode; null means the first entry is still pending. It is not
     * cleared after a mismatch, so every later entry is compared with this first one.
     */
    private var oldPasscode: String? = null
    private var keyguardManager: KeyguardManager? = null
    /**
     * Overwritten in init from an ordinal extra, and read by process, onPause, onBackPressed and
     * onPasscodeInputed to choose behaviour.
     */
    private var securityType = SECURITY_TYPE.VERIFY_PASSCODE
    private var loginIntent: Intent? = null
    /**
     * Filled by clearNotification from notification extras; openMainActivity forwards these three
     * values only when redirectMenu is non-null, and the ids only when they are positive.
     */
    private var redirectMenu: APP_MENU? = null
    private var apptId = 0L
    private var threadId = 0L
    /**
     * Increased by onPasscodeError and never reset; the login fallback fires when it equals
     * exactly 5.
     */
    private var wrongAttemptCount = 0
    private var model: UserModel? = null
    private var usersDataSyncDetails: UsersDataSyncDetails? = null
    private var isFromTimeOut = false
    /**
     * Returning "" rejects the typed text, and null keeps it unchanged. For example "7" is kept as
     * "7", "a" throws NumberFormatException and becomes "", and an empty source such as a deletion
     * returns null so the deletion stands.
     */
    private val numberFilter = InputFilter { source, start, end, dest, dstart, dend ->
        if (source.length > 1) {
            ""
        } else if (source.isEmpty()) {
            null
        } else {
            try {
                val number = source.toString().toInt()
                if (number in 0..9) {
                    number.toString()
                } else {
                    ""
                }
            } catch (e: NumberFormatException) {
                ""
            }
        }
    }

    /**
     * The order matters: init sets securityType, model and the sync details that process reads,
     * and setListener resets fields that process has already configured.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Read first because both the background check below and init depend on it.
        if (intent.hasExtra(INTENT_KEY.KEY_IS_TIMEOUT)) isFromTimeOut =
            intent.getBooleanExtra(INTENT_KEY.KEY_IS_TIMEOUT, false)
        // When a timeout relaunch arrives while the app is in the background, the task is removed
        // with no transition animation.
        if (BackgroundManager.self.isInBackground && isFromTimeOut) {
            finishAndRemoveTask()
            overridePendingTransition(0, 0)
        } else {
            overridePendingTransition(R.anim.slid_in_right, R.anim.slid_out_left)
        }
        binding = ActivityPasslockBinding.inflate(layoutInflater)
        setContentView(binding.root)
        init()
        process()
        setListener()
    }

    /**
     * Picks the slide direction by mode: verify slides one way and set slides the other.
     */
    override fun onPause() {
        super.onPause()
        if (securityType == SECURITY_TYPE.VERIFY_PASSCODE) {
            overridePendingTransition(R.anim.slid_in_right, R.anim.slid_out_left)
        } else {
            overridePendingTransition(R.anim.slid_in_left, R.anim.slid_out_right)
        }
    }

    private fun init() {
        keyguardManager = getSystemService(KEYGUARD_SERVICE) as KeyguardManager
        if (!getCommon().isStringEmpty(Constants.USER_ID)) {
            RealmManager.self.updateRealmInstance()
        }
        usersDataSyncDetails = ApplicationClass.self!!.getUsersDataSyncDetails()
        model = ApplicationClass.self!!.loginData
        // Built here for the toolbar login link; the extras added below depend on whether this
        // launch came from a timeout.
        loginIntent = Intent(this, LoginActivity::class.java)
        val bundle = intent.extras
        if (bundle != null) {
            if (isFromTimeOut) {
                if (loginIntent != null) loginIntent!!.putExtra(
                    INTENT_KEY.KEY_IS_TIMEOUT,
                    true
                )
            } else {
                if (loginIntent != null) loginIntent!!.putExtra(
                    INTENT_KEY.LOGIN,
                    "splash"
                )
                if (loginIntent != null) loginIntent!!.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
                val msg = bundle.getString(INTENT_KEY.KEY_MESSAGE)
                if (msg != null) binding.tvMessage.setText(msg)
            }
            // The mode arrives as an enum ordinal. If the int is absent, the ordinal of
            // VERIFY_PASSCODE is used.
            if (intent.hasExtra(INTENT_KEY.KEY_SECURITY_TYPE)) securityType = SECURITY_TYPE.values()[bundle.getInt(
                INTENT_KEY.KEY_SECURITY_TYPE,
                SECURITY_TYPE.VERIFY_PASSCODE.ordinal
            )]
        }
        edFocus = binding.etPasscode1
    }

    /**
     * In set mode the caller gets RESULT_CANCELED. On a timeout lock, or when this is the task
     * root, the app-level finishActivity runs instead of the normal back navigation.
     */
    override fun onBackPressed() {
        if (securityType == SECURITY_TYPE.SET_PASSCODE) setResult(RESULT_CANCELED)
        if (isFromTimeOut || isTaskRoot) {
            ApplicationClass.self!!.finishActivity()
            return
        }
        super.onBackPressed()
    }

    /**
     * isInvalidLogin is set before later steps that may throw. If an exception follows, the user
     * is sent to LoginActivity; otherwise the exception is only logged.
     */
    private fun process() {
        var isInvalidLogin = false
        try {
            getCommon().setVaxigoActionBar(
                this,
                binding.llToolbar.toolbar,
                getString(R.string.passcode),
                2,
                R.color.actionbar_primary
            )
            // Verify mode shows the login link and hides the up arrow. Set mode calls
            // setVaxigoActionBar again with a different third argument.
            if (securityType == SECURITY_TYPE.VERIFY_PASSCODE) {
                showAzView(binding.llToolbar.tvLogin)
                supportActionBar?.setDisplayHomeAsUpEnabled(false)
            } else if (securityType == SECURITY_TYPE.SET_PASSCODE) {
                getCommon().setVaxigoActionBar(
                    this,
                    binding.llToolbar.toolbar,
                    getString(R.string.passcode),
                    0,
                    R.color.actionbar_primary
                )
            }
            // One shared array for all four fields. LengthFilter(1) runs before numberFilter, so
            // each field holds at most one digit.
            filters = arrayOfNulls(2)
            filters[0] = InputFilter.LengthFilter(1)
            filters[1] = numberFilter
            setupEditText(binding.etPasscode1)
            setupEditText(binding.etPasscode2)
            setupEditText(binding.etPasscode3)
            setupEditText(binding.etPasscode4)
            // Verification needs a logged-in model and a sync record for that user, because that
            // record holds the stored passcode.
            if (securityType == SECURITY_TYPE.VERIFY_PASSCODE && (model == null || usersDataSyncDetails == null || usersDataSyncDetails!!.getUserSyncDetails(
                    model!!.user_id
                ) == null)
            ) {
                isInvalidLogin = true
            }
            clearNotification()
            // While locked in verify mode, the user status becomes TIMEOUT unless it already is.
            if (securityType == SECURITY_TYPE.VERIFY_PASSCODE && AppPreference.getUserStatus(this) != LOGIN_STATUS.TIMEOUT) ApplicationClass.self!!.setUserOnline(
                LOGIN_STATUS.TIMEOUT
            )
        } catch (e: Exception) {
            e.printStackTrace()
            if (isInvalidLogin) {
                // @to handle if user data not available
                val intent = Intent(this, LoginActivity::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
                finish()
                startActivity(intent)
            } else getCommon().showExceptionLog(e)
        }
    }

    /**
     * Replaces the intent so that clearNotification, openMainActivity and onPasscodeInputed read
     * the new extras. init does not run again, so the timeout flag and the mode stay from the
     * first launch.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        clearNotification()
    }

    /**
     * The up arrow mirrors back handling: as task root it finishes through ApplicationClass,
     * otherwise it cancels and closes.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                if (isTaskRoot) {
                    ApplicationClass.self!!.finishActivity()
                } else {
                    setResult(RESULT_CANCELED)
                    finish()
                }
                return true
            }
            else -> return super.onOptionsItemSelected(item)
        }
    }

    private fun setListener() {
        //numpad
        val btns = intArrayOf(
            R.id.btn0, R.id.btn1, R.id.btn2, R.id.btn3, R.id.btn4, R.id.btn5, R.id.btn6,
            R.id.btn7, R.id.btn8, R.id.btn9
        )
        // The safe call skips any digit button id that the layout does not contain.
        for (i in 0..9) findViewById<CustomButton>(btns[i])?.setOnClickListener(this)

        binding.btnClear.setOnClickListener() {
            resetValues()
            clearFields()
        }
        binding.btnDelete.setOnClickListener() { onDeleteKey() }
        // Leaves the lock screen for login with the intent and extras prepared in init.
        binding.llToolbar.tvLogin.setOnClickListener() {
            this@PassCodeActivity.finish()
            startActivity(loginIntent)
        }
        // Starts with empty fields and focus scheduled onto the first field.
        resetValues()
        clearFields()
    }

    // single-digit masked fields filled only from the on-screen keypad
    protected fun setupEditText(edt: EditText?) {
        // Needs filters to be built already; process assigns the lateinit array before calling
        // this, and an earlier call would throw.
        edt?.inputType = InputType.TYPE_NULL
        edt?.filters = filters
        edt?.setOnTouchListener(this)
        edt?.transformationMethod = PasswordTransformationMethod.getInstance()
    }

    /**
     * Clears text and highlight only and leaves focus alone, so callers set focus themselves
     * afterwards.
     */
    private fun resetValues() {
        binding.etPasscode1.setText("")
        binding.etPasscode2.setText("")
        binding.etPasscode3.setText("")
        binding.etPasscode4.setText("")
        binding.etPasscode1.setBackgroundResource(R.drawable.edittext_normal)
        binding.etPasscode2.setBackgroundResource(R.drawable.edittext_normal)
        binding.etPasscode3.setBackgroundResource(R.drawable.edittext_normal)
        binding.etPasscode4.setBackgroundResource(R.drawable.edittext_normal)
    }

    /**
     * Writes the digit into whichever field has focus, highlights it, moves focus to the next
     * field and empties that field. For example, with focus on field 2, pressing 5 puts "5" in
     * field 2 and moves focus to an emptied field 3.
     */
    override fun onClick(view: View) {
        var btnValue = -1
        when (view.id) {
            R.id.btn0 -> btnValue = 0
            R.id.btn1 -> btnValue = 1
            R.id.btn2 -> btnValue = 2
            R.id.btn3 -> btnValue = 3
            R.id.btn4 -> btnValue = 4
            R.id.btn5 -> btnValue = 5
            R.id.btn6 -> btnValue = 6
            R.id.btn7 -> btnValue = 7
            R.id.btn8 -> btnValue = 8
            R.id.btn9 -> btnValue = 9
            R.id.btnDelete -> onDeleteKey()
            R.id.btnClear -> {
                resetValues()
                clearFields()
            }
            else -> {}
        }
        // For a non-digit id this is "-1". LengthFilter keeps only "-", numberFilter then fails to
        // parse it and returns "", so the field ends up empty.
        val value = "" + btnValue
        if (binding.etPasscode1.isFocused) {
            binding.etPasscode1.setText(value)
            binding.etPasscode1.setBackgroundResource(R.drawable.edittext_selected)
            binding.etPasscode2.requestFocus()
            binding.etPasscode2.setText("")
            edFocus = binding.etPasscode2
        } else if (binding.etPasscode2.isFocused) {
            binding.etPasscode2.setText(value)
            binding.etPasscode2.setBackgroundResource(R.drawable.edittext_selected)
            binding.etPasscode3.requestFocus()
            binding.etPasscode3.setText("")
            edFocus = binding.etPasscode3
        } else if (binding.etPasscode3.isFocused) {
            binding.etPasscode3.setText(value)
            binding.etPasscode3.setBackgroundResource(R.drawable.edittext_selected)
            binding.etPasscode4.requestFocus()
            binding.etPasscode4.setText("")
            edFocus = binding.etPasscode4
        } else {
            // The last field keeps focus after its digit; the delayed check below takes over from
            // here.
            if (binding.etPasscode4.isFocused) {
                binding.etPasscode4.setText(value)
                binding.etPasscode4.setBackgroundResource(R.drawable.edittext_selected)
            }
        }
        // check for a complete code once the field updates have settled
        Handler(Looper.getMainLooper()).postDelayed({
            // All four fields must be non-empty. Because onPasscodeInputed clears them, any later
            // pending check finds them empty and does nothing.
            if (binding.etPasscode4.text.toString().length > 0) {
                if (binding.etPasscode3.text.toString().length > 0) {
                    if (binding.etPasscode2.text.toString().length > 0) {
                        if (binding.etPasscode1.text.toString().length > 0) {
                            onPasscodeInputed()
                            return@postDelayed
                        }
                    }
                }
            }
        }, 40)
    }

    /**
     * Moves focus to the first field after 200 ms. This runs after a clear and on every field
     * touch, so input always restarts at field 1.
     */
    private fun clearFields() {
        binding.etPasscode1!!.postDelayed({
            binding.etPasscode1.requestFocus()
            edFocus = binding.etPasscode1
        }, 200)
    }

    /**
     * Empties and focuses the field before the focused one, not the focused field itself. For
     * example, with digits in fields 1 and 2 and focus on field 3, field 2 is emptied and focused.
     * With focus on field 1, nothing happens.
     */
    private fun onDeleteKey() {
        if (binding.etPasscode2!!.isFocused) {
            binding.etPasscode1.requestFocus()
            binding.etPasscode1.setText("")
            binding.etPasscode1.setBackgroundResource(R.drawable.edittext_normal)
        } else if (binding.etPasscode3!!.isFocused) {
            binding.etPasscode2.requestFocus()
            binding.etPasscode2.setText("")
            binding.etPasscode2.setBackgroundResource(R.drawable.edittext_normal)
        } else if (binding.etPasscode4!!.isFocused) {
            binding.etPasscode3.requestFocus()
            binding.etPasscode3.setText("")
            binding.etPasscode3.setBackgroundResource(R.drawable.edittext_normal)
        }
    }

    /**
     * Joins the four digits, for example "0","4","2","7" into "0427", then resets the fields
     * before deciding, so the next entry starts clean.
     */
    protected fun onPasscodeInputed() {
        val key1 = binding.etPasscode1!!.text
        val key2 = binding.etPasscode2!!.text
        val key3 = binding.etPasscode3!!.text
        val key4 = binding.etPasscode4!!.text
        val key = "" + key1 + key2 + key3 + key4
        resetValues()
        binding.etPasscode1.requestFocus()
        edFocus = binding.etPasscode1
        when (securityType) {
            SECURITY_TYPE.SET_PASSCODE -> {
                // The first entry is stored and the user is asked to re-enter; the second entry is
                // compared with it.
                if (oldPasscode == null) {
                    binding.tvMessage.setText(R.string.reenter_passcode)
                    oldPasscode = key
                } else {
                    // The code is saved as an Int, so "0427" is stored as 427. Verification also
                    // compares key.toInt(), so leading zeros still match.
                    if (key == oldPasscode) {
                        usersDataSyncDetails?.getUserSyncDetails(model?.user_id)?.passcode =
                            key.toInt()
                        // Persists the updated sync details so that a later verify can read the
                        // new passcode.
                        AppPreference.setUserDataSyncDetails(this, usersDataSyncDetails!!)
                        setResult(RESULT_OK)
                        finish()
                    } else {
                        binding.tvMessage.setText(R.string.reenter_passcode)
                        onPasscodeError()
                    }
                }
            }
            SECURITY_TYPE.VERIFY_PASSCODE -> {
                // A missing record gives -1. A four-digit key parses to a value from 0 to 9999, so
                // it never equals -1 and verification fails.
                val pincode =
                    usersDataSyncDetails?.getUserSyncDetails(model?.user_id)?.passcode ?: -1
                if (pincode != key.toInt()) {
                    onPasscodeError()
                    return
                }
                // On success the status becomes ONLINE and every notification of the app is
                // cancelled.
                AppPreference.saveUserLoginStatus(this, LOGIN_STATUS.ONLINE)
                (getSystemService(NOTIFICATION_SERVICE) as NotificationManager).cancelAll()
                // A KEY_SET_PASSCODE extra decides the exit: true only finishes, false opens
                // MainActivity. A timeout lock returns RESULT_OK to its caller. Any other launch
                // opens MainActivity.
                if (intent.hasExtra(INTENT_KEY.KEY_SET_PASSCODE)) {
                    ApplicationClass.self!!.setUserOnline(LOGIN_STATUS.ONLINE)
                    if (intent.getBooleanExtra(INTENT_KEY.KEY_SET_PASSCODE, false)) finish() else openMainActivity()
                } else if (isFromTimeOut) {
                    ApplicationClass.self!!.setUserOnline(LOGIN_STATUS.ONLINE)
                    setResult(RESULT_OK)
                    finish()
                } else {
                    ApplicationClass.self!!.setUserOnline(LOGIN_STATUS.ONLINE)
                    openMainActivity()
                }
                // Runs after the finish or startActivity calls above, since they do not stop this
                // method. It resets the logout time of the current user, or of id 0 when no one is
                // logged in.
                val details = ApplicationClass.self!!.getUsersDataSyncDetails()
                details?.setUserLogoutTime(
                    ApplicationClass.self!!.loginData?.user_id ?: 0L,
                    0
                )
                NotificationUtils.self!!.displayOrUpdateNotification(this);
                if (OverlayService.self!!.isMessageWindowShowing) {
                    AppNotificationBuilder.self!!.updateMessageUi(true)
                }
            }
            else -> {}
        }
    }

    /**
     * Redirect extras are added only when a notification set redirectMenu. The launch URI is
     * passed on only when its text contains the session scheme constant.
     */
    private fun openMainActivity() {
        // Captured before the local val named intent shadows the activity's intent.
        val data = if (intent != null) intent.data else null
        val intent = Intent(this, MainActivity::class.java)
        if (redirectMenu != null) {
            intent.putExtra(INTENT_KEY.SELECTED_MENU, redirectMenu?.menuValue())
            if (apptId > 0) {
                intent.putExtra(INTENT_KEY.KEY_APPOINTMENT_ID, apptId)
            }
            if (threadId > 0) {
                intent.putExtra(INTENT_KEY.KEY_THREAD_ID, threadId)
            }
        }
        if (getCommon().getStringValue(data?.toString()).contains(Constants.WESPER_STATE.SCHEMA_PRIRINIA_WESPERSESSION)) {
            intent.data = data
        }
        startActivity(intent)
        finish()
    }

    /**
     * Returning false lets the field still handle the touch itself. The call to clearFields sends
     * focus back to field 1 whichever field was tapped.
     */
    override fun onTouch(view: View, motionEvent: MotionEvent): Boolean {
        view.performClick()
        clearFields()
        return false
    }

    /**
     * The Thread object only serves as a Runnable: runOnUiThread calls its run on the UI thread
     * and never starts a new thread. That run shakes the layout, clears the fields and refocuses
     * field 1.
     */
    protected fun onPasscodeError() {
        AppMethods.toastTablet(this, getString(R.string.passcode_wrong))
        runOnUiThread(object : Thread() {
            override fun run() {
                var shake = AnimationUtils.loadAnimation(this@PassCodeActivity, R.anim.shake)
                binding.llApplock.startAnimation(shake)
                resetValues()
                binding.etPasscode1.requestFocus()
            }
        })
        wrongAttemptCount++
        // after five wrong attempts on a timeout unlock, fall back to the login screen
        if (isFromTimeOut && wrongAttemptCount == 5) {
            // Forwards a session deep link to login in the same way openMainActivity forwards it
            // to the main screen.
            val data = if (intent != null) intent.data else null
            val intent = Intent(this, LoginActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
            if (getCommon().getStringValue(data?.toString()).contains(Constants.WESPER_STATE.SCHEMA_PRIRINIA_WESPERSESSION)
            ) {
                intent.data = data
            }
            startActivity(intent)
            finish()
        }
    }

    /**
     * Maps the notification type ordinal to the notifications to clear and the menu to open. For
     * example, MESSAGE with thread id 42 sets redirectMenu to MESSAGE and threadId to 42, which
     * openMainActivity later adds to its intent.
     */
    private fun clearNotification() {
        if (intent.hasExtra(INTENT_KEY.NOTIFICATION_TYPE)) {
            val type =
                NOTIFICATION_TYPE.values()[if (intent.extras != null) intent.extras!!.getInt(
                    INTENT_KEY.NOTIFICATION_TYPE,
                    0
                ) else 0]
            if (type == NOTIFICATION_TYPE.APPOINTMENT) {
                AppMethods.clearAppointmentNotifications(this)
                AppMethods.clearVideoNotifications(this)
                redirectMenu = APP_MENU.APPOINTMENT
                if (intent.hasExtra(INTENT_KEY.KEY_APPOINTMENT_ID)) apptId =
                    intent.getLongExtra(INTENT_KEY.KEY_APPOINTMENT_ID, 0)
            } else if (type == NOTIFICATION_TYPE.MESSAGE) {
                AppMethods.clearMessageNotifications(this)
                redirectMenu = APP_MENU.MESSAGE
                if (intent.hasExtra(INTENT_KEY.KEY_THREAD_ID)) threadId =
                    intent.getLongExtra(INTENT_KEY.KEY_THREAD_ID, 0)
            } else if (type == NOTIFICATION_TYPE.ACTIVE_CALL) {
                AppMethods.clearVideoNotifications(this)
                redirectMenu = APP_MENU.MORE
            } else if (type == NOTIFICATION_TYPE.VAXIGO) {
                redirectMenu = APP_MENU.VAXIGO
                AppMethods.clearVaccineRecordNotifications(this)
            }
        }
        // Runs on every call, with or without notification extras, and stops the video call
        // service instance if one exists.
        VideoCallIntentService.self?.stopSelf()
    }
}
