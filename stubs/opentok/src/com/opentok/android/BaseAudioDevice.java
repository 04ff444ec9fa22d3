/*
 * Part of the stand-in for the OpenTok Android SDK runtime (its native library is not served here).
 * The audio device base: the app only switches its output between speakerphone and handset.
 * Written from the app's calls; binary-compatible with the 2.15.3 members the app uses.
 */
package com.opentok.android;

public abstract class BaseAudioDevice {

    public enum OutputMode {
        SpeakerPhone,
        Handset
    }

    private OutputMode outputMode = OutputMode.SpeakerPhone;

    public BaseAudioDevice() {
    }

    public boolean setOutputMode(OutputMode mode) {
        this.outputMode = mode;
        return true;
    }

    public OutputMode getOutputMode() {
        return outputMode;
    }
}
