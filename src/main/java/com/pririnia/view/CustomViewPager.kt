/*
 * Lets swipe paging be switched off. While the flag is set, both touch callbacks return false
 * without calling the superclass, so the pager neither intercepts gestures from its children nor
 * drags pages.
 */
package com.pririnia.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

/**
 * ViewPager whose swiping can be turned off with disableScroll(true); pages then change only
 * through currentItem.
 */
open class CustomViewPager : ViewPager {

    private var isScrollDisabled = false

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    fun disableScroll(disable: Boolean) {
        isScrollDisabled = disable
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // Because && short-circuits, super never sees any event of a gesture while scrolling is
        // disabled.
        return !isScrollDisabled && super.onInterceptTouchEvent(ev)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(ev: MotionEvent): Boolean {
        return !isScrollDisabled && super.onTouchEvent(ev)
    }
}
