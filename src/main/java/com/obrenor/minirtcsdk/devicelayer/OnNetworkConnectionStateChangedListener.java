/*
 * Logs each network state and forwards it to a caller listener that can be replaced. DeviceLayer
 * hands this forwarder to the receiver once, then retargets it through setCallerNetworkListener,
 * so the receiver never needs to be rebuilt.
 */
package com.obrenor.minirtcsdk.devicelayer;

import android.util.Log;

// Used as an inner call back for DeviceLayer to bubble up to the caller's listener
/// @cond HIDDEN
public class OnNetworkConnectionStateChangedListener implements INetworkConnectionChangedStatusListener {

    private static final String TAG = OnNetworkConnectionStateChangedListener.class.getCanonicalName();

    private INetworkConnectionChangedStatusListener callerNetworkListener;

    public OnNetworkConnectionStateChangedListener(INetworkConnectionChangedStatusListener callerNetworkListener) {
        this.callerNetworkListener = callerNetworkListener;
    }

    /**
     * Passing null stops forwarding without unregistering anything.
     */
    public void setCallerNetworkListener(INetworkConnectionChangedStatusListener callerNetworkListener) {
        this.callerNetworkListener = callerNetworkListener;
    }

    @Override
    public void OnNetworkConnectionStatusChanged(ENetworkState state) {
        Log.i(TAG,"OnNetworkConnectionStatusChanged state:" + state);
        // Events arriving before a listener is set are logged and then dropped.
        if(null != callerNetworkListener)
        {
            callerNetworkListener.OnNetworkConnectionStatusChanged(state);
        }
    }
}
/// @endcond
