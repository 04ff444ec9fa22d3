/*
 * Builds the logout socket request: its payload is the inherited tid tag plus an empty body, it is
 * sent under the logout event name, and a reply under the logged-out name completes it.
 */
package com.obrenor.clientcore.network.socket.socket_request;

import com.obrenor.clientcore.ICoreAPIActionListener;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Ends the session. The success reply carries nothing the caller needs.
 */
public class LogoutRequest extends Request<ICoreAPIActionListener<Void>, Void> {

    private static final String LOGOUT_REQUEST = "session:logout";
    private static final String LOGOUT_SUCCESS = "session:logged-out";

    public LogoutRequest(final ICoreAPIActionListener<Void> listener) {
        super(TYPE.SESSION_LOGOUT, listener);
    }

    @Override
    protected JSONObject makeJson() throws JSONException {
        return newTaggedResponse()
                .put("body", new JSONObject());
    }

    @Override
    public String getRequestName() {
        return LOGOUT_REQUEST;
    }

    @Override
    public String getSuccessEventName() {
        return LOGOUT_SUCCESS;
    }

    @Override
    public Void parse(final JSONObject raw, final JSONObject body) throws JSONException {
        // Nothing is read from the reply, and returning null fits the Void result that the
        // listener expects.
        return null;
    }
}
