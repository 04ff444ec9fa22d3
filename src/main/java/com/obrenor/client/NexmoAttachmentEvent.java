package com.obrenor.client;

import com.obrenor.clientcore.model.enums.EMessageState;
import com.obrenor.clientcore.model.member.MemberForMessageStateBundle;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

/**
 * An image sent to a conversation, in its original, medium and thumbnail forms.
 */
public class NexmoAttachmentEvent extends NexmoEvent {

    private final NexmoImageRepresentation original;
    private final NexmoImageRepresentation medium;
    private final NexmoImageRepresentation thumbnail;
    /**
     * Members who received this image and members who have seen it, per message state.
     */
    private final ConcurrentHashMap<EMessageState, List<MemberForMessageStateBundle>> eventState;

    /**
     * A null eventState is replaced with an empty map.
     */
    NexmoAttachmentEvent(final int eventId, final String timestamp, final String fromMemberId,
                         final NexmoEventEmbeddedInfo eventEmbeddedInfo,
                         final NexmoImageRepresentation original, final NexmoImageRepresentation medium,
                         final NexmoImageRepresentation thumbnail, final NexmoConversation conversation,
                         final ConcurrentHashMap<EMessageState, List<MemberForMessageStateBundle>> eventState) {
        super(NexmoEventType.ATTACHMENT, eventId, timestamp, fromMemberId, eventEmbeddedInfo, conversation);
        this.original = original;
        this.medium = medium;
        this.thumbnail = thumbnail;
        this.eventState = eventState == null ? new ConcurrentHashMap<EMessageState, List<MemberForMessageStateBundle>>() : eventState;
    }
}
