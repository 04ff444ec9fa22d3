/*
 * Builds MessageEvent objects for message deletion events. MessageBaseEventProcessor names each
 * event by the message type's description followed by the state's description. The state and type
 * fixed at construction are passed to the parser with every payload, so one instance serves a
 * single type and state pair.
 */
package com.obrenor.clientcore.event_processor;

import com.obrenor.clientcore.ICoreEventListener;
import com.obrenor.clientcore.model.enums.EMessageState;
import com.obrenor.clientcore.model.enums.EMessageType;
import com.obrenor.clientcore.model.events.IncomingEventsParser;
import com.obrenor.clientcore.model.events.MessageEvent;
import com.obrenor.utils.logger.Log;

import org.json.JSONArray;

/**
 * {@link DeleteEventProcessor} register for delete event and notify specific eventListener
 * {@link #parseIncomingEvent(JSONArray)} parse eventData and return {@link MessageEvent} object.
 *
 */
public class DeleteEventProcessor extends MessageBaseEventProcessor {

    private static final String TAG = DeleteEventProcessor.class.getName();

    public DeleteEventProcessor(ICoreEventListener<MessageEvent> eventListener, final EMessageState state, final EMessageType type) {
        super(eventListener, state, type);
        Log.d(TAG, "DeleteEventProcessor:DeleteEventProcessor() ");
    }

    @Override
    MessageEvent parseIncomingEvent(JSONArray eventData) {
        Log.d(TAG, "DeleteEventProcessor:parseIncomingEvent(" + getEventName() + ") with eventData: " + eventData);
        // state and type are the package-visible fields set in MessageBaseEventProcessor.
        return IncomingEventsParser.parseDeleteEvent(eventData.optJSONObject(1),state,type);
    }
}
