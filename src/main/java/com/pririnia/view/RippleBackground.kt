/*
 * Builds all ripples once in the constructors. init reads the attributes, adds rbCount square
 * RippleViews centred behind the layout's children, and gives each view three endless animators
 * that go into one AnimatorSet. startRippleAnimation shows the views and starts the set; detaching
 * cancels it. Every RippleView fills its circle with the one shared paint.
 */
package com.pririnia.view

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.RelativeLayout

/**
 * RelativeLayout that draws circles growing out of its centre and fading away behind its
 * children, as a calling indicator. startRippleAnimation starts them; the rippleColor, rippleRadius,
 * rbDuration, rbCount and rbScale attributes set their look.
 */
open class RippleBackground : RelativeLayout {

    private var rippleColor = DEFAULT_COLOR
    private var rippleRadius = 0f
    private var rippleDuration = DEFAULT_DURATION
    private var rippleCount = DEFAULT_COUNT
    private var rippleScale = DEFAULT_SCALE
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val rippleViews = ArrayList<RippleView>()
    private var animatorSet: AnimatorSet? = null
    private var isRippleAnimationRunning = false

    constructor(context: Context) : super(context) {
        init(null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(attrs)
    }

    private fun init(attrs: AttributeSet?) {
        // Sets the default radius in pixels, for example 64 dp at density 2 gives 128 px. An
        // rbRadius attribute replaces it.
        rippleRadius = resources.displayMetrics.density * DEFAULT_RADIUS_DP
        if (attrs != null) {
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.RippleBackground)
            rippleColor = typedArray.getColor(R.styleable.RippleBackground_rbColor, rippleColor)
            rippleRadius = typedArray.getDimension(R.styleable.RippleBackground_rbRadius, rippleRadius)
            rippleDuration = typedArray.getInt(R.styleable.RippleBackground_rbDuration, rippleDuration)
            rippleCount = typedArray.getInt(R.styleable.RippleBackground_rbCount, rippleCount)
            rippleScale = typedArray.getFloat(R.styleable.RippleBackground_rbScale, rippleScale)
            typedArray.recycle()
        }
        paint.style = Paint.Style.FILL
        paint.color = rippleColor

        // Each ripple view is a square as wide as the diameter, and scaling by rippleScale grows
        // it from there.
        val size = (2 * rippleRadius).toInt()
        val animators = ArrayList<Animator>()
        // Spreads the start delays evenly over one cycle: 3000 ms over 4 ripples gives 750 ms, so
        // the ripples start at 0, 750, 1500 and 2250 ms. coerceAtLeast(1) avoids dividing by zero
        // when the count is 0.
        val delay = rippleDuration / rippleCount.coerceAtLeast(1)
        for (i in 0 until rippleCount) {
            val rippleView = RippleView(context)
            val params = LayoutParams(size, size)
            params.addRule(CENTER_IN_PARENT, TRUE)
            // Behind every child declared in the layout.
            addView(rippleView, 0, params)
            rippleViews.add(rippleView)
            // Only the start delay differs between ripples. Repeats run without a delay, so the
            // offsets hold across cycles.
            animators.add(repeatingAnimator(rippleView, "scaleX", 1f, rippleScale, i * delay))
            animators.add(repeatingAnimator(rippleView, "scaleY", 1f, rippleScale, i * delay))
            animators.add(repeatingAnimator(rippleView, "alpha", 1f, 0f, i * delay))
        }
        animatorSet = AnimatorSet().apply {
            interpolator = AccelerateDecelerateInterpolator()
            playTogether(animators)
        }
    }

    private fun repeatingAnimator(target: View, property: String, from: Float, to: Float, delay: Int): ObjectAnimator {
        return ObjectAnimator.ofFloat(target, property, from, to).apply {
            // RESTART jumps back to full size and opacity at each cycle's end instead of
            // reversing.
            repeatCount = ValueAnimator.INFINITE
            repeatMode = ValueAnimator.RESTART
            startDelay = delay.toLong()
            duration = rippleDuration.toLong()
        }
    }

    fun startRippleAnimation() {
        // A second start while running does nothing.
        if (isRippleAnimationRunning) return
        // Ripple views start INVISIBLE, so nothing shows at scale 1 before the first start.
        for (rippleView in rippleViews) rippleView.visibility = View.VISIBLE
        animatorSet?.start()
        isRippleAnimationRunning = true
    }

    override fun onDetachedFromWindow() {
        // The infinite animators never end on their own. Cancelling here and clearing the flag
        // lets a later start run them again after reattachment.
        animatorSet?.cancel()
        isRippleAnimationRunning = false
        super.onDetachedFromWindow()
    }

    private inner class RippleView(context: Context) : View(context) {
        init {
            visibility = View.INVISIBLE
        }

        override fun onDraw(canvas: Canvas) {
            // Taking the smaller side keeps the circle inside the view even if it is not square.
            val radius = minOf(width, height) / 2f
            canvas.drawCircle(width / 2f, height / 2f, radius, paint)
        }
    }

    companion object {
        private val DEFAULT_COLOR = Color.argb(80, 0, 150, 136)
        private const val DEFAULT_RADIUS_DP = 64f
        private const val DEFAULT_DURATION = 3000
        private const val DEFAULT_COUNT = 4
        private const val DEFAULT_SCALE = 3f
    }
}
