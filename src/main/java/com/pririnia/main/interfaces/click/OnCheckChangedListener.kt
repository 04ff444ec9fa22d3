/*
 * Callback receiving the possibly null View whose checked state changed.
 */
package com.pririnia.main.interfaces.click

import android.view.View

interface OnCheckChangedListener {
    fun onCheckChange(mView: View?);
}
