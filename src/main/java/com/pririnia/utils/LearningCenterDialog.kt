package com.pririnia.utils

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.provider.Settings
import android.view.LayoutInflater
import android.view.Window
import android.view.WindowManager
import com.pririnia.ApplicationClass
import com.pririnia.R
import com.pririnia.databinding.DialogLearningCenterBinding
import com.pririnia.extensions.showHideAzView
import com.pririnia.main.learningcenter.LearningCenterFragmentActivity

/**
 * Tells a provider that new learning center material waits unread, with a way to open the learning
 * center. "Do not display again" keeps it away until new unread material arrives
 * (LearningCenterProcess resets the flag then).
 */
class LearningCenterDialog private constructor(private val mContext: Context) : Dialog(mContext) {

    private val common: Common = Common.self
    private val binding: DialogLearningCenterBinding =
        DialogLearningCenterBinding.inflate(LayoutInflater.from(mContext))

    init {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        setContentView(binding.root)
        setCancelable(false)
        // Without an activity the dialog can only be drawn as an overlay.
        if (mContext !is Activity && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            window?.setType(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY)
        }
        binding.tvHeader.text = mContext.getString(R.string.learning_center)
        binding.btnGotoLearningCenter.setOnClickListener {
            saveDoNotDisplay()
            dismiss()
            val intent = Intent(mContext, LearningCenterFragmentActivity::class.java)
            if (mContext !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            mContext.startActivity(intent)
        }
        binding.btnLatter.setOnClickListener {
            saveDoNotDisplay()
            dismiss()
        }
        binding.ivClose.setOnClickListener {
            saveDoNotDisplay()
            dismiss()
        }
    }

    private fun saveDoNotDisplay() {
        AppPreference.setBooleanPref(ApplicationClass.self, AppPreference.PREF_DATA_LEARNING_CENTER,
            AppPreference.PREF_KEY.LC_IS_DO_NOT_DISPLAY, binding.cbDoNotDisplayAgain.isChecked)
    }

    /**
     * True when this dialog belongs to the screen in front now, so it may be shown there.
     */
    fun getIsShowSameClass(): Boolean {
        val current = ApplicationClass.self.currentClass
        return if (mContext is Activity) mContext === current && !mContext.isFinishing else true
    }

    /**
     * Shows the dialog only when unread material waits and the user has not asked to hide it.
     */
    override fun show() {
        try {
            if (isShowing) return
            val context: Context = ApplicationClass.self
            val pref = AppPreference.PREF_DATA_LEARNING_CENTER
            val totalUnread = AppPreference.getStringPref(context, pref, AppPreference.PREF_KEY.LC_TOTAL_UNREAD_COUNT)
                ?.toIntOrNull() ?: 0
            val requiredUnread = AppPreference.getStringPref(context, pref, AppPreference.PREF_KEY.LC_REQUIRED_UNREAD_COUNT)
                ?.toIntOrNull() ?: 0
            val isDoNotDisplay = AppPreference.getBooleanPref(context, pref, AppPreference.PREF_KEY.LC_IS_DO_NOT_DISPLAY)
            if (totalUnread <= 0 || isDoNotDisplay) return
            if (mContext is Activity && mContext.isFinishing) return
            if (mContext !is Activity && !Settings.canDrawOverlays(mContext)) return

            binding.tvNewLCContent.text = mContext.getString(R.string.ph_new_lc_content) + " (" + totalUnread + ")"
            binding.tvDescription.showHideAzView(requiredUnread > 0)
            binding.tvDescription.text = mContext.getString(R.string.learning_center) + ": " + requiredUnread
            binding.cbDoNotDisplayAgain.isChecked = false
            super.show()
        } catch (e: Exception) {
            common.showExceptionLog(e)
        }
    }

    companion object {
        private var mInstance: LearningCenterDialog? = null

        /** One dialog at a time; a new screen gets a new one. */
        fun getInstance(context: Context): LearningCenterDialog {
            val instance = mInstance
            if (instance != null && instance.mContext === context) return instance
            if (instance?.isShowing == true) instance.dismiss()
            return LearningCenterDialog(context).also { mInstance = it }
        }
    }
}
