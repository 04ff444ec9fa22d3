/*
 * Converts "member:media" events into MediaEvent objects and hands them to the listener through
 * EventProcessor.notifyIncomingEvent. Unlike the state-based processors, it has one fixed event
 * name and passes no extra context to the parser.
 */
package com.obrenor.clientcore.event_processor;

import com.obrenor.clientcore.ICoreEventListener;
import com.obrenor.clientcore.model.events.IncomingEventsParser;
import com.obrenor.clientcore.model.events.MediaEvent;
import com.obrenor.utils.logger.Log;

import org.json.JSONArray;

/**
 * {@link MediaEventProcessor} register for media event and notify specific eventListener
 * {@link #parseIncomingEvent(JSONArray)} parse eventData and return {@link MediaEvent} object.
 *
 */
public class MediaEventProcessor extends EventProcessor<MediaEvent> {
    private static final String TAG = MediaEventProcessor.class.getName();

    private static final String eventName = "member:media";

    public MediaEventProcessor(final ICoreEventListener<MediaEvent> eventListener) {
        super(eventName, eventListener);
        Log.d(TAG, "MediaEventProcessor:MediaEventProcessor() ");
    }

    @Override
    MediaEvent parseIncomingEvent(final JSONArray eventData) {
        Log.d(TAG, "MediaEventProcessor:parseIncomingEvent() with eventData: " + eventData);
        // Only index 1 is read; when it is absent or is not a JSON object, the parser receives
        // null.
        return IncomingEventsParser.parseMediaEvent(eventData.optJSONObject(1));
    }

}
