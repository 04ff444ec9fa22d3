/*
 * Waits two seconds, then blinks the searched message, or the reply together with it when both ids
 * are positive. After that it allows the acknowledgement window to show.
 */
package com.pririnia.main.thread

import kotlinx.coroutines.delay

internal class InitBlinkTask(
    private val searchReplayMessageId: Long,
    private val searchMessageId: Long,
    private val activity: ThreadConversionActivity
) {
    suspend fun run() {
        delay(2000)
        if (searchReplayMessageId > 0L && searchMessageId > 0L) {
            activity.blinkChatMessage(searchReplayMessageId, searchMessageId, 100)
        } else {
            activity.blinkChatMessage(searchMessageId, 0L, 100)
        }
        activity.isDisplayAckWindow = true
    }

}
