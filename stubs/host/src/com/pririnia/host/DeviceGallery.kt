/*
 * A stand-in for the device's media store (the host's part, for the start): the provider behind MediaStore's
 * "media" authority, which Robolectric lacks. It keeps each row as a file in the device's Pictures directory; the app
 * inserts rows (the camera then writes into them) and reads them back (query with _data and the openable columns,
 * openFile); the host's `pick` adds a user's file to it, as the gallery hands a picked file back as a content Uri.
 */
package com.pririnia.host

import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.Environment
import android.os.ParcelFileDescriptor
import android.provider.MediaStore
import java.io.File
import java.net.URLConnection
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicLong

class DeviceGallery : ContentProvider() {
    private class Row(val file: File, val mime: String)

    private val rows = ConcurrentHashMap<Long, Row>()
    private val nextId = AtomicLong(1000)

    override fun onCreate(): Boolean = true

    private fun dir(): File =
        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).apply { mkdirs() }

    private fun row(uri: Uri): Row? = uri.lastPathSegment?.toLongOrNull()?.let { rows[it] }

    override fun insert(uri: Uri, values: ContentValues?): Uri {
        val id = nextId.incrementAndGet()
        val name = values?.getAsString(MediaStore.MediaColumns.DISPLAY_NAME) ?: "IMG_$id.jpg"
        val mime = values?.getAsString(MediaStore.MediaColumns.MIME_TYPE) ?: mimeOf(name)
        rows[id] = Row(File(dir(), "$id-$name").apply { createNewFile() }, mime)
        return ContentUris.withAppendedId(uri, id)
    }

    /** Adds a copy of [file] as the gallery's row; returns its content Uri. */
    fun add(file: File): Uri {
        val mime = mimeOf(file.name)
        val table = when {
            mime.startsWith("image/") -> MediaStore.Images.Media.EXTERNAL_CONTENT_URI
            mime.startsWith("video/") -> MediaStore.Video.Media.EXTERNAL_CONTENT_URI
            else -> MediaStore.Files.getContentUri("external")
        }
        val uri = insert(table, ContentValues().apply {
            put(MediaStore.MediaColumns.DISPLAY_NAME, file.name)
            put(MediaStore.MediaColumns.MIME_TYPE, mime)
        })
        file.copyTo(row(uri)!!.file, overwrite = true)
        return uri
    }

    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, selectionArgs: Array<out String>?, sortOrder: String?): Cursor {
        val columns = projection ?: arrayOf(MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.DISPLAY_NAME,
            MediaStore.MediaColumns.SIZE, MediaStore.MediaColumns.MIME_TYPE, MediaStore.MediaColumns.TITLE)
        val cursor = MatrixCursor(columns)
        // A row by its Uri, or by "_id=?" on a table's Uri.
        val id = uri.lastPathSegment?.toLongOrNull() ?: selectionArgs?.firstOrNull()?.toLongOrNull()
        val r = id?.let { rows[it] } ?: return cursor
        cursor.addRow(columns.map { c ->
            when (c) {
                MediaStore.MediaColumns._ID -> id
                MediaStore.MediaColumns.DATA -> r.file.path
                MediaStore.MediaColumns.DISPLAY_NAME -> r.file.name.substringAfter('-')
                MediaStore.MediaColumns.TITLE -> r.file.nameWithoutExtension.substringAfter('-')
                MediaStore.MediaColumns.SIZE -> r.file.length()
                MediaStore.MediaColumns.MIME_TYPE -> r.mime
                else -> null
            }
        }.toTypedArray())
        return cursor
    }

    override fun getType(uri: Uri): String? = row(uri)?.mime

    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor? =
        row(uri)?.let { ParcelFileDescriptor.open(it.file, ParcelFileDescriptor.parseMode(mode)) }

    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?): Int = if (row(uri) != null) 1 else 0

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?): Int =
        uri.lastPathSegment?.toLongOrNull()?.let { id -> rows.remove(id)?.file?.delete(); 1 } ?: 0

    private fun mimeOf(name: String): String = URLConnection.guessContentTypeFromName(name) ?: "application/octet-stream"
}
