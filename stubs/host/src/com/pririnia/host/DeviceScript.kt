/*
 * The script engine of the WebView's stand-in (the host's part, stubs/host; see DeviceWebView): runs a page's inline
 * scripts, its elements' handlers, the app's javascript: URLs and evaluateJavascript with Mozilla's Rhino, on a thread
 * of its own that has a Looper, as a phone's WebView does (the app's JavaScript interfaces are called there, and may
 * toast). The page gets a plain DOM: `document` with the page's elements (by id, tag, class, name and simple
 * selectors; their attributes, style, on* handlers and listeners, click()), `window`, `location` (setting it follows
 * the link as a user's tap does), setTimeout/clearTimeout, localStorage (per origin,
 * kept for the device's run), console and alert (printed as `host: web console ...`), and the app's JavaScript
 * interfaces (addJavascriptInterface), of which only the methods marked @JavascriptInterface can be called. No
 * layout, no external scripts (`<script src>` is skipped), no fetch/XMLHttpRequest.
 */
package com.pririnia.host

import android.os.Looper
import android.webkit.JavascriptInterface
import org.json.JSONArray
import org.json.JSONObject
import org.mozilla.javascript.BaseFunction
import org.mozilla.javascript.Context
import org.mozilla.javascript.ContextFactory
import org.mozilla.javascript.Function
import org.mozilla.javascript.NativeJSON
import org.mozilla.javascript.RhinoException
import org.mozilla.javascript.Scriptable
import org.mozilla.javascript.ScriptableObject
import org.mozilla.javascript.Undefined
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executors
import java.util.concurrent.Future
import java.util.concurrent.TimeUnit

internal class DeviceScript(private val web: Web) {

    /** What the engine asks of its WebView; called on the engine's thread. */
    interface Web {
        fun navigate(url: String)
        fun reload()
        fun agent(): String
    }

    /**
     * Page scripts, timers, taps, evaluateJavascript and the app's interface methods all run on
     * this one thread, one task at a time, so an interface method that blocks holds back every
     * later timer and script of the page.
     */
    private val thread by lazy { Executors.newSingleThreadScheduledExecutor { Thread({ Looper.prepare(); it.run() }, "device-webview-js").apply { isDaemon = true } } }
    private val interfaces = ConcurrentHashMap<String, Any>()
    private val timers = ConcurrentHashMap<Int, Future<*>>()
    private var timerIds = 0

    @Volatile
    private var page = 0
    private var scope: ScriptableObject? = null

    fun addInterface(name: String, obj: Any) {
        interfaces[name] = obj
    }

    fun removeInterface(name: String) {
        interfaces.remove(name)
    }

    /** A new page: its window and DOM are made, its inline scripts run, then its load handlers; [done] comes after. */
    fun load(url: String, title: String, html: String, done: () -> Unit) {
        val gen = ++page
        timers.values.forEach { it.cancel(false) }
        timers.clear()
        thread.execute {
            if (gen != page) return@execute
            inContext { cx ->
                val s = cx.initStandardObjects()
                scope = s
                ScriptableObject.putProperty(s, "__device", Context.javaToJS(Bridge(gen, url, title, DeviceWebView.Page.body(html)), s))
                for ((name, obj) in interfaces) ScriptableObject.putProperty(s, name, bridged(cx, s, name, obj))
                cx.evaluateString(s, DOM, "device-dom", 1, null)
                for (m in SCRIPT.findAll(html)) {
                    val attrs = m.groupValues[1]
                    val type = DeviceWebView.Page.attr(attrs, "type")?.lowercase() ?: ""
                    // A script of type module runs here as a plain script, so an import or export
                    // statement in it fails as a syntax error, where a browser loads it as a
                    // module.
                    if (type.isNotEmpty() && !type.contains("javascript") && type != "module") continue
                    val src = DeviceWebView.Page.attr(attrs, "src")
                    if (src != null) {
                        println("host: web page $url: the script $src is not loaded (no external scripts here)")
                        continue
                    }
                    guarded(url) { cx.evaluateString(s, m.groupValues[2], url, 1, null) }
                }
                // readyState goes straight from 'loading' to 'complete' and is never
                // 'interactive'. DOMContentLoaded is fired on document only, so a window listener
                // for it never runs, unlike a browser, where the event bubbles up to window.
                guarded(url) { cx.evaluateString(s, "document.readyState='complete';__fire(document,'DOMContentLoaded');__fire(window,'load');", "device-dom", 1, null) }
            }
            done()
        }
    }

    /** The page is gone (another comes or the WebView is destroyed): its timers stop. */
    fun leave() {
        page++
        timers.values.forEach { it.cancel(false) }
        timers.clear()
    }

    /** A script in the page (javascript: URL, evaluateJavascript); [result] gets its value as JSON, as a phone gives it. */
    fun run(script: String, result: ((String) -> Unit)?) {
        val gen = page
        thread.execute {
            val s = scope
            var value = "null"
            if (s != null && gen == page) inContext { cx ->
                guarded("javascript") {
                    val v = cx.evaluateString(s, script, "javascript", 1, null)
                    value = if (v == null || v is Undefined) "null" else NativeJSON.stringify(cx, s, v, null, null)?.toString() ?: "null"
                }
            }
            result?.invoke(value)
        }
    }

    /** A user's tap on the element at [offset] of the page: its handlers run; [then] learns whether its default action goes on. */
    fun tap(offset: Int, then: (Boolean) -> Unit) {
        val gen = page
        thread.execute {
            val s = scope
            var go = true
            if (s != null && gen == page) inContext { cx ->
                guarded("click") { go = Context.toBoolean(cx.evaluateString(s, "__tap($offset)", "device-dom", 1, null)) }
            }
            then(go)
        }
    }

    private fun guarded(where: String, block: () -> Unit) {
        try {
            block()
        } catch (e: RhinoException) {
            println("host: web page script error ($where): " + e.details() + " at line " + e.lineNumber())
        }
    }

    private fun inContext(block: (Context) -> Unit) {
        val cx = ContextFactory.getGlobal().enterContext()
        try {
            cx.optimizationLevel = -1
            cx.languageVersion = Context.VERSION_ES6
            cx.wrapFactory.isJavaPrimitiveWrap = false
            block(cx)
        } finally {
            Context.exit()
        }
    }

    /** An app's object as the page sees it: only its methods marked @JavascriptInterface. */
    private fun bridged(cx: Context, scope: Scriptable, name: String, obj: Any): Scriptable {
        val o = cx.newObject(scope)
        for (m in obj.javaClass.methods) {
            if (!m.isAnnotationPresent(JavascriptInterface::class.java)) continue
            ScriptableObject.putProperty(o, m.name, object : BaseFunction() {
                override fun call(cx: Context, scope: Scriptable, thisObj: Scriptable?, args: Array<out Any?>): Any? {
                    val types = m.parameterTypes
                    val values = Array(types.size) { i ->
                        val a = if (i < args.size) args[i] else null
                        when {
                            a == null || a is Undefined -> if (types[i].isPrimitive) Context.jsToJava(0, types[i]) else null
                            types[i] == String::class.java -> Context.toString(a)
                            else -> Context.jsToJava(a, types[i])
                        }
                    }
                    println("host: web page calls $name.${m.name}(" + values.joinToString { if (it is String) "\"$it\"" else "$it" } + ")")
                    // An exception thrown by an interface method is only printed, and the page's
                    // call gives undefined. A phone's WebView raises it in the page as a
                    // JavaScript error.
                    return try {
                        Context.javaToJS(m.invoke(obj, *values), scope)
                    } catch (e: java.lang.reflect.InvocationTargetException) {
                        println("host: web page: ${obj.javaClass.simpleName}.${m.name} threw ${e.targetException}")
                        Undefined.instance
                    }
                }
            })
        }
        return o
    }

    /** The page's way to the device (the `__device` object of the DOM below). */
    inner class Bridge(private val gen: Int, private val url: String, private val title: String, private val body: String) {
        fun url() = url
        fun title() = title
        fun agent() = web.agent()
        fun log(text: String) = println("host: web console $text")
        fun navigate(to: String) {
            if (gen == page) web.navigate(DeviceWebView.Page(url, 200, "", "", emptyList(), emptyList()).resolve(to))
        }
        fun reload() {
            if (gen == page) web.reload()
        }

        /** The page's elements: their offset in the page's body, tag, attributes and text. */
        fun elements(): String {
            val out = JSONArray()
            for (m in TAG.findAll(body)) {
                val attrs = JSONObject()
                for (a in ATTR.findAll(m.groupValues[2])) {
                    val v = a.groupValues[2].ifEmpty { a.groupValues[3] }.ifEmpty { a.groupValues[4] }
                    attrs.put(a.groupValues[1].lowercase(), DeviceWebView.Page.entities(v))
                }
                val inner = Regex("^(.*?)</" + Regex.escape(m.groupValues[1]) + ">", RegexOption.DOT_MATCHES_ALL)
                    .find(body.substring(m.range.last + 1))?.groupValues?.get(1) ?: ""
                // Only the element's text is kept, so the DOM's innerHTML gives that text without
                // its tags, unlike a browser. The inner part runs to the first closing tag of the
                // same name, so an element that holds another of its own tag is cut short.
                out.put(JSONObject().put("o", m.range.first).put("t", m.groupValues[1].lowercase()).put("a", attrs)
                    .put("x", DeviceWebView.Page.text(inner)))
            }
            return out.toString()
        }

        fun later(f: Function, ms: Double): Int {
            val id = ++timerIds
            val s = scope ?: return id
            timers[id] = thread.schedule({
                timers.remove(id)
                if (gen == page) inContext { cx -> guarded("timer") { f.call(cx, s, s, emptyArray()) } }
            }, ms.toLong().coerceAtLeast(0), TimeUnit.MILLISECONDS)
            return id
        }

        fun cancel(id: Double) {
            timers.remove(id.toInt())?.cancel(false)
        }

        private fun store() = storage.getOrPut(origin(url)) { ConcurrentHashMap() }
        fun getItem(key: String): String? = store()[key]
        fun setItem(key: String, value: String?) {
            if (value == null) store().remove(key) else store()[key] = value
        }
    }

    /**
     * The DOM below keeps document.cookie as a fixed empty string and has no setInterval. Its
     * localStorage has no clear, key or length, all of which a browser has.
     */
    companion object {
        /** localStorage of each origin, for the device's run. */
        private val storage = ConcurrentHashMap<String, ConcurrentHashMap<String, String>>()

        private fun origin(url: String) = Regex("^[a-zA-Z][a-zA-Z0-9+.-]*://[^/?#]*").find(url)?.value ?: url

        private val SCRIPT = Regex("<script\\b([^>]*)>(.*?)</script>", setOf(RegexOption.IGNORE_CASE, RegexOption.DOT_MATCHES_ALL))
        private val TAG = Regex("<([a-zA-Z][a-zA-Z0-9-]*)((?:[\\s/][^>]*)?)>")
        private val ATTR = Regex("([a-zA-Z_:][-a-zA-Z0-9_:.]*)(?:\\s*=\\s*(?:\"([^\"]*)\"|'([^']*)'|([^\\s>]+)))?")

        /** The page's DOM, as plain as the pages need. */
        private val DOM = """
            var window = this, self = this, top = this, parent = this;
            var navigator = { userAgent: __device.agent(), platform: 'Linux armv8l', language: 'en-US' };
            var console = { log: function () { __device.log(Array.prototype.join.call(arguments, ' ')); } };
            console.info = console.warn = console.error = console.debug = console.log;
            function alert(m) { __device.log('alert: ' + m); }
            function __on(target, type, f) { var l = target.__l || (target.__l = {}); (l[type] = l[type] || []).push(f); }
            function __off(target, type, f) { var l = (target.__l || {})[type] || []; var i = l.indexOf(f); if (i >= 0) l.splice(i, 1); }
            function __fire(target, type) {
                var prevented = false;
                var ev = { type: type, target: target, currentTarget: target, preventDefault: function () { prevented = true; }, stopPropagation: function () {} };
                var h = target['on' + type];
                if (typeof h == 'function' && h.call(target, ev) === false) prevented = true;
                var l = ((target.__l || {})[type] || []).slice();
                for (var i = 0; i < l.length; i++) l[i].call(target, ev);
                return !prevented;
            }
            function Element(o) {
                this.__a = o.a; this.__o = o.o;
                this.tagName = this.nodeName = o.t.toUpperCase();
                this.id = o.a.id || ''; this.className = o.a['class'] || ''; this.name = o.a.name || '';
                this.value = o.a.value || ''; this.href = o.a.href || ''; this.checked = 'checked' in o.a;
                this.textContent = this.innerText = this.innerHTML = o.x || '';
                this.style = {};
                var st = (o.a.style || '').split(';');
                for (var i = 0; i < st.length; i++) { var kv = st[i].split(':'); if (kv.length == 2) this.style[kv[0].trim()] = kv[1].trim(); }
                for (var k in o.a) if (k.indexOf('on') == 0) this[k] = new Function('event', o.a[k]);
            }
            Element.prototype.getAttribute = function (n) { n = String(n).toLowerCase(); return Object.prototype.hasOwnProperty.call(this.__a, n) ? this.__a[n] : null; };
            Element.prototype.hasAttribute = function (n) { return this.getAttribute(n) !== null; };
            Element.prototype.setAttribute = function (n, v) { n = String(n).toLowerCase(); this.__a[n] = String(v); if (n == 'id') this.id = String(v); };
            Element.prototype.removeAttribute = function (n) { delete this.__a[String(n).toLowerCase()]; };
            Element.prototype.addEventListener = function (t, f) { __on(this, t, f); };
            Element.prototype.removeEventListener = function (t, f) { __off(this, t, f); };
            Element.prototype.click = function () { __tap(this.__o); };
            Element.prototype.focus = Element.prototype.blur = function () {};
            var __elements = JSON.parse(__device.elements()).map(function (o) { return new Element(o); });
            function __match(e, sel) {
                sel = sel.trim();
                if (sel.charAt(0) == '#') return e.id == sel.substring(1);
                if (sel.charAt(0) == '.') return (' ' + e.className + ' ').indexOf(' ' + sel.substring(1) + ' ') >= 0;
                var m = /^([\w-]+)?(?:\[([\w-]+)(?:=['"]?([^'"\]]*)['"]?)?\])?$/.exec(sel);
                if (!m) return false;
                return (!m[1] || e.tagName == m[1].toUpperCase()) && (!m[2] || (m[3] === undefined ? e.hasAttribute(m[2]) : e.getAttribute(m[2]) == m[3]));
            }
            var document = {
                readyState: 'loading', title: __device.title(), cookie: '',
                getElementById: function (id) { for (var i = 0; i < __elements.length; i++) if (__elements[i].id == id) return __elements[i]; return null; },
                querySelectorAll: function (s) { var p = String(s).split(','); return __elements.filter(function (e) { return p.some(function (x) { return __match(e, x); }); }); },
                querySelector: function (s) { return this.querySelectorAll(s)[0] || null; },
                getElementsByTagName: function (t) { return t == '*' ? __elements.slice() : this.querySelectorAll(t); },
                getElementsByClassName: function (c) { return this.querySelectorAll('.' + c); },
                getElementsByName: function (n) { return __elements.filter(function (e) { return e.name == n; }); },
                createElement: function (t) { return new Element({ t: String(t), a: {}, o: -1 }); },
                addEventListener: function (t, f) { __on(document, t, f); },
                removeEventListener: function (t, f) { __off(document, t, f); }
            };
            document.body = document.querySelector('body') || document.createElement('body');
            document.documentElement = document.querySelector('html') || document.createElement('html');
            function __tap(o) {
                for (var i = 0; i < __elements.length; i++) if (__elements[i].__o == o) return __fire(__elements[i], 'click');
                return true;
            }
            var __location = {
                get href() { return __device.url(); }, set href(u) { __device.navigate(String(u)); },
                assign: function (u) { __device.navigate(String(u)); }, replace: function (u) { __device.navigate(String(u)); },
                reload: function () { __device.reload(); }, toString: function () { return __device.url(); }
            };
            (function () {
                var m = /^([\w+.-]+:)(?:\/\/([^\/?#:]*)(?::(\d+))?)?([^?#]*)(\?[^#]*)?(#.*)?$/.exec(__device.url()) || [];
                __location.protocol = m[1] || ''; __location.hostname = m[2] || ''; __location.port = m[3] || '';
                __location.host = __location.hostname + (m[3] ? ':' + m[3] : ''); __location.pathname = m[4] || '/';
                __location.search = m[5] || ''; __location.hash = m[6] || ''; __location.origin = __location.protocol + '//' + __location.host;
            })();
            Object.defineProperty(this, 'location', { get: function () { return __location; }, set: function (u) { __device.navigate(String(u)); } });
            Object.defineProperty(document, 'location', { get: function () { return __location; }, set: function (u) { __device.navigate(String(u)); } });
            window.addEventListener = function (t, f) { __on(window, t, f); };
            window.removeEventListener = function (t, f) { __off(window, t, f); };
            function setTimeout(f, ms) { return __device.later(typeof f == 'function' ? f : new Function(String(f)), Number(ms) || 0); }
            function clearTimeout(id) { if (id) __device.cancel(id); }
            var localStorage = {
                getItem: function (k) { var v = __device.getItem(String(k)); return v == null ? null : String(v); },
                setItem: function (k, v) { __device.setItem(String(k), String(v)); },
                removeItem: function (k) { __device.setItem(String(k), null); }
            };
        """.trimIndent()
    }
}
