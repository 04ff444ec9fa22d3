/*
 * Checks the app's first-start routing under DeviceRunner, with DeviceKeyStore.rule applied once
 * around the whole class. The first test starts SplashActivity from the launcher intent with no
 * user signed in; it expects IntroActivity next and the splash finishing. The second clicks the
 * intro's continue button and expects LoginActivity. It then starts the splash again and expects
 * it to go to LoginActivity rather than the intro.
 */
package com.pririnia

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import org.robolectric.shadows.ShadowNetworkCapabilities
import com.pririnia.main.intro.IntroActivity
import com.pririnia.main.login.LoginActivity
import com.pririnia.main.splash.SplashActivity
import io.realm.Realm
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.rules.TestRule
import org.junit.runner.RunWith
import com.pririnia.host.DeviceKeyStore
import com.pririnia.host.DeviceRunner
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.internal.AndroidSandbox
import org.robolectric.internal.bytecode.Sandbox
import org.junit.runners.model.FrameworkMethod
import java.lang.reflect.Method
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The launcher starts the app; with no user logged in, a first start routes to the intro. */
@RunWith(DeviceRunner::class)
class StartUpTest {
    companion object {
        @ClassRule
        @JvmField
        val device: TestRule = DeviceKeyStore.rule
    }

    @Test
    fun launcherWithNoUserRoutesToIntro() {
        val app = RuntimeEnvironment.getApplication()
        assertTrue(app is ApplicationClass)
        // The application's start must leave Realm usable: either a default configuration is set
        // or a default instance opens.
        assertNotNull(Realm.getDefaultConfiguration() ?: Realm.getDefaultInstance())
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        assertEquals(SplashActivity::class.java.name, launch.component!!.className)

        val splash = Robolectric.buildActivity(SplashActivity::class.java, launch).setup().get()
        // idleFor runs main-looper tasks posted with delays of up to ten seconds, so delayed
        // routing from the splash has run before the check.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))

        // nextStartedActivity takes the earliest recorded start off the queue and is null when
        // none was recorded.
        val next = shadowOf(app).nextStartedActivity
        assertEquals(IntroActivity::class.java.name, next.component!!.className)
        assertTrue(splash.isFinishing)
    }

    @Test
    fun introContinueOpensLoginAndTheNextStartSkipsTheIntro() {
        val app = RuntimeEnvironment.getApplication()
        val intro = Robolectric.buildActivity(IntroActivity::class.java).setup().get()
        intro.findViewById<android.view.View>(R.id.btIntroContinue)!!.performClick()
        assertEquals(LoginActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)

        // A fresh splash on the same launcher intent, started after continue was clicked, must
        // route past the intro.
        Robolectric.buildActivity(SplashActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
        assertEquals(LoginActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }
}
