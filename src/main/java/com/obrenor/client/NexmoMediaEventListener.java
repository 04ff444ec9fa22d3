package com.obrenor.client;

/**
 * Media events are split by outcome: one callback when a member's media is enabled, and one when
 * it is disabled.
 */
public interface NexmoMediaEventListener {

    /**
     * received when a member's rtc connection gets enabled.
     *
     * @param mediaEvent event containing the details of the rtc connection that got enabled.
     */
    void onMediaEnabled(final NexmoMediaEvent mediaEvent);

    /**
     * received when a member's rtc connection gets disabled.
     *
     * @param mediaEvent event containing the details of the rtc connection that got disabled.
     */
    void onMediaDisabled(final NexmoMediaEvent mediaEvent);
}
