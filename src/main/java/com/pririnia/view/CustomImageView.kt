/*
 * Adds nothing to AppCompatImageView: each of the three standard constructors passes its arguments
 * unchanged to the superclass.
 */
package com.pririnia.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/**
 * The ImageView of the app's layouts.
 */
open class CustomImageView : AppCompatImageView {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)
}
