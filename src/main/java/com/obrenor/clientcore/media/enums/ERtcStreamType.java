package com.obrenor.clientcore.media.enums;

/**
 * Corresponds to the WebRtc choice of stream direction
 */
public enum ERtcStreamType {
    /**
     * Ids follow bit flags: SEND_RECEIVE (3) is SEND (1) plus RECEIVE (2).
     */
    NONE(0), SEND(1), RECEIVE(2), SEND_RECEIVE(3);
    private final int id;
    ERtcStreamType(final int id) {
        this.id = id;
    }
}
