/*
 * Binds each KioskClinicModel to a simple card row that shows its title, and hands the tapped
 * model to a listener the fragment registers. Each ViewHolder sets up its arrow icon, white
 * background, click effect and click handler once in init, so onBindViewHolder only has to update
 * the text.
 */
package com.pririnia.main.kiosk

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.pririnia.R
import com.pririnia.databinding.ItemSimpleRowBinding
import com.pririnia.main.interfaces.click.KioskClinicItemClickListener
import com.pririnia.utils.Common

class KioskClinicListAdapter(var context: Context, private val listKioskClinicModel: ArrayList<KioskClinicModel>) : RecyclerView.Adapter<KioskClinicListAdapter.ViewHolder>() {

    private var iKioskClinicItemClickListener: KioskClinicItemClickListener? = null
    private val common: Common = Common.self

    override fun getItemCount(): Int {
        return listKioskClinicModel.size
    }

    override
    fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemSimpleRowBinding.inflate(LayoutInflater.from(context), parent, false)
        return ViewHolder(binding)
    }

    override
    fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = listKioskClinicModel[position]
        // The text is set on every bind because holders are reused across positions and would
        // otherwise keep an earlier title; "" is given as the fallback value.
        holder.binding.textView.text = common.getStringValueWithDefaultValue(item.title, "")

    }

    /**
     * Until this is called, taps do nothing, since onClick checks for a null listener.
     */
    fun setKioskClinicItemClickListener(iKioskClinicItemClickListener: KioskClinicItemClickListener) {
        this.iKioskClinicItemClickListener = iKioskClinicItemClickListener
    }

    inner class ViewHolder(val binding: ItemSimpleRowBinding) : RecyclerView.ViewHolder(binding.root), View.OnClickListener {

        init {
            binding.textView.setCompoundDrawablesRelativeWithIntrinsicBounds(0,0, R.drawable.ic_keyboard_arrow_right_black_36dp, 0)
            binding.cardView.setCardBackgroundColor(Color.WHITE)
            common.setCardViewClickEffect(context,binding.cardView, 1)
            binding.cardView.setOnClickListener(this)
        }

        /* this method will be called when you click on any card */
        override fun onClick(view: View) {
            // Only cardView clicks reach the listener, and layoutPosition picks the item at the
            // row's current position, so the third card maps to index 2.
            if (view.id == R.id.cardView) {
                if (iKioskClinicItemClickListener != null) {
                    iKioskClinicItemClickListener?.itemClick(
                        listKioskClinicModel[layoutPosition]
                    )
                }
            }
        }
    }
}
