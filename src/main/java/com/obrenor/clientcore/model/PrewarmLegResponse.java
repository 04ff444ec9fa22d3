/*
 * Gson-mapped reply to a prewarm-leg request. It holds the RTC id from rtc_id and the answer SDP
 * from sdp, and both are final fields.
 */
package com.obrenor.clientcore.model;

import com.google.gson.annotations.SerializedName;

public class PrewarmLegResponse {

    @SerializedName("rtc_id")
    private final String rtcId;

    @SerializedName("sdp")
    private final String answerSdp;

    public PrewarmLegResponse(final String rtcId,
                            final String answerSdp) {
        this.rtcId = rtcId;
        this.answerSdp = answerSdp;
    }

    public String getRtcId() {
        return rtcId;
    }

    public String getAnswerSdp() {
        return answerSdp;
    }

}
