/*
 * Message states, each pairing an upper-case id with a colon-prefixed suffix held in description.
 * CREATED has an empty suffix.
 */
package com.obrenor.clientcore.model.enums;

import com.obrenor.utils.logger.Log;

public enum EMessageState {

    CREATED("CREATED", ""),
    SEEN("SEEN",":seen"),
    DELIVERED("DELIVERED",":delivered"),
    SUBMITTED("SUBMITTED",":submitted"),
    REJECTED("REJECTED",":rejected"),
    UNDELIVERABLE("UNDELIVERABLE",":undeliverable"),
    DELETED("DELETED",":delete"),
    UNKNOWN("", "");

    private final String id;
    private final String description;

    EMessageState(final String id, final String description) {
        this.id = id;
        this.description = description;
    }

    private String getId() {
        return id;
    }

    public String getDescription() { return description;}

    /**
     * Matches on id, not on description, ignoring case. "delivered" gives DELIVERED, while
     * ":delivered" logs a warning and returns UNKNOWN. A null id throws NullPointerException.
     */
    public static EMessageState getState(final String id) {
        for (final EMessageState msgState : EMessageState.values()) {
            if (id.equalsIgnoreCase(msgState.getId())) {
                return msgState;
            }
        }
        Log.w("EMessageState", "EMessageState.getState( ) unknown id:"+id);
        return UNKNOWN;
    }
}
