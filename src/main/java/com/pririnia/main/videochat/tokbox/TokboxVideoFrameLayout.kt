package com.pririnia.main.videochat.tokbox

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.util.TypedValue
import android.widget.RelativeLayout

/**
 * Frame that holds one publisher or subscriber video view in the TokBox desktop layout. When
 * isEnableRoundedCorner is set, the children (the video surface, the mic icon and the name label)
 * are clipped to a rounded rectangle.
 */
class TokboxVideoFrameLayout : RelativeLayout {
    private val clipPath = Path()
    private val clipRect = RectF()
    private val cornerRadius: Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8f, resources.displayMetrics)

    /**
     * Redraws the frame when changed, so the clip applies at once.
     */
    var isEnableRoundedCorner = false
        set(value) {
            field = value
            invalidate()
        }

    constructor(context: Context) : super(context)
    constructor(
        context: Context,
        attrs: AttributeSet
    ) : super(context, attrs)

    constructor(
        context: Context,
        attrs: AttributeSet,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr)

    override fun dispatchDraw(canvas: Canvas) {
        if (isEnableRoundedCorner && width > 0 && height > 0) {
            clipRect.set(0f, 0f, width.toFloat(), height.toFloat())
            clipPath.reset()
            clipPath.addRoundRect(clipRect, cornerRadius, cornerRadius, Path.Direction.CW)
            val saveCount = canvas.save()
            canvas.clipPath(clipPath)
            super.dispatchDraw(canvas)
            canvas.restoreToCount(saveCount)
        } else {
            super.dispatchDraw(canvas)
        }
    }
}
