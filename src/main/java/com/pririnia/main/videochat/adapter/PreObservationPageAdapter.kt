/*
 * Supplies one PreObservationPagerFragment per step model and passes the step to it as a
 * Parcelable argument under KEY_SELECTED_DATA.
 */
package com.pririnia.main.videochat.adapter

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.pririnia.main.videochat.observation.PreObservationPagerFragment
import com.pririnia.main.videochat.observation.PreObservationStepsModel
import com.pririnia.utils.Common
import com.pririnia.utils.Constants

/**
 * With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the visible page's fragment is resumed; the
 * others are held at STARTED.
 */
class PreObservationPageAdapter(myContext: Context, fm: FragmentManager,
                                listPreObservationStepsModel: ArrayList<PreObservationStepsModel>)
    : FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    private val myContext = myContext
    var common = Common.self
    private val listPreObservationStepsModel = listPreObservationStepsModel

    /**
     * FragmentPagerAdapter calls this only when no fragment exists yet for the position; the step
     * travels in the arguments Bundle, so it is kept if the fragment is recreated.
     */
    override fun getItem(position: Int): Fragment {

        val args = Bundle()
        args.putParcelable(Constants.INTENT_KEY.KEY_SELECTED_DATA,listPreObservationStepsModel[position])

        val preObservationPagerFragment = PreObservationPagerFragment()
        preObservationPagerFragment.arguments = args
        return preObservationPagerFragment
    }

    override fun getCount(): Int {
        return listPreObservationStepsModel.size
    }
}
