/*
 * Item click callback passing the View, a non-null payload and the holder typed by T.
 */
package com.pririnia.main.interfaces.rx

import android.view.View
import androidx.recyclerview.widget.RecyclerView

interface OnRxItemClickListener<T : RecyclerView.ViewHolder> {
    fun onItemClick(mView: View, mAny: Any, mHolder: T);
}
