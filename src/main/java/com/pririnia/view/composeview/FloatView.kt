package com.pririnia.view.composeview

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ScrollView
import com.pririnia.view.R

/**
 * The scrolling area of a compose chip field. It grows with the chips it holds up to the height
 * of its floatMaxHeight attribute and scrolls after that, so a long recipient list does not push
 * the rest of the screen away.
 */
open class FloatView : ScrollView {

    private var maxHeight = 0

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
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.FloatView)
            maxHeight = typedArray.getDimensionPixelSize(R.styleable.FloatView_floatMaxHeight, 0)
            typedArray.recycle()
        }
        isVerticalScrollBarEnabled = true
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var heightSpec = heightMeasureSpec
        if (maxHeight > 0) {
            val size = View.MeasureSpec.getSize(heightMeasureSpec)
            val limit = if (View.MeasureSpec.getMode(heightMeasureSpec) == View.MeasureSpec.UNSPECIFIED) maxHeight else minOf(size, maxHeight)
            heightSpec = View.MeasureSpec.makeMeasureSpec(limit, View.MeasureSpec.AT_MOST)
        }
        super.onMeasure(widthMeasureSpec, heightSpec)
    }
}
