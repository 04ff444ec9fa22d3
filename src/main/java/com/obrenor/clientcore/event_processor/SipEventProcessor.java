/*
 * Converts SIP events for one ESipState into SipEvent objects. The handled name is "sip:" followed
 * by the state's description. The same state is passed to the parser with each payload, so every
 * SIP state needs its own instance registered with its own listener.
 */
package com.obrenor.clientcore.event_processor;

import com.obrenor.clientcore.ICoreEventListener;
import com.obrenor.clientcore.model.enums.ESipState;
import com.obrenor.clientcore.model.events.IncomingEventsParser;
import com.obrenor.clientcore.model.events.SipEvent;
import com.obrenor.utils.logger.Log;

import org.json.JSONArray;

/**
 * {@link SipEventProcessor} register for one of 'sip' event and notify specific eventListener
 * {@link #parseIncomingEvent(JSONArray)} parse eventData and return {@link SipEvent} object.
 *
 */
public class SipEventProcessor extends EventProcessor<SipEvent> {

    private final static String TAG = SipEventProcessor.class.getCanonicalName();
    /**
     * Prefix placed before the state description to form the event name.
     */
    private static final String EventInitialName = "sip:";
    private final ESipState state;

    public SipEventProcessor(final ESipState state, ICoreEventListener<SipEvent> eventListener) {
        super(EventInitialName + state.getDescription(), eventListener);
        this.state = state;
        Log.d(TAG, "SipEventProcessor:SipEventProcessor() ");
    }

    @Override
    SipEvent parseIncomingEvent(JSONArray eventData) {
        Log.d(TAG, "SipEventProcessor:parseIncomingEvent(" + state.getDescription() + ") with eventData: " + eventData);
        // The payload at index 1 is null when that entry is missing or is not a JSON object.
        return IncomingEventsParser.parseSipEvent(eventData.optJSONObject(1), state);
    }


}
