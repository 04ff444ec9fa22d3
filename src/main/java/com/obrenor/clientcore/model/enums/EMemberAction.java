package com.obrenor.clientcore.model.enums;

/**
 * What adding a user to a conversation does. The short name goes out as the "action" of a member
 * request and the long name as its "state", matching the ids of {@link EMemberState}.
 */
public enum EMemberAction {

    JOIN("join", "JOINED"),
    INVITE("invite", "INVITED");

    private final String shortName;
    private final String longName;

    EMemberAction(final String shortName, final String longName) {
        this.shortName = shortName;
        this.longName = longName;
    }

    public String getShortName() {
        return shortName;
    }

    public String getLongName() {
        return longName;
    }
}
