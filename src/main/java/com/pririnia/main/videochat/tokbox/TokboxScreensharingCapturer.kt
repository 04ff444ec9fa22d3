package com.pririnia.main.videochat.tokbox

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Handler
import android.os.Looper
import android.view.View
import com.pririnia.utils.AzLog
import com.opentok.android.BaseVideoCapturer

/**
 * Screen-sharing capturer: while capturing, it draws the shared view (the call window's root
 * view) into a bitmap at a fixed frame rate and hands the pixels to the screen publisher as ARGB
 * frames. One instance is shared; getSelf returns it and setShareView points it at the view to
 * share.
 */
class TokboxScreensharingCapturer private constructor(
    private var context: Context,
    private var contentView: View
) : BaseVideoCapturer() {

    companion object {
        private const val FPS = 15
        private var mSelf: TokboxScreensharingCapturer? = null

        /**
         * Created on first call with the given view; later calls return the same instance, whose
         * view is changed through setShareView.
         */
        fun getSelf(context: Context, view: View): TokboxScreensharingCapturer {
            if (mSelf == null) {
                mSelf = TokboxScreensharingCapturer(context, view)
            }
            return mSelf!!
        }
    }

    private val TAG: String = TokboxScreensharingCapturer::class.java.simpleName
    private var capturing = false
    private var paused = false
    private var frame: IntArray? = null
    private var bmp: Bitmap? = null
    private var canvas: Canvas? = null
    private val frameHandler = Handler(Looper.getMainLooper())

    private val newFrame: Runnable = object : Runnable {
        override fun run() {
            if (capturing && !paused) {
                captureFrame()
            }
            if (capturing) {
                frameHandler.postDelayed(this, (1000 / FPS).toLong())
            }
        }
    }

    fun setShareView(context: Context, view: View) {
        this.context = context
        this.contentView = view
    }

    override fun init() {
    }

    override fun startCapture(): Int {
        capturing = true
        paused = false
        frameHandler.removeCallbacks(newFrame)
        frameHandler.post(newFrame)
        return 0
    }

    override fun stopCapture(): Int {
        capturing = false
        frameHandler.removeCallbacks(newFrame)
        return 0
    }

    override fun destroy() {
        stopCapture()
        bmp?.recycle()
        bmp = null
        canvas = null
        frame = null
    }

    override fun isCaptureStarted(): Boolean {
        return capturing
    }

    override fun getCaptureSettings(): CaptureSettings {
        val settings = CaptureSettings()
        settings.fps = FPS
        settings.width = contentView.width
        settings.height = contentView.height
        settings.format = ARGB
        return settings
    }

    override fun onPause() {
        paused = true
    }

    override fun onResume() {
        paused = false
    }

    /**
     * Draws the shared view and publishes its pixels. A view that is not laid out yet gives no
     * frame.
     */
    private fun captureFrame() {
        try {
            val width = contentView.width
            val height = contentView.height
            if (width <= 0 || height <= 0) return
            // The bitmap and pixel buffer are reused until the view size changes.
            if (frame == null || bmp == null || bmp!!.width != width || bmp!!.height != height) {
                bmp?.recycle()
                bmp = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
                canvas = Canvas(bmp!!)
                frame = IntArray(width * height)
            }
            contentView.draw(canvas!!)
            bmp!!.getPixels(frame!!, 0, width, 0, 0, width, height)
            provideIntArrayFrame(frame, ARGB, width, height, 0, false)
        } catch (e: Exception) {
            AzLog.logD(TAG, "captureFrame failed: " + e.message)
        }
    }
}
