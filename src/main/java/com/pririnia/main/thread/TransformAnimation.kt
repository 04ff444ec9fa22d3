/*
 * Animates a view's height between zero and a target height, opening or closing it depending on
 * mType. The constructor reads the target height and resets the height in the view's shared
 * LayoutParams. Each frame then scales the target by progress and requests layout. On the last
 * frame an expanded view goes back to WRAP_CONTENT and a collapsed view is hidden. setHeight can
 * replace the target height before the animation runs.
 */
package com.pririnia.main.thread

import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.Transformation
import com.pririnia.extensions.hideAzView
import com.pririnia.extensions.showAzView

open class TransformAnimation(
        var mView: View,
        duration: Int,
        var mType: Int) : Animation() {
    private var mEndHeight: Int
    private val mLayoutParams: ViewGroup.LayoutParams

    companion object {
        val EXPAND = 0
        val COLLAPSE = 1
    }

    init {
        setDuration(duration.toLong())
        // Read before the LayoutParams height is reset below, so the target is the view's laid-out
        // height now; a view not yet laid out reports 0 unless setHeight replaces it.
        mEndHeight = mView.height
        mLayoutParams = mView.layoutParams
        if (mType == EXPAND) {
            mLayoutParams.height = 0
        } else {
            mLayoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        }
        mView.showAzView()
    }

    override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
        super.applyTransformation(interpolatedTime, t)
        if (interpolatedTime < 1f) {
            // With mEndHeight 200 at interpolatedTime 0.25, this gives 50 when expanding and 150
            // when collapsing.
            mLayoutParams.height = (if (mType == EXPAND) mEndHeight * interpolatedTime else mEndHeight * (1 - interpolatedTime)).toInt()
            mView.requestLayout()
        } else {
            if (mType == EXPAND) {
                mLayoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                mView.requestLayout()
            } else {
                mView.hideAzView()
            }
        }
    }

    fun getHeight(): Int {
        return mView.height
    }

    fun setHeight(y: Int) {
        mEndHeight = y
    }
}
