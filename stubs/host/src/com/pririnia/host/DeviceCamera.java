/*
 * A plain stand-in for the phone's camera (the host's part, stubs/host): Robolectric's Camera has no camera and sends
 * no frames. This one is a back camera (id 0) whose preview sends a picture when the user holds one in front of it:
 * `scan <file.png>` in the start lays the PNG on a white preview frame (NV21 at the preview size, 640x480, as a phone's
 * preview sends) and hands it to the preview callback of the running camera, so the app's code scanner decodes it and
 * calls the app back. Registered for android.hardware.Camera in src/test/resources/robolectric.properties; extends
 * Robolectric's ShadowCamera.
 */
package com.pririnia.host;

import android.graphics.PixelFormat;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowSurfaceView;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

import javax.imageio.ImageIO;

@Implements(Camera.class)
public class DeviceCamera extends ShadowCamera {
    /** The camera whose preview runs. */
    private static volatile DeviceCamera active;
    private static final Set<Object> created = Collections.newSetFromMap(new WeakHashMap<>());

    @Implementation
    @Override
    protected void startPreview() {
        super.startPreview();
        active = this;
    }

    @Implementation
    @Override
    protected void stopPreview() {
        super.stopPreview();
        if (active == this) active = null;
    }

    @Implementation
    @Override
    protected void release() {
        super.release();
        if (active == this) active = null;
    }

    @Implementation
    protected static int getNumberOfCameras() {
        ensureBackCamera();
        return ShadowCamera.getNumberOfCameras();
    }

    @Implementation
    protected static void getCameraInfo(int cameraId, Camera.CameraInfo cameraInfo) {
        ensureBackCamera();
        ShadowCamera.getCameraInfo(cameraId, cameraInfo);
    }

    private static void ensureBackCamera() {
        if (ShadowCamera.getNumberOfCameras() == 0) {
            Camera.CameraInfo back = new Camera.CameraInfo();
            back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
            back.orientation = 90;
            ShadowCamera.addCameraInfo(0, back);
        }
    }

    /** `scan <file.png>`: the camera's preview shows the picture to the scanner on screen under root. */
    public static void scan(View root, String file) throws Exception {
        // The preview's surface is there once the screen shows (Robolectric never creates it).
        for (SurfaceView sv : surfaces(root, new ArrayList<>())) {
            ShadowSurfaceView.FakeSurfaceHolder holder = ((ShadowSurfaceView) Shadow.extract(sv)).getFakeSurfaceHolder();
            if (created.add(holder)) {
                for (SurfaceHolder.Callback c : new ArrayList<>(holder.getCallbacks())) c.surfaceCreated(holder);
                holder.emitSurfaceChanged(PixelFormat.RGBA_8888, sv.getWidth(), sv.getHeight());
            }
        }
        DeviceCamera camera = active;
        if (camera == null || !camera.isPreviewing()) {
            System.out.println("host: no camera preview is running (is a scanner on screen, with the camera permission granted?)");
            return;
        }
        Camera.Size size = camera.getParameters().getPreviewSize();
        camera.invokePreviewCallback(frame(new File(file), size.width, size.height));
        System.out.println("host: the camera showed " + file + " to the scanner");
    }

    private static List<SurfaceView> surfaces(View v, List<SurfaceView> out) {
        if (v.getVisibility() != View.VISIBLE) return out;
        if (v instanceof SurfaceView) out.add((SurfaceView) v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) surfaces(((ViewGroup) v).getChildAt(i), out);
        }
        return out;
    }

    /** An NV21 preview frame: the picture, scaled to fit, on white; its chroma neutral. */
    private static byte[] frame(File file, int width, int height) throws Exception {
        BufferedImage image = ImageIO.read(file);
        if (image == null) throw new IllegalArgumentException("not a picture: " + file);
        byte[] data = new byte[width * height * 3 / 2];
        for (int i = 0; i < data.length; i++) data[i] = (byte) (i < width * height ? 255 : 128);
        double scale = Math.min((double) width / image.getWidth(), (double) height / image.getHeight()) * 0.9;
        int w = (int) (image.getWidth() * scale), h = (int) (image.getHeight() * scale);
        int left = (width - w) / 2, top = (height - h) / 2;
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int argb = image.getRGB(Math.min((int) (x / scale), image.getWidth() - 1), Math.min((int) (y / scale), image.getHeight() - 1));
                double a = (argb >>> 24) / 255.0;
                double lum = 0.299 * ((argb >> 16) & 255) + 0.587 * ((argb >> 8) & 255) + 0.114 * (argb & 255);
                data[(top + y) * width + left + x] = (byte) Math.max(0, Math.min(255, (int) (lum * a + 255 * (1 - a))));
            }
        }
        return data;
    }
}
