/*
 * Pages through address-book entries in a ViewPager and opens it at a chosen position. init reads
 * the user list, choice mode and start index from the fragment arguments. It merges them with the
 * entries already selected in AddressBookProcess into mUserAnyList and keeps AddressBookItemUtils.
 * process then attaches or refreshes the MoreInfoAdapter and moves the pager to that index. The
 * adapter is built from state that init sets, so init has to run before process.
 */
package com.pririnia.main.addressbook

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.ViewPager
import com.pririnia.databinding.UserinfoViewpagerFragmentBinding
import com.pririnia.main.addressbook.adapter.MoreInfoAdapter
import com.pririnia.main.base.BaseFragment
import com.pririnia.utils.Constants

class UserInfoViewPagerFragment : BaseFragment() {
    private lateinit var binding: UserinfoViewpagerFragmentBinding

    var bottomSheetUSerViewPager: BottomSheetUserViewPager? = null
    val TAG = "UserInfoViewPagerFragment"

    var mUserAnyList: ArrayList<Any>? = ArrayList()
    var mUserList: ArrayList<Parcelable>? = null
    var selectionMode = Constants.CHOICE_MODE.SINGLE_CHOICE
    var position: Int = 0

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = UserinfoViewpagerFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun init(view: View) {
        arguments?.let { bundle ->
            if (bundle.getParcelableArrayList<Parcelable>(Constants.INTENT_KEY.KEY_USER_DATA) != null) this.mUserList = bundle.getParcelableArrayList(
                    Constants.INTENT_KEY.KEY_USER_DATA)

            if (bundle.getSerializable(Constants.INTENT_KEY.KEY_SELECTION_MODE) != null) selectionMode = bundle.getSerializable(
                Constants.INTENT_KEY.KEY_SELECTION_MODE) as Constants.CHOICE_MODE

            // getInt returns 0 for a missing key, so position falls back to the first page.
            if (bundle.getInt(Constants.INTENT_KEY.KEY_SELECTED_POS) != null) position = bundle.getInt(
                Constants.INTENT_KEY.KEY_SELECTED_POS)
        }
        // The adapter is always handed selectedMode, so the mode read from the arguments is copied
        // here.
        selectedMode = selectionMode
        // Clearing first keeps a repeated init from duplicating entries. Passed users come first
        // and selected address-book models follow, so 2 users plus 3 selected give 5 items, with
        // the users at indices 0 and 1.
        mUserAnyList?.clear()
        mUserList?.map { it as Any }?.toMutableList()?.let { if (it.size > 0) mUserAnyList?.addAll(it) }
        if ((AddressBookProcess.self.listSelectedAdressBookAnyModel?.size ?: 0) > 0) mUserAnyList?.addAll(
            AddressBookProcess.self.listSelectedAdressBookAnyModel!!)

        addressBookItemUtils = AddressBookItemUtils.self
    }

    override fun setListener() {

    }

    override fun process() {
        notifyMoreInfoAdapter()
        binding.abMoreInfo.vpMoreInfo.setCurrentItem(position);
    }

    private fun notifyMoreInfoAdapter() {
        // A pager without an adapter gets one attached; otherwise only its data is refreshed.
        if (moreInfoAdapter == null || binding.abMoreInfo.vpMoreInfo.adapter == null) {
            // When the item utils are missing, this sets a null adapter and the pager stays empty.
            binding.abMoreInfo.vpMoreInfo.setAdapter(getOrCreateMoreInfoAdapter())
        } else {
            moreInfoAdapter?.setPagerItemsData(mUserAnyList, selectedMode)
        }
        // This is reassigned on every refresh, so a bottom sheet set after the adapter was created
        // still reaches it.
        moreInfoAdapter?.bottomSheetUSerViewPager = bottomSheetUSerViewPager
        moreInfoAdapter?.notifyDataSetChanged()
    }

    private var selectedMode = Constants.CHOICE_MODE.SINGLE_CHOICE

    private var addressBookItemUtils: AddressBookItemUtils? = null

    // Builds the adapter on first use; stays null while the item utils are missing
    private fun getOrCreateMoreInfoAdapter(): MoreInfoAdapter? {
        if (moreInfoAdapter == null) {
            if (addressBookItemUtils != null) {
                moreInfoAdapter = addressBookItemUtils!!.getMoreInfoAdapter(
                    childFragmentManager, mUserAnyList,
                    selectedMode, Constants.USER_TYPE,
                    bottomSheetUSerViewPager
                )
            } else {
                moreInfoAdapter = null
            }
        }
        return moreInfoAdapter
    }

    var moreInfoAdapter: MoreInfoAdapter? = null

    override fun onUpdate(mObject: Any) {

    }

    /**
     * Reading this before onCreateView throws, because binding is lateinit.
     */
    val vpMoreInfo: ViewPager
        get() = binding.abMoreInfo.vpMoreInfo
}
