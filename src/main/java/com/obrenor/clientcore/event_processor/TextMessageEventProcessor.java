/*
 * Builds MessageEvent objects from text message events for a single message type and state.
 * MessageBaseEventProcessor sets up the event name as the type description followed by the state
 * description. EventProcessor.notifyIncomingEvent parses each incoming array here before handing
 * the result to the listener.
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
 * {@link TextMessageEventProcessor} register for text event and notify specific eventListener
 * {@link #parseIncomingEvent(JSONArray)} parse eventData and return {@link MessageEvent} object.
 *
 */
public class TextMessageEventProcessor extends MessageBaseEventProcessor {

    private static final String TAG = MemberEventProcessor.class.getName();


    public TextMessageEventProcessor(final ICoreEventListener<MessageEvent> eventListener, final EMessageState state, final EMessageType type) {
        super(eventListener, state, type);
        Log.d(TAG, "TextMessageEventProcessor:TextMessageEventProcessor() ");
    }

    @Override
    MessageEvent parseIncomingEvent(final JSONArray eventData) {
        Log.d(TAG, "TextMessageEventProcessor:parseIncomingEvent(" + getEventName() + ") with eventData: " + eventData);
        // The payload object at index 1 goes to the parser with the stored state and type. It is
        // null when that entry is missing or is not an object.
        return IncomingEventsParser.parseTextMessageEvent(eventData.optJSONObject(1), state, type);
    }
}
