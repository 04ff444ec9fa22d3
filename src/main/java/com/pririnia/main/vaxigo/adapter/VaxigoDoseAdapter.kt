/*
 * Holds a nullable list of dose rows for subclasses and reports stable ids derived from each
 * item's hashCode. setDose swaps the list and redraws every row, while getItem throws if called
 * while the list is null.
 */
package com.pririnia.main.vaxigo.adapter

import androidx.recyclerview.widget.RecyclerView

import com.pririnia.main.vaxigo.model.VaxigoDoseData

import java.util.ArrayList

abstract class VaxigoDoseAdapter<VH : RecyclerView.ViewHolder>(private var arrayListDisease: ArrayList<VaxigoDoseData>?) : RecyclerView.Adapter<VH>() {
    internal var apptId = -1L

    init {
        setHasStableIds(true)
    }

    override fun getItemCount(): Int = arrayListDisease?.run { size } ?: 0

    fun setDose(arrayList: ArrayList<VaxigoDoseData>) {
        this.arrayListDisease = arrayList
        notifyDataSetChanged()
    }

    fun setApptId(apptId: Long) {
        this.apptId = apptId
    }

    fun getItem(position: Int) = arrayListDisease!![position]

    /**
     * Items with equal hashCodes get equal ids, so rows that hash alike share one stable id.
     */
    override fun getItemId(position: Int) = getItem(position).hashCode().toLong()
}
