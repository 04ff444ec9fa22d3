package com.obrenor.client;

import com.obrenor.clientcore.model.enums.EMediaConnectionState;

/**
 * Passes on the core connection state as it is, keyed by member id, without mapping it to a Nexmo
 * enum.
 */
public interface NexmoMediaStatusListener {
    /**
     * receives media connection state change events
     *
     * @param memberId the uuid of the member whose media connection status changed
     * @param state    an {@link EMediaConnectionState} representing the updated media connection state
     */
    void onMediaConnectionStateChange(final String memberId, final EMediaConnectionState state);
}
