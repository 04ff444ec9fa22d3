/*
 * Renders one row of a pinned-message LazyColumn for each index. It takes the model at that index
 * and passes it to RowPinMessage, along with the click callback and two remembered action objects,
 * PinTitleClick and PinDeleteClick. Both actions share the view model, the thread id and the
 * caller's mutable states for the title pin and the sync flag.
 */
package com.pririnia.main.thread.pin

import android.app.Activity
import android.content.Context
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import com.pririnia.utils.Common

/**
 * The item content for LazyColumn's items(count), called with the item scope and an index; each
 * call renders the pinned message at one index.
 */
internal class PinMessageItemContent(
    private val items: List<PinMessageModel>,
    private val onMessageClick: (PinMessageModel) -> Unit,
    private val activity: Activity,
    private val viewModel: PinMessageViewModel,
    private val common: Common,
    private val threadId: Long,
    private val isLoading: State<Boolean>,
    private val context: Context,
    private val tag: String,
    private val titlePinMessageModel: MutableState<PinMessageModel?>,
    private val syncPinMessage: MutableState<Boolean>,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {

        val item = items[index]
        val onClick = onMessageClick
        // The action is kept across recompositions and rebuilt only when a listed key changes. Tag
        // and titlePinMessageModel are not keys, so a new value for either one alone keeps the old
        // action.
        val pinMessageClickAction = remember(activity, viewModel, common, threadId) {
            PinTitleClick(
                tag, activity, viewModel, titlePinMessageModel, common, threadId
            )
        }
        val pinMessageSyncAction = remember(isLoading, context, common, threadId, viewModel) {
            PinDeleteClick(
                tag, context, common, threadId,
                viewModel, isLoading, syncPinMessage
            )
        }
        RowPinMessage(index, item, onClick, pinMessageClickAction, pinMessageSyncAction, viewModel)
    }
}
