/*
 * Hides the activity's progress bar five seconds after run is called.
 */
package com.pririnia.main.thread

import kotlinx.coroutines.delay

internal class ObserverThreadModelTask(
    private val activity: ThreadConversionActivity
) {
    suspend fun run() {
        delay(5000)
        activity.showHideProgressbar(false)
    }
}
