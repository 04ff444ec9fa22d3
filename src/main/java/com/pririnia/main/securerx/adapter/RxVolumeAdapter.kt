/*
 * Lists RxPackage volume options in a RecyclerView as single-choice rows, with an editable custom
 * quantity for packages whose quantity is "0". Tapping a row stores it in selectedPos and marks
 * only that package checked. It then reports the package's price and showPrice flag to
 * volumeItemListener and redraws the whole list. Each holder also watches its edit box: typed text
 * is stored as customQuantity on the package at selectedPos and reported the same way. Binding
 * copies each package's checked state and texts back into its row.
 */
package com.pririnia.main.securerx.adapter

import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.pririnia.R
import com.pririnia.databinding.ItemRxVolumeBinding
import com.pririnia.extensions.showHideAzView
import com.pririnia.main.interfaces.rx.VolumeItemListener
import com.pririnia.main.securerx.model.RxPackage
import com.pririnia.utils.Common

open class RxVolumeAdapter(internal var packageList: ArrayList<RxPackage>) :
    RecyclerView.Adapter<RxVolumeAdapter.ViewHolder>() {

    /**
     * Index of the last tapped row. It starts at 0, so text typed before any tap is written to the
     * first package.
     */
    internal var selectedPos: Int = 0
    /**
     * Receives every tap and every text change; while it is null, changes are still stored but not
     * reported.
     */
    var volumeItemListener: VolumeItemListener? = null

    override fun getItemCount(): Int {
        return packageList.size
    }

    inner class ViewHolder(val binding: ItemRxVolumeBinding) :
        RecyclerView.ViewHolder(binding.root), View.OnClickListener, TextWatcher {

        init {
            // One watcher per holder. Text typed in any row's box is written to
            // packageList[selectedPos], not to the holder's own row. The setText in
            // onBindViewHolder runs with it detached, so it does not fire it.
            binding.edStrength.addTextChangedListener(this)
            binding.llVolume.setOnClickListener(this)
        }

        override fun onClick(view: View) {
            when (view.id) {
                R.id.llVolume -> {
                    // layoutPosition is the row's position as currently drawn, and it is read
                    // before notifyDataSetChanged rebinds the rows.
                    selectedPos = layoutPosition
                    // price must be non-null or this throws. showPrice counts as true only for "1"
                    // in any letter case, and counts as false when null.
                    volumeItemListener?.volumeClick(
                        packageList[selectedPos].price!!,
                        packageList[selectedPos].showPrice?.equals("1", true) ?: false
                    )
                    // For example, tapping row 2 of 4 leaves isChecked as false, false, true,
                    // false.
                    setChecked(adapterPosition)
                    // A full refresh is needed because the previously checked row must also be
                    // redrawn as unchecked.
                    notifyDataSetChanged()
                }
            }
        }

        //region Custom volume Ed box

        override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
            // Runs on every keystroke, so customQuantity holds the box's full current text after
            // each change.
            packageList[selectedPos].customQuantity = charSequence.toString()
            volumeItemListener?.volumeClick(
                packageList[selectedPos].price!!,
                packageList[selectedPos].showPrice?.equals("1", true) ?: false
            )
        }

        override fun afterTextChanged(editable: Editable) {
        }

        //endregion
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemRxVolumeBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(mViewHolder: ViewHolder, position: Int) {
        val binding: ItemRxVolumeBinding = mViewHolder.binding
        val rp = packageList[position]
        // A quantity of "0" marks a custom-volume package: its radio label is blank, and this flag
        // drives showHideAzView for the edit box and unit label. For example, quantity "10", unit
        // "ml" and _package "bottle" give the label "10ml bottle".
        val isNotRPPackage = rp.quantity == "0"
        binding.rbStrength.text = if (isNotRPPackage) ""
        else "${rp.quantity}${rp.unit} ${rp._package}"

        //Custom volume edittext
        binding.edStrength.showHideAzView(isNotRPPackage)
        // Only the checked row's box is editable, which ties typing to the row that selectedPos
        // points at.
        binding.edStrength.isEnabled = rp.isChecked
        if (!Common.self.isStringEmpty(rp.customQuantity)) {
            binding.edStrength.removeTextChangedListener(mViewHolder)
            binding.edStrength.setText(rp.customQuantity)
            binding.edStrength.addTextChangedListener(mViewHolder)
        }

        binding.tvVolume.showHideAzView(isNotRPPackage)
        binding.tvVolume.isEnabled = rp.isChecked
        binding.tvVolume.text = "${rp.unit} ${rp._package}"

        binding.rbStrength.isChecked = rp.isChecked
    }

    /**
     * Clears every package and checks only the one at position; a position outside the list leaves
     * none checked.
     */
    private fun setChecked(position: Int) {
        for (i in 0 until packageList.size) {
            packageList[i].isChecked = false
            packageList[i].isChecked = position == i
        }
    }
}
