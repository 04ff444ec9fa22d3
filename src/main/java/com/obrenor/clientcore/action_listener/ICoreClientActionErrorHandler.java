package com.obrenor.clientcore.action_listener;

/**
 * Sees every error of the requests wrapped in {@link DefaultCoreAPIActionListener}.
 */
public interface ICoreClientActionErrorHandler {

    void handleError(CoreConversationApiError apiError);
}
