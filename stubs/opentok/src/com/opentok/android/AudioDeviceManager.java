/*
 * Part of the stand-in for the OpenTok Android SDK runtime (its native library is not served here).
 * Hands out the audio device of the calls: a StandInAudioDevice, bound to the context of the first
 * Session made. Written from the app's calls; binary-compatible with the 2.15.3 members the app uses.
 */
package com.opentok.android;

import android.content.Context;

public class AudioDeviceManager {

    private static BaseAudioDevice audioDevice;

    public AudioDeviceManager() {
    }

    public static synchronized BaseAudioDevice getAudioDevice() {
        if (audioDevice == null) {
            audioDevice = new StandInAudioDevice(null);
        }
        return audioDevice;
    }

    static synchronized void initializeDefaultDevice(Context context) {
        if (audioDevice == null && context != null) {
            Context app = context.getApplicationContext();
            audioDevice = new StandInAudioDevice(app != null ? app : context);
        }
    }
}
