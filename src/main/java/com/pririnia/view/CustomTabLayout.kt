/*
 * Puts one font on every tab title. The constructors read the fontEnum attribute into fontType
 * once, and each addTab call then walks the new tab's view tree, setting the typeface on every
 * TextView in it.
 */
package com.pririnia.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.android.material.tabs.TabLayout

/**
 * TabLayout whose tab titles use the font of the fontEnum attribute.
 */
open class CustomTabLayout : TabLayout {

    /**
     * This holds a FONT_ENUM ordinal, as CoreApp.getTypeface takes it. It stays REGULAR when the
     * attribute is absent or the view is built in code.
     */
    private var fontType = CustomTextView.FONT_ENUM.REGULAR.ordinal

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
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.fontView)
            fontType = typedArray.getInt(R.styleable.fontView_fontEnum, fontType)
            typedArray.recycle()
        }
    }

    override fun addTab(tab: Tab, position: Int, setSelected: Boolean) {
        super.addTab(tab, position, setSelected)
        applyFont(tab.view)
    }

    private fun applyFont(view: View) {
        // When no typeface is found for fontType, the tab keeps its default font.
        val typeface = CoreApp.getTypeface(fontType) ?: return
        if (view is TextView) {
            view.typeface = typeface
        } else if (view is ViewGroup) {
            // The recursion reaches TextViews nested at any depth inside the tab view.
            for (i in 0 until view.childCount) applyFont(view.getChildAt(i))
        }
    }
}
