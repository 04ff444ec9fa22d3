package com.pririnia.main.addressbook.adapter

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.pririnia.main.base.BaseFragment

/*
 Its is used to show fragments inside viewpager
 by passing list of fragments.
 Later, in swipeLayout it displays them as pages,which are swipeable
 horizontally...
*/
class ABPagerAdapter(
    fm: FragmentManager,
    var tabFragmentNameArray: Array<String>?,
    val tabFragemntList: ArrayList<BaseFragment>?
) : FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    /*
     * @getCount()
     * It returns the total no of items in adpater*/
    override fun getCount(): Int {
        return tabFragemntList?.size ?: 0
    }

    /*
    * @getItem()
    * It is to get the fragment at particular position....*/
    override fun getItem(position: Int): BaseFragment {
        // Throws if the list is null; getCount is then 0, so no page should be asked for.
        return (tabFragemntList?.get(position))!!
    }

    /*
     * @getItemPosition()
     * This is the pageIndex*/
    override fun getItemPosition(mAny: Any): Int {
        // A fragment not in the list yields -1, which the pager reads as POSITION_UNCHANGED; a
        // null list yields 0.
        return tabFragemntList?.indexOf(mAny) ?: 0
    }

    override fun getItemId(position: Int): Long {
        return super.getItemId(position)
    }

    /*
     * @getPageTitle()
     * Returns the title of the page*/
    override fun getPageTitle(position: Int): CharSequence? {
        // The title array must be at least as long as the fragment list.
        return tabFragmentNameArray?.get(position)
    }


}
