/*
 * Records whether the observed lifecycle owner is started, exposing that flag as read-only to
 * other code. On each start it sets FLAG_SECURE on the current activity's window, but only below
 * API 33. isAppResumeAction is public and writable; onStart logs its previous value and then
 * resets it to true.
 */
package com.pririnia.main.other

import android.app.Activity
import android.os.Build
import android.view.Window
import android.view.WindowManager
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.pririnia.ApplicationClass
import com.pririnia.utils.AzLog

class AppLifecycleObserver : DefaultLifecycleObserver {

    private var TAG = "AppLifecycleObserver"
    var isAppInForeground: Boolean = false
        private set
    /**
     * Other code may set this to false between starts; the next onStart always sets it back to
     * true.
     */
    var isAppResumeAction: Boolean = true
    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
        isAppInForeground = true
        AzLog.logI(TAG, "onStart")
        // App in foreground
        applySecureFlag(true)
        AzLog.logI(TAG, "APP_onStart=====isAppResumeAction==$isAppResumeAction")
        isAppResumeAction = true
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
        isAppInForeground = false
        AzLog.logI(TAG, "onStop")
        // App in background
    }


    /**
     * apply secure (no screenshot) flag to the current activity (only below Android version 33)
     * @param enable whether to set or clear the flag
     */
    private fun applySecureFlag(enable: Boolean) {
        AzLog.logI(TAG, "applySecureFlag : enable - $enable")
        // On API 33 and above this method only logs and changes no window flags.
        if (Build.VERSION.SDK_INT < 33) {
            // When no current activity is known, the method returns and no flag is set.
            val currentActivity: Activity = ApplicationClass.self.getCurrentClass() ?: return
            val window: Window = currentActivity.window
            if (enable) {
                // apply secure flag
                window.setFlags(
                    WindowManager.LayoutParams.FLAG_SECURE,
                    WindowManager.LayoutParams.FLAG_SECURE
                )
            } else {
                // remove secure flag
                window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
            }
        }
    }
}
