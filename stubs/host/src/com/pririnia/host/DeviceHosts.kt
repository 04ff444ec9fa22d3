/*
 * The device's network setting for outside services (the host's part, stubs/host): the hosts of the outside services
 * whose pages the app opens (sleep care's registration, prescription, consult, test and report pages, the addresses
 * of Constants.URL) are sent to the server replacement, which answers their pages (stubs/server Pages.java). A request
 * to such a host goes to the replacement's address over plain HTTP with the same path and query, and names the host it
 * was meant for in an X-Forwarded-Host header, as a proxy in front of it would; the app keeps its own addresses, and
 * the page keeps its own URL. Used by DeviceWebView for every page it loads.
 */
package com.pririnia.host

import java.net.URL

object DeviceHosts {
    /** Host -> where the device's network sends it. */
    @JvmField
    val hosts: MutableMap<String, String> = linkedMapOf(
        "clinic.example" to "http://127.0.0.1:18080",
        "sleep.clinic.example" to "http://127.0.0.1:18080",
        "homesleeptestregistration.clinic.example" to "http://127.0.0.1:18080",
        "homesleeptestregistration.test-env.clinic.example" to "http://127.0.0.1:18080",
        "homesleeptestprescription.clinic.example" to "http://127.0.0.1:18080",
        "homesleeptestprescription.test-env.clinic.example" to "http://127.0.0.1:18080",
        "store.test-env.clinic.example" to "http://127.0.0.1:18080",
        "report.sleepvendor.example" to "http://127.0.0.1:18080",
        "report-beta.sleepvendor.example" to "http://127.0.0.1:18080",
    )

    /** Where a request for [url] goes, and the host it was meant for when the setting sends it elsewhere (else null). */
    @JvmStatic
    fun route(url: String): Pair<String, String?> {
        val u = try { URL(url) } catch (e: Exception) { return url to null }
        val to = hosts[u.host.lowercase()] ?: return url to null
        return (to + u.file) to u.host.lowercase()
    }
}
