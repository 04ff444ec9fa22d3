package com.obrenor.minirtcsdk.devicelayer;

import android.media.AudioManager;

import com.obrenor.utils.logger.Log;

/**
 * Listener passed with the call's audio focus requests. Focus changes are only logged.
 */
class AudioFocusListener implements AudioManager.OnAudioFocusChangeListener {

    private static final String TAG = AudioFocusListener.class.getSimpleName();

    @Override
    public void onAudioFocusChange(final int focusChange) {
        Log.d(TAG, "onAudioFocusChange: " + focusChange);
    }
}
