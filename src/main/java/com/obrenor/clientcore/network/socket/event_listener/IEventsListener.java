package com.obrenor.clientcore.network.socket.event_listener;

import org.json.JSONArray;

/**
 * Receives the payload of every packet read from the socket: [eventName, body].
 */
public interface IEventsListener {

    void onEvent(JSONArray data);
}
