package com.obrenor.client;

/**
 * Receives the conversations the logged-in user is added to.
 */
public interface NexmoReceiveConversationListener {

    void onReceiveConversation(NexmoConversation conversation);
}
