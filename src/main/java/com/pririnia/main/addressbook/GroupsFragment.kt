/*
 * Shows the address book's groups in an expandable list whose adapter is built once and afterwards
 * only told to redraw. Arguments from newInstance give the tab position and selection flag. init
 * creates the view model and adapter, process maps the tab position to a request option, and
 * onResume loads data only while the page is visible to the user. Group data reaches the list
 * through updateData or onUpdate, and both end by stopping the swipe-refresh spinner. A long press
 * on a child switches on multi-selection in the parent pager fragment, so this fragment must be
 * hosted inside an AddressBookPagerFragment.
 */
package com.pririnia.main.addressbook

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AbsListView
import android.widget.AdapterView
import android.widget.ExpandableListView

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.pririnia.ApplicationClass
import com.pririnia.R
import com.pririnia.databinding.FragmentAddressbookGroupsBinding
import com.pririnia.main.addressbook.model.CustomGroupContactsClass
import com.pririnia.main.addressbook.model.GroupTypeData
import com.pririnia.main.addressbook.viewmodel.GroupAddressbookViewModel
import com.pririnia.main.base.BaseFragment
import com.pririnia.main.home.MainActivity
import com.pririnia.main.interfaces.IRefreshListener
import com.pririnia.realm.persistence.RealmManager
import com.pririnia.utils.Constants

class GroupsFragment : BaseFragment(), SwipeRefreshLayout.OnRefreshListener, IRefreshListener {
    private val TAG = "GroupsFragment"
    private lateinit var binding: FragmentAddressbookGroupsBinding
    private var groupAddressbookViewModel: GroupAddressbookViewModel? = null
    private var groupExpAdapter: GroupExpAdapter? = null
    /**
     * Filled by process with the requestOpt of the tab enum entry at tabPos.
     */
    private var tabRequestVal: String? = null
    /**
     * Stays -1 until init reads the arguments; a missing argument gives 0.
     */
    private var tabPos = -1
    private var isGroupSelection = true

    /**
     * Evaluated on every access and throws if the parent is null or is not an
     * AddressBookPagerFragment.
     */
    private val abParentFragment: AddressBookPagerFragment
        get() = parentFragment as AddressBookPagerFragment

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentAddressbookGroupsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun init(view: View) {
        tabPos = arguments?.getInt(Constants.INTENT_KEY.TAB_POSITION) ?: 0
        isGroupSelection = arguments?.getBoolean(Constants.INTENT_KEY.IS_GROUP_SELECTION) ?: true
        groupAddressbookViewModel = GroupAddressbookViewModel(activity as Activity?)
        groupAddressbookViewModel!!.passFragment(this)
        binding.tvAbTabDesc.text = getString(R.string.ab_tab_dec_my_groups)

        // footer view at the end of the list
        val footerView: View = layoutInflater.inflate(R.layout.lv_footer_view, null)
        // The footer is added before setAdapter because older ListView versions accept footers
        // only before an adapter is set.
        binding.rvABGroups.addFooterView(footerView)
        setAdapter()
    }

    override fun setListener() {
        binding.swipeRefreshLayout.setOnRefreshListener(this)
        // Acts only while multi-selection is off. A long press on a group is consumed and does
        // nothing. A long press on a child turns on multi-selection in the parent and marks that
        // child. Any other row is not consumed.
        binding.rvABGroups.onItemLongClickListener = object : AdapterView.OnItemLongClickListener {
            override fun onItemLongClick(parent: AdapterView<*>, view: View, position: Int, id: Long): Boolean {
                if (!abParentFragment.isMultiSelectionEnabled) {
                    val eListView = parent as ExpandableListView
                    // position is the flat row index, so it is converted to a packed group/child
                    // position. The footer row gives the NULL type and falls through to return
                    // false.
                    val packedPos = eListView.getExpandableListPosition(position)
                    val itemType = ExpandableListView.getPackedPositionType(packedPos)

                    val groupPosition = ExpandableListView.getPackedPositionGroup(packedPos)
                    if (itemType == ExpandableListView.PACKED_POSITION_TYPE_GROUP) {
                        // Its a group
                    } else if (itemType == ExpandableListView.PACKED_POSITION_TYPE_CHILD) {
                        // Its a child
                        val childPosition = ExpandableListView.getPackedPositionChild(packedPos)
                        groupExpAdapter?.getChild(groupPosition, childPosition)
                        if (!abParentFragment.isMultiSelectionEnabled) {
                            abParentFragment.isMultiSelectionEnabled = true
                        }
                        groupExpAdapter?.setItemSelected(groupPosition, childPosition)
                    } else {
                        // Neither a group nor a child item
                        return false
                    }
                    return true
                }
                return false
            }
        }

        binding.rvABGroups.setOnScrollListener(object : AbsListView.OnScrollListener {
            // This is the previous scroll state. It only advances while search is iconified.
            var oldState = 0
            override fun onScrollStateChanged(view: AbsListView, scrollState: Int) {
                if (activity is MainActivity) {
                    val fragment = parentFragment as AddressBookPagerFragment?
                    val searchView = fragment!!.isSearchIconified
                    if (searchView) {
                        // Zero is the idle state. For idle→touch-scroll (0→1) the bar hides, 1→2
                        // (fling) changes nothing, and 2→0 shows the bar again.
                        if (scrollState == 0 && oldState != 0) {
                            (activity as MainActivity?)!!.navigationUtils!!.showBottomBar()
                        } else if (oldState == 0) {
                            (activity as MainActivity?)!!.navigationUtils!!.hideBottomTabBar()
                        }
                        oldState = scrollState
                    }
                }
            }

            override fun onScroll(view: AbsListView, firstVisibleItem: Int, visibleItemCount: Int, totalItemCount: Int) {
                // Pull-to-refresh is allowed only when the first row is on screen, so pulling down
                // mid-list scrolls instead of refreshing.
                binding.swipeRefreshLayout.isEnabled = firstVisibleItem == 0
            }
        })
        common.setCrashlyticsCustomEvent("group_list", Constants.USER_TYPE?.name)
    }

    override fun process() {
        // The enum depends on the user type. tabPos must be a valid index into that enum's values,
        // or this throws.
        tabRequestVal = if (Constants.USER_TYPE == Constants.USER.PATIENT) AddressBookUtility.TAB_PATIENT.values()[tabPos].requestOpt else AddressBookUtility.TAB_PROVIDER.values()[tabPos].requestOpt
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser && isResumed)            // Only manually call onResume if fragment is already resumed
        // Otherwise allow natural fragment lifecycle to call onResume
            onResume()
    }

    override fun onResume() {
        super.onResume()
        // Pager pages that are not on screen skip loading.
        if (!userVisibleHint) return
        loadTabData()
    }

    private fun loadTabData() {
        // Once the adapter holds at least one group, a resume only redraws it. Only an empty or
        // missing adapter asks the view model for the list again.
        if (groupExpAdapter != null && (groupExpAdapter?.groupCount ?: 0) >= 1) {
            groupExpAdapter?.notifyDataSetChanged()
            return
        }
        groupAddressbookViewModel?.getGroupList()
    }

    override fun onRefresh() {
        // When offline, the spinner is stopped at once and no refresh is started.
        if (!common.isOnline(true)) {
            refreshDone()
            return
        }
        // The application context is used when the fragment is detached from its activity. This
        // fragment is passed to refreshTabs as the listener.
        val groupProcess = AddressBookProcess.getSelf(activity ?: ApplicationClass.getAppContext() as Context)
        groupProcess.setListener(activity)
        groupProcess.refreshTabs(RealmManager.self.realmInstance, false, if (Constants.USER_TYPE == Constants.USER.PATIENT) AddressBookUtility.TAB_PATIENT.GROUPS else AddressBookUtility.TAB_PROVIDER.GROUPS, this@GroupsFragment)
    }

    override fun refreshDone() {
        dismissSwipeRefresh()
    }

    override fun onUpdate(mObject: Any) {
        // An empty String only stops the spinner, and a non-empty one reloads groups from the view
        // model. An Exception stops the spinner and sets the parent's retry view, passing true
        // only when groups are already shown. CustomGroupContactsClass redraws the adapter.
        if (mObject is String) {
            if (mObject.length == 0) {
                dismissSwipeRefresh()
            } else {
                groupAddressbookViewModel?.getGroupList()
            }
        } else if (mObject is Exception) {
            dismissSwipeRefresh()
            abParentFragment.setRetryViewVisibility(groupExpAdapter != null && groupExpAdapter?.groupCount!! > 0)
        } else if (mObject is CustomGroupContactsClass) {
            setAdapter()
        }
    }

    fun updateData(groupTypeList: ArrayList<GroupTypeData>) {
        // The list goes to the existing adapter first, so the following setAdapter call only has
        // to redraw it.
        groupExpAdapter?.setData(groupTypeList)
        setAdapter()
        dismissSwipeRefresh()
    }

    fun setAdapter() {
        // The first call creates and attaches the adapter. Later calls keep that instance and just
        // notify it.
        if (groupExpAdapter == null) {
            groupExpAdapter = GroupExpAdapter(context ?: ApplicationClass.getAppContext() as Context, this, isGroupSelection)
            binding.rvABGroups.setAdapter(groupExpAdapter)
        } else {
            groupExpAdapter?.notifyDataSetChanged()
        }
        dismissSwipeRefresh()
    }

    private fun dismissSwipeRefresh() {
        binding.swipeRefreshLayout.isRefreshing = false
    }

    companion object {
        fun newInstance(selectedMenu: Int, isGroupSelection: Boolean): GroupsFragment {
            val args = Bundle()
            // Stored as a boxed Integer, so getInt in init reads it back.
            args.putSerializable(Constants.INTENT_KEY.TAB_POSITION, selectedMenu)
            args.putBoolean(Constants.INTENT_KEY.IS_GROUP_SELECTION, isGroupSelection)
            val fragment = GroupsFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
