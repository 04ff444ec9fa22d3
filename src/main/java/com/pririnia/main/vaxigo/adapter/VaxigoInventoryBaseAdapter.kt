/*
 * Supplies inventory vaccines to a spinner-style list in which only rows whose is_expired equals
 * "0" (ignoring case) can be picked. isEnabled and getView apply the same test, so an expired row
 * is both unselectable and drawn faded in red. getView reuses a recycled row by keeping its
 * binding in the view's tag.
 */
package com.pririnia.main.vaxigo.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter

import com.pririnia.R
import com.pririnia.databinding.ItemSpinnerViewBinding
import com.pririnia.main.vaxigo.model.InventoryVaccineModel
import com.pririnia.utils.Common

import java.util.ArrayList

class VaxigoInventoryBaseAdapter constructor(context: Context, listInventory: ArrayList<InventoryVaccineModel>) : BaseAdapter() {

    private var listInventoryVaccineModel = listInventory
    private val EXPIRED_FLAG_NOT = "0"
    private val ALPHA_ENABLED = 1.0f
    private val ALPHA_DISABLED = 0.5f
    private val inflater: LayoutInflater
    private var common = Common.self
    internal var context: Context? = null

    init {
        this.context = context
        inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
    }

    /**
     * Only replaces the list reference; no observers are notified here.
     */
    fun setData(listInventory: ArrayList<InventoryVaccineModel>) {
        listInventoryVaccineModel = listInventory
    }

    override fun isEnabled(position: Int) = listInventoryVaccineModel[position].is_expired.equals(EXPIRED_FLAG_NOT, true)

    override fun getCount() = listInventoryVaccineModel.size

    override fun getItem(position: Int): Any = listInventoryVaccineModel[position]

    /**
     * Every row reports id 0.
     */
    override fun getItemId(position: Int) = 0L

    override fun getView(position: Int, convertView: View?, viewGroup: ViewGroup?): View? {
        val layoutView: View
        val bindingSpinner: ItemSpinnerViewBinding
        if (convertView == null) {
            bindingSpinner = ItemSpinnerViewBinding.inflate(LayoutInflater.from(context), viewGroup, false)
            layoutView = bindingSpinner.root
            // Keeping the binding in the tag lets the else branch recover it from a recycled view
            // without inflating again.
            layoutView.tag = bindingSpinner
        } else {
            layoutView = convertView
            bindingSpinner = layoutView.tag as ItemSpinnerViewBinding
        }

        val model = listInventoryVaccineModel[position]

        bindingSpinner.textView.text = model.text

        val flag = model.is_expired.equals(EXPIRED_FLAG_NOT, true)

        bindingSpinner.textView.isEnabled = flag
        // Unselectable rows drop to half opacity, and the next line turns their text light red.
        bindingSpinner.textView.alpha = if (flag) ALPHA_ENABLED else ALPHA_DISABLED
        bindingSpinner.textView.setTextColor(common.getColor(context, if (flag) R.color.text_color else R.color.light_red))

        return layoutView
    }
}
