/*
 * Handles the success path of a CAPIRequest. The parsed response goes to onSuccess of the
 * request's listener, or is dropped when the request has no listener.
 */
package com.obrenor.clientcore.network.socket.socket_request;

import com.obrenor.clientcore.ICoreAPIActionListener;

/**
 * Handle valid response
 */
public class ResponseHandler<T> extends CAPIRequest<T> {

    public  ResponseHandler(Request<ICoreAPIActionListener<T>, T> requestParser) {
        super(requestParser);
    }

    @Override
    final void onParsedResponseData(T data) {
        Request<ICoreAPIActionListener<T>, T> request = getRequest();

        ICoreAPIActionListener<T> requestListener = request.getListener();
        if(requestListener == null) {
            return;
        }

        requestListener.onSuccess(data);
    }
}
