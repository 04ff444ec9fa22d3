/*
 * Stand-in for the code scanner library's error callback (com.budiyev.android.codescanner is not
 * served here). Called when the camera can't be found, opened or started.
 * Written from the app's calls.
 */
package com.budiyev.android.codescanner;

import androidx.annotation.NonNull;

public interface ErrorCallback {
    void onError(@NonNull Throwable thrown);
}
