/*
 * Shows a set of users in a bottom sheet dialog by hosting a UserInfoViewPagerFragment inside it.
 * onViewCreated reads the user list, choice mode and selected position from the arguments and
 * hands them to showUserViewPager. showUserViewPager builds a fresh bundle, links the child
 * fragment back to this sheet and adds it through replaceFragment. After the first layout pass,
 * the sheet's BottomSheetBehavior is captured and its peek height is set to two thirds of the
 * screen height, and onConfigurationChanged applies the same height again. Back key presses on the
 * dialog go to the current page's onBackPressed, with a one-second guard against repeats.
 */
package com.pririnia.main.addressbook

import android.app.Dialog
import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.pririnia.R
import com.pririnia.databinding.BottomsheetFragmentBinding
import com.pririnia.main.base.BaseFragment
import com.pririnia.utils.AzLog
import com.pririnia.utils.Common
import com.pririnia.utils.Constants.CHOICE_MODE
import com.pririnia.utils.Constants.INTENT_KEY
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class BottomSheetUserViewPager : BottomSheetDialogFragment() {

    private lateinit var binding: BottomsheetFragmentBinding
    private val TAG = BottomSheetUserViewPager::class.java.simpleName

    /**
     * Stays true for one second after a handled back press; while it is true the key listener
     * returns false, so the dialog handles the key its default way.
     */
    private var pressBack: Boolean = false

    /**
     * Set in showUserViewPager and read by onBackPressCall to reach the pager's adapter and
     * current page.
     */
    var mUserInfoViewPagerFragment: UserInfoViewPagerFragment? = null

    /**
     * Stays null until the first global layout, so a configuration change before then leaves the
     * peek height unchanged.
     */
    var behavior: BottomSheetBehavior<FrameLayout>? = null

    private var mContext: Context? = null
    /**
     * Shared helper used here only to get the screen height.
     */
    val common: Common = Common.self

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        AzLog.logI(TAG, "=onCreateDialog=")
        return BottomSheetDialog(requireContext(), theme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        AzLog.logI(TAG, "=setupDialog=")
        val binding = BottomsheetFragmentBinding.inflate(inflater, container, false)
        this.binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mContext = context
        view.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // Removing the listener first means this body runs once, on the first layout pass,
                // when the dialog's design_bottom_sheet container exists.
                view.viewTreeObserver.removeOnGlobalLayoutListener(this)
                val bottomSheetDialog = dialog as BottomSheetDialog
                val bottomSheet = bottomSheetDialog.findViewById<View>(R.id.design_bottom_sheet) as FrameLayout?
                behavior = BottomSheetBehavior.from(bottomSheet!!)
                /**
                 * This is done to load the dialog to 2/3 of screen height.
                 */
                val height: Int = common.getScreenHeight(activity!!)
                /**
                 * Set the peek height to 2/3 of total screen height.
                 */
                if (behavior != null) {
                    // The result uses integer division, so a height of 1920 gives 1920 - 640 =
                    // 1280 and a height of 1000 gives 1000 - 333 = 667.
                    behavior!!.peekHeight = height - (height/3)
                }
            }
        })
        AzLog.logI(TAG, "=onViewCreated=")
        val bundle = arguments
        var mode = CHOICE_MODE.SINGLE_CHOICE
        val mUserList: ArrayList<Parcelable>? =
                bundle?.getParcelableArrayList(INTENT_KEY.KEY_USER_DATA)

        // If the mode key is missing or the bundle is null, the mode stays SINGLE_CHOICE.
        if (bundle?.getSerializable(INTENT_KEY.KEY_SELECTION_MODE) != null) {
            mode = bundle.getSerializable(INTENT_KEY.KEY_SELECTION_MODE) as CHOICE_MODE
        }
        // getInt returns 0 for a missing key, and a null bundle also gives 0.
        val currentItemPos = bundle?.getInt(INTENT_KEY.KEY_SELECTED_POS) ?: 0
        showUserViewPager(mUserList, mode, currentItemPos)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AzLog.logI(TAG, "=onCreate=")

    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        // Both branches use the same formula, so only the new screen height changes the result,
        // not the orientation.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE){

            val height: Int = common.getScreenHeight(activity!!)

            if (behavior != null) {
                behavior!!.peekHeight = height - (height/3)
            }

        } else{

            val height: Int = common.getScreenHeight(activity!!)

            if (behavior != null) {
                behavior!!.peekHeight = height - (height/3)
            }
        }
    }

    private fun showUserViewPager(
            mUserList: ArrayList<Parcelable>?,
            selectionMode:CHOICE_MODE,
            currentItemPos: Int
    ) {
        AzLog.logI(TAG, "=showProfileDetails=")
        // Pops every entry from the child back stack first, so repeated calls leave only the
        // newest pager fragment on the stack.
        childFragmentManager.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)

        val bundle = Bundle()
        bundle.putParcelableArrayList(INTENT_KEY.KEY_USER_DATA, mUserList)
        bundle.putSerializable(INTENT_KEY.KEY_SELECTION_MODE, selectionMode)

        bundle.putInt(INTENT_KEY.KEY_SELECTED_POS, currentItemPos)

        val fragment = UserInfoViewPagerFragment()
        fragment.arguments = bundle

        mUserInfoViewPagerFragment = fragment
        // The back-reference is set before the transaction, so it is already in place when the
        // child is attached.
        mUserInfoViewPagerFragment!!.bottomSheetUSerViewPager = this

        replaceFragment(fragment)
    }

    private fun replaceFragment(baseFragment: BaseFragment) {
        AzLog.logI(TAG, "=replaceFragment=")
        // The transaction is committed with commitAllowingStateLoss, so it also runs after state
        // has been saved, though it can then be lost on restore.
        val transaction: FragmentTransaction =
                childFragmentManager.beginTransaction()

        //Add the new fragment to the container
        transaction.add(
                binding.contentFrameBottomsheet.id,
                baseFragment,
                baseFragment.javaClass.simpleName
        )

        //Make add to backStack for back-press
        transaction.addToBackStack(baseFragment.javaClass.simpleName)

        //Commit the transition
        transaction.commitAllowingStateLoss()
    }

    override fun onResume() {
        super.onResume()
        // The listener is installed again on each resume. It receives both the down and the up
        // event of a key, and the pressBack guard lets the second event within a second fall
        // through.
        dialog?.setOnKeyListener { dialog, keyCode, event ->
            if ((keyCode == KeyEvent.KEYCODE_BACK) && !pressBack) {
                AzLog.logI(TAG, "=KEYCODE_BACK=" );
                onBackPressCall()
                return@setOnKeyListener true
            } else
                return@setOnKeyListener false
        }
    }



    fun onBackPressCall() {
        pressBack = true
        // Despite its name, this holds the adapter's page count, and it is 0 when the fragment or
        // adapter is null. Pages are only consulted when there is at least one.
        val selectedPos: Int =
                if (mUserInfoViewPagerFragment != null && mUserInfoViewPagerFragment?.moreInfoAdapter != null) mUserInfoViewPagerFragment?.moreInfoAdapter!!.count
                else
                    0
        if (selectedPos > 0 && mUserInfoViewPagerFragment?.moreInfoAdapter != null) {
            // Uses the pager's current page index, or page 0 when the pager is null.
            mUserInfoViewPagerFragment?.moreInfoAdapter!!.getItem(mUserInfoViewPagerFragment?.vpMoreInfo?.currentItem ?: 0)?.onBackPressed()
        }
        // Block repeated back presses for a second
        Handler(Looper.getMainLooper()).postDelayed({pressBack = false}, 1000)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the shared selection held by AddressBookProcess whenever this sheet's view is
        // destroyed.
        AddressBookProcess.self.listSelectedAdressBookAnyModel = null
        AzLog.logI(TAG, "=onDestroyView=")
    }

    /**
     * onCreateDialog reads this through theme, so the dialog is built with this style.
     */
    override fun getTheme(): Int {
        return R.style.AppBottomSheetDialogTheme
    }
}
