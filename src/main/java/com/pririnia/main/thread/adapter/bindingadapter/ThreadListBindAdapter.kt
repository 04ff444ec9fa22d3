/*
 * Shows the user's message threads in a RecyclerView, with one extra footer row at the end that
 * holds the load-more control. setData or updateData swaps in a new list and redraws every row.
 * For each data row, onBindHolder sets the delivery or read label, the indicator layout, the
 * status tag, the mute icon, the send time and the unread-reply icon, and may ask
 * onHintDisplayListener to show a walkthrough hint. Some values are computed once and stored back
 * on the ThreadModel (readUser, status_thread, unreadReplayCount), so later binds reuse them.
 * Clicks go to the item listener or open ThreadInfoActivity.
 */
package com.pririnia.main.thread.adapter.bindingadapter

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.pririnia.ApplicationClass
import com.pririnia.R
import com.pririnia.databinding.ItemThreadListBiBinding
import com.pririnia.databinding.ThreadOnlineLvFooterViewBinding
import com.pririnia.extensions.hideAzView
import com.pririnia.extensions.showAzView
import com.pririnia.extensions.showHideAzView
import com.pririnia.main.interfaces.OnHintDisplayListener
import com.pririnia.main.thread.DBThreadUtility
import com.pririnia.main.thread.ThreadUtility
import com.pririnia.main.thread.threadinfo.ThreadInfoActivity
import com.pririnia.main.thread.threadmodel.ThreadFooterViewHolder
import com.pririnia.main.thread.threadmodel.ThreadModel
import com.pririnia.main.thread.threadmodel.ThreadStatusData
import com.pririnia.realm.utility.CustomDiffResult
import com.pririnia.utils.AppMethods
import com.pririnia.utils.AppPreference
import com.pririnia.utils.Common
import com.pririnia.utils.Constants
import com.pririnia.view.recyclerview.OnItemClickListener
import com.pririnia.view.recyclerview.OnLoadMoreClickListener
import com.pririnia.view.recyclerview.SimpleRecyclerAdapter
import java.util.ArrayList
import java.util.TimeZone

/**
 * The base SimpleRecyclerAdapter calls onCreateHolder and onBindHolder. Data rows and the footer
 * share one adapter and are told apart by getItemViewType.
 */
class ThreadListBindAdapter(context: Context) : SimpleRecyclerAdapter<RecyclerView.ViewHolder>(context) {
    private val TAG = ThreadListBindAdapter::class.simpleName
    private var common: Common = Common.self
    private var selection: Int? = -1
    private var isLoadMoreVisible = true
    /**
     * The font size and time zone are read once, when the adapter is built. A setting changed
     * later shows only in a new adapter.
     */
    private val fontSize: Float = AppMethods.self.getFontsize(AppMethods.FONT_SIZE_MODULE.THREAD_LIST_MESSAGE)
    private val loginUserTimeZone: TimeZone = ApplicationClass.self.loginUserTimezone
    private var threadUtility: ThreadUtility? = ThreadUtility.self
    /**
     * Starts empty, so the list has no rows and no footer until setData or updateData is called.
     */
    private var listThreadModel: List<ThreadModel>? = ArrayList()
    internal var onItemClickListener: OnItemClickListener<ThreadListHolder>? = null
    internal var onLoadMoreClickListener: OnLoadMoreClickListener<ThreadFooterViewHolder>? = null
    private var onHintDisplayListener: OnHintDisplayListener? = null

    override fun getContext(): Context {
        return context
    }

    // One extra row for the footer when there is data
    override fun getAdapterItemCount(): Int {
        // Example: 3 threads give 4 rows, with positions 0 to 2 for data and 3 for the footer. An
        // empty or null list gives 0 rows, so no footer appears either.
        return if (listThreadModel?.size ?: 0 > 0) {
            listThreadModel?.size!! + 1
        } else {
            0
        }
    }

    fun setOnItemClickListener(onItemClickListener: OnItemClickListener<ThreadListHolder>) {
        this.onItemClickListener = onItemClickListener
    }

    fun setOnLoadMoreClickListener(onLoadMoreClickListener: OnLoadMoreClickListener<ThreadFooterViewHolder>) {
        this.onLoadMoreClickListener = onLoadMoreClickListener
    }

    fun setOnHintDisplayListener(onHintDisplayListener: OnHintDisplayListener) {
        this.onHintDisplayListener = onHintDisplayListener
    }

    /**
     * Keeps a reference to the given list and redraws every row, with no item-level animations.
     */
    fun setData(listThreadModel: List<ThreadModel>) {
        this.listThreadModel = listThreadModel
        notifyDataSetChanged()
    }

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // viewType comes from getItemViewType. The footer holder also receives this adapter and
        // the context.
        return if (viewType == ITEM_TYPE.ITEM_DATA.ordinal) {
            val itemThreadListBinding = ItemThreadListBiBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            ThreadListHolder(itemThreadListBinding)
        } else {
            val footerViewBinding = ThreadOnlineLvFooterViewBinding.inflate(LayoutInflater.from(getContext()), parent, false)
            ThreadFooterViewHolder(footerViewBinding, this, getContext())
        }
    }

    override fun getItemViewType(position: Int): Int {
        // The footer sits at the index just past the last thread. With 5 threads, position 5 is
        // the footer and 0 to 4 are data.
        return if (listThreadModel != null && position == listThreadModel!!.size) {
            ITEM_TYPE.FOOTER_VIEW.ordinal
        } else {
            ITEM_TYPE.ITEM_DATA.ordinal
        }
    }

    /**
     * Any exception during binding is logged and swallowed, so a row can be left partly bound
     * instead of crashing the list.
     */
    override fun onBindHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        try {
            if (viewHolder is ThreadListHolder) {
                val item = this.getItem(position)
                if (item != null) {
                    viewHolder.bind(item)
                    val binding = viewHolder.binding
                    // Listeners are set again on every bind because holders are recycled across
                    // positions.
                    binding.cvThreadItemContent.setOnClickListener {
                        onItemClickListener?.onItemClick(it, viewHolder)
                    }

                    binding.rlProfileParent.setOnClickListener {
                        // Reads layoutPosition at tap time rather than the bound position, so the
                        // item is the one shown at that moment even after list changes.
                        val clickedPosition = viewHolder.layoutPosition
                        val item = this.getItem(clickedPosition)
                        val thread_id: Long = if (item != null) item.thread_id else 0
                        val threadTypeId: Int = if (item != null) item.thread_type_id ?: 0 else 0
                        // A missing item or a thread_id of 0 opens nothing. The cast below needs
                        // the adapter's context to be an Activity, and it runs outside the bind
                        // try block.
                        if (thread_id > 0) {
                            val intent = Intent(this.getContext(), ThreadInfoActivity::class.java)
                            intent.putExtra(Constants.INTENT_KEY.KEY_THREAD_ID, thread_id)
                            intent.putExtra(Constants.INTENT_KEY.KEY_THREAD_TYPE_ID, threadTypeId)
                            (getContext() as Activity).startActivityForResult(intent, Constants.REQUEST_CODE.REQUEST_THREAD_NAME_UPDATE)
                        }
                    }
                    // Only messages sent by the logged-in user get a delivery or read label.
                    // Messages from others hide the indicator in the else branch.
                    if ((item.thread_Message?.user_id == Constants.USER_ID?.toLong())) {
                        showAzView(binding.txtUnreadUserStatus)
                        this.setMsgStatusIndicator(viewHolder as ThreadListHolder, true)
                        val intValue: Int = item.thread_Message?.message_status ?: 0
                        // A message still marked SEND_OFFLINE shows the not-delivered label in
                        // red, unless it is an informative message, which shows no status at all.
                        if (intValue == ThreadUtility.MESSAGE_STATUS.SEND_OFFLINE.ordinal) {
                            if ((item.thread_Message != null) && item.thread_Message!!.message_type_id != null && item.thread_Message!!.message_type_id == ThreadUtility.MESSAGE_TYPE.INFORMATIVE.value) {
                                hideAzView(binding.txtUnreadUserStatus)
                                this.setMsgStatusIndicator(viewHolder as ThreadListHolder, false)
                            } else {
                                binding.txtUnreadUserStatus.text = context.getString(R.string.lbl_not_delivered)
                                binding.txtUnreadUserStatus.setTextColor(Color.RED)
                            }
                        } else {
                            if ((item.thread_Message != null) && (item.thread_Message!!.message_type_id != null) && (item.thread_Message!!.message_type_id == ThreadUtility.MESSAGE_TYPE.INFORMATIVE.value)) {
                                hideAzView(binding.txtUnreadUserStatus)
                                this.setMsgStatusIndicator(viewHolder as ThreadListHolder, false)
                            } else {
                                showAzView(binding.txtUnreadUserStatus)
                                val sendStatusString = if (item.thread_Message != null) {
                                    // Compute and cache the read status label when it is not set yet
                                    if (common.isStringEmpty(item.thread_Message!!.readUser)) {
                                        item.thread_Message!!.readUser =
                                            if (item.thread_Message!!.read_count ?: 0 > 0) {
                                                if (item.thread_Message!!.read_status?.size ?: 0 == 1) {
                                                    if (item.thread_Message!!.read_count ?: 0 >= 1) {
                                                        getContext().getString(R.string.lbl_read)
                                                    } else {
                                                        getContext().getString(R.string.lbl_sent)
                                                    }
                                                } else {
                                                    (getContext().getString(R.string.lbl_read) + " " + (item.thread_Message!!.read_count ?: 0) + "/" + (item.thread_Message!!.read_status?.size ?: 0))
                                                }
                                            } else {
                                                getContext().getString(R.string.lbl_sent)
                                            }
                                    }
                                    item.thread_Message!!.readUser ?: ""
                                } else {
                                    ""
                                }
                                binding.txtUnreadUserStatus.text = sendStatusString
                                // Only the exact read label, ignoring case, gets
                                // thread_msg_status. A "read 2/3" label has read_count above 0 and
                                // turns green, and a count of 0 turns msg_txt_a_40.
                                binding.txtUnreadUserStatus.setTextColor(
                                    if (sendStatusString
                                            .equals(getContext().getString(R.string.lbl_read), ignoreCase = true)
                                    ) {
                                        ContextCompat.getColor(getContext(), R.color.thread_msg_status)
                                    } else {
                                        if ((item.thread_Message?.read_count ?: 0) == 0) {
                                            ContextCompat.getColor(getContext(), R.color.msg_txt_a_40)
                                        } else {
                                            ContextCompat.getColor(getContext(), R.color.share_txt_green)
                                        }
                                    }
                                )

                                // Patient users see no read label on group, customer-support or
                                // ticket threads. Every other case keeps the indicator visible.
                                if (Constants.USER_TYPE == Constants.USER.PATIENT) {
                                    val isGroup = item.thread_type_id == ThreadUtility.THREAD_TYPE.GROUP.threadTypeId
                                    val isSupport = item.thread_type_id == ThreadUtility.THREAD_TYPE.CUSTOMER_SUPPORT.threadTypeId
                                    val isTicket = item.thread_type_id == ThreadUtility.THREAD_TYPE.TICKET.threadTypeId
                                    if (isGroup || isSupport || isTicket) {
                                        hideAzView(binding.txtUnreadUserStatus)
                                        this.setMsgStatusIndicator(viewHolder as ThreadListHolder, false)
                                    } else {
                                        this.setMsgStatusIndicator(viewHolder as ThreadListHolder, true)
                                    }
                                } else {
                                    this.setMsgStatusIndicator(viewHolder as ThreadListHolder, true)
                                }
                            }
                        }
                    } else {
                        this.setMsgStatusIndicator(viewHolder as ThreadListHolder, false)
                    }

                    // A status tag appears only when status is non-zero and the thread is one of
                    // the four listed prescription or referral types.
                    if (item.status != 0 && ((item.threadTypeEnum == ThreadUtility.THREAD_TYPE.QUICK_REFERRAL) || (item.threadTypeEnum == ThreadUtility.THREAD_TYPE.MESSAGE_RX) || (item.threadTypeEnum == ThreadUtility.THREAD_TYPE.LAB_RX) || (item.threadTypeEnum == ThreadUtility.THREAD_TYPE.IMAGE_RX))) {
                        val statusData = ThreadStatusData()
                        statusData.id = item.status
                        // The status name is looked up by id only when status_thread is empty. It
                        // is then kept on the model, and if the lookup finds nothing the tag shows
                        // the empty value.
                        if (common.isStringEmpty(item.status_thread)) {
                            val threadStatusData: ThreadStatusData? = threadUtility?.getSingleThreadStatusData(statusData)
                            if (threadStatusData?.status != null) {
                                item.status_thread = threadStatusData.status!!
                            }
                        }
                        binding.tvThreadStatus.text = item.status_thread
                        showAzView(binding.tvThreadStatus)
                    } else {
                        hideAzView(binding.tvThreadStatus)
                    }
                    // Passes the holder itself so threadUtility can fill the profile views.
                    threadUtility?.setProfileData(getContext(), viewHolder as ThreadListHolder, item.listParticipantIcon, item)

                    var isAckWTCompleted = AppPreference.getBooleanPref(getContext(), AppPreference.PREF_HINT, AppPreference.PREF_KEY.WT_THREADLIST_ACK)
                    val isWTCompleted = AppPreference.getBooleanPref(getContext(), AppPreference.PREF_HINT, AppPreference.PREF_KEY.WT_THREADLIST)
                    // Hints are checked only on positions 0, 6, 12 and so on. The acknowledgment
                    // hint, anchored on ivReceiptAckStatus, comes first when its walkthrough is
                    // unfinished and this thread has unread acknowledgments. Otherwise the general
                    // hint is requested with no anchor if its walkthrough is unfinished. When both
                    // are finished, nothing is shown.
                    if (position % 6 == 0) {
                        if (isAckWTCompleted && isWTCompleted) {
                        } else if (!isAckWTCompleted && item.unread_ack_count ?: 0 > 0) {
                            onHintDisplayListener?.onHintDisplay(binding.ivReceiptAckStatus)
                        } else if (!isWTCompleted) {
                            onHintDisplayListener?.onHintDisplay(null)
                        }
                    }
                    val muteDateString = common.getStringValue(item.mute_date)
                    // No mute date hides the icon. Otherwise its visibility follows
                    // compareTwoDateTime applied to the current UTC time and the mute date.
                    if (common.isStringEmpty(muteDateString)) {
                        hideAzView(binding.ivMuteThread)
                    } else {
                        showHideAzView(binding.ivMuteThread, common.compareTwoDateTime(common.getCurrentDateInUTC(), muteDateString, 0))
                    }

                    // The send date is parsed in the DATE_YMD_TIME_HMS format and shown in the
                    // logged-in user's time zone.
                    binding.tvMsgSendTime.text = common.dateToUserTimezone(item.thread_Message?.send_date, Constants.DATE_FORMAT.DATE_YMD_TIME_HMS, loginUserTimeZone)

                    // fontSize is applied in raw pixels, not scaled units.
                    binding.tvMessage.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize)
                    binding.tvThreadName.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize)

                    // A negative count means the value has not been loaded yet. The database is
                    // queried once and the result is stored on the model for later binds.
                    if (item.unreadReplayCount < 0) {
                        item.unreadReplayCount = DBThreadUtility.self.threadUnreadReplayCount(threadId = item.thread_id)
                    }
                    // The reply icon shows only when the count is exactly 1.
                    showHideAzView(binding.ivUnreadReplay, item.unreadReplayCount == 1)
                }
            } else if (viewHolder is ThreadFooterViewHolder) {
                // The footer's load-more area is hidden when all threads are synced or load-more
                // has been switched off.
                val isVisibility = common.isAllSyncThread || !isLoadMoreVisible
                showHideAzView(viewHolder.threadFooterBinding.rlLoadMore, !isVisibility)
                // Once the area is gone, its button and progress indicator are hidden too, so they
                // don't reappear when the holder is reused.
                if (viewHolder.threadFooterBinding.rlLoadMore.visibility == View.GONE) {
                    hideAzView(viewHolder.threadFooterBinding.btnLoadMore)
                    hideAzView(viewHolder.threadFooterBinding.avIndicatorView)
                }
            }
        } catch (e: Exception) {
            common.showExceptionLog(e)
        }
    }

    /**
     * Does not refresh the list, so the change takes effect the next time the footer is bound.
     */
    fun setIsLoadMoreVisible(isVisible: Boolean) {
        isLoadMoreVisible = isVisible
    }

    fun setSelection(selection: Int?) {
        this.selection = selection
    }

    /**
     * Returns null only when the list is null. A position outside the list, such as the footer's,
     * makes get throw, which is why only data holders call this.
     */
    fun getItem(position: Int): ThreadModel? {
        return listThreadModel?.get(position)
    }

    private enum class ITEM_TYPE {
        ITEM_DATA, FOOTER_VIEW
    }

    /**
     * Both branches reset the send-time layout rules because holders are recycled. When shown, the
     * time sits at the start of the status indicator. When hidden, it aligns to the parent's end,
     * and the indicator, status label and sender name are hidden together.
     */
    private fun setMsgStatusIndicator(holder: ThreadListHolder, isVisible: Boolean) {
        val binding = holder.binding
        if (isVisible) {
            val layoutParams = binding.tvMsgSendTime.layoutParams as RelativeLayout.LayoutParams
            layoutParams.addRule(RelativeLayout.START_OF, binding.ivMsgStatusIndicator.id)
            layoutParams.removeRule(RelativeLayout.ALIGN_PARENT_END)

            showAzView(binding.ivMsgStatusIndicator)
            showAzView(binding.txtUnreadUserStatus)
            showAzView(binding.tvSenderName)
        } else {
            val layoutParams = binding.tvMsgSendTime.layoutParams as RelativeLayout.LayoutParams
            layoutParams.removeRule(RelativeLayout.START_OF)
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_END)
            hideAzView(binding.ivMsgStatusIndicator)
            hideAzView(binding.txtUnreadUserStatus)
            hideAzView(binding.tvSenderName)
        }
    }

    /**
     * Replaces the list and redraws every row, the same way setData does.
     */
    fun updateData(items: List<ThreadModel>, diffResult: CustomDiffResult) {
        listThreadModel = items
        notifyDataSetChanged()
    }
}
