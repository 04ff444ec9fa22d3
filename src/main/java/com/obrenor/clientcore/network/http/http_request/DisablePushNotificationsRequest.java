/*
 * Turns off push notifications for this device. The device id is taken from the Android Context in
 * the constructor. send() passes that id with the auth, session and user-agent headers to the
 * disable call, enqueued with the base class's default callback, and returns the client reference
 * right away.
 */
package com.obrenor.clientcore.network.http.http_request;

import android.content.Context;

import com.obrenor.clientcore.ICoreAPIActionListener;
import com.obrenor.clientcore.network.http.NexmoClientHttpService;
import com.obrenor.clientcore.utils.DeviceProperties;
import com.obrenor.utils.logger.Log;

import retrofit2.Retrofit;

public class DisablePushNotificationsRequest extends HttpRequest<Void>{

    private final static String TAG = com.obrenor.clientcore.network.http.http_request.DisablePushNotificationsRequest.class.getName();

    private final String deviceId;

    public DisablePushNotificationsRequest(Context context,
                                           ICoreAPIActionListener<Void> listener) {
        super(listener);

        // The id is resolved once at construction, so the Context is not kept by this request.
        deviceId = DeviceProperties.getDeviceId(context);

        Log.d(TAG, "DisablePushNotificationsRequest:DisablePushNotificationsRequest() " + toString());
    }

    @Override
    public String send(Retrofit retrofit, HeaderData headerData) {
        Log.d(TAG, "DisablePushNotificationsRequest:send() retrofit: " + retrofit);

        NexmoClientHttpService service = retrofit.create(NexmoClientHttpService.class);

        // The device id is the only request-specific argument; no request body object is built.
        service.disablePushNotifications(headerData.getAuthToken(),
                headerData.getSessionId(),
                headerData.getUserAgent(),
                deviceId)
                .enqueue(getDefaultCallBack());

        // Returned before the server answers; the result reaches the Void listener.
        return getClientReference();
    }
}
