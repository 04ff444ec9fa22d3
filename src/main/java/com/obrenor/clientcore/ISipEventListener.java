/*
 * Callback interface with one method that receives a SipEvent.
 */
package com.obrenor.clientcore;

import com.obrenor.clientcore.model.events.SipEvent;

public interface ISipEventListener {
    void onSipEvent(final SipEvent sipEvent);

}
