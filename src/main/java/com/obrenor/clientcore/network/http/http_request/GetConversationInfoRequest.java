/*
 * Fetches one conversation's details by id. The constructor stores the id. send() enqueues the
 * lookup with the auth, session and user-agent headers and the base class's default callback,
 * which delivers the Conversation to the listener, then returns the client reference at once.
 */
package com.obrenor.clientcore.network.http.http_request;

import com.obrenor.clientcore.ICoreAPIActionListener;
import com.obrenor.clientcore.model.conversation.Conversation;
import com.obrenor.clientcore.network.http.NexmoClientHttpService;
import com.obrenor.utils.logger.Log;

import retrofit2.Retrofit;

public class GetConversationInfoRequest extends HttpRequest<Conversation> {

    private final static String TAG = GetConversationInfoRequest.class.getName();

    private final String conversationId;

    public GetConversationInfoRequest(String conversationId, ICoreAPIActionListener<Conversation> listener) {
        super(listener);
        Log.d(TAG, "GetConversationInfoRequest:GetConversationInfoRequest() conversationId: " + conversationId);
        this.conversationId = conversationId;
    }

    @Override
    public String send(Retrofit retrofit, HeaderData headerData) {
        Log.d(TAG, "GetConversationInfoRequest:send() retrofit: " + retrofit);

        NexmoClientHttpService service = retrofit.create(NexmoClientHttpService.class);

        // Asynchronous; the listener is called after send() has already returned.
        service.getConversationInfo(headerData.getAuthToken(),
                headerData.getSessionId(),
                headerData.getUserAgent(),
                conversationId)
                .enqueue(getDefaultCallBack());

        // Returned immediately; the Conversation itself comes only through the listener.
        return getClientReference();
    }
}
