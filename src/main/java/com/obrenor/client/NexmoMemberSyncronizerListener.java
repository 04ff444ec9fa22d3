package com.obrenor.client;

import com.obrenor.clientcore.model.events.Event;

/**
 * Takes the events of a conversation that change its members.
 */
interface NexmoMemberSyncronizerListener {

    void handleEvent(Event event);

    void conversationExpired();
}
