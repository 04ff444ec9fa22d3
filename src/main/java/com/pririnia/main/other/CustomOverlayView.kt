/*
 * A plain view whose only behavior is painting a dimming background colour, and it can be created
 * from XML or code through the generated constructor overloads.
 */
package com.pririnia.main.other

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View

class CustomOverlayView @JvmOverloads constructor(
	context: Context,
	attrs: AttributeSet? = null,
	defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

	init {
		setBackgroundColor(Color.parseColor("#80000000")) // Transparent dim background
	}
}
