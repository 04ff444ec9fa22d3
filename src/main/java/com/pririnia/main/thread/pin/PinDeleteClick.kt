/*
 * Handles an unpin click. While isLoading is true it only shows a wait toast. Otherwise, when the
 * online check passes, it builds the shared API parameters plus the thread and message ids with
 * action "0", hands them to the view model and then sets syncPinMessage to false.
 */
package com.pririnia.main.thread.pin

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.pririnia.network.RetrofitUtil
import com.pririnia.utils.AppMethods
import com.pririnia.utils.AzLog
import com.pririnia.utils.Common
import java.util.HashMap

internal class PinDeleteClick(
    private val tag: String,
    private val context: Context,
    private val common: Common,
    private val threadId: Long,
    private val viewModel: PinMessageViewModel,
    private val isLoading: State<Boolean>,
    private val syncPinMessage: MutableState<Boolean>
) : (PinMessageModel) -> Unit {
    override fun invoke(pinMessageModel: PinMessageModel) {
        AzLog.logD(tag, "onDelete -> Click ${pinMessageModel.message_id} -- content ${pinMessageModel.content}")
        if (isLoading.value) {
            AzLog.logD(tag, "isLoading...")
            AppMethods.toastTablet(context, "Please wait...")
            return
        }

        if (common.isOnline(true)) {
            val params: MutableMap<String?, Any?> = HashMap()
            params.putAll(RetrofitUtil.self.getApiCommonParam(RetrofitUtil.API_COMMON_PARAM.ALL))
            params["thread_id"] = threadId
            // Both message ids are sent as strings built by concatenation, while thread_id keeps
            // its Long type.
            params["message_id"] = "" + pinMessageModel.message_id
            params["message_pinned_id"] = "" + pinMessageModel.message_pinned_id
            params["action"] = "0"

            viewModel.callSetAsUnpinMessage(params, true)
            syncPinMessage.value = false
        }
    }
}
