/*
 * Turns the touch events of one view into a sideways swipe-to-dismiss gesture. onTouch keeps the
 * state of each gesture in fields. DOWN records the start point and obtains a VelocityTracker only
 * when canDismiss allows. MOVE decides whether the drag has become a swipe, then moves and fades
 * the view. UP animates the view out and calls onDismiss, springs it back, or reports a click,
 * while CANCEL springs it back; both recycle the tracker and reset the fields, so the next gesture
 * starts clean.
 */
package com.pririnia.view.popuplayout

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.VelocityTracker
import android.view.View
import android.view.ViewConfiguration
import kotlin.math.abs

/**
 * Touch listener that lets a view be swiped away sideways. A swipe further than half the view's
 * width, or a fast fling, slides the view out and reports onDismiss with the direction; a shorter
 * swipe springs it back. A touch that does not move is reported as onClick. The token is handed
 * back in every callback.
 */
class SwipeDismissTouchListener(
    private val view: View,
    private val token: Any?,
    private val callbacks: DismissCallbacks
) : View.OnTouchListener {

    /**
     * Distance in pixels a finger must move before a drag counts as a swipe, and the most a touch
     * may move and still count as a click.
     */
    private val slop: Int
    private val minFlingVelocity: Int
    private val maxFlingVelocity: Int
    /**
     * Duration of both the dismiss and the spring-back animations.
     */
    private val animationTime: Long = view.context.resources.getInteger(android.R.integer.config_shortAnimTime).toLong()
    /**
     * Starts at 1 so the width is read on the first touch, once the view has been laid out.
     */
    private var viewWidth = 1
    private var downX = 0f
    private var downY = 0f
    private var swiping = false
    /**
     * The signed slop taken off the translation, so the view does not jump by the slop when a
     * swipe starts.
     */
    private var swipingSlop = 0
    /**
     * Non-null only between a DOWN that canDismiss allowed and the UP or CANCEL that follows it.
     */
    private var velocityTracker: VelocityTracker? = null
    /**
     * Horizontal distance of the current swipe; every later event is shifted by it through
     * offsetLocation.
     */
    private var translationX = 0f

    init {
        val vc = ViewConfiguration.get(view.context)
        slop = vc.scaledTouchSlop
        // The system minimum fling speed times 16, so a fling must be much faster than the system
        // minimum to dismiss the view without passing half its width.
        minFlingVelocity = vc.scaledMinimumFlingVelocity * 16
        maxFlingVelocity = vc.scaledMaximumFlingVelocity
    }

    interface DismissCallbacks {

        /**
         * Asked on each DOWN; false leaves the view in place, and only clicks are reported.
         */
        fun canDismiss(token: Any?): Boolean

        fun onDismiss(view: View?, token: Any?, swipeDismissDirection: SWIPE_DISMISS_DIRECTION)

        fun onClick(view: View?, token: Any?)

        enum class SWIPE_DISMISS_DIRECTION {
            LEFT, RIGHT
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View, motionEvent: MotionEvent): Boolean {
        // Offsets the event by the current translation so positions stay in the parent's frame.
        motionEvent.offsetLocation(translationX, 0f)
        // A width below 2 means the view has not been laid out; the check repeats on every event
        // until a real width is read.
        if (viewWidth < 2) viewWidth = view.width

        when (motionEvent.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = motionEvent.rawX
                downY = motionEvent.rawY
                // Without a tracker, MOVE returns false and UP can only report a click.
                if (callbacks.canDismiss(token)) {
                    velocityTracker = VelocityTracker.obtain()
                    velocityTracker?.addMovement(motionEvent)
                }
                // Returning true claims the gesture, so this listener also receives the MOVE and
                // UP events that follow.
                return true
            }

            MotionEvent.ACTION_UP -> {
                val tracker = velocityTracker
                val deltaX = motionEvent.rawX - downX
                if (tracker == null) {
                    // A touch within slop on both axes is a click even when dismissing is not
                    // allowed.
                    if (abs(deltaX) <= slop && abs(motionEvent.rawY - downY) <= slop) callbacks.onClick(view, token)
                    return true
                }
                tracker.addMovement(motionEvent)
                // Velocities are in pixels per second.
                tracker.computeCurrentVelocity(1000)
                val velocityX = tracker.xVelocity
                val absVelocityX = abs(velocityX)
                val absVelocityY = abs(tracker.yVelocity)
                var dismiss = false
                var dismissRight = false
                // Integer half of the width: with viewWidth 301, a drag of more than 150 px
                // dismisses toward the side deltaX points.
                if (abs(deltaX) > viewWidth / 2 && swiping) {
                    dismiss = true
                    dismissRight = deltaX > 0
                } else if (minFlingVelocity <= absVelocityX && absVelocityX <= maxFlingVelocity &&
                    absVelocityY < absVelocityX && swiping
                ) {
                    // A fling counts only when it goes the same way as the drag.
                    dismiss = (velocityX < 0) == (deltaX < 0)
                    dismissRight = tracker.xVelocity > 0
                }
                if (dismiss) {
                    val direction = if (dismissRight) DismissCallbacks.SWIPE_DISMISS_DIRECTION.RIGHT
                    else DismissCallbacks.SWIPE_DISMISS_DIRECTION.LEFT
                    // Slides the view a full width off the side it was dragged toward while fading
                    // it to transparent.
                    view.animate()
                        .translationX(if (dismissRight) viewWidth.toFloat() else -viewWidth.toFloat())
                        .alpha(0f)
                        .setDuration(animationTime)
                        .setListener(object : AnimatorListenerAdapter() {
                            override fun onAnimationEnd(animation: Animator) {
                                // The view's property animator is shared, so the listener is
                                // cleared to keep it from firing on a later animation.
                                view.animate().setListener(null)
                                callbacks.onDismiss(view, token, direction)
                            }
                        })
                } else if (swiping) {
                    // setListener(null) also drops any dismiss listener set earlier.
                    view.animate().translationX(0f).alpha(1f).setDuration(animationTime).setListener(null)
                } else if (abs(deltaX) <= slop && abs(motionEvent.rawY - downY) <= slop) {
                    callbacks.onClick(view, token)
                }
                // Resets the gesture state so the next DOWN starts fresh.
                tracker.recycle()
                velocityTracker = null
                translationX = 0f
                downX = 0f
                downY = 0f
                swiping = false
            }

            MotionEvent.ACTION_CANCEL -> {
                // A cancel with no tracker has nothing to undo.
                val tracker = velocityTracker ?: return false
                view.animate().translationX(0f).alpha(1f).setDuration(animationTime).setListener(null)
                tracker.recycle()
                velocityTracker = null
                translationX = 0f
                downX = 0f
                downY = 0f
                swiping = false
            }

            MotionEvent.ACTION_MOVE -> {
                val tracker = velocityTracker ?: return false
                tracker.addMovement(motionEvent)
                val deltaX = motionEvent.rawX - downX
                val deltaY = motionEvent.rawY - downY
                // A swipe starts once the horizontal move passes slop and the vertical move is
                // under half of it: with slop 8 and deltaX 20, deltaY 9 starts a swipe and deltaY
                // 10 does not.
                if (abs(deltaX) > slop && abs(deltaY) < abs(deltaX) / 2) {
                    swiping = true
                    swipingSlop = if (deltaX > 0) slop else -slop
                    // Keeps a scrolling parent from taking over the gesture.
                    view.parent?.requestDisallowInterceptTouchEvent(true)
                    // Cancels the touch for the view's children so no click fires mid-swipe.
                    val cancelEvent = MotionEvent.obtain(motionEvent)
                    cancelEvent.action = MotionEvent.ACTION_CANCEL or
                            (motionEvent.actionIndex shl MotionEvent.ACTION_POINTER_INDEX_SHIFT)
                    view.onTouchEvent(cancelEvent)
                    cancelEvent.recycle()
                }
                if (swiping) {
                    translationX = deltaX
                    // With slop 8 and deltaX 20, the view moves 12 px to the right.
                    view.translationX = deltaX - swipingSlop
                    // Fades out as it moves away.
                    view.alpha = maxOf(0f, minOf(1f, 1f - 2f * abs(deltaX) / viewWidth))
                    return true
                }
            }
        }
        // UP, CANCEL and any move that is not yet a swipe return false here.
        return false
    }
}
