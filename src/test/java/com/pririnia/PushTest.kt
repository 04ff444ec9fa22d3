package com.pririnia

import com.pririnia.AppTestSupport.signIn
import com.pririnia.AppTestSupport.serverPostGson
import com.pririnia.host.DeviceKeyStore
import com.pririnia.host.DeviceNetwork
import com.pririnia.host.DeviceRunner
import android.view.View
import android.provider.Settings
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.pririnia.AppTestSupport.nextStarted
import com.pririnia.AppTestSupport.nextStartedOf
import com.pririnia.AppTestSupport.server
import com.pririnia.AppTestSupport.settle
import com.pririnia.AppTestSupport.start
import com.pririnia.AppTestSupport.waitFor
import com.pririnia.firebasemessaging.PririniaFirebaseMessagingService
import com.pririnia.main.login.LoginActivity
import com.pririnia.main.appointment.model.AppointmentModel
import com.pririnia.main.sync.DataSyncActivity
import com.pririnia.main.home.MainActivity
import com.pririnia.main.thread.messagemodel.MessageModel
import com.pririnia.main.thread.threadmodel.ThreadModel
import com.pririnia.main.vaxigo.VaxigoDoseListActivity
import com.pririnia.utils.AppPreference
import com.pririnia.realm.persistence.RealmManager
import com.pririnia.stubxmpp.StubXmppServer
import com.pririnia.utils.AppMethods
import com.pririnia.utils.Common
import com.pririnia.utils.Constants
import com.pririnia.main.home.NavigationUtils
import com.pririnia.xmpputils.SmackService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.FixMethodOrder
import org.junit.Test
import org.junit.runners.MethodSorters
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

/**
 * Live updates. A message sent to the user arrives by XMPP push (or by FCM) and lands in the app's store.
 * FCM pushes are read only while XMPP is not connected, so the FCM case runs first (name order).
 */
@RunWith(DeviceRunner::class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
class PushTest {

    @Test
    fun aMessagePushedOverXmppIsStoredWithItsThread() {
        onlineOverXmpp("paula.evans@example.test", "Patient#201", "201")

        // Dr. Adams writes to Paula from another device.
        val (threadId, _) = providerWrites("Your lab results are ready ${System.nanoTime()}")
        val realm = RealmManager.self.realmInstance
        assertNotNull(stored { realm.where(ThreadModel::class.java).equalTo("thread_id", threadId).findFirst() })

        // A second message on the now known thread is saved from the push itself.
        val (_, second) = providerWrites("Please book a follow-up", threadId)
        val end = System.currentTimeMillis() + 20000
        while (System.currentTimeMillis() < end && realm.where(MessageModel::class.java).equalTo("message_id", second).findFirst() == null) {
            settle(200); realm.refresh()
        }
        val saved = realm.where(MessageModel::class.java).equalTo("message_id", second).findFirst()
        assertNotNull(saved)
        assertEquals("Please book a follow-up", saved!!.content)
    }

    @Test
    fun aMessagePushedByFcmIsStoredWithItsThread() {
        val pushes = LinkedBlockingQueue<JsonObject>()
        server().setPushSink { user, payload -> if (user == "201") pushes.add(payload) }
        logIn("paula.evans@example.test", "Patient#201")
        val (threadId, _) = providerWrites("Your prescription was sent ${System.nanoTime()}")
        val payload = pushes.poll(10, TimeUnit.SECONDS)
        assertNotNull(payload)

        // FCM hands the app its data as string values; the push rides in "data".
        val message = RemoteMessage.Builder("201@fcm.googleapis.com").setData(mapOf("data" to payload.toString())).build()
        val service = Robolectric.buildService(PririniaFirebaseMessagingService::class.java).create().get()
        service.onMessageReceived(message)

        val realm = RealmManager.self.realmInstance
        val end = System.currentTimeMillis() + 20000
        while (System.currentTimeMillis() < end && realm.where(ThreadModel::class.java).equalTo("thread_id", threadId).findFirst() == null) {
            settle(200); realm.refresh()
        }
        assertNotNull(realm.where(ThreadModel::class.java).equalTo("thread_id", threadId).findFirst())
    }

    @Test
    fun anEmptyInlineReplyIsNotSentAndALaterReplyStillReachesTheThread() {
        val pushes = paulaAway().first
        val app = RuntimeEnvironment.getApplication()
        var threadId = 0L
        val answer = "Eleven suits me ${System.nanoTime()}"
        // Dr. Adams writes twice while the app is away: each message is posted as a notification with an inline reply;
        // Paula first sends an empty reply, then a real one.
        for (text in listOf("", answer)) {
            val (id, shown) = notified(pushes, "Shall we move it to eleven? ${System.nanoTime()}", threadId)
            threadId = id
            assertNotNull("no notification shows the message", shown)
            assertEquals("Maya Adams", shown!!.extras.getCharSequence(android.app.Notification.EXTRA_TITLE).toString())
            val reply = shown.actions?.firstOrNull { (it.remoteInputs?.size ?: 0) > 0 }
            assertNotNull("no message notification with a reply", reply)
            val fillIn = android.content.Intent()
            android.app.RemoteInput.addResultsToIntent(reply!!.remoteInputs, fillIn, android.os.Bundle().apply { putCharSequence(reply.remoteInputs[0].resultKey, text) })
            reply.actionIntent.send(app, 0, fillIn)
            val opened = nextStarted()!!
            // The reply screen finishes itself; the phone then pauses, stops and destroys it, and the app is away again.
            screenOf(opened).setup().pause().stop().destroy()
            settle(1000)
        }
        val key = keyOf("maya.adams@example.test", "Provider#101")
        assertNotNull("the later reply reached the thread", waitFor(20000) {
            serverPostGson("/message/threadlistv3", mapOf("authkey" to key, "thread_id" to "$threadId")).toString().takeIf { it.contains(answer) }
        })
    }

    /** With two threads' notifications shown, a reply typed on the older one reaches the older thread. */
    @Test
    fun anInlineReplyOnTheOlderOfTwoThreadsReachesThatThread() {
        val pushes = paulaAway().first
        val (older, shown) = notified(pushes, "Your results are in ${System.nanoTime()}")
        notified(pushes, "Your refill is due ${System.nanoTime()}")
        val reply = shown!!.actions.first { (it.remoteInputs?.size ?: 0) > 0 }
        val answer = "Results seen, thanks ${System.nanoTime()}"
        val fillIn = android.content.Intent()
        android.app.RemoteInput.addResultsToIntent(reply.remoteInputs, fillIn, android.os.Bundle().apply { putCharSequence(reply.remoteInputs[0].resultKey, answer) })
        reply.actionIntent.send(RuntimeEnvironment.getApplication(), 0, fillIn)
        screenOf(nextStarted()!!).setup().pause().stop().destroy()
        val key = keyOf("maya.adams@example.test", "Provider#101")
        assertNotNull("the reply reached the older thread", waitFor(20000) {
            serverPostGson("/message/threadlistv3", mapOf("authkey" to key, "thread_id" to "$older")).toString().takeIf { it.contains(answer) }
        })
    }

    /** Touching a message's notification brings the app back on the Messages tab (a patient's second). */
    @Test
    fun touchingAMessageNotificationOpensTheMessagesTab() {
        val (pushes, main) = paulaAway()
        notified(pushes, "Your scan is booked ${System.nanoTime()}").second!!.contentIntent.send()
        val opened = nextStarted()!!
        screenOf(opened).setup()
        main.newIntent(nextStartedOf(MainActivity::class.java)!!).restart().resume()
        settle(1000)
        val tabs = main.get().findViewById<com.google.android.material.tabs.TabLayout>(R.id.tabLayout)!!
        assertEquals("Messages", tabs.getTabAt(tabs.selectedTabPosition)!!.customView!!.findViewById<android.widget.TextView>(R.id.tvTabTitle)!!.text.toString())
    }

    /** Touching a provider's appointment notification leads to the Appointments tab with that appointment. */
    @Test
    fun touchingAnAppointmentNotificationLeadsToItsAppointment() {
        signIn("maya.adams@example.test", "Provider#101")
        val app = RuntimeEnvironment.getApplication()
        AppMethods.sendAPPTNotification(app, 1001L, "An appointment was updated.")
        shadowOf(app.getSystemService(android.app.NotificationManager::class.java)).allNotifications.last().contentIntent.send()
        val receiver = nextStarted()!!
        screenOf(receiver).setup()
        val opened = nextStartedOf(MainActivity::class.java)!!
        assertEquals(1001L, opened.getLongExtra(Constants.INTENT_KEY.KEY_APPOINTMENT_ID, 0))
        assertEquals(NavigationUtils.APP_MENU.APPOINTMENT.menuValue(), opened.getIntExtra(Constants.INTENT_KEY.SELECTED_MENU, -1))
    }

    /** What Dr. Adams does to a thread (rename, new icon, Rx status, a message deleted) reaches Paula's open app. */
    @Test
    fun threadChangesByTheOtherMemberReachTheOpenApp() {
        onlineOverXmpp("paula.evans@example.test", "Patient#201", "201")
        val (threadId, _) = providerWrites("Your refill is due ${System.nanoTime()}")
        val (_, message) = providerWrites("Please ignore this one", threadId)
        val realm = RealmManager.self.realmInstance
        assertNotNull(stored { realm.where(MessageModel::class.java).equalTo("message_id", message).findFirst() })

        val key = keyOf("maya.adams@example.test", "Provider#101")
        serverPostGson("/message/delete", mapOf("authkey" to key, "message_id" to "$message"))
        assertNotNull("the deleted message left the app", stored {
            realm.where(MessageModel::class.java).equalTo("message_id", message).findFirst().let { if (it == null || it.deleted == 1) true else null } })

        val name = "Refill ${System.nanoTime()}"
        val icon = "data:image/png;base64," + java.util.Base64.getEncoder().encodeToString(ByteArray(64) { it.toByte() })
        serverPostGson("/message/threadname", mapOf("authkey" to key, "thread_id" to "$threadId", "thread_name" to name))
        serverPostGson("/message/threadaction", mapOf("authkey" to key, "thread_id" to "$threadId", "action_type" to "6", "thread_icon" to icon))
        serverPostGson("/message/threadaction", mapOf("authkey" to key, "thread_id" to "$threadId", "action_type" to "3", "status_id" to "4"))

        val thread = stored { realm.where(ThreadModel::class.java).equalTo("thread_id", threadId).equalTo("thread_name", name).equalTo("status", 4).findFirst() }
        assertNotNull("the thread's new name and status reached the app", thread)
        // The icon's link carries the server's real port.
        assertTrue(thread!!.thread_icon!!, thread.thread_icon!!.startsWith("http://127.0.0.1:18080/files/"))
    }

    /** The PDF of a conversation that Paula asked for is announced by the "PDF generated" dialog on her open screen. */
    @Test
    fun aThreadPdfMadeForTheUserShowsThePdfGeneratedDialog() {
        onlineOverXmpp("paula.evans@example.test", "Patient#201", "201")
        val (threadId, _) = providerWrites("Your summary ${System.nanoTime()}")
        serverPostGson("/pdf/thread", mapOf("authkey" to AppMethods.createAuthKey(), "thread_id" to "$threadId"))
        val dialog = waitFor(15000) { org.robolectric.shadows.ShadowDialog.getLatestDialog()?.takeIf { it.isShowing && it.findViewById<View>(R.id.tvDownload) != null } }
        assertNotNull("no PDF generated dialog", dialog)
        assertTrue(dialog!!.findViewById<android.widget.TextView>(R.id.txtMessage)!!.text.startsWith("The PDF of "))
    }

    /** A visit that a patient books on demand reaches a provider's open app, and leaves its queue once another provider claims it. */
    @Test
    fun anOnDemandVisitBookedThenClaimedByAnotherProviderReachesTheOpenApp() {
        onlineOverXmpp("maya.adams@example.test", "Provider#101", "101")
        val reason = "on demand ${System.nanoTime()}"
        val paula = keyOf("paula.evans@example.test", "Patient#201")
        AppTestSupport.httpRequest("http://127.0.0.1:18080/patientmobileappointment?userid=201&authkey=$paula", mapOf("type_id" to "2", "provider_id" to "0", "reason" to reason))
        val realm = RealmManager.self.realmInstance
        val visit = stored { realm.where(AppointmentModel::class.java).equalTo("reason", reason).findFirst() }
        assertNotNull("the booked visit reached the provider's app", visit)

        val omar = keyOf("omar.baker@example.test", "Provider#102")
        serverPostGson("/appointment/claimappointment", mapOf("authkey" to omar, "appointment_id" to "${visit!!.id}"))
        assertNotNull("the claim reached the provider's app", stored { realm.where(AppointmentModel::class.java).equalTo("reason", reason).equalTo("claim_by", 102L).findFirst() })
    }

    /** A visit's status that another provider sets while Dr. Adams's app is away is notified to her (the push names its receiver). */
    @Test
    fun anAppointmentStatusSetByAnotherProviderWhileAwayIsNotified() {
        val pushes = paulaAway("maya.adams@example.test", "Provider#101", "101").first
        val paula = keyOf("paula.evans@example.test", "Patient#201")
        AppTestSupport.httpRequest("http://127.0.0.1:18080/patientmobileappointment?userid=201&authkey=$paula", mapOf("type_id" to "1", "provider_id" to "101"))
        val visit = pushes.poll(10, TimeUnit.SECONDS)!!.getAsJsonObject("data").get("appt_id").asString
        val omar = keyOf("omar.baker@example.test", "Provider#102")
        AppTestSupport.httpRequest("http://127.0.0.1:18080/api/appointment/apptstatusupdate", mapOf("authkey" to omar, "appointment_id" to visit,
            "appointment_status_ids" to "[{\"id\":1,\"action\":1,\"note\":\"\"}]"))
        byFcm(pushes.poll(10, TimeUnit.SECONDS))
        val nm = RuntimeEnvironment.getApplication().getSystemService(android.app.NotificationManager::class.java)
        assertNotNull("no notification of the change", waitFor(15000) { shadowOf(nm).allNotifications.firstOrNull {
            it.extras.getCharSequence(android.app.Notification.EXTRA_TEXT)?.toString() == "An appointment was updated." } })
    }

    /** A dose that a provider records for Paula's dependent reaches Paula's open app for the dose list to reload. */
    @Test
    fun doseRecordedForADependentReachesTheParentsOpenApp() {
        onlineOverXmpp("paula.evans@example.test", "Patient#201", "201")
        serverPostGson("/vaccination/savevaccinationdetail", mapOf("authkey" to keyOf("maya.adams@example.test", "Provider#101"), "patient_id" to "203", "disease_id" to "2", "dose_id" to "4", "vaccines_id" to "2"))
        assertNotNull("the dose's push reached the app", waitFor(15000) {
            VaxigoDoseListActivity.jObjMessage?.takeIf { it.optLong("patient_id") == 203L && VaxigoDoseListActivity.isVaccineUpdate } })
    }

    /** Paula shares her record with Dr. Adams, whose open app marks its Vaxigo tab and the shared patient. */
    @Test
    fun aRecordSharedWithAProviderMarksHerOpenApp() {
        val main = onlineOverXmpp("maya.adams@example.test", "Provider#101", "101")
        val paula = keyOf("paula.evans@example.test", "Patient#201")
        serverPostGson("/vaccination/sharevaccinationdetail", mapOf("authkey" to paula, "patient_id" to "201", "provider_handle" to "dr.adams"))
        assertNotNull("the shared patient is marked", waitFor(15000) { AppPreference.getSharedUsers(RuntimeEnvironment.getApplication())?.takeIf { it.contains("201") } })
        val tabs = main.findViewById<com.google.android.material.tabs.TabLayout>(R.id.tabLayout)!!
        assertTrue(tabs.getTabAt(NavigationUtils.APP_MENU.VAXIGO.menuValue())!!.customView!!.findViewById<View>(R.id.viewNtfIndicator)!!.isShown)
    }

    /** Stopping the app's XMPP service (as a new sign-in does) closes its session on the XMPP server. */
    @Test
    fun stoppingTheXmppServiceTakesTheUserOffline() {
        onlineOverXmpp("omar.baker@example.test", "Provider#102", "102")
        SmackService.self!!.stop()
        val offline = System.currentTimeMillis() + 10000
        while (xmpp().isOnline("102") && System.currentTimeMillis() < offline) settle(200)
        assertFalse(xmpp().isOnline("102"))
    }

    // ---- helpers

    /** [email] signed in on the main screen, with the app's XMPP connection online and every push going over XMPP. */
    private fun onlineOverXmpp(email: String, password: String, userId: String): MainActivity {
        val app = RuntimeEnvironment.getApplication()
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "robolectric-device-62")
        val xmpp = xmpp()
        server().setPushSink { user, payload -> xmpp.push(user, payload) }
        val main = logIn(email, password)

        // The app starts its XMPP service when it comes to the foreground with a user; the host runs it.
        Common.self.smackConnectionStart()
        val started = generateSequence { shadowOf(app).nextStartedService }.firstOrNull { it.component?.className == SmackService::class.java.name }
        assertNotNull(started)
        Robolectric.buildService(SmackService::class.java, started).create().startCommand(0, 1)
        val online = System.currentTimeMillis() + 20000
        while (!xmpp.isOnline(userId) && System.currentTimeMillis() < online) settle(200)
        assertTrue(xmpp.isOnline(userId))
        return main
    }

    /** What [find] finds in the app's store, waiting up to 20 s for it. */
    private fun <T> stored(find: () -> T?): T? = waitFor(20000) { RealmManager.self.realmInstance.refresh(); find() }

    private fun xmpp(): StubXmppServer {
        if (xmppServer == null) {
            xmppServer = StubXmppServer.start(5222, StubXmppServer.Auth.ofAuthKeys(server()::userIdForAuthKey))
            xmppServer!!.trustForThisJvm()
        }
        return xmppServer!!
    }

    /** Logs in through LoginActivity, runs the first sync the app starts after it and opens MainActivity. */
    private fun logIn(email: String, password: String): MainActivity {
        // This device lets the app draw its in-app message window over other apps.
        org.robolectric.shadows.ShadowSettings.setCanDrawOverlays(true)
        val main = start(MainActivity::class.java, signIn(email, password))
        settle(2000)
        assertTrue(AppMethods.createAuthKey().isNotEmpty())
        return main
    }

    /** The screen that [started] starts, to be created as the phone would. */
    private fun screenOf(started: android.content.Intent) =
        Robolectric.buildActivity(Class.forName(started.component!!.className).asSubclass(android.app.Activity::class.java), started)

    /** Paula (or [email]) signed in, with the app then sent away (its main screen stopped); returns the pushes to her and the main screen. */
    private fun paulaAway(email: String = "paula.evans@example.test", password: String = "Patient#201", userId: String = "201"):
            Pair<LinkedBlockingQueue<JsonObject>, org.robolectric.android.controller.ActivityController<MainActivity>> {
        val pushes = LinkedBlockingQueue<JsonObject>()
        server().setPushSink { user, payload -> if (user == userId) pushes.add(payload) }
        val main = Robolectric.buildActivity(MainActivity::class.java, signIn(email, password)).setup()
        settle(2000)
        main.pause().stop()
        settle(1000)
        return pushes to main
    }

    /**
     * Dr. Adams writes [written] to Paula (on [threadId], else a new thread) while the app is away, and FCM brings it;
     * returns (thread id, the notification that shows it: Dr. Adams's, with the message in its inbox-style lines, as the phone shows it).
     */
    private fun notified(pushes: LinkedBlockingQueue<JsonObject>, written: String, threadId: Long = 0): Pair<Long, android.app.Notification?> {
        val thread = providerWrites(written, threadId).first
        byFcm(pushes.poll(10, TimeUnit.SECONDS))
        val nm = RuntimeEnvironment.getApplication().getSystemService(android.app.NotificationManager::class.java)
        return thread to waitFor(15000) { shadowOf(nm).allNotifications.firstOrNull { n -> n.extras.getCharSequenceArray(android.app.Notification.EXTRA_TEXT_LINES)?.any { it.toString() == written } == true } }
    }

    /** The auth key of [email] signed in on another device. */
    private fun keyOf(email: String, password: String): String =
        keys.getOrPut(email) { serverPostGson("/user/login", mapOf("email" to email, "password" to password)).get("authkey").asString }

    /** FCM hands [payload] to the app, its data as string values with the push in "data". */
    private fun byFcm(payload: JsonObject?) {
        val message = RemoteMessage.Builder("201@fcm.googleapis.com").setData(mapOf("data" to payload.toString())).build()
        Robolectric.buildService(PririniaFirebaseMessagingService::class.java).create().get().onMessageReceived(message)
    }

    /** Dr. Adams (another device) writes to Paula: a new thread unless [threadId] is given. Returns (thread id, message id). */
    private fun providerWrites(content: String, threadId: Long = 0): Pair<Long, Long> {
        val key = keyOf("maya.adams@example.test", "Provider#101")
        if (threadId == 0L) {
            val created = serverPostGson("/message/createv3", mapOf("authkey" to key, "receiver" to "paula.evans",
                "thread_name" to "Push ${System.nanoTime()}", "content" to content, "offline_msg_id" to "push-${System.nanoTime()}"))
            return created.getAsJsonObject("data").getAsJsonArray("threads")[0].asJsonObject.get("thread_id").asLong to 0L
        }
        val sent = serverPostGson("/message/sendmessagev3", mapOf("authkey" to key, "thread_id" to "$threadId", "content" to content,
            "offline_msg_id" to "push-${System.nanoTime()}"))
        return threadId to sent.getAsJsonObject("data").get("message_id").asLong
    }

    companion object {
        private var xmppServer: StubXmppServer? = null
        private val keys = HashMap<String, String>()
    }

    @Test
    fun aMessageNotificationByFcmIsStoredWithItsThread() {
        val pushes = LinkedBlockingQueue<JsonObject>()
        server().setPushSink { user, payload -> if (user == "201") pushes.add(payload) }
        logIn("paula.evans@example.test", "Patient#201")
        val (threadId, _) = providerWrites("Your lab results are in ${System.nanoTime()}")
        val payload = pushes.poll(10, TimeUnit.SECONDS)
        assertNotNull(payload)

        // A notification message: FCM hands the app no data, the push rides in the notification's body.
        val bundle = android.os.Bundle().apply {
            putString("from", "201@fcm.googleapis.com")
            putString("gcm.n.e", "1")
            putString("gcm.n.body", org.json.JSONObject(mapOf("data" to payload.toString())).toString())
        }
        Robolectric.buildService(PririniaFirebaseMessagingService::class.java).create().get().onMessageReceived(RemoteMessage(bundle))

        assertNotNull("the thread never arrived", stored { RealmManager.self.realmInstance.where(ThreadModel::class.java).equalTo("thread_id", threadId).findFirst() })
    }
}
