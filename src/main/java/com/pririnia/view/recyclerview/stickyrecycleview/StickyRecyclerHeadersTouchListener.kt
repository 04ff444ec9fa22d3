package com.pririnia.view.recyclerview.stickyrecycleview

import android.view.View

/**
 * Holds the callback for taps on a sticky header.
 */
class StickyRecyclerHeadersTouchListener {

    interface OnHeaderClickListener {
        fun onHeaderClick(header: View, position: Int, headerId: Long)
    }
}
