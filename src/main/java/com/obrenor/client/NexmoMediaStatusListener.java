package com.obrenor.client;

import com.obrenor.clientcore.model.enums.EMediaConnectionState;

/**
 * Passes on the core connection state as it is, keyed by rtc id, without mapping it to a Nexmo
 * enum.
 */
public interface NexmoMediaStatusListener {
    /**
     * receives media connection state change events
     *
     * @param rtcId    the id of the rtc whose media connection status changed
     * @param state    an {@link EMediaConnectionState} representing the updated media connection state
     */
    void onMediaConnectionStateChange(final String rtcId, final EMediaConnectionState state);
}
