package com.obrenor.minirtcsdk;

/**
 * Tells the media engine whether the server accepted a hold change.
 */
public interface SendHoldCompletionHandler {

    void handle(boolean isSuccess, String uuid);
}
