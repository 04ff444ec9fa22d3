package com.obrenor.clientcore.network.socket;

import com.obrenor.clientcore.network.socket.event_listener.IEventsListener;
import com.obrenor.clientcore.network.socket.network_listener.INetworkListener;

/**
 * Inbound side of the socket: takes both the packets and the connection state changes.
 */
interface ISocketReceiver extends IEventsListener, INetworkListener {
}
