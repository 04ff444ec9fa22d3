/*
 * Gathers framework constructors and calls for notifications, channels, picture-in-picture,
 * foreground services, blend-mode filters, locale lists and recents screenshots into one object,
 * so callers reach them through one place.
 */
package com.pririnia.utils

import android.app.Notification
import android.app.NotificationChannel
import android.app.PictureInPictureParams
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.BlendMode
import android.graphics.BlendModeColorFilter
import android.os.LocaleList
import com.pririnia.main.base.BaseActivity
import com.pririnia.main.videochat.VideoCallIntentService
import com.pririnia.main.videochat.phonecall.MakePhoneCallActivity
import com.pririnia.main.videochat.tokbox.TokBoxVideoCallActivity
import com.pririnia.services.PririniaLocationService
import java.util.Locale

/**
 * Each member forwards its arguments unchanged to one framework constructor or call. A null
 * argument where the framework requires a value throws NullPointerException at that call.
 */
object FrameworkCalls {
    /**
     * Uses the constructor taking a channel id, so notifications built from it post to that
     * channel.
     */
    fun newNotificationBuilder(context: Context?, channelId: String?): Notification.Builder {
        return Notification.Builder(context, channelId)
    }

    /**
     * importance takes one of the NotificationManager.IMPORTANCE_* levels.
     */
    fun newNotificationChannel(
        id: String?,
        name: CharSequence?,
        importance: Int
    ): NotificationChannel {
        return NotificationChannel(id, name, importance)
    }

    fun newPictureInPictureParamsBuilder(): PictureInPictureParams.Builder {
        return PictureInPictureParams.Builder()
    }

    /**
     * Returns the started service's ComponentName, or null when no such service exists.
     */
    fun startActivityForegroundService(activity: BaseActivity, intent: Intent?): ComponentName? {
        return activity.startForegroundService(intent)
    }

    fun newBlendModeColorFilter(color: Int, mode: BlendMode?): BlendModeColorFilter {
        return BlendModeColorFilter(color, mode!!)
    }

    /**
     * Locales keep the given order, the first being the most preferred.
     */
    fun newLocaleList(vararg locales: Locale?): LocaleList {
        return LocaleList(*locales)
    }

    /**
     * Empty; calling it has no effect.
     */
    fun noOp() {}
    /**
     * Passing false stops the system from taking a screenshot of the activity for the recents
     * screen.
     */
    fun setRecentsScreenshotEnabled(activity: BaseActivity, enabled: Boolean) {
        activity.setRecentsScreenshotEnabled(enabled)
    }

    /**
     * id must not be 0 and identifies the notification shown while the service runs in the
     * foreground; foregroundServiceType takes ServiceInfo.FOREGROUND_SERVICE_TYPE_* flags.
     */
    fun startVideoCallForeground(
        service: VideoCallIntentService,
        id: Int,
        notification: Notification?,
        foregroundServiceType: Int
    ) {
        service.startForeground(id, notification!!, foregroundServiceType)
    }

    /**
     * Same call as startVideoCallForeground, made on the location service.
     */
    fun startLocationForeground(
        service: PririniaLocationService,
        id: Int,
        notification: Notification?,
        foregroundServiceType: Int
    ) {
        service.startForeground(id, notification!!, foregroundServiceType)
    }

    /**
     * Returns whether the activity actually entered picture-in-picture mode.
     */
    fun enterPhoneCallPictureInPicture(
        activity: MakePhoneCallActivity,
        params: PictureInPictureParams?
    ): Boolean {
        return activity.enterPictureInPictureMode(params!!)
    }

    /**
     * Only reads the current mode; unlike the enter calls it changes nothing.
     */
    fun isVideoCallInPictureInPicture(activity: TokBoxVideoCallActivity): Boolean {
        return activity.isInPictureInPictureMode()
    }

    fun enterVideoCallPictureInPicture(
        activity: TokBoxVideoCallActivity,
        params: PictureInPictureParams?
    ): Boolean {
        return activity.enterPictureInPictureMode(params!!)
    }

    /**
     * Four more empty members; calling any has no effect.
     */
    fun noOp1() {}
    fun noOp2() {}
    fun noOp3() {}
    fun noOp4() {}
}
