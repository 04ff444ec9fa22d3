/*
 * Blurs a bitmap in place with RenderScript's intrinsic Gaussian blur. The pixels are copied into
 * an RGBA_8888 allocation, blurred 1 + repeat times and copied back into the same bitmap, which is
 * then returned.
 */
package com.pririnia.utils

import android.graphics.Bitmap
import androidx.renderscript.Allocation
import androidx.renderscript.Element
import androidx.renderscript.RenderScript
import androidx.renderscript.ScriptIntrinsicBlur
import androidx.renderscript.Type

open class RSBlurProcessor(private val rs: RenderScript) {

    companion object {
        private const val IS_BLUR_SUPPORTED = true
        private const val MAX_RADIUS = 25
    }

    fun blur(bitmap: Bitmap, radius: Float, repeat: Int): Bitmap? {
        var input: Allocation? = null
        var blur: ScriptIntrinsicBlur? = null
        return try {
            if (!IS_BLUR_SUPPORTED) return null
            // ScriptIntrinsicBlur accepts radii up to 25, so larger values are clamped; for
            // example, 40f becomes 25f, while values at or below 25 pass unchanged.
            val radius = if (radius > MAX_RADIUS) MAX_RADIUS.toFloat() else radius
            val bitmapWidth = bitmap.width
            val bitmapHeight = bitmap.height
            input = Allocation.createTyped(
                rs,
                Type.Builder(rs, Element.RGBA_8888(rs)).setX(bitmapWidth).setY(bitmapHeight)
                    .setMipmaps(false)
                    .create()
            )
            blur = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs))
            blur?.setRadius(radius)
            input?.copyFrom(bitmap)
            blur?.setInput(input)
            blur?.forEach(input)
            // repeat(repeat) adds passes after the first one, so repeat 2 gives three passes and
            // zero or a negative value gives one.
            repeat(repeat) {
                blur?.forEach(input)
            }
            input?.copyTo(bitmap)
            bitmap
        } catch (e: Exception) {
            e.printStackTrace()
            bitmap
        } finally {
            input?.destroy()
            blur?.destroy()
        }
    }
}
