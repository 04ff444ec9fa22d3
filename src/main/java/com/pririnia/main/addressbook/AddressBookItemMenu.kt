/*
 * Shows one reusable popup of per-contact action buttons (video, phone call, message, more) over
 * an address-book list row and sends button taps to a listener. The popup is built once at
 * construction. Each accepted showItemMenu call then picks which buttons are visible, rewires
 * their click handlers, sizes the width to the visible count and stores the chosen entry as the
 * content view's tag before showing it. The listener's return value decides whether a tap closes
 * the popup, and performMenuOptionSelected can supply that answer while dispatching the action
 * from the tag. selectedPos tracks the open row and goes back to -1 on every dismissal.
 */
package com.pririnia.main.addressbook

import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.widget.PopupWindow

import androidx.core.content.ContextCompat

import com.pririnia.R
import com.pririnia.databinding.PopupAbMenuBinding
import com.pririnia.extensions.hideAzView
import com.pririnia.extensions.showAzView
import com.pririnia.main.addressbook.model.CustomGroupContactsClass
import com.pririnia.main.addressbook.model.StaffTypeUserData
import com.pririnia.main.base.BaseFragment
import com.pririnia.main.user.UserModel
import com.pririnia.utils.Constants

class AddressBookItemMenu(var context: Context) {

    private val TAG = AddressBookItemMenu::class.simpleName

    private var popupWindowMenu: PopupWindow? = null

    /**
     * Index of the row whose menu is open, or -1 when none. showItemMenu ignores a request for the
     * index already stored, so the dismiss reset is what lets the same row open its menu again.
     */
    var selectedPos = -1
    internal var abItemUtils: AddressBookItemUtils? = AddressBookItemUtils.self
    private var onAddressBookItemMenuListener: OnAddressBookItemMenuListener? = null

    private val resources: Resources
        get() = context.resources

    val isShown: Boolean
        get() = if (popupWindowMenu != null) popupWindowMenu!!.isShowing else false

    /**
     * The number of values sets the popup's starting width, one ab_item_menu_width slot per
     * option, so the four options here give four slots.
     */
    enum class AB_OPTION_MENU {
        VIDEO, PHONE_CALL, MESSAGE, MORE
    }

    /**
     * Built eagerly so that isShown and dismissItemMenu have a window to query before the first
     * show.
     */
    init {
        initPopupWindowItemMenu()
    }

    fun setOnAddressBookItemMenuListener(onAddressBookItemMenuListener: OnAddressBookItemMenuListener) {
        this.onAddressBookItemMenuListener = onAddressBookItemMenuListener
    }

    /**
     * onItemMenuOptionClicked returning true makes the popup dismiss itself after the tap, and
     * false leaves it open.
     */
    interface OnAddressBookItemMenuListener {

        fun onItemMenuDismissed(popupWindow: PopupWindow?)

        fun onItemMenuShown(popupWindow: PopupWindow?, selectionFromList: List<Any>, selected: Int)

        fun onItemMenuOptionClicked(view: View, popupWindow: PopupWindow?, selectionFromList: List<Any>?, selected: Int): Boolean
    }

    /**
     * The null check makes repeated calls from setupMenu reuse the one window instead of inflating
     * a new layout.
     */
    private fun initPopupWindowItemMenu() {
        if (popupWindowMenu == null) {
            val binding = PopupAbMenuBinding.inflate(LayoutInflater.from(context))

            val width = resources.getDimensionPixelOffset(R.dimen.ab_item_menu_width) * AB_OPTION_MENU.values().size
            val height = resources.getDimensionPixelOffset(R.dimen.ab_item_menu_height)

            popupWindowMenu = PopupWindow(binding.root, width, height)

            popupWindowMenu?.elevation = resources.getDimensionPixelOffset(R.dimen.dim_4).toFloat()

            binding.tvABItemMenuMore.text = resources.getString(R.string.lbl_more).lowercase()

            popupWindowMenu?.setBackgroundDrawable(ColorDrawable(ContextCompat.getColor(context, android.R.color.transparent)))
            // Touches outside the popup close it, and that runs the dismiss listener below like
            // any other dismissal.
            popupWindowMenu?.isOutsideTouchable = true
            popupWindowMenu?.setOnDismissListener {
                // Cleared before the listener is told, so a listener that reopens a menu from the
                // callback is not blocked by the old index.
                selectedPos = -1
                onAddressBookItemMenuListener?.onItemMenuDismissed(popupWindowMenu)
            }
        }
    }

    /**
     * Shows each button named in abOptionMenus and hides the rest. Two requested options, for
     * example, give a width of twice ab_item_menu_width, which is applied once the buttons are
     * toggled.
     */
    private fun setupMenu(selectionFromList: List<Any>, selected: Int, abOptionMenus: Array<AB_OPTION_MENU>) {
        selectedPos = selected
        val width = resources.getDimensionPixelOffset(R.dimen.ab_item_menu_width) * abOptionMenus.size
        initPopupWindowItemMenu()
        val menuView = popupWindowMenu?.contentView
        val listMenu = abOptionMenus.toList()
        if (listMenu.contains(AB_OPTION_MENU.VIDEO)) {
            menuView?.findViewById<View>(R.id.ivABItemMenuVideo)?.showAzView()
            menuView?.findViewById<View>(R.id.ivABItemMenuVideo)?.setOnClickListener { v ->
                if (onAddressBookItemMenuListener != null) {
                    // Handlers pass selectedPos as it stands at click time rather than the
                    // captured selected. A tap does nothing when no listener is set.
                    val onItemMenuOptionClicked = onAddressBookItemMenuListener!!.onItemMenuOptionClicked(v, popupWindowMenu, selectionFromList, selectedPos)
                    if (onItemMenuOptionClicked) {
                        dismissItemMenu()
                    }
                }
            }
        } else {
            menuView?.findViewById<View>(R.id.ivABItemMenuVideo)?.hideAzView()
        }

        if (listMenu.contains(AB_OPTION_MENU.PHONE_CALL)) {
            menuView?.findViewById<View>(R.id.ivABItemMenuPhoneCall)?.showAzView()
            menuView?.findViewById<View>(R.id.ivABItemMenuPhoneCall)?.setOnClickListener { v ->
                if (onAddressBookItemMenuListener != null) {
                    val onItemMenuOptionClicked = onAddressBookItemMenuListener!!.onItemMenuOptionClicked(v, popupWindowMenu, selectionFromList, selectedPos)
                    if (onItemMenuOptionClicked) {
                        dismissItemMenu()
                    }
                }
            }
        } else {
            menuView?.findViewById<View>(R.id.ivABItemMenuPhoneCall)?.hideAzView()
        }

        if (listMenu.contains(AB_OPTION_MENU.MESSAGE)) {
            menuView?.findViewById<View>(R.id.ivABItemMenuMsg)?.showAzView()
            menuView?.findViewById<View>(R.id.ivABItemMenuMsg)?.setOnClickListener { v ->
                if (onAddressBookItemMenuListener != null) {
                    val onItemMenuOptionClicked = onAddressBookItemMenuListener!!.onItemMenuOptionClicked(v, popupWindowMenu, selectionFromList, selectedPos)
                    if (onItemMenuOptionClicked) {
                        dismissItemMenu()
                    }
                }
            }
        } else {
            menuView?.findViewById<View>(R.id.ivABItemMenuMsg)?.hideAzView()
        }
        if (listMenu.contains(AB_OPTION_MENU.MORE)) {
            menuView?.findViewById<View>(R.id.tvABItemMenuMore)?.showAzView()
            menuView?.findViewById<View>(R.id.tvABItemMenuMore)?.setOnClickListener { v ->
                if (onAddressBookItemMenuListener != null) {
                    val onItemMenuOptionClicked = onAddressBookItemMenuListener!!.onItemMenuOptionClicked(v, popupWindowMenu, selectionFromList, selectedPos)
                    if (onItemMenuOptionClicked) {
                        dismissItemMenu()
                    }
                }
            }
        } else {
            menuView?.findViewById<View>(R.id.tvABItemMenuMore)?.hideAzView()
        }
        popupWindowMenu?.width = width
    }

    /**
     * Does nothing for a negative index, for the row already open, or for a null list. selected
     * must index into selectionFromList, because that entry becomes the tag that
     * performMenuOptionSelected reads.
     */
    fun showItemMenu(anchorView: View, itemMarginFromParent: Int, selectionFromList: List<Any>?, selected: Int, abOptionMenu: Array<AB_OPTION_MENU>) {
        if (selected >= 0 && selectedPos != selected) {
            if (selectionFromList != null) {
                setupMenu(selectionFromList, selected, abOptionMenu)
                popupWindowMenu?.contentView?.tag = selectionFromList[selected]
                // Right-align the menu inside the item and center it vertically over the anchor
                val yOfs = (anchorView.measuredHeight / 2) + ((popupWindowMenu?.height?.div(2)) ?: 0)
                // With anchor right 1000, popup width 400, margin 16 and padding_small 8, the x
                // offset is 1000 - 400 - 24 = 576. An anchor 120 high and a popup 80 high give
                // yOfs 60 + 40 = 100, lifting the popup 100 px from its drop-down spot below the
                // anchor.
                popupWindowMenu?.showAsDropDown(anchorView, anchorView.right - (popupWindowMenu?.width
                        ?: 0) - (itemMarginFromParent + resources.getDimensionPixelOffset(R.dimen.padding_small)), -yOfs)
                // The listener is notified only after the window is on screen.
                onAddressBookItemMenuListener?.onItemMenuShown(popupWindowMenu, selectionFromList, selected)
            }
        }
    }

    /**
     * Safe to call when nothing is open. A real dismissal goes through the dismiss listener and
     * resets selectedPos.
     */
    fun dismissItemMenu() {
        if (popupWindowMenu != null && popupWindowMenu!!.isShowing) {
            popupWindowMenu!!.dismiss()
        }
    }

    /**
     * Always returns true, so a listener that returns this result closes the popup after every
     * tap. Video and phone act only when the tag is a UserModel, while message also accepts
     * StaffTypeUserData and CustomGroupContactsClass. Other tag types, or a null window, do
     * nothing.
     */
    fun performMenuOptionSelected(baseFragment: BaseFragment, view: View, popupWindow: PopupWindow?, selectionFromList: List<Any>?, selected: Int): Boolean {
        when (view.id) {
            R.id.ivABItemMenuVideo -> {
                val tag = popupWindow?.contentView?.tag
                if (tag is UserModel) {
                    abItemUtils?.startCall(context, true, tag, Constants.CALL_TYPE.VIDEO)
                }
            }
            R.id.ivABItemMenuPhoneCall -> {
                val tag = popupWindow?.contentView?.tag
                if (tag is UserModel) {
                    abItemUtils?.startPhoneCall(context, tag)
                }
            }
            R.id.ivABItemMenuMsg -> {
                val tag = popupWindow?.contentView?.tag
                if (tag is UserModel) {
                    abItemUtils?.sendMessage(context, tag)
                } else if (tag is StaffTypeUserData) {
                    abItemUtils?.sendMessage(context, tag)
                } else if (tag is CustomGroupContactsClass)
                    abItemUtils?.sendMessage(context, tag)
            }
            R.id.tvABItemMenuMore -> {
                performMoreClick(baseFragment, selectionFromList, selected)
            }
        }
        return true
    }

    fun performMoreClick(baseFragment: BaseFragment, selectionFromList: List<Any>?, selected: Int) {
        // Uses the parent fragment when it is the pager, or baseFragment itself when it is the
        // pager. In any other case the tap is dropped silently.
        val fragment = if (baseFragment.parentFragment is AddressBookPagerFragment) baseFragment.parentFragment as AddressBookPagerFragment?
        else if (baseFragment is AddressBookPagerFragment) baseFragment
        else null
        fragment?.manageSlideUpView(selectionFromList, selected)
    }
}
