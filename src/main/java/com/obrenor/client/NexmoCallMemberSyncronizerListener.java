package com.obrenor.client;

/**
 * Receives each member change. clientReference is set for state changes and null for media, leg
 * and expiry updates.
 */
interface NexmoCallMemberSyncronizerListener {
    void onMemberUpdated(NexmoMember member, String clientReference, NexmoMemberUpdatedType nexmoMemberUpdatedType);
}
