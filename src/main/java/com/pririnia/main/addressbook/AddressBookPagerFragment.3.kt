package com.pririnia.main.addressbook

import android.animation.Animator
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewAnimationUtils
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.pririnia.ApplicationClass
import com.pririnia.R
import com.pririnia.extensions.hideAzView
import com.pririnia.extensions.showAzView
import com.pririnia.main.addressbook.AddressBookItemMenu.AB_OPTION_MENU
import com.pririnia.main.addressbook.AddressBookItemMenu.OnAddressBookItemMenuListener
import com.pririnia.main.addressbook.AddressBookUtility.SEARCH_HEADER
import com.pririnia.main.addressbook.adapter.AddressBookAdapter
import com.pririnia.main.addressbook.model.CustomGroupContactsClass
import com.pririnia.main.addressbook.model.StaffTypeUserData
import com.pririnia.main.base.BaseFragment
import com.pririnia.main.home.MainActivity
import com.pririnia.main.interfaces.OnHintDisplayListener
import com.pririnia.main.interfaces.SelectionDialogCloseListener
import com.pririnia.main.interfaces.click.OnMoreInfoClickListener
import com.pririnia.main.interfaces.click.OnMultipleSelectionClickListener
import com.pririnia.main.user.UserModel
import com.pririnia.utils.Constants
import com.pririnia.view.CustomTextView
import com.pririnia.view.recyclerview.OnItemClickListener
import com.pririnia.view.recyclerview.stickyrecycleview.StickyRecyclerHeadersTouchListener.OnHeaderClickListener

/**
 * Address book list page. It turns taps on list items into item menus or multi-selection, and
 * hosts the toolbar search field and the support panel that opens from the home button.
 */
class AddressBookPagerFragment : BaseFragment(), View.OnClickListener, SearchView.OnCloseListener,
    SearchView
.OnQueryTextListener,
    OnHeaderClickListener, View.OnFocusChangeListener, SelectionDialogCloseListener,
    OnItemClickListener<RecyclerView.ViewHolder>,
    OnMultipleSelectionClickListener, OnMoreInfoClickListener<AddressBookAdapter.ABViewHolder>,
    OnAddressBookItemMenuListener,
    OnHintDisplayListener {

    private var abItemMenu: AddressBookItemMenu? = null
    private var addressBookAdapter: AddressBookAdapter? = null
    private var content: ViewGroup? = null
    private var mainActivity: MainActivity? = null
    private var mViewAddressBookActivity: ViewAddressBookActivity? = null
    private var ivSearchClose: ImageView? = null
    private var searchAutoComplete: SearchView.SearchAutoComplete? = null
    private var searchView: SearchView? = null
    private val searchStaffTypeDataList = ArrayList<StaffTypeUserData>()
    private val searchCustomGroupClass = ArrayList<CustomGroupContactsClass>()

    private var isMultiSelectionEnabled: Boolean = false
    private var selectedMode: Constants.CHOICE_MODE = Constants.CHOICE_MODE.SINGLE_CHOICE
    private var isPayPhoneCall: Boolean = false



    // Only card taps and avatar taps are handled. Card taps do nothing when the host is an
    // AddressBookFragmentActivity.
    override fun onItemClick(view: View, holder: RecyclerView.ViewHolder) {
        // holder.layoutPosition is read before the branch so that every branch uses the same item.
        val item = addressBookAdapter?.getItem(holder.layoutPosition)
        when (view.id) {
            R.id.cardABItemContainer -> {

                if (activity !is AddressBookFragmentActivity) {
                    // In multi-selection mode a card tap opens the "more" action directly, without
                    // showing the popup menu.
                    if (isMultiSelectionEnabled()) {

                        if (item is UserModel) {

                            // A user with no search header is treated as a PROVIDER. The same
                            // fallback must be used for the position and for the list, or the
                            // index will point into the wrong list.
                            val searchListPosition =
                                getSearchListPosition(
                                    item,
                                    item.searchHeader ?: SEARCH_HEADER.PROVIDER
                                )
                            abItemMenu?.performMoreClick(
                                this,
                                getSearchedList(
                                    item.searchHeader ?: SEARCH_HEADER.PROVIDER
                                ),
                                searchListPosition
                            )
                        } else if (item is StaffTypeUserData) {

                            // indexOf uses equals on the item. If the item is not in
                            // searchStaffTypeDataList the index is -1.
                            val staffTypeDataListIndex = searchStaffTypeDataList.indexOf(
                                item
                            )
                            abItemMenu?.performMoreClick(
                                this,
                                searchStaffTypeDataList,
                                staffTypeDataListIndex
                            )
                        }

                    } else {

                        if (item is UserModel) {

                            val searchListPosition =
                                getSearchListPosition(
                                    item,
                                    item.searchHeader ?: SEARCH_HEADER.PROVIDER
                                )
                            abItemMenu?.showItemMenu(
                                holder.itemView,
                                context?.resources?.getDimensionPixelOffset(R.dimen.activity_horizontal_margin)
                                        ?: 0,
                                getSearchedList(
                                    item.searchHeader ?: SEARCH_HEADER.PROVIDER
                                ),
                                searchListPosition,

                                *when {
                                    item.userType == Constants.USER.TEMP -> {
                                        arrayOf(AB_OPTION_MENU.MESSAGE)
                                    }
                                    // When the signed-in user is a patient, the menu never
                                    // includes VIDEO or the full option set.
                                    Constants.USER_TYPE == Constants.USER.PATIENT -> {
                                        arrayOf(AB_OPTION_MENU.MESSAGE, AB_OPTION_MENU.MORE)
                                    }
                                    else -> {
                                        // The full AB_OPTION_MENU set is offered only when
                                        // isPayPhoneCall is on and the target user is a patient.
                                        // Every other case gets VIDEO, MESSAGE and MORE.
                                        when (isPayPhoneCall) {
                                            true -> {
                                                when (item.userType == Constants.USER.PATIENT) {
                                                    true -> AB_OPTION_MENU.values()
                                                    false -> arrayOf(
                                                        AB_OPTION_MENU.VIDEO,
                                                        AB_OPTION_MENU.MESSAGE,
                                                        AB_OPTION_MENU.MORE
                                                    )
                                                }
                                            }
                                            false -> arrayOf(
                                                AB_OPTION_MENU.VIDEO,
                                                AB_OPTION_MENU.MESSAGE,
                                                AB_OPTION_MENU.MORE
                                            )
                                        }
                                    }
                                }
                            )
                        } else if (item is StaffTypeUserData) {

                            val staffTypeDataListIndex = searchStaffTypeDataList.indexOf(
                                item
                            )
                            abItemMenu?.showItemMenu(
                                holder.itemView,
                                context?.resources?.getDimensionPixelOffset(R.dimen.activity_horizontal_margin)
                                        ?: 0,
                                searchStaffTypeDataList,
                                staffTypeDataListIndex,

                                *when (Constants.USER_TYPE) {
                                    Constants.USER.PATIENT -> {
                                        arrayOf(AB_OPTION_MENU.MESSAGE)
                                    }
                                    else -> {
                                        arrayOf(
                                            AB_OPTION_MENU.VIDEO,
                                            AB_OPTION_MENU.MESSAGE
                                        )
                                    }
                                }
                            )
                        } else if (item is CustomGroupContactsClass) {
                            // Custom groups always get MESSAGE only. Their index comes from
                            // searchCustomGroupClass and is -1 if the group is not in that list.
                            val staffTypeDataListIndex = searchCustomGroupClass.indexOf(
                                item
                            )
                            abItemMenu?.showItemMenu(
                                holder.itemView,
                                context?.resources?.getDimensionPixelOffset(R.dimen.activity_horizontal_margin)
                                        ?: 0,
                                searchCustomGroupClass,
                                staffTypeDataListIndex,
                                AB_OPTION_MENU.MESSAGE
                            )
                        }
                    }
                }

            }

            // A tap on the avatar or type icon switches multi-selection on if it is off, then
            // toggles selection for that row.
            R.id.tvUserProfile, R.id.ivUserProfile, R.id.ivUserType -> {
                if (!isMultiSelectionEnabled()) {
                    setMultiSelectionEnabled(true)
                }
                addressBookAdapter?.setItemSelection(holder.layoutPosition)
            }

        }

    }


    // Reports true before the options menu has created the search view.
    val isSearchIconified: Boolean
        get() = searchView?.isIconified ?: true

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_search_view, menu)
        menu.removeItem(R.id.action_add)
        val searchItem = menu.findItem(R.id.action_search)
        if (searchItem.actionView is SearchView)
            searchView = searchItem.actionView as SearchView
        // A second imeOptions assignment follows below, so the keyboard action comes from that
        // later line.
        searchView?.imeOptions = EditorInfo.IME_FLAG_NO_EXTRACT_UI or EditorInfo.IME_ACTION_DONE
        // Setting the max width to Integer.MAX_VALUE lets the expanded search field take the full
        // toolbar width.
        searchView?.maxWidth = Integer.MAX_VALUE
        searchView?.setOnSearchClickListener(this)
        searchView?.setOnCloseListener(this)
        searchView?.setOnQueryTextListener(this)
        val searchIcon = searchView?.findViewById<ImageView>(R.id.search_button)
        searchIcon?.setImageResource(R.drawable.ic_search)
        common.setImageTint(searchIcon, R.color.color_dark_gray)

        searchAutoComplete = searchView?.findViewById(R.id.search_src_text)
        // This focus listener swaps the close-button icon in onFocusChange.
        searchAutoComplete?.onFocusChangeListener = this
        searchView?.imeOptions = EditorInfo.IME_FLAG_NO_EXTRACT_UI or EditorInfo.IME_ACTION_SEARCH
        searchView?.maxWidth = Integer.MAX_VALUE
        searchAutoComplete?.setTextColor(
            ContextCompat.getColor(
                context ?: ApplicationClass.appContext,
                R.color.msg_txt
            )
        )
        searchAutoComplete?.setHintTextColor(
            ContextCompat.getColor(
                context ?: ApplicationClass.appContext,
                R.color.color_light_gray
            )
        )
        ivSearchClose = searchView?.findViewById(R.id.search_close_btn)
        ivSearchClose?.setOnClickListener(this)
        searchItem.isVisible = true

        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // In MainActivity the home button toggles the support panel. In
            // ViewAddressBookActivity it goes back. In both cases the event is consumed.
            android.R.id.home -> {
                if (activity is MainActivity) {
                    dismissMenuWindow()
                    setABSupportView()
                } else if (activity is ViewAddressBookActivity) {
                    (activity as ViewAddressBookActivity).onBackPressed()
                }
                return true
            }
        }
        // Other items are left to the host activity.
        return false
    }


    override fun onFocusChange(view: View, isFocus: Boolean) {
        ivSearchClose?.setImageResource(
            if (isFocus) R.drawable.ic_search_cancel
            else R.drawable.icon_close
        )
        common.setImageTint(ivSearchClose, R.color.color_dark_gray)
    }

    // Toggles the support panel. Calling it while the panel is shown closes it, and calling it
    // while hidden opens it. The background click below relies on this.
    private fun setABSupportView() {

        //Get support view
        val abSupportRootView =
            mainActivity?.findViewById<View>(R.id.viewAbSupport) ?: mViewAddressBookActivity?.findViewById(
                R.id.viewAbSupport
            )
        content = abSupportRootView?.findViewById(R.id.llAbSupportContent)
        val abSupportViewBG = abSupportRootView?.findViewById<View>(R.id.viewBG)

        if (content != null && content?.isShown == true) {

            //Hide action
            val finalRadius = Math.hypot(
                abSupportRootView?.width?.toDouble() ?: 0.toDouble(),
                abSupportRootView?.height?.toDouble() ?: 0.toDouble()
            ).toInt()
            // Shrinks from the full radius to 0, centred at the root's left/top.
            val anim = ViewAnimationUtils.createCircularReveal(
                content, abSupportRootView?.left
                    ?: 0, abSupportRootView?.top ?: 0, finalRadius, 0
            )
            anim.start()

            //Add Listeners
            anim.addListener(
                object : Animator.AnimatorListener {

                    override fun onAnimationStart(animation: Animator) {
                    }

                    // The views are hidden and the status bar is restored only when the animation
                    // ends. This keeps the content visible while it shrinks.
                    override fun onAnimationEnd(animation: Animator) {
                        common.setStatusBarColor(activity, R.color.actionbar_primary_dark)
                        content?.hideAzView()
                        abSupportViewBG?.hideAzView()
                    }

                    override fun onAnimationCancel(animation: Animator) = Unit
                    override fun onAnimationRepeat(animation: Animator) = Unit
                }
            )

        } else {
            // The panel text and the message target both come from the same abSupportData, so the
            // name shown matches the recipient.
            val abSupportData = AddressBookUtility().addressBookSupportData

            //Set text
            abSupportRootView?.findViewById<CustomTextView>(R.id.tvABSupportName)
                ?.setText(common.setCapitalizeFirstChar(abSupportData.first_name?.lowercase()))


            //Show action
            val finalRadius = Math.hypot(
                abSupportRootView?.width?.toDouble() ?: 0.toDouble(), abSupportRootView?.height?.toDouble()
                    ?: 0.toDouble()
            )
                .toInt()
            // Grows from 0 to the full radius, the reverse of the hide animation.
            abSupportRootView?.let {
                ViewAnimationUtils.createCircularReveal(
                    content, it.left, it.top, 0, finalRadius
                ).start()
            }

            //Add Listeners
            content?.showAzView()
            abSupportViewBG?.showAzView()
            // A tap on the dimmed background closes the panel through the toggle.
            abSupportViewBG?.setOnClickListener {
                setABSupportView()
            }
            abSupportRootView?.findViewById<View>(R.id.rlABSupportMsg)?.setOnClickListener {
                AddressBookItemUtils.getSelf().sendMessage(context ?: ApplicationClass.appContext, abSupportData)
            }

            //Change status bar color
            common.setStatusBarColor(activity, R.color.primary_accent)

        }

    }

    // Keeps selectedMode in step with the flag. Change both only through this method.
    fun setMultiSelectionEnabled(mode: Boolean) {
        isMultiSelectionEnabled = mode
        selectedMode = if (mode) Constants.CHOICE_MODE.MULTI_CHOICE else Constants.CHOICE_MODE.SINGLE_CHOICE
    }

    fun isMultiSelectionEnabled(): Boolean = isMultiSelectionEnabled

    companion object {
        /**
         * With no argument, location selection defaults to true.
         */
        fun newInstance(): AddressBookPagerFragment {
            val bundle = Bundle()
            bundle.putBoolean(Constants.INTENT_KEY.IS_LOCATION_SELECTION, true)
            val fragment = AddressBookPagerFragment()
            fragment.arguments = bundle
            return fragment
        }

        fun newInstance(isLocationSelection: Boolean): AddressBookPagerFragment {
            val bundle = Bundle()
            bundle.putBoolean(Constants.INTENT_KEY.IS_LOCATION_SELECTION, isLocationSelection)
            val fragment = AddressBookPagerFragment()
            fragment.arguments = bundle
            return fragment
        }
    }
}
