/*
 * Caches the latest call state pushed by the system so DeviceLayer can poll it; the value reads
 * idle until the first callback.
 */
package com.obrenor.minirtcsdk.devicelayer;

import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import com.obrenor.utils.logger.Log;

/// @cond HIDDEN
public class TelephonyPhoneStateListener extends PhoneStateListener {

    private int state = TelephonyManager.CALL_STATE_IDLE;

    @Override
    public void onCallStateChanged(int state, String phoneNumber) {
        Log.d("TelephonyPhoneStateListener","state:"+state);
        // The phone number is ignored; only the state code is kept.
        this.state = state;
    }

    public int getState() {
        return state;
    }
}
/// @endcond
