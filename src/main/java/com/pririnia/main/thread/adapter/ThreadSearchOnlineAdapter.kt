/*
 * Feeds search results into a RecyclerView: one row per ThreadSearchData, followed by a single
 * load-more footer. getAdapterItemCount, getItemViewType and onCreateHolder together place the
 * footer at the index equal to the list size. Each bound row highlights searchedText in the thread
 * name and in non-HTML content, then explicitly resets status widgets. The footer's visibility
 * follows isLoadMoreVisible, so callers set that flag and the search text before rows are bound.
 * setThreadListData replaces the list contents in place.
 */
package com.pririnia.main.thread.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.pririnia.R
import com.pririnia.databinding.ItemThreadListBinding
import com.pririnia.databinding.ThreadOnlineLvFooterViewBinding
import com.pririnia.extensions.hideAzView
import com.pririnia.extensions.showAzView
import com.pririnia.extensions.showHideAzView
import com.pririnia.main.thread.ThreadUtility
import com.pririnia.main.thread.search.ThreadSearchData
import com.pririnia.main.thread.threadmodel.ThreadFooterViewHolder
import com.pririnia.main.thread.threadmodel.ThreadHolder
import com.pririnia.utils.Common
import com.pririnia.view.recyclerview.OnItemClickListener
import com.pririnia.view.recyclerview.OnLoadMoreClickListener
import com.pririnia.view.recyclerview.SimpleRecyclerAdapter

open class ThreadSearchOnlineAdapter(
    con: Context,
    listThreadSearchData: ArrayList<ThreadSearchData>,
) :
    SimpleRecyclerAdapter<RecyclerView.ViewHolder>(con) {
    private val TAG = ThreadSearchOnlineAdapter::class.simpleName

    /**
     * The adapter keeps its own list object, filled by addAll, so the caller's ArrayList is not
     * shared, though the ThreadSearchData items themselves are.
     */
    private var mListThreadSearchData: ArrayList<ThreadSearchData> = arrayListOf()
    private var common = Common.self
    private var threadUtility = ThreadUtility.self
    @JvmField var searchedText: String? = null

    private var selection: Int? = -1
    internal var onItemClickListener: OnItemClickListener<ThreadHolder>? = null
    internal var onLoadMoreClickListener: OnLoadMoreClickListener<ThreadFooterViewHolder>? = null
    private var isLoadMoreVisible: Boolean = true

    /**
     * The ordinals serve as the integer view types, so ITEM_DATA is 0 and FOOTER_VIEW is 1.
     */
    private enum class ITEM_TYPE {
        ITEM_DATA,
        FOOTER_VIEW
    }

    init {
        this.mListThreadSearchData = arrayListOf()
        setThreadListData(listThreadSearchData)
    }

    /**
     * With 3 results the count is 4: positions 0 to 2 are data and 3 is the footer. An empty list
     * gives 0, so the footer never appears on its own.
     */
    override fun getAdapterItemCount(): Int {
        return if (mListThreadSearchData.isNotEmpty()) {
            mListThreadSearchData.size.plus(1)
        } else {
            0
        }
    }
    fun setOnItemClickListener(onItemClickListener: OnItemClickListener<ThreadHolder>) {
        this.onItemClickListener = onItemClickListener
    }

    fun setOnLoadMoreClickListener(onLoadMoreClickListener: OnLoadMoreClickListener<ThreadFooterViewHolder>) {
        this.onLoadMoreClickListener = onLoadMoreClickListener
    }

     /**
      * A null argument just leaves the list empty.
      */
     fun setThreadListData(aListThreadConversationData: ArrayList<ThreadSearchData>?) {
        mListThreadSearchData.clear()
        if (aListThreadConversationData != null) {
            mListThreadSearchData.addAll(aListThreadConversationData)
        }
    }

    /**
     * Any view type other than the ITEM_DATA ordinal is treated as the footer.
     */
    override fun onCreateHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        when (viewType) {
            ITEM_TYPE.ITEM_DATA.ordinal -> {
                val tempBinding = ItemThreadListBinding.inflate(
                    LayoutInflater.from(context),
                    parent,
                    false
                )
                return ThreadHolder(tempBinding, this, context)
            }

            else -> {
                val tempBinding = ThreadOnlineLvFooterViewBinding.inflate(
                    LayoutInflater.from(context),
                    parent,
                    false
                )
                return ThreadFooterViewHolder(tempBinding, this, context)
            }
        }
    }

    /**
     * The index one past the last result is the footer, matching the extra slot counted in
     * getAdapterItemCount.
     */
    override fun getItemViewType(position: Int): Int {
        if (position == mListThreadSearchData.size) {
            return ITEM_TYPE.FOOTER_VIEW.ordinal
        } else {
            return ITEM_TYPE.ITEM_DATA.ordinal
        }
    }

    override fun onBindHolder(holder: RecyclerView.ViewHolder, position: Int) {
        try {
            when (holder) {
                is ThreadHolder -> {
                    with(holder.itemThreadListBinding) {
                        // Only data positions reach this branch, so getItem is within range here.
                        // If it is not, the !! failure is caught by the surrounding try.
                        val item = getItem(position)!!

                        txtGroupName.text = item.thread_name


                        // A null searchedText is passed as an empty string, so the name is still
                        // recoloured with nothing highlighted.
                        common.setTextColorSpannable(txtGroupName,
                            txtGroupName.text.toString(),
                            searchedText ?: "",
                            ContextCompat.getColor(context, R.color.search_focus_color))


                        val threadType = item.getThreadType()
                        ivThreadTypeIcon.setImageResource(threadType.drawableId)

                        txtLastConversationTime.text = item.send_date
                        if (common.isStringEmpty(item.content)) {
                            txtLastConversation.setText("")
                        } else {
                            txtLastConversation.text =
                                common.convertBoldStringContainCharacter(item.content)

                            // HTML content is rendered through fromHtml and gets no search
                            // highlight; plain content is highlighted instead.
                            if (item.is_html == "1") {
                                txtLastConversation.text =
                                    common.fromHtml(txtLastConversation.text.toString())
                            } else {
                                common.setTextColorSpannable(
                                    txtLastConversation,
                                    txtLastConversation.text.toString(),
                                    searchedText ?:"",
                                    ContextCompat.getColor(
                                        context,
                                        R.color.search_focus_color
                                    )
                                )
                            }

                        }

                        ivMsgTypeIcon.setImageResource(R.drawable.icon_chat)

                        // Holders are reused by RecyclerView, so the unread count, time colour and
                        // alpha are set on every bind rather than left from a previous row.
                        txtConversationUnreadCount.hideAzView()
                        txtLastConversationTime.setTextColor(
                            ContextCompat.getColor(
                                context,
                                R.color.msg_txt
                            )
                        )
                        txtLastConversationTime.alpha = 0.6f

                        // Passing false hides the status indicator and pins the time to the
                        // parent's end.
                        setMsgStatusIndicator(holder, false)
                        tvThreadStatus.hideAzView()

                        threadUtility.setProfileDataOnlineThread(
                            context,
                            holder,
                            item.listParticipantIcon,
                            item,
                            item.participants_count
                        )

                        ivReceiptAckStatus.hideAzView()
                        tvSenderName.hideAzView()
                        ivMuteThread.hideAzView()
                    }
                }

                is ThreadFooterViewHolder -> {
                    // The footer is shown or gone according to isLoadMoreVisible; when gone, its
                    // button and indicator are hidden too.
                    holder.threadFooterBinding.rlLoadMore.showHideAzView(isLoadMoreVisible)
                    if (holder.threadFooterBinding.rlLoadMore.visibility == View.GONE) {

                        holder.threadFooterBinding.btnLoadMore.hideAzView()
                        holder.threadFooterBinding.avIndicatorView.hideAzView()
                    } else {

                        // While the indicator view is visible, the button stays as it is; the
                        // button is shown again only once the indicator is gone.
                        if (holder.threadFooterBinding.avIndicatorView.visibility == View.GONE) {
                            holder.threadFooterBinding.btnLoadMore.showAzView()
                        }
                    }
                }
            }
        } catch (e: Exception) {
            common.showExceptionLog(e)
        }
    }

    /**
     * Returns the value it just stored; the footer picks up the change on its next bind.
     */
    fun setIsLoadMoreVisible(isLoadMoreVisible: Boolean): Boolean {
        this.isLoadMoreVisible = isLoadMoreVisible
        return this.isLoadMoreVisible
    }

    fun getSearchedText(): String? {
        return searchedText
    }

    fun setSearchedText(searchedText: String?) {
        this.searchedText = searchedText
    }

    fun setSelection(selection: Int?) {
        this.selection = selection
    }


    /**
     * Returns null for any position at or beyond the list size, including the footer's. A negative
     * position is not checked.
     */
    fun getItem(position: Int): ThreadSearchData?{
        return if(position < mListThreadSearchData.size) {
            mListThreadSearchData.get(position)
        } else null
    }

    private fun setMsgStatusIndicator(holder: ThreadHolder, isVisible: Boolean) {
        holder.itemThreadListBinding.ivMsgStatusIndicator.showHideAzView(isVisible)
        holder.itemThreadListBinding.txtUnreadUserStatus.showHideAzView(isVisible)

        // The cast requires the time view's parent to be a RelativeLayout. Inside onBindHolder, a
        // mismatch is caught and logged.
        var params: RelativeLayout.LayoutParams =
            holder.itemThreadListBinding.txtLastConversationTime.layoutParams as RelativeLayout.LayoutParams
        // Either anchors the time to the start of the indicator or aligns it to the parent's end.
        // The opposite rule is removed so the two never conflict.
        if (isVisible) {
            params.addRule(RelativeLayout.START_OF, holder.itemThreadListBinding.ivMsgStatusIndicator.id);
            params.removeRule(RelativeLayout.ALIGN_PARENT_END);
        } else {
            params.removeRule(RelativeLayout.START_OF);
            params.addRule(RelativeLayout.ALIGN_PARENT_END);
        }
    }

}
