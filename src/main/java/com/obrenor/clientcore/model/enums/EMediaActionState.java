/*
 * Converts "on" or "off" strings, in any letter case, into a media action state.
 */
package com.obrenor.clientcore.model.enums;

public enum EMediaActionState {

    ON("on"),
    OFF("off"),
    UNKNOWN("");

    private final String id;

    EMediaActionState(final String id) {
        this.id = id;
    }

    private String getId() {
        return id;
    }

    /**
     * Any other name returns UNKNOWN without logging, and a null name throws NullPointerException.
     */
    public static EMediaActionState getState(final String name) {
        for (EMediaActionState eas : EMediaActionState.values()) {
            if (name.equalsIgnoreCase(eas.getId())) {
                return eas;
            }
        }
        return UNKNOWN;
    }
}
