/*
 * Builds one MoreInfoFragment page per entry of an untyped data list for a state-saving pager,
 * handing each page the same colorId, user type, choice mode and bottom-sheet pager. Pages are
 * built up front into moreInfoArraylist, and setPagerItemsData rebuilds them together with a new
 * mode. getItemPosition pushes the current mode to each live fragment and returns POSITION_NONE,
 * so the pager drops and recreates its pages.
 */
package com.pririnia.main.addressbook.adapter

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.pririnia.main.addressbook.BottomSheetUserViewPager
import com.pririnia.main.addressbook.MoreInfoFragment
import com.pririnia.utils.Constants

class MoreInfoAdapter(
    fm: FragmentManager,
    private var addressBookDataList: ArrayList<*>?,
    private var selectedMode: Constants.CHOICE_MODE,
    private var userType: Constants.USER?,
    bottomSheetUSerViewPager: BottomSheetUserViewPager?
) :
    FragmentStatePagerAdapter(fm) {

    var bottomSheetUSerViewPager: BottomSheetUserViewPager? = bottomSheetUSerViewPager
    private var moreInfoArraylist: ArrayList<MoreInfoFragment?> = ArrayList()
    private var colorId: Int = 0

    init {
        // One page per item, built here and again in setPagerItemsData; a null list throws. colorId is always 0.
        addressBookDataList?.withIndex()!!.forEach {
            val value = it.value
            moreInfoArraylist?.add(
                MoreInfoFragment.newInstance(
                    value,
                    colorId,userType, selectedMode,bottomSheetUSerViewPager
                )
            )
        }
    }

    override fun getCount(): Int {
        return addressBookDataList?.size?:0
    }

    override fun getItem(position: Int): MoreInfoFragment {
        // The fallback runs only when the stored entry is null; an index outside moreInfoArraylist
        // throws, so that list must stay as long as getCount.
        return moreInfoArraylist?.get(position)?:MoreInfoFragment.newInstance(
            getItemData(position),colorId,userType,selectedMode,bottomSheetUSerViewPager)
    }

    override fun getItemPosition(mAny: Any): Int {
         (mAny as MoreInfoFragment).onUpdate(selectedMode)
        return POSITION_NONE
    }

    /**
     * Swaps data and mode together so getCount and the rebuilt pages agree; a null list leaves
     * zero pages.
     */
    fun setPagerItemsData(addressBookDataList: ArrayList<*>?, selectedMode: Constants.CHOICE_MODE) {
        this.addressBookDataList = addressBookDataList
        this.selectedMode = selectedMode
        moreInfoArraylist.clear()
        addressBookDataList?.forEach {
            moreInfoArraylist.add(
                MoreInfoFragment.newInstance(it, colorId, userType, selectedMode, bottomSheetUSerViewPager)
            )
        }
    }

    fun getItemData(position: Int): Any? {
        return addressBookDataList?.get(position)
    }

}
