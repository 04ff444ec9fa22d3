/*
 * Checks the manager's connection state, records tracked requests with the manager, and hands
 * emitting, connecting and credentials to the SocketRouter it creates. Tracked requests go through
 * the state check; general requests skip it and rely on the router's own connected check.
 */
package com.obrenor.clientcore.network.socket;

import android.content.Context;

import com.obrenor.client.R;
import com.obrenor.clientcore.ICoreAPIActionListener;
import com.obrenor.clientcore.action_listener.CoreConversationApiError;
import com.obrenor.clientcore.model.enums.EConnectionRequest;
import com.obrenor.clientcore.network.socket.network_listener.ENetworkState;
import com.obrenor.clientcore.network.socket.socket_request.CAPIRequest;
import com.obrenor.clientcore.network.socket.socket_request.Request;
import com.obrenor.clientcore.network.socket.socket_request.ResponselessRequests.GeneralRequest;
import com.obrenor.utils.logger.Log;

import okhttp3.OkHttpClient;

class SocketSender {
    private static final String TAG = SocketSender.class.getName();
    private final ISocketManager socketManager;
    private final SocketRouter socketRouter;

    SocketSender(ISocketManager socketManager, OkHttpClient httpClient) {
        // Each sender builds its own router around the given client, which may be null.
        this(socketManager, new SocketRouter(httpClient));
        Log.d(TAG, "SocketSender:SocketSender()");
    }

    private SocketSender(ISocketManager socketManager, SocketRouter socketRouter) {
        Log.d(TAG, "SocketSender:SocketSender() with socketRouter: " + socketRouter);
        this.socketManager = socketManager;
        this.socketRouter = socketRouter;
    }

    EConnectionRequest connect(Context context, String environmentHost, String path, SocketReceiver socketReceiver) {
        Log.d(TAG, "SocketSender:connect() ");
        // The config is read from the manager at connect time, not at construction.
        return socketRouter.connect(environmentHost, path, socketManager.getSocketConfig(), socketReceiver);
    }

    <T> void sendRequest(Context context, CAPIRequest<T> requestProcessor) {
        Log.d(TAG, "SocketSender:sendRequest() requestProcessor: " + requestProcessor);
        // Refused unless the manager state is CONNECTED. The listener, if any, gets an error and
        // nothing is stored.
        if (!socketCanSendRequest()) {
            if (requestProcessor.getRequest().getListener() != null) {
                // The message text comes from the app's string resources, so the context must be
                // non-null here.
                requestProcessor.getRequest().getListener()
                        .onError(CoreConversationApiError
                                .invalidNetworkState(context, context.getString(R.string.send_request_network_is_not_connected)));
            }
            return;
        }

        final Request<ICoreAPIActionListener<T>, T> request = requestProcessor.getRequest();
        // Stored before emitting so a reply arriving right away finds it by tid.
        socketManager.putRequest(requestProcessor);
        socketRouter.sendRequest(context, request);
    }

    GeneralRequest.eRequestState sendRequest(Context context, GeneralRequest request) {
        Log.d(TAG, "SocketSender:sendRequest() request: " + request);
        // No manager-state check and nothing stored; the router returns CONNECTION_ERROR if the
        // socket is not connected.
        return socketRouter.sendRequest(request);
    }

    void setAuthToken(String authToken) {
        Log.d(TAG, "SocketSender:setAuthToken()");
        socketRouter.setAuthToken(authToken);
    }

    void setSessionId(String sessionId) {
        Log.d(TAG, "SocketSender:setSessionId()");
        socketRouter.setSessionId(sessionId);
    }

    void clearData() {
        Log.d(TAG, "SocketSender:clearData()");
        socketRouter.clearData();
    }

    void shutdown() {
        Log.d(TAG, "SocketSender:shutdown()");
        socketRouter.shutdown();
    }

    private boolean socketCanSendRequest() {
        // Only CONNECTED passes; after a "reconnect" event the state is RECONNECTED, so tracked
        // requests are refused until a "connect" event stores CONNECTED.
        return socketManager.getConnectionState() == ENetworkState.CONNECTED;
    }
}
