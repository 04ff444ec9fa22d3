/*
 * Lists learning center trainings in a RecyclerView, with each row showing the training's name and
 * an unread badge. Unread counts are not stored on the training model. They are looked up on each
 * bind in the map on LearningCenterProcess.self, keyed by training id, so the map must be filled
 * before binding, or setData must be called again afterwards to refresh the rows. The adapter
 * keeps its own copy of the list, which setData replaces in full, and passes row clicks with their
 * ViewHolder to the registered listener.
 */
package com.pririnia.main.learningcenter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.pririnia.databinding.ItemHeaderLcTrainingBinding
import com.pririnia.extensions.showHideAzView
import com.pririnia.view.recyclerview.OnItemClickListener

class LCTrainingAdapter(private val context: Context, listLCTrainingModel: List<LCTrainingModel>?) : RecyclerView.Adapter<LCTrainingAdapter.ViewHolder>() {

    private val listLCTrainingModel = mutableListOf<LCTrainingModel>()
    private var onItemClickListener: OnItemClickListener<ViewHolder>? = null
    /**
     * Captured once at construction; because the map is read at bind time, a rebind picks up
     * changed counts.
     */
    private val mLearningCenterProcess = LearningCenterProcess.self

    init { listLCTrainingModel?.let { this.listLCTrainingModel.addAll(it) } }
    fun setOnItemClickListener(onItemClickListener: OnItemClickListener<ViewHolder>) { this.onItemClickListener = onItemClickListener }
    override fun getItemCount() = listLCTrainingModel.size
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder { return ViewHolder(ItemHeaderLcTrainingBinding.inflate(LayoutInflater.from(parent.context), parent, false)) }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val model = listLCTrainingModel[position]
        // A training that is missing from the map gets null here, which gives a count of 0.
        val lcUnreadItem: LearningCenterProcess.LCUnreadItem? = if (mLearningCenterProcess.mapParentChildGroupUnreadCount.containsKey(model.id)) mLearningCenterProcess.mapParentChildGroupUnreadCount[model.id] else null
        val unreadCount = if (lcUnreadItem != null) lcUnreadItem.unread_count else 0
        // A null name is shown as empty text.
        holder.binding.tvName.text = model.name?:""
        holder.binding.tvCount.text = unreadCount.toString()
        // The badge shows only when the count is above zero; for example, 3 unread shows "3" and 0
        // hides the badge.
        holder.binding.tvCount.showHideAzView(unreadCount > 0)
    }

    internal fun setData(listLCTrainingModel: ArrayList<LCTrainingModel>) {
        this.listLCTrainingModel.clear()
        this.listLCTrainingModel.addAll(listLCTrainingModel)
        notifyDataSetChanged()
    }

    inner class ViewHolder(val binding: ItemHeaderLcTrainingBinding) : RecyclerView.ViewHolder(binding.root) {
        init { binding.root.setOnClickListener { onItemClickListener?.onItemClick(it, this) } }
    }
}
