/*
 * Shows the outcome of a kiosk QR scan check for one patient. It reads ids from the launching
 * intent and asks KioskScanResultViewModel for the result, then switches a single status screen
 * between loading, retry, passed and not-verified states. Results arrive through the view model's
 * azApiResult LiveData and are routed by request tag to onResponse, onResponseError or
 * onException. After a status is shown, a five-second countdown leaves the screen, and onDestroy
 * cancels that countdown. Clicks are ignored while the progress bar is visible.
 */
package com.pririnia.main.covid

import android.os.Bundle
import android.os.CountDownTimer
import android.view.MenuItem
import android.view.View
import androidx.activity.viewModels
import com.pririnia.R
import com.pririnia.databinding.ActivityKioskScanResultBinding
import com.pririnia.extensions.hideAzView
import com.pririnia.extensions.showAzView
import com.pririnia.extensions.showHideAzView
import com.pririnia.main.base.BaseActivity
import com.pririnia.main.covid.model.GsonCovidOptions
import com.pririnia.main.covid.vm.KioskScanResultViewModel
import com.pririnia.network.ResponseError
import com.pririnia.network.livedata.ApiError
import com.pririnia.network.livedata.AzApiResult
import com.pririnia.utils.AppMethods
import com.pririnia.utils.Constants

class KioskScanResultActivity : BaseActivity(), View.OnClickListener {

    private var TAG: String? = KioskScanResultActivity::class.simpleName
    private val kioskScanResultViewModel by viewModels<KioskScanResultViewModel>()

    private lateinit var binding: ActivityKioskScanResultBinding
    private var title: String? = null
    private var patientId: String? = null
    private var patientName: String? = null
    private var kioskProfileid: String? = null
    /**
     * Holds the countdown most recently started by setStatus so onDestroy can cancel it; it stays
     * null until a status has been shown.
     */
    var counter: CountDownTimer? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        overridePendingTransition(R.anim.slid_in_right, R.anim.slid_out_left)
        binding = ActivityKioskScanResultBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The order matters: process reads title, patientId and kioskProfileid, so the intent must
        // be read first, and init registers the observer before process sends the first request.
        getIntentData()
        init()
        setListener()
        process()
    }

    /**
     * Each extra is copied only when its key is present, so a missing key leaves its field null;
     * missing ids are later sent as empty strings.
     */
    private fun getIntentData() {
        val extras = intent?.extras
        if (extras != null && extras.containsKey(Constants.INTENT_KEY.KEY_TITLE))
            title = extras.getString(Constants.INTENT_KEY.KEY_TITLE)
        if (extras != null && extras.containsKey(Constants.INTENT_KEY.PATIENT_ID))
            patientId = extras.getString(Constants.INTENT_KEY.PATIENT_ID)
        if (extras != null && extras.containsKey(Constants.INTENT_KEY.PATIENT_NAME))
            patientName = extras.getString(Constants.INTENT_KEY.PATIENT_NAME)
        if (extras != null && extras.containsKey(Constants.INTENT_KEY.KEY_KIOSK_PROFILEID))
            kioskProfileid = extras.getString(Constants.INTENT_KEY.KEY_KIOSK_PROFILEID)
    }

    private fun init() {
        // Sets the default kiosk label; process replaces it only when the intent supplied a
        // non-empty title.
        getCommon().setAppActionBar(
            this,
            binding.includetoolbar.toolbar,
            getString(R.string.lbl_kiosk_scan_mode)
        )
        initObservers()
    }

    /**
     * The observer is bound to this activity's lifecycle. Loading is ignored because the progress
     * bar is shown before the call is made. Errors that are neither ResponseError nor Exception
     * are dropped, and any exception thrown while handling a result is logged instead of
     * propagating.
     */
    private fun initObservers() {
        kioskScanResultViewModel.azApiResult.observe(this) {
            try {
                when (it) {
                    is AzApiResult.Success -> onResponse(it.reqTag, it.data)
                    is AzApiResult.Error -> when (it.error) {
                        is ResponseError -> onResponseError(
                            it.reqTag,
                            it.error,
                            it.statusCode
                        )
                        is Exception -> onException(it.reqTag, it.error)
                        else -> {}
                    }
                    is AzApiResult.Loading -> {}
                }
            } catch (ex: Exception) {
                getCommon().showErrorLog(ex)
            }
        }
    }

    private fun setListener() {
        binding.btnRetry.setOnClickListener(this)
        binding.ivBack.setOnClickListener(this)
        binding.clReturnScan.setOnClickListener(this)
        binding.clReturnScanError.setOnClickListener(this)
    }

    private fun process() {
        if (!getCommon().isStringEmpty(title))
            getCommon().setAppActionBar(this, binding.includetoolbar.toolbar, title)
        callCheckScanQRKioskResult()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                // The toolbar home button reports RESULT_CANCELED to the caller; the on-screen
                // back routes below set no result.
                setResult(RESULT_CANCELED)
                finish()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onClick(v: View?) {
        // While a request is pending, every button does nothing, so Retry cannot start a second
        // call and the user cannot leave mid-request through these views.
        if (!binding.progressBar.isShown) {
            when (v?.id) {
                R.id.btnRetry -> {
                    callCheckScanQRKioskResult()
                }
                R.id.ivBack -> {
                    onBackPressed()
                }
                R.id.clReturnScan -> {
                    onBackPressed()
                }
                R.id.clReturnScanError -> {
                    onBackPressed()
                }
            }
        }
    }

    private fun callCheckScanQRKioskResult() {
        // When offline, no request is sent and the retry button is shown directly.
        if (getCommon().isOnline(true)) {
            showProgressBar(true)
            kioskScanResultViewModel.callCheckScanQRKioskResult(
                patientId ?: "",
                kioskProfileid ?: ""
            )
        } else {
            showProgressBar(false)
            showRetryUi(true)
        }
    }

    /**
     * Only the scan-result tag is handled; any other tag just hides the progress bar. The response
     * is converted through toString into GsonCovidOptions. For example, status 1 shows the passed
     * panel, while status 0 or any other value shows the not-verified panel. A null parse shows a
     * toast and the retry button.
     */
    fun onResponse(reqTag: String?, response: Any?) {
        try {
            showProgressBar(false)
            if (reqTag == Constants.REQUEST_QUEUE_TAG.GET_SCAN_COVID_QRCODE_RESULT) {
                if (response != null) {
                    val gsonCovidOptions: GsonCovidOptions? =
                        getCommon().converToPojo(
                            response.toString(),
                            GsonCovidOptions::class.java
                        )
                    if (gsonCovidOptions != null) {
                        setStatus(
                            gsonCovidOptions.status == 1,
                            gsonCovidOptions.message
                        )
                    } else {
                        AppMethods.toastTablet(
                            this,
                            getString(R.string.msg_something_wrong_try_again)
                        )
                        showRetryUi(true)
                    }
                } else {
                    showRetryUi(true)
                }
            }
        } catch (e: Exception) {
            getCommon().showExceptionLog(e)
        }
    }

    /**
     * Ignores both reqTag and e, so every exception gets the same toast and the retry button.
     */
    fun onException(reqTag: String?, e: Exception) {
        AppMethods.toastTablet(this, getString(R.string.msg_something_wrong_try_again))
        showProgressBar(false)
        showRetryUi(true)
    }

    fun onResponseError(reqTag: String?, error: ResponseError, statusCode: Int) {
        try {
            showProgressBar(false)
            // The retry button is shown for every tag, but ApiError handling runs only for the
            // scan-result tag.
            showRetryUi(true)
            when (reqTag) {
                Constants.REQUEST_QUEUE_TAG.GET_SCAN_COVID_QRCODE_RESULT -> {
                    ApiError.onResponseError(this, reqTag, error, statusCode)
                }
            }
        } catch (e: Exception) {
            getCommon().showExceptionLog(e)
        }
    }


    /**
     * Showing the progress bar resets the whole screen to its waiting state. Hiding it affects
     * only the bar and leaves the other views as they are.
     */
    fun showProgressBar(isShow: Boolean) {
        showHideAzView(binding.progressBar, isShow)
        if (isShow) {
            binding.tvStatusTitle.setText(getString(R.string.lbl_just_a_second))
            hideAzView(binding.ivStatus)
            hideAzView(binding.tvStatusDetail)
            hideAzView(binding.tvReturnIn)
            hideAzView(binding.clReturnScanError)
            hideAzView(binding.clReturnScan)
            showRetryUi(false)
        }
    }

    private fun setStatus(isPassed: Boolean, messageAPi: String?) {
        showRetryUi(false)
        showProgressBar(false)
        // An empty API message is treated as null so the default title is used. For example,
        // message "" with isPassed false gives lbl_credentials_not_verified.
        val message = if (getCommon().isStringEmpty(messageAPi)) null else messageAPi
        binding.clReturnScanError.visibility =
            if (isPassed) View.GONE else View.VISIBLE
        binding.clReturnScan.visibility = if (isPassed) View.VISIBLE else View.GONE
        hideAzView(binding.progressBar)
        // This check reads the visibility set just above, so it is equivalent to !isPassed.
        if (binding.clReturnScanError.visibility == View.VISIBLE) {
            binding.tvStatusTitle.text =
                message ?: getString(R.string.lbl_credentials_not_verified)
            binding.tvStatusDetail.text =
                getString(R.string.lbl_msg_credentials_not_verified)
            binding.ivStatus.setImageResource(R.drawable.ic_baseline_error_outline_kiosk_err_56)
        } else {
            binding.tvStatusTitle.text =
                message ?: getString(R.string.lbl_credentials_passed)
            binding.tvStatusDetail.text = getString(R.string.lbl_msg_credentials_passed)
            binding.ivStatus.setImageResource(R.drawable.ic_baseline_check_circle_outline_kiosk_done_56)
        }
        showAzView(binding.ivStatus)
        showAzView(binding.tvStatusDetail)
        showAzView(binding.tvReturnIn)
        // The countdown starts only after a status is shown. The retry screen has no countdown and
        // stays until the user acts.
        startReversCounter()
    }

    private fun showRetryUi(visibility: Boolean) {
        // Passing false only hides the button; the other views keep whatever state they had.
        showHideAzView(binding.btnRetry, visibility)
        if (visibility) {
            hideAzView(binding.ivStatus)
            hideAzView(binding.progressBar)
            binding.tvStatusTitle.text = ""
            hideAzView(binding.ivStatus)
            hideAzView(binding.tvStatusDetail)
            hideAzView(binding.tvReturnIn)
            hideAzView(binding.clReturnScanError)
            hideAzView(binding.clReturnScan)
        }
    }

    //Return in 05 seconds...
    private fun startReversCounter() {
        // Runs for 5000 ms with 1000 ms ticks. Each tick shows the remaining milliseconds divided
        // by 1000 as an integer, so 3999 remaining displays "3".
        counter = object : CountDownTimer(5000, 1000) {
            override fun onTick(isUntileFinished: Long) {
                binding.tvReturnIn.text =
                    getString(R.string.lbl_msg_return_in,
                        "" + isUntileFinished / 1000)
            }

            override fun onFinish() {
                binding.tvReturnIn.text = ""
                // Leaves the screen the same way the return buttons do.
                onBackPressed()
            }
        }
        counter?.start()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling stops a pending onFinish from calling onBackPressed after the activity is
        // destroyed.
        counter?.cancel()
    }
}
