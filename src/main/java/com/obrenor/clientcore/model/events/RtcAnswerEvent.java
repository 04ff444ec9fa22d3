/*
 * Carries an RTC answer received from a member: the SDP answer text plus the RTC and session ids,
 * kept as immutable fields next to the common event data handed to RtcEvent. The constructor logs
 * every argument before storing them.
 */
package com.obrenor.clientcore.model.events;

import com.obrenor.utils.logger.Log;

public class RtcAnswerEvent extends RtcEvent {
    private static final String TAG = "RtcAnswerEvent";

    private final String sdpAnswer;
    private final String rtcId;
    private final String sessionId;

    public RtcAnswerEvent(String fromMemberId,
                          final String conversationId,
                          String timestamp,
                          String answer,
                          String rtcId,
                          String sessionId,
                          final EventEmbeddedInfo eventEmbeddedInfo) {
        // Every answer event gets sequence id -1, because this constructor accepts none from the
        // caller.
        super(-1, fromMemberId, conversationId, timestamp, eventEmbeddedInfo);
        Log.d(TAG, "RtcAnswerEvent:RtcAnswerEvent" +
                " with fromMemberId: " + fromMemberId + "conversationId: " + conversationId +
                " timestamp: " + timestamp +
                " answer: " + answer +
                " rtcId: " + rtcId +
                " sessionId: " + sessionId);

        this.sdpAnswer = answer;
        this.rtcId = rtcId;
        this.sessionId = sessionId;
    }

    public String getSdpAnswer() {
        return sdpAnswer;
    }

    public String getRtcId() {
        return rtcId;
    }

    public String getSessionId() {
        return sessionId;
    }

    @Override
    public String toString() {
        // Only the three answer fields are printed, not the inherited event data.
        return "RtcAnswerEvent{" +
                "sdpAnswer='" + sdpAnswer + '\'' +
                ", rtcId='" + rtcId + '\'' +
                ", sessionId='" + sessionId + '\'' +
                '}';
    }
}
