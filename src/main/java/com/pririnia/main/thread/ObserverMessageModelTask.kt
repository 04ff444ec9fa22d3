/*
 * Retries the first message load three seconds after being run. This happens only while fewer than
 * five tries have been made, the first-time flag is still set and the device is online. It then
 * asks DBThreadUtility for the latest messages, up to REQUEST_MAX_MESSAGES_COUNT.
 */
package com.pririnia.main.thread

import com.pririnia.utils.AzLog
import com.pririnia.utils.Constants
import kotlinx.coroutines.delay

internal class ObserverMessageModelTask(
    private val activity: ThreadConversionActivity
) {
    suspend fun run() {
        delay(3000)
        AzLog.logD(
            activity.TAG,
            "isLoadFirstTimeMessage ${activity.isLoadFirstTimeMessage} - maxTryLoadMessages ${activity.maxTryLoadMessages}"
        )
        if (activity.maxTryLoadMessages < 5 && activity.isLoadFirstTimeMessage && activity.common.isOnline(
                true
            )
        ) {
            activity.maxTryLoadMessages++
            if (activity.threadId > 0L) {
                DBThreadUtility.getSelf()
                    .callFetchOnlyThreadMessagesFromIdUseReplay(
                        0,
                        Constants.API_REQUEST_FLAG.LAST_UPDATE,
                        activity.threadId,
                        Constants.REQUEST_MAX_MESSAGES_COUNT
                    )
            }
        }
    }
}
