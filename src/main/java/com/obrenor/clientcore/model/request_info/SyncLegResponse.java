/*
 * Carries a re-offer reply as three strings that Gson fills from "id", "rtc_id" and "sdp"; it has
 * no Parcel or serialization support.
 */
package com.obrenor.clientcore.model.request_info;

import com.google.gson.annotations.SerializedName;

/**
 * Reply to a media re-offer: the leg, its rtc id and the answer SDP.
 */
public class SyncLegResponse {

    @SerializedName("id")
    private final String id;
    @SerializedName("rtc_id")
    private final String rtcId;
    @SerializedName("sdp")
    private final String sdp;

    public SyncLegResponse(final String id, final String rtcId, final String sdp) {
        this.id = id;
        this.rtcId = rtcId;
        this.sdp = sdp;
    }

    public String getId() {
        return id;
    }

    public String getRtcId() {
        return rtcId;
    }

    public String getSdp() {
        return sdp;
    }

    @Override
    public String toString() {
        // The SDP is left out of the text form; read it through getSdp.
        return "SyncLegResponse{id='" + id + "', rtcId='" + rtcId + "'}";
    }
}
