/*
 * Request payload that Gson writes as a channel object, a properties object and client_ref. The
 * constructor takes flat arguments and builds the nested objects itself. The from side always has
 * type app and the to side always has type phone. Only the rtc id, channel type, user, number,
 * custom data and client reference come from the caller.
 */
package com.obrenor.clientcore.model.request_info;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;

public class KnockingNewInfo extends RequestInfo {

    @SerializedName("channel")
    public final Channel channel;

    static class Channel {
        @SerializedName("id")
        public final String rtcId;
        @SerializedName("type")
        public final String type;

        @SerializedName("from")
        public final From from;
        @SerializedName("to")
        public final To to;

        static class To {
            @SerializedName("type")
            public final String type;
            @SerializedName("number")
            public final String number;

            To(final String type, final String number) {
                this.type = type;
                this.number = number;
            }
        }

        static class From {
            @SerializedName("type")
            public final String type;
            @SerializedName("user")
            public final String user;

            From(final String type, final String user) {
                this.type = type;
                this.user = user;
            }
        }

        /**
         * The endpoint types are fixed: from is always "app" with the caller's user, and to is
         * always "phone" with the caller's number.
         */
        Channel(final String rtcId, final String type,
                final String fromUser, final String toNumber) {
            this.rtcId = rtcId;
            this.type = type;
            this.from = new From("app", fromUser);
            this.to = new To("phone", toNumber);
        }
    }

    /**
     * Wraps the custom data map under custom_data; the map is kept by reference, and a null map
     * leaves custom_data out by Gson's default.
     */
    public static class Properties {
        @SerializedName("custom_data")
        public final HashMap<String, Object> customData;

        public Properties(final HashMap<String, Object> customData) {
            this.customData = customData;
        }
    }

    @SerializedName("properties")
    public final Properties properties;

    @SerializedName("client_ref")
    private final String clientReference;

    /**
     * For example ("ref1", "r1", "app", "u1", "N", map) gives client_ref ref1 and a channel with
     * id r1 and type app, from app/u1 and to phone/N.
     */
    public KnockingNewInfo(final String clientReference, final String rtcId,
                           final String type, final String fromUser,
                           final String toNumber, final HashMap<String, Object> customData) {
        this.channel = new Channel(rtcId, type, fromUser, toNumber);
        this.clientReference = clientReference;
        this.properties = new Properties(customData);
    }

}
