package com.obrenor.minirtcsdk;

/**
 * Tells the media engine that the termination of its rtc was signalled.
 */
public interface SendRtcTerminateHandler {

    void handle(String uuid);
}
