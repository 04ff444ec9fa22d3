package com.obrenor.clientcore;

import com.obrenor.clientcore.action_listener.CoreConversationApiError;
import com.obrenor.clientcore.model.events.MemberEvent;

/**
 * Reports how a knocking request ends: a MemberEvent when the member joins, or an error when the
 * request times out.
 */
public interface IKnockingMemberRequestListener {
    /**
     * This method is invoked when there is a change to the membership description that is pulled
     * from the Nexmo Service.
     * @param memberEvent This parameter holds the relevant details for this event.
     */
    void onMemberJoinEvent(final MemberEvent memberEvent);

    /**
     * This method is invoked if there is a timeout for the knocking request from the
     * Nexmo Service.
     * @param error Error details for receiving member update, if applicable.
     */
    void onTimeoutMemberJoinEvent(final CoreConversationApiError error);
}
