/*
 * Stand-in for the code scanner library's decode callback (com.budiyev.android.codescanner is not
 * served here). Called on the scanner's decoder thread, not the UI thread, with the ZXing result.
 * Written from the app's calls.
 */
package com.budiyev.android.codescanner;

import androidx.annotation.NonNull;

import com.google.zxing.Result;

public interface DecodeCallback {
    void onDecoded(@NonNull Result result);
}
