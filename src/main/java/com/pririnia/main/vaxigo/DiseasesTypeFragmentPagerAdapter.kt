/*
 * Supplies DiseaseTypeFragment pages for a view pager, one per title added through addFragment,
 * all sharing one patient index and appointment id. Page 0 gets the regular disease list from
 * VaxigoUtility.self and every later page gets the travel list.
 */
package com.pririnia.main.vaxigo

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

class DiseasesTypeFragmentPagerAdapter(
    fm: FragmentManager, private val patientArrayListPosition: Int,
    private var apptId: Long
) :
    FragmentStatePagerAdapter(fm) {
    private val arrayListTab = ArrayList<String>()
    /**
     * The page count comes from the titles, so addFragment must be called before the pager asks
     * for pages.
     */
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
        return if (position == 0) { // For the first tab (Diseases)
            DiseaseTypeFragment.newInstance(
                position,
                patientArrayListPosition,
                VaxigoUtility.self.diseaseArrayList,
                apptId
            )
        } else { // For all other tabs (Travel Diseases)
            DiseaseTypeFragment.newInstance(
                position,
                patientArrayListPosition,
                VaxigoUtility.self.travelDiseaseArrayList,
                apptId
            )
        }
    }

    /**
     * Returning POSITION_NONE makes the pager treat every page as changed after
     * notifyDataSetChanged, so each page is rebuilt through getItem.
     */
    override fun getItemPosition(`object`: Any): Int {
        return POSITION_NONE
    }
}
