/*
 * Sends DTMF input for a member on an RTC leg of a conversation. The constructor stores the ids,
 * the digit string and the type without logging them. send packs the member id, digit, type and
 * RTC id into one body, adds the header values and the conversation id, and enqueues the call.
 */
package com.obrenor.clientcore.network.http.http_request;

import com.obrenor.clientcore.ICoreAPIActionListener;
import com.obrenor.clientcore.model.request_info.DTMFInfo;
import com.obrenor.clientcore.network.http.NexmoClientHttpService;
import com.obrenor.utils.Log;

import retrofit2.Retrofit;

public class SendDTMFRequest extends HttpRequest<Void> {
    private static final String TAG = SendDTMFRequest.class.getName();
    private final String conversationId;
    private final String memberId;
    private final String digit;
    private final String type;
    private final String rtcId;

    public SendDTMFRequest(final String conversationId, final String memberId, final String digit, final String type, final String rtcId, final ICoreAPIActionListener<Void> listener) {
        super(listener);
        this.conversationId = conversationId;
        this.memberId = memberId;
        this.digit = digit;
        this.type = type;
        this.rtcId = rtcId;
    }


    @Override
    public String send(Retrofit retrofit, HeaderData headerData) {
        Log.d(TAG, "SendTextMessageRequest:send() retrofit: " + retrofit);
        NexmoClientHttpService service = retrofit.create(NexmoClientHttpService.class);
        // The body's argument order is member id, digit, type, RTC id; because all four are
        // strings, swapping two of them would still compile but fill the wrong fields.
        DTMFInfo dtmfInfo = new DTMFInfo(memberId, digit, type, rtcId);
        service.sendDTMF(headerData.getAuthToken(),
                headerData.getSessionId(),
                headerData.getUserAgent(),
                conversationId,
                dtmfInfo).enqueue(getDefaultCallBack());
        return getClientReference();
    }
}
