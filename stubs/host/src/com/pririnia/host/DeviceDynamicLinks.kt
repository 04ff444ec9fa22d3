/*
 * A plain stand-in for the part of the phone's Google Play services that resolves a scanned dynamic link (the host's
 * part, stubs/host): under Robolectric Firebase Dynamic Links finds no such service ("DynamicLinks.API is not
 * available on this device"), so a code that the camera reads leads nowhere. This one answers
 * FirebaseDynamicLinks.getDynamicLink(Uri) on the device: a long dynamic link (one with a `link` parameter) resolves to
 * that deep link; any other address resolves to no link (null), as the service answers for what is no dynamic link.
 * Short links, which only the service's servers know, resolve to no link. Registered for firebase-dynamic-links
 * 18.0.0's implementation class in src/test/resources/robolectric.properties.
 */
package com.pririnia.host

import android.net.Uri
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.dynamiclinks.PendingDynamicLinkData
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

@Implements(className = "com.google.firebase.dynamiclinks.internal.zze")
class DeviceDynamicLinks {
    @Implementation
    fun getDynamicLink(link: Uri): Task<PendingDynamicLinkData?> {
        val deep = if (link.isHierarchical) link.getQueryParameter("link") else null
        return Tasks.forResult(deep?.let { Resolved(it) })
    }

    /** A resolved link, as the service hands it to the app. */
    private class Resolved(deepLink: String) : PendingDynamicLinkData(deepLink, 0, System.currentTimeMillis(), null)
}
