/*
 * Request body, not derived from RequestInfo, that Gson writes as originating_session and a body
 * Offer wrapping an Sdp built from the given SDP text and its type.
 */
package com.obrenor.clientcore.model.request_info;

import com.google.gson.annotations.SerializedName;
import com.obrenor.clientcore.media.enums.ESdpType;
import com.obrenor.clientcore.model.Offer;
import com.obrenor.clientcore.model.Sdp;

public class PrewarmLegInfo {
    @SerializedName("originating_session")
    private final String session;

    @SerializedName("body")
    private final Offer bodyOffer;

    public PrewarmLegInfo(final String session, final String sdp,
                          final ESdpType sdpType) {
        this.session = session;
        this.bodyOffer = new Offer(new Sdp(sdp, sdpType));
    }
}
