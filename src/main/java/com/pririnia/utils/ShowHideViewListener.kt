/*
 * Applies action as the view's visibility when the animator ends, including after cancel, e.g.
 * View.GONE to hide it after fading.
 */
package com.pririnia.utils

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

class ShowHideViewListener(private val view: View, private val action: Int) : AnimatorListenerAdapter() {
    override fun onAnimationStart(animation: Animator) {
        //none
    }

    override fun onAnimationEnd(animation: Animator) {
        view.visibility = action
    }
}
