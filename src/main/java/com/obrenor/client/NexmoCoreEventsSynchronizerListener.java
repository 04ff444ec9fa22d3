package com.obrenor.client;

/**
 * Told by the events synchronizer when its conversation no longer exists.
 */
interface NexmoCoreEventsSynchronizerListener {

    void conversationExpired();
}
