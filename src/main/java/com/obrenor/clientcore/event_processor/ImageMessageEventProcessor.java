/*
 * Builds MessageEvent objects from image message events for one message type and state.
 * MessageBaseEventProcessor supplies the handled event name: the type description followed by the
 * state description. EventProcessor.notifyIncomingEvent parses each array here and passes the
 * result to the listener.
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
 * {@link ImageMessageEventProcessor} register for image events and notify specific eventListener
 * {@link #parseIncomingEvent(JSONArray)} parse eventData and return {@link MessageEvent} object.
 *
 */
public class ImageMessageEventProcessor extends MessageBaseEventProcessor {

    private static final String TAG = ImageMessageEventProcessor.class.getName();

    public ImageMessageEventProcessor(final ICoreEventListener<MessageEvent> eventListener, final EMessageState state, final EMessageType type) {
        super(eventListener, state,type);
        Log.d(TAG, "ImageMessageEventProcessor:ImageMessageEventProcessor() ");
    }

    @Override
    MessageEvent parseIncomingEvent(final JSONArray eventData) {
        Log.d(TAG, "ImageMessageEventProcessor:parseIncomingEvent(" + getEventName() + ") with eventData: " + eventData);
        // Only the payload object at index 1 is read. A missing or non-object entry reaches the
        // parser as null, and the stored state and type go along unchanged.
        return IncomingEventsParser.parseImageMessageEvent(eventData.optJSONObject(1),state,type);
    }
}
