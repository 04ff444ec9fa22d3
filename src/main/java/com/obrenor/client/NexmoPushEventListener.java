package com.obrenor.client;

import com.obrenor.client.request_listener.NexmoApiError;

/**
 * Receives what a forwarded push notification holds: a new event or an incoming call.
 */
public interface NexmoPushEventListener {

    void onNewEvent(NexmoEvent event);

    void onIncomingCall(NexmoCall call);

    void onError(NexmoApiError apiError);
}
