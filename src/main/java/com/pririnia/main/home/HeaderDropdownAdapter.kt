/*
 * Backs a dropdown list that shows either thread status entries or plain string labels, with
 * optional per-row color resources. The thread status list takes priority: whenever it is
 * non-empty, the item count and getItem read from it and the string array is ignored. Binding
 * branches on item type: strings go through onBind and the module-specific layout, while statuses
 * go through onBindData, which also checks the global thread filter. The selected position drives
 * the dark font and check icon, and changing it rebinds every row. The setData overloads do not
 * notify the list, so callers must set data before binding or refresh afterwards.
 */
package com.pririnia.main.home

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.Drawable
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.pririnia.R
import com.pririnia.databinding.HeaderNewDropdownListItemBinding
import com.pririnia.main.appointment.AppointmentProcess
import com.pririnia.main.thread.ThreadUtility
import com.pririnia.main.thread.threadmodel.ThreadFilter
import com.pririnia.main.thread.threadmodel.ThreadStatusData
import com.pririnia.utils.Common
import com.pririnia.view.CustomTextView
import com.pririnia.view.recyclerview.OnItemClickListener
import com.pririnia.view.recyclerview.SimpleRecyclerAdapter

class HeaderDropdownAdapter(context: Context) : SimpleRecyclerAdapter<HeaderDropdownAdapter.MyViewHolder>(context) {
    @JvmField var onItemClickListener: OnItemClickListener<RecyclerView.ViewHolder>? = null
    /**
     * Index of the highlighted row, 0 by default. The setter calls notifyDataSetChanged so both
     * the old and the new selection are redrawn.
     */
    var selected = 0
        set(selected) {
            field = selected
            notifyDataSetChanged()
        }
    private var moduleHeader: MODULE_HEADER? = null
    private var data: Array<out String?>? = null
    private var threadStatusDataList = ArrayList<ThreadStatusData>()
    /**
     * Color resource ids matched to rows by position, so the array must be at least as long as the
     * list shown.
     */
    private var colorRes: IntArray? = null
    private var common = Common.self
    /**
     * Read only by onBindData, as the key for looking up a selected filter status for this thread
     * type.
     */
    private var threadType: ThreadUtility.THREAD_TYPE = ThreadUtility.THREAD_TYPE.MESSAGE_RX

    /**
     * Example: 3 statuses and a 5-string array give 3; no statuses and a null array give 0.
     */
    override fun getAdapterItemCount(): Int
        = if (threadStatusDataList.size > 0) {
            threadStatusDataList.size
        } else {
            if (data != null) {
                data!!.size
            } else {
                0
            }
        }

    fun setOnItemClickListener(onItemClickListener: OnItemClickListener<RecyclerView.ViewHolder>) {
        this.onItemClickListener = onItemClickListener
    }

    fun setData(data: Array<out String?>?) {
        this.data = data
    }

    /**
     * Once this list is non-empty, strings passed to the other overloads stay hidden until it is
     * emptied.
     */
    fun setData(threadStatusDataList: ArrayList<ThreadStatusData>) {
        this.threadStatusDataList = threadStatusDataList
    }

    fun setData(data: Array<out String?>?, colorRes: IntArray) {
        this.data = data
        this.colorRes = colorRes
    }

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val binding = HeaderNewDropdownListItemBinding.inflate(LayoutInflater.from(context), parent, false)
        return MyViewHolder(binding)
    }

    override fun onBindHolder(holder: MyViewHolder, position: Int) {
        if (getItem(position) is String) {
            var item = getItem(position) as String?
            if (!common.isStringEmpty(AppointmentProcess.self.lbl_on_demand_tab) && item == context.getString(R.string.lbl_unclaimed_network_visits)) {
                item = if (AppointmentProcess.self.lbl_on_demand_tab == null) context.getString(R.string.lbl_unclaimed_network_visits) else AppointmentProcess.self.lbl_on_demand_tab
            }
            holder.binding.tvTitle.text = item
            onBind(holder)
        } else if (getItem(position) is ThreadStatusData) {
            val statusData = getItem(position) as ThreadStatusData
            holder.binding.tvTitle.text = statusData.status
            onBindData(holder)
        }
    }

    /**
     * Uses the same priority as getAdapterItemCount. It returns null only when there are no
     * statuses and no array, and a position outside the chosen source throws.
     */
    fun getItem(position: Int): Any? {
        if (threadStatusDataList.size > 0) {
            return threadStatusDataList[position]
        } else {
            if (data != null) {
                return data!![position]
            }
            return null
        }
    }

    fun getColor(position: Int): Int {
        // 0 means no color, and callers then skip setTextColor, so the row keeps its current text
        // color.
        return if (colorRes == null) 0 else colorRes!![position]
    }

    private fun onBind(holder: MyViewHolder) {
        // Reads layoutPosition rather than a position argument, so selection and color follow the
        // holder's current place in the layout.
        val color = getColor(holder.layoutPosition)
        val tvTitle = holder.binding.tvTitle

        if (selected != holder.layoutPosition) {
            tvTitle.typeface = common.getTypeface(CustomTextView.FONT_ENUM.REGULAR.ordinal)
            tvTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        } else {
            tvTitle.typeface = common.getTypeface(CustomTextView.FONT_ENUM.DARK.ordinal)
            tvTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_selected_menu, 0)
        }

        if (color != 0) tvTitle.setTextColor(ContextCompat.getColor(tvTitle.context, color))
        setLayoutBasedOnModules(holder)
    }

    private fun setLayoutBasedOnModules(holder: MyViewHolder) {
        // Only the appointment all-filter mode adds the colored status bar; in other modes rows
        // keep just the title styling.
        if (moduleHeader == MODULE_HEADER.APPOINTMENT_APPT_ALL_FILTER) {
            val drawable: Drawable?
            drawable = ContextCompat.getDrawable(context, R.drawable.rounded_corner_blue)?.mutate()
            // Tints only when the row's color is a valid resource; otherwise the bar shows the
            // untinted drawable.
            if (common.isValidResourceId(context, getColor(holder.layoutPosition)) && drawable != null) {
                drawable.colorFilter = PorterDuffColorFilter(ContextCompat.getColor(context, getColor(holder.layoutPosition)), PorterDuff.Mode.SRC_IN)
            }
            val llColorLayout = holder.binding
            llColorLayout.vLineHorizontal.visibility = View.VISIBLE
            llColorLayout.vLineStatus.visibility = View.VISIBLE
            llColorLayout.vLineStatus.background = drawable
            // Overrides the color set in onBind, so in this mode titles are black whatever
            // colorRes holds.
            llColorLayout.tvTitle.setTextColor(ContextCompat.getColor(context, R.color.black))
            llColorLayout.tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.resources.getDimension(R.dimen.txt_small))
        }
    }

    private fun onBindData(holder: MyViewHolder) {
        val color = getColor(holder.layoutPosition)
        val tvTitle = holder.binding.tvTitle
        if (selected != holder.layoutPosition) {
            tvTitle.typeface = common.getTypeface(CustomTextView.FONT_ENUM.REGULAR.ordinal)
            tvTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        } else {
            val threadFilter: ThreadFilter? = ThreadUtility.self.threadFilter
            val selectedThreadFilterStatus = threadFilter?.selectedThreadFilterStatus
            // The selected row gets the dark font and check icon only if the global filter has an
            // entry for this adapter's thread type; otherwise it is drawn as unselected.
            if (selectedThreadFilterStatus != null && selectedThreadFilterStatus.containsKey(threadType.threadTypeId)) {
                tvTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_selected_menu, 0)
                tvTitle.typeface = common.getTypeface(CustomTextView.FONT_ENUM.DARK.ordinal)
            } else {
                tvTitle.typeface = common.getTypeface(CustomTextView.FONT_ENUM.REGULAR.ordinal)
                tvTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            }
        }
        // Status rows never go through setLayoutBasedOnModules, so the module header has no effect
        // on them.
        if (color != 0) tvTitle.setTextColor(ContextCompat.getColor(tvTitle.context, color))
    }

    fun setThreadType(threadType: ThreadUtility.THREAD_TYPE) {
        this.threadType = threadType
    }

    fun setApptAllTypesFilter(moduleHeader: MODULE_HEADER) {
        this.moduleHeader = moduleHeader
    }

    inner class MyViewHolder(val binding: HeaderNewDropdownListItemBinding) : RecyclerView.ViewHolder(binding.root), View.OnClickListener {
        override fun onClick(v: View) {
            if (v.id == R.id.llHeaderContainer) {
                // Updates selection before notifying, so the listener sees the new value and every
                // row rebinds.
                selected = this.layoutPosition
                if (onItemClickListener != null) {
                    onItemClickListener?.onItemClick(v, this)
                }
            }
        }

        init {
            // Only the container gets the listener; onClick still checks the id before acting.
            binding.llHeaderContainer.setOnClickListener(this)

        }
    }

    enum class MODULE_HEADER {
        APPOINTMENT_APPT_ALL_FILTER
    }
}
