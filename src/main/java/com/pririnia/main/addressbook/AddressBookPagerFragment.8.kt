package com.pririnia.main.addressbook

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.pririnia.ApplicationClass
import com.pririnia.R
import com.pririnia.databinding.FragmentAddressBookBinding
import com.pririnia.extensions.hideAzView
import com.pririnia.extensions.showAzView
import com.pririnia.main.addressbook.adapter.AddressBookAdapter
import com.pririnia.main.addressbook.adapter.SelectedItemAdapter
import com.pririnia.main.addressbook.viewmodel.AddressBookPagerViewModel
import com.pririnia.main.base.BaseFragment
import com.pririnia.main.home.MainActivity
import com.pririnia.main.interfaces.OnHintDisplayListener
import com.pririnia.main.interfaces.SelectionDialogCloseListener
import com.pririnia.main.interfaces.click.OnMoreInfoClickListener
import com.pririnia.main.interfaces.click.OnMultipleSelectionClickListener
import com.pririnia.main.user.UserModel
import com.pririnia.utils.Constants
import com.pririnia.view.recyclerview.CustomRecyclerView
import com.pririnia.view.recyclerview.OnItemClickListener
import com.pririnia.view.recyclerview.stickyrecycleview.StickyRecyclerHeadersTouchListener

open class AddressBookPagerFragment : BaseFragment(), View.OnClickListener,
    SearchView.OnCloseListener, SearchView.OnQueryTextListener,
    StickyRecyclerHeadersTouchListener.OnHeaderClickListener, View.OnFocusChangeListener,
    SelectionDialogCloseListener, OnItemClickListener<RecyclerView.ViewHolder>,
    OnMultipleSelectionClickListener,
    OnMoreInfoClickListener<AddressBookAdapter.ABViewHolder>,
    AddressBookItemMenu.OnAddressBookItemMenuListener, OnHintDisplayListener {

    private lateinit var binding: FragmentAddressBookBinding

    private val searchCustomContactDataList: ArrayList<UserModel> = ArrayList()
    private val searchPatientDataList: ArrayList<UserModel> = ArrayList()
    private val searchOfficeProviderDataList: ArrayList<UserModel> = ArrayList()
    private val searchOfficePharmacistDataList: ArrayList<UserModel> = ArrayList()
    private val searchOfficeLabTechniciansDataList: ArrayList<UserModel> = ArrayList()
    private val searchOfficeImagingTechniciansDataList: ArrayList<UserModel> = ArrayList()
    private val searchOfficeStaffDataList: ArrayList<UserModel> = ArrayList()

    /**
     * abDataSelectionFromList : for passing data which is selected from  list (temp)
     * addressBookSelectionList : for storing data which is really for selection
     */
    private var abDataSelectionFromList: ArrayList<Any>? = null
    private val addressBookSelectionList = ArrayList<Any>()
    var selectedMode = Constants.CHOICE_MODE.SINGLE_CHOICE
    private var addressBookAdapter: AddressBookAdapter? = null
    private var selectedAdapter: SelectedItemAdapter? = null
    private var bottomSheetUserViewPager: BottomSheetUserViewPager? = null
    private var addressBookPagerViewModel: AddressBookPagerViewModel? = null
    private var searchView: SearchView? = null
    private var searchAutoComplete: SearchView.SearchAutoComplete? = null

    /**
     * The no-argument form turns location selection on.
     */
    companion object {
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
     * Acts only when the pager's fragment is an AddressBookPagerFragment, and reuses that
     * fragment's adapter when it has one.
     */
    private fun setAddressBookAdapter() {
        val viewPagerFragment: BaseFragment? = getViewPagerFragment()
        if (viewPagerFragment is AddressBookPagerFragment) {
            addressBookAdapter = viewPagerFragment.getAddressBookAdapter()
            if (addressBookAdapter == null) {
                binding.rvAddressBook.setExtraSpaceDecoration(
                    resources.getDimension(R.dimen.dim_1).toInt()
                )
                addressBookAdapter = AddressBookAdapter(activity ?: ApplicationClass.getAppContext(), this)
                addressBookAdapter?.setSearchText("")
                addressBookAdapter?.setOnMoreInfoClickListener(this)
                addressBookAdapter?.setMultipleItemClickListener(this)
                addressBookAdapter?.setSelectionMode(selectedMode)
                // A new adapter goes to the pager's recycler only if the pager is visible and that
                // recycler has no adapter yet. Otherwise it goes to rvAddressBook.
                if (binding.viewPager.visibility == View.VISIBLE && getViewPagerRecycleView().adapter == null) {
                    getViewPagerRecycleView().adapter = addressBookAdapter
                    return
                } else {
                    binding.rvAddressBook.adapter = addressBookAdapter
                    return
                }
            }
            // An existing adapter is only reset and refreshed while rvAddressBook is showing.
            if (binding.rvAddressBook.visibility == View.VISIBLE) {
                addressBookAdapter?.setSearchText("")
                addressBookAdapter?.setSelectionMode(selectedMode)
                if (binding.rvAddressBook.adapter == null) {
                    binding.rvAddressBook.adapter = addressBookAdapter
                } else {
                    addressBookAdapter?.notifyDataSetChanged()
                }
            }
        }
    }

    /**
     * Clears the old list before swapping in a new copy, so anyone still holding the previous
     * reference sees it empty. A null argument stores an empty list, so the getter is non-null
     * after the first call.
     */
    private fun setAbDataSelectionFromList(abDataSelectionFromList: List<Any>?) {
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
     * When isSearch is true, a new adapter is built but not attached. A later call with an
     * existing adapter attaches it once rvAddressBook has none.
     */
    private fun setAddressBookAdapter(isSearch: Boolean) {
        try {
            if (addressBookAdapter == null) {
                binding.rvAddressBook.setExtraSpaceDecoration(
                    resources.getDimension(R.dimen.dim_1).toInt()
                )
                addressBookAdapter = AddressBookAdapter(context ?: ApplicationClass.getAppContext(), this)
                // This overload resets the search text to null, while the no-argument overload
                // uses "".
                addressBookAdapter?.setSearchText(null)
                // The selection mode comes from getAddressBookPagerFragment(), not from this
                // instance's selectedMode.
                addressBookAdapter?.setSelectionMode(getAddressBookPagerFragment().selectedMode)
                addressBookAdapter?.setOnMoreInfoClickListener(this)
                addressBookAdapter?.setOnHintDisplayListener(this)
                addressBookAdapter?.setMultipleItemClickListener(this)
                if (!isSearch) {
                    binding.rvAddressBook.adapter = addressBookAdapter
                }
            } else {
                addressBookAdapter?.setSearchText(null)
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

    /**
     * The adapter is attached to rvPopupWindow only when it is first created. Later calls refresh
     * the data but never attach it to a different recycler.
     */
    private fun setAddressBookSelectionAdapter(rvPopupWindow: CustomRecyclerView) {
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

    /**
     * If the user bottom sheet is open, this only hides it and leaves the search as it is.
     */
    fun onSearchClose() {
        if (bottomSheetUserViewPager != null && bottomSheetUserViewPager!!.isVisible()) {
            hideMoreInfoWindow()
        } else {
            val previousSearchText: String = searchAutoComplete?.getText().toString()
            // The text is cleared only when non-empty, so an empty search view sees no text
            // change.
            if (previousSearchText.length > 0) {
                searchAutoComplete?.setText("")
            }
            searchView?.clearFocus()
            searchView?.setIconified(true)
            (getActivity() as AppCompatActivity).getSupportActionBar()
                ?.setDisplayHomeAsUpEnabled(true)

            // The navigation icon depends on the host activity. In AddressBookFragmentActivity, a
            // pending selection shows the add icon instead of back.
            when (val activity = this.getActivity()) {
                is MainActivity -> {
                    activity.toolbar.setNavigationIcon(R.drawable.ic_ab_support)
                }

                is ViewAddressBookActivity -> {
                }

                is AddressBookFragmentActivity -> {
                    activity.toolbar.setNavigationIcon(if (isSelectionListEmpty()) R.drawable.icon_back else R.drawable.ic_add_orange)
                }

                else -> {
                }
            }

            setTitleVisibility()
            // A focused field is only emptied and unfocused. The view is collapsed and the pager
            // and tabs come back only when it has no focus.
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
            if (activity is MainActivity) {
                val mainActivity = activity as MainActivity?
                mainActivity!!.navigationUtils.showBottomBar()
                adjustBottomBar(true)
            }
        }
    }

    /**
     * Runs one search at a time. The finally block posts results even when the lookup throws, so
     * the UI still refreshes. Background calls skip the post and leave it to the caller.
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
     * Sorts the results into one list per search header. The lists are cleared only when mAny is a
     * List. Any other value keeps the previous buckets, but the staff lookup below still runs.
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
                // The is_other check comes first, so a custom contact goes under OTHER whatever
                // its user type. A user whose type matches none of these branches is dropped from
                // every list.
                if (userModel.is_other() == 1) {
                    userModel.setSearchHeader(AddressBookUtility.SEARCH_HEADER.OTHER)
                    searchCustomContactDataList.add(userModel)
                } else if (userModel.getUserType() == Constants.USER.STAFF) {
                    userModel.setSearchHeader(AddressBookUtility.SEARCH_HEADER.STAFF)
                    searchOfficeStaffDataList.add(userModel)
                } else if (userModel.getUserType() == Constants.USER.PATIENT) {
                    userModel.setSearchHeader(AddressBookUtility.SEARCH_HEADER.PATIENT)
                    searchPatientDataList.add(userModel)
                } else if (userModel.getUserType() == Constants.USER.PROVIDER) {
                    userModel.setSearchHeader(AddressBookUtility.SEARCH_HEADER.PROVIDER)
                    searchOfficeProviderDataList.add(userModel)
                } else if (userModel.getUserType() == Constants.USER.PHARMACIST) {
                    userModel.setSearchHeader(AddressBookUtility.SEARCH_HEADER.PHARMACIST)
                    searchOfficePharmacistDataList.add(userModel)
                } else if (userModel.getUserType() == Constants.USER.LABORATORY) {
                    userModel.setSearchHeader(AddressBookUtility.SEARCH_HEADER.LABORATORY)
                    searchOfficeLabTechniciansDataList.add(userModel)
                } else if (userModel.getUserType() == Constants.USER.IMAGING_CENTRE) {
                    userModel.setSearchHeader(AddressBookUtility.SEARCH_HEADER.IMAGING_CENTRE)
                    searchOfficeImagingTechniciansDataList.add(userModel)
                }
            }
        }
        addressBookPagerViewModel?.getAddressbookSearchStaffUser(searchText)
    }
}
