package com.obrenor.minirtcsdk;

/**
 * Tells the media engine that its SDP offer was delivered, with the rtc id the server gave it.
 */
public interface SendOfferCompilationHandler {

    void handle(String rtcId, String uuid);
}
