/*
 * Carries an answer SDP string, written by Gson under the key sdp; the static TAG is not
 * serialized.
 */
package com.obrenor.clientcore.model.request_info;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RtcAnswerInfo extends RequestInfo implements Serializable {
    private static final String TAG = "RtcAnswerInfo";

    @SerializedName("sdp")
    private final String answerSdp;

    public RtcAnswerInfo(final String answerSdp) {
        this.answerSdp = answerSdp;
    }

    public String getAnswerSdp() {
        return answerSdp;
    }
}
