/*
 * Reuses the session result layout, turning its buy button into an OK button that closes the
 * screen. The state query parameter of the link decides whether the session is sent through
 * SCWesperUpdateSessionViewModel. The link is stored in the preference before the network check,
 * and it is cleared here only when the state is not one of the three that are uploaded. The
 * observer hides the button while the request loads and shows it again when the request ends
 * either way.
 */
package com.pririnia.main.sleepcare

import android.net.Uri
import android.os.Bundle
import android.view.MenuItem
import androidx.activity.viewModels
import com.pririnia.ApplicationClass
import com.pririnia.R
import com.pririnia.databinding.ActivityScSessionResultBinding
import com.pririnia.extensions.hideAzView
import com.pririnia.extensions.safeClick
import com.pririnia.extensions.showAzView
import com.pririnia.main.base.BaseActivity
import com.pririnia.main.sleepcare.viewmodel.SCWesperUpdateSessionViewModel
import com.pririnia.network.livedata.AzApiResult
import com.pririnia.utils.AppPreference
import com.pririnia.utils.AzLog
import com.pririnia.utils.Constants

/**
 * Opened with the link the Wesper app returns to after a sleep session (intent data). Shows the
 * state the link reports and uploads the session to the server; offline, the link is kept in
 * "pref_wesper_session_data" and MainActivity uploads it later.
 */
class SCWesperResultActivity : BaseActivity() {

    private val TAG = "SCWesperResultActivity"
    private lateinit var binding: ActivityScSessionResultBinding
    private val updateSessionViewModel by viewModels<SCWesperUpdateSessionViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityScSessionResultBinding.inflate(layoutInflater)
        setContentView(binding.root)
        ApplicationClass.self.currentActivity = this

        common.setSleepCareActionBar(this, binding.lltoolbar.toolbar,
            getString(R.string.title_pririnia_sleep_care), R.color.clr_azsp_bg_toolbar)
        common.setStatusBarColor(this, R.color.clr_azsp_bg_toolbar)

        binding.btnBuy.text = getString(R.string.ok)
        // The OK button only closes the screen; the observer hides it while an upload is loading.
        binding.btnBuy.safeClick { finish() }

        val data: Uri? = intent?.data
        binding.tvTestName.text = getString(R.string.title_pririnia_sleep_care)
        // Opened without a link, the screen shows only the title and uploads nothing.
        if (data == null) {
            binding.tvTestDesc.text = getString(R.string.title_pririnia_sleep_care)
            return
        }
        AzLog.logD(TAG, "wesper result--$data")
        binding.tvTestDesc.text = WesperUtils.getWesperStateMessage(data)
        uploadSession(data)
    }

    private fun uploadSession(data: Uri) {
        // Kept until the upload is handed off, so an offline result is sent later.
        AppPreference.setDynamicLoginDataPreference(ApplicationClass.self, "pref_wesper_session_data", data.toString())
        // Offline it returns with the link still stored, and no observer or request is set up.
        if (!common.isOnline(false)) return
        // The observer is registered before the request is made, so the loading state reaches the
        // button; it follows this activity's lifecycle.
        updateSessionViewModel.azApiResult.observe(this) { result ->
            when (result) {
                is AzApiResult.Loading -> binding.btnBuy.hideAzView()
                is AzApiResult.Success -> {
                    binding.btnBuy.showAzView()
                    AzLog.logD(TAG, "session uploaded--" + result.reqTag)
                }
                is AzApiResult.Error -> {
                    binding.btnBuy.showAzView()
                    // Keep it for the next try from MainActivity.
                    AppPreference.setDynamicLoginDataPreference(ApplicationClass.self,
                        "pref_wesper_session_data", data.toString())
                }
            }
        }
        // getQueryParameter gives null when the link has no state, which falls into the else
        // branch.
        val state = data.getQueryParameter("state")
        if (state == Constants.WESPER_STATE.SESSION_COMPLETED || state == Constants.WESPER_STATE.SESSION_ERROR
            || state == Constants.WESPER_STATE.SESSION_ABORTED) {
            // Every query key and value of the link is sent as the request's parameters.
            updateSessionViewModel.getWesperUpdateUserSession(WesperUtils.getQueryKeyValueMap(data))
        } else {
            // A state that is not uploaded clears the stored link, so nothing is sent for it
            // later.
            AppPreference.setDynamicLoginDataPreference(ApplicationClass.self, "pref_wesper_session_data", "")
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's up arrow behaves like the back button.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
