/*
 * Fetches one page of a conversation's events over HTTP. The constructor only stores the paging
 * filters. send() builds the service from the given Retrofit, reads the three header values and
 * enqueues the call. The result later reaches the constructor's listener through HttpRequest's
 * default callback, while send() returns the client reference at once, before any response.
 */
package com.obrenor.clientcore.network.http.http_request;

import com.obrenor.client.NexmoPageOrder;
import com.obrenor.clientcore.ICoreAPIActionListener;
import com.obrenor.clientcore.model.PageResponse;
import com.obrenor.clientcore.model.events.Event;
import com.obrenor.clientcore.network.http.NexmoClientHttpService;
import com.obrenor.utils.logger.Log;

import retrofit2.Retrofit;

public class GetEventsPageRequest extends HttpRequest<PageResponse<Event>> {

    private static final String TAG = GetEventsPageRequest.class.getName();

    private final String conversationId;
    /**
     * Boxed integers let null mean an unset bound. These bounds, cursor and eventType are passed
     * to the service exactly as stored, null included.
     */
    private final Integer startId;
    private final Integer endId;
    private final Integer pageSize;
    private final NexmoPageOrder order;
    private final String cursor;
    private final String eventType;

    public GetEventsPageRequest(final String conversationId,
                                Integer startId,
                                Integer endId,
                                Integer pageSize,
                                final NexmoPageOrder order,
                                final String cursor,
                                final String eventType,
                                ICoreAPIActionListener<PageResponse<Event>> listener) {
        super(listener);
        this.conversationId = conversationId;
        this.startId = startId;
        this.endId = endId;
        this.pageSize = pageSize;
        this.order = order;
        this.cursor = cursor;
        this.eventType = eventType;
    }

    @Override
    public String send(Retrofit retrofit, HeaderData headerData) {

        Log.d(TAG, TAG + ":send() retrofit: " + retrofit);
        NexmoClientHttpService service = retrofit.create(NexmoClientHttpService.class);

        String authToken = headerData.getAuthToken();
        String sessionId = headerData.getSessionId();
        String userAgent = headerData.getUserAgent();

        // A null page size falls back to 10, so null sends 10 and 25 sends 25. A null order is
        // sent as null rather than as a default order value. enqueue runs the call asynchronously,
        // so send never waits on the network.
        service.getEventsPage(
                authToken,
                sessionId,
                userAgent,
                conversationId,
                startId,
                endId,
                pageSize != null ? pageSize : 10,
                order != null ? order.getValue() : null,
                cursor,
                eventType
        ).enqueue(getDefaultCallBack());

        // The caller gets this id to match the later listener callback with this request.
        return getClientReference();
    }
}
