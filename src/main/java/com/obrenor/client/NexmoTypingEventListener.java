package com.obrenor.client;

/**
 * Receives the typing events of a conversation.
 */
public interface NexmoTypingEventListener {

    void onTyping(NexmoTypingEvent typingEvent);
}
