package com.pririnia.main.home

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.activity.viewModels
import com.pririnia.ApplicationClass
import com.pririnia.R
import com.pririnia.main.appointment.WebDetailActivity
import com.pririnia.main.base.BaseActivity
import com.pririnia.main.sleepcare.SCWesperResultActivity
import com.pririnia.main.sleepcare.WesperUtils
import com.pririnia.main.sleepcare.viewmodel.SCWesperUpdateSessionViewModel
import com.pririnia.utils.AppPreference
import com.pririnia.utils.AzLog
import com.pririnia.utils.Constants
import com.google.android.material.tabs.TabLayout

class MainActivity : BaseActivity(), View.OnClickListener, TabLayout.OnTabSelectedListener {

    private val TAG = MainActivity::class.simpleName

    /**
     * Starts false, so openWesperResultScreen does nothing until this is set.
     */
    private var openWesperResult = false

    private enum class APPT_MODULE { APPONTMENT, PROGRAM_MEMBERSHIP }

    companion object {
        var isLocationPermissionDialogShown = false
    }

    fun openWesperResultScreen(dataWesper: Uri?) {

        // Opens only when armed, the URI is non-null, the user is a patient and the URI text
        // contains the Wesper session scheme.
        if (openWesperResult && dataWesper != null
            && Constants.USER_TYPE == Constants.USER.PATIENT
            && common.getStringValue(dataWesper.toString()).contains(
                Constants.WESPER_STATE.SCHEMA_PRIRINIA_WESPERSESSION
            )
        ) {
            // The flag is cleared before the screen starts, so one arming opens the result screen
            // at most once; later calls do nothing until it is set true again.
            openWesperResult = false
            val webActivity = Intent(this as Context, SCWesperResultActivity::class.java)
            webActivity.putExtra(
                Constants.INTENT_KEY.KEY_OPEN_FROM,
                "MainActivity"
            )
            webActivity.data = dataWesper
            startActivity(webActivity)
        }
    }

    /* Wesper Pending Data Upload */
    fun callWesperPendingDataUpload() {

        try {
            val wesperSessionData = AppPreference.getDynamicLoginDataPreference(
                ApplicationClass.self as Context, "pref_wesper_session_data"
            )

            // The stored session is parsed only when it is non-empty and contains the session
            // scheme; otherwise nothing is uploaded.
            if (!common.isStringEmpty(wesperSessionData)
                && wesperSessionData.contains(
                    Constants.WESPER_STATE.SCHEMA_PRIRINIA_WESPERSESSION
                )
            ) {

                val dataWesper = Uri.parse(wesperSessionData)
                val dataWesperMap = WesperUtils.getQueryKeyValueMap(dataWesper)

                // When offline, nothing is sent and the stored session is not cleared here.
                if (this@MainActivity.common.isOnline(false)) {
                    val pendingUploadViewModel by viewModels<SCWesperUpdateSessionViewModel>()
                    pendingUploadViewModel.getWesperUpdateUserSession(dataWesperMap)
                    return
                }
            }

        } catch (e: Exception) {
            // Parse or upload failures are logged and never reach the caller.
            common.showErrorLog(e)
        }
    }

    fun openSleepSessionReport(sleepSessionId: String) {
        try {
            AzLog.logD(TAG, "main-openSleepSessionReport-sleepSessionId--$sleepSessionId")
            // For id "abc" this appends "?sessionId=abc&fromMobile=true"; the id is used as given.
            val websiteUrl =
                ((if (ApplicationClass.self.isDevServerType())
                    Constants.URL.webWesperReportLive
                else
                    Constants.URL.webWesperReportBeta)
                    + "?sessionId=" + sleepSessionId + "&fromMobile=true")

            val webActivity = Intent(this as Context, WebDetailActivity::class.java)
            webActivity.putExtra(Constants.INTENT_KEY.KEY_WEB_URL, websiteUrl)
            webActivity.putExtra(Constants.INTENT_KEY.KEY_WEB_TITLE, getString(R.string.title_pririnia_sleep_care))
            startActivity(webActivity)
        } catch (e: Exception) {
            common.showExceptionLog(e)
        }
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {}
}
