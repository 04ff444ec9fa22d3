/*
 * Shows a searchable list of memberships in a RecyclerView, with pull-to-refresh, a retry panel
 * for offline use and an empty-state view. init builds the adapter, layout manager and search view
 * and sets common, which setListener and process use, so init has to run before them. The fragment
 * hands itself to MemberShipViewModel through passFragment, and its public methods updateData,
 * setEmptyViewVisibility, setRetryViewVisibility and hideProgressbarAndDismissView apply results
 * to the screen. membershipModelList keeps the full, unfiltered list while search results go only
 * to the adapter, so clearing a search restores the list from that field.
 */
package com.pririnia.main.appointment

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.View.OnFocusChangeListener
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.SearchView.OnCloseListener
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.pririnia.R
import com.pririnia.databinding.MembershipFragmentBinding
import com.pririnia.extensions.hideAzView
import com.pririnia.extensions.showAzView
import com.pririnia.extensions.showHideAzView
import com.pririnia.main.appointment.adapter.MemberShipAdapter
import com.pririnia.main.appointment.model.MembershipModel
import com.pririnia.main.base.BaseFragment
import com.pririnia.main.home.MainActivity
import com.pririnia.network.RetrofitUtil
import com.pririnia.utils.Common
import com.pririnia.utils.Constants
import com.pririnia.view.recyclerview.decoration.ItemOffsetDecoration

/**
 * Fragment display list of membership with search layout
 */
class MemberShipFragment : BaseFragment(),
    View.OnClickListener, SearchView.OnQueryTextListener,
    OnFocusChangeListener, OnCloseListener {

    companion object {
        fun newInstance(): MemberShipFragment {
            return MemberShipFragment()
        }
    }

    private val TAG = MemberShipFragment::class.simpleName
    private lateinit var binding: MembershipFragmentBinding
    private var memberShipAdapter: MemberShipAdapter? = null
    lateinit var layoutManager: LinearLayoutManager
    private var itemOffsetDecoration: ItemOffsetDecoration? = null
    /**
     * Full, unfiltered list. It starts empty in init and only updateData with isSearch false
     * replaces it; every search filters from it and every reset restores the adapter from it.
     */
    private var membershipModelList: List<MembershipModel>? = null
    private var memberShipViewModel: MemberShipViewModel? = null
    private var ivSearchClose: ImageView? = null
    /**
     * A value of 0 means no member was given; when it is positive, process also opens that
     * member's web page.
     */
    private var membershipUserId: Int = 0
    /**
     * Kept from onCreateOptionsMenu so setEmptyViewVisibility can toggle the search item; while it
     * is null, only the empty view changes.
     */
    private var menu: Menu? = null
    /**
     * Reads the lateinit binding, so it throws if used before onCreateView has inflated the
     * layout.
     */
    val swipeRefresh: SwipeRefreshLayout
        get() {
            return binding.swipeRefresh
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        setHasOptionsMenu(true)
        setMenuVisibility(true)
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = MembershipFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
        setMenuVisibility(true)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            landscapeModeUiChanges()
        } else {
            portraitModeUiChanges()
        }
        // Setting the adapter again makes the RecyclerView drop its current item views and bind
        // them afresh under the new layout manager.
        memberShipAdapter?.let {
            binding.rvAppointments.adapter = it
        }
    }

    /**
     * set UI changes as per landscape mode
     */
    private fun landscapeModeUiChanges() {
        // Two columns are used only in landscape on a device above 240 dpi or a tablet; for
        // example, a 160 dpi phone in landscape falls through to the single-column portrait
        // layout.
        if (common.getDeviceDpi(activity) > 240 || (common.isTablet(activity!!))) {
            layoutManager = GridLayoutManager(activity, 2)
            binding.rvAppointments.layoutManager = layoutManager

        } else {

            portraitModeUiChanges()
        }
    }

    /**
     * set UI changes as per portrait mode
     */
    private fun portraitModeUiChanges() {
        // A GridLayoutManager with span 1 lays items out like a plain list, and because it extends
        // LinearLayoutManager it fits the layoutManager field.
        layoutManager = GridLayoutManager(activity, 1)
        binding.rvAppointments.layoutManager = layoutManager
    }


    override fun init(view: View) {
        // Assigned here before any other method uses common, which is why init must come first.
        common = Common.self
        val spacing: Int = resources.getDimensionPixelSize(R.dimen.dim_6)
        itemOffsetDecoration = ItemOffsetDecoration(spacing)
        memberShipViewModel = MemberShipViewModel(activity)
        memberShipViewModel?.setListener(activity)
        memberShipViewModel?.passFragment(this)
        binding.svMemberShip.clearFocus()
        binding.svMemberShip.imeOptions = EditorInfo.IME_ACTION_DONE
        // Without the maximum width, the expanded SearchView would not stretch across the toolbar
        // area.
        binding.svMemberShip.maxWidth = Integer.MAX_VALUE
        // The close button is found by the AppCompat SearchView's own view id so that onClick can
        // catch its taps and reset the list.
        ivSearchClose = binding.svMemberShip.findViewById(R.id.search_close_btn)

        //Setting up an empty layout to show message if list is empty
        val layoutMainEmptyView = binding.layoutMainEmptyView
        layoutMainEmptyView.txtEmptyViewtitle.setTextColor(
            ContextCompat.getColor(
                activity!!,
                R.color.msg_txt
            )
        )
        layoutMainEmptyView.txtEmptyViewtitle.text = activity?.getText(R.string.label_no_data_available)
        hideAzView(layoutMainEmptyView.txtEmptyViewnodata)
        layoutMainEmptyView.imgEmptyVerticalMsg.visibility = View.INVISIBLE
        layoutMainEmptyView.imgEmptyView.setImageResource(R.drawable.ic_blank_appointments)

        // The adapter starts over an empty list, so the RecyclerView has an adapter before any
        // data arrives; the let always runs because the list was just assigned.
        membershipModelList = ArrayList()
        membershipModelList?.let {
            memberShipAdapter = MemberShipAdapter(activity!!, it)
        }
        binding.rvAppointments.addItemDecoration(itemOffsetDecoration!!)

        if (activity?.resources?.configuration?.orientation ==
            Configuration.ORIENTATION_LANDSCAPE
        ) {
            landscapeModeUiChanges()
        } else {
            portraitModeUiChanges()
        }
        // Applied after the orientation branch so it sets the vertical direction on whichever grid
        // was built.
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        binding.rvAppointments.adapter = memberShipAdapter
    }

    override fun setListener() {
        binding.svMemberShip.setOnSearchClickListener(this)
        binding.svMemberShip.setOnCloseListener(this)
        binding.svMemberShip.setOnQueryTextListener(this)

        ivSearchClose?.setOnClickListener(this)

        // Offline, the spinner is stopped at once because no request is sent; online, it keeps
        // spinning until hideProgressbarAndDismissView calls dismissSwipe.
        binding.swipeRefresh.setOnRefreshListener {
            if (common.isOnline(true)) {
                callMembershipList(Constants.REQUEST_QUEUE_TAG.MEMBERSHIP_LIST)
                setRetryViewVisibility(false)
            } else {
                binding.swipeRefresh.isRefreshing = false
            }
        }
        binding.layoutRetry.btnRetry.setOnClickListener(this)

        // Any scroll hides the keyboard. In MainActivity, dragging from rest (IDLE to DRAGGING)
        // hides the bottom bar, DRAGGING to SETTLING changes nothing, and SETTLING to IDLE shows
        // it again.
        binding.rvAppointments.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            // Starts at 0, which equals SCROLL_STATE_IDLE, so the first drag counts as leaving the
            // idle state.
            internal var lastScrollState: Int = 0

            override fun onScrollStateChanged(recyclerView: RecyclerView, scrollState: Int) {
                super.onScrollStateChanged(recyclerView, scrollState)
                common.hideKeyboard(activity!!, binding.svMemberShip)
                if (activity is MainActivity) {
                    if (scrollState == RecyclerView.SCROLL_STATE_IDLE && lastScrollState != RecyclerView.SCROLL_STATE_IDLE) {
                        (activity as MainActivity).navigationUtils?.showBottomBar()
                    } else if (lastScrollState == RecyclerView.SCROLL_STATE_IDLE) {
                        (activity as MainActivity).navigationUtils?.hideBottomTabBar()
                    }
                    // Updated only when the host is MainActivity, because the whole bottom-bar
                    // branch is skipped otherwise.
                    lastScrollState = scrollState
                }

            }
        })
    }

    override fun process() {
        arguments?.let {
            // A missing key leaves 0, so no web page is opened.
            membershipUserId = if (it.containsKey(Constants.INTENT_KEY.KEY_MEMBERSHIP_USER_ID))
                it.getInt(Constants.INTENT_KEY.KEY_MEMBERSHIP_USER_ID) else 0
        }
        // Online, the progress bar stays visible until hideProgressbarAndDismissView; offline,
        // only the retry panel is shown and no request is made.
        if (common.isOnline(true)) {
            showAzView(binding.progressBar)
            callMembershipList(Constants.REQUEST_QUEUE_TAG.MEMBERSHIP_LIST)
        } else {
            setRetryViewVisibility(true)
        }

        // The web page opens on top in addition to the list request. For id 42 the URL is the
        // memberships base, then /42/, then the user and auth segment, then /list.
        if (membershipUserId > 0) {
            val webUrl = "${Constants.URL.memberships}/$membershipUserId/" +
                    "${common.getUserIdAuthKeyAppendUrl(false)}/list"
            val webIntent = Intent(activity, WebDetailActivity::class.java)
            webIntent.putExtra(
                Constants.INTENT_KEY.KEY_WEB_URL,
                webUrl
            )
            webIntent.putExtra(Constants.INTENT_KEY.KEY_WEB_TITLE, getString(R.string.membership))
            startActivity(webIntent)
        }
    }

    override fun onUpdate(mObject: Any) {

    }

    override fun onDetach() {
        super.onDetach()
        common.hideKeyboard(activity!!)
    }

    /**
     * Call a webservice to get membership list from server
     */
    private fun callMembershipList(requestQueueTag: String) {
        /*
            Setting up data to pass in webservice URL
         */
        val hashMap = HashMap<String, Any>()
        // The request carries only the common API parameters; the view model gets the map, and
        // this method handles no response.
        hashMap.putAll(
            RetrofitUtil.self
                .getApiCommonParam(RetrofitUtil.API_COMMON_PARAM.ALL)
        )
        memberShipViewModel?.memberShipList(hashMap)
    }

    /**
     * Depending upon network availability displays retry UI
     * @param isVisible : boolean parameter to show hide retry UI
     */
    fun setRetryViewVisibility(isVisible: Boolean) {
        showHideAzView(binding.layoutRetry.rlRetry, isVisible)
    }

    /**
     * Hides the progress bar those shows during first
     * webservice call and swipe to refresh layout
     */
    fun hideProgressbarAndDismissView() {
        hideAzView(binding.progressBar)
        dismissSwipe()
    }

    /**
     * used for dismiss swipe to refresh layout
     */
    private fun dismissSwipe() {
        if (binding.swipeRefresh.isRefreshing)
            binding.swipeRefresh.isRefreshing = false
    }

    /**
     * update membership list in adapter
     * @param membershipList : list provided by ViewModel
     * response for search text.
     * @param isSearch : boolean for search functionality
     */
    fun updateData(membershipList: List<MembershipModel>?, isSearch: Boolean) {
        // Search results replace only what the adapter shows, so the stored full list survives for
        // later searches and resets. A null list leaves the adapter as it is, though a non-search
        // null also clears membershipModelList.
        if (!isSearch)
            membershipModelList = membershipList
        membershipList?.let { memberShipAdapter?.setData(it) }
    }

    /**
     * Display empty view for recyclerview if no data available
     * @param listSize : size of recyclerview
     */
    fun setEmptyViewVisibility(listSize: Int) {
        val menuItem = menu?.findItem(R.id.action_add)
        menuItem?.setIcon(R.drawable.ic_search)
        // The search item is hidden when the list is empty, so there is nothing to search.
        // invalidateOptionsMenu rebuilds the menu, and onCreateOptionsMenu then recomputes
        // visibility from membershipModelList.
        menuItem?.isVisible = listSize > 0
        activity?.invalidateOptionsMenu()
        binding.rlEmptyView.visibility = if (listSize > 0) View.GONE else View.VISIBLE
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Any failure while building the menu is logged and swallowed, so the menu may be left
        // half set up.
        try {
            inflater.inflate(R.menu.menu_search_view, menu)
            // The stock search item is removed, and action_add is reused with a search icon to
            // open the inline SearchView.
            menu.removeItem(R.id.action_search)
            this.menu = menu
            val menuItem = menu.findItem(R.id.action_add)
            menuItem.setIcon(R.drawable.ic_search)
            menuItem.isVisible = (membershipModelList?.size ?: 0) > 0
            super.onCreateOptionsMenu(menu, inflater)

        } catch (e: Exception) {
            common.showExceptionLog(e)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        // Toggles the inline search. If it is showing, the list and query are reset and it is
        // hidden; otherwise it is shown, focused and the keyboard is toggled. isShown is read
        // again after the change to pick the branch.
        if (id == R.id.action_add) {
            if (binding.svMemberShip.isShown) {
                clearSearchFocus()
            }
            binding.svMemberShip.visibility = if (binding.svMemberShip.isShown) View.GONE else View.VISIBLE
            if (binding.svMemberShip.isShown) {
                binding.svMemberShip.requestFocus()
                binding.svMemberShip.requestFocusFromTouch()
                (activity?.getSystemService(Context.INPUT_METHOD_SERVICE)
                        as InputMethodManager).toggleSoftInput(
                    InputMethodManager.HIDE_NOT_ALWAYS, 0
                )
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * clear focus from search view and reset UI to
     * show memberships list.
     */
    private fun clearSearchFocus() {
        memberShipAdapter?.setData(membershipModelList)
        binding.svMemberShip.clearFocus()
        binding.svMemberShip.setQuery("", false)
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.search_close_btn -> {
                clearSearchFocus()
            }
            R.id.btnRetry -> {
                if (common.isOnline(true)) {
                    showAzView(binding.progressBar)
                    callMembershipList(Constants.REQUEST_QUEUE_TAG.MEMBERSHIP_LIST)
                    setRetryViewVisibility(false)
                }
            }
        }
    }

    override fun onFocusChange(view: View, hasFocus: Boolean) {}

    override fun onQueryTextSubmit(query: String): Boolean {
        // Blank or whitespace-only text restores the full list; "  " trims to length 0. Each
        // search filters the full list, not the current results.
        if (query.trim().length > 0) {
            memberShipViewModel?.getSearchMembershipList(query, membershipModelList)
        } else {
            memberShipAdapter?.setData(membershipModelList)
        }
        // Returning false lets the SearchView carry out its default submit handling.
        return false
    }

    override fun onQueryTextChange(newText: String): Boolean {
        if (newText.trim().length > 0) {
            memberShipViewModel?.getSearchMembershipList(newText, membershipModelList)
        } else {
            memberShipAdapter?.setData(membershipModelList)
        }
        return false
    }

    override fun onBackPressed(): Boolean {
        // An expanded search is closed through its close button, which resets the list, and the
        // method returns false; otherwise it returns true.
        return if (!binding.svMemberShip.isIconified) {
            ivSearchClose?.performClick()
            return false
        } else {
            true
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The view model's onDestroy is called together with the fragment's.
        memberShipViewModel?.onDestroy()
    }

    override fun onClose(): Boolean {
        // Returning false keeps the SearchView's default close behaviour.
        return false
    }
}
