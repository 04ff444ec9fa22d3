package com.obrenor.clientcore.event_processor;

import com.obrenor.clientcore.ICoreEventListener;
import com.obrenor.clientcore.model.enums.ERTCState;
import com.obrenor.clientcore.model.events.IncomingEventsParser;
import com.obrenor.clientcore.model.events.RtcEvent;
import com.obrenor.utils.logger.Log;

import org.json.JSONArray;

/**
 * {@link RtcEventProcessor} handle multiple types of rtc events and notify specific eventListener
 * The possible states are: ANSWER/HANGUP/TRANSFER {@link #parseIncomingEvent(JSONArray)} parse eventData and return {@link RtcEvent} object.
 *
 */
public class RtcEventProcessor extends EventProcessor<RtcEvent> {

    private static final String TAG = RtcEventProcessor.class.getName();

    // rtc state whose event this subscriber will listen to.
    private final ERTCState state;

    public RtcEventProcessor(final ICoreEventListener<RtcEvent> eventListener, final ERTCState state) {
        // The state id is the subscribed event name, so there is one processor per RTC state.
        super(state.getId(), eventListener);
        this.state = state;
        Log.d(TAG, "RtcEventProcessor:RtcEventProcessor() ");
    }

    @Override
    RtcEvent parseIncomingEvent(final JSONArray eventData) {
        Log.d(TAG, "RtcEventProcessor:parseIncomingEvent() with eventData: " + eventData);
        // The switch dispatches on the state fixed at construction, not on the payload.
        switch (state) {
            case TRANSFER:
                return IncomingEventsParser.parseRtcTransferEvent(eventData.optJSONObject(1));
            case HANGUP:
                return IncomingEventsParser.parseRtcHangupEvent(eventData.optJSONObject(1));
            case ANSWER:
                return IncomingEventsParser.parseRtcAnswerEvent(eventData.optJSONObject(1));
            default:
                // Any other state produces null, and the base class still forwards that null to
                // the listener.
                return null;
        }
    }
}
