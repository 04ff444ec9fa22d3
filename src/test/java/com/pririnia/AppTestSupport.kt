package com.pririnia

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import com.pririnia.stubphone.PhoneStub
import com.pririnia.stubserver.StubServer
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** What the tests share: the server replacement on the port that the app's resources name, and the host's waits. */
object AppTestSupport {
    private var server: StubServer? = null

    private var phone: PhoneStub? = null

    fun server(): StubServer {
        if (server == null) server = StubServer.start(18080)
        return server!!
    }

    /** The calling server replacement, on the port that the app's resources name. */
    fun phone(): PhoneStub {
        if (phone == null) phone = PhoneStub.start(18090, server().phoneJwtSecret())
        return phone!!
    }

    /** Lets the main looper and the app's background work (network, Realm, coroutines) run for [ms]. */
    fun settle(ms: Long = 3000) {
        val end = System.currentTimeMillis() + ms
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
    }

    /** Waits until the app starts an activity, and returns its intent (the system's permission requests are passed over). */
    fun nextStarted(ms: Long = 15000): Intent? {
        val app = RuntimeEnvironment.getApplication()
        val end = System.currentTimeMillis() + ms
        while (System.currentTimeMillis() < end) {
            shadowOf(app).nextStartedActivity?.let { if (it.action != PackageManager.ACTION_REQUEST_PERMISSIONS) return it else continue }
            settle(100)
        }
        return null
    }

    fun <T : Activity> start(type: Class<T>, intent: Intent = Intent(RuntimeEnvironment.getApplication(), type)): T =
        Robolectric.buildActivity(type, intent).setup().get()
}
