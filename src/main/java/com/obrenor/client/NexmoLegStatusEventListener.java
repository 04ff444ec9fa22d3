package com.obrenor.client;

/**
 * Receives the leg status events of a conversation.
 */
public interface NexmoLegStatusEventListener {

    void onLegStatusEvent(NexmoLegStatusEvent legStatusEvent);
}
