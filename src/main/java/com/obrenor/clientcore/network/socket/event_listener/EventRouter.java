package com.obrenor.clientcore.network.socket.event_listener;

import com.obrenor.utils.logger.Log;

import io.socket.emitter.Emitter;
import io.socket.parser.Packet;

import org.json.JSONArray;

public class EventRouter implements Emitter.Listener {

    private static final String TAG = EventRouter.class.getName();

    private final IEventsListener eventsListener;

    public EventRouter(IEventsListener eventsListener) {
        this.eventsListener = eventsListener;
    }

    @Override
    public void call(final Object... args) {
        Log.d(TAG, "EventRouter:call() invoked. eventsListener: " + eventsListener);
        //Extract the JSON from the event
        Packet packet = (Packet) args[0];
        JSONArray payload = (JSONArray) packet.data;

        eventsListener.onEvent(payload);
    }
}
