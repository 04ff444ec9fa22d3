package com.pririnia.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatButton

/**
 * Button that takes its font from the fontEnum attribute, or from fontEnum set in code.
 */
open class CustomButton : AppCompatButton {

    /**
     * The font of the label; setting it applies the matching typeface at once.
     */
    var fontEnum: CustomTextView.FONT_ENUM = CustomTextView.FONT_ENUM.REGULAR
        set(value) {
            field = value
            CoreApp.getTypeface(value.ordinal)?.let { typeface = it }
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
        var type = CustomTextView.FONT_ENUM.REGULAR.ordinal
        if (attrs != null) {
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.fontView)
            type = typedArray.getInt(R.styleable.fontView_fontEnum, type)
            typedArray.recycle()
        }
        val values = CustomTextView.FONT_ENUM.values()
        fontEnum = if (type in values.indices) values[type] else CustomTextView.FONT_ENUM.REGULAR
    }
}
