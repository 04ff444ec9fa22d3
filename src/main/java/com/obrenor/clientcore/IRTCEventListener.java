/*
 * Callback interface with one method that receives an RtcEvent.
 */
package com.obrenor.clientcore;

import com.obrenor.clientcore.model.events.RtcEvent;

public interface IRTCEventListener {
    void onRTCEvent(final RtcEvent rtcEvent);
}
