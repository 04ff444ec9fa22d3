/*
 * A RecyclerView adapter shows county names in the country row layout and filters them by name
 * substring. listCounty is what the rows display. copyCountyList is a snapshot of the full data
 * that every filter pass searches, so widening the query brings back removed rows. Both lists are
 * set at construction and again by setDataList. A tapped row's county goes to onItemClickState.
 */
package com.pririnia.main.signup

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.recyclerview.widget.RecyclerView
import com.pririnia.databinding.ItemSpinnerCountryViewBinding
import com.pririnia.main.patientform.BottomSheetCounty
import com.pririnia.main.vaxigo.master.CountyModel
import java.util.Locale

class CountyAdapter(context: Context, stateDataList: ArrayList<CountyModel>, onItemClickState: BottomSheetCounty.OnItemClickCounty) : RecyclerView.Adapter<CountyAdapter.ViewHolder>(), Filterable {

    private val mFilter = ItemFilter()

    /**
     * This list is never null, so the filter can iterate it without checks.
     */
    private var copyCountyList: ArrayList<CountyModel> = ArrayList()
    private var mContext: Context? = null
    private var listCounty: ArrayList<CountyModel>? = null
    var onItemClickState: BottomSheetCounty.OnItemClickCounty? = null

    init {
        this.mContext = context
        // This holds the caller's own list, while the snapshot below is a copy.
        this.listCounty = stateDataList
        copyCountyList.clear()
        copyCountyList.addAll(stateDataList)
        this.onItemClickState = onItemClickState
    }

    /**
     * Both lists are replaced, but no notify call is made here, so callers must refresh the view
     * themselves.
     */
    fun setDataList(stateDataList: ArrayList<CountyModel>){
        this.listCounty = stateDataList
        copyCountyList.clear()
        copyCountyList.addAll(stateDataList)
    }


    override fun getItemCount(): Int = listCounty?.size ?: 0

    inner class ViewHolder(val binding: ItemSpinnerCountryViewBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        /**
         * Inflation uses the adapter's stored context rather than the parent's.
         */
        val binding: ItemSpinnerCountryViewBinding = ItemSpinnerCountryViewBinding.inflate(LayoutInflater.from(mContext), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Only the county name is bound, and the layout's image view is left untouched.
        holder.binding.txtCountryName.text = listCounty?.get(position)?.countyName
        holder.itemView.setOnClickListener {
            if (onItemClickState != null) {
                onItemClickState!!.ItemClickCounty(listCounty?.get(position))
            }
        }
    }

    override fun getFilter(): Filter {
        return mFilter
    }

    private inner class ItemFilter : Filter() {
        override fun performFiltering(constraint: CharSequence): FilterResults {
            // Lowercasing both sides makes matching case-insensitive. An empty query keeps every
            // county that has a name.
            val filterString = constraint.toString().lowercase(Locale.getDefault())

            val results = FilterResults()
            val list = copyCountyList.toMutableList()
            val filterableString = ArrayList<CountyModel>()


            for (i in list.indices) {
                val filterableStringName = list[i].countyName
                // Counties with a null name are skipped.
                if (filterableStringName != null && filterableStringName.lowercase(Locale.getDefault()).contains(filterString)) {
                    filterableString.add(list[i])
                }
            }
            results.values = filterableString
            results.count = filterableString.size
            return results
        }

        override fun publishResults(constraint: CharSequence, results: FilterResults) {
            if (results.values != null) {
                // The displayed list becomes a new list of matches, while the snapshot stays
                // unchanged.
                listCounty = results.values as ArrayList<CountyModel>
            }
            notifyDataSetChanged()
        }
    }
}
