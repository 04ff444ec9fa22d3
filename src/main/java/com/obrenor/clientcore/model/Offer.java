package com.obrenor.clientcore.model;

import com.google.gson.annotations.SerializedName;

/**
 * Request body that carries a local media description: {"offer": {"sdp": ..., "type": ...}}.
 */
public class Offer {

    @SerializedName("offer")
    private final Sdp offer;

    public Offer(final Sdp offer) {
        this.offer = offer;
    }
}
