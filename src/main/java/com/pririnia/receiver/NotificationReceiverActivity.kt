/*
 * Sends the intent that opened this activity, with its action and extras, as an explicit broadcast
 * to NotificationReceiver, then finishes without setting a layout.
 */
package com.pririnia.receiver

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

class NotificationReceiverActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initNotificationBroadcast()
    }

    private fun initNotificationBroadcast() {
        intent.setClass(this, NotificationReceiver::class.java)
        sendBroadcast(intent)
        finish()
    }
}
