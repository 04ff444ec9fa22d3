/*
 * Maps event type names to constants by comparing each name with the constant ids, ignoring case.
 */
package com.obrenor.clientcore.model.enums;

import com.obrenor.utils.logger.Log;

public enum EEventType {

    CUSTOM("CUSTOM"),

    MEMBER("MEMBER"),

    MESSAGE("MESSAGE"),

    TYPING("TYPING"),

    MEDIA("MEDIA"),

    MEDIA_ACTION("MEDIA ACTION"),

    RTC("RTC"),

    SIP("SIP"),

    DTMF("DTMF"),

    LEG_STATUS_UPDATE("LEG_STATUS_UPDATE"),

    MEMBER_MESSAGE_STATUS("MEMBER_MESSAGE_STATUS"),

    UNKNOWN("");

    private final String id;

    EEventType(final String id) {
        this.id = id;
    }

    private String getId() {
        return id;
    }

    /**
     * Most ids equal the constant names, but MEDIA_ACTION's id is "MEDIA ACTION" with a space, so
     * "MEDIA_ACTION" logs a warning and returns UNKNOWN. A null name throws NullPointerException,
     * and an empty name matches UNKNOWN's id without logging.
     */
    public static EEventType getState(final String name) {
        for (EEventType element : values()) {
            if (name.equalsIgnoreCase(element.getId())) {
                return element;
            }
        }
        Log.w("EEventType", "Unknown EEventType " + name);
        return UNKNOWN;
    }
}
