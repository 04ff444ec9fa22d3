/*
 * Runs the ringing for a video call as a started Android service, plus the intent action strings
 * that other code sends to it. Each start either handles an accept or reject action or reads the
 * extras and calls startRinging. With "ear" audio, startRinging repeats a busy or ringback tone
 * through the handler runnable. Otherwise, if audio alerts are on, it loops the call sound in a
 * MediaPlayer while the audio mode is set to in-call. stopRinging and cancelVibration undo all of
 * this, and onDestroy calls both. The companion keeps the running instance and the shared player.
 */
package com.pririnia.main.videochat

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Intent
import android.content.pm.ServiceInfo
import android.graphics.Color
import android.media.AudioManager
import android.media.MediaPlayer
import android.media.ToneGenerator
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.IBinder
import android.os.Vibrator
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.pririnia.ApplicationClass
import com.pririnia.main.other.BackgroundManager
import com.pririnia.main.sync.DataSyncDetails
import com.pririnia.utils.AzLog
import com.pririnia.utils.Common
import com.pririnia.utils.Constants

class VideoCallIntentService : Service() {
    private val TAG = VideoCallIntentService::class.simpleName
    /**
     * Only the value "yes" picks the busy tone; null or any other value gives ringback.
     */
    private var busy: String? = null
    /**
     * "ear" selects the repeating tone instead of the media player, and also blocks the extra
     * vibration start in onStartCommand.
     */
    private var audio: String? = null
    private var dataSyncDetails: DataSyncDetails? = null
    private var playAudio = false
    private var doVibration = false
    internal var toneGenerator: ToneGenerator? = null
    internal var alert: Uri? = null
    internal var audioManager: AudioManager? = null
    internal var handler: Handler? = null
    private var vibrator: Vibrator? = null
    /**
     * Saved before the mode is switched to in-call so that stopRinging can put it back; null means
     * there is nothing to restore.
     */
    private var previousAudioMode: Int? = null
    private var common = Common.self

    // Plays the busy or ringback tone and schedules itself again after five seconds.
    internal var runnable = Runnable {
        // If stopRinging has already released the generator, the safe call skips the tone but the
        // loop still reposts itself; only removeCallbacks in stopRinging ends it.
        toneGenerator?.startTone(
            if (busy == "yes") ToneGenerator.TONE_CDMA_NETWORK_BUSY
            else ToneGenerator.TONE_CDMA_NETWORK_USA_RINGBACK
        )
        threadMusicCall(5000)
    }

    override fun onCreate() {
        super.onCreate()
        common = Common.self
        handler = Handler()
        // Publishes this object through the companion's instance and self.
        instance = this
        startForeground()
        AzLog.logI(TAG, "===VideoCallIntentService-----onCreate-----==")
    }

    fun startForeground() {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The service is promoted to the foreground only on Android O or later and only while
            // the app is in the background; otherwise it stays a plain started service.
            if (BackgroundManager.self.isInBackground) {
                val CHANNEL_ID = "com.pririnia.background3"
                val channel = NotificationChannel(
                    CHANNEL_ID, "Background services",
                    NotificationManager.IMPORTANCE_DEFAULT
                )
                channel.enableLights(true)
                channel.lightColor = Color.RED
                channel.setShowBadge(true)
                channel.lockscreenVisibility = Notification.VISIBILITY_PUBLIC
                val manager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
                manager.createNotificationChannel(channel)
                val builder = Notification.Builder(this, CHANNEL_ID)
                val notification = builder.setChannelId(CHANNEL_ID).build()
                // Above API 33 the media-playback foreground type is passed explicitly.
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.TIRAMISU) {

                    startForeground(
                        Constants.NOTIFICATION_ID.ONGOING_SERVICE,
                        notification,
                        ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PLAYBACK
                    )
                } else {
                    startForeground(Constants.NOTIFICATION_ID.ONGOING_SERVICE, notification)
                }
            }
        }
    }

    fun stopForeground() {
        // Passing true also removes the ongoing notification.
        stopForeground(true)
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        if (intent != null) {
            instance = this
            AzLog.logD(TAG, "onStartCommand: Intent Available :)")
            val action = intent.action
            // Rejecting stops the service and broadcasts a call response with status 0 through the
            // local broadcast manager, so in-app receivers learn of the refusal.
            if (action != null && action == ACTION_REJECT) {
                AzLog.logI("V_Calling", "onStartCommand: ACTION_REJECT")
                stopSelf()
                val msgType = Constants.NOTIFICATION_MESSAGE_TYPE.CALL_RESPONSE
                val intent = Intent(Constants.PUSH_ACTION.RECEIVER_CALLING.pushKeyName)
                intent.putExtra(
                    Constants.KEY_PUSH_MESSAGE, "{status:0}"
                )
                intent.putExtra(Constants.KEY_EVENT_TYPE, msgType)
                LocalBroadcastManager.getInstance(this@VideoCallIntentService).sendBroadcast(intent)
                return START_STICKY
            } else if (action != null && action == ACTION_ACCEPT) {
                try {
                    // stopSelf only schedules onDestroy, which stops ringing later; any exception
                    // from accept is logged and not rethrown.
                    stopSelf()
                    VideoCallingFragment.accept()
                } catch (ex: Exception) {
                    common.showExceptionLog(ex)
                }
                return START_STICKY
            }
            // The audio extra wins; without it, the call-alert setting from the shared sync
            // details decides.
            dataSyncDetails = ApplicationClass.self.dataSyncDetails
            if (intent.hasExtra(Constants.INTENT_KEY.KEY_AUDIO_SETTING)) {
                playAudio = intent.getBooleanExtra(Constants.INTENT_KEY.KEY_AUDIO_SETTING, false)
            } else {
                playAudio = dataSyncDetails!!.isCallAlertEnable
            }
            // When this extra is missing, doVibration keeps the value from the previous start,
            // because the field outlives each command.
            if (intent.hasExtra(Constants.INTENT_KEY.KEY_VIBRTATION_SETTING)) {
                doVibration = intent.getBooleanExtra(Constants.INTENT_KEY.KEY_VIBRTATION_SETTING, false)
            }
            System.currentTimeMillis()
            try {
                audio = intent.getStringExtra("audio")
                busy = intent.getStringExtra("busy")
                if (audio != null && audio != "ear" && doVibration) {
                    startVibration()
                }
                startRinging()
            } catch (ex: Exception) {
                common.showExceptionLog(ex)
            }
        } else {
            AzLog.logD(TAG, "onStartCommand: Intent NULL :(")
        }
        // With START_STICKY the system may restart the service with a null intent, and that case
        // only logs.
        return START_STICKY
    }

    override fun onBind(intent: Intent): IBinder? {
        return null
    }

    override fun onDestroy() {
        stopForeground()
        stopRinging()
        cancelVibration()
        instance = null
        super.onDestroy()
    }

    /**
     * Posts the tone runnable after the given delay in milliseconds: the first tone comes 1000 ms
     * after startRinging, then one every 5000 ms.
     */
    private fun threadMusicCall(timeinerval: Int) {
        handler?.postDelayed(runnable, timeinerval.toLong())
    }

    /**
     * Any ringing that is already running is torn down first, so repeated starts do not leave a
     * second generator or player alive.
     */
    fun startRinging() {
        try {
            if (toneGenerator != null) {
                stopRinging()
            }
            // The voice-call stream at full volume is used for the ringback and busy tones.
            toneGenerator = ToneGenerator(
                AudioManager.STREAM_VOICE_CALL, ToneGenerator.MAX_VOLUME
            )
            if (doVibration) {
                startVibration()
            }
            // The tone path returns here, so the media player and audio mode are never touched for
            // "ear" calls.
            if (audio != null && audio == "ear") {
                threadMusicCall(1000)
                return
            }
            if (playAudio) {
                alert = common.callSoundUri
                if (alert != null) {
                    mMediaPlayer = MediaPlayer()
                    mMediaPlayer!!.setDataSource(this, alert!!)
                    audioManager = getSystemService(AUDIO_SERVICE) as AudioManager
                    mMediaPlayer?.setAudioStreamType(AudioManager.STREAM_RING)
                    // The current mode is stored before forcing in-call mode; stopRinging restores
                    // it.
                    previousAudioMode = audioManager?.mode
                    audioManager?.mode = AudioManager.MODE_IN_CALL
                    // Looping keeps the sound playing until stopRinging stops and releases it.
                    mMediaPlayer?.isLooping = true
                    mMediaPlayer?.prepare()
                    mMediaPlayer?.start()
                }
            }
        } catch (e: Exception) {
            common.showExceptionLog(e)
        }
    }

    /**
     * Releases the player, cancels pending tone posts, frees the generator and restores the audio
     * mode, each only if set, so calling it twice is harmless.
     */
    fun stopRinging() {
        if (mMediaPlayer != null) {
            mMediaPlayer!!.stop()
            mMediaPlayer!!.release()
            mMediaPlayer = null
        }
        if (handler != null) {
            handler!!.removeCallbacks(runnable)
        }
        if (toneGenerator != null) {
            toneGenerator!!.stopTone()
            toneGenerator!!.release()
            toneGenerator = null
        }
        previousAudioMode?.let { audioManager?.mode = it }
        previousAudioMode = null
    }

    fun startVibration() {
        // Timings in ms: wait 0, buzz 200, pause 100, buzz 300, pause 400, which is one second per
        // cycle; repeat index 0 restarts the cycle until cancel is called.
        val pattern = longArrayOf(0, 200, 100, 300, 400)
        vibrator = getSystemService(VIBRATOR_SERVICE) as Vibrator
        vibrator?.vibrate(pattern, 0)
    }

    /**
     * Drops the reference after cancelling so a later call does nothing.
     */
    fun cancelVibration() {
        if (vibrator != null) {
            vibrator!!.cancel()
            vibrator = null
        }
    }

    companion object {
        /**
         * Set only from inside the service, in onCreate, onStartCommand and onDestroy, where it is
         * cleared.
         */
        var instance: VideoCallIntentService? = null
            private set
        /**
         * Held in the companion, so the player is shared by every instance and is released only
         * through stopRinging.
         */
        var mMediaPlayer: MediaPlayer? = null
        var roomName = ""
        var userId = 0
        val self: VideoCallIntentService?
            get() = instance

        /**
         * Of these action strings, onStartCommand reacts only to ACTION_REJECT and ACTION_ACCEPT;
         * any other action falls through to the ringing path.
         */
        val ACTION_REPLY_MESSAGE = "com.pririnia.main.videochat.VideoCallIntentService.ACTION_REPLY_MESSAGE"
        val ACTION_VIEW_MESSAGE = "com.pririnia.main.videochat.VideoCallIntentService.ACTION_VIEW_MESSAGE"
        val ACTION_VIEW_APPT = "com.pririnia.main.videochat.VideoCallIntentService.ACTION_TYPE_APPT"
        val ACTION_VIEW_HOME = "com.pririnia.main.videochat.VideoCallIntentService.ACTION_VIEW_HOME"
        val ACTION_VACCINE_SHARE = "com.pririnia.main.videochat.VideoCallIntentService.VACCINE_SHARE"
        val ACTION_MISSED_CALL = "com.pririnia.main.videochat.VideoCallIntentService.MISSED_CALL"
        val ACTION_CONTENT_CALL_CLICK = "com.pririnia.main.videochat.VideoCallIntentService.CALL_CONTENT_CLICK"
        val ACTION_CALL_RUNNING = "com.pririnia.main.videochat.VideoCallIntentService.CALL_RUNNING"
        val RECEIVER_SEND_MSG_RECEIVE = "MESSAGE_RECEIVE"
        val ACTION_REJECT = "com.pririnia.main.videochat.VideoCallIntentService.ACTION_REJECT"
        val ACTION_ACCEPT = "com.pririnia.main.videochat.VideoCallIntentService.ACTION_ACCEPT"
        val ACTION_CANCEL = "com.pririnia.main.videochat.VideoCallIntentService.ACTION_CANCEL"
        val ACTION_DOWNLOAD = "com.pririnia.main.videochat.VideoCallIntentService.ACTION_DOWNLOAD"
        val ACTION_SLEEP_REPORT = "com.pririnia.main.videochat.VideoCallIntentService.ACTION_SLEEP_REPORT"
        val SCREEN_OFF = "com.pririnia.main.videochat.VideoCallIntentService.SCREEN_OFF"

    }

}
