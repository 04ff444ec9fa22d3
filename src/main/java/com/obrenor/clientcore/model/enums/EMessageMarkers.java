/*
 * Message marker suffixes. These are the same strings that EMessageState uses as descriptions for
 * SEEN through UNDELIVERABLE.
 */
package com.obrenor.clientcore.model.enums;

public enum EMessageMarkers {
    SEEN(":seen"),
    DELIVERED(":delivered"),
    SUBMITTED(":submitted"),
    REJECTED(":rejected"),
    UNDELIVERABLE(":undeliverable"),
    UNKNOWN("");

    private final String value;

    EMessageMarkers(String val) {
        value = val;
    }

    /**
     * Uses an exact, case-sensitive match: ":seen" gives SEEN, but ":SEEN" or null give UNKNOWN.
     */
    public static EMessageMarkers getState( String val) {
        for (EMessageMarkers state : EMessageMarkers.values()) {
            if ( state.value.equals(val)) {
                return state;
            }
        }
        return UNKNOWN;
    }

    public String getValue() {
        return value;
    }
}
