/*
 * Sends an RTC answer for an existing RTC in a conversation over HTTP. The constructor stores the
 * conversation id, the RTC id and the SDP text. send() wraps that text in an RtcAnswerInfo body,
 * enqueues the call and returns the client reference. The Void listener receives the outcome.
 */
package com.obrenor.clientcore.network.http.http_request;

import com.obrenor.clientcore.ICoreAPIActionListener;
import com.obrenor.clientcore.model.request_info.RtcAnswerInfo;
import com.obrenor.clientcore.network.http.NexmoClientHttpService;
import com.obrenor.utils.logger.Log;

import retrofit2.Retrofit;

public class RtcAnswerRequest extends HttpRequest<Void> {

    private static final String TAG = RtcAnswerRequest.class.getName();

    private final String conversationId;
    private final String rtcId;
    private final String offer;

    public RtcAnswerRequest(final String conversationId, final String rtcId,
                            final String offer, final ICoreAPIActionListener<Void> listener) {
        super(listener);
       this.conversationId = conversationId;
       this.rtcId = rtcId;
       this.offer = offer;
    }

    @Override
    public String send(Retrofit retrofit, HeaderData headerData) {

        Log.d(TAG, "RtcAnswerRequest:send() retrofit: " + retrofit);
        NexmoClientHttpService service = retrofit.create(NexmoClientHttpService.class);

        // The stored value is named offer, but it goes into the body as the only RtcAnswerInfo
        // argument.
        RtcAnswerInfo request = new RtcAnswerInfo(offer);

        // The conversation id and the RTC id both select the target. Only the body carries the
        // SDP.
        service.RTCAnswer(headerData.getAuthToken(), headerData.getSessionId(), headerData.getUserAgent(), conversationId, rtcId, request).enqueue(getDefaultCallBack());

        return getClientReference();
    }
}
