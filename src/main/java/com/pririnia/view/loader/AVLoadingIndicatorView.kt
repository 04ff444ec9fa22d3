package com.pririnia.view.loader

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import com.pririnia.view.R

/**
 * Loading indicator of the message lists: three dots that grow and shrink in turn while the view
 * is shown. show() and hide() start and stop it with its visibility; the colour comes from the
 * avIndicatorColor attribute or setIndicatorColor.
 */
open class AVLoadingIndicatorView : View {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var animator: ValueAnimator? = null

    /**
     * Position in the current cycle, 0 to 1.
     */
    private var phase = 0f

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
        var color = Color.WHITE
        if (attrs != null) {
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.AVLoadingIndicatorView)
            color = typedArray.getColor(R.styleable.AVLoadingIndicatorView_avIndicatorColor, color)
            typedArray.recycle()
        }
        paint.style = Paint.Style.FILL
        paint.color = color
    }

    fun setIndicatorColor(color: Int) {
        paint.color = color
        invalidate()
    }

    fun show() {
        visibility = VISIBLE
        if (isShown && isAttachedToWindow) startAnimation()
    }

    fun hide() {
        stopAnimation()
        visibility = GONE
    }

    private fun startAnimation() {
        if (animator?.isRunning == true) return
        animator = ValueAnimator.ofFloat(0f, 1f).apply {
            duration = CYCLE_MS
            repeatCount = ValueAnimator.INFINITE
            interpolator = LinearInterpolator()
            addUpdateListener {
                phase = it.animatedValue as Float
                invalidate()
            }
            start()
        }
    }

    private fun stopAnimation() {
        animator?.cancel()
        animator = null
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (isShown) startAnimation()
    }

    override fun onDetachedFromWindow() {
        stopAnimation()
        super.onDetachedFromWindow()
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        // Runs only while the indicator can actually be seen.
        if (isShown && isAttachedToWindow) startAnimation() else stopAnimation()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val density = resources.displayMetrics.density
        setMeasuredDimension(
            resolveSize((DEFAULT_WIDTH_DP * density).toInt() + paddingLeft + paddingRight, widthMeasureSpec),
            resolveSize((DEFAULT_HEIGHT_DP * density).toInt() + paddingTop + paddingBottom, heightMeasureSpec)
        )
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val contentWidth = (width - paddingLeft - paddingRight).toFloat()
        val contentHeight = (height - paddingTop - paddingBottom).toFloat()
        val spacing = contentWidth / (DOT_COUNT * 4f)
        val maxRadius = minOf((contentWidth - spacing * (DOT_COUNT - 1)) / (DOT_COUNT * 2f), contentHeight / 2f)
        val centerY = paddingTop + contentHeight / 2f
        for (i in 0 until DOT_COUNT) {
            // Each dot lags the previous one by a third of the cycle.
            val local = (phase - i / DOT_COUNT.toFloat() + 1f) % 1f
            val scale = MIN_SCALE + (1f - MIN_SCALE) * (1f - Math.abs(2f * local - 1f))
            val centerX = paddingLeft + maxRadius + i * (2 * maxRadius + spacing)
            canvas.drawCircle(centerX, centerY, maxRadius * scale, paint)
        }
    }

    companion object {
        private const val DOT_COUNT = 3
        private const val CYCLE_MS = 900L
        private const val MIN_SCALE = 0.4f
        private const val DEFAULT_WIDTH_DP = 48f
        private const val DEFAULT_HEIGHT_DP = 16f
    }
}
