/*
 * Stand-in for the code scanner library's scan modes (com.budiyev.android.codescanner is not served here).
 * The app uses SINGLE only: the preview stops after the first decoded code and startPreview() resumes it.
 * Written from the app's calls.
 */
package com.budiyev.android.codescanner;

public enum ScanMode {
    /** Stop the preview after one code is decoded. */
    SINGLE
}
