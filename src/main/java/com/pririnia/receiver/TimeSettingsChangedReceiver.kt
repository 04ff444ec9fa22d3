/*
 * Listens for locale, time and time-zone broadcasts. Only a time-zone change acts: it logs, then
 * passes the intent to onSettingsChanged of the screen stored in
 * ApplicationClass.self.currentClass.
 */
package com.pririnia.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.pririnia.ApplicationClass
import com.pririnia.main.base.BaseActivity
import com.pririnia.utils.Common

class TimeSettingsChangedReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        when (intent.action) {
            Intent.ACTION_LOCALE_CHANGED -> {

            }

            Intent.ACTION_TIME_CHANGED -> {

            }

            Intent.ACTION_TIMEZONE_CHANGED -> {
                Common.self.logI("LocalizationChangeReceiver", "Change local")
                // The cast is unchecked, so the stored screen must be a BaseActivity.
                if (ApplicationClass.self.currentClass != null) {
                    (ApplicationClass.self.currentClass as BaseActivity).onSettingsChanged(intent)
                }
            }

        }
    }
}
