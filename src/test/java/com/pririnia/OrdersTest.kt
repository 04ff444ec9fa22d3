/*
 * Exercises the prescribing and ordering features end to end: it drives real activities and view
 * models, talks to the stub server, and checks the outcome through server endpoints, local Rx
 * storage or screen state. Most tests log in first, and some also run the first sync, before any
 * screen opens. Paid features are switched on the shared stub server and synced into preferences
 * before their menu item is tapped, and each test resets them in a finally block so later tests
 * start unpaid. Gated order screens need a prescribing setup, saved on the server and synced
 * locally first. Unique text from nanoTime keeps one run's records apart from others on the shared
 * server.
 */
package com.pririnia

import com.pririnia.AppTestSupport.parcelled
import com.pririnia.AppTestSupport.waitWhile
import com.pririnia.AppTestSupport.waitUntil
import com.pririnia.AppTestSupport.serverPost
import com.pririnia.stubserver.setPaid
import com.pririnia.AppTestSupport.logIn
import com.pririnia.AppTestSupport.runFirstSync
import com.pririnia.AppTestSupport.payFlag
import com.pririnia.AppTestSupport.rxSyncUntil
import com.pririnia.AppTestSupport.serverPostWithAuthKey
import com.pririnia.host.DeviceRunner
import android.app.Activity
import android.content.Intent
import android.view.View
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.pririnia.main.securerx.SearchPharmacyActivity
import com.pririnia.main.securerx.SecureRxSettingDataActivity
import com.pririnia.main.securerx.SignatureActivity
import com.pririnia.main.securerx.RxStatusApproveActivity
import com.pririnia.main.securerx.RxProcess
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.Spinner
import com.pririnia.utils.AppMethods
import com.pririnia.utils.Constants
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.pririnia.AppTestSupport.nextStarted
import com.pririnia.AppTestSupport.server
import com.pririnia.AppTestSupport.settle
import com.pririnia.AppTestSupport.start
import com.pririnia.azwork.JSDDataSyncServiceUtils
import com.pririnia.main.labrx.CreateLabRxSearchActivity
import com.pririnia.main.imagerx.CreateImageRxSearchActivity
import com.pririnia.main.login.LoginActivity
import com.pririnia.main.home.MainActivity
import com.pririnia.main.quickreferral.QuickReferralActivity
import com.pririnia.main.quickreferral.QuickReferralViewModel
import com.pririnia.main.thread.ThreadUtility
import com.pririnia.main.thread.ThreadConversionActivity
import com.pririnia.main.thread.threadmodel.ThreadStatusData
import com.pririnia.network.RetrofitUtil
import com.pririnia.network.livedata.AzApiResult
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import com.pririnia.main.securerx.SecureMessagingSearchPage
import com.pririnia.main.sync.DataSyncActivity
import com.pririnia.utils.AppPreference
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Robolectric
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter

/** Prescribing setup and paid-feature flags, Rx, lab and imaging orders, quick referral. */
@RunWith(DeviceRunner::class)
class OrdersTest {

    /** Opens the Rx thread [threadId] and picks [statusId] in its status header; returns the screen that this starts. */
    private fun pickRxThreadStatus(threadId: Long, statusId: Int): Intent {
        val conv = start(ThreadConversionActivity::class.java, Intent(RuntimeEnvironment.getApplication(), ThreadConversionActivity::class.java)
            .putExtra(Constants.INTENT_KEY.KEY_THREAD_ID, threadId)
            .putExtra(Constants.INTENT_KEY.KEY_THREAD_TYPE, ThreadUtility.THREAD_TYPE.MESSAGE_RX.ordinal))
        // The Rx thread type's statuses, as the server's master data lists them.
        conv.threadStatusDataList = arrayListOf(ThreadStatusData(statusId, ThreadUtility.THREAD_TYPE.MESSAGE_RX.threadTypeId, "Rx status"))
        // The status list was just replaced by a single entry, so position 0 is always [statusId];
        // the click acts as if the user picked that status in the header.
        conv.setThreadStatusAdapterClick(0)
        // The status handler has to launch a screen; the !! fails the test if nothing was started,
        // and callers then check which screen and which extras came out.
        return nextStarted()!!
    }

    @Test
    fun prescribingSetupSavesTheProvidersLicenceAndSignature() {
        // The login result goes straight into runFirstSync, so the first sync has finished before
        // the setup screen starts.
        runFirstSync(logIn("maya.adams@example.test", "Provider#101", finishLogin = true))
        // nanoTime makes the licence unique, so the server lookup below finds this run's setup
        // rather than one saved by another test on the same stub server.
        val licence = "TX-" + System.nanoTime()
        val setup = start(SecureRxSettingDataActivity::class.java)
        // Selection 0 of the specialization spinner is the entry whose id the server check below
        // expects as area_id "1".
        setup.findViewById<Spinner>(R.id.spSpecilization)!!.setSelection(0)
        setup.findViewById<EditText>(R.id.edtNpi)!!.setText("1234567890")
        setup.findViewById<Spinner>(R.id.spState)!!.setSelection(1)
        setup.findViewById<EditText>(R.id.edtLicenseNumber)!!.setText(licence)

        // Tap the signature box, sign, save: the signature screen hands its file back.
        setup.findViewById<View>(R.id.imgSignature)!!.performClick()
        // Clicking the signature box launches a screen for result; Robolectric records that
        // launch, and its request intent is replayed below through receiveResult.
        val toSign = shadowOf(setup).nextStartedActivityForResult
        // Robolectric also logs the same launch among the plain started activities; polling it
        // here drops that entry, so the later check of started screens does not see the signature
        // screen first.
        shadowOf(setup).nextStartedActivity
        assertEquals(SignatureActivity::class.java.name, toSign.intent.component?.className)
        val sign = start(SignatureActivity::class.java, toSign.intent)
        // A short settle lets the signature screen finish building its content before the pad is
        // read from it.
        settle(300)
        // The drawing pad is taken to be the first child of llContent, and the touch events go to
        // that view directly.
        val pad = sign.findViewById<ViewGroup>(R.id.llContent)!!.getChildAt(0)
        // The three events at (10,10), (60,60) and (90,90) make one diagonal stroke (down, move,
        // up), all with down time and event time 0 and no meta state.
        for ((action, x) in listOf(MotionEvent.ACTION_DOWN to 10f, MotionEvent.ACTION_MOVE to 60f, MotionEvent.ACTION_UP to 90f))
            pad.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, x, 0))
        sign.findViewById<View>(R.id.btnSaveSignature)!!.performClick()
        // Saving has to finish the signature screen; its result intent carries the file path that
        // is checked at the end.
        assertTrue(sign.isFinishing)
        val signed = shadowOf(sign).resultIntent
        // Hands the signature screen's result code and intent to the setup screen as if the
        // platform had delivered them, matched to the original request intent.
        shadowOf(setup).receiveResult(toSign.intent, shadowOf(sign).resultCode, signed)

        // Submit: the server keeps the settings, then the app syncs Rx and opens the Rx search.
        setup.findViewById<View>(R.id.btnSubmit)!!.performClick()
        // Submit must start the secure-messaging Rx search and finish the setup screen.
        assertEquals(SecureMessagingSearchPage::class.java.name, nextStarted()?.component?.className)
        assertTrue(setup.isFinishing)
        // Reads every specialization back from the server and keeps the one whose license_no
        // equals this run's licence; null means the save never reached the server.
        val saved = serverPostWithAuthKey("/message/getspecializations").getAsJsonArray("data").map { it.asJsonObject }
            .firstOrNull { it.get("license_no")?.asString == licence }
        assertNotNull("server holds the setup", saved)
        assertEquals("1234567890", saved!!.get("npi").asString)
        assertEquals("1", saved.get("area_id").asString) // Family Medicine, the first prescribing specialization
        // The image-string extra of the signature result is a file path. The check passes only if
        // that file has non-zero length, and File.length() is 0 for a missing file.
        assertTrue("signature file", java.io.File(signed!!.getStringExtra(Constants.INTENT_KEY.KEY_IMG_STR)!!).length() > 0)
    }

    @Test
    fun rxSyncStoresThePaidFlagsUnpaidUntilTheServerSaysPaid() {
        logIn("maya.adams@example.test", "Provider#101", finishLogin = true)
        try {
            // Starts from unpaid, so the first sync has a known value to store.
            server().setPaid("quickreferral", false)
            // The value rxSyncUntil returns is compared, so a mismatch shows what the preference
            // actually holds.
            assertEquals("0", rxSyncUntil(AppPreference.PREF_KEY.PAY_QUICKREFERRAL, "0"))
            // The lab Rx flag stays "0" before and after the toggle, so switching quick referral
            // must not change another feature's paid flag.
            assertEquals("0", payFlag(AppPreference.PREF_KEY.PAY_LABRX))
            server().setPaid("quickreferral", true)
            assertEquals("1", rxSyncUntil(AppPreference.PREF_KEY.PAY_QUICKREFERRAL, "1"))
            assertEquals("0", payFlag(AppPreference.PREF_KEY.PAY_LABRX))
        } finally {
            // Reset in finally, so later tests on the shared stub server start with quick referral
            // unpaid even when an assertion above fails.
            server().setPaid("quickreferral", false)
        }
    }

    @Test
    fun labAndImagingSearchesListTheMatchingCentre() {
        logIn("maya.adams@example.test", "Provider#101", finishLogin = true)
        // Both searches go through searchListsOne, so each screen must show its results in a
        // RecyclerView with the id rvPharmacistList.
        searchListsOne(start(CreateLabRxSearchActivity::class.java), R.id.edtLabName, "Central")
        searchListsOne(start(CreateImageRxSearchActivity::class.java), R.id.etImagingName, "Austin Imaging")
    }

    @Test
    fun secureMessageRxPharmacySearchListsTheMatchingPharmacy() {
        logIn("maya.adams@example.test", "Provider#101", finishLogin = true)
        searchListsOne(start(SecureMessagingSearchPage::class.java), R.id.edtPharmacyName, "Lakeview")
    }

    /** Types [name] into [field] of a search [screen], taps Search, and expects the one match listed. */
    private fun searchListsOne(screen: android.app.Activity, field: Int, name: String) {
        screen.findViewById<EditText>(field)!!.setText(name)
        screen.findViewById<View>(R.id.btnSearch)!!.performClick()
        val list = screen.findViewById<RecyclerView>(R.id.rvPharmacistList)!!
        // Search results arrive asynchronously; the wait ends once the adapter has any row (limit
        // 10000), and a null adapter counts as zero rows.
        waitWhile(10000) { (list.adapter?.itemCount ?: 0) == 0 }
        // The assertion needs exactly one row, so a name that matches two centres fails here.
        assertEquals(1, list.adapter?.itemCount ?: 0)
    }

    @Test
    fun quickReferralIsGatedByItsPaidFlag() {
        logIn("maya.adams@example.test", "Provider#101", finishLogin = true)
        server().setPaid("quickreferral", false)
        // The flag must read "0" locally before the home screen is built, or the first tap could
        // open the referral screen.
        assertEquals("0", rxSyncUntil(AppPreference.PREF_KEY.PAY_QUICKREFERRAL, "0"))
        val app = RuntimeEnvironment.getApplication()
        // setup() takes MainActivity through its whole start-up lifecycle, so its menu views exist
        // before they are clicked.
        val home = Robolectric.buildActivity(MainActivity::class.java, Intent(app, MainActivity::class.java)).setup()
        // settle(3000) gives the home screen's own start-up work time to finish before the tap.
        settle(3000)
        // Messages → "+" menu → Quick Referral, unpaid: the payment notice, no referral screen.
        val item = home.get().findViewById<View>(R.id.llQuickReferralContainer)!!
        item.performClick()
        settle(1000)
        // generateSequence keeps polling the application's started activities until one comes back
        // null, so every launch recorded so far is drained and collected by class name, including
        // any the home screen started itself.
        val unpaid = generateSequence { shadowOf(app).nextStartedActivity }.map { it.component?.className }.toList()
        // Only the absence of QuickReferralActivity is asserted; the unpaid tap may still start
        // other screens, such as a payment notice.
        assertTrue("unpaid opened: $unpaid", QuickReferralActivity::class.java.name !in unpaid)
        try {
            server().setPaid("quickreferral", true)
            assertEquals("1", rxSyncUntil(AppPreference.PREF_KEY.PAY_QUICKREFERRAL, "1"))
            // Pausing and resuming takes the home screen through onResume again after the flag
            // changed, before the same view is tapped a second time.
            home.pause().resume()
            item.performClick()
            assertEquals(QuickReferralActivity::class.java.name, nextStarted()?.component?.className)
        } finally {
            server().setPaid("quickreferral", false)
        }
    }

    @Test
    fun quickReferralSendOpensAReferralThreadWithTheReferredProvider() {
        logIn("maya.adams@example.test", "Provider#101", finishLogin = true)
        val marker = "Referral reason " + System.nanoTime()
        // The view model is used directly, without its screen, so the request map below has to
        // carry every field the screen would normally fill in.
        val referral = QuickReferralViewModel()
        val results = ArrayList<AzApiResult<Any?>>()
        // observeForever needs no lifecycle owner, so every result the view model posts lands in
        // the list while the call runs.
        referral.azApiResult.observeForever { results.add(it) }
        val req = HashMap<String, Any?>()
        req["rfrd_az_name"] = "omar.baker@example.test"
        req["rfrd_fname"] = "Omar"
        req["rfrd_lname"] = "Baker"
        req["rfrr_az_name"] = "maya.adams@example.test"
        req["rfrr_fname"] = "Maya"
        req["rfrr_lname"] = "Adams"
        // The thread type is the quick-referral type id, which the final check expects back as
        // thread_type_id.
        req["t_typ"] = ThreadUtility.THREAD_TYPE.QUICK_REFERRAL.threadTypeId
        req["cnt"] = marker
        req["thread_id"] = "0"
        req["include_patient"] = 0
        req["atmnt"] = ""
        // The common API parameters are added last, so any key they share with the fields above
        // overwrites that field.
        req.putAll(RetrofitUtil.self.getApiCommonParam(RetrofitUtil.API_COMMON_PARAM.ALL))
        referral.callCreateConversionJSON(req)
        // Waits until any Success result has arrived; the other results stay in the list and are
        // printed if the assertion fails.
        waitWhile(10000) { results.none { it is AzApiResult.Success } }
        val ok = results.filterIsInstance<AzApiResult.Success<Any?>>().firstOrNull()
        assertNotNull("sent: $results", ok)
        // The success payload is compared as text, so the checks below are substring matches on
        // its toString().
        val body = ok!!.data.toString()
        assertTrue(body, body.contains(marker))
        // user_id may be serialized as a JSON number or a string, so either form passes.
        assertTrue(body, body.contains("\"user_id\":102") || body.contains("\"user_id\":\"102\""))
        // A quick-referral thread (t_typ 2), not a plain message.
        assertTrue(body, body.contains("\"thread_type_id\":2"))
    }

    @Test
    fun transferAPrescriptionToTheChosenPharmacy() {
        logIn("maya.adams@example.test", "Provider#101", finishLogin = true)
        // The thread id falls between 900000 and 999998. For example nanoTime 123456 gives 123456
        // % 99999 = 23457, so the id is 923457, which keeps this run's server row apart from other
        // runs.
        val threadId = 900000L + (System.nanoTime() % 99999)
        // In the Rx thread, the status Transfer opens the pharmacy search for the thread.
        val intent = pickRxThreadStatus(threadId, ThreadUtility.RX_TRANSFER)
        assertEquals(SearchPharmacyActivity::class.java.name, intent.component?.className)
        // The pharmacy search must receive the same thread id; 0 is the fallback when the extra is
        // missing, so a lost extra fails here.
        assertEquals(threadId, intent.getLongExtra(Constants.INTENT_KEY.KEY_THREAD_ID, 0))
        val transfer = start(SearchPharmacyActivity::class.java, intent)
        transfer.findViewById<EditText>(R.id.edtPharmacyName)!!.setText("Lakeview")
        transfer.findViewById<View>(R.id.btnSearch)!!.performClick()
        val list = transfer.findViewById<RecyclerView>(R.id.rvPharmacistList)!!
        waitWhile(10000) { (list.adapter?.itemCount ?: 0) == 0 }
        assertEquals(1, list.adapter?.itemCount ?: 0)
        // The RecyclerView has no window here, so it is measured and laid out at 1080 by 1920 by
        // hand; without a layout no view holder exists, and findViewHolderForAdapterPosition
        // returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        // Tapping the card of row 0 selects that pharmacy as the transfer target.
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.cardview)!!.performClick()
        transfer.findViewById<View>(R.id.btnTransferRx)!!.performClick()
        // The transfer runs asynchronously; the wait ends when the screen finishes itself, and
        // RESULT_OK is then required.
        waitWhile(10000) { !transfer.isFinishing }
        assertTrue("transfer screen closed", transfer.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(transfer).resultCode)
        // The server's Rx record for this thread must name the picked pharmacy and carry the
        // transfer status id.
        val held = serverPostWithAuthKey("/message/getrxdata").getAsJsonArray("data").map { it.asJsonObject }
            .firstOrNull { it.get("thread_id")?.asString == threadId.toString() }
        assertNotNull("server holds the transfer", held)
        assertEquals("Lakeview Pharmacy", held!!.get("clinic_name").asString)
        assertEquals(ThreadUtility.RX_TRANSFER.toString(), held.get("status_id").asString)
    }

    @Test
    fun approveAPrescriptionRequest() {
        logIn("maya.adams@example.test", "Provider#101", finishLogin = true)
        // The Rx sync asks for what changed after its last sync time (whole seconds): let earlier syncs finish first.
        JSDDataSyncServiceUtils.getSelf(RuntimeEnvironment.getApplication()).callRxSync(null, null)
        // 1500 is more than a whole second, so the request created next is stamped after the last
        // sync time this sync recorded.
        settle(1500)
        // A prescription request for the patient, in its own thread (server set-up), then the app's Rx sync stores it.
        val note = "Amoxicillin 500 mg " + System.nanoTime()
        // The request is created straight on the server with the pending-provider-approval status
        // and a unique note; its reply holds the new thread id.
        val request = serverPostWithAuthKey("/message/rxmessage", mapOf("patient_id" to "201", "presciption" to note, "refills" to "0",
            "status_id" to ThreadUtility.RX_PENDING_PROVIDER_APPROVAL.toString())).getAsJsonObject("data")
        val threadId = request.get("thread_id").asLong
        JSDDataSyncServiceUtils.getSelf(RuntimeEnvironment.getApplication()).callRxSync(null, null)
        // Polls local Rx storage every 200 until the synced prescription for this thread appears
        // or the 10000 deadline passes; the size check then needs exactly one.
        var held = RxProcess.self.getAllPrescriptionFromThreadId(null, threadId)
        val end = System.currentTimeMillis() + 10000
        while (System.currentTimeMillis() < end && held.isEmpty()) { settle(200); held = RxProcess.self.getAllPrescriptionFromThreadId(null, threadId) }
        assertEquals(1, held.size)
        // In the Rx thread, the status Approved goes through the prescribing setup, which then opens the approval screen.
        val toSetup = pickRxThreadStatus(threadId, ThreadUtility.RX_PROVIDER_STATUS_APPROVED_BY_PROVIDER)
        assertEquals(SecureRxSettingDataActivity::class.java.name, toSetup.component?.className)
        // Only the presence of the approve-provider extra is checked, not its value.
        assertTrue(toSetup.hasExtra(Constants.INTENT_KEY.IS_APPROVE_PROVIDER))
        assertEquals(threadId, toSetup.getLongExtra(Constants.INTENT_KEY.KEY_THREAD_ID, 0))

        // The approval screen, with the extras the Rx setup screen passes; refills, signature, approve.
        val intent = Intent(RuntimeEnvironment.getApplication(), RxStatusApproveActivity::class.java)
            .putExtra(Constants.INTENT_KEY.KEY_THREAD_ID, threadId)
            .putExtra(Constants.INTENT_KEY.KEY_THREAD_STATUS, ThreadUtility.RX_PROVIDER_STATUS_APPROVED_BY_PROVIDER)
            .putExtra(Constants.INTENT_KEY.KEY_PRESCRIPTION_LIST, held)
        // The approval screen is started directly, with the thread, the approved status and the
        // prescriptions read from local storage, and it skips the setup screen in between.
        val approve = start(RxStatusApproveActivity::class.java, intent)
        settle(2000)
        approve.findViewById<EditText>(R.id.edtPrescriptionMessage)!!.setText(note)
        approve.findViewById<EditText>(R.id.edtReffils)!!.setText("2")
        // signOn completes the signature round trip on the approval screen before Approve is
        // tapped.
        signOn(approve)
        approve.findViewById<View>(R.id.btnApprove)!!.performClick()
        waitWhile(10000) { !approve.isFinishing }
        assertTrue("approval screen closed", approve.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(approve).resultCode)
        // lastOrNull takes the last server record for this thread, because the request created
        // earlier and its approval can both be listed.
        val approved = serverPostWithAuthKey("/message/getrxdata").getAsJsonArray("data").map { it.asJsonObject }
            .lastOrNull { it.get("thread_id")?.asString == threadId.toString() }
        assertNotNull(approved)
        assertEquals(ThreadUtility.RX_PROVIDER_STATUS_APPROVED_BY_PROVIDER.toString(), approved!!.get("status_id").asString)
        // The refills typed on the approval screen, 2, must replace the request's 0 on the server.
        assertEquals("2", approved.get("refills").asString)
    }

    @Test
    fun theFirstApproveAfterTheSetupOpensTheApproval() {
        runFirstSync(logIn("maya.adams@example.test", "Provider#101", finishLogin = true))
        // Uses the thread of the first Rx record the server lists, then waits until the first sync
        // has stored that thread's prescriptions locally.
        val threadId = serverPostWithAuthKey("/message/getrxdata").getAsJsonArray("data").first().asJsonObject.get("thread_id").asLong
        waitUntil(10000) { RxProcess.self.getAllPrescriptionFromThreadId(null, threadId).isNotEmpty() }
        // Approved in the Rx thread opens the setup; it is filled, signed and submitted.
        val setup = start(SecureRxSettingDataActivity::class.java, pickRxThreadStatus(threadId, ThreadUtility.RX_PROVIDER_STATUS_APPROVED_BY_PROVIDER))
        // The setup is started with the intent the Approved status produced, so it carries the
        // approve extras that send it on to approval.
        setup.findViewById<EditText>(R.id.edtNpi)!!.setText("1234567890")
        setup.findViewById<Spinner>(R.id.spState)!!.setSelection(1)
        setup.findViewById<EditText>(R.id.edtLicenseNumber)!!.setText("TX-" + System.nanoTime())
        signOn(setup)
        setup.findViewById<View>(R.id.btnSubmit)!!.performClick()
        // With those extras, submitting the setup must open the approval screen, not the Rx
        // search.
        assertEquals(RxStatusApproveActivity::class.java.name, nextStarted()?.component?.className)
    }

    /** The signature control of [screen]: the signature screen it opens is signed with a stroke and saved, its result handed back. */
    private fun signOn(screen: Activity) {
        screen.findViewById<View>(R.id.imgSignature)!!.performClick()
        val toSign = shadowOf(screen).nextStartedActivityForResult
        // Drops the plain record of the same launch, as in the setup test, so later checks of
        // started screens do not see the signature screen.
        shadowOf(screen).nextStartedActivity
        val sign = start(SignatureActivity::class.java, toSign.intent)
        settle(300)
        // The pad is the first child of llContent and gets the same down, move, up stroke as in
        // the setup test.
        val pad = sign.findViewById<ViewGroup>(R.id.llContent)!!.getChildAt(0)
        for ((action, x) in listOf(MotionEvent.ACTION_DOWN to 10f, MotionEvent.ACTION_MOVE to 60f, MotionEvent.ACTION_UP to 90f))
            pad.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, x, 0))
        sign.findViewById<View>(R.id.btnSaveSignature)!!.performClick()
        // The result is handed back without checks; callers find out at their next step if no
        // signature came back.
        shadowOf(screen).receiveResult(toSign.intent, shadowOf(sign).resultCode, shadowOf(sign).resultIntent)
    }

    /** The provider's prescribing setup saved on the server (a signature file included), then read back by the app's Rx sync. */
    private fun prescribingSetupHeld(npi: String, licence: String) {
        val png = "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg=="
        // Saves the setup straight to the server with area 1, state 44, the given NPI and licence
        // and the other fields empty; the attachment is the text "png" followed by the encoded
        // string.
        serverPostWithAuthKey("/message/updatespecialization", mapOf("area_id" to "1", "type" to "", "npi" to npi, "dea" to "",
            "state_id" to "44", "license_name" to "", "license_no" to licence, "atmt" to "png$png"))
        // The Rx sync pulls the saved setup into local storage.
        JSDDataSyncServiceUtils.getSelf(RuntimeEnvironment.getApplication()).callRxSync(null, null)
        // Done once user 101's local Rx settings list a licence with this number; a licence left
        // by an earlier test does not count.
        waitUntil(10000) { RxProcess.self.getUserRxSettingData(null, 101L).firstOrNull()?.rxInfo?.licenses?.any { it.license_no == licence } == true }
    }

    /** Marks [feature] paid, syncs its flag and taps [item] of the Messages "+" menu; returns the screen that this opens. */
    private fun openPaidRxItem(feature: String, flag: String, item: Int): Intent? {
        // The feature is marked paid and its flag synced before the home screen is built, so the
        // flag is stored before the screen starts; callers reset it in their own finally blocks.
        server().setPaid(feature, true)
        assertEquals("1", rxSyncUntil(flag, "1"))
        val app = RuntimeEnvironment.getApplication()
        val home = Robolectric.buildActivity(MainActivity::class.java, Intent(app, MainActivity::class.java)).setup()
        settle(3000)
        // What the main screen opened by itself (an earlier test's call log) is not the item's screen.
        while (shadowOf(app).nextStartedActivity != null) continue
        home.get().findViewById<View>(item)!!.performClick()
        // Returns what the tap started, or null when nothing was launched.
        return nextStarted()
    }

    /** Types [name] into [field] of a search [screen], taps Search, and taps the first row found. */
    private fun searchAndPickFirst(screen: Activity, field: Int, name: String) {
        screen.findViewById<EditText>(field)!!.setText(name)
        screen.findViewById<View>(R.id.btnSearch)!!.performClick()
        val list = screen.findViewById<RecyclerView>(R.id.rvPharmacistList)!!
        waitWhile(10000) { (list.adapter?.itemCount ?: 0) == 0 }
        // Measured and laid out by hand, as in the transfer test, so row 0 has a view holder to
        // click.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.cardview)!!.performClick()
    }

    @Test
    fun theSavedSetupComesBackWhenTheSetupOpensAgain() {
        logIn("maya.adams@example.test", "Provider#101", finishLogin = true)
        val licence = "TX-" + System.nanoTime()
        // The NPI and the unique licence are saved on the server and synced, so the setup screen
        // opens with them filled in.
        prescribingSetupHeld("1234567893", licence)
        val setup = start(SecureRxSettingDataActivity::class.java)
        assertEquals("1234567893", setup.findViewById<EditText>(R.id.edtNpi)!!.text.toString())
        assertEquals(licence, setup.findViewById<EditText>(R.id.edtLicenseNumber)!!.text.toString())
        // Specialization area 1 must come back as the spinner's selected entry.
        assertEquals("Family Medicine", setup.findViewById<Spinner>(R.id.spSpecilization)!!.selectedItem.toString())
    }

    @Test
    fun afterTheSetupThePlusMenuOffersSecureMessageLabAndImageRx() {
        runFirstSync(logIn("maya.adams@example.test", "Provider#101", finishLogin = true))
        // The prescribing setup is held locally before the home screen is built, so the menu rows
        // can be checked once it opens.
        prescribingSetupHeld("1234567893", "TX-" + System.nanoTime())
        val home = Robolectric.buildActivity(MainActivity::class.java, Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java)).setup()
        settle(2000)
        // The "+" button opens the menu, and each of the three rows must then be visible.
        home.get().findViewById<View>(R.id.fabIcon)!!.performClick()
        for (row in listOf(R.id.llSecureMessagingRx, R.id.llLabRx, R.id.llImageRx))
            assertEquals(View.VISIBLE, home.get().findViewById<View>(row)!!.visibility)
    }

    @Test
    fun aPharmacistsRxRequestReachesTheProviderAsAnRxThreadToTransfer() {
        // The pharmacist asks the provider for a prescription for the patient.
        val pharmacist = serverPost("/user/login", mapOf("email" to "ravi.dutta@example.test", "password" to "Pharma#104")).getString("authkey")
        // serverPost returns an org.json object here, hence getString, while serverPostWithAuthKey
        // results are read through Gson; the pharmacist logs in only on the server and never
        // through a screen.
        val note = "Metformin 500 MG " + System.nanoTime()
        // The request uses the pharmacist's authkey and is addressed with pr_userid; its thread id
        // is read from the reply data.
        val request = serverPost("/message/rxmessage", mapOf("authkey" to pharmacist, "pr_userid" to "101", "patient_id" to "202",
            "presciption" to note, "refills" to "1")).getJSONObject("data")
        val threadId = request.getLong("thread_id")
        // The provider logs in only after the request exists, so the first sync brings the new
        // thread in.
        runFirstSync(logIn("maya.adams@example.test", "Provider#101", finishLogin = true))

        // The provider's Rx thread offers the Rx statuses; Transfer opens the pharmacy search for the thread.
        val conv = start(ThreadConversionActivity::class.java, Intent(RuntimeEnvironment.getApplication(), ThreadConversionActivity::class.java)
            .putExtra(Constants.INTENT_KEY.KEY_THREAD_ID, threadId))
        // Unlike pickRxThreadStatus, no thread type is passed and the status list is not replaced,
        // so the screen has to work out the Rx type and load its statuses itself; the wait ends
        // once Transfer is among them.
        waitUntil(10000) { conv.threadStatusDataList?.any { it.id1 == ThreadUtility.RX_TRANSFER } == true }
        assertEquals(ThreadUtility.THREAD_TYPE.MESSAGE_RX, conv.threadType)
        val statuses = conv.threadStatusDataList!!.map { it.id1 }
        assertTrue("$statuses", ThreadUtility.RX_PROVIDER_STATUS_APPROVED_BY_PROVIDER in statuses)
        // The Transfer entry is clicked at its position in the loaded list, since the list order
        // comes from the server.
        conv.setThreadStatusAdapterClick(statuses.indexOf(ThreadUtility.RX_TRANSFER))
        val toSearch = nextStarted()!!
        assertEquals(SearchPharmacyActivity::class.java.name, toSearch.component?.className)
        val transfer = start(SearchPharmacyActivity::class.java, toSearch)
        // Picks the first match for the typed name, then the transfer is sent and the screen is
        // given time to finish.
        searchAndPickFirst(transfer, R.id.edtPharmacyName, "Downtown")
        transfer.findViewById<View>(R.id.btnTransferRx)!!.performClick()
        waitWhile(10000) { !transfer.isFinishing }

        // The request's prescription is now transferred and the thread shows it.
        val held = serverPostWithAuthKey("/message/getrxdata").getAsJsonArray("data").map { it.asJsonObject }
            .single { it.get("thread_id").asLong == threadId }
        // single fails unless exactly one record has this thread; notes must hold the pharmacist's
        // prescription text unchanged.
        assertEquals(note, held.get("notes").asString)
        assertEquals("Downtown Drugs", held.get("clinic_name").asString)
        // The thread list is filtered by this thread id, and the first thread returned is the one
        // checked.
        val thread = serverPostWithAuthKey("/message/threadlistv3", mapOf("thread_id" to "$threadId")).getAsJsonObject("data")
            .getAsJsonArray("threads")[0].asJsonObject
        assertEquals(ThreadUtility.RX_TRANSFER, thread.get("status").asInt)
        // The thread's JSON, read as text, must contain the transfer message that names the picked
        // pharmacy.
        assertTrue(thread.toString(), thread.toString().contains("Prescription transferred to Downtown Drugs"))
    }

    @Test
    fun anRxThreadMarkedNotApprovedKeepsThatStatus() {
        val pharmacist = serverPost("/user/login", mapOf("email" to "ravi.dutta@example.test", "password" to "Pharma#104")).getString("authkey")
        // The pharmacist's request is set up on the server as in the transfer test, with its
        // thread id taken from the reply.
        val threadId = serverPost("/message/rxmessage", mapOf("authkey" to pharmacist, "pr_userid" to "101", "patient_id" to "201",
            "presciption" to "Lisinopril 10 MG " + System.nanoTime(), "refills" to "0")).getJSONObject("data").getLong("thread_id")
        runFirstSync(logIn("maya.adams@example.test", "Provider#101", finishLogin = true))
        val conv = start(ThreadConversionActivity::class.java, Intent(RuntimeEnvironment.getApplication(), ThreadConversionActivity::class.java)
            .putExtra(Constants.INTENT_KEY.KEY_THREAD_ID, threadId))
        val notApproved = ThreadUtility.RX_PROVIDER_STATUS_NOT_APPROVED_BY_PROVIDER
        waitUntil(10000) { conv.threadStatusDataList?.any { it.id1 == notApproved } == true }
        // The preceding wait holds off until the not-approved status is present, so indexOfFirst
        // finds a real position.
        conv.setThreadStatusAdapterClick(conv.threadStatusDataList!!.indexOfFirst { it.id1 == notApproved })
        // No screen is expected to open for this status; settle(3000) leaves time for the status
        // update to reach the server.
        settle(3000)
        // The thread keeps the chosen status (a status of 0 would read as a stopped thread).
        val thread = serverPostWithAuthKey("/message/threadlistv3", mapOf("thread_id" to "$threadId")).getAsJsonObject("data")
            .getAsJsonArray("threads")[0].asJsonObject
        assertEquals(notApproved, thread.get("status").asInt)
    }

    @Test
    fun pastItsGateTheRxScreensShowThePatientsPharmacyAndTheMatchingMedicationAndSendTheRequest() {
        runFirstSync(logIn("maya.adams@example.test", "Provider#101", finishLogin = true))
        prescribingSetupHeld("1234567893", "TX-" + System.nanoTime())
        try {
            // The secure-messaging Rx item must open the Rx search page once its flag is paid; the
            // finally resets the flag even if this fails.
            assertEquals(SecureMessagingSearchPage::class.java.name,
                openPaidRxItem("messagerx", AppPreference.PREF_KEY.PAY_MESSAGERX, R.id.llSecureMessagingRx)?.component?.className)
        } finally {
            server().setPaid("messagerx", false)
        }
        // From an appointment with the patient, the Rx screen fills in the patient's pharmacy (/message/smrxsettings).
        val apptId = serverPostWithAuthKey("/appointment/listv4", mapOf("patient_user_ids" to "201")).getAsJsonObject("data")
            .getAsJsonArray("appointments").map { it.asJsonObject }.first { it.get("prim_prvd_id").asLong == 101L }.get("id").asLong
        // The appointment is the first one for patient 201 whose primary provider is 101, and its
        // id goes to the Rx screen as APPT_ID.
        val rx = start(SecureMessagingSearchPage::class.java, Intent(RuntimeEnvironment.getApplication(), SecureMessagingSearchPage::class.java)
            .putExtra(Constants.INTENT_KEY.APPT_ID, apptId))
        // The pharmacy field starts empty and is filled once the settings reply arrives; the wait
        // ends on any text, then the exact name is checked.
        waitUntil(10000) { rx.findViewById<EditText>(R.id.edtPharmacyName)!!.text.toString().isNotEmpty() }
        assertEquals("Lakeview Pharmacy", rx.findViewById<EditText>(R.id.edtPharmacyName)!!.text.toString())

        // A medication search lists what the typed text names (/message/rxnorms).
        val med = start(com.pririnia.main.securerx.AddEditMedicationActivity::class.java)
        // The medication screen is started on its own; the medication radio button switches it to
        // the medication search.
        med.findViewById<View>(R.id.rbMedication)!!.performClick()
        val field = med.findViewById<android.widget.AutoCompleteTextView>(R.id.acSearchMedication)!!
        field.setText("amox")
        waitUntil(10000) { (field.adapter?.count ?: 0) > 0 }
        // The typed fragment must match exactly one suggestion, and that suggestion's value must
        // start with the expected drug name.
        assertEquals(1, field.adapter.count)
        assertTrue(field.adapter.getItem(0).toString(), (field.adapter.getItem(0) as com.pririnia.main.securerx.model.SearchMedicationModel).value!!.startsWith("Amoxicillin"))

        // The patient, picked from the patient form's suggestions.
        val patient = rx.findViewById<android.widget.AutoCompleteTextView>(R.id.acPatientFirstName)!!
        // The patient field is clicked and typed into on the Rx screen, which stays open while the
        // medication screen is used.
        patient.performClick()
        patient.setText("Paula")
        waitUntil(10000) { (patient.adapter?.count ?: 0) > 0 }
        // The first suggestion row is built through the adapter's getView, and its container is
        // clicked as a user tap would be.
        patient.adapter.getView(0, null, patient.parent as ViewGroup).findViewById<View>(R.id.rlContainer)!!.performClick()
        // The prescription screen hands back the first row's prescription and refills; then Submit order.
        val note = "Lisinopril 10 mg " + System.nanoTime()
        // onActivityResult is called through reflection with the prescription request code,
        // RESULT_OK, the compound text and refill "2", so no prescription screen is launched;
        // Int::class.javaPrimitiveType gives int.class, so the lookup matches the method's int
        // parameters.
        ReflectionHelpers.callInstanceMethod<Unit>(rx, "onActivityResult",
            ClassParameter.from(Int::class.javaPrimitiveType, Constants.REQUEST_CODE.REQUEST_PRESC_RECD),
            ClassParameter.from(Int::class.javaPrimitiveType, Activity.RESULT_OK),
            ClassParameter.from(Intent::class.java,
                Intent().putExtra(Constants.INTENT_KEY.KEY_COMPOUND_STR, note).putExtra(Constants.INTENT_KEY.KEY_REFILL, "2")))
        // Submit has to finish the Rx screen before the server is read.
        rx.findViewById<View>(R.id.btnSubmitRequestRx)!!.performClick()
        waitWhile(10000) { !rx.isFinishing }
        assertTrue("Rx screen closed", rx.isFinishing)
        val held = serverPostWithAuthKey("/message/getrxdata").getAsJsonArray("data").map { it.asJsonObject }
            .single { it.get("notes")?.asString == note }
        assertEquals("201", held.get("patient_id").asString)
        assertEquals("2", held.get("refill").asString)
    }

    @Test
    fun aPatientSuggestionFilterListsOnlyTheMatchingNames() {
        val ann = com.pririnia.main.patientform.PatientInfo().apply { first_name = "Ann" }
        val bob = com.pririnia.main.patientform.PatientInfo().apply { first_name = "Bob" }
        // The adapter is built with two patients and no screen; shown() lists the items the
        // adapter currently exposes.
        val adapter = com.pririnia.main.patientform.SuggestionArrayAdapter(RuntimeEnvironment.getApplication(), R.layout.item_appt_filter, arrayListOf(ann, bob))
        fun shown() = (0 until adapter.count).map { adapter.getItem(it) }
        // The results are read right after each filter call, so the narrowing must take effect
        // without waiting.
        adapter.filter("Bo")
        assertEquals(listOf(bob), shown())
        // Typing on narrows the same matches, with no row twice; clearing the search shows everyone again.
        adapter.filter("Bob")
        // Going from "Bo" to "Bob" must still list the match once, not add it a second time.
        assertEquals(listOf(bob), shown())
        adapter.filter("")
        // An empty filter must bring back both patients in their original order.
        assertEquals(listOf(ann, bob), shown())
    }

    @Test
    fun aReusedPatientSuggestionRowShowsTheNameOfThePatientItNowShows() {
        logIn("maya.adams@example.test", "Provider#101", finishLogin = true)
        val screen = start(CreateLabRxSearchActivity::class.java)
        val ann = com.pririnia.main.patientform.PatientInfo().apply { first_name = "Ann"; last_name = "Lee"; pririnia_handle = "ann.lee"; userType = Constants.USER.PATIENT }
        val bob = com.pririnia.main.patientform.PatientInfo().apply { first_name = "Bob"; last_name = "Ray"; userType = Constants.USER.PATIENT }
        // Ann has a handle and Bob has none, and both are patients.
        val adapter = com.pririnia.main.patientform.SuggestionArrayAdapter(screen, R.layout.item_appt_filter, arrayListOf(ann, bob))
        val parent = android.widget.FrameLayout(screen)
        // The row of a patient with a handle is reused for one without.
        val reused = adapter.getView(1, adapter.getView(0, null, parent), parent)
        // Position 0's view is passed as the convert view for position 1, so the reused row must
        // show Bob's full name, not Ann's.
        assertEquals("Bob Ray", reused.findViewById<android.widget.TextView>(R.id.txtUserName)!!.text.toString())
    }

    @Test
    fun aMedicationPickedFromTheSearchsSuggestionsFillsTheField() {
        logIn("maya.adams@example.test", "Provider#101", finishLogin = true)
        val med = start(com.pririnia.main.securerx.AddEditMedicationActivity::class.java)
        med.findViewById<View>(R.id.rbMedication)!!.performClick()
        val field = med.findViewById<android.widget.AutoCompleteTextView>(R.id.acSearchMedication)!!
        // Focus is taken first, as a user typing into the field would have it.
        field.requestFocus()
        field.setText("amox")
        waitUntil(10000) { (field.adapter?.count ?: 0) > 0 }
        pickFirstSuggestion(field)
        // Picking the first suggestion must write its full name into the field and close the
        // drop-down.
        assertEquals("Amoxicillin 500 MG Oral Capsule", field.text.toString())
        assertTrue(!field.isPopupShowing)
    }

    /** The suggestions drop down under the focused [field]; the user picks the first row. */
    private fun pickFirstSuggestion(field: android.widget.AutoCompleteTextView) {
        field.showDropDown()
        // mPopup is the AutoCompleteTextView's private ListPopupWindow; its list view exists once
        // the drop-down has been shown.
        val list = ReflectionHelpers.getField<android.widget.ListPopupWindow>(field, "mPopup").listView!!
        // Rows are counted as attached children, so the list must have laid out at least one
        // before the click.
        waitUntil(10000) { list.childCount > 0 }
        // performItemClick with the row view, position 0 and its id goes through the same
        // item-click path as a tap.
        list.performItemClick(list.getChildAt(0), 0, list.getItemIdAtPosition(0))
    }

    @Test
    fun aMedicationIsSavedOnlyFromAPickedSuggestionAndKeepsItsDrugCode() {
        logIn("maya.adams@example.test", "Provider#101", finishLogin = true)
        val med = start(com.pririnia.main.securerx.AddEditMedicationActivity::class.java)
        val submit = med.findViewById<View>(R.id.btnSubmitMedication)!!
        med.findViewById<View>(R.id.rbMedication)!!.performClick()
        val field = med.findViewById<android.widget.AutoCompleteTextView>(R.id.acSearchMedication)!!
        // Typed text that no suggestion was picked for is not saved as a medication.
        field.requestFocus()
        field.setText("amox")
        waitUntil(10000) { (field.adapter?.count ?: 0) > 0 }
        // Suggestions are loaded but none is picked, so submitting must leave the screen open.
        submit.performClick()
        assertTrue("free text saved", !med.isFinishing)
        // The picked suggestion goes back with its drug code.
        field.requestFocus()
        field.setText("amox")
        waitUntil(10000) { (field.adapter?.count ?: 0) > 0 }
        // The same text is typed again and the first suggestion picked this time, so submitting
        // should now finish the screen.
        pickFirstSuggestion(field)
        submit.performClick()
        assertTrue(med.isFinishing)
        // The result intent carries the medication as a Parcelable, read with the model's type.
        val saved = shadowOf(med).resultIntent.getParcelableExtra<com.pririnia.main.securerx.model.MedicationModelClass>(
            Constants.INTENT_KEY.KEY_PASTPRESCRIPTIONCLASS)!!
        // The drug code has to come from the picked suggestion, since the typed text alone does
        // not carry it.
        assertEquals("308136", saved.drugCode)
    }

    @Test
    fun orderAnswersComeBackWholeFromAParcel() {
        // state builds the expected list of the four shared answer fields (message, status,
        // syncDate, flag) for a given message, and each check appends the fields particular to its
        // class.
        val state = { m: String -> listOf(m, 1, "2026-12-01 10:00:00", "2") }
        // parcelled sends each object through a Parcel with the class's CREATOR and returns the
        // copy that comes back.
        val bill = parcelled(com.pririnia.main.patientform.GsonBillShipAddressDataClass().apply {
            message = "Addresses"; status = 1; syncDate = "2026-12-01 10:00:00"; flag = "2" }, com.pririnia.main.patientform.GsonBillShipAddressDataClass.CREATOR)
        // The expected list is state("Addresses") plus TAG_DATA as the fifth element, compared
        // field by field against the copy.
        assertEquals(state("Addresses") + "GsonBillShipAddressDataClass", listOf(bill.message, bill.status, bill.syncDate, bill.flag, bill.TAG_DATA))
        val category = parcelled(com.pririnia.main.securerx.model.GsonRxCategoryData().apply {
            message = "Categories"; status = 1; syncDate = "2026-12-01 10:00:00"; flag = "2" }, com.pririnia.main.securerx.model.GsonRxCategoryData.CREATOR)
        assertEquals(state("Categories") + "GsonRxCategoryData", listOf(category.message, category.status, category.syncDate, category.flag, category.TAG_DATA))
        val country = parcelled(com.pririnia.main.patientform.GsonCountrySettingDataClass().apply {
            message = "Country"; status = 1; syncDate = "2026-12-01 10:00:00"; flag = "2"; unauthorize = 1 }, com.pririnia.main.patientform.GsonCountrySettingDataClass.CREATOR)
        // For the country answer, unauthorize (1) and TAG_DATA are appended, so the two lists each
        // have six elements.
        assertEquals(state("Country") + listOf(1, "GsonCountrySettingDataClass"),
            listOf(country.message, country.status, country.syncDate, country.flag, country.unauthorize, country.TAG_DATA))
        val past = parcelled(com.pririnia.main.securerx.model.PastPrescriptionSingleClass().apply {
            message = "Past"; status = 1; syncDate = "2026-12-01 10:00:00"; flag = "2"; unauthorize = 1 }, com.pririnia.main.securerx.model.PastPrescriptionSingleClass.CREATOR)
        assertEquals(state("Past") + listOf(1, "PastPrescriptionSingleClass"), listOf(past.message, past.status, past.syncDate, past.flag, past.unauthorize, past.TAG_DATA))
        val lab = parcelled(com.pririnia.main.securerx.model.GsonLabDetailDataClass().apply {
            message = "Lab"; status = 1; syncDate = "2026-12-01 10:00:00"; flag = "2"; laboratory_id = "7"; set_readonly_form = 1; pr_lname = "Adams"
        }, com.pririnia.main.securerx.model.GsonLabDetailDataClass.CREATOR)
        // The lab detail copy must also keep laboratory_id "7", set_readonly_form 1 and the
        // provider's last name.
        assertEquals(state("Lab") + listOf("7", 1, "Adams"), listOf(lab.message, lab.status, lab.syncDate, lab.flag, lab.laboratory_id, lab.set_readonly_form, lab.pr_lname))
    }

    @Test
    fun aCountrySettingAnswerKeepsItsSettingThroughAParcel() {
        val answer = com.pririnia.main.patientform.GsonCountrySettingDataClass().apply {
            // The country answer holds a nested setting model, so the parcel has to carry that
            // object too.
            message = "Country"; mCountrySettingModel = com.pririnia.main.patientform.CountrySettingModel().apply { country_id = 231; code = "US"; zip_max_length = 5 } }
        val back = parcelled(answer, com.pririnia.main.patientform.GsonCountrySettingDataClass.CREATOR).mCountrySettingModel
        // Safe calls let a lost nested model show up as nulls in the assertion message instead of
        // a crash.
        assertEquals(listOf(231, "US", 5), listOf(back?.country_id, back?.code, back?.zip_max_length))
    }

    /**
     * Past [feature]'s gate ([item] of the "+" menu opens the order [screen]), searches the centre [name], picks it and
     * taps [select]; returns the text of its tests ([tests]) once they show [shown].
     */
    private fun centreCatalogue(feature: String, flag: String, item: Int, screen: Class<out Activity>, field: Int, name: String,
                                select: Int, tests: Int, shown: String): String {
        // try is used as an expression, so its value is the opened intent, and the finally still
        // resets the paid flag if opening throws.
        val toSearch = try {
            openPaidRxItem(feature, flag, item)
        } finally {
            server().setPaid(feature, false)
        }
        // The gated item must open the expected order screen; !! fails if nothing opened.
        assertEquals(screen.name, toSearch?.component?.className)
        val search = start(screen, toSearch!!)
        searchAndPickFirst(search, field, name)
        // After the centre is picked, the select button loads its catalogue into the tests view.
        search.findViewById<View>(select)!!.performClick()
        val list = search.findViewById<View>(tests)!!
        // The wait ends once the catalogue text contains [shown]; the full text is then returned
        // for the caller's checks.
        waitUntil(10000) { AppTestSupport.allText(list).contains(shown) }
        return AppTestSupport.allText(list)
    }

    @Test
    fun pastItsGateALabsTestsAndACentresStudiesComeByCategory() {
        logIn("maya.adams@example.test", "Provider#101", finishLogin = true)
        prescribingSetupHeld("1234567893", "TX-" + System.nanoTime())
        // Lab order: the centre matching "Central", with a Chemistry category before the remaining
        // tests are checked.
        val labTests = centreCatalogue("labrx", AppPreference.PREF_KEY.PAY_LABRX, R.id.llLabRx, CreateLabRxSearchActivity::class.java,
            R.id.edtLabName, "Central", R.id.btnSelectLabRxCategoryTest, R.id.layoutLabRxTestFragment, "Chemistry")
        assertTrue(labTests, labTests.contains("Hematology") && labTests.contains("Wellness panel"))
        // Imaging order: the centre matching "Austin", with an Ultrasound category before X-ray is
        // checked.
        val studies = centreCatalogue("imagerx", AppPreference.PREF_KEY.PAY_IMAGERX, R.id.llImageRx, CreateImageRxSearchActivity::class.java,
            R.id.etImagingName, "Austin", R.id.btnSelectImageRxCategoryStudy, R.id.layoutRxTestFragment, "Ultrasound")
        assertTrue(studies, studies.contains("X-ray"))
    }

    @Test
    fun anOrdersInsuranceSendsItsCountryAndItsCounty() {
        logIn("maya.adams@example.test", "Provider#101", finishLogin = true)
        prescribingSetupHeld("1234567893", "TX-" + System.nanoTime())
        // An order page past its gate puts the insurance's country id in "country" and its county id in "county".
        fun sent(feature: String, flag: String, item: Int, screen: Class<out Activity>, pageField: String, insuranceField: String): List<String> {
            // Same try-as-expression pattern as centreCatalogue, so the flag is reset whatever
            // happens.
            val toSearch = try {
                openPaidRxItem(feature, flag, item)
            } finally {
                server().setPaid(feature, false)
            }
            // The order screen's detail page is read through reflection by field name, because the
            // test calls its private builder directly.
            val page = ReflectionHelpers.getField<Any>(start(screen, toSearch!!), pageField)
            // The insurance is replaced with one holding only a country id and a county id, so the
            // JSON can carry nothing else from the form.
            ReflectionHelpers.getField<com.pririnia.main.labrx.RxInsuranceDetail>(page, insuranceField).insuranceData =
                com.pririnia.main.user.InsuranceData().apply { country_id = "231"; county_id = "1847" }
            val json = org.json.JSONObject()
            // labPatientInsuranceDetails fills the passed JSONObject, which is then read back for
            // "country" and "county".
            ReflectionHelpers.callInstanceMethod<Unit>(page, "labPatientInsuranceDetails", ClassParameter(org.json.JSONObject::class.java, json))
            return listOf(json.getString("country"), json.getString("county"))
        }
        // Lab and imaging screens keep their detail pages and insurance sections under different
        // field names, so each passes its own.
        assertEquals(listOf("231", "1847"), sent("labrx", AppPreference.PREF_KEY.PAY_LABRX, R.id.llLabRx,
            CreateLabRxSearchActivity::class.java, "labRxDetailPage", "rxInsuranceDetail"))
        assertEquals(listOf("231", "1847"), sent("imagerx", AppPreference.PREF_KEY.PAY_IMAGERX, R.id.llImageRx,
            CreateImageRxSearchActivity::class.java, "mImageRxDetailPage", "imageRxInsuranceDetail"))
    }

    @Test
    fun aReusedStudyRowShowsAndTogglesTheStudyItNowShows() {
        logIn("maya.adams@example.test", "Provider#101", finishLogin = true)
        prescribingSetupHeld("1234567893", "TX-" + System.nanoTime())
        val toSearch = try {
            openPaidRxItem("imagerx", AppPreference.PREF_KEY.PAY_IMAGERX, R.id.llImageRx)
        } finally {
            server().setPaid("imagerx", false)
        }
        val search = start(CreateImageRxSearchActivity::class.java, toSearch!!)
        searchAndPickFirst(search, R.id.etImagingName, "Austin")
        search.findViewById<View>(R.id.btnSelectImageRxCategoryStudy)!!.performClick()
        val tests = search.findViewById<View>(R.id.layoutRxTestFragment)!!
        waitUntil(10000) { AppTestSupport.allText(tests).contains("Ultrasound") }
        val list = tests.findViewById<android.widget.ExpandableListView>(R.id.cExpListLabRxTest)!!
        val adapter = list.expandableListAdapter
        // The user selects the first category's study, then the list reuses that row for the next category's study.
        val row = adapter.getChildView(0, 0, false, null, list)!!
        // Tapping the title of the first category's first study must mark that study selected in
        // the adapter's data.
        row.findViewById<View>(R.id.rlTestTitle)!!.performClick()
        assertTrue((adapter.getChild(0, 0) as com.pririnia.main.imagerx.ImageRxTests).isTestSelected)
        // The same row view is handed back as the convert view for the second category's first
        // study.
        val reused = adapter.getChildView(1, 0, false, row, list)!!
        // The reused row must show the study it now binds as unselected, not keep the earlier
        // selection.
        assertTrue("a study not chosen shows unselected", !reused.findViewById<View>(R.id.rlTestTitle)!!.isSelected)
        reused.findViewById<View>(R.id.rlTestTitle)!!.performClick()
        // Tapping the reused row must select the study it now shows, at category 1, child 0.
        assertTrue("the tapped study is selected", (adapter.getChild(1, 0) as com.pririnia.main.imagerx.ImageRxTests).isTestSelected)
    }

    @Test
    fun anOrdersInsuranceKeepsItsStateAndCountyWhenItIsSavedAgain() {
        runFirstSync(logIn("maya.adams@example.test", "Provider#101", finishLogin = true))
        prescribingSetupHeld("1234567893", "TX-" + System.nanoTime())
        val toSearch = try {
            openPaidRxItem("labrx", AppPreference.PREF_KEY.PAY_LABRX, R.id.llLabRx)
        } finally {
            server().setPaid("labrx", false)
        }
        val search = start(CreateLabRxSearchActivity::class.java, toSearch!!)
        val insurance = ReflectionHelpers.getField<com.pririnia.main.labrx.RxInsuranceDetail>(
            ReflectionHelpers.getField<Any>(search, "labRxDetailPage"), "rxInsuranceDetail")
        // Waits until county 1 can be looked up locally, so the form can show the saved county.
        waitUntil(10000) { com.pririnia.main.vaxigo.VaxigoProcess.self.getCountyModelFromId(null, 1) != null }
        // A policy saved with Texas and its county Travis is opened again and saved with a new plan name.
        val policy = com.pririnia.main.user.InsuranceData().apply {
            // The same policy instance is passed to setAndFillInsuranceData and read in the
            // assertion, so the test passes only if saving writes back into that object.
            ins_holder_name = "Paula Evans"; ins_holder_dob = "1980-04-02"; plan_name = "Gold"; insurance_id = "P-1"
            insurance_phone = "5125550100"; address1 = "1 Main St"; city = "Austin"; zip = "78701"
            country_id = "231"; state_id = "44"; county_id = "1" }
        insurance.setAndFillInsuranceData(policy)
        // Gender is set to entry 1 so the form has that field filled when it is saved.
        search.findViewById<Spinner>(R.id.spnInsGender)!!.setSelection(1)
        search.findViewById<EditText>(R.id.etInsPlanName)!!.setText("Gold Plus")
        search.findViewById<View>(R.id.btnSaveInsurance)!!.performClick()
        // The latest toast text is the failure message; the plan name must change while country,
        // state and county ids stay as saved.
        assertEquals("" + org.robolectric.shadows.ShadowToast.getTextOfLatestToast(), listOf("Gold Plus", "231", "44", "1"),
            listOf(policy.plan_name, policy.country_id, policy.state_id, policy.county_id))
    }

    @Test
    fun aLabTestsResultOptionsFollowThePatientsAge() {
        logIn("maya.adams@example.test", "Provider#101", finishLogin = true)
        val screen = start(CreateLabRxSearchActivity::class.java)
        // Birth date 70 years before today, formatted in the display date format the lab adapter
        // reads.
        val born = java.util.Calendar.getInstance().apply { add(java.util.Calendar.YEAR, -70) }.time
        val patient = com.pririnia.main.patientform.PatientsInfoModel().apply {
            patientDob = java.text.SimpleDateFormat(com.pririnia.utils.Common.self.getDisplayDynamicDateFormat()).format(born) }
        // Two Age rules on 65 with ids 1 and 2: "<" gives the under-65 option and ">=" gives the
        // 65-and-over option.
        val options = listOf("<" to "Under 65", ">=" to "65 and over").mapIndexed { i, (condition, result) ->
            com.pririnia.main.labrx.TestMethodResultOptions().apply { id = i + 1L; rule = "Age"; rule_condition = condition; rule_value = "65"; result_value = result } }
        val test = com.pririnia.main.labrx.LabTests().apply {
            // point_of_care_lab_test "1" and a list-type method make the row show a result spinner
            // filled from these options.
            point_of_care_lab_test = "1"
            listLabTestMethods = arrayListOf(com.pririnia.main.labrx.LabTestMethods().apply {
                method_id = 1L; result_type = "list"; listTestMethodResultOptions = ArrayList(options) }) }
        val adapter = com.pririnia.main.labrx.adapter.LabRxTestExpLVAdapter(screen, screen, patient)
        adapter.setData(listOf(com.pririnia.main.labrx.LabRxCategoryTest().apply { listLabTests = arrayListOf(test) }))
        // A 70-year-old patient's point-of-care test offers the result options of that age.
        val results = adapter.getChildView(0, 0, true, null, android.widget.FrameLayout(screen))!!.findViewById<Spinner>(R.id.spResult)!!.adapter
        // Entries from position 1 onward are read, so position 0 is left out; at age 70, 70 >= 65
        // holds and 70 < 65 does not, so only "65 and over" remains.
        assertEquals(listOf("65 and over"), (1 until results.count).map { results.getItem(it).toString() })
    }

    @Test
    fun theLabTestsGetThePatientsAgeFromTheDateOfBirth() {
        logIn("maya.adams@example.test", "Provider#101", finishLogin = true)
        prescribingSetupHeld("1234567893", "TX-" + System.nanoTime())
        val toSearch = try {
            openPaidRxItem("labrx", AppPreference.PREF_KEY.PAY_LABRX, R.id.llLabRx)
        } finally {
            server().setPaid("labrx", false)
        }
        val search = start(CreateLabRxSearchActivity::class.java, toSearch!!)
        // The lab search has to pick a centre before the category test fragment can load.
        searchAndPickFirst(search, R.id.edtLabName, "Central")
        // A patient born 70 years ago today (the date picker writes the display format), then the lab's tests.
        val born = java.util.Calendar.getInstance().apply { add(java.util.Calendar.YEAR, -70) }.time
        // The birth date is typed in the display format the date picker writes, 70 years before
        // today.
        search.findViewById<EditText>(R.id.edtPatientDob)!!.setText(
            com.pririnia.utils.Common.self.getSimpleDateFormat(com.pririnia.utils.Common.self.getDisplayDynamicDateFormat()).format(born))
        search.findViewById<View>(R.id.btnSelectLabRxCategoryTest)!!.performClick()
        // The category fragment is read from the screen's private field, because the age it works
        // out is not shown on screen.
        val tests = ReflectionHelpers.getField<com.pririnia.main.labrx.LabRxCategoryFragment>(search, "mLabRxCategoryFragment")
        // Born exactly 70 years ago today, the patient must count as 70.
        assertEquals(70, tests.getPatientAge())
    }
}
