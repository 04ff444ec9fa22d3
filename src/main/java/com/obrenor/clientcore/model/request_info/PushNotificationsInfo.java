/*
 * Request payload for registering a device for push notifications, which Gson writes as
 * device_token, device_type and device_push_ttl. The constructor logs the token and device type
 * and stores all three values.
 */
package com.obrenor.clientcore.model.request_info;

import com.google.gson.annotations.SerializedName;
import com.obrenor.utils.logger.Log;

/**
 * Transaction data for push notifications information.
 */
public class PushNotificationsInfo extends RequestInfo {

    private final static String TAG = PushNotificationsInfo.class.getName();

    @SerializedName("device_token")
    private final String deviceToken;
    @SerializedName("device_type")
    private final String deviceType;
    /**
     * Boxed Integer, so a null TTL leaves device_push_ttl out of the JSON by Gson's default.
     */
    @SerializedName("device_push_ttl")
    private final Integer pushNotificationTTL;

    public PushNotificationsInfo(
            final String clientRef,
            final String deviceToken,
            final String deviceType,
            final Integer pushNotificationTTL) {

        Log.d(TAG, "PushNotificationsInfo:PushNotificationsInfo() " +
                "with deviceToken: " + deviceToken +
                " deviceType: " + deviceType);

        this.deviceToken = deviceToken;
        this.deviceType = deviceType;
        this.pushNotificationTTL = pushNotificationTTL;
    }

    @Override
    public String toString() {
        return "PushNotificationsInfo{" +
                "deviceToken='" + deviceToken + '\'' +
                ", deviceType='" + deviceType + '\'' +
                ", pushNotificationTTL='" + pushNotificationTTL + '\'' +
                '}';
    }
}
