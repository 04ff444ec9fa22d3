/*
 * Holds SDP text and an optional type. The single-argument constructor leaves type null, and the
 * other stores the enum's wire name, e.g. "offer".
 */
package com.obrenor.clientcore.model;

import com.obrenor.clientcore.media.enums.ESdpType;

public class Sdp {
    private final String sdp;
    private final String type;

    public Sdp(final String sdp) {
        this.sdp = sdp;
        this.type = null;
    }

    public Sdp(final String sdp,
               final ESdpType type) {
        this.sdp = sdp;
        this.type = type.getName();
    }
}
