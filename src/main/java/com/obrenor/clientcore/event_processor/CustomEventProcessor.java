/*
 * Turns incoming events registered under the name "custom" into CustomEvent objects for a
 * listener. EventProcessor.notifyIncomingEvent calls parseIncomingEvent with the raw array and
 * hands the result to the listener given here. The payload object is read from index 1, and the
 * string at index 0 is passed along with it.
 */
package com.obrenor.clientcore.event_processor;

import com.obrenor.clientcore.ICoreEventListener;
import com.obrenor.clientcore.model.events.CustomEvent;
import com.obrenor.clientcore.model.events.IncomingEventsParser;
import com.obrenor.utils.logger.Log;

import org.json.JSONArray;

/**
 * {@link CustomEventProcessor} subscribes on custom event and notify specific eventListener
 * {@link #parseIncomingEvent(JSONArray)} parse eventData and return custom object.
 *
 *
 */
public class CustomEventProcessor extends EventProcessor<CustomEvent> {
    private static final String TAG = CustomEventProcessor.class.getCanonicalName();
    /**
     * Passed unchanged to the base class as the event name this processor handles.
     */
    public final static String customEventName = "custom";

    public CustomEventProcessor(ICoreEventListener<CustomEvent> eventListener) {
        super(customEventName, eventListener);
    }

    @Override
    CustomEvent parseIncomingEvent(JSONArray eventData) {
        Log.d(TAG, "DTMFEventProcessor:parseIncomingEvent() with eventData: " + eventData);
        // optJSONObject and optString(0, null) return null instead of throwing when an entry is
        // missing or of the wrong kind, so the parser may receive nulls.
        return IncomingEventsParser.parseCustomEvent(eventData.optJSONObject(1),eventData.optString(0, null));
    }

}
