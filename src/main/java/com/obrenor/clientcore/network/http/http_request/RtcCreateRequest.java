/*
 * Creates an RTC in a conversation over HTTP. The constructor stores the conversation id, a
 * session id, a member id and an SDP. send() packs the last three into an RtcCreateInfo body and
 * enqueues the call with the session headers. The created Rtc reaches the listener through the
 * default callback, and send() returns the client reference.
 */
package com.obrenor.clientcore.network.http.http_request;

import com.obrenor.clientcore.ICoreAPIActionListener;
import com.obrenor.clientcore.model.events.Rtc;
import com.obrenor.clientcore.model.request_info.RtcCreateInfo;
import com.obrenor.clientcore.network.http.NexmoClientHttpService;
import com.obrenor.utils.logger.Log;

import retrofit2.Retrofit;

public class RtcCreateRequest extends HttpRequest<Rtc> {

    private static final String TAG = RtcCreateRequest.class.getName();

    private final String conversationId;
    /**
     * This value goes into the body, separate from the session id that headerData supplies for the
     * header.
     */
    private final String sessionId;
    private final String memberId;
    private final String sdp;

    public RtcCreateRequest(final String conversationId,
                            final String sessionId,
                            final String memberId,
                            final String sdp,
                            final ICoreAPIActionListener<Rtc> listener) {
        super(listener);
        this.conversationId = conversationId;
        this.sessionId = sessionId;
        this.memberId = memberId;
        this.sdp = sdp;
    }

    @Override
    public String send(Retrofit retrofit, HeaderData headerData) {

        Log.d(TAG, "RtcCreateRequest:send() retrofit: " + retrofit);
        NexmoClientHttpService service = retrofit.create(NexmoClientHttpService.class);

        // The conversation id stays out of the body because it is passed to createRTC separately.
        RtcCreateInfo request = new RtcCreateInfo(sessionId, memberId, sdp);

        // The header session id from headerData and the stored sessionId are sent independently,
        // and nothing here checks that they match.
        service.createRTC(headerData.getAuthToken(), headerData.getSessionId(), headerData.getUserAgent(), conversationId, request).enqueue(getDefaultCallBack());

        return getClientReference();
    }
}
