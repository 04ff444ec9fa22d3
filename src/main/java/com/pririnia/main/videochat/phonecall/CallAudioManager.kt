/*
 * Puts the device audio into call mode and routes it between the built-in earpiece and the
 * speaker. On API 31 (S) and later, startCallAudio caches the two devices from
 * availableCommunicationDevices, and setSpeakerphone picks one as the communication device. On
 * older versions it uses the speakerphone flag instead. startCallAudio must run before
 * setSpeakerphone so the cached devices exist, and stopCallAudio restores normal mode and drops
 * them.
 */
package com.pririnia.main.videochat.phonecall

import android.content.Context
import android.media.AudioDeviceInfo
import android.media.AudioManager
import android.os.Build
import android.util.Log

class CallAudioManager(context: Context) {

    private val audioManager = context.applicationContext.getSystemService(Context.AUDIO_SERVICE) as AudioManager
    /**
     * Filled only by startCallAudio on API 31 and up. While it is null, setSpeakerphone on those
     * versions only logs a warning and leaves routing unchanged.
     */
    private var earpieceDevice: AudioDeviceInfo? = null
    private var speakerDevice: AudioDeviceInfo? = null

    fun startCallAudio() {
        audioManager.mode = AudioManager.MODE_IN_COMMUNICATION

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            val availableDevices = audioManager.availableCommunicationDevices
            speakerDevice = availableDevices.firstOrNull { it.type == AudioDeviceInfo.TYPE_BUILTIN_SPEAKER }
            earpieceDevice = availableDevices.firstOrNull { it.type == AudioDeviceInfo.TYPE_BUILTIN_EARPIECE }
        }

        setSpeakerphone(false) // default to earpiece
    }

    fun stopCallAudio() {
        audioManager.mode = AudioManager.MODE_NORMAL
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            audioManager.clearCommunicationDevice()
        } else {
            audioManager.isSpeakerphoneOn = false
        }
        speakerDevice = null
        earpieceDevice = null
    }

    /**
     * On API 31 and up this is true only when the current communication device is the built-in
     * speaker; a null device reads as false.
     */
    val isSpeakerphoneOn: Boolean
        get() = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            audioManager.communicationDevice?.type == AudioDeviceInfo.TYPE_BUILTIN_SPEAKER
        } else {
            audioManager.isSpeakerphoneOn
        }

    fun setSpeakerphone(enable: Boolean) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            val targetDevice = if (enable) speakerDevice else earpieceDevice
            if (targetDevice != null) {
                audioManager.setCommunicationDevice(targetDevice)
            } else {
                Log.w("CallAudioManager", "Desired audio device not found")
            }
        } else {
            @Suppress("DEPRECATION")
            audioManager.isSpeakerphoneOn = enable
        }
    }

    /**
     * Reads the live routing instead of a stored flag, so it flips whatever route is active now,
     * including one changed outside this class.
     */
    fun toggleSpeakerphone() {
        setSpeakerphone(!isSpeakerphoneOn)
    }
}
