/*
 * Callback interface with one method that receives a CustomEvent.
 */
package com.obrenor.clientcore;

import com.obrenor.clientcore.model.events.CustomEvent;

public interface ICustomEventListener {
    void onCustomEvent(final CustomEvent customEvent);
}
