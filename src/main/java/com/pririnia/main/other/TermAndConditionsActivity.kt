/*
 * Shows a terms or privacy web page in a WebView, taking the URL from an intent extra or choosing
 * it from the login state, user type and page label passed in. onCreate reads the label and calls
 * loadTOS, which configures the WebView, attaches both inner clients and starts the load.
 * WebClient routes each navigation: tel links go to the dialer, URLs containing mailto go to an
 * external viewer, intent links are swapped for their fallback URL, and everything else loads in
 * this WebView. WebViewChromeClient drives the progress bar and answers page file inputs through a
 * photo picker, with mFilePathCallback holding the pending request in between.
 */
package com.pririnia.main.other

import android.app.AlertDialog
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.net.http.SslError
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.webkit.SslErrorHandler
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer

import com.pririnia.R
import com.pririnia.databinding.TermConditionsBinding
import com.pririnia.extensions.hideAzView
import com.pririnia.extensions.showAzView
import com.pririnia.main.base.BaseActivity
import com.pririnia.permission.AzResultLocal
import com.pririnia.permission.FileResult
import com.pririnia.permission.PhotoPickerBottomSheet
import com.pririnia.utils.AppPreference
import com.pririnia.utils.AzLog
import com.pririnia.utils.Constants

class TermAndConditionsActivity : BaseActivity() {
    /**
     * Log tag, also used as the prefix of the picker fragment's tag in openPhotoPicker.
     */
    private var TAG = TermAndConditionsActivity::class.simpleName
    private lateinit var binding: TermConditionsBinding
    private var webSettings: WebSettings? = null
    private var pageName: String? = null
    /**
     * Pending file-chooser answer for the page: stored by onShowFileChooser, then answered and
     * cleared by the picker observer, so at most one request is held at a time.
     */
    private var mFilePathCallback: ValueCallback<Array<Uri>>? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = TermConditionsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Slide-in transition; onPause plays the reverse pair.
        overridePendingTransition(R.anim.slid_in_right, R.anim.slid_out_left)
        // pageName is both the toolbar title and the value compared against the two label strings
        // in loadTOS to pick the URL.
        pageName = intent.getStringExtra(Constants.INTENT_KEY.KEY_ABOUT)
        loadTOS(pageName)
        hideAzView(binding.progressBar)
    }

    private fun loadTOS(pageRequest: String?) {
        webSettings = binding.tosWebView.getSettings()
        // Serves cached responses when present, but clearCache below empties the cache before the
        // first load, so reuse only comes from loads made after that.
        webSettings?.cacheMode = WebSettings.LOAD_CACHE_ELSE_NETWORK
        webSettings?.setJavaScriptEnabled(true)
        webSettings?.setLoadWithOverviewMode(true)
        webSettings?.setAllowFileAccess(true)
        webSettings?.domStorageEnabled = true
        // WebClient handles navigation, page-start progress and errors; WebViewChromeClient
        // handles progress updates and file inputs.
        binding.tosWebView.setWebViewClient(WebClient())
        binding.tosWebView.webChromeClient = WebViewChromeClient()
        binding.tosWebView.setLayerType(View.LAYER_TYPE_HARDWARE, null)
        binding.tosWebView.clearCache(true)
        common.setAppActionBar(this@TermAndConditionsActivity, findViewById<Toolbar>(R.id.toolbar), pageName)
        // Precedence: the explicit URL extra wins; otherwise an online user with a set type gets
        // the patient or provider variant; otherwise the patient variant. If pageRequest matches
        // neither label, no URL is assigned in the branches below.
        var url = ""
        if (intent.hasExtra(Constants.INTENT_KEY.KEY_WEB_URL)) {
            url = intent.getStringExtra(Constants.INTENT_KEY.KEY_WEB_URL) ?: ""
        } else if (AppPreference.getUserStatus(this@TermAndConditionsActivity) == Constants.LOGIN_STATUS.ONLINE && Constants.USER_TYPE != null) {
            // Identity comparison with PATIENT: any other user type takes the provider branch,
            // e.g. a non-patient with the terms label gets the provider terms URL.
            if (Constants.USER_TYPE === Constants.USER.PATIENT && pageRequest == resources.getString(R.string.label_term_conditions)) {
                url = getString(R.string.pririnia_terms_url_for_patient)
            } else if (Constants.USER_TYPE !== Constants.USER.PATIENT && pageRequest == resources.getString(R.string.label_term_conditions)) {
                url = getString(R.string.pririnia_terms_url_for_provider)
            }
            // A separate if, not else-if; only if both label strings were equal could this
            // overwrite the terms URL chosen above.
            if (Constants.USER_TYPE === Constants.USER.PATIENT && pageRequest == resources.getString(R.string.label_privacy_policy)) {
                url = getString(R.string.pririnia_privacy_url_for_patient)
            } else if (Constants.USER_TYPE !== Constants.USER.PATIENT && pageRequest == resources.getString(R.string.label_privacy_policy)) {
                url = getString(R.string.pririnia_privacy_url_for_provider)
            }
        } else {
            // Offline users, or a null USER_TYPE, always get the patient variants.
            if (pageRequest == resources.getString(R.string.label_term_conditions)) {
                url = getString(R.string.pririnia_terms_url_for_patient)
            }
            if (pageRequest == resources.getString(R.string.label_privacy_policy)) {
                url = getString(R.string.pririnia_privacy_url_for_patient)
            }
        }
        binding.tosWebView.loadUrl(url)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        // The toolbar's home arrow behaves like the back button.
        if (id == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    private inner class WebClient : WebViewClient() {
        /**
         * Every branch returns true, so the WebView never navigates by itself; this method loads
         * the URL itself so checkUrl's rewrite takes effect.
         */
        override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
            var url = request.url.toString()
            url = checkUrl(url)
            AzLog.logI(TAG, "shouldOverrideUrlLoading$url")
            // ACTION_DIAL opens the dialer with the number filled in but does not place the call.
            if (url.startsWith("tel:")) {
                val callIntent: Intent = Intent(Intent.ACTION_DIAL, Uri.parse(url))
                startActivity(callIntent)
                return true
            }
            // Matches mailto: anywhere in the URL, not only as the scheme.
            if (url.contains("mailto:")) {
                //Email Link Found
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url));
                startActivity(intent);
                return true
            }
            view.loadUrl(url)
            return true
        }

        /**
         * String overload used on older API levels; its logic mirrors the request overload above,
         * so changes must be made in both.
         */
        override fun shouldOverrideUrlLoading(view: WebView, url1: String): Boolean {
            var url = url1
            url = checkUrl(url)
            AzLog.logI(TAG, "shouldOverrideUrlLoading -2- $url")
            if (url.startsWith("tel:")) {
                val callIntent: Intent = Intent(Intent.ACTION_DIAL, Uri.parse(url))
                startActivity(callIntent)
                return true
            }
            if (url.contains("mailto:")) {
                //Email Link Found
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url));
                startActivity(intent);
                return true
            }
            view.loadUrl(url)
            return true
        }

        // Replaces an intent:// link with its browser fallback URL when one is present
        private fun checkUrl(url: String): String {
            // An intent link carrying a browser_fallback_url extra is replaced by that fallback;
            // one without it, or one that fails to parse (failure only logged), is returned
            // unchanged and then loaded as is.
            if (url.startsWith("intent://")) {
                try {
                    val intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME)
                    if (intent?.getStringExtra("browser_fallback_url") != null) {
                        return intent.getStringExtra("browser_fallback_url") ?: ""
                    }
                } catch (throwable: Exception) {
                    common.showExceptionLog(throwable)
                }
            }
            return url
        }

        /**
         * Progress restarts at zero for each page load; onProgressChanged hides the bar again.
         */
        override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
            //Start progress bar
            showAzView(binding.progressBarHorizontal)
            binding.progressBarHorizontal.progress = 0
        }

        /**
         * Nothing is done here; both bars are hidden from onProgressChanged instead.
         */
        override fun onPageFinished(view: WebView, url: String) {
            super.onPageFinished(view, url)
        }

        override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
            super.onReceivedError(
                view,
                request,
                error
            )
            // Only a failed main document blanks the view; failed sub-resources such as images or
            // scripts leave the page shown.
            if (request?.isForMainFrame == true) {
                view?.loadUrl("about:blank"); //Redirecting to blank page
            }

        }

        override fun onReceivedSslError(
            view: WebView?,
            handler: SslErrorHandler?,
            error: SslError?
        ) {
            // The load is cancelled before the dialog is built, so the dialog only informs; its
            // single button just dismisses it.
            handler?.cancel()
            try {
                val builder = AlertDialog.Builder(
                    this@TermAndConditionsActivity,
                    R.style.MyAlertDialogTheme
                )
                val message = getString(
                    R.string.alert_notification_error_ssl_cert_invalid
                )
                builder.setMessage(message)
                builder.setNegativeButton(
                    getString(
                        R.string.cancel
                    )
                ) { dialog, which ->
                    dialog.dismiss()
                }
                val dialog = builder.create()
                dialog.show()
            } catch (e: Exception) {
                // Failures while building or showing the dialog are logged, not rethrown.
                common.showExceptionLog(e)
            }
        }

    }

    private inner class WebViewChromeClient : WebChromeClient() {
        override fun onShowFileChooser(
            view: WebView,
            filePath: ValueCallback<Array<Uri>>,
            fileChooserParams: FileChooserParams
        ): Boolean {
            // A still-pending earlier request is answered with null before being replaced, so it
            // ends as cancelled instead of waiting forever.
            mFilePathCallback?.onReceiveValue(null)
            mFilePathCallback = filePath
            // The chooser parameters are ignored; the picker is always opened for PICK_FILE, and
            // returning true tells the WebView the callback will be answered later.
            openPhotoPicker(Constants.OPEN_ATTACHMENT.PICK_FILE)
            return true
        }

        override fun onProgressChanged(view: WebView, newProgress: Int) {
            binding.progressBarHorizontal.progress = newProgress
            // Hides at 99 rather than 100, so e.g. a report of 99 already hides both the
            // horizontal bar and the centred one.
            if (newProgress >= 99) {
                hideAzView(binding.progressBarHorizontal)
                hideAzView(binding.progressBar)
            }
            super.onProgressChanged(view, newProgress)
        }

    }

    override fun onPause() {
        super.onPause()
        // Runs on every pause, not only when the activity finishes.
        overridePendingTransition(R.anim.slid_in_left, R.anim.slid_out_right)
    }

    fun openPhotoPicker(openAttachment: Constants.OPEN_ATTACHMENT) {
        val photoPickerBottomSheet = PhotoPickerBottomSheet()
        val data = Bundle()
        // Tells the picker to disable PDF choices.
        data.putBoolean(Constants.INTENT_KEY.KEY_PICKER_DISABLE_PDF, true)
        photoPickerBottomSheet.arguments = data
        photoPickerBottomSheet.show(supportFragmentManager, TAG + "_ivPhoto")
        // A new sheet and observer are made on every call; the observer is bound to this
        // activity's lifecycle and writes the result into mFilePathCallback.
        photoPickerBottomSheet.azResultLocal.observe(this, Observer { azResultLocal ->
            try {
                when (azResultLocal) {
                    is AzResultLocal.Success<*> -> {
                        // If data is not a FileResult, or it has neither file nor uri, the
                        // callback stays pending until the next onShowFileChooser answers it with
                        // null.
                        if (azResultLocal.data is FileResult) {
                            val fileResult: FileResult = azResultLocal.data
                            AzLog.logD(
                                this@TermAndConditionsActivity.TAG,
                                "Success " + fileResult.code.toString()
                            )
                            // A file wins over a uri; it is passed on as a file-scheme Uri built
                            // with Uri.fromFile.
                            if (fileResult.file != null) {
                                AzLog.logD(
                                    this@TermAndConditionsActivity.TAG,
                                    "File " + fileResult.file?.absoluteFile
                                )
                                mFilePathCallback?.onReceiveValue(arrayOf<Uri>(Uri.fromFile(fileResult.file!!)))
                                mFilePathCallback = null
                            } else if (fileResult.uri != null) {
                                AzLog.logD(this@TermAndConditionsActivity.TAG, "Uri " + fileResult.uri)
                                val resultIntent = Intent()
                                resultIntent.setData(fileResult.uri)
                                // The content uri is passed to the page unchanged, as a
                                // one-element array.
                                mFilePathCallback?.onReceiveValue(arrayOf<Uri>(fileResult.uri!!))
                                mFilePathCallback = null
                            }
                        }
                    }

                    is AzResultLocal.Error -> {
                        AzLog.logD(this@TermAndConditionsActivity.TAG, "Error " + azResultLocal.errorMessage)
                        // A picker error completes the page's request as cancelled.
                        mFilePathCallback?.onReceiveValue(null)
                        mFilePathCallback = null
                    }
                    else -> {}
                }
            } catch (ex: Exception) {
                // Any exception while handling the result is logged, and the callback may remain
                // pending.
                this@TermAndConditionsActivity.common.showExceptionLog(ex)
            }
        })
    }
}
