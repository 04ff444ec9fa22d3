/*
 * Message kinds, each with an upper-case id and a lower-case description. GENERAL's description is
 * "event" rather than its own name.
 */
package com.obrenor.clientcore.model.enums;

public enum EMessageType {

    TEXT("TEXT", "text"),
    IMAGE("IMAGE", "image"),
    ATTACHMENT("ATTACHMENT", "attachment"),
    MESSAGE("MESSAGE", "message"),
    GENERAL("GENERAL", "event"),
    UNKNOWN("", "");

    private final String id;
    private final String description;

    EMessageType(final String id, final String description) {
        this.id = id;
        this.description = description;
    }

    private String getId() {
        return id;
    }

    public String getDescription() { return description;}

    /**
     * Looks up by id ignoring case, so "image" gives IMAGE. An unmatched id gives UNKNOWN without
     * logging, and null throws NullPointerException.
     */
    public static EMessageType getState(final String id) {
        for (final EMessageType msgState : EMessageType.values()) {
            if (id.equalsIgnoreCase(msgState.getId())) {
                return msgState;
            }
        }
        return UNKNOWN;
    }
}
