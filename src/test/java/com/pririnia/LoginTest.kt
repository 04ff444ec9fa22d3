/*
 * Tests LoginActivity's submission. An ordinary account is sent to DataSyncActivity, and the test
 * checks that its auth key matches a live server session for user 201 and that a UserModel is
 * stored in Realm. An account the server marks as needing a new password (status "2") is sent to
 * ChangePasswordActivity instead. A password set there is accepted by the server on a later login.
 */
package com.pririnia

import com.pririnia.AppTestSupport.submitLogIn
import com.pririnia.host.DeviceKeyStore
import com.pririnia.host.DeviceNetwork
import com.pririnia.host.DeviceRunner
import android.view.View
import android.widget.EditText
import com.pririnia.AppTestSupport.nextStarted
import com.pririnia.AppTestSupport.server
import com.pririnia.AppTestSupport.start
import com.pririnia.AppTestSupport.newPatient
import com.pririnia.AppTestSupport.serverPostJson
import com.pririnia.AppTestSupport.waitUntil
import com.pririnia.stubserver.requirePasswordChange
import org.json.JSONObject
import com.pririnia.main.login.LoginActivity
import com.pririnia.main.settings.ChangePasswordActivity
import com.pririnia.main.sync.DataSyncActivity
import com.pririnia.main.user.UserModel
import com.pririnia.realm.persistence.RealmManager
import com.pririnia.utils.AppMethods
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

/** Log in with email and password; status "2" forces a new password. */
@RunWith(DeviceRunner::class)
class LoginTest {
    @Test
    fun logInStoresTheUserAndGoesToTheFirstSync() {
        // submitLogIn fills in and submits the login form. The first activity it starts must be
        // the first sync.
        submitLogIn("paula.evans@example.test", "Patient#201")
        assertEquals(DataSyncActivity::class.java.name, nextStarted()?.component?.className)
        // The auth key is kept in preferences, and it is the server's live session of this user.
        val key = AppMethods.createAuthKey()
        assertTrue(key.isNotEmpty())
        // The stored key must map to user 201 on the stub server, which shows it is the session
        // that this login opened.
        assertEquals(201L, server().userIdForAuthKey(key))
        // findFirst() returns null when Realm has no user, and assertNotNull then fails.
        val user = RealmManager.getSelf().getRealmInstance().where(UserModel::class.java).findFirst()
        assertNotNull(user)
    }

    @Test
    fun statusTwoOpensChangePassword() {
        submitLogIn("sam.fisher@example.test", "Patient#202")
        assertEquals(ChangePasswordActivity::class.java.name, nextStarted()?.component?.className)
    }

    @Test
    fun aForcedNewPasswordIsSetWithThePasswordJustLoggedInWith() {
        // A fresh account keeps the forced password change from affecting the seeded accounts that
        // other tests log in with. newPatient returns its email.
        val email = newPatient("Forced#1234", firstName = "Test", emailName = "forced", handleName = "forced.t", mobilePrefix = "747")
        server().requirePasswordChange(email)
        submitLogIn(email, "Forced#1234")
        // Starts ChangePasswordActivity from the intent the login screen started, so it has the
        // extras login put in it.
        val screen = start(ChangePasswordActivity::class.java, nextStarted()!!)
        screen.findViewById<EditText>(R.id.etNewPassword)!!.setText("Renewed#5678")
        screen.findViewById<EditText>(R.id.etConfirmPassword)!!.setText("Renewed#5678")
        screen.findViewById<View>(R.id.btnChangePassword)!!.performClick()
        waitUntil { screen.isFinishing }
        // Logs in again over HTTP with the new password. Status 1 is the success answer.
        assertEquals(1, serverPostJson("user/login", JSONObject().put("email", email).put("password", "Renewed#5678")).optInt("status"))
    }
}
