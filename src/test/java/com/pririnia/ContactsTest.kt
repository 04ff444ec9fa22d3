/*
 * Robolectric tests, run by DeviceRunner, that log in against the stub server through
 * AppTestSupport and drive the address book, contact details and support screens. UI tests start
 * an activity, poll with waitFor until synced data has reached a view, then measure and lay out
 * RecyclerViews by hand so their rows exist before texts are read. pager, tab and findFragment
 * locate nested fragments, and userInRealm reads the local Realm store. Several tests set shared
 * singletons (CallingUtils, AddressBookProcess) and reset them in finally blocks, so later tests
 * start from empty state. End-to-end tests also call the server directly as another user to
 * confirm delivery.
 */
package com.pririnia

import com.pririnia.AppTestSupport.logIn
import com.pririnia.AppTestSupport.waitFor
import com.pririnia.AppTestSupport.textsIn
import com.pririnia.host.DeviceKeyStore
import com.pririnia.host.DeviceNetwork
import com.pririnia.host.DeviceRunner
import android.provider.Settings
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.pririnia.AppTestSupport.nextStarted
import com.pririnia.AppTestSupport.server
import com.pririnia.AppTestSupport.settle
import com.pririnia.AppTestSupport.start
import com.pririnia.main.addressbook.AddressBookPagerFragment
import com.pririnia.main.addressbook.AddressBookProcess
import com.pririnia.main.addressbook.AddressBookUtility
import com.pririnia.main.addressbook.BottomSheetUserViewPager
import com.pririnia.main.usercommoninfo.UserInfoCommonFragment
import org.robolectric.Shadows.shadowOf
import com.pririnia.main.addressbook.UsersFragment
import com.pririnia.main.addressbook.UserInfoViewPagerFragment
import com.pririnia.main.addressbook.ViewAddressBookActivity
import com.pririnia.main.addressbook.adapter.UsersRvAdapter
import com.pririnia.main.thread.createconversation.CreateConversationActivity
import com.pririnia.main.login.LoginActivity
import com.pririnia.main.sync.DataSyncActivity
import com.pririnia.main.user.UserModel
import io.realm.Realm
import com.pririnia.utils.Constants
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment

/** Contacts: browse and sync the address book, contact details, contact support. */
@RunWith(DeviceRunner::class)
class ContactsTest {

    /**
     * Throws NoSuchElementException if the activity has not yet added its pager fragment, so call
     * it only after start has returned.
     */
    private fun pager(activity: ViewAddressBookActivity): AddressBookPagerFragment =
        activity.supportFragmentManager.fragments.filterIsInstance<AddressBookPagerFragment>().first()

    /**
     * The shown tab is the UsersFragment child whose userVisibleHint is true. It returns null
     * while no such child exists, which lets waitFor keep polling.
     */
    private fun tab(activity: ViewAddressBookActivity): Fragment? =
        pager(activity).childFragmentManager.fragments.firstOrNull { it is UsersFragment && it.userVisibleHint }

    private fun userInRealm(userId: Long): UserModel? {
        val realm = Realm.getDefaultInstance()
        // Sync writes from other threads only become visible to this instance after a refresh;
        // without it a stale snapshot could miss user 101 or its is_addressbook flag.
        realm.refresh()
        return realm.where(UserModel::class.java).equalTo("user_id", userId).findFirst()
    }

    @Test
    fun patientAddressBookSyncsAndListsTheirProviders() {
        logIn("paula.evans@example.test", "Patient#201", deviceId = "contacts-test-device")
        val activity = start(ViewAddressBookActivity::class.java)

        // The first tab of a patient is their providers (101 and 102), synced from /addressbook/addressbook.
        val rows = waitFor(20000) {
            // Counts non-null items rather than itemCount because the footer row adds to itemCount
            // while getItem returns null for it. For example, itemCount 3 with one footer means 2
            // providers, so the poll stops.
            val rv = tab(activity)?.view?.findViewById<RecyclerView>(R.id.rvAddressBook)
            (rv?.adapter as UsersRvAdapter?)?.takeIf { a -> (0 until a.itemCount).count { a.getItem(it) != null } >= 2 }?.let { rv }
        }
        assertNotNull("the providers tab stayed empty", rows)
        // Two provider rows (Adams, Baker) and the list's footer.
        val adapter = rows!!.adapter as UsersRvAdapter
        // Sorted so the check holds whatever order the adapter lists the providers in.
        assertEquals(listOf(101L, 102L), (0 until adapter.itemCount).mapNotNull { adapter.getItem(it)?.user_id }.sorted())
        // An explicit layout at a fixed 1080x1920 size makes the RecyclerView create and bind its
        // row views; before a layout pass childCount can be zero and no names would be found.
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        rows.layout(0, 0, 1080, 1920)
        val shown = (0 until rows.childCount).flatMap { textsIn(rows.getChildAt(it)) }.joinToString(" ")
        assertTrue(shown, shown.contains("Adams") && shown.contains("Baker"))
        // Checks that the sync stored the provider in Realm as an address-book entry, not just in
        // the adapter.
        assertEquals(1, userInRealm(101)?.is_addressbook)
    }

    @Test
    fun contactSupportOpensANewConversationToTheSupportHandle() {
        logIn("paula.evans@example.test", "Patient#201", deviceId = "contacts-test-device")
        val activity = start(ViewAddressBookActivity::class.java)
        // Gives the activity's asynchronous start-up time to finish before its toolbar is
        // inspected.
        settle(2000)
        // The toolbar's Close, on which this screen doesn't act, doesn't show.
        assertTrue(!activity.findViewById<View>(R.id.ivClose)!!.isShown)

        activity.ivAddressBookSupport.performClick()
        settle(500)
        val panel = activity.findViewById<View>(R.id.viewAbSupport)!!
        assertEquals(View.VISIBLE, panel.findViewById<View>(R.id.llAbSupportContent)!!.visibility)
        panel.findViewById<View>(R.id.rlABSupportMsg)!!.performClick()

        // nextStarted yields the intent of the next activity the app asked to start, or null if
        // none was started.
        val next = nextStarted()
        assertEquals(CreateConversationActivity::class.java.name, next?.component?.className)
        // The recipient travels as a parcelable UserModel under KEY_SELECTED_DATA; its handle must
        // be the patient support constant.
        val to = next!!.getParcelableExtra<UserModel>(Constants.INTENT_KEY.KEY_SELECTED_DATA)
        assertEquals(Constants.PATIENT_PRIRINIA_SUPPORT_HANDLE, to?.pririnia_handle)
    }

    @Test
    fun moreOnAContactOpensTheirDetails() {
        logIn("paula.evans@example.test", "Patient#201", deviceId = "contacts-test-device")
        val activity = start(ViewAddressBookActivity::class.java)
        val rows = waitFor(20000) {
            val rv = tab(activity)?.view?.findViewById<RecyclerView>(R.id.rvAddressBook)
            // A weaker readiness test than in the first test: more than one item is enough for the
            // rows to be laid out.
            rv?.adapter?.takeIf { it.itemCount > 1 }?.let { rv }
        }!!
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        rows.layout(0, 0, 1080, 1920)
        val adapter = rows.adapter as UsersRvAdapter
        // Throws if Dr. Adams (101) is missing, which fails the test before any tap is attempted.
        val adams = (0 until adapter.itemCount).first { adapter.getItem(it)?.user_id == 101L }

        // Tap the row: its menu pops up; tap "more".
        rows.findViewHolderForAdapterPosition(adams)!!.itemView.findViewById<View>(R.id.cardABItemContainer)!!.performClick()
        settle(300)
        // The row's menu is a PopupWindow, so it is found through the shadow application rather
        // than the activity's view tree.
        val menu = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow
        assertNotNull("no row menu", menu)
        menu!!.contentView.findViewById<View>(R.id.tvABItemMenuMore)!!.performClick()
        settle(1500)

        // The details sheet: BottomSheetUserViewPager -> UserInfoViewPagerFragment -> UserInfoCommonFragment of Dr. Adams.
        val sheet = activity.supportFragmentManager.fragments.filterIsInstance<BottomSheetUserViewPager>().firstOrNull()
        assertNotNull("no details sheet", sheet)
        // The details page sits two fragment levels below the sheet, so a recursive search is
        // needed. waitFor repeats it until the pager has attached the page.
        val info = waitFor(5000) { findFragment(sheet!!, UserInfoCommonFragment::class.java) }
        assertNotNull("no contact details page", info)
        val name = info!!.requireView().findViewById<TextView>(R.id.tvUserName)!!.text.toString()
        assertTrue(name, name.contains("Adams"))
        // Dr. Adams is female (the server's 1: 0 male, 1 female, 2 other).
        val details = info.requireView().findViewById<View>(R.id.rvUserDetails)!!
        details.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        details.layout(0, 0, 1080, 1920)
        // textsIn is evaluated once for the failure message and again for the check itself.
        assertTrue(textsIn(details).toString(), textsIn(details).contains("Female"))
    }

    @Test
    fun aContactWithOnlyAFirstOrALastNameIsNamedByItAlone() {
        val ann = UserModel().apply { first_name = "Ann"; email = "ann@example.test" }
        // getName and getFullName must not add a separator or placeholder for the missing last
        // name; the same holds for a missing first name below.
        assertEquals("Ann", ann.getName())
        assertEquals("Ann", ann.getFullName())
        val lee = UserModel().apply { last_name = "Lee"; email = "lee@example.test" }
        assertEquals("Lee", lee.getName())
        assertEquals("Lee", lee.getFullName())
        // With no name at all the full name is the email.
        assertEquals("kim@example.test", UserModel().apply { email = "kim@example.test" }.getFullName())
    }

    /** A callee held twice in a call's list (two copies of the same user) leaves it whole when they hang up. */
    @Test
    fun aCalleeListedTwiceLeavesTheCallsListWhenTheyHangUp() {
        // CallingUtils is a shared per-application instance, so the list set here must be cleared
        // in the finally block to keep other tests unaffected.
        val calls = com.pririnia.main.videochat.CallingUtils.getSelf(RuntimeEnvironment.getApplication())
        calls.receiverUserDataList = arrayListOf(UserModel().apply { user_id = 101; first_name = "Maya" },
            UserModel().apply { user_id = 102; first_name = "Omar" }, UserModel().apply { user_id = 101; first_name = "Maya" })
        try {
            // Both entries with user_id 101 must go, so the three-item list [101, 102, 101] ends
            // as [102].
            calls.removeReceiverUserData(101)
            assertEquals(listOf(102L), calls.receiverUserDataList!!.map { it.user_id })
        } finally {
            calls.receiverUserDataList = ArrayList()
        }
    }

    /** A recipient list built on given rows shows those rows again when its search text is cleared. */
    @Test
    fun aRecipientListBuiltOnGivenRowsShowsThemAgainWhenItsSearchIsCleared() {
        logIn("paula.evans@example.test", "Patient#201", deviceId = "contacts-test-device")
        // These given rows are the base the adapter should fall back to once the search text is
        // cleared.
        val given = arrayListOf<Any>(UserModel().apply { user_id = 101; first_name = "Maya"; last_name = "Adams" })
        val adapter = com.pririnia.view.composeview.adapter.AutocompleteCustomArrayAdapter(RuntimeEnvironment.getApplication(),
            com.pririnia.view.composeview.ComposeSearchUtility.ComposeDataType.ALL_USER, null, given, "0")
        // Filtering publishes its results asynchronously; each settle lets one result reach the
        // adapter before the next filter call.
        adapter.filter.filter("Ma")
        settle(500)
        adapter.filter.filter("")
        settle(500)
        // After "Ma" then "", the adapter must again hold exactly the given row 101.
        assertEquals(listOf(101L), (0 until adapter.count).map { (adapter.getItem(it) as UserModel).user_id })
    }

    @Test
    fun theDetailsPagerKeepsTheSelectedContactsWhenItsPagesAreRefreshed() {
        logIn("paula.evans@example.test", "Patient#201", deviceId = "contacts-test-device")
        // The pager reads its pages from this shared selection, so it is set before the fragment
        // is created and reset to null afterwards.
        AddressBookProcess.self.listSelectedAdressBookAnyModel = arrayListOf<Any>(
            UserModel().apply { user_id = 101; first_name = "Maya" }, UserModel().apply { user_id = 102; first_name = "Omar" })
        try {
            val host = Robolectric.buildActivity(androidx.fragment.app.FragmentActivity::class.java).setup().get()
            val pages = UserInfoViewPagerFragment()
            // commitNow runs the fragment's creation synchronously, so moreInfoAdapter is built
            // before it is read on the next line.
            host.supportFragmentManager.beginTransaction().add(android.R.id.content, pages).commitNow()
            assertEquals(2, pages.moreInfoAdapter!!.count)
            // Re-running process must rebuild the pages from the same selection and keep two
            // pages, not drop or duplicate them.
            pages.process()
            assertEquals(2, pages.moreInfoAdapter!!.count)
        } finally {
            AddressBookProcess.self.listSelectedAdressBookAnyModel = null
        }
    }

    /**
     * A depth-first search over child fragment managers. Each child is returned if it is of the
     * requested type; otherwise its own children are searched. The first match wins, and null is
     * returned when no match exists.
     */
    private fun <T : Fragment> findFragment(root: Fragment, type: Class<T>): T? =
        root.childFragmentManager.fragments.firstNotNullOfOrNull { if (type.isInstance(it)) type.cast(it) else findFragment(it, type) }

    @Test
    fun patientWritesToTheCustomerSupportOfTheirPractice() {
        val main = start(com.pririnia.main.home.MainActivity::class.java, com.pririnia.AppTestSupport.signIn("paula.evans@example.test", "Patient#201"))
        settle(2000)
        main.findViewById<com.google.android.material.tabs.TabLayout>(R.id.tabLayout)!!
            .getTabAt(com.pririnia.main.home.NavigationUtils.APP_MENU.MORE.menuValue())!!.view.performClick()
        settle(1500)
        val more = main.findViewById<RecyclerView>(R.id.rvMoreOpt)!!
        // measure(0, 0) measures with an unspecified size; the 4000-pixel layout height lets rows
        // further down the list be created before the Support row is searched for.
        more.measure(0, 0); more.layout(0, 0, 1080, 4000)
        (0 until more.childCount).map { more.getChildAt(it) }.first { textsIn(it).any { t -> t.contains("Support") } }.performClick()
        // The intent started by the Support row is used to launch the compose screen under test.
        val compose = start(CreateConversationActivity::class.java, nextStarted()!!)
        // The business picker lists the practices with a Customer Support staff type; Paula picks hers.
        // (the practices come with the address book's sync, which runs on after the first sync)
        val rows = waitFor(20000) {
            compose.findViewById<View>(R.id.edtBusinessName)!!.performClick()
            // Each poll taps the business field again. If no dialog with a list is showing yet,
            // the expression settles for a second and yields null, so waitFor retries.
            org.robolectric.shadows.ShadowDialog.getLatestDialog()?.findViewById<RecyclerView>(R.id.rvCountry) ?: null.also { settle(1000) }
        }
        assertNotNull("no business to pick", rows)
        rows!!.measure(0, 0); rows.layout(0, 0, 1080, 1920)
        (0 until rows.childCount).map { rows.getChildAt(it) }.first { textsIn(it).contains("Riverside Family Clinic") }.performClick()
        // nanoTime makes the text unique, so finding it in the staff thread list cannot match an
        // earlier run's message.
        val text = "My refill is late ${System.nanoTime()}"
        compose.findViewById<android.widget.EditText>(R.id.edtMessage)!!.setText(text)
        compose.findViewById<View>(R.id.imgbtnSend)!!.performClick()
        // The message goes to the practice's Customer Support members (Lena Cruz, 103).
        val lena = com.pririnia.AppTestSupport.serverPost("user/login", mapOf("email" to "lena.cruz@example.test", "password" to "Staff#103")).getString("authkey")
        assertNotNull("the support staff never got the message", waitFor(20000) {
            // Polls Lena's thread list as raw JSON text until it contains the sent message.
            com.pririnia.AppTestSupport.serverPost("message/threadlistv3", mapOf("authkey" to lena)).toString().takeIf { it.contains(text) }
        })
    }

    @Test
    fun othersTabKeepsRaviWhenHisMessageArrives() {
        val pushes = java.util.concurrent.LinkedBlockingQueue<com.google.gson.JsonObject>()
        // Captures only thread_message pushes addressed to user 101, so the push for Ravi's
        // message can be replayed to the app below.
        server().setPushSink { user, payload -> if (user == "101" && payload.get("event_type").asString == "thread_message") pushes.add(payload) }
        com.pririnia.AppTestSupport.signIn("maya.adams@example.test", "Provider#101")
        val activity = start(ViewAddressBookActivity::class.java)
        pager(activity).requireView().findViewById<androidx.viewpager.widget.ViewPager>(R.id.viewPager)!!.currentItem = AddressBookUtility.TAB_PROVIDER.OTHERS.ordinal
        // Finds the Others tab by its TAB_POSITION argument, so the check does not depend on which
        // page is currently visible.
        val others = { pager(activity).childFragmentManager.fragments.firstOrNull { it is UsersFragment && it.arguments?.getInt(Constants.INTENT_KEY.TAB_POSITION) == AddressBookUtility.TAB_PROVIDER.OTHERS.ordinal } }
        val listsRavi = { (others()?.view?.findViewById<RecyclerView>(R.id.rvAddressBook)?.adapter as UsersRvAdapter?)?.let { a -> (0 until a.itemCount).any { a.getItem(it)?.user_id == 104L } } == true }
        // takeIf turns false into null, which makes waitFor keep polling until Ravi is listed.
        assertTrue("the Others tab never listed Ravi Dutta", waitFor(20000) { listsRavi().takeIf { it } } == true)
        // Ravi (pharmacist, 104) writes to Dr. Adams; his new thread, stored with its participants, leaves him in Others.
        val ravi = com.pririnia.AppTestSupport.serverPost("user/login", mapOf("email" to "ravi.dutta@example.test", "password" to "Pharma#104")).getString("authkey")
        val threadId = com.pririnia.AppTestSupport.serverPost("message/createv3", mapOf("authkey" to ravi, "receiver" to "dr.adams", "thread_name" to "Stock ${System.nanoTime()}",
            "content" to "Your order is in", "offline_msg_id" to "t-${System.nanoTime()}", "receipt_ack" to "0")).getJSONObject("data").getJSONArray("threads").getJSONObject(0).getLong("thread_id")
        // Waits up to ten seconds for the captured push and wraps its payload under the "data" key
        // of a RemoteMessage.
        val push = com.google.firebase.messaging.RemoteMessage.Builder("101@fcm.googleapis.com").setData(mapOf("data" to pushes.poll(10, java.util.concurrent.TimeUnit.SECONDS).toString())).build()
        // The push is delivered by calling the messaging service directly, because no push service
        // runs in the test.
        Robolectric.buildService(com.pririnia.firebasemessaging.PririniaFirebaseMessagingService::class.java).create().get().onMessageReceived(push)
        // Waits until the pushed thread has been stored locally; refresh makes writes from other
        // threads visible.
        assertNotNull("the thread never arrived", waitFor(20000) { Realm.getDefaultInstance().apply { refresh() }.where(com.pririnia.main.thread.threadmodel.ThreadModel::class.java).equalTo("thread_id", threadId).findFirst() })
        settle(2000)
        // After the update has settled, Ravi must still be listed in the Others tab.
        assertTrue("Ravi Dutta left the Others tab", listsRavi())
    }
}
