package com.pririnia.main.xmpp.utils

import android.content.Context
import android.content.Intent

/**
 * Implementations receive the Context and the Intent that carry an incoming message.
 */
interface OnMessageReceiveListener {
    /**
     * Will be called when a message is received.
     */
    fun onMessageReceive(context:Context,intent: Intent)
}
