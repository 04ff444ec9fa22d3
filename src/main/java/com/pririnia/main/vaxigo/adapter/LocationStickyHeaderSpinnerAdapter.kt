/*
 * Backs a spinner of vaccine locations that can be narrowed by typed text and shown grouped under
 * bold category headers that can't be picked. The filter matches names against the full itemList
 * without regard to case. publishResults then regroups the matches into filteredItems, which
 * getCount, getItem and both view methods read. Until a filter has run, filteredItems is just a
 * copy of itemList, so the built headers appear only after the first filtering.
 */
package com.pririnia.main.vaxigo.adapter

import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Filter
import android.widget.Filterable
import android.widget.TextView
import com.pririnia.R
import com.pririnia.main.vaxigo.model.VaccineLocationModel
import com.pririnia.utils.Common

class LocationStickyHeaderSpinnerAdapter(context: Context, private val itemList: ArrayList<VaccineLocationModel>) : ArrayAdapter<VaccineLocationModel>(context, R.layout.item_spinner_view, itemList), Filterable {


    var filteredItems: ArrayList<VaccineLocationModel> = ArrayList()

    init {
        filteredItems.addAll(itemList)
    }


    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        return createView(position, convertView, parent, R.layout.item_spinner_view)
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        val isHeader = filteredItems[position].isHeader

        val layout = R.layout.item_spinner_view
        return createView(position, convertView, parent, layout)
    }

    /**
     * The closed spinner and the dropdown share one layout. Because a recycled convertView may
     * have been a header before, the typeface and enabled state are set again on every call.
     */
    private fun createView(position: Int, convertView: View?, parent: ViewGroup, layout: Int): View {
        val view = convertView ?: LayoutInflater.from(context).inflate(layout, parent, false)

        val textView = view.findViewById<TextView>(R.id.textView)!!
        textView.text = filteredItems[position].name
        textView.setTypeface(null, if (filteredItems[position].isHeader) Typeface.BOLD else Typeface.NORMAL)

        if (filteredItems[position].isHeader) {
            view.isEnabled = false
        } else {
            view.isEnabled = true
        }

        return view
    }


    override fun getCount() = filteredItems.size

    override fun getItem(position: Int) = filteredItems[position]

    /**
     * Returning false makes the list ask isEnabled for each position, and isEnabled rejects header
     * rows so they can't be selected.
     */
    override fun areAllItemsEnabled() = false

    override fun isEnabled(position: Int) = !filteredItems[position].isHeader


    override fun getFilter(): Filter {
        return object : Filter() {
            override fun performFiltering(constraint: CharSequence?): FilterResults {
                val results = FilterResults()
                // A null or empty constraint brings back the whole itemList, which publishResults
                // still regroups.
                if (constraint.isNullOrEmpty()) {
                    results.values = itemList
                    results.count = itemList.size
                } else {
                    val filteredList = itemList.filter {
                        // This is a substring match that ignores case, so "ph" matches "Pharmacy".
                        it.name?.lowercase()?.contains(constraint.toString().lowercase(), true) == true
                    }
                    results.values = filteredList
                    results.count = filteredList.size
                }
                return results
            }

            override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
                // Replaces the list the adapter shows and redraws the spinner.
                filteredItems = groupByCategory(results?.values as ArrayList<VaccineLocationModel>)
                notifyDataSetChanged()
            }


            /**
             * Existing header rows are dropped first, and the remaining locations are grouped by
             * category in the order each category first appears. A new header is placed before
             * each group, except where Common's isStringEmpty rejects the category, whose
             * locations go in with no header. distinct() then removes entries that
             * VaccineLocationModel's equals judges to be the same.
             */
            fun groupByCategory(dataList: ArrayList<VaccineLocationModel>): ArrayList<VaccineLocationModel> {
                val groupedList = ArrayList<VaccineLocationModel>()

                dataList.filter { !it.isHeader }.groupBy { it.category }.forEach { (category, locations) ->

                    if (!Common.self.isStringEmpty(category)) {
                        val header = VaccineLocationModel()
                        header.id = category
                        header.name = category
                        header.category = category
                        header.id = category
                        header.isHeader = true
                        groupedList.add(header)

                    }

                    groupedList.addAll(locations)
                }

                val distinctList = ArrayList<VaccineLocationModel>()

                distinctList.addAll(groupedList.distinct())

                return distinctList
            }

        }
    }


}
