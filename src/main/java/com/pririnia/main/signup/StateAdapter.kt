/*
 * Shows state names in a RecyclerView, lets them be narrowed by typed text, and passes the tapped
 * StateData to a BottomSheetState listener. Two lists are kept. stateList is what is displayed,
 * and copyStateList is a full copy of the source. Filtering always searches copyStateList and
 * replaces stateList with the matches, so an earlier filter never narrows a later one. Both the
 * constructor and setDataList reset the two lists. setDataList does not redraw, so the caller has
 * to trigger a refresh.
 */
package com.pririnia.main.signup

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.recyclerview.widget.RecyclerView
import com.pririnia.databinding.ItemSpinnerCountryViewBinding
import com.pririnia.main.patientform.BottomSheetState
import com.pririnia.main.vaxigo.master.StateData
import java.util.Locale

class StateAdapter(
    context: Context,
    stateDataList: ArrayList<StateData>,
    onItemClickState: BottomSheetState.OnItemClickState
) :
    RecyclerView.Adapter<StateAdapter.ViewHolder>(), Filterable {
    private var mContext: Context
    /**
     * Holds the rows currently displayed. Replaced by filter results in publishResults.
     */
    private var stateList: ArrayList<StateData>?
    private var onItemClickState: BottomSheetState.OnItemClickState?
    private val mFilter = ItemFilter()
    /**
     * The adapter's own copy of every state. clear plus addAll keeps it separate from the list
     * that was passed in.
     */
    private var copyStateList: ArrayList<StateData> = arrayListOf()
    /**
     * Unlike UserAdapter, this method does not call notifyDataSetChanged.
     */
    fun setDataList(stateDataList: ArrayList<StateData>) {
        stateList = stateDataList
        copyStateList.clear()
        copyStateList.addAll(stateDataList)
    }

    init {
        this.mContext = context
        this.stateList = stateDataList
        this.onItemClickState = onItemClickState
        copyStateList.clear()
        copyStateList.addAll(stateDataList)
    }

    override fun getItemCount(): Int {
        return stateList?.size ?: 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ItemSpinnerCountryViewBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.binding.txtCountryName.text = stateList?.get(position)?.stateName
        // When the row is tapped, the item is looked up in the current stateList by the position
        // bound here.
        holder.itemView.setOnClickListener({
            onItemClickState?.ItemClickState(
                stateList?.get(position)
            )
        })
    }

    inner class ViewHolder(val binding: ItemSpinnerCountryViewBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun getFilter(): Filter {
        return mFilter
    }

    private inner class ItemFilter : Filter() {
        /**
         * Both sides are lowercased with the default locale, which makes this a case-insensitive
         * substring match. Example: "kar" matches "Karnataka". An empty prefix matches every state
         * that has a name. Entries whose stateName is null are never included.
         */
        override fun performFiltering(prefix: CharSequence): FilterResults {
            val filterString = prefix.toString().lowercase(Locale.getDefault())
            val results = FilterResults()
            // Android runs performFiltering on a worker thread, so the loop walks a snapshot
            // rather than the shared list.
            val list = copyStateList.toMutableList()
            val count = list.size
            val nlist = ArrayList<StateData>(count)
            var filterableString: StateData
            for (i in 0..<count) {
                filterableString = list[i]
                filterableString.stateName?.let {
                    if (it.lowercase(Locale.getDefault())
                            .contains(filterString)
                    ) {
                        nlist.add(filterableString)
                    }
                }
            }
            results.values = nlist
            results.count = nlist.size
            return results
        }

        /**
         * Runs on the UI thread. It replaces the displayed list with the matches and redraws every
         * row.
         */
        override fun publishResults(constraint: CharSequence, results: FilterResults) {
            if (results.values != null) {
                stateList = results.values as ArrayList<StateData>
            }
            notifyDataSetChanged()
        }
    }

}
