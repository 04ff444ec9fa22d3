/*
 * Declares the contract of a socket manager. It keeps the last reported connection state,
 * connection listeners per state and one network listener. It tracks in-flight requests by
 * transaction id and incoming-event processors by event name, and passes sending, connecting,
 * credentials and teardown to a socket layer. In SocketManager, a receiver updates the state and
 * looks up requests and processors, while a sender reads the state and stores requests before
 * emitting them.
 */
package com.obrenor.clientcore.network.socket;

import android.content.Context;

import com.obrenor.clientcore.ICoreAPIActionListener;
import com.obrenor.clientcore.event_processor.EventProcessor;
import com.obrenor.clientcore.model.enums.EConnectionRequest;
import com.obrenor.clientcore.network.socket.network_listener.ENetworkState;
import com.obrenor.clientcore.network.socket.network_listener.INetworkListener;
import com.obrenor.clientcore.network.socket.socket_request.CAPIRequest;
import com.obrenor.clientcore.network.socket.socket_request.ResponselessRequests.GeneralRequest;

import java.util.List;
import java.util.Set;

public interface ISocketManager {

    void updateConnectionState(ENetworkState networkState);

    ENetworkState getConnectionState();

    void addConnectionListener(ENetworkState networkState, ICoreAPIActionListener<ENetworkState> connectionListener);

    Set<ICoreAPIActionListener<ENetworkState>> getConnectionListeners(ENetworkState networkState);

    INetworkListener getNetworkListener();

    void setNetworkListener(INetworkListener networkListener);

    <T> void sendRequest(Context context, CAPIRequest<T> requestProcessor);

    GeneralRequest.eRequestState sendRequest(Context context, GeneralRequest request);

    <T> void putRequest(CAPIRequest<T> requestProcessor);

    /**
     * Looks up the pending request for a transaction id; SocketManager removes it in the same
     * call, so a second lookup for that tid returns null.
     */
    CAPIRequest getRequest(String tid);

    void clearData();

    void shutdown();

    EConnectionRequest connect(Context context, String environmentHost, String path);

    <T> void addEventProcessor(EventProcessor<T> eventProcessor);

    <T> void removeEventProcessor(String eventName);

    <T> void addEventProcessors(List<? extends EventProcessor> collect);

    <T> void removeEventProcessors(List<String> eventNames);

    EventProcessor getEventListenerProcessor(String anEvent);

    void setAuthToken(String authToken);

    void setSessionId(String sessionId);

    SocketConfig getSocketConfig();
}
