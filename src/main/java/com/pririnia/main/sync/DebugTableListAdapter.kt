/*
 * Binds a list of DebugTableModel rows into a RecyclerView, showing each row's position, class
 * name and count. Card taps are forwarded to the overridable onItemClicked hook. The list is
 * copied in at construction, so later changes to the caller's list do not show.
 */
package com.pririnia.main.sync

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.pririnia.R
import com.pririnia.databinding.ItemDebudTableListBinding
import com.pririnia.utils.Common

/*
 * Override the method 'onItemClicked' to receive click results.
 * */
open class DebugTableListAdapter(var context: Context, mListDebugTableModel: ArrayList<DebugTableModel<Any>>?) : RecyclerView.Adapter<DebugTableListAdapter.ViewHolder>()
{
    private val TAG = DebugTableListAdapter::class.java
    private val mListDebugTableModel = ArrayList<DebugTableModel<Any>>()

    private val common = Common.self

    init
    {
        // A null list leaves the adapter empty, which gives an item count of zero.
        mListDebugTableModel?.let { this.mListDebugTableModel.addAll(it) }
    }

    override fun getItemCount(): Int
    {
        return mListDebugTableModel.size
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder
    {
        val binding = ItemDebudTableListBinding.inflate(LayoutInflater.from(context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int)
    {
        val debugTableModel = mListDebugTableModel[position]
        // The displayed number is the zero-based adapter position, so the first row shows 0.
        holder.binding.tvPosition.setText(common.getStringValue("" + position))
        holder.binding.txtTitle.setText(common.getStringValue(debugTableModel.className))
        holder.binding.txtCount.setText(common.getStringValue(debugTableModel.resultCount))
    }

    open protected fun onItemClicked(mAny: Any?, position: Int?)
    {

    }

    inner class ViewHolder : RecyclerView.ViewHolder, View.OnClickListener
    {
        val binding: ItemDebudTableListBinding

        constructor(binding: ItemDebudTableListBinding) : super(binding.root)
        {
            this.binding = binding
            // Click setup happens once per holder here, not on every bind.
            common.setCardViewClickEffect(context, binding.cardABItemContainer, 3)
            binding.cardABItemContainer.setOnClickListener(this)
        }

        override fun onClick(view: View)
        {
            // layoutPosition picks the row as it is currently laid out, so the model matches the
            // card that was tapped.
            val mAnyModal = mListDebugTableModel[layoutPosition]
            when (view.id)
            {
                R.id.cardABItemContainer -> onItemClicked(mAnyModal, layoutPosition)
            }
        }
    }
}
