/*
 * Listens to core member events and turns an invitation of the logged-in user with media enabled
 * into an incoming call. When the client is connected and the check passes, it asks NexmoCall to
 * build a call from the event asynchronously. On success the call is handed to NexmoClient unless
 * shouldDropCall rejects it; on error only a log line is written.
 */
package com.obrenor.client;

import com.obrenor.client.request_listener.NexmoApiError;
import com.obrenor.client.request_listener.NexmoRequestListener;
import com.obrenor.clientcore.IMemberEventListener;
import com.obrenor.clientcore.model.enums.EMemberState;
import com.obrenor.clientcore.model.events.MemberEvent;
import com.obrenor.utils.logger.Log;

public class NexmoClientIncomingCallHandler implements IMemberEventListener {
    private static final String TAG = NexmoClientIncomingCallHandler.class.toString();


    /**
     * All four conditions must hold: a current user exists, the event's user id equals that user's
     * id ignoring case, the state is INVITED, and media is enabled. Expects the event to carry a
     * non-null user.
     */
    static boolean isIncomingPhoneCallLogic(final MemberEvent memberEvent) {
        return ((NexmoClient.get().getUser() != null)
                && memberEvent.getUser().getId().equalsIgnoreCase(NexmoClient.get().getUser().getId())
                && memberEvent.getState() == EMemberState.INVITED
                && memberEvent.isMediaEnabled());
    }

    @Override
    public void onMemberEvent(final MemberEvent memberEvent) {
        Log.d(TAG, "onMemberEvent: " + memberEvent);
        // When not connected, the event is only logged and no call is built.
        if (NexmoClient.get().isConnected()) {
            if (isIncomingPhoneCall(memberEvent)) {
                NexmoCall.createCallFromMemberEvent(memberEvent, new NexmoRequestListener<NexmoCall>() {
                    @Override
                    public void onError(NexmoApiError apiError) {
                        Log.d(TAG, "createCallFromMemberEvent:onError: " + apiError);

                    }

                    @Override
                    public void onSuccess(final NexmoCall nexmoCall) {
                        Log.d(TAG, "createCallFromMemberEvent:onSuccess: " + nexmoCall);
                        if(!shouldDropCall(nexmoCall, memberEvent)) {
                            NexmoClient.get().onIncomingCall(nexmoCall);
                        }
                    }
                });
            }
        } else {
            Log.d(TAG, "createCallFromMemberEvent:error: user not logged in");
        }
    }

    /**
     * Keeps the call if either check passes: a conversation display name starting with CALL_, or
     * an event with no from member id. The call is dropped only when both fail.
     */
    private boolean shouldDropCall(NexmoCall nexmoCall, MemberEvent memberEvent) {
        Log.d(TAG,"shouldDropCall:Incoming Call not from In app or Vapi");
        return (!isInAppCall(nexmoCall) && !isFromVapi(memberEvent));
    }

    private boolean isInAppCall(NexmoCall nexmoCall) {
        String displayName = nexmoCall.getConversation().getDisplayName();
        if (displayName == null) {
            return false;
        }
        return displayName.startsWith("CALL_");
    }

    private boolean isFromVapi(MemberEvent memberEvent) {
        return (memberEvent.getFromMemberId() == null);
    }


    /**
     * Package-visible instance method that delegates to the static check; onMemberEvent calls it.
     */
    boolean isIncomingPhoneCall(final MemberEvent memberEvent) {
        return isIncomingPhoneCallLogic(memberEvent);
    }


}
