/*
 * Receives pushed events through three callbacks, one each for message, member and custom events.
 * Each callback takes the event together with a PushEventInfo describing the push.
 */
package com.obrenor.clientcore;

import com.obrenor.clientcore.model.PushEventInfo;
import com.obrenor.clientcore.model.events.CustomEvent;
import com.obrenor.clientcore.model.events.MemberEvent;
import com.obrenor.clientcore.model.events.MessageEvent;

public interface IPushEventListener {


    void onMessageEvent(final MessageEvent textEvent, final PushEventInfo pushEventInfo);

    void onMemberEvent(final MemberEvent memberEvent, final PushEventInfo pushEventInfo);

    void onCustomEvent(final CustomEvent customEvent, final PushEventInfo pushEventInfo);
}
