/*
 * Base class for handlers of replies to a socket request. It takes the optional "body" object out
 * of a raw reply and gives it, with the whole reply, to the wrapped Request's parse. The parsed
 * result then goes to the subclass through onParsedResponseData. Error events become a
 * CoreConversationApiError, which is sent to the request's listener when one is set.
 */
package com.obrenor.clientcore.network.socket.socket_request;

import com.obrenor.clientcore.ICoreAPIActionListener;
import com.obrenor.clientcore.action_listener.CoreConversationApiError;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class CAPIRequest<T> {
    private final Request<ICoreAPIActionListener<T>, T> request;

    CAPIRequest(Request<ICoreAPIActionListener<T>, T> request) {
        this.request = request;
    }

    public final void onRawUnprocessResponseData(JSONObject data) throws JSONException {
        JSONObject body = data.optJSONObject("body");
        // A missing or non-object "body" becomes an empty object, so parse never sees null. A
        // JSONException from parse goes up to the caller, and onParsedResponseData is not reached.
        onParsedResponseData(request.parse(data, body == null ? new JSONObject() : body));
    }

    abstract void onParsedResponseData(T data);

    public void onError(String errorEventName, JSONObject data) {
        ICoreAPIActionListener<T> requestListener = request.getListener();
        if(requestListener == null) {
            return;
        }

        // Using optString with a null fallback leaves the response and conversation ids null when
        // the error payload has no "rid" or "cid".
        String errorResponseId = data.optString("rid", null);
        String conversationId = data.optString("cid", null);

        CoreConversationApiError coreConversationApiError = CoreConversationApiError
                .eventError(errorEventName, data.toString(), errorResponseId, conversationId);

        requestListener.onError(coreConversationApiError);
    }

    public Request<ICoreAPIActionListener<T>, T> getRequest() {
        return request;
    }
}
