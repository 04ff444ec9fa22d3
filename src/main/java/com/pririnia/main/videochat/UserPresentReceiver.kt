/*
 * Reacts to screen-on, screen-off and user-present broadcasts. First it stops the running
 * VideoCallIntentService instance, if one exists. Then, when a user id is set and the sync details
 * report that user's data as synced, it shows a foreground notification with empty text. Other
 * broadcast actions are ignored.
 */
package com.pririnia.main.videochat

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import com.pririnia.ApplicationClass
import com.pririnia.main.sync.UsersDataSyncDetails
import com.pririnia.utils.AppMethods
import com.pririnia.utils.Constants

class UserPresentReceiver : BroadcastReceiver() {
    internal var context: Context? = null

    override fun onReceive(context: Context, intent: Intent) {
        // Keeps the latest context on the receiver itself, so it is replaced on each broadcast.
        this.context = context
        if (intent.action == Intent.ACTION_SCREEN_ON || intent.action == Intent.ACTION_SCREEN_OFF || intent.action == Intent.ACTION_USER_PRESENT) {
            if (VideoCallIntentService.self != null) {
                VideoCallIntentService.self?.stopSelf()
            }
            if (Constants.USER_ID != null) {
                val usersDataSyncDetails: UsersDataSyncDetails? = ApplicationClass.self.getUsersDataSyncDetails()
                // A missing sync-details object counts as not synced, so no notification is shown.
                if (usersDataSyncDetails != null && usersDataSyncDetails
                                .isUserDataSynced(if (Constants.USER_ID != null) Constants.USER_ID!!.toLong() else 0)
                )
                    AppMethods.showNotificationOnForeground(context, "")
            }
        }
    }
}
