/*
 * Builds the JSON request that sets an earmuff state on an RTC leg: Gson writes the member id, the
 * RTC id nested under "body", and the state's id as "type".
 */
package com.obrenor.clientcore.model.request_info;

import com.google.gson.annotations.SerializedName;
import com.obrenor.clientcore.model.enums.EEarmuffState;
import com.obrenor.utils.logger.Log;

public class RtcEarmuffInfo extends RequestInfo {
    private static final String TAG = RtcEarmuffInfo.class.getName();

    @SerializedName("to")
    private final String toMemberId;

    @SerializedName("from")
    private final String fromMemberId;

    @SerializedName("body")
    private final Body body;

    @SerializedName("type")
    private final String type;

    public RtcEarmuffInfo(String memberId, String rtcId, EEarmuffState earmuffState) {
        Log.d(TAG, "RctEarmuffInfo:RtcEarmuffInfo() memberId: " + memberId + " rtcId: "
                + rtcId + " earmuffState: " + earmuffState);
        // One member id fills both "to" and "from", so the request runs from the member to itself.
        this.fromMemberId = this.toMemberId = memberId;
        this.body = new Body(rtcId);
        // A null earmuffState throws NullPointerException here, after the log line has already
        // run.
        this.type = earmuffState.getId();
    }

    private class Body {
        @SerializedName("rtc_id")
        private final String rtcId;

        Body(String rtcId) {
            this.rtcId = rtcId;
        }
    }
}
