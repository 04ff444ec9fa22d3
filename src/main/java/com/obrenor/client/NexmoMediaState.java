package com.obrenor.client;

import com.obrenor.clientcore.model.enums.EMediaState;

public enum NexmoMediaState {

    /**
     * A state of rtc connection for a specific member indicating the rtc connection is enabled
     */
    ENABLE,
    /**
     * A state of rtc connection for a specific member indicating that the rtc connection is disabled
     */
    DISABLE,
    /**
     * Used internally.
     */
    UNKNOWN;

    /**
     * Matches names case-insensitively. An unmatched id returns null, not UNKNOWN. A null id
     * throws NullPointerException.
     */
    public static NexmoMediaState fromString(final String id) {
        for (NexmoMediaState state : NexmoMediaState.values()) {
            if (id.equalsIgnoreCase(state.name())) {
                return state;
            }
        }
        return null;
    }

    /**
     * Core states other than enable or disable map to UNKNOWN.
     */
    public static NexmoMediaState fromCoreState(EMediaState mediaState) {
        switch (mediaState) {
            case MEDIA_STATE_ENABLE: {
                return ENABLE;
            }
            case MEDIA_STATE_DISABLE: {
                return DISABLE;
            }
            default: {
                return UNKNOWN;
            }
        }
    }
}
