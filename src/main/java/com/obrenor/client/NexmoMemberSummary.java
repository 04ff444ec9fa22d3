package com.obrenor.client;

import android.os.Parcelable;

/**
 * The basic facts of a conversation member.
 */
public interface NexmoMemberSummary extends Parcelable {

    NexmoUser getUser();

    String getMemberId();

    String getConversationId();

    NexmoMemberState getCurrentState();
}
