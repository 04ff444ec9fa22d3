/*
 * Removes a member from a conversation over HTTP. The constructor logs and stores the two ids.
 * send() enqueues the removal with the session headers and HttpRequest's default callback, then
 * returns the client reference. Success or failure reaches the Void listener later.
 */
package com.obrenor.clientcore.network.http.http_request;

import com.obrenor.clientcore.ICoreAPIActionListener;
import com.obrenor.clientcore.network.http.NexmoClientHttpService;
import com.obrenor.utils.logger.Log;

import retrofit2.Retrofit;

public class RemoveMemberRequest extends HttpRequest<Void> {

    private static final String TAG = RemoveMemberRequest.class.getName();

    private final String conversationId;
    private final String memberId;

    public RemoveMemberRequest(String conversationId, String memberId, ICoreAPIActionListener<Void> listener) {
        super(listener);
        Log.d(TAG, "RemoveMemberRequest:RemoveMemberRequest() conversationId: " + conversationId + " memberId: " + memberId);
        this.conversationId = conversationId;
        this.memberId = memberId;
    }

    @Override
    public String send(Retrofit retrofit, HeaderData headerData) {

        Log.d(TAG, "RemoveMemberRequest:send() retrofit: " + retrofit);
        NexmoClientHttpService service = retrofit.create(NexmoClientHttpService.class);

        String authToken = headerData.getAuthToken();
        String sessionId = headerData.getSessionId();
        String userAgent = headerData.getUserAgent();

        // The conversation id comes before the member id. Both are Strings, so swapping them would
        // still compile.
        service.removeMemberFromConversation(authToken, sessionId, userAgent, conversationId, memberId).enqueue(getDefaultCallBack());

        return getClientReference();
    }
}
