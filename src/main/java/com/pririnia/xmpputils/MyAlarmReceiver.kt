/*
 * A repeating alarm that keeps the XMPP connection alive. Each broadcast either cancels the alarm
 * or sends an available presence. It sends only when the app is in the foreground and connected,
 * and it then marks the service state as connected.
 */
package com.pririnia.xmpputils

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.pririnia.main.other.BackgroundManager
import com.pririnia.utils.AzLog
import com.pririnia.utils.Common
import org.jivesoftware.smack.packet.Presence

class MyAlarmReceiver : BroadcastReceiver() {
    private var TAG = MyAlarmReceiver::class.java.simpleName
    private var common: Common = Common.self;
    override fun onReceive(context: Context?, intent: Intent?) {
        AzLog.logD(TAG, "Alarm--onReceive")
        // The background case and the disconnected case both cancel the repeating alarm instead of
        // sending anything.
        if (BackgroundManager.self.isInBackground)
            common.cancelAlarmRepeatStanza()
        else {
            if (SmackConnection.self?.isConnected() == true) {
                try {
                    AzLog.logI(TAG, "==SmackConnection-isConnected==");
                    val presence = Presence(Presence.Type.available)
                    // Presence is only sent while stream management is enabled
                    if (SmackConnection.self?.xmpptcpConnection?.isSmEnabled == true) {
                        SmackConnection.self?.xmpptcpConnection?.sendStanza(presence)
                        // The state becomes CONNECTED only after sendStanza returns. A thrown
                        // exception skips this step and is only logged.
                        SmackService.sConnectionState = SocketConnection.ConnectionState.CONNECTED

                    }
                } catch (e: Exception) {
                    common.showExceptionLog(e)
                }
            } else common.cancelAlarmRepeatStanza()
        }
    }
}
