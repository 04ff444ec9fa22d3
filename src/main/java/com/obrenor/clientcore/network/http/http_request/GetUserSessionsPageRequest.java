/*
 * Fetches one page of a user's sessions over HTTP, using an optional size, order and cursor. The
 * constructor stores these values. send() creates the service, reads the three header values and
 * enqueues the call. The page or an error then reaches the listener through HttpRequest's default
 * callback, and send() returns the client reference at once.
 */
package com.obrenor.clientcore.network.http.http_request;

import com.obrenor.client.NexmoPageOrder;
import com.obrenor.clientcore.ICoreAPIActionListener;
import com.obrenor.clientcore.model.PageResponse;
import com.obrenor.clientcore.model.user.UserSession;
import com.obrenor.clientcore.network.http.NexmoClientHttpService;
import com.obrenor.utils.Log;

import retrofit2.Retrofit;

public class GetUserSessionsPageRequest extends HttpRequest<PageResponse<UserSession>> {

    private static final String TAG = GetUserSessionsPageRequest.class.getName();

    private final String userId;
    /**
     * Null means no size was given. send() replaces it with 10.
     */
    private final Integer pageSize;
    private final NexmoPageOrder order;
    private final String cursor;

    public GetUserSessionsPageRequest(final String userId,
                                      final Integer pageSize,
                                      final NexmoPageOrder order,
                                      final String cursor,
                                      ICoreAPIActionListener<PageResponse<UserSession>> listener) {
        super(listener);
        this.userId = userId;
        this.pageSize = pageSize;
        this.order = order;
        this.cursor = cursor;
    }

    @Override
    public String send(Retrofit retrofit, HeaderData headerData) {

        Log.d(TAG, TAG + ":send() retrofit: " + retrofit);
        NexmoClientHttpService service = retrofit.create(NexmoClientHttpService.class);

        String authToken = headerData.getAuthToken();
        String sessionId = headerData.getSessionId();
        String userAgent = headerData.getUserAgent();

        // A null page size is sent as 10, and a non-null value is sent unchanged. A null order is
        // sent as null, and any other order is sent as its getValue(). The cursor is passed
        // through as stored.
        service.getUserSessionsPage(
                authToken,
                sessionId,
                userAgent,
                userId,
                pageSize != null ? pageSize : 10,
                order != null ? order.getValue() : null,
                cursor)
                .enqueue(getDefaultCallBack());

        // Returned before the response arrives.
        return getClientReference();
    }
}
