/*
 * Common base for RTC events: it tags each instance with EEventType.RTC and passes the remaining
 * event data unchanged to Event.
 */
package com.obrenor.clientcore.model.events;

import com.obrenor.clientcore.model.enums.EEventType;

public class RtcEvent extends Event {

    public RtcEvent(Integer sequenceId, String fromMemberId, String conversationId, String timestamp, final EventEmbeddedInfo eventEmbeddedInfo) {
        super(EEventType.RTC, sequenceId, fromMemberId, conversationId, timestamp, eventEmbeddedInfo);
    }
}
