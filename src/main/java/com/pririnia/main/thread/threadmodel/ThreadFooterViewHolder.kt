package com.pririnia.main.thread.threadmodel

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.pririnia.databinding.ThreadOnlineLvFooterViewBinding
import com.pririnia.main.thread.adapter.ThreadSearchOnlineAdapter
import com.pririnia.main.thread.adapter.bindingadapter.ThreadListBindAdapter
import com.pririnia.view.recyclerview.OnLoadMoreClickListener

/**
 * The "load more" footer row of the thread list and of the online thread search. mAny is the adapter
 * that owns the row; a click on the load-more button is passed to that adapter's load-more listener,
 * with this holder, so the listener can show and hide the footer's progress views.
 */
class ThreadFooterViewHolder(val threadFooterBinding: ThreadOnlineLvFooterViewBinding, private val mAny: Any, private val context: Context) :
        RecyclerView.ViewHolder(threadFooterBinding.root), View.OnClickListener, View.OnLongClickListener {

    init {
        threadFooterBinding.btnLoadMore.setOnClickListener(this)
        threadFooterBinding.btnLoadMore.setOnLongClickListener(this)
    }

    // The listener of whichever adapter owns the row; null when it has none.
    private val onLoadMoreClickListener: OnLoadMoreClickListener<ThreadFooterViewHolder>?
        get() = when (mAny) {
            is ThreadListBindAdapter -> mAny.onLoadMoreClickListener
            is ThreadSearchOnlineAdapter -> mAny.onLoadMoreClickListener
            else -> null
        }

    override fun onClick(v: View) {
        onLoadMoreClickListener?.onLoadMoreClick(v, this)
    }

    override fun onLongClick(v: View): Boolean {
        return onLoadMoreClickListener?.onLoadMoreLongClick(v, this) ?: false
    }
}
