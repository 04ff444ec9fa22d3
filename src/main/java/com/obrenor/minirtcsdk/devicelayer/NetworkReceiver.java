/*
 * Broadcast receiver for connectivity changes. On each broadcast it re-reads the active network
 * from ConnectivityManager and reports it to the listener as an ENetworkState.
 */
package com.obrenor.minirtcsdk.devicelayer;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

/// @cond HIDDEN
public class NetworkReceiver extends BroadcastReceiver {

    private static final String TAG = NetworkReceiver.class.getCanonicalName();
    private NetworkInfo networkInfo;

    private final INetworkConnectionChangedStatusListener listener;

    public NetworkReceiver(NetworkInfo networkInfo, INetworkConnectionChangedStatusListener listener) {
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Log.d(TAG, "onReceive()");

        ConnectivityManager conn = (ConnectivityManager) context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Queries the current active network rather than reading intent extras, so the report
        // reflects the state at delivery time.
        networkInfo = conn.getActiveNetworkInfo();
        Log.d(TAG,"isFailover: " + intent.getBooleanExtra(ConnectivityManager.EXTRA_IS_FAILOVER,false));

        // Having no active network at all is reported as DISCONNECTED.
        if(null == networkInfo)
        {
            listener.OnNetworkConnectionStatusChanged(ENetworkState.DISCONNECTED);
            return;
        }

        switch (networkInfo.getState())
        {
            case CONNECTED:
                listener.OnNetworkConnectionStatusChanged(ENetworkState.CONNECTED);
                break;
            case DISCONNECTED:
                listener.OnNetworkConnectionStatusChanged(ENetworkState.DISCONNECTED);
                break;
            // Intermediate states such as CONNECTING or SUSPENDED produce no callback, so the
            // listener only ever sees CONNECTED or DISCONNECTED.
            default:
                break;
        }
    }
}
/// @endcond
