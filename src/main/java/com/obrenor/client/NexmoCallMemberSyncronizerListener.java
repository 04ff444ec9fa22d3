package com.obrenor.client;

/**
 * Receives each member change. reqId is the client reference for state changes and null for media,
 * leg and expiry updates.
 */
interface NexmoCallMemberSyncronizerListener {
    void onMemberUpdated(NexmoMember member, String reqId, NexmoMemberUpdatedType nexmoMemberUpdatedType);
}
