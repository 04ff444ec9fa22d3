/*
 * Carries a local SDP offer that Gson sends as "sdp" alongside a fixed "label".
 */
package com.obrenor.clientcore.model.request_info;

import com.google.gson.annotations.SerializedName;
import com.obrenor.utils.logger.Log;

import java.io.Serializable;

public class RtcOfferInfo extends RequestInfo implements Serializable {
    private static final String TAG = RtcOfferInfo.class.getName();

    /**
     * The label has a constant initialiser, so every instance serializes the same value.
     */
    @SerializedName("label")
    private final String label = "";

    @SerializedName("sdp")
    private final String offerSdp;

    public RtcOfferInfo(String offerSdp) {
        // The whole SDP text goes to the debug log.
        Log.d(TAG, "RtcOfferInfo:RtcOfferInfo() with offerSdp: " + offerSdp);
        this.offerSdp = offerSdp;
    }
}
