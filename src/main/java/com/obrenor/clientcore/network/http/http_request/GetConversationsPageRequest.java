/*
 * Requests one page of conversations for a user, with optional page size, order, state filter and
 * cursor. The constructor only stores these values. send() applies a default page size, turns the
 * order into its wire value, and enqueues the call with the auth, session and user-agent headers
 * and the base class's default callback. That callback delivers a PageResponse of Conversation to
 * the listener, and send() returns the client reference at once.
 */
package com.obrenor.clientcore.network.http.http_request;

import com.obrenor.client.NexmoPageOrder;
import com.obrenor.clientcore.ICoreAPIActionListener;
import com.obrenor.clientcore.model.PageResponse;
import com.obrenor.clientcore.model.conversation.Conversation;
import com.obrenor.clientcore.network.http.NexmoClientHttpService;
import com.obrenor.utils.Log;

import retrofit2.Retrofit;

public class GetConversationsPageRequest extends HttpRequest<PageResponse<Conversation>> {

    private final static String TAG = GetConversationsPageRequest.class.getName();

    private final String userId;

    private final String cursor;

    private final String state;

    private final NexmoPageOrder order;

    private final Integer pageSize;

    /**
     * Any of the paging arguments may be null; send() supplies a default only for pageSize.
     */
    public GetConversationsPageRequest(String userId,
                                       Integer pageSize,
                                       NexmoPageOrder order,
                                       String state,
                                       String cursor,
                                       ICoreAPIActionListener<PageResponse<Conversation>> listener) {
        super(listener);

        this.userId = userId;
        this.pageSize = pageSize;
        this.order = order;
        this.state = state;
        this.cursor = cursor;
    }

    @Override
    public String send(Retrofit retrofit, HeaderData headerData) {
        Log.d(TAG, TAG + ":send() retrofit: " + retrofit);
        NexmoClientHttpService service = retrofit.create(NexmoClientHttpService.class);
        // A null pageSize is sent as 10, and a null order is sent as null instead of calling
        // getValue(). For example, pageSize null with order null sends 10 and a null order. state
        // and cursor are passed exactly as given.
        service.getConversationsPage(headerData.getAuthToken(),
                headerData.getSessionId(),
                headerData.getUserAgent(),
                userId,
                pageSize != null ? pageSize : 10,
                order != null ? order.getValue() : null,
                state,
                cursor)
                .enqueue(getDefaultCallBack());
        // The page itself reaches the listener later; this is the client reference.
        return getClientReference();
    }
}
