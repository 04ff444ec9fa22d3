/*
 * Callback interface with one method that receives a DTMFEvent.
 */
package com.obrenor.clientcore;

import com.obrenor.clientcore.model.events.DTMFEvent;

public interface IDTMFEventListener {
    void onDTMfEvent(final DTMFEvent dtmfEvent);
}
