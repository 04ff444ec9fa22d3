package com.pririnia.main.securerx.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import com.pririnia.R
import com.pririnia.main.securerx.model.SearchMedicationModel

/**
 * The list is also handed to ArrayAdapter, so a null list fails here at construction; the adapter
 * reads rows from this same list.
 */
class RxAutoCompleteAdapter(
    context: Context, private val textViewResourceId: Int,
    private val items: ArrayList<SearchMedicationModel>?
) : ArrayAdapter<SearchMedicationModel?>(context, textViewResourceId, items!!) {
    /**
     * One holder field shared by every row; each getView/getDropDownView call overwrites it, so it
     * only refers to the row currently being bound.
     */
    private var viewHolder: ViewHolder? = null

    override fun getItem(position: Int): SearchMedicationModel {
        // Returns the entry from the adapter's current, possibly filtered, list; a position outside it throws.
        return super.getItem(position)!!
    }

    override fun getDropDownView(position: Int, cnvtView: View?, prnt: ViewGroup): View {
        var convertView = cnvtView
        super.getDropDownView(position, convertView, prnt)
        if (convertView == null) {
            convertView = LayoutInflater.from(context)
                .inflate(textViewResourceId, prnt, false)
            viewHolder = ViewHolder()
            // The layout passed as textViewResourceId must contain R.id.textView, otherwise this
            // cast throws.
            viewHolder!!.itemView = convertView.findViewById<View>(R.id.textView) as TextView
            convertView.tag = viewHolder
        } else {
            // Reused rows carry the holder stored in their tag when they were first inflated.
            viewHolder = convertView.tag as ViewHolder
        }
        if (items != null && viewHolder != null && viewHolder!!.itemView != null) viewHolder!!.itemView!!.text =
            getItem(position).value

        return convertView
    }

    /**
     * A ViewHolder keeps references to children views to avoid unneccessary calls
     * to findViewById() on each row.
     */
    private class ViewHolder {
        var itemView: TextView? = null
    }


    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        var convertView = convertView

        // When convertView is not null, we can reuse it directly, there is no need
// to reinflate it. We only inflate a new View when the convertView supplied
// by ListView is null.
        if (convertView == null) {
            convertView = LayoutInflater.from(context)
                .inflate(textViewResourceId, parent, false)
// Creates a ViewHolder and store a reference to the child view
// we want to bind data to.
            viewHolder = ViewHolder()
            viewHolder!!.itemView = convertView.findViewById<View>(R.id.textView) as TextView
            convertView.tag = viewHolder
        } else {
// Get the ViewHolder back to get fast access to the TextView.
            viewHolder = convertView.tag as ViewHolder
        }
        // Bind the data efficiently with the holder
        if (items != null && viewHolder != null && viewHolder!!.itemView != null) viewHolder!!.itemView!!.text =
            getItem(position).value
        return convertView
    }
}
