/*
 * Checks runtime permissions and folds the outcomes into DeviceLayerPermissionResult. The instance
 * method checks one permission category, and the static method checks a fixed set of four. Every
 * check goes through updateResultForPermission.
 */
package com.obrenor.minirtcsdk.devicelayer;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Log;

import androidx.core.content.ContextCompat;

/// @cond HIDDEN
public class DeviceLayerPermissionManager {

    private static String _tag = DeviceLayerPermissionManager.class.getCanonicalName();

    private final Context context;

    DeviceLayerPermissionManager(Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * AUDIO maps to RECORD_AUDIO and VIDEO maps to CAMERA. Any other type is only logged and
     * returns a successful result with an empty missing list.
     */
    public DeviceLayerPermissionResult hasPermissions(EPermissionType type) {
        DeviceLayerPermissionResult result = new DeviceLayerPermissionResult();
        switch (type) {
            case AUDIO_PERMISSION:
                updateResultForPermission(context, result, Manifest.permission.RECORD_AUDIO);
                break;
            case VIDEO_PERMISSION:
                updateResultForPermission(context, result, Manifest.permission.CAMERA);
                break;
            default:
                Log.d(_tag, "hasPermissions " + type + " unknown");



        }
        return result;
    }

    /**
     * setSuccess ANDs, so a single denial keeps the result failed. Missing names are appended in
     * call order. Example: if RECORD_AUDIO is denied, success becomes false and the list gains
     * RECORD_AUDIO.
     */
    public static void updateResultForPermission(Context context, DeviceLayerPermissionResult result, String permission) {
        boolean hasPermission = ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
        result.setSuccess(hasPermission);
        if (!hasPermission) {
            result.getMissingPermissions().add(permission);
        }
    }

    /**
     * All four permissions are always checked, even after one fails, so the list names every
     * missing one rather than just the first.
     */
    public static DeviceLayerPermissionResult checkEssentialPermissions(Context context) {
        DeviceLayerPermissionResult result = new DeviceLayerPermissionResult();

        updateResultForPermission(context,result,Manifest.permission.MODIFY_AUDIO_SETTINGS);
        updateResultForPermission(context,result,Manifest.permission.ACCESS_NETWORK_STATE);
        updateResultForPermission(context,result,Manifest.permission.ACCESS_WIFI_STATE);
        updateResultForPermission(context,result,Manifest.permission.CHANGE_WIFI_STATE);

        return result;
    }
}
/// @endcond
