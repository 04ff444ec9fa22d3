/*
 * A WebView set up with JavaScript on, overlay scrollbars and default caching, which never loads
 * navigated links itself. Every navigation goes through both shouldOverrideUrlLoading overloads to
 * redirectFromWebView. That method parses the link as a DeepLink and opens the matching screen
 * from the assigned activity. Callers set activity and can turn redirection off.
 */
package com.pririnia.view

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import com.pririnia.ApplicationClass
import com.pririnia.utils.Common
import com.pririnia.utils.DeepLink

class CustomWebView : WebView {
    /**
     * Until this is set, every link tap is cancelled and nothing opens.
     */
    var activity: Activity? = null
    private val TAG = "CustomWebView"

    private var isEnableRedirection = true

    constructor(context: Context) : super(context) {
        initDefaultSetting()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initDefaultSetting()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initDefaultSetting()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes) {
        initDefaultSetting()
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun initDefaultSetting() {

        val settings = settings
        settings.javaScriptEnabled = true

        scrollBarStyle = View.SCROLLBARS_OUTSIDE_OVERLAY
        isVerticalScrollBarEnabled = false
        isScrollbarFadingEnabled = true
        settings.cacheMode = WebSettings.LOAD_DEFAULT
        Common.self.getAppDir(ApplicationClass.self)
        isLongClickable = true
        // Consumes every long press, so the WebView's own long-press handling never runs.
        setOnLongClickListener { true }

        webViewClient = object : WebViewClient() {
            // The request-based and string-based overloads give the same result, so platform
            // versions that call either one behave alike.
            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                val url = request.url.toString()

                return redirectFromWebView(view, url)
            }

            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                return redirectFromWebView(view, url)
            }
        }
    }

    private fun redirectFromWebView(webView: WebView, url: String): Boolean {

        // Returns true on every path, so the WebView never follows the link itself. With
        // redirection off or no activity, the link is simply dropped.
        if (activity != null && isEnableRedirection) {
            val link = DeepLink()
            link.parse(url, false)
            link.redirectActivity(activity!!)
        }
        return true
    }

    fun setEnableRedirection(enableRedirection: Boolean) {
        isEnableRedirection = enableRedirection
    }
}
