/*
 * Shows patients as checkable rows labelled with first and last name, with at most one row
 * checked, chosen by the index in selected. The caller supplies the rows with setData and the
 * click handling with setOnItemClickListener. SimpleRecyclerAdapter drives getAdapterItemCount,
 * onCreateHolder and onBindHolder. A click on a row's checkbox passes the holder to the listener,
 * and the listener is expected to assign selected, which redraws the list.
 */
package com.pririnia.main.vaxigo.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.pririnia.R
import com.pririnia.databinding.ItemVaxigoHealthcareBinding
import com.pririnia.utils.Common
import com.pririnia.view.CustomTextView
import com.pririnia.view.recyclerview.OnItemClickListener
import com.pririnia.view.recyclerview.SimpleRecyclerAdapter

class SelectPatientRvAdapter(context: Context) : SimpleRecyclerAdapter<SelectPatientRvAdapter.SelectPatientHolder>(context) {
    val TAG: Class<SelectPatientRvAdapter> = SelectPatientRvAdapter::class.java

    /**
     * A value of -1 matches no position, so no row is checked; the setter redraws every row, which
     * also unchecks the previously selected one.
     */
    var selected = -1
        set(selected) {
            field = selected
            notifyDataSetChanged()
        }

    private val common: Common?
    private var onItemClickListener: OnItemClickListener<SelectPatientHolder>? = null
    private var patientList: List<com.pririnia.main.vaxigo.model.PatientDiseaseDetailData.Patient>? = null

    init {
        common = Common.getSelf()
    }

    override fun getAdapterItemCount(): Int {
        return if (patientList == null) 0 else patientList!!.size
    }

    fun setOnItemClickListener(onItemClickListener: OnItemClickListener<SelectPatientHolder>) {
        this.onItemClickListener = onItemClickListener
    }

    /**
     * No refresh is triggered here, so the caller must notify the adapter or assign selected
     * afterwards.
     */
    fun setData(patientList: List<com.pririnia.main.vaxigo.model.PatientDiseaseDetailData.Patient>) {
        this.patientList = patientList
    }

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): SelectPatientHolder {
        return SelectPatientHolder(ItemVaxigoHealthcareBinding.inflate(LayoutInflater.from(context),parent,false))
    }

    /**
     * Returns null when the list is missing or empty; otherwise the position must be within the
     * list's bounds.
     */
    fun getItem(position: Int): com.pririnia.main.vaxigo.model.PatientDiseaseDetailData.Patient? {
        return if (patientList != null && patientList!!.isNotEmpty()) {
            patientList!![position]
        } else null
    }

    override fun onBindHolder(holder: SelectPatientHolder, position: Int) {
        val item = getItem(position)
        if (item != null) {
            // For example, first_name "A" and last_name "B" show as "A B".
            holder.binding.cbChecked.text = item.first_name+" "+item.last_name
            // The checked state is recomputed from selected on every bind, so a row stays checked
            // only while its position equals selected.
            holder.binding.cbChecked.isChecked = this.selected==position
        }
    }

    inner class SelectPatientHolder(val binding: ItemVaxigoHealthcareBinding) : RecyclerView.ViewHolder(binding.root), View.OnClickListener {
        init {
            binding.cbChecked.setButtonDrawable(R.drawable.selector_rb_vaxigo_add_patient)
            binding.cbChecked.setTypeface(common?.getTypeface(CustomTextView.FONT_ENUM.LIGHT.ordinal))
            // Only the left padding is cleared; the top, right and bottom padding keep their
            // values.
            itemView.setPadding(0, itemView.paddingTop, itemView.paddingRight,itemView.paddingBottom)
            binding.cbChecked.setOnClickListener(this)
        }

        override fun onClick(v: View) {
            if (onItemClickListener != null) {
                // The holder itself is passed so the listener can read its position.
                onItemClickListener!!.onItemClick(v, this)
            }
        }
    }
}
