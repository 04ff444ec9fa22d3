/*
 * Maps message event type names to constants, ignoring case.
 */
package com.obrenor.clientcore.model.enums;

import com.obrenor.utils.logger.Log;

public enum EMessageEventType {

    TEXT("TEXT"),
    TEXT_SEEN("TEXT_SEEN"),
    TEXT_DELIVERED("TEXT_DELIVERED"),

    IMAGE("IMAGE"),
    AUDIO("AUDIO"),
    VIDEO("VIDEO"),
    FILE("FILE"),
    VCARD("VCARD"),
    TEMPLATE("TEMPLATE"),
    CUSTOM("CUSTOM"),
    LOCATION("LOCATION"),

    UNKNOWN("");

    private final String type;

    /**
     * The parameter is named id, but it is stored as the type string that getState compares
     * against.
     */
    EMessageEventType(final String id) {
        this.type = id;
    }

    private String getType() {
        return type;
    }

    /**
     * For example, "text_seen" returns TEXT_SEEN. A name that matches nothing logs a warning and
     * returns UNKNOWN, and a null name throws NullPointerException.
     */
    public static EMessageEventType getState(final String type) {
        for (final EMessageEventType msgEventType : EMessageEventType.values()) {
            if (type.equalsIgnoreCase(msgEventType.getType())) {
                return msgEventType;
            }
        }
        Log.w("EMessageEventType", "Unknown EMessageEventType "+type);
        return UNKNOWN;
    }
}
