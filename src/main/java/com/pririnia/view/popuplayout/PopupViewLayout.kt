/*
 * Turns a LinearLayout into the target of a SwipeDismissTouchListener and relays that listener's
 * dismiss and click callbacks to one OnSwipeDismissListener. Nothing reacts to swipes until
 * setOnSwipeDismissListener has been called. On dismissal the view removes itself from its parent
 * before the registered listener is told. Releasing the back key triggers onBackPressed on the
 * application's current activity.
 */
package com.pririnia.view.popuplayout

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.pririnia.ApplicationClass
import com.pririnia.main.notification.service.OverlayService
import com.pririnia.utils.Common

class PopupViewLayout : LinearLayout, SwipeDismissTouchListener.DismissCallbacks {

    /**
     * Local gate for onClick; it shadows View's clickable state instead of updating it.
     */
    private var isClickable = false
    private val TAG = PopupViewLayout::class.simpleName

    private var mContext: Context? = null
    private var swipeDismissTouchListener: SwipeDismissTouchListener? = null
    private var onSwipeDismissListener: OnSwipeDismissListener? = null

    constructor(context: Context) : this(context, null) {

    }

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0) {
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        this.mContext = context
    }

    override fun isClickable(): Boolean {
        return isClickable
    }

    /**
     * Stores only the local flag and never calls super, so the base View keeps its own clickable
     * setting.
     */
    override fun setClickable(clickable: Boolean) {
        this.isClickable = clickable
    }


    fun setOnSwipeDismissListener(onSwipeDismissListener: OnSwipeDismissListener) {
        // The view is both the swiped target and the callbacks receiver, with a null token;
        // calling again replaces the touch listener.
        this.swipeDismissTouchListener = SwipeDismissTouchListener(this, null, this)
        this.onSwipeDismissListener = onSwipeDismissListener
        setOnTouchListener(swipeDismissTouchListener)
    }


    override fun canDismiss(token: Any?): Boolean {

        // With no listener registered, every swipe is vetoed.
        return if (onSwipeDismissListener != null) {
            onSwipeDismissListener!!.canDismiss(token)
        }else{
            false
        }
    }

    override fun onDismiss(view: View?, token: Any?, swipeDismissDirection: SwipeDismissTouchListener.DismissCallbacks.SWIPE_DISMISS_DIRECTION) {

        // The view is detached before notifying, so the listener sees it already removed; a view
        // whose parent is not a ViewGroup stays attached.
        if (view != null) {
            if (view.parent is ViewGroup)
                (view.parent as ViewGroup).removeView(view)
        }
        if (onSwipeDismissListener != null) {
            onSwipeDismissListener!!.onDismiss(view, token, swipeDismissDirection)
        }
    }

    override fun onClick(view: View?, token: Any?) {
        // Clicks reach the listener only after setClickable(true), because the flag starts false.
        if (isClickable) {
            if (onSwipeDismissListener != null) {
                onSwipeDismissListener!!.onClick(view, token)
            }
        }
    }
    override fun dispatchKeyEvent(event: KeyEvent?): Boolean {
        // Handle the back key on every event except ACTION_DOWN
        if ((event == null || event.action != KeyEvent.ACTION_DOWN) && (event != null && event!!.keyCode == KeyEvent.KEYCODE_BACK)) {

            try {
                val currentClass: Activity? = ApplicationClass.self.currentClass
                // OverlayService is stopped only when the current activity is the root of its
                // task.
                if(currentClass!=null && currentClass.isTaskRoot()){
                    val serviceIntent = Intent(currentClass, OverlayService::class.java)
                    currentClass?.stopService(serviceIntent);
                }
                if(currentClass!=null){
                    currentClass.onBackPressed()
                }

            } catch (e: NullPointerException) {
                // A null-pointer failure here is logged, and the back key is still reported as
                // unconsumed below.
                Common.self.showExceptionLog(e)
            }
        }

        // Back key events are never reported as consumed; other events go through the base dispatch
        if (event != null && event.keyCode == KeyEvent.KEYCODE_BACK) return false
        // Keys other than back follow normal LinearLayout dispatch.
        return super.dispatchKeyEvent(event)
    }

}
