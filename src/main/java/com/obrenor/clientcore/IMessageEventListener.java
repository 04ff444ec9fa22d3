/*
 * Callback interface with one method that receives a MessageEvent.
 */
package com.obrenor.clientcore;

import com.obrenor.clientcore.model.events.MessageEvent;

public interface IMessageEventListener {
    void onMessageEvent(final MessageEvent messageEvent);

}
