/*
 * Returns at once if the activity's saveAndCallSendMessage job is cancelled. Otherwise it logs the
 * saved offline message's ids and content. For messages with attachments, it then blocks the
 * calling thread for 500 ms. Any exception goes to the activity's exception logger.
 */
package com.pririnia.main.thread

import com.pririnia.main.thread.messagemodel.MessageModel
import com.pririnia.utils.AzLog

internal class SaveOfflineMessageTask(
    private val activity: ThreadConversionActivity,
    private val messageData: MessageModel
) {
    suspend fun run() {
        if (activity.saveAndCallSendMessage?.isCancelled == true) {
            return
        }
        try {
            AzLog.logI(
                activity.TAG,
                "Message : Offline MSG saved : " + messageData.message_id + " #MSG Offline Ig saved : " + messageData.offline_msg_id + " - CONTENT : " + messageData.content
            )
            if ((messageData.attachments?.size ?: 0) > 0) {
                Thread.sleep(500)
            }
        } catch (e: Exception) {
            activity.common.showExceptionLog(e)
        }
    }

}
