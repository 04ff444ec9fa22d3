/*
 * Contract for pushing a computed list change set into a RecyclerView adapter.
 */
package com.pririnia.realm.utility

import androidx.recyclerview.widget.RecyclerView

interface CustomDiffResult {
    fun dispatchUpdatesTo(adapter: RecyclerView.Adapter<*>)
}
