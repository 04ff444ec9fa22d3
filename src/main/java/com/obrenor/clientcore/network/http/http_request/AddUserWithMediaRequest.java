/*
 * Adds a user to a conversation together with media settings, and reports the id of the new
 * member. The constructor stores the conversation, the user id and/or name, the member action, and
 * the mute and earmuff flags. send() builds a MemberMediaInfo body that also carries the client
 * reference, enqueues it on the add-with-media endpoint with the auth, session and user-agent
 * headers, and returns that same client reference at once. The listener later receives the member
 * id on success, or a general error on any failure.
 */
package com.obrenor.clientcore.network.http.http_request;

import com.obrenor.clientcore.ICoreAPIActionListener;
import com.obrenor.clientcore.action_listener.CoreConversationApiError;
import com.obrenor.clientcore.model.enums.EMemberAction;
import com.obrenor.clientcore.model.member.MemberId;
import com.obrenor.clientcore.model.request_info.MemberMediaInfo;
import com.obrenor.clientcore.network.http.NexmoClientHttpService;
import com.obrenor.utils.logger.Log;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class AddUserWithMediaRequest  extends HttpRequest<String>  {
    private final static String TAG = AddUserWithMediaRequest.class.getName();

    private final String conversationId;
    private final String userId;
    private final String username;
    private final EMemberAction memberAction;

    /**
     * muteOn and earmuffOn are primitives, so the body always carries an explicit true or false
     * for each.
     */
    private final boolean muteOn;
    private final boolean earmuffOn;

    public AddUserWithMediaRequest(String conversationId,
                           String userId,
                           String username,
                           EMemberAction memberAction,
                           boolean muteOn,
                           boolean earmuffOn,
                           ICoreAPIActionListener<String> listener) {
        super(listener);
        // memberAction must be non-null because getShortName() is called on it; a null userId or
        // username is simply omitted from the log.
        Log.d(TAG, "AddUserWithMediaRequest:AddUserWithMediaRequest() conversationId: " + conversationId +
                (userId != null ? " userId: " + userId : "") +
                (username != null ? " username: " + username : "") +
                " memberAction: " + memberAction.getShortName());

        this.conversationId = conversationId;
        this.userId = userId;
        this.username = username;
        this.memberAction = memberAction;

        this.muteOn = muteOn;
        this.earmuffOn = earmuffOn;
    }

    @Override
    public String send(Retrofit retrofit, HeaderData headerData) {
        Log.d(TAG, "AddUserWithMediaRequest:send() retrofit: " + retrofit);

        NexmoClientHttpService service = retrofit.create(NexmoClientHttpService.class);

        // getClientReference() is used twice in send(): it is placed in this body, and it is also
        // send()'s return value.
        MemberMediaInfo memberInfo = new MemberMediaInfo(getClientReference(), userId, username, memberAction, muteOn, earmuffOn);

        // The call is asynchronous; none of the callbacks below has run when send() returns.
        service.addUserWithMediaToConversation(headerData.getAuthToken(),
                headerData.getSessionId(),
                headerData.getUserAgent(),
                conversationId,
                memberInfo)
                .enqueue(new Callback<MemberId>() {
                    @Override
                    public void onResponse(Call<MemberId> call, final Response<MemberId> response) {
                        if (response.isSuccessful()) {
                            MemberId memberId = response.body();

                            // A successful status whose body is empty or lacks an id is turned
                            // into an error, so onSuccess always gets a non-null id.
                            if(memberId  == null || memberId.getId() == null) {
                                getListener().onError(CoreConversationApiError.generalError(TAG + " failed", "memberId is null"));
                                return;
                            }

                            getListener().onSuccess(memberId.getId());
                        } else {
                            try {
                                // The error detail is the server's error body text, or null when
                                // there is no body. If reading the body throws IOException, the
                                // HTTP status message is used instead.
                                getListener().onError(CoreConversationApiError.generalError(TAG + " failed", response.errorBody() != null ? response.errorBody().string() : null));
                            } catch (IOException e) {
                                getListener().onError(CoreConversationApiError.generalError(TAG + " failed", response.message()));
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<MemberId> call, Throwable t) {
                        // Transport or parsing failures report the throwable's message as the
                        // detail.
                        getListener().onError(CoreConversationApiError.generalError(TAG + " failed", t.getMessage()));
                    }
                });

        // Returned before the server answers; the member id comes only through the listener.
        return getClientReference();
    }
}
