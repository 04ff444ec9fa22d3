/*
 * Draws its layers rotated by angle degrees about (d width / 2, d height / 2), integer halves;
 * save and restore confine the rotation here.
 */
package com.pririnia.utils

import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable

class RotateLayerDrawable(drawables: Array<Drawable?>?, private val angle: Float, private val d: Drawable) :
    LayerDrawable(drawables!!) {
    override fun draw(canvas: Canvas) {
        canvas.save()
        canvas.rotate(angle, (d.bounds.width() / 2).toFloat(), (d.bounds.height() / 2).toFloat())
        super.draw(canvas)
        canvas.restore()
    }
}
