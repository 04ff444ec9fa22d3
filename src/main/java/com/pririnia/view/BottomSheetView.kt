package com.pririnia.view

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.res.Configuration
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.pririnia.R
import com.pririnia.databinding.BottomsheetFragmentBinding
import com.pririnia.utils.AzLog
import com.pririnia.utils.Common
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Bottom sheet dialog fragment whose content is the supplied viewAdd, moved into the sheet's
 * content frame each time the view is created. The no-argument constructor is the one the system
 * uses to rebuild the sheet after a turn or restore; such a sheet has no viewAdd and closes.
 */
open class BottomSheetView constructor(var viewAdd: View?) : BottomSheetDialogFragment() {

    constructor() : this(null)

    /**
     * Log tag of this class
     */
    private val TAG: String? = BottomSheetView::class.simpleName

    /**
     * [.binding] is the view binding object for [BottomsheetFragment]
     */
    private lateinit var binding: BottomsheetFragmentBinding

    /**
     * [.common] create instance of [Common] to access all global function
     */
    private val common: Common = Common.self

    /**
     * [.behavior] BottomSheetBehavior to [BottomSheetBehavior.STATE_COLLAPSED],
     * [BottomSheetBehavior.STATE_EXPANDED] or [BottomSheetBehavior.STATE_HIDDEN]
     */
    var behavior: BottomSheetBehavior<FrameLayout>? = null

    /**
     * [.mContext] context object in BottomSheetFragment
     */
    private var mContext: Context? = null
    /**
     * [.pressBack] is true while a back press is being handled
     */
    var pressBack = false

    /**
     * [.onCreateDialog] creates the [BottomSheetDialog] with [.getTheme]
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        AzLog.logI(TAG, "=onCreateDialog=")
        return BottomSheetDialog(requireContext(), theme)
    }

    /**
     * [.onCreateView] inflates the bottom sheet layout
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        AzLog.logI(TAG, "=setupDialog=")

        binding = BottomsheetFragmentBinding.inflate(inflater, container, false)

        return binding.root
    }

    /**
     * [.onViewCreated]
     * @param view [View] to set the peek height of [.behavior]
     * @param savedInstanceState [Bundle] saved state, may be null
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mContext = context

        // GET Peek Height of BottomsheetDialog Programmatically
        view.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // Removed first so this runs once, after the first layout, when the dialog's sheet
                // container exists.
                view.viewTreeObserver.removeOnGlobalLayoutListener(this)
                val dialog: BottomSheetDialog = dialog as BottomSheetDialog
                val bottomSheet: FrameLayout? = dialog.findViewById(com.google.android.material.R.id.design_bottom_sheet)

                // Throws if the dialog layout has no design_bottom_sheet view.
                behavior = BottomSheetBehavior.from(bottomSheet!!)
                // Peek height is two thirds of screen height: 1920 px gives 1920 - 640 = 1280.
                val height = Common.self.getScreenHeight(activity!!)


                // ASSIGN MAX PEEK HEIGHT
                behavior?.peekHeight = height - height / 3
            }
        })

        binding.rlBottomSheet.setBackgroundColor(ContextCompat.getColor(activity!!, R.color.white))

        // Clears content added by an earlier onViewCreated call.
        binding.contentFrameBottomsheet.removeAllViews()
        // A view can have only one parent; addView throws if viewAdd is still attached from an
        // earlier showing.
        viewAdd?.let { content ->
            if (content.parent != null) {
                (content.parent as ViewGroup).removeView(content)
            }
            binding.contentFrameBottomsheet.addView(content)
        }
        AzLog.logI(TAG, "=onViewCreated=")
    }

    /**
     * [.onCreate] method call BottomSheetFragment is created
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AzLog.logI(TAG, "=onCreate=")
        // A sheet rebuilt by the system has no view of its screen to show: it closes, and the
        // screen wraps its view in a new sheet when the user opens it again.
        if (viewAdd == null) dismiss()
    }

    /**
     * [.onConfigurationChanged] resets the peek height of [.behavior]
     * after the screen orientation changes
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        // Both orientations apply the same two-thirds peek; behavior is null until the first
        // layout pass, so nothing changes before it.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            val height = Common.self.getScreenHeight(activity!!)
            if (behavior != null) {
                behavior?.peekHeight = height - height / 3
            }
        } else {
            val height = Common.self.getScreenHeight(activity!!)
            if (behavior != null) {
                behavior?.peekHeight = height - height / 3
            }
        }
    }

    override fun onResume() {
        super.onResume()
        val keyListener: DialogInterface.OnKeyListener = object : DialogInterface.OnKeyListener {
            override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
                // Consuming the key stops the dialog's default back handling; while pressBack is
                // set it returns false and default handling runs.
                if (keyCode == KeyEvent.KEYCODE_BACK && !pressBack) {
                    AzLog.logI(TAG, "=KEYCODE_BACK=")
                    onBackPressCall()
                    return true
                }
                return false
            }
        }

        // setOnKeyListener replaces any earlier listener, so repeated resumes keep a single one.
        if (dialog != null) {
            dialog!!.setOnKeyListener(keyListener)
        }
    }

    fun onBackPressCall() {
        // pressBack stays true for 1000 ms after dismissal, posted on the main looper so the reset
        // runs on the UI thread.
        pressBack = true
        dismiss()
        Handler(Looper.getMainLooper()).postDelayed({
            pressBack = false
        }, 1000)
    }
    /**
     * [.onDestroyView] method call when the BottomSheetFragment view is destroyed
     */
    override fun onDestroyView() {
        super.onDestroyView()
        AzLog.logI(TAG, "=onDestroyView=")
    }

    /**
     * [.getTheme] method call to get Theme
     */
    override fun getTheme():Int{
        return R.style.AppBottomSheetDialogTheme;
    }
}
