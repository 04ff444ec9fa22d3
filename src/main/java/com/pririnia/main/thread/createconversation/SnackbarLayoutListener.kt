/*
 * Acts only when the snackbar sits in a CoordinatorLayout, whose layout params carry a behavior.
 * In any other parent it just unregisters, so it runs on one layout pass.
 */
package com.pririnia.main.thread.createconversation

import android.view.ViewTreeObserver
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.pririnia.view.DisableSwipeBehavior
import com.google.android.material.snackbar.Snackbar

/**
 * Disables swipe-to-dismiss on the snackbar once it has been laid out.
 */
class SnackbarLayoutListener(private val layout: Snackbar.SnackbarLayout) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        if (layout.layoutParams is CoordinatorLayout.LayoutParams) {
            (layout.layoutParams as CoordinatorLayout.LayoutParams).behavior = DisableSwipeBehavior()
            // Reassigning the same params makes the view request a new layout, so the new behavior
            // takes effect.
            layout.layoutParams = layout.layoutParams
        }
        layout.viewTreeObserver.removeOnGlobalLayoutListener(this)
    }
}
