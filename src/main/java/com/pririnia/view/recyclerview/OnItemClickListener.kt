/*
 * Click and long-click callbacks that receive the clicked View and the typed ViewHolder; the
 * long-click callback returns a Boolean.
 */
package com.pririnia.view.recyclerview

import android.view.View
import androidx.recyclerview.widget.RecyclerView

interface OnItemClickListener<VH : RecyclerView.ViewHolder> {

    fun onItemClick(view: View, holder: VH)

    fun onLongClick(view: View, holder: VH): Boolean
}
