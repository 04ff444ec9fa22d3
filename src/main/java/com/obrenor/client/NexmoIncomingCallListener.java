package com.obrenor.client;

/**
 * Receives the calls made to the logged-in user.
 */
public interface NexmoIncomingCallListener {

    void onIncomingCall(NexmoCall call);
}
