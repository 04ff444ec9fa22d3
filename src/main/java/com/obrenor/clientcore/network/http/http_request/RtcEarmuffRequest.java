/*
 * Asks the server to switch a member's earmuff state on one RTC leg of a conversation. The
 * constructor only logs and stores the conversation, RTC and member ids and the target state. send
 * later wraps the last three into a request body, passes the auth token, session id and user agent
 * from the header data along with the conversation id, and enqueues the call asynchronously.
 */
package com.obrenor.clientcore.network.http.http_request;

import com.obrenor.clientcore.ICoreAPIActionListener;
import com.obrenor.clientcore.model.enums.EEarmuffState;
import com.obrenor.clientcore.model.request_info.RtcEarmuffInfo;
import com.obrenor.clientcore.network.http.NexmoClientHttpService;
import com.obrenor.utils.logger.Log;

import retrofit2.Retrofit;

public class RtcEarmuffRequest extends HttpRequest<Void> {
    private static final String TAG = RtcEarmuffRequest.class.getName();
    private final String conversationId;
    private final String rtcId;
    private final String memberId;
    private final EEarmuffState earmuffState;

    public RtcEarmuffRequest(final String conversationId, final String rtcId, final String memberId, final EEarmuffState earmuffState, final ICoreAPIActionListener<Void> listener) {
        super(listener);
        Log.d(TAG, "RtcEarmuffRequest:RtcEarmuffRequest() conversationId: " + conversationId + " rtcId: " + rtcId + " memberId: " + memberId + " earmuffState: " + earmuffState);
        this.conversationId = conversationId;
        this.rtcId = rtcId;
        this.memberId = memberId;
        this.earmuffState = earmuffState;
    }

    @Override
    public String send(Retrofit retrofit, HeaderData headerData) {
        Log.d(TAG, "RtcEarmuffRequest:send() retrofit: " + retrofit);
        NexmoClientHttpService service = retrofit.create(NexmoClientHttpService.class);
        // The body's order is member id, RTC id, state; the conversation id is not in the body but
        // goes to rtcEarmuff as its own argument.
        RtcEarmuffInfo rtcEarmuffInfo = new RtcEarmuffInfo(memberId, rtcId, earmuffState);
        service.rtcEarmuff(headerData.getAuthToken(),
                headerData.getSessionId(),
                headerData.getUserAgent(),
                conversationId,
                rtcEarmuffInfo).enqueue(getDefaultCallBack());

        return getClientReference();
    }
}
