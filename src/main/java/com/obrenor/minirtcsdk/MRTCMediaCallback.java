/*
 * Declares the two-way contract between the media engine and the client. The send methods ask the
 * client to signal an SDP offer, a termination, a mute change or a hold change, and each one
 * carries a handler that the client calls once the signal is done. The on and update methods
 * report mute, hold and earmuff changes, statuses, sent DTMF digits and errors. The signalling and
 * state-change methods identify the call by rtc id, conversation, member and media ids, and a
 * uuid.
 */
package com.obrenor.minirtcsdk;

import org.json.JSONObject;

import java.util.EnumSet;

/**
 * What the media engine asks of the client (signalling its offers, terminations and mute
 * changes) and what it reports back (state changes, statuses, errors).
 */
public interface MRTCMediaCallback {

    /**
     * The handler takes an rtc id and the uuid, so the client passes back the id the server
     * assigned together with this request's uuid.
     */
    void sendSdpOffer(String sdp, String conversationId, String memberId, String mediaId, String uuid, String rtcId, String streamId, SendOfferCompilationHandler sendOfferCompilationHandler);

    void sendTerminateRtc(String rtcId, String conversationId, String memberId, String mediaId, String uuid, SendRtcTerminateHandler sendRtcTerminateHandler);

    void sendMuteState(String rtcId, String conversationId, String memberId, String mediaId, boolean isMute, EnumSet<EMRTCMediaType> mediaType, String uuid, SendMuteCompletionHandler sendMuteCompletionHandler);

    /**
     * Unlike a mute change, a hold change also carries an sdp, and its handler reports success or
     * failure with the uuid.
     */
    void sendHoldState(String rtcId, String sdp, String conversationId, String memberId, String mediaId, boolean isHold, EnumSet<EMRTCMediaType> mediaTypes, String uuid, SendHoldCompletionHandler sendHoldCompletionHandler);

    void onMuteStateChanged(String rtcId, String conversationId, String memberId, String mediaId, boolean isMuted, EnumSet<EMRTCMediaType> mediaTypes, String uuid);

    void onHoldStateChanged(String rtcId, String conversationId, String memberId, String mediaId, boolean isOnHoldRemotely, EnumSet<EMRTCMediaType> mediaTypes, String uuid);

    void onEarmuffStateChanged(String rtcId, String conversationId, String memberId, String mediaId, boolean isEarmuff, EnumSet<EMRTCMediaType> mediaTypes, String uuid);

    void statusUpdate(String status, String conversationId, String memberId, String mediaId);

    void mediaStatusUpdate(int status, String rtcId, String conversationId, String memberId, String mediaId);

    void onSendDTMFCallback(String mediaId, String digit, String uuid);

    void onError(String errorType, String uuid, String errorDescription, JSONObject jsonObjectCause);
}
