/*
 * Logs an offline message's ids and content unless the save job is already cancelled, and pauses
 * the thread half a second when the message has attachments.
 */
package com.pririnia.main.thread.replay

import com.pririnia.main.thread.messagemodel.MessageModel
import com.pririnia.utils.AzLog

suspend fun ReplayInThreadConversionActivity.saveOfflineMessage(messageData: MessageModel) {
    if (saveAndCallSendMessage?.isCancelled == true) return
    try {
        AzLog.logI(TAG, "Message : Offline MSG saved : ${messageData.message_id} #MSG Offline Ig saved : ${messageData.offline_msg_id} - CONTENT : ${messageData.content}")
        // Null attachments count as zero, so there is no pause.
        if (messageData.attachments?.size ?: 0 > 0) Thread.sleep(500)
    } catch (e: Exception) {
        common.showExceptionLog(e)
    }
}
