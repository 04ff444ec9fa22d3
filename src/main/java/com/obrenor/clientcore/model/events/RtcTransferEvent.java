/*
 * Describes an RTC leg moving from one conversation and member to another. It keeps the previous
 * and new conversation and member ids plus the leg id as immutable fields, on top of the RTC event
 * data held by RtcEvent.
 */
package com.obrenor.clientcore.model.events;

public class RtcTransferEvent extends RtcEvent {

    private final String newConversationId;
    private final String newMemberId;
    private final String previousConversationId;
    private final String previousMemberId;
    private final String legId;

    /**
     * The previous ids and the leg id come before the new ids here, unlike the field order.
     * Because the arguments are adjacent Strings, two that are swapped at a call site still
     * compile.
     */
    public RtcTransferEvent(Integer sequenceId,
                            String fromMemberId,
                            String conversationId,
                            String timestamp,
                            final EventEmbeddedInfo eventEmbeddedInfo,
                            String previousConversationId,
                            String previousMemberId,
                            String legId,
                            String newConversationId,
                            String newMemberId) {
        super(sequenceId, fromMemberId, conversationId, timestamp, eventEmbeddedInfo);
        this.newConversationId = newConversationId;
        this.newMemberId = newMemberId;
        this.previousConversationId = previousConversationId;
        this.previousMemberId = previousMemberId;
        this.legId = legId;
    }

    public String getNewConversationId() {
        return newConversationId;
    }

    public String getNewMemberId() {
        return newMemberId;
    }

    public String getPreviousConversationId() {
        return previousConversationId;
    }

    public String getPreviousMemberId() {
        return previousMemberId;
    }

    public String getLegId() {
        return legId;
    }
}
