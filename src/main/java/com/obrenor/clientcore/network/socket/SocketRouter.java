/*
 * Creates and drives the socket.io client socket. connect() sets up a websocket-only connection
 * through the pinned OkHttp client and maps the socket's lifecycle events to network states for
 * the receiver. It also routes every raw packet to the receiver through an EventRouter, then
 * starts connecting. The send methods emit a request's name and JSON only while the socket reports
 * connected. clearData() and shutdown() expect connect() to have created the socket.
 */
package com.obrenor.clientcore.network.socket;

import android.content.Context;

import com.obrenor.clientcore.action_listener.CoreConversationApiError;
import com.obrenor.clientcore.model.enums.EConnectionRequest;
import com.obrenor.clientcore.network.socket.event_listener.EventRouter;
import com.obrenor.clientcore.network.socket.network_listener.ENetworkState;
import com.obrenor.clientcore.network.socket.network_listener.NetworkStateRouter;
import com.obrenor.clientcore.network.socket.socket_request.Request;
import com.obrenor.clientcore.network.socket.socket_request.ResponselessRequests.GeneralRequest;
import com.obrenor.utils.logger.Log;

import io.socket.client.IO;
import io.socket.client.Socket;
import io.socket.emitter.Emitter;

import java.net.URISyntaxException;

import okhttp3.OkHttpClient;

class SocketRouter extends Emitter {
    private static final String TAG = SocketRouter.class.getName();
    /**
     * Null until connect() gets past socket creation, and replaced on each successful call.
     */
    Socket socket;
    String authToken;
    String sessionId;
    private OkHttpClient httpClient;

    SocketRouter(OkHttpClient httpClient) {
        Log.d(TAG, "SocketRouter:SocketRouter() ");
        this.httpClient = httpClient;
    }

    EConnectionRequest connect(String environmentHost, String path, SocketConfig socketConfig, ISocketReceiver socketReceiver) {
        Log.d(TAG, "SocketRouter:connect() ");
        IO.Options options = new IO.Options();
        // forceNew gives this socket its own Manager instead of reusing a cached one for the same
        // host.
        options.forceNew = true;
        options.path = path;
        // Websocket only, so no HTTP long-polling fallback is attempted.
        options.transports = new String[]{"websocket"};
        // A null client means the pinning setup failed; no socket is created and the stored state
        // is untouched.
        if (httpClient == null) {
            Log.w(TAG, "SocketRouter:connect() invalid websocket Pinning config");
            return EConnectionRequest.PINNING_ERROR;
        }

        // Both the HTTP call factory and the websocket factory use the pinned client.
        options.callFactory = this.httpClient;
        options.webSocketFactory = this.httpClient;

        // Without a config, the library's own reconnection and timeout defaults apply.
        if (socketConfig != null) {
            options.reconnectionDelay = socketConfig.wsReconnectionDelay;
            options.reconnectionDelayMax = socketConfig.wsReconnectionDelayMax;
            options.timeout = socketConfig.wsTimeout;
            options.randomizationFactor = socketConfig.wsRandomizationFactor;
        }
        try {
            socket = IO.socket(environmentHost, options);
            Log.d(TAG, "SocketRouter:connect() socket: " + socket);
        } catch (URISyntaxException e) {
            Log.c(TAG, "SocketRouter:connect() couldn't create a socket", e);
            return EConnectionRequest.INVALID_URI_ERROR;
        }
        // Each router forwards a fixed state; "disconnect" and "reconnect_failed" both map to
        // DISCONNECTED.
        socket.on("connect", new NetworkStateRouter(ENetworkState.CONNECTED, socketReceiver));
        socket.on("connect_error", new NetworkStateRouter(ENetworkState.CONNECT_ERROR, socketReceiver));
        socket.on("connect_timeout", new NetworkStateRouter(ENetworkState.CONNECT_TIMEOUT, socketReceiver));
        socket.on("disconnect", new NetworkStateRouter(ENetworkState.DISCONNECTED, socketReceiver));
        socket.on("reconnect", new NetworkStateRouter(ENetworkState.RECONNECTED, socketReceiver));
        socket.on("reconnect_failed", new NetworkStateRouter(ENetworkState.DISCONNECTED, socketReceiver));
        socket.on("connecting", new NetworkStateRouter(ENetworkState.CONNECTING, socketReceiver));
        socket.on("reconnecting", new NetworkStateRouter(ENetworkState.RECONNECTING, socketReceiver));
        // Refresh the credentials sent on each reconnection attempt
        socket.io().on("reconnect_attempt", new Listener() {
            @Override
            public void call(Object... args) {
                // The listener writes into options, so each attempt carries the credentials last
                // set through setAuthToken and setSessionId; the first connection is made without
                // this query.
                options.query = "session_id=" + sessionId +
                        "&token=" + authToken;
            }
        });
        // Registered on the Manager, so every packet, not only named events, reaches the receiver.
        socket.io().on("packet", new EventRouter(socketReceiver));
        Log.d(TAG, "Connecting to " + environmentHost);
        socket.connect();
        // SUCCESS only means connecting has started; the outcome arrives later as a state event.
        return EConnectionRequest.SUCCESS;
    }

    void sendRequest(Context context, Request request) {
        Log.d(TAG, "SocketRouter:sendRequest() request: " + request);
        if (socket != null && socket.connected()) {
            socket.emit(request.getRequestName(), request.toJson());
        } else {
            // When called from SocketSender, the request is already in the manager's pending map
            // and stays there after this error.
            request.getListener().onError(CoreConversationApiError.invalidNetworkState(context, "Couldn't send the request since the socket wasn't connected"));
        }
    }

    /**
     * Nothing is tracked for a reply, and the result only says whether the emit happened.
     */
    GeneralRequest.eRequestState sendRequest(GeneralRequest request) {
        Log.d(TAG, "SocketRouter:sendRequest() request: " + request);
        if (socket != null && socket.connected()) {
            socket.emit(request.getRequestName(), request.toJson());
            return GeneralRequest.eRequestState.SUCCESS;
        }

        return GeneralRequest.eRequestState.CONNECTION_ERROR;
    }

    void setAuthToken(String authToken) {
        Log.d(TAG, "SocketRouter:setAuthToken()");
        this.authToken = authToken;
    }

    void setSessionId(String sessionId) {
        Log.d(TAG, "SocketRouter:setSessionId(): " + sessionId);
        this.sessionId = sessionId;
    }

    void clearData() {
        Log.d(TAG, "SocketRouter:clearData()");
        // Removes every handler on the socket, including the state routers, while the
        // Manager-level reconnect_attempt and packet handlers stay.
        socket.off();
    }

    void shutdown() {
        Log.d(TAG, "SocketRouter:shutdown()");
        // Remove the manager's reconnect_attempt and packet handlers, then disconnect (which tells
        // the server; "disconnect" is reserved and can't be emitted), then clear this emitter's
        // own handlers.
        socket.io().off();
        socket.disconnect();
        off();
    }
}
