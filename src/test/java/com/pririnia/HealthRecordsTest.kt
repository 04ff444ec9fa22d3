/*
 * Tests the health-records, credential and lab-result screens under Robolectric against the stub
 * server. Each test logs in as the patient account (201) or the provider account (101) and starts
 * an activity directly, with the extras its in-app caller passes. Most tests poll in a deadline
 * loop: a System.currentTimeMillis() limit with settle(200) on each pass, until a view, adapter
 * count or server answer appears. They then assert on view visibility, started intents or the JSON
 * the server returns. Tests that depend on the paid feature set the stub server's
 * "covidcredential" flag first, and the one that turns it on turns it off again in a finally
 * block.
 */
package com.pririnia

import com.pririnia.AppTestSupport.logIn
import com.pririnia.AppTestSupport.signIn
import com.pririnia.AppTestSupport.waitUntil
import com.pririnia.AppTestSupport.waitWhile
import com.pririnia.stubserver.setPaid
import com.pririnia.AppTestSupport.serverPost
import com.pririnia.AppTestSupport.serverPostAsApp
import com.pririnia.AppTestSupport.allText
import com.pririnia.host.DeviceRunner
import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import com.pririnia.AppTestSupport.nextStarted
import com.pririnia.AppTestSupport.server
import com.pririnia.AppTestSupport.settle
import com.pririnia.AppTestSupport.start
import com.pririnia.main.covid.AddUpdateCovidStatusActivity
import com.pririnia.main.home.MainActivity
import com.pririnia.main.covid.CovidPatientListActivity
import com.pririnia.main.covid.model.TemperatureModel
import com.pririnia.main.labrx.results.LabRxResultsListActivity
import com.pririnia.main.login.LoginActivity
import com.pririnia.main.sync.DataSyncActivity
import com.pririnia.network.RetrofitUtil
import com.pririnia.utils.AppPreference
import com.pririnia.utils.Constants
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import java.util.UUID

/** Patient home, the health-records tab with its assessments, a patient adds a temperature record, patients' credentials for a provider (paid and unpaid), lab results. */
@RunWith(DeviceRunner::class)
class HealthRecordsTest {

    /**
     * Measures and lays the list out at a fixed 1080x1920, so the RecyclerView binds rows that
     * callers then read through childCount and getChildAt. measure(0, 0) passes UNSPECIFIED specs.
     * The return value is the adapter's itemCount, or 0 while no adapter is attached, so
     * "shown(list) > 0" fails rather than throws on an unset list.
     */
    private fun shown(list: RecyclerView): Int {
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        return list.adapter?.itemCount ?: 0
    }

    /**
     * Enters a temperature on the add screen and then reads the patient's stored temperatures back
     * from the server, as the app's own session does.
     */
    @Test
    fun patientAddsATemperatureRecord() {
        logIn("paula.evans@example.test", "Patient#201")
        // hashCode().and(7) keeps the low three bits (0..7), and adding 1 gives a tenth from 1 to
        // 8. For example, a hash ending in binary 010 gives "99.3". The value is kept as a String
        // so it can be typed into the field and compared, text for text, with the server's
        // temperature_degrees.
        val degrees = "99." + (1 + UUID.randomUUID().hashCode().and(7))
        val intent = Intent(RuntimeEnvironment.getApplication(), AddUpdateCovidStatusActivity::class.java)
            // What the health records list's add button on the temperature group passes (CovidStatusExpLVAdapter).
            .putExtra(Constants.INTENT_KEY.KEY_ANY_MODEL, TemperatureModel())
            .putExtra(Constants.INTENT_KEY.KEY_TITLE, RuntimeEnvironment.getApplication().getString(R.string.lbl_temperature))
            .putExtra(Constants.INTENT_KEY.KEY_IS_DOSE_ADDED, true)
            .putExtra(Constants.INTENT_KEY.KEY_COVID_EDIT_ACCESS, 1)
        // The extras above are those the records list's add button passes: an empty
        // TemperatureModel (nothing to edit), the temperature title, and the dose-added and
        // edit-access flags.
        val activity = start(AddUpdateCovidStatusActivity::class.java, intent)
        activity.findViewById<android.widget.EditText>(R.id.edtTemperature)!!.setText(degrees)
        activity.findViewById<android.view.View>(R.id.btnSubmit)!!.performClick()
        // The screen finishes itself once the save returns, so isFinishing is the signal that the
        // request completed. The loop gives up after 15 s and lets the next assertion report the
        // timeout.
        val end = System.currentTimeMillis() + 15000
        while (!activity.isFinishing && System.currentTimeMillis() < end) settle(200)
        assertTrue("screen closes after the server saved it", activity.isFinishing)

        // The patient's latest temperature is the one just entered, in Fahrenheit (the spinner's first choice).
        val latest = serverPostAsApp("user/getcoviddetails", mapOf("patient_id" to "201"))
            .getJSONObject("data").getJSONArray("temperature").getJSONObject(0)
        // Index 0 of the server's temperature array is taken as the newest entry. The comparison
        // is an exact string match with the typed text.
        assertEquals(degrees, latest.getString("temperature_degrees"))
        // "F" is what the unit spinner yields when it is left on its first choice.
        assertEquals("F", latest.getString("temp_in"))
    }

    /** What DataSyncActivity starts once the first sync is done. */
    private fun homeIntent(): Intent = Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java)
        .putExtra(Constants.INTENT_KEY.KEY_OPEN_FROM, "data_sync")
        .putExtra(Constants.INTENT_KEY.MAIN_THREAD_LIST, Constants.INTENT_KEY.MAIN_THREAD_LIST)
        .putExtra(Constants.INTENT_KEY.LOGIN, "DataSyncActivity")

    /** A provider signs in and lands on the home screen, which fetches the paid-feature flags (/message/rxsync). */
    private fun providerAtHome() {
        // Logs in as the provider account. The home intent below carries the extras
        // DataSyncActivity passes once the first sync is done.
        logIn("maya.adams@example.test", "Provider#101")
        start(MainActivity::class.java, homeIntent())
        val app = RuntimeEnvironment.getApplication()
        val end = System.currentTimeMillis() + 15000
        // Waits until the PAY_COVIDCREDENTIAL payment preference has been written (any non-null
        // value), which shows the home screen's paid-feature fetch has been handled. After 15 s it
        // returns anyway, so a missing fetch shows up in the caller's assertions instead.
        while (AppPreference.getStringPref(app, AppPreference.PREF_APP_PAYMENT_SETTING, AppPreference.PREF_KEY.PAY_COVIDCREDENTIAL) == null
            && System.currentTimeMillis() < end) settle(200)
    }

    /**
     * The provider, with the credentials feature paid, sees a patient list that includes the
     * patient account.
     */
    @Test
    fun providerSeesPatientsCredentialsList() {
        // The flag lives on the shared stub server, so the finally block below turns it off again
        // whatever the outcome, and later tests do not inherit a paid provider.
        server().setPaid("covidcredential", true)
        try {
            providerAtHome()
            val activity = start(CovidPatientListActivity::class.java)
            // A fixed 4 s wait, not a poll: the list is read once after it.
            settle(4000)
            val list = activity.findViewById<RecyclerView>(R.id.rvPatientProfile)!!
            assertTrue("patients listed", shown(list) > 0)
            // Joins the text of every bound row. A child that is not a ViewGroup contributes an
            // empty string, and the joined text doubles as the failure message below.
            val names = (0 until list.childCount).joinToString { (list.getChildAt(it) as? android.view.ViewGroup)?.let(::allText) ?: "" }
            assertTrue(names, names.contains("Paula"))
        } finally {
            server().setPaid("covidcredential", false)
        }
    }

    /** The paid-feature check stays in force: unpaid, the provider gets the no-access view and no add button. */
    @Test
    fun unpaidProviderGetsNoAccessToCredentials() {
        // Set explicitly rather than relied on, so this test does not depend on which test ran
        // before it on the shared server.
        server().setPaid("covidcredential", false)
        providerAtHome()
        val activity = start(CovidPatientListActivity::class.java)
        settle(2000)
        // The no-access layout must be VISIBLE. The add button only has to be anything other than
        // VISIBLE, so GONE and INVISIBLE both pass.
        assertEquals(android.view.View.VISIBLE, activity.findViewById<android.view.View>(R.id.rlCovidCredentialsNoAccess)!!.visibility)
        assertTrue(activity.findViewById<android.view.View>(R.id.fabAddPatient)!!.visibility != android.view.View.VISIBLE)
    }

    @Test
    fun patientSeesALabOrderInResults() {
        // Touches the stub server before the raw HTTP calls below. Its return value is not used.
        server()
        // The provider logs in over HTTP, outside the app, to obtain an auth key for creating an
        // order for patient 201.
        val provider = serverPost("user/login", mapOf("email" to "maya.adams@example.test", "password" to "Provider#101",
            "devicetype" to "1"))
        // optString yields "" when the answer has no authkey. The order request then runs without
        // a valid key, and the status assertion below catches it.
        val key = provider.optString("authkey")
        // A random suffix on the test name keeps this order distinct from orders left by earlier
        // runs.
        val order = serverPost("laboratory/createorder", mapOf("authkey" to key, "patient_id" to "201",
            "lab_id" to "1", "test_name" to "CBC " + UUID.randomUUID()))
        // The whole answer is the failure message, so a refused order shows the server's reason.
        assertEquals(order.toString(), 1, order.optInt("status"))

        // Only now does the patient log in in the app. The order created above must therefore
        // reach her through the results list's own fetch.
        logIn("paula.evans@example.test", "Patient#201")
        // PATIENT_ID is passed as a Long (201L) here, matching how this screen is opened in this
        // file.
        val activity = start(LabRxResultsListActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), LabRxResultsListActivity::class.java)
                .putExtra(Constants.INTENT_KEY.PATIENT_ID, 201L))
        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)!!
        val end = System.currentTimeMillis() + 15000
        // Polls until the adapter has at least one item or 15 s pass. shown() then lays the list
        // out so the rows can be read.
        while ((list.adapter?.itemCount ?: 0) == 0 && System.currentTimeMillis() < end) settle(200)
        assertTrue("results listed", shown(list) > 0)
        val rows = (0 until list.childCount).joinToString { allText(list.getChildAt(it)) }
        // The rows must name the ordering provider, which shows the result is tied to the order
        // created above.
        assertTrue(rows, rows.contains("Maya Adams"))
    }

    /**
     * The home screen's welcome name must contain the patient's first name, taken from the
     * server's answer.
     */
    @Test
    fun patientHomeGreetsThePatientFromTheServersHealthPass() {
        logIn("paula.evans@example.test", "Patient#201")
        val home = start(MainActivity::class.java, homeIntent())
        val end = System.currentTimeMillis() + 15000
        var hello: android.widget.TextView? = null
        // The view is looked up again on every pass because the fragment holding it may not be
        // attached yet. "!= true" treats a missing view or null text as "not yet".
        while (hello?.text?.contains("Paula") != true && System.currentTimeMillis() < end) {
            settle(200)
            hello = home.findViewById(R.id.tvWelcomeName)
        }
        // The failure message is the greeting text, or "no greeting" when the view never appeared.
        assertTrue(hello?.text?.toString() ?: "no greeting", hello?.text?.toString()?.contains("Paula") == true)
    }

    /** The patient home lists the server's services, among them sleep care. */
    @Test
    fun patientHomeListsTheSleepCareService() {
        logIn("paula.evans@example.test", "Patient#201")
        val home = start(MainActivity::class.java, homeIntent())
        val end = System.currentTimeMillis() + 20000
        // Collects every fragment, depth first, including those nested in child fragment managers,
        // because the home detail fragment is not a direct child of the activity.
        fun all(fm: androidx.fragment.app.FragmentManager): List<androidx.fragment.app.Fragment> =
            fm.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }
        // Takes the first PatientHomeDetailFragment that is added and has a view, and returns its
        // services list, or null if none is ready yet.
        fun services() = all(home.supportFragmentManager).filterIsInstance<com.pririnia.main.home.PatientHomeDetailFragment>()
            .firstOrNull { it.isAdded && it.view != null }?.binding?.rvServices
        // Waits up to 20 s for at least one group in the expandable list.
        while ((services()?.expandableListAdapter?.groupCount ?: 0) == 0 && System.currentTimeMillis() < end) settle(200)
        val list = services()!!
        // Asks the adapter to build group 0's row with no view to reuse, so the text is checked
        // without waiting for the list to lay out its children.
        val row = list.expandableListAdapter.getGroupView(0, false, null, list)
        assertTrue(allText(row), allText(row).contains("Sleep care"))
    }

    /** Paula's home screen with its Health Records tab tapped. */
    private fun patientsHealthRecordsTab(): MainActivity {
        // Used by the tests that need the health-records tab open on the patient's home screen.
        logIn("paula.evans@example.test", "Patient#201")
        val home = start(MainActivity::class.java, homeIntent())
        settle(1000)
        home.findViewById<com.google.android.material.tabs.TabLayout>(R.id.tabLayout)!!
            .getTabAt(com.pririnia.main.home.NavigationUtils.APP_MENU.ADDRESS_BOOK.menuValue())!!.view.performClick()
        return home
    }

    /** The patient opens the health-records tab: the pass is fetched, the menu comes from the asset, the assessments tab lists /user/getsurveys, and the credentials item opens its detail screen. */
    @Test
    fun patientOpensHealthRecordsAssessmentsAndCredentials() {
        // Checks, in order: the records tab is shown, the assessments list has entries, the
        // records menu has two items, and the records page's credentials link starts the
        // credentials detail screen.
        val home = patientsHealthRecordsTab()
        val end = System.currentTimeMillis() + 20000
        // Searches only the activity's fragments and one level of their children, unlike the fully
        // recursive search in the sleep-care test.
        fun <T> found(type: Class<T>): T? = home.supportFragmentManager.fragments.flatMap { listOf(it) + it.childFragmentManager.fragments }.filterIsInstance(type).firstOrNull()
        // Polls until the assessments list has entries, which also shows the survey fetch has
        // returned.
        while ((found(com.pririnia.main.covid.assessment.AssessmentSurveyFragment::class.java)?.binding?.recyclerView?.adapter?.itemCount ?: 0) == 0
            && System.currentTimeMillis() < end) settle(200)
        assertTrue("health-records tab shown", found(com.pririnia.main.covid.CovidCredentialTabFragment::class.java) != null)

        val surveys = found(com.pririnia.main.covid.assessment.AssessmentSurveyFragment::class.java)!!.binding.recyclerView
        assertTrue("surveys listed", shown(surveys) > 0)
        val rows = (0 until surveys.childCount).joinToString { allText(surveys.getChildAt(it)) }
        assertTrue(rows, rows.contains("Daily health check-in"))

        // The records tab loads its menu from the asset (credentials, Vaxigo) and shows the patient's records page, whose
        // credentials link (inapp://assessments_covid) opens the credentials detail with the tab's arguments.
        val records = found(com.pririnia.main.covid.HealthRecordsFragment::class.java)!!
        // Exactly two menu items, the count the asset defines.
        assertEquals(2, records.view!!.findViewById<RecyclerView>(R.id.rvHealthRecords)!!.adapter?.itemCount)
        // The records page is the child fragment in content_frame, and its WebView is the one
        // whose link is followed below.
        val page = records.childFragmentManager.findFragmentById(R.id.content_frame)!!.view!!.findViewById<android.webkit.WebView>(R.id.webView)!!
        // Drains every activity start queued so far, so nextStarted() below returns only the start
        // the link causes.
        while (org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity != null) { }
        // Calls the page's WebViewClient directly with the in-app link, as if the page had
        // navigated to it.
        org.robolectric.Shadows.shadowOf(page).webViewClient.shouldOverrideUrlLoading(page, Constants.WEBPAGE_INAPP.ASSESSMENTS_COVID)
        val detail = nextStarted()
        assertEquals(com.pririnia.main.covid.CovidCredentialsDetailActivity::class.java.name, detail?.component?.className)
        // The detail screen receives the tab's arguments under "bundle_data".
        assertTrue(detail!!.hasExtra("bundle_data"))
    }

    /** The records page's "Download these records (PDF)" hands the PDF to the phone's download manager. */
    @Test
    fun theRecordsPagesDownloadEnqueuesThePdf() {
        // Taps the download link inside the records page and expects one request in the system
        // download manager.
        val home = patientsHealthRecordsTab()
        // The shadow of the DownloadManager records the requests enqueued with it.
        val downloads = org.robolectric.Shadows.shadowOf(home.getSystemService(android.app.DownloadManager::class.java))
        // Tries the tap on the text again and again until DeviceWebView.tap reports it hit, for up
        // to 20 s, because the page may still be loading.
        waitWhile(20000) { !com.pririnia.host.DeviceWebView.tap(home.window.decorView, "Download these records (PDF)", 1) }
        // Exactly one request: one tap enqueues one download.
        waitUntil { downloads.requestCount == 1 }
    }

    /** A vaccine card stored on the patient's record is listed in the Credentials screen's Vaccine record popup. */
    @Test
    fun theCredentialsVaccineRecordPopupListsTheStoredCards() {
        // Uploads a vaccine card for the patient through the app's own session, opens the
        // credentials detail screen, and expects the card's title in the vaccine-record dialog.
        signIn("paula.evans@example.test", "Patient#201")
        val title = "Card " + UUID.randomUUID()
        // The random title identifies this run's card in the dialog. The file is sent as an inline
        // data URI.
        serverPostAsApp("vaccination/immunityuploadrecordfile", mapOf("patient_id" to "201", "disease_id" to Constants.DISEASE_ID.TWENTY_FOUR, "title" to title,
            "file" to "data:image/png;base64,iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAIAAACQd1PeAAAADElEQVR4nGP4z8AAAAMBAQDJ/pLvAAAAAElFTkSuQmCC"))
        // What the records page's credentials link opens (HealthRecordsFragment): the tab's arguments as bundle_data.
        val screen = start(com.pririnia.main.covid.CovidCredentialsDetailActivity::class.java, Intent(RuntimeEnvironment.getApplication(),
            com.pririnia.main.covid.CovidCredentialsDetailActivity::class.java).putExtra("bundle_data", android.os.Bundle()))
        settle(1000)
        screen.findViewById<android.view.View>(R.id.btnVaccineRecord)!!.performClick()
        // The dialog that the vaccine-record button opens is the most recent one, and its image
        // list is read from it.
        val list = org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.rvImageList)!!
        // Passes once the list has rows and their text contains this run's title.
        waitUntil(15000) { shown(list) > 0 && allText(list).contains(title) }
    }

    /** A credentials detail screen that was left gets no later reply: its view model's network callback is released when it goes. */
    @Test
    fun aLeftCredentialsDetailGetsNoLateReply() {
        // Destroys a credentials detail screen and then delivers a late error reply for its view
        // model. The reply must leave the destroyed screen's retry view untouched.
        logIn("paula.evans@example.test", "Patient#201")
        // A controller, not start(), so the test can drive the lifecycle through destroy itself.
        val controller = org.robolectric.Robolectric.buildActivity(com.pririnia.main.covid.CovidCredentialsDetailActivity::class.java, Intent(RuntimeEnvironment.getApplication(),
            com.pririnia.main.covid.CovidCredentialsDetailActivity::class.java).putExtra("bundle_data", android.os.Bundle())).setup()
        settle(1000)
        val screen = controller.get()
        // Starts from a known state: retry hidden.
        screen.showRetryView(false)
        // The reference is kept so the view can be checked after its activity is destroyed.
        val retry = screen.findViewById<android.view.View>(R.id.layoutRetry)!!
        screen.finish()
        // Runs the lifecycle through onDestroy, where the view model's network callback is
        // expected to be released.
        controller.pause().stop().destroy()
        // Delivers an HTTP 500 error for the view model's id and request tag, as if the reply
        // arrived after the screen was gone. The {} body is only a minimal error body.
        com.pririnia.network.RetrofitManager.self.callOnJSONResponseError(Constants.CLASS_UNIQUE_ID.covidCredentialsDetailViewModel,
            Constants.REQUEST_QUEUE_TAG.GET_COVID_PATIENT_DETAIL_STATUS, null, retrofit2.Response.error<Any>(500, okhttp3.ResponseBody.create(null, "{}")))
        // Still GONE: no error handling reached the destroyed screen, which would have shown the
        // retry layout.
        assertEquals(android.view.View.GONE, retry.visibility)
    }

    /** The health-records tab's patient sheet, open when the phone turns (the screen is rebuilt), closes instead of taking the app down. */
    @Test
    fun thePatientSheetOpenWhenTheScreenIsRebuiltCloses() {
        // A patient sheet opened on the health-records tab must be dismissed, not crash, when the
        // activity is recreated.
        logIn("paula.evans@example.test", "Patient#201")
        // A controller so the activity can be recreated below.
        val controller = org.robolectric.Robolectric.buildActivity(MainActivity::class.java, homeIntent()).setup()
        settle(1000)
        controller.get().findViewById<com.google.android.material.tabs.TabLayout>(R.id.tabLayout)!!
            .getTabAt(com.pririnia.main.home.NavigationUtils.APP_MENU.ADDRESS_BOOK.menuValue())!!.view.performClick()
        settle(2000)
        // The tab's title opens the sheet with the patient list.
        controller.get().findViewById<android.view.View>(R.id.llToolbarTitle)!!.performClick()
        settle(500)
        fun sheets() = controller.get().supportFragmentManager.fragments.filterIsInstance<com.pririnia.view.BottomSheetView>()
        // Exactly one BottomSheetView before the rebuild.
        assertEquals(1, sheets().size)
        // The turn rebuilds each fragment from its class name alone, as the fragment manager's factory does.
        controller.get().supportFragmentManager.fragmentFactory.instantiate(javaClass.classLoader!!, sheets().single().javaClass.name)
        // recreate() rebuilds the activity and restores its fragments from saved state.
        controller.recreate()
        settle(1000)
        // The restored sheet has no patient list, so it dismisses itself, and no BottomSheetView
        // remains.
        assertEquals("the rebuilt sheet, which has no list to show, closes", 0, sheets().size)
    }

    /** A result the lab sent back opens its values from the results list, and the patient's acknowledgement reaches the server. */
    @Test
    fun patientAcknowledgesTheLabsResults() {
        // Opens a lab result that is waiting for review from the results list, ticks its
        // acknowledgement, and checks that the server records it.
        logIn("paula.evans@example.test", "Patient#201")
        val results = start(LabRxResultsListActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), LabRxResultsListActivity::class.java).putExtra(Constants.INTENT_KEY.PATIENT_ID, 201L))
        val list = results.findViewById<RecyclerView>(R.id.recyclerView)!!
        // This deadline is reused by the waits further down, so all of them share one 15 s budget.
        val end = System.currentTimeMillis() + 15000
        while ((list.adapter?.itemCount ?: 0) == 0 && System.currentTimeMillis() < end) settle(200)
        // Called only for its layout, so the rows exist for the search below.
        shown(list)
        // The row of the results the lab sent asks for their review.
        val row = (0 until list.childCount).map { list.getChildAt(it) }.first { allText(it).contains("Review and acknowledge") }
        assertTrue(allText(row), allText(row).contains("Central Labs Austin"))
        // The card's click starts the result's detail screen; the started intent is checked and
        // then started for real.
        row.findViewById<android.view.View>(R.id.cvTest)!!.performClick()
        val next = nextStarted()
        assertEquals(com.pririnia.main.labrx.results.LabRxResultActivity::class.java.name, next?.component?.className)
        // Starts a copy of the captured intent, so the detail screen gets the extras the list put
        // in it.
        val detail = start(com.pririnia.main.labrx.results.LabRxResultActivity::class.java, Intent(next))
        val ack = detail.findViewById<android.widget.CheckBox>(R.id.cbAcknowledged)!!
        // The checkbox appears only after the detail has loaded.
        while (!ack.isShown && System.currentTimeMillis() < end) settle(200)
        ack.performClick()
        // Fetches the server's results again on every call and picks the first "Lipid panel" row,
        // so the poll below sees fresh data each time.
        fun acknowledged() = serverPostAsApp("user/gettestresults", mapOf("patient_id" to "201")).getJSONObject("data")
            .getJSONArray("testResult").let { rows -> (0 until rows.length()).map { rows.getJSONObject(it) } }
            .first { it.optString("test_name") == "Lipid panel" }.optInt("is_ack_checked")
        // Polls until the server's is_ack_checked becomes 1 or the shared deadline passes.
        while (acknowledged() != 1 && System.currentTimeMillis() < end) settle(200)
        assertEquals(1, acknowledged())
        // Once acknowledged, the checkbox text names the patient.
        assertTrue(ack.text.toString(), ack.text.contains("Paula Evans"))
    }
}
