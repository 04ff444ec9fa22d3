package com.obrenor.clientcore.action_listener;

import com.obrenor.clientcore.ICoreAPIActionListener;

/**
 * Default {@link ICoreAPIActionListener} implementation.
 * {@link DefaultCoreAPIActionListener} invokes request result listener and notify error to the error handler.
 *
 * @param <T> The type of object that return in success case.
 */
public class DefaultCoreAPIActionListener<T> extends ICoreAPIActionListener<T> {

    private final ICoreAPIActionListener<T> listener;
    private final ICoreClientActionErrorHandler errorHandler;

    /**
     * Default ctr
     *
     * @param listener     result listener to invoke request  result
     * @param errorHandler error handler to notify error to.
     */
    public DefaultCoreAPIActionListener(final ICoreAPIActionListener<T> listener, final ICoreClientActionErrorHandler errorHandler) {
        this.listener = listener;
        this.errorHandler = errorHandler;
    }

    /**
     * The caller's listener is notified first, then the shared error handler. If the listener
     * throws, the handler is never reached.
     */
    @Override
    public void onError(CoreConversationApiError apiError) {
        listener.onError(apiError);
        errorHandler.handleError(apiError);
    }

    @Override
    public void onSuccess(T t) {
        // Success goes only to the wrapped listener. The error handler is not involved.
        listener.onSuccess(t);
    }


}
