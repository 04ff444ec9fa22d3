/*
 * Two seconds after run is called, passes false to the activity's showViewWithAnimation for the
 * go-to-bottom button.
 */
package com.pririnia.main.thread

import kotlinx.coroutines.delay

internal class ScrollStateChangedTask(
    private val activity: ThreadConversionActivity
) {
    suspend fun run() {
        delay(2000L)
        activity.binding.let { binding ->
            activity.showViewWithAnimation(binding.ivGoToBottom, false)
        }
    }
}
