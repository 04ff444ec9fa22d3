package com.pririnia.xmpputils

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import com.pririnia.utils.AzLog

class ServiceRestartSensor : BroadcastReceiver() {
    var TAG = ServiceRestartSensor::class.java.simpleName

    /**
     * A null action or any other action is ignored. Only ACTION_RESTART calls setPresence(false).
     */
    override fun onReceive(context: Context, intent: Intent) {
        val intentAction = intent.action

        if (intentAction != null) {
            if (intentAction == ACTION_RESTART) {
                AzLog.logI(TAG, "-onReceive-ACTION_RESTART--Service Stops!")
                SmackConnection.self?.setPresence(false)
            }
        }
    }

    companion object {
        /**
         * Broadcasts must carry this exact string to reach the restart branch.
         */
        val ACTION_RESTART = "com.pririnia.xmpputils.ServiceRestartSensor.ACTION_RESTART"
    }
}
