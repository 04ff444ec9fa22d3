/*
 * Sends an HTTP delete for a knocking by its id. The constructor stores the id. send() enqueues
 * the call with the session headers and the default callback, so the Void listener hears the
 * outcome later, and it returns the client reference at once.
 */
package com.obrenor.clientcore.network.http.http_request;

import com.obrenor.clientcore.ICoreAPIActionListener;
import com.obrenor.clientcore.network.http.NexmoClientHttpService;
import com.obrenor.utils.logger.Log;

import retrofit2.Retrofit;

/**
 * Deletes a knocking by id.
 */
public class KnockingDeleteRequest extends HttpRequest<Void> {

    private static final String TAG = KnockingDeleteRequest.class.getName();

    private final String knockingId;

    public KnockingDeleteRequest(final String knockingId, final ICoreAPIActionListener<Void> listener) {
        super(listener);
        this.knockingId = knockingId;
    }

    @Override
    public String send(Retrofit retrofit, HeaderData headerData) {

        Log.d(TAG, "KnockingNewRequest:send() retrofit: " + retrofit);
        NexmoClientHttpService service = retrofit.create(NexmoClientHttpService.class);

        String authToken = headerData.getAuthToken();
        String sessionId = headerData.getSessionId();
        String userAgent = headerData.getUserAgent();

        // The id is passed as given. Errors come only through the listener's onError.
        service.KnockingDelete(authToken, sessionId, userAgent, knockingId).enqueue(getDefaultCallBack());

        return getClientReference();
    }
}
