/*
 * Adapts a list of SpinnerDataModel entries to a spinner and shows each entry's value text in both
 * the closed view and the drop-down rows. Both view methods work the same way. On first use they
 * inflate the given layout and keep a holder in the view's tag for reuse, then set the text from
 * items by position.
 */
package com.pririnia.main.securerx.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import com.pririnia.R
import com.pririnia.main.securerx.model.SpinnerDataModel

/**
 * items is force-unwrapped when passed to the superclass, so constructing the adapter with a null
 * list throws at once.
 */
open class RxSpinnerAdapter(
    internal var context: Context,
    internal var textViewResourceId: Int,
    internal var items: ArrayList<SpinnerDataModel>?
) :
    ArrayAdapter<SpinnerDataModel>(context, textViewResourceId, items!!) {

    /**
     * Reads straight from items, so a null list throws here, and a position outside 0 until
     * items.size throws IndexOutOfBoundsException.
     */
    override fun getItem(position: Int): SpinnerDataModel {
        super.getItem(position)
        return items!![position]
    }

    override fun getItemId(position: Int): Long {
        return super.getItemId(position)
    }

    /**
     * getView and getDropDownView share this field and reassign it on every call, so it holds only
     * the holder of the row being bound at that moment.
     */
    private var viewHolder: ViewHolder? = null

    private class ViewHolder {
        var itemView: TextView? = null
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        var convertViews: View? = convertView
        super.getDropDownView(position, convertViews, parent)
        if (convertViews == null) {
            val inflater = LayoutInflater.from(getContext())
            convertViews = inflater.inflate(textViewResourceId, parent, false)
            viewHolder = ViewHolder()
            // The layout passed as textViewResourceId must contain a TextView with id textView, or
            // this cast fails.
            viewHolder?.itemView = convertViews?.findViewById<View>(R.id.textView) as TextView
            convertViews!!.tag = viewHolder
        } else {
            // Reads back the tag set when the view was inflated, so a convertView not made by this
            // adapter fails the cast.
            viewHolder = convertViews.tag as ViewHolder
        }
        if (items != null) {
            viewHolder?.itemView?.text = items!![position].value
        }
        return convertViews!!
    }

    @SuppressLint("ViewHolder")
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        var convertViews: View? = convertView
        if (convertViews == null) {
            val inflater = LayoutInflater.from(getContext())
            convertViews = inflater.inflate(textViewResourceId, parent, false)
            viewHolder = ViewHolder()
            viewHolder?.itemView = convertViews?.findViewById<View>(R.id.textView) as TextView
            convertViews!!.tag = viewHolder
        } else {
            viewHolder = convertViews.tag as ViewHolder
        }
        if (items != null) {
            viewHolder?.itemView?.text = items!![position].value
        }
        return convertViews!!
    }

}
