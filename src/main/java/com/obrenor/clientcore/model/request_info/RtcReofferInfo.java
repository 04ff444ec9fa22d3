/*
 * Wraps a renegotiation offer: the SDP string becomes an Sdp inside a SyncOfferInfo under "body",
 * tagged with the originating session and the sender.
 */
package com.obrenor.clientcore.model.request_info;

import com.google.gson.annotations.SerializedName;
import com.obrenor.clientcore.model.Sdp;

public class RtcReofferInfo {
    @SerializedName("originating_session")
    private final String session;

    @SerializedName("body")
    private final SyncOfferInfo bodyOffer; // offer - the description of local media

    private final String from;

    public RtcReofferInfo(String session, String sdp, String from) {
        this.session = session;
        this.bodyOffer = new SyncOfferInfo(new Sdp(sdp));
        this.from = from;
    }
}
