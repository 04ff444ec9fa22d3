/*
 * Waits 400 ms, then hides the view; a null view is skipped.
 */
package com.pririnia.main.thread

import android.view.View
import com.pririnia.extensions.hideAzView
import kotlinx.coroutines.delay

suspend fun hideViewAfterDelay(view: View?) {
    delay(400)
    view?.let { hideAzView(it) }
}
