/*
 * Member states, each pairing an upper-case id with an event-style description such as
 * "member:joined".
 */
package com.obrenor.clientcore.model.enums;

public enum EMemberState {

    JOINED("JOINED","member:joined"),
    INVITED("INVITED", "member:invited"),
    LEFT("LEFT", "member:left"),
    UNKNOWN("", "");

    private final String id;
    private final String description;

    EMemberState(final String id, final String description) {
        this.id = id;
        this.description = description;
    }

    /**
     * Looks up by id only, ignoring case. "joined" gives JOINED, but "member:joined" matches no id
     * and gives UNKNOWN. A null id throws NullPointerException.
     */
    public static EMemberState getState(final String id) {
        for (EMemberState state : EMemberState.values()) {
            if (id.equalsIgnoreCase(state.getId())) {
                return state;
            }
        }
        return UNKNOWN;
    }

    public String getId() {
        return id;
    }

    public String getDescription() {
        return description;
    }
}
