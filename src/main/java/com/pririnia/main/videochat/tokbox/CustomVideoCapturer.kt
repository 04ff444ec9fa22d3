package com.pririnia.main.videochat.tokbox

import android.content.Context
import android.graphics.ImageFormat
import android.graphics.SurfaceTexture
import android.hardware.Camera
import android.view.Surface
import android.view.WindowManager
import com.pririnia.utils.AzLog
import com.opentok.android.BaseVideoCapturer
import com.opentok.android.Publisher

/**
 * Camera capturer for the call publisher with a chosen capture resolution and frame rate. It
 * opens the device camera (front camera first), receives NV21 preview frames into reused buffers
 * and hands each frame to the publisher, rotated for the current display orientation and
 * mirrored for the front camera. cycleCamera moves to the next camera of the device.
 */
class CustomVideoCapturer(
    context: Context,
    private val resolution: Publisher.CameraCaptureResolution,
    private val frameRate: Publisher.CameraCaptureFrameRate
) : BaseVideoCapturer(), BaseVideoCapturer.CaptureSwitch, Camera.PreviewCallback {

    private val TAG: String = CustomVideoCapturer::class.java.simpleName
    private val appContext: Context = context.applicationContext
    private var camera: Camera? = null
    private var cameraIndex = 0
    private var captureStarted = false
    private var wasStartedBeforePause = false
    private var captureWidth = 0
    private var captureHeight = 0
    private var captureFps = 0
    private var surfaceTexture: SurfaceTexture? = null
    private val lock = Any()

    override fun init() {
        // The front camera is used first when the device has one.
        cameraIndex = getFrontCameraIndex()
    }

    override fun startCapture(): Int {
        synchronized(lock) {
            if (captureStarted) return 0
            try {
                val mCamera = Camera.open(cameraIndex) ?: return -1
                camera = mCamera
                val parameters = mCamera.parameters
                val size = selectPreviewSize(parameters)
                captureWidth = size[0]
                captureHeight = size[1]
                parameters.setPreviewSize(captureWidth, captureHeight)
                parameters.previewFormat = ImageFormat.NV21
                val fpsRange = selectFpsRange(parameters)
                if (fpsRange != null) {
                    parameters.setPreviewFpsRange(fpsRange[0], fpsRange[1])
                    captureFps = fpsRange[1] / 1000
                } else {
                    captureFps = getFps()
                }
                mCamera.parameters = parameters
                // Three buffers keep frames flowing while one is being handed to the publisher.
                val bufferSize =
                    captureWidth * captureHeight * ImageFormat.getBitsPerPixel(ImageFormat.NV21) / 8
                for (i in 0 until 3) {
                    mCamera.addCallbackBuffer(ByteArray(bufferSize))
                }
                mCamera.setPreviewCallbackWithBuffer(this)
                // The preview goes to an off-screen texture; the frames themselves are published.
                surfaceTexture = SurfaceTexture(42)
                mCamera.setPreviewTexture(surfaceTexture)
                mCamera.startPreview()
                camera = mCamera
                captureStarted = true
                return 0
            } catch (e: Exception) {
                AzLog.logD(TAG, "startCapture failed: " + e.message)
                releaseCamera()
                return -1
            }
        }
    }

    override fun stopCapture(): Int {
        synchronized(lock) {
            releaseCamera()
            captureStarted = false
        }
        return 0
    }

    override fun destroy() {
        stopCapture()
    }

    override fun isCaptureStarted(): Boolean {
        return captureStarted
    }

    override fun getCaptureSettings(): CaptureSettings {
        val settings = CaptureSettings()
        val size = getRequestedSize()
        settings.format = NV21
        settings.width = if (captureWidth > 0) captureWidth else size[0]
        settings.height = if (captureHeight > 0) captureHeight else size[1]
        settings.fps = if (captureFps > 0) captureFps else getFps()
        settings.expectedDelay = 0
        return settings
    }

    override fun onPause() {
        // The camera is given back while the app is paused and reopened on resume.
        wasStartedBeforePause = captureStarted
        if (captureStarted) {
            stopCapture()
        }
    }

    override fun onResume() {
        if (wasStartedBeforePause) {
            wasStartedBeforePause = false
            startCapture()
        }
    }

    override fun onPreviewFrame(data: ByteArray?, mCamera: Camera?) {
        synchronized(lock) {
            if (!captureStarted || data == null) return
            val isFrontCamera = isFrontCamera(cameraIndex)
            provideByteArrayFrame(
                data, NV21, captureWidth, captureHeight,
                getFrameRotation(isFrontCamera), isFrontCamera
            )
            // The buffer is handed back so the camera can fill it again.
            mCamera?.addCallbackBuffer(data)
        }
    }

    override fun cycleCamera() {
        val numberOfCameras = Camera.getNumberOfCameras()
        if (numberOfCameras > 0) {
            swapCamera((cameraIndex + 1) % numberOfCameras)
        }
    }

    override fun getCameraIndex(): Int {
        return cameraIndex
    }

    /**
     * A running capture is restarted on the new camera; a stopped one only records the choice.
     */
    override fun swapCamera(cameraId: Int) {
        val wasStarted = captureStarted
        if (wasStarted) {
            stopCapture()
        }
        cameraIndex = cameraId
        if (wasStarted) {
            startCapture()
        }
    }

    private fun releaseCamera() {
        try {
            camera?.setPreviewCallbackWithBuffer(null)
            camera?.stopPreview()
            camera?.release()
        } catch (e: Exception) {
            AzLog.logD(TAG, "releaseCamera failed: " + e.message)
        }
        camera = null
        surfaceTexture?.release()
        surfaceTexture = null
    }

    private fun getFrontCameraIndex(): Int {
        val info = Camera.CameraInfo()
        for (i in 0 until Camera.getNumberOfCameras()) {
            Camera.getCameraInfo(i, info)
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                return i
            }
        }
        return 0
    }

    private fun isFrontCamera(index: Int): Boolean {
        if (index >= Camera.getNumberOfCameras()) return false
        val info = Camera.CameraInfo()
        Camera.getCameraInfo(index, info)
        return info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT
    }

    /**
     * Rotation that turns the sensor image upright for the current display orientation.
     */
    private fun getFrameRotation(isFrontCamera: Boolean): Int {
        val info = Camera.CameraInfo()
        if (cameraIndex < Camera.getNumberOfCameras()) {
            Camera.getCameraInfo(cameraIndex, info)
        }
        val windowManager = appContext.getSystemService(Context.WINDOW_SERVICE) as? WindowManager
        val displayDegrees = when (windowManager?.defaultDisplay?.rotation ?: Surface.ROTATION_0) {
            Surface.ROTATION_90 -> 90
            Surface.ROTATION_180 -> 180
            Surface.ROTATION_270 -> 270
            else -> 0
        }
        return if (isFrontCamera) {
            (info.orientation + displayDegrees) % 360
        } else {
            (info.orientation - displayDegrees + 360) % 360
        }
    }

    private fun getRequestedSize(): IntArray {
        return when (resolution) {
            Publisher.CameraCaptureResolution.LOW -> intArrayOf(352, 288)
            Publisher.CameraCaptureResolution.MEDIUM -> intArrayOf(640, 480)
            Publisher.CameraCaptureResolution.HIGH -> intArrayOf(1280, 720)
        }
    }

    private fun getFps(): Int {
        return when (frameRate) {
            Publisher.CameraCaptureFrameRate.FPS_30 -> 30
            Publisher.CameraCaptureFrameRate.FPS_15 -> 15
            Publisher.CameraCaptureFrameRate.FPS_7 -> 7
            Publisher.CameraCaptureFrameRate.FPS_1 -> 1
        }
    }

    /**
     * The supported preview size closest in area to the requested resolution.
     */
    private fun selectPreviewSize(parameters: Camera.Parameters): IntArray {
        val requested = getRequestedSize()
        val sizes = parameters.supportedPreviewSizes
        if (sizes.isNullOrEmpty()) return requested
        val requestedArea = requested[0] * requested[1]
        val best = sizes.minByOrNull { Math.abs(it.width * it.height - requestedArea) }!!
        return intArrayOf(best.width, best.height)
    }

    /**
     * The supported fps range whose upper bound is closest to the requested frame rate.
     */
    private fun selectFpsRange(parameters: Camera.Parameters): IntArray? {
        val ranges = parameters.supportedPreviewFpsRange
        if (ranges.isNullOrEmpty()) return null
        val requested = getFps() * 1000
        return ranges.minByOrNull { Math.abs(it[Camera.Parameters.PREVIEW_FPS_MAX_INDEX] - requested) }
    }
}
