package com.obrenor.client;

/**
 * Receive an update to the status of a message sent to a Nexmo member that is not your user, including its delivery.
 */
public interface NexmoMemberMessageStatusEventListener {

    /**
     * Received to provide the status of a message sent to a Nexmo member.
     *
     * @param event event containing the status of delivery of a message to a member.
     */
    void onMemberMessageStatusEvent(NexmoMemberMessageStatusEvent event);
}
