/*
 * Adapts DiffUtil's position-based callbacks to item-based comparisons: positions are resolved
 * against the stored old and new lists, and subclasses only compare two T values.
 */
package com.pririnia.realm.utility

import androidx.recyclerview.widget.DiffUtil

/**
 * DiffUtil.Callback implementation that abstracts generic type.
 */
abstract class DiffCallback<T>(
    private val oldList: List<T>?,
    private val newList: List<T>?
) : DiffUtil.Callback() {

    override fun getOldListSize(): Int {
        // A null list reports size 0, so DiffUtil treats it as empty and has no position to look
        // up in it.
        return oldList?.size ?: 0
    }

    override fun getNewListSize(): Int {
        return newList?.size ?: 0
    }

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItem = oldList!![oldItemPosition]
        val newItem = newList!![newItemPosition]
        return areItemsTheSame(oldItem, newItem)
    }

    protected abstract fun areItemsTheSame(oldItem: T, newItem: T): Boolean

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItem = oldList!![oldItemPosition]
        val newItem = newList!![newItemPosition]
        return areContentsTheSame(oldItem, newItem)
    }

    protected abstract fun areContentsTheSame(oldItem: T, newItem: T): Boolean
}
