package com.obrenor.clientcore.event_processor;

import com.obrenor.clientcore.ICoreEventListener;
import com.obrenor.clientcore.model.events.IncomingEventsParser;
import com.obrenor.clientcore.model.events.MemberMessageStatusEvent;

import org.json.JSONArray;

/**
 * {@link MemberMessageStatusEventProcessor} register for member message status event
 * and notify specific eventListener
 * {@link #parseIncomingEvent(JSONArray)} parse eventData and return {@link MemberMessageStatusEvent} object.
 */
public class MemberMessageStatusEventProcessor extends EventProcessor<MemberMessageStatusEvent> {
    /**
     * Subscribes under the name that MemberMessageStatusEvent itself provides.
     */
    public MemberMessageStatusEventProcessor(ICoreEventListener<MemberMessageStatusEvent> eventListener) {
        super(MemberMessageStatusEvent.getEventName(), eventListener);
    }

    @Override
    MemberMessageStatusEvent parseIncomingEvent(JSONArray eventData) {
        // Only the body at index 1 is parsed. A missing or non-object entry reaches the parser as
        // null.
        return IncomingEventsParser.parseMemberMessageStatusEvent(eventData.optJSONObject(1));
    }
}
