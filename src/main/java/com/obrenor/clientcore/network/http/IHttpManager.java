package com.obrenor.clientcore.network.http;

import android.content.Context;

import com.google.gson.Gson;
import com.obrenor.clientcore.network.http.http_request.HttpRequest;

/**
 * Conversation REST API IHttpManager Interface
 * <p>The IHttpManager interface class.</p>
 */
public interface IHttpManager {

    /**
     * Get auth token
     *
     * @return current auth token.
     */
    String getAuthToken();

    /**
     * @param request   request
     * @param urlSuffix base url of the request, or null to use the environment host
     * @param gson      the Gson that hte request will user to serialize/deserialize the data
     * @return the result of sending the request
     */
    <T> String sendRequest(final Context context, final HttpRequest<T> request, String urlSuffix, Gson gson);


    /**
     * Clears the auth token held by the {@link HttpManager}. Requests sent afterwards
     * will be missing the token.
     */
    void clearData();

    /**
     * Set auth token.
     *
     * @param authToken auth token to be set.
     */
    void setAuthToken(final String authToken);

    /**
     * Set Rest API environment host.
     *
     * @param restEnvironmentHost host api location.
     */
    void setRestEnvironmentHost(final String restEnvironmentHost);

    /**
     * Get session id.
     *
     * @return session id.
     */
    String getSessionId();

    /**
     * Set session id.
     *
     * @param sessionId The session id.
     */
    void setSessionId(String sessionId);

    /**
     * Get user agent information.
     *
     * @return The user agent information.
     */
    String getUserAgent();

    /**
     * Set user agent information.
     *
     * @param userAgent the user agent information.
     */
    void setUserAgent(String userAgent);
}
