/*
 * Fetches a conversation by id through the with-all-members endpoint. The constructor stores the
 * id. send() enqueues that call with the auth, session and user-agent headers and the base class's
 * default callback, which hands the resulting Conversation to the listener, then returns the
 * client reference without waiting.
 */
package com.obrenor.clientcore.network.http.http_request;

import com.obrenor.clientcore.ICoreAPIActionListener;
import com.obrenor.clientcore.model.conversation.Conversation;
import com.obrenor.clientcore.network.http.NexmoClientHttpService;
import com.obrenor.utils.logger.Log;

import retrofit2.Retrofit;

public class GetConversationInfoWithAllMembersRequest extends HttpRequest<Conversation> {

    private final static String TAG = GetConversationInfoWithAllMembersRequest.class.getName();

    private final String conversationId;

    public GetConversationInfoWithAllMembersRequest(String conversationId, ICoreAPIActionListener<Conversation> listener) {
        super(listener);
        Log.d(TAG, "GetConversationInfoWithAllMembersRequest:GetConversationInfoWithAllMembersRequest() conversationId: " + conversationId);
        this.conversationId = conversationId;
    }

    @Override
    public String send(Retrofit retrofit, HeaderData headerData) {
        Log.d(TAG, "GetConversationInfoWithAllMembersRequest:send() retrofit: " + retrofit);

        NexmoClientHttpService service = retrofit.create(NexmoClientHttpService.class);

        // Only the service method differs from the plain conversation-info request; the arguments
        // and callback are the same.
        service.getConversationInfoWithAllMembers(headerData.getAuthToken(),
                headerData.getSessionId(),
                headerData.getUserAgent(),
                conversationId)
                .enqueue(getDefaultCallBack());

        // The Conversation is delivered later through the listener, not through this return value.
        return getClientReference();
    }
}
