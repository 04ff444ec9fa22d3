/*
 * Hosts the address book pager fragment in a full-screen container with the shared toolbar, and
 * routes toolbar taps, home presses, back presses and activity results to it. On creation it reads
 * whether the screen is used to pick a location, reuses a fragment restored by the system or
 * creates a new one, and hides the subtitle. Home presses close whichever overlay the fragment
 * shows first, and otherwise return the fragment's selection list as the result. Back is cancelled
 * when the fragment vetoes it; otherwise the activity ends with a cancelled result.
 */
package com.pririnia.main.addressbook

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import com.pririnia.R
import com.pririnia.databinding.ActivityFragmentContainerBinding
import com.pririnia.extensions.showAzView
import com.pririnia.main.base.BaseActivity
import com.pririnia.utils.Constants
import java.io.Serializable

open class AddressBookFragmentActivity : BaseActivity(), View.OnClickListener {

    private lateinit var binding: ActivityFragmentContainerBinding
    /**
     * Every forwarded event goes to this fragment; it is set once in init.
     */
    var selectedFragment: AddressBookPagerFragment? = null
    private var isLocationSelection = false
    private var subTitlePopupWindow: PopupWindow? = null
    private var toolbarDownIndicator: ImageView? = null

    /**
     * Reads through the binding, so it is only usable after onCreate has inflated the layout.
     */
    val toolbar: Toolbar
        get() = binding.includetoolbar.toolbar

    val llToolbarSubTitle: LinearLayout
        get() = binding.includetoolbar.llToolbarSubTitle

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityFragmentContainerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        isLocationSelection = intent.getBooleanExtra(Constants.INTENT_KEY.IS_LOCATION_SELECTION, false)
        init()
    }

    private fun init() {

        overridePendingTransition(R.anim.slid_in_right, R.anim.slid_out_left)
        binding.rlMainContainer.setBackgroundColor(ContextCompat.getColor(this, R.color.app_bg))
        val fragmentManager: FragmentManager = supportFragmentManager
        // After recreation the fragment manager already holds the fragment in content_frame, so
        // reusing it keeps its state and avoids stacking a second copy with the replace below.
        val restoredFragment = fragmentManager.findFragmentById(R.id.content_frame) as? AddressBookPagerFragment
        selectedFragment = restoredFragment ?: AddressBookPagerFragment.newInstance(isLocationSelection)
        common.setAppActionBar(this, toolbar, true, getString(R.string.lbl_address_book))
        toolbar.setOnClickListener(this)
        // Starts hidden, which also detaches the title click listener.
        setSubtitleVisibility(View.GONE)
        if (selectedFragment != null && restoredFragment == null) {
            fragmentManager.beginTransaction().replace(R.id.content_frame, selectedFragment!!).commitAllowingStateLoss()
        }
    }

    override fun onClick(v: View?) {
        val id = v?.id
        val fragment = selectedFragment
        when (id) {
            // Taps on the title area close the selection dialog first, and close the more-info
            // window only when no dialog is open.
            R.id.tvToolbarSubtitle, R.id.llToolbarTitle -> {
                if (fragment != null && fragment.isShow) {
                    fragment.hideShowSelectionDialog()
                } else if (fragment != null && fragment.isMoreInfoWindowShown()) {
                    fragment.hideMoreInfoWindow()
                }
            }
            R.id.toolbar -> {
                if (fragment != null && fragment.isShow) {
                    fragment.hideShowSelectionDialog()
                } else if (fragment?.isMoreInfoWindowShown() == true) {
                    fragment.hideMoreInfoWindow()
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwarded explicitly so the fragment sees every result delivered to this activity.
        selectedFragment?.onActivityResult(requestCode, resultCode, data)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            val fragment = selectedFragment
            // Overlays close one per press in this order: more-info window, open search, selection
            // dialog; each of these returns false so the activity stays open.
            if (fragment != null && fragment.slideUpMoreInfoIsShown()) {
                fragment.hideMoreInfoWindow()
                return false
            } else if (fragment?.searchView != null && fragment.searchView?.isIconified?.not() == true) {
                fragment.searchView?.setIconified(true)
                fragment.setTitleVisibility()
                fragment.manageToolbarIcon()
                fragment.onSearchClose()
                return false
            } else if (fragment != null && fragment.isShow) {
                fragment.hideShowSelectionDialog()
                return false
            } else if (fragment?.addressBookSelectionList != null && fragment.addressBookSelectionList!!.size > 0) {
                val intent = Intent()
                intent.putExtra(Constants.INTENT_KEY.KEY_SELECTED_LIST, fragment.addressBookSelectionList as Serializable?)
                setResult(Activity.RESULT_OK, intent)
                finish()
                return true
            } else
                onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onBackPressed() {
        // A null fragment gives null, not false, so the activity still closes.
        if (selectedFragment?.onBackPressed() == false) {
            return
        }
        setResult(Activity.RESULT_CANCELED)
        finish()
        // Reverses the slide used on entry in init.
        overridePendingTransition(R.anim.slid_in_left, R.anim.slid_out_right)
    }

    private fun setSubtitleVisibility(visibility: Int) {
        when (visibility) {
            View.VISIBLE -> {
                binding.includetoolbar.llToolbarTitle.setOnClickListener(this)
                llToolbarSubTitle.showAzView()
                if (toolbarDownIndicator != null) {
                    toolbarDownIndicator?.showAzView()
                }
                // Fades in from fully transparent over 500 ms.
                llToolbarSubTitle.alpha = 0.0f
                llToolbarSubTitle.animate()?.alpha(1.0f)?.duration = 500
            }
            View.GONE, View.INVISIBLE -> {
                binding.includetoolbar.llToolbarTitle.setOnClickListener(null)
                // Visibility changes at once and again when the fade-out ends; values other than
                // VISIBLE, GONE and INVISIBLE are ignored.
                llToolbarSubTitle.setVisibility(visibility)
                llToolbarSubTitle.animate()?.alpha(0.0f)?.setDuration(500)?.setListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        llToolbarSubTitle.visibility = visibility
                    }
                })
            }
        }
    }

    fun setPopupWindow(popupWindow: PopupWindow) {
        subTitlePopupWindow = popupWindow
    }
}
