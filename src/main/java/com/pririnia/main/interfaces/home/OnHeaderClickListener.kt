/*
 * Three header callbacks for left, title and right taps; only the right one receives a View.
 */
package com.pririnia.main.interfaces.home

import android.view.View

interface OnHeaderClickListener {
    fun onHeaderLeftClick();
    fun onHeaderTitleClick()
    fun onHeaderRightClick(view : View);
}
