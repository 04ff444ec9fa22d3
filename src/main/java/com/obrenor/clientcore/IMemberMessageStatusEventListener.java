/*
 * Callback interface with one method that receives a MemberMessageStatusEvent.
 */
package com.obrenor.clientcore;

import com.obrenor.clientcore.model.events.MemberMessageStatusEvent;

public interface IMemberMessageStatusEventListener {
    void onMemberMessageStatusEvent(final MemberMessageStatusEvent memberMessageStatusEvent);
}
