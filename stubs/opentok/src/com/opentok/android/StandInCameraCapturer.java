/*
 * Part of the stand-in for the OpenTok Android SDK runtime (its native library is not served here).
 * The capturer a Publisher gets when the app gives none: it keeps the capture state and the chosen
 * camera (cycled over the device's cameras) but opens no camera and produces no frames.
 */
package com.opentok.android;

import android.hardware.Camera;

@SuppressWarnings("deprecation")
final class StandInCameraCapturer extends BaseVideoCapturer implements BaseVideoCapturer.CaptureSwitch {

    private boolean started;
    private int cameraIndex;

    @Override
    public void init() {
    }

    @Override
    public int startCapture() {
        started = true;
        return 0;
    }

    @Override
    public int stopCapture() {
        started = false;
        return 0;
    }

    @Override
    public void destroy() {
        started = false;
    }

    @Override
    public boolean isCaptureStarted() {
        return started;
    }

    @Override
    public CaptureSettings getCaptureSettings() {
        CaptureSettings settings = new CaptureSettings();
        settings.format = NV21;
        settings.width = 640;
        settings.height = 480;
        settings.fps = 30;
        return settings;
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onResume() {
    }

    @Override
    public void cycleCamera() {
        swapCamera((cameraIndex + 1) % Math.max(1, Camera.getNumberOfCameras()));
    }

    @Override
    public int getCameraIndex() {
        return cameraIndex;
    }

    @Override
    public void swapCamera(int cameraId) {
        cameraIndex = cameraId;
    }
}
