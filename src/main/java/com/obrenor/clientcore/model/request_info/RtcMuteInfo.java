/*
 * Builds the JSON request that sets a mute state on an RTC leg, the same shape as the earmuff
 * request but typed by the suspend state's id.
 */
package com.obrenor.clientcore.model.request_info;

import com.google.gson.annotations.SerializedName;
import com.obrenor.clientcore.model.enums.ESuspendState;
import com.obrenor.utils.logger.Log;

public class RtcMuteInfo extends RequestInfo {
    private static final String TAG = RtcMuteInfo.class.getName();

    @SerializedName("to")
    private final String toMemberId;

    @SerializedName("from")
    private final String fromMemberId;

    @SerializedName("body")
    private final Body body;

    @SerializedName("type")
    private final String type;

    public RtcMuteInfo(String memberId, String rtcId, ESuspendState muteState) {
        Log.d(TAG, "RctMuteInfo:RtcMuteInfo() memberId: " + memberId + " rtcId: "
                + rtcId + " muteState: " + muteState);
        // Sender and recipient are the same member.
        this.fromMemberId = this.toMemberId = memberId;
        this.body = new Body(rtcId);
        // The wire type comes from muteState.getId(), so a null state throws NullPointerException.
        this.type = muteState.getId();
    }

    private class Body {
        @SerializedName("rtc_id")
        private final String rtcId;

        Body(String rtcId) {
            this.rtcId = rtcId;
        }
    }
}
