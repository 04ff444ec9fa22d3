package com.pririnia.main.bottomsheet

import android.app.Dialog
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import androidx.fragment.app.FragmentManager
import com.pririnia.R
import com.pririnia.databinding.BottomsheetFragmentBinding
import com.pririnia.main.usercommoninfo.UserInfoCommonFragment
import com.pririnia.utils.AzLog
import com.pririnia.utils.Common
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Bottom sheet with the profile of one thread participant. Its arguments (KEY_USER_DATA with the
 * ThreadParticipantModel, KEY_THREAD_TYPE, KEY_IS_VIDEO, KEY_PARTICIPANT_COUNT) are handed unchanged
 * to the UserInfoCommonFragment it shows. The sheet opens at two thirds of the screen height.
 */
class BottomSheetFragmentUserInfo : BottomSheetDialogFragment() {

    private lateinit var binding: BottomsheetFragmentBinding
    private val TAG = BottomSheetFragmentUserInfo::class.java.simpleName
    private val common: Common = Common.self
    private var pressBack: Boolean = false
    private var behavior: BottomSheetBehavior<FrameLayout>? = null
    private var userInfoCommonFragment: UserInfoCommonFragment? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return BottomSheetDialog(requireContext(), theme)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = BottomsheetFragmentBinding.inflate(inflater, container, false)
        this.binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The sheet frame exists only once the dialog has been laid out, so the peek height is set
        // from the first layout pass.
        view.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                view.viewTreeObserver.removeOnGlobalLayoutListener(this)
                val bottomSheet = (dialog as BottomSheetDialog).findViewById<View>(R.id.design_bottom_sheet) as FrameLayout? ?: return
                behavior = BottomSheetBehavior.from(bottomSheet)
                val height: Int = common.getScreenHeight(requireActivity())
                behavior?.peekHeight = height - (height / 3)
            }
        })
        showUserInfo()
    }

    private fun showUserInfo() {
        AzLog.logI(TAG, "=showUserInfo=")
        childFragmentManager.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        val fragment = UserInfoCommonFragment()
        fragment.arguments = Bundle(arguments ?: Bundle())
        userInfoCommonFragment = fragment
        childFragmentManager.beginTransaction()
            .add(binding.contentFrameBottomsheet.id, fragment, fragment.javaClass.simpleName)
            .addToBackStack(fragment.javaClass.simpleName)
            .commitAllowingStateLoss()
    }

    override fun onResume() {
        super.onResume()
        dialog?.setOnKeyListener { _, keyCode, _ ->
            if (keyCode == KeyEvent.KEYCODE_BACK && !pressBack) {
                onBackPressCall()
                return@setOnKeyListener true
            } else
                return@setOnKeyListener false
        }
    }

    /**
     * Back goes to the profile fragment first; when it does not handle it, the sheet closes.
     * Further back presses are ignored for a second.
     */
    fun onBackPressCall() {
        pressBack = true
        val handled = userInfoCommonFragment?.onBackPressed() ?: false
        if (!handled) dismissAllowingStateLoss()
        Handler(Looper.getMainLooper()).postDelayed({ pressBack = false }, 1000)
    }

    override fun getTheme(): Int {
        return R.style.AppBottomSheetDialogTheme
    }
}
