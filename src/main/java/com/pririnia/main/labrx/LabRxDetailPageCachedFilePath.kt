/*
 * Copies the content at a Uri through writeFileContent and returns the resulting path; an
 * IOException is logged and gives null.
 */
package com.pririnia.main.labrx

import android.net.Uri
import com.pririnia.utils.AzLog
import java.io.IOException

fun LabRxDetailPage.cachedFilePathFor(uri: Uri): String? {
    return try {
        val filePath = writeFileContent(uri)
        filePath
    } catch (e: IOException) {
        common.showExceptionLog(e)
        AzLog.logD(TAG, "Failed to copy file" + e.message)
        null
    }
}
