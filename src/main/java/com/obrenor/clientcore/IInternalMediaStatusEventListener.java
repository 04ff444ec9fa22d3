/*
 * Callback interface with one method that receives an InternalMediaStatusEvent.
 */
package com.obrenor.clientcore;

import com.obrenor.clientcore.model.events.InternalMediaStatusEvent;

public interface IInternalMediaStatusEventListener {
    void onInternalMediaStatusEvent(final InternalMediaStatusEvent internalMediaStatusEvent);
}
