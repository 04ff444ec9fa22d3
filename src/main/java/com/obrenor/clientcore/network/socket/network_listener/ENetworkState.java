package com.obrenor.clientcore.network.socket.network_listener;

/**
 * State of the socket connection, as reported by the socket's connection events.
 */
public enum ENetworkState {
    CONNECTING,
    CONNECTED,
    CONNECT_ERROR,
    CONNECT_TIMEOUT,
    RECONNECTING,
    RECONNECTED,
    DISCONNECTED
}
