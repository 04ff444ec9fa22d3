/*
 * Shows the CDC/FDA-only part of a vaccine report as a form: the Section4 passed in the launching
 * intent fills the date-received and VAERS-number fields, and tapping the date field opens a date
 * picker. onCreate calls init, setListener and process in that order, because setFormData reads
 * the vaccineReportData that init builds. The activity registers with the shared RetrofitManager
 * under its classUID and unregisters in onDestroy. A successful response returns RESULT_OK to the
 * caller and closes the screen. The toolbar save button is shown but starts disabled.
 */
package com.pririnia.main.vaxigo

import android.app.DatePickerDialog
import android.content.res.Configuration
import android.os.Bundle
import android.view.Gravity
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import com.pririnia.R
import com.pririnia.databinding.ActivityVaxigoCdcFdaBinding
import com.pririnia.extensions.showAzView
import com.pririnia.main.base.BaseActivity
import com.pririnia.main.vaxigo.model.report.Section4
import com.pririnia.main.vaxigo.model.report.VaccineReport
import com.pririnia.network.INetworkCallBack
import com.pririnia.network.ResponseError
import com.pririnia.network.RetrofitManager
import com.pririnia.utils.Common
import com.pririnia.utils.Constants
import com.pririnia.utils.DatePickerCommon

class ReportCDCFDAActivity : BaseActivity(), View.OnClickListener, INetworkCallBack {
    private lateinit var binding: ActivityVaxigoCdcFdaBinding
    private var vaccineReportData: VaccineReport? = null
    /**
     * Shared singleton; the registration in init and the unregistration in onDestroy are keyed by
     * classUID.
     */
    private var mRetrofitManager: RetrofitManager = RetrofitManager.self
    private val classUID: Int = Constants.CLASS_UNIQUE_ID.reportCDCFDAActivity
    internal var datePickerDialog: DatePickerDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityVaxigoCdcFdaBinding.inflate(layoutInflater)
        setContentView(binding.root)
        overridePendingTransition(R.anim.slid_in_right, R.anim.slid_out_left)
        // init must run before process, since setFormData reads the report object that init
        // creates.
        init()
        setListener()
        process()
    }

    fun init() {
        common = Common.self
        vaccineReportData = VaccineReport()
        // If the intent has no Section4 extra, section4 stays null and setFormData leaves both
        // fields as laid out.
        vaccineReportData?.section4 = intent.getParcelableExtra<Section4>(Constants.INTENT_KEY.KEY_REPORT_DETAILS)

        // Routes network results for this classUID to this activity's onResponse, onException and
        // onResponseError.
        mRetrofitManager.setNetworkCallback(this, classUID)

        binding.includeHeader.apply {
            llToolbarTitle.gravity = Gravity.START or Gravity.CENTER
            (llToolbarTitle.layoutParams as Toolbar.LayoutParams).gravity = Gravity.START or Gravity.CENTER

            toolbarTitle.setTextColor(common.getColor(this@ReportCDCFDAActivity, R.color.text_color))
            llSaveButton.showAzView()
            btnSave.text = getString(R.string.label_save)
            btnSave.background =
                ContextCompat.getDrawable(this@ReportCDCFDAActivity, R.drawable.rounded_corner_vaxigo_light_red)
            // The save button is visible but disabled, and drawn at half opacity to show that
            // state.
            btnSave.isEnabled = false
            btnSave.alpha = 0.5f
        }
        common.setVaxigoActionBar(
            this, binding.includeHeader.toolbar, getString(R.string.form_header_cdc_fda_Use_Only),
            0, R.color.vaxigo_header_gray
        )
    }

    fun setListener() {
        binding.edtDateReceived.setOnClickListener(this)
    }

    fun process() {
        setFormData()
    }

    /**
     * When a configuration change reaches this activity instead of recreating it, a showing
     * datePickerDialog is dismissed.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        if (datePickerDialog != null && datePickerDialog!!.isShowing) {
            datePickerDialog!!.dismiss()
        }
    }

    fun setFormData() {
        // Fields are filled only when section4 is present, so a missing extra leaves them
        // untouched rather than failing.
        if (vaccineReportData?.section4 != null) {
            binding.edtDateReceived.setText(common.getStringValue(vaccineReportData?.section4?.dateReceived))
            binding.edtVaersNumber.setText(common.getStringValue(vaccineReportData?.section4?.vaersNumber))
        }
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.edtDateReceived -> {
                // The picker is bound to edtDateReceived, the view whose click listener was set in
                // setListener.
                DatePickerCommon.showDatePicker(this, binding.edtDateReceived)
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Plays the reverse of the slide-in used in onCreate.
        overridePendingTransition(R.anim.slid_in_left, R.anim.slid_out_right)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar home arrow acts as back, and the keyboard is hidden first.
        if (item.itemId == android.R.id.home) {
            common.hideKeyboard(this@ReportCDCFDAActivity)
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onResponse(reqTag: String?, response: Any?) {
        common.hideKeyboard(this@ReportCDCFDAActivity)
        // Any successful response, whatever its tag, ends the screen with RESULT_OK.
        setResult(RESULT_OK)
        finish()
    }

    override fun onException(reqTag: String?, e: java.lang.Exception) {

    }

    override fun onResponseError(reqTag: String?, error: ResponseError, statusCode: Int) {

    }

    override fun onDestroy() {
        // Unregisters before super.onDestroy so no callback reaches a destroyed activity.
        mRetrofitManager.unregisterNetworkCallback(this@ReportCDCFDAActivity, classUID)
        super.onDestroy()
    }
}
