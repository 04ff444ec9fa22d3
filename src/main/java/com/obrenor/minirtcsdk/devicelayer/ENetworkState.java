/*
 * Network connection states carrying integer codes that equal their declaration positions.
 */
package com.obrenor.minirtcsdk.devicelayer;

public enum ENetworkState {
    NONE(0),
    CONNECTED(1),
    DISCONNECTED(2);

    private final int value;

    ENetworkState(int value) {
        this.value = value;
    }

    ENetworkState getState(int value)
    {
        // Indexing values() works only because each code equals its ordinal. Example: 1 gives
        // CONNECTED, while 5 or -1 gives NONE.
        if(value >= ENetworkState.NONE.value && value < values().length)
            return values()[value];
        return ENetworkState.NONE;
    }

    public final int getValue()
    {
        return this.value;
    }

}
