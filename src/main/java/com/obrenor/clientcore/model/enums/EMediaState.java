/*
 * Turns a textual boolean into an enable or disable state.
 */
package com.obrenor.clientcore.model.enums;

public enum EMediaState {

    MEDIA_STATE_ENABLE("true"),
    MEDIA_STATE_DISABLE("false"),
    MEDIA_STATE_UNKNOWN("");


    private final String description;

    EMediaState(final String description) {
        this.description = description;
    }

    /**
     * The comparison is exact and case-sensitive: "true" gives MEDIA_STATE_ENABLE but "TRUE" gives
     * MEDIA_STATE_UNKNOWN. Null also gives MEDIA_STATE_UNKNOWN, since equals(null) is false.
     */
    public static EMediaState getState(final String description) {
        for (EMediaState state : EMediaState.values()) {
            if (state.description.equals(description)) {
                return state;
            }
        }
        return MEDIA_STATE_UNKNOWN;
    }
}
