/*
 * Drop-down adapter for choosing lab tests by name: items is the shown list, rewritten by the
 * filter, and allLabTests is the full list it searches. Picking a row puts the test's name into
 * the field.
 */
package com.pririnia.main.labrx.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Filter
import android.widget.TextView

import com.pririnia.R
import com.pririnia.main.labrx.LabTests

class LabRxTestAutoCompleteAdapter(internal var context: Context, internal var textViewResourceId: Int, internal var items: ArrayList<LabTests>, internal var allLabTests: ArrayList<LabTests>) :
        ArrayAdapter<LabTests>(context, textViewResourceId, items) {

    /**
     * Holds only the holder of the row bound last; each getView call replaces it.
     */
    private var viewHolder: ViewHolder? = null

    override fun getCount(): Int {
        return items.size
    }

    override fun getItem(position: Int): LabTests {
        return items[position]
    }

    override fun getItemId(position: Int): Long {
        // A null id maps to 0; an id that is not a number makes toLong throw
        // NumberFormatException.
        return (items[position].id ?: "0").toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view: View?
        if (convertView == null) {
            view = LayoutInflater.from(context).inflate(textViewResourceId, parent,
                    false)
            viewHolder = ViewHolder()
            viewHolder!!.itemView = view
                    ?.findViewById<View>(R.id.textView) as TextView
            view.tag = viewHolder
        } else {
            view = convertView
            // Recycled rows carry their holder in the tag set when first inflated.
            viewHolder = convertView.tag as ViewHolder
        }
        viewHolder?.itemView?.text = (items[position].testName)

        return view!!
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            override fun convertResultToString(resultValue: Any): String {
                return (resultValue as LabTests).testName ?: ""
            }

            override fun performFiltering(constraint: CharSequence?): FilterResults {
                val filterResults = FilterResults()
                // A null constraint leaves the results empty with count 0, which publishResults
                // treats as a reset.
                if (constraint != null) {
                    // Case-insensitive match on the test name
                    val rs = allLabTests.filter { it.testName != null && it.testName!!.contains(constraint.toString(), true) }
                    filterResults.values = rs
                    filterResults.count = rs.size
                }
                return filterResults
            }

            override fun publishResults(constraint: CharSequence?, results: FilterResults) {
                // Runs on the main thread: a constraint such as "glu" with matches replaces the
                // items and refreshes; a typed constraint with no match leaves the list empty
                // without a notify; a null constraint restores every test and invalidates the
                // view.
                items.clear()
                if (results.count > 0) {
                    items.addAll((results.values as List<*>).filterIsInstance<LabTests>())
                    notifyDataSetChanged()
                    return
                }
                if (constraint == null) {
                    items.addAll(allLabTests)
                    notifyDataSetInvalidated()
                }
            }
        }
    }


    private class ViewHolder {
        var itemView: TextView? = null
    }
}
