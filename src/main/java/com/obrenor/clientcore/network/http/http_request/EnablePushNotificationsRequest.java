/*
 * Registers this device for push notifications. The constructor resolves the device type and the
 * device id (the id from the given Context) and keeps the push token and the optional
 * time-to-live. send() packs the client reference, token, device type and TTL into a
 * PushNotificationsInfo body, passes the device id as a separate argument, enqueues the call with
 * the base class's default callback, and returns the client reference immediately.
 */
package com.obrenor.clientcore.network.http.http_request;

import android.content.Context;

import com.obrenor.clientcore.ICoreAPIActionListener;
import com.obrenor.clientcore.model.request_info.PushNotificationsInfo;
import com.obrenor.clientcore.network.http.NexmoClientHttpService;
import com.obrenor.clientcore.utils.DeviceProperties;
import com.obrenor.utils.logger.Log;

import retrofit2.Retrofit;

public class EnablePushNotificationsRequest extends HttpRequest<Void> {

    private final static String TAG = EnablePushNotificationsRequest.class.getName();

    private final String deviceToken;

    /**
     * An Integer, so it may be null; it is handed to PushNotificationsInfo unchanged.
     */
    private final Integer pushNotificationTTL;

    private final String deviceId;

    private final String deviceType;

    public EnablePushNotificationsRequest(String deviceToken,
                                          Integer pushNotificationTTL,
                                          Context context,
                                          ICoreAPIActionListener<Void> listener) {
        super(listener);

        // Both device values are read once at construction; the Context is not stored.
        this.deviceType = DeviceProperties.getDeviceType();
        this.deviceId = DeviceProperties.getDeviceId(context);
        this.deviceToken = deviceToken;
        this.pushNotificationTTL = pushNotificationTTL;

        Log.d(TAG, "EnablePushNotificationsRequest:EnablePushNotificationsRequest() " + toString());
    }

    @Override
    public String send(Retrofit retrofit, HeaderData headerData) {
        Log.d(TAG, "EnablePushNotificationsRequest:send() retrofit: " + retrofit);

        NexmoClientHttpService service = retrofit.create(NexmoClientHttpService.class);

        // The client reference placed in this body is the same value that send() returns.
        PushNotificationsInfo pushNotificationsInfo = new PushNotificationsInfo(getClientReference(), deviceToken, deviceType, pushNotificationTTL);

        // The device id travels as its own argument, not inside the body.
        service.enablePushNotifications(headerData.getAuthToken(),
                headerData.getSessionId(),
                headerData.getUserAgent(),
                deviceId,
                pushNotificationsInfo)
                .enqueue(getDefaultCallBack());

        // The enablement result is reported only through the Void listener.
        return getClientReference();
    }
}
