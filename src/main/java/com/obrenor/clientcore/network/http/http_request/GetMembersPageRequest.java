/*
 * Fetches one page of a conversation's member summaries over HTTP. The constructor stores the
 * range, size, order and cursor. send() creates the service, reads the three header values and
 * enqueues the call with HttpRequest's default callback, which reports the page or an error to the
 * stored listener. send() returns the client reference before the response arrives.
 */
package com.obrenor.clientcore.network.http.http_request;

import com.obrenor.client.NexmoPageOrder;
import com.obrenor.clientcore.ICoreAPIActionListener;
import com.obrenor.clientcore.model.PageResponse;
import com.obrenor.clientcore.model.member.MemberSummary;
import com.obrenor.clientcore.network.http.NexmoClientHttpService;
import com.obrenor.utils.logger.Log;

import retrofit2.Retrofit;

public class GetMembersPageRequest extends HttpRequest<PageResponse<MemberSummary>> {

    private static final String TAG = GetEventsPageRequest.class.getName();

    private final String conversationId;
    /**
     * Boxed so that null stands for an unset bound. Both bounds and the cursor go to the service
     * unchanged.
     */
    private final Integer startId;
    private final Integer endId;
    private final Integer pageSize;
    private final NexmoPageOrder order;
    private final String cursor;

    public GetMembersPageRequest(final String conversationId,
                                 Integer startId,
                                 Integer endId,
                                 Integer pageSize,
                                 final NexmoPageOrder order,
                                 final String cursor,
                                 ICoreAPIActionListener<PageResponse<MemberSummary>> listener) {
        super(listener);
        this.conversationId = conversationId;
        this.startId = startId;
        this.endId = endId;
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

        // A null page size becomes 10, and a null order is passed as null. The order value comes
        // from order.getValue(). The call is enqueued, so the outcome reaches only the listener.
        service.getMembersPage(
                authToken,
                sessionId,
                userAgent,
                conversationId,
                startId,
                endId,
                pageSize != null ? pageSize : 10,
                order != null ? order.getValue() : null,
                cursor
        ).enqueue(getDefaultCallBack());

        // The returned reference exists before the request completes.
        return getClientReference();
    }
}
