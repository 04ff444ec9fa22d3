/*
 * Deletes one event from a conversation, identified by conversation, event and member ids. The
 * constructor only stores and logs these ids. send() enqueues the delete call with the auth,
 * session and user-agent headers and the base class's default callback, then returns the client
 * reference at once; completion is reported through the Void listener.
 */
package com.obrenor.clientcore.network.http.http_request;

import com.obrenor.clientcore.ICoreAPIActionListener;
import com.obrenor.clientcore.network.http.NexmoClientHttpService;
import com.obrenor.utils.logger.Log;

import retrofit2.Retrofit;

public class DeleteEventRequest extends HttpRequest<Void>{
    private final static String TAG = DeleteEventRequest.class.getName();

    private final String eventId;
    private final String conversationId;
    private final String memberId;

    public DeleteEventRequest(String eventId,
                                String conversationId,
                                String memberId,
                                ICoreAPIActionListener<Void> listener) {
        super(listener);
        Log.d(TAG, "DeleteEventRequest:DeleteEventRequest() eventId: " + eventId + " conversationId: " + conversationId + " memberId: " + memberId );
        this.eventId = eventId;
        this.conversationId =  conversationId;
        this.memberId = memberId;
    }

    @Override
    public String send(Retrofit retrofit, HeaderData headerData) {
        Log.d(TAG, "DeleteEventRequest:send() retrofit: " + retrofit);

        NexmoClientHttpService service = retrofit.create(NexmoClientHttpService.class);

        // The service takes conversationId before eventId, the reverse of the constructor's order;
        // keep these positions aligned when editing.
        service.deleteEvent(headerData.getAuthToken(),
                headerData.getSessionId(),
                headerData.getUserAgent(),
                conversationId,
                eventId,
                memberId)
                .enqueue(getDefaultCallBack());

        // Returned immediately; the delete's outcome arrives only through the listener.
        return getClientReference();
    }
}
