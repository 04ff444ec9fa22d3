package com.pririnia.main.assistivetouch

import android.annotation.SuppressLint
import android.app.Service
import android.content.Context
import android.content.Intent
import android.graphics.PixelFormat
import android.os.Build
import android.os.IBinder
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import com.pririnia.ApplicationClass
import com.pririnia.databinding.LayoutAssistiveTouchBinding
import com.pririnia.extensions.showHideAzView
import com.pririnia.main.videochat.CallLogActivity
import com.pririnia.main.videochat.CallingLogClass
import com.pririnia.main.videochat.VideoCallProcess
import com.pririnia.utils.AzLog
import com.pririnia.utils.Common
import com.pririnia.utils.Constants
import kotlin.math.abs

/**
 * The floating ball drawn over other apps while a call runs: it shows how many calls wait for an
 * answer, can be dragged along the screen edge, and a tap opens the call log.
 */
class AssistiveTouchService : Service() {

    private val TAG = AssistiveTouchService::class.java.simpleName
    private var windowManager: WindowManager? = null
    private var binding: LayoutAssistiveTouchBinding? = null
    private var params: WindowManager.LayoutParams? = null

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onCreate() {
        super.onCreate()
        running = true
        try {
            showBall()
        } catch (e: Exception) {
            Common.self.showExceptionLog(e)
            stopSelf()
        }
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        updateBadge()
        return START_NOT_STICKY
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun showBall() {
        windowManager = getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val ballBinding = LayoutAssistiveTouchBinding.inflate(LayoutInflater.from(this))
        binding = ballBinding
        val layoutParams = WindowManager.LayoutParams(
            WindowManager.LayoutParams.WRAP_CONTENT,
            WindowManager.LayoutParams.WRAP_CONTENT,
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
                WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
            else
                WindowManager.LayoutParams.TYPE_PHONE,
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
            PixelFormat.TRANSLUCENT
        )
        layoutParams.gravity = Gravity.TOP or Gravity.START
        layoutParams.x = 0
        layoutParams.y = 200
        params = layoutParams

        var startX = 0
        var startY = 0
        var touchX = 0f
        var touchY = 0f
        ballBinding.root.setOnTouchListener { view, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    startX = layoutParams.x
                    startY = layoutParams.y
                    touchX = event.rawX
                    touchY = event.rawY
                    true
                }
                MotionEvent.ACTION_MOVE -> {
                    layoutParams.x = startX + (event.rawX - touchX).toInt()
                    layoutParams.y = startY + (event.rawY - touchY).toInt()
                    windowManager?.updateViewLayout(view, layoutParams)
                    true
                }
                MotionEvent.ACTION_UP -> {
                    // A touch that hardly moved is a tap.
                    if (abs(event.rawX - touchX) < TAP_SLOP && abs(event.rawY - touchY) < TAP_SLOP) {
                        openCallLog()
                    } else {
                        // Snap to the nearer side edge.
                        val screenWidth = resources.displayMetrics.widthPixels
                        layoutParams.x = if (layoutParams.x + view.width / 2 < screenWidth / 2) 0
                        else screenWidth - view.width
                        windowManager?.updateViewLayout(view, layoutParams)
                    }
                    true
                }
                else -> false
            }
        }
        windowManager?.addView(ballBinding.root, layoutParams)
        updateBadge()
    }

    private fun updateBadge() {
        val badge = binding?.badgeCallCount ?: return
        val count = VideoCallProcess.self.getCallLogCount(null, Constants.USER_ID?.toLongOrNull(),
            CallingLogClass.CALLLOG.RECEIVER_ACTIVE_CALL)
        badge.text = count.toString()
        badge.showHideAzView(count > 0)
    }

    private fun openCallLog() {
        AzLog.logI(TAG, "==assistive ball tapped==")
        val intent = Intent(this, CallLogActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
        startActivity(intent)
    }

    override fun onDestroy() {
        running = false
        val root: View? = binding?.root
        if (root != null && root.isAttachedToWindow) {
            windowManager?.removeView(root)
        }
        binding = null
        super.onDestroy()
    }

    companion object {
        private const val TAP_SLOP = 10
        private var running = false

        /** True from the ball's service start until it is stopped. */
        fun isRunning(): Boolean = running
    }
}
