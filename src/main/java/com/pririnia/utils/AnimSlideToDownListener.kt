/*
 * Mirrors AnimSlideToAboveListener but tags each forwarded start, end and repeat callback with
 * ANIM_TYPE_SLIDE_DOWN, letting a single Common.OnAnimationListener handle both slide directions
 * and branch on the tag.
 */
package com.pririnia.utils

import android.view.animation.Animation

class AnimSlideToDownListener(private val onAnimationListener: Common.OnAnimationListener) :
    Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation) {
        onAnimationListener.onAnimationStart(
            animation,
            Common.OnAnimationListener.Companion.ANIM_TYPE_SLIDE_DOWN
        )
    }

    override fun onAnimationEnd(animation: Animation) {
        onAnimationListener.onAnimationEnd(
            animation,
            Common.OnAnimationListener.Companion.ANIM_TYPE_SLIDE_DOWN
        )
    }

    override fun onAnimationRepeat(animation: Animation) {
        onAnimationListener.onAnimationRepeat(
            animation,
            Common.OnAnimationListener.Companion.ANIM_TYPE_SLIDE_DOWN
        )
    }
}
