/*
 * Waits 400 ms, then hides the view, doing nothing if it is null.
 */
package com.pririnia.main.thread.replay

import android.view.View

import com.pririnia.extensions.hideAzView

import kotlinx.coroutines.delay

suspend fun hideViewAfterDelay(viewToLoad: View?) {
    delay(400)
    viewToLoad?.hideAzView()
}
