package com.pririnia.view.libpagerdot

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import androidx.viewpager.widget.ViewPager
import com.pririnia.view.R

/**
 * A row of dots, one per page of a ViewPager, with the dot of the current page in the selected
 * colour and widened. The dotsColor, selectedDotColor, dotsSize and dotsSpacing attributes set the
 * look.
 */
open class DotsIndicator : LinearLayout {

    private var viewPager: ViewPager? = null
    private var dotColor = Color.LTGRAY
    private var selectedDotColor = Color.DKGRAY
    private var dotSize = 0
    private var dotSpacing = 0

    private val pageChangeListener = object : ViewPager.SimpleOnPageChangeListener() {
        override fun onPageSelected(position: Int) {
            updateSelection(position)
        }
    }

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
        orientation = HORIZONTAL
        gravity = Gravity.CENTER
        val density = resources.displayMetrics.density
        dotSize = (8 * density).toInt()
        dotSpacing = (4 * density).toInt()
        if (attrs != null) {
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.DotsIndicator)
            dotColor = typedArray.getColor(R.styleable.DotsIndicator_dotsColor, dotColor)
            selectedDotColor = typedArray.getColor(R.styleable.DotsIndicator_selectedDotColor, selectedDotColor)
            dotSize = typedArray.getDimensionPixelSize(R.styleable.DotsIndicator_dotsSize, dotSize)
            dotSpacing = typedArray.getDimensionPixelSize(R.styleable.DotsIndicator_dotsSpacing, dotSpacing)
            typedArray.recycle()
        }
    }

    /**
     * Makes one dot per page of the pager's adapter and follows its page changes. The adapter must
     * be set before this call; a pager without one gets no dots.
     */
    fun setViewPager(viewPager: ViewPager) {
        this.viewPager?.removeOnPageChangeListener(pageChangeListener)
        this.viewPager = viewPager
        viewPager.addOnPageChangeListener(pageChangeListener)
        removeAllViews()
        val count = viewPager.adapter?.count ?: 0
        for (i in 0 until count) {
            val dot = View(context)
            val params = LayoutParams(dotSize, dotSize)
            params.setMargins(dotSpacing, 0, dotSpacing, 0)
            addView(dot, params)
        }
        updateSelection(viewPager.currentItem)
    }

    private fun updateSelection(selected: Int) {
        for (i in 0 until childCount) {
            val dot = getChildAt(i)
            val isSelected = i == selected
            dot.background = GradientDrawable().apply {
                shape = GradientDrawable.RECTANGLE
                cornerRadius = dotSize / 2f
                setColor(if (isSelected) selectedDotColor else dotColor)
            }
            val params = dot.layoutParams as LayoutParams
            params.width = if (isSelected) dotSize * 2 else dotSize
            dot.layoutParams = params
        }
    }
}
