/*
 * Fetches kiosk profiles and kiosk clinics from the server and shows them as two tabs in a view
 * pager. onCreate creates the view model first and then sends the list request. The view model
 * calls back into this activity through showProgressBar, retryGone, retryVisible and
 * parseKioskClinicList. Those calls refill the two shared lists and rebuild the pager adapter over
 * them. When the device is offline, or the request fails, a retry panel appears, and its button
 * sends the request again.
 */
package com.pririnia.main.kiosk

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import com.pririnia.R
import com.pririnia.databinding.ActivityKioskSettingBinding
import com.pririnia.extensions.hideAzView
import com.pririnia.extensions.showAzView
import com.pririnia.extensions.showHideAzView
import com.pririnia.main.base.BaseActivity
import com.pririnia.network.RetrofitUtil
import com.google.android.material.tabs.TabLayout

class KioskSettingActivity : BaseActivity() {
    private lateinit var binding: ActivityKioskSettingBinding
    /**
     * Created in init with a reference back to this activity. Its network callbacks drive the
     * progress bar, retry panel and parsing methods below.
     */
    private var mKioskSettingViewModel: KioskSettingViewModel? = null
    private var pagerAdapter: KioskProfileClinicPagerAdapter? = null
    /**
     * These two lists are handed to every new pager adapter. A parsed response clears and refills
     * them, so the tabs show the latest data.
     */
    private var listKioskProfileModel = ArrayList<KioskProfileModel>()
    private var listKioskClinicModel = ArrayList<KioskClinicModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        overridePendingTransition(R.anim.slid_in_right, R.anim.slid_out_left)
        binding = ActivityKioskSettingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // init must run before process because getKioskClinicList calls the view model through a
        // safe call; if the view model were still null, no request would be sent.
        init()
        process()
        setListener()
    }

    fun init() {
        mKioskSettingViewModel = KioskSettingViewModel(this)
        common.setAppActionBar(this, binding.includetoolbar.toolbar, getString(R.string.label_kiosk))
    }

    fun setListener() {
        binding.layoutRetry.btnRetry.setOnClickListener(View.OnClickListener {
            // The button is disabled at once so repeated taps cannot queue extra requests.
            binding.layoutRetry.btnRetry.isEnabled = false
            getKioskClinicList()
        })

    }

    fun process() {
        getKioskClinicList()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {// app icon in action bar clicked; go home
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    private fun getKioskClinicList() {
        // When online, the retry panel is hidden, the common API params are copied into the body,
        // the request is sent and the spinner is shown. When offline, no request is made and only
        // the enabled retry panel is shown.
        if (common.isOnline(true)) {
            binding.layoutRetry.rlRetry.hideAzView()
            binding.layoutRetry.btnRetry.isEnabled = false
            val mapApiParam = HashMap<String, Any?>()
            mapApiParam.putAll(
                RetrofitUtil.self.getApiCommonParam(RetrofitUtil.API_COMMON_PARAM.ALL)
            )
            mKioskSettingViewModel?.kioskClinicListApiCall(mapApiParam)
            showProgressBar(true)
        } else {
            binding.layoutRetry.rlRetry.showAzView()
            binding.layoutRetry.btnRetry.isEnabled = true
            showProgressBar(false)
        }
    }

    fun showProgressBar(visible: Boolean) {
        // runOnUiThread lets the view model call this and the retry methods from any thread.
        runOnUiThread { binding.progressBar.showHideAzView(visible) }
    }

    fun retryGone() {
        runOnUiThread {
            binding.layoutRetry.rlRetry.hideAzView()
            binding.layoutRetry.btnRetry.isEnabled = true
        }
    }

    fun retryVisible() {
        runOnUiThread {
            binding.layoutRetry.rlRetry.showAzView()
            binding.layoutRetry.btnRetry.isEnabled = true
        }
    }

    /**
     * Both lists are cleared only when data is non-null, so a null data block leaves the old
     * contents in place. The return inside try still runs finally, so the pager is rebuilt after a
     * null data block, a normal parse or an exception. For example, 2 clinics and null profiles
     * give a clinic tab of 2 and an empty profile tab.
     */
    fun parseKioskClinicList(tag: String?, gsonKioskClinicListClass: GsonKioskClinicListClass) {
        try {
            gsonKioskClinicListClass.let { gsonObjj ->
                gsonObjj.data?.let { gsonData ->
                    listKioskProfileModel.clear()
                    listKioskClinicModel.clear()

                    // Only a non-empty list reaches addAll. A null or empty list leaves the target
                    // list as cleared above.
                    if (gsonObjj.data==null||gsonObjj.data?.listKioskClinic==null||!gsonObjj.data?.listKioskClinic.isNullOrEmpty()) {
                        gsonObjj.data?.listKioskClinic?.let {
                            listKioskClinicModel.addAll(
                                it
                            )
                        }
                    }
                    if (gsonObjj.data==null||gsonObjj.data?.listKioskProfiles==null||!gsonObjj.data?.listKioskProfiles.isNullOrEmpty()) {
                        gsonObjj.data?.listKioskProfiles?.let {
                            listKioskProfileModel.addAll(
                                it
                            )
                        }
                    }
                    return
                }
            }

        } catch (ex: Exception) {
            common.showExceptionLog(ex)
        } finally {
            // Runs even after the return at 114, so every parse ends with a fresh adapter.
            setupPagerAdapter()
        }
    }

    /**
     * A new adapter is built on each call over the shared lists, with the profile title added
     * before the clinic title. setupWithViewPager then binds the tabs to the pager.
     */
    private fun setupPagerAdapter() {
        pagerAdapter = KioskProfileClinicPagerAdapter(
            supportFragmentManager,
            listKioskProfileModel,
            listKioskClinicModel
        )
        pagerAdapter?.addFragment(getString(R.string.tab_kiosk_profile))
        pagerAdapter?.addFragment(getString(R.string.tab_kiosk_clinic))
        binding.viewPager.adapter = pagerAdapter
        val tabLayout: TabLayout = binding.tabLayout
        tabLayout.setupWithViewPager(binding.viewPager)
    }
}
