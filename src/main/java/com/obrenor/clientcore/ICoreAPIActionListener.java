package com.obrenor.clientcore;

import com.obrenor.clientcore.action_listener.CoreConversationApiError;

/**
 * This interface is used to obtain the asynchronous response from API calls.
 *
 */
public abstract class ICoreAPIActionListener<T>
{
    /**
     * On success of REST API calls this method is invoked.
     * @param response In case the callback needs to return a value specific to the API call, it is delivered using this parameter.
     */
    abstract public void onSuccess(T response);

    /**
     * This method is invoked when the REST API call fails.
     * @param errorInfo This parameter consists of all the error details for the API call.
     */
    abstract public void onError(CoreConversationApiError errorInfo);
}
