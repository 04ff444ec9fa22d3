package com.pririnia.main.thread.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.pririnia.R
import com.pririnia.databinding.ItemThreadListBinding
import com.pririnia.extensions.hideAzView
import com.pririnia.main.thread.DBThreadUtility
import com.pririnia.main.thread.ThreadUtility
import com.pririnia.main.thread.messagemodel.MessageModel
import com.pririnia.main.thread.threadmodel.ThreadHolder
import com.pririnia.main.thread.threadmodel.ThreadModel
import com.pririnia.utils.Common
import com.pririnia.view.recyclerview.OnItemClickListener
import com.pririnia.view.recyclerview.SimpleRecyclerAdapter

/**
 * Local (database) search results of the conversation list: first the threads whose name matches,
 * then one matching message per thread. getItem returns a ThreadModel for the first part and a
 * MessageModel for the second; ThreadHolder opens the thread of either.
 */
class ThreadSearchAdapter(con: Context) : SimpleRecyclerAdapter<ThreadHolder>(con) {
    private val TAG = ThreadSearchAdapter::class.simpleName

    private val threadNameSearchDataList: ArrayList<ThreadModel> = arrayListOf()
    private val threadMessageSearchDataList: ArrayList<MessageModel> = arrayListOf()
    private var common = Common.self
    private var threadUtility = ThreadUtility.self
    @JvmField var searchedText: String? = null
    internal var onItemClickListener: OnItemClickListener<ThreadHolder>? = null

    fun setOnItemClickListener(onItemClickListener: OnItemClickListener<ThreadHolder>) {
        this.onItemClickListener = onItemClickListener
    }

    /**
     * The given items are copied into this adapter's own lists, so later changes to the caller's
     * lists are seen only after the next call.
     */
    fun setSearchData(threadNameList: List<ThreadModel>?, threadMessageList: List<MessageModel>?) {
        threadNameSearchDataList.clear()
        threadMessageSearchDataList.clear()
        if (threadNameList != null) threadNameSearchDataList.addAll(threadNameList)
        if (threadMessageList != null) threadMessageSearchDataList.addAll(threadMessageList)
    }

    fun clearData() {
        threadNameSearchDataList.clear()
        threadMessageSearchDataList.clear()
        notifyDataSetChanged()
    }

    fun getSearchedText(): String? {
        return searchedText
    }

    fun setSearchedText(searchedText: String?) {
        this.searchedText = searchedText
    }

    override fun getAdapterItemCount(): Int {
        return threadNameSearchDataList.size + threadMessageSearchDataList.size
    }

    /**
     * Thread hits come first, then message hits. A position past both lists gives null.
     */
    fun getItem(position: Int): Any? {
        return when {
            position < 0 -> null
            position < threadNameSearchDataList.size -> threadNameSearchDataList[position]
            position - threadNameSearchDataList.size < threadMessageSearchDataList.size ->
                threadMessageSearchDataList[position - threadNameSearchDataList.size]
            else -> null
        }
    }

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): ThreadHolder {
        val tempBinding = ItemThreadListBinding.inflate(LayoutInflater.from(context), parent, false)
        return ThreadHolder(tempBinding, this, context)
    }

    override fun onBindHolder(holder: ThreadHolder, position: Int) {
        try {
            val item = getItem(position) ?: return
            // A message hit is shown on the row of the thread it belongs to, looked up by its thread_id
            // and kept on the hit for the tap.
            if (item is MessageModel) item.thread = DBThreadUtility.self.getThreadModelFromId(null, item.thread_id)
            val threadModel: ThreadModel? = if (item is MessageModel) item.thread else item as? ThreadModel
            val message: MessageModel? = if (item is MessageModel) item else threadModel?.thread_Message
            val highlightColor = ContextCompat.getColor(context, R.color.search_focus_color)
            with(holder.itemThreadListBinding) {
                txtGroupName.text = threadModel?.thread_name ?: ""
                if (item is ThreadModel) {
                    common.setTextColorSpannable(txtGroupName, txtGroupName.text.toString(), searchedText ?: "", highlightColor)
                }

                val threadType = threadModel?.threadTypeEnum ?: ThreadUtility.THREAD_TYPE.MESSAGE
                ivThreadTypeIcon.setImageResource(threadType.drawableId)

                txtLastConversationTime.text = message?.send_date ?: ""
                if (common.isStringEmpty(message?.content)) {
                    txtLastConversation.setText("")
                } else {
                    txtLastConversation.text = common.convertBoldStringContainCharacter(message?.content)
                    // HTML content is shown without the search highlight; message hits of plain
                    // content get the searched text coloured.
                    if (message?.is_html == 1) {
                        txtLastConversation.text = common.fromHtml(txtLastConversation.text.toString())
                    } else if (item is MessageModel) {
                        common.setTextColorSpannable(txtLastConversation, txtLastConversation.text.toString(), searchedText ?: "", highlightColor)
                    }
                }

                ivMsgTypeIcon.setImageResource(R.drawable.icon_chat)

                // Holders are recycled, so the optional views are reset on every bind.
                txtConversationUnreadCount.hideAzView()
                ivMsgStatusIndicator.hideAzView()
                txtUnreadUserStatus.hideAzView()
                tvThreadStatus.hideAzView()
                ivReceiptAckStatus.hideAzView()
                tvSenderName.hideAzView()
                ivMuteThread.hideAzView()

                if (threadModel != null) {
                    threadUtility.setProfileData(context, holder, threadModel.listParticipantIcon, threadModel)
                }
            }
        } catch (e: Exception) {
            // A failing bind is logged and skipped, so the row may be left partly filled.
            common.showExceptionLog(e)
        }
    }
}
