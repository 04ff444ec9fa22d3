/*
 * Shows call participants in a RecyclerView with a checkbox per row, and writes each checkbox
 * state back into the matching UserModel's isSelected flag. Binding sets the checkbox from the
 * model while its listener is detached, so only user taps reach ViewHolder.onCheckedChanged. When
 * setMaximumSelect has turned isCall on, tmpSelectCount keeps a running tally, and a tick that
 * would push it past maxSelection is rejected. Accepted changes are reported through the
 * overridable onItemSelected hook, which does nothing in this class.
 */
package com.pririnia.main.appointment.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.CompoundButton

import androidx.recyclerview.widget.RecyclerView

import com.pririnia.R
import com.pririnia.databinding.ItemParticipantListBinding
import com.pririnia.extensions.hideAzView
import com.pririnia.main.user.UserModel
import com.pririnia.utils.AppMethods
import com.pririnia.utils.Common
import com.pririnia.utils.SelectImageUtility
import com.bumptech.glide.request.RequestOptions

open class CallParticipantListAdapter(// Member Listing
    private val selectedList: List<UserModel>,
    private val mContext: Context,
    private val isAllChecked: Boolean) : RecyclerView.Adapter<CallParticipantListAdapter.ViewHolder>() {
    private val TAG = CallParticipantListAdapter::class.java.simpleName
    /**
     * Cap on ticked rows, enforced only while isCall is true; setMaximumSelect replaces it.
     */
    var maxSelection = 4
    /**
     * Counts ticks made through the checkboxes since the adapter was created; it is not seeded
     * from the models' isSelected values.
     */
    var tmpSelectCount = 0
    var isCall = false
    override fun getItemCount(): Int {
        return selectedList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(ItemParticipantListBinding.inflate(LayoutInflater.from(mContext),parent,false))
    }

    private val optionsProfile: RequestOptions = AppMethods.getGlideImageRoundendCornerOptionsforCenterCrop(R.drawable.icon_default_userpic, 100)

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // isAllChecked is fixed at construction, so every row shows its checkbox or every row
        // hides it.
        holder.binding.cbEnableHistory.visibility = if (isAllChecked) View.VISIBLE else View.GONE
        val modelChampionList = selectedList[position]
        // A row with an empty name shows the placeholder string instead.
        if (!Common.self.isStringEmpty(modelChampionList.name)) holder.binding.tvUserName
            .text = modelChampionList.name else holder.binding.tvUserName.text = mContext.getString(R.string.na_place_holder)

        SelectImageUtility.instance.loadProfilePicFromUrl(
            mContext,
            modelChampionList.profile_pic,
            holder.binding.ivProfilePicture,
            null,
            optionsProfile,
            R.drawable.icon_default_userpic
        )
        val isSelected: Boolean = modelChampionList.isSelected
        // The checked-change listener is detached while isChecked is set here, so binding does
        // not run onCheckedChanged.
        holder.binding.cbEnableHistory.setOnCheckedChangeListener(null)
        setEnableHistory(isSelected, holder.binding.cbEnableHistory)
        holder.binding.cbEnableHistory.setOnCheckedChangeListener(holder)
    }

    private fun setEnableHistory(isSelected: Boolean, history: CheckBox) {
        history.isChecked = isSelected
    }

    /**
     * Call this before the user starts ticking rows, because tmpSelectCount only moves while
     * isCall is true.
     */
    fun setMaximumSelect(maxSelection: Int, isCall: Boolean) {
        this.maxSelection = maxSelection
        this.isCall = isCall
    }

    inner class ViewHolder(val binding: ItemParticipantListBinding) : RecyclerView.ViewHolder(binding.getRoot()), View.OnClickListener,
        CompoundButton.OnCheckedChangeListener {
        override fun onClick(view: View) {
            when (view.id) {
                R.id.tvUserName -> {
                    // Setting isChecked fires onCheckedChanged, so a tap on the name goes through
                    // the same limit check as a tap on the checkbox.
                    binding.cbEnableHistory.isChecked = !binding.cbEnableHistory.isChecked
                }
            }
        }

        override fun onCheckedChanged(compoundButton: CompoundButton, isChecked: Boolean) {
            // With isCall false the count stays untouched and every change is accepted.
            if (isCall) {
                if (isChecked)
                    tmpSelectCount++
                else if (tmpSelectCount > 0) tmpSelectCount--
            }
            // Video/audio calls allow only a limited number of participants
            if (isCall && tmpSelectCount > maxSelection) {
                // Example with maxSelection 4: the fifth tick raises tmpSelectCount to 5, so the
                // box is unticked with the listener detached to avoid a second callback, the model
                // is cleared, a toast is shown and the count drops back to 4.
                compoundButton.setOnCheckedChangeListener(null)
                compoundButton.isChecked = false
                compoundButton.setOnCheckedChangeListener(this)
                selectedList[layoutPosition].isSelected = false
                AppMethods.toastTablet(mContext, mContext.getString(R.string.video_audio_selection_limit))
                tmpSelectCount--
            } else {
                // layoutPosition indexes selectedList directly, and rejected ticks never reach
                // onItemSelected.
                selectedList[layoutPosition].isSelected = isChecked
                onItemSelected(layoutPosition)
            }
        }

        init {
            hideAzView(binding.ivRemove)
            binding.tvUserName.setOnClickListener(this)
            binding.cbEnableHistory.setOnCheckedChangeListener(this)
        }
    }

    /**
     * Hook for subclasses, run with the row's position after each accepted check change; the base
     * version does nothing.
     */
    open fun onItemSelected(position: Int) {

    }
}
