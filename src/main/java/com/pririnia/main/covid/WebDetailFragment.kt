/*
 * Shows a web page in a WebView inside a fragment and turns the page's links and script messages
 * into native app actions. newInstance stores the title and URL in the arguments, init reads them
 * back and gets the activity-scoped SharedViewModel, and process sets up the WebView, registers
 * the script bridge as "mobileEventHandler" and loads the page or shows the retry layout.
 * WebClient passes every navigation through checkUrl and then redirectFromWebView, which starts a
 * native screen, posts the URL to the shared view model, or loads it in the same WebView.
 * WebViewChromeClient drives the progress bar and hands file-chooser requests to openPhotoPicker,
 * whose result answers the callback kept in mFilePathCallback. Script messages go to postMessage,
 * which handles downloads, logout and back navigation.
 */
package com.pririnia.main.covid

import android.app.DownloadManager
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.net.MailTo
import android.net.Uri
import android.net.http.SslError
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.SslErrorHandler
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.lifecycle.ViewModelProvider

import com.pririnia.ApplicationClass
import com.pririnia.R
import com.pririnia.azwork.AzWorkerRequest
import com.pririnia.databinding.FragmentWebpageBinding
import com.pririnia.extensions.hideAzView
import com.pririnia.extensions.loadUrlWithHeader
import com.pririnia.extensions.showAzView
import com.pririnia.main.addressbook.AddressBookProcess
import com.pririnia.main.base.BaseFragment
import com.pririnia.main.thread.createconversation.CreateConversationActivity
import com.pririnia.main.vaxigo.PatientVaxigoFragmentActivity
import com.pririnia.main.videochat.CallingLogClass
import com.pririnia.main.videochat.observation.SharedViewModel
import com.pririnia.network.RetrofitUtil
import com.pririnia.permission.AzResultLocal
import com.pririnia.permission.FileResult
import com.pririnia.permission.PhotoPickerBottomSheet
import com.pririnia.utils.AppMethods
import com.pririnia.utils.AppPreference
import com.pririnia.utils.AzLog
import com.pririnia.utils.Common
import com.pririnia.utils.Constants
import com.pririnia.utils.DeepLink
import com.pririnia.utils.EventBusHandler
import com.pririnia.utils.SelectImageUtility

import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

import org.json.JSONException
import org.json.JSONObject

open class WebDetailFragment : BaseFragment(), View.OnClickListener {
    var TAG = WebDetailFragment::class.simpleName
    private lateinit var binding: FragmentWebpageBinding
    /**
     * Set only in init and read by every load, reload and the same-origin check, so init has to
     * run before process for the page to load.
     */
    private var webPageUrl: String? = null
    private var title: String? = null
    /**
     * Pending file-chooser callback from the WebView; each exit path in onShowFileChooser and
     * openPhotoPicker answers it once and then sets it to null.
     */
    private var mFilePathCallback: ValueCallback<Array<Uri>>? = null
    private var selectImageUtility: SelectImageUtility? = null
    private var mUploadMessage: ValueCallback<Uri>? = null
    /**
     * Every distinct URL routed through redirectFromWebView during this fragment's life; a URL
     * already in the list clears the WebView cache when it is visited again.
     */
    private val urlList = ArrayList<String>()
    /**
     * Scoped to the activity rather than the fragment, so URLs posted here reach any other
     * observer of the same activity's SharedViewModel.
     */
    private var mSharedViewModel: SharedViewModel? = null
    companion object {
        /**
         * Builds the fragment with the title and URL under the same keys that init later checks
         * with containsKey, so a null value is still stored and read back as null.
         */
        fun newInstance(
            webTitle: String?,
            webPageUrl: String?
        ): WebDetailFragment {
            val args = Bundle()
            args.putString(Constants.INTENT_KEY.KEY_WEB_TITLE, webTitle)
            args.putString(Constants.INTENT_KEY.KEY_WEB_URL, webPageUrl)
            val fragment = WebDetailFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentWebpageBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun init(view: View) {
        common = Common.getSelf()
        val arguments = arguments
        // Each key is read only if present, so a missing key leaves the field null, and the loads
        // later fall back to an empty URL.
        if (arguments != null && arguments.containsKey(Constants.INTENT_KEY.KEY_WEB_TITLE)) {
            title = arguments.getString(Constants.INTENT_KEY.KEY_WEB_TITLE)
        }
        if (arguments != null && arguments.containsKey(Constants.INTENT_KEY.KEY_WEB_URL)) {
            webPageUrl = arguments.getString(Constants.INTENT_KEY.KEY_WEB_URL)
        }
        AzLog.logD(TAG, "webPageUrl =$webPageUrl")
        // Matches the 0 to 100 range that WebChromeClient reports to onProgressChanged.
        binding.progressBar.max = 100
        mSharedViewModel=ViewModelProvider(requireActivity()).get(SharedViewModel::class.java)
    }

    override fun setListener() {
        // Swipe refresh and the retry button share the same steps: when online, hide the retry
        // layout, blank the page, drop the cache so LOAD_CACHE_ELSE_NETWORK cannot serve the old
        // copy, and reload with headers; when offline, stop the spinner and show the retry layout.
        binding.swipeRefreshLayout.setOnRefreshListener {
            if (common.isOnline(true)) {
                hideAzView(binding.layoutRetry.rlRetry)
                binding.webView.loadUrl("about:blank")
                binding.webView.clearCache(true)
                binding.webView.loadUrlWithHeader(webPageUrl ?: "")
            } else {
                binding.swipeRefreshLayout.isRefreshing = false
                showAzView(binding.layoutRetry.rlRetry)
            }
        }

        binding!!.layoutRetry.btnRetry.setOnClickListener {
            if (common.isOnline(true)) {
                hideAzView(binding.layoutRetry.rlRetry)
                binding.webView.loadUrl("about:blank")
                binding.webView.clearCache(true)
                binding.webView.loadUrlWithHeader(webPageUrl ?: "")
            } else {
                binding!!.swipeRefreshLayout.isRefreshing = false
                showAzView(binding.layoutRetry.rlRetry)
            }
        }
    }

    override fun process() {
        val webSettings = binding.webView.settings
        webSettings.run {
            // LOAD_CACHE_ELSE_NETWORK serves a cached copy whenever one exists, which is why every
            // load path in this class calls clearCache(true) before loading.
            cacheMode = WebSettings.LOAD_CACHE_ELSE_NETWORK
            javaScriptEnabled = true
            loadWithOverviewMode = true
            allowFileAccess = true
            domStorageEnabled = true
            mediaPlaybackRequiresUserGesture = false
            mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        }
        // Methods of this object marked with @JavascriptInterface can be called from page script
        // as window.mobileEventHandler.
        binding.webView.addJavascriptInterface(
            ApptUpdateListenerInterface(),
            "mobileEventHandler"
        )
        binding.webView.webViewClient = WebClient()
        binding.webView!!.webChromeClient = WebViewChromeClient()
        binding.webView!!.setLayerType(View.LAYER_TYPE_HARDWARE, null)
        AzLog.logI(TAG, webPageUrl)
        binding.webView.clearCache(true)
        // The first load happens only when online; otherwise the retry layout is shown and the
        // spinner is stopped.
        if (common.isOnline(true)) {
            hideAzView(binding.layoutRetry.rlRetry)
            binding.webView.loadUrlWithHeader(webPageUrl ?: "")
        } else {
            binding.swipeRefreshLayout.isRefreshing = false
            showAzView(binding.layoutRetry.rlRetry)
        }
        // Swipe-to-refresh is turned off here, after the first load has been started.
        binding.swipeRefreshLayout.isEnabled = false
    }

    /**
     * Queues the file with the system DownloadManager under Downloads as a timestamp prefix plus
     * the file name taken from the URL. The prefix keeps repeated downloads of the same file from
     * sharing a name. Any failure, including a null activity making the DownloadManager cast
     * throw, is caught and logged.
     */
    fun downloadPdf(downloadUri: Uri, webFileURL: String) {
        try {
            AppMethods.toastTablet(activity, "Downloading...")
            val fileName =
                common.getFileNameWithExtensionFromUrl(webFileURL)

            var timeStamp = ""
            // On API 26 and above the prefix follows the pattern
            // month-day-hour-minute-second_millis followed by an underscore; below that the string
            // stays empty and the epoch-millisecond fallback further down is used.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                timeStamp = LocalDateTime.now()
                    .format(DateTimeFormatter.ofPattern("MM-dd-HH-mm-ss_SSS")) + "_"
            }
            if (common.isStringEmpty(timeStamp))
                timeStamp = "${System.currentTimeMillis()}_"

            // Auth headers are added only when the download URL has the same host, scheme and port
            // as the page, so other servers are not sent them.
            val sendAuthHeaders = isSameOriginAsPage(downloadUri)
            val request = DownloadManager.Request(downloadUri).apply {
                if (sendAuthHeaders) {
                    val authKey = AppMethods.createAuthKey(Constants.USER_ID)
                    addRequestHeader("authkey", authKey)
                    addRequestHeader("userid", "" + Constants.USER_ID)
                    addRequestHeader("sessuserid", "" + Constants.USER_ID)
                }
                setDescription("Download file")
                setTitle("$timeStamp$fileName")

                setVisibleInDownloadsUi(true)
                allowScanningByMediaScanner()
                setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                setDestinationInExternalPublicDir(
                    Environment.DIRECTORY_DOWNLOADS,
                    "$timeStamp$fileName"
                )
            }
            val downloadManager = activity?.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
            downloadManager.enqueue(request)
        } catch (e: Exception) {
            common.showErrorLog(e)
        }
    }

    private fun isSameOriginAsPage(uri: Uri): Boolean {
        // A null page URL or a page URL without a host means no match. Ports are compared as Uri
        // reports them, where an absent port is -1, so a download URL that names port 443
        // explicitly does not match a page URL with no port.
        val pageUri = Uri.parse(webPageUrl ?: return false)
        val pageHost = pageUri.host ?: return false
        return pageHost.equals(uri.host, true) &&
                pageUri.scheme.equals(uri.scheme, true) &&
                pageUri.port == uri.port
    }

    /**
     * Bridge object exposed to page script. WebView calls its methods on a background thread
     * rather than the UI thread, which is why the back branch posts its work with runOnUiThread.
     */
    inner class ApptUpdateListenerInterface : Any() {
        @JavascriptInterface
        @Throws(JSONException::class)
        fun postMessage(data: String?) {
            AzLog.logD(TAG, "ApptUpdateListenerInterface-postMessage")
            data?.let {
                val jsonObject = JSONObject(it)
                var type = jsonObject.optString("type")

                // Starts a download of the given URL through downloadPdf, using the same URL
                // string both for the request and for the file name.
                if(type.equals("download_document", true)){
                    val webUrl = jsonObject.optString("url")
                    val uri: Uri = Uri.parse(webUrl)
                    downloadPdf(uri, webUrl)
                    return
                }

                // Sends a logout request with the common API params plus the session id stored for
                // the current user, or an empty session id if none is stored; nothing here changes
                // the screen.
                if(type.equals("log_out", true))
                {
                    var paramMap = HashMap<String, Any>()
                    paramMap.putAll(
                        RetrofitUtil.getSelf().getApiCommonParam(
                            RetrofitUtil.API_COMMON_PARAM.ALL
                        )
                    )
                    val sessionKey = AppPreference.getStringPref(
                        ApplicationClass.getSelf(), "${Constants.USER_ID}${AppPreference.PREF_SESSION_ID}", AppPreference.PREF_KEY.SESSION_KEY_VALUE
                    )
                    paramMap["session_id"] = sessionKey?:""

                    val requestData= RetrofitUtil.getSelf().getJsonDataFromMap(paramMap)

                    AzWorkerRequest.getSelf().apiCallCommon(
                        0,
                        Constants.REQUEST_QUEUE_TAG.LOGOUT,
                        Constants.URL.logoutUrl,
                        requestData
                    )
                    return
                }

                if(type.equals("back", true))
                {
                    // optInt returns 0 when "status" is absent, so neither case matches, but the
                    // fragment's activity still gets onBackPressed.
                    val status = jsonObject.optInt("status")
                    activity?.runOnUiThread {
                        when(status){
                            1->{
                                // Status 1 posts "home" and, if a patient id is present, also a
                                // reload event; for example patient_id 42 posts "Reload-@#pid-42".
                                EventBusHandler.getSelf().post("home")

                                if (jsonObject.has("patient_id")) {
                                    val patient_id=jsonObject.optLong("patient_id")
                                    AzLog.logD(TAG,"BACK-pid-$patient_id")
                                    EventBusHandler.getSelf().post("Reload-@#pid-$patient_id")
                                }
                            }
                            2->{
                                // Status 2 posts "more" and also opens
                                // PatientVaxigoFragmentActivity, but only when the current user
                                // type is PATIENT.
                                EventBusHandler.getSelf().post("more")
                                if(Constants.USER_TYPE ==Constants.USER.PATIENT){
                                    startActivity(Intent(activity,PatientVaxigoFragmentActivity::class.java))
                                }
                            }
                        }
                        activity?.onBackPressed()
                    }
                    return
                }
            }

        }
    }

    private inner class WebClient : WebViewClient() {
        /**
         * Resets and shows the progress bar for each new page; onProgressChanged hides it again.
         */
        override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
            showAzView(binding.progressBar)

            binding.progressBar.progress = 0
        }

        override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
            try {
                val positiveButtonClick: (DialogInterface, Int) -> Unit = { dialog: DialogInterface, which: Int ->
                    handler?.cancel()
                }
                val negativeButtonClick: (DialogInterface, Int) -> Unit = { dialog: DialogInterface, which: Int ->
                    handler?.cancel()
                }

                val builder =
                    android.app.AlertDialog.Builder(
                        activity,
                        R.style.MyAlertDialogTheme
                    )
                builder.setMessage(
                    resources.getString(R.string.alert_notification_error_ssl_cert_invalid)
                )
                builder.setPositiveButton(
                    resources.getString(R.string.label_continue),
                    DialogInterface.OnClickListener(function = positiveButtonClick)
                )
                builder.setNegativeButton(
                    resources.getString(R.string.cancel),
                    DialogInterface.OnClickListener(function = negativeButtonClick)
                )

                val dialog: android.app.AlertDialog = builder.create()
                dialog.show()
            } catch (e: Exception) {
                common.showExceptionLog(e)
            }
        }

        /**
         * Both overloads (request-based and string-based) route through checkUrl and
         * redirectFromWebView, so the same rules apply on every API level.
         */
        override fun shouldOverrideUrlLoading(
            view: WebView,
            request: WebResourceRequest
        ): Boolean {
            val url: String = request.url.toString()
            val resultUrl = checkUrl(url)
            AzLog.logI(TAG, "shouldOverrideUrlLoading" + resultUrl)

            return redirectFromWebView(view, resultUrl)
        }

        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            val resultUrl = checkUrl(url)
            AzLog.logI(TAG, "shouldOverrideUrlLoading -2- " + resultUrl)
            return redirectFromWebView(view, resultUrl)
        }

        // For intent:// links, use the browser_fallback_url extra when present
        private fun checkUrl(url: String): String {
            var resultUrl = url
            if (url.startsWith("intent://")) {
                try {
                    val intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME)
                    if (intent?.getStringExtra("browser_fallback_url") != null) {
                        val fallbackUrl = intent.getStringExtra("browser_fallback_url")
                        return fallbackUrl ?: ""
                    }
                } catch (e: Exception) {
                    common.showExceptionLog(e)
                }
            }
            return resultUrl
        }


        override fun onPageFinished(view: WebView, url: String) {
            // Hides the page element with id android-app once the page has loaded.
            binding.webView.loadUrl(
                "javascript:(function(){ " +
                        "document.getElementById('android-app').style.display='none';" +
                        "})()"
            )
            binding.webView.loadUrl(
                "javascript:window.HtmlViewer.showHTML" +
                        "(document.getElementById('pririniaCallBtn').getAttribute('appt_id') +'@'+ document.getElementById('pririniaCallBtn').getAttribute('thread_id'));"
            )
            super.onPageFinished(view, url)
        }

        override fun onReceivedError(
            view: WebView?,
            request: WebResourceRequest?,
            error: WebResourceError?
        ) {
            super.onReceivedError(view, request, error)
            // Only main-frame failures matter; failed images, scripts and other subresources leave
            // the page as it is.
            if (request?.isForMainFrame != true) return
            // Blanking the view clears the WebView's own error page before the retry layout is
            // shown over it.
            view?.loadUrl("about:blank")
            showAzView(binding.layoutRetry.rlRetry)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    private inner class WebViewChromeClient : WebChromeClient() {

        override fun onProgressChanged(view: WebView, newProgress: Int) {
            binding.progressBar.progress = newProgress
            // Uses 99 rather than 100 as the finish threshold, so the bar is hidden and the
            // refresh spinner is stopped slightly before the reported load completes.
            if (newProgress >= 99) {
                hideAzView(binding.progressBar)
                binding.swipeRefreshLayout.isRefreshing = false
            }
            super.onProgressChanged(view, newProgress)
        }

        /**
         * Returning true tells the WebView the app owns this chooser, so the callback must be
         * answered later by openPhotoPicker.
         */
        override fun onShowFileChooser(
            view: WebView,
            filePath: ValueCallback<Array<Uri>>,
                fileChooserParams: FileChooserParams): Boolean {
            // Any previous unanswered callback is answered with null first, since a new chooser
            // request replaces it.
            mFilePathCallback?.onReceiveValue(null)
            mFilePathCallback = filePath
            selectImageUtility = SelectImageUtility.getInstance()
            var acceptMimetype = ""
            val acceptTypes= fileChooserParams.acceptTypes
           var arrCount = acceptTypes?.size?:0
            if(arrCount > 0 && acceptTypes!=null) {
                acceptMimetype = acceptTypes.joinToString(";")
            }
            AzLog.logD(TAG, "====acceptMimetype===$acceptMimetype")
            // Only video, pdf and application types are passed on as file mime types
            acceptMimetype =
                if (acceptMimetype.contains("video", true) || acceptMimetype.contains("pdf", true)
                    || acceptMimetype.contains("application", true)
                ) {
                    acceptMimetype
                } else {
                    ""
                }

            openPhotoPicker(Constants.OPEN_ATTACHMENT.PICK_FILE, acceptMimetype)
            return true
        }
    }

    /**
     * Decides where a navigation goes, and always returns true, so the WebView never follows the
     * link on its own; URLs no rule claims are loaded with view.loadUrl instead. The matching
     * order is mailto, call deep link, message deep link, the two result URLs, then assessment and
     * lab URLs, with a case-insensitive substring test for the last groups. If an exception is
     * thrown, it is logged and the URL is loaded anyway.
     */
    fun redirectFromWebView(view: WebView, url: String): Boolean {
        try {
            // Both the empty-list case and the unseen-URL case add the URL; only a URL already in
            // the list clears the cache instead.
            if (urlList.size > 0) {
                if (!urlList.contains(url)) {
                    urlList.add(url)
                } else {
                    view.clearCache(true)
                }
            } else {
                urlList.add(url)
            }
            if (MailTo.isMailTo(url)) {
                // mailto links open in an external app through ACTION_VIEW.
                var intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                view.context.startActivity(intent)
                return true
            } else if (DeepLink.isPririniaCall(url)) {

                // A call link is dropped while a call is already active, but it still returns true
                // so the page does not navigate.
                if (common.isCallActive(view.context, false)) {
                    return true
                }

                val deepLink = DeepLink()
                deepLink.parse(url, true)
                // The user model may be null; the caller name then falls back to an empty string
                // while the call still starts.
                val model =
                    AddressBookProcess.getSelf().getUserModelFromIdAsync(null, deepLink.desUserId)

                AppMethods.startNWaitFormAppointmentCall(
                    activity!!, deepLink.desUserId, "${deepLink.appointmentId}",
                    model?.name ?: "", Constants.CALL_TYPE.VIDEO.ordinal, false,
                    Constants.CALLING_TYPE.WAITING, deepLink.appointmentId, CallingLogClass.SOURCE_TYPE.APPOINTMENT,
                    "${deepLink.desUserId}"
                )

                return true

            } else if (DeepLink.isPririniaMsg(url)) {
                val deepLink = DeepLink()
                deepLink.parse(url, true)
                val model =
                    AddressBookProcess.getSelf().getUserModelFromIdAsync(null, deepLink.userId)
                // The conversation screen opens only when a user model is found for the link's
                // user id; either way the navigation is consumed.
                model?.let {
                    val intent = Intent(activity, CreateConversationActivity::class.java)
                    intent.putExtra(Constants.INTENT_KEY.KEY_SELECTED_DATA, it)
                    startActivity(intent)
                }
                return true

            }
            else if (url.contains(Constants.WEBPAGE_INAPP.WALMART_ERROR,true)) {
                // Result URLs are not loaded in the WebView; they are handed to the shared view
                // model for its observers.
                mSharedViewModel?.sendDataEvent(url)
                return true
            }
            else if (url.contains(Constants.WEBPAGE_INAPP.WALMART_SUCCESS,true)) {
                mSharedViewModel?.sendDataEvent(url)
                return true
            }

            else if (url.contains(Constants.WEBPAGE_INAPP.ASSESSMENTS_COVID,true)
                || url.contains(Constants.WEBPAGE_INAPP.ASSESSMENTS_VAXIGO,true)
                || url.contains(Constants.WEBPAGE_INAPP.ASSESSMENTS_LAB_RESULT,true)
                || url.contains(Constants.WEBPAGE_INAPP.LAB_RESULTS,true)

            ) {
                mSharedViewModel?.sendDataEvent(url)
                return true
            }
            view.loadUrl(url);
            return true
        } catch (e: Exception) {
            common.showExceptionLog(e)
            view.loadUrl(url);
            return true
        }
    }

    /**
     * Opens the photo picker sheet with PDFs turned off and, when a MIME type is given, file
     * picking turned on for that type. It then observes the sheet's result with this fragment as
     * lifecycle owner. A success with a File is passed as a file URI, a success with only a
     * content URI is passed as is, and an error or an exception passes null; each of these clears
     * mFilePathCallback afterwards.
     */
    fun openPhotoPicker(openAttachment: Constants.OPEN_ATTACHMENT, acceptMimetype: String) {
        val photoPickerBottomSheet = PhotoPickerBottomSheet()
        val bundle = Bundle()
        bundle.putBoolean(Constants.INTENT_KEY.KEY_PICKER_DISABLE_PDF, true)
        if (!common.isStringEmpty(acceptMimetype)) {
            bundle.putBoolean(Constants.INTENT_KEY.KEY_PICKER_ENABLE_FILE, true)
            bundle.putString(Constants.INTENT_KEY.KEY_PICKER_FILE_MIME_TYPE, acceptMimetype)
        }
        photoPickerBottomSheet.arguments = bundle
        photoPickerBottomSheet.show(childFragmentManager, "${TAG}_ivPhoto")
        photoPickerBottomSheet.azResultLocal.observe(this) { result ->
            try {
                if (result is AzResultLocal.Success) {
                    if (result.data is FileResult) {
                        val fileResult = result.data as FileResult
                        AzLog.logD(TAG, "Success ${fileResult.code}")
                        if (fileResult.file != null) {
                            AzLog.logD(TAG, "File ${fileResult.file?.absoluteFile}")
                            mFilePathCallback?.onReceiveValue(arrayOf(Uri.fromFile(fileResult.file!!)))
                            mFilePathCallback = null
                        } else if (fileResult.uri != null) {
                            AzLog.logD(TAG, "Uri ${fileResult.uri}")
                            Intent().setData(fileResult.uri)
                            val uri = fileResult.uri!!
                            val uris = arrayOf(uri)
                            mFilePathCallback?.onReceiveValue(uris)
                            mFilePathCallback = null
                        }
                    }
                } else if (result is AzResultLocal.Error) {
                    AzLog.logD(TAG, "Error ${result.errorMessage}")
                    mFilePathCallback?.onReceiveValue(null)
                    mFilePathCallback = null
                }
            } catch (e: Exception) {
                common.showExceptionLog(e)
                mFilePathCallback?.onReceiveValue(null)
                mFilePathCallback = null
            }
        }
    }

    override fun onClick(v: View?) {
    }

    override fun onUpdate(mObject: Any) {
    }

}
