/*
 * Callback interface with one method that receives a MemberEvent.
 */
package com.obrenor.clientcore;

import com.obrenor.clientcore.model.events.MemberEvent;

public interface IMemberEventListener {
    void onMemberEvent(final MemberEvent memberEvent);
}
