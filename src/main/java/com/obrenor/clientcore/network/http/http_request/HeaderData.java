package com.obrenor.clientcore.network.http.http_request;

/**
 * The values every REST request carries in its headers: the user's token, the socket session id
 * and the user agent. Each is null until set.
 */
public class HeaderData {

    private String authToken;
    private String sessionId;
    private String userAgent;

    /**
     * @return the "Authorization" header value, "Bearer " and the token, or null without a token.
     */
    public String getAuthToken() {
        return authToken == null ? null : "Bearer " + authToken;
    }

    public void setAuthToken(final String authToken) {
        this.authToken = authToken;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(final String sessionId) {
        this.sessionId = sessionId;
    }

    public String getUserAgent() {
        return userAgent;
    }

    public void setUserAgent(final String userAgent) {
        this.userAgent = userAgent;
    }
}
