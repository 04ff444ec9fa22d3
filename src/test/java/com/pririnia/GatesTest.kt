package com.pririnia

import com.pririnia.AppTestSupport.logIn
import com.pririnia.stubserver.setAndroidRelease
import com.pririnia.stubserver.setPaid
import com.pririnia.AppTestSupport.signIn
import com.pririnia.AppTestSupport.nextStartedOf
import com.pririnia.AppTestSupport.serverPostJson
import com.pririnia.AppTestSupport.newPatient
import com.pririnia.AppTestSupport.rxSyncUntil
import com.pririnia.host.DeviceKeyStore
import com.pririnia.host.DeviceNetwork
import com.pririnia.host.DeviceRunner
import android.app.AlertDialog
import android.content.Intent
import android.view.View
import android.webkit.WebView
import android.os.Looper
import com.pririnia.main.home.MainActivity
import com.pririnia.services.TimeoutService
import com.pririnia.utils.AppMethods
import org.json.JSONObject
import org.robolectric.Robolectric
import java.time.Duration
import com.pririnia.AppTestSupport.nextStarted
import com.pririnia.AppTestSupport.server
import com.pririnia.AppTestSupport.settle
import com.pririnia.AppTestSupport.start
import com.pririnia.azwork.JSDDataSyncServiceUtils
import com.pririnia.main.appointment.WebDetailActivity
import com.pririnia.main.login.LoginActivity
import com.pririnia.main.sync.DataSyncActivity
import com.pririnia.utils.AppPreference
import com.pririnia.utils.Constants
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

/** Checks that stay in force: a paid feature's in-app link needs the payment flag; a forced update stops log-in; a 401 logs out; the idle timeout locks. */
@RunWith(DeviceRunner::class)
class GatesTest {

    @Test
    fun anInAppRxLinkAsksForPaymentUntilTheServerSaysPaid() {
        logIn("maya.adams@example.test", "Provider#101")
        try {
            server().setPaid("messagerx", false)
            assertEquals("0", rxSyncUntil(AppPreference.PREF_KEY.PAY_MESSAGERX, "0"))
            val web = start(WebDetailActivity::class.java, Intent(RuntimeEnvironment.getApplication(), WebDetailActivity::class.java)
                .putExtra(Constants.INTENT_KEY.KEY_WEB_URL, "http://127.0.0.1:18080/terms/patient")
                .putExtra(Constants.INTENT_KEY.KEY_WEB_TITLE, "Terms"))
            settle(500)
            val view = web.findViewById<WebView>(R.id.webappointmentDetail)!!
            assertTrue(shadowOf(view).webViewClient.shouldOverrideUrlLoading(view, Constants.WEBPAGE_INAPP.MESSAGERX))
            settle(500)
            val dialog = ShadowAlertDialog.getLatestDialog() as AlertDialog
            assertTrue(dialog.isShowing)
            assertEquals(web.getString(R.string.msg_payment_setting), shadowOf(dialog).message.toString())
            assertNull(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)
            dialog.dismiss()

            server().setPaid("messagerx", true)
            assertEquals("1", rxSyncUntil(AppPreference.PREF_KEY.PAY_MESSAGERX, "1"))
            ShadowAlertDialog.reset()  // clears the latest alert dialog (getLatestDialog() would still return the notice above)
            assertTrue(shadowOf(view).webViewClient.shouldOverrideUrlLoading(view, Constants.WEBPAGE_INAPP.MESSAGERX))
            // Paid: the Rx screen (search, or the prescriber set-up first) opens and no payment notice shows.
            assertNotNull(nextStarted(5000))
            assertNull(ShadowAlertDialog.getLatestAlertDialog())
        } finally {
            server().setPaid("messagerx", false)
        }
    }

    @Test
    fun aForcedUpdateStopsLogInAndShowsTheUpdate() {
        server().setAndroidRelease(117, 117, 1)  // build 117 is out and this build (116) may no longer be used
        try {
            val login = start(LoginActivity::class.java)
            login.findViewById<android.widget.EditText>(R.id.etEmail)!!.setText("paula.evans@example.test")
            login.findViewById<android.widget.EditText>(R.id.etPassword)!!.setText("Patient#201")
            login.findViewById<View>(R.id.btSignIn)!!.performClick()
            assertNull(nextStarted(6000))
            val update = ApplicationClass.self.mAppUpdateDialog
            assertNotNull(update)
            assertTrue(update!!.isShowing)
        } finally {
            server().setAndroidRelease(116, 100, 0)
        }
    }

    @Test
    fun aRequestAnsweredUnauthorizedLogsTheUserOut() {
        val email = newUser("Gate#40101")
        start(MainActivity::class.java, signIn(email, "Gate#40101", 30000))
        val key = AppMethods.createAuthKey()
        // The server ends this session (e.g. the account was signed out elsewhere): its next answer is HTTP 401.
        serverPostJson("user/logout", JSONObject().put("authkey", key))
        JSDDataSyncServiceUtils.getSelf(RuntimeEnvironment.getApplication()).callRxSync(null, null)
        assertEquals(LoginActivity::class.java.name, nextStartedOf(LoginActivity::class.java)?.component?.className)
        assertEquals("", AppMethods.createAuthKey())
    }

    @Test
    fun idleForTheAutoLogoutTimeLocksTheAppToTheLogIn() {
        val email = newUser("Gate#idle1")
        val main = signIn(email, "Gate#idle1", 30000)
        start(MainActivity::class.java, main)
        runIdleTimer()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Constants.timeoutTime + 10000))
        // No passcode set: the lock is the log-in screen, for the same user only.
        val lock = nextStartedOf(LoginActivity::class.java)
        assertNotNull(lock)
        assertTrue(lock!!.getBooleanExtra(Constants.INTENT_KEY.KEY_IS_TIMEOUT, false))
        val login = start(LoginActivity::class.java, lock)
        val emailField = login.findViewById<android.widget.EditText>(R.id.etEmail)!!
        assertEquals(email, emailField.text.toString())
        assertTrue(!emailField.isEnabled)
    }

    @Test
    fun aTapAfterTheAppWasHiddenStillPutsOffTheIdleLock() {
        val email = newUser("Gate#trim1")
        val main = start(MainActivity::class.java, signIn(email, "Gate#trim1", 30000))
        runIdleTimer()
        // A tap, then the app is hidden before the tap's timer restart ran; back in front the timer starts anew.
        main.onUserInteraction()
        main.onTrimMemory(android.content.ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN)
        com.pririnia.utils.Common.self.startTimerTask()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Constants.timeoutTime - 5000))
        // The user taps shortly before the idle time is up: the timer starts again and no lock comes.
        main.onUserInteraction()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10000))
        assertNull(nextStartedOf(LoginActivity::class.java, 3000))
    }

    // ---- helpers

    /** The device runs the idle-timeout service the app asked for. */
    private fun runIdleTimer() {
        if (TimeoutService.self != null) return
        val app = RuntimeEnvironment.getApplication()
        var started: Intent? = shadowOf(app).nextStartedService
        while (started != null && started.component?.className != TimeoutService::class.java.name) started = shadowOf(app).nextStartedService
        assertNotNull("the app starts its idle timer", started)
        Robolectric.buildService(TimeoutService::class.java, started).create().startCommand(0, 1)
    }

    /** A new patient account, made through the server's own sign-up; returns its email. */
    private fun newUser(password: String): String =
        newPatient(password, firstName = "Gate", emailName = "gate", handleName = "gate.u", mobilePrefix = "646")
}
