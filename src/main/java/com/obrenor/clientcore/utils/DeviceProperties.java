package com.obrenor.clientcore.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import java.util.UUID;

/**
 * Device facts sent with the login and the push registration. The device id is a random UUID kept
 * in the app's preferences until it is reset on logout.
 */
public class DeviceProperties {

    private static final String PREFERENCES = "com.obrenor.clientcore.device";
    private static final String DEVICE_ID = "device_id";

    private DeviceProperties() {
    }

    public static synchronized String getDeviceId(final Context context) {
        SharedPreferences preferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
        String deviceId = preferences.getString(DEVICE_ID, null);
        if (deviceId == null) {
            deviceId = UUID.randomUUID().toString();
            preferences.edit().putString(DEVICE_ID, deviceId).apply();
        }
        return deviceId;
    }

    public static synchronized void resetDeviceId(final Context context) {
        context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).edit().remove(DEVICE_ID).apply();
    }

    public static String getDeviceType() {
        return "android";
    }

    public static int getApiLevel() {
        return Build.VERSION.SDK_INT;
    }
}
