package com.obrenor.client;

/**
 * Conversation events listener.
 */
public interface NexmoConversationListener {

    /**
     * The conversation is already expired and no longer valid
     */
    void conversationExpired();

    /**
     * Called on a leg transfer
     *
     * @param legTransferEvent containing the transfer details
     */
    void legTransfer(NexmoLegTransferEvent legTransferEvent);
}
