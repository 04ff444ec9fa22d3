package com.pririnia

import com.pririnia.AppTestSupport.logIn
import com.pririnia.host.DeviceRunner
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.pririnia.AppTestSupport.nextStarted
import com.pririnia.AppTestSupport.server
import com.pririnia.AppTestSupport.settle
import com.pririnia.AppTestSupport.start
import com.pririnia.main.appointment.WebDetailActivity
import com.pririnia.main.covid.KioskScanResultActivity
import com.pririnia.main.covid.ScanQRCodeActivity
import com.pririnia.main.kiosk.KioskClinicFragment
import com.pririnia.main.kiosk.KioskProfileFragment
import com.pririnia.main.kiosk.KioskSettingActivity
import androidx.fragment.app.Fragment
import com.pririnia.main.login.LoginActivity
import com.pririnia.main.sync.DataSyncActivity
import com.pririnia.utils.Constants
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment

/** Kiosk settings list the clinic's check-in pages and kiosk profiles; a scanned patient's credentials are checked. */
@RunWith(DeviceRunner::class)
class KioskTest {

    @Test
    fun kioskSettingsOpenTheCheckInPageAndTheScannerAndTheScanIsChecked() {
        logIn("maya.adams@example.test", "Provider#101")
        assertTrue(com.pririnia.utils.AppMethods.createAuthKey().isNotEmpty())
        val activity = start(KioskSettingActivity::class.java)
        settle(4000)

        // Clinic tab: the business's check-in page opens in the web screen.
        val clinics = laidOut(page(activity, KioskClinicFragment::class.java).findViewById<RecyclerView>(R.id.rvClinicList)!!)
        assertEquals(1, clinics.adapter!!.itemCount)
        val clinicRow = clinics.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("Riverside check-in", clinicRow.findViewById<TextView>(R.id.textView)!!.text.toString())
        clinicRow.findViewById<View>(R.id.cardView)!!.performClick()
        val web = nextStarted()!!
        assertEquals(WebDetailActivity::class.java.name, web.component!!.className)
        assertEquals("http://127.0.0.1:18080/checkin/riverside", web.getStringExtra(Constants.INTENT_KEY.KEY_WEB_URL))

        // Profile tab: a profile opens the scanner in kiosk mode for that profile.
        val profiles = laidOut(page(activity, KioskProfileFragment::class.java).findViewById<RecyclerView>(R.id.rvProfileList)!!)
        assertEquals(1, profiles.adapter!!.itemCount)
        profiles.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.cardView)!!.performClick()
        val scan = nextStarted()!!
        assertEquals(ScanQRCodeActivity::class.java.name, scan.component!!.className)
        assertEquals(1, scan.getIntExtra(Constants.INTENT_KEY.KEY_SCAN_TYPE, 0))
        assertEquals("7", scan.getStringExtra(Constants.INTENT_KEY.KEY_KIOSK_PROFILEID))

        // The scanner hands a patient's credential link to the result screen, which asks the server.
        val passed = scanResult("201", "7")
        assertEquals(View.VISIBLE, passed.findViewById<View>(R.id.clReturnScan)!!.visibility)
        assertEquals(View.GONE, passed.findViewById<View>(R.id.clReturnScanError)!!.visibility)
    }

    @Test
    fun aScanThatMatchesNoPatientShowsTheCredentialsNotVerified() {
        logIn("maya.adams@example.test", "Provider#101")
        assertTrue(com.pririnia.utils.AppMethods.createAuthKey().isNotEmpty())
        val result = scanResult("999999", "7")
        assertEquals(View.VISIBLE, result.findViewById<View>(R.id.clReturnScanError)!!.visibility)
        assertEquals(View.GONE, result.findViewById<View>(R.id.clReturnScan)!!.visibility)
        assertEquals(result.getString(R.string.lbl_msg_credentials_not_verified), result.findViewById<TextView>(R.id.tvStatusDetail)!!.text.toString())
    }

    /** In kiosk mode a code that is no patient's credential leaves the scanner running, so the next patient's code is checked. */
    @Test
    fun aCodeThatIsNoCredentialLeavesTheScannerReadyForTheNextPatient() {
        logIn("maya.adams@example.test", "Provider#101")
        org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA)
        val scanner = start(ScanQRCodeActivity::class.java, Intent(RuntimeEnvironment.getApplication(), ScanQRCodeActivity::class.java)
            .putExtra(Constants.INTENT_KEY.KEY_SCAN_TYPE, 1)
            .putExtra(Constants.INTENT_KEY.KEY_KIOSK_PROFILEID, "7"))
        settle(1000)
        while (org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity != null) { }

        // A contact's invite (event type 3) is no credential: the kiosk stays on the scanner.
        com.pririnia.host.DeviceCamera.scan(scanner.window.decorView, qrCode(dynamicLink("et=3/ui=201/un=Paula")))
        assertEquals(null, nextStarted(3000))

        // The next patient's credential is read and checked.
        com.pririnia.host.DeviceCamera.scan(scanner.window.decorView, qrCode(dynamicLink("et=12/ui=201/un=Paula")))
        val result = nextStarted()
        assertEquals(KioskScanResultActivity::class.java.name, result?.component?.className)
        assertEquals("201", result!!.getStringExtra(Constants.INTENT_KEY.PATIENT_ID))
    }

    /** A long dynamic link whose deep link carries [params]. */
    private fun dynamicLink(params: String): String =
        "https://pririnia.page.link/?link=" + java.net.URLEncoder.encode("https://pririnia.test/dl?$params", "UTF-8")

    /** A PNG file of a QR code of [text]. */
    private fun qrCode(text: String): String {
        val bits = com.google.zxing.qrcode.QRCodeWriter().encode(text, com.google.zxing.BarcodeFormat.QR_CODE, 400, 400)
        val image = java.awt.image.BufferedImage(bits.width, bits.height, java.awt.image.BufferedImage.TYPE_INT_RGB)
        for (x in 0 until bits.width) for (y in 0 until bits.height) image.setRGB(x, y, if (bits[x, y]) 0 else 0xFFFFFF)
        val file = java.io.File.createTempFile("code", ".png")
        javax.imageio.ImageIO.write(image, "png", file)
        return file.path
    }

    /** KioskScanResultActivity started with the extras ScanQRCodeActivity passes for a scanned credential. */
    private fun scanResult(patientId: String, profileId: String): KioskScanResultActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), KioskScanResultActivity::class.java)
            .putExtra(Constants.INTENT_KEY.KEY_SCAN_TYPE, 1)
            .putExtra(Constants.INTENT_KEY.PATIENT_NAME, "Paula Evans")
            .putExtra(Constants.INTENT_KEY.PATIENT_ID, patientId)
            .putExtra(Constants.INTENT_KEY.KEY_KIOSK_PROFILEID, profileId)
        val activity = start(KioskScanResultActivity::class.java, intent)
        settle(4000)
        return activity
    }

    /** The view of the settings pager's page of [type] (clinic or profile tab). */
    private fun page(activity: KioskSettingActivity, type: Class<out Fragment>): View =
        activity.supportFragmentManager.fragments.first { type.isInstance(it) }.requireView()

    private fun laidOut(list: RecyclerView): RecyclerView {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        return list
    }
}
