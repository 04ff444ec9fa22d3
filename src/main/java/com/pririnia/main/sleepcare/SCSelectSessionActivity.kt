/*
 * Shows the sleep-care start screen and picks one of three states for it: start a home sleep test,
 * get a prescription, or buy the device. onCreate reads the patient extras, subscribes to the view
 * model's result LiveData, and then either picks the device-less state at once or asks the view
 * model for the user's details. The reply is parsed in onResponse, which stores the user model and
 * sets openSCEnum from the credit count or status. manageUiClick then draws the matching texts and
 * images. The main button reads openSCEnum to decide where to go: the Wesper app via a deep link,
 * the prescription screen, or the purchase screen.
 */
package com.pririnia.main.sleepcare

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.MenuItem
import androidx.activity.viewModels
import com.pririnia.ApplicationClass
import com.pririnia.R
import com.pririnia.databinding.ActivityScSelectSessionBinding
import com.pririnia.extensions.getURLEncodedData
import com.pririnia.extensions.hideAzView
import com.pririnia.extensions.safeClick
import com.pririnia.extensions.setUnderline
import com.pririnia.extensions.showAzView
import com.pririnia.main.base.BaseActivity
import com.pririnia.main.sleepcare.model.GsonWesperUserInfoResponse
import com.pririnia.main.sleepcare.model.WesperUserModel
import com.pririnia.main.sleepcare.viewmodel.SCWesperUserInfoViewModel
import com.pririnia.network.ResponseError
import com.pririnia.network.livedata.AzApiResult
import com.pririnia.utils.AppDialogs
import com.pririnia.utils.AppMethods
import com.pririnia.utils.AppPreference
import com.pririnia.utils.AzLog
import com.pririnia.utils.Constants
import com.pririnia.utils.Constants.HTTP_STATUS_CODE
import com.pririnia.utils.Constants.INTENT_KEY
import com.pririnia.utils.Constants.REQUEST_QUEUE_TAG
import com.pririnia.utils.Constants.WESPER_STATE
import org.json.JSONObject

class SCSelectSessionActivity : BaseActivity() {

    private val TAG: String = SCSelectSessionActivity::class.java.simpleName
    private lateinit var binding: ActivityScSelectSessionBinding
    /**
     * Stays null until a state is decided. onResponse treats null as a failed load and shows the
     * retry button instead of the panel.
     */
    private var openSCEnum: OPEN_SC_ENUM? = null
    private val mSCWesperUserInfoViewModel: SCWesperUserInfoViewModel by viewModels()
    /**
     * Set only when the detail call returns the success status. Its user_name and password feed
     * the Wesper deep link.
     */
    private var mWesperUserModel: WesperUserModel? = null

    private var title: String? = null
    private var patientId: Long = 0
    private var gender = 0
    /**
     * Defaults used when the extra is absent. An age of 30 passes the over-21 check, and a device
     * flag of 1 means the details are fetched from the server.
     */
    private var patientAge = 30
    private var hasWesperDevice = 1


    /**
     * Order matters: init must fill the fields before process reads them, and the observer must be
     * registered before process may start the request.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        overridePendingTransition(R.anim.slid_in_right, R.anim.slid_out_left)
        binding = ActivityScSelectSessionBinding.inflate(layoutInflater)
        setContentView(binding.root)
        init()
        initDataObserve()
        setListener()
        process()
    }

    private fun init() {
        val bundle = intent?.extras
        if (bundle?.containsKey(INTENT_KEY.KEY_TITLE) == true) {
            title = bundle.getString(INTENT_KEY.KEY_TITLE)
        }
        if (bundle?.containsKey(INTENT_KEY.KEY_PATIENT_ID) == true) {
            patientId = bundle.getLong(INTENT_KEY.KEY_PATIENT_ID, 0)
        }
        if (bundle?.containsKey(INTENT_KEY.KEY_PATIENT_GENDER) == true) {
            gender = bundle.getInt(INTENT_KEY.KEY_PATIENT_GENDER, 0)
        }
        if (bundle?.containsKey(INTENT_KEY.KEY_PATIENT_AGE) == true) {
            patientAge = bundle.getInt(INTENT_KEY.KEY_PATIENT_AGE, 30)
        }
        if (bundle?.containsKey(INTENT_KEY.KEY_HAS_WESPER_DEVICE) == true) {
            hasWesperDevice = bundle.getInt(INTENT_KEY.KEY_HAS_WESPER_DEVICE, 1)
        }

    }

    private fun setListener() {
        // The visible progress bar acts as a busy flag, so repeated taps do not send a second
        // request while one is running.
        safeClick(binding.btnRetry) {
            if (!binding.progressBar.isShown() && common.isOnline(true)) {
                showAzView(binding.progressBar)
                hideAzView(binding.btnRetry)
                mSCWesperUserInfoViewModel.getWesperUserDetail(patientId)
            }
        }

        safeClick(binding.btnHSTPrescriptionMore) {
            // With no user name or password the test can't start, so the user goes to the result
            // screen with selection 2 and this screen closes.
            if (openSCEnum == OPEN_SC_ENUM.WESPER_HST) {
                if (common.isStringEmpty(mWesperUserModel?.user_name) || common.isStringEmpty(mWesperUserModel?.password)) {
                    val mIntent = Intent(this@SCSelectSessionActivity, SCSessionResultActivity::class.java)
                    mIntent.putExtra(Constants.INTENT_KEY.KEY_SELECTED_DATA, 2)
                    startActivity(mIntent)
                    finish()
                    return@safeClick
                }
                // Strictly greater than 21. For example, age 21 gets the age alert, while 22 (or
                // the default 30) opens the Wesper session if online.
                if (patientAge > 21) {
                    if (common.isOnline(true))
                        openWesperSession(common.getStringValue(mWesperUserModel?.user_name), common.getStringValue(mWesperUserModel?.password))
                } else {
                    AzLog.logD(msg = "==don't allow====to access patientAge: $patientAge")
                    val alertData: String = getString(R.string.alert_wesper_sleep_test_age)
                    WesperUtils.showSleepCareAlert(this, alertData)
                }
            } else if (openSCEnum == OPEN_SC_ENUM.PRESCRIPTION_CREDIT) {
                val mIntent = Intent(this@SCSelectSessionActivity, SCHaveWesperLabActivity::class.java)
                mIntent.putExtra(INTENT_KEY.KEY_PATIENT_GENDER, gender)
                mIntent.putExtra(INTENT_KEY.KEY_PATIENT_ID, patientId)
                startActivity(mIntent)
            } else if (openSCEnum == OPEN_SC_ENUM.NO_WESPER_DEVICE) {
                val mIntent = Intent(this@SCSelectSessionActivity, SCBuyPririniaHSTActivity::class.java)
                mIntent.putExtra(INTENT_KEY.KEY_PATIENT_GENDER, gender)
                mIntent.putExtra(INTENT_KEY.KEY_PATIENT_ID, patientId)
                startActivity(mIntent)
            }
        }

        safeClick(binding.tvSessionSubDetails) {
            // The sub-details line works as a link only in the prescription state and only while
            // nothing is loading.
            if (!binding.progressBar.isShown() && openSCEnum == OPEN_SC_ENUM.PRESCRIPTION_CREDIT) {
                // Prescription Information
                AzLog.logD(TAG, "Open bottomsheet # PRESCRIPTION_CREDIT information")
                val mIntent = Intent(this@SCSelectSessionActivity, SCPrescriptionIncludedActivity::class.java)
                mIntent.putExtra(INTENT_KEY.KEY_PATIENT_GENDER, gender)
                mIntent.putExtra(INTENT_KEY.KEY_PATIENT_ID, patientId)
                startActivity(mIntent)
            }
        }
    }

    private fun process() {
        val toolbar = binding.lltoolbar.toolbar
        // Falls back to the sleep-care title when the caller passed none.
        val toolbarTitle: String = if (title == null) getString(R.string.title_pririnia_sleep_care) else title as String
        common.setSleepCareActionBar(this, toolbar, toolbarTitle, R.color.clr_azsp_bg_toolbar)
        common.setStatusBarColor(this, R.color.clr_azsp_bg_toolbar)
        // The panel stays hidden until a state is known, so no wrong texts flash while the request
        // runs.
        hideAzView(binding.clHSTWesper)
        // A device flag of 2 skips the network call and goes straight to the purchase state. Any
        // other value fetches the user details. When offline, only the retry button is shown.
        if (hasWesperDevice == 2) {
            openSCEnum = OPEN_SC_ENUM.NO_WESPER_DEVICE
            manageUiClick(openSCEnum!!)
        } else {
            if (!binding.progressBar.isShown() && common.isOnline(true)) {
                showAzView(binding.progressBar)
                hideAzView(binding.btnRetry)
                mSCWesperUserInfoViewModel.getWesperUserDetail(patientId)
            } else {
                showAzView(binding.btnRetry)
            }
        }

        // Gender 1 swaps both images to the female set. manageUiClick later chooses which of the
        // two is visible.
        if (gender == 1) {
            binding.ivSleepImageV.setImageResource(R.drawable.ic_sp_sleep_f)
            binding.ivSleepImageH.setImageResource(R.drawable.ic_sp_sleep_b_f)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Resets the shared header, sub-details line and image visibility first, then each state
     * overrides only what differs. This lets repeated calls with another state redraw the screen.
     * The colour and underline set for the prescription state are not reset here.
     */
    fun manageUiClick(openSCEnum: OPEN_SC_ENUM) {
        try {
            showAzView(binding.clHSTWesper)
            binding.tvSessionHeader.text = "Start your PRIRINIA \nHome Sleep Test"
            showAzView(binding.tvSessionSubDetails)
            showAzView(binding.ivSleepImageV)
            hideAzView(binding.ivSleepImageH)
            when (openSCEnum) {
                OPEN_SC_ENUM.WESPER_HST -> {
                    binding.tvSessionDetails.text = getString(R.string.lbl_sc_prescription_diagnostic_pririnia_hst)
                    binding.tvSessionSubDetails.text = "You will be directed to the Wesper app."
                    binding.btnHSTPrescriptionMore.text = "Start Your Test"
                }
                OPEN_SC_ENUM.PRESCRIPTION_CREDIT -> {
                    binding.tvSessionDetails.text = "This diagnostic test requires a prescription. You do not have a prescription on file."
                    binding.tvSessionSubDetails.text = "See what is included with the prescription."
                    binding.btnHSTPrescriptionMore.text = "Get a Prescription"
                    binding.tvSessionSubDetails.setTextColor(common.getColor(this, R.color.clr_azsp_theme))
                    binding.tvSessionSubDetails.setUnderline()
                }
                OPEN_SC_ENUM.NO_WESPER_DEVICE -> {
                    binding.tvSessionHeader.text = "Get the PRIRINIA \nHome Sleep Test"
                    binding.tvSessionDetails.text = "Get a diagnosis and treatment for many sleep disorders including sleep apnea. "
                    binding.btnHSTPrescriptionMore.text = getString(R.string.label_continue)
                    hideAzView(binding.tvSessionSubDetails)
                    hideAzView(binding.ivSleepImageV)
                    showAzView(binding.ivSleepImageH)
                }
            }
        } catch (e: Exception) {
            common.showExceptionLog(e)
        }
    }


    /**
     * setPackage limits the view intent to the Wesper app. If that app is missing, startActivity
     * throws, and the catch block offers the install dialog instead.
     */
    fun openWesperSession(username: String, password: String) {
        try {
            // Both credentials are URL-encoded so characters such as & or = cannot break the query
            // string.
            val openUri: String = WESPER_STATE.SCHEMA_WESPER_PRIRINIA_TEST + "?username=" + username.getURLEncodedData() + "&password=" + password.getURLEncodedData()
            AzLog.logD(TAG, "openWesperUri : " + WESPER_STATE.SCHEMA_WESPER_PRIRINIA_TEST)
            val mIntent = Intent(Intent.ACTION_VIEW, Uri.parse(openUri))
            mIntent.setPackage(WESPER_STATE.WESPER_APP_PACKAGE_NAME)
            mIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            // The patient's gender is stored as a preference before the other app is launched.
            AppPreference.setDynamicLoginDataPreference(ApplicationClass.self, "pref_wesper_session_gender", gender.toString())
            startActivity(mIntent)
        } catch (e: Exception) {
            AzLog.logD(TAG, "Error " + e.message)
            showAlertInstallApp(WESPER_STATE.WESPER_APP_PACKAGE_NAME)
        }
    }

    /**
     * The OK button closes the dialog and opens the store page for the given package.
     */
    private fun showAlertInstallApp(packageName: String) {
        val dialogs = AppDialogs(this)
        dialogs.setOnDialogPositiveButtonClickListener(getString(R.string.ok), object : AppDialogs.OnDialogPositiveButtonClickListener {
            override fun onPositiveButtonClick(dialog: DialogInterface, which: Int) {
                dialog.dismiss()
                common.redirectToPlaystore(packageName, this@SCSelectSessionActivity)
            }
        })
        dialogs.showAlertDialog("", getString(R.string.msg_please_install_home_sleep_app), false)
    }

    /**
     * The three screen states. WESPER_HST and PRESCRIPTION_CREDIT come from the server reply, and
     * NO_WESPER_DEVICE comes from the device flag.
     */
    enum class OPEN_SC_ENUM {
        WESPER_HST, PRESCRIPTION_CREDIT, NO_WESPER_DEVICE,
    }

    /**
     * Every result hides or shows the progress bar before it is handled. An error that is neither
     * a ResponseError nor an Exception is dropped after the bar is hidden.
     */
    fun initDataObserve() {
        mSCWesperUserInfoViewModel.azApiResult.observe(this) { response ->
            try {
                when (response) {
                    is AzApiResult.Success -> {
                        hideAzView(binding.progressBar)
                        onResponse(response.reqTag, response.data)
                    }
                    is AzApiResult.Error -> {
                        hideAzView(binding.progressBar)
                        if (response.error is ResponseError) {
                            onResponseError(response.reqTag, response.error as ResponseError, response.statusCode)
                        } else if (response.error is Exception) {
                            onException(response.reqTag, response.error as Exception)
                        }
                    }
                    is AzApiResult.Loading -> {
                        showAzView(binding.progressBar)
                    }
                }
            } catch (e: Exception) {
                common.showErrorLog(e)
            }
        }
    }

    /**
     * AzApiResult.Success
     */
    fun onResponse(reqTag: String?, jsonData: Any?) {
        // The finally block runs even after a parse failure, so the screen always ends in either a
        // drawn state or the retry button.
        try {
            when (reqTag) {
                REQUEST_QUEUE_TAG.GET_WESPER_USER_DETAIL -> {
                    try {
                        if (jsonData is JSONObject) {
                            AzLog.logD(TAG, "onResponse")
                            val mResponseData: String = jsonData.toString()
                            val mJsonObject: GsonWesperUserInfoResponse = common.converToPojo(mResponseData, GsonWesperUserInfoResponse::class.java)
                            val mMessage: String
                            // On success, a missing or non-positive credit count counts as 0. For
                            // example, available_credit 3 gives WESPER_HST, while 0 or null gives
                            // PRESCRIPTION_CREDIT.
                            if (mJsonObject.status == HTTP_STATUS_CODE.API_RESPONSE_SUCESS) {
                                mWesperUserModel = mJsonObject.data
                                val available_credit: Int = mWesperUserModel?.available_credit ?: 0
                                if (available_credit <= 0) {
                                    openSCEnum = OPEN_SC_ENUM.PRESCRIPTION_CREDIT
                                } else {
                                    openSCEnum = OPEN_SC_ENUM.WESPER_HST
                                }
                            } else if (mJsonObject.status == 2) {
                                openSCEnum = OPEN_SC_ENUM.PRESCRIPTION_CREDIT
                            } else {
                                // Any other status shows the server message, or a generic one if
                                // it is empty. openSCEnum stays as it was, so on a first load the
                                // finally block shows retry.
                                mMessage = mJsonObject.message
                                showAlertDialog("", if (common.isStringEmpty(mMessage)) getString(R.string.msg_something_wrong_try_again) else mMessage)
                            }
                        }
                    } catch (e: Exception) {
                        common.showExceptionLog(e)
                    }
                }
            }
        } finally {
            // Draws the screen for whatever state was reached, including one left from an earlier
            // call.
            openSCEnum?.let {
                manageUiClick(it)
            }
            hideAzView(binding.progressBar)
            if (openSCEnum == null) {
                hideAzView(binding.clHSTWesper)
                showAzView(binding.btnRetry)
            }
        }
    }

    /**
     * @param title String?
     * @param message String
     */
    private fun showAlertDialog(title: String?, message: String) {
        // OK also leaves the screen through onBackPressed, so an unexpected status ends this
        // screen.
        val dialogs = AppDialogs(this)
        dialogs.setOnDialogPositiveButtonClickListener("OK", object : AppDialogs.OnDialogPositiveButtonClickListener {
            override fun onPositiveButtonClick(dialog: DialogInterface, which: Int) {
                dialog.dismiss()
                onBackPressed()
            }
        })
        dialogs.showAlertDialog(title ?: "", message, true)
    }

    /**
     * AzApiResult.Error(Response Error)
     * @param reqTag String
     * @param error ResponseError
     */
    fun onResponseError(reqTag: String?, error: ResponseError?, statusCode: Int?) {
        // Only the user-detail request tag shows the toast and the retry button. Other tags only
        // get the progress bar hidden in finally.
        try {
            AzLog.logD(TAG, "onResponseError")
            when (reqTag) {
                REQUEST_QUEUE_TAG.GET_WESPER_USER_DETAIL -> {
                    AppMethods.toastTablet(this@SCSelectSessionActivity, getString(R.string.msg_something_wrong_try_again))
                    showAzView(binding.btnRetry)
                }
            }
        } catch (e: Exception) {
            common.showExceptionLog(e)
        } finally {
            hideAzView(binding.progressBar)
        }
    }

    /**
     * AzApiResult.Error(Exception)
     * @param reqTag String
     * @param error Exception
     */
    fun onException(reqTag: String?, error: Exception?) {
        // Handles a thrown exception the same way onResponseError handles a server error: a toast,
        // the retry button for the user-detail tag, and the progress bar always hidden.
        try {
            AzLog.logD(TAG, "onException")
            when (reqTag) {
                REQUEST_QUEUE_TAG.GET_WESPER_USER_DETAIL -> {
                    AppMethods.toastTablet(this@SCSelectSessionActivity, getString(R.string.msg_something_wrong_try_again))
                    showAzView(binding.btnRetry)
                }
            }
        } catch (e: Exception) {
            common.showExceptionLog(e)
        } finally {
            hideAzView(binding.progressBar)
        }
    }
}
