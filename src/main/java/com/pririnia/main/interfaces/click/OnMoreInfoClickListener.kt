/*
 * Callback handing over the clicked RecyclerView holder, typed by VH, for more-info handling.
 */
package com.pririnia.main.interfaces.click

import androidx.recyclerview.widget.RecyclerView

interface OnMoreInfoClickListener<VH : RecyclerView.ViewHolder> {
    fun onMoreInfoClick(mHolder: VH);
}
