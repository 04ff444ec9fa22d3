package com.obrenor.minirtcsdk.devicelayer;

/**
 * Told when the device's network connection comes or goes.
 */
public interface INetworkConnectionChangedStatusListener {

    void OnNetworkConnectionStatusChanged(ENetworkState state);
}
