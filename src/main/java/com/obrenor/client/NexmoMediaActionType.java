package com.obrenor.client;

import com.obrenor.clientcore.model.enums.EMediaActionEventType;

/**
 * Specifies the type(suspend/earmuff) of media action .
 */
public enum NexmoMediaActionType {

    //@formatter:off
    /**
     * The action type is suspend.
     */
    SUSPEND,
    /**
     * The action type is earmuff.
     */
    EARMUFF,
    /**
     * Used internally.
     */
    UNKNOWN;
    //@formatter:on

    public static NexmoMediaActionType fromString(final String id) {
        // Matches names case-insensitively. Unlike fromCoreType, an unmatched id returns null, not
        // UNKNOWN, so callers must check for null.
        for (NexmoMediaActionType type : NexmoMediaActionType.values()) {
            if (id.equalsIgnoreCase(type.name())) {
                return type;
            }
        }
        return null;
    }

    /**
     * Any other core type becomes UNKNOWN.
     */
    public static NexmoMediaActionType fromCoreType(EMediaActionEventType type) {
        switch (type) {
            case SUSPEND: {
                return SUSPEND;
            }
            case EARMUFF: {
                return EARMUFF;
            }
            default: {
                return UNKNOWN;
            }
        }
    }
}
