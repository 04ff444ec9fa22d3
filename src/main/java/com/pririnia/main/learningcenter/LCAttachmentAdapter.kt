/*
 * Shows learning center materials in a RecyclerView, with each row giving the material's short
 * description rendered from HTML and a read-status label with a matching icon. The adapter keeps
 * its own list: the constructor copies any initial list, and setData replaces the contents and
 * redraws every row. A click on a row is passed, together with that row's ViewHolder, to the
 * listener set through setOnItemClickListener.
 */
package com.pririnia.main.learningcenter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.pririnia.databinding.ItemLcAttachmentBinding
import com.pririnia.extensions.toDrawableResourceLCMaterial
import com.pririnia.extensions.toTextResourceLCMaterial
import com.pririnia.main.thread.adapter.bindingadapter.common
import com.pririnia.view.recyclerview.OnItemClickListener

class LCAttachmentAdapter(private val context: Context, listLCMaterialModel: List<LCMaterialModel>?) : RecyclerView.Adapter<LCAttachmentAdapter.ViewHolder>() {

    /**
     * Private copy of the elements, so later changes to the caller's list do not reach the adapter
     * until setData is called.
     */
    private val listLCMaterialModel = mutableListOf<LCMaterialModel>()
    private var onItemClickListener: OnItemClickListener<ViewHolder>? = null

    /**
     * A null initial list leaves the adapter empty.
     */
    init { listLCMaterialModel?.let { this.listLCMaterialModel.addAll(it) } }
    fun setOnItemClickListener(onItemClickListener: OnItemClickListener<ViewHolder>) { this.onItemClickListener = onItemClickListener }
    override fun getItemCount() = listLCMaterialModel.size
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder { return ViewHolder(ItemLcAttachmentBinding.inflate(LayoutInflater.from(parent.context), parent, false)) }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val model = listLCMaterialModel[position]
        holder.binding.tvName.text = common.fromHtml(model.short_desc.toString(), true)
        // An is_read of 0 counts as new and any other value counts as read, while a type of 2
        // counts as required. Together the two flags pick both the label text and the icon; for
        // example, is_read 0 with type 2 gives the resources for isNew true and isRequired true.
        val isNew = model.is_read == 0
        val isRequired = model.type == 2
        holder.binding.tvReadStatus.text = context.getString(isNew.toTextResourceLCMaterial(isRequired))
        // Only the start-side drawable is set; the zeros leave top, end and bottom empty.
        holder.binding.tvReadStatus.setCompoundDrawablesWithIntrinsicBounds(isNew.toDrawableResourceLCMaterial(isRequired), 0,0,0)
    }

    internal fun setData(listLCMaterialModel: ArrayList<LCMaterialModel>) {
        this.listLCMaterialModel.clear()
        this.listLCMaterialModel.addAll(listLCMaterialModel)
        // Every row is rebound because no diff is computed.
        notifyDataSetChanged()
    }

    inner class ViewHolder(val binding: ItemLcAttachmentBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * The listener is read when the click happens, so a listener set after holders exist still
         * applies; if none is set, clicks do nothing.
         */
        init { binding.root.setOnClickListener { onItemClickListener?.onItemClick(it, this) } }
    }
}
