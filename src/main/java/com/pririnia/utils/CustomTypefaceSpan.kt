/*
 * A TypefaceSpan that renders its text in a supplied Typeface, applied both when drawing and when
 * measuring so measured width matches what is drawn.
 */
package com.pririnia.utils

import android.graphics.Paint
import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.TypefaceSpan

class CustomTypefaceSpan(family: String, newType: Typeface) : TypefaceSpan(family) {
    private val newType: Typeface

    init {
        this.newType = newType
    }

    override fun updateDrawState(ds: TextPaint) {
        applyCustomTypeFace(ds, newType)
    }

    override fun updateMeasureState(paint: TextPaint) {
        applyCustomTypeFace(paint, newType)
    }

    private fun applyCustomTypeFace(paint: Paint, tf: Typeface) {
        val oldStyle: Int
        val old = paint.getTypeface()
        oldStyle = old?.style ?: 0
        // fake keeps the style bits the old typeface had but tf lacks; old BOLD_ITALIC (3) with tf
        // ITALIC (2) gives 3 and not 2 = 1, so only bold is faked.
        val fake = oldStyle and tf.style.inv()
        if (fake and Typeface.BOLD != 0) {
            paint.setFakeBoldText(true)
        }
        if (fake and Typeface.ITALIC != 0) {
            // Negative skew imitates italics that tf cannot supply.
            paint.textSkewX = -0.25f
        }
        paint.setTypeface(tf)
    }
}
