package com.pririnia.main.addressbook

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.RecyclerView
import com.pririnia.ApplicationClass
import com.pririnia.R
import com.pririnia.databinding.FragmentAddressBookBinding
import com.pririnia.extensions.hideAzView
import com.pririnia.extensions.showAzView
import com.pririnia.extensions.showHideAzView
import com.pririnia.main.addressbook.adapter.AddressBookAdapter
import com.pririnia.main.addressbook.model.CustomGroupContactsClass
import com.pririnia.main.addressbook.model.StaffTypeUserData
import com.pririnia.main.addressbook.viewmodel.AddressBookPagerViewModel
import com.pririnia.main.base.BaseFragment
import com.pririnia.main.interfaces.OnHintDisplayListener
import com.pririnia.main.interfaces.SelectionDialogCloseListener
import com.pririnia.main.interfaces.click.OnMoreInfoClickListener
import com.pririnia.main.interfaces.click.OnMultipleSelectionClickListener
import com.pririnia.main.user.UserModel
import com.pririnia.main.videochat.CallingLogClass
import com.pririnia.main.videochat.VideoCallProcess
import com.pririnia.utils.AppMethods
import com.pririnia.utils.Constants
import com.pririnia.view.recyclerview.OnItemClickListener
import com.pririnia.view.recyclerview.stickyrecycleview.StickyRecyclerHeadersAdapter
import com.pririnia.view.recyclerview.stickyrecycleview.StickyRecyclerHeadersDecoration
import com.pririnia.view.recyclerview.stickyrecycleview.StickyRecyclerHeadersTouchListener

class AddressBookPagerFragment : BaseFragment(), View.OnClickListener, SearchView.OnCloseListener,
        SearchView.OnQueryTextListener, StickyRecyclerHeadersTouchListener.OnHeaderClickListener,
        View.OnFocusChangeListener, SelectionDialogCloseListener,
        OnItemClickListener<RecyclerView.ViewHolder>, OnMultipleSelectionClickListener,
        OnMoreInfoClickListener<AddressBookAdapter.ABViewHolder>, AddressBookItemMenu.OnAddressBookItemMenuListener,
        OnHintDisplayListener {

    private var addressBookAdapter: AddressBookAdapter? = null
    private lateinit var binding: FragmentAddressBookBinding
    private var bottomSheetUserViewPager: BottomSheetUserViewPager? = null
    private var content: ViewGroup? = null
    private var isLocationSelection = false
    private var isShow: Boolean = false

    private var searchAutoComplete: SearchView.SearchAutoComplete? = null
    private var searchView: SearchView? = null
    private var addressBookPagerViewModel: AddressBookPagerViewModel? = null

    private val searchCustomContactDataList = ArrayList<UserModel>()
    private val searchPatientDataList = ArrayList<UserModel>()
    private val searchOfficeProviderDataList = ArrayList<UserModel>()
    private val searchOfficePharmacistDataList = ArrayList<UserModel>()
    private val searchOfficeLabTechniciansDataList = ArrayList<UserModel>()
    private val searchOfficeImagingTechniciansDataList = ArrayList<UserModel>()
    private val searchOfficeStaffDataList = ArrayList<UserModel>()
    private val searchStaffTypeDataList = ArrayList<StaffTypeUserData>()
    private val searchCustomGroupClass = ArrayList<CustomGroupContactsClass>()


    /**
     * First stage of a chained search. It clears every result list except the groups, then sorts
     * users by type. is_other == 1 sends a user to OTHER whatever their userType. A user whose
     * type matches no branch goes into no list.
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
        // Requests the staff-user search for the same text. The lists filled above are kept so the
        // final display can combine all sections.
        addressBookPagerViewModel?.getAddressbookSearchStaffUser(searchText)
    }

    fun updateStaffTypeSearch(searchText: String, mAny: Any) {
        // Cleared before the type check, so a result that is not a List leaves the staff-type
        // section empty rather than stale.
        searchStaffTypeDataList.clear()
        if (mAny is List<*>) {
            val staffTypeList = mAny as List<StaffTypeUserData>
            searchStaffTypeDataList.addAll(staffTypeList)
        }
        addressBookPagerViewModel?.getAddressbookSearchGroups(searchText)
    }


    fun updateGroupSearch(searchText: String, mAny: Any) {
        // Same rule as for staff types: a non-list result leaves no groups shown.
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
        // The adapter, sticky-header decoration and selection listener are set up only on the
        // first search. Adding the decoration again on later searches would stack a second header
        // drawer on the RecyclerView.
        if (binding.rvAddressBook.getAdapter() == null) {
            // Falls back to the application context when the fragment is not attached.
            addressBookAdapter = AddressBookAdapter(context ?: ApplicationClass.appContext, this@AddressBookPagerFragment)
            binding.rvAddressBook.setAdapter(addressBookAdapter)
            addressBookAdapter?.let {
                val headersDecor = StickyRecyclerHeadersDecoration(it as StickyRecyclerHeadersAdapter<RecyclerView.ViewHolder>)
                binding.rvAddressBook.addItemDecoration(headersDecor)
                it.setOnItemSelectedListener(this@AddressBookPagerFragment)
            }
        }
        // The pager and tabs stay hidden while search results occupy the screen.
        hideAzView(binding.viewPager)
        hideAzView(binding.tabLayout)
        showAzView(binding.rvAddressBook)
        addressBookAdapter?.let {
            // The highlight text comes from the search field itself, not from the searchText
            // argument.
            it.setSearchText(searchAutoComplete?.text.toString())
            setAdapterDataList()
        }
    }

    /**
     * Search method.
     * @param searchText - Text to be searched.
     */
    private fun searchAddressBook(searchText: String) {
        // Queries run only for two or more characters. Shorter text just refreshes the adapter
        // with the lists already held.
        if (searchText.length > 1) {
            setAddressSearchProcessData(searchText, false)
            setAddressSearchPostData(searchText)
        } else {
            addressBookAdapter?.let {
                it.setSearchText(searchAutoComplete?.text.toString())
                // This later call wins, so the adapter keeps searchText rather than the field's
                // text.
                it.setSearchText(searchText)
                setAdapterDataList()
            }
        }
    }

    /**
     * Setter to Adapter the search list according to users
     */
    private fun setAdapterDataList() {
        // Patient users get no patient or staff section. Every other user type gets all nine
        // lists.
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
        // The empty message shows only when all nine lists are empty. This includes the patient
        // and staff lists, even for patient users, whose adapter does not receive them.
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
        // CONTACT_GROUP and a null header both give null, since groups have no entry in this
        // mapping.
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
        // CONTACT_GROUP gives -1, the same value indexOf returns for an object not found. The when
        // has no else, so a new SEARCH_HEADER value will not compile until it is handled here.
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
        // Back presses are taken in this order: support view, then the more-info sheet, then the
        // selection dialog while search is collapsed, and otherwise the open search is collapsed.
        // The method returns true only when search is collapsed and no selection dialog is
        // showing, leaving the back press to the caller.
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
        // A group call starts only when there is no connector, no video session and
        // statusPhoneCall is zero or less. Otherwise the user is told a call is already in
        // progress.
        if (ApplicationClass.self.getmVidyoConnector() == null && ApplicationClass.self.sessionVideo == null && ApplicationClass.self.statusPhoneCall <= 0) {
            val clc = CallingLogClass()
            clc.pririniaHandle = receiverPririniaName
            // Enum ordinals are passed on, so reordering CALL_TYPE, CALLING_TYPE or
            // START_CALL_TYPE changes the values the receiver reads.
            clc.callType = callType.ordinal
            clc.callingType = Constants.CALLING_TYPE.OMNI.ordinal

            val myIntent = Intent()
            myIntent.putExtra(Constants.INTENT_KEY.KEY_START_CALL, VideoCallProcess.START_CALL_TYPE.GROUP_CALL.ordinal)
            // The cast selects the putExtra(String, Parcelable) overload.
            myIntent.putExtra(Constants.INTENT_KEY.CALL_DATA, clc as Parcelable)

            // Throws if the fragment is detached when the call starts.
            AppMethods.startCallingFromWaiting(activity!! as Context, myIntent)
        } else {
            AppMethods.toastTablet(activity, activity?.getString(R.string.msg_vsee_already_in_room))
        }
    }

    /**
     * For contact support
     */
    fun clickContactSupport() {
        dismissMenuWindow()
        setABSupportView()
    }

    override fun onDestroy() {
        super.onDestroy()
        addressBookPagerViewModel?.onDestroy()
        clearSubTitle()
    }

    companion object {
        /**
         * Creates the fragment with its location selection argument
         */
        fun newInstance(): AddressBookPagerFragment {
            val args = Bundle()
            args.putBoolean(Constants.INTENT_KEY.IS_LOCATION_SELECTION, true)
            val fragment = AddressBookPagerFragment()
            fragment.arguments = args
            return fragment
        }

        fun newInstance(isLocationSelection: Boolean): AddressBookPagerFragment {
            val args = Bundle()
            args.putBoolean(Constants.INTENT_KEY.IS_LOCATION_SELECTION, isLocationSelection)
            val fragment = AddressBookPagerFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * To handle header(First character of item) click
     * Methods not in use
    */
    override fun onHeaderClick(header: View, position: Int, headerId: Long) {
        // not in use
    }

    /**
     * Returning true consumes the long press, so nothing further handles it.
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
