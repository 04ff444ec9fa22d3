/*
 * Request payload for a custom event, which Gson writes as from, type and body. The body is the
 * caller's map, kept as the same reference, so any change made to that map before serialization
 * shows up in the sent body. Values in the map may be of any type Gson can serialize. A null map
 * leaves body out, since Gson drops null fields by default.
 */
package com.obrenor.clientcore.model.request_info;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;

/**
 * Transaction data for custom event
 */
public class CustomEventInfo extends RequestInfo {
    @SerializedName("from")
    private final String memberId;
    @SerializedName("type")
    private final String customType;
    @SerializedName("body")
    private final HashMap<String, Object> body;

    /**
     * customData is stored without copying; the caller should not change the map while this object
     * may still be serialized.
     */
    public CustomEventInfo(final String memberId, final String customType,
                           final HashMap<String, Object> customData) {
        this.memberId = memberId;
        this.customType = customType;
        this.body = customData;
    }

    public String getMemberId() {
        return memberId;
    }

    public String getCustomType() {
        return customType;
    }

    public HashMap<String, Object> getBody() {
        return body;
    }

    @Override
    public String toString() {
        return "TextMessageInfo{" +
                "memberId='" + memberId + '\'' +
                ", customType='" + customType + '\'' +
                ", body=" + body +
                '}';
    }

    private class Body {
        private final HashMap<String, Object> customData;

        Body(final HashMap customData) {
            this.customData = customData;
        }

        public HashMap getCustomData() {
            return customData;
        }

        @Override
        public String toString() {
            return "body{" +
                    "customData='" + customData + '\'' +
                    '}';
        }
    }
}
