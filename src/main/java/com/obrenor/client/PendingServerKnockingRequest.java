/*
 * Pairs the listener that waits for a knocking-member response with the TimeoutHandler of the same
 * request. Both are set once at construction and only read afterwards.
 */
package com.obrenor.client;

import com.obrenor.clientcore.IKnockingMemberRequestListener;
import com.obrenor.clientcore.utils.TimeoutHandler;

public class PendingServerKnockingRequest {
    private final IKnockingMemberRequestListener knockingListener;
    private final TimeoutHandler timeoutHandler;

    public PendingServerKnockingRequest(IKnockingMemberRequestListener memberListener, TimeoutHandler timeoutHandler) {
        this.knockingListener = memberListener;
        this.timeoutHandler = timeoutHandler;

    }

    public IKnockingMemberRequestListener getKnockingListener() {
        return knockingListener;
    }

    public TimeoutHandler getTimeoutHandler() {
        return timeoutHandler;
    }
}
