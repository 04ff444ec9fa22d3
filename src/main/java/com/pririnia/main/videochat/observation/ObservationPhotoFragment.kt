/*
 * Fragment page that shows one image whose drawable resource id arrives in its arguments.
 */
package com.pririnia.main.videochat.observation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.pririnia.databinding.ItemPagerAdsPatientcallerBinding
import com.pririnia.main.base.BaseFragment
import com.pririnia.utils.Constants

class ObservationPhotoFragment : BaseFragment() {
    private lateinit var binding:ItemPagerAdsPatientcallerBinding
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ItemPagerAdsPatientcallerBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onUpdate(mObject: Any) {

    }

    /**
     * Reads the resource id stored under KEY_SELECTED_DATA. With no arguments bundle it falls back
     * to 0, and a bundle without the key also yields 0 from getInt.
     */
    override fun init(view: View) {
        val adsResID = arguments?.getInt(Constants.INTENT_KEY.KEY_SELECTED_DATA)
        binding.ivAds.setImageResource(adsResID ?: 0)
    }

    override fun process() {

    }

    override fun setListener() {

    }



}
