/*
 * A plain stand-in for the phone's WebView (the host's part, stubs/host): Robolectric's WebView loads nothing. This
 * one loads what the app asks through the network (HttpURLConnection, with the app's headers, the posted data and the
 * device's cookies), hands the app's WebViewClient and WebChromeClient their page events on the main looper
 * (onPageStarted, onReceivedTitle, onProgressChanged 100, onPageFinished, onReceivedHttpError, onReceivedError, and
 * shouldOverrideUrlLoading for redirects and followed links), gives files that are no page to the DownloadListener,
 * and reads the page's links, buttons and forms with a few patterns so that the start can list them (`screen`) and a
 * user can follow a link or submit a form (the start's `tap <text> [n]`, `webtype <field> <value>`). When the app enables
 * JavaScript, DeviceScript runs the page's scripts, its elements' click handlers, the app's javascript: URLs and
 * evaluateJavascript, with the app's JavaScript interfaces (addJavascriptInterface); onPageFinished comes after the
 * page's scripts and load handlers. Hosts of outside services go where DeviceHosts sends them.
 * Registered for android.webkit.WebView in src/test/resources/robolectric.properties; extends Robolectric's
 * ShadowWebView, so what that one records (last loaded URL, clients, settings) stays.
 */
package com.pririnia.host

import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowWebView
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter
import java.io.ByteArrayOutputStream
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder

@Implements(WebView::class)
class DeviceWebView : ShadowWebView() {
    @field:RealObject
    lateinit var web: WebView

    /** The page on show, null before the first load ends. */
    @Volatile
    var page: Page? = null
        private set
    private var loading: String? = null
    private var generation = 0
    private val history = ArrayList<String>()
    private val main = Handler(Looper.getMainLooper())
    private val script = DeviceScript(object : DeviceScript.Web {
        override fun navigate(url: String) {
            main.post { this@DeviceWebView.navigate(url) }
        }
        override fun reload() {
            main.post { web.reload() }
        }
        override fun agent(): String = agent ?: ""
    })
    @Volatile
    private var agent: String? = null

    private fun scripts(): Boolean = try { web.settings.javaScriptEnabled } catch (e: Exception) { false }

    @Implementation
    override fun addJavascriptInterface(obj: Any?, interfaceName: String?) {
        super.addJavascriptInterface(obj, interfaceName)
        if (obj != null && interfaceName != null) script.addInterface(interfaceName, obj)
    }

    @Implementation
    override fun removeJavascriptInterface(name: String?) {
        super.removeJavascriptInterface(name)
        if (name != null) script.removeInterface(name)
    }

    @Implementation
    override fun evaluateJavascript(script: String?, callback: android.webkit.ValueCallback<String>?) {
        super.evaluateJavascript(script, callback)
        if (script == null) return
        if (!scripts()) {
            if (callback != null) main.post { callback.onReceiveValue(null) }
            return
        }
        this.script.run(script) { value -> if (callback != null) main.post { callback.onReceiveValue(value) } }
    }

    @Implementation
    override fun loadUrl(url: String?) = loadUrl(url, null)

    @Implementation
    override fun loadUrl(url: String?, additionalHttpHeaders: MutableMap<String, String>?) {
        if (url == null) return
        if (url.startsWith("javascript:")) {
            if (scripts()) script.run(Uri.decode(url.substring("javascript:".length)), null)
            return
        }
        super.loadUrl(url, additionalHttpHeaders)
        load(url, additionalHttpHeaders ?: emptyMap(), null, true)
    }

    @Implementation
    protected fun postUrl(url: String, postData: ByteArray?) {
        super.loadUrl(url, null)
        load(url, emptyMap(), postData ?: ByteArray(0), true)
    }

    @Implementation
    override fun loadDataWithBaseURL(baseUrl: String?, data: String?, mimeType: String?, encoding: String?, historyUrl: String?) {
        super.loadDataWithBaseURL(baseUrl, data, mimeType, encoding, historyUrl)
        show(baseUrl ?: "about:blank", data ?: "", 200, false)
    }

    @Implementation
    override fun loadData(data: String?, mimeType: String?, encoding: String?) {
        super.loadData(data, mimeType, encoding)
        val text = if ("base64".equals(encoding, true)) String(android.util.Base64.decode(data ?: "", 0)) else Uri.decode(data ?: "")
        show("about:blank", text, 200, false)
    }

    @Implementation
    override fun reload() {
        super.reload()
        // Only a page fetched over http or https loads again. A page from loadData or an about: or
        // file: URL stays as it is and gets no page events, where a phone's WebView reloads it and
        // fires them.
        page?.let { if (it.url.startsWith("http")) load(it.url, emptyMap(), null, false) }
    }

    @Implementation
    override fun getUrl(): String? = loading ?: page?.url ?: super.getUrl()

    @Implementation
    override fun getTitle(): String? = page?.title ?: super.getTitle()

    @Implementation
    override fun canGoBack(): Boolean = history.size > 1 || super.canGoBack()

    @Implementation
    override fun goBack() {
        if (history.size > 1) {
            history.removeAt(history.size - 1)
            // The earlier page is fetched again with GET and no extra headers rather than taken
            // from a back-forward list, so a page that was posted comes back as a plain GET.
            load(history.removeAt(history.size - 1), emptyMap(), null, true)
        } else {
            super.goBack()
        }
    }

    @Implementation
    override fun destroy() {
        generation++
        script.leave()
        super.destroy()
    }

    /** Takes the room and place its parent gives, as the phone's WebView does (Robolectric's stays 0x0, so no page showed). */
    @Implementation
    protected fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        ReflectionHelpers.callInstanceMethod<Any>(View::class.java, web, "setMeasuredDimension",
            ClassParameter.from(Int::class.javaPrimitiveType, View.MeasureSpec.getSize(widthMeasureSpec)),
            ClassParameter.from(Int::class.javaPrimitiveType, View.MeasureSpec.getSize(heightMeasureSpec)))
    }

    @Implementation
    protected fun setFrame(left: Int, top: Int, right: Int, bottom: Int): Boolean =
        Shadow.directlyOn<Boolean, View>(web, View::class.java, "setFrame",
            ClassParameter.from(Int::class.javaPrimitiveType, left), ClassParameter.from(Int::class.javaPrimitiveType, top),
            ClassParameter.from(Int::class.javaPrimitiveType, right), ClassParameter.from(Int::class.javaPrimitiveType, bottom))

    /** Loads [url] as the WebView does: GET, or POST when [post] is given; [record] puts it in the back history. */
    private fun load(url: String, headers: Map<String, String>, post: ByteArray?, record: Boolean) {
        val gen = ++generation
        loading = url
        if (!url.startsWith("http:") && !url.startsWith("https:") && !url.startsWith("file:")) {
            // A data: or content: URL fails here as an unknown scheme, though a phone's WebView
            // loads data: URLs. An about: URL shows as an empty page.
            if (url.startsWith("about:")) show(url, "", 200, record) else fail(gen, url, WebViewClient.ERROR_UNSUPPORTED_SCHEME, "net::ERR_UNKNOWN_URL_SCHEME")
            return
        }
        main.post { if (gen == generation) webViewClient?.onPageStarted(web, url, null) }
        val cookies = try { CookieManager.getInstance().getCookie(url) } catch (e: Exception) { null }
        val agent = try { web.settings.userAgentString } catch (e: Exception) { null }
        this.agent = agent
        Thread({
            val response = try { fetch(url, headers, post, cookies, agent) } catch (e: Exception) { null }
            main.post {
                if (gen != generation) return@post
                when {
                    // Any failure of the fetch is reported as a refused connection: a host that
                    // does not resolve, a timeout or a missing file alike. A phone's WebView tells
                    // these apart with ERROR_HOST_LOOKUP, ERROR_TIMEOUT and ERROR_FILE_NOT_FOUND.
                    response == null -> fail(gen, url, WebViewClient.ERROR_CONNECT, "net::ERR_CONNECTION_REFUSED")
                    response.location != null -> redirect(gen, response.location, record)
                    else -> arrive(url, headers, response, record)
                }
            }
        }, "device-webview").apply { isDaemon = true }.start()
    }

    private class Response(val code: Int, val reason: String, val type: String, val disposition: String?, val body: ByteArray,
                           val location: String?, val cookies: List<String>)

    private fun fetch(url: String, headers: Map<String, String>, post: ByteArray?, cookies: String?, agent: String?): Response {
        if (url.startsWith("file:")) {
            val bytes = java.io.File(Uri.parse(url).path!!).readBytes()
            // A file's type comes only from its name's ending. So a .txt or an image file goes to
            // the download listener as application/octet-stream, where a phone's WebView would
            // show it.
            val type = if (url.endsWith(".pdf", true)) "application/pdf" else if (url.endsWith(".htm", true) || url.endsWith(".html", true)) "text/html" else "application/octet-stream"
            return Response(200, "OK", type, null, bytes, null, emptyList())
        }
        val route = DeviceHosts.route(url)
        val c = URL(route.first).openConnection() as HttpURLConnection
        if (route.second != null) c.setRequestProperty("X-Forwarded-Host", route.second)
        c.instanceFollowRedirects = false
        c.connectTimeout = 15000
        c.readTimeout = 30000
        headers.forEach { (k, v) -> c.setRequestProperty(k, v) }
        if (!cookies.isNullOrEmpty()) c.setRequestProperty("Cookie", cookies)
        if (!agent.isNullOrEmpty()) c.setRequestProperty("User-Agent", agent)
        if (post != null) {
            c.requestMethod = "POST"
            c.doOutput = true
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
            c.outputStream.use { it.write(post) }
        }
        val code = c.responseCode
        val stream = if (code >= 400) c.errorStream else c.inputStream
        val body = stream?.use { s -> ByteArrayOutputStream().also { s.copyTo(it) }.toByteArray() } ?: ByteArray(0)
        val location = if (code in 300..399) c.getHeaderField("Location")?.let { URL(URL(url), it).toString() } else null
        return Response(code, c.responseMessage ?: "", c.contentType ?: "text/html", c.getHeaderField("Content-Disposition"), body,
            location, c.headerFields["Set-Cookie"] ?: emptyList())
    }

    /** A redirect: the app's client decides first, as on a phone. */
    private fun redirect(gen: Int, to: String, record: Boolean) {
        if (gen != generation) return
        if (webViewClient?.shouldOverrideUrlLoading(web, Request(to, "GET", true)) == true) {
            loading = null
            return
        }
        load(to, emptyMap(), null, record)
    }

    private fun arrive(url: String, headers: Map<String, String>, r: Response, record: Boolean) {
        for (cookie in r.cookies) try { CookieManager.getInstance().setCookie(url, cookie) } catch (ignored: Exception) {}
        val mime = r.type.substringBefore(';').trim().lowercase()
        // Any answer below 400 whose type is not text goes to the download listener, images,
        // XHTML, SVG and JSON included, where a phone's WebView shows most of these itself.
        if (r.code < 400 && mime != "text/html" && !mime.startsWith("text/")) {
            // No page: the phone hands the file to the app's download listener.
            loading = null
            downloadListener?.onDownloadStart(url, web.settings.userAgentString, r.disposition ?: "", mime, r.body.size.toLong())
            return
        }
        if (r.code >= 400) {
            // The request here is always reported as GET, even for a posted form, and the error's
            // response carries no headers.
            webViewClient?.onReceivedHttpError(web, Request(url, "GET", false, headers),
                WebResourceResponse(mime, "utf-8", r.code, r.reason.ifEmpty { "Error" }, emptyMap(), r.body.inputStream()))
        }
        // Only the Content-Type header's charset counts. A <meta charset> in the page is not read,
        // so such a page without a header charset is decoded as UTF-8.
        val charset = Regex("charset=([\\w-]+)", RegexOption.IGNORE_CASE).find(r.type)?.groupValues?.get(1) ?: "UTF-8"
        show(url, String(r.body, charset(charset)), r.code, record)
    }

    private fun fail(gen: Int, url: String, code: Int, description: String) {
        main.post {
            if (gen != generation) return@post
            loading = null
            webViewClient?.onReceivedError(web, Request(url, "GET", false), object : WebResourceError() {
                override fun getErrorCode() = code
                override fun getDescription(): CharSequence = description
            })
        }
    }

    /** The page has come: it is kept for the start, and the app's clients hear of it. */
    private fun show(url: String, html: String, code: Int, record: Boolean) {
        loading = null
        page = Page.parse(url, html, code)
        if (record && !url.startsWith("about:") && history.lastOrNull() != url) history.add(url)
        val gen = generation
        val finished = {
            main.post {
                if (gen == generation) {
                    webChromeClient?.onReceivedTitle(web, page?.title ?: url)
                    webChromeClient?.onProgressChanged(web, 100)
                    webViewClient?.onPageFinished(web, url)
                }
            }
            Unit
        }
        if (scripts()) script.load(url, page?.title ?: "", html, finished) else {
            script.leave()
            finished()
        }
    }

    /** A user's tap on a link or button of the page: its click handlers run first when scripts run, then its default action. */
    fun follow(control: Control, handlers: Boolean = true) {
        val p = page ?: return
        val js = control.href?.startsWith("javascript:") == true
        if (handlers && scripts() && (control.script || js)) {
            script.tap(control.offset) { go ->
                if (go && js) script.run(Uri.decode(control.href!!.substring("javascript:".length)), null)
                else if (go) main.post { if (page === p) follow(control, false) }
            }
            return
        }
        when {
            control.form != null && control.submits -> {
                val f = control.form
                // Disabled fields are sent too, and an image input adds no click coordinates,
                // unlike a browser's form submission.
                val data = f.fields.filter { it.name.isNotEmpty() }.map { it.name to it.value }.toMutableList()
                if (control.name.isNotEmpty()) data.add(control.name to control.value)
                val query = data.joinToString("&") { URLEncoder.encode(it.first, "UTF-8") + "=" + URLEncoder.encode(it.second, "UTF-8") }
                val action = p.resolve(f.action.ifEmpty { p.url })
                if (f.method == "post") {
                    load(action, emptyMap(), query.toByteArray(), false)
                } else {
                    navigate(action.substringBefore('?') + "?" + query)
                }
            }
            !handlers && control.kind == "button" -> {} // its handler has run; a button that submits no form does no more
            control.href == null -> println("host: the button \"${control.text}\" runs a script (JavaScript is off)")
            js -> println("host: the link \"${control.text}\" runs a script (JavaScript is off)")
            else -> navigate(p.resolve(control.href))
        }
    }

    /** A followed link: the app's shouldOverrideUrlLoading decides first, as on a phone. */
    private fun navigate(url: String) {
        if (webViewClient?.shouldOverrideUrlLoading(web, Request(url, "GET", false)) == true) return
        if (url.startsWith("http") || url.startsWith("file:") || url.startsWith("about:")) {
            load(url, emptyMap(), null, true)
        } else {
            fail(generation, url, WebViewClient.ERROR_UNSUPPORTED_SCHEME, "net::ERR_UNKNOWN_URL_SCHEME")
        }
    }

    private class Request(private val url: String, private val method: String, private val redirect: Boolean,
                          private val headers: Map<String, String> = emptyMap()) : WebResourceRequest {
        override fun getUrl(): Uri = Uri.parse(url)
        override fun isForMainFrame() = true
        override fun isRedirect() = redirect
        /**
         * Every navigation that is not a redirect counts as a user's gesture, including one a
         * script starts by setting location. A phone's WebView reports that one without a gesture.
         */
        override fun hasGesture() = !redirect
        override fun getMethod() = method
        override fun getRequestHeaders(): Map<String, String> = headers
    }

    class Field(val name: String, val kind: String, var value: String, val options: List<Pair<String, String>>)
    class Form(val method: String, val action: String, val fields: MutableList<Field>)
    /** A link or button; [offset] is where its tag starts in the page's [Page.body], [script] whether it has an onclick. */
    class Control(val kind: String, val text: String, val href: String?, val form: Form?, val submits: Boolean,
                  val name: String, val value: String, val offset: Int = -1, val script: Boolean = false)

    /** A page as read by a few patterns: its title, text, links, buttons and forms (no script engine). */
    class Page(val url: String, val code: Int, val title: String, val text: String, val controls: List<Control>, val forms: List<Form>) {
        fun resolve(href: String): String = try {
            if (Regex("^[a-zA-Z][a-zA-Z0-9+.-]*:").containsMatchIn(href)) href else URL(URL(url), href).toString()
        } catch (e: Exception) {
            href
        }

        companion object {
            private val FLAGS = setOf(RegexOption.IGNORE_CASE, RegexOption.DOT_MATCHES_ALL)
            private val ELEMENT = Regex("<a\\b([^>]*)>(.*?)</a>|<button\\b([^>]*)>(.*?)</button>|<input\\b([^>]*)>|<form\\b([^>]*)>|</form>"
                    + "|<select\\b([^>]*)>(.*?)</select>|<textarea\\b([^>]*)>(.*?)</textarea>", FLAGS)
            private val OPTION = Regex("<option\\b([^>]*)>(.*?)(?=<option|$)", FLAGS)

            fun parse(url: String, html: String, code: Int): Page {
                val title = Regex("<title[^>]*>(.*?)</title>", FLAGS).find(html)?.groupValues?.get(1)?.let { text(it) } ?: ""
                val body = body(html)
                val controls = ArrayList<Control>()
                val forms = ArrayList<Form>()
                var form: Form? = null
                for (m in ELEMENT.findAll(body)) {
                    val g = m.groupValues
                    when {
                        m.value.startsWith("<a", true) -> if (!hidden(g[1])) {
                            controls.add(Control("link", text(g[2]), attr(g[1], "href") ?: "", null, false, "", "", m.range.first, attr(g[1], "onclick") != null))
                        }
                        m.value.startsWith("<button", true) -> if (!hidden(g[3])) {
                            val type = attr(g[3], "type")?.lowercase() ?: "submit"
                            val go = attr(g[3], "onclick")?.let { Regex("location(?:\\.href)?\\s*=\\s*['\"]([^'\"]*)['\"]").find(it)?.groupValues?.get(1) }
                            controls.add(Control("button", text(g[4]), go, form, form != null && type == "submit" && go == null,
                                attr(g[3], "name") ?: "", attr(g[3], "value") ?: "", m.range.first, attr(g[3], "onclick") != null))
                        }
                        m.value.startsWith("<input", true) -> {
                            val type = attr(g[5], "type")?.lowercase() ?: "text"
                            val name = attr(g[5], "name") ?: ""
                            val value = attr(g[5], "value") ?: ""
                            if (type == "submit" || type == "button" || type == "image") {
                                if (!hidden(g[5])) controls.add(Control("button", value.ifEmpty { "Submit" }, null, form, form != null && type != "button", name, value,
                                    m.range.first, attr(g[5], "onclick") != null))
                            } else if ((type != "checkbox" && type != "radio") || Regex("\\bchecked\\b", RegexOption.IGNORE_CASE).containsMatchIn(g[5])) {
                                form?.fields?.add(Field(name, if (type == "hidden") "hidden" else "input", if (type == "checkbox" && value.isEmpty()) "on" else value, emptyList()))
                            }
                        }
                        m.value.startsWith("<form", true) -> form = Form((attr(g[6], "method") ?: "get").lowercase(), attr(g[6], "action") ?: "", ArrayList()).also { forms.add(it) }
                        m.value.startsWith("</form", true) -> form = null
                        m.value.startsWith("<select", true) -> {
                            val options = OPTION.findAll(g[8]).map { o ->
                                val label = text(o.groupValues[2].replace(Regex("</option>", RegexOption.IGNORE_CASE), ""))
                                Triple(attr(o.groupValues[1], "value") ?: label, label, Regex("\\bselected\\b", RegexOption.IGNORE_CASE).containsMatchIn(o.groupValues[1]))
                            }.toList()
                            val chosen = options.firstOrNull { it.third } ?: options.firstOrNull()
                            form?.fields?.add(Field(attr(g[7], "name") ?: "", "select", chosen?.first ?: "", options.map { it.first to it.second }))
                        }
                        m.value.startsWith("<textarea", true) -> form?.fields?.add(Field(attr(g[9], "name") ?: "", "textarea", text(g[10]), emptyList()))
                    }
                }
                val shown = body.replace(Regex("<[^>]*style=['\"][^'\"]*display:\\s*none[^>]*>.*?</\\w+>", FLAGS), " ")
                    .replace(Regex("<select\\b.*?</select>", FLAGS), " ")
                return Page(url, code, title, text(shown.replace(Regex("<(br|/p|/h\\d|/div|/li|/tr|/label)\\b[^>]*>", RegexOption.IGNORE_CASE), " | ")), controls, forms)
            }

            /** The page without its head, scripts and styles: what its links, buttons and elements are read from. */
            fun body(html: String): String = html.replace(Regex("<(script|style|head)\\b.*?</\\1>", FLAGS), " ")

            private fun hidden(attrs: String) = Regex("display:\\s*none", RegexOption.IGNORE_CASE).containsMatchIn(attrs)

            fun attr(attrs: String, name: String): String? {
                val m = Regex("(?:^|\\s)" + name + "\\s*=\\s*(?:\"([^\"]*)\"|'([^']*)'|([^\\s>]+))", RegexOption.IGNORE_CASE).find(attrs) ?: return null
                return entities(m.groupValues[1].ifEmpty { m.groupValues[2] }.ifEmpty { m.groupValues[3] })
            }

            fun text(html: String): String =
                entities(html.replace(Regex("<[^>]*>"), " ")).replace(Regex("\\s+"), " ").replace(Regex("(\\s*\\|\\s*)+"), " | ").trim(' ', '|')

            fun entities(s: String): String = s.replace(Regex("&(#x?[0-9a-fA-F]+|amp|lt|gt|quot|apos|nbsp);")) {
                when (val e = it.groupValues[1]) {
                    "amp" -> "&"; "lt" -> "<"; "gt" -> ">"; "quot" -> "\""; "apos" -> "'"; "nbsp" -> " "
                    else -> if (e.startsWith("#x")) e.substring(2).toInt(16).toChar().toString() else e.substring(1).toInt().toChar().toString()
                }
            }
        }
    }

    companion object {
        private fun webViews(root: View): List<WebView> {
            val out = ArrayList<WebView>()
            fun walk(v: View) {
                if (v.visibility != View.VISIBLE) return
                if (v is WebView) out.add(v)
                if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
            }
            walk(root)
            return out
        }

        private fun of(v: WebView): DeviceWebView? = Shadow.extract<Any>(v) as? DeviceWebView

        /** For the start's `screen`: the page a WebView shows, its text, links, buttons and form fields, under the view's line. */
        @JvmStatic
        fun print(v: View, depth: Int) {
            if (v !is WebView) return
            val shadow = of(v) ?: return
            val pad = "  ".repeat(depth + 1)
            val p = shadow.page
            if (p == null) {
                println(pad + "page: " + (shadow.loading?.let { "loading $it" } ?: "none"))
                return
            }
            println(pad + "page \"" + p.title + "\" " + p.url + (if (p.code >= 400) " (HTTP ${p.code})" else "") + (shadow.loading?.let { " (loading $it)" } ?: ""))
            if (p.text.isNotEmpty()) println(pad + "text: " + (if (p.text.length > 700) p.text.substring(0, 700) + "…" else p.text))
            for (c in p.controls) {
                println(pad + c.kind + " \"" + c.text + "\"" + when {
                    c.submits -> " (submits the form: ${c.form!!.method.uppercase()} ${p.resolve(c.form.action.ifEmpty { p.url })})"
                    c.href != null -> " -> " + p.resolve(c.href)
                    else -> " (script)"
                })
            }
            for (f in p.forms) for (field in f.fields) {
                if (field.kind == "hidden") continue
                println(pad + "field " + field.name + " = \"" + field.value + "\"" +
                        if (field.options.isEmpty()) "" else " of " + field.options.joinToString(", ") { "${it.first}:${it.second}" })
            }
        }

        /** `tap <text> [n]` when no view has the text: a tap on the nth link or button with that text of a page on screen under [root]. */
        @JvmStatic
        fun command(root: View, arg: String) {
            val m = Regex("^(.*?)(?:\\s+(\\d+))?$").find(arg.trim())!!
            val text = m.groupValues[1]
            if (!tap(root, text, m.groupValues[2].ifEmpty { "1" }.toInt())) println("host: no link or button \"$text\" on a web page")
        }

        /** A tap on the [n]th (from 1) link or button with [text] of a page shown under [root]; false when none has it. */
        @JvmStatic
        fun tap(root: View, text: String, n: Int): Boolean {
            val hits = ArrayList<Pair<DeviceWebView, Control>>()
            for (exact in listOf(true, false)) {
                for (w in webViews(root)) {
                    val shadow = of(w) ?: continue
                    for (c in shadow.page?.controls ?: emptyList()) {
                        if (if (exact) c.text.equals(text, true) else c.text.contains(text, true)) hits.add(shadow to c)
                    }
                }
                if (hits.isNotEmpty()) break
            }
            if (hits.size < n || n < 1) return false
            val (shadow, control) = hits[n - 1]
            println("host: web page: ${control.kind} \"${control.text}\"")
            shadow.follow(control)
            return true
        }

        /** `webtype <field> <value>`: fills a form field (a select takes an option's value or label) of a page under [root]. */
        @JvmStatic
        fun type(root: View, arg: String) {
            val name = arg.trim().substringBefore(' ')
            val value = arg.trim().substringAfter(' ', "")
            for (w in webViews(root)) for (f in of(w)?.page?.forms ?: emptyList()) for (field in f.fields) {
                if (field.name != name) continue
                field.value = if (field.options.isEmpty()) value
                else field.options.firstOrNull { it.first == value || it.second.equals(value, true) }?.first
                    ?: throw IllegalArgumentException("no option $value of $name: ${field.options}")
                return
            }
            throw IllegalArgumentException("no field $name on the page")
        }
    }
}
