/*
 * Runs the address book screen for three kinds of host activity. It shows a tabbed view pager of
 * per-category contact fragments chosen by the user type, a search mode that swaps the pager for
 * one sticky-header list, and a bottom selection tray from which the picked contacts can be
 * messaged or called. Search runs as a chain: the first call asks the view model for users, and
 * each update*Search callback refills its result buckets and asks for the next category, first
 * staff users and then groups, until updateGroupSearch posts every bucket to the adapter.
 * Selection lives in addressBookSelectionList, mirrored by type in mapABSelection, and
 * addRemoveToken keeps both lists, the tray counters and the call buttons in step. The host type
 * decides toolbar icons, bottom bar margins and which view the tray animation moves.
 */
package com.pririnia.main.addressbook

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pririnia.ApplicationClass
import com.pririnia.databinding.FragmentAddressBookBinding
import com.pririnia.extensions.hideAzView
import com.pririnia.extensions.showAzView
import com.pririnia.main.addressbook.adapter.ABPagerAdapter
import com.pririnia.main.addressbook.adapter.AddressBookAdapter
import com.pririnia.main.addressbook.adapter.SelectedItemAdapter
import com.pririnia.main.addressbook.model.CustomGroupContactsClass
import com.pririnia.main.addressbook.model.StaffTypeUserData
import com.pririnia.main.addressbook.viewmodel.AddressBookPagerViewModel
import com.pririnia.main.base.BaseFragment
import com.pririnia.main.home.HeaderDropdownAdapter
import com.pririnia.main.home.MainActivity
import com.pririnia.main.interfaces.OnHintDisplayListener
import com.pririnia.main.interfaces.SelectionDialogCloseListener
import com.pririnia.main.interfaces.click.OnMoreInfoClickListener
import com.pririnia.main.interfaces.click.OnMultipleSelectionClickListener
import com.pririnia.main.user.UserModel
import com.pririnia.utils.AppPreference
import com.pririnia.utils.AzLog
import com.pririnia.utils.Common
import com.pririnia.utils.Constants
import com.pririnia.view.recyclerview.OnItemClickListener
import com.pririnia.view.recyclerview.stickyrecycleview.StickyRecyclerHeadersTouchListener
import android.app.Activity
import android.content.Intent
import android.content.res.Configuration
import androidx.appcompat.app.AppCompatActivity
import com.pririnia.R
import com.pririnia.main.thread.ThreadConversionActivity
import com.pririnia.main.thread.ThreadUtility
import com.pririnia.main.thread.createconversation.CreateConversationActivity
import com.pririnia.main.thread.threadmodel.ThreadModel
import com.pririnia.realm.ModelProvider
import com.pririnia.realm.persistence.RealmManager
import com.pririnia.utils.AppMethods
import io.realm.RealmResults
import android.animation.Animator
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.ViewAnimationUtils
import android.view.inputmethod.EditorInfo
import androidx.core.content.ContextCompat
import com.pririnia.main.addressbook.AddressBookItemMenu.AB_OPTION_MENU
import com.pririnia.main.addressbook.AddressBookItemMenu.OnAddressBookItemMenuListener
import com.pririnia.main.addressbook.AddressBookUtility.SEARCH_HEADER
import com.pririnia.view.CustomTextView
import com.pririnia.view.recyclerview.stickyrecycleview.StickyRecyclerHeadersTouchListener.OnHeaderClickListener
import android.animation.AnimatorListenerAdapter
import android.util.TypedValue
import android.widget.RelativeLayout
import com.pririnia.view.recyclerview.CustomRecyclerView
import java.util.ArrayList
import java.util.Objects
import android.os.Build
import android.view.Gravity
import android.view.ViewGroup.LayoutParams
import android.widget.TextView
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.widget.PopupWindowCompat
import com.pririnia.databinding.PopupwindowLvBinding
import com.pririnia.main.addressbook.AddressBookUtility.TAB_PATIENT
import com.pririnia.main.addressbook.AddressBookUtility.TAB_PROVIDER
import androidx.fragment.app.FragmentTransaction
import androidx.fragment.app.FragmentActivity
import android.content.Context
import android.os.Parcelable
import com.pririnia.extensions.showHideAzView
import com.pririnia.main.videochat.CallingLogClass
import com.pririnia.main.videochat.VideoCallProcess
import com.pririnia.view.recyclerview.stickyrecycleview.StickyRecyclerHeadersAdapter
import com.pririnia.view.recyclerview.stickyrecycleview.StickyRecyclerHeadersDecoration

/**
 * Implements the listener interfaces of its own search view, list adapters, item menu and
 * selection tray. Every callback below therefore works on the same selection list, search buckets
 * and tray views of one instance, so a change to shared state in one callback is seen by all the
 * others.
 */
open class AddressBookPagerFragment : BaseFragment(), View.OnClickListener, SearchView.OnCloseListener,
    SearchView.OnQueryTextListener, StickyRecyclerHeadersTouchListener.OnHeaderClickListener,
    View.OnFocusChangeListener, SelectionDialogCloseListener,
    OnItemClickListener<RecyclerView.ViewHolder>, OnMultipleSelectionClickListener,
    OnMoreInfoClickListener<AddressBookAdapter.ABViewHolder>, AddressBookItemMenu.OnAddressBookItemMenuListener,
    OnHintDisplayListener {

    companion object {
        /**
         * Creates the fragment with its location selection argument
         */
        fun newInstance(): AddressBookPagerFragment {
            // This overload always turns location selection on. Callers that need it off must use
            // the overload that takes the flag, which writes the same argument key.
            val args = Bundle()
            args.putBoolean(Constants.INTENT_KEY.IS_LOCATION_SELECTION, true)
            val fragment = AddressBookPagerFragment()
            fragment.setArguments(args)
            return fragment
        }

        /**
         * The flag is read back in onCreate. setViewPagerAdapter then hands it to the Groups and
         * Organization tab fragments, but not to the Users tabs.
         */
        fun newInstance(isLocationSelection: Boolean): AddressBookPagerFragment {
            val args = Bundle()
            args.putBoolean(Constants.INTENT_KEY.IS_LOCATION_SELECTION, isLocationSelection)
            val fragment = AddressBookPagerFragment()
            fragment.setArguments(args)
            return fragment
        }
    }

    // Region : Private Variables
    private lateinit var binding: FragmentAddressBookBinding
    /**
     * Set only in onCreateOptionsMenu, and only when the search item's action view really is a
     * SearchView. Until then it is null, and isSearchIconified, setTitleVisibility and
     * manageToolbarIcon each treat a null view differently, so check each use before relying on
     * it.
     */
    var searchView: SearchView? = null
    private var TAG = AddressBookPagerFragment::class.java.simpleName
    private var popupWindow: PopupWindow? = null
    /**
     * Per-category search result buckets. The update*Search callbacks clear and refill them, and
     * setAdapterDataList hands them together to the adapter. Item menus find a tapped row by
     * indexOf in the matching bucket, so a row's index is its position within its own category,
     * not within the whole list.
     */
    private val searchCustomContactDataList = ArrayList<UserModel>()
    private val searchPatientDataList = ArrayList<UserModel>()
    private val searchOfficeProviderDataList = ArrayList<UserModel>()
    private val searchOfficePharmacistDataList = ArrayList<UserModel>()
    private val searchOfficeLabTechniciansDataList = ArrayList<UserModel>()
    private val searchOfficeImagingTechniciansDataList = ArrayList<UserModel>()
    private val searchOfficeStaffDataList = ArrayList<UserModel>()
    private val searchStaffTypeDataList = ArrayList<StaffTypeUserData>()
    private val searchCustomGroupClass = ArrayList<CustomGroupContactsClass>()
    private var addressBookPagerViewModel: AddressBookPagerViewModel? = null
    private var tabFragmentNameArray: Array<String>? = null
    private var pagerAdapter: ABPagerAdapter? = null
    /**
     * Filled by setViewPagerAdapter in tab order, so viewPager.currentItem can index it directly
     * in getViewPagerFragment and getViewPagerRecycleView.
     */
    private val tabFragemntList = ArrayList<BaseFragment>()
    /**
     * Written only through the isMultiSelectionEnabled setter, which keeps the two in step.
     * Adapters receive it through setSelectionMode, and hideShowSelectionDialog refuses to open
     * the tray while it is SINGLE_CHOICE.
     */
    private var selectedMode: Constants.CHOICE_MODE = Constants.CHOICE_MODE.SINGLE_CHOICE
    private var mainActivity: MainActivity? = null
    private var mViewAddressBookActivity: ViewAddressBookActivity? = null
    private var ivSearchClose: ImageView? = null
    private var searchAutoComplete: SearchView.SearchAutoComplete? = null
    /**
     * True while the selection tray is expanded. hideShowSelectionDialog flips it, and
     * showDropdown and onBackPressed check it so they close the tray before doing anything else.
     */
    var isShow = false
    private var addressBookItemUtils: AddressBookItemUtils? = null
    /**
     * Set once in onCreate from the payment preference. When true, a patient row in the item menu
     * gets every AB_OPTION_MENU value instead of the reduced set.
     */
    private var isPayPhoneCall = false
    /**
     * Cleared only in onCreate. The toast about selecting more than four contacts therefore
     * appears at most once for each creation of the fragment.
     */
    private var isToastDisplayed = false
    private var selectedAdapter: SelectedItemAdapter? = null
    /**
     * Holds the selected items grouped by the simple class name of each object, so all UserModel
     * picks sit under "UserModel". It is created lazily on the first add, and a key is dropped
     * once its list empties.
     */
    private var mapABSelection: MutableMap<String, MutableList<Any>>? = null
    /**
     * The JvmName annotations give the property's accessors other JVM names, so they don't clash
     * with the explicit setMultiSelectionEnabled and isMultiSelectionEnabled functions declared
     * further down.
     */
    var isMultiSelectionEnabled: Boolean = false
        @JvmName("multiSelectionEnabledValue") get
        /**
         * Writing the flag also switches selectedMode: true gives MULTI_CHOICE and false gives
         * SINGLE_CHOICE.
         */
        @JvmName("setMultiSelectionEnabledValue") set(mode) {
            field = mode
            selectedMode = if (mode) Constants.CHOICE_MODE.MULTI_CHOICE else Constants.CHOICE_MODE.SINGLE_CHOICE
        }
    /**
     * abDataSelectionFromList : for passing data which is selected from  list (temp)
     * addressBookSelectionList : for storing data which is really for selection
     */
    private var abDataSelectionFromList: ArrayList<Any>? = null
    /**
     * Holds the adapter behind the search list. Whichever runs first creates it:
     * setAddressSearchPostData or one of the two setAddressBookAdapter overloads. Later calls
     * reuse the same instance.
     */
    private var addressBookAdapter: AddressBookAdapter? = null
    /**
     * The support panel's content view, looked up on each setABSupportView call. onBackPressed
     * checks whether it is showing so it can close the panel before anything else.
     */
    private var content: ViewGroup? = null
    private var addressBookUtility: AddressBookUtility? = null
    private var isLocationSelection: Boolean = false
    /**
     * The ordered list of current selections. It is given to SelectedItemAdapter through setData
     * and sent as a whole to CreateConversationActivity. addRemoveToken adds and removes entries,
     * and removeSelectionBottomView clears it.
     */
    val addressBookSelectionList: ArrayList<Any> = ArrayList()
    private var bottomSheetUserViewPager  : BottomSheetUserViewPager ? = null
    private var popupWindowRVAdapter: HeaderDropdownAdapter? = null
    private var abItemMenu: AddressBookItemMenu? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without setHasOptionsMenu the framework never calls onCreateOptionsMenu, so searchView
        // would stay null.
        setHasOptionsMenu(true)
        setMenuVisibility(true)
        setCommon(Common.getSelf())
        // Compares the stored preference string, ignoring case, with the ordinal of PAYMENT_DONE
        // written as text.
        isPayPhoneCall = AppPreference.getPaymentSettingPreference(
            ApplicationClass.getSelf(),
            AppPreference.PREF_KEY.PAY_PHONECALL
        )
            .equals("" + Constants.APP_PAYMENT_SETTING_PACKAGE.PAYMENT_DONE.ordinal, ignoreCase = true)
        isToastDisplayed = false
        addressBookUtility = AddressBookUtility()
        addressBookItemUtils = AddressBookItemUtils.getSelf()
        // If the arguments or the key are missing, the flag falls back to false.
        isLocationSelection = arguments?.getBoolean(Constants.INTENT_KEY.IS_LOCATION_SELECTION) ?: false
        // At most one of the two cached host references is set. Under AddressBookFragmentActivity
        // both stay null, so that host is checked with "is" at every use instead.
        if (activity is MainActivity) {
            mainActivity = activity as MainActivity
        }
        if (activity is ViewAddressBookActivity) {
            mViewAddressBookActivity = activity as ViewAddressBookActivity
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding =
            FragmentAddressBookBinding.inflate(inflater, container, false)
        return binding.root
    }

    @SuppressLint("RestrictedApi")
    override fun init(view: View) {
        // The view model gets this fragment through passFragment before any search can run.
        addressBookPagerViewModel = AddressBookPagerViewModel()
        addressBookPagerViewModel?.passFragment(this)
        abItemMenu = AddressBookItemMenu(context ?: ApplicationClass.getAppContext())
        // Each RecyclerView gets its own LinearLayoutManager, because one layout manager instance
        // can't be attached to two RecyclerViews.
        var layoutManager: LinearLayoutManager? = LinearLayoutManager(context)
        binding.rvAddressBook.layoutManager = layoutManager
        layoutManager = LinearLayoutManager(context)
        binding.popupSelectedConv.rvSearchSelected.layoutManager = layoutManager
        binding.popupSelectedConv.rvSearchSelected.setDividerDecoration()
        showAzView(binding.popupSelectedConv.rvSearchSelected)
        showAzView(binding.popupSelectedConv.tvSearchClear)
        hideAzView(binding.popupSelectedConv.imgSearchMenu)
        // The tray container is given half the screen height. The hideBottomView call below then
        // pushes it down by about that amount, so the tray starts off-screen.
        binding.popupSelectedConv.llpopupmaiview.layoutParams =
            LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                common.getScreenHeight(activity!!) / 2
            )
        // Inside AddressBookFragmentActivity the screen starts in multi-selection, hides the
        // selected-menu row and removes the bottom margin. Other hosts start in single choice,
        // offset the bar by the action bar height and hide the retry view.
        if (activity is AddressBookFragmentActivity) {
            setMultiSelectionEnabled(true)
            hideAzView(binding.rvSelectedBottomMenu)
            // Falls back to a fixed header height while the header has not been measured yet
            hideBottomView((common.getScreenHeight(activity!!) / 2) - (if (binding.popupSelectedConv.rvselectedheader.height == 0) 120 else binding.popupSelectedConv.rvselectedheader.height))
            adjustBottomBar(false)
        } else {
            hideBottomView(common.getScreenHeight(activity!!) / 2)
            adjustBottomBar(true)
            setRetryViewVisibility(false)
        }
    }

    /**
     * Every tray control and the retry button share onClick, which tells them apart by view id.
     */
    override fun setListener() {
        abItemMenu?.setOnAddressBookItemMenuListener(this)
        binding.layoutMainMenu.setOnClickListener(this)
        binding.popupSelectedConv.imgSearchMenu.setOnClickListener(this)
        binding.popupSelectedConv.rvselectedheader.setOnClickListener(this)
        binding.popupSelectedConv.tvSearchClear.setOnClickListener(this)
        binding.rvSelectedBottomMenu.setOnClickListener(this)
        binding.llAddressBookDialogUp.setOnClickListener(this)
        binding.imgSearchSelectedAudio.setOnClickListener(this)
        binding.imgSearchSelectedVideo.setOnClickListener(this)
        binding.imgSearchSelectedMessage.setOnClickListener(this)
        binding.layoutRetry.btnRetry.setOnClickListener(this)
        binding.rvAddressBook.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            var oldState = 0
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
            }

            // Any scroll state change hides the keyboard. Under MainActivity the bottom tab bar
            // comes back when a scroll settles while search is collapsed. A scroll that starts
            // from idle hides it: IDLE to DRAGGING hides the bar, and DRAGGING to IDLE shows it
            // again. oldState only advances under MainActivity.
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (searchView != null) {
                    common.hideKeyboard(
                        activity ?: ApplicationClass.getAppContext(),
                        searchView!!
                    )
                }
                if (activity is MainActivity) {
                    if (newState == RecyclerView.SCROLL_STATE_IDLE && oldState != RecyclerView.SCROLL_STATE_IDLE && searchView != null && searchView?.isIconified == true) {
                        (activity as MainActivity).getNavigationUtils().showBottomBar()
                    } else if (oldState == RecyclerView.SCROLL_STATE_IDLE) {
                        (activity as MainActivity).getNavigationUtils().hideBottomTabBar()
                    }
                    oldState = newState
                }
            }
        })
    }

    /**
     * Builds the tabs before setting the subtitle, because setSubTitle reads
     * viewPager.currentItem. AddressBookProcess gets the activity as its listener, and the first
     * address book sync starts only when the device is online.
     */
    override fun process() {
        AzLog.logD(TAG, "Process")
        setViewPagerAdapter()
        ApplicationClass.getSelf().setIsFromDeepLink(false)
        setAddressBookTitle()
        val addressBookProcess = AddressBookProcess.getSelf(activity!!)
        addressBookProcess.setListener(activity)
        if (common.isOnline(false)) {
            addressBookProcess.firstSyncAddressBook(false)
        }
        // The current configuration is replayed into onConfigurationChanged, which here only
        // forwards to super.
        if (activity?.resources?.configuration != null) {
            onConfigurationChanged(activity?.resources?.configuration!!)
        }
    }



    override fun onClick(v: View?) {
        when (v?.id) {
            // All five views toggle the selection tray, but only while multi-selection is on.
            // Otherwise the tap is ignored.
            R.id.llAddressBookDialogUp, R.id.rvSelectedBottomMenu, R.id.rvselectedheader, R.id.layoutMainMenu, R.id.imgSearchMenu -> {
                if (selectedMode == Constants.CHOICE_MODE.MULTI_CHOICE || isMultiSelectionEnabled()) {
                    hideShowSelectionDialog()
                }
            }
            // Removes every selection, which also turns multi-selection off, then rebinds the
            // adapter of the current tab.
            R.id.tvSearchClear -> {
                if (selectedMode == Constants.CHOICE_MODE.MULTI_CHOICE || isMultiSelectionEnabled()) {
                    removeSelectionBottomView()
                    setAddressBookAdapter()
                }
            }

            // When exactly one UserModel is selected, an existing small message thread with that
            // user is reopened. Any other selection, or no matching thread, opens
            // CreateConversationActivity with the whole selection list.
            R.id.imgSearchSelectedMessage -> {
                if(addressBookSelectionList.size==1&&addressBookSelectionList[0] is UserModel){
                    val selectedUser = addressBookSelectionList[0] as UserModel

                    val threadQuery = RealmManager.self.realmInstance.where(ThreadModel::class.java)
                    // For a patient with a positive parent_id, threads are looked up by the
                    // parent's id. For example, parent_id 42 finds threads whose participants
                    // include user 42. A null or zero parent_id keeps the patient's own user_id.
                    var user_id = selectedUser.user_id
                    if (selectedUser.userType == Constants.USER.PATIENT) {
                        user_id = if ((selectedUser.parent_id ?: 0L) > 0L) selectedUser.parent_id else selectedUser.user_id
                    }
                    // The query keeps message-type threads that include the chosen participant and
                    // have a non-null thread_Message.
                    threadQuery.equalTo("participants.user_id", user_id)
                    threadQuery.equalTo("thread_type_id", ThreadUtility.THREAD_TYPE.MESSAGE.threadTypeId)
                    threadQuery.isNotNull("thread_Message")
                    val threadresult = ModelProvider.get().getAnyList(threadQuery) as RealmResults<ThreadModel>?

                    var selectedThreadItem : ThreadModel? = null;

                    if(threadresult!=null&&threadresult.isNotEmpty()) {
                        // Takes the first thread with fewer than three participants and a positive
                        // thread_id. A thread whose participant list is null counts as having zero
                        // participants.
                        selectedThreadItem = threadresult.firstOrNull {
                            val participantsModels = it.participants
                            val total = (participantsModels?.size ?: 0)
                            total < 3 && it.thread_id > 0
                        }
                    }

                    // A missing thread, or a thread_id of zero or less, falls through to creating
                    // a new conversation.
                    if((selectedThreadItem?.thread_id?:0)>0){
                        val intent = Intent(context, ThreadConversionActivity::class.java)
                        intent.putExtra(Constants.INTENT_KEY.KEY_THREAD_ID, selectedThreadItem?.thread_id)
                        (context as Activity).startActivityForResult(intent, Constants.REQUEST_CODE.REQUEST_CODE_SEND_MESSAGE)

                    }else{
                        val messageListIntent = Intent(activity,
                            CreateConversationActivity::class.java)
                        // FLAG_ACTIVITY_SINGLE_TOP reuses CreateConversationActivity if it is
                        // already at the top of the task instead of stacking a second copy.
                        messageListIntent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
                        messageListIntent.putExtra(Constants.INTENT_KEY.KEY_SELECTED_LIST, addressBookSelectionList);
                        startActivity(messageListIntent)
                    }
                }else {
                    val messageListIntent = Intent(activity,
                        CreateConversationActivity::class.java)
                    messageListIntent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
                    messageListIntent.putExtra(Constants.INTENT_KEY.KEY_SELECTED_LIST, addressBookSelectionList);
                    startActivity(messageListIntent)
                }
            }

            // Builds a comma-joined receiver string. A UserModel with no handle is sent by email.
            // Every entry, including types that add nothing, gets a trailing comma, which the
            // substring later removes: [a, b] gives "a,b," and then "a,b".
            R.id.imgSearchSelectedVideo -> {
                val receiverPririniaNames = StringBuilder("");
                for (user in addressBookSelectionList) {
                    if (user is UserModel) {
                        val userModel = user
                        receiverPririniaNames.append(if (common.isStringEmptyOrNull(userModel.pririnia_handle)) userModel.email else userModel.pririnia_handle)
                    } else if (user is StaffTypeUserData) {
                        val staffTypeUserData = user
                        receiverPririniaNames.append(staffTypeUserData.pririnia_handle ?: "")
                    }
                    receiverPririniaNames.append(",")
                }
                // The split list is used only to test whether the logged-in user's own handle is
                // among the receivers. If it is, a toast is shown and no call starts.
                val pririniaHandleArray = (receiverPririniaNames.toString().substring(0,receiverPririniaNames.length-1)).split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                var items = ArrayList(listOf(*pririniaHandleArray))

                var loginData = ApplicationClass.self.loginData
                var pririniaId = loginData?.pririnia_handle

                if (items.contains(pririniaId)){
                    AppMethods.toastTablet(activity,activity?.getString(R.string.place_self_call))
                } else{
                    startGroupCall(Constants.CALL_TYPE.VIDEO, receiverPririniaNames.toString().substring(0, receiverPririniaNames.length - 1))
                }
            }

            // Builds the same receiver string as the video branch, but starts the audio call
            // without checking for a self-call.
            R.id.imgSearchSelectedAudio -> {
                val receiverPririniaHandle = StringBuilder("");
                for (user in addressBookSelectionList) {
                    if (user is UserModel) {
                        val userModel = user
                        receiverPririniaHandle.append(if (common.isStringEmptyOrNull(userModel.pririnia_handle)) userModel.email else userModel.pririnia_handle)
                    } else if (user is StaffTypeUserData) {
                        val staffTypeUserData = user
                        receiverPririniaHandle.append(staffTypeUserData.pririnia_handle ?: "")
                    }
                    receiverPririniaHandle.append(",")
                }
                startGroupCall(Constants.CALL_TYPE.AUDIO, receiverPririniaHandle.toString().substring(0, receiverPririniaHandle.length - 1))
            }

            R.id.action_search -> {
                if (mViewAddressBookActivity != null && mViewAddressBookActivity!!.ivAddressBookSupport != null) {
                    mViewAddressBookActivity!!.ivAddressBookSupport!!.hideAzView()
                }
                // Any open tab dropdown is closed before search begins.
                dismissMenuWindow()
                // If the bottom sheet exists and is showing, this click only hides it. Otherwise
                // search is set up.
                if (bottomSheetUserViewPager != null && bottomSheetUserViewPager!!.isVisible) {
                    hideMoreInfoWindow()
                } else {
                    if (mainActivity != null) {
                        mainActivity!!.setFloatingButtonVisibility(false)
                    }
                    setTitleVisibility()
                    val actionBar = (activity as AppCompatActivity?)!!.supportActionBar
                    actionBar?.setDisplayHomeAsUpEnabled(false)
                    // Inside AddressBookFragmentActivity the toolbar gets a back icon. Inside
                    // MainActivity its bottom tab bar is hidden.
                    if (activity is AddressBookFragmentActivity) {
                        (activity as AddressBookFragmentActivity).toolbar.setNavigationIcon(R.drawable.icon_back)
                    } else if (activity is MainActivity) {
                        (activity as MainActivity).getNavigationUtils().hideBottomTabBar()
                        adjustBottomBar(false)
                    }
                    // An empty string takes the short branch of searchAddressBook, which only
                    // resets the adapter's search text over the buckets it already has.
                    searchAddressBook("")
                }
            }

            // After onSearchClose, the toolbar titles and the support icon that search had hidden
            // are shown again in whichever host is present.
            R.id.search_close_btn -> {
                onSearchClose()
                if (mainActivity != null) {
                    if (mainActivity!!.layoutToolbarTitle != null) {
                        mainActivity!!.layoutToolbarTitle!!.showAzView()
                    }
                }
                if (mViewAddressBookActivity != null) {
                    if (mViewAddressBookActivity!!.llToolbarTitle != null) {
                        mViewAddressBookActivity!!.llToolbarTitle!!.showAzView()
                    }
                    if (mViewAddressBookActivity!!.ivAddressBookSupport != null) {
                        mViewAddressBookActivity!!.ivAddressBookSupport!!.showAzView()
                    }
                }
            }

            // The retry view hides when the device is online and stays visible when it is offline.
            // setRetryViewVisibility also hides it whenever the adapter already holds rows.
            R.id.btnRetry -> if (common.isOnline(true)) {
                setRetryViewVisibility(false)
            } else {
                setRetryViewVisibility(true)
            }
            else -> {
            }
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

    }

    /**
     * Returning true tells SearchView the close was handled, so its default clearing and
     * collapsing is skipped. Only the support icon is shown again.
     */
    override fun onClose(): Boolean {
        if (mViewAddressBookActivity?.ivAddressBookSupport != null) {
            mViewAddressBookActivity!!.ivAddressBookSupport!!.showAzView()
        }
        return true
    }

    /**
     * Submitting only drops focus, because results already update on every text change.
     */
    override fun onQueryTextSubmit(query: String?): Boolean {
        searchView?.clearFocus()
        return true
    }

    /**
     * Any edit asks to close the user info bottom sheet when it is not hidden or was never
     * created, then reruns the search. Returning false leaves SearchView's own handling in place.
     */
    override fun onQueryTextChange(newText: String?): Boolean {
        if (bottomSheetUserViewPager == null || !bottomSheetUserViewPager!!.isHidden) {
            hideMoreInfoWindow()
        }
        addressBookAdapter?.searchText = newText
        searchAddressBook(newText ?: "")
        return false
    }

    /**
     * A tray item's close button lands here. A null item is ignored, and anything else goes to
     * performActionOnClose.
     */
    override fun onCloseClick(itemData: Any?) {
        var dataIsNull = 0
        if (itemData == null) {
            dataIsNull++
        }
        if (dataIsNull == 0) {
            performActionOnClose(itemData!!)
        }
    }

    /**
     * Menu option handling is left to AddressBookItemMenu. If the menu was never created, the
     * click is reported as not handled.
     */
    override fun onItemMenuOptionClicked(view: View, popupWindow: PopupWindow?, selectionFromList: List<Any>?, selected: Int): Boolean {
        return abItemMenu?.performMenuOptionSelected(this, view, popupWindow, selectionFromList, selected) ?: false
    }

    /**
     * Forwards to the parent fragment. The cast in getAddressBookPagerFragment requires that
     * parent to be an AddressBookPagerFragment.
     */
    override fun onMoreInfoClick(viewHolder: AddressBookAdapter.ABViewHolder) {
        getAddressBookPagerFragment().manageSlideUpView(viewHolder)
    }

    /**
     * Adapter checkbox toggles go through addRemoveToken, the same path that keeps the selection
     * list, the type map and the tray in step.
     */
    override fun onItemClick(itemData: Any, isAdd: Boolean) {
        addRemoveToken(itemData, isAdd, true)
    }

    override fun onItemClick(view: View, holder: RecyclerView.ViewHolder) {
        // The item is read from the adapter at the holder's layout position. A null item, or a
        // type not matched below, makes the tap do nothing.
        val item = addressBookAdapter?.getItem(holder.layoutPosition)
        when (view.id) {
            R.id.cardABItemContainer -> {

                // Row taps do nothing when the host is AddressBookFragmentActivity. Selection
                // there is done through the profile views handled further down.
                if (activity !is AddressBookFragmentActivity) {
                    // In multi-selection, a tap goes straight to abItemMenu.performMoreClick.
                    // Otherwise a popup item menu is shown for the row. Both get the category
                    // bucket and the item's index within it.
                    if (isMultiSelectionEnabled()) {

                        if (item is UserModel) {

                            // Users without a searchHeader are looked up in the provider bucket,
                            // so such a user who is not in that bucket gets index -1.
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

                            // indexOf gives -1 when this staff type entry is not in the current
                            // search bucket.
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

                                when {
                                    // The menu is chosen from top to bottom. A temp user gets
                                    // MESSAGE only. A patient viewer gets MESSAGE and MORE. With
                                    // pay phone call on, a patient row gets every option. Every
                                    // other case gets VIDEO, MESSAGE and MORE.
                                    item.userType == Constants.USER.TEMP -> {
                                        arrayOf(AB_OPTION_MENU.MESSAGE)
                                    }
                                    Constants.USER_TYPE == Constants.USER.PATIENT -> {
                                        arrayOf(AB_OPTION_MENU.MESSAGE, AB_OPTION_MENU.MORE)
                                    }
                                    else -> {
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

                                when (Constants.USER_TYPE) {
                                    // Staff type rows offer only MESSAGE to a patient viewer, and
                                    // VIDEO plus MESSAGE to everyone else.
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
                            // Custom contact groups are message-only for every user type.
                            val staffTypeDataListIndex = searchCustomGroupClass.indexOf(
                                item
                            )
                            abItemMenu?.showItemMenu(
                                holder.itemView,
                                context?.resources?.getDimensionPixelOffset(R.dimen.activity_horizontal_margin)
                                        ?: 0,
                                searchCustomGroupClass,
                                staffTypeDataListIndex,
                                arrayOf(AB_OPTION_MENU.MESSAGE)
                            )
                        }
                    }
                }

            }

            // Tapping the avatar, name or type icon switches on multi-selection if needed, then
            // asks the adapter to toggle selection at that row.
            R.id.tvUserProfile, R.id.ivUserProfile, R.id.ivUserType -> {
                if (!isMultiSelectionEnabled()) {
                    setMultiSelectionEnabled(true)
                }
                addressBookAdapter?.setItemSelection(holder.layoutPosition)
            }

        }

    }

    /**
     * A null search view counts as collapsed.
     */
    val isSearchIconified: Boolean
        get() = searchView?.isIconified ?: true

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_search_view, menu)
        // The add action from the shared search menu resource is removed for this screen.
        menu.removeItem(R.id.action_add)
        val searchItem = menu.findItem(R.id.action_search)
        if (searchItem.actionView is SearchView)
            searchView = searchItem.actionView as SearchView
        // These IME options are replaced further down with IME_ACTION_SEARCH, which is the value
        // the keyboard ends up with.
        searchView?.imeOptions = EditorInfo.IME_FLAG_NO_EXTRACT_UI or EditorInfo.IME_ACTION_DONE
        searchView?.maxWidth = Integer.MAX_VALUE
        // Expanding, closing and typing in the search view are all reported to this fragment.
        searchView?.setOnSearchClickListener(this)
        searchView?.setOnCloseListener(this)
        searchView?.setOnQueryTextListener(this)
        val searchIcon = searchView?.findViewById<ImageView>(R.id.search_button)
        searchIcon?.setImageResource(R.drawable.ic_search)
        common.setImageTint(searchIcon, R.color.color_dark_gray)

        // The text box and close button are the appcompat SearchView's internal views, found by
        // their framework ids.
        searchAutoComplete = searchView?.findViewById(R.id.search_src_text)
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
        // Setting a new listener replaces SearchView's own close handling, so closing goes through
        // onClick and onSearchClose instead.
        ivSearchClose?.setOnClickListener(this)
        searchItem.isVisible = true

        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The home button is consumed for every host. In MainActivity it toggles the support
            // panel, and in ViewAddressBookActivity it acts as back. Any other menu item returns
            // false so the activity can handle it.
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
        return false
    }

    /**
     * The close button shows the cancel icon while the text box has focus and the plain close icon
     * otherwise. It is re-tinted after each swap.
     */
    override fun onFocusChange(view: View, isFocus: Boolean) {
        ivSearchClose?.setImageResource(
            if (isFocus) R.drawable.ic_search_cancel
            else R.drawable.icon_close
        )
        common.setImageTint(ivSearchClose, R.color.color_dark_gray)
    }

    /**
     * Toggles the support panel with a circular reveal centred at the root view's left and top.
     * The radius is the root's diagonal: a 1080 × 1920 root gives about 2202 px. Hiding shrinks to
     * zero and hides the views when the animation ends. Showing grows from zero and shows the
     * views at once.
     */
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
            val anim = ViewAnimationUtils.createCircularReveal(
                content, abSupportRootView?.left
                    ?: 0, abSupportRootView?.top ?: 0, finalRadius.toFloat(), 0f
            )
            // The listener is added after start(), and it still receives onAnimationEnd when the
            // shrink finishes.
            anim.start()

            //Add Listeners
            anim.addListener(
                object : Animator.AnimatorListener {

                    override fun onAnimationStart(animation: Animator) {
                    }

                    // The views are hidden only at the end, so the shrinking reveal stays visible
                    // while it runs. The status bar colour is reset at the same moment.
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
            // The panel name comes from the support record, lowercased and then capitalised, so
            // "ANNA" shows as "Anna".
            val abSupportData = AddressBookUtility().getAddressBookSupportData()

            //Set text
            abSupportRootView?.findViewById<CustomTextView>(R.id.tvABSupportName)
                ?.setText(common.setCapitalizeFirstChar(abSupportData.first_name?.lowercase()))


            //Show action
            val finalRadius = Math.hypot(
                abSupportRootView?.width?.toDouble() ?: 0.toDouble(), abSupportRootView?.height?.toDouble()
                    ?: 0.toDouble()
            )
                .toInt()
            abSupportRootView?.let {
                ViewAnimationUtils.createCircularReveal(
                    content, it.left, it.top, 0f, finalRadius.toFloat()
                ).start()
            }

            //Add Listeners
            content?.showAzView()
            abSupportViewBG?.showAzView()
            // Tapping the dimmed background calls this method again, which takes the hide branch.
            abSupportViewBG?.setOnClickListener {
                setABSupportView()
            }
            abSupportRootView?.findViewById<View>(R.id.rlABSupportMsg)?.setOnClickListener {
                // The message row sends straight to the support record through
                // AddressBookItemUtils.
                AddressBookItemUtils.getSelf().sendMessage(context ?: ApplicationClass.appContext, abSupportData)
            }

            //Change status bar color
            common.setStatusBarColor(activity, R.color.primary_accent)

        }

    }

    fun setMultiSelectionEnabled(mode: Boolean) {
        isMultiSelectionEnabled = mode
    }

    fun isMultiSelectionEnabled(): Boolean = isMultiSelectionEnabled

    /**
     * Slides the tray to translationY = scrolly over 300 ms and gives the header fully rounded
     * corners. MainActivity and ViewAddressBookActivity move the popup container, and any other
     * host moves the whole bottom layout.
     */
    private fun hideBottomView(scrolly: Int) {

        val view = if (activity is MainActivity) {
            binding.popupSelectedConv.rvselectedheader.setBackgroundResource(R.drawable.rounded_corner_blue)
            binding.popupSelectedConv.llpopupmaiview
        } else if (activity is ViewAddressBookActivity) {
            binding.popupSelectedConv.rvselectedheader.setBackgroundResource(R.drawable.rounded_corner_blue)
            binding.popupSelectedConv.llpopupmaiview
        } else {
            binding.popupSelectedConv.rvselectedheader.setBackgroundResource(R.drawable.rounded_corner_blue)
            binding.rlLayoutBottom

        }
        view?.animate()?.setDuration(300)?.translationY(scrolly.toFloat())
            ?.setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationStart(animation: Animator) {
                    super.onAnimationStart(animation)
                    common.showHideViewAnimation(binding.popupSelectedConv.tvSearchClear)
                }

                // After the slide, the popup body is hidden and the clear button shown. When
                // nothing is selected, the bottom bar and the selected-menu row are hidden too.
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    binding.layoutMainMenu.hideAzView()
                    binding.popupSelectedConv.llpopupmaiview.hideAzView()
                    binding.popupSelectedConv.tvSearchClear.showAzView()
                    if (addressBookSelectionList.size == 0) {
                        binding.rlLayoutBottom.hideAzView()
                        binding.rvSelectedBottomMenu.hideAzView()
                    }

                }
            })?.start()
    }

    /**
     * Use to Animate the View vertically from bottom to top
     */
    private fun showBottomView(scrolly: Int) {
        // Lifts the view by scrolly px with a negative translation and gives the header only
        // rounded top corners.
        val view =
            if (activity is MainActivity) {
                binding.popupSelectedConv.rvselectedheader.setBackgroundResource(R.drawable.rounded_corner_top_left_right_blue)
                binding.popupSelectedConv.llpopupmaiview
            } else if (activity is ViewAddressBookActivity) {
                binding.popupSelectedConv.rvselectedheader.setBackgroundResource(R.drawable.rounded_corner_top_left_right_blue)
                binding.popupSelectedConv.llpopupmaiview
            } else {
                binding.popupSelectedConv.rvselectedheader.setBackgroundResource(R.drawable.rounded_corner_top_left_right_blue)
                binding.rlLayoutBottom
            }
        view?.animate()?.setDuration(300)?.translationY(-scrolly.toFloat())
            ?.setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationStart(animation: Animator) {
                    super.onAnimationStart(animation)
                    common.showHideViewAnimation(binding.popupSelectedConv.tvSearchClear)
                    // The popup body is made visible at the start, so it can be seen while it
                    // slides up.
                    binding.popupSelectedConv.llpopupmaiview.showAzView()
                }

                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    binding.layoutMainMenu.showAzView()
                    binding.popupSelectedConv.llpopupmaiview.showAzView()
                    binding.popupSelectedConv.tvSearchClear.showAzView()
                }
            })?.start()
    }

    /**
     * Only in MainActivity, and only while the list is not scrolling, the address book hint is
     * marked as shown in preferences before the activity displays it.
     */
    override fun onHintDisplay(view: View?) {
        if (activity is MainActivity) {
            if (binding.rvAddressBook.scrollState == RecyclerView.SCROLL_STATE_IDLE) {
                AppPreference.setHintPageValue(
                    activity
                        ?: ApplicationClass.appContext, AppPreference.PREF_KEY.WT_ADDRESS_BOOK, true)
                (activity as MainActivity).setAddressBookHintDisplay(view)
            }
        }
    }

    /**
     * With the bar shown, the bottom margin is the theme's actionBarSize minus 30 px: a 168 px bar
     * gives 138 px. Otherwise the margin is zero.
     */
    private fun adjustBottomBar(isBottomBarShown: Boolean) {
        val params =
            binding.rlLayoutBottom.layoutParams as RelativeLayout.LayoutParams
        if (isBottomBarShown) {
            val tv = TypedValue()
            Objects.requireNonNull(
                activity
                    ?: ApplicationClass.appContext).theme?.resolveAttribute(android.R.attr.actionBarSize, tv, true)
            val actionBarHeight: Int = resources.getDimensionPixelSize(tv.resourceId)
            params.setMargins(0, 0, 0, actionBarHeight - 30)
        } else {
            params.setMargins(0, 0, 0, 0)
        }
        binding.rlLayoutBottom.layoutParams = params
    }

    fun setRetryViewVisibility(isVisible: Boolean) {
        // If the adapter already holds rows, the retry view is always hidden, whatever isVisible
        // says.
        val listSize = addressBookAdapter?.getData()?.size ?: 0
        if (listSize > 0) {
            binding.layoutRetry.rlRetry.hideAzView()
        } else {
            binding.layoutRetry.rlRetry.visibility = if (!isVisible) View.GONE else View.VISIBLE
        }
    }

    private fun getSelectedMode(): Constants.CHOICE_MODE {
        return selectedMode
    }

    /*
    * Returns the Address Book Pager Fragment Instance
    */
    private fun getAddressBookPagerFragment(): AddressBookPagerFragment {
        // The cast requires this fragment to sit inside a parent AddressBookPagerFragment, and it
        // throws otherwise.
        return (parentFragment) as AddressBookPagerFragment
    }

    private fun getAddressBookAdapter(): AddressBookAdapter? {
        // Creates the adapter lazily with isSearch true, which builds it without attaching it to
        // the RecyclerView.
        if(this.addressBookAdapter==null){
            setAddressBookAdapter(true)
        }
      return this.addressBookAdapter
    }

    private fun getViewPagerRecycleView(): CustomRecyclerView {
        // Reads the binding of the current tab, which therefore has to be an
        // AddressBookPagerFragment.
        return (tabFragemntList[binding.viewPager.currentItem] as AddressBookPagerFragment).binding.rvAddressBook
    }

    /*
    * Returns the current Fragment Instance of Address Book Module
    *
    */
    private fun getViewPagerFragment(): BaseFragment {
        // The current page index is used directly as an index into the tab list.
        return tabFragemntList[binding.viewPager.currentItem]
    }

    /*
     * Clears the selection and hides the bottom selection views
     */
    private fun removeSelectionBottomView() {
        // performActionOnClose runs for each entry while the list still holds it, so each call
        // refreshes the counters. Clearing comes after the loop. Either way the tray views are
        // hidden and multi-selection ends up off.
        if (addressBookSelectionList.size > 0) {
            for (referenceIds in addressBookSelectionList) {
                performActionOnClose(referenceIds)
            }
            addressBookSelectionList.clear()

            if (isShow) {
                hideShowSelectionDialog()
            } else {
                binding.rlLayoutBottom.hideAzView()
                binding.rvSelectedBottomMenu.hideAzView()
            }
        } else {
            binding.rlLayoutBottom.hideAzView()
            binding.rvSelectedBottomMenu.hideAzView()
        }
        setMultiSelectionEnabled(false)
    }

    /**
     * Refreshes the tray adapter, the list adapter and the current tab with the removed item, then
     * recomputes the call buttons. A selection that is still non-empty updates both counters. An
     * empty one toggles the tray and resets the toolbar icon.
     */
    private fun performActionOnClose(userData: Any) {
        selectedAdapter?.notifyDataSetChanged()
        addressBookAdapter?.notifyDataSetChanged()
        pagerAdapter?.getItem(binding.viewPager.currentItem)?.onUpdate(userData)
        setMultiSelectionWindowCallEnabled()
        if (addressBookSelectionList.isNotEmpty()) {
            binding.txtAddressBookSelected.text = addressBookSelectionList.size.toString()
            binding.popupSelectedConv.txtSelected.text = addressBookSelectionList.size.toString() + " " + getString(R.string.selected)
        } else {
            hideShowSelectionDialog()
            manageToolbarIcon()
        }
    }

    /**
     * Rebinds the tray list, then toggles it: the tray opens only when it is closed and the mode
     * is not SINGLE_CHOICE, and closes otherwise. The offset is taken from isShow before the flip.
     */
    fun hideShowSelectionDialog() {
        val popupSearchSelectedRv = binding.popupSelectedConv.rvSearchSelected
        setAddressBookSelectionAdapter(popupSearchSelectedRv)

        // For example, in AddressBookFragmentActivity with a 2000 px screen, a 150 px header and
        // the tray open, it closes to 850 px. In MainActivity with the tray closed,
        // showBottomView(-20) gives translationY 20.
        val marginTop: Int = if (activity is AddressBookFragmentActivity) {
            if (isShow) {
                (getCommon().getScreenHeight(activity!!) / 2) - binding.popupSelectedConv.rvselectedheader.height
            } else {
                0
            }
        } else {
            if (isShow) {
                getCommon().getScreenHeight(activity!!) / 2
            } else {
                -20
            }
        }
        if (!isShow && selectedMode != Constants.CHOICE_MODE.SINGLE_CHOICE) {
            isShow = true
            showBottomView(marginTop)
        } else {
            isShow = false
            hideBottomView(marginTop)
        }
    }

    /**
     * Show dropdown for select fragment to make changes inside them
     */
    fun showDropdown(anchorView: View) {
        // While the tray is open, a tap on the anchor only closes the tray.
        if (isShow)
            hideShowSelectionDialog()
        else
            try {
                // The popup and its adapter are built once and then reused. Building it also
                // refreshes tabFragmentNameArray with the tab titles for the user type and
                // registers the popup with the host.
                if (popupWindow == null) {
                    popupWindow = PopupWindow(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
                    val popupBinding = PopupwindowLvBinding.inflate(LayoutInflater.from(context))
                    popupBinding.rlPopupWindow.setOnClickListener {
                        popupWindow?.dismiss()
                    }
                    val layoutManager = LinearLayoutManager(context)
                    popupBinding.rvPopupwindow.layoutManager = layoutManager
                    popupBinding.rvPopupwindow.setDividerDecoration()
                    popupBinding.rvPopupwindow.setDividerHeight(resources.getDimensionPixelOffset(R.dimen.dim_1))
                    popupWindowRVAdapter = HeaderDropdownAdapter(context ?: ApplicationClass.appContext)
                    val titles = if (Constants.USER_TYPE == Constants.USER.PATIENT) {
                        TAB_PATIENT.getTitles(activity)
                    } else {
                        TAB_PROVIDER.getTitles(activity)
                    }
                    tabFragmentNameArray = titles
                    popupWindowRVAdapter?.setData(arrayOf<String?>(*titles), if (Constants.USER_TYPE == Constants.USER.PATIENT) TAB_PATIENT.getResColor() else TAB_PROVIDER.getResColor())
                    popupBinding.rvPopupwindow.adapter = popupWindowRVAdapter
                    popupWindow?.contentView = popupBinding.root
                    setPopupWindowToActivity()
                }

                // A second tap dismisses a popup that is already showing.
                if (popupWindow != null && popupWindow!!.isShowing) {
                    popupWindow?.dismiss()
                } else {
                    // On API 24 the popup is placed with showAtLocation just under the toolbar.
                    // Other versions use showAsDropDown on the anchor.
                    if (Build.VERSION.SDK_INT == 24) {
                        var coordinates = IntArray(2)
                        if (baseActivity != null || baseActivity?.getToolbarBase() != null) {
                            baseActivity?.getToolbarBase()?.getLocationInWindow(coordinates)
                        } else {
                            AzLog.logI("AddressBookTabFragment", "Extend BaseActivity and call setToolBar method.")
                            return
                        }
                        // The y position is the toolbar's top in the window plus its height, so
                        // the popup starts at the toolbar's bottom edge.
                        popupWindow?.showAtLocation(activity?.window?.decorView, Gravity.NO_GRAVITY, 0, coordinates[1] + (baseActivity?.getToolbarBase()?.height ?: 0))
                    } else {
                        if (popupWindow != null) {
                            PopupWindowCompat.showAsDropDown(popupWindow!!, anchorView, 0, 0, 0)
                        }
                    }
                }

            } catch (e: Exception) {
                getCommon().showExceptionLog(e)
            }
    }

    /**
     * Builds the tab fragments for the user type and attaches them to the view pager and tab layout
     */
    private fun setViewPagerAdapter() {
        // Tabs are added in this order, each with its enum ordinal. Patients get Provider, Groups,
        // Organizations and Others. Everyone else gets Office, Patient, Groups, Organizations and
        // Others. Any exception is only logged.
        try {
            if (Constants.USER_TYPE == Constants.USER.PATIENT) {
                tabFragemntList.add(UsersFragment.newInstance(TAB_PATIENT.PROVIDER.ordinal))
                tabFragemntList.add(GroupsFragment.newInstance(TAB_PATIENT.GROUPS.ordinal, isLocationSelection))
                tabFragemntList.add(OrganizationFragment.newInstance(TAB_PATIENT.ORGANIZATIONS.ordinal, isLocationSelection))
                tabFragemntList.add(UsersFragment.newInstance(TAB_PATIENT.OTHERS.ordinal))
            } else {
                tabFragemntList.add(OrganizationFragment.newInstance(TAB_PROVIDER.OFFICE.ordinal, isLocationSelection))
                tabFragemntList.add(UsersFragment.newInstance(TAB_PROVIDER.PATIENT.ordinal))
                tabFragemntList.add(GroupsFragment.newInstance(TAB_PROVIDER.GROUPS.ordinal, isLocationSelection))
                tabFragemntList.add(OrganizationFragment.newInstance(TAB_PROVIDER.ORGANIZATIONS.ordinal, isLocationSelection))
                tabFragemntList.add(UsersFragment.newInstance(TAB_PROVIDER.OTHERS.ordinal))
            }
            tabFragmentNameArray = if (Constants.USER_TYPE == Constants.USER.PATIENT) {
                TAB_PATIENT.getTitles(activity)
            } else {
                TAB_PROVIDER.getTitles(activity)
            }
            pagerAdapter = ABPagerAdapter(childFragmentManager, tabFragmentNameArray, tabFragemntList)
            binding.viewPager.adapter = pagerAdapter
            // Setting the limit to the tab count keeps every tab fragment created while paging.
            binding.viewPager.offscreenPageLimit = tabFragemntList.size
            binding.tabLayout.showAzView()
            binding.tabLayout.setupWithViewPager(binding.viewPager)
        } catch (e: Exception) {
            getCommon().showExceptionLog(e)
        }
    }

    /**
     * Shows the current tab's subtitle in the toolbar of the hosting activity
     */
    private fun setAddressBookTitle() {
        // MainActivity and ViewAddressBookActivity hide the subtitle unless they already show it.
        // Any other host is cast to AddressBookFragmentActivity and always shows it.
        if (activity is MainActivity) {
            val parent = (activity as MainActivity).subTitleLayout
            setSubTitle(parent, binding.viewPager.currentItem)
            if (!(activity as MainActivity).isSubtitleShown) {
                (activity as MainActivity).setSubtitleVisibility(View.GONE, View.GONE)
            }
        } else if (activity is ViewAddressBookActivity) {
            val parent = (activity as ViewAddressBookActivity).subTitleLayout
            setSubTitle(parent, binding.viewPager.currentItem)
            if (!(activity as ViewAddressBookActivity).isSubtitleShown) {
                (activity as ViewAddressBookActivity).setSubtitleVisibility(View.GONE, View.GONE)
            }
        } else {
            val parent = (activity as AddressBookFragmentActivity).llToolbarSubTitle
            setSubTitle(parent, binding.viewPager.currentItem)
        }
    }

    /**
     * Sets the subtitle text and its tint for the tab at the given position
     */
    private fun setSubTitle(parent: View, position: Int) {
        // The position indexes the TAB enum values, so it must be below the tab count. The text is
        // the enum's toString, and both the text and the down arrow take its tabColorRes.
        var bgRes = 0
        val value: String = if (Constants.USER_TYPE == Constants.USER.PATIENT) {
            val patientTab = TAB_PATIENT.values()[position]
            bgRes = patientTab.tabColorRes
            patientTab.toString()
        } else {
            val providerTab = TAB_PROVIDER.values()[position]
            bgRes = providerTab.tabColorRes
            providerTab.toString()
        }
        parent.findViewById<TextView>(R.id.tvToolbarSubtitle)!!.text = value
        val textViewSubTitle = parent.findViewById<TextView>(R.id.tvToolbarSubtitle)!!
        textViewSubTitle.setTextColor(ContextCompat.getColor(context ?: ApplicationClass.appContext, bgRes))
        val imgDown = parent.findViewById<ImageView>(R.id.toolbar_downIndicator)!!
        val drawable = imgDown.drawable
        DrawableCompat.setTint(drawable, ContextCompat.getColor(context ?: ApplicationClass.appContext, bgRes))
    }

    /**
     * Resets the toolbar subtitle text colour and the tint of its down indicator
     */
    private fun clearSubTitle() {
        // Called from onDestroy. It resets the subtitle text colour and sets the down arrow's tint
        // to the filter-off colour in whichever host is present.
        var subtitleLayout: View? = null
         if (activity is MainActivity) {
             subtitleLayout = (activity as MainActivity).subTitleLayout

         }else if(activity is ViewAddressBookActivity){
             subtitleLayout = (activity as ViewAddressBookActivity).subTitleLayout
         }else if(activity is AddressBookFragmentActivity){
             subtitleLayout = (activity as AddressBookFragmentActivity).llToolbarSubTitle
         }
        if (subtitleLayout != null) {

            subtitleLayout.findViewById<TextView>(R.id.tvToolbarSubtitle)!!.setTextColor(ContextCompat.getColor(context?:ApplicationClass.appContext, R.color.thread_main_name))
            DrawableCompat.clearColorFilter(subtitleLayout.findViewById<ImageView>(R.id.toolbar_downIndicator)!!.drawable)

            subtitleLayout.findViewById<ImageView>(R.id.toolbar_downIndicator)!!.drawable.clearColorFilter()
            DrawableCompat.setTint(
                subtitleLayout.findViewById<ImageView>(R.id.toolbar_downIndicator)!!.drawable,
                ContextCompat.getColor((activity?: ApplicationClass.appContext), R.color.filter_off)
            )
        }
    }

    /**
     * Opens the user details bottom sheet and the more info page for the clicked item
     */
    fun manageSlideUpView(viewHolder: AddressBookAdapter.ABViewHolder) {


        // When search is open, the adapter maps the row's position to a position in the search
        // data, falling back to 0.
        if(searchView != null) {
            common.hideKeyboard(activity!!, searchView!!)
        }
        var clickedpos : Int = viewHolder.layoutPosition
            if (searchView != null && !(searchView?.isIconified)!!) {
                clickedpos = addressBookAdapter?.findSelectedPositionFromSearch(clickedpos)?:0
            }

        val bundle = Bundle()

        // The data list goes to the bottom sheet through AddressBookProcess. The bundle carries
        // only the selection mode and the position.
        val arrlistSelected = getAbDataSelectionFromList()
        bundle.putSerializable(Constants.INTENT_KEY.KEY_SELECTION_MODE, selectedMode)
        bundle.putInt(Constants.INTENT_KEY.KEY_SELECTED_POS,clickedpos)
        AddressBookProcess.self.listSelectedAdressBookAnyModel = arrlistSelected
        bottomSheetUserViewPager = BottomSheetUserViewPager()
        bottomSheetUserViewPager?.setArguments(bundle)
        if(fragmentManager != null && bottomSheetUserViewPager != null) {
            bottomSheetUserViewPager!!.show(fragmentManager!!, "UserInfoViewPager")
        }
        manageToolbarIcon()
        if (activity is MainActivity) {
            (activity as MainActivity).setFloatingButtonVisibility(false)
        }
        // A UserInfoViewPagerFragment is also added to abMoreInfo on the back stack.
        // commitAllowingStateLoss avoids the exception that commit throws once state has been
        // saved.
        val fragmentTransaction: FragmentTransaction? = fragmentManager?.beginTransaction()
        fragmentTransaction?.add(R.id.abMoreInfo, UserInfoViewPagerFragment(), UserInfoViewPagerFragment::class.simpleName)
        fragmentTransaction?.addToBackStack(UserInfoViewPagerFragment::class.simpleName)
        fragmentTransaction?.commitAllowingStateLoss()
    }

    /**
     * Manages card view bottom pop of user details in viewpager
     *
     * @param dataList  List of *addressBook* or *contacts* or *failed contacts*
     * @param selectedItem  Current position of the viewholder we want to start in
     */


    fun manageSlideUpView(dataList: List<Any>?, selectedItem: Int) {

        // Null data does nothing. Unlike the view holder overload, this one copies the list first
        // and adds no UserInfoViewPagerFragment.
        if (dataList != null) {
            setAbDataSelectionFromList(dataList)
            if(searchView != null) {
                common.hideKeyboard(activity!!, searchView!!)
            }

            val bundle = Bundle()

            val arrlistSelected = getAbDataSelectionFromList()
            bundle.putSerializable(Constants.INTENT_KEY.KEY_SELECTION_MODE, selectedMode)
            bundle.putInt(Constants.INTENT_KEY.KEY_SELECTED_POS,selectedItem)
            AddressBookProcess.self.listSelectedAdressBookAnyModel = arrlistSelected
            bottomSheetUserViewPager = BottomSheetUserViewPager()
            bottomSheetUserViewPager?.setArguments(bundle)
            if(fragmentManager != null && bottomSheetUserViewPager != null) {
                bottomSheetUserViewPager!!.show(fragmentManager!!, "UserInfoViewPager")
            }
            manageToolbarIcon()
            if (activity is MainActivity) {
                (activity as MainActivity).setFloatingButtonVisibility(false)
            }

        }
    }

    private fun dismissMenuWindow() {
        // Safe to call when the popup was never built.
        if (popupWindow != null && popupWindow!!.isShowing) {
            popupWindow!!.dismiss()
        }
    }

    private fun setPopupWindowToActivity() {
        // Hands the dropdown to the host. A host that is neither MainActivity nor
        // ViewAddressBookActivity is cast to AddressBookFragmentActivity.
        if (activity is MainActivity) {
            (activity as MainActivity).setPopupWindow(popupWindow)

        } else if (activity is ViewAddressBookActivity) {
            (activity as ViewAddressBookActivity).setPopupWindow(popupWindow)
        } else {
            (activity as AddressBookFragmentActivity).setPopupWindow(popupWindow!!)

        }
    }

    fun isSelectionDialogShown(): Boolean {
        return isShow
    }

    /**
     * close more info window of user viewpager
     */
    fun hideMoreInfoWindow() {
        // Only a visible sheet is closed, through its own back press handling.
        if (bottomSheetUserViewPager != null && bottomSheetUserViewPager!!.isVisible) {
            bottomSheetUserViewPager?.onBackPressCall()
        }
    }

    /**
     * verification of user viewpager opened
     */
    fun isMoreInfoWindowShown(): Boolean {
      return bottomSheetUserViewPager?.isVisible?:false
    }

    fun setTitleVisibility() {
        // Each title view and the support icon are visible only while search is collapsed. A null
        // searchView hides them.
        if(mainActivity != null && mainActivity!!.layoutToolbarTitle != null) mainActivity!!.layoutToolbarTitle!!.visibility = if(searchView != null && searchView!!.isIconified) View.VISIBLE else View.GONE

        if(mViewAddressBookActivity != null && mViewAddressBookActivity!!.llToolbarTitle != null) mViewAddressBookActivity!!.llToolbarTitle!!.visibility = if(searchView != null && searchView!!.isIconified) View.VISIBLE else View.GONE

        if(mViewAddressBookActivity != null && mViewAddressBookActivity!!.ivAddressBookSupport != null) mViewAddressBookActivity!!.ivAddressBookSupport!!.visibility = if(searchView != null && searchView!!.isIconified) View.VISIBLE else View.GONE

    }

    fun manageToolbarIcon() {
        // While the bottom sheet shows, AddressBookFragmentActivity gets the back icon. Otherwise
        // it gets the add icon when there is a selection and search is collapsed, or else the back
        // icon, with the bottom bar shown only for a selection with a non-null search text.
        if (bottomSheetUserViewPager != null && bottomSheetUserViewPager!!.isVisible) {
            if (activity is AddressBookFragmentActivity) {
                (activity as AddressBookFragmentActivity).toolbar.setNavigationIcon(R.drawable.icon_back)
            }
        } else {

            if (activity is AddressBookFragmentActivity) {
                if(addressBookSelectionList.size > 0 && searchView != null && searchView!!.isIconified) {
                    (activity as AddressBookFragmentActivity).toolbar.setNavigationIcon(R.drawable.ic_add_orange)

                }else {
                    (activity as AddressBookFragmentActivity).toolbar.setNavigationIcon(R.drawable.icon_back)

                    binding.rlLayoutBottom.visibility = if (addressBookSelectionList.size > 0 && addressBookAdapter?.searchText != null) View.VISIBLE else View.GONE
                }
            }
        }
        // An empty selection always hides the bottom bar and the selected-menu row, whatever the
        // host.
        if(addressBookSelectionList.size == 0) {
            hideAzView(binding.rlLayoutBottom)
            hideAzView(binding.rvSelectedBottomMenu)
        }
    }

    /**
     * A remove first drops entries of the same class by id: staff_type_id, user_id or id, where
     * zero never matches. A true flag then appends the token, so one call either removes or adds.
     * The tray, counters, call buttons and toolbar are refreshed afterwards.
     */
    fun addRemoveToken(token: Any?, boolAddRemove: Boolean, isMoreWindowRefresh: Boolean) {
        var boolean = boolAddRemove
        if (token != null) {
            if (!boolAddRemove) {
                if (addressBookSelectionList.size > 0) {
                    val removeList = ArrayList<Any>()
                    for (item in addressBookSelectionList) {
                        if (item is StaffTypeUserData && token is StaffTypeUserData) {
                            val inner = token as StaffTypeUserData
                            // Matching is by id, not by equals. Two UserModel instances with
                            // user_id 7 match, and the type map is cleaned using the passed token.
                            if ((item as StaffTypeUserData).staff_type_id != 0L && item.staff_type_id == inner.staff_type_id) {
                                removeList.add(item)
                                removeABSelectionDataAsPerType(token)
                                break
                            }
                        } else if (item is UserModel && token is UserModel) {
                            val `in` = token as UserModel
                            if ((item as UserModel).user_id != 0L && item.user_id == `in`.user_id) {
                                removeList.add(item)
                                removeABSelectionDataAsPerType(token)
                                break
                            }
                        } else if (item is CustomGroupContactsClass && token is CustomGroupContactsClass) {
                            val `in` = token as CustomGroupContactsClass
                            if ((item as CustomGroupContactsClass).id != 0L && item.id == `in`.id) {
                                removeList.add(item)
                                removeABSelectionDataAsPerType(token)
                                break
                            }
                        } else if (item is ProviderGroupModel && token is ProviderGroupModel) {
                            val `in` = token as ProviderGroupModel
                            if ((item as ProviderGroupModel).id != 0L && item.id == `in`.id) {
                                removeList.add(item)
                                removeABSelectionDataAsPerType(token)
                            }
                        }
                    }
                    if (removeList.size > 0) addressBookSelectionList.removeAll(removeList.toSet())
                }
            }
            if (boolean) {
                addressBookSelectionList.add(token)
                addABSelectionDataAsPerType(token)
            }
            // A non-empty selection shows the bottom bar and hides the clear button. The
            // selected-menu row is shown only in MainActivity or ViewAddressBookActivity. An empty
            // selection resets everything.
            if (addressBookSelectionList != null && addressBookSelectionList.size > 0) {
                showAzView(binding.rlLayoutBottom)
                hideAzView(binding!!.popupSelectedConv.tvSearchClear)
                if (activity is MainActivity) {
                    if (binding.rvSelectedBottomMenu.getVisibility() == View.GONE) {
                        showAzView(binding.rvSelectedBottomMenu)
                    }
                }
                if (activity is ViewAddressBookActivity) {
                    if (binding.rvSelectedBottomMenu.getVisibility() == View.GONE) {
                        showAzView(binding.rvSelectedBottomMenu)
                    }
                }
            } else {
                removeSelectionBottomView()
            }
            // For non-patients in those two hosts the call buttons are recomputed. The first add
            // that makes the count exceed four while calls are disabled shows the limit toast, for
            // example on the fifth UserModel.
            if (activity is MainActivity) {
                if (Constants.USER_TYPE != Constants.USER.PATIENT) {
                    val isEnabled = setMultiSelectionWindowCallEnabled()
                    if (boolean) {
                        if (!isToastDisplayed && addressBookSelectionList != null && addressBookSelectionList.size > 4 && !isEnabled) {
                            isToastDisplayed = true
                            AppMethods.toastTablet(context, getString(R.string.video_audio_selection_limit))
                        }
                    }
                }
            } else if (activity is ViewAddressBookActivity) {
                if (Constants.USER_TYPE != Constants.USER.PATIENT) {
                    val isEnabled = setMultiSelectionWindowCallEnabled()
                    if (boolean) {
                        if (!isToastDisplayed && addressBookSelectionList != null && addressBookSelectionList.size > 4 && !isEnabled) {
                            isToastDisplayed = true
                            AppMethods.toastTablet(context, getString(R.string.video_audio_selection_limit))
                        }
                    }
                }
            }
            // Patients never see the video button. For others it is hidden while any temp user is
            // selected.
            if (Constants.USER_TYPE == Constants.USER.PATIENT) {
                enableVideoCallForPatient()
            } else {
                disableVideoCallForTempUser()
            }
            binding.txtAddressBookSelected.text = addressBookSelectionList.size.toString()
            binding.popupSelectedConv.txtSelected.text = String.format("%d %s", addressBookSelectionList.size, getString(R.string.selected))
            manageToolbarIcon()
            if (addressBookAdapter != null) addressBookAdapter!!.notifyDataSetChanged()
        }
    }

    private fun enableVideoCallForPatient() {
        hideAzView(binding.imgSearchSelectedVideo)
    }

    /**
     * if a selected token is a Temp User, hide the Video call option
     */
    private fun disableVideoCallForTempUser() {
        var isSelectedTempUser = false
        for (item in addressBookSelectionList!!) {
            if (item is UserModel) {
                val userModel = item as UserModel
                if (userModel.userType == Constants.USER.TEMP) {
                    isSelectedTempUser = true
                    break
                }
            }
        }
        binding.imgSearchSelectedVideo.setVisibility(if (isSelectedTempUser) View.GONE else View.VISIBLE)
    }

    /**
     * Calls are enabled only when every selected entry is a UserModel and there are at most four.
     * Three users are enabled; five users, or a single staff type, are disabled at half alpha. An
     * empty selection counts as enabled.
     */
    private fun setMultiSelectionWindowCallEnabled(): Boolean {
        var enableCall = true
        if (addressBookSelectionList != null && addressBookSelectionList.size > 0) {
            for (obj in addressBookSelectionList) {
                if (obj !is UserModel) {
                    enableCall = false
                }
            }
        }
        if (enableCall && addressBookSelectionList!!.size <= 4) {
            binding.imgSearchSelectedAudio.setEnabled(true)
            binding.imgSearchSelectedVideo.setEnabled(true)
            binding.imgSearchSelectedVideo.setAlpha(1.0f)
            binding.imgSearchSelectedAudio.setAlpha(1.0f)
            return true
        } else {
            binding.imgSearchSelectedAudio.setEnabled(false)
            binding.imgSearchSelectedVideo.setEnabled(false)
            binding.imgSearchSelectedVideo.setAlpha(0.5f)
            binding.imgSearchSelectedAudio.setAlpha(0.5f)
            return false
        }
    }

    /**
     * Existing keys get a copied list in which an equal entry is replaced in place or the item is
     * appended. For example, adding a second UserModel to ["UserModel" → [u1]] gives [u1, u2].
     */
    private fun addABSelectionDataAsPerType(mAny: Any) {
        if (this.mapABSelection == null) this.mapABSelection = HashMap()
        val mapABSelection = mapABSelection
        if (mAny != null) {
            val key = mAny.javaClass.simpleName
            if (mapABSelection!!.containsKey(key)) {
                val mList: MutableList<Any> = java.util.ArrayList(mapABSelection.get(key).orEmpty())
                var index = -1

                if(mapABSelection[key]!=null) index = mapABSelection[key]!!.indexOf(mAny)

                if (index > -1) mList[index] = mAny else mList.add(mAny)
                mapABSelection[key] = mList
            } else {
                mapABSelection[key] = mutableListOf()
                val mList: MutableList<Any> = java.util.ArrayList(mapABSelection.get(key).orEmpty())
                mList.add(mAny)
                mapABSelection[key] = mList
            }
        }
    }

    private fun removeABSelectionDataAsPerType(mAny: Any) {
        // A missing map, key or entry makes this a no-op. A key whose list empties is removed, so
        // the map holds only non-empty groups.
        val mapABSelection = mapABSelection ?: return
        if (mAny != null) {
            val key = mAny.javaClass.simpleName
            if (mapABSelection!!.containsKey(key)) {
                if (mapABSelection[key]?.contains(mAny) == true) {
                    mapABSelection[key]?.remove(mAny)
                    if (mapABSelection[key]?.size == 0) mapABSelection.remove(key)
                }
            }
        }
    }

    /**
     * method to check whether this object is already in the list or not (to manage the selection)
     */
    fun isItemSelected(mAny: Any?): Boolean {
        var isSelected = false
        // Uses equals through contains, unlike the id matching in addRemoveToken.
        if (!isSelectionListEmpty && mAny != null) {
            isSelected = addressBookSelectionList!!.contains(mAny)
        }
        return isSelected
    }

    /**
     * return whether list is empty or not
     */
    private val isSelectionListEmpty: Boolean
        private get() = addressBookSelectionList!!.isEmpty()

    private fun setAddressBookAdapter() {
        // Borrows the adapter from the current tab when it is an AddressBookPagerFragment. Any
        // other tab type leaves this method doing nothing.
        val viewPagerFragment: BaseFragment? = getViewPagerFragment()
        if (viewPagerFragment is AddressBookPagerFragment) {
            addressBookAdapter = viewPagerFragment.getAddressBookAdapter()
            if (addressBookAdapter == null) {
                binding.rvAddressBook.setExtraSpaceDecoration(
                    resources.getDimension(R.dimen.dim_1).toInt()
                )
                addressBookAdapter = AddressBookAdapter(activity ?: ApplicationClass.getAppContext(), this)
                addressBookAdapter?.searchText = ""
                addressBookAdapter?.setOnMoreInfoClickListener(this)
                addressBookAdapter?.setMultipleItemClickListener(this)
                addressBookAdapter?.setSelectionMode(selectedMode)
                // A new adapter goes to the current tab's list when the pager is visible and that
                // list has none yet, and otherwise to this fragment's list.
                if (binding.viewPager.visibility == View.VISIBLE && getViewPagerRecycleView().adapter == null) {
                    getViewPagerRecycleView().adapter = addressBookAdapter
                    return
                } else {
                    binding.rvAddressBook.adapter = addressBookAdapter
                    return
                }
            }
            // An existing adapter has its search text and mode reset, then is attached or
            // refreshed, but only while this fragment's list is visible.
            if (binding.rvAddressBook.visibility == View.VISIBLE) {
                addressBookAdapter?.searchText = ""
                addressBookAdapter?.setSelectionMode(selectedMode)
                if (binding.rvAddressBook.adapter == null) {
                    binding.rvAddressBook.adapter = addressBookAdapter
                } else {
                    addressBookAdapter?.notifyDataSetChanged()
                }
            }
        }
    }

    private fun setAbDataSelectionFromList(abDataSelectionFromList: List<Any>?) {
        // The previous list object is emptied, not just replaced, before the new copy is stored.
        this.abDataSelectionFromList?.clear()
        val list = ArrayList<Any>()
        if (abDataSelectionFromList != null)
            list.addAll(abDataSelectionFromList)
        this.abDataSelectionFromList = list
    }

    private fun getAbDataSelectionFromList(): ArrayList<Any>? {
        return abDataSelectionFromList
    }

    /**
     * isSearch true builds the adapter without attaching it. Either path resets the search text to
     * null and takes the selection mode from the parent fragment. Failures are only logged.
     */
    private fun setAddressBookAdapter(isSearch: Boolean) {
        try {
            if (addressBookAdapter == null) {
                binding.rvAddressBook.setExtraSpaceDecoration(
                    resources.getDimension(R.dimen.dim_1).toInt()
                )
                addressBookAdapter = AddressBookAdapter(context ?: ApplicationClass.getAppContext(), this)
                addressBookAdapter?.searchText = null
                addressBookAdapter?.setSelectionMode(getAddressBookPagerFragment().selectedMode)
                addressBookAdapter?.setOnMoreInfoClickListener(this)
                addressBookAdapter?.setOnHintDisplayListener(this)
                addressBookAdapter?.setMultipleItemClickListener(this)
                if (!isSearch) {
                    binding.rvAddressBook.adapter = addressBookAdapter
                }
            } else {
                addressBookAdapter?.searchText = null
                addressBookAdapter?.setSelectionMode(getAddressBookPagerFragment().selectedMode)
                if (binding.rvAddressBook.getAdapter() == null) {
                    binding.rvAddressBook.adapter = addressBookAdapter
                } else {
                    addressBookAdapter?.notifyDataSetChanged()
                }
            }
        } catch (ex: Exception) {
            getCommon().showExceptionLog(ex)
        }
    }

    private fun setAddressBookSelectionAdapter(rvPopupWindow: CustomRecyclerView) {
        // The tray adapter is created once and attached once. Later calls only hand it the current
        // selection and refresh it.
        if (selectedAdapter == null) {
            selectedAdapter = SelectedItemAdapter(activity ?: ApplicationClass.getAppContext())
            selectedAdapter?.setData(addressBookSelectionList)
            selectedAdapter?.setSelectionDialogCloseListener(this)
            rvPopupWindow.adapter = selectedAdapter
        } else {
            selectedAdapter?.setData(addressBookSelectionList)
            selectedAdapter?.notifyDataSetChanged()
        }
    }

    fun onSearchClose() {
        // If the bottom sheet is showing, closing search only closes the sheet. Otherwise the text
        // is cleared, the view collapses, home-as-up is restored and the navigation icon is set
        // per host.
        if (bottomSheetUserViewPager != null && bottomSheetUserViewPager!!.isVisible()) {
            hideMoreInfoWindow()
        } else {
            val previousSearchText: String = searchAutoComplete?.getText().toString()
            if (previousSearchText.length > 0) {
                searchAutoComplete?.setText("")
            }
            searchView?.clearFocus()
            searchView?.setIconified(true)
            (getActivity() as AppCompatActivity).getSupportActionBar()
                ?.setDisplayHomeAsUpEnabled(true)

            when (val activity = this.getActivity()) {
                is MainActivity -> {
                    activity.toolbar.setNavigationIcon(R.drawable.ic_ab_support)
                }

                is ViewAddressBookActivity -> {
                }

                is AddressBookFragmentActivity -> {
                    activity.toolbar.setNavigationIcon(if (isSelectionListEmpty) R.drawable.icon_back else R.drawable.ic_add_orange)
                }

                else -> {
                }
            }

            setTitleVisibility()
            // If the text box still has focus, only the text is cleared. Otherwise the view
            // collapses and the tabs replace the search list.
            if (searchAutoComplete?.isFocused() == true) {
                searchAutoComplete?.setText("")
                searchView?.clearFocus()
            } else {
                searchView?.onActionViewCollapsed()
                showAzView(binding.viewPager)
                showAzView(binding.tabLayout)
                hideAzView(binding.rvAddressBook)
            }
            val activity: FragmentActivity? = getActivity()
            // Only MainActivity gets its bottom tab bar and margin back.
            if (activity is MainActivity) {
                val mainActivity = activity as MainActivity?
                mainActivity!!.getNavigationUtils().showBottomBar()
                adjustBottomBar(true)
            }
        }
    }

    /**
     * Synchronized on this fragment instance, so two threads can't start the view model search at
     * the same time.
     */
    @Synchronized
    private fun setAddressSearchProcessData(searchText: String, isBackground: Boolean) {
        try {
            try {
                addressBookPagerViewModel?.getAddressbookSearchUsers(searchText, Constants.USER_TYPE)
            } catch (e: Exception) {
                getCommon().showExceptionLog(e)
            }
        } finally {
            // Background searches leave posting the results to the caller
            if (!isBackground) {
                setAddressSearchPostData(searchText)
            }
        }
    }

    /**
     * Sorts users into buckets. is_other == 1 wins over the user type, and types not listed are
     * dropped. The staff type bucket is left for updateStaffTypeSearch to clear. It then asks the
     * view model for staff users.
     */
    fun updateProviderSearch(searchText: String, mAny: Any) {
        if (mAny is List<*>) {
            val searchDataList = mAny as List<UserModel>
            searchCustomContactDataList.clear()
            searchPatientDataList.clear()
            searchOfficeProviderDataList.clear()
            searchOfficePharmacistDataList.clear()
            searchOfficeLabTechniciansDataList.clear()
            searchOfficeImagingTechniciansDataList.clear()
            searchOfficeStaffDataList.clear()
            for (userModel in searchDataList) {
                if (userModel.is_other == 1) {
                    userModel.searchHeader = AddressBookUtility.SEARCH_HEADER.OTHER
                    searchCustomContactDataList.add(userModel)
                } else if (userModel.getUserType() == Constants.USER.STAFF) {
                    userModel.searchHeader = AddressBookUtility.SEARCH_HEADER.STAFF
                    searchOfficeStaffDataList.add(userModel)
                } else if (userModel.getUserType() == Constants.USER.PATIENT) {
                    userModel.searchHeader = AddressBookUtility.SEARCH_HEADER.PATIENT
                    searchPatientDataList.add(userModel)
                } else if (userModel.getUserType() == Constants.USER.PROVIDER) {
                    userModel.searchHeader = AddressBookUtility.SEARCH_HEADER.PROVIDER
                    searchOfficeProviderDataList.add(userModel)
                } else if (userModel.getUserType() == Constants.USER.PHARMACIST) {
                    userModel.searchHeader = AddressBookUtility.SEARCH_HEADER.PHARMACIST
                    searchOfficePharmacistDataList.add(userModel)
                } else if (userModel.getUserType() == Constants.USER.LABORATORY) {
                    userModel.searchHeader = AddressBookUtility.SEARCH_HEADER.LABORATORY
                    searchOfficeLabTechniciansDataList.add(userModel)
                } else if (userModel.getUserType() == Constants.USER.IMAGING_CENTRE) {
                    userModel.searchHeader = AddressBookUtility.SEARCH_HEADER.IMAGING_CENTRE
                    searchOfficeImagingTechniciansDataList.add(userModel)
                }
            }
        }
        addressBookPagerViewModel?.getAddressbookSearchStaffUser(searchText)
    }

    /**
     * Also clears the staff type bucket when a list arrives. A single StaffTypeUserData is
     * appended without clearing anything. Either way it goes on to the staff user search.
     */
    fun updatePatientSearch(searchText: String, mAny: Any) {
        if (mAny is List<*>) {
            val userlist = (mAny as List<UserModel>?)
            searchCustomContactDataList.clear()
            searchPatientDataList.clear()
            searchOfficeProviderDataList.clear()
            searchOfficePharmacistDataList.clear()
            searchOfficeLabTechniciansDataList.clear()
            searchOfficeImagingTechniciansDataList.clear()
            searchOfficeStaffDataList.clear()
            searchStaffTypeDataList.clear()
            for (userModel in userlist!!) {
                val is_other = userModel.is_other
                if (is_other != null && is_other == 1) {
                    userModel.searchHeader = AddressBookUtility.SEARCH_HEADER.OTHER
                    searchCustomContactDataList.add(userModel)
                } else {
                    if (userModel.userType == Constants.USER.PROVIDER) {
                        userModel.searchHeader = AddressBookUtility.SEARCH_HEADER.PROVIDER
                        searchOfficeProviderDataList.add(userModel)
                    } else if (userModel.userType == Constants.USER.PHARMACIST) {
                        userModel.searchHeader = AddressBookUtility.SEARCH_HEADER.PHARMACIST
                        searchOfficePharmacistDataList.add(userModel)
                    } else if (userModel.userType == Constants.USER.LABORATORY) {
                        userModel.searchHeader = AddressBookUtility.SEARCH_HEADER.LABORATORY
                        searchOfficeLabTechniciansDataList.add(userModel)
                    } else if (userModel.userType == Constants.USER.IMAGING_CENTRE) {
                        userModel.searchHeader = AddressBookUtility.SEARCH_HEADER.IMAGING_CENTRE
                        searchOfficeImagingTechniciansDataList.add(userModel)
                    } else if (userModel.userType == Constants.USER.STAFF) {
                        userModel.searchHeader = AddressBookUtility.SEARCH_HEADER.STAFF
                        searchOfficeStaffDataList.add(userModel)
                    }
                }
            }
        } else if (mAny is StaffTypeUserData) {
            searchStaffTypeDataList.add(mAny)
        }
        addressBookPagerViewModel?.getAddressbookSearchStaffUser(searchText)
    }

    fun updateStaffTypeSearch(searchText: String, mAny: Any) {
        // A payload that is not a list leaves the bucket empty. Groups are requested next.
        searchStaffTypeDataList.clear()
        if (mAny is List<*>) {
            val staffTypeList = mAny as List<StaffTypeUserData>
            searchStaffTypeDataList.addAll(staffTypeList)
        }
        addressBookPagerViewModel?.getAddressbookSearchGroups(searchText)
    }

    fun updateGroupSearch(searchText: String, mAny: Any) {
        // Last step of the chain: it replaces the group bucket and posts every bucket to the list.
        searchCustomGroupClass.clear()
        if (mAny is List<*>) {
            val groupList = mAny as List<CustomGroupContactsClass>
            searchCustomGroupClass.addAll(groupList)
        }
        setAddressSearchPostData(searchText)
    }

    /**
     * Set search data and display recycler view
     */
    private fun setAddressSearchPostData(searchText: String) {
        // The first call creates the adapter with sticky headers and the row listener. Later calls
        // reuse it. The pager and tabs are swapped for the search list, and the adapter's text
        // comes from the text box, not from the parameter.
        if (binding.rvAddressBook.getAdapter() == null) {
            addressBookAdapter = AddressBookAdapter(context ?: ApplicationClass.appContext, this@AddressBookPagerFragment)
            binding.rvAddressBook.setAdapter(addressBookAdapter)
            addressBookAdapter?.let {
                val headersDecor = StickyRecyclerHeadersDecoration(it as StickyRecyclerHeadersAdapter<RecyclerView.ViewHolder>)
                binding.rvAddressBook.addItemDecoration(headersDecor)
                it.setOnItemSelectedListener(this@AddressBookPagerFragment)
            }
        }
        hideAzView(binding.viewPager)
        hideAzView(binding.tabLayout)
        showAzView(binding.rvAddressBook)
        addressBookAdapter?.let {
            it.searchText = searchAutoComplete?.text.toString()
            setAdapterDataList()
        }
    }

    /**
     * Search method.
     * @param searchText - Text to be searched.
     */
    private fun searchAddressBook(searchText: String) {
        // Two or more characters run a search, which posts once inside setAddressSearchProcessData
        // and again here. Typing "a" only updates the adapter's text over the buckets it already
        // has, and the parameter overwrites the text box value.
        if (searchText.length > 1) {
            setAddressSearchProcessData(searchText, false)
            setAddressSearchPostData(searchText)
        } else {
            addressBookAdapter?.let {
                it.searchText = searchAutoComplete?.text.toString()
                it.searchText = searchText
                setAdapterDataList()
            }
        }
    }

    /**
     * Setter to Adapter the search list according to users
     */
    private fun setAdapterDataList() {
        // The patient variant leaves out the patient and staff buckets. The provider variant
        // passes all nine.
        if (Constants.USER_TYPE == Constants.USER.PATIENT) {
            addressBookAdapter?.setPatientSearchData(
                    searchOfficeProviderDataList,
                    searchOfficePharmacistDataList,
                    searchOfficeLabTechniciansDataList,
                    searchOfficeImagingTechniciansDataList,
                    searchStaffTypeDataList,
                    searchCustomContactDataList,
                    searchCustomGroupClass)
        } else {
            addressBookAdapter?.setProviderSearchData(
                    searchPatientDataList,
                    searchOfficeProviderDataList,
                    searchOfficePharmacistDataList,
                    searchOfficeLabTechniciansDataList,
                    searchOfficeImagingTechniciansDataList,
                    searchStaffTypeDataList,
                    searchOfficeStaffDataList,
                    searchCustomContactDataList,
                    searchCustomGroupClass)
        }
        // The empty message shows only when all nine buckets are empty, including the two the
        // patient variant never displays.
        val isNoDataFound = searchPatientDataList.size <= 0 &&
                searchOfficeProviderDataList.size <= 0 &&
                searchOfficePharmacistDataList.size <= 0 &&
                searchOfficeLabTechniciansDataList.size <= 0 &&
                searchOfficeImagingTechniciansDataList.size <= 0 &&
                searchStaffTypeDataList.size <= 0 &&
                searchOfficeStaffDataList.size <= 0 &&
                searchCustomContactDataList.size <= 0 &&
                searchCustomGroupClass.size <= 0

        showHideAzView(binding.tvNoContactFound, isNoDataFound)
    }

    /**
     * Get searchlist object according to header section
     */
    private fun getSearchedList(header: AddressBookUtility.SEARCH_HEADER?): List<Any>? {
        // CONTACT_GROUP and a null header both give null.
        return when (header) {
            AddressBookUtility.SEARCH_HEADER.PATIENT -> searchPatientDataList
            AddressBookUtility.SEARCH_HEADER.PROVIDER -> searchOfficeProviderDataList
            AddressBookUtility.SEARCH_HEADER.PHARMACIST -> searchOfficePharmacistDataList
            AddressBookUtility.SEARCH_HEADER.LABORATORY -> searchOfficeLabTechniciansDataList
            AddressBookUtility.SEARCH_HEADER.IMAGING_CENTRE -> searchOfficeImagingTechniciansDataList
            AddressBookUtility.SEARCH_HEADER.STAFF_TYPE -> searchStaffTypeDataList
            AddressBookUtility.SEARCH_HEADER.STAFF -> searchOfficeStaffDataList
            AddressBookUtility.SEARCH_HEADER.OTHER -> searchCustomContactDataList
            else -> null
        }
    }

    /**
     * Get searchlist position
     * @param selectedObject - the object that is selected.
     */
    private fun getSearchListPosition(selectedObject: Any, header: AddressBookUtility.SEARCH_HEADER): Int {
        // CONTACT_GROUP always gives -1. The when is exhaustive over the enum, so a new header
        // value needs a branch here before this compiles.
        return when (header) {
            AddressBookUtility.SEARCH_HEADER.PATIENT -> searchPatientDataList.indexOf(selectedObject)
            AddressBookUtility.SEARCH_HEADER.PROVIDER -> searchOfficeProviderDataList.indexOf(selectedObject)
            AddressBookUtility.SEARCH_HEADER.PHARMACIST -> searchOfficePharmacistDataList.indexOf(selectedObject)
            AddressBookUtility.SEARCH_HEADER.LABORATORY -> searchOfficeLabTechniciansDataList.indexOf(selectedObject)
            AddressBookUtility.SEARCH_HEADER.IMAGING_CENTRE -> searchOfficeImagingTechniciansDataList.indexOf(selectedObject)
            AddressBookUtility.SEARCH_HEADER.STAFF_TYPE -> searchStaffTypeDataList.indexOf(selectedObject)
            AddressBookUtility.SEARCH_HEADER.STAFF -> searchOfficeStaffDataList.indexOf(selectedObject)
            AddressBookUtility.SEARCH_HEADER.OTHER -> searchCustomContactDataList.indexOf(selectedObject)
            AddressBookUtility.SEARCH_HEADER.CONTACT_GROUP -> -1
        }
    }

    /**
     * When primary back button is pressed or hard back button is pressed
     * @return true to let the caller handle the back press, else false.
     */
    override fun onBackPressed(): Boolean {
        // Checks run in order: support panel, bottom sheet, tray, then open search. Only a
        // collapsed search with the tray closed returns true.
        if (content != null && content?.isShown == true) {
            setABSupportView()
        } else if (bottomSheetUserViewPager != null && bottomSheetUserViewPager?.isVisible == true) {
            hideMoreInfoWindow()
        } else if (searchView != null && searchView?.isIconified == true) {
            return if (isShow) {
                hideShowSelectionDialog()
                false
            } else true
        } else {
            // Collapses search and resets the titles and icon before onSearchClose.
            searchView?.isIconified = true
            searchView?.onActionViewCollapsed()
            setTitleVisibility()
            manageToolbarIcon()
            onSearchClose()
        }
        return false
    }

    /**
     * To detect whether the more info bottom sheet is shown or not
     */
    fun slideUpMoreInfoIsShown(): Boolean {
        return bottomSheetUserViewPager?.isVisible == true
    }

    /**
     * Start group call
     */
    private fun startGroupCall(callType: Constants.CALL_TYPE, receiverPririniaName: String) {
        // Starts only when there is no video connector, no video session and a phone call status
        // of zero or less. Otherwise a toast is shown.
        if (ApplicationClass.self.getmVidyoConnector() == null && ApplicationClass.self.sessionVideo == null && ApplicationClass.self.statusPhoneCall <= 0) {
            val clc = CallingLogClass()
            clc.pririniaHandle = receiverPririniaName
            clc.callType = callType.ordinal
            clc.callingType = Constants.CALLING_TYPE.OMNI.ordinal

            val myIntent = Intent()
            myIntent.putExtra(Constants.INTENT_KEY.KEY_START_CALL, VideoCallProcess.START_CALL_TYPE.GROUP_CALL.ordinal)
            // The call data travels as a Parcelable extra, with the group call start type set as
            // its ordinal.
            myIntent.putExtra(Constants.INTENT_KEY.CALL_DATA, clc as Parcelable)

            AppMethods.startCallingFromWaiting(activity!! as Context, myIntent)
        } else {
            AppMethods.toastTablet(activity, activity?.getString(R.string.msg_vsee_already_in_room))
        }
    }

    /**
     * For contact support
     */
    fun clickContactSupport() {
        // Closes the dropdown first, then toggles the support panel.
        dismissMenuWindow()
        setABSupportView()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The view model is released first, then the host's subtitle is reset.
        addressBookPagerViewModel?.onDestroy()
        clearSubTitle()
    }

    /**
     * To handle header(First character of item) click
     * Methods not in use
    */
    override fun onHeaderClick(header: View, position: Int, headerId: Long) {
        // not in use
    }

    /**
     * Returns true, so long presses are consumed and do nothing.
     */
    override fun onLongClick(view: View, holder: RecyclerView.ViewHolder): Boolean {
        return true
    }

    /**
     * Methods not in use
     */
    override fun onItemMenuShown(popupWindow: PopupWindow?, selectionFromList: List<Any>, selected: Int) {
    }

    override fun onUpdate(mObject: Any) {
    }

    override fun onItemMenuDismissed(menu: PopupWindow?) {
    }
}
