package com.pririnia.main.thread.replay

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.pririnia.main.thread.messagemodel.MessageModel
import com.pririnia.main.thread.search.cp.ChatBubble
import com.pririnia.network.RetrofitUtil
import com.pririnia.utils.Common

/**
 * The messages of a thread that have replies (the thread's active reply threads), newest first.
 * The first page is requested when the screen opens; reaching the oldest message asks for the next
 * page with the t_sync_id the server returned. A tap hands the message to onMessageClick.
 */
@Composable
fun ReplayInThreadMessagesListScreen(
    threadId: Long,
    mReplayInThreadMessagesListViewModel: ReplayInThreadMessagesListViewModel,
    onMessageClick: (MessageModel) -> Unit
) {
    val viewModel = mReplayInThreadMessagesListViewModel
    val messages by viewModel.listMessages.collectAsState()
    val isLoading by viewModel.isLoading.collectAsState()
    val tSyncId by viewModel.t_sync_id.collectAsState()
    val listState = rememberLazyListState()

    LaunchedEffect(threadId) {
        viewModel.callGetReplayMessagesList(requestMap(threadId, 0L), showLoading = true)
    }

    // The list is reversed, so the last index is the oldest message at the top.
    val isOldestVisible by remember {
        derivedStateOf {
            val lastVisible = listState.layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: -1
            lastVisible >= 0 && lastVisible == listState.layoutInfo.totalItemsCount - 1
        }
    }
    LaunchedEffect(isOldestVisible, tSyncId, isLoading) {
        if (isOldestVisible && tSyncId > 0L && !isLoading && Common.self.isOnline(false)) {
            viewModel.callGetReplayMessagesList(requestMap(threadId, tSyncId), showLoading = true, loadFromTop = true)
        }
    }

    Box(modifier = Modifier.fillMaxSize()) {
        LazyColumn(
            state = listState,
            modifier = Modifier.fillMaxSize(),
            contentPadding = PaddingValues(horizontal = 0.dp, vertical = 8.dp),
            reverseLayout = true
        ) {
            itemsIndexed(messages) { index, model ->
                ChatBubble(
                    index = index,
                    message = model,
                    isMine = model.isMine,
                    onMessageClick = onMessageClick,
                    searchText = ""
                )
            }
        }
        if (isLoading && messages.isEmpty()) {
            CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
        } else if (!isLoading && messages.isEmpty()) {
            Text(text = "There are no replies yet.", modifier = Modifier.align(Alignment.Center).padding(16.dp))
        }
    }
}

// Common parameters plus the thread; a positive tSyncId asks for the page after that cursor.
private fun requestMap(threadId: Long, tSyncId: Long): MutableMap<String, Any> {
    val map = HashMap<String, Any>()
    map.putAll(RetrofitUtil.self.getApiCommonParam(RetrofitUtil.API_COMMON_PARAM.ALL))
    map["thread_id"] = threadId
    if (tSyncId > 0L) map["t_sync_id"] = tSyncId
    return map
}
