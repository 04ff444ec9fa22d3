/*
 * Declares the signalling requests that MRtcManager sends for a media leg: creating a prewarm leg
 * or an rtc from an SDP offer, re-offering on an existing rtc, answering, offering, muting and
 * terminating. Each call takes an Android Context and reports its outcome to an
 * ICoreAPIActionListener typed by the response, such as Rtc or SyncLegResponse.
 */
package com.obrenor.clientcore.media;

import android.content.Context;

import com.obrenor.clientcore.ICoreAPIActionListener;
import com.obrenor.clientcore.media.enums.ESdpType;
import com.obrenor.clientcore.model.PrewarmLegResponse;
import com.obrenor.clientcore.model.enums.ESuspendState;
import com.obrenor.clientcore.model.events.Rtc;
import com.obrenor.clientcore.model.request_info.SyncLegResponse;

public interface IRtcNetwork {

    void createPrewarmLeg(final Context applicationContext, final String sdp, final ESdpType sdpType,
                          final ICoreAPIActionListener<PrewarmLegResponse> actionListener);

    void rtcCreate(final Context context, final String sdp,
                   final String conversationId, final String memberId,
                   final ICoreAPIActionListener<Rtc> actionListener);

    void rtcAnswer(final Context context, final String conversationId,
                   final String rtcId, final String answer,
                   final ICoreAPIActionListener<Void> actionListener);

    /**
     * MRtcManager reads the answer SDP and the rtc id from the SyncLegResponse and hands them back
     * to the media engine.
     */
    void createReoffer(final Context context, final String sdp,
                                 final String conversationId, final String memberId,
                                 final String rtcId, final ICoreAPIActionListener<SyncLegResponse> actionListener);

    void rtcTerminate(final Context context, final String conversationId,
                      final String memberId, final String rtcId,
                      final ICoreAPIActionListener<Void> actionListener);


    void rtcOffer(final Context context, final String conversationId,
                  final String rtcId, final String offer,
                  final ICoreAPIActionListener<Void> actionListener);

    /**
     * Takes rtcId before memberId, the reverse of rtcTerminate, so callers must keep this order.
     */
    void rtcMute(final Context context, final String conversationId,
                 final String rtcId, final String memberId,
                 final ESuspendState muteState,
                 final ICoreAPIActionListener<Void> actionListener);
}
