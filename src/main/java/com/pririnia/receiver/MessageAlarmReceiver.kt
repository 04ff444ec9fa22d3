/*
 * Keeps an exact alarm repeating: each time it fires, it rebooks this receiver MESSAGE_NOTIFY_TIME
 * milliseconds later and then has AlarmUtils check for unread message notifications.
 */
package com.pririnia.receiver

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.pririnia.utils.AlarmUtils
import com.pririnia.utils.Constants

class MessageAlarmReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        deliverNotification(context)
    }


    private fun deliverNotification(context: Context) {
        val alarmManager =
            context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        // Booking the next alarm first keeps the chain alive even if the unread check throws.
        scheduleExactAlarm(context, alarmManager, AlarmUtils.self.MESSAGE_NOTIFY_TIME)
        AlarmUtils.self.checkForUnreadNotification(
            Constants.NOTIFICATION_TYPE.MESSAGE,
            true
        )

    }


    /**
     * The fixed request code 0 and this component resolve to one PendingIntent, so each call
     * replaces the earlier alarm. For example, a period of 30000 fires 30 seconds from now.
     */
    fun scheduleExactAlarm(context: Context?, alarmManager: AlarmManager, period: Long) {
        val alarmUpIntent = PendingIntent.getBroadcast(
            context, 0,
            Intent(context, MessageAlarmReceiver::class.java),
            PendingIntent.FLAG_IMMUTABLE
        )
        alarmManager.setExactAndAllowWhileIdle(
            AlarmManager.RTC_WAKEUP,
            System.currentTimeMillis() + period,
            alarmUpIntent
        )
    }

}
