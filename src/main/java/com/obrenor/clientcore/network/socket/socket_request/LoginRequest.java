/*
 * Builds the session login message and reads its reply. The constructor keeps the auth token and
 * gets the device id and type from DeviceProperties. makeJson puts these in a "body" object added
 * to the result of newTaggedResponse(). parse turns the reply body into a User and a session id,
 * held in a LoginInfoBundle. getRequestName and getSuccessEventName give the names of the outgoing
 * event and the success event.
 */
package com.obrenor.clientcore.network.socket.socket_request;

import android.content.Context;

import com.obrenor.clientcore.ICoreAPIActionListener;
import com.obrenor.clientcore.model.user.User;
import com.obrenor.clientcore.utils.DeviceProperties;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginRequest
        extends Request<ICoreAPIActionListener<LoginRequest.LoginInfoBundle>, LoginRequest.LoginInfoBundle> {

    private static final String LOGIN_REQUEST = "session:login";
    private static final String LOGIN_SUCCESS = "session:success";

    private final String authToken;
    private final String deviceId;

    private final String deviceType;

    public LoginRequest(
            String authToken,
            Context context,
            ICoreAPIActionListener<LoginRequest.LoginInfoBundle> listener) {

        super(TYPE.OTHER, listener);
        this.authToken = authToken;
        // The device id and type are read once, here, so every makeJson call sends the values from
        // construction time.
        deviceId = DeviceProperties.getDeviceId(context);
        deviceType = DeviceProperties.getDeviceType();
    }

    protected JSONObject makeJson() throws JSONException {
        JSONObject body = new JSONObject()
                .put("token", authToken)
                .put("sdk", "0.22.0")
                .put("device_id", deviceId)
                .put("device_type", deviceType);

        // newTaggedResponse() is inherited from Request; the login fields are nested under "body"
        // in the object it returns.
        return newTaggedResponse()
                .put("body", body);
    }

    @Override
    public String getRequestName() { return LOGIN_REQUEST; }

    @Override
    public String getSuccessEventName() { return LOGIN_SUCCESS; }

    /**
     * raw is ignored and every field comes from body. Each missing key gives null, so an empty
     * body gives a User of four nulls and a null session id.
     */
    public LoginInfoBundle parse(
            @SuppressWarnings("unused") JSONObject raw,
            JSONObject body) throws JSONException {

        String userId = body.optString("user_id", null);
        String name = body.optString("name", null);
        String displayName = body.optString("display_name", null);
        String imageUrl = body.optString("image_url", null);

        User user = new User(userId, name, displayName, imageUrl);
        // The session id is read from the body's own "id" key, next to the user fields.
        String sessionId = body.optString("id", null);

        return new LoginInfoBundle(user, sessionId);
    }

    /**
     * This is a non-static inner class, so each bundle holds a reference to the LoginRequest that
     * built it.
     */
    public class LoginInfoBundle {
        private final User user;
        private final String sessionId;

        LoginInfoBundle(final User user, final String sessionId) {
            this.user = user;
            this.sessionId = sessionId;
        }

        public User getUser() {
            return user;
        }

        public String getSessionId() {
            return sessionId;
        }

        @Override
        public String toString() {
            return "LoginInfoBundle{" +
                    "user=" + user +
                    ", sessionId='" + sessionId + '\'' +
                    '}';
        }
    }
}
