package com.obrenor.clientcore.model.enums;

/**
 * Connection state of a media session, as reported by the media engine's status codes.
 */
public enum EMediaConnectionState {

    CONNECTED(1),
    DISCONNECTED(2),
    CLOSED(3);

    private final int value;

    EMediaConnectionState(final int value) {
        this.value = value;
    }

    /**
     * Returns null for a status code with no matching state.
     */
    public static EMediaConnectionState getState(final int value) {
        for (EMediaConnectionState state : EMediaConnectionState.values()) {
            if (state.value == value) {
                return state;
            }
        }
        return null;
    }
}
