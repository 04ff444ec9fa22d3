/*
 * Animates views opening and closing. expand and collapse change a view's layout height a little
 * on every frame, so the views around it move too. slideUp and slideDown only shift where the view
 * is drawn, by its own height, and leave its layout alone. Each call starts its animation on the
 * view at once. expand casts the view's parent to View, so the parent must be set.
 */
package com.pririnia.utils

import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.Transformation
import android.view.animation.TranslateAnimation

object ViewAnimationUtils {
    fun expand(v: View) {
        // Measures the view at the parent's exact width with no height limit, to find the full
        // height its content needs before it is shown.
        v.measure(
            View.MeasureSpec.makeMeasureSpec((v.parent as View).width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        val measuredHeight: Int = v.measuredHeight

        // Height starts at 0, so the view grows from nothing once it is made visible.
        v.layoutParams.height = 0
        v.visibility = View.VISIBLE
        val a: Animation = object : Animation() {
            override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
                // Scales the measured height by progress, e.g. 300 px at 0.5 gives 150. On the
                // last frame the height goes back to WRAP_CONTENT, so the view can still resize
                // when its content changes later.
                v.layoutParams.height =
                    if (interpolatedTime == 1f) ViewGroup.LayoutParams.WRAP_CONTENT else (measuredHeight * interpolatedTime).toInt()
                v.requestLayout()
            }

            override fun willChangeBounds(): Boolean {
                return true
            }
        }

        // Duration is the height in dp, used as milliseconds: 300 px at density 2 gives 150 ms, so
        // taller views animate longer.
        a.duration =
            (measuredHeight / v.context.resources.displayMetrics.density).toInt().toLong()
        v.startAnimation(a)
    }

    fun collapse(v: View) {
        // Uses the current measured height, so the view needs to have been laid out already; an
        // unmeasured view gives 0 and no visible shrink.
        val measuredHeight: Int = v.measuredHeight

        val a: Animation = object : Animation() {
            override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
                // On the last frame the view is set to GONE rather than given a height of 0.
                if (interpolatedTime == 1f) {
                    v.visibility = View.GONE
                } else {
                    val layoutParams = v.layoutParams
                    layoutParams.height = measuredHeight - (measuredHeight * interpolatedTime).toInt()
                    v.requestLayout()
                }
            }

            override fun willChangeBounds(): Boolean {
                return true
            }
        }

        a.duration =
            (measuredHeight / v.context.resources.displayMetrics.density).toInt().toLong()
        v.startAnimation(a)
    }

    fun slideUp(view:View) {
        view.visibility = View.VISIBLE
        // Starts drawn one full view height below its place and moves up into it.
        val animate = TranslateAnimation(
            0f,  // fromXDelta
            0f,  // toXDelta
            view.height.toFloat(),  // fromYDelta
            0f
        ) // toYDelta
        animate.duration = 500
        // Keeps the final position after the animation ends; only the drawing moves, not the
        // layout position.
        animate.fillAfter = true
        view.startAnimation(animate)
    }

    fun slideDown(view: View) {
        // Visibility is not changed here; the view ends drawn one height lower and stays there
        // because of fillAfter.
        val animate = TranslateAnimation(
            0f,  // fromXDelta
            0f,  // toXDelta
            0f,  // fromYDelta
            view.height.toFloat()
        ) // toYDelta

        animate.duration = 500
        animate.fillAfter = true
        view.startAnimation(animate)
    }
}
