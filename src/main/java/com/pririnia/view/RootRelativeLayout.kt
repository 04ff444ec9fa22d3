package com.pririnia.view

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.widget.RelativeLayout

/**
 * Root layout of a screen that tells its listener when the soft keyboard opens or closes. The
 * keyboard counts as shown when the visible window area is more than a quarter of the screen
 * shorter than the root.
 */
open class RootRelativeLayout : RelativeLayout {

    private var onSoftKeyboardShownListener: OnSoftKeyboardShownListener? = null
    private var isKeyboardShown = false

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    fun setOnSoftKeyboardShownListener(listener: OnSoftKeyboardShownListener?) {
        onSoftKeyboardShownListener = listener
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val visibleFrame = Rect()
        rootView.getWindowVisibleDisplayFrame(visibleFrame)
        val screenHeight = rootView.height
        if (screenHeight > 0) {
            val hiddenHeight = screenHeight - visibleFrame.height()
            val shown = hiddenHeight > screenHeight / 4
            if (shown != isKeyboardShown) {
                isKeyboardShown = shown
                onSoftKeyboardShownListener?.onSoftKeyboardShown(shown)
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    interface OnSoftKeyboardShownListener {
        fun onSoftKeyboardShown(isShowing: Boolean)
    }
}
