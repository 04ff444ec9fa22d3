/*
 * Sends a reference event over HTTP that marks an existing event in a conversation with a message
 * state for a member. The constructor logs and stores the values. send() builds a
 * ReferenceEventInfo body from them and enqueues the post for the conversation. The Void result or
 * an error reaches the listener.
 */
package com.obrenor.clientcore.network.http.http_request;

import com.obrenor.clientcore.ICoreAPIActionListener;
import com.obrenor.clientcore.model.enums.EMessageMarkers;
import com.obrenor.clientcore.model.enums.EMessageType;
import com.obrenor.clientcore.model.request_info.ReferenceEventInfo;
import com.obrenor.clientcore.network.http.NexmoClientHttpService;
import com.obrenor.utils.logger.Log;

import retrofit2.Retrofit;

public class ReferenceEventRequest extends HttpRequest<Void> {

    private static final String TAG = ReferenceEventRequest.class.getName();

    private final String conversationId;
    /**
     * A primitive int, so it can never be null. It is sent as its decimal string.
     */
    private final int eventId;
    private final EMessageType type;
    private final EMessageMarkers state;
    private final String memberId;

    public ReferenceEventRequest(final String conversationId,
                                 final String memberId,
                                 int eventId,
                                 final EMessageType type,
                                 final EMessageMarkers state,
                                 ICoreAPIActionListener<Void> listener) {
        super(listener);
        Log.d(TAG, "ReferenceEventRequest::ReferenceEventRequest() with conversationId: " + conversationId + " memberId: " + memberId + " eventId: " + eventId + " type: " + type + "state: " + state);
        this.conversationId = conversationId;
        this.memberId = memberId;
        this.eventId = eventId;
        this.type = type;
        this.state = state;
    }

    @Override
    public String send(Retrofit retrofit, HeaderData headerData) {

        Log.d(TAG, "ReferenceEventRequest:send() retrofit: " + retrofit);
        NexmoClientHttpService service = retrofit.create(NexmoClientHttpService.class);

        // The event type string is type.getDescription() followed directly by state.getValue(),
        // with no separator added here. A null type or state fails here in send, not in the
        // constructor. An eventId of 42 is sent as "42".
        ReferenceEventInfo request = new ReferenceEventInfo(type.getDescription() + state.getValue(), memberId, String.valueOf(eventId));

        // The conversation id selects the target in the call, while the member and event ids
        // travel in the body.
        service.sendReferenceEvent(headerData.getAuthToken(), headerData.getSessionId(), headerData.getUserAgent(), conversationId, request).enqueue(getDefaultCallBack());

        return getClientReference();
    }
}
