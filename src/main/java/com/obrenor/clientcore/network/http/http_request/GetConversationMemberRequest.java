/*
 * Fetches one member of a conversation, identified by conversation id and member id. The
 * constructor stores and logs both ids. send() enqueues the lookup with the auth, session and
 * user-agent headers and the base class's default callback, which passes the Member to the
 * listener, then returns the client reference right away.
 */
package com.obrenor.clientcore.network.http.http_request;

import com.obrenor.clientcore.ICoreAPIActionListener;
import com.obrenor.clientcore.model.member.Member;
import com.obrenor.clientcore.network.http.NexmoClientHttpService;
import com.obrenor.utils.logger.Log;

import retrofit2.Retrofit;

public class GetConversationMemberRequest extends HttpRequest<Member> {
    private final static String TAG = GetConversationMemberRequest.class.getName();

    private final String conversationId;
    private final String memberId;

    public GetConversationMemberRequest(String conversationId, String memberId, ICoreAPIActionListener<Member> listener) {
        super(listener);
        Log.d(TAG, "GetConversationMemberRequest:GetConversationMemberRequest() conversationId: " + conversationId +
                " memberId: " + memberId);

        this.conversationId = conversationId;
        this.memberId = memberId;
    }

    @Override
    public String send(Retrofit retrofit, HeaderData headerData) {
        Log.d(TAG, "GetConversationMemberRequest:send() retrofit: " + retrofit);

        NexmoClientHttpService service = retrofit.create(NexmoClientHttpService.class);

        // The conversation id comes before the member id, matching the constructor's order.
        service.getConversationMemberById(headerData.getAuthToken(),
                headerData.getSessionId(),
                headerData.getUserAgent(),
                conversationId,
                memberId)
                .enqueue(getDefaultCallBack());

        // Returned immediately; the Member arrives only through the listener.
        return getClientReference();
    }
}
