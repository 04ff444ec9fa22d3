package com.pririnia

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.pririnia.azwork.JSDDataSyncServiceUtils
import com.pririnia.main.home.MainActivity
import com.pririnia.main.login.LoginActivity
import com.pririnia.main.sync.DataSyncActivity
import com.pririnia.network.RetrofitUtil
import com.pririnia.utils.AppMethods
import com.pririnia.utils.AppPreference
import com.pririnia.stubphone.PhoneStub
import com.pririnia.stubserver.StubServer
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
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

    /** Types [text] into a recipients field and gives its list of matches, once the search has run. */
    fun chipMatches(chips: com.pririnia.view.composeview.ComposeChipsView, text: String): androidx.recyclerview.widget.RecyclerView {
        chips.edtAddChips!!.setText(text)
        // The search waits 300 ms of wall-clock time after typing (settle runs the looper's clock ahead of it).
        Thread.sleep(400)
        settle(1000)
        return (com.pririnia.view.composeview.ComposeChipsView::class.java.getDeclaredField("popupBinding").apply { isAccessible = true }
            .get(chips) as com.pririnia.databinding.PopupChipsDemoBinding).rvChipsUserList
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

    /** Writes [item] to a parcel and reads it back with [creator], as an intent or a saved state does. */
    fun <T : android.os.Parcelable> parcelled(item: T, creator: android.os.Parcelable.Creator<T>): T {
        val parcel = android.os.Parcel.obtain()
        item.writeToParcel(parcel, 0)
        parcel.setDataPosition(0)
        return creator.createFromParcel(parcel).also { parcel.recycle() }
    }

    fun <T : Activity> start(type: Class<T>, intent: Intent = Intent(RuntimeEnvironment.getApplication(), type)): T =
        Robolectric.buildActivity(type, intent).setup().get()

    /** Waits until the app starts an activity of [type] (others started meanwhile are passed over). */
    fun nextStartedOf(type: Class<*>, ms: Long = 15000): Intent? {
        val end = System.currentTimeMillis() + ms
        while (System.currentTimeMillis() < end) {
            val next = nextStarted(500)
            if (next?.component?.className == type.name) return next
        }
        return null
    }

    /** Polls [check] every 200 ms of app time for up to [ms] until it gives a value; null if it never does. */
    fun <T> waitFor(ms: Long, check: () -> T?): T? {
        val end = System.currentTimeMillis() + ms
        while (System.currentTimeMillis() < end) {
            check()?.let { return it }
            settle(200)
        }
        return null
    }

    /** Lets the app run in steps of 200 ms while [pending] holds, for up to [ms]. */
    fun waitWhile(ms: Long, pending: () -> Boolean) {
        val end = System.currentTimeMillis() + ms
        while (System.currentTimeMillis() < end && pending()) settle(200)
    }

    /** Polls [ok] every 100 ms of app time for up to [ms] and asserts that it holds (the latest toast is the message if not). */
    fun waitUntil(ms: Long = 10000, ok: () -> Boolean) {
        val end = System.currentTimeMillis() + ms
        while (System.currentTimeMillis() < end && !ok()) settle(100)
        assertTrue("latest toast: " + ShadowToast.getTextOfLatestToast(), ok())
    }

    /** Types [email] and [password] into a new LoginActivity and taps Sign in; returns the login screen. */
    fun submitLogIn(email: String, password: String): LoginActivity {
        server()
        val login = start(LoginActivity::class.java)
        login.findViewById<EditText>(R.id.etEmail)!!.setText(email)
        login.findViewById<EditText>(R.id.etPassword)!!.setText(password)
        login.findViewById<View>(R.id.btSignIn)!!.performClick()
        return login
    }

    /**
     * Logs in through LoginActivity (on a device whose ANDROID_ID is [deviceId], if given) and asserts that the app
     * moves on to its first sync; returns the DataSyncActivity intent. [finishLogin]: the login screen is then finished.
     */
    fun logIn(email: String, password: String, deviceId: String? = null, finishLogin: Boolean = false): Intent {
        if (deviceId != null) Settings.Secure.putString(RuntimeEnvironment.getApplication().contentResolver, Settings.Secure.ANDROID_ID, deviceId)
        val login = submitLogIn(email, password)
        val sync = nextStarted()
        assertEquals(DataSyncActivity::class.java.name, sync?.component?.className)
        if (finishLogin) login.finish()
        return sync!!
    }

    /** Runs the first sync the app started ([sync]) and asserts that it opens MainActivity within [ms]; returns that intent. */
    fun runFirstSync(sync: Intent, ms: Long = 60000): Intent {
        start(DataSyncActivity::class.java, sync)
        val main = nextStarted(ms)
        assertEquals(MainActivity::class.java.name, main?.component?.className)
        return main!!
    }

    /** Logs in through LoginActivity and runs the first sync it starts, up to MainActivity; returns the MainActivity intent. */
    fun signIn(email: String, password: String, syncMs: Long = 60000): Intent = runFirstSync(logIn(email, password), syncMs)

    /** A request straight to [url] (as another device would send it): a form POST if [form] is given, else a GET; returns (status, body). */
    fun httpRequest(url: String, form: Map<String, String>? = null): Pair<Int, String> {
        val c = URL(url).openConnection() as HttpURLConnection
        if (form != null) {
            c.requestMethod = "POST"
            c.doOutput = true
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
            c.outputStream.use { o ->
                o.write(form.entries.joinToString("&") { it.key + "=" + URLEncoder.encode(it.value, "UTF-8") }.toByteArray())
            }
        }
        val code = c.responseCode
        val body = (if (code < 400) c.inputStream else c.errorStream)?.bufferedReader()?.readText() ?: ""
        return code to body
    }

    /** The server replacement's address of API [path] ("user/login" or "/user/login"), the server started. */
    fun apiUrl(path: String): String = server().let { "http://127.0.0.1:18080/api/" + path.removePrefix("/") }

    /** Form-posts [form] to API [path] of the server replacement (as another device); returns its JSON answer. */
    fun serverPost(path: String, form: Map<String, String>): JSONObject =
        JSONObject(httpRequest(apiUrl(path), form).second.ifEmpty { "{}" })

    /** [serverPost], with the answer parsed by Gson. */
    fun serverPostGson(path: String, form: Map<String, String>): JsonObject =
        JsonParser.parseString(httpRequest(apiUrl(path), form).second).asJsonObject

    /** Posts [body] as JSON to API [path] of the server replacement; returns its JSON answer. */
    fun serverPostJson(path: String, body: JSONObject): JSONObject {
        server()
        val c = URL(apiUrl(path)).openConnection() as HttpURLConnection
        c.requestMethod = "POST"
        c.doOutput = true
        c.setRequestProperty("Content-Type", "application/json")
        c.outputStream.use { it.write(body.toString().toByteArray()) }
        val stream = if (c.responseCode < 400) c.inputStream else c.errorStream
        return JSONObject(stream.bufferedReader().readText())
    }

    /** [extra] on top of the logged-in app's own common request params. */
    fun withAppParams(extra: Map<String, String> = emptyMap()): Map<String, String> =
        HashMap<String, String>(RetrofitUtil.self.getApiCommonParam(RetrofitUtil.API_COMMON_PARAM.ALL)).apply { putAll(extra) }

    /** Form-posts [extra] with the logged-in app's own common params to API [path] (as the app would); returns the JSON answer. */
    fun serverPostAsApp(path: String, extra: Map<String, String> = emptyMap()): JSONObject = serverPost(path, withAppParams(extra))

    /** Form-posts [params] with the logged-in app's auth key to API [path]; returns the answer parsed by Gson (what the server now holds). */
    fun serverPostWithAuthKey(path: String, params: Map<String, String> = emptyMap()): JsonObject = serverPostGson(path, withAuthKey(params))

    /** [extra] with the logged-in app's auth key. */
    fun withAuthKey(extra: Map<String, String> = emptyMap()): Map<String, String> = extra + ("authkey" to AppMethods.createAuthKey())

    /** A new patient account, made through the server's own sign-up (code sent to [mobilePrefix]+tag, then verified); returns its email. */
    fun newPatient(password: String, firstName: String, emailName: String, handleName: String, mobilePrefix: String): String {
        val tag = System.nanoTime().toString().takeLast(7)
        val req = JSONObject().put("first_name", firstName).put("last_name", "User$tag").put("email", "$emailName.$tag@example.test")
            .put("pririnia_handle", "$handleName$tag").put("mobile", "$mobilePrefix$tag").put("country_code", "US")
            .put("password", password).put("usertype", "4").put("dob", "1985-01-01").put("gender", "1")
        serverPostJson("user/registerv2", req)
        assertEquals(1, serverPostJson("user/registerv2", req.put("otp", server().lastOtp("$mobilePrefix$tag"))).optInt("status"))
        return "$emailName.$tag@example.test"
    }

    /** The paid-feature flag [key] as the app stored it. */
    fun payFlag(key: String): String? = AppPreference.getPaymentSettingPreference(RuntimeEnvironment.getApplication(), key)

    /** Runs the app's Rx sync (which stores the PAY_* flags) and waits until [key] reads [expected] (or times out). */
    fun rxSyncUntil(key: String, expected: String): String? {
        JSDDataSyncServiceUtils.getSelf(RuntimeEnvironment.getApplication()).callRxSync(null, null)
        waitWhile(10000) { payFlag(key) != expected }
        return payFlag(key)
    }

    /** The texts of all TextViews under [view], one item each. */
    fun textsIn(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { textsIn(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The texts under [view] in one string, each child's part separated by a space. */
    fun allText(view: View): String = when (view) {
        is TextView -> view.text.toString()
        is ViewGroup -> (0 until view.childCount).joinToString(" ") { allText(view.getChildAt(it)) }
        else -> ""
    }
}
