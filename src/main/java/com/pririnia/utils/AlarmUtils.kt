/*
 * Arms, cancels and shows the app's reminder alarms through AlarmManager. Each alarm is a
 * broadcast PendingIntent identified by its receiver class and request code: 0 for the unread
 * reminders and 1 upward for upcoming appointments. checkForUnreadNotification counts unread rows
 * in Realm; without an alarm it arms a one-shot alarm one period ahead, and from the alarm it
 * shows the reminder. Exact alarms are used when the platform allows them, inexact ones otherwise.
 * displayNotification creates the channel the first time it is needed.
 */
package com.pririnia.utils

import android.app.AlarmManager
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import androidx.core.app.NotificationCompat
import com.pririnia.ApplicationClass
import com.pririnia.R
import com.pririnia.main.appointment.model.AppointmentModel
import com.pririnia.main.splash.SplashActivity
import com.pririnia.main.thread.threadmodel.ThreadModel
import com.pririnia.receiver.AppointmentAlarmReceiver
import com.pririnia.receiver.MessageAlarmReceiver
import com.pririnia.receiver.UpcomingAppointmentAlarmReceiver
import com.pririnia.utils.Constants.NOTIFICATION_TYPE
import io.realm.Realm
import java.util.Calendar

/**
 * The app's alarms: the repeating reminders of unread messages and appointments
 * (MessageAlarmReceiver, AppointmentAlarmReceiver, which re-arm themselves every
 * MESSAGE_NOTIFY_TIME / APPOINTMENT_NOTIFY_TIME) and the upcoming-appointment reminders
 * (UpcomingAppointmentAlarmReceiver, one alarm per appointment, request codes 1..n).
 */
class AlarmUtils private constructor() {

    companion object {
        private var mSelf: AlarmUtils? = null

        /**
         * Created on the first call and kept in mSelf from then on.
         */
        fun getSelf(): AlarmUtils {
            if (mSelf == null) {
                mSelf = AlarmUtils()
            }
            return mSelf!!
        }

        @get:JvmName("selfProperty") val self: AlarmUtils get() = getSelf()

        /** The most upcoming-appointment alarms that cancelAlarmByType looks for. */
        private const val MAX_UPCOMING_APPT_ALARMS = 50
    }

    private val TAG = AlarmUtils::class.java.simpleName

    /** Time between two reminders of unread messages: one hour. */
    val MESSAGE_NOTIFY_TIME: Long = 60 * 60 * 1000L

    /** Time between two reminders of unread appointments: one hour. */
    val APPOINTMENT_NOTIFY_TIME: Long = 60 * 60 * 1000L

    /** True once an upcoming-appointment reminder is set for the listed appointments. */
    var isUpcomingApptAlarmSet: Boolean = false

    /**
     * Read again on each use from the application context; nothing is cached.
     */
    private val context: Context
        get() = ApplicationClass.getAppContext()

    private val alarmManager: AlarmManager
        get() = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager

    /**
     * Kinds other than the three alarm kinds give null, and the callers then do nothing. Receiver
     * class plus request code pick the PendingIntent: flags 0 reuses a matching one,
     * FLAG_NO_CREATE returns null when none exists, and FLAG_IMMUTABLE is always added.
     */
    private fun receiverIntent(type: NOTIFICATION_TYPE, requestCode: Int, flags: Int): PendingIntent? {
        val receiver = when (type) {
            NOTIFICATION_TYPE.MESSAGE -> MessageAlarmReceiver::class.java
            NOTIFICATION_TYPE.APPOINTMENT -> AppointmentAlarmReceiver::class.java
            NOTIFICATION_TYPE.UPCOMING_APPOINTMENT -> UpcomingAppointmentAlarmReceiver::class.java
            else -> return null
        }
        return PendingIntent.getBroadcast(context, requestCode, Intent(context, receiver), flags or PendingIntent.FLAG_IMMUTABLE)
    }

    private fun canScheduleExact(): Boolean {
        // Before Android S exact alarms need no permission check; from S the user can withhold
        // them.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.S || alarmManager.canScheduleExactAlarms()
    }

    /**
     * Arms the unread reminders of messages and appointments.
     */
    fun initManager() {
        // Neither call comes from an alarm, so each can only arm or cancel an alarm, never show a
        // reminder.
        checkForUnreadNotification(NOTIFICATION_TYPE.MESSAGE)
        checkForUnreadNotification(NOTIFICATION_TYPE.APPOINTMENT)
    }

    /**
     * Counts the unread threads (MESSAGE) or appointments (APPOINTMENT) of the logged-in user.
     * With any unread, the reminder alarm is armed and, when called from that alarm
     * ([isFromAlarm]), the reminder is shown; with none the alarm is cancelled.
     */
    fun checkForUnreadNotification(type: NOTIFICATION_TYPE, isFromAlarm: Boolean = false) {
        try {
            // With no user id, or a stored status of OFFLINE, the reminder of this kind is
            // cancelled.
            if (Constants.USER_ID.isNullOrBlank() ||
                AppPreference.getUserStatus(context) == Constants.LOGIN_STATUS.OFFLINE) {
                cancelAlarmByType(type)
                return
            }
            val unreadCount = getUnreadCount(type)
            // No unread rows cancels the alarm; a count taken after a failure is 0 and cancels it
            // too.
            if (unreadCount <= 0) {
                cancelAlarmByType(type)
                return
            }
            if (!isFromAlarm) {
                // Both periods are 3,600,000 ms, so a call at time T arms the alarm for T +
                // 3,600,000.
                val period = if (type == NOTIFICATION_TYPE.MESSAGE) MESSAGE_NOTIFY_TIME else APPOINTMENT_NOTIFY_TIME
                // Request code 0 matches the earlier alarm of this kind, so AlarmManager replaces
                // it. Each call therefore moves the alarm to one period from now.
                val pendingIntent = receiverIntent(type, 0, 0) ?: return
                if (canScheduleExact()) {
                    alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + period, pendingIntent)
                } else {
                    // The inexact fallback may fire later than the set time.
                    alarmManager.setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + period, pendingIntent)
                }
            } else {
                val message = if (type == NOTIFICATION_TYPE.MESSAGE)
                    // The unread count fills the string's argument.
                    context.getString(R.string.info_msg_reminder_notification, unreadCount.toString())
                else
                    context.getString(R.string.info_appt_reminder_notification, unreadCount.toString())
                // The id comes from the kind, so a new reminder replaces the one still shown of
                // the same kind.
                displayNotification(message, type.notificationId, type,
                    if (type == NOTIFICATION_TYPE.MESSAGE) Common.self.messageSoundUri else Common.self.apptSoundUri)
            }
        } catch (e: Exception) {
            Common.self.showExceptionLog(e)
        }
    }

    private fun getUnreadCount(type: NOTIFICATION_TYPE): Int {
        return try {
            // Opens a Realm on the calling thread and closes it after counting. MESSAGE counts
            // threads that have unread messages, not the messages: threads with 3 and 5 unread
            // give 2.
            Realm.getDefaultInstance().use { realm ->
                when (type) {
                    NOTIFICATION_TYPE.MESSAGE -> realm.where(ThreadModel::class.java).greaterThan("unread_msg_count", 0).count().toInt()
                    NOTIFICATION_TYPE.APPOINTMENT -> realm.where(AppointmentModel::class.java).equalTo("is_read", 0).count().toInt()
                    else -> 0
                }
            }
        } catch (e: Exception) {
            Common.self.showExceptionLog(e)
            // A failure counts as nothing unread.
            0
        }
    }

    /**
     * Sets the upcoming-appointment reminder number [requestCode] at [calendar].
     */
    fun upcomingAppointmentReminder(requestCode: Int, calendar: Calendar) {
        // FLAG_UPDATE_CURRENT with the same request code replaces that reminder's alarm; each
        // appointment needs its own code.
        val pendingIntent = receiverIntent(NOTIFICATION_TYPE.UPCOMING_APPOINTMENT, requestCode, PendingIntent.FLAG_UPDATE_CURRENT) ?: return
        if (canScheduleExact()) {
            alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, calendar.timeInMillis, pendingIntent)
        } else {
            alarmManager.setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, calendar.timeInMillis, pendingIntent)
        }
        isUpcomingApptAlarmSet = true
    }

    /**
     * Cancels the alarms of one kind (all upcoming-appointment reminders for that kind).
     */
    fun cancelAlarmByType(type: NOTIFICATION_TYPE) {
        if (type == NOTIFICATION_TYPE.UPCOMING_APPOINTMENT) {
            // Looks up each code from 1 to MAX_UPCOMING_APPT_ALARMS. FLAG_NO_CREATE returns only
            // existing intents, so codes never armed are passed over.
            for (requestCode in 1..MAX_UPCOMING_APPT_ALARMS) {
                receiverIntent(type, requestCode, PendingIntent.FLAG_NO_CREATE)?.let {
                    alarmManager.cancel(it)
                    // Cancelling the PendingIntent as well means later FLAG_NO_CREATE lookups for
                    // it return null.
                    it.cancel()
                }
            }
            isUpcomingApptAlarmSet = false
        } else {
            // Request code 0 is the one armed by checkForUnreadNotification.
            receiverIntent(type, 0, PendingIntent.FLAG_NO_CREATE)?.let {
                alarmManager.cancel(it)
                it.cancel()
            }
        }
    }

    /**
     * Cancels the unread reminders of messages and appointments.
     */
    fun cancelAllAlarm() {
        // The upcoming-appointment reminders are left in place.
        cancelAlarmByType(NOTIFICATION_TYPE.MESSAGE)
        cancelAlarmByType(NOTIFICATION_TYPE.APPOINTMENT)
    }

    /**
     * Shows a reminder that opens the app, on the channel of its kind.
     */
    fun displayNotification(message: String, notificationId: Int, type: NOTIFICATION_TYPE, soundUri: Uri?) {
        // Only upcoming-appointment reminders get their own channel; message and appointment
        // reminders share the message channel.
        val channelId = if (type == NOTIFICATION_TYPE.UPCOMING_APPOINTMENT) Constants.UPCOMING_APPT_NOTIFICATION_CHANNEL else Constants.MESSAGE_NOTIFICATION_CHANNEL
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // The channel is created only when missing, so its name, description and importance are
        // set once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && manager.getNotificationChannel(channelId) == null) {
            val channel = NotificationChannel(channelId, channelId, NotificationManager.IMPORTANCE_HIGH)
            channel.description = if (type == NOTIFICATION_TYPE.UPCOMING_APPOINTMENT) Constants.UPCOMING_APPT_NOTIFICATION_CHANNEL_DESC else Constants.MESSAGE_NOTIFICATION_CHANNEL_DESC
            manager.createNotificationChannel(channel)
        }
        val intent = Intent(context, SplashActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        // The notification id doubles as the request code, so each kind of reminder has its own
        // open-app intent.
        val contentIntent = PendingIntent.getActivity(context, notificationId, intent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
        val builder = NotificationCompat.Builder(context, channelId)
            .setContentTitle(context.getString(R.string.app_name))
            .setContentText(message)
            .setStyle(NotificationCompat.BigTextStyle().bigText(message))
            .setAutoCancel(true)
            .setContentIntent(contentIntent)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
        // Without a URI the builder's default sound is used. From Android O the channel's sound
        // applies instead.
        if (soundUri != null) builder.setSound(soundUri)
        Common.self.setSmallIconNotification(builder)
        try {
            manager.notify(notificationId, builder.build())
        } catch (e: SecurityException) {
            // When the app may not post notifications, the reminder is logged and dropped.
            AzLog.logE(TAG, "No notification permission")
        }
    }
}
