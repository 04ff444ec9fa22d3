/*
 * Shows one tab of address-book users in a RecyclerView, with the tab picked by an index passed as
 * a fragment argument. Loading starts in loadTabData, which asks UserFragmentViewModel for the
 * tab's users. The resulting list arrives through updateData, which feeds the adapter, updates the
 * empty view and stops the refresh spinner. A swipe refresh runs AddressBookProcess.refreshTabs
 * with this fragment as listener, and onUpdate and refreshDone handle the outcomes. Row taps open
 * an AddressBookItemMenu popup or drive multi-selection, whose state is held by the parent
 * AddressBookPagerFragment.
 */
package com.pririnia.main.addressbook

import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.pririnia.ApplicationClass
import com.pririnia.R
import com.pririnia.databinding.AddressbookAllcontactFragmentBinding
import com.pririnia.extensions.hideAzView
import com.pririnia.extensions.showAzView
import com.pririnia.main.addressbook.adapter.UsersRvAdapter
import com.pririnia.main.addressbook.viewmodel.UserFragmentViewModel
import com.pririnia.main.base.BaseFragment
import com.pririnia.main.home.MainActivity
import com.pririnia.main.interfaces.IRefreshListener
import com.pririnia.main.user.UserModel
import com.pririnia.realm.persistence.RealmManager
import com.pririnia.realm.utility.CustomDiffResult
import com.pririnia.utils.AppPreference
import com.pririnia.utils.Common
import com.pririnia.utils.Constants
import com.pririnia.view.recyclerview.OnItemClickListener

/**
 * The fragment must be hosted inside an AddressBookPagerFragment, because the parent is cast to
 * that type without a check in several places.
 */
class UsersFragment : BaseFragment(), OnItemClickListener<UsersRvAdapter.UserHolder>,
    SwipeRefreshLayout.OnRefreshListener, AddressBookItemMenu.OnAddressBookItemMenuListener,
    IRefreshListener {

    private lateinit var binding: AddressbookAllcontactFragmentBinding
    /**
     * The last list given to updateData, which stays null until the first update. It drives the
     * empty-view and retry checks and is passed to the item menu.
     */
    private var addressBookDataList: List<UserModel>? = null
    /**
     * Stays -1 until init reads the argument. It indexes TAB_PATIENT or TAB_PROVIDER values
     * depending on the user type, so it must lie within that enum's range.
     */
    private var tabPos: Int = -1
    private var userFragmentViewModel: UserFragmentViewModel? = null
    private var addressBookUtility: AddressBookUtility? = null

    private var layoutManager: LinearLayoutManager? = null
    private var usersRvAdapter: UsersRvAdapter? = null

    private var addressBookItemMenu: AddressBookItemMenu? = null

    private var isPayPhoneCall: Boolean = false

    /**
     * Set by loadTabData and never cleared. Until it is set, onUpdate drops every event.
     */
    private var isVisibleFirstTime: Boolean = false


    private val TAG = "UsersFragment"

    companion object {
        /**
         * The index is stored as a serializable Integer, which init reads back with getInt.
         */
        fun newInstance(selectedMenu: Int): UsersFragment {
            val fragment = UsersFragment()

            val bundle = Bundle()
            bundle.putSerializable(Constants.INTENT_KEY.TAB_POSITION, selectedMenu)
            fragment.arguments = bundle

            return fragment
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = AddressbookAllcontactFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun init(view: View) {
        // The preference must equal the decimal text of PAYMENT_DONE's ordinal, compared ignoring
        // case. For example, if the ordinal were 2, the stored value would need to be "2".
        isPayPhoneCall = AppPreference.getPaymentSettingPreference(ApplicationClass.self, AppPreference.PREF_KEY.PAY_PHONECALL)
                .equals("" + Constants.APP_PAYMENT_SETTING_PACKAGE.PAYMENT_DONE.ordinal, true)
        // Falls back to 0 when there are no arguments, and getInt also returns 0 when the key is
        // missing.
        tabPos = arguments?.getInt(Constants.INTENT_KEY.TAB_POSITION) ?: 0

        // The view model receives this fragment through passFragment.
        userFragmentViewModel = UserFragmentViewModel().also { it.passFragment(this) }
        addressBookUtility = AddressBookUtility()
        // The double-bang operator throws if the fragment is not attached to an activity.
        addressBookItemMenu = AddressBookItemMenu(activity!!)

        // This tab uses the flat RecyclerView, so the expandable list is hidden.
        hideAzView(binding.expLvAddressBook)
        showAzView(binding.rvAddressBook)

        if (context != null)
            binding.rvAddressBook.setExtraSpaceDecoration(context?.resources?.getDimensionPixelOffset(R.dimen.dim_4) ?: 0)
        layoutManager = LinearLayoutManager(context)
        binding.rvAddressBook.layoutManager = layoutManager

        // The adapter is created here but not attached; setAdapter attaches it later.
        usersRvAdapter = UsersRvAdapter(activity!!, this)
    }

    override fun setListener() {
        binding.swipeRefreshLayout.setOnRefreshListener(this)
        addressBookItemMenu?.setOnAddressBookItemMenuListener(this)

        // Hides the bottom bar when scrolling starts from idle and shows it again on return to
        // idle. Trace: IDLE to DRAGGING hides the bar, DRAGGING to SETTLING does nothing, and
        // SETTLING to IDLE shows the bar.
        binding.rvAddressBook.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            var oldState: Int = 0
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)

                if (activity !is MainActivity) return
                // While the search view is expanded, the bottom bar is left untouched.
                if ((parentFragment as AddressBookPagerFragment).isSearchIconified.not()) return
                if (newState == RecyclerView.SCROLL_STATE_IDLE &&
                    oldState != RecyclerView.SCROLL_STATE_IDLE
                )
                    (activity!! as MainActivity).getNavigationUtils().showBottomBar()
                else if (oldState == RecyclerView.SCROLL_STATE_IDLE) {
                    (activity!! as MainActivity).getNavigationUtils().hideBottomTabBar()
                }
                // This must run after the comparisons so they see the previous state.
                oldState = newState
            }
        })
        // The adapter is assigned in init, so init must have run for this listener to be set.
        usersRvAdapter?.setOnItemClickListener(this)


        common.setCrashlyticsCustomEvent("user_list", Constants.USER_TYPE?.name)
    }

    override fun process() {
        // Applies the current orientation to the empty-view image once at start-up.
        onConfigurationChanged(resources!!.configuration)
    }

    /**
     * Events are ignored until loadTabData has run once, so a tab that was never shown is not
     * reloaded by background updates.
     */
    override fun onUpdate(mObject: Any) {
        if(isVisibleFirstTime) {
            // An empty string means there is nothing to reload, so only the spinner stops. Any
            // other string reloads this tab from the view model.
            if (mObject is String) {
                if (mObject.length == 0) {
                    dismissSwipeRefresh()
                    return
                }
                userFragmentViewModel?.getAddressbookUsers(tabPos)
            } else if (mObject is Exception) {
                dismissSwipeRefresh()
                getABParentFragment().setRetryViewVisibility(addressBookDataList.isNullOrEmpty())
            } else if (mObject is UserModel) {
                // A changed user causes a full redraw instead of a targeted item update.
                usersRvAdapter?.notifyDataSetChanged()
            }
        }
    }

    /**
     * A pager tab made visible while already resumed gets no new onResume call, so one is
     * triggered here to load its data.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser && isResumed) {
            onResume()
        }
    }

    override fun onResume() {
        super.onResume()
        // Tabs that are not visible skip loading, which keeps off-screen pages idle.
        if (!userVisibleHint) {
            return
        }
        loadTabData()

    }

    /**
     * Marks the tab as shown so onUpdate starts handling events. When data is already present, the
     * list is only redrawn; otherwise data is requested, the tab description is set and the
     * adapter is attached.
     */
    private fun loadTabData() {
        isVisibleFirstTime = true
        val dataList = addressBookDataList?.size ?: 0
        if(dataList>0){
            usersRvAdapter?.notifyDataSetChanged()
        }else {
            userFragmentViewModel?.getAddressbookUsers(tabPos)
            addressBookUtility?.setTabDescription(activity, binding.tvAbTabDesc, tabPos)
            setAdapter()
        }
    }

    override fun onRefresh() {
        // When offline, the spinner is stopped without any request.
        if (common.isOnline(true).not()) {
            refreshDone()
        } else {
            val addressBookProcess = AddressBookProcess.getSelf(requireActivity())
            addressBookProcess.setListener(activity)

            // An OTHERS tab, for either user type, refreshes OTHERS. Any other tab refreshes
            // PROVIDER for patients and PATIENT for everyone else. For example, a provider on a
            // non-OTHERS tab refreshes TAB_PROVIDER.PATIENT.
            if (Constants.USER_TYPE == Constants.USER.PATIENT && AddressBookUtility.TAB_PATIENT.values()[tabPos] == AddressBookUtility.TAB_PATIENT.OTHERS ||
                Constants.USER_TYPE != Constants.USER.PATIENT && AddressBookUtility.TAB_PROVIDER.values()[tabPos] == AddressBookUtility.TAB_PROVIDER.OTHERS
            )
                if (Constants.USER_TYPE == Constants.USER.PATIENT) {
                    addressBookProcess.refreshTabs(RealmManager.self.realmInstance, false, AddressBookUtility.TAB_PATIENT.OTHERS, this)
                } else {
                    addressBookProcess.refreshTabs(RealmManager.self.realmInstance, false, AddressBookUtility.TAB_PROVIDER.OTHERS, this)
                }
            else {
                if (Constants.USER_TYPE == Constants.USER.PATIENT) {
                    addressBookProcess.refreshTabs(
                        RealmManager.self.realmInstance,
                        false,
                        AddressBookUtility.TAB_PATIENT.PROVIDER,
                        this
                    )
                } else {
                    addressBookProcess.refreshTabs(
                        RealmManager.self.realmInstance,
                        false,
                        AddressBookUtility.TAB_PROVIDER.PATIENT,
                        this
                    )
                }
            }
        }
    }

    override fun refreshDone() {
        dismissSwipeRefresh()
    }

    /**
     * Landscape hides the image through hideAzView. Other orientations make it INVISIBLE, so it
     * still keeps its layout space.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        when (newConfig.orientation) {
            Configuration.ORIENTATION_LANDSCAPE -> {
                hideAzView(binding.layoutEmptyView.imgEmptyVerticalMsg)
            }
            else -> {
                binding.layoutEmptyView.imgEmptyVerticalMsg.visibility = View.INVISIBLE
            }
        }
    }

    override fun onItemClick(view: View, holder: UsersRvAdapter.UserHolder) {
        // The layout position also indexes addressBookDataList, the same list updateData passed to
        // the adapter.
        val userModel = usersRvAdapter?.getItem(holder.layoutPosition)
        when (view.id) {
            R.id.cardABItemContainer -> {
                // Card taps are ignored when hosted in AddressBookFragmentActivity.
                if (activity is AddressBookFragmentActivity)
                    return

                // In multi-selection mode, a card tap goes to performMoreClick instead of opening
                // the popup.
                if (getABParentFragment().isMultiSelectionEnabled()) {
                    addressBookItemMenu?.performMoreClick(
                        this,
                        addressBookDataList,
                        holder.layoutPosition
                    )
                    return
                }
                // Menu options by case: TEMP users get only MESSAGE, and a patient viewer gets
                // MESSAGE and MORE. A provider viewer with a paid phone call gets every option for
                // a patient row; all other cases get VIDEO, MESSAGE and MORE.
                addressBookItemMenu?.showItemMenu(
                    view,
                    activity?.resources?.getDimensionPixelOffset(R.dimen.activity_vertical_margin)
                        ?: 0,
                    addressBookDataList,
                    holder.layoutPosition,
                    if (userModel?.userType == Constants.USER.TEMP)
                        arrayOf(AddressBookItemMenu.AB_OPTION_MENU.MESSAGE)
                    else if (Constants.USER_TYPE == Constants.USER.PATIENT)
                        arrayOf(AddressBookItemMenu.AB_OPTION_MENU.MESSAGE, AddressBookItemMenu.AB_OPTION_MENU.MORE)
                    else if(isPayPhoneCall)
                        if(userModel?.userType == Constants.USER.PATIENT) AddressBookItemMenu.AB_OPTION_MENU.values()
                        else arrayOf(AddressBookItemMenu.AB_OPTION_MENU.VIDEO, AddressBookItemMenu.AB_OPTION_MENU.MESSAGE, AddressBookItemMenu.AB_OPTION_MENU.MORE)
                    else
                        arrayOf(AddressBookItemMenu.AB_OPTION_MENU.VIDEO, AddressBookItemMenu.AB_OPTION_MENU.MESSAGE, AddressBookItemMenu.AB_OPTION_MENU.MORE)
                )
            }

            // Tapping the avatar or type icon switches on multi-selection if needed, then passes
            // the row to setItemSelection.
            R.id.ivUserProfile, R.id.ivUserType, R.id.tvProfilePic -> {
                if (getABParentFragment().isMultiSelectionEnabled().not())
                    getABParentFragment().setMultiSelectionEnabled(true)
                usersRvAdapter?.setItemSelection(holder.layoutPosition)
            }
        }
    }

    override fun onLongClick(view: View, holder: UsersRvAdapter.UserHolder): Boolean {
        val addressBookData = usersRvAdapter?.getItem(holder.layoutPosition)
        // A long press starts multi-selection only when it is off and the row is not a TEMP user.
        // It returns true to consume the press, and false otherwise so normal handling continues.
        if (getABParentFragment().isMultiSelectionEnabled().not() && addressBookData?.userType != Constants.USER.TEMP) {
            getABParentFragment().setMultiSelectionEnabled(true)
            usersRvAdapter?.setItemSelection(holder.layoutPosition)
            return true
        }

        return false
    }

    override fun onItemMenuOptionClicked(
        view: View,
        popupWindow: PopupWindow?,
        selectionFromList: List<Any>?,
        selected: Int
    ): Boolean {
        // Returns false when the menu was never created.
        return addressBookItemMenu?.performMenuOptionSelected(
            this,
            view,
            popupWindow,
            selectionFromList,
            selected
        ) ?: false
    }

    /**
     * The popup's dismiss and show callbacks need no action here.
     */
    override fun onItemMenuDismissed(popupWindow: PopupWindow?) {
    }

    override fun onItemMenuShown(
        popupWindow: PopupWindow?,
        selectionFromList: List<Any>,
        selected: Int
    ) {
    }


    /**
     * setData runs before setAdapter, so the first attach already shows the new list. setEmptyView
     * runs after the field is stored, because it reads that field.
     */
    fun updateData(addressBookDataList: List<UserModel>?, diffResult: CustomDiffResult?) {
        this.addressBookDataList = addressBookDataList

        usersRvAdapter?.setData(this.addressBookDataList)
        setAdapter()
        setEmptyView()
        dismissSwipeRefresh()
    }

    fun setAdapter() {
        // The first call attaches the adapter, and later calls only redraw it.
        if (binding.rvAddressBook.adapter == null)
            binding.rvAddressBook.adapter = usersRvAdapter
        else
            usersRvAdapter?.notifyDataSetChanged()

        dismissSwipeRefresh()
    }

    private fun dismissSwipeRefresh() {
        binding.swipeRefreshLayout.isRefreshing = false
    }

    /**
     * Any parent other than AddressBookPagerFragment makes this cast throw.
     */
    private fun getABParentFragment(): AddressBookPagerFragment {
        return parentFragment as AddressBookPagerFragment
    }

    private fun isDataEmpty(): Boolean {
        return addressBookDataList.isNullOrEmpty()
    }

    private fun setEmptyView() {
        binding.rlAbEmptyView.visibility = if (isDataEmpty()) View.VISIBLE else View.GONE

        // With the activity attached and in landscape, the image is INVISIBLE; in every other case
        // it is GONE.
        binding.layoutEmptyView.imgEmptyVerticalMsg.visibility = if (activity != null && Common.self.getScreenOrientation(activity!!) == Configuration.ORIENTATION_LANDSCAPE) View.INVISIBLE else View.GONE

        // The empty message depends on the user type and tab. A tab that matches none of these
        // branches keeps the text it already had.
        if (Constants.USER_TYPE == Constants.USER.PATIENT && AddressBookUtility.TAB_PATIENT.values()[tabPos] == AddressBookUtility.TAB_PATIENT.PROVIDER) {
            binding.layoutEmptyView.txtEmptyViewnodata
                .text = activity?.getString(R.string.provider_blank_msg)
        } else if (Constants.USER_TYPE != Constants.USER.PATIENT && AddressBookUtility.TAB_PROVIDER.values()[tabPos] == AddressBookUtility.TAB_PROVIDER.PATIENT) {
            binding.layoutEmptyView.txtEmptyViewnodata
                .text = activity?.getString(R.string.patient_blank_msg)
        } else if (Constants.USER_TYPE == Constants.USER.PATIENT && AddressBookUtility.TAB_PATIENT.values()[tabPos] == AddressBookUtility.TAB_PATIENT.OTHERS ||
            Constants.USER_TYPE != Constants.USER.PATIENT && AddressBookUtility.TAB_PROVIDER.values()[tabPos] == AddressBookUtility.TAB_PROVIDER.OTHERS
        ) {
            binding.layoutEmptyView.txtEmptyViewnodata
                .text = activity?.getString(R.string.other_blank_msg)
        }

        // The empty-view title is hidden whichever message is shown.
        hideAzView(binding.layoutEmptyView.txtEmptyViewtitle)
    }
}
