package com.pririnia

import com.pririnia.stubserver.callsMadeBy
import com.pririnia.AppTestSupport.logIn
import com.pririnia.AppTestSupport.waitFor
import com.pririnia.AppTestSupport.textsIn
import com.pririnia.AppTestSupport.serverPost
import com.pririnia.AppTestSupport.withAuthKey
import com.pririnia.host.DeviceKeyStore
import com.pririnia.host.DeviceNetwork
import com.pririnia.host.DeviceRunner
import android.Manifest
import androidx.recyclerview.widget.RecyclerView
import com.pririnia.main.addressbook.ViewAddressBookActivity
import com.pririnia.main.user.UserModel
import com.pririnia.main.videochat.CallLogActivity
import com.pririnia.main.videochat.chat.CallingConvActivity
import com.pririnia.main.videochat.CallingLogClass
import com.pririnia.main.videochat.adapter.CallLogHeadersAdapter
import com.pririnia.realm.persistence.RealmManager
import com.pririnia.receiver.NotificationReceiverActivity
import android.app.NotificationManager
import android.content.Intent
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.JsonObject
import com.pririnia.firebasemessaging.PririniaFirebaseMessagingService
import org.robolectric.android.controller.ActivityController
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import android.provider.Settings
import android.view.View
import com.pririnia.AppTestSupport.nextStarted
import com.pririnia.AppTestSupport.phone
import com.pririnia.AppTestSupport.server
import com.pririnia.AppTestSupport.settle
import com.pririnia.AppTestSupport.start
import com.pririnia.main.login.LoginActivity
import com.pririnia.main.sync.DataSyncActivity
import com.pririnia.main.videochat.phonecall.MakePhoneCallActivity
import com.pririnia.main.videochat.tokbox.TokBoxVideoCallActivity
import com.pririnia.utils.Constants
import com.pririnia.utils.AppMethods
import com.pririnia.utils.AppCustomDialog
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder

/**
 * Calls: start a video call, answer or decline a call, in-call features, appointment video visit,
 * guided test observation, phone call to a number, call history.
 */
@RunWith(DeviceRunner::class)
class CallsTest {

    /** Dr. Adams (another device) video-calls Paula; the call request the server pushes to Paula reaches the app by FCM. */
    private fun providerCallsPaula(pushes: LinkedBlockingQueue<JsonObject>): Pair<String, Long> {
        val provider = serverPost("/user/login", mapOf("email" to "maya.adams@example.test", "password" to "Provider#101")).getString("authkey")
        val started = serverPost("/message/notificationforvideocall", mapOf("authkey" to provider, "dest_ref" to "paula.evans",
            "call_type" to "1", "calling_type" to "0", "add_to_call" to "0"))
        deliverPush(pushes)
        return provider to started.getLong("clid")
    }

    /** The push (a call request or response) that the server sent to Paula reaches the app by FCM. */
    private fun deliverPush(pushes: LinkedBlockingQueue<JsonObject>) {
        val payload = pushes.poll(10, TimeUnit.SECONDS)
        assertNotNull("nothing was pushed", payload)
        pushes.clear()
        val message = RemoteMessage.Builder("201@fcm.googleapis.com").setData(mapOf("data" to payload.toString())).build()
        Robolectric.buildService(PririniaFirebaseMessagingService::class.java).create().get().onMessageReceived(message)
    }

    /** Paula logs in; the app then goes to the background (phone put away). */
    private fun patientLogsInAndPutsThePhoneAway(pushes: LinkedBlockingQueue<JsonObject>, alsoOpen: (() -> ActivityController<*>)? = null) {
        server().setPushSink { user, payload -> if (user == "201") pushes.add(payload) }
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup()
        login.get().findViewById<android.widget.EditText>(R.id.etEmail)!!.setText("paula.evans@example.test")
        login.get().findViewById<android.widget.EditText>(R.id.etPassword)!!.setText("Patient#201")
        login.get().findViewById<View>(R.id.btSignIn)!!.performClick()
        assertEquals(DataSyncActivity::class.java.name, nextStarted()?.component?.className)
        alsoOpen?.invoke()?.pause()?.stop()
        login.pause().stop()
        settle(2000)
    }

    /** The calls that the server holds as made by the logged-in user. */
    private fun myCalls(): List<JSONObject> = server().callsMadeBy(Constants.USER_ID!!.toLong()).map { JSONObject(it.toString()) }

    @Test
    fun providerCallsANumberThroughTheCallingServerAndHangsUp() {
        phone()
        logIn("maya.adams@example.test", "Provider#101", deviceId = "calls-test-device")
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_PHONE_STATE)

        // The app's own entry point for a call to a number.
        val before = myCalls().map { it.optLong("id") }
        val host = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        AppMethods.startPhoneCall(host, null, 0L, "1 (555) 000 1234")
        val intent = nextStarted()
        assertEquals(MakePhoneCallActivity::class.java.name, intent?.component?.className)
        val call = start(MakePhoneCallActivity::class.java, intent!!)
        assertEquals("+15550001234", call.binding.tvUserPhone.text.toString())

        // Token from /message/getvoicecalljwttoken, login on the calling server, serverCall, ringing:
        // the app then logs the call as "started" on the app server.
        val started = waitFor(30000) { myCalls().firstOrNull { it.optLong("id") !in before && it.optString("call_status") == "started" } }
        assertNotNull("the call never rang", started)
        assertTrue(started!!.optString("dial_vclid").isNotEmpty())
        // Mute, once on, shows its own placeholder.
        val unmuted = call.binding.cbAudioOnOff.drawable.current
        call.binding.cbAudioOnOff.performClick()
        assertTrue(call.binding.cbAudioOnOff.isSelected && call.binding.cbAudioOnOff.drawable.current !== unmuted)
        // Earmuff on the caller's own member goes to the call's conversation on the calling server.
        val ongoing = MakePhoneCallActivity::class.java.getDeclaredField("onGoingCall").apply { isAccessible = true }.get(call) as com.obrenor.client.NexmoCall
        val earmuff = LinkedBlockingQueue<String>()
        ongoing.conversation.myMember.enableEarmuff(object : com.obrenor.client.request_listener.NexmoRequestListener<Void> {
            override fun onSuccess(result: Void?) { earmuff.add("earmuffed") }
            override fun onError(apiError: com.obrenor.client.request_listener.NexmoApiError) { earmuff.add("" + apiError.message) }
        })
        assertEquals("earmuffed", waitFor(10000) { earmuff.poll() })

        // End call: the call is hung up and the screen closes.
        call.binding.endCallButton.performClick()
        assertNotNull(waitFor(10000) { if (call.isFinishing) true else null })
        assertEquals(0, ApplicationClass.self.statusPhoneCall)
    }

    /** The calling SDK's leg transfer event is typed as a leg transfer, and a knocking can be asked to be deleted. */
    @Test
    fun aLegTransferEventIsTypedAsOneAndAKnockingDeleteRequestCanBeMade() {
        val transfer = com.obrenor.client.NexmoLegTransferEvent::class.java.declaredConstructors.first { it.parameterCount == 10 }
            .apply { isAccessible = true }
            .newInstance(7, "2026-01-05T10:00:00.000Z", "MEM-2", null, null, "CON-2", "MEM-2", "CON-1", "MEM-1", "LEG-1") as com.obrenor.client.NexmoLegTransferEvent
        assertEquals(com.obrenor.client.NexmoEventType.LEG_TRANSFER, transfer.eventType)
        assertEquals("CON-2", transfer.newConversationId)

        val listener = object : com.obrenor.clientcore.ICoreAPIActionListener<Void>() {
            override fun onSuccess(response: Void?) {}
            override fun onError(errorInfo: com.obrenor.clientcore.action_listener.CoreConversationApiError?) {}
        }
        assertEquals(listener, com.obrenor.clientcore.network.http.http_request.KnockingDeleteRequest("KN-1", listener).listener)
    }

    /** Dr. Adams calls a number from the app; [during] runs on the call once it rings, then she hangs up. */
    private fun inAProviderCall(during: (com.obrenor.client.NexmoCall) -> Unit) {
        phone()
        logIn("maya.adams@example.test", "Provider#101", deviceId = "calls-test-device")
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_PHONE_STATE)
        AppMethods.startPhoneCall(Robolectric.buildActivity(android.app.Activity::class.java).setup().get(), null, 0L, "1 (555) 000 1234")
        val call = start(MakePhoneCallActivity::class.java, nextStarted()!!)
        val ongoing = MakePhoneCallActivity::class.java.getDeclaredField("onGoingCall").apply { isAccessible = true }
        during(waitFor(30000) { ongoing.get(call) as com.obrenor.client.NexmoCall? }!!)
        call.binding.endCallButton.performClick()
        assertNotNull(waitFor(10000) { if (call.isFinishing) true else null })
    }

    /** In a call, a media offer that the calling server turns down (an rtc for a gone conversation or leg) still completes for the media layer. */
    @Test
    fun aMediaOfferTheCallingServerTurnsDownStillCompletes() {
        inAProviderCall {
            val core = com.obrenor.client.NexmoClient::class.java.getDeclaredMethod("getCoreConversationClient").apply { isAccessible = true }.invoke(com.obrenor.client.NexmoClient.get())
            val rtc = org.robolectric.util.ReflectionHelpers.getField<com.obrenor.clientcore.media.MRtcManager>(core, "rtcManager")
            val completed = LinkedBlockingQueue<String>()
            rtc.sendSdpOffer("v=0", "CON-gone", "MEM-gone", "CON-gone", "offer-1", "", "", { rtcId, _ -> completed.add(rtcId) })
            assertEquals("", waitFor(10000) { completed.poll() })
            rtc.sendSdpOffer("v=0", "CON-gone", "MEM-gone", "CON-gone", "offer-2", "RTC-gone", "", { rtcId, _ -> completed.add(rtcId) })
            assertEquals("RTC-gone", waitFor(10000) { completed.poll() })
        }
    }

    /** In a call, a media update for a member that has no member id yet is passed over. */
    @Test
    fun aMediaUpdateForAMemberWithoutAnIdIsPassedOver() {
        inAProviderCall { call ->
            val member = Class.forName("com.obrenor.client.NexmoMemberImpl").declaredConstructors.first { it.parameterCount == 6 }
                .apply { isAccessible = true }
                .newInstance(null, null, null, com.obrenor.client.NexmoMedia(true, true, false), com.obrenor.client.NexmoMemberState.JOINED, "CON-1") as com.obrenor.client.NexmoMember
            call.onMemberUpdated(member, null, com.obrenor.client.NexmoMemberUpdatedType.Media)
        }
    }

    /** Dr. Adams video-calls Paula from the app (AppMethods.startNWaitForVideoCall), after the first sync if [synced]; returns the call screen and the server's call. */
    private fun providerVideoCallsPaula(synced: Boolean = false): Pair<TokBoxVideoCallActivity, JSONObject> {
        logIn("maya.adams@example.test", "Provider#101", deviceId = "calls-test-device").let { if (synced) com.pririnia.AppTestSupport.runFirstSync(it) }
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.INTERNET, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)

        val before = myCalls().map { it.optLong("id") }
        val host = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        AppMethods.startNWaitForVideoCall(host, 201L, "Paula Evans", "paula.evans", Constants.CALLING_TYPE.OMNI)
        val intent = nextStarted()
        assertEquals(TokBoxVideoCallActivity::class.java.name, intent?.component?.className)
        val call = start(TokBoxVideoCallActivity::class.java, intent!!)

        // /message/notificationforvideocall: the server now holds the call, addressed to the patient.
        val held = waitFor(20000) {
            myCalls().firstOrNull { it.optLong("id") !in before && it.optString("call_action") == "calling" && it.optString("dest_ref").contains("paula.evans") }
        }
        assertNotNull("no call request reached the server", held)
        return call to held!!
    }

    @Test
    fun providerStartsAVideoCallAndTheServerRingsThePatient() {
        val (call, held) = providerVideoCallsPaula()
        // The screen takes the call log id the server gave
        assertNotNull(waitFor(10000) { if (call.callLogId == held.optLong("id")) true else null })
        // and joins the video room the server named for this call (OpenTok Session connected).
        val session = waitFor(10000) { ApplicationClass.self.sessionVideo?.takeIf { it.connection != null } }
        assertNotNull("the video session never connected", session)
        assertEquals(held.optString("session_id"), session!!.sessionId)
    }

    @Test
    fun inACallTheProviderOpensTheCallChatAndEndsTheCall() {
        val (call, held) = providerVideoCallsPaula()
        assertNotNull(waitFor(10000) { ApplicationClass.self.sessionVideo?.takeIf { it.connection != null } })
        val controls = call.fragmentVideoCall!!.requireView()

        // Chat during the call: the call's conversation screen opens for this call.
        controls.findViewById<View>(R.id.ivConversation)!!.performClick()
        val chat = nextStarted()
        assertEquals(CallingConvActivity::class.java.name, chat?.component?.className)
        assertEquals(held.optLong("id"), chat!!.getLongExtra(Constants.INTENT_KEY.KEY_CALL_LOG_ID, 0))

        // End call while nobody has joined: the server is told the caller hung up, the room is left, the screen closes.
        controls.findViewById<View>(R.id.fbLeftCall)!!.performClick()
        val ended = waitFor(10000) {
            myCalls().firstOrNull { it.optLong("id") == held.optLong("id") && it.optString("call_action") == Constants.CALL_STATUS.CALLER_DECLINE.ordinal.toString() }
        }
        assertNotNull("the hang-up never reached the server", ended)
        assertNotNull(waitFor(10000) { if (call.isFinishing && ApplicationClass.self.sessionVideo == null) true else null })
    }

    @Test
    fun endCallInTheWaitingRoomTellsTheCallee() {
        val (call, held) = providerVideoCallsPaula()
        assertNotNull(waitFor(10000) { ApplicationClass.self.sessionVideo?.takeIf { it.connection != null } })
        assertTrue(call.isWaitingRoomVisible())
        call.binding.layoutWaitingRoom.ibtnEndCall.performClick()
        assertNotNull("the hang-up never reached the server", waitFor(10000) {
            myCalls().firstOrNull { it.optLong("id") == held.optLong("id") && it.optString("call_action") == Constants.CALL_STATUS.CALLER_DECLINE.ordinal.toString() }
        })
        assertTrue(call.isFinishing)
    }

    @Test
    fun providerStartsAnAppointmentVideoVisitFromTheWaitingRoom() {
        logIn("maya.adams@example.test", "Provider#101", deviceId = "calls-test-device")
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.INTERNET, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
        val before = myCalls().map { it.optLong("id") }

        // The appointment's video-visit call, as the appointment screens start it (first participant = Paula).
        val apptId = 1001L
        val host = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        AppMethods.startNWaitFormAppointmentCall(host, 201L, apptId.toString(), "Paula Evans", Constants.CALL_TYPE.VIDEO.ordinal, false,
            Constants.CALLING_TYPE.WAITING, apptId, CallingLogClass.SOURCE_TYPE.APPOINTMENT, "201")
        val intent = nextStarted()
        assertEquals(TokBoxVideoCallActivity::class.java.name, intent?.component?.className)
        val call = start(TokBoxVideoCallActivity::class.java, intent!!)
        // The caller waits in the waiting room until the patient joins.
        assertTrue(call.isWaitingRoomVisible())

        // The server holds a waiting-room call of this appointment for the patient, and the caller joins its room.
        val held = waitFor(20000) {
            myCalls().firstOrNull { it.optLong("id") !in before && it.optString("calling_type") == Constants.CALLING_TYPE.WAITING.ordinal.toString() }
        }
        assertNotNull("no appointment call reached the server", held)
        assertEquals("201", held!!.optString("dest_user_id"))
        val session = waitFor(10000) { ApplicationClass.self.sessionVideo?.takeIf { it.connection != null } }
        assertEquals(held.optString("session_id"), session?.sessionId)
        assertEquals(held.optLong("id"), call.callLogId)
    }

    /**
     * Paula's phone is put away; Dr. Adams calls her from her own device, the server pushes the call request to Paula, and
     * the call rings as a notification with Reject and Answer. Returns Dr. Adams's auth key, the call's id and the notification.
     */
    private fun drAdamsCallRingsOnPaulasPhone(pushes: LinkedBlockingQueue<JsonObject>): Triple<String, Long, android.app.Notification> {
        patientLogsInAndPutsThePhoneAway(pushes)
        val (provider, clid) = providerCallsPaula(pushes)
        val nm = RuntimeEnvironment.getApplication().getSystemService(NotificationManager::class.java)
        val ringing = waitFor(10000) { shadowOf(nm).getNotification(clid.toInt())?.takeIf { (it.actions?.size ?: 0) >= 2 } }
        assertNotNull("no incoming-call notification", ringing)
        return Triple(provider, clid, ringing!!)
    }

    @Test
    fun patientDeclinesARingingCallFromTheNotification() {
        val (_, clid, ringing) = drAdamsCallRingsOnPaulasPhone(LinkedBlockingQueue())
        val reject = ringing.actions.first { it.title.toString() == RuntimeEnvironment.getApplication().getString(R.string.reject) }

        // Paula taps Reject: the system opens the app's relay, which hands the action to NotificationReceiver.
        reject.actionIntent.send()
        val relay = nextStarted()
        assertEquals(NotificationReceiverActivity::class.java.name, relay?.component?.className)
        Robolectric.buildActivity(NotificationReceiverActivity::class.java, relay).setup()
        settle(1000)

        // /message/notificationforvideocallaorr: the server holds the call as declined (CALL_STATUS.DECLINE).
        val declined = waitFor(10000) {
            server().callsMadeBy(101).map { JSONObject(it.toString()) }
                .firstOrNull { it.optLong("id") == clid && it.optString("call_action") == Constants.CALL_STATUS.DECLINE.ordinal.toString() }
        }
        assertNotNull("the decline never reached the server", declined)
    }

    @Test
    fun aCallerWhoHangsUpBeforeTheAnswerStopsTheCalleesRinging() {
        val pushes = LinkedBlockingQueue<JsonObject>()
        val (provider, clid) = drAdamsCallRingsOnPaulasPhone(pushes)
        // Dr. Adams hangs up before Paula answers, as her app reports it (CALLER_DECLINE, naming herself).
        val room = server().callsMadeBy(101).map { JSONObject(it.toString()) }.first { it.optLong("id") == clid }.getString("session_id")
        serverPost("/message/notificationforvideocallaorr", mapOf("authkey" to provider, "status" to "${Constants.CALL_STATUS.CALLER_DECLINE.ordinal}",
            "room_name" to room, "destination_userid" to "101"))
        // The server pushes it to Paula: her ringing notification becomes a missed call, with nothing left to answer.
        deliverPush(pushes)
        val nm = shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager::class.java))
        assertNotNull("the call still rings", waitFor(10000) { nm.getNotification(clid.toInt())?.takeIf { it.actions.isNullOrEmpty() } })
    }

    @Test
    fun theCallHistoryListsAnIncomingCallWithTheCallersName() {
        val pushes = LinkedBlockingQueue<JsonObject>()
        patientLogsInAndPutsThePhoneAway(pushes) {
            // Paula has looked at her contacts (the address book sync stores Dr. Adams).
            val book = Robolectric.buildActivity(ViewAddressBookActivity::class.java).setup()
            assertNotNull(waitFor(20000) {
                RealmManager.self.realmInstance.also { it.refresh() }.where(UserModel::class.java).equalTo("user_id", 101L).findFirst()
            })
            book
        }
        val (_, clid) = providerCallsPaula(pushes)
        settle(1000)

        // More -> call history (CallLogActivity / CallLogFragment): the call waits there to be answered.
        val history = start(CallLogActivity::class.java)
        settle(1000)
        val list = history.findViewById<RecyclerView>(R.id.rvCallLog)!!
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        assertEquals(View.VISIBLE, list.visibility)
        val rows = (0 until list.childCount).map { list.getChildAt(it) }
        val shown = rows.flatMap { textsIn(it) }.joinToString(" | ")
        assertTrue(shown, rows.any { list.getChildViewHolder(it) is CallLogHeadersAdapter.ViewHolderActiveCall } && shown.contains("Adams"))
        assertNotNull(RealmManager.self.realmInstance.where(CallingLogClass::class.java).equalTo("id", clid).findFirst())
    }

    /** More's active-call indicator counts the calls waiting to be answered, and goes once the last of them has ended. */
    @Test
    fun moresActiveCallCountFallsToNoneWhenTheLastActiveCallEnds() {
        val main = AppTestSupport.signIn("paula.evans@example.test", "Patient#201")
        val userId = Constants.USER_ID!!.toLong()
        val realm = RealmManager.self.realmInstance
        realm.executeTransaction { it.copyToRealmOrUpdate(CallingLogClass().apply { id = System.nanoTime(); this.userId = userId
            callStatus = CallingLogClass.CALL_STATUS.RECEIVER_ACTIVE_CALL.value }) }
        val home = start(com.pririnia.main.home.MainActivity::class.java, Intent(main)
            .putExtra(Constants.INTENT_KEY.SELECTED_MENU, com.pririnia.main.home.NavigationUtils.APP_MENU.MORE.menuValue()))
        settle(1000)
        val more = home.supportFragmentManager.fragments.filterIsInstance<com.pririnia.main.more.MoreFragment>().single()
        fun shownCount() = org.robolectric.util.ReflectionHelpers.getField<Int>(
            org.robolectric.util.ReflectionHelpers.getField<Any>(more, "moreAdapter"), "activeCallCount")
        assertTrue(shownCount() > 0)
        // The calls end, and the next recount finds none active.
        realm.executeTransaction { it.where(CallingLogClass::class.java).equalTo("userId", userId)
            .`in`("callStatus", arrayOf(CallingLogClass.CALL_STATUS.HOLD.value, CallingLogClass.CALL_STATUS.RECEIVER_ACTIVE_CALL.value)).findAll()
            .forEach { call -> call.callStatus = CallingLogClass.CALL_STATUS.CALL_FINISH.value } }
        more.onUpdate(true)
        assertEquals(0, shownCount())
    }

    @Test
    fun aCallThatCameWhileTheAppWasClosedIsFetchedWhenTheCallHistoryOpens() {
        AppTestSupport.runFirstSync(logIn("paula.evans@example.test", "Patient#201", finishLogin = true))
        // Dr. Adams calls Paula while the app is not open (its main screen never started).
        val provider = serverPost("/user/login", mapOf("email" to "maya.adams@example.test", "password" to "Provider#101")).getString("authkey")
        val clid = serverPost("/message/notificationforvideocall", mapOf("authkey" to provider, "dest_ref" to "paula.evans",
            "call_type" to "1", "calling_type" to "0", "add_to_call" to "0")).getLong("clid")
        val history = start(CallLogActivity::class.java)
        assertNotNull("the opened history fetched the call", waitFor(15000) {
            RealmManager.self.realmInstance.also { it.refresh() }.where(CallingLogClass::class.java).equalTo("id", clid).findFirst()
        })
        settle(500)
        assertEquals(View.VISIBLE, history.findViewById<RecyclerView>(R.id.rvCallLog)!!.visibility)
    }

    /** The device's media store (MediaStore.Images): the row the app inserts for a camera shot names a file the camera writes. */
    class DeviceMediaStore : android.content.ContentProvider() {
        private val rows = HashMap<Long, android.content.ContentValues>()
        override fun onCreate() = true
        override fun insert(uri: android.net.Uri, values: android.content.ContentValues?): android.net.Uri {
            val id = rows.size + 1L
            val dir = java.io.File(context!!.getExternalFilesDir(null) ?: context!!.filesDir, "DCIM").apply { mkdirs() }
            rows[id] = android.content.ContentValues(values ?: android.content.ContentValues()).apply {
                put(android.provider.MediaStore.Images.Media.DATA, java.io.File(dir, "IMG_${System.nanoTime()}.jpg").absolutePath)
                put(android.provider.MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
            }
            return android.content.ContentUris.withAppendedId(uri, id)
        }
        override fun query(uri: android.net.Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?): android.database.Cursor {
            val id = android.content.ContentUris.parseId(uri)
            val columns = projection ?: arrayOf(android.provider.BaseColumns._ID, android.provider.MediaStore.Images.Media.DATA)
            return android.database.MatrixCursor(columns).apply {
                rows[id]?.let { row -> addRow(columns.map { if (it == android.provider.BaseColumns._ID) id else row.get(it) }) }
            }
        }
        override fun openFile(uri: android.net.Uri, mode: String): android.os.ParcelFileDescriptor =
            android.os.ParcelFileDescriptor.open(java.io.File(rows[android.content.ContentUris.parseId(uri)]!!.getAsString(android.provider.MediaStore.Images.Media.DATA)),
                android.os.ParcelFileDescriptor.parseMode(mode) or android.os.ParcelFileDescriptor.MODE_CREATE)
        override fun getType(uri: android.net.Uri) = "image/jpeg"
        override fun update(uri: android.net.Uri, values: android.content.ContentValues?, selection: String?, args: Array<out String>?) = 0
        override fun delete(uri: android.net.Uri, selection: String?, args: Array<out String>?) = 0
    }

    private data class TriageVisit(val call: TokBoxVideoCallActivity, val held: JSONObject, val observer: com.opentok.android.Session,
        val provider: String, val apptId: Long)

    /** Paula joins a Triage video visit of Dr. Adams, where the observer opens the guided test. */
    private fun paulaJoinsATriageVisitWithTheObserver(): TriageVisit {
        server()
        Robolectric.setupContentProvider(DeviceMediaStore::class.java, android.provider.MediaStore.AUTHORITY)
        // Dr. Adams (her own device) books a video visit for Paula and marks it "Triage": the practice's guided test applies.
        val provider = serverPost("/user/login", mapOf("email" to "maya.adams@example.test", "password" to "Provider#101")).getString("authkey")
        val reason = "Guided test " + System.nanoTime()
        val form = URL("http://127.0.0.1:18080/pririnia-service/101/$provider/1").openConnection() as HttpURLConnection
        form.requestMethod = "POST"
        form.doOutput = true
        form.outputStream.use { it.write("type_id=2&patient_id=201&provider_id=101&reason=${URLEncoder.encode(reason, "UTF-8")}".toByteArray()) }
        assertEquals(200, form.responseCode)
        val listed = serverPost("/appointment/listv4", mapOf("authkey" to provider, "patient_user_ids" to "201")).getJSONObject("data").getJSONArray("appointments")
        val apptId = (0 until listed.length()).map { listed.getJSONObject(it) }.single { it.optString("reason") == reason }.getLong("id")
        assertEquals(1, serverPost("/appointment/apptstatusupdate", mapOf("authkey" to provider, "appointment_id" to "$apptId",
            "appointment_status_ids" to "[{\"id\":4,\"action\":1}]")).getInt("status"))

        // Paula logs in; the first sync stores the appointment with its Triage status.
        val sync = logIn("paula.evans@example.test", "Patient#201", deviceId = "calls-test-device")
        start(DataSyncActivity::class.java, sync)
        assertNotNull("the appointment never reached Realm", waitFor(30000) {
            RealmManager.self.realmInstance.also { it.refresh() }.where(com.pririnia.main.appointment.model.AppointmentModel::class.java)
                .equalTo("id", apptId).findFirst()?.takeIf { a -> a.status?.any { it.appointmentBusinessStatusModel?.status_name == "Triage" } == true }
        })

        // Paula joins the video visit (the appointment screen's call to the provider who holds it).
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.INTERNET, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
        val host = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        AppMethods.startNWaitFormAppointmentCall(host, 101L, "$apptId", "Maya Adams", Constants.CALL_TYPE.VIDEO.ordinal, false,
            Constants.CALLING_TYPE.WAITING, apptId, CallingLogClass.SOURCE_TYPE.APPOINTMENT, "101")
        val intent = nextStarted()
        assertEquals(TokBoxVideoCallActivity::class.java.name, intent?.component?.className)
        val call = start(TokBoxVideoCallActivity::class.java, intent!!)
        val held = waitFor(20000) { myCalls().firstOrNull { it.optString("dest_ref") == "$apptId" } }
        assertNotNull("no appointment call reached the server", held)
        assertNotNull(waitFor(10000) { ApplicationClass.self.sessionVideo?.takeIf { it.connection != null } })
        assertNotNull(waitFor(10000) { if (call.callLogId == held!!.optLong("id")) true else null })

        // The observer joins the room and guides Paula to the photo step.
        val observer = com.opentok.android.Session.Builder(RuntimeEnvironment.getApplication(), "local", held!!.optString("session_id")).build()
        observer.connect("T1==observer")
        settle(1000)
        observer.sendSignal("pre_observation", "{\"event_type\":\"open_pre_observation\"}")
        settle(1500)
        return TriageVisit(call, held, observer, provider, apptId)
    }

    @Test
    fun theObserversTimerCountsDownTheSecondsItNames() {
        val (call, _, observer) = paulaJoinsATriageVisitWithTheObserver()
        // The observer starts a 30 s timer: Paula's step shows it counting down from 30 s.
        observer.sendSignal("drug_observation", "{\"event_type\":\"drug_start_timer\",\"seconds\":\"30\"}")
        settle(2000)
        val step = call.fragmentVideoCall!!.childFragmentManager.findFragmentById(R.id.fragmentAddPhoto)!!.requireView()
        assertEquals(View.VISIBLE, step.findViewById<View>(R.id.clTimerView)!!.visibility)
        val left = step.findViewById<android.widget.TextView>(R.id.tvMinutesS2)!!.text.toString()
        assertTrue("the timer shows $left", left.startsWith("00:2"))
        observer.disconnect()
        call.fragmentVideoCall!!.requireView().findViewById<View>(R.id.fbLeftCall)!!.performClick()
        waitFor(10000) { if (ApplicationClass.self.sessionVideo == null) true else null }
    }

    @Test
    fun patientUploadsTheGuidedTestPhotoDuringATriageVideoVisit() {
        val (call, held, observer, provider, apptId) = paulaJoinsATriageVisitWithTheObserver()
        observer.sendSignal("drug_observation", "{\"event_type\":\"drug_start_uploading\"}")
        settle(1000)
        val step = call.fragmentVideoCall!!.childFragmentManager.findFragmentById(R.id.fragmentAddPhoto)
        assertTrue("no observation step is shown: $step", step is com.pririnia.main.videochat.observation.PreObservationFragment)
        val stepView = step!!.requireView()
        assertEquals(View.VISIBLE, stepView.findViewById<View>(R.id.nestedScrollView2)!!.visibility)

        // Take photo: the camera writes a real picture into the file the app named, then returns OK.
        stepView.findViewById<View>(R.id.btnChooseFile)!!.performClick()
        val camera = generateSequence { shadowOf(call).nextStartedActivityForResult }.firstOrNull { it.intent.action == android.provider.MediaStore.ACTION_IMAGE_CAPTURE }
        assertNotNull("the camera was not opened", camera)
        val output = camera!!.intent.getParcelableExtra<android.net.Uri>(android.provider.MediaStore.EXTRA_OUTPUT)!!
        val shot = java.awt.image.BufferedImage(64, 48, java.awt.image.BufferedImage.TYPE_INT_RGB)
        RuntimeEnvironment.getApplication().contentResolver.openOutputStream(output)!!.use { javax.imageio.ImageIO.write(shot, "jpg", it) }
        shadowOf(call).receiveResult(camera.intent, android.app.Activity.RESULT_OK, Intent())
        settle(1000)
        stepView.findViewById<View>(R.id.btnContiune)!!.performClick()

        // /message/processdrugobservationresult: the server holds the photo as this visit's drug observation.
        val saved = waitFor(20000) {
            val obs = serverPost("/appointment/getappointmenttestdetails", mapOf("authkey" to provider, "appointment_id" to "$apptId"))
                .optJSONObject("data")?.optJSONArray("observations")
            (0 until (obs?.length() ?: 0)).map { obs!!.getJSONObject(it) }.firstOrNull { it.optString("observation") == "drug" }
        }
        assertNotNull("the observation photo never reached the server", saved)
        assertEquals(held.optLong("id"), saved!!.optLong("clid"))
        val photo = javax.imageio.ImageIO.read(URL(saved.getString("file_url")))
        assertEquals(64 to 48, photo.width to photo.height)

        // Paula leaves the visit (no call is left running for other tests).
        observer.disconnect()
        call.fragmentVideoCall!!.requireView().findViewById<View>(R.id.fbLeftCall)!!.performClick()
        waitFor(10000) { if (ApplicationClass.self.sessionVideo == null) true else null }
    }

    /** A route of the second device (the server replacement's /device/), as the start's `device` action posts it. */
    private fun device(route: String, form: Map<String, String> = emptyMap()): JSONObject {
        server()
        return JSONObject(AppTestSupport.httpRequest("http://127.0.0.1:18080/device/$route", form).second)
    }

    /** The pushes that the server sent to the second device's user, as it saw them. */
    private fun devicePushes(): List<JSONObject> {
        val seen = device("status").getJSONObject("data").getJSONArray("seen")
        return (0 until seen.length()).map { seen.getString(it) }.filter { it.startsWith("push ") }.map { JSONObject(it.removePrefix("push ")) }
    }

    /** Dr. Adams's own device video-calls Paula and waits in the call's room with its camera; Paula answers from the call history. */
    private fun paulaAnswersDrAdamsFromTheCallHistory(): Pair<TokBoxVideoCallActivity, String> {
        val pushes = LinkedBlockingQueue<JsonObject>()
        patientLogsInAndPutsThePhoneAway(pushes)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.INTERNET, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
        assertEquals(1, device("login", mapOf("email" to "maya.adams@example.test", "password" to "Provider#101")).getInt("status"))
        assertEquals(1, device("call", mapOf("to" to "paula.evans")).getInt("status"))
        deliverPush(pushes)
        val room = device("status").getJSONObject("data").getString("room")

        val history = start(CallLogActivity::class.java)
        val list = history.findViewById<RecyclerView>(R.id.rvCallLog)!!
        val row = waitFor(15000) {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 1080, 1920)
            (0 until list.childCount).map { list.getChildViewHolder(list.getChildAt(it)) }.filterIsInstance<CallLogHeadersAdapter.ViewHolderActiveCall>().firstOrNull()
        }
        assertNotNull("the ringing call is not in the call history", row)
        row!!.binding.ivJoin.performClick()
        val intent = nextStarted()
        assertEquals(TokBoxVideoCallActivity::class.java.name, intent?.component?.className)
        return start(TokBoxVideoCallActivity::class.java, intent!!) to room
    }

    @Test
    fun answeringACallSendsTheAcceptStatusToTheCallersDevice() {
        val (_, room) = paulaAnswersDrAdamsFromTheCallHistory()
        // Joining the room where the caller waits sends CALL_STATUS.ACCEPT; the server pushes it to the caller's device.
        val accepted = waitFor(15000) {
            devicePushes().firstOrNull { it.optString("event_type") == "call_response" && it.getJSONObject("data").optString("room_name") == room }
        }
        assertNotNull("the caller never heard the answer", accepted)
        assertEquals(Constants.CALL_STATUS.ACCEPT.ordinal, accepted!!.getJSONObject("data").getInt("status"))
        assertEquals(201L, accepted.getJSONObject("data").getLong("userid"))
        device("leave")
        waitFor(10000) { if (ApplicationClass.self.sessionVideo == null) true else null }
    }

    @Test
    fun answeringFromTheNotificationJoinsOnceTheUserAllowsTheCameraAndMicrophone() {
        val pushes = LinkedBlockingQueue<JsonObject>()
        patientLogsInAndPutsThePhoneAway(pushes)
        assertEquals(1, device("login", mapOf("email" to "maya.adams@example.test", "password" to "Provider#101")).getInt("status"))
        assertEquals(1, device("call", mapOf("to" to "paula.evans")).getInt("status"))
        deliverPush(pushes)
        val app = RuntimeEnvironment.getApplication()
        val nm = app.getSystemService(NotificationManager::class.java)
        val answer = waitFor(10000) { shadowOf(nm).allNotifications.flatMap { it.actions?.toList() ?: emptyList() }.firstOrNull { it.title.toString() == app.getString(R.string.answer) } }
        answer!!.actionIntent.send()
        Robolectric.buildActivity(NotificationReceiverActivity::class.java, nextStarted()).setup()
        val call = start(TokBoxVideoCallActivity::class.java, com.pririnia.AppTestSupport.nextStartedOf(TokBoxVideoCallActivity::class.java)!!)
        // The call screen asks for the camera and the microphone; the user taps Allow each time it asks.
        val accepted = waitFor(20000) {
            shadowOf(app).nextStartedActivity?.takeIf { it.action == android.content.pm.PackageManager.ACTION_REQUEST_PERMISSIONS }?.let { ask ->
                val names = ask.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES")!!
                shadowOf(app).grantPermissions(*names)
                shadowOf(call).receiveResult(ask, android.app.Activity.RESULT_OK, android.content.Intent()
                    .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", names).putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", IntArray(names.size)))
            }
            devicePushes().firstOrNull { it.optString("event_type") == "call_response" }
        }
        assertNotNull("the caller never heard the answer", accepted)
        assertEquals(Constants.CALL_STATUS.ACCEPT.ordinal, accepted!!.getJSONObject("data").getInt("status"))
        device("leave")
        waitFor(10000) { if (ApplicationClass.self.sessionVideo == null) true else null }
    }

    @Test
    fun answeringAnotherCallFromItsNotificationAsksOverTheRunningCall() {
        val (call, _) = paulaAnswersDrAdamsFromTheCallHistory()
        val app = RuntimeEnvironment.getApplication()
        val phone = androidx.test.platform.app.InstrumentationRegistry.getInstrumentation()
        // Paula puts the phone away during the call; Dr. Adams calls her again: the call rings as a notification.
        phone.callActivityOnPause(call)
        settle(1000)
        val pushes = LinkedBlockingQueue<JsonObject>()
        server().setPushSink { user, payload -> if (user == "201") pushes.add(payload) }
        val (_, clid) = providerCallsPaula(pushes)
        val nm = app.getSystemService(NotificationManager::class.java)
        val answer = waitFor(10000) { shadowOf(nm).getNotification(clid.toInt())?.actions?.firstOrNull { it.title.toString() == app.getString(R.string.answer) } }
        // Answer: the relay finishes in its onCreate and the call screen comes back before the relay's broadcast runs.
        answer!!.actionIntent.send()
        Robolectric.buildActivity(NotificationReceiverActivity::class.java, nextStarted()).create()
        phone.callActivityOnResume(call)
        val intent = com.pririnia.AppTestSupport.nextStartedOf(TokBoxVideoCallActivity::class.java)!!
        // The running call screen, on top, takes the intent (its launch mode), as a phone delivers it: no second call screen.
        assertEquals(android.content.pm.ActivityInfo.LAUNCH_SINGLE_TOP, app.packageManager.getActivityInfo(intent.component!!, 0).launchMode)
        phone.callActivityOnNewIntent(call, intent)
        assertNotNull("no connect-new-call dialog over the call", waitFor(5000) {
            (org.robolectric.shadows.ShadowDialog.getLatestDialog() as? AppCustomDialog)?.takeIf { it.isShowing && ApplicationClass.self.currentClass === call }
        })
        device("leave")
        waitFor(10000) { if (ApplicationClass.self.sessionVideo == null) true else null }
    }

    @Test
    fun thePdfReadyDownloadDuringACallBringsBackTheCallScreen() {
        paulaAnswersDrAdamsFromTheCallHistory()
        assertNotNull(waitFor(15000) { ApplicationClass.self.getmVidyoConnector() })
        // A PDF is ready during the call; its notification's Download goes through the relay to NotificationReceiver.
        val app = RuntimeEnvironment.getApplication()
        AppMethods.sendNotificationPfdGenerated(app, com.pririnia.main.pdfcenter.PdfCenterData().apply { id = 9301L })
        shadowOf(app.getSystemService(NotificationManager::class.java)).getNotification(9301)!!.actions
            .first { it.title.toString() == app.getString(R.string.download) }.actionIntent.send()
        Robolectric.buildActivity(NotificationReceiverActivity::class.java, com.pririnia.AppTestSupport.nextStartedOf(NotificationReceiverActivity::class.java)!!).setup()
        // The running call screen comes back to the front; the user is not taken out of the call to the home screen.
        assertEquals(TokBoxVideoCallActivity::class.java.name, nextStarted()?.component?.className)
        device("leave")
        waitFor(10000) { if (ApplicationClass.self.sessionVideo == null) true else null }
    }

    @Test
    fun joinOnTheCallPopupDuringACallAsksOverTheRunningCall() {
        val (call, _) = paulaAnswersDrAdamsFromTheCallHistory()
        // Dr. Baker calls Paula during the call; its in-app popup shows the call.
        val omar = serverPost("/user/login", mapOf("email" to "omar.baker@example.test", "password" to "Provider#102")).getString("authkey")
        val started = serverPost("/message/notificationforvideocall", mapOf("authkey" to omar, "dest_ref" to "paula.evans",
            "call_type" to "1", "calling_type" to "0", "add_to_call" to "0"))
        val popup = com.pririnia.databinding.NotificationPopupCallBinding.inflate(android.view.LayoutInflater.from(call))
        com.pririnia.main.notification.AppNotificationBuilder.self.onCallReceived(popup.root, null, null, com.pririnia.main.videochat.CallNotificationParamModel(
            false, true, 102L, started.getLong("clid"), 1, Constants.CALLING_TYPE.OMNI, "", started.getString("room_id"), "Omar Baker", 0L, 0L, 0, 1, false, false))
        // Join: the connect-new-call dialog over the running call; Continue keeps it and tells Dr. Baker that Paula is busy.
        popup.ivJoin.performClick()
        val dialog = waitFor(5000) { (org.robolectric.shadows.ShadowDialog.getLatestDialog() as? AppCustomDialog)?.takeIf { it.isShowing && ApplicationClass.self.currentClass === call } }
        assertNotNull("no connect-new-call dialog over the call", dialog)
        dialog!!.findViewById<View>(R.id.linearCancel)!!.performClick()
        assertNotNull("Dr. Baker never heard that Paula is busy", waitFor(10000) { server().callsMadeBy(102).map { JSONObject(it.toString()) }
            .firstOrNull { it.optLong("id") == started.getLong("clid") && it.optString("call_action") == "${Constants.CALL_STATUS.BUSY.ordinal}" } })
        device("leave")
        waitFor(10000) { if (ApplicationClass.self.sessionVideo == null) true else null }
    }

    @Test
    fun theCallersCameraLetsTheLayoutSwitchToTheGridAndTheCallEndsWhenTheCallerLeaves() {
        val (call, _) = paulaAnswersDrAdamsFromTheCallHistory()
        val controls = call.fragmentVideoCall!!.requireView()
        assertNotNull("the caller's camera never showed", waitFor(15000) { if (AppTestSupport.allText(controls.findViewById(R.id.videoFrameDesktop2)!!).contains("Maya Adams")) true else null })
        controls.findViewById<View>(R.id.ivSwitchView)!!.performClick()
        settle(500)
        assertEquals(View.VISIBLE, controls.findViewById<View>(R.id.videoFrameGridLayout)!!.visibility)
        assertTrue(controls.findViewById<View>(R.id.videoFrameDesktopLayout)!!.visibility != View.VISIBLE)

        // The caller hangs up: the last other participant gone, the call screen closes.
        device("leave")
        assertNotNull("the call screen stayed open", waitFor(15000) { if (call.isFinishing && ApplicationClass.self.sessionVideo == null) true else null })
    }

    @Test
    fun theOpenedActionBarHidesTheDimmedEndCallBehindItsRow() {
        val (call, _) = providerVideoCallsPaula()
        val controls = call.fragmentVideoCall!!.requireView()
        controls.findViewById<View>(R.id.ivActionView)!!.performClick()
        settle(1000)
        // The bar's row is opaque, at the bottom where the End call that waits behind the scrim sits, and as tall as it:
        // that End call no longer shows over Camera and Speaker.
        val row = controls.findViewById<View>(R.id.cbSpeaker)!!.parent as View
        val endCall2 = controls.findViewById<View>(R.id.fbLeftCall2)!!
        assertEquals(255, (row.background as? android.graphics.drawable.ColorDrawable)?.alpha)
        val rowRect = android.graphics.Rect().also { row.getGlobalVisibleRect(it) }
        val screen = android.graphics.Rect().also { controls.getGlobalVisibleRect(it) }
        assertEquals(screen.bottom, rowRect.bottom)
        assertTrue(row.height >= endCall2.height)
        controls.findViewById<View>(R.id.fbLeftCall)!!.performClick()
        waitFor(10000) { if (ApplicationClass.self.sessionVideo == null) true else null }
    }

    @Test
    fun aChatMessageDuringACallStartsAConversationWithTheCallee() {
        val (call, _) = providerVideoCallsPaula()
        assertNotNull(waitFor(10000) { ApplicationClass.self.sessionVideo?.takeIf { it.connection != null } })
        call.fragmentVideoCall!!.requireView().findViewById<View>(R.id.ivConversation)!!.performClick()
        val chat = start(CallingConvActivity::class.java, nextStarted()!!)
        val text = "Can you hear me? ${System.nanoTime()}"
        chat.findViewById<android.widget.EditText>(R.id.edtMessage)!!.setText(text)
        chat.findViewById<View>(R.id.imgbtnSend)!!.performClick()
        // /message/createv3 with the call's clid: the conversation is the caller's and the callee's.
        val thread = waitFor(20000) {
            val threads = serverPost("/message/threadlistv3", withAuthKey(mapOf("message_count" to "50"))).optJSONObject("data")?.optJSONArray("threads")
            (0 until (threads?.length() ?: 0)).map { threads!!.getJSONObject(it) }.firstOrNull { t ->
                val ms = t.getJSONArray("messages"); (0 until ms.length()).any { ms.getJSONObject(it).optString("content") == text } }
        }
        assertNotNull("the call's chat message never made a conversation", thread)
        val members = thread!!.getJSONArray("participants").let { ps -> (0 until ps.length()).map { ps.getJSONObject(it).getLong("user_id") } }
        assertEquals(listOf(101L, 201L), members.sorted())
        chat.finish()
        call.fragmentVideoCall!!.requireView().findViewById<View>(R.id.fbLeftCall)!!.performClick()
        waitFor(10000) { if (ApplicationClass.self.sessionVideo == null) true else null }
    }

    @Test
    fun theCalleesCallChatReachesTheCaller() {
        val (call, _) = paulaAnswersDrAdamsFromTheCallHistory()
        assertNotNull(waitFor(15000) { ApplicationClass.self.sessionVideo?.takeIf { it.connection != null } })
        call.fragmentVideoCall!!.requireView().findViewById<View>(R.id.ivConversation)!!.performClick()
        val chat = start(CallingConvActivity::class.java, nextStarted()!!)
        val text = "Paula here ${System.nanoTime()}"
        chat.findViewById<android.widget.EditText>(R.id.edtMessage)!!.setText(text)
        chat.findViewById<View>(R.id.imgbtnSend)!!.performClick()
        // /message/createv3 with the answered call's clid: the caller's device gets the message.
        assertNotNull("the callee's chat message never reached the caller", waitFor(20000) {
            devicePushes().firstOrNull { it.optString("event_type") == "thread_message" && JSONObject(it.getString("data")).optString("content") == text }
        })
        chat.finish()
        device("leave")
        waitFor(10000) { if (ApplicationClass.self.sessionVideo == null) true else null }
    }

    @Test
    fun aParticipantAddedDuringACallJoinsTheCallsRoom() {
        val (call, held) = providerVideoCallsPaula(synced = true)
        assertNotNull(waitFor(10000) { ApplicationClass.self.sessionVideo?.takeIf { it.connection != null } })
        // Dr. Adams adds Dr. Baker from the call's panel.
        call.fragmentVideoCall!!.requireView().findViewById<View>(R.id.ivAddPerson)!!.performClick()
        val add = start(com.pririnia.main.thread.adduser.AddUserRecipientsActivity::class.java, nextStarted()!!)
        val chips = add.findViewById<com.pririnia.view.composeview.ComposeChipsView>(R.id.composeChipsView)!!
        val matches = com.pririnia.AppTestSupport.chipMatches(chips, "Omar")
        val omar = waitFor(10000) {
            matches.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            matches.layout(0, 0, 1080, 1920)
            (0 until matches.childCount).map { matches.getChildAt(it) }.firstOrNull { textsIn(it).contains("Omar Baker") }
        }
        omar!!.findViewById<View>(R.id.cardView)!!.performClick()
        add.findViewById<View>(R.id.btnSave)!!.performClick()
        // Dr. Baker's device answers the call request: it joins the call's room, where Dr. Adams sees his camera.
        assertEquals(1, device("login", mapOf("email" to "omar.baker@example.test", "password" to "Provider#102")).getInt("status"))
        assertNotNull("no call request reached Dr. Baker", waitFor(15000) { if (device("answer").getInt("status") == 1) true else null })
        assertEquals(held.optString("session_id"), device("status").getJSONObject("data").getString("room"))
        val controls = call.fragmentVideoCall!!.requireView()
        assertNotNull("Dr. Baker's camera never showed", waitFor(15000) { if (AppTestSupport.allText(controls).contains("Omar Baker")) true else null })
        device("leave")
        waitFor(10000) { if (ApplicationClass.self.sessionVideo == null) true else null }
    }

    @Test
    fun aVisitThatItsProviderClaimedNamesTheProviderOnce() {
        server()
        val reason = "claimed visit ${System.nanoTime()}"
        bookUnclaimedVisit(reason)
        val maya = serverPost("/user/login", mapOf("email" to "maya.adams@example.test", "password" to "Provider#101")).getString("authkey")
        val queue = serverPost("/appointment/listv4", mapOf("authkey" to maya, "on_demand" to "1")).getJSONObject("data").getJSONArray("appointments")
        val visit = (0 until queue.length()).map { queue.getJSONObject(it) }.first { it.optString("reason") == reason }
        assertEquals(1, serverPost("/appointment/claimappointment", mapOf("authkey" to maya, "appointment_id" to visit.getString("id"))).getInt("status"))

        // Paula starts the visit's video call from her appointments.
        val home = start(com.pririnia.main.home.MainActivity::class.java, com.pririnia.AppTestSupport.signIn("paula.evans@example.test", "Patient#201"))
        settle(3000)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.INTERNET, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
        home.findViewById<com.google.android.material.tabs.TabLayout>(R.id.tabLayout)!!
            .getTabAt(com.pririnia.main.home.NavigationUtils.APP_MENU.APPOINTMENT.menuValue())!!.select()
        settle(3000)
        val list = home.findViewById<RecyclerView>(R.id.rvAppointments)!!
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 4000)
        val adapter = list.adapter as com.pririnia.main.appointment.adapter.AppointmentsAdapter
        val pos = (0 until adapter.itemCount).first { runCatching { adapter.getItem(it)?.id }.getOrNull() == visit.getLong("id") }
        list.findViewHolderForAdapterPosition(pos)!!.itemView.findViewById<View>(R.id.ivVideoCall)!!.performClick()
        // Dr. Adams is the visit's one other person: the call goes to her, and its waiting room shows her once.
        val intent = nextStarted()
        assertEquals("a participant chooser opened instead", TokBoxVideoCallActivity::class.java.name, intent?.component?.className)
        val call = start(TokBoxVideoCallActivity::class.java, intent!!)
        settle(1000)
        assertEquals(1, call.findViewById<androidx.viewpager.widget.ViewPager>(R.id.viewPagerUser)!!.adapter!!.count)
        // She ends it and calls again: the new call's waiting room still shows her once.
        call.findViewById<View>(R.id.ibtnEndCall)!!.performClick()
        assertNotNull(waitFor(10000) { if (call.isFinishing) true else null })
        list.findViewHolderForAdapterPosition(pos)!!.itemView.findViewById<View>(R.id.ivVideoCall)!!.performClick()
        val again = start(TokBoxVideoCallActivity::class.java, nextStarted()!!)
        settle(1000)
        assertEquals(1, again.findViewById<androidx.viewpager.widget.ViewPager>(R.id.viewPagerUser)!!.adapter!!.count)
    }

    @Test
    fun theProviderWhoClaimsAWaitingVisitMeetsThePatientAtEachCallForIt() {
        server()
        val reason = "waiting visit ${System.nanoTime()}"
        bookUnclaimedVisit(reason)
        start(com.pririnia.main.home.MainActivity::class.java, com.pririnia.AppTestSupport.signIn("paula.evans@example.test", "Patient#201"))
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.INTERNET, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
        assertEquals(1, device("login", mapOf("email" to "maya.adams@example.test", "password" to "Provider#101")).getInt("status"))
        val queue = device("api", mapOf("path" to "appointment/listv4", "on_demand" to "1")).getJSONObject("data").getJSONArray("appointments")
        val visit = (0 until queue.length()).map { queue.getJSONObject(it) }.first { it.optString("reason") == reason }.getLong("id")
        // Paula waits in the unclaimed visit's call (Join call on its home card): nobody to call yet.
        val host = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        AppMethods.startNWaitFormAppointmentCall(host, 0L, "$visit", "", Constants.CALL_TYPE.VIDEO.ordinal, false,
            Constants.CALLING_TYPE.WAITING, visit, CallingLogClass.SOURCE_TYPE.APPOINTMENT, "")
        val call = start(TokBoxVideoCallActivity::class.java, nextStarted()!!)
        val room = waitFor(15000) { ApplicationClass.self.sessionVideo?.takeIf { it.connection != null }?.sessionId }
        // Dr. Adams claims it and calls Paula for it, as her app does, while Paula's phone is put away: her camera joins
        // Paula's room, and the call's request, pushed to Paula, rings no more.
        device("api", mapOf("path" to "appointment/claimappointment", "appointment_id" to "$visit"))
        val pushes = LinkedBlockingQueue<JsonObject>()
        server().setPushSink { user, payload -> if (user == "201") pushes.add(payload) }
        val phone = androidx.test.platform.app.InstrumentationRegistry.getInstrumentation()
        phone.callActivityOnPause(call)
        settle(1000)
        device("call", mapOf("to" to "$visit", "calling_type" to "1", "dest_user_id" to "201"))
        assertEquals(room, device("status").getJSONObject("data").getString("room"))
        deliverPush(pushes)
        settle(1000)
        val app = RuntimeEnvironment.getApplication()
        assertTrue("the joined call still rings", shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications
            .none { n -> n.actions?.any { it.title.toString() == app.getString(R.string.answer) } == true })
        phone.callActivityOnResume(call)
        assertNotNull(waitFor(15000) { if (AppTestSupport.allText(call.fragmentVideoCall!!.requireView()).contains("Maya Adams")) true else null })
        // Her device leaves; Paula's app reports her gone (LEFT, naming her): Paula's call of the visit stays going, so her next call for it joins Paula's room.
        device("leave")
        assertNotNull(waitFor(15000) { server().callsMadeBy(101).map { JSONObject(it.toString()) }
            .firstOrNull { it.optString("session_id") == room && it.optString("call_action") == "${Constants.CALL_STATUS.LEFT.ordinal}" } })
        device("call", mapOf("to" to "$visit", "calling_type" to "1", "dest_user_id" to "201"))
        assertEquals(room, device("status").getJSONObject("data").getString("room"))
        device("leave")
        waitFor(10000) { if (ApplicationClass.self.sessionVideo == null) true else null }
    }

    @Test
    fun theWaitingRoomOfAnAppointmentCallShowsItsCallee() {
        start(com.pririnia.main.home.MainActivity::class.java, com.pririnia.AppTestSupport.signIn("maya.adams@example.test", "Provider#101"))
        settle(2000)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.INTERNET, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
        val realm = RealmManager.self.realmInstance
        realm.refresh()
        val appt = realm.where(com.pririnia.main.appointment.model.AppointmentModel::class.java)
            .equalTo("prim_pt_id", 202L).equalTo("prim_prvd_id", 101L).findFirst()!!
        // The list's video call of an appointment with one other participant: no callee ids, the appointment's users are called.
        val host = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        AppMethods.startNWaitFormAppointmentCall(host, 202L, appt.id.toString(), "Sam Fisher", Constants.CALL_TYPE.VIDEO.ordinal, false,
            Constants.CALLING_TYPE.WAITING, appt.id!!, CallingLogClass.SOURCE_TYPE.APPOINTMENT, "")
        val call = start(TokBoxVideoCallActivity::class.java, nextStarted()!!)
        settle(1000)
        assertTrue(textsIn(call.findViewById<android.view.View>(R.id.viewPagerUser)!!).toString(),
            textsIn(call.findViewById<android.view.View>(R.id.viewPagerUser)!!).any { it.contains("Sam Fisher") })
    }

    /** Paula books a video visit with no provider chosen (on the booking page), for [reason]. */
    private fun bookUnclaimedVisit(reason: String) {
        val paula = serverPost("/user/login", mapOf("email" to "paula.evans@example.test", "password" to "Patient#201")).getString("authkey")
        AppTestSupport.httpRequest("http://127.0.0.1:18080/patientmobileappointment?userid=201&authkey=$paula",
            mapOf("type_id" to "2", "provider_id" to "0", "reason" to reason))
    }
}
