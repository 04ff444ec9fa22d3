/*
 * Drives the message list's scroll-dependent behaviour from RecyclerView scroll-state changes: it
 * can request older messages when the top is reached, shows and auto-hides go-to-bottom and
 * go-to-top buttons, and hides the keyboard on drag. All working state lives in fields of the
 * activity, plus a shared IntRef that holds the previous scroll state between calls.
 */
package com.pririnia.main.thread

import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.SCROLL_STATE_DRAGGING
import androidx.recyclerview.widget.RecyclerView.SCROLL_STATE_IDLE
import com.pririnia.extensions.hideAzView
import com.pririnia.main.thread.messages.adapter.CallingConvRvAdapter
import com.pririnia.utils.AzLog
import com.pririnia.utils.Constants
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ThreadConversionScrollListener(
    private val lastScrollState: Ref.IntRef,
    private val activity: ThreadConversionActivity
) : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, scrollState: Int) {
        super.onScrollStateChanged(recyclerView, scrollState)
        // Entering idle from a moving state blocks top loading; every other transition falls
        // through to the checks below.
        if (scrollState == SCROLL_STATE_IDLE && lastScrollState.element != SCROLL_STATE_IDLE) {
            activity.isEnableLoadMoreTop = false
        } else {
            // Previous state idle means a scroll is just starting, so top loading is allowed
            // again.
            if (lastScrollState.element == SCROLL_STATE_IDLE) {
                activity.isEnableLoadMoreTop = true
                // A missing layout manager counts as position 0, so the top checks still run.
                if ((activity.layoutManager?.findFirstCompletelyVisibleItemPosition() ?: 0) == 0) {
                    if (activity.isNotifyConvAdapter && !activity.isDetectListScroll) {
                        activity.isNotifyConvAdapter = false
                        // This early return consumes the flag but also skips the lastScrollState
                        // update and dismissItemSelection, so the next call still sees the old
                        // state.
                        return
                    } else if (!activity.isAllLoadedMessages && !activity.isLoadMoreCalled && activity.isDetectListScroll && !activity.isThreadHasFirstMsg && activity.isEnableLoadMoreTop) {
                        AzLog.logD(activity.TAG, "onTopReached-Online")
                        // Offline leaves the flags untouched, so the next scroll from idle at the
                        // top tries again.
                        if (activity.common.isOnline(false)) {
                            activity.isDetectListScroll = false
                            // Both flags are cleared before the request so further scrolls cannot
                            // start a duplicate load.
                            activity.isEnableLoadMoreTop = false
                            activity.callGetThreadMessages(Constants.API_REQUEST_FLAG.LAST_UPDATE)

                        }
                    }
                }
            }
        }
        // Stored for the next call's transition check.
        lastScrollState.element = scrollState
        val lastMsgListSize = activity.messageDataList.size
        activity.isDetectListScroll = true
        when (scrollState) {
            SCROLL_STATE_IDLE -> {
                val firstVisibleItemPosition =
                    activity.layoutManager?.findFirstVisibleItemPosition()
                if (firstVisibleItemPosition != null && firstVisibleItemPosition == 0 && !activity.isAllLoadedMessages && !activity.isLoadMoreCalled && activity.messageDataList.size >= Constants.REQUEST_MAX_MESSAGES_COUNT && !activity.isThreadHasFirstMsg && lastMsgListSize != activity.messageDataList.size && CallingConvRvAdapter.Companion.selectedItemPosition >= 0) {
                    // Shifts the selected row by the number of added items, e.g. selected 5 with
                    // the list growing from 20 to 40 becomes 25.
                    val getSelectedItemPosition =
                        CallingConvRvAdapter.Companion.selectedItemPosition + (activity.messageDataList.size - lastMsgListSize)
                    CallingConvRvAdapter.Companion.selectedItemPosition = getSelectedItemPosition
                }
                // -1 when there is no layout manager.
                val getVisibleItemPosition: Int =
                    activity.layoutManager?.findLastVisibleItemPosition() ?: -1
                // Shown when the last visible row is more than two from the end, e.g. size 50 and
                // last visible 47 (< 48); a size of exactly size-2 matches neither branch.
                if (!activity.binding.ivGoToBottom.isShown
                    && getVisibleItemPosition < activity.messageDataList.size - 2
                ) {
                    activity.showViewWithAnimation(activity.binding.ivGoToBottom, true)
                    // -1 means unset, so only the first scroll-up records the newest message id; a
                    // null id is stored as 0. The list is non-empty here because the position is
                    // at least -1.
                    if (activity.lastMsgIdBeforeScrollUp <= -1) {
                        activity.lastMsgIdBeforeScrollUp =
                            activity.messageDataList[activity.messageDataList.size - 1].message_id
                                ?: 0
                    }
                    // Auto-hides the button after two seconds and resets the unread counter and
                    // marker.
                    activity.lifecycleScope.launch {
                        delay(2000)
                        activity.showViewWithAnimation(activity.binding.ivGoToBottom, false)
                        hideAzView(activity.binding.tvUnreadMsgCount)
                        activity.binding.tvUnreadMsgCount.text = "0"
                        activity.lastMsgIdBeforeScrollUp = -1
                    }
                } else if (activity.binding.ivGoToBottom.isShown
                    && getVisibleItemPosition > activity.messageDataList.size - 2
                ) {
                    activity.showViewWithAnimation(activity.binding.ivGoToBottom, false)
                    hideAzView(activity.binding.tvUnreadMsgCount)
                    activity.binding.tvUnreadMsgCount.text = "0"
                    activity.lastMsgIdBeforeScrollUp = -1
                }
                // Go-to-top is hidden within the first 15 rows and shown beyond them; exactly 15
                // changes nothing.
                if (activity.binding.ivGoToTop.isShown
                    && getVisibleItemPosition < 15
                ) {
                    activity.showViewWithAnimation(activity.binding.ivGoToTop, false)
                } else if (!activity.binding.ivGoToTop.isShown
                    && getVisibleItemPosition > 15
                ) {
                    activity.showViewWithAnimation(activity.binding.ivGoToTop, true)
                    activity.lifecycleScope.launch {
                        delay(2000)
                        activity.showViewWithAnimation(activity.binding.ivGoToTop, false)
                    }
                }
            }

            SCROLL_STATE_DRAGGING -> {
                // The keyboard is hidden at most once per visible period, tracked by
                // isKeyboardVisible.
                if (activity.isKeyboardVisible) {
                    activity.common.hideKeyboard(
                        activity, activity.binding.layoutMsgSendBar.edtMessage
                    )
                    activity.isKeyboardVisible = false
                }
            }
        }
        // Runs on every state change except the early-return path above.
        activity.dismissItemSelection()
    }
}
