/*
 * Adds a user to a conversation over HTTP and reports the id of the new member. The constructor
 * stores the conversation, the user (by id, by name or both) and the member action. send() wraps
 * the user fields in a MemberInfo body and enqueues the call through a Retrofit-created service
 * with the auth, session and user-agent headers, then returns the client reference at once. The
 * outcome reaches the listener later: the member id string on success, or a general error on any
 * failure.
 */
package com.obrenor.clientcore.network.http.http_request;

import com.obrenor.clientcore.ICoreAPIActionListener;
import com.obrenor.clientcore.action_listener.CoreConversationApiError;
import com.obrenor.clientcore.model.enums.EMemberAction;
import com.obrenor.clientcore.model.member.MemberId;
import com.obrenor.clientcore.model.request_info.MemberInfo;
import com.obrenor.clientcore.network.http.NexmoClientHttpService;
import com.obrenor.utils.logger.Log;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * The result delivered to the listener is the new member's id as a String.
 */
public class AddUserRequest extends HttpRequest<String> {

    private final static String TAG = AddUserRequest.class.getName();

    private final String conversationId;
    private final String userId;
    private final String username;
    private final EMemberAction memberAction;

    public AddUserRequest(String conversationId,
                          String userId,
                          String username,
                          EMemberAction memberAction,
                          ICoreAPIActionListener<String> listener) {
        super(listener);
        // memberAction must be non-null here because getShortName() is called on it; userId and
        // username may each be null and are then left out of the log line.
        Log.d(TAG, "AddUserRequest:AddUserRequest() conversationId: " + conversationId +
                (userId != null ? " userId: " + userId : "") +
                (username != null ? " username: " + username : "") +
                " memberAction: " + memberAction.getShortName());

        this.conversationId = conversationId;
        this.userId = userId;
        this.username = username;
        this.memberAction = memberAction;
    }

    @Override
    public String send(Retrofit retrofit, HeaderData headerData) {
        Log.d(TAG, "AddUserRequest:send() retrofit: " + retrofit);

        NexmoClientHttpService service = retrofit.create(NexmoClientHttpService.class);

        // The request body; the user may be identified by userId, username or both, exactly as
        // passed to the constructor.
        MemberInfo memberInfo = new MemberInfo(userId, username, memberAction);

        // enqueue runs the call asynchronously, so send() returns before any listener callback
        // fires.
        service.addUserToConversation(headerData.getAuthToken(),
                headerData.getSessionId(),
                headerData.getUserAgent(),
                conversationId,
                memberInfo)
                .enqueue(new Callback<MemberId>() {
                    @Override
                    public void onResponse(Call<MemberId> call, final Response<MemberId> response) {
                        if (response.isSuccessful()) {
                            MemberId memberId = response.body();

                            // A 2xx reply with an empty body, or a body without an id, is still
                            // reported as an error, so onSuccess never receives null.
                            if(memberId  == null || memberId.getId() == null) {
                                getListener().onError(CoreConversationApiError.generalError(TAG + " failed", "memberId is null"));
                                return;
                            }

                            getListener().onSuccess(memberId.getId());
                        } else {
                            // The server's error body text becomes the error detail. If reading it
                            // throws IOException, the HTTP status message is used instead. A
                            // missing error body gives a null detail.
                            try {
                                getListener().onError(CoreConversationApiError.generalError(TAG + " failed", response.errorBody() != null ? response.errorBody().string() : null));
                            } catch (IOException e) {
                                getListener().onError(CoreConversationApiError.generalError(TAG + " failed", response.message()));
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<MemberId> call, Throwable t) {
                        // Network or conversion failures end here, with the throwable's message as
                        // the error detail.
                        getListener().onError(CoreConversationApiError.generalError(TAG + " failed", t.getMessage()));
                    }
                });

        // Returned immediately; this is the client reference, not the member id, which arrives
        // only through the listener.
        return getClientReference();
    }
}
