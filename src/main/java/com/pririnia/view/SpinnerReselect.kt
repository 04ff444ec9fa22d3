package com.pririnia.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatSpinner

/**
 * Spinner that reports a selection to its OnItemSelectedListener even when the chosen item is the
 * one already selected, so picking the same entry again runs the listener again.
 */
open class SpinnerReselect : AppCompatSpinner {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun setSelection(position: Int, animate: Boolean) {
        val sameSelected = position == selectedItemPosition
        super.setSelection(position, animate)
        if (sameSelected) notifyReselected(position)
    }

    override fun setSelection(position: Int) {
        val sameSelected = position == selectedItemPosition
        super.setSelection(position)
        if (sameSelected) notifyReselected(position)
    }

    private fun notifyReselected(position: Int) {
        onItemSelectedListener?.onItemSelected(this, selectedView, position, selectedItemId)
    }
}
