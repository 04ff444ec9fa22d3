/*
 * SIP call states keyed by lower-case names.
 */
package com.obrenor.clientcore.model.enums;

public enum ESipState {

    RINGING("ringing"),
    ANSWERED("answered"),
    HANGUP("hangup"),
    STATUS("status"),
    UNKNOWN("");

    private final String id;

    ESipState(String stateId) {
        id = stateId;
    }

    public String getDescription() {
        return id;
    }

    /**
     * Uses an exact, case-sensitive match: "ringing" gives RINGING, while "Ringing" or null give
     * UNKNOWN.
     */
    public static ESipState getState(String state) {
        for (ESipState s : ESipState.values()) {
            if (s.id.equals(state)) {
                return s;
            }
        }
        return UNKNOWN;
    }
}
