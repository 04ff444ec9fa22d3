/*
 * Turns earmuff events into MediaActionEvent objects tagged with the EARMUFF action type. One
 * instance handles a single EEarmuffState. Its id is both the event name registered with the base
 * class and the key converted to the EMediaActionState that is passed to the parser.
 */
package com.obrenor.clientcore.event_processor;

import com.obrenor.clientcore.ICoreEventListener;
import com.obrenor.clientcore.model.enums.EEarmuffState;
import com.obrenor.clientcore.model.enums.EMediaActionEventType;
import com.obrenor.clientcore.model.enums.EMediaActionState;
import com.obrenor.clientcore.model.events.IncomingEventsParser;
import com.obrenor.clientcore.model.events.MediaActionEvent;
import com.obrenor.utils.logger.Log;

import org.json.JSONArray;

/**
 * {@link MediaEarmuffEventProcessor} register for an earmuff event and notify specific eventListener
 * {@link #parseIncomingEvent(JSONArray)} parse eventData and return {@link MediaActionEvent}
 * with the {@link EMediaActionState} matching the earmuff state.
 *
 */
public class MediaEarmuffEventProcessor extends EventProcessor<MediaActionEvent> {

    private final static String TAG = MediaEarmuffEventProcessor.class.getCanonicalName();
    /**
     * Derived once in the constructor from the earmuff state's id, so each parse reuses it instead
     * of converting again.
     */
    private final EMediaActionState state;

    public MediaEarmuffEventProcessor(final EEarmuffState state, ICoreEventListener<MediaActionEvent> eventListener) {
        super(state.getId(), eventListener);
        this.state = EEarmuffState.toEMediaActionState(state.getId());
    }

    @Override
    MediaActionEvent parseIncomingEvent(JSONArray eventData) {
        Log.d(TAG, "MediaEarmuffEventProcessor:parseIncomingEvent() with eventData: " + eventData);
        // The action type is fixed to EARMUFF here whatever the state; the payload is the object
        // at index 1, or null if absent.
        return IncomingEventsParser.parseMediaEarmuffEvent(eventData.optJSONObject(1), EMediaActionEventType.EARMUFF, state);
    }
}
