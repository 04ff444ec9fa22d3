/*
 * Package-private request payload that carries only the sender's member id, which Gson writes
 * under the key from.
 */
package com.obrenor.clientcore.model.request_info;

import com.google.gson.annotations.SerializedName;

/**
 * Transaction data for event information.
 */
class EventInfo extends RequestInfo {
    @SerializedName("from")
    private final String memberId;

    public EventInfo(final String memberId) {
        this.memberId = memberId;
    }

    public String getMemberId() {
        return memberId;
    }
}
