/*
 * A view holder for rows that plug into ExpandableViewHoldersUtil. It hands back whatever view was
 * given to setExpandView, and that view stays null until a caller sets it.
 */
package com.pririnia.main.thread.messages.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.pririnia.view.recyclerview.expandrow.ExpandableViewHoldersUtil

open class MessageStatusDetailsVH(itemView: View) : RecyclerView.ViewHolder(itemView),
        ExpandableViewHoldersUtil.Expandable {
    private var expandView: View? = null
    override fun getExpandView(): View? {
        return expandView
    }

    fun setExpandView(expandView: View?) {
        this.expandView = expandView
    }
}
