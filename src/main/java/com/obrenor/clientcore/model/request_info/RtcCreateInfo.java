/*
 * Request payload for creating an RTC transaction, which Gson writes as originating_session, from
 * and a body Offer. The Offer wraps an Sdp built from the SDP text alone. The constructor logs the
 * session, the member id and the full SDP before storing them.
 */
package com.obrenor.clientcore.model.request_info;

import com.google.gson.annotations.SerializedName;
import com.obrenor.clientcore.model.Offer;
import com.obrenor.clientcore.model.Sdp;
import com.obrenor.utils.logger.Log;

import java.io.Serializable;

/**
 * Transaction data used at creating RTC transactions.
 */
public class RtcCreateInfo extends RequestInfo implements Serializable {

    private static final String TAG = RtcCreateInfo.class.getName();

    @SerializedName("originating_session")
    private final String sessionId;

    @SerializedName("from")
    private final String fromMemberId;

    @SerializedName("body")
    private final Offer offerBody;

    public RtcCreateInfo(final String sessionId,
                         final String memberId,
                         final String sdp) {

        Log.d(TAG, "RtcCreateInfo:RtcCreateInfo() " +
                "with sessionId: " + sessionId +
                " memberId: " + memberId +
                " sdp: " + sdp);

        this.sessionId = sessionId;
        this.fromMemberId = memberId;
        // Uses the one-argument Sdp constructor, so unlike PrewarmLegInfo no SDP type is passed
        // in.
        this.offerBody = new Offer(new Sdp(sdp));
    }
}
