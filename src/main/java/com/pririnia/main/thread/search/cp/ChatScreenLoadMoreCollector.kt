/*
 * Collects emitted list indices and, when the first or last visible item is the last message, asks
 * the view model for more search results. Every input is a State holder read at emit time, so each
 * emission sees its latest values. A request needs no load in progress, a positive t_sync_id and a
 * network connection. Once sent, the collector marks search as active and returns; otherwise it
 * only logs.
 */
package com.pririnia.main.thread.search.cp

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

import com.pririnia.main.thread.messagemodel.MessageModel
import com.pririnia.main.thread.search.OnlineMessageSearchViewModel
import com.pririnia.network.RetrofitUtil
import com.pririnia.utils.AzLog
import com.pririnia.utils.Common

import kotlinx.coroutines.flow.FlowCollector

class ChatScreenLoadMoreCollector(
    private val tag: String,
    private val listState: LazyListState,
    private val common: Common,
    private val threadId: Long,
    private val viewModel: OnlineMessageSearchViewModel,
    private val lastVisibleItemIndexState: State<Int?>,
    private val listMessagesState: State<ArrayList<MessageModel>>,
    private val isLoadingState: State<Boolean>,
    private val tSyncIdState: State<Long>,
    private val searchTextState: MutableState<String>,
    private val isSearchActiveState: MutableState<Boolean>
) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        AzLog.logE(
            tag,
            "==lastVisibleItemIndex${lastVisibleItemIndexState.value}==index---$value" +
                    "---ls.firstVisibleItemIndex ${listState.firstVisibleItemIndex}" +
                    "--lm.lastIndex --${listMessagesState.value.lastIndex}---"
        )

        // Request the next page of search results once the end of the list is reached
        if (
            listState.firstVisibleItemIndex == listMessagesState.value.lastIndex ||
            lastVisibleItemIndexState.value == (listMessagesState.value.lastIndex)
        ) {
            // Skips while a page is still loading, and a t_sync_id of zero or below sends nothing.
            if (!isLoadingState.value && tSyncIdState.value > 0L) {
                AzLog.logD(tag, "firstVisibleItemIndex----> ${listState.firstVisibleItemIndex}")

                if (common.isOnline(false) && tSyncIdState.value > 0L) {
                    AzLog.logD(
                        tag,
                        "call api --index--$value--searchMessage--load from top t_sync_id-${tSyncIdState.value} --isLoading ${isLoadingState.value}"
                    )

                    val searTxt = searchTextState.value

                    // Common parameters go in first, so the thread, text and sync keys set next
                    // replace any of the same name.
                    val searchBodyMap = HashMap<String, Any>()
                    searchBodyMap.putAll(RetrofitUtil.self.getApiCommonParam(RetrofitUtil.API_COMMON_PARAM.ALL))
                    searchBodyMap["thread_id"] = threadId
                    searchBodyMap["search_text"] = searTxt.trim()
                    searchBodyMap["t_sync_id"] = tSyncIdState.value

                    viewModel.searchMessage(searchBodyMap, true, true)
                    isSearchActiveState.value = true
                    // Returning here skips the fallback log below.
                    return
                }
            }
        }
        AzLog.logD(
            tag,
            "load from top--index--$value t_sync_id-${tSyncIdState.value} --isLoading ${isLoadingState.value}"
        )
    }
}
