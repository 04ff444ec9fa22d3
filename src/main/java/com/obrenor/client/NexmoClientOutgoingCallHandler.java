package com.obrenor.client;

import com.obrenor.clientcore.IMemberEventListener;
import com.obrenor.clientcore.model.enums.EMemberState;
import com.obrenor.clientcore.model.events.MemberEvent;
import com.obrenor.utils.logger.Log;

public class NexmoClientOutgoingCallHandler implements IMemberEventListener {

    private static final String TAG = NexmoClientOutgoingCallHandler.class.toString();
    private final NexmoClientKnockingRequestsManager knockingRequestsManager;

    NexmoClientOutgoingCallHandler(NexmoClientKnockingRequestsManager knockingRequestsManager) {
        this.knockingRequestsManager = knockingRequestsManager;
    }

    /**
     * Outgoing logic validation
     * Checking only by the logged in user id
     *
     * @return true if this is outgoing logic
     * false if this is not outgoing logic
     */
    private static boolean isOutgoingPhoneCallLogic(final MemberEvent memberEvent) {
        // The user null check comes first so getId is never called on a missing user. Ids match
        // ignoring case, and only JOINED counts.
        return NexmoClient.get().getUser() != null &&
                memberEvent.getUser().getId().equalsIgnoreCase(NexmoClient.get().getUser().getId()) &&
                memberEvent.getState() == EMemberState.JOINED;
    }

    @Override
    public void onMemberEvent(final MemberEvent memberEvent) {
        Log.d(TAG, "onMemberEvent: " + memberEvent);

        // While disconnected the event is only logged. The pending request stays and may later
        // time out.
        if (NexmoClient.get().isConnected()) {
            // handle outgoing phone call event
            if (isOutgoingPhoneCall(memberEvent)) {
                //get the calling to invoke with new call
                PendingServerKnockingRequest pendingServerKnockingRequest =
                        knockingRequestsManager.cancelPendingKnockingRequest(memberEvent.getClientReference());
                // Null when no request is pending for this reference. The timer is already
                // cancelled here, so the timeout cannot also fire once the join is delivered.
                if (pendingServerKnockingRequest != null) {
                    pendingServerKnockingRequest.getKnockingListener().onMemberJoinEvent(memberEvent);
                    //need to remove client reference from the list
                    knockingRequestsManager.removePendingKnockingRequest(memberEvent.getClientReference());
                }
            }
        } else {
            Log.d(TAG, "createOutgoingCallFromMemberEvent:error: user not logged in");
        }

    }

    boolean isOutgoingPhoneCall(final MemberEvent memberEvent) {
        // check if pending knocking request from client
        return knockingRequestsManager.isPendingKnockingRequestExist(memberEvent.getClientReference()) &&
                isOutgoingPhoneCallLogic(memberEvent);
    }

}
