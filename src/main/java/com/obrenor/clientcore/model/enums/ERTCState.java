/*
 * Maps full RTC event names, including the "rtc:" prefix, to states.
 */
package com.obrenor.clientcore.model.enums;

public enum ERTCState {

    ANSWER("rtc:answer"),
    ANSWERED("rtc:answered"),
    HANGUP("rtc:hangup"),
    TRANSFER("rtc:transfer"),
    STATUS("rtc:status"),
    UNKNOWN("");

    private final String id;

    ERTCState(final String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    /**
     * Matching ignores case, so "RTC:HANGUP" gives HANGUP, but a bare "hangup" gives UNKNOWN. A
     * null name throws NullPointerException.
     */
    public static ERTCState getState(final String rtcState) {
        for (ERTCState state : ERTCState.values()) {
            if (rtcState.equalsIgnoreCase(state.getId())) {
                return state;
            }
        }
        return UNKNOWN;
    }
}
