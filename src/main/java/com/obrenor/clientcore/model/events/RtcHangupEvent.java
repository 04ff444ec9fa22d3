/*
 * Marks an RTC hangup; it adds no fields and only forwards its arguments to RtcEvent, which
 * supplies the RTC event type.
 */
package com.obrenor.clientcore.model.events;

public class RtcHangupEvent extends RtcEvent {
    public RtcHangupEvent(Integer sequenceId,
                          String fromMemberId,
                          String conversationId,
                          String timestamp,
                          final EventEmbeddedInfo eventEmbeddedInfo) {
        super(sequenceId, fromMemberId, conversationId, timestamp, eventEmbeddedInfo);
    }
}
