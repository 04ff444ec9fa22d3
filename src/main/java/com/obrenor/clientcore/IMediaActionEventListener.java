/*
 * Callback interface with one method that receives a MediaActionEvent.
 */
package com.obrenor.clientcore;

import com.obrenor.clientcore.model.events.MediaActionEvent;

public interface IMediaActionEventListener {
    void onMediaActionEvent(final MediaActionEvent mediaActionEvent);

}
