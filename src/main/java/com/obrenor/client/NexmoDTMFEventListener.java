package com.obrenor.client;

/**
 * Receives the DTMF events of a conversation.
 */
public interface NexmoDTMFEventListener {

    void onDTMF(NexmoDTMFEvent dtmfEvent);
}
