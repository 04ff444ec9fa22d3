/*
 * Places children in wrapped rows. onMeasure runs the wrapping once to find the size: the widest
 * row plus padding, and the row heights plus the vertical gaps. onLayout repeats the wrapping at
 * the final width, so both passes must break rows at the same children. GONE children take no
 * space in either pass.
 */
package com.pririnia.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup

/**
 * Lays its children out in rows from the start edge, moving to a new row when the next child does
 * not fit the width, as chips and tags are shown. Children's margins are honoured; the
 * horizontalSpacing and verticalSpacing attributes add gaps between children and rows.
 */
open class FlowLayout : ViewGroup {

    /**
     * Pixel gap between neighbours in a row, placed only between children. Both gaps are 0 unless
     * set by attribute.
     */
    private var horizontalSpacing = 0
    private var verticalSpacing = 0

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
        if (attrs != null) {
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.FlowLayout)
            horizontalSpacing = typedArray.getDimensionPixelSize(R.styleable.FlowLayout_horizontalSpacing, 0)
            verticalSpacing = typedArray.getDimensionPixelSize(R.styleable.FlowLayout_verticalSpacing, 0)
            typedArray.recycle()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        val widthSize = MeasureSpec.getSize(widthMeasureSpec)
        // UNSPECIFIED imposes no limit, so every child goes on one row. Otherwise rows use the
        // width inside the padding, for example 300 - 10 - 10 = 280.
        val maxLineWidth = if (widthMode == MeasureSpec.UNSPECIFIED) Int.MAX_VALUE else widthSize - paddingLeft - paddingRight

        var lineWidth = 0
        var lineHeight = 0
        var usedWidth = 0
        var totalHeight = 0
        var childState = 0

        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child.visibility == View.GONE) continue
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0)
            val lp = child.layoutParams as MarginLayoutParams
            val childWidth = child.measuredWidth + lp.leftMargin + lp.rightMargin
            val childHeight = child.measuredHeight + lp.topMargin + lp.bottomMargin
            childState = combineMeasuredStates(childState, child.measuredState)

            // Example with maxLineWidth 280, spacing 8 and children 120, 120 and 50 wide (margins
            // included): 120 starts the row, 120+8+120 = 248 fits, and 248+8+50 = 306 > 280, so
            // the 50 starts a new row.
            val widthWithChild = if (lineWidth == 0) childWidth else lineWidth + horizontalSpacing + childWidth
            // The lineWidth > 0 test lets a child wider than a whole row sit alone on its own row,
            // rather than leaving an empty row before it.
            if (lineWidth > 0 && widthWithChild > maxLineWidth) {
                // New row
                usedWidth = maxOf(usedWidth, lineWidth)
                totalHeight += lineHeight + verticalSpacing
                lineWidth = childWidth
                lineHeight = childHeight
            } else {
                lineWidth = widthWithChild
                lineHeight = maxOf(lineHeight, childHeight)
            }
        }
        // Rows are closed only on overflow, so the last open row is added here. With no visible
        // children, only the padding is measured.
        usedWidth = maxOf(usedWidth, lineWidth)
        totalHeight += lineHeight

        // resolveSizeAndState clamps the size to an EXACTLY or AT_MOST spec and carries the
        // children's too-small state. For the height, those bits are shifted into the height
        // position.
        val width = resolveSizeAndState(usedWidth + paddingLeft + paddingRight, widthMeasureSpec, childState)
        val height = resolveSizeAndState(
            maxOf(totalHeight + paddingTop + paddingBottom, suggestedMinimumHeight),
            heightMeasureSpec, childState shl MEASURED_HEIGHT_STATE_SHIFT
        )
        setMeasuredDimension(width, height)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val maxRight = r - l - paddingRight
        val isRtl = layoutDirection == View.LAYOUT_DIRECTION_RTL
        var x = paddingLeft
        var y = paddingTop
        var lineHeight = 0

        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child.visibility == View.GONE) continue
            val lp = child.layoutParams as MarginLayoutParams
            val childWidth = child.measuredWidth + lp.leftMargin + lp.rightMargin
            val childHeight = child.measuredHeight + lp.topMargin + lp.bottomMargin

            // x already includes the spacing after the last child, so x + childWidth equals
            // paddingLeft plus onMeasure's widthWithChild. Rows therefore break where they did
            // when measuring, and a row's first child never wraps.
            if (x > paddingLeft && x + childWidth > maxRight) {
                x = paddingLeft
                y += lineHeight + verticalSpacing
                lineHeight = 0
            }
            val left = x + lp.leftMargin
            val top = y + lp.topMargin
            // Right to left mirrors each row across the width.
            val childLeft = if (isRtl) (r - l) - left - child.measuredWidth else left
            child.layout(childLeft, top, childLeft + child.measuredWidth, top + child.measuredHeight)
            x += childWidth + horizontalSpacing
            lineHeight = maxOf(lineHeight, childHeight)
        }
    }

    /**
     * Returning false makes ViewGroup convert a new child's params through
     * generateLayoutParams(p), so the MarginLayoutParams casts above hold.
     */
    override fun checkLayoutParams(p: ViewGroup.LayoutParams?): Boolean {
        return p is MarginLayoutParams
    }

    override fun generateDefaultLayoutParams(): ViewGroup.LayoutParams {
        return MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun generateLayoutParams(attrs: AttributeSet?): ViewGroup.LayoutParams {
        return MarginLayoutParams(context, attrs)
    }

    override fun generateLayoutParams(p: ViewGroup.LayoutParams?): ViewGroup.LayoutParams {
        return if (p is MarginLayoutParams) MarginLayoutParams(p) else MarginLayoutParams(p)
    }
}
