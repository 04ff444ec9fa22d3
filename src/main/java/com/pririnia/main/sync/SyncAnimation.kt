/*
 * Drives the on-screen sync panel through its states, loading animations and routing taps back to
 * the caller. initAnim must run first: it inflates the layout into the given parent and starts the
 * slide-in and fade-in animations, and every other method reads the lateinit binding it sets. The
 * caller then switches states with startSync (progress shown, taps cleared), setRetry or
 * setDbUpgradeRetry (retry icon, failure message, taps routed to onClick) and
 * setProcessCompleteAnim (green background, closing animation, done icon). One fade animation
 * object, animTextSync, is shared by both text views and replayed on each message change.
 */
package com.pririnia.main.sync

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import androidx.core.content.ContextCompat
import com.pririnia.R
import com.pririnia.databinding.SyncAnimationBinding
import com.pririnia.extensions.hideAzView
import com.pririnia.extensions.showAzView
import com.pririnia.main.login.LoginActivity
import com.pririnia.utils.Common

/**
 * onSyncListener may be null, and each callback to it is then skipped.
 */
class SyncAnimation(context: Activity, private val onSyncListener: OnSyncListener?) : View.OnClickListener {

    private var activity: Activity = context
    private lateinit var binding: SyncAnimationBinding

    private var animRlTopContainer: Animation? = null
    private var animTextSync: Animation? = null

    fun initAnim(root: ViewGroup) {
        // attachToRoot is true, so the panel is added to root straight away.
        binding = SyncAnimationBinding.inflate(LayoutInflater.from(activity), root, true)
        animRlTopContainer = AnimationUtils.loadAnimation(activity, R.anim.sync_slid_in_left)
        animTextSync = AnimationUtils.loadAnimation(activity, R.anim.fade_in)
        startAnim()
    }


    private fun startAnim() {
        binding.rlTopContainer.startAnimation(animRlTopContainer)
        binding.txtSyncData.startAnimation(animTextSync)
        binding.txtWait.startAnimation(animTextSync)
        // The listener is attached to the shared animTextSync, so it also runs after each later
        // fade started by setMessage and shows both text views again.
        animTextSync?.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {}
            override fun onAnimationEnd(animation: Animation) {
                binding.txtSyncData.showAzView()
                binding.txtWait.showAzView()
            }

            override fun onAnimationRepeat(animation: Animation) {}
        })
    }

    /**
     * isRetry true writes the failure text with "failed!" coloured through
     * Common.self.setTextColorSpannable, plus a blue tap prompt. False restores the sync and wait
     * strings in transparent_header colour. Both paths replay the fade first.
     */
    private fun setMessage(isRetry: Boolean) {
        binding.txtSyncData.startAnimation(animTextSync)
        binding.txtWait.startAnimation(animTextSync)
        if (isRetry) {
            Common.self.setTextColorSpannable(
                binding.txtSyncData,
                "Sync your data failed!",
                "failed!",
                ContextCompat.getColor(
                    activity,
                    R.color.sync_focus_color
                )
            )
            binding.txtWait.text = activity.getString(R.string.tap_to_try_again)
            binding.txtWait.setTextColor(ContextCompat.getColor(activity, R.color.blue))
        } else {
            binding.txtSyncData.text = activity.getString(R.string.msg_sync_data)
            binding.txtWait.text = activity.getString(R.string.msg_sync_plz_wait)
            binding.txtSyncData.setTextColor(
                ContextCompat.getColor(activity, R.color.transparent_header)
            )
            binding.txtWait.setTextColor(ContextCompat.getColor(activity, R.color.transparent_header))
        }
    }

    fun startSync() {
        // Clearing both listeners keeps taps during a running sync from reaching onClick and
        // firing another retry.
        binding.rlInnerContainer.setOnClickListener(null)
        binding.imgDone.setOnClickListener(null)
        binding.imgDone.hideAzView()
        binding.pbSync.showAzView()
        setMessage(false)
    }

    fun setRetry() {
        binding.pbSync.hideAzView()
        binding.imgDone.setImageResource(R.drawable.ic_sync_retry)
        binding.imgDone.showAzView()
        // Here the whole inner container is tappable and the login button is shown.
        // setDbUpgradeRetry instead makes only imgDone tappable and hides the login button.
        binding.rlInnerContainer.setOnClickListener(this)
        setMessage(true)
        binding.btnLogin.showAzView()
        binding.btnLogin.setOnClickListener(this)
    }

    fun setDbUpgradeRetry() {
        binding.pbSync.hideAzView()
        binding.imgDone.setImageResource(R.drawable.ic_sync_retry)
        binding.imgDone.showAzView()
        binding.imgDone.setOnClickListener(this)
        setMessage(true)
        binding.btnLogin.hideAzView()
        binding.btnLogin.setOnClickListener(this)
    }


    fun setProcessCompleteAnim() {
        binding.rlInnerContainer.setBackground(
            ContextCompat.getDrawable(
                activity,
                R.drawable.drawable_rounded_corner_green
            )
        )
        val closeAnim = AnimationUtils.loadAnimation(activity, R.anim.fab_close)
        binding.rlTopContainer.startAnimation(closeAnim)
        // The end of closeAnim, not the rotation below, is what reports onSyncAnimCompleted to the
        // listener.
        closeAnim.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {}
            override fun onAnimationEnd(animation: Animation) {
                if (onSyncListener != null) onSyncListener.onSyncAnimCompleted()
            }

            override fun onAnimationRepeat(animation: Animation) {}
        })
        binding.rlTopContainer.hideAzView()
        // Turns the image from 40 to 0 degrees around its centre, once, at constant speed over 200
        // ms.
        val rotate0To30 = RotateAnimation(
            40f,
            0f,
            Animation.RELATIVE_TO_SELF,
            0.5f,
            Animation.RELATIVE_TO_SELF,
            0.5f
        )
        rotate0To30.interpolator = LinearInterpolator()
        rotate0To30.repeatCount = 0
        rotate0To30.duration = 200L
        binding.imgDone.animation = rotate0To30
        binding.imgDone.setImageResource(R.drawable.ic_sync_done)
        binding.imgDone.showAzView()
        binding.pbSync.hideAzView()
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.btnLogin -> {
                activity?.startActivity(Intent(activity, LoginActivity::class.java))
            }
            // Retry taps reach the listener only when Common.self.isOnline(true) returns true.
            // Otherwise nothing happens and the login button stays as it was.
            R.id.imgDone, R.id.rlInnerContainer -> if (Common.self.isOnline(true)) {
                onSyncListener?.onRetryClicked(v)
                binding.btnLogin.hideAzView()
            }
        }
    }



    interface OnSyncListener {
        fun onSyncAnimStart()
        fun onRetryClicked(v: View)
        fun onSyncAnimCompleted()
    }
}
