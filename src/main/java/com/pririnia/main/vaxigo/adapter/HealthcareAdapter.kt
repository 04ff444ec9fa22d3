/*
 * Lists users in a RecyclerView, showing those whose isShare is "1" as a plain row with an italic
 * shared label and everyone else as a checkbox row. Tapping a checkbox adds or removes the user's
 * id and stateId in the two selection lists the caller passes in, which the adapter edits in
 * place. The same tap also flips the model's isSelected flag, so the checkbox comes back in the
 * right state when the row is bound again. After each tap the listener set through
 * setItemCheckChangeListener is called, so it must be registered before any taps for the caller to
 * hear about them.
 */
package com.pririnia.main.vaxigo.adapter

import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.pririnia.R
import com.pririnia.databinding.ItemVaxigoHealthcareBinding
import com.pririnia.databinding.ItemVaxigoHealthcareSharedBinding
import com.pririnia.main.interfaces.click.OnCheckChangedListener
import com.pririnia.main.vaxigo.model.ShareUserFieldsData
import com.pririnia.utils.Common
import com.pririnia.view.CustomTextView

class HealthcareAdapter(
    private val context: Context?,
    private val arrayListUsers: ArrayList<ShareUserFieldsData>?,
    private val arrSelectedIds: ArrayList<String>?,
    private val arrSelectedStateIds: ArrayList<String>?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    val TAG = HealthcareAdapter::class.java
    private var onCheckChangedListener: OnCheckChangedListener? = null
    var common = Common.self
    /**
     * SHARED and NOT_SHARED are the view-type codes returned by getItemViewType and matched in
     * onCreateViewHolder and onBindViewHolder.
     */
    private val SHARED = 0
    private val NOT_SHARED = 1

    override fun getItemCount(): Int {
        return arrayListUsers?.size ?: 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val mBinding = ItemVaxigoHealthcareBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        when {
            viewType == SHARED -> {
                val sBinding = ItemVaxigoHealthcareSharedBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                return SharedViewHolder(sBinding)
            }
            viewType == NOT_SHARED -> {
                return ViewHolder(mBinding)
            }
        }
        // A view type outside the two codes falls back to the checkbox row.
        return ViewHolder(mBinding)
    }

    fun setItemCheckChangeListener(onCheckChangedListener: OnCheckChangedListener) {
        this.onCheckChangedListener = onCheckChangedListener
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder.itemViewType) {
            SHARED -> {
                (holder as SharedViewHolder).binding.txtUserName.text =
                    common.setWordFirstCap("${arrayListUsers?.get(position)?.firstName} ${arrayListUsers?.get(position)?.lastName}")
            }
            // The checked state is read from the model's isSelected, not from arrSelectedIds, so
            // the click handler has to keep the flag and the list in step.
            NOT_SHARED -> {
                (holder as ViewHolder).binding.cbChecked.isChecked = arrayListUsers?.get(position)?.isSelected == true
                holder.binding.cbChecked.text =
                    common.setWordFirstCap("${arrayListUsers?.get(position)?.firstName} ${arrayListUsers?.get(position)?.lastName}")
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Only the exact string "1" counts as shared, so null, "0" or any other value gives a
        // checkbox row.
        return if ("1" == arrayListUsers?.get(position)?.isShare) SHARED else NOT_SHARED
    }

    inner class SharedViewHolder(val binding: ItemVaxigoHealthcareSharedBinding) : RecyclerView.ViewHolder(binding.root) {

        init {
            binding.txtShared.setTypeface(null, Typeface.ITALIC)
        }

    }


    inner class ViewHolder(val binding: ItemVaxigoHealthcareBinding) : RecyclerView.ViewHolder(binding.root) {

        init {
            binding.cbChecked.setButtonDrawable(R.drawable.cb_share_selector)
            binding.cbChecked.setTypeface(common.getTypeface(CustomTextView.FONT_ENUM.LIGHT.ordinal))

            // The listener is attached once per holder and reads adapterPosition only when
            // clicked, so a recycled holder acts on whichever user is bound to it at that moment.
            binding.cbChecked.setOnClickListener { v ->
                if (arrSelectedIds != null && arrSelectedIds.size == 0) {
                    arrSelectedIds.add(arrayListUsers?.get(adapterPosition)?.id ?: "")
                    if (!arrayListUsers?.get(adapterPosition)?.stateId.equals("")) {
                        arrSelectedStateIds?.add(
                            arrayListUsers?.get(adapterPosition)?.stateId ?: ""
                        )
                    }
                    binding.cbChecked.isChecked = true
                    arrayListUsers?.get(adapterPosition)?.isSelected = true
                } else {
                    val id = arrayListUsers?.get(adapterPosition)?.id
                    val stateId = arrayListUsers?.get(adapterPosition)?.stateId
                    // Otherwise the tap toggles. An id already in the list is removed along with
                    // this user's stateId, and an unknown id is appended with its stateId. For
                    // example, with [a] selected, tapping a leaves [] and tapping b gives [a, b].
                    // remove drops only the first equal stateId, so when two selected users share
                    // a state, deselecting one leaves a single entry for the other.
                    if (arrSelectedIds != null && arrSelectedIds.contains(id)) {
                        arrSelectedIds.remove(id)
                        arrSelectedStateIds?.remove(stateId)
                        binding.cbChecked.isChecked = false
                        arrayListUsers?.get(adapterPosition)?.isSelected = false
                    } else {
                        arrSelectedIds?.add(id ?: "")
                        arrSelectedStateIds?.add(stateId ?: "")
                        binding.cbChecked.isChecked = true
                        arrayListUsers?.get(adapterPosition)?.isSelected = true
                    }
                }

                // This call comes after the lists and the model have been updated, so the listener
                // sees the new selection.
                onCheckChangedListener?.onCheckChange(v)
            }
        }
    }

}
