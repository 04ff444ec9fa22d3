/*
 * Typing indicator states.
 */
package com.obrenor.clientcore.model.enums;

public enum ETypingState {

    ON("ON"),
    OFF("OFF"),
    UNKNOWN("");

    private final String id;

    ETypingState(final String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    /**
     * Matches "ON" or "OFF" ignoring case, so "on" gives ON. Anything else gives UNKNOWN, and null
     * throws NullPointerException.
     */
    public static ETypingState getState(final String id) {
        for ( ETypingState ts : ETypingState.values()) {
            if ( id.equalsIgnoreCase(ts.getId()) ) {
                return ts;
            }
        }
        return UNKNOWN;
    }
}
