/*
 * A plain stand-in for the native part of the PDF viewer library (the host's part, stubs/host): PdfiumCore of
 * com.github.mhiew:pdfium-android, which the app's PDFView (android-pdf-viewer) calls, needs its native pdfium library,
 * which the JVM can't load, and reads the descriptor's number through a field that the JVM's FileDescriptor lacks.
 * This one opens the document itself (from its descriptor or its bytes), checks that it is a PDF, counts its pages and
 * takes their size as DevicePdf does (DevicePdf.outline); a page renders as a plain white page, and pages have no
 * links, outline or metadata but the /Title. The library's own Java code around the native calls is kept.
 * Registered for com.shockwave.pdfium.PdfiumCore in src/test/resources/robolectric.properties.
 */
package com.pririnia.host

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Point
import android.graphics.RectF
import android.os.ParcelFileDescriptor
import com.shockwave.pdfium.PdfDocument
import com.shockwave.pdfium.PdfiumCore
import com.shockwave.pdfium.util.Size
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.util.ReflectionHelpers
import java.io.FileInputStream
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicLong

@Implements(PdfiumCore::class)
class DevicePdfium {

    /** An open document: its page count, page size in points and title. */
    private class Doc(val pages: Int, val width: Int, val height: Int, val title: String)

    @Implementation
    fun newDocument(fd: ParcelFileDescriptor, password: String?): PdfDocument {
        val document = ReflectionHelpers.callConstructor(PdfDocument::class.java)
        ReflectionHelpers.setField(document, "parcelFileDescriptor", fd)
        // Read through the descriptor as it stands; closeDocument closes it, as the library does.
        ReflectionHelpers.setField(document, "mNativeDocPtr", open(FileInputStream(fd.fileDescriptor).readBytes()))
        return document
    }

    @Implementation
    protected fun nativeOpenMemDocument(data: ByteArray, password: String?): Long = open(data)

    @Implementation
    protected fun nativeCloseDocument(docPtr: Long) {
        docs.remove(docPtr)
    }

    @Implementation
    protected fun nativeGetPageCount(docPtr: Long): Int = doc(docPtr).pages

    @Implementation
    protected fun nativeLoadPage(docPtr: Long, pageIndex: Int): Long {
        require(pageIndex in 0 until doc(docPtr).pages) { "Page index out of range: $pageIndex" }
        val ptr = next.incrementAndGet()
        pages[ptr] = docPtr
        return ptr
    }

    @Implementation
    protected fun nativeLoadPages(docPtr: Long, fromIndex: Int, toIndex: Int): LongArray =
        (fromIndex..toIndex).map { nativeLoadPage(docPtr, it) }.toLongArray()

    @Implementation
    protected fun nativeClosePage(pagePtr: Long) {
        pages.remove(pagePtr)
    }

    @Implementation
    protected fun nativeClosePages(pagesPtr: LongArray) = pagesPtr.forEach { pages.remove(it) }

    @Implementation
    protected fun nativeGetPageWidthPixel(pagePtr: Long, dpi: Int): Int = pixels(page(pagePtr).width, dpi)

    @Implementation
    protected fun nativeGetPageHeightPixel(pagePtr: Long, dpi: Int): Int = pixels(page(pagePtr).height, dpi)

    @Implementation
    protected fun nativeGetPageWidthPoint(pagePtr: Long): Int = page(pagePtr).width

    @Implementation
    protected fun nativeGetPageHeightPoint(pagePtr: Long): Int = page(pagePtr).height

    @Implementation
    protected fun nativeGetPageSizeByIndex(docPtr: Long, pageIndex: Int, dpi: Int): Size {
        val d = doc(docPtr)
        require(pageIndex in 0 until d.pages) { "Page index out of range: $pageIndex" }
        return Size(pixels(d.width, dpi), pixels(d.height, dpi))
    }

    @Implementation
    protected fun nativeRenderPageBitmap(pagePtr: Long, bitmap: Bitmap, dpi: Int, startX: Int, startY: Int,
                                         drawSizeHor: Int, drawSizeVer: Int, renderAnnot: Boolean) {
        page(pagePtr)
        Canvas(bitmap).drawColor(Color.WHITE)
    }

    @Implementation
    protected fun nativeRenderPage(pagePtr: Long, surface: android.view.Surface?, dpi: Int, startX: Int, startY: Int,
                                   drawSizeHor: Int, drawSizeVer: Int, renderAnnot: Boolean) {
        page(pagePtr)
    }

    @Implementation
    protected fun nativeGetDocumentMetaText(docPtr: Long, tag: String): String = if (tag == "Title") doc(docPtr).title else ""

    @Implementation
    protected fun nativeGetFirstChildBookmark(docPtr: Long, bookmarkPtr: Long?): Long? = null

    @Implementation
    protected fun nativeGetPageLinks(pagePtr: Long): LongArray = LongArray(0)

    /** Page coordinates (points, origin at the bottom left) to the device's, for a page drawn at [startX], [startY] in [sizeX] x [sizeY]. */
    @Implementation
    protected fun nativePageCoordsToDevice(pagePtr: Long, startX: Int, startY: Int, sizeX: Int, sizeY: Int, rotate: Int,
                                           pageX: Double, pageY: Double): Point {
        val d = page(pagePtr)
        return Point(startX + (pageX * sizeX / d.width).toInt(), startY + ((d.height - pageY) * sizeY / d.height).toInt())
    }

    @Implementation
    protected fun nativeGetLinkRect(linkPtr: Long): RectF = RectF()

    private fun doc(docPtr: Long): Doc = docs[docPtr] ?: throw IllegalStateException("No open document $docPtr")

    private fun page(pagePtr: Long): Doc = doc(pages[pagePtr] ?: throw IllegalStateException("No open page $pagePtr"))

    companion object {
        private val next = AtomicLong()
        private val docs = ConcurrentHashMap<Long, Doc>()
        private val pages = ConcurrentHashMap<Long, Long>()

        private fun pixels(points: Int, dpi: Int) = (points * dpi / 72.0).toInt().coerceAtLeast(1)

        private fun open(bytes: ByteArray): Long {
            val outline = DevicePdf.outline(bytes)
            val text = String(bytes, Charsets.ISO_8859_1)
            val title = Regex("/Title\\s*\\(([^)]*)\\)").find(text)?.groupValues?.get(1) ?: ""
            val ptr = next.incrementAndGet()
            docs[ptr] = Doc(outline[0], outline[1], outline[2], title)
            println("host: PDF viewer: a document of ${outline[0]} page(s), ${outline[1]}x${outline[2]} points")
            return ptr
        }
    }
}
