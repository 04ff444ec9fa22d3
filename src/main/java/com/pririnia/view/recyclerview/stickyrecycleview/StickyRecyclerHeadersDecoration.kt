package com.pririnia.view.recyclerview.stickyrecycleview

import android.graphics.Canvas
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * Draws the header of each group of a vertical list above the group's first item, and keeps the
 * header of the topmost visible group pinned to the top of the list until the next group's header
 * pushes it away. Header views are made once per header id and reused until invalidateHeaders.
 */
class StickyRecyclerHeadersDecoration(headersAdapter: StickyRecyclerHeadersAdapter<*>) : RecyclerView.ItemDecoration() {

    /**
     * The adapter makes and binds its own holder type; only its own holders are passed back to it.
     */
    @Suppress("UNCHECKED_CAST")
    private val adapter = headersAdapter as StickyRecyclerHeadersAdapter<RecyclerView.ViewHolder>

    private val headerViews = HashMap<Long, View>()

    /**
     * Drops the cached header views, so the next draw binds them again with current data.
     */
    fun invalidateHeaders() {
        headerViews.clear()
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        if (startsGroup(position)) {
            outRect.top = getHeaderView(parent, position).height
        }
    }

    override fun onDrawOver(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(canvas, parent, state)
        val childCount = parent.childCount
        if (childCount == 0) return
        var previousHeaderId = NO_HEADER
        for (i in 0 until childCount) {
            val child = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(child)
            if (position == RecyclerView.NO_POSITION) continue
            val headerId = adapter.getHeaderId(position)
            if (headerId < 0) {
                previousHeaderId = headerId
                continue
            }
            // The first visible child always shows its header (pinned); later children only when
            // they start a group.
            if (i == 0 || (headerId != previousHeaderId && startsGroup(position))) {
                val header = getHeaderView(parent, position)
                val top = headerTop(parent, child, header, position, i == 0)
                canvas.save()
                canvas.translate(parent.paddingLeft.toFloat(), top.toFloat())
                header.draw(canvas)
                canvas.restore()
            }
            previousHeaderId = headerId
        }
    }

    private fun headerTop(parent: RecyclerView, child: View, header: View, position: Int, pinned: Boolean): Int {
        val params = child.layoutParams as RecyclerView.LayoutParams
        val naturalTop = child.top - params.topMargin - header.height
        if (!pinned) return naturalTop
        var top = maxOf(naturalTop, parent.paddingTop)
        // The next group's header pushes the pinned one up as it arrives.
        val headerId = adapter.getHeaderId(position)
        for (i in 1 until parent.childCount) {
            val next = parent.getChildAt(i)
            val nextPosition = parent.getChildAdapterPosition(next)
            if (nextPosition == RecyclerView.NO_POSITION) continue
            val nextHeaderId = adapter.getHeaderId(nextPosition)
            if (nextHeaderId != headerId) {
                if (nextHeaderId >= 0 && startsGroup(nextPosition)) {
                    val nextHeader = getHeaderView(parent, nextPosition)
                    val nextHeaderTop = next.top - (next.layoutParams as RecyclerView.LayoutParams).topMargin - nextHeader.height
                    if (nextHeaderTop < top + header.height) {
                        top = nextHeaderTop - header.height
                    }
                }
                break
            }
        }
        return top
    }

    /**
     * True when the item's header differs from the item before it, so the header goes above it.
     */
    private fun startsGroup(position: Int): Boolean {
        val headerId = adapter.getHeaderId(position)
        if (headerId < 0) return false
        return position == 0 || adapter.getHeaderId(position - 1) != headerId
    }

    private fun getHeaderView(parent: RecyclerView, position: Int): View {
        val headerId = adapter.getHeaderId(position)
        headerViews[headerId]?.let { return it }
        val holder: RecyclerView.ViewHolder? = adapter.onCreateHeaderViewHolder(parent)
        // An adapter without a header holder gets an empty header of no height.
        val header = if (holder != null) {
            adapter.onBindHeaderViewHolder(holder, position)
            holder.itemView
        } else View(parent.context)
        if (header.layoutParams == null) {
            header.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        val width = parent.width - parent.paddingLeft - parent.paddingRight
        val widthSpec = View.MeasureSpec.makeMeasureSpec(maxOf(width, 0), View.MeasureSpec.EXACTLY)
        val heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        val childWidth = ViewGroup.getChildMeasureSpec(widthSpec, 0, header.layoutParams.width)
        val childHeight = ViewGroup.getChildMeasureSpec(heightSpec, 0, header.layoutParams.height)
        header.measure(childWidth, childHeight)
        header.layout(0, 0, header.measuredWidth, header.measuredHeight)
        // Headers measured before the list has its width are not kept, so they are made again.
        if (width > 0) headerViews[headerId] = header
        return header
    }

    companion object {
        private const val NO_HEADER = Long.MIN_VALUE
    }
}
