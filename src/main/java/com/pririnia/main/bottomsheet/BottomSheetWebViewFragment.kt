/*
 * Shows a web page inside a bottom sheet dialog by hosting a WebDetailFragment that gets the
 * caller's URL, and expands the sheet fully after its first layout. Callers set the URL, and
 * optionally a bundle and a dismiss listener, before the view is created, because showWebview
 * reads them once from onViewCreated. While the sheet is open it listens to an activity-scoped
 * SharedViewModel. Events containing the WEBPAGE_INAPP error marker go to the listener and close
 * the sheet; events containing the success marker go to the listener and leave it open. The status
 * bar turns blue while the sheet is shown and white again on dismiss.
 */
package com.pririnia.main.bottomsheet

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
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.pririnia.R
import com.pririnia.databinding.BottomsheetWebviewFragmentBinding
import com.pririnia.main.base.BaseFragment
import com.pririnia.main.covid.WebDetailFragment
import com.pririnia.main.videochat.observation.SharedViewModel
import com.pririnia.utils.AzLog
import com.pririnia.utils.Common
import com.pririnia.utils.Constants
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class BottomSheetWebViewFragment : BottomSheetDialogFragment() {
    private lateinit var binding : BottomsheetWebviewFragmentBinding
    private val TAG : String = BottomSheetWebViewFragment::class.java.simpleName
    private val common : Common = Common.self
    private var mContext : Context? = null
    /**
     * Read only in showWebview; if it is never set, the empty string is passed to the child
     * fragment as its URL.
     */
    private var webUrl : String = ""
    /**
     * Null until the global layout listener in onViewCreated runs, which is why
     * onConfigurationChanged checks it before use.
     */
    private var behavior : BottomSheetBehavior<FrameLayout>? = null
    /**
     * While true, the key listener in onResume lets the back key pass through instead of closing
     * the sheet; only setPressBack sets it, and onBackPressCall clears it.
     */
    private var pressBack = false
    /**
     * Becomes the child fragment's arguments; showWebview overwrites the title and URL keys, and
     * any other keys from setBundle pass through unchanged.
     */
    private var bundle = Bundle()
    private var mOnDismissWithData : OnDismissWithData? = null

    fun getBundle(): Bundle {
        return bundle
    }

    fun setBundle(bundle: Bundle) {
        this.bundle = bundle
    }

    fun getWebUrl() : String {
        return webUrl
    }

    fun setWebUrl(webUrl: String) {
        this.webUrl = webUrl
    }

    fun getBehavior(): BottomSheetBehavior<FrameLayout>? {
        return behavior
    }

    fun setBehavior(behavior: BottomSheetBehavior<FrameLayout>?) {
        this.behavior = behavior
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        AzLog.logD(TAG, "=onCreateDialog=")
        return BottomSheetDialog(requireContext(), theme)
    }

    override fun getTheme(): Int {
        return R.style.AppBottomSheetDialogTheme
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        AzLog.logD(TAG, "=setupDialog=")
        binding = BottomsheetWebviewFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mContext = getContext()
        // Expand the sheet once the first layout pass is done
        view.getViewTreeObserver().addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // Removing the listener on its first call means the sheet is expanded once, not on
                // every later relayout.
                view.getViewTreeObserver().removeOnGlobalLayoutListener(this)
                // The cast relies on onCreateDialog returning a BottomSheetDialog;
                // design_bottom_sheet is the material library's id for the sheet container.
                val dialog : Dialog = getDialog() as BottomSheetDialog
                val bottomSheet = dialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)
                setBehavior(BottomSheetBehavior.from(bottomSheet!!))
                if (getBehavior()!= null){
                    getBehavior()!!.setState(BottomSheetBehavior.STATE_EXPANDED)
                }
            }
        })

        AzLog.logD(TAG, "=onViewCreated=")
        showWebview()
        binding.ivClose.setOnClickListener { view -> dismiss() }
        // Paired with onDismiss, which sets the status bar back to white.
        common.setStatusBarColor(requireActivity(), R.color.blue_btn)

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AzLog.logD(TAG, "=onCreate=")
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Both orientations set the peek height to the screen height measured after rotation.
        // Nothing changes if the first layout pass has not yet set the behavior.
        if(newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE){
            val height = common.getScreenHeight(activity!!)
            if (behavior!=null){
                behavior!!.setPeekHeight(height)
            }
        }else{
            val height = common.getScreenHeight(activity!!)
            if (behavior!=null){
                behavior!!.setPeekHeight(height)
            }
        }
    }

    private fun showWebview() {
        AzLog.logD(TAG, "=showWebview=")
        val sharedWebViewModel : SharedViewModel = ViewModelProvider(requireActivity()).get(SharedViewModel::class.java)
        // The observer is tied to the view lifecycle, so it stops when this view is destroyed.
        // Null or empty events are ignored.
        sharedWebViewModel.dataEvent.observe(viewLifecycleOwner, Observer { event: String? ->
            if (!common.isStringEmpty(event)) {
                AzLog.logD(TAG, "SharedViewModel.dataEvent.observe - $event")
                // This is a case-insensitive substring test. The error marker is checked first, so
                // an event containing both markers takes the dismiss path.
                if (event!!.contains(Constants.WEBPAGE_INAPP.WALMART_ERROR, ignoreCase = true)) {
                    mOnDismissWithData?.dismissWithData(event)
                    // Replacing the event with an empty string, which this observer skips, keeps
                    // the same event from being handled a second time.
                    sharedWebViewModel.sendDataEvent("")
                    dismiss()
                }else if (event.contains(Constants.WEBPAGE_INAPP.WALMART_SUCCESS, ignoreCase = true)) {
                    mOnDismissWithData?.dismissWithData(event)
                    sharedWebViewModel.sendDataEvent("")
                }
            }
        })
        // This clears the whole child back stack, including any earlier WebDetailFragment, so only
        // the one added below remains.
        childFragmentManager.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        binding.tvTitleBottomsheet.setText("")
        bundle.putString(Constants.INTENT_KEY.KEY_WEB_TITLE, "")
        bundle.putString(Constants.INTENT_KEY.KEY_WEB_URL, getWebUrl())
        val fragment = WebDetailFragment()
        fragment.setArguments(bundle)
        replaceFragment(fragment)
    }

    private fun replaceFragment(baseFragment: BaseFragment) {
        AzLog.logD(TAG, "=replaceFragment=")
        val transaction = childFragmentManager.beginTransaction()
        // The fragment is added rather than replaced. Its class simple name is used as both the
        // tag and the back stack entry name.
        transaction.add(
            binding.contentFrameBottomsheet.id,baseFragment, baseFragment::class.java.simpleName)
        transaction.addToBackStack(baseFragment::class.java.simpleName)
        // The transaction is committed even after state has been saved, so it can be lost if the
        // state is later restored.
        transaction.commitAllowingStateLoss()
    }

    fun getPressBack(): Boolean {
        return pressBack
    }

    fun setPressBack(pressBack: Boolean) {
        this.pressBack = pressBack
    }

    override fun onResume() {
        super.onResume()
        // The key listener is set again on every resume.
        if (dialog != null) {
            dialog!!.setOnKeyListener(DialogInterface.OnKeyListener { dialog, keyCode, event ->
                if (keyCode == KeyEvent.KEYCODE_BACK && !getPressBack()) {
                    AzLog.logD(TAG, "=KEYCODE_BACK=")
                    onBackPressCall()
                    return@OnKeyListener true
                } else {
                    return@OnKeyListener false // pass on
                }
            })
        }
    }

    /**
     * Dismisses the sheet, then clears pressBack on the main looper after 1000 ms.
     */
    fun onBackPressCall(){
        dismiss()
        val handler = Handler(Looper.getMainLooper())
        handler.postDelayed({ pressBack = false }, 1000)
    }

    fun getMOnDismissWithData(): OnDismissWithData? {
        return mOnDismissWithData
    }

    fun setMOnDismissWithData(mOnDismissWithData: OnDismissWithData?) {
        this.mOnDismissWithData = mOnDismissWithData
    }

    /**
     * Receives the raw event string from the observer in showWebview.
     */
    interface OnDismissWithData{
        fun dismissWithData(mAny : Any?)
    }

    /**
     * Has the same effect as setMOnDismissWithData.
     */
    fun setDismissWithData(mOnDismissWithData: OnDismissWithData?){
        this.mOnDismissWithData = mOnDismissWithData
    }

    override fun onDestroyView() {
        super.onDestroyView()
        AzLog.logD(TAG, "=onDestroyView=")
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        AzLog.logD(TAG, "=onDismiss=")
        common.setStatusBarColor(requireActivity(), R.color.white)
    }

}
