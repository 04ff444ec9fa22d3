/*
 * A callback that passes a received message's context and intent to its implementer.
 */
package com.pririnia.xmpputils

import android.content.Context
import android.content.Intent

interface OnMessageReceiveListener {
    fun onMessageReceive(context: Context, intent: Intent)
}
