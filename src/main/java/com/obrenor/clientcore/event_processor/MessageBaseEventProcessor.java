/*
 * Shared base for the message processors. It fixes a message type and state, builds the event name
 * by concatenating their descriptions, and keeps both in package-visible fields that subclasses
 * pass to their parsers. Helpers read the from, id, timestamp and cid fields of a payload, each
 * returning null when the key is absent.
 */
package com.obrenor.clientcore.event_processor;

import com.obrenor.clientcore.ICoreEventListener;
import com.obrenor.clientcore.model.enums.EMessageState;
import com.obrenor.clientcore.model.enums.EMessageType;
import com.obrenor.clientcore.model.events.MessageEvent;
import com.obrenor.utils.logger.Log;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 *{@link MessageBaseEventProcessor} is base class for message base event processors
 *
 */
public abstract class MessageBaseEventProcessor extends EventProcessor<MessageEvent> {

    private static final String TAG = MemberEventProcessor.class.getName();
    final EMessageState state;
    final EMessageType type;

    MessageBaseEventProcessor(final ICoreEventListener<MessageEvent> eventListener, final EMessageState state, final EMessageType type) {
        // The two descriptions are joined directly, type first, with no separator between them.
        super(type.getDescription() + state.getDescription(), eventListener);
        this.state = state;
        this.type = type;
        Log.d(TAG, "MessageBaseEventProcessor:MessageBaseEventProcessor() ");
    }

    /**
     * Each helper calls optString directly on its argument, so a null payload object throws a
     * NullPointerException.
     */
    String getFromMemberId(final JSONObject eventData) {
        return eventData.optString("from", null);
    }

    String getSequenceId(final JSONObject eventData) {
        return eventData.optString("id", null);
    }

    String getTimestamp(final JSONObject eventData) {
        return eventData.optString("timestamp", null);
    }

    String getConversationId(final JSONObject eventData) {
        return eventData.optString("cid", null);
    }

    @Override
    abstract MessageEvent parseIncomingEvent(final JSONArray eventData);
}
