/*
 * Binds kiosk profiles to clickable card rows and narrows them by name. The constructor list is
 * the source for every search, while a second list holds the rows currently shown. Item count,
 * binding and clicks all read that second list. The filter keeps the profiles whose profile_name
 * contains the query, ignoring case, and publishResults swaps in the new list and redraws. A
 * tapped card reports the model at that row to the listener set through
 * setKioskProfileItemClickListener.
 */
package com.pririnia.main.kiosk

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.recyclerview.widget.RecyclerView
import com.pririnia.R
import com.pririnia.databinding.ItemSimpleRowBinding
import com.pririnia.main.interfaces.click.KioskProfileItemClickListener
import com.pririnia.utils.Common
import java.util.Locale

class KioskProfileListAdapter(
    private var context: Context,
    private val listKioskProfileModel: ArrayList<KioskProfileModel>
) : RecyclerView.Adapter<KioskProfileListAdapter.ViewHolder>(), Filterable {

    /**
     * These are the rows currently displayed. The filter result or setData replaces them, and
     * listKioskProfileModel is never modified.
     */
    private var listFilterKioskProfileModel = ArrayList<KioskProfileModel>()
    private val common = Common.self
    private var iKioskProfileItemClickListener: KioskProfileItemClickListener? = null

    init {
        // Starts with every profile shown, so the full list appears before any search.
        listFilterKioskProfileModel.clear()
        listFilterKioskProfileModel.addAll(listKioskProfileModel)
    }

    override fun getItemCount(): Int {
        return listFilterKioskProfileModel.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(ItemSimpleRowBinding.inflate(LayoutInflater.from(context), parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val model = listFilterKioskProfileModel[position]
        // A null profile_name is shown as empty text.
        holder.binding.textView.text = common.getStringValueWithDefaultValue(model.profile_name, "")
    }

    inner class ViewHolder(val binding: ItemSimpleRowBinding) : RecyclerView.ViewHolder(binding.root),
        View.OnClickListener {
        init {
            // The arrow, background and click effect do not depend on the item, so they are
            // applied once per holder here rather than on every bind.
            binding.textView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_keyboard_arrow_right_black_36dp, 0)
            binding.cardView.setCardBackgroundColor(Color.WHITE)
            common.setCardViewClickEffect(context, binding.cardView, 4)
            binding.cardView.setOnClickListener(this)
        }

        override fun onClick(v: View) {
            when (v.id) {
                R.id.cardView -> {
                    if (iKioskProfileItemClickListener != null) {
                        // layoutPosition indexes the displayed list. After a search, the click
                        // therefore reports the filtered item at that row, not the item at the
                        // same index of the full list.
                        iKioskProfileItemClickListener?.itemClick(listFilterKioskProfileModel[layoutPosition])
                    }
                }
            }

        }

    }

    fun setKioskProfileItemClickListener(iKioskProfileItemClickListener: KioskProfileItemClickListener) {
        this.iKioskProfileItemClickListener = iKioskProfileItemClickListener
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            override fun performFiltering(constraint: CharSequence?): FilterResults {
                // Android's Filter runs performFiltering off the main thread, so this method only
                // reads the source list and builds a new one.
                val charString = constraint.toString()
                val resultList = if (charString.isEmpty()) {
                    // An empty query returns a copy of every profile, which undoes any earlier
                    // narrowing.
                    ArrayList(listKioskProfileModel)
                } else {
                    val filteredList = ArrayList<KioskProfileModel>()
                    for (row in listKioskProfileModel) {
                        // Both sides are lower-cased with Locale.ROOT, so the query "cli" matches
                        // "City Clinic". A null profile_name never matches a non-empty query.
                        if (row.profile_name?.lowercase(Locale.ROOT)?.contains(charString.lowercase(Locale.ROOT)) == true) {
                            filteredList.add(row)
                        }
                    }
                    filteredList
                }
                val filterResults = FilterResults()
                filterResults.values = resultList
                return filterResults
            }

            override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
                // Runs on the main thread. The displayed list becomes the new result object, so
                // later setData calls refill that object.
                listFilterKioskProfileModel = results!!.values as ArrayList<KioskProfileModel>
                notifyDataSetChanged()
            }
        }
    }

    /**
     * Copies the given list into the displayed rows only. Later searches still start from the list
     * passed to the constructor.
     */
    fun setData(listKioskProfileModel: ArrayList<KioskProfileModel>) {
        listFilterKioskProfileModel.clear()
        listFilterKioskProfileModel.addAll(listKioskProfileModel)
        notifyDataSetChanged()
    }
}
