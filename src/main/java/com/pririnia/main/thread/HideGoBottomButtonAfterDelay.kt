/*
 * Suspends for two seconds, then animates the fragment's go-to-bottom button hidden; cancelling
 * the calling coroutine skips the hide.
 */
package com.pririnia.main.thread

import com.pririnia.extensions.animateShowHideButton
import kotlinx.coroutines.delay

suspend fun hideGoBottomButtonAfterDelay(fragment: ThreadFragment) {
    delay(2000) // 2000 milliseconds (2 seconds)
    fragment.binding.fabGoToBottom.animateShowHideButton(false)
}
