/*
 * Hosts a web page in a WebView, usually for one appointment, and links that page to the app's
 * native screens. init copies the launch extras into fields. process then sets up the WebView,
 * decides which bottom bar buttons work from the appointment and the user type, and loads the URL.
 * onNewIntent runs init and process again on the same instance. Clicked links go through WebClient
 * into redirectFromWebView, which either starts a native screen, call, payment check or Rx flow,
 * or reloads the link in place. The page reports back through two JavaScript interfaces, and file
 * choosers, page camera requests and PDF downloads wait in fields until their picker, permission
 * dialog or download finishes.
 */
package com.pririnia.main.appointment

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlertDialog
import android.app.DownloadManager
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.graphics.Bitmap
import android.net.MailTo
import android.net.Uri
import android.net.http.SslError
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Parcelable
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.PermissionRequest
import android.webkit.SslErrorHandler
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.webkit.WebSettings

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope

import com.pririnia.ApplicationClass
import com.pririnia.R
import com.pririnia.azwork.AzWorkerRequest
import com.pririnia.azwork.JSDDataSyncServiceUtils
import com.pririnia.databinding.ActivityAppointmentWebDetailBinding
import com.pririnia.extensions.enableDisableView
import com.pririnia.extensions.hideAzView
import com.pririnia.extensions.loadUrlWithHeader
import com.pririnia.extensions.showAzView
import com.pririnia.extensions.showHideAzView
import com.pririnia.main.addressbook.AddressBookProcess
import com.pririnia.main.appointment.model.AppointmentModel
import com.pririnia.main.base.BaseActivity
import com.pririnia.main.imagerx.CreateImageRxSearchActivity
import com.pririnia.main.interfaces.appt.AzAppointmentDataListener
import com.pririnia.main.labrx.CreateLabRxSearchActivity
import com.pririnia.main.labrx.results.LabRxResultsListActivity
import com.pririnia.main.other.FullScreenImageActivity
import com.pririnia.main.securerx.RxProcess
import com.pririnia.main.securerx.SecureMessagingSearchPage
import com.pririnia.main.securerx.SecureRxSettingDataActivity
import com.pririnia.main.sleepcare.SCHomeActivity
import com.pririnia.main.sleepcare.WesperUtils
import com.pririnia.main.thread.PDFViewActivity
import com.pririnia.main.thread.ThreadConversionActivity
import com.pririnia.main.thread.ThreadUtility
import com.pririnia.main.thread.createconversation.CreateConversationActivity
import com.pririnia.main.user.UserModel
import com.pririnia.main.vaxigo.PatientVaxigoFragmentActivity
import com.pririnia.main.vaxigo.VaxigoPatientDiseaseActivity
import com.pririnia.main.videochat.CallingLogClass
import com.pririnia.network.RetrofitUtil
import com.pririnia.permission.AzResultLocal
import com.pririnia.permission.FileResult
import com.pririnia.permission.PhotoPickerBottomSheet
import com.pririnia.realm.ModelProvider
import com.pririnia.realm.persistence.RealmManager
import com.pririnia.utils.AppDialogs
import com.pririnia.utils.AppMethods
import com.pririnia.utils.AppPreference
import com.pririnia.utils.AzLog
import com.pririnia.utils.Common
import com.pririnia.utils.Constants
import com.pririnia.utils.Constants.USER
import com.pririnia.utils.DeepLink
import com.pririnia.utils.EventBusHandler
import com.pririnia.utils.FileDownloadManager
import com.pririnia.utils.SelectImageUtility
import com.google.android.material.snackbar.Snackbar

import io.realm.RealmList

import java.io.File
import java.io.Serializable
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref
import com.pririnia.main.home.model.HealthPassDetailsModel

import org.json.JSONObject

/**
 * Also acts as the click listener for the bottom bar buttons and as the appointment data listener,
 * which lets a call that is waiting on an appointment sync be retried in onAppointmentGetDataApi.
 */
class WebDetailActivity : BaseActivity(), View.OnClickListener, AzAppointmentDataListener {

    private var TAG: String = WebDetailActivity::class.java.simpleName

    /**
     * Kept in the companion, so every instance of this screen shares one flag. init sets it when
     * the title equals the ECCF sign string, and only onDestroy and onBackPressed clear it.
     */
    companion object {
        var isECCFSPage: Boolean = false
    }

    private var title: String? = null
    /**
     * When false, the refresh menu item is hidden, the refresh action does nothing, and neither
     * process nor showHTML reveals the bottom bar.
     */
    internal var isReload = true
    /**
     * The URL from KEY_WEB_URL. It is also the reference page for the same-origin checks on
     * downloads and browser permission requests, so changing it changes both.
     */
    private var loadURL = ""
    /**
     * Counts load errors since the last full load and is reset to 0 when progress reaches 100.
     * Only the first two errors before that reset can show the offline toast.
     */
    private var maxTryReload = 0
    /**
     * Every URL routed through redirectFromWebView. It is used only to spot a repeat visit and
     * clear the WebView cache for it.
     */
    private val urlList = ArrayList<String>()
    /**
     * Read from the USER_ID extra. A value above 0 stops process from revealing the bottom bar and
     * stops onPageFinished from hiding the provider's video menu item. It also forces the plain
     * video icon in process.
     */
    private var userId: Long = 0
    internal var isHideBototmBar = false
    /**
     * A value above 0 makes onProgressChanged start a video call once, the first time a page
     * finishes loading while an appointment is present.
     */
    private var makeVideoCall = 0
    private val REQUEST_EXTERNAL_STORAGE = 1005
    private val PERMISSIONS_STORAGE = arrayOf(
        Manifest.permission.WRITE_EXTERNAL_STORAGE
    )
    /**
     * Callback from WebView for the open file chooser. Every path that ends a pick answers it once
     * and sets it back to null, and a new chooser first answers any leftover callback with null.
     */
    private var mFilePathCallback: ValueCallback<Array<Uri>>? = null
    private var mUploadMessage: ValueCallback<Uri>? = null
    private var selectImageUtility: SelectImageUtility? = null
    /**
     * Cache file chosen for the last PDF opened through openAttachmentFile, whether or not it has
     * been downloaded yet.
     */
    var localFilePath: File? = null
    /**
     * The Rx links set these fields. openRx chooses the search screen in redirectToLabOrRxPage and
     * is read again in onActivityResult when the Rx settings screen returns. isRxMedication
     * becomes the APPT_OPEN_FROM_RX_MEDICATION extra, sent as 1 or 0.
     */
    internal var isRxMedication = false
    internal var openRx: Constants.OPEN_RX = Constants.OPEN_RX.SM_RX

    /**
     * Every video call in onVideoCallClick must pass this gate. process sets it from the
     * appointment. It is forced true when the page reports an appointment id in showHTML or when
     * makeAppointmentVideoCall loads an appointment.
     */
    private var isVideoEnable = false
    /**
     * Makes the automatic call requested through makeVideoCall run only once per instance, even
     * though progress reaches 100 again on every later load.
     */
    internal var isFirstTimeCall = false

    private var isPayPhoneCall = false

    /**
     * The bottom menu layout. checkForCameraPermission calls showSnackbar on it, so the snackbar
     * action receives this view rather than the anchor view.
     */
    private lateinit var layout: View

    private var appointmentData: AppointmentModel? = null
    /**
     * Appointment id from the last makeAppointmentVideoCall request. onAppointmentGetDataApi uses
     * it to retry the call after a sync arrives.
     */
    var apptId: Long = 0L

    /**
     * A browser camera or microphone request kept here while the runtime camera permission dialog
     * is showing; onResume grants it later.
     */
    var browserPermissionRequest: PermissionRequest? = null
    private val CAMERA_PERMISSION = 1087
    private var membershipId = 0
    /**
     * Makes the draft message injection in onProgressChanged run once per instance, on the first
     * full load.
     */
    var isMessageEvaluateJavascript: Boolean = false
    /**
     * Set when makeAppointmentVideoCall starts a call and cleared by the APPTCALL link. The async
     * appointment lookup checks it so that a second lookup cannot start another call on top.
     */
    var isCallRunning: Boolean = false

    /**
     * When true, the photo picker opens with its gallery option disabled.
     */
    internal var isOpenObersvation = false

    /**
     * True only while a browser permission request is waiting for the camera permission. onResume
     * grants the waiting request when this is set and the permission is now held.
     */
    private var checkCameraPermissionResumeEnable: Boolean = false

    private lateinit var binding: ActivityAppointmentWebDetailBinding


    /**
     * The order of these steps matters. init must fill loadURL and appointmentData before process
     * loads the page, and layout must be set before any snackbar uses it.
     */
    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAppointmentWebDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Slides in from the right; onBackPressed plays the opposite animation.
        overridePendingTransition(R.anim.slid_in_right, R.anim.slid_out_left)
        layout = binding.llAppointmentDetailBottomMenu
        init(getIntent())
        process()
        setListener()
    }

    /**
     * Each field changes only when its key is in the extras. So when onNewIntent reuses this
     * instance, values from the earlier intent stay for any key the new intent lacks. The action
     * bar title is set only when a URL is also supplied.
     */
    fun init(intent: Intent) {
        val bundle = intent.extras
        binding.lltoolbar.toolbar.setNavigationIcon(R.drawable.icon_back)
        binding.progress.max = 100

        // True when the stored phone call payment setting equals the ordinal of PAYMENT_DONE
        // written as text, compared without regard to case.
        isPayPhoneCall = AppPreference.getPaymentSettingPreference(
            ApplicationClass.self,
            AppPreference.PREF_KEY.PAY_PHONECALL
        ).equals("" + Constants.APP_PAYMENT_SETTING_PACKAGE.PAYMENT_DONE.ordinal, true)

        if (bundle != null && bundle.containsKey(Constants.INTENT_KEY.ARG_APPOINTMENT)) {
            appointmentData =
                bundle.getParcelable(Constants.INTENT_KEY.ARG_APPOINTMENT)
        }

        if (bundle != null && bundle.containsKey(Constants.INTENT_KEY.USER_ID)) {
            userId = bundle.getLong(Constants.INTENT_KEY.USER_ID, 0)
        }
        if (bundle != null && bundle.containsKey(Constants.INTENT_KEY.KEY_APPOINTMENT_IS_MAKE_VIDEO_CALL)) {
            makeVideoCall = bundle.getInt(Constants.INTENT_KEY.KEY_APPOINTMENT_IS_MAKE_VIDEO_CALL, 0)
        }

        if (bundle != null && bundle.containsKey(Constants.INTENT_KEY.KEY_WEB_TITLE)) {
            // When the key is present but holds null, the title becomes an empty string. When the
            // key is absent, the title keeps its earlier value, which may be null.
            title = bundle.getString(Constants.INTENT_KEY.KEY_WEB_TITLE) ?: ""
        }
        if (bundle != null && bundle.containsKey(Constants.INTENT_KEY.KEY_IS_RELOAD)) {
            isReload = bundle.getBoolean(Constants.INTENT_KEY.KEY_IS_RELOAD)
        }

        if (bundle != null && bundle.containsKey(Constants.INTENT_KEY.KEY_WEB_HIDE_BOTTOM_BAR)) {

                isHideBototmBar = bundle.getBoolean(Constants.INTENT_KEY.KEY_WEB_HIDE_BOTTOM_BAR)

        }

        // This line only sets the shared flag. Clearing it is left to onDestroy and onBackPressed.
        if (title == getString(R.string.timeout_eccf_sign)) {
            isECCFSPage = true
        }

        val common = common
        // Without a URL extra, neither the title nor loadURL changes, so process, which
        // onNewIntent calls next, loads the previous page again.
        if (intent.hasExtra(Constants.INTENT_KEY.KEY_WEB_URL)) {
            common.setAppActionBar(this, binding.lltoolbar.toolbar, title)
            loadURL =
                intent.getStringExtra(Constants.INTENT_KEY.KEY_WEB_URL) ?: ""
        }

    }

    /**
     * Reuses this screen for a new page. init merges the new extras and process sets up and
     * reloads the WebView, so appointmentData, userId and the other fields carry over when the new
     * intent lacks their keys.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        init(intent)
        process()
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        // no orientation-specific handling; the title is still required here
        if (!title!!.contains(getString(R.string.how_to_use_vaxigo)) && newConfig.orientation != Configuration.ORIENTATION_LANDSCAPE) {
        }
    }

    /**
     * Sets up the WebView, enables or disables the bottom bar buttons from appointmentData and the
     * user type, and loads loadURL with headers. Any exception is only logged, which leaves the
     * screen in whatever state it had reached.
     */
    @SuppressLint("SetJavaScriptEnabled")
    private fun process() {
        try {
            val common = common
            val settings = binding.webappointmentDetail.getSettings()
            // Serves cached pages even when they are stale. That is why the cache is cleared just
            // before the load below, again on refresh, and again when a URL is revisited.
            settings.cacheMode = WebSettings.LOAD_CACHE_ELSE_NETWORK
            settings.javaScriptEnabled = true
            settings.loadWithOverviewMode = true
            settings.allowFileAccess = true
            settings.domStorageEnabled = true
            // Lets page media start playing without a user gesture.
            settings.mediaPlaybackRequiresUserGesture = false
            settings.mixedContentMode =
                WebSettings.MIXED_CONTENT_ALWAYS_ALLOW //allow http on https page
            //add javascript interfaces
            binding.webappointmentDetail.addJavascriptInterface(
                MyJavaScriptInterface(),
                "HtmlViewer"
            )
            // This name and HtmlViewer above are what page scripts call. onPageFinished injects a
            // call to window.HtmlViewer.showHTML, and the page posts JSON events to
            // mobileEventHandler.postMessage.
            binding.webappointmentDetail.addJavascriptInterface(
                ApptUpdateListenerInterface(),
                "mobileEventHandler"
            )

            binding.webappointmentDetail.setWebViewClient(WebClient())
            binding.webappointmentDetail.setWebChromeClient(WebViewChromeClient())
            // Remote debugging of page content is turned on only when isOnlyForDeveloper is true.
            // The setting is static, so it applies to every WebView in the process.
            if (common.isOnlyForDeveloper()) {
                WebView.setWebContentsDebuggingEnabled(true)
            }
            binding.webappointmentDetail.setLayerType(View.LAYER_TYPE_HARDWARE, null)
            //mobile doesn't have audio feature for Phone call yet
            showHideAzView(binding.ivAptDetailAudio, false)

            if (appointmentData != null) {
                var isUserAvailble = false
                // A provider gets video only when the local store lists them in this appointment
                // and is_video is 1. Every other user type depends on is_video being 1 alone.
                // Example: a provider who is not in the appointment, with is_video 1, gets false.
                isVideoEnable = if (Constants.USER_TYPE == USER.PROVIDER) {
                    //check user is Provider
                    isUserAvailble = AppointmentProcess.self.isUserAvailableInAppointment(
                        RealmManager.self.realmInstance,
                        Constants.USER_ID?.toLong() ?: 0L,
                        appointmentData?.id ?: 0L
                    )
                    if (!isUserAvailble) false else appointmentData?.is_video == 1
                } else appointmentData?.is_video == 1

                enableDisableView(binding.ivAptDetailVideo, isVideoEnable)

                // When video is off or a user id was passed in, the video icon is swapped for the
                // thread video drawable and tinted white.
                if (!isVideoEnable || userId <= 0) {
                    binding.ivAptDetailVideo.setImageResource(R.drawable.thread_video_call)
                    getCommon().setImageTint(binding.ivAptDetailVideo, R.color.white)
                }


                // Messaging needs a thread, so a missing thread_id or one of 0 disables the
                // button.
                enableDisableView(binding.ivAptDetailMessage, (appointmentData?.thread_id ?: 0L) > 0)

                //hide message & video call for Network triage Patient Portal
                if (Constants.USER_TYPE === USER.PATIENT && (appointmentData?.prim_prvd_id ?: 0L) <= 0
                    && appointmentData != null && appointmentData?.is_appt_type == ApptDataUtility.APPT_TYPE.NetworkTriage.id
                ) {
                    enableDisableView(binding.ivAptDetailMessage, false)
                    enableDisableView(binding.ivAptDetailVideo, false)
                }


                // When a primary patient is present, the audio button replaces the video button
                // for these appointments. This reverses the audio hiding done earlier in process.
                if (appointmentData?.is_video == 2) { //video.value 2 means Network Triage appointment
                    val isPrimPatientAvailable: Boolean = appointmentData?.primaryPatient != null
                    if (isPrimPatientAvailable) {
                        showHideAzView(binding.ivAptDetailAudio, true)
                        showHideAzView(binding.ivAptDetailVideo, false)
                    }
                }
            }


            AzLog.logI(TAG, loadURL)
            // Clearing the cache here works with LOAD_CACHE_ELSE_NETWORK, so the page is fetched
            // fresh rather than served from the cache.
            binding.webappointmentDetail.clearCache(true)
            binding.webappointmentDetail.loadUrlWithHeader(loadURL)

            //get appointment details
            if (isReload && userId <= 0 && binding.llAppointmentDetailBottomMenu != null && binding.llAppointmentDetailBottomMenu.visibility == View.GONE
                && appointmentData != null
            ) {
                //canViewed 1 means webView support, 0 or empty means webview not support
                if (appointmentData!!.can_viewed != null && appointmentData!!.can_viewed == 1) {

                    // The bar is revealed only while it is still GONE, only when no user id was
                    // passed, and only for can_viewed 1. isHideBototmBar keeps it hidden even
                    // then; otherwise it appears with the common animation. showHTML repeats this
                    // test after the page reports its ids, because appointmentData may only exist
                    // from that point.
                    if (isHideBototmBar) {
                        hideAzView(binding.llAppointmentDetailBottomMenu)
                    } else {
                        common.showHideViewAnimation(binding.llAppointmentDetailBottomMenu)
                    }

                }
            }
            common.setCrashlyticsCustomEvent("web_page", Constants.USER_TYPE?.name)

        } catch (e: Exception) {
            common.showExceptionLog(e)
        }
    }

    /**
     * Only the storage request code is handled here. An empty result array, which comes from a
     * cancelled dialog, counts as a denial and opens the manual permission dialog. Camera results
     * for page requests are picked up in onResume instead.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        if (requestCode == REQUEST_EXTERNAL_STORAGE) {
            if (grantResults.isEmpty() || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                AppDialogs(this).showManualPermissionDialog(
                    getString(R.string.permission_app_storage),
                    getString(R.string.permission_app_storage_on)
                )
            }
        }
    }


    /**
     * Queues a file the page asked for with the system DownloadManager. The file is saved in the
     * public Downloads folder under a timestamp-prefixed name, so repeated downloads of the same
     * file get different names. Auth headers are added only when the file has the same scheme and
     * host as the loaded page. Any failure is only logged.
     */
    fun downloadPdf(downloadUri: Uri, webFileURL: String) {
        try {
            AppMethods.toastTablet(this, "Downloading...")
            val common = common

            val fileFinalName = common.getFileNameWithExtensionFromUrl(webFileURL)
            var timeStamp = ""
            // On API 26 and above, the prefix is month-day-hour-minute-second_milliseconds
            // followed by an underscore. Older versions leave it empty and fall through to the
            // epoch-millisecond form below, such as 1700000000000_ in front of the file name.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                timeStamp = LocalDateTime.now()
                    .format(DateTimeFormatter.ofPattern("MM-dd-HH-mm-ss_SSS")) + "_"
            }

            if (common.isStringEmpty(timeStamp)) {
                timeStamp = "${System.currentTimeMillis()}_"
            }

            val request = DownloadManager.Request(downloadUri)
// SET ANY REQUEST HEADERS HERE
            if (isSameOriginAsLoadedPage(downloadUri)) {
                // Keeps the user's auth key and ids off requests to other hosts; see
                // isSameOriginAsLoadedPage.
                val authKeyVaxigo: String = AppMethods.createAuthKey(Constants.USER_ID)
                request.addRequestHeader("authkey", authKeyVaxigo)
                request.addRequestHeader("userid", "" + Constants.USER_ID)
                request.addRequestHeader("sessuserid", "" + Constants.USER_ID)
            }
// SET NOTIFICATION DETAILS
            request.setDescription("Download file")
            // The notification title and the saved file name use the same prefixed name, so the
            // two match.
            request.setTitle("$timeStamp$fileFinalName")
            request.setVisibleInDownloadsUi(true)
            request.allowScanningByMediaScanner()
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
            request.setDestinationInExternalPublicDir(
                Environment.DIRECTORY_DOWNLOADS,
                "$timeStamp$fileFinalName"
            )

// GET DOWNLOAD SERVICE AND ENQUEUE FILE DOWNLOAD
            val manager = getSystemService(DOWNLOAD_SERVICE) as DownloadManager
            manager.enqueue(request)
        } catch (e: Exception) {
            common.showErrorLog(e)
        }
    }

    /**
     * Compares the host and the scheme of uri with those of loadURL, ignoring case; ports and
     * paths are not compared. A page URL with no host never matches. Example: a page on https at
     * host H and a file on https at host h give true, while the same host over http gives false.
     */
    private fun isSameOriginAsLoadedPage(uri: Uri): Boolean {
        val pageUri = Uri.parse(loadURL)
        val pageHost = pageUri.host
        return !pageHost.isNullOrEmpty()
                && pageHost.equals(uri.host, ignoreCase = true)
                && (pageUri.scheme ?: "").equals(uri.scheme ?: "", ignoreCase = true)
    }

    /**
     * Grants every resource the page asked for, except audio capture when the app lacks
     * RECORD_AUDIO. If nothing is left, the whole request is denied. Example: video and audio
     * requested without the microphone permission grants video only, and audio alone is denied.
     */
    private fun grantBrowserPermission(request: PermissionRequest) {
        val allowed = request.resources.filter {
            it != PermissionRequest.RESOURCE_AUDIO_CAPTURE || ContextCompat.checkSelfPermission(
                this, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED
        }
        if (allowed.isEmpty()) request.deny() else request.grant(allowed.toTypedArray())
    }

    /**
     * Downloads a file to localPath with FileDownloadManager and watches the result on this
     * activity's lifecycle. While in progress, the progress dialog shows. An error hides the
     * dialog. Success hides it and opens the file through openAttachmentFile. An empty URL or path
     * returns at once.
     */
    fun downloadPDF(urlLink: String, localPath: String) {
        AzLog.logD(TAG, "downloadPDF - urlLink : $urlLink")
        if (common.isStringEmpty(urlLink) || common.isStringEmpty(localPath)) {
            return
        }
        val fileDownLoadManager = FileDownloadManager()
        fileDownLoadManager.downLoadFile(
            urlLink,
            localPath
        )

        //add observer to get result
        val azResultLocal = fileDownLoadManager.azResultLocal
        azResultLocal.observe(this) { result ->
            try {
                if (result is AzResultLocal.Success) {
                    common.progressDialogDismiss()
                    AzLog.logD(TAG, "Success...")
                    val fileLocalPath = File(localPath)
                    // A file of 5 bytes or less counts as failed. Passing true to
                    // openAttachmentFile means a still-missing file is not downloaded again, so
                    // success cannot start a download loop.
                    if (fileLocalPath.exists() && fileLocalPath.length() > 5) {
                        //launch pdf
                        openAttachmentFile(urlLink, true)
                    }
                } else if (result is AzResultLocal.Error) { //remove loader
                    common.progressDialogDismiss()
                    AzLog.logD(TAG, "Downloading failed!")
                } else if (result is AzResultLocal.InProgress) {
                    common.progressDialogShow(this, "", true)
                    AzLog.logD(TAG, "InProgress...")
                }
            } catch (e: java.lang.Exception) {
                common.showExceptionLog(e)
            }


        }
    }

    /*
    * Opens an attachment: PDFs in the in-app PDF viewer, images full screen,
    * other documents in the Google document viewer.
    * @param serverPathFileUrl, file location sent by server
    * @param isOnlyForOpen, when true a PDF that is not cached yet is not downloaded
    * */
    fun openAttachmentFile(serverPathFileUrl: String?, isOnlyForOpen: Boolean = false) {
        val common = common

        //check blank or null
        if (common.isStringEmpty(serverPathFileUrl)) {
            AzLog.logD(TAG, "openAttachmentFile - serverPathFileUrl  is blank or null")
            return
        }

        //get file type
        val mSelf = SelectImageUtility.self
        // The type is worked out from both the URI and the raw URL. PDF, DOCS, EXCEL, PPT and
        // NOTEPAD types take the first branch, IMAGE and GIF take the second, and any other type
        // does nothing.
        val fileType =
            mSelf.getAttachmentTypefromURI(Uri.parse(serverPathFileUrl), serverPathFileUrl)

        //if file type is pdf, then download file and open in inhouse pdf reader
        if (fileType === ThreadUtility.ATTACHMENT_TYPE.PDF || fileType === ThreadUtility.ATTACHMENT_TYPE.DOCS || fileType === ThreadUtility.ATTACHMENT_TYPE.EXCEL || fileType === ThreadUtility.ATTACHMENT_TYPE.PPT || fileType === ThreadUtility.ATTACHMENT_TYPE.NOTEPAD) {


            // PDFs are cached in the app cache folder under the file name taken from their URL, so
            // opening the same URL again reuses the file without the network. The folder is
            // created first if it is missing.
            if (fileType === ThreadUtility.ATTACHMENT_TYPE.PDF) {
                val fileFinalName =
                    common.getFileNameWithExtensionFromUrl(serverPathFileUrl ?: "")
                val folderPath =
                    AppMethods.self.getCacheFolderPath(this)
                val folder = File(folderPath)
                if (!folder.exists()) {
                    folder.mkdir()
                }
                val file = File(folder, fileFinalName)
                localFilePath = file
                // An existing file is shown at once. Otherwise downloadPDF fetches it and then
                // reopens it through this method with isOnlyForOpen set to true.
                if (file.exists()) {
                    openLocalPDFviewer(localFilePath, serverPathFileUrl ?: "")
                } else {
                    AzLog.logD(TAG, "File not exists...Downloading...")
                    if (!isOnlyForOpen && serverPathFileUrl != null) {
                        downloadPDF(serverPathFileUrl, file.absolutePath)
                    }
                }
            } else { //open other file type in google pdf viewer
                // Other document types open, only when online, in a new instance of this screen.
                // Its URL is the Google viewer URL followed directly by the raw file URL.
                if (common.isOnline(true)) {

                    val intent = Intent(this, WebDetailActivity::class.java)
                    intent.putExtra(
                        Constants.INTENT_KEY.KEY_WEB_URL,
                        Constants.URL.getGoogleViewerUrl.toString() + "" + serverPathFileUrl
                    )
                    intent.putExtra(
                        Constants.INTENT_KEY.KEY_WEB_TITLE,
                        getString(R.string.lbl_attachment)
                    )
                    startActivity(intent)
                }
            }
        } else if (fileType === ThreadUtility.ATTACHMENT_TYPE.IMAGE || fileType === ThreadUtility.ATTACHMENT_TYPE.GIF) { //if file type is image, then open in FullScreenActivity
            val intent = Intent(this, FullScreenImageActivity::class.java)
            intent.putExtra(Constants.INTENT_KEY.KEY_ATTACHMENT_URL, serverPathFileUrl)
            intent.putExtra(Constants.INTENT_KEY.KEY_ATTACHMENT_URL_LOAD, true)
            intent.putExtra(
                Constants.INTENT_KEY.KEY_ATTACHMENT_URL_TITLE,
                getString(R.string.lbl_attachment)
            )
            startActivity(intent)
        }
    }

    /**
     * Builds a content URI from the app's provider authority string and the file's absolute path,
     * then passes it with the server URL to PDFViewActivity.
     */
    fun openLocalPDFviewer(inFile: File?, serverPathFileUrl: String) {
        val uri = Uri.parse(
            "content://" + getString(R.string.authorities_content_provider) + File.separator + inFile?.absolutePath
        )

        //use our custom InhousePDFViewer
        val intent = Intent(this, PDFViewActivity::class.java)
        intent.putExtra(
            Constants.INTENT_KEY.KEY_WEB_TITLE,
            getString(R.string.lbl_attachment)
        )
        intent.putExtra(Constants.INTENT_KEY.KEY_FILE_URI, uri as Parcelable)
        intent.putExtra(Constants.INTENT_KEY.KEY_WEB_URL, serverPathFileUrl)
        startActivity(intent)
    }

    /**
     * Receives the call button ids from the page. JavaScript interface methods run on a WebView
     * background thread, not the main thread, which is why the view changes below are posted with
     * runOnUiThread.
     */
    inner class MyJavaScriptInterface {

        /**
         * Input without an @ is ignored. Example: "123@45" sets id 123, turns video on when
         * is_video is below 2, and sets thread_id 45. "123@" loses its empty tail, so only the id
         * is set. An empty appointment is created first when none was passed in.
         */
        @SuppressLint("JavascriptInterface")
        @JavascriptInterface
        fun showHTML(html: String) {
            if (common.getStringValue(html).contains("@")) {

                if (appointmentData == null) {
                    appointmentData = AppointmentModel()
                }

                //value is "appt_id@thread_id"
                val strSplit =
                    html.split("@".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                if (strSplit.size > 0 && common.isNumber(common.getStringValue(strSplit[0]))) {
                    appointmentData?.id = common.getStringValue(strSplit[0]).toLong()
                    if ((appointmentData?.is_video ?: 0) < 2) { //video.value 2 means Network Triage appointment
                        appointmentData?.is_video = 1
                        isVideoEnable = true
                    }
                }
                if (strSplit.size > 1 && !common.isStringEmpty(common.getStringValue(strSplit[1]))) {
                    appointmentData?.thread_id = common.getStringValue(strSplit[1]).toLong()
                }

                // The same bottom bar test as in process, except that a passed user id does not
                // block it here.
                runOnUiThread {
                    if (isReload && binding.llAppointmentDetailBottomMenu != null && binding.llAppointmentDetailBottomMenu.visibility == View.GONE
                        && appointmentData != null
                    ) {
                        //canViewed 1 means webView support, 0 or empty means webview not support
                        if (appointmentData!!.can_viewed != null && appointmentData!!.can_viewed == 1) {

                            if (isHideBototmBar) {
                                hideAzView(binding.llAppointmentDetailBottomMenu)
                            } else {
                                common.showHideViewAnimation(binding.llAppointmentDetailBottomMenu)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Shows progress at the start of each page, sends every link through redirectFromWebView, and
     * after each load hides the page's android-app element and asks the page for its call button
     * ids.
     */
    private inner class WebClient : WebViewClient() {
        override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
            showAzView(binding.progress)
            binding.progress.progress = 0
        }

        override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
            val builder =
                AlertDialog.Builder(this@WebDetailActivity, R.style.MyAlertDialogTheme)
            val message =
                resources.getString(R.string.alert_notification_error_ssl_cert_invalid)

            builder.setMessage(message)

            builder.setPositiveButton(resources.getString(R.string.label_continue))
            { dialog, which -> handler?.cancel() }

            builder.setNegativeButton(resources.getString(R.string.cancel))
            { dialog, which -> handler?.cancel() }

            val dialog = builder.create()
            dialog.show()
        }

        /**
         * Both overloads take the same path, so the behaviour is the same whichever one the
         * WebView version calls.
         */
        override fun shouldOverrideUrlLoading(
            view: WebView,
            request: WebResourceRequest
        ): Boolean {   //link Click event is captured here
            var url = request.getUrl().toString()
            // This runs before routing, so an intent link is judged by its web fallback address.
            url = checkUrl(url) //use the fallback url of an intent:// link
            AzLog.logI(TAG, "shouldOverrideUrlLoading$url")
            return redirectFromWebView(view, url)
        }

        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            var url = url
            url = checkUrl(url) //use the fallback url of an intent:// link
            AzLog.logI(TAG, "shouldOverrideUrlLoading -2- $url")
            return redirectFromWebView(view, url)
        }

        private fun checkUrl(url: String): String {
            var url = url
            if (url.startsWith("intent://")) {
                try {
                    val intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME)
                    if (intent != null && intent.getStringExtra("browser_fallback_url") != null) {
                        url = intent.getStringExtra("browser_fallback_url") ?: ""
                    }
                } catch (e: java.lang.Exception) {
                    common.showExceptionLog(e)
                }
            }
            return url
        }

        /**
         * Both scripts run after every finished load. The second reads the appt_id and thread_id
         * attributes of the element with id pririniaCallBtn, joins them with @, and passes the
         * result to showHTML.
         */
        override fun onPageFinished(view: WebView, url: String) {

            binding.webappointmentDetail.loadUrl("javascript:(function(){ document.getElementById('android-app').style.display='none';})()");
            //inject JS to get html
            binding.webappointmentDetail.loadUrl("javascript:window.HtmlViewer.showHTML(document.getElementById('pririniaCallBtn').getAttribute('appt_id') +'@'+ document.getElementById('pririniaCallBtn').getAttribute('thread_id'));")
            //hide video menu item for providers when the appointment has no video
            if (Constants.USER_TYPE === USER.PROVIDER && userId <= 0 && appointmentData != null
                && appointmentData?.is_video != 1
            ) {
                binding.lltoolbar.toolbar.menu?.findItem(R.id.menu_main)?.setVisible(false)
            }

            super.onPageFinished(view, url)
        }

        /**
         * Only counts errors and may show a toast; it never reloads. The toast appears only when
         * offline, and at most for the first two errors before the next full load resets the
         * count.
         */
        override fun onReceivedError(
            view: WebView,
            request: WebResourceRequest,
            error: WebResourceError
        ) {
            super.onReceivedError(view, request, error)
            if (maxTryReload < 2) {
                if (!common.isOnline(false)) {
                    AppMethods.toastTablet(
                        this@WebDetailActivity,
                        getString(R.string.msg_something_wrong_try_again)
                    )
                }
                maxTryReload++
            }
        }
    }

    /**
     * Handles the page's file chooser, its load progress, and its camera or microphone requests.
     */
    private inner class WebViewChromeClient : WebChromeClient() {

        // file upload callback (Android 5.0 (API level 21) -- current) (public method)
        override fun onShowFileChooser(
            webView: WebView,
            valueCallback: ValueCallback<Array<Uri>>,
            fileChooserParams: WebChromeClient.FileChooserParams
        ): Boolean {
            // WebView waits for an answer on every chooser callback, so any leftover callback is
            // answered with null before the new one is stored.
            if (mFilePathCallback != null) {
                mFilePathCallback!!.onReceiveValue(null)
            }
            mFilePathCallback = valueCallback
            selectImageUtility = SelectImageUtility.getInstance()

            val acceptMimetype = if ((fileChooserParams.acceptTypes?.size ?: 0) > 0)
                fileChooserParams.acceptTypes?.joinToString(";") ?: ""
            else "" //check is array has data
            AzLog.logD(TAG, "====acceptMimetype===$acceptMimetype")

            //pass the mime types on only for video, pdf or application files
            val acceptMType = if (
                acceptMimetype.contains("video", ignoreCase = true) ||
                acceptMimetype.contains("pdf", ignoreCase = true) ||
                acceptMimetype.contains(
                    "application",
                    ignoreCase = true
                )
            ) acceptMimetype else ""

            openPhotoPicker(
                Constants.OPEN_ATTACHMENT.PICK_FILE,
                acceptMType
            )
            // Returning true tells WebView that the app handles the chooser and will answer
            // mFilePathCallback.
            return true
        }

        /**
         * Each step updates the bar. At 100 the bar is hidden, the pending automatic call and the
         * draft injection each run once, and the error counter goes back to 0.
         */
        override fun onProgressChanged(view: WebView, newProgress: Int) {

            //updating the progress at the props
            setValue(newProgress)

            if (newProgress == 100) {
                hideAzView(binding.progress)

                if (appointmentData != null && makeVideoCall > 0 && !isFirstTimeCall) {
                    isFirstTimeCall = true

                    onVideoCallClick()
                }
                maxTryReload = 0
                if (!isMessageEvaluateJavascript) {//call once
                    // Here thread_id holds the saved draft text for this user and thread, not an
                    // id.
                    val thread_id = AppPreference.getDraftMessage(
                        this@WebDetailActivity, Constants.USER_ID?.toLong(),
                        appointmentData?.thread_id
                    )
                    // Percent-encoding leaves no quotes or line breaks, so the text cannot close
                    // the double-quoted JavaScript string. An empty draft is not sent.
                    val data = Uri.encode(thread_id ?: "")
                    if (!common.isStringEmpty(data)) {
                        binding.webappointmentDetail.evaluateJavascript(
                            "draftMessageApp(" + "'" + "${Constants.USER_ID ?: ""}" + "'," + " " + "'" + "${appointmentData?.thread_id ?: ""}" + "', " + "\"" + data + "\"" + ");", null
                        )
                    }
                    isMessageEvaluateJavascript = true
                }

            }
            super.onProgressChanged(view, newProgress)
        }

        /**
         * Requests from any origin other than the loaded page are denied. When the camera
         * permission is missing, it is requested and the browser request is kept so onResume can
         * grant it after the user returns. Otherwise the request is granted at once, without audio
         * when the microphone permission is missing.
         */
        override fun onPermissionRequest(request: PermissionRequest?) {
            if (request == null || !isSameOriginAsLoadedPage(request.origin)) {
                request?.deny()
                return
            }
            if (ContextCompat.checkSelfPermission(
                    this@WebDetailActivity,
                    Manifest.permission.CAMERA
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                ActivityCompat.requestPermissions(
                    this@WebDetailActivity,
                    arrayOf(Manifest.permission.CAMERA),
                    CAMERA_PERMISSION
                )
                browserPermissionRequest = request
                checkCameraPermissionResumeEnable = true
                return
            }
            grantBrowserPermission(request)
            checkCameraPermissionResumeEnable = false
        }
    }

    private fun setListener() {
        binding.ivAptDetailAudio.setOnClickListener(this)
        binding.ivAptDetailVideo.setOnClickListener(this)
        binding.ivAptDetailMessage.setOnClickListener(this)
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.ivAptDetailMessage -> onMessageClick()
            R.id.ivAptDetailVideo -> onVideoCallClick()
            R.id.ivAptDetailAudio -> onPhoneCallClick()
        }
    }

    /**
     * Shows the bottom sheet picker with PDF always disabled. File mode and the mime filter are
     * set only for a non-empty mime string, and the gallery is disabled when isOpenObersvation is
     * true. A picked file or URI goes to mFilePathCallback, while errors and exceptions answer
     * null, and every answering path then clears the callback.
     */
    fun openPhotoPicker(openAttachment: Constants.OPEN_ATTACHMENT, acceptMimetype: String) {
        val frag = PhotoPickerBottomSheet()
        val params = Bundle()
        params.putBoolean(
                Constants.INTENT_KEY.KEY_PICKER_DISABLE_PDF, true)
        if (!getCommon().isStringEmpty(acceptMimetype)) {
            params.putBoolean(
                Constants.INTENT_KEY.KEY_PICKER_ENABLE_FILE, true)
            params.putString(
                    Constants.INTENT_KEY.KEY_PICKER_FILE_MIME_TYPE,
                    acceptMimetype)
        }


        params.putBoolean(
                Constants.INTENT_KEY.KEY_PICKER_DISABLE_GALLERY, isOpenObersvation
        )

        frag.setArguments(params)
        frag.show(supportFragmentManager, TAG + "_ivPhoto")


        val azResultLocal = frag.azResultLocal
        azResultLocal.observe(this) { result ->
            try {
                when (result) {
                    is AzResultLocal.Success -> {
                        if (result.data is FileResult) {
                            val res = result.data as FileResult
                            AzLog.logD(TAG, "Success " + res.code)
                            if (res.file != null) {
                                AzLog.logD(TAG, "File " + res.file?.absoluteFile)
                                mFilePathCallback?.onReceiveValue(arrayOf(Uri.fromFile(res.file!!)))
                                mFilePathCallback = null
                            } else if (res.uri != null) {
                                AzLog.logD(TAG, "Uri " + res.uri)
                                val resultIntent = Intent()
                                resultIntent.data = res.uri
                                mFilePathCallback?.onReceiveValue(arrayOf(res.uri!!))
                                mFilePathCallback = null
                            }
                        }
                    }
                    is AzResultLocal.Error -> {
                        AzLog.logD(TAG, "Error " + result.errorMessage)
                        mFilePathCallback?.onReceiveValue(null)
                        mFilePathCallback = null
                    }
                    else -> {}
                }
            } catch (e: Exception) {
                getCommon().showExceptionLog(e)
                mFilePathCallback?.onReceiveValue(null)
                mFilePathCallback = null
            }
        }
    }

    fun setValue(progress: Int) {
        binding.progress.progress = progress
    }
    /**
     * Shows a snackbar anchored on view. When actionMessage is given, tapping the action calls
     * action with the receiver view, not with the anchor.
     */
    fun View.showSnackbar(
        view: View,
        msg: String,
        length: Int,
        actionMessage: CharSequence?,
        action: (View) -> Unit
    ) {
        val snackbar = Snackbar.make(view, msg, length)
        if (actionMessage != null) {
            snackbar.setAction(actionMessage) {
                action(this)
            }.show()
        } else {
            snackbar.show()
        }
    }
    /**
     * When the camera permission is granted, runs action, but only while a chooser callback is
     * waiting. When a rationale is due, an indefinite snackbar's OK button requests the permission
     * and cancels the waiting upload. Otherwise, while the permission is still missing, the upload
     * is cancelled and the manual permission dialog opens.
     */
    fun <E>checkForCameraPermission(view: View, action: () -> E){
        val context = this
        when {
            PackageManager.PERMISSION_GRANTED ==
                     ContextCompat.checkSelfPermission(
                    context,
                    Manifest.permission.CAMERA
                ) -> {
                if (mFilePathCallback != null) {
                    action()
                }
            }
            ActivityCompat.shouldShowRequestPermissionRationale(
                this,
                Manifest.permission.CAMERA
            ) -> layout.showSnackbar(view,
                getString(R.string.msg_camera_permission),
                Snackbar.LENGTH_INDEFINITE, getString(R.string.ok)) {
                requestPermissionLauncher.launch(Manifest.permission.CAMERA)
                mFilePathCallback?.onReceiveValue(null)
                mFilePathCallback = null
            }
            else -> {
                if (ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA)
                    != PackageManager.PERMISSION_GRANTED
                ) {
                    mFilePathCallback?.onReceiveValue(null)
                    mFilePathCallback = null
                    AppDialogs(context).showManualPermissionDialog(
                        getString(R.string.permission_app_camera),
                        getString(R.string.permission_app_camera_on)
                    )
                } else {
                    requestPermissionLauncher.launch(
                        Manifest.permission.CAMERA
                    )
                }

            }
        }
    }
    /**
     * Registered in a property initializer, so registration happens during construction, before
     * the activity starts, as the Activity Result API requires. The result is only logged.
     */
    private val requestPermissionLauncher =
        registerForActivityResult(
            ActivityResultContracts.RequestPermission()
        ) { isGranted: Boolean ->
            if (isGranted){
                AzLog.logD("Permission: ", "Granted")
            } else {
                AzLog.logD("Permission: ", "Denied")
            }
        }
    /**
     * On RESULT_OK, answers the waiting chooser with the single returned URI, and a cancelled
     * result answers null. A result without a data URI throws into the catch, which also answers
     * null.
     */
    var resultLauncherChooseFile: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult ->
            try {
                if (result.resultCode == Activity.RESULT_OK) {
                    //there are no request codes
                    val data = result.data
                    val uris = arrayOf(data?.data!!)
                    mFilePathCallback?.onReceiveValue(uris)
                    mFilePathCallback = null
                } else {
                    mFilePathCallback?.onReceiveValue(null)
                    mFilePathCallback = null
                }
            } catch (e: Exception) {
                e.printStackTrace()
                mFilePathCallback?.onReceiveValue(null)
                mFilePathCallback = null
            }
        }

    /**
     * Items are read by position, so their order in the main menu resource matters. The first is
     * always hidden here, and the second is shown only when reloading is allowed.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Inflate the menu; this adds items to the action bar if it is present.
        menuInflater.inflate(R.menu.main, menu)
        val menuItem= menu.getItem(0)
        val refreshItem = menu.getItem(1)

        //video is hidden on this screen
        menuItem.setVisible(false)

        refreshItem.setVisible(isReload);
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                return true
            }

            R.id.menu_main ->{
                onVideoCallClick()
                return true
            }

            // Loading about:blank first and clearing the cache make the reload fetch the page
            // fresh. It runs only when online. This case then falls through to the super call
            // below.
            R.id.menu_refresh -> {
                if (isReload && getCommon().isOnline(true)) {
                    binding.webappointmentDetail.loadUrl("about:blank")
                    binding.webappointmentDetail.clearCache(true)
                    binding.webappointmentDetail.loadUrlWithHeader(loadURL)
                }
            }
            else -> {}
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * A result code of 0 is RESULT_CANCELED, so cancelled screens are ignored. When the Rx
     * settings screen returns, the flow that sent the user there runs again, chosen by openRx.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode != 0) {
            try {
                if (requestCode == Constants.REQUEST_CODE.REQUEST_SECURE_RX_SETTING_STATUS_UPDATE) {
                    if (openRx === Constants.OPEN_RX.LAB_RX || openRx === Constants.OPEN_RX.IMAGE_RX) {
                        redirectToLabOrRxPage()
                    } else {
                        setRedirectionCreateRx()
                    }
                }
            } catch (e: java.lang.Exception) {
                common.showExceptionLog(e)
            }
        }
    }

    /**
     * Completes camera permission handling for browser requests. The runtime permission dialog
     * pauses this activity, so on return the waiting request is granted if the permission is now
     * held. If it is still denied, the request stays waiting and the flag stays set.
     */
    override fun onResume() {


        try {
            if (checkCameraPermissionResumeEnable && common.isPermissionAvailable(
                    Manifest.permission.CAMERA
                )
            ) {
                //Camera permission granted meanwhile, so grant the pending browser request
                browserPermissionRequest?.let { grantBrowserPermission(it) }
                checkCameraPermissionResumeEnable = false

            }
        } catch (e: java.lang.Exception) {
            common.showExceptionLog(e)
        }
        super.onResume()
    }


    /**
     * Decides what a clicked link does and returns the value for shouldOverrideUrlLoading.
     * Branches are tried in order and the first match wins, so an exact MESSAGELABRX URL is
     * handled before the draft_id form. Every branch returns true except lab results without a
     * patient. The last branch reloads the link itself after dropping its fragment; for example,
     * page#top loads page.
     */
    fun redirectFromWebView(view: WebView, url: String): Boolean {
        //remember visited urls; clear the cache when a url is loaded again
        if (urlList.size > 0) {
            // A URL seen before counts as a revisit, so the cache is cleared before routing and
            // the page is not served stale.
            if (!urlList.contains(url)) {
                urlList.add(url)
            } else {
                view.clearCache(true)
            }
        } else {
            urlList.add(url)
        }

        // mailto links leave the app through an ACTION_VIEW intent.
        if (MailTo.isMailTo(url)) {
            view.context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
            return true

        } else if (DeepLink.isPririniaCall(url)) {
            //launch call
            try {
                // A call already in progress swallows the link without starting another call.
                if (getCommon().isCallActive(this, false)) {
                    return true
                }

                val deepLink = DeepLink()
                deepLink.parse(url,true)

                // The contact is looked up only for a display name. An unknown contact gets an
                // empty name, and the call still starts.
                val model = AddressBookProcess.getSelf().getUserModelFromIdAsync(null,
                    deepLink.desUserId)
                AppMethods.startNWaitFormAppointmentCall(this,
                        deepLink.desUserId,
                        "" + deepLink.appointmentId,
                        model?.name ?: "",
                        Constants.CALL_TYPE.VIDEO.ordinal,
                        false,
                        Constants.CALLING_TYPE.WAITING,
                        deepLink.appointmentId,
                    CallingLogClass.SOURCE_TYPE.APPOINTMENT,
                    deepLink.desUserId.toString())
            } catch (e: java.lang.Exception) {
                common.showExceptionLog(e)
            }
            return true
        } else if (DeepLink.isPririniaMsg(url)) {
            try {
                val deepLink = DeepLink()
                deepLink.parse(url,true)
                // Only a known contact opens a new conversation. Otherwise the link is dropped
                // after the lookup.
                val model = AddressBookProcess.getSelf().getUserModelFromIdAsync(null, deepLink.userId)
                if (model != null) {
                    val intent = Intent(this, CreateConversationActivity::class.java)
                    intent.putExtra(
                            Constants.INTENT_KEY.KEY_SELECTED_DATA,
                            model as Parcelable
                    )
                    this.startActivity(intent)
                }
            } catch (e: java.lang.Exception) {
                common.showExceptionLog(e)
            }
            return true
        } else if (url == Constants.WEBPAGE_INAPP.VAXIGO) {
            //vaxigo

            val intent = Intent(this, VaxigoPatientDiseaseActivity::class.java)
            intent.putExtra(Constants.INTENT_KEY.APPT_ID,
                    appointmentData?.id ?: 0L)
            intent.putExtra(Constants.INTENT_KEY.PATIENT_ID,
                    appointmentData?.prim_pt_id ?: 0L)
            intent.putExtra(Constants.INTENT_KEY.PATIENT_NAME,
                    appointmentData?.primaryPatient?.name ?: "")
            startActivity(intent)

            return true
        } else if (url == Constants.WEBPAGE_INAPP.RXMEDICATION && Constants.USER_TYPE !== USER.PATIENT) {
            // This branch and the MESSAGERX branch differ only in isRxMedication. Non-patients who
            // have paid for message Rx start an Rx sync and go to setRedirectionCreateRx. Everyone
            // else gets the payment setting dialog.
            openRx = Constants.OPEN_RX.SM_RX
            isRxMedication = true
            val isReferralPaymentDone = AppPreference.getPaymentSettingPreference(
                    ApplicationClass.self,
                    AppPreference.PREF_KEY.PAY_MESSAGERX
            )
                    .equals(
                            Constants.APP_PAYMENT_SETTING_PACKAGE.PAYMENT_DONE.ordinal.toString() + "",
                            ignoreCase = true
                    )
            if (isReferralPaymentDone) {
                //manually set; if api call is failed, at least default value is inseted
                JSDDataSyncServiceUtils.getSelf(this).callRxSync(null, null)
                setRedirectionCreateRx()
            } else {
                val strTitle = "Secure Message Rx"
                showPaymentSettingDialog(view, strTitle)
            }
            return true
        } else if (url == Constants.WEBPAGE_INAPP.MESSAGERX && Constants.USER_TYPE !== USER.PATIENT) {
            openRx = Constants.OPEN_RX.SM_RX
            isRxMedication = false
            val isReferralPaymentDone = AppPreference.getPaymentSettingPreference(
                    ApplicationClass.self,
                    AppPreference.PREF_KEY.PAY_MESSAGERX
            )
                    .equals(
                            Constants.APP_PAYMENT_SETTING_PACKAGE.PAYMENT_DONE.ordinal.toString() + "",
                            ignoreCase = true
                    )
            if (isReferralPaymentDone) {
                //manually set; if api call is failed, at least default value is inseted
                JSDDataSyncServiceUtils.getSelf(this).callRxSync(null, null)
                setRedirectionCreateRx()
            } else {
                val strTitle = "Secure Message Rx"
                showPaymentSettingDialog(view, strTitle)
            }
            return true
        } else if (url == Constants.WEBPAGE_INAPP.MESSAGELABRX && Constants.USER_TYPE !== USER.PATIENT) {
            // Lab Rx checks the lab payment setting and goes to redirectToLabOrRxPage with no
            // draft.
            openRx = Constants.OPEN_RX.LAB_RX
            var isReferralPaymentDone = AppPreference.getPaymentSettingPreference(
                    ApplicationClass.self,
                    AppPreference.PREF_KEY.PAY_LABRX
            )
                    .equals(
                            Constants.APP_PAYMENT_SETTING_PACKAGE.PAYMENT_DONE.ordinal.toString() + "",
                            ignoreCase = true
                    )

            if (isReferralPaymentDone) {
                //manually set; if api call is failed, at least default value is inseted
                JSDDataSyncServiceUtils.getSelf(this).callRxSync(null, null)
                redirectToLabOrRxPage()
            } else {
                val strTitle = "Lab OrderRx"
                showPaymentSettingDialog(view, strTitle)
            }
            return true
        } else if (url.contains(Constants.WEBPAGE_INAPP.MESSAGELABRX) && url.contains("draft_id") && Constants.USER_TYPE !== USER.PATIENT) {

            openRx = Constants.OPEN_RX.LAB_RX

            // draft_id is read from the query string, and a non-numeric value becomes 0, which
            // redirectToLabOrRxPage treats as no draft. When the key is absent nothing opens, but
            // the link is still swallowed.
            val items = Common().getQueryParameters(url)
            if (items.containsKey("draft_id")) {
                val id = getCommon().getNumber(items["draft_id"] ?: "0",0);
                val isReferralPaymentDone = AppPreference.getPaymentSettingPreference(
                        ApplicationClass.self,
                        AppPreference.PREF_KEY.PAY_LABRX
                )
                        .equals(
                                Constants.APP_PAYMENT_SETTING_PACKAGE.PAYMENT_DONE.ordinal.toString() + "",
                                ignoreCase = true
                        )

                if (isReferralPaymentDone) {
                    //manually set; if api call is failed, at least default value is inseted
                    JSDDataSyncServiceUtils.getSelf(this).callRxSync(null, null)
                    redirectToLabOrRxPage(id)
                } else {
                    val strTitle = "Lab OrderRx"
                    showPaymentSettingDialog(view, strTitle)
                }

            }
            return true

        } else if (url == Constants.WEBPAGE_INAPP.MESSAGEIMAGERX && Constants.USER_TYPE !== USER.PATIENT) {
            // Image Rx checks its own payment setting and takes the lab route with IMAGE_RX.
            openRx = Constants.OPEN_RX.IMAGE_RX
            val isReferralPaymentDone = AppPreference.getPaymentSettingPreference(
                    ApplicationClass.self,
                    AppPreference.PREF_KEY.PAY_IMAGERX
            )
                    .equals(
                            Constants.APP_PAYMENT_SETTING_PACKAGE.PAYMENT_DONE.ordinal.toString() + "",
                            ignoreCase = true
                    )

            if (isReferralPaymentDone) {
                //manually set; if api call is failed, at least default value is inseted
                JSDDataSyncServiceUtils.getSelf(this).callRxSync(null, null)
                redirectToLabOrRxPage()
            } else {
                val strTitle = "Image OrderRx"
                showPaymentSettingDialog(view, strTitle)
            }
            return true
        } else if (url == Constants.WEBPAGE_INAPP.LAB_RESULTS || url == Constants.WEBPAGE_INAPP.ASSESSMENTS_LAB_RESULT) {
            //Open Lab Results
            if ((appointmentData?.prim_pt_id ?: 0L) > 0) {
                val i = Intent(this, LabRxResultsListActivity::class.java)
                i.putExtra(Constants.INTENT_KEY.PATIENT_ID, appointmentData?.prim_pt_id ?: 0L)
                startActivity(i)
            }
            //let the page load when there is no patient
            return (appointmentData?.prim_pt_id ?: 0L) > 0
        } else if (url.contains(Constants.WEBPAGE_INAPP.APPTCALL) && Constants.USER_TYPE === USER.PATIENT) {
            // Patients only. The URL is split on / and the pieces are counted from 0: piece 3 is
            // the appointment id and piece 5 is the toCS flag. Example: p0/p1/p2/77/p4/1 gives id
            // 77 and toCS 1, and any piece 5 other than "1" gives 0. A non-numeric piece 3 gives
            // 0, which makeAppointmentVideoCall only logs. isCallRunning is cleared first so that
            // this request may start a call.
            val parseUrl = url.split("/".toRegex()).toTypedArray()
            isCallRunning = false
            var apptID: Long = 0
            var toCS  = 0
            //support questionnaire Call reminder
            if (parseUrl.size > 3) {
                val apptIdStr = parseUrl[3]
                apptID = if (common.isNumber(apptIdStr)) {
                    apptIdStr.toLong()
                } else 0
                if (parseUrl.size > 5) {
                    toCS = if(parseUrl[5] == "1") 1 else 0
                }
            }
            makeAppointmentVideoCall(apptID, toCS)
            return true
        } else if (url.contains(Constants.WEBPAGE_INAPP.MSGTHREAD)) {
            // The last piece must be numeric. With a trailing slash it is empty, so nothing opens,
            // but the link is still swallowed.
            val parseUrl = url.split("/".toRegex()).toTypedArray()
            if (parseUrl.isNotEmpty() && getCommon().isNumber(parseUrl.last())) {
                val intent = Intent(this, ThreadConversionActivity::class.java)
                intent.putExtra(
                        Constants.INTENT_KEY.KEY_THREAD_ID,
                        parseUrl.last().toLong()
                )
                this.startActivity(intent)
            }
            return true
        } else if (url.contains(Constants.WEBPAGE_INAPP.COMPOSE)) {
            // The last piece, trimmed, becomes a handle in a bare UserModel that starts a new
            // conversation.
            val parseUrl = url.split("/".toRegex()).toTypedArray()

            if (parseUrl.isNotEmpty() && !getCommon().isStringEmpty(parseUrl.last())) {
                val search = parseUrl.last().trim()
                val model = UserModel()
                model.pririnia_handle = search
                val intent = Intent(this, CreateConversationActivity::class.java)
                intent.putExtra(Constants.INTENT_KEY.KEY_SELECTED_DATA, model as Parcelable)
                intent.putExtra(
                        Constants.INTENT_KEY.KEY_MODEL_TYPE,
                        Constants.MODEL_TYPE.KEY_USER_MODEL
                )
                this.startActivity(intent)
            }
            return true
        } else {
            //remove string after #
            val checkUrl = url.split("#".toRegex()).toTypedArray()[0]
            view.loadUrl(checkUrl)
            AzLog.logD(TAG, "URL after remove # - $checkUrl")
            return true
        }
    }

    /**
     * Looks the appointment up in Realm by id, asynchronously. If it is found and no call is
     * running, it replaces appointmentData and a video call starts. Otherwise this activity
     * registers as the appointment listener and requests a sync of that id, and
     * onAppointmentGetDataApi calls back here with apptId when the push data arrives. An id of 0
     * or less is only logged.
     */
    fun makeAppointmentVideoCall(appointmentId: Long, toCS: Int = 0) {
        apptId = appointmentId
        if (appointmentId > 0) {
            val activity = this
            var appt: AppointmentModel? = null
            // appt is written inside the background transaction and read in the success callback,
            // which runs after the transaction has committed.
            RealmManager.self.realmInstance.executeTransactionAsync({ r ->
                appt =
                    ModelProvider.get().getSingleDataCopyAsync(r, "id", appointmentId,
                            Constants.DATABASE_TAG.DB_GET_SINGLE_APPOINTMENT, AppointmentModel::class.java)
            }, {
                if ((appt?.id ?: 0L) > 0 && !activity.isCallRunning) {

                    appointmentData = appt
                    isVideoEnable = true
                    isCallRunning = true
                    // toCS is passed along unchanged from the link or caller.
                    onVideoCallClick(toCS)
                } else {
                    AzLog.logD(TAG, "Oops, Appointment not found")
                    AppointmentProcess.self.setAppointmentDataListener(activity)
                    AppointmentProcess.self.callAppointmentRequest(this,
                            Constants.API_REQUEST_FLAG.SYNC_UPDATE,
                            null,
                            appointmentId)
                }

            }) { error ->
                AzLog.logD(TAG, "error --- : " + error.message)
            }
        } else {
            AzLog.logD(TAG, "Oops, Appointment id not found")
        }

    }


    /**
     * Opens the appointment's thread, marked as coming from an appointment and carrying is_video
     * along. Without a positive thread_id, only a toast is shown.
     */
    fun onMessageClick() {
        if ((appointmentData?.thread_id ?: 0L) > 0) {
            val intent = Intent(this, ThreadConversionActivity::class.java)
            intent.putExtra(Constants.INTENT_KEY.KEY_THREAD_ID,
                    appointmentData?.thread_id ?: 0L)
            intent.putExtra(Constants.INTENT_KEY.KEY_VIDEO,
                    appointmentData?.is_video as Serializable?)
            intent.putExtra(Constants.INTENT_KEY.KEY_THREAD_TYPE,
                    ThreadUtility.THREAD_TYPE.APPOINTMENT.ordinal)
            intent.putExtra(Constants.INTENT_KEY.KEY_REDIRECT_FROM_APPT, true)
            this.startActivity(intent)

        } else {
            AppMethods.toastTablet(this, "There is no thread available for this appointment.")
        }
    }

    /**
     * Non-patients call the primary patient. When that patient has no mobile number and a
     * parent_id above 0, the parent's record is used instead. Patients call the primary provider.
     * Without a mobile number, the no-cell toast is shown.
     */
    fun onPhoneCallClick() {

        if (Constants.USER_TYPE !== USER.PATIENT && appointmentData?.primaryPatient != null) {
            var primPatient = appointmentData?.primaryPatient
            //if mobile not found for patient take from family
            if (getCommon().isStringEmpty(primPatient?.mobile) && (primPatient?.parent_id ?: 0L) > 0) {
                primPatient = AddressBookProcess.getSelf().getUserModelFromIdAsync(null, primPatient?.parent_id)
            }
            if (!getCommon().isStringEmpty(primPatient?.mobile)){
                AppMethods.startPhoneCall(this, primPatient, appointmentData?.id ?: 0L)
            }else{
                AppMethods.toastTablet(this, getString(R.string.msg_no_cell_found))
            }

        } else if (Constants.USER_TYPE === USER.PATIENT &&
            !getCommon().isStringEmpty(appointmentData?.primaryProvider?.mobile)) {
            AppMethods.startPhoneCall(this, appointmentData?.primaryProvider, appointmentData?.id ?: 0L)
        }else{
            AppMethods.toastTablet(this, getString(R.string.msg_no_cell_found))
        }
    }

    /**
     * Does nothing while another call is active, and shows a toast when video is off. For claimed
     * on-demand or P2P appointments, the claimer is called, unless the current user is the
     * claimer. Other appointments open the participant chooser when the stored appointment has
     * more than one user; otherwise the other party is called. toCS is passed through to the call.
     */
    fun onVideoCallClick(toCS: Int = 0) {
        if (isVideoEnable) {
            if (!getCommon().isCallActive(this, false)) {
                val isPrimaryAppointment = appointmentData?.is_appt_type == ApptDataUtility.APPT_TYPE.ON_DEMAND.id
                // An appointment has only one type, so isP2PVideo is true exactly when the type is
                // P2P.
                val isP2PVideo = !isPrimaryAppointment && appointmentData?.is_appt_type == ApptDataUtility.APPT_TYPE.P2P.id
                //on-demand / P2P appointment that has been claimed
                if ((isPrimaryAppointment || isP2PVideo)
                    && (appointmentData?.claim_by ?: 0L) > 0L
                ) {
                    if (Constants.USER_ID != null
                        && !(appointmentData != null && Constants.USER_ID!!.toLong() == appointmentData?.claim_by)
                    ) {
                        //current user did not claim it, so call the user who claimed it
                        val claimBy = appointmentData?.claim_by ?: 0L
                        val userClaim = AddressBookProcess.getSelf().getUserModelFromIdAsync(null, claimBy)
                        if (userClaim != null) {
                            // No call starts when the claimer is not in the address book.
                            AppMethods.startNWaitFormAppointmentCall(
                                this,
                                claimBy,
                                "" + appointmentData?.id!!,
                                userClaim.name ?: "",
                                Constants.CALL_TYPE.VIDEO.ordinal,
                                false,
                                Constants.CALLING_TYPE.WAITING,
                                appointmentData?.id!!,
                                CallingLogClass.SOURCE_TYPE.APPOINTMENT,
                                "" + claimBy,
                                toCS)
                        }
                    } else {
                        //current user claimed it (or is unknown), so call the primary patient
                        val primPtId = appointmentData?.prim_pt_id ?: 0L
                        AppMethods.startNWaitFormAppointmentCall(
                            this,
                            primPtId,
                            "" + appointmentData!!.id,
                            appointmentData?.primaryPatient?.name ?: "",
                            Constants.CALL_TYPE.VIDEO.ordinal,
                            false,
                            Constants.CALLING_TYPE.WAITING,
                            appointmentData?.id!!,
                            CallingLogClass.SOURCE_TYPE.APPOINTMENT,
                            "" + primPtId,
                            toCS)
                    }
                } else { //if multiple users in the call, the participant list will open

                    // Participants come from the stored copy of the appointment, not from
                    // appointmentData. An appointment missing from the store therefore takes the
                    // single-person path.
                    val model = AppointmentProcess.self.getSingleAppointmentData(appointmentData?.id)
                    val pmUsers = model?.users
                    if ((pmUsers?.size ?:0) > 1) {
                        ApptDataUtility.self.showCallParticipantDialog(this, pmUsers?.let { pmUsers } ?:  RealmList(), appointmentData?.id ?: 0L, toCS)
                    } else {
                        //if the opened appointment's patient is the current logged in user,
                        //start call with primary provider, otherwise with primary patient
                        val callFromPId: Long
                        val callFromPName: String
                        // Example: prim_pt_id 10 and a logged-in user id of 10 mean the patient is
                        // the caller, so the primary provider's id and name are used. In every
                        // other case the primary patient is called.
                        if (appointmentData?.prim_pt_id == Constants.USER_ID?.toLong()) {
                            callFromPId = appointmentData?.prim_prvd_id ?: 0L
                            callFromPName = appointmentData?.primaryProvider?.name ?: ""
                        } else {
                            callFromPId = appointmentData?.prim_pt_id ?: 0L
                            callFromPName = appointmentData?.primaryPatient?.name ?: ""
                        }
                        //pass appointment id instead of thread id
                        AppMethods.startNWaitFormAppointmentCall(
                            this, callFromPId,
                            appointmentData?.id?.toString() ?: "0", (callFromPName),
                            Constants.CALL_TYPE.VIDEO.ordinal, false,
                            Constants.CALLING_TYPE.WAITING, appointmentData?.id ?: 0L,
                            CallingLogClass.SOURCE_TYPE.APPOINTMENT, "", toCS)
                    }

                }
            }
        } else {
            AppMethods.toastTablet(this, resources.getString(R.string.msg_can_not_call_appointment))
        }
    }

    /**
     * The companion flag is reset because it outlives this instance. The WebView is destroyed here
     * so that it does not outlive the activity.
     */
    override fun onDestroy() {
        if (!isFinishing) {
            getCommon().progressDialogDismiss()
        }
        isECCFSPage = false
        binding.webappointmentDetail.destroy()
        super.onDestroy()
    }

    /**
     * Any back press sets the result to OK. The draft is read from the page's local storage under
     * u<user id>-t<thread id> and saved to preferences. The read is asynchronous, so
     * super.onBackPressed in the finally block runs before the draft is stored, and it also runs
     * when the try block throws.
     */
    @SuppressLint("CheckResult")
    override fun onBackPressed() {
        try {
            isECCFSPage = false
            setResult(Activity.RESULT_OK)

            //save the provider's draft message from the page's local storage
            if ((appointmentData?.thread_id ?: 0L) > 0L) {
                binding.webappointmentDetail.evaluateJavascript(
                    "javascript:window.localStorage.getItem(" + "'" + "u${Constants.USER_ID ?: ""}-t${appointmentData?.thread_id}" + "'" + ")",
                ) { draftJson ->
                    try {
                        if (!getCommon().isStringEmptyOrNull(draftJson)) {
                            // evaluateJavascript returns the value as JSON, so a stored string
                            // arrives quoted and escaped. Placing it as the value of "content"
                            // lets JSONObject undo the escaping.
                            val jsonObject = JSONObject("{\"content\":$draftJson}")
                            AppPreference.setDraftMessage(
                                this, Constants.USER_ID?.toLong(),
                                appointmentData?.thread_id, getCommon().getStringValue(
                                    jsonObject.optString("content")
                                )
                            )
                        }
                    } catch (e: java.lang.Exception) {
                        getCommon().showExceptionLog(e)
                    }
                }
            }


        } catch (e: Exception) {
            getCommon().showExceptionLog(e)
        } finally {
            super.onBackPressed()
            overridePendingTransition(R.anim.slid_in_left, R.anim.slid_out_right)
        }
    }

    /**
     * Only a data API result tagged APPOINTMENT_PUSH retries the pending call, using the id kept
     * in apptId.
     */
    override fun onAppointmentGetDataApi(
        dataTag: String,
        requestTag: String?,
        data: Any?
    ) {
        if (dataTag == Constants.TAG_DATA_API && requestTag.equals(Constants.REQUEST_QUEUE_TAG.APPOINTMENT_PUSH, true)) {
            makeAppointmentVideoCall(apptId)
        }
    }

    /**
     * Shows a payment setting alert that cannot be cancelled. Its OK button runs
     * PaymentSettingPositiveClickListener with the clicked WebView.
     */
    private fun showPaymentSettingDialog(view: View, strTitle: String) {
        //show dialog message box
        val dialogs = AppDialogs(this)
        dialogs.setOnDialogPositiveButtonClickListener(
            getString(R.string.ok),
            PaymentSettingPositiveClickListener(view)
        )
        dialogs.showAlertDialog(
            "",
            getString(R.string.msg_payment_setting),
            false
        )
    }


    /**
     * Opens the Rx search page only when the user's Rx settings are complete for their type.
     * Otherwise it opens the Rx settings screen for a result, and onActivityResult routes again.
     * Staff always pass. Pharmacists need an npi and a license number. Providers with
     * specialization id 9 need a license number and a signature, while other providers need npi, a
     * license number, a specialization id above 0 and a signature. Any other user type opens
     * nothing.
     */
    private fun setRedirectionCreateRx() {

        var validatedForm = false
        //check rx setting is available or not
        val rxUserModels =
            RxProcess.getSelf()
                .getUserRxSettingData(null, Constants.USER_ID?.toLong() ?: 0L)
        val rxUserModel: UserModel? =
            if (rxUserModels?.size ?: 0 > 0) rxUserModels?.get(0) else null
        var npiNumber = ""
        if ((rxUserModel?.rxInfo?.licenses?.size ?: 0) > 0) {
            // npiNumber holds the first non-empty license_no among the licenses, or stays empty
            // when no license has one.
            npiNumber = rxUserModel?.rxInfo?.licenses?.firstOrNull ({ !getCommon().isStringEmpty(it?.license_no) })?.license_no?:""
        }
        if (Constants.USER_TYPE === USER.STAFF) {
            validatedForm = true
        } else if (Constants.USER_TYPE === USER.PHARMACIST) {
            if (rxUserModel != null && !getCommon().isStringEmpty(
                    rxUserModel.rxInfo?.npi
                )
                && !getCommon().isStringEmpty(npiNumber)
            ) {
                validatedForm = true
            } else {
                validatedForm = false

                //open SecureRxSettingData activity
                val intent = Intent(this, SecureRxSettingDataActivity::class.java)
                intent.putExtra(Constants.INTENT_KEY.KEY_IS_LAB_RX, openRx as Serializable)
                intent.putExtra(
                    Constants.INTENT_KEY.KEY_REQUEST_CODE,
                    Constants.REQUEST_CODE.REQUEST_SECURE_RX_SETTING_STATUS_UPDATE
                )
                startActivityForResult(
                    intent,
                    Constants.REQUEST_CODE.REQUEST_SECURE_RX_SETTING_STATUS_UPDATE
                )
            }
        } else if (Constants.USER_TYPE === USER.PROVIDER) {
            val specializationId =
                rxUserModel?.specializations?.id ?: 0L
            // Specialization id 9 skips the npi check but still needs a license number and a
            // signature.
            if (specializationId == 9L
                && rxUserModel != null && !getCommon().isStringEmpty(
                    npiNumber
                )
                && !getCommon().isStringEmpty(
                    rxUserModel.rxInfo?.signature
                )
            ) {
                validatedForm = true
            } else if (rxUserModel != null && !getCommon().isStringEmpty(
                    rxUserModel.rxInfo?.npi
                )
                && !getCommon().isStringEmpty(
                    npiNumber
                )
                && (rxUserModel.specializations?.id ?: 0L) > 0 && !getCommon().isStringEmpty(
                    rxUserModel.rxInfo?.signature
                )
            ) {
                validatedForm = true
            } else {
                validatedForm = false

                //open SecureRxSettingData activity
                val intent = Intent(this, SecureRxSettingDataActivity::class.java)
                intent.putExtra(Constants.INTENT_KEY.KEY_IS_LAB_RX, openRx as Serializable)
                intent.putExtra(
                    Constants.INTENT_KEY.KEY_REQUEST_CODE,
                    Constants.REQUEST_CODE.REQUEST_SECURE_RX_SETTING_STATUS_UPDATE
                )
                startActivityForResult(
                    intent,
                    Constants.REQUEST_CODE.REQUEST_SECURE_RX_SETTING_STATUS_UPDATE
                )
            }
        }

        //open secure message rx search page
        if (validatedForm) {
            val intent = Intent(this, SecureMessagingSearchPage::class.java)
            // Patient, appointment and Rx medication extras are added only when the appointment
            // has a patient. CLEAR_TOP with SINGLE_TOP reuses a search page that is already on the
            // stack.
            if ((appointmentData?.prim_pt_id ?: 0L) > 0) {
                intent.putExtra(Constants.INTENT_KEY.PATIENT_ID,
                        appointmentData?.prim_pt_id ?: 0L)
                intent.putExtra(Constants.INTENT_KEY.APPT_ID,
                        appointmentData?.id ?: 0L)
                intent.putExtra(Constants.INTENT_KEY.PATIENT_NAME,
                        appointmentData?.primaryPatient?.name ?: "")
                intent.putExtra(
                    Constants.INTENT_KEY.APPT_OPEN_FROM_RX_MEDICATION,
                    if (isRxMedication) 1 else 0
                )
            }
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
            startActivityForResult(
                intent,
                Constants.REQUEST_CODE.REQUEST_RX_ORDER_RELOAD_WEBVIEW
            )
        }

    }

    /**
     * Opens the lab, image or secure message Rx search screen chosen by openRx, or the Rx settings
     * screen when settings are incomplete. Staff go straight through. Pharmacists need a license
     * number, while the other users in the pharmacist, lab or image group go straight through.
     * Providers face the same two checks as in setRedirectionCreateRx. draft_id is added only when
     * it is above 0, so the default of -1 and a value of 0 both mean no draft.
     */
    fun redirectToLabOrRxPage(draft_id : Long = -1) {

        //check rx setting is available or not
        val rxUserModels =
            RxProcess.getSelf()
                .getUserRxSettingData(null, Constants.USER_ID?.toLong() ?: 0L)
        val rxUserModel: UserModel? =
            if (rxUserModels?.size ?: 0 > 0) rxUserModels?.get(0) else null
        var npiNumber = ""
        if ((rxUserModel?.rxInfo?.licenses?.size ?: 0) > 0) {
            npiNumber = rxUserModel?.rxInfo?.licenses?.firstOrNull ({ !getCommon().isStringEmpty(it?.license_no) })?.license_no?:""
        }
        // Staff skip every settings check.
        if (Constants.USER_TYPE === USER.STAFF) {
            val intent = Intent(this,
                if (openRx === Constants.OPEN_RX.LAB_RX) CreateLabRxSearchActivity::class.java
            else if (openRx === Constants.OPEN_RX.IMAGE_RX) CreateImageRxSearchActivity::class.java
            else SecureMessagingSearchPage::class.java
            )
            intent.putExtra(Constants.INTENT_KEY.KEY_IS_LAB_RX, openRx as Serializable)
            intent.putExtra(Constants.INTENT_KEY.PATIENT_ID,
                    appointmentData?.prim_pt_id ?: 0L)

            intent.putExtra(Constants.INTENT_KEY.APPT_ID,
                    appointmentData?.id ?: 0L)

            if (draft_id > 0L) {
                intent.putExtra(Constants.INTENT_KEY.DRAFT_ID, draft_id)
            }

            intent.putExtra(Constants.INTENT_KEY.PATIENT_NAME,
                    appointmentData?.primaryPatient?.name ?: "")
            intent.putExtra(
                Constants.INTENT_KEY.APPT_OPEN_FROM_RX_MEDICATION,
                if (isRxMedication) 1 else 0
            )


            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
            startActivityForResult(
                intent,
                Constants.REQUEST_CODE.REQUEST_RX_ORDER_RELOAD_WEBVIEW
            )
        } else if (getCommon().isPharmacistOrLabOrImageUser(Constants.USER_TYPE)) {
            // Only pharmacists are held back by a missing license number. Lab and image users in
            // this group go straight to the search screen.
            if (getCommon().isStringEmpty(npiNumber)
                && Constants.USER_TYPE === USER.PHARMACIST
            ) {
                //open SecureRxSettingData activity
                val intent = Intent(this, SecureRxSettingDataActivity::class.java)
                intent.putExtra(Constants.INTENT_KEY.KEY_IS_LAB_RX, openRx as Serializable)
                intent.putExtra(
                    Constants.INTENT_KEY.KEY_REQUEST_CODE,
                    Constants.REQUEST_CODE.REQUEST_SECURE_RX_SETTING_STATUS_UPDATE
                )
                startActivityForResult(
                    intent,
                    Constants.REQUEST_CODE.REQUEST_SECURE_RX_SETTING_STATUS_UPDATE
                )
            } else {

                val intent = Intent(this,
                    if (openRx === Constants.OPEN_RX.LAB_RX) CreateLabRxSearchActivity::class.java
                else if (openRx === Constants.OPEN_RX.IMAGE_RX) CreateImageRxSearchActivity::class.java
                else SecureMessagingSearchPage::class.java
                )
                intent.putExtra(Constants.INTENT_KEY.KEY_IS_LAB_RX, openRx as Serializable)
                intent.putExtra(Constants.INTENT_KEY.PATIENT_ID,
                        appointmentData?.prim_pt_id ?: 0L)

                intent.putExtra(Constants.INTENT_KEY.APPT_ID,
                        appointmentData?.id ?: 0L)


                if (draft_id > 0L) {
                    intent.putExtra(Constants.INTENT_KEY.DRAFT_ID, draft_id)
                }

                intent.putExtra(Constants.INTENT_KEY.PATIENT_NAME,
                        appointmentData?.primaryPatient?.name ?: "")
                intent.putExtra(
                    Constants.INTENT_KEY.APPT_OPEN_FROM_RX_MEDICATION,
                    if (isRxMedication) 1 else 0
                )


                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                startActivityForResult(
                    intent,
                    Constants.REQUEST_CODE.REQUEST_RX_ORDER_RELOAD_WEBVIEW
                )

            }

        } else if (Constants.USER_TYPE === USER.PROVIDER) {
            //check Provider Lab setting
            val specializationId =
                rxUserModel?.specializations?.id ?: 0L
            // The same two provider checks as in setRedirectionCreateRx, and both lead to the same
            // search screen.
            if (specializationId == 9L
                && rxUserModel != null && !getCommon().isStringEmpty(
                    npiNumber
                )
                && !getCommon().isStringEmpty(
                    rxUserModel.rxInfo?.signature
                )
            ) {
                val intent = Intent(this,
                        if (openRx === Constants.OPEN_RX.LAB_RX) CreateLabRxSearchActivity::class.java else if (openRx === Constants.OPEN_RX.IMAGE_RX) CreateImageRxSearchActivity::class.java else SecureMessagingSearchPage::class.java)
                intent.putExtra(Constants.INTENT_KEY.KEY_IS_LAB_RX, openRx as Serializable)
                intent.putExtra(Constants.INTENT_KEY.PATIENT_ID,
                        appointmentData?.prim_pt_id ?: 0L)

                intent.putExtra(Constants.INTENT_KEY.APPT_ID,
                        appointmentData?.id ?: 0L)

                if (draft_id > 0L) {
                    intent.putExtra(Constants.INTENT_KEY.DRAFT_ID, draft_id)
                }

                intent.putExtra(Constants.INTENT_KEY.PATIENT_NAME,
                        appointmentData?.primaryPatient?.name ?: "")
                intent.putExtra(
                    Constants.INTENT_KEY.APPT_OPEN_FROM_RX_MEDICATION,
                    if (isRxMedication) 1 else 0
                )


                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                startActivityForResult(
                    intent,
                    Constants.REQUEST_CODE.REQUEST_RX_ORDER_RELOAD_WEBVIEW
                )
            } else if (rxUserModel != null && !getCommon().isStringEmpty(
                    rxUserModel.rxInfo?.npi
                )
                && !getCommon().isStringEmpty(
                    npiNumber
                )
                && (rxUserModel.specializations?.id ?: 0L) > 0 && !getCommon().isStringEmpty(
                    rxUserModel.rxInfo?.signature
                )
            ) {
                val intent = Intent(this,
                        if (openRx === Constants.OPEN_RX.LAB_RX) CreateLabRxSearchActivity::class.java else if (openRx === Constants.OPEN_RX.IMAGE_RX) CreateImageRxSearchActivity::class.java else SecureMessagingSearchPage::class.java)
                intent.putExtra(Constants.INTENT_KEY.KEY_IS_LAB_RX, openRx as Serializable)
                intent.putExtra(Constants.INTENT_KEY.PATIENT_ID,
                        appointmentData?.prim_pt_id ?: 0L)

                intent.putExtra(Constants.INTENT_KEY.APPT_ID,
                        appointmentData?.id ?: 0L)

                if (draft_id > 0L) {
                    intent.putExtra(Constants.INTENT_KEY.DRAFT_ID, draft_id)
                }


                intent.putExtra(Constants.INTENT_KEY.PATIENT_NAME,
                        appointmentData?.primaryPatient?.name ?: "")
                intent.putExtra(
                    Constants.INTENT_KEY.APPT_OPEN_FROM_RX_MEDICATION,
                    if (isRxMedication) 1 else 0
                )


                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                startActivityForResult(
                    intent,
                    Constants.REQUEST_CODE.REQUEST_RX_ORDER_RELOAD_WEBVIEW
                )
            } else {
                //open SecureRxSettingData activity
                val intent = Intent(this, SecureRxSettingDataActivity::class.java)
                intent.putExtra(Constants.INTENT_KEY.KEY_IS_LAB_RX, openRx as Serializable)
                intent.putExtra(
                    Constants.INTENT_KEY.KEY_REQUEST_CODE,
                    Constants.REQUEST_CODE.REQUEST_SECURE_RX_SETTING_STATUS_UPDATE
                )
                startActivityForResult(
                    intent,
                    Constants.REQUEST_CODE.REQUEST_SECURE_RX_SETTING_STATUS_UPDATE
                )
            }
        }

    }

    /**
     * Receives JSON events from the page, keyed by "type", and handles each one on the main
     * thread. The types handled are appt_sync, show_bottombar, download_document, view_document,
     * log_out and back; any other type is ignored.
     */
    inner class ApptUpdateListenerInterface {
        @SuppressLint("JavascriptInterface")
        @JavascriptInterface
        fun postMessage(data: String?) {
            AzLog.logD(TAG, "ApptUpdateListenerInterface-postMessage")
            runOnUiThread {
                if (data != null) {
                    val jsonObj = JSONObject(data)
                    // optString gives an empty string when "type" is missing, and no branch
                    // matches an empty string.
                    val value = jsonObj.optString("type")
                    //Update appoinment
                    if (value.equals("appt_sync", true)) {
                        // appt_sync requests a fresh sync of the current appointment, and does
                        // nothing when there is no appointment id.
                        appointmentData?.id?.let {
                            AppointmentProcess.self.callAppointmentRequest(
                                this@WebDetailActivity,
                                Constants.API_REQUEST_FLAG.SYNC_UPDATE,
                                null,
                                it
                            )
                        }
                    } else if (value.equals("show_bottombar", true)) {
                        //show bottom bar
                        val iStatus = jsonObj.optInt("status")
                        // status 1 shows the bar, but only when an appointment exists; any other
                        // status hides it.
                        showHideAzView(binding.llAppointmentDetailBottomMenu,
                            appointmentData != null && iStatus == 1)
                    } else if (value.equals("download_document", true)) {
                        //download file
                        val url = jsonObj.optString("url")
                        // The same URL serves as the download source and as the source of the file
                        // name.
                        downloadPdf(Uri.parse(url), url)

                    } else if (value.equals("view_document", true)) {
                        //view documenet in app
                        val url = jsonObj.optString("url")
                        openAttachmentFile(url)
                    } else if (value.equals("log_out", true)) {
                        //logout request
                        val jsonObject = java.util.HashMap<String, Any>()
                        // The logout call sends the common API parameters plus the session id
                        // stored for the current user id.
                        jsonObject.putAll(RetrofitUtil.getSelf().getApiCommonParam(RetrofitUtil.API_COMMON_PARAM.ALL))
                        val session_id = AppPreference.getStringPref(
                            ApplicationClass.self,
                            Constants.USER_ID + AppPreference.PREF_SESSION_ID,
                            AppPreference.PREF_KEY.SESSION_KEY_VALUE
                        )
                        jsonObject["session_id"] = session_id ?: ""
                        AzWorkerRequest.self.apiCallCommon(
                                0,
                                Constants.REQUEST_QUEUE_TAG.LOGOUT,
                                Constants.URL.logoutUrl,
                                RetrofitUtil.getSelf().getJsonDataFromMap(jsonObject))
                    } else if (value.equals("back", true)) {
                        //close webview
                        val iStatus = jsonObj.optInt("status")
                        // For patients, status 3 goes to sleep care, 2 opens the vaxigo screen, 1
                        // posts "home" plus a reload event when patient_id is given, and 0 posts
                        // "back_sleep". Every user type then closes this screen, and statuses 1
                        // and 3 close with the slide animation.
                        if (Constants.USER_TYPE === USER.PATIENT) {
                            when (iStatus) {
                                3 -> {
                                    //Go to sleepcare page for that user
                                    manageSleepCareRedirection(iStatus,jsonObj)
                                }
                                2 ->  {
                                    //Go to vaxigo /profile page
                                    EventBusHandler.self.post("more")
                                    val mIntent = Intent(this@WebDetailActivity, PatientVaxigoFragmentActivity::class.java)
                                    this@WebDetailActivity.startActivity(mIntent)
                                }
                                1  ->   {
                                    //Go to Pririnia home page
                                    EventBusHandler.self.post("home")
                                    if (jsonObj.has("patient_id")) {
                                        val pid = jsonObj.optLong("patient_id")
                                        AzLog.logD(TAG, "BACK-pid-$pid")
                                        // The posted text is the prefix Reload-@#pid- followed by
                                        // the id, for example Reload-@#pid-42.
                                        EventBusHandler.self.post("Reload-@#pid-" + pid)
                                    }
                                }
                                0  ->   {
                                    //back open the sleepcare
                                    EventBusHandler.self.post("back_sleep")
                                }
                            }

                        }

                        finish()
                        if (iStatus == 1 || iStatus == 3) {
                            overridePendingTransition(R.anim.slid_in_right, R.anim.slid_out_left)
                        }
                    }
                }
            }
        }
    }

    /**
     * The patient id comes from patient_id in the message, or else from WesperUtils. For status 3
     * with an id above 0, the sleep home opens and the health pass model for that user is looked
     * up; if none matches, the current model and the WesperUtils patient id are used instead.
     * Status 0 opens the sleep home only when a current model exists.
     */
    private fun manageSleepCareRedirection(iStatus: Int, jsonObj: JSONObject) {
        var pId = WesperUtils.patientId
        if (jsonObj.has("patient_id")) {
            pId = jsonObj.optLong("patient_id")
        }
        if (iStatus == 3 && pId > 0) {
            //Open SC Home page with selected user
            openSleepHome()
            // The also block runs only on the fallback path, so the id is reset only when no list
            // entry matched. Example: id 42 with no list entry for 42 falls back to
            // WesperUtils.patientId.
            val hData = WesperUtils.listHealthPassDetailsModel.firstOrNull() {
                it.user_id == pId
            } ?: WesperUtils.mHealthPassDetailsModel.also {
                pId = WesperUtils.patientId
            }
            // The coroutine belongs to this activity's lifecycleScope, so it is cancelled when the
            // activity is destroyed.
            lifecycleScope.launch {
                //reload the user for the patient
                manageSleepCareRedirectionTask(hData, this@WebDetailActivity, pId)
            }
        }else if (iStatus == 0 && WesperUtils.mHealthPassDetailsModel != null) {
            //open the sleepcare page for enrolled user only
            openSleepHome()
        }
    }

    /**
     * Opens the sleep session screen for the given patient model and id, after the short pause
     * of SleepCareRedirectionTask.
     */
    private suspend fun manageSleepCareRedirectionTask(hData: HealthPassDetailsModel?, activity: WebDetailActivity, pId: Long) {
        // The model and id are passed to the task inside Kotlin Ref holders rather than as plain
        // values.
        val mHealthPassDetailsModel = Ref.ObjectRef<HealthPassDetailsModel?>()
        mHealthPassDetailsModel.element = hData
        val patientId = Ref.LongRef()
        patientId.element = pId
        SleepCareRedirectionTask(activity, mHealthPassDetailsModel, patientId).invokeSuspend()
    }

    /**
     * Opens the sleep care home with CLEAR_TOP and fills the patient id and gender from
     * WesperUtils. The health pass model is added only when it is set, and the list only when it
     * is not empty.
     */
    private fun openSleepHome() {
        val intent = Intent(this@WebDetailActivity, SCHomeActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        intent.putExtra(Constants.INTENT_KEY.KEY_PATIENT_ID, WesperUtils.patientId)
        intent.putExtra(Constants.INTENT_KEY.KEY_PATIENT_GENDER, WesperUtils.gender)

        if (WesperUtils.mHealthPassDetailsModel != null)
        intent.putExtra(
            Constants.INTENT_KEY.KEY_PATIENT_HEALTH_PASS_DETAILS,
            WesperUtils.mHealthPassDetailsModel as Parcelable
        )

        if (WesperUtils.listHealthPassDetailsModel.size > 0)
            intent.putExtra(
                Constants.INTENT_KEY.KEY_LIST_HEALTHPASS_DETAILS_MODEL,
                WesperUtils.listHealthPassDetailsModel as Serializable
            )


        startActivity(intent)

    }

}
