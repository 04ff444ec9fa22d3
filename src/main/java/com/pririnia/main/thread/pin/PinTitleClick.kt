/*
 * Handles a click to set a pin title. It stores the clicked message in titlePinMessageModel and
 * opens the view model's title popup on the given activity. When the popup calls back and the
 * online check passes, it sends the shared API parameters with the ids, action "1", the entered
 * title and the group flag. These go through the same view model call used for unpinning, and
 * nothing happens when activity is null.
 */
package com.pririnia.main.thread.pin

import android.app.Activity
import androidx.compose.runtime.MutableState
import com.pririnia.utils.AzLog
import com.pririnia.utils.Common
import com.pririnia.network.RetrofitUtil
import java.util.HashMap

internal class PinTitleClick(
    private val tag: String,
    private val activity: Activity?,
    private val viewModel: PinMessageViewModel,
    private val titlePinMessageModel: MutableState<PinMessageModel?>,
    private val common: Common,
    private val threadId: Long
) : (PinMessageModel) -> Unit {
    override fun invoke(pinMessageModel: PinMessageModel) {
        AzLog.logD(tag, "onTitlePinMessage-> Click ${pinMessageModel.message_id}")
        titlePinMessageModel.value = pinMessageModel

        if (null != activity) {
            viewModel.showPopupPinMessageTitle(
                activity, titlePinMessageModel.value
            ) { callbackText, isForGroup ->
                AzLog.logD(
                    tag,
                    "callbackPinTitle - title : " + callbackText + " --- onTitlePinMessage-> inner--Click ${pinMessageModel.message_id}"
                )
                // The callback reads the ids from titlePinMessageModel rather than from the
                // captured pinMessageModel, so they come from whatever message the state holds
                // when the popup returns.
                if (common.isOnline(true)) {
                    // A null model or a null pinned id becomes 0L, and like any id not above zero
                    // it sends no request.
                    val pinnedId = titlePinMessageModel.value?.message_pinned_id ?: 0L
                    if (pinnedId > 0) {
                        val params: MutableMap<String?, Any?> = HashMap<String?, Any?>()
                        params.putAll(RetrofitUtil.self.getApiCommonParam(RetrofitUtil.API_COMMON_PARAM.ALL))
                        params["thread_id"] = threadId
                        params["message_pinned_id"] =
                            "" + titlePinMessageModel.value?.message_pinned_id
                        params["message_id"] =
                            "" + titlePinMessageModel.value?.message_id
                        params["action"] = "1"
                        params["pin_title"] = common.getStringValue(callbackText)
                        params["is_for_group"] = isForGroup

                        viewModel.callSetAsUnpinMessage(params, true)
                    }
                }
            }
        }
    }
}
