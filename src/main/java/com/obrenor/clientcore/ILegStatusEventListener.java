/*
 * Callback interface with one method that receives a LegStatusEvent.
 */
package com.obrenor.clientcore;

import com.obrenor.clientcore.model.events.LegStatusEvent;

public interface ILegStatusEventListener {
    void onLegStatusEvent(final LegStatusEvent legStatusEvent);

}
