/*
 * Base RecyclerView adapter that keeps a list of call-log entries with stable ids, their
 * newest-first ordering and the item count; subclasses supply the view holders and binding.
 */
package com.pririnia.main.videochat.adapter

import androidx.recyclerview.widget.RecyclerView
import com.pririnia.main.videochat.CallingLogClass

abstract class CallLogAdapter<VH:RecyclerView.ViewHolder>(arrayListCallLog:ArrayList<CallingLogClass>?) :
    RecyclerView.Adapter<VH>() {

    /**
     * Set from the constructor and replaced by setCallLogData; the caller's list object itself is
     * stored, not a copy.
     */
    private var arrayListCallLog:ArrayList<CallingLogClass>? = arrayListCallLog

    init{
        setHasStableIds(true)
    }

    /**
     * Sorts the caller's list in place, newest first. Entries with a null datetime are placed
     * after all dated entries.
     */
    fun setCallLogData(arrayList:ArrayList<CallingLogClass>) {
        // Newest call first
        arrayList.sortWith(
            Comparator<CallingLogClass> { firstLog, secondLog ->
                if (firstLog.calling_datetime != null && secondLog.calling_datetime != null)
                    secondLog.calling_datetime!!.compareTo(firstLog.calling_datetime!!)
                else if (firstLog.calling_datetime != null)
                    -1
                else if (secondLog.calling_datetime != null)
                    1
                else
                    0
            }
        )
        this.arrayListCallLog = arrayList
        notifyDataSetChanged()
    }

    fun getItem(position:Int): CallingLogClass {
        return arrayListCallLog!![position]
    }

    /**
     * Replaces one entry without re-sorting, so a changed datetime keeps its old place, and
     * refreshes the whole list instead of only that row.
     */
    fun setItemChanged(position: Int,callingLogClass: CallingLogClass){
        arrayListCallLog!![position] = callingLogClass
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return arrayListCallLog!!.size
    }
}
