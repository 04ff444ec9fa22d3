package com.pririnia.main.vaxigo.adapter

import androidx.recyclerview.widget.RecyclerView

import com.pririnia.main.vaxigo.model.VaxigoDiseaseData

abstract class VaxigoDiseaseAdapter<VH : RecyclerView.ViewHolder>(var arrayListDisease: ArrayList<VaxigoDiseaseData>?) : RecyclerView.Adapter<VH>() {
    init {
        setHasStableIds(true)
    }

    // One extra row follows the diseases
    override fun getItemCount(): Int {
        // For example, three diseases give four rows, and the last row has no disease.
        return  if (arrayListDisease != null) arrayListDisease!!.size + 1 else 0
    }

    fun setDisease(arrayList: ArrayList<VaxigoDiseaseData>?) {
        // The old list is the caller's and is left as it is; the new one replaces it.
        arrayListDisease = arrayList
        notifyDataSetChanged()
    }

    fun getItem(position: Int): VaxigoDiseaseData {
        return (if (arrayListDisease != null) arrayListDisease!![position] else null)!!
    }

    override fun getItemId(position: Int): Long {
        // Disease rows get IDs from their hash code, while the extra last row uses its position.
        return if (position < itemCount - 1) {
            getItem(position).hashCode().toLong()
        } else {
            position.toLong()
        }
    }
}
