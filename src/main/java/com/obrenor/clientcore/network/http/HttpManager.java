package com.obrenor.clientcore.network.http;

import android.content.Context;

import com.google.gson.Gson;
import com.obrenor.clientcore.action_listener.CoreConversationApiError;
import com.obrenor.clientcore.network.NetworkManager;
import com.obrenor.clientcore.network.http.http_request.HeaderData;
import com.obrenor.clientcore.network.http.http_request.HttpRequest;
import com.obrenor.utils.Log;

import okhttp3.CertificatePinner;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Each request gets its own Retrofit built on one shared pinned OkHttpClient. One HeaderData holds
 * the token, session id and user agent.
 */
public class HttpManager implements IHttpManager {
    private static final String TAG = HttpManager.class.getName();

    private final HeaderData headerData = new HeaderData();
    private String restEnvironmentHost;
    private OkHttpClient httpClient;

    /**
     * Secure Http Manager and environment constructor
     *
     * @param hostInfo host url, pins and log level.
     */
    public HttpManager(NetworkManager.HostInfo hostInfo) {

        this.restEnvironmentHost = hostInfo.url;
        // Null when the url or a pin is invalid; sendRequest then reports a configuration error.
        this.httpClient = createHttpClient(hostInfo);
    }

    /**
     * Create an HttpClient for the requests
     *
     * @return OkHttpClient, or null if the url or a pin hash is invalid
     */
    private static OkHttpClient createHttpClient(NetworkManager.HostInfo hostInfo) {

        CertificatePinner.Builder pinnerBuilder = new CertificatePinner.Builder();

        // is url valid?
        String domain = hostInfo.getDomain();
        if (domain == null)
        {
            // Invalid Url ...
            Log.w(TAG, "HttpManager:createHttpClient() - Invalid URL for httpClient: " + hostInfo.url);
            return null;
        }

        String[] pins = hostInfo.publicKeyHashes;
        // Pins are bound to the constructor url's domain. An empty array adds no pins.
        for (String pin : pins)
        {
            try {
                // OkHttp expects "sha256/" plus a base64 hash; each entry holds only the hash.
                pinnerBuilder = pinnerBuilder.add(domain, "sha256/" + pin);
            }
            catch (IllegalArgumentException ex)
            {
                // invalid pin hash. return null client stting a failure.
                Log.w(TAG, "HttpManager:createHttpClient invalid pin hash");
                // One malformed pin rejects the whole configuration.
                return null;
            }
        }

        HttpLoggingInterceptor networkLoggingInterceptor = new HttpLoggingInterceptor(Log.get());
        networkLoggingInterceptor.setLevel(Log.getHttpInterceptorLogLevel(hostInfo.logLevel));

        // An application interceptor logs requests as built, before redirects and retries.
        return new OkHttpClient.Builder()
                .addInterceptor(networkLoggingInterceptor)
                .certificatePinner(pinnerBuilder.build())
                .build();
    }

    /**
     * Create a Retrofit client for the given host, converter and http client.
     *
     * @return the Retrofit, or null if the http client is null
     */
    private static Retrofit buildService(final String restEnvironmentHost, Gson gson, OkHttpClient httpClient) {

        Log.d(TAG, "HttpManager:buildService() with restEnvironmentHost: " + restEnvironmentHost + " gson: " + gson);

        if (httpClient == null)
        {
            // A null client signals an error..
            return null;
        }

        GsonConverterFactory converterFactory;
        // A null gson falls back to a default Gson converter.
        if (gson == null) {
            converterFactory = GsonConverterFactory.create();
        } else {
            converterFactory = GsonConverterFactory.create(gson);
        }

        // HTTP Client
        Retrofit.Builder builder = new Retrofit.Builder()
                .baseUrl(restEnvironmentHost)
                .addConverterFactory(converterFactory)
                .client(httpClient);

        return builder.build();
    }

    /**
     * Get auth token
     *
     * @return current auth token.
     */
    @Override
    public String getAuthToken() {

        Log.d(TAG, "HttpManager:getAuthToken()");
        return headerData.getAuthToken();
    }

    @Override
    public void setAuthToken(final String authToken) {

        Log.d(TAG, "HttpManager:setAuthToken()");
        headerData.setAuthToken(authToken);
    }

    @Override
    public void setRestEnvironmentHost(final String restEnvironmentHost) {

        Log.d(TAG, "HttpManager:setRestEnvironmentHost() with: " + restEnvironmentHost);
        // Affects only later sendRequest calls; the client's pins stay on the constructor's
        // domain.
        this.restEnvironmentHost = restEnvironmentHost;
    }

    /**
     * @param request   request
     * @param urlSuffix base url of the request, or null to use the environment host
     * @param gson      the Gson that hte request will user to serialize/deserialize the data
     * @return the result of sending the request, or null if no auth token is set or the http client is invalid
     */
    @Override
    public <T> String sendRequest(final Context context, final HttpRequest<T> request, String urlSuffix, Gson gson) {

        Log.d(TAG, "HttpManager:sendRequest() with request: " + request + " url: " + urlSuffix + " gson: " + gson);

        // Despite its name, urlSuffix replaces the host as the whole base url.
        String url = urlSuffix != null ? urlSuffix : restEnvironmentHost;

        // Make sure we send hte token. If not, there is no point in trying to
        // request. Signal an error to the caller
        String authToken = headerData.getAuthToken();
        // Checked before building the service, so nothing is sent without a token; the listener
        // gets a bad-token error instead.
        if (authToken == null) {
            request.getListener().onError(CoreConversationApiError.badTokenError(context, "The authToken was never initialized."));
            return null;
        }

        // Build the Retrofit service for the request.
        Retrofit retrofit = buildService(url, gson, httpClient);
        if (retrofit == null)
        {
            // Somehow, the client was null. Report back a failure.
            request.getListener().onError(CoreConversationApiError.generalError(TAG + " failed", "Invalid environment configuration"));
            return null;
        }

        return request.send(retrofit, headerData);
    }

    /**
     * Clears the auth token held in the header data. Requests sent afterwards
     * will be missing the token.
     */
    @Override
    public void clearData() {

        // The session id and user agent are kept. Until setAuthToken is called again, sendRequest
        // fails with a bad-token error.
        headerData.setAuthToken(null);
    }

    /**
     * Get session id.
     *
     * @return session id.
     */
    @Override
    public String getSessionId() {

        return headerData.getSessionId();
    }

    /**
     * Set session id.
     *
     * @param sessionId The session id.
     */
    @Override
    public void setSessionId(String sessionId) {

        headerData.setSessionId(sessionId);
    }

    /**
     * Get user agent information.
     *
     * @return The user agent information.
     */
    @Override
    public String getUserAgent() {

        return headerData.getUserAgent();
    }

    /**
     * Set user agent information.
     *
     * @param userAgent the user agent information.
     */
    @Override
    public void setUserAgent(String userAgent) {

        headerData.setUserAgent(userAgent);
    }

}
