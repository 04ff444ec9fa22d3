package com.obrenor.clientcore.event_processor;

import com.obrenor.clientcore.ICoreEventListener;
import com.obrenor.clientcore.model.enums.EMessageState;
import com.obrenor.clientcore.model.enums.EMessageType;
import com.obrenor.clientcore.model.events.IncomingEventsParser;
import com.obrenor.clientcore.model.events.MessageEvent;
import com.obrenor.utils.logger.Log;

import org.json.JSONArray;

/**
 * {@link MessageEventProcessor} register for message event and notify specific eventListener
 * {@link #parseIncomingEvent(JSONArray)} parse eventData and return {@link MessageEvent} object.
 *
 */
public class MessageEventProcessor extends MessageBaseEventProcessor {

    private static final String TAG = MessageEventProcessor.class.getName();


    /**
     * @param eventListener the callback which should be invoked on relevant event.
     * @param state         event state
     * @param type          event type
     */
    public MessageEventProcessor(final ICoreEventListener<MessageEvent> eventListener, final EMessageState state, final EMessageType type) {
        // The event name is the type description followed by the state description, as built in
        // the base class.
        super(eventListener, state, type);
        Log.d(TAG, "MessageEventProcessor:MessageEventProcessor() ");
    }

    @Override
    MessageEvent parseIncomingEvent(JSONArray eventData) {
        Log.d(TAG, "MessageEventProcessor:parseIncomingEvent(" + getEventName() + ") with eventData: " + eventData);
        // The body at index 1 is parsed with the registered state and type. A missing or
        // non-object entry reaches the parser as null.
        return IncomingEventsParser.parseMessageEvent(eventData.optJSONObject(1), state, type);
    }
}
