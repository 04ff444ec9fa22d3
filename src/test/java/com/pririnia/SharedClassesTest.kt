package com.pririnia

import com.pririnia.AppTestSupport.submitLogIn
import android.app.Activity
import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.provider.DocumentsContract
import android.provider.MediaStore
import android.provider.OpenableColumns
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import com.pririnia.AppTestSupport.logIn
import com.pririnia.AppTestSupport.nextStarted
import com.pririnia.AppTestSupport.server
import com.pririnia.AppTestSupport.start
import com.pririnia.host.DeviceRunner
import com.pririnia.main.login.LoginActivity
import com.pririnia.main.thread.ThreadUtility.ATTACHMENT_TYPE
import com.pririnia.main.thread.messagemodel.AttachmentModel
import com.pririnia.network.RetrofitUtil
import com.pririnia.utils.AppMethods
import com.pririnia.utils.AppPreference
import com.pririnia.utils.Constants
import com.pririnia.utils.SecureKey
import com.pririnia.utils.SelectImageUtility
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import java.io.File

/**
 * The preferences' encryption on the az_secure stand-in key; RetrofitUtil's requests and their common parameters;
 * SelectImageUtility's picked files and PDF previews.
 */
@RunWith(DeviceRunner::class)
class SharedClassesTest {
    private val app get() = RuntimeEnvironment.getApplication()

    private fun stored(prefName: String, key: String): String? =
        app.getSharedPreferences(AppPreference.getPrefNameIfExist(app, prefName), Context.MODE_PRIVATE).getString(key, null)

    @Test
    fun preferencesRoundTripThroughTheEncryption() {
        // The stand-in library gives one key, the same on every call, that AES takes.
        val soKey = Constants.STR_SO_AES_64_KEY
        assertEquals(SecureKey.stringEncAes64().replace('A', '2').replace('z', '9'), soKey)
        assertTrue(soKey.toByteArray().size in setOf(16, 24, 32))

        // The app's start makes or reads the device key in the background first.
        AppTestSupport.settle(3000)
        val pref = AppPreference.PREF_NAME_LOGIN
        val deviceKey = Constants.temp_STR_PREF_AES_64
        try {
            // Before the device key exists, the preferences are encrypted with the stand-in key.
            Constants.temp_STR_PREF_AES_64 = ""
            AppPreference.setStingPref(app, pref, "shared_test_old", "plain value one")
            val old = stored(pref, "shared_test_old")!!
            assertFalse(old.contains("plain value one"))
            assertEquals("plain value one", AppPreference.decryptWithAESCBC(old, soKey))

            // With a device key: stored encrypted, read back plain; the old value still reads.
            Constants.temp_STR_PREF_AES_64 = deviceKey.takeIf { it.length > 7 } ?: "0123456789abcdef0123456789abcdef"
            AppPreference.setStingPref(app, pref, "shared_test_new", "plain value two")
            assertFalse(stored(pref, "shared_test_new")!!.contains("plain value two"))
            assertNotEquals("plain value two", AppPreference.decryptWithAESCBC(stored(pref, "shared_test_new")!!, soKey))
            assertEquals("plain value two", AppPreference.getStringPref(app, pref, "shared_test_new"))
            assertEquals("plain value one", AppPreference.getStringPref(app, pref, "shared_test_old"))
        } finally {
            Constants.temp_STR_PREF_AES_64 = deviceKey
        }
    }

    @Test
    fun requestsCarryTheCommonParametersToTheServer() {
        submitLogIn("paula.evans@example.test", "Patient#201")
        assertNotNull(nextStarted())
        // The log-in (before a user): device type, app version and language, no user.
        val sent = server().lastRequest("/api/user/login")!!
        assertEquals(Constants.JSON_KEY.DEVICE_TYPE_ID, sent["devicetype"].asString)
        assertEquals(BuildConfig.VERSION_CODE.toString(), sent["app_version"].asString)
        assertEquals("en", sent["language"].asString)
        assertFalse(sent.has("authkey"))

        // A signed-in request, built as the app's callers build it, reaches the configured server as user 201.
        val util = RetrofitUtil.self
        val map = HashMap<String, Any>()
        map["marker"] = "shared-classes"
        map.putAll(util.getApiCommonParam(RetrofitUtil.API_COMMON_PARAM.ALL))
        val response = util.iRetrofitApiService!!.apiCallCommon(Constants.URL.staffTypes,
            util.getRequestBody(null, util.getJsonDataFromMap(map))).execute()
        assertEquals(200, response.code())
        assertEquals(1, response.body()!!["status"].asInt)
        val signedIn = server().lastRequest("/api/addressbook/stafftypes")!!
        assertEquals("shared-classes", signedIn["marker"].asString)
        assertEquals("201", signedIn["userid"].asString)
        assertEquals("201", signedIn["sessuserid"].asString)
        assertEquals(AppMethods.createAuthKey(), signedIn["authkey"].asString)
        assertEquals(201L, server().userIdForAuthKey(signedIn["authkey"].asString))
        assertEquals(Constants.JSON_KEY.DEVICE_TYPE_ID, signedIn["devicetype"].asString)
    }

    /** A picker's provider that lists no row for the picked Uri (an empty cursor) but opens its file. */
    class UnlistedPicks : ContentProvider() {
        override fun onCreate() = true
        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?): Cursor =
            MatrixCursor(projection ?: arrayOf(OpenableColumns.DISPLAY_NAME))
        override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor =
            ParcelFileDescriptor.open(File(context!!.filesDir, "picked.png"), ParcelFileDescriptor.MODE_READ_ONLY)
        override fun getType(uri: Uri) = "image/png"
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
        override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
    }

    /** An older phone's Downloads: a document's row has its display name only; the downloads table has its _data. */
    class OlderDownloads : ContentProvider() {
        override fun onCreate() = true
        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?): Cursor =
            MatrixCursor(projection).apply { addRow(projection!!.map { if (it == "_data") "/storage/emulated/0/Download/report.pdf" else "report.pdf" }) }
        override fun getType(uri: Uri) = "application/pdf"
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
        override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
    }

    @Test
    fun pickedFilesResolveToTheirPathOrToTheCallersFailure() {
        // The launcher's variant reads the signed-in user's sync details; the copies go to the folders made at start.
        logIn("paula.evans@example.test", "Patient#201")
        AppMethods.makeAppDirIfNotExists(app)
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val util = SelectImageUtility.self
        val image = byteArrayOf(0x89.toByte(), 'P'.code.toByte(), 'N'.code.toByte(), 'G'.code.toByte(), 1, 2, 3)
        File(app.filesDir, "picked.png").writeBytes(image)
        Robolectric.setupContentProvider(UnlistedPicks::class.java, MediaStore.AUTHORITY)
        val picked = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 4711)

        // A gallery result whose query has no row: the picked content is copied, as for a row without _data.
        val copied = util.setCameraGalleryImage(activity, Constants.REQUEST_CODE.RESULT_LOAD_IMG_GALLERY, Intent().setData(picked), null)
        assertArrayEquals(image, File(copied!!).readBytes())
        // The launcher's Uri whose id matches no row: no path, the callers' failure.
        assertEquals("", util.setCameraGalleryImage(activity, Constants.REQUEST_CODE.RESULT_LOAD_IMG_GALLERY, picked, null))

        // A PDF from an older phone's Downloads (below API 28 the PDF pick's path comes from getPathFile) has its path.
        Robolectric.setupContentProvider(OlderDownloads::class.java, "com.android.providers.downloads.documents")
        Robolectric.setupContentProvider(OlderDownloads::class.java, "downloads")
        val download = DocumentsContract.buildDocumentUri("com.android.providers.downloads.documents", "31")
        assertEquals("/storage/emulated/0/Download/report.pdf", util.getPathFile(activity, download))
    }

    @Test
    fun aPartlyDownloadedPdfShowsThePendingIcon() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The first bytes of a PDF whose earlier download broke off.
        val partial = File(app.filesDir, "42_7.pdf").apply { writeText("%PD") }
        val attachment = AttachmentModel().apply {
            attachment = "http://127.0.0.1:18080/files/42_7.pdf"
            attachmentType = ATTACHMENT_TYPE.PDF
            download_state = Constants.DownloadStateData.COMPLETED.ordinal
        }
        val preview = ImageView(activity)
        SelectImageUtility.self.loadImageFromUrl(activity, partial, attachment, preview, ImageView(activity), ProgressBar(activity),
            null, FrameLayout(activity), R.color.primary_accent, null)
        assertEquals(ImageView.ScaleType.CENTER_INSIDE, preview.scaleType)
    }
}
