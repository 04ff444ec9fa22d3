/*
 * Supplies the tabs for a ViewPager: page 0 is a profile list fragment and every later page is a
 * clinic list fragment. The tab count and titles come only from addFragment calls, which must
 * happen before the pager shows its pages.
 */
package com.pririnia.main.kiosk

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

class KioskProfileClinicPagerAdapter(
    private val fm: FragmentManager,
    private val listProfile: ArrayList<KioskProfileModel>,
    private val listClinic: ArrayList<KioskClinicModel>
) :
    FragmentStatePagerAdapter(fm) {
    private val arrayListTab: ArrayList<String> = ArrayList()
    override fun getCount(): Int {
        return arrayListTab.size
    }

    fun addFragment(title: String) {
        arrayListTab.add(title)
    }

    override fun getPageTitle(position: Int): CharSequence {
        return arrayListTab[position]
    }

    override fun getItem(position: Int): Fragment {
        if (position == 0) {
            return KioskProfileFragment.newInstance(listProfile)
        } else
            return KioskClinicFragment.newInstance(listClinic)
    }

    /**
     * Returning POSITION_NONE makes the pager rebuild its pages on each notifyDataSetChanged
     * instead of keeping the old fragments.
     */
    override fun getItemPosition(`object`: Any): Int {
        return POSITION_NONE
    }

}
