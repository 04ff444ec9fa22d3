/*
 * Drives the app's appointment screens under Robolectric against a local test server, checking
 * outcomes on screen, in the server's answers or in the Realm store. Tests sign in through
 * AppTestSupport, often book a visit first over HTTP with a random reason so it can be found
 * again, then start activities or fragments, let them settle, force a layout of their lists and
 * read or click rows. Shared helpers open the appointments list, the appointments tab of the home
 * screen and a provider list filtered to one patient. Detached Realm copies carry appointments
 * into intents. Where no device part exists under Robolectric, tests call receivers, services,
 * processes and private callbacks directly.
 */
package com.pririnia

import com.pririnia.AppTestSupport.signIn
import com.pririnia.AppTestSupport.serverPostAsApp
import com.pririnia.AppTestSupport.httpRequest
import com.pririnia.host.DeviceKeyStore
import com.pririnia.host.DeviceNetwork
import com.pririnia.host.DeviceRunner
import android.content.Intent
import android.webkit.WebView
import androidx.recyclerview.widget.RecyclerView
import com.pririnia.AppTestSupport.nextStarted
import com.pririnia.AppTestSupport.server
import com.pririnia.AppTestSupport.settle
import com.pririnia.AppTestSupport.start
import com.pririnia.main.appointment.AppointmentStatusListActivity
import com.pririnia.main.appointment.AppointmentsActivity
import com.pririnia.main.appointment.WebDetailActivity
import com.pririnia.main.appointment.SearchOnlineAppointmentActivity
import com.pririnia.main.appointment.adapter.OnlineAppointmentsAdapter
import com.pririnia.main.appointment.model.AppointmentModel
import com.pririnia.main.home.MainActivity
import com.pririnia.main.login.LoginActivity
import com.pririnia.main.sync.DataSyncActivity
import com.pririnia.main.thread.ThreadConversionActivity
import com.pririnia.main.securerx.SecureRxSettingDataActivity
import com.pririnia.network.RetrofitUtil
import com.pririnia.receiver.UpcomingAppointmentAlarmReceiver
import com.pririnia.realm.persistence.RealmManager
import com.pririnia.utils.Constants
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder

/** Appointments (list, details page, booking, status, on-demand queue, online search, chart approval,
 * memberships, geofenced arrival, reminders). */
@RunWith(DeviceRunner::class)
class AppointmentsTest {
    /** A stored appointment of [patientId] with [providerId], detached from Realm (as the app passes it in intents). */
    private fun storedAppointment(patientId: Long, providerId: Long): AppointmentModel {
        // Takes the default instance from RealmManager and refreshes it first, so rows committed
        // since this instance last read are visible to the query.
        val realm = RealmManager.self.realmInstance
        realm.refresh()
        val found = realm.where(AppointmentModel::class.java)
            .equalTo("prim_pt_id", patientId).equalTo("prim_prvd_id", providerId).findFirst()
        assertNotNull("appointment of $patientId with $providerId stored by the sync", found)
        // copyFromRealm yields an unmanaged copy that can go into an intent and stays readable
        // after the store changes; the !! cannot throw, since the assertion above fails first on
        // null.
        return realm.copyFromRealm(found!!)
    }

    /**
     * Every use of the appointments list goes through this lookup; the !! turns a layout without
     * that id into an immediate failure.
     */
    private fun rows(activity: AppointmentsActivity): RecyclerView =
        activity.findViewById<RecyclerView>(R.id.rvAppointments)!!

    /** Opens AppointmentsActivity with [intent] (default: the appointments of thread [threadId]), lets it load and lays its rows out. */
    private fun openAppointments(threadId: Long = 0, intent: Intent = Intent(RuntimeEnvironment.getApplication(), AppointmentsActivity::class.java)
        .putExtra(Constants.INTENT_KEY.KEY_THREAD_ID, threadId)): AppointmentsActivity {
        val activity = start(AppointmentsActivity::class.java, intent)
        settle(4000)
        val list = rows(activity)
        // Measuring with 0 (an UNSPECIFIED spec) and then laying out at 1080 by 1920 gives the
        // RecyclerView bounds, so it creates and binds the rows the tests then find by position or
        // child index; rows below 1920 pixels stay unbound.
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        return activity
    }

    @Test
    fun threadAppointmentsAreListedFromTheServer() {
        signIn("maya.adams@example.test", "Provider#101")
        val appt = storedAppointment(201, 101)
        val intent = Intent(RuntimeEnvironment.getApplication(), AppointmentsActivity::class.java)
            .putExtra(Constants.INTENT_KEY.KEY_THREAD_ID, appt.thread_id!!)
        val list = rows(openAppointments(intent = intent))
        // A missing adapter counts as zero rows, so it fails the same way an empty list does.
        assertTrue("rows shown", (list.adapter?.itemCount ?: 0) > 0)
    }

    @Test
    fun detailPageOpensAndItsMessageLinkOpensTheThread() {
        signIn("maya.adams@example.test", "Provider#101")
        val appt = storedAppointment(201, 101)
        // Here the thread id goes in as the default-intent argument, leaving openAppointments to
        // build the intent itself.
        val activity = openAppointments(appt.thread_id!!)
        val list = rows(activity)
        // findViewHolderForAdapterPosition can return null before adapter positions are settled;
        // the fallback takes the holder of the first child on screen.
        val holder = list.findViewHolderForAdapterPosition(0) ?: list.getChildAt(0)?.let { list.getChildViewHolder(it) }
        assertNotNull("first row laid out", holder)
        holder!!.itemView.findViewById<android.view.View>(R.id.ivViewApptDetl)!!.performClick()
        // The detail icon's click should start the web detail screen; the intent it asked for is
        // read here, and its component and extras are checked below.
        val detail = nextStarted()
        assertEquals(WebDetailActivity::class.java.name, detail?.component?.className)
        val url = detail!!.getStringExtra(Constants.INTENT_KEY.KEY_WEB_URL)!!
        // The page address must carry the appointment's id as a path segment; for example, id 57
        // gives an address containing /appointment/57/.
        assertTrue(url, url.contains("/appointment/${appt.id}/"))

        // The detail screen is started with the very intent captured above, so the check is that
        // the WebView loads exactly the address it was given.
        val web = start(WebDetailActivity::class.java, detail)
        val view = web.findViewById<WebView>(R.id.webappointmentDetail)!!
        assertEquals(url, shadowOf(view).lastLoadedUrl)
        // httpRequest returns a pair of status code and body; the page is fetched directly because
        // the Robolectric WebView neither renders nor runs it.
        val page = httpRequest(url)
        assertEquals(200, page.first)
        // The in-app link names the message thread by id, so the page must contain the same thread
        // id the list was opened with.
        val link = "inapp://msgthread/${appt.thread_id}"
        assertTrue(page.second, page.second.contains(link))
        // A true result from shouldOverrideUrlLoading means the app's WebViewClient handles the
        // link itself rather than letting the WebView load it; handling it should start the thread
        // screen checked next.
        assertTrue(shadowOf(view).webViewClient.shouldOverrideUrlLoading(view, link))
        val thread = nextStarted()
        assertEquals(ThreadConversionActivity::class.java.name, thread?.component?.className)
        // The thread id is read with a default of 0, so a missing extra fails the comparison
        // instead of throwing.
        assertEquals(appt.thread_id, thread!!.getLongExtra(Constants.INTENT_KEY.KEY_THREAD_ID, 0))
    }

    /** A PDF that a page asks for and that is already on the device is reported ready, as after its download, so it opens. */
    @Test
    fun aPdfAlreadyOnTheDeviceIsReportedReady() {
        // The file is written before the download is requested, so the manager finds it already at
        // the target path; its text only begins like a PDF header.
        val file = java.io.File(RuntimeEnvironment.getApplication().cacheDir, "visit-summary.pdf").apply { writeText("%PDF-1.4 visit summary") }
        val manager = com.pririnia.utils.FileDownloadManager()
        manager.downLoadFile("http://127.0.0.1:18080/visit-summary.pdf", file.path)
        // The lambda yields null while the value is still InProgress and the value itself
        // otherwise, so waitFor returns the first final result, within its 10000 limit.
        val result = com.pririnia.AppTestSupport.waitFor(10000) { manager.azResultLocal.value.takeIf { it !is com.pririnia.permission.AzResultLocal.InProgress } }
        assertTrue(result.toString(), result is com.pririnia.permission.AzResultLocal.Success)
    }

    @Test
    fun assigningAStatusReachesTheServerAndTheStore() {
        // A fresh booking with a random reason gives the provider a visit no earlier test has
        // touched; the reason is the only key used to find it.
        val reason = bookWithMaya()
        signIn("maya.adams@example.test", "Provider#101")
        val realm = RealmManager.self.realmInstance
        realm.refresh()
        // The booking is found by its unique reason and then detached, because the status screen
        // receives it as an intent extra.
        val appt = realm.copyFromRealm(realm.where(AppointmentModel::class.java).equalTo("reason", reason).findFirst()!!)
        // setup() runs the activity through create, start, resume and visible, so the screen has
        // begun loading its statuses before assignSeen waits on it.
        val screen = org.robolectric.Robolectric.buildActivity(AppointmentStatusListActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), AppointmentStatusListActivity::class.java)
                .putExtra(Constants.INTENT_KEY.ARG_APPOINTMENT, appt)).setup()
        // The screen keeps watching the store after the test; it is closed so that later logins don't redraw it.
        try { assignSeen(screen.get(), appt) } finally { screen.pause().stop().destroy() }
    }

    /** A closed status screen no longer follows the visit: a status assigned later on another status screen leaves its list as it was. */
    @Test
    fun aClosedStatusScreenNoLongerFollowsTheVisit() {
        val reason = bookWithMaya()
        signIn("maya.adams@example.test", "Provider#101")
        val realm = RealmManager.self.realmInstance
        realm.refresh()
        val appt = realm.copyFromRealm(realm.where(AppointmentModel::class.java).equalTo("reason", reason).findFirst()!!)
        val intent = Intent(RuntimeEnvironment.getApplication(), AppointmentStatusListActivity::class.java)
            .putExtra(Constants.INTENT_KEY.ARG_APPOINTMENT, appt)
        val closed = org.robolectric.Robolectric.buildActivity(AppointmentStatusListActivity::class.java, intent).setup()
        // The first screen is given time to load and show its rows before it closes, so its
        // adapter holds a list to compare.
        settle(2000)
        // pause, stop and destroy run in the order a real close would; the activity and its views
        // stay reachable through the controller afterwards.
        closed.pause().stop().destroy()
        val adapter = closed.get().findViewById<RecyclerView>(R.id.recyclerViewStatusList)!!.adapter!!
        // Each row becomes "status name|disabled flag", for example "Seen|false", so a new status
        // and a change in which statuses can be chosen both alter the snapshot; rows without an
        // item map to null.
        fun rows() = (0 until adapter.itemCount).map { (adapter as com.pririnia.main.appointment.adapter.AppointmentStatusHeadersAdapter).getItem(it)
            ?.let { s -> s.appointmentBusinessStatusModel?.status_name + "|" + s.isDisabled } }
        val before = rows()
        // A second screen for the same appointment does the assigning, so a change in the first
        // screen's adapter could only come from that screen still following the visit.
        val screen = org.robolectric.Robolectric.buildActivity(AppointmentStatusListActivity::class.java, intent).setup()
        try { assignSeen(screen.get(), appt) } finally { screen.pause().stop().destroy() }
        assertEquals(before, rows())
    }

    /** A visit synced while the current screen is not one of the app's own screens (a notification's pass-through) is still stored. */
    @Test
    fun aVisitSyncedUnderAForeignCurrentScreenIsStored() {
        signIn("paula.evans@example.test", "Patient#201")
        val reason = bookWithMaya()
        // Only create() runs, and the sync below then happens while this activity is the recorded
        // current screen.
        org.robolectric.Robolectric.buildActivity(com.pririnia.receiver.NotificationReceiverActivity::class.java).create()
        assertTrue(com.pririnia.ApplicationClass.self.currentClass is com.pririnia.receiver.NotificationReceiverActivity)
        // The sync is requested from the shared process directly with the application context, so
        // no screen of the app starts it.
        com.pririnia.main.appointment.AppointmentProcess.self.callAppointmentRequest(RuntimeEnvironment.getApplication(),
            Constants.API_REQUEST_FLAG.SYNC_UPDATE, null, 0)
        settle(4000)
        val realm = RealmManager.self.realmInstance
        realm.refresh()
        assertNotNull("the booked visit stored by the sync", realm.where(AppointmentModel::class.java).equalTo("reason", reason).findFirst())
    }

    /**
     * Assigns the Seen status through the status screen's dialog, then checks it twice: once in
     * the server's own answer and once in the local store.
     */
    private fun assignSeen(activity: AppointmentStatusListActivity, appt: AppointmentModel) {
        settle(2000)
        val list = activity.findViewById<RecyclerView>(R.id.recyclerViewStatusList)!!
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        // the business's "Seen" status, offered for assigning (not yet on the appointment)
        var row: android.view.View? = null
        // Only laid-out children are searched, and a later row named Seen replaces an earlier one,
        // so the last match on screen is the one clicked.
        for (i in 0 until list.childCount) {
            val v = list.getChildAt(i)
            val name = v.findViewById<android.widget.TextView>(R.id.txtStatusName)?.text?.toString()
            if (name == "Seen") row = v
        }
        assertNotNull("Seen offered", row)
        // The click goes to the row's inner llItemProvider view, the view that opens the status
        // dialog.
        row!!.findViewById<android.view.View>(R.id.llItemProvider)!!.performClick()
        settle(300)
        // getLatestDialog returns the most recently shown dialog, which here is the one opened by
        // the click just above.
        val dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog()
        assertNotNull(dialog)
        // The status dialog spans the screen's width, as its layout means.
        assertEquals(activity.window.decorView.width, dialog.window!!.decorView.width)
        // The note typed here comes back in the server's answer, joined to the status name.
        dialog.findViewById<android.widget.EditText>(R.id.edNote)!!.setText("seen by test")
        dialog.findViewById<android.view.View>(R.id.tvUpdate)!!.performClick()
        settle(4000)

        // The appointment is reloaded from the server by id, so this check does not depend on the
        // app's own copy.
        val answer = serverPostAsApp("appointment/listv4", mapOf("appt_ids" to appt.id.toString()))
        val statuses = answer.getJSONObject("data").getJSONArray("appointments").getJSONObject(0).getJSONArray("status")
        // Deleted entries are dropped first, then each remaining status becomes "name|note", so
        // "Seen|seen by test" matches only the status carrying the note typed above.
        val names = (0 until statuses.length()).map { statuses.getJSONObject(it) }
            .filter { it.optString("deleted") != "1" }.map { it.optString("status_name") + "|" + it.optString("status_note") }
        assertTrue(names.toString(), names.contains("Seen|seen by test"))

        // The store is refreshed before reading, because the update was written after this
        // instance last read.
        val realm = RealmManager.self.realmInstance
        realm.refresh()
        val stored = realm.where(AppointmentModel::class.java).equalTo("id", appt.id).findFirst()!!
        // The managed object is read here rather than a copy, so its status list reflects the
        // refreshed store; a null list fails on !!, and an empty one fails the any.
        assertTrue(stored.status!!.any { it.appointmentBusinessStatusModel?.status_name == "Seen" })
    }

    @Test
    fun onlineSearchListsThePatientsAppointmentsFromTheServer() {
        signIn("maya.adams@example.test", "Provider#101")
        // The dates and the type are empty strings and the provider and status lists are empty
        // JSON arrays, so patient 201 is the only value given to the search.
        val intent = Intent(RuntimeEnvironment.getApplication(), SearchOnlineAppointmentActivity::class.java)
            .putExtra(Constants.INTENT_KEY.KEY_APPT_START_DATE, "")
            .putExtra(Constants.INTENT_KEY.KEY_APPT_END_DATE, "")
            .putExtra(Constants.INTENT_KEY.KEY_PATIENT_ID, "[201]")
            .putExtra(Constants.INTENT_KEY.KEY_PROVIDER_USER_ID, "[]")
            .putExtra(Constants.INTENT_KEY.KEY_APPT_STATUS, "[]")
            .putExtra(Constants.INTENT_KEY.KEY_APPT_STATUS_ID, "[]")
            .putExtra(Constants.INTENT_KEY.KEY_APPT_TYPE_ID, "")
        val activity = start(SearchOnlineAppointmentActivity::class.java, intent)
        settle(4000)
        val list = activity.findViewById<RecyclerView>(R.id.recyclerViewCommon)!!
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        val adapter = list.adapter as OnlineAppointmentsAdapter
        // Positions whose getItem throws or returns null are skipped, so only real appointment
        // items are checked.
        val found = (0 until adapter.itemCount).mapNotNull { runCatching { adapter.getItem(it) }.getOrNull() }
        assertTrue("found some", found.isNotEmpty())
        // all is true on an empty list, which is why the non-empty check comes first.
        assertTrue(found.all { it.prim_pt_id == 201L })
        // Each row names its patient, as the server's answer carries it.
        assertTrue(found.all { it.patientUserModel?.first_name == "Paula" })
    }

    @Test
    fun providerClaimsAnOnDemandVisitFromTheQueue() {
        server()
        // A random UUID in the reason tells this booking apart from other visits on the server,
        // including those left by earlier runs.
        val reason = "on demand " + java.util.UUID.randomUUID()
        val booked = httpRequest("http://127.0.0.1:18080/patientmobileappointment?userid=201&authkey=" + keyOf("paula.evans@example.test", "Patient#201"),
            mapOf("type_id" to "2", "provider_id" to "0", "reason" to reason))
        // assertEquals takes the body as its message, so a refused booking shows the server's
        // answer in the failure.
        assertEquals(booked.second, 200, booked.first)

        signIn("maya.adams@example.test", "Provider#101")
        val activity = start(AppointmentsActivity::class.java)
        settle(2000)
        // The unclaimed button fills the on-demand panel, and the queue's list is then looked up
        // inside flOnDemandAppt, the panel holding it.
        activity.findViewById<android.view.View>(R.id.btnUnclaimed)!!.performClick()
        settle(4000)
        val list = activity.findViewById<android.view.ViewGroup>(R.id.flOnDemandAppt)!!.findViewById<RecyclerView>(R.id.recyclerViewCommon)!!
        // A layout 4000 pixels tall binds more rows than the usual 1920, since the queue can hold
        // many visits.
        list.measure(0, 0); list.layout(0, 0, 1080, 4000)
        val adapter = list.adapter as OnlineAppointmentsAdapter
        // first throws if no row carries the booked reason, which fails the test when the visit is
        // missing from the queue; positions whose getItem throws count as no match.
        val pos = (0 until adapter.itemCount).first { runCatching { adapter.getItem(it)?.reason }.getOrNull() == reason }
        val apptId = adapter.getItem(pos)!!.id!!
        // Scrolling and laying out again puts the row at pos on screen, because
        // findViewHolderForAdapterPosition returns only holders of laid-out rows.
        list.scrollToPosition(pos); list.layout(0, 0, 1080, 4000)
        list.findViewHolderForAdapterPosition(pos)!!.itemView.findViewById<android.view.View>(R.id.btnClaimAppointment)!!.performClick()
        // The confirmation may be an AppCompat or a framework AlertDialog; either way its positive
        // button confirms the claim, and any other dialog gets no click.
        when (val ask = org.robolectric.shadows.ShadowDialog.getLatestDialog()) {
            is androidx.appcompat.app.AlertDialog -> ask.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
            is android.app.AlertDialog -> ask.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        }
        settle(3000)

        // The claimed visit is read back from the server by id: claim_by must name provider 101
        // and is_claim must be 0.
        val held = serverPostAsApp("appointment/listv4", mapOf("appt_ids" to apptId.toString()))
            .getJSONObject("data").getJSONArray("appointments").getJSONObject(0)
        assertEquals(101L, held.optLong("claim_by"))
        assertEquals("a claimed visit no longer reads as on demand", 0, held.optInt("is_claim"))
    }

    @Test
    fun patientHomeArmsTheUpcomingVisitReminderWhichNotifies() {
        // A visit later today (the home's reminders cover today's visits), booked as the patient on the booking page.
        val later = java.time.LocalDateTime.now(java.time.ZoneOffset.UTC).plusMinutes(60).let {
            // Targets one hour from now in UTC; if that crosses midnight it falls back to 23:59
            // today. For example, 23:30 plus 60 minutes is 00:30 tomorrow, so the start of
            // tomorrow minus one minute, 23:59 today, is used.
            if (it.toLocalDate() == java.time.LocalDate.now(java.time.ZoneOffset.UTC)) it else it.toLocalDate().atStartOfDay().minusMinutes(1)
        }
        server()
        // The date goes out in ISO form and the time as zero-padded hours and minutes, so 9:05 is
        // sent as 09:05.
        httpRequest("http://127.0.0.1:18080/patientmobileappointment?userid=201&authkey=" + keyOf("paula.evans@example.test", "Patient#201"),
            mapOf("type_id" to "1", "provider_id" to "101", "reason" to "later today", "date" to later.toLocalDate().toString(),
                "time" to "%02d:%02d".format(later.hour, later.minute)))
        // signIn's result is an intent for the home screen, which is started next so that the home
        // can arm its reminders.
        val main = signIn("paula.evans@example.test", "Patient#201")
        val app = RuntimeEnvironment.getApplication()
        start(MainActivity::class.java, main)
        settle(5000)
        // The shadow AlarmManager keeps every alarm set so far; each alarm's PendingIntent is
        // opened to its saved intent to find the one aimed at the reminder receiver.
        val alarms = shadowOf(app.getSystemService(android.app.AlarmManager::class.java)).scheduledAlarms
        val reminder = alarms.mapNotNull { it.operation }.map { shadowOf(it).savedIntent }
            .firstOrNull { it.component?.className == UpcomingAppointmentAlarmReceiver::class.java.name }
        // The alarm count goes into the message, so a failure shows whether no alarms were set or
        // only other alarms were.
        assertNotNull("upcoming visit reminder armed: " + alarms.size, reminder)

        // The receiver is called directly with the saved intent, as AlarmManager would deliver it
        // when the alarm comes due.
        UpcomingAppointmentAlarmReceiver().onReceive(app, reminder!!)
        val shown = shadowOf(app.getSystemService(android.app.NotificationManager::class.java)).allNotifications
        // Any posted notification on the upcoming-visit channel counts; the shadow
        // NotificationManager lists every notification posted so far.
        assertTrue("reminder shown", shown.any { it.channelId == Constants.UPCOMING_APPT_NOTIFICATION_CHANNEL })
    }

    @Test
    fun unreadVisitsReminderShowsWhenItsAlarmFiresAndArmsTheNext() {
        signIn("paula.evans@example.test", "Patient#201")
        val app = RuntimeEnvironment.getApplication()
        // The alarm fires as AlarmManager delivers it.
        com.pririnia.receiver.AppointmentAlarmReceiver().onReceive(app, Intent(app, com.pririnia.receiver.AppointmentAlarmReceiver::class.java))
        // The notification is looked up under the appointment notification id; getNotification
        // returns null when nothing was posted under it.
        val shown = shadowOf(app.getSystemService(android.app.NotificationManager::class.java)).getNotification(
            Constants.NOTIFICATION_TYPE.APPOINTMENT.notificationId)
        assertNotNull("unread visits reminder shown", shown)
        // Each scheduled alarm's PendingIntent is opened to the class its saved intent targets;
        // finding the receiver's own class among them shows it armed its next run.
        val next = shadowOf(app.getSystemService(android.app.AlarmManager::class.java)).scheduledAlarms
            .mapNotNull { it.operation }.map { shadowOf(it).savedIntent.component?.className }
        assertTrue(next.toString(), next.contains(com.pririnia.receiver.AppointmentAlarmReceiver::class.java.name))
    }

    /** Opens the appointments tab of the patient's home (MainActivity) as a tap on it does. */
    private fun appointmentsTab(main: Intent): MainActivity {
        val home = start(MainActivity::class.java, main)
        settle(3000)
        // The tab is chosen by the index the APPOINTMENT menu entry reports and selected as a tap
        // would, which fires the tab listener.
        home.findViewById<com.google.android.material.tabs.TabLayout>(R.id.tabLayout)!!
            .getTabAt(com.pririnia.main.home.NavigationUtils.APP_MENU.APPOINTMENT.menuValue())!!.select()
        settle(2000)
        return home
    }

    @Test
    fun patientBooksAVisitOnTheBookingPage() {
        val home = appointmentsTab(signIn("paula.evans@example.test", "Patient#201"))
        // Whichever of the two add buttons is shown gets clicked; first throws if neither is
        // shown.
        val fab = listOf(R.id.rlFabAppt, R.id.fabIcon).map { home.findViewById<android.view.View>(it)!! }.first { it.isShown }
        fab.performClick()
        val booking = nextStarted()
        assertEquals(WebDetailActivity::class.java.name, booking?.component?.className)
        val url = booking!!.getStringExtra(Constants.INTENT_KEY.KEY_WEB_URL)!!
        val web = start(WebDetailActivity::class.java, booking)
        // The WebView must load exactly the booking address carried in the intent.
        assertEquals(url, shadowOf(web.findViewById<WebView>(R.id.webappointmentDetail)!!).lastLoadedUrl)
        // The page the WebView shows is the booking form; submitting it (as the WebView does) books the visit.
        val form = httpRequest(url)
        assertTrue(form.second, form.first == 200 && form.second.contains("<form"))
        val reason = "booked " + java.util.UUID.randomUUID()
        // Posting the form's fields to the same address submits the booking as the page's form
        // would; the random reason lets the check below find only this booking.
        val done = httpRequest(url, mapOf("type_id" to "2", "patient_id" to "201", "provider_id" to "101", "reason" to reason))
        assertEquals(done.second, 200, done.first)
        // The server's list for patient 201 must include a visit with exactly that reason.
        val held = serverPostAsApp("appointment/listv4", mapOf("patient_user_ids" to "201")).getJSONObject("data").getJSONArray("appointments")
        assertTrue((0 until held.length()).any { held.getJSONObject(it).optString("reason") == reason })
    }

    /** Logs [email] in over HTTP (as another device would) and returns its auth key. */
    private fun keyOf(email: String, password: String): String =
        JSONObject(httpRequest("http://127.0.0.1:18080/api/user/login",
            mapOf("email" to email, "password" to password, "devicetype" to "1")).second).getString("authkey")

    /** Patient 201 books a visit with provider 101 on the booking page; returns the reason it was booked for. */
    private fun bookWithMaya(): String {
        server()
        val reason = "visit " + java.util.UUID.randomUUID()
        // The auth key comes from a fresh API login of patient 201 on every booking.
        val booked = httpRequest("http://127.0.0.1:18080/patientmobileappointment?userid=201&authkey=" + keyOf("paula.evans@example.test", "Patient#201"),
            mapOf("type_id" to "1", "provider_id" to "101", "reason" to reason))
        assertEquals(booked.second, 200, booked.first)
        return reason
    }

    @Test
    fun approvingASeenVisitsChartAfterSigningReachesTheServer() {
        val reason = bookWithMaya()
        // The provider's key comes from a direct API login, so the listing and the status update
        // below happen outside the app.
        val mayaKey = keyOf("maya.adams@example.test", "Provider#101")
        val listed = JSONObject(httpRequest("http://127.0.0.1:18080/api/appointment/listv4",
            mapOf("userid" to "101", "authkey" to mayaKey, "patient_name" to "Paula")).second)
            .getJSONObject("data").getJSONArray("appointments")
        // The patient_name filter narrows the listing before the search by reason; first throws
        // when no listed visit has the booked reason.
        val id = (0 until listed.length()).map { listed.getJSONObject(it) }.first { it.optString("reason") == reason }.getLong("id")
        // The front desk marks the visit seen: its chart now waits for the provider's signature.
        val seen = httpRequest("http://127.0.0.1:18080/api/appointment/apptstatusupdate", mapOf("userid" to "101", "authkey" to mayaKey,
            "appointment_id" to id.toString(), "appointment_status_ids" to "[{\"id\":3,\"action\":1,\"note\":\"\"}]"))
        assertEquals(seen.second, 200, seen.first)

        signIn("maya.adams@example.test", "Provider#101")
        val realm = RealmManager.self.realmInstance
        realm.refresh()
        // The synced visit is detached so that its thread id can open the list.
        val appt = realm.copyFromRealm(realm.where(AppointmentModel::class.java).equalTo("id", id).findFirst()!!)
        val activity = openAppointments(appt.thread_id!!)
        val list = rows(activity)
        // Position 0 must be laid out; the !! fails the test when the first row or its signature
        // icon is missing.
        val sign = list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<android.view.View>(R.id.ivSignature)!!
        assertTrue("sign icon shown", sign.isShown)
        sign.performClick()
        // No signature on file yet: the prescribing setup asks for one, then the approval goes out.
        val signScreen = nextStarted()
        assertEquals(SecureRxSettingDataActivity::class.java.name, signScreen?.component?.className)
        // The signature setup must be started with the appointment-signature request code, the
        // same code the result below carries back.
        assertEquals(Constants.REQUEST_CODE.REQUEST_APPT_SIGNATURE, signScreen!!.getIntExtra(Constants.INTENT_KEY.KEY_REQUEST_CODE, 0))
        // receiveResult delivers RESULT_OK with that request code to the list activity's result
        // handling, as if the signature screen had finished.
        shadowOf(activity).receiveResult(signScreen, android.app.Activity.RESULT_OK,
            Intent().putExtra(Constants.INTENT_KEY.KEY_REQUEST_CODE, Constants.REQUEST_CODE.REQUEST_APPT_SIGNATURE))
        settle(3000)

        val held = serverPostAsApp("appointment/listv4", mapOf("appt_ids" to id.toString()))
            .getJSONObject("data").getJSONArray("appointments").getJSONObject(0)
        // After the approval, the signature-button flag in the server's answer must have dropped
        // to 0.
        assertEquals(0, held.getInt("show_need_signature_button"))
    }

    @Test
    fun providerSeesAPeerVisitAwaitingCollaborativeReview() {
        server()
        val reason = "peer " + java.util.UUID.randomUUID()
        // The peer booking is made as provider 101 on the consult endpoint with the peer
        // appointment type, naming provider 102.
        val booked = httpRequest("http://127.0.0.1:18080/getconsult?userid=101&authkey=" + keyOf("maya.adams@example.test", "Provider#101") +
            "&type=peerappointment", mapOf("provider_id" to "102", "reason" to reason))
        assertEquals(booked.second, 200, booked.first)
        signIn("maya.adams@example.test", "Provider#101")
        val reviews = start(com.pririnia.main.appointment.collaboration.CollaborationReviewActivity::class.java)
        settle(6000)
        // The peer visit is found in the server's listing under 101 as the patient id, by its
        // random reason.
        val peer = serverPostAsApp("appointment/listv4", mapOf("patient_user_ids" to "101")).getJSONObject("data").getJSONArray("appointments")
        val id = (0 until peer.length()).map { peer.getJSONObject(it) }.first { it.optString("reason") == reason }.getLong("id")
        // The "Pending" tab (the pager's current page) lists it.
        val pending = reviews.findViewById<androidx.viewpager.widget.ViewPager>(R.id.viewPager)!!.findViewById<RecyclerView>(R.id.recyclerView)!!
        val adapter = pending.adapter as com.pririnia.main.appointment.collaboration.CollaborationReviewAdapter
        // getAdapterItemCount gives the number of items; the test passes if any item's id equals
        // the id the server returned.
        assertTrue((0 until adapter.getAdapterItemCount()).any { adapter.getItem(it)?.id == id })
    }

    @Test
    fun patientSeesTheMembershipsOfferedByTheirPractice() {
        val home = appointmentsTab(signIn("paula.evans@example.test", "Patient#201"))
        val tab = home.findViewById<android.view.View>(R.id.llMembership)!!
        assertTrue("membership tab shown", tab.isShown)
        tab.performClick()
        settle(4000)
        // The cast fails the test when the tab's content holder shows a fragment other than the
        // membership one.
        val fragment = home.supportFragmentManager.findFragmentById(R.id.tabContent) as com.pririnia.main.appointment.MemberShipFragment
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.rvAppointments)!!
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        // Only laid-out rows are read; a row without the program name view maps to null and never
        // matches.
        val titles = (0 until list.childCount).map { list.getChildAt(it).findViewById<android.widget.TextView>(R.id.tvProgramName)?.text?.toString() }
        assertTrue(titles.toString(), titles.contains("Riverside Care Plus"))
    }

    @Test
    fun arrivingAtTheVisitsLocationIsReportedToThePractice() {
        signIn("paula.evans@example.test", "Patient#201")
        val app = RuntimeEnvironment.getApplication()
        // Fine location is granted first, so the service's location handling is permitted to run.
        shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION)
        val realm = RealmManager.self.realmInstance
        realm.refresh()
        val fences = realm.where(com.pririnia.main.appointment.geofence.GeoFenceLocationModel::class.java).findAll()
        assertTrue("fences of the patient's visits stored by the sync", fences.isNotEmpty())
        // The first stored fence is detached so that its coordinates stay readable after the store
        // changes.
        val fence = realm.copyFromRealm(fences.first()!!)

        val service = org.robolectric.Robolectric.buildService(com.pririnia.services.PririniaLocationService::class.java).create().get()
        // The device's location provider reports a fix at the practice (the host's part: no location provider under Robolectric).
        val fix = android.location.Location("gps").apply { latitude = fence.lat!!.toDouble(); longitude = fence.lng!!.toDouble() }
        // getDeclaredField searches only the service class itself, and isAccessible opens the
        // private field; if the field is renamed, this call throws.
        val callback = com.pririnia.services.PririniaLocationService::class.java.getDeclaredField("locationCallback")
            .apply { isAccessible = true }.get(service) as com.google.android.gms.location.LocationCallback
        // LocationResult.create wraps the single location reading as if the location provider had
        // delivered it.
        callback.onLocationResult(com.google.android.gms.location.LocationResult.create(listOf(fix)))
        settle(3000)

        // lastRequest gives the latest body sent to the geolocation endpoint as a JSON object, or
        // null when nothing was sent.
        val sent = server().lastRequest("/api/appointment/sendgeolocation")
        assertNotNull("arrival sent", sent)
        // The reported appt_id may belong to any stored fence, not only the first, because several
        // fences can share a practice's coordinates.
        assertTrue(sent.toString(), fences.any { it.appt_id == sent!!.get("appt_id").asLong })
        // The sent latitude must equal the fence's latitude to within 0.0001.
        assertEquals(fence.lat!!.toDouble(), sent!!.get("lat").asDouble, 0.0001)
    }

    /** An arrival whose upload fails (no answer from the server) is kept as an offline location of its fence, to be sent again. */
    @Test
    fun anArrivalWhoseUploadFailsIsKeptToBeSentAgain() {
        signIn("paula.evans@example.test", "Patient#201")
        val realm = RealmManager.self.realmInstance
        realm.refresh()
        val process = com.pririnia.main.appointment.geofence.GeoLocationProcess.getSelf()
        // The fence comes from the process's own list, so it is one the process would upload.
        val fence = realm.copyFromRealm(process.getGeoLocationlist(realm)!!.first())
        // The failure is reported under the tag built from the geofence queue tag, an underscore
        // and the fence id; for fence 12, the tag ends in _12.
        process.onException(Constants.REQUEST_QUEUE_TAG.APPOINTMENT_GEOFENCE_LOCATION + "_" + fence.id, java.io.IOException("timeout"))
        settle(2000)
        realm.refresh()
        // Offline entries are compared as pairs of appointment id and geofence location id, so the
        // kept entry must belong to the same visit and the same fence location.
        val kept = process.getGeoLocationListOffline(realm)!!.map { it.appt_id to it.geofence_location_id }
        assertTrue(kept.toString(), kept.contains(fence.appt_id to fence.geofence_location_id))
    }

    @Test
    fun theTypeFilterTellsEVisitsFromOfficeVisits() {
        val home = appointmentsTab(signIn("maya.adams@example.test", "Provider#101"))
        // Two days ahead: Sam Fisher's seeded video visit with Dr. Adams.
        repeat(2) { home.findViewById<android.view.View>(R.id.ivNext)!!.performClick(); settle(1500) }
        fun patientsOf(type: String): List<String> {
            // Each call reopens the type popup, picks the first row whose texts contain the type,
            // waits for the list to reload and returns every text in its laid-out rows.
            home.findViewById<android.view.View>(R.id.btnAllTypes)!!.performClick()
            val types = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow!!.contentView.findViewById<RecyclerView>(R.id.rvPopupwindow)!!
            types.measure(0, 0); types.layout(0, 0, 1080, 1920)
            (0 until types.childCount).map { types.getChildAt(it) }.first { AppTestSupport.textsIn(it).contains(type) }.performClick()
            settle(3000)
            val list = home.findViewById<RecyclerView>(R.id.rvAppointments)!!
            list.measure(0, 0); list.layout(0, 0, 1080, 4000)
            return (0 until list.childCount).flatMap { AppTestSupport.textsIn(list.getChildAt(it)) }
        }
        // The same patient must appear under eVisits and not under Office Visits, on the same day.
        assertTrue(patientsOf("eVisits").contains("Sam Fisher"))
        assertTrue(!patientsOf("Office Visits").contains("Sam Fisher"))
    }

    @Test
    fun providerSeesTheirPatientsMembershipAndOpensTheProgramPage() {
        val home = appointmentsTab(signIn("maya.adams@example.test", "Provider#101"))
        // The membership tab is clicked directly, and the fragment then shown in tabContent is
        // expected to be the membership list.
        home.findViewById<android.view.View>(R.id.llMembership)!!.performClick()
        settle(4000)
        val fragment = home.supportFragmentManager.findFragmentById(R.id.tabContent) as com.pririnia.main.appointment.MemberShipFragment
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.rvAppointments)!!
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        // getChildAt(0) is the first laid-out row; the !! fails when the membership list shows no
        // rows.
        val row = list.getChildAt(0)!!
        // The provider's rows name the provider and the member patient.
        assertEquals("Maya Adams", row.findViewById<android.widget.TextView>(R.id.tvBusinessTitle)!!.text.toString())
        assertEquals("Paula Evans", row.findViewById<android.widget.TextView>(R.id.tvPatientName)!!.text.toString())
        row.findViewById<android.view.View>(R.id.tvViewProgram)!!.performClick()
        val page = nextStarted()
        assertEquals(WebDetailActivity::class.java.name, page?.component?.className)
        // A link the web view can load as it is: the program's page.
        val shown = httpRequest(page!!.getStringExtra(Constants.INTENT_KEY.KEY_WEB_URL)!!)
        assertTrue(shown.second, shown.first == 200 && shown.second.contains("Riverside Care Plus"))
    }

    /** Dr. Adams's Appointments tab of the main screen; returns its list fragment. */
    private fun providersAppointmentsTab(): com.pririnia.main.appointment.AppointmentsFragment {
        val main = start(MainActivity::class.java, signIn("maya.adams@example.test", "Provider#101"))
        settle(2000)
        // Searches the view tree depth first and returns the first TabLayout found, or null when
        // there is none.
        fun tabs(v: android.view.View): com.google.android.material.tabs.TabLayout? = when (v) {
            is com.google.android.material.tabs.TabLayout -> v
            is android.view.ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { tabs(v.getChildAt(it)) }
            else -> null
        }
        // The tab's own view is clicked rather than select() being called, so the tab's click path
        // is what opens the list.
        tabs(main.window.decorView)!!.getTabAt(com.pririnia.main.home.NavigationUtils.APP_MENU.APPOINTMENT.menuValue())!!.view.performClick()
        settle(3000)
        // first throws if no AppointmentsFragment is attached after the tab switch.
        return main.supportFragmentManager.fragments.filterIsInstance<com.pririnia.main.appointment.AppointmentsFragment>().first()
    }

    /** Dr. Adams's appointments filtered to Paula's, as the filter's Apply leaves them; returns the list fragment. */
    private fun paulasFilteredAppointments(): com.pririnia.main.appointment.AppointmentsFragment {
        val list = providersAppointmentsTab()
        // The toolbar's navigation opens the filter pane; what its Apply does: marks the filter shown and hands the
        // list the chosen patient.
        shadowOf(list.requireActivity()).clickMenuItem(android.R.id.home)
        settle(1000)
        // The shown flag on the shared ApptDataUtility is set before onApplyClick, which receives
        // patient 201 and that patient's name, with every other list and both strings empty.
        com.pririnia.main.appointment.ApptDataUtility.self.isShowFilterData = true
        list.onApplyClick(arrayListOf(201L), arrayListOf("Paula Evans"), arrayListOf(), arrayListOf(), arrayListOf(), arrayListOf(), "", "")
        settle(3000)
        return list
    }

    @Test
    fun afterAFilterIsAppliedSearchOnlineOpensTheOnlineSearch() {
        val list = paulasFilteredAppointments()
        val button = list.requireView().findViewById<android.view.View>(R.id.btnSearchOnline)!!
        assertTrue("Search online shows with the filter's results", button.isShown)
        button.performClick()
        assertEquals(SearchOnlineAppointmentActivity::class.java.name, nextStarted()?.component?.className)
    }

    @Test
    fun theToolbarsClearTakesTheFilterOff() {
        val list = paulasFilteredAppointments()
        val clear = list.requireActivity().findViewById<android.view.View>(R.id.action_clear)
        // findViewById returns null when the clear item is not in the view tree; the == true check
        // turns that into a failed assertion instead of a crash.
        assertTrue("Clear shows in the toolbar", clear?.isShown == true)
        clear!!.performClick()
        settle(3000)
        // The filter state is read from the shared ApptDataUtility instance rather than from the
        // fragment.
        assertTrue("the filter is off", !com.pririnia.main.appointment.ApptDataUtility.self.isShowFilterData)
        assertTrue(!list.requireView().findViewById<android.view.View>(R.id.btnSearchOnline)!!.isShown)
    }

    /** The toolbar's navigation shows as the filter's button and opens it; Close shows only over the open filter and closes it. */
    @Test
    fun theToolbarsFilterButtonOpensTheFilterAndItsCloseClosesIt() {
        val main = providersAppointmentsTab().requireActivity() as MainActivity
        // Drawables loaded from one resource share a ConstantState, so comparing the two tells
        // whether the toolbar shows the filter icon.
        val filterIcon = androidx.core.content.ContextCompat.getDrawable(main, R.drawable.ic_nav_filter)!!.constantState
        assertEquals(filterIcon, main.toolbar.navigationIcon?.constantState)
        // Refresh and Close, on which this tab doesn't act, don't show.
        assertTrue(main.findViewById<android.view.View>(R.id.menu_refresh)?.isShown != true)
        val close = main.findViewById<android.view.View>(R.id.ivClose)!!
        assertTrue(!close.isShown)
        shadowOf(main).clickMenuItem(android.R.id.home)
        settle(1000)
        // The filter object exists once the pane has been opened; the !! fails if it does not.
        val filter = com.pririnia.main.appointment.ApptDataUtility.self.appointmentFilter!!
        // The pane's shown state and the Close icon's visibility must change together: both on
        // here, both off after the close below.
        assertTrue(filter.isFilterViewShown() && close.isShown)
        close.performClick()
        settle(1000)
        assertTrue(!filter.isFilterViewShown() && !close.isShown)
    }

    @Test
    fun theProvidersTitleMenuListsTheirViewsAndOpensCollaborativeReview() {
        val list = providersAppointmentsTab()
        // Clicking the toolbar title opens a popup of views, which is read through
        // latestPopupWindow.
        list.requireActivity().findViewById<android.view.View>(R.id.llToolbarTitle)!!.performClick()
        settle(1000)
        val rows = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow!!.contentView.findViewById<RecyclerView>(R.id.rvPopupwindow)!!
        rows.measure(0, 0); rows.layout(0, 0, 1080, 1920)
        // A provider's menu leaves out the unclaimed and assigned-to-me rows; the practice shows collaborative review.
        assertEquals(listOf("All", "Open Encounter", "Completed", "Canceled", "Collaborative review"), com.pririnia.AppTestSupport.textsIn(rows))
        // Index 4 is the fifth row, Collaborative review in the list asserted above.
        rows.getChildAt(4).performClick()
        assertEquals(com.pririnia.main.appointment.collaboration.CollaborationReviewActivity::class.java.name, nextStarted()?.component?.className)
    }

    /** After the title menu's Open Encounter and back to All, a push leaves the day's rows under the day. */
    @Test
    fun aPushAfterAnotherViewLeavesTheDayListItsDaysRows() {
        // A thread-safe queue collects pushes from the server's sink; only pushes addressed to
        // user 101 are kept, and poll below waits for one.
        val pushes = java.util.concurrent.LinkedBlockingQueue<com.google.gson.JsonObject>()
        server().setPushSink { user, payload -> if (user == "101") pushes.add(payload) }
        val main = providersAppointmentsTab().requireActivity()
        fun view(title: String) {
            main.findViewById<android.view.View>(R.id.llToolbarTitle)!!.performClick()
            settle(1000)
            val rows = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow!!.contentView.findViewById<RecyclerView>(R.id.rvPopupwindow)!!
            rows.measure(0, 0); rows.layout(0, 0, 1080, 1920)
            (0 until rows.childCount).map { rows.getChildAt(it) }.first { AppTestSupport.textsIn(it) == listOf(title) }.performClick()
            settle(3000)
        }
        fun patients(): List<String> {
            val list = main.findViewById<RecyclerView>(R.id.rvAppointments)!!
            list.measure(0, 0); list.layout(0, 0, 1080, 4000)
            // Rows without the patient name view are skipped.
            return (0 until list.childCount).mapNotNull { list.getChildAt(it).findViewById<android.widget.TextView>(R.id.txtPatient)?.text?.toString() }
        }
        view("Open Encounter")
        view("All")
        // Tomorrow: Paula's seeded check-up with Dr. Adams.
        main.findViewById<android.view.View>(R.id.ivNext)!!.performClick()
        settle(3000)
        // The day's patients are captured before the push, so the list can be compared exactly
        // afterwards.
        val day = patients()
        assertTrue(day.toString(), day.contains("Paula Evans") && !day.contains("Sam Fisher"))
        // Dr. Baker sets a status of Sam Fisher's visit (two days ahead); its push reaches Dr. Adams's app.
        httpRequest("http://127.0.0.1:18080/api/appointment/apptstatusupdate", mapOf("authkey" to keyOf("omar.baker@example.test", "Provider#102"),
            "appointment_id" to storedAppointment(202, 101).id.toString(), "appointment_status_ids" to "[{\"id\":2,\"action\":1,\"note\":\"\"}]"))
        // poll waits up to 10 seconds for the push that the update caused.
        val push = pushes.poll(10, java.util.concurrent.TimeUnit.SECONDS)
        // The push is delivered by calling the messaging service directly with a RemoteMessage
        // whose "data" entry holds the push's JSON as text.
        org.robolectric.Robolectric.buildService(com.pririnia.firebasemessaging.PririniaFirebaseMessagingService::class.java).create().get().onMessageReceived(
            com.google.firebase.messaging.RemoteMessage.Builder("101@fcm.googleapis.com").setData(mapOf("data" to push.toString())).build())
        settle(5000)
        // The rows must show the same names, in the same order, as before the push.
        assertEquals(day, patients())
    }

    @Test
    fun thePatientsCanceledViewListsOnlyCanceledVisits() {
        val home = appointmentsTab(signIn("paula.evans@example.test", "Patient#201"))
        home.findViewById<android.view.View>(R.id.llToolbarTitle)!!.performClick()
        settle(1000)
        // The title popup's rows are laid out so their texts can be searched for the Canceled
        // view.
        val menu = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow!!.contentView.findViewById<RecyclerView>(R.id.rvPopupwindow)!!
        menu.measure(0, 0); menu.layout(0, 0, 1080, 1920)
        (0 until menu.childCount).map { menu.getChildAt(it) }.first { AppTestSupport.textsIn(it).contains("Canceled") }.performClick()
        settle(3000)
        val list = home.findViewById<RecyclerView>(R.id.rvAppointments)!!
        list.measure(0, 0); list.layout(0, 0, 1080, 4000)
        // Paula's seeded visits are scheduled, not canceled: the view leaves them out.
        val statuses = (0 until list.childCount).mapNotNull { list.getChildAt(it).findViewById<android.widget.TextView>(R.id.txtStatus)?.text?.toString() }
        // all is also true when no row is shown, so an empty canceled view passes.
        assertTrue(statuses.toString(), statuses.all { it == "Canceled" })
    }

    @Test
    fun theFilterProviderPickerListsTheProvidersOfTheChosenLocations() {
        val list = providersAppointmentsTab()
        // The provider search icon opens the filter fields, and the provider field then opens its
        // chip picker.
        list.requireView().findViewById<android.view.View>(R.id.ivProviderSearch)!!.performClick()
        settle(2000)
        list.requireView().findViewById<android.view.View>(R.id.tvProvider)!!.performClick()
        settle(1000)
        val chips = list.requireView().findViewById<com.pririnia.view.composeview.ComposeChipsView>(R.id.cvProvider)!!
        // The picker's list lives in the private popupBinding field of ComposeChipsView, reached
        // by reflection; the cast requires that binding type.
        val rows = (com.pririnia.view.composeview.ComposeChipsView::class.java.getDeclaredField("popupBinding").apply { isAccessible = true }
            .get(chips) as com.pririnia.databinding.PopupChipsDemoBinding).rvChipsUserList
        rows.measure(0, 0); rows.layout(0, 0, 1080, 1920)
        assertTrue("the picker lists Dr. Adams", com.pririnia.AppTestSupport.textsIn(rows).any { it.contains("Maya Adams") })
    }

    /** An arrival at a practice where the patient has more than one visit marks each of those visits checked in. */
    @Test
    fun anArrivalMarksEachVisitAtThePracticeCheckedIn() {
        signIn("paula.evans@example.test", "Patient#201")
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION)
        val realm = RealmManager.self.realmInstance
        realm.refresh()
        // Copying the whole result detaches every fence, so their checkInTime values stay as they
        // were before the arrival.
        val fences = realm.copyFromRealm(realm.where(com.pririnia.main.appointment.geofence.GeoFenceLocationModel::class.java).findAll())
        val practice = fences.first()
        // Paula's seeded check-up and on-demand visit are both at the practice's first location.
        val here = fences.filter { it.lat == practice.lat && it.lng == practice.lng }
        // More than one fence must share the spot and none may be checked in yet; otherwise the
        // test could pass without the arrival doing anything.
        assertTrue(here.size.toString(), here.size > 1 && here.all { it.checkInTime.isNullOrEmpty() })

        val service = org.robolectric.Robolectric.buildService(com.pririnia.services.PririniaLocationService::class.java).create().get()
        val fix = android.location.Location("gps").apply { latitude = practice.lat!!.toDouble(); longitude = practice.lng!!.toDouble() }
        val callback = com.pririnia.services.PririniaLocationService::class.java.getDeclaredField("locationCallback")
            .apply { isAccessible = true }.get(service) as com.google.android.gms.location.LocationCallback
        callback.onLocationResult(com.google.android.gms.location.LocationResult.create(listOf(fix)))
        settle(3000)

        realm.refresh()
        // Each fence is read again from the refreshed store by id, because the detached copies
        // above never see the new check-in time.
        val checkIns = here.map { f ->
            realm.where(com.pririnia.main.appointment.geofence.GeoFenceLocationModel::class.java).equalTo("id", f.id).findFirst()?.checkInTime
        }
        // A fence missing from the store yields null, which counts as not checked in.
        assertTrue(checkIns.toString(), checkIns.all { !it.isNullOrEmpty() })
    }

    /** With a visit type chosen, the on-demand queue lists that type's visits only. */
    @Test
    fun theOnDemandQueueKeepsTheChosenVisitType() {
        server()
        val reason = "office on demand " + java.util.UUID.randomUUID()
        // This visit is booked with type 1, and the queue is filtered to eVisits below.
        val booked = httpRequest("http://127.0.0.1:18080/patientmobileappointment?userid=201&authkey=" + keyOf("paula.evans@example.test", "Patient#201"),
            mapOf("type_id" to "1", "provider_id" to "0", "reason" to reason))
        assertEquals(booked.second, 200, booked.first)

        signIn("maya.adams@example.test", "Provider#101")
        val activity = start(AppointmentsActivity::class.java)
        settle(2000)
        activity.findViewById<android.view.View>(R.id.btnAllTypes)!!.performClick()
        // The type popup is laid out and its eVisits row picked before the queue is opened, so the
        // queue loads under that choice.
        val types = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow!!.contentView.findViewById<RecyclerView>(R.id.rvPopupwindow)!!
        types.measure(0, 0); types.layout(0, 0, 1080, 1920)
        (0 until types.childCount).map { types.getChildAt(it) }.first { AppTestSupport.textsIn(it).contains("eVisits") }.performClick()
        settle(2000)
        activity.findViewById<android.view.View>(R.id.btnUnclaimed)!!.performClick()
        settle(4000)
        val list = activity.findViewById<android.view.ViewGroup>(R.id.flOnDemandAppt)!!.findViewById<RecyclerView>(R.id.recyclerViewCommon)!!
        val adapter = list.adapter as OnlineAppointmentsAdapter
        // Positions whose getItem throws or returns null are left out of the shown visits.
        val shown = (0 until adapter.itemCount).mapNotNull { runCatching { adapter.getItem(it) }.getOrNull() }
        // The seeded on-demand video visit is an eVisit; the office visit just booked is not.
        assertTrue(shown.map { it.reason }.toString(), shown.any { it.reason == "Sore throat" } && shown.none { it.reason == reason })
    }

    /** Two location statuses whose status id and location id run together to the same text (status 9 at location 91,
     * status 99 at location 1) are both stored by the appointment sync. */
    @Test
    fun locationStatusesWhoseIdsRunTogetherAreBothStored() {
        signIn("maya.adams@example.test", "Provider#101")
        // Each pair is a status id and a location id; the filter below keeps the pairs in this
        // order.
        val pairs = listOf(9 to 91L, 99 to 1L)
        // A real sync answer is fetched from the server and then extended, so the added statuses
        // arrive alongside the normal data.
        val answer = serverPostAsApp("appointment/listv4", mapOf("flag" to Constants.API_REQUEST_FLAG.SYNC_UPDATE))
        val statuses = answer.getJSONObject("data").getJSONArray("location_statuses")
        for ((status, location) in pairs) {
            // The status id goes in as a string and the location id as a number; the other fields
            // are filled so the entry reads like a server row.
            statuses.put(JSONObject().put("status_id", status.toString()).put("status_name", "Status $status").put("status_color", "#2E7D32")
                .put("deleted", "0").put("created_at", "2020-01-01 00:00:00").put("updated_at", "2020-01-01 00:00:00")
                .put("location_id", location).put("for_me", "1"))
        }
        // The answer is handed straight to the process's response handler under the appointment
        // queue tag, as if the app's own request had returned it.
        com.pririnia.main.appointment.AppointmentProcess.self.onResponse(Constants.REQUEST_QUEUE_TAG.APPOINTMENT, answer)
        settle(4000)
        val realm = RealmManager.self.realmInstance
        realm.refresh()
        // The filter keeps the pairs in order, so the result equals pairs only when both statuses
        // are found, each by its nested status id and its location id together.
        val stored = pairs.filter { (status, location) -> realm.where(com.pririnia.main.appointment.model.LocationStatus::class.java)
            .equalTo("appointmentBusinessStatusModel.status_id", status).equalTo("location_id", location).findFirst() != null }
        assertEquals(pairs, stored)
    }
}
