/*
 * Plain value holder reporting a media connection state for an RTC id, along with the member and
 * conversation it belongs to. It does not extend Event, so it has no sequence id, timestamp or
 * parcel support, and only the RTC id and the state have getters.
 */
package com.obrenor.clientcore.model.events;

import com.obrenor.clientcore.model.enums.EMediaConnectionState;

public class InternalMediaStatusEvent {
    private final String fromMemberId;
    private final String conversationId;
    private final String rtcId;
    private final EMediaConnectionState mediaStatus;

    private static final String eventName = "internal:media:status";
    private static final String TAG = MediaEvent.class.getName();

    public InternalMediaStatusEvent(final String fromMemberId,
                                    final String conversationId,
                                    final String rtcId,
                                    final EMediaConnectionState mediaStatus) {
        this.fromMemberId = fromMemberId;
        this.conversationId = conversationId;
        this.rtcId = rtcId;
        this.mediaStatus = mediaStatus;
    }

    public String getRtcId() {
        return rtcId;
    }

    public EMediaConnectionState getMediaStatus() {
        return mediaStatus;
    }
}
