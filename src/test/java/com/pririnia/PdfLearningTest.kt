/*
 * Drives the app's real activities, view models and notification code on the JVM under
 * DeviceRunner, against a server replacement reached through AppTestSupport's HTTP helpers. Each
 * test first signs in with logIn or signIn, which the auth-key calls and server posts need, then
 * starts a screen and calls settle so the screen's background requests and Realm writes can
 * finish. Results are checked in three places: the views, the shared RealmManager instance, and
 * the server's own answers. Notifications are read back through Robolectric's NotificationManager
 * shadow and their pending intents are sent by hand. Started activities only record their start,
 * so each one is taken with nextStartedOf or nextStarted and started in turn.
 */
package com.pririnia

import com.pririnia.AppTestSupport.parcelled
import com.pririnia.AppTestSupport.logIn
import com.pririnia.AppTestSupport.serverPostWithAuthKey
import com.pririnia.AppTestSupport.httpRequest
import com.pririnia.AppTestSupport.apiUrl
import com.pririnia.AppTestSupport.withAuthKey
import com.pririnia.host.DeviceRunner
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.pririnia.AppTestSupport.nextStarted
import com.pririnia.AppTestSupport.server
import com.pririnia.AppTestSupport.settle
import com.pririnia.AppTestSupport.start
import com.pririnia.main.learningcenter.LCTrainingModel
import com.pririnia.main.learningcenter.LearningCenterFragmentActivity
import com.pririnia.main.login.LoginActivity
import com.pririnia.main.pdfcenter.PdfCenterActivity
import com.pririnia.main.pdfcenter.PdfCenterData
import com.pririnia.main.sleepcare.SCWesperResultActivity
import com.pririnia.main.sleepcare.SCAgeLabDynamicActivity
import com.pririnia.main.sleepcare.SCHomeActivity
import com.pririnia.main.sleepcare.SCSeeDoctorOnlineActivity
import com.pririnia.main.appointment.WebDetailActivity
import com.pririnia.host.DeviceWebView
import com.pririnia.AppTestSupport.nextStartedOf
import com.pririnia.AppTestSupport.waitFor
import android.webkit.WebView
import org.robolectric.shadow.api.Shadow
import com.pririnia.main.sleepcare.SCYourSessionsActivity
import com.pririnia.main.sync.DataSyncActivity
import com.pririnia.utils.Constants
import com.pririnia.utils.AppPreference
import org.robolectric.RuntimeEnvironment
import com.pririnia.realm.persistence.RealmManager
import com.pririnia.utils.AppMethods
import android.app.NotificationManager
import com.pririnia.main.home.MainActivity
import com.pririnia.receiver.NotificationReceiverActivity
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.shadows.ShadowAlertDialog
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder

/** PDF Center (list and delete, its ready notification), Learning Center (trainings synced and counted), sleep care (sessions, outside pages). */
@RunWith(DeviceRunner::class)
class PdfLearningTest {

    /**
     * Makes a PDF on the server from a fresh thread so the list has a known item, then walks
     * through select, tap, delete and confirm, and checks that the PDF is gone from Realm and from
     * the server's /pdfcenter answer.
     */
    @Test
    fun pdfCenterListsTheUsersPdfsAndDeletesTheSelectedOne() {
        logIn("maya.adams@example.test", "Provider#101")
        // A non-empty auth key shows that the login stored what serverPostWithAuthKey signs with,
        // and the posts below depend on it.
        assertTrue(com.pririnia.utils.AppMethods.createAuthKey().isNotEmpty())
        // A PDF of one of the provider's threads, made on the server (as ThreadInfo's export does).
        val thread = serverPostWithAuthKey("/message/createv3", mapOf("receiver" to "paula.evans", "thread_name" to "PDF center ${System.nanoTime()}",
            "content" to "Please review the attached results"))
        // The code takes index 0 of data.threads as the thread just created; System.nanoTime() in
        // the thread name keeps repeated runs from producing the same name.
        val threadId = data(thread).getAsJsonArray("threads")[0].asJsonObject.get("thread_id").asLong
        // This answer's id and url are what the Realm row and the server list are checked against
        // later.
        val pdf = data(serverPostWithAuthKey("/pdf/thread", mapOf("thread_id" to "$threadId")))
        val pdfId = pdf.get("id").asLong

        // Settings → auto-download off (as NewSettingFragment stores it): the PDF stays on the server and its cell shows the
        // download button. With auto-download on, the cell previews the downloaded file through PdfRenderer, which can't
        // open a file descriptor on the JVM (FileDescriptor.getOwnerId$ is Android's own).
        val details = ApplicationClass.self.getUsersDataSyncDetails()!!
        // Constants.USER_ID is set by the login, and the setting is kept per user id. It is
        // written back to preferences on the next line, before the activity starts.
        details.setAutoDownload(Constants.USER_ID?.toLong(), false)
        AppPreference.setUserDataSyncDetails(ApplicationClass.self, details)

        // More → PDF Center
        val activity = start(PdfCenterActivity::class.java)
        // Four seconds lets the activity's PDF Center load run and write into Realm before the
        // lookup.
        settle(4000)
        // The lookup is by the server's id. A missing row means the load did not store it, and a
        // different url means the row holds another record.
        val stored = RealmManager.self.realmInstance.where(PdfCenterData::class.java).equalTo("id", pdfId).findFirst()
        assertNotNull(stored)
        assertEquals(pdf.get("url").asString, stored!!.url)
        // The message tab lists it first (newest id first) and offers "select".
        assertEquals(View.VISIBLE, activity.binding.includetoolbar.btnSave.visibility)

        // Select → tap the PDF → delete → yes
        activity.binding.includetoolbar.btnSave.performClick()
        settle(500)
        // The view pager holds one page per tab. firstShownRecycler returns the first list that
        // has items.
        val list = firstShownRecycler(activity.binding.viewPager)
        assertNotNull(list)
        // Under Robolectric no window pass lays the list out, so an explicit 1080×1920 measure and
        // layout is needed before findViewHolderForAdapterPosition can return a bound holder.
        list!!.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        // The tile names the PDF and its date under the picture.
        val tile = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertTrue(tile.findViewById<android.widget.TextView>(R.id.tvTitlePDF)!!.let { it.isShown && it.text.isNotEmpty() })
        assertTrue(tile.findViewById<android.widget.TextView>(R.id.tvdDateTimePDF)!!.let { it.isShown && it.text.isNotEmpty() })
        // In selection mode, tapping the card adds the PDF's id to activity.documentIds, which the
        // next assertion reads.
        tile.findViewById<View>(R.id.cardView)!!.performClick()
        settle(500)
        // documentIds ends each id with a comma, so a single selected PDF with id 42 reads "42,".
        assertEquals("$pdfId,", activity.documentIds)
        assertEquals(View.VISIBLE, activity.binding.rlDeleteBottom.visibility)
        // Clicking the delete bar raises the dialog that ShadowAlertDialog.getLatestDialog returns
        // two lines down.
        activity.binding.rlDeleteBottom.performClick()
        settle(300)
        (ShadowAlertDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The confirmed delete goes to the server and removes the Realm row, and four seconds
        // covers both steps.
        settle(4000)

        // Both sides are checked: Realm no longer has the row, and the server's /pdfcenter
        // response text no longer contains the file's url.
        assertNull(RealmManager.self.realmInstance.where(PdfCenterData::class.java).equalTo("id", pdfId).findFirst())
        assertFalse(call("/pdfcenter", emptyMap()).second.contains(pdf.get("url").asString))
    }

    /**
     * Round-trips the answer through a Parcel with its CREATOR and checks each field set here,
     * plus TAG_DATA, which is not set and is expected to read "GsonPdfCenterData".
     */
    @Test
    fun aPdfCenterAnswerComesBackWholeFromAParcel() {
        val back = parcelled(com.pririnia.main.pdfcenter.GsonPdfCenterData().apply {
            message = "Deleted"; status = 1; syncDate = "2026-12-01 10:00:00"; flag = "2"; deletedDocumentIds = "4,5"
        }, com.pririnia.main.pdfcenter.GsonPdfCenterData.CREATOR)
        // Comparing one list makes a failure show all six values side by side.
        assertEquals(listOf("Deleted", 1, "2026-12-01 10:00:00", "2", "GsonPdfCenterData", "4,5"),
            listOf(back.message, back.status, back.syncDate, back.flag, back.TAG_DATA, back.deletedDocumentIds))
    }

    /**
     * Posts two notifications directly. It presses Download on the first and Cancel on the second,
     * and follows each press through NotificationReceiverActivity.
     */
    @Test
    fun thePdfReadyNotificationsDownloadOpensThePdfCenterAndItsCancelRemovesIt() {
        AppTestSupport.signIn("maya.adams@example.test", "Provider#101")
        val app = RuntimeEnvironment.getApplication()
        val nm = shadowOf(app.getSystemService(NotificationManager::class.java))
        // With the app in the background, a PDF's push posts "PDF ready" (PushUtility.onPdfGenerated); the user presses an
        // action, and the system opens the app's relay, which hands it to NotificationReceiver.
        fun press(pdfId: Long, title: Int) {
            // Each press posts a fresh notification whose id is the PDF id, finds the action by
            // its shown title, sends its pending intent, and runs the relay activity that the
            // intent started.
            AppMethods.sendNotificationPfdGenerated(app, PdfCenterData().apply { id = pdfId })
            // The lookup takes an Int, so the Long PDF id is narrowed with toInt, which is how the
            // test expects the notification to be keyed.
            nm.getNotification(pdfId.toInt())!!.actions.first { it.title.toString() == app.getString(title) }.actionIntent.send()
            // Sending the pending intent only records the start. buildActivity(...).setup()
            // actually runs the relay through create, start and resume so it can act.
            Robolectric.buildActivity(NotificationReceiverActivity::class.java, nextStartedOf(NotificationReceiverActivity::class.java)!!).setup()
            settle(1000)
        }
        press(9101L, R.string.download)
        // Download leads the relay to start MainActivity. Starting that recorded intent lets
        // MainActivity go on to the PDF Center, whose start the next line expects.
        start(MainActivity::class.java, nextStartedOf(MainActivity::class.java)!!)
        assertNotNull(nextStartedOf(PdfCenterActivity::class.java))
        // Cancel must remove the notification it was pressed on, so the shadow should then hold
        // nothing under 9102.
        press(9102L, R.string.cancel)
        assertNull(nm.getNotification(9102))
    }

    /**
     * Sends the notification's content intent rather than one of its actions.
     */
    @Test
    fun tappingThePdfReadyNotificationOpensTheApp() {
        AppTestSupport.signIn("maya.adams@example.test", "Provider#101")
        val app = RuntimeEnvironment.getApplication()
        // Drains the activity starts left over from sign-in, so the next recorded start can only
        // come from the content intent.
        while (shadowOf(app).nextStartedActivity != null) Unit
        AppMethods.sendNotificationPfdGenerated(app, PdfCenterData().apply { id = 9103L })
        shadowOf(app.getSystemService(NotificationManager::class.java)).getNotification(9103)!!.contentIntent.send()
        assertEquals(MainActivity::class.java.name, shadowOf(app).nextStartedActivity?.component?.className)
    }

    /**
     * Uses a real server PDF for thread 1002 so the PDF Center opened from the notification has a
     * tile to mark.
     */
    @Test
    fun thePdfReadyDownloadOpensAPdfCenterWhoseSelectMarksItsTiles() {
        val app = RuntimeEnvironment.getApplication()
        start(MainActivity::class.java, AppTestSupport.signIn("maya.adams@example.test", "Provider#101"))
        val pdf = data(serverPostWithAuthKey("/pdf/thread", mapOf("thread_id" to "1002")))
        AppMethods.sendNotificationPfdGenerated(app, PdfCenterData().apply { id = pdf.get("id").asLong; url = pdf.get("url").asString })
        shadowOf(app.getSystemService(NotificationManager::class.java)).getNotification(pdf.get("id").asInt)!!.actions
            .first { it.title.toString() == app.getString(R.string.download) }.actionIntent.send()
        Robolectric.buildActivity(NotificationReceiverActivity::class.java, nextStartedOf(NotificationReceiverActivity::class.java)!!).setup()
        // The new MainActivity opens the PDF Center while its own start (the address book's sync) still runs.
        start(MainActivity::class.java, nextStartedOf(MainActivity::class.java)!!)
        // MainActivity and the PDF Center are both started before any settle, so the PDF Center's
        // load overlaps MainActivity's sync. Eight seconds then lets both finish.
        val center = start(PdfCenterActivity::class.java, nextStartedOf(PdfCenterActivity::class.java)!!)
        settle(8000)
        center.binding.includetoolbar.btnSave.performClick()
        settle(1000)
        val tile = firstShownRecycler(center.binding.viewPager)!!.findViewHolderForAdapterPosition(0)?.itemView
        // rlDeleteSelection must be shown on row 0 after the toolbar's select button is pressed.
        assertTrue("the tiles show their select marks", tile?.findViewById<View>(R.id.rlDeleteSelection)?.isShown == true)
    }

    /**
     * Checks which trainings the patient account receives and the unread count shown on each tab.
     */
    @Test
    fun learningCenterStoresTheTrainingsForTheUserAndCountsUnreadMaterials() {
        logIn("paula.evans@example.test", "Patient#201")
        assertTrue(com.pririnia.utils.AppMethods.createAuthKey().isNotEmpty())
        val activity = start(LearningCenterFragmentActivity::class.java)
        settle(5000)
        val realm = RealmManager.self.realmInstance
        // refresh brings this instance up to the latest Realm version, so it sees the writes the
        // load made after the instance was opened.
        realm.refresh()
        // A patient gets the trainings for patients (1 and 2), not the prescribing one (3).
        val messaging = realm.where(LCTrainingModel::class.java).equalTo("id", 1L).findFirst()
        assertNotNull(messaging)
        assertEquals("Getting started with secure messaging", messaging!!.name)
        // The messaging training is expected to carry exactly one material.
        assertEquals(1, messaging.listMaterials?.size)
        assertNotNull(realm.where(LCTrainingModel::class.java).equalTo("id", 2L).findFirst())
        assertNull(realm.where(LCTrainingModel::class.java).equalTo("id", 3L).findFirst())
        // Each tab shows its unread materials: "Your training" = category 1, "How to use" = category 0.
        assertEquals("1", activity.binding.tvTabACount.text.toString())
        assertEquals("1", activity.binding.tvTabBCount.text.toString())
        assertEquals(View.VISIBLE, activity.binding.tvTabACount.visibility)
    }

    /**
     * Checks ordering: when the view model posts Success, the trainings and the unread total must
     * already be stored. The observer records what it finds at that moment.
     */
    @Test
    fun learningCenterSuccessComesOnceTheTrainingsAndUnreadCountsAreStored() {
        logIn("paula.evans@example.test", "Patient#201")
        val realm = RealmManager.self.realmInstance
        // The table is emptied and the unread total set to "0" first, so any nonzero values seen
        // later can only come from this load.
        realm.executeTransaction { it.delete(LCTrainingModel::class.java) }
        val app = RuntimeEnvironment.getApplication()
        fun unread() = AppPreference.getStringPref(app, AppPreference.PREF_DATA_LEARNING_CENTER, AppPreference.PREF_KEY.LC_TOTAL_UNREAD_COUNT)
        AppPreference.setStingPref(app, AppPreference.PREF_DATA_LEARNING_CENTER, AppPreference.PREF_KEY.LC_TOTAL_UNREAD_COUNT, "0")
        // What a screen observing the result (MainActivity's or More's dialog) finds stored when Success arrives.
        val seen = ArrayList<String>()
        val model = com.pririnia.main.learningcenter.LearningCenterViewModel()
        // observeForever needs no lifecycle owner. Each Success appends a "rows unread" snapshot,
        // for example "2 3" for two trainings and three unread.
        model.azApiResult.observeForever {
            if (it is com.pririnia.network.livedata.AzApiResult.Success<*>) { realm.refresh(); seen.add("${realm.where(LCTrainingModel::class.java).count()} ${unread()}") }
        }
        // The common API parameters are copied into a mutable map so that sync_date can be added.
        // It is sent empty here.
        val params = HashMap<String, Any?>(com.pririnia.network.RetrofitUtil.self.getApiCommonParam(com.pririnia.network.RetrofitUtil.API_COMMON_PARAM.ALL))
        params["sync_date"] = ""
        model.learningCenterList(params, false)
        settle(5000)
        realm.refresh()
        assertTrue((unread()?.toIntOrNull() ?: 0) > 0)
        // Exactly one Success must arrive, and its snapshot must equal the final stored state. A
        // Success posted before the writes would have recorded a smaller count or the old "0".
        assertEquals(listOf("${realm.where(LCTrainingModel::class.java).count()} ${unread()}"), seen)
    }

    @Test
    fun aSleepTestResultIsUploadedAndListedInTheSessions() {
        logIn("paula.evans@example.test", "Patient#201")
        assertTrue(com.pririnia.utils.AppMethods.createAuthKey().isNotEmpty())
        // nanoTime makes the session id unique, so finding it in the server's session list proves
        // that this run uploaded it.
        val session = "S-${System.nanoTime()}"
        // The sleep test app calls back; MainActivity hands the link to the result screen.
        val back = Uri.parse("pririnia://wespersession?state=SESSION_COMPLETED&SessionID=$session&username=paula.evans")
        val result = start(SCWesperResultActivity::class.java, Intent(RuntimeEnvironment.getApplication(), SCWesperResultActivity::class.java)
            .putExtra(Constants.INTENT_KEY.KEY_OPEN_FROM, "MainActivity").setData(back))
        settle(4000)
        assertEquals(View.VISIBLE, result.findViewById<View>(R.id.btnBuy)!!.visibility)
        assertTrue(call("/wesper/getsessionlist", mapOf("patient_id" to "201")).second.contains(session))

        // Sleep care → view previous sessions for the patient.
        val sessions = start(SCYourSessionsActivity::class.java, Intent(RuntimeEnvironment.getApplication(), SCYourSessionsActivity::class.java)
            .putExtra(Constants.INTENT_KEY.KEY_PATIENT_ID, 201L).putExtra(Constants.INTENT_KEY.KEY_PATIENT_GENDER, 2))
        settle(4000)
        val list = sessions.findViewById<RecyclerView>(R.id.recyclerView)!!
        // This uses the same manual measure and layout as the PDF test, so that position 0 has a
        // bound holder.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        assertTrue(list.adapter!!.itemCount >= 1)
        val first = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("Complete", first.findViewById<TextView>(R.id.tvSessionState)!!.text.toString())
    }

    @Test
    fun aHomeSleepTestRegisteredOnTheOutsidePageLeadsBackToSleepCare() {
        logIn("paula.evans@example.test", "Patient#201")
        // Sleep care → see a sleep doctor → get your home sleep test → 21 or older, accepted → the registration page.
        val doctor = start(SCSeeDoctorOnlineActivity::class.java, Intent(RuntimeEnvironment.getApplication(), SCSeeDoctorOnlineActivity::class.java)
            .putExtra(Constants.INTENT_KEY.KEY_PATIENT_ID, 201L).putExtra(Constants.INTENT_KEY.KEY_PATIENT_GENDER, 2))
        settle(1000)
        // Each screen in this chain only records its next start, so every step takes that intent
        // from nextStartedOf and starts it.
        doctor.findViewById<View>(R.id.btnGetYourHSTToday)!!.performClick()
        val age = start(SCAgeLabDynamicActivity::class.java, nextStartedOf(SCAgeLabDynamicActivity::class.java)!!)
        age.findViewById<View>(R.id.btnYes)!!.performClick()
        age.findViewById<android.widget.CompoundButton>(R.id.cbIAccept)!!.isChecked = true
        age.findViewById<View>(R.id.btnBackContinue)!!.performClick()
        val web = start(WebDetailActivity::class.java, nextStartedOf(WebDetailActivity::class.java)!!)
        val view = web.findViewById<WebView>(R.id.webappointmentDetail)!!
        // Shadow.extract gives the DeviceWebView shadow for this WebView, which exposes the loaded
        // page's title, url, text and controls.
        val device = Shadow.extract<DeviceWebView>(view)
        // The outside host reaches the server replacement through the device's network; the page keeps its address.
        assertNotNull(waitFor(15000) { device.page?.takeIf { it.title == "Home sleep test registration" } })
        assertTrue(device.page!!.url.startsWith("https://homesleeptestregistration."))
        // Without a kit number the page answers its form again, with the message.
        assertTrue(DeviceWebView.tap(view, "Register", 1))
        // The check needs both the message and the Register control again, so neither a blank page
        // nor the success page would pass.
        assertNotNull(waitFor(15000) { device.page?.takeIf { it.text.contains("Please enter your kit number.") && it.controls.any { c -> c.text == "Register" } } })
        DeviceWebView.type(view, "kit K-77")
        assertTrue(DeviceWebView.tap(view, "Register", 1))
        assertNotNull(waitFor(15000) { device.page?.takeIf { it.text.contains("Kit K-77 is registered") } })
        // The page's way back runs its script, which calls the app's mobileEventHandler: sleep care's home for the patient.
        assertTrue(DeviceWebView.tap(view, "Back to sleep care", 1))
        assertNotNull(nextStartedOf(SCHomeActivity::class.java))
    }

    // ---- helpers

    private fun firstShownRecycler(root: View): RecyclerView? {
        // The search is depth-first with children in order. A RecyclerView with no adapter or no
        // items is passed over, so an empty tab's list is never returned.
        if (root is RecyclerView && root.adapter != null && root.adapter!!.itemCount > 0) return root
        if (root is android.view.ViewGroup) for (i in 0 until root.childCount) firstShownRecycler(root.getChildAt(i))?.let { return it }
        return null
    }

    /** A call to the server replacement as the logged-in user (test set-up only). */
    private fun call(path: String, params: Map<String, String>): Pair<Int, String> = httpRequest(apiUrl(path), withAuthKey(params))

    /**
     * Server answers wrap their payload in a data object. If that key is missing, getAsJsonObject
     * yields null and the non-null return type fails at once.
     */
    private fun data(o: JsonObject): JsonObject = o.getAsJsonObject("data")

    /**
     * Opens a training and then its material, and checks that the detail screen's WebView loaded a
     * page the server serves with the training's name.
     */
    @Test
    fun aLearningMaterialOpensItsPage() {
        logIn("paula.evans@example.test", "Patient#201")
        val activity = start(LearningCenterFragmentActivity::class.java)
        settle(5000)
        fun tapRow(text: String) {
            val rows = activity.findViewById<RecyclerView>(R.id.recyclerView)!!
            // measure(0, 0) is UNSPECIFIED in both directions, so the rows take their natural size
            // before the fixed layout. The list is laid out again on every call because its
            // content changes between taps.
            rows.measure(0, 0); rows.layout(0, 0, 1080, 1920)
            (0 until rows.childCount).map { rows.getChildAt(it) }.first { com.pririnia.AppTestSupport.textsIn(it).contains(text) }.performClick()
            settle(2000)
        }
        // "Your training" lists "Booking an appointment"; its material "Book a visit" opens on its own screen.
        tapRow("Booking an appointment")
        tapRow("Book a visit")
        // The next recorded start must be the detail activity, which is checked by class name.
        val open = nextStarted()
        assertEquals(com.pririnia.main.learningcenter.LCDetailVideoPdfActivity::class.java.name, open?.component?.className)
        val detail = start(com.pririnia.main.learningcenter.LCDetailVideoPdfActivity::class.java, open!!)
        settle(2000)
        // lastLoadedUrl is the address the detail screen asked its WebView to load. It is fetched
        // again with httpRequest because the shadow does not render it.
        val url = org.robolectric.Shadows.shadowOf(detail.findViewById<android.webkit.WebView>(R.id.webView)!!).lastLoadedUrl
        assertNotNull("the material's page was not loaded", url)
        val page = httpRequest(url!!)
        assertEquals(200, page.first)
        // The page body also serves as the failure message, so a mismatch shows what was served.
        assertTrue(page.second, page.second.contains("Booking an appointment"))
    }

    /**
     * Checks that once the trainings load, the list is shown and the empty view is hidden.
     */
    @Test
    fun learningCenterShowsTheTrainingsInsteadOfTheEmptyView() {
        logIn("paula.evans@example.test", "Patient#201")
        val activity = start(LearningCenterFragmentActivity::class.java)
        settle(5000)
        val rows = activity.findViewById<RecyclerView>(R.id.recyclerView)!!
        assertTrue("the trainings are listed", (rows.adapter?.itemCount ?: 0) > 0)
        assertEquals(View.VISIBLE, rows.visibility)
        // The empty view is a sibling of the list, so it is looked up from the list's parent.
        assertEquals(View.GONE, (rows.parent as View).findViewById<View>(R.id.rlEmptyView)!!.visibility)
    }
}
