/*
 * Adapts the framework's Animation.AnimationListener to Common.OnAnimationListener: start, end and
 * repeat callbacks are forwarded with the same Animation plus the ANIM_TYPE_SLIDE_UP tag, so one
 * shared listener can tell which slide fired.
 */
package com.pririnia.utils

import android.view.animation.Animation

class AnimSlideToAboveListener(private val onAnimationListener: Common.OnAnimationListener) :
    Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation) {
        onAnimationListener.onAnimationStart(
            animation,
            Common.OnAnimationListener.Companion.ANIM_TYPE_SLIDE_UP
        )
    }

    override fun onAnimationEnd(animation: Animation) {
        onAnimationListener.onAnimationEnd(
            animation,
            Common.OnAnimationListener.Companion.ANIM_TYPE_SLIDE_UP
        )
    }

    override fun onAnimationRepeat(animation: Animation) {
        onAnimationListener.onAnimationRepeat(
            animation,
            Common.OnAnimationListener.Companion.ANIM_TYPE_SLIDE_UP
        )
    }
}
