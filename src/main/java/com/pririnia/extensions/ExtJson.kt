/*
 * Null-tolerant String helpers for API error bodies, document URLs and blank checks, each with a
 * plain-function twin for callers that pass the value as an argument.
 */
package com.pririnia.extensions

import com.pririnia.utils.Common
import com.pririnia.utils.Constants
import org.json.JSONObject

// Empty or HTML responses give an empty object and are reported when a tag is given
fun String?.resErrorToJson(issueTag: String? = null): JSONObject {
    var errRes = JSONObject()
    try {
        if (this.isNullOrEmpty() || this.startsWith("<html>") || this.startsWith("<!DOCTYPE")
                || (this.contains("<!DOCTYPE") && this.contains("<html>"))) {
            // A null tag compares as null, not false, so only a non-blank tag sends the event.
            if (issueTag?.isStringEmpty() == false) {
                Common.self.setCrashlyticsCustomEvent("api_fail", Constants.USER_TYPE?.name, issueTag ?: "")
            }
        } else
            errRes = JSONObject(this)
    } catch (e: Exception) {
        // A body that is not valid JSON lands here, and the empty object is returned.
        e.printStackTrace()
    }
    return errRes
}

/**
 * Renamed on the JVM because the extension and this function would otherwise compile to the same
 * static signature.
 */
@JvmName("resErrorToJsonOf")
fun resErrorToJson(value: String?, issueTag: String? = null): JSONObject = value.resErrorToJson(issueTag)

fun String?.removeQueryParam(): String {
    var docflag = this ?: ""
    if (docflag.contains("?doc_flag")) {
        // Cuts at the last '?', so "a.pdf?doc_flag=1" becomes "a.pdf"; null input yields an empty
        // string.
        docflag = docflag.substring(0, docflag.lastIndexOf('?'))
        println("removeQueryParam #@! $docflag")
    }
    return docflag
}

@JvmName("removeQueryParamOf")
fun removeQueryParam(value: String?): String = value.removeQueryParam()

fun String?.isStringEmpty(): Boolean {
    // Whitespace-only text counts as empty.
    return this == null || this?.trim()?.isEmpty() == true
}

@JvmName("isStringEmptyOf")
fun isStringEmpty(value: String?): Boolean = value.isStringEmpty()
