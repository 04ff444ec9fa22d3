/*
 * Click callback taking an untyped view identifier and an untyped payload, both nullable.
 */
package com.pririnia.main.interfaces.click

interface OnClickListener {
    fun onViewClick(mViewId: Any?, data: Any?);
}
