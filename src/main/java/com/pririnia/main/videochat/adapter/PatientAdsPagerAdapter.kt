/*
 * Pages a fixed array of drawable ids, one image per page, for the waiting-room slideshow. Each
 * page is inflated when the ViewPager asks for it and removed when the ViewPager drops it.
 */
package com.pririnia.main.videochat.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.viewpager.widget.PagerAdapter
import com.pririnia.databinding.ItemPagerAdsPatientcallerBinding

open class PatientAdsPagerAdapter(mContext:Context, imageIds:IntArray) : PagerAdapter() {

    private val mContext = mContext
    private val mLayoutInflater: LayoutInflater
            = mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
    private val imageIds:IntArray = imageIds

    override fun getCount(): Int {
        return imageIds.size
    }

    /**
     * Page roots are LinearLayouts, so this cast and the one in destroyItem rely on the item
     * layout's root staying a LinearLayout.
     */
    override fun isViewFromObject(view: View, mAny:Any): Boolean {
        return view == (mAny as LinearLayout)
    }

    override fun instantiateItem(container: ViewGroup, position:Int): Any {
        // Inflated without attaching and then added by hand, because instantiateItem must both add
        // the view and return it as the page key.
        val binding = ItemPagerAdsPatientcallerBinding.inflate(mLayoutInflater,container,false)

        binding.ivAds.setImageResource(imageIds[position])
        container.addView(binding.root)
        return binding.root
    }

    override fun destroyItem(container:ViewGroup, position:Int, mAny:Any) {
        container.removeView(mAny as LinearLayout)
    }
}
