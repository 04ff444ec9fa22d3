/*
 * Callback passing the possibly null View for which a hint is displayed.
 */
package com.pririnia.main.interfaces

import android.view.View

interface OnHintDisplayListener {
    fun onHintDisplay(mView: View?);
}
