/*
 * Holds one DTMF digit and its duration as an event of type DTMF, with value equality and hashing
 * built on top of the base event's.
 */
package com.obrenor.clientcore.model.events;

import com.obrenor.clientcore.model.enums.EEventType;

public class DTMFEvent extends Event {
    private final String digit;
    private final int duration;
    /**
     * Fixed wire name for this event kind, exposed through the static getEventName.
     */
    private static final String eventName = "audio:dtmf";

    DTMFEvent(Integer sequenceId, String fromMemberId, String conversationId, String timestamp, final EventEmbeddedInfo eventEmbeddedInfo,  String digit, int duration) {
        super(EEventType.DTMF, sequenceId, fromMemberId, conversationId, timestamp, eventEmbeddedInfo);
        this.digit = digit;
        this.duration = duration;
    }

    public static String getEventName() {
        return eventName;
    }

    public int getDuration() {
        return duration;
    }

    public String getDigit() {
        return digit;
    }

    @Override
    public String toString() {
        return "DTMFEvent{" +
                "digit=" + digit +
                ", duration=" + duration +
                '}';
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        } else if (!(obj instanceof DTMFEvent)) {
            return false;
        } else {
            DTMFEvent that = (DTMFEvent)obj;
            // Equal only when the base fields match and both the digit and the duration match.
            return !super.equals(obj) ? false : this.digit.equals(that.digit) && this.duration == that.duration;
        }
    }

    @Override
    public int hashCode() {
        // Folds the base hash, then the digit hash (0 when null), then the duration, multiplying
        // by 31 between steps; e.g. base 1, digit hash 2 and duration 3 give 31*(31+2)+3 = 1026.
        int result = 31 * super.hashCode();
        return 31 * (result + (this.digit != null ? this.digit.hashCode() : 0)) + duration;
    }
}
