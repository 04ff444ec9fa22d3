/*
 * Waits five seconds, then tells the activity to hide its progress bar.
 */
package com.pririnia.main.thread.replay

import kotlin.time.Duration.Companion.seconds

import kotlinx.coroutines.delay

suspend fun ReplayInThreadConversionActivity.observerThreadModelDelay() {
    delay(5.seconds)
    showHideProgressbar(false)
}
