package com.pririnia.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import java.io.File
import java.io.FileOutputStream

/**
 * A pad to sign on with a finger. The first stroke marks the signature as drawn and enables the
 * save button given to the constructor; save writes what is on the pad to a PNG file. A signature
 * saved earlier can be shown again with setFilePath.
 */
open class SignatureView(
    context: Context,
    attrs: AttributeSet?,
    private val saveButton: View?,
    private var signatureDrawn: Boolean
) : View(context, attrs) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.BLACK
        style = Paint.Style.STROKE
        strokeJoin = Paint.Join.ROUND
        strokeCap = Paint.Cap.ROUND
        strokeWidth = STROKE_WIDTH_DP * context.resources.displayMetrics.density
    }
    private val path = Path()
    private var lastX = 0f
    private var lastY = 0f

    /**
     * The signature loaded by setFilePath, drawn under the strokes until the pad is cleared.
     */
    private var savedSignature: Bitmap? = null

    fun isSignatureDrawn(): Boolean = signatureDrawn

    fun setSignatureDrawn(signatureDrawn: Boolean) {
        this.signatureDrawn = signatureDrawn
    }

    /**
     * Shows the signature stored at the path, if a readable image is there.
     */
    fun setFilePath(filePath: String?) {
        if (filePath.isNullOrEmpty()) return
        val file = File(filePath)
        if (file.exists()) {
            savedSignature = BitmapFactory.decodeFile(file.absolutePath)
            invalidate()
        }
    }

    fun clear() {
        path.reset()
        savedSignature = null
        invalidate()
    }

    /**
     * Writes the pad, background included, to the file as PNG.
     */
    fun save(file: File) {
        if (width <= 0 || height <= 0) return
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        draw(canvas)
        file.parentFile?.mkdirs()
        FileOutputStream(file).use { out ->
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)
        }
        bitmap.recycle()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        savedSignature?.let { canvas.drawBitmap(it, null, Rect(0, 0, width, height), null) }
        canvas.drawPath(path, paint)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        val x = event.x
        val y = event.y
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                parent?.requestDisallowInterceptTouchEvent(true)
                path.moveTo(x, y)
                lastX = x
                lastY = y
                // A tap alone still leaves a dot.
                path.lineTo(x + 0.1f, y + 0.1f)
                onStroke()
            }
            MotionEvent.ACTION_MOVE -> {
                for (i in 0 until event.historySize) {
                    quadTo(event.getHistoricalX(i), event.getHistoricalY(i))
                }
                quadTo(x, y)
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                path.lineTo(x, y)
                parent?.requestDisallowInterceptTouchEvent(false)
            }
            else -> return false
        }
        invalidate()
        return true
    }

    private fun quadTo(x: Float, y: Float) {
        path.quadTo(lastX, lastY, (x + lastX) / 2, (y + lastY) / 2)
        lastX = x
        lastY = y
    }

    private fun onStroke() {
        signatureDrawn = true
        saveButton?.isEnabled = true
    }

    companion object {
        private const val STROKE_WIDTH_DP = 2.5f
    }
}
