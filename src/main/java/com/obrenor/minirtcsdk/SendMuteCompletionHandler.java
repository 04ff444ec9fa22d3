package com.obrenor.minirtcsdk;

/**
 * Tells the media engine whether the server accepted a mute change.
 */
public interface SendMuteCompletionHandler {

    void handle(boolean isSuccess, String uuid);
}
