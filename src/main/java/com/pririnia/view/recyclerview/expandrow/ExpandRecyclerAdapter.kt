package com.pririnia.view.recyclerview.expandrow

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * RecyclerView adapter whose rows open and close one at a time (keepOne). Subclasses supply the
 * row count, holder creation and binding; each bound row is then shown open or closed, and
 * toggle opens or closes a tapped row. The context belongs to the subclass, which keeps its own.
 */
abstract class ExpandRecyclerAdapter<VH>(context: Context) : RecyclerView.Adapter<VH>()
        where VH : RecyclerView.ViewHolder, VH : ExpandableViewHoldersUtil.Expandable {

    val keepOne = ExpandableViewHoldersUtil.KeepOneH<VH>()

    abstract fun getAdapterItemCount(): Int

    /**
     * The number of rows that can be opened.
     */
    abstract fun getExpandableItemCount(): Int

    abstract fun onCreateHolder(parent: ViewGroup, viewType: Int): VH

    abstract fun onBindHolder(holder: VH, position: Int)

    override fun getItemCount(): Int {
        return getAdapterItemCount()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        return onCreateHolder(parent, viewType)
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        onBindHolder(holder, position)
        keepOne.bind(holder, position)
    }

    fun toggle(holder: VH) {
        if (holder.layoutPosition in 0 until getExpandableItemCount()) {
            keepOne.toggle(holder)
        }
    }
}
