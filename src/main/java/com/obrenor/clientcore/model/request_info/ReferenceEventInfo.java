/*
 * Request payload for an event that points at another event, which Gson writes as type, from and a
 * body whose event_id holds the referenced event's id.
 */
package com.obrenor.clientcore.model.request_info;

import com.google.gson.annotations.SerializedName;
import com.obrenor.utils.logger.Log;

/**
 * Transaction data for reference information.
 */
public class ReferenceEventInfo extends RequestInfo {
    @SerializedName("type")
    private final String type;
    @SerializedName("from")
    private final String fromMemberId;
    @SerializedName("body")
    private final Body body;

    private class Body {
        @SerializedName("event_id")
        private final String refEvent;

        Body(final String body) {
            this.refEvent = body;
        }
    }

    /**
     * For example ("t", "m1", "e9") gives type t, from m1 and body {event_id: e9}; the type comes
     * from the caller and is not fixed here.
     */
    public ReferenceEventInfo(final String type, final String memberId,
                              final String refEvent) {

        Log.d("ReferenceEventInfo", "ReferenceEventInfo::ReferenceEventInfo() type:" +
                type + "memberId:" + memberId + " refEvent:" + refEvent);

        this.type = type;
        this.fromMemberId = memberId;
        this.body = new Body(refEvent);
    }
}
