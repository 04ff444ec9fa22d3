package com.pririnia.view.recyclerview.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Adds empty space under every item: itemSpace by default, or the space set for that adapter
 * position with setItemSpaceAtPosition.
 */
class SpaceItemDecoration(private val itemSpace: Int) : RecyclerView.ItemDecoration() {

    private val spaceAtPosition = HashMap<Int, Int>()

    fun setItemSpaceAtPosition(position: Int, itemSpace: Int) {
        spaceAtPosition[position] = itemSpace
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        outRect.bottom = spaceAtPosition[position] ?: itemSpace
    }
}
