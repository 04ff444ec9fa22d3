/*
 * Exercises the immunization screens and their view models under DeviceRunner against the test
 * server that AppTestSupport reaches. The tests sign in as fixture users: patient 201, whose
 * dependent is 203, and a provider. Each test either starts an activity and clicks its views,
 * waiting with waitWhile while loads run, or calls a view model directly and gathers its
 * AzApiResult values through observeForever. Outcomes are read back from the server with
 * serverAnswer, which posts with the app's common parameters. VaxigoUtility.self keeps patient,
 * disease and dose lists shared across screens, so tests clear them before a screen must load
 * afresh, and several first record a given dose on the server so screens have one to show.
 */
package com.pririnia

import com.pririnia.AppTestSupport.waitWhile
import com.pririnia.AppTestSupport.logIn
import com.pririnia.AppTestSupport.serverPostGson
import com.pririnia.AppTestSupport.withAppParams
import com.pririnia.host.DeviceKeyStore
import com.pririnia.host.DeviceRunner
import android.app.Activity
import android.content.Intent
import android.net.Uri
import com.pririnia.main.vaxigo.AddVaccinePhotoActivity
import com.pririnia.main.vaxigo.model.PatientDiseaseDetailData
import com.pririnia.permission.PhotoPickerBottomSheet
import org.robolectric.Shadows.shadowOf
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.pririnia.AppTestSupport.nextStarted
import com.pririnia.AppTestSupport.nextStartedOf
import com.pririnia.main.vaxigo.model.report.Section1
import com.pririnia.main.vaxigo.model.report.Section3
import com.pririnia.main.vaxigo.ReportCompletedByDetailActivity
import com.pririnia.main.vaxigo.VaxigoAddDoseActivity
import org.json.JSONObject
import com.pririnia.AppTestSupport.server
import com.pririnia.AppTestSupport.settle
import com.pririnia.AppTestSupport.start
import com.pririnia.main.login.LoginActivity
import com.pririnia.main.sync.DataSyncActivity
import com.pririnia.main.vaxigo.DiseaseTypeFragment
import com.pririnia.main.vaxigo.PatientVaxigoFragmentActivity
import com.pririnia.main.vaxigo.VaxigoDoseListActivity
import com.pririnia.main.vaxigo.VaxigoUtility
import com.pririnia.main.vaxigo.VaxigoPharmacistListActivity
import com.pririnia.main.vaxigo.VaxigoReportListActivity
import com.pririnia.main.vaxigo.model.SaveVaccineDetailData
import com.pririnia.main.vaxigo.model.VaxigoDoseData
import com.pririnia.main.vaxigo.AddDoseViewModel
import com.pririnia.network.livedata.AzApiResult
import com.pririnia.utils.Constants
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import com.pririnia.network.RetrofitUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.rules.TestRule
import org.junit.runner.RunWith
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder

/** Vaxigo (immunization) records, doses, vaccine card upload, pharmacy search, administering a dose, adverse-event reports. */
@RunWith(DeviceRunner::class)
class VaxigoTest {
    companion object {
        @ClassRule
        @JvmField
        val device: TestRule = DeviceKeyStore.rule
    }


    /** What the server now holds: posts [params] to /api/[path] with the app's own common params. */
    private fun serverAnswer(path: String, params: Map<String, String> = emptyMap()): JsonObject =
        serverPostGson(path, withAppParams(params))

    /**
     * Counts the documents the server holds for patient 201 and disease 1, reading them anew on
     * each call.
     */
    private fun docCount(): Int = serverAnswer("/vaccination/getdocuments", mapOf("patient_id" to "201", "disease_id" to "1"))
        .getAsJsonObject("data").getAsJsonArray("documents").size()

    /**
     * Logs in as the patient, starts the records screen and waits up to ten seconds until the
     * shared patient list holds at least two entries, the patient and the dependent. A list still
     * filled from an earlier test ends the wait at once.
     */
    private fun openMyVaccineRecords(): PatientVaxigoFragmentActivity {
        logIn("paula.evans@example.test", "Patient#201", finishLogin = true)
        val activity = start(PatientVaxigoFragmentActivity::class.java)
        waitWhile(10000) { (VaxigoUtility.self.patientArrayList?.size ?: 0) < 2 }
        return activity
    }

    @Test
    fun myVaccineRecordsListMeAndMyDependent() {
        openMyVaccineRecords()
        val ids = VaxigoUtility.self.patientArrayList!!.map { it.user_id }
        // The patient's own id and the dependent's must both be listed; the message shows the ids
        // found.
        assertTrue("patients shown: $ids", ids.contains(201L))
        assertTrue("dependent shown: $ids", ids.contains(203L))
        // After the same wait the disease list must not be empty.
        assertTrue((VaxigoUtility.self.diseaseArrayList?.size ?: 0) > 0)
    }

    @Test
    fun aDependentAskedForIsThePatientAnsweredWithTheirOwnProof() {
        val records = openMyVaccineRecords()
        // Every result the view model posts is kept, and the request tag picks out this call's
        // answer among results from the screen's own loads.
        val model = com.pririnia.main.vaxigo.VaxigoViewModel.getSelf(records)
        val answers = ArrayList<AzApiResult<Any>>()
        model.azApiResult.observeForever { answers.add(it) }
        model.callPatientDiseaseList(203L, "test-single-patient")
        fun answer() = answers.filterIsInstance<AzApiResult.Success<Any>>().firstOrNull { it.reqTag == "test-single-patient" }
        waitWhile(10000) { answer() == null }
        // The answer's data is turned to a string and parsed as JSON, whatever type the view model
        // keeps it in.
        val data = JsonParser.parseString(answer()!!.data.toString()).asJsonObject.getAsJsonObject("data")
        // VaxigoFragment takes the first patient answered; the diseases' proofs are that patient's (Mia has none).
        assertEquals(listOf(203L), data.getAsJsonArray("patients").map { it.asJsonObject.get("user_id").asLong })
        // Asking for the dependent must return only the dependent. Every disease's documents list
        // must be empty, since the dependent has no proof on record.
        assertTrue(data.getAsJsonArray("diseases").all { it.asJsonObject.getAsJsonArray("documents").size() == 0 })
    }

    @Test
    fun aProofRemovedOnTheDosePagesLeavesTheServer() {
        logIn("paula.evans@example.test", "Patient#201", finishLogin = true)
        // The proof is uploaded straight to the server as a data URI, and its new id is kept for
        // the delete.
        val proof = serverAnswer("/vaccination/uploadfile", mapOf("patient_id" to "201", "disease_id" to "1", "title" to "Proof",
            "file" to "data:image/png;base64,iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAIAAACQd1PeAAAADElEQVR4nGP4z8AAAAMBAQDJ/pLvAAAAAElFTkSuQmCC"))
            .getAsJsonObject("data").get("id").asString
        val before = docCount()
        val doses = com.pririnia.main.vaxigo.VaxigoDoseViewModel()
        // A view model made outside any screen sends the delete. The count is polled until it
        // changes and must then be exactly one lower.
        doses.callVaccineImmunityFileDelete(proof)
        waitWhile(10000) { docCount() == before }
        assertEquals(before - 1, docCount())
    }

    @Test
    fun aDiseaseOpensItsDoseList() {
        val records = openMyVaccineRecords()
        // Paula's first COVID-19 dose is on record (server set-up), so its row offers Report.
        serverAnswer("/vaccination/savepatientvaccine", mapOf("patient_id" to "201", "disease_id" to "1", "dose_id" to "1", "vaccines_id" to "1"))
        settle(1000)
        // The disease tabs sit one level down, as child fragments of the activity's fragments.
        val diseases = records.supportFragmentManager.fragments
            .flatMap { it.childFragmentManager.fragments }
            .filterIsInstance<DiseaseTypeFragment>()
        assertTrue("disease tabs", diseases.isNotEmpty())
        val list = diseases.first().requireView().findViewById<RecyclerView>(R.id.recycler_view_vaxigo)!!
        // RecyclerView makes its row views only when laid out, so the list is measured and laid
        // out at 1080 by 1920 before rows are read.
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        // The first row whose container exists and is shown is clicked; rows without one map to
        // null and are passed over.
        val row = (0 until list.childCount).map { list.getChildAt(it).findViewById<View>(R.id.cardABItemContainerDises) }
            .first { it != null && it.isShown }
        row!!.performClick()
        val next = nextStarted()
        assertEquals(VaxigoDoseListActivity::class.java.name, next?.component?.className)
        // Clears the shared dose list so doses from an earlier screen are not counted below.
        VaxigoUtility.self.arrayListVaxigoDoses?.clear()
        // The dose list is started with a copy of the intent the click recorded.
        val doseList = start(VaxigoDoseListActivity::class.java, Intent(next))
        val doses = doseList.findViewById<RecyclerView>(R.id.recycler_view_dose_list)!!
        waitWhile(10000) { (doses.adapter?.itemCount ?: 0) == 0 }
        assertTrue("doses listed", (doses.adapter?.itemCount ?: 0) > 0)
        // A dose's Report opens the adverse-event reports of that dose.
        doses.measure(0, 0); doses.layout(0, 0, 1080, 1920)
        val report = (0 until doses.childCount).firstNotNullOfOrNull { doses.getChildAt(it).findViewById<View>(R.id.txtReport) }
        assertNotNull("a dose offers Report", report)
        // A patient's given dose shows neither the provider's Validate nor Undo.
        assertTrue("no Validate or Undo for a patient", (0 until doses.childCount).none { row ->
            listOf(R.id.rlValidateNow, R.id.rlUndo).any { doses.getChildAt(row).findViewById<View>(it)?.isShown == true } })
        // Clicking Report must start the report list with the dose's details as an extra.
        report!!.performClick()
        val reports = nextStarted()
        assertEquals(VaxigoReportListActivity::class.java.name, reports?.component?.className)
        assertTrue("the report list gets the dose", reports!!.hasExtra(Constants.INTENT_KEY.KEY_VACCINE_DETAILS))
    }

    /** A disease list refreshed with the list it already shows (a patient whose diseases are for both genders) keeps its rows, and the list stays whole. */
    @Test
    fun aDiseaseListRefreshedWithItsOwnListKeepsItsRows() {
        // Two empty disease entries are enough; the adapter gets the same list instance at
        // construction and in setDisease.
        val diseases = arrayListOf(com.pririnia.main.vaxigo.model.VaxigoDiseaseData(), com.pririnia.main.vaxigo.model.VaxigoDiseaseData())
        val adapter = com.pririnia.main.vaxigo.adapter.VaxigoDiseaseHeadersAdapter(RuntimeEnvironment.getApplication(), diseases)
        adapter.setDisease(diseases)
        // Handing the adapter its own list must leave both entries in place, and itemCount must be
        // one more than the 2 entries, that is 3.
        assertEquals(2, diseases.size)
        assertEquals(3, adapter.itemCount)
    }

    @Test
    fun pharmacySearchByZipListsThePharmacyThere() {
        logIn("paula.evans@example.test", "Patient#201", finishLogin = true)
        val pharmacies = start(VaxigoPharmacistListActivity::class.java)
        pharmacies.findViewById<EditText>(R.id.edtZipCode)!!.setText("73344")
        pharmacies.findViewById<View>(R.id.btnGo)!!.performClick()
        val list = pharmacies.findViewById<RecyclerView>(R.id.rvPharmacistList)!!
        waitWhile(10000) { (list.adapter?.itemCount ?: 0) == 0 }
        // The search for this zip code must list exactly one pharmacy.
        assertEquals(1, list.adapter?.itemCount ?: 0)
    }

    /** Paula's adverse-event report of a dose with one section saved as its form saves it; returns the report list's intent. */
    private fun reportSaved(sectionName: String, section1: Section1? = null, section3: Section3? = null): Intent {
        logIn("paula.evans@example.test", "Patient#201", finishLogin = true)
        val details = SaveVaccineDetailData()
        details.patientId = 201L
        details.diseaseId = 1L
        // ageCategoryId gets a value that differs on each call, prefixed with t.
        details.ageCategoryId = "t" + System.nanoTime()
        details.sortOrder = "1"
        // The form's view model saves the one named section. The wait ends at its first Success,
        // and the returned intent carries the same details the report list reads.
        val form = com.pririnia.main.vaxigo.ReportDataSaveViewModel()
        val saved = ArrayList<AzApiResult<Any>>()
        form.azApiResult.observeForever { saved.add(it) }
        form.savePatientReportDetail(details, section1 = section1, section3 = section3, sectionName = sectionName)
        waitWhile(10000) { saved.none { it is AzApiResult.Success } }
        return Intent(RuntimeEnvironment.getApplication(), VaxigoReportListActivity::class.java)
            .putExtra(Constants.INTENT_KEY.KEY_VACCINE_DETAILS, details)
    }

    @Test
    fun aSubmittedAdverseEventReportReopensWithItsSections() {
        val intent = reportSaved("section1", section1 = Section1().apply { patientFirst = "Paula" })
        val report = start(VaxigoReportListActivity::class.java, intent)
        settle(2000)
        // The latest dialog before submitting is kept, so the wait ends when a different one
        // shows.
        val before = ShadowDialog.getLatestDialog()
        report.findViewById<View>(R.id.btnSubmit)!!.performClick()
        waitWhile(10000) { ShadowDialog.getLatestDialog() === before }
        assertTrue("submitted dialog", ShadowDialog.getLatestDialog() !== before)
        // Reopened, the submitted report's patient section opens filled.
        start(VaxigoReportListActivity::class.java, intent).also { settle(2000) }.findViewById<View>(R.id.btnPatientDetail)!!.performClick()
        // nextStartedOf finds the intent started for the patient section, whose Section1 extra
        // must hold the first name saved by reportSaved.
        val section = nextStartedOf(com.pririnia.main.vaxigo.ReportPatientAndVaccineDetailActivity::class.java)
        assertEquals("Paula", section!!.getParcelableExtra<Section1>(Constants.INTENT_KEY.KEY_REPORT_DETAILS)?.patientFirst)
    }

    @Test
    fun aReportsCompletedByRelationReopensChecked() {
        // Relation "2" is saved for the completed-by section; when reopened, that section must
        // check the Manufacturer button.
        val intent = reportSaved("section3", section3 = Section3().apply { formCompletedName = "Acme Labs"; formCompletedRelation = "2" })
        start(VaxigoReportListActivity::class.java, intent).also { settle(2000) }.findViewById<View>(R.id.btnCompletedBy)!!.performClick()
        // The recorded intent for the completed-by form is started for real so its radio buttons
        // can be read.
        val form = start(ReportCompletedByDetailActivity::class.java, nextStartedOf(ReportCompletedByDetailActivity::class.java)!!)
        assertTrue("Manufacturer checked", form.findViewById<android.widget.RadioButton>(R.id.rbManufacturer)!!.isChecked)
    }

    /** A patient's own dose saves: the facility and volume, which a patient is not shown, do not hold it back. */
    @Test
    fun aPatientsOwnDoseSaves() {
        logIn("paula.evans@example.test", "Patient#201", finishLogin = true)
        // What the dose list's ADD NEW row opens for Paula's influenza.
        val dose = start(VaxigoAddDoseActivity::class.java, Intent(RuntimeEnvironment.getApplication(), VaxigoAddDoseActivity::class.java)
            .putExtra("patient_id", 201L).putExtra("disease_id", "2").putExtra(Constants.INTENT_KEY.DISEASE_NAME, "Influenza")
            .putExtra(Constants.INTENT_KEY.TAG_DOSE, VaxigoDoseData.DOSE_TYPE.ADD_CUSTOM_DOSE.ordinal).putExtra(Constants.INTENT_KEY.KEY_DOSE_NUMBER, "2"))
        // Only the vaccine name is filled; facility and volume stay empty, as for a patient.
        dose.findViewById<EditText>(R.id.edtVaccineName)!!.setText("Influenza, quadrivalent")
        dose.findViewById<View>(R.id.btnSubmit)!!.performClick()
        // The page finishing marks the save as done, and the latest toast confirms it.
        waitWhile(10000) { !dose.isFinishing }
        assertEquals("Vaccination saved.", org.robolectric.shadows.ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun providerAdministersADoseAndTheServerRecordsIt() {
        logIn("maya.adams@example.test", "Provider#101", finishLogin = true)
        val details = SaveVaccineDetailData()
        details.patientId = 201L
        details.diseaseId = 2L
        details.ageCategoryId = "2"
        details.sortOrder = "1"
        details.doseId = 4L
        details.vaccinesId = 2L
        details.vaccineName = "Influenza, quadrivalent"
        details.manufacturer = "Example Vax"
        details.vaccineCVX = "150"
        // The date as the user picks it, in the user's date format.
        details.dateAdmintered = com.pririnia.utils.Common.self.changeDateFormat("2026-12-17", Constants.DATE_FORMAT.DAY_DATE_YMD, com.pririnia.utils.Common.self.displayDynamicDateFormat)
        // The view model sends the details as a default dose, and the results are gathered until
        // the first Success.
        val dose = AddDoseViewModel()
        val results = ArrayList<AzApiResult<Any>>()
        dose.azApiResult.observeForever { results.add(it) }
        dose.callPatientDiseaseList(details, null, 0L, "0", VaxigoDoseData.DOSE_TYPE.ADD_DEFAULT_DOSE, "", 1, false)
        waitWhile(10000) { results.none { it is AzApiResult.Success } }
        assertTrue("saved: $results", results.any { it is AzApiResult.Success })
        // The server's doses for disease 2 are read back. Dose 4 must be taken, carry the vaccine
        // name, and hold its date in yyyy-MM-dd form, so the display-format date set above is
        // turned back before sending.
        val answer = serverAnswer("/vaccination/getdiseasedoses", mapOf("patient_id" to "201", "disease_id" to "2"))
        val doses = answer.getAsJsonObject("data")?.getAsJsonArray("doses")
        assertNotNull("doses: $answer", doses)
        val given = doses!!.map { it.asJsonObject }.first { it.get("dose_id").asString == "4" }
        assertEquals(1, given.get("is_taken").asInt)
        assertEquals("Influenza, quadrivalent", given.getAsJsonObject("detail").get("name").asString)
        // The dose list reads the date as yyyy-MM-dd (VaxigoDoseHeadersAdapter).
        assertEquals("2026-12-17", given.getAsJsonObject("detail").get("date_administered").asString)
    }

    /** An inventory lot read from the server's reply, as the dose page reads it, is labelled with its date, quantity and lot. */
    @Test
    fun anInventoryLotIsLabelledWithItsDateQuantityAndLot() {
        val reply = com.pririnia.utils.Common.self.converToPojo("""{"status":1,"data":{"Vaccine":[{"vaccine_id":"2","exp_date":"2027-01-31","is_expired":"0","qty":"5","lot_no":"L1"}]}}""",
            com.pririnia.main.vaxigo.model.GsonInventoryVaccineObjectData::class.java)
        // toString joins exp_date, then "QTY -" with qty, then "Lot # " with lot_no, with " : "
        // between them; the expected string shows the exact spacing.
        assertEquals("2027-01-31 : QTY -5 : Lot # L1", reply.data!!.listInventoryVaccineModel!!.first().toString())
    }

    @Test
    fun aRegistryConsentGivenShowsAsObtainedAfterTheReload() {
        openMyVaccineRecords()
        val paula = VaxigoUtility.self.patientArrayList!!.first { it.user_id == 201L }
        val form = com.pririnia.main.vaxigo.ImmunizationRegistryFromViewModel()
        val results = ArrayList<AzApiResult<Any>>()
        form.azApiResult.observeForever { results.add(it) }
        // Consent is saved for the patient in state 44 through the form's view model.
        form.saveRegistryFormForOthers(paula, null, com.pririnia.main.vaxigo.master.StateData().apply { stateId = 44; stateName = "Texas" })
        waitWhile(10000) { results.none { it is AzApiResult.Success } }
        assertTrue("consent saved: $results", results.any { it is AzApiResult.Success })
        // The reloaded patient list names Texas among the states whose consent is obtained (the Consent screen's rows).
        VaxigoUtility.self.patientArrayList?.clear()
        start(PatientVaxigoFragmentActivity::class.java)
        waitWhile(10000) { (VaxigoUtility.self.patientArrayList?.size ?: 0) < 2 }
        val reloaded = VaxigoUtility.self.patientArrayList!!.first { it.user_id == 201L }
        // stateObtainedId is a comma-separated list of ids; splitting it makes 44 match only as a
        // whole id, not inside one such as 144.
        assertTrue("obtained: ${reloaded.stateObtainedId}", reloaded.stateObtainedId?.split(",")?.contains("44") == true)
        assertTrue(reloaded.stateObtained?.any { it.id == "44" } == true)
    }

    /** The Texas registry form sends the state chosen in its state list, not the patient's stored state. */
    @Test
    fun theTexasRegistryFormSendsItsChosenState() {
        openMyVaccineRecords()
        val paula = VaxigoUtility.self.patientArrayList!!.first { it.user_id == 201L }
        val form = com.pririnia.main.vaxigo.ImmunizationRegistryFromViewModel()
        val results = ArrayList<AzApiResult<Any>>()
        form.azApiResult.observeForever { results.add(it) }
        // Paula's own state is Texas (44); the form's list has Montana (27) chosen.
        form.saveRegistryFormForTexas(paula, null, com.pririnia.main.vaxigo.master.StateData().apply { stateId = 44; stateName = "Texas" },
            false, "", false, "", "Paula Evans", 2, 27, 0)
        waitWhile(10000) { results.none { it is AzApiResult.Success } }
        val saved = JsonParser.parseString(results.filterIsInstance<AzApiResult.Success<Any>>().first().data.toString()).asJsonObject
        // The saved reply's data.state must be 27, the id passed as the chosen state, not the
        // patient's own 44.
        assertEquals("27", saved.getAsJsonObject("data").get("state").asString)
    }

    /** The Texas registry form starts from the patient's own street address. */
    @Test
    fun theTexasRegistryFormTakesThePatientsAddress() {
        openMyVaccineRecords()
        val paula = VaxigoUtility.self.patientArrayList!!.first { it.user_id == 201L }
        val form = start(com.pririnia.main.vaxigo.ImmunizationRegistryFormActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), com.pririnia.main.vaxigo.ImmunizationRegistryFormActivity::class.java)
                .putExtra(Constants.INTENT_KEY.FORM_TYPE, VaxigoUtility.IMMUNIZATION_FORM_TYPE.TEXAS.ordinal)
                .putExtra(Constants.INTENT_KEY.PATIENT_DATA, paula)
                .putExtra(Constants.INTENT_KEY.STATE_LIST_DATA, com.pririnia.main.vaxigo.master.StateData().apply { stateId = 44; stateName = "Texas" }))
        // The address field must start filled with the street address the server holds for the
        // patient.
        assertEquals("5 Elm St", form.findViewById<EditText>(R.id.edtAddress)!!.text.toString())
    }

    @Test
    fun vaccineCardPhotoIsUploadedForThePatient() {
        logIn("paula.evans@example.test", "Patient#201", finishLogin = true)
        val app = RuntimeEnvironment.getApplication()
        // A small 64 by 40 JPEG, written under a unique name in the cache folder, serves as the
        // picked photo.
        val card = java.io.File(app.cacheDir, "card-${System.nanoTime()}.jpg")
        card.outputStream().use { android.graphics.Bitmap.createBitmap(64, 40, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, it) }
        val patient = PatientDiseaseDetailData.Patient()
        patient.user_id = 201L
        // What UserVaccineRecordActivity passes for "add a new record".
        val intent = Intent(app, AddVaccinePhotoActivity::class.java)
            .putExtra(Constants.INTENT_KEY.PATIENT_PROFILE, patient)
            .putExtra(Constants.INTENT_KEY.KEY_MEDICAL_RECORD, true)
        val upload = start(AddVaccinePhotoActivity::class.java, intent)
        // No photo yet: the button opens the photo picker; the user picks from the library.
        upload.findViewById<View>(R.id.btnTakePhoto)!!.performClick()
        settle(500)
        // The first click opened a PhotoPickerBottomSheet; its Library row starts the system
        // picker for a result.
        val sheet = upload.supportFragmentManager.fragments.filterIsInstance<PhotoPickerBottomSheet>().first()
        sheet.requireView().findViewById<View>(R.id.tvLibrary)!!.performClick()
        settle(300)
        val pick = shadowOf(upload).nextStartedActivityForResult
        assertNotNull("system photo picker started", pick)
        // The picker's result is fed back with the photo file's Uri, as the system would return
        // it.
        shadowOf(upload).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(card)))
        settle(500)
        // With a photo chosen, the same button now uploads it, and the screen finishing marks the
        // upload as done.
        upload.findViewById<View>(R.id.btnTakePhoto)!!.performClick()
        waitWhile(10000) { !upload.isFinishing }
        assertTrue("upload screen closed", upload.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(upload).resultCode)
        // The viewer gets the new record's address and id, and its delete removes the record from the server.
        val added = shadowOf(upload).resultIntent
        // The result intent must carry the record's picture address and its id. The view model's
        // delete then uses that id, and the server's status 1 confirms the removal.
        assertTrue(added.getStringExtra(Constants.INTENT_KEY.KEY_PICTURE)!!.startsWith("http"))
        val records = com.pririnia.main.vaxigo.VaccineRecordViewModel()
        val results = ArrayList<AzApiResult<Any?>>()
        records.azApiResult.observeForever { results.add(it) }
        records.callRemoveRecordDetail(added.getIntExtra(Constants.INTENT_KEY.KEY_RECORD_ID, 0))
        waitWhile(10000) { results.none { it is AzApiResult.Success } }
        assertEquals(1, JSONObject(results.filterIsInstance<AzApiResult.Success<Any?>>().first().data.toString()).getInt("status"))
    }

    /** A vaccine card whose file is gone is not left uploading: the upload ends in an error. */
    @Test
    fun aVaccineCardWhoseFileIsGoneEndsInAnError() {
        logIn("paula.evans@example.test", "Patient#201", finishLogin = true)
        val upload = com.pririnia.main.vaxigo.AddVaccineRecordViewModel()
        val results = ArrayList<AzApiResult<Any>>()
        upload.azApiResult.observeForever { results.add(it) }
        // The path names a file that was never written. After half a second the last result must
        // be an Error, not a load still running; an empty result list would make last() throw.
        upload.callVaccineFileUpload(201, java.io.File(RuntimeEnvironment.getApplication().cacheDir, "gone-${System.nanoTime()}.jpg").path)
        settle(500)
        assertTrue("results: $results", results.last() is AzApiResult.Error)
    }

    /** "Whose record is this?" lists the patient's dependents and opens the form for a new one. */
    @Test
    fun whoseRecordListsMyDependentsAndTakesANewOne() {
        logIn("paula.evans@example.test", "Patient#201", finishLogin = true)
        VaxigoUtility.self.patientArrayList?.clear()
        val select = start(com.pririnia.main.vaxigo.SelectPatientAcitivty::class.java)
        val list = select.findViewById<RecyclerView>(R.id.rvPatient)!!
        waitWhile(10000) { (list.adapter?.itemCount ?: 0) == 0 }
        assertTrue("dependents listed", (list.adapter?.itemCount ?: 0) > 0)
        select.findViewById<View>(R.id.rbAddDependent)!!.performClick()
        assertTrue("the new dependent's form", select.findViewById<View>(R.id.etFirstName)!!.isShown)
    }

    /** A given dose validated shows as valid on the dose list; cleared, it is no longer given. */
    @Test
    fun validateMarksTheDoseValidAndClearTakesItOff() {
        logIn("paula.evans@example.test", "Patient#201", finishLogin = true)
        // Dose 5 of disease 3 is recorded first, and its detail id is what the validate and clear
        // calls take.
        val given = serverAnswer("/vaccination/savepatientvaccine", mapOf("patient_id" to "201", "disease_id" to "3", "dose_id" to "5", "vaccines_id" to "3"))
        val detailId = given.getAsJsonObject("data").get("id").asString
        // dose() reads dose 5 afresh from the server on each call.
        fun dose() = serverAnswer("/vaccination/getdiseasedoses", mapOf("patient_id" to "201", "disease_id" to "3"))
            .getAsJsonObject("data").getAsJsonArray("doses").map { it.asJsonObject }.first { it.get("dose_id").asString == "5" }
        val doses = com.pririnia.main.vaxigo.VaxigoDoseViewModel()
        val messages = ArrayList<String?>()
        // Each call posts one response message, so the message count shows how many calls have
        // answered: 1, then 2, then 3.
        doses.responseMessage.observeForever { messages.add(it) }
        doses.callValidateApi(201L, detailId, "3")
        waitWhile(10000) { messages.isEmpty() }
        assertEquals("1", dose().getAsJsonObject("detail").get("is_valid").asString)
        // Undo sends the same request: the dose is no longer validated.
        doses.callValidateApi(201L, detailId, "3")
        waitWhile(10000) { messages.size < 2 }
        assertEquals("0", dose().getAsJsonObject("detail").get("is_valid").asString)
        // Clearing the vaccination sets the dose back to not taken, with is_taken at 0.
        doses.callClearVaccinationApi(201L, detailId, "3")
        waitWhile(10000) { messages.size < 3 }
        assertEquals(0, dose().get("is_taken").asInt)
    }

    /** The provider's dose page names the dose's state: Not validated, then Validated beside its mark's picture. */
    @Test
    fun theProvidersDosePageNamesItsValidationState() {
        logIn("maya.adams@example.test", "Provider#101", finishLogin = true)
        // The dose is recorded for patient 201 while signed in as the provider.
        val detailId = serverAnswer("/vaccination/savepatientvaccine", mapOf("patient_id" to "201", "disease_id" to "4", "dose_id" to "6", "vaccines_id" to "4"))
            .getAsJsonObject("data").get("id").asString
        // page() reads the dose from the server each time and opens a new edit page with it, so
        // the label follows the server's state at that moment.
        fun page(): android.widget.TextView {
            val dose = serverAnswer("/vaccination/getdiseasedoses", mapOf("patient_id" to "201", "disease_id" to "4"))
                .getAsJsonObject("data").getAsJsonArray("doses").first { it.asJsonObject.get("dose_id").asString == "6" }
            return start(VaxigoAddDoseActivity::class.java, Intent(RuntimeEnvironment.getApplication(), VaxigoAddDoseActivity::class.java)
                .putExtra("patient_id", 201L).putExtra("disease_id", "4").putExtra(Constants.INTENT_KEY.TAG_DOSE, VaxigoDoseData.DOSE_TYPE.EDIT_DEFAULT_DOSE.ordinal)
                .putExtra(Constants.INTENT_KEY.KEY_DOSE, com.google.gson.Gson().fromJson(dose, com.pririnia.main.vaxigo.model.GetDiseaseDosesData.Dose::class.java)))
                .findViewById(R.id.txtValidation)!!
        }
        assertEquals("Not validated", page().text.toString())
        val doses = com.pririnia.main.vaxigo.VaxigoDoseViewModel()
        val messages = ArrayList<String?>()
        doses.responseMessage.observeForever { messages.add(it) }
        doses.callValidateApi(201L, detailId, "4")
        waitWhile(10000) { messages.isEmpty() }
        val validated = page()
        assertEquals("Validated", validated.text.toString())
        // compoundDrawables[2] is the right-side drawable, which must be a bitmap picture.
        assertTrue("a mark with its word", validated.compoundDrawables[2] is android.graphics.drawable.BitmapDrawable)
    }

    /** A provider gets the state registry's record of the patient: the patient's details and the doses on record. */
    @Test
    fun stateRegistryGivesThePatientAndTheirDoses() {
        com.pririnia.AppTestSupport.signIn("maya.adams@example.test", "Provider#101")
        // Dose 4 of disease 2 is recorded so the registry's record has a dose to list.
        serverAnswer("/vaccination/savepatientvaccine", mapOf("patient_id" to "201", "disease_id" to "2", "dose_id" to "4", "vaccines_id" to "2"))
        val patient = PatientDiseaseDetailData.Patient()
        patient.user_id = 201L
        val registry = start(com.pririnia.main.vaxigo.PatientGetVaccineActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), com.pririnia.main.vaxigo.PatientGetVaccineActivity::class.java).putExtra(Constants.INTENT_KEY.PATIENT_PROFILE, patient))
        val facility = registry.findViewById<android.widget.Spinner>(R.id.spnFacility)!!
        // The facility spinner must hold at least two entries before the second, at index 1, is
        // chosen.
        waitWhile(10000) { (facility.adapter?.count ?: 0) < 2 }
        facility.setSelection(1)
        settle(300)
        registry.findViewById<View>(R.id.btnSendLocation)!!.performClick()
        val name = registry.findViewById<android.widget.TextView>(R.id.tvRow1)!!
        val list = registry.findViewById<RecyclerView>(R.id.recyclerView)!!
        // The wait ends once the name row shows the patient's name and the dose list has rows.
        waitWhile(10000) { !name.text.contains("Paula Evans") || (list.adapter?.itemCount ?: 0) == 0 }
        assertTrue(name.text.toString(), name.text.contains("Paula Evans"))
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        // allText gathers each row's text, joined by commas, so one check covers every row.
        val rows = (0 until list.childCount).joinToString { com.pririnia.AppTestSupport.allText(list.getChildAt(it)) }
        assertTrue(rows, rows.contains("Influenza, quadrivalent"))
    }
}
