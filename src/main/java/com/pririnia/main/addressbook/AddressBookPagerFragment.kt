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

open class AddressBookPagerFragment : BaseFragment(), View.OnClickListener, SearchView.OnCloseListener,
    SearchView.OnQueryTextListener, StickyRecyclerHeadersTouchListener.OnHeaderClickListener,
    View.OnFocusChangeListener, SelectionDialogCloseListener,
    OnItemClickListener<RecyclerView.ViewHolder>, OnMultipleSelectionClickListener,
    OnMoreInfoClickListener<AddressBookAdapter.ABViewHolder>, AddressBookItemMenu.OnAddressBookItemMenuListener,
    OnHintDisplayListener {

    companion object {
        /**
         * This overload always turns location selection on; use the other overload to choose.
         */
        fun newInstance(): AddressBookPagerFragment {
            val args = Bundle()
            args.putBoolean(Constants.INTENT_KEY.IS_LOCATION_SELECTION, true)
            val fragment = AddressBookPagerFragment()
            fragment.setArguments(args)
            return fragment
        }

        fun newInstance(isLocationSelection: Boolean): AddressBookPagerFragment {
            val args = Bundle()
            args.putBoolean(Constants.INTENT_KEY.IS_LOCATION_SELECTION, isLocationSelection)
            val fragment = AddressBookPagerFragment()
            fragment.setArguments(args)
            return fragment
        }
    }

    private lateinit var binding: FragmentAddressBookBinding
    var searchView: SearchView? = null
    private var TAG = AddressBookPagerFragment::class.java.simpleName
    private var popupWindow: PopupWindow? = null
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
    private val tabFragemntList = ArrayList<BaseFragment>()
    /**
     * Single choice is the default until multi-selection is turned on.
     */
    private var selectedMode: Constants.CHOICE_MODE? = Constants.CHOICE_MODE.SINGLE_CHOICE
    private var mainActivity: MainActivity? = null
    private var mViewAddressBookActivity: ViewAddressBookActivity? = null
    private var ivSearchClose: ImageView? = null
    private var searchAutoComplete: SearchView.SearchAutoComplete? = null
    var isShow = false
    private var addressBookItemUtils: AddressBookItemUtils? = null
    private var isPayPhoneCall = false
    private var isToastDisplayed = false
    private var selectedAdapter: SelectedItemAdapter? = null
    private var mapABSelection: Map<String, List<Any>>? = null
    private var isMultiSelectionEnabled: Boolean = false
    private var abDataSelectionFromList: ArrayList<Any>? = null
    private var addressBookAdapter: AddressBookAdapter? = null
    private var content: ViewGroup? = null
    private var addressBookUtility: AddressBookUtility? = null
    private var isLocationSelection: Boolean = false
    val addressBookSelectionList: ArrayList<Any> = ArrayList()
    private var bottomSheetUserViewPager  : BottomSheetUserViewPager ? = null
    private var popupWindowRVAdapter: HeaderDropdownAdapter? = null
    private var abItemMenu: AddressBookItemMenu? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
        setMenuVisibility(true)
        setCommon(Common.getSelf())
        // Phone calls count as paid only when the stored value equals the ordinal of PAYMENT_DONE
        // written as a string, e.g. "2" when PAYMENT_DONE has ordinal 2; a missing or other value
        // leaves this false.
        isPayPhoneCall = AppPreference.getPaymentSettingPreference(
            ApplicationClass.getSelf(),
            AppPreference.PREF_KEY.PAY_PHONECALL
        )
            .equals("" + Constants.APP_PAYMENT_SETTING_PACKAGE.PAYMENT_DONE.ordinal, ignoreCase = true)
        isToastDisplayed = false
        addressBookUtility = AddressBookUtility()
        addressBookItemUtils = AddressBookItemUtils.getSelf()
        // A fragment built without arguments, or without this key, gets false here, unlike the
        // no-argument newInstance.
        isLocationSelection = arguments?.getBoolean(Constants.INTENT_KEY.IS_LOCATION_SELECTION) ?: false
        // At most one of mainActivity and mViewAddressBookActivity is set, depending on the host;
        // for any other host both stay null.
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
        addressBookPagerViewModel = AddressBookPagerViewModel()
        addressBookPagerViewModel?.passFragment(this)
        abItemMenu = AddressBookItemMenu(context ?: ApplicationClass.getAppContext())
        // Each RecyclerView needs its own LayoutManager, because one instance cannot be attached
        // to two RecyclerViews at once, so a new one is created for the selection list.
        var layoutManager: LinearLayoutManager? = LinearLayoutManager(context)
        binding.rvAddressBook.layoutManager = layoutManager
        layoutManager = LinearLayoutManager(context)
        binding.popupSelectedConv.rvSearchSelected.layoutManager = layoutManager
        binding.popupSelectedConv.rvSearchSelected.setDividerDecoration()
        showAzView(binding.popupSelectedConv.rvSearchSelected)
        showAzView(binding.popupSelectedConv.tvSearchClear)
        hideAzView(binding.popupSelectedConv.imgSearchMenu)
        // The selected-items popup is given half the screen height, and the bottom offsets below
        // use the same half.
        binding.popupSelectedConv.llpopupmaiview.layoutParams =
            LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                common.getScreenHeight(activity!!) / 2
            )
        // Inside AddressBookFragmentActivity the offset leaves room for the popup header, e.g. a
        // 1920 px screen with an unmeasured header gives 960 - 120 = 840. These lines and the ones
        // below assume an attached activity, since activity!! throws otherwise.
        if (activity is AddressBookFragmentActivity) {
            setMultiSelectionEnabled(true)
            hideAzView(binding.rvSelectedBottomMenu)
            // Falls back to a fixed header height while the header has not been measured yet
            hideBottomView((common.getScreenHeight(activity!!) / 2) - (if (binding.popupSelectedConv.rvselectedheader.height == 0) 120 else binding.popupSelectedConv.rvselectedheader.height))
            adjustBottomBar(false)
        } else {
            // Other hosts offset by the full half screen and show no retry view at start.
            hideBottomView(common.getScreenHeight(activity!!) / 2)
            adjustBottomBar(true)
            setRetryViewVisibility(false)
        }
    }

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
            // Remembers the previous scroll state. It is only updated when the host is
            // MainActivity.
            var oldState = 0
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (searchView != null) {
                    // The keyboard is hidden on every scroll state change, not only when a drag
                    // starts.
                    common.hideKeyboard(
                        activity ?: ApplicationClass.getAppContext(),
                        searchView!!
                    )
                }
                if (activity is MainActivity) {
                    // The bottom bar comes back only when scrolling settles to idle while the
                    // search view is collapsed. It is hidden as soon as a scroll leaves the idle
                    // state.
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

    override fun process() {
        AzLog.logD(TAG, "Process")
        // The pager adapter is set up before the title and sync so that their results have tabs to
        // land on.
        setViewPagerAdapter()
        ApplicationClass.getSelf().setIsFromDeepLink(false)
        setAddressBookTitle()
        val addressBookProcess = AddressBookProcess.getSelf(activity!!)
        // Sync callbacks go to the hosting activity rather than to this fragment.
        addressBookProcess.setListener(activity)
        // The first sync is skipped while offline, so the list then shows only what is already
        // stored.
        if (common.isOnline(false)) {
            addressBookProcess.firstSyncAddressBook(false)
        }
        // Replays the current configuration so the start-up layout gets the same adjustments as a
        // later rotation.
        if (activity?.resources?.configuration != null) {
            onConfigurationChanged(activity?.resources?.configuration!!)
        }
    }


}
