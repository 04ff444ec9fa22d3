/*
 * Posts an image event to a conversation on behalf of a member. The caller supplies a ready-built
 * ImageRepresentation, which this class only stores with the ids. send wraps it with the member id
 * and the fixed type image, then enqueues the call with the header values and the conversation id.
 */
package com.obrenor.clientcore.network.http.http_request;

import com.obrenor.clientcore.ICoreAPIActionListener;
import com.obrenor.clientcore.model.events.image.ImageRepresentation;
import com.obrenor.clientcore.model.request_info.ImageMessageInfo;
import com.obrenor.clientcore.network.http.NexmoClientHttpService;
import com.obrenor.utils.logger.Log;

import retrofit2.Retrofit;

public class SendImageMessageRequest extends HttpRequest<Void> {
    private static final String TAG = SendImageMessageRequest.class.getName();
        private final String conversationId;
    private final String memberId;
    private final ImageRepresentation message;

    public SendImageMessageRequest(String conversationId, String memberId, ImageRepresentation message, ICoreAPIActionListener<Void> listener) {
        super(listener);
        Log.d(TAG, "SendImageMessageRequest:SendImageMessageRequest() conversationId: " + conversationId + " memberId: " + memberId);
        this.conversationId = conversationId;
        this.memberId = memberId;
        this.message = message;
    }

    @Override
    public String send(Retrofit retrofit, HeaderData headerData) {
        Log.d(TAG, "SendImageMessageRequest:send() retrofit: " + retrofit);
        NexmoClientHttpService service = retrofit.create(NexmoClientHttpService.class);
        // The event type is the literal image, and the representation goes into the body unchanged
        // under that type; the call is asynchronous, so send returns before any reply.
        ImageMessageInfo event = new ImageMessageInfo(memberId, "image", message);
        service.sendImageMessage(headerData.getAuthToken(),
                headerData.getSessionId(),
                headerData.getUserAgent(),
                conversationId,
                event).enqueue(getDefaultCallBack());

        return getClientReference();
    }
}
