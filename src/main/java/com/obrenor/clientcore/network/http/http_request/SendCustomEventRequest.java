/*
 * Sends a custom event that carries a key-value map into a conversation for a member. Construction
 * stores the ids, the type and the map. send prefixes the type, builds the event body and enqueues
 * the call, returning before the server responds.
 */
package com.obrenor.clientcore.network.http.http_request;

import com.obrenor.clientcore.ICoreAPIActionListener;
import com.obrenor.clientcore.model.request_info.CustomEventInfo;
import com.obrenor.clientcore.network.http.NexmoClientHttpService;
import com.obrenor.utils.logger.Log;

import java.util.HashMap;

import retrofit2.Retrofit;

public class SendCustomEventRequest extends HttpRequest<Void> {
    private static final String TAG = SendTextMessageRequest.class.getName();
    private final String conversationId;
    private final String memberId;
    private final String customType;
    /**
     * Holds the caller's map reference as given, so changes made to that map before send runs end
     * up in the event that is sent.
     */
    private final HashMap customData;

    public SendCustomEventRequest(String conversationId, String memberId, String customType, HashMap<String, Object> customData, ICoreAPIActionListener<Void> listener) {
        super(listener);
        Log.d(TAG, "SendTextMessageRequest:SendCustomEventRequest() conversationId: " + conversationId + " memberId: " + memberId);
        this.conversationId = conversationId;
        this.memberId = memberId;
        this.customType = customType;
        this.customData = customData;
    }

    @Override
    public String send(Retrofit retrofit, HeaderData headerData) {
        Log.d(TAG, "SendTextMessageRequest:send() retrofit: " + retrofit);
        NexmoClientHttpService service = retrofit.create(NexmoClientHttpService.class);
        // The event type sent is the caller's type with a custom: prefix added, so a customType of
        // ring is sent as custom:ring.
        CustomEventInfo event = new CustomEventInfo(memberId, "custom:"+customType, customData);
        service.sendCustomEvent(headerData.getAuthToken(),
                headerData.getSessionId(),
                headerData.getUserAgent(),
                conversationId,
                event).enqueue(getDefaultCallBack());

        return getClientReference();
    }
}
