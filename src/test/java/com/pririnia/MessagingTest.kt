/*
 * Tests the messaging features end to end against the shared stub server. Another account's
 * actions are posted straight to the server over HTTP, as if from another device, while the
 * signed-in user drives the app's activities and fragments. Results are checked in the app's Realm
 * store, in laid-out lists, or in the server's thread answers. Helpers walk view and fragment
 * trees to find things, lay RecyclerViews out at a fixed size so rows are bound, and poll with
 * waitFor, which refreshes Realm before each check. Read receipts are caught from the server's
 * push sink and handed to the app's FCM service by the test, and thread names carry
 * System.nanoTime() so each test finds its own data.
 */
package com.pririnia

import com.pririnia.AppTestSupport.parcelled
import com.pririnia.host.DeviceRunner
import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.pririnia.AppTestSupport.nextStarted
import com.pririnia.AppTestSupport.nextStartedOf
import com.pririnia.AppTestSupport.server
import com.pririnia.AppTestSupport.serverPost
import com.pririnia.AppTestSupport.textsIn
import com.pririnia.AppTestSupport.settle
import com.pririnia.AppTestSupport.start
import com.pririnia.main.home.MainActivity
import com.pririnia.main.login.LoginActivity
import com.pririnia.main.sync.DataSyncActivity
import com.pririnia.main.thread.ThreadConversionActivity
import com.pririnia.main.thread.ThreadFragment
import com.pririnia.main.thread.adapter.bindingadapter.bindImageFromUrl
import com.pririnia.main.thread.messagemodel.MessageModel
import com.pririnia.main.thread.threadmodel.ThreadModel
import com.pririnia.network.RetrofitUtil
import com.pririnia.realm.persistence.RealmManager
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder

/** Conversations, messages, receipts, replies, pins, search and thread management. */
@RunWith(DeviceRunner::class)
class MessagingTest {
    /**
     * Shared by every test in the JVM, so each account logs in over HTTP only once.
     */
    companion object {
        /**
         * Keyed by email alone: the password is only used the first time an email is seen.
         */
        private val keys = HashMap<String, String>()
    }

    // ---- helpers

    /** Logs in through LoginActivity, runs the first sync the app starts after it and opens MainActivity. */
    private fun signIn(email: String, password: String): MainActivity {
        // AppTestSupport.signIn logs in and runs the first sync, then returns the intent used to
        // start the home screen.
        val activity = start(MainActivity::class.java, AppTestSupport.signIn(email, password))
        settle(2000)
        return activity
    }


    /** Taps the Messages tab of the bottom bar; returns the conversation list it shows. */
    private fun openMessages(main: MainActivity): RecyclerView {
        // Depth-first search from the decor view for the first TabLayout, which is taken to be the
        // bottom bar.
        fun tabs(v: View): com.google.android.material.tabs.TabLayout? = when (v) {
            is com.google.android.material.tabs.TabLayout -> v
            is android.view.ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { tabs(v.getChildAt(it)) }
            else -> null
        }
        val bar = tabs(main.window.decorView)!!
        // The Messages tab is the tab at MESSAGE's menuValue() index.
        bar.getTabAt(com.pririnia.main.home.NavigationUtils.APP_MENU.MESSAGE.menuValue())!!.view.performClick()
        settle(1500)
        // The conversation list fragment may be nested, so the recursive fragment() search is
        // used.
        val threads = fragment(main, ThreadFragment::class.java)
        assertNotNull("the messages tab shows the conversation list", threads)
        return threads!!.requireView().findViewById(R.id.rvThread)!!
    }

    /**
     * Searches fragment managers depth first, checking each fragment before its children, and
     * returns the first instance of type in that order, or null.
     */
    private fun <T : Fragment> fragment(activity: FragmentActivity, type: Class<T>): T? {
        fun find(fm: androidx.fragment.app.FragmentManager): T? {
            for (f in fm.fragments) {
                if (type.isInstance(f)) return type.cast(f)
                find(f.childFragmentManager)?.let { return it }
            }
            return null
        }
        return find(activity.supportFragmentManager)
    }

    /**
     * Returns the cached auth key, or logs in over HTTP once and caches the answer's authkey.
     * getString throws if the login answer has none.
     */
    private fun keyOf(email: String, password: String): String =
        keys.getOrPut(email) { serverPost("user/login", mapOf("email" to email, "password" to password)).getString("authkey") }

    /** Dr. Adams writes to [to] from another device: a new thread; returns its id. */
    private fun adamsStartsThread(to: String, name: String, content: String, ack: Boolean = false): Long {
        // Creates a thread from the provider's session over HTTP. offline_msg_id is made unique
        // with nanoTime. receipt_ack "1" asks receivers to acknowledge the first message.
        val key = keyOf("maya.adams@example.test", "Provider#101")
        val created = serverPost("message/createv3", mapOf("authkey" to key, "receiver" to to, "thread_name" to name,
            "content" to content, "offline_msg_id" to "t-${System.nanoTime()}", "receipt_ack" to if (ack) "1" else "0"))
        // The new thread's id is the first entry of data.threads in the answer.
        return created.getJSONObject("data").getJSONArray("threads").getJSONObject(0).getLong("thread_id")
    }

    /** Dr. Adams posts in a thread from another device ([replyTo]: a reply in the thread of that message); returns the message id. */
    private fun adamsWrites(threadId: Long, content: String, replyTo: Long = 0): Long {
        val key = keyOf("maya.adams@example.test", "Provider#101")
        // A replyTo of 0 posts a top-level message. Any other id makes the message a reply under
        // that message. Returns the server's message_id.
        return serverPost("message/sendmessagev3", mapOf("authkey" to key, "thread_id" to "$threadId", "content" to content,
            "offline_msg_id" to "m-${System.nanoTime()}", "reply_message_id" to "$replyTo")).getJSONObject("data").getLong("message_id")
    }

    /** The thread as Dr. Adams's device (or that of [key]) reads it (its name, participants...). */
    private fun adamsReadsThreadInfo(threadId: Long, key: String = keyOf("maya.adams@example.test", "Provider#101")): JSONObject? {
        // Reads the thread list for one thread_id from the given key's session. Only that
        // session's view of fields such as mute_date is returned.
        val answer = serverPost("message/threadlistv3", mapOf("authkey" to key, "thread_id" to "$threadId"))
        var found: JSONObject? = null
        // Walks the whole nested answer, because thread objects may sit at any depth. Requiring
        // thread_name picks a thread object over other objects with the same thread_id, and only
        // the first match is kept.
        fun walk(o: Any?) {
            when (o) {
                is JSONObject -> { if (found == null && o.optLong("thread_id") == threadId && o.has("thread_name")) found = o; o.keys().forEach { walk(o.opt(it)) } }
                is org.json.JSONArray -> for (i in 0 until o.length()) walk(o.opt(i))
            }
        }
        walk(answer)
        return found
    }

    /** Opens the listed thread [name] by tapping its row, as the user does; returns the conversation screen. */
    private fun openThread(list: RecyclerView, name: String): ThreadConversionActivity {
        // Lays the list out on every poll, because rows only exist once bound.
        assertTrue("thread listed", waitFor { layOut(list); rowOf(list, name) != null })
        rowOf(list, name)!!.performClick()
        // The row's tap must start ThreadConversionActivity within 15 s; that intent is then
        // started for real.
        val open = nextStarted(15000)
        assertEquals(ThreadConversionActivity::class.java.name, open?.component?.className)
        val conv = start(ThreadConversionActivity::class.java, open!!)
        settle(2000)
        return conv
    }

    /** Types [text] into the conversation's field and taps Send. */
    private fun send(conv: ThreadConversionActivity, text: String) {
        // Sets the message field and taps Send. The caller waits for the outcome.
        conv.findViewById<EditText>(R.id.edtMessage)!!.setText(text)
        conv.findViewById<View>(R.id.imgbtnSend)!!.performClick()
    }

    /** The read receipts that the server pushes to Paula (201), from now on. */
    private fun readPushesToPaula() = java.util.concurrent.LinkedBlockingQueue<com.google.gson.JsonObject>().also { pushes ->
        server().setPushSink { user, payload -> if (user == "201" && payload.get("event_type").asString == "message_read") pushes.add(payload) }
    }

    /** Hands the next pushed read receipt to Paula's device, by FCM. */
    private fun deliverNext(pushes: java.util.concurrent.BlockingQueue<com.google.gson.JsonObject>) {
        // Waits up to 10 s for a push. A null result fails with the message below.
        val read = pushes.poll(10, java.util.concurrent.TimeUnit.SECONDS)
        assertNotNull("no read receipt was pushed to the author", read)
        // Wraps the whole pushed payload as one JSON string under "data". The builder's address
        // only satisfies RemoteMessage.Builder.
        val push = com.google.firebase.messaging.RemoteMessage.Builder("201@fcm.googleapis.com").setData(mapOf("data" to read.toString())).build()
        // Creates the app's messaging service and calls onMessageReceived directly, so the push is
        // handled at a moment the test chooses.
        org.robolectric.Robolectric.buildService(com.pririnia.firebasemessaging.PririniaFirebaseMessagingService::class.java).create().get().onMessageReceived(push)
    }

    /** Paula's own thread-list request (from the top), answered now. */
    private fun threadListAnswer(): JSONObject = AppTestSupport.serverPostAsApp("message/threadlistv3",
        mapOf("flag" to "last_update", "max_count" to "20", "message_count" to "20"))

    /**
     * Depth-first search for the first view that is both of type and with the given id.
     */
    private fun <T : View> find(v: View, type: Class<T>, id: Int): T? {
        if (type.isInstance(v) && v.id == id) return type.cast(v)
        if (v is android.view.ViewGroup) for (i in 0 until v.childCount) find(v.getChildAt(i), type, id)?.let { return it }
        return null
    }

    /** What Dr. Adams's device reads of a thread's messages. */
    private fun adamsReadsThread(threadId: Long): List<JSONObject> {
        // Collects every object with both message_id and content, anywhere in the provider's
        // thread answer. If the answer repeats a message in several places, it appears more than
        // once.
        val key = keyOf("maya.adams@example.test", "Provider#101")
        val answer = serverPost("message/threadlistv3", mapOf("authkey" to key, "thread_id" to "$threadId"))
        val out = ArrayList<JSONObject>()
        fun walk(o: Any?) {
            when (o) {
                is JSONObject -> { if (o.has("message_id") && o.has("content")) out.add(o); o.keys().forEach { walk(o.opt(it)) } }
                is org.json.JSONArray -> for (i in 0 until o.length()) walk(o.opt(i))
            }
        }
        walk(answer)
        return out
    }

    /**
     * Polls check() every 200 ms until it returns true or ms pass.
     */
    private fun waitFor(ms: Long = 15000, check: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + ms
        while (System.currentTimeMillis() < end) {
            // Refreshing Realm first lets check() see writes that the app committed elsewhere
            // since the last read.
            RealmManager.self.realmInstance.refresh()
            if (check()) return true
            settle(200)
        }
        // One last check after the deadline, so a change at the final moment still counts.
        return check()
    }

    /**
     * Looks only at rows already bound as children. A row scrolled out of view, or not laid out
     * yet, is not found.
     */
    private fun rowOf(list: RecyclerView, text: String): View? {
        for (i in 0 until list.childCount) {
            val row = list.getChildAt(i)
            if (textsIn(row).any { it.contains(text) }) return row
        }
        return null
    }

    /** The first node of a Compose view on [activity]'s screen whose texts or descriptions contain [text]. */
    private fun composeNode(activity: Activity, text: String): com.pririnia.host.ComposeNodes.Node? {
        // In each view, asks ComposeNodes for nodes whose contentDescription contains text, and
        // takes the first. If there is none, it recurses into the view's children, depth first.
        fun find(v: View): com.pririnia.host.ComposeNodes.Node? =
            com.pririnia.host.ComposeNodes.find(v) { it.contentDescription?.contains(text) == true }.firstOrNull()
                ?: (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        return find(activity.window.decorView)
    }

    private fun layOut(list: RecyclerView) {
        // Exactly 1080x4000, taller than a screen, so more rows are bound at once for rowOf and
        // find.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 4000)
    }

    // ---- tests

    @Test
    fun job12_theConversationListShowsANewThreadFromTheServer() {
        // The thread is created before sign-in, so the first sync must bring it in.
        val name = "Lab follow-up ${System.nanoTime()}"
        val threadId = adamsStartsThread("paula.evans", name, "Your results are in")
        val main = signIn("paula.evans@example.test", "Patient#201")
        val list = openMessages(main)
        assertTrue("thread listed", waitFor { layOut(list); rowOf(list, name) != null })
        // The thread is also stored in Realm under the server's thread id.
        assertNotNull(RealmManager.self.realmInstance.where(ThreadModel::class.java).equalTo("thread_id", threadId).findFirst())
        // A thread started after the list was shown comes in with the toolbar's Refresh.
        val later = "Lab follow-up (2) ${System.nanoTime()}"
        adamsStartsThread("paula.evans", later, "One more result")
        // Refresh from the options menu, through the activity's shadow.
        org.robolectric.Shadows.shadowOf(main).clickMenuItem(R.id.menu_refresh)
        assertTrue("the refresh lists the later thread", waitFor { layOut(list); rowOf(list, later) != null })
    }

    @Test
    fun job12_refreshDoesNotShowOverAFirstEmptyListWhoseMenuIsOff() {
        // Omar has no conversation: the Messages tab turns its menu off, so a tap on Refresh would not reach it.
        val main = signIn("omar.baker@example.test", "Provider#102")
        openMessages(main)
        settle(2000)
        // "!= true" also passes when the refresh item has no view at all.
        assertTrue(main.findViewById<View>(R.id.menu_refresh)?.isShown != true)
    }

    @Test
    fun job12_afterAFirstConversationArrivesEachRefreshSyncsAndItsCircleStops() {
        // The second provider's list starts empty. A conversation arrives by push, and then two
        // taps on Refresh must each send a new thread-list request and stop the refresh circle.
        val main = signIn("omar.baker@example.test", "Provider#102")
        val list = openMessages(main)
        val name = "First contact ${System.nanoTime()}"
        val pushes = java.util.concurrent.LinkedBlockingQueue<com.google.gson.JsonObject>()
        // Catches every push to user 102, whatever its event type.
        server().setPushSink { user, payload -> if (user == "102") pushes.add(payload) }
        adamsStartsThread("dr.baker", name, "Welcome")
        // The first push is handed to the app, which brings the new conversation into the list.
        deliverNext(pushes)
        assertTrue("the conversation arrives", waitFor { layOut(list); rowOf(list, name) != null })
        val circle = fragment(main, ThreadFragment::class.java)!!.requireView()
            .findViewById<androidx.swiperefreshlayout.widget.SwipeRefreshLayout>(R.id.swipeRefreshLayout)!!
        repeat(2) {
            settle(1500)
            // Compared by identity (!==), so any new request counts, even one with the same
            // content as the last.
            val before = server().lastRequest("/api/message/threadlistv3")
            org.robolectric.Shadows.shadowOf(main).clickMenuItem(R.id.menu_refresh)
            assertTrue("tap ${it + 1} syncs", waitFor { server().lastRequest("/api/message/threadlistv3") !== before })
            // The SwipeRefreshLayout's circle must stop after each sync.
            assertTrue("tap ${it + 1}'s circle stops", waitFor { !circle.isRefreshing })
        }
    }

    @Test
    fun job16_aMessageTypedInAThreadReachesTheServerAndComesBack() {
        // Sends a message from an open thread, then checks it on the server, in Realm under the
        // server's id, and as the row's last message.
        val name = "Dosage ${System.nanoTime()}"
        val threadId = adamsStartsThread("paula.evans", name, "How is the new dose?")
        val main = signIn("paula.evans@example.test", "Patient#201")
        val list = openMessages(main)
        assertTrue(waitFor { layOut(list); rowOf(list, name) != null })
        rowOf(list, name)!!.performClick()
        val open = nextStarted(15000)
        assertEquals(ThreadConversionActivity::class.java.name, open?.component?.className)
        // The thread id extra is read as a Long and must equal the id the server returned.
        assertEquals(threadId, open!!.getLongExtra(com.pririnia.utils.Constants.INTENT_KEY.KEY_THREAD_ID, 0))
        val conv = start(ThreadConversionActivity::class.java, open)
        settle(2000)
        val text = "Much better, thank you ${System.nanoTime()}"
        conv.findViewById<EditText>(R.id.edtMessage)!!.setText(text)
        conv.findViewById<View>(R.id.imgbtnSend)!!.performClick()
        // Up to 20 s, because the message is sent and then read back from the server.
        assertTrue("the server holds the message", waitFor(20000) { adamsReadsThread(threadId).any { it.optString("content") == text } })
        val sent = adamsReadsThread(threadId).first { it.optString("content") == text }.getLong("message_id")
        // The stored copy must have the server's message_id and the typed content.
        assertTrue("the app keeps it under the server's id", waitFor {
            RealmManager.self.realmInstance.where(MessageModel::class.java).equalTo("message_id", sent).findFirst()?.content == text
        })
        // Back in the conversation list, the thread shows it as its last message.
        conv.onBackPressed()
        // The row shows the sent text as its preview.
        assertTrue("the list shows the sent message", waitFor { layOut(list); rowOf(list, text) != null })
    }

    @Test
    fun job14_aNewConversationWithAPickedContactIsCreatedAndOpened() {
        // Picks a contact through the picker's result, sends a first message, and checks that the
        // server's thread contains it.
        val main = signIn("paula.evans@example.test", "Patient#201")
        // The new-message screen; the address book icon opens the contact picker, whose pick comes back.
        val create = start(com.pririnia.main.thread.createconversation.CreateConversationActivity::class.java)
        settle(1000)
        create.findViewById<View>(R.id.ivRightIcon)!!.performClick()
        // The picker is started for a result. Its intent is kept so the result can be delivered to
        // it below.
        val pick = org.robolectric.Shadows.shadowOf(create).nextStartedActivityForResult
        // What was started so far (the picker, the system's prompts) is behind us.
        while (org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity != null) Unit
        // The captured start must be the address book picker.
        assertEquals(com.pririnia.main.addressbook.AddressBookFragmentActivity::class.java.name, pick?.intent?.component?.className)
        val realm = RealmManager.self.realmInstance
        realm.refresh()
        val adams = realm.where(com.pririnia.main.user.UserModel::class.java).equalTo("user_id", 101L).findFirst()
        assertNotNull("Dr. Adams is in the synced address book", adams)
        // copyFromRealm gives an unmanaged copy that can be parcelled into the result intent. The
        // managed object cannot be.
        val picked = Intent().putParcelableArrayListExtra(com.pririnia.utils.Constants.INTENT_KEY.KEY_SELECTED_LIST,
            arrayListOf<android.os.Parcelable>(realm.copyFromRealm(adams!!)))
        // Delivers the pick as the result for the picker's request.
        org.robolectric.Shadows.shadowOf(create).receiveResult(pick!!.intent, Activity.RESULT_OK, picked)
        settle(1500)
        val text = "Can I take it with food? ${System.nanoTime()}"
        create.findViewById<EditText>(R.id.edtMessage)!!.setText(text)
        create.findViewById<View>(R.id.imgbtnSend)!!.performClick()
        val opened = nextStarted(20000)
        // The latest toast is part of the failure message, so a send refused with a toast shows
        // why.
        assertEquals("toast: " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast(), ThreadConversionActivity::class.java.name, opened?.component?.className)
        val threadId = opened!!.getLongExtra(com.pririnia.utils.Constants.INTENT_KEY.KEY_THREAD_ID, 0)
        assertTrue("Dr. Adams's device gets the new thread with the message", adamsReadsThread(threadId).any { it.optString("content") == text })
    }

    @Test
    fun job14_aRecipientTakenOffCanBePickedAgain() {
        // Picks two contacts, removes the provider's chip with two taps, and picks him again. The
        // chip count must go 2, 1, 2.
        signIn("paula.evans@example.test", "Patient#201")
        val create = start(com.pririnia.main.thread.createconversation.CreateConversationActivity::class.java)
        settle(1000)
        val realm = RealmManager.self.realmInstance
        realm.refresh()
        // The address book icon opens the contact picker; its pick of these users comes back.
        fun pick(vararg ids: Long) {
            create.findViewById<View>(R.id.ivRightIcon)!!.performClick()
            val pick = org.robolectric.Shadows.shadowOf(create).nextStartedActivityForResult
            while (org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity != null) Unit
            // Each pick hands back unmanaged copies of the stored users with these ids.
            // findFirst()!! throws if a user is missing.
            val users = ids.map { realm.copyFromRealm(realm.where(com.pririnia.main.user.UserModel::class.java).equalTo("user_id", it).findFirst()!!) }
            org.robolectric.Shadows.shadowOf(create).receiveResult(pick!!.intent, Activity.RESULT_OK,
                Intent().putParcelableArrayListExtra(com.pririnia.utils.Constants.INTENT_KEY.KEY_SELECTED_LIST, ArrayList<android.os.Parcelable>(users)))
            settle(1500)
        }
        pick(101L, 102L)
        val chips = create.findViewById<com.pririnia.view.composeview.ComposeChipsView>(R.id.composeChipsView)!!
        // getTokenCount() counts the chips in the recipients field.
        assertEquals(2, chips.getTokenCount())
        // Two taps on the first chip, Dr. Adams's, take it off; the picker then brings him back.
        val flow = chips.findViewById<android.view.ViewGroup>(R.id.flLayout)!!
        // The provider's chip is found by its text among the flow layout's children.
        val adams = (0 until flow.childCount).map { flow.getChildAt(it) }.first { textsIn(it).contains("Maya Adams") }
        adams.performClick(); adams.performClick()
        assertEquals(1, chips.getTokenCount())
        pick(101L)
        assertEquals(2, chips.getTokenCount())
        // Back leaves the screen, which clears the shared chip selection.
        create.onBackPressed()
    }

    @Test
    fun job14_theMatchListStaysOpenForTheNextPick() {
        // After one match is picked, the match list must stay open for a second pick.
        signIn("paula.evans@example.test", "Patient#201")
        val create = start(com.pririnia.main.thread.createconversation.CreateConversationActivity::class.java)
        settle(1000)
        val chips = create.findViewById<com.pririnia.view.composeview.ComposeChipsView>(R.id.composeChipsView)!!
        // chipMatches types the text into the recipients field and returns the list of matches.
        val matches = com.pririnia.AppTestSupport.chipMatches(chips, "Riverside")
        assertTrue(waitFor { layOut(matches); rowOf(matches, "Maya Adams") != null && rowOf(matches, "Omar Baker") != null })
        rowOf(matches, "Maya Adams")!!.findViewById<View>(R.id.cardView)!!.performClick()
        settle(500)
        // The popup is still shown after the first pick.
        assertTrue("the list is still open for the next pick", chips.isPopupWindowShown)
        rowOf(matches, "Omar Baker")!!.findViewById<View>(R.id.cardView)!!.performClick()
        settle(500)
        assertEquals(2, chips.getTokenCount())
        create.onBackPressed()
    }

    @Test
    fun job14_aGroupNameThatIsAlreadyAGroupIsRefusedOnSend() {
        // A name that is already one of the patient's groups must be refused when the new
        // conversation is sent.
        signIn("paula.evans@example.test", "Patient#201")
        // The address book's group list answer brings Paula's group "Care team ...", which the app stores.
        val group = "Care team ${System.nanoTime()}"
        // Hands a made-up group-list answer straight to AddressBookProcess, under the tag the
        // group tab's request uses. The id comes from nanoTime: % 100000 + 9000 gives
        // 9000..108999, for example 123456789 → 65789.
        com.pririnia.main.addressbook.AddressBookProcess.self.onResponse(
            com.pririnia.utils.Constants.REQUEST_QUEUE_TAG.ADDRESS_BOOK_LIST + "|" + com.pririnia.main.addressbook.AddressBookUtility.TAB_PATIENT.GROUPS.requestOpt,
            JSONObject().put("status", 1).put("sync_date", "").put("data", JSONObject().put("groups", org.json.JSONArray()
                .put(JSONObject().put("id", System.nanoTime() % 100000 + 9000).put("user_id", 201).put("grouptitle", group)))))
        // Waits for the group to be stored in Realm before the new-message screen opens.
        assertTrue("the group is stored", waitFor { RealmManager.self.realmInstance.where(com.pririnia.main.addressbook.model.CustomGroupContactsClass::class.java)
            .equalTo("grouptitle", group).findFirst() != null })
        val create = start(com.pririnia.main.thread.createconversation.CreateConversationActivity::class.java)
        settle(1000)
        val chips = create.findViewById<com.pririnia.view.composeview.ComposeChipsView>(R.id.composeChipsView)!!
        val matches = com.pririnia.AppTestSupport.chipMatches(chips, "Riverside")
        assertTrue(waitFor { layOut(matches); rowOf(matches, "Maya Adams") != null && rowOf(matches, "Omar Baker") != null })
        rowOf(matches, "Maya Adams")!!.findViewById<View>(R.id.cardView)!!.performClick()
        rowOf(matches, "Omar Baker")!!.findViewById<View>(R.id.cardView)!!.performClick()
        settle(500)
        // Paula names the new group as her existing one and sends.
        create.findViewById<EditText>(R.id.etCreateConGoupName)!!.setText(group)
        create.findViewById<EditText>(R.id.edtMessage)!!.setText("Team check-in")
        create.findViewById<View>(R.id.imgbtnSend)!!.performClick()
        // The latest toast must be the "group already exists" text.
        assertEquals(create.getString(R.string.msg_group_already_exist), org.robolectric.shadows.ShadowToast.getTextOfLatestToast())
        create.onBackPressed()
    }

    @Test
    fun job15_invitingANonMemberCreatesTheUserAndTheThreadOnTheServer() {
        // An address the server does not know is invited: the invite screen collects her details,
        // and the new thread and message reach the server.
        signIn("paula.evans@example.test", "Patient#201")
        // A controller, because the screen is destroyed by hand once it has finished itself.
        val controller = org.robolectric.Robolectric.buildActivity(com.pririnia.main.thread.createconversation.CreateConversationActivity::class.java).setup()
        val create = controller.get()
        settle(1000)
        // The user types an email address the server does not know into the recipients field and picks it from the matches.
        val email = "ivy.newman${System.nanoTime()}@example.test"
        val chips = create.findViewById<com.pririnia.view.composeview.ComposeChipsView>(R.id.composeChipsView)!!
        val matches = com.pririnia.AppTestSupport.chipMatches(chips, email)
        assertTrue("the typed address is offered", waitFor { layOut(matches); rowOf(matches, email) != null })
        rowOf(matches, email)!!.findViewById<View>(R.id.cardView)!!.performClick()
        settle(500)
        // One chip, the typed address.
        assertEquals(1, chips.getTokenCount())
        val text = "Please join my care team ${System.nanoTime()}"
        create.findViewById<EditText>(R.id.edtMessage)!!.setText(text)
        create.findViewById<View>(R.id.imgbtnSend)!!.performClick()
        // The server answers that the address is no member yet: the invite screen opens.
        val invite = nextStarted(20000)
        assertEquals("toast: " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast(),
            com.pririnia.main.thread.inviteuser.InviteUserActivity::class.java.name, invite?.component?.className)
        // The new-message screen finished itself; the system destroys it (which clears its shared chip selection).
        assertTrue(create.isFinishing)
        // Drives the finished screen through destroy, which clears its shared chip selection.
        controller.pause().stop().destroy()
        val screen = start(com.pririnia.main.thread.inviteuser.InviteUserActivity::class.java, invite!!)
        settle(1000)
        // Tap the invitee's row and fill in the details dialog.
        val rows = screen.findViewById<RecyclerView>(R.id.rvUsers)!!
        assertTrue(waitFor { layOut(rows); rowOf(rows, email) != null })
        rowOf(rows, email)!!.findViewById<View>(R.id.clRowMain)!!.performClick()
        settle(1000)
        // The details dialog is the fragment under the invite-participant tag.
        val form = screen.supportFragmentManager.findFragmentByTag(com.pririnia.utils.Constants.INTENT_KEY.INVITE_USER_PARTICIPANT_DIALOG)!!.requireView()
        form.findViewById<EditText>(R.id.edtFirstName)!!.setText("Ivy")
        form.findViewById<EditText>(R.id.edtLastName)!!.setText("Newman")
        // The date is formatted in the app's display format with the US locale.
        // GregorianCalendar's month is 0-based, so 4 is May.
        form.findViewById<EditText>(R.id.edtDob)!!.setText(java.text.SimpleDateFormat(com.pririnia.utils.Common.self.displayDynamicDateFormat, java.util.Locale.US)
            .format(java.util.GregorianCalendar(1990, 4, 12).time))
        // Saves the dialog first, then the screen's own Save sends the invite.
        form.findViewById<View>(R.id.btnSave)!!.performClick()
        settle(500)
        screen.findViewById<View>(R.id.btnSave)!!.performClick()
        val opened = nextStarted(20000)
        assertEquals("toast: " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast(), ThreadConversionActivity::class.java.name, opened?.component?.className)
        val threadId = opened!!.getLongExtra(com.pririnia.utils.Constants.INTENT_KEY.KEY_THREAD_ID, 0)
        // The server, asked under the app's own session, holds the thread with the new user (named after her) and the message.
        val session = RetrofitUtil.self.getApiCommonParam(RetrofitUtil.API_COMMON_PARAM.ALL).mapValues { "${it.value}" }
        val answer = serverPost("message/threadlistv3", session + mapOf("thread_id" to "$threadId")).toString()
        // The failure message is the whole answer. The thread must name the new user and contain
        // the message.
        assertTrue(answer, answer.contains("Ivy Newman") && answer.contains(text))
    }

    @Test
    fun job17_openingAThreadShowsTheAckWindowAndTickingAMessageAcknowledgesIt() {
        // The first message asks for an acknowledgement, so opening the thread shows the
        // acknowledgement window.
        val name = "Consent ${System.nanoTime()}"
        val threadId = adamsStartsThread("paula.evans", name, "Please acknowledge the new consent form", ack = true)
        val main = signIn("paula.evans@example.test", "Patient#201")
        val conv = openThread(openMessages(main), name)
        // The window is whatever fragment sits in frameLayout.
        val ackWindow = conv.supportFragmentManager.findFragmentById(R.id.frameLayout)
        assertTrue("the ack window opens over the thread", ackWindow is com.pririnia.main.thread.messages.AckListFragment)
        val rows = ackWindow!!.requireView().findViewById<RecyclerView>(R.id.rvAck)!!
        // Waits until a CompoundButton with id cbAck is bound in the list.
        assertTrue(waitFor { layOut(rows); find(rows, android.widget.CompoundButton::class.java, R.id.cbAck) != null })
        find(rows, android.widget.CompoundButton::class.java, R.id.cbAck)!!.performClick()
        assertTrue("the server holds Paula's acknowledgement", waitFor(20000) {
            // Passes once some message's read_status has an entry for user 201 with ack_status
            // "1".
            adamsReadsThread(threadId).any { m -> m.optJSONArray("read_status")?.let { rs ->
                (0 until rs.length()).any { rs.getJSONObject(it).optLong("user_id") == 201L && rs.getJSONObject(it).optString("ack_status") == "1" } } == true }
        })
    }

    @Test
    fun job21_renamingAThreadInItsInfoScreenRenamesItOnTheServer() {
        // Renames the thread from its info screen and checks the new name on the server.
        val name = "Care team ${System.nanoTime()}"
        val threadId = adamsStartsThread("paula.evans", name, "Welcome to the care team")
        val main = signIn("paula.evans@example.test", "Patient#201")
        val list = openMessages(main)
        assertTrue(waitFor { layOut(list); rowOf(list, name) != null })
        // Tapping the row's picture, rather than the row, opens the thread's info screen.
        rowOf(list, name)!!.findViewById<View>(R.id.rlProfileParent)!!.performClick()
        val info = nextStarted(15000)
        assertEquals(com.pririnia.main.thread.threadinfo.ThreadInfoActivity::class.java.name, info?.component?.className)
        val screen = start(com.pririnia.main.thread.threadinfo.ThreadInfoActivity::class.java, info!!)
        settle(2000)
        org.robolectric.Shadows.shadowOf(screen).clickMenuItem(R.id.action_thread_rename)
        // Reads the private popupWindowEditThreadName field by reflection to reach the rename
        // popup's views.
        val popup = com.pririnia.main.thread.threadinfo.ThreadInfoActivity::class.java.getDeclaredField("popupWindowEditThreadName")
            .apply { isAccessible = true }.get(screen) as android.widget.PopupWindow
        val newName = "Renamed ${System.nanoTime()}"
        popup.contentView.findViewById<EditText>(R.id.etThreadName)!!.setText(newName)
        popup.contentView.findViewById<View>(R.id.ivRename)!!.performClick()
        // Read from the provider's session: thread_name is shared by all participants.
        assertTrue("the server holds the new name", waitFor(20000) { adamsReadsThreadInfo(threadId)?.optString("thread_name") == newName })
    }

    @Test
    fun job21_hoursTypedWithASpaceAfterThemMuteTheThreadOnTheServer() {
        // Mute hours typed with a trailing space must still mute the thread on the server.
        val name = "Quiet ${System.nanoTime()}"
        val threadId = adamsStartsThread("paula.evans", name, "Results next week")
        val list = openMessages(signIn("paula.evans@example.test", "Patient#201"))
        // The row's picture opens the thread's info screen.
        assertTrue(waitFor { layOut(list); rowOf(list, name)?.findViewById<View>(R.id.rlProfileParent)?.performClick() == true })
        val screen = start(com.pririnia.main.thread.threadinfo.ThreadInfoActivity::class.java, nextStarted(15000)!!)
        settle(2000)
        screen.findViewById<View>(R.id.tvMuteThread)!!.performClick()
        // The mute popup is held by the screen's view model. Both the field and the popup are
        // reached by reflection.
        val popup = (com.pririnia.main.thread.threadinfo.ThreadInfoActivity::class.java.getDeclaredField("mThreadInfoViewModel")
            .apply { isAccessible = true }.get(screen) as com.pririnia.main.thread.threadinfo.ThreadInfoViewModel).popupMuteThread!!
        // The keyboard's suggestion leaves a space after the hours.
        popup.contentView.findViewById<EditText>(R.id.etThreadMuteHour)!!.setText("2 ")
        popup.contentView.findViewById<View>(R.id.tvMute)!!.performClick()
        // A mute belongs to one user, so it is read from the patient's own session.
        val key = keyOf("paula.evans@example.test", "Patient#201")
        // A non-empty mute_date means the server stored the mute.
        assertTrue("the server holds Paula's mute", waitFor(20000) { adamsReadsThreadInfo(threadId, key)?.optString("mute_date")?.isNotEmpty() == true })
    }

    @Test
    fun job13_searchingConversationsListsSyncedThreadsAndOnlineOnesTheDeviceHasNotSynced() {
        // The random word, up to six digits, matches only this test's two threads.
        val word = "Zinc${System.nanoTime() % 1000000}"
        val synced = "Before sync $word"
        // This thread exists before sign-in, so the first sync stores it. The second is created
        // after the list opened, so only the server has it.
        adamsStartsThread("paula.evans", synced, "Old results")
        val main = signIn("paula.evans@example.test", "Patient#201")
        openMessages(main)
        val later = "After sync $word"
        adamsStartsThread("paula.evans", later, "New results")
        val threads = fragment(main, ThreadFragment::class.java)!!
        // The local search lists the thread the device synced.
        val local = searchLocally(main, word)
        // The search list must be shown and contain the synced thread.
        assertTrue("local search lists the synced thread", waitFor { layOut(local); local.isShown && rowOf(local, synced) != null })
        // Search online asks the server, which also knows the thread started after the sync.
        threads.requireView().findViewById<View>(R.id.btnSearchOnline)!!.performClick()
        // The online search results appear in their own fragment's rvUsers list.
        val online = fragment(main, com.pririnia.main.thread.search.ThreadSearchOnlineFragment::class.java)!!.requireView().findViewById<RecyclerView>(R.id.rvUsers)!!
        assertTrue("online search lists the newer thread", waitFor(20000) { layOut(online); rowOf(online, later) != null })
    }

    @Test
    fun job13_aSearchAnswerAndARefreshAnswerComeBackWholeFromAParcel() {
        // Round trips a search answer through a Parcel. Every field, and the TAG_DATA constant,
        // must read back unchanged.
        val search = parcelled(com.pririnia.main.thread.search.GsonThreadSearchArrayData().apply {
            message = "Found"; status = 1; syncDate = "2026-12-01 10:00:00"; flag = "2"; syncId = "42" }, com.pririnia.main.thread.search.GsonThreadSearchArrayData.CREATOR)
        assertEquals(listOf("Found", 1, "2026-12-01 10:00:00", "2", "GsonThreadSearchArrayData", "42"),
            listOf(search.message, search.status, search.syncDate, search.flag, search.TAG_DATA, search.syncId))
        // Builds a one-element message list for a thread id.
        val listed = { id: Long -> arrayListOf(com.pririnia.main.thread.threadmodel.pullrefresh.MessagesListModel().apply { thread_id = id }) }
        // Round trips a refresh answer: threads, messages, reply messages and deleted_thread must
        // all survive the Parcel.
        val refresh = parcelled(com.pririnia.main.thread.threadmodel.pullrefresh.ThreadRefreshDataModel().apply {
            threads = arrayListOf(ThreadModel(7L).apply { thread_name = "Results" }); message_data = listed(7L); reply_message_data = listed(8L); deleted_thread = "9"
        }, com.pririnia.main.thread.threadmodel.pullrefresh.ThreadRefreshDataModel.CREATOR)
        assertEquals(listOf(7L, "Results", 7L, 8L, "9"), listOf(refresh.threads?.single()?.thread_id, refresh.threads?.single()?.thread_name,
            refresh.message_data?.single()?.thread_id, refresh.reply_message_data?.single()?.thread_id, refresh.deleted_thread))
    }

    @Test
    fun job13_aMessageFoundByTheLocalSearchNamesItsConversationAndOpensIt() {
        // Only the message contains the word, not the thread name. The hit must therefore name its
        // conversation, and tapping it must open that thread.
        val word = "Ferritin${System.nanoTime() % 1000000}"
        val name = "Visit notes ${System.nanoTime()}"
        val threadId = adamsStartsThread("paula.evans", name, "Your $word level is fine")
        val main = signIn("paula.evans@example.test", "Patient#201")
        openMessages(main)
        // Only the message matches: its row names the conversation, and a tap opens that thread.
        val local = searchLocally(main, word)
        assertTrue("the message hit names its conversation", waitFor { layOut(local); rowOf(local, word) != null && rowOf(local, name) != null })
        rowOf(local, name)!!.performClick()
        val open = nextStarted(15000)
        assertEquals(ThreadConversionActivity::class.java.name, open?.component?.className)
        // The id is read as a Serializable here. The boxed Long equals the expected id.
        assertEquals(threadId, open!!.getSerializableExtra(com.pririnia.utils.Constants.INTENT_KEY.KEY_THREAD_ID))
    }

    @Test
    fun job13_backLeavesTheSearchForTheListWithItsFilterPlusButtonAndTabBar() {
        // Back pressed during a search must close the search pane and bring back the Filter
        // button, the + button and the tab bar.
        val main = signIn("maya.adams@example.test", "Provider#101")
        openMessages(main)
        val pane = fragment(main, ThreadFragment::class.java)!!.requireView().findViewById<View>(R.id.flThreadContent)!!
        searchLocally(main, "Rx request")
        assertTrue(pane.isShown)
        // The phone's Back key, with the word still in the field.
        for (a in listOf(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.ACTION_UP))
            main.window.decorView.dispatchKeyEvent(android.view.KeyEvent(a, android.view.KeyEvent.KEYCODE_BACK))
        settle(1000)
        assertTrue("the search pane is gone", !pane.isShown)
        // The toolbar's navigation icon is the Filter button.
        assertNotNull("the Filter button is back", (main.getToolbar() as androidx.appcompat.widget.Toolbar).navigationIcon)
        assertTrue("the + button is back", main.findViewById<View>(R.id.fabIcon)!!.isShown)
        assertTrue("the tab bar is back", main.findViewById<View>(R.id.tabLayout)!!.isShown)
    }

    @Test
    fun job13_aWordTypedAtOnceAfterOpeningTheSearchFindsItsConversationEachTime() {
        // The same word is searched twice, with the toolbar collapsed in between. Each search must
        // find the thread within 3 s.
        val word = "Niacin${System.nanoTime() % 1000000}"
        val name = "Dose $word"
        adamsStartsThread("paula.evans", name, "Take it with food")
        val main = signIn("paula.evans@example.test", "Patient#201")
        openMessages(main)
        // Twice, the toolbar's Collapse between: the same word opens a new search.
        repeat(2) {
            val local = searchLocally(main, word)
            assertTrue("search ${it + 1} finds the thread", waitFor(3000) { layOut(local); local.isShown && rowOf(local, name) != null })
            (main.getToolbar() as androidx.appcompat.widget.Toolbar).collapseActionView()
            settle(500)
        }
    }

    /** The toolbar's search: tap it and type; the local search's list. */
    private fun searchLocally(main: MainActivity, word: String): RecyclerView {
        // The search item is expanded and its SearchView is used directly.
        val item = (main.getToolbar() as androidx.appcompat.widget.Toolbar).menu.findItem(R.id.action_search)
        item.expandActionView()
        val search = item.actionView as androidx.appcompat.widget.SearchView
        // The search button may be missing once the view is expanded, hence the null-safe click.
        search.findViewById<View>(androidx.appcompat.R.id.search_button)?.performClick()
        settle(500)
        // submit is false, so only the text change reaches the search, as typing does.
        search.setQuery(word, false)
        settle(1500)
        // The local results are in ThreadSearchFragment's rvUsers.
        return fragment(main, com.pririnia.main.thread.search.ThreadSearchFragment::class.java)!!.requireView().findViewById<RecyclerView>(R.id.rvUsers)!!
    }

    @Test
    fun job19_pinnedMessagesAreListedAndUnpinningReachesTheServer() {
        // Pins a message from its long-press menu, checks the server, then unpins it from the
        // Compose list of pinned messages.
        val name = "Plan ${System.nanoTime()}"
        val threadId = adamsStartsThread("paula.evans", name, "Care plan")
        // The pinned message's id is kept so the server check can match it exactly.
        val pinned = adamsWrites(threadId, "Take 5 mg each morning")
        val main = signIn("paula.evans@example.test", "Patient#201")
        val conv = openThread(openMessages(main), name)
        // A long press on the message opens its menu; Pin myself pins it on the server.
        val rows = conv.findViewById<RecyclerView>(R.id.rvThreadConversation)!!
        assertTrue(waitFor { layOut(rows); rowOf(rows, "Take 5 mg") != null })
        // The long press opens the message's menu, which holds the Pin myself entry.
        rowOf(rows, "Take 5 mg")!!.performLongClick()
        conv.findViewById<View>(R.id.txtPinMyself)!!.performClick()
        assertTrue("the server holds the pin", waitFor(20000) {
            // is_pinned 1 on the provider's read of the same message.
            adamsReadsThread(threadId).any { it.optLong("message_id") == pinned && it.optInt("is_pinned") == 1 }
        })
        conv.findViewById<View>(R.id.ivPinMessages)!!.performClick()
        val open = nextStarted(15000)
        assertEquals(com.pririnia.main.thread.pin.PinMessageListActivity::class.java.name, open?.component?.className)
        val screen = start(com.pririnia.main.thread.pin.PinMessageListActivity::class.java, open!!)
        // The Compose list shows the pin; its close icon unpins it.
        assertTrue("the pinned message is listed", waitFor { composeNode(screen, "Take 5 mg") != null })
        // Presses the node described "Close", the pin's close icon.
        composeNode(screen, "Close")!!.press(false)
        assertTrue("the server no longer holds the pin", waitFor(20000) {
            adamsReadsThread(threadId).any { it.optLong("message_id") == pinned && it.optInt("is_pinned") == 0 }
        })
    }

    @Test
    fun job20_searchingInsideAThreadAsksTheServerAndListsTheMatch() {
        // A search started from an open thread opens a search screen for that thread. The match is
        // found through the screen's view model.
        val name = "Labs ${System.nanoTime()}"
        val threadId = adamsStartsThread("paula.evans", name, "Labs ordered")
        val word = "ferritin${System.nanoTime() % 100000}"
        val match = adamsWrites(threadId, "Your $word level is normal")
        val main = signIn("paula.evans@example.test", "Patient#201")
        val conv = openThread(openMessages(main), name)
        // The thread's toolbar search opens the search screen for this thread.
        org.robolectric.Shadows.shadowOf(conv).clickMenuItem(R.id.action_search)
        val intent = nextStarted(15000)
        assertEquals(com.pririnia.main.thread.search.OnlineMessagesSearchActivity::class.java.name, intent?.component?.className)
        // The search screen receives this thread's id.
        assertEquals(threadId, intent!!.getLongExtra(com.pririnia.utils.Constants.INTENT_KEY.KEY_THREAD_ID, 0))
        val screen = start(com.pririnia.main.thread.search.OnlineMessagesSearchActivity::class.java, intent)
        settle(1000)
        // The view model is a private field, read by reflection.
        val vm = com.pririnia.main.thread.search.OnlineMessagesSearchActivity::class.java.getDeclaredField("mOnlineMessageSearchViewModel")
            .apply { isAccessible = true }.get(screen) as com.pririnia.main.thread.search.OnlineMessageSearchViewModel
        // The search bar's action: the common params, the thread and the typed text.
        val params = HashMap<String?, Any?>(RetrofitUtil.self.getApiCommonParam(RetrofitUtil.API_COMMON_PARAM.ALL))
        params["thread_id"] = threadId
        params["search_text"] = word
        vm.searchMessage(params, true, false)
        // Waits for the view model's list to contain the server's id for the matching message.
        assertTrue("the match is listed", waitFor(20000) { vm.listMessages.value.any { it.message_id == match } })
    }

    @Test
    fun job18_aReplyInsideAThreadReachesTheServerUnderItsMessage() {
        // A message with one reply shows "1 Reply", appears in the active-threads list, and
        // accepts a new reply that the server stores under it.
        val name = "Refill ${System.nanoTime()}"
        val threadId = adamsStartsThread("paula.evans", name, "Refill request")
        val parent = adamsWrites(threadId, "Which pharmacy should we send it to?")
        // The reply, posted under the parent, is what gives the parent its reply count.
        adamsWrites(threadId, "Lakeview is closest to you.", parent)
        val main = signIn("paula.evans@example.test", "Patient#201")
        val conv = openThread(openMessages(main), name)
        val rows = conv.findViewById<RecyclerView>(R.id.rvThreadConversation)!!
        // Finds the first bound reply-count label that ends with "1 Reply".
        fun replyLink(): android.widget.TextView? = (0 until rows.childCount).map { rows.getChildAt(it) }
            .mapNotNull { find(it, android.widget.TextView::class.java, R.id.tvLeftReplayCount) }.firstOrNull { it.text.endsWith("1 Reply") }
        assertTrue("the message shows its reply count", waitFor { layOut(rows); replyLink() != null })
        // The thread's messages with replies are listed from the thread's title.
        conv.findViewById<View>(R.id.toolbar_title)!!.performClick()
        val active = nextStarted(15000)
        assertEquals(com.pririnia.main.thread.replay.ReplayActiveThreadList::class.java.name, active?.component?.className)
        val list = start(com.pririnia.main.thread.replay.ReplayActiveThreadList::class.java, active!!)
        assertTrue("the Active Threads list shows the message", waitFor { composeNode(list, "Which pharmacy") != null })
        // A long press on the message, then Replay in thread, opens its replies.
        rowOf(rows, "Which pharmacy")!!.performLongClick()
        conv.findViewById<View>(R.id.txtReplayInThread)!!.performClick()
        val open = nextStarted(15000)
        assertEquals(com.pririnia.main.thread.replay.ReplayInThreadConversionActivity::class.java.name, open?.component?.className)
        // The replies screen receives the parent's message id.
        assertEquals(parent, open!!.getLongExtra(com.pririnia.utils.Constants.INTENT_KEY.KEY_MESSAGE_ID, 0))
        val replies = start(com.pririnia.main.thread.replay.ReplayInThreadConversionActivity::class.java, open)
        settle(2000)
        val text = "Lakeview, thanks ${System.nanoTime()}"
        replies.findViewById<EditText>(R.id.edtMessage)!!.setText(text)
        replies.findViewById<View>(R.id.imgbtnSend)!!.performClick()
        assertTrue("the server holds the reply under its message", waitFor(20000) {
            // The reply must be stored on the server with the parent's id as its reply_message_id.
            adamsReadsThread(threadId).any { it.optString("content") == text && it.optLong("reply_message_id") == parent }
        })
        val replyRows = replies.findViewById<RecyclerView>(R.id.rvThreadConversation)!!
        assertTrue("the reply screen lists the reply", waitFor { layOut(replyRows); rowOf(replyRows, text) != null })
    }

    @Test
    fun job12_loadMoreBringsTheConversationsOlderThanTheFirstPage() {
        // 21 new conversations: the first sync takes the newest 20, so the oldest of them is left for Load more.
        val tag = System.nanoTime()
        // The oldest of 21 threads, created first. The first sync takes only the newest 20, so
        // this one needs Load more.
        val oldest = adamsStartsThread("paula.evans", "Older $tag", "The first of many")
        for (i in 1..20) adamsStartsThread("paula.evans", "Newer $tag $i", "Note $i")
        val list = openMessages(signIn("paula.evans@example.test", "Patient#201"))
        val realm = RealmManager.self.realmInstance
        fun held() = realm.where(ThreadModel::class.java).equalTo("thread_id", oldest).findFirst() != null
        // Not stored after the first sync.
        assertTrue(!held())
        // Scrolls to the last item and lays out again, so the Load more footer is bound.
        assertTrue("the list ends with Load more", waitFor { layOut(list); list.scrollToPosition(list.adapter!!.itemCount - 1); layOut(list)
            find(list, View::class.java, R.id.btnLoadMore) != null })
        find(list, View::class.java, R.id.btnLoadMore)!!.performClick()
        assertTrue("Load more brought the older conversation", waitFor(20000) { held() })
        // Each further Load more brings older conversations until the server has none ("No more conversations."): the button goes.
        assertTrue("the last Load more ends the list", waitFor(60000) {
            layOut(list); list.scrollToPosition(list.adapter!!.itemCount - 1); layOut(list)
            val more = find(list, View::class.java, R.id.btnLoadMore)
            if (more?.isShown == true) more.performClick()
            com.pririnia.utils.Common.self.isAllSyncThread && more?.isShown != true
        })
    }

    @Test
    fun job17_whenTheDoctorReadsPaulasMessageHerCopyShowsItRead() {
        // The provider reads the patient's message, and the read receipt must reach the patient's
        // copy in Realm.
        val name = "Receipt ${System.nanoTime()}"
        val threadId = adamsStartsThread("paula.evans", name, "How are you feeling today?")
        val conv = openThread(openMessages(signIn("paula.evans@example.test", "Patient#201")), name)
        // The sink is set before the send, so the read push is caught.
        val pushes = readPushesToPaula()
        val text = "Much better, thanks ${System.nanoTime()}"
        send(conv, text)
        var mine: JSONObject? = null
        // The lambda stores the match in mine, so the id can be taken after the wait.
        assertTrue(waitFor(20000) { mine = adamsReadsThread(threadId).firstOrNull { it.optString("content") == text }; mine != null })
        val id = mine!!.getLong("message_id")
        // The provider marks the message read over HTTP, which makes the server push a read
        // receipt to the patient.
        serverPost("message/changemessagestatustoread", mapOf("authkey" to keyOf("maya.adams@example.test", "Provider#101"), "message_id" to "$id"))
        // The read receipt reaches Paula's device as a message_read push (here by FCM).
        deliverNext(pushes)
        // Passes once the stored copy has a read_status entry for user 101 with a read date.
        assertTrue("Paula's copy of the message holds the doctor's read date", waitFor(15000) {
            RealmManager.self.realmInstance.where(MessageModel::class.java).equalTo("message_id", id).findFirst()
                ?.read_status?.any { it.user_id == 101L && !it.read_date.isNullOrEmpty() } == true
        })
    }

    @Test
    fun job17_aReadStatusRowTappedClosedAndAtOnceOpenAgainStaysOpen() {
        // The provider opens the thread and taps his own message. Its read-status list has one row
        // per receiver.
        val name = "Lab times ${System.nanoTime()}"
        adamsStartsThread("paula.evans", name, "Your lab results are in")
        val conv = openThread(openMessages(signIn("maya.adams@example.test", "Provider#101")), name)
        val bubbles = conv.findViewById<RecyclerView>(R.id.rvThreadConversation)!!
        assertTrue(waitFor { layOut(bubbles); find(bubbles, View::class.java, R.id.llRightConvContent) != null })
        // A tap on the doctor's own message slides up its read status, one row per receiver.
        find(bubbles, View::class.java, R.id.llRightConvContent)!!.performClick()
        val rows = conv.findViewById<RecyclerView>(R.id.rvMessageReadStatus)!!
        assertTrue(waitFor { layOut(rows); find(rows, View::class.java, R.id.cardMessageStatusDetails) != null })
        val row = find(rows, View::class.java, R.id.cardMessageStatusDetails)!!
        // First tap, then a wait, so the row is open.
        row.performClick()
        settle(1000)
        // Closed and opened again before the closing has ended, the row ends open.
        row.performClick()
        row.performClick()
        settle(1000)
        // The times section must end VISIBLE.
        assertEquals(View.VISIBLE, row.findViewById<View>(R.id.llStatusTimes)!!.visibility)
    }

    @Test
    fun job12_aConversationReadOnAnotherDeviceIsListedAsRead() {
        // The patient reads the message on another device before this device syncs. The row must
        // then show no unread count.
        val name = "Read elsewhere ${System.nanoTime()}"
        val threadId = adamsStartsThread("paula.evans", name, "Your scan is booked")
        // Paula reads it on her other device before this one syncs.
        val message = adamsReadsThread(threadId).first().getLong("message_id")
        serverPost("message/changemessagestatustoread", mapOf("authkey" to keyOf("paula.evans@example.test", "Patient#201"),
            "message_id" to "$message"))
        val main = signIn("paula.evans@example.test", "Patient#201")
        val list = openMessages(main)
        assertTrue(waitFor { layOut(list); rowOf(list, name) != null })
        val count = rowOf(list, name)!!.findViewById<View>(R.id.txtConversationUnreadCount)
        // A missing count view passes as well as a hidden one.
        assertTrue("no unread count on the row", count == null || !count.isShown)
        // -1 when the thread is missing, so that case fails instead of passing as 0.
        assertEquals(0, RealmManager.self.realmInstance.where(ThreadModel::class.java).equalTo("thread_id", threadId).findFirst()?.unread_msg_count ?: -1)
    }

    /** Dr. Adams starts thread [name] with Paula and sends an image in it; Paula signs in and sees it in her list. */
    private fun paulaListsAThreadWithAnImage(name: String, content: String): Pair<Long, RecyclerView> {
        // Creates the thread, then sends an image-only message in it (empty content). The patient
        // signs in and her list shows the thread.
        val threadId = adamsStartsThread("paula.evans", name, content)
        // A 4x4 blank bitmap encoded as PNG and sent as a data URI.
        val png = "data:image/png;base64," + java.util.Base64.getEncoder().encodeToString(
            java.io.ByteArrayOutputStream().also { android.graphics.Bitmap.createBitmap(4, 4, android.graphics.Bitmap.Config.ARGB_8888)
                .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, it) }.toByteArray())
        serverPost("message/sendmessagev3", mapOf("authkey" to keyOf("maya.adams@example.test", "Provider#101"), "thread_id" to "$threadId",
            "content" to "", "attachment" to png, "offline_msg_id" to "a-${System.nanoTime()}", "reply_message_id" to "0"))
        val list = openMessages(signIn("paula.evans@example.test", "Patient#201"))
        assertTrue(waitFor { layOut(list); rowOf(list, name) != null })
        return threadId to list
    }

    @Test
    fun job21_anImageSentInAThreadIsListedUnderItsFilesImages() {
        val name = "Rash photo ${System.nanoTime()}"
        val (threadId, list) = paulaListsAThreadWithAnImage(name, "Here is the chart")
        // The row's picture opens the info screen, whose See all files opens the files grid.
        rowOf(list, name)!!.findViewById<View>(R.id.rlProfileParent)!!.performClick()
        val info = start(com.pririnia.main.thread.threadinfo.ThreadInfoActivity::class.java, nextStarted(15000)!!)
        settle(2000)
        info.findViewById<View>(R.id.rlSeeAllFiles)!!.performClick()
        val files = nextStarted(15000)
        assertEquals(com.pririnia.main.thread.AllFilesGridActivity::class.java.name, files?.component?.className)
        val grid = start(com.pririnia.main.thread.AllFilesGridActivity::class.java, files!!)
        settle(2000)
        val pager = grid.findViewById<androidx.viewpager.widget.ViewPager>(R.id.viewPager)!!
        // The Images tab is page 0.
        assertEquals("the Images tab is shown first", 0, pager.currentItem)
        // The elvis operator binds tighter than >, so the check reads as "(child count, or 0
        // without a list) > 0".
        assertTrue("the image is listed", waitFor { find(pager, RecyclerView::class.java, R.id.recyclerView)?.let { layOut(it); it.childCount } ?: 0 > 0 })
    }

    @Test
    fun job16_anImageWhoseDownloadFailedOpenedOfflineIsLeftFailedForALaterDownload() {
        // An image whose download had failed, opened full screen while the phone is offline, must
        // stay FAILED so a later download is tried again.
        val name = "Wound photo ${System.nanoTime()}"
        val (threadId, list) = paulaListsAThreadWithAnImage(name, "See the photo")
        val realm = RealmManager.self.realmInstance
        fun image() = realm.where(com.pririnia.main.thread.messagemodel.AttachmentModel::class.java).equalTo("thread_id", threadId).findFirst()
        assertTrue(waitFor { image() != null })
        // An earlier download of the image failed; the phone is now offline.
        realm.executeTransaction { image()!!.download_state = com.pririnia.utils.Constants.DownloadStateData.FAILED.ordinal }
        // Deletes any local file, so the viewer cannot find a downloaded copy.
        java.io.File(com.pririnia.utils.AppMethods.self.getMessageAttachmentPath(image()!!)).delete()
        val cm = RuntimeEnvironment.getApplication().getSystemService(android.net.ConnectivityManager::class.java)!!
        // Empty network capabilities on the active network make the phone look offline to the app.
        org.robolectric.Shadows.shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, org.robolectric.shadows.ShadowNetworkCapabilities.newInstance())
        try {
            start(com.pririnia.main.other.FullScreenImageActivity::class.java, Intent(list.context, com.pririnia.main.other.FullScreenImageActivity::class.java)
                .putExtra("thread_id", threadId).putExtra("ATTACHMENT_ID", image()!!.id))
            settle(3000)
        } finally {
            // Reconnects even if the start throws, so later tests are online.
            com.pririnia.host.DeviceNetwork.connect()
        }
        assertEquals("the image is left to download again", com.pririnia.utils.Constants.DownloadStateData.FAILED.ordinal, image()!!.download_state)
    }

    /** The full-screen viewer, rebuilt as after the phone turns, shows its picture's page again. */
    @Test
    fun job16_theFullScreenViewerRebuiltAfterATurnShowsItsPictureAgain() {
        // Only needs a URL string for the viewer to keep; the picture does not have to load.
        val url = "http://127.0.0.1:18080/files/scan.png"
        val viewer = org.robolectric.Robolectric.buildActivity(com.pririnia.main.other.FullScreenImageActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), com.pririnia.main.other.FullScreenImageActivity::class.java)
                .putExtra(com.pririnia.utils.Constants.INTENT_KEY.KEY_ATTACHMENT_URL, url)
                .putExtra(com.pririnia.utils.Constants.INTENT_KEY.KEY_ATTACHMENT_URL_LOAD, true)).setup()
        settle(500)
        // The turn rebuilds each page from its class name alone, as the fragment manager's factory does.
        val pages = viewer.get().supportFragmentManager
        // The page's class must be buildable from its name alone, as when the fragment manager
        // restores it.
        pages.fragmentFactory.instantiate(javaClass.classLoader!!, pages.fragments.single().javaClass.name)
        viewer.recreate()
        settle(500)
        // Exactly one page after recreation, and it must still hold the URL.
        val page = viewer.get().supportFragmentManager.fragments.filterIsInstance<com.pririnia.main.other.FullScreenImageActivity.AttachmentFragment>().single()
        assertEquals(url, page.imageUrl)
    }

    /** A picture zoomed in the full-screen viewer stays zoomed when the user turns it. */
    @Test
    fun job16_turningAZoomedPictureInTheFullScreenViewerKeepsItsZoom() {
        // A 200x100 bitmap, wider than tall, so that fitting and rotating change the matrix.
        val png = "data:image/png;base64," + java.util.Base64.getEncoder().encodeToString(
            java.io.ByteArrayOutputStream().also { android.graphics.Bitmap.createBitmap(200, 100, android.graphics.Bitmap.Config.ARGB_8888)
                .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, it) }.toByteArray())
        val threadId = adamsStartsThread("paula.evans", "Scan ${System.nanoTime()}", "The scan")
        val sent = serverPost("message/sendmessagev3", mapOf("authkey" to keyOf("maya.adams@example.test", "Provider#101"), "thread_id" to "$threadId",
            "content" to "", "attachment" to png, "offline_msg_id" to "a-${System.nanoTime()}", "reply_message_id" to "0")).toString()
        // Takes the first files URL in the send answer, after undoing the escaped slashes.
        val url = Regex("http[^\"]*/files/[^\"]*").find(sent.replace("\\/", "/"))!!.value
        val viewer = start(com.pririnia.main.other.FullScreenImageActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), com.pririnia.main.other.FullScreenImageActivity::class.java)
                .putExtra(com.pririnia.utils.Constants.INTENT_KEY.KEY_ATTACHMENT_URL, url)
                .putExtra(com.pririnia.utils.Constants.INTENT_KEY.KEY_ATTACHMENT_URL_LOAD, true))
        // The photo view of the single page.
        val photo = viewer.supportFragmentManager.fragments.filterIsInstance<com.pririnia.main.other.FullScreenImageActivity.AttachmentFragment>().single().ivAttachment!!
        // Waits until the picture is drawn and the view has a width.
        assertTrue("the picture is shown", waitFor { photo.drawable != null && photo.width > 0 })
        // Reads the matrix scale so that rotation does not change it. With scale s at angle θ,
        // MSCALE_X is s·cosθ and MSKEW_Y is s·sinθ, so the hypot is s. For example, s = 2 at 90°
        // gives 0 and 2, so hypot = 2.
        fun zoom(): Float = FloatArray(9).also { photo.imageMatrix.getValues(it) }.let { Math.hypot(it[android.graphics.Matrix.MSCALE_X].toDouble(), it[android.graphics.Matrix.MSKEW_Y].toDouble()).toFloat() }
        val fitted = zoom()
        // The user double-taps the picture, which zooms it in; then the viewer turns it by 90 degrees, as its Rotate does.
        val down = android.os.SystemClock.uptimeMillis()
        // A double tap: down at 0 ms, up at 60, down at 150, up at 210, all at the view's centre.
        // The second pair's down time is reset to down + 150.
        for ((action, at) in listOf(android.view.MotionEvent.ACTION_DOWN to 0L, android.view.MotionEvent.ACTION_UP to 60L,
                android.view.MotionEvent.ACTION_DOWN to 150L, android.view.MotionEvent.ACTION_UP to 210L)) {
            photo.dispatchTouchEvent(android.view.MotionEvent.obtain(if (at < 100) down else down + 150, down + at, action, photo.width / 2f, photo.height / 2f, 0))
        }
        val zoomed = zoom()
        // The zoom must more than double the fitted scale.
        assertTrue("the double tap zooms in ($fitted -> $zoomed)", zoomed > fitted * 2)
        photo.setRotationTo(90f)
        // After the 90° turn the scale must be within 1% of the zoomed value.
        assertEquals("the turned picture keeps its zoom", zoomed, zoom(), zoomed * 0.01f)
    }

    @Test
    fun job14_thePickerHandsTheContactsChosenByTheirPicturesBackOnUp() {
        // In the picker, tapping a contact's picture selects him, and Up returns the selection as
        // the result.
        signIn("paula.evans@example.test", "Patient#201")
        val app = RuntimeEnvironment.getApplication()
        // The picker is opened for a message, with the selection flag set.
        val book = start(com.pririnia.main.addressbook.AddressBookFragmentActivity::class.java,
            Intent(app, com.pririnia.main.addressbook.AddressBookFragmentActivity::class.java)
                .setAction(com.pririnia.utils.Constants.ADDRESSBOOK_FRAGMENT_DATA.FOR_MESSAGE)
                .putExtra(com.pririnia.utils.Constants.INTENT_KEY.IS_LOCATION_SELECTION, true))
        settle(3000)
        val list = find(book.window.decorView, RecyclerView::class.java, R.id.rvAddressBook)!!
        layOut(list)
        // A card's tap does nothing in the picker; its picture selects it, and Up hands the selection back.
        rowOf(list, "Maya Adams")!!.findViewById<View>(R.id.ivUserProfile)!!.performClick()
        settle(500)
        // android.R.id.home is the toolbar's Up.
        org.robolectric.Shadows.shadowOf(book).clickMenuItem(android.R.id.home)
        settle(500)
        assertTrue("the picker closes", book.isFinishing)
        assertEquals(Activity.RESULT_OK, org.robolectric.Shadows.shadowOf(book).resultCode)
        // The selected list comes back as a Serializable list of UserModel.
        val picked = org.robolectric.Shadows.shadowOf(book).resultIntent.getSerializableExtra(com.pririnia.utils.Constants.INTENT_KEY.KEY_SELECTED_LIST) as List<*>
        assertEquals(listOf(101L), picked.map { (it as com.pririnia.main.user.UserModel).user_id })
    }

    @Test
    fun job12_afterAConversationLinkOpenedBeforeLogInTheListShowsTheConversations() {
        // A conversation link opened before login must not leave the list empty: after sign-in the
        // linked thread opens and the list shows it.
        val name = "Linked ${System.nanoTime()}"
        val threadId = adamsStartsThread("paula.evans", name, "Please read this before your visit")
        val app = RuntimeEnvironment.getApplication()
        // The splash screen gets a deep link with the event type, the user and the thread id.
        start(com.pririnia.main.splash.SplashActivity::class.java, Intent(app, com.pririnia.main.splash.SplashActivity::class.java)
            .setData(android.net.Uri.parse("pririnia://open?et=2&ui=201&ti=$threadId")))
        settle(3000)
        // Drains whatever the splash screen started, so nextStartedOf below sees only the starts
        // made after sign-in.
        while (org.robolectric.Shadows.shadowOf(app).nextStartedActivity != null) continue
        val main = signIn("paula.evans@example.test", "Patient#201")
        assertNotNull("the link's conversation opens", nextStartedOf(ThreadConversionActivity::class.java))
        val list = fragment(main, ThreadFragment::class.java)!!.requireView().findViewById<RecyclerView>(R.id.rvThread)!!
        assertTrue("the conversations are listed", waitFor { layOut(list); rowOf(list, name) != null })
    }

    @Test
    fun job17_inAGroupOfThreeEachReadCountsOnTheBubbleAndTheRow() {
        // In a thread with two receivers, each read raises the bubble's count (1/2, then 2/2), and
        // the row ends as "Read 2/2".
        val pushes = readPushesToPaula()
        val name = "Team ${System.nanoTime()}"
        // Both receivers in one comma-separated string.
        val threadId = adamsStartsThread("paula.evans,dr.baker", name, "Team check-in")
        val main = signIn("paula.evans@example.test", "Patient#201")
        val list = openMessages(main)
        val text = "All good here ${System.nanoTime()}"
        val sending = openThread(list, name)
        send(sending, text)
        var id = 0L
        // The lambda stores the message's server id, and the wait ends once that id is also stored
        // in Realm.
        assertTrue(waitFor(20000) { id = adamsReadsThread(threadId).firstOrNull { it.optString("content") == text }?.getLong("message_id") ?: 0L
            RealmManager.self.realmInstance.where(MessageModel::class.java).equalTo("message_id", id).findFirst() != null })
        // Leaves the conversation and hands its result back to the home screen, so the list is
        // brought up to date.
        fun backToList(conv: ThreadConversionActivity, label: String) {
            conv.onBackPressed()
            org.robolectric.Shadows.shadowOf(main).receiveResult(conv.intent, Activity.RESULT_OK, Intent())
            assertTrue("the row reads $label", waitFor { layOut(list); rowOf(list, name)?.let { textsIn(it).contains(label) } == true })
        }
        // Back on the list the row reads Sent; the reads come in with the thread open again.
        backToList(sending, "Sent")
        val conv = openThread(list, name)
        val bubbles = conv.findViewById<RecyclerView>(R.id.rvThreadConversation)!!
        // The provider's read is expected to show "1/2", and the second provider's read "2/2".
        for ((reader, shown) in listOf(keyOf("maya.adams@example.test", "Provider#101") to "1/2", keyOf("omar.baker@example.test", "Provider#102") to "2/2")) {
            serverPost("message/changemessagestatustoread", mapOf("authkey" to reader, "message_id" to "$id"))
            // Each read's push is handed to the app before its count is checked.
            deliverNext(pushes)
            assertTrue("the bubble reads $shown", waitFor { layOut(bubbles); textsIn(bubbles).contains(shown) })
        }
        // Read by both, the author's copy reads as read, and back on the list its row says so.
        assertEquals(com.pririnia.main.thread.ThreadUtility.MESSAGE_STATUS.READ.ordinal,
            RealmManager.self.realmInstance.where(MessageModel::class.java).equalTo("message_id", id).findFirst()?.message_status)
        backToList(conv, "Read 2/2")
    }

    @Test
    fun job16_aMessageSentAfterAListSyncWasAnsweredIsKeptOnce() {
        // A list sync whose answer was fetched before a send, but applied after the send's answer,
        // must not leave a second copy of the message.
        val name = "Refill ${System.nanoTime()}"
        adamsStartsThread("paula.evans", name, "Your refill is approved")
        val conv = openThread(openMessages(signIn("paula.evans@example.test", "Patient#201")), name)
        // This answer does not yet contain the message sent below.
        val early = threadListAnswer()
        val text = "Picked it up ${System.nanoTime()}"
        send(conv, text)
        fun kept() = RealmManager.self.realmInstance.where(MessageModel::class.java).equalTo("content", text).findAll()
        // An empty offline_msg_id marks a copy updated from the send's answer.
        assertTrue(waitFor(20000) { kept().any { it.offline_msg_id.isNullOrEmpty() } })
        // The sync answered before the send reaches the app after it.
        com.pririnia.main.thread.DBThreadUtility.getSelf().parseNewSyncThreadProcess(
            com.pririnia.utils.Constants.REQUEST_QUEUE_TAG.SYNC_TOP_THRD_MSG_NEW_SYNC, early, true, false, null)
        // Exactly one stored message with this content.
        assertEquals(1, kept().size)
    }

    @Test
    fun job16_aMessageWhoseCopyASyncStoredBeforeItsSendAnswerIsKeptOnce() {
        // The opposite order: a sync stores the message's copy before the app has handled the
        // send's answer. Only one copy may remain.
        val name = "Dressing ${System.nanoTime()}"
        val threadId = adamsStartsThread("paula.evans", name, "Change the dressing daily")
        val conv = openThread(openMessages(signIn("paula.evans@example.test", "Patient#201")), name)
        val text = "Will do ${System.nanoTime()}"
        send(conv, text)
        // The server holds the message; the app has not yet handled the send's answer when a list sync stores its copy.
        val end = System.currentTimeMillis() + 20000
        // Runs the main looper one task at a time and stops as soon as the server holds the
        // message, so little more of the app's work has run.
        while (adamsReadsThread(threadId).none { it.optString("content") == text } && System.currentTimeMillis() < end) {
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).runOneTask()
        }
        // A non-empty offline_msg_id marks the local copy as still waiting for the send's answer.
        assertTrue("the send's answer is still to come", RealmManager.self.realmInstance.where(MessageModel::class.java)
            .equalTo("content", text).findFirst()?.offline_msg_id?.isNotEmpty() == true)
        com.pririnia.main.thread.DBThreadUtility.getSelf().parseNewSyncThreadProcess(
            com.pririnia.utils.Constants.REQUEST_QUEUE_TAG.SYNC_TOP_THRD_MSG_NEW_SYNC, threadListAnswer(), true, false, null)
        // Gives the pending send answer time to be handled before the count is checked.
        settle(3000)
        assertEquals(1, RealmManager.self.realmInstance.where(MessageModel::class.java).equalTo("content", text).count())
    }

    @Test
    fun job12_aConversationsPreviewIsItsNewestMessageOfTheSameSecond() {
        // Three messages sent quickly, likely within the same second. The row's preview must be
        // the last one sent.
        val name = "Same second ${System.nanoTime()}"
        val threadId = adamsStartsThread("paula.evans", name, "Your lab results are ready to review.")
        adamsWrites(threadId, "Please fast before the draw.")
        adamsWrites(threadId, "Bring your medication list.")
        val list = openMessages(signIn("paula.evans@example.test", "Patient#201"))
        assertTrue(waitFor { layOut(list); rowOf(list, name) != null })
        assertTrue("the preview is the newest message", textsIn(rowOf(list, name)!!).contains("Bring your medication list."))
    }

    @Test
    fun job12_aRowBoundToAThreadWithoutAnImageDropsThePreviousThreadsImage() {
        // A row first showed a thread's picture. Binding it to a thread with no image (null) must
        // clear the drawable, not keep the old one.
        val image = android.widget.ImageView(RuntimeEnvironment.getApplication())
        image.setImageResource(R.drawable.icon_default_userpic)
        image.bindImageFromUrl(null)
        assertEquals(null, image.drawable)
    }

    /** Paula posts in a thread from another device; returns the message id. */
    private fun paulaWrites(threadId: Long, content: String): Long =
        serverPost("message/sendmessagev3", mapOf("authkey" to keyOf("paula.evans@example.test", "Patient#201"), "thread_id" to "$threadId",
            "content" to content, "offline_msg_id" to "m-${System.nanoTime()}", "reply_message_id" to "0")).getJSONObject("data").getLong("message_id")

    /**
     * A read arriving while the list is shown must change the row's "Sent" label to "Read".
     */
    @Test
    fun job17_aReadReachingTheShownListChangesTheRowsReadLabel() {
        val pushes = readPushesToPaula()
        val name = "Dose ${System.nanoTime()}"
        val threadId = adamsStartsThread("paula.evans", name, "How is the new dose?")
        // The patient's message is posted over HTTP from her other session before this device
        // signs in.
        val id = paulaWrites(threadId, "No side effects so far")
        val list = openMessages(signIn("paula.evans@example.test", "Patient#201"))
        assertTrue(waitFor { layOut(list); rowOf(list, name)?.let { textsIn(it).contains("Sent") } == true })
        serverPost("message/changemessagestatustoread", mapOf("authkey" to keyOf("maya.adams@example.test", "Provider#101"), "message_id" to "$id"))
        deliverNext(pushes)
        // "Read" is a substring check, so "Read 1/1"-style labels also pass.
        assertTrue("the shown row reads Read", waitFor { layOut(list); rowOf(list, name)?.let { textsIn(it).contains("Read") } == true })
    }

    @Test
    fun job17_aSyncKeepsTheAuthorsCopyOfAMessageItsReceiversReadAsRead() {
        // The message is read before the patient's device signs in. After the sync, her copy must
        // be READ.
        val threadId = adamsStartsThread("paula.evans", "Diet ${System.nanoTime()}", "Any questions about the diet?")
        val id = paulaWrites(threadId, "None, thank you")
        serverPost("message/changemessagestatustoread", mapOf("authkey" to keyOf("maya.adams@example.test", "Provider#101"), "message_id" to "$id"))
        signIn("paula.evans@example.test", "Patient#201")
        // Waits until the first sync has stored the message.
        assertTrue(waitFor { RealmManager.self.realmInstance.where(MessageModel::class.java).equalTo("message_id", id).findFirst() != null })
        assertEquals(com.pririnia.main.thread.ThreadUtility.MESSAGE_STATUS.READ.ordinal,
            RealmManager.self.realmInstance.where(MessageModel::class.java).equalTo("message_id", id).findFirst()?.message_status)
    }

    @Test
    fun job17_theDoctorsAcknowledgementReachesPaulasCopyAsItHappens() {
        // The provider acknowledges the patient's message, and the acknowledgement must reach her
        // stored copy.
        val pushes = readPushesToPaula()
        val threadId = adamsStartsThread("paula.evans", "Ack receipt ${System.nanoTime()}", "Did the new dose help?")
        val id = paulaWrites(threadId, "Yes, please confirm")
        signIn("paula.evans@example.test", "Patient#201")
        assertTrue(waitFor { RealmManager.self.realmInstance.where(MessageModel::class.java).equalTo("message_id", id).findFirst() != null })
        // The acknowledgement request leads to a push, which is handed to the app below.
        serverPost("message/setacknowledgementv2", mapOf("authkey" to keyOf("maya.adams@example.test", "Provider#101"), "message_id" to "$id"))
        // The acknowledgement reaches Paula's device as a message_read push with its ack fields.
        deliverNext(pushes)
        assertTrue("Paula's copy holds the doctor's acknowledgement", waitFor(15000) {
            // Passes once the stored read_status has an entry for user 101 with ack_status "1" and
            // an ack date.
            RealmManager.self.realmInstance.where(MessageModel::class.java).equalTo("message_id", id).findFirst()
                ?.read_status?.any { it.user_id == 101L && it.ack_status == "1" && !it.ack_date.isNullOrEmpty() } == true
        })
    }

    @Test
    fun job21_aConversationDeletedInItsInfoScreenLeavesTheListAndItsSyncs() {
        // Deletes a thread from its info screen. The row leaves the list, and the server's thread
        // list no longer has it.
        val name = "To delete ${System.nanoTime()}"
        adamsStartsThread("paula.evans", name, "Old reminder")
        val list = openMessages(signIn("paula.evans@example.test", "Patient#201"))
        assertTrue(waitFor { layOut(list); rowOf(list, name) != null })
        rowOf(list, name)!!.findViewById<View>(R.id.rlProfileParent)!!.performClick()
        val screen = start(com.pririnia.main.thread.threadinfo.ThreadInfoActivity::class.java, nextStarted(15000)!!)
        settle(2000)
        screen.findViewById<View>(R.id.tvDeleteThread)!!.performClick()
        (org.robolectric.shadows.ShadowDialog.getLatestDialog() as android.app.AlertDialog).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        assertTrue("the row leaves the list", waitFor(20000) { layOut(list); rowOf(list, name) == null })
        // Searches the whole answer text for the name, so no later sync can bring the thread back.
        assertTrue("the server lists it no more, so no sync brings it back", !threadListAnswer().toString().contains(name))
    }

    @Test
    fun job12_theSyncsAfterADocumentInAThreadStoreItsNewerMessages() {
        // A document message in a thread must not stop later syncs from storing the thread's newer
        // messages, either on a sync from the top or on a sync of the thread.
        val name = "Discharge ${System.nanoTime()}"
        val threadId = adamsStartsThread("paula.evans", name, "Your discharge letter follows")
        // A PDF-only message with empty content, sent as a data URI. It has no offline_msg_id.
        serverPost("message/sendmessagev3", mapOf("authkey" to keyOf("maya.adams@example.test", "Provider#101"), "thread_id" to "$threadId",
            "content" to "", "attachment" to "data:application/pdf;base64,JVBERi0xLjQKJSVFT0YK", "reply_message_id" to "0"))
        val list = openMessages(signIn("paula.evans@example.test", "Patient#201"))
        assertTrue(waitFor { layOut(list); rowOf(list, name) != null })
        fun stored(text: String) = RealmManager.self.realmInstance.where(MessageModel::class.java).equalTo("content", text).findFirst() != null
        // A sync from the top (the list's Refresh) stores the thread again, the document's message with it.
        val refreshed = "Keep the wound dry ${System.nanoTime()}"
        adamsWrites(threadId, refreshed)
        // Applies the patient's thread-list answer as a sync from the top, with the tag the list's
        // Refresh uses.
        com.pririnia.main.thread.DBThreadUtility.getSelf().parseNewSyncThreadProcess(
            com.pririnia.utils.Constants.REQUEST_QUEUE_TAG.SYNC_TOP_THRD_MSG_NEW_SYNC, threadListAnswer(), true, false, null)
        assertTrue("the sync from the top stores the newer message", stored(refreshed))
        // A sync of the thread (as a push asks) stores its messages over the stored ones.
        val synced = "Call if it spreads ${System.nanoTime()}"
        adamsWrites(threadId, synced)
        // The same kind of answer applied under the THREAD tag, as a push-driven thread sync.
        com.pririnia.main.thread.DBThreadUtility.getSelf().parseSyncThreadProcess(
            com.pririnia.utils.Constants.REQUEST_QUEUE_TAG.THREAD, threadListAnswer(), true, false, null)
        assertTrue("the thread sync stores the newer message", stored(synced))
    }

    @Test
    fun job17_readLaterClosesTheAckWindowForGood() {
        // Read later closes the acknowledgement window, and it must not open again when the thread
        // is reopened.
        val name = "Consent form ${System.nanoTime()}"
        adamsStartsThread("paula.evans", name, "Please acknowledge the visit summary", ack = true)
        val list = openMessages(signIn("paula.evans@example.test", "Patient#201"))
        val conv = openThread(list, name)
        val ackWindow = conv.supportFragmentManager.findFragmentById(R.id.frameLayout)
        assertTrue("the ack window opens over the thread", ackWindow is com.pririnia.main.thread.messages.AckListFragment)
        ackWindow!!.requireView().findViewById<View>(R.id.llReadLater)!!.performClick()
        settle(1000)
        // Leaves the thread and opens it again from the list.
        conv.onBackPressed()
        val again = openThread(list, name)
        assertTrue("the ack window does not open again", again.supportFragmentManager.findFragmentById(R.id.frameLayout) !is com.pririnia.main.thread.messages.AckListFragment)
    }
}
