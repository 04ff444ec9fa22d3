/*
 * Stand-in for the code scanner library's scanner (com.budiyev.android.codescanner is not served here).
 * Shows the camera preview (android.hardware.Camera) on a CodeScannerView and decodes its frames with
 * ZXing on a decoder thread; a decoded code goes to the DecodeCallback (off the UI thread) and, in
 * ScanMode.SINGLE, stops the preview until startPreview() is called again. Camera -1 is the first
 * back-facing camera, -2 the first front-facing one, 0 and up a camera id. When no camera can be
 * found, opened or started, the ErrorCallback gets the reason. Written from the app's calls.
 */
package com.budiyev.android.codescanner;

import android.content.Context;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Looper;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Opens the camera on the caller's thread when startPreview is called, but starts the preview only
 * once a request is pending and the view's surface exists, whichever comes last; losing the
 * surface stops the preview and keeps the camera open. Each frame goes through onFrame to one
 * decoder thread, a frame at a time, and a result reaches the DecodeCallback there; in SINGLE mode
 * acceptingFrames is cleared and the preview is stopped on the main thread. Settings changed while
 * the camera is open are applied at once through applyParameters, and failures go to the
 * ErrorCallback.
 */
@SuppressWarnings("deprecation")
public final class CodeScanner {

    /**
     * Private here, whereas the library offers CAMERA_BACK and CAMERA_FRONT as public constants
     * with these same values.
     */
    private static final int CAMERA_BACK = -1;
    private static final int CAMERA_FRONT = -2;

    private final Context context;
    private final CodeScannerView scannerView;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final ExecutorService decoder = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "cs-decoder");
        thread.setDaemon(true);
        return thread;
    });
    private final AtomicBoolean decoding = new AtomicBoolean(false);

    private volatile List<BarcodeFormat> formats = Collections.emptyList();
    private volatile ScanMode scanMode = ScanMode.SINGLE;
    private volatile DecodeCallback decodeCallback;
    private volatile ErrorCallback errorCallback;
    private AutoFocusMode autoFocusMode = AutoFocusMode.SAFE;
    private boolean autoFocusEnabled = true;
    private boolean flashEnabled;
    private int cameraSetting = CAMERA_BACK;

    private Camera camera;
    private Camera.CameraInfo cameraInfo;
    private int frameWidth;
    private int frameHeight;
    private boolean surfaceReady;
    private boolean previewRequested;
    /** The camera's preview is running (main thread). */
    private boolean previewing;
    /** Frames are decoded; cleared when a code is found in SINGLE mode and when the preview stops. */
    private volatile boolean acceptingFrames;

    public CodeScanner(@NonNull Context context, @NonNull CodeScannerView view) {
        this.context = context;
        this.scannerView = view;
        view.getPreviewHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(@NonNull SurfaceHolder holder) {
                surfaceReady = true;
                startIfReady();
            }

            @Override
            public void surfaceChanged(@NonNull SurfaceHolder holder, int format, int width, int height) {
            }

            @Override
            public void surfaceDestroyed(@NonNull SurfaceHolder holder) {
                surfaceReady = false;
                stopPreviewInternal();
            }
        });
    }

    public int getCamera() {
        return cameraSetting;
    }

    /** Chooses the camera; an open camera is swapped at once and its preview carried over. */
    public void setCamera(int cameraId) {
        if (cameraId == cameraSetting) {
            return;
        }
        cameraSetting = cameraId;
        if (camera != null) {
            boolean requested = previewRequested;
            releaseResources();
            if (requested) {
                startPreview();
            }
        }
    }

    @NonNull
    public List<BarcodeFormat> getFormats() {
        return formats;
    }

    public void setFormats(@NonNull List<BarcodeFormat> formats) {
        this.formats = Collections.unmodifiableList(new ArrayList<>(formats));
    }

    @NonNull
    public AutoFocusMode getAutoFocusMode() {
        return autoFocusMode;
    }

    public void setAutoFocusMode(@NonNull AutoFocusMode autoFocusMode) {
        this.autoFocusMode = autoFocusMode;
        applyParameters();
    }

    @NonNull
    public ScanMode getScanMode() {
        return scanMode;
    }

    public void setScanMode(@NonNull ScanMode scanMode) {
        this.scanMode = scanMode;
    }

    public boolean isAutoFocusEnabled() {
        return autoFocusEnabled;
    }

    public void setAutoFocusEnabled(boolean autoFocusEnabled) {
        this.autoFocusEnabled = autoFocusEnabled;
        applyParameters();
    }

    public boolean isFlashEnabled() {
        return flashEnabled;
    }

    public void setFlashEnabled(boolean flashEnabled) {
        this.flashEnabled = flashEnabled;
        applyParameters();
    }

    @Nullable
    public DecodeCallback getDecodeCallback() {
        return decodeCallback;
    }

    public void setDecodeCallback(@Nullable DecodeCallback decodeCallback) {
        this.decodeCallback = decodeCallback;
    }

    @Nullable
    public ErrorCallback getErrorCallback() {
        return errorCallback;
    }

    public void setErrorCallback(@Nullable ErrorCallback errorCallback) {
        this.errorCallback = errorCallback;
    }

    /** Opens the chosen camera if needed and shows its preview once the view's surface exists. */
    public void startPreview() {
        previewRequested = true;
        if (camera == null) {
            int id = findCameraId();
            if (id < 0) {
                previewRequested = false;
                reportError(new RuntimeException("No camera available"));
                return;
            }
            try {
                camera = Camera.open(id);
                cameraInfo = new Camera.CameraInfo();
                Camera.getCameraInfo(id, cameraInfo);
            } catch (RuntimeException e) {
                camera = null;
                previewRequested = false;
                reportError(e);
                return;
            }
            applyParameters();
        }
        startIfReady();
    }

    /** Stops the preview and releases the camera; startPreview() opens it again. */
    public void releaseResources() {
        previewRequested = false;
        stopPreviewInternal();
        if (camera != null) {
            camera.release();
            camera = null;
            cameraInfo = null;
        }
    }

    private int findCameraId() {
        int count = Camera.getNumberOfCameras();
        if (cameraSetting >= 0) {
            return cameraSetting < count ? cameraSetting : -1;
        }
        int facing = cameraSetting == CAMERA_FRONT ? Camera.CameraInfo.CAMERA_FACING_FRONT
                : Camera.CameraInfo.CAMERA_FACING_BACK;
        Camera.CameraInfo info = new Camera.CameraInfo();
        for (int i = 0; i < count; i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == facing) {
                return i;
            }
        }
        return -1;
    }

    private void applyParameters() {
        if (camera == null) {
            return;
        }
        try {
            Camera.Parameters parameters = camera.getParameters();
            List<String> focusModes = parameters.getSupportedFocusModes();
            if (autoFocusEnabled && focusModes != null) {
                // SAFE here asks for continuous-picture focus; in the library SAFE refocuses with
                // auto focus at an interval, and continuous focus belongs to its continuous mode.
                if (autoFocusMode == AutoFocusMode.SAFE
                        && focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
                    parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
                } else if (focusModes.contains(Camera.Parameters.FOCUS_MODE_AUTO)) {
                    parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
                }
            }
            List<String> flashModes = parameters.getSupportedFlashModes();
            if (flashModes != null) {
                String flash = flashEnabled ? Camera.Parameters.FLASH_MODE_TORCH : Camera.Parameters.FLASH_MODE_OFF;
                if (flashModes.contains(flash)) {
                    parameters.setFlashMode(flash);
                }
            }
            camera.setParameters(parameters);
        } catch (RuntimeException e) {
            reportError(e);
        }
    }

    private void startIfReady() {
        if (camera == null || !previewRequested || !surfaceReady) {
            return;
        }
        if (previewing) {
            acceptingFrames = true;
            return;
        }
        try {
            camera.setPreviewDisplay(scannerView.getPreviewHolder());
            camera.setDisplayOrientation(displayOrientation());
            Camera.Size size = camera.getParameters().getPreviewSize();
            frameWidth = size.width;
            frameHeight = size.height;
            camera.setPreviewCallback(this::onFrame);
            camera.startPreview();
            previewing = true;
            acceptingFrames = true;
            if (autoFocusEnabled && Camera.Parameters.FOCUS_MODE_AUTO.equals(camera.getParameters().getFocusMode())) {
                camera.autoFocus(null);
            }
        } catch (Exception e) {
            reportError(e);
        }
    }

    private void stopPreviewInternal() {
        acceptingFrames = false;
        if (camera != null && previewing) {
            previewing = false;
            try {
                camera.setPreviewCallback(null);
                camera.stopPreview();
            } catch (RuntimeException e) {
                reportError(e);
            }
        }
    }

    private int displayOrientation() {
        int rotation = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getRotation();
        int degrees;
        switch (rotation) {
            case Surface.ROTATION_90:
                degrees = 90;
                break;
            case Surface.ROTATION_180:
                degrees = 180;
                break;
            case Surface.ROTATION_270:
                degrees = 270;
                break;
            default:
                degrees = 0;
        }
        if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            return (360 - (cameraInfo.orientation + degrees) % 360) % 360;
        }
        return (cameraInfo.orientation - degrees + 360) % 360;
    }

    /** Preview frames (NV21) go to the decoder thread one at a time; frames that arrive meanwhile are dropped. */
    private void onFrame(byte[] data, Camera frameCamera) {
        if (!acceptingFrames || data == null || !decoding.compareAndSet(false, true)) {
            return;
        }
        int width = frameWidth;
        int height = frameHeight;
        decoder.execute(() -> {
            try {
                if (!acceptingFrames) {
                    return;
                }
                Result result = decode(data, width, height);
                if (result == null) {
                    return;
                }
                if (scanMode == ScanMode.SINGLE) {
                    acceptingFrames = false;
                    // Stopped on the main thread unless startPreview() resumed decoding meanwhile.
                    mainHandler.post(() -> {
                        if (!acceptingFrames) {
                            stopPreviewInternal();
                        }
                    });
                }
                DecodeCallback callback = decodeCallback;
                if (callback != null) {
                    callback.onDecoded(result);
                }
            } finally {
                decoding.set(false);
            }
        });
    }

    /** Decodes one NV21 frame (its luminance plane) with ZXing; null when it holds no code of the chosen formats. */
    @Nullable
    Result decode(@NonNull byte[] nv21, int width, int height) {
        MultiFormatReader reader = new MultiFormatReader();
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        if (!formats.isEmpty()) {
            hints.put(DecodeHintType.POSSIBLE_FORMATS, formats);
        }
        reader.setHints(hints);
        // The whole frame is decoded here, whereas the library decodes only the area under the
        // view's frame.
        PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(nv21, width, height, 0, 0, width, height, false);
        try {
            return reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
        } catch (ReaderException e) {
            return null;
        }
    }

    private void reportError(Throwable thrown) {
        ErrorCallback callback = errorCallback;
        if (callback != null) {
            callback.onError(thrown);
        }
    }
}
