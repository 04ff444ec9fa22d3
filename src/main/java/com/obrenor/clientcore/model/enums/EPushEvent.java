/*
 * Classifies push event strings into push kinds, with a prefix rule for custom events.
 */
package com.obrenor.clientcore.model.enums;

import com.obrenor.utils.logger.Log;

public enum EPushEvent {

    INCOMING_TEXT_MESSAGE("text"),

    INCOMING_IMAGE_MESSAGE("image"),
    INCOMING_MESSAGE("message"),

    MEMBER_INVITED("member:invited"),

    /**
     * The custom push event
     */
    CUSTOM_MESSAGE("custom:"),

    /**
     *  Unrecognized push
     */
    UNKNOWN("");


    private static final String TAG = EPushEvent.class.getName();

    private final String pushEvent;

    EPushEvent(final String pushEvent) {
        this.pushEvent = pushEvent;
    }

    private String getPushEvent() {
        return pushEvent;
    }

    /**
     * The custom check runs first and is case-sensitive, so "custom:foo" returns CUSTOM_MESSAGE.
     * "CUSTOM:foo" fails that check, matches no id, and ends as UNKNOWN with a warning. A bare
     * "custom:" fails the length test but still returns CUSTOM_MESSAGE through the loop. Other
     * names match ignoring case, and null throws NullPointerException at startsWith.
     */
    public static EPushEvent getPushEvent(final String pushEvent) {

        // could be a custom event
        if ( pushEvent.startsWith(CUSTOM_MESSAGE.getPushEvent()) &&
                (pushEvent.length() > CUSTOM_MESSAGE.getPushEvent().length())) {
            return CUSTOM_MESSAGE;
        }

        for (EPushEvent type : EPushEvent.values()) {
            if (type.getPushEvent().equalsIgnoreCase(pushEvent)) {
                return type;
            }
        }

        Log.w(TAG, "EPushEvent:getPushEvent() unknown pushEvent:"+pushEvent);
        return UNKNOWN;
    }
}
