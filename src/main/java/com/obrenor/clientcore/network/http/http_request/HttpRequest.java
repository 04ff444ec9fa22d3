/*
 * Base for the asynchronous HTTP requests. Each subclass stores its arguments, and its send()
 * enqueues a Retrofit call with getDefaultCallBack(). That callback passes the body of a
 * successful response to the listener and turns every other outcome into a general error. Each
 * instance gets a random UUID client reference at construction, which send() returns so callers
 * can tell requests apart.
 */
package com.obrenor.clientcore.network.http.http_request;

import com.obrenor.clientcore.ICoreAPIActionListener;
import com.obrenor.clientcore.action_listener.CoreConversationApiError;
import com.obrenor.utils.logger.Log;

import java.io.IOException;
import java.util.UUID;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public abstract class HttpRequest<T> {

    private final ICoreAPIActionListener<T> listener;
    /**
     * Fixed per instance, so repeated send() calls on the same object return the same reference.
     */
    private final String clientReference;

    HttpRequest(ICoreAPIActionListener<T> listener) {
        this.listener = listener;
        this.clientReference = UUID.randomUUID().toString();
    }

    public ICoreAPIActionListener<T> getListener() {
        return this.listener;
    }

    /**
     * A new callback is built on each call, and each callback reports to this request's listener.
     * Inside it, this is the anonymous callback, so the class name in logs and error text is the
     * callback's, not the subclass's.
     */
    Callback<T> getDefaultCallBack() {
        return new Callback<T>() {
            @Override
            public void onResponse(Call<T> call, Response<T> response) {
                Log.d(this.getClass().getName(), "HttpRequest:send():onResponse: " + response);
                // Any 2xx status counts as success. For Void requests the body is usually null,
                // and that null is passed to onSuccess.
                if(response.isSuccessful()) {
                    listener.onSuccess(response.body());
                }
                else {
                    try {
                        // The error body text becomes the error detail, or null when there is no
                        // error body.
                        listener.onError(CoreConversationApiError.generalError(this.getClass().getName() + " failed", response.errorBody() != null ? response.errorBody().string() : null));
                    } catch (IOException e) {
                        // Reading the error body can fail with IOException. The status message is
                        // then used, so the listener still gets exactly one error.
                        listener.onError(CoreConversationApiError.generalError(this.getClass().getName() + " failed", response.message()));
                    }
                }
            }

            @Override
            public void onFailure(Call<T> call, Throwable t) {
                Log.w(this.getClass().getName(), "HttpRequest:send():onFailure: " + t);
                // Network or conversion failures reach the listener with the throwable's message
                // as the detail, which may be null.
                listener.onError(CoreConversationApiError.generalError(this.getClass().getName() + " failed", t.getMessage()));
            }
        };
    }

    String getClientReference() {
        return clientReference;
    }

    /**
     * Implementations must enqueue the call and return getClientReference() without blocking.
     */
    public abstract String send(final Retrofit retrofit, final HeaderData headerData);
}
