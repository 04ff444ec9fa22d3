package com.obrenor.clientcore.event_processor;

import com.obrenor.clientcore.ICoreEventListener;
import com.obrenor.clientcore.model.enums.EMemberState;
import com.obrenor.clientcore.model.events.IncomingEventsParser;
import com.obrenor.clientcore.model.events.MemberEvent;
import com.obrenor.utils.logger.Log;

import org.json.JSONArray;

/**
 * {@link MemberEventProcessor} register for the member event of the given {@link EMemberState} and notify specific eventListener.
 * {@link #parseIncomingEvent(JSONArray)} parse eventData and return {@link MemberEvent} object.
 *
 *
 */
public class MemberEventProcessor extends EventProcessor<MemberEvent> {

    private static final String TAG = MemberEventProcessor.class.getName();
    private final EMemberState state;

    public MemberEventProcessor(final ICoreEventListener<MemberEvent> eventListener, final EMemberState state) {
        // The state description is the event name, so each member state needs its own processor.
        super(state.getDescription(), eventListener);
        this.state = state;
        Log.d(TAG, "MemberEventProcessor:MemberEventProcessor() ");
    }


    @Override
    MemberEvent parseIncomingEvent(final JSONArray eventData) {
        Log.d(TAG, "MemberEventProcessor:parseIncomingEvent(" + state.getDescription() + ") with eventData: " + eventData);
        // The registered state is passed to the parser, so the event carries the state it was
        // subscribed under.
        return IncomingEventsParser.parseMemberEvent(eventData.optJSONObject(1), this.state);
    }
}
