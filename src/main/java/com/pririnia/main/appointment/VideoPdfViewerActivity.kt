/*
 * Shows either a video or a local PDF, chosen by which intent extra is present. onCreate inflates
 * the binding. init then reads the extras, sets the toolbar title and fills loadURL, and when a
 * known path extra is present it shows one of the VideoView or WebView and hides the other.
 * process then branches on that visibility. Back navigation walks the WebView history before
 * leaving.
 */
package com.pririnia.main.appointment

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.MediaController

import androidx.annotation.RequiresApi
import androidx.appcompat.widget.Toolbar

import com.pririnia.R
import com.pririnia.databinding.PdfVideoViewActivityBinding
import com.pririnia.extensions.hideAzView
import com.pririnia.extensions.showAzView
import com.pririnia.main.base.BaseActivity
import com.pririnia.utils.AzLog
import com.pririnia.utils.Common
import com.pririnia.utils.Constants

class VideoPdfViewerActivity : BaseActivity() {

    private lateinit var binding: PdfVideoViewActivityBinding
    private val logTag = VideoPdfViewerActivity::class.java.simpleName
    private var loadURL: String = ""
    /**
     * Holds the toolbar title from KEY_WEB_TITLE; it is null when that extra is absent.
     */
    private var title: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = PdfVideoViewActivityBinding.inflate(
            layoutInflater
        ).apply { setContentView(root) }
        overridePendingTransition(R.anim.slid_in_right, R.anim.slid_out_left)
        // init must run before process, because process picks what to load from the visibility
        // that init sets.
        this.init()
        process()
    }

    fun init() {
        this.common = Common.self
        if (intent.extras != null) {
            if (intent.extras!!
                    .containsKey(Constants.INTENT_KEY.KEY_WEB_TITLE)
            ) {
                title = intent.extras!!.getString(Constants.INTENT_KEY.KEY_WEB_TITLE)
            }
        }
        with(intent) {
            // The video extra is checked first, so an intent carrying both paths plays the video.
            when {
                hasExtra(Constants.INTENT_KEY.KEY_VIDEO_PATH) ->{
                    common.setAppActionBar(
                        this@VideoPdfViewerActivity,
                        findViewById<Toolbar>(R.id.toolbar),
                        title
                    )
                    // A missing or null video path leaves loadURL empty.
                    loadURL = intent.getStringExtra(Constants.INTENT_KEY.KEY_VIDEO_PATH)?:""
                    binding.webappointmentDetail.hideAzView()
                    binding.videoView.showAzView()
                    binding.videoView.requestFocus()
                }
                hasExtra(Constants.INTENT_KEY.KEY_PDF_PATH) -> {
                    common.setAppActionBar(
                        this@VideoPdfViewerActivity, binding.lltoolbar.toolbar, title
                    )
                    loadURL = "file://" + intent.getStringExtra(Constants.INTENT_KEY.KEY_PDF_PATH)
                    binding.videoView.hideAzView()
                    binding.webappointmentDetail.showAzView()
                    binding.webappointmentDetail.webViewClient = myWebClient()
                    // DOM storage and JavaScript are turned on only in the PDF branch; the video
                    // branch leaves the WebView settings untouched.
                    binding.webappointmentDetail.settings.apply {
                        setDomStorageEnabled(true)
                        javaScriptEnabled = true
                    }
                }
            }
        }
    }

    private fun process() {
        AzLog.logI(logTag, loadURL)
        // The visible view decides whether a PDF or a video is shown
        if (binding.webappointmentDetail.visibility == View.VISIBLE) {
            binding.webappointmentDetail.loadUrl(loadURL)
        } else {
            // The MediaController gives the user play, pause and seek controls over the VideoView.
            binding.videoView.setVideoURI(Uri.parse(loadURL))
            binding.videoView.setMediaController(MediaController(this))
            binding.videoView.start()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    @SuppressLint("MissingSuperCall")
    override fun onBackPressed() {
        // Back first steps through the WebView's page history; only when there is none does the
        // activity close, using the reverse slide animation.
        if (binding.webappointmentDetail.canGoBack()) {
            binding.webappointmentDetail.goBack()
        } else {
            super.onBackPressed()
            overridePendingTransition(R.anim.slid_in_left, R.anim.slid_out_right)
        }
    }

    override fun onDestroy() {
        // The WebView is destroyed before super.onDestroy, even when the video branch was used.
        binding.webappointmentDetail.destroy()
        super.onDestroy()
    }

    /**
     * This client is installed only in the PDF branch, and both URL-loading overrides load the
     * target in the same WebView.
     */
    inner class myWebClient : WebViewClient() {
        override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
        }

        @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
        override fun shouldOverrideUrlLoading(
            view: WebView,
            request: WebResourceRequest
        ): Boolean {
            // On API 21 and above, the URL is taken from the request and loaded in this view.
            val url = request.url.toString()
            view.loadUrl(url)
            return false
        }

        // Loads every link inside this WebView
        @Suppress("OverridingDeprecatedMember")
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            view.loadUrl(url)
            return false
        }

        // Called when all page resources loaded
        override fun onPageFinished(view: WebView, url: String) {
            super.onPageFinished(view, url)
        }
    }
}
