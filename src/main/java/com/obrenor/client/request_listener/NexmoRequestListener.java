package com.obrenor.client.request_listener;

/**
 * Receives the result of an asynchronous request: the result on success, the error otherwise.
 */
public interface NexmoRequestListener<T> {

    void onSuccess(T result);

    void onError(NexmoApiError apiError);
}
