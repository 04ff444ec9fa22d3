/*
 * Tracks one prewarmed leg. The prewarm conversation id and the listener are fixed at
 * construction, and the conversation, member and RTC connection ids are filled in later through
 * setters. The connection result reaches the listener through onErrorConnecting or
 * onSuccessfullyConnected.
 */
package com.obrenor.client;

import com.obrenor.clientcore.ICoreAPIActionListener;
import com.obrenor.clientcore.action_listener.CoreConversationApiError;

public class PrewarmLeg {

    private String connectionRtcId;
    private String memberId;
    private String conversationId;
    private final ICoreAPIActionListener<PrewarmLeg> connectionListener;
    private final String prewarmConversationId;

    public PrewarmLeg(ICoreAPIActionListener<PrewarmLeg> connectionListener, String prewarmConversationId) {
       this.connectionListener = connectionListener;
       this.prewarmConversationId = prewarmConversationId;
    }

    public void setConversationId(String conversationId) {
        this.conversationId = conversationId;
    }

    public String getConversationId() {
        return conversationId;
    }

    public void setConnectionRtcId(String rtcId) {
        this.connectionRtcId = rtcId;
    }

    public String getConnectionRtcId() {
        return connectionRtcId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public String getMemberId() {
        return memberId;
    }

    public String getPrewarmConversationId() {
        return prewarmConversationId;
    }

    public void onErrorConnecting(CoreConversationApiError coreError) {
        connectionListener.onError(coreError);
    }

    /**
     * Stores the RTC id before notifying, so the listener receives this leg with
     * getConnectionRtcId already returning the new id.
     */
    public void onSuccessfullyConnected(String rtcId) {
        this.connectionRtcId = rtcId;
        connectionListener.onSuccess(this);
    }
}
