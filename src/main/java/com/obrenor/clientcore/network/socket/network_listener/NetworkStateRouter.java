/*
 * Adapts a socket.io emitter callback into a network-state notification. Each instance is fixed to
 * one ENetworkState when it is built, and every call passes that state plus the raw emitter
 * arguments to the listener.
 */
package com.obrenor.clientcore.network.socket.network_listener;

import com.obrenor.utils.logger.Log;

import io.socket.emitter.Emitter;

public class NetworkStateRouter implements Emitter.Listener {
    private static final String TAG = NetworkStateRouter.class.getName();

    /**
     * The state comes from the constructor, never from the emitted arguments.
     */
    private final ENetworkState networkState;
    private final INetworkListener networkListener;

    public NetworkStateRouter(ENetworkState networkState, INetworkListener networkListener) {
        this.networkState = networkState;
        this.networkListener = networkListener;
    }

    @Override
    public final void call(Object... args) {
        Log.d(TAG, "NetworkStateRouter: new state: " + networkState);
        networkListener.onNetworkStateChange(networkState, args);
    }
}
