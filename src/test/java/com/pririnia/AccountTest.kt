/*
 * Tests the account flows end to end under DeviceRunner. Each test drives real activities by
 * filling fields and clicking views, then checks the intents the app starts, its toasts and
 * dialogs, and what the server holds. AppTestSupport supplies the server, log-in, sync and waiting
 * helpers, and started intents are read with nextStarted and nextStartedOf. Most tests make their
 * own account with newUser; a few log in to a seeded patient account. The private helpers find a
 * settings switch by its title, type passcodes and start the idle-timeout service.
 */
package com.pririnia

import com.pririnia.AppTestSupport.logIn
import com.pririnia.AppTestSupport.runFirstSync
import android.net.Uri
import com.pririnia.AppTestSupport.submitLogIn
import com.pririnia.AppTestSupport.signIn
import com.pririnia.AppTestSupport.waitUntil
import com.pririnia.AppTestSupport.nextStartedOf
import com.pririnia.AppTestSupport.serverPostJson
import com.pririnia.AppTestSupport.newPatient
import com.pririnia.AppTestSupport.allText
import android.content.DialogInterface
import android.os.Looper
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.pririnia.main.home.NavigationUtils
import com.pririnia.main.passcode.PassCodeActivity
import com.pririnia.main.profile.ProfileActivity
import com.pririnia.main.settings.ChangePasswordActivity
import com.pririnia.main.settings.SettingFragmentActivity
import com.pririnia.main.switchuser.SwitchUserActivity
import com.pririnia.main.switchuser.SwitchUserRvAdapter
import com.pririnia.services.TimeoutService
import com.pririnia.utils.Constants
import org.junit.Assert.assertNull
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowAlertDialog
import java.time.Duration
import android.content.Intent
import android.view.View
import android.widget.EditText
import com.pririnia.AppTestSupport.nextStarted
import com.pririnia.AppTestSupport.server
import com.pririnia.AppTestSupport.settle
import com.pririnia.AppTestSupport.start
import com.pririnia.host.DeviceRunner
import com.pririnia.main.home.MainActivity
import com.pririnia.main.login.LoginActivity
import com.pririnia.main.otp.OtpScreenActivity
import com.pririnia.main.signup.SignUpActivity
import com.pririnia.main.sync.DataSyncActivity
import com.pririnia.main.sync.SyncUtility
import com.pririnia.main.user.UserModel
import com.pririnia.realm.persistence.RealmManager
import com.pririnia.utils.AppMethods
import com.pririnia.utils.Common
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.net.HttpURLConnection
import java.net.URL
import java.text.SimpleDateFormat
import java.util.Locale

/** The account around log-in (forgot password, sign up + OTP, first sync, passcode, password, switch, log out, profile, settings). */
@RunWith(DeviceRunner::class)
class AccountTest {

    /**
     * The forgot-password dialog opens with the email already typed on the log-in screen, and
     * confirming it makes the server replace the password.
     */
    @Test
    fun forgotPasswordSendsATemporaryPassword() {
        val email = newUser("Forgot#1234")
        val login = start(LoginActivity::class.java)
        login.findViewById<EditText>(R.id.etEmail)!!.setText(email)
        login.findViewById<View>(R.id.tvForgotPassword)!!.performClick()
        // The dialog opened by the forgot-password link.
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        assertEquals(email, dialog.findViewById<EditText>(R.id.etUserName)!!.text.toString())
        dialog.findViewById<View>(R.id.btOk)!!.performClick()
        // Waits for the toast that confirms the request.
        waitUntil { ShadowToast.getTextOfLatestToast() == "A temporary password has been sent to your email." }
        // The server replaced the password: the old one no longer logs in.
        assertEquals(0, serverPostJson("user/login", JSONObject().put("email", email).put("password", "Forgot#1234")).optInt("status"))
    }

    /**
     * Signs up with a new email and mobile number, enters the code the server issued, and checks
     * that the account exists and the app holds a session.
     */
    @Test
    fun signUpVerifiesThePhoneByOtpAndLogsIn() {
        server()
        // The last seven digits of nanoTime make the email and mobile number differ from run to
        // run.
        val tag = System.nanoTime().toString().takeLast(7)
        val email = "new.$tag@example.test"
        val mobile = "512$tag"
        val toOtp = signUpUntilTheCode(tag, email, mobile)
        // The code the server issued for this number, read from the server itself.
        val otp = server().lastOtp(mobile)
        assertNotNull(otp)
        val otpScreen = start(OtpScreenActivity::class.java, toOtp)
        otpScreen.findViewById<EditText>(R.id.etOtp)!!.setText(otp)
        otpScreen.findViewById<View>(R.id.btnOtpSend)!!.performClick()

        // With the code the account is created and the new user is logged in, on to the first sync.
        assertEquals(DataSyncActivity::class.java.name, nextStarted()?.component?.className)
        // Status 1 is a successful log-in with the sign-up password.
        assertEquals(1, serverPostJson("user/login", JSONObject().put("email", email).put("password", "Signup#2024")).optInt("status"))
        val key = AppMethods.createAuthKey()
        // The app's current auth key belongs to a session the server knows.
        assertNotNull(server().userIdForAuthKey(key))
        // The time zone chosen on the form (its first, Eastern) is the new account's.
        assertEquals("America/New_York", serverUser(email, "Signup#2024").optString("time_zone"))
    }

    /**
     * Logs the seeded patient in, then runs the sync screen until it opens main.
     */
    @Test
    fun firstSyncFetchesTheUsersDataThenOpensMain() {
        val toSync = logIn("paula.evans@example.test", "Patient#201")
        assertEquals(DataSyncActivity::class.java.name, toSync.component?.className)
        start(DataSyncActivity::class.java, toSync)
        // Allows up to 30000 ms for the sync to finish and start the next screen.
        val next = nextStarted(30000)
        assertEquals(MainActivity::class.java.name, next?.component?.className)
        // The sync marks the user's data as synced and stores the user row and appointments in
        // Realm.
        assertTrue(SyncUtility.self.isUserDataSynced())
        val realm = RealmManager.getSelf().getRealmInstance()
        assertNotNull(realm.where(UserModel::class.java).equalTo("user_id", 201L).findFirst())
        assertTrue(realm.where(com.pririnia.main.appointment.model.AppointmentListDBModel::class.java).count() > 0)
    }

    /**
     * The link is set as data on the intent that starts the sync, and it must reach the main
     * screen's intent unchanged.
     */
    @Test
    fun theFirstSyncHandsASleepSessionLinkOnToMain() {
        val link = Uri.parse("pririnia://wespersession?state=SESSION_COMPLETED&SessionID=s1")
        val main = runFirstSync(logIn("paula.evans@example.test", "Patient#201").setData(link))
        assertEquals(link, main.data)
    }

    @Test
    fun aPasscodeSetInSettingsUnlocksTheAppAfterTheIdleLock() {
        val email = newUser("Lock#12345")
        val main = syncedLogIn(email, "Lock#12345")
        // The id of the logged-in user, found on the server from the app's auth key.
        val userId = server().userIdForAuthKey(AppMethods.createAuthKey())!!
        // Settings: switching the security PIN on opens the passcode screen to set one (typed twice).
        val settings = start(SettingFragmentActivity::class.java)
        settle(500)
        // Turning the PIN switch on starts the passcode screen rather than changing the setting
        // directly.
        switchOf(settings, settings.getString(R.string.security_pin)).performClick()
        val toSet = nextStarted()!!
        assertEquals(PassCodeActivity::class.java.name, toSet.component?.className)
        val setScreen = start(PassCodeActivity::class.java, toSet)
        // The first entry asks for the code again; the second, matching entry finishes the screen.
        typeCode(setScreen, "2580")
        assertEquals(setScreen.getString(R.string.reenter_passcode), setScreen.findViewById<TextView>(R.id.tvMessage)!!.text.toString())
        typeCode(setScreen, "2580")
        assertTrue(setScreen.isFinishing)
        // The code is stored as a number in this user's sync details.
        assertEquals(2580, ApplicationClass.self.getUsersDataSyncDetails()!!.getUserSyncDetails(userId)!!.passcode)

        // Idle for longer than the auto-logout time: the app locks to the passcode screen.
        start(MainActivity::class.java, main)
        // Starts the idle-timeout service the app asked for, since the test host does not run
        // started services by itself.
        runTimeoutService()
        // Advancing the main looper 10 seconds past the auto-logout time lets the idle timer fire.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Constants.timeoutTime + 10000))
        // The next started intent for the passcode screen, which is the lock.
        val lock = nextStartedOf(PassCodeActivity::class.java)
        assertNotNull(lock)
        // The lock is marked as a timeout lock.
        assertTrue(lock!!.getBooleanExtra(Constants.INTENT_KEY.KEY_IS_TIMEOUT, false))
        val lockScreen = start(PassCodeActivity::class.java, lock)
        typeCode(lockScreen, "1111")
        // A wrong code shows the error toast and leaves the lock open.
        assertEquals(lockScreen.getString(R.string.passcode_wrong), ShadowToast.getTextOfLatestToast())
        assertTrue(!lockScreen.isFinishing)
        typeCode(lockScreen, "2580")
        assertTrue(lockScreen.isFinishing)
        // The right code finishes the lock with RESULT_OK.
        assertEquals(android.app.Activity.RESULT_OK, shadowOf(lockScreen).resultCode)
    }

    /** A second notification touched while the passcode screen is open leads, once unlocked, to what that notification names. */
    @Test
    fun aNotificationTouchedOverTheOpenPasscodeScreenLeadsToItsThreadAfterTheUnlock() {
        val email = newUser("Lock#34567")
        syncedLogIn(email, "Lock#34567")
        val settings = start(SettingFragmentActivity::class.java)
        settle(500)
        switchOf(settings, settings.getString(R.string.security_pin)).performClick()
        val setScreen = start(PassCodeActivity::class.java, nextStarted()!!)
        typeCode(setScreen, "2580")
        typeCode(setScreen, "2580")
        // Builds the intent a notification of the given type sends to the passcode screen in
        // verify mode.
        fun fromNotification(type: Constants.NOTIFICATION_TYPE) = Intent(RuntimeEnvironment.getApplication(), PassCodeActivity::class.java)
            .putExtra(Constants.INTENT_KEY.KEY_SECURITY_TYPE, Constants.SECURITY_TYPE.VERIFY_PASSCODE.ordinal)
            .putExtra(Constants.INTENT_KEY.NOTIFICATION_TYPE, type.ordinal)
        // setup runs the lock through its start-up for an appointment notification with id 11.
        val lock = Robolectric.buildActivity(PassCodeActivity::class.java,
            fromNotification(Constants.NOTIFICATION_TYPE.APPOINTMENT).putExtra(Constants.INTENT_KEY.KEY_APPOINTMENT_ID, 11L)).setup()
        // A message notification for thread 77 reaches the same open lock through newIntent.
        lock.newIntent(fromNotification(Constants.NOTIFICATION_TYPE.MESSAGE).putExtra(Constants.INTENT_KEY.KEY_THREAD_ID, 77L))
        typeCode(lock.get(), "2580")
        // After the unlock, main opens on the message menu for thread 77, not on the appointment
        // delivered first.
        val main = nextStartedOf(MainActivity::class.java)!!
        assertEquals(NavigationUtils.APP_MENU.MESSAGE.menuValue(), main.getIntExtra(Constants.INTENT_KEY.SELECTED_MENU, -1))
        assertEquals(77L, main.getLongExtra(Constants.INTENT_KEY.KEY_THREAD_ID, 0))
    }

    @Test
    fun backOnTheIdleLockClosesTheAppRatherThanTheLockAlone() {
        val email = newUser("Lock#23456")
        val main = syncedLogIn(email, "Lock#23456")
        val settings = start(SettingFragmentActivity::class.java)
        settle(500)
        switchOf(settings, settings.getString(R.string.security_pin)).performClick()
        val setScreen = start(PassCodeActivity::class.java, nextStarted()!!)
        typeCode(setScreen, "2580")
        typeCode(setScreen, "2580")
        start(MainActivity::class.java, main)
        runTimeoutService()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Constants.timeoutTime + 10000))
        val lockScreen = start(PassCodeActivity::class.java, nextStartedOf(PassCodeActivity::class.java)!!)
        // Back on the lock closes the app's task and brings up the phone's home screen.
        lockScreen.onBackPressed()
        assertTrue(lockScreen.isFinishing)
        // Reads started intents, waiting up to 2000 ms for each, until one asks for the home
        // screen; the sequence ends at the first null, and the assertion fails if no such intent
        // came.
        assertTrue("no request for the home screen", generateSequence { nextStarted(2000) }.any { it.hasCategory(Intent.CATEGORY_HOME) })
    }

    /**
     * Changes the password on its own screen, then checks on the server that only the new password
     * logs in.
     */
    @Test
    fun changePasswordFromSettingsReplacesThePasswordOnTheServer() {
        val email = newUser("Change#1234")
        submitLogIn(email, "Change#1234")
        // Consumes the intent the log-in starts; this test goes straight to the change-password
        // screen without running the sync.
        nextStarted()!!
        val screen = start(ChangePasswordActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), ChangePasswordActivity::class.java).putExtra(Constants.INTENT_KEY.KEY_CHANGE_PASSWORD, 1))
        screen.findViewById<EditText>(R.id.etCurrentPassword)!!.setText("Change#1234")
        screen.findViewById<EditText>(R.id.etNewPassword)!!.setText("Renewed#5678")
        screen.findViewById<EditText>(R.id.etConfirmPassword)!!.setText("Renewed#5678")
        screen.findViewById<View>(R.id.btnChangePassword)!!.performClick()
        // The screen finishes once the change goes through.
        waitUntil { screen.isFinishing }
        assertEquals(1, serverPostJson("user/login", JSONObject().put("email", email).put("password", "Renewed#5678")).optInt("status"))
        // Status 0: the old password no longer logs in.
        assertEquals(0, serverPostJson("user/login", JSONObject().put("email", email).put("password", "Change#1234")).optInt("status"))
    }

    /**
     * Two users log in on the device in turn; switching back to the first from the switch-user
     * list ends the second user's session.
     */
    @Test
    fun switchAccountLogsTheCurrentUserOutAndTheOtherLogsIn() {
        val first = newUser("First#1234")
        syncedLogIn(first, "First#1234")
        val firstId = server().userIdForAuthKey(AppMethods.createAuthKey())!!
        val second = newUser("Second#1234")
        syncedLogIn(second, "Second#1234")
        // The second user's key, kept so the test can later check that its session ended.
        val secondKey = AppMethods.createAuthKey()
        assertNotNull(server().userIdForAuthKey(secondKey))

        val switch = start(SwitchUserActivity::class.java)
        settle(500)
        val list = switch.findViewById<RecyclerView>(R.id.rvSwitchUser)!!
        // The list row whose item is the first user's id.
        val row = (0 until list.adapter!!.itemCount).first { (list.adapter as SwitchUserRvAdapter).getItem(it) == firstId }
        list.findViewHolderForAdapterPosition(row)!!.itemView.performClick()
        val confirm = ShadowAlertDialog.getLatestAlertDialog()
        // Confirms the switch in the alert dialog.
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        val toLogIn = nextStarted()
        assertEquals(LoginActivity::class.java.name, toLogIn?.component?.className)
        // The server no longer knows the second user's session.
        assertNull(server().userIdForAuthKey(secondKey))
        // The log-in screen comes up with the chosen user's email filled in.
        assertEquals(first, start(LoginActivity::class.java, toLogIn!!).findViewById<EditText>(R.id.etEmail)!!.text.toString())
        submitLogIn(first, "First#1234")
        nextStarted()!!
        // After logging in again, the app's key belongs to the first user.
        assertEquals(firstId, server().userIdForAuthKey(AppMethods.createAuthKey()))
    }

    /**
     * Logging out from the More menu ends the session on the server and on the device.
     */
    @Test
    fun logOutFromMoreEndsTheSessionAndShowsLogIn() {
        val email = newUser("Leave#1234")
        val main = syncedLogIn(email, "Leave#1234")
        val key = AppMethods.createAuthKey()
        // A copy of the main intent, opened on the More menu where the log-out row is.
        val home = start(MainActivity::class.java, Intent(main).putExtra(Constants.INTENT_KEY.SELECTED_MENU, NavigationUtils.APP_MENU.MORE.menuValue()))
        home.findViewById<View>(R.id.rlLogout)!!.performClick()
        // Confirms the log-out in the alert dialog.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        assertEquals(LoginActivity::class.java.name, nextStartedOf(LoginActivity::class.java)?.component?.className)
        // The server no longer knows the old key, and the app's auth key is now empty.
        assertNull(server().userIdForAuthKey(key))
        assertEquals("", AppMethods.createAuthKey())
    }

    /**
     * Edits first name, city, time zone and gender on the profile screen, then reads the saved
     * profile back from the server.
     */
    @Test
    fun editingMyProfileSavesItOnTheServer() {
        val email = newUser("Profile#123")
        // The account already has a full address (state, city, zip), as the profile screen requires.
        val key = serverPostJson("user/login", JSONObject().put("email", email).put("password", "Profile#123")).optString("authkey")
        // The profile update sets the address, city, zip, state and gender before the app loads
        // the profile.
        serverPostJson("user/updateprofile", JSONObject().put("authkey", key).put("address1", "12 Elm Street").put("city", "Austin")
            .put("zipcode", "78701").put("state_id", 44).put("gender", 0))
        syncedLogIn(email, "Profile#123")
        val profile = start(ProfileActivity::class.java)
        val first = profile.findViewById<EditText>(R.id.edtFirstName)!!
        // The screen shows the profile the server sends (the progress bar hides when it is in).
        waitUntil { first.text.toString() == "Test" && profile.findViewById<View>(R.id.progressBar)!!.visibility != View.VISIBLE }
        first.setText("Renata")
        profile.findViewById<EditText>(R.id.edtBillAddressCity)!!.setText("Round Rock")
        val zones = profile.findViewById<android.widget.Spinner>(R.id.spnTimeZone)!!
        // Picks the time-zone entry by its text.
        zones.setSelection((0 until zones.count).first { zones.getItemAtPosition(it).toString() == "America/Denver" })
        val genders = profile.findViewById<android.widget.Spinner>(R.id.spnGender)!!
        // Chooses the last row of the gender list.
        genders.setSelection(genders.count - 1)
        profile.findViewById<View>(R.id.btnSaveProfile)!!.performClick()
        // Waits for the success toast before reading the saved profile.
        waitUntil { ShadowToast.getTextOfLatestToast() == profile.getString(R.string.update_success_msg) }
        // Read back through a fresh log-in.
        val saved = serverUser(email, "Profile#123")
        assertEquals("Renata", saved.optString("first_name"))
        assertEquals("Round Rock", saved.optString("city"))
        assertEquals("America/Denver", saved.optString("time_zone"))
        // The gender list's last row is the one saved (a row is the server's gender + 1, after "Select gender").
        assertEquals(genders.count - 1, saved.optInt("gender") + 1)
    }

    @Test
    fun outOfOfficeSettingIsSavedOnTheServer() {
        val email = newUser("Away#12345")
        syncedLogIn(email, "Away#12345")
        val settings = start(SettingFragmentActivity::class.java)
        settle(500)
        // Turning the out-of-office switch on opens a dialog.
        switchOf(settings, settings.getString(R.string.label_oom)).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<View>(R.id.tvMute)!!.performClick()
        // Waits until the server reports is_oom as 1.
        waitUntil { serverUser(email, "Away#12345").optInt("is_oom") == 1 }
        val userId = server().userIdForAuthKey(AppMethods.createAuthKey())
        // The user's local sync details also have out-of-office switched on.
        assertTrue(ApplicationClass.self.getUsersDataSyncDetails()!!.getUserSyncDetails(userId)!!.isOOMEnable)
    }

    // ---- helpers

    /** Logs in through the login screen and runs the first sync it opens; returns the main screen's intent. */
    private fun syncedLogIn(email: String, password: String): Intent {
        // Waits up to 30000 ms for the main screen after the first sync.
        val main = signIn(email, password, 30000)
        waitUntil { ApplicationClass.self.loginData != null }  // the app has loaded its user, as it has long before the user's next tap
        return main
    }

    /** The user as the server holds it (its own profile, read with a fresh session). */
    private fun serverUser(email: String, password: String): JSONObject {
        // Uses the key from a separate log-in rather than the app's own key.
        val key = serverPostJson("user/login", JSONObject().put("email", email).put("password", password)).optString("authkey")
        // A response without data gives an empty object, so later field reads return their
        // defaults.
        return serverPostJson("user/getuserdata", JSONObject().put("authkey", key)).optJSONObject("data") ?: JSONObject()
    }

    /** The switch of the settings row titled [title]. */
    private fun switchOf(settings: android.app.Activity, title: String): CompoundButton {
        // Falls back to the first RecyclerView anywhere in the window when no view has that id.
        val list = settings.findViewById<RecyclerView>(R.id.recyclerView) ?: firstOf(settings.window.decorView, RecyclerView::class.java)!!
        for (i in 0 until list.adapter!!.itemCount) {
            // Each row is scrolled into view and given time to lay out, since off-screen rows have
            // no holder; rows still without one are skipped.
            list.scrollToPosition(i)
            settle(50)
            val row = list.findViewHolderForAdapterPosition(i)?.itemView ?: continue
            // The first CompoundButton inside the row whose text includes the title.
            if (allText(row).contains(title)) return firstOf(row, CompoundButton::class.java)!!
        }
        // Reached only when no row matches the title.
        throw AssertionError("no settings row $title")
    }

    private fun <T : View> firstOf(v: View, type: Class<T>): T? {
        // Searches depth first, checking the view itself and then each child in order; the first
        // match wins.
        if (type.isInstance(v)) return type.cast(v)
        if (v is ViewGroup) for (i in 0 until v.childCount) firstOf(v.getChildAt(i), type)?.let { return it }
        return null
    }

    /** Types a four-digit code on the passcode keypad. */
    private fun typeCode(screen: PassCodeActivity, code: String) {
        // The pauses before, between and after the digits give the screen time to handle each
        // press.
        settle(300)
        val keys = intArrayOf(R.id.btn0, R.id.btn1, R.id.btn2, R.id.btn3, R.id.btn4, R.id.btn5, R.id.btn6, R.id.btn7, R.id.btn8, R.id.btn9)
        for (c in code) {
            // c - '0' turns a digit character into its index, so '7' picks btn7.
            screen.findViewById<View>(keys[c - '0'])!!.performClick()
            settle(60)
        }
        settle(300)
    }

    /** The device runs the idle-timeout service the app asked for. */
    private fun runTimeoutService() {
        if (TimeoutService.self != null) return  // already running (the app restarted its timer)
        val app = RuntimeEnvironment.getApplication()
        // Walks through the services the app asked to start until it reaches TimeoutService's
        // intent, dropping the others.
        var started: Intent? = shadowOf(app).nextStartedService
        while (started != null && started.component?.className != TimeoutService::class.java.name) started = shadowOf(app).nextStartedService
        assertNotNull("the app starts its idle timer", started)
        // Creates the service and delivers the start intent with flags 0 and start id 1.
        Robolectric.buildService(TimeoutService::class.java, started).create().startCommand(0, 1)
    }

    /** A new patient account, made through the server's own sign-up; returns its email. */
    private fun newUser(password: String): String =
        newPatient(password, firstName = "Test", emailName = "user", handleName = "user.t", mobilePrefix = "737")


    /** Fills the sign-up form (from the log-in screen's link) and confirms. */
    private fun confirmSignUp(tag: String, email: String, mobile: String, handle: String = "nora.q$tag", password: String = "Signup#2024") {
        val login = start(LoginActivity::class.java)
        login.findViewById<View>(R.id.tvSignUp)!!.performClick()
        // Read straight from the shadow application rather than through nextStarted.
        val toSignUp = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(SignUpActivity::class.java.name, toSignUp.component!!.className)
        val signUp = start(SignUpActivity::class.java, toSignUp)
        signUp.findViewById<EditText>(R.id.etFirstName)!!.setText("Nora")
        signUp.findViewById<EditText>(R.id.etLastname)!!.setText("Quinn")
        signUp.findViewById<EditText>(R.id.etPririniaHandle)!!.setText(handle)
        signUp.findViewById<EditText>(R.id.etEmail)!!.setText(email)
        signUp.findViewById<EditText>(R.id.etMobileNumber)!!.setText(mobile)
        // The birth date is written in the app's own display format, so the form can read it back.
        signUp.findViewById<EditText>(R.id.etSignupDob)!!.setText(
            SimpleDateFormat(Common.self.displayDynamicDateFormat, Locale.US).format(SimpleDateFormat("yyyy-MM-dd", Locale.US).parse("1990-04-12")!!))
        signUp.findViewById<EditText>(R.id.etPassword)!!.setText(password)
        signUp.findViewById<EditText>(R.id.etConfirmPassword)!!.setText(password)
        signUp.findViewById<android.widget.RadioButton>(R.id.rbSignupFemale)!!.isChecked = true
        signUp.findViewById<android.widget.CheckBox>(R.id.cbSignupConfirm)!!.isChecked = true
        signUp.findViewById<View>(R.id.btSignupConfirm)!!.performClick()
    }

    /** Signs up with a good form; returns the OTP screen's intent the app opens. */
    private fun signUpUntilTheCode(tag: String, email: String, mobile: String): Intent {
        confirmSignUp(tag, email, mobile)
        // The server sends a code to the phone and the app opens the OTP screen with the sign-up request.
        val toOtp = nextStarted()
        assertEquals(OtpScreenActivity::class.java.name, toOtp?.component?.className)
        return toOtp!!
    }

    /**
     * Each of three bad forms is refused with a toast that names the rule.
     */
    @Test
    fun signUpHoldsTheUsernameAndPasswordToTheRulesItStates() {
        // The 6-character handle is one short of the minimum.
        confirmSignUp("2026", "ines.m@example.test", "5145550123", handle = "ines.m")
        assertEquals("PRIRINIA Username should be a minimum of 7 characters", ShadowToast.getTextOfLatestToast())
        // One past the maximum: the message names the length that the check holds to (azovaname_min_length, _max_length).
        confirmSignUp("2026", "ines.m@example.test", "5145550123", handle = "ines.m".padEnd(31, 'x'))
        assertEquals("The username must have 7 to 30 characters.", ShadowToast.getTextOfLatestToast())
        // A capital letter, a small letter and a number, as the rule's text and change password ask.
        confirmSignUp("2026", "nora.q@example.test", "5145550123", password = "nora2026x")
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.msg_password_validation), ShadowToast.getTextOfLatestToast())
    }

    /**
     * A code other than the one the server issued is refused, and no account is created.
     */
    @Test
    fun aWrongSignUpCodeIsRefusedWithTheServersMessage() {
        server()
        val tag = System.nanoTime().toString().takeLast(7)
        val otpScreen = start(OtpScreenActivity::class.java, signUpUntilTheCode(tag, "wrong.$tag@example.test", "513$tag"))
        // Picks a six-digit code that surely differs from the issued one.
        val wrong = if (server().lastOtp("513$tag") == "000000") "111111" else "000000"
        otpScreen.findViewById<EditText>(R.id.etOtp)!!.setText(wrong)
        otpScreen.findViewById<View>(R.id.btnOtpSend)!!.performClick()
        waitUntil { ShadowToast.getTextOfLatestToast() == "The verification code is invalid." }
        // Status 0: the sign-up did not make an account that can log in.
        assertEquals(0, serverPostJson("user/login", JSONObject().put("email", "wrong.$tag@example.test").put("password", "Signup#2024")).optInt("status"))
    }

    /**
     * The gender spinner shows the seeded patient's gender as the server holds it.
     */
    @Test
    fun myProfileShowsTheGenderTheServerHolds() {
        syncedLogIn("paula.evans@example.test", "Patient#201")
        val profile = start(ProfileActivity::class.java)
        // Waits until the profile from the server fills in the first name.
        waitUntil { profile.findViewById<EditText>(R.id.edtFirstName)!!.text.toString() == "Paula" }
        // Paula is female (1); the spinner lists "Select gender", Male, Female.
        assertEquals(2, profile.findViewById<android.widget.Spinner>(R.id.spnGender)!!.selectedItemPosition)
    }
}
