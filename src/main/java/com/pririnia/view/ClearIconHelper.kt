package com.pririnia.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat

/**
 * The clear icon shared by the clearable text fields: loading it, showing it at the end of the
 * field and telling whether a touch hit it.
 */
internal object ClearIconHelper {

    fun loadClearIcon(context: Context, attrs: AttributeSet?): Drawable? {
        var iconRes = 0
        if (attrs != null) {
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.clearableView)
            iconRes = typedArray.getResourceId(R.styleable.clearableView_clearIcon, 0)
            typedArray.recycle()
        }
        if (iconRes == 0) iconRes = androidx.appcompat.R.drawable.abc_ic_clear_material
        val drawable = ContextCompat.getDrawable(context, iconRes)?.mutate()
        drawable?.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
        return drawable
    }

    /**
     * Keeps the start, top and bottom drawables the layout set and puts the icon, or nothing, at
     * the end.
     */
    fun showClearIcon(view: TextView, icon: Drawable?, visible: Boolean) {
        val drawables = TextViewCompat.getCompoundDrawablesRelative(view)
        val end = if (visible) icon else null
        if (drawables[2] === end) return
        view.setCompoundDrawablesRelative(drawables[0], drawables[1], end, drawables[3])
    }

    fun isClearIconTouched(view: TextView, icon: Drawable?, event: MotionEvent): Boolean {
        if (icon == null) return false
        val drawables = TextViewCompat.getCompoundDrawablesRelative(view)
        if (drawables[2] !== icon) return false
        val iconStart = if (view.layoutDirection == android.view.View.LAYOUT_DIRECTION_RTL) {
            return event.x <= view.paddingLeft + icon.bounds.width()
        } else {
            view.width - view.paddingRight - icon.bounds.width()
        }
        return event.x >= iconStart
    }
}
