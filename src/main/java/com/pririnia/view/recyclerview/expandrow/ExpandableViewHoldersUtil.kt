package com.pririnia.view.recyclerview.expandrow

import android.animation.ValueAnimator
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import java.util.WeakHashMap

/**
 * Expanding rows for a RecyclerView: a holder names the part of its row that opens and closes
 * (Expandable), and KeepOneH keeps at most one row of a list open.
 */
object ExpandableViewHoldersUtil {

    private const val ANIMATION_MS = 300L

    private val animators = WeakHashMap<View, ValueAnimator>()

    private fun cancelAnimation(view: View) {
        animators.remove(view)?.let {
            it.removeAllListeners()
            it.cancel()
        }
    }

    interface Expandable {
        fun getExpandView(): View?
    }

    /**
     * Shows the holder's expand view, growing it from 0 to its full height when animated.
     */
    fun openH(holder: RecyclerView.ViewHolder, expandView: View, animate: Boolean) {
        cancelAnimation(expandView)
        expandView.visibility = View.VISIBLE
        if (!animate) {
            expandView.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            expandView.requestLayout()
            return
        }
        val parentWidth = (holder.itemView.width).takeIf { it > 0 } ?: expandView.width
        expandView.measure(
            View.MeasureSpec.makeMeasureSpec(parentWidth, View.MeasureSpec.AT_MOST),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        animateHeight(expandView, 0, expandView.measuredHeight) {
            expandView.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            expandView.requestLayout()
        }
    }

    /**
     * Hides the holder's expand view, shrinking it to 0 first when animated.
     */
    fun closeH(expandView: View, animate: Boolean) {
        cancelAnimation(expandView)
        if (!animate || expandView.visibility != View.VISIBLE) {
            expandView.visibility = View.GONE
            return
        }
        animateHeight(expandView, expandView.height, 0) {
            expandView.visibility = View.GONE
            expandView.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        }
    }

    private fun animateHeight(view: View, from: Int, to: Int, onEnd: () -> Unit) {
        val animator = ValueAnimator.ofInt(from, to)
        animator.duration = ANIMATION_MS
        animator.addUpdateListener {
            view.layoutParams.height = it.animatedValue as Int
            view.requestLayout()
        }
        animator.addListener(object : android.animation.AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: android.animation.Animator) {
                animators.remove(view)
                onEnd()
            }
        })
        view.layoutParams.height = from
        view.requestLayout()
        animators[view] = animator
        animator.start()
    }

    /**
     * Keeps one row open: opening a row closes the one opened before. opened is the adapter
     * position of the open row, or -1.
     */
    class KeepOneH<VH> where VH : RecyclerView.ViewHolder, VH : Expandable {

        var opened = -1
            private set

        /**
         * Elevation, in pixels, of the open row; closed rows have none.
         */
        private var displayElevation = 0f

        fun setDisplayElevation(displayElevation: Int) {
            this.displayElevation = displayElevation.toFloat()
        }

        /**
         * Shows a newly bound row open or closed as it should be, without animation.
         */
        fun bind(holder: VH, position: Int) {
            val expandView = holder.getExpandView() ?: return
            if (position == opened) {
                openH(holder, expandView, false)
                ViewCompat.setElevation(holder.itemView, displayElevation)
            } else {
                closeH(expandView, false)
                ViewCompat.setElevation(holder.itemView, 0f)
            }
        }

        fun toggle(holder: VH) {
            val expandView = holder.getExpandView() ?: return
            val position = holder.layoutPosition
            if (opened == position) {
                opened = -1
                closeH(expandView, true)
                ViewCompat.setElevation(holder.itemView, 0f)
                return
            }
            val previous = opened
            opened = position
            openH(holder, expandView, true)
            ViewCompat.setElevation(holder.itemView, displayElevation)
            // The row opened before is closed if it is on screen; otherwise bind closes it later.
            if (previous >= 0) {
                val recyclerView = holder.itemView.parent as? RecyclerView
                val previousHolder = recyclerView?.findViewHolderForLayoutPosition(previous)
                if (previousHolder is Expandable) {
                    previousHolder.getExpandView()?.let { closeH(it, true) }
                    ViewCompat.setElevation(previousHolder.itemView, 0f)
                } else {
                    recyclerView?.adapter?.notifyItemChanged(previous)
                }
            }
        }
    }
}
