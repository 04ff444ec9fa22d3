/*
 * Shows one address-book tab as an expandable list, either a single business with its locations
 * and members or a list of organizations. `init` picks the mode from the user type and tab
 * position and creates exactly one of the two adapters. `setListener` then wires the long-press,
 * child-click and scroll handlers for that mode, so it must run after `init`. `onResume` and
 * `setUserVisibleHint` start loading through the view model. `updateData` or
 * `updateBusinessLocationModelData` filter the received businesses in place and call `setAdapter`.
 * Swipe refresh goes through `AddressBookProcess`, and `onUpdate` and `refreshDone` receive its
 * results.
 */
package com.pririnia.main.addressbook

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AbsListView
import android.widget.AdapterView
import android.widget.AdapterView.OnItemLongClickListener
import android.widget.BaseExpandableListAdapter
import android.widget.ExpandableListView
import android.widget.PopupWindow
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.pririnia.ApplicationClass
import com.pririnia.R
import com.pririnia.databinding.AddressbookAllcontactFragmentBinding
import com.pririnia.extensions.hideAzView
import com.pririnia.extensions.showAzView
import com.pririnia.extensions.showHideAzView
import com.pririnia.main.addressbook.AddressBookItemMenu.AB_OPTION_MENU
import com.pririnia.main.addressbook.adapter.BusinessExpLVAdapter
import com.pririnia.main.addressbook.adapter.OrganizationExpLVAdapter
import com.pririnia.main.addressbook.adapter.OrganizationExpLVAdapter.OnSecondLevelChildClickListener
import com.pririnia.main.addressbook.adapter.OrganizationExpLVAdapter.OnSecondLevelItemLongClickListener
import com.pririnia.main.addressbook.model.BusinessModel
import com.pririnia.main.addressbook.model.StaffTypeUserData
import com.pririnia.main.addressbook.viewmodel.OrganizationFragmentViewModel
import com.pririnia.main.base.BaseFragment
import com.pririnia.main.home.MainActivity
import com.pririnia.main.interfaces.IRefreshListener
import com.pririnia.main.user.UserModel
import com.pririnia.realm.persistence.RealmManager
import com.pririnia.utils.AppPreference
import com.pririnia.utils.Constants
import com.pririnia.utils.Constants.INTENT_KEY
import com.pririnia.view.CustomExpandableList

/**
 * Hosted inside an `AddressBookPagerFragment`. Multi-selection state, selection tokens and the
 * retry view all live on that parent, reached through `getABParentFragment`.
 */
class OrganizationFragment : BaseFragment(), SwipeRefreshLayout.OnRefreshListener,
    AddressBookItemMenu.OnAddressBookItemMenuListener, IRefreshListener {

    private val TAG = OrganizationFragment::class.simpleName

    /**
     * Only one of these two adapters is created in `init`, depending on `isForMyBusinessOnly`. The
     * other stays null for the life of the fragment, which is why every use goes through `?.`.
     */
    private var organizationExpLVAdapter: OrganizationExpLVAdapter? = null
    private var businessExpLVAdapter: BusinessExpLVAdapter? = null
    private var organizationFragmentViewModel: OrganizationFragmentViewModel? = null
    private lateinit var binding: AddressbookAllcontactFragmentBinding

    /**
     * Stays -1 until `init` reads the arguments. If there are no arguments, `init` stores 0.
     */
    private var tabPos = -1
    private var addressBookItemMenu: AddressBookItemMenu? = null
    private var addressBookUtility: AddressBookUtility? = null
    /**
     * The `true` default is overwritten in `init`. It becomes false, then true again only for a
     * non-patient user on the OFFICE tab.
     */
    private var isForMyBusinessOnly = true
    /**
     * Read once in `init`. It only changes the menu offered for a `UserModel` whose type is
     * PATIENT, which then gets every option.
     */
    private var isPayPhoneCall = false
    private var isLocationSelection = false
    /**
     * Set by `loadTabData`. Until then, `onUpdate` ignores every callback, so refresh results that
     * arrive before the tab was first loaded are dropped.
     */
    private var isVisibleFirstTime = false

    companion object {
        /**
         * Builds the fragment with its tab position and location-selection flag. `init` later
         * reads them back with `getInt` and `getBoolean` under the same keys.
         */
        fun newInstance(selectedMenu: Int, isLocationSelection: Boolean): OrganizationFragment {

            val bundle = Bundle()
            bundle.putSerializable(INTENT_KEY.TAB_POSITION, selectedMenu)
            bundle.putBoolean(INTENT_KEY.IS_LOCATION_SELECTION, isLocationSelection)

            val organizationFragment = OrganizationFragment()
            organizationFragment.arguments = bundle

            return organizationFragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // `binding` is lateinit. `init`, `setListener` and all helpers below touch it, so they
        // must only run after this method has assigned it.
        binding = AddressbookAllcontactFragmentBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun init(view: View) {

        // Compares the stored payment setting, ignoring case, with the decimal text of the
        // PAYMENT_DONE ordinal. A missing or different value leaves `isPayPhoneCall` false.
        isPayPhoneCall = AppPreference.getPaymentSettingPreference(
            ApplicationClass.self,
            AppPreference.PREF_KEY.PAY_PHONECALL
        ).equals((Constants.APP_PAYMENT_SETTING_PACKAGE.PAYMENT_DONE.ordinal).toString(), true)

        addressBookUtility = AddressBookUtility()
        // Falls back to the application context when the fragment has no context yet. The same
        // fallback is used for both adapters below.
        addressBookItemMenu = AddressBookItemMenu(context ?: ApplicationClass.appContext)

        // Missing arguments give tab 0 and no location selection.
        tabPos = arguments?.getInt(INTENT_KEY.TAB_POSITION) ?: 0
        isLocationSelection = arguments?.getBoolean(
            INTENT_KEY.IS_LOCATION_SELECTION
        ) ?: false

        // The view model is built per fragment and handed a reference to this fragment.
        organizationFragmentViewModel = OrganizationFragmentViewModel(requireActivity())
        organizationFragmentViewModel?.passFragment(this)

        // Single-business mode applies only when the user is not a patient and the tab is
        // `TAB_PROVIDER.OFFICE`. Every other combination, including any tab for a patient, uses
        // the organization list.
        isForMyBusinessOnly = false

        if (Constants.USER_TYPE != Constants.USER.PATIENT) {
            if (tabPos == AddressBookUtility.TAB_PROVIDER.OFFICE.ordinal) {
                isForMyBusinessOnly = true
            }
        }

        // This layout holds both a recycler view and an expandable list. Only the expandable list
        // is used here.
        binding.rvAddressBook.hideAzView()
        binding.expLvAddressBook.showAzView()

        // The footer is added here, before `setAdapter` attaches an adapter on the first data
        // update. A long-press on this footer resolves to no group or child, so it falls into the
        // empty `else` branch and is not handled.
        val footerView = layoutInflater.inflate(R.layout.lv_footer_view, null)
        binding.expLvAddressBook.addFooterView(footerView)

        // `BusinessExpLVAdapter` receives the list view itself. `OrganizationExpLVAdapter` instead
        // receives the item menu, for the nested lists it manages.
        if (isForMyBusinessOnly) {
            businessExpLVAdapter = BusinessExpLVAdapter(
                context ?: ApplicationClass.appContext,
                this,
                binding.expLvAddressBook,
                isLocationSelection
            )
        } else {
            organizationExpLVAdapter =
                OrganizationExpLVAdapter(
                    context ?: ApplicationClass.appContext,
                    this,
                    addressBookItemMenu,
                    isLocationSelection
                )
        }
    }

    override fun setListener() {

        // A pull-to-refresh gesture calls `onRefresh` below.
        binding.swipeRefreshLayout.setOnRefreshListener(this)

        //region onLongPress

        addressBookItemMenu?.setOnAddressBookItemMenuListener(this)

        // Single-business mode handles long-press on the top-level list directly. Organization
        // mode registers with the organization adapter, which reports long-presses from its nested
        // second-level lists.
        if (isForMyBusinessOnly) {
            binding.expLvAddressBook.onItemLongClickListener =
                OnItemLongClickListener { parent, v, flatPosition, id ->
                    var isHandledLongClick = false

                    // While multi-selection is already on, a long-press is left unhandled. Only
                    // the first long-press switches the parent into selection mode.
                    if (getABParentFragment().isMultiSelectionEnabled) {
                        return@OnItemLongClickListener isHandledLongClick
                    }

                    // Converts the flat row index, which counts expanded children, into a packed
                    // group/child position. Example: with group 0 expanded and holding 2 children,
                    // flat row 3 is group 1. The packed type then decides which branch runs.
                    val nativePosition =
                        (parent as ExpandableListView).getExpandableListPosition(flatPosition)
                    val kindOfPos = ExpandableListView.getPackedPositionType(nativePosition)

                    when (kindOfPos) {
                        ExpandableListView.PACKED_POSITION_TYPE_GROUP -> {
                            val groupPos =
                                ExpandableListView.getPackedPositionGroup(nativePosition)

                            if (isForMyBusinessOnly) {
                                val businessModel = businessExpLVAdapter?.getGroup(groupPos)

                                // A long-press on a business group turns on multi-selection in the
                                // parent and adds that business as a token. The whole adapter is
                                // then redrawn so the selection shows.
                                getABParentFragment().isMultiSelectionEnabled = true
                                getABParentFragment().addRemoveToken(businessModel, true, false)

                                businessExpLVAdapter?.notifyDataSetChanged()
                            }

                            isHandledLongClick = true
                        }
                        ExpandableListView.PACKED_POSITION_TYPE_CHILD -> {
                            val groupPos =
                                ExpandableListView.getPackedPositionGroup(nativePosition)
                            val childPos =
                                ExpandableListView.getPackedPositionChild(nativePosition)

                            if (isForMyBusinessOnly) {
                                var baseModel: Any?

                                baseModel = businessExpLVAdapter?.getChild(groupPos, childPos)

                                // A long-press on a child adds that member as a token. The adapter
                                // marks the exact group/child cell as selected instead of
                                // redrawing everything.
                                getABParentFragment().isMultiSelectionEnabled = true
                                getABParentFragment().addRemoveToken(baseModel, true, false)

                                businessExpLVAdapter?.setChildSelection(groupPos, childPos, true)
                            }

                            isHandledLongClick = true
                        }

                        else -> {
                        }
                    }

                    isHandledLongClick

                }
        } else {
            // In organization mode, `parent` is a nested list inside one organization, and
            // `firstLevelGroupPosition` identifies that organization. Positions below are relative
            // to the nested list.
            organizationExpLVAdapter?.setOnSecondLevelItemLongClickListener(object :
                OnSecondLevelItemLongClickListener {

                override fun onSecondLevelItemLongClick(
                    parent: AdapterView<*>, v: View,
                    firstLevelGroupPosition: Int, flatPosition: Int, id: Long
                ): Boolean {

                    var isHandledLongClick = false

                    if (getABParentFragment().isMultiSelectionEnabled) {
                        // Same rule as the single-business path: no new long-press selection while
                        // multi-selection is on.
                        return false
                    }

                    val expListView = parent as ExpandableListView
                    // The nested lists are backed by `BusinessExpLVAdapter`. Groups and children
                    // are therefore read from it, not from the organization adapter.
                    val adapter: BusinessExpLVAdapter =
                        expListView.expandableListAdapter as BusinessExpLVAdapter
                    val nativePosition: Long =
                        expListView.getExpandableListPosition(flatPosition)
                    val kindOfPos = ExpandableListView.getPackedPositionType(nativePosition)

                    when (kindOfPos) {
                        ExpandableListView.PACKED_POSITION_TYPE_GROUP -> {
                            // Patients cannot select a location group by long-press. For them, the
                            // branch leaves `isHandledLongClick` false.
                            if (Constants.USER_TYPE != Constants.USER.PATIENT) {
                                val locationLevelPos: Int =
                                    ExpandableListView.getPackedPositionGroup(nativePosition)
                                val locationModel = adapter.getGroup(locationLevelPos)
                                getABParentFragment().isMultiSelectionEnabled = true
                                getABParentFragment()
                                    .addRemoveToken(locationModel, true, false)
                                adapter.notifyDataSetChanged()
                                isHandledLongClick = true
                            }
                        }
                        // Child long-press works for every user type. It adds the member as a
                        // token and marks the cell selected, like the single-business path.
                        ExpandableListView.PACKED_POSITION_TYPE_CHILD -> {
                            val groupPos =
                                ExpandableListView.getPackedPositionGroup(nativePosition)
                            val childPos =
                                ExpandableListView.getPackedPositionChild(nativePosition)
                            val obj = adapter.getChild(groupPos, childPos)
                            getABParentFragment().isMultiSelectionEnabled = true
                            getABParentFragment().addRemoveToken(obj, true, false)
                            adapter.setChildSelection(groupPos, childPos, true)

                            isHandledLongClick = true
                        }
                        else -> {
                        }
                    }
                    return isHandledLongClick
                }
            })
        }

        //endregion onLongPress

        //region onClickChild

        if (activity !is AddressBookFragmentActivity) {
            if (isForMyBusinessOnly) {
                binding.expLvAddressBook.setOnChildClickListener(object :
                    ExpandableListView.OnChildClickListener {

                    override fun onChildClick(
                        parent: ExpandableListView,
                        v: View,
                        groupPosition: Int,
                        childPosition: Int,
                        id: Long
                    ): Boolean {

                        if (isForMyBusinessOnly) {
                            val adapter = businessExpLVAdapter
                            // `getSelectionList` returns the members of the clicked group.
                            // `childPosition` indexes into it, both for `performMoreClick` and for
                            // the popup.
                            var selectionList: List<Any>? = null
                            if (adapter != null) {
                                selectionList =
                                    adapter.getSelectionList(groupPosition, childPosition)
                            }

                            val isMultiSelectionEnabled: Boolean =
                                getABParentFragment().isMultiSelectionEnabled

                            // In multi-selection mode, a tap goes to `performMoreClick` with the
                            // list and position. Otherwise the tap opens the popup item menu
                            // anchored at the clicked row.
                            if (isMultiSelectionEnabled) {
                                addressBookItemMenu?.performMoreClick(
                                    this@OrganizationFragment,
                                    selectionList,
                                    childPosition
                                )
                            } else {
                                val obj: Any? = selectionList?.get(childPosition)

                                addressBookItemMenu?.showItemMenu(
                                    v,
                                    resources
                                        .getDimensionPixelOffset(R.dimen.activity_vertical_margin),
                                    selectionList,
                                    childPosition,
                                    if (Constants.USER_TYPE === Constants.USER.PATIENT) {
                                        if (obj is StaffTypeUserData) {
                                            arrayOf<AB_OPTION_MENU>(AB_OPTION_MENU.MESSAGE)
                                        } else {
                                            arrayOf<AB_OPTION_MENU>(
                                                AB_OPTION_MENU.MESSAGE,
                                                AB_OPTION_MENU.MORE
                                            )
                                        }
                                    } else {
                                        if (obj is StaffTypeUserData) {
                                            arrayOf<AB_OPTION_MENU>(AB_OPTION_MENU.MESSAGE)
                                        } else {
                                            if (isPayPhoneCall) {
                                                if (obj is UserModel) {
                                                    if (obj.userType == Constants.USER.PATIENT) {
                                                        AB_OPTION_MENU.values()
                                                    } else {
                                                        arrayOf<AB_OPTION_MENU>(
                                                            AB_OPTION_MENU.VIDEO,
                                                            AB_OPTION_MENU.MESSAGE,
                                                            AB_OPTION_MENU.MORE
                                                        )
                                                    }
                                                } else {
                                                    arrayOf<AB_OPTION_MENU>(
                                                        AB_OPTION_MENU.VIDEO,
                                                        AB_OPTION_MENU.MESSAGE,
                                                        AB_OPTION_MENU.MORE
                                                    )
                                                }
                                            } else {
                                                arrayOf<AB_OPTION_MENU>(
                                                    AB_OPTION_MENU.VIDEO,
                                                    AB_OPTION_MENU.MESSAGE,
                                                    AB_OPTION_MENU.MORE
                                                )
                                            }
                                        }
                                    }
                                )
                            }

                        }
                        // Returns false, so the click is not reported as consumed to the list.
                        return false
                    }

                })
            } else {

                organizationExpLVAdapter?.setOnChildClickListener(object :
                    OnSecondLevelChildClickListener {
                    override fun onSecondLevelChildClick(
                        parent: ExpandableListView,
                        v: View,
                        firstLevelGroupPosition: Int,
                        groupPosition: Int,
                        childPosition: Int,
                        id: Long
                    ): Boolean {

                        // The nested list is a `CustomExpandableList`. The organization adapter
                        // passes it as `parent` with positions local to it.
                        val expListView = parent as CustomExpandableList

                        val adapter = expListView.expandableListAdapter as BusinessExpLVAdapter
                        val selectionList: List<Any> =
                            adapter.getSelectionList(groupPosition, childPosition)

                        val isMultiSelectionEnabled = getABParentFragment().isMultiSelectionEnabled

                        if (isMultiSelectionEnabled) {
                            addressBookItemMenu?.performMoreClick(
                                this@OrganizationFragment,
                                selectionList,
                                childPosition
                            )
                        } else if (selectionList.isNotEmpty()) {
                            var obj: Any = selectionList[childPosition]

                            addressBookItemMenu?.showItemMenu(
                                v,
                                resources
                                    .getDimensionPixelOffset(R.dimen.activity_vertical_margin),
                                selectionList,
                                childPosition,
                                if (Constants.USER_TYPE === Constants.USER.PATIENT) {
                                    if (obj is StaffTypeUserData) {
                                        arrayOf<AB_OPTION_MENU>(AB_OPTION_MENU.MESSAGE)
                                    } else {
                                        arrayOf<AB_OPTION_MENU>(
                                            AB_OPTION_MENU.MESSAGE,
                                            AB_OPTION_MENU.MORE
                                        )
                                    }
                                } else {
                                    if (obj is StaffTypeUserData) {
                                        arrayOf<AB_OPTION_MENU>(AB_OPTION_MENU.MESSAGE)
                                    } else {
                                        if (isPayPhoneCall) {
                                            if (obj is UserModel) {
                                                if (obj.userType == Constants.USER.PATIENT) {
                                                    AB_OPTION_MENU.values()
                                                } else {
                                                    arrayOf<AB_OPTION_MENU>(
                                                        AB_OPTION_MENU.VIDEO,
                                                        AB_OPTION_MENU.MESSAGE,
                                                        AB_OPTION_MENU.MORE
                                                    )
                                                }
                                            } else {
                                                arrayOf<AB_OPTION_MENU>(
                                                    AB_OPTION_MENU.VIDEO,
                                                    AB_OPTION_MENU.MESSAGE,
                                                    AB_OPTION_MENU.MORE
                                                )
                                            }
                                        } else {
                                            arrayOf<AB_OPTION_MENU>(
                                                AB_OPTION_MENU.VIDEO,
                                                AB_OPTION_MENU.MESSAGE,
                                                AB_OPTION_MENU.MORE
                                            )
                                        }
                                    }
                                }
                            )
                        }

                        return false
                    }

                })
            }
        }

        //endregion onClickChild


        //region Handle scroller on view click mode

        binding.expLvAddressBook.setOnScrollListener(object : AbsListView.OnScrollListener {

            // Remembers the previous scroll state across callbacks. The bottom bar only reacts to
            // transitions into or out of idle (0).
            var oldState = 0

            override fun onScrollStateChanged(view: AbsListView, scrollState: Int) {

                // Bottom-bar handling applies only under `MainActivity`, and only while the
                // parent's search is collapsed. `oldState` is not updated while search is open.
                if (activity is MainActivity) {
                    val abFragment = parentFragment as AddressBookPagerFragment

                    if (abFragment.isSearchIconified) {
                        // Trace: idle 0 to touch-scroll 1 hides the bar, since `oldState` was 0.
                        // Going from 1 to fling 2 does nothing. Going from 2 back to 0 shows the
                        // bar again.
                        if (scrollState == 0 && oldState != 0) {
                            (activity as MainActivity).navigationUtils?.showBottomBar()
                        } else if (oldState == 0) {
                            (activity as MainActivity).navigationUtils?.hideBottomTabBar()
                        }
                        oldState = scrollState
                    }
                }
            }

            override fun onScroll(
                view: AbsListView,
                firstVisibleItem: Int,
                visibleItemCount: Int,
                totalItemCount: Int
            ) {

                // Swipe refresh is only allowed while the list is scrolled to the very top
                binding.swipeRefreshLayout.isEnabled =
                    binding.expLvAddressBook.let { it ->
                        (it?.childCount ?: 0) > 0 &&
                                it?.firstVisiblePosition == 0 &&
                                (it?.getChildAt(0)?.top
                                    ?: 0) == 0
                    } ?: false

            }

        })

        //endregion Handle scroller on view click mode



        common.setCrashlyticsCustomEvent(
            "organization_list",
            Constants.USER_TYPE?.name
        )
    }

    /**
     * A pager page that becomes visible while already resumed gets no new lifecycle callback.
     * Calling `onResume` here triggers the load for the newly visible tab.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)

        if (isVisibleToUser && isResumed) {
            onResume()
        }
    }

    override fun onResume() {
        super.onResume()

        // Hidden pager pages skip loading. Only the visible tab fetches data.
        if (!userVisibleHint) {
            return
        }

        loadTabData()
    }

    /**
     * Data loading happens in loadTabData from onResume instead.
     */
    override fun process() {

    }

    /**
     * Marks the tab as loaded, so `onUpdate` starts reacting, and refreshes the tab description
     * text. Single-business mode refetches on every call. Organization mode fetches only while its
     * adapter has no groups; a null adapter counts as 0.
     */
    private fun loadTabData() {
        isVisibleFirstTime = true

        addressBookUtility?.setTabDescription(activity, binding.tvAbTabDesc, tabPos)

        if (isForMyBusinessOnly) {
            organizationFragmentViewModel?.getBusinessDataFromId()
        } else {
            if ((organizationExpLVAdapter?.groupCount ?: 0) < 1) {
                organizationFragmentViewModel?.getBusinessData()
            }
        }
    }

    //region Swipe refresh

    override fun onRefresh() {

        // When offline, the spinner is stopped at once and no refresh is started.
        if (!common.isOnline(true)) {
            refreshDone()
            return
        }

        // Refreshes only the tab matching this fragment: the OFFICE tab in single-business mode,
        // or the patient or provider ORGANIZATIONS tab otherwise. This fragment is passed as the
        // listener, so completion arrives through `refreshDone` or `onUpdate`.
        val addressBookProcess = AddressBookProcess.getSelf(activity ?: ApplicationClass.appContext)
        addressBookProcess.setListener(requireActivity())
        addressBookProcess.refreshTabs(
            RealmManager.self.realmInstance,
            false,
            if (isForMyBusinessOnly) AddressBookUtility.TAB_PROVIDER.OFFICE else if (Constants.USER_TYPE == Constants.USER.PATIENT) AddressBookUtility.TAB_PATIENT.ORGANIZATIONS else AddressBookUtility.TAB_PROVIDER.ORGANIZATIONS,
            this
        )

    }

    /**
     * Completing a refresh only stops the spinner. New data is handled separately in `onUpdate`.
     */
    override fun refreshDone() {
        dismissSwipeRefresh()
    }

    //endregion Swipe refresh

    //region Popup item menu

    override fun onItemMenuOptionClicked(
        v: View, popupWindow: PopupWindow?,
        selectionFromList: List<Any>?, selectedMenu: Int
    ): Boolean {
        // Delegates the chosen popup option to the item menu. Returns false when no menu exists.
        return addressBookItemMenu?.performMenuOptionSelected(
            this@OrganizationFragment,
            v,
            popupWindow,
            selectionFromList,
            selectedMenu
        ) ?: false
    }

    /**
     * Nothing extra is done when the popup opens.
     */
    override fun onItemMenuShown(
        popupWindow: PopupWindow?,
        selectionFromList: List<Any>,
        selectedPos: Int
    ) {
    }

    /**
     * Nothing extra is done when the popup closes.
     */
    override fun onItemMenuDismissed(popupWindow: PopupWindow?) {
    }

    //endregion Popup item menu

    fun updateData(businessDataList: List<BusinessModel>?) {

        // Filters the businesses in place with `retainAll` and `clear`, so the caller's lists are
        // changed too. Members with status other than 1 are dropped for every user type. A null
        // list skips filtering, and `setAdapter` still runs.
        if (Constants.USER_TYPE != Constants.USER.PATIENT) {
            businessDataList?.let { bizList ->

                //region Filter Biz List for Provider & Staff type

                for (bizModel in bizList) {

                    // Providers, pharmacists, lab and imaging users drop themselves from every
                    // provider list. Example: with `USER_ID` "42", a provider with `user_id` 42 is
                    // removed, one with status 0 is removed, and one with `user_id` 7 and status 1
                    // is kept. Staff are only filtered by status.
                    if (common.isProviderOrPharmacistOrLabOrImageUser(Constants.USER_TYPE)) {

                        bizModel.location?.forEach { locationModel ->

                            locationModel.providerList?.retainAll { provider ->
                                provider.user_id != Constants.USER_ID?.toLong() && provider.status == 1
                            }

                            locationModel.staffList?.retainAll { staff ->
                                staff.status == 1
                            }
                        }

                        bizModel.providerList?.retainAll { provider ->
                            provider.user_id != Constants.USER_ID?.toLong() && provider.status == 1
                        }

                        bizModel.staffList?.retainAll { staff ->
                            staff.status == 1
                        }
                    } else if (Constants.USER_TYPE == Constants.USER.STAFF) {

                        bizModel.location?.forEach { locationModel ->

                            locationModel.providerList?.retainAll { provider ->
                                provider.status == 1
                            }

                            locationModel.staffList?.retainAll { staff ->
                                staff.user_id != Constants.USER_ID?.toLong() && staff.status == 1
                            }
                        }

                        bizModel.providerList?.retainAll { provider ->
                            provider.user_id != Constants.USER_ID?.toLong() && provider.status == 1
                        }

                        bizModel.staffList?.retainAll { staff ->
                            staff.status == 1
                        }
                    } else {

                        bizModel.location?.forEach { locationModel ->

                            locationModel.providerList?.retainAll { provider ->
                                provider.status == 1
                            }

                            locationModel.staffList?.retainAll { staff ->
                                staff.status == 1
                            }
                        }

                        bizModel.providerList?.retainAll { provider ->
                            provider.status == 1
                        }

                        bizModel.staffList?.retainAll { staff ->
                            staff.status == 1
                        }
                    }

                    // Runs after member filtering. It keeps only locations whose
                    // `is_physical_location` equals "1", ignoring case. A null value removes the
                    // location.
                    bizModel.location?.retainAll { locationModel ->
                        // remove virtual location info
                        locationModel.is_physical_location
                            ?.equals("1", true)
                            ?: false
                    }

                }

                //endregion Filter Biz List for Provider & Staff type

            }
        } else {

            //region Filter Biz List for Patient's type

            businessDataList?.let { bizList ->

                for (bizModel in bizList) {
                    // Patients never see staff. Every staff list is cleared, and providers are
                    // kept only when status is 1.
                    bizModel.location?.forEach { locationModel ->

                        locationModel.providerList?.retainAll { provider ->
                            provider.status == 1
                        }

                        locationModel.staffList?.clear()
                    }

                    bizModel.providerList?.retainAll { provider ->
                        provider.status == 1
                    }

                    bizModel.staffList?.clear()

                    // Same physical-location rule as for non-patients.
                    bizModel.location?.retainAll { locationModel ->
                        // remove virtual location info
                        locationModel.is_physical_location
                            ?.equals("1", true)
                            ?: false
                    }
                }
            }
            //endregion Filter Biz List for Patient's type
        }

        // Single-business mode shows only the first business in the list. Organization mode hands
        // over the whole filtered list.
        businessDataList?.let {
            if (isForMyBusinessOnly) {
                businessExpLVAdapter?.setData(it[0])
            } else {
                organizationExpLVAdapter?.setData(it)
            }
        }

        // Attaches the adapter on the first call, updates the empty view and stops the refresh
        // spinner.
        setAdapter()
    }

    /**
     * Single-business counterpart of `updateData`. It uses the same per-user-type filtering on one
     * business, in place. Here, only the patient and fallback branches drop non-physical
     * locations; provider and staff results keep every location.
     */
    fun updateBusinessLocationModelData(businessData: BusinessModel?) {

        val userData = UserModel()
        userData.user_id = Constants.USER_ID?.toLong() ?: 0L


        // The user-type checks run in this order. A user matching the provider-like check never
        // reaches the STAFF or PATIENT branches.
        if (common.isProviderOrPharmacistOrLabOrImageUser(Constants.USER_TYPE)) {

            businessData?.location?.forEach { locationModel ->

                locationModel?.providerList?.retainAll { provider ->
                    provider.user_id != Constants.USER_ID?.toLong() && provider.status == 1
                }

                locationModel?.staffList?.retainAll { staff ->
                    staff.status == 1
                }

            }

            businessData?.providerList?.retainAll { provider ->
                provider.user_id != Constants.USER_ID?.toLong() && provider.status == 1
            }

            businessData?.staffList?.retainAll { staff ->
                staff.status == 1
            }

        } else if (Constants.USER_TYPE === Constants.USER.STAFF) {

            businessData?.location?.forEach { locationModel ->

                locationModel?.providerList?.retainAll { provider ->
                    provider.status == 1
                }

                locationModel?.staffList?.retainAll { staff ->
                    staff.user_id != Constants.USER_ID?.toLong() && staff.status == 1
                }

            }

            businessData?.providerList?.retainAll { provider ->
                provider.user_id != Constants.USER_ID?.toLong() && provider.status == 1
            }

            businessData?.staffList?.retainAll { staff ->
                staff.status == 1
            }

        } else if (Constants.USER_TYPE === Constants.USER.PATIENT) {

            businessData?.location?.forEach { locationModel ->

                locationModel?.providerList?.retainAll { provider ->
                    provider.status == 1
                }

                locationModel?.staffList?.clear()

            }

            businessData?.providerList?.retainAll { provider ->
                provider.status == 1
            }

            businessData?.staffList?.clear()

            businessData?.location?.retainAll { locationModel ->
                // remove virtual location info
                locationModel.is_physical_location
                    ?.equals("1", true) ?: false
            }

        } else {
            businessData?.location?.forEach { locationModel ->

                locationModel?.providerList?.retainAll { provider ->
                    provider.status == 1
                }

                locationModel?.staffList?.retainAll { staff ->
                    staff.status == 1
                }

            }

            businessData?.providerList?.retainAll { provider ->
                provider.status == 1
            }

            businessData?.staffList?.retainAll { staff ->
                staff.status == 1
            }

            businessData?.location?.retainAll { locationModel ->
                // remove virtual location info
                locationModel.is_physical_location
                    ?.equals("1", true) ?: false
            }
        }

        // Only the business adapter receives this data. In organization mode it is null, so only
        // `setAdapter` has an effect.
        businessExpLVAdapter?.setData(businessData)

        setAdapter()
    }

    /**
     * Ignores every update until `loadTabData` has run once.
     */
    override fun onUpdate(mObject: Any) {

        if (isVisibleFirstTime) {
            if (mObject is String) {
                // An empty string only stops the spinner. Any other string triggers a refetch in
                // the current mode.
                if (mObject.isEmpty()) {
                    dismissSwipeRefresh()
                    return
                } else {
                    if (isForMyBusinessOnly) {
                        organizationFragmentViewModel?.getBusinessDataFromId()
                    } else {
                        organizationFragmentViewModel?.getBusinessData()
                    }
                }
            } else if (mObject is Exception) {
                // On failure, the retry view is shown only when `hasData` reports nothing loaded.
                dismissSwipeRefresh()
                getABParentFragment().setRetryViewVisibility(!hasData())
                return
            } else if (mObject is UserModel || mObject is StaffTypeUserData || mObject is ProviderGroupModel) {
                notifyAdapter()
                return
            }

        }

    }

    /**
     * Resolves to whichever adapter `init` created for the current mode.
     */
    private val adapter: BaseExpandableListAdapter?
        get() = if (isForMyBusinessOnly) businessExpLVAdapter else organizationExpLVAdapter

    private fun setAdapter() {
        // The list has no adapter until the first data arrives. Later calls only notify the
        // existing adapter.
        if (binding.expLvAddressBook.adapter == null) {
            binding.expLvAddressBook.setAdapter(
                if (isForMyBusinessOnly)
                    businessExpLVAdapter else organizationExpLVAdapter
            )
        } else {
            if (isForMyBusinessOnly) {
                businessExpLVAdapter?.notifyDataSetChanged()
            } else {
                organizationExpLVAdapter?.notifyDataSetChanged()
            }
        }
        setEmptyView()
        dismissSwipeRefresh()
    }

    /**
     * A missing adapter counts as having data, so the retry view stays hidden. Example:
     * `groupCount` null gives true, 0 gives false, and 3 gives true.
     */
    private fun hasData(): Boolean {
        val groupCount =
            if (isForMyBusinessOnly) businessExpLVAdapter?.groupCount else organizationExpLVAdapter?.groupCount
        return groupCount == null || groupCount!! != 0
    }

    private fun dismissSwipeRefresh() {
        binding.swipeRefreshLayout.isRefreshing = false
    }

    /**
     * Requires this fragment to be nested in an `AddressBookPagerFragment`. Every selection and
     * retry call depends on that parent type.
     */
    private fun getABParentFragment(): AddressBookPagerFragment {
        return parentFragment as AddressBookPagerFragment
    }

    /**
     * Redraws whichever adapter is active. Nothing happens if it is null.
     */
    private fun notifyAdapter() {
        adapter?.notifyDataSetChanged()
    }

    /**
     * Passes true to `showHideAzView` when single-business mode has no `businessData`, or when the
     * organization list is null or empty. The message text is chosen per mode. The image is made
     * `INVISIBLE`, so it still keeps its space in the layout.
     */
    fun setEmptyView() {
        binding.rlAbEmptyView.showHideAzView(
            if (isForMyBusinessOnly) {
                businessExpLVAdapter?.businessData == null
            } else {
                (organizationExpLVAdapter?.businessDataList ?: listOf<BusinessModel>()).size < 1
            }
        )
        binding.layoutEmptyView.txtEmptyViewtitle.hideAzView()
        binding.layoutEmptyView.imgEmptyVerticalMsg.visibility = View.INVISIBLE
        binding.layoutEmptyView.txtEmptyViewnodata.text =
            if (isForMyBusinessOnly) context?.getString(R.string.business_blank_msg) else context?.getString(
                R.string.organization_blank_msg
            )
    }


}
