/*
 * Part of the stand-in for the OpenTok Android SDK runtime (its native library is not served here).
 * The audio device AudioDeviceManager hands out: it plays and records nothing, and routes the call
 * audio by turning the AudioManager's speakerphone on for SpeakerPhone and off for Handset.
 */
package com.opentok.android;

import android.content.Context;
import android.media.AudioManager;

@SuppressWarnings("deprecation")
final class StandInAudioDevice extends BaseAudioDevice {

    private final Context context;

    StandInAudioDevice(Context context) {
        this.context = context;
    }

    @Override
    public boolean setOutputMode(OutputMode mode) {
        super.setOutputMode(mode);
        AudioManager audioManager = context == null ? null : (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        if (audioManager != null) {
            audioManager.setSpeakerphoneOn(mode == OutputMode.SpeakerPhone);
        }
        return true;
    }
}
