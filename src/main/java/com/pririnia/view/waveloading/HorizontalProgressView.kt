/*
 * Draws a rounded horizontal progress bar. Every constructor hands the layout attributes to init,
 * which reads progress, max, colours and corner radius once. onDraw then paints the whole track
 * inside the padding. Over the track it paints a filled part whose length is the clamped fraction
 * of progress over max, anchored at the right edge in right-to-left layouts.
 */
package com.pririnia.view.waveloading

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import com.pririnia.view.R

/**
 * A flat horizontal bar filled from the start edge in proportion to progress / max, over a track of
 * the track colour, with rounded ends. Its values come from the hpv_* attributes of the layout.
 */
open class HorizontalProgressView : View {

    private val trackPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val progressPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val rect = RectF()
    private var progress = 0
    private var max = 100
    /**
     * -1 means no radius attribute was given; onDraw then uses half the bar's height.
     */
    private var cornerRadius = -1f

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
        // Defaults used when the view is built in code or an attribute is missing.
        var progressColor = Color.parseColor("#4CAF50")
        var trackColor = Color.parseColor("#E0E0E0")
        if (attrs != null) {
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.HorizontalProgressView)
            progress = typedArray.getInt(R.styleable.HorizontalProgressView_hpv_progress, progress)
            max = typedArray.getInt(R.styleable.HorizontalProgressView_hpv_max, max)
            progressColor = typedArray.getColor(R.styleable.HorizontalProgressView_hpv_progressColor, progressColor)
            trackColor = typedArray.getColor(R.styleable.HorizontalProgressView_hpv_trackColor, trackColor)
            cornerRadius = typedArray.getDimension(R.styleable.HorizontalProgressView_hpv_cornerRadius, cornerRadius)
            // The TypedArray has to be recycled once its values are read.
            typedArray.recycle()
        }
        progressPaint.color = progressColor
        trackPaint.color = trackColor
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val left = paddingLeft.toFloat()
        val top = paddingTop.toFloat()
        val right = (width - paddingRight).toFloat()
        val bottom = (height - paddingBottom).toFloat()
        // Without a radius attribute the ends are fully round.
        val radius = if (cornerRadius >= 0) cornerRadius else (bottom - top) / 2f
        rect.set(left, top, right, bottom)
        canvas.drawRoundRect(rect, radius, radius, trackPaint)
        // Nothing is filled when max or progress is zero or negative.
        if (max > 0 && progress > 0) {
            // Progress above max is clamped: progress 150 with max 100 gives 1, and progress 30
            // with max 100 on a 200 px bar fills 60 px.
            val fraction = progress.coerceAtMost(max).toFloat() / max
            val isRtl = layoutDirection == LAYOUT_DIRECTION_RTL
            val filled = (right - left) * fraction
            if (isRtl) rect.set(right - filled, top, right, bottom) else rect.set(left, top, left + filled, bottom)
            canvas.drawRoundRect(rect, radius, radius, progressPaint)
        }
    }
}
