/*
 * Converts leg status events, named by LegStatusEvent.getEventName(), into LegStatusEvent objects
 * for the listener, reading only the payload object at index 1 of the event array.
 */
package com.obrenor.clientcore.event_processor;

import com.obrenor.clientcore.ICoreEventListener;
import com.obrenor.clientcore.model.events.IncomingEventsParser;
import com.obrenor.clientcore.model.events.LegStatusEvent;

import org.json.JSONArray;

public class LegStatusEventProcessor extends EventProcessor<LegStatusEvent> {

    public LegStatusEventProcessor(ICoreEventListener<LegStatusEvent> eventListener) {
        super(LegStatusEvent.getEventName(), eventListener);
    }

    @Override
    LegStatusEvent parseIncomingEvent(JSONArray eventData) {
        return IncomingEventsParser.parseLegStatusEvent(eventData.optJSONObject(1));
    }
}
