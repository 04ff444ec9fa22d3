package com.obrenor.client;

import com.obrenor.clientcore.IKnockingMemberRequestListener;
import com.obrenor.clientcore.action_listener.CoreConversationApiError;
import com.obrenor.clientcore.utils.TimeoutHandler;
import com.obrenor.utils.logger.Log;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Client Knocking Request manager
 */
class NexmoClientKnockingRequestsManager {

    /**
     * Class-name string used as the log tag; each log line below also repeats it in the message.
     */
    private static final String TAG = NexmoClientKnockingRequestsManager.class.toString();

    private final static int MAX_WAITING_PENDING_KNOCKING = 10000;
    /**
     * Map with knocking event client reference and callbacks
     */
    private final Map<String, PendingServerKnockingRequest> pendingServerKnockingRequestHashMap =
            Collections.synchronizedMap(new HashMap<>());

    /**
     * Adding a new pending knocking request to manager
     */
    void addPendingKnockingRequest(final String clientRef, final IKnockingMemberRequestListener callListener) {

        Log.d(TAG, TAG + "addPendingKnockingRequest() with: " + clientRef);

        // The timeout removes the entry before notifying, so the listener never sees its own
        // request as still pending. It only fires if cancelPendingKnockingRequest has not stopped
        // this timer first.
        TimeoutHandler timeoutTimer =
                new TimeoutHandler(MAX_WAITING_PENDING_KNOCKING,
                        new Runnable() {
                            @Override
                            public void run() {
                                //remove from pending
                                removePendingKnockingRequest(clientRef);

                                // call timeout to notify the user
                                CoreConversationApiError e = CoreConversationApiError.generalError
                                        (TAG + " timeout", "wait for resolve pending knocking with clientRef" + clientRef);
                                callListener.onTimeoutMemberJoinEvent(e);
                            }
                        });

        pendingServerKnockingRequestHashMap.put(clientRef, new PendingServerKnockingRequest(callListener, timeoutTimer));
    }

    /**
     * Remove pending knocking from manager by client reference
     */
    void removePendingKnockingRequest(final String clientRef) {
        // Removing does not stop the timer. Callers cancel first through
        // cancelPendingKnockingRequest.
        pendingServerKnockingRequestHashMap.remove(clientRef);
    }

    /**
     * Cancel pending knocking request timer
     * Will return the {@link PendingServerKnockingRequest}, or null if none is pending
     */
    PendingServerKnockingRequest cancelPendingKnockingRequest(final String clientRef) {
        // This only stops the timer. The entry stays in the map until removePendingKnockingRequest
        // is called.
        PendingServerKnockingRequest pendingKnocking =
                pendingServerKnockingRequestHashMap.get(clientRef);

        if (pendingKnocking != null) {
            pendingKnocking.getTimeoutHandler().cancel();
        }
        return pendingKnocking;
    }

    /**
     * Check if the client ref is pending or not
     *
     * @return true if pending request is exist with the provided client reference
     * false if pending request doesn't exist with the provided client reference
     */
    boolean isPendingKnockingRequestExist(final String clientRef) {
        return pendingServerKnockingRequestHashMap.containsKey(clientRef);
    }

}
