/*
 * Fetches one user's information by id over HTTP. The constructor stores the id. send() enqueues
 * the call with the shared default callback and returns the client reference, so the User arrives
 * later through the listener.
 */
package com.obrenor.clientcore.network.http.http_request;

import com.obrenor.clientcore.ICoreAPIActionListener;
import com.obrenor.clientcore.model.user.User;
import com.obrenor.clientcore.network.http.NexmoClientHttpService;
import com.obrenor.utils.logger.Log;

import retrofit2.Retrofit;

public class GetUserRequest extends HttpRequest<User> {

    private static final String TAG = GetUserRequest.class.getName();

    private final String userId;

    public GetUserRequest(String userId, ICoreAPIActionListener<User> listener) {
        super(listener);
        Log.d(TAG, "GetUserRequest:GetUserRequest() userId: " + userId);
        this.userId = userId;
    }

    @Override
    public String send(Retrofit retrofit, HeaderData headerData) {

        Log.d(TAG, "GetUserRequest:send() retrofit: " + retrofit);
        NexmoClientHttpService service = retrofit.create(NexmoClientHttpService.class);

        String authToken = headerData.getAuthToken();
        String sessionId = headerData.getSessionId();
        String userAgent = headerData.getUserAgent();

        // The user id is passed as given. An error from the server reaches the listener through
        // onError, not as an exception from send.
        service.getUserInfo(authToken, sessionId, userAgent, userId)
                .enqueue(getDefaultCallBack());

        return getClientReference();
    }
}
