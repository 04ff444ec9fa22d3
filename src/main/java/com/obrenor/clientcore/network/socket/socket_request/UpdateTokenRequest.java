/*
 * Sends a new auth token and reads no data from the reply. The token is nested under "body" in the
 * tagged object from newTaggedResponse(). parse always returns null, so through ResponseHandler
 * the listener's onSuccess gets null.
 */
package com.obrenor.clientcore.network.socket.socket_request;

import com.obrenor.clientcore.ICoreAPIActionListener;

import org.json.JSONException;
import org.json.JSONObject;

public class UpdateTokenRequest
        extends Request<ICoreAPIActionListener<Void>, Void> {

    private static final String UPDATE_TOKEN_REQUEST = "session:update-token";
    private static final String UPDATE_TOKEN_SUCCESS = "session:update-token:success";

    private final String authToken;

    public UpdateTokenRequest(String authToken, ICoreAPIActionListener<Void> listener) {
        // Uses the SESSION_UPDATE_TOKEN type, while LoginRequest passes OTHER.
        super(TYPE.SESSION_UPDATE_TOKEN, listener);
        this.authToken = authToken;
    }

    @Override
    protected JSONObject makeJson() throws JSONException {

        JSONObject body = new JSONObject()
                .put("token", authToken);

        return newTaggedResponse()
                .put("body", body);
    }

    @Override
    public String getRequestName() {
        return UPDATE_TOKEN_REQUEST;
    }

    @Override
    public String getSuccessEventName() {
        return UPDATE_TOKEN_SUCCESS;
    }

    @Override
    public Void parse(JSONObject jsonObject, JSONObject body) throws JSONException {
        // With the Void type parameter, null is the only value this can return; the reply content
        // is never read.
        return null;
    }
}
