/*
 * Creates a knocking over HTTP from an RTC id, a user name, a phone number and custom data. send()
 * wraps these values with the client reference into a KnockingNewInfo body and enqueues the create
 * call. The KnockingCreateResponse reaches the listener through the default callback.
 */
package com.obrenor.clientcore.network.http.http_request;

import com.obrenor.clientcore.ICoreAPIActionListener;
import com.obrenor.clientcore.model.KnockingCreateResponse;
import com.obrenor.clientcore.model.request_info.KnockingNewInfo;
import com.obrenor.clientcore.network.http.NexmoClientHttpService;
import com.obrenor.utils.logger.Log;

import java.util.HashMap;

import retrofit2.Retrofit;

public class KnockingNewRequest extends HttpRequest<KnockingCreateResponse> {

    private static final String TAG = KnockingNewRequest.class.getName();

    private final String rtcId;
    private final String userName;
    private final String phoneNumber;
    private final HashMap<String, Object> customData;

    public KnockingNewRequest(final String rtcId,
                              final String userName,
                              final String phoneNumber,
                              final HashMap<String, Object> customData,
                              final ICoreAPIActionListener<KnockingCreateResponse> listener) {
        super(listener);
        this.rtcId = rtcId;
        this.userName = userName;
        this.phoneNumber = phoneNumber;
        this.customData = customData;
    }

    @Override
    public String send(Retrofit retrofit, HeaderData headerData) {

        Log.d(TAG, "KnockingNewRequest:send() retrofit: " + retrofit);
        NexmoClientHttpService service = retrofit.create(NexmoClientHttpService.class);

        // The client reference sent in the body is the same id that send returns, so the caller's
        // id also travels to the server. The literal "app" is always passed in the third position,
        // and the customData map is passed by reference.
        KnockingNewInfo request = new KnockingNewInfo(getClientReference(), rtcId, "app", userName, phoneNumber, customData);

        service.KnockingCreate(headerData.getAuthToken(), headerData.getSessionId(), headerData.getUserAgent(), request).enqueue(getDefaultCallBack());

        return getClientReference();
    }
}
