/*
 * Lists the kinds of client event. NexmoEvent writes these constants to parcels as ordinals, so
 * their order is part of the parcel format.
 */
package com.obrenor.client;

/**
 * NexmoEventType
 */
public enum NexmoEventType {

    UNKNOWN,

    TEXT,

    MESSAGE,

    ATTACHMENT,

    EVENT_DELETED,

    EVENT_SEEN,

    EVENT_DELIVERED,

    EVENT_SUBMITTED,

    EVENT_REJECTED,

    EVENT_UNDELIVERABLE,

    TYPING,

    MEMBER,

    MEDIA,

    MEDIA_ACTION,

    LEG_STATUS,

    MEMBER_MESSAGE_STATUS,

    CUSTOM,

    DTMF,

    LEG_TRANSFER;

    /**
     * Matches a constant name ignoring case, for example "typing" gives TYPING. It returns null
     * when nothing matches, and id must be non-null.
     */
    public static NexmoEventType fromString(final String id) {
        for (NexmoEventType type : NexmoEventType.values()) {
            if (id.equalsIgnoreCase(type.name())) {
                return type;
            }
        }
        return null;
    }
}
