/*
 * A plain stand-in for the phone's PDF renderer (the host's part, stubs/host): Android's PdfRenderer needs its native
 * pdfium and a file descriptor call that the JVM lacks (FileDescriptor.getOwnerId$), so under Robolectric it throws.
 * This one reads the file, checks that it is a PDF, counts its pages (/Type /Page objects, else the page tree's
 * /Count) and takes their size from the first /MediaBox (else US Letter, 612x792 points); a page renders as a plain
 * white page. Registered for android.graphics.pdf.PdfRenderer and its Page in src/test/resources/robolectric.properties.
 */
package com.pririnia.host

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.pdf.PdfRenderer
import android.os.ParcelFileDescriptor
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadow.api.Shadow
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter
import java.io.FileInputStream
import java.io.IOException

@Implements(PdfRenderer::class)
class DevicePdf {
    private var pages = 0
    private var width = 612
    private var height = 792
    private var closed = false
    private var open: PdfRenderer.Page? = null

    @Implementation
    fun __constructor__(input: ParcelFileDescriptor) {
        // Read through the descriptor as it stands; it stays the caller's to close.
        val read = outline(FileInputStream(input.fileDescriptor).readBytes())
        pages = read[0]
        width = read[1]
        height = read[2]
    }

    @Implementation
    fun __constructor__(input: ParcelFileDescriptor, params: android.graphics.pdf.LoadParams?) = __constructor__(input)

    @Implementation
    fun getPageCount(): Int {
        check(!closed) { "Already closed" }
        return pages
    }

    @Implementation
    fun shouldScaleForPrinting(): Boolean = false

    @Implementation
    fun openPage(index: Int): PdfRenderer.Page {
        check(!closed) { "Already closed" }
        check(open == null) { "Current page not closed" }
        require(index in 0 until pages) { "Invalid page index" }
        val page = ReflectionHelpers.callConstructor(PdfRenderer.Page::class.java,
            ClassParameter.from(PdfRenderer::class.java, real), ClassParameter.from(Int::class.javaPrimitiveType, index))
        (Shadow.extract<Any>(page) as DevicePdfPage).let { it.index = index; it.width = width; it.height = height; it.owner = this }
        open = page
        return page
    }

    @Implementation
    fun close() {
        closed = true
    }

    internal fun closed(page: PdfRenderer.Page) {
        if (open === page) open = null
    }

    @field:org.robolectric.annotation.RealObject
    private lateinit var real: PdfRenderer

    companion object {
        /** A PDF's page count and the size in points of its first /MediaBox: [pages, width, height]. */
        internal fun outline(bytes: ByteArray): IntArray {
            val text = String(bytes, Charsets.ISO_8859_1)
            if (!text.startsWith("%PDF-")) throw IOException("file not in PDF format or corrupted")
            var pages = Regex("/Type\\s*/Page(?![a-zA-Z])").findAll(text).count()
            if (pages == 0) pages = Regex("/Count\\s+(\\d+)").findAll(text).map { it.groupValues[1].toInt() }.maxOrNull() ?: 1
            val size = intArrayOf(pages, 612, 792)
            Regex("/MediaBox\\s*\\[\\s*([-\\d.]+)\\s+([-\\d.]+)\\s+([-\\d.]+)\\s+([-\\d.]+)\\s*]").find(text)?.let { m ->
                val (x0, y0, x1, y1) = m.destructured
                size[1] = Math.abs(x1.toDouble() - x0.toDouble()).toInt().coerceAtLeast(1)
                size[2] = Math.abs(y1.toDouble() - y0.toDouble()).toInt().coerceAtLeast(1)
            }
            return size
        }
    }
}

/** A page of [DevicePdf]: its size, and a plain white rendering. */
@Implements(PdfRenderer.Page::class)
class DevicePdfPage {
    @field:org.robolectric.annotation.RealObject
    private lateinit var real: PdfRenderer.Page
    internal var index = 0
    internal var width = 612
    internal var height = 792
    internal var owner: DevicePdf? = null
    private var closed = false

    @Implementation
    fun __constructor__(renderer: PdfRenderer, index: Int) {
        this.index = index
    }

    @Implementation
    fun getIndex(): Int = index

    @Implementation
    fun getWidth(): Int = width

    @Implementation
    fun getHeight(): Int = height

    @Implementation
    fun render(destination: Bitmap, destClip: Rect?, transform: Matrix?, renderMode: Int) {
        check(!closed) { "Already closed" }
        val canvas = Canvas(destination)
        val area = destClip ?: Rect(0, 0, destination.width, destination.height)
        canvas.drawRect(area, Paint().apply { color = Color.WHITE })
    }

    @Implementation
    fun close() {
        if (closed) return
        closed = true
        owner?.closed(real)
    }
}
