/*
 * Part of the stand-in for the OpenTok Android SDK runtime (its native library is not served here).
 * The base of video capturers (the app's own capturers extend it): the lifecycle a publisher drives
 * (init, startCapture, stopCapture, destroy, onPause, onResume) and the frame entry points. The
 * video service of this stand-in sends no media, so frames handed in are checked and dropped.
 * Written from the app's calls; binary-compatible with the 2.15.3 members the app uses.
 */
package com.opentok.android;

import java.nio.ByteBuffer;

public abstract class BaseVideoCapturer {

    public static final int NV21 = 1;
    public static final int ARGB = 2;
    public static final int YUV420P = 3;
    public static final int NV12 = 4;
    public static final int YUY2 = 5;
    public static final int UYVY = 6;
    public static final int BGRA = 7;
    public static final int RGB = 8;
    public static final int MJPEG = 9;

    /** What a capturer delivers: pixel format, size, frame rate and expected delay. */
    public static class CaptureSettings {
        public int format;
        public int width;
        public int height;
        public int fps;
        public int expectedDelay;
    }

    /** Implemented by capturers that can switch between the device's cameras. */
    public interface CaptureSwitch {
        void cycleCamera();

        int getCameraIndex();

        void swapCamera(int cameraId);
    }

    public BaseVideoCapturer() {
    }

    public abstract void init();

    public abstract int startCapture();

    public abstract int stopCapture();

    public abstract void destroy();

    public abstract boolean isCaptureStarted();

    public abstract CaptureSettings getCaptureSettings();

    public abstract void onPause();

    public abstract void onResume();

    public void provideByteArrayFrame(byte[] data, int format, int width, int height, int rotation, boolean mirrorX) {
        checkFrame(data != null, width, height);
    }

    public void provideIntArrayFrame(int[] data, int format, int width, int height, int rotation, boolean mirrorX) {
        checkFrame(data != null && data.length >= width * height, width, height);
    }

    public void provideBufferFrame(ByteBuffer buffer, int format, int width, int height, int rotation, boolean mirrorX) {
        checkFrame(buffer != null, width, height);
    }

    private static void checkFrame(boolean hasData, int width, int height) {
        if (!hasData || width <= 0 || height <= 0) {
            throw new IllegalArgumentException("Invalid video frame");
        }
    }
}
