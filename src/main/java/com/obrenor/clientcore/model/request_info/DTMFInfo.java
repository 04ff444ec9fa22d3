/*
 * Request payload for sending DTMF digits, which Gson writes as a type fixed to audio:dtmf, the
 * sending member id under from, and a body holding the digit and a channel object.
 */
package com.obrenor.clientcore.model.request_info;

import com.google.gson.annotations.SerializedName;

public class DTMFInfo extends RequestInfo {

    @SerializedName("type")
    private final String type;
    @SerializedName("from")
    private final String memberId;

    class Channel {
        @SerializedName("type")
        private String type;
        @SerializedName("id")
        private String rtcId;

        Channel(String type, String rtcId) {
            this.type = type;
            this.rtcId = rtcId;
        }
    }

    class Body {
        @SerializedName("digit")
        private String digit;

        @SerializedName("channel")
        private Channel channel;

        Body(String digit, Channel channel) {
            this.digit = digit;
            this.channel = channel;
        }
    }

    @SerializedName("body")
    private final Body body;

    /**
     * The type argument goes into the channel, not the top-level type; for example ("m1", "5",
     * "app", "r1") gives from m1, body digit 5, and channel type app with id r1.
     */
    public DTMFInfo(final String memberId, final String digits,
                    final String type, final String rtcId) {
        this.type = "audio:dtmf";
        this.memberId = memberId;
        Channel channel = new Channel(type, rtcId);
        this.body = new Body(digits, channel);
    }

}
