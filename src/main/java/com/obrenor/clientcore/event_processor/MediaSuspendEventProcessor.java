/*
 * Turns suspend events into MediaActionEvent objects tagged with the SUSPEND action type. Each
 * instance covers one ESuspendState. Its id serves as the handled event name and is converted once
 * into the EMediaActionState the parser receives. The constructor takes the listener first, the
 * reverse order of MediaEarmuffEventProcessor.
 */
package com.obrenor.clientcore.event_processor;

import com.obrenor.clientcore.ICoreEventListener;
import com.obrenor.clientcore.model.enums.EMediaActionEventType;
import com.obrenor.clientcore.model.enums.EMediaActionState;
import com.obrenor.clientcore.model.enums.ESuspendState;
import com.obrenor.clientcore.model.events.IncomingEventsParser;
import com.obrenor.clientcore.model.events.MediaActionEvent;
import com.obrenor.utils.logger.Log;

import org.json.JSONArray;

/**
 * {@link MediaSuspendEventProcessor} register for a suspend event and notify specific eventListener
 * {@link #parseIncomingEvent(JSONArray)} parse eventData and return {@link MediaActionEvent}
 * with the {@link EMediaActionState} matching the suspend state.
 *
 *
 */
public class MediaSuspendEventProcessor extends EventProcessor<MediaActionEvent> {
    private final static String TAG = MediaSuspendEventProcessor.class.getCanonicalName();
    /**
     * Set once from ESuspendState.toEMediaActionState, using the same id that names the event.
     */
    private final EMediaActionState state;

    public MediaSuspendEventProcessor(ICoreEventListener<MediaActionEvent> eventListener, final ESuspendState state) {
        super(state.getId(), eventListener);
        this.state = ESuspendState.toEMediaActionState(state.getId());
    }

    @Override
    MediaActionEvent parseIncomingEvent(final JSONArray eventData) {
        Log.d(TAG, "MediaSuspendEventProcessor:parseIncomingEvent() with eventData: " + eventData);
        // The payload comes from index 1 of the array and is null if it is absent or not an
        // object.
        return IncomingEventsParser.parseMediaSuspendEvent(eventData.optJSONObject(1), EMediaActionEventType.SUSPEND, state);
    }

}
