/*
 * Drives a collapsible thread type filter inside a list view supplied by the caller. The init
 * block builds one ThreadTypeData per THREAD_TYPE and attaches the inner adapter, and the panel
 * starts hidden. Opening the panel first recounts unread messages from Realm. A tap on a row goes
 * through onRowClicked, which updates the row's isSelection, selectedList and the status map
 * before it calls the listeners. The adapter and onRowClicked both index threadTypeDataList by row
 * position, so the row order and the list order must stay the same.
 */
package com.pririnia.main.thread.threadmodel

import android.graphics.Typeface
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pririnia.main.thread.ThreadUtility
import com.pririnia.realm.persistence.RealmManager
import com.pririnia.view.recyclerview.CustomRecyclerView

/**
 * The thread type filter of the thread list, shown in the given list view. Each row is a thread
 * type with its unread message count; tapping a row ticks or unticks the type (selectedList), and
 * the arrow of a type that has statuses asks the listener to offer those statuses. A status chosen
 * for a type is kept in selectedThreadFilterStatus (type id to status id).
 *
 * filterView is a plain field with getFilterView written out, because callers use both forms.
 */
class ThreadFilter(recyclerView: CustomRecyclerView) {

    /**
     * onFilterViewToggle is called after a show (true) or a hide (false). onFilterItemClicked
     * receives the row's new tick state, its position and a fresh list of ticked ids.
     * onFilterArrowClicked receives the data of the row.
     */
    interface OnFilterListener {
        fun onFilterViewToggle(isVisible: Boolean)

        fun onFilterItemClicked(isSelected: Boolean, position: Int, selectedList: MutableList<Int>)

        fun onFilterArrowClicked(threadTypeData: ThreadTypeData)
    }

    /**
     * This class sets the layout manager, adapter and visibility of this view. Replacing its
     * adapter elsewhere would detach the rows drawn here.
     */
    @JvmField
    val filterView: CustomRecyclerView = recyclerView

    /**
     * One entry per thread type, in the order of ThreadUtility.THREAD_TYPE.
     */
    val threadTypeDataList: ArrayList<ThreadTypeData> = ArrayList()

    /**
     * Ids of the ticked thread types.
     */
    val selectedList: MutableList<Int?> = ArrayList()

    /**
     * The chosen status id per thread type id.
     */
    val selectedThreadFilterStatus: HashMap<Int, Int> = HashMap()

    private val listeners = ArrayList<OnFilterListener>()
    /**
     * The adapter is declared above the init block, so it already exists when init attaches it.
     */
    private val adapter = FilterAdapter()

    init {
        // Row position equals the enum ordinal, because the list is filled in values() order.
        for (threadType in ThreadUtility.THREAD_TYPE.values()) {
            threadTypeDataList.add(ThreadTypeData().apply { this.threadType = threadType })
        }
        filterView.layoutManager = LinearLayoutManager(filterView.context)
        filterView.adapter = adapter
        filterView.visibility = View.GONE
    }

    fun getFilterView(): CustomRecyclerView = filterView

    /**
     * Only VISIBLE counts as shown; INVISIBLE and GONE both count as hidden.
     */
    val isFilterViewShown: Boolean
        get() = filterView.visibility == View.VISIBLE

    /**
     * The ticked type ids without gaps.
     */
    val selectedFilterList: MutableList<Int>
        get() = selectedList.filterNotNull().toMutableList()

    /**
     * Sets the status chosen for its thread type.
     */
    var selectedThreadStatus: ThreadStatusData? = null
        set(value) {
            // The field is set even to null, but the map only changes when both ids are present.
            // For example, a status with thread_type_id 3 and id 7 stores 3 to 7, and a later
            // status for type 3 replaces it. Setting null removes nothing from the map.
            field = value
            val typeId = value?.thread_type_id
            val statusId = value?.id
            if (typeId != null && statusId != null) {
                selectedThreadFilterStatus[typeId] = statusId
            }
        }

    /**
     * A listener that equals one already added is ignored, so each listener is called once per
     * event.
     */
    fun addOnFilterListener(listener: OnFilterListener) {
        if (!listeners.contains(listener)) listeners.add(listener)
    }

    fun toggleFilterView() {
        if (isFilterViewShown) {
            hideFilterView()
        } else {
            // Counts are refreshed before the panel is made visible, so the rows open with current
            // numbers.
            updateUnreadCounts()
            filterView.visibility = View.VISIBLE
            adapter.notifyDataSetChanged()
            for (listener in listeners) listener.onFilterViewToggle(true)
        }
    }

    fun hideFilterView() {
        // The early return keeps listeners from hearing a second hide.
        if (!isFilterViewShown) return
        filterView.visibility = View.GONE
        for (listener in listeners) listener.onFilterViewToggle(false)
    }

    /**
     * Counts the unread messages per type again and redraws the rows.
     */
    fun notifyFilterView() {
        updateUnreadCounts()
        adapter.notifyDataSetChanged()
    }

    /**
     * Unticks every type and forgets the chosen statuses.
     */
    fun clearSelection() {
        selectedList.clear()
        for (threadTypeData in threadTypeDataList) threadTypeData.isSelection = false
        selectedThreadFilterStatus.clear()
        // The setter does nothing to the map when given null, which is why the map is cleared on
        // the line above. Listeners are not called by clearSelection.
        selectedThreadStatus = null
        adapter.notifyDataSetChanged()
    }

    /**
     * Ticks stay as they are and no row is redrawn.
     */
    fun removeAllThreadStatus() {
        selectedThreadFilterStatus.clear()
        selectedThreadStatus = null
    }

    private fun updateUnreadCounts() {
        try {
            val realm = RealmManager.self.realmInstance
            for (threadTypeData in threadTypeDataList) {
                val typeId = threadTypeData.threadType?.threadTypeId ?: continue
                // Sums unread_msg_count over every ThreadModel of this type. For example, two
                // threads with 3 and 4 unread give 7. If any type throws, that type and the ones
                // after it keep their old counts.
                threadTypeData.unreadMessageCount = realm.where(ThreadModel::class.java)
                    .equalTo("thread_type_id", typeId)
                    .sum("unread_msg_count").toInt()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun onRowClicked(position: Int) {
        val threadTypeData = threadTypeDataList.getOrNull(position) ?: return
        val typeId = threadTypeData.threadType?.threadTypeId ?: return
        // Ticking adds the type id once. Unticking removes the id and also the status chosen for
        // that type.
        threadTypeData.isSelection = !threadTypeData.isSelection
        if (threadTypeData.isSelection) {
            if (!selectedList.contains(typeId)) selectedList.add(typeId)
        } else {
            selectedList.remove(typeId)
            selectedThreadFilterStatus.remove(typeId)
        }
        // Only the tapped row is redrawn.
        adapter.notifyItemChanged(position)
        // One snapshot is built and shared by all listeners.
        val selected = selectedFilterList
        for (listener in listeners) listener.onFilterItemClicked(threadTypeData.isSelection, position, selected)
    }

    private inner class FilterAdapter : RecyclerView.Adapter<FilterAdapter.RowHolder>() {

        override fun getItemCount(): Int = threadTypeDataList.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RowHolder {
            val context = parent.context
            val density = context.resources.displayMetrics.density
            // Sizes are given in dp and converted to pixels. At density 2.0 the padding is 24px,
            // the vertical padding 12px and the icons 48px.
            val padding = (12 * density).toInt()
            val row = LinearLayout(context)
            row.orientation = LinearLayout.HORIZONTAL
            row.gravity = Gravity.CENTER_VERTICAL
            row.setPadding(padding, padding / 2, padding, padding / 2)
            row.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            val outValue = TypedValue()
            // The ripple background is set only when the theme resolves the attribute.
            if (context.theme.resolveAttribute(android.R.attr.selectableItemBackground, outValue, true)) {
                row.setBackgroundResource(outValue.resourceId)
            }

            val icon = ImageView(context)
            val iconSize = (24 * density).toInt()
            row.addView(icon, LinearLayout.LayoutParams(iconSize, iconSize))

            val title = TextView(context)
            title.setPadding(padding, 0, padding, 0)
            // A zero width with weight 1 lets the title take the remaining space, which pushes the
            // count and the arrow to the right edge.
            row.addView(title, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))

            val count = TextView(context)
            count.setPadding(padding / 2, 0, padding / 2, 0)
            row.addView(count, LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))

            val arrow = ImageView(context)
            arrow.setImageResource(android.R.drawable.arrow_down_float)
            row.addView(arrow, LinearLayout.LayoutParams(iconSize, iconSize))
            return RowHolder(row, icon, title, count, arrow)
        }

        override fun onBindViewHolder(holder: RowHolder, position: Int) {
            val threadTypeData = threadTypeDataList[position]
            val threadType = threadTypeData.threadType
            holder.icon.setImageResource(threadType?.drawableId ?: 0)
            holder.title.text = threadType?.getTitle(holder.itemView.context) ?: ""
            holder.title.setTypeface(null, if (threadTypeData.isSelection) Typeface.BOLD else Typeface.NORMAL)
            holder.itemView.isSelected = threadTypeData.isSelection
            // A count of zero shows empty text, so the column of counts stays blank for that row.
            holder.count.text = if (threadTypeData.unreadMessageCount > 0) threadTypeData.unreadMessageCount.toString() else ""
            // Only types that have their own statuses offer the status list.
            holder.arrow.visibility = if (threadType?.isTypeFilter == true) View.VISIBLE else View.INVISIBLE
        }

        inner class RowHolder(
            itemView: View,
            val icon: ImageView,
            val title: TextView,
            val count: TextView,
            val arrow: ImageView
        ) : RecyclerView.ViewHolder(itemView) {
            init {
                // The position is read at tap time. A row without a position gives -1, and
                // getOrNull in onRowClicked then ignores the tap.
                itemView.setOnClickListener { onRowClicked(layoutPosition) }
                arrow.setOnClickListener {
                    // This uses the same getOrNull guard for a tap that arrives while the row has
                    // no position.
                    threadTypeDataList.getOrNull(layoutPosition)?.let { data ->
                        for (listener in listeners) listener.onFilterArrowClicked(data)
                    }
                }
            }
        }
    }
}
