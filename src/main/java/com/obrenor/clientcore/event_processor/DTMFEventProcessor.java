/*
 * Turns incoming "audio:dtmf" events into DTMFEvent objects. The base class's notifyIncomingEvent
 * calls parseIncomingEvent and forwards its result to the listener given to the constructor. Only
 * the object at index 1 of the event array is read.
 */
package com.obrenor.clientcore.event_processor;

import com.obrenor.clientcore.ICoreEventListener;
import com.obrenor.clientcore.model.events.DTMFEvent;
import com.obrenor.clientcore.model.events.IncomingEventsParser;
import com.obrenor.utils.logger.Log;

import org.json.JSONArray;

/**
 * {@link DTMFEventProcessor} subscribes on dtmf event and notify specific eventListener
 * {@link #parseIncomingEvent(JSONArray)} parse eventData and return DTMF object.
 *
 *
 */
public class DTMFEventProcessor extends EventProcessor<DTMFEvent> {

    private final static String TAG = DTMFEventProcessor.class.getCanonicalName();
    private static final String EVENT_NAME = "audio:dtmf";

    public DTMFEventProcessor(ICoreEventListener<DTMFEvent> eventListener) {
        super(EVENT_NAME, eventListener);
    }

    @Override
    DTMFEvent parseIncomingEvent(JSONArray eventData) {
        Log.d(TAG, "DTMFEventProcessor:parseIncomingEvent() with eventData: " + eventData);
        // The parser receives null when index 1 is missing or is not a JSON object.
        return IncomingEventsParser.parseDTMFEvent(eventData.optJSONObject(1));
    }

}
