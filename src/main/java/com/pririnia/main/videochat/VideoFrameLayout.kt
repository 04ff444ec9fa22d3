/*
 * Watches each touch gesture to tell a tap from a drag. It records the down position and clears
 * isOnClick once movement exceeds the threshold on either axis, and it always passes every event
 * on to RelativeLayout unchanged.
 */
package com.pririnia.main.videochat

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.RelativeLayout

class VideoFrameLayout : RelativeLayout {
    private var mDownX = 0f
    private var mDownY = 0f
    /** True while the current touch has not moved beyond the scroll threshold. */
    private var isOnClick = false
    /**
     * Threshold in pixels. For example, a down at (0,0) followed by a move to (12,3) gives |0-12|
     * = 12 > 10, so the touch becomes a drag.
     */
    private val SCROLL_THRESHOLD = 10.toFloat()

    constructor(context: Context) : super(context)
    constructor(
        context: Context,
        attrs: AttributeSet
    ) : super(context, attrs) {
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // Masking with ACTION_MASK removes the pointer-index bits, so multi-touch events match
        // these cases.
        when (ev.action and MotionEvent.ACTION_MASK) {
            MotionEvent.ACTION_DOWN -> {
                mDownX = ev.x
                mDownY = ev.y
                isOnClick = true
            }
            MotionEvent.ACTION_MOVE -> {
                if (isOnClick && (Math.abs(mDownX - ev.x) > SCROLL_THRESHOLD || Math.abs(mDownY - ev.y) > SCROLL_THRESHOLD)
                ) {
                    isOnClick = false
                }
            }
            MotionEvent.ACTION_UP -> {
            }
        }
        return super.dispatchTouchEvent(ev)
    }
}
