/*
 * Hosts a multi-section vaccine report form. It reads the vaccine details passed in the launching
 * intent and asks ReportListViewModel to fetch any saved report. It observes that view model's
 * results and sends successful responses to onResponse by request tag. Each section row or button
 * opens a child activity, passing that section's current data. Results returned from the first
 * three sections are written back into vaccineReportData. Submit sends saveVaccineDetailData to
 * the view model and shows a confirmation dialog on success; any click is refused while the
 * progress bar is visible.
 */
package com.pririnia.main.vaxigo

import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.text.InputFilter
import android.text.InputFilter.LengthFilter
import android.view.Gravity
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.activity.viewModels
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.pririnia.R
import com.pririnia.databinding.ActivityVaxigoGenerateReportBinding
import com.pririnia.extensions.hideAzView
import com.pririnia.extensions.showAzView
import com.pririnia.main.appointment.WebDetailActivity
import com.pririnia.main.base.BaseActivity
import com.pririnia.main.vaxigo.model.SaveVaccineDetailData
import com.pririnia.main.vaxigo.model.report.GsonReportObjectData
import com.pririnia.main.vaxigo.model.report.VaccineReport
import com.pririnia.network.ResponseError
import com.pririnia.network.livedata.ApiError
import com.pririnia.network.livedata.AzApiResult
import com.pririnia.utils.AppMethods
import com.pririnia.utils.Constants.INTENT_KEY.KEY_REPORT_DETAILS
import com.pririnia.utils.Constants.INTENT_KEY.KEY_SECTION_1
import com.pririnia.utils.Constants.INTENT_KEY.KEY_SECTION_2
import com.pririnia.utils.Constants.INTENT_KEY.KEY_SECTION_3
import com.pririnia.utils.Constants.INTENT_KEY.KEY_VACCINE_DETAILS
import com.pririnia.utils.Constants.INTENT_KEY.KEY_WEB_TITLE
import com.pririnia.utils.Constants.INTENT_KEY.KEY_WEB_URL
import com.pririnia.utils.Constants.REQUEST_QUEUE_TAG
import com.pririnia.utils.Constants.URL
import org.json.JSONObject

class VaxigoReportListActivity : BaseActivity(), View.OnClickListener {
    val TAG = VaxigoReportListActivity::class.java

    /**
     * Request code passed to startActivityForResult when the fourth section is opened.
     */
    private val TAG_REPORT_4 = 4

    /**
     * Kept in a field only so onResponse can build and show the submit-confirmation dialog; it is
     * replaced on every successful submit.
     */
    private var builder: AlertDialog.Builder? = null
    private lateinit var binding: ActivityVaxigoGenerateReportBinding
    private val reportListViewModel: ReportListViewModel by viewModels()
    /**
     * Null until either the fetch response arrives or a section activity returns RESULT_OK. While
     * it is null, section launches carry no KEY_REPORT_DETAILS extra.
     */
    private var vaccineReportData: VaccineReport? = null
    private var saveVaccineDetailData: SaveVaccineDetailData? = null

    /**
     * On RESULT_OK the returned parcel replaces section1, even when the extra is missing, which
     * sets it to null. A cancelled result leaves the report untouched.
     */
    private val resultPatientDetail = registerForActivityResult(
        StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            // Created on demand because a section can return before the fetch has filled the
            // report, or when the fetch never succeeds.
            if (vaccineReportData == null) {
                vaccineReportData = VaccineReport()
            }
            vaccineReportData?.section1 =
                result.data?.getParcelableExtra(
                    KEY_SECTION_1
                )
        }
    }

    /**
     * Same pattern as resultPatientDetail, but it writes section2 from KEY_SECTION_2.
     */
    private val resultAdministeredBy = registerForActivityResult(
        StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            if (vaccineReportData == null) {
                vaccineReportData = VaccineReport()
            }
            vaccineReportData?.section2 =
                result.data?.getParcelableExtra(
                    KEY_SECTION_2
                )
        }
    }

    /**
     * Same pattern again for section3 from KEY_SECTION_3.
     */
    private val resultCompletedBy = registerForActivityResult(
        StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            if (vaccineReportData == null) {
                vaccineReportData = VaccineReport()
            }
            vaccineReportData?.section3 =
                result.data?.getParcelableExtra(
                    KEY_SECTION_3
                )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityVaxigoGenerateReportBinding.inflate(layoutInflater)
        setContentView(binding.root)
        overridePendingTransition(R.anim.slid_in_right, R.anim.slid_out_left)
        // init must run before process, because process reads the saveVaccineDetailData that init
        // pulls from the intent; listeners are attached last.
        init()
        process()
        setListener()
    }

    private fun init() {
        // May be null. In that case process makes no fetch, and the section intents carry a null
        // KEY_VACCINE_DETAILS.
        saveVaccineDetailData =
            intent.getParcelableExtra(KEY_VACCINE_DETAILS)
        initObservers()
        // The gravity is set on the view and on its layout params. The cast requires the title
        // container's parent to be an androidx Toolbar.
        binding.header.llToolbarTitle.gravity = Gravity.START or Gravity.TOP
        (binding.header.llToolbarTitle.layoutParams as androidx.appcompat.widget.Toolbar.LayoutParams).gravity =
            Gravity.START or Gravity.TOP
    }

    private fun initObservers() {
        // Loading shows the progress bar, and both Success and Error hide it. Because onClick
        // checks that bar, its visibility acts as the busy flag for the whole screen.
        reportListViewModel.azApiResult.observe(this) { result ->
            try {
                when (result) {
                    is AzApiResult.Success -> {
                        binding.progressBar.hideAzView()
                        onResponse(result.reqTag, result.data)
                    }

                    is AzApiResult.Error -> {
                        binding.progressBar.hideAzView()
                        // ResponseError is checked first and handed to ApiError with the tag and
                        // status code. Other exceptions only get a generic toast, and error
                        // objects of any other type are ignored.
                        when (result.error) {
                            is ResponseError -> {
                                ApiError.onResponseError(
                                    this,
                                    result.reqTag,
                                    result.error,
                                    result.statusCode
                                )
                            }

                            is Exception -> {
                                AppMethods.toastTablet(
                                    this, resources.getString(R.string.msg_something_wrong_try_again)
                                )
                            }
                        }
                    }

                    is AzApiResult.Loading -> {
                        binding.progressBar.showAzView()
                    }
                }
            } catch (ex: Exception) {
                // Any exception thrown while handling a result, including inside onResponse's
                // callers, is logged instead of crashing the observer.
                common.showErrorLog(ex)
            }
        }
    }

    private fun process() {
        binding.header.apply {
            common.setVaxigoActionBar(
                this@VaxigoReportListActivity,
                toolbar,
                getString(R.string.vaxigo_report_sub_header),
                0,
                R.color.white
            )
            toolbarTitle.apply {
                maxLines = 2
                gravity = Gravity.CENTER_HORIZONTAL or Gravity.CENTER
                // The length filter is sized to exactly the header string's length, so the title
                // can never hold more characters than that string. maxLines 2 lets it wrap.
                filters = arrayOf<InputFilter>(LengthFilter(getString(R.string.vaxigo_report_sub_header).length))
                text = getString(R.string.vaxigo_report_sub_header)
                setTextColor(
                    ContextCompat.getColor(
                        this@VaxigoReportListActivity,
                        R.color.text_color
                    )
                )
            }
        }
        // Triggers the VAXIGO_REPORT_DETAIL request; its response is handled in onResponse.
        saveVaccineDetailData?.let {
            reportListViewModel.getReportFormDetail(it)
        }
    }

    private fun setListener() {
        binding.btnPatientDetail.setOnClickListener(this)
        binding.btnAdministeredBy.setOnClickListener(this)
        binding.btnCompletedBy.setOnClickListener(this)
        binding.btnCDCFDA.setOnClickListener(this)
        binding.btnSubmit.setOnClickListener(this)
        binding.tvViewMoreReportForm.setOnClickListener(this)
        binding.rlPatientDetail.setOnClickListener(this)
        binding.rlVaccineDetail.setOnClickListener(this)
        binding.rlFormComplete.setOnClickListener(this)
        binding.rlCDCFDA.setOnClickListener(this)
    }

    override fun onClick(view: View) {
        // The toolbar is shown on every click, even one that the busy check below rejects.
        binding.header.toolbar.showAzView()
        // Ignore clicks while a request is still running
        if (binding.progressBar.isVisible) {
            AppMethods.toastTablet(this, getString(R.string.msg_sync_plz_wait))
            return
        }
        when (view.id) {
            R.id.ivClose -> {
                fragmentManager.popBackStack()
                overridePendingTransition(R.anim.slid_in_left, R.anim.slid_out_right)
                onBackPressed()
            }

            R.id.tvViewMoreReportForm -> {
                startActivity(Intent(this, WebDetailActivity::class.java).apply {
                    putExtra(KEY_WEB_URL, URL.VAXIGO_REPORT_FORM_MORE)
                    putExtra(KEY_WEB_TITLE, getString(R.string.learn))
                })
            }

            // Both the button and its row open the same screen, so either tap behaves identically.
            R.id.btnPatientDetail, R.id.rlPatientDetail -> {
                val intent = Intent(this, ReportPatientAndVaccineDetailActivity::class.java)
                if (vaccineReportData != null)
                    intent.putExtra(KEY_REPORT_DETAILS, vaccineReportData?.section1)
                // Vaccine details are always forwarded, even when null, so the child can read them
                // whether or not a report exists yet.
                intent.putExtra(KEY_VACCINE_DETAILS, saveVaccineDetailData)
                resultPatientDetail.launch(intent)
            }

            R.id.btnAdministeredBy, R.id.rlVaccineDetail -> {
                val intent = Intent(this, ReportAdministeredByFormActivity::class.java)
                if (vaccineReportData != null)
                    intent.putExtra(KEY_REPORT_DETAILS, vaccineReportData?.section2)
                intent.putExtra(KEY_VACCINE_DETAILS, saveVaccineDetailData)
                resultAdministeredBy.launch(intent)
            }

            R.id.btnCompletedBy, R.id.rlFormComplete -> {
                val intent = Intent(this, ReportCompletedByDetailActivity::class.java)
                if (vaccineReportData != null)
                    intent.putExtra(KEY_REPORT_DETAILS, vaccineReportData?.section3)
                intent.putExtra(KEY_VACCINE_DETAILS, saveVaccineDetailData)
                resultCompletedBy.launch(intent)
            }

            // Unlike the other sections, this one forwards no vaccine details and uses the older
            // request-code launch with TAG_REPORT_4 instead of a registered launcher.
            R.id.btnCDCFDA, R.id.rlCDCFDA -> {
                val intent = Intent(this, ReportCDCFDAActivity::class.java)
                if (vaccineReportData != null)
                    intent.putExtra(KEY_REPORT_DETAILS, vaccineReportData?.section4)
                startActivityForResult(intent, TAG_REPORT_4)
            }

            R.id.btnSubmit -> {
                // The save request is made only when the online check passes. Its success is
                // confirmed by the VAXIGO_SAVE_REPORT_DETAIL branch in onResponse.
                if (common.isOnline(true)) {
                    reportListViewModel.saveReportDetail(saveVaccineDetailData)
                }
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.vaxigo_menu, menu)
        // The first item of the shared vaxigo_menu is hidden on this screen.
        menu?.getItem(0)?.isVisible = false
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The keyboard is hidden before going back so it does not linger over the previous
            // screen.
            android.R.id.home -> {
                common.hideKeyboard(this)
                onBackPressed()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onPause() {
        super.onPause()
        // Plays the reverse of the slide-in animation used in onCreate whenever this screen
        // pauses.
        overridePendingTransition(R.anim.slid_in_left, R.anim.slid_out_right)
    }

    /**
     * Only the positive button has an action, which dismisses the dialog; any other button index
     * does nothing here.
     */
    internal var dialogClickListener =
        DialogInterface.OnClickListener { dialog, which ->
            if (which == DialogInterface.BUTTON_POSITIVE) {
                dialog.dismiss()
            }
        }

    /**
     * Tags are compared ignoring case. A null reqTag matches neither branch, so the response is
     * dropped.
     */
    fun onResponse(reqTag: String?, response: Any?) {
        try {
            when {
                reqTag.equals(REQUEST_QUEUE_TAG.VAXIGO_REPORT_DETAIL, true) -> {
                    // Responses that are not a JSONObject are ignored, leaving the current report
                    // as it is.
                    if(response is JSONObject) {
                        // The parsed data replaces the whole report object. Any section stored by
                        // a launcher before this response arrived is overwritten, and a null data
                        // field resets the report to null.
                        vaccineReportData = common.converToPojo(
                            response.toString(),
                            GsonReportObjectData::class.java
                        ).data
                    }
                }

                reqTag.equals(REQUEST_QUEUE_TAG.VAXIGO_SAVE_REPORT_DETAIL, true) -> {
                    common.hideKeyboard(this)
                    // A new builder is made for each successful submit, with the positive button
                    // wired to dialogClickListener.
                    builder =
                        AlertDialog.Builder(this, R.style.MyAlertDialogTheme)
                            .setMessage(getString(R.string.vaxigo_adverse_report_submit_msg))
                    builder!!.setPositiveButton(getString(R.string.ok), dialogClickListener)
                    builder!!.show()
                }
            }
        } catch (e: Exception) {
            // Failures while parsing the response or showing the dialog are logged instead of
            // being thrown back to the observer.
            common.showExceptionLog(e)
        }
    }
}
