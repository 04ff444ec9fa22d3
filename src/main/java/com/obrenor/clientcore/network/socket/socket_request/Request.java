package com.obrenor.clientcore.network.socket.socket_request;

import com.obrenor.clientcore.ICoreAPIActionListener;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.UUID;

/**
 * A socket request that expects a reply. It is emitted as getRequestName() with a JSON payload
 * tagged with its "tid"; the server's reply carries that tid as "rid", and is read by parse when
 * its event is getSuccessEventName().
 *
 * @param <L> the listener told of the result
 * @param <T> the parsed result
 */
public abstract class Request<L extends ICoreAPIActionListener<T>, T> {

    public enum TYPE {
        OTHER,
        SESSION_UPDATE_TOKEN,
        SESSION_LOGOUT
    }

    private final TYPE type;
    private final L listener;
    /**
     * Fixed at construction, so every send of one request carries the same tid.
     */
    private final String tid;

    Request(final TYPE type, final L listener) {
        this.type = type;
        this.listener = listener;
        this.tid = UUID.randomUUID().toString();
    }

    public String getTid() {
        return tid;
    }

    public L getListener() {
        return listener;
    }

    /**
     * A new payload holding only this request's tid, for makeJson to add to.
     */
    protected JSONObject newTaggedResponse() throws JSONException {
        return new JSONObject().put("tid", tid);
    }

    protected abstract JSONObject makeJson() throws JSONException;

    /**
     * Returns null when the payload can't be built.
     */
    public JSONObject toJson() {
        try {
            return makeJson();
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    public abstract String getRequestName();

    public abstract String getSuccessEventName();

    /**
     * @param raw  the whole reply
     * @param body the reply's "body", or an empty object when it has none
     */
    public abstract T parse(JSONObject raw, JSONObject body) throws JSONException;

    @Override
    public String toString() {
        return getClass().getSimpleName() + "{type=" + type + ", tid='" + tid + "'}";
    }
}
