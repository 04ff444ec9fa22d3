/*
 * Like ShowHideViewListener, sets action as visibility when the animator ends, but accepts a null
 * view, making the end callback a no-op.
 */
package com.pririnia.utils

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

class ShowHideViewNullableListener(private val view: View?, private val action: Int) :
    AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        if (view != null) {
            view.visibility = action
        }
    }

    override fun onAnimationStart(animation: Animator) {
        //none
    }
}
