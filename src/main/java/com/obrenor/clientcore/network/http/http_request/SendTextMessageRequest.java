/*
 * Posts a plain text message as an event of type text in a conversation for a member. The
 * constructor logs the ids but not the text, and stores all three values. send builds the text
 * event body, passes the header values and the conversation id to sendTextMessage, enqueues the
 * call, and returns getClientReference() at once.
 */
package com.obrenor.clientcore.network.http.http_request;

import com.obrenor.clientcore.ICoreAPIActionListener;
import com.obrenor.clientcore.model.request_info.TextMessageInfo;
import com.obrenor.clientcore.network.http.NexmoClientHttpService;
import com.obrenor.utils.logger.Log;

import retrofit2.Retrofit;

public class SendTextMessageRequest extends HttpRequest<Void> {
    private static final String TAG = SendTextMessageRequest.class.getName();
    private final String conversationId;
    private final String memberId;
    private final String message;

    public SendTextMessageRequest(String conversationId, String memberId, String message, ICoreAPIActionListener<Void> listener) {
        super(listener);
        Log.d(TAG, "SendTextMessageRequest:SendTextMessageRequest() conversationId: " + conversationId + " memberId: " + memberId);
        this.conversationId = conversationId;
        this.memberId = memberId;
        this.message = message;
    }

    @Override
    public String send(Retrofit retrofit, HeaderData headerData) {
        Log.d(TAG, "SendTextMessageRequest:send() retrofit: " + retrofit);
        NexmoClientHttpService service = retrofit.create(NexmoClientHttpService.class);
        TextMessageInfo event = new TextMessageInfo(memberId, "text", message);
        service.sendTextMessage(headerData.getAuthToken(),
                headerData.getSessionId(),
                headerData.getUserAgent(),
                conversationId,
                event).enqueue(getDefaultCallBack());

        // The return value is available immediately, and success or failure is reported later
        // through the default callback, so a return here does not mean the message was delivered.
        return getClientReference();
    }
}
