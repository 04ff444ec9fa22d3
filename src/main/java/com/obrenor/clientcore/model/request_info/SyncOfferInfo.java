/*
 * Pairs an Sdp offer with a sync flag for Gson; every instance from this constructor sends "sync":
 * true.
 */
package com.obrenor.clientcore.model.request_info;

import com.google.gson.annotations.SerializedName;
import com.obrenor.clientcore.model.Sdp;

public class SyncOfferInfo {
    @SerializedName("offer")
    private final Sdp sdpOffer;

    @SerializedName("sync")
    private final boolean isSync;

    public SyncOfferInfo(Sdp sdpOffer) {
        this.sdpOffer = sdpOffer;

        this.isSync = true;
    }
}
