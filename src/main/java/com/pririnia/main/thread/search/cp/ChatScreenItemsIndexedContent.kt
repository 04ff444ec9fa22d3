/*
 * Renders one row of the search chat list: it casts the item at the given index to MessageModel
 * and passes it to ChatBubble with the current search text and whether its user_id equals
 * Constants.USER_ID.
 */
package com.pririnia.main.thread.search.cp

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

import com.pririnia.main.thread.messagemodel.MessageModel
import com.pririnia.utils.Constants

class ChatScreenItemsIndexedContent(
    private val items: List<Any>,
    private val onMessageClick: (MessageModel) -> Unit,
    private val searchText: MutableState<String>
) {
    @Composable
    operator fun invoke(lazyItemScope: LazyItemScope, index: Int) {

        with(lazyItemScope) {
            // Every item at a rendered index must be a MessageModel, or this cast throws.
            val message = items[index] as MessageModel

            val searchString = searchText.value

            ChatBubble(
                index,
                message,
                message.user_id == Constants.USER_ID!!.toLong(),
                onMessageClick,
                searchString,
            )
        }
    }
}
