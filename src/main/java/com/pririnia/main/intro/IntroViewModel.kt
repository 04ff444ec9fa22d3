/*
 * Holds the intro pager adapter, built once from the activity's supportFragmentManager.
 */
package com.pririnia.main.intro

import androidx.lifecycle.ViewModel

class IntroViewModel(activityContext: IntroActivity) : ViewModel() {
    var screenSlidePagerAdapter: ScreenSlidePagerAdapter =
        ScreenSlidePagerAdapter(activityContext.supportFragmentManager)
}
