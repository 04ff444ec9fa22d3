package com.pririnia.view.recyclerview

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * Forwards the adapter callbacks to abstract members, so subclasses supply only the count, holder
 * creation and binding. getItemCount reads getAdapterItemCount on every call.
 */
abstract class SimpleRecyclerAdapter<VH : RecyclerView.ViewHolder>(@get:JvmName("contextValue") val context: Context) :
    RecyclerView.Adapter<VH>() {

    open fun getContext(): Context = context

    override fun getItemCount(): Int {
        return getAdapterItemCount()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        return onCreateHolder(parent, viewType)
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        onBindHolder(holder, position)
    }

    abstract fun getAdapterItemCount(): Int
    abstract fun onCreateHolder(parent: ViewGroup, viewType: Int): VH
    abstract fun onBindHolder(holder: VH, position: Int)
}
