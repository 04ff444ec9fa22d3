/*
 * Runs the thread list screen inside MainActivity: a swipe-refreshable RecyclerView of ThreadModel
 * rows read from the local Realm store, with a local and an online search, a thread-type filter
 * with status dropdowns, a menu dropdown and header shortcuts to other screens. Reloads go through
 * mThreadViewModel.getThreadListDataFromDB, and the observer field pushes each ThreadModel change
 * set and its diff into ThreadListBindAdapter. The same observer updates the empty view and the
 * subtitle, and on its first delivery after process or onPause it starts a top sync through the
 * swipe listener. The SyncAPIModel observer ends the refresh spinner when sync records change.
 * threadUtility holds the selected menu and filter, and isLoadMoreCalled and the swipe refreshing
 * flag keep a top sync and a load-more request from overlapping; process and setListener use
 * common, which init assigns.
 */
package com.pririnia.main.thread

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import android.widget.PopupWindow

import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.core.widget.PopupWindowCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.fragment.app.viewModels
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.pririnia.ApplicationClass
import com.pririnia.R
import com.pririnia.databinding.MainThreadListActivityBinding
import com.pririnia.databinding.PopupwindowLvBinding
import com.pririnia.extensions.animateShowHideButton
import com.pririnia.extensions.hideAzView
import com.pririnia.extensions.safeClick
import com.pririnia.extensions.showAzView
import com.pririnia.extensions.showHideAzView
import com.pririnia.main.appointment.WebDetailActivity
import com.pririnia.main.base.BaseFragment
import com.pririnia.main.home.HeaderDropdownAdapter
import com.pririnia.main.home.MainActivity
import com.pririnia.main.imagerx.CreateImageRxSearchActivity
import com.pririnia.main.interfaces.OnHintDisplayListener
import com.pririnia.main.interfaces.home.OnFabClickListener
import com.pririnia.main.interfaces.home.OnHeaderClickListener
import com.pririnia.main.labrx.CreateLabRxSearchActivity
import com.pririnia.main.quickreferral.QuickReferralActivity
import com.pririnia.main.securerx.RxProcess
import com.pririnia.main.securerx.SecureMessagingSearchPage
import com.pririnia.main.securerx.SecureRxSettingDataActivity
import com.pririnia.main.settings.SettingFragmentActivity
import com.pririnia.main.sync.SyncAPIModel
import com.pririnia.main.sync.SyncUtility
import com.pririnia.main.thread.adapter.bindingadapter.ThreadListBindAdapter
import com.pririnia.main.thread.adapter.bindingadapter.ThreadListHolder
import com.pririnia.main.thread.createconversation.CreateConversationActivity
import com.pririnia.main.thread.search.ThreadSearchFragment
import com.pririnia.main.thread.search.ThreadSearchOnlineFragment
import com.pririnia.main.thread.threadmodel.ThreadFilter
import com.pririnia.main.thread.threadmodel.ThreadFooterViewHolder
import com.pririnia.main.thread.threadmodel.ThreadModel
import com.pririnia.main.thread.threadmodel.ThreadStatusData
import com.pririnia.main.thread.threadmodel.ThreadTypeData
import com.pririnia.main.user.UserModel
import com.pririnia.main.xmpp.utils.OnMessageReceiveListener
import com.pririnia.realm.utility.Monarchy
import com.pririnia.realm.utility.MonarchyDiffResult
import com.pririnia.utils.AppDialogs
import com.pririnia.utils.AppMethods
import com.pririnia.utils.AppPreference
import com.pririnia.utils.AzLog
import com.pririnia.utils.Common
import com.pririnia.utils.Constants
import com.pririnia.utils.EventBusHandler
import com.pririnia.view.recyclerview.CustomRecyclerView
import com.pririnia.view.recyclerview.OnItemClickListener
import com.pririnia.view.recyclerview.OnLoadMoreClickListener

import io.realm.RealmResults

import java.util.ArrayList
import java.util.HashMap

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import org.greenrobot.eventbus.Subscribe
import org.json.JSONObject

/**
 * The fragment is its own listener for clicks, the search view, header and FAB events, the filter
 * bar, list rows, the list footer and hint display. The MainActivity hooks are wired only when the
 * host is a MainActivity.
 */
class ThreadFragment : BaseFragment(), View.OnClickListener, SearchView.OnQueryTextListener,
    SearchView.OnCloseListener, OnMessageReceiveListener,
    OnHeaderClickListener, OnFabClickListener, OnHintDisplayListener,
    ThreadFilter.OnFilterListener, OnItemClickListener<ThreadListHolder>,
    OnLoadMoreClickListener<ThreadFooterViewHolder> {

    private val TAG: String = ThreadFragment::class.java.simpleName
    /**
     * The viewModels delegate creates the ViewModel lazily and scopes it to this fragment, so it
     * outlives configuration changes while the fragment stays alive.
     */
    private val mThreadViewModel by viewModels<ThreadViewModel>()
    /**
     * ThreadUtility.getSelf() returns a shared instance. It holds the selected menu, the
     * ThreadFilter bound to this fragment's filter bar and the isRefreshMainList flag, so init
     * resets its selection each time the screen is set up.
     */
    private var threadUtility: ThreadUtility? = null
    private var mainActivity: MainActivity? = null
    lateinit var binding: MainThreadListActivityBinding
    private var eventBusHandler: EventBusHandler? = null
    private var layoutManager: LinearLayoutManager? = null
    private var threadSearchOnlineFragment: ThreadSearchOnlineFragment? = null
    private var fragmentTransaction: FragmentTransaction? = null
    /**
     * Holds the last query that passed the length and repeat checks in onQueryTextChange. The
     * delayed runnable reads it, so it always searches with the newest qualifying text.
     */
    private var newSearchedText: String = ""
    private var mainThreadListBindAdapter: ThreadListBindAdapter? = null
    /**
     * Stays true while the online search fragment is shown. In that state the home button and the
     * close button of the search view act differently, and refreshSearchFragment does nothing.
     */
    private var isSearchOnline: Boolean = false
    /**
     * The listener is kept in a field because setting isRefreshing from code does not fire the
     * listener, so showSwipeApiCall calls it directly.
     */
    private var onRefreshListener: SwipeRefreshLayout.OnRefreshListener? = null
    /**
     * Updated on every text change, untrimmed and without throttling. The online search requires
     * more than 2 characters of it.
     */
    private var strSearchOnline: String = ""
    private var popupWindowRVAdapter: HeaderDropdownAdapter? = null
    private var popupFilterStatusAdapter: HeaderDropdownAdapter? = null
    private var ivSearchClose: ImageView? = null
    private var isFilter: Boolean = false
    /**
     * This footer holder is captured by the scroll listener or by onLoadMoreClick.
     * startStopLoadMoreOnlineThread and removeStartStopLoadMoreOnlineThread change its views, and
     * both do nothing to it while it is null.
     */
    private var mThreadFooterViewHolder: ThreadFooterViewHolder? = null
    private var threadSearchFragment: ThreadSearchFragment? = null
    /**
     * Holds the SystemClock.uptimeMillis value of the first change in the current throttle window.
     */
    private var searchQueryChangedDateTime: Long = 0
    /**
     * Stays true from the first qualifying change until the posted runnable runs, so only one
     * runnable is pending at a time.
     */
    private var isQueryTextChanged: Boolean = false
    /**
     * Starts true and becomes false the first time setBlankView(false) runs. After the list has
     * shown rows once, an empty list no longer hides the options menu or the toolbar.
     */
    private var hasAnyThread: Boolean = true
    /**
     * Stays true while a load-more request is running. The swipe listener then refuses to sync,
     * and onLoadMoreClick ignores taps until startStopLoadMoreOnlineThread(false) clears it.
     */
    var isLoadMoreCalled = false
    private val SEARCH_ELAPSED_TIME = 300
    /**
     * The menu dropdown is built on the first showDropdown call and then reused. onBackPressed,
     * the home button and orientation changes dismiss it.
     */
    private var popupWindow: PopupWindow? = null
    /**
     * The status dropdown is built once and refilled with the statuses of the clicked thread type
     * on each later call.
     */
    private var popupStatusWindow: PopupWindow? = null
    var searchView: SearchView? = null
    private var searchAutoComplete: SearchView.SearchAutoComplete? = null
    /**
     * A default instance that setMonarchy can replace.
     */
    private var monarchy = Monarchy.Builder().build()
    /**
     * process and onPause set this flag, and the observer clears it on its next delivery. Each
     * time the screen is set up or resumed, the first database result hides the loader and starts
     * exactly one top sync.
     */
    private var loadThreadAPI: Boolean = true
    /**
     * Assigned only through setChanges. This fragment never subscribes observer itself, and
     * onDestroyView removes the observer from whatever LiveData was set.
     */
    private var changes: LiveData<Monarchy.ManagedChangeSet<ThreadModel>>? = null
    /**
     * Gets each database change set of ThreadModel rows, with realmResults as the current list.
     */
    private var observer: Observer<Monarchy.ManagedChangeSet<ThreadModel>> =
        Observer { changes: Monarchy.ManagedChangeSet<ThreadModel> ->
            AzLog.logD(
                TAG,
                "ManagedChangeSet--ThreadModel--result--" + changes.realmResults?.size.toString()
            )
            // The adapter gets both the full results and a MonarchyDiffResult built from the same
            // change set, so it can animate individual row changes instead of rebinding
            // everything.
            mainThreadListBindAdapter?.updateData(
                changes.realmResults,
                MonarchyDiffResult(changes)
            )

            if (activity is MainActivity) {
                // A count of 1 or less counts as no threads. The scroll listener finds a
                // ThreadFooterViewHolder at the last position, so one row is not a thread.
                setBlankView(1 >= mainThreadListBindAdapter?.itemCount ?: 0)
            }
            // The subtitle is the selected menu title plus the thread count, with the footer row
            // taken off. For example, 6 adapter items give the suffix " (5)", while 0 or 1 items
            // give an empty suffix. The !! on threadUtility and context throw if either is
            // missing.
            if (activity is MainActivity) {
                if (mainActivity != null) {
                    val selectedMenu: ThreadUtility.THREAD_MENU = threadUtility!!.selectedMenu
                    mainActivity!!.setSubTitle(
                        String.format(
                            "%s %s",
                            selectedMenu!!.getTitle(context!!),
                            if (1 >= (mainThreadListBindAdapter?.itemCount ?: 0)) "" else " (" + ((mainThreadListBindAdapter?.itemCount ?: 0) - 1) + ")"
                        )
                    )
                }
            }

            AzLog.logD(TAG, "LoadThreadAPI -- $loadThreadAPI")
            // Hiding the progress bar first matters: the refresh listener skips the sync while
            // pbMainThreadList is shown. Clearing loadThreadAPI keeps later database changes from
            // starting more syncs until process or onPause sets it again.
            if (loadThreadAPI) {
                AzLog.logD(TAG, "LoadThreadAPI -- $loadThreadAPI")
                common!!.setViewHideShow(binding.pbMainThreadList, false)
                loadThreadAPI = false
                showSwipeApiCall("observer-ThreadModel")
                common!!.applyRecyclerViewAnimation(binding.rvThread)
            }
        }

    /**
     * Assigned only through setChangesSyncAPIModel, and removed in onDestroyView like changes.
     */
    private var changesSyncAPIModel: LiveData<Monarchy.ManagedChangeSet<SyncAPIModel>>? = null
    /**
     * Any change to the sync records, whatever its content, ends the pull-to-refresh spinner. That
     * is how a sync started by syncThreadList or showSwipeApiCall stops spinning.
     */
    private var observerSyncAPIModel: Observer<Monarchy.ManagedChangeSet<SyncAPIModel>> =
        Observer { changes: Monarchy.ManagedChangeSet<SyncAPIModel> ->
            AzLog.logD(
                TAG,
                "ManagedChangeSet--observerSyncAPIModel--SyncAPIModel--syncAPI_EndPoint--" + changes.realmResults?.size.toString()
            )
            // The change is applied on the UI thread. requireActivity throws if the fragment is no
            // longer attached when a change arrives.
            requireActivity().runOnUiThread { dismissSwipe() }
        }

    /**
     * Uses the Activity overload of onAttach. Only a MainActivity host sends header and FAB
     * callbacks to this fragment.
     */
    override fun onAttach(activity: Activity) {
        super.onAttach(activity)

        if (activity is MainActivity) {
            mainActivity = activity
            mainActivity!!.setOnHeaderClickListener(this)
            mainActivity?.setOnFabClickListener(this)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // binding is lateinit and set only here. showSwipeApiCall, dismissSwipe, updateOOMView and
        // onResume check isInitialized because they can run before the view exists.
        binding = MainThreadListActivityBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * The EventBus registration ends when the fragment detaches. Launching other screens
     * unregisters too, and onActivityResult, onUpdate and the payment dialog register again.
     */
    override fun onDetach() {
        super.onDetach()
        AzLog.logD(TAG, "--onDetach--onDetach--")
        if (eventBusHandler != null)
            eventBusHandler!!.unregister(this)
    }

    /**
     * Closes the topmost layer first. A showing popup is dismissed with a return of true, an open
     * search is closed with a return of false, and otherwise the result is true. The host decides
     * what the boolean means.
     */
    override fun onBackPressed(): Boolean {
        if (popupWindow != null && popupWindow!!.isShowing) {
            popupWindow?.dismiss()
            return true
        }
        if (popupStatusWindow != null && popupStatusWindow!!.isShowing) {
            popupStatusWindow?.dismiss()
            return true
        }
        // isIconified is false while the search view is expanded. hideSearchFragment is called
        // before iconifying so that its focus check sees the current state.
        if (searchView != null) {
            if (!(searchView!!.isIconified)) {
                hideSearchFragment()
                searchView?.isIconified = true
                return false
            }
        }
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.menu_refresh) showSwipeApiCall("menu_refresh")
        // In online search the toolbar navigation icon is set to a close icon, so home leaves the
        // search. Otherwise it shows the filter icon set in onClose, so home toggles the filter
        // bar and closes the menu dropdown.
        if (item.itemId == android.R.id.home) {
            if (isSearchOnline) {
                hideSearchFragment()
                // Returning false here skips the superclass handling.
                return false
            }
            if (threadUtility != null) {
                val filter = threadUtility!!.threadFilter
                filter?.toggleFilterView()
            }

            if (popupWindow != null && popupWindow!!.isShowing) {
                popupWindow?.dismiss()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Every screen this fragment launches uses startActivityForResult, so this is the single
     * return path after them.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        AzLog.logI(TAG, "=onActivityResult=-requestCode-$requestCode-resultCode-$resultCode")
        if (threadUtility != null) {
            // Unread counts on the filter bar are refreshed only while it is visible, because
            // onFilterViewToggle refreshes them when it opens.
            if (threadUtility!!.threadFilter != null && threadUtility!!.threadFilter!!.isFilterViewShown) {
                threadUtility!!.updateFilterTypeUnreadCount()
            }
        }
        // The bus was unregistered before the other screen was launched, so this registers again.
        if (eventBusHandler != null)
            eventBusHandler!!.register(this)
        // Any result other than cancel reloads the list from the database, and the observer then
        // updates the adapter.
        if (resultCode != Activity.RESULT_CANCELED) {
            mThreadViewModel.getThreadListDataFromDB()
        }
    }

    /**
     * Sets up the shared state before setListener and process use it: common, the view model's
     * activity and fragment references, a reset ThreadUtility with the ALL menu and a new
     * ThreadFilter bound to the filter bar.
     */
    override fun init(view: View) {
        common = Common.getSelf()
        mThreadViewModel.setListener(requireActivity() as Activity)
        mThreadViewModel.passFragment(this)

        threadUtility = ThreadUtility.getSelf()
        if (threadUtility != null) {
            threadUtility!!.clearThreadTypeSelection()
            threadUtility!!.selectedMenu = ThreadUtility.THREAD_MENU.ALL
            threadUtility!!.threadFilter = ThreadFilter(binding.rvThreadFilter)
            threadUtility!!.threadFilter?.addOnFilterListener(this)
        }
        layoutManager = LinearLayoutManager(activity)
        // The options menu is enabled but kept invisible. setupAdapter makes it visible once the
        // list adapter exists.
        setHasOptionsMenu(true)
        setMenuVisibility(false)
        eventBusHandler = EventBusHandler.getSelf()
        eventBusHandler?.register(this)
        showHideAzView(binding.rlEmptyView, false)
        // Calls the configuration handler once by hand, so the orientation-dependent empty-view
        // image is right on first display and not only after a rotation.
        onConfigurationChanged(resources.configuration)
    }

    override fun setListener() {
        binding.layoutRetry.btnRetry.setOnClickListener(this)
        binding.btnSearchOnline.setOnClickListener(this)
        // The tag decides the jump direction in onClick. 1 means scroll to the bottom and 0 means
        // scroll to the top.
        binding.fabGoToBottom.tag = 1
        hideAzView(binding.fabGoToBottom)
        binding.fabGoToBottom.setOnClickListener(this)

        if (activity is MainActivity) {
            (activity as MainActivity).setOnMessageReceiveListener(this)
        }

        // A refresh syncs only when the device is online, the initial loader is hidden and no
        // load-more is running. In every other case the spinner is dismissed at once so it does
        // not keep spinning with nothing running.
        onRefreshListener = SwipeRefreshLayout.OnRefreshListener {
            if (common!!.isOnline(true) && !binding.pbMainThreadList.isShown && !isLoadMoreCalled) {
                syncThreadList()
            } else {
                dismissSwipe()
            }
        }
        binding.swipeRefreshLayout.setOnRefreshListener(onRefreshListener)

        // One Job is shared by all scroll events, so each new idle event cancels the pending hide.
        // The jump button therefore hides 3 seconds after the last stop, not the first.
        var job: Job? = null

        binding.rvThread.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            // Holds the previous scroll state. It changes only while the search is collapsed, so
            // scrolling search results does not toggle the bottom bar.
            var lastScrollState = RecyclerView.SCROLL_STATE_IDLE
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // When scrolling stops, the bottom bar returns and the host's FAB hides. When
                // scrolling starts from idle, the bottom bar hides and the FAB shows.
                if (activity is MainActivity && isSearchIconified()) {
                    if (newState == RecyclerView.SCROLL_STATE_IDLE && lastScrollState != RecyclerView.SCROLL_STATE_IDLE) {
                        (activity as MainActivity).navigationUtils!!.showBottomBar()
                        common!!.showHideViewAnimation(mainActivity!!.fabIcon, View.GONE)
                    } else if (lastScrollState == RecyclerView.SCROLL_STATE_IDLE) {
                        (activity as MainActivity).navigationUtils!!.hideBottomTabBar()
                        common!!.showHideViewAnimation(mainActivity!!.fabIcon, View.VISIBLE)
                    }
                    lastScrollState = newState
                }

                // Automatic load-more runs when the list has more than the footer row, the last
                // item is fully reached and no refresh is running. For example, with 21 items and
                // last visible position 20, 21 == 20 + 1 matches.
                val itemCount: Int = mainThreadListBindAdapter?.itemCount ?: 0
                if (newState == RecyclerView.SCROLL_STATE_IDLE && itemCount > 1) {
                    val lastVisibleItemPosition: Int =
                        layoutManager?.findLastVisibleItemPosition() ?: 0
                    if ((itemCount == (lastVisibleItemPosition + 1)) && !binding.swipeRefreshLayout.isRefreshing) {
                        // The holder is captured only when the last visible row really is the
                        // footer. Otherwise the previously captured holder stays.
                        if (binding.rvThread.findViewHolderForAdapterPosition(
                                lastVisibleItemPosition
                            ) is ThreadFooterViewHolder
                        ) {
                            mThreadFooterViewHolder =
                                binding.rvThread.findViewHolderForAdapterPosition(
                                    lastVisibleItemPosition
                                ) as ThreadFooterViewHolder?
                        }
                        if (mThreadFooterViewHolder != null && mThreadFooterViewHolder!!.threadFooterBinding != null) {
                            // Clicking the visible Load More button from code sends the request
                            // through onLoadMoreClick, which ignores it while a request is already
                            // running.
                            if (mThreadFooterViewHolder!!.threadFooterBinding!!.btnLoadMore != null && mThreadFooterViewHolder!!.threadFooterBinding!!.btnLoadMore!!.visibility == View.VISIBLE) {
                                if (mThreadFooterViewHolder!!.threadFooterBinding != null)
                                    mThreadFooterViewHolder!!.threadFooterBinding!!.btnLoadMore!!.performClick()
                            }
                        }

                    }

                    // The jump button appears only in developer mode, with more than 15 items and
                    // the user past position 15. For example, with 40 items and last visible 20,
                    // 20 rows remain below, more than 3, so a down arrow with tag 1 shows. At last
                    // visible 38 only 2 remain, so an up arrow with tag 0 shows.
                    if (common!!.isOnlyForDeveloper && lastVisibleItemPosition > 15 && itemCount > 15) {
                        val isHide: Boolean = (itemCount - lastVisibleItemPosition) > 3
                        binding.fabGoToBottom.setImageResource(if (isHide) R.drawable.ic_down_south_24px else R.drawable.ic_up_north_24px)
                        // Tag 1 scrolls to the bottom, 0 to the top
                        binding.fabGoToBottom.tag = (if (isHide) 1 else 0)
                        animateShowHideButton(binding.fabGoToBottom, true)
                        if (job != null) job!!.cancel()
                        job = lifecycleScope.launch {
                            delay(3000L)
                            animateShowHideButton(binding.fabGoToBottom, false)
                        }
                    }
                }
            }
        })
    }

    /**
     * Prepares the list. It clears the deep-link flag, attaches the layout manager and spacing,
     * loads the first database result, opens a thread passed in the arguments and stores the
     * latest unread message id. Any exception in these steps is logged instead of ending the setup
     * with a crash.
     */
    override fun process() {
        try {
            // This makes the observer start a sync after the first database delivery.
            loadThreadAPI = true
            ApplicationClass.getSelf()!!.setIsFromDeepLink(false)
            binding.rvThread.layoutManager = layoutManager
            val spaceDecoration: Int = resources.getDimension(R.dimen.dim_4).toInt()
            binding.rvThread.setExtraSpaceDecoration(spaceDecoration)
            if (activity != null) getFirstTimeThreadListFromDB()
            common!!.setAllSyncThread(false)
            // A positive thread id argument opens that conversation straight away.
            if (arguments != null && arguments!!.getLong(Constants.INTENT_KEY.KEY_THREAD_ID, 0) > 0) {
                val threadId: Long =
                    arguments!!.getLong(Constants.INTENT_KEY.KEY_THREAD_ID, 0)
                // Clearing the arguments keeps a later call of process from opening the same
                // conversation again.
                arguments = null
                goToThreadConversation(threadId)
            }

            // The highest unread message id is computed from the database, cached on
            // DBThreadUtility and saved under the "UNREAD_MESSAGE_ID" preference key.
            DBThreadUtility.getSelf()!!.lastUnreadMaxMessageId = DBThreadUtility.getSelf()!!.updateUnreadMaxMessageId(null)
            AppPreference.setUnreadMaxId(
                activity!!,
                "UNREAD_MESSAGE_ID",
                DBThreadUtility.getSelf()!!.lastUnreadMaxMessageId
            )
            // Records a custom event with the current user type name through common.
            common!!.setCrashlyticsCustomEvent(
                "thread_list",
                Constants.USER_TYPE?.name
            )

            // Old drafts are trimmed only while Constants.isDraftMessageChecked is false. That
            // flag is not changed here.
            if (!Constants.isDraftMessageChecked)
                AppPreference.deleteHalfOfDraftMsgSPref(activity)

            updateOOMView()
        } catch (e: Exception) {
            common!!.showExceptionLog(e)
        }
    }

    /**
     * The argument is ignored. This only restores the bus registration and the ThreadUtility
     * reference in case they were dropped.
     */
    override fun onUpdate(mObject: Any) {
        if (eventBusHandler == null)
            eventBusHandler = EventBusHandler.getSelf()
        eventBusHandler?.register(this)
        if (threadUtility == null)
            threadUtility = ThreadUtility.getSelf()
    }

    /**
     * Subscribes to every EventBus event type because the parameter is Any. Only JSONObject
     * payloads are handled.
     */
    @Subscribe
    fun onEvent(mAny: Any?) {
        AzLog.logD(TAG, "=====onEvent======Detect====")
        if (mAny is JSONObject) {
            val jsonObject: JSONObject = mAny
            val eventType: String = jsonObject.toString()
            // The check runs against the whole serialized JSON, so the delete type matches
            // wherever it appears in the payload, not only in a type field.
            if (eventType.contains(Constants.NOTIFICATION_MESSAGE_TYPE.MESSAGE_DELETE)) {
                AzLog.logI(TAG, "onEvent -MESSAGE_DELETE- $mAny")
                // A delete event starts a top sync and makes sure the adapter exists.
                showSwipeApiCall("onEvent-MESSAGE_DELETE")
                setupAdapter()
                val threadId: Long = jsonObject.optLong("thread_id")
                // optLong returns 0 when thread_id is missing or not numeric, so the count update
                // is skipped in that case. Otherwise a bare ThreadModel that carries only the id
                // is passed to refresh that thread's last message, unread count and ack count.
                if (threadId > 0) {
                    val threadModel: ThreadModel = ThreadModel()
                    threadModel.thread_id = threadId

                    val threadModelList: MutableList<ThreadModel> = arrayListOf(threadModel)
                    DBThreadUtility.getSelf()!!.updateThreadLastMsgUnreadCountAckCount(
                        null,
                        threadModelList
                    )

                }
            }
        }
    }

    /**
     * Toggles the menu dropdown: it builds the popup on the first call, shows it when hidden and
     * dismisses it when showing. Exceptions are logged.
     */
    fun showDropdown(anchorView: View) {
        try {
            val binding: PopupwindowLvBinding = PopupwindowLvBinding.inflate(
                LayoutInflater.from(context)
            )
            if (popupWindow == null) {
                popupWindow = PopupWindow(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                // The root layout covers the area around the list, so a tap outside the items
                // closes the popup.
                binding.rlPopupWindow.setOnClickListener(View.OnClickListener {
                    if (popupWindow != null)
                        popupWindow!!.dismiss()
                })

                val lm = LinearLayoutManager(context)
                binding.rvPopupwindow.layoutManager = lm
                binding.rvPopupwindow.setDividerDecoration()
                binding.rvPopupwindow.setDividerHeight(binding.rvPopupwindow.resources.getDimensionPixelOffset(R.dimen.dim_1))
                popupWindowRVAdapter = HeaderDropdownAdapter(context!!)
                popupWindowRVAdapter?.setData(
                    ThreadUtility.THREAD_MENU.getTitles(
                        context!!
                    )
                )
                // A row position maps to ThreadUtility.THREAD_MENU.values() by index, so the
                // titles from getTitles must stay in enum order. A pick clears the list selection,
                // stores the menu, sets the subtitle to the picked title and reloads the list.
                popupWindowRVAdapter!!.onItemClickListener =
                    object : OnItemClickListener<RecyclerView.ViewHolder> {
                        override fun onItemClick(view: View, holder: RecyclerView.ViewHolder) {
                            if (popupWindow != null)
                                popupWindow!!.dismiss()

                            if (mainThreadListBindAdapter != null)
                                mainThreadListBindAdapter?.setSelection(-1)

                            threadUtility?.selectedMenu =
                                ThreadUtility.THREAD_MENU.values()[holder.layoutPosition]
                            (activity as MainActivity).setSubTitle(
                                popupWindowRVAdapter?.getItem(
                                    holder.layoutPosition
                                ) as String
                            )
                            mThreadViewModel.getThreadListDataFromDB()
                        }

                        override fun onLongClick(
                            view: View,
                            holder: RecyclerView.ViewHolder
                        ): Boolean {
                            return false
                        }
                    }
                binding.rvPopupwindow.adapter = popupWindowRVAdapter

                popupWindow!!.setContentView(binding.root)
                // Hands the popup to MainActivity as well, through setPopupWindow.
                setPopupWindowToActivity()
            }
            if (popupWindow == null || !popupWindow!!.isShowing) {
                // Only one dropdown shows at a time, so the status popup closes first.
                if (popupStatusWindow != null && popupStatusWindow!!.isShowing) {
                    popupStatusWindow?.dismiss()
                }
                // Only on API 24 is the popup placed at an absolute position below the toolbar.
                // For example, a toolbar at window y 72 with height 56 puts the popup at y 128.
                // Other API levels drop it down from the anchor. Without a toolbar from
                // BaseActivity, API 24 shows nothing and only logs.
                if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N) {
                    val location = IntArray(2)
                    if (baseActivity != null && baseActivity?.toolbarBase != null) {
                        if (baseActivity != null) baseActivity?.toolbarBase!!
                            .getLocationInWindow(location)
                        if (popupWindow != null) {
                            popupWindow!!.showAtLocation(
                                requireActivity().window.decorView, 0, 0,
                                location[1] + if (baseActivity == null || baseActivity?.toolbarBase == null) 0 else baseActivity?.toolbarBase!!.height
                            )
                        }
                    } else {
                        AzLog.logI(TAG, "Extend BaseActivity and call setToolBar method.")
                    }
                } else if (popupWindow != null) {
                    PopupWindowCompat.showAsDropDown(popupWindow!!, anchorView, 0, 0, 0)
                }
                common!!.applyRecyclerViewAnimation(binding.rvPopupwindow)
            } else {
                if (popupWindow != null) {
                    popupWindow!!.dismiss()
                }
            }
        } catch (e: Exception) {
            common!!.showExceptionLog(e)
        }
    }

    /**
     * Shows the status choices for one thread type under the filter bar. The popup is built once,
     * and later calls refill its adapter with the new type's statuses, so one window serves every
     * type.
     */
    private fun showFilterStatusDropdown(
        anchorView: View,
        threadTypeData: ThreadTypeData
    ) {
        try {
            val binding: PopupwindowLvBinding = PopupwindowLvBinding.inflate(
                LayoutInflater.from(context)
            )
            // A null thread type or status list throws here. The catch logs it and no popup
            // appears.
            val threadStatusList =
                threadUtility?.getThreadStatusList(
                    threadTypeData.threadType?.threadTypeId!!
                )!!
            if (popupStatusWindow == null) {
                popupStatusWindow = PopupWindow(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                binding.rlPopupWindow.setOnClickListener(View.OnClickListener {
                    if (popupStatusWindow != null)
                        popupStatusWindow!!.dismiss()
                })
                val lm = LinearLayoutManager(context)
                binding.rvPopupwindow.layoutManager = lm
                binding.rvPopupwindow.setDividerDecoration()
                binding.rvPopupwindow.setDividerHeight(binding.rvPopupwindow.resources.getDimensionPixelOffset(R.dimen.dim_1))
                popupFilterStatusAdapter = HeaderDropdownAdapter(context!!)
                popupFilterStatusAdapter!!.setData(threadStatusList)
                if (popupFilterStatusAdapter != null) popupFilterStatusAdapter!!.setThreadType(
                    threadTypeData.threadType!!
                )
                popupFilterStatusAdapter!!.onItemClickListener =
                    object : OnItemClickListener<RecyclerView.ViewHolder> {
                        override fun onItemClick(
                            view: View,
                            holder: RecyclerView.ViewHolder
                        ) {
                            if (popupStatusWindow != null) popupStatusWindow!!.dismiss()
                            // The picked ThreadStatusData is stored on the filter before the
                            // reload, so the view model can apply the status.
                            val selectedTypeFilterStatus: ThreadStatusData? =
                                popupFilterStatusAdapter?.getItem(
                                    holder.layoutPosition
                                ) as ThreadStatusData?
                            if (selectedTypeFilterStatus != null && threadUtility != null && threadUtility!!.threadFilter != null) {
                                threadUtility!!.threadFilter!!.selectedThreadStatus =
                                    selectedTypeFilterStatus
                            }
                            mThreadViewModel.getThreadListDataFromDB()
                        }

                        override fun onLongClick(
                            view: View,
                            holder: RecyclerView.ViewHolder
                        ): Boolean {
                            return false
                        }
                    }
                binding.rvPopupwindow.adapter = popupFilterStatusAdapter
                popupStatusWindow!!.setContentView(binding.root)
                if (activity is MainActivity) {
                    (activity as MainActivity).setPopupWindow(popupStatusWindow!!)
                }
            } else {
                // On reuse, the data and the thread type are replaced before the rebind, so the
                // rows and the type shown always match.
                popupFilterStatusAdapter?.setData(threadStatusList)
                if (popupFilterStatusAdapter != null) popupFilterStatusAdapter!!.setThreadType(
                    threadTypeData.threadType!!
                )
                popupFilterStatusAdapter?.notifyDataSetChanged()
            }
            // On API 24 the y position also adds anchorView.height, so the popup sits below the
            // filter bar and not over it.
            if (popupStatusWindow == null || !popupStatusWindow!!.isShowing) {
                if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N) {
                    val location = IntArray(2)
                    if (baseActivity != null && baseActivity?.toolbarBase != null) {
                        if (baseActivity != null) baseActivity?.toolbarBase!!
                            .getLocationInWindow(location)
                        if (popupStatusWindow != null) {
                            popupStatusWindow!!.showAtLocation(
                                requireActivity().window.decorView, 0, 0,
                                location[1] + (if (baseActivity == null || baseActivity?.toolbarBase == null) 0 else baseActivity?.toolbarBase!!.height) + anchorView.height
                            )
                        }
                    } else {
                        AzLog.logI(TAG, "Extend BaseActivity and call setToolBar method.")
                    }
                } else {
                    if (popupStatusWindow != null) {
                        PopupWindowCompat.showAsDropDown(popupStatusWindow!!, anchorView, 0, 0, 0)
                    }
                }
                common!!.applyRecyclerViewAnimation(binding.rvPopupwindow)
            } else {
                if (popupStatusWindow != null) {
                    popupStatusWindow!!.dismiss()
                }
            }
        } catch (e: Exception) {
            common!!.showExceptionLog(e)
        }
    }

    private fun setPopupWindowToActivity() {
        if ((activity is MainActivity) && (popupWindow != null)) {
            (activity as MainActivity).setPopupWindow(popupWindow!!)
        }
    }

    /**
     * Safe to call repeatedly: the adapter is created only while the RecyclerView has none. The
     * options menu, hidden in init, becomes visible on every call.
     */
    private fun setupAdapter() {
        try {
            if (!isMenuVisible) setMenuVisibility(true)
            if (activity != null && binding.rvThread.adapter == null) {
                mainThreadListBindAdapter = ThreadListBindAdapter(requireActivity())
                mainThreadListBindAdapter!!.setOnHintDisplayListener(this)
                mainThreadListBindAdapter!!.setOnItemClickListener(this)
                mainThreadListBindAdapter!!.setOnLoadMoreClickListener(this)
                binding.rvThread.adapter = mainThreadListBindAdapter
                binding.rvThread.scrollSpeed = CustomRecyclerView.SCROLL_SPEED.FAST
                // Keeps up to 20 off-screen row views for reuse without rebinding.
                binding.rvThread.setItemViewCacheSize(20)
            }
        } catch (e: Exception) {
            common!!.showExceptionLog(e)
        }
    }

    /**
     * Switches between the empty-state layout and the list. The toolbar and menu toggles apply
     * only while hasAnyThread is still true.
     */
    fun setBlankView(isVisible: Boolean) {
        if (isVisible) {
            showAzView(binding.rlEmptyView)
            with(binding.layoutEmptyView) {
                txtEmptyViewnodata.visibility = View.INVISIBLE
                llEmptyHorizMsg.visibility = View.INVISIBLE
                txtEmptyViewtitle.setTextColor(
                    common!!.getColor(
                        requireActivity(),
                        R.color.empty_text_light
                    )
                )
                imgEmptyView.setImageResource(R.drawable.ic_blank_messaging)
                showAzView(txtEmptyViewnodata)
                txtEmptyViewtitle.text = getString(R.string.label_empty_messaging)
            }

            // The menu and toolbar are hidden for an empty list only until rows have once been
            // shown.
            if (hasAnyThread) {
                setHasOptionsMenu(false)
                mainActivity?.manageToolBar(false)
            }
            // The jump button has nothing to scroll over in the empty state.
            hideAzView(binding.fabGoToBottom)
        } else {

            hideAzView(binding.rlEmptyView)
            if (hasAnyThread) {
                setHasOptionsMenu(true)
                mainActivity?.manageToolBar(true)
            }
            // After the first non-empty result, later empty results keep the toolbar and menu as
            // they are.
            hasAnyThread = false
        }
    }

    /**
     * Sends the text and the refresh flag to the local search fragment in a Bundle through
     * onUpdate. Nothing is sent while the online search is shown, so local results cannot replace
     * online ones.
     */
    private fun refreshSearchFragment(searchText: String, isRefresh: Boolean) {
        if (isSearchOnline) {
            AzLog.logD(TAG, "refreshSearchFragment--isSearchOnline")
            return
        }
        val extras: Bundle = Bundle()
        extras.putString(Constants.INTENT_KEY.SEARCH_TEXT, searchText)
        extras.putBoolean(Constants.INTENT_KEY.IS_THREAD_SEARCH_REFRESH, isRefresh)
        threadSearchFragment?.onUpdate(extras)
    }

    /**
     * Same Bundle keys as the local search, sent to the online search fragment when it exists.
     */
    private fun refreshSearchOnlineFragment(searchText: String, isRefresh: Boolean) {
        AzLog.logD(TAG, "refreshSearchOnlineFragment--isRefresh$isRefresh")
        val extras: Bundle = Bundle()
        extras.putString(Constants.INTENT_KEY.SEARCH_TEXT, searchText)
        extras.putBoolean(Constants.INTENT_KEY.IS_THREAD_SEARCH_REFRESH, isRefresh)
        threadSearchOnlineFragment?.onUpdate(extras)
    }

    /**
     * onHeaderRightClick unregisters the bus before it gets here, so this registers again. The OK
     * button enables the tapped view again.
     */
    private fun showPaymentSettingDialog(v: View?, from: String) {
        eventBusHandler?.register(this)
        val appDialogs = AppDialogs(requireActivity())
        appDialogs.setOnDialogPositiveButtonClickListener(
            getString(R.string.ok),
            object : AppDialogs.OnDialogPositiveButtonClickListener {
                override fun onPositiveButtonClick(dialog: android.content.DialogInterface, which: Int) {
                    v?.isEnabled = true
                }
            }
        )
        appDialogs.showAlertDialog("", getString(R.string.msg_payment_setting), false)
    }

    /**
     * Sets isLoadMoreCalled and switches the footer between the progress indicator and the Load
     * More button. The flag still changes when no footer has been captured.
     */
    fun startStopLoadMoreOnlineThread(start: Boolean) {
        isLoadMoreCalled = start
        if (mThreadFooterViewHolder != null) {
            showHideAzView(mThreadFooterViewHolder!!.threadFooterBinding!!.avIndicatorView, isLoadMoreCalled)
            showHideAzView(mThreadFooterViewHolder!!.threadFooterBinding!!.btnLoadMore, !isLoadMoreCalled)
            if (isLoadMoreCalled) {
                mThreadFooterViewHolder!!.threadFooterBinding!!.avIndicatorView.show()
            } else {
                mThreadFooterViewHolder!!.threadFooterBinding!!.avIndicatorView.hide()
            }
        }
    }

    /**
     * Tells the adapter whether the footer should show and rebinds every row. When the footer
     * container ends up gone, its button and indicator are hidden too, so they do not show again
     * later.
     */
    fun removeStartStopLoadMoreOnlineThread(isVisible: Boolean) {
        if (mainThreadListBindAdapter != null) {
            mainThreadListBindAdapter!!.setIsLoadMoreVisible(isVisible)
            mainThreadListBindAdapter!!.notifyDataSetChanged()
        }
        if (mThreadFooterViewHolder != null) {
            showHideAzView(mThreadFooterViewHolder!!.threadFooterBinding!!.rlLoadMore, isVisible)
            mThreadFooterViewHolder!!.threadFooterBinding!!.avIndicatorView.hide()
            if (mThreadFooterViewHolder!!.threadFooterBinding!!.rlLoadMore.visibility == View.GONE) {
                hideAzView(mThreadFooterViewHolder!!.threadFooterBinding!!.btnLoadMore)
                hideAzView(mThreadFooterViewHolder!!.threadFooterBinding!!.avIndicatorView)
            }
        }
    }

    /**
     * Waits 500 ms before scrolling. Scrolling to the end uses itemCount - 2, the last thread
     * above the footer, so 30 items scroll to position 28; scrolling to the top uses position 0.
     */
    private fun scrollDownLast(isLast: Boolean) {
        binding.rvThread.postDelayed({
            if ((binding.rvThread.adapter != null) && (mainThreadListBindAdapter != null)) {
                binding.rvThread.scrollToPosition(
                    if (isLast) (binding.rvThread.adapter!!.itemCount - 2) else 0
                )
            }
        }, 500)
    }

    private fun syncThreadList() {
        AzLog.logI(TAG, "syncThreadList")
        if (common!!.isOnline(false)) {
            // Resets the view model's top-sync retry counter before a new sync from the top
            // starts. Offline, only the spinner is stopped.
            mThreadViewModel!!.setMAX_TRY_SYNC_TOP(0)
            DBThreadUtility.getSelf()!!.callThreadNewSyncFromTop(
                "inside-syncThreadList--UI-thread-list----" + TAG + "-",
                Constants.REQUEST_QUEUE_TAG.SYNC_TOP_THRD_MSG_NEW_SYNC
            )
        } else {
            dismissSwipe()
        }
    }

    /**
     * Does nothing if the view is missing or a refresh is already showing, so repeated calls
     * during a sync do not start a second one. The from argument is used only in the log.
     */
    fun showSwipeApiCall(from: String = "") {
        AzLog.logD(TAG, "showSwipeApiCall -- from $from")
        if (::binding.isInitialized && !binding.swipeRefreshLayout.isRefreshing) {
            binding.swipeRefreshLayout.isRefreshing = true
            if (onRefreshListener != null) onRefreshListener!!.onRefresh()
        }
    }

    fun dismissSwipe() {

        AzLog.logI(TAG, "dismissSwipe")
        // Stops only a spinner that is showing.
        if (::binding.isInitialized && binding.swipeRefreshLayout.isRefreshing) {
            binding.swipeRefreshLayout.isRefreshing = false
        }
    }

    /**
     * The retry view can show only while the list has no threads (1 item or fewer), and then the
     * menu and toolbar hide with it.
     */
    private fun setRetryViewVisibility(isVisible: Boolean) {
        AzLog.logI(TAG, "setRetryViewVisibility")
        if (view != null) {
            showHideAzView(
                binding.layoutRetry.rlRetry,
                (if (1 >= (mainThreadListBindAdapter?.itemCount ?: 0)) isVisible else false)
            )
            if ((1 >= (mainThreadListBindAdapter?.itemCount ?: 0)) && isVisible) {
                setMenuVisibility(false)
                mainActivity?.manageToolBar(false)
            }
        }
    }

    /**
     * Reports the search as collapsed when the menu has not created the search view yet.
     */
    fun isSearchIconified(): Boolean {
        return searchView?.isIconified ?: true
    }

    /**
     * Looks up the current user's Rx setting data and opens either the matching create or search
     * screen or the Rx settings screen, depending on user type and the licence and profile fields
     * present. A null USER_ID is looked up as 0, and only the first returned user is checked.
     */
    private fun redirectToRxPage(openRx: Constants.OPEN_RX) {
        AzLog.logI(TAG, "==redirectToRxPage==openRx==$openRx")
        var pharmacistList: ArrayList<UserModel>? = null
        // The last argument to getUserRxSettingData is true only for a laboratory user on Lab Rx,
        // an imaging user on Image Rx, or, for other kinds, a pharmacist, lab or image user.
        pharmacistList = when (openRx) {
            Constants.OPEN_RX.LAB_RX -> RxProcess.getSelf()!!.getUserRxSettingData(
                null,
                if ((Constants.USER_ID != null)) Constants.USER_ID!!.toLong() else 0,
                (Constants.USER_TYPE === Constants.USER.LABORATORY)
            )
            Constants.OPEN_RX.IMAGE_RX -> RxProcess.getSelf()!!.getUserRxSettingData(
                null,
                if ((Constants.USER_ID != null)) Constants.USER_ID!!.toLong() else 0,
                (Constants.USER_TYPE === Constants.USER.IMAGING_CENTRE)
            )
            else -> RxProcess.getSelf()!!.getUserRxSettingData(
                null,
                if ((Constants.USER_ID != null)) Constants.USER_ID!!.toLong() else 0,
                common!!.isPharmacistOrLabOrImageUser(Constants.USER_TYPE))
        }
        var item: UserModel? = null
        if ((pharmacistList?.size ?: 0) > 0) {
            item = pharmacistList!![0]
        }
        // First licence that has a number
        val licenceNo: String? = if (((item?.rxInfo?.licenses?.size ?: 0) > 0)) {
            // temp starts empty, so a licence list where no entry has a number gives the empty
            // string, the same as having no licences.
            var temp: String? = ""
            for (license in item?.rxInfo?.licenses!!) {
                if (!common!!.isStringEmpty(license.license_no)) {
                    temp = license.license_no
                    break
                }
            }
            temp
        } else {
            ""
        }

        // Each branch maps SM_RX to SecureMessagingSearchPage, LAB_RX to CreateLabRxSearchActivity
        // and IMAGE_RX to CreateImageRxSearchActivity. Staff users always get that screen, and
        // every launch returns to onActivityResult.
        if (Constants.USER_TYPE === Constants.USER.STAFF) {
            var intent: Intent = Intent(context, SecureMessagingSearchPage::class.java)
            if (openRx === Constants.OPEN_RX.LAB_RX) intent =
                Intent(context, CreateLabRxSearchActivity::class.java) else if (openRx === Constants.OPEN_RX.IMAGE_RX) intent =
                Intent(context, CreateImageRxSearchActivity::class.java)
            intent.putExtra(Constants.INTENT_KEY.KEY_IS_LAB_RX, openRx)
            startActivityForResult(
                intent,
                Constants.REQUEST_CODE.REQUEST_CREATE_MESSAGE
            )
        } else if (common!!.isPharmacistOrLabOrImageUser(Constants.USER_TYPE)) {
            // Only a pharmacist without a licence number is sent to the settings screen. Lab and
            // image users go straight to the search screen.
            if (common!!.isStringEmpty(licenceNo) && (Constants.USER_TYPE === Constants.USER.PHARMACIST)) {
                val intent: Intent = Intent(context, SecureRxSettingDataActivity::class.java)
                intent.putExtra(Constants.INTENT_KEY.KEY_IS_LAB_RX, openRx)
                startActivityForResult(
                    intent,
                    Constants.REQUEST_CODE.REQUEST_CREATE_MESSAGE
                )
            } else {
                var intent: Intent = Intent(context, SecureMessagingSearchPage::class.java)
                if (openRx === Constants.OPEN_RX.LAB_RX) intent =
                    Intent(context, CreateLabRxSearchActivity::class.java) else if (openRx === Constants.OPEN_RX.IMAGE_RX) intent =
                    Intent(context, CreateImageRxSearchActivity::class.java)
                intent.putExtra(Constants.INTENT_KEY.KEY_IS_LAB_RX, openRx)
                startActivityForResult(
                    intent,
                    Constants.REQUEST_CODE.REQUEST_CREATE_MESSAGE
                )
            }
        } else if (Constants.USER_TYPE === Constants.USER.PROVIDER) {
            // A provider gets the search screen with a licence number, a signature and a
            // specialization id above 0, and either specialization id 9 or a non-empty NPI.
            // Otherwise the provider is sent to the settings screen. Other user types open
            // nothing.
            if (
                (item?.specializations?.id == 9L) &&
                !common!!.isStringEmpty(licenceNo) &&
                (item?.specializations?.id!! > 0) &&
                !common!!.isStringEmpty(item?.rxInfo?.signature)
            ) {
                var intent: Intent = Intent(context, SecureMessagingSearchPage::class.java)
                if (openRx === Constants.OPEN_RX.LAB_RX) intent =
                    Intent(context, CreateLabRxSearchActivity::class.java) else if (openRx === Constants.OPEN_RX.IMAGE_RX) intent =
                    Intent(context, CreateImageRxSearchActivity::class.java)
                intent.putExtra(Constants.INTENT_KEY.KEY_IS_LAB_RX, openRx)
                startActivityForResult(
                    intent,
                    Constants.REQUEST_CODE.REQUEST_CREATE_MESSAGE
                )
            } else if (!common!!.isStringEmpty(item?.rxInfo?.npi) && !common!!.isStringEmpty(licenceNo)
                && ((item?.specializations?.id ?: 0L) > 0) &&
                !common!!.isStringEmpty(item?.rxInfo?.signature)
            ) {
                var intent: Intent = Intent(context, SecureMessagingSearchPage::class.java)
                if (openRx === Constants.OPEN_RX.LAB_RX) intent =
                    Intent(context, CreateLabRxSearchActivity::class.java) else if (openRx === Constants.OPEN_RX.IMAGE_RX) intent =
                    Intent(context, CreateImageRxSearchActivity::class.java)
                intent.putExtra(Constants.INTENT_KEY.KEY_IS_LAB_RX, openRx)
                startActivityForResult(
                    intent,
                    Constants.REQUEST_CODE.REQUEST_CREATE_MESSAGE
                )
            } else {
                val intent: Intent = Intent(context, SecureRxSettingDataActivity::class.java)
                intent.putExtra(Constants.INTENT_KEY.KEY_IS_LAB_RX, openRx)
                startActivityForResult(
                    intent,
                    Constants.REQUEST_CODE.REQUEST_CREATE_MESSAGE
                )
            }
        }
    }

    /**
     * Inflates the search menu without its add item and wires the SearchView to this fragment's
     * listeners. It also loads the local search fragment into flThreadContent, which stays hidden
     * until the search icon is tapped.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        AzLog.logI(TAG, "==onCreateOptionsMenu==")
        inflater.inflate(R.menu.menu_search_view, menu)
        menu.removeItem(R.id.action_add)
        searchView = menu.findItem(R.id.action_search).actionView as SearchView
        // Back and the toolbar's Collapse close the search through its menu item, and reach no
        // other handler here: collapsing it leaves the search as hideSearchFragment does.
        menu.findItem(R.id.action_search).setOnActionExpandListener(object : MenuItem.OnActionExpandListener {
            override fun onMenuItemActionExpand(item: MenuItem): Boolean = true
            override fun onMenuItemActionCollapse(item: MenuItem): Boolean {
                searchView?.clearFocus()
                hideSearchFragment()
                return true
            }
        })
        // Shows a search action on the keyboard and stops the fullscreen extracted editor in
        // landscape.
        searchView?.imeOptions = (EditorInfo.IME_ACTION_SEARCH or EditorInfo.IME_FLAG_NO_EXTRACT_UI)
        // Lets the expanded search field take the full toolbar width.
        searchView?.maxWidth = Int.MAX_VALUE
        searchView?.setOnSearchClickListener(this)
        searchView?.setOnQueryTextListener(this)
        searchView?.setOnCloseListener(this)
        val drawable: Drawable? = null
        var searchPlateImg: ImageView? = searchView?.findViewById(R.id.search_button)
        searchPlateImg?.setImageResource(R.drawable.ic_search)
        searchPlateImg?.drawable?.setColorFilter(
            ContextCompat.getColor(requireActivity(), R.color.color_dark_gray),
            PorterDuff.Mode.SRC_ATOP
        )
        searchPlateImg?.setImageDrawable(searchPlateImg.drawable)
        searchAutoComplete = searchView?.findViewById(R.id.search_src_text)
        // Gaining focus reruns the local search with the current text, so results show again after
        // focus comes back.
        searchAutoComplete?.setOnFocusChangeListener(View.OnFocusChangeListener { v1: View?, hasFocus: Boolean ->
            val searchText = searchAutoComplete?.text.toString()
            if (hasFocus) {
                refreshSearchFragment(searchText, false)
            }
        })
        searchAutoComplete?.setTextColor(
            ContextCompat.getColor(
                requireActivity(),
                R.color.msg_txt
            )
        )
        searchAutoComplete?.setHintTextColor(
            ContextCompat.getColor(
                requireActivity(),
                R.color.color_light_gray
            )
        )

        // The local search fragment is created once and reused across menu recreation.
        if (threadSearchFragment == null) {
            threadSearchFragment = ThreadSearchFragment()
        }
        searchView?.clearFocus()
        openSearchFragment(
            threadSearchFragment!!,
            ThreadSearchFragment::class.java.simpleName
        )
        // ivSearchClose keeps the close button so the search modes can swap its icon. Its click
        // goes to the search_close_btn branch of onClick.
        searchPlateImg = searchView?.findViewById(R.id.search_close_btn)
        ivSearchClose = searchPlateImg
        searchPlateImg?.drawable?.setColorFilter(
            ContextCompat.getColor(requireActivity(), R.color.color_dark_gray),
            PorterDuff.Mode.SRC_ATOP
        )
        searchPlateImg?.setImageDrawable(
            if ((searchPlateImg!!.drawable == null)) drawable else searchPlateImg!!.drawable
        )
        searchPlateImg?.setOnClickListener(this)
    }

    /**
     * Empties the child back stack, swaps the fragment into flThreadContent without adding a
     * back-stack entry, then pops the stack immediately. commitAllowingStateLoss lets this run
     * after state is saved without throwing, and any exception is only printed.
     */
    private fun openSearchFragment(fragment: Fragment, tag: String) {
        try {
            searchView?.imeOptions = (EditorInfo.IME_ACTION_SEARCH or EditorInfo.IME_FLAG_NO_EXTRACT_UI)
            val fragmentManager = childFragmentManager
            val count = fragmentManager.backStackEntryCount
            for (i in 0 until count) {
                fragmentManager.popBackStack()
            }
            fragmentTransaction = childFragmentManager.beginTransaction()
            fragmentTransaction?.replace(R.id.flThreadContent, fragment, tag)
            fragmentTransaction?.commitAllowingStateLoss()
            childFragmentManager.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
            if (searchView != null) searchView!!.clearFocus()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Opens a thread by id from the database. An id of 0 or less, or a host that is not
     * MainActivity, does nothing. A missing thread still opens with an empty model's title, type
     * and status.
     */
    fun goToThreadConversation(threadId: Long) {
        if ((activity is MainActivity) && (threadId > 0)) {
            var threadModel: ThreadModel? = ThreadModel()
            if (threadModel!!.thread_id < 1) {
                threadModel = DBThreadUtility.getSelf()!!.getThreadModelFromId(null, threadId)
                if (threadModel == null) {
                    threadModel = ThreadModel()
                }
            }
            (activity as MainActivity).setThreadId(0)
            try {
                // The bus stays unregistered while the conversation is open and is registered
                // again in onActivityResult.
                if (eventBusHandler != null)
                    eventBusHandler!!.unregister(this)
                val intent: Intent = Intent(activity, ThreadConversionActivity::class.java)
                intent.putExtra(Constants.INTENT_KEY.KEY_THREAD_TITLE, threadModel!!.thread_name)
                intent.putExtra(Constants.INTENT_KEY.KEY_THREAD_ID, threadId)
                intent.putExtra(Constants.INTENT_KEY.KEY_THREAD_TYPE, threadModel!!.threadTypeEnum?.ordinal)
                intent.putExtra(Constants.INTENT_KEY.KEY_THREAD_STATUS, threadModel!!.status)
                startActivityForResult(
                    intent,
                    Constants.REQUEST_CODE.REQUEST_MESSAGE_VIEW
                )
            } catch (e: Exception) {
                common!!.showExceptionLog(e)
            }
        }
    }

    /**
     * Closes the search in two steps. While the text field has focus, one call only clears the
     * text and the focus, and the next call restores the list screen.
     */
    fun hideSearchFragment() {
        if (searchAutoComplete!!.isFocused) {
            searchAutoComplete?.setText("")
            if (searchView != null) searchView!!.clearFocus()
            return
        }
        // Leaving online mode also runs onClose to bring back the filter icon, the FAB and the
        // bottom bar.
        if (isSearchOnline) {
            isSearchOnline = false
            onClose()
        }

        (activity as MainActivity).navigationUtils!!.showBottomBar()
        hideAzView(binding.flThreadContent)
        hideAzView(binding.btnSearchOnline)
        searchView?.clearFocus()
        searchView?.setQuery("", false)
        searchView?.onActionViewCollapsed()
        // Clears the flag set by onItemClick.
        if (threadUtility != null && threadUtility!!.isRefreshMainList)
            threadUtility?.isRefreshMainList = false
        isFilter = false
        if (searchView != null) searchView!!.isIconified = true
    }

    private fun onFilterTypeClicked() {
        mThreadViewModel.getThreadListDataFromDB()
    }

    /**
     * Hides the keyboard. In online mode it clicks the close button, whose handler reruns the
     * online search with the current text. Returning true stops the SearchView's default submit.
     */
    override fun onQueryTextSubmit(query: String?): Boolean {
        searchView?.clearFocus()
        if (isSearchOnline) {
            ivSearchClose?.performClick()
        }
        return true
    }

    override fun onQueryTextChange(newText: String): Boolean {
        // The online search text is updated before any throttle check, so the online button always
        // uses the newest text.
        strSearchOnline = newText
        if (activity != null) activity!!.window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        // A change counts only if the field is empty or has more than 2 characters and differs
        // from newSearchedText, trimmed and ignoring case. For example, "ab" is ignored; "abc"
        // counts; "ABC " typed right after "abc" is skipped as a repeat.
        if ((newText.isEmpty()) || ((newText.length > 2) && !newSearchedText.equals(
                newText.trim(),
                ignoreCase = true
            ))
        ) {
            newSearchedText = newText
            // The filter bar is hidden during a search. The !! throws if no filter exists.
            if (threadUtility?.threadFilter?.isFilterViewShown!!) {
                threadUtility?.threadFilter?.hideFilterView()
            }
            // This throttles the search rather than debouncing it. The first qualifying change
            // records the time, on the Handler's own clock, and posts one check 300 ms later.
            // Later changes inside that window only overwrite newSearchedText, so the posted
            // runnable searches with the latest text.
            if (!isQueryTextChanged) {
                searchQueryChangedDateTime = SystemClock.uptimeMillis()
                isQueryTextChanged = true
                Handler().postDelayed({
                    val delayTime =
                        SystemClock.uptimeMillis() - searchQueryChangedDateTime
                    isQueryTextChanged = false
                    // The posted runnable runs on the Handler of the thread that created it and
                    // searches only if the search fragment exists.
                    if ((threadSearchFragment != null) && (delayTime >= SEARCH_ELAPSED_TIME)) {
                        refreshSearchFragment(newSearchedText, false)
                    }
                }, SEARCH_ELAPSED_TIME.toLong())
            }
        }
        // Returning false leaves the SearchView's own text handling unchanged.
        return false
    }

    /**
     * Restores the list-mode toolbar: the filter navigation icon, the FAB, the address book icon
     * and the bottom bar, with the keyboard back to pan mode. Returning false keeps the
     * SearchView's default close, which clears and collapses the field.
     */
    override fun onClose(): Boolean {
        if (activity is MainActivity) {
            if (mainActivity != null) {
                mainActivity!!.getToolbar()?.setNavigationIcon(R.drawable.ic_nav_filter)
                mainActivity!!.setFloatingButtonVisibility(true)
                mainActivity!!.addressBookImageView?.let { showAzView(it) }
                mainActivity!!.navigationUtils?.showBottomBar()
            }
            activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        }
        return false
    }

    override fun onClick(view: View?) {
        when (view!!.id) {
            // Retry shows the loader and calls syncThreadList directly, not the refresh listener,
            // whose loader check would otherwise block it.
            R.id.btnRetry -> {
                setRetryViewVisibility(false)
                showAzView(binding.pbMainThreadList)
                syncThreadList()
            }
            // Opening the search: the local search is shown, the FAB and address book icon hide,
            // and the online button shows only when online. The menu goes back to ALL with the
            // dropdown selection matched, and either the filter bar closes or the adapter is made
            // sure.
            R.id.action_search -> {
                isSearchOnline = false
                openSearchFragment(
                    threadSearchFragment!!,
                    ThreadSearchFragment::class.java.simpleName
                )
                mainActivity?.setFloatingButtonVisibility(false)
                mainActivity?.addressBookImageView?.let { hideAzView(it) }
                showAzView(binding.flThreadContent)
                hideAzView(binding.fabGoToBottom)
                ivSearchClose?.setImageResource(R.drawable.ic_search_cancel)
                if (common!!.isOnline(false))
                    showAzView(binding.btnSearchOnline)
                if (threadUtility?.selectedMenu != ThreadUtility.THREAD_MENU.ALL) {
                    threadUtility?.selectedMenu = (ThreadUtility.THREAD_MENU.ALL)
                    if ((popupWindowRVAdapter != null))
                        popupWindowRVAdapter?.selected = threadUtility?.selectedMenu?.ordinal ?: 0
                }

                if (threadUtility?.threadFilter != null && threadUtility!!.threadFilter!!.isFilterViewShown) {
                    if ((threadUtility != null))
                        threadUtility!!.threadFilter?.toggleFilterView()
                } else {
                    setupAdapter()
                }
                if (popupWindow != null && popupWindow!!.isShowing) {
                    popupWindow!!.dismiss()
                }

                isFilter = true
                (activity as MainActivity).navigationUtils!!.hideBottomTabBar()
                mainActivity?.getToolbar()?.navigationIcon = null
            }
            // The online search needs a connection and more than 2 characters; "ab" shows a
            // validation toast instead. On success the navigation icon becomes a close icon and
            // the close button turns into a search button.
            R.id.btnSearchOnline -> {
                if (common!!.isOnline(true)) {
                    if (strSearchOnline.length > 2) {
                        hideAzView(binding.btnSearchOnline)
                        isSearchOnline = true
                        if (mainActivity != null) {
                            mainActivity!!.getToolbar()?.setNavigationIcon(R.drawable.icon_close)
                        }
                        ivSearchClose?.setImageResource(R.drawable.ic_search_txt)
                        if (threadSearchOnlineFragment == null) {
                            threadSearchOnlineFragment = ThreadSearchOnlineFragment()
                        }
                        openSearchFragment(
                            threadSearchOnlineFragment!!,
                            ThreadSearchOnlineFragment::class.java.simpleName
                        )
                        if (!common!!.isStringEmpty(strSearchOnline) && threadSearchOnlineFragment != null) {
                            refreshSearchOnlineFragment(strSearchOnline, false)
                        }
                    } else {
                        AppMethods.toastTablet(
                            activity as Context?,
                            activity?.resources?.getString(R.string.msg_validation_thread_search)
                        )
                    }
                } else {
                    // When offline, the fragment stays in local mode.
                    isSearchOnline = false
                }
            }
            R.id.search_close_btn -> {
                // In online mode the close button searches again with the current text. In local
                // mode it closes the search.
                if (isSearchOnline && (threadSearchFragment != null) && (searchAutoComplete != null)) {
                    if (strSearchOnline.length > 2) {
                        refreshSearchOnlineFragment(strSearchOnline, false)
                    } else {
                        AppMethods.toastTablet(
                            activity as Context?,
                            activity?.resources?.getString(R.string.msg_validation_thread_search)
                        )
                    }
                } else {
                    hideSearchFragment()
                }
            }
            R.id.fabGoToBottom -> {
                // The tag comes from the scroll listener: 1 scrolls to the last thread and 0 to
                // the top.
                scrollDownLast(binding.fabGoToBottom.tag as Int == 1)
                hideAzView(binding.fabGoToBottom)
            }
        }
    }

    /**
     * Only an OOM_ACTION event, matched ignoring case, updates the OOM banner.
     */
    override fun onMessageReceive(context: Context, intent: Intent) {
        if (intent.hasExtra(Constants.KEY_EVENT_TYPE)) {
            val action: String = common!!.getStringValue(intent.getStringExtra(Constants.KEY_EVENT_TYPE))
            if (action.equals(Constants.NOTIFICATION_MESSAGE_TYPE.OOM_ACTION, ignoreCase = true)) {
                updateOOMView()
            }
        }
    }

    override fun onHeaderLeftClick() {}
    override fun onHeaderTitleClick() {}
    /**
     * Handles the header shortcuts. The bus is unregistered first and is registered again when a
     * launched screen returns or the payment dialog shows.
     */
    override fun onHeaderRightClick(view: View) {
        if (eventBusHandler != null)
            eventBusHandler!!.unregister(this)

        if (activity == null || requireActivity().isFinishing) return
        when (view.id) {
            R.id.llQuickReferralContainer -> {
                val key = AppPreference.PREF_KEY.PAY_QUICKREFERRAL
                // A paid feature opens only when its stored payment setting equals PAYMENT_DONE's
                // ordinal written as text. Otherwise the payment dialog shows instead.
                if (AppPreference.getPaymentSettingPreference(ApplicationClass.getSelf(), key)
                        .equals(
                            "" + Constants.APP_PAYMENT_SETTING_PACKAGE.PAYMENT_DONE.ordinal,
                            true
                        )
                ) {
                    val referralIntent: Intent =
                        Intent(activity, QuickReferralActivity::class.java)
                    startActivityForResult(
                        referralIntent,
                        Constants.REQUEST_CODE.REQUEST_CREATE_MESSAGE
                    )
                } else {
                    showPaymentSettingDialog(view, "Quick Referral")
                }
            }

            // These three views all open the new conversation screen with the main-thread
            // call-screen marker.
            R.id.fabIcon,
            R.id.llConversionContainer,
            R.id.rlFabAppt -> {
                val intent: Intent = Intent(activity, CreateConversationActivity::class.java)
                intent.putExtra(
                    Constants.INTENT_KEY.CALL_SCREEN,
                    Constants.INTENT_KEY.CALL_SCREEN_MAIN_THREAD
                )
                startActivityForResult(
                    intent,
                    Constants.REQUEST_CODE.REQUEST_CREATE_MESSAGE
                )
            }

            R.id.llSecureMessagingRx -> {
                val key = AppPreference.PREF_KEY.PAY_MESSAGERX
                if (AppPreference.getPaymentSettingPreference(ApplicationClass.getSelf(), key)
                        .equals(
                            "" + Constants.APP_PAYMENT_SETTING_PACKAGE.PAYMENT_DONE.ordinal,
                            true
                        )
                ) {
                    redirectToRxPage(Constants.OPEN_RX.SM_RX)
                } else {
                    showPaymentSettingDialog(view, "Secure Message Rx")
                }
            }

            R.id.llLabRx -> {
                val key = AppPreference.PREF_KEY.PAY_LABRX
                if (AppPreference.getPaymentSettingPreference(ApplicationClass.getSelf(), key)
                        .equals(
                            "" + Constants.APP_PAYMENT_SETTING_PACKAGE.PAYMENT_DONE.ordinal,
                            true
                        )
                ) {
                    redirectToRxPage(Constants.OPEN_RX.LAB_RX)
                } else {
                    showPaymentSettingDialog(view, "Lab OrderRx")
                }
            }

            R.id.llImageRx -> {
                val key = AppPreference.PREF_KEY.PAY_IMAGERX
                if (AppPreference.getPaymentSettingPreference(ApplicationClass.getSelf(), key)
                        .equals(
                            "" + Constants.APP_PAYMENT_SETTING_PACKAGE.PAYMENT_DONE.ordinal,
                            true
                        )
                ) {
                    redirectToRxPage(Constants.OPEN_RX.IMAGE_RX)
                } else {
                    showPaymentSettingDialog(view, "Image OrderRx")
                }
            }

            R.id.llTelePharmaContainer -> {
                val key = AppPreference.PREF_KEY.PAY_TELEPHARMACY
                if (AppPreference.getPaymentSettingPreference(ApplicationClass.getSelf(), key)
                        .equals(
                            "" + Constants.APP_PAYMENT_SETTING_PACKAGE.PAYMENT_DONE.ordinal,
                            true
                        )
                ) {
                    val webIntent: Intent = Intent(activity, WebDetailActivity::class.java)
                    // In this branch the id is neither llGetConsultContainer nor
                    // llCollaborateContainer, so the URL ends in "&type=telepharmacy". The page
                    // title comes from view.tag, which must be a String or the cast throws.
                    val finalUrl: String =
                        Constants.URL.consultUrl + common!!.getUserIdAuthKeyAppendUrl(true) + (if (view.id != R.id.llGetConsultContainer)
                            ("&type=" + ((if ((view.id != R.id.llCollaborateContainer))
                                "telepharmacy"
                            else
                                "peerappointment")))
                        else "")
                    webIntent.putExtra(Constants.INTENT_KEY.KEY_WEB_URL, finalUrl)
                    webIntent.putExtra(Constants.INTENT_KEY.KEY_WEB_TITLE, view.tag as String)
                    startActivityForResult(
                        webIntent,
                        Constants.REQUEST_CODE.REQUEST_CREATE_MESSAGE
                    )
                } else {
                    showPaymentSettingDialog(view, "Telepharmacy")
                }
            }

            R.id.llGetConsultContainer -> {
                val key = AppPreference.PREF_KEY.PAY_GETACONSULT
                if (AppPreference.getPaymentSettingPreference(ApplicationClass.getSelf(), key)
                        .equals(
                            "" + Constants.APP_PAYMENT_SETTING_PACKAGE.PAYMENT_DONE.ordinal,
                            true
                        )
                ) {
                    val webIntent: Intent = Intent(activity, WebDetailActivity::class.java)
                    // Here the id is llGetConsultContainer, so the URL gets no type suffix.
                    val finalUrl: String =
                        Constants.URL.consultUrl + common!!.getUserIdAuthKeyAppendUrl(true) + (if (view.id != R.id.llGetConsultContainer)
                            ("&type=" + ((if ((view.id != R.id.llCollaborateContainer))
                                "telepharmacy"
                            else
                                "peerappointment")))
                        else "")
                    webIntent.putExtra(Constants.INTENT_KEY.KEY_WEB_URL, finalUrl)
                    webIntent.putExtra(Constants.INTENT_KEY.KEY_WEB_TITLE, view.tag as String)
                    startActivityForResult(
                        webIntent,
                        Constants.REQUEST_CODE.REQUEST_CREATE_MESSAGE
                    )
                } else {
                    showPaymentSettingDialog(view, "Get A Consult")
                }
            }

            R.id.llCollaborateContainer -> {
                val key = AppPreference.PREF_KEY.PAY_COLLABORATIVE
                if (AppPreference.getPaymentSettingPreference(ApplicationClass.getSelf(), key)
                        .equals(
                            "" + Constants.APP_PAYMENT_SETTING_PACKAGE.PAYMENT_DONE.ordinal,
                            true
                        )
                ) {
                    val webIntent: Intent = Intent(activity, WebDetailActivity::class.java)
                    // Here the id is llCollaborateContainer, so the URL ends in
                    // "&type=peerappointment".
                    val finalUrl: String =
                        Constants.URL.consultUrl + common!!.getUserIdAuthKeyAppendUrl(true) + (if (view.id != R.id.llGetConsultContainer)
                            ("&type=" + ((if ((view.id != R.id.llCollaborateContainer))
                                "telepharmacy"
                            else
                                "peerappointment")))
                        else "")
                    webIntent.putExtra(Constants.INTENT_KEY.KEY_WEB_URL, finalUrl)
                    webIntent.putExtra(Constants.INTENT_KEY.KEY_WEB_TITLE, view.tag as String)
                    startActivityForResult(
                        webIntent,
                        Constants.REQUEST_CODE.REQUEST_CREATE_MESSAGE
                    )
                } else {
                    showPaymentSettingDialog(view, "Collaborate")
                }
            }
        }
    }

    /**
     * The list is disabled while the FAB menu is open.
     */
    override fun onFabClick(isOpenFabMenu: Boolean) {
        binding.rvThread.isEnabled = !isOpenFabMenu
    }

    /**
     * Runs only while the list is idle and the host is MainActivity. With a row view and the hint
     * not seen, both hint preferences are set and the search and row hints show. With a row view
     * after the hint was seen, only the acknowledgement is set and the row hint shows. With no row
     * view and the hint not seen, only the search hint shows.
     */
    override fun onHintDisplay(v: View?) {
        if (activity == null) return
        val iDisplayHint: Boolean =
            AppPreference.getBooleanPref(requireActivity(), AppPreference.PREF_HINT, AppPreference.PREF_KEY.WT_THREADLIST)
        if ((activity is MainActivity))
            if (binding.rvThread.scrollState == RecyclerView.SCROLL_STATE_IDLE) {
                if ((v != null) && !iDisplayHint) {
                    AppPreference.setHintPageValue(
                        requireActivity(),
                        AppPreference.PREF_KEY.WT_THREADLIST,
                        true
                    )
                    AppPreference.setHintPageValue(
                        requireActivity(),
                        AppPreference.PREF_KEY.WT_THREADLIST_ACK,
                        true
                    )

                    if (mainActivity != null) {
                        mainActivity!!.setThreadHintDisplay(searchView, v)
                    }
                } else if ((v != null)) {
                    AppPreference.setHintPageValue(
                        requireActivity(),
                        AppPreference.PREF_KEY.WT_THREADLIST_ACK,
                        true
                    )

                    if (mainActivity != null) {
                        mainActivity!!.setThreadHintDisplay(null, v)
                    }
                } else if (!iDisplayHint) {
                    AppPreference.setHintPageValue(
                        requireActivity(),
                        AppPreference.PREF_KEY.WT_THREADLIST,
                        true
                    )

                    if (mainActivity != null) {
                        mainActivity!!.setThreadHintDisplay(searchView, null)
                    }
                }
            }
    }

    /**
     * Each toggle closes the status popup and clears the chosen statuses. Opening refreshes the
     * unread counts, and closing reloads the list.
     */
    override fun onFilterViewToggle(isVisible: Boolean) {
        if (popupStatusWindow != null && popupStatusWindow!!.isShowing) {
            popupStatusWindow?.dismiss()
        }
        threadUtility?.threadFilter?.removeAllThreadStatus()
        if (isVisible) {
            threadUtility?.updateFilterTypeUnreadCount()
        } else {
            onFilterTypeClicked()
        }
    }

    /**
     * Any change to the type selection reloads the list. The arguments are not used here.
     */
    override fun onFilterItemClicked(isSelected: Boolean, position: Int, selectedList: MutableList<Int>) {
        if (popupStatusWindow != null && popupStatusWindow!!.isShowing) {
            popupStatusWindow?.dismiss()
        }
        onFilterTypeClicked()
    }

    override fun onFilterArrowClicked(threadTypeData: ThreadTypeData) {
        // The arrow does nothing when no thread type is selected, or when the clicked type is not
        // among the selected ones.
        if ((if ((threadUtility?.threadFilter?.selectedList?.size ?: 0) > 0) false else true)) return
        if (
            (threadUtility?.threadFilter?.selectedList?.contains(threadTypeData.threadType?.threadTypeId) ?: false)
        ) {
            showFilterStatusDropdown(threadUtility!!.threadFilter?.filterView!! as View, threadTypeData)
        }
    }

    /**
     * Loads older threads. The cursor comes from the stored load-more sync record or, without one,
     * from the oldest local thread that has a sent message. The request map is sent through the
     * view model, and a custom event records it.
     */
    override fun onLoadMoreClick(view: View, holder: ThreadFooterViewHolder) {
        AzLog.logD(TAG, "-onLoadMoreClick-")
        if (isLoadMoreCalled) {
            AzLog.logD(TAG, "-onLoadMoreClick--isLoadMoreCalled--running--")
            return
        }
        mThreadFooterViewHolder = holder
        // isLoadMoreCalled is set before the request so that a second tap or the scroll listener
        // cannot send a duplicate.
        if (common!!.isOnline(true) && !isLoadMoreCalled) {
            isLoadMoreCalled = true
            startStopLoadMoreOnlineThread(true)
            var syncDate: String? = ""
            var tSyncID: String? = ""
            var threadModelObj: ThreadModel? = null
            val syncId: String = "load_more_thread-" + Constants.URL.threadList

            // The sync record is keyed by "load_more_thread-" plus the thread list endpoint.
            var syncAPIModel: SyncAPIModel? = SyncUtility.getSelf().getCopySyncAPIModel(null, syncId)
            if (syncAPIModel != null) {
                AzLog.logD(TAG, "--DB-LOAD_MORE-THREAD--$syncId")
                tSyncID = syncAPIModel.syncId.toString() + ""
                syncDate = "" + syncAPIModel.syncAPI_LastUpdate
                AzLog.logD(
                    TAG,
                    "db_data--thread--loadmore-syncId-$tSyncID \n -syncDate-$syncDate"
                )
            } else {
                AzLog.logD(TAG, "xxxxx-v114--PREF-LOAD_MORE-THREAD--$syncId")
            }

            // The fallback loop runs only while syncDate is empty. For example, with 3 threads
            // where the last has no sent message but the middle one has send_date D and message_id
            // 57, the cursor becomes D and "57".
            if (common!!.isStringEmpty(syncDate) || common!!.isStringEmpty(tSyncID)) {
                val monarchyList: RealmResults<ThreadModel>? =
                    DBThreadUtility.getSelf()!!.getThreadListForLoadMore(null)
                if ((monarchyList?.size ?: 0) > 0) {
                    AzLog.logD(TAG, "--DB-ThreadModel-LOAD_MORE-THREAD--$syncId")
                    // Walk back from the last thread until one has a sent message
                    var i: Int = (monarchyList?.size ?: 0) - 1
                    while (syncDate?.isEmpty() == true && i >= 0) {
                        threadModelObj = (monarchyList?.get(i))
                        // A thread counts only if its last message has both a non-empty send date
                        // and a message id above 0.
                        if ((threadModelObj?.thread_Message?.send_date?.let { common!!.isStringEmpty(it) } == false && ((threadModelObj?.thread_Message?.message_id ?: 0L) > 0))) {
                            syncDate = threadModelObj?.thread_Message?.send_date ?: ""
                            tSyncID = "" + (threadModelObj?.thread_Message?.message_id ?: 0L)
                        }
                        i--
                    }
                }
            }
            // If no cursor was found, sync_date and t_sync_id go out as empty strings together
            // with the fixed page sizes.
            val map: MutableMap<String, Any?> = HashMap()
            val flag: String = Constants.API_REQUEST_FLAG.LAST_UPDATE
            map["sync_date"] = syncDate ?: ""
            map["t_sync_id"] = tSyncID ?: ""
            map["max_count"] = Constants.REQUEST_LOAD_MORE_THREAD_COUNT
            map["flag"] = flag
            map["message_count"] = Constants.REQUEST_LOAD_MORE_THREAD_MESSAGES_COUNT
            mThreadViewModel.loadMoreThreadList(
                map,
                Constants.REQUEST_QUEUE_TAG.SYNC_BOTTOM_LOAD_MORE_THREAD_LIST
            )
            val tags: String = ("LOADMORE" + " #" + "SYNC_DATE :" + syncDate
                    + "#" + "T_SYNC_ID :" + tSyncID + "#" + "FLAG:" + flag)
            common!!.setCrashlyticsCustomEvent("thread_list_api", Constants.USER_TYPE?.name, tags)
        }
    }

    override fun onLoadMoreLongClick(view: View, holder: ThreadFooterViewHolder): Boolean {
        return false
    }

    /**
     * Clears the filter data in ThreadUtility, makes sure the adapter exists, and then asks for
     * the first database result.
     */
    private fun getFirstTimeThreadListFromDB() {
        threadUtility?.cleaAllData()
        setupAdapter()
        mThreadViewModel.getThreadListDataFromDB()
    }

    /**
     * These accessors let other code swap the Monarchy instance and the ThreadModel LiveData and
     * observer used by this fragment.
     */
    fun getMonarchy(): Monarchy {
        return monarchy
    }

    fun setMonarchy(monarchy: Monarchy) {
        this.monarchy = monarchy
    }

    fun getChanges(): LiveData<Monarchy.ManagedChangeSet<ThreadModel>>? {
        return changes
    }

    fun setChanges(changes: LiveData<Monarchy.ManagedChangeSet<ThreadModel>>?) {
        this.changes = changes
    }

    fun getObserver(): Observer<Monarchy.ManagedChangeSet<ThreadModel>> {
        return observer
    }

    fun setObserver(observer: Observer<Monarchy.ManagedChangeSet<ThreadModel>>) {
        this.observer = observer
    }

    /**
     * Hiding the loader also makes sure the adapter exists, so the list is in place once loading
     * ends.
     */
    fun showHideLoader(visible: Boolean) {
        common!!.setViewHideShow(binding.pbMainThreadList, visible)
        if (!visible) {
            setupAdapter()
        }
    }

    /**
     * These accessors expose the SyncAPIModel LiveData and observer that onDestroyView detaches.
     */
    fun getChangesSyncAPIModel(): LiveData<Monarchy.ManagedChangeSet<SyncAPIModel>>? {
        return changesSyncAPIModel
    }

    fun setChangesSyncAPIModel(changesSyncAPIModel: LiveData<Monarchy.ManagedChangeSet<SyncAPIModel>>?) {
        this.changesSyncAPIModel = changesSyncAPIModel
    }

    fun getObserverSyncAPIModel(): Observer<Monarchy.ManagedChangeSet<SyncAPIModel>> {
        return observerSyncAPIModel
    }

    fun setObserverSyncAPIModel(observerSyncAPIModel: Observer<Monarchy.ManagedChangeSet<SyncAPIModel>>) {
        this.observerSyncAPIModel = observerSyncAPIModel
    }

    /**
     * Shows the OOM banner when the user data sync details say OOM is enabled for the current user
     * id, with false when the details are missing. A tap on it opens the settings screen.
     */
    fun updateOOMView() {
        val usersDataSyncDetails = ApplicationClass.getSelf()?.getUsersDataSyncDetails()
        val isViewVisible = (usersDataSyncDetails?.isOOMEnable((Constants.USER_ID?.toLong())) ?: false)
        if (::binding.isInitialized) {
            showHideAzView(binding.rlOOMEnabled, isViewVisible)
            safeClick(binding.rlOOMEnabled) {
                startActivity(Intent(activity, SettingFragmentActivity::class.java))
            }
        }

    }

    override fun onResume() {
        super.onResume()
        if (::binding.isInitialized) {
            updateOOMView()
        }
    }

    /**
     * Setting loadThreadAPI means the first database delivery after coming back starts a fresh
     * sync. The spinner is stopped so it is not left showing.
     */
    override fun onPause() {
        super.onPause()
        loadThreadAPI = true
        dismissSwipe()
    }

    /**
     * Shows the vertical empty-view image only in portrait. Showing popups are dismissed because
     * their positions were worked out for the old layout.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            hideAzView(binding.layoutEmptyView.imgEmptyVerticalMsg)
        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            showAzView(binding.layoutEmptyView.imgEmptyVerticalMsg)
        }

        if (popupWindow != null && popupWindow!!.isShowing) {
            popupWindow?.dismiss()
        }
        if (popupStatusWindow != null && popupStatusWindow!!.isShowing) {
            popupStatusWindow?.dismiss()
        }
    }

    /**
     * Both observers are removed before super.onDestroyView, so change sets stop arriving before
     * the view is torn down.
     */
    override fun onDestroyView() {
        if (changes != null) {
            changes!!.removeObserver(observer)
        }
        if (changesSyncAPIModel != null) {
            changesSyncAPIModel!!.removeObserver(observerSyncAPIModel)
        }
        if (mainThreadListBindAdapter != null) {
            mainThreadListBindAdapter!!.notifyDataSetChanged()
        }
        super.onDestroyView()
    }

    /**
     * Opens the tapped thread. The bus stays unregistered while the conversation is open. A null
     * row, or an exception such as a missing thread type in the ordinal !!, registers the bus
     * again, so events keep arriving.
     */
    override fun onItemClick(view: View, holder: ThreadListHolder) {
        try {
            if (eventBusHandler != null) eventBusHandler!!.unregister(
                this
            )
            var threadModel: ThreadModel? = null
            if ((mainThreadListBindAdapter != null) && (mainThreadListBindAdapter != null)) {
                threadModel =
                    mainThreadListBindAdapter?.getItem(holder.layoutPosition)
            }
            if (threadModel == null) {
                AzLog.logD(TAG, "Null Thread Selected")
                eventBusHandler?.register(this)
                return
            }
            // Sets the isRefreshMainList flag in ThreadUtility, which hideSearchFragment clears.
            if ((threadUtility != null)) threadUtility!!.isRefreshMainList = true
            AzLog.logD(
                TAG, "Click on thread_id = " + (threadModel.thread_id) + " \n threadTypeId = " +
                        threadModel.threadType?.threadTypeId
            )
            val intent: Intent = Intent(activity, ThreadConversionActivity::class.java)
            intent.putExtra(Constants.INTENT_KEY.KEY_THREAD_TITLE, threadModel?.thread_name)
            intent.putExtra(Constants.INTENT_KEY.KEY_THREAD_ID, threadModel?.thread_id)
            intent.putExtra(Constants.INTENT_KEY.KEY_THREAD_TYPE, threadModel?.threadType?.ordinal!!)
            intent.putExtra(Constants.INTENT_KEY.KEY_THREAD_STATUS, threadModel?.status)
            startActivityForResult(
                intent,
                Constants.REQUEST_CODE.REQUEST_MESSAGE_VIEW
            )
        } catch (e: Exception) {
            eventBusHandler?.register(this)
            common!!.showExceptionLog(e)
        }
    }

    override fun onLongClick(view: View, holder: ThreadListHolder): Boolean {
        return false
    }
}
