/*
 * Lists thread status entries as tappable rows. The row whose index equals selected gets the
 * completed icon and its own text colour, and every other row gets the pending icon. Data comes in
 * through the constructor or setData. Callers must notify the adapter themselves after changing
 * the data or selected. A tap on a row calls onItemClicked, which does nothing unless a subclass
 * overrides it.
 */
package com.pririnia.main.thread.messages.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.pririnia.R
import com.pririnia.databinding.ItemReferralStatusBinding
import com.pririnia.main.thread.threadmodel.ThreadStatusData
import com.pririnia.utils.Common
import com.pririnia.view.CustomTextView

open class ThreadStatusAdapter(context: Context, statusDataList: List<ThreadStatusData>) :
        RecyclerView.Adapter<ThreadStatusAdapter.ViewHolder>() {

    /**
     * -1 highlights no row, since no adapter position is negative.
     */
    var selected = -1
    private val common: Common = Common.self
    private val mContext: Context = context
    private var statusDataList: List<ThreadStatusData>? = null

    fun setData(statusDataList: List<ThreadStatusData>) {
        this.statusDataList = statusDataList
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val v: ItemReferralStatusBinding = ItemReferralStatusBinding.inflate(LayoutInflater.from(mContext), parent, false)
        return ViewHolder(v)
    }

    override fun onBindViewHolder(mViewHolder: ViewHolder, position: Int) {
        // getItemCount returns 0 for a null list, so binding only happens while a list is present.
        // Each entry's status must be non-null, or the !! below throws.
        val data: ThreadStatusData? = statusDataList?.get(position)
        val binding: ItemReferralStatusBinding = mViewHolder.binding
        if (data != null) {
            binding.tvStatus.text = data.status
            data.selectedImage = data.getStatusImage(data.status!!)
            if (selected == position) {
                binding.ivStatus.setImageResource(R.drawable.ic_quickreferral_completed)
                binding.tvStatus.setTextColor(common.getColor(mContext, R.color.tr_gray_99))
            } else {
                binding.ivStatus.setImageResource(R.drawable.ic_quickreferral_pending)
                binding.tvStatus.setTextColor(common.getColor(mContext, R.color.tr_gray_50))
            }
        }
    }

    override fun getItemCount(): Int {
        return statusDataList?.size ?: 0
    }

    internal open fun onItemClicked(position: Int) {}

    inner class ViewHolder(val binding: ItemReferralStatusBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            binding.tvStatus.setFontEnum(CustomTextView.FONT_ENUM.REGULAR)
            // layoutPosition is read at click time, so the position passed matches where the row
            // is now, not where it was created.
            binding.rlReferralStatus.setOnClickListener(View.OnClickListener { v: View? -> onItemClicked(layoutPosition) })
        }
    }

    /**
     * This block runs after the statusDataList = null initializer above, so the constructor list
     * assigned here is not overwritten.
     */
    init {
        setData(statusDataList)
    }
}
