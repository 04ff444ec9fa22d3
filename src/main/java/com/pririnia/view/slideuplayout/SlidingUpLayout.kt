/*
 * Shows and hides this RelativeLayout with view animations while tracking a HIDDEN, DRAGGING or
 * EXPANDED state. Callers go through setSlidingPanState. It loads the in or out animation once and
 * keeps it, then runs showPanel or hidePanel. Animation callbacks set the state to DRAGGING on
 * start and to EXPANDED or HIDDEN on end, and report both points to the OnSlideUpLayoutListener.
 * While showing, padding on the side chosen by slideAnimFrom is set to offset times the measured
 * height or width. SavedState carries the state's enum name through a Parcel.
 */
package com.pririnia.view.slideuplayout

import android.content.Context
import android.os.Handler
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.RelativeLayout
import com.pririnia.view.R

class SlidingUpLayout : RelativeLayout {

    enum class SlideAnimFrom {
        BOTTOM_TO_TOP,
        TOP_TO_BOTTOM,
        LEFT_TO_RIGHT,
        RIGHT_TO_LEFT
    }

    private val TAG = "SlidingUpView"


    /**
     * Current state of UI element
     *
     * One of [SlidingState.HIDDEN, SlidingState.DRAGGING or SlidingState.EXPANDED]
     */
    private var mState: SlidingState? = DEFAULT_SLIDING_STATE

    /**
     * Offset as a fraction of the view's measured size.
     */
    @set:JvmName("setFullScreenOffsetValue") var FULL_SCREEN_OFFSET = 0.09

    /**
     * Fraction used by setOffsetPadding; setOffset keeps it strictly between 0 and 1, but
     * setFullScreenOffset copies FULL_SCREEN_OFFSET without that check.
     */
    private var offset = 0.09


    /**
     * Picks which padding side setOffsetPadding writes; the one-argument setSlidingPanState always
     * resets it to BOTTOM_TO_TOP.
     */
    private var slideAnimFrom: SlideAnimFrom = SlideAnimFrom.BOTTOM_TO_TOP
    /**
     * Loaded on first need and then kept, so later calls passing other animation resource ids do
     * not replace an animation already loaded.
     */
    private var animIn: Animation? = null
    private var animOut: Animation? = null

    private var onSlideUpLayoutListener: OnSlideUpLayoutListener? = null


    /**
     * The !! holds because mState is only ever assigned non-null values in this class.
     */
    val slidingState: SlidingState
        get() = mState!!

    val isHidden: Boolean
        get() = slidingState == SlidingState.HIDDEN


    enum class SlidingState {
        EXPANDED,
        DRAGGING,
        HIDDEN
    }

    /**
     * Every constructor runs init, so the panel starts HIDDEN and GONE.
     */
    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        init()
    }

    private fun init() {
        setDefault()
    }

    fun setOnSlideUpLayoutListener(onSlideUpLayoutListener: OnSlideUpLayoutListener) {
        this.onSlideUpLayoutListener = onSlideUpLayoutListener
    }

    /**
     * Set Sliding panel state and run adequate show/hide methods
     *
     * @param state config state
     * - one of [SlidingState.HIDDEN, SlidingState.DRAGGING, SlidingState.EXPANDED]
     */
    fun setSlidingPanState(state: SlidingState) {
        // Requests made while an animation runs are dropped, not queued; DRAGGING is set only by
        // the animation start callbacks.
        if (mState == SlidingState.DRAGGING) return
        slideAnimFrom = SlideAnimFrom.BOTTOM_TO_TOP

        // Only the animation for the requested direction is loaded; a DRAGGING request loads
        // nothing and the when below does nothing.
        if (state == SlidingState.EXPANDED && animIn == null) {
            animIn = AnimationUtils.loadAnimation(context, R.anim.slide_in_up)
        }

        if (state == SlidingState.HIDDEN && animOut == null) {
            animOut = AnimationUtils.loadAnimation(context, R.anim.slide_out_up)
        }

        when (state) {
            SlidingState.EXPANDED -> showPanel(true)
            SlidingState.HIDDEN -> hidePanel()
            SlidingState.DRAGGING -> {
            }
        }
    }

    fun setFULL_SCREEN_OFFSET(FULL_SCREEN_OFFSET: Double) {
        this.FULL_SCREEN_OFFSET = FULL_SCREEN_OFFSET
    }

    /**
     * Set Sliding panel state and run adequate show/hide methods
     *
     * @param state config state
     * - one of [SlidingState.HIDDEN, SlidingState.DRAGGING, SlidingState.EXPANDED]
     */
    fun setSlidingPanState(state: SlidingState, animIn: Int, animOut: Int, slideAnimFrom: SlideAnimFrom) {
        if (mState == SlidingState.DRAGGING) return
        // Unlike the one-argument overload, this keeps the caller's direction; the resource ids
        // are used only when no animation is cached yet.
        this.slideAnimFrom = slideAnimFrom

        if (state == SlidingState.EXPANDED && this.animIn == null) {
            this.animIn = AnimationUtils.loadAnimation(context, animIn)
        }

        if (state == SlidingState.HIDDEN && this.animOut == null) {
            this.animOut = AnimationUtils.loadAnimation(context, animOut)
        }

        when (state) {
            SlidingState.EXPANDED -> showPanel(true)
            SlidingState.HIDDEN -> hidePanel()
            SlidingState.DRAGGING -> {
            }
        }
    }

    /**
     * Hides at once, without animation or listener callbacks; padding and cached animations stay
     * as they are.
     */
    fun setDefault() {
        mState = SlidingState.HIDDEN
        visibility = View.GONE
    }

    fun setOffset(offset: Float) {
        // Both bounds are exclusive: 0.5f is stored, while 0.0f or 1.0f silently keeps the
        // previous value.
        if (offset < 1.0f && offset > 0.0f) {
            this.offset = offset.toDouble()
        }
    }


    /**
     * Hide panel with the assigned animation.
     */
    private fun hidePanel() {
        if (animOut != null) {
            startAnimation(animOut)
            // The listener is attached after startAnimation; this works because the callbacks fire
            // during later drawing frames. Each call replaces the listener on the shared cached
            // Animation.
            animOut!!.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation) {
                    mState = SlidingState.DRAGGING
                    if (mState != null && onSlideUpLayoutListener != null)
                        onSlideUpLayoutListener!!.onStartOfSlide(this@SlidingUpLayout, mState!!)
                }

                override fun onAnimationEnd(animation: Animation) {
                    mState = SlidingState.HIDDEN
                    // GONE is set only after the animation ends, so the slide-out stays visible
                    // while it plays.
                    visibility = View.GONE

                    if (onSlideUpLayoutListener != null)
                        onSlideUpLayoutListener!!.onEndOfSlide(this@SlidingUpLayout, mState!!)
                }

                override fun onAnimationRepeat(animation: Animation) {}
            })
        }
    }

    /**
     * Show panel with the assigned animation,
     * or without animation when none is set.
     */
    private fun showPanel(withAnim: Boolean) {
        if (animIn != null && withAnim) {
            startAnimation(animIn)
            visibility = View.VISIBLE
            animIn!!.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation) {
                    mState = SlidingState.DRAGGING
                    // Padding is applied at the start rather than the end, so the content is
                    // already inset while it slides in.
                    setOffsetPadding()
                    if (mState != null && onSlideUpLayoutListener != null)
                        onSlideUpLayoutListener!!.onStartOfSlide(this@SlidingUpLayout, mState!!)
                }

                override fun onAnimationEnd(animation: Animation) {
                    mState = SlidingState.EXPANDED
                    if (mState != null && onSlideUpLayoutListener != null)
                        onSlideUpLayoutListener!!.onEndOfSlide(this@SlidingUpLayout, mState!!)
                }

                override fun onAnimationRepeat(animation: Animation) {}
            })
        } else {
            // Without animation, neither the state nor the listener is touched; only visibility
            // and padding change.
            visibility = View.VISIBLE
            setOffsetPadding()
        }
    }

    /**
     * Set padding on the side given by [slideAnimFrom]
     * with the computed offset value.
     */
    private fun setOffsetPadding() {
        // Example: BOTTOM_TO_TOP with measuredHeight 1000 and offset 0.09 gives top padding 90;
        // RIGHT_TO_LEFT with measuredWidth 600 gives left padding 54.
        when (slideAnimFrom) {
            SlidingUpLayout.SlideAnimFrom.BOTTOM_TO_TOP -> setPadding(0, computeSlidingViewTopPosition(), 0, 0)
            SlidingUpLayout.SlideAnimFrom.TOP_TO_BOTTOM -> setPadding(0, 0, 0, computeSlidingViewTopPosition())
            SlidingUpLayout.SlideAnimFrom.RIGHT_TO_LEFT -> setPadding(computeSlidingViewLeftPosition(), 0, 0, 0)
            SlidingUpLayout.SlideAnimFrom.LEFT_TO_RIGHT -> setPadding(0, 0, computeSlidingViewLeftPosition(), 0)
        }
    }

    private fun computeSlidingViewTopPosition(): Int {
        // toInt truncates, so 555 * 0.09 = 49.95 becomes 49.
        val slidingViewTop = (measuredHeight * offset).toInt()
        return slidingViewTop
    }

    private fun computeSlidingViewLeftPosition(): Int {
        val slidingViewLeft = (measuredWidth * offset).toInt()
        return slidingViewLeft
    }

    /**
     * Assigning layoutParams back to the property makes the view request a new layout with the
     * computed height.
     */
    private fun setOffsetHeight(slidingViewTop: Int) {
        val layoutParams = layoutParams
        layoutParams.height = calculateSlidingViewHeight(slidingViewTop)
        this.layoutParams = layoutParams
    }

    /**
     * A top of 0 or less gives MATCH_PARENT, and a top at or past the parent's bottom coordinate
     * gives that coordinate. Otherwise a view exactly as tall as that coordinate loses its offset
     * padding (1000 - 90 = 910), and any other view keeps its measured height.
     */
    private fun calculateSlidingViewHeight(slidingViewTop: Int): Int {
        val slidingViewHeight: Int
        if (slidingViewTop <= 0) {
            slidingViewHeight = LayoutParams.MATCH_PARENT
        } else {
            val parentHeight = (parent as ViewGroup).bottom
            if (slidingViewTop < parentHeight) {
                val measureHeight = measuredHeight
                if (measureHeight == parentHeight) {
                    slidingViewHeight = measureHeight - computeSlidingViewTopPosition()
                } else {
                    slidingViewHeight = measuredHeight

                }
            } else if (slidingViewTop >= parentHeight) {
                slidingViewHeight = parentHeight
            } else {
                slidingViewHeight = measuredHeight
            }
        }
        return slidingViewHeight
    }

    /**
     * Set offset to the full screen offset value.
     */
    fun setFullScreenOffset() {
        // Takes effect on the next setOffsetPadding call, which happens when the panel is next
        // shown.
        offset = FULL_SCREEN_OFFSET
    }


    /**
     * Remove extra padding from Layout top, 20px per step
     */
    fun removeExtraPaddingFromTop() {
        // Handler() binds to the calling thread's Looper, so this must run on a thread that has
        // one, normally the main thread.
        val handler = Handler()
        handler.postDelayed(object : Runnable {
            override fun run() {
                // Each 1 ms step removes 20 px and zeroes the other three paddings; from 90 it
                // goes 70, 50, 30, 10, 0, then stops.
                if (paddingTop > 0) {
                    Integer.valueOf(paddingTop).let { result -> (result - 20).coerceAtLeast(0) }.let { dv ->
                        setPadding(0, dv, 0, 0)
                    }
                    // The Runnable posts itself again, so the chain ends only once paddingTop
                    // reaches 0.
                    handler.postDelayed(this, 1)
                }
            }
        }, 1)
    }

    /**
     * Holds the sliding state so it can be written to and read back from a Parcel.
     */
    class SavedState : BaseSavedState {

        var mState: SlidingState? = null

        constructor(superState: Parcelable) : super(superState) {
        }

        private constructor(`in`: Parcel) : super(`in`) {
            // A null or unknown name falls back to HIDDEN instead of throwing.
            val stateName = `in`.readString()
            this.mState = try {
                if (stateName != null) SlidingState.valueOf(stateName) else DEFAULT_SLIDING_STATE
            } catch (e: IllegalArgumentException) {
                DEFAULT_SLIDING_STATE
            }

        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            super.writeToParcel(out, flags)
            // toString on an enum gives its name, which matches the valueOf used when reading;
            // null is written as a null string and restored as the default.
            out.writeString(if (mState == null) null else mState!!.toString())
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<SavedState> = object : Parcelable.Creator<SavedState> {
                override fun createFromParcel(`in`: Parcel): SavedState {
                    return SavedState(`in`)
                }

                override fun newArray(size: Int): Array<SavedState?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    companion object {
        /**
         * Used both for the initial mState and as the SavedState fallback.
         */
        private val DEFAULT_SLIDING_STATE = SlidingState.HIDDEN
    }
}
