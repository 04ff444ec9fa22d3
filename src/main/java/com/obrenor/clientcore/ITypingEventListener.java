/*
 * Callback interface with one method that receives a TypingEvent.
 */
package com.obrenor.clientcore;

import com.obrenor.clientcore.model.events.TypingEvent;

public interface ITypingEventListener {
    void onTypingEvent(final TypingEvent typingEvent);
}
