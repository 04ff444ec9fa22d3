/*
 * After a delay, checks whether the message being searched for online has arrived in the
 * activity's loaded message list. If it has, the message is blinked and the search state is reset.
 * Otherwise, 100 ms later on the conversation list, it either requests another batch of messages
 * from the API or gives up with a toast. All state it reads and changes lives on
 * ThreadConversionActivity: the search id, the message list, the retry counter and the scroll and
 * load-more flags.
 */
package com.pririnia.main.thread

import com.pririnia.extensions.hideAzView
import com.pririnia.extensions.showAzView
import com.pririnia.main.thread.messagemodel.MessageModel
import com.pririnia.utils.AppMethods
import com.pririnia.utils.AzLog
import com.pririnia.utils.Constants
import kotlinx.coroutines.delay

internal class CheckAutoLoadForSearchMessageTask(
    private val timeMillis: Long,
    private val activity: ThreadConversionActivity
) {
    suspend fun run() {
        delay(timeMillis)
        AzLog.logD(activity.TAG, "checkAutoLoadForSearchMessage -- \ncheck after delay")
        val searchMessage = MessageModel()
        searchMessage.message_id = activity.onlineSearchMessageId
        val foundMessage =
            activity.messageDataList.firstOrNull { it.message_id == activity.onlineSearchMessageId }
        // A message counts as present only if it is found and its id is above zero. When no match
        // is found the id falls back to 0L, so the result is false.
        val isSearchMessageDataPresent =
            (foundMessage?.message_id ?: 0L) > 0L
        // new message loaded from API
        if (isSearchMessageDataPresent) {
            AzLog.logD(
                activity.TAG,
                "checkAutoLoadForSearchMessage -- \n--searchMessage--found from api and blink--"
            )
            // The second id is passed as 0L, so only the searched message is blinked, using the
            // same timeMillis this task waited.
            activity.blinkChatMessage(activity.onlineSearchMessageId, 0L, timeMillis)
            activity.resetOnlineSearchData()
        } else {
            // message not found from api
            AzLog.logD(
                activity.TAG,
                "checkAutoLoadForSearchMessage -- \n--searchMessage--not found--"
            )
            // Scroll detection is turned back on first. If the list has no adapter at that moment,
            // nothing else happens.
            activity.binding.rvThreadConversation.postDelayed({
                activity.isDetectListScroll = true
                val hasAdapter = activity.binding.rvThreadConversation.adapter != null
                if (hasAdapter) {
                    // Each attempt raises the counter, so at most 100 load requests are made
                    // before giving up.
                    if (!activity.isAllLoadedMessages && activity.maxTryAutoLoadForSearchMessage < 100 && activity.common.isOnline(
                            true
                        )
                    ) {
                        // load more messages
                        activity.maxTryAutoLoadForSearchMessage++
                        activity.isDetectListScroll = false
                        // Scroll detection and top load-more stay off, and the list is hidden
                        // behind the search loader, while the LAST_UPDATE request runs.
                        activity.isEnableLoadMoreTop = false
                        showAzView(activity.binding.rlLoaderSearchMessage)
                        activity.callGetThreadMessages(Constants.API_REQUEST_FLAG.LAST_UPDATE)
                        hideAzView(activity.binding.rvThreadConversation)
                    } else {
                        AzLog.logD(
                            activity.TAG,
                            "checkAutoLoadForSearchMessage -- \n--maxTryAutoLoadForSearchMessage --" +
                                    activity.maxTryAutoLoadForSearchMessage + "----max limit is 3000 messages --"
                        )
                        AppMethods.toastTablet(
                            activity,
                            "Oops, message not found please try again!"
                        )
                        activity.resetOnlineSearchData()
                    }
                }
            }, 100)
        }
    }

}
