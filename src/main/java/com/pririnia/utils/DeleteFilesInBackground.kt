/*
 * Deletes a file or directory on the IO dispatcher without blocking the caller: a directory's
 * children go to common.deleteFiles first, then the entry itself is deleted and the outcome
 * logged.
 */
package com.pririnia.utils

import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

fun CoroutineScope.deleteFilesInBackground(fileOrDirectory: File, common: Common) {
    // The Deferred is discarded, so callers cannot await completion.
    async(Dispatchers.IO) {
        if (fileOrDirectory.exists()) {
            if (fileOrDirectory.isDirectory) {
                for (child in fileOrDirectory.listFiles()) {
                    common.deleteFiles(child)
                }
            }
            if (fileOrDirectory.delete()) {
                common.logI(common.TAG, "deleteFiles--file Deleted :$fileOrDirectory")
            } else {
                common.logI(common.TAG, "deleteFiles--file not found:$fileOrDirectory")
            }
        }
    }
}
