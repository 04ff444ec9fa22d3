/*
 * Stand-in for the code scanner library's auto focus modes (com.budiyev.android.codescanner is not
 * served here). The app uses SAFE only: the camera's continuous focus when it has one, otherwise its
 * plain auto focus. Written from the app's calls.
 */
package com.budiyev.android.codescanner;

public enum AutoFocusMode {
    /** Continuous focus where the camera offers it, else auto focus. */
    SAFE
}
