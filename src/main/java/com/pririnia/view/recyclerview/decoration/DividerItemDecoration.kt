/*
 * Paints a divider drawable between the items of a LinearLayoutManager list, on top of the
 * children. Horizontal lists also reserve the drawable's width before every item after the first.
 * Each divider's height is the drawable's intrinsic height, except at one optional position whose
 * height is overridden. The height and color setters only work when the drawable is a
 * GradientDrawable, while alpha applies to any drawable. With any other kind of layout manager,
 * both offset and draw passes throw IllegalStateException.
 */
package com.pririnia.view.recyclerview.decoration

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class DividerItemDecoration : RecyclerView.ItemDecoration {

    /**
     * When this is null, both getItemOffsets and onDrawOver return without doing anything.
     */
    private var mDivider: Drawable? = null
    private var heightAtPosition: Int = 0
    /**
     * Starts at -1, which no child with a valid layout position can match, so no override applies
     * until setDividerHeightAtPosition is called.
     */
    private var positionOfDiffHeight: Int = -1

    constructor(context: Context, attrs: AttributeSet) {
        // Reads the theme's listDivider attribute. The TypedArray must be recycled once the
        // drawable has been taken from it.
        val array = context.obtainStyledAttributes(attrs, intArrayOf(android.R.attr.listDivider))
        mDivider = array.getDrawable(0)
        array.recycle()
    }

    constructor(divider: Drawable) {
        mDivider = divider
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        if (mDivider == null) return
        // Layout position 0, and any view reporting a position below 0, gets no offset.
        if (parent.getChildLayoutPosition(view) < 1) return

        if (getOrientation(parent) == RecyclerView.VERTICAL) {
            // Vertical lists reserve no space, so the divider is painted over the top edge of the
            // child.
            outRect.top = 0
        } else {
            // Horizontal lists push each item right by the drawable's width, leaving a gap for the
            // divider.
            outRect.left = mDivider!!.intrinsicWidth
        }
    }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(c, parent, state)

        if (mDivider == null) {
            super.onDrawOver(c, parent, state)
            return
        }

        val orientation = getOrientation(parent)
        if (orientation == RecyclerView.VERTICAL) {

            val left = parent.paddingLeft
            val right = parent.width - parent.paddingRight
            val childCount = parent.childCount
            val firstVisiblePosition = getFirstVisiblePosition(parent)

            // Dividers are drawn for every child after the first. An override only changes the
            // height of the divider at its own position.
            if (childCount > 1) {
                // The loop starts at child index 1, which counts visible children rather than
                // adapter positions, so the topmost visible child never gets a divider.
                for (i in 1 until childCount) {
                    val child = parent.getChildAt(i)
                    val params = child.layoutParams as RecyclerView.LayoutParams
                    // The height lookup receives the child's layout position, not the child index i.
                    val height = getHeightAtPosition(parent.getChildLayoutPosition(child))
                    val top = child.top - params.topMargin
                    // For example, child.top 300, topMargin 8 and height 2 give bounds from 292 to
                    // 294.
                    val bottom = top + height
                    mDivider!!.setBounds(left, top, right, bottom)
                    mDivider!!.draw(c)
                }
            }
        } else {
            val top = parent.paddingTop
            val bottom = parent.height - parent.paddingBottom
            val childCount = parent.childCount
            for (i in 1 until childCount) {
                val child = parent.getChildAt(i)
                val params = child.layoutParams as RecyclerView.LayoutParams
                val left = child.left - params.leftMargin
                // Horizontal dividers always use the intrinsic width; the per-position height
                // override is not applied here.
                val right = left + mDivider!!.intrinsicWidth
                mDivider!!.setBounds(left, top, right, bottom)
                mDivider!!.draw(c)
            }
        }
    }

    private fun getFirstVisiblePosition(parent: RecyclerView): Int {
        // GridLayoutManager extends LinearLayoutManager and so passes this check.
        if (parent.layoutManager !is LinearLayoutManager) {
            throw IllegalStateException("DividerItemDecoration can only be used with a LinearLayoutManager.")
        }
        return (parent.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
    }

    private fun getOrientation(parent: RecyclerView): Int {
        if (parent.layoutManager !is LinearLayoutManager) {
            throw IllegalStateException("DividerItemDecoration can only be used with a LinearLayoutManager.")
        }
        return (parent.layoutManager as LinearLayoutManager).orientation
    }

    fun setDividerHeight(height: Int) {
        // setSize changes the intrinsic height that getHeightAtPosition returns, and keeps the
        // current width. For any other drawable type the call does nothing.
        if (mDivider is GradientDrawable) {
            (mDivider as GradientDrawable).setSize(mDivider!!.intrinsicWidth, height)
        }
    }

    fun setDividerColor(color: Int) {
        if (mDivider is GradientDrawable) {
            (mDivider as GradientDrawable).setColor(color)
        }
    }

    fun setDividerAlpha(alpha: Float) {
        // Maps 0f to 1f onto 0 to 255; for example, 0.5f rounds to 128. The !! throws if no
        // drawable was loaded.
        val alphaAux = Math.round(255 * alpha)
        mDivider!!.alpha = alphaAux
    }

    fun setDividerHeightAtPosition(height: Int, position: Int) {
        // Only one override is kept, so each call replaces the previous position and height.
        heightAtPosition = height
        positionOfDiffHeight = position
    }

    /**
     * Called with each child's layout position, so the override follows the item as the list
     * scrolls.
     */
    private fun getHeightAtPosition(position: Int): Int {
        return if (positionOfDiffHeight == position) {
            heightAtPosition
        } else {
            mDivider!!.intrinsicHeight
        }
    }
}
