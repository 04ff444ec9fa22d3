package com.obrenor.clientcore.network.socket.network_listener;

/**
 * Receives every change of the socket's connection state, with the arguments the socket event
 * carried.
 */
public interface INetworkListener {

    void onNetworkStateChange(ENetworkState state, Object[] args);
}
