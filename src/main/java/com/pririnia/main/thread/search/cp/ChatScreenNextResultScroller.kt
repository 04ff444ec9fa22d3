/*
 * Animates the lazy list to the item position stored in searchResults at the current result index.
 */
package com.pririnia.main.thread.search.cp

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState

class ChatScreenNextResultScroller(
    private val listState: LazyListState,
    private val searchResults: List<Int>,
    private val currentResultIndex: MutableState<Int>
) {
    /**Scroll to the current search result*/
    suspend fun scrollToResult() {
        // currentResultIndex must lie within searchResults; e.g. results [4, 17] with index 1
        // scrolls to item 17.
        listState.animateScrollToItem(
            searchResults[currentResultIndex.value]
        )
    }
}
