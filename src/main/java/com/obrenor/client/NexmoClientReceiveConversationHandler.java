/*
 * Reacts to member events that show the logged-in user was added to a conversation by another
 * member rather than through a knock. For each such event it fetches the conversation's details
 * from the core client and hands them to the client as a received conversation. Events that arrive
 * while the client is disconnected are only logged.
 */
package com.obrenor.client;

import com.obrenor.clientcore.ICoreAPIActionListener;
import com.obrenor.clientcore.IMemberEventListener;
import com.obrenor.clientcore.action_listener.CoreConversationApiError;
import com.obrenor.clientcore.model.conversation.Conversation;
import com.obrenor.clientcore.model.enums.EMemberState;
import com.obrenor.clientcore.model.events.MemberEvent;
import com.obrenor.utils.logger.Log;

public class NexmoClientReceiveConversationHandler implements IMemberEventListener {

    private static final String TAG = NexmoClientReceiveConversationHandler.class.toString();

    /**
     * Logical check by the given member event that received conversation
     *
     * @return true if memberEvent is receive conversation
     * false if memberEvent isn't receive conversation
     */
    private static boolean isReceiveConversationLogic(final MemberEvent memberEvent) {
        // member id and from member of member event are not the same
        return NexmoClient.get().getUser() != null &&
                memberEvent.getUser().getId().equalsIgnoreCase(NexmoClient.get().getUser().getId()) &&
                memberEvent.getState() != EMemberState.LEFT &&
                !memberEvent.getMemberId().equals(memberEvent.getFromMemberId()) &&
                memberEvent.getKnockingId() == null;

    }

    @Override
    public void onMemberEvent(final MemberEvent memberEvent) {
        Log.d(TAG, "onMemberEvent: " + memberEvent);

        if (NexmoClient.get().isConnected()) {
            // The check compares against the current user on every call, so events for other
            // users, LEFT states, members added by themselves, or events carrying a knocking id
            // are all ignored here.
            if (isReceiveConversation(memberEvent)) {
                NexmoClient.get().getCoreConversationClient().getConversationInfo(memberEvent.getConversationId(), new ICoreAPIActionListener<Conversation>() {

                    @Override
                    public void onError(CoreConversationApiError coreConversationApiError) {
                        // A failed lookup is only logged, so no received-conversation callback
                        // fires for this event.
                        Log.v(TAG, TAG + "getConversationInfo:onError() with: " + memberEvent.getConversationId());
                    }

                    @Override
                    public void onSuccess(Conversation conversation) {
                        Log.d(TAG, TAG + ":getConversationInfo:onSuccess() with conversation: " + conversation.toString());
                        // The core Conversation is wrapped as a NexmoConversation before being
                        // passed to the client.
                        NexmoClient.get().onReceiveConversation(new NexmoConversation(conversation));
                    }
                });
            }
        } else {
            Log.d(TAG, "error: user not logged in");
        }
    }

    /**
     * Package-visible entry point for the same check; it delegates to the private logic and adds
     * no conditions.
     */
    boolean isReceiveConversation(final MemberEvent memberEvent) {
        return isReceiveConversationLogic(memberEvent);
    }
}
