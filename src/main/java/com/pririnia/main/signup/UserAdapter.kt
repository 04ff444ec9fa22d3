/*
 * Shows users as "First Last" names in a RecyclerView, filters them by typed text, and passes the
 * tapped UserModel to a BottomSheetUser listener. Two lists are kept. userList is what is
 * displayed, and copyStateList is a full copy of the source. Filtering always searches
 * copyStateList and replaces userList with the matches. setDataList resets both lists and redraws.
 * The filter matches against fullName, while the row shows the capitalised first and last names,
 * so what a user types may not match the text that is displayed.
 */
package com.pririnia.main.signup

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.recyclerview.widget.RecyclerView
import com.pririnia.databinding.ItemSpinnerCountryViewBinding
import com.pririnia.main.patientform.BottomSheetUser
import com.pririnia.main.thread.adapter.bindingadapter.common
import com.pririnia.main.user.UserModel
import java.util.Locale

class UserAdapter(
    context: Context,
    stateDataList: ArrayList<UserModel>,
    onItemClickState: BottomSheetUser.OnItemClick
) :
    RecyclerView.Adapter<UserAdapter.ViewHolder>(), Filterable {
    private var mContext: Context
    /**
     * Holds the rows currently displayed. Replaced by filter results in publishResults.
     */
    private var userList: ArrayList<UserModel>?
    private var onItemClickState: BottomSheetUser.OnItemClick?
    private val mFilter = ItemFilter()
    /**
     * The adapter's own copy of every user. The filter always reads this list, so earlier filters
     * never narrow later ones.
     */
    private var copyStateList: ArrayList<UserModel> = arrayListOf()
    fun setDataList(stateDataList: ArrayList<UserModel>) {
        userList = stateDataList
        copyStateList.clear()
        copyStateList.addAll(stateDataList)
        // Redraws straight away, unlike StateAdapter.setDataList.
        notifyDataSetChanged()
    }

    init {
        this.mContext = context
        this.userList = stateDataList
        this.onItemClickState = onItemClickState
        copyStateList.clear()
        copyStateList.addAll(stateDataList)
    }

    override fun getItemCount(): Int {
        return userList?.size ?: 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ItemSpinnerCountryViewBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val data = userList?.get(position)
        // Each name part is capitalised through common.setCapitalizeFirstChar, and trim removes
        // the joining space when a part is empty. Example: "ann" and "lee" become "Ann Lee".
        var name =
            "${common.setCapitalizeFirstChar(data?.first_name)} ${
                common.setCapitalizeFirstChar(
                    data?.last_name
                )
            }".trim()
        holder.binding.txtCountryName.text = name
        // When the row is tapped, the item is looked up in the current userList by the position
        // bound here.
        holder.itemView.setOnClickListener({
            onItemClickState?.ItemClick(
                userList?.get(position)
            )
        })
    }

    inner class ViewHolder(val binding: ItemSpinnerCountryViewBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun getFilter(): Filter {
        return mFilter
    }

    private inner class ItemFilter : Filter() {
        override fun performFiltering(prefix: CharSequence): FilterResults {
            // Both sides are lowercased with the default locale, which makes this a
            // case-insensitive substring match. An empty prefix keeps every user that has a
            // fullName.
            val filterString = prefix.toString().lowercase(Locale.getDefault())
            val results = FilterResults()
            // Android runs performFiltering on a worker thread, so the loop walks a snapshot
            // rather than the shared list.
            val list = copyStateList.toMutableList()
            val count = list.size
            val nlist = ArrayList<UserModel>(count)
            var filterableString: UserModel
            for (i in 0..<count) {
                filterableString = list[i]
                // Users whose fullName is null are never included in the results.
                filterableString.fullName?.let {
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
                userList = results.values as ArrayList<UserModel>
            }
            notifyDataSetChanged()
        }
    }

}
