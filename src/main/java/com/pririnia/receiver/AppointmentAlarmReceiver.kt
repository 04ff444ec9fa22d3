/*
 * Keeps an exact alarm repeating: on each delivery it first books this same receiver again
 * APPOINTMENT_NOTIFY_TIME milliseconds ahead, then asks AlarmUtils to check for unread appointment
 * notifications.
 */
package com.pririnia.receiver

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.pririnia.utils.AlarmUtils
import com.pririnia.utils.Constants

class AppointmentAlarmReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        deliverNotification(context)
    }


    private fun deliverNotification(context: Context) {
        val alarmManager =
            context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        // The alarm is rebooked before the unread check, so an exception in that check does not
        // stop the chain.
        scheduleExactAlarm(context, alarmManager, AlarmUtils.self.APPOINTMENT_NOTIFY_TIME)
        AlarmUtils.self.checkForUnreadNotification(
            Constants.NOTIFICATION_TYPE.APPOINTMENT,
            true
        )

    }


    /**
     * Request code 0 and the same component give the same PendingIntent each time, so a new alarm
     * replaces the pending one. For example, a period of 60000 fires one minute after now.
     */
    fun scheduleExactAlarm(context: Context?, alarmManager: AlarmManager, period: Long) {
        val alarmUpIntent = PendingIntent.getBroadcast(
            context, 0,
            Intent(context, AppointmentAlarmReceiver::class.java),
            PendingIntent.FLAG_IMMUTABLE
        )
        alarmManager.setExactAndAllowWhileIdle(
            AlarmManager.RTC_WAKEUP,
            System.currentTimeMillis() + period,
            alarmUpIntent
        )
    }

}
