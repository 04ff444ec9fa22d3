/*
 * Creates a conversation over HTTP and reports the new conversation's id. The constructor stores a
 * name and a display name. send() places them in an otherwise empty Conversation body, enqueues
 * the create call with the auth, session and user-agent headers, and returns the client reference
 * at once. The listener later receives the id string on success, or a general error for a failed
 * status, a missing id or a transport failure.
 */
package com.obrenor.clientcore.network.http.http_request;

import com.obrenor.clientcore.ICoreAPIActionListener;
import com.obrenor.clientcore.action_listener.CoreConversationApiError;
import com.obrenor.clientcore.model.conversation.Conversation;
import com.obrenor.clientcore.model.conversation.ConversationId;
import com.obrenor.clientcore.network.http.NexmoClientHttpService;
import com.obrenor.utils.logger.Log;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class CreateConversationRequest extends HttpRequest<String>{

    private final static String TAG = CreateConversationRequest.class.getName();

    private final String conversationDisplayName;
    private final String conversationName;

    /**
     * The name comes before the display name in this parameter list, the reverse of the field
     * order above; callers must pass them in this order.
     */
    public CreateConversationRequest(String conversationName,
                                     String conversationDisplayName,
                                     ICoreAPIActionListener<String> listener) {
        super(listener);
        Log.d(TAG, "CreateConversationRequest:CreateConversationRequest() with conversationDisplayName: " + conversationDisplayName +
                " conversationName: " + conversationName);
        this.conversationDisplayName = conversationDisplayName;
        this.conversationName =  conversationName;
    }

    @Override
    public String send(Retrofit retrofit, HeaderData headerData) {
        Log.d(TAG, "CreateConversationRequest:send() retrofit: " + retrofit);

        NexmoClientHttpService service = retrofit.create(NexmoClientHttpService.class);

        // Only name and display name are set; the other five constructor arguments are passed as
        // null.
        Conversation conversation = new Conversation(null, conversationName, conversationDisplayName, null, null, null, null);

        // enqueue is asynchronous, so send() returns before the response is handled.
        service.createConversation(headerData.getAuthToken(),
                headerData.getSessionId(),
                headerData.getUserAgent(),
                conversation)
                .enqueue(new Callback<ConversationId>() {
                    @Override
                    public void onResponse(Call<ConversationId> call, final Response<ConversationId> response) {
                        if (response.isSuccessful()) {
                            ConversationId conversationId = response.body();

                            // An empty body or an id-less body on a successful status is reported
                            // as an error rather than as success with null.
                            if(conversationId == null || conversationId.getId() == null) {
                                getListener().onError(CoreConversationApiError.generalError(TAG + " failed", "conversationId is null"));
                                return;
                            }

                            getListener().onSuccess(conversationId.getId());
                        } else {
                            // The detail is the error body text (null if there is none), falling
                            // back to the HTTP status message if reading that text throws
                            // IOException.
                            try {
                                getListener().onError(CoreConversationApiError.generalError(TAG + " failed", response.errorBody() != null ? response.errorBody().string() : null));
                            } catch (IOException e) {
                                getListener().onError(CoreConversationApiError.generalError(TAG + " failed", response.message()));

                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<ConversationId> call, Throwable t) {
                        // Network or conversion failures pass the throwable's message as the
                        // detail.
                        getListener().onError(CoreConversationApiError.generalError(TAG + " failed", t.getMessage()));
                    }
                });

        // This is the client reference, not the conversation id.
        return getClientReference();
    }
}
