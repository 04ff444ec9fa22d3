package com.pririnia.view.ringtoneplayer

import android.content.ContentResolver
import android.content.Context
import android.media.RingtoneManager
import android.net.Uri

/**
 * Names of the tones the user can choose for messages, calls and appointments.
 */
object RingtoneUtils {

    /**
     * The name of the tone at the uri. A tone bundled with the app
     * (android.resource://<package>/raw/<name> or android.resource://<package>/<id>) gives its
     * resource entry name, such as "msg"; any other tone gives the title the system shows for it.
     * A null uri, or one that cannot be resolved, gives "".
     */
    @JvmStatic
    fun getRingtoneName(context: Context, uri: Uri?): String {
        if (uri == null) return ""
        try {
            if (ContentResolver.SCHEME_ANDROID_RESOURCE == uri.scheme) {
                val segments = uri.pathSegments
                if (segments.size == 1) {
                    val id = segments[0].toIntOrNull()
                    if (id != null) return context.resources.getResourceEntryName(id)
                    return segments[0]
                }
                if (segments.size >= 2) return segments[segments.size - 1]
            }
            val ringtone = RingtoneManager.getRingtone(context, uri)
            return ringtone?.getTitle(context) ?: ""
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return ""
    }
}
