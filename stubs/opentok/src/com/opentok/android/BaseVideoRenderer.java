/*
 * Part of the stand-in for the OpenTok Android SDK runtime (its native library is not served here).
 * The video renderer base; the app uses only its style names (for setStyle). Written from the app's calls.
 */
package com.opentok.android;

public abstract class BaseVideoRenderer {

    public static final String STYLE_VIDEO_SCALE = "STYLE_VIDEO_SCALE";
    public static final String STYLE_VIDEO_FILL = "STYLE_VIDEO_FILL";
    public static final String STYLE_VIDEO_FIT = "STYLE_VIDEO_FIT";

    public BaseVideoRenderer() {
    }
}
