/*
 * Ends one RTC leg of a conversation on behalf of a member. The constructor logs and keeps four
 * identifiers. send passes all four as separate arguments to terminateRTC after the header values,
 * builds no request body object, and enqueues the call asynchronously.
 */
package com.obrenor.clientcore.network.http.http_request;

import com.obrenor.clientcore.ICoreAPIActionListener;
import com.obrenor.clientcore.network.http.NexmoClientHttpService;
import com.obrenor.utils.logger.Log;

import retrofit2.Retrofit;

public class RtcTerminateRequest extends HttpRequest<Void>{
    private static final String TAG = RtcTerminateRequest.class.getName();
    private final String conversationId;
    private final String rtcId;
    private final String fromMemberId;
    /**
     * A session id given by the caller, separate from the one send reads from the header data;
     * terminateRTC receives both.
     */
    private final String sessionId;
    public RtcTerminateRequest(final String conversationId, final String rtcId, final String fromMemberId, final String sessionId, final ICoreAPIActionListener<Void> listener) {
        super(listener);
        Log.d(TAG, "RtcTerminateRequest:RtcTerminateRequest() with conversationId: " + conversationId + " rtcId: " + rtcId +" memberId: "+fromMemberId+" sessionId: "+sessionId);
        Log.d(TAG, "RtcTerminateRequest:RtcTerminateRequest() with conversationId: " + conversationId + " rtcId: " + rtcId);
        this.conversationId = conversationId;
        this.rtcId = rtcId;
        this.fromMemberId = fromMemberId;
        this.sessionId = sessionId;
    }
    @Override
    public String send(Retrofit retrofit, HeaderData headerData) {
        Log.d(TAG, "RtcTerminateRequest:send() retrofit: " + retrofit);
        NexmoClientHttpService service = retrofit.create(NexmoClientHttpService.class);
        // Argument order matters: header auth token, header session id, user agent, then
        // conversation id, RTC id, member id and the constructor's session id.
        service.terminateRTC(headerData.getAuthToken(),
                headerData.getSessionId(),
                headerData.getUserAgent(),
                conversationId,
                rtcId,
                fromMemberId,
                sessionId
               ).enqueue(getDefaultCallBack());

        return getClientReference();
    }
}
