/*
 * Feeds a spinner the names from rxInfoTypesList. Both the closed view and each drop-down row
 * inflate a new ItemSpinnerViewBinding on every call and ignore the view passed in for reuse, so
 * no state carries between rows.
 */
package com.pririnia.main.securerx.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.core.content.ContextCompat
import com.pririnia.R
import com.pririnia.databinding.ItemSpinnerViewBinding
import com.pririnia.main.addressbook.ProviderGroupModel

class RxOrderBehalfOfLocationAdapter(context: Context, textViewResourceId: Int, private val rxInfoTypesList: ArrayList<ProviderGroupModel>) :
    ArrayAdapter<ProviderGroupModel?>(context, textViewResourceId, rxInfoTypesList) {
    private val inflater: LayoutInflater


    init {
        // The inflater is fetched once and shared by every inflation in getViewBinding.
        inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
    }

    override fun getDropDownView(position: Int, saveView: View?, container: ViewGroup): View {
        var saveView = saveView
        val itemSpinnerViewBinding = getViewBinding(container)
        itemSpinnerViewBinding.textView.text = rxInfoTypesList.get(position).name

        // Only drop-down rows get text_color set. The closed view keeps the layout's own text
        // color.
        itemSpinnerViewBinding.textView.setTextColor(
            ContextCompat.getColor(
                context, R.color.text_color
            )
        )
        saveView = itemSpinnerViewBinding.root
        return saveView

    }


    override fun getView(pos: Int, cnvtView: View?, parent: ViewGroup): View {
        var cnvtView = cnvtView
        val itemSpinnerViewBinding = getViewBinding(parent)
        itemSpinnerViewBinding.textView.text = rxInfoTypesList.get(pos).name
        cnvtView = itemSpinnerViewBinding.root

        return cnvtView
    }

    private fun getViewBinding(container: ViewGroup): ItemSpinnerViewBinding {
        return ItemSpinnerViewBinding.inflate(inflater, container, false)
    }
}
