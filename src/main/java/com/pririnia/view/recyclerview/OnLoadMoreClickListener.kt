/*
 * Click and long-click callbacks for a load-more element, typed by a VH with no bound.
 */
package com.pririnia.view.recyclerview

import android.view.View

interface OnLoadMoreClickListener<VH> {
    fun onLoadMoreClick(view: View, holder: VH)

    fun onLoadMoreLongClick(view: View, holder: VH): Boolean
}
