/*
 * Base class for socket messages that expect no reply; subclasses give the event name and build
 * the JSON payload.
 */
package com.obrenor.clientcore.network.socket.socket_request.ResponselessRequests;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * This class is responsible for JSON creation
 */
public abstract class GeneralRequest {


    public abstract String getRequestName();


    public enum eRequestState{SUCCESS, ILLEGAL_ARGS, CONNECTION_ERROR, GENERAL_ERROR};

    /**
     * A JSONException from makeJson is printed and swallowed, so toJson returns null instead of
     * throwing.
     */
    public JSONObject toJson() {
        JSONObject object = null;
        try {
            object = makeJson();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return object;
    }


    abstract JSONObject makeJson() throws JSONException;
}
