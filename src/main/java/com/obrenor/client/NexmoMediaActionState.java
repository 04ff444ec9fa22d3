package com.obrenor.client;

import com.obrenor.clientcore.model.enums.EMediaActionState;

/**
 * Specifies the status of a media action: on or off.
 */
public enum NexmoMediaActionState {

    //@formatter:off
    /**
     * Media action is enabled on the specified conversation member.
     */
    ON,
    /**
     * Media action is disabled on the specified conversation member.
     */
    OFF,
    /**
     * Used for compatibility with Core SDK.
     */
    UNKNOWN;
    //@formatter:on

    public static NexmoMediaActionState fromString(final String id) {
        // Matches names case-insensitively, so "on" gives ON. Any other text gives UNKNOWN rather
        // than null. A null id throws NullPointerException.
        for (NexmoMediaActionState state : NexmoMediaActionState.values()) {
            if (id.equalsIgnoreCase(state.name())) {
                return state;
            }
        }
        return NexmoMediaActionState.UNKNOWN;
    }

    /**
     * Core values without a counterpart map to UNKNOWN. A null state throws NullPointerException
     * in the switch.
     */
    public static NexmoMediaActionState fromCoreState(EMediaActionState state) {
        switch (state) {
            case ON: {
                return ON;
            }
            case OFF: {
                return OFF;
            }
            default: {
                return UNKNOWN;
            }
        }
    }
}
