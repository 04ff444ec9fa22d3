package com.obrenor.client;

/**
 * An interface for getting custom events.
 */
public interface NexmoCustomEventListener {

    /**
     * Called when a custom event is received.
     */
    void onCustomEvent(final NexmoCustomEvent event);
}
