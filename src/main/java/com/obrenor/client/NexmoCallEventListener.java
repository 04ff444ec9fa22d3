/*
 * Callbacks that NexmoCall posts to the main thread, one per change and listener, each with the
 * member it concerns.
 */
package com.obrenor.client;

/**
 * Receives the changes of the members of a call.
 */
public interface NexmoCallEventListener {

    void onMemberStatusUpdated(NexmoCallMemberStatus callStatus, NexmoMember callMember);

    void onMuteChanged(NexmoMediaActionState mediaActionState, NexmoMember callMember);

    void onEarmuffChanged(NexmoMediaActionState mediaActionState, NexmoMember callMember);

    void onDTMF(String dtmf, NexmoMember callMember);

    /**
     * The member given here is the user's own member, which may be null.
     */
    void onLegTransfer(NexmoLegTransferEvent event, NexmoMember callMember);
}
