/*
 * Hosts an address book pager fragment under a custom toolbar and passes navigation, support
 * clicks and activity results through to it. onCreate reads whether the screen was opened for
 * location selection, and init then creates the fragment with that flag, sets up the toolbar and
 * fades in the subtitle. The home button closes one fragment layer per press (more-info panel,
 * expanded search, selection dialog) before leaving the screen. selectedFragment is the state that
 * most methods read.
 */
package com.pririnia.main.addressbook

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow

import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager

import com.pririnia.R
import com.pririnia.databinding.ActivityViewAddressbookFragmentBinding
import com.pririnia.extensions.showAzView
import com.pririnia.main.base.BaseActivity
import com.pririnia.utils.Constants

import java.io.Serializable

class ViewAddressBookActivity : BaseActivity(), View.OnClickListener {
    private lateinit var binding: ActivityViewAddressbookFragmentBinding

    private val TAG = "ViewAddressBookActivity"
    /**
     * Stays false when the caller sends no extra, and is passed to
     * AddressBookPagerFragment.newInstance.
     */
    private var isLocationSelection: Boolean = false
    private var selectedFragment: AddressBookPagerFragment? = null
    private var subTitlePopupWindow: PopupWindow? = null
    private var toolbarDownIndicator: ImageView? = null
    val ivAddressBookSupport: ImageView get() = binding.includetoolbar.ivAddressBookSupport
    val llToolbarTitle: LinearLayout get() = binding.includetoolbar.llToolbarTitle
    val subTitleLayout: View get() = binding.includetoolbar.llToolbarSubTitle

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityViewAddressbookFragmentBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // This must be read before init, because init builds the fragment from this flag.
        isLocationSelection = intent.getBooleanExtra(Constants.INTENT_KEY.IS_LOCATION_SELECTION, false)
        init()
    }

    private fun init() {
        overridePendingTransition(R.anim.slid_in_right, R.anim.slid_out_left)
        binding.rlMainContainer.setBackgroundColor(ContextCompat.getColor(this, R.color.app_bg))
        val fragmentManager: FragmentManager = supportFragmentManager
        selectedFragment = AddressBookPagerFragment.newInstance(isLocationSelection)
        common.setAppActionBar(this, binding.includetoolbar.toolbar, true, getString(R.string.lbl_address_book))
        binding.includetoolbar.toolbar.setOnClickListener(this)
        setSubtitleVisibility(View.VISIBLE)
        binding.includetoolbar.ivAddressBookSupport.showAzView()
        if (selectedFragment != null) {
            // commitAllowingStateLoss does not throw if state was already saved, but the
            // transaction may then be lost on restore.
            fragmentManager.beginTransaction().replace(R.id.content_frame, selectedFragment!!).commitAllowingStateLoss()
        }
        // Support clicks are forwarded to the fragment, and are ignored if no fragment exists.
        ivAddressBookSupport.setOnClickListener(View.OnClickListener {
            selectedFragment?.clickContactSupport()
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        // Results are forwarded so the fragment can handle requests it started through this
        // activity.
        selectedFragment?.onActivityResult(requestCode, resultCode, intent)
    }

    /**
     * Each branch that closes a fragment layer returns false straight away, so one press undoes
     * only the topmost layer, in the order these checks appear.
     */
    public override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            if (selectedFragment != null && selectedFragment!!.slideUpMoreInfoIsShown()) {
                selectedFragment!!.hideMoreInfoWindow()
                return false
            }
            if (selectedFragment?.searchView != null) {
                // Collapsing the search view also restores the title and toolbar icon and tells
                // the fragment that search has closed.
                if (selectedFragment?.searchView?.isIconified == false) {
                    selectedFragment?.searchView?.isIconified = true
                    selectedFragment?.setTitleVisibility()
                    selectedFragment?.manageToolbarIcon()
                    selectedFragment?.onSearchClose()
                    return false
                }
            }

            if (selectedFragment != null && selectedFragment!!.isShow) {
                selectedFragment?.hideShowSelectionDialog()
                return false
            }

            // Hand the selected entries back to the caller, if there are any
            if ((selectedFragment != null && ((selectedFragment?.addressBookSelectionList?.size
                    ?: 0) > 0))
            ) {
                // For example, with 2 selected entries the caller gets RESULT_OK and the list.
                // With an empty or null list, onBackPressed runs instead.
                val intent = Intent()
                intent.putExtra(
                    Constants.INTENT_KEY.KEY_SELECTED_LIST,
                    selectedFragment?.addressBookSelectionList as Serializable?
                )
                setResult(RESULT_OK, intent)
                finish()
            } else {
                onBackPressed()
            }
            // Returns true whether the screen finished with a result or went through
            // onBackPressed.
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onBackPressed() {
        // A false return from the fragment means it handled the back press itself, so the activity
        // stays open.
        if (selectedFragment != null && !selectedFragment!!.onBackPressed()) {
            return
        }
        setResult(RESULT_CANCELED)
        finish()
        // This slide is the reverse of the enter transition applied in init.
        overridePendingTransition(R.anim.slid_in_left, R.anim.slid_out_right)
    }

    /**
     * The VISIBLE branch shows the subtitle at alpha 0 and fades it to 1 over 500 ms. It also
     * routes title clicks to onClick.
     */
    private fun setSubtitleVisibility(visibility: Int) {
        when (visibility) {
            View.VISIBLE -> {
                binding.includetoolbar.llToolbarTitle.setOnClickListener(this)
                binding.includetoolbar.llToolbarSubTitle.showAzView()
                toolbarDownIndicator?.showAzView()
                binding.includetoolbar.llToolbarSubTitle.alpha = 0f
                binding.includetoolbar.llToolbarSubTitle.animate()?.alpha(1f)?.duration = 500
            }
            // Removes the title click listener and sets the requested visibility both immediately
            // and again when the fade-out ends.
            View.INVISIBLE, View.GONE -> {
                binding.includetoolbar.llToolbarTitle.setOnClickListener(null)
                binding.includetoolbar.llToolbarSubTitle.visibility = visibility
                binding.includetoolbar.llToolbarSubTitle.animate()?.alpha(0f)?.setDuration(500)
                        ?.setListener(object : AnimatorListenerAdapter() {
                            override fun onAnimationEnd(animation: Animator) {
                                binding.includetoolbar.llToolbarSubTitle.visibility = visibility
                            }
                        })
            }
        }
    }

    fun setPopupWindow(subTitlePopupWindow: PopupWindow?) {
        this.subTitlePopupWindow = subTitlePopupWindow
    }

    override fun onClick(view: View) {}
    /**
     * Unlike the private overload, this one sets visibility directly without animation. It also
     * resets the title alpha and clears any drawables on the title text.
     */
    fun setSubtitleVisibility(subTitleVisibility: Int, downIndicatorVisibility: Int) {
        binding.includetoolbar.llToolbarTitle.alpha = 1f
        binding.includetoolbar.toolbarTitle.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
        binding.includetoolbar.llToolbarSubTitle.visibility = subTitleVisibility
        toolbarDownIndicator?.visibility = downIndicatorVisibility
    }

    /**
     * isShown is true only when the subtitle and all of its ancestors are visible and attached to
     * a window.
     */
    val isSubtitleShown: Boolean
        get() = binding.includetoolbar.llToolbarSubTitle.isShown
}
