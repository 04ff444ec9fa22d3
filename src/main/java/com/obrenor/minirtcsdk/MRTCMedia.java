/*
 * Wraps a media engine behind a Java API, which is either a native object made over JNI or a Java
 * MiniRTCMediaEngine. The static initialize(Context) must run before any instance is built. It
 * stores the application context, loads the native library and keeps the AssetManager, and it sets
 * native Android globals when the native engine is used. The constructor creates the engine, hands
 * it the callback and assets, and forwards network state changes to it. Each public method logs
 * its arguments and delegates to the engine. enableMedia first checks permissions, and the EnumSet
 * methods pass the set on as separate audio and video flags.
 */
package com.obrenor.minirtcsdk;

import android.content.Context;
import android.content.res.AssetManager;

import com.obrenor.minirtcsdk.devicelayer.DeviceLayer;
import com.obrenor.minirtcsdk.devicelayer.DeviceLayerPermissionResult;
import com.obrenor.minirtcsdk.devicelayer.ENetworkState;
import com.obrenor.minirtcsdk.devicelayer.INetworkConnectionChangedStatusListener;
import com.obrenor.utils.logger.ILogger;
import com.obrenor.utils.logger.Log;

import java.util.EnumSet;

public class MRTCMedia {

    /**
     * Engine that every public method delegates to; it is assigned once in the constructor and is
     * non-null once construction succeeds.
     */
    private MRTCMediaNative mrtcMediaNative = null;
    private DeviceLayer deviceLayer;
    /**
     * Shared by all instances: written by initialize and read by the constructor and
     * checkPermission, so calling initialize again replaces it for existing instances too.
     */
    private static Context context;
    /**
     * Built once at class load and handed to MiniRTCNativeLibrary.initialize on each initialize
     * call.
     */
    private static final MiniRTCNativeLibraryLoader miniRTCNativeLibraryLoader = MiniRTCNativeLibraryLoader.withStandIn(new MiniRTCNativeLibrary.DefaultLoader());
    private static final String TAG = "MRTCMedia";
    private static AssetManager assetManager = null;


    public MRTCMedia(MRTCMediaCallback mrtcMediaCallback, ILogger.eLogLevel logLevel, long sock, String [] turnServers, boolean disableEncryption, boolean disableOPUS) {
        Log.d(TAG, "MRTCMedia cont");
        // Enforces the initialize-first order. isLoaded() is checked first, so an unloaded library
        // throws before context is touched.
        if (!MiniRTCNativeLibrary.isLoaded() || context.getApplicationContext() == null) {
            throw new IllegalStateException("MRTCMedia.initialize was not called before creating a MRTCMedia.");
        }
        // When MiniRTCMediaEngine.isStandingIn() returns true, a Java MiniRTCMediaEngine is built
        // and the native factory and its arguments are not used. Otherwise the native result is
        // cast to MRTCMediaNative.
        MRTCMediaNative mrtcMedia = MiniRTCMediaEngine.isStandingIn() ? new MiniRTCMediaEngine() : (MRTCMediaNative)nativeCreateRTCMedia(logLevel.getValue(),sock,turnServers,disableEncryption,disableOPUS);
        this.mrtcMediaNative = mrtcMedia;
        if(mrtcMediaNative==null){
           throw new RuntimeException("Failed to initialize MRTCMedia!");

        }
        // Runs before the network listener is registered, so the engine only receives network
        // changes after it has its callback and assets.
        this.mrtcMediaNative.initialized(mrtcMediaCallback, assetManager);
        deviceLayer = DeviceLayer.getInstance(context.getApplicationContext());
        // Each network state reported by the device layer is passed unchanged to the engine's
        // onNetworkChanged.
        deviceLayer.setNetworkListener(new INetworkConnectionChangedStatusListener() {
            @Override
            public void OnNetworkConnectionStatusChanged(ENetworkState networkState) {
                mrtcMediaNative.onNetworkChanged(networkState);

            }
        });


    }

    public static void initialize(Context context) {
        // Keeps the application context rather than the given one, so the static field does not
        // hold a shorter-lived context.
        MRTCMedia.context = context.getApplicationContext();
        MiniRTCNativeLibrary.initialize(miniRTCNativeLibraryLoader);
        assetManager = context.getAssets();
        // Native globals are set up only for the native engine, matching the choice made in the
        // constructor.
        if (!MiniRTCMediaEngine.isStandingIn()) nativeInitializeAndroidGlobals(context);

    }

    /**
     * Returns Object. A null result makes the constructor throw RuntimeException.
     */
    private static native Object nativeCreateRTCMedia(int logLevel,long sock, String [] turnServers, boolean disableEncryption, boolean disableOPUS);
    private static native void nativeInitializeAndroidGlobals(Context context);

    public void enableMedia(MediaInfo mediaInfo, EMRTCStreamType enableAudio,
        EMRTCStreamType enableVideo, String uuid, String existingRTCId) {

        Log.d(TAG, mediaInfo.toString() + " enableAudio=" + enableAudio + " enableVideo=" + enableVideo + " uuid = " + uuid + " existingRtcId = " + existingRTCId);

        // A stream type whose value is non-zero counts as requested. For example, an audio value
        // of 0 with a non-zero video value checks permissions for video only. On failure the call
        // returns silently and the engine is never told.
        if (!checkPermission(enableAudio.getValue() != 0,enableVideo.getValue() != 0)) {
            Log.d(TAG,"enableMedia() missing permissions");
            return;
        }

        // Forwards the raw int values of the stream types rather than the enums.
        this.mrtcMediaNative.enableMedia(mediaInfo, enableAudio.getValue(), enableVideo.getValue(), uuid, existingRTCId);
    }

    public void updateMediaInfo(String currentMediaId,MediaInfo mediaInfo) {

        Log.d(TAG, mediaInfo.toString() + " currentMediaId="+currentMediaId);
        this.mrtcMediaNative.updateMediaInfo(currentMediaId,mediaInfo);
    }

    public void answerReceived(String currentMediaId, String sdpAnswer, String streamId, String rtcId, String uuid) {
        Log.d(TAG, "mediaId=" + currentMediaId + " rtcId=" + rtcId+" sdp="+sdpAnswer + " uuid = " + uuid);

        this.mrtcMediaNative.answerReceived(currentMediaId, sdpAnswer, streamId, rtcId, uuid);
    }

    public void disableMedia(String mediaId, String uuid) {
        Log.d(TAG,"mediaId=" + mediaId + " uuid = " + uuid);
        this.mrtcMediaNative.disableMedia(mediaId, uuid);
    }

    public void suspendMedia(String mediaId, EnumSet<EMRTCMediaType> types, String uuid) {
        Log.d(TAG,"suspendMedia() mediaId=" + mediaId + " mediaTypes="+types + " uuid = " + uuid);
        // The set becomes two flags, so an empty set sends false for both audio and video.
        this.mrtcMediaNative.suspendMedia(mediaId,types.contains(EMRTCMediaType.AUDIO),types.contains(EMRTCMediaType.VIDEO), uuid);
    }

    public void resumeMedia(String mediaId, EnumSet<EMRTCMediaType> types, String uuid) {
        Log.d(TAG,"resumeMedia() mediaId=" + mediaId + " mediaTypes="+types + " uuid = " + uuid);
        this.mrtcMediaNative.resumeMedia(mediaId,types.contains(EMRTCMediaType.AUDIO),types.contains(EMRTCMediaType.VIDEO), uuid);
    }

    public void reconnectMedia(String mediaId) {
        Log.d(TAG,"reconnectMedia() mediaId=" + mediaId);
        this.mrtcMediaNative.reconnectMedia(mediaId);
    }

    public void holdMedia(String mediaId, EnumSet<EMRTCMediaType> types, String uuid) {
        Log.d(TAG,"holdMedia() mediaId=" + mediaId + " mediaTypes="+types + " uuid = " + uuid);
        this.mrtcMediaNative.holdMedia(mediaId,types.contains(EMRTCMediaType.AUDIO),types.contains(EMRTCMediaType.VIDEO), uuid);
    }

    public void unholdMedia(String mediaId, EnumSet<EMRTCMediaType> types, String uuid) {
        Log.d(TAG,"unholdMedia() mediaId=" + mediaId + " mediaTypes="+types + " uuid = " + uuid);
        this.mrtcMediaNative.unholdMedia(mediaId,types.contains(EMRTCMediaType.AUDIO),types.contains(EMRTCMediaType.VIDEO), uuid);
    }

    public void earmuffMedia(String mediaId, EnumSet<EMRTCMediaType> types, String uuid) {
        Log.d(TAG,"earmuffMedia() mediaId=" + mediaId + " mediaTypes="+types + " uuid = " + uuid);
        this.mrtcMediaNative.earmuffMedia(mediaId,types.contains(EMRTCMediaType.AUDIO),types.contains(EMRTCMediaType.VIDEO), uuid);
    }

    public void unearmuffMedia(String mediaId, EnumSet<EMRTCMediaType> types, String uuid) {
        Log.d(TAG,"unearmuffMedia() mediaId=" + mediaId + " mediaTypes="+types + " uuid = " + uuid);
        this.mrtcMediaNative.unearmuffMedia(mediaId,types.contains(EMRTCMediaType.AUDIO),types.contains(EMRTCMediaType.VIDEO), uuid);
    }

    /**
     * duration and gap go to the engine unchanged, and uuid is passed on but not logged.
     */
    public void sendDTMFDigits(String mediaId,String digits, int duration, int gap, String uuid) {
        Log.d(TAG,"sendDTMFDigits mediaId=" + mediaId + " digits="+digits + " duration="+duration+" gap="+gap);
        this.mrtcMediaNative.sendDTMFDigits(mediaId, digits, duration, gap, uuid);
    }

    /**
     * Only the audio and video check decides the result. The essential-permission result is logged
     * and then overwritten, so missing essential permissions alone do not block enableMedia.
     */
    private boolean checkPermission(boolean audio,boolean video){
        DeviceLayerPermissionResult permissionResult =
            DeviceLayer.checkEssentialPermissions(context.getApplicationContext());
        if(!permissionResult.isSuccess())
            Log.w(TAG,"missing permissions:"+permissionResult.getMissingPermissions());
        permissionResult = deviceLayer.hasPermissions(audio,video);
        if(!permissionResult.isSuccess())
            Log.w(TAG,"missing permissions:"+permissionResult.getMissingPermissions());
        return permissionResult.isSuccess();
    }



}
