/*
 * On boot, this starts the location service for a patient whose USER_ID is set and who has granted
 * fine location, then reloads the stored timeout interval into Constants. How the service starts
 * depends on the platform. Below O it uses startService. From O it uses startForegroundService,
 * but on S and later while the app is in the background it sets an immediate exact alarm that
 * starts the service through a PendingIntent. If a service instance already exists, that instance
 * is taken out of the foreground instead. Any exception is logged and swallowed.
 */
package com.pririnia.receiver

import android.Manifest
import android.app.AlarmManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import com.pririnia.ApplicationClass
import com.pririnia.main.other.BackgroundManager
import com.pririnia.services.PririniaLocationService
import com.pririnia.utils.AppPreference
import com.pririnia.utils.AzLog
import com.pririnia.utils.Common
import com.pririnia.utils.Constants

class BootReceiver : BroadcastReceiver() {
    /**
     * This shared helper does the permission check and logs exceptions.
     */
    var common = Common.self


    override fun onReceive(context: Context, intent: Intent) {
        if (Intent.ACTION_BOOT_COMPLETED == intent.action) try {
            AzLog.logI("PririniaBootReceiver", "True")
            if (Constants.USER_TYPE === Constants.USER.PATIENT && Constants.USER_ID != null) {
                if (common.isPermissionAvailable(Manifest.permission.ACCESS_FINE_LOCATION)) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        // A non-null mSelf counts as an already running instance, so no second
                        // start is attempted.
                        if (PririniaLocationService.mSelf == null) {
                            // Android 12 blocks starting foreground services from the background,
                            // so the start goes through an alarm.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && BackgroundManager.self.isInBackground) {
                                val intentLoc = PendingIntent.getForegroundService(
                                    context,
                                    0,
                                    Intent(context, PririniaLocationService::class.java),
                                    PendingIntent.FLAG_IMMUTABLE
                                )
                                val alarmManager =
                                    context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
                                // Without exact-alarm permission nothing is scheduled, and the
                                // service does not start on this boot.
                                if (alarmManager.canScheduleExactAlarms()) {
                                    alarmManager.setExactAndAllowWhileIdle(
                                        AlarmManager.RTC_WAKEUP,
                                        System.currentTimeMillis(),
                                        intentLoc
                                    )
                                }

                            } else
                                context.startForegroundService(
                                    Intent(
                                        context,
                                        PririniaLocationService::class.java
                                    )
                                )
                        } else
                            PririniaLocationService.mSelf?.stopForeground(true)
                    } else {
                        val intentLocation = Intent(
                            context,
                            PririniaLocationService::class.java
                        )
                        context.startService(intentLocation)
                    }
                }
            }
            // This runs on every boot broadcast whatever the user type or permission, unless an
            // earlier step threw.
            Constants.timeoutTime =
                AppPreference.getElapseTimeoutInterval(ApplicationClass.self)
        } catch (e: Exception) {
            common.showExceptionLog(e)
        }
    }
}
