/*
 * Reacts to scroll-state changes on the replay screen by reading and setting state on the activity
 * it is given. Each change stores the new state in the shared IntRef and snapshots the list's last
 * index. When scrolling stops, it shifts the selected position to account for older messages added
 * at the top, and shows or hides the go-to-bottom and go-to-top buttons. Each button hides itself
 * again two seconds after it is shown. Dragging closes a visible keyboard, and every change ends
 * by dismissing the item selection.
 */
package com.pririnia.main.thread.replay

import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView

import com.pririnia.extensions.hideAzView
import com.pririnia.main.thread.messages.adapter.CallingConvRvAdapter
import com.pririnia.utils.Constants

import kotlin.jvm.internal.Ref
import kotlin.time.Duration.Companion.seconds

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * The IntRef belongs to the caller, so the previous scroll state lives outside this listener and
 * persists across calls.
 */
class ScrollStateListener(private val lastScrollState: Ref.IntRef, private val activity: ReplayInThreadConversionActivity) : RecyclerView.OnScrollListener() {
    /**
     * A value of -1 means no snapshot has been taken yet, so the first call uses the current size
     * instead.
     */
    private var lastSeenLastIndex: Int = -1

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        // Top load-more is switched off when the list comes to rest after moving, and switched on
        // when a change starts from rest.
        if (newState == RecyclerView.SCROLL_STATE_IDLE && lastScrollState.element != RecyclerView.SCROLL_STATE_IDLE) {
            activity.isEnableLoadMoreTop = false
        } else if (lastScrollState.element == RecyclerView.SCROLL_STATE_IDLE) {
            activity.isEnableLoadMoreTop = true
        }
        lastScrollState.element = newState

        // Taken at the previous state change; the selected position shifts only if the list size
        // differs from this snapshot.
        val oldLastIndex: Int = if (lastSeenLastIndex >= 0) lastSeenLastIndex else activity.messageDataList.size - 1
        lastSeenLastIndex = activity.messageDataList.size - 1
        activity.isDetectListScroll = true

        when (newState) {
            RecyclerView.SCROLL_STATE_IDLE -> { // The RecyclerView is not currently scrolling
                val firstVisibleItemPosition = activity.layoutManager?.findFirstVisibleItemPosition()
                // The selection is shifted only at the top row, when the list has grown since the
                // last snapshot. For example, an old last index of 49 and a new one of 79 moves a
                // selection of 10 to 40.
                if (firstVisibleItemPosition == 0
                    && !activity.isAllLoadedMessages
                    && !activity.isLoadMoreCalled
                    && activity.messageDataList.size >= Constants.REQUEST_MAX_MESSAGES_COUNT
                    && !activity.isThreadHasFirstMsg
                    && oldLastIndex != activity.messageDataList.size - 1
                    && CallingConvRvAdapter.selectedItemPosition >= 0L
                ) {
                    val newLastIndex: Int = activity.messageDataList.size - 1
                    CallingConvRvAdapter.selectedItemPosition += newLastIndex - oldLastIndex
                }
                val lastVisibleItemPosition =
                    activity.layoutManager?.findLastVisibleItemPosition() ?: -1

                // With 50 items, the button appears once the last visible row is 47 or lower. A
                // layout manager that returns null gives -1, which also counts as scrolled up.
                if (!activity.binding.ivGoToBottom.isShown && lastVisibleItemPosition < activity.messageDataList.size - 2) {
                    activity.showViewWithAnimation(activity.binding.ivGoToBottom, true)
                    // Only the first scroll away from the bottom records the newest id. -1 marks
                    // that no id is stored yet, and a null id is stored as 0.
                    if (activity.lastMsgIdBeforeScrollUp <= -1L) {
                        val id = activity.messageDataList[activity.messageDataList.size - 1].message_id
                        activity.lastMsgIdBeforeScrollUp = id ?: 0L
                    }

                    activity.lifecycleScope.launch {
                        delay(2.seconds)
                        activity.showViewWithAnimation(activity.binding.ivGoToBottom, false)
                    }
                } else if (activity.binding.ivGoToBottom.isShown && lastVisibleItemPosition > activity.messageDataList.size - 2) {
                    activity.showViewWithAnimation(activity.binding.ivGoToBottom, false)
                    activity.binding.tvUnreadMsgCount.hideAzView()
                    activity.binding.tvUnreadMsgCount.text = "0"
                    activity.lastMsgIdBeforeScrollUp = -1L
                }

                // When the last visible row is exactly 15, neither branch runs and the button
                // stays as it is.
                if (activity.binding.ivGoToTop.isShown && lastVisibleItemPosition < 15) {
                    activity.showViewWithAnimation(activity.binding.ivGoToTop, false)
                } else if (!activity.binding.ivGoToTop.isShown && lastVisibleItemPosition > 15) {
                    activity.showViewWithAnimation(activity.binding.ivGoToTop, true)
                    activity.lifecycleScope.launch {
                        delay(2.seconds)
                        activity.showViewWithAnimation(activity.binding.ivGoToTop, false)
                    }
                }
            }

            RecyclerView.SCROLL_STATE_DRAGGING -> { // The RecyclerView is currently being dragged by outside input such as user touch input
                if (activity.isKeyboardVisible) {
                    activity.common.hideKeyboard(
                        activity,
                        activity.binding.layoutMsgSendBar.edtMessage
                    )
                    activity.isKeyboardVisible = false
                }
            }
        }
        // This runs for every state, including settling, which has no branch of its own.
        activity.dismissItemSelection()
    }
}
