/*
 * Posts a whole client message object as an event of type message in a conversation for a member.
 * The constructor logs the ids and stores the message. send wraps it with the member id and that
 * type, adds the header values and the conversation id, and enqueues the call without waiting for
 * the reply.
 */
package com.obrenor.clientcore.network.http.http_request;

import com.obrenor.client.NexmoMessage;
import com.obrenor.clientcore.ICoreAPIActionListener;
import com.obrenor.clientcore.model.request_info.MessageInfo;
import com.obrenor.clientcore.network.http.NexmoClientHttpService;
import com.obrenor.utils.logger.Log;

import retrofit2.Retrofit;

public class SendMessageRequest extends HttpRequest<Void>{

    private static final String TAG = SendMessageRequest.class.getName();
    private final String conversationId;
    private final String memberId;
    private final NexmoMessage message;

    public SendMessageRequest(String conversationId, String memberId, NexmoMessage message, ICoreAPIActionListener<Void> listener) {
        super(listener);
        Log.d(TAG, "SendMessageRequest:SendMessageRequest() conversationId: " + conversationId + " memberId: " + memberId);
        this.conversationId = conversationId;
        this.memberId = memberId;
        this.message = message;
    }

    @Override
    public String send(Retrofit retrofit, HeaderData headerData) {
        Log.d(TAG, "SendMessageRequest:send() retrofit: " + retrofit);
        NexmoClientHttpService service = retrofit.create(NexmoClientHttpService.class);
        // The text request sends a plain string under type text; this one sends the message object
        // itself under type message, through sendMessage.
        MessageInfo event = new MessageInfo(memberId, "message", message);
        service.sendMessage(headerData.getAuthToken(),
                headerData.getSessionId(),
                headerData.getUserAgent(),
                conversationId,
                event).enqueue(getDefaultCallBack());

        return getClientReference();
    }
}
