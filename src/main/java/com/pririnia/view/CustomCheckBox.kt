package com.pririnia.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatCheckBox

/**
 * CheckBox that takes its font from the fontEnum attribute.
 */
open class CustomCheckBox : AppCompatCheckBox {

    constructor(context: Context) : super(context) {
        init(null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(attrs)
    }

    /**
     * The font comes from the fontEnum attribute, like CustomTextView; without it the regular font
     * is used.
     */
    private fun init(attrs: AttributeSet?) {
        var type = CustomTextView.FONT_ENUM.REGULAR.ordinal
        if (attrs != null) {
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.fontView)
            type = typedArray.getInt(R.styleable.fontView_fontEnum, type)
            typedArray.recycle()
        }
        CoreApp.getTypeface(type)?.let { typeface = it }
    }
}
