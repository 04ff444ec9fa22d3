/*
 * Shows a list of SpecializationType rows where each tap on a card flips that item's isSelected
 * flag, so any number of rows can be selected at once. Selection lives in the model objects of the
 * list passed in, so the caller's list reflects the choices. onBindViewHolder draws that state as
 * the selected text and icon plus a grey card background.
 */
package com.pririnia.main.securerx.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.pririnia.R
import com.pririnia.databinding.ItemSimpleSelectionRowBinding
import com.pririnia.main.securerx.model.SpecializationType
import com.pririnia.utils.Common

class DegreeSelectionAdapter(private val mContext: Context, list: ArrayList<SpecializationType>) : RecyclerView.Adapter<DegreeSelectionAdapter.ViewHolder>() {
    private var listSpecialization = ArrayList<SpecializationType>()
    private var common: Common? = null

    init {
        this.listSpecialization = list
        common = Common.self
    }

    override fun getItemCount(): Int {
        return listSpecialization.size
    }

    /**
     * Replaces the list reference only. The rows are not redrawn until the caller notifies the
     * adapter.
     */
    fun setData(list: ArrayList<SpecializationType>) {
        this.listSpecialization = list
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val mViewDataBinding: ItemSimpleSelectionRowBinding = ItemSimpleSelectionRowBinding.inflate(LayoutInflater.from(mContext), parent, false)
        return ViewHolder(mViewDataBinding)
    }

    override fun onBindViewHolder(mViewHolder: ViewHolder, position: Int) {
        val specialization: SpecializationType = listSpecialization[position]
        val binding: ItemSimpleSelectionRowBinding = mViewHolder.binding
        binding.textView.text = specialization.name ?: ""
        binding.textView.setSelected(specialization.isSelected)
        binding.ivSelect.setSelected(specialization.isSelected)
        // Selected rows get a light grey card; the others are white.
        binding.cardView.setCardBackgroundColor(if (specialization.isSelected) Color.parseColor("#F1F1F1") else Color.parseColor("#FFFFFF"))
    }

    inner class ViewHolder(val binding: ItemSimpleSelectionRowBinding) : RecyclerView.ViewHolder(binding.root), View.OnClickListener {
        override fun onClick(view: View) {
            // Only the card has this listener. The toggle changes the item at layoutPosition, and
            // notifyDataSetChanged rebinds every row so the new state shows.
            if (view.id == R.id.cardView) {
                val specialization: SpecializationType = listSpecialization[layoutPosition]
                listSpecialization[layoutPosition].isSelected = !specialization.isSelected
                notifyDataSetChanged()
            }
        }

        init {
            common!!.setCardViewClickEffect(mContext, binding.cardView, 2)
            binding.cardView.setOnClickListener(this)
        }
    }
}
