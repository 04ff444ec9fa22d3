/*
 * Converts typing events for one ETypingState into TypingEvent objects.
 * TypingEvent.getTypeDescription(state) gives both the handled event name and the label used in
 * the log. The same state is passed to the parser with the payload at index 1.
 */
package com.obrenor.clientcore.event_processor;

import com.obrenor.clientcore.ICoreEventListener;
import com.obrenor.clientcore.model.enums.ETypingState;
import com.obrenor.clientcore.model.events.IncomingEventsParser;
import com.obrenor.clientcore.model.events.TypingEvent;
import com.obrenor.utils.logger.Log;

import org.json.JSONArray;

public class TypingEventProcessor extends EventProcessor<TypingEvent> {

    private final static String TAG = TypingEventProcessor.class.getCanonicalName();
    /**
     * Kept for parsing and logging; the constructor also used it to set the event name.
     */
    private final ETypingState state;

    public TypingEventProcessor(ICoreEventListener<TypingEvent> eventListener, final ETypingState state) {
        super(TypingEvent.getTypeDescription(state), eventListener);
        this.state = state;
    }

    @Override
    TypingEvent parseIncomingEvent(final JSONArray eventData) {
        Log.d(TAG, "TypingEventProcessor:parseIncomingEvent(" + TypingEvent.getTypeDescription(state) + ") with eventData: " + eventData);
        return IncomingEventsParser.parseTypingEvent(eventData.optJSONObject(1), state);
    }
}
