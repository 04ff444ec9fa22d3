/*
 * States keyed by the "audio:mute:on" and "audio:mute:off" event ids, plus a helper that turns
 * such text into an EMediaActionState.
 */
package com.obrenor.clientcore.model.enums;

public enum ESuspendState {

    ON("audio:mute:on"),
    OFF("audio:mute:off"),
    UNKNOWN("");

    private final String id;

    ESuspendState(final String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    /**
     * Matches the whole id ignoring case. Anything else gives UNKNOWN, and null throws
     * NullPointerException.
     */
    public static ESuspendState getState(final String id) {
        for (ESuspendState es : ESuspendState.values()) {
            if (id.equalsIgnoreCase(es.getId())) {
                return es;
            }
        }
        return UNKNOWN;
    }

    /**
     * Checks only for the substring "on" and then "off", case-sensitively. "audio:mute:on" gives
     * ON and "audio:mute:off" gives OFF, because "on" is tested first and does not occur in the
     * off string.
     */
    public static EMediaActionState toEMediaActionState(final String description) {
        if ( description.contains("on")) {
            return EMediaActionState.ON;
        }
        else if ( description.contains("off")) {
            return EMediaActionState.OFF;
        }
        else {
            return EMediaActionState.UNKNOWN;
        }
    }

}
