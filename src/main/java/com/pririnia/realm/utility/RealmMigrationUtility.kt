/*
 * Copies a stream into a file in the app's files directory and returns its absolute path, or null
 * if an IOException occurs.
 */
package com.pririnia.realm.utility

import com.pririnia.utils.ContextProvider
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream

object RealmMigrationUtility {

    fun copyBundledRealmFile(
        inputStream: InputStream,
        outFileName: String
    ): String? {
        return try {
            val file = File(ContextProvider.context.filesDir, outFileName)
            val outputStream = FileOutputStream(file)
            try {
                val buf = ByteArray(1024)
                var bytesRead: Int
                // read returns -1 at end of stream, which ends the loop.
                while (inputStream.read(buf).also { bytesRead = it } >= 0) {
                    outputStream.write(buf, 0, bytesRead)
                }
            } finally {
                // Closes the output file even when copying throws; the input stream stays open.
                outputStream.close()
            }
            file.absolutePath
        } catch (e: IOException) {
            e.printStackTrace()
            null
        }
    }
}
