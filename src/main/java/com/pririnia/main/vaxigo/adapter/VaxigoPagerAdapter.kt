/*
 * Serves a list of fragments and their tab titles to a state-saving pager. addFragment appends to
 * two parallel lists, so a fragment and its title share an index. It calls no notify method, so
 * additions made after the pager has read the count are not announced.
 */
package com.pririnia.main.vaxigo.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

import java.util.ArrayList

class VaxigoPagerAdapter(manager: FragmentManager) : FragmentStatePagerAdapter(manager) {

    private val mFragmentList = ArrayList<Fragment>()
    private val mFragmentTitleList = ArrayList<String>()

    val TAG = VaxigoPagerAdapter::class.java

    override fun getCount(): Int {
        return mFragmentList.size

    }


    override fun getItem(position: Int): Fragment {
        return mFragmentList[position]
    }

    fun addFragment(fragment: Fragment, title: String) {
        mFragmentList.add(fragment)
        mFragmentTitleList.add(title)
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return mFragmentTitleList[position]
    }
}
