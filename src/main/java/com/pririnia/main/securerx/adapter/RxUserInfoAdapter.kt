/*
 * Shows RxInfoType entries in a spinner. The closed view shows each entry's name, and drop-down
 * rows show its value in a very dark gray. Both methods inflate a fresh ItemRxInfoViewBinding
 * through getViewBinding on every call and ignore convertView, so rows are never recycled.
 */
package com.pririnia.main.securerx.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.core.content.ContextCompat
import com.pririnia.R
import com.pririnia.databinding.ItemRxInfoViewBinding
import com.pririnia.main.securerx.model.RxInfoType

class RxUserInfoAdapter(context: Context, textViewResourceId: Int, private val rxInfoTypesList: List<RxInfoType>) :
    ArrayAdapter<RxInfoType>(context, textViewResourceId, rxInfoTypesList) {

    private val inflater: LayoutInflater =
        context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        val binding = getViewBinding(parent)
        binding.txtAddNewContact.text = rxInfoTypesList[position].value
        // The color is set only on drop-down rows, so the closed view keeps the layout's own text
        // color.
        binding.txtAddNewContact.setTextColor(ContextCompat.getColor(context, R.color.color_very_dark_gray))
        return binding.root
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val binding = getViewBinding(parent)
        binding.txtAddNewContact.text = rxInfoTypesList[position].name
        return binding.root
    }

    /**
     * With attachToRoot false, the layout params resolve against parent without the row being
     * added to it.
     */
    private fun getViewBinding(parent: ViewGroup): ItemRxInfoViewBinding {
        return ItemRxInfoViewBinding.inflate(inflater, parent, false)
    }

}
