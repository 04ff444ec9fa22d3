/*
 * Callback interface with one method that receives a MediaEvent.
 */
package com.obrenor.clientcore;

import com.obrenor.clientcore.model.events.MediaEvent;

public interface IMediaEventListener {
    void onMediaEvent(final MediaEvent mediaEvent);

}
