/*
 * Click callback shaped like a View click handler, taking a nullable View.
 */
package com.pririnia.main.interfaces.click

import android.view.View

interface OnSafeClickListener {
    fun onClick(v: View?)
}
