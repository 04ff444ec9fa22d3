package com.obrenor.client;

/**
 * A listener for receiving message associated events
 */
public interface NexmoMessageEventListener {

    /**
     * Called when a text event is added to the conversation.
     */
    void onTextEvent(final NexmoTextEvent textEvent);

    /**
     * Called when an attachment event is added to the conversation.
     */
    void onAttachmentEvent(final NexmoAttachmentEvent attachmentEvent);

    /**
     * Called when a message event is added to the conversation.
     */
    void onMessageEvent(final NexmoMessageEvent messageEvent);

    /**
     * Called when a delivered receipt is added to the conversation.
     */
    void onDeliveredReceipt(final NexmoDeliveredEvent deliveredEvent);

    /**
     * Called when a seen receipt is added to the conversation.
     */
    void onSeenReceipt(final NexmoSeenEvent seenEvent);

    /**
     * Called when an event is deleted from the conversation.
     */
    void onEventDeleted(final NexmoDeletedEvent deletedEvent);

    /**
     * Called when a typing indicator event happens in the conversation
     */
    void onTypingEvent(final NexmoTypingEvent typingEvent);

    /**
     * Called when an undeliverable receipt is added to the conversation.
     */
    void onUndeliverableReceipt(final NexmoUndeliverableEvent undeliverableEvent);

    /**
     * Called when a rejected receipt is added to the conversation.
     */
    void onRejectedReceipt(final NexmoRejectedEvent rejectedEvent);

    /**
     * Called when a submitted receipt is added to the conversation.
     */
    void onSubmittedReceipt(final NexmoSubmittedEvent submittedEvent);
}
