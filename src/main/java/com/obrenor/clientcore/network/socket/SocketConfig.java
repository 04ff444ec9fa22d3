package com.obrenor.clientcore.network.socket;

/**
 * Reconnection settings handed to the socket. Values are copied from the client config.
 */
public class SocketConfig {

    public int wsReconnectionDelay;
    public int wsReconnectionDelayMax;
    public int wsTimeout;
    public double wsRandomizationFactor;
}
