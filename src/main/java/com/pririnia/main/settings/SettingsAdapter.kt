/*
 * Binds a list of SettingsItemDetails into a RecyclerView. Items with isHeader set get a header
 * layout, and all other items share one row layout whose icon, texts, switch or spinner are shown
 * according to the item's type. The adapter works directly on the list passed in, so its edit
 * methods and any user changes also mutate the caller's list. User actions go from the row's
 * click, switch or spinner listener into the stored item, then out through OnItemClick with the
 * item's id and current position.
 */
package com.pririnia.main.settings

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.CompoundButton

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.pririnia.R
import com.pririnia.databinding.ItemRvSettingsHeaderBinding
import com.pririnia.databinding.ItemRvSettingsLayoutBinding
import com.pririnia.extensions.showHideAzView
import com.pririnia.utils.ContextProvider

class SettingsAdapter(
    val context: Context, val list: ArrayList<SettingsItemDetails>,
    val listener: OnItemClick
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * This is the same object as list, not a copy, so changes made through setDataList or the edit
     * methods are visible to whoever passed list in.
     */
    private var settings: ArrayList<SettingsItemDetails> = list

    /**
     * Copies before clearing, so passing the same list this adapter holds keeps its items.
     */
    fun setDataList(list: ArrayList<SettingsItemDetails>) {
        val items = ArrayList(list)
        settings.clear()
        settings.addAll(items)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // There are only two view types, so every non-header type, including SWITCH_ITEM and
        // SPINNER_ITEM, is bound by SettingViewHolder.
        return if (viewType == SettingsItemDetails.ITEM_TYPE.HEADER.ordinal) {
            val binding = ItemRvSettingsHeaderBinding.inflate(
                LayoutInflater.from(context), parent, false
            )
            HeaderViewHolder(binding)
        } else {
            val binding = ItemRvSettingsLayoutBinding.inflate(
                LayoutInflater.from(context), parent, false
            )
            SettingViewHolder(binding)
        }
    }

    /**
     * Positions must be valid list indices or the list throws; each edit method notifies only the
     * affected position, so RecyclerView can animate just that row.
     */
    fun updateListItem(pos: Int, item: SettingsItemDetails) {
        settings[pos] = item
        notifyItemChanged(pos)
    }

    /**
     * pos may equal the current size, which appends the item at the end.
     */
    fun insertItem(pos: Int, item: SettingsItemDetails) {
        settings.add(pos, item)
        notifyItemInserted(pos)
    }

    fun removeItem(pos: Int) {
        settings.removeAt(pos)
        notifyItemRemoved(pos)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is HeaderViewHolder) {
            holder.bind(settings[position])
        } else (holder as SettingViewHolder).bind(settings[position])
    }

    override fun getItemCount(): Int {
        return settings.size
    }

    override fun getItemViewType(position: Int): Int {
        // The view type follows isHeader, not type, so an item whose type is HEADER but whose
        // isHeader is false is bound as a normal row.
        return if (settings[position].isHeader) SettingsItemDetails.ITEM_TYPE.HEADER.ordinal
        else SettingsItemDetails.ITEM_TYPE.NORMAL_ITEM.ordinal
    }

    override fun getItemId(position: Int): Long {
        // SettingsItemDetails does not override hashCode, so this is the item object's identity
        // hash, and replacing an item through updateListItem gives that position a new id.
        return settings[position].hashCode().toLong()
    }

    inner class SettingViewHolder(val binding: ItemRvSettingsLayoutBinding) :
        RecyclerView.ViewHolder(binding.root), CompoundButton.OnCheckedChangeListener,
        AdapterView.OnItemSelectedListener {
        fun bind(setting: SettingsItemDetails) {
            binding.apply {
                // icon defaults to 0, not null, so only an explicit null hides the icon view.
                if (setting.icon != null) {
                    ivSettingIcon.showHideAzView(true)
                    ivSettingIcon.setImageResource(setting.icon!!)
                    // Clearing the filter when icon_color is 0 stops a recycled view from keeping
                    // the previous row's tint.
                    if (setting.icon_color != 0)
                        ivSettingIcon.setColorFilter(
                            ContextCompat.getColor(
                                context, setting.icon_color
                            ), PorterDuff.Mode.SRC_ATOP
                        ) else ivSettingIcon.setColorFilter(0)
                    ivSettingIcon.setBackgroundTintList(
                        ColorStateList.valueOf(
                            ContextCompat.getColor(
                                context, if (setting.icon_bg_color != 0) setting.icon_bg_color
                                else R.color.clr_security_op
                            )
                        )
                    )
                } else ivSettingIcon.showHideAzView(false)

                tvTitle.text = setting.title
                tvTitle.setTextColor(ContextProvider.resources.getColor(setting.titleColor))
                // A null, empty or whitespace-only subtitle hides the view; for example "  " trims
                // to length 0.
                if (setting.subTitle?.trim()?.length ?: 0 > 0) {
                    tvSubTitle.showHideAzView(true)
                    tvSubTitle.text = setting.subTitle
                    tvSubTitle.setTextColor(
                        ContextProvider.resources
                            .getColor(setting.subTitleColor)
                    )
                } else tvSubTitle.showHideAzView(false)

                // The arrow follows hasClickAction alone, regardless of type, so a switch row can
                // still show it.
                ivExpand.showHideAzView(setting.hasClickAction)

                when (setting.type) {
                    SettingsItemDetails.ITEM_TYPE.SWITCH_ITEM -> {
                        // The listener is removed before isChecked is set, so restoring saved
                        // state on a recycled view does not fire onCheckedChanged and report a
                        // change the user never made.
                        switchView.setOnCheckedChangeListener(null)
                        itemView.setOnClickListener(null)
                        itemView.isClickable = false
                        spTimeDuration.showHideAzView(false)
                        switchView.showHideAzView(true)
                        if (setting.isChecked) {
                            switchView.isChecked = true
                        } else {
                            switchView.isChecked = false
                        }
                        switchView.setOnCheckedChangeListener(this@SettingViewHolder)
                    }
                    SettingsItemDetails.ITEM_TYPE.SPINNER_ITEM -> {
                        itemView.setOnClickListener(null)
                        itemView.isClickable = false
                        switchView.showHideAzView(false)
                        spTimeDuration.showHideAzView(true)
                        // A spinnerItemIndex of -1 means none is stored, so index 1 is selected by
                        // default. The same value goes into the tag, which lets onItemSelected
                        // ignore the callback this setSelection triggers.
                        val position =
                            if (setting.spinnerItemIndex != -1) setting.spinnerItemIndex else 1
                        spTimeDuration.setSelection(position)
                        spTimeDuration.tag = position
                        spTimeDuration.onItemSelectedListener = this@SettingViewHolder
                    }
                    // The spinner is shown and given a selection only while isChecked is true;
                    // onCheckedChanged toggles it after that.
                    SettingsItemDetails.ITEM_TYPE.SWITCH_SPINNER_ITEM -> {
                        itemView.setOnClickListener(null)
                        itemView.isClickable = false
                        switchView.showHideAzView(true)
                        switchView.setOnCheckedChangeListener(null)
                        if (setting.isChecked) {
                            spTimeDuration.showHideAzView(true)
                            val position =
                                if (setting.spinnerItemIndex != -1) setting.spinnerItemIndex else 1
                            spTimeDuration.setSelection(position)
                            spTimeDuration.tag = position
                            switchView.isChecked = true
                        } else {
                            spTimeDuration.showHideAzView(false)
                            switchView.isChecked = false
                        }
                        switchView.setOnCheckedChangeListener(this@SettingViewHolder)
                        spTimeDuration.onItemSelectedListener = this@SettingViewHolder
                    }
                    else -> {
                        switchView.showHideAzView(false)
                        spTimeDuration.showHideAzView(false)
                        // setting.id is captured at bind time, while the item is looked up when
                        // clicked, so the listener gets whatever item is currently stored at that
                        // position.
                        itemView.setOnClickListener {
                            listener.onItemClick(
                                setting.id, adapterPosition, settings[adapterPosition]
                            )
                        }
                    }
                }
            }
        }

        /**
         * The new state is written into the stored item before notifying, so the listener sees the
         * updated isChecked.
         */
        override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
            settings[adapterPosition].isChecked = isChecked
            if (settings[adapterPosition].type == SettingsItemDetails.ITEM_TYPE.SWITCH_SPINNER_ITEM) {
                binding.spTimeDuration.showHideAzView(isChecked)
                // The tag is left unchanged here, so a resulting selection callback for index 1
                // that differs from the tag passes the check in onItemSelected and is reported as
                // a change.
                if (isChecked) binding.spTimeDuration.setSelection(1)
            }
            listener.onCheckedChange(
                settings[adapterPosition].id, adapterPosition, settings[adapterPosition]
            )
        }


        override fun onItemSelected(
            parent: AdapterView<*>?,
            view: View?,
            position: Int,
            id: Long
        ) {
            // The tag holds the selection set in bind, so only user changes are reported
            if (binding.spTimeDuration.tag != position) {
                // The subtitle is rebuilt by formatting the chosen entry's text into
                // info_msg_reminder_notification. The row is not rebound here, so the displayed
                // subtitle only changes on the next bind.
                binding.spTimeDuration.tag = position
                settings[adapterPosition].spinnerItemIndex = position
                settings[adapterPosition].subTitle = context.getString(
                    R.string.info_msg_reminder_notification, parent?.adapter?.getItem(position).toString()
                )
                listener.onItemSelected(
                    settings[adapterPosition].id, adapterPosition, settings[adapterPosition]
                )
            }
        }

        override fun onNothingSelected(parent: AdapterView<*>?) {}

    }

    inner class HeaderViewHolder(val binding: ItemRvSettingsHeaderBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(header: SettingsItemDetails) {
            binding.apply {
                // The divider is hidden for a header at position 0, so it only separates later
                // sections.
                viewDivider.showHideAzView(adapterPosition != 0)
                tvHeader.text = header.title
            }
        }
    }

    /**
     * Each callback receives the item's id, its current adapter position and the stored item,
     * which is already updated for switch and spinner changes.
     */
    interface OnItemClick {
        fun onItemClick(itemId: Int, pos: Int, setting: SettingsItemDetails)
        fun onCheckedChange(itemId: Int, pos: Int, setting: SettingsItemDetails)

        fun onItemSelected(itemId: Int, pos: Int, setting: SettingsItemDetails)
    }
}
