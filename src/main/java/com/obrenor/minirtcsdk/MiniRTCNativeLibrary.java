/*
 * Loads the native library through a supplied loader, with a static lock keeping initialize and
 * isLoaded consistent across threads. A failed load leaves libraryLoaded false, so later
 * initialize calls retry until one succeeds, and then never load again.
 */
package com.obrenor.minirtcsdk;

import android.util.Log;

public class MiniRTCNativeLibrary {
    private static String TAG = "NativeLibrary";
    private static boolean libraryLoaded;
    private static Object lock;

    static void initialize(MiniRTCNativeLibraryLoader loader) {
        synchronized(lock) {
            if (libraryLoaded) {
                Log.d(TAG, "Native library has already been loaded.");
            } else {
                Log.d(TAG, "Loading native library.");
                libraryLoaded = loader.load("miniRTCAndroidSDK");
            }

        }
    }

    static boolean isLoaded() {
        synchronized(lock) {
            return libraryLoaded;
        }
    }

    static {
        libraryLoaded = false;
        lock = new Object();
    }

    static class DefaultLoader implements MiniRTCNativeLibraryLoader {
        DefaultLoader() {
        }

        @Override
        public boolean load(String name) {
            Log.d(MiniRTCNativeLibrary.TAG, "Loading library: " + name);

            // Turns UnsatisfiedLinkError into false so initialize records the failure instead of
            // propagating it.
            try {
                System.loadLibrary(name);
                return true;
            } catch (UnsatisfiedLinkError e) {
                Log.e(MiniRTCNativeLibrary.TAG, "Failed to load native library: " + name, e);
                return false;
            }
        }
    }
}
