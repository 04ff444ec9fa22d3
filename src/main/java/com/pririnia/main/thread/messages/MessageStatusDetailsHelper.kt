/*
 * Shows the details of one MessageModel in a list inside a slide-up panel, and hides and resets
 * the panel when the user is done with it. setSlideUpLayout must run first: it attaches the panel
 * and sets up its list, and until then showMessageStatusDetails does nothing. On its first call
 * after the panel was hidden, showMessageStatusDetails builds a new MessageDetailsAdapter with
 * sticky headers; on later calls it reuses that adapter. It then expands the panel. The slide
 * callbacks switch the backdrop colour, and reaching HIDDEN calls clear(), so the next show builds
 * a fresh adapter.
 */
package com.pririnia.main.thread.messages

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pririnia.R
import com.pririnia.main.interfaces.AttachmentDialogListener
import com.pririnia.main.thread.ThreadConversionActivity
import com.pririnia.main.thread.messagemodel.MessageModel
import com.pririnia.main.thread.messages.adapter.MessageDetailsAdapter
import com.pririnia.utils.Common
import com.pririnia.view.recyclerview.CustomRecyclerView
import com.pririnia.view.recyclerview.stickyrecycleview.StickyRecyclerHeadersAdapter
import com.pririnia.view.recyclerview.stickyrecycleview.StickyRecyclerHeadersDecoration
import com.pririnia.view.slideuplayout.OnSlideUpLayoutListener
import com.pririnia.view.slideuplayout.SlidingUpLayout

class MessageStatusDetailsHelper(private val context: Context) : OnSlideUpLayoutListener,
        View.OnClickListener {
    private val common: Common
    private var rvMessageReadStatus: CustomRecyclerView? = null
    private var messageData: MessageModel? = null
    private var messageDetailsAdapter: MessageDetailsAdapter? = null
    private var headersDecor: StickyRecyclerHeadersDecoration?=null
    private var mSlideUpLayout: SlidingUpLayout? = null
    private var attachmentDialogListener: AttachmentDialogListener? = null

    /**
     * Reports true when no panel has been attached yet, so callers can query it before
     * setSlideUpLayout.
     */
    val isHidden: Boolean
        get() = if (mSlideUpLayout == null) true else mSlideUpLayout!!.isHidden
    /**
     * Is 0 when no message has been shown yet.
     */
    val messageId: Long
        get() = messageData?.message_id ?: 0L

    /**
     * Call this before any showMessageStatusDetails call. The panel layout must contain
     * rvMessageReadStatus as a CustomRecyclerView, or the cast throws.
     */
    fun setSlideUpLayout(slideUpLayout: SlidingUpLayout) {
        mSlideUpLayout = slideUpLayout
        rvMessageReadStatus = mSlideUpLayout!!.findViewById<View>(R.id.rvMessageReadStatus) as CustomRecyclerView
        rvMessageReadStatus?.layoutManager = LinearLayoutManager(context)
    }

    fun showMessageStatusDetails(mData: MessageModel) {
        try {
            // Returns early with no effect if no panel was attached.
            if (mSlideUpLayout == null) return

            if (context is ThreadConversionActivity) {
                context.dismissItemSelection()
            }
            messageData = mData
            mSlideUpLayout?.setOnSlideUpLayoutListener(this)
            mSlideUpLayout?.setOnClickListener(this)
            mSlideUpLayout?.setFullScreenOffset()

            // The adapter is null on the first show and after clear() has run on hide. Only then
            // are the adapter, the sticky-header decoration and the extra spacing created and
            // attached. Otherwise the existing adapter gets the new data and a full refresh.
            if (messageDetailsAdapter == null) {
                messageDetailsAdapter = MessageDetailsAdapter(context)
                messageDetailsAdapter?.setData(mData)
                rvMessageReadStatus?.adapter = messageDetailsAdapter
                headersDecor = StickyRecyclerHeadersDecoration(
                        messageDetailsAdapter as StickyRecyclerHeadersAdapter<RecyclerView.ViewHolder>)
                rvMessageReadStatus?.addItemDecoration(headersDecor as RecyclerView.ItemDecoration)
                rvMessageReadStatus?.setExtraSpaceDecoration(
                        this.context.resources.getDimensionPixelOffset(R.dimen.dim_1))
            } else {
                messageDetailsAdapter?.setData(mData)
                messageDetailsAdapter?.notifyDataSetChanged()
            }
            // The listener is passed on only if it was set before this call, so setting it later
            // does not reach the current adapter.
            if (attachmentDialogListener != null) {
                messageDetailsAdapter?.setAttachmentDialogListener(attachmentDialogListener!!)
            }
            // Every call registers another observer on the current adapter. Each observer
            // invalidates the sticky headers on a full data change, such as the
            // notifyDataSetChanged above, so the headers match the new data.
            messageDetailsAdapter?.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
                override fun onChanged() {
                    if (headersDecor != null) {
                        headersDecor?.invalidateHeaders()
                    }
                }
            })
            mSlideUpLayout?.setSlidingPanState(SlidingUpLayout.SlidingState.EXPANDED)
        } catch (e: Exception) {
            common.showExceptionLog(e)
        }
    }

    override fun onStartOfSlide(layout: SlidingUpLayout, state: SlidingUpLayout.SlidingState) {
        // Starting a drag removes the dim backdrop so the content behind shows through while
        // sliding.
        if (state === SlidingUpLayout.SlidingState.DRAGGING) {
            layout.setBackgroundColor(common.getColor(context, R.color.full_transparent))
        }
    }

    override fun onEndOfSlide(layout: SlidingUpLayout, state: SlidingUpLayout.SlidingState) {
        // When the panel finishes hiding, the activity's request position is reset to -1, the
        // backdrop is cleared, and clear() runs so the next show starts from a new adapter.
        if (state === SlidingUpLayout.SlidingState.HIDDEN) {
            if (context is ThreadConversionActivity) {
                context.threadConversionAdapter?.readStatusWindowRequestPos = -1
            }
            layout.setBackgroundColor(common.getColor(context, R.color.full_transparent))
            clear()
        } else if (state === SlidingUpLayout.SlidingState.EXPANDED) {
            // A fully expanded panel gets the shadow colour as a dim backdrop.
            layout.setBackgroundColor(common.getColor(context, R.color.text_shadow))
        }
    }

    /**
     * Clicks on the panel itself hide it only when it is fully expanded. Clicks during other
     * states are ignored.
     */
    override fun onClick(v: View) {
        if (mSlideUpLayout?.slidingState === SlidingUpLayout.SlidingState.EXPANDED) {
            mSlideUpLayout?.setSlidingPanState(SlidingUpLayout.SlidingState.HIDDEN)
        }
    }

    /**
     * Drops the adapter reference and detaches the sticky-header decoration, so the next show
     * rebuilds both instead of adding a second decoration.
     */
    private fun clear() {
        messageDetailsAdapter = null
        if (headersDecor != null) {
            rvMessageReadStatus?.removeItemDecoration(headersDecor as RecyclerView.ItemDecoration)
        }
    }

    fun setAttachmentDialogListener(attachmentDialogListener: AttachmentDialogListener) {
        this.attachmentDialogListener = attachmentDialogListener
    }

    companion object {
        private val TAG = MessageStatusDetailsHelper::class.java.simpleName
    }

    init {
        common = Common.self
    }
}
