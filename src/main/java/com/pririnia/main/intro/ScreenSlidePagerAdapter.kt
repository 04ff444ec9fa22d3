/*
 * Supplies the intro ViewPager with five new ScreenSlidePageFragment instances, one created for
 * each position. Position 4 is therefore the last page, which IntroActivity checks for.
 */
package com.pririnia.main.intro

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

/**
 * A simple pager adapter that represents 5 [ScreenSlidePageFragment] objects, in
 * sequence.
 */
class ScreenSlidePagerAdapter(fm: FragmentManager) : FragmentStatePagerAdapter(fm) {
    override fun getItem(position: Int): Fragment {
        return ScreenSlidePageFragment.newInstance(position)
    }

    override fun getCount(): Int {
        return NUM_ITEMS
    }

    companion object {
        /**
         * Must match the image arrays in ScreenSlidePageFragment and the last-page position 4 in
         * IntroActivity.
         */
        private const val NUM_ITEMS = 5
    }
}
