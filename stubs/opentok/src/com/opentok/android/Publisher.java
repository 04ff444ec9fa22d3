/*
 * Part of the stand-in for the OpenTok Android SDK runtime (its native library is not served here).
 * A camera publisher: a PublisherKit whose capturer, unless the app gives one, is a stand-in camera
 * capturer that produces no frames but can be cycled between the device's cameras.
 * Written from the app's calls; binary-compatible with the 2.15.3 members the app uses.
 */
package com.opentok.android;

import android.content.Context;

public class Publisher extends PublisherKit {

    public enum CameraCaptureResolution {
        LOW,
        MEDIUM,
        HIGH
    }

    public enum CameraCaptureFrameRate {
        FPS_30,
        FPS_15,
        FPS_7,
        FPS_1
    }

    public static class Builder extends PublisherKit.Builder {

        public Builder(Context context) {
            super(context);
        }

        @Override
        public Builder name(String name) {
            super.name(name);
            return this;
        }

        @Override
        public Builder capturer(BaseVideoCapturer capturer) {
            super.capturer(capturer);
            return this;
        }

        @Override
        public Publisher build() {
            return new Publisher(context, name, capturer != null ? capturer : new StandInCameraCapturer());
        }
    }

    Publisher(Context context, String name, BaseVideoCapturer capturer) {
        super(context, name, capturer);
    }

    /** Switches the capturer to the next camera, when it can switch cameras. */
    public void cycleCamera() {
        BaseVideoCapturer capturer = getCapturer();
        if (capturer instanceof BaseVideoCapturer.CaptureSwitch) {
            ((BaseVideoCapturer.CaptureSwitch) capturer).cycleCamera();
        }
    }
}
