/*
 * Holds one row binding; bind sets its threadModel and runs pending bindings at once, so the row
 * is filled before drawing.
 */
package com.pririnia.main.thread.adapter.bindingadapter

import androidx.recyclerview.widget.RecyclerView

import com.pririnia.databinding.ItemThreadListBiBinding
import com.pririnia.main.thread.threadmodel.ThreadModel

class ThreadListHolder(val binding: ItemThreadListBiBinding):
    RecyclerView.ViewHolder(binding.root) {
        fun bind(item: ThreadModel) {
            binding.threadModel = item
            binding.executePendingBindings()
        }
}
