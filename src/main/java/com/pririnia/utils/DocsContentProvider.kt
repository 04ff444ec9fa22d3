/*
 * Serves read-only file descriptors for files under the app directory and supports no other
 * provider operation. openFile picks a base folder by testing the URI text for the records, logs,
 * covid-records or cache folder names in that order, falling back to the message folder. It then
 * uses the last path segment of the decoded URI, with its query removed, as the file name. Insert,
 * query, update, delete and getType return null or 0.
 */
package com.pririnia.utils

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.net.Uri
import android.os.ParcelFileDescriptor
import com.pririnia.extensions.removeQueryParam
import java.io.File

class DocsContentProvider() : ContentProvider() {

    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor? {
        try {

            if(context == null){
                return null
            }

            // The first matching check below wins, so a URI that names two folders gets the
            // earlier one.
            var docsDir = Common.self.getApplicationDir(context!!) + Constants.DIR_IMAGES + Constants.DIR_MESSAGE

            if(uri.toString().contains(Constants.DIR_IMAGES+Constants.DIR_RECORDS, false)) {
                docsDir = Common.self.getApplicationDir(context!!) + Constants.DIR_IMAGES + Constants.DIR_RECORDS
            } else if(uri.toString().contains(Constants.DIR_IMAGES+Constants.DIR_LOGS, false)) {
                docsDir = Common.self.getApplicationDir(context!!) + Constants.DIR_IMAGES + Constants.DIR_LOGS
            } else if(uri.toString().contains(Constants.DIR_IMAGES+Constants.DIR_COVID_RECORDS, false)) {
                docsDir = Common.self.getApplicationDir(context!!) + Constants.DIR_IMAGES + Constants.DIR_COVID_RECORDS
            } else if(uri.toString().contains(Constants.DIR_CACHE, false)) {
                docsDir = Common.self.getApplicationDir(context!!) + Constants.DIR_CACHE
            }

            val file = File(docsDir)
            // Only the last segment is kept, so a nested path in the URI collapses to a file
            // directly inside docsDir. A URI with no path segment makes the !! throw, and the
            // catch turns that into null.
            val fileNameUri = Uri.parse(removeQueryParam(Uri.decode(uri.toString()))).lastPathSegment
            val fileName = File(docsDir, fileNameUri!!)

            val docsDirPath = file.canonicalPath
            val fileNamePath = fileName.canonicalPath

            /* To prevent path traversal */
            if (fileNamePath.indexOf(docsDirPath) != 0) {
                // The canonical file path must begin with the canonical folder path; otherwise the
                // throw lands in the catch and the caller gets null.
                throw IllegalArgumentException()
            }

            /* Read file from the internal storage */
            return ParcelFileDescriptor.open(fileName, ParcelFileDescriptor.MODE_READ_ONLY)
        } catch (ex: Exception) {
            // Every failure, including a missing file, is logged and returned as null rather than
            // thrown.
            ex.printStackTrace()
            return null
        }
    }

    override fun insert(uri: Uri, values: ContentValues?): Uri? {
        return null
    }

    override fun query(
        uri: Uri,
        projection: Array<out String>?,
        selection: String?,
        selectionArgs: Array<out String>?,
        sortOrder: String?
    ): Cursor? {
        return null
    }

    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?): Int {
        return 0
    }

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?): Int {
        return 0
    }

    override fun getType(uri: Uri): String? {
        return null
    }

    override fun onCreate(): Boolean {
        return false
    }
}
