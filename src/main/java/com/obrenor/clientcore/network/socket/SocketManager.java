/*
 * Owns the shared state of one socket connection and hands the network work to a SocketSender,
 * which wraps a SocketRouter. A SocketReceiver built with this manager feeds incoming events and
 * state changes back through it. The constructor builds a certificate-pinned OkHttp client from
 * the host info, and connect() passes the receiver down so the socket's handlers reach it. Pending
 * requests, event processors and connection listeners live in concurrent maps written by callers
 * and read from socket callbacks. clearData() empties that state and removes socket handlers, and
 * shutdown() disconnects.
 */
package com.obrenor.clientcore.network.socket;

import android.content.Context;

import com.obrenor.clientcore.ICoreAPIActionListener;
import com.obrenor.clientcore.event_processor.EventProcessor;
import com.obrenor.clientcore.model.enums.EConnectionRequest;
import com.obrenor.clientcore.network.NetworkManager;
import com.obrenor.clientcore.network.socket.network_listener.ENetworkState;
import com.obrenor.clientcore.network.socket.network_listener.INetworkListener;
import com.obrenor.clientcore.network.socket.socket_request.CAPIRequest;
import com.obrenor.clientcore.network.socket.socket_request.ResponselessRequests.GeneralRequest;
import com.obrenor.utils.Log;

import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArraySet;

import okhttp3.CertificatePinner;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public class SocketManager implements ISocketManager {

    private static final String TAG = SocketManager.class.getName();
    /**
     * Requests awaiting a reply, keyed by the tid of their request; an entry is added before
     * emitting and removed when the response is looked up.
     */
    private final Map<String, CAPIRequest> pendingRequests = new ConcurrentHashMap<>();
    /**
     * One processor per event name; adding another with the same name replaces the earlier one.
     */
    private final Map<String, EventProcessor> eventListeners = new ConcurrentHashMap<>();
    /**
     * Listener sets per state, each created on the first add; a state that never had a listener
     * added has no entry.
     */
    private final Map<ENetworkState, Set<ICoreAPIActionListener<ENetworkState>>> connectionsListeners = new ConcurrentHashMap<>();
    private final SocketReceiver socketReceiver;
    private SocketSender socketSender;
    private INetworkListener networkListener;
    /**
     * Starts as DISCONNECTED and changes only through updateConnectionState, which the receiver
     * calls on each socket state event; SocketSender refuses tracked requests unless it reads
     * CONNECTED.
     */
    private ENetworkState networkState = ENetworkState.DISCONNECTED;
    private SocketConfig socketConfig;

    public SocketManager(NetworkManager.HostInfo hostInfo, SocketConfig socketConfig) {
        Log.d(TAG, "SocketManager:SocketManager() with socketRouter: " + socketSender);
        this.socketConfig = socketConfig;
        // Null when the host has no domain or a pin hash is rejected; the sender is still built,
        // and SocketRouter.connect then returns PINNING_ERROR.
        OkHttpClient httpClient = createHttpClient(hostInfo);
        this.socketSender = createSocketSender(httpClient);
        this.socketReceiver = createSocketReceiver();
    }

    /**
     * Pins every given hash, as "sha256/<hash>", to the host's one domain, so two hashes give two
     * pins for that domain; either failure returns null instead of throwing, so the manager can
     * still be constructed.
     */
    private static OkHttpClient createHttpClient(NetworkManager.HostInfo hostInfo) {
        CertificatePinner.Builder builder = new CertificatePinner.Builder();
        final String domain = hostInfo.getDomain();
        if (domain == null) {
            Log.w(TAG, "SocketManager:createHttpClient() - Invalid URL for httpClient: " + hostInfo.url);
            return null;
        }

        try {
            for (String hash : hostInfo.publicKeyHashes) {
                builder = builder.add(domain, "sha256/" + hash);
            }
        } catch (IllegalArgumentException e) {
            Log.w(TAG, "SocketManager:createHttpClient invalid pin hash");
            return null;
        }
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor(Log.get());
        interceptor.setLevel(Log.getHttpInterceptorLogLevel(hostInfo.logLevel));
        return new OkHttpClient.Builder()
                .addInterceptor(interceptor)
                .certificatePinner(builder.build())
                .build();
    }

    private SocketSender createSocketSender(OkHttpClient httpClient) {
        return new SocketSender(this, httpClient);
    }

    private SocketReceiver createSocketReceiver() {
        return new SocketReceiver(this);
    }

    @Override
    public EConnectionRequest connect(Context context, String environmentHost, String path) {
        Log.d(TAG, "SocketManager:connect() ");
        return socketSender.connect(context, environmentHost, path, socketReceiver);
    }

    @Override
    public void updateConnectionState(ENetworkState networkState) {
        this.networkState = networkState;
    }

    @Override
    public ENetworkState getConnectionState() {
        return networkState;
    }

    @Override
    public void addConnectionListener(ENetworkState networkState, ICoreAPIActionListener<ENetworkState> connectionListener) {
        Log.d(TAG, "SocketManager:addConnectionListener() networkState: " + networkState
                + " connectionListener: " + connectionListener);
        Set<ICoreAPIActionListener<ENetworkState>> listeners;
        // The lock makes the get-then-put atomic, so two threads adding for the same state share
        // one set instead of one set overwriting the other and losing a listener.
        synchronized (connectionsListeners) {
            listeners = connectionsListeners.get(networkState);
            if (listeners == null) {
                // The copy-on-write set ignores a duplicate listener and lets the receiver iterate
                // while other threads add.
                listeners = new CopyOnWriteArraySet<>();
                connectionsListeners.put(networkState, listeners);
            }
        }
        Log.d(TAG, "SocketManager:addConnectionListener" + (listeners instanceof CopyOnWriteArraySet));
        listeners.add(connectionListener);
    }

    @Override
    public Set<ICoreAPIActionListener<ENetworkState>> getConnectionListeners(ENetworkState networkState) {
        Log.d(TAG, "SocketManager:getConnectionListeners() networkState: " + networkState);
        // May return null; the receiver checks for that before notifying.
        return connectionsListeners.get(networkState);
    }

    @Override
    public INetworkListener getNetworkListener() {
        return networkListener;
    }

    @Override
    public void setNetworkListener(INetworkListener networkListener) {
        Log.d(TAG, "SocketManager:setNetworkListener()");
        this.networkListener = networkListener;
    }

    @Override
    public <T> void sendRequest(Context context, CAPIRequest<T> requestProcessor) {
        Log.d(TAG, "SocketManager:sendRequest() requestProcessor: " + requestProcessor);
        socketSender.sendRequest(context, requestProcessor);
    }

    @Override
    public GeneralRequest.eRequestState sendRequest(Context context, GeneralRequest request) {
        Log.d(TAG, "SocketManager:sendRequest() request: " + request);
        return socketSender.sendRequest(context, request);
    }

    @Override
    public <T> void putRequest(CAPIRequest<T> requestProcessor) {
        // A second request with the same tid replaces the first, which then can no longer be found
        // for its response.
        pendingRequests.put(requestProcessor.getRequest().getTid(), requestProcessor);
    }

    @Override
    public CAPIRequest getRequest(String tid) {
        Log.d(TAG, "SocketManager:getRequest() tid: " + tid);
        // Removing rather than reading means each response consumes its entry; a duplicate or late
        // response for the same tid gets null and is only logged by the receiver.
        return pendingRequests.remove(tid);
    }

    @Override
    public void clearData() {
        Log.d(TAG, "SocketManager:clearData()");
        // Pending requests are dropped without calling their listeners, and the connection state
        // is left as it was.
        pendingRequests.clear();
        eventListeners.clear();
        connectionsListeners.clear();
        networkListener = null;
        // Also removes the socket's own event handlers, so state changes stop reaching the
        // receiver until connect() builds a new socket.
        socketSender.clearData();
    }

    @Override
    public void shutdown() {
        Log.d(TAG, "SocketManager:shutdown()");
        socketSender.shutdown();
    }

    @Override
    public <T> void addEventProcessor(EventProcessor<T> eventListenerProcessor) {
        Log.d(TAG, "SocketManager:addEventProcessor() eventListenerProcessor: " + eventListenerProcessor);
        String eventName = eventListenerProcessor.getEventName();
        // Keyed by the processor's own event name, which has to match the name the receiver
        // derives from the incoming event.
        eventListeners.put(eventName, eventListenerProcessor);
    }

    @Override
    public <T> void removeEventProcessor(String eventName) {
        Log.d(TAG, "SocketManager:removeEventProcessor() eventName: " + eventName);
        eventListeners.remove(eventName);
    }

    @Override
    public <T> void addEventProcessors(List<? extends EventProcessor> eventListenerProcessors) {
        Log.d(TAG, "SocketManager:addEventProcessors() eventListenerProcessors: " + eventListenerProcessors);
        for (EventProcessor<?> listenerProcessor : eventListenerProcessors) {
            addEventProcessor(listenerProcessor);
        }
    }

    @Override
    public <T> void removeEventProcessors(List<String> eventNames) {
        Log.d(TAG, "SocketManager:removeEventProcessors() eventNames: " + eventNames);
        for (String eventName : eventNames) {
            eventListeners.remove(eventName);
        }
    }

    @Override
    public EventProcessor getEventListenerProcessor(final String eventName) {
        Log.d(TAG, "SocketManager:getEventListenerProcessor() eventName: " + eventName);
        // Null when no processor is registered, in which case the receiver drops the event.
        return eventListeners.get(eventName);
    }

    @Override
    public void setAuthToken(final String authToken) {
        Log.d(TAG, "SocketManager:setAuthToken()");
        // Kept in SocketRouter and sent only in the query set on each reconnect attempt.
        socketSender.setAuthToken(authToken);
    }

    @Override
    public void setSessionId(final String sessionId) {
        Log.d(TAG, "SocketManager:setSessionId()");
        socketSender.setSessionId(sessionId);
    }

    @Override
    public SocketConfig getSocketConfig() {
        return socketConfig;
    }
}
