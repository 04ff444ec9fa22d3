/*
 * Wraps Android system services for the RTC layer behind one process-wide instance built from the
 * application context. Building it registers a connectivity broadcast receiver and a call-state
 * listener. It then answers queries for network state, call state and permissions, and requests or
 * abandons voice-call audio focus. Network changes travel from NetworkReceiver through the inner
 * forwarding listener to whatever listener setNetworkListener installs. release unregisters both
 * receivers, but the static instance stays set.
 */
package com.obrenor.minirtcsdk.devicelayer;

import android.content.Context;
import android.content.IntentFilter;
import android.media.AudioAttributes;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Handler;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.util.Log;

/// @cond HIDDEN
public class DeviceLayer {

    private static final String TAG = DeviceLayer.class.getCanonicalName();

    /**
     * Lazily created by getInstance and never cleared afterwards, including by release.
     */
    private static DeviceLayer deviceLayerInstance = null;
    private ConnectivityManager connectivityManager;

    private AudioManager audioManager;

    private NetworkReceiver networkReceiver;
    private OnNetworkConnectionStateChangedListener innerNetworkListener;
    private DeviceLayerPermissionManager deviceLayerPermissionManager;
    private TelephonyManager telephonyManager;
    /**
     * The inner forwarder keeps its own reference, so setNetworkListener updates both this field
     * and the forwarder.
     */
    private INetworkConnectionChangedStatusListener callerNetworkListener;

    private NetworkInfo currentNetworkInfo = null;

    /**
     * The same listener instance is used for requesting and abandoning focus, so the pre-O
     * abandonAudioFocus call matches the listener that was registered.
     */
    private final AudioFocusListener focusListener  = new AudioFocusListener();
    /**
     * Holds the last call state pushed by the system, which getCurrentCallState reads; it reads
     * idle until the first callback arrives.
     */
    private final TelephonyPhoneStateListener telephonyPhoneStateListener = new TelephonyPhoneStateListener();

    /**
     * Each service is looked up once. The receiver and forwarder are created only when the
     * connectivity service exists, so both stay null otherwise.
     */
    private DeviceLayer(Context context) {

        this.connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (null != connectivityManager) {
            IntentFilter filter = new IntentFilter();
            filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);

            // callerNetworkListener is still null at this point; the caller's listener is attached
            // later through setNetworkListener.
            innerNetworkListener = new OnNetworkConnectionStateChangedListener(callerNetworkListener);

            networkReceiver = new NetworkReceiver(currentNetworkInfo,innerNetworkListener);
            // Registered on the application context that getInstance passes in; release
            // unregisters through the application context to match.
            context.registerReceiver(networkReceiver, filter);
        }

        
        audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        deviceLayerPermissionManager = new DeviceLayerPermissionManager(context);

        telephonyManager = (TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);
        // LISTEN_CALL_STATE makes the system call onCallStateChanged on every change, which keeps
        // the cached state current.
        if(telephonyManager!=null)
            telephonyManager.listen(telephonyPhoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);
    }


    /**
     * Later calls return the existing instance and ignore their context argument.
     */
    public static DeviceLayer getInstance(Context context) {
        if (null == deviceLayerInstance) {
            // Uses the application context so the long-lived singleton does not hold on to an
            // activity.
            deviceLayerInstance = new DeviceLayer(context.getApplicationContext());
        }

        return deviceLayerInstance;
    }

    /**
     * Static, so permissions can be checked before any instance exists.
     */
    public static DeviceLayerPermissionResult checkEssentialPermissions(Context context) {

        return DeviceLayerPermissionManager.checkEssentialPermissions(context);
    }

    public void setNetworkListener(INetworkConnectionChangedStatusListener listener) {
        this.callerNetworkListener = listener;
        // The forwarder is what receives the receiver's events, so this call is what makes the new
        // listener start getting them.
        innerNetworkListener.setCallerNetworkListener(listener);
    }

    /**
     * Returns "connected" only when an active network exists and reports CONNECTED. A missing
     * service, no active network, or any other state such as CONNECTING gives "disconnected".
     */
    public String getCurrentNetworkState() {
        if (null == connectivityManager) {
            return "disconnected";

        }

        if (null == connectivityManager.getActiveNetworkInfo()) {
            return "disconnected";

        }
        if (connectivityManager.getActiveNetworkInfo().getState() == NetworkInfo.State.CONNECTED) {
            return "connected";
        }

        return "disconnected";
    }

    /**
     * Returns a TelephonyManager CALL_STATE_* code.
     */
    public int getCurrentCallState() {
        return telephonyPhoneStateListener.getState();
    }

    /**
     * Starts from an empty successful result and ANDs in each requested check. With both flags
     * false it reports success with no missing permissions. Example: audio granted and camera
     * denied gives success false with the missing list [CAMERA].
     */
    public DeviceLayerPermissionResult hasPermissions(boolean hasAudio,boolean hasVideo) {
        DeviceLayerPermissionResult result = new DeviceLayerPermissionResult();
        if(hasAudio)
        {
            result = result.and(deviceLayerPermissionManager.hasPermissions(EPermissionType.AUDIO_PERMISSION));
        }
        if(hasVideo)
        {
            result = result.and(deviceLayerPermissionManager.hasPermissions(EPermissionType.VIDEO_PERMISSION));
        }
        return result;
    }

    /**
     * On O and later, focus-change callbacks go to the given handler. Older releases use the
     * stream-based call, and the handler is not used there. The result is only logged, so callers
     * cannot tell whether focus was granted.
     */
    public void requestAudioFocus(Handler handler){
        int res;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Set specific audio attributes for voice communication
            AudioAttributes audioAttributes = new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_VOICE_COMMUNICATION)
                .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
                .build();

            // Now, configure audio focus service
            AudioFocusRequest audioFocusRequest = new AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN)
                .setAudioAttributes(audioAttributes)
                .setAcceptsDelayedFocusGain(false)
                .setOnAudioFocusChangeListener(focusListener, handler)
                .build();

            res = audioManager.requestAudioFocus(audioFocusRequest);
        } else {
            res = audioManager.requestAudioFocus(focusListener, AudioManager.STREAM_VOICE_CALL, AudioManager.AUDIOFOCUS_GAIN);
        }
        android.util.Log.d(TAG, "requestAudioFocus: " + res);
    }

    public void releaseAudioFocus(Handler handler){
        int res;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            // Set specific audio attributes for voice communication
            AudioAttributes playbackAttributes = new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_VOICE_COMMUNICATION)
                .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
                .build();

            AudioFocusRequest audioFocusRequest = new AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN)
                .setAudioAttributes(playbackAttributes)
                .setAcceptsDelayedFocusGain(false)
                .setOnAudioFocusChangeListener(focusListener, handler)
                .build();

            // Builds a request with the same usage, content type and listener as
            // requestAudioFocus.
            res = audioManager.abandonAudioFocusRequest(audioFocusRequest);
        } else {
            
            res = audioManager.abandonAudioFocus(focusListener);
        }
        // The abandon result is only logged, as with the request.
        android.util.Log.d(TAG, "requestAudioFocus: " + res);
    }

    /**
     * The context is used only to reach the application context. The singleton is not cleared, so
     * a later getInstance returns this instance with no receiver registered.
     */
    public void release(Context context){

        if (networkReceiver!=null){
            context.getApplicationContext().unregisterReceiver(networkReceiver);
            // Nulling the field makes a second release skip unregistering, which would otherwise
            // throw IllegalArgumentException.
            networkReceiver = null;
        }

        // LISTEN_NONE stops call-state callbacks, so the cached call state stays at its last
        // value.
        if (null!=telephonyPhoneStateListener&&null!=telephonyManager)
            telephonyManager.listen(telephonyPhoneStateListener, TelephonyPhoneStateListener.LISTEN_NONE);
    }



}
/// @endcond
