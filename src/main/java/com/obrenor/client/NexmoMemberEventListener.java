package com.obrenor.client;

/**
 * Each callback pairs the event with the summary of the member who acted. That is the inviter for
 * added and invited, and the remover for removed.
 */
public interface NexmoMemberEventListener {

    /**
     * Received when a new member is added to the conversation.
     *
     * @param memberEvent event containing the details about the newly added member
     * @param invitedBy   the member who invited the new member to the conversation
     */
    void onMemberAdded(final NexmoMemberEvent memberEvent, final NexmoMemberSummary invitedBy);

    /**
     * Received when a new member invite is sent.
     *
     * @param memberEvent event containing the details about the newly invited member
     * @param invitedBy   the member who invited the member to the conversation
     */
    void onMemberInvited(final NexmoMemberEvent memberEvent, final NexmoMemberSummary invitedBy);

    /**
     * Received when a member is removed from the conversation.
     *
     * @param memberEvent event containing the details about the removed member
     * @param invitedBy   the member who removed the member from the conversation
     */
    void onMemberRemoved(final NexmoMemberEvent memberEvent, final NexmoMemberSummary invitedBy);
}
