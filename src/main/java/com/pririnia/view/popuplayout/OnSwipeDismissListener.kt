/*
 * Callback contract for swipe-to-dismiss views: a veto check, a dismissal notice carrying its
 * direction, and a click.
 */
package com.pririnia.view.popuplayout

import android.view.View

interface OnSwipeDismissListener {

    fun canDismiss(token: Any?): Boolean

    fun onDismiss(view: View?, token: Any?, swipeDismissDirection: SwipeDismissTouchListener.DismissCallbacks.SWIPE_DISMISS_DIRECTION)

    fun onClick(view: View?, token: Any?)

}
