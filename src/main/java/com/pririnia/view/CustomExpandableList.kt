package com.pririnia.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ExpandableListView

/**
 * ExpandableListView that can sit inside another list or a scroll view: when its parent leaves the
 * height open (as lists and scroll views do), it measures itself at the full height of its rows
 * instead of showing one row and scrolling.
 *
 * firstLevelGroupPos holds the group of the outer list this list is shown in, so the click
 * handlers can tell which outer group a nested click belongs to. With accordian on, expanding a
 * group collapses the others. Both are plain fields, so callers may use them as properties or
 * through their setters.
 */
open class CustomExpandableList : ExpandableListView {

    @JvmField
    var firstLevelGroupPos: Int = 0

    @JvmField
    var accordian: Boolean = false

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init()
    }

    private fun init() {
        setOnGroupExpandListener { groupPosition ->
            if (accordian) {
                val count = expandableListAdapter?.groupCount ?: 0
                for (i in 0 until count) {
                    if (i != groupPosition && isGroupExpanded(i)) collapseGroup(i)
                }
            }
        }
    }

    fun setFirstLevelGroupPos(firstLevelGroupPos: Int) {
        this.firstLevelGroupPos = firstLevelGroupPos
    }

    fun setAccordian(accordian: Boolean) {
        this.accordian = accordian
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (View.MeasureSpec.getMode(heightMeasureSpec) == View.MeasureSpec.UNSPECIFIED) {
            // The largest size a measure spec can carry, so every row is measured and laid out.
            val expandSpec = View.MeasureSpec.makeMeasureSpec(Int.MAX_VALUE shr 2, View.MeasureSpec.AT_MOST)
            super.onMeasure(widthMeasureSpec, expandSpec)
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }
}
