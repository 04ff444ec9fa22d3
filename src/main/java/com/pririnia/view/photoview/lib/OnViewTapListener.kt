package com.pririnia.view.photoview.lib

import android.view.View

/**
 * Told about a single tap on a photo view, with the tap position in the view.
 */
interface OnViewTapListener {
    fun onViewTap(view: View?, x: Float, y: Float)
}
