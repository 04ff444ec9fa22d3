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
        // Only event and ack packets carry an array; the others (e.g. a connect packet's {"sid"}) pass null.
        JSONArray payload = packet.data instanceof JSONArray ? (JSONArray) packet.data : null;

        eventsListener.onEvent(payload);
    }
}
